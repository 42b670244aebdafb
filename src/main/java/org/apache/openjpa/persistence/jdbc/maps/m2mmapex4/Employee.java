/*
 * A persistent employee entity keyed by an int empId, holding a String-keyed map of PhoneNumber
 * entities mapped as a unidirectional many-to-many. Public methods reach the map and id only
 * through static pcGet/pcSet helpers, which notify an attached StateManager of reads and route
 * writes through it. The StateManager uses pcReplaceField and pcProvideField with absolute indices
 * to move values in and out. The class registers its field metadata with PCRegistry at load time,
 * and its object ids are IntId values built from empId.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex4;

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
import org.apache.openjpa.util.InternalException;

/**
 * An example to illustrate a Map as a target for unidirectional ManyToMany
 */

@Entity
@Table(name = "MEx4Emp")
public class Employee implements PersistenceCapable {
	@Id
	int empId;

	/**
	 * Starts as an empty HashMap; pcClearFields sets it to null when a cleared instance is
	 * requested.
	 */
	@ManyToMany
	Map<String, PhoneNumber> phones = new HashMap<String, PhoneNumber>();

	/**
	 * Return Map of PhoneNumbers. The key is String.
	 */
	public Map<String, PhoneNumber> getPhoneNumbers() {
		return pcGetphones(this);
	}

	/**
	 * Add a phone number with given key
	 * 
	 * @param key
	 * @param phNumber
	 */
	public void addPhoneNumber(String key, PhoneNumber phNumber) {
		// Reads the map through pcGetphones so the access is reported, then puts the entry; an
		// existing entry with the same key is replaced.
		pcGetphones(this).put(key, phNumber);
	}

	/**
	 * Removes specified key
	 * 
	 * @param key
	 */
	public void removePhoneNumber(String key) {
		// Removing a key the map does not hold leaves it unchanged.
		pcGetphones(this).remove(key);
	}

	/**
	 * Get emp Id
	 */
	public int getEmpId() {
		return pcGetempId(this);
	}

	/**
	 * Set emp id
	 */
	public void setEmpId(int empId) {
		pcSetempId(this, empId);
	}

	/**
	 * Override equals
	 */
	public boolean equals(Object other) {
		if (!(other instanceof Employee))
			return false;
		Employee e = (Employee) other;
		// The other employee's map is read through its public getter, so its StateManager also
		// sees the access.
		Map<String, PhoneNumber> map = e.getPhoneNumbers();
		// If sizes are different exit asap.
		if (map.size() != pcGetphones(this).size())
			return false;

		Collection<Map.Entry<String,PhoneNumber>> phCollection = pcGetphones(this).entrySet();
		for (Map.Entry<String,PhoneNumber> entry : phCollection) {
			String key = entry.getKey();
			PhoneNumber p = entry.getValue();

			PhoneNumber otherNumber = map.get(key);
			// For example, {"home"->5} against {"home"->5} is equal, but against {"work"->5}
			// map.get("home") is null and the result is false.
			if (otherNumber == null || p.getNumber() != otherNumber.getNumber())
				return false;
		}
		return true;
	}

	    public int pcGetEnhancementContractVersion() {
	        return 255933283;
	    }

	    /**
	     * Sets both managed fields to their Java defaults; the pcNewInstance methods call this
	     * only when clear is true.
	     */
	    protected void pcClearFields() {
	        empId = 0;
	        phones = null;
	    }

	    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
	        Employee result = new Employee();
	        if (clear) 
	            result.pcClearFields();
	        result.pcStateManager = sm;
	        // oid must be an IntId; its value becomes empId.
	        result.pcCopyKeyFieldsFromObjectId(oid);
	        return result;
	    }

	    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
	        Employee result = new Employee();
	        if (clear) 
	            result.pcClearFields();
	        result.pcStateManager = sm;
	        return result;
	    }

	    protected static int pcGetManagedFieldCount() {
	        // Counts empId and phones, matching the two entries in each field array below.
	        return 2;
	    }

	    public void pcReplaceField(int index) {
	        // Absolute index minus the inherited count (0 here) picks the field, so index 1
	        // selects phones; negative or larger values throw.
	        int relIndex = index - pcInheritedFieldCount;
	        if (relIndex < 0)
	            throw new IllegalArgumentException();
	        switch (relIndex) {
	        case 0:
	            this.empId = pcStateManager.replaceIntField(this, index);
	            return;
	        case 1:
	            this.phones = (Map) pcStateManager.replaceObjectField(this, index);
	            return;
	        default:
	            throw new IllegalArgumentException();
	        }
	    }

	    public void pcReplaceFields(int[] indices) {
	        for (int i = 0; i < indices.length; i++) 
	            pcReplaceField(indices[i]);
	    }

	    /**
	     * Hands the selected field's raw value to the StateManager, mirroring pcReplaceField.
	     */
	    public void pcProvideField(int index) {
	        int relIndex = index - pcInheritedFieldCount;
	        if (relIndex < 0)
	            throw new IllegalArgumentException();
	        switch (relIndex) {
	        case 0:
	            pcStateManager.providedIntField(this, index, empId);
	            return;
	        case 1:
	            pcStateManager.providedObjectField(this, index, phones);
	            return;
	        default:
	            throw new IllegalArgumentException();
	        }
	    }

	    public void pcProvideFields(int[] indices) {
	        for (int i = 0; i < indices.length; i++) 
	            pcProvideField(indices[i]);
	    }

	    /**
	     * Copies raw values without notification, so both instances share one map reference after
	     * copying phones.
	     */
	    protected void pcCopyField(Employee inst, int index) {
	        index -= pcInheritedFieldCount;
	        if (index < 0)
	            throw new IllegalArgumentException();
	        switch (index) {
	        case 0:
	            this.empId = inst.empId;
	            return;
	        case 1:
	            this.phones = inst.phones;
	            return;
	        default:
	            throw new IllegalArgumentException();
	        }
	    }

	    public void pcCopyFields(Object fromObject, int[] indices) {
	        Employee inst = (Employee) fromObject;
	        // The source must have the same StateManager as this instance, and that manager must
	        // exist.
	        if (inst.pcStateManager != pcStateManager)
	            throw new IllegalArgumentException();
	        if (pcStateManager == null)
	            throw new IllegalStateException();
	        for (int i = 0; i < indices.length; i++) 
	            pcCopyField(inst, indices[i]);
	    }

	    public Object pcGetGenericContext() {
	        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
	    }

	    public Object pcFetchObjectId() {
	        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
	    }

	    public boolean pcIsDeleted() {
	        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
	    }

	    public boolean pcIsDirty() {
	        if (pcStateManager == null) return false;
	        StateManager sm = pcStateManager;
	        // dirtyCheck is run before isDirty so recent field changes count.
	        RedefinitionHelper.dirtyCheck(sm);
	        return sm.isDirty();
	    }

	    public boolean pcIsNew() {
	        return (pcStateManager == null) ? false : pcStateManager.isNew();
	    }

	    public boolean pcIsPersistent() {
	        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
	    }

	    public boolean pcIsTransactional() {
	        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
	    }

	    public boolean pcSerializing() {
	        return (pcStateManager == null) ? false : pcStateManager.serializing();
	    }

	    public void pcDirty(String fieldName) {
	        if (pcStateManager == null) return;
	        pcStateManager.dirty(fieldName);
	    }

	    public StateManager pcGetStateManager() {
	        return pcStateManager;
	    }

	    public Object pcGetVersion() {
	        return (pcStateManager == null) ? null : pcStateManager.getVersion();
	    }

	    public void pcReplaceStateManager(StateManager sm)
                throws SecurityException {
	        // An attached manager chooses its own replacement; an unmanaged instance simply stores
	        // sm.
	        if (this.pcStateManager != null)
	            this.pcStateManager =
	                (StateManager) this.pcStateManager.replaceStateManager(sm);
	        else
	            this.pcStateManager = sm;

	    }

	    public void pcCopyKeyFieldsToObjectId(FieldSupplier sup, Object oid) {
	        // Key fields are never copied into an object id; both overloads throw
	        // InternalException.
	        throw new InternalException();
	    }

	    public void pcCopyKeyFieldsToObjectId(Object oid) {
	        throw new InternalException();
	    }

	    public void pcCopyKeyFieldsFromObjectId(FieldConsumer cons, Object oid) {
	        // Passes the IntId value to the consumer at empId's absolute index without changing
	        // this object.
	        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
	        cons.storeIntField(0 + pcInheritedFieldCount, o.getId());
	    }

	    public void pcCopyKeyFieldsFromObjectId(Object oid) {
	        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
	        empId = o.getId();
	    }

	    public Object pcNewObjectIdInstance(Object oid) {
	        // Expects the id in string form and builds the IntId from it.
	        return new org.apache.openjpa.util.IntId(Employee.class, (String) oid);
	    }

	    public Object pcNewObjectIdInstance() {
	        return new org.apache.openjpa.util.IntId(Employee.class, empId);
	    }

	    public Boolean pcIsDetached() {
	        // Returns the manager's answer when attached; without one, a null or DESERIALIZED
	        // detached state gives null, and any other state gives TRUE.
	        if( pcStateManager != null ) 
	            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
	        if (  pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED )
	            return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
	        return Boolean.TRUE;
	    }

	    public Object pcGetDetachedState() {
	        return pcDetachedState;
	    }

	    public void pcSetDetachedState(Object state) {
	        pcDetachedState = state;
	    }


	    private static int pcInheritedFieldCount = 0;

	    /**
	     * Position i across these arrays describes relative field i, in the same order as the
	     * switch cases.
	     */
	    private static String[] pcFieldNames = new String[]{ "empId", "phones", };

	    private static Class[] pcFieldTypes = new Class[]{ int.class, Map.class,  };

	    private static byte[] pcFieldFlags = new byte[]{ 26, 5,  };

	    private static Class pcPCSuperclass = null;

	    protected transient StateManager pcStateManager;

	    private transient Object pcDetachedState;

	   

	    static { 
	        // Registers the field metadata under the alias "Employee" together with a prototype
	        // instance.
	        PCRegistry.register(
	            Employee.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
	                pcPCSuperclass, "Employee", new Employee());
	    }

	    private boolean pcisDetachedStateDefinitive() {
	        return false;
	    }

	    /**
	     * Unmanaged reads return the field directly; managed reads first report the absolute index
	     * through accessingField.
	     */
	    static final int pcGetempId(Employee inst) {
	        if (inst.pcStateManager == null)
	            return inst.empId;
	        int field = pcInheritedFieldCount + 0;
	        inst.pcStateManager.accessingField(field);
	        return inst.empId;
	    }

	    static final void pcSetempId(Employee  inst, int value) {
	        if (inst.pcStateManager == null) {
	            inst.empId = value;
	            return;
	        }
	        // When managed, the old and new ids go to the StateManager and the field is not
	        // assigned here.
	        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.empId, value, 0);
	    }

	    static final Map pcGetphones(Employee inst) {
	        if (inst.pcStateManager == null)
	            return inst.phones;
	        int field = pcInheritedFieldCount + 1;
	        inst.pcStateManager.accessingField(field);
	        return inst.phones;
	    }

	    static final void pcSetphones(Employee  inst, Map value) {
	        if (inst.pcStateManager == null) {
	            inst.phones = value;
	            return;
	        }
	        // Same pattern for the map: the StateManager receives the current reference and the
	        // replacement, and no direct assignment is made.
	        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.phones, value, 0);
	    }

}
