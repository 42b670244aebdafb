/*
 * Extends the A entity with its own string and int under the same state-manager contract,
 * numbering its fields after A's. Its pcInheritedFieldCount is A's managed count, 2, so intB and
 * stringB are absolute indices 2 and 3. Each index-based method handles those two and passes lower
 * indices to the superclass. The static block registers this class with A as its persistent
 * superclass, and the public accessors go through static helpers that consult the state manager
 * when one is attached.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PersistenceCapable;

@Entity public class HorizInterVerticalB extends HorizInterVerticalA 
	implements HorizInterB, org.apache.openjpa.enhance.PersistenceCapable {

    private String stringB;
    private int intB;

    public void setStringB(String string) { pcSetstringB(this, string); }
    public String getStringB() { return pcGetstringB(this); }

    public void setIntB(int latd) { pcSetintB(this, latd); }
    public int getIntB() { return pcGetintB(this); }

    // <openjpa>
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Superclass fields are cleared first, so a cleared instance has all four fields at their
     * defaults.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        intB = 0;
        stringB = null;
    }

    public PersistenceCapable pcNewInstance
        (org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid,
         boolean clear) {
        HorizInterVerticalB result = new HorizInterVerticalB();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance
        (org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        HorizInterVerticalB result = new HorizInterVerticalB();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Names A explicitly because static methods do not dispatch: 2 + 2 = 4, the total that C
        // uses as its offset.
        return 2 + org.apache.openjpa.persistence.jdbc.common.apps.HorizInterVerticalA.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int index) {
        // Example: index 3 gives i = 1 and replaces stringB; index 1 gives i = -1 and goes to A,
        // which subtracts its own offset of 0 and replaces stringA. Indices of 4 or more throw
        // here.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
        case 0:
            this.intB = this.pcStateManager.replaceIntField(this, index);
            break;
        case 1:
            this.stringB = (String) this.pcStateManager.replaceStringField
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
            this.pcStateManager.providedIntField(this, index, this.intB);
            break;
        case 1:
            this.pcStateManager.
		providedStringField(this, index, this.stringB);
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
     * An overload taking this class, not an override of A's version; super.pcCopyField accepts
     * that because it is also an A.
     */
    protected void pcCopyField(HorizInterVerticalB that, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(that, index);
            return;
        }
        switch (i) {
        case 0:
            this.intB = that.intB;
            break;
        case 1:
            this.stringB = that.stringB;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }


    /**
     * Casts to this class, so copying from a plain A fails with ClassCastException; the same
     * shared-manager checks as in A run before any index is copied.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        HorizInterVerticalB that = (HorizInterVerticalB) fromObject;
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
        org.apache.openjpa.persistence.jdbc.common.apps.HorizInterVerticalA.pcGetManagedFieldCount();
    private static java.lang.String[] pcFieldNames =
        new java.lang.String[]{"intB", "stringB", };
    private static java.lang.Class[] pcFieldTypes =
        new java.lang.Class[]{int.class, java.lang.String.class, };
    private static byte[] pcFieldFlags =
        new byte[]{26, 26, };
    private static java.lang.Class pcPCSuperclass =
        org.apache.openjpa.persistence.jdbc.common.apps.HorizInterVerticalA.class;
    static {
        // Reading A's count for pcInheritedFieldCount initializes A first if it has not been, so A
        // is registered before this class.
        org.apache.openjpa.enhance.PCRegistry.register
            (org.apache.openjpa.persistence.jdbc.common.apps.HorizInterVerticalB.class,
             pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
             "HorizInterVerticalB", new org.apache.openjpa.persistence.jdbc.
	     common.apps.HorizInterVerticalB());
    }

    /**
     * The manager sees absolute index pcInheritedFieldCount + 0, that is 2, placing intB after A's
     * two fields.
     */
    private static final int pcGetintB(HorizInterVerticalB inst) {
        if (inst.pcStateManager == null)
            return inst.intB;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.intB;
    }

/**
 * As in A, a managed write leaves intB unassigned here and passes the old and new value for index
 * 2 to the manager.
 */
private static final void pcSetintB(HorizInterVerticalB inst, int val) {
        if (inst.pcStateManager == null) {
            inst.intB = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.intB, val,
    0);
    }
private static final java.lang.String pcGetstringB(HorizInterVerticalB inst) {
        if (inst.pcStateManager == null)
            return inst.stringB;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.stringB;
    }

/**
 * stringB is absolute index 3 for the manager; with no manager the field is set directly.
 */
private static final void pcSetstringB(HorizInterVerticalB inst, java.lang.String val) {
        if (inst.pcStateManager == null) {
            inst.stringB = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.stringB,
    val, 0);
    }
    // </openjpa>
}
