package org.apache.openjpa.persistence.callbacks;

import jakarta.persistence.Entity;
import jakarta.persistence.EntityListeners;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
@EntityListeners({
        ListenerImpl.class,
        ListenerImpl.class
})
public class DuplicateListenerEntity
        implements ListenerTestEntity, PersistenceCapable {
    @Id
    @GeneratedValue
    private long id;

    private int value;

    // Transient, so Java serialization omits the StateManager and detached state.
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    // Implements the ListenerTestEntity accessor. setId has no @Override, so the interface is not
    // shown to declare it.
    @Override
    public long getId() {
        return pcGetid(this);
    }

    public void setId(long id) {
        pcSetid(this, id);
    }

    @Override
    public int getValue() {
        return pcGetvalue(this);
    }

    @Override
    public void setValue(final int value) {
        this.pcSetvalue(this, value);
    }

    /**
     * Generated method to return the contract version the enhancer used.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    private static int pcInheritedFieldCount;

    /**
     * The array of field names.
     */
    private static String[] pcFieldNames = {
            "id", "value"
    };

    /**
     * The array of field types.
     */
    private static Class[] pcFieldTypes = {
            long.class, int.class
    };

    /**
     * The array of field flags.
     */
    private static byte[] pcFieldFlags = {
            26, 26
    };

    private static Class pcPCSuperclass;

    /**
     * Register with the PCRegistry.
     */
    static {
        // Runs once at class load. It registers the metadata arrays, which must match the switch
        // case order, plus a template instance. pcPCSuperclass stays null.
        PCRegistry.register(DuplicateListenerEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "DuplicateListenerEntity", new DuplicateListenerEntity());
    }

    /**
     * Generated method to return the number of managed fields in this
     * class.
     */
    protected static int pcGetManagedFieldCount() {
        // Must match the length of the three field metadata arrays.
        return 2;
    }

    /**
     * Generated method to clear the values of the managed fields in this
     * instance, to provide a completely clean starting point.
     */
    protected void pcClearFields() {
        id = 0L;
        value = 0;
    }

    /**
     * Generated method to create a new instance of this type of
     * PersistenceCapable instance.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
            Object oid, boolean clear) {
        DuplicateListenerEntity result = new DuplicateListenerEntity();
        // Clearing resets both fields to zero before the StateManager is attached.
        if (clear)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        // The key is copied after the StateManager is attached, but by direct assignment. No
        // setting call is made for it.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Generated method to create a new instance of this type of
     * PersistenceCapable instance.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
            boolean clear) {
        DuplicateListenerEntity result = new DuplicateListenerEntity();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Generated method to obtain a field replacement from the associated
     * StateManager for the given managed field.
     */
    public void pcReplaceField(int index) {
        // Callers pass absolute indices, and the inherited count (never assigned, so 0) is
        // subtracted to get the local slot. Slot 0 is id and 1 is value. Anything else throws
        // IllegalArgumentException.
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            id = pcStateManager.replaceLongField(this, index
                    + pcInheritedFieldCount);
            return;
        case 1:
            value = pcStateManager.replaceIntField(this, index
                    + pcInheritedFieldCount);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Generated method to replace each of the given managed fields
     * via {@link #pcReplaceField}.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    /**
     * Generated method to provide data to the associated StateManager
     * for the given field.
     */
    public void pcProvideField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            pcStateManager.providedLongField(this, index
                    + pcInheritedFieldCount, id);
            return;
        case 1:
            pcStateManager.providedIntField(this, index
                    + pcInheritedFieldCount, value);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Generated method to provide each of the given managed fields
     * via {@link #pcProvideField}.
     */
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /**
     * Generated method to copy a field from another object of the same
     * type.
     */
    protected void pcCopyField(DuplicateListenerEntity objPC, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            id = objPC.id;
            return;
        case 1:
            value = objPC.value;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Generated method to copy the given fields from another object of
     * the same type that shares this instance's StateManager.
     */
    public void pcCopyFields(Object other, int[] indices) {
        DuplicateListenerEntity objPC =
                (DuplicateListenerEntity) other;
        // The StateManagers are compared by identity before the null check. Two unmanaged
        // instances therefore pass this test and then fail with IllegalStateException.
        if (objPC.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        StateManager pcStateManager = this.pcStateManager;
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(objPC, indices[i]);
    }

    /**
     * Generated method to return the generic context of the associated
     * StateManager.
     */
    @Override
    public Object pcGetGenericContext() {
        return null == pcStateManager ? null
                : pcStateManager.getGenericContext();
    }

    /**
     * Generated method to allow a StateManager to obtain a Id based
     * on the current stored fields' values.
     */
    @Override
    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return null != pcStateManager && pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (null == pcStateManager)
            return false;
        StateManager pcStateMgr = pcStateManager;
        // dirtyCheck receives the StateManager before isDirty is read. Keep this order.
        RedefinitionHelper.dirtyCheck(pcStateMgr);
        return pcStateMgr.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return null != pcStateManager && pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return null != pcStateManager && pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return null != pcStateManager && pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return null != pcStateManager && pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (null == pcStateManager)
            return;
        pcStateManager.dirty(fieldName);
    }

    @Override
    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return null == pcStateManager ? null
                : (Object) pcStateManager.getVersion();
    }

    /**
     * Generated method to replace the StateManager associated with this
     * instance.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        // An attached StateManager chooses its own replacement. Only a bare instance takes sm as
        // given.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Not supported for this type; always throws.
     */
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs,
            Object oid) {
        // Copying key fields into an object id is not supported for this type.
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Not supported for this type; always throws.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Generated method to store the key field from the provided
     * ObjectId instance into the given consumer.
     */
    public void pcCopyKeyFieldsFromObjectId(
            org.apache.openjpa.enhance.FieldConsumer fc, Object oid) {
        // oid must be a LongId, or the cast throws ClassCastException.
        org.apache.openjpa.util.LongId id =
                (org.apache.openjpa.util.LongId) oid;
        fc.storeLongField(0 + pcInheritedFieldCount, id.getId());
    }

    /**
     * Generated method to initialize fields in this instance
     * from the provided ObjectId instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        id = ((org.apache.openjpa.util.LongId) oid).getId();
    }

    /**
     * Generated method to create a new ObjectId instance as used by
     * this type of PersistenceCapable instance.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        // oid must be a String, which LongId converts. Other types fail at the cast.
        return new org.apache.openjpa.util.LongId(
                org.apache.openjpa.persistence.callbacks.DuplicateListenerEntity.class, (String) oid);
    }

    /**
     * Generated method to create a new ObjectId instance as used by
     * this type of PersistenceCapable instance.
     */
    @Override
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.LongId(
                org.apache.openjpa.persistence.callbacks.DuplicateListenerEntity.class, id);
    }

    // Field manager methods

    /**
     * Generated method to retrieve the value of the managed field from
     * the provided instance.
     */
    private final static long pcGetid(DuplicateListenerEntity inst) {
        // Unmanaged reads bypass the StateManager. Managed reads call accessingField before
        // returning the field.
        if (inst.pcStateManager == null)
            return inst.id;
        inst.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return inst.id;
    }

    /**
     * Generated method to set the value of the managed field in the
     * provided instance.
     */
    private final static void pcSetid(DuplicateListenerEntity inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // When managed, the field is not assigned here. The StateManager receives the old and new
        // values, and the new value reaches the field only through it.
        inst.pcStateManager.settingLongField(inst, 0
                + pcInheritedFieldCount, inst.id, val, 0);
    }

    /**
     * Generated method to retrieve the value of the managed field from
     * the provided instance.
     */
    private final static int pcGetvalue(DuplicateListenerEntity inst) {
        if (inst.pcStateManager == null)
            return inst.value;
        inst.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return inst.value;
    }

    /**
     * Generated method to set the value of the managed field in the
     * provided instance.
     */
    private final static void pcSetvalue(DuplicateListenerEntity inst, int val) {
        if (inst.pcStateManager == null) {
            inst.value = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, 1
                + pcInheritedFieldCount, inst.value, val, 0);
    }

    /**
     * Generated method telling whether the detached state check is
     * definitive; always false here.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Generated method indicates if this instance represents
     * detached state. If not definitive, returns <tt>null</tt>.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        // The DESERIALIZED marker is excluded, so a freshly deserialized instance is not called
        // detached on that marker alone.
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // With no StateManager and no usable detached state, a nonzero id alone marks the instance
        // as detached. For example, an instance after setId(7) reports TRUE, while one at id 0
        // reaches the final line and yields null.
        if ((id != (long) 0))
            return Boolean.TRUE;
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }

    /**
     * Generated method to return the detached state of this instance.
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Generated method to set the detached state of this instance.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
