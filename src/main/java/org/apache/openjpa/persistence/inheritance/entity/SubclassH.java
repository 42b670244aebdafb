/*
 * Defines an entity that extends MidClass2 with three managed fields: a one-to-one BaseClass5
 * reference, a String name and an int. Its public accessors and toString go through static
 * helpers. With a StateManager attached, these helpers report each read or write to it; without
 * one, they touch the field directly. The StateManager addresses fields by absolute index:
 * MidClass2's managed count comes first, then this class's three fields. These follow the order of
 * the name array below, not declaration order. Every per-field method subtracts the offset,
 * handles local 0 to 2 itself, and sends negative indexes up to MidClass2.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class SubclassH extends MidClass2
    implements PersistenceCapable {
    /**
     * Local index 1 (second in the name array), although it is declared first.
     */
    @Basic
    private String classHName;
    /**
     * Local index 2.
     */
    @Basic
    private int intFieldSup;
    /**
     * Local index 0, since it is listed first in the name array.
     */
    @OneToOne
    private BaseClass5 baseclass5;

    public void setClassHName(String classHName) {
        pcSetclassHName(this, classHName);
    }

    public String getClassHName() {
        return pcGetclassHName(this);
    }

    @Override
    public String toString() {
        // Only the name and int are included; the BaseClass5 reference is not printed. Both values
        // are read through the helpers, so a managed instance reports the access.
        return super.toString() + ";classHName=" + pcGetclassHName(this)
            + ";intFieldSup=" + pcGetintFieldSup(this);
    }

    public int getIntFieldSup() {
        return pcGetintFieldSup(this);
    }

    public void setIntFieldSup(int intField) {
        pcSetintFieldSup(this, intField);

    }

    /**
     * Routes through the managed helper, so on a managed instance the state manager sees the new
     * reference together with the old one.
     */
    public void setBaseclass5(BaseClass5 b) {
        pcSetbaseclass5(this, b);
    }

    public BaseClass5 getBaseclass5() {
        return pcGetbaseclass5(this);
    }
    // Enhanced methods
    // ----------------------------------------------------------------
    /**
     * Persistence Capable superclass (if any)
     */
    private static Class pcPCSuperclass = MidClass2.class;

    /**
     * Persistence Capable field names
     */
    private static String[] pcFieldNames = new String[]{
        "baseclass5", "classHName", "intFieldSup",
    };
    /**
     * Persistence Capable field types
     */
    private static Class[] pcFieldTypes = new Class[]{
        org.apache.openjpa.persistence.inheritance.entity.BaseClass5.class, java.lang.String.class, Integer.TYPE,
    };
    /**
     * Persistence Capable field flags
     */
    private static byte[] pcFieldFlags = new byte[]{
        10, 26, 26,
    };

    /**
     * The offset of this class's first field; if MidClass2's chain manages 5 fields, baseclass5,
     * classHName and intFieldSup are absolute 5, 6 and 7.
     */
    private static int pcInheritedFieldCount
        = MidClass2.pcGetManagedFieldCount();

    static {
        // The arrays above are already set when passed here, because static initializers run in
        // text order; positions 0, 1 and 2 of each array describe baseclass5, classHName and
        // intFieldSup.
        PCRegistry.register(org.apache.openjpa.persistence.inheritance.entity.SubclassH.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "SubclassH", new org.apache.openjpa.persistence.inheritance.entity.SubclassH());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // The parent's fields are reset first; then the reference and the String become null and
        // the int becomes 0.
        super.pcClearFields();
        this.baseclass5 = null;
        this.classHName = null;
        this.intFieldSup = 0;
    }

    /**
     * Fields are cleared only when key fields are to be copied; the state manager is attached
     * before the key values are copied from the object id.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcOid, boolean pcCopyKeyFieldsFromOid) {

        SubclassH pcInstance = new SubclassH();
        if (pcCopyKeyFieldsFromOid) {
            pcInstance.pcClearFields();
        }
        pcInstance.pcStateManager = pcStateManager;
        pcInstance.pcCopyKeyFieldsFromObjectId(pcOid);

        return pcInstance;
    }

    /**
     * Same steps as above, but no key values are taken from an object id.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFieldsFromOid) {

        SubclassH pcInstance = new SubclassH();
        if (pcCopyKeyFieldsFromOid) {

            pcInstance.pcClearFields();
        }
        pcInstance.pcStateManager = pcStateManager;

        return pcInstance;
    }

    /**
     * Adds this class's three fields to MidClass2's count; the sum is the offset a subclass would
     * start from.
     */
    protected static int pcGetManagedFieldCount() {
        return 3 + MidClass2.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int field) {
        int parentCount = pcInheritedFieldCount;
        // With 5 inherited fields, index 7 becomes 2 (intFieldSup), index 5 becomes 0
        // (baseclass5), and index 4 becomes -1, which goes to MidClass2 as 4.
        field -= parentCount;
        if (field < 0) {
            super.pcReplaceField(field + parentCount);
            return;
        }
        switch (field) {
            case 0:
                // The object value from the state manager is cast to BaseClass5; a value of
                // another type would fail here with ClassCastException.
                this.baseclass5 = (BaseClass5) pcStateManager.replaceObjectField(this, field
                    + pcInheritedFieldCount);
                break;
            case 1:
                this.classHName = pcStateManager.replaceStringField(this, field
                    + pcInheritedFieldCount);
                break;
            case 2:
                this.intFieldSup = pcStateManager.replaceIntField(this, field
                    + pcInheritedFieldCount);
                break;
            default:
                // A local index of 3 or more lies past this class's fields.
                throw new IllegalArgumentException();
        }

    }

    /**
     * Indexes are replaced in array order; an empty array does nothing.
     */
    @Override
    public void pcReplaceFields(int[] fields) {

        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Sends the current values to the state manager, using the same offset arithmetic and case
     * order as pcReplaceField.
     */
    @Override
    public void pcProvideField(int field) {
        int parentCount = pcInheritedFieldCount;
        field -= parentCount;
        if (field < 0) {
            super.pcProvideField(field + parentCount);
            return;
        }
        switch (field) {
            case 0:
                pcStateManager.providedObjectField(this, field
                    + pcInheritedFieldCount, this.baseclass5);
                break;
            case 1:
                pcStateManager.providedStringField(this, field
                    + pcInheritedFieldCount, this.classHName);
                break;
            case 2:
                pcStateManager.providedIntField(this, field
                    + pcInheritedFieldCount, this.intFieldSup);
                break;
            default:
                throw new IllegalArgumentException();
        }

    }

    @Override
    public void pcProvideFields(int[] fields) {

        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }

    }

    /**
     * Copies directly from another instance with no state manager call; the BaseClass5 reference
     * is shared, not duplicated. Lower indexes go to MidClass2's copy.
     */
    protected void pcCopyField(SubclassH obj, int field) {
        int parentCount = pcInheritedFieldCount;
        field -= parentCount;
        if (field < 0) {
            super.pcCopyField(obj, field + parentCount);
            return;
        }
        switch (field) {
            case 0:
                this.baseclass5 = obj.baseclass5;
                break;
            case 1:
                this.classHName = obj.classHName;
                break;
            case 2:
                this.intFieldSup = obj.intFieldSup;
                break;
            default:
                throw new IllegalArgumentException();
        }

    }

    @Override
    public void pcCopyFields(Object pcObject, int[] fields) {
        SubclassH pc = (SubclassH) pcObject;
        // The state managers must be the same object and non-null; when both are null, the second
        // check throws. A non-SubclassH argument fails at the cast.
        if (pc.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(pc, fields[i]);
        }
    }

    /**
     * Unmanaged instances return the reference directly; managed ones call accessingField first,
     * so anything the state manager does in response appears in the returned value.
     */
    private static final BaseClass5 pcGetbaseclass5(SubclassH o) {
        if (o.pcStateManager == null) {
            return o.baseclass5;
        }
        int field = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(field);
        return o.baseclass5;
    }

    /**
     * On a managed instance the field is not assigned here; settingObjectField receives the old
     * and new references with absolute index offset + 0.
     */
    private static final void pcSetbaseclass5(SubclassH o, BaseClass5 val) {
        if (o.pcStateManager == null) {
            o.baseclass5 = val;
        } else {
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 0,
                o.baseclass5, val, 0);
        }
    }

    /**
     * Uses offset + 1, matching case 1, because classHName is second in the name array.
     */
    private static final String pcGetclassHName(SubclassH o) {
        if (o.pcStateManager == null) {
            return o.classHName;
        }
        int field = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(field);
        return o.classHName;
    }

    private static final void pcSetclassHName(SubclassH o, String val) {
        if (o.pcStateManager == null) {
            o.classHName = val;
        } else {
            o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 1,
                o.classHName, val, 0);
        }
    }

    /**
     * Uses offset + 2, matching case 2 in the switches.
     */
    private static final int pcGetintFieldSup(SubclassH o) {
        if (o.pcStateManager == null) {
            return o.intFieldSup;
        }
        int field = pcInheritedFieldCount + 2;
        o.pcStateManager.accessingField(field);
        return o.intFieldSup;
    }

    /**
     * Passes the old and new int values with absolute index offset + 2; the field is written
     * directly only when no state manager is attached.
     */
    private static final void pcSetintFieldSup(SubclassH o, int val) {
        if (o.pcStateManager == null) {
            o.intFieldSup = val;
        } else {
            o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 2,
                o.intFieldSup, val, 0);
        }
    }

    protected transient boolean pcVersionInit;

}
