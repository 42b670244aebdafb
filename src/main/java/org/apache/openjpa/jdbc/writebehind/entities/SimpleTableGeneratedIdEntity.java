/*
 * A JPA entity with a generated int id that implements OpenJPA's PersistenceCapable contract by
 * hand. The static initializer registers this class's field metadata with PCRegistry. While a
 * StateManager is attached, reads and writes of id go through it. Field indexes continue on from
 * those managed by AbstractSimpleEntity, so lower indexes are passed to the superclass and local
 * index 0 is id. Object ids are IntId values built from or copied into id.
 */
package org.apache.openjpa.jdbc.writebehind.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Simple entity.
 *
 */
@Entity
public class SimpleTableGeneratedIdEntity extends AbstractSimpleEntity
    implements SimpleEntity, PersistenceCapable {

    @Id
    @GeneratedValue
    private int id;

	/**
	 * Offset of this class's fields in the absolute numbering; if the parent manages 2 fields, id
	 * is absolute index 2.
	 */
	private static int pcInheritedFieldCount = AbstractSimpleEntity.pcGetManagedFieldCount();
	private static String[] pcFieldNames;
	private static Class[] pcFieldTypes;
	private static byte[] pcFieldFlags;
	/**
	 * Resolved once and cached in abstractSimpleEntityClass, so later lookups skip classForName.
	 */
	private static Class pcPCSuperclass = SimpleTableGeneratedIdEntity.abstractSimpleEntityClass != null
			? SimpleTableGeneratedIdEntity.abstractSimpleEntityClass
			: (SimpleTableGeneratedIdEntity.abstractSimpleEntityClass = classForName("org.apache.openjpa.jdbc.writebehind.entities.AbstractSimpleEntity"));
	protected transient boolean pcVersionInit;
	/**
	 * Class caches filled lazily by the ternaries in this class.
	 */
	static Class abstractSimpleEntityClass;
	static Class simpleTableGeneratedIdEntityClass;

	static {
		pcFieldNames = new String[] { "id" };
		pcFieldTypes = new Class[] { int.class };
		pcFieldFlags = new byte[] { 26 };
		// The three arrays are parallel, one entry per field declared here, and are passed with
		// the superclass and a fresh instance.
		PCRegistry.register(simpleTableGeneratedIdEntityClass != null ? simpleTableGeneratedIdEntityClass
				: (simpleTableGeneratedIdEntityClass = classForName("org.apache.openjpa.jdbc.writebehind.entities.SimpleTableGeneratedIdEntity")),
				pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "SimpleTableGeneratedIdEntity",
				new SimpleTableGeneratedIdEntity());
	}

    /**
     * Get identifier.
     *
     * @return the id
     */
    public int getId() {
        // Going through pcGetid lets an attached state manager learn of the read before the value
        // is returned.
        return pcGetid(this);
    }

    /**
     * Set identifier.
     *
     * @param id the id to set
     */
    public void setId(int id) {
        // With a state manager attached, the write is handed to it instead of stored directly.
        pcSetid(this, id);
    }

	@Override
	public int pcGetEnhancementContractVersion() {
		return 2;
	}

	/**
	 * Loads a class by name, turning a missing class into an error.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	@Override
	protected void pcClearFields() {
		super.pcClearFields();
		// Runs after the parent clears its fields, so both levels end in default values.
		id = 0;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
			boolean clear) {
		SimpleTableGeneratedIdEntity result = new SimpleTableGeneratedIdEntity();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		// oid must be an IntId, or the cast inside throws ClassCastException; this runs after the
		// state manager is attached.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		SimpleTableGeneratedIdEntity result = new SimpleTableGeneratedIdEntity();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	/**
	 * Subclasses build on this total, the parent's count plus the one id field.
	 */
	protected static int pcGetManagedFieldCount() {
		return 1 + AbstractSimpleEntity.pcGetManagedFieldCount();
	}

	@Override
	public void pcReplaceField(int index) {
		// Turns the absolute index into a local one; a negative result belongs to the parent, and
		// any local index past 0 is rejected.
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcReplaceField(index);
			return;
		}

		switch (i) {
		case 0:
			// The new value comes from the state manager, not from this object.
			id = pcStateManager.replaceIntField(this, index);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcReplaceFields(int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			pcReplaceField(indices[i]);
		}
	}

	@Override
	public void pcProvideField(int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcProvideField(index);
			return;
		}

		switch (i) {
		case 0:
			// Hands the current id to the state manager under its absolute index.
			pcStateManager.providedIntField(this, index, id);
			break;
		default:
			throw new IllegalArgumentException();
		}

	}

	@Override
	public void pcProvideFields(int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			pcProvideField(indices[i]);
		}
	}

	/**
	 * Copies straight from another instance's field, with the same index split as pcReplaceField.
	 */
	protected void pcCopyField(SimpleTableGeneratedIdEntity ox, int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcCopyField(ox, index);
			return;
		}

		switch (i) {
		case 0:
			id = ox.id;
			break;
		default:
			throw new IllegalArgumentException();
		}

	}

	@Override
	public void pcCopyFields(Object fromObject, int[] indices) {
		SimpleTableGeneratedIdEntity ox = (SimpleTableGeneratedIdEntity) fromObject;
		// Both objects must share one state manager, and it must not be null.
		if (ox.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < indices.length; i++) {
			pcCopyField(ox, indices[i]);
		}
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
		// Copying key fields into an object id is not supported here, so both overloads throw
		// InternalException.
		throw new InternalException();
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
		super.pcCopyKeyFieldsFromObjectId(fc, oid);
		IntId id = (IntId) oid;
		// The consumer receives id at its absolute index rather than local index 0.
		fc.storeIntField(0 + pcInheritedFieldCount, id.getId());
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		super.pcCopyKeyFieldsFromObjectId(oid);
		IntId id = (IntId) oid;
		this.id = id.getId();
	}

	@Override
	public Object pcNewObjectIdInstance(Object oid) {
		// oid must be the String form of the id.
		return new IntId(simpleTableGeneratedIdEntityClass != null ? simpleTableGeneratedIdEntityClass
				: (simpleTableGeneratedIdEntityClass = classForName("org.apache.openjpa.jdbc.writebehind.entities.SimpleTableGeneratedIdEntity")), (String) oid);
	}

	@Override
	public Object pcNewObjectIdInstance() {
		return new IntId(simpleTableGeneratedIdEntityClass != null ? simpleTableGeneratedIdEntityClass
				: (simpleTableGeneratedIdEntityClass = classForName("org.apache.openjpa.jdbc.writebehind.entities.SimpleTableGeneratedIdEntity")), this.id);
	}

	private final static int pcGetid(SimpleTableGeneratedIdEntity ox) {
		StateManager s = ox.pcStateManager;
		if (s != null) {
			// accessingField runs before the read, so the state manager can load the field first.
			int i = 0 + pcInheritedFieldCount;
			s.accessingField(i);
		}
		return ox.id;
	}

	private final static void pcSetid(SimpleTableGeneratedIdEntity ox, int i) {
		StateManager s = ox.pcStateManager;
		// Detached objects store the value directly; otherwise the old and new values go to the
		// state manager, and this method does not write the field.
		if (s == null) {
			ox.id = i;
		} else {
			s.settingIntField(ox, 0 + pcInheritedFieldCount, ox.id, i, 0);
		}
	}
}
