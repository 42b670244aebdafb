/*
 * Pontiac2 is a persistence-capable subclass of Car2 with no managed fields of its own, so its
 * field methods only forward to Car2 or reject the call. The static block registers the class and
 * a template instance with PCRegistry. pcNewInstance creates copies bound to a StateManager. The
 * replace, provide and copy methods subtract Car2's managed-field count from each index; a
 * negative result goes to Car2, and any other index throws IllegalArgumentException.
 */
package org.apache.openjpa.persistence.delimited.identifiers.xml;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class Pontiac2 extends Car2 implements PersistenceCapable {
    /**
     * Read from Car2 as the class initialises, before the static block runs, so every valid index
     * is below this count.
     */
    private static int pcInheritedFieldCount = Car2.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = Car2.class;

    static {
        // No fields are declared for this class, in line with the 0 added in
        // pcGetManagedFieldCount.
        pcFieldNames = new String[0];
        pcFieldTypes = new Class[0];
        pcFieldFlags = new byte[0];
        PCRegistry.register(Pontiac2.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "Pontiac2",
            new Pontiac2());
    }

    public Pontiac2() {
    }

    public Pontiac2(int id) {
        super(id);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        super.pcClearFields();
    }

    /**
     * The new instance is cleared first, then given sm, then has its key fields loaded from oid by
     * the inherited copier.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Pontiac2 pontiac = new Pontiac2();
        if (clear) {
            pontiac.pcClearFields();
        }

        pontiac.pcStateManager = sm;
        pontiac.pcCopyKeyFieldsFromObjectId(oid);
        return pontiac;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Pontiac2 pontiac = new Pontiac2();
        if (clear) {
            pontiac.pcClearFields();
        }

        pontiac.pcStateManager = sm;
        return pontiac;
    }

    protected static int pcGetManagedFieldCount() {
        int count = 0 + Car2.pcGetManagedFieldCount();
        return count;
    }

    public void pcReplaceField(int index) {
        // Example: if Car2 manages 2 fields, index 1 yields -1 and is handled by Car2, while index
        // 2 yields 0 and throws, as this class has nothing at 0.
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcReplaceField(index);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] indexes) {
        int i = 0;

        while (i < indexes.length) {
            this.pcReplaceField(indexes[i]);
            ++i;
        }

    }

    public void pcProvideField(int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcProvideField(index);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indexes) {
        int i = 0;

        while (i < indexes.length) {
            this.pcProvideField(indexes[i]);
            ++i;
        }

    }

    protected void pcCopyField(Pontiac2 other, int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcCopyField(other, index);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object other, int[] indexes) {
        Pontiac2 pontiac = (Pontiac2) other;
        // Objects of another type have already failed the cast. A shared StateManager is required;
        // if both are null this passes and the following check throws IllegalStateException.
        if (pontiac.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        } else if (this.pcStateManager == null) {
            throw new IllegalStateException();
        } else {
            int i = 0;

            while (i < indexes.length) {
                this.pcCopyField(pontiac, indexes[i]);
                ++i;
            }

        }
    }
}
