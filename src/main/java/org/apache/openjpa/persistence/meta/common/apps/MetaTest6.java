/*
 * Declares an entity extending MetaTest5 with one managed String field, name, and implements the
 * per-field PersistenceCapable methods for it. Field indices are absolute across the hierarchy.
 * This class subtracts pcInheritedFieldCount, passes negative results to MetaTest5 and handles
 * relative index 0 as name. The static block registers the class with PCRegistry, with name as its
 * only field entry and MetaTest5 as the persistent superclass.
 */
package org.apache.openjpa.persistence.meta.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * A persistent class.
 *
 */
@Entity
public class MetaTest6
    extends MetaTest5 implements PersistenceCapable {

    private String name;

    ////////////////////////////////////
    // Inherited abstract methods //
    ////////////////////////////////////

    /**
    * {@inheritDoc}
    */
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // The new instance is cleared while still unmanaged, then sm is attached and key fields
        // are copied from oid.
        MetaTest6 result = new MetaTest6();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        MetaTest6 result = new MetaTest6();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    ///////////////////////////////////////////////////////
    // Methods for managing this instance's field values //
    ///////////////////////////////////////////////////////

    /**
    * {@inheritDoc}
    */
    @Override
    public void pcReplaceField(int fieldIndex) {
        // Example: if MetaTest5 reports 2 managed fields, name is index 2; index 1 goes to
        // MetaTest5 and index 3 throws.
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }

        switch (relativeIndex) {
        case 0:
            // The String-specific replace callback matches the field's type; the returned value is
            // assigned directly without notifying the state manager again.
            String nameValue = (String) this.pcStateManager.replaceStringField(this, pcInheritedFieldCount + 0);
            this.name = nameValue;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public void pcReplaceFields(int[] arguments) {
        for (int arg = 0; arg < arguments.length; arg++) {
            this.pcReplaceField(arguments[arg]);
        }
        return;
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public void pcProvideField(int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcProvideField(fieldIndex);
            return;
        }

        switch (relativeIndex) {
        case 0:
            // Uses the same absolute index as replaceStringField, so the manager sees one
            // consistent number for name.
            this.pcStateManager.providedStringField(this, pcInheritedFieldCount + 0, this.name);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public void pcProvideFields(int[] arguments) {
        for (int arg = 0; arg < arguments.length; arg++) {
            this.pcProvideField(arguments[arg]);
        }
        return;
    }

    /**
    * {@inheritDoc}
    */
    protected void pcCopyField(MetaTest6 block, int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcCopyField(block, fieldIndex);
            return;
        }

        switch (relativeIndex) {
        case 0:
            // Copies the reference from block, so both instances hold the same immutable String.
            this.name = block.name;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public void pcCopyFields(Object block, int[] arguments) {
        // A block that is not a MetaTest6 fails this cast before the state manager checks.
        MetaTest6 pcClone = (MetaTest6) block;

        // Validate same type, and in the same context.
        if (pcClone.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        // Reached only when both state managers are identical; a shared null is rejected here.
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int count = 0; count < arguments.length; count++) {
            this.pcCopyField(pcClone, arguments[count]);
        }
        return;
    }

    /////////////////////
    // Accessor methods //
    /////////////////////

    private static final String pcGetname(MetaTest6 inst) {
        // When managed, accessingField is called before the read, so every read through this
        // accessor is reported.
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.name;
    }

    private static final void pcSetname(MetaTest6 inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        // When managed, the field is not written here; the current and new values are passed to
        // settingStringField instead.
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.name, val, 0);
    }

    /**
     * Set before the static block runs, so registration and every dispatch method use the final
     * offset.
     */
    private static int pcInheritedFieldCount = MetaTest5.pcGetManagedFieldCount();


    ///////////////////////////////////////
    // Static block to register callback //
    ///////////////////////////////////////

    private static String[] pcFieldNames       = { "name", };
    /**
     * Parallel to pcFieldNames and pcFieldFlags; entry 0 describes name.
     */
    private static Class[]  pcFieldTypes       = { java.lang.String.class, };
    private static byte[]   pcFieldFlags       = { 26, };
    private static Class    pcPCSuperclass     = org.apache.openjpa.persistence.meta.common.apps.MetaTest5.class;

    static {
        // Creates a MetaTest6 during class initialization; textual order guarantees the metadata
        // arrays above are already assigned.
        PCRegistry.register(org.apache.openjpa.persistence.meta.common.apps.MetaTest6.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "MetaTest6", new org.apache.openjpa.persistence.meta.common.apps.MetaTest6());
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
    * {@inheritDoc}
    */
    @Override
    protected void pcClearFields() {
        super.pcClearFields();

        // Superclass fields are cleared first, then name is reset to null.
        this.name = null;
        return;
    }

    /**
    * {@inheritDoc}
    */
    protected static int pcGetManagedFieldCount() {
        // This class's total: its one field plus MetaTest5's count.
        return 1 + MetaTest5.pcGetManagedFieldCount();
    }

}
