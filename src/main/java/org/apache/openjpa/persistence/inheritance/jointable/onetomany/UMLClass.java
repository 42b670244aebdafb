/*
 * Concrete subtype of UMLType that adds no managed fields of its own, so every field index it sees
 * belongs to UMLType's chain and is forwarded there. The static block registers the class with
 * PCRegistry under empty field arrays and a prototype instance. The serialization hooks adjust the
 * detached state around default Java serialization.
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
 * User-defined class.
 */
@Entity
public class UMLClass extends UMLType
        implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    /**
     * Since UMLClass has no fields of its own, any index at or above this count is rejected.
     */
    private static int pcInheritedFieldCount = UMLType.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = UMLType.class;

    static {
        // Empty arrays, because the class declares no persistent fields.
        pcFieldNames = new String[0];
        pcFieldTypes = new Class[0];
        pcFieldFlags = new byte[0];
        // Unlike the abstract Person, this registration passes a prototype instance.
        PCRegistry.register(UMLClass.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "UMLClass", new UMLClass());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
    }

    /**
     * Builds a fresh instance, clears it if asked, and attaches sm by direct assignment rather
     * than through pcReplaceStateManager, then loads the key fields from oid.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        UMLClass result = new UMLClass();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        UMLClass result = new UMLClass();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Zero own fields plus UMLType's count, so the total equals pcInheritedFieldCount.
     */
    protected static int pcGetManagedFieldCount() {
        return 0
            + UMLType.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index) {
        // Negative means an inherited field handled by UMLType; for example, if that count is n,
        // index n falls through and throws.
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

    protected void pcCopyField(UMLClass from, int index) {
        if (index - pcInheritedFieldCount < 0) {
            super.pcCopyField(from, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Same rules as the parent: both instances must share one non-null manager, and the mismatch
     * check comes before the null check.
     */
    @Override
    public void pcCopyFields(Object from, int[] fields) {
        UMLClass sm = (UMLClass)from;
        if (sm.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            this.pcCopyField(sm, fields[i]);
    }

    /**
     * pcSerializing is read before the write; when it was true, the detached state of this
     * in-memory instance is cleared after defaultWriteObject finishes.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException {
        // The DESERIALIZED marker is set before the fields are read back in.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
