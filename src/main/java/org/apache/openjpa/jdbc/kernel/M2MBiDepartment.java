/*
 * Models a department entity keyed by a string, with an optimistic-lock version, a name, a cost
 * code and the inverse, eagerly fetched side of a many-to-many link to employees, and implements
 * PersistenceCapable directly. Getters and setters pass through static pcGet/pcSet accessors that
 * touch the field directly when no StateManager is attached, and otherwise report the read or hand
 * over the old and new values. Loading and flushing run through pcReplaceField and pcProvideField,
 * whose switch cases follow the alphabetical order of pcFieldNames: costCode 0, deptid 1,
 * employees 2, name 3, version 4. A static initializer registers the metadata arrays and one
 * instance with PCRegistry.
 */
package org.apache.openjpa.jdbc.kernel;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Version;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

@Entity
public class M2MBiDepartment implements PersistenceCapable {

	/**
	 * Primary key and managed field number 1. getDeptid and setDeptid reach it only through
	 * private static accessors.
	 */
	@Id private String deptid;

    /**
     * Managed field number 4. A nonzero value makes pcIsDetached answer TRUE for an instance
     * without a StateManager.
     */
    @Version
    private int version;

    /**
     * Managed field number 3. Its static accessors are package-level, unlike the private ones for
     * costCode, deptid and version.
     */
    String name;        //Package access

    /**
     * Managed field number 2. A new instance starts with an empty ArrayList, but pcClearFields
     * sets it to null, so an instance made by pcNewInstance with clear true has no collection
     * until the StateManager replaces the field.
     */
    @ManyToMany(mappedBy="departments", fetch=FetchType.EAGER)  // Collection should be eagerly loaded
    public Collection<M2MBiEmployee> employees = new ArrayList<M2MBiEmployee>();     //Public access

    /**
     * Managed field number 0, first in the alphabetical field order.
     */
    private String costCode;

	/**
	 * Returns the collection object held in the field itself, so adding to or removing from it
	 * does not pass through pcSetemployees.
	 */
	public Collection<M2MBiEmployee> getEmployees() {
		return pcGetemployees(this);
	}

	public void setEmployees(Collection<M2MBiEmployee> employees) {
		pcSetemployees(this, employees);
	}

    public String getDeptid() {
        return pcGetdeptid(this);
    }

    public void setDeptid(String deptid) {
        pcSetdeptid(this, deptid);
    }

    public int getVersion() {
        return pcGetversion(this);
    }

    public void setVersion(int version) {
        pcSetversion(this, version);
    }

    public String getCostCode() {
        return pcGetcostCode(this);
    }

    public void setCostCode(String costCode) {
        pcSetcostCode(this, costCode);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }


    /* M2MBiDepartment PCEnhancement START */

    // Managed fields of the class
    private static String[] pcFieldNames = new String[] { "costCode","deptid","employees","name","version" };
    /**
     * One flag byte per managed field, matched by index to pcFieldNames and pcFieldTypes.
     * Reordering any of the three arrays without the switch cases below breaks the field-number
     * mapping.
     */
    private static byte[] pcFieldFlags = new byte[] {
        26, 26, 10, 26, 21
    };

    /**
     * employees is registered with the raw Collection type, not its element type.
     */
    private static Class<?>[] pcFieldTypes = new Class<?>[] {
        String.class,
        String.class,
        Collection.class,
        String.class,
        Integer.TYPE
    };

    /**
     * There is no persistent superclass, so pcInheritedFieldCount stays 0 and field numbers equal
     * local indexes.
     */
    private static Class<?> pcPCSuperclass = null;

    /**
     * Inherited fields length.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Transient and null while unmanaged; every accessor checks it and falls back to direct field
     * access when it is null.
     */
    protected transient StateManager pcStateManager;

    /**
     * Set by pcReplaceField for field 4 and by pcSetversion on an unmanaged instance. pcIsDetached
     * uses it to tell an explicitly set version of 0 from an unset one.
     */
    protected transient boolean pcVersionInit;

    // Not instrumented
    private transient Object pcDetachedState;

    static {
        // The arrays above are initialized before this block runs, so the registry receives them
        // filled, along with one instance built by the constructor, whose employees list is empty.
        PCRegistry.register(                // Registers persistence capable metadata in PCRegistry
                M2MBiDepartment.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "M2MBiDepartment",
                new M2MBiDepartment());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field, including employees, to null or 0. The collection created by the
     * field initializer is dropped here.
     */
    protected void pcClearFields() {
        this.costCode = null;
        this.deptid = null;
        this.employees = null;
        this.name = null;
        this.version = 0;
    }

    // Creates a new instance of PersistenceCapable object
    public PersistenceCapable pcNewInstance(
            StateManager sm,      // Delegate used by the instance
            Object oid,           // Id used by the instance
            boolean clear)        // True to clear the fields of the new instance
    {
        // Clearing happens before the key copy, so deptid from oid survives. oid must be a
        // StringId, or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
        M2MBiDepartment result = new M2MBiDepartment();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);            // Copies the primary key fields from oid to pc
        return result;
    }

    public PersistenceCapable pcNewInstance(
            StateManager sm,
            boolean clear)
    {
        // Without an id, deptid stays null either way, and employees is the empty list unless
        // clear is true.
        M2MBiDepartment result = new M2MBiDepartment();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must match the length of pcFieldNames and the highest switch case plus one.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    public void pcReplaceField(int fieldNumber) {
        // Example: field number 2 minus 0 inherited selects case 2, employees. A negative index or
        // an index above 4 throws IllegalArgumentException, and every valid case needs
        // pcStateManager to be set.
        int fieldIndex = fieldNumber - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();

        switch (fieldIndex) {
        case 0:
            this.costCode = this.pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 1:
            this.deptid = this.pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 2:
            // The object from the StateManager is cast to a Collection. Element types are not
            // checked by this cast, so a wrong element only fails where it is used as an
            // M2MBiEmployee.
            this.employees = (Collection<M2MBiEmployee>) this.pcStateManager.replaceObjectField(this, fieldNumber);
            return;
        case 3:
            this.name = this.pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 4:
            this.version = this.pcStateManager.replaceIntField(this, fieldNumber);
            // Marks the version as loaded, so pcIsDetached answers TRUE later even for a loaded
            // version of 0.
            this.pcVersionInit = true;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fieldNumbers) {
        // Replaces in array order; an invalid number throws after the earlier entries have already
        // been applied.
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcReplaceField(fieldNumbers[i]);
        }
    }

    /**
     * Inverse of pcReplaceField: it reports the current value of the numbered field to the
     * StateManager, with the same index rules.
     */
    public void pcProvideField(int fieldNumber) {
        int fieldIndex = fieldNumber - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
        case 0:
            this.pcStateManager.providedStringField(this, fieldNumber, this.costCode);
            return;
        case 1:
            this.pcStateManager.providedStringField(this, fieldNumber, this.deptid);
            return;
        case 2:
            this.pcStateManager.providedObjectField(this, fieldNumber, this.employees);
            return;
        case 3:
            this.pcStateManager.providedStringField(this, fieldNumber, this.name);
            return;
        case 4:
            this.pcStateManager.providedIntField(this, fieldNumber, this.version);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcProvideField(fieldNumbers[i]);
        }
    }

    protected void pcCopyField(M2MBiDepartment other, int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        // Copies raw values from other without notifying any StateManager.
        switch (i) {
        case 0:
            this.costCode = other.costCode;
            return;
        case 1:
            this.deptid = other.deptid;
            return;
        case 2:
            // Copies the collection reference, so both departments share one Collection object and
            // a change made through either shows in both.
            this.employees = other.employees;
            return;
        case 3:
            this.name = other.name;
            return;
        case 4:
            this.version = other.version;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObject, int[] fields) {
        M2MBiDepartment other = (M2MBiDepartment) fromObject;
        // Both instances must share one StateManager, and it must be non-null. If both are null,
        // this check passes and the next throws IllegalStateException.
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(other, fields[i]);
        }
    }

    //*** Methods of the PersistenceCapable Interface start

    public Object pcGetGenericContext() {
        // The status and context queries below return null or false for an unmanaged instance and
        // otherwise defer to the StateManager.
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // The helper's dirty check runs on the StateManager before the dirty flag is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        // An unmanaged instance reports its own version field, boxed; a managed one returns the
        // StateManager's answer.
        if (this.pcStateManager == null)
            return new Integer(this.version);
        return this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An attached StateManager decides what replaces it; only an unmanaged instance takes sm
        // as given.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // Copying key fields into an existing id is not supported for this class; both overloads
        // throw InternalException.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        StringId o = (StringId) oid;
        // Passes the key to consumer as field number 1, deptid, rather than assigning it.
        consumer.storeStringField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        StringId o = (StringId) oid;
        // Writes deptid directly, so no StateManager is notified of the change.
        this.deptid = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // oid here is the raw key and must be a String.
        return new StringId(M2MBiDepartment.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        // Builds the id from the current deptid, which is null until one is set or copied in.
        return new StringId(M2MBiDepartment.class, this.deptid);
    }
    //*** Methods of the PersistenceCapable Interface end

    //*** Field Accessors

    private static final String pcGetcostCode(M2MBiDepartment pc) {
        if (pc.pcStateManager == null)
            return pc.costCode;
        // Unmanaged reads return the field at once; managed reads call accessingField with the
        // absolute number before returning it.
        int idx = pcInheritedFieldCount + 0;
        pc.pcStateManager.accessingField(idx);
        return pc.costCode;
    }

    private static final void pcSetcostCode(M2MBiDepartment pc, String val) {
        if (pc.pcStateManager == null) {
            pc.costCode = val;
            return;
        }
        // A managed write does not assign the field here. The StateManager receives the field
        // number, the current value and the new value, and this method leaves the field itself
        // unchanged.
        pc.pcStateManager.settingStringField(pc,
                pcInheritedFieldCount + 0,
                pc.costCode,
                val,
                0);
    }

    private static final String pcGetdeptid(M2MBiDepartment pc) {
        if (pc.pcStateManager == null)
            return pc.deptid;
        int idx = pcInheritedFieldCount + 1;
        pc.pcStateManager.accessingField(idx);
        return pc.deptid;
    }

    private static final void pcSetdeptid(M2MBiDepartment pc, String val) {
        if (pc.pcStateManager == null) {
            pc.deptid = val;
            return;
        }
        pc.pcStateManager.settingStringField(pc,
                pcInheritedFieldCount + 1,
                pc.deptid,
                val,
                0);
    }

    /**
     * Public and typed as a raw Collection. A managed read of employees first reports field 2
     * through accessingField.
     */
    public static final Collection pcGetemployees(M2MBiDepartment pc) {
        if (pc.pcStateManager == null)
            return pc.employees;
        int idx = pcInheritedFieldCount + 2;
        pc.pcStateManager.accessingField(idx);
        return pc.employees;
    }

    public static final void pcSetemployees(M2MBiDepartment pc, Collection val) {
        if (pc.pcStateManager == null) {
            pc.employees = val;
            return;
        }
        // The collection is handed to the StateManager along with the current one; this method
        // leaves the field itself unchanged.
        pc.pcStateManager.settingObjectField(pc,
                pcInheritedFieldCount + 2,
                pc.employees,
                val,
                0);
    }

    /**
     * Package-level, matching the package access of the name field.
     */
    static final String pcGetname(M2MBiDepartment pc) {
        if (pc.pcStateManager == null)
            return pc.name;
        int idx = pcInheritedFieldCount + 3;
        pc.pcStateManager.accessingField(idx);
        return pc.name;
    }

    static final void pcSetname(M2MBiDepartment pc, String val) {
        if (pc.pcStateManager == null) {
            pc.name = val;
            return;
        }
        pc.pcStateManager.settingStringField(pc,
                pcInheritedFieldCount + 3,
                pc.name,
                val,
                0);
    }

    /**
     * Private, so getVersion and setVersion are the only callers in this class.
     */
    private static final int pcGetversion(M2MBiDepartment pc) {
        if (pc.pcStateManager == null)
            return pc.version;
        int idx = pcInheritedFieldCount + 4;
        pc.pcStateManager.accessingField(idx);
        return pc.version;
    }

    private static final void pcSetversion(M2MBiDepartment pc, int val) {
        if (pc.pcStateManager == null) {
            pc.version = val;
            // Only the unmanaged path sets the flag here; the managed path sets it when
            // pcReplaceField writes field 4.
            pc.pcVersionInit = true;
            return;
        }
        pc.pcStateManager.settingIntField(pc,
                pcInheritedFieldCount + 4,
                pc.version,
                val,
                0);
    }

    /**
     * Answers from the StateManager when one is attached. Otherwise it returns TRUE for detached
     * state other than the DESERIALIZED marker, a nonzero version or a set version flag, and null
     * when none of these hold.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }

        Object detachedState = pcGetDetachedState();
        if (detachedState != null
                && (detachedState != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;

        // Example: new M2MBiDepartment() with nothing set returns null, because employees and the
        // other fields are not consulted. After setVersion(0), pcVersionInit makes it return TRUE.
        if (this.version != 0)
            return Boolean.TRUE;
        if (this.pcVersionInit)
            return Boolean.TRUE;
        return null;
    }

    /**
     * Plain holder read by pcIsDetached; within this class only pcSetDetachedState changes it.
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /* M2MBiDepartment PCEnhancement END */

}
