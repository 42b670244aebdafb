package org.apache.openjpa.persistence.inheritance.mappedsuperclass.idclass;

import jakarta.persistence.Column;
import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;

@MappedSuperclass
public class IdClassTestMSC implements PersistenceCapable {

    @Version
    @Column(name = "versionField")
    private int version;

    /**
     * Reads through pcGetversion so an attached state manager sees the access.
     */
    public int getVersion() {
        return pcGetversion(this);
    }
    
    // enhanced
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        version = 0;
    }

    /**
     * Fields are reset before sm is attached, so pcClearFields writes straight to the field.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        IdClassTestMSC result = new IdClassTestMSC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * sm is attached before the key fields are copied from oid.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
        IdClassTestMSC result = new IdClassTestMSC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 1 /* NO SUPER */;
    }

    /**
     * pcInheritedFieldCount is never assigned here, so it is 0. Index 0 maps to version and
     * anything else throws, e.g. 1 gives i = 1 and reaches default. There is no superclass, so a
     * negative i throws instead of delegating.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                version = pcStateManager.replaceIntField(this, fieldIndex);
                // Marks version as set even when the replaced value is 0; pcIsDetached relies on
                // this.
                pcVersionInit = true;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                pcStateManager.providedIntField(this, fieldIndex, version);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    protected void pcCopyField(IdClassTestMSC fi, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                version = fi.version;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null state manager. A mismatch fails first with
     * IllegalArgumentException, so two unmanaged instances get IllegalStateException. A fromObject
     * of another type fails the cast.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        IdClassTestMSC fi = (IdClassTestMSC) fromObject;
        if (fi.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; i++) {
            pcCopyField(fi, fieldIndices[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper.dirtyCheck runs before the flag is read, so isDirty reflects that check.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        org.apache.openjpa.enhance.StateManager sm = this.pcStateManager;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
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

    /**
     * Without a manager this is the raw field, boxed.
     */
    public Object pcGetVersion() {
        return (pcStateManager == null) ? new Integer(version) : pcStateManager.getVersion();
    }

    /**
     * When a manager exists, it picks the replacement and its return value is stored, so it may
     * keep itself. Only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object o) {
        return null;
    }

    /**
     * This field is used to cache the StateManager associated with this instance.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * This field denotes the number of managed fields in the superclass of this class. This field is initialized by the
     * enhancer.
     */
    private static int pcInheritedFieldCount;

    /**
     * This field contains the names of the managed fields for the class being enhanced. This field is initialized by the
     * enhancer.
     */
    private static String[] pcFieldNames = { "version" };

    /**
     * This field contains the types of the managed fields for the
     * class being enhanced. This field is initialized by the
     * enhancer.
     */
    private static Class[] pcFieldTypes = { int.class };

    /**
     * This field contains the flags for each managed field in the
     * class being enhanced. This field is initialized by the
     * enhancer.
     */
    private static byte[] pcFieldFlags = { 21 };

    /**
     * This field contains the superclass type, if any, for the class being
     * enhanced. This field is initialized by the enhancer.
     */
    private static Class pcPCSuperclass = null;

    /**
     * This field contains a boolean value indicating that the managed field version has been
     * initialized.
     */
    protected transient boolean pcVersionInit;
    /*
     * this is the detached state of the enhanced pc class. This field is initialized by the detachment system to contain
     * any pc state that should persist across detachment/attachment.
     */
    private transient Object pcDetachedState;

    static {
        // register with PCRegistry
        PCRegistry.register(org.apache.openjpa.persistence.inheritance.mappedsuperclass.idclass.IdClassTestMSC.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "IdClassTestMSC",
                new org.apache.openjpa.persistence.inheritance.mappedsuperclass.idclass.IdClassTestMSC());
    }

    /**
     * This method is part of the PersistenceCapable enhancement contract. It returns the value of the managed field
     */
    private static final int pcGetversion(org.apache.openjpa.persistence.inheritance.mappedsuperclass.idclass.IdClassTestMSC inst) {
        // Unmanaged reads go straight to the field with no notification.
        if (inst.pcStateManager == null) {
            return inst.version;
        }
        int result = pcInheritedFieldCount + 0;
        // The state manager is told about the read before the field is returned.
        inst.pcStateManager.accessingField(result);
        return inst.version;
    }

    /**
     * This method is part of the PersistenceCapable enhancement contract. It sets the value of the specified field
     */
    private static final void pcSetversion(org.apache.openjpa.persistence.inheritance.mappedsuperclass.idclass.IdClassTestMSC inst, int val) {
        // pcVersionInit is set so that a 0 version still counts as initialized.
        if (inst.pcStateManager == null) {
            inst.version = val;
            inst.pcVersionInit = true;
            return;
        }
        // Managed writes never assign the field here. The manager gets the old and new values and
        // the absolute index.
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.version, val, 0);
    }

    /**
     * Returns three states: TRUE, FALSE, or null when nothing shows either way. The order matters
     * because an attached manager overrides every local hint.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;

        // The DESERIALIZED marker alone does not mean detached, so the checks below still apply.
        if (pcGetDetachedState() != null && pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // A nonzero version or an explicitly set version counts as once persisted, so the instance
        // is treated as detached.
        if (version != 0)
            return Boolean.TRUE;
        if (pcVersionInit)
            return Boolean.TRUE;

        return null;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
