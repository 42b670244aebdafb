/*
 * Maps an employee row whose identity is an embedded EmployeePK and which refers to one
 * Department, and implements the PersistenceCapable contract so a StateManager can read, write and
 * track its state. Every index-based method uses local index 0 for department and 1 for empPK, the
 * same order as pcFieldNames and pcFieldTypes. The public getters and setters report each access
 * or change to the attached StateManager. With no manager attached, they read or write the fields
 * directly. Object identity is an ObjectId that wraps the current EmployeePK, and
 * pcCopyKeyFieldsFromObjectId unwraps it back into empPK.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_26_ex2;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

@Entity
@Table(name = "S6E2Emp")
public class Employee
    implements PersistenceCapable {

    /**
     * Managed field at index 1 holding the composite key; pcNewObjectIdInstance wraps it and
     * pcCopyKeyFieldsFromObjectId overwrites it from an ObjectId.
     */
    EmployeePK empPK;

    /**
     * Managed field at index 0; its mapping annotations sit on getDepartment, not here.
     */
    Department department;

    public Employee() {
    }

    /**
     * Builds only the key from name and birth date; department stays null until set.
     */
    public Employee(String name, Date bDay) {
        empPK = new EmployeePK(name, bDay);
    }

    /**
     * Raw accessor that skips the StateManager, so index-based methods can read without triggering
     * accessingField.
     */
    protected EmployeePK pcgetEmpPK() {
        return this.empPK;
    }

    protected void pcsetEmpPK(EmployeePK embeddedid) {
        this.empPK = embeddedid;
    }

    protected Department pcgetDepartment() {
        return this.department;
    }

    protected void pcsetDepartment(Department manytoone) {
        this.department = (Department) manytoone;
    }

    /**
     * Zero because pcPCSuperclass is null, so absolute and local field indices coincide; every
     * index method subtracts and re-adds this value.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Position i here, in pcFieldTypes and in pcFieldFlags describes the same field, and the
     * switch cases depend on that position, so all of them must be reordered together.
     */
    private static String[] pcFieldNames = new String[] {
        "department", "empPK"
    };

    private static Class[] pcFieldTypes = new Class[] {
        org.apache.openjpa.persistence.jdbc.maps.spec_10_1_26_ex2.Department.class,
        org.apache.openjpa.persistence.jdbc.maps.spec_10_1_26_ex2.EmployeePK.class
    };

    private static byte[] pcFieldFlags = new byte[] {
        10, 26
    };

    private static Class pcPCSuperclass = null;

    static {
        // Runs at class load and passes the metadata arrays, the alias "Employee" and an instance
        // built with the no-arg constructor.
        PCRegistry.register(org.apache.openjpa.persistence.jdbc.maps.spec_10_1_26_ex2.Employee.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "Employee",
            new org.apache.openjpa.persistence.jdbc.maps.spec_10_1_26_ex2.Employee());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Uses the raw setters, so clearing notifies no StateManager.
     */
    protected void pcClearFields() {
        pcsetDepartment(null);
        pcsetEmpPK(null);
    }

    /**
     * Attaches sm before copying the key, then fills empPK from oid; oid must be an ObjectId
     * wrapping an EmployeePK or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        Employee result = new Employee();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        Employee result = new Employee();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames; the switches accept only local indices 0 and 1.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Transient, so a serialized copy arrives unmanaged; while it is null the status queries
     * return false or null.
     */
    protected transient StateManager pcStateManager;

    /**
     * Pulls a new value from the StateManager for one absolute index. For example, index 1 minus 0
     * selects case 1, which stores replaceObjectField(this, 1) into empPK. Negative or
     * out-of-range indices throw IllegalArgumentException, and a manager must be attached.
     */
    public void pcReplaceField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                pcsetDepartment((Department) pcStateManager.replaceObjectField(this,
                    index + pcInheritedFieldCount));
                break;
            case 1:
                pcsetEmpPK((EmployeePK) pcStateManager.replaceObjectField(this,
                    index + pcInheritedFieldCount));
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Applies indices in array order; an invalid index throws after the earlier ones have already
     * been replaced.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        int i = 0;
        while (i < fieldIndices.length) {
            pcReplaceField(fieldIndices[i++]);
        }
    }

    /**
     * Opposite direction of pcReplaceField: hands the current raw value of one field to the
     * StateManager.
     */
    public void pcProvideField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                pcStateManager.providedObjectField(this,
                    index + pcInheritedFieldCount, pcgetDepartment());
                break;
            case 1:
                pcStateManager.providedObjectField(this,
                    index + pcInheritedFieldCount, pcgetEmpPK());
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
     * Copies a raw value from obj without notifying any manager; the index rules match
     * pcReplaceField.
     */
    protected void pcCopyField(Employee obj, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                pcsetDepartment(obj.pcgetDepartment());
                break;
            case 1:
                pcsetEmpPK(obj.pcgetEmpPK());
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null StateManager. A different manager fails first with
     * IllegalArgumentException; if both are null, the second check throws IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        Employee o = (Employee) fromObject;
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
     * Lets RedefinitionHelper run its dirty check on the manager before reading the dirty flag.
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
     * An attached manager decides what replaces it; otherwise sm is stored directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
        Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Hands the id wrapped by the ObjectId to the consumer as field 1, empPK.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
        Object oid) {
        ObjectId id = (ObjectId) oid;
        consumer.storeObjectField(1 + pcInheritedFieldCount, id.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        pcsetEmpPK((org.apache.openjpa.persistence.jdbc.maps.spec_10_1_26_ex2.EmployeePK) ((ObjectId) oid).getId());
    }

    public Object pcNewObjectIdInstance(Object oid) {
        throw new IllegalArgumentException("The id type "
            + "\"class org.apache.openjpa.util.ObjectId\" specified by "
            + "persistent type "
            + "\"class org.apache.openjpa.persistence.jdbc.maps.spec_10_1_26_ex2.Employee\" "
            + "does not have a public "
            + "class org.apache.openjpa.util.ObjectId(String) or "
            + "class org.apache.openjpa.util.ObjectId(Class, String) "
            + "constructor.");
    }

    /**
     * Wraps the current raw empPK, read without access tracking, as this entity's identity.
     */
    public Object pcNewObjectIdInstance() {
        return new ObjectId(Employee.class, pcgetEmpPK());
    }

    /**
     * Mapping annotations on the getter: department is a many-to-one joined through column
     * dept_id.
     */
    @ManyToOne
    @JoinColumn(name = "dept_id")
    public Department getDepartment() {
        // Reports access to field 0 first, so the manager can load the value before the raw read.
        int field = 0;
        if (pcStateManager == null) {
            return pcgetDepartment();
        }
        field += pcInheritedFieldCount;
        pcStateManager.accessingField(field);
        return pcgetDepartment();
    }

    /**
     * When managed, passes the old and new values to settingObjectField, which stores the result
     * back through pcReplaceField instead of assigning here.
     */
    public void setDepartment(Department other) {
        int field = 0;
        if (pcStateManager == null) {
            pcsetDepartment(other);
        } else {
            pcStateManager.settingObjectField(this, field
                += pcInheritedFieldCount, pcgetDepartment(), other, 0);
        }
    }

    /**
     * Marks the key property as the embedded identifier.
     */
    @EmbeddedId
    public EmployeePK getEmpPK() {
        int field = 1;
        if (pcStateManager == null) {
            return pcgetEmpPK();
        }
        field += pcInheritedFieldCount;
        pcStateManager.accessingField(field);
        return pcgetEmpPK();
    }

    /**
     * Same pattern as setDepartment, for field 1.
     */
    public void setEmpPK(EmployeePK other) {
        int field = 1;
        if (pcStateManager == null) {
            pcsetEmpPK(other);
        } else {
            pcStateManager.settingObjectField(this, field
                += pcInheritedFieldCount, pcgetEmpPK(), other, 0);
        }
    }

    /**
     * Transient marker used by pcIsDetached when no manager is attached.
     */
    private transient Object pcDetachedState;

    /**
     * Three-valued answer. An attached manager decides. Without one, a detached state other than
     * null or DESERIALIZED means TRUE. Otherwise, because pcisDetachedStateDefinitive returns
     * false, the result is null, meaning unknown.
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
        } else {
            return Boolean.FALSE;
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
}
