package org.apache.openjpa.jdbc.kernel;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.jdbc.ForeignKey;
import org.apache.openjpa.persistence.jdbc.ForeignKeyAction;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * A simple PC with a foreign key many-to-one field.
 * Entity G contains field of type EntityF.
 *
 */
@Entity
public class EntityG implements PersistenceCapable {
    @Id
    private int id;

    /**
     * Merging an EntityG cascades to its EntityF. The foreign key declares a cascading delete
     * action, so deleting the referenced row in the database also removes this row.
     */
    @ManyToOne(cascade = CascadeType.MERGE)
    @ForeignKey(deleteAction = ForeignKeyAction.CASCADE)
    private EntityF entityF;

    public EntityF getEntityF() {
        return pcGetentityF(this);
    }

    public void setEntityF(EntityF entityF) {
        pcSetentityF(this, entityF);
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    
    /* (non-Javadoc)
     * This code was generated using OpenJPA. 
     * It is responsible for enhancing the bytecode on the original 
     * Java Bean EntityG class
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetEnhancementContractVersion()
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both fields to Java defaults. pcNewInstance calls this only when clear is true.
     */
    protected void pcClearFields() {
        this.entityF = null;
        this.id = 0;
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, java.lang.Object, boolean)
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear) {
        EntityG entityG = new EntityG();
        if (clear) {
            entityG.pcClearFields();
        }
        // The manager is set before the key is copied. The copy writes id directly without
        // notifying the manager, and oid must be an IntId or the cast fails.
        entityG.pcStateManager = stateManager;
        entityG.pcCopyKeyFieldsFromObjectId(oid);
        return entityG;
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear) {
        EntityG entityG = new EntityG();
        if (clear) {
            entityG.pcClearFields();
        }
        entityG.pcStateManager = stateManager;
        return entityG;
    }
    
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames; the switches accept exactly local indexes 0 and
        // 1.
        return 2;
    }

    /* (non-Javadoc)
     * This method is responsible for replacing the specified field on this EntityG instance
     * with data from the state manager for the entity in question
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceField(int)
     */
    public void pcReplaceField(int index) {
        // A negative local index would belong to a superclass, and this class registers none, so
        // it is rejected. Any index past id is rejected by the default case.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case 0:
                this.entityF = (EntityF) pcStateManager.replaceObjectField(this, index);
                return;
            case 1:
                this.id = pcStateManager.replaceIntField(this, index);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /* (non-Javadoc)
     * This method is responsible for replacing a batch of fields on this EntityG instance
     * with data from the state manager for the entity in question
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceFields(int[])
     */
    public void pcReplaceFields(int[] index) {
        // An empty array does nothing. A bad index throws partway through, leaving the fields
        // before it already replaced.
        for (int i = 0; i < index.length; i++) {
            pcReplaceField(index[i]);
        }
    }

    /* (non-Javadoc)
     * This method is responsible for providing the specified field on this EntityG instance
     * to the state manager for the entity in question
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideField(int)
     */
    public void pcProvideField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case 0:
                pcStateManager.providedObjectField(this, index, this.entityF);
                return;
            case 1:
                pcStateManager.providedIntField(this, index, this.id);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /* (non-Javadoc)
     * This method is responsible for providing a batch of fields on this EntityG instance
     * to the state manager for the entity in question
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideFields(int[])
     */
    public void pcProvideFields(int[] index) {
        for (int i = 0; i < index.length; i++) {
            pcProvideField(index[i]);
        }
    }

    /*
     * This method is responsible for copying the specified field from another
     * instance of the same type to this EntityG instance as part of a state transition
     */
    protected void pcCopyField(EntityG o, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case 0:
                this.entityF = o.entityF;
                return;
            case 1:
                this.id = o.id;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /* (non-Javadoc)
     * This method is responsible for copying a batch of fields from another instance of
     * the same type to this EntityG instance for a state transition
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyFields(java.lang.Object, int[])
     */
    public void pcCopyFields(Object fromObject, int[] index) {
        EntityG sm = (EntityG) fromObject;
        // Both instances must share the same state manager, compared by reference. If both are
        // unmanaged this check passes and the next one throws IllegalStateException.
        if (sm.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < index.length; i++) {
            pcCopyField(sm, index[i]);
        }
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetGenericContext()
     */
    public Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcFetchObjectId()
     */
    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDeleted()
     */
    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDirty()
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) return false;
        // The helper runs its dirty check on the manager before the flag is read.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsNew()
     */
    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsPersistent()
     */
    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsTransactional()
     */
    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcSerializing()
     */
    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcDirty(java.lang.String)
     */
    public void pcDirty(String field) {
        if (pcStateManager == null) return;
        pcStateManager.dirty(field);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetStateManager()
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetVersion()
     */
    public Object pcGetVersion() {
        // An unmanaged instance reports no version at all.
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceStateManager(org.apache.openjpa.enhance.StateManager)
     */
    public void pcReplaceStateManager(StateManager stateManager) throws SecurityException {
        if (pcStateManager != null) {
            // The current manager decides what replaces it, so its return value is stored, not
            // necessarily the argument.
            this.pcStateManager = pcStateManager.replaceStateManager(stateManager);
        } else {
            this.pcStateManager = stateManager;
        }
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier, java.lang.Object)
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // This type never copies key fields into an existing id, and both overloads always throw
        // InternalException.
        throw new InternalException();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(java.lang.Object)
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer, java.lang.Object)
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        // id field is in managed field range
        IntId key = (IntId) oid;
        // The literal 1 is id's position in pcFieldNames and must move if that order changes.
        consumer.storeIntField(1 + pcInheritedFieldCount, key.getId());
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(java.lang.Object)
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId key = (IntId) oid;
        id = key.getId();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance(java.lang.Object)
     */
    public Object pcNewObjectIdInstance(Object oid) {
        // oid must be a String, or the cast fails. The IntId is built from that string form.
        return new IntId(EntityG.class, (String) oid);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance()
     */
    public Object pcNewObjectIdInstance() {
        // Reads id directly, so the state manager is not notified.
        return new IntId(EntityG.class, this.id);
    }

    /*
     * Accessor/Mutator methods for all of the OpenJPA "pc*" instance fields
     */
    
    /** field bytecode-managed EntityF entityF 
     * This method is responsible for retrieving the entityF field from the state manager
     */
    private static final EntityF pcGetentityF(EntityG obj) {
        if (obj.pcStateManager == null) return obj.entityF;
        int managedIndex = 0 + pcInheritedFieldCount;
        // The state manager is told before the read so it can load the field first. Without a
        // manager the raw field is returned.
        obj.pcStateManager.accessingField(managedIndex);
        return obj.entityF;
    }

    private static final void pcSetentityF(EntityG obj, EntityF val) {
        if (obj.pcStateManager == null) {
            obj.entityF = val;
        } else {
            // The field is not assigned on this path. The state manager receives the old and the
            // new value instead.
            obj.pcStateManager.settingObjectField(obj, 0 + pcInheritedFieldCount, obj.entityF, val, 0);
        }
    }

    /** field bytecode-managed int id 
     * This method is responsible for getting the id field from the state manager for the entity in question
     */
    private static final int pcGetid(EntityG obj) {
        if (obj.pcStateManager == null) return obj.id;
        int managedIndex = 1 + pcInheritedFieldCount;
        obj.pcStateManager.accessingField(managedIndex);
        return obj.id;
    }

    /** This method is responsible for setting the id field from the state manager for the entity in question */
    private static final void pcSetid(EntityG obj, int val) {
        if (obj.pcStateManager == null) {
            obj.id = val;
        } else {
            obj.pcStateManager.settingIntField(obj, 1 + pcInheritedFieldCount, obj.id, val, 0);
        }
    }
    
    /*
     * Accessor methods that obtain entity state info from StateManager
     */ 
    
    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDetached()
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // Without a state manager, a null or DESERIALIZED detached state does not prove
        // detachment. Because pcisDetachedStateDefinitive always returns false, the answer is then
        // null (unknown) rather than FALSE.
        if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
            if (!pcisDetachedStateDefinitive()) {
                return null;
            }
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    private boolean pcisDetachedStateDefinitive() {
        // Always false here, so pcIsDetached never gives a definite FALSE for an instance without
        // a state manager.
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }

    protected transient StateManager pcStateManager;
    /**
     * Never assigned in this class, so it keeps the Java default of 0. Absolute and local field
     * indexes are therefore equal here; for example index 1 is id.
     */
    private static int pcInheritedFieldCount;
    /**
     * Field indexes follow this array's order: entityF is 0 and id is 1. The switch cases, the
     * accessor offsets, pcGetManagedFieldCount and the key-copy index in
     * pcCopyKeyFieldsFromObjectId must all change together with it.
     */
    private static String[] pcFieldNames = {  
        "entityF", "id", 
    };
    private static Class[] pcFieldTypes = { 
        EntityF.class, int.class, 
    };
    private static byte[] pcFieldFlags = { 
        10, 
        26, 
    };
    private transient Object pcDetachedState;
    private static Class pcPCSuperclass;
    static {
        // Static initializers run in textual order, so the metadata arrays above are already set.
        // The instance passed last is built while the class is still initializing.
        PCRegistry.register(EntityG.class, pcFieldNames, pcFieldTypes, pcFieldFlags, 
            pcPCSuperclass, "EntityG", new EntityG());
    }
  
}
