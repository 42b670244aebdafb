/*
 * Adds one managed string field to LockGroupPC's managed-field contract, placed after the fields
 * the superclass manages. Each per-index method first subtracts the inherited field count. A
 * negative relative index goes to the superclass, relative 0 is knownSubclassStringField, and any
 * other value throws IllegalArgumentException. The static block registers this class's field
 * metadata and a prototype instance with PCRegistry. The setter passes writes to the state manager
 * when one is attached, and custom serialization hooks adjust the detached state around default
 * Java serialization.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Subclass of {@link LockGroupPC} that adds a single managed string field.
 */
@Entity
public class LockGroupPCKnownSubclass extends LockGroupPC implements PersistenceCapable {

    private static final long serialVersionUID = 1L;

    /**
     * The field's absolute index is pcInheritedFieldCount. When a state manager is attached, reads
     * and writes go through the static pc accessors instead of touching the field directly.
     */
    private String knownSubclassStringField;

    /**
     * Set the {@link #knownSubclassStringField} field.
     */
    public void setKnownSubclassStringField(String stringField) {
        // Uses the static setter, so an attached state manager is told of the change instead of
        // the field being assigned here.
        pcSetknownSubclassStringField(this, stringField);
    }

    // methods added by PCEnhancer
    /////////////////////////////

    private static int pcInheritedFieldCount = LockGroupPC.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = LockGroupPC.class;

    // registers the managed field metadata of this class
    static {
        // The three arrays are parallel, and entry 0 of each describes the one field this class
        // adds. Their length must match the 1 added in pcGetManagedFieldCount.
        pcFieldNames = new String[]{ "knownSubclassStringField" };
        pcFieldTypes = new Class[]{ String.class };
        pcFieldFlags = new byte[]{ 26 };
        // Runs at class initialization, after pcInheritedFieldCount has been read from the
        // superclass, and hands the registry a prototype built with the no-argument constructor.
        PCRegistry.register(LockGroupPCKnownSubclass.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "LockGroupPCKnownSubclass", new LockGroupPCKnownSubclass());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Superclass fields are cleared first, so a cleared instance has every inherited and added
        // field at its default.
        super.pcClearFields();
        knownSubclassStringField = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        LockGroupPCKnownSubclass result = new LockGroupPCKnownSubclass();
        // Clearing happens before the state manager is attached, so the resets are plain
        // assignments that the manager does not see.
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        LockGroupPCKnownSubclass result = new LockGroupPCKnownSubclass();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // The inherited count plus one for knownSubclassStringField. A further subclass would use
        // this total as its own inherited count.
        return LockGroupPC.pcGetManagedFieldCount()
            + 1;
    }

    @Override
    public void pcReplaceField(int index) {
        // Example: if the superclass reported 3 managed fields, index 3 gives relative 0 and is
        // handled here, index 2 gives -1 and goes to the superclass, and index 4 gives 1 and
        // throws.
        int relative = index - pcInheritedFieldCount;
        if (relative < 0)
            super.pcReplaceField(index);
        else switch (relative) {
            case 0:
                // The state manager supplies the value to store, and the absolute index is passed
                // back so it can tell which field is meant.
                knownSubclassStringField = (String) pcStateManager.replaceStringField(this,
                    pcInheritedFieldCount + 0);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] indices) {
        // Each index is dispatched on its own, so one array may mix superclass and subclass
        // indexes. An empty array does nothing.
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    @Override
    public void pcProvideField(int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0)
            super.pcProvideField(index);
        else switch (relative) {
            case 0:
                // Hands the raw current value to the manager without calling accessingField.
                pcStateManager.providedStringField(this, pcInheritedFieldCount + 0,
                    knownSubclassStringField);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    protected void pcCopyField(LockGroupPCKnownSubclass that, int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcCopyField(that, index);
        } else {
            switch (relative) {
            case 0:
                this.knownSubclassStringField = that.knownSubclassStringField;
                break;
            default:
                throw new IllegalArgumentException();
            }
        }
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] fields) {
        // An object of any other type fails here with ClassCastException, before the manager
        // checks run.
        LockGroupPCKnownSubclass that = (LockGroupPCKnownSubclass) fromObject;
        // Copying needs both instances to share one non-null state manager. A different manager
        // throws IllegalArgumentException, and two unmanaged instances throw
        // IllegalStateException.
        if (that.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < fields.length; i++)
            pcCopyField(that, fields[i]);
    }

    private static final String pcGetknownSubclassStringField(LockGroupPCKnownSubclass inst) {
        // An unmanaged instance reads the field directly. A managed one first reports the access,
        // so the manager can act before the value is returned.
        if (inst.pcStateManager == null)
            return inst.knownSubclassStringField;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.knownSubclassStringField;
    }

    private static final void pcSetknownSubclassStringField(LockGroupPCKnownSubclass inst, String val) {
        if (inst.pcStateManager == null) {
            inst.knownSubclassStringField = val;
            return;
        }
        // The field is not assigned here. The old and new values go to the state manager, which
        // decides what gets stored.
        inst.pcStateManager
            .settingStringField(inst, pcInheritedFieldCount + 0, inst.knownSubclassStringField, val, 0);
    }

    private void writeObject(ObjectOutputStream out)
        throws IOException {
        // The flag is captured before the default write, so the clear below depends on the state
        // at the start of serialization.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        // Only when the manager reports that it is serializing is the detached state reset, and
        // only after the fields have been written.
        if (serializing)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        // The DESERIALIZED marker is set before the default fields are read, so it is already
        // present while reading.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
