package org.apache.openjpa.persistence.managedinterface;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Entity with one int field, mismatch, and no identity field, so its object-id methods return null
 * or do nothing.
 */
@Entity
public class NonMappedInterfaceImpl implements NonMappedInterface,PersistenceCapable {

    /** @return Opaque object for implementation-defined purposes. */
    public Object pcGetGenericContext() {
        return pcStateManager == null ?
                null : pcStateManager.getGenericContext();
    }
    /** @return OID for this instance. */
    public Object pcFetchObjectId() {
        return pcStateManager == null ?
                null : pcStateManager.fetchObjectId();
    }
    /** @return delete flag. */
    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }
    /** @return dirty flag, after letting the state manager check for changes. */
    	public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        // Reads the field once, so the check and the flag query use the same manager.
        StateManager localPCStateManager = this.pcStateManager;
        // The dirty check runs before isDirty is asked, so the flag reflects its outcome.
        RedefinitionHelper.dirtyCheck(localPCStateManager);
        return localPCStateManager == null ? false : localPCStateManager.isDirty();
    }
    /** @return new flag. */
    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }
    /** @return persistent flag. */
    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }
    /** @return transactional flag. */
    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }
    /** @return currently serializing flag. */
    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }
    /** Callback to state manager to mark field dirty; does nothing if no
     * state manager.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) return;
        pcStateManager.dirty(fieldName);
    }
    /** @return StateManager for this instance. */
    public StateManager pcGetStateManager() { return pcStateManager; }
    
    /** @return version of the instance in-memory, if the manager is versioned */
    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }
    /** Replace StateManager from prior StateManager, supporting detach/attach
     * lifecycle. */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (this.pcStateManager != null) {
            // An existing manager chooses its successor; sm is stored directly only when none is
            // set.
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else this.pcStateManager = sm;
    }
    /** Copy key fields to ObjectId instance. */
    public void pcCopyKeyFieldsToObjectId(
            final FieldSupplier s, final Object o) {
    }
    /** Copy key fields to ObjectId instance. */
    public void pcCopyKeyFieldsToObjectId(final Object o) {
    }
    /** Copy key fields from ObjectId instance. */
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer c, final Object o) {
    }
    /** Copy key fields from ObjectId instance. */
    public void pcCopyKeyFieldsFromObjectId(final Object o) {
    }
    /** Return key class instance. */
    public Object pcNewObjectIdInstance(final Object o) {
        // There is no key field to build an identity from, so callers always get null.
        return null;
    }
    /** Return key class instance initialized from key field values. */
    public Object pcNewObjectIdInstance() {
        // Same as above: with no key field, no identity instance exists.
        return null;
    }
    
    /** Virtual field access for field "mismatch". */
    private static final int pcGetmismatch(final NonMappedInterfaceImpl o) {
        // Unmanaged instances read directly; managed ones report access to field 0 plus the
        // inherited count first.
        if (o.pcStateManager == null) return o.mismatch;
        int i = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(i);
        return o.mismatch;
    }
    /** Virtual field access for field "mismatch". */
    private static final void pcSetmismatch(final NonMappedInterfaceImpl o, int newValue) {
        if (o.pcStateManager == null) {
            o.mismatch = newValue;
            return;
        }
        // When managed, the state manager receives the old and new values; this method does not
        // assign o.mismatch.
        o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 0,
                o.mismatch, newValue, 0);
    }
    
    /** Return pc equivalent of detached state. */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (!pcStateManager.isDetached())
                return Boolean.FALSE;
            else return Boolean.TRUE;
        }
        else {
            // Any detached-state object other than DESERIALIZED means detached.
            if (pcGetDetachedState() != null && pcGetDetachedState() !=
                PersistenceCapable.DESERIALIZED) {
                return Boolean.TRUE;
            }
        }
        // Unlike a class with a key, there is no id to consult. Without a manager or a usable
        // detached-state object, the answer is FALSE.
        return Boolean.FALSE;
    }

	/** @return version of the enhancement contract this class implements. */
	public int pcGetEnhancementContractVersion() { return 255933283; }
	/** Clear or initialize fields to defaults. */
	protected void pcClearFields() {
		mismatch = 0;
	}

	/** Return a new instance with the specified state. */
	public PersistenceCapable pcNewInstance(final StateManager sm, final boolean clear) {
		NonMappedInterfaceImpl pc = new NonMappedInterfaceImpl();
		if (clear)
			pc.pcClearFields();
		pc.pcStateManager = sm;
		return pc;
	}

	/** Return a new instance with the specified state. */
	public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid, final boolean clear) {
		NonMappedInterfaceImpl pc = new NonMappedInterfaceImpl();
		if (clear)
			pc.pcClearFields();
		pc.pcStateManager = sm;
		// The key copy leaves the instance unchanged, so oid, null included, has no effect on the
		// result.
		pc.pcCopyKeyFieldsFromObjectId(oid);
		return pc;
	}

	/** @return number of managed fields declared by this class. */
	protected static int pcGetManagedFieldCount() {
		return 1;
	}

	/** Replace specified field from state manager or to default value. */
	public void pcReplaceField(final int index) {
		// index is absolute, and only relative slot 0 (mismatch) exists. Any other value falls
		// through to the exception below.
		int i = index - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			// Needs pcStateManager to be set; with none, this throws NullPointerException.
			mismatch = pcStateManager.replaceIntField(this, index);
			return;
		}
		throw new IllegalArgumentException();
	}

	/** Replace specified fields from state manager. */
	public void pcReplaceFields(final int fields[]) {
		for (int i = 0; i < fields.length; i++)
			pcReplaceField(fields[i]);
	}

	/** Provide specified field to state manager. */
	public void pcProvideField(final int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			pcStateManager.providedIntField(this, index, mismatch);
			return;
		}
		throw new IllegalArgumentException();
	}

	/** Provide specified fields to state manager. */
	public void pcProvideFields(final int fields[]) {
		for (int i = 0; i < fields.length; i++)
			pcProvideField(fields[i]);
	}
	  /** Copy specified field from other instance.
     * @param other instance of this type
     * @param fieldNumber absolute index of the field
     */
    protected void pcCopyField(final NonMappedInterfaceImpl other, final int fieldNumber) {
        int relativeIndex = fieldNumber-pcInheritedFieldCount;
        if (relativeIndex < 0) throw new IllegalArgumentException();
        switch (relativeIndex) {
            case 0:
                this.mismatch = other.mismatch; return;
            default: throw new IllegalArgumentException();
        }
    }
    /** Copy specified fields from other instance to this instance. */
    public void pcCopyFields(
            final Object other, final int[] fields) {
        NonMappedInterfaceImpl o1 = (NonMappedInterfaceImpl)other;
        // Both instances must share the same state manager, and it must not be null.
        if (o1.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++) pcCopyField(o1, fields[i]);
    }
	private int mismatch;
	private transient Object pcDetachedState;
	private static int pcInheritedFieldCount = 0;
	private static String[] pcFieldNames;
	private static Class[] pcFieldTypes;
	private static byte[] pcFieldFlags;
	private static Class pcPCSuperclass;
	
	/** StateManager for this instance. */
	protected transient StateManager pcStateManager;

    static {
        // Single-entry arrays: field number 0 is mismatch, matching the count of 1 returned by
        // pcGetManagedFieldCount.
        pcFieldNames = new String[] {
            "mismatch",
        };
        pcFieldTypes = new Class[] {
            int.class,
        };
        pcFieldFlags = new byte[] {
            26,
        };
        pcPCSuperclass = null;
        // Registers the metadata and a prototype instance when the class loads, after the arrays
        // are filled.
        PCRegistry.register(
            NonMappedInterfaceImpl.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
             "NonMappedInterfaceImpl",  new NonMappedInterfaceImpl());
    }

	/** Return detached state. */
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	/** Set detach state. */
	public void pcSetDetachedState(final Object o) {
		pcDetachedState = o;
	}

}
