/*
 * Employee entity whose persistent state is an int key and a map from Department to PhoneNumber,
 * written in the enhanced form that OpenJPA works with. Public accessors never read or write the
 * fields directly. They go through the static pcGet/pcSet helpers, which use the raw fields when
 * no state manager is attached and otherwise report the access or change to it. The state manager
 * loads and reads state through pcReplaceField and pcProvideField, using absolute field numbers 0
 * (empId) and 1 (phones) as listed in pcFieldNames. Object ids are IntId values built from empId.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex1;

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
@Table(name="MEx1Emp")
public class Employee implements PersistenceCapable
{
    @Id
    int empId;
    
    /**
     * Owning side of the many-to-many map; PhoneNumber.emps names this field in its mappedBy.
     */
    @ManyToMany 
    Map<Department, PhoneNumber> phones = new HashMap<Department, PhoneNumber>();
    
    public Map<Department, PhoneNumber> getPhoneNumbers() {
    	return pcGetphones(this);
    }
    
    /**
     * Puts into the map in place rather than calling pcSetphones, so no settingObjectField
     * notification is made; an existing entry for the same department is replaced.
     */
    public void addPhoneNumber(Department d, PhoneNumber phoneNumber){
    	pcGetphones(this).put(d, phoneNumber);
    }
    
    public void removePhoneNumber(Department d){
    	pcGetphones(this).remove(d);
    }
    
   
    
    public int getEmpId() {
		return pcGetempId(this);
	}

	public void setEmpId(int empId) {
		pcSetempId(this, empId);
	}

	/**
	 * Equality looks only at the phone maps, and empId takes no part. Sizes must match, then each
	 * department here must map, in the other map, to a phone with the same number. Example:
	 * {d1->555} vs {d1->555} is equal, while {d1->555} vs {d1->556} or {d2->555} is not.
	 */
	public boolean equals(Object o)
    {
    	if (!(o instanceof Employee)) return false;
    	Employee e = (Employee)o;
    	Map<Department, PhoneNumber> map = e.getPhoneNumbers();
    	if (map.size() != pcGetphones(this).size())
    		return false;
    	Collection<Map.Entry<Department, PhoneNumber>> entries = pcGetphones(this).entrySet();
        for (Map.Entry<Department, PhoneNumber> entry : entries){
        	Department key = entry.getKey();
        	PhoneNumber p = entry.getValue();
        	PhoneNumber otherPhone = map.get(key);
        	if (otherPhone == null || p.getNumber() != otherPhone.getNumber())
        		return false;
        }
        	
    	return true;
    }

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields() {
		empId = 0;
		phones = null;
	}

	/**
	 * Clearing comes before the key copy so that empId, taken from the IntId oid, is not zeroed
	 * afterwards.
	 */
	public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
		Employee result = new Employee();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
		Employee result = new Employee();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}
	
	/**
	 * Must match the number of entries in pcFieldNames; the field switches accept only local
	 * indexes 0 and 1.
	 */
	protected static int pcGetManagedFieldCount() {
		return 2;
	}
	

	/**
	 * Absolute field number minus inherited count gives the local index. With an offset of 0,
	 * index 0 loads empId and 1 loads phones from the state manager, and anything else, such as 2
	 * or -1, throws IllegalArgumentException.
	 */
	public void pcReplaceField(int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) throw new IllegalArgumentException();
		switch (i) {
			case 0: this.empId = pcStateManager.replaceIntField(this, index); return;
			case 1: this.phones = (Map) pcStateManager.replaceObjectField(this, index); return;
			default: throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int[] fieldNumbers) {
		for (int i = 0; i < fieldNumbers.length; i++) {
			this.pcReplaceField(fieldNumbers[i]);
		}
	}
	/**
	 * Mirror of pcReplaceField: hands the raw value of the numbered field to the state manager
	 * with no access notification.
	 */
	public void pcProvideField(int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) throw new IllegalArgumentException();
		switch (i) {
			case 0: pcStateManager.providedIntField(this, index, this.empId); return;
			case 1: pcStateManager.providedObjectField(this, index, this.phones); return;
			default: throw new IllegalArgumentException();
		}
	}
	public void pcProvideFields(int[] fieldNumbers) {
		for (int i = 0; i < fieldNumbers.length; i++) {
			this.pcProvideField(fieldNumbers[i]);
		}
	}
	public Object pcGetGenericContext() {
		if (pcStateManager == null) return null;
		return pcStateManager.getGenericContext();
	}
	
	/**
	 * Copies by reference, so after copying index 1 both instances share one phones map.
	 */
	protected void pcCopyField(Employee fromObject, int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) throw new IllegalArgumentException();
		switch (i) {
			case 0: this.empId = fromObject.empId; return;
			case 1: this.phones = fromObject.phones; return;
			default: throw new IllegalArgumentException();
		}
	}

	public void pcCopyFields(Object fromObject, int[] fieldNumbers) {
		// The mismatch check runs first. A null vs non-null pair gives IllegalArgumentException,
		// two nulls give IllegalStateException, and a non-Employee source fails the cast.
		if (((Employee)fromObject).pcStateManager != pcStateManager) throw new IllegalArgumentException();
		if (pcStateManager == null) throw new IllegalStateException();
		for (int i = 0; i < fieldNumbers.length; i++) {
			this.pcCopyField((Employee)fromObject, fieldNumbers[i]);
		}
	}

	public Object pcFetchObjectId() {
		return pcStateManager == null ? null : pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		return pcStateManager == null ? false : pcStateManager.isDeleted();
	}

	/**
	 * Without a state manager an instance is never reported dirty; otherwise RedefinitionHelper
	 * dirty-checks the manager before its flag is read.
	 */
	public boolean pcIsDirty() {
		if (this.pcStateManager == null) return false; 
		StateManager sm = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	public boolean pcIsNew() {
		return pcStateManager == null ? false : pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		return pcStateManager == null ? false : pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		return pcStateManager == null ? false : pcStateManager.isTransactional();		
	}
	
	public boolean pcSerializing() {
		return pcStateManager == null ? false : pcStateManager.serializing();	
	}

	public void pcDirty(String fieldName) {
		if (pcStateManager == null) return;
		pcStateManager.dirty(fieldName);
	}
	
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	public Object pcGetVersion() {
		return pcStateManager == null ? null : pcStateManager.getVersion();
	}

	/**
	 * An attached state manager decides what replaces it and its answer is stored; only an
	 * unmanaged instance takes sm directly.
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (pcStateManager != null)
			pcStateManager = pcStateManager.replaceStateManager(sm);
		else
			pcStateManager = sm;
	}
	
	/**
	 * Both overloads always throw InternalException, so key fields cannot be written into an id
	 * object through them.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new InternalException();
    }

    /**
     * The key goes to absolute field 0 through the consumer rather than into empId directly; a
     * non-IntId argument fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
        IntId id = (IntId) o;
        fc.storeIntField(0 + pcInheritedFieldCount, id.getId());
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object o) {
        empId = ((IntId) o).getId();
    }

    /**
     * Builds the id from its string form; o must be a String.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(Employee.class, (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(Employee.class, empId);
    }
	/**
	 * Zero because pcPCSuperclass is null, so every absolute field number equals the local one.
	 */
	static private int pcInheritedFieldCount = 0;
	static private String[] pcFieldNames = { "empId", "phones" };
	static private Class[] pcFieldTypes = { int.class, Map.class };
	static private byte[] pcFieldFlags = { 26, 5, };
	static private Class pcPCSuperclass = null;
	// Registers the persistent field metadata of this class with OpenJPA.
	static {
		// Runs after the static arrays above are initialized, since static initializers execute in
		// textual order; placed above them it would read null arrays.
		PCRegistry.register(Employee.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Employee", new Employee());
	}
	/**
	 * Transient, so it is not serialized; null marks an unmanaged instance for the accessor
	 * helpers, while pcReplaceField and pcProvideField require it to be set.
	 */
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

	static final int pcGetempId(Employee instance) {
		if (instance.pcStateManager == null) {
			return instance.empId;
		}
		// With a manager attached, the access to field 0 is reported before the raw read so the
		// manager can load it first.
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return instance.empId;
	}

	static final void pcSetempId(Employee instance, int field) {
		if (instance.pcStateManager == null){
			instance.empId = field;
		}else{
			// A managed instance is not assigned here; the old and new values go to the state
			// manager instead.
			instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 0, instance.empId, field, 0);
		}
	}

	static final Map pcGetphones(Employee instance) {
		if (instance.pcStateManager == null) {
			return instance.phones;
		}
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return instance.phones;
	}

	static final void pcSetphones(Employee instance, Map field) {
		if (instance.pcStateManager == null){
			instance.phones = field;
		}else{
			instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 1, instance.phones, field, 0);
		}
	}

	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	/**
	 * Three-valued: with a manager, its answer. Without one, a null or DESERIALIZED detached state
	 * yields null (unknown) because pcisDetachedStateDefinitive returns false, and any other
	 * detached state yields TRUE.
	 */
	public Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached()) {
				return Boolean.TRUE;
			} else {
				return Boolean.FALSE;
			}
		} else if (this.pcGetDetachedState() == null || this.pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
			if (!pcisDetachedStateDefinitive()) {
				return null;
			}
			return Boolean.FALSE;
		} else {
			return Boolean.TRUE;
		}
	}
	private transient Object pcDetachedState;

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}

}
