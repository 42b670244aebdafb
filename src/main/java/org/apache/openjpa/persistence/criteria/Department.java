/*
 * Department entity mapped to table CR_DEPT, with a generated int key, a name and a one-to-many
 * set of Employee; its public getters and setters route every read and write through private
 * static helpers. Each helper checks pcStateManager: when it is null the field is used directly,
 * otherwise the manager is told of the access or change by field index. The static block registers
 * names, types and flags with PCRegistry, and the positions in those arrays (deptNo 0, employees
 * 1, name 2) must match every switch below. The manager reads values out with pcProvideField,
 * writes them in with pcReplaceField, and builds instances and IntId identities through
 * pcNewInstance and the key-copy methods.
 */
package org.apache.openjpa.persistence.criteria;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "CR_DEPT")
public class Department implements PersistenceCapable {
    @Id
    @GeneratedValue
    private int deptNo;
    private String name;

    @OneToMany
    private Set<Employee> employees;

    public int getDeptno() {
        return pcGetdeptNo(this);
    }

    public void setDeptno(int deptno) {
        pcSetdeptNo(this, deptno);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public Set<Employee> getEmployees() {
        return pcGetemployees(this);
    }

    public void setEmployees(Set<Employee> employees) {
        pcSetemployees(this, employees);
    }


    // =========================== PCDATA ===============================================

    private static int pcInheritedFieldCount = 0;
    /**
     * Names are sorted, and that order fixes each field's index; adding a field means updating
     * names, types, flags, pcGetManagedFieldCount and each switch together.
     */
    private static String[] pcFieldNames = new String[]{"deptNo", "employees", "name"};
    /**
     * One entry per name in the same order; the int key is recorded as the primitive class
     * Integer.TYPE.
     */
    private static Class[] pcFieldTypes = new Class[]{Integer.TYPE,
                java.util.Set.class,
                String.class};
    /**
     * One flag byte per field, aligned with pcFieldNames.
     */
    private static byte[] pcFieldFlags = new byte[]{26, 5, 26};
    private static Class pcPCSuperclass = null;
    /**
     * Null while the object is unmanaged, which makes every helper fall back to plain field
     * access; transient, so it is not serialized.
     */
    protected transient StateManager pcStateManager;
    /**
     * Read by pcIsDetached once no state manager is attached.
     */
    private transient Object pcDetachedState;

    static {
        // Registers the metadata together with a prototype instance whose pcNewInstance methods
        // create further Department objects.
        PCRegistry.register(Department.class,
                    pcFieldNames,
                    pcFieldTypes,
                    pcFieldFlags,
                    pcPCSuperclass,
                    "Department",
                    new Department());
    }

    /**
     * Resets all three fields to Java defaults; called by pcNewInstance only when clear is true.
     */
    protected void pcClearFields() {
        deptNo = 0;
        employees = null;
        name = null;
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcNewObjectIdInstance() {
        // Built from the current key: deptNo 7 gives an IntId for Department with id 7, and before
        // a key is generated the id is 0.
        return new IntId(Department.class, deptNo);
    }

    /**
     * A managed read first calls accessingField(0) so the manager can load the field, then returns
     * the raw value.
     */
    private static final int pcGetdeptNo(Department inst) {
        if (inst.pcStateManager == null)
            return inst.deptNo;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.deptNo;
    }

    /**
     * When managed, the field is not assigned here; old and new values go to settingIntField, and
     * the new value reaches deptNo only if the manager writes it back.
     */
    private static final void pcSetdeptNo(Department inst, int val) {
        if (inst.pcStateManager == null) {
            inst.deptNo = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0,
                    inst.deptNo, val, 0);
    }

    private static final java.util.Set pcGetemployees(Department inst) {
        if (inst.pcStateManager == null)
            return inst.employees;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.employees;
    }

    /**
     * Same pattern with index 1; the given set reference is passed on as it is.
     */
    private static final void pcSetemployees(Department inst, java.util.Set val) {
        if (inst.pcStateManager == null) {
            inst.employees = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1,
                    inst.employees, val, 0);
    }

    private static final String pcGetname(Department inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    private static final void pcSetname(Department inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2,
                    inst.name, val, 0);
    }

    /**
     * Each state query answers false when unmanaged, so a plain new Department reports not
     * deleted, new, persistent or transactional.
     */
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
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
     * Three-valued answer: a managed object defers to its manager; an unmanaged one with detached
     * state other than the DESERIALIZED marker is detached; otherwise a non-zero deptNo counts as
     * detached; else null means unknown, since pcisDetachedStateDefinitive returns false. Example:
     * new Department() yields null, and after setDeptno(5) it yields TRUE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        } else if (pcGetDetachedState() != null
                    && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        else if (this.deptNo != 0)
            return Boolean.TRUE;
        else if (pcisDetachedStateDefinitive())
            return Boolean.FALSE;
        return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    /**
     * Must equal the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Field numbers are absolute, so the inherited count (0 here) is subtracted first; anything
     * outside 0..2 throws IllegalArgumentException. Requires an attached state manager.
     */
    public void pcProvideField(int field) {
        switch (field - pcInheritedFieldCount) {
            case 0:
                pcStateManager.providedIntField(this, field, deptNo);
                return;
            case 1:
                pcStateManager.providedObjectField(this, field, employees);
                return;
            case 2:
                pcStateManager.providedStringField(this, field, name);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length;
                    i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies raw values with no notification; the employees set ends up shared by both objects.
     */
    protected void pcCopyField(Department fresh, int field) {
        switch (field - pcInheritedFieldCount) {
            case 0:
                this.deptNo = fresh.deptNo;
                return;
            case 1:
                this.employees = fresh.employees;
                return;
            case 2:
                this.name = fresh.name;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both objects must share one state manager: different managers throw
     * IllegalArgumentException, and a shared null throws IllegalStateException.
     */
    public void pcCopyFields(Object fresh, int[] fields) {
        Department fieldSupplier = (Department) fresh;
        if (fieldSupplier.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(fieldSupplier, fields[i]);
    }

    /**
     * Inverse of pcProvideField: the manager supplies the value for the field number, which is
     * assigned directly after casting object fields to their declared type.
     */
    public void pcReplaceField(int field) {
        switch (field - pcInheritedFieldCount) {
            case 0:
                deptNo = pcStateManager.replaceIntField(this, field);
                return;
            case 1:
                employees = (java.util.Set) pcStateManager.replaceObjectField(this, field);
                return;
            case 2:
                name = (String) pcStateManager.replaceStringField(this, field);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * An attached manager chooses the outcome by returning the manager to keep; only an unmanaged
     * object takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else
            pcStateManager = sm;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Copying key values into an id object is not supported here; both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new InternalException();
    }

    /**
     * Hands the IntId's int to the consumer as field 0, the deptNo index; a non-IntId argument
     * fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
        IntId o2 = (IntId) o;
        fc.storeIntField(0 + pcInheritedFieldCount, o2.getId());
    }

    /**
     * Sets deptNo straight from the id without going through the state manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object o) {
        IntId o2 = (IntId) o;
        deptNo = o2.getId();
    }

    /**
     * Clearing runs before the manager and key are set, so the key taken from oid survives: an
     * IntId with id 12 yields a Department with deptNo 12 and default name and employees.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
                boolean clear) {
        Department result = new Department();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the overload above, but no key is copied, so deptNo stays 0.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Department result = new Department();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Passes the argument, cast to String, to the IntId constructor; any other argument type fails
     * the cast.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(Department.class, (String) o);
    }
    // ===========================    end -- PCDATA ===============================================

}
