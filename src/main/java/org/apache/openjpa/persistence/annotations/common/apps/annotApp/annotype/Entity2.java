/*
 * Entity2 is a JPA entity with a long key, a string of up to 35 characters and an int, and it
 * carries the same PersistenceCapable contract as Entity1 but with three managed fields and no
 * version field. Public accessors route through static pcGet/pcSet helpers, which touch the field
 * directly when unattached and defer to the StateManager otherwise. The StateManager exchanges
 * values by the indexes fixed by pcFieldNames in the static block, and Entity1 reaches this type
 * through its one-to-one field.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class Entity2 implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 4723739219953167343L;

    /**
     * As in Entity1, the key has only a getter. It changes through the constructor, pcReplaceField
     * or a LongId.
     */
    @Id
    protected long pk;

    @Column(length = 35)
    @Basic
    protected String stringField;

    @Basic
    protected int intField;

    public Entity2() {
    }

    /**
     * Assigns fields directly because a new instance has no state manager.
     */
    public Entity2(long pk, String stringField, int intField) {
        this.pk = pk;
        this.stringField = stringField;
        this.intField = intField;
    }

    public long getPk() {
        return pcGetpk(this);
    }

    public void setStringField(String val) {
        pcSetstringField(this, val);
    }

    public String getStringField() {
        return pcGetstringField(this);
    }

    public void setIntField(int val) {
        pcSetintField(this, val);
    }

    public int getIntField() {
        return pcGetintField(this);
    }

    @Override
    public String toString() {
        return "PK: " + pcGetpk(this)
            + " StringField: " + pcGetstringField(this)
            + " IntField: " + pcGetintField(this);
    }

    public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets the three managed fields to Java defaults. pcNewInstance calls it before attaching
	 * the state manager when clear is true.
	 */
	protected void pcClearFields() {
		intField = 0;
		pk = 0L;
		stringField = null;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
			boolean clear) {
		// The oid must be a LongId. Another type throws ClassCastException, and null fails at
		// getId.
		org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2 result = new org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2 result = new org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	protected  static int pcGetManagedFieldCount() {
		// The value 3 must match the length of pcFieldNames and the three switch cases.
		return 3;
	}

	@Override
	public void pcReplaceField(int field) {
		// Local slots follow pcFieldNames order: 0 intField, 1 pk, 2 stringField. For example,
		// field 1 replaces pk, and 3 throws IllegalArgumentException.
		switch (field - pcInheritedFieldCount) {
		case 0:
			intField = (int) pcStateManager.replaceIntField(this, field);
			return;
		case 1:
			pk = (long) pcStateManager.replaceLongField(this, field);
			return;
		case 2:
			stringField = (java.lang.String) pcStateManager.replaceStringField(
					this, field);
			return;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcReplaceField(fields[i]);
	}

	@Override
	public void pcProvideField(int field) {
		// Hands the raw value to the state manager without reporting an access, using the same
		// slot mapping.
		switch (field - pcInheritedFieldCount) {
		case 0:
			pcStateManager.providedIntField(this, field, intField);
			return;
		case 1:
			pcStateManager.providedLongField(this, field, pk);
			return;
		case 2:
			pcStateManager.providedStringField(this, field, stringField);
			return;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcProvideField(fields[i]);
	}

	/**
	 * Raw copy between instances with no notification. The checks live in pcCopyFields.
	 */
	protected void pcCopyField(org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2 from, int field) {
		switch (field - pcInheritedFieldCount) {
		case 0:
			intField = from.intField;
			return;
		case 1:
			pk = from.pk;
			return;
		case 2:
			stringField = from.stringField;
			return;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public void pcCopyFields(Object fromObject, int[] fields) {
		// The source must be an Entity2 sharing this instance's manager, and that manager must be
		// non-null, or an exception is thrown before any field is copied.
		org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2 from = (org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2) fromObject;
		if (from.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++)
			pcCopyField(from, fields[i]);
	}

	@Override
	public Object pcGetGenericContext() {
		if (pcStateManager == null)
			return null;
		else
			return pcStateManager.getGenericContext();
	}

	@Override
	public Object pcFetchObjectId() {
		if (pcStateManager == null)
			return null;
		else
			return pcStateManager.fetchObjectId();
	}

	@Override
	public boolean pcIsDeleted() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isDeleted();
	}

	@Override
	public boolean pcIsDirty() {
		if (pcStateManager == null)
			return false;
		else {
			StateManager stateManager = pcStateManager;
            // The dirty check runs on the manager before isDirty is read.
            RedefinitionHelper.dirtyCheck(stateManager);
            return stateManager.isDirty();
		}
	}

	@Override
	public boolean pcIsNew() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isNew();
	}

	@Override
	public boolean pcIsPersistent() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isPersistent();
	}

	@Override
	public boolean pcIsTransactional() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.serializing();
	}

	@Override
	public void pcDirty(String fieldName) {
		if (pcStateManager == null)
			return;
		else
			pcStateManager.dirty(fieldName);
	}

	@Override
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	@Override
	public Object pcGetVersion() {
		// Without a manager this returns null, because Entity2 has no version field of its own.
		if (pcStateManager == null)
			return null;
		else
			return pcStateManager.getVersion();
	}

	@Override
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		// An attached manager supplies its own replacement through replaceStateManager. Only an
		// unmanaged instance takes sm directly.
		if (this.pcStateManager != null)
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		else
			this.pcStateManager = sm;
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
		// Both overloads that copy key fields into an id throw InternalException.
		// pcNewObjectIdInstance builds the id from pk.
		throw new InternalException();
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
		LongId id = (LongId) oid;
		// Slot 1 is pk here, unlike slot 2 in Entity1, because Entity2 has no entity2Field.
		fm.storeLongField(1 + pcInheritedFieldCount, id.getId());
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		LongId id = (LongId) oid;
		this.pk = (long) id.getId();
	}

	@Override
	public Object pcNewObjectIdInstance(Object oid) {
		// The argument is cast to String, so any other type throws ClassCastException.
		return new LongId(org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2.class, (String) oid);
	}

	@Override
	public Object pcNewObjectIdInstance() {
		// Reads pk directly and tags the id with Entity2 as its type.
		return new LongId(org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2.class, this.pk);
	}

	protected static final int pcGetintField(
			org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2 inst) {
		if (inst.pcStateManager == null)
			return (int) inst.intField;
		// Unmanaged reads return the field as is. Managed reads call accessingField first, so a
		// value the manager stores during that call is what gets returned.
		int field = 0 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField(field);
		return inst.intField;
	}

	protected static final void pcSetintField(
			org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2 inst, int val) {
		if (inst.pcStateManager == null) {
			inst.intField = (int) val;
			return;
		}
		// On a managed instance the field is not written here. The index, old value and new value
		// go to the state manager.
		inst.pcStateManager
				.settingIntField(inst, 0 + pcInheritedFieldCount, inst.intField,
						val, 0);
	}

	protected static final long pcGetpk(
			org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2 inst) {
		if (inst.pcStateManager == null)
			return (long) inst.pk;
		int field = 1 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField(field);
		return inst.pk;
	}

	protected static final void pcSetpk(
			org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2 inst, long val) {
		if (inst.pcStateManager == null) {
			inst.pk = (long) val;
			return;
		}
		inst.pcStateManager
				.settingLongField(inst, 1 + pcInheritedFieldCount, inst.pk,
						val, 0);
	}

	protected static final java.lang.String pcGetstringField(
			org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2 inst) {
		if (inst.pcStateManager == null)
			return (java.lang.String) inst.stringField;
		int field = 2 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField(field);
		return inst.stringField;
	}

	protected static final void pcSetstringField(
			org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2 inst, java.lang.String val) {
		if (inst.pcStateManager == null) {
			inst.stringField = (java.lang.String) val;
			return;
		}
		inst.pcStateManager
				.settingStringField(inst, 2 + pcInheritedFieldCount,
						inst.stringField, val, 0);
	}

	@Override
	public Boolean pcIsDetached() {
		// With a manager the answer is definitive. Without one, a detached state other than null
		// or DESERIALIZED gives TRUE.
		if (pcStateManager != null) {
			if (pcStateManager.isDetached())
				return java.lang.Boolean.TRUE;
			else
				return java.lang.Boolean.FALSE;
		}
		if (pcGetDetachedState() != null
				&& pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return java.lang.Boolean.TRUE;
		// pcisDetachedStateDefinitive returns false, so an unmanaged instance without a real
		// detached state gets null.
		if (!pcisDetachedStateDefinitive())
			return null;
		if (pcGetDetachedState() == null)
			return java.lang.Boolean.FALSE;
		else
			return null;
	}

	@Override
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	@Override
	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}

	/**
	 * Serialization hook around ObjectOutputStream.defaultWriteObject.
	 * Nullify the {@link #pcDetachedState} if serializing.
	 * The method name is fixed by Java serialization.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// serializing is read before the default write. When it is true, the transient detached
		// state is cleared from this object afterwards.
		boolean serializing = pcSerializing();
		out.defaultWriteObject();
		if (serializing) {
			pcSetDetachedState(null);
		}
	}

	/**
	 * Serialization hook around ObjectInputStream.defaultReadObject.
	 * The method name is fixed by Java serialization.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		// Sets DESERIALIZED before reading, because defaultReadObject does not restore transient
		// fields.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}

	/**
	 * Always answers false. pcIsDetached uses this to decide whether a missing detached state
	 * means not detached.
	 */
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;
	/**
	 * Never assigned and with a null pcPCSuperclass, so it stays 0 and absolute indexes equal
	 * local slots.
	 */
	private static int pcInheritedFieldCount;
	private static String pcFieldNames[];
	private static Class pcFieldTypes[];
	private static byte pcFieldFlags[];
	private static Class pcPCSuperclass;

	// Registers the managed field metadata with the enhancement registry.
	static {
		// The array order sets each field's index and must match the switches and the helpers'
		// offsets.
		pcFieldNames = (new String[] { "intField" , "pk" , "stringField" });
		pcFieldTypes = new Class[] { Integer.TYPE, Long.TYPE, java.lang.String.class, };
		pcFieldFlags = new byte[] {26, 26, 26 };
		pcPCSuperclass = null;
		// Registration builds one Entity2 through the default constructor during class
		// initialization.
		PCRegistry
				.register(
						org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2.class, pcFieldNames,
						pcFieldTypes, pcFieldFlags, pcPCSuperclass,
						"Entity2", new org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2());
	}
}
