/*
 * Holds a dog's id2, name, price and domestic flag, and sends each public getter and setter
 * through a static helper that uses the field directly when no StateManager is attached and
 * otherwise reports the access or change to it. The static block registers field names, types and
 * flags with PCRegistry when the class loads. Field indices (domestic 0, id2 1, name 2, price 3,
 * each plus pcInheritedFieldCount) follow the order of pcFieldNames and are shared by every
 * index-based method below. The state manager reads and writes fields by index, builds instances
 * through pcNewInstance and moves the key between id2 and an IntId, while the serialization hooks
 * keep the detached-state marker in step.
 */
package org.apache.openjpa.persistence.generationtype;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity Dog2 uses strategy AUTO to generate id2 column.
 */
@jakarta.persistence.Entity(name = "Dog2") @jakarta.persistence.Table(name = "DOGAUTO", schema = "SCHEMA2")
public class Dog2 implements java.io.Serializable, org.apache.openjpa.enhance.PersistenceCapable {
    private static final long serialVersionUID = 1L;

    public Dog2() {
    }

    public int getId2() {
        return pcGetid2(this);
    }

    public void setId2(int x) {
        pcSetid2(this, x);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String x) {
        pcSetname(this, x);
    }

    /**
     * Primary key, 0 until a value is assigned; pcIsDetached treats any nonzero value on an
     * unmanaged instance as a sign that it is detached.
     */
    @jakarta.persistence.GeneratedValue(strategy = jakarta.persistence.GenerationType.AUTO)
    @jakarta.persistence.Id
    private int id2;
    private String name;
    private float price;

    public float getPrice() {
        return pcGetprice(this);
    }

    public void setPrice(float x) {
        pcSetprice(this, x);
    }

    /**
     * Declared after the other fields but holds index 0, because indices come from pcFieldNames,
     * not from declaration order.
     */
    private boolean domestic;

    public boolean isDomestic() {
        return pcGetdomestic(this);
    }

    public void setDomestic(boolean _d) {
        pcSetdomestic(this, _d);
    }

    /**
     * Assigns name directly rather than through setName, so no state manager is told about it; an
     * instance built here starts unmanaged.
     */
    public Dog2(String name) {
        this.id2 = id2;
        this.name = name;
    }

    /**
     * Never assigned here, so registration passes null for the superclass.
     */
    private static java.lang.Class pcPCSuperclass;

    /**
     * Each name's position is its field index relative to pcInheritedFieldCount; pcFieldTypes and
     * pcFieldFlags are parallel arrays, and the switch cases and helper offsets below must match
     * this order.
     */
    private static java.lang.String[] pcFieldNames = new String[] { "domestic", "id2", "name", "price" };

    private static java.lang.Class[] pcFieldTypes = new Class[] { boolean.class, int.class, java.lang.String.class, float.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 26 };

    /**
     * Null while the instance is unmanaged; the accessor helpers test it first and fall back to
     * plain field access. Being transient, it is left out of serialization.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * Transient, so it is never written to a stream; readObject sets it to DESERIALIZED and
     * pcIsDetached reads it.
     */
    private transient java.lang.Object pcDetachedState;

    /**
     * Never assigned in this class, so it stays 0 and an absolute field index equals the local
     * one; for example price is index 3.
     */
    private static int pcInheritedFieldCount;

    static {
        // Runs once at class load and passes a fresh Dog2 along with the metadata arrays.
        PCRegistry.register(Dog2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Dog2", new Dog2());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default so a reused or new instance carries no stale
     * values.
     */
    protected void pcClearFields() {
        this.domestic = false;
        this.id2 = 0;
        this.name = null;
        this.price = 0F;
    }

    /**
     * Clears fields if asked, attaches the state manager, then copies the key out of oid so id2
     * holds its value; oid must be an IntId or the cast in pcCopyKeyFieldsFromObjectId fails.
     */
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
        Dog2 inst = new Dog2();
        if (clear)
            inst.pcClearFields();
        inst.pcStateManager = sm;
        inst.pcCopyKeyFieldsFromObjectId(oid);
        return inst;
    }

    /**
     * Same as the other overload but leaves id2 untouched, since no object id is given.
     */
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        Dog2 inst = new Dog2();
        if (clear)
            inst.pcClearFields();
        inst.pcStateManager = sm;
        return inst;
    }

    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Pulls the value for one field from the state manager and stores it; for fieldIndex 2 it
     * calls replaceStringField and sets name. Any index below the inherited count or past 3 throws
     * IllegalArgumentException, and the state manager is used without a null check.
     */
    public void pcReplaceField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch(field) {
            case 0:
                this.domestic = pcStateManager.replaceBooleanField(this, fieldIndex);
                return;
            case 1:
                this.id2 = pcStateManager.replaceIntField(this, fieldIndex);
                return;
            case 2:
                this.name = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 3:
                this.price = pcStateManager.replaceFloatField(this, fieldIndex);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcReplaceField(fieldIndices[i]);
    }

    /**
     * Opposite direction to pcReplaceField: hands the current value of the indexed field to the
     * state manager through the matching typed provided call.
     */
    public void pcProvideField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch(field) {
            case 0:
                pcStateManager.providedBooleanField(this, fieldIndex, domestic);
                return;
            case 1:
                pcStateManager.providedIntField(this, fieldIndex, id2);
                return;
            case 2:
                pcStateManager.providedStringField(this, fieldIndex, name);
                return;
            case 3:
                pcStateManager.providedFloatField(this, fieldIndex, price);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcProvideField(fieldIndices[i]);
    }

    /**
     * Copies one field by index from obj into this instance, reading obj's field directly so no
     * state manager hooks fire.
     */
    protected void pcCopyField(Dog2 obj, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch(field) {
            case 0:
                this.domestic = obj.domestic;
                return;
            case 1:
                this.id2 = obj.id2;
                return;
            case 2:
                this.name = obj.name;
                return;
            case 3:
                this.price = obj.price;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Requires obj to be a Dog2 sharing this instance's state manager, and that manager to be
     * non-null; otherwise the cast or one of the two checks throws before anything is copied.
     */
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        Dog2 o = (Dog2) obj;
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldIndices.length; i++)
            pcCopyField(o, fieldIndices[i]);
    }

    @Override
    public java.lang.Object pcGetGenericContext() {
        // This and the status queries that follow answer null or false when unmanaged and
        // otherwise defer to the state manager.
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
        // Lets RedefinitionHelper run its dirty check on the manager before the manager is asked
        // whether the instance is dirty.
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
        // Marking a field dirty is a no-op when unmanaged, so it never throws here.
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
        // An attached manager decides the replacement and its return value is stored; only an
        // unmanaged instance takes sm directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Every call throws InternalException, as does the overload below, so keys move only from an
     * object id into this class.
     */
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc, Object obj) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) obj;
        // Stores the IntId's value into the consumer at id2's index, 1 plus the inherited count,
        // rather than writing the field.
        fc.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) obj;
        id2 = o.getId();
    }

    public Object pcNewObjectIdInstance(Object obj) {
        // Builds an IntId for Dog2 from the key's string form; a non-String argument fails the
        // cast.
        return new IntId(Dog2.class, (String) obj);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Wraps the current id2; for example id2 42 gives an IntId for Dog2 with value 42, and an
        // unassigned instance gives 0.
        return new IntId(Dog2.class, id2);
    }

    /**
     * Getter pattern shared by the four fields: when managed, accessingField is called with the
     * field's index before the field is read, so the manager can act on the read first.
     */
    private static final boolean pcGetdomestic(Dog2 inst) {
        if (inst.pcStateManager == null)
            return inst.domestic;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.domestic;
    }

    private static final void pcSetdomestic(Dog2 inst, boolean val) {
        if (inst.pcStateManager == null) {
            inst.domestic = val;
            return;
        }
        // When managed, this method does not assign the field itself; it passes old and new values
        // to the state manager, and the new value reaches the field only if the manager writes it
        // back.
        inst.pcStateManager.settingBooleanField(inst, pcInheritedFieldCount + 0, inst.domestic, val, 0);
    }

    private static final int pcGetid2(Dog2 inst) {
        if (inst.pcStateManager == null)
            return inst.id2;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.id2;
    }

    private static final void pcSetid2(Dog2 inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id2 = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1, inst.id2, val, 0);
    }

    private static final java.lang.String pcGetname(Dog2 inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    private static final void pcSetname(Dog2 inst, java.lang.String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst.name, val, 0);
    }

    private static final float pcGetprice(Dog2 inst) {
        if (inst.pcStateManager == null)
            return inst.price;
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return inst.price;
    }

    private static final void pcSetprice(Dog2 inst, float val) {
        if (inst.pcStateManager == null) {
            inst.price = val;
            return;
        }
        inst.pcStateManager.settingFloatField(inst, pcInheritedFieldCount + 3, inst.price, val, 0);
    }

    /**
     * With a state manager attached, the manager's answer decides. Unmanaged, a detached state
     * other than null or DESERIALIZED, or a nonzero id2, gives TRUE; otherwise the result is null,
     * because pcisDetachedStateDefinitive returns false. A freshly deserialized instance with id2
     * 0 therefore yields null.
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
        if (this.id2 != 0)
            return Boolean.TRUE;
        if (!this.pcisDetachedStateDefinitive())
            return null;
        if (pcGetDetachedState() == null)
            return Boolean.FALSE;
        return null;
    }

    /**
     * Returns false unconditionally, which makes pcIsDetached stop with null once its earlier
     * checks fail.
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

    // Drops the detached state once the state manager has serialized this instance.
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Read before the write so the flag reflects the manager's state while the fields are
        // being written.
        boolean serializing = pcSerializing();
        // Writes only non-transient fields, so the state manager and detached state never enter
        // the stream.
        out.defaultWriteObject();
        if (serializing)
            pcSetDetachedState(null);
    }

    // Marks the instance as deserialized before its fields are restored.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        // pcDetachedState is transient, so this call leaves the DESERIALIZED marker in place;
        // pcIsDetached then skips it and falls through to the id2 check.
        in.defaultReadObject();
    }
}
