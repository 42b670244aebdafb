/*
 * Extends the employee entity with one managed field, salary, identified in the joined hierarchy
 * by discriminator value 2. Salary takes absolute index 7, after Employee's seven fields. Each
 * index-based method handles that one index and hands every other index to the Employee version.
 * Accessors, instance creation and copying follow the same state-manager rules as Employee. The
 * static initializer registers the class with PCRegistry, naming Employee as its superclass.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@DiscriminatorValue("2")
public class FTEmployee extends Employee
        implements PersistenceCapable {
    private double salary;
    protected transient boolean pcVersionInit;

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    public double getSalary() {
        return pcGetsalary(this);
    }

    public void setSalary(double salary) {
        pcSetsalary(this, salary);
    }

    @Override
    protected void pcClearFields() {
        // The Employee reset runs first, so inherited fields also return to their defaults.
        super.pcClearFields();
        this.salary = 0.0;
    }

    /**
     * Overridden so that the new instance is an FTEmployee. The clear, attach and copy-key order
     * is the same as in Employee.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager stateManager,
                                            Object oid, boolean clear) {
        FTEmployee result = new FTEmployee();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager stateManager,
                                            boolean clear) {
        FTEmployee result = new FTEmployee();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        return result;
    }

    /**
     * Gives 1 + 7 = 8, covering salary and the seven inherited fields.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + Employee.pcGetManagedFieldCount();
    }

    /**
     * Example: idx 7 minus 7 selects salary. idx 3 gives -4, matches no case, and Employee's
     * version maps it to lastName. idx 8 also falls through and Employee throws
     * IllegalArgumentException.
     */
    @Override
    public void pcReplaceField(int idx) {
        switch (idx - FTEmployee.pcInheritedFieldCount) {
            case 0:
                this.salary = pcStateManager.replaceDoubleField(this, idx);
                return;
        }
        super.pcReplaceField(idx);
    }

    @Override
    public void pcReplaceFields(int[] idx) {
        for (int i = 0; i < idx.length; i++) {
            pcReplaceField(idx[i]);
        }
    }

    @Override
    public void pcProvideField(int idx) {
        switch (idx - FTEmployee.pcInheritedFieldCount) {
            case 0:
                pcStateManager.providedDoubleField(this, idx, salary);
                return;
        }
        super.pcProvideField(idx);
    }

    @Override
    public void pcProvideFields(int[] idx) {
        for (int i = 0; i < idx.length; i++) {
            pcProvideField(idx[i]);
        }
    }

    /**
     * Takes an FTEmployee so that salary can be read. Every other index goes to Employee's copy,
     * which accepts the same object.
     */
    protected void pcCopyField(FTEmployee that, int idx) {
        switch (idx - FTEmployee.pcInheritedFieldCount) {
            case 0:
                this.salary = that.salary;
                return;
        }
        super.pcCopyField(that, idx);
    }

    /**
     * Applies the same shared-state-manager checks as Employee. The cast here requires from to be
     * an FTEmployee, not just an Employee.
     */
    @Override
    public void pcCopyFields(Object from, int[] idx) {
        FTEmployee other = (FTEmployee) from;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < idx.length; i++) {
            pcCopyField(other, idx[i]);
        }
    }


    private static final double pcGetsalary(FTEmployee instance) {
        if (instance.pcStateManager == null) {
            return instance.salary;
        }
        int idx = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(idx);
        return instance.salary;
    }

    private static final void pcSetsalary(FTEmployee instance, double val) {
        if (instance.pcStateManager == null) {
            instance.salary = val;
            return;
        }
        instance.pcStateManager.settingDoubleField(instance,
                pcInheritedFieldCount + 0, instance.salary, val, 0);
    }

    /**
     * Evaluates to 7, Employee's managed count, so salary's absolute index is 7. The lookups in
     * FTEmployee's methods are qualified with the class name so they read this field, not
     * Employee's private one.
     */
    private static int pcInheritedFieldCount = Employee.pcGetManagedFieldCount();

    static {
        Class pc = FTEmployee.class;
        String[] fieldNames = new String[]
                {
                        "salary",
                };
        Class[] fieldTypes = new Class[]
                {
                        double.class,
                };
        byte[] fieldFlags = new byte[]
                {
                        26,
                };
        // Naming Employee as the superclass links this registration to the inherited fields at
        // indexes 0 to 6.
        Class pcSuperclass = Employee.class;
        PCRegistry.register(pc,
                fieldNames,
                fieldTypes,
                fieldFlags,
                pcSuperclass,
                "FTEmployee",
                new FTEmployee());
    }
}
