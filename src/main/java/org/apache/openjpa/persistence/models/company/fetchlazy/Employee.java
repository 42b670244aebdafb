/*
 * Maps the lazily fetched part of an employee (manager, company, title and hire date) and
 * implements the persistence-capable contract by hand for those four fields. Public accessors
 * delegate to static pc getters and setters. These read or write the field directly when no state
 * manager is attached, and otherwise report the access to the state manager. The state manager
 * addresses fields by absolute index: Person's fields come first, then company, hireDate, manager
 * and title at pcInheritedFieldCount plus 0 to 3. The switches and the name, type and flag arrays
 * all share that order, and indices below the offset are passed to Person.
 */
package org.apache.openjpa.persistence.models.company.fetchlazy;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.OneToOne;

import java.util.Date;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.ICompany;
import org.apache.openjpa.persistence.models.company.IEmployee;
import org.apache.openjpa.persistence.models.company.IFullTimeEmployee;
import org.apache.openjpa.util.UserException;

@Entity(name="LAZ_Employee")
public abstract class Employee extends Person implements IEmployee, PersistenceCapable
{

    @OneToOne(fetch = FetchType.LAZY)
    private FullTimeEmployee manager;
    @OneToOne(fetch = FetchType.LAZY)
    private Company company;
    @Basic(fetch = FetchType.LAZY)
    private String title;
    @Basic(fetch = FetchType.LAZY)
    private Date hireDate;

    /**
     * The cast throws ClassCastException for an IFullTimeEmployee that is not this package's
     * FullTimeEmployee; null passes the cast unchanged.
     */
    public void setManager(IFullTimeEmployee manager) {
        pcSetmanager(this, (FullTimeEmployee) manager);
    }

    public IFullTimeEmployee getManager() {
        return pcGetmanager(this);
    }

    /**
     * As with setManager, an ICompany that is not this package's Company fails the cast.
     */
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

    // PersistenceCapable support; field accesses are routed through the state manager
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Person's fields are cleared first, then the four fields here are reset to null, leaving a
     * blank instance for the state manager to fill.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        this.company = null;
        this.hireDate = null;
        this.manager = null;
        this.title = null;
    }

    /**
     * Always throws, since an abstract class has no instance to create; PartTimeEmployee overrides
     * both forms with working versions.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear) {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear) {
        throw new UserException();
    }

    /**
     * Counts cumulatively: four fields here plus all of Person's, so a subclass adding two fields
     * reports six plus Person's count.
     */
    protected static int pcGetManagedFieldCount() {
        return 4 + Person.pcGetManagedFieldCount();
    }

    /**
     * Turns the absolute index into a local one by subtracting Person's field count. For example,
     * if Person owns 3 fields, index 5 gives relative 2 and the manager is loaded from the state
     * manager, while index 1 goes to Person.
     */
    public void pcReplaceField(int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcReplaceField(field);
        }
        else {
            switch (relative) {
            case 0: 
                this.company = (Company) this.pcStateManager.replaceObjectField(this, field);
                return;
            case 1: 
                this.hireDate = (Date) this.pcStateManager.replaceObjectField(this, field);
                return;
            case 2: 
                this.manager = (FullTimeEmployee) this.pcStateManager.replaceObjectField(this, field);
                return;
            case 3: 
                this.title = (String) this.pcStateManager.replaceStringField(this, field);
                return;
            default: 
                // Indices past the last local field are rejected instead of being ignored.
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
     * Mirror of pcReplaceField: pushes the current value of the indexed field to the state manager
     * instead of pulling a new one, with title using the String-specific callback.
     */
    public void pcProvideField(int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcProvideField(field);
        }
        else {
            switch (relative) {
            case 0: 
                this.pcStateManager.providedObjectField(this, field, this.company);
                return;
            case 1: 
                this.pcStateManager.providedObjectField(this, field, this.hireDate);
                return;
            case 2: 
                this.pcStateManager.providedObjectField(this, field, this.manager);
                return;
            case 3: 
                this.pcStateManager.providedStringField(this, field, this.title);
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
     * Overload taking an Employee source, selected by parameter type rather than by overriding;
     * subclasses reach it through super with their own source object.
     */
    protected void pcCopyField(Employee source, int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcCopyField(source, field);
        }
        else {
            switch (relative) {
            case 0: 
                this.company = source.company;
                return;
            case 1: 
                this.hireDate = source.hireDate;
                return;
            case 2: 
                this.manager = source.manager;
                return;
            case 3: 
                this.title = source.title;
                return;
            default: 
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Copying is allowed only between instances held by the same non-null state manager. Different
     * managers raise IllegalArgumentException, and two unmanaged instances raise
     * IllegalStateException. A source that is not an Employee fails the cast before either check.
     */
    public void pcCopyFields(Object other, int[] fields) {
        Employee source = (Employee) other;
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
     * When unmanaged the field is read directly. When managed, the state manager is told of the
     * read first, so the value returned is whatever the field holds after that call.
     */
    private static final Company pcGetcompany(Employee employee) {
        if (employee.pcStateManager == null) {
            return employee.company;
        }
        else {
            int field = pcInheritedFieldCount + 0;
            employee.pcStateManager.accessingField(field);
            return employee.company;
        }
    }

    /**
     * When managed, the field is not assigned here; the state manager receives the absolute index
     * together with the old and new values.
     */
    private static final void pcSetcompany(Employee employee, Company company) {
        if (employee.pcStateManager == null) {
            employee.company = company;
        }
        else {
            employee.pcStateManager.settingObjectField(employee, pcInheritedFieldCount + 0, employee.company, company, 0);
        }
    }

    private static final Date pcGethireDate(Employee employee) {
        if (employee.pcStateManager == null) {
            return employee.hireDate;
        }
        else {
            int field = pcInheritedFieldCount + 1;
            employee.pcStateManager.accessingField(field);
            return employee.hireDate;
        }
    }

    private static final void pcSethireDate(Employee employee, Date hireDate) {
        if (employee.pcStateManager == null) {
            employee.hireDate = hireDate;
        }
        else {
            employee.pcStateManager.settingObjectField(employee, pcInheritedFieldCount + 1, employee.hireDate, hireDate, 0);
        }
    }

    private static final FullTimeEmployee pcGetmanager(Employee employee) {
        if (employee.pcStateManager == null) {
            return employee.manager;
        }
        else {
            int field = pcInheritedFieldCount + 2;
            employee.pcStateManager.accessingField(field);
            return employee.manager;
        }
    }

    private static final void pcSetmanager(Employee employee, FullTimeEmployee manager) {
        if (employee.pcStateManager == null) {
            employee.manager = manager;
        }
        else {
            employee.pcStateManager.settingObjectField(employee, pcInheritedFieldCount + 2, employee.manager, manager, 0);
        }
    }

    private static final String pcGettitle(Employee employee) {
        if (employee.pcStateManager == null) {
            return employee.title;
        }
        else {
            int field = pcInheritedFieldCount + 3;
            employee.pcStateManager.accessingField(field);
            return employee.title;
        }
    }

    private static final void pcSettitle(Employee employee, String title) {
        if (employee.pcStateManager == null) {
            employee.title = title;
        }
        else {
            employee.pcStateManager.settingStringField(employee, pcInheritedFieldCount + 3, employee.title, title, 0);
        }
    }

    /**
     * Computed once at class initialisation from Person and used as the offset by every index
     * calculation in this class.
     */
    private static int pcInheritedFieldCount = Person.pcGetManagedFieldCount();

    /**
     * The order must match the relative indices used in the switches and accessors: position 0 is
     * company through position 3, which is title.
     */
    private static String[] pcFieldNames = new String[] { "company", "hireDate", "manager", "title" };

    private static Class[] pcFieldTypes = new Class[] {
            Company.class, Date.class, FullTimeEmployee.class, String.class };

    private static byte[] pcFieldFlags = new byte[] { 5, 21, 5, 21 };

    private static Class pcPCSuperclass = Person.class;

    static {
        // Runs after the static arrays above because static initialisers execute in source order.
        // It registers this metadata with Person as the persistent superclass and passes null as
        // the instance, since the class is abstract.
        PCRegistry.register(Employee.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "LAZ_Employee",
                null);
    }
}
