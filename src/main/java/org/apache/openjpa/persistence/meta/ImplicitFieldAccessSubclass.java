/*
 * Makes this subclass a persistence-capable entity that adds no managed field of its own. The
 * static initializer registers empty field metadata with PCRegistry and names
 * ImplicitFieldAccessBase as the persistent superclass. Each field-index method subtracts the
 * base's field count, sends lower indices to the superclass and rejects the rest. The state
 * manager field and the key-copy methods come from the base. pcInheritedFieldCount is set during
 * class initialization, so it is in place before any index call.
 */
package org.apache.openjpa.persistence.meta;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Subclass of ImplicitFieldAccessBase that declares no persistent field: every managed index
 * belongs to the superclasses.
 */
@Entity
public class ImplicitFieldAccessSubclass extends ImplicitFieldAccessBase implements PersistenceCapable {

    /**
     * This class's fields are numbered after every field that ImplicitFieldAccessBase manages.
     */
    private static int pcInheritedFieldCount = ImplicitFieldAccessBase.pcGetManagedFieldCount();

    /**
     * Parallel arrays; a field's position is its local index.
     */
    private static String[] pcFieldNames = new String[] {  };
    /**
     * These arrays are empty, which matches pcGetManagedFieldCount adding 0 to the base's count.
     */
    private static Class[] pcFieldTypes = new Class[] {  };
    private static byte[] pcFieldFlags = new byte[] {  };
    private static Class pcPCSuperclass = ImplicitFieldAccessBase.class;

    static {
        // This block runs after the static fields above are assigned, because Java initializes
        // statics in textual order; placed higher, it would pass null arrays to the registry.
        // Registering also constructs one instance while the class is still initializing.
        PCRegistry.register(ImplicitFieldAccessSubclass.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "ImplicitFieldAccessSubclass", new ImplicitFieldAccessSubclass());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Only the base's fields are reset, since this class has none of its own.
     */
    protected void pcClearFields() {
        super.pcClearFields();
    }

    /**
     * The state manager is assigned before the inherited key copy from oid runs. When clear is
     * false, the constructor's field values stay.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        ImplicitFieldAccessSubclass result = new ImplicitFieldAccessSubclass();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same steps as the three-argument form but without the key copy, so key fields keep their
     * constructed or cleared values.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        ImplicitFieldAccessSubclass result = new ImplicitFieldAccessSubclass();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Example: if the base manages 3 fields, this returns 0 + 3 = 3.
     */
    protected static int pcGetManagedFieldCount() {
        return 0 + ImplicitFieldAccessBase.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int fieldIndex) {
        // Example: with 3 inherited fields, index 2 gives -1 and goes to the base, while index 3
        // gives 0 and throws, because no local field exists.
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Indices are handled in array order. An empty array does nothing, and the first index the
     * class cannot handle throws, leaving earlier fields already replaced.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Routes indices the same way as pcReplaceField: lower indices are provided by the base and
     * the rest are rejected.
     */
    public void pcProvideField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            super.pcProvideField(fieldIndex);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * The base's pcCopyField receives other typed as the superclass.
     */
    protected void pcCopyField(ImplicitFieldAccessSubclass other, int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            super.pcCopyField(other, fieldIndex);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one state manager, and it must not be null.
     */
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        // An argument that is not an ImplicitFieldAccessSubclass fails this cast with
        // ClassCastException before any check. If both managers are null, the equality test passes
        // and the null test throws IllegalStateException.
        ImplicitFieldAccessSubclass other = (ImplicitFieldAccessSubclass) obj;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        // Each index goes through pcCopyField, which routes it to the base.
        for (int i = 0; i < fieldIndices.length; i++) {
            pcCopyField(other, fieldIndices[i]);
        }
    }
}
