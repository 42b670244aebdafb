/*
 * An entity holding an int key and an ordered List of INameEntity references. Its public methods
 * reach the two persistent fields only through static helpers, which notify an attached
 * StateManager of each read and write, or use the field directly when unmanaged. Fields are
 * numbered absolutely: entities is 0 and id is 1, offset by pcInheritedFieldCount. That numbering
 * is shared by the registered metadata arrays, the replace, provide and copy switches, and the
 * helper constants. The manager pushes values in with pcReplaceField and pulls them out with
 * pcProvideField, and key handling works through IntId.
 */
package org.apache.openjpa.persistence.jpql.entities;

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

/**
 * This class holds an ordered List of related entities.
 */
public class XMLOrderedManyToManyEntity
    implements IOrderedEntity, java.io.Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    /**
     * Key at managed index 1, exchanged with IntId in pcNewObjectIdInstance() and
     * pcCopyKeyFieldsFromObjectId.
     */
    private int id;

    /**
     * Managed index 0; null until setEntities, addEntity or insertEntity supplies a list.
     */
    private List<INameEntity> entities;

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    /**
     * Return the list of entities.
     */
    public List<INameEntity> getEntities() {
        return pcGetentities(this);
    }

    /**
     * Set the specified List of entities.
     */
    public void setEntities(List<INameEntity> entity) {
        pcSetentities(this, entity);
    }

    /**
     * Add the specified entity to the end of the List.
     */
    public void addEntity(INameEntity entity) {
        // Builds an empty list on first use; when managed, it passes through settingObjectField
        // and is re-read through pcGetentities before the add.
        if (pcGetentities(this) == null)
            pcSetentities(this, new ArrayList());
        // The entity is appended to the returned list itself; no setter call records this change.
        pcGetentities(this).add(entity);
    }

    /**
     * Remove the entity at the specified location.
     * If the List has not been instantiated, a null value
     * is returned. Otherwise, the removed entity is returned.
     */
    public INameEntity removeEntity(int location) {
        INameEntity rtnVal = null;
        // No list means null regardless of location. With a list, List.remove throws
        // IndexOutOfBoundsException for location < 0 or >= size, e.g. 3 on a three-element list.
        if (pcGetentities(this) != null)
            rtnVal = (INameEntity) pcGetentities(this).remove(location);

        return rtnVal;
    }

    /**
     * Insert the specified entity at the given location.
     */
    public void insertEntity(int location, INameEntity entity) {
        // Valid locations run 0..size, so a just-created empty list accepts only location 0.
        if (pcGetentities(this) == null)
            pcSetentities(this, new ArrayList<INameEntity>());
        pcGetentities(this).add(location, entity);
    }

    /**
     * Return the String version of this instance.
     */
    public String toString() {
        // Goes through the helpers, so printing a managed instance reports access to both fields;
        // a null list prints as "null".
        return "XMLOrderedManyToManyEntity[" + pcGetid(this) + "]=" +
                pcGetentities(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Added to local field numbers to form absolute ones; with 0 here and no superclass assigned
     * to pcPCSuperclass, the two numberings coincide.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Position in this array is the field index, entities 0 and id 1, matching the switch cases
     * and helper constants.
     */
    private static String[] pcFieldNames = {
        "entities",
        "id"
    };

    private static Class[] pcFieldTypes = {
        java.util.List.class,
        Integer.TYPE
    };

    private static byte[] pcFieldFlags = {
        5,
        26
    };

    private static Class pcPCSuperclass;

    /**
     * Transient, so serialization drops it and a deserialized instance starts unmanaged.
     */
    protected transient StateManager pcStateManager;

    /**
     * Holds DESERIALIZED after readObject, and is reset to null by writeObject when the manager
     * reported serializing; pcIsDetached consults it.
     */
    private transient Object pcDetachedState;

    static {
        // Registers the field metadata and a template instance with PCRegistry when the class
        // initialises; the template's pcNewInstance methods can produce further instances.
        PCRegistry.register(XMLOrderedManyToManyEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "XMLOrderedManyToManyEntity", new XMLOrderedManyToManyEntity());
    }

    protected void pcClearFields() {
        entities = null;
        id = 0;
    }

    /**
     * Clearing happens before the manager and key are set, so id ends up from oid either way. A
     * non-IntId oid fails with ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        XMLOrderedManyToManyEntity result = new XMLOrderedManyToManyEntity();

        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);

        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        XMLOrderedManyToManyEntity result = new XMLOrderedManyToManyEntity();

        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;

        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcReplaceField(int index) {
        // Local index = absolute index minus the offset; negatives and values of 2 or more throw.
        // Example: index 0 gives i = 0, so entities is taken from replaceObjectField. A null
        // manager causes NullPointerException.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            entities = (List) (pcStateManager.replaceObjectField(this, index));
            break;
        case 1:
            id = pcStateManager.replaceIntField(this, index);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Handles indices in array order; an invalid entry throws after earlier fields have been
     * replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Supplies the raw field to the manager without going through pcGetentities, so no access is
     * reported.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
        case 0:
            pcStateManager.providedObjectField(this, index, entities);
            break;
        case 1:
            pcStateManager.providedIntField(this, index, id);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * The list reference is shared, not copied, so both instances then refer to the same List.
     */
    protected void pcCopyField(XMLOrderedManyToManyEntity of, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
        case 0:
            entities = of.entities;
            break;
        case 1:
            id = of.id;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int[] fields) {
        XMLOrderedManyToManyEntity o = (XMLOrderedManyToManyEntity) obj;
        // Requires the same non-null manager on both instances; two unmanaged ones pass the
        // equality test and then throw IllegalStateException.
        if (o.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }


        for (int i = 0; i < fields.length; i++) {
            pcCopyField(o, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        return (pcStateManager == null)
                ? null: pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null)
                ? null: pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null)
                ? false: pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }

        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return (pcStateManager == null)
                ? false: pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null)
                ? false: pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null)
                ? false: pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null)
                ? false: pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return (pcStateManager == null)
                ? null: pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // A managed instance asks its current manager for the replacement; an unmanaged one simply
        // adopts sm.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Delivers the key to the consumer under absolute index 1 rather than setting the field.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId) oid;

        fc.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;

        id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // oid must be a String; any other type throws ClassCastException.
        return new IntId(XMLOrderedManyToManyEntity.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(XMLOrderedManyToManyEntity.class, id);
    }

    /**
     * Unmanaged, this returns the field directly. Managed, it calls accessingField for index 0
     * first.
     */
    private static final List pcGetentities(XMLOrderedManyToManyEntity o) {
        if (o.pcStateManager == null) {
            return o.entities;
        }
        int i = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(i);
        return o.entities;
    }

    /**
     * When managed, the field is left for the manager: settingObjectField gets index 0 plus the
     * old and new lists.
     */
    private static final void pcSetentities(XMLOrderedManyToManyEntity o, List val) {
        if (o.pcStateManager == null) {
            o.entities = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 0, o.entities, val, 0);
    }

    private static final int pcGetid(XMLOrderedManyToManyEntity o) {
        if (o.pcStateManager == null) {
            return o.id;
        }
        int i = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(i);
        return o.id;
    }

    /**
     * Same routing for the key at index 1 through settingIntField.
     */
    private static final void pcSetid(XMLOrderedManyToManyEntity o, int val) {
        if (o.pcStateManager == null) {
            o.id = val;
            return;
        }
        o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 1, o.id, val, 0);
    }

    /**
     * Managed, this returns the manager's isDetached. Unmanaged, a detached state that is non-null
     * and not DESERIALIZED gives TRUE. Otherwise, since pcisDetachedStateDefinitive returns false,
     * the result is null; a just-deserialized copy holding DESERIALIZED gives null.
     */
    public Boolean pcIsDetached() {
        Boolean returnValue;

        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                returnValue = Boolean.TRUE;
            } else {
                returnValue = Boolean.FALSE;
            }

            return returnValue;
        }
        if (((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))) {
            return Boolean.TRUE;
        }

        if (!pcisDetachedStateDefinitive()) {
            return null;
        }

        if (pcGetDetachedState() == null) {
            return Boolean.FALSE;
        }

        return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }

    private void writeObject(java.io.ObjectOutputStream oos)
        throws java.io.IOException {
        // The serializing flag is read before defaultWriteObject, and the detached state is
        // cleared afterwards only if it was set.
        boolean serializing = pcSerializing();
        oos.defaultWriteObject();

        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(java.io.ObjectInputStream ois)
        throws java.io.IOException, ClassNotFoundException {
        // Set before defaultReadObject restores entities and id; the manager field stays null.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }
}
