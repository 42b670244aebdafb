/*
 * Employee2 is a JPA entity whose identity is an embedded EmployeePK2 built from a name and a hire
 * date, and which refers to its Department2 through a many-to-one join on dept_id. The mapping
 * annotations sit on the getters, so JPA uses property access, and the public getters and setters
 * consult the attached StateManager before touching the fields. The protected pcget/pcset methods
 * read and write the fields directly. The StateManager callbacks use them, so those callbacks
 * raise no access or set notifications. Identity is an ObjectId wrapping the EmployeePK2, and the
 * static initializer registers field metadata with PCRegistry on class load.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_26_ex0;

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
@Table(name = "T6E2")
public class Employee2 implements PersistenceCapable {

    Department2 department;
    EmployeePK2 empPK;

    public Employee2() {
    }

    /**
     * Builds the embedded key from name and hireDate, and department stays null until
     * setDepartment is called.
     */
    public Employee2(String name, Date hireDate) {
        empPK = new EmployeePK2(name, hireDate);
    }

    // Raw field access that bypasses the state manager.
    protected EmployeePK2 pcgetEmpPK() {
        return empPK;
    }

    protected void pcsetEmpPK(EmployeePK2 empPK) {
        this.empPK = empPK;
    }

    protected Department2 pcgetDepartment() {
        return department;
    }

    protected void pcsetDepartment(Department2 department) {
        this.department = department;
    }

    /**
     * department is field index 0. The read is reported through accessingField so a managed
     * instance can have it loaded before pcgetDepartment returns it.
     */
    @ManyToOne
    @JoinColumn(name = "dept_id")
    public Department2 getDepartment() {
        if (pcStateManager == null)
            return pcgetDepartment();
        pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return pcgetDepartment();
    }

    /**
     * When managed, the new value goes to settingObjectField together with the current value from
     * pcgetDepartment, instead of being written directly here.
     */
    public void setDepartment(Department2 department) {
        if (pcStateManager == null) {
            pcsetDepartment(department);
            return;
        }
        pcStateManager.settingObjectField(this,
            pcInheritedFieldCount + 0, pcgetDepartment(), department, 0);
    }

    /**
     * The embedded id is field index 1, and setEmpPK follows the same managed and unmanaged paths
     * as setDepartment.
     */
    @EmbeddedId()
    public EmployeePK2 getEmpPK() {
        if (pcStateManager == null)
            return pcgetEmpPK();
        pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return pcgetEmpPK();
    }

    public void setEmpPK(EmployeePK2 empPK) {
        if (pcStateManager == null) {
            pcsetEmpPK(empPK);
            return;
        }
        pcStateManager.settingObjectField(this,
            pcInheritedFieldCount + 1, pcgetEmpPK(), empPK, 0);
    }

    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Uses the raw setters, so clearing raises no notification even if a StateManager were
     * attached.
     */
    protected void pcClearFields() {
        pcsetDepartment(null);
        pcsetEmpPK(null);
    }

    /**
     * oid must be an ObjectId whose wrapped value is an EmployeePK2, since
     * pcCopyKeyFieldsFromObjectId casts both.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
        Object oid, boolean clear) {
        Employee2 o = new Employee2();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = pcStateManager;
        o.pcCopyKeyFieldsFromObjectId(oid);
        return o;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
        boolean clear) {
        Employee2 o = new Employee2();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = pcStateManager;
        return o;
    }

    /**
     * These parallel arrays fix the field order: 0 is department and 1 is empPK. The switches, the
     * getter and setter offsets and pcCopyKeyFieldsFromObjectId all depend on that order.
     */
    private static String[] pcFieldNames = new String[] { "department",
        "empPK" };
    private static Class[] pcFieldTypes = new Class[] { Department2.class,
        EmployeePK2.class };
    /**
     * The flags are listed per field in the same order as the names and types.
     */
    private static byte[] pcFieldFlags = new byte[] { 10, 26 };
    private static Class pcPCSuperclass;

    static {
        PCRegistry.register(Employee2.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Employee2", new Employee2());
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * This is zero because pcPCSuperclass stays null, so the offsets added in the getters and
     * setters change nothing.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Casts each value returned by replaceObjectField to the field's type, so a value of the wrong
     * class for index 0 or 1 throws ClassCastException.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pcsetDepartment((Department2) pcStateManager.replaceObjectField(this, fieldIndex));
            break;
        case 1:
            pcsetEmpPK((EmployeePK2) pcStateManager.replaceObjectField(this, fieldIndex));
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Reads the fields through the raw getters, so providing a value to the StateManager does not
     * itself report an access.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pcStateManager.providedObjectField(this, fieldIndex,
                pcgetDepartment());
            break;
        case 1:
            pcStateManager.providedObjectField(this, fieldIndex,
                pcgetEmpPK());
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies references through the raw accessors, so both instances end up sharing the same
     * EmployeePK2 and Department2 objects.
     */
    protected void pcCopyField(Employee2 pc, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pcsetDepartment(pc.pcgetDepartment());
            break;
        case 1:
            pcsetEmpPK(pc.pcgetEmpPK());
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null StateManager. A different manager throws
     * IllegalArgumentException, and a shared null one throws IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        Employee2 o = (Employee2) fromObject;
        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(o, fields[i]);
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    /**
     * Calls RedefinitionHelper.dirtyCheck on the StateManager before returning its isDirty answer.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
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
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * An attached StateManager chooses the replacement through replaceStateManager, while an
     * unmanaged instance simply takes sm.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Both overloads that copy key fields into an id throw InternalException, so ids for this type
     * come from pcNewObjectIdInstance instead.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * empPK is the only key field, so the wrapped key goes to absolute field 1 through the
     * consumer.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        ObjectId o = (ObjectId) oid;
        consumer.storeObjectField(1 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Sets the key through the raw setter, so a freshly built instance gets its id without a set
     * notification.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        ObjectId o = (ObjectId) oid;
        pcsetEmpPK((EmployeePK2) o.getId());
    }

    /**
     * Throws IllegalArgumentException for any argument, so no Employee2 id can be produced from a
     * string through this method.
     */
    public Object pcNewObjectIdInstance(Object o) {
        throw new IllegalArgumentException("The id type \"class org.apache.openjpa.util.ObjectId\" specified by persistent type \"class org.apache.openjpa.persistence.jdbc.maps.spec_10_1_26_ex0.Employee2\" does not have a public class org.apache.openjpa.util.ObjectId(String) or class org.apache.openjpa.util.ObjectId(Class, String) constructor.");
    }

    /**
     * Reads the key with the raw getter, so building the id raises no access notification.
     */
    public Object pcNewObjectIdInstance() {
        return new ObjectId(Employee2.class, pcgetEmpPK());
    }

    private transient Object pcDetachedState;

    /**
     * Answers from the StateManager when one is attached. Otherwise it returns TRUE only for
     * non-null detached state other than DESERIALIZED, and null otherwise.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        else if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        else if (pcisDetachedStateDefinitive())
            return Boolean.FALSE;
        else
            return null;
    }

    /**
     * Because this returns false, an unmanaged Employee2 without detached state reports null from
     * pcIsDetached rather than FALSE.
     */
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
