/*
 * Models an entity with an int key and a name, and routes its getters and setters through an
 * attached StateManager whenever one is present. With no state manager, the pcGet/pcSet helpers
 * read and write the fields directly. Once one is attached, reads are reported and writes pass old
 * and new values to it. The state manager exchanges values through pcProvideField and
 * pcReplaceField, keyed by a field's position in pcFieldNames plus pcInheritedFieldCount. At class
 * load, the field tables and a prototype are registered with PCRegistry.
 */
package org.apache.openjpa.persistence.delimited.identifiers.xml;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;

public class EntityI3 implements PersistenceCapable {

	/**
	 * Package-private, unlike EntityI2's fields, so same-package code can read them without going
	 * through the state manager.
	 */
	int id;
	String name;

	public EntityI3() {}
	public EntityI3(int id) {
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


	public int pcGetEnhancementContractVersion()
	{
		return 255933283;
	}


	protected void pcClearFields()
	{
// Restores the defaults: 0 for id and null for name.
this.id = 0;
this.name = null;
	}


	/**
	 * Binds a new instance to the state manager and copies the key from oid, which must be an
	 * IntId; clearing, when requested, happens before the state manager is attached.
	 */
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager, java.lang.Object oid, boolean clear)
	{
		EntityI3 pcr = new EntityI3();
		if (clear)
			pcr.pcClearFields();
		pcr.pcStateManager = pcStateManager;
		pcr.pcCopyKeyFieldsFromObjectId(oid);
		return (org.apache.openjpa.enhance.PersistenceCapable) pcr;
	}


	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager, boolean clear)
	{
		EntityI3 pcr = new EntityI3();
		if (clear)
			pcr.pcClearFields();
		pcr.pcStateManager = pcStateManager;
		return (org.apache.openjpa.enhance.PersistenceCapable) pcr;
	}


	protected static int pcGetManagedFieldCount()
	{
		// Equals the length of the field tables and the number of switch cases below.
		return 2;
	}


	public void pcReplaceField(int index)
	{
		// With pcInheritedFieldCount 0, index 1 maps to local 1, the name field; any index below
		// the inherited count throws.
		int i = index - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException ();
		switch (i)
		{
			case 0: this.id = this.pcStateManager.replaceIntField(this, index);
				return;
			case 1: this.name = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
				return;
		}
		// Thrown for local indices of 2 or more, beyond the two managed fields.
		throw new IllegalArgumentException ();
	}


	public void pcReplaceFields(int[] indices)
	{
		// Processes indices in order, so a bad index aborts the loop with earlier replacements
		// already applied.
		for (int i = 0;
		i < indices.length;
		i++)
			this.pcReplaceField(indices[i]);
	}


	public void pcProvideField(int index)
	{
		// Sends the current value of the chosen field to the state manager through the typed
		// provided call that matches its Java type.
		int i = index - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException ();
		switch (i)
		{
			case 0: this.pcStateManager.providedIntField(this, index, this.id);
				return;
			case 1: this.pcStateManager.providedStringField(this, index, this.name);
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
	 * Direct field copy that skips the state manager; pcCopyFields performs the checks before
	 * calling it.
	 */
	protected void pcCopyField(EntityI3 pcInstance, int index)
	{
		int i = index - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException ();
		switch (i)
		{
			case 0: this.id = pcInstance.id;
				return;
			case 1: this.name = pcInstance.name;
				return;
		}
		throw new IllegalArgumentException ();
	}


	public void pcCopyFields(java.lang.Object pc, int[] indices)
	{
		EntityI3 pcInstance = (EntityI3) pc;
		// A different state manager on the source throws IllegalArgumentException; if both are
		// null, the second check throws IllegalStateException.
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
	 * Without a state manager, these state queries return null or false instead of delegating.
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
		// The dirty check runs before isDirty is consulted.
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
		// Lets the current state manager choose its successor; only an unmanaged instance takes sm
		// as given.
		if (this.pcStateManager != null)
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		else
			this.pcStateManager = sm;
	}


	public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier supplier, java.lang.Object oid)
	{
		// Both overloads throw InternalException, since copying the key into an existing id object
		// is unsupported.
		throw new InternalException();
	}


	public void pcCopyKeyFieldsToObjectId(java.lang.Object oid)
	{
		throw new InternalException();
	}


	public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer consumer, java.lang.Object oid)
	{
		org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
		// Here id is local field 0, so the key is stored at index 0 plus the inherited count,
		// after unboxing the IntId's Integer.
		consumer.storeIntField(0 + pcInheritedFieldCount, ((Integer) o.getId()).intValue ());
	}


	public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid)
	{
		org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
		this.id = ((Integer) o.getId()).intValue ();
	}


	public java.lang.Object pcNewObjectIdInstance(java.lang.Object oid)
	{
		// Expects the string form of the id; any other type fails the cast.
		return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.delimited.identifiers.xml.EntityI3.class, (String) oid);
	}


	public java.lang.Object pcNewObjectIdInstance()
	{
		// Wraps the raw id field without reporting the read to the state manager.
		return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.delimited.identifiers.xml.EntityI3.class, this.id);
	}

	/**
	 * Package-private rather than private, so same-package code can call it.
	 */
	static final int pcGetid(EntityI3 pcInstance)
	{
		if (pcInstance.pcStateManager == null)
			return pcInstance.id;
		// Reports the read of local field 0 before returning the field.
		pcInstance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return pcInstance.id;
	}

	static final void pcSetid(EntityI3 pcInstance, int val)
	{
		if (pcInstance.pcStateManager == null)
		{
			pcInstance.id = val;
			return;
		}
		// When managed, the assignment is left to the state manager, which receives both the
		// current and the new value.
		pcInstance.pcStateManager.settingIntField(pcInstance, pcInheritedFieldCount + 0, pcInstance.id, val, 0);
	}

	static final java.lang.String pcGetname(EntityI3 pcInstance)
	{
		if (pcInstance.pcStateManager == null)
			return pcInstance.name;
		pcInstance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return pcInstance.name;
	}

	static final void pcSetname(EntityI3 pcInstance, java.lang.String val)
	{
		if (pcInstance.pcStateManager == null)
		{
			pcInstance.name = val;
			return;
		}
		pcInstance.pcStateManager.settingStringField(pcInstance, pcInheritedFieldCount + 1, pcInstance.name, val, 0);
	}

	public java.lang.Boolean pcIsDetached()
	{
		// An attached state manager gives a definite answer; otherwise, detached state other than
		// DESERIALIZED means detached, and anything else yields null.
		if (this.pcStateManager != null)
			return (this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE);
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
	 * Transient, so neither the state manager nor the detached state survives serialization.
	 */
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
	private transient java.lang.Object pcDetachedState;

	/**
	 * Order defines local field numbers: id is 0 and name is 1, matching the switch cases.
	 */
	private static java.lang.String[] pcFieldNames = { "id", "name", };
	private static java.lang.Class[] pcFieldTypes = {
	Integer.TYPE,
	java.lang.String.class,
	};

	private static byte[] pcFieldFlags = {
	26, 26,
	};

	private static java.lang.Class pcPCSuperclass;
	/**
	 * Stays 0 because pcPCSuperclass is never assigned, so no inherited fields shift the indices.
	 */
	private static int pcInheritedFieldCount = 0;

	static {
		// Registers the class metadata and a prototype instance when the class is first loaded.
		org.apache.openjpa.enhance.PCRegistry.register (org.apache.openjpa.persistence.delimited.identifiers.xml.EntityI3.class, pcFieldNames, pcFieldTypes,
		pcFieldFlags, pcPCSuperclass, "EntityI3", new EntityI3());
	}
}
