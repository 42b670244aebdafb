/*
 * A JPA entity that implements OpenJPA's PersistenceCapable interface itself, so a state manager
 * can track and load its four managed fields: eager, helper, id and stringField. The public
 * getters and setters go through private static pcGet/pcSet helpers. These read or write the field
 * directly while no state manager is attached; otherwise they report the read, or the old and new
 * value, to the state manager. The state manager moves values in and out by absolute field index
 * through pcReplaceField and pcProvideField, whose switch order must match the registered
 * pcFieldNames array. Custom writeObject and readObject set the transient detached-state marker
 * that pcIsDetached later reads.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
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
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "HELPERPC")
public class HelperPC implements Serializable, PersistenceCapable {
    private static final long serialVersionUID = 1L;

    @Column(name = "strngfld", length = 50)
    private String stringField;

    private HelperPC helper;

    @OneToOne(cascade = { CascadeType.PERSIST, CascadeType.REMOVE })
    private EagerPC eager;

    @Id
    private int id;

    /**
     * Used by both pcNewInstance overloads and by the static registration block; it leaves every
     * field at its Java default.
     */
    public HelperPC() {
    }

    /**
     * Writes id directly rather than through pcSetid; pcStateManager is always null during
     * construction, so pcSetid would take the same direct path.
     */
    public HelperPC(int id) {
        this.id = id;
    }

    /**
     * @return the stringField
     */
    public String getStringField() {
        // Goes through pcGetstringField so a managed instance tells its state manager about the
        // read before the value is returned; the other public accessors follow the same pattern.
        return pcGetstringField(this);
    }

    /**
     * @param stringField
     *            the stringField to set
     */
    public void setStringField(String stringField) {
        pcSetstringField(this, stringField);
    }

    /**
     * @return the helper
     */
    public HelperPC getHelper() {
        return pcGethelper(this);
    }

    /**
     * @param helper
     *            the helper to set
     */
    public void setHelper(HelperPC helper) {
        pcSethelper(this, helper);
    }

    /**
     * @return the eager
     */
    public EagerPC getEager() {
        return pcGeteager(this);
    }

    /**
     * @param eager
     *            the eager to set
     */
    public void setEager(EagerPC eager) {
        pcSeteager(this, eager);
    }

    /**
     * @return the id
     */
    public int getId() {
        return pcGetid(this);
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(int id) {
        pcSetid(this, id);
    }

    // REDEFINITION LOGIC
    private static String[] pcFieldNames = { "eager", "helper", "id", "stringField" };
    private static Class[] pcFieldTypes = { EagerPC.class, HelperPC.class, int.class, String.class };
    private static byte[] pcFieldFlags = { 10, 21, 26, 26 };
    /**
     * Left null, so the class registers with no persistent superclass; pcInheritedFieldCount is 0,
     * so every absolute field index equals its local index.
     */
    private static Class pcPCSuperclass;
    private static int pcInheritedFieldCount = 0;

    static {
        // Runs after the static field initializers above because Java executes static initializers
        // in source order; moved earlier, it would register null arrays. A fresh instance built by
        // the empty constructor is passed along with them.
        PCRegistry.register(HelperPC.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "HelperPC",
                new HelperPC());
    }

    /**
     * Null while the instance is unmanaged; nearly every pc method checks it first and falls back
     * to plain field access or a default answer. It is transient, so it is never serialized.
     */
    protected transient StateManager pcStateManager;
    /**
     * Transient, so defaultWriteObject skips it, and the value readObject sets before
     * defaultReadObject is not overwritten.
     */
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets the managed fields to Java defaults; pcNewInstance calls it only when clear is true.
     */
    protected void pcClearFields() {
        eager = null;
        helper = null;
        id = 0;
        stringField = null;
    }

    /**
     * Order is: optional clear, attach sm, then load the key. The id argument is cast to IntId in
     * pcCopyKeyFieldsFromObjectId, so any other object id type throws ClassCastException; only id
     * is filled, and the other fields keep their constructor values.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object id, boolean clear) {
        HelperPC result = new HelperPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(id);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        HelperPC result = new HelperPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames; 0 to 3 are the only indices the switches accept.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Pulls a new value for one field from the state manager by absolute index. For example, with
     * pcInheritedFieldCount 0, index 3 maps to case 3 and stringField is set from
     * replaceStringField, while index 4 or -1 throws IllegalArgumentException. Requires
     * pcStateManager to be set.
     */
    public void pcReplaceField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            eager = (EagerPC) pcStateManager.replaceObjectField(this, fieldIndex);
            return;
        case 1:
            helper = (HelperPC) pcStateManager.replaceObjectField(this, fieldIndex);
            return;
        case 2:
            id = pcStateManager.replaceIntField(this, fieldIndex);
            return;
        case 3:
            stringField = (String) pcStateManager.replaceStringField(this, fieldIndex);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Applies indices in array order; an empty array does nothing, and an invalid index throws
     * after the earlier fields have already been replaced.
     */
    public void pcReplaceFields(int[] arr) {
        for (int i = 0; i < arr.length; i++) {
            pcReplaceField(arr[i]);
        }
    }

    /**
     * The reverse of pcReplaceField: it hands the current value of one field to the state manager
     * through the typed provided call, with the same index rules.
     */
    public void pcProvideField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            pcStateManager.providedObjectField(this, fieldIndex, eager);
            return;
        case 1:
            pcStateManager.providedObjectField(this, fieldIndex, helper);
            return;
        case 2:
            pcStateManager.providedIntField(this, fieldIndex, id);
            return;
        case 3:
            pcStateManager.providedStringField(this, fieldIndex, stringField);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] arr) {
        for (int i = 0; i < arr.length; i++) {
            pcProvideField(arr[i]);
        }
    }

    /**
     * Copies one field straight from obj without any state manager call; the index rules match
     * pcReplaceField.
     */
    protected void pcCopyField(HelperPC obj, int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            eager = obj.eager;
            return;
        case 1:
            helper = obj.helper;
            return;
        case 2:
            id = obj.id;
            return;
        case 3:
            stringField = obj.stringField;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share the same state manager, and it must be non-null. The equality test
     * runs first, so two unmanaged instances pass it and then fail with IllegalStateException,
     * while a managed and an unmanaged one fail with IllegalArgumentException. An obj that is not
     * a HelperPC throws ClassCastException.
     */
    public void pcCopyFields(Object obj, int[] arr) {
        HelperPC copy = (HelperPC) obj;
        if (copy.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < arr.length; i++) {
            pcCopyField(copy, arr[i]);
        }
    }

    /**
     * Unmanaged instances get null or false here and in the status methods below, rather than an
     * exception.
     */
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

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        // dirtyCheck runs on the state manager before isDirty is asked, so the answer reflects
        // that check.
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
     * An existing state manager performs the replacement, and whatever it returns becomes the new
     * one; only an unmanaged instance adopts sm directly.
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
     * Both key-to-oid overloads throw InternalException; only the oid-to-key direction below is
     * implemented.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Stores the key into the consumer at absolute index 2, id's slot, instead of writing the
     * field; oid must be an IntId.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        IntId o = (IntId) oid;
        fm.storeIntField(2 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        id = o.getId();
    }

    /**
     * Builds the IntId from a String; any other argument type throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(HelperPC.class, (String) oid);
    }

    /**
     * Reads the raw id field rather than calling pcGetid, so no accessingField notification
     * occurs.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(HelperPC.class, this.id);
    }

    /**
     * When managed, accessingField is called with absolute index 0 before eager is returned, so
     * the state manager sees the read before the value leaves.
     */
    private static final EagerPC pcGeteager(HelperPC inst) {
        if (inst.pcStateManager == null) {
            return inst.eager;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.eager;
    }

    /**
     * When managed, this method never assigns eager itself; it passes the old and new values to
     * settingObjectField, and any change to the field has to come from the state manager.
     */
    private static final void pcSeteager(HelperPC inst, EagerPC val) {
        if (inst.pcStateManager == null) {
            inst.eager = val;
            return;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.settingObjectField(inst, field, inst.eager, val, 0);
    }

    private static final HelperPC pcGethelper(HelperPC inst) {
        if (inst.pcStateManager == null) {
            return inst.helper;
        }
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.helper;
    }

    private static final void pcSethelper(HelperPC inst, HelperPC val) {
        if (inst.pcStateManager == null) {
            inst.helper = val;
            return;
        }
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.settingObjectField(inst, field, inst.helper, val, 0);
    }

    private static final int pcGetid(HelperPC inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    private static final void pcSetid(HelperPC inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.settingIntField(inst, field, inst.id, val, 0);
    }

    private static final String pcGetstringField(HelperPC inst) {
        if (inst.pcStateManager == null) {
            return inst.stringField;
        }
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return inst.stringField;
    }

    private static final void pcSetstringField(HelperPC inst, String val) {
        if (inst.pcStateManager == null) {
            inst.stringField = val;
            return;
        }
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.settingStringField(inst, field, inst.stringField, val, 0);
    }

    /**
     * Tests run in this order: an attached state manager answers directly; otherwise a detached
     * state other than null or DESERIALIZED gives TRUE. pcisDetachedStateDefinitive always returns
     * false, so every remaining case yields null, including a freshly deserialized object carrying
     * DESERIALIZED.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if ((this.pcGetDetachedState() != null)
                && (this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }
        if (pcisDetachedStateDefinitive()) {
            return (this.pcGetDetachedState() != null) ? null : Boolean.FALSE;
        }
        return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    /**
     * pcSerializing is queried before defaultWriteObject; when the state manager reports
     * serializing, the detached state is reset to null only after the fields have been written.
     */
    private void writeObject(ObjectOutputStream out)
            throws IOException {
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    /**
     * Marks the object DESERIALIZED before the fields are read; both pc fields are transient, so
     * defaultReadObject leaves the marker in place and the state manager null.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
