/*
 * Defines a part-time subclass of Employee, stored under discriminator value P, that adds one
 * persistent hourly wage held in the wage column. The public getter and setter go through private
 * static accessors, which use the field directly when no StateManager is attached and notify the
 * manager otherwise. The manager addresses fields by absolute index: indexes below Employee's
 * count go to Employee, the next one is hourlyWage, and anything higher is rejected. A static
 * block registers this single field with PCRegistry at class load.
 */
package org.apache.openjpa.persistence.jdbc.query.cache;

import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@DiscriminatorValue("P")
public class PartTimeEmployee extends Employee implements PersistenceCapable {

    /**
     * JPQL queries refer to the Java name hourlyWage, while the table column is wage.
     */
    @Column(name = "wage")
    private double hourlyWage;

    public PartTimeEmployee() {
    }

    /**
     * Both public accessors delegate to the static pc accessors so a state manager can track reads
     * and writes.
     */
    public double getHourlyWage() {
        return pcGethourlyWage(this);
    }

    public void setHourlyWage(final double hourlyWage) {
        pcSethourlyWage(this, hourlyWage);
    }

    /**
     * PRE-DEFINED -- Return value indicating this class's PC contract
     * version.
     */
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Employee's fields are reset first, then hourlyWage returns to 0.0.
        super.pcClearFields();
        hourlyWage = 0.0d;
    }

    @Override
    public PersistenceCapable pcNewInstance(final StateManager sm,
                                            final Object oid, final boolean clear) {
        // The optional clear runs before the key fields are copied from oid, so the copied key
        // values survive it.
        final PartTimeEmployee result = new PartTimeEmployee();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(final StateManager sm,
                                            final boolean clear) {
        final PartTimeEmployee result = new PartTimeEmployee();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * For example, if Employee managed 5 fields, hourlyWage would be absolute index 5 and local
     * index 0.
     */
    private static int pcInheritedFieldCount = Employee.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = Employee.class;

    // register the managed field metadata of this class
    static {
        // The single-entry arrays are parallel and describe local index 0, which matches the one
        // case in each switch.
        pcFieldNames = new String[]{"hourlyWage"};
        pcFieldTypes = new Class[]{double.class};
        pcFieldFlags = new byte[]{26};
        PCRegistry.register(PartTimeEmployee.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "PartTimeEmployee", new PartTimeEmployee());
    }

    /**
     * The 1 must stay equal to the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + Employee.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(final int field) {
        // A negative local index belongs to Employee, local 0 is hourlyWage, and any larger index
        // throws IllegalArgumentException.
        final int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            super.pcReplaceField(field);
            return;
        }
        switch (idx) {
            case 0:
                hourlyWage = pcStateManager.replaceDoubleField(this, field);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(final int[] fields) {
        // Indexes are processed in array order, so an empty array leaves the instance untouched.
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    @Override
    public void pcProvideField(final int field) {
        // Hands the current value to the manager, using the same index split as pcReplaceField.
        final int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            super.pcProvideField(field);
            return;
        }
        switch (idx) {
            case 0:
                pcStateManager.providedDoubleField(this, field, hourlyWage);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(final int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies by plain assignment from objPC, and the caller has already checked that objPC shares
     * this state manager.
     */
    protected void pcCopyField(final PartTimeEmployee objPC, final int field) {
        final int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            super.pcCopyField(objPC, field);
            return;
        }
        switch (idx) {
            case 0:
                hourlyWage = objPC.hourlyWage;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(final Object obj, final int[] fields) {
        final PartTimeEmployee objPC = (PartTimeEmployee) obj;
        // Throws IllegalArgumentException for a different manager, and IllegalStateException when
        // neither instance has one.
        if (objPC.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(objPC, fields[i]);
        }
    }

// accessors
    private static final double pcGethourlyWage(final PartTimeEmployee objPC) {
        // Without a manager the field is read directly; with one, accessingField gets the absolute
        // index first.
        if (objPC.pcStateManager == null) {
            return objPC.hourlyWage;
        }
        final int field = pcInheritedFieldCount + 0;
        objPC.pcStateManager.accessingField(field);
        return objPC.hourlyWage;
    }

    private static final void pcSethourlyWage(final PartTimeEmployee objPC,
                                               final double val) {
        // With a manager attached, no assignment happens here; the manager receives the old and
        // new values and performs any write itself.
        if (objPC.pcStateManager == null) {
            objPC.hourlyWage = val;
            return;
        }
        objPC.pcStateManager.settingDoubleField(objPC, pcInheritedFieldCount
                + 0, objPC.hourlyWage, val, 0);
    }
}
