/*
 * Persistent entity that adds an int and a String to HorizInterFlatA, routing every read, write
 * and bulk transfer of those two fields through the inherited pcStateManager when one is attached.
 * Its fields get absolute indexes that start after the superclass's count, so intB is
 * pcInheritedFieldCount and stringB the next, and any lower index is passed up to the superclass.
 * The public accessors call private static pcGet/pcSet helpers, and the static block registers the
 * class metadata on first initialization.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class HorizInterFlatB extends HorizInterFlatA implements HorizInterB, PersistenceCapable {
    private String stringB;
    private int intB;
    /**
     * Computed once at class initialization from the superclass's static count, and every index
     * calculation below subtracts it: if HorizInterFlatA reports 3, intB is index 3 and stringB
     * index 4.
     */
    private static int pcInheritedFieldCount = HorizInterFlatA.
        pcGetManagedFieldCount();
    /**
     * The order matches the local indexes in the switches, with 0 for intB and 1 for stringB, and
     * pcFieldTypes lines up with it position by position.
     */
    private static String[] pcFieldNames = {"intB", "stringB"};
    private static Class[] pcFieldTypes = {Integer.TYPE, String.class};
    private static byte[] pcFieldFlags = {26, 26};
    private static Class pcPCSuperclass;

    public void setStringB(String str) {
        pcSetstringB(this, str);
    }

    public String getStringB() {
        return pcGetstringB(this);
    }

    public void setIntB(int idx) {
        pcSetintB(this, idx);
    }

    public int getIntB() {
        return pcGetintB(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Calling super first resets inherited fields before these two; the raw fields are written
     * directly, with no state manager call.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        this.intB = 0;
        this.stringB = null;
    }

    /**
     * Clearing runs before the state manager is attached, so the resets never reach it; key fields
     * are then filled from oid by the inherited copy method.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        HorizInterFlatB result = new HorizInterFlatB();
        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        HorizInterFlatB result = new HorizInterFlatB();
        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        return result;
    }

    /**
     * Static methods are not overridden, so each class names its direct superclass here; a
     * subclass stores this sum, superclass count plus 2, as its own inherited count.
     */
    protected static int pcGetManagedFieldCount() {
        return 2 + HorizInterFlatA.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int index) {
        // With an inherited count of 3, index 4 gives i = 1 and stringB is loaded from the state
        // manager, index 2 gives i = -1 and goes to the superclass, and index 5 or higher throws.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(index);
        } else {
            switch(i) {
            case 0:
                this.intB = this.pcStateManager.replaceIntField(this, index);
                break;
            case 1:
                this.stringB = (String)this.pcStateManager.replaceStringField(this, index);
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
                // The value is handed to the state manager under its absolute index instead of
                // being returned.
                this.pcStateManager.providedIntField(this, index, this.intB);
                break;
            case 1:
                this.pcStateManager.providedStringField(this, index, this.stringB);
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

    protected void pcCopyField(HorizInterFlatB inst, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(inst, index);
        } else {
            switch(i) {
            case 0:
                this.intB = inst.intB;
                break;
            case 1:
                this.stringB = inst.stringB;
                break;
            default:
                throw new IllegalArgumentException();
            }

        }
    }

    /**
     * Both instances must share one non-null state manager: a mismatch throws
     * IllegalArgumentException, and two unmanaged instances throw IllegalStateException; a fromObj
     * of another type fails the cast first.
     */
    public void pcCopyFields(Object fromObj, int[] fields) {
        HorizInterFlatB inst = (HorizInterFlatB)fromObj;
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

    private static final int pcGetintB(HorizInterFlatB inst) {
        // Without a state manager the field is read directly; otherwise the manager is notified of
        // the access before the value is returned.
        if (inst.pcStateManager == null) {
            return inst.intB;
        } else {
            int field = pcInheritedFieldCount + 0;
            inst.pcStateManager.accessingField(field);
            return inst.intB;
        }
    }

    private static final void pcSetintB(HorizInterFlatB inst, int val) {
        if (inst.pcStateManager == null) {
            inst.intB = val;
        } else {
            // The field is not assigned here; the state manager receives the index, the current
            // value and the new one, so whether intB changes depends on it.
            inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.intB, val, 0);
        }

    }

    private static final String pcGetstringB(HorizInterFlatB inst) {
        if (inst.pcStateManager == null) {
            return inst.stringB;
        } else {
            int field = pcInheritedFieldCount + 1;
            inst.pcStateManager.accessingField(field);
            return inst.stringB;
        }
    }

    private static final void pcSetstringB(HorizInterFlatB inst, String val) {
        if (inst.pcStateManager == null) {
            inst.stringB = val;
        } else {
            inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.stringB, val, 0);
        }

    }

    static {
        // pcPCSuperclass is assigned inside the call, and a new instance is built while the class
        // is still initializing; pcInheritedFieldCount is already set because static initializers
        // run in textual order.
        PCRegistry.register(HorizInterFlatB.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass = HorizInterFlatA.class, "HorizInterFlatB", new HorizInterFlatB());
    }
}
