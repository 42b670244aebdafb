/*
 * Adds a persistent float salary on top of Employee and, unlike its abstract parent, can be
 * instantiated, so it supplies working pcNewInstance overloads and registers an instance with
 * PCRegistry. Salary sits at relative index 0, whose absolute index equals Employee's managed
 * count. Lower indices are delegated up to Employee and from there to Person. Reads and writes go
 * through the state manager when one is attached and touch the field directly otherwise.
 */
package org.apache.openjpa.persistence.models.company.idclass;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.IFullTimeEmployee;

@Entity(name = "IDC_FullTimeEmployee")
public class FullTimeEmployee extends Employee implements IFullTimeEmployee, PersistenceCapable {

    @Basic
    private float salary;

    /**
     * Default constructor.
     */
    public FullTimeEmployee() {
    }

    public void setSalary(float salary) {
        pcSetsalary(this, salary);
    }

    public float getSalary() {
        return pcGetsalary(this);
    }
    /**
     * Equals Employee's full count, so salary is one past the last Employee field. For example,
     * with 4 Person fields, title is 7 and salary is 8.
     */
    private static int pcInheritedFieldCount = Employee.pcGetManagedFieldCount();

    private static String[] pcFieldNames = { "salary", };

    private static Class[] pcFieldTypes = { float.class, };

    private static byte[] pcFieldFlags = { 26, };

    private static Class pcPCSuperclass = Employee.class;

    static {
        // Unlike Employee, this passes a live instance as the last argument because the class is
        // concrete. The arrays above are already set because static initializers run in text
        // order.
        PCRegistry.register(FullTimeEmployee.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "IDC_FullTimeEmployee", new FullTimeEmployee());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Inherited fields are cleared first, then salary resets to 0.0f because a primitive float
     * cannot be null.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        salary = 0.0f;
    }

    /**
     * Order matters here: fields are cleared before the state manager is attached and the key
     * fields are copied from val, so clearing cannot wipe the key.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object val, boolean clear) {
        FullTimeEmployee result = new FullTimeEmployee();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(val);
        return result;
    }

    /**
     * Same as the other overload, but no key fields are copied, so they keep whatever the
     * constructor or the clearing left.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        FullTimeEmployee result = new FullTimeEmployee();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 1 + Employee.pcGetManagedFieldCount();
    }

    /**
     * Only relative index 0 (salary, read as a float) is handled here; lower indices go to
     * Employee and higher ones throw IllegalArgumentException.
     */
    public void pcReplaceField(int field) {
        int relativeField = field - pcInheritedFieldCount;
        if (relativeField < 0) {
            super.pcReplaceField(field);
            return;
        }
        switch (relativeField) {
        case 0:
            this.salary = pcStateManager.replaceFloatField(this, field);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Provides salary through the float-specific call and delegates lower indices to Employee.
     */
    public void pcProvideField(int field) {
        int relativeField = field - pcInheritedFieldCount;
        if (relativeField < 0) {
            super.pcProvideField(field);
            return;
        }
        switch (relativeField) {
        case 0:
            pcStateManager.providedFloatField(this, field, salary);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * This overload takes a FullTimeEmployee, and super.pcCopyField resolves to Employee's version
     * for the inherited indices.
     */
    protected void pcCopyField(FullTimeEmployee pc, int field) {
        int relativeField = field - pcInheritedFieldCount;
        if (relativeField < 0) {
            super.pcCopyField(pc, field);
            return;
        }
        switch (relativeField) {
        case 0:
            this.salary = pc.salary;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Same guards as in Employee: a shared, non-null state manager is required, and the cast means
     * pc must be a FullTimeEmployee.
     */
    public void pcCopyFields(Object pc, int[] fields) {
        FullTimeEmployee sm = (FullTimeEmployee) pc;
        if (sm.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(sm, fields[i]);
        }
    }

    private static final float pcGetsalary(FullTimeEmployee inst) {
        if (inst.pcStateManager == null) {
            return inst.salary;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.salary;
    }

    /**
     * A managed instance keeps its old salary here; both old and new values go to
     * settingFloatField, so the change reaches the field only through the manager.
     */
    private static final void pcSetsalary(FullTimeEmployee inst, float salary) {
        if (inst.pcStateManager == null) {
            inst.salary = salary;
            return;
        }
        inst.pcStateManager.settingFloatField(inst, (pcInheritedFieldCount + 0), inst.salary, salary, 0);
    }

}
