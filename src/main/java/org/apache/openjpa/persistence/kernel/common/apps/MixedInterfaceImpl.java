/*
 * Implements the PersistenceCapable contract by hand for an entity with one int field that also
 * implements MixedInterface, so a persistence runtime can manage it through a StateManager. A
 * static initializer registers the field metadata and a prototype instance with PCRegistry. The
 * runtime then creates managed instances via pcNewInstance and moves the field value in and out by
 * index through pcReplaceField and pcProvideField. The public getter and setter delegate to
 * pcStateManager whenever one is attached. With no state manager, the state queries return false
 * or null and the accessors touch the field directly. The class declares no key fields, so the
 * object-id hooks do nothing or return null.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Test app for an entity which implements an interface.
 */
@Entity
public class MixedInterfaceImpl
    implements MixedInterface, PersistenceCapable {
    /**
     * The only managed field, at absolute index pcInheritedFieldCount + 0, which is 0.
     */
    private int intField;
    /**
     * Stays zero because pcPCSuperclass is null; every absolute field index is offset by this
     * count, so here the absolute and local indexes are equal.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * These three arrays are parallel: position k in names, types and flags describes the same
     * field. They must stay aligned with the switch cases and with pcGetManagedFieldCount.
     */
    private static String[] pcFieldNames = new String[]{
        "intField"};
    private static Class[] pcFieldTypes = new Class[]{
        int.class};
    private static byte[] pcFieldFlags = new byte[]{
        26};
    private static Class pcPCSuperclass = null;
    /**
     * Null while the instance is unmanaged; nearly every method below branches on it to choose
     * between direct field access and delegation. It is transient, so it is never serialized with
     * the entity.
     */
    protected transient StateManager pcStateManager;
    /**
     * Consulted by pcIsDetached only when no state manager is attached.
     */
    private transient Object pcDetachedState;

    static {
        // Runs once, when the class is loaded, and hands the registry the metadata arrays together
        // with an unmanaged instance of the class.
        PCRegistry.register(MixedInterfaceImpl.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "MixedInterfaceImpl", new MixedInterfaceImpl());
    }

    public int getIntField() {
        // Reads go through pcGetintField so that a managed instance reports the access to its
        // state manager before returning the value.
        return pcGetintField(this);
    }

    public void setIntField(int field) {
        // When the instance is managed, the assignment is handed to the state manager through
        // settingIntField instead of being written directly.
        pcSetintField(this, field);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        intField = 0;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object obj,
                                            boolean clear) {
        // For a fresh instance, clear resets intField to 0, which it already holds, so both paths
        // yield the same field value; the supplied state manager is attached afterwards.
        MixedInterfaceImpl result = new MixedInterfaceImpl();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // The class has no key fields, so this call leaves the new instance unchanged.
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        MixedInterfaceImpl result = new MixedInterfaceImpl();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    @Override
    public void pcReplaceField(int index) {
        // Converts the absolute index to a local one. Index 0 hits case 0; a negative index, or 1
        // and above, throws IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            // Requires an attached state manager, which supplies the value stored into intField.
            intField = pcStateManager.replaceIntField(this, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] fields) {
        // Indexes are applied in array order, so an invalid index throws after the earlier ones
        // have already been applied.
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    @Override
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            // The reverse of pcReplaceField: the current value is pushed to the state manager
            // instead of being pulled from it.
            pcStateManager.providedIntField(this, index, intField);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies straight from the other instance's field, without notifying any state manager.
     */
    protected void pcCopyField(MixedInterfaceImpl objectPC, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            intField = objectPC.intField;
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object objectPC, int[] fields) {
        MixedInterfaceImpl that = (MixedInterfaceImpl) objectPC;
        // Both instances must share the same state manager. Two unmanaged instances pass this test
        // but are then rejected with IllegalStateException.
        if (that.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(that, fields[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getGenericContext();
        }
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.fetchObjectId();
        }
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isDeleted();
        }
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // RedefinitionHelper.dirtyCheck is given the state manager before its dirty flag is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isNew();
        }
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isPersistent();
        }
    }

    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isTransactional();
        }
    }

    @Override
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.serializing();
        }
    }

    @Override
    public void pcDirty(String field) {
        if (pcStateManager == null) {
            return;
        } else {
            pcStateManager.dirty(field);
            return;
        }
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getVersion();
        }
    }

    @Override
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            // A managed instance lets its current state manager decide which state manager to
            // keep. Only an unmanaged instance takes sm directly.
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Does nothing.
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        // no oid fields
    }

    /**
     * Does nothing.
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        // no oid fields
    }

    /**
     * Does nothing.
     */
    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        // no oid fields
    }

    /**
     * Does nothing.
     */
    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // no oid fields
    }

    /**
     * Class has no object id.
     */
    @Override
    public Object pcNewObjectIdInstance() {
        // Returns null because the class declares no key fields.
        return null;
    }

    /**
     * Class has no object id.
     */
    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    private static final int pcGetintField(MixedInterfaceImpl objectPC) {
        // When unmanaged, the field is read without any notification.
        if (objectPC.pcStateManager == null)
         {
            return objectPC.intField;
        }
        int field = pcInheritedFieldCount + 0;
        // Reports the access to field index 0 before the value is read.
        objectPC.pcStateManager.accessingField(field);
        return objectPC.intField;
    }

    private static final void pcSetintField(MixedInterfaceImpl objectPC,
                                            int value) {
        if (objectPC.pcStateManager == null) {
            objectPC.intField = value;
            return;
        } else {
            // Passes the field index, the old value and the new value. This method does not assign
            // intField itself, so the field changes only if the state manager writes it back.
            objectPC.pcStateManager.settingIntField(objectPC,
                pcInheritedFieldCount + 0, objectPC.intField, value, 0);
            return;
        }
    }

    @Override
    public Boolean pcIsDetached() {
        // While managed, the state manager's answer is the only one used.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        // if we have a set context, and we're detached, then return true
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            // When unmanaged, any detached state other than null or the DESERIALIZED marker counts
            // as detached. Otherwise FALSE is returned, so this method never returns null.
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
