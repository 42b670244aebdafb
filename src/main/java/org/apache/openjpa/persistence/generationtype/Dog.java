/*
 * Defines a JPA entity with an int key drawn from a table generator and a name, and implements
 * OpenJPA's PersistenceCapable contract directly. Public accessors, equals, hashCode and toString
 * go through static pcGet/pcSet helpers, which touch the field directly when no StateManager is
 * attached and otherwise report each read or write to it. The StateManager moves values by field
 * index: pcReplaceField pulls values in and pcProvideField pushes them out, with index 0 for id
 * and 1 for name, offset by pcInheritedFieldCount. A static block registers the class metadata
 * with PCRegistry when the class is initialised.
 */
package org.apache.openjpa.persistence.generationtype;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.TableGenerator;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Generator instance
 */
@Entity
public class Dog implements PersistenceCapable {

    /**
     * Keys come from the ID_Gen table row whose GEN_NAME is ID2, with initial value 20 and
     * allocation size 10; this is managed field 0.
     */
    @Id
    @TableGenerator(name = "Dog_Gen", table = "ID_Gen", pkColumnName = "GEN_NAME", valueColumnName = "GEN_VAL", 
            pkColumnValue = "ID2", initialValue = 20, allocationSize = 10)
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "Dog_Gen")
    private int id;

    /**
     * Managed field 1.
     */
    private String name;

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    /**
     * Folds id and name with the usual 31 multiplier; for example id 5 and a null name give
     * 31*(31*1+5)+0 = 1116. When a StateManager is attached, each pcGet call reports the access to
     * it.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + pcGetid(this);
        result = prime * result + ((pcGetname(this) == null) ? 0 : pcGetname(this).hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match, so an instance of a subclass never equals a Dog.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Dog other = (Dog)obj;
        if (pcGetid(this) != pcGetid(other)) {
            return false;
        }
        if (pcGetname(this) == null) {
            if (pcGetname(other) != null) {
                return false;
            }
        } else if (!pcGetname(this).equals(pcGetname(other))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Dog [id=" + pcGetid(this) + ", name=" + pcGetname(this) + "]";
    }

    // ===========================Jpa Enhance Code===========================================================
    private static int pcInheritedFieldCount = 0;

    /**
     * Index order here must match pcFieldTypes, pcFieldFlags and every switch on field numbers
     * below.
     */
    private static String[] pcFieldNames = 
        new String[] { "id", "name" };

    private static Class[] pcFieldTypes = 
        new Class[] { int.class, java.lang.String.class, };

    /**
     * One flag per field, in the same order, handed unchanged to PCRegistry.
     */
    private static byte[] pcFieldFlags = 
        new byte[] { 26, 26, };

    private static Class pcPCSuperclass = null;

    /**
     * Null while the instance is unmanaged, and every pc method checks for that before delegating;
     * being transient, it is skipped by Java serialization.
     */
    protected transient StateManager pcStateManager;

    /**
     * Read by pcIsDetached when no StateManager is attached.
     */
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both fields to the Java defaults that pcIsDetached treats as "no key".
     */
    protected void pcClearFields() {
        id = 0;
        name = null;
    }

    /**
     * The StateManager is attached before the key is copied, and oid must be an IntId or the cast
     * in pcCopyKeyFieldsFromObjectId fails.
     */
    public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid, final boolean clear) {
        final Dog result = new Dog();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(final StateManager sm, final boolean clear) {
        final Dog result = new Dog();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Takes an absolute field number and subtracts the inherited count (0 here), so 0 maps to id
     * and 1 to name; negative or larger numbers throw IllegalArgumentException. A StateManager
     * must be attached.
     */
    public void pcReplaceField(final int index) {
        final int field = index - Dog.pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.id = this.pcStateManager.replaceIntField(this, index);
            break;
        case 1:
            this.name = (String)this.pcStateManager.replaceStringField(this, index);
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
     * Mirror of pcReplaceField: hands the current raw value to the StateManager instead of taking
     * one from it.
     */
    public void pcProvideField(final int index) {
        final int field = index - Dog.pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.pcStateManager.providedIntField(this, index, this.id);
            break;
        case 1:
            this.pcStateManager.providedStringField(this, index, this.name);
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
     * Copies raw values without notifying any StateManager, using the same index mapping as
     * pcReplaceField.
     */
    protected void pcCopyField(final Dog dog, final int field) {
        final int index = field - Dog.pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.id = dog.id;
            break;
        case 1:
            this.name = dog.name;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * A source attached to a different StateManager fails first with IllegalArgumentException; if
     * both have none, the second check fails with IllegalStateException.
     */
    public void pcCopyFields(final Object fromObject, final int[] fields) {
        final Dog dog = (Dog)fromObject;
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
     * Lets RedefinitionHelper run its dirty check on the StateManager before its dirty flag is
     * read; an unmanaged instance is never dirty.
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
     * An existing StateManager decides what replaces it, and its return value is kept; with none,
     * sm is taken as given.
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
     * Both overloads that copy keys into an object id throw InternalException; ids are built by
     * pcNewObjectIdInstance instead.
     */
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier fs, final Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(final Object oid) {
        throw new InternalException();
    }

    /**
     * Stores the IntId value under absolute index 0 plus the inherited count, that is, the id
     * field.
     */
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fm, final Object oid) {
        final IntId o = (IntId)oid;
        fm.storeIntField(0 + Dog.pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(final Object oid) {
        this.id = ((IntId)oid).getId();
    }

    /**
     * Builds the id from its string form; o must be a String.
     */
    public Object pcNewObjectIdInstance(final Object o) {
        return new IntId(Dog.class, (String)o);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(Dog.class, this.id);
    }

    /**
     * When managed, reports the access with the absolute field number before returning the raw
     * value.
     */
    private static final int pcGetid(final Dog instance) {
        if (instance.pcStateManager == null) {
            return instance.id;
        }
        final int n = Dog.pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(n);
        return instance.id;
    }

    /**
     * When managed, the field is not assigned here: the StateManager gets the old and new values,
     * and any change to id passes through it.
     */
    private static final void pcSetid(final Dog instance, final int value) {
        if (instance.pcStateManager == null) {
            instance.id = value;
            return;
        }
        instance.pcStateManager.settingIntField(instance, Dog.pcInheritedFieldCount + 0, instance.id, value, 0);
    }

    private static final String pcGetname(final Dog instance) {
        if (instance.pcStateManager == null) {
            return instance.name;
        }
        final int n = Dog.pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(n);
        return instance.name;
    }

    private static final void pcSetname(final Dog instance, final String value) {
        if (instance.pcStateManager == null) {
            instance.name = value;
            return;
        }
        instance.pcStateManager.settingStringField(instance, Dog.pcInheritedFieldCount + 1, instance.name, value, 0);
    }

    /**
     * Three-valued: with a StateManager its answer is used; without one, a detached-state object
     * other than DESERIALIZED or a non-zero id (say 20 from the generator) gives TRUE, and a zero
     * id with no such state gives null, meaning undetermined.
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
            if (this.id != 0) {
                return Boolean.TRUE;
            }
            if (!this.pcisDetachedStateDefinitive()) {
                return null;
            }
            return Boolean.FALSE;
        }
    }

    /**
     * Always false, so the unmanaged zero-id case above returns null.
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
    static {
        // Runs at class initialisation and registers names, types, flags, the null superclass, the
        // alias "Dog" and a prototype instance.
        PCRegistry.register(Dog.class, Dog.pcFieldNames, Dog.pcFieldTypes, Dog.pcFieldFlags, Dog.pcPCSuperclass, "Dog", new Dog());
    }
}
