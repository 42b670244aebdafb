/*
 * Declares Dog as a persistent subclass of Animal with no fields of its own, so each per-field
 * hook either delegates to Animal or rejects the index. Loading the class registers it with
 * PCRegistry using empty field tables. The runtime then builds instances through pcNewInstance and
 * moves values through the replace, provide and copy methods, whose batch forms loop over
 * single-field calls.
 */
package org.apache.openjpa.persistence.delimited.identifiers;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Rows whose discriminator holds "Dog" load as Dog within Animal's hierarchy.
 */
@Entity
@DiscriminatorValue("Dog")
public class Dog extends Animal implements PersistenceCapable {
    /**
     * Taken from Animal at class initialization; every valid index is below it, since Dog owns no
     * fields.
     */
    private static int pcInheritedFieldCount = Animal.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;

    static {
        pcFieldNames = new String[0];
        pcFieldTypes = new Class[0];
        pcFieldFlags = new byte[0];
        Class superclass = Animal.class;
        pcPCSuperclass = superclass;
        // The prototype instance passed here is built with the no-argument constructor.
        PCRegistry.register(Dog.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Dog", new Dog());
    }

    public Dog() {
    }

    public Dog(int id) {
        super(id);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Dog instance = new Dog();
        if (clear) {
            instance.pcClearFields();
        }

        instance.pcStateManager = sm;
        // Only this overload sets primary-key fields, copying them from oid.
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Dog instance = new Dog();
        if (clear) {
            instance.pcClearFields();
        }

        instance.pcStateManager = sm;
        return instance;
    }

    protected static int pcGetManagedFieldCount() {
        // Adds 0, so the count equals Animal's.
        return 0 + Animal.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index) {
        // If Animal manages 2 fields, index 1 gives -1 and goes to Animal, while index 2 gives 0
        // and throws.
        if (index - pcInheritedFieldCount < 0) {
            super.pcReplaceField(index);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] indices) {
        for(int i = 0; i < indices.length; ++i) {
            this.pcReplaceField(indices[i]);
        }

    }

    @Override
    public void pcProvideField(int index) {
        if (index - pcInheritedFieldCount < 0) {
            super.pcProvideField(index);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] indices) {
        for(int i = 0; i < indices.length; ++i) {
            this.pcProvideField(indices[i]);
        }

    }

    protected void pcCopyField(Dog other, int index) {
        if (index - pcInheritedFieldCount < 0) {
            super.pcCopyField(other, index);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object source, int[] indices) {
        Dog other = (Dog)source;
        // If both objects have a null manager, they pass this test and fail the next with
        // IllegalStateException; a source of another type fails earlier at the cast.
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        } else if (this.pcStateManager == null) {
            throw new IllegalStateException();
        } else {
            for(int i = 0; i < indices.length; ++i) {
                this.pcCopyField(other, indices[i]);
            }

        }
    }
}
