/*
 * Maps an entity with an int key, a name and a many-to-many collection whose owning side is the
 * entityDs property of EntityC. Each public getter and setter goes through a private static
 * accessor: with no StateManager attached it reads or writes the field directly, otherwise it
 * first reports the read or write to the manager. The static block hands the field names, types
 * and flags to PCRegistry when the class is initialised. Every switch, accessor and key-copy
 * method uses the same field indexes, namely the position in pcFieldNames plus
 * pcInheritedFieldCount: 0 entityCs, 1 id, 2 name.
 */
package org.apache.openjpa.persistence.delimited.identifiers;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.util.Collection;
import java.util.HashSet;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;

/**
 * The quotes inside the table and schema strings make them delimited identifiers, so their
 * embedded spaces are kept as part of the names.
 */
@Entity
@Table(name = "\"entity d\"", schema = "\"delim id\"")
public class EntityD
    implements PersistenceCapable {

    @Id
    private int id;

    private String name;

    /**
     * Starts as an empty HashSet, so addEntityC works on a fresh instance, but pcClearFields sets
     * it back to null.
     */
    @ManyToMany(mappedBy = "entityDs")
    private Collection<EntityC> entityCs = new HashSet<>();

    public EntityD() {
    }

    /**
     * Assigns id directly rather than through pcSetid; during construction no StateManager is
     * attached yet.
     */
    public EntityD(int id) {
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
     * Returns the stored collection itself, so changes made by the caller change the entity's
     * field.
     */
    public Collection<EntityC> getEntityCs() {
        return pcGetentityCs(this);
    }

    public void setEntityCs(Collection<EntityC> entityCs) {
        pcSetentityCs(this, entityCs);
    }

    /**
     * The read goes through pcGetentityCs, so an attached manager sees the access, but the add
     * mutates the collection in place and no settingObjectField call is made; a null collection,
     * as left by pcClearFields, throws NullPointerException.
     */
    public void addEntityC(EntityC entityC) {
        pcGetentityCs(this).add(entityC);
    }



    /**
     * Zero because pcPCSuperclass is null; an absolute field index is this count plus the local
     * index.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Array position is the local field index used by every switch below; reordering it without
     * updating the switches mismatches fields.
     */
    private static String[] pcFieldNames = new String[]{
            "entityCs", "id", "name"
        };
    private static Class[] pcFieldTypes = new Class[]{
            java.util.Collection.class, Integer.TYPE, String.class
        };
    private static byte[] pcFieldFlags = new byte[]{5, 26, 26
        };
    private static Class pcPCSuperclass = null;

    static {
        // Creates an instance through the no-argument constructor for registration, so the class
        // needs that constructor to keep working.
        PCRegistry.register(
            EntityD.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "EntityD", new EntityD());
    }

    /**
     * A null value means the instance is unmanaged, and every pc method below falls back to direct
     * field access or a default answer.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets all three fields to Java defaults, including entityCs to null rather than an empty
     * set.
     */
    protected void pcClearFields() {
        entityCs = null;
        id = 0;
        name = null;
    }

    public org.apache.openjpa.enhance.PersistenceCapable
    pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid,
        boolean clear) {
        EntityD result = new EntityD();
        if (clear) {
            result.pcClearFields();
        }
        // The manager is attached before the key is copied, but
        // pcCopyKeyFieldsFromObjectId(Object) writes id directly and does not consult it.
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable
    pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
        boolean clear) {
        EntityD result = new EntityD();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags.
        return 3;
    }

    public void pcReplaceField(int fieldIndex) {
        // Converts the absolute index to a local one; for example fieldIndex 2 minus 0 gives case
        // 2, the name field.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                // replaceObjectField returns Object, so the cast to Collection throws
                // ClassCastException if the manager supplies another type.
                this.entityCs = (java.util.Collection) pcStateManager.replaceObjectField(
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
     * Indexes are applied in array order; an invalid index throws after the earlier fields have
     * already been replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Pushes the current raw value to the manager without calling accessingField, so no load is
     * triggered here.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                pcStateManager.providedObjectField(this, fieldIndex, this.entityCs);
                return;
            case 1:
                pcStateManager.providedIntField(this, fieldIndex, this.id);
                return;
            case 2:
                pcStateManager.providedStringField(this, fieldIndex, this.name);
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
     * Copies raw field values with no manager notification; both objects share the collection
     * instance afterwards.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.delimited.identifiers.EntityD that,
        int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.entityCs = that.entityCs;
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
     * The cast throws ClassCastException for a non-EntityD argument; two unmanaged instances pass
     * the equality check and then fail the null check with IllegalStateException.
     */
    public void pcCopyFields(Object other, int[] fields) {
        org.apache.openjpa.persistence.delimited.identifiers.EntityD o = (org.apache.openjpa.persistence.delimited.identifiers.EntityD) other;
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
        // dirtyCheck runs before isDirty so the answer reflects the manager's check at this
        // moment.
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
     * When a manager is already attached, it decides the replacement and its return value is
     * stored, not sm itself.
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
     * Throws InternalException for any arguments.
     */
    public void pcCopyKeyFieldsToObjectId(
        org.apache.openjpa.enhance.FieldSupplier fs, Object obj) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Expects an IntId; the key goes to the consumer at absolute index 1, the id field.
     */
    public void pcCopyKeyFieldsFromObjectId(
        org.apache.openjpa.enhance.FieldConsumer fc, Object obj) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) obj;
        fc.storeIntField(pcInheritedFieldCount + 1, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) obj;
        this.id = o.getId();
    }

    /**
     * Builds the IntId from a String form of the key; a non-String argument throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new org.apache.openjpa.util.IntId(EntityD.class, (String) obj);
    }

    public Object pcNewObjectIdInstance() {
        // Reads id directly, without calling accessingField.
        return new org.apache.openjpa.util.IntId(EntityD.class, this.id);
    }

    /**
     * Reports the read at absolute index 0 before returning, so the manager can act before the
     * field value is read.
     */
    private static final java.util.Collection pcGetentityCs(EntityD entity) {
        if (entity.pcStateManager == null) {
            return entity.entityCs;
        }
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return entity.entityCs;
    }

    /**
     * When managed, the field is not assigned here; the old and new values go to
     * settingObjectField and the manager handles the change.
     */
    private static final void pcSetentityCs(EntityD entity,
        java.util.Collection val) {
        if (entity.pcStateManager == null) {
            entity.entityCs = val;
        } else {
            entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 0, entity.entityCs, val, 0);
        }
    }

    private static final int pcGetid(EntityD entity) {
        if (entity.pcStateManager == null) {
            return entity.id;
        }
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return entity.id;
    }

    private static final void pcSetid(EntityD entity, int val) {
        if (entity.pcStateManager == null) {
            entity.id = val;
        } else {
            entity.pcStateManager.settingIntField(entity, pcInheritedFieldCount + 1, entity.id, val, 0);
        }
    }

    private static final String pcGetname(EntityD entity) {
        if (entity.pcStateManager == null) {
            return entity.name;
        }
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return entity.name;
    }

    private static final void pcSetname(EntityD entity, String val) {
        if (entity.pcStateManager == null) {
            entity.name = val;
        } else {
            entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 2, entity.name, val, 0);
        }
    }

    /**
     * Returns the manager's answer when one is attached; otherwise TRUE if detached state is set
     * and is not the DESERIALIZED marker, else null because pcisDetachedStateDefinitive returns
     * false.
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
     * Stores any object as given, including null or the DESERIALIZED marker, which pcIsDetached
     * treats differently.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
