/*
 * Defines a concrete entity that extends AppIdSubB with a double pkd and a string stringFieldD.
 * Its fields follow the two inherited ones: pcInheritedFieldCount is 2, so pkd is absolute index 2
 * and stringFieldD is index 3. The index-based methods handle those offsets and hand lower indexes
 * to AppIdSubB. The accessors route reads and writes through an attached StateManager at the same
 * indexes.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class AppIdSubD extends AppIdSubB implements PersistenceCapable {

    /**
     * Although declared first, stringFieldD is relative field 1 and pkd is relative field 0, as
     * set by pcFieldNames in the static block.
     */
    private String stringFieldD;

    private double pkd;

    public void setStringFieldD(String val) {
        pcSetstringFieldD(this, val);
    }

    public String getStringFieldD() {
        return pcGetstringFieldD(this);
    }

    public void setPkd(double val) {
        pcSetpkd(this, val);
    }

    public double getPkd() {
        return pcGetpkd(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets AppIdSubB's fields via super, then this class's two fields.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        pkd = 0;
        stringFieldD = null;
    }

    /**
     * Clears when asked, attaches sm directly, then copies key fields from oid.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        AppIdSubD result = new AppIdSubD();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        AppIdSubD result = new AppIdSubD();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * 2 own fields plus 2 inherited gives 4.
     */
    protected static int pcGetManagedFieldCount() {
        return 2 + AppIdSubB.pcGetManagedFieldCount();
    }

    /**
     * For example, idx 2 gives i = 0 and replaces pkd through the double-typed call, while idx 3
     * gives stringFieldD. idx 0 or 1 goes to AppIdSubB, and idx 4 or above throws.
     */
    public void pcReplaceField(int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(idx);
            return;
        }
        switch (i) {
        case 0:
            pkd = this.pcStateManager.replaceDoubleField(this, idx);
            return;

        case 1:
            stringFieldD =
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
     * Uses the same split as pcReplaceField, in the provide direction.
     */
    public void pcProvideField(int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(idx);
            return;
        }
        switch (i) {
        case 0:
            this.pcStateManager.providedDoubleField(this, idx, pkd);
            return;

        case 1:
            this.pcStateManager.providedStringField(this, idx, stringFieldD);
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
     * Takes an AppIdSubD, so it overloads the AppIdSubB version. Lower indexes go up with the same
     * source object.
     */
    protected void pcCopyField(AppIdSubD fromObject, int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(fromObject, idx);
            return;
        }
        switch (i) {
        case 0:
            pkd = fromObject.pkd;
            return;

        case 1:
            stringFieldD = fromObject.stringFieldD;
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Like the parent version, this requires one shared non-null manager. A source that is not an
     * AppIdSubD fails the cast.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        AppIdSubD o = (AppIdSubD) fromObject;
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(o, fields[i]);
    }

    /**
     * Reports index pcInheritedFieldCount + 0, which is 2, before reading pkd.
     */
    private static final double pcGetpkd(AppIdSubD inst) {
        if (inst.pcStateManager == null)
            return inst.pkd;
        int i = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(i);
        return inst.pkd;
    }

    /**
     * With a manager attached, the old and new double values go to settingDoubleField, and pkd is
     * not assigned here.
     */
    private static final void pcSetpkd(AppIdSubD inst, double val) {
        if (inst.pcStateManager == null) {
            inst.pkd = val;
            return;
        } else {
            inst.pcStateManager.settingDoubleField(inst, pcInheritedFieldCount
                + 0, inst.pkd, val, 0);
            return;
        }
    }

    private static final String pcGetstringFieldD(AppIdSubD inst) {
        if (inst.pcStateManager == null)
            return inst.stringFieldD;
        int i = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(i);
        return inst.stringFieldD;
    }

    private static final void pcSetstringFieldD(AppIdSubD inst, String val) {
        if (inst.pcStateManager == null) {
            inst.stringFieldD = val;
            return;
        } else {
            inst.pcStateManager.settingStringField(inst,
                pcInheritedFieldCount + 1, inst.stringFieldD, val, 0);
            return;
        }
    }

    /**
     * Set from AppIdSubB's count of 2 before the static block runs. Every offset in this class is
     * relative to it.
     */
    private static int pcInheritedFieldCount = AppIdSubB
        .pcGetManagedFieldCount();

    private static String[] pcFieldNames;

    private static Class[] pcFieldTypes;

    private static byte[] pcFieldFlags;

    private static Class pcPCSuperclass;

    static {
        // The arrays list pkd before stringFieldD, which fixes their relative indexes.
        // Registration passes a new AppIdSubD and names AppIdSubB as the superclass.
        String[] fn = new String[2];
        fn[0] = "pkd";
        fn[1] = "stringFieldD";
        pcFieldNames = fn;
        Class[] fc = new Class[2];
        fc[0] = double.class;
        fc[1] = String.class;
        pcFieldTypes = fc;
        byte[] fm = new byte[2];
        fm[0] = 26;
        fm[1] = 26;
        pcFieldFlags = fm;
        pcPCSuperclass = AppIdSubB.class;
        PCRegistry.register(AppIdSubD.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "AppIdSubD", new AppIdSubD());
    }
}
