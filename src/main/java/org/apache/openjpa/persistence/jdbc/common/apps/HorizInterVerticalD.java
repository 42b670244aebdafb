/*
 * Entity below HorizInterVerticalB with an int and a String field, plus its own
 * persistence-contract methods for those two fields. The public getters and setters call private
 * static pc accessors. When no state manager is attached, those accessors use the field directly;
 * otherwise they report to pcStateManager first. A state manager reads and writes fields by
 * absolute index. Each pc method subtracts the superclass's managed-field count to get a local
 * offset and passes negative offsets up to HorizInterVerticalB.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class HorizInterVerticalD
    extends HorizInterVerticalB
    implements HorizInterD, PersistenceCapable {

    private String stringD;
    private int intD;

    /** Creates a new instance of HorizInterVerticalD */
    public HorizInterVerticalD() {
    }

    public void setStringD(String str) {
        pcSetstringD(this, str);
    }

    public String getStringD() {
        return pcGetstringD(this);
    }

    public void setIntD(int i) {
        pcSetintD(this, i);
    }

    public int getIntD() {
        return pcGetintD(this);
    }
// ------------------------- Persistence code below --------------------------

    private static int pcInheritedFieldCount = HorizInterVerticalB.pcGetManagedFieldCount ();;
    /**
     * Local field order used by every index switch below: offset 0 is intD and offset 1 is
     * stringD, with pcFieldTypes listing the matching types in the same order.
     */
    private static String[] pcFieldNames = new String[] { "intD","stringD" };
    private static Class[] pcFieldTypes = new Class[] { int.class,String.class };
    private static byte[] pcFieldFlags = new byte[] { 26,26 };
    private static Class pcPCSuperclass = HorizInterVerticalB.class;

    static {
        // Runs once at class load, after the static arrays above are assigned, since they are
        // passed in here; the registration also hands over a fresh instance built with the
        // no-argument constructor.
        PCRegistry.register (HorizInterVerticalD.class, pcFieldNames,
            pcFieldTypes, pcFieldFlags, pcPCSuperclass, "HorizInterVerticalD", new HorizInterVerticalD ());
    }

    public int pcGetEnhancementContractVersion () {
        return 255933283;
    }

    /**
     * Calls the superclass version first, then resets this class's two fields to 0 and null.
     */
    protected void pcClearFields () {
        super.pcClearFields ();
        intD = 0;
        stringD = null;
    }

    /**
     * With clear true the new instance's fields are reset before the state manager is attached,
     * and the key fields are filled from the object id only after that attachment.
     */
    public PersistenceCapable pcNewInstance (StateManager sm, Object oid,
        boolean clear) {
        HorizInterVerticalD result = new HorizInterVerticalD ();
        if (clear) {
            result.pcClearFields ();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId (oid);
        return result;
    }

    public PersistenceCapable pcNewInstance (StateManager sm, boolean clear) {
        HorizInterVerticalD result = new HorizInterVerticalD ();
        if (clear) {
            result.pcClearFields ();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount () {
        // For example, if HorizInterVerticalB manages 4 fields the total is 6, so offsets for any
        // subclass start at 6.
        return 2 + HorizInterVerticalB.pcGetManagedFieldCount ();
    }

    public void pcReplaceField (int index) {
        // With 4 inherited fields, index 5 gives offset 1 and selects stringD, while index 3 gives
        // -1 and is handled by the superclass.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField (index);
            return;
        }
        switch (i) {
            case 0:
                intD = pcStateManager.replaceIntField (this, index);
                return;
            case 1:
                stringD = (String) pcStateManager.replaceStringField (this, index);
                return;
            default:
                // Offsets past the two local fields belong to no field here and are rejected.
                throw new IllegalArgumentException ();
        }
    }

    public void pcReplaceFields (int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField (indices[i]);
        }
    }

    public void pcProvideField (int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField (index);
            return;
        }
        switch (i) {
            case 0:
                pcStateManager.providedIntField (this, index, intD);
                return;
            case 1:
                pcStateManager.providedStringField (this, index, stringD);
                return;
            default:
                throw new IllegalArgumentException ();
        }
    }

    public void pcProvideFields (int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField (indices[i]);
        }
    }

    protected void pcCopyField (HorizInterVerticalD sm, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField (sm, index);
            return;
        }
        switch (i) {
            case 0:
                intD = sm.intD;
                return;
            case 1:
                stringD = sm.stringD;
                return;
            default:
                throw new IllegalArgumentException ();
        }
    }

    public void pcCopyFields (Object o, int[] indices) {
        HorizInterVerticalD sm = (HorizInterVerticalD) o;
        // Both instances must share the same state manager and it must not be null; either check
        // throws before any field is copied.
        if (sm.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException ();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException ();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField (sm, indices[i]);
        }
    }

    private static final int pcGetintD (HorizInterVerticalD inst) {
        // Without a state manager the field is read directly; otherwise the manager is told the
        // absolute index being read before the value is returned.
        if (inst.pcStateManager == null) {
            return inst.intD;
        }
        int i = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField (i);
        return inst.intD;
    }

    private static final void pcSetintD (HorizInterVerticalD inst, int val) {
        if (inst.pcStateManager == null) {
            inst.intD = val;
            return;
        }
        // When managed, the field is not assigned here; the state manager gets the absolute index
        // with the old and new values and is left to apply the change.
        inst.pcStateManager.settingIntField (inst, pcInheritedFieldCount
                + 0, inst.intD, val, 0);
    }

    private static final String pcGetstringD (HorizInterVerticalD inst) {
        if (inst.pcStateManager == null) {
            return inst.stringD;
        }
        int i = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField (i);
        return inst.stringD;
    }

    private static final void pcSetstringD (HorizInterVerticalD inst, String val) {
        if (inst.pcStateManager == null) {
            inst.stringD = val;
            return;
        }
        inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount
                + 1, inst.stringD, val, 0);
    }
}
