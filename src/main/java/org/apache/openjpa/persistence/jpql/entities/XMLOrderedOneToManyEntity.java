/*
 * Holds an integer id and an ordered list of name entities, supports positional insert and remove,
 * and implements OpenJPA's PersistenceCapable contract for a StateManager. Public accessors
 * delegate to the private static pcGetentities/pcSetentities and pcGetid/pcSetid helpers. These
 * helpers read or write the field directly when unmanaged, and otherwise report the access or hand
 * the write to the manager. The manager exchanges values through pcReplaceField and pcProvideField
 * with absolute indices 0 for entities and 1 for id, following pcFieldNames. A transient
 * detached-state field is set on deserialization and may be cleared after serialization.
 */
package org.apache.openjpa.persistence.jpql.entities;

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

public class XMLOrderedOneToManyEntity
    implements IOrderedEntity, Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    private int id;

    private List<INameEntity> entities;

    /* (non-Javadoc)
     * @see org.apache.openjpa.persistence.jpql.entities.IOrderedEntity#getId()
     */
    public int getId() {
        // Goes through pcGetid, so a managed instance notifies its manager of the read.
        return pcGetid(this);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.persistence.jpql.entities.IOrderedEntity#setId(int)
     */
    public void setId(int id) {
        // When managed, the manager is given the old and new id rather than the field being
        // assigned here.
        pcSetid(this, id);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.persistence.jpql.entities.IOrderedEntity#getEntities()
     */
    public List<INameEntity> getEntities() {
        return pcGetentities(this);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.persistence.jpql.entities.IOrderedEntity#setEntities(java.util.List)
     */
    public void setEntities(List<INameEntity> entities) {
        pcSetentities(this, entities);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.persistence.jpql.entities.IOrderedEntity#addEntity(org.apache.openjpa.persistence.jpql.entities.INameEntity)
     */
    public void addEntity(INameEntity entity) {
        // A missing list is created through the setter, then read again, so the add targets the
        // list the field holds after the setter ran.
        if (pcGetentities(this) == null) {
            pcSetentities(this, new ArrayList<INameEntity>());
        }
        pcGetentities(this).add(entity);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.persistence.jpql.entities.IOrderedEntity#removeEntity(int)
     */
    public INameEntity removeEntity(int location) {
        INameEntity rtnVal = null;
        // A null list yields null. Otherwise List.remove(int) is used, which throws
        // IndexOutOfBoundsException when location is negative or not below the size.
        if (pcGetentities(this) != null) {
            rtnVal = (INameEntity) pcGetentities(this).remove(location);
        }
        return (rtnVal);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.persistence.jpql.entities.IOrderedEntity#insertEntity(int, org.apache.openjpa.persistence.jpql.entities.INameEntity)
     */
    public void insertEntity(int location, INameEntity entity) {
        if (pcGetentities(this) == null) {
            pcSetentities(this, new ArrayList<INameEntity>());
        }
        // Valid positions run from 0 to the current size: with two elements, location 2 appends
        // and location 3 throws IndexOutOfBoundsException.
        pcGetentities(this).add(location, entity);
    }

    @Override
    public String toString() {
        // Reading through the helpers means printing a managed instance also reports both fields
        // as accessed.
        return XMLOrderedOneToManyEntity.class.getSimpleName() + "[" + pcGetid(this) + "]=" + pcGetentities(this);
    }


    /**
     * No persistent superclass is registered, so this is zero and each switch maps absolute
     * indices straight to 0 and 1.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Index order for the field metadata. pcFieldTypes and pcFieldFlags must stay parallel to this
     * array and to the switches below.
     */
    private static String[] pcFieldNames = new String[]{"entities", "id"};
    private static Class[] pcFieldTypes = new Class[]{
        List.class,
        Integer.TYPE
    };
    private static byte[] pcFieldFlags = new byte[]{5, 26};
    private static Class pcPCSuperclass;

    static {
        // Registers the metadata, the alias and a prototype instance with PCRegistry once, when
        // the class is loaded.
        PCRegistry.register(XMLOrderedOneToManyEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "XMLOrderedOneToManyEntity", new XMLOrderedOneToManyEntity());
    }

    /**
     * Transient manager reference; null marks the instance as unmanaged.
     */
    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Puts both fields back to their Java defaults when pcNewInstance is asked to clear.
     */
    protected void pcClearFields() {
        this.entities = null;
        this.id = 0;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        XMLOrderedOneToManyEntity result = new XMLOrderedOneToManyEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        XMLOrderedOneToManyEntity result = new XMLOrderedOneToManyEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // Copies the key from an IntId; any other object id type throws ClassCastException.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Equals the two entries in pcFieldNames.
        return 2;
    }

    public void pcReplaceField(int fieldIndex) {
        // Pulls a fresh value from the manager into one raw field. Indices outside 0 to 1, after
        // subtracting the inherited count, throw IllegalArgumentException.
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                this.entities = ((List) this.pcStateManager.replaceObjectField(this, fieldIndex + pcInheritedFieldCount));
                break;
            case 1:
                this.id = this.pcStateManager.replaceIntField(this, fieldIndex + pcInheritedFieldCount);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fieldIndices) {
        int i = 0;
        for (; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Mirrors pcReplaceField in the other direction, handing the current raw value to the manager.
     */
    public void pcProvideField(int fieldIndex) {
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                this.pcStateManager.providedObjectField(this, fieldIndex + pcInheritedFieldCount, this.entities);
                break;
            case 1:
                this.pcStateManager.providedIntField(this, fieldIndex + pcInheritedFieldCount, this.id);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        int i = 0;
        for (; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * Assigns raw fields with no manager involvement; the entities list ends up shared by both
     * instances.
     */
    protected void pcCopyField(XMLOrderedOneToManyEntity original, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                this.entities = original.entities;

                break;
            case 1:
                this.id = original.id;

                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int[] indices) {
        XMLOrderedOneToManyEntity other = (XMLOrderedOneToManyEntity) obj;
        // Both instances must hold the identical manager, and it must not be null; otherwise
        // IllegalArgumentException or IllegalStateException is thrown, in that order of checks.
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < indices.length; i++) {
            pcCopyField(other, indices[i]);
        }
    }

    public Object pcGetGenericContext() {
        return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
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
     * Returns false when unmanaged. Otherwise RedefinitionHelper checks the manager first, and
     * then the manager's dirty flag is returned.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        RedefinitionHelper.dirtyCheck(this.pcStateManager);
        return this.pcStateManager.isDirty();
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

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // A current manager is asked for its successor via replaceStateManager; an unmanaged
        // instance simply stores sm.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId) oid;
        // Stores the id from the IntId at absolute index 1 through the consumer, not into this
        // instance.
        fc.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        IntId o = (IntId) obj;
        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object obj) {
        // Casts the argument to String for IntId's String constructor; a non-String argument
        // throws ClassCastException.
        return new IntId(XMLOrderedOneToManyEntity.class, (String) obj);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(XMLOrderedOneToManyEntity.class, this.id);
    }

    private static final List pcGetentities(XMLOrderedOneToManyEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.entities;
        }
        // Notifies the manager of the read at index 0 before returning the raw list.
        inst.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return inst.entities;
    }

    private static final void pcSetentities(XMLOrderedOneToManyEntity inst, List val) {
        if (inst.pcStateManager == null) {
            inst.entities = val;
            return;
        }
        // The manager receives the current and new list and performs the update itself.
        inst.pcStateManager.settingObjectField(inst, 0 + pcInheritedFieldCount, inst.entities, val, 0);
    }

    private static final int pcGetid(XMLOrderedOneToManyEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        inst.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return inst.id;
    }

    private static final void pcSetid(XMLOrderedOneToManyEntity inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, 1 + pcInheritedFieldCount, inst.id, val, 0);
    }

    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // Unmanaged: a stored state other than null or DESERIALIZED answers TRUE. Since
        // pcisDetachedStateDefinitive is false, every other case returns null.
        if (pcGetDetachedState() != null && pcGetDetachedState() != DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return (pcGetDetachedState() == null) ? Boolean.FALSE : null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Transient holder for detached state, set to DESERIALIZED by readObject.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }

    /* adds serialization support */
    private void writeObject(ObjectOutputStream out)
        throws IOException {
        // Read before writing. If the manager is serializing, the detached state is reset to null
        // once the default fields are out.
        boolean mustClear = pcSerializing();
        out.defaultWriteObject();
        if (mustClear) {
            pcSetDetachedState(null);
        }
    }

    /* adds serialization support */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        // Set ahead of reading fields, so a freshly deserialized instance with no manager reports
        // an unknown detached status, that is null.
        pcSetDetachedState(DESERIALIZED);
        in.defaultReadObject();
    }

}
