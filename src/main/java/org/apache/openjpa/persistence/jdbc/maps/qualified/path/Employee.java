/*
 * Employee is a JPA entity holding an int id and an embedded PersonalInfo, written to the
 * PersistenceCapable contract so an OpenJPA StateManager can sit between callers and every field.
 * Public getters and setters call static pcGet/pcSet helpers. With no StateManager attached, these
 * helpers touch the raw field. Otherwise they report the read to the manager, or hand it the old
 * and new value. The manager moves values in and out by field number through pcReplaceField and
 * pcProvideField, where the number is pcInheritedFieldCount plus the local index (0 for id, 1 for
 * personalInfo). The static initializer registers this metadata with PCRegistry when the class
 * loads.
 */
package org.apache.openjpa.persistence.jdbc.maps.qualified.path;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "qual_path_Employee")
public class Employee implements PersistenceCapable {
    @Id
    private int id;

    @Embedded
    private PersonalInfo personalInfo;

    public int getId() {
        return this.pcGetid(this);
    }

    public void setId(int id) {
        this.pcSetid(this, id);
    }

    public PersonalInfo getPersonalInfo() {
        return this.pcGetpersonalInfo(this);
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.pcSetpersonalInfo(this, personalInfo);
    }

    /**
     * Offset added to every local field index. It is zero because pcPCSuperclass is null, so field
     * numbers 0 and 1 map straight to id and personalInfo.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Names, types and flags are parallel arrays indexed by local field number. Their order must
     * match the switch cases and the indexes in the pcGet/pcSet helpers, or the manager would read
     * and write the wrong field.
     */
    private static String[] pcFieldNames = new String[]{"id", "personalInfo"};

    private static Class[] pcFieldTypes = new Class[]{Integer.TYPE, PersonalInfo.class};

    private static byte[] pcFieldFlags = new byte[]{26, 10};

    private static Class pcPCSuperclass = null;

    /**
     * Null while the instance is unmanaged. Every pc method tests it to choose between direct
     * field access and delegating to the manager.
     */
    protected transient StateManager pcStateManager;

    /**
     * Set only through pcSetDetachedState. pcIsDetached compares it against DESERIALIZED when no
     * manager is attached.
     */
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets fields to Java defaults, so an instance built with clear=true carries nothing from
     * the constructor.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.personalInfo = null;
    }

    /**
     * Attaches sm and then fills id from oid. The oid must be an IntId, or the cast in
     * pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Employee result = new Employee();
        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Employee result = new Employee();
        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Pulls one field's value from the manager, so pcStateManager must be non-null. Example:
     * fieldNumber 1 with offset 0 gives i = 1, so personalInfo is replaced. A number below the
     * offset, or a local index above 1, throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (i) {
                case 0:
                    this.id = this.pcStateManager.replaceIntField(this, fieldNumber);
                    return;
                case 1:
                    this.personalInfo = (PersonalInfo)this.pcStateManager.replaceObjectField(this, fieldNumber);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    public void pcReplaceFields(int[] fieldNumbers) {
        for(int i = 0; i < fieldNumbers.length; ++i) {
            this.pcReplaceField(fieldNumbers[i]);
        }

    }

    /**
     * Mirrors pcReplaceField with the same numbering, pushing the current raw value to the manager
     * instead of pulling one.
     */
    public void pcProvideField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (i) {
                case 0:
                    this.pcStateManager.providedIntField(this, fieldNumber, this.id);
                    return;
                case 1:
                    this.pcStateManager.providedObjectField(this, fieldNumber, this.personalInfo);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    public void pcProvideFields(int[] fieldNumbers) {
        for(int i = 0; i < fieldNumbers.length; ++i) {
            this.pcProvideField(fieldNumbers[i]);
        }

    }

    /**
     * Copies by reference, so after copying field 1 both instances share one PersonalInfo object.
     */
    protected void pcCopyField(Employee fromObject, int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (i) {
                case 0:
                    this.id = fromObject.id;
                    return;
                case 1:
                    this.personalInfo = fromObject.personalInfo;
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Both instances must share one non-null StateManager. A different manager throws
     * IllegalArgumentException, and a shared null one throws IllegalStateException, before any
     * field is copied.
     */
    public void pcCopyFields(Object fromObject, int[] fieldNumbers) {
        Employee sm = (Employee)fromObject;
        if (sm.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        } else if (this.pcStateManager == null) {
            throw new IllegalStateException();
        } else {
            for(int i = 0; i < fieldNumbers.length; ++i) {
                this.pcCopyField(sm, fieldNumbers[i]);
            }

        }
    }

    public Object pcGetGenericContext() {
        return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
    }

    /**
     * An unmanaged instance reports false. Otherwise RedefinitionHelper.dirtyCheck runs on the
     * manager before isDirty is read.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            StateManager sm = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        return this.pcStateManager == null ? false : this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager == null ? false : this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager != null) {
            this.pcStateManager.dirty(fieldName);
        }
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }

    /**
     * When a manager is already attached, it decides the result through replaceStateManager. Only
     * an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }

    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Stores the IntId value at field number pcInheritedFieldCount + 0, the same slot
     * pcReplaceField uses for id.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        IntId tempOid = (IntId)oid;
        fm.storeIntField(0 + pcInheritedFieldCount, tempOid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId)oid;
        this.id = o.getId();
    }

    /**
     * Builds an IntId from a String form of the key. A non-String oid throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(Employee.class, (String)oid);
    }

    /**
     * Reads the raw id rather than calling pcGetid, so building the identity reports no field
     * access.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(Employee.class, this.id);
    }

    /**
     * The manager is told of the read of field 0 before id is returned. An unmanaged instance
     * skips the notification.
     */
    private static final int pcGetid(Employee inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        } else {
            int fieldIndex = pcInheritedFieldCount + 0;
            inst.pcStateManager.accessingField(fieldIndex);
            return inst.id;
        }
    }

    /**
     * With a manager attached, the field is not assigned here. settingIntField receives the old
     * value, the new value and 0, and any change to id must come from the manager.
     */
    private static final void pcSetid(Employee inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
        } else {
            inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.id, val, 0);
        }

    }

    private static final PersonalInfo pcGetpersonalInfo(Employee inst) {
        if (inst.pcStateManager == null) {
            return inst.personalInfo;
        } else {
            int fieldIndex = pcInheritedFieldCount + 1;
            inst.pcStateManager.accessingField(fieldIndex);
            return inst.personalInfo;
        }
    }

    private static final void pcSetpersonalInfo(Employee inst, PersonalInfo val) {
        if (inst.pcStateManager == null) {
            inst.personalInfo = val;
        } else {
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.personalInfo, val, 0);
        }

    }

    /**
     * When a manager is attached, its isDetached answer is returned. Otherwise a detached state
     * that is non-null and not DESERIALIZED means TRUE. Because pcisDetachedStateDefinitive
     * returns false, every other case yields null rather than FALSE.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else {
            if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != DESERIALIZED) {
                return Boolean.TRUE;
            } else {
                return !this.pcisDetachedStateDefinitive() ? null : Boolean.FALSE;
            }
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    static {
        // The metadata arrays must already be initialized when this runs, which holds because
        // static initializers execute in textual order. The alias "Employee" and a prototype
        // instance are registered along with them.
        PCRegistry.register(Employee.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Employee", new Employee());
    }
}
