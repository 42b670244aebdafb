package org.apache.openjpa.persistence.jdbc.update;

import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.Version;

import java.sql.Timestamp;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

/**
 * This class is abstract and mapped only as a superclass. Its id, name and version are persisted
 * through entity subclasses.
 */
@MappedSuperclass
public abstract class BaseTimestampedEntity implements PersistenceCapable {

    @Id
    @GeneratedValue
    private long id;

    private String name;

    /**
     * The version is a Timestamp and stays null until it is assigned or loaded.
     */
    @Version
    private Timestamp version;

    /**
     * The getter reads through the accessor so a state manager can see the access. There is no
     * public setter for id or version.
     */
    public long getId() {
        return pcGetid(this);
    }

    public String getName() {
        return pcGetname(this);
    }
    public void setName(String name) {
        pcSetname(this, name);
    }

    public Timestamp getVersion() {
        return pcGetversion(this);
    }

 // IMPLEMENTATION OF org.apache.openjpa.enhance.PersistenceCapable INTERFACE


/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public int pcGetEnhancementContractVersion() {
    return 255933283;
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
protected void pcClearFields() {
    // Only the persistent fields are reset; pcVersionInit keeps its value.
    id = 0L;
    name = null;
    version = null;
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public PersistenceCapable pcNewInstance(StateManager pcStateManager, 
    Object oid, boolean clear) {
    // The class is abstract, so creating an instance through the contract always fails with
    // UserException.
    throw new UserException ();
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public PersistenceCapable pcNewInstance(StateManager pcStateManager, 
    boolean clear) {
    // This always throws, for the same reason as the overload above.
    throw new UserException ();
}

/**
 * This field is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
private static int pcInheritedFieldCount = 0;

/**
 * This field is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
private static String[] pcFieldNames = new String[] { "id", "name", "version" };

/**
 * This field is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
private static Class[] pcFieldTypes = new Class[] { long.class, String.class, 
    Timestamp.class };

/**
 * This field is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
private static byte[] pcFieldFlags = {26, 26, 21, };

/**
 * This field is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
private static Class pcPCSuperclass = null;

// registers this type's field metadata with the PCRegistry; abstract, so no prototype instance
static
{
    // An abstract class has no instance to register, so the prototype is null.
    PCRegistry.register(BaseTimestampedEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
        "BaseTimestampedEntity", null);
}

/**
 * This field is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
protected transient StateManager pcStateManager;

/**
 * This field is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
protected transient boolean pcVersionInit;

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
protected static int pcGetManagedFieldCount() {
    return 3;
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public void pcReplaceField(int index) {
    // Local slots are 0 id, 1 name and 2 version, matching pcFieldNames, pcFieldTypes,
    // pcFieldFlags and the count of 3. An index outside these throws.
    switch (index - pcInheritedFieldCount) {
        case 0: 
            id = (long) pcStateManager.replaceLongField (this, index); 
            return;
        case 1: 
            name = (String) pcStateManager.replaceStringField (this, index); 
            return;
        case 2: 
            // Loading the version also sets pcVersionInit. This lets pcIsDetached treat the
            // version as loaded even when its value is null.
            version = (Timestamp) pcStateManager.replaceObjectField (this, 
                index); pcVersionInit = true; 
            return;
        default: 
            throw new IllegalArgumentException ();
    }
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public void pcReplaceFields(int[] fields) {
    for (int i = 0; i < fields.length; i++) {
        pcReplaceField(fields[i]);
    }
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public void pcProvideField(int index) {
    switch (index - pcInheritedFieldCount) {
        case 0: 
            pcStateManager.providedLongField (this, index, id); 
            return;
        case 1: 
            pcStateManager.providedStringField (this, index, name); 
            return;
        case 2: 
            pcStateManager.providedObjectField (this, index, version); 
            return;
        default: 
            throw new IllegalArgumentException ();
    }
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public void pcProvideFields(int[] fields) {
    for (int i = 0; i < fields.length; i++) {
        pcProvideField(fields[i]);
    }
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
protected void pcCopyField(BaseTimestampedEntity from, int index) {
    switch (index - pcInheritedFieldCount) {
        case 0: 
            id = (long) from.id; 
            return;
        case 1: 
            name = (String) from.name; 
            return;
        case 2: 
            version = (Timestamp) from.version; 
            return;
        default: 
            throw new IllegalArgumentException ();
    }
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public void pcCopyFields(Object fromObject, int[] fields) {
    BaseTimestampedEntity other = (BaseTimestampedEntity) fromObject;
    // Both instances must share one state manager. If both are null, this check passes, but the
    // next one throws IllegalStateException.
    if (other.pcStateManager != pcStateManager) {
        throw new IllegalArgumentException ();
    }
    if (pcStateManager == null) {
        throw new IllegalStateException ();
    }
    for (int i = 0; i < fields.length; i++) {
        pcCopyField (other, fields[i]);
    }
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public Object pcGetGenericContext() {
    StateManager sm = pcStateManager;
    if (sm == null) return null;
    return sm.getGenericContext();
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public Object pcFetchObjectId() {
    StateManager sm = pcStateManager;
    if (sm == null) return null;
    return sm.fetchObjectId();
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public boolean pcIsDeleted() {
    StateManager sm = pcStateManager;
    if(sm == null) return false;
    return sm.isDeleted();
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public boolean pcIsDirty() {
    StateManager sm = pcStateManager;
    if(sm == null) return false;
    // The dirty check runs before asking isDirty, so a change that has not been reported yet can
    // still be counted.
    RedefinitionHelper.dirtyCheck(sm);
    return sm.isDirty();
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public boolean pcIsNew() {
    StateManager sm = pcStateManager;
    if(sm == null) return false;
    return sm.isNew();
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public boolean pcIsPersistent() {
    StateManager sm = pcStateManager;
    if(sm == null) return false;
    return sm.isPersistent();
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public boolean pcIsTransactional() {
    StateManager sm = pcStateManager;
    if(sm == null) return false;
    return sm.isTransactional();
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public boolean pcSerializing() {
    StateManager sm = pcStateManager;
    if(sm == null) return false;
    return sm.serializing();
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public void pcDirty(String fieldName) {
    StateManager sm = pcStateManager;
    if(sm == null) return;
    sm.dirty(fieldName);
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public StateManager pcGetStateManager() {
    return pcStateManager;
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public Object pcGetVersion() {
    StateManager sm = pcStateManager;
    // With no state manager, the raw version field is returned, which may be null.
    if(sm == null) return version;
    return sm.getVersion();
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public void pcReplaceStateManager(StateManager pcStateManager)
    throws SecurityException {
    // do we already have a state manager?
    if (this.pcStateManager != null) {
        // The current state manager decides the replacement, and its return value is stored.
        this.pcStateManager = this.pcStateManager.replaceStateManager
            (pcStateManager);
    } else {
        this.pcStateManager = pcStateManager;
    }
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    throw new InternalException();
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new InternalException();
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    LongId o = (LongId) oid;
    // Slot 0 is id, the only key field. The oid must be a LongId.
    fc.storeLongField (0 + pcInheritedFieldCount, o.getId());
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public void pcCopyKeyFieldsFromObjectId(Object oid) {
    // The value is assigned straight to the field without notifying any state manager.
    LongId o = (LongId) oid;
    id = o.getId();
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public Class pcGetIDOwningClass() {
    // Ids are always built with this base class, even for a subclass instance, so every subclass
    // shares one id space.
    return BaseTimestampedEntity.class;
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public Object pcNewObjectIdInstance(Object o) {
    // The argument must be a String, which LongId parses. Any other type fails the cast.
    return new LongId(pcGetIDOwningClass(), (String) o);
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public Object pcNewObjectIdInstance() {
    // This uses the current id, which is 0L until one is assigned.
    return new LongId(pcGetIDOwningClass(), id);
}


// ACCESSOR METHODS

private final static long pcGetid(BaseTimestampedEntity pc) {
    if (pc.pcStateManager == null) {
        return pc.id;
    }

    // The state manager is told about the read before the raw field is returned, so it can load
    // the value first.
    pc.pcStateManager.accessingField (pc.pcInheritedFieldCount + 0);
    return pc.id;
}

private final static void pcSetid(BaseTimestampedEntity pc, long val) {
    if (pc.pcStateManager == null) {
        pc.id = val;
        return;
    }

    // With a state manager, only the old and new values are passed on, and the field is not
    // assigned here.
    pc.pcStateManager.settingLongField (pc, pc.pcInheritedFieldCount + 0, 
        pc.id, val, 0);
}

private final static String pcGetname(BaseTimestampedEntity pc) {
    if (pc.pcStateManager == null) {
        return pc.name;
    }

    pc.pcStateManager.accessingField (pc.pcInheritedFieldCount + 1);
    return pc.name;
}

private final static void pcSetname(BaseTimestampedEntity pc, String val) {
    if (pc.pcStateManager == null) {
        pc.name = val;
        return;
    }

    pc.pcStateManager.settingStringField (pc, pc.pcInheritedFieldCount + 1, 
        pc.name, val, 0);
}

private final static Timestamp pcGetversion(BaseTimestampedEntity pc) {
    if (pc.pcStateManager == null) {
        return pc.version;
    }

    pc.pcStateManager.accessingField (pc.pcInheritedFieldCount + 2);
    return pc.version;
}

private final static void pcSetversion(BaseTimestampedEntity pc, Timestamp val) {
    if (pc.pcStateManager == null) {
        pc.version = val;
        // Only a direct set without a state manager marks the version as initialized here. With a
        // state manager, pcVersionInit is left untouched.
        pc.pcVersionInit = true;
        return;
    }

    pc.pcStateManager.settingObjectField (pc, pc.pcInheritedFieldCount + 2, 
        pc.version, val, 0);
}

public java.lang.Boolean pcIsDetached() {
    if (pcStateManager != null) {
        return (pcStateManager.isDetached()) ? Boolean.TRUE
            : Boolean.FALSE;
    }
    // With no state manager, detachment is tested in order. First, a non-null version counts as
    // detached. Next, a detached state other than DESERIALIZED counts. Finally, a version that was
    // once initialized counts.
    if (version != null) {
        return Boolean.TRUE;
    } else if (pcGetDetachedState() != null
        && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
        return Boolean.TRUE;
    } else if (pcVersionInit) {
        return Boolean.TRUE;
    }

    // Null means the detached status cannot be determined.
    return null;
}

/**
 * This is transient, so default Java serialization drops it.
 */
private transient Object pcDetachedState;

public Object pcGetDetachedState() {
    return pcDetachedState;
}

public void pcSetDetachedState(Object state) {
    pcDetachedState = state;
}


}
