/*
 * Entity with discriminator value StrG that extends PIdJTSDMSCMappedSuperclass with the string
 * field entityDData and takes part in the state-manager field protocol for it. Its accessors read
 * and write through static helpers. Its per-index hooks handle the one index equal to
 * pcInheritedFieldCount and pass lower indices up to the mapped superclass. pcNewInstance lets the
 * state manager create fresh instances of this exact class, and the static block registers the
 * class metadata when the class loads.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.stringdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

/**
 * Implements the EntityD interface.
 * 
 */

@SuppressWarnings("serial")
@Entity
@DiscriminatorValue("StrG")
public class PIdJTSDMSCEntityD extends PIdJTSDMSCMappedSuperclass implements
        org.apache.openjpa.persistence.inheritance.entities.testinterfaces.EntityD, org.apache.openjpa.enhance.PersistenceCapable {

    /**
     * Holds the value directly; the accessors reach it through pcGetentityDData and
     * pcSetentityDData rather than reading it themselves.
     */
    private String entityDData;

    @Override
    public String getEntityDData() {
        return pcGetentityDData(this);
    }

    @Override
    public void setEntityDData(String entityDData) {
        pcSetentityDData(this, entityDData);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        entityDData = null;
    }

    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
            Object oid, boolean clear) {
        PIdJTSDMSCEntityD result = new PIdJTSDMSCEntityD();
        // Clearing happens before the state manager is attached, so it runs on an unmanaged
        // object.
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
            boolean clear) {
        PIdJTSDMSCEntityD result = new PIdJTSDMSCEntityD();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Taken from the mapped superclass, whose count already includes the root entity's fields as
     * well as its own.
     */
    private static int pcInheritedFieldCount = PIdJTSDMSCMappedSuperclass
            .pcGetManagedFieldCount();

    protected static int pcGetManagedFieldCount() {
        return 1 + PIdJTSDMSCMappedSuperclass.pcGetManagedFieldCount();
    }

    @Override
    @SuppressWarnings("fallthrough")
    public void pcReplaceField(int index) {
        // Example: with an inherited count of 4, index 4 maps to entityDData, indices 0 to 3 go up
        // the chain, and 5 throws.
        int i = index - pcInheritedFieldCount;

        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
        case 0:
            entityDData = (String) pcStateManager.replaceStringField(this, index);
            return;

        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] indices) {
        int i = 0;
        while (i < indices.length)
            pcReplaceField(indices[i++]);
    }

    @Override
    @SuppressWarnings("fallthrough")
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(index);
            return;
        }

        switch (i) {
        case 0:
            pcStateManager.providedStringField(this, index, entityDData);
            return;

        }
        // An index past this class's single field is rejected instead of being ignored.
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] indices) {
        // Provides each listed index in order, so the state manager receives the values one call
        // at a time.
        int i = 0;
        while (i < indices.length)
            pcProvideField(indices[i++]);
    }

    @SuppressWarnings("fallthrough")
    protected void pcCopyField(PIdJTSDMSCEntityD from, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(from, index);
            return;
        }
        switch (i) {
        case 0:
            entityDData = from.entityDData;
            return;

        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] indices) {
        PIdJTSDMSCEntityD o = (PIdJTSDMSCEntityD) fromObject;
        // Copying is allowed only between two instances owned by the same state manager.
        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        // A shared null state manager is rejected, so copying needs a managed target.
        if (pcStateManager == null)
            throw new IllegalStateException();
        int i = 0;
        while (i < indices.length)
            pcCopyField(o, indices[i++]);
    }

    @Override
    public Class pcGetIDOwningClass() {
        return PIdJTSDMSCEntityD.class;
    }

    private static String[] pcFieldNames = { "entityDData" };

    private static Class[] pcFieldTypes = { java.lang.String.class };

    private static byte[] pcFieldFlags = { 26 };

    private static Class pcPCSuperclass = PIdJTSDMSCMappedSuperclass.class;

    static {
        // Registration needs the arrays above to be initialized first, which the textual order of
        // static initializers guarantees.
        org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.stringdiscriminator.PIdJTSDMSCEntityD.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdJTSDMSCEntityD",
                new PIdJTSDMSCEntityD());
    }

    private static final String pcGetentityDData(PIdJTSDMSCEntityD instance) {
        if (instance.pcStateManager == null)
            return instance.entityDData;
        // Passes the absolute index, not the local one, matching what pcProvideField and
        // pcReplaceField receive.
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.entityDData;
    }

    private static final void pcSetentityDData(PIdJTSDMSCEntityD instance, String val) {
        if (instance.pcStateManager == null) {
            instance.entityDData = val;
            return;
        }
        // Hands over the current and the new value; when managed, this helper does not assign the
        // field itself.
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0,
                instance.entityDData, val, 0);
    }
}
