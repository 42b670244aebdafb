/*
 * Holds the ID_TXE integer as an embeddable value with equality and hashing based on textileId,
 * and implements the PersistenceCapable contract for that single managed field at index 0. equals,
 * hashCode and the public accessors all read the field through pcGettextileId, which notifies an
 * attached StateManager before each read. Its object-id methods do nothing or return null, so no
 * identity is ever derived from this class. Field dispatch by index, registration and the
 * serialization hooks follow the same layout as Textile, with only one case.
 */
package org.apache.openjpa.persistence.common.apps;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;

@Embeddable
public class TextilePK implements java.io.Serializable, org.apache.openjpa.enhance.PersistenceCapable {

    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_TXE", length = 4)
    private java.lang.Integer textileId;

    public java.lang.Integer getTextileId() {
        return pcGettextileId(this);
    }

    public void setTextileId(java.lang.Integer aTextileId) {
        pcSettextileId(this, aTextileId);
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a TextilePK. Two
     * null ids are equal; ids 4 and 4 are equal, while null and 4 are not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TextilePK other = (TextilePK) obj;
        // Reads both sides through the accessor helper, so each instance's own manager, when
        // present, is told of the access.
        if (pcGettextileId(this) == null) {
            if (pcGettextileId(other) != null) {
                return false;
            }
        } else if (!pcGettextileId(this).equals(pcGettextileId(other))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the standard 31-multiplier formula: id 4 gives 31 * 1 + 4 = 35, and a null id gives
        // 31, which keeps it consistent with equals.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((pcGettextileId(this) == null) ? 0 : pcGettextileId(this).hashCode());
        return result;
    }

    //////////////////////////////////////////////////////////////////////
    // Generated Code
    //////////////////////////////////////////////////////////////////////

    private static final long serialVersionUID = 1L;

    private static int pcInheritedFieldCount = 0;

    private static java.lang.String[] pcFieldNames = {
        "textileId"
    };

    private static java.lang.Class[] pcFieldTypes = {
        java.lang.Integer.class
    };

    private static byte[] pcFieldFlags = {
        26
    };

    private static java.lang.Class pcPCSuperclass = null;

    static {
        // Registers without an alias, unlike Textile, which passes "Textile".
        org.apache.openjpa.enhance.PCRegistry.register(
            TextilePK.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            null,
            new TextilePK());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        textileId = null;
    }

    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
                                                                       java.lang.Object oid, boolean copyKeyFields) {
        // pcCopyKeyFieldsFromObjectId is empty here, so oid is ignored and any value, including
        // null, is accepted.
        TextilePK result = new TextilePK();
        if (copyKeyFields) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
                                                                       boolean clear) {
        TextilePK result = new TextilePK();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Matches the single entry in each metadata array and the single switch case.
        return 1;
    }

    @Override
    public void pcReplaceField(int index) {
        // Only local index 0 is valid; any other result throws IllegalArgumentException.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (index) {
            case 0:
                this.textileId = (java.lang.Integer) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
                return;
        }
        throw new java.lang.IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] fields) {
        for (int field : fields) {
            pcReplaceField(field);
        }
    }

    @Override
    public void pcProvideField(int index) {
        // Pushes textileId to the manager under its absolute index; an unmanaged instance has no
        // manager to call.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (index) {
            case 0:
                pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this.textileId);
                return;
        }
        throw new java.lang.IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] fields) {
        for (int field : fields) {
            pcProvideField(field);
        }
    }

    protected void pcCopyField(TextilePK other, int index) {
        // Copies the raw value with no manager callback; pcCopyFields calls it only after checking
        // that both share one manager.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (index) {
            case 0:
                this.textileId = other.textileId;
                return;
        }
        throw new java.lang.IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(java.lang.Object other, int[] fields) {
        // Throws if the managers differ by reference or are both null; a non-TextilePK argument
        // fails the cast.
        TextilePK o = (TextilePK) other;
        if (o.pcStateManager != pcStateManager) {
            throw new java.lang.IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new java.lang.IllegalStateException();
        }
        for (int field : fields) {
            pcCopyField(o, field);
        }
    }

    @Override
    public java.lang.Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    @Override
    public java.lang.Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        // Unmanaged instances report false; otherwise RedefinitionHelper checks the manager before
        // its dirty flag is read.
        if (pcStateManager == null) return false;;
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    @Override
    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    @Override
    public void pcDirty (java.lang.String fieldName) {
        if (pcStateManager == null) return;
            pcStateManager.dirty(fieldName);
        }

    @Override
    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public java.lang.Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws java.lang.SecurityException {
        // An attached manager chooses its replacement; otherwise sm, possibly null, is stored as
        // given.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * The four key-copy overloads return without doing anything, so calls through the contract
     * leave both the id and the fields unchanged.
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs, java.lang.Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc, java.lang.Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
    }

    @Override
    public java.lang.Object pcNewObjectIdInstance(java.lang.Object oid) {
        // Both overloads return null, since no id class is built for this type.
        return null;
    }

    @Override
    public java.lang.Object pcNewObjectIdInstance() {
        return null;
    }

    private static final java.lang.Integer pcGettextileId(TextilePK instance) {
        if (instance.pcStateManager == null) {
            return instance.textileId;
        }
        // Calls accessingField before the read so the manager can load the value first.
        int index = 0 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(index);
        return instance.textileId;
    }

    private static final void pcSettextileId(TextilePK instance, java.lang.Integer val) {
        if (instance.pcStateManager == null) {
            instance.textileId = val;
            return;
        }
        // When managed, the field is left for the manager to update from the old and new values
        // passed here.
        instance.pcStateManager.settingObjectField(instance, 0 + pcInheritedFieldCount, instance.textileId, val, 0);
    }

    //============================ State
    @Override
    public java.lang.Boolean pcIsDetached() {
        // Unlike Textile, there is no key check, so an unmanaged instance that holds null or the
        // DESERIALIZED marker yields null, meaning unknown.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        if (pcGetDetachedState() == null) {
            return Boolean.FALSE;
        }
        return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    @Override
    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(java.lang.Object state) {
        pcDetachedState = state;
    }

    /** Transient state - value does not survive serialization */
    private transient Object pcDetachedState;

    /**
     * Serializable Support
     */
    private void writeObject(java.io.ObjectOutputStream oos)
        throws java.io.IOException {
        // Captures the serializing flag before writing, then clears the detached state afterwards
        // only if the manager was serializing.
        boolean serializing = pcSerializing();
        oos.defaultWriteObject();
        if (serializing) {
            // reset detached state
            pcSetDetachedState(null);
        }
    }

    private void readObject(java.io.ObjectInputStream ois)
        throws java.io.IOException, java.lang.ClassNotFoundException {
        // initialize detached state
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        // The DESERIALIZED marker is set first, so the copy reports null from pcIsDetached rather
        // than TRUE.
        ois.defaultReadObject();
    }

}
