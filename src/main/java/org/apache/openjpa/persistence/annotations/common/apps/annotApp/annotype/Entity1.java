/*
 * Entity1 is a JPA entity stored in table annotypeentity_1, with a long key, a string of up to 35
 * characters, an int, an int version and a one-to-one link to Entity2, and it implements OpenJPA's
 * PersistenceCapable contract itself. Public accessors go through static pcGet/pcSet helpers.
 * These use the field directly when no StateManager is attached and otherwise report the access to
 * it. The StateManager moves values in and out by field index through pcReplaceField and
 * pcProvideField, and that index order must match pcFieldNames in the static block.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EntityResult;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.OneToOne;
import jakarta.persistence.SqlResultSetMapping;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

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

/**
 * The NativeTestResult mapping turns each row of a native query into one Entity1 through the
 * EntityResult entry.
 */
@Entity
@Table(name = "annotypeentity_1")
@Inheritance(strategy = InheritanceType.JOINED)
@SqlResultSetMapping(
    name = "NativeTestResult",
    entities = {@EntityResult(entityClass = org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1.class)}
)
public class Entity1 implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 2882935803066041165L;

    // There is no public setter for the key, so it is set only by the constructor, by the state
    // manager through pcReplaceField, or from a LongId in pcCopyKeyFieldsFromObjectId.
    @Id
    protected long pk;

    @Column(length = 35)
    @Basic
    protected String stringField;

    @Basic
    protected int intField;

    // With PERSIST and REMOVE cascaded, persisting or removing an Entity1 applies the same
    // operation to the Entity2 held here.
    @OneToOne(cascade = {CascadeType.REMOVE, CascadeType.PERSIST})
    protected Entity2 entity2Field;

    // There is no public accessor for the version. pcGetVersion reads it, and pcIsDetached treats
    // a nonzero value as a sign of detachment.
    @Version
    protected int versionField;

    public Entity1() {
    }

    // Fields are assigned directly because a freshly built instance has no state manager yet.
    public Entity1(long pk, String stringField, int intField) {
        this.pk = pk;
        this.stringField = stringField;
        this.intField = intField;
    }

    // Goes through pcGetpk, so on a managed instance the read is reported to the state manager
    // first.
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

    public void setEntity2Field(Entity2 val) {
        pcSetentity2Field(this, val);
    }

    public Entity2 getEntity2Field() {
        return pcGetentity2Field(this);
    }

    @Override
    public String toString() {
        // Each of the three reads goes through a helper, so printing a managed instance reports
        // three field accesses.
        return "PK: " + pcGetpk(this)
            + " StringField: " + pcGetstringField(this)
            + " IntField: " + pcGetintField(this);
    }

    public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	// Resets all five managed fields to Java defaults. pcNewInstance calls it only when clear is
	// true, before attaching the state manager.
	protected void pcClearFields() {
		entity2Field = null;
		intField = 0;
		pk = 0L;
		stringField = null;
		versionField = 0;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
			boolean clear) {
		// The order is clear, then attach, then copy the key. The oid is cast to LongId, so any
		// other type throws ClassCastException and a null oid fails when getId is called.
		org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1 result = new org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1 result = new org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	// The value 5 must equal the length of pcFieldNames and the five switch cases below.
	protected  static int pcGetManagedFieldCount() {
		return 5;
	}

	@Override
	public void pcReplaceField(int field) {
		// The switch turns an absolute index into a local slot by subtracting
		// pcInheritedFieldCount, which is 0 here. For example, field 3 maps to stringField, and 5
		// or a negative index throws IllegalArgumentException.
		switch (field - pcInheritedFieldCount) {
		case 0:
			entity2Field = (Entity2) pcStateManager.replaceObjectField(this,
					field);
			return;
		case 1:
			intField = (int) pcStateManager.replaceIntField(this, field);
			return;
		case 2:
			pk = (long) pcStateManager.replaceLongField(this, field);
			return;
		case 3:
			stringField = (java.lang.String) pcStateManager.replaceStringField(
					this, field);
			return;
		case 4:
			versionField = (int) pcStateManager.replaceIntField(this, field);
			// Setting pcVersionInit lets pcIsDetached tell a version of 0 that was loaded apart
			// from one that was never set.
			pcVersionInit = true;
			return;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public void pcReplaceFields(int[] fields) {
		// Indexes are applied in array order, so a bad index throws after the earlier fields have
		// already been replaced.
		for (int i = 0; i < fields.length; i++)
			pcReplaceField(fields[i]);
	}

	@Override
	public void pcProvideField(int field) {
		// Hands the raw field value to the state manager without reporting an access, using the
		// same index mapping as pcReplaceField.
		switch (field - pcInheritedFieldCount) {
		case 0:
			pcStateManager.providedObjectField(this, field, entity2Field);
			return;
		case 1:
			pcStateManager.providedIntField(this, field, intField);
			return;
		case 2:
			pcStateManager.providedLongField(this, field, pk);
			return;
		case 3:
			pcStateManager.providedStringField(this, field, stringField);
			return;
		case 4:
			pcStateManager.providedIntField(this, field, versionField);
			return;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcProvideField(fields[i]);
	}

	// Copies the raw field from another instance without notifying any state manager. The caller
	// pcCopyFields performs the checks.
	protected void pcCopyField(org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1 from, int field) {
		switch (field - pcInheritedFieldCount) {
		case 0:
			entity2Field = from.entity2Field;
			return;
		case 1:
			intField = from.intField;
			return;
		case 2:
			pk = from.pk;
			return;
		case 3:
			stringField = from.stringField;
			return;
		case 4:
			versionField = from.versionField;
			return;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public void pcCopyFields(Object fromObject, int[] fields) {
		// A non-Entity1 source throws ClassCastException. A source with a different manager throws
		// IllegalArgumentException, and if both have none, IllegalStateException follows.
		org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1 from = (org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1) fromObject;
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

	// Like the other status queries, this answers false (or null, or does nothing) when unmanaged
	// and otherwise delegates to the state manager.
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
            // The helper's dirty check runs on the state manager before isDirty is read, so the
            // answer reflects that check.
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
		// An unmanaged instance returns its version boxed, for example Integer 0 for a new object,
		// instead of asking a manager.
		if (pcStateManager == null)
			return versionField;
		else
			return pcStateManager.getVersion();
	}

	@Override
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		// An already attached manager decides what replaces it through replaceStateManager, which
		// may throw the declared SecurityException. Only when none is attached is sm stored
		// directly.
		if (this.pcStateManager != null)
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		else
			this.pcStateManager = sm;
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
		// Both overloads that copy key fields into an id throw InternalException. Ids for this
		// type are built from pk by pcNewObjectIdInstance.
		throw new InternalException();
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
		LongId id = (LongId) oid;
		// Slot 2 is pk in pcFieldNames order, so this index must change if the field list is
		// reordered.
		fm.storeLongField(2 + pcInheritedFieldCount, id.getId());
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		LongId id = (LongId) oid;
		this.pk = (long) id.getId();
	}

	@Override
	public Object pcNewObjectIdInstance(Object oid) {
		// The argument is cast to String, so passing anything else throws ClassCastException.
		return new LongId(org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1.class, (String) oid);
	}

	@Override
	public Object pcNewObjectIdInstance() {
		// Reads pk directly, without reporting the access, and wraps it with this class as the
		// id's type.
		return new LongId(org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1.class, this.pk);
	}

	// Each getter helper reads the field directly when unmanaged. Otherwise it calls
	// accessingField with the absolute index before the read, so any value the manager stores
	// there in that call is the one returned.
	protected static final org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2 pcGetentity2Field(
			org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1 inst) {
		if (inst.pcStateManager == null)
			return (org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2) inst.entity2Field;
		int field = 0 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField(field);
		return inst.entity2Field;
	}

	protected static final void pcSetentity2Field(
			org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1 inst, org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2 val) {
		if (inst.pcStateManager == null) {
			inst.entity2Field = (org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2) val;
			return;
		}
		// On a managed instance this does not write the field. It passes the absolute index, the
		// current value and the new value to the state manager.
		inst.pcStateManager
				.settingObjectField(
						inst,
						0 + pcInheritedFieldCount,
						inst.entity2Field,
						val,
						0);
	}

	protected static final int pcGetintField(
			org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1 inst) {
		if (inst.pcStateManager == null)
			return (int) inst.intField;
		int field = 1 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField(field);
		return inst.intField;
	}

	protected static final void pcSetintField(
			org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1 inst, int val) {
		if (inst.pcStateManager == null) {
			inst.intField = (int) val;
			return;
		}
		inst.pcStateManager
				.settingIntField(inst, 1 + pcInheritedFieldCount, inst.intField,
						val, 0);
	}

	protected static final long pcGetpk(
			org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1 inst) {
		if (inst.pcStateManager == null)
			return (long) inst.pk;
		int field = 2 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField(field);
		return inst.pk;
	}

	protected static final void pcSetpk(
			org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1 inst, long val) {
		if (inst.pcStateManager == null) {
			inst.pk = (long) val;
			return;
		}
		inst.pcStateManager
				.settingLongField(inst, 2 + pcInheritedFieldCount, inst.pk,
						val, 0);
	}

	protected static final java.lang.String pcGetstringField(
			org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1 inst) {
		if (inst.pcStateManager == null)
			return (java.lang.String) inst.stringField;
		int field = 3 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField(field);
		return inst.stringField;
	}

	protected static final void pcSetstringField(
			org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1 inst, java.lang.String val) {
		if (inst.pcStateManager == null) {
			inst.stringField = (java.lang.String) val;
			return;
		}
		inst.pcStateManager
				.settingStringField(inst, 3 + pcInheritedFieldCount,
						inst.stringField, val, 0);
	}

	protected static final int pcGetversionField(
			org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1 inst) {
		if (inst.pcStateManager == null)
			return (int) inst.versionField;
		int field = 4 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField(field);
		return inst.versionField;
	}

	protected static final void pcSetversionField(
			org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1 inst, int val) {
		// Setting the version on an unmanaged instance also sets pcVersionInit, which makes
		// pcIsDetached report TRUE afterwards.
		if (inst.pcStateManager == null) {
			inst.versionField = (int) val;
			inst.pcVersionInit = true;
			return;
		}
		inst.pcStateManager
				.settingIntField(inst, 4 + pcInheritedFieldCount,
						inst.versionField, val, 0);
	}

	@Override
	public Boolean pcIsDetached() {
		// An attached manager answers definitively. Without one, TRUE comes from a real detached
		// state, a nonzero version such as 3, or pcVersionInit. Otherwise the answer is null,
		// meaning unknown.
		if (pcStateManager != null) {
			if (pcStateManager.isDetached())
				return java.lang.Boolean.TRUE;
			else
				return java.lang.Boolean.FALSE;
		}
		if (pcGetDetachedState() != null
				&& pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return java.lang.Boolean.TRUE;
		if (versionField != (int) 0)
			return java.lang.Boolean.TRUE;
		if (pcVersionInit)
			return java.lang.Boolean.TRUE;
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
		// serializing is sampled before the write. When it is true, the in-memory detached state
		// is cleared only after the stream has been written.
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
		// The marker is set before the default read. Because pcDetachedState is transient, the
		// stream never restores it, and pcIsDetached ignores this marker.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}

	// Because this field is transient, a deserialized instance starts with pcVersionInit false.
	protected transient boolean pcVersionInit;
	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;
	// Nothing assigns this count and pcPCSuperclass is null, so it stays 0 and absolute indexes
	// equal local slots.
	private static int pcInheritedFieldCount;
	private static String pcFieldNames[];
	private static Class pcFieldTypes[];
	private static byte pcFieldFlags[];
	private static Class pcPCSuperclass;

	// Registers the managed field metadata with the enhancement registry.
    static {
		// The position of each name fixes its index for every switch and helper. The types and
		// flags arrays are parallel to this one.
		pcFieldNames = new String[] {  "entity2Field" , "intField"
				, "pk" , "stringField" , "versionField" };
		pcFieldTypes = new Class[] {
				org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2.class, Integer.TYPE, Long.TYPE, java.lang.String.class,
				Integer.TYPE };
		pcFieldFlags = new byte[] { 26, 26, 26, 26, 21 };
		pcPCSuperclass = null;
		// Registration builds one Entity1 through the no-argument constructor while the class is
		// being initialized.
		PCRegistry
				.register(
						org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1.class,
						pcFieldNames, pcFieldTypes, pcFieldFlags,
						pcPCSuperclass, "Entity1", new org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity1());
	}
}
