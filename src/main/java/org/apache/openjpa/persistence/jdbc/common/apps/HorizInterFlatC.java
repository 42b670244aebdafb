/*
 * Persistent entity that extends HorizInterFlatB with its own int and String, managed the same
 * way: with a state manager attached, each access, change and bulk transfer of intC or stringC
 * goes through it, and with none the raw fields are used. Indexes below pcInheritedFieldCount go
 * to HorizInterFlatB, which may pass them further up, so replace, provide and copy requests are
 * dispatched down the whole chain. The static block registers names, types and flags once the
 * class is loaded.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class HorizInterFlatC extends HorizInterFlatB implements HorizInterC, PersistenceCapable {
    private String stringC;
    private int intC;
    /**
     * Taken from HorizInterFlatB, which already adds 2 to its own superclass: if HorizInterFlatA
     * reports 3, this is 5, so intC is index 5 and stringC index 6.
     */
    private static int pcInheritedFieldCount = HorizInterFlatB.
        pcGetManagedFieldCount();
    /**
     * Positions match the switch cases: 0 for intC and 1 for stringC.
     */
    private static String[] pcFieldNames = {"intC", "stringC"};
    private static Class[] pcFieldTypes = {Integer.TYPE, String.class};
    private static byte[] pcFieldFlags = {26, 26};
    private static Class pcPCSuperclass;

    public void setStringC(String str) {
        pcSetstringC(this, str);
    }

    public String getStringC() {
        return pcGetstringC(this);
    }

    public void setIntC(int idx) {
        pcSetintC(this, idx);
    }

    public int getIntC() {
        return pcGetintC(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Chaining to super means one call resets the fields of all three levels, top down.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        this.intC = 0;
        this.stringC = null;
    }

    /**
     * The new object is cleared while it has no state manager, and only then gets sm and the key
     * fields from oid.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        HorizInterFlatC result = new HorizInterFlatC();
        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the other overload, except that no key fields are copied.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        HorizInterFlatC result = new HorizInterFlatC();
        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        return result;
    }

    /**
     * This sum becomes the inherited count of any subclass, so it must cover every managed field
     * up to and including this class.
     */
    protected static int pcGetManagedFieldCount() {
        return 2 + HorizInterFlatB.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int index) {
        // Continuing the example of 5 inherited fields, index 6 maps to i = 1 (stringC), index 3
        // goes to HorizInterFlatB, and index 7 throws IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(index);
        } else {
            switch(i) {
            case 0:
                this.intC = this.pcStateManager.replaceIntField(this, index);
                break;
            case 1:
                // The cast assumes the state manager returns a String for this index.
                this.stringC = (String)this.pcStateManager.replaceStringField(this, index);
                break;
            default:
                throw new IllegalArgumentException();
            }

        }
    }

    public void pcReplaceFields(int[] fields) {
        for(int i = 0; i < fields.length; ++i) {
            this.pcReplaceField(fields[i]);
        }

    }

    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(index);
        } else {
            switch(i) {
            case 0:
                this.pcStateManager.providedIntField(this, index, this.intC);
                break;
            case 1:
                this.pcStateManager.providedStringField(this, index, this.stringC);
                break;
            default:
                throw new IllegalArgumentException();
            }

        }
    }

    public void pcProvideFields(int[] fields) {
        for(int i = 0; i < fields.length; ++i) {
            this.pcProvideField(fields[i]);
        }

    }

    protected void pcCopyField(HorizInterFlatC inst, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(inst, index);
        } else {
            switch(i) {
            case 0:
                this.intC = inst.intC;
                break;
            case 1:
                this.stringC = inst.stringC;
                break;
            default:
                throw new IllegalArgumentException();
            }

        }
    }

    /**
     * Copying is allowed only between instances that share the same non-null state manager; the
     * two checks run in that order, so a mismatch is reported before a missing manager.
     */
    public void pcCopyFields(Object fromObj, int[] fields) {
        HorizInterFlatC inst = (HorizInterFlatC)fromObj;
        if (inst.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        } else if (this.pcStateManager == null) {
            throw new IllegalStateException();
        } else {
            for(int i = 0; i < fields.length; ++i) {
                this.pcCopyField(inst, fields[i]);
            }

        }
    }

    private static final int pcGetintC(HorizInterFlatC inst) {
        // An unmanaged instance reads the field directly; a managed one first reports access to
        // the absolute index.
        if (inst.pcStateManager == null) {
            return inst.intC;
        } else {
            int field = pcInheritedFieldCount + 0;
            inst.pcStateManager.accessingField(field);
            return inst.intC;
        }
    }

    private static final void pcSetintC(HorizInterFlatC inst, int val) {
        if (inst.pcStateManager == null) {
            inst.intC = val;
        } else {
            // The state manager gets both the old and the new value, and the field is not assigned
            // in this branch.
            inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.intC, val, 0);
        }

    }

    private static final String pcGetstringC(HorizInterFlatC inst) {
        if (inst.pcStateManager == null) {
            return inst.stringC;
        } else {
            int field = pcInheritedFieldCount + 1;
            inst.pcStateManager.accessingField(field);
            return inst.stringC;
        }
    }

    private static final void pcSetstringC(HorizInterFlatC inst, String val) {
        if (inst.pcStateManager == null) {
            inst.stringC = val;
        } else {
            inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.stringC, val, 0);
        }

    }

    static {
        // Registration names HorizInterFlatB as the superclass, matching the class used for
        // pcInheritedFieldCount.
        PCRegistry.register(HorizInterFlatC.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass = HorizInterFlatB.class, "HorizInterFlatC", new HorizInterFlatC());
    }
}
