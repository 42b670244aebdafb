package org.apache.openjpa.persistence.delimited.identifiers.xml;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Adds no managed fields of its own. Every index below the inherited count belongs to Car.
 */
public class Chevrolet extends Car implements PersistenceCapable {
    /**
     * Car's four fields occupy indexes 0 to 3, so this is 4. Car's own methods still use Car's
     * count of 0.
     */
    private static int pcInheritedFieldCount
        = Car.pcGetManagedFieldCount();
    private static java.lang.String[] pcFieldNames = new java.lang.String[0];
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[0];
    private static byte[] pcFieldFlags = new byte[0];
    private static java.lang.Class pcPCSuperclass = Car.class;

    static {
        // Initializing Chevrolet first initializes Car, so Car is registered before this class,
        // which names Car as its superclass.
        PCRegistry.register(
            org.apache.openjpa.persistence.delimited.identifiers.xml.Chevrolet.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "Chevrolet",
            new org.apache.openjpa.persistence.delimited.identifiers.xml.Chevrolet());
    }

    public Chevrolet() {
    }

    public Chevrolet(int id) {
        super(id);
    }

    /**
     * Returns the enhancement contract version.
     */
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clear all persistent and transactional fields in the instance.
     */
    @Override
    protected void pcClearFields() {
        super.pcClearFields();
    }

    /**
     * Return a new instance of the persistence-capable instance, but an
     * instance field-managed by the state manager.
     */
    @Override
    public PersistenceCapable pcNewInstance(
        StateManager sm, java.lang.Object oid,
        boolean clear) {
        // Each override must construct a Chevrolet so the new instance keeps this type.
        Chevrolet result = new Chevrolet();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Return a new instance of the persistence-capable instance, but an
     * instance field-managed by the state manager.
     */
    @Override
    public PersistenceCapable pcNewInstance(
        StateManager sm, boolean clear) {
        Chevrolet result = new Chevrolet();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Return the number of managed fields in the class.
     */
    protected static int pcGetManagedFieldCount() {
        // No own fields plus Car's four gives 4.
        return 0 + Car.pcGetManagedFieldCount();
    }

    /**
     * Replace the specified persistent field.
     */
    @Override
    public void pcReplaceField(int index) {
        // Example: index 2 gives field -2, so Car replaces model. Any index of 4 or more throws,
        // because there are no own fields.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            super.pcReplaceField(index);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Replace the persistent fields indicated by the indices.
     */
    @Override
    public void pcReplaceFields(int indices[]) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    /**
     * Provide the value of the specified field.
     */
    @Override
    public void pcProvideField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            super.pcProvideField(index);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Provide the value of the specified fields.
     */
    @Override
    public void pcProvideFields(int indices[]) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /**
     * Copy the specified field into the destination instance.
     */
    protected void pcCopyField(Chevrolet fromObj, int index) {
        // Indexes below 4 are copied by Car unchanged, since Car's absolute and relative indexes
        // coincide.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            super.pcCopyField(fromObj, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Copy the fields indicated by the indices into the destination
     * instance. The other instance must be of the same type as this one.
     */
    @Override
    public void pcCopyFields(java.lang.Object fromObj, int indices[]) {
        // fromObj must be a Chevrolet sharing this state manager, which must be non-null.
        Chevrolet other = (Chevrolet) fromObj;
        if (other.pcStateManager != this.pcStateManager)
            throw new java.lang.IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new java.lang.IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(other, indices[i]);
    }
}
