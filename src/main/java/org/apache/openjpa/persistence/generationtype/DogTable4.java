/*
 * Persistent dog entity mapped to table DOGTABLES4, with no schema named in @Table, and an int key
 * id2 drawn from a table generator. It implements PersistenceCapable directly. Without a
 * StateManager, the public accessors touch the fields directly. With one attached, reads are
 * reported through accessingField and writes are delegated to the manager's setting methods. The
 * manager moves values in and out through pcReplaceField and pcProvideField, using
 * pcInheritedFieldCount plus the position in pcFieldNames as the index. The static block registers
 * the metadata with PCRegistry at class initialization.
 */
package org.apache.openjpa.persistence.generationtype;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.TableGenerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;

@Entity(name = "DogTable4")
@Table(name = "DOGTABLES4")
public class DogTable4 implements java.io.Serializable, PersistenceCapable {
    /**
     * Null means unmanaged, and each pc helper then uses the field directly. Being transient, it
     * is dropped by serialization.
     */
    protected transient StateManager pcStateManager;
    /**
     * Index order shared with pcFieldTypes, pcFieldFlags and every switch below: domestic is 0,
     * id2 is 1, name is 2 and price is 3.
     */
    private static String[] pcFieldNames = {"domestic", "id2", "name", "price"};
    private static Class pcPCSuperclass;
    private static byte[] pcFieldFlags = {26, 26, 26, 26};
    /**
     * Transient marker; readObject sets it to DESERIALIZED, and writeObject resets it to null when
     * the manager is serializing.
     */
    private transient Object pcDetachedState;
    /**
     * No assignment exists in this class, so it stays 0; absolute index 3, for example, refers to
     * price.
     */
    private static int pcInheritedFieldCount;
    private static Class[] pcFieldTypes = {boolean.class, int.class, String.class, float.class};
    private static final long serialVersionUID = 1L;
    private String name;
    private float price;
    private boolean domestic;

    /**
     * Dog_Gen4 stores its counter in table ID_Gen4 of schema SCHEMA4G, under GEN_NAME ID2 with the
     * value in GEN_VAL. Ids start at 100 and are handed out in blocks of 10.
     */
    @Id
    @TableGenerator(name = "Dog_Gen4", table = "ID_Gen4", schema = "SCHEMA4G", pkColumnName = "GEN_NAME",
        valueColumnName = "GEN_VAL", pkColumnValue = "ID2", initialValue = 100, allocationSize = 10)
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "Dog_Gen4")
    private int id2;

    public DogTable4() {
    }

    public DogTable4(String name) {
        this.name = name;
    }

    public int getId2() {
        return pcGetid2(this);
    }

    public void setId2(int id2) {
        pcSetid2(this, id2);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public float getPrice() {
        return pcGetprice(this);
    }

    public void setPrice(float price) {
        pcSetprice(this, price);
    }

    public boolean isDomestic() {
        return pcGetdomestic(this);
    }

    public void setDomestic(boolean domestic) {
        pcSetdomestic(this, domestic);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        domestic = false;
        id2 = 0;
        name = null;
        price = 0.0f;

    }

    /**
     * Attaches sm first, then copies the key from val into id2 without notifying sm. A val that is
     * not an IntId fails the cast.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object val, boolean clear) {
        DogTable4 result = new DogTable4();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(val);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        DogTable4 result = new DogTable4();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Equals the four entries in pcFieldNames, so with nothing inherited the valid indexes are 0
     * through 3.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Stores the value the manager supplies for the indexed field. Indexes outside 0 to 3 after
     * subtracting the inherited count throw IllegalArgumentException, and calling it with no
     * manager throws NullPointerException.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                domestic = pcStateManager.replaceBooleanField(this, index);
                return;
            case 1:
                id2 = pcStateManager.replaceIntField(this, index);
                return;
            case 2:
                name = (String) pcStateManager.replaceStringField(this, index);
                return;
            case 3:
                price = pcStateManager.replaceFloatField(this, index);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Fields are replaced one at a time in array order; a bad index aborts the loop, leaving
     * earlier replacements in place.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Pushes the current value of the indexed field to the manager, under the same index checks as
     * pcReplaceField.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                pcStateManager.providedBooleanField(this, index, domestic);
                return;
            case 1:
                pcStateManager.providedIntField(this, index, id2);
                return;
            case 2:
                pcStateManager.providedStringField(this, index, name);
                return;
            case 3:
                pcStateManager.providedFloatField(this, index, price);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Direct field copy from obj with no manager calls; indexes are checked the same way as
     * elsewhere.
     */
    protected void pcCopyField(DogTable4 obj, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                domestic = obj.domestic;
                return;
            case 1:
                id2 = obj.id2;
                return;
            case 2:
                name = obj.name;
                return;
            case 3:
                price = obj.price;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Requires the same manager on both objects and a non-null one; if both are null, the
     * IllegalStateException is the one thrown.
     */
    public void pcCopyFields(Object fromObj, int[] fields) {
        DogTable4 obj = (DogTable4) fromObj;
        if (obj.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(obj, fields[i]);
    }

    public Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    /**
     * Lets RedefinitionHelper.dirtyCheck inspect the manager before isDirty is read; false when
     * unmanaged.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    public void pcDirty(String field) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(field);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    /**
     * An attached manager is asked for its replacement, and that result, not sm, becomes the new
     * manager.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null)
            sm = pcStateManager.replaceStateManager(sm);
        pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Writes the key through the consumer at index 1 plus the inherited count, matching id2's
     * slot.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
        IntId o2 = (IntId) o;
        fc.storeIntField(1 + pcInheritedFieldCount, o2.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object o) {
        IntId o2 = (IntId) o;
        id2 = o2.getId();
    }

    /**
     * Expects the key as a String; any other type throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(DogTable4.class, (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(DogTable4.class, id2);
    }

    /**
     * accessingField runs before the field is read, so the manager is told of every managed read.
     */
    private static final boolean pcGetdomestic(DogTable4 inst) {
        if (inst.pcStateManager == null)
            return inst.domestic;
        int field = 0 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.domestic;
    }

    /**
     * In the managed case the manager receives both the current and the new value; no direct
     * assignment happens here.
     */
    private static final void pcSetdomestic(DogTable4 inst, boolean val) {
        if (inst.pcStateManager == null) {
            inst.domestic = val;
            return;
        }
        inst.pcStateManager.settingBooleanField(inst, 0 + pcInheritedFieldCount, inst.domestic, val, 0);

    }

    private static final int pcGetid2(DogTable4 inst) {
        if (inst.pcStateManager == null)
            return inst.id2;
        int field = 1 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.id2;
    }

    private static final void pcSetid2(DogTable4 inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id2 = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, 1 + pcInheritedFieldCount, inst.id2, val, 0);

    }

    private static final String pcGetname(DogTable4 inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        int field = 2 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    private static final void pcSetname(DogTable4 inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 2 + pcInheritedFieldCount, inst.name, val, 0);

    }

    private static final float pcGetprice(DogTable4 inst) {
        if (inst.pcStateManager == null)
            return inst.price;
        int field = 3 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.price;
    }

    private static final void pcSetprice(DogTable4 inst, float val) {
        if (inst.pcStateManager == null) {
            inst.price = val;
            return;
        }
        inst.pcStateManager.settingFloatField(inst, 3 + pcInheritedFieldCount, inst.price, val, 0);

    }

    /**
     * An attached manager settles the answer. Otherwise, a non-null detached state other than
     * DESERIALIZED, or a non-zero id2 such as 110, yields TRUE. Since pcisDetachedStateDefinitive
     * returns false, anything else, for example a fresh object with id2 0, yields null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (id2 != 0)
            return Boolean.TRUE;
        return (pcisDetachedStateDefinitive()) ? (pcGetDetachedState() == null ? Boolean.FALSE : null) : null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * The serializing flag is taken before defaultWriteObject, so it reflects the manager at write
     * time; the detached state is transient and is cleared only after writing.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        boolean writeDetachedState = pcSerializing();
        s.defaultWriteObject();
        if (writeDetachedState)
            pcSetDetachedState(null);
    }

    /**
     * The DESERIALIZED marker is set before the fields are read back; pcIsDetached does not count
     * it as detachment on its own.
     */
    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        s.defaultReadObject();
    }

    static {
        // The static field initializers above run first because they precede this block in the
        // source, so the arrays passed here are populated. The class is registered under the alias
        // DogTable4 with a new instance.
        PCRegistry.register(org.apache.openjpa.persistence.generationtype.DogTable4.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "DogTable4", new org.apache.openjpa.persistence.generationtype.DogTable4());
    }
}
