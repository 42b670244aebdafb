/*
 * Declares the ScienceCourse entity, a Course subtype with discriminator value Science that adds
 * one persistent String field, relCourse. Its only field index is pcInheritedFieldCount + 0. Lower
 * indexes are passed to Course, the own index is served by a switch on the relative index, and
 * higher indexes throw. When a StateManager is attached, the read accessor reports each access of
 * relCourse to it first. Custom writeObject and readObject adjust the detached state around
 * default Java serialization.
 */
package org.apache.openjpa.persistence.common.apps;

import org.apache.openjpa.enhance.PCRegistry;

@jakarta.persistence.Entity
@jakarta.persistence.DiscriminatorValue("Science")
public class ScienceCourse extends org.apache.openjpa.persistence.common.apps.Course
    implements org.apache.openjpa.enhance.PersistenceCapable {
    private java.lang.String relCourse; // This is the related course
    private static final long serialVersionUID = 1L;

    /**
     * Assigns the field directly rather than through pcSetrelCourse, so no state manager is told
     * about the value; none is attached yet during construction.
     */
    public ScienceCourse(final java.lang.String relatedCourse) {
        relCourse = relatedCourse;
    }

    public ScienceCourse(final int aid, final java.lang.String relatedCourse) {
        super(aid);
        relCourse = relatedCourse;
    }
    
    public java.lang.String getRelCourse() {
        return pcGetrelCourse(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Course's field count, taken at class initialization. relCourse's absolute index is this
     * value plus 0.
     */
    private static int pcInheritedFieldCount = org.apache.openjpa.persistence.common.apps.Course.pcGetManagedFieldCount();
    /**
     * The names, types and flags arrays are parallel, one entry per own field, in the order the
     * relative indexes use (relCourse is entry 0).
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[]{
        "relCourse",
    };
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{
        java.lang.String.class,
    };
    private static byte[] pcFieldFlags = new byte[]{
        26,
    };
    private static java.lang.Class pcPCSuperclass = org.apache.openjpa.persistence.common.apps.Course.class;

    static {
        // The arrays above are initialized before this block runs. The prototype comes from the
        // no-arg constructor declared further down, which leaves relCourse null.
        PCRegistry.register(org.apache.openjpa.persistence.common.apps.ScienceCourse.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ScienceCourse", new org.apache.openjpa.persistence.common.apps.ScienceCourse());
    }

    public ScienceCourse() {
    }

    protected void pcClearFields() {
        super.pcClearFields();
        // Assigned directly, so clearing is not reported to any state manager.
        relCourse = null;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,
        java.lang.Object pcObject, boolean clear) {
        // Optionally clears the new instance, attaches the state manager, then hands the object-id
        // argument to pcCopyKeyFieldsFromObjectId.
        org.apache.openjpa.persistence.common.apps.ScienceCourse pcPrototype = new org.apache.openjpa.persistence.common.apps.ScienceCourse();
        if (clear) {
            pcPrototype.pcClearFields();
        }
        pcPrototype.pcStateManager = pcStateManager;
        pcPrototype.pcCopyKeyFieldsFromObjectId(pcObject);
        return pcPrototype;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,
        boolean clear) {
        org.apache.openjpa.persistence.common.apps.ScienceCourse pcPrototype = new org.apache.openjpa.persistence.common.apps.ScienceCourse();
        if (clear) {
            pcPrototype.pcClearFields();
        }
        pcPrototype.pcStateManager = pcStateManager;
        return pcPrototype;
    }

    protected static int pcGetManagedFieldCount() {
        // One own field on top of the parent's. For example, if Course reports 3, this returns 4
        // and relCourse sits at index 3.
        return 1 + org.apache.openjpa.persistence.common.apps.Course.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int pcFieldIndex) {
        // Example with an inherited count of 3: index 1 goes to Course, index 3 gives relative 0
        // and takes relCourse from replaceStringField, and index 4 gives relative 1 and throws.
        int pcRelativeIndex = pcFieldIndex - pcInheritedFieldCount;
        if (pcRelativeIndex < 0) {
            super.pcReplaceField(pcFieldIndex);
            return;
        }
        switch (pcRelativeIndex) {
        case 0:
            // Requires an attached state manager; with none, this call throws
            // NullPointerException.
            this.relCourse = (String) pcStateManager.replaceStringField(this, pcFieldIndex);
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
            // Passes the absolute index, not the relative one, together with the current value.
            pcStateManager.providedStringField(this, pcFieldIndex, this.relCourse);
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

    protected void pcCopyField(org.apache.openjpa.persistence.common.apps.ScienceCourse pc, int field) {
        int pcRelativeIndex = field - pcInheritedFieldCount;
        if (pcRelativeIndex < 0) {
            super.pcCopyField(pc, field);
            return;
        }
        switch (pcRelativeIndex) {
        case 0:
            // Copies the raw field from the other instance without going through the accessors, so
            // no access is reported.
            this.relCourse = pc.relCourse;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(java.lang.Object pcSourceObject, int[] pcFields) {
        org.apache.openjpa.persistence.common.apps.ScienceCourse pcSourceInstance = (org.apache.openjpa.persistence.common.apps.ScienceCourse) pcSourceObject;
        // Both instances must use the same non-null state manager. When both are null, the first
        // check passes and the second throws IllegalStateException.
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
     * With no state manager, returns the field as is. Otherwise it calls accessingField with the
     * absolute index before reading, so the manager can act on the access first.
     */
    private static final java.lang.String pcGetrelCourse(org.apache.openjpa.persistence.common.apps.ScienceCourse instance) {
        if (instance.pcStateManager == null) {
            return instance.relCourse;
        }
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.relCourse;
    }

    private static final void pcSetrelCourse(org.apache.openjpa.persistence.common.apps.ScienceCourse instance, java.lang.String value) {
        if (instance.pcStateManager == null) {
            instance.relCourse = value;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0, instance.relCourse, value, 0);
        }
    }
    
    private void writeObject(final java.io.ObjectOutputStream out)
        throws java.io.IOException {
        // When pcSerializing returns true, the detached state is set to null again once the
        // default fields have been written.
        boolean wasDetached = pcSerializing();
        out.defaultWriteObject();
        if (wasDetached) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(final java.io.ObjectInputStream in)
        throws java.io.IOException, java.lang.ClassNotFoundException {
        // Marks the instance as DESERIALIZED before the default fields are read back.
        pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
