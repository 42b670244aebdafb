/*
 * Implements the PersistenceCapable contract for a persistent class with one int field, num, at
 * absolute index 0, so a StateManager can track its reads and writes. The manager moves num in and
 * out by index through pcProvideField and pcReplaceField. pcCopyFields copies it between two
 * instances that share one manager. The static pcGetnum and pcSetnum route access through the
 * manager when one is attached. The key methods do nothing or return null.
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
 * Root of the QueryTest hierarchy. Subclasses number their fields after num; the runtime
 * assigns the identity.
 */
@Entity
public class QueryTest1 implements PersistenceCapable {

    /**
     * Reading or writing this directly skips the manager; pcGetnum and pcSetnum are the managed
     * path.
     */
    private int num;

    /**
     * pcNewInstance and the registry prototype use this constructor, so it leaves num at 0.
     */
    public QueryTest1() {
    }

    /**
     * Assigns the field directly: a new instance has no state manager to tell.
     */
    public QueryTest1(int num) {
        this.num = num;
    }

    /**
     * No persistent superclass, so this class's field indices start at 0. Subclasses offset
     * their own indices by pcGetManagedFieldCount().
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Parallel arrays; a field's position is its local index: num 0.
     */
    private static String[] pcFieldNames = new String[] { "num" };
    private static Class[] pcFieldTypes = new Class[] { int.class };
    private static byte[] pcFieldFlags = new byte[] { 26 };
    /**
     * Null because this class has no persistent superclass; together with pcInheritedFieldCount 0,
     * num gets absolute index 0.
     */
    private static Class pcPCSuperclass = null;

    /**
     * Null until a manager is attached. Both this field and pcDetachedState are transient, so
     * neither is serialized by default.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // Runs when the class loads and registers one field, num, with a prototype instance under
        // the alias QueryTest1.
        PCRegistry.register(QueryTest1.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "QueryTest1", new QueryTest1());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets num to its Java default, 0, without telling any manager.
     */
    protected void pcClearFields() {
        this.num = 0;
    }

    /**
     * The new instance gets sm by direct assignment. Copying keys from oid does nothing in this
     * class, so oid does not affect the result.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        QueryTest1 result = new QueryTest1();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        QueryTest1 result = new QueryTest1();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * One field, so a subclass's first field takes absolute index 1 (0 + 1).
     */
    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    /**
     * Asks the manager for the new value of num and stores it raw. With pcInheritedFieldCount 0,
     * only index 0 is accepted; negative indices and indices of 1 or more throw
     * IllegalArgumentException. This needs a non-null manager.
     */
    public void pcReplaceField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.num = this.pcStateManager.replaceIntField(this, fieldIndex);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces the fields in array order. An invalid index throws partway through, after the
     * earlier fields are already replaced.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Pushes the raw num to the manager through providedIntField, without going through pcGetnum.
     * Only index 0 is accepted.
     */
    public void pcProvideField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.pcStateManager.providedIntField(this, fieldIndex, this.num);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Provides the fields in array order and stops at the first invalid index.
     */
    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * Copies num raw from the other instance; pcCopyFields calls it only after its manager checks.
     */
    protected void pcCopyField(QueryTest1 other, int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.num = other.num;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one state manager, and it must not be null.
     */
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        // An argument of another type fails here with ClassCastException.
        QueryTest1 other = (QueryTest1) obj;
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

    /**
     * When unmanaged, the call is ignored and nothing records the change.
     */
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
     * When unmanaged, this returns num at once. When managed, it first reports the access with
     * accessingField at absolute index 0 (0 + 0) and then reads the field raw.
     */
    private static final int pcGetnum(QueryTest1 inst) {
        if (inst.pcStateManager == null) {
            return inst.num;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.num;
    }

    /**
     * When unmanaged, this stores val directly. When managed, it passes the old num and val to
     * settingIntField at index 0 and does not assign num itself.
     */
    private static final void pcSetnum(QueryTest1 inst, int val) {
        if (inst.pcStateManager == null) {
            inst.num = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.num, val, 0);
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
