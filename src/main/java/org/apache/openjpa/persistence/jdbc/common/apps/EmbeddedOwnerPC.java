package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.common.apps.ComplexEmbeddedPC;

/**
 * Implements PersistenceCapable directly. The managed fields are id1, id2 and stringField,
 * numbered 0, 1 and 2 above pcInheritedFieldCount. The name, type and flag arrays, the switch
 * cases and pcGetManagedFieldCount must all keep that order.
 */
@Entity
public class EmbeddedOwnerPC
        implements PersistenceCapable {
    private int id1;
    private int id2;
    private String stringField;

    /**
     * embedded and complexEmbedded are not in pcFieldNames, so their getters and setters read and
     * write the fields directly without telling the state manager.
     */
    private EmbeddedPC embedded;

    private ComplexEmbeddedPC complexEmbedded;

    protected EmbeddedOwnerPC() {
    }

    /**
     * No state manager exists yet, so the ids are assigned directly rather than through pcSetid1
     * or pcSetid2.
     */
    public EmbeddedOwnerPC(int id1, int id2) {
        this.id1 = id1;
        this.id2 = id2;
    }

    public int getId1() {
        return pcGetid1(this);
    }

    public int getId2() {
        return pcGetid2(this);
    }

    public EmbeddedPC getEmbedded() {
        return embedded;
    }

    public void setEmbedded(EmbeddedPC embedded) {
        this.embedded = embedded;
    }

    public String getStringField() {
        return pcGetstringField(this);
    }

    public void setStringField(String stringField) {
        pcSetstringField(this, stringField);
    }

    public ComplexEmbeddedPC getComplexEmbedded() {
        return complexEmbedded;
    }

    public void setComplexEmbedded(ComplexEmbeddedPC cep) {
        this.complexEmbedded = cep;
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
        this.id1 = 0;
        this.id2 = 0;
        this.stringField = null;
    }

    /**
     * Construct a persistence-capable instance with the given state
     * manager and the specified field values.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object obj, boolean flag) {
        // The flag decides whether fields are reset to Java defaults before the state manager is
        // attached. pcClearFields leaves embedded and complexEmbedded untouched.
        EmbeddedOwnerPC pc = new EmbeddedOwnerPC();
        if (flag)
            pc.pcClearFields();
        pc.pcStateManager = pcStateManager;
        // Key copying does nothing in this class, so the oid puts no values into the new instance.
        pc.pcCopyKeyFieldsFromObjectId(obj);
        return pc;
    }

    /**
     * Construct a hollow instance with the given state manager.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean flag) {
        // Same as above, but no oid is involved and the instance starts hollow.
        EmbeddedOwnerPC pc = new EmbeddedOwnerPC();
        if (flag)
            pc.pcClearFields();
        pc.pcStateManager = pcStateManager;
        return pc;
    }

    /**
     * @return the number of managed fields in this class.
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames and the number of switch cases. Adding a managed
        // field means updating all of them together.
        return 3;
    }

    /**
     * The state manager assigned to this instance.
     */
    protected transient StateManager pcStateManager;

    /**
     * Replaces the field with the given number.
     */
    public void pcReplaceField(int index) {
        // Turns the absolute field number into a local one. With pcInheritedFieldCount at 0, index
        // 2 maps to stringField. A negative result would be a superclass field, and there is none.
        int i = index - EmbeddedOwnerPC.pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:  // id1
                // The state manager is passed the absolute index and returns the value to store.
                this.id1 = this.pcStateManager.replaceIntField(this, index);
                break;
            case 1:  // id2
                this.id2 = this.pcStateManager.replaceIntField(this, index);
                break;
            case 2:  // stringField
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
        // Indices are processed in order with no de-duplication. An empty array does nothing. A
        // bad index throws after the earlier fields have already been replaced.
        for (int i = 0; i < ai.length; ++i)
            pcReplaceField(ai[i]);
    }

    /**
     * Provides the field with the given number.
     */
    public void pcProvideField(int index) {
        // Hands the raw field value to the state manager without calling accessingField, so
        // providing a field never triggers a load.
        int i = index - EmbeddedOwnerPC.pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:  // id1
                this.pcStateManager.providedIntField(this, index, this.id1);
                break;
            case 1:  // id2
                this.pcStateManager.providedIntField(this, index, this.id2);
                break;
            case 2:  // stringField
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
    protected void pcCopyField(EmbeddedOwnerPC pc, int index) {
        // Copies raw values straight from pc. No state manager callback is made for either
        // instance.
        int i = index - EmbeddedOwnerPC.pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:  // id1
                this.id1 = pc.id1;
                break;
            case 1:  // id2
                this.id2 = pc.id2;
                break;
            case 2:  // stringField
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
        // A non-EmbeddedOwnerPC argument fails here with ClassCastException. Both instances must
        // share one state manager.
        EmbeddedOwnerPC pc = (EmbeddedOwnerPC) other;
        if (pc.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        // This runs after the identity check, so two unmanaged instances get IllegalStateException
        // rather than IllegalArgumentException.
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
        // Without a state manager, the instance counts as detached only when it holds detached
        // state other than the DESERIALIZED marker.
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
        // Lets the helper run its dirty check on sm before the dirty flag is read.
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
        // An existing state manager decides what replaces it, and its return value is kept, which
        // need not be sm. Only an unmanaged instance takes sm as given.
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
            "id1",
            "id2",
            "stringField",
    };

    /**
     * Field types.
     */
    private static Class[] pcFieldTypes = {
            int.class,
            int.class,
            String.class,
    };

    /**
     * Field flags.
     */
    private static byte[] pcFieldFlags = {
            26,
            26,
            26,
    };

    /**
     * Persistence-capable superclass.
     */
    private static Class pcPCSuperclass = null;

    static {
        // Static initializers run in textual order, so the arrays and pcInheritedFieldCount above
        // are already set when this runs. The block must stay below them. The registered instance
        // is built with the protected constructor.
        PCRegistry.register(
                EmbeddedOwnerPC.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "EmbeddedOwnerPC",
                new EmbeddedOwnerPC());
    }

    /**
     * Field accessors that notify the state manager, if any.
     */
    // CHECKSTYLE:OFF
    private static final int pcGetid1(EmbeddedOwnerPC instance) {
        // Unmanaged instances read the field directly. Managed ones report the access first so the
        // state manager can act before the value is returned.
        if (instance.pcStateManager == null) return instance.id1;
        int fieldNo = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(fieldNo);
        return instance.id1;
    }

    private static final void pcSetid1(EmbeddedOwnerPC instance, int id1_val) {
        if (instance.pcStateManager == null) {
            instance.id1 = id1_val;
            return;
        }
        // When managed, the field is not assigned here. The state manager receives the old and new
        // values, and any change reaches the field through it.
        instance.pcStateManager.settingIntField(instance,
                pcInheritedFieldCount + 0, instance.id1,
                id1_val, 0);
    }

    private static final int pcGetid2(EmbeddedOwnerPC instance) {
        if (instance.pcStateManager == null) return instance.id2;
        int fieldNo = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(fieldNo);
        return instance.id2;
    }

    private static final void pcSetid2(EmbeddedOwnerPC instance, int id2_val) {
        if (instance.pcStateManager == null) {
            instance.id2 = id2_val;
            return;
        }
        instance.pcStateManager.settingIntField(instance,
                pcInheritedFieldCount + 1, instance.id2,
                id2_val, 0);
    }

    private static final String pcGetstringField(EmbeddedOwnerPC instance) {
        if (instance.pcStateManager == null) return instance.stringField;
        int fieldNo = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(fieldNo);
        return instance.stringField;
    }

    private static final void pcSetstringField(EmbeddedOwnerPC instance, String stringField_val) {
        if (instance.pcStateManager == null) {
            instance.stringField = stringField_val;
            return;
        }
        // Same rule as the int setters: the state manager, not this method, updates stringField.
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 2, instance.stringField,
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
