/*
 * Holds a serializable entity with a double, an int, a string, a string array and an array of
 * AttachE, and routes reads and writes made through its public accessors to a StateManager when
 * one is attached. The getters and setters call private static pcGet/pcSet helpers, which fall
 * back to plain field access when pcStateManager is null and otherwise notify the manager with the
 * field's absolute index. The manager reaches the fields in the other direction through
 * pcReplaceField and pcProvideField, which map the same indices onto the same fields. The
 * serialization hooks and pcDetachedState together decide what pcIsDetached reports when no
 * manager is attached.
 */
package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Mapped to table L2_AttachA; no key field is declared, the four key-copy methods have empty
 * bodies and both pcNewObjectIdInstance methods return null.
 */
@Entity
@Table(name = "L2_AttachA")
public class AttachA implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    @SuppressWarnings("unused")
    private String astr;

    @SuppressWarnings("unused")
    private int aint;
    @SuppressWarnings("unused")
    private double adbl;
    /**
     * Starts as an empty array rather than null, so a new unmanaged instance returns a zero-length
     * array from getStringArray; pcClearFields resets it to null.
     */
    @SuppressWarnings("unused")
    private String[] stringArray = new String[0];
    @SuppressWarnings("unused")
    private AttachE[] attachEArray = new AttachE[0];

    /**
     * Each public accessor delegates to a static pc helper; with no state manager the helper reads
     * or writes the field directly, otherwise the manager is involved.
     */
    public void setAstr(String astr) {
        this.pcSetastr(this, astr);
    }

    public String getAstr() {
        return this.pcGetastr(this);
    }
    
    public void setAint(int aint) {
        this.pcSetaint(this, aint);
    }

    public int getAint() {
        return this.pcGetaint(this);
    }
    
    public void setAdbl(double adbl) {
        this.pcSetadbl(this, adbl);
    }

    public double getAdbl() {
        return this.pcGetadbl(this);
    }

    public void setStringArray(String[] stringArray) {
        this.pcSetstringArray(this, stringArray);
    }

    public String[] getStringArray() {
        return this.pcGetstringArray(this);
    }

    public void setAttachEArray(AttachE[] attachEArray) {
        this.pcSetattachEArray(this, attachEArray);
    }

    public AttachE[] getAttachEArray() {
        return this.pcGetattachEArray(this);
    }
    
    /**
     * Captures pcSerializing before defaultWriteObject, and only when it was true is the detached
     * state cleared after the write; pcDetachedState is transient, so it is not part of the stream
     * either way.
     */
    @SuppressWarnings("unused")
    private void writeObject(ObjectOutputStream out)
            throws IOException {
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    /**
     * Marks the instance DESERIALIZED before reading fields; because pcStateManager is transient
     * the new object has no manager, so pcIsDetached reports FALSE for it.
     */
    @SuppressWarnings("unused")
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

    /**
     * Never assigned, so it stays 0 and each absolute field index equals the local switch index;
     * it is subtracted on entry and added back when calling the manager.
     */
    private static int pcInheritedFieldCount;

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Null means unmanaged: the getter and setter helpers and the status queries check it first
     * and fall back to plain field access or a default answer. Transient, so a deserialized copy
     * starts unmanaged.
     */
    protected transient StateManager pcStateManager;

    /**
     * The index order of this array is the field numbering used everywhere else: 0 adbl, 1 aint, 2
     * astr, 3 attachEArray, 4 stringArray. pcFieldTypes and pcFieldFlags are parallel to it, and
     * the switch cases and helper offsets must stay in step with it.
     */
    private static String[] pcFieldNames = {
            "adbl", "aint", "astr", "attachEArray", "stringArray"
        };
    private static Class[] pcFieldTypes = new Class[]{double.class,
            int.class, String.class, AttachE[].class,
            String[].class};
        private static byte[] pcFieldFlags = new byte[]{
            26,
            26,
            26,
            21,
            21,
        };
    /**
     * Never assigned, so registration passes null as the persistent superclass.
     */
    private static Class pcPCSuperclass;
    private transient Object pcDetachedState;

    static {
        // Runs after the static arrays above because static initializers execute in source order;
        // moving this block above them would register null arrays. The template instance comes
        // from the no-arg constructor, so its arrays start empty.
        PCRegistry.register(AttachA.class, pcFieldNames,
            pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "AttachA", new AttachA());
    }

    /**
     * Resets each managed field to its Java default, including the two arrays, which become null
     * instead of the empty arrays from their initializers.
     */
    protected void pcClearFields() {
        this.adbl = 0.0;
        this.aint = 0;
        this.astr = null;
        this.attachEArray = null;
        this.stringArray = null;
    }

    /**
     * Creates a fresh instance bound to sm; with clear true the fields are reset by pcClearFields,
     * otherwise they keep constructor defaults. The oid goes to pcCopyKeyFieldsFromObjectId, whose
     * body is empty, so it does not change the result.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        AttachA result = new AttachA();
        if (clear == true) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);

        return result;
    }

    /**
     * Same as the other pcNewInstance but with no object id step.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        AttachA result = new AttachA();
        if (clear == true) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;

        return result;
    }

    /**
     * Five matches the length of pcFieldNames and the highest switch case plus one.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    /**
     * Pulls a new value for one field from the state manager and stores it. Example: index 3 minus
     * pcInheritedFieldCount 0 gives case 3, so attachEArray receives replaceObjectField(this, 3)
     * cast to AttachE[]. Negative local indices and indices above 4 throw
     * IllegalArgumentException; the manager is not null-checked here.
     */
    @Override
    public void pcReplaceField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
        case 0:
            this.adbl = pcStateManager.replaceDoubleField(
                    this, index + pcInheritedFieldCount);

            break;

        case 1:
            this.aint = pcStateManager.replaceIntField(
                    this, index + pcInheritedFieldCount);

            break;

        case 2:
            this.astr = (String) pcStateManager.replaceStringField(
                    this, index + pcInheritedFieldCount);

            break;

        case 3:
            this.attachEArray = (AttachE[]) pcStateManager.replaceObjectField(
                    this, index + pcInheritedFieldCount);

            break;

        case 4:
            this.stringArray = (String[]) pcStateManager.replaceObjectField(
                    this, index + pcInheritedFieldCount);

            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Applies pcReplaceField in array order; an invalid index throws partway, leaving earlier
     * fields already replaced.
     */
    @Override
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Reverse direction of pcReplaceField: hands the current value of one field to the manager
     * through the typed provided call, with the same index mapping and bounds checks.
     */
    @Override
    public void pcProvideField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
        case 0:
            pcStateManager.providedDoubleField(
                this, index + pcInheritedFieldCount, this.adbl);

            break;

        case 1:
            pcStateManager.providedIntField(
                this, index + pcInheritedFieldCount, this.aint);

            break;

        case 2:
            pcStateManager.providedStringField(
                this, index + pcInheritedFieldCount, this.astr);

            break;

        case 3:
            pcStateManager.providedObjectField(
                this, index + pcInheritedFieldCount, this.attachEArray);

            break;

        case 4:
            pcStateManager.providedObjectField(
                this, index + pcInheritedFieldCount, this.stringArray);

            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Stops at the first invalid index, after earlier fields were already provided.
     */
    @Override
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            this.pcProvideField(indices[i]);
        }
    }

    /**
     * Copies one field straight from source without consulting any manager; array fields are
     * assigned by reference, so both instances then share the same array object.
     */
    protected void pcCopyField(AttachA source, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
        case 0:
            this.adbl = source.adbl;

            break;

        case 1:
            this.aint = source.aint;

            break;

        case 2:
            this.astr = source.astr;

            break;

        case 3:
            this.attachEArray = source.attachEArray;

            break;

        case 4:
            this.stringArray = source.stringArray;

            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Requires obj to be an AttachA (otherwise ClassCastException), to share this instance's state
     * manager (otherwise IllegalArgumentException), and that manager to be non-null (otherwise
     * IllegalStateException); two unmanaged instances pass the equality check and then fail with
     * IllegalStateException.
     */
    @Override
    public void pcCopyFields(Object obj, int[] indices) {
        AttachA src = (AttachA) obj;
        if (src.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }

        if (pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int index = 0; index < indices.length; index++) {
            pcCopyField(src, indices[index]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty, so the answer
     * follows that check; an unmanaged instance is never dirty.
     */
    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    /**
     * Also read by writeObject to decide whether to clear the detached state after writing.
     */
    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    /**
     * Ignored when unmanaged; otherwise the field name is passed to the manager as given.
     */
    @Override
    public void pcDirty(String field) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(field);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    /**
     * An existing manager decides the replacement: the result of its replaceStateManager, not sm,
     * is stored. Only an unmanaged instance takes sm directly.
     */
    @Override
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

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
    public Object pcNewObjectIdInstance(Object obj) {
        return null;
    }

    /**
     * Notifies the manager with absolute index 0 before reading, so the returned value is the
     * field as it stands after that call; unmanaged instances skip the notification.
     */
    static private final double pcGetadbl(AttachA inst) {
        if (inst.pcStateManager == null) {
            return inst.adbl;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);

        return inst.adbl;
    }

    /**
     * When managed, the field is not written here; the manager receives the instance, index 0, the
     * old value, the new value and a trailing 0. Only unmanaged instances assign the field
     * directly.
     */
    static private final void pcSetadbl(AttachA inst, double val) {
        if (inst.pcStateManager == null) {
            inst.adbl = val;

            return;
        }

        inst.pcStateManager.settingDoubleField(inst,
            pcInheritedFieldCount + 0, inst.adbl, val, 0);
    }

    /**
     * Same pattern as pcGetadbl, using index 1.
     */
    static private final int pcGetaint(AttachA inst) {
        if (inst.pcStateManager == null) {
            return inst.aint;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);

        return inst.aint;
    }

    static private final void pcSetaint(AttachA inst, int val) {
        if (inst.pcStateManager == null) {
            inst.aint = val;

            return;
        }

        inst.pcStateManager.settingIntField(inst,
            pcInheritedFieldCount + 1, inst.aint, val, 0);
    }

    static private final String pcGetastr(AttachA inst) {
        if (inst.pcStateManager == null) {
            return inst.astr;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);

        return inst.astr;
    }

    /**
     * Same pattern as pcSetadbl, using index 2 and settingStringField.
     */
    static private final void pcSetastr(AttachA inst, String val) {
        if (inst.pcStateManager == null) {
            inst.astr = val;

            return;
        }

        inst.pcStateManager.settingStringField(inst,
            pcInheritedFieldCount + 2, inst.astr, val, 0);
    }

    /**
     * Returns the stored array reference itself, so callers of getAttachEArray can change the
     * entity's elements in place without a setter call.
     */
    static private final AttachE[] pcGetattachEArray(AttachA inst) {
        if (inst.pcStateManager == null) {
            return inst.attachEArray;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);

        return inst.attachEArray;
    }

    static private final void pcSetattachEArray(AttachA inst,
        AttachE[] val) {
        if (inst.pcStateManager == null) {
            inst.attachEArray = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 3, inst.attachEArray, val, 0);
    }

    static private final String[] pcGetstringArray(AttachA inst) {
        if (inst.pcStateManager == null) {
            return inst.stringArray;
        }

        inst.pcStateManager.accessingField(pcInheritedFieldCount + 4);

        return inst.stringArray;
    }

    /**
     * Uses the generic settingObjectField with index 4; the old array reference is passed as the
     * previous value.
     */
    static private final void pcSetstringArray(AttachA inst, String[] val) {
        if (inst.pcStateManager == null) {
            inst.stringArray = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 4, inst.stringArray, val, 0);
    }

    /**
     * A manager's isDetached answer wins when present. Without one, a null detached state or the
     * DESERIALIZED marker set by readObject means not detached, and any other object means
     * detached; for example, a copy deserialized with no manager holds DESERIALIZED and reports
     * FALSE.
     */
    @Override
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else if (pcGetDetachedState() == null
                || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
            return Boolean.FALSE;
        } else {

            return Boolean.TRUE;
        }
    }

    @Override
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    /**
     * Accepts any object, including null; readObject and writeObject both write the detached state
     * through this method.
     */
    @Override
    public void pcSetDetachedState(Object obj) {
        this.pcDetachedState = obj;
    }
}
