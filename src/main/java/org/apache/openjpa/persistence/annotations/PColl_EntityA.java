/*
 * Entity with an int identity, an int version and a set of embedded PColl_EmbedB values, stored
 * with table-per-class inheritance and tracked field by field by an OpenJPA StateManager. Its
 * accessors go through private static pc methods, which report reads and delegate writes when a
 * manager is attached and otherwise touch the fields directly. The manager moves values by
 * absolute index through pcProvideField and pcReplaceField, with embedCollection at 0, id at 1 and
 * version at 2. Identity is an IntId built from id or copied into it. pcVersionInit records that
 * version was assigned, and pcIsDetached uses it.
 */
package org.apache.openjpa.persistence.annotations;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.Version;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.PersistentCollection;
import org.apache.openjpa.util.InternalException;

@Entity
@Inheritance(strategy=InheritanceType.TABLE_PER_CLASS)
public class PColl_EntityA implements PersistenceCapable {
	@Id
	private int id;

	/**
	 * Starts as an empty HashSet so addEmbedElement works on a new object; pcClearFields sets it
	 * to null, so an instance from pcNewInstance with clear=true has no set until the manager
	 * replaces field 0.
	 */
	@PersistentCollection(elementEmbedded=true)
	private Set<PColl_EmbedB> embedCollection = new HashSet<PColl_EmbedB>();

	@Version
	private int version;

	public int getId() {
		return pcGetid(this);
	}

	public void setId(int eid) {
		pcSetid(this, eid);
	}

	public Set<PColl_EmbedB> getEmbedCollection() {
		return pcGetembedCollection(this);
	}

	public void setEmbedCollection(Set<PColl_EmbedB> embedBCollection) {
		pcSetembedCollection(this, embedBCollection);
	}

	/**
	 * Mutates the set returned by the tracked getter in place; the setter path with
	 * settingObjectField is not involved.
	 */
	public void addEmbedElement(PColl_EmbedB element) {
		pcGetembedCollection(this).add(element);
	}

	public String toString() {
		return "PColl_EntityD<id=" + pcGetid(this) + ",ver=" + pcGetversion(this) + 
		",embedBCollection#=" + pcGetembedCollection(this).size() + ">";
	}

	/**
	 * Set when version is stored through pcReplaceField or an unmanaged pcSetversion; nothing in
	 * this class resets it, including pcClearFields.
	 */
	protected transient boolean pcVersionInit;

	private static int pcInheritedFieldCount = 0;
	/**
	 * Index layout is embedCollection 0, id 1, version 2; pcCopyKeyFieldsFromObjectId hard-codes 1
	 * for id, and the switch cases assume the same order.
	 */
	private static String[] pcFieldNames = new String[] {
			"embedCollection", "id", "version"
	};
	private static Class[] pcFieldTypes = new Class[] {
			java.util.Set.class,
			java.lang.Integer.TYPE,
			java.lang.Integer.TYPE
	};
	private static byte[] pcFieldFlags = new byte[] {
			5, 26, 21
	};
	private static Class pcPCSuperclass = null;

	static {
		// Registers this class's metadata under the alias PColl_EntityA, together with a template
		// instance used to create managed copies.
		PCRegistry.register(
			org.apache.openjpa.persistence.annotations.PColl_EntityA.class,
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass, "PColl_EntityA", 
			new org.apache.openjpa.persistence.annotations.PColl_EntityA()
		);
	}

	protected transient StateManager pcStateManager;

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields() {
			this.embedCollection = null;
			this.id = 0;
			this.version = 0;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean
		clear) {
		org.apache.openjpa.persistence.annotations.PColl_EntityA result = new
			org.apache.openjpa.persistence.annotations.PColl_EntityA();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm,
		boolean clear) {
		org.apache.openjpa.persistence.annotations.PColl_EntityA result = new
			org.apache.openjpa.persistence.annotations.PColl_EntityA();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		return 3;
	}

	/**
	 * Same index rules as in the embeddable; the version case also raises pcVersionInit so that
	 * pcIsDetached later sees the version as loaded.
	 */
	public void pcReplaceField(int index) {
		int i = index - org.apache.openjpa.persistence.annotations.PColl_EntityA.pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
			case 0:
				this.embedCollection = (java.util.Set)this.pcStateManager.replaceObjectField(this,
					index);
				return;
			case 1:
				this.id = this.pcStateManager.replaceIntField(this, index);
				return;
			case 2:
				this.version = this.pcStateManager.replaceIntField(this, index);
				
	// mark the version field as initialized
				pcVersionInit = true;
				return;
		}
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] index) {
		for (int i = 0; i < index.length; i++)
			this.pcReplaceField(index[i]);
	}

	public void pcProvideField(int index) {
		int i = index - org.apache.openjpa.persistence.annotations.PColl_EntityA.pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
			case 0:
				this.pcStateManager.providedObjectField(this, index,
					this.embedCollection);
				return;
			case 1:
				this.pcStateManager.providedIntField(this, index, this.id);
				return;
			case 2:
				this.pcStateManager.providedIntField(this, index, this.version);
				return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] index) {
		for (int i = 0; i < index.length; i++)
			this.pcProvideField(index[i]);
	}

	protected void pcCopyField(
		org.apache.openjpa.persistence.annotations.PColl_EntityA other, int index) {
		int i = index - org.apache.openjpa.persistence.annotations.PColl_EntityA.pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
			case 0:
				this.embedCollection = other.embedCollection;
				return;
			case 1:
				this.id = other.id;
				return;
			case 2:
				this.version = other.version;
				return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Allowed only between instances that share one non-null StateManager; the copy is by
	 * reference, so case 0 makes both instances share one Set.
	 */
	public void pcCopyFields(Object obj, int[] index) {
		org.apache.openjpa.persistence.annotations.PColl_EntityA o = (org.apache.openjpa.persistence.annotations.PColl_EntityA)
			obj;
		if (o.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null) throw new IllegalStateException();
		
		for (int i = 0; i < index.length; i++)
			this.pcCopyField(o, index[i]);
	}

	public java.lang.Object pcGetGenericContext() {
		return pcStateManager == null ? null : pcStateManager.getGenericContext();
	}

	public java.lang.Object pcFetchObjectId() {
		return pcStateManager == null ? null : pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		return pcStateManager == null ? false : pcStateManager.isDeleted();
	}

	public boolean pcIsDirty() {
		if (pcStateManager == null)
			return false;
		StateManager sm = pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	public boolean pcIsNew() {
		return pcStateManager == null ? false : pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		return pcStateManager == null ? false : pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		return pcStateManager == null ? false : pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		return pcStateManager == null ? false : pcStateManager.serializing();
	}

	public void pcDirty(java.lang.String fieldName) {
		if (pcStateManager == null)
			return;
		pcStateManager.dirty(fieldName);
	}

	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	/**
	 * Unlike the embeddable, an unmanaged instance still reports its own version, boxed; for
	 * example, version 3 gives Integer 3, and a managed one defers to the StateManager.
	 */
	public java.lang.Object pcGetVersion() {
		return pcStateManager == null ? new Integer(version) : 
			pcStateManager.getVersion();
	}

	public void pcReplaceStateManager(StateManager sm)
		throws java.lang.SecurityException {
		if (pcStateManager != null)
			pcStateManager = pcStateManager.replaceStateManager(sm);
		else
			pcStateManager = sm;
	}

	/**
	 * Both throw InternalException: identity is only copied from an object id into id, never back.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	/**
	 * Casts oid to IntId and stores its value into field 1 (id) through the consumer; any other
	 * oid type throws ClassCastException.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
		org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
		fm.storeIntField(1 + pcInheritedFieldCount, o.getId());
	}

	/**
	 * Called by pcNewInstance(sm, oid, clear), this writes id directly without notifying the
	 * manager; a null oid fails with NullPointerException on getId.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
		this.id = (int) o.getId();
	}

	/**
	 * Builds an IntId for this class from the key's string form; oid must be a String, or the cast
	 * throws.
	 */
	public java.lang.Object pcNewObjectIdInstance(Object oid) {
		return new org.apache.openjpa.util.IntId(
			org.apache.openjpa.persistence.annotations.PColl_EntityA.class, (java.lang.String)
			oid);
	}

	/**
	 * Reads this.id directly rather than through pcGetid, so building the id reports no field
	 * access.
	 */
	public java.lang.Object pcNewObjectIdInstance() {
		return new org.apache.openjpa.util.IntId(
			org.apache.openjpa.persistence.annotations.PColl_EntityA.class,
			this.id);
	}

	private static final java.util.Set pcGetembedCollection(org.apache.openjpa.persistence.annotations.PColl_EntityA
		instance) {
		if (instance.pcStateManager != null) 
		{ 
			int field = pcInheritedFieldCount + 0;
			instance.pcStateManager.accessingField(field);
		}
		return instance.embedCollection;
	}

	private static final void pcSetembedCollection(org.apache.openjpa.persistence.annotations.PColl_EntityA
		instance, java.util.Set val) {
		if (instance.pcStateManager == null)
			instance.embedCollection = val;
		else { 
			int field = pcInheritedFieldCount + 0;
			instance.pcStateManager.settingObjectField(instance, field,
				instance.embedCollection, val, 0);
		}
	}

	private static final int pcGetid(org.apache.openjpa.persistence.annotations.PColl_EntityA
		instance) {
		if (instance.pcStateManager != null) 
		{ 
			int field = pcInheritedFieldCount + 1;
			instance.pcStateManager.accessingField(field);
		}
		return instance.id;
	}

	private static final void pcSetid(org.apache.openjpa.persistence.annotations.PColl_EntityA
		instance, int val) {
		if (instance.pcStateManager == null)
			instance.id = val;
		else { 
			int field = pcInheritedFieldCount + 1;
			instance.pcStateManager.settingIntField(instance, field, instance.id,
				val, 0);
		}
	}

	private static final int pcGetversion(org.apache.openjpa.persistence.annotations.PColl_EntityA
		instance) {
		if (instance.pcStateManager != null) 
		{ 
			int field = pcInheritedFieldCount + 2;
			instance.pcStateManager.accessingField(field);
		}
		return instance.version;
	}

	/**
	 * An unmanaged write also sets pcVersionInit, matching pcReplaceField; a managed write leaves
	 * the flag to the pcReplaceField call that stores the value.
	 */
	private static final void pcSetversion(org.apache.openjpa.persistence.annotations.PColl_EntityA
		instance, int val) {
		if (instance.pcStateManager == null) {
			instance.version = val;

				// mark the version field as initialized
   			instance.pcVersionInit = true;
		} else { 
			int field = pcInheritedFieldCount + 2;
			instance.pcStateManager.settingIntField(instance, field,
				instance.version, val, 0);
		}
	}

	/**
	 * Checked in order: the manager's verdict; a detached state other than DESERIALIZED; a nonzero
	 * version; a version marked as set. Any of the last three means TRUE. For example, a fresh new
	 * PColl_EntityA() has version 0, pcVersionInit false and no detached state, so the answer is
	 * null.
	 */
	public Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached()) return Boolean.TRUE;
			else return Boolean.FALSE ;
		} else if (pcGetDetachedState() != null &&
				pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		} else if (version != 0) {
			return Boolean.TRUE;
		} else if (pcVersionInit) {
			return Boolean.TRUE;
		}
		return null;
	}

	/**
	 * Transient token consulted by pcIsDetached when no StateManager is attached.
	 */
	transient private Object pcDetachedState;

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}

}
