/*
 * Lets a state manager read, write and track four fields of this entity by number, without
 * reflection. The static initializer registers names, types and flags with PCRegistry in index
 * order: intField 0, secondField 1, thirdField 2, unmanagedField 3. pcReplaceField,
 * pcProvideField, pcCopyField and the static get/set helpers all switch on that same order. Each
 * takes an absolute index and subtracts pcInheritedFieldCount, so a subclass can number its own
 * fields after these. State queries go to pcStateManager when one is attached and return null or
 * false otherwise.
 */
package org.apache.openjpa.persistence.meta.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class FieldOrderPC implements PersistenceCapable {

    private int intField;

    private Double secondField;

    /**
     * firstField, staticField, finalField, oneToOneField and pcDetachedState have no entry in the
     * pcField arrays, so none of the index-based methods can reach them.
     */
    private transient String firstField;

    private int thirdField;

    private int unmanagedField;

    private static char staticField;

    private final Long finalField = null;

    private FieldOrderPC oneToOneField;

    private transient Object pcDetachedState;

    /**
     * Number of managed fields owned by persistent superclasses; zero because pcPCSuperclass is
     * null, so an absolute index here equals the local one.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Parallel arrays indexed by local field number; their length must equal
     * pcGetManagedFieldCount() and the cases handled in every switch below.
     */
    private static String[] pcFieldNames = new String[4];
    private static Class[] pcFieldTypes = new Class[4];
    private static byte[] pcFieldFlags = new byte[4];

    private static Class pcPCSuperclass;

    static {
        pcFieldNames[0] = "intField";
        pcFieldTypes[0] = Integer.TYPE;
        pcFieldFlags[0] = 26;

        pcFieldNames[1] = "secondField";
        pcFieldTypes[1] = java.lang.Double.class;
        pcFieldFlags[1] = 26;

        pcFieldNames[2] = "thirdField";
        pcFieldTypes[2] = Integer.TYPE;
        pcFieldFlags[2] = 26;

        pcFieldNames[3] = "unmanagedField";
        pcFieldTypes[3] = Integer.TYPE;
        pcFieldFlags[3] = 26;

        pcPCSuperclass = null;

        // Runs once at class initialization; the arrays must be filled before this call, and a
        // fresh instance is registered with them.
        PCRegistry.register(FieldOrderPC.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "FieldOrderPC", new FieldOrderPC());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Null while the object is unmanaged; each method checks it and either falls back to direct
     * field access, answers false or null, or throws.
     */
    protected transient StateManager pcStateManager;

    /**
     * Resets only the four registered fields to Java defaults; protected so a subclass can extend
     * it and chain through super.
     */
    protected void pcClearFields() {
        this.intField = 0;
        this.secondField = null;
        this.thirdField = 0;
        this.unmanagedField = 0;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        FieldOrderPC result = new FieldOrderPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        FieldOrderPC result = new FieldOrderPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Static so a subclass can read it while initializing its own offset; must stay equal to the
     * array length 4.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public Object pcGetGenericContext() {
        return((pcStateManager == null) ? null
                : pcStateManager.getGenericContext());
    }

    @Override
    public Object pcFetchObjectId() {
        return((pcStateManager == null) ? null
                : pcStateManager.fetchObjectId());
    }

    @Override
    public boolean pcIsDeleted() {
        return((pcStateManager == null) ? false
                : pcStateManager.isDeleted());
    }

    @Override
    public boolean pcIsDirty() {
        // Unlike the other queries, it runs RedefinitionHelper.dirtyCheck on the manager before
        // asking isDirty.
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return((pcStateManager == null) ? false
                : pcStateManager.isNew());
    }

    @Override
    public boolean pcIsPersistent() {
        return((pcStateManager == null) ? false
                : pcStateManager.isPersistent());
    }

    @Override
    public boolean pcIsTransactional() {
        return((pcStateManager == null) ? false
                : pcStateManager.isTransactional());
    }

    @Override
    public boolean pcSerializing() {
        return((pcStateManager == null) ? false
                : pcStateManager.serializing());
    }

    @Override
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    @Override
    public Object pcGetVersion() {
        return((pcStateManager == null) ? null
                : pcStateManager.getVersion());
    }

    @Override
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An attached manager chooses its own replacement through replaceStateManager; sm is
        // stored directly only when none is attached.
        if (pcStateManager!= null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    @Override
    public void pcReplaceField(int field) {
        // Example: field 2 gives idx 2, which is thirdField. A negative idx would mean a
        // superclass field, and this class has none, so it throws.
        int idx = field-pcInheritedFieldCount;
        if (idx < 0) {
            throw new IllegalArgumentException();
        }
        switch (idx) {
            case 0:
                // Assigns whatever the manager supplies for this index; pcStateManager must be
                // non-null here, or the call throws NullPointerException.
                this.intField = pcStateManager.replaceIntField(this, field);
                break;

            case 1:
                this.secondField = (java.lang.Double)pcStateManager.replaceObjectField(this, field);
                break;

            case 2:
                this.thirdField = pcStateManager.replaceIntField(this, field);
                break;

            case 3:
                this.unmanagedField = pcStateManager.replaceIntField(this, field);
                break;

            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fields) {
        // Replaces in array order. An empty array does nothing, and a bad index throws midway,
        // leaving earlier fields already replaced.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Mirror of pcReplaceField: hands the current value of the indexed field to the manager via
     * the matching provided*Field call.
     */
    @Override
    public void pcProvideField(int field) {
        int idx = field-pcInheritedFieldCount;
        if (idx < 0) {
            throw new IllegalArgumentException();
        }
        switch (idx) {
            case 0:
                pcStateManager.providedIntField(this, field, this.intField);
                break;

            case 1:
                pcStateManager.providedObjectField(this, field, this.secondField);
                break;

            case 2:
                pcStateManager.providedIntField(this, field, this.thirdField);
                break;

            case 3:
                pcStateManager.providedIntField(this, field, this.unmanagedField);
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

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier objSupplier, Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    /**
     * Plain assignment from obj, with no manager notification; pcCopyFields performs the checks
     * before calling this.
     */
    protected void pcCopyField(FieldOrderPC obj, int field) {
        int idx = field-pcInheritedFieldCount;
        if (idx < 0) {
            throw new IllegalArgumentException();
        }
        switch (idx) {
            case 0:
                this.intField = obj.intField;
                break;

            case 1:
                this.secondField = obj.secondField;
                break;

            case 2:
                this.thirdField = obj.thirdField;
                break;

            case 3:
                this.unmanagedField = obj.unmanagedField;
                break;

            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] fields) {
        FieldOrderPC other = (FieldOrderPC)fromObject;
        // Identity is checked first, so two unmanaged objects pass this test and then fail with
        // IllegalStateException.
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer objSupplier, Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // No object id instance is produced, matching the empty key-copy methods above.
        return null;
    }

    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * With no manager the field is read directly; otherwise accessingField receives the absolute
     * index before the read.
     */
    private static final int pcGetintField(FieldOrderPC inst) {
        if (inst.pcStateManager == null) {
            return inst.intField;
        }
        int field = pcInheritedFieldCount+0;
        inst.pcStateManager.accessingField(field);
        return inst.intField;
    }

    /**
     * When managed, the field is not assigned here. Old value, new value and index go to
     * settingIntField, so the new value reaches the field only if the manager writes it back.
     */
    private static final void pcSetintField(FieldOrderPC inst, int val) {
        if (inst.pcStateManager == null) {
            inst.intField = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst,
                pcInheritedFieldCount+0, inst.intField, val, 0);
    }

    private static final java.lang.Double pcGetsecondField(FieldOrderPC inst) {
        if (inst.pcStateManager == null) {
            return inst.secondField;
        }
        int field = pcInheritedFieldCount+1;
        inst.pcStateManager.accessingField(field);
        return inst.secondField;
    }

    /**
     * Same pattern as the int setters, but passes the Double through settingObjectField.
     */
    private static final void pcSetsecondField(FieldOrderPC inst, java.lang.Double val) {
        if (inst.pcStateManager == null) {
            inst.secondField = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
                pcInheritedFieldCount+1, inst.secondField, val, 0);
    }

    private static final int pcGetthirdField(FieldOrderPC inst) {
        if (inst.pcStateManager == null) {
            return inst.thirdField;
        }
        int field = pcInheritedFieldCount+2;
        inst.pcStateManager.accessingField(field);
        return inst.thirdField;
    }

    private static final void pcSetthirdField(FieldOrderPC inst, int val) {
        if (inst.pcStateManager == null) {
            inst.thirdField = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst,
                pcInheritedFieldCount+2, inst.thirdField, val, 0);
    }

    private static final int pcGetunmanagedField(FieldOrderPC inst) {
        if (inst.pcStateManager == null) {
            return inst.unmanagedField;
        }
        int field = pcInheritedFieldCount+3;
        inst.pcStateManager.accessingField(field);
        return inst.unmanagedField;
    }

    private static final void pcSetunmanagedField(FieldOrderPC inst, int val) {
        if (inst.pcStateManager == null) {
            inst.unmanagedField = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst,
                pcInheritedFieldCount+3, inst.unmanagedField, val, 0);
    }

    @Override
    public Boolean pcIsDetached() {
        // With a manager attached, its isDetached answer decides. Without one, any detached state
        // other than null or DESERIALIZED counts as detached. The result is never null.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
        } else if (pcGetDetachedState() != null && pcGetDetachedState() !=
            PersistenceCapable.DESERIALIZED) {
            
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

}
