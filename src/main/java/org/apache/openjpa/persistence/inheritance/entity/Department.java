package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity whose four persistent fields are read and written through the state manager once one is
 * attached. Unmanaged instances use the raw fields.
 */
@Entity
@Table(name = "CDepartment")
public class Department
    implements
    org.apache.openjpa.enhance.PersistenceCapable {
    
    public Department() {
    }
    
    /**
     * Writes the fields directly. A new instance has no state manager yet, so nothing needs to be
     * told about these values.
     */
    public Department (int _id, String _departmentName) {
        this.id = _id;
        this.departmentName = _departmentName;
    }
    
    @Id
    private int id;
    
    public int getId() {
        return this .pcGetid (this);
    }
    
    public void setId(int id) {
        this .pcSetid (this, id);
    }
    
    private java.lang.String departmentName;
    
    public java.lang.String getDepartmentName() {
        return this .pcGetdepartmentName (this);
    }
    
    public void setDepartmentName(java.lang.String departmentName) {
        this .pcSetdepartmentName (this, departmentName);
    }
    
    @ManyToOne
    private Manager departmentManager;
    
    public Manager getDepartmentManager() {
        return this .pcGetdepartmentManager (this);
    }
    
    public void setDepartmentManager(Manager departmentManager) {
        this .pcSetdepartmentManager (this, departmentManager);
    }
    
    /**
     * The initializer gives new instances an empty list. pcClearFields sets it to null instead.
     */
    @OneToMany(mappedBy = "department")
    private java.util.List<Employee> employeeList = new ArrayList<Employee>();
    
    /**
     * There is no public setter for the list. Callers change it in place through this getter.
     */
    public java.util.List<Employee> getEmployeeList() {
        return this .pcGetemployeeList (this);
    }

    /**
     * Never assigned, so this is registered as null: the class has no persistent superclass.
     */
    private static Class pcPCSuperclass;
    /**
     * The list of managed field names in this class. This excludes inherited fields.
     */
    private static String[] pcFieldNames = { "departmentManager", "departmentName",
        "employeeList", "id" };
    /**
     * The types of the managed fields in this class. This excludes inherited fields.
     */
    private static Class[] pcFieldTypes = { Manager.class, String.class,
        List.class,
        int.class, };
    /**
     * The field policies of the managed fields in this class. This excludes inherited fields.
     */
    private static byte[] pcFieldFlags = { 10, 26,
        5, 26, };
    /**
     * The number of inherited managed fields.
     * For internal use only.
     */
    private static int pcInheritedFieldCount = 0;

    static {
        // Runs after the array initializers above because it comes after them in the source.
        // Moving this block above them would register null arrays.
        PCRegistry.register (Department.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "Department",
            new Department());
    }

    /**
     *  The enhancement contract version.
     */
    public int pcGetEnhancementContractVersion() {
        // The class and the runtime must agree on this value.
        return 255933283;
    }
    /**
     * Clear all fields of the associated instance.
     */
    
    protected void pcClearFields() {
        // Resets every field to its Java default, including employeeList, which ends up null
        // rather than empty.
        departmentManager = null;
        departmentName = null;
        employeeList = null;
        id = 0;
    }
    
    /**
     * Create a new instance of the same type as this instance.
     */
    
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        // The state manager is assigned directly, so pcReplaceStateManager is not consulted here.
        Department o = new Department ();
        if (clear) o.pcClearFields();
        o.pcStateManager = sm;
        return o;
    }
    
    /**
     * Create a new instance of the same type as this instance
     * with the given object id and managed by the given state manager.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Department o = new Department ();
        if (clear) o.pcClearFields();
        o.pcStateManager = sm;
        // The key is copied after clearing, so the id from oid survives clear=true.
        o.pcCopyKeyFieldsFromObjectId(oid);
        return o;
    }
    /**
     * Return the number of managed fields in this class.
     * This excludes inherited fields.
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames.
        return 4;
    }
    /**
     * Replace the value of the given managed field in this instance
     * with a value from our state manager.
     */
    
    public void pcReplaceField(int index) {
        // Indexes are absolute, so the inherited count (0 here) is subtracted. Anything below 0 or
        // above 3 throws IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.departmentManager = (Manager) this.pcStateManager.replaceObjectField(this, index);
                return;
            case 1:
                this.departmentName = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
                return;
            case 2:
                this.employeeList = (java.util.List) this.pcStateManager.replaceObjectField(this, index);
                return;
            case 3:
                this.id = this.pcStateManager.replaceIntField(this, index);
                return;
        }
        throw new IllegalArgumentException();
    }
    /**
     * Replace the values of the given managed fields of this instance
     * with values from our state manager.
     */
    
    public void pcReplaceFields(int[] fields) {
        // Processes in array order and stops at the first invalid index. Fields before it stay
        // replaced.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields [i]);
    }
    /**
     * Supply the value of the given managed field in this instance
     * to our state manager.
     */
    
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.pcStateManager.providedObjectField(this,index,departmentManager);
                return;
            case 1:
                this.pcStateManager.providedStringField(this,index,departmentName);
                return;
            case 2:
                this.pcStateManager.providedObjectField(this,index,employeeList);
                return;
            case 3:
                this.pcStateManager.providedIntField(this,index,id);
                return;
        }
        throw new IllegalArgumentException();
    }
    /**
     * Supply the values of the given managed fields of this instance
     * to our state manager.
     */
    
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields [i]);
    }
    /**
     * Copy the value of the given managed field from the given instance
     * into this instance.
     */
    
    protected void pcCopyField(Department o, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.departmentManager = o.departmentManager;
                return;
            case 1:
                this.departmentName = o.departmentName;
                return;
            case 2:
                // Copies the list reference, so both instances then share one list object.
                this.employeeList = o.employeeList;
                return;
            case 3:
                this.id = o.id;
                return;
        }
        throw new IllegalArgumentException();
    }
    /**
     * Copy the values of the given managed fields from the given instance
     * into this instance.
     */
    
    public void pcCopyFields(Object other, int[] fields) {
        // Both instances must share the same non-null state manager. A mismatch is checked first,
        // so two unmanaged instances reach the IllegalStateException.
        Department o = (Department) other;
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException ();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(o, fields [i]);
    }
    /**
     * Return the generic context instance, if any.
     */
    public Object pcGetGenericContext() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.getGenericContext();
    }
    /**
     * Return the object id, or null if there is no state manager.
     */
    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.fetchObjectId();
    }
    /**
     * Return true if the instance has been deleted in this transaction.
     */
    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isDeleted();
    }
    /**
     * Return true if the instance has changed in this transaction.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // Runs before isDirty is read, so the returned flag reflects this check.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
    /**
     * Return true if the instance has been persisted in this transaction.
     */
    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isNew();
    }
    /**
     * Return true if the instance is persistent.
     */
    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isPersistent();
    }
    /**
     * Return true if the instance is involved in a transaction.
     */
    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isTransactional();
    }
    /**
     * Whether this instance is being serialized.
     */
    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.serializing();
    }
    /**
     * Instruct the state manager to mark the given field
     * as dirty.
     */
    public void pcDirty(String fieldName) {
        // Unmanaged instances ignore dirty marks.
        if (this.pcStateManager == null) return;
        this.pcStateManager.dirty(fieldName);
    }
    /**
     * Return the managing state, or null.
     */
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }
    /**
     * Return the version field of the instance.
     */
    public Object pcGetVersion() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.getVersion();
    }
    /**
     *  A signal from the StateManager to replace the StateManager of
     *  this instance.
     */
    public void pcReplaceStateManager (StateManager sm) throws SecurityException {
        // A managed instance lets its current state manager decide the replacement, which may
        // differ from sm. Only an unmanaged instance takes sm as given.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager (sm);
        }
        else {
            this.pcStateManager = sm;
        }
    }
    
    public void pcCopyKeyFieldsToObjectId (FieldSupplier fs,Object obj) {
        throw new InternalException();
    }
    public void pcCopyKeyFieldsToObjectId (Object obj) {
        throw new InternalException();
    }
    public void pcCopyKeyFieldsFromObjectId (FieldConsumer fc,Object obj) {
        // obj must be an IntId, otherwise ClassCastException. Its value goes to absolute index 3
        // (id).
        IntId o = (IntId) obj;
        fc.storeIntField(3 + pcInheritedFieldCount, o.getId ());
    }
    public void pcCopyKeyFieldsFromObjectId (Object obj) {
        IntId o = (IntId) obj;
        this.id = o.getId ();
    }
    public Object pcNewObjectIdInstance(Object obj) {
        // obj must be a String, otherwise ClassCastException.
        return new IntId(Department.class,(String)obj);
    }
    public Object pcNewObjectIdInstance() {
        // Reads the raw field without accessingField, so no load is triggered.
        return new IntId(Department.class,this.id);
    }
    private static final org.apache.openjpa.persistence.inheritance.entity.Manager pcGetdepartmentManager (
            org.apache.openjpa.persistence.inheritance.entity.Department inst) {
        if (inst.pcStateManager == null) return inst.departmentManager;
        // Notifies the state manager before the read, so it can load the field first.
        inst.pcStateManager.accessingField (pcInheritedFieldCount + 0);
        return inst.departmentManager;
    }
    private static final void pcSetdepartmentManager (
            org.apache.openjpa.persistence.inheritance.entity.Department inst,
            org.apache.openjpa.persistence.inheritance.entity.Manager val) {
        if (inst.pcStateManager == null) {
            inst.departmentManager = val;
            return;
        }
        // When managed, this method does not assign the field itself. It passes the old value and
        // val to the state manager.
        inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 0,
            inst.departmentManager, val, 0);
    }
    private static final java.lang.String pcGetdepartmentName (org.apache.openjpa.persistence.inheritance.entity.Department inst) {
        if (inst.pcStateManager == null) return inst.departmentName;
        inst.pcStateManager.accessingField (pcInheritedFieldCount + 1);
        return inst.departmentName;
    }
    private static final void pcSetdepartmentName (org.apache.openjpa.persistence.inheritance.entity.Department inst,
            java.lang.String val) {
        if (inst.pcStateManager == null) {
            inst.departmentName = val;
            return;
        }
        inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 1,
            inst.departmentName, val, 0);
    }
    private static final java.util.List pcGetemployeeList (org.apache.openjpa.persistence.inheritance.entity.Department inst) {
        if (inst.pcStateManager == null) return inst.employeeList;
        inst.pcStateManager.accessingField (pcInheritedFieldCount + 2);
        return inst.employeeList;
    }
    private static final void pcSetemployeeList (org.apache.openjpa.persistence.inheritance.entity.Department inst,
            java.util.List val) {
        if (inst.pcStateManager == null) {
            inst.employeeList = val;
            return;
        }
        inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 2,
            inst.employeeList, val, 0);
    }
    private static final int pcGetid (org.apache.openjpa.persistence.inheritance.entity.Department inst) {
        if (inst.pcStateManager == null) return inst.id;
        inst.pcStateManager.accessingField (pcInheritedFieldCount + 3);
        return inst.id;
    }
    private static final void pcSetid (org.apache.openjpa.persistence.inheritance.entity.Department inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingIntField (inst, pcInheritedFieldCount + 3,
            inst.id, val, 0);
    }
    /**
     * Whether this instance is detached, not detached, or unknown (null).
     */
    public Boolean pcIsDetached () {
        // Tri-state: a state manager answers directly, with TRUE or FALSE.
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached ())
                return (Boolean.TRUE);
            else
                return (Boolean.FALSE);
        }
        // No detached state, or only the DESERIALIZED marker, gives no proof of detachment.
        // Because pcisDetachedStateDefinitive always returns false, this path always yields null
        // (unknown).
        if (this.pcGetDetachedState () == null
                || this.pcGetDetachedState ()
                == org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
            if (this.pcisDetachedStateDefinitive ()) {
                return (Boolean.FALSE);
            }
            else {
                return (null);
            }
        }
        // Any other detached state object means the instance is detached.
        return (Boolean.TRUE);
    }
    
    /**
     * Whether a missing detached state definitively means the instance
     * is not detached.
     */
    private boolean pcisDetachedStateDefinitive () {
        return (boolean) (false);
    }
    
    /**
     * Return detached state.
     */
    public Object pcGetDetachedState () {
        return (this.pcDetachedState);
    }
    
    /**
     * Write detached state.
     */
    public void pcSetDetachedState (Object state) {
        this.pcDetachedState = state;
    }
    
    /**
     * The state manager managing this instance, if any.
     */
    protected transient StateManager pcStateManager;
    
    /**
     * Any detached state for this instance.
     */
    private transient Object pcDetachedState;
}
