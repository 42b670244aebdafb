/*
 * Adds one managed String, entityBData, below the root of the char-discriminator joined hierarchy
 * and extends the superclass's field numbering to cover it. Its slot is absolute index
 * pcInheritedFieldCount, read from the root's managed count when the class initializes. Replace,
 * provide and copy calls for lower indices go to the superclass, the slot itself is served here,
 * and higher indices throw. The getter and setter pass through pcGetentityBData and
 * pcSetentityBData, so an attached state manager sees each read and write.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.chardiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.EntityB;

/**
 * EntityB of the joined hierarchy with a char discriminator: value C.
 */
@Entity
@DiscriminatorValue("C")
public class PIdJTCDMSCEntityB extends PIdJTCDMSCRootEntity implements EntityB, PersistenceCapable {

    private String entityBData;

    @Override
    public String getEntityBData() {
        return pcGetentityBData(this);
    }

    @Override
    public void setEntityBData(String entityBData) {
        pcSetentityBData(this, entityBData);
    }

    /**
     * Read once at class initialization; entityBData's absolute index equals the number of fields
     * the root manages, whatever that count is.
     */
    private static int pcInheritedFieldCount = org.apache.openjpa.persistence.inheritance.entities
            .idmsc.jointable.chardiscriminator.PIdJTCDMSCRootEntity.pcGetManagedFieldCount();
    private static java.lang.String[] pcFieldNames = {"entityBData"};
    private static java.lang.Class[] pcFieldTypes = {java.lang.String.class};
    private static byte[] pcFieldFlags = {26};
    private static java.lang.Class pcPCSuperclass = PIdJTCDMSCRootEntity.class;
    static {
        // Comes after the static arrays because static initializers run top to bottom, so the
        // arrays are set when they are registered.
        org.apache.openjpa.enhance.PCRegistry.register(
                org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.chardiscriminator.PIdJTCDMSCEntityB.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdJTCDMSCEntityB",
                new org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.chardiscriminator.
                PIdJTCDMSCEntityB());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Superclass fields are cleared first, then this class's own field.
        super.pcClearFields();
        entityBData = null;
    }

    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid,  boolean clear) {
        org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.chardiscriminator.PIdJTCDMSCEntityB result = new org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.chardiscriminator.
                PIdJTCDMSCEntityB();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // The key is copied after the manager is attached and after any clearing, so clearing
        // cannot reset the loaded key.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.chardiscriminator.PIdJTCDMSCEntityB result = new org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.chardiscriminator.
                PIdJTCDMSCEntityB();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // A subclass of this class would start numbering at this total.
        return 1 + org.apache.openjpa.persistence.inheritance.entities
                .idmsc.jointable.chardiscriminator.PIdJTCDMSCRootEntity.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index) {
        // The index is shifted to a local slot and shifted back before delegating, so the
        // superclass receives the original absolute index. Example with offset n: index n-1 goes
        // up, index n takes entityBData from replaceStringField, and index n+1 throws.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            super.pcReplaceField(index + pcInheritedFieldCount);
            return;
        }
        switch (index) {
            case 0:
                this.entityBData = (java.lang.String) this.pcStateManager.replaceStringField(this,
                        index + pcInheritedFieldCount);
                break;
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(final int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            pcReplaceField(fields[i]);
        }
    }

    @Override
    public void pcProvideField(int index) {
        // Same split as pcReplaceField: lower indices go up, slot 0 gives entityBData to
        // providedStringField, and higher slots throw.
        index -= pcInheritedFieldCount;
        if (index < 0) {
            super.pcProvideField(index + pcInheritedFieldCount);
            return;
        }
        switch (index) {
            case 0:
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

    /**
     * Copies directly with no manager notification; inherited indices go to the superclass's
     * pcCopyField with the same source.
     */
    protected void pcCopyField(PIdJTCDMSCEntityB copy, int idx) {
        idx -= pcInheritedFieldCount;

        if (idx < 0) {
            super.pcCopyField(copy, idx + pcInheritedFieldCount);
            return;
        }
        switch (idx) {
            case 0:
                this.entityBData = copy.entityBData;
                break;
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(final Object from, final int[] fields) {
        final PIdJTCDMSCEntityB copy =
                (PIdJTCDMSCEntityB) from;
        // Both instances must share one manager and it must be non-null; two unmanaged instances
        // pass the first check and fail the second.
        if (copy.pcStateManager != pcStateManager) {
            throw new java.lang.IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new java.lang.IllegalStateException();
        }
        for (int i = 0; i < fields.length; ++i) {
            pcCopyField(copy, fields[i]);
        }
    }

    @Override
    public java.lang.Class pcGetIDOwningClass() {
        // Names this class, not the root, as the id owner.
        return PIdJTCDMSCEntityB.class;
    }

    private static final java.lang.String pcGetentityBData(PIdJTCDMSCEntityB
                                                                 obj) {
        // Unmanaged instances read the field directly; a managed read is first announced at the
        // absolute index.
        if (obj.pcStateManager == null) {
            return obj.entityBData;
        }
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return obj.entityBData;
    }

    private static final void pcSetentityBData(PIdJTCDMSCEntityB obj,
                                                     java.lang.String val) {
        if (obj.pcStateManager == null) {
            obj.entityBData = val;
            return;
        }
        // The field is not assigned here; settingStringField is passed the absolute index and the
        // old and new values.
        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 0,
                obj.entityBData, val, 0);
    }

}
