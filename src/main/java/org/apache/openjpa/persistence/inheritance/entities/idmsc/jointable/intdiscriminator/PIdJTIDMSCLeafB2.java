/*
 * Persistent entity that extends PIdJTIDMSCEntityB with one string field, leafB2Data, and
 * implements the OpenJPA PersistenceCapable field contract for it, in parallel with
 * PIdJTIDMSCLeafB1. Public accessors route through static helpers that bypass the StateManager
 * only when none is attached. The state manager addresses fields by absolute index; this class
 * takes the count from PIdJTIDMSCEntityB as its offset, so leafB2Data gets the same absolute index
 * as leafB1Data does in the sibling class, and the two never meet in one instance. Indices below
 * the offset are forwarded to the parent.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafB2;

/**
 * Instances of this type are stored with discriminator value 5.
 */
@Entity
@DiscriminatorValue("5")
public class PIdJTIDMSCLeafB2 extends PIdJTIDMSCEntityB implements LeafB2, PersistenceCapable {

    /**
     * Local index 0; absolute index equals PIdJTIDMSCEntityB's managed field count.
     */
    private String leafB2Data;

    @Override
    public String getLeafB2Data() {
        // Delegates so that a managed instance notifies its state manager before the read.
        return pcGetleafB2Data(this);
    }

    @Override
    public void setLeafB2Data(String leafB2Data) {
        // Delegates so that a managed instance hands the change to its state manager.
        pcSetleafB2Data(this, leafB2Data);
    }

    /**
     * If the root reports 2, PIdJTIDMSCEntityB reports 3, so this is 3 and leafB2Data is absolute
     * index 3.
     */
    private static int pcInheritedFieldCount = org.apache.openjpa.persistence.inheritance.entities
            .idmsc.jointable.intdiscriminator.PIdJTIDMSCEntityB.pcGetManagedFieldCount();
    /**
     * Position 0 of each parallel array describes leafB2Data; keep them aligned with the switch
     * cases.
     */
    private static java.lang.String[] pcFieldNames = {"leafB2Data"};
    private static java.lang.Class[] pcFieldTypes = {java.lang.String.class};
    private static byte[] pcFieldFlags = {26};
    private static java.lang.Class pcPCSuperclass = PIdJTIDMSCEntityB.class;
    static {
        // Registration runs after the metadata fields above are initialized; it constructs an
        // instance with the no-arg constructor for the registry.
        org.apache.openjpa.enhance.PCRegistry.register(
                org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.PIdJTIDMSCLeafB2.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdJTIDMSCLeafB2",
                new org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.
                        PIdJTIDMSCLeafB2());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Parent fields are cleared before leafB2Data.
        super.pcClearFields();
        leafB2Data = null;
    }

    /**
     * The state manager is set before key fields are copied from oid; pcClearFields runs first
     * only when clear is true.
     */
    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid,  boolean clear) {
        org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.PIdJTIDMSCLeafB2 result
                = new org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.
                PIdJTIDMSCLeafB2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // Inherited method; fills the key fields from oid.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Like the overload above, minus the copy from an object id.
     */
    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.PIdJTIDMSCLeafB2 result
                = new org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.
                PIdJTIDMSCLeafB2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Static, so each class adds to its direct parent's count explicitly; adding a field means
     * raising the 1 and extending every switch.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + org.apache.openjpa.persistence.inheritance.entities
                .idmsc.jointable.intdiscriminator.PIdJTIDMSCEntityB.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index) {
        // Negative after subtraction means an inherited field, forwarded with the absolute index
        // restored.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            super.pcReplaceField(index + pcInheritedFieldCount);
            return;
        }
        switch (index) {
            case 0:
                // Replacement value comes from the state manager, addressed by absolute index.
                this.leafB2Data = (java.lang.String) this.pcStateManager.replaceStringField(this,
                        index + pcInheritedFieldCount);
                break;
            default:
                // Any index beyond leafB2Data is rejected.
                throw new java.lang.IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(final int[] fields) {
        // Indices are handled one at a time; an exception on a bad index leaves earlier ones
        // already replaced.
        for (int i = 0; i < fields.length; ++i) {
            pcReplaceField(fields[i]);
        }
    }

    @Override
    public void pcProvideField(int index) {
        // Same offset rule as pcReplaceField.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            super.pcProvideField(index + pcInheritedFieldCount);
            return;
        }
        switch (index) {
            case 0:
                // Provides the raw value, with no access notification.
                this.pcStateManager.providedStringField(this, index + pcInheritedFieldCount, leafB2Data);
                break;
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(final int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            pcProvideField(fields[i]);
        }
    }

    protected void pcCopyField(PIdJTIDMSCLeafB2 copy, int idx) {
        idx -= pcInheritedFieldCount;

        if (idx < 0) {
            // Inherited indices are copied by the parent from the same source object.
            super.pcCopyField(copy, idx + pcInheritedFieldCount);
            return;
        }
        switch (idx) {
            case 0:
                // Direct copy, with no state manager call.
                this.leafB2Data = copy.leafB2Data;
                break;
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(final Object from, final int[] fields) {
        // Any source other than a PIdJTIDMSCLeafB2 fails here with ClassCastException.
        final PIdJTIDMSCLeafB2 copy =
                (PIdJTIDMSCLeafB2) from;
        // The state managers must be the very same reference.
        if (copy.pcStateManager != pcStateManager) {
            throw new java.lang.IllegalArgumentException();
        }
        // Reached only when both managers match, so two unmanaged instances throw
        // IllegalStateException here.
        if (pcStateManager == null) {
            throw new java.lang.IllegalStateException();
        }
        for (int i = 0; i < fields.length; ++i) {
            pcCopyField(copy, fields[i]);
        }
    }

    @Override
    public java.lang.Class pcGetIDOwningClass() {
        // Returns this class itself.
        return PIdJTIDMSCLeafB2.class;
    }

    private static final java.lang.String pcGetleafB2Data(PIdJTIDMSCLeafB2
                                                                 obj) {
        // Unmanaged: plain field read.
        if (obj.pcStateManager == null) {
            return obj.leafB2Data;
        }
        // Reports the read at absolute index pcInheritedFieldCount before returning the value.
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return obj.leafB2Data;
    }

    private static final void pcSetleafB2Data(PIdJTIDMSCLeafB2 obj,
                                                      java.lang.String val) {
        if (obj.pcStateManager == null) {
            obj.leafB2Data = val;
            return;
        }
        // No assignment here when managed; the state manager receives the index and both values
        // and is left to store the value.
        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 0,
                obj.leafB2Data, val, 0);
    }

}
