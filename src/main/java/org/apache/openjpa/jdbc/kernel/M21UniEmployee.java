/*
 * Models an employee entity with a string key, an optimistic-lock version, a many-to-one
 * department reference, a name and a salary, and implements the PersistenceCapable contract
 * directly. Public getters and setters go through static pcGet/pcSet accessors. These read or
 * write the field directly when no StateManager is attached, and otherwise report the read with
 * accessingField or hand the old and new values to the StateManager. The StateManager loads and
 * flushes state through pcReplaceField and pcProvideField, whose switch cases follow the
 * alphabetical order of pcFieldNames. A static initializer registers the field metadata and one
 * instance with PCRegistry.
 */
package org.apache.openjpa.jdbc.kernel;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

@Entity
public class M21UniEmployee implements PersistenceCapable {

	/**
	 * Primary key and managed field number 1. pcNewObjectIdInstance wraps it in a StringId, and
	 * pcCopyKeyFieldsFromObjectId sets it back from one.
	 */
	@Id public String empid;

    /**
     * Managed field number 4. Apart from its role as the version, a nonzero value here makes
     * pcIsDetached answer TRUE for an instance that has no StateManager.
     */
    @Version
    private int version;

    /**
     * Managed field number 0. Only the employee side holds this link, and reads through
     * getDepartment notify an attached StateManager before the reference is returned.
     */
    @ManyToOne
    M21UniDepartment department;        // Unidirectional

    public String name;

    public float salary;

    /**
     * Like every public getter and setter here, this delegates to a static accessor so that access
     * is routed through pcStateManager whenever one is attached.
     */
    public M21UniDepartment getDepartment() {
        return pcGetdepartment(this);
    }

    public void setDepartment(M21UniDepartment department) {
        pcSetdepartment(this, department);
    }

    public String getEmpid() {
        return pcGetempid(this);
    }

    public void setEmpid(String empid) {
        pcSetempid(this, empid);
    }

    public int getVersion() {
        return pcGetversion(this);
    }

    public void setVersion(int version) {
        pcSetversion(this, version);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public float getSalary() {
        return pcGetsalary(this);
    }

    public void setSalary(float salary) {
        pcSetsalary(this, salary);
    }

    /* M21UniEmployee PCEnhancement START */

    // Managed fields of the class
    private static String[] pcFieldNames = new String[] { "department", "empid", "name", "salary", "version" };
    /**
     * One flag byte per managed field, matched by index to pcFieldNames and pcFieldTypes. The
     * three arrays, pcGetManagedFieldCount and the switch cases below must keep the same length
     * and order.
     */
    private static byte[] pcFieldFlags = new byte[] {
        10, 26, 26, 26, 21
    };

    // Order of the field types are important for the instrumentation
    private static Class<?>[] pcFieldTypes = new Class<?>[] {
        M21UniDepartment.class,
        String.class,
        String.class,
        Float.TYPE,
        Integer.TYPE
    };

    /**
     * There is no persistent superclass, so pcInheritedFieldCount stays 0 and absolute field
     * numbers equal the local indexes 0 to 4.
     */
    private static Class<?> pcPCSuperclass = null;

    /**
     * Inherited fields length.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Transient, so it is not serialized with the entity. While it is null, every accessor falls
     * back to plain field access and the status queries return false or null.
     */
    protected transient StateManager pcStateManager;

    /**
     * Records that version was assigned, either by pcReplaceField or by pcSetversion on an
     * unmanaged instance. This lets pcIsDetached tell a version explicitly set to 0 from one that
     * was never set.
     */
    protected transient boolean pcVersionInit;

    // Not instrumented
    private transient Object pcDetachedState;

    static {
        // Runs once when the class is loaded. The static arrays are declared above this block, so
        // their initializers have already run and the registry receives filled arrays together
        // with one instance of this class.
        PCRegistry.register(                // Registers persistence capable metadata in PCRegistry
                M21UniEmployee.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "M21UniEmployee",
                new M21UniEmployee());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets all five managed fields to Java defaults. Version becomes 0 but pcVersionInit is left
     * as it was, so afterwards pcIsDetached depends on that flag alone.
     */
    protected void pcClearFields() {
        this.department = null;
        this.empid = null;
        this.name = null;
        this.salary = 0.0F;
        this.version = 0;
    }

    // Creates a new instance of PersistenceCapable object
    public PersistenceCapable pcNewInstance(
            StateManager sm,      // Delegate used by the instance
            Object oid,           // Id used by the instance
            boolean clear)        // True to clear the fields of the new instance
    {
        // Clearing runs before the key copy, so with clear true the result holds only the empid
        // taken from oid. oid must be a StringId, or the cast in pcCopyKeyFieldsFromObjectId
        // throws ClassCastException.
        M21UniEmployee result = new M21UniEmployee();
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
        // Same as above but without an id. empid stays null either way, since the constructor
        // never sets it.
        M21UniEmployee result = new M21UniEmployee();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames. Field numbers accepted by the switches run from
     * pcInheritedFieldCount up to pcInheritedFieldCount plus this count minus one.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    public void pcReplaceField(int fieldNumber) {
        // Converts the absolute field number to a local index. For example, field number 3 minus 0
        // inherited gives case 3, salary; a negative result or an index above 4 throws
        // IllegalArgumentException. pcStateManager must be set, because each case asks it for the
        // new value.
        int fieldIndex = fieldNumber - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();

        switch (fieldIndex) {
        case 0:
            this.department = (M21UniDepartment) this.pcStateManager.replaceObjectField(this, fieldNumber);
            return;
        case 1:
            this.empid = this.pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 2:
            this.name = this.pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 3:
            this.salary = this.pcStateManager.replaceFloatField(this, fieldNumber);
            return;
        case 4:
            this.version = this.pcStateManager.replaceIntField(this, fieldNumber);
            // Marks the version as loaded, so pcIsDetached later answers TRUE even when the loaded
            // version is 0.
            this.pcVersionInit = true;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fieldNumbers) {
        // Processes numbers in array order. An invalid number throws only after the earlier fields
        // have already been replaced.
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcReplaceField(fieldNumbers[i]);
        }
    }

    /**
     * Inverse of pcReplaceField: it hands the current value of the numbered field to the
     * StateManager, using the same index mapping and the same IllegalArgumentException rules.
     */
    public void pcProvideField(int fieldNumber) {
        int fieldIndex = fieldNumber - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
        case 0:
            this.pcStateManager.providedObjectField(this, fieldNumber, this.department);
            return;
        case 1:
            this.pcStateManager.providedStringField(this, fieldNumber, this.empid);
            return;
        case 2:
            this.pcStateManager.providedStringField(this, fieldNumber, this.name);
            return;
        case 3:
            this.pcStateManager.providedFloatField(this, fieldNumber, this.salary);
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

    /**
     * Copies the raw value from other without notifying any StateManager. For department this
     * copies the reference, so both instances then point to the same department object.
     */
    protected void pcCopyField(M21UniEmployee other, int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.department = other.department;
            return;
        case 1:
            this.empid = other.empid;
            return;
        case 2:
            this.name = other.name;
            return;
        case 3:
            this.salary = other.salary;
            return;
        case 4:
            this.version = other.version;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObject, int[] fields) {
        M21UniEmployee other = (M21UniEmployee) fromObject;
        // Both instances must share one StateManager, and it must be non-null. With both null, the
        // first check passes and the second throws IllegalStateException.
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
        // The status and context queries below all answer null or false for an unmanaged instance
        // and otherwise defer to the StateManager.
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
        // The helper's dirty check runs on the StateManager before isDirty is read, so the
        // returned flag comes after that check.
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
        // An unmanaged instance reports its own version field, boxed; a managed one returns
        // whatever the StateManager reports.
        if (this.pcStateManager == null)
            return new Integer(this.version);
        return this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // Once the instance is managed, the current StateManager decides which manager it ends up
        // with; only an unmanaged instance takes sm directly.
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
        // Passes the key to consumer as field number 1 (empid, offset by pcInheritedFieldCount)
        // instead of assigning the field.
        consumer.storeStringField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        StringId o = (StringId) oid;
        // Assigns empid directly rather than through pcSetempid, so no StateManager is told of
        // this write.
        this.empid = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // Here oid is the raw key value and must be a String. The resulting StringId is bound to
        // this class.
        return new StringId(M21UniEmployee.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        // Builds the id from the current empid, which stays null until a key has been set or
        // copied in.
        return new StringId(M21UniEmployee.class, this.empid);
    }
    //*** Methods of the PersistenceCapable Interface end

    //*** Field Accessors

    static final M21UniDepartment pcGetdepartment(M21UniEmployee pc) {
        // An unmanaged read returns the field at once. A managed read first calls accessingField
        // with the absolute number, so the StateManager acts before the value is returned.
        if (pc.pcStateManager == null)
            return pc.department;
        int idx = pcInheritedFieldCount + 0;
        pc.pcStateManager.accessingField(idx);
        return pc.department;
    }

    static final void pcSetdepartment(M21UniEmployee pc, M21UniDepartment val) {
        if (pc.pcStateManager == null) {
            pc.department = val;
            return;
        }
        // A managed write does not assign the field here. The StateManager receives the field
        // number, the current value and the new value, and this method leaves the field itself
        // unchanged.
        pc.pcStateManager.settingObjectField(pc,
                pcInheritedFieldCount + 0,
                pc.department,
                val,
                0);
    }

    public static final String pcGetempid(M21UniEmployee pc) {
        if (pc.pcStateManager == null)
            return pc.empid;
        int idx = pcInheritedFieldCount + 1;
        pc.pcStateManager.accessingField(idx);
        return pc.empid;
    }

    public static final void pcSetempid(M21UniEmployee pc, String val) {
        if (pc.pcStateManager == null) {
            pc.empid = val;
            return;
        }
        pc.pcStateManager.settingStringField(pc,
                pcInheritedFieldCount + 1,
                pc.empid,
                val,
                0);
    }

    public static final String pcGetname(M21UniEmployee pc) {
        if (pc.pcStateManager == null)
            return pc.name;
        int idx = pcInheritedFieldCount + 2;
        pc.pcStateManager.accessingField(idx);
        return pc.name;
    }

    public static final void pcSetname(M21UniEmployee pc, String val) {
        if (pc.pcStateManager == null) {
            pc.name = val;
            return;
        }
        pc.pcStateManager.settingStringField(pc,
                pcInheritedFieldCount + 2,
                pc.name,
                val,
                0);
    }

    public static final float pcGetsalary(M21UniEmployee pc) {
        if (pc.pcStateManager == null)
            return pc.salary;
        int idx = pcInheritedFieldCount + 3;
        pc.pcStateManager.accessingField(idx);
        return pc.salary;
    }

    public static final void pcSetsalary(M21UniEmployee pc, float val) {
        if (pc.pcStateManager == null) {
            pc.salary = val;
            return;
        }
        pc.pcStateManager.settingFloatField(pc,
                pcInheritedFieldCount + 3,
                pc.salary,
                val,
                0);
    }

    /**
     * The version accessors are private, so getVersion and setVersion are their only callers in
     * this class.
     */
    private static final int pcGetversion(M21UniEmployee pc) {
        if (pc.pcStateManager == null)
            return pc.version;
        int idx = pcInheritedFieldCount + 4;
        pc.pcStateManager.accessingField(idx);
        return pc.version;
    }

    private static final void pcSetversion(M21UniEmployee pc, int val) {
        if (pc.pcStateManager == null) {
            pc.version = val;
            // Only the unmanaged path sets the flag here; on the managed path it is set when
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

        // Example: new M21UniEmployee() with nothing set returns null. After setVersion(0) the
        // version is still 0, but pcVersionInit is true, so the method returns TRUE.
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

    /* M21UniEmployee PCEnhancement END */
}
