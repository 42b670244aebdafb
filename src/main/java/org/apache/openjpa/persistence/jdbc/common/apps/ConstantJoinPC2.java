/*
 * Extends ConstantJoinPC with one more managed int, pc2Field, numbered after the parent's two
 * managed fields. Each index method subtracts the inherited count of 2 and passes negative results
 * to the parent, which maps them onto pk1 and pk2. This lets one manager address all three fields
 * through a single instance. A static block registers the single local field with PCRegistry and
 * names ConstantJoinPC as its PC superclass.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class ConstantJoinPC2 extends ConstantJoinPC implements
        PersistenceCapable {

    private int pc2Field;

    public int getPc2Field() {
        return pcGetpc2Field(this);
    }

    public void setPc2Field(int pc2Field) {
        pcSetpc2Field(this, pc2Field);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * The parent resets pk1 and pk2 first, so a cleared instance has all three managed ints at 0.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        this.pc2Field = 0;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
            Object oid, boolean clear) {
        ConstantJoinPC2 result = new ConstantJoinPC2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
            boolean clear) {
        ConstantJoinPC2 result = new ConstantJoinPC2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * This static method hides the parent's rather than overriding it, giving 1 + 2 = 3 managed
     * fields for this class.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + ConstantJoinPC.pcGetManagedFieldCount();
    }

    /**
     * Worked indices: index 2 gives mgmt 0 and replaces pc2Field. Index 1 gives mgmt -1 and goes
     * to super, where the parent's own count of 0 maps it to pk2. Index 3 gives mgmt 1 and throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int mgmt = fieldIndex - pcInheritedFieldCount;
        if (mgmt < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }
        switch (mgmt) {
        case 0:
            this.pc2Field = this.pcStateManager
                    .replaceIntField(this, fieldIndex);
            break;
        default:
            throw new IllegalArgumentException();
        }

    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            this.pcReplaceField(fieldIndices[i]);
        }
    }

    public void pcProvideField(int fieldIndex) {
        int mgmt = fieldIndex - pcInheritedFieldCount;
        if (mgmt < 0) {
            super.pcProvideField(fieldIndex);
            return;
        }
        switch (mgmt) {
        case 0:
            this.pcStateManager.providedIntField(this, fieldIndex,
                    this.pc2Field);
            break;
        default:
            throw new IllegalArgumentException();
        }

    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            this.pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * A negative mgmt goes to the parent's pcCopyField, which accepts this ConstantJoinPC2 as a
     * ConstantJoinPC.
     */
    protected void pcCopyField(ConstantJoinPC2 other, int fieldIndex) {
        int mgmt = fieldIndex - pcInheritedFieldCount;
        if (mgmt < 0) {
            super.pcCopyField(other, fieldIndex);
            return;
        }
        switch (mgmt) {
        case 0:
            this.pc2Field = other.pc2Field;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * other is typed ConstantJoinPC2 here, so the overload above is chosen. Passing a plain
     * ConstantJoinPC or a ConstantJoinPC3 fails the cast.
     */
    public void pcCopyFields(Object pc, int[] fieldIndices) {
        ConstantJoinPC2 other = (ConstantJoinPC2) pc;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; i++) {
            this.pcCopyField(other, fieldIndices[i]);
        }
    }

    /**
     * The absolute index is pcInheritedFieldCount + 0, which is 2, the value the manager uses for
     * pc2Field.
     */
    private static final int pcGetpc2Field(ConstantJoinPC2 o) {
        if (o.pcStateManager == null) {
            return o.pc2Field;
        }
        int field = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(field);
        return o.pc2Field;
    }

    private static final void pcSetpc2Field(ConstantJoinPC2 o, int newValue) {
        if (o.pcStateManager == null) {
            o.pc2Field = newValue;
            return;
        }
        int field = pcInheritedFieldCount + 0;
        o.pcStateManager.settingIntField(o, field, o.pc2Field, newValue, 0);
    }

    /**
     * Java initializes ConstantJoinPC before this class, so the parent's count of 2 is available
     * when this field is set.
     */
    private static int pcInheritedFieldCount = ConstantJoinPC
            .pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    static {
        pcFieldNames = new String[] { "pc2Field" };
        pcFieldTypes = new Class[] { Integer.TYPE };
        pcFieldFlags = new byte[] { 26 };
        pcPCSuperclass = ConstantJoinPC.class;
        PCRegistry.register(ConstantJoinPC2.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "ConstantJoinPC2", new ConstantJoinPC2());
    }

}
