package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.GeneratedValue;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/*
 * Embedded id class with three key columns.
 */
@Embeddable
public class EmbeddedIdClass implements PersistenceCapable {

	@Column(name = "EPK1")
	private long pk1;

	@Column(name = "EPK2")
	private long pk2;

	@Column(name = "EPK3")
	@GeneratedValue
	private long pk3;

	public long getPk1() {
		return pcGetpk1(this);
	}

	public void setPk1(long pk1) {
		pcSetpk1(this, pk1);
	}

	public long getPk2() {
		return pcGetpk2(this);
	}

	public void setPk2(long pk2) {
		pcSetpk2(this, pk2);
	}

	public long getPk3() {
		return pcGetpk3(this);
	}

	public void setPk3(long pk3) {
		pcSetpk3(this, pk3);
	}
	
	@Override
	public String toString() {
		// Renders as "pk1:pk2:pk3", e.g. "1:2:4".
		return pcGetpk1(this) + ":" + pcGetpk2(this) + ":" + pcGetpk3(this);
	}

	@Override
  public int hashCode() {
		// XORs the three keys, takes the remainder by Integer.MAX_VALUE, then narrows to int. For
		// example, keys 1, 2 and 4 hash to 7. A negative XOR gives a negative remainder, so the
		// hash can be negative.
		return (int) ((pcGetpk1(this) ^ pcGetpk2(this) ^ pcGetpk3(this)) % Integer.MAX_VALUE);
  }

	@Override
  public boolean equals(Object obj) {
		// A null argument returns false.
		if (obj != null) {
			if (obj == this) {
				return true;
			}
			if (obj instanceof EmbeddedIdClass) {
				EmbeddedIdClass that = (EmbeddedIdClass) obj;
				// All three keys must match, the same values hashCode combines, so equal ids hash
				// alike.
				return pcGetpk1(that) == pcGetpk1(this) && pcGetpk2(that) == pcGetpk2(this)
					&& pcGetpk3(that) == pcGetpk3(this);
			}
		}
	  return false;
  }

	/** Required by <code>PersistenceCapable</code> contract. */
	@Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Field cleanup required by <code>PersistenceCapable</code> contract.
	 */
	protected void pcClearFields() {
		// The primitive keys reset to 0, since they cannot be null.
		this.pk1 = 0;
		this.pk2 = 0;
		this.pk3 = 0;
	}

	/** Required by <code>PersistenceCapable</code> contract. */
	transient protected StateManager pcStateManager;
	/**
	 * Being transient, this state is skipped by default Java serialization.
	 */
	transient private Object pcDetachedState;

	/**
	 * Persistent state construction required by <code>PersistenceCapable</code>
	 * contract.
	 */
	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		EmbeddedIdClass result = new EmbeddedIdClass();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		// pcCopyKeyFieldsFromObjectId is empty in this class, so oid leaves the fields unchanged.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	/**
	 * Transient state construction required by <code>PersistenceCapable</code>
	 * contract.
	 */
	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		EmbeddedIdClass result = new EmbeddedIdClass();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	/**
	 * Holds superclass managed field count. Required by
	 * <code>PersistenceCapable</code> contract.
	 */
	private static int pcInheritedFieldCount = 0;

	/**
	 * Managed field count in this and persistent superclasses. Required by
	 * <code>PersistenceCapable</code> contract.
	 */
	protected static int pcGetManagedFieldCount() {
		return 3;
	}

	/**
	 * Managed field names. Required by <code>PersistenceCapable</code>
	 * contract.
	 */
	private static String[] pcFieldNames = new String[] { "pk1", "pk2", "pk3" };

	/**
	 * Managed field types. Required by <code>PersistenceCapable</code>
	 * contract.
	 */
	private static Class[] pcFieldTypes = new Class[] { Long.TYPE, Long.TYPE, Long.TYPE };

	/**
	 * Managed field flags. Required by <code>PersistenceCapable</code>
	 * contract.
	 */
	private static byte[] pcFieldFlags = new byte[] { 26, 26, 26 };

	/** Superclass type. */
	private static Class pcPCSuperclass = null;

	/**
	 * PersistenceCapable implementation.
	 */
	@Override
	public void pcReplaceField(int i) {
		int j = i - pcInheritedFieldCount;
		// There is no persistent superclass, so a negative index cannot belong to anyone and is
		// rejected.
		if (j < 0)
			throw new IllegalArgumentException();
		switch (j) {
		case 0:
			this.pk1 = this.pcStateManager.replaceLongField(this, i);
			return;
		case 1:
			this.pk2 = this.pcStateManager.replaceLongField(this, i);
			return;
		case 2:
			this.pk3 = this.pcStateManager.replaceLongField(this, i);
			return;
		}
		// Any index of 3 or more is outside the three managed fields.
		throw new IllegalArgumentException();
	}

	/** Required PersistenceCapable method. */
	@Override
	public void pcReplaceFields(int[] indices) {
		for (int i = 0; i < indices.length; i++)
			pcReplaceField(indices[i]);
	}

	/** Required PersistenceCapable method. */
	@Override
	public void pcProvideField(int i) {
		int j = i - pcInheritedFieldCount;
		if (j < 0)
			throw new IllegalArgumentException();
		switch (j) {
		case 0:
			this.pcStateManager.providedLongField(this, i, this.pk1);
			return;
		case 1:
			this.pcStateManager.providedLongField(this, i, this.pk2);
			return;
		case 2:
			this.pcStateManager.providedLongField(this, i, this.pk3);
			return;
		}
		throw new IllegalArgumentException();
	}

	/** Required PersistenceCapable method. */
	@Override
	public void pcProvideFields(int[] indices) {
		for (int i = 0; i < indices.length; i++)
			pcProvideField(indices[i]);
	}

	/** Required PersistenceCapable method. */
	protected void pcCopyField(EmbeddedIdClass pc, int i) {
		int j = i - pcInheritedFieldCount;
		if (j < 0)
			throw new IllegalArgumentException();
		switch (j) {
		case 0:
			this.pk1 = pc.pk1;
			return;
		case 1:
			this.pk2 = pc.pk2;
			return;
		case 2:
			this.pk3 = pc.pk3;
			return;
		}
		throw new IllegalArgumentException();
	}

	/** Required PersistenceCapable method. */
	@Override
	public void pcCopyFields(Object pc, int[] indices) {
		EmbeddedIdClass pc0 = (EmbeddedIdClass) pc;
		// Copying is allowed only between instances bound to the same state manager. Two unmanaged
		// instances fail the next check.
		if (pc0.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < indices.length; i++)
			pcCopyField(pc0, indices[i]);
	}

	/** Required PersistenceCapable method. */
	@Override 
	public Object pcGetGenericContext() {
		// Without a state manager, the status methods below return null, false or nothing rather
		// than failing.
		if (this.pcStateManager == null) return null;
		return this.pcStateManager.getGenericContext();
	}

	/** Required PersistenceCapable method. */
	@Override
	public Object pcFetchObjectId() {
		if (this.pcStateManager == null) return null;
		return this.pcStateManager.fetchObjectId();
	}

	/** Required PersistenceCapable method. */
	@Override
	public boolean pcIsDeleted() {
		if (this.pcStateManager == null) return false;
		return this.pcStateManager.isDeleted();
	}

	/** Required PersistenceCapable method. */
	@Override
	public boolean pcIsDirty() {
		if (this.pcStateManager == null) return false;
		StateManager localsm = this.pcStateManager;
		// The dirty check runs before isDirty is read from the same manager reference.
		RedefinitionHelper.dirtyCheck(localsm);
		return localsm.isDirty();
	}

	/** Required PersistenceCapable method. */
	@Override
	public boolean pcIsNew() {
		if (this.pcStateManager == null) return false;
		return this.pcStateManager.isNew();
	}

	/** Required PersistenceCapable method. */
	@Override
	public boolean pcIsPersistent() {
		if (this.pcStateManager == null) return false;
		return this.pcStateManager.isPersistent();
	}

	/** Required PersistenceCapable method. */
	@Override
	public boolean pcIsTransactional() {
		if (this.pcStateManager == null) return false;
		return this.pcStateManager.isTransactional();
	}

	/** Required PersistenceCapable method. */
	public boolean pcSerializing() {
		if (this.pcStateManager == null) return false;
		return this.pcStateManager.serializing();
	}

	/** Required PersistenceCapable method. */
	public void pcDirty(String fieldName) {
		if (this.pcStateManager == null) return;
		this.pcStateManager.dirty(fieldName);
	}

	/** Required PersistenceCapable method. */
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	/** Required PersistenceCapable method. */
	public Object pcGetVersion() {
		if (this.pcStateManager == null) return null;
		else return this.pcStateManager.getVersion();
	}

	/** Required PersistenceCapable method. */
	public void pcReplaceStateManager(StateManager sm)
		throws SecurityException {
		// An attached manager decides its own replacement. Only an unmanaged instance takes sm
		// directly.
		if (this.pcStateManager != null) this.pcStateManager =
			this.pcStateManager.replaceStateManager(sm);
		else this.pcStateManager = sm;
	}

	static {
		// The class is registered with a null alias and a prototype instance used by
		// pcNewInstance.
		PCRegistry.register(EmbeddedIdClass.class, pcFieldNames, pcFieldTypes,
			pcFieldFlags, pcPCSuperclass, null, new EmbeddedIdClass());
	}

	/** Getter method to access the State Manager and field name "pk1". */
	static private final long pcGetpk1(EmbeddedIdClass instance) {
		if (instance.pcStateManager == null)
			return instance.pk1;
		int i = pcInheritedFieldCount + 0;
		instance.pcStateManager.accessingField(i);
		return instance.pk1;
	}

	/** Setter method to access the State Manager and field name "pk1". */
	static private final void pcSetpk1(EmbeddedIdClass instance, long value) {
		// Unmanaged instances store the value directly. Managed ones hand the old and new values
		// to the manager.
		if (instance.pcStateManager == null)
			instance.pk1 = value;
		else
			instance.pcStateManager.settingLongField(instance, pcInheritedFieldCount + 0,
				instance.pk1, value, 0);
	}

	/** Getter method to access the State Manager and field name "pk2". */
	static private final long pcGetpk2(EmbeddedIdClass instance) {
		if (instance.pcStateManager == null)
			return instance.pk2;
		int i = pcInheritedFieldCount + 1;
		instance.pcStateManager.accessingField(i);
		return instance.pk2;
	}

	/** Setter method to access the State Manager and field name "pk2". */
	static private final void pcSetpk2(EmbeddedIdClass instance, long value) {
		if (instance.pcStateManager == null)
			instance.pk2 = value;
		else
			instance.pcStateManager.settingLongField(instance, pcInheritedFieldCount + 1,
				instance.pk2, value, 0);
	}

	/** Getter method to access the State Manager and field name "pk3". */
	static private final long pcGetpk3(EmbeddedIdClass instance) {
		if (instance.pcStateManager == null)
			return instance.pk3;
		int i = pcInheritedFieldCount + 2;
		instance.pcStateManager.accessingField(i);
		return instance.pk3;
	}

	/** Setter method to access the State Manager and field name "pk3". */
	static private final void pcSetpk3(EmbeddedIdClass instance, long value) {
		if (instance.pcStateManager == null)
			instance.pk3 = value;
		else
			instance.pcStateManager.settingLongField(instance, pcInheritedFieldCount + 2,
				instance.pk3, value, 0);
	}

	/** Required PersistenceCapable method. */
	@Override
	public Object pcNewObjectIdInstance() {
		// This class produces no separate id instance, so callers always get null.
		return null;
	}

	/** Required PersistenceCapable method. */
	@Override
	public Object pcNewObjectIdInstance(Object o) {
		return null;
	}

	/** Required PersistenceCapable method. */
	@Override
	public void pcCopyKeyFieldsToObjectId(Object oid) {
	}

	/** Required PersistenceCapable method. */
	@Override
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
	}

	/** Required PersistenceCapable method. */
	@Override
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
	}

	/** Required PersistenceCapable method. */
	@Override
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
	}

	/** Required PersistenceCapable method. */
	@Override
	public Boolean pcIsDetached() {
		// A manager, when present, gives a definite answer.
		if (pcStateManager != null)
			return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
		// Without a manager, any stored detached state other than the DESERIALIZED marker means
		// detached.
		if (pcGetDetachedState() != null
			&& pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		if (pcisDetachedStateDefinitive())
			return Boolean.FALSE;
		// null means detachment is unknown. Because pcisDetachedStateDefinitive always returns
		// false, FALSE is never returned without a manager.
		return null;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	/** Required PersistenceCapable method. */
	@Override
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	/** Required PersistenceCapable method. */
	@Override
	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}
}
