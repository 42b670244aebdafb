/*
 * Persistent entity with an int key, empId, that owns a many-to-many Map from FullName keys to
 * PhoneNumber values. The public accessors, including the map add and remove methods, reach the
 * fields through static pcGet/pcSet helpers. These touch the fields directly when unmanaged and
 * otherwise notify pcStateManager of the access or change. The StateManager moves values by
 * absolute index, 0 for empId and 1 for phones, through pcReplaceField, pcProvideField and
 * pcCopyField, while identity is an IntId built from empId. A static initializer registers field
 * names, types and flags with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex7;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;

@Entity
@Table(name = "MEx7Emp")
public class Employee implements PersistenceCapable
{
	/**
	 * Primary key; pcNewObjectIdInstance wraps it in an IntId and pcCopyKeyFieldsFromObjectId
	 * fills it from one.
	 */
	@Id
	int empId;
	/**
	 * Starts as an empty HashMap so a new unmanaged employee can take phones at once;
	 * pcClearFields replaces it with null.
	 */
	@ManyToMany
	Map <FullName, PhoneNumber> phones = new HashMap<FullName, PhoneNumber>();
	
/**
 * Returns the stored Map object itself, so changes made through it change this employee's phones.
 */
public Map <FullName, PhoneNumber> getPhoneNumbers () {return pcGetphones(this); }
	/** Adds a phoneNumber to the Employee
	@param name FullName of this number
	@param tn PhoneNumber
	*/
public void addPhoneNumber (FullName name, PhoneNumber tn) { pcGetphones(this).put (name, tn); }
/**
 * Removing a name that is not present leaves the map unchanged, as Map.remove does.
 */
public void removePhoneNumber (FullName name) { pcGetphones(this).remove(name); }


/**
 * Read through pcGetempId so a managed instance reports the access.
 */
public int getEmpId () { return pcGetempId(this); }
/**
 * When managed, the StateManager receives the change and empId is not assigned by this call.
 */
public void setEmpId(int id) { pcSetempId(this, id); }

/**
 * Equality depends only on phones; empId is never compared. Two employees with different ids that
 * both hold {A -> 555} are equal.
 */
@Override
public boolean equals (Object obj) {
	if (!(obj instanceof Employee)) return false;
	Employee emp = (Employee) obj;

	Map<FullName, PhoneNumber> map2 = emp.getPhoneNumbers();
	// Equal sizes plus every key of this map being found in map2 means the key sets match, so no
	// reverse pass over map2 is needed.
	if (!(map2.size() == pcGetphones(this).size()))
		return false;
	Collection tnSet1 = pcGetphones(this).entrySet();
	Iterator k = tnSet1.iterator();
	while (k.hasNext()) {
		Map.Entry me = (Map.Entry) k.next();
		FullName name1 = (FullName) me.getKey();
		PhoneNumber tn1 = (PhoneNumber) me.getValue();

		// A key absent from map2 yields null and ends the comparison with false; otherwise the
		// numbers must compare equal with ==.
		PhoneNumber tn2 = (PhoneNumber) map2.get(name1);
		if (tn2 == null || !(tn1.getNumber() == tn2.getNumber()))
			return false;
	}

	// Reached only when every entry matched, including the case of two empty maps.
	return true;
}

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Sets phones to null, dropping the initial HashMap, so a cleared instance has no map until
     * the StateManager supplies one through pcReplaceField.
     */
    protected void pcClearFields() {
        this.empId = 0;
        this.phones = null;
    }

    /**
     * oid must be an IntId or the cast throws; clearing comes first, so the copied empId is kept
     * even when clear is true.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid, boolean clear) {
        org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Employee result = new org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Employee();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * With no object id, empId stays 0, and phones is null if clear was requested.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Employee result = new org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Employee();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the number of switch cases in the index-based methods below.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Index 0 takes an int from replaceIntField; index 1 takes an Object from replaceObjectField
     * and casts it to Map, so a non-Map value throws ClassCastException. Other offsets throw
     * IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (i) {
            case 0:
             this.empId = pcStateManager.replaceIntField(this, index);
             break;
            case 1:
             this.phones = (java.util.Map) pcStateManager.replaceObjectField(this, index);
             break;
            default:
             throw new java.lang.IllegalArgumentException();
        }
    }

    /**
     * Stops at the first bad index, leaving earlier fields replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            this.pcReplaceField(indices[i]);
        }
    }

    /**
     * Hands the map reference itself to providedObjectField and reports no access.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (i) {
            case 0:
             pcStateManager.providedIntField(this, index, this.empId);
             break;
            case 1:
             pcStateManager.providedObjectField(this, index, this.phones);
             break;
            default:
             throw new java.lang.IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            this.pcProvideField(indices[i]);
        }
    }

    /**
     * Case 1 makes both instances share one Map object instead of copying its entries.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Employee other, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (i) {
            case 0:
             this.empId = other.empId;
             break;
            case 1:
             this.phones = other.phones;
             break;
            default:
             throw new java.lang.IllegalArgumentException();
        }
    }

    /**
     * Requires the same non-null StateManager on both sides: a mismatch throws
     * IllegalArgumentException, and two unmanaged instances throw IllegalStateException.
     */
    public void pcCopyFields(java.lang.Object other, int[] indices) {
        org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Employee o = (org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Employee) other;
        if (o.pcStateManager != this.pcStateManager) {
            throw new java.lang.IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new java.lang.IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            this.pcCopyField(o, indices[i]);
        }
    }

    /**
     * This and the state queries below answer null or false for an unmanaged employee.
     */
    public java.lang.Object pcGetGenericContext()
    {
        return (pcStateManager!= null) ? pcStateManager.getGenericContext() : null;
    }

    public java.lang.Object pcFetchObjectId()
    {
        return (pcStateManager!= null) ? pcStateManager.fetchObjectId() : null;
    }

    public boolean pcIsDeleted()
    {
        return (pcStateManager!= null) ? pcStateManager.isDeleted() : false;
    }

    /**
     * dirtyCheck runs on the manager before isDirty is read; an unmanaged employee is never
     * reported dirty.
     */
    public boolean pcIsDirty()
    {
        if (pcStateManager!= null) {
            RedefinitionHelper.dirtyCheck(pcStateManager);
            return pcStateManager.isDirty();
        }
        return false;
    }

    public boolean pcIsNew()
    {
        return (pcStateManager!= null) ? pcStateManager.isNew() : false;
    }

    public boolean pcIsPersistent()
    {
        return (pcStateManager!= null) ? pcStateManager.isPersistent() : false;
    }

    public boolean pcIsTransactional()
    {
        return (pcStateManager!= null) ? pcStateManager.isTransactional() : false;
    }

    public boolean pcSerializing()
    {
        return (pcStateManager!= null) ? pcStateManager.serializing() : false;
    }

    /**
     * Marks the named field dirty only when managed.
     */
    public void pcDirty(java.lang.String fieldname)
    {
        if (pcStateManager!= null) {
            pcStateManager.dirty(fieldname);
        }
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public java.lang.Object pcGetVersion()
    {
        return (pcStateManager!= null) ? pcStateManager.getVersion() : null;
    }

    /**
     * An existing manager chooses its successor through replaceStateManager; otherwise sm is
     * stored directly.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws java.lang.SecurityException
    {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Both overloads throw InternalException unconditionally.
     */
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs,
        java.lang.Object oid)
    {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid)
    {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Passes the IntId value to fc at absolute index 0 rather than assigning empId.
     */
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc,
        java.lang.Object oid)
    {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        fc.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Assigns empId directly without notifying the StateManager.
     */
    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid)
    {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        this.empId = o.getId();
    }

    /**
     * Expects the key in String form; any other type throws ClassCastException.
     */
    public java.lang.Object pcNewObjectIdInstance(java.lang.Object oid)
    {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Employee.class, (java.lang.String) oid);
    }

    /**
     * Builds the id from the raw empId field, with no access reported.
     */
    public java.lang.Object pcNewObjectIdInstance()
    {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Employee.class, this.empId);
    }

    /**
     * Reports absolute index 0 to accessingField before returning empId when managed.
     */
    static final int pcGetempId(org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Employee instance) {
        if (instance.pcStateManager == null) {
            return instance.empId;
        }
        int idx = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(idx);
        return instance.empId;
    }

    /**
     * Managed writes go to settingIntField with old and new values, and the field is left for the
     * manager to update.
     */
    static final void pcSetempId(org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Employee instance, int val) {
        if (instance.pcStateManager == null) {
            instance.empId = val;
            return;
        }
        instance.pcStateManager.settingIntField(instance,
            pcInheritedFieldCount + 0, instance.empId, val, 0);
    }

    /**
     * The map methods above all pass through here, so each use of phones is reported at index 1
     * when managed.
     */
    static final java.util.Map pcGetphones(org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Employee instance) {
        if (instance.pcStateManager == null) {
            return instance.phones;
        }
        int idx = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(idx);
        return instance.phones;
    }

    /**
     * When managed, settingObjectField receives the old and new maps and phones is not assigned
     * here.
     */
    static final void pcSetphones(org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Employee instance, java.util.Map val) {
        if (instance.pcStateManager == null) {
            instance.phones = val;
            return;
        }
        instance.pcStateManager.settingObjectField(instance,
            pcInheritedFieldCount + 1, instance.phones, val, 0);
    }

    /**
     * Zero because pcPCSuperclass is null, so absolute indices equal local ones.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Order fixes the field numbers: 0 empId, 1 phones, matching the switch cases and helper
     * indices.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[] { "empId", "phones" };

    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] { int.class, java.util.Map.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 5 };

    private static java.lang.Class pcPCSuperclass = null;

    static {
        // The static arrays are set before this call because they are declared earlier. It runs
        // once, at class initialization, and passes a new Employee whose phones is an empty
        // HashMap.
        org.apache.openjpa.enhance.PCRegistry.register(
               org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Employee.class,
               pcFieldNames,
               pcFieldTypes,
               pcFieldFlags,
               pcPCSuperclass,
               "Employee",
               new org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Employee());
    }

    /**
     * Transient and null when unmanaged; every pc helper branches on it.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * Managed: the manager answers. Unmanaged: a detached state other than DESERIALIZED gives
     * TRUE; otherwise pcisDetachedStateDefinitive returns false, so the result is null, not FALSE.
     */
    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached()
                ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE;

	if (pcGetDetachedState() != null &&
	    pcGetDetachedState() !=
            org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
	    return java.lang.Boolean.TRUE;

	if (!pcisDetachedStateDefinitive()) return null;
	return java.lang.Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    /**
     * Transient; written only by pcSetDetachedState and read by pcIsDetached.
     */
    private transient java.lang.Object pcDetachedState;

    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object state) {
        pcDetachedState = state;
    }
}
