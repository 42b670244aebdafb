/*
 * Pontiac is a persistence-capable subclass of Car that adds no managed fields, so all field work
 * is handed to Car or refused. Its static block registers the class and a template instance with
 * PCRegistry. pcNewInstance makes copies tied to a StateManager. The replace, provide and copy
 * methods subtract Car's managed-field count from the index; a negative result is served by Car,
 * and anything else throws IllegalArgumentException.
 */
package org.apache.openjpa.persistence.delimited.identifiers.xml;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class Pontiac extends Car implements PersistenceCapable {
    /**
     * Set from Car when the class initialises, before the static block registers the class, so it
     * marks where this class's own indexes would start.
     */
    private static int pcInheritedFieldCount = Car.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = Car.class;

    static {
        // Zero-length arrays: this class registers no fields of its own, consistent with
        // pcGetManagedFieldCount adding 0.
        pcFieldNames = new String[0];
        pcFieldTypes = new Class[0];
        pcFieldFlags = new byte[0];
        PCRegistry.register(Pontiac.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "Pontiac",
            new Pontiac());
    }

    public Pontiac() {
    }

    public Pontiac(int id) {
        super(id);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        super.pcClearFields();
    }

    /**
     * Clearing happens before sm is assigned; the key fields are then filled from oid by the
     * inherited copier.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Pontiac pontiac = new Pontiac();
        if (clear) {
            pontiac.pcClearFields();
        }

        pontiac.pcStateManager = sm;
        pontiac.pcCopyKeyFieldsFromObjectId(oid);
        return pontiac;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Pontiac pontiac = new Pontiac();
        if (clear) {
            pontiac.pcClearFields();
        }

        pontiac.pcStateManager = sm;
        return pontiac;
    }

    protected static int pcGetManagedFieldCount() {
        int count = 0 + Car.pcGetManagedFieldCount();
        return count;
    }

    public void pcReplaceField(int index) {
        // Example: with Car managing 4 fields, index 3 gives -1 and is passed to Car, while index
        // 4 gives 0 and throws, since no field of this class sits there.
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

    protected void pcCopyField(Pontiac other, int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcCopyField(other, index);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object other, int[] indexes) {
        Pontiac pontiac = (Pontiac) other;
        // A wrong type has already failed the cast. The instances must share a StateManager; two
        // unmanaged instances pass this check but throw IllegalStateException on the next one.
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
