/*
 * Concrete subtype of UMLType with no persistent fields of its own. Each field operation checks
 * whether the index lies below UMLType's managed count and passes it up, and any higher index is
 * an error. Registration with PCRegistry supplies empty field arrays and a prototype instance.
 * writeObject and readObject wrap default serialization to maintain the detached state.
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
 * Primitive type.
 */
@Entity
public class UMLPrimitiveType extends UMLType
    implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    /**
     * Equal to UMLType's managed total, so the valid indexes for this class are exactly the
     * inherited ones.
     */
    private static int pcInheritedFieldCount = UMLType.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = UMLType.class;

    static {
        // Zero-length metadata, as the class declares no fields.
        pcFieldNames = new String[0];
        pcFieldTypes = new Class[0];
        pcFieldFlags = new byte[0];
        // The prototype instance registered here is what lets this concrete class be instantiated,
        // unlike the abstract Person.
        PCRegistry.register(UMLPrimitiveType.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "UMLPrimitiveType",
            new UMLPrimitiveType());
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
     * After clearing on request, the manager is assigned directly and the key fields are copied
     * from oid, both through inherited members.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        UMLPrimitiveType result = new UMLPrimitiveType();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        UMLPrimitiveType result = new UMLPrimitiveType();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Adds nothing to UMLType's count.
     */
    protected static int pcGetManagedFieldCount() {
        return 0
            + UMLType.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index) {
        // Only indexes below the inherited count are valid; they go to UMLType, and anything else
        // throws IllegalArgumentException.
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

    /**
     * Passes from up as a UMLType; no own field can match.
     */
    protected void pcCopyField(UMLPrimitiveType from, int index) {
        if (index - pcInheritedFieldCount < 0) {
            super.pcCopyField(from, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Throws ClassCastException if from is not a UMLPrimitiveType; the two instances must share
     * the same non-null manager.
     */
    @Override
    public void pcCopyFields(Object from, int[] fields) {
        UMLPrimitiveType sm = (UMLPrimitiveType)from;
        if (sm.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            this.pcCopyField(sm, fields[i]);
    }

    /**
     * The serializing flag is captured before writing; if it was set, the detached state is
     * cleared once the fields have been written.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing)
            pcSetDetachedState(null);
    }

    /**
     * The detached state is set to DESERIALIZED first, then the default field data is read in.
     */
    private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
