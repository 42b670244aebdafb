package org.apache.openjpa.persistence.enhance.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Implements the PersistenceCapable contract itself. Field reads and writes go through the pcGet
 * and pcSet helpers, and a null pcStateManager means the instance is unmanaged.
 */
@Entity()
public  class No2NoArgs extends Object implements PersistenceCapable {
	private java.lang.String name;

	public No2NoArgs(java.lang.String n) {
		this.name = n;
	}
	public No2NoArgs() {
		super();
	}
	
	/** This method is ONLY for use by the internal state manager.*/
	protected void pcClearFields() {
		this.name = null;
	}

	/** This method is ONLY for use by the internal state manager.*/
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		No2NoArgs result = new No2NoArgs();
		if (clear) {
			result.pcClearFields();
		}
		// Set after clearing, so pcClearFields runs on an unmanaged instance.
		result.pcStateManager = sm;
		// No key fields are declared, so this copy does nothing.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	/** This method is ONLY for use by the internal state manager.*/
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		No2NoArgs result = new No2NoArgs();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	/** This method is ONLY for use by the internal state manager.*/
	protected static int pcGetManagedFieldCount() {
		// Must equal the length of pcFieldNames and the number of switch cases.
		return 1;
	}

	/**This method is ONLY for use by the internal state manager.*/
	public void pcReplaceField(int index) {
		// Converts the absolute field index to a local one. With pcInheritedFieldCount 0, index 0
		// is name and any other index throws IllegalArgumentException.
		int i = index - No2NoArgs.pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
			case 0 :
				// Requires an installed state manager; with none, this dereference throws
				// NullPointerException.
				this.name = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
				return;
			default :
				throw new IllegalArgumentException();
		}

	}

	/**This method is ONLY for use by the internal state manager.*/
	public void pcReplaceFields(int[] indices) {
		// Indices are applied in array order. The first invalid one throws after earlier fields
		// were already replaced, and an empty array does nothing.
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
				this.pcStateManager.providedStringField(this, index, this.name);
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
	protected void pcCopyField(No2NoArgs obj, int index) {
		int i = index - No2NoArgs.pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
			case 0 :
				this.name = obj.name;
				return;
			default :
				throw new IllegalArgumentException();
		}
	}

	/** This method is ONLY for use by the internal state manager.*/
	public void pcCopyFields(Object fromObject, int[] indices) {
		No2NoArgs objectC = (No2NoArgs) fromObject;

		// Two unmanaged instances both have a null state manager and pass this check, so the next
		// check is what rejects them with IllegalStateException.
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
		// Lets the helper run its dirty check on the state manager before the flag is read.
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
			// When a state manager is already set, it decides what replaces it.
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

	private static final String pcGetname(No2NoArgs _this) {
		if (_this.pcStateManager == null) {
			return _this.name;
		}
		int i = pcInheritedFieldCount + 0;
		// Notifies the state manager with the absolute index before the value is read.
		_this.pcStateManager.accessingField(i);
		return _this.name;
	}
				
	private static final void pcSetname(No2NoArgs _this, String assignObject) {
		// When managed, the field is not assigned here; settingStringField receives the old and
		// new values instead.
		if (_this.pcStateManager == null) {
			_this.name = assignObject;
		} else
			_this.pcStateManager.settingStringField(_this, (pcInheritedFieldCount + 0),
				_this.name, assignObject, 0);
		
	}
	/**
	 * These three arrays are parallel: entry 0 of each describes name, and their order must match
	 * case 0 in the index switches.
	 */
	private static String[] pcFieldNames = new String[] {"name"};
	private static Class[] pcFieldTypes = new Class[] {java.lang.String.class};
	private static byte[] pcFieldFlags = new byte[] {26};
	private static Class pcPCSuperclass;
	private static int pcInheritedFieldCount = 0;


	static {
		// Runs at class initialization after the arrays above, since static initializers run in
		// textual order; placed higher, it would register null arrays.
		PCRegistry.register(No2NoArgs.class, pcFieldNames, 
			pcFieldTypes, pcFieldFlags, pcPCSuperclass, "No2NoArgs", new No2NoArgs());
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
		// Without a state manager, detached means a detached state was set and it is not the
		// DESERIALIZED marker. A null state yields FALSE, so this never returns null.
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
