/*
 * Extends AppIdSubB with one persistent String, stringFieldF, and implements the
 * PersistenceCapable contract for it by hand. Public getter and setter delegate to static helpers.
 * These helpers use the field directly when pcStateManager is null and report to the state manager
 * otherwise. Field indices are absolute across the hierarchy: AppIdSubB's managed count plus a
 * local offset. The replace, provide and copy methods send any negative offset up to AppIdSubB.
 * Loading the class registers the field metadata and a prototype instance with PCRegistry.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class AppIdSubF extends AppIdSubB implements PersistenceCapable {
    /**
     * Sits at local offset 0, so its absolute index is pcInheritedFieldCount + 0.
     */
    private String stringFieldF;

    public void setStringFieldF(String string) {
        pcSetstringFieldF(this, string);
    }

    public String getStringFieldF() {
        return pcGetstringFieldF(this);
    }

    // Enhancement contract methods
    private static int pcInheritedFieldCount = AppIdSubB.pcGetManagedFieldCount();

    /**
     * This entry, the type and flag entries below, the 1 in pcGetManagedFieldCount and case 0 in
     * the switches must all describe the same single field.
     */
    private static String[] pcFieldNames = new String[] { "stringFieldF" };

    private static Class[] pcFieldTypes = new Class[] { java.lang.String.class };

    private static byte[] pcFieldFlags = new byte[] { 26 };

    private static Class pcPCSuperclass = AppIdSubB.class;

    static {
        // Textual initializer order means pcInheritedFieldCount and these arrays are assigned
        // before the prototype is built and registered.
        PCRegistry.register(AppIdSubF.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "AppIdSubF",
            new AppIdSubF());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    private static final void pcSetstringFieldF(AppIdSubF inst, String val) {
        if (inst.pcStateManager == null) {
            inst.stringFieldF = val;
            return;
        }
        // When managed, the field is not written here; the state manager receives the current and
        // new values with absolute index pcInheritedFieldCount + 0.
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.stringFieldF, val, 0);
    }

    private static final String pcGetstringFieldF(AppIdSubF inst) {
        if (inst.pcStateManager == null)
            return inst.stringFieldF;
        // The read is reported to the state manager first, and the field is read only after that
        // call returns.
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.stringFieldF;
    }

    protected void pcClearFields() {
        // Resets AppIdSubB and its ancestors before nulling stringFieldF, so the whole object
        // returns to default values.
        super.pcClearFields();
        this.stringFieldF = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        AppIdSubF result = new AppIdSubF();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // Clearing and attaching the state manager happen before key fields are copied from oid,
        // so those key values survive.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        AppIdSubF result = new AppIdSubF();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 1 + AppIdSubB.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int index) {
        // Maps an absolute index to a local offset. If AppIdSubB manages 2 fields, index 2 gives i
        // = 0 (stringFieldF), and index 0 gives i = -2 and goes to the superclass.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
        case 0:
            this.stringFieldF = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
        default:
            // Offsets of 1 or more do not belong to this class and are rejected.
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        // Replaces each listed index in turn; an empty array leaves the instance unchanged.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(index);
            return;
        }
        switch (i) {
        case 0:
            this.pcStateManager.providedStringField(this, index, this.stringFieldF);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(AppIdSubF inst, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(inst, index);
            return;
        }
        switch (i) {
        case 0:
            // Plain reference copy with no state manager call; pcCopyFields validates the managers
            // first.
            this.stringFieldF = inst.stringFieldF;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object o, int[] fields) {
        // Throws ClassCastException for a non-AppIdSubF argument. Matching null managers pass the
        // identity check and then fail with IllegalStateException.
        AppIdSubF inst = (AppIdSubF) o;
        if (inst.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(inst, fields[i]);
    }
}
