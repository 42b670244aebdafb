/*
 * Embeddable value holding a cascade-persist many-to-one reference to PColl_EntityC and a name
 * string, with every field read and write routed through an OpenJPA StateManager when one is
 * attached. The public getters and setters call private static pc accessors. When managed, these
 * report reads with accessingField and pass writes to settingObjectField or settingStringField;
 * when unmanaged, they use the fields directly. The StateManager moves values by absolute index
 * through pcProvideField and pcReplaceField, where m2oC is 0 and name is 1. Having no identity,
 * the object-id methods do nothing or return null.
 */
package org.apache.openjpa.persistence.annotations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Embeddable;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class PColl_EmbedB implements PersistenceCapable {

	@ManyToOne(cascade=CascadeType.PERSIST)
	private PColl_EntityC m2oC;

	public PColl_EntityC getM2oC() {
		return pcGetm2oC(this);
	}

	public void setM2oC(PColl_EntityC m2oC) {
		pcSetm2oC(this, m2oC);
	}

	private String name;

	public String getName() {
		return pcGetname(this);
	}

	public void setName(String name) {
		pcSetname(this, name);
	}

	/**
	 * Zero because pcPCSuperclass is null, so absolute field indexes equal local positions; for
	 * example, index 1 maps straight to name.
	 */
	private static int pcInheritedFieldCount = 0;
	/**
	 * This order fixes each field's index: pcFieldTypes, the switch cases in pcReplaceField,
	 * pcProvideField and pcCopyField, and the offsets in the pc accessors must all follow it.
	 */
	private static String[] pcFieldNames = new String[] {
			"m2oC", "name"
	};
	private static Class[] pcFieldTypes = new Class[] {
			org.apache.openjpa.persistence.annotations.PColl_EntityC.class,
			java.lang.String.class
	};
	private static byte[] pcFieldFlags = new byte[] {
			10, 26
	};
	private static Class pcPCSuperclass = null;

	static {
		// Runs once at class load, registering the field metadata and a template instance whose
		// pcNewInstance can create managed copies; the alias argument is null here, where
		// PColl_EntityA passes its entity name.
		PCRegistry.register(
			org.apache.openjpa.persistence.annotations.PColl_EmbedB.class,
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass, null,
			new org.apache.openjpa.persistence.annotations.PColl_EmbedB()
		);
	}

	/**
	 * Transient so it is not serialized; null means unmanaged, and the state queries below return
	 * false or null in that case instead of delegating.
	 */
	protected transient StateManager pcStateManager;

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields() {
			this.m2oC = null;
			this.name = null;
	}

	/**
	 * Returns a new instance bound to sm; clear=true resets both fields to null through
	 * pcClearFields, and the oid copy is a no-op because this class has no key fields.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean
		clear) {
		org.apache.openjpa.persistence.annotations.PColl_EmbedB result = new
			org.apache.openjpa.persistence.annotations.PColl_EmbedB();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm,
		boolean clear) {
		org.apache.openjpa.persistence.annotations.PColl_EmbedB result = new
			org.apache.openjpa.persistence.annotations.PColl_EmbedB();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		return 2;
	}

	/**
	 * Takes the new value for one field from the StateManager; for example, index 1 gives i=1, so
	 * name is set from replaceStringField. Negative or too-large indexes throw, and pcStateManager
	 * must not be null.
	 */
	public void pcReplaceField(int index) {
		int i = index - org.apache.openjpa.persistence.annotations.PColl_EmbedB.pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
			case 0:
				this.m2oC = (org.apache.openjpa.persistence.annotations.PColl_EntityC)
					this.pcStateManager.replaceObjectField(this, index);
				return;
			case 1:
				this.name = (java.lang.String)this.pcStateManager.replaceStringField(
					this, index);
				return;
		}
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] index) {
		for (int i = 0; i < index.length; i++)
			this.pcReplaceField(index[i]);
	}

	/**
	 * Mirror of pcReplaceField that hands the current value of one field to the StateManager, with
	 * the same index rules.
	 */
	public void pcProvideField(int index) {
		int i = index - org.apache.openjpa.persistence.annotations.PColl_EmbedB.pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
			case 0:
				this.pcStateManager.providedObjectField(this, index, this.m2oC);
				return;
			case 1:
				this.pcStateManager.providedStringField(this, index, this.name);
				return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] index) {
		for (int i = 0; i < index.length; i++)
			this.pcProvideField(index[i]);
	}

	/**
	 * Copies by reference, so after case 0 both instances point at the same PColl_EntityC.
	 */
	protected void pcCopyField(
		org.apache.openjpa.persistence.annotations.PColl_EmbedB other, int index) {
		int i = index - org.apache.openjpa.persistence.annotations.PColl_EmbedB.pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
			case 0:
				this.m2oC = other.m2oC;
				return;
			case 1:
				this.name = other.name;
				return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Copying is allowed only between instances that share one non-null StateManager: differing
	 * managers throw IllegalArgumentException, and an unmanaged pair throws IllegalStateException.
	 */
	public void pcCopyFields(Object obj, int[] index) {
		org.apache.openjpa.persistence.annotations.PColl_EmbedB o = (org.apache.openjpa.persistence.annotations.PColl_EmbedB)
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

	/**
	 * RedefinitionHelper.dirtyCheck runs against the manager before isDirty is read, so the answer
	 * reflects that check.
	 */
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

	public java.lang.Object pcGetVersion() {
		return pcStateManager == null ? null : pcStateManager.getVersion();
	}

	/**
	 * An attached manager chooses its own successor through replaceStateManager; only an unmanaged
	 * instance takes sm directly.
	 */
	public void pcReplaceStateManager(StateManager sm)
		throws java.lang.SecurityException {
		if (pcStateManager != null)
			pcStateManager = pcStateManager.replaceStateManager(sm);
		else
			pcStateManager = sm;
	}

	/**
	 * With no key fields, the id copy methods here and the id factories below do nothing or return
	 * null.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
	}

	public java.lang.Object pcNewObjectIdInstance() {
		return null;
	}

	public java.lang.Object pcNewObjectIdInstance(Object oid) {
		return null;
	}

	/**
	 * Reports the read by absolute index before returning the raw field, so the manager sees every
	 * access made through getM2oC.
	 */
	private static final org.apache.openjpa.persistence.annotations.PColl_EntityC pcGetm2oC(org.apache.openjpa.persistence.annotations.PColl_EmbedB
		instance) {
		if (instance.pcStateManager != null) 
		{ 
			int field = pcInheritedFieldCount + 0;
			instance.pcStateManager.accessingField(field);
		}
		return instance.m2oC;
	}

	/**
	 * When managed, the field is not assigned here; the StateManager gets the old and new values
	 * and decides how the change is stored.
	 */
	private static final void pcSetm2oC(org.apache.openjpa.persistence.annotations.PColl_EmbedB
		instance, org.apache.openjpa.persistence.annotations.PColl_EntityC val) {
		if (instance.pcStateManager == null)
			instance.m2oC = val;
		else { 
			int field = pcInheritedFieldCount + 0;
			instance.pcStateManager.settingObjectField(instance, field,
				instance.m2oC, val, 0);
		}
	}

	private static final java.lang.String pcGetname(org.apache.openjpa.persistence.annotations.PColl_EmbedB
		instance) {
		if (instance.pcStateManager != null) 
		{ 
			int field = pcInheritedFieldCount + 1;
			instance.pcStateManager.accessingField(field);
		}
		return instance.name;
	}

	private static final void pcSetname(org.apache.openjpa.persistence.annotations.PColl_EmbedB
		instance, java.lang.String val) {
		if (instance.pcStateManager == null)
			instance.name = val;
		else { 
			int field = pcInheritedFieldCount + 1;
			instance.pcStateManager.settingStringField(instance, field,
				instance.name, val, 0);
		}
	}

	/**
	 * Three-way answer: the manager's verdict if attached; TRUE if unmanaged with a detached state
	 * other than DESERIALIZED; otherwise null, because pcisDetachedStateDefinitive returns false
	 * and the FALSE branch is never reached.
	 */
	public Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached()) return Boolean.TRUE;
			else return Boolean.FALSE ;
		} else if (pcGetDetachedState() != null &&
				pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		} else if (pcisDetachedStateDefinitive()) {
			return Boolean.FALSE;
		}
		return null;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	/**
	 * Transient token read by pcIsDetached; null or DESERIALIZED does not count as detached.
	 */
	transient private Object pcDetachedState;

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}

}
