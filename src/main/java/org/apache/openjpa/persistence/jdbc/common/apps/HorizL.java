/*
 * Persistent entity that extends HorizJ with its own int and String field and sends access to them
 * through a StateManager whenever one is attached. Its field numbers continue after everything
 * HorizJ and its ancestors manage, and a static block registers the local metadata with
 * PCRegistry. Replace, provide and copy requests subtract the inherited count and pass lower
 * numbers to HorizJ, so one absolute number walks up the chain until a class claims it. Getters
 * and setters touch the fields directly when the state manager is null, and custom serialization
 * adjusts the detached state around the default stream format.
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
public class HorizL
    extends HorizJ
        implements PersistenceCapable {

    private static final long serialVersionUID = 1L;

    private String stringL;
    private int intL;

    public void setStringL(String stringL) {
        this.pcSetstringL(this, stringL);
    }

    public String getStringL() {
        return this.pcGetstringL(this);
    }

    public void setIntL(int intL) {
        this.pcSetintL(this, intL);
    }

    public int getIntL() {
        return this.pcGetintL(this);
    }

    /** enhanced methods */
    // enhancement contract fields
    private static String[] pcFieldNames = {"intL", "stringL"};
    /**
     * HorizJ's count already includes HorizD's, so if HorizD has 3 fields this is 5, making intL
     * field 5 and stringL field 6.
     */
    private static int pcInheritedFieldCount =
        HorizJ.pcGetManagedFieldCount();

    /**
     * Slot order in these arrays must match the switch cases below: slot 0 is intL and slot 1 is
     * stringL, whatever order the fields are declared in.
     */
    private static Class[] pcFieldTypes = {int.class, String.class};

    private static byte[] pcFieldFlags = {26, 26};

    private static Class pcPCSuperclass = HorizJ.class;

    // register persistence-capable class and fields
    static {
        // Registration happens during class initialization, passing an instance made by the
        // no-argument constructor.
        PCRegistry.register(
            HorizL.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "HorizL",
            new HorizL()
        );
    }

    // enhancement contract methods
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Ancestor fields are cleared before the two local ones are reset to 0 and null.
        super.pcClearFields();
        this.intL = 0;
        this.stringL = null;
    }

    public PersistenceCapable pcNewInstance(
        StateManager sm, Object oid, boolean clear
    ) {
        HorizL result = new HorizL();
        // The reset runs before sm is stored, so it happens on an unmanaged object.
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // Key fields come from oid only once the state manager is in place.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        HorizL result = new HorizL();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Continuing the example, 2 + 5 gives 7, the first number a subclass of HorizL uses.
        return 2 + HorizJ.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int fieldIndex) {
        // Slot arithmetic: with 5 inherited fields, 4 is delegated to HorizJ, 5 is intL, 6 is
        // stringL, and 7 or higher throws IllegalArgumentException.
        int field = fieldIndex - HorizL.pcInheritedFieldCount;
        if (field < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }
        switch (field) {
            case 0:
                // Requires a non-null state manager, which supplies the value to store.
                this.intL = this.pcStateManager.replaceIntField(
                    this, fieldIndex);
                break;
            case 1:
                this.stringL = (String) this.pcStateManager.replaceStringField(
                    this, fieldIndex);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fca) {
        // Each entry in fca goes through pcReplaceField in order, so ancestor and local numbers
        // can be mixed.
        for (int idx = 0; idx < fca.length; idx++) {
            pcReplaceField(fca[idx]);
        }
    }

    public void pcProvideField(int fieldIndex) {
        int field = fieldIndex - HorizL.pcInheritedFieldCount;
        if (field < 0) {
            super.pcProvideField(fieldIndex);
            return;
        }
        switch (field) {
            case 0:
                // Hands the current value to the state manager; no access notification is sent.
                this.pcStateManager.providedIntField(
                    this, fieldIndex, this.intL);
                break;
            case 1:
                this.pcStateManager.providedStringField(
                    this, fieldIndex, this.stringL);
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
     * This overloads the HorizJ version instead of overriding it; the super call still resolves to
     * HorizJ's method because a HorizL is a HorizJ.
     */
    protected void pcCopyField(HorizL that, int fieldIndex) {
        int field = fieldIndex - HorizL.pcInheritedFieldCount;
        if (field < 0) {
            super.pcCopyField(that, fieldIndex);
            return;
        }
        switch (field) {
            case 0:
                this.intL = that.intL;
                break;
            case 1:
                this.stringL = that.stringL;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object pc, int[] fca) {
        HorizL that = (HorizL) pc;
        // Copying requires that both objects use the same non-null state manager; a wrong type
        // fails at the cast with ClassCastException.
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

    private static final int pcGetintL(HorizL zis) {
        // Unmanaged instances return the field directly.
        if (zis.pcStateManager == null) {
            return zis.intL;
        }
        int fieldNumber = HorizL.pcInheritedFieldCount + 0;
        // Notifying before the read gives the state manager the chance to load intL.
        zis.pcStateManager.accessingField(fieldNumber);
        return zis.intL;
    }

    private static final void pcSetintL(HorizL zis, int val) {
        if (zis.pcStateManager == null) {
            zis.intL = val;
            return;
        }
        // When managed, intL is not written here; the state manager gets its number, old value and
        // new value.
        zis.pcStateManager.settingIntField(zis,
            HorizL.pcInheritedFieldCount + 0, zis.intL, val, 0);
    }

    private static final String pcGetstringL(HorizL zis) {
        if (zis.pcStateManager == null) {
            return zis.stringL;
        }
        int field = HorizL.pcInheritedFieldCount + 1;
        zis.pcStateManager.accessingField(field);
        return zis.stringL;
    }

    private static final void pcSetstringL(HorizL zis, String val) {
        if (zis.pcStateManager == null) {
            zis.stringL = val;
            return;
        }
        zis.pcStateManager.settingStringField(zis,
            HorizL.pcInheritedFieldCount + 1, zis.stringL, val, 0);
    }

    /* Custom serialization methods */

    /**
     * Writes the fields, clearing the detached state afterwards if the
     * instance was prepared for serialization.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The flag is read before writing, and the detached state is cleared afterwards only if it
        // was true.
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
        // The DESERIALIZED marker goes in before the stream fills the fields.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
