/*
 * Declares the MaleUser entity, a CompUser subtype stored with discriminator value M and
 * registered under the alias MaleUser. It declares no persistent fields, so its field count equals
 * CompUser's. Each indexed callback forwards indexes below that count to CompUser and rejects
 * every other index. The static block publishes the empty field metadata and a prototype to
 * PCRegistry. The pcNewInstance methods create instances already wired to a caller-supplied
 * StateManager.
 */
package org.apache.openjpa.persistence.common.apps;

import org.apache.openjpa.enhance.PCRegistry;

@jakarta.persistence.Entity
@jakarta.persistence.DiscriminatorValue("M")
public class MaleUser extends org.apache.openjpa.persistence.common.apps.CompUser
    implements org.apache.openjpa.enhance.PersistenceCapable {
    public MaleUser() {
    }

    public MaleUser(final java.lang.String fname, final java.lang.String lname, final org.apache.openjpa.persistence.common.apps.Address address, final int age, final int date) {
        super(fname, lname, address, age);
    }

    /**
     * Fixed when the class initializes. It is used as the boundary between CompUser's indexes and
     * this class's own, of which there are none.
     */
    private static int pcInheritedFieldCount = org.apache.openjpa.persistence.common.apps.CompUser.pcGetManagedFieldCount();
    private static java.lang.String[] pcFieldNames = new java.lang.String[]{};
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{};
    private static byte[] pcFieldFlags = new byte[]{};
    private static java.lang.Class pcPCSuperclass = org.apache.openjpa.persistence.common.apps.CompUser.class;

    static {
        // Runs after the field initializers above, so the arrays passed here are non-null. The
        // prototype is built with the public no-arg constructor.
        PCRegistry.register(org.apache.openjpa.persistence.common.apps.MaleUser.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "MaleUser", new org.apache.openjpa.persistence.common.apps.MaleUser());
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        // Same constant as FemaleUser, ScienceCourse and Trousers.
        return 255933283;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,
        java.lang.Object pcObject, boolean clear) {
        // With clear set, the fields are reset before the state manager is attached and before
        // pcCopyKeyFieldsFromObjectId receives pcObject. Without it, the new instance keeps
        // whatever its constructor left.
        org.apache.openjpa.persistence.common.apps.MaleUser pcPrototype = new org.apache.openjpa.persistence.common.apps.MaleUser();
        if (clear) {
            pcPrototype.pcClearFields();
        }
        pcPrototype.pcStateManager = pcStateManager;
        pcPrototype.pcCopyKeyFieldsFromObjectId(pcObject);
        return pcPrototype;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,
        boolean clear) {
        // Same as the overload above, except that no object id is applied.
        org.apache.openjpa.persistence.common.apps.MaleUser pcPrototype = new org.apache.openjpa.persistence.common.apps.MaleUser();
        if (clear) {
            pcPrototype.pcClearFields();
        }
        pcPrototype.pcStateManager = pcStateManager;
        return pcPrototype;
    }

    protected static int pcGetManagedFieldCount() {
        // With no fields of its own, the count is the parent's plus zero.
        return 0 + org.apache.openjpa.persistence.common.apps.CompUser.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int pcFieldIndex) {
        // For example, if CompUser manages 4 fields, indexes 0 to 3 are forwarded and index 4
        // throws IllegalArgumentException.
        if (pcFieldIndex - pcInheritedFieldCount < 0) {
            super.pcReplaceField(pcFieldIndex);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] pcFields) {
        int pcFieldsLength = pcFields.length;
        for (int i = 0; i < pcFieldsLength; i++) {
            pcReplaceField(pcFields[i]);
        }
    }

    public void pcProvideField(int pcFieldIndex) {
        // Provides only fields CompUser owns. Any index at or beyond the inherited count is
        // rejected.
        if (pcFieldIndex - pcInheritedFieldCount < 0) {
            super.pcProvideField(pcFieldIndex);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] pcFields) {
        int pcFieldsLength = pcFields.length;
        for (int i = 0; i < pcFieldsLength; i++) {
            pcProvideField(pcFields[i]);
        }
    }

    protected void pcCopyField(org.apache.openjpa.persistence.common.apps.MaleUser pc, int field) {
        // Copying follows the same index split, with pc passed up as a CompUser.
        if (field - pcInheritedFieldCount < 0) {
            super.pcCopyField(pc, field);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(java.lang.Object pcSourceObject, int[] pcFields) {
        org.apache.openjpa.persistence.common.apps.MaleUser pcSourceInstance = (org.apache.openjpa.persistence.common.apps.MaleUser) pcSourceObject;
        // The identity check runs first, so two unmanaged instances (both null) reach the
        // IllegalStateException. Differing managers give IllegalArgumentException. No field is
        // copied if either check fails.
        if (pcSourceInstance.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        int pcFieldsLength = pcFields.length;
        for (int i = 0; i < pcFieldsLength; i++) {
            pcCopyField(pcSourceInstance, pcFields[i]);
        }
    }
}
