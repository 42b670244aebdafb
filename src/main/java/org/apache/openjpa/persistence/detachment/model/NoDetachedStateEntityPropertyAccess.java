/*
 * Holds an id, a version and a string for a persistent entity that is read and written through its
 * public getters and setters, and implements the PersistenceCapable contract so a StateManager can
 * manage it. Each field has a fixed index (id 0, string 1, version 2), and the replace, provide
 * and copy methods switch on that index. The public accessors report reads to the attached state
 * manager and route writes through it, and act on the fields directly when none is attached. The
 * static block registers the field tables with PCRegistry when the class loads. For an unmanaged
 * instance, pcIsDetached decides from the detached-state object, the version value and the
 * pcVersionInit flag.
 */
package org.apache.openjpa.persistence.detachment.model;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "PropertyAccessNoDetachedState")
public class NoDetachedStateEntityPropertyAccess
    implements PersistenceCapable {


int id;
int version;
String string;
/**
 * Count of managed fields declared by superclasses. It is zero because pcPCSuperclass is null, so
 * every absolute field index equals the relative index used in the switches.
 */
private static int pcInheritedFieldCount = 0;
/**
 * Parallel tables indexed by field number: entry i of pcFieldNames, pcFieldTypes and pcFieldFlags
 * all describe field i. The three must keep the same length and the same order as the switch cases
 * below.
 */
private static String[] pcFieldNames = new String[] { "id", "string",
    "version" };
private static Class[] pcFieldTypes = new Class[] { Integer.TYPE, String.class,
    Integer.TYPE };
private static byte[] pcFieldFlags = new byte[] { 26, 26, 21 };
private static Class pcPCSuperclass = null;
/**
 * Set when the version is assigned, either by the state manager in pcReplaceField or by setVersion
 * while unmanaged, so pcIsDetached can report detachment even when the version value is 0.
 */
protected transient boolean pcVersionInit;
/**
 * Null while the instance is unmanaged; the pc* queries then return defaults instead of calling
 * through.
 */
protected transient StateManager pcStateManager;
/**
 * Read by pcIsDetached and assigned here only by pcSetDetachedState; being transient, it is not
 * written by Java serialization.
 */
private transient Object pcDetachedState;

static {
    // Runs once at class load and passes the three field tables, the entity name and a prototype
    // built with the no-arg constructor.
    PCRegistry.register(NoDetachedStateEntityPropertyAccess.class, pcFieldNames,
        pcFieldTypes, pcFieldFlags, pcPCSuperclass,
        "NoDetachedStateEntityPropertyAccess",
        new NoDetachedStateEntityPropertyAccess());
}

/**
 * The pcget and pcset methods touch the raw fields without notifying the state manager; the public
 * accessors and the state-manager callbacks are built on them.
 */
protected int pcgetId() {
    return this.id;
}

protected void pcsetId(int id) {
    this.id = id;
}

protected int pcgetVersion() {
    return this.version;
}

protected void pcsetVersion(int version) {
    this.version = version;
}

protected String pcgetString() {
    return this.string;
}

protected void pcsetString(String string) {
    this.string = string;
}

public NoDetachedStateEntityPropertyAccess() {
}

public int pcGetEnhancementContractVersion() {
    return 255933283;
}

/**
 * Resets every field to its Java default through the raw setters, bypassing the state manager;
 * pcVersionInit is left as it was.
 */
protected void pcClearFields() {
    this.pcsetId(0);
    this.pcsetString((String)null);
    this.pcsetVersion(0);
}

public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid,
    boolean clearFields) {
    // Clearing happens before the key is copied from oid, so the id taken from the IntId is not
    // wiped; an oid that is not an IntId fails the cast in pcCopyKeyFieldsFromObjectId.
    NoDetachedStateEntityPropertyAccess instance = new NoDetachedStateEntityPropertyAccess();
    if (clearFields) {
        instance.pcClearFields();
    }

    instance.pcStateManager = stateManager;
    instance.pcCopyKeyFieldsFromObjectId(oid);
    return instance;
}

public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
    NoDetachedStateEntityPropertyAccess instance = new NoDetachedStateEntityPropertyAccess();
    if (clearFields) {
        instance.pcClearFields();
    }

    instance.pcStateManager = stateManager;
    return instance;
}

/**
 * Must equal the number of entries in pcFieldNames and the highest switch case plus one.
 */
protected static int pcGetManagedFieldCount() {
    return 3;
}

public void pcReplaceField(int fieldIndex) {
    // For example, fieldIndex 2 gives relativeIndex 2 and selects version; a negative result or
    // one above 2 throws IllegalArgumentException.
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    if (relativeIndex < 0) {
        throw new IllegalArgumentException();
    } else {
        switch (relativeIndex) {
        case 0:
            this.pcsetId(this.pcStateManager.replaceIntField(this, fieldIndex));
            return;
        case 1:
            this.pcsetString(
                (String)this.pcStateManager.replaceStringField(this, fieldIndex));
            return;
        case 2:
            this.pcsetVersion(this.pcStateManager.replaceIntField(this, fieldIndex));
            // Marks the version as known, so pcIsDetached later reports this instance as detached
            // even if the supplied version is 0.
            this.pcVersionInit = true;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }
}

public void pcReplaceFields(int[] fieldIndices) {
    for (int i = 0; i < fieldIndices.length; ++i) {
        this.pcReplaceField(fieldIndices[i]);
    }
}

/**
 * Reverse of pcReplaceField: hands the current value of the indexed field to the state manager,
 * with the same index mapping and the same exceptions.
 */
public void pcProvideField(int fieldIndex) {
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    if (relativeIndex < 0) {
        throw new IllegalArgumentException();
    } else {
        switch (relativeIndex) {
        case 0:
            this.pcStateManager.providedIntField(this, fieldIndex, this.pcgetId());
            return;
        case 1:
            this.pcStateManager.providedStringField(this, fieldIndex,
                this.pcgetString());
            return;
        case 2:
            this.pcStateManager.providedIntField(this, fieldIndex,
                this.pcgetVersion());
            return;
        default:
            throw new IllegalArgumentException();
        }
    }
}

public void pcProvideFields(int[] fieldIndices) {
    for (int i = 0; i < fieldIndices.length; ++i) {
        this.pcProvideField(fieldIndices[i]);
    }
}

/**
 * Copies one field by raw access from source, so no state-manager callbacks fire; the String is
 * copied by reference.
 */
protected void pcCopyField(NoDetachedStateEntityPropertyAccess source, int fieldIndex) {
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    if (relativeIndex < 0) {
        throw new IllegalArgumentException();
    } else {
        switch (relativeIndex) {
        case 0:
            this.pcsetId(source.pcgetId());
            return;
        case 1:
            this.pcsetString(source.pcgetString());
            return;
        case 2:
            this.pcsetVersion(source.pcgetVersion());
            return;
        default:
            throw new IllegalArgumentException();
        }
    }
}

public void pcCopyFields(Object other, int[] fieldIndices) {
    NoDetachedStateEntityPropertyAccess source = (NoDetachedStateEntityPropertyAccess)other;
    // Both instances must share one state manager: different managers give
    // IllegalArgumentException, and when both are null the equality passes but the next check
    // throws IllegalStateException.
    if (source.pcStateManager != this.pcStateManager) {
        throw new IllegalArgumentException();
    } else if (this.pcStateManager == null) {
        throw new IllegalStateException();
    } else {
        for (int i = 0; i < fieldIndices.length; ++i) {
            this.pcCopyField(source, fieldIndices[i]);
        }
    }
}

public Object pcGetGenericContext() {
    return this.pcStateManager == null ? null
        : this.pcStateManager.getGenericContext();
}

public Object pcFetchObjectId() {
    return this.pcStateManager == null ? null
        : this.pcStateManager.fetchObjectId();
}

public boolean pcIsDeleted() {
    return this.pcStateManager == null ? false
        : this.pcStateManager.isDeleted();
}

public boolean pcIsDirty() {
    if (this.pcStateManager == null) {
        return false;
    } else {
        StateManager stateManager = this.pcStateManager;
        // The helper receives the state manager before the dirty flag is read from it.
        RedefinitionHelper.dirtyCheck(stateManager);
        return stateManager.isDirty();
    }
}

public boolean pcIsNew() {
    return this.pcStateManager == null ? false : this.pcStateManager.isNew();
}

public boolean pcIsPersistent() {
    return this.pcStateManager == null ? false
        : this.pcStateManager.isPersistent();
}

public boolean pcIsTransactional() {
    return this.pcStateManager == null ? false
        : this.pcStateManager.isTransactional();
}

public boolean pcSerializing() {
    return this.pcStateManager == null ? false
        : this.pcStateManager.serializing();
}

public void pcDirty(String fieldName) {
    if (this.pcStateManager != null) {
        this.pcStateManager.dirty(fieldName);
    }
}

public StateManager pcGetStateManager() {
    return this.pcStateManager;
}

public Object pcGetVersion() {
    // When unmanaged, the raw version field is boxed and returned, so a version of 0 yields
    // Integer 0 rather than null.
    return this.pcStateManager == null
        ? new Integer(this.pcgetVersion())
        : this.pcStateManager.getVersion();
}

public void pcReplaceStateManager(StateManager stateManager)
    throws SecurityException {
    // An attached state manager chooses its successor, and its return value becomes
    // pcStateManager; it may return itself or the argument.
    if (this.pcStateManager != null) {
        this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
    } else {
        this.pcStateManager = stateManager;
    }
}

public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
    throw new InternalException();
}

public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new InternalException();
}

public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
    // oid must be an IntId; its int key goes to the consumer as field index 0, the id.
    IntId intId = (IntId)oid;
    consumer.storeIntField(0 + pcInheritedFieldCount, intId.getId());
}

public void pcCopyKeyFieldsFromObjectId(Object oid) {
    this.pcsetId(((IntId)oid).getId());
}

/**
 * key must be a String; any other type fails the cast.
 */
public Object pcNewObjectIdInstance(Object key) {
    return new IntId(NoDetachedStateEntityPropertyAccess.class,
        (String)key);
}

/**
 * Builds the identity from the raw id without notifying the state manager.
 */
public Object pcNewObjectIdInstance() {
    return new IntId(NoDetachedStateEntityPropertyAccess.class,
        this.pcgetId());
}

@Id
@GeneratedValue
(
    strategy = GenerationType.AUTO
)
    public int getId() {
        // Unmanaged reads return the raw value; managed reads first report field 0 through
        // accessingField and then return the raw field.
        if (this.pcStateManager == null) {
            return this.pcgetId();
        } else {
            int fieldIndex = pcInheritedFieldCount + 0;
            this.pcStateManager.accessingField(fieldIndex);
            return this.pcgetId();
        }
    }

    public void setId(int id) {
        if (this.pcStateManager == null) {
            this.pcsetId(id);
        } else {
            // The field is not assigned here: the state manager gets index 0 with the current and
            // the new value and is left to store the change.
            this.pcStateManager.settingIntField(this,
                pcInheritedFieldCount + 0, this.pcgetId(), id, 0);
        }
    }

@Basic
    public String getString() {
        if (this.pcStateManager == null) {
            return this.pcgetString();
        } else {
            int fieldIndex = pcInheritedFieldCount + 1;
            this.pcStateManager.accessingField(fieldIndex);
            return this.pcgetString();
        }
    }

    public void setString(String string) {
        if (this.pcStateManager == null) {
            this.pcsetString(string);
        } else {
            this.pcStateManager.settingStringField(this,
                pcInheritedFieldCount + 1, this.pcgetString(), string, 0);
        }
    }

@Version
    public int getVersion() {
        if (this.pcStateManager == null) {
            return this.pcgetVersion();
        } else {
            int fieldIndex = pcInheritedFieldCount + 2;
            this.pcStateManager.accessingField(fieldIndex);
            return this.pcgetVersion();
        }
    }

    public void setVersion(int version) {
        if (this.pcStateManager == null) {
            this.pcsetVersion(version);
            // Unlike the other setters, an unmanaged write also sets pcVersionInit, which
            // pcIsDetached then counts as evidence of detachment.
            this.pcVersionInit = true;
        } else {
            this.pcStateManager.settingIntField(this,
                pcInheritedFieldCount + 2, this.pcgetVersion(), version, 0);
        }
    }

/**
 * Returns TRUE, FALSE or null, where null means unknown. A managed instance asks its state
 * manager. Otherwise the checks run in order: a detached-state object other than DESERIALIZED,
 * then a nonzero version, then pcVersionInit. For example, an unmanaged instance with version 3
 * gives TRUE, while a fresh instance with version 0, no detached state and no version ever set
 * gives null.
 */
public Boolean pcIsDetached() {
    if (this.pcStateManager != null) {
        return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
    } else if (this.pcGetDetachedState() != null
        && this.pcGetDetachedState() != DESERIALIZED) {
        return Boolean.TRUE;
    } else if (this.pcgetVersion() != 0) {
        return Boolean.TRUE;
    } else if (this.pcVersionInit) {
        return Boolean.TRUE;
    } else {
        return null;
    }
}

public Object pcGetDetachedState() {
    return this.pcDetachedState;
}

public void pcSetDetachedState(Object detachedState) {
    this.pcDetachedState = detachedState;
}
}
