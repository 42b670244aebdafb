/*
 * Adds one managed int, pc3Field, to ConstantJoinPC, in parallel with ConstantJoinPC2. Indices
 * below the inherited count of 2 are forwarded to the parent, and index 2 is the local field.
 * Reads and writes through the public accessors notify an attached manager. The static block
 * registers this class's single field with ConstantJoinPC as its PC superclass.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class ConstantJoinPC3 extends ConstantJoinPC implements
        PersistenceCapable {

    /**
     * Sits at absolute index 2, the same index ConstantJoinPC2 uses for pc2Field; each numbering
     * applies only to instances of its own class.
     */
    private int pc3Field;

    public int getPc3Field() {
        return pcGetpc3Field(this);
    }

    public void setPc3Field(int pc3Field) {
        pcSetpc3Field(this, pc3Field);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clears the parent's pk1 and pk2 before its own field.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        pc3Field = 0;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
            Object oid, boolean clear) {
        ConstantJoinPC3 result = new ConstantJoinPC3();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
            boolean clear) {
        ConstantJoinPC3 result = new ConstantJoinPC3();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * 1 local field plus the parent's 2 gives 3; this hides, not overrides, the parent's static
     * method.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + ConstantJoinPC.pcGetManagedFieldCount();
    }

    /**
     * An index below 2 is resolved by the parent (1 maps to pk2). Index 2 pulls pc3Field from the
     * manager, and index 3 or more throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int mgmt = fieldIndex - pcInheritedFieldCount;
        if (mgmt < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }
        switch (mgmt) {
        case 0:
            pc3Field = pcStateManager.replaceIntField(this, fieldIndex);
            break;
        default:
            throw new IllegalArgumentException();
        }

    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Same mapping as pcReplaceField, pushing pc3Field's current value to the manager at index 2.
     */
    public void pcProvideField(int fieldIndex) {
        int mgmt = fieldIndex - pcInheritedFieldCount;
        if (mgmt < 0) {
            super.pcProvideField(fieldIndex);
            return;
        }
        switch (mgmt) {
        case 0:
            pcStateManager.providedIntField(this, fieldIndex, pc3Field);
            break;
        default:
            throw new IllegalArgumentException();
        }

    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * The parameter type ConstantJoinPC3 makes this an overload of the parent's pcCopyField;
     * inherited indices are copied by the parent version.
     */
    protected void pcCopyField(ConstantJoinPC3 other, int fieldIndex) {
        int mgmt = fieldIndex - pcInheritedFieldCount;
        if (mgmt < 0) {
            super.pcCopyField(other, fieldIndex);
            return;
        }
        switch (mgmt) {
        case 0:
            pc3Field = other.pc3Field;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Fails the cast for anything but a ConstantJoinPC3. A manager mismatch is checked before the
     * null check, matching the parent's order of exceptions.
     */
    public void pcCopyFields(Object pc, int[] fieldIndices) {
        ConstantJoinPC3 other = (ConstantJoinPC3) pc;
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; i++) {
            pcCopyField(other, fieldIndices[i]);
        }
    }

    private static final int pcGetpc3Field(ConstantJoinPC3 o) {
        if (o.pcStateManager == null) {
            return o.pc3Field;
        }
        int field = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(field);
        return o.pc3Field;
    }

    /**
     * When managed, only settingIntField sees the new value; pc3Field is left for the manager to
     * change.
     */
    private static final void pcSetpc3Field(ConstantJoinPC3 o, int newValue) {
        if (o.pcStateManager == null) {
            o.pc3Field = newValue;
            return;
        }
        int field = pcInheritedFieldCount + 0;
        o.pcStateManager.settingIntField(o, field, o.pc3Field, newValue, 0);
    }

    /**
     * Set from the parent's count, 2, before the static block below registers the class.
     */
    private static int pcInheritedFieldCount = ConstantJoinPC
            .pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    static {
        // The local metadata arrays are filled here, before registration.
        pcFieldNames = new String[] { "pc3Field" };
        pcFieldTypes = new Class[] { Integer.TYPE };
        pcFieldFlags = new byte[] { 26 };
        pcPCSuperclass = ConstantJoinPC.class;
        PCRegistry.register(ConstantJoinPC3.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "ConstantJoinPC3", new ConstantJoinPC3());
    }

}
