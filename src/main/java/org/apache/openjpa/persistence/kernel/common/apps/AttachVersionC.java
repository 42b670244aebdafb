/*
 * Root entity with no persistent superclass that declares intField and a reference pc to
 * AttachVersionA. Only intField appears in the registered field metadata, and only its accessors
 * go through the state manager; setPc and getPc use the field directly. Since
 * pcInheritedFieldCount is 0, absolute and local indexes coincide, and a negative or out-of-range
 * index throws IllegalArgumentException instead of being delegated. As the hierarchy root it holds
 * the transient state-manager and detached-state fields, and its status queries return null or
 * false when no manager is attached.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PersistenceCapable;

@Entity
public class AttachVersionC implements PersistenceCapable {

    
    private int intField;
    private AttachVersionA pc;
    
    public void setIntField(int intField) {
        pcSetintField (this, intField);
    }
    
    public int getIntField() {
        return pcGetintField (this);
    }
    
    public void setPc(AttachVersionA pc) {
        this.pc = pc;
    }
    
    public AttachVersionA getPc() {
        return pc;
    }
    
    /* <enhanced> */
    private static int pcInheritedFieldCount = 0;
    /**
     * Single-entry parallel arrays: intField is local and absolute index 0.
     */
    private static java.lang.String[] pcFieldNames = { "intField" };
    private static java.lang.Class[] pcFieldTypes = { int.class };
    private static byte[] pcFieldFlags = { 26 };
    private static java.lang.Class pcPCSuperclass = null;
    static {
        org.apache.openjpa.enhance.PCRegistry
                .register (org.apache.openjpa.persistence.kernel.common.apps.AttachVersionC.class,
                        pcFieldNames, pcFieldTypes, pcFieldFlags,
                        pcPCSuperclass,
                        "AttachVersionC",
                        new org.apache.openjpa.persistence.kernel.common.apps.AttachVersionC ());
    }

    /**
     * Null while the object is unmanaged; every accessor and query below branches on it. Being
     * transient, it is skipped by Java serialization.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * Holds detached-state data or the DESERIALIZED marker; pcIsDetached consults it only when no
     * state manager is attached.
     */
    private transient java.lang.Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Only intField is reset; pc keeps whatever value it had.
     */
    protected void pcClearFields() {
        intField = 0;
    }

    /**
     * pcCopyKeyFieldsFromObjectId is empty in this class, so pcCopy has no effect on the new
     * instance.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager pcStateManager,
            java.lang.Object pcCopy, boolean clearFields) {
        org.apache.openjpa.persistence.kernel.common.apps.AttachVersionC pc = new org.apache.openjpa.persistence.kernel.common.apps.AttachVersionC ();
        if (clearFields)
            pc.pcClearFields ();
        pc.pcStateManager = pcStateManager;
        pc.pcCopyKeyFieldsFromObjectId (pcCopy);
        return pc;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager pcStateManager,
            boolean clearFields) {
        org.apache.openjpa.persistence.kernel.common.apps.AttachVersionC pc = new org.apache.openjpa.persistence.kernel.common.apps.AttachVersionC ();
        if (clearFields)
            pc.pcClearFields ();
        pc.pcStateManager = pcStateManager;
        return pc;
    }

    /**
     * No persistent superclass, so the count is just the one registered field.
     */
    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    /**
     * Negative indexes throw like out-of-range ones because there is no superclass to delegate to;
     * index 0 is the only one that loads a value.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new java.lang.IllegalArgumentException ();
        switch (i) {
        case 0:
            this.intField = pcStateManager.replaceIntField (this, index);
            break;
        default:
            throw new java.lang.IllegalArgumentException ();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField (fields[i]);
    }

    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new java.lang.IllegalArgumentException ();
        switch (i) {
        case 0:
            pcStateManager.providedIntField (this, index, this.intField);
            break;
        default:
            throw new java.lang.IllegalArgumentException ();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField (fields[i]);
    }

    /**
     * Copies intField by plain assignment; any index other than 0 throws.
     */
    protected void pcCopyField(
            org.apache.openjpa.persistence.kernel.common.apps.AttachVersionC obj,
            int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new java.lang.IllegalArgumentException ();
        switch (i) {
        case 0:
            this.intField = obj.intField;
            break;
        default:
            throw new java.lang.IllegalArgumentException ();
        }
    }

    /**
     * Requires the same non-null state manager on both objects: a mismatch throws
     * IllegalArgumentException, and two unmanaged objects throw IllegalStateException.
     */
    public void pcCopyFields(java.lang.Object obj, int[] fields) {
        AttachVersionC o = (AttachVersionC) obj;
        if (o.pcStateManager != pcStateManager)
            throw new java.lang.IllegalArgumentException ();
        if (pcStateManager == null)
            throw new java.lang.IllegalStateException ();
        for (int i = 0; i < fields.length; i++)
            pcCopyField (o, fields[i]);
    }

    /**
     * Each query from here on reads pcStateManager once into a local and returns a fixed default
     * when it is null.
     */
    public java.lang.Object pcGetGenericContext() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return null;
        return sm.getGenericContext ();
    }

    public java.lang.Object pcFetchObjectId() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return null;
        return sm.fetchObjectId ();
    }

    public boolean pcIsDeleted() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        return sm.isDeleted ();
    }

    /**
     * Unmanaged objects always report clean; managed ones go through RedefinitionHelper.dirtyCheck
     * before isDirty is read.
     */
    public boolean pcIsDirty() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck (sm);
        return sm.isDirty ();
    }

    public boolean pcIsNew() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        return sm.isNew ();
    }

    public boolean pcIsPersistent() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        return sm.isPersistent ();
    }

    public boolean pcIsTransactional() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        return sm.isTransactional ();
    }

    public boolean pcSerializing() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        return sm.serializing ();
    }

    /**
     * Silently ignored when no state manager is attached.
     */
    public void pcDirty(java.lang.String fieldName) {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return;
        sm.dirty (fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public java.lang.Object pcGetVersion() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return null;
        return sm.getVersion ();
    }

    /**
     * An attached manager decides the replacement through replaceStateManager, and its return
     * value becomes the new manager; with none attached, sm is installed directly.
     */
    public void pcReplaceStateManager(
            org.apache.openjpa.enhance.StateManager sm)
            throws java.lang.SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager (sm);
        else
            pcStateManager = sm;
    }

    /**
     * The four key-field copy methods are empty and both pcNewObjectIdInstance overloads return
     * null, so no key values move between this object and an id.
     */
    public void pcCopyKeyFieldsToObjectId(
            org.apache.openjpa.enhance.FieldSupplier fs, java.lang.Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(
            org.apache.openjpa.enhance.FieldConsumer fc, java.lang.Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
    }

    public java.lang.Object pcNewObjectIdInstance() {
        return null;
    }

    public java.lang.Object pcNewObjectIdInstance(java.lang.Object obj) {
        return null;
    }

    /**
     * Unmanaged reads return intField directly; managed reads first call accessingField with index
     * 0.
     */
    private static final int pcGetintField(
            org.apache.openjpa.persistence.kernel.common.apps.AttachVersionC obj) {
        if (obj.pcStateManager == null)
            return obj.intField;
        int field = pcInheritedFieldCount + 0;
        obj.pcStateManager.accessingField (field);
        return obj.intField;
    }

    /**
     * Managed writes hand index 0, the old value and the new value to settingIntField and do not
     * assign intField here.
     */
    private static final void pcSetintField(
            org.apache.openjpa.persistence.kernel.common.apps.AttachVersionC obj,
            int val) {
        if (obj.pcStateManager == null) {
            obj.intField = val;
            return;
        }
        obj.pcStateManager.settingIntField (obj, pcInheritedFieldCount + 0,
                obj.intField, val, 0);
    }

    /**
     * An attached manager's isDetached answer wins. Without one, the object counts as detached
     * only when the detached state is neither null nor the DESERIALIZED marker: null gives FALSE,
     * DESERIALIZED gives FALSE, and any other object gives TRUE.
     */
    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached ())
                return java.lang.Boolean.TRUE;
            return java.lang.Boolean.FALSE;
        }
        if (pcGetDetachedState () != null
                && pcGetDetachedState () != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
            return java.lang.Boolean.TRUE;
        return java.lang.Boolean.FALSE;
    }

    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Accepts any value, including null or DESERIALIZED; pcIsDetached decides what the stored
     * value means.
     */
    public void pcSetDetachedState(java.lang.Object obj) {
        pcDetachedState = obj;
    }

    /* </enhanced> */
}
