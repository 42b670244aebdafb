/*
 * Holds one string value as an embeddable and implements the PersistenceCapable contract so that a
 * StateManager can manage it. With no state manager attached, the accessors read and write
 * eStrData directly. Once a manager is attached, reads are reported through accessingField and
 * writes are handed to settingStringField. The manager moves data in and out by absolute field
 * index through the replace, provide and copy methods, and each of them subtracts
 * pcInheritedFieldCount (zero here) and dispatches on the remainder. The static block registers
 * the field names, types and flags with PCRegistry when the class is initialized, and the
 * object-id methods are empty.
 */
package org.apache.openjpa.persistence.cascade.pudefault;

import jakarta.persistence.Basic;
import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * An Embeddable which contains a String field.
 */
@Embeddable
public class AnEmbeddable implements PersistenceCapable {

    @Basic
    private String eStrData;

    /**
     * Gets eStrData.
     *
     * @return current eStrData
     */
    public String geteStrData() {
        return pcGeteStrData(this);
    }

    /**
     * Sets eStrData.
     *
     * @param eStrData a String.
     */
    public void seteStrData(String eStrData) {
        // Goes through pcSeteStrData instead of assigning, so an attached state manager sees both
        // the old and the new value.
        pcSeteStrData(this, eStrData);
    }

    public String toString() {
        // Reads through the same helper as the getter, so printing a managed instance also reports
        // a field access.
        return "AnEmbeddable [eStrData=" + pcGeteStrData(this) + "]";
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.eStrData = null;
    }

    /**
     * Builds a fresh instance bound to sm, and a true flag nulls its field first. The object id
     * goes to pcCopyKeyFieldsFromObjectId, which is empty in this class, so obj has no effect on
     * the result.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object obj, boolean flag) {
        AnEmbeddable el = new AnEmbeddable();
        if (flag) {
            el.pcClearFields();
        }
        el.pcStateManager = sm;
        el.pcCopyKeyFieldsFromObjectId(obj);
        return el;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean flag) {
        AnEmbeddable el = new AnEmbeddable();
        if (flag) {
            el.pcClearFields();
        }
        el.pcStateManager = sm;
        return el;
    }

    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    public void pcReplaceField(int index) {
        // Converts the absolute index to a local one. With pcInheritedFieldCount at 0, index 0
        // maps to eStrData, and any negative index or index above 0 throws
        // IllegalArgumentException.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case 0:
            // Needs an attached state manager; the value it supplies overwrites the current field.
            this.eStrData = (String) this.pcStateManager.replaceStringField( this, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case 0:
            // Pushes the current value to the state manager instead of returning it.
            this.pcStateManager.providedStringField(this, index, this.eStrData);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            pcProvideField(fields[i]);
        }
    }

    protected void pcCopyField(AnEmbeddable el, int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case 0:
            // Copies the raw field value without notifying any state manager.
            this.eStrData = el.eStrData;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object other, int[] fields) {
        AnEmbeddable el = (AnEmbeddable) other;
        // The order of the checks matters: two unmanaged instances share a null manager and pass
        // this check, then fail the next one with IllegalStateException.
        if (el.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }

        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < fields.length; ++i) {
            pcCopyField(el, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        } else {
            return this.pcStateManager.getGenericContext();
        }
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        } else {
            return this.pcStateManager.fetchObjectId();
        }
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isDeleted();
        }
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        } else {

            StateManager sm = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isNew();
        }
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isPersistent();
        }
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isTransactional();
        }
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.serializing();
        }
    }

    public void pcDirty(String fieldname) {
        if (this.pcStateManager == null) {
            return;
        } else {
            this.pcStateManager.dirty(fieldname);
        }
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        } else {
            return this.pcStateManager.getVersion();
        }
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An already attached manager decides the replacement, and its return value becomes the
        // new manager; only an instance with no manager takes sm directly.
        if (this.pcStateManager != null) {
            this.pcStateManager =
                this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object o) {
        return null;
    }

    private static final String pcGeteStrData(AnEmbeddable el) {
        if (el.pcStateManager == null) {
            return el.eStrData;
        }
        // Absolute index of eStrData: 0 + 0 = 0.
        int field = pcInheritedFieldCount + 0;
        el.pcStateManager.accessingField(field);
        return el.eStrData;
    }

    private static final void pcSeteStrData(AnEmbeddable el, String eStrData) {
        if (el.pcStateManager == null) {
            el.eStrData = eStrData;
            return;
        }
        // The field is not assigned here. The state manager receives the current and the new
        // value, and any change to eStrData has to come back through the manager.
        el.pcStateManager.settingStringField(el, pcInheritedFieldCount + 0, el.eStrData, eStrData, 0);
    }

    /**
     * Zero because pcPCSuperclass stays null, so this class's only field starts at absolute index
     * 0.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Parallel arrays in local-index order; their single entry must stay in the position used by
     * the switch cases.
     */
    private static String[] pcFieldNames = new String[]{"eStrData",};
    private static Class[] pcFieldTypes = new Class[]{String.class,};
    private static byte[] pcFieldFlags = new byte[]{26,};
    private static Class pcPCSuperclass;
    static {
        // Runs after the arrays above are set, because static initializers run in textual order.
        // Moving those declarations below this block would register null arrays.
        PCRegistry.register(AnEmbeddable.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                null,
                new AnEmbeddable());
    }

    /**
     * Transient, so default Java serialization writes neither the manager nor the detached state.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }

        // Without a manager, a non-null state other than the DESERIALIZED marker means detached.
        // Otherwise pcisDetachedStateDefinitive returns false, so the result is null (undecided)
        // rather than FALSE.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object x) {
        pcDetachedState = x;
    }
}
