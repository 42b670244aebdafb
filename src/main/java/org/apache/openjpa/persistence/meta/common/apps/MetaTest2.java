/*
 * Declares a persistent entity that extends MetaTest1 with one managed field, metaTest2Field, a
 * lazily fetched many-to-one reference to its own type. It implements the PersistenceCapable
 * per-field methods for that field. Each per-field method subtracts pcInheritedFieldCount from an
 * absolute field index, sends negative results to the superclass and handles relative index 0
 * itself. The static block registers the class, its field metadata and a template instance with
 * PCRegistry.
 */
package org.apache.openjpa.persistence.meta.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import java.util.Collection;
import java.util.Map;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Another persistent class.
 *
 */
@Entity
public class MetaTest2
    extends MetaTest1 implements PersistenceCapable {

    /**
     * This field and the next three are not named in pcFieldNames, so no index-based replace,
     * provide, copy or clear method ever reaches them.
     */
    private Collection collectionField1;
    private Collection collectionField2;
    private Map        mapField1;
    private Map        mapField2;

    @ManyToOne(fetch = FetchType.LAZY)
    private MetaTest2  metaTest2Field;

    ////////////////////////////////////
    // Inherited abstract methods //
    ////////////////////////////////////

    /**
    * {@inheritDoc}
    */
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // Fields are cleared before the state manager is attached, so pcClearFields runs on a
        // still-unmanaged instance; key fields are then loaded from oid.
        MetaTest2 result = new MetaTest2();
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
        MetaTest2 result = new MetaTest2();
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
        // Example: if MetaTest1 reports 3 managed fields, index 3 maps to relative 0 and
        // metaTest2Field, index 2 goes to the superclass, and index 4 or more throws.
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }

        switch (relativeIndex) {
        case 0:
            // The state manager supplies the value for this absolute index; the cast throws
            // ClassCastException for anything but a MetaTest2 or null.
            MetaTest2 metaTest2FieldValue = (MetaTest2) this.pcStateManager.replaceObjectField(this,
                pcInheritedFieldCount + 0);
            this.metaTest2Field = metaTest2FieldValue;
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
        // Indices are handled one at a time, so an invalid index throws midway and leaves the
        // earlier fields already replaced.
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
            // The current value is handed to the state manager under its absolute index rather
            // than returned.
            this.pcStateManager.providedObjectField(this, pcInheritedFieldCount + 0, this.metaTest2Field);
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
    protected void pcCopyField(MetaTest2 block, int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcCopyField(block, fieldIndex);
            return;
        }

        switch (relativeIndex) {
        case 0:
            // Only the reference is copied, so both instances point to the same related MetaTest2.
            this.metaTest2Field = block.metaTest2Field;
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
        // A block of another type fails this cast with ClassCastException before either state
        // manager check runs.
        MetaTest2 pcClone = (MetaTest2) block;

        // Validate same type, and in the same context.
        if (pcClone.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        // Reached only when both state managers are identical; if that shared value is null,
        // copying is refused.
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

    private static final MetaTest2 pcGetmetaTest2Field(MetaTest2 inst) {
        // Without a state manager the field is read directly; otherwise accessingField is called
        // first, so the manager sees the read before the value is returned.
        if (inst.pcStateManager == null) {
            return inst.metaTest2Field;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.metaTest2Field;
    }

    private static final void pcSetmetaTest2Field(MetaTest2 inst, MetaTest2 val) {
        if (inst.pcStateManager == null) {
            inst.metaTest2Field = val;
            return;
        }
        // When managed, this method does not write the field; the old and new values go to
        // settingObjectField instead.
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.metaTest2Field, val, 0);
    }

    /**
     * Set during class initialization, after MetaTest1 is initialized; it is the absolute index of
     * metaTest2Field.
     */
    private static int pcInheritedFieldCount = MetaTest1.pcGetManagedFieldCount();


    ///////////////////////////////////////
    // Static block to register callback //
    ///////////////////////////////////////

    private static String[] pcFieldNames       = { "metaTest2Field", };
    /**
     * The name, type and flag arrays are parallel, with entry 0 describing metaTest2Field.
     */
    private static Class[]  pcFieldTypes       = { org.apache.openjpa.persistence.meta.common.apps.MetaTest2.class, };
    private static byte[]   pcFieldFlags       = { 5, };
    private static Class    pcPCSuperclass     = org.apache.openjpa.persistence.meta.common.apps.MetaTest1.class;

    static {
        // Static initializers run in textual order, so the arrays above are already set when this
        // registers them; moving them below this block would pass nulls.
        PCRegistry.register(org.apache.openjpa.persistence.meta.common.apps.MetaTest2.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "MetaTest2", new org.apache.openjpa.persistence.meta.common.apps.MetaTest2());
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

        this.metaTest2Field = null;
        return;
    }

    /**
    * {@inheritDoc}
    */
    protected static int pcGetManagedFieldCount() {
        // Adds this class's one field to MetaTest1's total; being static, it hides rather than
        // overrides the superclass method.
        return 1 + MetaTest1.pcGetManagedFieldCount();
    }

}
