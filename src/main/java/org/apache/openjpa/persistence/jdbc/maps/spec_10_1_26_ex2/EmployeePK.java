/*
 * Composite key of name and birth date that Employee embeds as its identifier. It gives value
 * equality and hashing over both parts, and it implements PersistenceCapable so a StateManager can
 * track its two fields, bDay at local index 0 and name at 1. The static accessors pcGetname and
 * pcGetbDay report field access to an attached manager; equals, hashCode and the public getters
 * all read through them. The key-copy and object-id methods have empty bodies or return null. The
 * serialization hooks mark each deserialized copy and clear detached state after a managed write.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_26_ex2;

import jakarta.persistence.Embeddable;

import java.io.Serializable;
import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * This is the embeddable key used by Employee.
 */
@Embeddable
public class EmployeePK
    implements Serializable, PersistenceCapable {
    private static final long serialVersionUID = 1L;
    /**
     * Managed field at index 1, compared and hashed together with bDay.
     */
    String name;
    /**
     * Managed field at index 0, holding the birth-date half of the key.
     */
    Date bDay;

    public EmployeePK() {
    }

    /**
     * Stores both arguments as given; the Date reference is shared with the caller.
     */
    public EmployeePK(String name, Date bDay) {
        this.name = name;
        this.bDay = bDay;
    }

    /**
     * Reads through pcGetname, so a managed instance reports the access first.
     */
    public String getName() {
        return pcGetname(this);
    }

    public Date getBDay() {
        return pcGetbDay(this);
    }

    /**
     * Equal only when both name and bDay match. Both parts of other and of this must be non-null,
     * since each equals call runs on a value of other, and a null there throws
     * NullPointerException.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmployeePK)) {
            return false;
        }
        EmployeePK otherPK = (EmployeePK) other;
        if (pcGetname(otherPK).equals(pcGetname(this))
            && pcGetbDay(otherPK).equals(pcGetbDay(this))) {
            return true;
        }
        return false;
    }

    /**
     * Sum of the two parts' hash codes, so instances equal under equals hash alike; a null part
     * throws NullPointerException.
     */
    public int hashCode() {
        int result = 0;
        result += pcGetname(this).hashCode();
        result += pcGetbDay(this).hashCode();
        return result;
    }

    /**
     * Zero since there is no persistent superclass, so local and absolute indices are the same.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Order fixes the indices used by every switch below and must stay aligned with pcFieldTypes
     * and pcFieldFlags.
     */
    private static String[] pcFieldNames = new String[] {
        "bDay", "name"
    };

    private static Class[] pcFieldTypes = new Class[] {
        java.util.Date.class, java.lang.String.class
    };

    private static byte[] pcFieldFlags = new byte[] {
        26, 26
    };

    private static Class pcPCSuperclass = null;

    static {
        // Registers with a null alias, where Employee passes its name, plus an instance built with
        // the no-arg constructor.
        PCRegistry.register(org.apache.openjpa.persistence.jdbc.maps.spec_10_1_26_ex2.EmployeePK.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            null,
            new org.apache.openjpa.persistence.jdbc.maps.spec_10_1_26_ex2.EmployeePK());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Writes the fields directly, so no manager is notified.
     */
    protected void pcClearFields() {
        bDay = null;
        name = null;
    }

    /**
     * The key copy called here has an empty body, so oid leaves the new instance unchanged.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        EmployeePK result = new EmployeePK();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        EmployeePK result = new EmployeePK();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    protected transient StateManager pcStateManager;

    /**
     * Uses the type-specific manager call for each field: replaceObjectField for the Date at 0 and
     * replaceStringField for the String at 1. Any other index throws IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                bDay = (java.util.Date) pcStateManager.replaceObjectField(this,
                    index + pcInheritedFieldCount);
                break;
            case 1:
                name = pcStateManager.replaceStringField(this,
                    index + pcInheritedFieldCount);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fieldIndices) {
        int i = 0;
        while (i < fieldIndices.length) {
            pcReplaceField(fieldIndices[i++]);
        }
    }

    /**
     * Hands the raw values to the manager with the matching typed provided call.
     */
    public void pcProvideField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                pcStateManager.providedObjectField(this,
                    index + pcInheritedFieldCount, bDay);
                break;
            case 1:
                pcStateManager.providedStringField(this,
                    index + pcInheritedFieldCount, name);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        int i = 0;
        while (i < fieldIndices.length) {
            pcProvideField(fieldIndices[i++]);
        }
    }

    /**
     * Reads obj's fields directly, without access tracking.
     */
    protected void pcCopyField(EmployeePK obj, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                bDay = obj.bDay;
                break;
            case 1:
                name = obj.name;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Requires the source to share this instance's non-null StateManager; the mismatch check comes
     * first, then the null check.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        EmployeePK o = (EmployeePK) fromObject;
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        int i = 0;
        while (i < fieldIndices.length) {
            pcCopyField(o, fieldIndices[i++]);
        }
    }

    public Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }


    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper checks the manager before its dirty flag is read.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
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
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    /**
     * An attached manager chooses its own replacement; otherwise sm is assigned directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * This and the three key-copy methods below have empty bodies, and both pcNewObjectIdInstance
     * variants return null.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
        Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
        Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * Used by equals, hashCode and getBDay. When managed, reports access to field 0 before reading
     * the raw field.
     */
    static final java.util.Date pcGetbDay(EmployeePK inst) {
        if (inst.pcStateManager == null) {
            return inst.bDay;
        }
        int field = 0;
        field += pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.bDay;
    }

    /**
     * Unmanaged, it writes directly. Managed, it gives the old and new Date to settingObjectField,
     * which decides what is stored.
     */
    static final void pcSetbDay(EmployeePK inst, java.util.Date value) {
        if (inst.pcStateManager == null) {
            inst.bDay = value;
        } else {
            int field = 0;
            inst.pcStateManager.settingObjectField(inst, field
                += pcInheritedFieldCount, inst.bDay, value, 0);
        }
    }

    /**
     * Same access pattern as pcGetbDay, for field 1.
     */
    static final String pcGetname(EmployeePK inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        int field = 1;
        field += pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    /**
     * String variant of pcSetbDay, calling settingStringField for field 1.
     */
    static final void pcSetname(EmployeePK inst, String value) {
        if (inst.pcStateManager == null) {
            inst.name = value;
        } else {
            int field = 1;
            inst.pcStateManager.settingStringField(inst, field += pcInheritedFieldCount,
                inst.name, value, 0);
        }
    }

    /**
     * Transient marker; readObject sets it to DESERIALIZED.
     */
    private transient Object pcDetachedState;

    /**
     * An attached manager decides. Otherwise a non-null state other than DESERIALIZED yields TRUE,
     * and all other cases yield null because pcisDetachedStateDefinitive returns false. For
     * example, a freshly deserialized copy has no manager and DESERIALIZED as its state, so the
     * answer is null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive()) {
            return null;
        } else if (pcGetDetachedState() == null) {
            return Boolean.FALSE;
        } else {
            return null;
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Asks pcSerializing before writing, because the answer comes from the manager. The default
     * write skips the transient manager and detached state, and detached state is cleared only
     * when the manager reported serializing.
     */
    private void writeObject(java.io.ObjectOutputStream oos)
        throws java.io.IOException {
        boolean resetDetachedState = pcSerializing();
        oos.defaultWriteObject();
        if (resetDetachedState) {
            pcSetDetachedState(null);
        }
    }

    /**
     * Marks the copy as DESERIALIZED before restoring the non-transient fields; the transient
     * manager stays null, so the copy arrives unmanaged.
     */
    private void readObject(java.io.ObjectInputStream ois)
        throws java.io.IOException, java.lang.ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }
}
