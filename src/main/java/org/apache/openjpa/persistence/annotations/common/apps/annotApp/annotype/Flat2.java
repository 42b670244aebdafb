package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Sample structure for inheriting entities. This entity directly extends
 * the managed {@link Flat1} entity.
 */
@Entity
public class Flat2 extends Flat1 implements PersistenceCapable {
    /**
     * Absolute index 3, after Flat1's three fields.
     */
    @Basic
    protected String basic2;

    /**
     * Number of managed fields inherited from persistent superclasses.
     */
    private static int pcInheritedFieldCount = Flat1
        .pcGetManagedFieldCount();

    /**
     * Names of the managed fields, in absolute order.
     */
    private static String[] pcFieldNames = new String[] { "basic2", };

    /**
     * Parallel to pcFieldNames and pcFieldFlags; its single entry describes absolute index 3.
     */
    private static Class[] pcFieldTypes = new Class[] { java.lang.String.class, };

    /**
     * Field flags, one for each field. The flags are defined in
     * {@link PersistenceCapable}
     */
    private static byte[] pcFieldFlags = new byte[] { 26, };

    /**
     * Persistent superclass of this one.
     */
    private static Class pcPCSuperclass = Flat1.class;

    /**
     * Register this class.
     */
    static {
        // Flat1 is initialized before Flat2, so Flat1 is registered first and
        // pcInheritedFieldCount is already 3 when this block runs.
        PCRegistry.register(Flat2.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Flat2", new Flat2());
    }

    /**
     * Supply a no-arg constructor as per the Entity specification.
     */
    public Flat2() {
    }

    /**
     * Complete construction of basic objects.
     * 
     * @param pk the primary key of this instance
     */
    public Flat2(int pk) {
        // Flat1's constructor writes pk directly, since no manager is attached yet.
        super(pk);
    }

    /**
     * Setter for basic2, using accessor methods defined below.
     * 
     * @param basic2 the new String property.
     */
    public void setBasic2(String basic2) {
        pcSetbasic2(this, basic2);
    }

    /**
     * Getter for basic2, using accessor methods defined below.
     * 
     * @return basic2
     */
    public String getBasic2() {
        return pcGetbasic2(this);
    }

    /**
     * The <code>pcGetEnhancementContractVersion</code> method returns the version
     * number of the enhancement contract that the enhanced class was enhanced
     * under.
     * 
     * @return the enhancement contract version that the the class was enhanced
     *         under
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Reset the state of enhancement managed fields to their default values.
     */
    protected void pcClearFields() {
        // Flat1's fields are reset first, then this class's own field.
        super.pcClearFields();
        basic2 = null;
    }

    /**
     * Return a new pc instance. The arguments are used to initialize the state
     * manager and field flags.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        Flat2 result = new Flat2();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // Uses the inherited Flat1 method, which writes pk directly.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Return a new pc instance without copying key fields from an oid.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Flat2 result = new Flat2();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Return the number of managed fields in this instance.
     */
    protected static int pcGetManagedFieldCount() {
        // 1 + 3 = 4, which is the offset a further subclass would use.
        return 1 + Flat1.pcGetManagedFieldCount();
    }

    /**
     * Sets the value of the field indicated by the index argument. The index
     * value is an absolute index; lower indices are handled by the superclass.
     */
    public void pcReplaceField(int index) {
        int pcindex = index - pcInheritedFieldCount;
        // A negative local index belongs to Flat1. For example, index 1 gives -2 here, and Flat1
        // then replaces pk.
        if (pcindex < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (pcindex) {
        case 0:
            basic2 = (String) pcStateManager.replaceStringField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Set the fields listed by <code>indices</code> with the provided values.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    /**
     * Sends the value of the field indicated by the index argument to the state
     * manager, using the proper provide method. The index value is an absolute
     * index; lower indices are handled by the superclass.
     */
    public void pcProvideField(int index) {
        int pcindex = index - pcInheritedFieldCount;
        if (pcindex < 0) {
            super.pcProvideField(index);
            return;
        }
        switch (pcindex) {
        case 0:
            pcStateManager.providedStringField(this, index, basic2);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Provide the indicated fields to the state manager.
     */
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /**
     * Provide the indicated field to this instance.
     */
    protected void pcCopyField(Flat2 from, int index) {
        int pcindex = index - pcInheritedFieldCount;
        if (pcindex < 0) {
            // The source is passed as a Flat1, and Flat1 applies its own offset of 0.
            super.pcCopyField(from, index);
            return;
        }
        switch (pcindex) {
        case 0:
            basic2 = from.basic2;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Provide the indiciated fields to this instance.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        // A plain Flat1 source fails this cast with ClassCastException.
        Flat2 fromClass = (Flat2) fromObject;

        // check that fromClass has the same state manager as this class
        if (fromClass.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();

        // copy the fields including key fields from the fromClass to this
        // class
        for (int i = 0; i < indices.length; i++)
            pcCopyField(fromClass, indices[i]);
    }

    /**
     * Accessor for the <code>basic2</code> field.
     */
    protected static final String pcGetbasic2(Flat2 o) {
        if (o.pcStateManager == null)
            return o.basic2;
        int field = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(field);
        return o.basic2;
    }

    /**
     * Mutator for the <code>basic2</code> field.
     */
    protected static final void pcSetbasic2(Flat2 o, String val) {
        if (o.pcStateManager == null)
            o.basic2 = val;
        else {
            // When managed, basic2 is not assigned here; the state manager receives the old and
            // new values.
            o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 0,
                o.basic2, val, 0);
        }
    }

    /**
     * Whether the version field has been set.
     */
    protected transient boolean pcVersionInit;

}
