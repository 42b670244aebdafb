/*
 * Persistent entity that extends PIdJTIDMSCEntityB with one string field, leafB1Data, and
 * implements the OpenJPA PersistenceCapable field contract for it. Reads and writes from the
 * public accessors pass through static helpers that touch the field directly when unmanaged and
 * otherwise notify the attached StateManager. Field transfers with the state manager use absolute
 * indices: this class subtracts the count reported by PIdJTIDMSCEntityB, serves local index 0, and
 * forwards lower indices to PIdJTIDMSCEntityB, which in turn forwards to the root. The static
 * block registers the field metadata once when the class is initialized.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafB1;

/**
 * Instances of this type are stored with discriminator value 4.
 */
@Entity
@DiscriminatorValue("4")
public class PIdJTIDMSCLeafB1 extends PIdJTIDMSCEntityB implements LeafB1, PersistenceCapable {

    /**
     * Local index 0; its absolute index equals the managed field count of PIdJTIDMSCEntityB.
     */
    private String leafB1Data;

    @Override
    public String getLeafB1Data() {
        // Routed through pcGetleafB1Data so that a managed instance reports the access first.
        return pcGetleafB1Data(this);
    }

    @Override
    public void setLeafB1Data(String leafB1Data) {
        // Routed through pcSetleafB1Data so that a managed instance lets its state manager see the
        // change.
        pcSetleafB1Data(this, leafB1Data);
    }

    /**
     * Offset from PIdJTIDMSCEntityB, which already counts the root's fields plus entityBData; if
     * the root reports 2, this is 3 and leafB1Data is absolute index 3.
     */
    private static int pcInheritedFieldCount = org.apache.openjpa.persistence.inheritance.entities
            .idmsc.jointable.intdiscriminator.PIdJTIDMSCEntityB.pcGetManagedFieldCount();
    /**
     * Parallel arrays whose position 0 describes leafB1Data; their length must match the local
     * switch cases.
     */
    private static java.lang.String[] pcFieldNames = {"leafB1Data"};
    private static java.lang.Class[] pcFieldTypes = {java.lang.String.class};
    private static byte[] pcFieldFlags = {26};
    private static java.lang.Class pcPCSuperclass = PIdJTIDMSCEntityB.class;
    static {
        // Runs after the static fields above are assigned, since static initializers run in
        // textual order; it also constructs one instance with the no-arg constructor for the
        // registry.
        org.apache.openjpa.enhance.PCRegistry.register(
                org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.PIdJTIDMSCLeafB1.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdJTIDMSCLeafB1",
                new org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.
                        PIdJTIDMSCLeafB1());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Clears the parent chain before nulling leafB1Data.
        super.pcClearFields();
        leafB1Data = null;
    }

    /**
     * Attaches the state manager, then fills key fields from oid; with clear set, pcClearFields
     * runs first.
     */
    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid,  boolean clear) {
        org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.PIdJTIDMSCLeafB1 result
                = new org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.
                PIdJTIDMSCLeafB1();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // Inherited method; fills the key fields from oid.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Variant that attaches the state manager without copying key fields.
     */
    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.PIdJTIDMSCLeafB1 result
                = new org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.
                PIdJTIDMSCLeafB1();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Explicitly adds one to PIdJTIDMSCEntityB's count because static methods are not dispatched
     * virtually; a new field here needs this constant and the switches updated together.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + org.apache.openjpa.persistence.inheritance.entities
                .idmsc.jointable.intdiscriminator.PIdJTIDMSCEntityB.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index) {
        // Absolute to local conversion; negative results go to PIdJTIDMSCEntityB with the absolute
        // index restored.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            super.pcReplaceField(index + pcInheritedFieldCount);
            return;
        }
        switch (index) {
            case 0:
                // The replacement value is fetched from the state manager by absolute index.
                this.leafB1Data = (java.lang.String) this.pcStateManager.replaceStringField(this,
                        index + pcInheritedFieldCount);
                break;
            default:
                // Indices past leafB1Data are rejected.
                throw new java.lang.IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(final int[] fields) {
        // Dispatches each index separately, so inherited and own fields can be mixed; an empty
        // array is a no-op and a bad index stops the loop partway.
        for (int i = 0; i < fields.length; ++i) {
            pcReplaceField(fields[i]);
        }
    }

    @Override
    public void pcProvideField(int index) {
        // Offset handling matches pcReplaceField.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            super.pcProvideField(index + pcInheritedFieldCount);
            return;
        }
        switch (index) {
            case 0:
                // Passes the raw value to the state manager with no access notification.
                this.pcStateManager.providedStringField(this, index + pcInheritedFieldCount, leafB1Data);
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

    protected void pcCopyField(PIdJTIDMSCLeafB1 copy, int idx) {
        idx -= pcInheritedFieldCount;

        if (idx < 0) {
            // The source is still a PIdJTIDMSCEntityB, so the parent copies its own fields from
            // the same object.
            super.pcCopyField(copy, idx + pcInheritedFieldCount);
            return;
        }
        switch (idx) {
            case 0:
                // Plain copy from the source instance, bypassing the state manager.
                this.leafB1Data = copy.leafB1Data;
                break;
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(final Object from, final int[] fields) {
        // The cast fails with ClassCastException for a source that is not a PIdJTIDMSCLeafB1.
        final PIdJTIDMSCLeafB1 copy =
                (PIdJTIDMSCLeafB1) from;
        // Requires the exact same state manager reference on both instances.
        if (copy.pcStateManager != pcStateManager) {
            throw new java.lang.IllegalArgumentException();
        }
        // Only reached when both managers are equal, so two unmanaged instances throw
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
        // Returns this leaf class itself.
        return PIdJTIDMSCLeafB1.class;
    }

    private static final java.lang.String pcGetleafB1Data(PIdJTIDMSCLeafB1
                                                                 obj) {
        // Without a state manager the field is read as is.
        if (obj.pcStateManager == null) {
            return obj.leafB1Data;
        }
        // Notifies the state manager of the read at absolute index pcInheritedFieldCount before
        // returning the field.
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return obj.leafB1Data;
    }

    private static final void pcSetleafB1Data(PIdJTIDMSCLeafB1 obj,
                                                      java.lang.String val) {
        if (obj.pcStateManager == null) {
            obj.leafB1Data = val;
            return;
        }
        // The field is left unassigned here; the state manager gets the index and both values and
        // is left to store the value.
        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 0,
                obj.leafB1Data, val, 0);
    }

}
