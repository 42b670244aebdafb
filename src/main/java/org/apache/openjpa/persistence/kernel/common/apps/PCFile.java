/*
 * Holds a file entity with a name and a lazily fetched, persist-cascading reference to its
 * directory, and implements the PersistenceCapable contract directly so an OpenJPA StateManager
 * can manage it. The static block registers the field names, types and flags with PCRegistry in
 * index order, 0 for _dir and 1 for _name. The replace, provide and copy switches all key on that
 * order after subtracting pcInheritedFieldCount. Getters go through the static pcGet_ accessors,
 * which tell an attached StateManager about the read and otherwise read the field directly. Status
 * queries delegate to the StateManager, or answer false or null when none is attached.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class PCFile implements PersistenceCapable
{
    @Column(name="name_col")
    private String _name;

        @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
    private PCDirectory _dir; 

    /**
     * Used by the static registration block and by both pcNewInstance overloads; it leaves both
     * fields null.
     */
    protected PCFile() {}

    /**
     * Rejects a null directory and a null, empty or whitespace-only name with
     * NullPointerException; for example a name of "  " trims to length 0 and is rejected, so an
     * instance built here has both fields set.
     */
    PCFile(PCDirectory dir, String name) 
    {
        if (dir == null) {
            throw new NullPointerException("null directory");
        }
        if (name == null || name.trim().length() == 0) {
            throw new NullPointerException("null name");
        }
        // Assigning directly matches what pcSet_ would do, because a newly constructed instance
        // has no StateManager yet.
        _dir = dir; 
        _name = name; 
    }

    public PCDirectory getDir() 
    {
        // Routing through pcGet_dir lets a managed instance report the access to its StateManager
        // before the lazily fetched reference is read.
        return pcGet_dir(this);
    }

    public String getName() 
    {
        return pcGet_name(this);
    }

/**
 * Null while the instance is unmanaged; most pc methods either check it or delegate to it.
 */
protected transient StateManager pcStateManager;
/**
 * Nothing in this class assigns it and pcPCSuperclass is null, so it stays 0 and an absolute field
 * index equals the local index.
 */
private static int pcInheritedFieldCount;
/**
 * Parallel arrays indexed by local field number; the switch cases below must keep the same order,
 * 0 for _dir and 1 for _name.
 */
private static String[] pcFieldNames = {"_dir", "_name"};
private static Class[] pcFieldTypes = {PCDirectory.class, String.class};
private static byte[] pcFieldFlags = {5, 26};
private static Class pcPCSuperclass;
static {
    // The registry receives a prototype instance; its pcNewInstance methods create the others.
    PCFile self_ = new PCFile();
    PCRegistry.register(PCFile.class, pcFieldNames, pcFieldTypes,
        pcFieldFlags, pcPCSuperclass, "PCFile", self_);
}
/**
 * Called by pcNewInstance when clear is true.
 */
protected void pcClearFields() {
    _dir = null;
    _name = null;
}
public int pcGetEnhancementContractVersion() {
    return 255933283;
}
/**
 * Creates a fresh instance bound to sm; clearing nulls both fields, which the protected
 * constructor already leaves null.
 */
public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
    PCFile result = new PCFile();
    if (clear)
        result.pcClearFields();
    result.pcStateManager = sm;
    return result;
}
public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
    boolean clear) {
    PCFile result = new PCFile();
    if (clear)
        result.pcClearFields();
    result.pcStateManager = sm;
    // Key copying is empty in this class, so oid has no effect on the new instance.
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
}
protected static int pcGetManagedFieldCount() {
    // Must equal the length of pcFieldNames.
    return 2;
}
/**
 * Stores the value the StateManager supplies for one field; for example fieldIndex 1 with
 * pcInheritedFieldCount 0 gives index 1 and calls replaceStringField for _name. Negative or
 * out-of-range indices throw IllegalArgumentException, and a non-null pcStateManager is required.
 */
public void pcReplaceField(int fieldIndex) {
    int index = fieldIndex - pcInheritedFieldCount;
    if (index < 0)
        throw new IllegalArgumentException();
    switch (index) {
    case 0:
        _dir = (PCDirectory) pcStateManager.replaceObjectField(this,
            fieldIndex);
        break;
    case 1:
        _name = (String) pcStateManager.replaceStringField(this,
            fieldIndex);
        break;
    default:
        throw new IllegalArgumentException();
    }
}
/**
 * Replaces fields in array order; an invalid index throws partway through and leaves the earlier
 * fields already replaced.
 */
public void pcReplaceFields(int[] fieldNumbers) {
    for (int i = 0; i < fieldNumbers.length; i++)
        pcReplaceField(fieldNumbers[i]);
}
/**
 * The reverse of pcReplaceField: hands the current value of one field to the StateManager's
 * provided callback, with the same index checks.
 */
public void pcProvideField(int fieldIndex) {
    int index = fieldIndex - pcInheritedFieldCount;
    if (index < 0)
        throw new IllegalArgumentException();
    switch (index) {
    case 0:
        pcStateManager.providedObjectField(this, fieldIndex, _dir);
        break;
    case 1:
        pcStateManager.providedStringField(this, fieldIndex, _name);
        break;
    default:
        throw new IllegalArgumentException();
    }
}
public void pcProvideFields(int[] fieldNumbers) {
    for (int i = 0; i < fieldNumbers.length; i++)
        pcProvideField(fieldNumbers[i]);
}
/**
 * Copies one value from other by reference, without notifying any StateManager.
 */
protected void pcCopyField(PCFile other, int field) {
    int index = field - pcInheritedFieldCount;
    if (index < 0)
        throw new IllegalArgumentException();
    switch (index) {
    case 0:
        _dir = other._dir;
        break;
    case 1:
        _name = other._name;
        break;
    default:
        throw new IllegalArgumentException();
    }
}
/**
 * Both instances must share one non-null StateManager. The identity check runs first, so two
 * unmanaged instances pass it and then fail with IllegalStateException.
 */
public void pcCopyFields(Object obj, int[] fieldNumbers) {
    PCFile other = (PCFile) obj;
    if (other.pcStateManager != pcStateManager)
        throw new IllegalArgumentException();
    if (pcStateManager == null)
        throw new IllegalStateException();
    for (int i = 0; i < fieldNumbers.length; i++)
        pcCopyField(other, fieldNumbers[i]);
}
public Object pcGetGenericContext() {
    StateManager sm = pcStateManager;
    return sm == null ? null : sm.getGenericContext();
}
public Object pcFetchObjectId() {
    StateManager sm = pcStateManager;
    return sm == null ? null : sm.fetchObjectId();
}
public boolean pcIsDeleted() {
    StateManager sm = pcStateManager;
    return sm == null ? false : sm.isDeleted();
}
/**
 * Runs RedefinitionHelper.dirtyCheck on sm before reading isDirty; an unmanaged instance reports
 * false.
 */
public boolean pcIsDirty() {
    StateManager sm = pcStateManager;
    if (sm == null)
        return false;
    RedefinitionHelper.dirtyCheck(sm);
    return sm.isDirty();
}
public boolean pcIsNew() {
    StateManager sm = pcStateManager;
    return sm == null ? false : sm.isNew();
}
public boolean pcIsPersistent() {
    StateManager sm = pcStateManager;
    return sm == null ? false : sm.isPersistent();
}
public boolean pcIsTransactional() {
    StateManager sm = pcStateManager;
    return sm == null ? false : sm.isTransactional();
}
public boolean pcSerializing() {
    StateManager sm = pcStateManager;
    return sm == null ? false : sm.serializing();
}
public void pcDirty(String fieldName) {
    StateManager sm = pcStateManager;
    if (sm == null)
        return;
    sm.dirty(fieldName);
}
public StateManager pcGetStateManager() {
    return pcStateManager;
}
public Object pcGetVersion() {
    StateManager sm = pcStateManager;
    return sm == null ? null : sm.getVersion();
}
/**
 * An attached StateManager decides its own replacement through replaceStateManager; only an
 * unmanaged instance takes sm directly.
 */
public void pcReplaceStateManager(StateManager sm)
    throws SecurityException {
    if (pcStateManager != null)
        pcStateManager = pcStateManager.replaceStateManager(sm);
    else
        pcStateManager = sm;
}
/**
 * The object-id hooks are empty and the id factories return null, because the class declares no
 * key fields.
 */
public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
    Object oid) {}
public void pcCopyKeyFieldsToObjectId(Object oid) {}
public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
    Object oid) {}
public void pcCopyKeyFieldsFromObjectId(Object oid) {}
public Object pcNewObjectIdInstance() {
    return null;
}
public Object pcNewObjectIdInstance(Object oid) {
    return null;
}
/**
 * Reads the field directly when unmanaged; otherwise it first calls accessingField with the
 * absolute index, pcInheritedFieldCount + 0.
 */
private static final PCDirectory pcGet_dir(PCFile inst) {
    if (inst.pcStateManager == null)
        return inst._dir;
    inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
    return inst._dir;
}

/**
 * When managed, it passes the old and new values to settingObjectField and does not assign the
 * field itself.
 */
private static final void pcSet_dir(PCFile inst, PCDirectory val) {
    if (inst.pcStateManager == null)
        inst._dir = val;
    else
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 0, inst._dir, val, 0);
}

/**
 * Same pattern as pcGet_dir, using absolute index pcInheritedFieldCount + 1.
 */
private static final String pcGet_name(PCFile inst) {
    if (inst.pcStateManager == null)
        return inst._name;
    inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
    return inst._name;
}

private static final void pcSet_name(PCFile inst, String val) {
    if (inst.pcStateManager == null)
        inst._name = val;
    else
        inst.pcStateManager.settingStringField(inst,
            pcInheritedFieldCount + 1, inst._name, val, 0);
}

	/**
	 * Detachment marker consulted when no StateManager is attached; because it is transient,
	 * default Java serialization skips it.
	 */
	private transient Object pcDetachedState;
		
	/**
	 * An attached StateManager answers directly. Otherwise the instance counts as detached only
	 * when its detached state is non-null and is not the DESERIALIZED sentinel, so either of those
	 * values gives FALSE.
	 */
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached()) {
				return Boolean.TRUE;
			} else {
				return Boolean.FALSE;
			}
		}
		if (pcGetDetachedState() != null
				&& pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		}		
		return Boolean.FALSE;
	}

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}

}
