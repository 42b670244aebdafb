/*
 * Maps an entity with an int key empId and a many-to-one Department1 joined on column dept_id; the
 * mapping annotations sit on the package-private fields. Public getters and setters delegate to
 * static pcGet and pcSet helpers. These helpers read or write the field directly when no
 * StateManager is attached, and otherwise call accessingField before reads and route writes
 * through settingObjectField or settingIntField. The runtime addresses fields by relative index, 0
 * for department and 1 for empId, and fills empId from an IntId when it builds keyed instances. A
 * static initializer registers names, types, flags and a template instance with PCRegistry.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class Employee1 
    implements PersistenceCapable
{

    /**
     * pcNewInstance and the static registration both create instances through this constructor.
     */
    public Employee1() { }

    public int getEmpId()
    {
        // Routed through the static helper, so a managed instance can load empId before it is
        // read.
        return pcGetempId(this);
    }

    public void setEmpId(int param)
    {
        // Routed through pcSetempId, so a managed instance reports the change instead of assigning
        // it directly.
        pcSetempId(this, param);
    }

    public Department1 getDepartment()
    {
        return pcGetdepartment(this);
    }

    public void setDepartment(Department1 param)
    {
        pcSetdepartment(this, param);
    }

    /**
     * Annotations sit on the fields, so the mapping follows the fields. Because empId is a
     * primitive, an unset key reads as 0, not null.
     */
    @Id
    int empId;
    @ManyToOne
    @JoinColumn(name="dept_id")
    Department1 department;

    // ---------- persistence enhancement ---------- 

    private static int pcInheritedFieldCount = 0;
    private static java.lang.String[] pcFieldNames =
        new java.lang.String[]{"department", "empId"};
    /**
     * Integer.TYPE records a primitive int, which is why empId goes through replaceIntField,
     * providedIntField and storeIntField.
     */
    private static java.lang.Class[] pcFieldTypes =
        new java.lang.Class[]{
            org.apache.openjpa.persistence.embed.Department1.class,
            java.lang.Integer.TYPE};
    private static byte[] pcFieldFlags =
        new byte[]{10,
        26};
    private static java.lang.Class pcPCSuperclass = null;
    protected transient StateManager pcStateManager = null;
    private transient java.lang.Object pcDetachedState = null;

    static {
      // Runs once when the class loads and passes a fresh Employee1 as the template instance.
      org.apache.openjpa.enhance.PCRegistry.register(
        org.apache.openjpa.persistence.embed.Employee1.class,
        pcFieldNames,
        pcFieldTypes,
        pcFieldFlags,
        pcPCSuperclass,
        "Employee1",
        new org.apache.openjpa.persistence.embed.Employee1());
    }

    // ---------- enhanced PersistenceCapable methods ---------- 

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clears department to null and empId to 0, the int default.
     */
    protected void pcClearFields() {
        this.department = null;
        this.empId = 0;
    }

    /**
     * The steps run in the order clear, attach sm, then copy the key, so the id from oid survives.
     * oid must be an IntId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, java.lang.Object oid, boolean clear) {
        org.apache.openjpa.persistence.embed.Employee1 result =
            new org.apache.openjpa.persistence.embed.Employee1();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.embed.Employee1 result =
            new org.apache.openjpa.persistence.embed.Employee1();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Must match the length of pcFieldNames; only the relative indices 0 and 1 are valid.
        return 2;
    }

    public void pcReplaceField(int field) {
        // For example, field 1 with an inherited count of 0 takes the int from replaceIntField
        // into empId. Any other index throws IllegalArgumentException, and a state manager must be
        // attached.
        switch (field - pcInheritedFieldCount) {
            case 0:
                this.department = (org.apache.openjpa.persistence.embed.Department1)this.pcStateManager.replaceObjectField(this, field);
                break;
            case 1:
                this.empId = this.pcStateManager.replaceIntField(this, field);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            this.pcReplaceField(fields[i]);
    }

    public void pcProvideField(int field) {
        switch (field - pcInheritedFieldCount) {
        // The default label comes first, but label order does not affect matching, so 0 and 1
        // still reach their cases.
        default:
                throw new IllegalArgumentException();
            case 0:
                this.pcStateManager.providedObjectField(this, field, this.department);
                break;
            case 1:
                this.pcStateManager.providedIntField(this, field, this.empId);
                break;
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            this.pcProvideField(fields[i]);
    }

    protected void pcCopyField(Employee1 inst, int field) {
        // Copies the other instance's field directly, without notifying the state manager.
        switch (field - pcInheritedFieldCount) {
            case 0:
                this.department = inst.department;
                break;
            case 1:
                this.empId = inst.empId;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object other, int[] fields) {
        org.apache.openjpa.persistence.embed.Employee1 inst = (Employee1)other;
        // Both instances must share one non-null state manager; two unmanaged instances pass the
        // first check and fail with IllegalStateException.
        if (inst.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new java.lang.IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            this.pcCopyField(inst, fields[i]);
    }

    public java.lang.Object pcGetGenericContext() {
        return (pcStateManager == null)
            ? null 
            : pcStateManager.getGenericContext();
    }

    public java.lang.Object pcFetchObjectId() {
        return (pcStateManager == null)
            ? null
            : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
      if (pcStateManager == null)
        return false;

      return
          pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        
        StateManager sm = this.pcStateManager;
        
        // RedefinitionHelper.dirtyCheck runs on the state manager before its dirty flag is read.
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);

        return sm.isDirty();
    }

    public boolean pcIsNew() {
      if (pcStateManager == null)
        return false;

      return
          pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
      if (pcStateManager == null)
        return false;

      return
          pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
      if (pcStateManager == null)
        return false;

      return
          pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
      if (pcStateManager == null)
        return false;

      return
          pcStateManager.serializing();
    }

    public void pcDirty(String field) {
      if (pcStateManager == null)
        return;

      pcStateManager.dirty(field);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }


    public java.lang.Object pcGetVersion() {
      return (pcStateManager == null)
          ? null 
          : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) 
        throws java.lang.SecurityException {
      // An attached state manager chooses the replacement stored here; sm is used directly only
      // when none is attached.
      if (pcStateManager != null)
        pcStateManager = pcStateManager.replaceStateManager(sm);
      else
        pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fm,
        java.lang.Object obj) {
      // Key fields are never copied into an object id; both overloads throw InternalException.
      throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(java.lang.Object obj) {
      throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc,
        java.lang.Object obj) {
      org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) obj;
      // Passes the raw int from the IntId to field 1 (empId) of the consumer fc.
      fc.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(java.lang.Object obj) {
      org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) obj;
      // Assigns empId without notifying any state manager; for example, an IntId holding 3 gives
      // empId 3.
      this.empId = o.getId();
    }

    public java.lang.Object pcNewObjectIdInstance(java.lang.Object o) {
      // The argument must be a String, or the cast throws ClassCastException.
      return new org.apache.openjpa.util.IntId(
          org.apache.openjpa.persistence.embed.Employee1.class, (String) o);
    }

    public java.lang.Object pcNewObjectIdInstance() {
      // Wraps the current empId, which is 0 if it was never set.
      return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.embed.Employee1.class,
          this.empId);
    }

    // ---------- per-field methods ----------

    static final org.apache.openjpa.persistence.embed.Department1 pcGetdepartment(org.apache.openjpa.persistence.embed.Employee1 inst) {
      if (inst.pcStateManager == null)
        return inst.department;
      // accessingField(0) runs before the read, so the state manager can load department first.
      inst.pcStateManager.accessingField(
          org.apache.openjpa.persistence.embed.Employee1.pcInheritedFieldCount + 0);
      return inst.department;
    }
    static final void pcSetdepartment(org.apache.openjpa.persistence.embed.Employee1 inst,
        org.apache.openjpa.persistence.embed.Department1 val) {
      if (inst.pcStateManager == null) {
        inst.department = val;
        return;
      }
      // department is not assigned here; the old and new values go to the state manager, which
      // decides whether the field changes.
      inst.pcStateManager.settingObjectField(
          inst, org.apache.openjpa.persistence.embed.Employee1.pcInheritedFieldCount + 0,
          inst.department, val, 0);
    }
    static final int pcGetempId(org.apache.openjpa.persistence.embed.Employee1 inst) {
      if (inst.pcStateManager == null)
        return inst.empId;
      inst.pcStateManager.accessingField(
          org.apache.openjpa.persistence.embed.Employee1.pcInheritedFieldCount + 1);
      return inst.empId;
    }
    static final void pcSetempId(org.apache.openjpa.persistence.embed.Employee1 inst, int val) {
      if (inst.pcStateManager == null) {
        inst.empId = val;
        return;
      }
      // Same pattern through settingIntField, passing the old and new int values.
      inst.pcStateManager.settingIntField(
          inst, org.apache.openjpa.persistence.embed.Employee1.pcInheritedFieldCount + 1,
          inst.empId, val, 0);
    }
    
    @Override
    public Boolean pcIsDetached() {
        // An attached state manager decides. Otherwise a detached state other than DESERIALIZED
        // means TRUE, and in every other case the result is null, because
        // pcisDetachedStateDefinitive returns false.
        if (pcStateManager != null ) {
            return pcStateManager.isDetached()? Boolean.TRUE: Boolean.FALSE;
        } else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED ) {
            return Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive()) {
            return null;
        } else {
            return Boolean.FALSE;
        }
    }
    
    private boolean pcisDetachedStateDefinitive() 
    {

        return false;
    }
    public Object pcGetDetachedState() 
    {
        return this.pcDetachedState;
    }
    
    public void pcSetDetachedState(Object obj) 
    {
        this.pcDetachedState = obj;
    }
    
}
