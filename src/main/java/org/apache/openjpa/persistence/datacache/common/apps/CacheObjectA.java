/*
 * Gives a two-field entity, age and name, the persistence contract that a state manager drives.
 * PCRegistry receives the field metadata and a prototype instance when the class initializes. The
 * runtime then makes instances through pcNewInstance, pushes values in with pcReplaceField, pulls
 * them out with pcProvideField, and copies between instances with pcCopyFields. Each of these maps
 * a global field index through pcInheritedFieldCount to a local switch case, so the metadata
 * arrays, the switch cases and the private accessors must stay in step. With no state manager
 * attached, the state queries answer false or null, and the accessors read and write the fields
 * directly.
 */
package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Root of a single-table hierarchy whose subclasses, such as CacheObjectAChild2, add fields
 * after name and age.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "TYP")
public class CacheObjectA implements PersistenceCapable {

    private int age;

    private String name;

    /**
     * Used by the static block and by both pcNewInstance forms; it sets nothing, so the fields
     * keep their Java defaults until the state manager fills them.
     */
    protected CacheObjectA() {
    }

    /**
     * Assigns the fields directly: a new instance has no state manager to tell.
     */
    public CacheObjectA(String name, int age) {
        this.name = name;
        this.age = age;
    }

    /**
     * No persistent superclass, so this class's field indices start at 0. Subclasses offset
     * their own indices by pcGetManagedFieldCount().
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Parallel arrays; a field's position is its local index: age 0, name 1.
     */
    private static String[] pcFieldNames = new String[] { "age", "name" };
    /**
     * Lists the types in the same order as pcFieldNames: int.class at position 0 goes with age,
     * and String.class at position 1 goes with name.
     */
    private static Class[] pcFieldTypes = new Class[] { int.class, String.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 26 };
    /**
     * Null because the class has no persistent superclass, which matches pcInheritedFieldCount
     * being 0.
     */
    private static Class pcPCSuperclass = null;

    /**
     * Transient, so Java serialization, where it is used, leaves this field out; a copy read back
     * has null here, and every null check below takes its fallback branch.
     */
    protected transient StateManager pcStateManager;
    /**
     * Read by pcIsDetached; it stays null until pcSetDetachedState is called.
     */
    private transient Object pcDetachedState;

    static {
        // Runs once when the class initializes. Static initializers run in textual order, so the
        // arrays above are already assigned here; moving this block above them would register null
        // metadata.
        PCRegistry.register(CacheObjectA.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "CacheObjectA", new CacheObjectA());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both fields to their Java defaults without telling the state manager; pcNewInstance
     * calls it only when clear is true.
     */
    protected void pcClearFields() {
        this.age = 0;
        this.name = null;
    }

    /**
     * The state manager is set before the key copy. For this class that copy does nothing, so oid
     * leaves the new instance unchanged.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        CacheObjectA result = new CacheObjectA();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        CacheObjectA result = new CacheObjectA();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Equals the length of pcFieldNames. A subclass adds this count to its own inherited count, so
     * its first field would get global index 2.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Turns the global index into a local one and asks the state manager for the new value.
     * Example: fieldIndex 1 gives index 1, and name is replaced; fieldIndex 2 or -1 throws
     * IllegalArgumentException. If pcStateManager is null, the valid cases throw
     * NullPointerException.
     */
    public void pcReplaceField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.age = this.pcStateManager.replaceIntField(this, fieldIndex);
            return;
        case 1:
            this.name = this.pcStateManager.replaceStringField(this, fieldIndex);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Goes through the indices in order. An empty array does nothing, and a bad index throws after
     * the earlier ones have already been replaced.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Mirrors pcReplaceField: it hands the current value to the state manager under the same
     * global index, with the same range checks.
     */
    public void pcProvideField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.pcStateManager.providedIntField(this, fieldIndex, this.age);
            return;
        case 1:
            this.pcStateManager.providedStringField(this, fieldIndex, this.name);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * Copies straight from the other instance's field, with no state manager call, under the same
     * index mapping as pcReplaceField.
     */
    protected void pcCopyField(CacheObjectA other, int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.age = other.age;
            return;
        case 1:
            this.name = other.name;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one state manager, and it must not be null.
     */
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        // An argument that is not a CacheObjectA fails here with ClassCastException, before either
        // check.
        CacheObjectA other = (CacheObjectA) obj;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        // When both managers are null, the equality test above passes and the call ends here with
        // IllegalStateException instead of IllegalArgumentException.
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; i++) {
            pcCopyField(other, fieldIndices[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper.dirtyCheck runs on the manager before its dirty flag is read, so the
     * answer includes whatever that check records.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    /**
     * An attached manager decides its own replacement, and its return value is kept; only an
     * unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    /**
     * The runtime assigns the identity of this class; no field holds it.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    /**
     * Both forms return null, since no field holds the identity.
     */
    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object key) {
        return null;
    }

    /**
     * The state manager is told of the read at global index 0 before age is returned, so any value
     * it stores during that call is what the caller sees.
     */
    private static final int pcGetage(CacheObjectA inst) {
        if (inst.pcStateManager == null) {
            return inst.age;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.age;
    }

    /**
     * When the instance is managed, age is not written here: the old and new values go to the
     * state manager, and any change must come back through it.
     */
    private static final void pcSetage(CacheObjectA inst, int val) {
        if (inst.pcStateManager == null) {
            inst.age = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.age, val, 0);
    }

    private static final String pcGetname(CacheObjectA inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.name;
    }

    /**
     * Follows pcSetage at global index 1, passing the old name and val to settingStringField.
     */
    private static final void pcSetname(CacheObjectA inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.name, val, 0);
    }

    /**
     * An attached state manager answers. Without one, a detached state other than
     * DESERIALIZED means detached; otherwise it cannot be told.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        return null;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    /**
     * Stores any object, null included; pcIsDetached reads it back through pcGetDetachedState.
     */
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
