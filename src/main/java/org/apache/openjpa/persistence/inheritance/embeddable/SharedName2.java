/*
 * Lets an embeddable class with no persistent fields of its own meet the PersistenceCapable
 * contract. It has a managed field count of zero and no persistent superclass, so each
 * single-field replace, provide or copy throws IllegalArgumentException for any index. State
 * queries delegate to the attached StateManager and return null or false when none is attached.
 * Detachment falls back to a stored detached-state object. The key-field methods do nothing and
 * the object-id methods return null.
 */
package org.apache.openjpa.persistence.inheritance.embeddable;

import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class SharedName2 implements PersistenceCapable {
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Empty because the class declares no persistent fields to reset.
     */
    protected void pcClearFields() {
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
        SharedName2 instance = new SharedName2();
        if (clear) {
            instance.pcClearFields();
        }
        instance.pcStateManager = pcStateManager;
        // With no key fields this copy does nothing, so oid has no effect on the new instance.
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        SharedName2 instance = new SharedName2();
        if (clear) {
            instance.pcClearFields();
        }
        instance.pcStateManager = pcStateManager;
        return instance;
    }

    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames = new String[0];
    private static Class[] pcFieldTypes = new Class[0];
    private static byte[] pcFieldFlags = new byte[0];
    private static Class pcPCSuperclass = null;

    static {
        // Registered with a null alias and empty field metadata, unlike the entity classes, which
        // pass their class name.
        PCRegistry.register(SharedName2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new SharedName2());
    }

    protected static int pcGetManagedFieldCount() {
        return 0;
    }

    public void pcReplaceField(int idx) {
        int fieldIndex = idx - pcInheritedFieldCount;
        // Both paths throw: a negative index has no superclass to go to, and with zero own fields
        // no index is valid.
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        // An empty array returns normally; any element makes pcReplaceField throw.
        for (int field : fields) {
            pcReplaceField(field);
        }
    }

    public void pcProvideField(int idx) {
        int fieldIndex = idx - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        // As with replacing, only an empty array completes without an exception.
        for (int field : fields) {
            pcProvideField(field);
        }
    }

    protected void pcCopyField(SharedName2 con, int idx) {
        int fieldIndex = idx - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object obj, int[] fields) {
        SharedName2 source = (SharedName2) obj;
        // The order of checks matters. A non-SharedName2 argument fails at the cast with
        // ClassCastException. Different state managers give IllegalArgumentException. Two
        // unmanaged instances reach the next branch and get IllegalStateException.
        if (source.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        } else if (pcStateManager == null) {
            throw new IllegalStateException();
        } else {
            for (int field : fields) {
                pcCopyField(source, field);
            }
        }
    }

    @Override
    public Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // RedefinitionHelper.dirtyCheck receives the state manager before isDirty is read, so the
        // answer comes after that check.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager != null) {
            pcStateManager.dirty(fieldName);
        }
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            // An attached state manager chooses its replacement through replaceStateManager, and
            // its return value is stored; only an unmanaged instance takes sm directly.
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    @Override
    public Object pcNewObjectIdInstance() { return null; }

    public Object pcNewObjectIdInstance(Object oid) { return null; }

    /**
     * Both fields are transient, so Java serialization writes neither the state manager nor the
     * detached state.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else {
            // Unmanaged case: a stored detached state other than the DESERIALIZED marker means
            // detached; otherwise pcisDetachedStateDefinitive decides between null (unknown) and
            // FALSE.
            if (pcGetDetachedState() != null && pcGetDetachedState() !=
                    PersistenceCapable.DESERIALIZED) {
                return Boolean.TRUE;
            } else if (!pcisDetachedStateDefinitive()) {
                return null;
            } else {
                return Boolean.FALSE;
            }
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        // Returns false here, so pcIsDetached gives null rather than FALSE for an unmanaged
        // instance without detached state.
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Stores the object as given; pcIsDetached compares it against
     * PersistenceCapable.DESERIALIZED.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
