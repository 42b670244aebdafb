/*
 * Declares the FemUser entity, a CompUser subtype stored with discriminator value F that adds no
 * persistent fields of its own. Every field callback (replace, provide, copy) compares the
 * absolute field index with pcInheritedFieldCount. It hands anything below that count to CompUser
 * and throws IllegalArgumentException for anything else, because this class owns no indexes. The
 * static initializer registers the class, its empty metadata arrays and a prototype instance with
 * PCRegistry under the alias FemUser. The pcNewInstance methods then build fresh instances bound
 * to a given StateManager.
 */
package org.apache.openjpa.persistence.common.apps;

import org.apache.openjpa.enhance.PCRegistry;

@jakarta.persistence.Entity(name = "FemUser")
@jakarta.persistence.DiscriminatorValue("F")
public class FemaleUser extends org.apache.openjpa.persistence.common.apps.CompUser
    implements org.apache.openjpa.enhance.PersistenceCapable {
    public FemaleUser() {
    }

    public FemaleUser(final java.lang.String fname, final java.lang.String lname, final org.apache.openjpa.persistence.common.apps.Address address, final int age, final int date) {
        super(fname, lname, address, age);
    }

    /**
     * Read once, at class initialization, from CompUser's static count. It is the first index this
     * class would own, so with no fields of its own every valid index is smaller than it.
     */
    private static int pcInheritedFieldCount = org.apache.openjpa.persistence.common.apps.CompUser.pcGetManagedFieldCount();
    /**
     * Field initializers run in textual order before the static block below, so these arrays and
     * pcPCSuperclass are already set when register reads them. They are empty because FemaleUser
     * declares no persistent fields.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[]{};
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{};
    private static byte[] pcFieldFlags = new byte[]{};
    private static java.lang.Class pcPCSuperclass = org.apache.openjpa.persistence.common.apps.CompUser.class;

    static {
        // Registration builds a FemaleUser through the no-arg constructor, so that constructor
        // must keep working while the class is still initializing.
        PCRegistry.register(org.apache.openjpa.persistence.common.apps.FemaleUser.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "FemUser",
            new org.apache.openjpa.persistence.common.apps.FemaleUser());
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        // Returns the same constant as MaleUser, ScienceCourse and Trousers.
        return 255933283;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,
        java.lang.Object pcObject, boolean clear) {
        // Optionally resets the fields of the new instance, attaches the given state manager, and
        // only then passes the object-id argument to pcCopyKeyFieldsFromObjectId.
        org.apache.openjpa.persistence.common.apps.FemaleUser pcPrototype = new org.apache.openjpa.persistence.common.apps.FemaleUser();
        if (clear) {
            pcPrototype.pcClearFields();
        }
        pcPrototype.pcStateManager = pcStateManager;
        pcPrototype.pcCopyKeyFieldsFromObjectId(pcObject);
        return pcPrototype;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,
        boolean clear) {
        org.apache.openjpa.persistence.common.apps.FemaleUser pcPrototype = new org.apache.openjpa.persistence.common.apps.FemaleUser();
        if (clear) {
            pcPrototype.pcClearFields();
        }
        pcPrototype.pcStateManager = pcStateManager;
        return pcPrototype;
    }

    protected static int pcGetManagedFieldCount() {
        // Adds zero to the parent count. For example, if CompUser reported 4, FemaleUser also
        // reports 4.
        return 0 + org.apache.openjpa.persistence.common.apps.CompUser.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int pcFieldIndex) {
        // Example with an inherited count of 4: index 2 goes to CompUser, while index 4 or higher
        // throws because there is no local field to replace.
        if (pcFieldIndex - pcInheritedFieldCount < 0) {
            super.pcReplaceField(pcFieldIndex);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] pcFields) {
        int pcFieldsLength = pcFields.length;
        // Indexes are handled one at a time in array order. An invalid index throws partway
        // through, and the earlier fields stay replaced.
        for (int i = 0; i < pcFieldsLength; i++) {
            pcReplaceField(pcFields[i]);
        }
    }

    public void pcProvideField(int pcFieldIndex) {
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

    protected void pcCopyField(org.apache.openjpa.persistence.common.apps.FemaleUser pc, int field) {
        // Same split as pcReplaceField. The source is typed FemaleUser, so super.pcCopyField
        // receives it as a CompUser.
        if (field - pcInheritedFieldCount < 0) {
            super.pcCopyField(pc, field);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(java.lang.Object pcSourceObject, int[] pcFields) {
        org.apache.openjpa.persistence.common.apps.FemaleUser pcSourceInstance = (org.apache.openjpa.persistence.common.apps.FemaleUser) pcSourceObject;
        // Source and target must share one state manager, and it must not be null. If both are
        // null, the identity check passes and the next check throws IllegalStateException. A
        // source of another class fails the cast with ClassCastException before either check.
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
