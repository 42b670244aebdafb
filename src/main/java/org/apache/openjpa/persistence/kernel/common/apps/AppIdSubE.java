/*
 * Adds one persistent String, stringFieldE, on top of AppIdSubD and implements the
 * PersistenceCapable contract for it by hand. The public accessors go through static helpers.
 * These helpers touch the field directly when no state manager is attached and otherwise go
 * through pcStateManager. Each managed field has an absolute index: the count inherited from
 * AppIdSubD plus its local offset. The replace, provide and copy methods subtract that count and
 * pass negative results to the superclass, so the whole hierarchy shares one index space. Class
 * initialization registers this class's metadata and a prototype instance with PCRegistry.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class AppIdSubE extends AppIdSubD implements PersistenceCapable {
    /**
     * Local offset 0, so its absolute index is always pcInheritedFieldCount + 0.
     */
    private String stringFieldE;

    public void setStringFieldE(String string) {
        pcSetstringFieldE(this, string);
    }

    public String getStringFieldE() {
        return pcGetstringFieldE(this);
    }

    // Enhancement contract methods
    private static int pcInheritedFieldCount = AppIdSubD.pcGetManagedFieldCount();
    /**
     * pcFieldNames, pcFieldTypes and pcFieldFlags are parallel arrays indexed by local offset.
     * Their single entry must match the 1 added in pcGetManagedFieldCount and the single switch
     * case below.
     */
    private static String[] pcFieldNames = new String[] { "stringFieldE" };
    private static Class[] pcFieldTypes = new Class[] { java.lang.String.class };
    private static byte[] pcFieldFlags = new byte[] { 26 };
    private static Class pcPCSuperclass = AppIdSubD.class;

    static {
        // Static initializers run in textual order, so pcInheritedFieldCount and the metadata
        // arrays are already assigned when this block builds the prototype and registers it.
        PCRegistry.register(AppIdSubE.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "AppIdSubE",
            new AppIdSubE());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * With no state manager the value is stored directly. Otherwise the field is not assigned
     * here, and the old and new values go to the state manager under absolute index
     * pcInheritedFieldCount + 0.
     */
    private static final void pcSetstringFieldE(AppIdSubE inst, String val) {
        if (inst.pcStateManager == null) {
            inst.stringFieldE = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.stringFieldE, val, 0);
    }

    private static final String pcGetstringFieldE(AppIdSubE inst) {
        if (inst.pcStateManager == null)
            return inst.stringFieldE;
        // The state manager is told of the read before the field is returned, so the caller sees
        // whatever the field holds after that call.
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.stringFieldE;
    }

    protected void pcClearFields() {
        // The superclass chain is reset first, so a cleared instance has every inherited field
        // reset as well as stringFieldE set to null.
        super.pcClearFields();
        this.stringFieldE = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        AppIdSubE result = new AppIdSubE();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // Key fields are taken from oid only after optional clearing and after the state manager
        // is attached, so clearing cannot wipe them.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        AppIdSubE result = new AppIdSubE();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 1 + AppIdSubD.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int index) {
        // Converts an absolute index to a local offset. If AppIdSubD manages 3 fields, index 3
        // gives i = 0 (stringFieldE), and index 1 gives i = -2, which is handed to the superclass.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
        case 0:
            this.stringFieldE = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
        default:
            // Any index past this class's one field is rejected.
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        // Indices are handled in array order; an empty array does nothing.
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
            this.pcStateManager.providedStringField(this, index, this.stringFieldE);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(AppIdSubE inst, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(inst, index);
            return;
        }
        switch (i) {
        case 0:
            // The reference is copied without notifying any state manager; pcCopyFields checks the
            // managers before calling this.
            this.stringFieldE = inst.stringFieldE;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object o, int[] fields) {
        // A non-AppIdSubE argument fails here with ClassCastException. If both managers are null,
        // the next check passes and the one after it throws IllegalStateException.
        AppIdSubE inst = (AppIdSubE) o;
        if (inst.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(inst, fields[i]);
    }
}
