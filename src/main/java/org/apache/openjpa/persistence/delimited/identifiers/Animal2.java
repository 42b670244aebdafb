/*
 * Gives an entity with a single int key the persistence contract that a state manager drives, with
 * the key carried as an IntId tagged with Animal2.class. The field metadata and a prototype go to
 * PCRegistry when the class initializes. After that, pcNewInstance creates instances,
 * pcReplaceField and pcProvideField move the id, and pcNewObjectIdInstance builds identities. Each
 * field operation maps a global index through pcInheritedFieldCount to the one local case, so the
 * arrays, switches and accessors must stay in step. Keys are copied only from an IntId into the
 * instance; copying them out throws.
 */
package org.apache.openjpa.persistence.delimited.identifiers;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Root of the Animal2 hierarchy; each subclass is stored under its own discriminator value and
 * adds no fields of its own.
 */
@Entity
public class Animal2 implements PersistenceCapable {

    /**
     * Local index 0; pcNewObjectIdInstance() wraps it, and pcCopyKeyFieldsFromObjectId fills it.
     */
    @Id
    private int id;

    /**
     * Used by the static block and by both pcNewInstance forms; id stays 0 until it is set.
     */
    public Animal2() {
    }

    /**
     * Assigns the field directly: a new instance has no state manager to tell.
     */
    public Animal2(int id) {
        this.id = id;
    }

    /**
     * No persistent superclass, so this class's field indices start at 0. Subclasses offset
     * their own indices by pcGetManagedFieldCount().
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Parallel arrays; a field's position is its local index: id 0.
     */
    private static String[] pcFieldNames = new String[] { "id" };
    private static Class[] pcFieldTypes = new Class[] { int.class };
    private static byte[] pcFieldFlags = new byte[] { 26 };
    /**
     * Null because there is no persistent superclass, in line with pcInheritedFieldCount being 0.
     */
    private static Class pcPCSuperclass = null;

    /**
     * Transient, so Java serialization, where it is used, drops it and a copy read back is
     * unmanaged.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // The arrays above are assigned first because static initializers run in textual order;
        // registration therefore sees filled metadata.
        PCRegistry.register(Animal2.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Animal2", new Animal2());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.id = 0;
    }

    /**
     * The key copy comes after clearing, so id always ends as the oid's value. Example: an IntId
     * holding 3 gives id 3. An oid that is not an IntId throws ClassCastException, and null throws
     * NullPointerException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Animal2 result = new Animal2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Animal2 result = new Animal2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Equals the length of pcFieldNames; a subclass adding this count would place its first field
     * at global index 1.
     */
    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    /**
     * Example: fieldIndex 0 replaces id through replaceIntField, while 1 or -1 throws
     * IllegalArgumentException. If no state manager is attached, case 0 throws
     * NullPointerException.
     */
    public void pcReplaceField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.id = this.pcStateManager.replaceIntField(this, fieldIndex);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * An empty array does nothing; a bad index throws after the earlier indices have been applied.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Hands the current id to the state manager under the same global index, with the same checks
     * as pcReplaceField.
     */
    public void pcProvideField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.pcStateManager.providedIntField(this, fieldIndex, this.id);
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

    protected void pcCopyField(Animal2 other, int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.id = other.id;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one state manager, and it must not be null.
     */
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        // An argument that is not an Animal2 fails here with ClassCastException, before either
        // check.
        Animal2 other = (Animal2) obj;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        // When both managers are null, the equality test passes and the call stops here.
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
     * dirtyCheck runs on the manager before isDirty is read, so its result is part of the answer.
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
     * An attached manager picks its successor, and that result is stored; sm is taken as given
     * only when nothing is attached.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    /**
     * Both forms throw InternalException, so key values never travel from the instance into an
     * oid.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Local index 0 is id. oid must be an IntId.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        // Leaves this instance untouched; the consumer gets the id at global index
        // pcInheritedFieldCount, which is 0 here.
        IntId id = (IntId) oid;
        fc.storeIntField(0 + pcInheritedFieldCount, id.getId());
    }

    /**
     * Writes the key directly, bypassing the state manager; pcNewInstance calls this after it sets
     * the manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId id = (IntId) oid;
        this.id = id.getId();
    }

    /**
     * The key must be the String form of the id.
     */
    public Object pcNewObjectIdInstance(Object key) {
        // A key that is not a String throws ClassCastException; turning the string into a number
        // is left to IntId.
        return new IntId(Animal2.class, (String) key);
    }

    /**
     * Reads id directly, without accessingField. Example: id 9 gives an IntId for Animal2.class
     * holding 9.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(Animal2.class, this.id);
    }

    /**
     * The read of global index 0 is reported before id is returned, so a value the manager stores
     * during that call is what the caller gets.
     */
    private static final int pcGetid(Animal2 inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.id;
    }

    /**
     * When the instance is managed, id is not written here; the old and new values go to the
     * manager, and the change must come back through it.
     */
    private static final void pcSetid(Animal2 inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.id, val, 0);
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
     * Accepts any object, null included; pcIsDetached reads it back.
     */
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
