/*
 * Leaf entity with discriminator value StrB that extends PIdJTSDMSCRootEntity directly, not
 * through the mapped superclass, and adds the string field leafAData. Reads and writes of that
 * field go through static helpers that call the state manager when one is attached and access the
 * field directly otherwise. The state manager uses the replace, provide and copy hooks by absolute
 * field index. Each hook keeps index pcInheritedFieldCount for itself and forwards lower indices
 * to the root entity.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.stringdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

/**
 * The implementation of the LeafA interface.
 * 
 */

@SuppressWarnings("serial")
@Entity
@DiscriminatorValue("StrB")
public class PIdJTSDMSCLeafA extends PIdJTSDMSCRootEntity implements
        org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafA, org.apache.openjpa.enhance.PersistenceCapable {

    /**
     * When no state manager is attached, this field is read and written directly with no
     * notification.
     */
    private String leafAData;

    @Override
    public String getLeafAData() {
        return pcGetleafAData(this);
    }

    @Override
    public void setLeafAData(String leafAData) {
        pcSetleafAData(this, leafAData);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        // Runs after super.pcClearFields, so the root's part is handled first.
        leafAData = null;
    }

    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
            Object oid, boolean clear) {
        PIdJTSDMSCLeafA result = new PIdJTSDMSCLeafA();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // Attaches the state manager, then copies key fields from the object id so that the
        // instance matches that id.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
            boolean clear) {
        PIdJTSDMSCLeafA result = new PIdJTSDMSCLeafA();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Because leafAData sits directly after the root's fields, its absolute index equals the
     * root's field count.
     */
    private static int pcInheritedFieldCount = PIdJTSDMSCRootEntity.pcGetManagedFieldCount();

    protected static int pcGetManagedFieldCount() {
        // The extra 1 counts leafAData, so any subclass would start numbering after it.
        return 1 + PIdJTSDMSCRootEntity.pcGetManagedFieldCount();
    }

    @Override
    @SuppressWarnings("fallthrough")
    public void pcReplaceField(int index) {
        // For instance, if the root manages 2 fields, index 2 is leafAData, indices 0 and 1 go to
        // super, and 3 throws.
        int i = index - pcInheritedFieldCount;

        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
        case 0:
            leafAData = (String) pcStateManager.replaceStringField(this, index);
            return;

        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] indices) {
        int i = 0;
        // Each index is handled in array order, and a failing index leaves the earlier ones
        // already replaced.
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
            pcStateManager.providedStringField(this, index, leafAData);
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
    protected void pcCopyField(PIdJTSDMSCLeafA from, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(from, index);
            return;
        }
        switch (i) {
        case 0:
            leafAData = from.leafAData;
            return;

        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] indices) {
        PIdJTSDMSCLeafA o = (PIdJTSDMSCLeafA) fromObject;
        // Rejects a source whose state manager differs from this instance's, including the case
        // where only one side has a state manager.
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
        // Returns this class itself, not the root, as the class that owns the id.
        return PIdJTSDMSCLeafA.class;
    }

    private static String[] pcFieldNames = { "leafAData" };

    private static Class[] pcFieldTypes = { java.lang.String.class };

    private static byte[] pcFieldFlags = { 26 };

    private static Class pcPCSuperclass = PIdJTSDMSCRootEntity.class;

    static {
        // A new instance is created during class loading and handed to the registry with the field
        // metadata.
        org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.stringdiscriminator.PIdJTSDMSCLeafA.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdJTSDMSCLeafA",
                new PIdJTSDMSCLeafA());
    }

    private static final String pcGetleafAData(PIdJTSDMSCLeafA instance) {
        if (instance.pcStateManager == null)
            return instance.leafAData;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.leafAData;
    }

    private static final void pcSetleafAData(PIdJTSDMSCLeafA instance, String val) {
        if (instance.pcStateManager == null) {
            instance.leafAData = val;
            return;
        }
        // The index passed is absolute, the same one pcProvideField would receive for leafAData.
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0,
                instance.leafAData, val, 0);
    }
}
