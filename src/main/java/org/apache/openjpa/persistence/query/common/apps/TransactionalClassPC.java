/*
 * Entity with a single int field whose reads and writes pass through a StateManager once one is
 * attached. getIntField and setIntField delegate to static helpers that touch intField directly
 * when unmanaged and otherwise notify the state manager. pcReplaceField and pcProvideField let the
 * state manager push and pull the value by absolute index. With no persistent superclass the
 * inherited count is 0, so intField is field 0. The static block registers the field metadata with
 * PCRegistry on class initialization.
 */
package org.apache.openjpa.persistence.query.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/*
 * TransactionalClassPC is a class declared with the
 * jakarta.persistence.Entity annotation.
 */
@Entity
public class TransactionalClassPC implements PersistenceCapable {
     /**
      * Defaults to 0, the same value pcClearFields restores.
      */
     private int intField;

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Used by pcNewInstance and the registration block to obtain blank instances.
     */
    public TransactionalClassPC() {
    }

    public int getIntField() {
        return pcGetintField(this);
    }

    public void setIntField(int intField) {
        pcSetintField(this, intField);
    }

    /**
     * Resets the only managed field to 0 before the state manager fills a new instance.
     */
    protected void pcClearFields() {
        this.intField = (0);
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        // Differs from the two-argument overload only by the call to the empty key-copy method, so
        // oid has no effect on the fields.
        TransactionalClassPC result = new TransactionalClassPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        TransactionalClassPC result = new TransactionalClassPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * One managed field, matching the single entry in each metadata array and the single switch
     * case.
     */
    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    @Override
    public void pcReplaceField(int field) {
        // Local index 0 is intField; with an inherited count of 0, field 0 is accepted, -1 fails
        // the first check and 1 reaches default, and both throw IllegalArgumentException.
        int index = field - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
        case 0:
            // Stores the state manager's value directly rather than through pcSetintField, so the
            // load is not recorded as a change.
            this.intField = (this.pcStateManager.replaceIntField(this, field));
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fields) {
        // An empty array does nothing; an invalid entry throws after earlier entries were already
        // applied.
        for (int i = 0; i < fields.length; ++i) {
            this.pcReplaceField(fields[i]);
        }
    }

    @Override
    public void pcProvideField(int field) {
        int index = field - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
        case 0:
            // Hands the value to the state manager without an accessingField call.
            this.pcStateManager.providedIntField(this, field, this.intField);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            this.pcProvideField(fields[i]);
        }
    }

    /**
     * Same index check as pcReplaceField, but reads from source instead of the state manager.
     */
    protected void pcCopyField(TransactionalClassPC source, int field) {
        int index = field - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
        case 0:
            this.intField = (source.intField);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object pc, int[] fields) {
        // The cast comes first, so a foreign type throws ClassCastException; then both instances
        // must share one non-null state manager.
        TransactionalClassPC other = (TransactionalClassPC) pc;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; ++i) {
            this.pcCopyField(other, fields[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager has = this.pcStateManager;
        // Lets RedefinitionHelper.dirtyCheck act on the state manager before isDirty is asked.
        RedefinitionHelper.dirtyCheck(has);
        return has.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    @Override
    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    @Override
    public void pcDirty(String field) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(field);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An attached state manager decides its successor through replaceStateManager; an
        // unmanaged instance adopts sm directly.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }

    }

    /**
     * Key-copy methods are empty and both pcNewObjectIdInstance overloads return null, so no key
     * values reach or leave an object id.
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return null;
    }

    @Override
    public Object pcNewObjectIdInstance(Object key) {
        return null;
    }

    /**
     * Unmanaged reads go straight to the field; managed ones report absolute index 0 through
     * accessingField first.
     */
    private static final int pcGetintField(TransactionalClassPC pc) {
        if (pc.pcStateManager == null) {
            return pc.intField;
        }
        int index = pcInheritedFieldCount + 0;
        pc.pcStateManager.accessingField(index);
        return pc.intField;
    }

    private static final void pcSetintField(TransactionalClassPC pc,
        int intField) {
        if (pc.pcStateManager == null) {
            pc.intField = intField;
            return;
        }
        // Reports the old and new values through settingIntField and leaves the assignment to the
        // state manager.
        pc.pcStateManager.settingIntField(pc, pcInheritedFieldCount + 0,
            pc.intField, intField, 0);
    }

    /**
     * Zero because pcPCSuperclass stays null, so absolute and local indexes coincide.
     */
    private static int pcInheritedFieldCount = 0;
    private static Class pcPCSuperclass;
    private static String[] pcFieldNames = new String[] {
        "intField"
    };
    /**
     * Integer.TYPE is the primitive int class, matching the declared field type.
     */
    private static Class[] pcFieldTypes = new Class[] {
        java.lang.Integer.TYPE
    };
    private static byte[] pcFieldFlags = new byte[] {
        26
    };

    static {
        // Registers the metadata, the alias and a blank instance once, when the class is
        // initialized.
        PCRegistry.register(TransactionalClassPC.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "TransactionalClassPC",
            new TransactionalClassPC());
    }

    /**
     * Transient, so standard Java serialization writes neither the state manager nor the detached
     * state.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    @Override
    public Boolean pcIsDetached() {
        // With a state manager the answer comes from isDetached; without one, only detached state
        // other than the DESERIALIZED marker counts as detached.
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }

        if ((pcGetDetachedState() != null)
            && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
