/*
 * Employee is a persistent entity keyed by an int, holding a many-to-many Map from Department to
 * PhoneNumber, and uses the same PersistenceCapable wiring as Department. Every map operation goes
 * through pcGetphones, so an attached state manager sees the access before the map is read or
 * changed. The int key goes through pcGetempId and pcSetempId. A state manager exchanges values by
 * field number through pcReplaceField and pcProvideField, using 0 for empId and 1 for phones.
 * Equality depends on the phone maps alone, so Department's equals and hashCode govern every key
 * lookup.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex2;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="MEx2Emp")
public class Employee 
    implements PersistenceCapable {
    
    @Id
    int empId;

    /**
     * Keyed by Department, so lookups use Department.equals and hashCode; starts as an empty
     * HashMap unless pcClearFields sets it to null.
     */
    @ManyToMany
    Map<Department, PhoneNumber> phones = new HashMap<Department, PhoneNumber>();

    /**
     * Returns the live map, not a copy, so callers' changes affect this employee directly.
     */
    public Map<Department, PhoneNumber> getPhoneNumbers() {
        return pcGetphones(this);      
    }

    /**
     * A department already present as a key has its phone replaced, not added. If phones was
     * cleared to null and not yet replaced by the state manager, this throws NullPointerException.
     */
    public void addPhoneNumber(Department d, PhoneNumber p) {
        pcGetphones(this).put(d,p);        
    }

    /**
     * Removing a department that is not a key leaves the map unchanged.
     */
    public void removePhoneNumber(Department d) {
        pcGetphones(this).remove(d);        
    }
    
    public int getEmpId() {
        return pcGetempId(this);
    }

    public void setEmpId(int empId) {
        pcSetempId(this, empId);
    }
    
    /**
     * Compares only the phone maps; empId plays no part.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof Employee)) return false;
        Employee other = (Employee)obj;;
        Map<Department, PhoneNumber> theirPhones = other.getPhoneNumbers();
        // Equal sizes plus every one of our keys found in theirs means the two key sets match, so
        // checking in one direction is enough.
        if (theirPhones.size() != pcGetphones(this).size()) {
            return false;
        }
        Collection<Map.Entry<Department, PhoneNumber>> entries = pcGetphones(this).entrySet();
        for (Map.Entry<Department, PhoneNumber> entry : entries) { 
            Department d = entry.getKey();
            PhoneNumber ourPhone = entry.getValue();
            PhoneNumber theirPhone = theirPhones.get(d);
            // A department absent from their map gives null and fails. For example, ours {d1 ->
            // phone 5} against theirs {d2 -> phone 5} fails because theirPhones.get(d1) is null.
            if (theirPhone == null || ourPhone.getNumber() != theirPhone.getNumber()) {
                return false;
            }    
        }
        return true;
    }
    
    // <auto generated code>
    ////////////////////////////////////////
    // Methods required for PersistenceCapable
    ////////////////////////////////////////

    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    private static Class pcPCSuperclass;
    private static String[] pcFieldNames = new String[]{ "empId", "phones" };
    private static Class[] pcFieldTypes = new Class[]{ int.class, 
        java.util.Map.class};
    private static byte[] pcFieldFlags = new byte[] { 26, 5 };
    private static int pcInheritedFieldCount = 0;
    
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Unlike the field initialiser, this leaves phones null, so the map must come from the state
     * manager before use.
     */
    protected void pcClearFields() {
        this.empId = 0;
        this.phones = null;
    }

    static {
        PCRegistry.register(Employee.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "Employee", new Employee ());
    }

    /**
     * Clears, attaches the manager, then copies empId from the IntId. Without clear, phones keeps
     * its fresh empty HashMap; with clear, it is null.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, 
        Object oid, boolean clear) {
        Employee o = new Employee ();
        if (clear) {
            o.pcClearFields();
        }
        o.pcStateManager = pcStateManager;
        o.pcCopyKeyFieldsFromObjectId(oid);
        return (PersistenceCapable) o;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, 
        boolean clear) {
        Employee o = new Employee ();
        if (clear) {
            o.pcClearFields();
        }
        o.pcStateManager = pcStateManager;
        return o;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcReplaceField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
            case 0: 
                this.empId = (int)this.pcStateManager.replaceIntField(this, 
                    fieldNumber);
                break;
            case 1: 
                // The state manager supplies the whole Map object, which replaces the reference
                // held here.
                this.phones = (java.util.Map)this.pcStateManager.
                    replaceObjectField(this, fieldNumber);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] arr) {
        for (int i = 0; i < arr.length; i++) {
            pcReplaceField(arr[i]);
        }
    }

    public void pcProvideField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
            case 0: 
                this.pcStateManager.providedIntField(this, fieldNumber, 
                    this.empId);
                break;
            case 1: 
                this.pcStateManager.providedObjectField(this, fieldNumber, 
                    this.phones);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] arr) {
        for (int i = 0; i < arr.length; i++) {
            pcProvideField(arr[i]);
        }
    }

    protected void pcCopyField(Employee obj, int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
            case 0: 
                this.empId = obj.empId;
                break;
            case 1: 
                // Copies the reference, so afterwards both employees share one Map instance.
                this.phones = obj.phones;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Requires both instances to share one non-null state manager, as in Department.pcCopyFields.
     */
    public void pcCopyFields(Object fromObject, int[] arr) {
        Employee o = (Employee ) fromObject;
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < arr.length; i++) {
            pcCopyField(o, arr[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * An attached manager decides what the new manager is; its return value is stored in place of
     * sm.
     */
    public void pcReplaceStateManager(StateManager sm) 
        throws java.lang.SecurityException {
        if (pcStateManager != null) {
            this.pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier sm, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer sm, Object oid) {
        IntId o = (IntId) oid;
        sm.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Writes the key straight into empId with no state manager notification; a non-IntId argument
     * throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.empId = o.getId();
    }

    /**
     * Builds the key from its string form; any non-String argument fails the cast.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(Employee.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(Employee.class, this.empId);
    }

    static final int pcGetempId(Employee o) {
        if (o.pcStateManager == null) {
            return o.empId;
        }
        int idx = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(idx);

        return o.empId;
    }

    static final void pcSetempId(Employee o, int val) {
        if (o.pcStateManager == null) {
            o.empId = val;
            return;
        }
        o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 0, o.empId, 
            val, 0);
    }

    /**
     * When managed, reports the access as field 1 before returning the map. Later changes made
     * through the returned map are not passed to settingObjectField.
     */
    static final java.util.Map pcGetphones(Employee o) {
        if (o.pcStateManager == null) {
            return o.phones;
        }
        int idx = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(idx);

        return o.phones;
    }

    /**
     * When managed, the old and new maps go to settingObjectField, and this method does not assign
     * the field itself.
     */
    static final void pcSetphones(Employee o, java.util.Map val) {
        if (o.pcStateManager == null) {
            o.phones = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 1, 
            o.phones, val, 0);
    }

    /**
     * Same three-way answer as Department: TRUE or FALSE from a manager, TRUE from a non-marker
     * detached state, otherwise null.
     */
    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        } else if (pcGetDetachedState() != null && pcGetDetachedState() != 
            PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
// </auto generated code>
}
