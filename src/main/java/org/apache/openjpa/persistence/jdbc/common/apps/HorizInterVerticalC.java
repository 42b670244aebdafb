/*
 * Extends B with a third string and int under the same state-manager contract, completing the
 * chain A, B, C. Its pcInheritedFieldCount is B's managed count, 4, so intC and stringC are
 * absolute indices 4 and 5. Each index method handles those two and passes lower indices up to B,
 * which in turn passes indices below 2 to A. Registration names B as the superclass, and the
 * accessors go through static helpers that report reads and writes to an attached state manager.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PersistenceCapable;

@Entity public class HorizInterVerticalC extends HorizInterVerticalB 
	implements HorizInterC, org.apache.openjpa.enhance.PersistenceCapable {

    private String stringC;
    private int intC;

    public void setStringC(String string) { pcSetstringC(this, string); }
    public String getStringC() { return pcGetstringC(this); }

    public void setIntC(int latd) { pcSetintC(this, latd); }
    public int getIntC() { return pcGetintC(this); }

    // <openjpa>
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clearing cascades through B to A, so all six fields are reset, superclass fields first.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        intC = 0;
        stringC = null;
    }

    public PersistenceCapable pcNewInstance
        (org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid,
         boolean clear) {
        // A brand-new instance is created and nothing is copied from this one; the receiver serves
        // only as a factory.
        HorizInterVerticalC result = new HorizInterVerticalC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance
        (org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        HorizInterVerticalC result = new HorizInterVerticalC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // 2 plus B's count of 4 gives the 6 fields managed in an instance of this class.
        return 2 + org.apache.openjpa.persistence.jdbc.common.apps.HorizInterVerticalB.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int index) {
        // Example: index 5 gives i = 1 and replaces stringC; index 2 gives i = -2, so B handles it
        // with its own offset of 2 and replaces intB. Indices of 6 or more throw.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
        case 0:
            this.intC = this.pcStateManager.replaceIntField(this, index);
            break;
        case 1:
            this.stringC = (String) this.pcStateManager.replaceStringField
                (this, index);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(index);
            return;
        }
        switch (i) {
        case 0:
            this.pcStateManager.providedIntField(this, index, this.intC);
            break;
        case 1:
            this.pcStateManager.
		providedStringField(this, index, this.stringC);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * An overload for this class; the super call reaches B's overload and from there A's, each of
     * which accepts this type.
     */
    protected void pcCopyField(HorizInterVerticalC that, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(that, index);
            return;
        }
        switch (i) {
        case 0:
            this.intC = that.intC;
            break;
        case 1:
            this.stringC = that.stringC;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * fromObject must be of this class and share this object's non-null state manager; these
     * checks throw before any field is copied.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        HorizInterVerticalC that = (HorizInterVerticalC) fromObject;
        if (that.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(that, fields[i]);
        }
    }
    // static fields
    private static int pcInheritedFieldCount =
        HorizInterVerticalB.pcGetManagedFieldCount();
    /**
     * The relative order, intC then stringC, fixes case 0 and case 1 in the switches above.
     */
    private static java.lang.String[] pcFieldNames =
        new java.lang.String[]{"intC", "stringC", };
    private static java.lang.Class[] pcFieldTypes =
        new java.lang.Class[]{int.class, java.lang.String.class, };
    private static byte[] pcFieldFlags =
        new byte[]{ 26, 26, };
    private static java.lang.Class pcPCSuperclass =
        org.apache.openjpa.persistence.jdbc.common.apps.HorizInterVerticalB.class;
    static {
        // Reading B's count for the offset initializes B, and through B's own offset A, before
        // this class registers.
        org.apache.openjpa.enhance.PCRegistry.register
            (org.apache.openjpa.persistence.jdbc.common.apps.HorizInterVerticalC.class,
             pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
             "HorizInterVerticalC", 
             new org.apache.openjpa.persistence.jdbc.common.apps.HorizInterVerticalC());
    }

    /**
     * The absolute index here is 4, because pcInheritedFieldCount is 4.
     */
    private static final int pcGetintC(HorizInterVerticalC inst) {
        if (inst.pcStateManager == null)
            return inst.intC;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.intC;
    }

/**
 * A managed write leaves intC unassigned here and gives the manager index 4 with the old and the
 * new value.
 */
private static final void pcSetintC(HorizInterVerticalC inst, int val) {
        if (inst.pcStateManager == null) {
            inst.intC = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.intC, val,
    0);
    }
private static final java.lang.String pcGetstringC(HorizInterVerticalC inst) {
        if (inst.pcStateManager == null)
            return inst.stringC;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.stringC;
    }

/**
 * stringC is absolute index 5; with no manager the field is set directly.
 */
private static final void pcSetstringC(HorizInterVerticalC inst, java.lang.String val) {
        if (inst.pcStateManager == null) {
            inst.stringC = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.stringC,
    val, 0);
    }
    // </openjpa>
}
