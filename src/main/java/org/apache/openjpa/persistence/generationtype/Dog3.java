/*
 * Holds a dog's generated id and its name, and sends each public getter and setter through a
 * static helper that uses the field directly when no StateManager is attached and otherwise
 * reports the access or change to it. The class registers its field names, types and flags with
 * PCRegistry when it loads. Field indices (id 0, name 1, each plus pcInheritedFieldCount) follow
 * pcFieldNames and are shared by every index-based method. The state manager reads and writes
 * fields by index, creates instances through pcNewInstance and moves the key between id and an
 * IntId. Unlike Dog2, this class is not Serializable and has no stream hooks.
 */
package org.apache.openjpa.persistence.generationtype;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity Dog3 uses strategy IDENTITY to generate id column.
 */
@jakarta.persistence.Entity(name = "Dog3") @jakarta.persistence.Table(name = "DOGIDENT", schema = "SCHEMA1")
public class Dog3 implements org.apache.openjpa.enhance.PersistenceCapable {
    public Dog3() {
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int x) {
        pcSetid(this, x);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String x) {
        pcSetname(this, x);
    }

    /**
     * Primary key, 0 until assigned; a nonzero value makes pcIsDetached report TRUE for an
     * unmanaged instance.
     */
    @jakarta.persistence.GeneratedValue(strategy = jakarta.persistence.GenerationType.IDENTITY)
    @jakarta.persistence.Id
    private int id;
    private String name;

    private static java.lang.Class pcPCSuperclass;

    /**
     * Position in this array is the field's index relative to pcInheritedFieldCount; the parallel
     * type and flag arrays, the switch cases and the helper offsets all rely on this order.
     */
    private static java.lang.String[] pcFieldNames = new String[] { "id", "name" };

    private static java.lang.Class[] pcFieldTypes = new Class[] { int.class, java.lang.String.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 26 };

    /**
     * Null while unmanaged; the accessor helpers test it and fall back to plain field access.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    private transient java.lang.Object pcDetachedState;

    /**
     * Never assigned here, so it stays 0 and absolute indices equal local ones: id is 0, name is
     * 1.
     */
    private static int pcInheritedFieldCount;

    static {
        // Runs once when the class loads and passes a fresh Dog3 together with the metadata
        // arrays; the superclass argument is null because pcPCSuperclass is never set.
        PCRegistry.register(Dog3.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Dog3", new Dog3());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Restores both fields to Java defaults.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
    }

    /**
     * Clears if asked, attaches sm, then takes the key from oid so id holds its value; oid must be
     * an IntId.
     */
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
        Dog3 inst = new Dog3();
        if (clear)
            inst.pcClearFields();
        inst.pcStateManager = sm;
        inst.pcCopyKeyFieldsFromObjectId(oid);
        return inst;
    }

    /**
     * Same as the overload above but copies no key, so id keeps whatever the constructor or clear
     * left.
     */
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        Dog3 inst = new Dog3();
        if (clear)
            inst.pcClearFields();
        inst.pcStateManager = sm;
        return inst;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Stores the state manager's value for one field; index 0 sets id, index 1 sets name, and
     * anything else throws IllegalArgumentException. The state manager is used without a null
     * check.
     */
    public void pcReplaceField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch(field) {
            case 0:
                this.id = pcStateManager.replaceIntField(this, fieldIndex);
                return;
            case 1:
                this.name = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcReplaceField(fieldIndices[i]);
    }

    /**
     * Reverse of pcReplaceField: passes the current id or name to the state manager under the
     * given index.
     */
    public void pcProvideField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch(field) {
            case 0:
                pcStateManager.providedIntField(this, fieldIndex, id);
                return;
            case 1:
                pcStateManager.providedStringField(this, fieldIndex, name);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcProvideField(fieldIndices[i]);
    }

    /**
     * Copies one field by index straight from obj's field, so no state manager hooks run.
     */
    protected void pcCopyField(Dog3 obj, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch(field) {
            case 0:
                this.id = obj.id;
                return;
            case 1:
                this.name = obj.name;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * obj must be a Dog3 with the same non-null state manager as this instance; otherwise the cast
     * or one of the checks throws before any copy.
     */
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        Dog3 o = (Dog3) obj;
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldIndices.length; i++)
            pcCopyField(o, fieldIndices[i]);
    }

    @Override
    public java.lang.Object pcGetGenericContext() {
        // These status queries answer null or false when unmanaged and otherwise defer to the
        // state manager.
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    @Override
    public java.lang.Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? Boolean.FALSE : pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return Boolean.FALSE;
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        // Runs RedefinitionHelper's dirty check on the manager before asking it whether the
        // instance is dirty.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return (pcStateManager == null) ? Boolean.FALSE : pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? Boolean.FALSE : pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? Boolean.FALSE : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? Boolean.FALSE : pcStateManager.serializing();
    }

    public void pcDirty(java.lang.String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    @Override
    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public java.lang.Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws java.lang.SecurityException {
        // An attached manager chooses its replacement and the returned value is kept; an unmanaged
        // instance takes sm directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs, Object oid) {
        // Every call throws InternalException, as does the overload below, so this class only
        // copies keys from an object id.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc, Object obj) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) obj;
        // Stores the IntId's value into the consumer at id's index, 0 plus the inherited count,
        // instead of writing the field.
        fc.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) obj;
        id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object obj) {
        // Builds an IntId for Dog3 from a String key; any other argument type fails the cast.
        return new IntId(Dog3.class, (String) obj);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Wraps the current id; for example id 7 gives an IntId for Dog3 with value 7.
        return new IntId(Dog3.class, id);
    }

    /**
     * When managed, accessingField is called with the field's index before the read, so the
     * manager can act first; name's getter below follows the same pattern.
     */
    private static final int pcGetid(Dog3 inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    private static final void pcSetid(Dog3 inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // When managed, old and new values go to the state manager and the field is not assigned
        // here; it changes only if the manager writes it back.
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.id, val, 0);
    }

    private static final java.lang.String pcGetname(Dog3 inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    private static final void pcSetname(Dog3 inst, java.lang.String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.name, val, 0);
    }

    /**
     * A state manager's answer decides when one is attached. Unmanaged, a detached state other
     * than null or DESERIALIZED, or a nonzero id, gives TRUE; otherwise the result is null because
     * pcisDetachedStateDefinitive returns false. A new unmanaged Dog3 with id 0 therefore yields
     * null.
     */
    @Override
    public java.lang.Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (this.id != 0)
            return Boolean.TRUE;
        if (!this.pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }

    /**
     * Returns false unconditionally, so pcIsDetached returns null once its earlier checks have not
     * decided.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public java.lang.Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object state) {
        this.pcDetachedState = state;
    }
}
