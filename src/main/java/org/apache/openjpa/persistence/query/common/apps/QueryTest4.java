/*
 * Entity with an int and three QueryTest2 relations that carries its own persistence hooks: reads
 * and writes go through static pcGet/pcSet helpers, which either touch the field directly or
 * report to the attached StateManager. The manager reaches back through pcProvideField and
 * pcReplaceField, which map a numeric field index onto one of the four managed fields in the order
 * of pcFieldNames. The static block registers the field metadata with PCRegistry when the class
 * loads. The pcStateManager slot shared by all methods decides whether each call acts on local
 * fields or delegates to the manager.
 */
package org.apache.openjpa.persistence.query.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToMany;

import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class QueryTest4 implements PersistenceCapable {

	public int num3 = 0;
	@jakarta.persistence.OneToOne(cascade=jakarta.persistence.CascadeType.ALL)
	public QueryTest2  oneToOne2 = null;
	@jakarta.persistence.OneToOne(cascade=jakarta.persistence.CascadeType.ALL)
	public QueryTest2  oneToOne3 = null;
	@ManyToMany(cascade=CascadeType.ALL)
    public Collection<QueryTest2> manyToMany3 = null;

	/**
	 * Never assigned, so it stays 0 and every absolute field index equals the local index used in
	 * the switches below.
	 */
	private static int pcInheritedFieldCount;

	/**
	 * Every index switch below follows this array, which is sorted by name rather than by
	 * declaration, so manyToMany3 is 0 and num3 is 1; pcFieldTypes and pcFieldFlags are parallel
	 * to it, entry for entry.
	 */
	private static String[] pcFieldNames = { "manyToMany3", "num3", "oneToOne2", "oneToOne3" };

	private static Class[] pcFieldTypes = { Collection.class, int.class, QueryTest2.class, QueryTest2.class };

	private static byte[] pcFieldFlags = { 5, 26, 10, 10 };

	/**
	 * Left null, and passed to registration in that state as the persistent superclass.
	 */
	private static Class pcPCSuperclass;

	/**
	 * Null while the instance is unmanaged; every hook below checks it and then either works on
	 * the fields directly or delegates to the manager.
	 */
	protected transient StateManager pcStateManager;

	private transient Object pcDetachedState;

	static {
		// Runs after the static arrays above are initialized, because static initializers execute
		// in textual order; placed above them, this block would register null arrays.
		PCRegistry.register(QueryTest4.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "QueryTest4", new QueryTest4());
	}

    public int getNum3() {
    	// Goes through the static accessor so that a managed instance reports the read to its
    	// StateManager.
    	return pcGetnum3(this);
    }

    public void setNum3 (int num3) {
    	pcSetnum3(this, num3);
    }

    public void setOneToOne2 (QueryTest2 oneToOne) {
    	pcSetoneToOne2(this, oneToOne);
    }
    
    public void setOneToOne3 (QueryTest2  oneToOne) {
    	pcSetoneToOne3(this, oneToOne);
    }
    
    public void setManyToMany3 (Collection<QueryTest2>  manyToMany) {
        pcSetmanyToMany3(this, manyToMany);
    }

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets every managed field to its Java default; pcNewInstance calls it when clear is true.
	 */
	protected void pcClearFields() {
		this.manyToMany3 = null;
		this.num3 = 0;
		this.oneToOne2 = null;
		this.oneToOne3 = null;
	}

	/**
	 * Builds a blank instance bound to sm; the key-copy step is empty in this class, so oid leaves
	 * the fields unchanged.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		QueryTest4 result = new QueryTest4();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		QueryTest4 result = new QueryTest4();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	/**
	 * Matches the four entries in pcFieldNames, and the switches accept local indices 0 to 3.
	 */
	protected static int pcGetManagedFieldCount() {
		return 4;
	}

	/**
	 * Pulls a new value for one field from the manager: for example, index 2 calls
	 * replaceObjectField and stores the cast result in oneToOne2. A negative index or one above 3
	 * throws IllegalArgumentException.
	 */
	public void pcReplaceField(int fieldIndex) {
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			this.manyToMany3 = (Collection) this.pcStateManager.replaceObjectField(this, fieldIndex);
			return;
		case 1:
			this.num3 = this.pcStateManager.replaceIntField(this, fieldIndex);
			return;
		case 2:
			this.oneToOne2 = (QueryTest2) this.pcStateManager.replaceObjectField(this, fieldIndex);
			return;
		case 3:
			this.oneToOne3 = (QueryTest2) this.pcStateManager.replaceObjectField(this, fieldIndex);
			return;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i ++)
			pcReplaceField(fieldIndices[i]);
	}

	/**
	 * Mirror of pcReplaceField: pushes the current value of the indexed field to the manager
	 * through the typed provided call, with num3 going through the int variant.
	 */
	public void pcProvideField(int fieldIndex) {
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			this.pcStateManager.providedObjectField(this, fieldIndex, this.manyToMany3);
			return;
		case 1:
			this.pcStateManager.providedIntField(this, fieldIndex, this.num3);
			return;
		case 2:
			this.pcStateManager.providedObjectField(this, fieldIndex, this.oneToOne2);
			return;
		case 3:
			this.pcStateManager.providedObjectField(this, fieldIndex, this.oneToOne3);
			return;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i ++)
			pcProvideField(fieldIndices[i]);
	}

	/**
	 * Copies one field by reference from other, so the collection and the related entities end up
	 * shared rather than duplicated.
	 */
	protected void pcCopyField(QueryTest4 other, int fieldIndex) {
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			this.manyToMany3 = other.manyToMany3;
			return;
		case 1:
			this.num3 = other.num3;
			return;
		case 2:
			this.oneToOne2 = other.oneToOne2;
			return;
		case 3:
			this.oneToOne3 = other.oneToOne3;
			return;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Both instances must hold the same StateManager, or IllegalArgumentException is thrown. When
	 * both are null the first check passes and the second throws IllegalStateException. An
	 * argument of another type fails the cast with ClassCastException.
	 */
	public void pcCopyFields(Object obj, int[] fieldIndices) {
		QueryTest4 source = (QueryTest4) obj;
		if (source.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fieldIndices.length; i ++)
			pcCopyField(source, fieldIndices[i]);
	}

	@Override
	public Object pcGetGenericContext() {
		if (this.pcStateManager == null)
			return null;
		return this.pcStateManager.getGenericContext();
	}

	@Override
	public Object pcFetchObjectId() {
		if (this.pcStateManager == null)
			return null;
		return this.pcStateManager.fetchObjectId();
	}

	@Override
	public boolean pcIsDeleted() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.isDeleted();
	}

	@Override
	public boolean pcIsDirty() {
		if (this.pcStateManager == null)
			return false;
		StateManager sm = this.pcStateManager;
		// Lets RedefinitionHelper run its check against the manager before isDirty is read.
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	@Override
	public boolean pcIsNew() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.isNew();
	}

	@Override
	public boolean pcIsPersistent() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.isPersistent();
	}

	@Override
	public boolean pcIsTransactional() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.serializing();
	}

	public void pcDirty(String fieldName) {
		if (this.pcStateManager == null)
			return;
		this.pcStateManager.dirty(fieldName);
	}

	@Override
	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	public Object pcGetVersion() {
		if (this.pcStateManager == null)
			return null;
		return this.pcStateManager.getVersion();
	}

	/**
	 * An existing manager decides what replaces it and may refuse with SecurityException; only an
	 * unmanaged instance takes sm directly.
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
			return;
		}
		this.pcStateManager = sm;
	}

	/**
	 * The key-copy and object-id methods are empty or return null, so no field of this class is
	 * copied to or from an object id.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
	}

	@Override
	public Object pcNewObjectIdInstance() {
		return null;
	}

	public Object pcNewObjectIdInstance(Object oid) {
		return null;
	}

	/**
	 * Static accessors: an unmanaged instance reads the field directly, while a managed one first
	 * calls accessingField with the absolute index (inherited count plus position, here 0).
	 */
	public static final Collection pcGetmanyToMany3(QueryTest4 instance) {
		if (instance.pcStateManager == null)
			return instance.manyToMany3;
		int i = pcInheritedFieldCount + 0;
		instance.pcStateManager.accessingField(i);
		return instance.manyToMany3;
	}

	public static final void pcSetmanyToMany3(QueryTest4 instance, Collection value) {
		if (instance.pcStateManager == null) {
			instance.manyToMany3 = value;
			return;
		}
		// The field is not assigned on this path; the manager receives the old value, the new
		// value and the index, and any store happens on its side.
		instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance.manyToMany3, value, 0);
	}

	public static final int pcGetnum3(QueryTest4 instance) {
		if (instance.pcStateManager == null)
			return instance.num3;
		int i = pcInheritedFieldCount + 1;
		instance.pcStateManager.accessingField(i);
		return instance.num3;
	}

	public static final void pcSetnum3(QueryTest4 instance, int value) {
		if (instance.pcStateManager == null) {
			instance.num3 = value;
			return;
		}
		// Same pattern through the int variant, using index 1 for num3.
		instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 1, instance.num3, value, 0);
	}

	public static final QueryTest2 pcGetoneToOne2(QueryTest4 instance) {
		if (instance.pcStateManager == null)
			return instance.oneToOne2;
		int i = pcInheritedFieldCount + 2;
		instance.pcStateManager.accessingField(i);
		return instance.oneToOne2;
	}

	public static final void pcSetoneToOne2(QueryTest4 instance, QueryTest2 value) {
		if (instance.pcStateManager == null) {
			instance.oneToOne2 = value;
			return;
		}
		instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 2, instance.oneToOne2, value, 0);
	}

	public static final QueryTest2 pcGetoneToOne3(QueryTest4 instance) {
		if (instance.pcStateManager == null)
			return instance.oneToOne3;
		int i = pcInheritedFieldCount + 3;
		instance.pcStateManager.accessingField(i);
		return instance.oneToOne3;
	}

	public static final void pcSetoneToOne3(QueryTest4 instance, QueryTest2 value) {
		if (instance.pcStateManager == null) {
			instance.oneToOne3 = value;
			return;
		}
		instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 3, instance.oneToOne3, value, 0);
	}

	@Override
	public Boolean pcIsDetached() {
		// A manager, if present, answers. Otherwise the instance counts as detached only when it
		// holds detached state that is not the DESERIALIZED sentinel, so both a new object (null
		// state) and a deserialized one report FALSE.
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached()) {
				return Boolean.TRUE;
			}
			return Boolean.FALSE;
		}
		if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	public void pcSetDetachedState(Object data) {
		this.pcDetachedState = data;
	}
}
