/*
 * Makes VicePresidentXml a persistence-capable type with an int id and a String name. Every getter
 * and setter goes through the static pc accessors, which touch the raw field directly when no
 * StateManager is attached and otherwise report the read or write to the manager. The manager
 * moves values in and out by field number through the replace, provide and copy methods, where id
 * is field 0 and name is field 1. The static initializer registers the field metadata with
 * PCRegistry when the class loads. Object ids are IntId values built from id, and detached status
 * comes from the manager or from pcDetachedState.
 */
package org.apache.openjpa.persistence.embed;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class VicePresidentXml
    implements PersistenceCapable{

	/**
	 * Managed field 0 and the primary key: pcNewInstance and pcCopyKeyFieldsFromObjectId fill it
	 * from an IntId, and pcNewObjectIdInstance reads it back.
	 */
	int id;
	String name;


    /**
     * Goes through pcGetid so that an attached manager hears of the access to field 0 before the
     * value is returned.
     */
    public int getId() {
    	return pcGetid(this);
	}

	/**
	 * With a manager attached, pcSetid never assigns the field itself; it passes the old and new
	 * values to settingIntField instead.
	 */
	public void setId(int id) {
    	pcSetid(this, id);
	}

	public String getName() {
    	return pcGetname(this);
	}

	public void setName(String name) {
    	pcSetname(this, name);
	}

// <editor-fold defaultstate="collapsed" desc="Generated Persistence-Capable Code">
    public int pcGetEnhancementContractVersion() { return 255933283; }

    /**
     * pcNewInstance calls this when clear is true, resetting id to 0 and name to null.
     */
    protected void pcClearFields() {
        id = 0;
        name = null;
    }

    /**
     * The new instance is bound to sm before its id is taken from oid. oid must be an IntId, or
     * the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid, final boolean clear) {
        final VicePresidentXml result = new VicePresidentXml();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Without an oid, id stays 0 and name stays null whether or not clear is set, because neither
     * field has an initializer.
     */
    public PersistenceCapable pcNewInstance(final StateManager sm, final boolean clear) {
        final VicePresidentXml result = new VicePresidentXml();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames and the number of switch cases below.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Takes a new value from the manager for one field. With pcInheritedFieldCount at 0,
     * fieldNumber 1 replaces name, while -1 or 2 throws IllegalArgumentException. This needs a
     * manager to be attached.
     */
    public void pcReplaceField(int fieldNumber) {
        int relativeField = fieldNumber - pcInheritedFieldCount;
        if (relativeField < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeField) {
            case 0:
                id = pcStateManager.replaceIntField(this, fieldNumber);
                return;
            case 1:
                name = (String) pcStateManager.replaceStringField(this, fieldNumber);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @SuppressWarnings("fallthrough")
	public void pcReplaceFields(int[] fieldNumbers) {
        int i = 0;
        for (i = 0; i < fieldNumbers.length; i++) {
            pcReplaceField(fieldNumbers[i]);
        }
    }

    /**
     * Hands the raw field value to the manager without going through the pc accessors, so no field
     * access is reported.
     */
    public void pcProvideField(int fieldNumber) {
        int relativeField = fieldNumber - pcInheritedFieldCount;
        if (relativeField < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeField) {
            case 0:
                pcStateManager.providedIntField(this, fieldNumber, id);
                return;
            case 1:
                pcStateManager.providedStringField(this, fieldNumber, name);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @SuppressWarnings("fallthrough")
	public void pcProvideFields(int[] fieldNumbers) {
        int i = 0;
        for (i = 0; i < fieldNumbers.length; i++) {
            pcProvideField(fieldNumbers[i]);
        }
    }

    /**
     * Uses the same numbering and bounds as pcReplaceField and copies raw values straight from
     * obj.
     */
    protected void pcCopyField(final VicePresidentXml obj, final int fieldNumber) {
        int relativeField = fieldNumber - pcInheritedFieldCount;
        if (relativeField < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeField) {
            case 0:
                this.id = obj.id;
                return;
            case 1:
                this.name = obj.name;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both checks run before any copying, so a different or missing manager leaves this instance
     * unchanged. A fromObj of another type fails at the cast.
     */
    public void pcCopyFields(final Object fromObj, final int[] fieldNumbers) {
        final VicePresidentXml other = (VicePresidentXml) fromObj;
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcCopyField(other, fieldNumbers[i]);
        }
    }

    /**
     * This and the status methods below it return null or false when no manager is attached, and
     * otherwise ask the manager.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            { return false; }
        StateManager sm = pcStateManager;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    public void pcDirty(final String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Returns null when no manager is attached, because this class keeps no version field of its
     * own.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * An attached manager picks its successor through replaceStateManager. Only an instance with
     * no manager takes sm directly.
     */
    public void pcReplaceStateManager(final StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }

    /**
     * Key values are never written into an oid from this class; both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Stores the IntId's id through the consumer at absolute field number 0 +
     * pcInheritedFieldCount instead of assigning the field.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
        org.apache.openjpa.util.IntId oid = (org.apache.openjpa.util.IntId) o;
        fc.storeIntField(0 + pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object o) {
    	org.apache.openjpa.util.IntId oid = (org.apache.openjpa.util.IntId) o;
        id = oid.getId();
    }

    /**
     * o must be a String, or the cast throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new org.apache.openjpa.util.IntId(VicePresidentXml.class, (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(VicePresidentXml.class, id);
    }


    /**
     * Nothing here assigns pcInheritedFieldCount, so it stays 0 and absolute field numbers equal
     * relative ones.
     */
    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    /**
     * Both transient fields are left out of Java serialization.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
// </editor-fold>

    static {
		// The three arrays are index-aligned, with entry i describing relative field i. Their
		// order must therefore match the switch cases and accessor indexes: id at 0, name at 1.
		pcFieldNames = new String[] { "id", "name" };
		pcFieldTypes = new Class[] { int.class, String.class };
		pcFieldFlags = new byte[] { 26, 26 };
		pcPCSuperclass = null;
		PCRegistry.register(VicePresidentXml.class, pcFieldNames, pcFieldTypes,
			pcFieldFlags, pcPCSuperclass, "VicePresidentXml",
			(new VicePresidentXml()));
	}

	/**
	 * Every accessor pair below follows the same pattern: with no manager it uses the raw field,
	 * and otherwise it tells the manager the field index first.
	 */
	static final int pcGetid(VicePresidentXml inst)
	{
	    if (inst.pcStateManager == null)
	       return inst.id;
	    int fieldIndex = 0 + pcInheritedFieldCount;
	    inst.pcStateManager.accessingField(fieldIndex);
	    return inst.id;
	}

	static final void pcSetid(VicePresidentXml inst, int val)
	{
	    if (inst.pcStateManager == null) {
	        inst.id = val;
	        return;
	    }
	    inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.id, val, 0);
	}

	static final String pcGetname(VicePresidentXml inst)
	{
	    if (inst.pcStateManager == null)
	       return inst.name;
	    int fieldIndex = 1 + pcInheritedFieldCount;
	    inst.pcStateManager.accessingField(fieldIndex);
	    return inst.name;
	}

	static final void pcSetname(VicePresidentXml inst, String val)
	{
	    if (inst.pcStateManager == null) {
	        inst.name = val;
	        return;
	    }
	    inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.name, val, 0);
	}

// <editor-fold defaultstate="collapsed" desc="Generated Detached-State Code">
    public Boolean pcIsDetached() {
        // Checks run in order: the manager's view, then the detached state, then whether the
        // detached state is definitive.
        if (pcStateManager != null) {
            // Managed Object
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }

        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            // Any detached state other than the deserialization marker
            // means the instance is detached.
            return Boolean.TRUE;
        }

        // pcisDetachedStateDefinitive always returns false, so an unattached instance with no
        // detached state gets null, never FALSE.
        if (pcisDetachedStateDefinitive()) {
            return Boolean.FALSE;
        }

        // Don't know -- the detached state is not definitive
        return null;
    }
    private boolean pcisDetachedStateDefinitive() {
        boolean definitive = false;
        return definitive;
    }
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
// </editor-fold>

}
