/*
 * Defines a phone number entity keyed by an int id, holding the inverse side of a many-to-many map
 * from FullPhoneName to Employee, with OpenJPA's PersistenceCapable contract implemented for it.
 * Accessors route through static pcGet/pcSet methods. These act directly on fields when no
 * StateManager is attached and otherwise report reads and writes to it. Field 0 is emps and field
 * 1 is number. That numbering ties together the metadata arrays, the replace/provide/copy switches
 * and the object-id methods. Identity is an IntId built from number, while equals compares only
 * the employee map.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex9;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="MEx9Phone")
public class PhoneNumber
	implements PersistenceCapable {

    @Id
    int number;
    
    /**
     * mappedBy makes Employee.phones the owning side; this map is the inverse view keyed by
     * FullPhoneName.
     */
    @ManyToMany(mappedBy="phones")
    Map<FullPhoneName,Employee> emps = new HashMap<FullPhoneName,Employee>();
    
    public PhoneNumber() {
    }

    public int getNumber() {
    	return pcGetnumber(this);
    }
    
    public void setNumber(int n) {
    	pcSetnumber(this, n);
    }
        
    public Map<FullPhoneName,Employee> getEmployees() {
    	return pcGetemps(this);
    }
    
    /**
     * Both add and remove change the map in place through the read accessor. pcSetemps is not
     * called, so the field keeps referring to the same map.
     */
    public void addEmployees(FullPhoneName d, Employee e) {
    	pcGetemps(this).put(d,e);
    }
    
    public void removeEmployee(FullPhoneName d) {
    	pcGetemps(this).remove(d);
    }
    
    /**
     * Equal when both maps have the same size and every key of this map is found in the other with
     * an Employee of the same getEmpId; number is not compared. For example, two phones each
     * mapping ("A","B") to employee 7 are equal, while a missing key or employee 8 makes them
     * unequal. Key lookup relies on FullPhoneName.equals and hashCode.
     */
    public boolean equals(Object other) {
    	if (!(other instanceof PhoneNumber)) {
    		return false;
    	}
    	PhoneNumber p = (PhoneNumber) other;
    	Map<FullPhoneName, Employee> otherEmps = p.getEmployees();
    	
    	// Checking size first means the loop only has to test this map's keys. With equal sizes
    	// and every key found, the other map cannot hold an extra key.
    	if (p.getEmployees().size() != pcGetemps(this).size()){
    		return false;
    	}
    	
    	Set<Map.Entry<FullPhoneName, Employee>> entries = pcGetemps(this).entrySet();
    	Iterator<Map.Entry<FullPhoneName, Employee>> at = entries.iterator();
    	
    	while (at.hasNext()){
    		Map.Entry<FullPhoneName, Employee> entry = at.next();
    		
    		FullPhoneName key = entry.getKey();
    		Employee e = otherEmps.get(key);
    		Employee e0 = entry.getValue();
    		
    		// A key missing from the other map, or mapped to null there, makes the phones unequal.
    		if (e == null) {
    			return false;
    		}
    		if (e.getEmpId() != e0.getEmpId()){
    			return false;
    		}
    	}
    	
    	return true;
    }
    
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Clears the map to null and the number to 0. An instance from pcNewInstance with copying
	 * requested therefore loses the HashMap made at construction until the StateManager supplies a
	 * value.
	 */
	protected void pcClearFields() {
		this.emps = null;
		this.number = 0;
	}

	/**
	 * After the optional clearing, copies the id from the given IntId into number. Any other
	 * object-id type fails the cast in pcCopyKeyFieldsFromObjectId.
	 */
	public PersistenceCapable pcNewInstance(StateManager pcStateManager,
			Object pcCopyKeyFieldsFromOid, boolean pcCopyFields) {
		PhoneNumber d = new PhoneNumber();
		if (pcCopyFields){
			d.pcClearFields();
		}
		d.pcStateManager = pcStateManager;
		d.pcCopyKeyFieldsFromObjectId(pcCopyKeyFieldsFromOid);
		return d;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager,
			boolean pcCopyFields) {
		PhoneNumber d = new PhoneNumber();
		if (pcCopyFields){
			d.pcClearFields();
		}
		d.pcStateManager = pcStateManager;
		return d;
	}

	protected static int pcGetManagedFieldCount() {
		return 2;
	}

	/**
	 * With no persistent superclass the offset is zero, so field numbers equal the array indexes:
	 * 0 for emps, 1 for number.
	 */
	private static final int pcInheritedFieldCount = 0;
	
	/**
	 * Parallel arrays indexed by field number; Integer.TYPE records the primitive int type of
	 * number. Their order must match every switch below.
	 */
	private static String[] pcFieldNames = new String[] {"emps", "number",};
	private static Class[] pcFieldTypes = new Class[] {Map.class, Integer.TYPE,};
	private static byte[] pcFieldFlags = new byte[] {5, 26,} ;
	private static Class pcPCSuperclass = null;
	
    static {
    	// Registers this class with PCRegistry under the alias "PhoneNumber", together with a
    	// template instance.
    	PCRegistry.register(PhoneNumber.class,
    		pcFieldNames, pcFieldTypes, pcFieldFlags,
    		pcPCSuperclass,"PhoneNumber",new PhoneNumber());
	}
    
	/**
	 * Pulls a new value for one field from the StateManager, using the object or int replace call
	 * that matches the field's type. Any other number throws IllegalArgumentException.
	 */
	public void pcReplaceField(int fieldNumber) {
		
		fieldNumber -= pcInheritedFieldCount;
		if (fieldNumber < 0) throw new IllegalArgumentException();
		switch (fieldNumber) {
			case 0: this.emps = (Map)this.pcStateManager.replaceObjectField(this,(fieldNumber+pcInheritedFieldCount));
				return;
			case 1: this.number = this.pcStateManager.replaceIntField(this,(fieldNumber+pcInheritedFieldCount));
				return;
		}
		throw new IllegalArgumentException();
	}
	
    public void pcReplaceFields(int paramArrayOfInt[]) {
    	for (int i = 0; i < paramArrayOfInt.length; i++) {
            pcReplaceField(paramArrayOfInt[i]);
        }
    }

	/**
	 * Gives the StateManager the current value of one field, the reverse of pcReplaceField.
	 */
	public void pcProvideField(int fieldNumber) {
		
		fieldNumber -= pcInheritedFieldCount;
		if (fieldNumber < 0) throw new IllegalArgumentException();
		switch (fieldNumber) {
			case 0: this.pcStateManager.providedObjectField(this,(fieldNumber+pcInheritedFieldCount),(Object)this.emps);
				return;
			case 1: this.pcStateManager.providedIntField(this,(fieldNumber+pcInheritedFieldCount),(int)this.number);
				return;
		}
		throw new IllegalArgumentException();
	}
	
	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
	}
	
	/**
	 * Copies the map reference, not its entries, so both instances then share one map.
	 */
	protected void pcCopyField(PhoneNumber d, int fieldNumber) {
		
		fieldNumber -= pcInheritedFieldCount;
		if (fieldNumber < 0) throw new IllegalArgumentException();
		switch (fieldNumber) {
			case 0: this.emps = (Map)d.emps;
				return;
			case 1: this.number = (int)d.number;
				return;
		}
		throw new IllegalArgumentException();
	}
	
	/**
	 * Both instances must share one non-null StateManager. A mismatch throws
	 * IllegalArgumentException before the null check can throw IllegalStateException.
	 */
	public void pcCopyFields(Object fromObject,int[] fields) {
		PhoneNumber d = (PhoneNumber) fromObject;
		if (d.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++) {
            this.pcCopyField(d,fields[i]);
        }
	}

	public Object pcGetGenericContext() {
		return (this.pcStateManager == null) ? null : this.pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		return (this.pcStateManager == null) ? null : this.pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		return (this.pcStateManager == null) ? false : this.pcStateManager.isDeleted();
	}

	public boolean pcIsDirty() {
		if (this.pcStateManager == null)
			return false;
		StateManager stateManager = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(stateManager);
		return stateManager.isDirty();
	}

	public boolean pcIsNew() {
		return (this.pcStateManager == null) ? false : this.pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		return (this.pcStateManager == null) ? false : this.pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		return (this.pcStateManager == null) ? false : this.pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		return (this.pcStateManager == null) ? false : this.pcStateManager.serializing();
	}

	public void pcDirty(String fieldName) {
		if (this.pcStateManager == null) return;
		this.pcStateManager.dirty(fieldName);
	}

	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}
	public Object pcGetVersion() {
		return (this.pcStateManager == null) ? null : this.pcStateManager.getVersion();
	}

	public void pcReplaceStateManager(StateManager sm)
			throws SecurityException {
		if (this.pcStateManager != null){
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		}
		else {
			this.pcStateManager = sm;
		}
	}

	public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldSupplier,
			Object oid) {
		
		throw new InternalException();
		
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		
		throw new InternalException();
		
	}

	/**
	 * Reads the int from an IntId and stores it as field 1 (number) through the consumer; oid must
	 * be an IntId.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldConsumer,
			Object oid) {
		
		IntId tmp = (IntId) oid;
		fieldConsumer.storeIntField(1 + pcInheritedFieldCount, tmp.getId());
		
		
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		
		this.number = ((IntId) oid).getId();
		
		
	}

	/**
	 * Builds an IntId from a String form of the id; the argument must be a String or the cast
	 * throws ClassCastException.
	 */
	public Object pcNewObjectIdInstance(Object oid) {
		
		return new IntId(PhoneNumber.class,(String) oid);
	}

	/**
	 * Builds the identity from the current number field directly, without going through
	 * pcGetnumber.
	 */
	public Object pcNewObjectIdInstance() {
		
		return new IntId(PhoneNumber.class,number);
	}

	protected transient StateManager pcStateManager;

	/**
	 * Reports each read of field 0 to an attached StateManager before returning the map.
	 */
	static final Map pcGetemps(PhoneNumber d) {
		if (d.pcStateManager == null) return d.emps;
		d.pcStateManager.accessingField(0 + pcInheritedFieldCount);
		return d.emps;
	}
	
	static final void pcSetemps(PhoneNumber d,Map emps) {
		if (d.pcStateManager == null){
			d.emps = emps;
			return;
		}
		d.pcStateManager.settingObjectField(d,(0 + pcInheritedFieldCount),d.emps,emps,0);
	}

    static final int pcGetnumber(PhoneNumber d) {
		if (d.pcStateManager == null) return d.number;
		d.pcStateManager.accessingField(1 + pcInheritedFieldCount);
		return d.number;
	}
	
	/**
	 * When managed, passes the old and new number to the StateManager rather than assigning the
	 * field here.
	 */
	static final void pcSetnumber(PhoneNumber d,int number) {
		if (d.pcStateManager == null){
			d.number = number;
			return;
		}
		d.pcStateManager.settingIntField(d,(1 + pcInheritedFieldCount),d.number,number,0);
	}

	/**
	 * With a StateManager attached, returns TRUE or FALSE from it. Without one, returns TRUE only
	 * for detached state other than DESERIALIZED, and otherwise null, because
	 * pcisDetachedStateDefinitive returns false.
	 */
	public Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}
		if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		if (!this.pcisDetachedStateDefinitive())
			return null;
		return Boolean.FALSE;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}
	public void pcSetDetachedState(Object state) {
		this.pcDetachedState = state;
	}

	/**
	 * Transient, so the detached state is not written by Java serialization.
	 */
	private transient Object pcDetachedState;
}
