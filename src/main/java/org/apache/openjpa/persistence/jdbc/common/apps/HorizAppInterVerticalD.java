/*
 * Adds a second subclass of HorizAppInterVerticalB, beside HorizAppInterVerticalC, with its own
 * int and String fields under the same StateManager contract. Because both siblings take their
 * offset from B's count, intD and stringD use the same absolute indexes as intC and stringC; an
 * index means different fields depending on the instance's class. Private static helpers handle
 * reads and writes, and the index-based methods subtract the offset and pass lower indexes to B.
 * The static block registers the metadata with PCRegistry at class load.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class HorizAppInterVerticalD extends HorizAppInterVerticalB
    implements HorizInterD, PersistenceCapable {

    private String stringD;
    private int intD;
    /**
     * Same value HorizAppInterVerticalC uses; if A manages 3 fields, intD is 5 and stringD 6.
     */
    private static int pcInheritedFieldCount = HorizAppInterVerticalB.pcGetManagedFieldCount();
    /**
     * Order fixes which field is case 0 and which is case 1 throughout this class.
     */
    private static String[] pcFieldNames = {
        "intD",
        "stringD",
    };
    private static Class[] pcFieldTypes = {
        int.class,
        String.class,
    };
    private static byte[] pcFieldFlags = {
        26,
        26,
    };
    private static Class pcPCSuperclass = HorizAppInterVerticalB.class;
    static {
      // Must follow the array initializers; it also creates one instance during class loading.
      PCRegistry.register(HorizAppInterVerticalD.class, pcFieldNames, pcFieldTypes, 
          pcFieldFlags, pcPCSuperclass, "HorizAppInterVerticalD", new HorizAppInterVerticalD());
    }

    /**
     *Constructor.
     */
    public HorizAppInterVerticalD() {
        super();
    }

    @Override
    public void setStringD( String stringD ) {
        // Uses the helper so any attached manager is informed.
        pcSetstringD(this, stringD);
    }

    @Override
    public String getStringD() {
        return pcGetstringD(this);
    }

    @Override
    public void setIntD( int intD ) {
        pcSetintD(this, intD);
    }

    @Override
    public int getIntD() {
        return pcGetintD(this);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Resets inherited fields first, then intD and stringD.
        super.pcClearFields();
        this.intD = 0;
        this.stringD = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcCopy, boolean pcVersionInit) {
        HorizAppInterVerticalD result = new HorizAppInterVerticalD();
        // Only cleared when pcVersionInit is set.
        if (pcVersionInit)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        // Key fields come from pcCopy after the manager is assigned.
        result.pcCopyKeyFieldsFromObjectId(pcCopy);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcVersionInit) {
        HorizAppInterVerticalD result = new HorizAppInterVerticalD();
        if (pcVersionInit)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }

    @SuppressWarnings("unused")
    protected static int pcGetManagedFieldCount() {
        // Two fields on top of B's total, matching C's count because they share a parent.
        return 2 + HorizAppInterVerticalB.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int pcFieldIndex) {
        // With offset 5: index 5 replaces intD, index 2 goes to B, and index 7 throws.
        int pcRelativeIndex = pcFieldIndex - pcInheritedFieldCount;
        if (pcRelativeIndex < 0) {
            super.pcReplaceField(pcFieldIndex);
            return;
        }
        switch (pcRelativeIndex) {
        case 0 :
            this.intD = pcStateManager.replaceIntField(this, pcFieldIndex);
            return;
        case 1 :
            // The manager's value is stored directly, without calling setStringD.
            this.stringD = (String) pcStateManager.replaceStringField(this, pcFieldIndex);
            return;
        default :
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] pcFields) {
        // Runs in array order; an invalid index aborts after earlier fields were already set.
        for (int i = 0; i < pcFields.length; i++)
            pcReplaceField(pcFields[i]);
    }

    @Override
    public void pcProvideField(int pcFieldIndex) {
        int pcRelativeIndex = pcFieldIndex - pcInheritedFieldCount;
        if (pcRelativeIndex < 0) {
            super.pcProvideField(pcFieldIndex);
            return;
        }
        switch (pcRelativeIndex) {
        case 0 :
            // Supplies the current value without recording an access.
            pcStateManager.providedIntField(this, pcFieldIndex, this.intD);
            return;
        case 1 :
            pcStateManager.providedStringField(this, pcFieldIndex, this.stringD);
            return;
        default :
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] pcFields) {
        for (int i = 0; i < pcFields.length; i++)
            pcProvideField(pcFields[i]);
    }

    /**
     * Copies from the argument into this, without involving the manager.
     */
    protected void pcCopyField(HorizAppInterVerticalD result, int pcFieldIndex) {
        int pcRelativeIndex = pcFieldIndex - pcInheritedFieldCount;
        if (pcRelativeIndex < 0) {
            super.pcCopyField(result, pcFieldIndex);
            return;
        }
        switch (pcRelativeIndex) {
        case 0 :
            this.intD = result.intD;
            return;
        case 1 :
            this.stringD = result.stringD;
            return;
        default :
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object pcObject, int[] pcFields) {
        // A C instance passed here fails with ClassCastException despite sharing index numbers.
        HorizAppInterVerticalD result = (HorizAppInterVerticalD) pcObject;
        // Precedes the null test, so two unmanaged instances produce IllegalStateException.
        if (result.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < pcFields.length; i++)
            pcCopyField(result, pcFields[i]);
    }

    @SuppressWarnings("all")
    private static final int pcGetintD(HorizAppInterVerticalD result) {
        // Read directly when unmanaged.
        if (result.pcStateManager == null) {
            return result.intD;
        }
        // Reports the absolute index before the field is returned.
        result.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return result.intD;
    }

    @SuppressWarnings("all")
    private static final void pcSetintD(HorizAppInterVerticalD result, int val) {
        if (result.pcStateManager == null) {
            result.intD = val;
            return;
        }
        // When managed, intD is not assigned here; the old and new values go to the manager.
        result.pcStateManager.settingIntField(result, pcInheritedFieldCount + 0, result.intD, val, 0);
    }

    @SuppressWarnings("all")
    private static final String pcGetstringD(HorizAppInterVerticalD result) {
        if (result.pcStateManager == null) {
            return result.stringD;
        }
        result.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return result.stringD;
    }

    @SuppressWarnings("all")
    private static final void pcSetstringD(HorizAppInterVerticalD result, String val) {
        if (result.pcStateManager == null) {
            result.stringD = val;
            return;
        }
        // Same as intD, at offset +1.
        result.pcStateManager.settingStringField(result, pcInheritedFieldCount + 1, result.stringD, val, 0);
    }

}
