/*
 * Defines a part-time employee entity, registered as IDC_PartTimeEmployee, that adds a float wage
 * and an int weeklyHours to Employee and implements the OpenJPA PersistenceCapable contract for
 * those two fields. The static block registers their names, types and flags with PCRegistry when
 * the class is initialized. The public getters and setters call private static accessors, which
 * touch the field directly when no StateManager is attached and otherwise report the access to it.
 * The StateManager addresses fields by absolute index: pcReplaceField pulls values in,
 * pcProvideField pushes them out, and any index below this class's range is handed to Employee.
 */
package org.apache.openjpa.persistence.models.company.idclass;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.IPartTimeEmployee;

@Entity(name = "IDC_PartTimeEmployee")
public class PartTimeEmployee extends Employee
    implements IPartTimeEmployee, PersistenceCapable {

    @Basic
    private float wage;

    @Basic
    private int weeklyHours;

    /**
     * Count reported by Employee; this class numbers its own fields from here, so wage is this
     * value plus 0 and weeklyHours this value plus 1.
     */
    private static int pcInheritedFieldCount = Employee.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = Employee.class;

    static {
        // The three arrays are parallel: position 0 describes wage and position 1 weeklyHours, the
        // same order as the switch cases below.
        pcFieldNames = new String[]{"wage", "weeklyHours"};
        pcFieldTypes = new Class[]{float.class, int.class};
        pcFieldFlags = new byte[]{26, 26};
        // Registration needs a live instance, made with the no-argument constructor; the static
        // fields above are already assigned because their initializers run before this block.
        PCRegistry.register(PartTimeEmployee.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "IDC_PartTimeEmployee", new PartTimeEmployee());
    }

    public PartTimeEmployee() {
    }



    /**
     * Goes through pcSetwage rather than assigning the field, so an attached StateManager is told
     * about the change.
     */
    public void setWage(float wage) {
        this.pcSetwage(this, wage);
    }
    public float getWage() {
        return this.pcGetwage(this);
    }
    public void setWeeklyHours(int weeklyHours) {
        this.pcSetweeklyHours(this, weeklyHours);
    }
    public int getWeeklyHours() {
        return this.pcGetweeklyHours(this);
    }
    /**
     * Superclass fields are reset first, then both local fields return to zero; pcNewInstance
     * calls this only when clear is true.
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
     * Builds a new instance instead of copying this one: the fields are reset when clear is true,
     * then sm is attached, and only then are the key fields taken from oid.
     */
    public PersistenceCapable pcNewInstance(
        StateManager sm, java.lang.Object oid,
			boolean clear) {
		org.apache.openjpa.persistence.models.company.idclass.PartTimeEmployee result = new org.apache.openjpa.persistence.models.company.idclass.PartTimeEmployee();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	
    }

    /**
     * Same as the overload above, except that no key fields are read from an object id.
     */
    public PersistenceCapable pcNewInstance(
        StateManager sm, boolean clear) {
			org.apache.openjpa.persistence.models.company.idclass.PartTimeEmployee result = new org.apache.openjpa.persistence.models.company.idclass.PartTimeEmployee();
			if (clear)
				result.pcClearFields();
			result.pcStateManager = sm;
			return result;
        
    }

    /**
     * Adds this class's two fields to Employee's count, so a subclass can take the result as its
     * own offset.
     */
    protected static int pcGetManagedFieldCount() {
        return 2 + Employee.pcGetManagedFieldCount();
    }

    /**
     * The local index decides the field. Example: if Employee reports 4 fields, index 4 reads wage
     * from the StateManager, 5 reads weeklyHours, 3 goes to super, and 6 gives local 2 and throws
     * IllegalArgumentException.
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
     * Replaces the listed fields in array order; an empty array changes nothing.
     */
    public void pcReplaceFields(int[] fields) {

        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }
    /**
     * Uses the same index mapping as pcReplaceField but in the other direction, handing the
     * current value to the StateManager.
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
     * Copies one field directly from another instance, without involving the StateManager;
     * inherited indexes are delegated to super.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.models.company.idclass.PartTimeEmployee id, int index) {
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
     * The mismatch check runs first, so differing managers give IllegalArgumentException; if both
     * are null the second check throws IllegalStateException, and a fromObject of another class
     * fails the cast.
     */
    public void pcCopyFields(java.lang.Object fromObject, int[] fields) {
        org.apache.openjpa.persistence.models.company.idclass.PartTimeEmployee o = (org.apache.openjpa.persistence.models.company.idclass.PartTimeEmployee) fromObject;

        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < fields.length; i++) {
            pcCopyField(o, fields[i]);
        }

    }

    /**
     * An unmanaged object returns the raw field; a managed one first calls accessingField with the
     * absolute index, then reads the field.
     */
    private static final float pcGetwage(org.apache.openjpa.persistence.models.company.idclass.PartTimeEmployee employee) {
        if (employee.pcStateManager == null) {
            return employee.wage;
        }
        employee.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return employee.wage;
    }

    /**
     * When managed, the field is not assigned here: the StateManager receives the index, the old
     * value and the new value instead.
     */
    private static final void pcSetwage(org.apache.openjpa.persistence.models.company.idclass.PartTimeEmployee employee,
        float wage) {
        if (employee.pcStateManager == null) {
            employee.wage = wage;
        } else {
            employee.pcStateManager.settingFloatField(employee, 0 + pcInheritedFieldCount, employee.wage, wage,
                0);
        }
    }
    /**
     * Same pattern as pcGetwage, at local position 1.
     */
    private static final int pcGetweeklyHours(
        org.apache.openjpa.persistence.models.company.idclass.PartTimeEmployee employee) {
        if (employee.pcStateManager == null) {
            return employee.weeklyHours;
        }
        employee.pcStateManager.accessingField(1
            + pcInheritedFieldCount);
        return employee.weeklyHours;
    }

    /**
     * Same pattern as pcSetwage, using the int form of the StateManager call.
     */
    private static final void pcSetweeklyHours(
        org.apache.openjpa.persistence.models.company.idclass.PartTimeEmployee employee, int weeklyHours) {
        if (employee.pcStateManager == null) {
            employee.weeklyHours = weeklyHours;
        } else {
            employee.pcStateManager.settingIntField(employee, 1
            + pcInheritedFieldCount,
            employee.weeklyHours, weeklyHours, 0);
        }
    }

    
}
