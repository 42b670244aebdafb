/*
 * Implements the PersistenceCapable contract for a persistent class that has no managed fields and
 * no key fields, so a StateManager can still create, track and detach its instances. The static
 * block registers empty field metadata and a prototype instance with PCRegistry, and pcNewInstance
 * builds fresh instances bound to a given manager. Every index-based field operation rejects every
 * index. The lifecycle queries delegate to pcStateManager and answer false or null when it is
 * null.
 */
package org.apache.openjpa.persistence.query.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Base persistent class of ComplexC, without fields of its own; the runtime assigns its identity.
 */
@Entity
public class ComplexB implements PersistenceCapable {

    /**
     * No persistent superclass, so this class's field indices start at 0. Subclasses offset
     * their own indices by pcGetManagedFieldCount().
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Parallel arrays; a field's position is its local index.
     */
    private static String[] pcFieldNames = new String[] {  };
    private static Class[] pcFieldTypes = new Class[] {  };
    private static byte[] pcFieldFlags = new byte[] {  };
    /**
     * Null because this class has no persistent superclass.
     */
    private static Class pcPCSuperclass = null;

    /**
     * Null until a manager is attached. Both this field and pcDetachedState are transient, so
     * neither is serialized by default.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // Runs when the class loads and registers the empty arrays and a new prototype instance
        // under the alias ComplexB.
        PCRegistry.register(ComplexB.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "ComplexB", new ComplexB());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * There are no fields, so there is nothing to reset.
     */
    protected void pcClearFields() {
    }

    /**
     * Binds sm by direct assignment rather than through pcReplaceStateManager. Copying keys from
     * oid does nothing in this class, so oid has no effect on the result.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        ComplexB result = new ComplexB();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        ComplexB result = new ComplexB();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Zero, so a subclass adds nothing to its own starting index.
     */
    protected static int pcGetManagedFieldCount() {
        return 0;
    }

    /**
     * With no managed fields, every index fails: negative ones at the range check and all others,
     * including 0, at the final throw.
     */
    public void pcReplaceField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException();
    }

    /**
     * An empty array returns normally; any element at all throws.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Like pcReplaceField, this rejects every index, because there is no field to provide.
     */
    public void pcProvideField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * This rejects every index too, so pcCopyFields succeeds only with an empty array.
     */
    protected void pcCopyField(ComplexB other, int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one state manager, and it must not be null.
     */
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        // An argument of another type fails here with ClassCastException.
        ComplexB other = (ComplexB) obj;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        // Two unmanaged instances pass the equality check above, because both are null, so they
        // are rejected here.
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
     * The dirty check runs on the manager before isDirty is read; an unmanaged instance is never
     * dirty.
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

    /**
     * When unmanaged this returns null, because no field holds a version.
     */
    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    /**
     * Only the first manager is stored directly. After that, the current manager's
     * replaceStateManager returns the manager to keep.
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
     * With no key fields, no identity object can be built from the instance, so both overloads
     * return null.
     */
    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object key) {
        return null;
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
     * The detached state is stored as given; pcIsDetached compares it against null and
     * PersistenceCapable.DESERIALIZED.
     */
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
