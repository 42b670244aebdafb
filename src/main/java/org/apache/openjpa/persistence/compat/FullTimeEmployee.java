/*
 * Extends the Employee entity with a persisted salary column for rows whose discriminator value is
 * F, layering its own field-management code on top of the superclass's. Managed fields are
 * numbered after Employee's: pcInheritedFieldCount holds Employee's count, salary takes the next
 * absolute index, and smaller indices are passed to the superclass. getSalary and setSalary go
 * through static helpers that touch the raw field only when no StateManager is attached.
 */
package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@DiscriminatorValue("F")
public class FullTimeEmployee extends Employee implements PersistenceCapable {

    @Column(name = "salary")
    private double salary;

    /**
     * @return the salary
     */
    public double getSalary() {
        return pcGetsalary(this);
    }

    /**
     * @param salary
     *            the salary to set
     */
    public void setSalary(double salary) {
        pcSetsalary(this, salary);
    }
    /**
     * Computed once at class initialization; if Employee reports 3 managed fields, salary's
     * absolute index is 3.
     */
    private static int pcInheritedFieldCount = Employee.pcGetManagedFieldCount();

    private static String[] pcFieldNames = new String[] { "salary" };
    private static Class[] pcFieldTypes = new Class[] { double.class };
    private static byte[] pcFieldFlags = new byte[] { 26 };
    private static Class pcPCSuperclass = Employee.class;

    static {
        // Registers metadata for salary only, with Employee given as the persistent superclass.
        PCRegistry.register(FullTimeEmployee.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "FullTimeEmployee", new FullTimeEmployee());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clears the inherited fields through the superclass before setting salary back to 0.0.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        this.salary = 0.0D;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        FullTimeEmployee result = new FullTimeEmployee();

        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);

        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        FullTimeEmployee result = new FullTimeEmployee();

        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;

        return result;
    }

    /**
     * This type's one field plus the superclass total, for example 1 + 3 = 4 if Employee reports
     * 3.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + Employee.pcGetManagedFieldCount();
    }

    /**
     * With Employee reporting 3 fields: param 1 gives index -2 and goes to the superclass, param 3
     * gives 0 and replaces salary, and param 4 throws IllegalArgumentException.
     */
    public void pcReplaceField(int param) {
        int index = param - pcInheritedFieldCount;
        // inherited fields are handled by the superclass
        if (index < 0) {
            super.pcReplaceField(param);
            return;
        }
        switch (index) {
        case 0:
            this.salary = this.pcStateManager.replaceDoubleField(this, param);

            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] param) {
        for (int i = 0; i < param.length; i++) {
            pcReplaceField(param[i]);
        }
    }

    public void pcProvideField(int param) {
        int index = param - pcInheritedFieldCount;
        if (index < 0) {
            super.pcProvideField(param);
            return;
        }
        switch (index) {
        case 0:
            this.pcStateManager.providedDoubleField(this, param, this.salary);

            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] param) {
        for (int i = 0; i < param.length; i++) {
            pcProvideField(param[i]);
        }
    }

    /**
     * Routes by relative position the same way as pcReplaceField; inherited indices are copied by
     * the superclass's pcCopyField from the same source instance.
     */
    protected void pcCopyField(FullTimeEmployee other, int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcCopyField(other, index);
            return;
        }
        switch (relative) {
        case 0:
            this.salary = other.salary;

            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * The cast means a source that is not a FullTimeEmployee throws ClassCastException; the checks
     * for a shared, non-null manager run before any field is copied.
     */
    public void pcCopyFields(Object param, int[] indices) {
        FullTimeEmployee other = (FullTimeEmployee) param;

        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }

        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < indices.length; i++) {
            pcCopyField(other, indices[i]);
        }
    }

    /**
     * Notifies an attached manager using salary's absolute index, pcInheritedFieldCount + 0, then
     * returns the raw value.
     */
    private static final double pcGetsalary(FullTimeEmployee inst) {
        if (inst.pcStateManager == null) {
            return inst.salary;
        }

        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);

        return inst.salary;
    }

    /**
     * When attached, the old and new salary go to settingDoubleField and the field is not assigned
     * here.
     */
    private static final void pcSetsalary(FullTimeEmployee inst, double val) {
        if (inst.pcStateManager == null) {
            inst.salary = val;
            return;
        }

        inst.pcStateManager.settingDoubleField(inst, pcInheritedFieldCount + 0,
            inst.salary, val, 0);
    }
}
