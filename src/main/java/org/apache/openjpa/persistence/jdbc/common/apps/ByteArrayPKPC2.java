/*
 * Extends ByteArrayPKPC with one more managed String, subfield, numbered after the two inherited
 * fields. Each index-based method subtracts this class's own pcInheritedFieldCount and hands
 * negative results to the superclass with the index unchanged, where it is offset again by zero.
 * Registration passes ByteArrayPKPC as pcPCSuperclass and lists only subfield.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class ByteArrayPKPC2
    extends ByteArrayPKPC
    implements PersistenceCapable{

    private String subfield = null;
    
    /**
     * Shadows the superclass's private field of the same name and is set at class load to
     * ByteArrayPKPC.pcGetManagedFieldCount(), which is 2, so subfield's absolute index is 2.
     */
    private static int pcInheritedFieldCount =
        ByteArrayPKPC.pcGetManagedFieldCount();

    /**
     * Holds only the field declared here; the inherited ones come from ByteArrayPKPC's own
     * registration.
     */
    private static String[] pcFieldNames = new String[]
        { "subfield" };
    private static Class[] pcFieldTypes = new Class[]
        { java.lang.String.class };

    private static byte[] pcFieldFlags = new byte[]
        { 26 };

    private static Class pcPCSuperclass = ByteArrayPKPC.class;

    static {
        PCRegistry.register(
            ByteArrayPKPC2.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "ByteArrayPKPC2",
            new ByteArrayPKPC2());
    }

    public ByteArrayPKPC2() {
    }

    public ByteArrayPKPC2(byte[] pk, String stringField) {
        super(pk, stringField);
    }

    public String getSubfield() {
        return pcGetsubfield(this);
    }

    public void setSubfield(String subfield) {
        pcSetsubfield(this, subfield);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clears the inherited fields through super first, then subfield.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        subfield = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        ByteArrayPKPC2 result = new ByteArrayPKPC2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        ByteArrayPKPC2 result = new ByteArrayPKPC2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * 1 + 2 = 3 managed fields in total.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + ByteArrayPKPC.pcGetManagedFieldCount();
    }

    /**
     * Index 2 gives i = 0 and replaces subfield. Index 1 gives i = -1 and goes to super, where 1 -
     * 0 = 1 selects stringField. Index 3 gives i = 1 and throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }
        switch (i) {
        case 0:
            subfield = (String) pcStateManager.replaceStringField(this, 
                fieldIndex);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * The loop dispatches to this class's pcReplaceField, so inherited and new indices can be
     * mixed in one array.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        int i;
        for (i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Same routing as pcReplaceField: a negative local index hands the absolute index to the
     * superclass.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(fieldIndex);
            return;
        }
        switch (i) {
        case 0:
            pcStateManager.providedStringField(this, fieldIndex, subfield);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        int i;
        for (i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * Overloads rather than overrides the superclass method because the parameter type differs;
     * passing obj to super is valid because ByteArrayPKPC2 is a ByteArrayPKPC.
     */
    protected void pcCopyField(ByteArrayPKPC2 obj, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(obj, fieldIndex);
            return;
        }
        switch (i) {
        case 0:
            subfield = obj.subfield;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * The cast makes the loop call the ByteArrayPKPC2 overload above, so inherited and new fields
     * are all copied.
     */
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        ByteArrayPKPC2 ByteArrayPKPC2Obj = (ByteArrayPKPC2) obj;
        if (ByteArrayPKPC2Obj.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        int i;
        for (i = 0; i < fieldIndices.length; i++) {
            pcCopyField(ByteArrayPKPC2Obj, fieldIndices[i]);
        }
    }

    /**
     * Managed reads report absolute index pcInheritedFieldCount + 0, which is 2.
     */
    private static final String pcGetsubfield(ByteArrayPKPC2 inst) {
        if (inst.pcStateManager == null) {
            return inst.subfield;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.subfield;
    }

    /**
     * When managed, subfield is not assigned here; settingStringField receives absolute index 2
     * with the old and new values.
     */
    private static final void pcSetsubfield(ByteArrayPKPC2 inst, String val) {
        if (inst.pcStateManager == null) {
            inst.subfield = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst,
            pcInheritedFieldCount + 0,
            inst.subfield,
            val, 0);
    }

}
