/*
 * Persistent entity that adds an int and a String field to HorizD and routes reads and writes of
 * them through an attached StateManager when one is set. When the class is initialized, it numbers
 * its two fields after the ones HorizD manages and registers them with PCRegistry. The replace,
 * provide and copy methods turn an absolute field number into a local slot and pass any lower
 * number up to HorizD. Accessors fall back to plain field access while no state manager is
 * attached, and the serialization hooks adjust the detached state around default Java
 * serialization.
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
public class HorizJ
    extends HorizD
        implements PersistenceCapable {

    private static final long serialVersionUID = 1L;

    private String stringJ;
    private int intJ;

    public void setStringJ(String stringJ) {
        this.pcSetstringJ(this, stringJ);
    }

    public String getStringJ() {
        return this.pcGetstringJ(this);
    }

    public void setIntJ(int intJ) {
        this.pcSetintJ(this, intJ);
    }

    public int getIntJ() {
        return this.pcGetintJ(this);
    }

    /** enhanced methods */
    // enhancement contract fields
    private static String[] pcFieldNames = {"intJ", "stringJ"};
    /**
     * Absolute field numbers for this class start here: if HorizD manages 3 fields, intJ is field
     * 3 and stringJ is field 4. pcGetManagedFieldCount adds 2 to the same HorizD count, so a
     * subclass starts at 5.
     */
    private static int pcInheritedFieldCount =
        HorizD.pcGetManagedFieldCount();

    /**
     * Types and flags line up with pcFieldNames by position, and the switch cases below treat slot
     * 0 as intJ and slot 1 as stringJ. The order of these arrays, not the order of the field
     * declarations, fixes the numbering.
     */
    private static Class[] pcFieldTypes = {int.class, String.class};

    private static byte[] pcFieldFlags = {26, 26};

    private static Class pcPCSuperclass = HorizD.class;

    // register persistence-capable class and fields
    static {
        // Runs once when the class is initialized, passing the field metadata and an instance
        // built by the no-argument constructor.
        PCRegistry.register(
            HorizJ.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "HorizJ",
            new HorizJ()
        );
    }

    // enhancement contract methods
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Inherited fields are reset first, then this class's own fields go back to Java defaults.
        super.pcClearFields();
        this.intJ = 0;
        this.stringJ = null;
    }

    public PersistenceCapable pcNewInstance(
        StateManager sm, Object oid, boolean clear
    ) {
        HorizJ result = new HorizJ();
        // Clearing happens before the state manager is attached, so the reset touches only the
        // bare object.
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // The key fields are then filled from oid after the state manager is set.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        HorizJ result = new HorizJ();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // With HorizD reporting 3 fields this returns 5, the count a direct subclass uses as its
        // starting number.
        return 2 + HorizD.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int fieldIndex) {
        // Maps the absolute number to a local slot: with 3 inherited fields, 2 goes to HorizD, 3
        // is intJ, 4 is stringJ, and 5 or more throws IllegalArgumentException.
        int field = fieldIndex - HorizJ.pcInheritedFieldCount;
        if (field < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }
        switch (field) {
            case 0:
                // The new value comes from the state manager, which must be non-null here.
                this.intJ = this.pcStateManager.replaceIntField(
                    this, fieldIndex);
                break;
            case 1:
                this.stringJ = (String) this.pcStateManager.replaceStringField(
                    this, fieldIndex);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fca) {
        // Numbers in fca are handled in array order; an empty array does nothing.
        for (int idx = 0; idx < fca.length; idx++) {
            pcReplaceField(fca[idx]);
        }
    }

    public void pcProvideField(int fieldIndex) {
        int field = fieldIndex - HorizJ.pcInheritedFieldCount;
        if (field < 0) {
            super.pcProvideField(fieldIndex);
            return;
        }
        switch (field) {
            case 0:
                // Pushes the current value out to the state manager without reporting an access.
                this.pcStateManager.providedIntField(
                    this, fieldIndex, this.intJ);
                break;
            case 1:
                this.pcStateManager.providedStringField(
                    this, fieldIndex, this.stringJ);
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
     * Copies raw values from another instance with no state manager call; subclasses reach this
     * method through super, passing their own instance as a HorizJ.
     */
    protected void pcCopyField(HorizJ that, int fieldIndex) {
        int field = fieldIndex - HorizJ.pcInheritedFieldCount;
        if (field < 0) {
            super.pcCopyField(that, fieldIndex);
            return;
        }
        switch (field) {
            case 0:
                this.intJ = that.intJ;
                break;
            case 1:
                this.stringJ = that.stringJ;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object pc, int[] fca) {
        HorizJ that = (HorizJ) pc;
        // Both instances must share one state manager and it must be set; an argument that is not
        // a HorizJ fails earlier with ClassCastException.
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

    private static final int pcGetintJ(HorizJ zis) {
        // With no state manager the getter is a plain field read.
        if (zis.pcStateManager == null) {
            return zis.intJ;
        }
        int fieldNumber = HorizJ.pcInheritedFieldCount + 0;
        // The state manager is told first so it can load the field; the value returned is whatever
        // the field holds afterwards.
        zis.pcStateManager.accessingField(fieldNumber);
        return zis.intJ;
    }

    private static final void pcSetintJ(HorizJ zis, int val) {
        if (zis.pcStateManager == null) {
            zis.intJ = val;
            return;
        }
        // With a state manager attached the field is not assigned here; the old and new values go
        // to the state manager together with the field's absolute number.
        zis.pcStateManager.settingIntField(zis,
            HorizJ.pcInheritedFieldCount + 0, zis.intJ, val, 0);
    }

    private static final String pcGetstringJ(HorizJ zis) {
        if (zis.pcStateManager == null) {
            return zis.stringJ;
        }
        int field = HorizJ.pcInheritedFieldCount + 1;
        zis.pcStateManager.accessingField(field);
        return zis.stringJ;
    }

    private static final void pcSetstringJ(HorizJ zis, String val) {
        if (zis.pcStateManager == null) {
            zis.stringJ = val;
            return;
        }
        zis.pcStateManager.settingStringField(zis,
            HorizJ.pcInheritedFieldCount + 1, zis.stringJ, val, 0);
    }

    /* Custom serialization methods */

    /**
     * Writes the fields, clearing the detached state afterwards if the
     * instance was prepared for serialization.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // pcSerializing is checked before the fields are written; only when it returns true is the
        // detached state cleared, and only after the stream holds the data.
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
        // The DESERIALIZED marker is set before defaultReadObject fills the fields.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
