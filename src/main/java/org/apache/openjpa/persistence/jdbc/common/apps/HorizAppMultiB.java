/*
 * Subclass entity that adds intB and stringB and extends the parent's managed field numbering. The
 * parent's four fields keep indexes 0 to 3, and the two fields here follow at 4 and 5. Each
 * index-based method subtracts pcInheritedFieldCount, handles a non-negative result itself and
 * passes a negative one up to HorizAppMultiA, so the state manager can address all six fields
 * through one instance. Accessors follow the parent's pattern: direct access when unmanaged,
 * reporting to the state manager otherwise.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class HorizAppMultiB extends HorizAppMultiA implements 
    HorizAppB, PersistenceCapable {

    /**
     * Adds no state of its own. The subclass gets its own ID type while keeping the parent's
     * "pk1:pk2" parsing, hashing and equality.
     */
    public static class ID extends HorizAppMultiA.ID {

        private static final long serialVersionUID = 1L;

        public ID() {
            super();
        }

        public ID(String str) {
            super(str);
        }
    }

    private String stringB;

    private int intB;

    public void setStringB(String stringB) {
        pcSetstringB(this, stringB);
    }

    public String getStringB() {
        return pcGetstringB(this);
    }

    public void setIntB(int intB) {
        pcSetintB(this, intB);
    }

    public int getIntB() {
        return pcGetintB(this);
    }

    /**
     * Evaluates to 4, the parent's field count, so intB gets absolute index 4 and stringB gets 5.
     * It is declared before the static block, so it is set before registration runs.
     */
    private static int pcInheritedFieldCount = HorizAppMultiA
            .pcGetManagedFieldCount();

    /**
     * Local order is intB 0 and stringB 1, matching pcFieldTypes, pcFieldFlags and every switch
     * below.
     */
    private static String[] pcFieldNames = new String[] { "intB", "stringB" };

    private static Class[] pcFieldTypes = new Class[] { Integer.TYPE,
            String.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 26 };

    /**
     * Passed to PCRegistry as the persistent superclass, consistent with the index offset taken
     * from HorizAppMultiA.
     */
    private static Class pcPCSuperclass = HorizAppMultiA.class;

    static {
        PCRegistry.register(HorizAppMultiB.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "HorizAppMultiB", new HorizAppMultiB());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clears the parent's four fields first, then the two declared here.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        intB = 0;
        stringB = null;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
            Object oid, boolean clear) {
        HorizAppMultiB instance = new HorizAppMultiB();
        if (clear) {
            instance.pcClearFields();
        }
        instance.pcStateManager = pcStateManager;
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
            boolean clear) {
        HorizAppMultiB instance = new HorizAppMultiB();
        if (clear) {
            instance.pcClearFields();
        }
        instance.pcStateManager = pcStateManager;
        return instance;
    }

    /**
     * The 2 local fields plus the parent's 4 give 6, covering the full index range 0 to 5.
     */
    protected static int pcGetManagedFieldCount() {
        return 2 + HorizAppMultiA.pcGetManagedFieldCount();
    }

    /**
     * Indexes below 4 belong to the parent and go to super.pcReplaceField. Index 4 maps to intB
     * and 5 to stringB, and 6 or more throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }
        switch (relativeIndex) {
        case 0:
            intB = (int) pcStateManager.replaceIntField(this, fieldIndex);
            break;
        case 1:
            stringB = (String) pcStateManager.replaceStringField(this,
                    fieldIndex);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fieldIndexes) {
        for (int index = 0; index < fieldIndexes.length; index++) {
            pcReplaceField((int) fieldIndexes[index]);
        }
    }

    /**
     * Same split as pcReplaceField: index 5 gives relative index 1 and provides stringB, while
     * index 1 goes to the parent and provides pk1.
     */
    public void pcProvideField(int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcProvideField(fieldIndex);
            return;
        }
        switch (relativeIndex) {
        case 0:
            pcStateManager.providedIntField(this, fieldIndex, intB);
            break;
        case 1:
            pcStateManager.providedStringField(this, fieldIndex, stringB);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndexes) {
        for (int index = 0; index < fieldIndexes.length; index++) {
            pcProvideField((int) fieldIndexes[index]);
        }
    }

    /**
     * Overloads rather than overrides the parent's pcCopyField, because the parameter type
     * differs. The parent's branch still works because other is also a HorizAppMultiA.
     */
    protected void pcCopyField(HorizAppMultiB other, int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcCopyField(other, fieldIndex);
            return;
        }
        switch (relativeIndex) {
        case 0:
            intB = (int) other.intB;
            break;
        case 1:
            stringB = (String) other.stringB;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Overrides the parent's version, so the cast requires a HorizAppMultiB and the loop calls the
     * overload above. The same state manager rules as in the parent apply.
     */
    public void pcCopyFields(Object obj, int[] fieldIndexes) {
        HorizAppMultiB other = (HorizAppMultiB) obj;
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int index = 0; index < fieldIndexes.length; index++) {
            pcCopyField(other, (int) fieldIndexes[index]);
        }
    }

    /**
     * Reports absolute index 4 (4 inherited plus 0) to the state manager before returning intB.
     */
    private static final int pcGetintB(HorizAppMultiB that) {
        if (that.pcStateManager == null)
            return that.intB;
        int field = pcInheritedFieldCount + 0;
        that.pcStateManager.accessingField(field);
        return that.intB;
    }

    /**
     * As in the parent, a managed set hands the old and new values to the state manager instead of
     * writing intB directly.
     */
    private static final void pcSetintB(HorizAppMultiB that, int value) {
        if (that.pcStateManager == null) {
            that.intB = value;
            return;
        }
        int field = pcInheritedFieldCount + 0;
        that.pcStateManager.settingIntField(that, field, that.intB, value, 0);
    }

    private static final String pcGetstringB(HorizAppMultiB that) {
        if (that.pcStateManager == null)
            return that.stringB;
        int field = pcInheritedFieldCount + 1;
        that.pcStateManager.accessingField(field);
        return that.stringB;
    }

    /**
     * stringB uses absolute index 5, and when managed the write is left to settingStringField.
     */
    private static final void pcSetstringB(HorizAppMultiB that, String value) {
        if (that.pcStateManager == null) {
            that.stringB = value;
            return;
        }
        int field = pcInheritedFieldCount + 1;
        that.pcStateManager.settingStringField(that, field, that.stringB,
                value, 0);
    }

}
