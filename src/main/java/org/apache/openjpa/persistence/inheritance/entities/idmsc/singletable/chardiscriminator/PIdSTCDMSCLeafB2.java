package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.chardiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafB2;

/**
 * PIdSTCDMSCLeafB2 is a derived Class from PIdSTCDMSCEntityB implementing LeafB2. 
 * This entity has DiscriminatorValue as "E" and contains leafB2Data field
 * over and above fields inherited from its parent PIdSTCDMSCEntityB and 
 * grand-parent PIdSTCDMSCRootEntity.
 */
@Entity
@DiscriminatorValue("E")
public class PIdSTCDMSCLeafB2 extends PIdSTCDMSCEntityB implements LeafB2, PersistenceCapable {
    private String leafB2Data;

    public String getLeafB2Data() {
        return pcGetleafB2Data(this);
    }

    public void setLeafB2Data(String leafB2Data) {
        pcSetleafB2Data(this, leafB2Data);
    }

    // Generated Methods - DO NOT EDIT
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        super.pcClearFields();
        this.leafB2Data = null;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager, java.lang.Object obj, boolean flag) {
        PIdSTCDMSCLeafB2 result = new PIdSTCDMSCLeafB2();
        if(flag)
            result.pcClearFields();
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager, boolean flag) {
        PIdSTCDMSCLeafB2 result = new PIdSTCDMSCLeafB2();
        if(flag)
            result.pcClearFields();
        result.pcStateManager = stateManager;
        return result;
    }

    private static String pcFieldNames[];
    private static Class pcFieldTypes[];
    private static byte pcFieldFlags[];
    private static Class pcPCSuperclass = PIdSTCDMSCEntityB.class;
    private static int pcInheritedFieldCount = PIdSTCDMSCEntityB.pcGetManagedFieldCount();

    static {
                pcFieldNames = new String [] {"leafB2Data"};
                pcFieldTypes = new Class [] {
                java.lang.String.class};
                pcFieldFlags = new byte [] {26};
                org.apache.openjpa.enhance.PCRegistry.register(PIdSTCDMSCLeafB2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdSTCDMSCLeafB2", new PIdSTCDMSCLeafB2());
    }

    protected static int pcGetManagedFieldCount() {
        return 1 + PIdSTCDMSCEntityB.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int i) {
        int j = i - pcInheritedFieldCount;
        if(j < 0) {
            super.pcReplaceField(i);
            return;
        }
        switch(j) {
        case 0:
            this.leafB2Data = ((String)(pcStateManager.replaceStringField(this, i)));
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
            pcStateManager.providedStringField(this, i, leafB2Data);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int fieldIndices[]) {
        for(int i = 0; i < fieldIndices.length; i++)
            pcProvideField(fieldIndices[i]);

    }

    protected void pcCopyField(PIdSTCDMSCLeafB2 other, int i) {
        int j = i - pcInheritedFieldCount;
        if(j < 0) {
            super.pcCopyField(other, i);
            return;
        }
        switch(j) {
        case 0:
            this.leafB2Data = other.leafB2Data;
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int fieldIndices[]) {
        PIdSTCDMSCLeafB2 other = (PIdSTCDMSCLeafB2)obj;
        if(other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < fieldIndices.length; i++)
            pcCopyField(other, fieldIndices[i]);

    }

    public Class pcGetIDOwningClass()
    {
		return PIdSTCDMSCLeafB2.class;
    }

    private static final String pcGetleafB2Data(PIdSTCDMSCLeafB2 entity) {
        if(entity.pcStateManager == null)
            return entity.leafB2Data;
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return entity.leafB2Data;
    }

    private static final void pcSetleafB2Data(PIdSTCDMSCLeafB2 entity, String leafB2Data) {
        if(entity.pcStateManager == null) {
            entity.leafB2Data = leafB2Data;
            return;
        } else {
            entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 0, entity.leafB2Data, leafB2Data, 0);
            return;
        }
    }
}
