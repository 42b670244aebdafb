package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Implements PersistenceCapable directly with two managed fields, intField at 0 and stringField at
 * 1, offset by pcInheritedFieldCount. The arrays, switch cases and pcGetManagedFieldCount must
 * keep that order.
 */
@Entity
public class EmbeddedPC
        implements PersistenceCapable {
    private int intField;
    private String stringField;

    public EmbeddedPC() {
    }

    public int getIntField() {
        return pcGetintField(this);
    }

    /**
     * Goes through pcSetintField, so a managed instance reports the change to its state manager
     * instead of assigning it.
     */
    public void setIntField(int f) {
        pcSetintField(this, f);
    }

    public String getStringField() {
        return pcGetstringField(this);
    }

    public void setStringField(String f) {
        pcSetstringField(this, f);
    }

    /**
     * @return the enhancement contract version of this instance.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Automatically generated method to assign all fields to their Java default value.
     */
    protected void pcClearFields() {
        this.intField = 0;
        this.stringField = null;
    }

    /**
     * Construct a persistence-capable instance with the given state
     * manager and the specified field values.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object obj, boolean flag) {
        // The flag resets fields to defaults before the state manager is attached. Key copying
        // does nothing here, so the oid adds no values.
        EmbeddedPC pc = new EmbeddedPC();
        if (flag)
            pc.pcClearFields();
        pc.pcStateManager = pcStateManager;
        pc.pcCopyKeyFieldsFromObjectId(obj);
        return pc;
    }

    /**
     * Construct a hollow instance with the given state manager.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean flag) {
        EmbeddedPC pc = new EmbeddedPC();
        if (flag)
            pc.pcClearFields();
        pc.pcStateManager = pcStateManager;
        return pc;
    }

    /**
     * @return the number of managed fields in this class.
     */
    protected static int pcGetManagedFieldCount() {
        // Must match the two entries in pcFieldNames, pcFieldTypes and pcFieldFlags and the two
        // switch cases.
        return 2;
    }

    /**
     * The state manager assigned to this instance.
     */
    protected transient StateManager pcStateManager;

    /**
     * Replaces the field with the given number.
     */
    public void pcReplaceField(int index) {
        // With no persistent superclass, the local number equals the absolute index. Only 0 and 1
        // are accepted.
        int i = index - EmbeddedPC.pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:  // intField
                this.intField = this.pcStateManager.replaceIntField(this, index);
                break;
            case 1:  // stringField
                this.stringField = (String) this.pcStateManager.replaceStringField(this, index);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces the fields with the given numbers.
     */
    public void pcReplaceFields(int[] ai) {
        // Processed in array order. Duplicates are replaced twice, and a bad index throws after
        // earlier entries are done.
        for (int i = 0; i < ai.length; ++i)
            pcReplaceField(ai[i]);
    }

    /**
     * Provides the field with the given number.
     */
    public void pcProvideField(int index) {
        // Provides the raw value without calling accessingField.
        int i = index - EmbeddedPC.pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:  // intField
                this.pcStateManager.providedIntField(this, index, this.intField);
                break;
            case 1:  // stringField
                this.pcStateManager.providedStringField(this, index, this.stringField);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Provides the fields with the given numbers.
     */
    public void pcProvideFields(int[] ai) {
        for (int i = 0; i < ai.length; ++i)
            pcProvideField(ai[i]);
    }

    /**
     * Copy the field with the given number.
     */
    protected void pcCopyField(EmbeddedPC pc, int index) {
        // Raw copy from pc with no state manager notification.
        int i = index - EmbeddedPC.pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:  // intField
                this.intField = pc.intField;
                break;
            case 1:  // stringField
                this.stringField = pc.stringField;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Copy the fields with the given numbers.
     */
    public void pcCopyFields(Object other, int[] ai) {
        // The cast fails for other types. Both instances must share a non-null state manager, and
        // the identity check runs first.
        EmbeddedPC pc = (EmbeddedPC) other;
        if (pc.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < ai.length; ++i)
            pcCopyField(pc, ai[i]);
    }

    /**
     * Get generic context object for this instance.
     */
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }

    /**
     * Provide this instance with primary key fields from the oid instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // DO NOTHING
    }

    /**
     * Provide the given instance with its primary key fields.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        // DO NOTHING
    }

    /**
     * Provide the given field supplier with this instance's primary key fields.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        // DO NOTHING
    }

    /**
     * Provide this instance with primary key fields from the field consumer.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        // DO NOTHING
    }

    /**
     * Construct a new instance of this instance's oid class with
     * this instance's primary key fields.
     */
    public Object pcNewObjectIdInstance() {
        return null;
    }

    /**
     * Construct a new instance of this instance's oid class with
     * the given instance's primary key fields.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * Return the managed object's persistent identity.
     */
    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null
                : this.pcStateManager.fetchObjectId();
    }

    /**
     * Return the managed object's version.
     */
    public Object pcGetVersion() {
        return (this.pcStateManager == null) ? null
                : this.pcStateManager.getVersion();
    }

    /**
     * Return whether this instance is marked for deletion.
     */
    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isDeleted();
    }

    /**
     * Return whether images of this instance have been detached from its
     * state manager.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null)
            return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
        // An unmanaged instance is detached only if its detached state is set and is not the
        // DESERIALIZED marker.
        return (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) ?
                Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Return whether this instance is dirty.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // The helper's dirty check runs before the flag is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    /**
     * Return whether this instance is new.
     */
    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isNew();
    }

    /**
     * Return whether this instance is managed by a state manager.
     */
    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isPersistent();
    }

    /**
     * Return whether this instance is transactional.
     */
    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isTransactional();
    }

    /**
     * Return whether this instance is serializing.
     */
    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.serializing();
    }

    /**
     * Mark field with given name as dirty.
     */
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    /**
     * Return the state manager managing this instance.
     */
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    /**
     * Replace the current state manager with the given one.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        // The current state manager chooses its replacement. Its return value is stored, not
        // necessarily sm.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Persistent superclass field count.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Field names.
     */
    private static String[] pcFieldNames = {
            "intField",
            "stringField",
    };

    /**
     * Field types.
     */
    private static Class[] pcFieldTypes = {
            int.class,
            String.class,
    };

    /**
     * Field flags.
     */
    private static byte[] pcFieldFlags = {
            26,
            26,
    };

    /**
     * Persistence-capable superclass.
     */
    private static Class pcPCSuperclass = null;

    static {
        // Must stay below the static arrays it passes, since static initializers run in textual
        // order.
        PCRegistry.register(
                EmbeddedPC.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "EmbeddedPC",
                new EmbeddedPC());
    }

    /**
     * Field accessors that notify the state manager, if any.
     */
    // CHECKSTYLE:OFF
    private static final int pcGetintField(EmbeddedPC instance) {
        // A managed read reports the field number to the state manager before returning the value.
        if (instance.pcStateManager == null) return instance.intField;
        int fieldNo = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(fieldNo);
        return instance.intField;
    }

    private static final void pcSetintField(EmbeddedPC instance, int intField_val) {
        if (instance.pcStateManager == null) {
            instance.intField = intField_val;
            return;
        }
        // A managed write hands the old and new values to the state manager and does not assign
        // intField here.
        instance.pcStateManager.settingIntField(instance,
                pcInheritedFieldCount + 0, instance.intField,
                intField_val, 0);
    }

    private static final String pcGetstringField(EmbeddedPC instance) {
        if (instance.pcStateManager == null) return instance.stringField;
        int fieldNo = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(fieldNo);
        return instance.stringField;
    }

    /**
     * Same as the int setter: when managed, stringField changes only through the state manager.
     */
    private static final void pcSetstringField(EmbeddedPC instance, String stringField_val) {
        if (instance.pcStateManager == null) {
            instance.stringField = stringField_val;
            return;
        }
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 1, instance.stringField,
                stringField_val, 0);
    }
    // CHECKSTYLE:ON

    private transient Object pcDetachedState;

    /**
     * @return the object's detached state
     */
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    /**
     * Set this object's detached state
     */
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

}
