/*
 * Defines a JPA entity with an int key and an ordered many-to-many list of INameEntity references.
 * Each public accessor goes through a static pc* helper. The helper tells an attached StateManager
 * about the read or write; with no StateManager it uses the field directly, so the object acts as
 * a plain bean. The StateManager loads and flushes state by slot number: slot 0 is the list and
 * slot 1 is the id, in the same order as pcFieldNames and the switches in pcReplaceField,
 * pcProvideField and pcCopyField. Loading the class registers its metadata and a prototype
 * instance with PCRegistry, and the serialization hooks mark deserialized copies for pcIsDetached.
 */
package org.apache.openjpa.persistence.jpql.entities;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OrderColumn;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class OrderedManyToManyEntity implements IOrderedEntity, Serializable, PersistenceCapable {
    private static final long serialVersionUID = 1L;

    @Id
    private int id;

    /**
     * The order column keeps the position of each element in the list persistent, which is what
     * gives the index-based insertEntity and removeEntity a stable meaning.
     */
    @ManyToMany
    @OrderColumn
    private List<INameEntity> entities;

    @Override
    public int getId() {
        return pcGetid(this);
    }

    @Override
    public void setId(int id) {
        pcSetid(this, id);
    }

    @Override
    public List<INameEntity> getEntities() {
        return pcGetentities(this);
    }

    @Override
    public void setEntities(List<INameEntity> entities) {
        pcSetentities(this, entities);
    }

    @Override
    public void addEntity(INameEntity entity) {
        // The list is created lazily and assigned through pcSetentities, so a managed instance
        // reports the change. The list is then read again through pcGetentities instead of a local
        // variable, so the add goes to whatever list the field holds after the set.
        if (pcGetentities(this) == null) {
            pcSetentities(this, new ArrayList<INameEntity>());
        }
        pcGetentities(this).add(entity);
    }


    @Override
    public INameEntity removeEntity(int location) {
        INameEntity rtnVal = null;
        // A null list returns null rather than throwing. Otherwise List.remove(int) applies its
        // bounds check: on [a, b], location 0 returns a and leaves [b], and location 2 throws
        // IndexOutOfBoundsException.
        if (pcGetentities(this) != null) {
            rtnVal = (INameEntity) pcGetentities(this).remove(location);
        }
        return rtnVal;
    }

    @Override
    public void insertEntity(int location, INameEntity entity) {
        // The valid range for location is 0 to size inclusive. When the list was null it starts
        // empty, so only location 0 succeeds and any other value throws IndexOutOfBoundsException.
        if (pcGetentities(this) == null) {
            pcSetentities(this, new ArrayList<INameEntity>());
        }
        pcGetentities(this).add(location, entity);
    }

    @Override
    public String toString() {
        // Both values are read through the helpers, so on a managed instance building the string
        // reports access to both fields to the StateManager.
        return "OrderedManyToManyEntity[" + pcGetid(this) + "]"
                + "=" + pcGetentities(this);
    }
//enhanced
    private static int pcInheritedFieldCount = 0;
    /**
     * The position in this array is the absolute field slot, offset by pcInheritedFieldCount,
     * which is 0 because there is no persistent superclass. These arrays, pcGetManagedFieldCount
     * and every switch below must agree.
     */
    private static String[] pcFieldNames = new String[] {
        "entities", "id",
    };
    private static Class[] pcFieldTypes = new Class[] {
        java.util.List.class, Integer.TYPE,
    };
    private static byte[] pcFieldFlags = new byte[] {
        5, 26,
    };

    private static Class pcPCSuperclass = null;
    /**
     * Transient, so it is never written out; null means the instance is unmanaged and every helper
     * falls back to plain field access.
     */
    protected transient StateManager pcStateManager;
    /**
     * readObject sets this to DESERIALIZED, and writeObject clears it after writing while the
     * StateManager reports serializing; pcIsDetached reads it when no StateManager is attached.
     */
    private transient Object pcDetachedState;
    static {
        // Runs once when the class loads. The prototype made by the no-arg constructor is the
        // object whose pcNewInstance calls produce further instances.
        PCRegistry.register(OrderedManyToManyEntity.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "OrderedManyToManyEntity", new OrderedManyToManyEntity());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets each managed field to its Java default; the pcNewInstance variants call it only when
     * clear is true.
     */
    protected void pcClearFields() {
        entities = null;
        id = 0;
    }

    /**
     * The oid must be an IntId, otherwise pcCopyKeyFieldsFromObjectId throws ClassCastException.
     * The key is copied after the StateManager is set, straight into the field.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        OrderedManyToManyEntity result = new OrderedManyToManyEntity();

        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);

        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        OrderedManyToManyEntity result = new OrderedManyToManyEntity();

        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;

        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcReplaceField(int field) {
        // Removes the inherited offset so the switch sees local slots. With an offset of 0, a
        // negative value can only come from a bad caller.
        field -= pcInheritedFieldCount;

        if (field < 0) {
            throw new IllegalArgumentException();
        }

        // For example, slot 1 asks the StateManager for an int and stores it in id, while slot 0
        // takes an object and casts it to List.
        switch (field) {
        case 0:
            entities = (java.util.List) pcStateManager.replaceObjectField(this,
                    field + pcInheritedFieldCount);

            return;

        case 1:
            id = (int) pcStateManager.replaceIntField(this,
                    field + pcInheritedFieldCount);

            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        // Replaces the fields in array order. An invalid slot throws partway through, and the
        // slots before it stay replaced.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    public void pcProvideField(int field) {
        field -= pcInheritedFieldCount;

        if (field < 0) {
            throw new IllegalArgumentException();
        }

        // The reverse of pcReplaceField: it hands the current field value to the StateManager so
        // that it can be flushed or compared.
        switch (field) {
        case 0:
            pcStateManager.providedObjectField(this,
                field + pcInheritedFieldCount, entities);

            return;

        case 1:
            pcStateManager.providedIntField(this,
                field + pcInheritedFieldCount, id);

            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(OrderedManyToManyEntity obj,
        int field) {
        field -= pcInheritedFieldCount;

        if (field < 0) {
            throw new IllegalArgumentException();
        }

        // Copies the reference from the other instance without notifying any StateManager, so both
        // instances then share the same list object.
        switch (field) {
        case 0:
            entities = (java.util.List) obj.entities;

            return;

        case 1:
            id = (int) obj.id;

            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObj, int[] fields) {
        OrderedManyToManyEntity other = (OrderedManyToManyEntity) fromObj;

        // Both instances must share the same StateManager. This check comes first, so two
        // unmanaged instances pass it and then fail with IllegalStateException.
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }

        if (pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }

        return pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }

        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }

        StateManager sm = pcStateManager;
        // The dirty check runs before isDirty is queried, so the answer can reflect changes the
        // StateManager was not told about.
        RedefinitionHelper.dirtyCheck(sm);

        return pcStateManager.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }

        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }

        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // If a StateManager is already attached, the old one decides which StateManager is kept;
        // it is assigned directly only when none is attached.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Both variants that copy the key into an object id throw InternalException on every call.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId) oid;
        // Takes the key from the IntId and hands it to the consumer as slot 1, the id slot.
        fc.storeIntField(1 + pcInheritedFieldCount, (int) o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.id = (int) o.getId();
    }

    public Object pcNewObjectIdInstance(Object key) {
        // The key must be a String, otherwise the cast throws ClassCastException.
        return new IntId(OrderedManyToManyEntity.class, (String) key);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Reads the id field directly, not through pcGetid, so no access is reported.
        return new IntId(OrderedManyToManyEntity.class,
            (int) id);
    }

    private static final java.util.List pcGetentities(
        OrderedManyToManyEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.entities;
        }

        int i = 0 + pcInheritedFieldCount;
        // Reporting the access before the read lets the StateManager load the list first; the
        // field is returned after the call.
        inst.pcStateManager.accessingField(i);
        return inst.entities;
    }

    private static final void pcSetentities(
        OrderedManyToManyEntity inst, java.util.List val) {
        if (inst.pcStateManager == null) {
            inst.entities = val;

            return;
        }

        // When managed, this method does not assign the field itself. It passes the old and new
        // values and leaves the write to the StateManager.
        inst.pcStateManager.settingObjectField(inst,
            0 + pcInheritedFieldCount, inst.entities, val, 0);
    }

    private static final int pcGetid(OrderedManyToManyEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }

        int i = 1 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(i);
        return inst.id;
    }

    private static final void pcSetid(OrderedManyToManyEntity inst,
        int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;

            return;
        }

        inst.pcStateManager.settingIntField(inst, 1 + pcInheritedFieldCount,
            inst.id, val, 0);
    }

    @Override
    public Boolean pcIsDetached() {
        // Three results are possible. An attached StateManager gives TRUE or FALSE. Without one, a
        // null or DESERIALIZED state gives null (unknown), because pcisDetachedStateDefinitive
        // returns false. Any other non-null state gives TRUE.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            else {
                return Boolean.FALSE;
            }
        }
        else if ((pcGetDetachedState() == null) || pcGetDetachedState() == DESERIALIZED) {
            if (pcisDetachedStateDefinitive()) {
                if (pcGetDetachedState() != null) {
                    return null;
                }
                else {
                    return Boolean.FALSE;
                }
            }
            else {
                return null;
            }
        }
        else {
            return Boolean.TRUE;
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        // Returns false on every call, so the Boolean.FALSE branch in pcIsDetached is never
        // reached.
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The flag is read before writing, because the StateManager's serializing state is only
        // meaningful at that point. After a detached write, the local detached state is cleared.
        boolean pcDetached = pcSerializing();
        out.defaultWriteObject();
        if (pcDetached) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        // The marker is set before the fields are read. pcStateManager is transient and so stays
        // null, which makes pcIsDetached on the copy return null.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
