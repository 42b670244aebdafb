/*
 * Persistent dog entity mapped to table DOGTABLES in schema SCHEMA3, with an int key id2 taken
 * from a table generator, implementing the PersistenceCapable contract directly. While no
 * StateManager is attached, the public getters and setters read and write the fields directly.
 * Once pcStateManager is set through pcNewInstance or pcReplaceStateManager, every read is
 * reported to the manager and every write is handed to it. The manager pulls values with
 * pcProvideField and pushes them with pcReplaceField, addressing fields by pcInheritedFieldCount
 * plus their position in pcFieldNames. The static block registers this metadata with PCRegistry
 * when the class initializes.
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

@Entity(name = "DogTable3")
@Table(schema = "SCHEMA3", name = "DOGTABLES")
public class DogTable3 implements java.io.Serializable, PersistenceCapable {
    /**
     * Null while the instance is unmanaged; each pc accessor checks it and falls back to plain
     * field access when it is null. It is transient, so a deserialized copy starts unmanaged.
     */
    protected transient StateManager pcStateManager;
    /**
     * Parallel to pcFieldTypes and pcFieldFlags: position 0 is domestic, 1 is id2, 2 is name and 3
     * is price. This is the same order used by the switch cases in pcReplaceField, pcProvideField
     * and pcCopyField.
     */
    private static String[] pcFieldNames = {"domestic", "id2", "name", "price"};
    private static Class pcPCSuperclass;
    private static byte[] pcFieldFlags = {26, 26, 26, 26};
    /**
     * Transient; readObject sets it to DESERIALIZED, and writeObject clears it when the manager
     * reports serialization.
     */
    private transient Object pcDetachedState;
    /**
     * Never assigned in this class, so it holds 0 and absolute field indexes equal local ones; for
     * example, index 2 maps to name.
     */
    private static int pcInheritedFieldCount;
    private static Class[] pcFieldTypes = {boolean.class, int.class, String.class, float.class};
    private static final long serialVersionUID = 1L;
    private String name;
    private float price;
    private boolean domestic;

    /**
     * Generator Dog_Gen3 keeps its counter in table ID_Gen3 of schema SCHEMA3G, in the row whose
     * GEN_NAME is ID2, with the value in GEN_VAL. Values start at 100 and are allocated in blocks
     * of 10.
     */
    @Id
    @TableGenerator(name = "Dog_Gen3", table = "ID_Gen3", schema = "SCHEMA3G", pkColumnName = "GEN_NAME",
        valueColumnName = "GEN_VAL", pkColumnValue = "ID2", initialValue = 100, allocationSize = 10)
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "Dog_Gen3")
    private int id2;

    public DogTable3() {
    }

    public DogTable3(String name) {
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
     * The manager is assigned before the key is copied, and the key is written straight into id2
     * from val. val must be an IntId or the cast throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object val, boolean clear) {
        DogTable3 result = new DogTable3();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(val);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        DogTable3 result = new DogTable3();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Matches the length of pcFieldNames; with no inherited fields, valid absolute indexes run
     * from 0 to 3.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Asks the manager for a new value for the indexed field and stores it. An index below
     * pcInheritedFieldCount, or 4 or more here, throws IllegalArgumentException; a null manager
     * gives NullPointerException.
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
     * Indexes are handled in array order, so an invalid one stops the loop after the earlier
     * fields have already been replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Reverse of pcReplaceField: hands the current value of the indexed field to the manager,
     * under the same index rules.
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
     * Copies straight from obj without involving either manager; the index rules match
     * pcReplaceField.
     */
    protected void pcCopyField(DogTable3 obj, int index) {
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
     * Both instances must share one non-null manager. Two unmanaged instances pass the first check
     * and then throw IllegalStateException.
     */
    public void pcCopyFields(Object fromObj, int[] fields) {
        DogTable3 obj = (DogTable3) fromObj;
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
     * Runs RedefinitionHelper.dirtyCheck on the manager before reading isDirty, so the answer
     * reflects that check; unmanaged instances report false.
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
     * When a manager is already attached, its replaceStateManager result is stored instead of sm,
     * so the current manager decides its successor.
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
     * The key goes to absolute index 1 plus the inherited count, which is id2's position in
     * pcFieldNames.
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
     * Builds the id from a String form of the key; a non-String argument throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(DogTable3.class, (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(DogTable3.class, id2);
    }

    /**
     * When managed, accessingField is called before the read, so the manager sees the access
     * before the value is returned.
     */
    private static final boolean pcGetdomestic(DogTable3 inst) {
        if (inst.pcStateManager == null)
            return inst.domestic;
        int field = 0 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.domestic;
    }

    /**
     * When managed, the old and new values go to the manager, and this method does not assign the
     * field itself.
     */
    private static final void pcSetdomestic(DogTable3 inst, boolean val) {
        if (inst.pcStateManager == null) {
            inst.domestic = val;
            return;
        }
        inst.pcStateManager.settingBooleanField(inst, 0 + pcInheritedFieldCount, inst.domestic, val, 0);

    }

    private static final int pcGetid2(DogTable3 inst) {
        if (inst.pcStateManager == null)
            return inst.id2;
        int field = 1 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.id2;
    }

    private static final void pcSetid2(DogTable3 inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id2 = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, 1 + pcInheritedFieldCount, inst.id2, val, 0);

    }

    private static final String pcGetname(DogTable3 inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        int field = 2 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    private static final void pcSetname(DogTable3 inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 2 + pcInheritedFieldCount, inst.name, val, 0);

    }

    private static final float pcGetprice(DogTable3 inst) {
        if (inst.pcStateManager == null)
            return inst.price;
        int field = 3 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.price;
    }

    private static final void pcSetprice(DogTable3 inst, float val) {
        if (inst.pcStateManager == null) {
            inst.price = val;
            return;
        }
        inst.pcStateManager.settingFloatField(inst, 3 + pcInheritedFieldCount, inst.price, val, 0);

    }

    /**
     * Checks run in order. An attached manager answers directly. Otherwise, a detached state other
     * than null or DESERIALIZED means detached, and then a non-zero id2 such as a generated 100
     * also means detached. Because pcisDetachedStateDefinitive returns false, every remaining
     * case, such as a fresh instance with id2 0, returns null rather than FALSE.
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
     * pcSerializing is read before defaultWriteObject, so the manager's state at write time
     * decides whether the detached state is cleared afterwards. That field is transient and is not
     * written.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        boolean writeDetachedState = pcSerializing();
        s.defaultWriteObject();
        if (writeDetachedState)
            pcSetDetachedState(null);
    }

    /**
     * Marks the copy as DESERIALIZED before reading; pcIsDetached does not treat that marker alone
     * as proof of detachment.
     */
    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        s.defaultReadObject();
    }

    static {
        // Runs after the static field initializers, which appear earlier in the source, so the
        // metadata arrays are already filled when passed. The class is registered under the alias
        // DogTable3 together with a fresh instance.
        PCRegistry.register(org.apache.openjpa.persistence.generationtype.DogTable3.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "DogTable3", new org.apache.openjpa.persistence.generationtype.DogTable3());
    }
}
