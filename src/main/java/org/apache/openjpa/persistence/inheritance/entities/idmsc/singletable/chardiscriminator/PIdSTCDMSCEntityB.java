package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.chardiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.EntityB;

/**
 * PIdSTCDMSCEntityB extends PIdSTCDMSCRootEntity and implements EntityB.
 * Has discriminator value of "C"
 */

@Entity
@DiscriminatorValue("C")
public class PIdSTCDMSCEntityB extends PIdSTCDMSCRootEntity implements EntityB, PersistenceCapable {
    private String entityBData;


    public String getEntityBData() {
        return pcGetentityBData(this);
    }

    public void setEntityBData(String entityBData) {
        pcSetentityBData(this, entityBData);
    }

    // Generated Methods - DO NOT EDIT
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        super.pcClearFields();
        this.entityBData = null;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager, java.lang.Object obj, boolean flag) {
        PIdSTCDMSCEntityB result = new PIdSTCDMSCEntityB();
        if(flag)
            result.pcClearFields();
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager, boolean flag) {
        PIdSTCDMSCEntityB result = new PIdSTCDMSCEntityB();
        if(flag)
            result.pcClearFields();
        result.pcStateManager = stateManager;
        return result;
    }

    private static String pcFieldNames[];
    private static Class pcFieldTypes[];
    private static byte pcFieldFlags[];
    private static Class pcPCSuperclass = PIdSTCDMSCRootEntity.class;
    private static int pcInheritedFieldCount = PIdSTCDMSCRootEntity.pcGetManagedFieldCount();

    static {
                pcFieldNames = new String [] {"entityBData"};
                pcFieldTypes = new Class [] {
                java.lang.String.class};
                pcFieldFlags = new byte [] {26};
                org.apache.openjpa.enhance.PCRegistry.register(PIdSTCDMSCEntityB.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdSTCDMSCEntityB", new PIdSTCDMSCEntityB());
    }

    protected static int pcGetManagedFieldCount() {
        return 1 + PIdSTCDMSCRootEntity.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int i) {
        int j = i - pcInheritedFieldCount;
        if(j < 0) {
            super.pcReplaceField(i);
            return;
        }
        switch(j) {
        case 0:
            this.entityBData = ((String)(pcStateManager.replaceStringField(this, i)));
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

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

    protected void pcCopyField(PIdSTCDMSCEntityB other, int i) {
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
        PIdSTCDMSCEntityB other = (PIdSTCDMSCEntityB)obj;
        if(other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < fieldIndices.length; i++)
            pcCopyField(other, fieldIndices[i]);

    }

    public Class pcGetIDOwningClass()
    {
		return PIdSTCDMSCEntityB.class;
    }

    private static final String pcGetentityBData(PIdSTCDMSCEntityB entity) {
        if(entity.pcStateManager == null)
            return entity.entityBData;
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return entity.entityBData;
    }

    private static final void pcSetentityBData(PIdSTCDMSCEntityB entity, String entityBData) {
        if(entity.pcStateManager == null) {
            entity.entityBData = entityBData;
            return;
        } else {
            entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 0, entity.entityBData, entityBData, 0);
            return;
        }
    }
}
