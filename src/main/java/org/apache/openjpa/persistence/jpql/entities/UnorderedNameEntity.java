/*
 * Persistent entity holding an int id and a String name, with a convenience constructor that
 * derives the id from the name's first letter. Getters and setters go through static pcGet/pcSet
 * helpers that report each read or write to an attached StateManager and use the fields directly
 * when none is attached. The StateManager fills and reads fields by absolute index, with id at 0
 * and name at 1, through pcReplaceField and pcProvideField. Class initialization registers the
 * field metadata with PCRegistry, and writeObject and readObject adjust the transient detached
 * state around serialization.
 */
package org.apache.openjpa.persistence.jpql.entities;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class UnorderedNameEntity implements INameEntity, java.io.Serializable, org.apache.openjpa.enhance.PersistenceCapable {

	@Id
	private int id;

	private String name;

	/**
	 * Used by pcNewInstance and by class registration, and leaves id at 0 and name at null.
	 */
	public UnorderedNameEntity() {
	}

	/**
	 * Sets id to the first character's distance from 'A' plus one. For example, "Cat" gives 'C' -
	 * 'A' + 1 = 3, "A" gives 1, and "cat" gives 99 - 65 + 1 = 35. An empty name throws
	 * StringIndexOutOfBoundsException and null throws NullPointerException. Names with the same
	 * first letter get the same id. Fields are assigned directly because no state manager is
	 * attached during construction.
	 */
	public UnorderedNameEntity(String name) {
		this.id = name.charAt(0) - 'A' + 1;
		this.name = name;
		
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return pcGetid(this);
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		pcSetid(this, id);
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return pcGetname(this);
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		pcSetname(this, name);
	}

	/**
	 * Reads both fields through the pc helpers, so a managed instance reports both accesses.
	 */
	public String toString() {
		return "UnorderedNameEntity[" + pcGetid(this) + "]=" + pcGetname(this);
	}

private static final long serialVersionUID = 1L;

public int pcGetEnhancementContractVersion() {
    return 255933283;
}

private static Class pcPCSuperclass;

/**
 * Restores the defaults 0 and null; pcNewInstance calls it only when its clear argument is true.
 */
protected void pcClearFields() {
    id = 0;
    name = null;
}

/**
 * Creates, optionally clears, attaches sm, then copies the key from oid; a non-IntId oid fails the
 * cast in pcCopyKeyFieldsFromObjectId.
 */
public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
    org.apache.openjpa.persistence.jpql.entities.UnorderedNameEntity result = new org.apache.openjpa.persistence.jpql.entities.UnorderedNameEntity();
    if (clear) {
        result.pcClearFields();
    }
    result.pcStateManager = sm;
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
}

public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
    org.apache.openjpa.persistence.jpql.entities.UnorderedNameEntity result = new org.apache.openjpa.persistence.jpql.entities.UnorderedNameEntity();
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
 * Field order here is the reverse of the ordered entity: local index 0 is id and 1 is name. Any
 * index outside 0..1 throws IllegalArgumentException, and an attached state manager must be
 * present.
 */
public void pcReplaceField(int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
        throw new IllegalArgumentException();
    }
    switch (i) {
        case 0:
            this.id = this.pcStateManager.replaceIntField(this, index);
            return;
        case 1:
            this.name = (String) this.pcStateManager.replaceStringField(this, index);
            return;
    }
    throw new IllegalArgumentException();
}

public void pcReplaceFields(int[] indices) {
    for (int i = 0; i < indices.length; i++) {
        pcReplaceField(indices[i]);
    }
}

/**
 * Supplies the raw field value to the state manager under the same mapping, reading the field
 * directly so no access is recorded.
 */
public void pcProvideField(int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
        throw new IllegalArgumentException();
    }
    switch (i) {
        case 0:
            this.pcStateManager.providedIntField(this, index, this.id);
            return;
        case 1:
            this.pcStateManager.providedStringField(this, index, this.name);
            return;
    }
    throw new IllegalArgumentException();
}

public void pcProvideFields(int[] indices) {
    for (int i = 0; i < indices.length; i++) {
        pcProvideField(indices[i]);
    }
}

/**
 * Assigns straight from owner's fields; String values are shared by reference.
 */
protected void pcCopyField(org.apache.openjpa.persistence.jpql.entities.UnorderedNameEntity owner, int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
        throw new IllegalArgumentException();
    }
    switch (i) {
        case 0:
            this.id = owner.id;
            return;
        case 1:
            this.name = owner.name;
            return;
    }
    throw new IllegalArgumentException();
}

/**
 * Requires the same non-null manager on both sides: different managers throw
 * IllegalArgumentException, and two unmanaged instances throw IllegalStateException.
 */
public void pcCopyFields(Object fromObject, int[] fieldIndices) {
    org.apache.openjpa.persistence.jpql.entities.UnorderedNameEntity other = (org.apache.openjpa.persistence.jpql.entities.UnorderedNameEntity) fromObject;
    if ((other.pcStateManager != this.pcStateManager)) {
        throw new IllegalArgumentException();
    }
    if (this.pcStateManager == null) {
        throw new IllegalStateException();
    }
    for (int i = 0; i < fieldIndices.length; i++) {
        pcCopyField(other, fieldIndices[i]);
    }
}

/**
 * These status methods return null or false, or do nothing, without a state manager and otherwise
 * forward to it.
 */
public Object pcGetGenericContext() {
    if (this.pcStateManager == null) {
        return null;
    }
    return this.pcStateManager.getGenericContext();
}

public Object pcFetchObjectId() {
    if (this.pcStateManager == null) {
        return null;
    }
    return this.pcStateManager.fetchObjectId();
}

public boolean pcIsDeleted() {
    if (this.pcStateManager == null) {
        return false;
    }
    return this.pcStateManager.isDeleted();
}

/**
 * Gives RedefinitionHelper.dirtyCheck a chance to act on the manager before isDirty is read.
 */
public boolean pcIsDirty() {
    if (this.pcStateManager == null) {
        return false;
    }
	final StateManager pcSM = this.pcStateManager;
	RedefinitionHelper.dirtyCheck(pcSM);
	return pcSM.isDirty();
}

public boolean pcIsNew() {
    if (this.pcStateManager == null) {
        return false;
    }
    return this.pcStateManager.isNew();
}

public boolean pcIsPersistent() {
    if (this.pcStateManager == null) {
        return false;
    }
    return this.pcStateManager.isPersistent();
}

public boolean pcIsTransactional() {
    if (this.pcStateManager == null) {
        return false;
    }
    return this.pcStateManager.isTransactional();
}

public boolean pcSerializing() {
    if (this.pcStateManager == null) {
        return false;
    }
    return this.pcStateManager.serializing();
}

public void pcDirty(String fieldName) {
    if (this.pcStateManager == null) {
        return;
    }
    this.pcStateManager.dirty(fieldName);
}

public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
    return this.pcStateManager;
}

public Object pcGetVersion() {
    if (this.pcStateManager == null) {
        return null;
    }
    return this.pcStateManager.getVersion();
}

/**
 * An attached manager's replaceStateManager result becomes the new manager; an unmanaged instance
 * stores sm directly.
 */
public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws SecurityException {
    if (this.pcStateManager != null) {
        this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        return;
    }
    this.pcStateManager = sm;
}

/**
 * Both overloads always throw InternalException; this class writes key values only from an IntId
 * into id.
 */
public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier supplier, Object oid) {
    throw new org.apache.openjpa.util.InternalException();
}

public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new org.apache.openjpa.util.InternalException();
}

/**
 * Stores the key at absolute index 0 + pcInheritedFieldCount, which is id here because id comes
 * first in pcFieldNames.
 */
public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer consumer, Object oid) {
    org.apache.openjpa.util.IntId id = (org.apache.openjpa.util.IntId) oid;
    consumer.storeIntField(0 + pcInheritedFieldCount, id.getId());
}

/**
 * Direct assignment avoids notifying the state manager that pcNewInstance has just attached.
 */
public void pcCopyKeyFieldsFromObjectId(Object oid) {
    org.apache.openjpa.util.IntId id = (org.apache.openjpa.util.IntId) oid;
    this.id = id.getId();
}

/**
 * Casts the argument to String and hands it to the IntId constructor along with this class.
 */
public Object pcNewObjectIdInstance(Object oid) {
    return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.jpql.entities.UnorderedNameEntity.class, (String) oid);
}

/**
 * Uses the raw id field, so a constructor-derived id such as 3 for "Cat" becomes the key
 * unchanged.
 */
public Object pcNewObjectIdInstance() {
    return (Object) new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.jpql.entities.UnorderedNameEntity.class, id);
}

/**
 * Zero since pcPCSuperclass is never assigned, so local and absolute indices coincide.
 */
private static int pcInheritedFieldCount = 0;

/**
 * Defines the absolute indices id = 0 and name = 1; the type and flag arrays are listed in the
 * same order.
 */
private static String[] pcFieldNames = new String[] {
    "id",
    "name"
};

private static Class[] pcFieldTypes = new Class[] {
    Integer.TYPE,
    String.class
};

private static byte[] pcFieldFlags = new byte[] {
    26,
    26
};

/**
 * Registers the metadata arrays, the null superclass, the alias UnorderedNameEntity and a new
 * no-arg instance.
 */
private static void pcRegisterClass() {
    org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.jpql.entities.UnorderedNameEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "UnorderedNameEntity", new org.apache.openjpa.persistence.jpql.entities.UnorderedNameEntity());
}

static {
    pcRegisterClass();
}

/**
 * Null for an unmanaged instance, which sends every pc helper down its direct-field branch;
 * transient, so it is not serialized.
 */
protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

/**
 * Holds the detached-state marker outside default serialization; readObject and writeObject set it
 * explicitly.
 */
private transient Object pcDetachedState;

/**
 * When managed, the manager is told of the read of index 0 before the field value is returned.
 */
private static final int pcGetid(org.apache.openjpa.persistence.jpql.entities.UnorderedNameEntity inst) {
    if (inst.pcStateManager == null) {
        return inst.id;
    }
    inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
    return inst.id;
}

/**
 * When managed, settingIntField receives both the old and new id and performs the write; this
 * method does not assign the field itself.
 */
private static final void pcSetid(org.apache.openjpa.persistence.jpql.entities.UnorderedNameEntity inst, int val) {
    if (inst.pcStateManager == null) {
        inst.id = val;
        return;
    }
    inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.id, val, 0);
}

private static final String pcGetname(org.apache.openjpa.persistence.jpql.entities.UnorderedNameEntity inst) {
    if (inst.pcStateManager == null) {
        return inst.name;
    }
    inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
    return inst.name;
}

/**
 * Hands the old and new name to settingStringField when managed; the field changes here only when
 * unmanaged.
 */
private static final void pcSetname(org.apache.openjpa.persistence.jpql.entities.UnorderedNameEntity inst, java.lang.String val) {
    if (inst.pcStateManager == null) {
        inst.name = val;
        return;
    }
    inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.name, val, 0);
}

/*
 * <p>Implements {@link PersistenceCapable#pcIsDetached}</p>
 */
public Boolean pcIsDetached() {
    // The manager's answer wins. Without one, any detached state other than null or DESERIALIZED
    // means detached, and everything else yields null, meaning unknown.
    if (pcStateManager != null)
        return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
    if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        return Boolean.TRUE;
    if (pcisDetachedStateDefinitive())
        return pcGetDetachedState() == null ? Boolean.FALSE : null;
    return null;
}

private boolean pcisDetachedStateDefinitive() {
	return false;
}

/**
 * <p>Implements {@link PersistenceCapable#pcGetDetachedState}</p>
 */
public Object pcGetDetachedState() {
    return pcDetachedState;
}

/**
 * <p>Implements {@link PersistenceCapable#pcSetDetachedState}</p>
 */
public void pcSetDetachedState(Object state) {
    pcDetachedState = state;
}

/**
 * On serialize, null out detached state if we are being serialized as part of
 * a detached instance.
 */
private void writeObject(java.io.ObjectOutputStream out)
    throws java.io.IOException {
    // Captures the serializing flag before the fields are written and clears the detached state
    // only after the write completes.
    boolean serializing = pcSerializing();
    out.defaultWriteObject();
    if (serializing)
        pcSetDetachedState(null);
}

/**
 * On deserialize, set detached state.
 */
private void readObject(java.io.ObjectInputStream in)
    throws java.io.IOException, ClassNotFoundException {
    // Marks the instance before reading its fields; the transient state manager comes back null
    // after deserialization.
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    in.defaultReadObject();
}
}
