/*
 * Makes an entity with one int and one String field persistence-capable: every read and write of
 * those fields goes through an OpenJPA StateManager whenever one is attached. The public getters
 * and setters call private static helpers. Each helper touches the field directly when there is no
 * manager, or reports the access to pcStateManager when there is one. Field indexes are absolute
 * across the class hierarchy: this class's fields start at pcInheritedFieldCount, which comes from
 * HorizAppInterVerticalA. The replace, provide and copy methods subtract that offset and pass
 * lower indexes to the superclass. The static block registers the metadata arrays with PCRegistry
 * when the class loads.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class HorizAppInterVerticalB
    extends HorizAppInterVerticalA
    implements HorizInterB, PersistenceCapable {

    private String stringB;
    private int intB;
    /**
     * Offset of this class's first field in the absolute numbering, read once at class load; if A
     * manages n fields, intB is index n and stringB is n+1.
     */
    private static int pcInheritedFieldCount = HorizAppInterVerticalA.pcGetManagedFieldCount();
    /**
     * This order must match the switch case numbers and the +0/+1 offsets in the static accessors;
     * reordering one without the others swaps the two fields.
     */
    private static String[] pcFieldNames = {
        "intB",
        "stringB",
    };
    private static Class[] pcFieldTypes = {
        int.class,
        String.class,
    };
    private static byte[] pcFieldFlags = {
        26,
        26,
    };
    private static Class pcPCSuperclass = HorizAppInterVerticalA.class;
    static {
        // Static initializers run in textual order, so this call must stay below the arrays or it
        // would pass nulls; it also constructs one instance while the class is loading.
        PCRegistry.register(HorizAppInterVerticalB.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "HorizAppInterVerticalB", new HorizAppInterVerticalB());
    }

    /**
     *Constructor.
     */
    public HorizAppInterVerticalB() {
        super();
    }

    @Override
    public  void setStringB( String stringB ) {
        // Goes through the static helper instead of assigning stringB, so an attached manager sees
        // the change.
        pcSetstringB(this, stringB);
    }

    @Override
    public  String getStringB() {
        return pcGetstringB(this);
    }

    @Override
    public  void setIntB( int intB ) {
        pcSetintB(this, intB);
    }

    @Override
    public  int getIntB() {
        return pcGetintB(this);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Resets superclass fields first, then this class's two fields to Java defaults.
        super.pcClearFields();
        this.intB = 0;
        this.stringB = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcCopy, boolean pcVersionInit) {
        HorizAppInterVerticalB result = new HorizAppInterVerticalB();
        // Fields are cleared only when pcVersionInit is true; otherwise the new instance keeps
        // what its constructor left.
        if (pcVersionInit)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        // Key fields are filled from pcCopy after the manager is attached.
        result.pcCopyKeyFieldsFromObjectId(pcCopy);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcVersionInit) {
        HorizAppInterVerticalB result = new HorizAppInterVerticalB();
        if (pcVersionInit)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }

    @SuppressWarnings("unused")
    protected static int pcGetManagedFieldCount() {
        // Each level adds its own two fields to its superclass count; subclasses read this to
        // place their indexes after intB and stringB.
        return 2 + HorizAppInterVerticalA.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int pcFieldIndex) {
        // Example with A managing 3 fields: index 4 gives relative 1 and replaces stringB, index 1
        // gives -2 and goes to the superclass, and index 5 gives 2 and throws.
        int pcRelativeIndex = pcFieldIndex - pcInheritedFieldCount;
        if (pcRelativeIndex < 0) {
            super.pcReplaceField(pcFieldIndex);
            return;
        }
        switch (pcRelativeIndex) {
        case 0 :
            // Stores the value the manager supplies directly, bypassing the setter, so no change
            // is reported back.
            this.intB = pcStateManager.replaceIntField(this, pcFieldIndex);
            return;
        case 1 :
            this.stringB = (String) pcStateManager.replaceStringField(this, pcFieldIndex);
            return;
        default :
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] pcFields) {
        // Indexes are applied in array order; an invalid one throws midway, after earlier fields
        // have already been replaced.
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
            // Hands the current value to the manager without reporting an access.
            pcStateManager.providedIntField(this, pcFieldIndex, this.intB);
            return;
        case 1 :
            pcStateManager.providedStringField(this, pcFieldIndex, this.stringB);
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
     * Copies from the argument into this instance, and never consults the state manager.
     */
    protected void pcCopyField(HorizAppInterVerticalB result, int pcFieldIndex) {
        int pcRelativeIndex = pcFieldIndex - pcInheritedFieldCount;
        if (pcRelativeIndex < 0) {
            super.pcCopyField(result, pcFieldIndex);
            return;
        }
        switch (pcRelativeIndex) {
        case 0 :
            this.intB = result.intB;
            return;
        case 1 :
            this.stringB = result.stringB;
            return;
        default :
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object pcObject, int[] pcFields) {
        // An object of another type fails here with ClassCastException before either check.
        HorizAppInterVerticalB result = (HorizAppInterVerticalB) pcObject;
        // The mismatch test runs first, so two unmanaged instances pass it and then fail with
        // IllegalStateException.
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
    private static final int pcGetintB(HorizAppInterVerticalB result) {
        // With no manager, the field is read directly and nothing is tracked.
        if (result.pcStateManager == null) {
            return result.intB;
        }
        // Reports the read by absolute index before returning the field.
        result.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return result.intB;
    }

    @SuppressWarnings("all")
    private static final void pcSetintB(HorizAppInterVerticalB result, int val) {
        if (result.pcStateManager == null) {
            result.intB = val;
            return;
        }
        // With a manager attached, this never assigns intB itself; it passes the old and new
        // values, and any assignment is left to the manager.
        result.pcStateManager.settingIntField(result, pcInheritedFieldCount + 0, result.intB, val, 0);
    }

    @SuppressWarnings("all")
    private static final String pcGetstringB(HorizAppInterVerticalB result) {
        if (result.pcStateManager == null) {
            return result.stringB;
        }
        result.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return result.stringB;
    }

    @SuppressWarnings("all")
    private static final void pcSetstringB(HorizAppInterVerticalB result, String val) {
        if (result.pcStateManager == null) {
            result.stringB = val;
            return;
        }
        // Same rule as for intB, at offset +1.
        result.pcStateManager.settingStringField(result, pcInheritedFieldCount + 1, result.stringB, val, 0);
    }

}
