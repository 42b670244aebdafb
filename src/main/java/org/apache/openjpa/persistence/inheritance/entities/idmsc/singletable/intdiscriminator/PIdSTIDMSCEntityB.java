/*
 * Subclass of the integer-discriminator single-table root that adds one managed string,
 * entityBData, and routes its access through the attached StateManager. Its single field follows
 * the root's managed fields. Every index-taking method subtracts pcInheritedFieldCount, sends
 * negative slots to the root with the original number, and handles slot 0 itself. The static block
 * fills the field tables and then registers them and a prototype instance with PCRegistry.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.EntityB;

/**
 * EntityB of the single-table hierarchy with an integer discriminator: value 3.
 */
@Entity
@DiscriminatorValue("3")
public class PIdSTIDMSCEntityB extends PIdSTIDMSCRootEntity implements EntityB, PersistenceCapable {
    private String entityBData;

    /**
     * Goes through the static helper, so a managed instance reports the read.
     */
    public String getEntityBData() {
        return pcGetentityBData(this);
    }

    public void setEntityBData(String entityBData) {
        pcSetentityBData(this, entityBData);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        super.pcClearFields();
        this.entityBData = null;
    }

    /**
     * Clearing happens before the manager is attached and key fields are copied from obj, so the
     * keys are not reset by the clear.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager, java.lang.Object obj, boolean flag) {
        PIdSTIDMSCEntityB result = new PIdSTIDMSCEntityB();
        if(flag)
            result.pcClearFields();
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    /**
     * No object id is given here, so no key fields are copied.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager, boolean flag) {
        PIdSTIDMSCEntityB result = new PIdSTIDMSCEntityB();
        if(flag)
            result.pcClearFields();
        result.pcStateManager = stateManager;
        return result;
    }

    /**
     * These three start null and are assigned only in the static block below, which must fill them
     * before its PCRegistry.register call.
     */
    private static String pcFieldNames[];
    private static Class pcFieldTypes[];
    private static byte pcFieldFlags[];
    private static Class pcPCSuperclass = PIdSTIDMSCRootEntity.class;
    /**
     * Set before the static block runs because it is declared above it; reading the root's count
     * initializes the root class first.
     */
    private static int pcInheritedFieldCount = PIdSTIDMSCRootEntity.pcGetManagedFieldCount();

    static {
                // The assignments come before register in the same block; reversing them would
                // hand null tables to the registry.
                pcFieldNames = new String [] {"entityBData"};
                pcFieldTypes = new Class [] {
                java.lang.String.class};
                pcFieldFlags = new byte [] {26};
                org.apache.openjpa.enhance.PCRegistry.register(PIdSTIDMSCEntityB.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdSTIDMSCEntityB", new PIdSTIDMSCEntityB());
    }

    /**
     * One more than the root's managed count.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + PIdSTIDMSCRootEntity.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int i) {
        // For example, with 3 inherited fields, i = 3 maps to slot 0, i = 2 goes to the root, and
        // i = 5 throws IllegalArgumentException.
        int j = i - pcInheritedFieldCount;
        if(j < 0) {
            super.pcReplaceField(i);
            return;
        }
        switch(j) {
        case 0:
            // Replaces the field with the value the state manager supplies.
            this.entityBData = ((String)(pcStateManager.replaceStringField(this, i)));
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Handles the indexes in array order; an empty array does nothing.
     */
    public void pcReplaceFields(int fieldIndices[]) {
        for(int i = 0; i < fieldIndices.length; i++)
            pcReplaceField(fieldIndices[i]);

    }

    public void pcProvideField(int i) {
        int j = i - pcInheritedFieldCount;
        if(j < 0) {
            super.pcProvideField(i);
            return;
        }
        switch(j) {
        case 0:
            // Hands the current value to the state manager under the absolute index.
            pcStateManager.providedStringField(this, i, entityBData);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int fieldIndices[]) {
        for(int i = 0; i < fieldIndices.length; i++)
            pcProvideField(fieldIndices[i]);

    }

    /**
     * Copies directly between instances, without state manager calls.
     */
    protected void pcCopyField(PIdSTIDMSCEntityB other, int i) {
        int j = i - pcInheritedFieldCount;
        if(j < 0) {
            super.pcCopyField(other, i);
            return;
        }
        switch(j) {
        case 0:
            this.entityBData = other.entityBData;
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int fieldIndices[]) {
        PIdSTIDMSCEntityB other = (PIdSTIDMSCEntityB)obj;
        // The cast fails with ClassCastException for a non-matching type. Differing managers give
        // IllegalArgumentException, and a shared null manager gives IllegalStateException.
        if(other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < fieldIndices.length; i++)
            pcCopyField(other, fieldIndices[i]);

    }

    public Class pcGetIDOwningClass()
    {
		return PIdSTIDMSCEntityB.class;
    }

    /**
     * Unmanaged reads return the field directly; managed reads call accessingField first.
     */
    private static final String pcGetentityBData(PIdSTIDMSCEntityB entity) {
        if(entity.pcStateManager == null)
            return entity.entityBData;
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return entity.entityBData;
    }

    private static final void pcSetentityBData(PIdSTIDMSCEntityB entity, String entityBData) {
        if(entity.pcStateManager == null) {
            entity.entityBData = entityBData;
            return;
        } else {
            // The new value goes to the state manager along with the old one; the field is not
            // assigned here.
            entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 0, entity.entityBData, entityBData, 0);
            return;
        }
    }
}
