package org.apache.openjpa.persistence.enhance.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity()
public  class NoClone extends Object implements Cloneable, PersistenceCapable {
	private java.lang.String string;

	/**
	 * Assigns directly; a newly constructed instance has no state manager yet.
	 */
	public NoClone(String value) {
		string = value;
	}

	public NoClone() {
		super();
	}
	
	/**
	 * Reads through pcGetstring so a managed instance reports the access to its state manager.
	 */
	public String getString() {
		return pcGetstring(this);
	}
	
	/**
	 * Cloneable is implemented and clone is not overridden here, so Object.clone succeeds for this
	 * class. The copy is shallow and shares pcStateManager and pcDetachedState with the original.
	 */
	public NoClone safeClone() {
		try {
			return (NoClone) this.clone();
		} catch (CloneNotSupportedException cnfe) {
			return null;
		}
	}
	
	/** This method is ONLY for use by the internal state manager.*/
	protected void pcClearFields() {
		this.string = null;
	}

	/** This method is ONLY for use by the internal state manager.*/
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		NoClone result = new NoClone();
		if (clear) {
			result.pcClearFields();
		}
		// Installed after clearing, so pcClearFields works on an unmanaged instance.
		result.pcStateManager = sm;
		// No key fields are declared, so this call does nothing.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	/** This method is ONLY for use by the internal state manager.*/
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		NoClone result = new NoClone();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	/** This method is ONLY for use by the internal state manager.*/
	protected static int pcGetManagedFieldCount() {
		// Must match the metadata array length and the switch cases.
		return 1;
	}

	/**This method is ONLY for use by the internal state manager.*/
	public void pcReplaceField(int index) {
		// Local index is the absolute index minus pcInheritedFieldCount (0 here), so only index 0,
		// the string field, is accepted.
		int i = index - NoClone.pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
			case 0 :
				// Needs an installed state manager; without one, this throws NullPointerException.
				this.string = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
				return;
			default :
				throw new IllegalArgumentException();
		}

	}

	/**This method is ONLY for use by the internal state manager.*/
	public void pcReplaceFields(int[] indices) {
		// Applied in array order; an invalid index throws after earlier ones are already replaced,
		// and an empty array is a no-op.
		for (int i = 0; i < indices.length; i++) {
			pcReplaceField(indices[i]);
		}
	}

	/**This method is ONLY for use by the internal state manager.*/
	public void pcProvideField(int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
			case 0 :
				this.pcStateManager.providedStringField(this, index, this.string);
				return;
			default :
				throw new IllegalArgumentException();
		}

	}

	/**This method is ONLY for use by the internal state manager.*/
	public void pcProvideFields(int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			pcProvideField(indices[i]);
		}
	}

	
	/** This method is ONLY for use by the internal state manager.*/
	protected void pcCopyField(NoClone obj, int index) {
		int i = index - NoClone.pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
			case 0 :
				this.string = obj.string;
				return;
			default :
				throw new IllegalArgumentException();
		}
	}

	/** This method is ONLY for use by the internal state manager.*/
	public void pcCopyFields(Object fromObject, int[] indices) {
		NoClone objectC = (NoClone) fromObject;

		// Copying requires one shared state manager. Two unmanaged instances match here with null
		// and are rejected by the following check.
		if (objectC.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}

		for (int i = 0; i < indices.length; i++) {
			pcCopyField(objectC, indices[i]);
		}
	}


	/** This method is ONLY for use by the internal state manager.*/
	public Object pcGetGenericContext() {
		if (this.pcStateManager == null ) return null;
		return this.pcStateManager.getGenericContext();
	}

	/** This method is ONLY for use by the internal state manager.*/
	public Object pcFetchObjectId() {
		if (this.pcStateManager == null ) return null;
		return this.pcStateManager.fetchObjectId();
	}

	/** This method is ONLY for use by the internal state manager.*/
	public boolean pcIsDeleted() {
		if (this.pcStateManager == null ) return false;
		return this.pcStateManager.isDeleted();
	}

	/** This method is ONLY for use by the internal state manager.*/
	public boolean pcIsDirty() {
		if (this.pcStateManager == null ) return false;
		StateManager sm = this.pcStateManager;
		// Gives the helper its dirty check before isDirty is read.
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	/** This method is ONLY for use by the internal state manager.*/
	public boolean pcIsNew() {
		if (this.pcStateManager == null ) return false;
		return this.pcStateManager.isNew();
	}

	/** This method is ONLY for use by the internal state manager.*/
	public boolean pcIsPersistent() {
		if (this.pcStateManager == null ) return false;
		return this.pcStateManager.isPersistent();
	}

	/** This method is ONLY for use by the internal state manager.*/
	public boolean pcIsTransactional() {
		if (this.pcStateManager == null ) return false;
		return this.pcStateManager.isTransactional();
	}

	/** This method is ONLY for use by the internal state manager.*/
	public boolean pcSerializing() {
		if (this.pcStateManager == null) return false;
		return this.pcStateManager.serializing();
	}

	/** This method is ONLY for use by the internal state manager.*/
	public void pcDirty(String fieldName) {
		if (this.pcStateManager == null) return;
		this.pcStateManager.dirty(fieldName);
	}

	/** This method is ONLY for use by the internal state manager.*/
	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	/** This method is ONLY for use by the internal state manager.*/
	public Object pcGetVersion() {
		if (this.pcStateManager == null) return null;
		return this.pcStateManager.getVersion();
	}

	/** This method is ONLY for use by the internal state manager.*/
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (this.pcStateManager != null) {
			// A current state manager chooses its replacement; otherwise sm is taken as given.
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		} else {
			this.pcStateManager = sm;
		}
	}
	        
	/** This method is ONLY for use by the internal state manager.*/
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
	}
          
	/** This method is ONLY for use by the internal state manager.*/
	public void pcCopyKeyFieldsToObjectId(Object oid) {
	}

	/** This method is ONLY for use by the internal state manager.*/
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
	}

	/** This method is ONLY for use by the internal state manager.*/
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
	}
	/** This method is ONLY for use by the internal state manager.*/
	public Object pcNewObjectIdInstance() {
		return null;
	}

	/** This method is ONLY for use by the internal state manager.*/
	public Object pcNewObjectIdInstance(Object o) {
		return null;
	}

	private static final String pcGetstring(NoClone _this) {
		if (_this.pcStateManager == null) {
			return _this.string;
		}
		int i = pcInheritedFieldCount + 0;
		// Tells the state manager about the access, by absolute index, before the read.
		_this.pcStateManager.accessingField(i);
		return _this.string;
	}
				
	private static final void pcSetstring(NoClone _this, String assignObject) {
		// When managed, the write is handed to settingStringField with old and new values, and the
		// field is not assigned here.
		if (_this.pcStateManager == null) {
			_this.string = assignObject;
		} else
			_this.pcStateManager.settingStringField(_this, (pcInheritedFieldCount + 0),
				_this.string, assignObject, 0);
		
	}
	/**
	 * Parallel metadata arrays whose entry 0 describes string and matches case 0 in every switch.
	 */
	private static String[] pcFieldNames = new String[] {"string"};
	private static Class[] pcFieldTypes = new Class[] {java.lang.String.class};
	private static byte[] pcFieldFlags = new byte[] {26};
	private static Class pcPCSuperclass;
	private static int pcInheritedFieldCount = 0;


	static {
		// Placed after the array initializers so they are set when registration runs at class
		// initialization.
		PCRegistry.register(NoClone.class, pcFieldNames, 
			pcFieldTypes, pcFieldFlags, pcPCSuperclass, "NoClone", new NoClone());
	}


	///////////////////////////////////////////////
	// StateManager associated with this instance //
	///////////////////////////////////////////////
	protected transient StateManager pcStateManager;
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}
	public Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
		}
		// With no state manager, detached means a non-null detached state other than DESERIALIZED;
		// the result is never null.
		return (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			? Boolean.TRUE : Boolean.FALSE;
	}
	private transient  Object pcDetachedState;
	
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}
}
