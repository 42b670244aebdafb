/*
 * Persistent entity that adds one string field, entityBData, on top of PIdJTIDMSCRootEntity and
 * implements OpenJPA's PersistenceCapable contract for that field directly. The public getter and
 * setter route through private static helpers, which read or write the field plainly when no
 * StateManager is attached and otherwise report the access to it. The state manager moves values
 * in and out through pcReplaceField, pcProvideField and pcCopyFields, addressing fields by an
 * absolute index that spans the whole class chain. Each of these subtracts the superclass's
 * managed field count, handles local index 0 itself, and passes negative results back up, so
 * inherited fields keep the lower numbers.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.EntityB;

/**
 * Instances of this type are stored with discriminator value 3.
 */
@Entity
@DiscriminatorValue("3")
public class PIdJTIDMSCEntityB extends PIdJTIDMSCRootEntity implements EntityB, PersistenceCapable {

    /**
     * The only persistent state declared here; its absolute field index is pcInheritedFieldCount,
     * which is local index 0.
     */
    private String entityBData;

    @Override
    public String getEntityBData() {
        // Goes through the static accessor so that a managed instance reports the read to its
        // state manager first.
        return pcGetentityBData(this);
    }

    @Override
    public void setEntityBData(String entityBData) {
        // Delegated so that, when managed, the state manager receives both the old and new value
        // instead of seeing a direct write.
        pcSetentityBData(this, entityBData);
    }

    /**
     * Managed field count of the superclass chain, used as the offset between absolute and local
     * indices; if the root reports 2, entityBData is absolute index 2 and indices 0 and 1 belong
     * to the root.
     */
    private static int pcInheritedFieldCount = org.apache.openjpa.persistence.inheritance.entities
            .idmsc.jointable.intdiscriminator.PIdJTIDMSCRootEntity.pcGetManagedFieldCount();
    /**
     * The name, type and flag arrays are parallel: position 0 of each describes entityBData, and
     * their length must match the number of local switch cases below.
     */
    private static java.lang.String[] pcFieldNames = {"entityBData"};
    private static java.lang.Class[] pcFieldTypes = {java.lang.String.class};
    private static byte[] pcFieldFlags = {26};
    private static java.lang.Class pcPCSuperclass = PIdJTIDMSCRootEntity.class;
    static {
        // Static initializers run in textual order, so the arrays above are already assigned here;
        // moving this block above them would register null arrays. It also builds one instance
        // through the no-arg constructor for the registry.
        org.apache.openjpa.enhance.PCRegistry.register(
                org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.PIdJTIDMSCEntityB.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdJTIDMSCEntityB",
                new org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.
                PIdJTIDMSCEntityB());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Superclass fields are cleared first, so clearing affects the whole chain rather than
        // just entityBData.
        super.pcClearFields();
        entityBData = null;
    }

    /**
     * The state manager is attached before the key fields are copied from oid; with clear set,
     * pcClearFields runs before either step.
     */
    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid,  boolean clear) {
        org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.PIdJTIDMSCEntityB result = new org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.
                PIdJTIDMSCEntityB();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // Inherited method; fills the key fields from oid.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the other overload but copies no key fields from an object id.
     */
    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.PIdJTIDMSCEntityB result = new org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.
                PIdJTIDMSCEntityB();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Static, so not dispatched virtually: each class adds its own count to its direct parent's
     * explicitly. Subclasses use this value as their offset, so adding a field here means raising
     * the 1 and adding switch cases.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + org.apache.openjpa.persistence.inheritance.entities
                .idmsc.jointable.intdiscriminator.PIdJTIDMSCRootEntity.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index) {
        // A negative local index means the field belongs to a superclass, which gets the original
        // absolute index back.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            super.pcReplaceField(index + pcInheritedFieldCount);
            return;
        }
        switch (index) {
            case 0:
                // The state manager is asked for the new value with the absolute index, not the
                // local 0.
                this.entityBData = (java.lang.String) this.pcStateManager.replaceStringField(this,
                        index + pcInheritedFieldCount);
                break;
            default:
                // Any index at or above pcInheritedFieldCount + 1 ends here.
                throw new java.lang.IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(final int[] fields) {
        // Each index goes through the virtual pcReplaceField, so on a subclass instance its own
        // fields are reached too; an empty array does nothing, and a bad index throws after
        // earlier entries were already replaced.
        for (int i = 0; i < fields.length; ++i) {
            pcReplaceField(fields[i]);
        }
    }

    @Override
    public void pcProvideField(int index) {
        // Same offset scheme as pcReplaceField; inherited fields are provided by the superclass.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            super.pcProvideField(index + pcInheritedFieldCount);
            return;
        }
        switch (index) {
            case 0:
                // The current raw value is handed over without notifying accessingField.
                this.pcStateManager.providedStringField(this, index + pcInheritedFieldCount, entityBData);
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

    protected void pcCopyField(PIdJTIDMSCEntityB copy, int idx) {
        idx -= pcInheritedFieldCount;

        if (idx < 0) {
            // Inherited indices are copied by the superclass's pcCopyField from the same source
            // object.
            super.pcCopyField(copy, idx + pcInheritedFieldCount);
            return;
        }
        switch (idx) {
            case 0:
                // Direct assignment from the other instance, with no state manager call.
                this.entityBData = copy.entityBData;
                break;
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(final Object from, final int[] fields) {
        // A source of another class fails here with ClassCastException, before either state check.
        final PIdJTIDMSCEntityB copy =
                (PIdJTIDMSCEntityB) from;
        // Both instances must hold the identical state manager reference; two distinct managers
        // are rejected.
        if (copy.pcStateManager != pcStateManager) {
            throw new java.lang.IllegalArgumentException();
        }
        // Reached only when both managers match, so two unmanaged instances fail here rather than
        // above.
        if (pcStateManager == null) {
            throw new java.lang.IllegalStateException();
        }
        for (int i = 0; i < fields.length; ++i) {
            pcCopyField(copy, fields[i]);
        }
    }

    @Override
    public java.lang.Class pcGetIDOwningClass() {
        // Returns this class itself, not the root.
        return PIdJTIDMSCEntityB.class;
    }

    private static final java.lang.String pcGetentityBData(PIdJTIDMSCEntityB
                                                                 obj) {
        // Unmanaged instances behave like plain objects and the field is read directly.
        if (obj.pcStateManager == null) {
            return obj.entityBData;
        }
        // The read of absolute index pcInheritedFieldCount is reported before the value is
        // returned.
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return obj.entityBData;
    }

    private static final void pcSetentityBData(PIdJTIDMSCEntityB obj,
                                                     java.lang.String val) {
        if (obj.pcStateManager == null) {
            obj.entityBData = val;
            return;
        }
        // When managed, the field is not assigned here; the state manager receives the absolute
        // index plus old and new values and is left to store the value.
        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 0,
                obj.entityBData, val, 0);
    }

}
