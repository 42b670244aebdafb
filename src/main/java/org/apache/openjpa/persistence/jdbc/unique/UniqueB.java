package org.apache.openjpa.persistence.jdbc.unique;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.TableGenerator;
import jakarta.persistence.UniqueConstraint;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Both the pair (f1, f2) and f1 alone (see below) must be unique. Because f1 alone is unique,
 * every (f1, f2) pair is also unique, so the table-level constraint only matters if f1 stops being
 * unique.
 */
@Entity
@Table(name = "UNIQUE_B", 
       uniqueConstraints={
           @UniqueConstraint(columnNames={"f1","f2"})})
public class UniqueB implements PersistenceCapable {

    // Keys come from the UNIQUE_GENERATOR table. Rows are keyed by GEN1 and values are held in
    // GEN2, and that column pair is constrained to be unique as well.
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "testGenerator")
    @TableGenerator(name = "testGenerator",
                    table = "UNIQUE_GENERATOR", 
                    pkColumnName = "GEN1",
                    valueColumnName = "GEN2",
                    uniqueConstraints = {@UniqueConstraint(columnNames = {"GEN1", "GEN2"})})
    private int bid;
    
    @Column(unique=true, nullable=false)
    private int f1;
    
    @Column(nullable=false)
    private int f2;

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
    bid = 0;
    f1 = 0;
    f2 = 0;
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public PersistenceCapable pcNewInstance(StateManager pcStateManager, 
    Object oid, boolean clear) {
    UniqueB result = new UniqueB();
    if (clear) {
        result.pcClearFields();
    }
    result.pcStateManager = pcStateManager;
    // The state manager is attached first, but the key is then written straight into bid. The oid
    // must be an IntId, or this throws ClassCastException.
    result.pcCopyKeyFieldsFromObjectId (oid);
    return result;
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public PersistenceCapable pcNewInstance(StateManager pcStateManager, 
    boolean clear) {
    UniqueB result = new UniqueB();
    if (clear) {
        result.pcClearFields();
    }
    result.pcStateManager = pcStateManager;
    return result;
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
private static String[] pcFieldNames = new String[] { "bid", "f1", "f2" };

/**
 * This field is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
private static Class[] pcFieldTypes = new Class[] { int.class, int.class, 
    int.class };

/**
 * This field is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
private static byte[] pcFieldFlags = {26, 26, 26, };

/**
 * This field is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
private static Class pcPCSuperclass = null;

// registers this type's field metadata with the PCRegistry
static
{
    // Static initializers run in textual order, so the metadata arrays above must be declared
    // before this block. If they came later, they would still be null when registered. A prototype
    // instance is registered along with them.
    PCRegistry.register(UniqueB.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
        "UniqueB", new UniqueB());
}

/**
 * This field is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
protected transient StateManager pcStateManager;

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
    // The index is absolute, so subtracting pcInheritedFieldCount (0 here) gives the local slot.
    // Slots 0 bid, 1 f1 and 2 f2 must match pcFieldNames, pcFieldTypes, pcFieldFlags and the count
    // of 3. For example, index 2 resolves to f2, and index 3 throws.
    switch (index - pcInheritedFieldCount) {
        case 0: 
            bid = (int) pcStateManager.replaceIntField (this, index); 
            return;
        case 1: 
            f1 = (int) pcStateManager.replaceIntField (this, index); 
            return;
        case 2: 
            f2 = (int) pcStateManager.replaceIntField (this, index); 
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
            pcStateManager.providedIntField (this, index, bid); 
            return;
        case 1: 
            pcStateManager.providedIntField (this, index, f1); 
            return;
        case 2: 
            pcStateManager.providedIntField (this, index, f2); 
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
protected void pcCopyField(UniqueB from, int index) {
    switch (index - pcInheritedFieldCount) {
        case 0: 
            bid = (int) from.bid; 
            return;
        case 1: 
            f1 = (int) from.f1; 
            return;
        case 2: 
            f2 = (int) from.f2; 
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
    UniqueB other = (UniqueB) fromObject;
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
    if(sm == null) return null;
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
        // The current state manager decides the replacement, and its return value is stored rather
        // than the argument.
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
    // Copying key fields into an object id is never supported for this type; it always throws.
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
    IntId o = (IntId) oid;
    // Slot 0 is bid, the only key field.
    fc.storeIntField (0 + pcInheritedFieldCount, o.getId());
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public void pcCopyKeyFieldsFromObjectId(Object oid) {
    IntId o = (IntId) oid;
    bid = o.getId();
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public Object pcNewObjectIdInstance(Object o) {
    // The argument must be a String, which IntId parses. Any other type fails the cast.
    return new IntId(UniqueB.class, (String) o);
}

/**
 * This method is a part of the {@link PersistenceCapable} contract.
 * It is intended for framework use only.
 */
public Object pcNewObjectIdInstance() {
    // This uses the current bid, which is 0 until a key is assigned.
    return new IntId(UniqueB.class, bid);
}


// ACCESSOR METHODS

private final static int pcGetbid(UniqueB pc) {
    if (pc.pcStateManager == null) {
        return pc.bid;
    }

    // The state manager is told about the read before the raw field is returned, so it can load
    // the value first.
    pc.pcStateManager.accessingField (pc.pcInheritedFieldCount + 0);
    return pc.bid;
}

private final static void pcSetbid(UniqueB pc, int val) {
    if (pc.pcStateManager == null) {
        pc.bid = val;
        return;
    }

    // With a state manager, the old and new values are handed to it, and the field is not assigned
    // here.
    pc.pcStateManager.settingIntField (pc, pc.pcInheritedFieldCount + 0, 
        pc.bid, val, 0);
}

private final static int pcGetf1(UniqueB pc) {
    if (pc.pcStateManager == null) {
        return pc.f1;
    }

    pc.pcStateManager.accessingField (pc.pcInheritedFieldCount + 1);
    return pc.f1;
}

private final static void pcSetf1(UniqueB pc, int val) {
    if (pc.pcStateManager == null) {
        pc.f1 = val;
        return;
    }

    pc.pcStateManager.settingIntField (pc, pc.pcInheritedFieldCount + 1, 
        pc.f1, val, 0);
}

private final static int pcGetf2(UniqueB pc) {
    if (pc.pcStateManager == null) {
        return pc.f2;
    }

    pc.pcStateManager.accessingField (pc.pcInheritedFieldCount + 2);
    return pc.f2;
}

private final static void pcSetf2(UniqueB pc, int val) {
    if (pc.pcStateManager == null) {
        pc.f2 = val;
        return;
    }

    pc.pcStateManager.settingIntField (pc, pc.pcInheritedFieldCount + 2, 
        pc.f2, val, 0);
}

// This always returns false, which lets pcIsDetached return null instead of FALSE.
private boolean pcisDetachedStateDefinitive() {
    return false;
}

public java.lang.Boolean pcIsDetached() {
    if (pcStateManager != null) {
        return (pcStateManager.isDetached()) ? Boolean.TRUE
            : Boolean.FALSE;
    }
    // With no state manager, a nonzero bid counts as detached. With bid 0, only a detached state
    // other than the DESERIALIZED marker counts. Otherwise the result is null, meaning
    // undetermined, because the state is not definitive.
    if (bid != 0) {
        return Boolean.TRUE;
    } else if (pcGetDetachedState() != null
        && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
        return Boolean.TRUE;
    }

    return (pcisDetachedStateDefinitive()) ? Boolean.FALSE
        : null;
}

// This is transient, so default Java serialization drops it.
private transient Object pcDetachedState;

public Object pcGetDetachedState() {
    return pcDetachedState;
}

public void pcSetDetachedState(Object state) {
    pcDetachedState = state;
}


}
