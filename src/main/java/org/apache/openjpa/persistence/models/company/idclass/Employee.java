/*
 * Holds persistent employee data (manager, company, title, hire date) and routes every public
 * property read and write through a state manager when one is attached, using the plain fields
 * otherwise. Each field has an absolute index equal to the superclass's managed count plus its
 * slot in the pcFieldNames order. pcReplaceField, pcProvideField and pcCopyField hand any lower
 * index up to Person. The static block registers the metadata arrays with PCRegistry under the
 * entity name IDC_Employee, and FullTimeEmployee continues the same numbering by taking this
 * class's managed count as its own offset.
 */
package org.apache.openjpa.persistence.models.company.idclass;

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

@Entity(name = "IDC_Employee")
public abstract class Employee extends Person implements IEmployee, PersistenceCapable {

    @OneToOne
    private FullTimeEmployee manager;

    @OneToOne
    private Company company;

    @Basic
    private String title;

    @Basic
    private Date hireDate;

    /**
     * Default constructor.
     */
    public Employee() {
    }


    public void setManager(IFullTimeEmployee manager) {
        // The cast throws ClassCastException for any IFullTimeEmployee that is not this package's
        // FullTimeEmployee, while null passes through and clears the manager.
        pcSetmanager(this, (FullTimeEmployee)manager);
    }

    public IFullTimeEmployee getManager() {
        return pcGetmanager(this);
    }

    public void setCompany(ICompany company) {
        // Same cast rule as setManager: only this package's Company is accepted, and null clears
        // the reference.
        pcSetcompany(this, (Company)company);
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

    public void setHireDate(Date date) {
        pcSethireDate(this, date);
    }

    public Date getHireDate() {
        return pcGethireDate(this);
    }
    /**
     * Offset of this class's first field in the absolute numbering, computed once at class
     * initialization. For example, with 4 inherited fields, company is 4 and title is 7.
     */
    private static int pcInheritedFieldCount = Person.pcGetManagedFieldCount();

    /**
     * This order defines the relative indices used by every switch below: company 0, hireDate 1,
     * manager 2, title 3. pcFieldTypes and pcFieldFlags must stay parallel to it.
     */
    private static String[] pcFieldNames = { "company", "hireDate", "manager", "title", };

    private static Class[] pcFieldTypes = { Company.class, java.util.Date.class, FullTimeEmployee.class, java.lang.String.class, };

    private static byte[] pcFieldFlags = { 10, 26, 10, 26, };

    private static Class pcPCSuperclass = Person.class;

    static {
        // Static initializers run in text order, so this sees the arrays above already assigned;
        // placed before them it would register nulls. The instance argument is null because
        // Employee is abstract.
        PCRegistry.register(Employee.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "IDC_Employee",
            null);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Person's fields are cleared first, then this class's four references are set to null.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        company = null;
        hireDate = null;
        manager = null;
        title = null;
    }

    /**
     * Employee is abstract, so both overloads refuse to build an instance and throw UserException;
     * FullTimeEmployee overrides them.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object val, boolean clear) {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        throw new UserException();
    }

    /**
     * Managed field total through this level; FullTimeEmployee uses it as its offset and adds 1.
     */
    protected static int pcGetManagedFieldCount() {
        return 4 + Person.pcGetManagedFieldCount();
    }

    /**
     * Pulls a new value for one absolute index from the state manager into the matching field.
     * Indices below the offset are delegated to Person, and relative indices above 3 throw
     * IllegalArgumentException.
     */
    public void pcReplaceField(int field) {
        int relativeField = field - pcInheritedFieldCount;
        if (relativeField < 0) {
            super.pcReplaceField(field);
            return;
        }
        switch (relativeField) {
        case 0:
            this.company = (Company) pcStateManager.replaceObjectField(this, field);
            return;
        case 1:
            this.hireDate = (Date) pcStateManager.replaceObjectField(this, field);
            return;
        case 2:
            this.manager = (FullTimeEmployee) pcStateManager.replaceObjectField(this, field);
            return;
        case 3:
            this.title = pcStateManager.replaceStringField(this, field);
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
     * Mirror of pcReplaceField: pushes the current value to the state manager, using the string
     * call for title and the object call for the rest.
     */
    public void pcProvideField(int field) {
        int relativeField = field - pcInheritedFieldCount;
        if (relativeField < 0) {
            super.pcProvideField(field);
            return;
        }
        switch (relativeField) {
        case 0:
            pcStateManager.providedObjectField(this, field, company);
            return;
        case 1:
            pcStateManager.providedObjectField(this, field, hireDate);
            return;
        case 2:
            pcStateManager.providedObjectField(this, field, manager);
            return;
        case 3:
            pcStateManager.providedStringField(this, field, title);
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
     * Copies one field directly from another Employee without notifying any state manager,
     * splitting indices the same way as pcReplaceField.
     */
    protected void pcCopyField(Employee pc, int field) {
        int relativeField = field - pcInheritedFieldCount;
        if (relativeField < 0) {
            super.pcCopyField(pc, field);
            return;
        }
        switch (relativeField) {
        case 0:
            this.company = pc.company;
            return;
        case 1:
            this.hireDate = pc.hireDate;
            return;
        case 2:
            this.manager = pc.manager;
            return;
        case 3:
            this.title = pc.title;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null state manager. Mismatched managers throw
     * IllegalArgumentException, and two unmanaged instances pass that check but then throw
     * IllegalStateException.
     */
    public void pcCopyFields(Object pc, int[] fields) {
        Employee sm = (Employee) pc;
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

    /**
     * When unmanaged, the field is read directly; otherwise accessingField is called before the
     * read, so the manager sees every read of a managed instance.
     */
    private static final Company pcGetcompany(Employee inst) {
        if (inst.pcStateManager == null) {
            return inst.company;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.company;
    }

    /**
     * When unmanaged, the field is assigned directly. When managed, nothing is assigned here: old
     * and new values go to settingObjectField, so the field changes only through the state
     * manager.
     */
    private static final void pcSetcompany(Employee inst, Company company) {
        if (inst.pcStateManager == null) {
            inst.company = company;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, (pcInheritedFieldCount + 0), inst.company, company, 0);
    }

    private static final Date pcGethireDate(Employee inst) {
        if (inst.pcStateManager == null) {
            return inst.hireDate;
        }
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.hireDate;
    }

    /**
     * Same pattern as pcSetcompany, for relative index 1.
     */
    private static final void pcSethireDate(Employee inst, Date hireDate) {
        if (inst.pcStateManager == null) {
            inst.hireDate = hireDate;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, (pcInheritedFieldCount + 1), inst.hireDate, hireDate, 0);
    }

    private static final FullTimeEmployee pcGetmanager(Employee inst) {
        if (inst.pcStateManager == null) {
            return inst.manager;
        }
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.manager;
    }

    private static final void pcSetmanager(Employee inst, FullTimeEmployee manager) {
        if (inst.pcStateManager == null) {
            inst.manager = manager;
            return;
        }
        // Same pattern, for relative index 2.
        inst.pcStateManager.settingObjectField(inst, (pcInheritedFieldCount + 2), inst.manager, manager, 0);
    }

    private static final String pcGettitle(Employee inst) {
        if (inst.pcStateManager == null) {
            return inst.title;
        }
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return inst.title;
    }

    private static final void pcSettitle(Employee inst, String title) {
        if (inst.pcStateManager == null) {
            inst.title = title;
            return;
        }
        // Strings use settingStringField rather than the object variant, at relative index 3.
        inst.pcStateManager.settingStringField(inst, (pcInheritedFieldCount + 3), inst.title, title, 0);
    }

}
