/*
 * Adds one managed String, entityDData, below PIdJTIDMSCMappedSuperclass in the int-discriminator
 * joined hierarchy. Its absolute slot comes after all fields the superclass manages, and replace,
 * provide and copy calls for lower indices go up unchanged. The getter and setter go through the
 * static pc helpers, so an attached state manager is notified of each access, and this class
 * reports itself as the id owner.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

/**
 * EntityD of the joined hierarchy with an integer discriminator: value 7.
 */
@SuppressWarnings("serial")
@Entity
@DiscriminatorValue("7")
public class PIdJTIDMSCEntityD extends PIdJTIDMSCMappedSuperclass implements
        org.apache.openjpa.persistence.inheritance.entities.testinterfaces.EntityD, org.apache.openjpa.enhance.PersistenceCapable {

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
        // Superclass fields are cleared before entityDData is nulled.
        entityDData = null;
    }

    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
            Object oid, boolean clear) {
        PIdJTIDMSCEntityD result = new PIdJTIDMSCEntityD();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // The key is loaded after clearing and after the manager is attached, using the inherited
        // key-copy method.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
            boolean clear) {
        PIdJTIDMSCEntityD result = new PIdJTIDMSCEntityD();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Taken from the superclass's managed count at class initialization, so entityDData's absolute
     * index is that count.
     */
    private static int pcInheritedFieldCount = PIdJTIDMSCMappedSuperclass
            .pcGetManagedFieldCount();

    protected static int pcGetManagedFieldCount() {
        // One own field plus everything the superclass chain manages.
        return 1 + PIdJTIDMSCMappedSuperclass.pcGetManagedFieldCount();
    }

    @Override
    @SuppressWarnings("fallthrough")
    public void pcReplaceField(int index) {
        // Only i is shifted; super and the manager both get the original absolute index.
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
        // Reached for any slot above 0, since the only case returns.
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
        // Lower indices go to the superclass, and slot 0 hands entityDData to providedStringField.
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
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] indices) {
        int i = 0;
        while (i < indices.length)
            pcProvideField(indices[i++]);
    }

    @SuppressWarnings("fallthrough")
    protected void pcCopyField(PIdJTIDMSCEntityD from, int index) {
        // Copies directly with no manager notification; inherited slots go to the superclass's
        // pcCopyField with the same source.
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
        PIdJTIDMSCEntityD o = (PIdJTIDMSCEntityD) fromObject;
        // A shared manager is checked first, then a non-null one, so two unmanaged instances fail
        // with IllegalStateException.
        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        int i = 0;
        while (i < indices.length)
            pcCopyField(o, indices[i++]);
    }

    @Override
    public Class pcGetIDOwningClass() {
        return PIdJTIDMSCEntityD.class;
    }

    private static String[] pcFieldNames = { "entityDData" };

    private static Class[] pcFieldTypes = { java.lang.String.class };

    private static byte[] pcFieldFlags = { 26 };

    private static Class pcPCSuperclass = PIdJTIDMSCMappedSuperclass.class;

    static {
        // Runs after the static arrays are set, since static initializers run in textual order.
        org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.PIdJTIDMSCEntityD.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdJTIDMSCEntityD",
                new PIdJTIDMSCEntityD());
    }

    private static final String pcGetentityDData(PIdJTIDMSCEntityD instance) {
        // Unmanaged instances read the field directly; a managed read is announced first at the
        // absolute index.
        if (instance.pcStateManager == null)
            return instance.entityDData;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.entityDData;
    }

    private static final void pcSetentityDData(PIdJTIDMSCEntityD instance, String val) {
        if (instance.pcStateManager == null) {
            instance.entityDData = val;
            return;
        }
        // With a manager attached, the change goes to settingStringField with the old and new
        // values and the field is not assigned here.
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0,
                instance.entityDData, val, 0);
    }
}
