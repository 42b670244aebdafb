/*
 * Models an entity with an int key, a name and a reference to an EntityI3, and routes the accessor
 * methods through an attached StateManager whenever one is set. The public getters and setters
 * call private static pcGet/pcSet helpers. These touch the fields directly while pcStateManager is
 * null, and otherwise report reads or hand old and new values to the state manager. The state
 * manager pulls values out with pcProvideField and pushes them in with pcReplaceField, using
 * absolute indices equal to a field's position in pcFieldNames plus pcInheritedFieldCount. A
 * static block registers the class, its field tables and a prototype instance with PCRegistry when
 * the class loads.
 */
package org.apache.openjpa.persistence.delimited.identifiers.xml;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;

public class EntityI2 implements PersistenceCapable {

	private int id;
	private String name;
	private EntityI3 eI3;
	public EntityI2() {}
	/**
	 * Assigns id directly, with no state manager notified, since a newly constructed instance has
	 * none attached.
	 */
	public EntityI2(int id) {
		this.id = id;
	}
	public int getId() {
		return pcGetid(this);
	}
	public void setId(int id) {
		pcSetid(this, id);
	}
	public String getName() {
		return pcGetname(this);
	}
	public void setName(String name) {
		pcSetname(this, name);
	}
	public EntityI3 getEntityI3() {
		return pcGeteI3(this);
	}
	public void setEntityI3(EntityI3 entityI3) {
		pcSeteI3(this, entityI3);
	}


	public int pcGetEnhancementContractVersion()
	{
		return 255933283;
	}


	protected void pcClearFields()
	{
// Resets each managed field to its Java default: null for the references, 0 for the int.
this.eI3 = null;
this.id = 0;
this.name = null;
	}


	/**
	 * Creates a fresh instance bound to the given state manager and fills its id from oid, which
	 * must be an IntId or the cast in pcCopyKeyFieldsFromObjectId fails; with clear true, fields
	 * are reset before the state manager is attached.
	 */
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager, java.lang.Object oid, boolean clear)
	{
		EntityI2 pcr = new EntityI2();
		if (clear)
			pcr.pcClearFields();
		pcr.pcStateManager = pcStateManager;
		pcr.pcCopyKeyFieldsFromObjectId(oid);
		return (org.apache.openjpa.enhance.PersistenceCapable) pcr;
	}


	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager, boolean clear)
	{
		EntityI2 pcr = new EntityI2();
		if (clear)
			pcr.pcClearFields();
		pcr.pcStateManager = pcStateManager;
		return (org.apache.openjpa.enhance.PersistenceCapable) pcr;
	}


	protected static int pcGetManagedFieldCount()
	{
		// Must match the length of pcFieldNames, pcFieldTypes and pcFieldFlags, and the number of
		// switch cases below, so these change together.
		return 3;
	}


	public void pcReplaceField(int index)
	{
		// Turns the absolute index into a local one; with pcInheritedFieldCount 0, index 2 stays 2
		// and selects name, while a negative result is rejected.
		int i = index - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException ();
		switch (i)
		{
			// Case numbers follow the order of pcFieldNames: eI3, id, name.
			case 0: this.eI3 = (org.apache.openjpa.persistence.delimited.identifiers.xml.EntityI3) this.pcStateManager.replaceObjectField(this, index);
				return;
			case 1: this.id = this.pcStateManager.replaceIntField(this, index);
				return;
			case 2: this.name = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
				return;
		}
		// Reached for any local index past the three managed fields, such as 3.
		throw new IllegalArgumentException ();
	}


	public void pcReplaceFields(int[] indices)
	{
		// Replaces fields one at a time, so an invalid index throws partway through with earlier
		// fields already replaced.
		for (int i = 0;
		i < indices.length;
		i++)
			this.pcReplaceField(indices[i]);
	}


	public void pcProvideField(int index)
	{
		// The reverse of pcReplaceField: the current value of the chosen field goes to the state
		// manager through the matching typed provided call.
		int i = index - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException ();
		switch (i)
		{
			case 0: this.pcStateManager.providedObjectField(this, index, this.eI3);
				return;
			case 1: this.pcStateManager.providedIntField(this, index, this.id);
				return;
			case 2: this.pcStateManager.providedStringField(this, index, this.name);
				return;
		}
		throw new IllegalArgumentException ();
	}


	public void pcProvideFields(int[] indices)
	{
		for (int i = 0;
		i < indices.length;
		i++)
			this.pcProvideField(indices[i]);
	}


	/**
	 * Copies a single field straight from another instance without involving the state manager;
	 * pcCopyFields performs the ownership checks first.
	 */
	protected void pcCopyField(EntityI2 pcInstance, int index)
	{
		int i = index - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException ();
		switch (i)
		{
			case 0: this.eI3 = pcInstance.eI3;
				return;
			case 1: this.id = pcInstance.id;
				return;
			case 2: this.name = pcInstance.name;
				return;
		}
		throw new IllegalArgumentException ();
	}


	public void pcCopyFields(java.lang.Object pc, int[] indices)
	{
		EntityI2 pcInstance = (EntityI2) pc;
		// Both instances must share one state manager, and it must be non-null; two unmanaged
		// instances pass the first check and then fail with IllegalStateException.
		if (pcInstance.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException ();
		if (this.pcStateManager == null)
			throw new IllegalStateException ();
		for (int i = 0;
		i < indices.length;
		i++)
			this.pcCopyField(pcInstance, indices[i]);
	}


	/**
	 * This query and the other state queries below answer null or false when no state manager is
	 * attached, and otherwise delegate to it.
	 */
	public java.lang.Object pcGetGenericContext()
	{
		return (this.pcStateManager == null) ? null : this.pcStateManager.getGenericContext();
	}


	public java.lang.Object pcFetchObjectId()
	{
		return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
	}


	public boolean pcIsDeleted()
	{
		return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
	}


	public boolean pcIsDirty()
	{
		if (this.pcStateManager == null)
			return false;
		StateManager sm= this.pcStateManager;
		// The dirty check runs on the state manager before isDirty is read.
		RedefinitionHelper.dirtyCheck(sm);

		return sm.isDirty();
	}


	public boolean pcIsNew()
	{
		return this.pcStateManager == null ? false : this.pcStateManager.isNew();
	}


	public boolean pcIsPersistent()
	{
		return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
	}


	public boolean pcIsTransactional()
	{
		return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
	}


	public boolean pcSerializing()
	{
		return this.pcStateManager == null ? false : this.pcStateManager.serializing();
	}


	public void pcDirty(java.lang.String fieldName)
	{
		if (this.pcStateManager == null)
			return;
		this.pcStateManager.dirty(fieldName);
	}


	public org.apache.openjpa.enhance.StateManager pcGetStateManager()
	{
		return this.pcStateManager;
	}


	public java.lang.Object pcGetVersion()
	{
		return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
	}


	public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws SecurityException
	{
		// An attached state manager decides its own replacement through replaceStateManager; sm is
		// stored directly only when none is attached.
		if (this.pcStateManager != null)
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		else
			this.pcStateManager = sm;
	}


	public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier supplier, java.lang.Object oid)
	{
		// Copying the key into an existing id object is not supported, and both overloads throw
		// InternalException.
		throw new InternalException();
	}


	public void pcCopyKeyFieldsToObjectId(java.lang.Object oid)
	{
		throw new InternalException();
	}


	public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer consumer, java.lang.Object oid)
	{
		org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
		// Stores the key under absolute index 1 plus the inherited count, which is id's slot in
		// pcFieldNames, after unboxing the Integer held by the IntId.
		consumer.storeIntField(1 + pcInheritedFieldCount, ((Integer) o.getId()).intValue ());
	}


	public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid)
	{
		org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
		this.id = ((Integer) o.getId()).intValue ();
	}


	public java.lang.Object pcNewObjectIdInstance(java.lang.Object oid)
	{
		// Builds the id from its string form, so oid must be a String.
		return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.delimited.identifiers.xml.EntityI2.class, (String) oid);
	}


	public java.lang.Object pcNewObjectIdInstance()
	{
		// Reads the id field directly, without notifying the state manager.
		return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.delimited.identifiers.xml.EntityI2.class, this.id);
	}

	private final static EntityI3 pcGeteI3(EntityI2 pcInstance)
	{
		if (pcInstance.pcStateManager == null)
			return pcInstance.eI3;
		// Reports the read of local field 0 to the state manager before the value is returned.
		pcInstance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return pcInstance.eI3;
	}

	private final static void pcSeteI3(EntityI2 pcInstance, EntityI3 val)
	{
		if (pcInstance.pcStateManager == null)
		{
			pcInstance.eI3 = val;
			return;
		}
		// When managed, the field is not assigned here; the state manager receives the old and new
		// values and is left to apply the change.
		pcInstance.pcStateManager.settingObjectField(pcInstance, pcInheritedFieldCount + 0, pcInstance.eI3, val, 0);
	}

	private final static int pcGetid(EntityI2 pcInstance)
	{
		if (pcInstance.pcStateManager == null)
			return pcInstance.id;
		pcInstance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return pcInstance.id;
	}

	private final static void pcSetid(EntityI2 pcInstance, int val)
	{
		if (pcInstance.pcStateManager == null)
		{
			pcInstance.id = val;
			return;
		}
		pcInstance.pcStateManager.settingIntField(pcInstance, pcInheritedFieldCount + 1, pcInstance.id, val, 0);
	}

	private final static java.lang.String pcGetname(EntityI2 pcInstance)
	{
		if (pcInstance.pcStateManager == null)
			return pcInstance.name;
		pcInstance.pcStateManager.accessingField(pcInheritedFieldCount + 2);
		return pcInstance.name;
	}

	private final static void pcSetname(EntityI2 pcInstance, java.lang.String val)
	{
		if (pcInstance.pcStateManager == null)
		{
			pcInstance.name = val;
			return;
		}
		pcInstance.pcStateManager.settingStringField(pcInstance, pcInheritedFieldCount + 2, pcInstance.name, val, 0);
	}

	public java.lang.Boolean pcIsDetached()
	{
		if (this.pcStateManager != null)
			return (this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE);
		// Without a state manager, any detached state other than the DESERIALIZED marker counts as
		// detached; otherwise the result is null, meaning unknown, as pcisDetachedStateDefinitive
		// returns false.
		if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		if (!pcisDetachedStateDefinitive())
			return null;
		return Boolean.FALSE;
	}

	private boolean pcisDetachedStateDefinitive()
	{
		return false;
	}

	public java.lang.Object pcGetDetachedState()
	{
		return this.pcDetachedState;
	}

	public void pcSetDetachedState(java.lang.Object state)
	{
		this.pcDetachedState = state;
	}

	/**
	 * Transient, so serialization drops both the state manager and the detached state.
	 */
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
	private transient java.lang.Object pcDetachedState;

	/**
	 * Parallel arrays indexed by local field number, in the same order as the switch cases.
	 */
	private static java.lang.String[] pcFieldNames = { "eI3", "id", "name" };
	private static java.lang.Class[] pcFieldTypes = {
		org.apache.openjpa.persistence.delimited.identifiers.xml.EntityI3.class,
		Integer . TYPE,
		java.lang.String.class,
	};
	private static byte[] pcFieldFlags = {10, 26, 26, };
	private static java.lang.Class pcPCSuperclass;
	/**
	 * Zero because pcPCSuperclass is never assigned, so local and absolute field indices coincide.
	 */
	private static int pcInheritedFieldCount = 0;

	static {
		// Runs once at class load and hands the field tables and a prototype instance to the
		// registry.
		org.apache.openjpa.enhance.PCRegistry.register (org.apache.openjpa.persistence.delimited.identifiers.xml.EntityI2.class, pcFieldNames, pcFieldTypes,
		pcFieldFlags, pcPCSuperclass, "EntityI2", new EntityI2());
	}
}
