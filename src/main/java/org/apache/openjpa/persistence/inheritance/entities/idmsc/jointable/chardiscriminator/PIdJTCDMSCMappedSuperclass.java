/*
 * Adds one managed String, mappedSuperclassData, between the char-discriminator root and the
 * classes below it, extending the root's field numbering by one slot. An absolute index below
 * pcInheritedFieldCount is passed unchanged to the root, slot 0 is this field, and higher slots
 * throw. The getter and setter go through the static pc helpers, so an attached state manager is
 * notified of each access, and pcGetIDOwningClass reports this class.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.chardiscriminator;

import jakarta.persistence.MappedSuperclass;

/**
 * The MSC of the joined hierarchy with a char discriminator: a mapped superclass between the root and
 * LeafC / EntityD.
 */
@SuppressWarnings("serial")
@MappedSuperclass
public class PIdJTCDMSCMappedSuperclass extends PIdJTCDMSCRootEntity implements
        org.apache.openjpa.persistence.inheritance.entities.testinterfaces.MSC, org.apache.openjpa.enhance.PersistenceCapable {

    private String mappedSuperclassData;

    @Override
    public String getMappedSuperclassData() {

        return pcGetmappedSuperclassData(this);

    }

    @Override
    public void setMappedSuperclassData(String mappedSuperclassData) {

        pcSetmappedSuperclassData(this, mappedSuperclassData);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        mappedSuperclassData = null;
    }

    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
            Object oid, boolean clear) {
        PIdJTCDMSCMappedSuperclass result = new PIdJTCDMSCMappedSuperclass();
        // Clearing and attaching the manager both come before the key is copied from oid, so the
        // loaded key survives.
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
            boolean clear) {
        PIdJTCDMSCMappedSuperclass result = new PIdJTCDMSCMappedSuperclass();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Set from the root's managed count at class initialization; it is the absolute index of
     * mappedSuperclassData.
     */
    private static int pcInheritedFieldCount = PIdJTCDMSCRootEntity.pcGetManagedFieldCount();

    protected static int pcGetManagedFieldCount() {
        // Subclasses read this to place their first field one past mappedSuperclassData.
        return 1 + PIdJTCDMSCRootEntity.pcGetManagedFieldCount();
    }

    @Override
    @SuppressWarnings("fallthrough")
    public void pcReplaceField(int index) {
        // Only the local copy i is shifted; the original index is passed unchanged to the
        // superclass and to the manager.
        int i = index - pcInheritedFieldCount;

        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
        case 0:
            mappedSuperclassData = (String) pcStateManager.replaceStringField(this, index);
            return;

        }
        // Reached for any slot above 0, because the only case returns.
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
            // Hands the current value to the manager under the original absolute index.
            pcStateManager.providedStringField(this, index, mappedSuperclassData);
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

    /**
     * Copies directly with no manager notification; pcCopyFields checks for a shared manager
     * before calling this.
     */
    @SuppressWarnings("fallthrough")
    protected void pcCopyField(PIdJTCDMSCMappedSuperclass from, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(from, index);
            return;
        }
        switch (i) {
        case 0:
            mappedSuperclassData = from.mappedSuperclassData;
            return;

        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] indices) {
        PIdJTCDMSCMappedSuperclass o = (PIdJTCDMSCMappedSuperclass) fromObject;
        // The source must be of this type or the cast fails first; then equal managers are
        // required, then a non-null one, so two unmanaged instances fail with
        // IllegalStateException.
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
        return PIdJTCDMSCMappedSuperclass.class;
    }

    private static String[] pcFieldNames = { "mappedSuperclassData" };

    private static Class[] pcFieldTypes = { java.lang.String.class };

    private static byte[] pcFieldFlags = { 26 };

    private static Class pcPCSuperclass = PIdJTCDMSCRootEntity.class;

    static {
        // Placed after the static arrays, so they are already set when passed to the registry
        // along with a new instance.
        org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.chardiscriminator.PIdJTCDMSCMappedSuperclass.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdJTCDMSCMappedSuperclass",
                new PIdJTCDMSCMappedSuperclass());
    }

    private static final String pcGetmappedSuperclassData(PIdJTCDMSCMappedSuperclass instance) {
        // Unmanaged reads skip the manager; managed reads announce index pcInheritedFieldCount
        // first.
        if (instance.pcStateManager == null)
            return instance.mappedSuperclassData;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.mappedSuperclassData;
    }

    private static final void pcSetmappedSuperclassData(PIdJTCDMSCMappedSuperclass instance,
            String val) {
        // When managed, the old and new values go to settingStringField and the field is not
        // assigned here.
        if (instance.pcStateManager == null) {
            instance.mappedSuperclassData = val;
            return;
        }
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0,
                instance.mappedSuperclassData, val, 0);
    }
}
