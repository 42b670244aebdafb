/*
 * Field-access protocol for a subclass that adds no persistent fields. Its inherited count comes
 * from Textile at class initialization. Any index below that count is passed to Textile's method,
 * and any other index throws. Identity, state-manager and status methods are inherited unchanged.
 */
package org.apache.openjpa.persistence.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * A Textile that Parts belong to; it adds no field of its own.
 */
@Entity
public class Shirt extends Textile implements PersistenceCapable {

    /**
     * Taken from Textile during class initialization, so it equals Textile's managed count. With
     * an empty pcFieldNames, every index at or above it is invalid. If Textile manages 3 fields,
     * index 2 gives field = -1 and goes to super, while index 3 throws.
     */
    private static int pcInheritedFieldCount = Textile.pcGetManagedFieldCount();
    private static String[] pcFieldNames = new String[] {};
    private static Class[] pcFieldTypes = new Class[] {};
    private static byte[] pcFieldFlags = new byte[] {};
    private static Class pcPCSuperclass = Textile.class;

    static {
        // Registered with Textile as its persistent superclass, so the registry can link the two
        // classes' field sets.
        PCRegistry.register(Shirt.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Shirt", new Shirt());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        super.pcClearFields();
    }

    /**
     * Uses the inherited pcStateManager and pcCopyKeyFieldsFromObjectId, so key handling is
     * whatever Textile defines.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Shirt result = new Shirt();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Shirt result = new Shirt();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Adds zero own fields to Textile's count; a subclass of Shirt would offset its indexes by
     * this value.
     */
    protected static int pcGetManagedFieldCount() {
        return 0 + Textile.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            super.pcReplaceField(index);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    public void pcProvideField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            super.pcProvideField(index);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    protected void pcCopyField(Shirt other, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            super.pcCopyField(other, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Same guards as the superclass: both instances need the same non-null state manager, and the
     * mismatch check comes first.
     */
    public void pcCopyFields(Object obj, int[] indices) {
        Shirt other = (Shirt) obj;
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(other, indices[i]);
        }
    }
}
