/*
 * Keeps a car entity with a long key, make, model, owner, passenger collection and primary driver,
 * and routes each field read and write through an attached StateManager when one is present.
 * Public getters and setters call static pc helpers that touch the field directly while
 * pcStateManager is null and otherwise report access or changes by field index. That index order
 * comes from pcFieldNames: id, make, model, owner, passengers, primaryDriver. It differs from the
 * order in which the fields are declared. The StateManager pulls values with pcProvideField and
 * pushes them with pcReplaceField, and the static block registers the metadata with PCRegistry at
 * class load.
 */
package org.apache.openjpa.persistence.detach.xml;

import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Has no version field, so pcGetVersion and pcIsDetached rely on the state manager, the detached
 * state and the id.
 */
public class Automobile implements PersistenceCapable {
	private long id;
	private String make;
	private String model;
	/**
	 * Travels to and from the state manager as a plain object at index 4, so the element type is
	 * not checked at runtime.
	 */
	private Collection<Passenger> passengers;
	private Driver primaryDriver;
	private Owner owner;

	public void setId(long id) {
		pcSetid(this, id);
	}

	public long getId() {
		return pcGetid(this);
	}

	public void setMake(String make) {
		pcSetmake(this, make);
	}

	public String getMake() {
		return pcGetmake(this);
	}

	public void setModel(String model) {
		pcSetmodel(this, model);
	}

	public String getModel() {
		return pcGetmodel(this);
	}

	/**
	 * Stores the given collection reference itself when unmanaged; no copy is made here.
	 */
	public void setPassengers(Collection<Passenger> passengers) {
		pcSetpassengers(this, passengers);
	}

	public Collection<Passenger> getPassengers() {
		return pcGetpassengers(this);
	}

	public void setPrimaryDriver(Driver primaryDriver) {
		pcSetprimaryDriver(this, primaryDriver);
	}

	public Driver getPrimaryDriver() {
		return pcGetprimaryDriver(this);
	}

	public void setOwner(Owner owner) {
		pcSetowner(this, owner);
	}

	public Owner getOwner() {
		return pcGetowner(this);
	}
    
	public int pcGetEnhancementContractVersion() {
		return 255933283;
    
	}


	/**
	 * Resets fields in index order rather than declaration order, touching only the six managed
	 * fields.
	 */
	protected void pcClearFields() {
		this.id = 0;
		this.make = null;
		this.model = null;
		this.owner = null;
		this.passengers = null;
		this.primaryDriver = null;
	}

	/**
	 * Binds the new instance to sm and takes id from oid, which must be a LongId.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		Automobile result = new Automobile();
		if (clear) {
			result.pcClearFields();
    
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return (PersistenceCapable)result;
    
	}


	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		Automobile result = new Automobile();
		if (clear) {
			result.pcClearFields();
    
		}
		result.pcStateManager = sm;
		return (PersistenceCapable)result;
    
	}


	/**
	 * Must match the six names in pcFieldNames and the six switch cases.
	 */
	protected static int pcGetManagedFieldCount() {
		return 6;
    
	}


	/**
	 * Example: index 4 gives i 4 and stores the manager's object in passengers, cast to Collection
	 * without any element check; index 6 throws IllegalArgumentException.
	 */
	public void pcReplaceField(int index) {
		int i = (index - pcInheritedFieldCount);
		if (i < 0) {
			throw new IllegalArgumentException();
    
		}
		switch (i) {
			case 0:
			this.id = pcStateManager.replaceLongField(this, index);
			return;
			case 1:
			this.make = pcStateManager.replaceStringField(this, index);
			return;
			case 2:
			this.model = pcStateManager.replaceStringField(this, index);
			return;
			case 3:
			this.owner = (Owner)pcStateManager.replaceObjectField(this, index);
			return;
			case 4:
			this.passengers = (Collection)pcStateManager.replaceObjectField(this, index);
			return;
			case 5:
			this.primaryDriver = (Driver)pcStateManager.replaceObjectField(this, index);
			return;
    }
		throw new IllegalArgumentException();
	
  }


	public void pcReplaceFields(int[] indexes) {
		for (int i = 0; i < indexes.length; i++) {
			pcReplaceField(indexes[i]);
    
		}
	}


	/**
	 * Uses the same index mapping as pcReplaceField; reference fields are handed over without
	 * copying.
	 */
	public void pcProvideField(int index) {
		int i = (index - pcInheritedFieldCount);
		if (i < 0) {
			throw new IllegalArgumentException();
    
		}
		switch (i) {
			case 0:
			pcStateManager.providedLongField(this, index, this.id);
			return;
			case 1:
			pcStateManager.providedStringField(this, index, this.make);
			return;
			case 2:
			pcStateManager.providedStringField(this, index, this.model);
			return;
			case 3:
			pcStateManager.providedObjectField(this, index, this.owner);
			return;
			case 4:
			pcStateManager.providedObjectField(this, index, this.passengers);
			return;
			case 5:
			pcStateManager.providedObjectField(this, index, this.primaryDriver);
			return;
    }
		throw new IllegalArgumentException();
	
  }


	public void pcProvideFields(int[] indexes) {
		for (int i = 0; i < indexes.length; i++) {
			pcProvideField(indexes[i]);
    
		}
	}


	/**
	 * Shallow copy: owner, primaryDriver and the passengers collection end up shared between both
	 * instances.
	 */
	protected void pcCopyField(Automobile fromObject, int index) {
		int i = (index - pcInheritedFieldCount);
		if (i < 0) {
			throw new IllegalArgumentException();
    
		}
		switch (i) {
			case 0:
			this.id = fromObject.id;
			return;
			case 1:
			this.make = fromObject.make;
			return;
			case 2:
			this.model = fromObject.model;
			return;
			case 3:
			this.owner = fromObject.owner;
			return;
			case 4:
			this.passengers = fromObject.passengers;
			return;
			case 5:
			this.primaryDriver = fromObject.primaryDriver;
			return;
    }
		throw new IllegalArgumentException();
	
  }


	/**
	 * Throws IllegalArgumentException unless both instances share one manager, and
	 * IllegalStateException if that shared manager is null.
	 */
	public void pcCopyFields(Object fromObject, int[] indexes) {
		Automobile o = (Automobile)fromObject;
		if (o.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
    
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
    
		}
		for (int i = 0; i < indexes.length; i++) {
			pcCopyField(o, indexes[i]);
    
		}
	}


	public Object pcGetGenericContext() {
		if (pcStateManager == null) {
			return null;
    
		}
		return pcStateManager.getGenericContext();
	}


	public Object pcFetchObjectId() {
		if (this.pcStateManager == null) {
			return null;
    
		}
		return this.pcStateManager.fetchObjectId();
	}


	public boolean pcIsDeleted() {
		if (this.pcStateManager == null) {
			return false;
    
		}
		return this.pcStateManager.isDeleted();
	}


	/**
	 * RedefinitionHelper.dirtyCheck runs against the manager before its dirty flag is read.
	 */
	public boolean pcIsDirty() {
		if (this.pcStateManager == null) {
			return false;
    
		}
		StateManager state;
		state = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(state);
		return (state.isDirty());
    
	}


	public boolean pcIsNew() {
		if (this.pcStateManager == null) {
			return false;
    
		}
		return this.pcStateManager.isNew();
	}


	public boolean pcIsPersistent() {
		if (this.pcStateManager == null) {
			return false;
    
		}
		return this.pcStateManager.isPersistent();
	}


	public boolean pcIsTransactional() {
		if (this.pcStateManager == null) {
			return false;
    
		}
		return this.pcStateManager.isTransactional();
	}


	public boolean pcSerializing() {
		if (this.pcStateManager == null) {
			return false;
    
		}
		return this.pcStateManager.serializing();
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


	/**
	 * Without a version field, an unmanaged instance has nothing to report and returns null.
	 */
	public Object pcGetVersion() {
		if (this.pcStateManager == null) {
			return null;
    
		}
		return this.pcStateManager.getVersion();
	}


	/**
	 * An existing manager decides what replaces it through replaceStateManager; only an unmanaged
	 * instance stores sm directly.
	 */
	public void pcReplaceStateManager(StateManager sm)
		throws SecurityException {
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
			return;
    
		}
		this.pcStateManager = sm;
	}


	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
		throw new InternalException();
	}


	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}


	/**
	 * Hands the LongId value to the consumer at index 0, the id slot.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
		LongId o = (LongId)oid;
		fc.storeLongField(0 + pcInheritedFieldCount, o.getId());
	}


	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		LongId o = (LongId)oid;
		this.id = o.getId();
	}


	public Object pcNewObjectIdInstance(Object oid) {
		// Builds a LongId from a key string; oid must be a String.
		return new LongId(Automobile.class, (String)oid);
    
	}


	public Object pcNewObjectIdInstance() {
		// Reads id directly, so a managed instance does not report this access.
		return new LongId(Automobile.class, this.id);
	}


	private final static int pcInheritedFieldCount = 0;
	/**
	 * Managed reads call accessingField with the field index before the field is read; unmanaged
	 * reads return at once.
	 */
	private static long pcGetid(Automobile that) {
		if (that.pcStateManager == null) {
			return that.id;
    
		}
		int field = pcInheritedFieldCount + 0;
		that.pcStateManager.accessingField(field);
		return that.id;
    
	}


	/**
	 * Managed writes pass the old and new values to settingLongField and do not assign the field
	 * here.
	 */
	private static void pcSetid(Automobile that, long val) {
		if (that.pcStateManager == null) {
			that.id = val;
			return;
    
		}
		that.pcStateManager.settingLongField(that,
			pcInheritedFieldCount + 0, that.id, val, 0);
	}


	private static String pcGetmake(Automobile that) {
		if (that.pcStateManager == null) {
			return that.make;
    
		}
		int field = pcInheritedFieldCount + 1;
		that.pcStateManager.accessingField(field);
		return that.make;
    
	}


	private static void pcSetmake(Automobile that, String val) {
		if (that.pcStateManager == null) {
			that.make = val;
			return;
    
		}
		that.pcStateManager.settingStringField(that,
			pcInheritedFieldCount + 1, that.make, val, 0);
	}


	private static String pcGetmodel(Automobile that) {
		if (that.pcStateManager == null) {
			return that.model;
    
		}
		int field = pcInheritedFieldCount + 2;
		that.pcStateManager.accessingField(field);
		return that.model;
    
	}


	private static void pcSetmodel(Automobile that, String val) {
		if (that.pcStateManager == null) {
			that.model = val;
			return;
    
		}
		that.pcStateManager.settingStringField(that,
			pcInheritedFieldCount + 2, that.model, val, 0);
	}


	private static Owner pcGetowner(Automobile that) {
		if (that.pcStateManager == null) {
			return that.owner;
    
		}
		int field = pcInheritedFieldCount + 3;
		that.pcStateManager.accessingField(field);
		return that.owner;
    
	}


	private static void pcSetowner(Automobile that, Owner val) {
		if (that.pcStateManager == null) {
			that.owner = val;
			return;
    
		}
		that.pcStateManager.settingObjectField(that,
			pcInheritedFieldCount + 3, that.owner, val, 0);
	}


	/**
	 * Returns the raw Collection type, which the public getter narrows to Collection<Passenger> by
	 * unchecked conversion.
	 */
	private static Collection pcGetpassengers(Automobile that) {
		if (that.pcStateManager == null) {
			return that.passengers;
    
		}
		int field = pcInheritedFieldCount + 4;
		that.pcStateManager.accessingField(field);
		return that.passengers;
    
	}


	private static void pcSetpassengers(Automobile that, Collection val) {
		if (that.pcStateManager == null) {
			that.passengers = val;
			return;
    
		}
		that.pcStateManager.settingObjectField(that,
			pcInheritedFieldCount + 4, that.passengers, val, 0);
	}


	private static Driver pcGetprimaryDriver(Automobile that) {
		if (that.pcStateManager == null) {
			return that.primaryDriver;
    
		}
		int field = pcInheritedFieldCount + 5;
		that.pcStateManager.accessingField(field);
		return that.primaryDriver;
    
	}


	private static void pcSetprimaryDriver(Automobile that, Driver val) {
		if (that.pcStateManager == null) {
			that.primaryDriver = val;
			return;
    
		}
		that.pcStateManager.settingObjectField(that,
			pcInheritedFieldCount + 5, that.primaryDriver, val, 0);
	}


	/**
	 * Unmanaged instances count as detached with detached state other than DESERIALIZED or any
	 * non-zero id. Example: id 7 gives TRUE. With id 0 and no detached state,
	 * pcisDetachedStateDefinitive returns false and the result is null.
	 */
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (this.pcStateManager.isDetached()) {
				return Boolean.TRUE;
    
        } else {
			return Boolean.FALSE;
    
		}
    }
		if (pcGetDetachedState() != null &&
			pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
    
		}
		if (this.id != 0L) {
			return Boolean.TRUE;
    
		}
		if (!pcisDetachedStateDefinitive()) {
			return null;
    
		}
		return Boolean.FALSE;
	}


	/**
	 * Always false, so pcIsDetached answers null rather than FALSE when nothing else decides.
	 */
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}


	/**
	 * Array order fixes each field's index and must stay aligned with pcFieldTypes, pcFieldFlags
	 * and every switch.
	 */
	private static String[] pcFieldNames = new String[]
		{ "id", "make", "model", "owner", "passengers", "primaryDriver" };
	private static Class[] pcFieldTypes = new Class[]
		{ long.class, String.class, String.class, Owner.class, Collection.class, Driver.class };
	private static byte[] pcFieldFlags = new byte[]
		{ 26, 26, 26, 10, 5, 10 };
	private static Class pcPCSuperclass;

	/**
	 * Null until pcNewInstance or pcReplaceStateManager installs a manager.
	 */
	protected transient StateManager pcStateManager;

	private transient Object pcDetachedState;


	static {
		// pcPCSuperclass is never assigned, so null is registered as the superclass.
		PCRegistry.register(Automobile.class,
			pcFieldNames, pcFieldTypes, pcFieldFlags,
			pcPCSuperclass,
			"Automobile",
			(PersistenceCapable)new Automobile());
	}

	/**
	 * Return the PC detached state.
	 *
	 * @return the PC detached state, if any.
	 */
	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}


	/**
	 * Set the PC detached state.
	 */
	public void pcSetDetachedState(Object o) {
		this.pcDetachedState = o;
	}


	
}
