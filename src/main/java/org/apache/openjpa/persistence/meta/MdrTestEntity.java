/*
 * Persistence-capable entity with an int key, a many-to-one reference to its own type and a
 * one-to-many list of the same type. Field access and state calls follow the same indexed protocol
 * as the mapped superclass: id 0, manyToOne 1, oneToMany 2, with no inherited fields. Reads and
 * writes go through static accessors that involve pcStateManager when it is set. Unlike the
 * superclass, the key is an IntId, and an unmanaged instance returns null from pcGetVersion.
 * pcIsDetached never infers detachment from a version field.
 */
package org.apache.openjpa.persistence.meta;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.OneToMany;

import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@NamedQueries({
    // Named query that returns every MdrTestEntity row.
    @NamedQuery(name = "query", query = "SELECT p FROM MdrTestEntity p")})
public class MdrTestEntity
    implements PersistenceCapable
{
    @Id
    int id;
    
    // Merge operations cascade through this self-reference to the referenced entity.
    @ManyToOne(cascade = CascadeType.MERGE)
    MdrTestEntity manyToOne;
    
    @OneToMany
    List<MdrTestEntity> oneToMany;

    protected transient StateManager pcStateManager;

    // The array order fixes the local indices used by the replace, provide and copy switches and
    // by the accessors.
    private static String[] pcFieldNames = new java.lang.String[]{"id", "manyToOne", "oneToMany"};
    private static byte[] pcFieldFlags = new byte[]{26, 10, 5};
    private static Class pcPCSuperclass = null;
    private static Class[] pcFieldTypes = new Class[]{int.class, MdrTestEntity.class, List.class};
    private static int pcInheritedFieldCount = 0;

    private transient Object pcDetachedState;

    static {
        // Registers metadata and a prototype instance at class load, so PCRegistry can build new
        // instances through pcNewInstance.
        PCRegistry.register(MdrTestEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "MdrTestEntity", new MdrTestEntity());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.id = 0;
        this.manyToOne = null;
        this.oneToMany = null;
    }

    // The clear happens before the key copy, so the id taken from oid is kept when fresh is true.
    public PersistenceCapable pcNewInstance(StateManager sm, java.lang.Object oid, boolean fresh) {
        MdrTestEntity result = new MdrTestEntity();
        if (fresh) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // oid must be an IntId, or the cast in pcCopyKeyFieldsFromObjectId fails.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean fresh) {
        MdrTestEntity result = new MdrTestEntity();
        if (fresh) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    // Matches the three names in pcFieldNames.
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    public void pcReplaceField(int index) {
        // Local index = absolute index minus 0, so for example index 1 selects manyToOne and any
        // index of 3 or more throws.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.id = pcStateManager.replaceIntField(this, index);
                return;
            case 1:
                // The manager's replacement value must be an MdrTestEntity or null, or the cast
                // fails.
                this.manyToOne = (MdrTestEntity)pcStateManager.replaceObjectField(this, index);
                return;
            case 2:
                // The list is assigned exactly as the manager returns it.
                this.oneToMany = (List)pcStateManager.replaceObjectField(this, index);
                return;
            default:
                throw new java.lang.IllegalArgumentException();
        }

    }

    // Applied in order; a bad index aborts after the earlier fields are already replaced.
    public void pcReplaceFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcReplaceField(fieldNumbers[i]);
        }
    }

    // Requires a manager; each field is handed to the provided callback that matches its type.
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (i) {
            case 0:
                pcStateManager.providedIntField(this, index, this.id);
                return;
            case 1:
                pcStateManager.providedObjectField(this, index, this.manyToOne);
                return;
            case 2:
                pcStateManager.providedObjectField(this, index, this.oneToMany);
                return;
            default:
                throw new java.lang.IllegalArgumentException();
        }

    }

    public void pcProvideFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcProvideField(fieldNumbers[i]);
        }
    }

    // Copies the raw reference, so both instances share the same manyToOne object and list.
    protected void pcCopyField(MdrTestEntity obj, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.id = obj.id;
                return;
            case 1:
                this.manyToOne = obj.manyToOne;
                return;
            case 2:
                this.oneToMany = obj.oneToMany;
                return;
            default:
                throw new java.lang.IllegalArgumentException();
        }

    }

    // Instances must share one manager; two unmanaged instances pass the first check and then fail
    // the second.
    public void pcCopyFields(java.lang.Object fromObject, int[] fieldNumbers) {
        MdrTestEntity obj = (MdrTestEntity)fromObject;
        if (obj.pcStateManager != pcStateManager) {
            throw new java.lang.IllegalArgumentException();
        } else if (pcStateManager == null) {
            throw new java.lang.IllegalStateException();
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcCopyField(obj, fieldNumbers[i]);
        }
    }

    public java.lang.Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    public java.lang.Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        } else {
            StateManager sm = pcStateManager;

            // The helper's dirty check runs before isDirty is read.
            org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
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

    public void pcDirty(java.lang.String fieldName) {
        if (pcStateManager == null) {
            return;
        } else {
            pcStateManager.dirty(fieldName);
            return;
        }
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    // With no manager there is no version value to report, because this class has no version
    // field.
    public java.lang.Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    // An existing manager chooses the replacement itself; only the first attachment stores sm
    // directly.
    public void pcReplaceStateManager(StateManager sm) throws java.lang.SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    // Writing key fields into an object id is unsupported here; both overloads throw
    // InternalException.
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, java.lang.Object oid) {
        // The id is stored under absolute index 0; oid must be an IntId.
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId)oid;
        consumer.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId)oid;
        this.id = o.getId();
    }

    public java.lang.Object pcNewObjectIdInstance(java.lang.Object oid) {
        // Parses the key from its string form, so oid must be a String.
        return new org.apache.openjpa.util.IntId(MdrTestEntity.class, (String)oid);
    }

    public java.lang.Object pcNewObjectIdInstance() {
        // Wraps the current id, which is 0 on a fresh or cleared instance.
        return new org.apache.openjpa.util.IntId(MdrTestEntity.class, this.id);
    }

    // The accessors have package visibility; when managed, each one notifies the manager with the
    // absolute index before returning the field.
    static final int pcGetid(MdrTestEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        } else {
            int field = 0 + pcInheritedFieldCount;
            inst.pcStateManager.accessingField(field);
            return inst.id;
        }
    }

    static final void pcSetid(MdrTestEntity inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        } else {
            // The field itself is left unchanged here; the manager receives the old and new id.
            inst.pcStateManager.settingIntField(inst, 0 + pcInheritedFieldCount, inst.id, val, 0);
            return;
        }
    }

    static final MdrTestEntity pcGetmanyToOne(MdrTestEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.manyToOne;
        } else {
            int field = 1 + pcInheritedFieldCount;
            inst.pcStateManager.accessingField(field);
            return (MdrTestEntity)inst.manyToOne;
        }
    }

    static final void pcSetmanyToOne(MdrTestEntity inst, MdrTestEntity val) {
        if (inst.pcStateManager == null) {
            inst.manyToOne = val;
            return;
        } else {
            // Passes the old and new reference for index 1 to the manager.
            inst.pcStateManager.settingObjectField(inst, 1 + pcInheritedFieldCount, inst.manyToOne, (MdrTestEntity)val, 0);
            return;
        }
    }

    static final List pcGetoneToMany(MdrTestEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.oneToMany;
        } else {
            int field = 2 + pcInheritedFieldCount;
            inst.pcStateManager.accessingField(field);
            return inst.oneToMany;
        }
    }

    static final void pcSetoneToMany(MdrTestEntity inst, List val) {
        if (inst.pcStateManager == null) {
            inst.oneToMany = val;
            return;
        } else {
            inst.pcStateManager.settingObjectField(inst, 2 + pcInheritedFieldCount, inst.oneToMany, (List)val, 0);
            return;
        }
    }

    // An attached manager's answer is final; otherwise a real detached state gives TRUE.
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else {
            if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
                return Boolean.TRUE;
            }
            // pcisDetachedStateDefinitive returns false, so an unmanaged instance without a usable
            // detached state yields null rather than FALSE.
            if (pcisDetachedStateDefinitive()) {
                return Boolean.FALSE;
            } else {
                return null;
            }
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }
}
