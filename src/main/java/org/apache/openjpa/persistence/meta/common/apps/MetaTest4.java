/*
 * Declares a root entity with no managed fields and no persistent superclass, implementing the
 * whole PersistenceCapable contract itself. It holds the state manager and the detached state.
 * Most lifecycle queries return null or false when no state manager is attached and otherwise
 * delegate to it. The per-field dispatch methods throw for every index, and the object id methods
 * do nothing or return null.
 */
package org.apache.openjpa.persistence.meta.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * BASE PC Class
 *
 */
@Entity
public class MetaTest4
    implements PersistenceCapable {
    /**
     * Null while the instance is unmanaged; almost every method below checks it before delegating.
     * Being protected, subclasses and pcNewInstance can assign it directly.
     */
    protected transient StateManager pcStateManager;

    /**
     * Transient like the state manager, so Java serialization writes neither; pcIsDetached reads
     * it only when no state manager is attached.
     */
    private transient Object pcDetachedState;

    ////////////////////////////////////////////////
    // Abstract methods from PersistenceCapable //
    ////////////////////////////////////////////////

    /**
     * {@inheritDoc}
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * {@inheritDoc}
     */
    protected void pcClearFields() {
        // There are no managed fields, so clearing has nothing to reset.
        return;
    }

    /**
     * {@inheritDoc}
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // The clear step runs before sm is attached, and pcCopyKeyFieldsFromObjectId is a no-op
        // here, so oid does not affect the result.
        MetaTest4 result = new MetaTest4();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        MetaTest4 result = new MetaTest4();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    ///////////////////////////////////////////////////////
    // Methods for managing this instance's field values //
    ///////////////////////////////////////////////////////

    /**
     * {@inheritDoc}
     */
    protected static int pcGetManagedFieldCount() {
        // Root of the count chain: with no persistent superclass and no managed fields, the total
        // is zero.
        return 0;

    }

    /**
     * {@inheritDoc}
     */
    public void pcReplaceField(int fieldIndex) {
        // pcInheritedFieldCount is 0 and the switch has only a default branch, so every index,
        // including 0, throws IllegalArgumentException.
        switch (fieldIndex - pcInheritedFieldCount) {
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void pcReplaceFields(int[] arguments) {
        // An empty array returns without error; a non-empty array throws on its first element.
        for (int arg = 0; arg < arguments.length; arg++) {
            this.pcReplaceField(arguments[arg]);
        }
        return;
    }

    /**
     * {@inheritDoc}
     */
    public void pcProvideField(int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void pcProvideFields(int[] arguments) {
        for (int arg = 0; arg < arguments.length; arg++) {
            this.pcProvideField(arguments[arg]);
        }
        return;
    }

    /**
     * {@inheritDoc}
     */
    protected void pcCopyField(MetaTest4 block, int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void pcCopyFields(Object block, int[] arguments) {
        // With an empty arguments array the state manager checks still run, so an unmanaged
        // instance gets IllegalStateException even though nothing would be copied.
        MetaTest4 pcClone = (MetaTest4) block;

        // Validate same type, and in the same context.
        if (pcClone.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int count = 0; count < arguments.length; count++) {
            this.pcCopyField(pcClone, arguments[count]);
        }
        return;
    }

    /**
     * Never assigned, so it keeps the default 0, matching a root class with no inherited fields.
     */
    private static int pcInheritedFieldCount;

    /**
     * Names of the managed fields declared in this class.
     */
    private static String[] pcFieldNames = new String[0];

    /**
     * Types of the managed fields declared in this class.
     */
    private static Class[] pcFieldTypes = new Class[0];

    /**
     * Persistence metadata flags for the managed fields declared in this class.
     */
    private static byte[] pcFieldFlags = new byte[0];

    /**
     * Persistence capable superclass, if one exists. If not, this value is null.
     */
    private static Class pcPCSuperclass;


    ///////////////////////////////////////
    // Static block to register callback //
    ///////////////////////////////////////

    static {
        // Runs after the static field initializers above, so the empty arrays are already set;
        // pcPCSuperclass is null because it has no initializer.
        PCRegistry.register(org.apache.openjpa.persistence.meta.common.apps.MetaTest4.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "MetaTest4", new org.apache.openjpa.persistence.meta.common.apps.MetaTest4());
    }


    /**
     * {@inheritDoc}
     */
    public Object pcGetGenericContext() {
        // An unmanaged instance has no context, so null is returned instead of throwing.
        if (this.pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }


    /////////////////////////////////////
    // Methods from PersistenceCapable //
    /////////////////////////////////////

    /**
     * {@inheritDoc}
     */
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }


    /**
     * {@inheritDoc}
     */
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    /**
     * {@inheritDoc}
     */
    public boolean pcIsDirty() {
        // RedefinitionHelper.dirtyCheck runs on the state manager before isDirty is read;
        // unmanaged instances always report not dirty.
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    /**
     * {@inheritDoc}
     */
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    /**
     * {@inheritDoc}
     */
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    /**
     * {@inheritDoc}
     */
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    /**
     * {@inheritDoc}
     */
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    /**
     * {@inheritDoc}
     */
    public void pcDirty(String fieldName) {
        // The request is silently ignored while the instance is unmanaged.
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
        return;
    }

    /**
     * {@inheritDoc}
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * {@inheritDoc}
     */
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * {@inheritDoc}
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An existing manager decides what is stored: the return value of its
        // replaceStateManager(sm) becomes the field, so it may differ from sm. Only when no
        // manager is set is sm stored directly.
        if (pcStateManager != null) {
            pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
        return;
    }


    /////////////////////////////////////////////////////////////
    // Methods for managing the field copying of ObjectIds //
    /////////////////////////////////////////////////////////////

    /**
     * {@inheritDoc}
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // This and the next three copy methods do nothing, because the class declares no key
        // fields to move to or from an id.
        return;
    }

    /**
    * {@inheritDoc}
    */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        return;
    }

    /**
     * {@inheritDoc}
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        return;
    }

    /**
    * {@inheritDoc}
    */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        return;
    }

    /**
     * {@inheritDoc}
     */
    public Object pcNewObjectIdInstance() {
        // Both id factories return null, since the class declares no key fields.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return null;
    }

    ////////////////////////////////
    // Methods for detachment //
    ////////////////////////////////

    /**
     * {@inheritDoc}
     */
    public Boolean pcIsDetached() {
        // A managed instance asks its state manager. An unmanaged one counts as detached only if
        // its stored state is neither null nor the DESERIALIZED marker. Example: after
        // pcSetDetachedState(x) with a non-null x other than DESERIALIZED, an unmanaged instance
        // reports TRUE.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        } else if (pcGetDetachedState() == null ||
                   pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * {@inheritDoc}
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * {@inheritDoc}
     */
    public void pcSetDetachedState(Object state) {
        // Stored as given, null included; pcIsDetached consults it only while no state manager is
        // attached.
        pcDetachedState = state;
    }

}
