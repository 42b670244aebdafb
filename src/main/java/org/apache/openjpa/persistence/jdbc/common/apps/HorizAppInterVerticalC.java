/*
 * Adds a third level, with one int and one String field, below HorizAppInterVerticalB and under
 * the same StateManager contract. Reads and writes go through private static helpers that either
 * touch the field directly or report it to pcStateManager. This class's indexes begin after all of
 * B's, which are themselves after A's. Each index-based method subtracts that offset and passes
 * lower indexes up the chain, so one absolute index reaches the class that declares the field.
 * Registration with PCRegistry happens in the static block at class load.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class HorizAppInterVerticalC extends HorizAppInterVerticalB
    implements HorizInterC, PersistenceCapable {

    private String stringC;
    private int intC;
    /**
     * Equals B's count, which is 2 plus A's; if A manages 3 fields, intC is index 5 and stringC is
     * 6.
     */
    private static int pcInheritedFieldCount = HorizAppInterVerticalB.pcGetManagedFieldCount();
    /**
     * Must stay in step with case 0/1 and the +0/+1 offsets below.
     */
    private static String[] pcFieldNames = {
        "intC",
        "stringC",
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
      // Placed after the arrays so they are initialized when passed; it builds one instance during
      // class loading.
      PCRegistry.register(HorizAppInterVerticalC.class, pcFieldNames, pcFieldTypes, 
          pcFieldFlags, pcPCSuperclass, "HorizAppInterVerticalC", new HorizAppInterVerticalC());
    }

    /**
     *Constructor.
     */
    public HorizAppInterVerticalC() {
        super();
    }

    @Override
    public void setStringC(String stringC ) {
        // Routed through the helper so a manager, if attached, is told of the change.
        pcSetstringC(this, stringC);
    }

    @Override
    public String getStringC() {
        return pcGetstringC(this);
    }

    @Override
    public void setIntC( int intC ) {
        pcSetintC(this, intC);
    }

    @Override
    public int getIntC() {
        return pcGetintC(this);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Clears B's and A's fields through the super chain before resetting intC and stringC.
        super.pcClearFields();
        this.intC = 0;
        this.stringC = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcCopy, boolean pcVersionInit) {
        HorizAppInterVerticalC result = new HorizAppInterVerticalC();
        // Clearing depends on pcVersionInit; without it the fresh instance keeps its constructor
        // state.
        if (pcVersionInit)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        // Key fields are taken from pcCopy once the manager is set.
        result.pcCopyKeyFieldsFromObjectId(pcCopy);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcVersionInit) {
        HorizAppInterVerticalC result = new HorizAppInterVerticalC();
        if (pcVersionInit)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }

    @SuppressWarnings("unused")
    protected static int pcGetManagedFieldCount() {
        // Extends the running total by this class's two fields.
        return 2 + HorizAppInterVerticalB.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int pcFieldIndex) {
        // With pcInheritedFieldCount 5: index 6 replaces stringC, index 3 goes to B and from there
        // to A, and index 7 throws.
        int pcRelativeIndex = pcFieldIndex - pcInheritedFieldCount;
        if (pcRelativeIndex < 0) {
            super.pcReplaceField(pcFieldIndex);
            return;
        }
        switch (pcRelativeIndex) {
        case 0 :
            this.intC = pcStateManager.replaceIntField(this, pcFieldIndex);
            return;
        case 1 :
            // Takes the manager's value straight into the field, without going through setStringC.
            this.stringC = (String) pcStateManager.replaceStringField(this, pcFieldIndex);
            return;
        default :
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] pcFields) {
        // Processed in array order; a bad index stops the loop after earlier replacements have
        // taken effect.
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
            // Gives the manager the current value; no access is reported.
            pcStateManager.providedIntField(this, pcFieldIndex, this.intC);
            return;
        case 1 :
            pcStateManager.providedStringField(this, pcFieldIndex, this.stringC);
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
     * Direction is argument to this; the manager is not involved.
     */
    protected void pcCopyField(HorizAppInterVerticalC result, int pcFieldIndex) {
        int pcRelativeIndex = pcFieldIndex - pcInheritedFieldCount;
        if (pcRelativeIndex < 0) {
            super.pcCopyField(result, pcFieldIndex);
            return;
        }
        switch (pcRelativeIndex) {
        case 0 :
            this.intC = result.intC;
            return;
        case 1 :
            this.stringC = result.stringC;
            return;
        default :
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object pcObject, int[] pcFields) {
        // A non-C object fails with ClassCastException here.
        HorizAppInterVerticalC result = (HorizAppInterVerticalC) pcObject;
        // Checked before the null test, so two unmanaged instances end with IllegalStateException
        // rather than IllegalArgumentException.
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
    private static final int pcGetintC(HorizAppInterVerticalC result) {
        // Unmanaged instances read the field directly.
        if (result.pcStateManager == null) {
            return result.intC;
        }
        // The absolute index is reported before the value is returned.
        result.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return result.intC;
    }

    @SuppressWarnings("all")
    private static final void pcSetintC(HorizAppInterVerticalC result, int val) {
        if (result.pcStateManager == null) {
            result.intC = val;
            return;
        }
        // No direct assignment when managed; the old and new values go to the manager, which
        // decides whether intC changes.
        result.pcStateManager.settingIntField(result, pcInheritedFieldCount + 0, result.intC, val, 0);
    }

    @SuppressWarnings("all")
    private static final String pcGetstringC(HorizAppInterVerticalC result) {
        if (result.pcStateManager == null) {
            return result.stringC;
        }
        result.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return result.stringC;
    }

    @SuppressWarnings("all")
    private static final void pcSetstringC(HorizAppInterVerticalC result, String val) {
        if (result.pcStateManager == null) {
            result.stringC = val;
            return;
        }
        // Same pattern as intC, at offset +1.
        result.pcStateManager.settingStringField(result, pcInheritedFieldCount + 1, result.stringC, val, 0);
    }

}
