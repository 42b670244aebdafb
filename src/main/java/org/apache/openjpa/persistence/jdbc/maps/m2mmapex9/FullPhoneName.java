/*
 * Holds a first and last name as an embeddable value that OpenJPA tracks through its
 * PersistenceCapable contract. Public getters and setters go through static pcGet/pcSet accessors.
 * With no StateManager attached, those accessors read or write the field directly; otherwise they
 * report the access or change to the manager. The StateManager loads and flushes values by field
 * number through pcReplaceField and pcProvideField. Those numbers (0 for fName, 1 for lName) must
 * match the metadata arrays registered in the static block. equals and hashCode compare both
 * names, which lets instances serve as map keys.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex9;

import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class FullPhoneName
	implements PersistenceCapable {

    String fName;
    String lName;
    
    
    public FullPhoneName() {
    }
    
    /**
     * Assigns the fields directly rather than through the pcSet accessors, since a new instance
     * has no StateManager yet.
     */
    public FullPhoneName(String fname, String lname){
    	fName = fname;
    	lName = lname;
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
    
    
    /**
     * Equal only to another FullPhoneName whose first and last names both match by String.equals,
     * read through the tracked getters. Both names of this instance must be non-null, or the call
     * throws NullPointerException.
     */
    public boolean equals(Object other) {
    	
    	if (!(other instanceof FullPhoneName)){
    		return false;
    	}
    	
    	FullPhoneName fpn = (FullPhoneName) other;
    	 
    	if (this.getFName().equals(fpn.getFName()) && 
    			this.getLName().equals(fpn.getLName())) {
    		return true;
    	}
    	
    	return false;
    	
    }
    
    /**
     * Combines last name then first name as 31*hash(lName)+hash(fName), consistent with equals.
     * For lName "B" (66) and fName "A" (65) it gives 31*66+65 = 2111. Both names must be non-null.
     */
    public int hashCode(){

    	int hc = 0;
    	
    	hc += this.getLName().hashCode();
    	hc =  31 * hc + this.getFName().hashCode();
    	
    	return hc;
    }

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets both names to null. pcNewInstance calls this when asked to copy fields, so the new
	 * instance starts empty before the StateManager fills it.
	 */
	protected void pcClearFields() {
		this.fName = null;
		this.lName = null;
		
	}

	/**
	 * Creates a fresh instance bound to the given StateManager. The object-id copy step does
	 * nothing here because this class declares no key fields.
	 */
	public PersistenceCapable pcNewInstance(StateManager pcStateManager,
			Object pcCopyKeyFieldsFromOid, boolean pcCopyFields) {
		FullPhoneName pn = new FullPhoneName();
		if (pcCopyFields){
			pn.pcClearFields();
		}
		pn.pcStateManager = pcStateManager;
		pn.pcCopyKeyFieldsFromObjectId(pcCopyKeyFieldsFromOid);
		return pn;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager,
			boolean pcCopyFields) {
		FullPhoneName pn = new FullPhoneName();
		if (pcCopyFields){
			pn.pcClearFields();
		}
		pn.pcStateManager = pcStateManager;
		return pn;
	}

	protected static int pcGetManagedFieldCount() {
		return 2;
	}

	/**
	 * Field numbers start at this offset. With no persistent superclass it is zero, so the
	 * switches below map number 0 to fName and 1 to lName.
	 */
	private static final int pcInheritedFieldCount = 0;
	
	/**
	 * These three parallel arrays are indexed by field number. They must stay in the same order as
	 * the switch cases and agree with pcGetManagedFieldCount.
	 */
	private static String[] pcFieldNames = new String[] {"fName", "lName",};
	private static Class[] pcFieldTypes = new Class[] {String.class, String.class,};
	private static byte[] pcFieldFlags = new byte[] {26, 26,} ;
	private static Class pcPCSuperclass = null;
	
    static {
    	// Registers the metadata and a template instance with PCRegistry when the class loads,
    	// passing null as the alias, unlike the entity PhoneNumber.
    	PCRegistry.register(FullPhoneName.class,
    		pcFieldNames, pcFieldTypes, pcFieldFlags,
    		pcPCSuperclass,null,new FullPhoneName());
	}
    
	/**
	 * Asks the StateManager for a new value of one field; for example, pcReplaceField(1) sets
	 * lName. A negative or out-of-range number throws IllegalArgumentException.
	 */
	public void pcReplaceField(int fieldNumber) {
		
		fieldNumber -= pcInheritedFieldCount;
		if (fieldNumber < 0) throw new IllegalArgumentException();
		switch (fieldNumber) {
			case 0: this.fName = (String)this.pcStateManager.replaceStringField(this,(fieldNumber+pcInheritedFieldCount));
				return;
			case 1: this.lName = (String)this.pcStateManager.replaceStringField(this,(fieldNumber+pcInheritedFieldCount));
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
	 * Hands the current value of one field to the StateManager, the reverse of pcReplaceField,
	 * with the same valid range of numbers.
	 */
	public void pcProvideField(int fieldNumber) {
		
		fieldNumber -= pcInheritedFieldCount;
		if (fieldNumber < 0) throw new IllegalArgumentException();
		switch (fieldNumber) {
			case 0: this.pcStateManager.providedStringField(this,(fieldNumber+pcInheritedFieldCount),(String)this.fName);
				return;
			case 1: this.pcStateManager.providedStringField(this,(fieldNumber+pcInheritedFieldCount),(String)this.lName);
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
	 * Copies one field straight from another instance without notifying any StateManager.
	 */
	protected void pcCopyField(FullPhoneName pn, int fieldNumber) {
		
		fieldNumber -= pcInheritedFieldCount;
		if (fieldNumber < 0) throw new IllegalArgumentException();
		switch (fieldNumber) {
			case 0: this.fName = (String)pn.fName;
				return;
			case 1: this.lName = (String)pn.lName;
				return;
		}
		throw new IllegalArgumentException();
	}
	
	/**
	 * Requires both instances to share the same StateManager, and it must be non-null. Two
	 * unmanaged instances pass the first check and then fail with IllegalStateException.
	 */
	public void pcCopyFields(Object fromObject,int[] fields) {
		FullPhoneName fpn = (FullPhoneName) fromObject;
		if (fpn.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++) {
            this.pcCopyField(fpn,fields[i]);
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

	/**
	 * Runs RedefinitionHelper.dirtyCheck on the StateManager before asking whether it is dirty. An
	 * unmanaged instance always reports false.
	 */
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

	/**
	 * When a StateManager is already attached, that manager decides which one replaces it;
	 * otherwise the given one is set directly.
	 */
	public void pcReplaceStateManager(StateManager sm)
			throws SecurityException {
		if (this.pcStateManager != null){
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		}
		else {
			this.pcStateManager = sm;
		}
	}

	/**
	 * This class declares no key fields, so this and the other key-field copies do nothing, and
	 * both pcNewObjectIdInstance methods return null.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldSupplier,
			Object oid) {
		
		
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		
		
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldConsumer,
			Object oid) {
		
		
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		
		
	}

	public Object pcNewObjectIdInstance() {
		return null;
	}

	public Object pcNewObjectIdInstance(Object oid) {
		return null;
	}

	protected transient StateManager pcStateManager;

	/**
	 * Tells an attached StateManager that field 0 is being read before returning the field, so
	 * every managed read is reported.
	 */
	static final String pcGetfName(FullPhoneName pn) {
		if (pn.pcStateManager == null) return pn.fName;
		pn.pcStateManager.accessingField(0 + pcInheritedFieldCount);
		return pn.fName;
	}
	
	/**
	 * When managed, passes the old and new values to the StateManager instead of assigning the
	 * field here.
	 */
	static final void pcSetfName(FullPhoneName pn,String fName) {
		if (pn.pcStateManager == null){
			pn.fName = fName;
			return;
		}
		pn.pcStateManager.settingStringField(pn,(0 + pcInheritedFieldCount),pn.fName,fName,0);
	}

    static final String pcGetlName(FullPhoneName pn) {
		if (pn.pcStateManager == null) return pn.lName;
		pn.pcStateManager.accessingField(1 + pcInheritedFieldCount);
		return pn.lName;
	}
	
	static final void pcSetlName(FullPhoneName pn,String lName) {
		if (pn.pcStateManager == null){
			pn.lName = lName;
			return;
		}
		pn.pcStateManager.settingStringField(pn,(1 + pcInheritedFieldCount),pn.lName,lName,0);
	}

	/**
	 * Gives a three-way answer. With a StateManager attached, its view decides. Without one, it
	 * returns TRUE when detached state is set and is not the DESERIALIZED marker. Otherwise it
	 * returns null, meaning unknown, because pcisDetachedStateDefinitive returns false.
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
	 * Transient, like pcStateManager, so neither is written by Java serialization.
	 */
	private transient Object pcDetachedState;
}
