/*
 * Employee holds the manager, company, title and hire date shared by concrete employee types. Its
 * public IEmployee accessors delegate to static pcGet/pcSet helpers that touch fields directly
 * only when no StateManager is attached. Index-driven methods let the manager replace, provide and
 * copy fields, sending indices below pcInheritedFieldCount to Person. Because the class is
 * abstract, both pcNewInstance overloads throw UserException, and PCRegistry receives null instead
 * of a sample instance. Its four fields follow Person's indices in alphabetical order, and
 * FullTimeEmployee builds on that total through pcGetManagedFieldCount.
 */
package org.apache.openjpa.persistence.models.company.basic;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;

import java.util.Date;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.ICompany;
import org.apache.openjpa.persistence.models.company.IEmployee;
import org.apache.openjpa.persistence.models.company.IFullTimeEmployee;
import org.apache.openjpa.util.UserException;

/**
 * The abstract employee of the basic model (entity BAS_Employee), in Person's single table.
 */
@Entity(name ="BAS_Employee")
public abstract class Employee extends Person implements IEmployee, PersistenceCapable {

    @OneToOne
    private FullTimeEmployee manager;
    @OneToOne
    private Company company;
    
    @Basic
    private String title;
    @Basic
    private Date   hireDate;

    public Employee() {
        super();
    }

	/**
	 * The cast throws ClassCastException for any IFullTimeEmployee that is not this model's
	 * FullTimeEmployee; null passes through. setCompany casts to Company in the same way.
	 */
	public void setManager(IFullTimeEmployee manager) {
		pcSetmanager(this, (FullTimeEmployee) manager);
	}
	
	public IFullTimeEmployee getManager() {
		return pcGetmanager(this);
	}
	
	public void setCompany(ICompany company) {
		pcSetcompany(this, (Company) company); 
	}
	
	public ICompany getCompany() {
		return pcGetcompany(this);
	}
	
	public void setTitle(String title) {
		pcSettitle(this, title);
	}
	
	public String getTitle() {
	    return pcGettitle(this);
    }

	public void setHireDate(Date hireDate) {
		pcSethireDate(this, hireDate);
	}
	
	public Date getHireDate() {
		return pcGethireDate(this);
	}
	

	public int pcGetEnhancementContractVersion() {
	        return 255933283;
	    }
	    
	    /**
	     * Person's fields are cleared first, then all four reference fields here are nulled.
	     */
	    protected void pcClearFields() {
	        super.pcClearFields();
	        company = null;
	        hireDate = null;
	        manager = null;
	        title = null;
	    }

	    /**
	     * An abstract class cannot be instantiated, so a managed employee always comes from a
	     * concrete subclass such as FullTimeEmployee, which overrides both overloads.
	     */
	    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object obj, boolean flag) {
	        throw new UserException();
	    }

	    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean flag) {
	        throw new UserException();
	    }
	    
	    /**
	     * Adds four to Person's count. For example, with Person at 5, Employee's fields occupy 5
	     * to 8, and FullTimeEmployee's salary lands at 9.
	     */
	    protected static int pcGetManagedFieldCount() {
	        return 4 + Person.pcGetManagedFieldCount();
	    }

	    public void pcReplaceField(int fieldIndex) {
	        // Relative index 0 is company, 1 hireDate, 2 manager and 3 title, the alphabetical
	        // order used by pcFieldNames and every switch below.
	        int field3 = fieldIndex - pcInheritedFieldCount;
	        if (field3 < 0) {
	            super.pcReplaceField(fieldIndex);
	            return;
	        }
	        switch (field3) {
	            case 0:
	                company = (Company) pcStateManager.replaceObjectField(this, fieldIndex);
	                return;
	            case 1:
	                hireDate = (Date) pcStateManager.replaceObjectField(this, fieldIndex);
	                return;
	            case 2:
	                manager = (FullTimeEmployee) pcStateManager.replaceObjectField(this, fieldIndex);
	                return;
	            case 3:
	                // title is a String, so it uses the String-specific call and needs no cast,
	                // while the other three go through replaceObjectField and are cast.
	                title = pcStateManager.replaceStringField(this, fieldIndex);
	                return;
	            default:
	        
	        throw new IllegalArgumentException();
	        }
	    }

	    public void pcReplaceFields(int[] fieldIndices) {
	        int i = 0;
	        for (int count = fieldIndices.length; i < count; i++) {
	            pcReplaceField(fieldIndices[i]);
	        }
	    }

	    public void pcProvideField(int fieldIndex) {
	        int field2 = fieldIndex - pcInheritedFieldCount;
	        if (field2 < 0) {
	            super.pcProvideField(fieldIndex);
	            return;
	    }
	    // Mirrors pcReplaceField's mapping. title again uses the String-specific call.
	    switch (field2) {
	        case 0:
	            pcStateManager.providedObjectField(this, fieldIndex, company);
	            return;
	        case 1:
	            pcStateManager.providedObjectField(this, fieldIndex, hireDate);
	            return;
	        case 2:
	            pcStateManager.providedObjectField(this, fieldIndex, manager);
	            return;
	        case 3:
	            pcStateManager.providedStringField(this, fieldIndex, title);
	            return;
	        default:
	    }
	    // Reached through the empty default branch, so any relative index above 3 throws.
	    throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fieldIndices) {
	    int i = 0;
	    for (int count = fieldIndices.length; i < count; i++) {
	            pcProvideField(fieldIndices[i]);
	        }
	    }

	    /**
	     * Shallow copy from inst into this. FullTimeEmployee calls this method when an index falls
	     * below its own salary field.
	     */
	    protected void pcCopyField(Employee inst, int fieldIndex) {
	        int i = fieldIndex - pcInheritedFieldCount;
	        if (i < 0) {
	            super.pcCopyField(inst, fieldIndex);
	            return;
	        }
	        switch (i) {
	            case 0:
	                company = inst.company;
	                return;
	            case 1:
	                hireDate = inst.hireDate;
	                return;
	            case 2:
	                manager = inst.manager;
	                return;
	            case 3:
	                title = inst.title;
	                return;
	            default:
	        
	        throw new IllegalArgumentException();
	        }
	    }
	    
	    /**
	     * A source with a different StateManager throws IllegalArgumentException. When both
	     * instances are unmanaged, the second check throws IllegalStateException instead.
	     */
	    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
	        Employee inst = (Employee) fromObject;
	        if (inst.pcStateManager != pcStateManager) {
	            throw new IllegalArgumentException();
	        }
	        if (pcStateManager == null) throw new IllegalStateException();
	        int i = 0;
	        for (int count = fieldIndices.length; i < count; i++) {
	           pcCopyField(inst, fieldIndices[i]);
	        }
	    }
	    
	    /**
	     * Unmanaged instances read the field directly. Managed ones call accessingField at
	     * pcInheritedFieldCount plus 0 before the field is read. The other three getters follow
	     * this pattern with offsets 1 to 3.
	     */
	    private static final Company pcGetcompany(Employee obj) {
	        if (obj.pcStateManager == null) {
	            return obj.company;
	        }
	        int i = pcInheritedFieldCount + 0;

	        obj.pcStateManager.accessingField(i);
	        return obj.company;
	    }

	    /**
	     * When managed, the assignment is left to settingObjectField, which receives the old and
	     * new values.
	     */
	    private static final void pcSetcompany(Employee obj, Company val) {
	        if (obj.pcStateManager == null) {
	            obj.company = val;
	            return;
	        }
	        obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 0, obj.company, val, 0);
	    }

	    private static final Date pcGethireDate(Employee obj) {
	        if (obj.pcStateManager == null) {
	            return obj.hireDate;
	        }
	        int i = pcInheritedFieldCount + 1;

	        obj.pcStateManager.accessingField(i);
	        return obj.hireDate;
	    }

	    private static final void pcSethireDate(Employee obj, Date val) {
	        if (obj.pcStateManager == null) {
	            obj.hireDate = val;
	            return;
	        }
	        obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 1, obj.hireDate, val, 0);
	    }

	    private static final FullTimeEmployee pcGetmanager(Employee obj) {
	        if (obj.pcStateManager == null) {
	            return obj.manager;
	        }
	        int i = pcInheritedFieldCount + 2;

	        obj.pcStateManager.accessingField(i);
	        return obj.manager;
	    }

	    private static final void pcSetmanager(Employee obj, FullTimeEmployee val) {
	        if (obj.pcStateManager == null) {
	            obj.manager = val;
	            return;
	        }
	        obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 2, obj.manager, val, 0);
	    }

	    private static final String pcGettitle(Employee obj) {
	        if (obj.pcStateManager == null) {
	            return obj.title;
	        }
	        int i = pcInheritedFieldCount + 3;

	        obj.pcStateManager.accessingField(i);
	        return obj.title;
	    }

	    private static final void pcSettitle(Employee obj, String val) {
	        if (obj.pcStateManager == null) {
	            obj.title = val;
	            return;
	        }
	        // title's setter uses settingStringField, matching the String-specific replace and
	        // provide calls.
	        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 3, obj.title, val, 0);
	    }
	    
        /**
         * Taken from Person at class initialization, before the static block that registers this
         * class.
         */
        private static int pcInheritedFieldCount = Person.pcGetManagedFieldCount();
        private static String[] pcFieldNames = new String[] { "company", "hireDate", "manager", "title"};
        private static Class[] pcFieldTypes = new Class[] { Company.class, Date.class, FullTimeEmployee.class, String.class};
        private static byte[] pcFieldFlags = new byte[] { 10, 26, 10, 26};
        private static Class pcPCSuperclass = Person.class;

        static { 
            // null stands in for the sample instance because an abstract class cannot be
            // constructed.
            PCRegistry.register(Employee.class, pcFieldNames, 
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "BAS_Employee", null );
        }
	        
}
