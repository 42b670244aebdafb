/*
 * Mapped superclass below PIdJTIDMSCRootEntity that contributes the string field
 * mappedSuperclassData; as a mapped superclass it carries mapped state for subclasses but is not
 * an entity itself. Reads and writes through the public accessors go via static helpers that defer
 * to the state manager when one is attached. The field-level replace, provide and copy hooks use
 * pcInheritedFieldCount to split indices between this class and the root entity.
 * pcGetManagedFieldCount adds one to the root's count, so subclasses can place their own fields
 * after this one.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator;

import jakarta.persistence.MappedSuperclass;

/**
 * The implementation of the MSC interface.
 * 
 */

@SuppressWarnings("serial")
@MappedSuperclass
public class PIdJTIDMSCMappedSuperclass extends PIdJTIDMSCRootEntity implements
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
        // Delegates to the root entity's clear before resetting its own field to null.
        mappedSuperclassData = null;
    }

    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
            Object oid, boolean clear) {
        PIdJTIDMSCMappedSuperclass result = new PIdJTIDMSCMappedSuperclass();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // Only this overload copies key fields from the supplied object id; the two-argument
        // version leaves them unset.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
            boolean clear) {
        PIdJTIDMSCMappedSuperclass result = new PIdJTIDMSCMappedSuperclass();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Set once when the class initializes, from the root's count, and read by every index check
     * and accessor below.
     */
    private static int pcInheritedFieldCount = PIdJTIDMSCRootEntity.pcGetManagedFieldCount();

    protected static int pcGetManagedFieldCount() {
        // Example: if the root manages 2 fields, this returns 3, and a subclass's first field gets
        // index 3.
        return 1 + PIdJTIDMSCRootEntity.pcGetManagedFieldCount();
    }

    @Override
    @SuppressWarnings("fallthrough")
    public void pcReplaceField(int index) {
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
        // Reached for any local index other than 0, meaning an index beyond this class's single
        // field.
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
     * Typed per class, so each level copies only its own field and hands smaller indices to
     * super.pcCopyField.
     */
    @SuppressWarnings("fallthrough")
    protected void pcCopyField(PIdJTIDMSCMappedSuperclass from, int index) {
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
        // The cast throws ClassCastException if the source is not this type or a subclass of it.
        PIdJTIDMSCMappedSuperclass o = (PIdJTIDMSCMappedSuperclass) fromObject;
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
        return PIdJTIDMSCMappedSuperclass.class;
    }

    private static String[] pcFieldNames = { "mappedSuperclassData" };

    private static Class[] pcFieldTypes = { java.lang.String.class };

    private static byte[] pcFieldFlags = { 26 };

    private static Class pcPCSuperclass = PIdJTIDMSCRootEntity.class;

    static {
        // Registers the field names, types, flags, persistent superclass and alias together with a
        // new instance; the arrays above must already be set, which holds because static
        // initializers run in source order.
        org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator.PIdJTIDMSCMappedSuperclass.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdJTIDMSCMappedSuperclass",
                new PIdJTIDMSCMappedSuperclass());
    }

    private static final String pcGetmappedSuperclassData(PIdJTIDMSCMappedSuperclass instance) {
        if (instance.pcStateManager == null)
            return instance.mappedSuperclassData;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.mappedSuperclassData;
    }

    private static final void pcSetmappedSuperclassData(PIdJTIDMSCMappedSuperclass instance,
            String val) {
        if (instance.pcStateManager == null) {
            instance.mappedSuperclassData = val;
            return;
        }
        // With a state manager attached, the write is delegated entirely, and this helper never
        // assigns the field in that case.
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0,
                instance.mappedSuperclassData, val, 0);
    }
}
