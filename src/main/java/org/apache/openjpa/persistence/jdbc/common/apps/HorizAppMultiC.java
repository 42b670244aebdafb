/*
 * Concrete entity extending HorizAppMultiA that adds two managed fields, intC and stringC,
 * numbered after every field the superclass manages. Field-number dispatch in pcReplaceField,
 * pcProvideField and pcCopyField subtracts the inherited count and passes negative results to the
 * superclass, so one numbering spans the hierarchy. The static initializer computes that inherited
 * count from HorizAppMultiA before registering with PCRegistry. Public accessors go through static
 * pcGet/pcSet helpers that notify an attached StateManager. The nested ID class only forwards its
 * constructors to HorizAppMultiA.ID.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class
    HorizAppMultiC
    extends HorizAppMultiA implements HorizAppC, PersistenceCapable {

    private String stringC;
    private int intC;

    public void setStringC(String s) {
        // Routed through pcSetstringC so a managed instance hands the change to its state manager.
        pcSetstringC(this, s);
    }

    public String getStringC() {
        return pcGetstringC(this);
    }

    public void setIntC(int i) {
        pcSetintC(this, i);
    }

    public int getIntC() {
        return pcGetintC(this);
    }

    // ////////////////////////////////
    // PersistenceCapable contract.
    // ////////////////////////////////

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Superclass fields are cleared first, then intC to 0 and stringC to null.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        intC = 0;
        stringC = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
                                                   Object obj, boolean clear) {
        HorizAppMultiC o = new HorizAppMultiC();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;
        // pcCopyKeyFieldsFromObjectId is not overridden in this class, so the inherited
        // implementation handles obj.
        o.pcCopyKeyFieldsFromObjectId(obj);

        return o;
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
                                                   boolean clear) {
        HorizAppMultiC o =
		new HorizAppMultiC();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;

        return o;
    }

    protected static int pcGetManagedFieldCount() {
        // Total managed fields across the hierarchy; if HorizAppMultiA reports 2, this returns 4.
        return 2
                +
                HorizAppMultiA.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int fieldNumber) {
        // With, say, 2 inherited fields: 2 gives index 0 (intC), 3 gives 1 (stringC), 0 or 1 give
        // a negative index for the superclass, and 4 throws.
        int secType = fieldNumber - pcInheritedFieldCount;

        if (secType < 0) {
            // Negative local indexes belong to the superclass, which resolves the same absolute
            // number against its own fields.
            super.pcReplaceField(fieldNumber);
            return;
        }

        switch (secType) {
            case 0:
                intC = pcStateManager.replaceIntField(this, fieldNumber);
                break;
            case 1:
                stringC = (String) pcStateManager.replaceStringField(
                        this, fieldNumber);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++)
            pcReplaceField(fieldNumbers[i]);
    }

    public void pcProvideField(int fieldNumber) {
        int secType = fieldNumber - pcInheritedFieldCount;

        if (secType < 0) {
            // Fields below the inherited count are provided by the superclass, mirroring
            // pcReplaceField.
            super.pcProvideField(fieldNumber);
            return;
        }

        switch (secType) {
            case 0:
                pcStateManager.providedIntField(this, fieldNumber, intC);
                break;
            case 1:
                pcStateManager.providedStringField(this, fieldNumber,
                        stringC);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++)
            pcProvideField(fieldNumbers[i]);
    }

    /**
     * The parameter name shadows the class name; this is a raw copy from that instance, with
     * lower-numbered fields delegated to the superclass copy.
     */
    protected void pcCopyField(HorizAppMultiC HorizAppMultiC, int fieldNumber) {
        int secType = fieldNumber - pcInheritedFieldCount;
        if (secType < 0) {
            super.pcCopyField(HorizAppMultiC, fieldNumber);
            return;
        }

        switch (secType) {
            case 0:
                intC = HorizAppMultiC.intC;
                break;
            case 1:
                stringC = HorizAppMultiC.stringC;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int[] fieldNumbers) {
        HorizAppMultiC pc = (HorizAppMultiC) obj;
        // Identity comparison, so two unmanaged instances pass here and are rejected by the null
        // check with IllegalStateException.
        if (pc.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldNumbers.length; i++)
            pcCopyField(pc, fieldNumbers[i]);
    }


    // //////////////////////////////////
    // Field access through the StateManager.
    // //////////////////////////////////

    private static final int pcGetintC(HorizAppMultiC o) {
        if (o.pcStateManager == null)
            return o.intC;
        int inherited = pcInheritedFieldCount;
        // Absolute number of intC is the inherited count plus local index 0.
        int field = inherited + 0;
        o.pcStateManager.accessingField(field);
        return o.intC;
    }

    private static final void pcSetintC(HorizAppMultiC o,
                                               int val) {
        if (o.pcStateManager == null) {
            o.intC = val;
            return;
        }
        int inherited = pcInheritedFieldCount;
        int field = inherited + 0;
        // Passes old and new values to the manager; intC is not assigned in this branch.
        o.pcStateManager.settingIntField(o, field, o.intC,
                val, 0);
    }

    private static final String pcGetstringC(HorizAppMultiC o) {
        if (o.pcStateManager == null)
            return o.stringC;
        int inherited = pcInheritedFieldCount;
        // stringC sits at local index 1, right after intC.
        int field = inherited + 1;
        o.pcStateManager.accessingField(field);
        return o.stringC;
    }

    private static final void pcSetstringC(HorizAppMultiC o,
                                                  String val) {
        if (o.pcStateManager == null) {
            o.stringC = val;
            return;
        }
        int inherited = pcInheritedFieldCount;
        int field = inherited + 1;
        o.pcStateManager.settingStringField(o, field, o.stringC,
                val, 0);
    }

    /**
     * Set in the static block to the superclass's managed count, so this class's fields are
     * numbered after the inherited ones.
     */
    private static int pcInheritedFieldCount;

    private static String[] pcFieldNames;

    private static Class[] pcFieldTypes;

    private static byte[] pcFieldFlags;

    private static Class pcPCSuperclass;

    static {
        // Computed before registration so the numbering is in place when the template instance
        // below is created and registered.
        pcInheritedFieldCount =
                HorizAppMultiA.pcGetManagedFieldCount();
        pcFieldNames =
                new String[] { "intC", "stringC" };
        pcFieldTypes = new Class[] { int.class, String.class };
        pcFieldFlags = new byte[] { 26, 26 };
        pcPCSuperclass = HorizAppMultiA.class;
        PCRegistry.register(
                HorizAppMultiC.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags,
                pcPCSuperclass, "HorizAppMultiC",
                new HorizAppMultiC());
    }

    /**
     * Id type for this class; it only forwards both constructors, including the string form, to
     * HorizAppMultiA.ID.
     */
    public static class ID extends HorizAppMultiA.ID {

        private static final long serialVersionUID = 1L;

        public ID() {
            super();
        }

        public ID(String idVal) {
            super(idVal);
        }
    }
}
