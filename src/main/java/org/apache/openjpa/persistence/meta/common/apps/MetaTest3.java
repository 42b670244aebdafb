/*
 * Declares an entity extending MetaTest2 that adds no managed fields: its name, type and flag
 * arrays are empty. Every per-field method forwards indices below pcInheritedFieldCount to
 * MetaTest2 and rejects all others with IllegalArgumentException. It registers itself with
 * PCRegistry when the class is initialized, naming MetaTest2 as its persistent superclass. Its
 * three Object fields and the toMap and fromMap helpers play no part in that field protocol.
 */
package org.apache.openjpa.persistence.meta.common.apps;

import jakarta.persistence.Entity;

import java.util.Map;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Another persistent class.
 *
 */
@Entity
public class MetaTest3
    extends MetaTest2 implements PersistenceCapable {

    /**
     * These three fields are absent from the empty pcFieldNames array, so they get no field index
     * and are never replaced, provided, copied or cleared below.
     */
    private Object pcField;
    private Object   externalField;
    private Object   metaField;

    /**
     * Both helpers return null for every input, so callers never get a map or object back.
     */
    public static Map toMap(Object obj) {
        return null;
    }

    public static Object fromMap(Map map) {
        return null;
    }

    ////////////////////////////////////
    // Inherited abstract methods //
    ////////////////////////////////////

    /**
    * {@inheritDoc}
    */
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // Same order as the superclass: clear while unmanaged, attach sm, then copy key fields
        // from oid.
        MetaTest3 result = new MetaTest3();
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
        MetaTest3 result = new MetaTest3();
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
        // Example: if MetaTest2 reports N managed fields, indices 0 to N-1 go to MetaTest2 and N
        // or above throw, since this class owns none.
        if (fieldIndex - pcInheritedFieldCount < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }
        throw new IllegalArgumentException();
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
        if (fieldIndex - pcInheritedFieldCount < 0) {
            super.pcProvideField(fieldIndex);
            return;
        }
        throw new IllegalArgumentException();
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
    protected void pcCopyField(MetaTest3 block, int fieldIndex) {
        if (fieldIndex - pcInheritedFieldCount < 0) {
            super.pcCopyField(block, fieldIndex);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
    * {@inheritDoc}
    */
    @Override
    public void pcCopyFields(Object block, int[] arguments) {
        // Casting to MetaTest3 rejects a plain MetaTest2 block with ClassCastException, even
        // though every managed field belongs to a superclass.
        MetaTest3 pcClone = (MetaTest3) block;

        // Validate same type, and in the same context.
        if (pcClone.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        // As in the superclass, one shared, non-null state manager is required before any field is
        // copied.
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int count = 0; count < arguments.length; count++) {
            this.pcCopyField(pcClone, arguments[count]);
        }
        return;
    }

    /**
     * Equals MetaTest2's total, which is also this class's own total because it adds zero.
     */
    private static int pcInheritedFieldCount = MetaTest2.pcGetManagedFieldCount();


    ///////////////////////////////////////
    // Static block to register callback //
    ///////////////////////////////////////

    private static String[] pcFieldNames       = {  };
    private static Class[]  pcFieldTypes       = {  };
    private static byte[]   pcFieldFlags       = {  };
    /**
     * The empty arrays are assigned above the static block, so registration sees zero-length
     * arrays, not null.
     */
    private static Class    pcPCSuperclass     = org.apache.openjpa.persistence.meta.common.apps.MetaTest2.class;

    static {
        PCRegistry.register(org.apache.openjpa.persistence.meta.common.apps.MetaTest3.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "MetaTest3", new org.apache.openjpa.persistence.meta.common.apps.MetaTest3());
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
        // Nothing of its own to reset; only the inherited fields are cleared.
        super.pcClearFields();

        return;
    }

    /**
    * {@inheritDoc}
    */
    protected static int pcGetManagedFieldCount() {
        // Adds zero; adding a managed field here means changing this count, the metadata arrays
        // and the dispatch methods together.
        return 0 + MetaTest2.pcGetManagedFieldCount();
    }

}
