/*
 * Entity holding a name and a one-to-one link to a RuntimeTest4, written so that a StateManager
 * can mediate every field access once one is attached. The public getters and setters call private
 * static pcGet/pcSet helpers. These read or write the field directly when no state manager is
 * attached, and otherwise report the access or change to it. The state manager pushes values in
 * through pcReplaceField and pulls them out through pcProvideField. Both address fields by
 * absolute index: pcInheritedFieldCount plus local position 0 for name or 1 for runtimeTest4. The
 * static block registers the field metadata with PCRegistry when the class is initialized.
 */
package org.apache.openjpa.persistence.query.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity

public class RuntimeTest5
    implements PersistenceCapable {
    private String name;
    /**
     * Every persistence operation applied to this entity cascades to the linked RuntimeTest4.
     */
    @OneToOne(cascade=CascadeType.ALL)
    private RuntimeTest4 runtimeTest4;

    /**
     * Assigns the field directly rather than through pcSetname; a fresh instance has no state
     * manager yet, so nothing needs to be told.
     */
    public RuntimeTest5(String val) {
        this.name = val;
    }

    public void setName(String val) {
        pcSetname(this, val);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setRuntimeTest4(RuntimeTest4 val) {
        pcSetruntimeTest4(this, val);
    }

    public RuntimeTest4 getRuntimeTest4() {
        return pcGetruntimeTest4(this);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * No-argument constructor used by both pcNewInstance overloads and by the static registration
     * block to make blank instances.
     */
    public RuntimeTest5() {
    }

    /**
     * Resets both managed fields to null so that a new instance from pcNewInstance carries no
     * values before the state manager fills it.
     */
    protected void pcClearFields() {
        this.name = (null);
        this.runtimeTest4 = (null);
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // Attaches sm by plain assignment rather than through pcReplaceStateManager, then copies
        // key fields from oid; that copy method is empty here, so oid leaves the fields as they
        // were.
        RuntimeTest5 result = new RuntimeTest5();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        RuntimeTest5 result = new RuntimeTest5();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Number of fields this class manages itself, matching the two entries in each metadata array
     * and the two switch cases.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    @Override
    public void pcReplaceField(int field) {
        // Converts the absolute index to a local one; with pcInheritedFieldCount 0, field 1 gives
        // index 1 and selects runtimeTest4, while field 2 reaches default and throws.
        int index = field - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
        case 0:
            // Stores the state manager's value directly instead of calling pcSetname, so the write
            // is not reported back to it as a change.
            this.name = (this.pcStateManager.replaceStringField(this, field));
            return;
        case 1:
            this.runtimeTest4 = ((RuntimeTest4) this.pcStateManager.replaceObjectField(this, field));
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fields) {
        // Works in array order; an invalid entry throws partway, leaving the earlier fields
        // already replaced.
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
            // Hands the current value to the state manager instead of returning it, so the state
            // manager reads the field without an accessingField call.
            this.pcStateManager.providedStringField(this, field, this.name);
            return;
        case 1:
            this.pcStateManager.providedObjectField(this, field, this.runtimeTest4);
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
     * Copies one field straight from source, using the same index mapping and exceptions as
     * pcReplaceField.
     */
    protected void pcCopyField(RuntimeTest5 source, int field) {
        int index = field - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
        case 0:
            this.name = (source.name);
            return;
        case 1:
            this.runtimeTest4 = (source.runtimeTest4);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object pc, int[] fields) {
        // Both instances must share one non-null state manager: different managers throw
        // IllegalArgumentException, while two unmanaged instances pass that check but fail the
        // next with IllegalStateException.
        RuntimeTest5 other = (RuntimeTest5) pc;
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
        // This and the following state queries return a neutral null or false when the instance is
        // unmanaged, and otherwise ask the state manager.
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
        // RedefinitionHelper.dirtyCheck runs on the state manager before isDirty is read, so
        // whatever it updates is reflected in the answer.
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
        // An attached state manager chooses its own successor through replaceStateManager; only an
        // unmanaged instance takes sm as given.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }

    }

    /**
     * The four key-copy methods are empty and both pcNewObjectIdInstance overloads return null, so
     * no key values move between this instance and an object id.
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
     * Unmanaged instances read the field directly; managed ones first report absolute index
     * pcInheritedFieldCount + 0 through accessingField, then return the stored value.
     */
    private static final String pcGetname(RuntimeTest5 pc) {
        if (pc.pcStateManager == null) {
            return pc.name;
        }
        int index = pcInheritedFieldCount + 0;
        pc.pcStateManager.accessingField(index);
        return pc.name;
    }

    private static final void pcSetname(RuntimeTest5 pc, String val) {
        if (pc.pcStateManager == null) {
            pc.name = val;
            return;
        }
        // Passes the old and new values to the state manager and leaves the assignment to it; only
        // an unmanaged instance assigns directly.
        pc.pcStateManager.settingStringField(pc, pcInheritedFieldCount
            + 0, pc.name, val, 0);
    }

    private static final RuntimeTest4 pcGetruntimeTest4(RuntimeTest5 pc) {
        if (pc.pcStateManager == null) {
            return pc.runtimeTest4;
        }
        int index = pcInheritedFieldCount + 1;
        pc.pcStateManager.accessingField(index);
        return pc.runtimeTest4;
    }

    private static final void pcSetruntimeTest4(RuntimeTest5 pc,
        RuntimeTest4 val) {
        if (pc.pcStateManager == null) {
            pc.runtimeTest4 = val;
            return;
        }
        pc.pcStateManager.settingObjectField(pc,
            pcInheritedFieldCount + 1, pc.runtimeTest4, val, 0);
    }

    /**
     * Zero because there is no persistent superclass (pcPCSuperclass stays null), so absolute and
     * local field indexes coincide.
     */
    private static int pcInheritedFieldCount = 0;
    private static Class pcPCSuperclass;
    /**
     * Parallel arrays: position i in names, types and flags describes the field with local index i
     * used by the switch statements.
     */
    private static String[] pcFieldNames = new String[] {
        "name", "runtimeTest4"
    };
    private static Class[] pcFieldTypes = new Class[] {
        java.lang.String.class, RuntimeTest4.class
    };
    private static byte[] pcFieldFlags = new byte[] {
        26, 10
    };

    static {
        // Registers the metadata, the alias and a blank instance once, when the class is
        // initialized.
        PCRegistry.register(RuntimeTest5.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "RuntimeTest5", new RuntimeTest5());
    }

    /**
     * Both fields are transient, so standard Java serialization writes neither the state manager
     * nor the detached state.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    @Override
    public Boolean pcIsDetached() {
        // A managed instance takes its answer from the state manager; an unmanaged one counts as
        // detached only when it holds detached state other than the DESERIALIZED marker.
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
