package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.chardiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafC;

/**
 * PIdSTCDMSCLeafC is a derived Class from PIdSTCDMSCMappedSuperclass implementing LeafC.
 * This entity has DiscriminatorValue as "F" and contains leafCData field 
 * over and above fields inherited from its parent PIdSTCDMSCMappedSuperclass.
 */
@Entity
@DiscriminatorValue("F")
public class PIdSTCDMSCLeafC extends PIdSTCDMSCMappedSuperclass implements LeafC, PersistenceCapable {
    private String leafCData;

    public String getLeafCData() {
        return pcGetleafCData(this);
    }

    public void setLeafCData(String leafCData) {
        pcSetleafCData(this, leafCData);
    }

    // Generated Methods - DO NOT EDIT
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        super.pcClearFields();
        this.leafCData = null;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager, java.lang.Object obj, boolean flag) {
        PIdSTCDMSCLeafC result = new PIdSTCDMSCLeafC();
        if(flag)
            result.pcClearFields();
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager, boolean flag) {
        PIdSTCDMSCLeafC result = new PIdSTCDMSCLeafC();
        if(flag)
            result.pcClearFields();
        result.pcStateManager = stateManager;
        return result;
    }

    private static String pcFieldNames[];
    private static Class pcFieldTypes[];
    private static byte pcFieldFlags[];
    private static Class pcPCSuperclass = PIdSTCDMSCMappedSuperclass.class;
    private static int pcInheritedFieldCount = PIdSTCDMSCMappedSuperclass.pcGetManagedFieldCount();

    static {
                pcFieldNames = new String [] {"leafCData"};
                pcFieldTypes = new Class [] {
                java.lang.String.class};
                pcFieldFlags = new byte [] {26};
                org.apache.openjpa.enhance.PCRegistry.register(PIdSTCDMSCLeafC.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdSTCDMSCLeafC", new PIdSTCDMSCLeafC());
    }

    protected static int pcGetManagedFieldCount() {
        return 1 + PIdSTCDMSCMappedSuperclass.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int i) {
        int j = i - pcInheritedFieldCount;
        if(j < 0) {
            super.pcReplaceField(i);
            return;
        }
        switch(j) {
        case 0:
            this.leafCData = ((String)(pcStateManager.replaceStringField(this, i)));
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
            pcStateManager.providedStringField(this, i, leafCData);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int fieldIndices[]) {
        for(int i = 0; i < fieldIndices.length; i++)
            pcProvideField(fieldIndices[i]);

    }

    protected void pcCopyField(PIdSTCDMSCLeafC other, int i) {
        int j = i - pcInheritedFieldCount;
        if(j < 0) {
            super.pcCopyField(other, i);
            return;
        }
        switch(j) {
        case 0:
            this.leafCData = other.leafCData;
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int fieldIndices[]) {
        PIdSTCDMSCLeafC other = (PIdSTCDMSCLeafC)obj;
        if(other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < fieldIndices.length; i++)
            pcCopyField(other, fieldIndices[i]);

    }

    public Class pcGetIDOwningClass()
    {
		return PIdSTCDMSCLeafC.class;
    }

    private static final String pcGetleafCData(PIdSTCDMSCLeafC entity) {
        if(entity.pcStateManager == null)
            return entity.leafCData;
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return entity.leafCData;
    }

    private static final void pcSetleafCData(PIdSTCDMSCLeafC entity, String leafCData) {
        if(entity.pcStateManager == null) {
            entity.leafCData = leafCData;
            return;
        } else {
            entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 0, entity.leafCData, leafCData, 0);
            return;
        }
    }
}
