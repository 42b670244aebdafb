/*
 * Declares an entity with one persistent String field and implements OpenJPA's PersistenceCapable
 * contract directly, without a persistent superclass. getString and setString go through static
 * helpers. These bypass the state manager when none is attached and otherwise report each read and
 * write to it. The attached state manager loads and saves the field by absolute index via
 * pcReplaceField, pcProvideField and pcCopyFields. It also answers the lifecycle queries, which
 * return null or false for unmanaged instances. The class registers its single field with
 * PCRegistry once, during class initialization, together with an instance built by the no-argument
 * constructor.
 */
package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PersistenceCapable;

@Entity
public class FlushDataCacheObject
implements org.apache.openjpa.enhance.PersistenceCapable {
    private java.lang.String string;
    public void setString(java.lang.String val) {
        // Routed through pcSetstring so that, on a managed instance, the state manager tracks the
        // change instead of the field being set here.
        pcSetstring(this,val);
    }
    public java.lang.String getString() {
        return pcGetstring(this);
    }
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    /**
     * Resets the only managed field; pcNewInstance calls this before attaching the state manager
     * when asked to clear.
     */
    protected void pcClearFields() {
        this.string = null;
    }
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid, boolean clear) {
        org.apache.openjpa.persistence.datacache.common.apps.FlushDataCacheObject o = new org.apache.openjpa.persistence.datacache.common.apps.FlushDataCacheObject();
        if (clear) {
            o.pcClearFields();
        }
        o.pcStateManager = sm;
        // Runs last, after the state manager is set; in this class pcCopyKeyFieldsFromObjectId
        // does nothing, so the oid has no effect.
        o.pcCopyKeyFieldsFromObjectId(oid);
        return o; }
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.datacache.common.apps.FlushDataCacheObject o = new org.apache.openjpa.persistence.datacache.common.apps.FlushDataCacheObject();
        if (clear) {
            o.pcClearFields();
        }
        o.pcStateManager = sm;
        return o;
    }
    protected static int pcGetManagedFieldCount() {
        // Returns 1 directly with no inherited term, since the class extends no persistent type.
        return 1;
    }
    public void pcReplaceField(int index) {
        // pcInheritedFieldCount is never set and stays 0, so index 0 is string; for example, index
        // 1 gives field 1, matches no case and throws.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (field) {
            case 0:
                // Asks the state manager for the String to store at this absolute index.
                this.string = (java.lang.String) this.pcStateManager.replaceStringField(this,index);
                return;
        }
        throw new java.lang.IllegalArgumentException();
    }
    public void pcReplaceFields(int[] indices) {
        // Indices are handled in order, and the first invalid one throws with the earlier fields
        // already replaced.
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }
    public void pcProvideField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (field) {
            case 0:
                // Pushes the current value out to the state manager; nothing is returned.
                this.pcStateManager.providedStringField(this,index,this.string);
                return;
        }
        throw new java.lang.IllegalArgumentException();
    }
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }
    protected void pcCopyField(org.apache.openjpa.persistence.datacache.common.apps.FlushDataCacheObject o, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (field) {
            case 0:
                // Copies straight from the other instance's field without the state manager;
                // pcCopyFields has already checked that both share one.
                this.string = o.string;
                return;
        }
        throw new java.lang.IllegalArgumentException();
    }
    public void pcCopyFields(java.lang.Object fromObject, int[] indices) {
        org.apache.openjpa.persistence.datacache.common.apps.FlushDataCacheObject o = (org.apache.openjpa.persistence.datacache.common.apps.FlushDataCacheObject) fromObject;
        // Requires the same state manager on both sides, and then that it is non-null, so two
        // unmanaged instances reach the IllegalStateException.
        if (o.pcStateManager != this.pcStateManager) {
            throw new java.lang.IllegalArgumentException();
        }
        if(this.pcStateManager == null) {
            throw new java.lang.IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(o,indices[i]);
        }
    }
    @Override
    public java.lang.Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }
    @Override
    public java.lang.Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }
    @Override
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }
    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        org.apache.openjpa.enhance.StateManager sm = this.pcStateManager;
        // The dirty check runs before isDirty is read, using a local copy of the state manager
        // reference.
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
    @Override
    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }
    @Override
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }
    @Override
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }
    @Override
    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }
    @Override
    public void pcDirty(java.lang.String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }
    @Override
    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return this.pcStateManager;
    }
    @Override
    public java.lang.Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }
    @Override
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws java.lang.SecurityException {
        if (this.pcStateManager != null) {
            // The current state manager chooses what replaces it; its return value becomes the
            // field, and that value may differ from sm.
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }
    @Override
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier supplier, java.lang.Object obj) {
    }
    @Override
    public void pcCopyKeyFieldsToObjectId(java.lang.Object obj) {
    }
    @Override
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer consumer, java.lang.Object obj) {
    }
    @Override
    public void pcCopyKeyFieldsFromObjectId(java.lang.Object obj) {
    }
    @Override
    public java.lang.Object pcNewObjectIdInstance() {
        return null;
    }
    @Override
    public java.lang.Object pcNewObjectIdInstance(Object obj) {
        return null;
    }
    private static final java.lang.String pcGetstring(org.apache.openjpa.persistence.datacache.common.apps.FlushDataCacheObject instance) {
        if (instance.pcStateManager == null) {
            return instance.string;
        }
        // Reports the read by absolute index before the field is returned, so the state manager
        // can act first.
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.string;
    }
    private static final void pcSetstring(org.apache.openjpa.persistence.datacache.common.apps.FlushDataCacheObject instance, java.lang.String val) {
        if (instance.pcStateManager == null) {
            instance.string = val;
            return;
        }
        // Passes the index with the old and new values; the assignment itself is left to the state
        // manager.
        instance.pcStateManager.settingStringField(instance,pcInheritedFieldCount + 0,instance.string,val,0);
    }
    /**
     * These three arrays line up by position: the name, type and flags for field index 0.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[] {"string"};
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {java.lang.String.class};
    private static byte[] pcFieldFlags = new byte[] {26};
    /**
     * Both stay at their default values, null and 0, meaning no persistent superclass and no
     * inherited fields.
     */
    private static java.lang.Class pcPCSuperclass;
    private static int pcInheritedFieldCount;
    static {

        // Static initializers run in textual order, so the arrays above are filled before this
        // call; the instance passed in is built while the class is still initializing.
        org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.datacache.common.apps.FlushDataCacheObject.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "FlushDataCacheObject",
                new org.apache.openjpa.persistence.datacache.common.apps.FlushDataCacheObject());
    }
    public java.lang.Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        // With no state manager, any detached state other than the DESERIALIZED marker means
        // detached; null means not detached.
        if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
    /**
     * Transient, so Java serialization drops the state manager and the detached state.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    private transient Object pcDetachedState;
    public java.lang.Object pcGetDetachedState() {
            return this.pcDetachedState;
    }
    public void pcSetDetachedState(java.lang.Object state) {
            this.pcDetachedState = state;
    }
}
