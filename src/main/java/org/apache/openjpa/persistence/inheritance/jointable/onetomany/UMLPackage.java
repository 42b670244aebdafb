/*
 * Makes a concrete entity on top of UMLNamed with no managed fields of its own, so every index it
 * accepts belongs to the superclass. Its pc methods compare an index with the inherited count of
 * 2: lower indexes are delegated to UMLNamed and higher ones are rejected. The factory methods
 * build fresh instances for a state manager. Registration supplies a prototype instance, which the
 * abstract superclass could not.
 */
package org.apache.openjpa.persistence.inheritance.jointable.onetomany;

import jakarta.persistence.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * A package, the owner of UML types (UMLType.ownerPackage). It declares no fields of its own.
 */
@Entity
public class UMLPackage extends UMLNamed
        implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    /**
     * Calling UMLNamed's static method initializes UMLNamed first; the value 2 marks where this
     * class's own fields would begin.
     */
    private static int pcInheritedFieldCount = UMLNamed.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = UMLNamed.class;

    static {
        pcFieldNames = new String[0];
        pcFieldTypes = new Class[0];
        pcFieldFlags = new byte[0];
        // Registers a real prototype, unlike UMLNamed's null; the empty arrays record zero own
        // fields.
        PCRegistry.register(UMLPackage.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "UMLPackage", new UMLPackage());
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
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        // Clears fields before attaching sm, then copies the key from oid through the inherited
        // method, which expects a LongId. Copying the key after the clear keeps it from being
        // wiped.
        UMLPackage result = new UMLPackage();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        UMLPackage result = new UMLPackage();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 0
            + UMLNamed.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index) {
        // For example, index 1 gives -1 and goes to UMLNamed's name, while index 2 or above throws
        // because there are no own fields.
        if (index - pcInheritedFieldCount < 0) {
            super.pcReplaceField(index);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] index) {
        for (int i = 0; i < index.length; i++)
            this.pcReplaceField(index[i]);
    }

    @Override
    public void pcProvideField(int index) {
        if (index - pcInheritedFieldCount < 0) {
            super.pcProvideField(index);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] index) {
        for (int i = 0; i < index.length; i++)
            this.pcProvideField(index[i]);
    }

    protected void pcCopyField(UMLPackage from, int index) {
        if (index - pcInheritedFieldCount < 0) {
            super.pcCopyField(from, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object from, int[] fields) {
        // from must be a UMLPackage or the cast throws. Because sm has the static type UMLPackage,
        // the loop calls the pcCopyField(UMLPackage, int) overload, which delegates to UMLNamed's.
        UMLPackage sm = (UMLPackage)from;
        if (sm.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            this.pcCopyField(sm, fields[i]);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Java serialization calls this for UMLPackage's part of the object after UMLNamed's
        // writeObject, so the same flag check runs at both levels.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
