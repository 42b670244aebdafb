/*
 * Persistent entity that extends HorizInterFlatB alongside HorizInterFlatC, adding an int and a
 * String whose reads, writes and bulk transfers go through the inherited pcStateManager when one
 * is attached. Because it also counts from HorizInterFlatB, its local indexes begin where those of
 * HorizInterFlatC do, so an absolute index means a different field in each sibling and is only
 * interpreted against the runtime class. Requests for lower indexes are passed up the chain, and
 * the static block registers the class metadata.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class HorizInterFlatD extends HorizInterFlatB implements HorizInterD, PersistenceCapable {
    private String stringD;
    private int intD;

    /**
     * Same starting point as HorizInterFlatC: if HorizInterFlatA reports 3, this is 5, so intD is
     * index 5, just as intC is in the sibling class.
     */
    private static int pcInheritedFieldCount = HorizInterFlatB.
        pcGetManagedFieldCount();
    /**
     * The order matches the switch cases: 0 for intD and 1 for stringD.
     */
    private static String[] pcFieldNames = {"intD", "stringD"};
    private static Class[] pcFieldTypes = {Integer.TYPE, String.class};
    private static byte[] pcFieldFlags = {26, 26};
    private static Class pcPCSuperclass;

    public void setStringD(String str) {
        pcSetstringD(this, str);
    }

    public String getStringD() {
        return pcGetstringD(this);
    }

    public void setIntD(int idx) {
        pcSetintD(this, idx);
    }

    public int getIntD() {
        return pcGetintD(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets inherited fields first, then these two, by direct assignment.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        this.intD = 0;
        this.stringD = null;
    }

    /**
     * The state manager is attached only after clearing, and the key fields are then copied from
     * oid.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        HorizInterFlatD result = new HorizInterFlatD();
        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        HorizInterFlatD result = new HorizInterFlatD();
        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        return result;
    }

    /**
     * The total is the superclass count plus this class's 2 fields, and it is the value a subclass
     * would use as its starting index.
     */
    protected static int pcGetManagedFieldCount() {
        return 2 + HorizInterFlatB.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int index) {
        // With 5 inherited fields, index 5 gives i = 0 and intD is loaded from the state manager,
        // index 4 goes to HorizInterFlatB, and index 7 throws.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(index);
        } else {
            switch(i) {
            case 0:
                this.intD = this.pcStateManager.replaceIntField(this, index);
                break;
            case 1:
                this.stringD = (String)this.pcStateManager.replaceStringField(this, index);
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
                // The current value is passed to the state manager under its absolute index.
                this.pcStateManager.providedIntField(this, index, this.intD);
                break;
            case 1:
                this.pcStateManager.providedStringField(this, index, this.stringD);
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

    protected void pcCopyField(HorizInterFlatD inst, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(inst, index);
        } else {
            switch(i) {
            case 0:
                this.intD = inst.intD;
                break;
            case 1:
                this.stringD = inst.stringD;
                break;
            default:
                throw new IllegalArgumentException();
            }

        }
    }

    /**
     * The cast rejects a HorizInterFlatC even though it shares a superclass, and matching non-null
     * state managers are then required.
     */
    public void pcCopyFields(Object fromObj, int[] fields) {
        HorizInterFlatD inst = (HorizInterFlatD)fromObj;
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

    private static final int pcGetintD(HorizInterFlatD inst) {
        if (inst.pcStateManager == null) {
            return inst.intD;
        } else {
            int field = pcInheritedFieldCount + 0;
            inst.pcStateManager.accessingField(field);
            return inst.intD;
        }
    }

    private static final void pcSetintD(HorizInterFlatD inst, int val) {
        if (inst.pcStateManager == null) {
            inst.intD = val;
        } else {
            inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.intD, val, 0);
        }

    }

    private static final String pcGetstringD(HorizInterFlatD inst) {
        // With a state manager the access is reported before the read; without one the field is
        // returned directly.
        if (inst.pcStateManager == null) {
            return inst.stringD;
        } else {
            int field = pcInheritedFieldCount + 1;
            inst.pcStateManager.accessingField(field);
            return inst.stringD;
        }
    }

    private static final void pcSetstringD(HorizInterFlatD inst, String val) {
        if (inst.pcStateManager == null) {
            inst.stringD = val;
        } else {
            // The state manager receives the index, old value and new value; the field is not
            // assigned here.
            inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.stringD, val, 0);
        }

    }

    static {
        // pcPCSuperclass is set during the call to the same class used for pcInheritedFieldCount,
        // and a new instance is built during class initialization.
        PCRegistry.register(HorizInterFlatD.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass = HorizInterFlatB.class, "HorizInterFlatD", new HorizInterFlatD());
    }
}
