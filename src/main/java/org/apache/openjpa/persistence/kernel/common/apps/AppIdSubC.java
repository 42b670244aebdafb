/*
 * Defines a concrete entity that extends AppIdSubB with a long pk1c and two strings, pk2c and
 * stringFieldC. pcInheritedFieldCount is set to AppIdSubB's count of 2, so pk1c, pk2c and
 * stringFieldC take absolute indexes 2, 3 and 4. The index-based methods handle offsets 0 to 2
 * themselves and pass lower indexes up to AppIdSubB. The accessors report reads and writes to an
 * attached StateManager at those same absolute indexes, and the static block registers the field
 * metadata together with a new instance.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class AppIdSubC extends AppIdSubB implements PersistenceCapable {

    private long pk1c;

    private String pk2c;

    private String stringFieldC;

    public void setPk1c(long val) {
        pcSetpk1c(this, val);
    }

    public long getPk1c() {
        return pcGetpk1c(this);
    }

    public void setPk2c(String val) {
        pcSetpk2c(this, val);
    }

    public String getPk2c() {
        return pcGetpk2c(this);
    }

    public void setStringFieldC(String val) {
        pcSetstringFieldC(this, val);
    }

    public String getStringFieldC() {
        return pcGetstringFieldC(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Calls super first so the two inherited fields are reset too, then zeroes this class's three
     * fields.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        pk1c = 0;
        pk2c = null;
        stringFieldC = null;
    }

    /**
     * Builds a new instance and clears it when asked. It then attaches sm by direct assignment
     * rather than through pcReplaceStateManager, and only after that copies key fields from oid.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        AppIdSubC result = new AppIdSubC();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the other overload, but with no identity to copy from.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        AppIdSubC result = new AppIdSubC();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * 3 own fields plus AppIdSubB's 2 gives 5.
     */
    protected static int pcGetManagedFieldCount() {
        return 3 + AppIdSubB.pcGetManagedFieldCount();
    }

    /**
     * For example, idx 3 gives i = 3 - 2 = 1, so pk2c is replaced. idx 1 gives i = -1 and goes to
     * AppIdSubB. idx 5 or above throws IllegalArgumentException.
     */
    public void pcReplaceField(int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(idx);
            return;
        }
        switch (i) {
        case 0:
            // pk1c is a primitive, so it uses the long-typed manager call and needs no cast.
            pk1c = this.pcStateManager.replaceLongField(this, idx);
            return;

        case 1:
            pk2c = (String) this.pcStateManager.replaceStringField(this, idx);
            return;

        case 2:
            stringFieldC =
                (String) this.pcStateManager.replaceStringField(this, idx);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Uses the same index split as pcReplaceField, but hands values to the manager instead of
     * taking them.
     */
    public void pcProvideField(int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(idx);
            return;
        }
        switch (i) {
        case 0:
            this.pcStateManager.providedLongField(this, idx, pk1c);
            return;

        case 1:
            this.pcStateManager.providedStringField(this, idx, pk2c);
            return;

        case 2:
            this.pcStateManager.providedStringField(this, idx, stringFieldC);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * The parameter type is narrower, so this overloads the AppIdSubB version rather than
     * overriding it. Lower indexes are passed up with the same source object.
     */
    protected void pcCopyField(AppIdSubC fromObject, int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(fromObject, idx);
            return;
        }
        switch (i) {
        case 0:
            pk1c = fromObject.pk1c;
            return;

        case 1:
            pk2c = fromObject.pk2c;
            return;

        case 2:
            stringFieldC = fromObject.stringFieldC;
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Makes the same checks as AppIdSubB.pcCopyFields. The cast here requires an AppIdSubC, and
     * dispatch goes through this class's pcCopyField.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        AppIdSubC o = (AppIdSubC) fromObject;
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(o, fields[i]);
    }

    /**
     * The accessors report the absolute index, e.g. pcInheritedFieldCount + 0 = 2 for pk1c, before
     * reading the field.
     */
    private static final long pcGetpk1c(AppIdSubC inst) {
        if (inst.pcStateManager == null)
            return inst.pk1c;
        int i = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(i);
        return inst.pk1c;
    }

    /**
     * With a manager attached, the long-typed setting call gets the old and new values, and the
     * field itself is not assigned here.
     */
    private static final void pcSetpk1c(AppIdSubC inst, long val) {
        if (inst.pcStateManager == null) {
            inst.pk1c = val;
            return;
        } else {
            inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount
                + 0, inst.pk1c, val, 0);
            return;
        }
    }

    private static final String pcGetpk2c(AppIdSubC inst) {
        if (inst.pcStateManager == null)
            return inst.pk2c;
        int i = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(i);
        return inst.pk2c;
    }

    private static final void pcSetpk2c(AppIdSubC inst, String val) {
        if (inst.pcStateManager == null) {
            inst.pk2c = val;
            return;
        } else {
            inst.pcStateManager.settingStringField(inst,
                pcInheritedFieldCount + 1, inst.pk2c, val, 0);
            return;
        }
    }

    private static final String pcGetstringFieldC(AppIdSubC inst) {
        if (inst.pcStateManager == null)
            return inst.stringFieldC;
        int i = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(i);
        return inst.stringFieldC;
    }

    private static final void pcSetstringFieldC(AppIdSubC inst, String val) {
        if (inst.pcStateManager == null) {
            inst.stringFieldC = val;
            return;
        } else {
            inst.pcStateManager.settingStringField(inst,
                pcInheritedFieldCount + 2, inst.stringFieldC, val, 0);
            return;
        }
    }

    /**
     * Initialized before the static block below because it comes first in the text. AppIdSubB, as
     * the superclass, is initialized before this runs, so the value is 2.
     */
    private static int pcInheritedFieldCount = AppIdSubB
        .pcGetManagedFieldCount();

    private static String[] pcFieldNames;

    private static Class[] pcFieldTypes;

    private static byte[] pcFieldFlags;

    private static Class pcPCSuperclass;

    static {
        // The metadata arrays follow relative field order, which must match the switch cases
        // above. The registry also receives a new AppIdSubC, created while this class is still
        // initializing but after pcInheritedFieldCount is set.
        String[] fn = new String[3];
        fn[0] = "pk1c";
        fn[1] = "pk2c";
        fn[2] = "stringFieldC";
        pcFieldNames = fn;
        Class[] fc = new Class[3];
        fc[0] = long.class;
        fc[1] = String.class;
        fc[2] = String.class;
        pcFieldTypes = fc;
        byte[] fm = new byte[3];
        fm[0] = 26;
        fm[1] = 26;
        fm[2] = 26;
        pcFieldFlags = fm;
        pcPCSuperclass = AppIdSubB.class;
        PCRegistry.register(AppIdSubC.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "AppIdSubC", new AppIdSubC());
    }
}
