/*
 * PhoneNumber entity keyed by an int number, holding the inverse side of Employee's phone map as a
 * map from Division to Employee, and the inverse side of a one-to-one with Division, in OpenJPA's
 * enhanced form. Getters and setters route through static pcGet/pcSet helpers that read raw fields
 * when no state manager is attached and otherwise report the access or change to it. The state
 * manager moves field values through pcReplaceField and pcProvideField using absolute numbers 0
 * (division), 1 (emps) and 2 (number). That is the order of pcFieldNames, not declaration order.
 * Object ids are IntId values built from number.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex1;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OneToOne;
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
@Table(name="MEx1Phone")
public class PhoneNumber implements PersistenceCapable {
    @Id
    int number;
	
	/**
	 * Inverse of Employee.phones through mappedBy; in JPA the owning side decides what is stored,
	 * so entries added only here are not written by that relationship.
	 */
	@ManyToMany(mappedBy="phones") 
	Map<Division, Employee> emps= new HashMap<Division, Employee>();

	/**
	 * Inverse side of the one-to-one; mappedBy names a field phone on Division.
	 */
	@OneToOne(mappedBy="phone")
	Division division;
	
	public Division getDivision() {
		return pcGetdivision(this);
	}

	public void setDivision(Division division) {
		pcSetdivision(this, division);
	}

	public int getNumber() {
		return pcGetnumber(this);
	}

	public void setNumber(int number) {
		pcSetnumber(this, number);
	}

	
	public Map<Division, Employee> getEmployees() {
		return pcGetemps(this);
	}

	/**
	 * Puts straight into the map returned by the getter, without pcSetemps, so the state manager
	 * gets no setting notification; a second employee under the same division replaces the first.
	 */
	public void addEmployees(Division d, Employee employee) {
		pcGetemps(this).put(d, employee);
	}
	public void removeEmployee(Division d){
		pcGetemps(this).remove(d);
    }

	/**
	 * Compares only the emps maps, ignoring number and division. Sizes must match, and each
	 * division key here must map, in the other map, to an employee with the same empId. Example:
	 * {v1->E7} equals {v1->E7'} when both ids are 7, but not {v1->E8}.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof PhoneNumber)) return false;
		PhoneNumber p = (PhoneNumber)o;
    	Map<Division, Employee> map = p.getEmployees();
    	if (map.size() != pcGetemps(this).size())
    		return false;
    	Collection<Map.Entry<Division, Employee>> entries = pcGetemps(this).entrySet();
    	for (Map.Entry<Division, Employee> entry : entries){
    		Division key = entry.getKey();
    		Employee e = entry.getValue();
    		Employee otherEmployee = map.get(key);
    		if (otherEmployee == null || e.getEmpId() != otherEmployee.getEmpId())
    			return false;
    	}
    	return true;
    }
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets every managed field; emps stays null until the state manager replaces it, so the map
	 * accessors cannot be used before then.
	 */
	protected void pcClearFields() {
		division = null;
		emps = null;
		number = 0;
	}

	/**
	 * Clearing runs before the key copy so that number, taken from the IntId oid, is not zeroed
	 * afterwards.
	 */
	public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
		PhoneNumber result = new PhoneNumber();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
		PhoneNumber result = new PhoneNumber();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}
	
	/**
	 * Three managed fields, so local indexes 0 to 2 are the only ones pcReplaceField,
	 * pcProvideField and pcCopyField accept.
	 */
	protected static int pcGetManagedFieldCount() {
		return 3;
	}
	

	/**
	 * Local index is the absolute number minus the inherited count, which is 0 here. Index 2 loads
	 * number through replaceIntField, and 3 throws IllegalArgumentException. Object values are
	 * cast, so a manager supplying a non-Division for index 0 causes ClassCastException.
	 */
	public void pcReplaceField(int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) throw new IllegalArgumentException();
		switch (i) {
			case 0: this.division = (Division) pcStateManager.replaceObjectField(this, index); return;
			case 1: this.emps = (Map) pcStateManager.replaceObjectField(this, index); return;
			case 2: this.number = pcStateManager.replaceIntField(this, index); return;
			default: throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int[] fieldNumbers) {
		for (int i = 0; i < fieldNumbers.length; i++) {
			this.pcReplaceField(fieldNumbers[i]);
		}
	}
	/**
	 * Hands each raw field value to the state manager with no access notification, using the same
	 * numbering as pcReplaceField.
	 */
	public void pcProvideField(int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) throw new IllegalArgumentException();
		switch (i) {
			case 0: pcStateManager.providedObjectField(this, index, this.division); return;
			case 1: pcStateManager.providedObjectField(this, index, this.emps); return;
			case 2: pcStateManager.providedIntField(this, index, this.number); return;
			default: throw new IllegalArgumentException();
		}
	}
	public void pcProvideFields(int[] fieldNumbers) {
		for (int i = 0; i < fieldNumbers.length; i++) {
			this.pcProvideField(fieldNumbers[i]);
		}
	}
	
	/**
	 * References are copied, so index 1 leaves both instances sharing one emps map and index 0
	 * shares the Division.
	 */
	protected void pcCopyField(PhoneNumber fromObject, int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) throw new IllegalArgumentException();
		switch (i) {
			case 0: this.division = fromObject.division; return;
			case 1: this.emps = fromObject.emps; return;
			case 2: this.number = fromObject.number; return;
			default: throw new IllegalArgumentException();
		}
	}

	public void pcCopyFields(Object fromObject, int[] fieldNumbers) {
		// The source must be a PhoneNumber sharing this state manager, which must be non-null:
		// differing managers give IllegalArgumentException and two null managers give
		// IllegalStateException.
		if (((PhoneNumber)fromObject).pcStateManager != pcStateManager) throw new IllegalArgumentException();
		if (pcStateManager == null) throw new IllegalStateException();
		for (int i = 0; i < fieldNumbers.length; i++) {
			this.pcCopyField((PhoneNumber)fromObject, fieldNumbers[i]);
		}
	}

		
	public Object pcGetGenericContext() {
		if (pcStateManager == null) return null;
		return pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		return pcStateManager == null ? null : pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		return pcStateManager == null ? false : pcStateManager.isDeleted();
	}

	/**
	 * Unmanaged instances are never dirty; otherwise RedefinitionHelper dirty-checks the manager
	 * before isDirty is read.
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
	 * An existing manager chooses its replacement through replaceStateManager; only when none is
	 * attached is sm stored directly.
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
     * The key is field 2, not 0, because number comes last in pcFieldNames; a non-IntId argument
     * fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
        IntId id = (IntId) o;
        fc.storeIntField(2 + pcInheritedFieldCount, id.getId());
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object o) {
        number = ((IntId) o).getId();
    }

    /**
     * Builds the id from a String; any other argument type fails the cast.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(PhoneNumber.class, (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(PhoneNumber.class, number);
    }
    /**
     * No persistent superclass, so the offset is 0 and absolute and local field numbers coincide.
     */
    static private int pcInheritedFieldCount = 0;
	static private String[] pcFieldNames = { "division", "emps", "number" };
	/**
	 * Entries line up with pcFieldNames index by index; reordering one array without the others
	 * and the switch cases would route values to the wrong fields.
	 */
	static private Class[] pcFieldTypes = {Division.class, Map.class, int.class };
	static private byte[] pcFieldFlags = { 10, 5, 26, };
	static private Class pcPCSuperclass = null;
	// Registers the persistent field metadata of this class with OpenJPA.
	static {
		// Placed after the static arrays so they are already initialized when registration reads
		// them; building the sample instance here also runs the emps initializer.
		PCRegistry.register(PhoneNumber.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PhoneNumber", new PhoneNumber());
	}
	/**
	 * Transient, so it is not serialized; null marks an unmanaged instance for the accessor
	 * helpers, while pcReplaceField and pcProvideField require it to be set.
	 */
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

	static final Division pcGetdivision(PhoneNumber instance) {
		if (instance.pcStateManager == null) {
			return instance.division;
		}
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return instance.division;
	}

	static final void pcSetdivision(PhoneNumber instance, Division field) {
		if (instance.pcStateManager == null){
			instance.division = field;
		}else{
			// A managed instance keeps its old division here; the manager receives old and new
			// values and this method assigns nothing.
			instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance.division, field, 0);
		}
	}

	static final Map pcGetemps(PhoneNumber instance) {
		if (instance.pcStateManager == null) {
			return instance.emps;
		}
		// Reporting field 1 before the raw read lets the manager load emps first when it is not
		// yet loaded.
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return instance.emps;
	}

	static final void pcSetemps(PhoneNumber instance, Map field) {
		if (instance.pcStateManager == null){
			instance.emps = field;
		}else{
			instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 1, instance.emps, field, 0);
		}
	}

	static final int pcGetnumber(PhoneNumber instance) {
		if (instance.pcStateManager == null) {
			return instance.number;
		}
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 2);
		return instance.number;
	}

	static final void pcSetnumber(PhoneNumber instance, int field) {
		if (instance.pcStateManager == null){
			instance.number = field;
		}else{
			// As with the other setters, a managed instance is not assigned here; the old and new
			// key values go to the state manager as field 2.
			instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 2, instance.number, field, 0);
		}
	}

	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	/**
	 * Returns the manager's answer when one is attached. Otherwise a null or DESERIALIZED detached
	 * state gives null, meaning unknown, because detached state is never definitive here, and any
	 * other state gives TRUE.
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
