/*
 * Defines an entity that extends BaseClass3, implements ManagedIface2, and adds two basic fields:
 * a String name and an int. Its public accessors, including the overridden int getter and setter,
 * and toString all go through static helpers. When a StateManager is attached, those helpers
 * report reads and writes to it. When none is attached, they touch the fields directly. Field
 * indexes are absolute: BaseClass3's managed count comes first, followed by classFName at local 0
 * and intFieldSup at local 1. Each per-field method subtracts the offset, handles local 0 and 1
 * itself, and sends negative results to BaseClass3.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class SubclassF extends BaseClass3
    implements ManagedIface2, PersistenceCapable {
    /**
     * Local index 0, absolute pcInheritedFieldCount + 0.
     */
    @Basic
    private String classFName;
    /**
     * Local index 1, absolute pcInheritedFieldCount + 1.
     */
    @Basic
    private int intFieldSup;

    public void setClassFName(String classFName) {
        pcSetclassFName(this, classFName);
    }

    public String getClassFName() {
        return pcGetclassFName(this);
    }

    @Override
    public String toString() {
        // Both values are read through the helpers, so a managed instance reports each access to
        // its state manager.
        return super.toString() + ";classFName=" + pcGetclassFName(this)
            + ";intFieldSup=" + pcGetintFieldSup(this);
    }

    /**
     * Annotated as an override, so its signature must match a supertype's; the call goes through
     * the managed helper.
     */
    @Override
    public int getIntFieldSup() {
        return pcGetintFieldSup(this);
    }

    @Override
    public void setIntFieldSup(int intField) {
        pcSetintFieldSup(this, intField);

    }
    // Enhanced methods
    // ----------------------------------------------------------------
    /**
     * Persistence Capable superclass (if any)
     */
    private static Class pcPCSuperclass = BaseClass3.class;

    /**
     * Persistence Capable field names
     */
    private static String[] pcFieldNames = new String[]{
        "classFName", "intFieldSup",
    };
    /**
     * Persistence Capable field types
     */
    private static Class[] pcFieldTypes = new Class[]{
        java.lang.String.class, Integer.TYPE,
    };
    /**
     * Persistence Capable field flags
     */
    private static byte[] pcFieldFlags = new byte[]{
        26, 26,
    };

    /**
     * The offset of this class's first field; if BaseClass3's chain manages 3 fields, classFName
     * is absolute 3 and intFieldSup is absolute 4.
     */
    private static int pcInheritedFieldCount
        = BaseClass3.pcGetManagedFieldCount();

    static {
        // Static initializers run in text order, so the arrays above are already filled; position
        // 0 of each describes classFName and position 1 describes intFieldSup.
        PCRegistry.register(org.apache.openjpa.persistence.inheritance.entity.SubclassF.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "SubclassF", new org.apache.openjpa.persistence.inheritance.entity.SubclassF());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Parent fields are reset first; then the String becomes null and the int becomes 0.
        super.pcClearFields();
        this.classFName = null;
        this.intFieldSup = 0;
    }

    /**
     * Fields are cleared only when key fields are to be copied; the state manager is attached
     * before key values are taken from the object id.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcOid, boolean pcCopyKeyFieldsFromOid) {

        SubclassF pcInstance = new SubclassF();
        if (pcCopyKeyFieldsFromOid) {
            pcInstance.pcClearFields();
        }
        pcInstance.pcStateManager = pcStateManager;
        pcInstance.pcCopyKeyFieldsFromObjectId(pcOid);

        return pcInstance;
    }

    /**
     * Same steps as above, but nothing is copied from an object id.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFieldsFromOid) {

        SubclassF pcInstance = new SubclassF();
        if (pcCopyKeyFieldsFromOid) {

            pcInstance.pcClearFields();
        }
        pcInstance.pcStateManager = pcStateManager;

        return pcInstance;
    }

    /**
     * Adds this class's two fields to BaseClass3's count, giving the offset for any subclass.
     */
    protected static int pcGetManagedFieldCount() {
        return 2 + BaseClass3.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int field) {
        int parentCount = pcInheritedFieldCount;
        // With 3 inherited fields, index 4 becomes 1 (intFieldSup), index 3 becomes 0
        // (classFName), and index 2 becomes -1, which is passed to BaseClass3 as 2.
        field -= parentCount;
        if (field < 0) {
            super.pcReplaceField(field + parentCount);
            return;
        }
        switch (field) {
            case 0:
                this.classFName = pcStateManager.replaceStringField(this, field
                    + pcInheritedFieldCount);
                break;
            case 1:
                // The int is fetched through the typed replaceIntField call, while the String uses
                // replaceStringField; the absolute index is rebuilt for both.
                this.intFieldSup = pcStateManager.replaceIntField(this, field
                    + pcInheritedFieldCount);
                break;
            default:
                // A local index of 2 or more is past this class's fields.
                throw new IllegalArgumentException();
        }

    }

    /**
     * Each index is replaced in array order; an empty array does nothing.
     */
    @Override
    public void pcReplaceFields(int[] fields) {

        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Pushes the current values to the state manager, using the same offset arithmetic as
     * pcReplaceField.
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
                pcStateManager.providedStringField(this, field
                    + pcInheritedFieldCount, this.classFName);
                break;
            case 1:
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
     * Copies values directly from another instance without any state manager call; indexes below
     * the offset go to BaseClass3.
     */
    protected void pcCopyField(SubclassF obj, int field) {
        int parentCount = pcInheritedFieldCount;
        field -= parentCount;
        if (field < 0) {
            super.pcCopyField(obj, field + parentCount);
            return;
        }
        switch (field) {
            case 0:
                this.classFName = obj.classFName;
                break;
            case 1:
                this.intFieldSup = obj.intFieldSup;
                break;
            default:
                throw new IllegalArgumentException();
        }

    }

    @Override
    public void pcCopyFields(Object pcObject, int[] fields) {
        SubclassF pc = (SubclassF) pcObject;
        // The state managers must be the same object and must be non-null; if both are null, the
        // second check throws. A non-SubclassF argument fails at the cast.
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
     * Unmanaged instances read the field directly; managed ones call accessingField first, so
     * whatever the state manager does in response shows in the result.
     */
    private static final String pcGetclassFName(SubclassF o) {
        if (o.pcStateManager == null) {
            return o.classFName;
        }
        int field = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(field);
        return o.classFName;
    }

    /**
     * When managed, the field is not written here; the old and new values go to the state manager.
     */
    private static final void pcSetclassFName(SubclassF o, String val) {
        if (o.pcStateManager == null) {
            o.classFName = val;
        } else {
            o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 0,
                o.classFName, val, 0);
        }
    }

    /**
     * Uses offset + 1, which matches case 1 in the switches above.
     */
    private static final int pcGetintFieldSup(SubclassF o) {
        if (o.pcStateManager == null) {
            return o.intFieldSup;
        }
        int field = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(field);
        return o.intFieldSup;
    }

    /**
     * Reports the change using absolute index offset + 1, passing both the old and the new int
     * value.
     */
    private static final void pcSetintFieldSup(SubclassF o, int val) {
        if (o.pcStateManager == null) {
            o.intFieldSup = val;
        } else {
            o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 1,
                o.intFieldSup, val, 0);
        }
    }

    protected transient boolean pcVersionInit;

}
