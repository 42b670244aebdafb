/*
 * FullName is an embeddable pair of first and last name that takes part in the same state-manager
 * protocol as Employee but has no identity of its own. Getters and setters go through static pcGet
 * and pcSet helpers, which touch the fields directly when no state manager is attached and
 * otherwise report the access or hand the write to it. The state manager moves values in and out
 * through pcReplaceField and pcProvideField as field 0 (fName) and field 1 (lName). Every
 * object-id method is empty or returns null, and the class registers with a null alias. equals and
 * hashCode both read the names through the helpers.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex6;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
@Access(AccessType.FIELD)
public class FullName implements PersistenceCapable {

	/**
	 * Local field 0; the name arrays, the switch cases and pcGetfName all rely on this position.
	 */
	String fName;
	String lName;

	public FullName() {
		super();
	}

	/**
	 * Assigns the fields directly rather than through pcSetfName and pcSetlName; a new instance
	 * has no state manager, so both routes store the same values.
	 */
	public FullName(String fName, String lName) {
		super();
		this.fName = fName;
		this.lName = lName;
	}

	public String getFName() {
		return pcGetfName(this);
	}

	public void setFName(String fName) {
		pcSetfName(this, fName);
	}

	public String getLName() {
		return pcGetlName(this);
	}

	public void setLName(String lName) {
		pcSetlName(this, lName);
	}

	/**
	 * Compares first name with first name and last name with last name. The argument is read
	 * through its own helpers, so a managed argument reports each access to its state manager.
	 * FullName("A","B") does not equal FullName("B","A").
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof FullName))
			return false;

		FullName nm = (FullName) obj;

		if (pcGetfName(this).equals(pcGetfName(nm)) &&
				pcGetlName(this).equals(pcGetlName(nm)))
			return true;

		return false;
	}

	/**
	 * Starts from the last name's hash and then folds in the first name. For lName "B" (66) and
	 * fName "A" (65), the result is 31*66+65 = 2111. Swapping the names gives 31*65+66 = 2081,
	 * which matches equals, where order matters.
	 */
	public int hashCode() {
		int hash = 0;
				hash += pcGetlName(this).hashCode();
		hash = 31 * hash + pcGetfName(this).hashCode();

		return hash;
	}
    /**
     * Zero, so absolute field numbers equal the local case indexes 0 and 1.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Parallel to pcFieldTypes and pcFieldFlags; the entry order fixes each field's number
     * throughout the class.
     */
    private static String[] pcFieldNames = new String[]{"fName", "lName"};
    private static Class[] pcFieldTypes = new Class[]{String.class, String.class
    };
    private static byte[] pcFieldFlags = new byte[]{26, 26};
    private static Class pcPCSuperclass;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    static {
        // Runs on class load and registers the metadata with a null alias and a blank instance.
        PCRegistry.register(FullName.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                null,
                new FullName());
    }

    protected void pcClearFields() {
        this.fName = null;
        this.lName = null;
    }

    /**
     * The oid is passed on, but pcCopyKeyFieldsFromObjectId does nothing here, so both names end
     * up null whether or not clear is set.
     */
    public PersistenceCapable
    pcNewInstance(StateManager sm, Object oid, boolean clear) {
        FullName result = new FullName();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;

    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean flag) {
        FullName result = new FullName();
        if (flag) {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Takes a String from the state manager for the field at absolute number n. A negative or
     * unknown index, such as 2, throws IllegalArgumentException.
     */
    public void pcReplaceField(int n) {
        int fieldIndex = n - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                this.fName = pcStateManager.replaceStringField(this, n);
                return;
            case 1:
                this.lName = pcStateManager.replaceStringField(this, n);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Mirror of pcReplaceField: it hands the current String value to the state manager.
     */
    public void pcProvideField(int n) {
        int fieldIndex = n - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                pcStateManager.providedStringField(this, n, this.fName);
                return;
            case 1:
                pcStateManager.providedStringField(this, n, this.lName);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies a field reference from another instance by local index, with the same index checks as
     * pcReplaceField.
     */
    protected void pcCopyField(FullName fromObject, int n) {
        int fieldIndex = n - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                this.fName = fromObject.fName;
                return;
            case 1:
                this.lName = fromObject.lName;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one non-null state manager; two unmanaged instances pass the
     * identity test and then fail with IllegalStateException.
     */
    public void pcCopyFields(Object pc, int[] fields) {
        FullName inst = (FullName) pc;
        if (inst.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(inst, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        return (this.pcStateManager == null) ? null
                : this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null
                : this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isDeleted();
    }

    /**
     * Unmanaged instances report false; otherwise RedefinitionHelper.dirtyCheck runs before the
     * dirty flag is read.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return (this.pcStateManager == null) ? null
                : this.pcStateManager.getVersion();
    }

    /**
     * An attached state manager chooses its replacement through replaceStateManager; only an
     * unmanaged instance stores the argument directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * This method and the other key and id methods below do nothing or return null, so key copies
     * never touch the names and no object id is produced.
     */
    public void pcCopyKeyFieldsToObjectId
            (FieldSupplier fs, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object obj) {
        return null;
    }

    /**
     * An unmanaged instance reads fName directly; a managed one first passes absolute field 0 to
     * accessingField.
     */
    static final String pcGetfName(FullName inst) {
        if (inst.pcStateManager == null) {
            return inst.fName;
        }
        int n = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(n);
        return inst.fName;
    }

    /**
     * When managed, the field is not assigned here: the old and new values go to
     * settingStringField, which is left to store the change.
     */
    static final void pcSetfName(FullName inst, String i) {
        if (inst.pcStateManager == null) {
            inst.fName = i;
            return;
        }
        inst.pcStateManager.settingStringField(inst,
                pcInheritedFieldCount + 0, inst.fName, i, 0);
    }

    /**
     * Same pattern as pcGetfName for absolute field 1.
     */
    static final String pcGetlName(FullName inst) {
        if (inst.pcStateManager == null) {
            return inst.lName;
        }
        int n = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(n);
        return inst.lName;
    }

    /**
     * Same pattern as pcSetfName for absolute field 1, passing the current lName as the old value.
     */
    static final void pcSetlName(FullName inst, String i) {
        if (inst.pcStateManager == null) {
            inst.lName = i;
            return;
        }
        inst.pcStateManager.settingStringField(inst,
                pcInheritedFieldCount + 1, inst.lName, i, 0);
    }

    /**
     * With a state manager, the answer comes from isDetached. Without one, a detached state other
     * than DESERIALIZED means TRUE; otherwise the result is null, because
     * pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    /**
     * Fixed at false, which is why pcIsDetached never reaches its final FALSE.
     */
    private boolean pcisDetachedStateDefinitive() {
        boolean result = false;
        return result;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
