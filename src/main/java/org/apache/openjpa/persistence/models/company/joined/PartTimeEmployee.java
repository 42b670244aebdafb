/*
 * Defines the part-time employee entity JI_PartTimeEmployee, annotated for joined-table
 * inheritance, which adds a float wage and an int weeklyHours to Employee. It registers those
 * fields with PCRegistry at class initialization and implements the PersistenceCapable methods
 * that let a StateManager read, write, copy and reset them. Field access from the getters and
 * setters goes through static helpers that bypass the manager when none is attached. Every
 * index-based method subtracts the inherited field count, handles local positions 0 and 1, throws
 * for any higher value and passes lower ones up to Employee.
 */
package org.apache.openjpa.persistence.models.company.joined;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.IPartTimeEmployee;

@Entity(name = "JI_PartTimeEmployee")
@Inheritance(strategy = InheritanceType.JOINED)
public class PartTimeEmployee extends Employee
    implements IPartTimeEmployee, PersistenceCapable {

    @Basic
    private float wage;

    @Basic
    private int weeklyHours;

    /**
     * Offset of this class's first field in the absolute numbering that the StateManager uses.
     */
    private static int pcInheritedFieldCount = Employee.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = Employee.class;

    static {
        // The name, type and flag arrays must stay parallel and in the same order as the switch
        // cases.
        pcFieldNames = new String[]{"wage", "weeklyHours"};
        pcFieldTypes = new Class[]{float.class, int.class};
        pcFieldFlags = new byte[]{26, 26};
        // A fresh instance goes into the registry along with the metadata and the superclass, so
        // the registry has a live object of this class.
        PCRegistry.register(PartTimeEmployee.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "JI_PartTimeEmployee", new PartTimeEmployee());
    }

    public PartTimeEmployee() {
    }

    public void setWage(float wage) {
        this.pcSetwage(this, wage);
    }
    public float getWage() {
        // PartTimeEmployee.this is simply the current instance; the helper notifies any attached
        // StateManager before the value is returned.
        return pcGetwage(PartTimeEmployee.this);
    }
    public void setWeeklyHours(int weeklyHours) {
        this.pcSetweeklyHours(this, weeklyHours);
    }
    public int getWeeklyHours() {
        return pcGetweeklyHours(PartTimeEmployee.this);
    }

    /**
     * Chains to super first so the inherited state is also zeroed before the local fields.
     */
    protected void pcClearFields() {
            super.pcClearFields();
            wage = 0;
            weeklyHours = 0;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * The order matters: the instance is cleared if requested, then sm is attached, then the key
     * fields are filled from oid.
     */
    public PersistenceCapable pcNewInstance(
        StateManager sm, java.lang.Object oid, boolean clear) {
		PartTimeEmployee result = new PartTimeEmployee();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
    }
    /**
     * Variant with no object id, so the key fields keep whatever the constructor or clearing left.
     */
    public PersistenceCapable pcNewInstance(
            StateManager sm, boolean clear) {
			PartTimeEmployee result = new PartTimeEmployee();
			if (clear)
				result.pcClearFields();
			result.pcStateManager = sm;
			return result;
        
    }
    /**
     * Returns this class's total of managed fields; pcInheritedFieldCount in any subclass would
     * start at this number.
     */
    protected static int pcGetManagedFieldCount() {
        return 2 + org.apache.openjpa.persistence.models.company.joined.Employee.pcGetManagedFieldCount();
    }

    /**
     * Example: with 3 inherited fields, index 3 updates wage, 4 updates weeklyHours, 2 is
     * delegated to super, and 5 throws.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i >= 0) {
            switch (i) {
            case 0:
                this.wage = pcStateManager.replaceFloatField(this, index);
                break;

            case 1:
                this.weeklyHours = pcStateManager.replaceIntField(this, index);
                break;

            default:
                throw new IllegalArgumentException();
            }
        } else
            super.pcReplaceField(index);
    }

    /**
     * Replaces each listed field in order; an empty array leaves the object unchanged.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Sends the current value to the StateManager under the same absolute index that the manager
     * passed in.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
            if (i >= 0) {
            switch (i) {
            case 0:
                pcStateManager.providedFloatField(this, index, wage);
                break;

            case 1:
                pcStateManager.providedIntField(this, index, weeklyHours);
                break;

            default:
                throw new IllegalArgumentException();
            }
        } else
            super.pcProvideField(index);
    }

    public void pcProvideFields(int[] fields) {
        for (int field : fields) {
            pcProvideField(field);
        }
    }

    /**
     * Copies directly between two instances, bypassing the StateManager; the parameter is the
     * source object despite its name.
     */
    protected void pcCopyField(PartTimeEmployee id, int index) {
        int i = index - pcInheritedFieldCount;
        if (i >= 0) {
            switch (i) {
            case 0:
                this.wage = id.wage;
                break;

            case 1:
                this.weeklyHours = id.weeklyHours;
                break;

            default:
                throw new IllegalArgumentException();
            }
        } else
            super.pcCopyField(id, index);
    }

    /**
     * Copying is allowed only between instances sharing one non-null StateManager; a mismatch is
     * reported before the null check.
     */
    public void pcCopyFields(java.lang.Object fromObject, int[] fields) {
        PartTimeEmployee o = (PartTimeEmployee) fromObject;
        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < fields.length; i++) {
            pcCopyField(o, fields[i]);
        }
    }

    /**
     * accessingField runs before the read whenever a manager is attached; without one the field is
     * returned as is.
     */
    private static final float pcGetwage(PartTimeEmployee employee) {
        if (employee.pcStateManager == null) {
            return employee.wage;
        }
        employee.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return employee.wage;
    }

    /**
     * A managed object delegates the write, passing the old and new values; the field is assigned
     * here only when no manager is attached.
     */
    private static final void pcSetwage(PartTimeEmployee employee, float wage) {
        if (employee.pcStateManager == null) {
            employee.wage = wage;
        } else {
            employee.pcStateManager.settingFloatField(employee, 0 + pcInheritedFieldCount,
                employee.wage, wage, 0);
        }
    }
    /**
     * The same access pattern as pcGetwage, at local position 1.
     */
    private static final int pcGetweeklyHours(PartTimeEmployee employee) {
        if (employee.pcStateManager == null) {
            return employee.weeklyHours;
        }

        employee.pcStateManager.accessingField(1
            + pcInheritedFieldCount);
        return employee.weeklyHours;
    }
    /**
     * The int form of pcSetwage's pattern, at index 1 plus the offset.
     */
    private static final void pcSetweeklyHours(PartTimeEmployee employee, int weeklyHours) {
        if (employee.pcStateManager == null) {
            employee.weeklyHours = weeklyHours;
        } else {
            employee.pcStateManager.settingIntField(employee, 1
            + pcInheritedFieldCount,
            employee.weeklyHours, weeklyHours, 0);
        }
    }

}
