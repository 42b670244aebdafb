/*
 * Adds one managed String, midClassName, on top of the fields BaseClass manages, and numbers it
 * after them. Its index is pcInheritedFieldCount, read from BaseClass.pcGetManagedFieldCount at
 * class initialization. Each per-field method subtracts that count, handles a result of 0 itself,
 * and passes smaller indices back to the BaseClass version. The accessors use the field directly
 * when no state manager is attached, and the static block registers this class with BaseClass as
 * its managed superclass.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Entity between BaseClass and SubclassE: adds one managed field, midClassName.
 */
@Entity
public class MidClass extends BaseClass
    implements PersistenceCapable {
    @Basic
    private String midClassName;

    public void setMidClassName(String midClassName) {
        pcSetmidClassName(this, midClassName);
    }

    public String getMidClassName() {
        return pcGetmidClassName(this);
    }

    @Override
    public String toString() {
        return super.toString() + ";midClassName=" + pcGetmidClassName(this);
    }

    private static Class pcPCSuperclass = BaseClass.class;

    private static String[] pcFieldNames = new String[]{
        "midClassName",
    };
    private static Class[] pcFieldTypes = new Class[]{
        java.lang.String.class,
    };
    private static byte[] pcFieldFlags = new byte[]{
        26,
    };

    /**
     * Declared before the static block, so it is already set when registration runs; with, say, 3
     * inherited fields, midClassName gets index 3.
     */
    private static int pcInheritedFieldCount
        = BaseClass.pcGetManagedFieldCount();

    static {
        PCRegistry.register(org.apache.openjpa.persistence.inheritance.entity.MidClass.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "MidClass", new org.apache.openjpa.persistence.inheritance.entity.MidClass());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clears the BaseClass fields first, then its own.
     */
    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        this.midClassName = null;
    }

    /**
     * Despite its name, the boolean only decides whether fields are cleared; the oid is passed to
     * pcCopyKeyFieldsFromObjectId after the state manager has been set.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcOid, boolean pcCopyKeyFieldsFromOid) {

        MidClass pcInstance = new MidClass();
        if (pcCopyKeyFieldsFromOid) {

            pcInstance.pcClearFields();
        }
        pcInstance.pcStateManager = pcStateManager;
        pcInstance.pcCopyKeyFieldsFromObjectId(pcOid);

        return pcInstance;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFieldsFromOid) {

        MidClass pcInstance = new MidClass();
        if (pcCopyKeyFieldsFromOid) {

            pcInstance.pcClearFields();
        }
        pcInstance.pcStateManager = pcStateManager;

        return pcInstance;
    }

    /**
     * The parent's count plus this class's single field; a managed subclass of MidClass would use
     * this as its offset.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + BaseClass.pcGetManagedFieldCount();
    }

    /**
     * If BaseClass manages 3 fields, index 3 becomes 0 and is replaced here, with the absolute
     * index 3 passed to the state manager. Index 1 becomes -2 and is restored to 1 for super.
     * Indices past the last field throw IllegalArgumentException.
     */
    @Override
    public void pcReplaceField(int field) {
        int parentCount = pcInheritedFieldCount;
        field -= parentCount;
        if (field < 0) {
            super.pcReplaceField(field + parentCount);
            return;
        }
        switch (field) {
            case 0:
                this.midClassName = pcStateManager.replaceStringField(this, field
                    + pcInheritedFieldCount);
                break;
            default:
                throw new IllegalArgumentException();
        }

    }

    @Override
    public void pcReplaceFields(int[] fields) {

        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Splits indices the same way as pcReplaceField: lower ones are provided by BaseClass, and the
     * index equal to pcInheritedFieldCount by this class.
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
                    + pcInheritedFieldCount, this.midClassName);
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
     * Overloads rather than overrides the BaseClass copy; lower indices go to super with the
     * MidClass source, which is also a BaseClass.
     */
    protected void pcCopyField(MidClass obj, int field) {
        int parentCount = pcInheritedFieldCount;
        field -= parentCount;
        if (field < 0) {
            super.pcCopyField(obj, field + parentCount);
            return;
        }
        switch (field) {
            case 0:
                this.midClassName = obj.midClassName;
                break;
            default:
                throw new IllegalArgumentException();
        }

    }

    /**
     * The state manager check comes before the null check. Each index then goes through
     * pcCopyField, so inherited fields are copied as well.
     */
    @Override
    public void pcCopyFields(Object pcObject, int[] fields) {
        MidClass pc = (MidClass) pcObject;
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
     * Unmanaged reads skip accessingField; managed reads first report the absolute index
     * pcInheritedFieldCount.
     */
    private static final String pcGetmidClassName(MidClass o) {
        if (o.pcStateManager == null) {
            return o.midClassName;
        }
        int field = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(field);
        return o.midClassName;
    }

    /**
     * When managed, the value is not stored here; settingStringField receives both the current
     * name and the new one.
     */
    private static final void pcSetmidClassName(MidClass o, String val) {
        if (o.pcStateManager == null) {
            o.midClassName = val;
        } else {
            o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 0,
                o.midClassName, val, 0);
        }
    }

}
