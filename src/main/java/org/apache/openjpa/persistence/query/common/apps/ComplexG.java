/*
 * Extends ComplexE with a string, an int, a date and a one-to-one link to ComplexF, all four
 * managed by index through an OpenJPA StateManager. It also extends ComplexE directly, so its four
 * slots start at the same absolute index as ComplexF's, and an index only identifies a field
 * together with the instance's class. Public accessors route through static pc helpers, and index
 * calls pass lower indexes up to ComplexE. The static block registers the layout dateG, f, intG,
 * stringG with PCRegistry.
 */
package org.apache.openjpa.persistence.query.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Date;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Unlike ComplexE and ComplexF, it holds no collection, so every declared field is in the indexed
 * set.
 */
@Entity
public class ComplexG extends ComplexE implements PersistenceCapable {

    private String stringG;
    private int intG;
    @Temporal(TemporalType.DATE) private Date dateG;
    @OneToOne(cascade={CascadeType.PERSIST, CascadeType.REMOVE})
    private ComplexF f;

    public ComplexG () {}

    /**
     * Assigns the four fields directly, so no manager is consulted during construction.
     */
    public ComplexG (String s, int n, Date date, ComplexF f) {
        stringG = s;
        intG = n;
        dateG = date;
        this.f = f;
    }
    
    public void setStringG(String stringG) {
        this.pcSetstringG(this,stringG);
    }
    public String getStringG() {
        return this.pcGetstringG(this);
    }
    public void setIntG(int intG) {
        this.pcSetintG(this,intG);
    }
    public int getIntG() {
        return this.pcGetintG(this);
    }
    /**
     * Goes through pcSetdateG, so with a manager attached this method does not write dateG itself.
     */
    public void setDateG(Date dateG) {
        this.pcSetdateG(this,dateG);
    }
    public Date getDateG() {
        return this.pcGetdateG(this);
    }
    public void setF(ComplexF f) {
        this.pcSetf(this,f);
    }
    public ComplexF getF() {
        return this.pcGetf(this);
    }
	
	
    public int pcGetEnhancementContractVersion(){
    	return 255933283;
    }
    /**
     * Resets ComplexE's and ComplexD's fields first, then sets its own four to null or 0.
     */
    protected void pcClearFields(){
    	super.pcClearFields();
    	this.dateG = null;
    	this.f = null;
    	this.intG = 0;
    	this.stringG = null;
    }
    /**
     * Clearing, when requested, comes before attaching sm; key fields are then copied from oid.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,Object oid, boolean clear){
		ComplexG result = new ComplexG();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager=sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
    }
    /**
     * Leaves key fields at their constructor defaults.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,boolean clear) {
		ComplexG result = new ComplexG();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager=sm;
		return result;
    }
    /**
     * Gives the same total as ComplexF, since both add four to ComplexE.
     */
    protected static int pcGetManagedFieldCount(){
    	return 4+ComplexE.pcGetManagedFieldCount();
    }
    /**
     * With pcInheritedFieldCount at 10, index 13 is local 3 and sets stringG from
     * replaceStringField; index 10 is local 0, dateG.
     */
    public void pcReplaceField(int index){
    	index-=pcInheritedFieldCount;
    	if (index < 0) {
    		super.pcReplaceField(index+pcInheritedFieldCount);
    		return;
    	}
    	switch(index) {
			case 0:
				this.dateG=(Date)this.pcStateManager.replaceObjectField(this, index+pcInheritedFieldCount);
				break;
			case 1:
				this.f=(ComplexF)this.pcStateManager.replaceObjectField(this, index+pcInheritedFieldCount);
				break;
			case 2:
				this.intG=this.pcStateManager.replaceIntField(this, index+pcInheritedFieldCount);
				break;
			case 3:
				this.stringG=(String)this.pcStateManager.replaceStringField(this, index+pcInheritedFieldCount);
				break;
			default:
				throw new IllegalArgumentException();
    	}
    }
    /**
     * An empty array is a no-op; each index is dispatched on its own.
     */
    public void pcReplaceFields(int[] indexes){
    	for(int idx:indexes){
    		pcReplaceField(idx);
    	}
    }
    /**
     * Uses the same mapping; for instance, local 1 sends f to providedObjectField.
     */
    public void pcProvideField(int index){
    	index-=pcInheritedFieldCount;
    	if (index < 0) {
    		super.pcProvideField(index+pcInheritedFieldCount);
    		return;
    	}
    	switch(index) {
			case 0:
				this.pcStateManager.providedObjectField(this, index+pcInheritedFieldCount, this.dateG);
				break;
			case 1:
				this.pcStateManager.providedObjectField(this, index+pcInheritedFieldCount, this.f);
				break;
			case 2:
				this.pcStateManager.providedIntField(this, index+pcInheritedFieldCount, this.intG);
				break;
			case 3:
				this.pcStateManager.providedStringField(this, index+pcInheritedFieldCount, this.stringG);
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
     * Copies references, so f and dateG become shared with the source.
     */
    protected void pcCopyField(ComplexG objectE,int index){
    	index-=pcInheritedFieldCount;
    	if (index < 0) {
    		super.pcCopyField(objectE,index+pcInheritedFieldCount);
    		return;
    	}
    	switch(index) {
			case 0:
				this.dateG=objectE.dateG;
				break;
			case 1:
				this.f=objectE.f;
				break;
			case 2:
				this.intG=objectE.intG;
				break;
			case 3:
				this.stringG=objectE.stringG;
				break;
			default:
				throw new IllegalArgumentException();
    	}
    }
    /**
     * The source must be a ComplexG with the same non-null manager.
     */
    public void pcCopyFields(Object fromObject,int[] indexes){
    	ComplexG objectE = (ComplexG)fromObject;
    	if(objectE.pcStateManager != pcStateManager)
    		throw new IllegalArgumentException();
    	if(pcStateManager == null)
    		throw new IllegalStateException();
    	for(int idx:indexes){
    		pcCopyField(objectE,idx);
    	}
    }
	/**
	 * Managed reads report the absolute index first, then return dateG.
	 */
	private static final Date pcGetdateG(ComplexG objectE) {
		if (objectE.pcStateManager == null)
			return objectE.dateG;
		int field = pcInheritedFieldCount + 0;
		objectE.pcStateManager.accessingField(field);
		return objectE.dateG;
	}
	private static final void pcSetdateG(ComplexG objectE,Date val) {
	    if (objectE.pcStateManager == null) {
	        objectE.dateG = val;
	        return;
	    }
	    objectE.pcStateManager.settingObjectField(objectE, pcInheritedFieldCount + 0,objectE.dateG, val,0);
	}
	private static final ComplexF pcGetf(ComplexG objectE) {
		if (objectE.pcStateManager == null)
			return objectE.f;
		int field = pcInheritedFieldCount + 1;
		objectE.pcStateManager.accessingField(field);
		return objectE.f;
	}
	/**
	 * When managed, the old and new f go to settingObjectField and the field is not written here.
	 */
	private static final void pcSetf(ComplexG objectE,ComplexF val) {
	    if (objectE.pcStateManager == null) {
	        objectE.f = val;
	        return;
	    }
	    objectE.pcStateManager.settingObjectField(objectE, pcInheritedFieldCount + 1,objectE.f, val,0);
	}
	private static final int pcGetintG(ComplexG objectE) {
		if (objectE.pcStateManager == null)
			return objectE.intG;
		int field = pcInheritedFieldCount + 2;
		objectE.pcStateManager.accessingField(field);
		return objectE.intG;
	}
	private static final void pcSetintG(ComplexG objectE,int val) {
	    if (objectE.pcStateManager == null) {
	        objectE.intG = val;
	        return;
	    }
	    objectE.pcStateManager.settingIntField(objectE, pcInheritedFieldCount + 2,objectE.intG, val,0);
	}
	private static final String pcGetstringG(ComplexG objectE) {
		if (objectE.pcStateManager == null)
			return objectE.stringG;
		int field = pcInheritedFieldCount + 3;
		objectE.pcStateManager.accessingField(field);
		return objectE.stringG;
	}
	private static final void pcSetstringG(ComplexG objectE,String val) {
	    if (objectE.pcStateManager == null) {
	        objectE.stringG = val;
	        return;
	    }
	    objectE.pcStateManager.settingStringField(objectE, pcInheritedFieldCount + 3,objectE.stringG, val,0);
	}    
	/**
	 * Equals ComplexF's value, as both sit directly under ComplexE.
	 */
	private static int pcInheritedFieldCount = ComplexE.pcGetManagedFieldCount();
	private static String[] pcFieldNames = new String[] {"dateG", "f", "intG", "stringG"};
	private static Class[] pcFieldTypes = new Class[] {
				Date.class, ComplexF.class,
				int.class, String.class};
	/**
	 * Aligned with pcFieldNames by position.
	 */
	private static byte[] pcFieldFlags = new byte[] {26, 10, 26, 26};

	private static Class pcPCSuperclass = ComplexE.class;
	static {
		// Runs at class initialization, passing the alias and superclass along with an instance of
		// ComplexG.
		PCRegistry.register(ComplexG.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ComplexG", new ComplexG());
	}


}
