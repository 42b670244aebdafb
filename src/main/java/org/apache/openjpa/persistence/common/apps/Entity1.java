/*
 * Defines a JPA entity mapped to table pcaentity_1 and implements the PersistenceCapable contract
 * directly. It holds a long key, a string, an int, a one-to-one link to Entity2 that cascades
 * persist and remove, and a version column. Public accessors go through static pcGet/pcSet
 * helpers, which touch the field directly when no state manager is attached and otherwise route
 * through the StateManager. The state manager addresses fields by absolute index, and
 * pcReplaceField, pcProvideField and pcCopyField map that index onto the five fields in the order
 * of the arrays registered with PCRegistry in the static block. The serialization hooks and
 * pcIsDetached cooperate through the transient detached-state object and pcVersionInit.
 */
package org.apache.openjpa.persistence.common.apps;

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

@Entity
@Table(name = "pcaentity_1")
@SqlResultSetMapping(name = "NativeTestResult", entities = @EntityResult(entityClass = Entity1.class))
@Inheritance(strategy = InheritanceType.JOINED)
public class Entity1 implements Serializable, PersistenceCapable {

	private static final long serialVersionUID = 2882935803066041165L;
	@Id
	protected long pk;
	@Basic
	@Column(length = 35)
	protected String stringField;
	@Basic
	protected int intField;
	@SuppressWarnings("cast")
	@OneToOne(cascade = {CascadeType.REMOVE, CascadeType.PERSIST})
	protected Entity2 entity2Field;
	@Version
	protected int versionField;
	
	
	public Entity1() {
	}
	
	/**
	 * Assigns fields directly rather than through the pcSet helpers; a newly constructed instance
	 * has a null pcStateManager, so there is nothing to notify.
	 */
	public Entity1(long pk, String stringField, int intField) {
		this.pk = pk;
		this.stringField = stringField;
		this.intField = intField;
	}
	
	public long getPk() {
		// Goes through pcGetpk, so a managed instance reports the read of field 2 to its state
		// manager before the value is returned.
		return (long)this.pcGetpk(this);
	}
		
	/**
	 * When the instance is managed, pcSetstringField passes the old and new values to the state
	 * manager and does not write the field itself.
	 */
	public void setStringField(String val) {
		this.pcSetstringField(this, val);
	}
		
	public String getStringField() {
		return (String)this.pcGetstringField(this);
	}

	public void setIntField(int val) {
			this.pcSetintField(this, val);
	}
		
	public int getIntField() {
		return (int)this.pcGetintField(this);
	}
	public void setEntity2Field(Entity2 val) {
			this.pcSetentity2Field(this, val);
	}
		
	public Entity2 getEntity2Field() {
		return (Entity2)this.pcGetentity2Field(this);
	}

	/**
	 * Uses the pc helpers, so printing a managed instance reports reads of pk, stringField and
	 * intField; entity2Field and the version are left out.
	 */
	public String toString() {
		return "PK: " + this.pcGetpk(this) + " StringField: " + this.pcGetstringField(this) +
				" IntField: " + this.pcGetintField(this);
	}
	
	/**
	 * Zero because pcPCSuperclass is null, so local and absolute field indices coincide; each
	 * switch subtracts this count and each state manager call adds it back.
	 */
	private static int pcInheritedFieldCount = 0;
	/**
	 * The position of each name fixes the field's index: entity2Field 0, intField 1, pk 2,
	 * stringField 3, versionField 4; pcFieldTypes, pcFieldFlags and every switch below must keep
	 * this order.
	 */
	private static String[] pcFieldNames = { "entity2Field", "intField", "pk",
			"stringField", "versionField"};
	private static Class[] pcFieldTypes = { Entity2.class, Integer.TYPE, Long.TYPE,
			String.class, Integer.TYPE};
	private static byte[] pcFieldFlags = { 26, 26, 26, 26, 21};
	private static Class pcPCSuperclass = null;

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets every managed field to its Java default; pcVersionInit, the state manager and the
	 * detached state are left as they are.
	 */
	protected void pcClearFields() {
		entity2Field = null;
		intField = 0;
		pk = 0L;
		stringField = null;
		versionField = 0;
	}

	/**
	 * Binds the new instance to the state manager by plain assignment, not through
	 * pcReplaceStateManager. The key is copied after any clearing, so it survives. The object id
	 * must be a LongId, or the cast throws ClassCastException.
	 */
	public PersistenceCapable pcNewInstance(StateManager pcStateManager,
			Object pcCopyObjectId, boolean pcClearFields) {
		Entity1 result = new Entity1();
		if (pcClearFields)
			result.pcClearFields();
		result.pcStateManager = pcStateManager;
		result.pcCopyKeyFieldsFromObjectId(pcCopyObjectId);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager,
			boolean pcClearFields) {
		Entity1 result = new Entity1();
		if (pcClearFields)
			result.pcClearFields();
		result.pcStateManager = pcStateManager;
		return result;
	}

	/**
	 * Five local fields plus the inherited count, so 5 + 0 = 5.
	 */
	protected static int pcGetManagedFieldCount() {
		return 5 + pcInheritedFieldCount;
	}

	/**
	 * Pulls one field's new value from the state manager, which must be attached. Example: index 2
	 * becomes 2 - 0 = 2, so pk is set from replaceLongField(this, 2). Negative or unknown indices
	 * throw IllegalArgumentException.
	 */
	public void pcReplaceField(int fieldIndex) {
		fieldIndex -= pcInheritedFieldCount;
		if (fieldIndex < 0)
			throw new IllegalArgumentException();
		switch (fieldIndex) {
		case 0:
			this.entity2Field = (org.apache.openjpa.persistence.common.apps.Entity2) this.pcStateManager
					.replaceObjectField(this, fieldIndex
							+ pcInheritedFieldCount);
			break;

		case 1:
			this.intField = this.pcStateManager.replaceIntField(this,
					fieldIndex + pcInheritedFieldCount);
			break;

		case 2:
			this.pk = this.pcStateManager.replaceLongField(this, fieldIndex
					+ pcInheritedFieldCount);
			break;

		case 3:
			this.stringField = (java.lang.String) this.pcStateManager
					.replaceStringField(this, fieldIndex + pcInheritedFieldCount);
			break;
		
		case 4:
			this.versionField = this.pcStateManager.replaceIntField(this,
					fieldIndex + pcInheritedFieldCount);
			// Records that the version has been loaded; pcIsDetached later treats this as detached
			// even when the value is 0.
			pcVersionInit = true;
			break;

		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i++)
			pcReplaceField(fieldIndices[i]);
	}

	/**
	 * Mirror of pcReplaceField: pushes the current value of one field to the state manager through
	 * the matching typed provided call.
	 */
	public void pcProvideField(int fieldIndex) {
		fieldIndex -= pcInheritedFieldCount;
		if (fieldIndex < 0)
			throw new IllegalArgumentException();
		switch (fieldIndex) {
		case 0:
			this.pcStateManager.providedObjectField(this, fieldIndex
					+ pcInheritedFieldCount, this.entity2Field); // Entity2
			break;

		case 1:
			this.pcStateManager.providedIntField(this, fieldIndex
					+ pcInheritedFieldCount, this.intField); // int
			break;

		case 2:
			this.pcStateManager.providedLongField(this, fieldIndex
					+ pcInheritedFieldCount, this.pk); // long
			break;

		case 3:
			this.pcStateManager.providedStringField(this, fieldIndex
					+ pcInheritedFieldCount, this.stringField); // java.lang.String
			break;
		case 4:
			this.pcStateManager.providedIntField(this, fieldIndex
					+ pcInheritedFieldCount, this.versionField); // int
			break;

		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i++)
			pcProvideField(fieldIndices[i]);
	}

	/**
	 * Takes a local index with no inherited-count offset and reads the other instance's field
	 * directly, without notifying any state manager.
	 */
	protected void pcCopyField(Entity1 _registered, int idx) {
		switch (idx) {
		case 0:
			this.entity2Field = ((Entity1) _registered).entity2Field;
			break;
		case 1:
			this.intField = ((Entity1) _registered).intField;
			break;
		case 2:
			this.pk = ((Entity1) _registered).pk;
			break;
		case 3:
			this.stringField = ((Entity1) _registered).stringField;
			break;

		case 4:
			this.versionField = ((Entity1) _registered).versionField;
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Both instances must share one state manager. Different managers throw
	 * IllegalArgumentException, and when both are null the equality check passes and
	 * IllegalStateException follows. An empty index array copies nothing.
	 */
	public void pcCopyFields(Object obj, int[] fieldIndices) {
		Entity1 _registered = (Entity1) obj;
		StateManager sm = _registered.pcStateManager;

		if (sm != this.pcStateManager)
			throw new IllegalArgumentException();
		if (sm == null)
			throw new IllegalStateException();
		for (int i = 0; i < fieldIndices.length; i++) {
			pcCopyField(_registered, fieldIndices[i]);
		}
	}

	public Object pcGetGenericContext() {
		return pcStateManager == null ? null : pcStateManager
				.getGenericContext();
	}

	public Object pcFetchObjectId() {
		return pcStateManager == null ? null : pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		return pcStateManager == null ? false : pcStateManager.isDeleted();
	}

	/**
	 * Calls RedefinitionHelper.dirtyCheck on the state manager before reading isDirty; an
	 * unmanaged instance always reports false.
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
		return pcStateManager == null ? false : pcStateManager
				.isTransactional();
	}

	public boolean pcSerializing() {
		return pcStateManager == null ? false : pcStateManager.serializing();
	}

	public void pcDirty(String fieldName) {
		if (pcStateManager == null)
			return; // transient
		pcStateManager.dirty(fieldName);
	}

	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	/**
	 * Unmanaged instances return the raw versionField boxed as an Integer, so a detached copy
	 * still reports its version; managed ones defer to the state manager.
	 */
	public Object pcGetVersion() {
		if (pcStateManager == null) {
			return versionField;
		} else {
			return pcStateManager.getVersion();
		}
		
	}

	/**
	 * An attached state manager decides the replacement and its return value is stored; only an
	 * unmanaged instance takes sm as given.
	 */
	public void pcReplaceStateManager(StateManager sm)
			throws SecurityException {
		if (pcStateManager != null)
			pcStateManager = pcStateManager.replaceStateManager(sm);
		else
			pcStateManager = sm;
	}

	/**
	 * Both overloads throw InternalException whatever the arguments.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	/**
	 * Hands the LongId value to the consumer as field 2 + 0, the index of pk.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
		fc.storeLongField(2 + pcInheritedFieldCount, o.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
		pk = o.getId();
	}

	/**
	 * The argument is cast to String, so any other type throws ClassCastException.
	 */
	public Object pcNewObjectIdInstance(Object o) {
		return new org.apache.openjpa.util.LongId(Entity1.class,
				(java.lang.String) o);
	}

	public Object pcNewObjectIdInstance() {
		return new org.apache.openjpa.util.LongId(Entity1.class, pk);
	}

	/**
	 * Pattern for every helper below: with no state manager the field is read or written directly.
	 * Otherwise a read first calls accessingField, and a write passes the old value, the new value
	 * and 0 to the typed setting method without assigning the field here.
	 */
	protected final static Entity2 pcGetentity2Field(Entity1 inst) {
		if (inst.pcStateManager == null)
			return inst.entity2Field;
		inst.pcStateManager.accessingField(0 + pcInheritedFieldCount);
		return inst.entity2Field;
	}

	protected final static void pcSetentity2Field(Entity1 inst,
			Entity2 val) {
		if (inst.pcStateManager == null) {
			inst.entity2Field = val;
			return;
		}
		inst.pcStateManager.settingObjectField(inst, 0 + pcInheritedFieldCount,
				inst.entity2Field, val, 0);
	}

	protected final static int pcGetintField(Entity1 inst) {
		if (inst.pcStateManager == null)
			return inst.intField;
		inst.pcStateManager.accessingField(1 + pcInheritedFieldCount);
		return inst.intField;
	}

	protected final static void pcSetintField(Entity1 inst, int val) {
		if (inst.pcStateManager == null) {
			inst.intField = val;
			return;
		}
		inst.pcStateManager.settingIntField(inst, 1 + pcInheritedFieldCount,
				inst.intField, val, 0);
	}

	protected final static long pcGetpk(Entity1 inst) {
		if (inst.pcStateManager == null)
			return inst.pk;
		inst.pcStateManager.accessingField(2 + pcInheritedFieldCount);
		return inst.pk;
	}

	protected final static void pcSetpk(Entity1 inst, long val) {
		if (inst.pcStateManager == null) {
			inst.pk = val;
			return;
		}
		inst.pcStateManager.settingLongField(inst, 2 + pcInheritedFieldCount,
				inst.pk, val, 0);
	}

	protected final static String pcGetstringField(Entity1 inst) {
		if (inst.pcStateManager == null)
			return inst.stringField;
		inst.pcStateManager.accessingField(3 + pcInheritedFieldCount);
		return inst.stringField;
	}

	protected final static void pcSetstringField(Entity1 inst, String val) {
		if (inst.pcStateManager == null) {
			inst.stringField = val;
			return;
		}
		inst.pcStateManager.settingStringField(inst, 3 + pcInheritedFieldCount,
				inst.stringField, val, 0);
	}

	protected final static int pcGetversionField(Entity1 inst) {
		if (inst.pcStateManager == null)
			return inst.versionField;
		inst.pcStateManager.accessingField(4 + pcInheritedFieldCount);
		return inst.versionField;
	}

	/**
	 * The unmanaged path also sets pcVersionInit, so assigning even 0 makes pcIsDetached report
	 * TRUE.
	 */
	protected final static void pcSetversionField(Entity1 inst, int val) {
		if (inst.pcStateManager == null) {
			inst.versionField = val;
			inst.pcVersionInit = true;
			return;
		}
		inst.pcStateManager.settingIntField(inst, 4 + pcInheritedFieldCount,
				inst.versionField, val, 0);
	}

	public Object pcGetDetachedState() {
	    return pcDetachedState;
    }

    /**
     * Returns TRUE, FALSE or null. An attached state manager answers outright. Otherwise TRUE
     * comes from a detached state other than the DESERIALIZED marker, a non-zero version or an
     * initialized version. A new or just-deserialized instance with version 0 yields null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // a set or initialized version marks the instance as detached
        if (versionField!=0) {
            return Boolean.TRUE;
        }
        if (pcVersionInit) {
            return Boolean.TRUE;
        }
        
        // null means ambiguous
        return null;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
    
    /**
     * pcSerializing is read before the fields are written, and the detached state is cleared
     * afterwards only if it returned true. Transient fields, including the state manager and the
     * detached state, are not written.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        boolean local = pcSerializing();
        out.defaultWriteObject();
        if (local) 
            pcSetDetachedState(null);
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Marks the copy as deserialized before its fields are read; pcIsDetached does not count
        // this marker as detached.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
    
    /**
     * These are transient, so a deserialized instance starts with no state manager and
     * pcVersionInit false, and readObject sets its detached state.
     */
    protected transient boolean pcVersionInit;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
	
	static {
		// Runs after the static field initializers above, which must already hold the arrays
		// passed here; a prototype instance is registered along with the metadata.
		PCRegistry.register(Entity1.class, pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "Entity1", new Entity1());
	}
	
}
