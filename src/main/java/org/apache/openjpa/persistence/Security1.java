/*
 * Implements OpenJPA's PersistenceCapable contract by hand for an entity with a long id, two
 * Country1 references and an Embed value. The public getters and setters go through private static
 * pc* accessors. When a StateManager is attached, these report reads through accessingField and
 * pass writes to the manager; with no manager they read and assign the fields directly. The
 * manager moves values in and out by absolute field index through pcReplaceField and
 * pcProvideField, where 0 to 3 map to country, countryEager, id and symbol in the order of
 * pcFieldNames. Identity is a LongId built from or copied into id, and the static block registers
 * the metadata arrays with PCRegistry.
 */
package org.apache.openjpa.persistence;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

public class Security1 implements PersistenceCapable {

    private long id;
    private Country1 country;
    
    private Country1 countryEager;
    
    private Embed symbol;

    public Security1() {
    }

    /**
     * Assigns the fields directly; a new object has no state manager yet, so no accessor routing
     * is involved.
     */
    public Security1(long id, Embed symbol) {
        this.id = id;
        this.symbol = symbol;
    }

    public long getId() {
		return pcGetid(this);
	}

	public Country1 getCountry1() {
		return pcGetcountry(this);
	}

	public void setCountry1(Country1 country) {
		pcSetcountry(this, country);
	}

	public Country1 getCountryEager() {
		return pcGetcountryEager(this);
	}

	public void setCountryEager(Country1 country) {
		pcSetcountryEager(this, country);
	}

	public Embed getSymbol() {
		return pcGetsymbol(this);
	}

	public void setSymbol(Embed symbol) {
		pcSetsymbol(this, symbol);
	}

	/**
	 * Parallel per-field metadata: position i in each array describes the same field, and that
	 * position plus pcInheritedFieldCount is the index used in every switch and accessor below.
	 * These arrays are passed to PCRegistry in the static block, so they must be initialised
	 * before it in source order.
	 */
	private static byte[] pcFieldFlags = { 5, 10, 26, 10 };
    private static String[] pcFieldNames = { "country", "countryEager", "id", "symbol" };
    private static Class[] pcFieldTypes = { Country1.class, Country1.class, Long.TYPE, Embed.class };
    /**
     * With no persistent superclass, pcInheritedFieldCount is 0 and absolute field indices equal
     * local ones; for example, index 2 always means id.
     */
    private static Class pcPCSuperclass = null;
    private static int pcInheritedFieldCount = 0;

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets every field to its Java default; pcNewInstance calls this only when clear is true,
	 * before the state manager is attached.
	 */
	protected void pcClearFields() {
		country = null;
		countryEager = null;
		id = 0;
		symbol = null;
	}

	/**
	 * Builds a fresh instance for the given manager and fills id from oid, which must be a LongId:
	 * any other type fails the cast in pcCopyKeyFieldsFromObjectId, and a null oid fails on getId.
	 */
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
		Security1 result = new Security1();
		if (clear) {
			result.pcClearFields();
		}
		// The manager field is set directly rather than through pcReplaceStateManager, so no
		// previously attached manager is consulted.
		result.pcStateManager = pcStateManager;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
		Security1 result = new Security1();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = pcStateManager;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		return 4;
	}

	public void pcReplaceField(int index) {
		// Converts the absolute index to a local one; a negative result has no field in this class
		// and is rejected. Example: index 3 gives field 3, and symbol is pulled from the manager
		// via replaceObjectField.
		int field = index - pcInheritedFieldCount;
		if (field < 0)
			throw new IllegalArgumentException();
		switch (field) {
			case 0:
				this.country = (Country1) pcStateManager.replaceObjectField(this, index);
				return;
			case 1:
				this.countryEager = (Country1) pcStateManager.replaceObjectField(this, index);
				return;
			case 2:
				// id is primitive, so it uses replaceLongField rather than the object variant and
				// needs no cast.
				this.id = pcStateManager.replaceLongField(this, index);
				return;
			case 3:
				this.symbol = (Embed) pcStateManager.replaceObjectField(this, index);
				return;
		}
		// Reached for any local index above 3.
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] indices) {
		for (int i = 0; i < indices.length; i++)
			pcReplaceField(indices[i]);
	}

	/**
	 * Mirror of pcReplaceField: pushes the current value of the indexed field to the manager
	 * instead of pulling one in, so it requires an attached manager.
	 */
	public void pcProvideField(int index) {
		int field = index - pcInheritedFieldCount;
		if (field < 0)
			throw new IllegalArgumentException();
		switch (field) {
			case 0:
				pcStateManager.providedObjectField(this, index, this.country);
				return;
			case 1:
				pcStateManager.providedObjectField(this, index, this.countryEager);
				return;
			case 2:
				pcStateManager.providedLongField(this, index, this.id);
				return;
			case 3:
				pcStateManager.providedObjectField(this, index, this.symbol);
				return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] indices) {
		for (int i = 0; i < indices.length; i++)
			pcProvideField(indices[i]);
	}

	/**
	 * Copies one field's raw value from another instance without notifying any manager;
	 * pcCopyFields calls it only after its checks pass.
	 */
	protected void pcCopyField(Security1 fromObject, int index) {
		int field = index - pcInheritedFieldCount;
		if (field < 0)
			throw new IllegalArgumentException();
		switch (field) {
			case 0:
				this.country = fromObject.country;
				return;
			case 1:
				this.countryEager = fromObject.countryEager;
				return;
			case 2:
				this.id = fromObject.id;
				return;
			case 3:
				this.symbol = fromObject.symbol;
				return;
		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object fromObject, int[] indices) {
		Security1 o = (Security1) fromObject;
		// Both instances must share the same manager. The mismatch check runs first, so two
		// unmanaged instances pass it and then fail the null check with IllegalStateException.
		if (o.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < indices.length; i++)
			pcCopyField(o, indices[i]);
	}

	/**
	 * Returns the generic context, if any.
	 */
	public Object pcGetGenericContext() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.getGenericContext();
	}

	/**
	 * Return the object id of this instance.
	 */
	public Object pcFetchObjectId() {
		if (this.pcStateManager == null)
			return null;
		return pcStateManager.fetchObjectId();
	}

	/**
	 * Whether this instance is deleted.
	 */
	public boolean pcIsDeleted() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isDeleted();
	}

	/**
	 * Whether this instance is dirty.
	 */
	public boolean pcIsDirty() {
		if (pcStateManager == null)
			return false;
		// run the dirty check
		RedefinitionHelper.dirtyCheck(pcStateManager);
		return pcStateManager.isDirty();
	}

	/**
	 * Whether this instance is newly persistent.
	 */
	public boolean pcIsNew() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isNew();
	}

	/**
	 * Whether this instance is persistent.
	 */
	public boolean pcIsPersistent() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isPersistent();
	}

	/**
	 * Whether this instance is transactional.
	 */
	public boolean pcIsTransactional() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isTransactional();
	}

	/**
	 * Whether this instance is currently being serialized.
	 */
	public boolean pcSerializing() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.serializing();
	}

	/**
	 * Mark this instance dirty.
	 */
	public void pcDirty(String fieldName) {
		if (pcStateManager == null)
			return;
		pcStateManager.dirty(fieldName);
	}

	/**
	 * Returns the state manager of this instance.
	 */
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	/**
	 * Return this instance's version.
	 */
	public Object pcGetVersion() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.getVersion();
	}

	/**
	 * Hook for external StateManager replacement.
	 */
	public void pcReplaceStateManager(StateManager pcStateManager) throws SecurityException {
		// An attached manager decides what replaces it, and its return value is stored; only an
		// unmanaged instance takes the argument as is.
		if (this.pcStateManager != null)
			this.pcStateManager = this.pcStateManager.replaceStateManager(pcStateManager);
		else
			this.pcStateManager = pcStateManager;
	}

	/**
	 * Copy key field values to the given object id instance.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier stateManager, Object oid) {
		throw new InternalException();
	}

	/**
	 * Copy key field values to the given object id instance.
	 */
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	/**
	 * Copy key fields from the given object id instance.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer stateManager, Object oid) {
		// Writes the key through the consumer at absolute index 2, the id slot, rather than into
		// the field itself.
		LongId id = (LongId) oid;
		stateManager.storeLongField(2 + pcInheritedFieldCount, id.getId());
	}

	/**
	 * Copy key fields from the given object id instance.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		// Assigns id directly with no manager notification; an oid that is not a LongId throws
		// ClassCastException.
		LongId o = (LongId) oid;
		this.id = o.getId();
	}

	/**
	 * Create a new object id instance from the given string.
	 */
	public Object pcNewObjectIdInstance(Object o) {
		// The argument is cast to String, so any other type throws ClassCastException; LongId
		// converts the string form into the key.
		return new LongId(Security1.class, (String) o);
	}

	/**
	 * Create a new object id instance.
	 */
	public Object pcNewObjectIdInstance() {
		// Reads the raw id field rather than pcGetid, so no accessingField notice is sent.
		return new LongId(Security1.class, this.id);
	}

	/**
	 * An unmanaged instance returns the field as is. A managed one first reports the access at
	 * absolute index 0, and the field is read after that call, so any value the manager stores
	 * during it is what gets returned.
	 */
	private static final Country1 pcGetcountry(Security1 instance) {
		if (instance.pcStateManager == null) {
			return instance.country;
		}
		int idx = 0 + pcInheritedFieldCount;
		instance.pcStateManager.accessingField(idx);
		return instance.country;
	}

	private static final void pcSetcountry(Security1 instance, Country1 value) {
		if (instance.pcStateManager == null) {
			instance.country = value;
			return;
		}

		// The field is not assigned here: the manager receives the old and new values and is
		// responsible for the write.
		instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance.country, value, 0);
	}
	
	private static final  Country1 pcGetcountryEager(Security1 instance) {
		if (instance.pcStateManager == null) {
			return instance.countryEager;
		}
		int idx = 1 + pcInheritedFieldCount;
		instance.pcStateManager.accessingField(idx);
		return instance.countryEager;		
	}
	
	private static final void pcSetcountryEager(Security1 instance, Country1 value) {
		if (instance.pcStateManager == null) {
			instance.countryEager = value;
			return;
		}

		instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 1, instance.countryEager, value, 0);		
	}

	/**
	 * Same pattern as pcGetcountry at index 2; getId uses it, so even reading the key notifies the
	 * manager.
	 */
	private static final long pcGetid(Security1 instance) {
		if (instance.pcStateManager == null) {
			return instance.id;
		}
		int idx = 2 + pcInheritedFieldCount;
		instance.pcStateManager.accessingField(idx);
		return instance.id;
	}

	private static final void pcSetid(Security1 instance, long value) {
		if (instance.pcStateManager == null) {
			instance.id = value;
			return;
		}

		instance.pcStateManager.settingLongField(instance, pcInheritedFieldCount + 2, instance.id, value, 0);
	}

	private static final Embed pcGetsymbol(Security1 instance) {
		if (instance.pcStateManager == null) {
			return instance.symbol;
		}
		int idx = 3 + pcInheritedFieldCount;
		instance.pcStateManager.accessingField(idx);
		return instance.symbol;
	}

	private static final void pcSetsymbol(Security1 instance, Embed value) {
		if (instance.pcStateManager == null) {
			instance.symbol = value;
			return;
		}

		instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 3, instance.symbol, value, 0);
	}

	/**
	 * With a manager, its answer decides. Without one, a null or DESERIALIZED detached state
	 * yields null (unknown) because pcisDetachedStateDefinitive returns false, and any other
	 * detached-state object means detached.
	 */
	public Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			return (this.pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
		}
		if (this.pcGetDetachedState() == null || this.pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
			return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
		}
		return Boolean.TRUE;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	/**
	 * Holds the value given to pcSetDetachedState; pcIsDetached compares it with null and
	 * DESERIALIZED when no manager is attached.
	 */
	private transient Object pcDetachedState;

	/**
	 * Returns the detachedState.
	 * 
	 * @return Object
	 */
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	/**
	 * Sets the detachedState.
	 * 
	 * @param val The detachedState to set
	 */
	public void pcSetDetachedState(Object val) {
		pcDetachedState = val;
	}

	/**
	 * Null while the instance is unmanaged; every accessor and state query checks it to choose
	 * between direct field access and delegation.
	 */
	protected transient StateManager pcStateManager;

	static {
		// Runs at class load, after the metadata arrays above are initialised, and registers them
		// together with the alias Security1 and a prototype instance.
		PCRegistry.register(Security1.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Security1",
			new Security1());
	}
}
