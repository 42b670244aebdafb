/*
 * Entity subclass of RuntimeTest1 that implements PersistenceCapable by hand but adds no managed
 * fields. Every transfer method checks the absolute field index against the inherited count and
 * hands lower indexes to RuntimeTest1. Higher indexes are rejected. Registration in PCRegistry
 * declares empty field arrays with RuntimeTest1 as the persistent superclass, so the runtime sees
 * only the inherited fields.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.common.apps.RuntimeTest1;

/**
 * The RuntimeTest1 that ModInstanceCallbackTests relates to. It declares no persistent fields of
 * its own, so every managed field index belongs to RuntimeTest1, whose static accessors
 * (pcGettransString, ...) serve it too.
 */
@Entity
public class ModRuntimeTest1 extends RuntimeTest1 implements PersistenceCapable {

    private static final long serialVersionUID = 1L;

    public ModRuntimeTest1() {
    }

    public ModRuntimeTest1(String stringValue, int intValue) {
        super(stringValue, intValue);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Attaches the state manager first, then loads the key fields from oid into the new instance;
     * pcClearFields runs beforehand only when clear is true.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        ModRuntimeTest1 result = new ModRuntimeTest1();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the oid variant but leaves the key fields as the constructor or the clear step left
     * them.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        ModRuntimeTest1 result = new ModRuntimeTest1();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Computed once, when the class initialises, from RuntimeTest1's count; every valid index for
     * this class is below it.
     */
    private static int pcInheritedFieldCount = RuntimeTest1.pcGetManagedFieldCount();
    /**
     * Empty because this class adds no persistent fields of its own; the registered arrays must
     * stay the same length as each other.
     */
    private static String[] pcFieldNames = new String[0];
    private static Class[] pcFieldTypes = new Class[0];
    private static byte[] pcFieldFlags = new byte[0];
    private static Class pcPCSuperclass = RuntimeTest1.class;

    static {
        // Runs at class load and passes a prototype instance made by the no-arg constructor.
        PCRegistry.register(
                ModRuntimeTest1.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ModRuntimeTest1",
                new ModRuntimeTest1());
    }

    protected static int pcGetManagedFieldCount() {
        // Adds zero own fields to RuntimeTest1's count, so it must stay equal to
        // pcInheritedFieldCount.
        return 0 + RuntimeTest1.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int index) {
        // If the inherited count were 4, index 3 would go to RuntimeTest1 and index 4 would throw,
        // since no local field exists.
        if (index - pcInheritedFieldCount < 0) {
            super.pcReplaceField(index);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int index) {
        if (index - pcInheritedFieldCount < 0) {
            super.pcProvideField(index);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    protected void pcCopyField(ModRuntimeTest1 from, int index) {
        if (index - pcInheritedFieldCount < 0) {
            super.pcCopyField(from, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObject, int[] fields) {
        ModRuntimeTest1 other = (ModRuntimeTest1) fromObject;
        // The copy is allowed only between instances under the same state manager, and that
        // manager must be non-null.
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(other, fields[i]);
        }
    }
}
