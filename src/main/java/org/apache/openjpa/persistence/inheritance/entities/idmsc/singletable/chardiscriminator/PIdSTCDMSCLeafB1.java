package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.chardiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafB1;

/**
 * PIdSTCDMSCLeafB1 is a derived Class from PIdSTCDMSCEntityB implementing LeafB1.  This entity 
 * has DiscriminatorValue as "D" and contains leafB1Data field over and above fields 
 * inherited from its parent.
 */
@Entity
@DiscriminatorValue("D")
public class PIdSTCDMSCLeafB1 extends PIdSTCDMSCEntityB implements LeafB1, PersistenceCapable {
    private String leafB1Data;

    public String getLeafB1Data() {
        return pcGetleafB1Data(this);
    }

    public void setLeafB1Data(String leafB1Data) {
        pcSetleafB1Data(this, leafB1Data);
    }

    // Generated Methods - DO NOT EDIT
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        super.pcClearFields();
        this.leafB1Data = null;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager, java.lang.Object obj, boolean flag) {
        PIdSTCDMSCLeafB1 result = new PIdSTCDMSCLeafB1();
        if(flag)
            result.pcClearFields();
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager, boolean flag) {
        PIdSTCDMSCLeafB1 result = new PIdSTCDMSCLeafB1();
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
                pcFieldNames = new String [] {"leafB1Data"};
                pcFieldTypes = new Class [] {
                java.lang.String.class};
                pcFieldFlags = new byte [] {26};
                org.apache.openjpa.enhance.PCRegistry.register(PIdSTCDMSCLeafB1.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdSTCDMSCLeafB1", new PIdSTCDMSCLeafB1());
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
            this.leafB1Data = ((String)(pcStateManager.replaceStringField(this, i)));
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
            pcStateManager.providedStringField(this, i, leafB1Data);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int fieldIndices[]) {
        for(int i = 0; i < fieldIndices.length; i++)
            pcProvideField(fieldIndices[i]);

    }

    protected void pcCopyField(PIdSTCDMSCLeafB1 other, int i) {
        int j = i - pcInheritedFieldCount;
        if(j < 0) {
            super.pcCopyField(other, i);
            return;
        }
        switch(j) {
        case 0:
            this.leafB1Data = other.leafB1Data;
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int fieldIndices[]) {
        PIdSTCDMSCLeafB1 other = (PIdSTCDMSCLeafB1)obj;
        if(other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < fieldIndices.length; i++)
            pcCopyField(other, fieldIndices[i]);

    }

    public Class pcGetIDOwningClass()
    {
		return PIdSTCDMSCLeafB1.class;
    }

    private static final String pcGetleafB1Data(PIdSTCDMSCLeafB1 entity) {
        if(entity.pcStateManager == null)
            return entity.leafB1Data;
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return entity.leafB1Data;
    }

    private static final void pcSetleafB1Data(PIdSTCDMSCLeafB1 entity, String leafB1Data) {
        if(entity.pcStateManager == null) {
            entity.leafB1Data = leafB1Data;
            return;
        } else {
            entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 0, entity.leafB1Data, leafB1Data, 0);
            return;
        }
    }
}
