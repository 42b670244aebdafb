/*
 * Defines a JPA entity with a long primary key, a string column of length 35 and an int, and
 * implements PersistenceCapable directly in the same way as Entity1, but with three managed fields
 * and no version field. Public accessors route through static pcGet/pcSet helpers that touch the
 * field directly when no state manager is attached and otherwise notify the StateManager. Field
 * indices follow pcFieldNames: intField 0, pk 1, stringField 2. The registration in the static
 * block and every index switch share that order.
 */
package org.apache.openjpa.persistence.common.apps;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;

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
public class Entity2 implements Serializable, PersistenceCapable {
	
	private static final long serialVersionUID = 4723739219953167343L;
	@Id
	protected long pk;
	@Basic
	@Column(length = 35)
	protected String stringField;
	@Basic
	protected int intField;
	
	public Entity2() {
	}
	
	/**
	 * Writes fields directly; a new instance has no state manager yet, so no change is reported.
	 */
	public Entity2(long pk, String stringField, int intField) {
		this.pk = pk;
		this.stringField = stringField;
		this.intField = intField;
	}
	
	/**
	 * Reads through pcGetpk, so a managed instance reports access to field 1 before returning.
	 */
	public long getPk() {
		return (long)this.pcGetpk(this);
	}
		
	/**
	 * When the instance is managed, the new value is handed to the state manager rather than
	 * assigned here.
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

	/**
	 * Uses the pc helpers, so printing a managed instance reports reads of all three fields.
	 */
	public String toString() {
		return "PK: " + this.pcGetpk(this) + " StringField: " + this.pcGetstringField(this) +
				" IntField: " + this.pcGetintField(this);
	}
	
	/**
	 * Zero since pcPCSuperclass is null, so each absolute index equals the local index used in the
	 * switches.
	 */
	private static int pcInheritedFieldCount = 0;
	/**
	 * pcFieldTypes and pcFieldFlags must stay aligned with these names index by index.
	 */
	private static String[] pcFieldNames = { "intField", "pk", "stringField" };
	private static Class[] pcFieldTypes = { Integer.TYPE, Long.TYPE,
			String.class };
	private static byte[] pcFieldFlags = { 26, 26, 26 };
	private static Class pcPCSuperclass = null;

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets all three fields to Java defaults; the state manager and detached state are left
	 * untouched.
	 */
	protected void pcClearFields() {
		intField = 0;
		pk = 0L;
		stringField = null;
	}

	/**
	 * Assigns the state manager directly, then sets pk from the object id after any clearing; a
	 * non-LongId id throws ClassCastException.
	 */
	public PersistenceCapable pcNewInstance(StateManager pcStateManager,
			Object pcCopyObjectId, boolean pcClearFields) {
		Entity2 result = new Entity2();
		if (pcClearFields)
			result.pcClearFields();
		result.pcStateManager = pcStateManager;
		result.pcCopyKeyFieldsFromObjectId(pcCopyObjectId);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager,
			boolean pcClearFields) {
		Entity2 result = new Entity2();
		if (pcClearFields)
			result.pcClearFields();
		result.pcStateManager = pcStateManager;
		return result;
	}

	/**
	 * Three local fields plus the inherited count, so 3 + 0 = 3.
	 */
	protected static int pcGetManagedFieldCount() {
		return 3 + pcInheritedFieldCount;
	}

	/**
	 * Needs an attached state manager. Example: index 2 becomes 2 - 0 = 2, so stringField is set
	 * from replaceStringField(this, 2); negative or unknown indices throw
	 * IllegalArgumentException.
	 */
	public void pcReplaceField(int fieldIndex) {
		fieldIndex -= pcInheritedFieldCount;
		if (fieldIndex < 0)
			throw new IllegalArgumentException();
		switch (fieldIndex) {
		case 0:
			this.intField = this.pcStateManager.replaceIntField(this,
					fieldIndex + pcInheritedFieldCount);
			break;

		case 1:
			this.pk = this.pcStateManager.replaceLongField(this, fieldIndex
					+ pcInheritedFieldCount);
			break;

		case 2:
			this.stringField = ((java.lang.String) this.pcStateManager
					.replaceStringField(this, fieldIndex
							+ pcInheritedFieldCount));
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
	 * Pushes one field's current value to the state manager with the typed provided call that
	 * matches the field.
	 */
	public void pcProvideField(int fieldIndex) {
		fieldIndex -= pcInheritedFieldCount;
		if (fieldIndex < 0)
			throw new IllegalArgumentException();
		switch (fieldIndex) {
		case 0:
			this.pcStateManager.providedIntField(this, fieldIndex
					+ pcInheritedFieldCount, this.intField);
			break;

		case 1:
			this.pcStateManager.providedLongField(this, fieldIndex
					+ pcInheritedFieldCount, this.pk);
			break;

		case 2:
			this.pcStateManager.providedStringField(this, fieldIndex
					+ pcInheritedFieldCount, this.stringField);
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
	 * Uses the local index without the inherited-count offset and copies straight from the other
	 * instance's field.
	 */
	protected void pcCopyField(Entity2 _registered, int idx) {
		switch (idx) {
		case 0:
			this.intField = ((Entity2) _registered).intField;
			break;

		case 1:
			this.pk = ((Entity2) _registered).pk;
			break;

		case 2:
			this.stringField = ((Entity2) _registered).stringField;
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Requires the same non-null state manager on both instances. A mismatch throws
	 * IllegalArgumentException, and two nulls throw IllegalStateException.
	 */
	public void pcCopyFields(Object obj, int[] fieldIndices) {
		Entity2 _registered = (Entity2) obj;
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
	 * Runs RedefinitionHelper.dirtyCheck on the state manager before asking isDirty; with no state
	 * manager the answer is false.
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
	 * With no version field, an unmanaged instance has no version to give and returns null.
	 */
	public Object pcGetVersion() {
		return pcStateManager == null ? null : pcStateManager.getVersion();
	}

	/**
	 * An attached state manager returns its own replacement, which is stored; otherwise sm is
	 * taken as given.
	 */
	public void pcReplaceStateManager(StateManager sm)
			throws SecurityException {
		if (pcStateManager != null)
			pcStateManager = pcStateManager.replaceStateManager(sm);
		else
			pcStateManager = sm;
	}

	/**
	 * Both overloads throw InternalException regardless of arguments.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	/**
	 * Stores the LongId value as field 1 + 0, which is pk in this class.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
		fc.storeLongField(1 + pcInheritedFieldCount, o.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
		pk = o.getId();
	}

	/**
	 * Casts the argument to String, so a non-String throws ClassCastException.
	 */
	public Object pcNewObjectIdInstance(Object o) {
		return new org.apache.openjpa.util.LongId(Entity2.class,
				(java.lang.String) o);
	}

	public Object pcNewObjectIdInstance() {
		return new org.apache.openjpa.util.LongId(Entity2.class, pk);
	}

	/**
	 * Pattern for all six helpers below: direct field access when unmanaged. Otherwise a read
	 * first calls accessingField, and a write passes the old value, the new value and 0 to the
	 * state manager without assigning the field.
	 */
	protected final static int pcGetintField(Entity2 inst) {
		if (inst.pcStateManager == null)
			return inst.intField;
		inst.pcStateManager.accessingField(0 + pcInheritedFieldCount);
		return inst.intField;
	}

	protected final static void pcSetintField(Entity2 inst, int val) {
		if (inst.pcStateManager == null) {
			inst.intField = val;
			return;
		}
		inst.pcStateManager.settingIntField(inst, 0 + pcInheritedFieldCount,
				inst.intField, val, 0);
	}

	protected final static long pcGetpk(Entity2 inst) {
		if (inst.pcStateManager == null)
			return inst.pk;
		inst.pcStateManager.accessingField(1 + pcInheritedFieldCount);
		return inst.pk;
	}

	protected final static void pcSetpk(Entity2 inst, long val) {
		if (inst.pcStateManager == null) {
			inst.pk = val;
			return;
		}
		inst.pcStateManager.settingLongField(inst, 1 + pcInheritedFieldCount,
				inst.pk, val, 0);
	}

	protected final static String pcGetstringField(Entity2 inst) {
		if (inst.pcStateManager == null)
			return inst.stringField;
		inst.pcStateManager.accessingField(2 + pcInheritedFieldCount);
		return inst.stringField;
	}

	protected final static void pcSetstringField(Entity2 inst, String val) {
		if (inst.pcStateManager == null) {
			inst.stringField = val;
			return;
		}
		inst.pcStateManager.settingStringField(inst, 2 + pcInheritedFieldCount,
				inst.stringField, val, 0);
	}


	public Object pcGetDetachedState() {
	    return pcDetachedState;
    }

    /**
     * With no state manager, only a detached state other than the DESERIALIZED marker gives TRUE.
     * Because pcisDetachedStateDefinitive returns false, every other unmanaged case returns null
     * rather than FALSE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // null means ambiguous
        if (pcisDetachedStateDefinitive()) {
            if (pcGetDetachedState() == null) {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
    
    /**
     * The serializing flag is taken before the fields are written, and the detached state is
     * cleared afterwards only when that flag was true.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        boolean local = pcSerializing();
        out.defaultWriteObject();
        if (local) 
            pcSetDetachedState(null);
    }
    
    
    /**
     * Sets the DESERIALIZED marker before reading fields, so pcIsDetached returns null for the
     * copy until it is attached.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
    
    /**
     * Transient, so neither is written by defaultWriteObject and a deserialized copy starts
     * unmanaged.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
	
	static {
		// The static arrays are initialized before this block runs; they are registered together
		// with a prototype instance.
		PCRegistry.register(Entity2.class, pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "Entity2", new Entity2());
	}
	
}
