/*
 * An embeddable two-part name whose fields are read and written through static accessors that
 * notify an attached StateManager, so a persistence runtime can track each access and change. When
 * no StateManager is attached, the accessors use the fields directly, and the object behaves as a
 * plain value. The static block registers the field names, types and flags with PCRegistry. The
 * index-based replace, provide and copy methods map index 0 to fName and index 1 to lName, and the
 * StateManager uses them to move state in and out. The identity methods do nothing or return null
 * because the type has no key fields.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex8;

import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class FullName implements PersistenceCapable {
    /**
     * Field index 0 in the managed-field tables. Read and write it through pcGetfName and
     * pcSetfName so that an attached StateManager sees the access.
     */
    String fName;
    String lName;

    public FullName() {
    }

    public FullName(String fName, String lName) {
        this.fName = fName;
        this.lName = lName;
    }

    public String getFName() {
        return pcGetfName(this);
    }

    public void setFName(String fName) {
        pcSetfName(this, fName);
    }

    public String getLName() {
        return pcGetlName(this);
    }

    public void setLName(String lName) {
        pcSetlName(this, lName);
    }
    
    @Override
	public boolean equals(Object obj){
    	// Compares both names through the tracked accessors, so a managed instance reports each
    	// field access before the comparison runs.
    	if (!(obj instanceof FullName)) return false;
    	FullName fn = (FullName)obj;
    	if (pcGetfName(this).equals(pcGetfName(fn))
    			&& pcGetlName(this).equals(pcGetlName(fn)))
    		return true;
    	return false;
    }
    
    @Override
	public int hashCode(){
    	// Worked example: if lName hashes to 3 and fName hashes to 5, ret becomes 3 and then
    	// 31*3+5 = 98.
    	int ret = 0;
    	ret += pcGetlName(this).hashCode();
    	ret = 31 * ret + pcGetfName(this).hashCode();
    	return ret;
    }
/**
 * Zero because there is no persistent superclass, so local and absolute field indices are the
 * same. Every index check below subtracts it anyway.
 */
private static final int pcInheritedFieldCount = 0;
	/**
	 * This order fixes the indices used by every switch below: fName is 0 and lName is 1. The type
	 * and flag arrays follow the same order.
	 */
	private static java.lang.String[] pcFieldNames = new java.lang.String[]{
		 "fName", "lName",};
	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{
		java.lang.String.class, java.lang.String.class,};
	private static byte[] pcFieldFlags = new byte[]{
		26, 26,};
	private static java.lang.Class pcPCSuperclass;
	/**
	 * Null while the object is unmanaged. Each accessor and state query tests it and falls back to
	 * direct field use or to a default answer.
	 */
	protected transient StateManager pcStateManager;



	static{
		

		// Registers the class with its field metadata and a blank instance when the class loads.
		// The alias argument is null, unlike PhoneNumber, which passes an entity name.
		PCRegistry.register(
			org.apache.openjpa.persistence.jdbc.maps.m2mmapex8.FullName.class,pcFieldNames, pcFieldTypes, pcFieldFlags, 
			pcPCSuperclass, null, new org.apache.openjpa.persistence.jdbc.maps.m2mmapex8.FullName());
		
	}

	public int pcGetEnhancementContractVersion(){
		return 255933283;
	}
	
	protected void pcClearFields(){
		this.fName = null;
		this.lName = null;
	}
    /**
     * Builds a fresh instance bound to sm. When clear is set, the fields are first reset to null.
     * The key copy from oid does nothing here because there are no key fields.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear){
		FullName result = new FullName();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear){
		FullName result = new FullName();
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
     * Pulls the new value of one field from the StateManager and assigns it. A negative index, or
     * one past 1 (for example 2 minus 0 inherited), throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex){
		
		if ((fieldIndex -= pcInheritedFieldCount) < 0){
			throw new IllegalArgumentException();
		}
		switch (fieldIndex){
			case 0 : {
				this.fName = (String)pcStateManager.replaceStringField(
				this,fieldIndex + pcInheritedFieldCount);
 				break;
			}
			case 1 : {
				this.lName = (String)pcStateManager.replaceStringField(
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
  * The reverse of pcReplaceField: pushes the current value of one field to the StateManager, with
  * the same index rules.
  */
 public void pcProvideField(int fieldIndex){
		
		if ((fieldIndex -= pcInheritedFieldCount) < 0){
			throw new IllegalArgumentException();
		}
		switch (fieldIndex){
			case 0 : {
				pcStateManager.providedStringField(
				this,fieldIndex + pcInheritedFieldCount, this.fName);
 				break;
			}
			case 1 : {
				pcStateManager.providedStringField(
				this,fieldIndex + pcInheritedFieldCount, this.lName);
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
    protected void pcCopyField(FullName that, int fieldIndex){
		if ((fieldIndex -= pcInheritedFieldCount) < 0){
			throw new IllegalArgumentException();
		}
		switch (fieldIndex){
			case 0 : {
				this.fName = that.fName;
			break;}
			case 1 : {
				this.lName = that.lName;
			break;}
			default : 
				throw new IllegalArgumentException();
		}
	}
    /**
     * Both instances must share one non-null StateManager. If both are null, the identity check
     * passes but the next check throws IllegalStateException. Mismatched managers throw
     * IllegalArgumentException.
     */
    public void pcCopyFields(Object from, int[] fieldIndices){
		FullName that = (FullName)from;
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
     * An unmanaged instance reports not dirty. Otherwise RedefinitionHelper.dirtyCheck runs on the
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
	 * When a StateManager is already attached, that manager's replaceStateManager decides the
	 * stored result instead of sm being assigned directly.
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException{
		if (this.pcStateManager != null){
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
			return;
		}
		this.pcStateManager = sm;
	}

	/**
	 * The key-copy and object-id methods below are empty or return null because FullName declares
	 * no identity fields.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid){
		
	}

	public void pcCopyKeyFieldsToObjectId(Object oid){
		
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid){
		
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid){
		
	}

	public Object pcNewObjectIdInstance(){
		
		return null;
	}

	public Object pcNewObjectIdInstance(Object o){
		return null;
	}
	
	/**
	 * The static accessors behind the public getters and setters. When managed, a read first
	 * reports its field through accessingField, and a write passes the old and new values to
	 * settingStringField without assigning the field itself.
	 */
	static final String pcGetfName(FullName fieldHolder){
		if (fieldHolder.pcStateManager == null) return fieldHolder.fName;
		fieldHolder.pcStateManager.accessingField(0 + pcInheritedFieldCount);
		return fieldHolder.fName;
	}
	
	static final void pcSetfName(FullName fieldHolder, String fName){
		
		if (fieldHolder.pcStateManager == null) {
			fieldHolder.fName = fName;
		} else {
			fieldHolder.pcStateManager.settingStringField(fieldHolder,
			0 + pcInheritedFieldCount, fieldHolder.fName, fName, 0);
		}
		
	}
	
	static final String pcGetlName(FullName fieldHolder){
		if (fieldHolder.pcStateManager == null) return fieldHolder.lName;
		fieldHolder.pcStateManager.accessingField(1 + pcInheritedFieldCount);
		return fieldHolder.lName;
	}
	
	static final void pcSetlName(FullName fieldHolder, String lName){
		
		if (fieldHolder.pcStateManager == null) {
			fieldHolder.lName = lName;
		} else {
			fieldHolder.pcStateManager.settingStringField(fieldHolder,
			1 + pcInheritedFieldCount, fieldHolder.lName, lName, 0);
		}
		
	}

	/**
	 * The detached-state marker. With no StateManager, pcIsDetached treats any value other than
	 * null or DESERIALIZED as detached.
	 */
	private transient Object pcDetachedState;


    /**
     * Answers from the StateManager when one is attached. Otherwise it returns TRUE for a real
     * detached-state value and null (unknown) for anything else, because
     * pcisDetachedStateDefinitive returns false.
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
