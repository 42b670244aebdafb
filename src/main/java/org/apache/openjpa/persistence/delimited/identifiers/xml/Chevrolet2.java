/*
 * Chevrolet2 is a persistence-capable subclass of Car2 that declares no managed fields of its own,
 * so every field operation either forwards to Car2 or is rejected. A static block registers the
 * class and a template instance with PCRegistry. The two pcNewInstance methods build fresh copies
 * bound to a StateManager. The replace, provide and copy methods turn an absolute field index into
 * a relative one by subtracting the count Car2 manages; indexes below that count reach Car2, and
 * any other index throws IllegalArgumentException.
 */
package org.apache.openjpa.persistence.delimited.identifiers.xml;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class Chevrolet2 extends Car2 implements PersistenceCapable {
    /**
     * Taken from Car2 during class initialisation, before the static block runs, so it equals the
     * number of indexes Car2 owns.
     */
    private static int pcInheritedFieldCount = Car2.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = Car2.class;

    static {
        // Empty arrays register zero fields for this class, matching the 0 added in
        // pcGetManagedFieldCount.
        pcFieldNames = new String[0];
        pcFieldTypes = new Class[0];
        pcFieldFlags = new byte[0];
        PCRegistry.register(Chevrolet2.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "Chevrolet2",
            new Chevrolet2());
    }

    public Chevrolet2() {
    }

    public Chevrolet2(int id) {
        super(id);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        super.pcClearFields();
    }

    /**
     * Fields are cleared before sm is attached, and key fields are then loaded from oid through
     * the inherited key copier.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Chevrolet2 chevrolet = new Chevrolet2();
        if (clear) {
            chevrolet.pcClearFields();
        }

        chevrolet.pcStateManager = sm;
        chevrolet.pcCopyKeyFieldsFromObjectId(oid);
        return chevrolet;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Chevrolet2 chevrolet = new Chevrolet2();
        if (clear) {
            chevrolet.pcClearFields();
        }

        chevrolet.pcStateManager = sm;
        return chevrolet;
    }

    protected static int pcGetManagedFieldCount() {
        int count = 0 + Car2.pcGetManagedFieldCount();
        return count;
    }

    public void pcReplaceField(int index) {
        // Example: if Car2 reports 3 fields, index 2 gives -1 and goes to Car2, while index 3
        // gives 0 and throws, because this class has no slot 0.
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

    protected void pcCopyField(Chevrolet2 other, int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcCopyField(other, index);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object other, int[] indexes) {
        Chevrolet2 chevrolet = (Chevrolet2) other;
        // A non-Chevrolet2 argument already failed the cast above. Both instances must share one
        // StateManager; if both are null this check passes and the next one throws
        // IllegalStateException.
        if (chevrolet.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        } else if (this.pcStateManager == null) {
            throw new IllegalStateException();
        } else {
            int i = 0;

            while (i < indexes.length) {
                this.pcCopyField(chevrolet, indexes[i]);
                ++i;
            }

        }
    }
}
