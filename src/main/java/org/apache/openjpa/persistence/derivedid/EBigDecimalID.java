/*
 * Gives an entity keyed by a BigDecimal, with a name, the persistence contract that a state
 * manager drives, and uses BigDecimalId as its identity. The public getId and setId go through
 * pcGetid and pcSetid, so application access is reported to the state manager whenever one is
 * attached. PCRegistry receives the field metadata and a prototype when the class initializes. The
 * runtime then creates instances with pcNewInstance and moves values with pcReplaceField,
 * pcProvideField and pcCopyFields, all of which map global indices through pcInheritedFieldCount.
 * Key values flow only from a BigDecimalId into the instance; copying them the other way throws.
 */
package org.apache.openjpa.persistence.derivedid;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.math.BigDecimal;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.BigDecimalId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity keyed by a BigDecimal, from which EDBigDecimalID derives its identity.
 */
@Entity
public class EBigDecimalID implements PersistenceCapable {

    @Id
    private BigDecimal id;

    private String name;

    /**
     * Goes through pcGetid, so on a managed instance the state manager sees the read of index 0
     * first.
     */
    public BigDecimal getId() {
        return pcGetid(this);
    }

    /**
     * On a managed instance this only reports the change; id itself is set by the state manager,
     * not here.
     */
    public void setId(BigDecimal id) {
        pcSetid(this, id);
    }

    /**
     * There is no persistent superclass, so local and global indices coincide: id is 0 and name is
     * 1.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Field indices follow this array's order, which is alphabetical; every switch uses this
     * numbering.
     */
    private static String[] pcFieldNames = new String[] {"id", "name"};
    private static Class[] pcFieldTypes = new Class[] {BigDecimal.class, String.class};
    private static byte[] pcFieldFlags = new byte[] {26, 26};
    /**
     * Left uninitialized, so it is null when registered, meaning no persistent superclass.
     */
    private static Class pcPCSuperclass;

    static {
        // Static initializers run in textual order, so the arrays above are assigned before this
        // registration uses them.
        PCRegistry.register(EBigDecimalID.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "EBigDecimalID", new EBigDecimalID());
    }

    /**
     * Transient, so Java serialization, where it is used, leaves it out and a copy read back is
     * unmanaged.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Both fields are references and go back to null; no state manager is told.
     */
    protected void pcClearFields() {
        id = null;
        name = null;
    }

    /**
     * The key copy comes after clearing, so id always ends as the oid's BigDecimal. An oid that is
     * not a BigDecimalId throws ClassCastException, and a null oid throws NullPointerException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        EBigDecimalID result = new EBigDecimalID();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        EBigDecimalID result = new EBigDecimalID();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Matches the length of pcFieldNames; a subclass would start its own fields at global index 2.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Example: index 0 casts the result of replaceObjectField to BigDecimal, so any other type
     * throws ClassCastException; index 1 replaces name; 2 or -1 throws IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.id = (BigDecimal) pcStateManager.replaceObjectField(this, index);
            return;
        case 1:
            this.name = pcStateManager.replaceStringField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * An empty array does nothing; an invalid index stops the loop after the earlier entries have
     * been applied.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Uses the same index mapping as pcReplaceField; id goes out as a plain Object and name as a
     * String.
     */
    public void pcProvideField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            pcStateManager.providedObjectField(this, index, this.id);
            return;
        case 1:
            pcStateManager.providedStringField(this, index, this.name);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    protected void pcCopyField(EBigDecimalID other, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.id = other.id;
            return;
        case 1:
            this.name = other.name;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * A failed cast gives ClassCastException, differing managers give IllegalArgumentException,
     * and two null managers give IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] indices) {
        EBigDecimalID other = (EBigDecimalID) obj;
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(other, indices[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    /**
     * dirtyCheck runs on the manager first, so its result is reflected in isDirty.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * An attached manager picks its successor, and that result is kept; sm is used directly only
     * when none is attached.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }

    /**
     * Both forms throw InternalException; values move only from a BigDecimalId into this instance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * The consumer receives the BigDecimal at global index 0; this instance is not changed.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        BigDecimalId o = (BigDecimalId) oid;
        fc.storeObjectField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        BigDecimalId o = (BigDecimalId) oid;
        this.id = o.getId();
    }

    /**
     * The argument must be a String, or a ClassCastException is thrown; turning it into a
     * BigDecimal is left to BigDecimalId.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new BigDecimalId(EBigDecimalID.class, (String) oid);
    }

    /**
     * Wraps the current id, read directly without accessingField; a null id is passed on as it is.
     */
    public Object pcNewObjectIdInstance() {
        return new BigDecimalId(EBigDecimalID.class, this.id);
    }

    /**
     * Reports the read of global index 0 before returning id, so a value the manager stores during
     * that call is the one returned.
     */
    private static final BigDecimal pcGetid(EBigDecimalID inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.id;
    }

    /**
     * When the instance is managed, id is left alone here; the old and new values go to
     * settingObjectField, and the change must come back through the manager.
     */
    private static final void pcSetid(EBigDecimalID inst, BigDecimal val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.id, val, 0);
    }

    private static final String pcGetname(EBigDecimalID inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.name;
    }

    /**
     * Follows the same scheme as pcSetid, for name at global index 1.
     */
    private static final void pcSetname(EBigDecimalID inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.name, val, 0);
    }

    /**
     * Without a manager, a marker other than DESERIALIZED means detached. Otherwise
     * pcisDetachedStateDefinitive decides between unknown and FALSE; it returns false, so this
     * path yields null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Accepts any object, null included; pcIsDetached reads it back.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
