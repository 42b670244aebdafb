package org.apache.openjpa.persistence.callbacks;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Entity whose managed fields are reached only through the static pcGet/pcSet helpers below. With
 * no StateManager attached, reads and writes go straight to the fields. Once one is attached,
 * every access is reported to it first.
 */
@Entity
public class AddListenerEntity
        implements PersistenceCapable {
    @Id
    @GeneratedValue
    private long id;

    private int value;

    /**
     * Transient, so Java serialization drops the StateManager and any detached state.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    public long getId() {
        return pcGetid(this);
    }

    public void setId(long id) {
        pcSetid(this, id);
    }

    public int getValue() {
        return pcGetvalue(this);
    }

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
        // Runs once when the class loads, registering the field metadata and a template instance.
        // pcPCSuperclass is never assigned, so no persistent superclass is registered. The three
        // arrays must stay in the same order as the switch cases.
        PCRegistry.register(AddListenerEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "AddListenerEntity", new AddListenerEntity());
    }

    /**
     * Generated method to return the number of managed fields in this
     * class.
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags.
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
        AddListenerEntity result = new AddListenerEntity();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        // The key is copied after the StateManager is set, but by direct assignment. The
        // StateManager therefore sees no setting call for it.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Generated method to create a new instance of this type of
     * PersistenceCapable instance.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
            boolean clear) {
        AddListenerEntity result = new AddListenerEntity();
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
        // Callers pass absolute field indices. Subtracting the inherited count gives the local
        // slot, and the absolute index is rebuilt when calling the StateManager. The inherited
        // count is never assigned, so it stays 0: index 0 is id and 1 is value, matching
        // pcFieldNames.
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
        // An empty array does nothing. Each index is checked by pcReplaceField.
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
    protected void pcCopyField(AddListenerEntity objPC, int index) {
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
        AddListenerEntity objPC =
                (AddListenerEntity) other;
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

    /**
     * Unmanaged instances ignore dirty marks.
     */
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
        // An attached StateManager decides what replaces it. Only an instance with none takes sm
        // directly.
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
        // oid must be a LongId. Any other type fails with ClassCastException.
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
        // oid must be a String. It is handed to LongId for conversion, so a non-String fails at
        // the cast.
        return new org.apache.openjpa.util.LongId(
                org.apache.openjpa.persistence.callbacks.AddListenerEntity.class, (String) oid);
    }

    /**
     * Generated method to create a new ObjectId instance as used by
     * this type of PersistenceCapable instance.
     */
    @Override
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.LongId(
                org.apache.openjpa.persistence.callbacks.AddListenerEntity.class, id);
    }

    // Field manager methods

    /**
     * Generated method to retrieve the value of the managed field from
     * the provided instance.
     */
    private final static long pcGetid(AddListenerEntity inst) {
        // accessingField is called before the read, so the StateManager can act on the field
        // before its current value is returned.
        if (inst.pcStateManager == null)
            return inst.id;
        inst.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return inst.id;
    }

    /**
     * Generated method to set the value of the managed field in the
     * provided instance.
     */
    private final static void pcSetid(AddListenerEntity inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // When managed, the field is not assigned here. The old and new values go to the
        // StateManager, so the new value reaches the field only through it.
        inst.pcStateManager.settingLongField(inst, 0
                + pcInheritedFieldCount, inst.id, val, 0);
    }

    /**
     * Generated method to retrieve the value of the managed field from
     * the provided instance.
     */
    private final static int pcGetvalue(AddListenerEntity inst) {
        if (inst.pcStateManager == null)
            return inst.value;
        inst.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return inst.value;
    }

    /**
     * Generated method to set the value of the managed field in the
     * provided instance.
     */
    private final static void pcSetvalue(AddListenerEntity inst, int val) {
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
        // as detached. For example, a new instance after setId(5) reports TRUE, while one still at
        // id 0 falls through to the final line.
        if ((id != (long) 0))
            return Boolean.TRUE;
        // pcisDetachedStateDefinitive always returns false, so an undecided instance yields null
        // rather than FALSE.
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
