/*
 * Persistent entity at the bottom of the chain, adding an int and a String field to HorizL and
 * passing their reads and writes to a StateManager when one is attached. It numbers its fields
 * after every field HorizL manages, registers its metadata with PCRegistry, and resolves replace,
 * provide and copy requests by subtracting the inherited count and sending lower numbers to
 * HorizL. Accessors work on the raw fields while no state manager is attached. Custom writeObject
 * and readObject methods adjust the detached state around default serialization.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class HorizM
    extends HorizL
        implements PersistenceCapable {

    private static final long serialVersionUID = 1L;

    private String stringM;
    private int intM;

    public void setStringM(String stringM) {
        this.pcSetstringM(this, stringM);
    }

    public String getStringM() {
        return this.pcGetstringM(this);
    }

    public void setIntM(int intM) {
        this.pcSetintM(this, intM);
    }

    public int getIntM() {
        return this.pcGetintM(this);
    }

    /** enhanced methods */
    // enhancement contract fields
    private static String[] pcFieldNames = {"intM", "stringM"};
    /**
     * With HorizD at 3 fields, HorizL reports 7, so intM is field 7 and stringM is field 8.
     */
    private static int pcInheritedFieldCount =
        HorizL.pcGetManagedFieldCount();

    /**
     * Position in these parallel arrays is the local slot the switch cases use: 0 for intM, 1 for
     * stringM.
     */
    private static Class[] pcFieldTypes = {int.class, String.class};

    private static byte[] pcFieldFlags = {26, 26};

    private static Class pcPCSuperclass = HorizL.class;

    // register persistence-capable class and fields
    static {
        // Executed at class initialization with a freshly constructed instance and the local
        // metadata.
        PCRegistry.register(
            HorizM.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "HorizM",
            new HorizM()
        );
    }

    // enhancement contract methods
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // The super call resets every ancestor's fields before intM and stringM return to 0 and
        // null.
        super.pcClearFields();
        this.intM = 0;
        this.stringM = null;
    }

    public PersistenceCapable pcNewInstance(
        StateManager sm, Object oid, boolean clear
    ) {
        HorizM result = new HorizM();
        // Clearing precedes attaching sm, so it works on an unmanaged object.
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // Key fields are filled from oid after the state manager is assigned.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        HorizM result = new HorizM();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Following the example, 2 + 7 gives 9 managed fields in total.
        return 2 + HorizL.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int fieldIndex) {
        // With 7 inherited fields, 6 goes up to HorizL, 7 selects intM, 8 selects stringM, and 9
        // or more throws IllegalArgumentException.
        int field = fieldIndex - HorizM.pcInheritedFieldCount;
        if (field < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }
        switch (field) {
            case 0:
                // The state manager must be set, since it supplies the replacement value.
                this.intM = this.pcStateManager.replaceIntField(
                    this, fieldIndex);
                break;
            case 1:
                this.stringM = (String) this.pcStateManager.replaceStringField(
                    this, fieldIndex);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fca) {
        // Processes fca in order; an empty array leaves the object untouched.
        for (int idx = 0; idx < fca.length; idx++) {
            pcReplaceField(fca[idx]);
        }
    }

    public void pcProvideField(int fieldIndex) {
        int field = fieldIndex - HorizM.pcInheritedFieldCount;
        if (field < 0) {
            super.pcProvideField(fieldIndex);
            return;
        }
        switch (field) {
            case 0:
                // Reports the current value to the state manager without any access callback.
                this.pcStateManager.providedIntField(
                    this, fieldIndex, this.intM);
                break;
            case 1:
                this.pcStateManager.providedStringField(
                    this, fieldIndex, this.stringM);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fca) {
        for (int idx = 0; idx < fca.length; idx++) {
            pcProvideField(fca[idx]);
        }
    }

    /**
     * Overloads the parent versions by parameter type; the super call reaches HorizL's method
     * because HorizM is a HorizL.
     */
    protected void pcCopyField(HorizM that, int fieldIndex) {
        int field = fieldIndex - HorizM.pcInheritedFieldCount;
        if (field < 0) {
            super.pcCopyField(that, fieldIndex);
            return;
        }
        switch (field) {
            case 0:
                this.intM = that.intM;
                break;
            case 1:
                this.stringM = that.stringM;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object pc, int[] fca) {
        HorizM that = (HorizM) pc;
        // The same non-null state manager must own both instances before any value is copied.
        if (that.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int idx = 0; idx < fca.length; idx++) {
            pcCopyField(that, fca[idx]);
        }
    }

    private static final int pcGetintM(HorizM zis) {
        // No state manager means a direct read.
        if (zis.pcStateManager == null) {
            return zis.intM;
        }
        int fieldNumber = HorizM.pcInheritedFieldCount + 0;
        // The access is reported first so the state manager can load intM before it is returned.
        zis.pcStateManager.accessingField(fieldNumber);
        return zis.intM;
    }

    private static final void pcSetintM(HorizM zis, int val) {
        if (zis.pcStateManager == null) {
            zis.intM = val;
            return;
        }
        // Under management the assignment is left to the state manager, which receives the
        // absolute number and both values.
        zis.pcStateManager.settingIntField(zis,
            HorizM.pcInheritedFieldCount + 0, zis.intM, val, 0);
    }

    private static final String pcGetstringM(HorizM zis) {
        if (zis.pcStateManager == null) {
            return zis.stringM;
        }
        int field = HorizM.pcInheritedFieldCount + 1;
        zis.pcStateManager.accessingField(field);
        return zis.stringM;
    }

    private static final void pcSetstringM(HorizM zis, String val) {
        if (zis.pcStateManager == null) {
            zis.stringM = val;
            return;
        }
        zis.pcStateManager.settingStringField(zis,
            HorizM.pcInheritedFieldCount + 1, zis.stringM, val, 0);
    }

    /* Custom serialization methods */

    /**
     * Writes the fields, clearing the detached state afterwards if the
     * instance was prepared for serialization.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The pcSerializing result is captured before writing, and clearing the detached state
        // waits until the fields are in the stream.
        boolean isDetached = pcSerializing();
        out.defaultWriteObject();
        if (isDetached) {
            pcSetDetachedState(null);
        }
    }

    /**
     * Marks the instance as deserialized before reading its fields.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        // The instance is marked DESERIALIZED before its fields are read.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
