/*
 * Persistent entity that keeps an int id and an ordered list of INameEntity references, with list
 * positions mapped through @OrderColumn. Each public accessor and list helper reaches the two
 * fields only through the static pcGet/pcSet helpers, which report to an attached StateManager
 * when there is one and touch the fields directly when there is none. The StateManager pushes
 * values in with pcReplaceField and pulls them out with pcProvideField, using absolute indices
 * where entities is 0 and id is 1. A static initializer registers the field metadata with
 * PCRegistry, and the serialization hooks adjust the transient detached state.
 */
package org.apache.openjpa.persistence.jpql.entities;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderColumn;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class OrderedOneToManyEntity implements IOrderedEntity, java.io.Serializable, org.apache.openjpa.enhance.PersistenceCapable {

	@Id
	private int id;

	@OneToMany
	@OrderColumn
	private List<INameEntity> entities;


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


	public List<INameEntity> getEntities() {
		return pcGetentities(this);
	}

	public void setEntities(List<INameEntity> names) {
		pcSetentities(this, names);
	}

	/**
	 * Creates the list on first use, setting it through pcSetentities so a managed instance is
	 * told of the new list, then appends to whatever list pcGetentities returns.
	 */
	public void addEntity(INameEntity name) {
		if (pcGetentities(this) == null) {
			pcSetentities(this, new ArrayList<INameEntity>());
		}
		pcGetentities(this).add(name);
	}

	/**
	 * Returns null when no list has been created yet instead of throwing; otherwise List.remove
	 * throws IndexOutOfBoundsException for a location outside 0..size-1. Example: with [A, B, C],
	 * removeEntity(1) returns B and leaves [A, C].
	 */
	public INameEntity removeEntity(int location) {
		INameEntity rtnVal = null;
		if (pcGetentities(this) != null) {
			rtnVal = (INameEntity) pcGetentities(this).remove(location); 
		}
		return rtnVal;
	}

	/**
	 * Creates the list if absent, then inserts at location and shifts later elements right.
	 * Location must lie in 0..size, so on a freshly created list only 0 is accepted. Example: [A,
	 * C] with insertEntity(1, B) gives [A, B, C].
	 */
	public void insertEntity(int location, INameEntity name) {
		if (pcGetentities(this) == null) {
			pcSetentities(this, new ArrayList<INameEntity>());
		}
		pcGetentities(this).add(location, name);
	}


	/**
	 * Reads both fields through the pc helpers, so a managed instance reports both accesses; a
	 * list that was never set prints as null.
	 */
	public String toString() {
		return "OrderedOneToManyEntity[" + pcGetid(this) + "]=" + pcGetentities(this);
	}

private static final long serialVersionUID = 1L;

public int pcGetEnhancementContractVersion() {
    return 255933283;
}

private static Class pcPCSuperclass;

/**
 * Resets both managed fields to their Java defaults; pcNewInstance calls it only when clear is
 * true.
 */
protected void pcClearFields() {
    entities = null;
    id = 0;
}

/**
 * Builds a new instance, optionally clears it, attaches sm, then sets id from oid; oid must be an
 * IntId or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
 */
public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
    org.apache.openjpa.persistence.jpql.entities.OrderedOneToManyEntity result = new org.apache.openjpa.persistence.jpql.entities.OrderedOneToManyEntity();
    if (clear) {
        result.pcClearFields();
    }
    result.pcStateManager = sm;
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
}

/**
 * Same as the overload above, except that the key field keeps whatever the no-arg constructor left
 * in it.
 */
public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
    org.apache.openjpa.persistence.jpql.entities.OrderedOneToManyEntity result = new org.apache.openjpa.persistence.jpql.entities.OrderedOneToManyEntity();
    if (clear) {
        result.pcClearFields();
    }
    result.pcStateManager = sm;
    return result;
}

/**
 * Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags and the number of switch
 * cases in the index-based methods.
 */
protected static int pcGetManagedFieldCount() {
    return 2;
}

/**
 * Subtracts pcInheritedFieldCount to get a local index. Index 0 replaces entities and 1 replaces
 * id; a negative index or one above 1 throws IllegalArgumentException. An attached state manager
 * is required, since the cases call it.
 */
public void pcReplaceField(int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
        throw new IllegalArgumentException();
    }
    switch (i) {
        case 0:
            this.entities = (List) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 1:
            this.id = this.pcStateManager.replaceIntField(this, index);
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
 * Mirrors pcReplaceField with the same index mapping. It hands the current value to the state
 * manager and reads the field directly, so no access is recorded.
 */
public void pcProvideField(int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
        throw new IllegalArgumentException();
    }
    switch (i) {
        case 0:
            this.pcStateManager.providedObjectField(this, index, this.entities);
            return;
        case 1:
            this.pcStateManager.providedIntField(this, index, this.id);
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
 * Copies one field from owner by direct assignment. The list reference is shared, not duplicated,
 * so both instances then hold the same List.
 */
protected void pcCopyField(org.apache.openjpa.persistence.jpql.entities.OrderedOneToManyEntity owner, int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
        throw new IllegalArgumentException();
    }
    switch (i) {
        case 0:
            this.entities = owner.entities;
            return;
        case 1:
            this.id = owner.id;
            return;
    }
    throw new IllegalArgumentException();
}

/**
 * Both instances must share the same non-null state manager. Different managers throw
 * IllegalArgumentException, and two unmanaged instances pass that check but then throw
 * IllegalStateException. Any other type fails the cast with ClassCastException.
 */
public void pcCopyFields(Object fromObject, int[] fieldIndices) {
    org.apache.openjpa.persistence.jpql.entities.OrderedOneToManyEntity other = (org.apache.openjpa.persistence.jpql.entities.OrderedOneToManyEntity) fromObject;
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
 * This and the following status methods return null or false, or do nothing, when no state manager
 * is attached; otherwise they delegate to it.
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
 * Runs RedefinitionHelper.dirtyCheck on the manager before reading isDirty, so the helper acts
 * before the flag is read.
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
 * When a manager is already attached, the field takes whatever its replaceStateManager returns;
 * only an unmanaged instance stores sm as given.
 */
public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws SecurityException {
    if (this.pcStateManager != null) {
        this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        return;
    }
    this.pcStateManager = sm;
}

/**
 * Both ToObjectId overloads throw InternalException. Key values move only the other way in this
 * class, from an IntId into id.
 */
public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier supplier, Object oid) {
    throw new org.apache.openjpa.util.InternalException();
}

public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new org.apache.openjpa.util.InternalException();
}

/**
 * Stores the IntId value at absolute index 1 + pcInheritedFieldCount, which is id because entities
 * takes slot 0.
 */
public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer consumer, Object oid) {
    org.apache.openjpa.util.IntId id = (org.apache.openjpa.util.IntId) oid;
    consumer.storeIntField(1 + pcInheritedFieldCount, id.getId());
}

/**
 * Assigns id directly instead of through pcSetid, so no state-manager notification occurs;
 * pcNewInstance relies on this right after attaching sm.
 */
public void pcCopyKeyFieldsFromObjectId(Object oid) {
    org.apache.openjpa.util.IntId id = (org.apache.openjpa.util.IntId) oid;
    this.id = id.getId();
}

/**
 * Casts the argument to String and passes it to the IntId constructor together with this class.
 */
public Object pcNewObjectIdInstance(Object oid) {
    return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.jpql.entities.OrderedOneToManyEntity.class, (String) oid);
}

/**
 * Reads id directly rather than through pcGetid, so building the id records no field access.
 */
public Object pcNewObjectIdInstance() {
    return (Object) new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.jpql.entities.OrderedOneToManyEntity.class, id);
}

/**
 * Zero because pcPCSuperclass is never assigned, so there are no inherited managed fields; every
 * index computation adds this value.
 */
private static int pcInheritedFieldCount = 0;

/**
 * This order fixes the absolute indices used throughout: entities is 0 and id is 1. pcFieldTypes
 * and pcFieldFlags follow the same order.
 */
private static String[] pcFieldNames = new String[] {
    "entities",
    "id"
};

private static Class[] pcFieldTypes = new Class[] {
    java.util.List.class,
    Integer.TYPE
};

private static byte[] pcFieldFlags = new byte[] {
    5,
    26
};

/**
 * Passes the metadata arrays, the null superclass, the alias OrderedOneToManyEntity and a new
 * instance built with the no-arg constructor.
 */
private static void pcRegisterClass() {
    org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.jpql.entities.OrderedOneToManyEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "OrderedOneToManyEntity", new org.apache.openjpa.persistence.jpql.entities.OrderedOneToManyEntity());
}

static {
    pcRegisterClass();
}

/**
 * Null while the instance is unmanaged, and every pc helper branches on that. Being transient, it
 * is skipped by default serialization.
 */
protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

/**
 * Transient, so default serialization neither writes nor restores it; readObject sets it
 * explicitly.
 */
private transient Object pcDetachedState;

/**
 * A managed instance notifies the manager of the read before the field is returned.
 */
private static final java.util.List pcGetentities(org.apache.openjpa.persistence.jpql.entities.OrderedOneToManyEntity inst) {
    if (inst.pcStateManager == null) {
        return inst.entities;
    }
    inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
    return inst.entities;
}

/**
 * When managed, this method does not assign the field. settingObjectField receives the old and new
 * values and performs the write.
 */
private static final void pcSetentities(org.apache.openjpa.persistence.jpql.entities.OrderedOneToManyEntity inst, java.util.List val) {
    if (inst.pcStateManager == null) {
        inst.entities = val;
        return;
    }
    inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.entities, val, 0);
}

private static final int pcGetid(org.apache.openjpa.persistence.jpql.entities.OrderedOneToManyEntity inst) {
    if (inst.pcStateManager == null) {
        return inst.id;
    }
    inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
    return inst.id;
}

private static final void pcSetid(org.apache.openjpa.persistence.jpql.entities.OrderedOneToManyEntity inst, int val) {
    if (inst.pcStateManager == null) {
        inst.id = val;
        return;
    }
    inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1, inst.id, val, 0);
}

/*
 * <p>Implements {@link PersistenceCapable#pcIsDetached}</p>
 */
    public Boolean pcIsDetached() {
        // The attached manager's answer comes first. Without one, a stored detached state other
        // than the DESERIALIZED marker means detached. Every other case returns null, meaning
        // unknown.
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
    // Queries the manager before writing and clears the detached state only afterwards, so the
    // stream is written with the state as it stood.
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
    // Sets the marker before default reading, so a restored instance carries DESERIALIZED while
    // its transient state manager comes back null.
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    in.defaultReadObject();
}
}
