package org.apache.openjpa.persistence.jdbc.sqlcache;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.Collection;
import java.util.HashSet;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Define a department with a list of employees and a name
 */
@SuppressWarnings({"serial","unused"})
@Entity
@Table(name="DEPT_PQC")
public class Department implements PersistenceCapable {
	// Holds 0 until persist assigns a generated value.
	@Id
	@GeneratedValue
	private long id;
	
	private String name;
	
	// The owning side of Company.departments; this reference, not the company's collection,
	// decides the stored foreign key.
	@ManyToOne
	private Company company;
	
	// With no mappedBy, JPA treats this side as the owner of the relation to Employee, mapped by
	// default through a join table.
	@OneToMany
	private Collection<Employee> employees= new HashSet<Employee>();

    public Department() {
    }

    public Company getCompany() {
        return pcGetcompany(this);
    }

    public void setCompany(Company company) {
        pcSetcompany(this, company);
    }
    public Collection<Employee> getEmployees(){
        return pcGetemployees(this);
    }

    // Goes through the getter so the state manager sees the access before the collection is
    // changed, then sets the employee's department reference as well.
    public void addEmployees(Employee emp) {
        pcGetemployees(this).add(emp);
        emp.setDepartment(this);
    }

    public long getId() {
        return pcGetid(this);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

// ------------Auto Generated PersistenceCapable Implementation Methods-----------

    /** implementation of PersistenceCapable interface
@inheritDoc
@nojavadoc
    */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /** Reset all managed fields to default form.
     *
@nojavadoc
    */
    protected void pcClearFields() {
        this.company = null;
        this.employees = null;
        this.id = 0L;
        this.name = null;

    }

    /** Instantiate instance of this type, clearing field state if requested.
@nojavadoc
@param sm StateManager to use for the new instance
@param oid object id value to initialize key fields
@param clear whether to set default value in field table
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Department result = new Department();
        // Clearing drops the HashSet from employees and nulls company; the state manager fills
        // them later.
        if (clear) result.pcClearFields();
        result.pcStateManager = sm;
        // The key is copied after the state manager is set; the oid must be a LongId, and null
        // throws NullPointerException.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /** Instantiate instance of this type, clearing field state if requested.
@inheritDoc
@nojavadoc
@param sm StateManager to use for the new instance
@param clear whether to set default value in field table
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Department result = new Department();
        if (clear) result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /** Return count of managed fields in this class and superclasses, not including inherited data store-managed fields.
@inheritDoc
@nojavadoc
     */
    protected static int pcGetManagedFieldCount() {
        // Must match the length of pcFieldNames and the number of switch cases.
        return 4 + pcInheritedFieldCount;
    }

    /** Replace current value of given field with field manager.
@inheritDoc
@nojavadoc
@param index accessible (marked managed) field index
     */
    public void pcReplaceField(int index) {
        // pcInheritedFieldCount is never assigned here, so it stays 0; an index below 0 or above 3
        // throws IllegalArgumentException.
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        // Cases follow pcFieldNames: company 0, employees 1, id 2, name 3. This order differs from
        // Company's, so indices cannot be shared between the two classes. All switches, arrays,
        // the key index and the count of 4 must stay in step.
        switch (index) {
        case 0:
            this.company = (Company) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 0);
            return;
        case 1:
            this.employees = (Collection) pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 1);
            return;
        case 2:
            this.id = pcStateManager.replaceLongField(this, pcInheritedFieldCount + 2);
            return;
        case 3:
            this.name = (String) pcStateManager.replaceStringField(this, pcInheritedFieldCount + 3);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /** Replace current values of given fields with field manager delegates for same.
@nojavadoc
@param indices accessible (managed) field numbers
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            // Replaces in array order; an invalid index stops the loop partway through.
            pcReplaceField(indices[i]);
        }
    }

    /** Provide current value of given field to field manager.
@nojavadoc
@param index accessible (managed) field index
     */
    public void pcProvideField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            pcStateManager.providedObjectField(this, pcInheritedFieldCount + 0, this.company);
            return;
        case 1:
            pcStateManager.providedObjectField(this, pcInheritedFieldCount + 1, this.employees);
            return;
        case 2:
            pcStateManager.providedLongField(this, pcInheritedFieldCount + 2, this.id);
            return;
        case 3:
            pcStateManager.providedStringField(this, pcInheritedFieldCount + 3, this.name);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /** Provide current values of given fields to field manager.
@nojavadoc
@param indices accessible (managed) field numbers
     */
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /** Copy given field value from given instance.
@nojavadoc
     */
    protected void pcCopyField(Department o, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            this.company = o.company;
            return;
        case 1:
            // Shares the same collection object with the source instance.
            this.employees = o.employees;
            return;
        case 2:
            this.id = o.id;
            return;
        case 3:
            this.name = o.name;
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /** Copy values of given fields from given instance.
@nojavadoc
@param indices accessible (managed) field numbers
     */
    public void pcCopyFields(Object o, int[] indices) {
        Department c = (Department) o;
        // Both instances must share one state manager; two unmanaged instances pass this check and
        // then throw IllegalStateException.
        if (c.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null) throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(c, indices[i]);
    }

    /** Return generic context of the StateManager governing this instance.
@nojavadoc
     */
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }

    /** Return the oid, if any.
@inheritDoc
@unpublished
     */
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }

    /** Return persistence-capable deleted flag for instance.
@nojavadoc
@return persistence-capable deleted state of instance
     */
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted();
    }

    /** Return persistence-capable dirty flag for instance.
@nojavadoc
@return persistence-capable dirty state of instance
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // The helper's dirty check runs before isDirty so its result is included in the flag.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    /** Return persistence-capable newness flag for instance.
@nojavadoc
@return persistence-capable newness state of instance
     */
    public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isNew();
    }

    /** Return persistence-capable persistence-capable flag for instance.
@nojavadoc
@return true if instance currently has state manager
     */
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent();
    }

    /** Return persistence-capable transactional flag for instance.
@nojavadoc
@return persistence-capable transactional state of instance
     */
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isTransactional();
    }

    /** Return whether user is serializing this instance.
@nojavadoc
@return whether instance is currently in pre-serialization phase
     */
    public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.serializing();
    }

    /** Mark instance as dirty.
@nojavadoc
@param fieldName name of field in jdo metadata, or null to dirty entire instance
     */
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    /** Get state manager.
@nojavadoc
@return state manager responsible for this instance
     */
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    /** Return version indicator for optimistic locking.
@inheritDoc
@nojavadoc
@return version indicator for this instance
     */
    public Object pcGetVersion() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }

    /** Set state manager.
@nojavadoc
@param sm new state manager
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // The existing state manager returns the manager to keep, which may differ from sm.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }

    /** Copy key fields to new oid instance.
@nojavadoc
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        // Always throws InternalException; LongId values come from pcNewObjectIdInstance instead.
        throw new InternalException();
    }

    /** Copy key fields to new oid instance.
@inheritDoc
@nojavadoc
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /** Copy key fields from oid instance to fields.
@nojavadoc
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        LongId o = (LongId) oid;
        // Index 2 is id's slot in this class, unlike Company, where id is at 1.
        fc.storeLongField(pcInheritedFieldCount + 2, o.getId());
    }

    /** Copy key fields from oid instance to fields.
@inheritDoc
@nojavadoc
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        this.id = o.getId();
    }

    /** Create new oid instance.
@nojavadoc
@return new instance corresponding to key fields of this instance
     */
    public Object pcNewObjectIdInstance(Object o) {
        // The argument must be a String, or ClassCastException is thrown.
        return new LongId(Department.class, (String) o);
    }

    /** Create new oid instance.
@inheritDoc
@unpublished
@return new instance corresponding to key fields of this instance
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(Department.class, this.id);
    }

    /** Helper method to manage access to field.
@nojavadoc
     */
    private static final Company pcGetcompany(Department inst) {
        // The access is reported before the raw read, so the state manager can load the reference
        // first.
        if (inst.pcStateManager == null) return inst.company;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.company;
    }

    /** Helper method to manage access to field.
@nojavadoc
     */
    private static final void pcSetcompany(Department inst, Company val) {
        if (inst.pcStateManager == null) {
            inst.company = val;
            return;
        }
        // The field is not assigned here; the state manager receives the old and new company and
        // performs the write.
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.company, val, 0);
    }

    /** Helper method to manage access to field.
@nojavadoc
     */
    private static final Collection pcGetemployees(Department inst) {
        if (inst.pcStateManager == null) return inst.employees;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.employees;
    }

    /** Helper method to manage access to field.
@nojavadoc
     */
    private static final void pcSetemployees(Department inst, Collection val) {
        if (inst.pcStateManager == null) {
            inst.employees = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.employees, val, 0);
    }

    /** Helper method to manage access to field.
@nojavadoc
     */
    private static final long pcGetid(Department inst) {
        if (inst.pcStateManager == null) return inst.id;
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    /** Helper method to manage access to field.
@nojavadoc
     */
    private static final void pcSetid(Department inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 2, inst.id, val, 0);
    }

    /** Helper method to manage access to field.
@nojavadoc
     */
    private static final String pcGetname(Department inst) {
        if (inst.pcStateManager == null) return inst.name;
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    /** Helper method to manage access to field.
@nojavadoc
     */
    private static final void pcSetname(Department inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 3, inst.name, val, 0);
    }

    /** Return detached state indicator.
@nojavadoc
@return true if instance must access detached state
     */
    public Boolean pcIsDetached() {
        // Without a state manager, a real detached state or a nonzero id gives TRUE. Otherwise the
        // result is null, meaning undetermined, because pcisDetachedStateDefinitive always returns
        // false.
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // A generated id stays 0 until persist, so a nonzero id is read as a previously stored
        // instance.
        if (this.id != 0L)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /** State manager governing this instance.
@nojavadoc
     */
    protected transient StateManager pcStateManager;

    /** Hook to access detached state.
@nojavadoc
@return detached state
     */
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    /** Hook to modify detached state.
@nojavadoc
@param state new detached state
     */
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    /** the detached state
@nojavadoc
     */
    transient private Object pcDetachedState;

    /** number of managed fields inherited from persistent superclasses
@nojavadoc
     */
    private static int pcInheritedFieldCount;

    /** array of field names
@nojavadoc
     */
    private static String[] pcFieldNames = {
        "company",
        "employees",
        "id",
        "name",
    };

    /** array of field types
@nojavadoc
     */
    private static Class[] pcFieldTypes = {
        Company.class,
        java.util.Collection.class,
        long.class,
        String.class,
    };

    /** array of field flags
@nojavadoc
     */
    private static byte[] pcFieldFlags = {
        10,
        5,
        26,
        26,
    };

    /** persistent superclass
@nojavadoc
     */
    private static Class pcPCSuperclass = null;

    /** type registration
@nojavadoc
     */
    static {
        // The arrays are declared above this block, so static initialization order guarantees they
        // are set before registration; loading the class also creates one Department.
        PCRegistry.register(Department.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Department", new Department());
    }

}
