/*
 * A mapped superclass with an empty @PrePersist callback and no persistent fields of its own,
 * implementing OpenJPA's PersistenceCapable contract by hand. The static initializer registers its
 * empty field metadata with PCRegistry. A StateManager attached through pcNewInstance or
 * pcReplaceStateManager then answers the state queries. While none is attached, those queries
 * return false or null. The field-index methods reject every index, and the object-id methods do
 * nothing or return null, because there are no managed or key fields.
 */
package org.apache.openjpa.persistence.access;

import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.PrePersist;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/*
 * This superclass contains an explicit @PrePersist method.
 */
@MappedSuperclass
public class MappedCallbackSup implements PersistenceCapable

{
    /**
     * Empty lifecycle callback that entities inheriting from this class receive before persist; it
     * changes no state.
     */
    @PrePersist
    public void prePersist() {
    }

    // SUBCLASS PC GENERATED CODE BELOW.
    private static int pcInheritedFieldCount = 0;

    /**
     * The name, type and flag arrays are empty, so pcGetManagedFieldCount is 0 and no field index
     * is valid.
     */
    private static String[] pcFieldNames = new String[] {  };

    private static Class[] pcFieldTypes = new Class[] {  };

    private static byte[] pcFieldFlags = new byte[] {  };

    /**
     * Null means there is no persistence-capable superclass, which is why pcInheritedFieldCount
     * stays 0.
     */
    private static Class pcPCSuperclass = null;

    /**
     * Transient, so the manager is not serialized with the instance; null means the instance is
     * unmanaged.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    static {
        // Runs once when the class loads, passing the metadata arrays and a prototype instance
        // that new instances can be created from through pcNewInstance.
        PCRegistry.register(MappedCallbackSup.class, // class
        pcFieldNames, // field names
        pcFieldTypes, // field types
        pcFieldFlags, // field flags
        pcPCSuperclass, // pcSuperclass
        "MappedCallbackSup", // pcClassName
        new MappedCallbackSup()); // new instance
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
    }

    /**
     * The oid is handed to pcCopyKeyFieldsFromObjectId, which is empty here, so the id does not
     * affect the new instance.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
        MappedCallbackSup result = new MappedCallbackSup();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        MappedCallbackSup result = new MappedCallbackSup();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 0;
    }

    /**
     * Subtracting the inherited count turns an absolute index into a local one, and a negative
     * result would belong to a superclass. Because this class has no local fields, every index
     * throws: index 0 gives i = 0, passes the first check, then reaches the final throw.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException();
    }

    /**
     * Stops at the first index that throws, and an empty array does nothing.
     */
    public void pcReplaceFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++) {
            pcReplaceField(indexes[i]);
        }
    }

    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++) {
            pcProvideField(indexes[i]);
        }
    }

    protected void pcCopyField(MappedCallbackSup pc, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share the same state manager, and it must be non-null. The identity
     * check runs first, so two unmanaged instances pass it and then fail with
     * IllegalStateException. An argument of another type throws ClassCastException at the cast.
     */
    public void pcCopyFields(Object pc, int[] indexes) {
        MappedCallbackSup himpl = (MappedCallbackSup) pc;
        if (himpl.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indexes.length; i++) {
            pcCopyField(himpl, indexes[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) { return false; }
        return pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) { return false; }
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) { return false; }
        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) { return false; }
        return pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) { return false; }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) { return false; }
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) { return; }
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) { return null; }
        return pcStateManager.getVersion();
    }

    /**
     * With a manager already attached, the current manager returns the one to keep, so it can
     * substitute or refuse the new one. Otherwise sm is taken as given.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * There are no key fields, so the copy methods between instance and object id are empty and
     * both id factories return null.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier recv, Object obj) {
    }
    public void pcCopyKeyFieldsToObjectId(Object obj) {
    }
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer recv, Object obj) {
    }
    public void pcCopyKeyFieldsFromObjectId(Object obj) {
    }
    public Object pcNewObjectIdInstance() {
        return null;
    }
    public Object pcNewObjectIdInstance(Object val) {
        return null;
    }

    /**
     * Returns three values. The manager's answer is used when one is attached. Without one, any
     * detached state other than the DESERIALIZED marker means TRUE. Otherwise the result is null
     * (unknown), because pcisDetachedStateDefinitive always returns false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (pcisDetachedStateDefinitive()) {
            return Boolean.FALSE;
        }
        return null;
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
}
