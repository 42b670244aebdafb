/*
 * Holds one persisted int field and one field that is never persisted, and implements the
 * persistence-capable contract itself with no persistent superclass. Most status queries return
 * null or false when no state manager is attached and otherwise forward to it. Field access by
 * index maps intField to absolute index 0, and negative or larger indexes throw. The static block
 * registers the field metadata declared above it with PCRegistry. The object id methods do nothing
 * or return null, so ids never fill or read any field of this class.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class ManagedInterfaceOwnerAppId implements PersistenceCapable {

    /**
     * The only persistent field, entry 0 in pcFieldNames. Its getter and setter go through
     * pcGetintField and pcSetintField so an attached manager sees each access.
     */
    private int intField;
    
    // non-persistent fields
    ///////////////////////
    
    private ManagedInterfaceSupAppId iface;

    public int getIntField() {
        return this.pcGetintField(this);
    }

    public void setIntField(int intField) {
        this.pcSetintField(this, intField);
    }

    public ManagedInterfaceSupAppId getIFace() {
        // Plain field access. iface is not in the field metadata, so clearing, copying, providing
        // and replacing never touch it.
        return this.iface;
    }

    public void setIFace(ManagedInterfaceSupAppId iface) {
        this.iface = iface;
    }
    
    // methods added by PCEnhancer
    /////////////////////////////

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    protected void pcClearFields() {
        // Only intField is reset, and iface keeps its value.
        this.intField = 0;
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        // RedefinitionHelper.dirtyCheck runs before isDirty is read, so the answer includes that
        // check and not only earlier change notifications.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        ManagedInterfaceOwnerAppId result = new ManagedInterfaceOwnerAppId();
        // With clear set, intField is reset to 0 before the manager is attached. Without it, the
        // new instance keeps its constructor defaults.
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // pcCopyKeyFieldsFromObjectId is empty here, so oid has no effect on the new instance.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        ManagedInterfaceOwnerAppId result = new ManagedInterfaceOwnerAppId();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // Both variants return null whatever they are given.
        return null;
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return null;
    }

    /**
     * All four key copy methods have empty bodies, so no value moves between an id and this
     * instance.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer ff, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames. A persistent subclass would start its own indexes
        // at this count.
        return 1;
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * Zero because pcPCSuperclass is null, so absolute and relative indexes are the same.
     */
    private static int pcInheritedFieldCount = 0;

    public void pcReplaceField(int fieldIndex) {
        fieldIndex -= pcInheritedFieldCount;
        // With no inherited fields, a negative index cannot belong to a superclass and is
        // rejected.
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
            switch (fieldIndex) {
            case 0:
                // Expects an attached manager, because the value comes from it.
                this.intField = pcStateManager.replaceIntField(this,
                    pcInheritedFieldCount + 0);
                break;
            default:
                throw new IllegalArgumentException();
            }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    public void pcReplaceStateManager(StateManager sm)
        throws java.lang.SecurityException {
        // An attached manager is asked for the replacement and its result is kept, which need not
        // be sm. Only an unmanaged instance takes sm directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcProvideField(int fieldIndex) {
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();

        switch (fieldIndex) {
        case 0:
            // Sends the raw value without calling accessingField.
            pcStateManager.providedIntField(this, pcInheritedFieldCount + 0,
                intField);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        // Each index is handled separately, so one bad index throws partway through the loop,
        // after earlier indexes were already provided.
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(ManagedInterfaceOwnerAppId obj, int fieldIndex) {
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
        case 0:
            this.intField = obj.intField;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int[] fields) {
        ManagedInterfaceOwnerAppId tmp = (ManagedInterfaceOwnerAppId) obj;

        // Both instances must share one non-null manager. A mismatch throws
        // IllegalArgumentException, and two unmanaged instances throw IllegalStateException.
        if (tmp.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < fields.length; i++)
            pcCopyField(tmp, fields[i]);
    }

    /**
     * Parallel to pcFieldTypes and pcFieldFlags. These are declared before the static block so
     * they are already set when registration reads them.
     */
    private static String[] pcFieldNames = new String[]{
         "intField"
    };
    private static Class[] pcFieldTypes = new Class[]{
        Integer.TYPE
    };
    private static byte[] pcFieldFlags = new byte[]{
        26
    };

    private static Class pcPCSuperclass =
        null;

    // registers the managed field metadata of this class
    static {
         // Static initializers run in textual order, so this runs after the arrays above. It
         // passes a prototype built with the no-argument constructor.
         PCRegistry.register(org.apache.openjpa.persistence.kernel.common.apps.ManagedInterfaceOwnerAppId.class,
              pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
              "ManagedInterfaceOwnerAppId",
              new org.apache.openjpa.persistence.kernel.common.apps.ManagedInterfaceOwnerAppId());
    }

    /**
     * Both are transient, so neither the manager nor the detached state is written by default
     * serialization.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    private static final int pcGetintField(ManagedInterfaceOwnerAppId inst) {
        if (inst.pcStateManager == null)
            return inst.intField;
        // A managed read reports the access first, so the manager can act before the value is
        // returned.
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.intField;
    }

    private static final void pcSetintField(ManagedInterfaceOwnerAppId inst, int val) {
        if (inst.pcStateManager == null) {
            inst.intField = val;
            return;
        }
        // The field is not assigned here. The manager gets the old and new values and decides what
        // is stored.
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.intField, val,
            0);
    }

    /**
     * Return whether this bean is detached.
     */
    @Override
    public Boolean pcIsDetached() {
        // When a manager is attached, it alone decides, and the stored detached state is ignored.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        // Without a manager, null or the DESERIALIZED marker counts as not detached, and any other
        // object counts as detached.
        if (pcGetDetachedState() == null
            || pcGetDetachedState() == PersistenceCapable.DESERIALIZED)
            return Boolean.FALSE;
        return Boolean.TRUE;
    }

    /**
     * Return the state that allows this bean to remember the detached state
     * it was in between serialization and deserialization.
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Set the state that allows this bean to remember the detached state
     * it was in between serialization and deserialization.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
