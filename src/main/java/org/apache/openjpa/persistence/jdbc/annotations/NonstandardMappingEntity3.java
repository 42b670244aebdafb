package org.apache.openjpa.persistence.jdbc.annotations;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.ArrayList;
import java.util.List;

// Simple Entity representing an embedded field mapping.

@Entity
@Table(name="NONSTD_ENTITY3")
public class NonstandardMappingEntity3 implements org.apache.openjpa.enhance.PersistenceCapable{

   @Id
   private long id;

   @Embedded
    private org.apache.openjpa.persistence.jdbc.annotations.EmbedValue3 embedVal3;
    
   @ElementCollection(fetch=FetchType.EAGER)
   @CollectionTable(name="EmbedVal3s")
   private java.util.List<org.apache.openjpa.persistence.jdbc.annotations.EmbedValue3> embedVal3s;
   
   
   public NonstandardMappingEntity3() {
       embedVal3s = new ArrayList<>();   
   }


   public long getId() {
       return this.pcGetid(this);
   }

   public void setId(long id) {
       this.pcSetid(this,id);
   }


   public List<org.apache.openjpa.persistence.jdbc.annotations.EmbedValue3> getEmbedVal3s() {
       return this.pcGetembedVal3s(this);
   }


   public void setEmbedVal3s(List<org.apache.openjpa.persistence.jdbc.annotations.EmbedValue3> embedVal3s) {
       this.pcSetembedVal3s(this,embedVal3s);
   }


   public org.apache.openjpa.persistence.jdbc.annotations.EmbedValue3 getEmbedVal3() {
       return this.pcGetembedVal3(this);
   }


   public void setEmbedVal3(org.apache.openjpa.persistence.jdbc.annotations.EmbedValue3 embedVal3) {
       this.pcSetembedVal3(this,embedVal3);
   }
   



	/**
	 * This field is used and maintained by OpenJPA.  Do not modify/access.
	 */
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

	/**
	 * Transient, so default Java serialization skips it. It is private, so it is read and written
	 * only through pcGetDetachedState and pcSetDetachedState.
	 */
	private transient Object pcDetachedState;

	/**
	 * Zero because pcPCSuperclass is null, so local and absolute field indices are the same.
	 */
	private static int pcInheritedFieldCount = 0;

	/**
	 * A position here is the local field index used in every switch below, and it must match
	 * pcFieldTypes and pcFieldFlags. Absolute index is local plus pcInheritedFieldCount, which is
	 * 0 here, so embedVal3 is 0, embedVal3s is 1 and id is 2.
	 */
	private static String[] pcFieldNames = new String[] { "embedVal3",
			"embedVal3s", "id" };

	private static Class[] pcFieldTypes = new Class[] {
			org.apache.openjpa.persistence.jdbc.annotations.EmbedValue3.class,
			java.util.List.class, Long.TYPE };

	private static byte[] pcFieldFlags = new byte[] { 10, 10, 26 };

	private static Class pcPCSuperclass = null;

	static {
		// Static initializers run in textual order, so this block sees the field arrays already
		// filled; moved above them, it would register nulls. Registering also builds one instance
		// through the public constructor.
		org.apache.openjpa.enhance.PCRegistry.register(NonstandardMappingEntity3.class,
				pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"NonstandardMappingEntity3", new NonstandardMappingEntity3());
	}

	/**
	 * Returns the enhancement contract version.
	 */
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Clears all fields of this instance.
	 */
	protected void pcClearFields() {
		// Resets every managed field to its Java default, including the list set up by the
		// constructor.
		this.embedVal3 = null;
		this.embedVal3s = null;
		this.id = 0L;
	}

	/**
	 * Returns a persistence-capable instance of this class type.
	 */
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
			org.apache.openjpa.enhance.StateManager sm, Object oid,
			boolean preserve) {
		NonstandardMappingEntity3 o = new NonstandardMappingEntity3();
		// With preserve set, every field is reset, so the list made by the constructor becomes
		// null and id becomes 0 before the key is copied in.
		if (preserve)
			o.pcClearFields();
		o.pcStateManager = sm;
		// oid must be a LongId, or the cast in pcCopyKeyFieldsFromObjectId throws
		// ClassCastException.
		o.pcCopyKeyFieldsFromObjectId(oid);
		return o;
	}

	/**
	 * Returns a persistence-capable instance of this class type.
	 */
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
			org.apache.openjpa.enhance.StateManager sm, boolean preserve) {
		NonstandardMappingEntity3 o = new NonstandardMappingEntity3();
		if (preserve)
			o.pcClearFields();
		o.pcStateManager = sm;
		return o;
	}

	/**
	 * Returns the count of fields managed by this class type.
	 */
	protected static int pcGetManagedFieldCount() {
		// Gives 3 here: three local fields and none inherited.
		return 0 + pcFieldNames.length + pcInheritedFieldCount;
	}

	/**
	 * Replaces the field of the instance in the state manager.
	 */
	public void pcReplaceField(int index) {
		index -= pcInheritedFieldCount;
		// There are no superclass fields, so a negative index is rejected rather than delegated.
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			embedVal3 = (org.apache.openjpa.persistence.jdbc.annotations.EmbedValue3) pcStateManager
					.replaceObjectField(this, pcInheritedFieldCount + 0);
			return;
		case 1:
			embedVal3s = (java.util.List) pcStateManager.replaceObjectField(
					this, pcInheritedFieldCount + 1);
			return;
		case 2:
			id = pcStateManager.replaceLongField(this,
					pcInheritedFieldCount + 2);
			return;
		}
		// Reached for index 3 or more, past the last managed field.
		throw new IllegalArgumentException();
	}

	/**
	 * Replaces the fields of the instance in the state manager.
	 */
	public void pcReplaceFields(int[] indices) {
		// Indices are absolute and handled in array order. An invalid one throws part-way, and the
		// fields before it stay replaced.
		for (int index = 0; index < indices.length; index++)
			this.pcReplaceField(indices[index]);
	}

	/**
	 * Provides the value of the given field of this instance to the given state
	 * manager.
	 */
	public void pcProvideField(int index) {
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			pcStateManager.providedObjectField(this,
					pcInheritedFieldCount + 0, embedVal3);
			return;
		case 1:
			pcStateManager.providedObjectField(this,
					pcInheritedFieldCount + 1, embedVal3s);
			return;
		case 2:
			pcStateManager
					.providedLongField(this, pcInheritedFieldCount + 2, id);
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Provides the value of the fields of this instance to the given state
	 * manager.
	 */
	public void pcProvideFields(int[] indices) {
		for (int index = 0; index < indices.length; index++)
			this.pcProvideField(indices[index]);
	}

	/**
	 * Copies the field with the given index in the other instance to this
	 * instance.
	 */
	protected void pcCopyField(
			org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity3 other,
			int index) {
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			embedVal3 = other.embedVal3;
			return;
		case 1:
			embedVal3s = other.embedVal3s;
			return;
		case 2:
			id = other.id;
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Copies the fields of the other instance to this instance.
	 */
	public void pcCopyFields(Object obj, int[] indices) {
		org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity3 other = (org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity3) obj;
		// Both instances must share one state manager, and it must be non-null. Two unmanaged
		// instances pass the first check and fail the second with IllegalStateException.
		if (other.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int index = 0; index < indices.length; index++)
			this.pcCopyField(other, indices[index]);
	}

	/**
	 * Returns the generic context.
	 */
	public Object pcGetGenericContext() {
		return (pcStateManager == null) ? null : pcStateManager
				.getGenericContext();
	}

	/**
	 * Provides a hook to return the object id directly from the persistent
	 * data.
	 */
	public Object pcFetchObjectId() {
		return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
	}

	/**
	 * Returns whether this instance is deleted in the data store.
	 */
	public boolean pcIsDeleted() {
		return (pcStateManager == null) ? false : pcStateManager.isDeleted();
	}

	/**
	 * Returns whether this instance is dirty in the data store.
	 */
	public boolean pcIsDirty() {
		if (this.pcStateManager == null)
			return false;
		else {
			org.apache.openjpa.enhance.StateManager localSM = this.pcStateManager;
			org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(localSM);
			return pcStateManager.isDirty();
		}
	}

	/**
	 * Returns whether this instance is newly made persistent.
	 */
	public boolean pcIsNew() {
		return (pcStateManager == null) ? false : pcStateManager.isNew();
	}

	/**
	 * Returns whether this instance is persistent in the data store.
	 */
	public boolean pcIsPersistent() {
		return (pcStateManager == null) ? false : pcStateManager.isPersistent();
	}

	/**
	 * Returns whether this instance is transactional.
	 */
	public boolean pcIsTransactional() {
		return (pcStateManager == null) ? false : pcStateManager
				.isTransactional();
	}

	/**
	 * Returns whether this instance is in the process of being a default
	 * serialized instance.
	 */
	public boolean pcSerializing() {
		return (pcStateManager == null) ? false : pcStateManager.serializing();
	}

	/**
	 * Marks this class as dirty with the given reason.
	 */
	public void pcDirty(String n) {
		if (pcStateManager == null)
			return;
		pcStateManager.dirty(n);
	}

	/**
	 * Returns the state manager for this instance.
	 */
	public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
		return pcStateManager;
	}

	/**
	 * Returns the version of this instance.
	 */
	public Object pcGetVersion() {
		return (pcStateManager == null) ? null : pcStateManager.getVersion();
	}

	/**
	 * If this instance already has a state manager, lets that manager supply
	 * the replacement; otherwise uses the given one.
	 */
	public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws SecurityException {
		if(this.pcStateManager != null)
		{
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
			return;
		}
		this.pcStateManager = sm;
	}

	/**
	 * Throws an exception (when catching ids by field).
	 */
	public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs,
			Object oid) {
		throw new org.apache.openjpa.util.InternalException();
	}

	/**
	 * Throws an exception (when catching ids by field).
	 */
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new org.apache.openjpa.util.InternalException();
	}

	/**
	 * Copies the key fields to this instance from the given ObjectId by
	 * reflection.
	 */
	public void pcCopyKeyFieldsFromObjectId(
			org.apache.openjpa.enhance.FieldConsumer fc, Object oid) {
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
		fc.storeLongField(pcInheritedFieldCount + 2, o.getId());
	}

	/**
	 * Copies the key fields to this instance from the given ObjectId by
	 * reflection.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
		id = o.getId();
	}

	/**
	 * Returns a new ObjectId instance that represents this instance PK data.
	 */
	public Object pcNewObjectIdInstance(Object oid) {
		// oid must be a String, or the cast throws ClassCastException.
		return new org.apache.openjpa.util.LongId(
				org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity3.class,
				(String) oid);
	}

	/**
	 * Returns a new ObjectId instance that represents this instance PK data.
	 */
	public Object pcNewObjectIdInstance() {
		return new org.apache.openjpa.util.LongId(
				org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity3.class,
				id);
	}

	/**
	 * Reads the field, notifying the state manager if there is one.
	 */
	private static final org.apache.openjpa.persistence.jdbc.annotations.EmbedValue3 pcGetembedVal3(
			org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity3 instance) {
		// Without a state manager the field is read directly. Otherwise the manager is notified of
		// the access before the value is returned.
		if (instance.pcStateManager == null)
			return instance.embedVal3;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return instance.embedVal3;
	}

	/**
	 * Sets the field, directly or through the state manager.
	 */
	private static final void pcSetembedVal3(
			org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity3 instance,
			org.apache.openjpa.persistence.jdbc.annotations.EmbedValue3 val) {
		if (instance.pcStateManager == null) {
			instance.embedVal3 = val;
			return;
		}
		// The manager receives both the current and the new value and is left to store val. The
		// field is not assigned in this branch.
		instance.pcStateManager.settingObjectField(instance,
				pcInheritedFieldCount + 0, instance.embedVal3, val, 0);
	}

	/**
	 * Reads the field, notifying the state manager if there is one.
	 */
	private static final java.util.List pcGetembedVal3s(
			org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity3 instance) {
		if (instance.pcStateManager == null)
			return instance.embedVal3s;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return instance.embedVal3s;
	}

	/**
	 * Sets the field, directly or through the state manager.
	 */
	private static final void pcSetembedVal3s(
			org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity3 instance,
			java.util.List val) {
		if (instance.pcStateManager == null) {
			instance.embedVal3s = val;
			return;
		}
		instance.pcStateManager.settingObjectField(instance,
				pcInheritedFieldCount + 1, instance.embedVal3s, val, 0);
	}

	/**
	 * Reads the field, notifying the state manager if there is one.
	 */
	private static final long pcGetid(
			org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity3 instance) {
		if (instance.pcStateManager == null)
			return instance.id;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 2);
		return instance.id;
	}

	/**
	 * Sets the field, directly or through the state manager.
	 */
	private static final void pcSetid(
			org.apache.openjpa.persistence.jdbc.annotations.NonstandardMappingEntity3 instance,
			long val) {
		if (instance.pcStateManager == null) {
			instance.id = val;
			return;
		}
		instance.pcStateManager.settingLongField(instance,
				pcInheritedFieldCount + 2, instance.id, val, 0);
	}

	/**
	 * Three results: TRUE or FALSE from a state manager. Without one, TRUE for a stored detached
	 * state other than the DESERIALIZED marker, else null for unknown. pcisDetachedStateDefinitive
	 * always returns false, so the unmanaged path never yields FALSE.
	 */
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			else
				return Boolean.FALSE;
		}
		if (pcGetDetachedState() != null && pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		else if (pcisDetachedStateDefinitive())
			return Boolean.FALSE;
		else
			return null;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}

}
