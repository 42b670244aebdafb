/*
 * Adds an hourly wage, stored in the wage column, to Employee and extends Employee's
 * PersistenceCapable code with that single field. Its field index comes after every index Employee
 * manages: each per-field method subtracts Employee's count and hands negative results to the
 * superclass implementation, keeping only local index 0 for itself. Unlike the abstract
 * MappedSuper, it builds new instances for a state manager and registers a fresh instance with
 * PCRegistry.
 */
package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@DiscriminatorValue("P")
public class PartTimeEmployee extends Employee implements PersistenceCapable {


    @Column(name = "wage")
    private double hourlyWage;

    public double getHourlyWage() {
        return this.pcGethourlyWage(this);
    }

    public void setHourlyWage(double hourlyWage) {
        this.pcSethourlyWage(this, hourlyWage);
    }

    /**
     * Taken from Employee when this class initializes; if Employee reported 6, hourlyWage would be
     * absolute index 6 and indexes 0 to 5 would go to Employee.
     */
    private static int pcInheritedFieldCount =
        Employee.pcGetManagedFieldCount();

    private static String[] pcFieldNames =
        new String[] { "hourlyWage" };

    private static Class[] pcFieldTypes =
        new Class[] { Double.TYPE };

    private static byte[] pcFieldFlags =
        new byte[] { 26 };

    private static Class pcPCSuperclass = Employee.class;
    static {
        // Runs after the arrays above are set; a new instance is constructed during class
        // initialization and passed to the registry.
        PCRegistry.register(PartTimeEmployee.class, pcFieldNames,
            pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PartTimeEmployee",
            new PartTimeEmployee());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        // Superclass fields are cleared first, then the wage is reset to 0.0.
        super.pcClearFields();
        this.hourlyWage = 0.0D;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        PartTimeEmployee result = new PartTimeEmployee();

        if (clear)

            result.pcClearFields();

        // The manager is attached directly rather than through pcReplaceStateManager, because the
        // fresh instance has none yet.
        result.pcStateManager = sm;
        // The key fields are filled from the oid after the manager is attached.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        PartTimeEmployee result = new PartTimeEmployee();

        if (clear)

            result.pcClearFields();

        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // One local field on top of Employee's count; a further subclass would start its indexes
        // at this total.
        return 1 + Employee.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            // A negative local index means the field is Employee's, so that implementation handles
            // it.
            super.pcReplaceField(fieldIndex);
            return;
        };
        switch (i) {
        case 0:
            this.hourlyWage = this.pcStateManager.replaceDoubleField(this,
                fieldIndex);
            return;
        };
        // Any index past the wage field falls through and is rejected.
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            this.pcReplaceField(fieldIndices[i]);

    }

    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(fieldIndex);
            return;
        };
        switch (i) {
        case 0:
            this.pcStateManager.providedDoubleField(this, fieldIndex,
                this.hourlyWage);
            return;
        };
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            this.pcProvideField(fieldIndices[i]);

    }

    protected void pcCopyField(PartTimeEmployee obj, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            // Employee fields are copied by the superclass implementation; only the wage is
            // handled here.
            super.pcCopyField(obj, fieldIndex);
            return;
        };
        switch (i) {
        case 0:
            this.hourlyWage = obj.hourlyWage;
            return;
        };
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object obj, int[] fieldIndices) {
        PartTimeEmployee o = (PartTimeEmployee) obj;
        // Same rules as in the superclass: a shared, non-null manager is required, and a mismatch
        // is checked first.
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldIndices.length; i++)
            this.pcCopyField(o, fieldIndices[i]);

    }

    private static final double pcGethourlyWage(PartTimeEmployee inst) {
        if (inst.pcStateManager == null)
            return inst.hourlyWage;
        // With Employee's count as N, the wage is read at absolute index N + 0.
        int i = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(i);
        return inst.hourlyWage;
    }

    private static final void pcSethourlyWage(PartTimeEmployee inst,
        double val) {
        if (inst.pcStateManager == null) {
            inst.hourlyWage = val;
            return;
        };
        // The manager receives the old and new wage and performs the write itself.
        inst.pcStateManager.settingDoubleField(inst,
            pcInheritedFieldCount + 0, inst.hourlyWage, val, 0);
    }
}
