/*
 * Extends FieldOrderPC with four more managed fields numbered after the parent's:
 * pcInheritedFieldCount is the parent's count of 4, so sub2, sub3, undeclaredSubField and
 * unmanagedSubField take absolute indices 4 to 7. Each index-based method subtracts that offset
 * and passes negative results up to the superclass, so a single call with any index from 0 to 7
 * reaches the right field. Registration lists only this class's own four fields and names
 * FieldOrderPC as the persistent superclass. State queries, manager replacement and detachment
 * handling are inherited unchanged.
 */
package org.apache.openjpa.persistence.meta.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class FieldOrderPCSubclass extends FieldOrderPC implements PersistenceCapable {

    private int sub2;

    private Double sub3;

    private int undeclaredSubField;

    /**
     * sub1 has no entry in the pcField arrays, so no index reaches it.
     */
    private transient String sub1;

    private int unmanagedSubField;

    /**
     * Evaluated during class initialization, giving 4. It hides the parent's field of the same
     * name, so each class's methods subtract their own offset.
     */
    private static int pcInheritedFieldCount = FieldOrderPC.pcGetManagedFieldCount();

    private static String[] pcFieldNames = new String[4];
    private static Class[] pcFieldTypes = new Class[4];
    private static byte[] pcFieldFlags = new byte[4];

    private static Class pcPCSuperclass;

    static {
        pcFieldNames[0] = "sub2";
        pcFieldTypes[0] = Integer.TYPE;
        pcFieldFlags[0] = 26;

        pcFieldNames[1] = "sub3";
        pcFieldTypes[1] = java.lang.Double.class;
        pcFieldFlags[1] = 26;

        pcFieldNames[2] = "undeclaredSubField";
        pcFieldTypes[2] = Integer.TYPE;
        pcFieldFlags[2] = 26;

        pcFieldNames[3] = "unmanagedSubField";
        pcFieldTypes[3] = Integer.TYPE;
        pcFieldFlags[3] = 26;

        // Names the parent in the registration; the parent's four fields are not repeated in these
        // arrays.
        pcPCSuperclass = FieldOrderPC.class;

        PCRegistry.register(FieldOrderPCSubclass.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "FieldOrderPCSubclass", new FieldOrderPCSubclass());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Parent fields are cleared first through super, then the four declared here.
        super.pcClearFields();
        this.sub2 = 0;
        this.sub3 = null;
        this.undeclaredSubField = 0;
        this.unmanagedSubField = 0;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // Overridden so the new instance is the subclass type; the inherited version would create
        // a plain FieldOrderPC without the sub fields.
        FieldOrderPCSubclass result = new FieldOrderPCSubclass();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        FieldOrderPCSubclass result = new FieldOrderPCSubclass();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Total for this type: 4 own plus 4 inherited is 8, so a further subclass would start its
     * indices at 8.
     */
    protected static int pcGetManagedFieldCount() {
        return 4+FieldOrderPC.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int field) {
        // Example: field 6 gives idx 2, which is undeclaredSubField. Field 1 gives idx -3, so
        // super.pcReplaceField(1) handles it as secondField. Indices of 8 or more reach default
        // and throw.
        int idx = field-pcInheritedFieldCount;
        if (idx < 0) {
            super.pcReplaceField(field);
            return;
        }
        switch (idx) {
            case 0:
                this.sub2 = pcStateManager.replaceIntField(this, field);
                break;

            case 1:
                this.sub3 = (java.lang.Double)pcStateManager.replaceObjectField(this, field);
                break;

            case 2:
                this.undeclaredSubField = pcStateManager.replaceIntField(this, field);
                break;

            case 3:
                this.unmanagedSubField = pcStateManager.replaceIntField(this, field);
                break;

            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    @Override
    public void pcProvideField(int field) {
        // Same offset rule as pcReplaceField; for example, field 4 provides sub2, and field 0 is
        // handed to the parent's intField case.
        int idx = field-pcInheritedFieldCount;
        if (idx < 0) {
            super.pcProvideField(field);
            return;
        }
        switch (idx) {
            case 0:
                pcStateManager.providedIntField(this, field, this.sub2);
                break;

            case 1:
                pcStateManager.providedObjectField(this, field, this.sub3);
                break;

            case 2:
                pcStateManager.providedIntField(this, field, this.undeclaredSubField);
                break;

            case 3:
                pcStateManager.providedIntField(this, field, this.unmanagedSubField);
                break;

            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Overloads rather than overrides the parent's pcCopyField, because the parameter type
     * differs. A negative idx passes obj up, where it is accepted as a FieldOrderPC.
     */
    protected void pcCopyField(FieldOrderPCSubclass obj, int field) {
        int idx = field-pcInheritedFieldCount;
        if (idx < 0) {
            super.pcCopyField(obj, field);
            return;
        }
        switch (idx) {
            case 0:
                this.sub2 = obj.sub2;
                break;

            case 1:
                this.sub3 = obj.sub3;
                break;

            case 2:
                this.undeclaredSubField = obj.undeclaredSubField;
                break;

            case 3:
                this.unmanagedSubField = obj.unmanagedSubField;
                break;

            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] fields) {
        // Casts to the subclass, so copying from a plain FieldOrderPC throws ClassCastException
        // before the manager checks run.
        FieldOrderPCSubclass other = (FieldOrderPCSubclass)fromObject;
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    /**
     * The manager is told the absolute index 4, not the local 0, because the offset is added
     * first.
     */
    private static final int pcGetsub2(FieldOrderPCSubclass inst) {
        if (inst.pcStateManager == null) {
            return inst.sub2;
        }
        int field = pcInheritedFieldCount+0;
        inst.pcStateManager.accessingField(field);
        return inst.sub2;
    }

    /**
     * As in the parent, a managed write goes through settingIntField with index 4 and does not
     * assign sub2 here.
     */
    private static final void pcSetsub2(FieldOrderPCSubclass inst, int val) {
        if (inst.pcStateManager == null) {
            inst.sub2 = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst,
                pcInheritedFieldCount+0, inst.sub2, val, 0);
    }

    private static final java.lang.Double pcGetsub3(FieldOrderPCSubclass inst) {
        if (inst.pcStateManager == null) {
            return inst.sub3;
        }
        int field = pcInheritedFieldCount+1;
        inst.pcStateManager.accessingField(field);
        return inst.sub3;
    }

    /**
     * Double field, so it uses settingObjectField at absolute index 5.
     */
    private static final void pcSetsub3(FieldOrderPCSubclass inst, java.lang.Double val) {
        if (inst.pcStateManager == null) {
            inst.sub3 = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
                pcInheritedFieldCount+1, inst.sub3, val, 0);
    }

    private static final int pcGetundeclaredSubField(FieldOrderPCSubclass inst) {
        if (inst.pcStateManager == null) {
            return inst.undeclaredSubField;
        }
        int field = pcInheritedFieldCount+2;
        inst.pcStateManager.accessingField(field);
        return inst.undeclaredSubField;
    }

    private static final void pcSetundeclaredSubField(FieldOrderPCSubclass inst, int val) {
        if (inst.pcStateManager == null) {
            inst.undeclaredSubField = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst,
                pcInheritedFieldCount+2, inst.undeclaredSubField, val, 0);
    }

    /**
     * Index 7 is the last one this type defines; pcGetManagedFieldCount() reports 8 slots in
     * total.
     */
    private static final int pcGetunmanagedSubField(FieldOrderPCSubclass inst) {
        if (inst.pcStateManager == null) {
            return inst.unmanagedSubField;
        }
        int field = pcInheritedFieldCount+3;
        inst.pcStateManager.accessingField(field);
        return inst.unmanagedSubField;
    }

    private static final void pcSetunmanagedSubField(FieldOrderPCSubclass inst, int val) {
        if (inst.pcStateManager == null) {
            inst.unmanagedSubField = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst,
                pcInheritedFieldCount+3, inst.unmanagedSubField, val, 0);
    }

}
