/*
 * Gives a mapped superclass the PersistenceCapable behaviour for its single long key field, id.
 * The attached StateManager moves id in and out through the indexed replace, provide and copy
 * methods. The private pcGetid and pcSetid helpers send single reads and writes through that
 * manager. Object ids are LongId values tagged with the class that pcGetIDOwningClass returns. A
 * key can be loaded from an object id into the instance, but copying it the other way throws
 * InternalException.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

/**
 * Abstract mapped superclass that owns the application identity: the key id, at absolute index 0,
 * is set by the application. It cannot be instantiated, so it registers no prototype and both
 * pcNewInstance methods throw; ConcreteMappedAppIdSub numbers its fields after id and owns the
 * object ids.
 */
@MappedSuperclass
public abstract class AbstractMappedAppIdSuper implements PersistenceCapable {

    @Id
    private long id;

    /**
     * Bulk copy between two instances. Any other type fails the cast. The same-manager check runs
     * before the null check, so two unmanaged instances get IllegalStateException.
     */
    public void pcCopyFields(Object other, int[] fields) {
        AbstractMappedAppIdSuper o = (AbstractMappedAppIdSuper) other;
        if (o.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < fields.length; i++) {
            pcCopyField(o, fields[i]);
        }
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        id = 0L;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    /**
     * One managed field, id, matching the single entry of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    /**
     * A negative relative index is rejected before the switch, and only relative 0, which is id,
     * is accepted. For example, with pcInheritedFieldCount 0, index 0 reads replaceLongField into
     * id and index 1 throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
        case 0:
            id = pcStateManager.replaceLongField(this, fieldIndex);
            return;

        default:
            throw new IllegalArgumentException();
        }

    }

    /**
     * Replaces fields in array order. A bad index throws after the earlier ones have been applied.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Passes id to the manager through providedLongField, with the same index checks as
     * pcReplaceField.
     */
    public void pcProvideField(int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
        case 0:
            pcStateManager.providedLongField(this, fieldIndex, id);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies id directly from o without telling the manager. pcCopyFields calls it once the shared
     * manager has been checked.
     */
    protected void pcCopyField(AbstractMappedAppIdSuper o, int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
        case 0:
            id = o.id;
            return;

        default:
            throw new IllegalArgumentException();
        }

    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    /**
     * Keeps the manager in a local variable, so the dirty check and the isDirty read go to the
     * same manager.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * An attached manager's replaceStateManager result is kept. The early return stops the later
     * assignment from overwriting that result with sm.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }

    /**
     * Filling an object id from the instance is not supported, so both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Reads the key from a LongId; any other id type fails the cast. The key is stored through the
     * consumer at absolute index pcInheritedFieldCount + 0, which is 0.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        LongId o = (LongId) oid;
        fm.storeLongField(pcInheritedFieldCount + 0, o.getId());
    }

    /**
     * Writes the LongId's value straight into id, bypassing the manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        id = o.getId();
    }

    public Class pcGetIDOwningClass() {
        return AbstractMappedAppIdSuper.class;
    }

    /**
     * Parses the String form into a LongId tagged with this class. A non-String argument fails the
     * cast.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new LongId(pcGetIDOwningClass(), (String) o);
    }

    /**
     * Builds the id from the current field value. For example, id 42 gives a LongId for
     * AbstractMappedAppIdSuper holding 42.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(pcGetIDOwningClass(), id);
    }

    private static int pcInheritedFieldCount = 0;

    private static String[] pcFieldNames = { "id" };

    private static Class[] pcFieldTypes = { Long.TYPE };

    private static byte[] pcFieldFlags = { 26 };

    private static Class pcPCSuperclass = null;

    /**
     * This field is transient, so a serialized copy arrives unmanaged. It is protected so that
     * subclasses share the same manager field.
     */
    protected transient StateManager pcStateManager;

    /**
     * Reads id, first telling an attached manager that the field at index 0 is being accessed.
     */
    private static final long pcGetid(AbstractMappedAppIdSuper inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    /**
     * Without a manager, the value is written straight to id. With one, the old and new values go
     * to settingLongField and the method returns without assigning id itself.
     */
    private static final void pcSetid(AbstractMappedAppIdSuper inst, long cvalue) {
        if (inst.pcStateManager == null) {
            inst.id = cvalue;
            return;
        }
        inst.pcStateManager.settingLongField(inst,
                pcInheritedFieldCount + 0, inst.id, cvalue, 0);
    }

    static {
        // Registers the metadata when the class loads, with a null prototype because an abstract
        // class cannot supply an instance.
        PCRegistry.register(AbstractMappedAppIdSuper.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "AbstractMappedAppIdSuper", null);
    }

    /**
     * Unlike Person and Merchandise, this method returns null rather than FALSE when there is no
     * manager and no stored detached state, because pcisDetachedStateDefinitive returns false. A
     * stored state other than DESERIALIZED still means detached.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    /**
     * Always returns false, so without a manager pcIsDetached never reaches its FALSE return.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return (Object) pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
