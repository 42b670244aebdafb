/*
 * Implements the PersistenceCapable contract by hand for an entity with a composite key. A state
 * manager moves values in and out through pcReplaceField and pcProvideField, addressing each field
 * by its absolute index. The private static pcget/pcset accessors send reads and writes through
 * that manager when one is attached and touch the raw field otherwise. Key values move by
 * reflection between the three fields and a ChildPK wrapped in an ObjectId. With no state manager
 * attached, the state queries answer null or false, and the serialization hooks keep the detached
 * state consistent across a write and a read.
 */
package org.apache.openjpa.persistence.merge;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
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
import org.apache.openjpa.enhance.Reflection;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.ObjectId;

/**
 * Entity with a three-part key, KEY_1 to KEY_3, described by ChildPK. GrandChild joins to it
 * on these columns and keeps the ChildPK in its own id.
 */
@Entity
@Table(name="MRG_CHILD")
@IdClass(ChildPK.class)
public class Child implements Serializable, PersistenceCapable {

    @Id
    @Column(name="KEY_1")
    private Integer key1;

    @Id
    @Column(name="KEY_2")
    private Integer key2;

    @Id
    @Column(name="KEY_3")
    private Integer key3;

    private static final long serialVersionUID = 1L;

    /**
     * No persistent superclass, so this class's field indices start at 0. Subclasses offset
     * their own indices by pcGetManagedFieldCount().
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Parallel arrays; a field's position is its local index: key1 0, key2 1, key3 2.
     */
    private static String[] pcFieldNames = new String[] { "key1", "key2", "key3" };
    private static Class[] pcFieldTypes = new Class[] { Integer.class, Integer.class, Integer.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26 };
    private static Class pcPCSuperclass = null;

    /**
     * Transient, so it is never serialized; it is null while the instance is unmanaged, and every
     * delegating method checks it first.
     */
    protected transient StateManager pcStateManager;
    /**
     * Transient as well; readObject sets it explicitly because default deserialization does not
     * restore it.
     */
    private transient Object pcDetachedState;

    static {
        // Runs when the class loads, after the arrays above are initialised in textual order, and
        // registers a prototype instance that pcNewInstance is later called on.
        PCRegistry.register(Child.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Child", new Child());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Used by pcNewInstance only when clear is true; it leaves all three key fields null, the same
     * as a fresh ChildPK.
     */
    protected void pcClearFields() {
        this.key1 = null;
        this.key2 = null;
        this.key3 = null;
    }

    /**
     * The state manager is set before the key copy; oid must be an ObjectId wrapping a ChildPK, or
     * the casts in pcCopyKeyFieldsFromObjectId throw ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Child result = new Child();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Key fields are not filled here; the caller supplies them later, for example through
     * pcReplaceField.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Child result = new Child();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Equal to the length of pcFieldNames; any subclass would place its own indexes after
        // these three.
        return 3;
    }

    public void pcReplaceField(int fieldIndex) {
        // Maps the absolute index to a local one; since pcInheritedFieldCount is 0, absolute index
        // 2 becomes local 2 (key3) and index 3 reaches the default branch and throws.
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            // The state manager returns the value for this absolute index; the Integer cast fails
            // if it hands back another type.
            this.key1 = (Integer) this.pcStateManager.replaceObjectField(this, fieldIndex);
            return;
        case 1:
            this.key2 = (Integer) this.pcStateManager.replaceObjectField(this, fieldIndex);
            return;
        case 2:
            this.key3 = (Integer) this.pcStateManager.replaceObjectField(this, fieldIndex);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * The reverse of pcReplaceField: each case hands the current raw value to the state manager
     * under the same absolute index.
     */
    public void pcProvideField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.key1);
            return;
        case 1:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.key2);
            return;
        case 2:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.key3);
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
     * Copies raw values with no state-manager notification; the same index mapping as
     * pcReplaceField applies, so index 3 or above throws.
     */
    protected void pcCopyField(Child other, int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.key1 = other.key1;
            return;
        case 1:
            this.key2 = other.key2;
            return;
        case 2:
            this.key3 = other.key3;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one state manager, and it must not be null.
     */
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        // A non-Child argument fails here with ClassCastException, before any state-manager check.
        Child other = (Child) obj;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; i++) {
            pcCopyField(other, fieldIndices[i]);
        }
    }

    /**
     * This and the following query methods share one pattern: with no state manager they return
     * null or false, and otherwise they ask the manager.
     */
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

    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        // The dirty check runs before isDirty is read, so the answer reflects the check.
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

    /**
     * Marking a field dirty has no effect while unmanaged.
     */
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    /**
     * Returns the raw field, so it may be null.
     */
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An attached manager decides what replaces it, and its return value becomes the new
        // manager; only when none is attached is sm stored directly.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    /**
     * oid must be an ObjectId holding a ChildPK; its fields are named as the key fields here.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        // ObjectId.getId yields the ChildPK, which is written in place, so oid itself carries the
        // new key. Local index 0 plus the offset of 0 fetches key1 from fs.
        ChildPK key = (ChildPK) ((ObjectId) oid).getId();
        Reflection.set(key, Reflection.findField(ChildPK.class, "key1", true), fs.fetchObjectField(0 + pcInheritedFieldCount));
        Reflection.set(key, Reflection.findField(ChildPK.class, "key2", true), fs.fetchObjectField(1 + pcInheritedFieldCount));
        Reflection.set(key, Reflection.findField(ChildPK.class, "key3", true), fs.fetchObjectField(2 + pcInheritedFieldCount));
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        // Same as the supplier variant, but the values come from this instance's own fields.
        ChildPK key = (ChildPK) ((ObjectId) oid).getId();
        Reflection.set(key, Reflection.findField(ChildPK.class, "key1", true), this.key1);
        Reflection.set(key, Reflection.findField(ChildPK.class, "key2", true), this.key2);
        Reflection.set(key, Reflection.findField(ChildPK.class, "key3", true), this.key3);
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        // The reverse direction: each ChildPK field is read by reflection and stored into fc at
        // absolute indexes 0 to 2.
        ChildPK key = (ChildPK) ((ObjectId) oid).getId();
        fc.storeObjectField(0 + pcInheritedFieldCount, (Integer) Reflection.get(key, Reflection.findField(ChildPK.class, "key1", true)));
        fc.storeObjectField(1 + pcInheritedFieldCount, (Integer) Reflection.get(key, Reflection.findField(ChildPK.class, "key2", true)));
        fc.storeObjectField(2 + pcInheritedFieldCount, (Integer) Reflection.get(key, Reflection.findField(ChildPK.class, "key3", true)));
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // Overwrites all three key fields, including with null when the ChildPK field is null.
        ChildPK key = (ChildPK) ((ObjectId) oid).getId();
        this.key1 = (Integer) Reflection.get(key, Reflection.findField(ChildPK.class, "key1", true));
        this.key2 = (Integer) Reflection.get(key, Reflection.findField(ChildPK.class, "key2", true));
        this.key3 = (Integer) Reflection.get(key, Reflection.findField(ChildPK.class, "key3", true));
    }

    /**
     * ChildPK has no constructor that takes a String.
     */
    public Object pcNewObjectIdInstance(Object key) {
        // Thrown for every argument, so no object id can be built from a single key value.
        throw new IllegalArgumentException("The id type " + ChildPK.class
            + " has no String constructor.");
    }

    public Object pcNewObjectIdInstance() {
        // Wraps an empty ChildPK with every key null; pcCopyKeyFieldsToObjectId can then fill it
        // in place.
        return new ObjectId(Child.class, new ChildPK());
    }

    /**
     * The getter pattern for key1 to key3: an unmanaged instance reads the raw field, and a
     * managed one first reports the access at the field's absolute index.
     */
    private static final Integer pcGetkey1(Child inst) {
        if (inst.pcStateManager == null) {
            return inst.key1;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.key1;
    }

    /**
     * The setter pattern: when managed, the field is not assigned here; the old and new values go
     * to settingObjectField under the absolute index.
     */
    private static final void pcSetkey1(Child inst, Integer val) {
        if (inst.pcStateManager == null) {
            inst.key1 = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.key1, val, 0);
    }

    private static final Integer pcGetkey2(Child inst) {
        if (inst.pcStateManager == null) {
            return inst.key2;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.key2;
    }

    private static final void pcSetkey2(Child inst, Integer val) {
        if (inst.pcStateManager == null) {
            inst.key2 = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.key2, val, 0);
    }

    private static final Integer pcGetkey3(Child inst) {
        if (inst.pcStateManager == null) {
            return inst.key3;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.key3;
    }

    private static final void pcSetkey3(Child inst, Integer val) {
        if (inst.pcStateManager == null) {
            inst.key3 = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst.key3, val, 0);
    }

    /**
     * An attached state manager answers. Without one, a detached state other than
     * DESERIALIZED means detached; otherwise it cannot be told.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        // DESERIALIZED is set by readObject, so an unmanaged copy that was just read in falls
        // through to null.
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
     * Stores any value, including null or DESERIALIZED, with no check.
     */
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    /**
     * Read before the default write: the detached state is cleared only after it.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        // Only an instance whose state manager reports serializing loses its detached state; an
        // unmanaged one keeps it.
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Set before defaultReadObject; the field is transient, so the default read leaves it as
        // set, and pcIsDetached later returns null for this copy while it is unmanaged.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
