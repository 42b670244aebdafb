/*
 * Defines an employee entity with a string key, an integer version, a name, a salary and an
 * eagerly fetched many-to-many collection of departments. It implements PersistenceCapable so that
 * a StateManager can intercept its state. Public getters and setters delegate to static pc
 * accessors. With no StateManager attached, these accessors read or write the field directly;
 * otherwise they report the read, or the old and new values, to it. The StateManager pulls values
 * through pcProvideField and pushes them through pcReplaceField, both keyed by the index order of
 * pcFieldNames, and the static block registers that metadata with PCRegistry when the class is
 * initialized.
 */
package org.apache.openjpa.jdbc.kernel;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Version;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class M2MBiEmployee implements PersistenceCapable
{
    @Id
    public String empid;

    @Version
    private int version;

    /**
     * Starts as an empty ArrayList for instances built by the constructor, but pcClearFields sets
     * it to null, so code reading it on a cleared instance must allow for null.
     */
    @ManyToMany(fetch=FetchType.EAGER)
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Collection<M2MBiDepartment> departments = new ArrayList();

    /**
     * @return the departments
     */
    public Collection<M2MBiDepartment> getDepartments()
    {
        // Goes through pcGetdepartments, so an attached StateManager is told of the read of field
        // 0 before the field value is returned.
        return pcGetdepartments(this);
    }

    /**
     * @param departments the departments to set
     */
    public void setDepartments(Collection<M2MBiDepartment> departments)
    {
        // With a StateManager attached, the assignment is passed to it together with the old value
        // rather than written here.
        pcSetdepartments(this, departments);
    }

    public String name;

    public float salary;

    /**
     * @return the empid
     */
    public String getEmpid()
    {
        return pcGetempid(this);
    }

    /**
     * @param empid the empid to set
     */
    public void setEmpid(String empid)
    {
        pcSetempid(this, empid);
    }

    /**
     * @return the version
     */
    public int getVersion()
    {
        return pcGetversion(this);
    }

    /**
     * @param version the version to set
     */
    public void setVersion(int version)
    {
        pcSetversion(this, version);
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return pcGetname(this);
    }

    /**
     * @param name the name to set
     */
    public void setName(String name)
    {
        pcSetname(this, name);
    }

    /**
     * @return the salary
     */
    public float getSalary()
    {
        return pcGetsalary(this);
    }

    /**
     * @param salary the salary to set
     */
    public void setSalary(float salary)
    {
        pcSetsalary(this, salary);
    }



    /**
     * Every index-based method subtracts this from an incoming index and adds it back when calling
     * the StateManager; at 0 the absolute and local indices are the same.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Array order fixes the field indices used throughout: departments 0, empid 1, name 2, salary
     * 3, version 4. pcFieldTypes and pcFieldFlags must list the same fields in the same order, and
     * the switch cases and accessor constants depend on it.
     */
    private static String [] pcFieldNames = {
        "departments",
        "empid",
        "name",
        "salary",
        "version",
    };
    private static java.lang.Class [] pcFieldTypes = {
        java.util.Collection.class,
        java.lang.String.class,
        java.lang.String.class,
        float.class,
        int.class
    };
    private static byte [] pcFieldFlags = {
        10,
        26,
        26,
        26,
        21,
    };
    /**
     * Left null and passed to PCRegistry as the persistent superclass.
     */
    private static java.lang.Class pcPCSuperclass;

    public int pcGetEnhancementContractVersion () {
        return 255933283;
    }
    /**
     * Set whenever version is written through pcReplaceField or through pcSetversion without a
     * StateManager, so that pcIsDetached can tell an explicitly set version of 0 from an untouched
     * one.
     */
    protected transient boolean pcVersionInit;
    /**
     * Null while the instance is unmanaged; every pc accessor and status query branches on it.
     */
    protected transient StateManager pcStateManager;

    /**
     * Resets every managed field to its Java default, including departments to null rather than an
     * empty list.
     */
    protected void pcClearFields () {
        this.departments = null;
        this.empid = null;
        this.name = null;
        this.salary = 0.0f;
        this.version = 0;
    }

    /**
     * Builds a fresh instance, optionally clears it, attaches sm and then copies the key from oid
     * into empid; oid must be a StringId or the cast in pcCopyKeyFieldsFromObjectId fails.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        M2MBiEmployee o = new M2MBiEmployee ();
        if (clear) {
            o.pcClearFields ();
        }
        o.pcStateManager = sm;
        o.pcCopyKeyFieldsFromObjectId (oid);
        return o;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        M2MBiEmployee o = new M2MBiEmployee ();
        if (clear) {
            o.pcClearFields ();
        }
        o.pcStateManager = sm;
        return o;
    }

    protected static int pcGetManagedFieldCount () {
        // Must equal the length of pcFieldNames and of the parallel type and flag arrays.
        return 5;
    }

    /**
     * Pulls a new value for one field from the StateManager. Example: index 3 minus 0 inherited
     * fields selects case 3, which stores the result of replaceFloatField into salary. Negative or
     * out-of-range indices throw IllegalArgumentException.
     */
    public void pcReplaceField (int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new java.lang.IllegalArgumentException ();
        }
        switch (index) {
            case 0:
                this.departments = (java.util.Collection) pcStateManager.replaceObjectField (this, index + pcInheritedFieldCount);
                return;
            case 1:
                this.empid = (java.lang.String) pcStateManager.replaceStringField (this, index + pcInheritedFieldCount);
                return;
            case 2:
                this.name = (java.lang.String) pcStateManager.replaceStringField (this, index + pcInheritedFieldCount);
                return;
            case 3:
                this.salary = pcStateManager.replaceFloatField (this, index + pcInheritedFieldCount);
                return;
            case 4:
                this.version = pcStateManager.replaceIntField (this, index + pcInheritedFieldCount);
                // Marks the version as set even when the received value is 0.
                this.pcVersionInit = true;
                return;
            default:
                throw new java.lang.IllegalArgumentException ();
        }
    }

    /**
     * Processes indices in array order; an invalid index throws partway through, leaving the
     * earlier fields already replaced.
     */
    public void pcReplaceFields (int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            this.pcReplaceField (indices [i]);
        }
    }

    /**
     * Reverse of pcReplaceField: hands the raw value of one field to the StateManager without
     * passing through the accessors, so no accessingField notice is raised.
     */
    public void pcProvideField (int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new java.lang.IllegalArgumentException ();
        }
        switch (index) {
            case 0:
                pcStateManager.providedObjectField (this, index + pcInheritedFieldCount, this.departments);
                return;
            case 1:
                pcStateManager.providedStringField (this, index + pcInheritedFieldCount, this.empid);
                return;
            case 2:
                pcStateManager.providedStringField (this, index + pcInheritedFieldCount, this.name);
                return;
            case 3:
                pcStateManager.providedFloatField (this, index + pcInheritedFieldCount, this.salary);
                return;
            case 4:
                pcStateManager.providedIntField (this, index + pcInheritedFieldCount, this.version);
                return;
            default:
                throw new java.lang.IllegalArgumentException ();
        }
    }

    public void pcProvideFields (int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            this.pcProvideField (indices [i]);
        }
    }

    /**
     * Copies the raw value from obj, sharing references such as the departments collection rather
     * than copying their contents.
     */
    protected void pcCopyField (M2MBiEmployee obj, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new java.lang.IllegalArgumentException ();
        }
        switch (index) {
            case 0:
                this.departments = obj.departments;
                return;
            case 1:
                this.empid = obj.empid;
                return;
            case 2:
                this.name = obj.name;
                return;
            case 3:
                this.salary = obj.salary;
                return;
            case 4:
                this.version = obj.version;
                return;
            default:
                throw new java.lang.IllegalArgumentException ();
        }
    }

    /**
     * Both instances must share the same non-null StateManager. A different one gives
     * IllegalArgumentException, and null on both gives IllegalStateException; a non-employee
     * argument fails the cast with ClassCastException.
     */
    public void pcCopyFields (Object pc, int[] indices) {
        M2MBiEmployee pc2 = (M2MBiEmployee) pc;
        if (pc2.pcStateManager != this.pcStateManager) {
            throw new java.lang.IllegalArgumentException ();
        }
        if (this.pcStateManager == null) {
            throw new java.lang.IllegalStateException ();
        }
        for (int i = 0; i < indices.length; i++) {
            this.pcCopyField (pc2, indices [i]);
        }
    }

    /**
     * This and the status queries that follow answer null or false for an unmanaged instance and
     * otherwise delegate to the StateManager.
     */
    public java.lang.Object pcGetGenericContext () {
        if (pcStateManager == null) {
            return  null;
        } else {
            return pcStateManager.getGenericContext ();
        }
    }

    public java.lang.Object pcFetchObjectId () {
        if (pcStateManager == null) {
            return  null;
        } else {
            return pcStateManager.fetchObjectId ();
        }
    }

    public boolean pcIsDeleted () {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isDeleted ();
        }
    }

    public boolean pcIsDirty () {
        if (pcStateManager == null) {
            return false;
        } else {
            StateManager sm = pcStateManager;
            // Runs RedefinitionHelper.dirtyCheck on the StateManager before isDirty is read.
            org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck (sm);
            return sm.isDirty ();
        }
    }

    public boolean pcIsNew () {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isNew ();
        }
    }

    public boolean pcIsPersistent () {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isPersistent ();
        }
    }

    public boolean pcIsTransactional () {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isTransactional ();
        }
    }

    public boolean pcSerializing () {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.serializing ();
        }
    }

    public void pcDirty (java.lang.String fieldName) {
        if (pcStateManager == null) {
            return ;
        } else {
            pcStateManager.dirty (fieldName);
        }
    }

    public StateManager pcGetStateManager () {
        return pcStateManager;
    }

    /**
     * Without a StateManager the raw field is boxed; for example, version 3 yields Integer 3.
     */
    public java.lang.Object pcGetVersion () {
        if (pcStateManager == null) {
            return  new java.lang.Integer (version);
        } else {
            return pcStateManager.getVersion ();
        }
    }

    /**
     * An attached StateManager decides the replacement, and its result is stored; with none
     * attached, sm is stored as given.
     */
    public void pcReplaceStateManager (StateManager sm) throws java.lang.SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager (sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Both overloads reject copying the key into an existing id with InternalException; ids are
     * built through pcNewObjectIdInstance instead.
     */
    public void pcCopyKeyFieldsToObjectId (org.apache.openjpa.enhance.FieldSupplier fm,
        java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException ();
    }

    public void pcCopyKeyFieldsToObjectId (java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException ();
    }

    /**
     * Feeds the StringId's value to the consumer as field 1, the empid slot.
     */
    public void pcCopyKeyFieldsFromObjectId (org.apache.openjpa.enhance.FieldConsumer fm,
        java.lang.Object oid) {
        org.apache.openjpa.util.StringId o = (org.apache.openjpa.util.StringId) oid;
        fm.storeStringField (1 + pcInheritedFieldCount, o.getId ());
    }

    public void pcCopyKeyFieldsFromObjectId (java.lang.Object oid) {
        org.apache.openjpa.util.StringId o = (org.apache.openjpa.util.StringId) oid;
        this.empid = (java.lang.String) o.getId ();
    }

    /**
     * Wraps a String key in a StringId for this class; a non-String argument throws
     * ClassCastException.
     */
    public java.lang.Object pcNewObjectIdInstance (java.lang.Object oid) {
        return new org.apache.openjpa.util.StringId (M2MBiEmployee.class, (java.lang.String) oid);
    }

    public java.lang.Object pcNewObjectIdInstance () {
        return new org.apache.openjpa.util.StringId (M2MBiEmployee.class, this.empid);
    }

    /**
     * Returns the field directly when unmanaged; otherwise accessingField is called with the
     * absolute index first.
     */
    public static final java.util.Collection pcGetdepartments (M2MBiEmployee inst) {
        if (inst.pcStateManager == null) {
            return inst.departments;
        }
        int field = 0 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField (field);
        return inst.departments;
    }

    public static final void pcSetdepartments (M2MBiEmployee inst, java.util.Collection val) {
        if (inst.pcStateManager == null) {
            inst.departments = val;
            return;
        }
        // The field is not assigned here; the StateManager receives the old and new values.
        inst.pcStateManager.settingObjectField (inst, 0 +
            pcInheritedFieldCount, inst.departments, val, 0);
    }

    public static final java.lang.String pcGetempid (M2MBiEmployee inst) {
        if (inst.pcStateManager == null) {
            return inst.empid;
        }
        int field = 1 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField (field);
        return inst.empid;
    }

    public static final void pcSetempid (M2MBiEmployee inst, java.lang.String val) {
        if (inst.pcStateManager == null) {
            inst.empid = val;
            return;
        }
        inst.pcStateManager.settingStringField (inst, 1 +
            pcInheritedFieldCount, inst.empid, val, 0);
    }

    public static final java.lang.String pcGetname (M2MBiEmployee inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        int field = 2 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField (field);
        return inst.name;
    }

    public static final void pcSetname (M2MBiEmployee inst, java.lang.String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField (inst, 2 +
            pcInheritedFieldCount, inst.name, val, 0);
    }

    public static final float pcGetsalary (M2MBiEmployee inst) {
        if (inst.pcStateManager == null) {
            return inst.salary;
        }
        int field = 3 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField (field);
        return inst.salary;
    }

    public static final void pcSetsalary (M2MBiEmployee inst, float val) {
        if (inst.pcStateManager == null) {
            inst.salary = val;
            return;
        }
        inst.pcStateManager.settingFloatField (inst, 3 +
            pcInheritedFieldCount, inst.salary, val, 0);
    }

    private static final int pcGetversion (M2MBiEmployee inst) {
        if (inst.pcStateManager == null) {
            return inst.version;
        }
        int field = 4 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField (field);
        return inst.version;
    }

    /**
     * Unlike the other unmanaged setters, this path also sets pcVersionInit.
     */
    private static final void pcSetversion (M2MBiEmployee inst, int val) {
        if (inst.pcStateManager == null) {
            inst.version = val;
            inst.pcVersionInit = true;
            return;
        }
        inst.pcStateManager.settingIntField (inst, 4 +
            pcInheritedFieldCount, inst.version, val, 0);
    }

    /**
     * Gives a three-way answer. With a StateManager, its isDetached result decides. Without one,
     * the instance counts as detached if it holds detached state other than the DESERIALIZED
     * marker, has a non-zero version, or had its version explicitly set; otherwise it returns null
     * for undetermined. Example: a new instance whose version is 0 and never set returns null,
     * while calling setVersion(0) first makes it TRUE.
     */
    public java.lang.Boolean pcIsDetached () {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached ()) {
                return  Boolean.TRUE;
            } else {
                return  Boolean.FALSE;
            }
        } else if (pcGetDetachedState () != null &&
            pcGetDetachedState () != PersistenceCapable.DESERIALIZED) {
            return  Boolean.TRUE;
        } else if (version != 0) {
            return  Boolean.TRUE;
        } else if (pcVersionInit) {
            return  Boolean.TRUE;
        }
        return null;
    }
    /**
     * Transient, so Java serialization does not write it.
     */
    private transient java.lang.Object pcDetachedState;

    public java.lang.Object pcGetDetachedState () {
        return pcDetachedState;
    }

    public void pcSetDetachedState (java.lang.Object val) {
        pcDetachedState = val;
    }
    static {
        // Runs at class initialization and publishes the parallel name, type and flag arrays
        // together with a prototype instance, whose pcNewInstance methods can create further
        // instances.
        PCRegistry.register (M2MBiEmployee.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "M2MBiEmployee",
            new M2MBiEmployee ());
    }
}
