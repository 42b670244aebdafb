/*
 * Extends the fields managed by BaseClass5 with one String, midClass2Name, placed at the index
 * just after the inherited ones. That index, pcInheritedFieldCount, is computed from
 * BaseClass5.pcGetManagedFieldCount when the class initializes. Replace, provide and copy subtract
 * it, deal with offset 0 here, and hand any negative result back, restored, to the BaseClass5
 * method. The getter and setter use the field directly until a state manager is attached, and
 * PCRegistry records BaseClass5 as the managed superclass.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Entity between BaseClass5 and SubclassH: adds one managed field, midClass2Name.
 */
@Entity
public class MidClass2 extends BaseClass5
    implements PersistenceCapable {
    @Basic
    private String midClass2Name;

    public void setMidClass2Name(String midClass2Name) {
        pcSetmidClass2Name(this, midClass2Name);
    }

    public String getMidClass2Name() {
        return pcGetmidClass2Name(this);
    }

    @Override
    public String toString() {
        return super.toString() + ";midClass2Name=" + pcGetmidClass2Name(this);
    }

    private static Class pcPCSuperclass = BaseClass5.class;

    private static String[] pcFieldNames = new String[]{
        "midClass2Name",
    };
    private static Class[] pcFieldTypes = new Class[]{
        java.lang.String.class,
    };
    private static byte[] pcFieldFlags = new byte[]{
        26,
    };

    /**
     * Set before the static block runs; if BaseClass5 manages 2 fields, midClass2Name is index 2.
     */
    private static int pcInheritedFieldCount
        = BaseClass5.pcGetManagedFieldCount();

    static {
        PCRegistry.register(org.apache.openjpa.persistence.inheritance.entity.MidClass2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "MidClass2", new org.apache.openjpa.persistence.inheritance.entity.MidClass2());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * The inherited fields are reset before midClass2Name is set to null.
     */
    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        this.midClass2Name = null;
    }

    /**
     * The flag, whatever its name, only controls clearing; the key fields are always copied from
     * pcOid once the state manager is in place.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcOid, boolean pcCopyKeyFieldsFromOid) {

        MidClass2 pcInstance = new MidClass2();
        if (pcCopyKeyFieldsFromOid) {

            pcInstance.pcClearFields();
        }
        pcInstance.pcStateManager = pcStateManager;
        pcInstance.pcCopyKeyFieldsFromObjectId(pcOid);

        return pcInstance;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFieldsFromOid) {

        MidClass2 pcInstance = new MidClass2();
        if (pcCopyKeyFieldsFromOid) {

            pcInstance.pcClearFields();
        }
        pcInstance.pcStateManager = pcStateManager;

        return pcInstance;
    }

    /**
     * Own field count 1 plus the inherited count, giving the offset a further managed subclass
     * would use.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + BaseClass5.pcGetManagedFieldCount();
    }

    /**
     * Example with 2 inherited fields: index 2 gives 0 and is replaced here, with 2 passed to the
     * state manager. Index 0 gives -2 and goes to super as 0. Index 3 or above throws
     * IllegalArgumentException.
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
                this.midClass2Name = pcStateManager.replaceStringField(this, field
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
     * Uses the same offset logic as pcReplaceField, pushing midClass2Name to providedStringField
     * under its absolute index.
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
                    + pcInheritedFieldCount, this.midClass2Name);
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
     * An overload, not an override, of the BaseClass5 copy, taking a MidClass2 source; inherited
     * indices go to super.
     */
    protected void pcCopyField(MidClass2 obj, int field) {
        int parentCount = pcInheritedFieldCount;
        field -= parentCount;
        if (field < 0) {
            super.pcCopyField(obj, field + parentCount);
            return;
        }
        switch (field) {
            case 0:
                this.midClass2Name = obj.midClass2Name;
                break;
            default:
                throw new IllegalArgumentException();
        }

    }

    /**
     * Differing state managers are rejected before a null one. Every index, inherited or not, is
     * routed through pcCopyField.
     */
    @Override
    public void pcCopyFields(Object pcObject, int[] fields) {
        MidClass2 pc = (MidClass2) pcObject;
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
     * No accessingField call while unmanaged; otherwise the absolute index is reported before the
     * field is returned.
     */
    private static final String pcGetmidClass2Name(MidClass2 o) {
        if (o.pcStateManager == null) {
            return o.midClass2Name;
        }
        int field = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(field);
        return o.midClass2Name;
    }

    /**
     * A managed instance leaves the field untouched here and passes the old and new values to
     * settingStringField.
     */
    private static final void pcSetmidClass2Name(MidClass2 o, String val) {
        if (o.pcStateManager == null) {
            o.midClass2Name = val;
        } else {
            o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 0,
                o.midClass2Name, val, 0);
        }
    }

}
