/*
 * Persistent entity that adds one string field, leafCData, on top of PIdJTIDMSCMappedSuperclass
 * and implements the OpenJPA PersistenceCapable field contract for it. The public getter and
 * setter go through static helpers that touch the field directly when no StateManager is attached
 * and otherwise report the access. Field exchange with the state manager uses absolute indices
 * across the class chain: this class subtracts the count reported by PIdJTIDMSCMappedSuperclass,
 * handles local index 0, and forwards smaller indices to that superclass. Field metadata is
 * registered once when the class is initialized.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafC;

/**
 * Instances of this type are stored with discriminator value 6.
 */
@Entity
@DiscriminatorValue("6")
public class PIdJTIDMSCLeafC extends PIdJTIDMSCMappedSuperclass implements LeafC, PersistenceCapable {

    /**
     * Local index 0; absolute index is the managed field count of PIdJTIDMSCMappedSuperclass.
     */
    private String leafCData;

    @Override
    public String getLeafCData() {
        // Uses the static accessor so that a managed instance reports the read.
        return pcGetleafCData(this);
    }

    @Override
    public void setLeafCData(String leafCData) {
        // Uses the static mutator so that a managed instance reports the change with the old
        // value.
        pcSetleafCData(this, leafCData);
    }

    /**
     * Offset taken from PIdJTIDMSCMappedSuperclass; if it reports 2, leafCData is absolute index 2
     * and indices 0 and 1 go to the superclass.
     */
    private static int pcInheritedFieldCount = org.apache.openjpa.persistence.inheritance.entities
            .idmsc.jointable.intdiscriminator.PIdJTIDMSCMappedSuperclass.pcGetManagedFieldCount();
    /**
     * Parallel arrays describing leafCData at position 0, sized to match the local switch cases.
     */
    private static java.lang.String[] pcFieldNames = {"leafCData"};
    private static java.lang.Class[] pcFieldTypes = {java.lang.String.class};
    private static byte[] pcFieldFlags = {26};
    private static java.lang.Class pcPCSuperclass = PIdJTIDMSCMappedSuperclass.class;
    static {
        // Textual order guarantees the arrays above are set before this runs; it also creates one
        // instance through the no-arg constructor for the registry.
        org.apache.openjpa.enhance.PCRegistry.register(
                org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.PIdJTIDMSCLeafC.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdJTIDMSCLeafC",
                new org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.
                        PIdJTIDMSCLeafC());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Superclass fields are cleared before leafCData.
        super.pcClearFields();
        leafCData = null;
    }

    /**
     * Attaches the state manager before filling key fields from oid; clear triggers pcClearFields
     * first.
     */
    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid,  boolean clear) {
        org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.PIdJTIDMSCLeafC result
                = new org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.
                PIdJTIDMSCLeafC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // Inherited method; fills the key fields from oid.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as above but with no object id to copy from.
     */
    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.PIdJTIDMSCLeafC result
                = new org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.
                PIdJTIDMSCLeafC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Static and therefore summed explicitly with the direct parent's count; a new field here
     * requires raising the 1 and extending the switches.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + org.apache.openjpa.persistence.inheritance.entities
                .idmsc.jointable.intdiscriminator.PIdJTIDMSCMappedSuperclass.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index) {
        // A negative result means an inherited field, forwarded with the absolute index restored.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            super.pcReplaceField(index + pcInheritedFieldCount);
            return;
        }
        switch (index) {
            case 0:
                // The new value is requested from the state manager by absolute index.
                this.leafCData = (java.lang.String) this.pcStateManager.replaceStringField(this,
                        index + pcInheritedFieldCount);
                break;
            default:
                // Indices past leafCData are rejected.
                throw new java.lang.IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(final int[] fields) {
        // Each entry is dispatched on its own; empty input does nothing and a bad index throws
        // after earlier entries were applied.
        for (int i = 0; i < fields.length; ++i) {
            pcReplaceField(fields[i]);
        }
    }

    @Override
    public void pcProvideField(int index) {
        // Offset handling mirrors pcReplaceField.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            super.pcProvideField(index + pcInheritedFieldCount);
            return;
        }
        switch (index) {
            case 0:
                // Passes the raw value without access notification.
                this.pcStateManager.providedStringField(this, index + pcInheritedFieldCount, leafCData);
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

    protected void pcCopyField(PIdJTIDMSCLeafC copy, int idx) {
        idx -= pcInheritedFieldCount;

        if (idx < 0) {
            // The superclass copies inherited fields from the same source.
            super.pcCopyField(copy, idx + pcInheritedFieldCount);
            return;
        }
        switch (idx) {
            case 0:
                // Copied straight across, without a state manager call.
                this.leafCData = copy.leafCData;
                break;
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(final Object from, final int[] fields) {
        // A source of another class fails with ClassCastException before any check.
        final PIdJTIDMSCLeafC copy =
                (PIdJTIDMSCLeafC) from;
        // Both instances must hold the same state manager reference.
        if (copy.pcStateManager != pcStateManager) {
            throw new java.lang.IllegalArgumentException();
        }
        // Reached only with matching managers, so two unmanaged instances throw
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
        return PIdJTIDMSCLeafC.class;
    }

    private static final java.lang.String pcGetleafCData(PIdJTIDMSCLeafC
                                                                 obj) {
        // Plain read when unmanaged.
        if (obj.pcStateManager == null) {
            return obj.leafCData;
        }
        // Reports the read at absolute index pcInheritedFieldCount before returning.
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return obj.leafCData;
    }

    private static final void pcSetleafCData(PIdJTIDMSCLeafC obj,
                                                      java.lang.String val) {
        if (obj.pcStateManager == null) {
            obj.leafCData = val;
            return;
        }
        // The field is not written here when managed; the state manager gets the index and both
        // values and is left to store the value.
        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 0,
                obj.leafCData, val, 0);
    }

}
