/*
 * Extends ComplexE with a string, an int, a date, a one-to-one ComplexE link and a set of ComplexG
 * objects, and manages the first four by index on top of ComplexE's. Indexes below
 * pcInheritedFieldCount flow to ComplexE, and from there possibly on to ComplexD, so one absolute
 * numbering covers the whole chain. Accessors, static arrays and switches all use the order dateF,
 * e, intF, stringF. The static block registers that layout with PCRegistry.
 */
package org.apache.openjpa.persistence.query.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class ComplexF extends ComplexE implements PersistenceCapable {

    private String stringF;
    private int intF;
    @Temporal(TemporalType.DATE) private Date dateF;
    /**
     * A HashSet drops duplicate elements and keeps no order, unlike ComplexE's list; gs is not
     * indexed, so the pc methods never touch it.
     */
    private Collection gs = new HashSet();
    @OneToOne(cascade={CascadeType.PERSIST, CascadeType.REMOVE})
    private ComplexE e;

    public ComplexF () {}
    /**
     * A null array leaves gs empty; passing the same ComplexG instance twice stores it once.
     */
    public ComplexF (String s, int n, Date date, ComplexG[] gs, ComplexE e) {
        stringF = s;
        intF = n;
        dateF = date;
        if (gs != null)
            this.gs.addAll(Arrays.asList(gs));
        this.e = e;
    }
    
    public void setStringF(String stringF) {
        // Goes through pcSetstringF, so a managed instance hands the change to the manager.
        this.pcSetstringF(this,stringF);
    }
    public String getStringF() {
        return this.pcGetstringF(this);
    }
    public void setIntF(int intF) {
        this.pcSetintF(this,intF);
    }
    public int getIntF() {
        return this.pcGetintF(this);
    }
    public void setDateF(Date dateF) {
        this.pcSetdateF(this,dateF);
    }
    public Date getDateF() {
        return this.pcGetdateF(this);
    }
    /**
     * Stores the given collection itself, bypassing the manager; null is accepted.
     */
    public void setGs(Collection gs) {
        this.gs = gs;
    }
    public Collection getGs() {
        return gs;
    }
    public void setE(ComplexE e) {
        this.pcSete(this,e);
    }
    public ComplexE getE() {
        return this.pcGete(this);
    }
	
    public int pcGetEnhancementContractVersion(){
    	return 255933283;
    }
    /**
     * Chains up through ComplexE and ComplexD before resetting its own four fields; gs keeps its
     * contents.
     */
    protected void pcClearFields(){
    	super.pcClearFields();
    	this.dateF = null;
    	this.e = null;
    	this.intF = 0;
    	this.stringF = null;
    }
    /**
     * The object is cleared before sm is attached, and oid only supplies key fields.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,Object oid, boolean clear){
		ComplexF result = new ComplexF();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager=sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
    }
    public PersistenceCapable pcNewInstance(StateManager sm,boolean clear) {
		ComplexF result = new ComplexF();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager=sm;
		return result;
    }
    /**
     * Four more than ComplexE; with ComplexD at 6 and ComplexE at 10, this gives 14.
     */
    protected static int pcGetManagedFieldCount(){
    	return 4+ComplexE.pcGetManagedFieldCount();
    }
    /**
     * Example with pcInheritedFieldCount at 10: index 11 is local 1 and stores the
     * replaceObjectField result in e. Index 8 is -2 and goes up to ComplexE, which resolves it to
     * intE.
     */
    public void pcReplaceField(int index){
    	index-=pcInheritedFieldCount;
    	if (index < 0) {
    		super.pcReplaceField(index+pcInheritedFieldCount);
    		return;
    	}
    	switch(index) {
			case 0:
				this.dateF=(Date)this.pcStateManager.replaceObjectField(this, index+pcInheritedFieldCount);
				break;
			case 1:
				// Unlike ComplexE, the relation here sits in slot 1, not slot 0.
				this.e=(ComplexE)this.pcStateManager.replaceObjectField(this, index+pcInheritedFieldCount);
				break;
			case 2:
				this.intF=this.pcStateManager.replaceIntField(this, index+pcInheritedFieldCount);
				break;
			case 3:
				this.stringF=(String)this.pcStateManager.replaceStringField(this, index+pcInheritedFieldCount);
				break;
			default:
				throw new IllegalArgumentException();
    	}
    }
    /**
     * Processes indexes one by one; a bad index stops the loop after earlier ones took effect.
     */
    public void pcReplaceFields(int[] indexes){
    	for(int idx:indexes){
    		pcReplaceField(idx);
    	}
    }
    public void pcProvideField(int index){
    	index-=pcInheritedFieldCount;
    	if (index < 0) {
    		super.pcProvideField(index+pcInheritedFieldCount);
    		return;
    	}
    	switch(index) {
			case 0:
				this.pcStateManager.providedObjectField(this, index+pcInheritedFieldCount, this.dateF);
				break;
			case 1:
				this.pcStateManager.providedObjectField(this, index+pcInheritedFieldCount, this.e);
				break;
			case 2:
				this.pcStateManager.providedIntField(this, index+pcInheritedFieldCount, this.intF);
				break;
			case 3:
				this.pcStateManager.providedStringField(this, index+pcInheritedFieldCount, this.stringF);
				break;
			default:
				throw new IllegalArgumentException();
    	}
    }
    public void pcProvideFields(int[] indexes){
    	for(int idx:indexes){
    		pcProvideField(idx);
    	}
    }
    /**
     * Overloads rather than overrides ComplexE's pcCopyField, since the parameter type differs;
     * the super call passes the same object as a ComplexE.
     */
    protected void pcCopyField(ComplexF objectE,int index){
    	index-=pcInheritedFieldCount;
    	if (index < 0) {
    		super.pcCopyField(objectE,index+pcInheritedFieldCount);
    		return;
    	}
    	switch(index) {
			case 0:
				this.dateF=objectE.dateF;
				break;
			case 1:
				this.e=objectE.e;
				break;
			case 2:
				this.intF=objectE.intF;
				break;
			case 3:
				this.stringF=objectE.stringF;
				break;
			default:
				throw new IllegalArgumentException();
    	}
    }
    /**
     * Same checks as in ComplexE: a matching, non-null manager and a ComplexF argument.
     */
    public void pcCopyFields(Object fromObject,int[] indexes){
    	ComplexF objectE = (ComplexF)fromObject;
    	if(objectE.pcStateManager != pcStateManager)
    		throw new IllegalArgumentException();
    	if(pcStateManager == null)
    		throw new IllegalStateException();
    	for(int idx:indexes){
    		pcCopyField(objectE,idx);
    	}
    }
	private static final Date pcGetdateF(ComplexF objectE) {
		if (objectE.pcStateManager == null)
			return objectE.dateF;
		int field = pcInheritedFieldCount + 0;
		objectE.pcStateManager.accessingField(field);
		return objectE.dateF;
	}
	private static final void pcSetdateF(ComplexF objectE,Date val) {
	    if (objectE.pcStateManager == null) {
	        objectE.dateF = val;
	        return;
	    }
	    objectE.pcStateManager.settingObjectField(objectE, pcInheritedFieldCount + 0,objectE.dateF, val,0);
	}
	/**
	 * When managed, the manager is told about index pcInheritedFieldCount + 1 before e is read.
	 */
	private static final ComplexE pcGete(ComplexF objectE) {
		if (objectE.pcStateManager == null)
			return objectE.e;
		int field = pcInheritedFieldCount + 1;
		objectE.pcStateManager.accessingField(field);
		return objectE.e;
	}
	/**
	 * Managed instances leave e unchanged here and pass the old and new values to
	 * settingObjectField.
	 */
	private static final void pcSete(ComplexF objectE,ComplexE val) {
	    if (objectE.pcStateManager == null) {
	        objectE.e = val;
	        return;
	    }
	    objectE.pcStateManager.settingObjectField(objectE, pcInheritedFieldCount + 1,objectE.e, val,0);
	}
	private static final int pcGetintF(ComplexF objectE) {
		if (objectE.pcStateManager == null)
			return objectE.intF;
		int field = pcInheritedFieldCount + 2;
		objectE.pcStateManager.accessingField(field);
		return objectE.intF;
	}
	private static final void pcSetintF(ComplexF objectE,int val) {
	    if (objectE.pcStateManager == null) {
	        objectE.intF = val;
	        return;
	    }
	    objectE.pcStateManager.settingIntField(objectE, pcInheritedFieldCount + 2,objectE.intF, val,0);
	}
	private static final String pcGetstringF(ComplexF objectE) {
		if (objectE.pcStateManager == null)
			return objectE.stringF;
		int field = pcInheritedFieldCount + 3;
		objectE.pcStateManager.accessingField(field);
		return objectE.stringF;
	}
	private static final void pcSetstringF(ComplexF objectE,String val) {
	    if (objectE.pcStateManager == null) {
	        objectE.stringF = val;
	        return;
	    }
	    objectE.pcStateManager.settingStringField(objectE, pcInheritedFieldCount + 3,objectE.stringF, val,0);
	}    
	/**
	 * Counts ComplexE's fields, which already include ComplexD's.
	 */
	private static int pcInheritedFieldCount = ComplexE.pcGetManagedFieldCount();
	private static String[] pcFieldNames = new String[] {"dateF", "e", "intF", "stringF"};
	private static Class[] pcFieldTypes = new Class[] {
				Date.class, ComplexE.class,
				int.class, String.class};
	/**
	 * Positions follow pcFieldNames, so the relation's flag is second here.
	 */
	private static byte[] pcFieldFlags = new byte[] {26, 10, 26, 26};

	private static Class pcPCSuperclass = ComplexE.class;
	static {
		// Registers ComplexE, not ComplexD, as the persistent superclass.
		PCRegistry.register(ComplexF.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ComplexF", new ComplexF());
	}


}
