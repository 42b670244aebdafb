/*
 * Maps an entity with an int key stored in a column with a delimited name, a name field, and a
 * one-to-one link to EntityD3 joined on the primary key. Public getters and setters delegate to
 * private static accessors. When no StateManager is attached, these accessors touch the fields
 * directly; otherwise they tell the manager about each read or write. Class initialisation
 * registers the field metadata with PCRegistry. Field indexes come from pcFieldNames order offset
 * by pcInheritedFieldCount (0 entityD3, 1 id, 2 name), and the switches, accessors and key-copy
 * methods all depend on that order.
 */
package org.apache.openjpa.persistence.delimited.identifiers;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.PrimaryKeyJoinColumn;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;

/**
 * The quoted table and schema names are delimited identifiers, so their spaces are kept as
 * written.
 */
@Entity
@Table(name = "\"entity d2\"", schema = "\"delim id\"")
public class EntityD2
    implements PersistenceCapable {

    /**
     * The column name is quoted as well, making the key column a delimited identifier containing a
     * space.
     */
    @Id
    @Column(name = "\"entityD2 id\"")
    private int id;

    private String name;

    @OneToOne
    @PrimaryKeyJoinColumn
    private EntityD3 entityD3;

    public EntityD2() {
    }

    /**
     * Sets id directly; the accessor path matters only once a StateManager is attached.
     */
    public EntityD2(int id) {
        this.id = id;
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    /**
     * The related EntityD3 is returned as stored; the access is reported first when managed.
     */
    public EntityD3 getEntityD3() {
        return pcGetentityD3(this);
    }

    public void setEntityD3(EntityD3 entityD3) {
        pcSetentityD3(this, entityD3);
    }



    /**
     * Zero since pcPCSuperclass is null, so local and absolute field indexes coincide.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Positions here define the local indexes used by pcReplaceField, pcProvideField, pcCopyField
     * and the accessors.
     */
    private static String[] pcFieldNames = new String[]{
            "entityD3", "id", "name"
        };
    private static Class[] pcFieldTypes = new Class[]{
            org.apache.openjpa.persistence.delimited.identifiers.EntityD3.class, Integer.TYPE, String.class
        };
    private static byte[] pcFieldFlags = new byte[]{10, 26, 26
        };
    private static Class pcPCSuperclass = null;

    static {
        // Registration constructs an EntityD2 through the no-argument constructor, which must
        // remain available.
        PCRegistry.register(
            EntityD2.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "EntityD2", new EntityD2());
    }

    /**
     * Null while the instance is unmanaged; the state queries below then return false or null.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Sets every managed field back to its Java default.
     */
    protected void pcClearFields() {
        entityD3 = null;
        id = 0;
        name = null;
    }

    public org.apache.openjpa.enhance.PersistenceCapable
    pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid,
        boolean clear) {
        // A cleared instance gets its key from oid afterwards, so only id is set on return.
        EntityD2 result = new EntityD2();
        if (clear) {
            result.pcClearFields();
        }
        // Attached before the key copy; the copy itself assigns id without involving the manager.
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable
    pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
        boolean clear) {
        EntityD2 result = new EntityD2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Has to match the three entries in each metadata array.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    public void pcReplaceField(int fieldIndex) {
        // Example: absolute index 1 minus 0 selects case 1, id, filled from replaceIntField.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                // The manager's value is cast to EntityD3; any other type throws
                // ClassCastException.
                this.entityD3 = (org.apache.openjpa.persistence.delimited.identifiers.EntityD3) pcStateManager.replaceObjectField(
                    this, fieldIndex);
                return;
            case 1:
                this.id = pcStateManager.replaceIntField(this, fieldIndex);
                return;
            case 2:
                this.name = (String) pcStateManager.replaceStringField(
                    this, fieldIndex);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Stops at the first bad index, leaving earlier replacements in place.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Hands the raw value to the manager; no accessingField call is made here.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                pcStateManager.providedObjectField(this, fieldIndex,
                    this.entityD3);
                return;
            case 1:
                pcStateManager.providedIntField(this, fieldIndex, this.id);
                return;
            case 2:
                pcStateManager.providedStringField(this, fieldIndex,
                    this.name);
                return;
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
     * Direct assignment with no manager involvement; both instances end up referring to the same
     * EntityD3 object.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.delimited.identifiers.EntityD2 that,
        int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.entityD3 = that.entityD3;
                return;
            case 1:
                this.id = that.id;
                return;
            case 2:
                this.name = that.name;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Cast first, then the state-manager identity check, then the null check; unmanaged pairs are
     * rejected with IllegalStateException.
     */
    public void pcCopyFields(Object other, int[] fields) {
        org.apache.openjpa.persistence.delimited.identifiers.EntityD2 o = (org.apache.openjpa.persistence.delimited.identifiers.EntityD2) other;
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
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        // dirtyCheck is called on the manager before its dirty flag is read.
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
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
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    /**
     * Ignored on an unmanaged instance; otherwise the field name is passed on unchanged.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    /**
     * With a manager attached, the value returned by replaceStateManager is stored, not sm itself.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Throws InternalException whatever is passed.
     */
    public void pcCopyKeyFieldsToObjectId(
        org.apache.openjpa.enhance.FieldSupplier fs, Object obj) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Requires an IntId; its key is stored through the consumer at absolute index 1.
     */
    public void pcCopyKeyFieldsFromObjectId(
        org.apache.openjpa.enhance.FieldConsumer fc, Object obj) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) obj;
        fc.storeIntField(pcInheritedFieldCount + 1, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        // A non-IntId argument throws ClassCastException before id changes.
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) obj;
        this.id = o.getId();
    }

    /**
     * The argument is cast to String and used as the key's string form.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new org.apache.openjpa.util.IntId(EntityD2.class, (String) obj);
    }

    public Object pcNewObjectIdInstance() {
        // Uses the raw id field, so an unloaded or cleared instance yields key 0.
        return new org.apache.openjpa.util.IntId(EntityD2.class, this.id);
    }

    /**
     * Notifies the manager of the read at absolute index 0, then returns the field.
     */
    private static final org.apache.openjpa.persistence.delimited.identifiers.EntityD3 pcGetentityD3(EntityD2 entity) {
        if (entity.pcStateManager == null) {
            return entity.entityD3;
        }
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return entity.entityD3;
    }

    /**
     * When managed, the field is left for the manager to set; it receives the index, the old value
     * and the new value.
     */
    private static final void pcSetentityD3(EntityD2 entity,
        org.apache.openjpa.persistence.delimited.identifiers.EntityD3 val) {
        if (entity.pcStateManager == null) {
            entity.entityD3 = val;
        } else {
            entity.pcStateManager.settingObjectField(entity,
                pcInheritedFieldCount + 0, entity.entityD3, val, 0);
        }
    }

    private static final int pcGetid(EntityD2 entity) {
        if (entity.pcStateManager == null) {
            return entity.id;
        }
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return entity.id;
    }

    /**
     * Unmanaged writes go straight to the field; managed writes go through settingIntField at
     * index 1.
     */
    private static final void pcSetid(EntityD2 entity, int val) {
        if (entity.pcStateManager == null) {
            entity.id = val;
        } else {
            entity.pcStateManager.settingIntField(entity, pcInheritedFieldCount + 1,
                entity.id, val, 0);
        }
    }

    private static final String pcGetname(EntityD2 entity) {
        if (entity.pcStateManager == null) {
            return entity.name;
        }
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return entity.name;
    }

    private static final void pcSetname(EntityD2 entity, String val) {
        if (entity.pcStateManager == null) {
            entity.name = val;
        } else {
            entity.pcStateManager.settingStringField(entity,
                pcInheritedFieldCount + 2, entity.name, val, 0);
        }
    }

    /**
     * A manager's answer wins; without one, a non-null detached state other than DESERIALIZED
     * means TRUE, and anything else yields null since pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * No checks are made; pcIsDetached interprets whatever value is stored here.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
