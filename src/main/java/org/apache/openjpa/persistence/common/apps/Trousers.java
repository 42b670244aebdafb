/*
 * Declares the Trousers entity, mapped to table MPTZZU, which extends Textile with one persistent
 * Integer field, lnhNumber, in column NU_LNH of length 4. The public getter and setter go through
 * static accessors. When a StateManager is attached, the accessors report reads and route writes
 * through it; when none is attached, they touch the field directly. Indexed replace, provide and
 * copy callbacks handle the one index this class owns and delegate lower ones to Textile. Custom
 * serialization hooks adjust the detached state around default Java serialization.
 */
package org.apache.openjpa.persistence.common.apps;

import org.apache.openjpa.enhance.PCRegistry;

@jakarta.persistence.Entity
@jakarta.persistence.Table(name = "MPTZZU")
public class Trousers extends org.apache.openjpa.persistence.common.apps.Textile
    implements java.io.Serializable, org.apache.openjpa.enhance.PersistenceCapable {
    private static final long serialVersionUID = 1L;

    @jakarta.persistence.Column(name = "NU_LNH", length = 4)
    private java.lang.Integer lnhNumber;

    /**
     * Textile's managed field count, read at class initialization. lnhNumber's absolute index is
     * this plus 0.
     */
    private static int pcInheritedFieldCount = org.apache.openjpa.persistence.common.apps.Textile.pcGetManagedFieldCount();
    /**
     * Parallel one-entry metadata for lnhNumber, ordered by relative index.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[]{
        "lnhNumber",
    };
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{
        java.lang.Integer.class,
    };
    private static byte[] pcFieldFlags = new byte[]{
        26,
    };
    private static java.lang.Class pcPCSuperclass = org.apache.openjpa.persistence.common.apps.Textile.class;

    static {
        // Runs after the static fields above are set, so the arrays are non-null here. The
        // prototype is built with the implicit no-arg constructor.
        PCRegistry.register(org.apache.openjpa.persistence.common.apps.Trousers.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Trousers", new org.apache.openjpa.persistence.common.apps.Trousers());
    }

    public java.lang.Integer getLnhNumber() {
        return pcGetlnhNumber(this);
    }

    /**
     * Delegates to pcSetlnhNumber, which behaves differently depending on whether a state manager
     * is attached.
     */
    public void setLnhNumber(final java.lang.Integer number) {
        pcSetlnhNumber(this, number);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        super.pcClearFields();
        // Cleared by direct assignment, so no state manager is notified.
        lnhNumber = null;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,
        java.lang.Object pcObject, boolean clear) {
        // Clears the new instance if asked, attaches the state manager, then passes pcObject to
        // pcCopyKeyFieldsFromObjectId.
        org.apache.openjpa.persistence.common.apps.Trousers pcPrototype = new org.apache.openjpa.persistence.common.apps.Trousers();
        if (clear) {
            pcPrototype.pcClearFields();
        }
        pcPrototype.pcStateManager = pcStateManager;
        pcPrototype.pcCopyKeyFieldsFromObjectId(pcObject);
        return pcPrototype;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,
        boolean clear) {
        org.apache.openjpa.persistence.common.apps.Trousers pcPrototype = new org.apache.openjpa.persistence.common.apps.Trousers();
        if (clear) {
            pcPrototype.pcClearFields();
        }
        pcPrototype.pcStateManager = pcStateManager;
        return pcPrototype;
    }

    protected static int pcGetManagedFieldCount() {
        // For example, if Textile reports 5, this returns 6 and lnhNumber has absolute index 5.
        return 1 + org.apache.openjpa.persistence.common.apps.Textile.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int pcFieldIndex) {
        // Example with an inherited count of 5: index 2 goes to Textile, index 5 reads lnhNumber
        // from replaceObjectField, and index 6 throws IllegalArgumentException.
        int pcRelativeIndex = pcFieldIndex - pcInheritedFieldCount;
        if (pcRelativeIndex < 0) {
            super.pcReplaceField(pcFieldIndex);
            return;
        }
        switch (pcRelativeIndex) {
        case 0:
            // The result is cast to Integer, so a non-Integer value from the state manager throws
            // ClassCastException.
            this.lnhNumber = (Integer) pcStateManager.replaceObjectField(this, pcFieldIndex);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] pcFields) {
        int pcFieldsLength = pcFields.length;
        for (int i = 0; i < pcFieldsLength; i++) {
            pcReplaceField(pcFields[i]);
        }
    }

    public void pcProvideField(int pcFieldIndex) {
        int pcRelativeIndex = pcFieldIndex - pcInheritedFieldCount;
        if (pcRelativeIndex < 0) {
            super.pcProvideField(pcFieldIndex);
            return;
        }
        switch (pcRelativeIndex) {
        case 0:
            // Reports the current value under its absolute index.
            pcStateManager.providedObjectField(this, pcFieldIndex, this.lnhNumber);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] pcFields) {
        int pcFieldsLength = pcFields.length;
        for (int i = 0; i < pcFieldsLength; i++) {
            pcProvideField(pcFields[i]);
        }
    }

    protected void pcCopyField(org.apache.openjpa.persistence.common.apps.Trousers pc, int field) {
        int pcRelativeIndex = field - pcInheritedFieldCount;
        if (pcRelativeIndex < 0) {
            super.pcCopyField(pc, field);
            return;
        }
        switch (pcRelativeIndex) {
        case 0:
            // Copies the reference straight from the source instance.
            this.lnhNumber = pc.lnhNumber;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(java.lang.Object pcSourceObject, int[] pcFields) {
        org.apache.openjpa.persistence.common.apps.Trousers pcSourceInstance = (org.apache.openjpa.persistence.common.apps.Trousers) pcSourceObject;
        // The identity check comes first, so two unmanaged instances pass it and then fail with
        // IllegalStateException.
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

    /**
     * Unmanaged instances return the field at once. Managed ones first call accessingField with
     * the absolute index.
     */
    private static final java.lang.Integer pcGetlnhNumber(org.apache.openjpa.persistence.common.apps.Trousers instance) {
        if (instance.pcStateManager == null) {
            return instance.lnhNumber;
        }
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.lnhNumber;
    }

    /**
     * Unmanaged, the value is assigned directly. Managed, this method does not write the field
     * itself: it passes the old and new values to settingObjectField. The only path shown here by
     * which a state manager writes the field is pcReplaceField.
     */
    private static final void pcSetlnhNumber(org.apache.openjpa.persistence.common.apps.Trousers instance, java.lang.Integer value) {
        if (instance.pcStateManager == null) {
            instance.lnhNumber = value;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance.lnhNumber, value, 0);
        }
    }
    
    private void writeObject(final java.io.ObjectOutputStream out)
        throws java.io.IOException {
        // When pcSerializing returns true, the detached state is cleared to null after the default
        // write.
        boolean wasDetached = pcSerializing();
        out.defaultWriteObject();
        if (wasDetached) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(final java.io.ObjectInputStream in)
        throws java.io.IOException, java.lang.ClassNotFoundException {
        // Sets DESERIALIZED as the detached state before the default read fills the fields.
        pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
