/*
 * Entity extending AttachVersionA with one string field, stringField2, whose public getter and
 * setter pass through static helpers that notify the state manager when one is attached. The field
 * has local index 0, so its absolute index equals pcInheritedFieldCount, the managed-field count
 * of AttachVersionA. The per-index methods handle that single index themselves and delegate
 * smaller ones to the superclass. Field counts chain upward: this class manages AttachVersionA's
 * count plus one. Class loading registers the name, type, flags, superclass and a prototype
 * instance with PCRegistry.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PersistenceCapable;

@Entity
public class AttachVersionB extends AttachVersionA implements PersistenceCapable {

    private String stringField2;

    public AttachVersionB() {
        super();
    }

    public AttachVersionB(int intField) {
        super(intField);
    }

    /**
     * Runs before any state manager can be attached, so stringField2 is assigned directly rather
     * than through pcSetstringField2.
     */
    public AttachVersionB(int intField, String stringField, String stringField2) {
        super(intField, stringField);
        this.stringField2 = stringField2;
    }

    public String getStringField2() {
        return pcGetstringField2 (this);
    }

    public void setStringField2(String s) {
        pcSetstringField2 (this, s);
    }

    /* <enhanced> */
    private static int pcInheritedFieldCount = AttachVersionA
            .pcGetManagedFieldCount ();
    /**
     * Single-entry parallel arrays; the one entry is local index 0 in every switch below.
     */
    private static java.lang.String[] pcFieldNames = { "stringField2" };
    private static java.lang.Class[] pcFieldTypes = { java.lang.String.class };
    private static byte[] pcFieldFlags = { 26 };
    private static java.lang.Class pcPCSuperclass = AttachVersionA.class;
    static {
        org.apache.openjpa.enhance.PCRegistry
                .register (org.apache.openjpa.persistence.kernel.common.apps.AttachVersionB.class,
                        pcFieldNames, pcFieldTypes, pcFieldFlags,
                        pcPCSuperclass,
                        "AttachVersionB",
                        new org.apache.openjpa.persistence.kernel.common.apps.AttachVersionB ());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Superclass fields are cleared first, then stringField2 is reset to null.
     */
    protected void pcClearFields() {
        super.pcClearFields ();
        stringField2 = null;
    }

    /**
     * Builds an instance of this subclass, clears it if asked, binds the given state manager and
     * copies key fields from pcCopy.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager pcStateManager,
            java.lang.Object pcCopy, boolean clearFields) {
        org.apache.openjpa.persistence.kernel.common.apps.AttachVersionB pc = new org.apache.openjpa.persistence.kernel.common.apps.AttachVersionB ();
        if (clearFields)
            pc.pcClearFields ();
        pc.pcStateManager = pcStateManager;
        pc.pcCopyKeyFieldsFromObjectId (pcCopy);
        return pc;
    }

    /**
     * Same as above without copying key fields from an object id.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager pcStateManager,
            boolean clearFields) {
        org.apache.openjpa.persistence.kernel.common.apps.AttachVersionB pc = new org.apache.openjpa.persistence.kernel.common.apps.AttachVersionB ();
        if (clearFields)
            pc.pcClearFields ();
        pc.pcStateManager = pcStateManager;
        return pc;
    }

    protected static int pcGetManagedFieldCount() {
        return 1 + AttachVersionA.pcGetManagedFieldCount ();
    }

    public void pcReplaceField(int index) {
        // Only local index 0 is valid here. With 3 inherited fields, for example, index 3 loads
        // stringField2, index 1 goes to AttachVersionA and index 4 throws
        // IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField (index);
            return;
        }
        switch (i) {
        case 0:
            this.stringField2 = pcStateManager
                    .replaceStringField (this, index);
            break;
        default:
            throw new java.lang.IllegalArgumentException ();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField (fields[i]);
    }

    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField (index);
            return;
        }
        switch (i) {
        case 0:
            pcStateManager
                    .providedStringField (this, index, this.stringField2);
            break;
        default:
            throw new java.lang.IllegalArgumentException ();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField (fields[i]);
    }

    /**
     * Plain assignment of the one local field; lower indexes are copied by the superclass.
     */
    protected void pcCopyField(
            org.apache.openjpa.persistence.kernel.common.apps.AttachVersionB obj,
            int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField (obj, index);
            return;
        }
        switch (i) {
        case 0:
            this.stringField2 = obj.stringField2;
            break;
        default:
            throw new java.lang.IllegalArgumentException ();
        }
    }

    /**
     * Both objects must share the same non-null state manager: a mismatch throws
     * IllegalArgumentException and a shared null throws IllegalStateException.
     */
    public void pcCopyFields(java.lang.Object obj, int[] fields) {
        AttachVersionB o = (AttachVersionB) obj;
        if (o.pcStateManager != pcStateManager)
            throw new java.lang.IllegalArgumentException ();
        if (pcStateManager == null)
            throw new java.lang.IllegalStateException ();
        for (int i = 0; i < fields.length; i++)
            pcCopyField (o, fields[i]);
    }

    /**
     * Unmanaged reads return the field directly; managed reads first report absolute index
     * pcInheritedFieldCount to accessingField.
     */
    private static final java.lang.String pcGetstringField2(
            org.apache.openjpa.persistence.kernel.common.apps.AttachVersionB obj) {
        if (obj.pcStateManager == null)
            return obj.stringField2;
        int field = pcInheritedFieldCount + 0;
        obj.pcStateManager.accessingField (field);
        return obj.stringField2;
    }

    /**
     * Managed writes pass the old and new value to settingStringField and do not assign the field
     * here.
     */
    private static final void pcSetstringField2(
            org.apache.openjpa.persistence.kernel.common.apps.AttachVersionB obj,
            java.lang.String val) {
        if (obj.pcStateManager == null) {
            obj.stringField2 = val;
            return;
        }
        obj.pcStateManager.settingStringField (obj, pcInheritedFieldCount
                + 0, obj.stringField2, val, 0);
    }

    /* </enhanced> */

}
