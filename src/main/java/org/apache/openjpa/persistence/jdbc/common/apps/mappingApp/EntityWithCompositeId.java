/*
 * A JPA entity mapped to table COMPOSITE_ID, with property access through annotated getters, whose
 * identity is the pair id and name, described by CompositeId. Each public getter and setter checks
 * pcStateManager: with none attached, it uses the private fields through the protected pcget/pcset
 * methods; otherwise it reports the access or change to the state manager. The internal paths
 * (clear, replace, provide, copy and key copying) call pcget/pcset directly, so they never trigger
 * those notifications. Field indexes are 0 for id, 1 for name and 2 for value. Object ids are
 * ObjectId instances wrapping a CompositeId, and the key-copy methods move id and name between
 * that CompositeId and the entity.
 */
package org.apache.openjpa.persistence.jdbc.common.apps.mappingApp;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.ObjectId;

@Entity
@IdClass(CompositeId.class)
@Table(name = "COMPOSITE_ID")
public class EntityWithCompositeId
        implements PersistenceCapable {
    @Id
    @Column(name = "ID")
    public Integer getId() {
        // Reports access to index 0 before reading, so a managed instance can load the value
        // first.
        if (pcStateManager == null)
            return pcgetId();
        else
            pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return pcgetId();
    }

    protected Integer pcgetId() {
        return id;
    }

    public void setId(Integer id) {
        // A managed instance hands the change to settingObjectField, the object variant because id
        // is an Integer, and does not assign the field here.
        if (pcStateManager == null) {
            pcsetId(id);
            return;
        } else {
            pcStateManager.settingObjectField(this,
                    pcInheritedFieldCount + 0,
                    pcgetId(), id, 0);
            return;
        }
    }

    protected void pcsetId(Integer id) {
        this.id = id;
    }

    /**
     * The second part of the composite key, at field index 1.
     */
    @Id
    @Column(name = "NAME")
    public String getName() {
        if (pcStateManager == null)
            return pcgetName();
        else
            pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return pcgetName();
    }

    protected String pcgetName() {
        return name;
    }

    public void setName(String name) {
        if (pcStateManager == null) {
            pcsetName(name);
            return;
        } else {
            pcStateManager.settingStringField(this,
                    pcInheritedFieldCount + 1,
                    pcgetName(), name, 0);
            return;
        }
    }

    protected void pcsetName(String name) {
        this.name = name;
    }

    /**
     * The only non-key property, at field index 2.
     */
    @Column(name = "OJVALUE")
    public String getValue() {
        if (pcStateManager == null)
            return pcgetValue();
        else
            pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return pcgetValue();
    }

    protected String pcgetValue() {
        return value;
    }

    public void setValue(String value) {
        if (pcStateManager == null) {
            pcsetValue(value);
            return;
        } else {
            pcStateManager.settingStringField(this,
                    pcInheritedFieldCount + 2,
                    pcgetValue(), value, 0);
            return;
        }
    }

    protected void pcsetValue(String value) {
        this.value = value;
    }

    /**
     * Reached only through pcgetId/pcsetId and the matching methods for name and value.
     */
    private Integer id;
    private String name;
    private String value;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    /**
     * Parallel to pcFieldTypes and pcFieldFlags; the order fixes the indexes used in every switch
     * and key-copy method.
     */
    private static String[] pcFieldNames = {
            "id", "name", "value"
    };
    private static Class[] pcFieldTypes = {
            java.lang.Integer.class, java.lang.String.class, java.lang.String.class
    };
    private static byte[] pcFieldFlags = {
            26, 26, 26
    };
    private static Class pcPCSuperclass = null;
    private static int pcInheritedFieldCount = 0;

    static {
        pcPCSuperclass = null;
        // Registers the metadata and a prototype instance with PCRegistry once, when the class
        // loads.
        PCRegistry.register(org.apache.openjpa.persistence.jdbc.common.apps.mappingApp.EntityWithCompositeId.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "EntityWithCompositeId", new EntityWithCompositeId());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Sets all three fields to null through the pcset methods, with no state-manager notification.
     */
    protected void pcClearFields() {
        pcsetId(null);
        pcsetName(null);
        pcsetValue(null);
    }

    public EntityWithCompositeId() {
    }

    /**
     * oid must be an ObjectId wrapping a CompositeId, or pcCopyKeyFieldsFromObjectId throws
     * ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
                                            Object oid, boolean clear) {
        EntityWithCompositeId entitywithcompositeid = new EntityWithCompositeId();
        if (clear)
            entitywithcompositeid.pcClearFields();
        entitywithcompositeid.pcStateManager = pcStateManager;
        entitywithcompositeid.pcCopyKeyFieldsFromObjectId(oid);
        return entitywithcompositeid;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
                                            boolean clear) {
        EntityWithCompositeId entitywithcompositeid = new EntityWithCompositeId();
        if (clear)
            entitywithcompositeid.pcClearFields();
        entitywithcompositeid.pcStateManager = pcStateManager;
        return entitywithcompositeid;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Index 0 uses replaceObjectField and casts the result to Integer; the other two use the
     * string variant. Out-of-range indexes throw IllegalArgumentException, and a missing state
     * manager throws NullPointerException.
     */
    public void pcReplaceField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                pcsetId((Integer) pcStateManager.replaceObjectField(this, fieldNumber));
                return;
            case 1:
                pcsetName((String) pcStateManager.replaceStringField(this, fieldNumber));
                return;
            case 2:
                pcsetValue((String) pcStateManager.replaceStringField(this, fieldNumber));
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int fieldNumbers[]) {
        for (int i = 0; i < fieldNumbers.length; i++)
            pcReplaceField(fieldNumbers[i]);

    }

    /**
     * Pushes the current raw value of the indexed property to the state manager, using the getters
     * without notification.
     */
    public void pcProvideField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                pcStateManager.providedObjectField(this, fieldNumber, pcgetId());
                return;
            case 1:
                pcStateManager.providedStringField(this, fieldNumber, pcgetName());
                return;
            case 2:
                pcStateManager.providedStringField(this, fieldNumber, pcgetValue());
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int fieldNumbers[]) {
        for (int i = 0; i < fieldNumbers.length; i++)
            pcProvideField(fieldNumbers[i]);

    }

    /**
     * Copies the raw value from obj without notifying any state manager.
     */
    protected void pcCopyField(EntityWithCompositeId obj, int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                pcsetId(obj.pcgetId());
                return;
            case 1:
                pcsetName(obj.pcgetName());
                return;
            case 2:
                pcsetValue(obj.pcgetValue());
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share the same non-null state manager; a mismatch is reported before the
     * null check.
     */
    public void pcCopyFields(Object fromObject, int fieldNumbers[]) {
        EntityWithCompositeId sv = (EntityWithCompositeId) fromObject;
        if (sv.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldNumbers.length; i++)
            pcCopyField(sv, fieldNumbers[i]);

    }

    public Object pcGetGenericContext() {
        return pcStateManager != null ? pcStateManager.getGenericContext() : null;
    }

    public Object pcFetchObjectId() {
        return pcStateManager != null ? pcStateManager.fetchObjectId() : null;
    }

    public boolean pcIsDeleted() {
        return pcStateManager != null ? pcStateManager.isDeleted() : false;
    }

    /**
     * RedefinitionHelper checks the state manager before its dirty flag is returned.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        } else {
            RedefinitionHelper.dirtyCheck(pcStateManager);
            return pcStateManager.isDirty();
        }
    }

    public boolean pcIsNew() {
        return pcStateManager != null ? pcStateManager.isNew() : false;
    }

    public boolean pcIsPersistent() {
        return pcStateManager != null ? pcStateManager.isPersistent() : false;
    }

    public boolean pcIsTransactional() {
        return pcStateManager != null ? pcStateManager.isTransactional() : false;
    }

    public boolean pcSerializing() {
        return pcStateManager != null ? pcStateManager.serializing() : false;
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager != null)
            pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager != null ? pcStateManager.getVersion() : null;
    }

    /**
     * An attached manager decides its replacement; an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Fills the CompositeId inside oid in place, taking id from supplier index 0 and name from
     * index 1. Value is not part of the key and is ignored.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        CompositeId o = (CompositeId) ((ObjectId) oid).getId();
        int base = pcInheritedFieldCount;
        o.setId((Integer) fs.fetchObjectField(0 + base));
        o.setName(fs.fetchStringField(1 + base));
    }

    /**
     * Reads id and name through pcget, so no accessingField notification is raised.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        CompositeId o = (CompositeId) ((ObjectId) oid).getId();
        o.setId(pcgetId());
        o.setName(pcgetName());
    }

    /**
     * The reverse of pcCopyKeyFieldsToObjectId: it feeds the key parts to the consumer at indexes
     * 0 and 1.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        CompositeId o = (CompositeId) ((ObjectId) oid).getId();
        int base = pcInheritedFieldCount;
        fm.storeObjectField(0 + base, o.getId());
        fm.storeStringField(1 + base, o.getName());
    }

    /**
     * Sets id and name directly from the CompositeId, without notifying the state manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        CompositeId o = (CompositeId) ((ObjectId) oid).getId();
        pcsetId(o.getId());
        pcsetName(o.getName());
    }

    /**
     * Parses a key from its string form into a new CompositeId; a non-String oid throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new ObjectId(
                org.apache.openjpa.persistence.jdbc.common.apps.mappingApp.EntityWithCompositeId.class,
                new CompositeId((String) oid));
    }

    /**
     * The new CompositeId carries no values from this entity until pcCopyKeyFieldsToObjectId fills
     * it.
     */
    public Object pcNewObjectIdInstance() {
        return new ObjectId(
                org.apache.openjpa.persistence.jdbc.common.apps.mappingApp.EntityWithCompositeId.class,
                new CompositeId());
    }

    /**
     * A state manager gives a definite answer. An unmanaged instance whose detached state is set
     * to anything but DESERIALIZED counts as detached. Because pcisDetachedStateDefinitive returns
     * false, every other unmanaged case yields null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        else
            return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
