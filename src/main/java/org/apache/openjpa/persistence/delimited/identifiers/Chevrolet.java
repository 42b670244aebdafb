/*
 * Declares Chevrolet as a persistent subclass of Car with no fields of its own, so each per-field
 * hook either delegates to Car or rejects the index. Loading the class registers it with
 * PCRegistry using empty field tables. The runtime then builds instances through pcNewInstance and
 * moves values through the replace, provide and copy methods. The batch forms of those methods
 * loop over single-field calls in array order.
 */
package org.apache.openjpa.persistence.delimited.identifiers;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.delimited.identifiers.xml.Car;

/**
 * Rows whose discriminator holds "Chevrolet" load as this class within Car's hierarchy.
 */
@Entity
@DiscriminatorValue("Chevrolet")
public class Chevrolet extends Car implements PersistenceCapable {
    /**
     * Taken from Car at class initialization; every valid index is below it, since Chevrolet owns
     * no fields.
     */
    private static int pcInheritedFieldCount = Car.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;

    static {
        pcFieldNames = new String[0];
        pcFieldTypes = new Class[0];
        pcFieldFlags = new byte[0];
        Class superclass = Car.class;
        pcPCSuperclass = superclass;
        // The prototype instance passed here is built with the no-argument constructor.
        PCRegistry.register(Chevrolet.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Chevrolet", new Chevrolet());
    }

    public Chevrolet() {
    }

    public Chevrolet(int id) {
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
        Chevrolet instance = new Chevrolet();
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
        Chevrolet instance = new Chevrolet();
        if (clear) {
            instance.pcClearFields();
        }

        instance.pcStateManager = sm;
        return instance;
    }

    protected static int pcGetManagedFieldCount() {
        // Adds 0, so the count equals Car's.
        return 0 + Car.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index) {
        // If Car manages 3 fields, index 2 gives -1 and goes to Car, while index 3 gives 0 and
        // throws.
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

    protected void pcCopyField(Chevrolet other, int index) {
        if (index - pcInheritedFieldCount < 0) {
            super.pcCopyField(other, index);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object source, int[] indices) {
        Chevrolet other = (Chevrolet)source;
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
