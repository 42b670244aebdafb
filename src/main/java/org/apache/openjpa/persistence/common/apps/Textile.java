/*
 * Maps a textile row, an identity-generated integer key and a name of up to 20 characters, to a
 * JPA entity that implements OpenJPA's PersistenceCapable contract by hand. The public getters and
 * setters go through private static pcGet/pcSet helpers. These helpers read or write the field
 * directly when no StateManager is attached, and otherwise report the access or change to the
 * attached manager. The runtime moves values in and out by absolute field index, where index 0 is
 * textileId and index 1 is txeName, after offsetting by pcInheritedFieldCount. A static block
 * registers the field metadata with PCRegistry when the class loads, and the serialization hooks
 * keep the transient detached state in step.
 */
package org.apache.openjpa.persistence.common.apps;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;

/**
 * Joined inheritance with table MPTZZT; the class keeps its managed state in pcStateManager and
 * pcDetachedState, and neither of them is serialized.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "MPTZZT")
public class Textile implements java.io.Serializable, org.apache.openjpa.enhance.PersistenceCapable {
    /**
     * The database assigns the key through its identity column on insert, so a new instance holds
     * null here until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_TXE", length = 4)
    private java.lang.Integer textileId;

    @Column(name = "NA_TXE", length = 20)
    private java.lang.String txeName;

    /**
     * The accessors never touch the fields directly; the helpers decide whether the attached
     * manager must be told first.
     */
    public java.lang.Integer getTextileId() {
        return pcGettextileId(this);
    }

    public void setTextileId(java.lang.Integer aTextileId) {
        pcSettextileId(this, aTextileId);
    }

    public java.lang.String getTxeName() {
        return pcGettxeName(this);
    }

    public void setTxeName(java.lang.String aTxeName) {
        pcSettxeName(this, aTxeName);
    }

    /**
     * Required no-arg constructor.
     */
    public Textile() {
    }

    //////////////////////////////////////////////////////////////////////
    // Generated Code
    //////////////////////////////////////////////////////////////////////

    private static final long serialVersionUID = 1L;

    /**
     * Zero because pcPCSuperclass is null; every absolute index is the local index plus this
     * count.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * pcFieldNames, pcFieldTypes and pcFieldFlags are parallel arrays, so position i of each
     * describes the same field. That order must match the switch cases in pcReplaceField,
     * pcProvideField and pcCopyField.
     */
    private static java.lang.String[] pcFieldNames = {
        "textileId", "txeName"
    };

    private static java.lang.Class[] pcFieldTypes = {
        java.lang.Integer.class, java.lang.String.class
    };

    private static byte[] pcFieldFlags = {
        26, 26
    };

    private static java.lang.Class pcPCSuperclass = null;

    static {
        // Runs once at class load and registers the metadata arrays, the alias "Textile" and a
        // template instance built by the no-arg constructor.
        org.apache.openjpa.enhance.PCRegistry.register(
            Textile.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "Textile",
            new Textile());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Nulls both fields directly without notifying any manager; pcNewInstance calls it only when
     * its flag asks for it.
     */
    protected void pcClearFields() {
        textileId = null;
        txeName = null;
    }

    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
                                                                       java.lang.Object oid, boolean copyKeyFields) {
        // The manager is set before the key is copied, but the copy writes textileId directly and
        // does not call the manager. The oid must be an IntId, otherwise the cast in
        // pcCopyKeyFieldsFromObjectId throws ClassCastException.
        Textile result = new Textile();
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
        // Same as the overload above, except that no key is copied, so textileId stays null.
        Textile result = new Textile();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Must equal the length of the metadata arrays and the number of switch cases.
        return 2;
    }

    @Override
    public void pcReplaceField(int index) {
        // Converts an absolute index to a local one; with a count of 0, index 1 selects txeName. A
        // negative index, or one of 2 or more, throws IllegalArgumentException.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (index) {
            case 0:
                // Pulls the new value from the manager, so an attached manager is required here;
                // the Integer goes through the object callback, the String through the string
                // callback.
                this.textileId = (java.lang.Integer) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
                return;
            case 1:
                this.txeName = (java.lang.String) pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
                return;
        }
        throw new java.lang.IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] fields) {
        // Indexes are applied in order, so a bad index throws after the earlier fields have
        // already been replaced.
        for (int field : fields) {
            pcReplaceField(field);
        }
    }

    @Override
    public void pcProvideField(int index) {
        // The reverse of pcReplaceField: it pushes the current field value to the manager under
        // its absolute index.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (index) {
            case 0:
                pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this.textileId);
                return;
            case 1:
                pcStateManager.providedStringField(this, index + pcInheritedFieldCount, this.txeName);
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

    /**
     * Copies the raw value from other without any manager callback.
     */
    protected void pcCopyField(Textile other, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (index) {
            case 0:
                this.textileId = other.textileId;
                return;
            case 1:
                this.txeName = other.txeName;
                return;
        }
        throw new java.lang.IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(java.lang.Object other, int[] fields) {
        // Both instances must share the same manager reference, and it must not be null. Two
        // unmanaged instances pass the first check but fail the second with IllegalStateException.
        // A non-Textile argument fails the cast.
        Textile o = (Textile) other;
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
        // Like the state queries below, this returns a neutral default (null or false) when the
        // instance is unmanaged.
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
        if (pcStateManager == null) return false;;
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        // Lets RedefinitionHelper check the manager before its dirty flag is read.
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
            // Forwards the field name to the manager; does nothing when unmanaged.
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
        // An attached manager chooses what replaces it, and its return value is stored; otherwise
        // sm, possibly null, is taken as given.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Transient, so a deserialized copy always starts without a manager.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    @Override
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs, java.lang.Object oid) {
        // Copying fields into an object id is not supported for this class; both overloads throw
        // InternalException.
        throw new org.apache.openjpa.util.InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc, java.lang.Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        // Unboxes the id from the IntId and stores it at absolute index 0; an IntId holding 7
        // leads to storeObjectField(0, 7).
        fc.storeObjectField(0 + pcInheritedFieldCount, new java.lang.Integer(o.getId()));
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        // Writes the key directly, bypassing any manager.
        this.textileId = new java.lang.Integer(o.getId());
    }

    @Override
    public java.lang.Object pcNewObjectIdInstance(java.lang.Object oid) {
        // Builds an IntId from the id's string form; a non-String argument throws
        // ClassCastException.
        return new org.apache.openjpa.util.IntId(Textile.class, (java.lang.String) oid);
    }

    @Override
    public java.lang.Object pcNewObjectIdInstance() {
        // Builds the id from the current textileId, which may still be null before insert.
        return new org.apache.openjpa.util.IntId(Textile.class, this.textileId);
    }

    /**
     * An unmanaged instance reads the raw field. A managed one first calls accessingField so the
     * manager can load the value before the read.
     */
    private static final java.lang.Integer pcGettextileId(Textile instance) {
        if (instance.pcStateManager == null) {
            return instance.textileId;
        }
        int index = 0 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(index);
        return instance.textileId;
    }

    private static final void pcSettextileId(Textile instance, java.lang.Integer val) {
        if (instance.pcStateManager == null) {
            instance.textileId = val;
            return;
        }
        // When managed, the field is not assigned here; the manager receives the old and new
        // values.
        instance.pcStateManager.settingObjectField(instance, 0 + pcInheritedFieldCount, instance.textileId, val, 0);
    }

    private static final java.lang.String pcGettxeName(Textile instance) {
        if (instance.pcStateManager == null) {
            return instance.txeName;
        }
        int index = 1 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(index);
        return instance.txeName;
    }

    private static final void pcSettxeName(Textile instance, java.lang.String val) {
        if (instance.pcStateManager == null) {
            instance.txeName = val;
            return;
        }
        // Same pattern as pcSettextileId, but txeName goes through the string-specific callback at
        // index 1.
        instance.pcStateManager.settingStringField(instance, 1 + pcInheritedFieldCount, instance.txeName, val, 0);
    }

    //============================ State
    @Override
    public java.lang.Boolean pcIsDetached() {
        // Returns three answers: TRUE, FALSE, or null for unknown. A managed instance defers to
        // its manager. An unmanaged one counts as detached if it holds real detached state or a
        // non-null key; a fresh instance with a null key yields null.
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
        if (textileId != null) {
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
        // The serializing flag is read before the fields are written, so the reset below depends
        // on the manager's state at entry.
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
        // The DESERIALIZED marker is set before the fields are read, so pcIsDetached on the copy
        // ignores it and judges by textileId.
        ois.defaultReadObject();
    }

}
