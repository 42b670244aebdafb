/*
 * Adds a lazily fetched wage and weekly hours to the employee mapping, and is the concrete class
 * the state manager can instantiate. Its pc methods extend Employee's index scheme: wage and
 * weeklyHours sit at Employee's cumulative field count plus 0 and 1, and lower indices are
 * delegated up the chain through super. Accessors use static pc getters and setters that work on
 * the fields directly when unmanaged and report to the state manager otherwise.
 */
package org.apache.openjpa.persistence.models.company.fetchlazy;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.IPartTimeEmployee;

@Entity(name = "LAZ_PartTimeEmployee")
public class PartTimeEmployee extends Employee implements IPartTimeEmployee, PersistenceCapable
{

    @Basic(fetch = FetchType.LAZY)
    private float wage;
    @Basic(fetch = FetchType.LAZY)
    private int weeklyHours;

    public void setWage(float wage) {
        pcSetwage(this, wage);
    }

    public float getWage() {
        return pcGetwage(this);
    }

    public void setWeeklyHours(int weeklyHours) {
        pcSetweeklyHours(this, weeklyHours);
    }

    public int getWeeklyHours() {
        return pcGetweeklyHours(this);
    }

    // PersistenceCapable support; field accesses are routed through the state manager
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clears Employee's and Person's fields through super before zeroing the two fields here.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        this.wage = 0.0F;
        this.weeklyHours = 0;
    }

    /**
     * Unlike Employee this class can be built. After the manager is attached, the key is copied
     * from oid by the inherited pcCopyKeyFieldsFromObjectId.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear) {
        PartTimeEmployee employee = new PartTimeEmployee();
        if (clear) {
            employee.pcClearFields();
        }
        employee.pcStateManager = stateManager;
        employee.pcCopyKeyFieldsFromObjectId(oid);
        return employee;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear) {
        PartTimeEmployee employee = new PartTimeEmployee();
        if (clear) {
            employee.pcClearFields();
        }
        employee.pcStateManager = stateManager;
        return employee;
    }

    /**
     * Two more than Employee's cumulative count, so with Person owning N fields this gives N plus
     * 6.
     */
    protected static int pcGetManagedFieldCount() {
        return 2 + Employee.pcGetManagedFieldCount();
    }

    /**
     * With Person owning N fields, index N+4 replaces wage as a float and N+5 replaces weeklyHours
     * as an int. Indices below N+4 go to Employee, which may pass them on to Person.
     */
    public void pcReplaceField(int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcReplaceField(field);
        }
        else {
            switch (relative) {
            case 0: 
                this.wage = this.pcStateManager.replaceFloatField(this, field);
                return;
            case 1: 
                this.weeklyHours = this.pcStateManager.replaceIntField(this, field);
                return;
            default: 
                throw new IllegalArgumentException();
            }
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            this.pcReplaceField(fields[i]);
        }
    }

    /**
     * Mirror of pcReplaceField, pushing the current float and int values to the state manager and
     * delegating lower indices upward.
     */
    public void pcProvideField(int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcProvideField(field);
        }
        else {
            switch (relative) {
            case 0: 
                this.pcStateManager.providedFloatField(this, field, this.wage);
                return;
            case 1: 
                this.pcStateManager.providedIntField(this, field, this.weeklyHours);
                return;
            default: 
                throw new IllegalArgumentException();
            }
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            this.pcProvideField(fields[i]);
        }
    }

    /**
     * Overload on PartTimeEmployee; super.pcCopyField resolves to Employee's overload because the
     * source is also an Employee.
     */
    protected void pcCopyField(PartTimeEmployee source, int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcCopyField(source, field);
        }
        else {
            switch (relative) {
            case 0: 
                this.wage = source.wage;
                return;
            case 1: 
                this.weeklyHours = source.weeklyHours;
                return;
            default: 
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Casting to PartTimeEmployee makes the loop call the overload above. As in Employee, copying
     * requires a shared, non-null state manager.
     */
    public void pcCopyFields(Object other, int[] fields) {
        PartTimeEmployee source = (PartTimeEmployee) other;
        if (source.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        else if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        else {
            for (int i = 0; i < fields.length; i++) {
                this.pcCopyField(source, fields[i]);
            }
        }
    }

    /**
     * When managed, the read is reported to the state manager before the wage field is returned.
     */
    private static final float pcGetwage(PartTimeEmployee employee) {
        if (employee.pcStateManager == null) {
            return employee.wage;
        }
        else {
            int field = pcInheritedFieldCount + 0;
            employee.pcStateManager.accessingField(field);
            return employee.wage;
        }
    }

    /**
     * When managed, the new wage is only reported along with the old one and the absolute index;
     * the field is not assigned here.
     */
    private static final void pcSetwage(PartTimeEmployee employee, float wage) {
        if (employee.pcStateManager == null) {
            employee.wage = wage;
        }
        else {
            employee.pcStateManager.settingFloatField(employee, pcInheritedFieldCount + 0, employee.wage, wage, 0);
        }
    }

    private static final int pcGetweeklyHours(PartTimeEmployee employee) {
        if (employee.pcStateManager == null) {
            return employee.weeklyHours;
        }
        else {
            int field = pcInheritedFieldCount + 1;
            employee.pcStateManager.accessingField(field);
            return employee.weeklyHours;
        }
    }

    private static final void pcSetweeklyHours(PartTimeEmployee employee, int weeklyHours) {
        if (employee.pcStateManager == null) {
            employee.weeklyHours = weeklyHours;
        }
        else {
            employee.pcStateManager.settingIntField(employee, pcInheritedFieldCount + 1, employee.weeklyHours, weeklyHours, 0);
        }
    }

    /**
     * Taken from Employee at class initialisation, so it already includes Person's fields.
     */
    private static int pcInheritedFieldCount = Employee.pcGetManagedFieldCount();

    private static String[] pcFieldNames = new String[] { "wage", "weeklyHours" };

    private static Class[] pcFieldTypes = new Class[] { float.class, int.class };

    private static byte[] pcFieldFlags = new byte[] { 21, 21 };

    private static Class pcPCSuperclass = Employee.class;

    static {
        // Registers with Employee as the persistent superclass and supplies a live instance, which
        // Employee cannot provide because it is abstract.
        PCRegistry.register(PartTimeEmployee.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "LAZ_PartTimeEmployee",
                new PartTimeEmployee());
    }
}
