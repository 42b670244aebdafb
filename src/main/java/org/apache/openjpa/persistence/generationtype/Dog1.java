package org.apache.openjpa.persistence.generationtype;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity(name = "Dog1")
@Table(name = "DOGAUTO", schema="SCHEMA1")
public class Dog1 implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    /**
     * Managed field 1; AUTO leaves the choice of generation strategy to the provider.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    
    private int id2;
    

    private String name;

    private float price = 0;

    private boolean domestic = false;

    /**
     * Used by both pcNewInstance overloads and by the prototype passed to PCRegistry.
     */
    public Dog1() {
    }

    /**
     * No StateManager is attached inside a constructor, so both helpers write the fields directly;
     * id2 keeps its current value, 0 for a new object.
     */
    public Dog1(String newName) {
        pcSetid2(this, id2);
        pcSetname(this, newName);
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

    public void setDomestic(boolean b) {
        pcSetdomestic(this, b);
    }

    // ===========================Jpa Enhance Code===========================================================
    private static int pcInheritedFieldCount = 0;

    /**
     * Alphabetical order; the position of each name is its field number everywhere below.
     */
    private static String[] pcFieldNames = new String[] { "domestic", "id2", "name", "price", };

    /**
     * Parallel to pcFieldNames: boolean, int, String, float.
     */
    private static Class[] pcFieldTypes = new Class[] { Boolean.TYPE, Integer.TYPE, String.class, Float.TYPE, };

    /**
     * One flag per field, handed unchanged to PCRegistry.
     */
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 26, };

    private static Class pcPCSuperclass = null;

    // ================
    // Instance Fields
    // ================
    protected transient StateManager pcStateManager;
    /**
     * Set to DESERIALIZED by readObject and reset to null by writeObject while the StateManager
     * reports serializing; pcIsDetached reads it when unmanaged.
     */
    private transient Object pcDetachedState;


    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Restores the defaults that match the field initialisers: false, 0, null and 0.0f.
     */
    protected void pcClearFields() {
        this.domestic = false;
        this.id2 = 0;
        this.name = null;
        this.price = 0.0F;
    }

    /**
     * Attaches the StateManager, then copies the key, so oid must be an IntId.
     */
    public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid, final boolean clear) {
        final Dog1 result = new Dog1();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(final StateManager sm, final boolean clear) {
        final Dog1 result = new Dog1();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of the field arrays above.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Subtracts the inherited count (0 here) from the absolute number; 0 to 3 map to domestic,
     * id2, name and price, and other values throw IllegalArgumentException. A StateManager must be
     * attached.
     */
    public void pcReplaceField(final int index) {
        final int field = index - Dog1.pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.domestic = this.pcStateManager.replaceBooleanField(this, index);
            break;
        case 1:
            this.id2 = this.pcStateManager.replaceIntField(this, index);
            break;
        case 2:
            this.name = (String)this.pcStateManager.replaceStringField(this, index);
            break;
        case 3:
            this.price = this.pcStateManager.replaceFloatField(this, index);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(final int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            this.pcReplaceField(fields[i]);
        }
    }

    /**
     * Reverse direction of pcReplaceField, using the same numbering, with one typed provided call
     * per field.
     */
    public void pcProvideField(final int index) {
        final int field = index - Dog1.pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.pcStateManager.providedBooleanField(this, index, this.domestic);
            break;
        case 1:
            this.pcStateManager.providedIntField(this, index, this.id2);
            break;
        case 2:
            this.pcStateManager.providedStringField(this, index, this.name);
            break;
        case 3:
            this.pcStateManager.providedFloatField(this, index, this.price);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(final int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            this.pcProvideField(fields[i]);
        }
    }

    /**
     * Raw copy that notifies no StateManager; field 3, for example, copies price.
     */
    protected void pcCopyField(final Dog1 dog, final int field) {
        final int index = field - Dog1.pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.domestic = dog.domestic;
            break;
        case 1:
            this.id2 = dog.id2;
            break;
        case 2:
            this.name = dog.name;
            break;
        case 3:
            this.price = dog.price;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null StateManager: a mismatch throws
     * IllegalArgumentException, and two unmanaged instances throw IllegalStateException.
     */
    public void pcCopyFields(final Object fromObject, final int[] fields) {
        final Dog1 dog = (Dog1)fromObject;
        if (dog.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; ++i) {
            this.pcCopyField(dog, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return this.pcStateManager != null && this.pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper runs its dirty check before the flag is read; unmanaged instances report
     * false.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        final StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return this.pcStateManager != null && this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return this.pcStateManager != null && this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return this.pcStateManager != null && this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager != null && this.pcStateManager.serializing();
    }

    public void pcDirty(final String field) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(field);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.getVersion();
    }

    /**
     * A current StateManager decides what replaces it; otherwise sm is stored directly.
     */
    public void pcReplaceStateManager(final StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        }
        else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Both overloads throw InternalException; the id is built by pcNewObjectIdInstance instead.
     */
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier fs, final Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(final Object oid) {
        throw new InternalException();
    }

    /**
     * Uses index 1 because id2 is field 1 in the alphabetical numbering, not the first declared
     * field.
     */
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fm, final Object oid) {
        final IntId o = (IntId)oid;
        fm.storeIntField(1 + Dog1.pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(final Object oid) {
        this.id2 = ((IntId)oid).getId();
    }

    /**
     * Parses the id from its string form; o must be a String.
     */
    public Object pcNewObjectIdInstance(final Object o) {
        return new IntId(Dog1.class, (String)o);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(Dog1.class, this.id2);
    }

    /**
     * When managed, reports access to field 0 before returning the raw value.
     */
    private static final boolean pcGetdomestic(final Dog1 instance) {
        if (instance.pcStateManager == null) {
            return instance.domestic;
        }
        final int n = Dog1.pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(n);
        return instance.domestic;
    }

    /**
     * When managed, the StateManager receives the old and new values and the field is not assigned
     * here.
     */
    private static final void pcSetdomestic(final Dog1 instance, final boolean value) {
        if (instance.pcStateManager == null) {
            instance.domestic = value;
            return;
        }
        instance.pcStateManager.settingBooleanField(instance, Dog1.pcInheritedFieldCount + 0, instance.domestic, value, 0);
    }

    private static final int pcGetid2(final Dog1 instance) {
        if (instance.pcStateManager == null) {
            return instance.id2;
        }
        final int n = Dog1.pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(n);
        return instance.id2;
    }

    /**
     * Same pattern for field 1; the new key value reaches id2 through the StateManager when one is
     * attached.
     */
    private static final void pcSetid2(final Dog1 instance, final int value) {
        if (instance.pcStateManager == null) {
            instance.id2 = value;
            return;
        }
        instance.pcStateManager.settingIntField(instance, Dog1.pcInheritedFieldCount + 1, instance.id2, value, 0);
    }

    private static final String pcGetname(final Dog1 instance) {
        if (instance.pcStateManager == null) {
            return instance.name;
        }
        final int n = Dog1.pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(n);
        return instance.name;
    }

    private static final void pcSetname(final Dog1 instance, final String value) {
        if (instance.pcStateManager == null) {
            instance.name = value;
            return;
        }
        instance.pcStateManager.settingStringField(instance, Dog1.pcInheritedFieldCount + 2, instance.name, value, 0);
    }

    /**
     * Same pattern for field 3; the float is returned as stored, without conversion.
     */
    private static final float pcGetprice(final Dog1 instance) {
        if (instance.pcStateManager == null) {
            return instance.price;
        }
        final int n = Dog1.pcInheritedFieldCount + 3;
        instance.pcStateManager.accessingField(n);
        return instance.price;
    }

    private static final void pcSetprice(final Dog1 instance, final float value) {
        if (instance.pcStateManager == null) {
            instance.price = value;
            return;
        }
        instance.pcStateManager.settingFloatField(instance, Dog1.pcInheritedFieldCount + 3, instance.price, value, 0);
    }

    /**
     * Unmanaged examples: a deserialized copy with id2 7 has detached state DESERIALIZED, skips
     * the first test and returns TRUE on the key; the same copy with id2 0 returns null because
     * the state is not definitive.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        else {
            if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
                return Boolean.TRUE;
            }
            if (this.id2 != 0) {
                return Boolean.TRUE;
            }
            if (!this.pcisDetachedStateDefinitive()) {
                return null;
            }
            if (this.pcGetDetachedState() == null) {
                return Boolean.FALSE;
            }
            return null;
        }
    }

    /**
     * Always false, so an unmanaged instance with a zero key and no detached state other than
     * DESERIALIZED is reported as undetermined.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(final Object state) {
        this.pcDetachedState = state;
    }

    /**
     * pcStateManager and pcDetachedState are transient, so defaultWriteObject writes only the four
     * persistent fields; the serializing flag is read before writing, and when set, the marker on
     * this live instance is then reset.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        boolean serializing = this.pcSerializing();
        oos.defaultWriteObject();
        if (serializing) {
            this.pcSetDetachedState(null);
        }
    }

    /**
     * The marker is set before the fields are read, so an unmanaged copy then skips the first
     * detached test in pcIsDetached and is judged by id2.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }

    static {
        // Runs at class initialisation and registers under the alias "Dog1", which matches the
        // entity name, with a prototype built by the no-arg constructor.
        PCRegistry.register(Dog1.class, Dog1.pcFieldNames, Dog1.pcFieldTypes, Dog1.pcFieldFlags, Dog1.pcPCSuperclass, "Dog1",
            new Dog1());
    }
}
