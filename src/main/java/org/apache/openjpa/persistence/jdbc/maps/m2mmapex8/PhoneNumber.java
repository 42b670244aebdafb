/*
 * An entity keyed by an int phone number that holds the inverse side of a String-keyed
 * many-to-many map to Employee, whose phones field owns the relation. Public methods go through
 * static accessors that notify an attached StateManager, or use the fields directly when none is
 * attached. Field index 0 is emps and index 1 is number, the reverse of declaration order. The
 * replace, provide and copy methods all use those indices. Identity is an IntId built from number,
 * while equals compares only the employee maps, by key and employee id.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex8;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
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
@Table(name="MEx8Phone")
public class PhoneNumber implements PersistenceCapable {
	/**
	 * The primary key. pcNewObjectIdInstance wraps it in an IntId, and pcCopyKeyFieldsFromObjectId
	 * reads it back from one.
	 */
	@Id
	int number;

	/**
	 * mappedBy names Employee's phones field as the owning side. The field starts as an empty
	 * HashMap, but pcClearFields sets it to null.
	 */
	@ManyToMany(mappedBy = "phones") Map<String, Employee> emps =
			new HashMap<String, Employee>();

	public PhoneNumber() {
	}

	public int getNumber() {
	    return pcGetnumber(this);
	}

	public void setNumber(int number) {
	    pcSetnumber(this, number);
	}

	public Map<String, Employee> getEmployees() {
	    return pcGetemps(this);
	}

	/**
	 * Mutates the map returned by the tracked getter in place. No setter runs, so the StateManager
	 * sees only a field access through pcGetemps, and the Employee side is not touched here.
	 */
	public void addEmployees(String emp_key, Employee emp) {
		pcGetemps(this).put(emp_key, emp);
	}
	public void removeEmployee(String emp_key) {
		pcGetemps(this).remove(emp_key);
	}
	@Override
	public boolean equals(Object obj) {
		// Two phones are equal when their maps have the same size and every key of this map maps,
		// in the other, to an employee with the same id. The number field is not compared. For
		// example, {a->employee 1} on phone 5 equals {a->employee 1} on phone 7.
		if (!(obj instanceof PhoneNumber)) return false;
		PhoneNumber other = (PhoneNumber)obj;
		Map<String, Employee> otherEmps = other.getEmployees();
		if (other.getEmployees().size() != pcGetemps(this).size()) return false;
		final Collection<Map.Entry<String, Employee>> entrySet =
				pcGetemps(this).entrySet();
		final Iterator<Map.Entry<String, Employee>> it = entrySet.iterator();
		while(it.hasNext()) {
			final Map.Entry<String, Employee> next = it.next();
			final String key = next.getKey();
			Employee otherEmp = otherEmps.get(key);
			if (otherEmp == null) return false;
			Employee thisEmp = next.getValue();
			if (otherEmp.getEmpId() != thisEmp.getEmpId()) return false;
		}
		return true;
	}

	/**
	 * Zero because there is no persistent superclass, so local indices equal absolute ones.
	 */
	private static final int pcInheritedFieldCount = 0;
	/**
	 * Fixes the indices: emps is 0 and number is 1. pcFieldTypes and pcFieldFlags follow this
	 * order.
	 */
	private static java.lang.String[] pcFieldNames = new java.lang.String[]{
		 "emps", "number",};
	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{
		java.util.Map.class, Integer.TYPE,};
	private static byte[] pcFieldFlags = new byte[]{
		5, 26,};
	private static java.lang.Class pcPCSuperclass;
	protected transient StateManager pcStateManager;



	static{
		

		// Registers the field metadata, a blank instance and the alias PhoneNumber with PCRegistry
		// when the class loads.
		PCRegistry.register(
			org.apache.openjpa.persistence.jdbc.maps.m2mmapex8.PhoneNumber.class,pcFieldNames, pcFieldTypes, pcFieldFlags, 
			pcPCSuperclass, "PhoneNumber", new org.apache.openjpa.persistence.jdbc.maps.m2mmapex8.PhoneNumber());
		
	}

	public int pcGetEnhancementContractVersion(){
		return 255933283;
	}
	
	/**
	 * Resets emps to null and number to 0, so an instance built with clear set starts without the
	 * default HashMap.
	 */
	protected void pcClearFields(){
		this.emps = null;
		this.number = 0;
	}
    /**
     * Unlike FullName, oid must be an IntId here. pcCopyKeyFieldsFromObjectId casts it and copies
     * its id into number, so any other type throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear){
		PhoneNumber result = new PhoneNumber();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear){
		PhoneNumber result = new PhoneNumber();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}
    protected static int pcGetManagedFieldCount(){
		return 2;
	}
    /**
     * Index 0 is replaced as an object and cast to Map, and index 1 as an int. Any other index
     * throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex){
		
		if ((fieldIndex -= pcInheritedFieldCount) < 0){
			throw new IllegalArgumentException();
		}
		switch (fieldIndex){
			case 0 : {
				this.emps = (Map)pcStateManager.replaceObjectField(
				this,fieldIndex + pcInheritedFieldCount);
 				break;
			}
			case 1 : {
				this.number = pcStateManager.replaceIntField(
				this,fieldIndex + pcInheritedFieldCount);
 				break;
			}
			default : 
				throw new IllegalArgumentException();
		}
		
	}
    public void pcReplaceFields(int[] fieldIndices){
		for (int i = 0; i < fieldIndices.length; i++){
			pcReplaceField(fieldIndices[i]);
		}
	}
 /**
  * Hands the current value of one field to the StateManager, using the same index mapping as
  * pcReplaceField.
  */
 public void pcProvideField(int fieldIndex){
		
		if ((fieldIndex -= pcInheritedFieldCount) < 0){
			throw new IllegalArgumentException();
		}
		switch (fieldIndex){
			case 0 : {
				pcStateManager.providedObjectField(
				this,fieldIndex + pcInheritedFieldCount, this.emps);
 				break;
			}
			case 1 : {
				pcStateManager.providedIntField(
				this,fieldIndex + pcInheritedFieldCount, this.number);
 				break;
			}
			default : 
				throw new IllegalArgumentException();
		}
		
	}
 public void pcProvideFields(int[] fieldIndices){
		for (int i = 0; i < fieldIndices.length; i++){
			pcProvideField(fieldIndices[i]);
		}
	}
    protected void pcCopyField(PhoneNumber that, int fieldIndex){
		if ((fieldIndex -= pcInheritedFieldCount) < 0){
			throw new IllegalArgumentException();
		}
		switch (fieldIndex){
			case 0 : {
				this.emps = that.emps;
			break;}
			case 1 : {
				this.number = that.number;
			break;}
			default : 
				throw new IllegalArgumentException();
		}
	}
    /**
     * Both instances must share one non-null StateManager. The copy is shallow, so afterwards both
     * instances refer to the same emps map object.
     */
    public void pcCopyFields(Object from, int[] fieldIndices){
		PhoneNumber that = (PhoneNumber)from;
		if (that.pcStateManager != this.pcStateManager){
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null){
			throw new IllegalStateException();
		}
		for (int i = 0; i < fieldIndices.length; i++){
			pcCopyField(that, fieldIndices[i]);
		}
	}
    public Object pcGetGenericContext(){
		return ((pcStateManager == null) ? null : pcStateManager.getGenericContext());
	}
    public Object pcFetchObjectId(){
		return ((pcStateManager == null) ? null : pcStateManager.fetchObjectId());
	}
    public boolean pcIsDeleted(){
		return ((pcStateManager == null) ? false : pcStateManager.isDeleted());
	}
    /**
     * An unmanaged phone reports not dirty. Otherwise RedefinitionHelper.dirtyCheck runs on the
     * StateManager before isDirty is asked.
     */
    public boolean pcIsDirty(){
		if (this.pcStateManager == null){
			return false;
		}
		StateManager lsm = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(lsm);
		return lsm.isDirty();
	}

	public boolean pcIsNew(){
		return ((pcStateManager == null) ? false : pcStateManager.isNew());
	}

	public boolean pcIsPersistent(){
		return ((pcStateManager == null) ? false : pcStateManager.isPersistent());
	}

	public boolean pcIsTransactional(){
		return ((pcStateManager == null) ? false : pcStateManager.isTransactional());
	}

	public boolean pcSerializing(){
		return ((pcStateManager == null) ? false : pcStateManager.serializing());
	}

	public void pcDirty(String fieldName){
		if (pcStateManager == null){
			return;
		}
		pcStateManager.dirty(fieldName);
	}
	 public StateManager pcGetStateManager(){
		return this.pcStateManager;
	}

	public Object pcGetVersion(){
		return ((pcStateManager == null) ? null : pcStateManager.getVersion());
	}

	/**
	 * When a StateManager is already attached, its replaceStateManager result is stored instead of
	 * sm.
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException{
		if (this.pcStateManager != null){
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
			return;
		}
		this.pcStateManager = sm;
	}

	/**
	 * Copying key fields into an object id is not supported for this type, and both overloads
	 * throw InternalException.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid){
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid){
		throw new InternalException();
	}

	/**
	 * Passes the IntId value to the consumer as field 1, which is the number field.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid){
		
		org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId)oid;
		consumer.storeIntField(1 + pcInheritedFieldCount,
		    o.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid){
		
		this.number = ((org.apache.openjpa.util.IntId)oid).getId();
	}

	public Object pcNewObjectIdInstance(){
		// Builds the identity from the number field directly, without going through the tracked
		// accessor.
		return new org.apache.openjpa.util.IntId(PhoneNumber.class, this.number);
	}

	public Object pcNewObjectIdInstance(Object o){
		return new org.apache.openjpa.util.IntId(PhoneNumber.class, (String)o);
	}
	
	/**
	 * When managed, reports field 0 through accessingField before returning the map, which
	 * addEmployees and removeEmployee then change in place.
	 */
	static final Map pcGetemps(PhoneNumber fieldHolder){
		if (fieldHolder.pcStateManager == null) return fieldHolder.emps;
		fieldHolder.pcStateManager.accessingField(0 + pcInheritedFieldCount);
		return fieldHolder.emps;
	}
	
	static final void pcSetemps(PhoneNumber fieldHolder, Map emps){
		
		if (fieldHolder.pcStateManager == null) {
			fieldHolder.emps = emps;
		} else {
			fieldHolder.pcStateManager.settingObjectField(fieldHolder,
			0 + pcInheritedFieldCount, fieldHolder.emps, emps, 0);
		}
		
	}
	
	static final int pcGetnumber(PhoneNumber fieldHolder){
		if (fieldHolder.pcStateManager == null) return fieldHolder.number;
		fieldHolder.pcStateManager.accessingField(1 + pcInheritedFieldCount);
		return fieldHolder.number;
	}
	
	/**
	 * When managed, the new value goes only to settingIntField along with the old value. The field
	 * is assigned directly only when no StateManager is attached.
	 */
	static final void pcSetnumber(PhoneNumber fieldHolder, int number){
		
		if (fieldHolder.pcStateManager == null) {
			fieldHolder.number = number;
		} else {
			fieldHolder.pcStateManager.settingIntField(fieldHolder,
			1 + pcInheritedFieldCount, fieldHolder.number, number, 0);
		}
		
	}

	private transient Object pcDetachedState;

    /**
     * Same decision as in FullName: the StateManager answers if present. Otherwise TRUE for a real
     * detached-state value, and null in every other case, since pcisDetachedStateDefinitive
     * returns false.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() !=
            PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() { return false; }

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetDetachedState()
	 */
	@Override
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcSetDetachedState(java.lang.Object)
	 */
	@Override
	public void pcSetDetachedState(Object arg0) {
		pcDetachedState = arg0;
		
	}
}
