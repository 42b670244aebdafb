/*
 * Makes a JPA entity with a generated int id, a name string and an int field manageable by
 * OpenJPA's StateManager through the PersistenceCapable contract. The public getters and setters
 * go through private static pcGet/pcSet helpers. These touch the field directly when no state
 * manager is attached and otherwise tell the manager about the read or write. The manager reads
 * and writes fields by absolute index through pcProvideField and pcReplaceField: index 0 is id, 1
 * is implClassAName and 2 is intFieldSup, in the order of pcFieldNames. The static block registers
 * those names, types and flags with PCRegistry when the class is initialized.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class ImplClassA implements ManagedIface, PersistenceCapable {

    @Basic
    private String implClassAName;

    public void setImplClassAName(String implClassAName) {
        pcSetimplClassAName(this, implClassAName);
    }

    public String getImplClassAName() {
        return pcGetimplClassAName(this);
    }

    @Override
    public String toString() {
        // The text starts with Object's default class@hash form and then adds both non-key fields.
        // They are read through the pc getters, so a managed instance reports the access to its
        // state manager. For name "a" and intFieldSup 5 the tail is
        // ";implClassAName=a;intFieldSup=5".
        return new StringBuilder(super.toString())
                .append(";")
                .append("implClassAName=")
                .append(pcGetimplClassAName(this))
                .append(";")
                .append("intFieldSup=")
                .append(pcGetintFieldSup(this))
                .toString();
    }

    @Id
    @GeneratedValue
    private int id;

    @Override
    public int getId() {
        return pcGetid(this);
    }

    @Basic
    private int intFieldSup;

    @Override
    public int getIntFieldSup() {
        return pcGetintFieldSup(this);
    }

    @Override
    public void setId(int id) {
        pcSetid(this, id);
    }

    @Override
    public void setIntFieldSup(int intFieldSup) {
        pcSetintFieldSup(this, intFieldSup);
    }

    // ========== Enhancement info ==========

    public int pcGetEnhancementContractVersion() {
        return 255933283; /* PCEnhancer version number. */
    }


    /**
     * Resets every field this class declares to its Java default, so a new instance starts empty
     * when pcNewInstance is asked to clear.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.implClassAName = null;
        this.intFieldSup = 0;
    }


    /**
     * The state manager is attached before the key copy, and the id is then taken from oid. oid
     * must be an IntId, or the cast in pcCopyKeyFieldsFromObjectId fails.
     */
    public PersistenceCapable pcNewInstance(StateManager pcSM, Object oid, boolean clear) {
        ImplClassA result = new ImplClassA();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcSM;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }


    public PersistenceCapable pcNewInstance(StateManager pcSM, boolean clear) {
        ImplClassA result = new ImplClassA();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcSM;
        return result;
    }


    protected static int pcGetManagedFieldCount() {
        // Three fields are managed here; this count must match the length of pcFieldNames and the
        // cases in each switch below.
        return 2 + 1;
    }


    public void pcReplaceField(int fieldIndex) {
        // Converts the absolute index to a local one. pcInheritedFieldCount is never assigned, so
        // it stays 0 and both indices are equal. Example: index 1 selects implClassAName, while
        // index 3 or -1 throws IllegalArgumentException.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                // Managed setters do not write fields themselves; the value stored here is
                // whatever the state manager returns for this index.
                this.id = (int) this.pcStateManager.replaceIntField(this, fieldIndex);
                return;
            case 1:
                this.implClassAName = (String) this.pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 2:
                this.intFieldSup = (int) this.pcStateManager.replaceIntField(this, fieldIndex);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }


    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; ++i) {
            pcReplaceField(fieldIndices[i]);
        }
    }


    /**
     * Pushes one field's current value to the state manager, the opposite direction to
     * pcReplaceField. It uses the same index mapping and throws the same exceptions for indices
     * out of range.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.pcStateManager.providedIntField(this, fieldIndex, this.id);
                return;
            case 1:
                this.pcStateManager.providedStringField(this, fieldIndex, this.implClassAName);
                return;
            case 2:
                this.pcStateManager.providedIntField(this, fieldIndex, this.intFieldSup);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }


    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; ++i) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * Copies one raw field value from another instance without notifying any state manager;
     * pcCopyFields checks the managers before calling it.
     */
    protected void pcCopyField(ImplClassA sm, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.id = sm.id;
                return;
            case 1:
                this.implClassAName = sm.implClassAName;
                return;
            case 2:
                this.intFieldSup = sm.intFieldSup;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }


    /**
     * Both instances must share the same non-null state manager. Different managers throw
     * IllegalArgumentException, and two unmanaged instances pass the first test but fail the
     * second with IllegalStateException. An invalid index throws partway through, after earlier
     * fields were already copied.
     */
    public void pcCopyFields(Object from, int[] fieldIndices) {
        ImplClassA sm = (ImplClassA) from;
        if (sm.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; ++i) {
            pcCopyField(sm, fieldIndices[i]);
        }
    }

    // ========== state queries ==========

    @Override
    public Object pcGetGenericContext() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) return false;

        StateManager sm = this.pcStateManager;
        // Lets RedefinitionHelper run its dirty check on the manager first, so isDirty is read
        // only afterwards.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        // An existing manager decides its replacement, and its return value becomes the new
        // manager; only an unmanaged instance takes sm directly.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    // ========== oid methods ==========
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        // Both overloads that copy key fields into an object id always throw InternalException;
        // ids are built from the id field by pcNewObjectIdInstance instead.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId) oid;
        // Hands the IntId's value to the consumer at absolute index 0, the slot pcReplaceField
        // uses for id.
        fc.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object o) {
        // Builds an IntId from a string form of the key; o must be a String, or the cast throws
        // ClassCastException.
        return new IntId(ImplClassA.class, (String) o);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Reads the id field directly, without accessingField, so no state manager is told about
        // this read.
        return new IntId(ImplClassA.class, id);
    }

    // ========== fields ==========

    private static final int pcGetid(ImplClassA pc) {
        if (pc.pcStateManager == null) {
            return pc.id;
        }
        // Reports the read before returning the field, so the manager can load or record it first;
        // the field is read only after that call.
        int i = pcInheritedFieldCount + 0;
        pc.pcStateManager.accessingField(i);
        return pc.id;
    }


    private static final void pcSetid(ImplClassA pc, int val) {
        if (pc.pcStateManager == null) {
            pc.id = val;
            return;
        }
        // Hands the old and new values to the manager instead of assigning them, so the field is
        // left unchanged here while managed.
        pc.pcStateManager.settingIntField(pc, pcInheritedFieldCount + 0, pc.id, val, 0);
    }


    private static final String pcGetimplClassAName(ImplClassA pc) {
        if (pc.pcStateManager == null) {
            return pc.implClassAName;
        }
        int i = pcInheritedFieldCount + 1;
        pc.pcStateManager.accessingField(i);
        return pc.implClassAName;
    }


    private static final void pcSetimplClassAName(ImplClassA pc, String val) {
        if (pc.pcStateManager == null) {
            pc.implClassAName = val;
            return;
        }
        pc.pcStateManager.settingStringField(pc, pcInheritedFieldCount + 1,
                pc.implClassAName, val, 0);
    }


    private static final int pcGetintFieldSup(ImplClassA pc) {
        if (pc.pcStateManager == null) {
            return pc.intFieldSup;
        }
        int i = pcInheritedFieldCount + 2;
        pc.pcStateManager.accessingField(i);
        return pc.intFieldSup;
    }


    private static final void pcSetintFieldSup(ImplClassA pc, int val) {
        if (pc.pcStateManager == null) {
            pc.intFieldSup = val;
            return;
        }
        pc.pcStateManager.settingIntField(pc, pcInheritedFieldCount + 2, pc.intFieldSup, val, 0);
    }

    /**
     * Never assigned, so it stays 0. pcPCSuperclass is null, so this class's fields start at
     * absolute index 0.
     */
    private static int pcInheritedFieldCount;

    /**
     * The array order fixes each field's index and must line up with pcFieldTypes, pcFieldFlags
     * and every switch in this class.
     */
    private static String[] pcFieldNames = new String[]{ "id", "implClassAName", "intFieldSup" };

    private static Class[] pcFieldTypes = new Class[]{ Integer.TYPE, java.lang.String.class, Integer.TYPE };

    private static byte[] pcFieldFlags = new byte[]{ 26, 26, 26 };

    private static Class pcPCSuperclass = null;

    /**
     * Transient, so serialization does not carry the manager. Null means the instance is
     * unmanaged, and every accessor then falls back to direct field access.
     */
    protected transient StateManager pcStateManager;

    /**
     * Transient, so it is not serialized with the entity; pcIsDetached consults it when no manager
     * is attached.
     */
    private transient Object pcDetachedState;

    @Override
    public Boolean pcIsDetached() {
        // With a manager the answer is definite. Without one, a detached-state object other than
        // DESERIALIZED, or a non-zero id, means detached. Otherwise the result is null, because
        // pcisDetachedStateDefinitive always returns false, so this path never yields FALSE.
        // Example: a new unmanaged entity with id 0 and no detached state gives null.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }
        if ((id != 0)) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }

    static {
        // Static initializers run in text order, so the arrays above are already set when they are
        // registered. One ImplClassA instance is also created for the registry.
        PCRegistry.register(ImplClassA.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ImplClassA",
                new ImplClassA());
    }
}
