/*
 * Adds a string, an int, a date, a one-to-one ComplexD link and a collection to the fields
 * inherited from ComplexD, and ties four of them to an OpenJPA StateManager by index. Public
 * getters and setters go through private static pc accessors. These use the field directly when no
 * manager is attached and otherwise report to the manager. pcReplaceField, pcProvideField and
 * pcCopyField take absolute indexes and subtract pcInheritedFieldCount. A negative result is
 * handed back to ComplexD, so one numbering spans the class and its parent.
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
import java.util.LinkedList;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Own managed fields take four slots after pcInheritedFieldCount, ordered d, dateE, intE, stringE;
 * the switches, the accessor offsets and the static arrays must all keep that order.
 */
@Entity
public class ComplexE extends ComplexD implements PersistenceCapable {

    private String stringE;
    private int intE;
    @Temporal(TemporalType.DATE) private Date dateE;
    /**
     * A LinkedList keeps insertion order and duplicates; fs is not one of the indexed fields, so
     * no pc method reads, writes or clears it.
     */
    private Collection fs = new LinkedList();
    @OneToOne(cascade={CascadeType.PERSIST, CascadeType.REMOVE})
    private ComplexD d;

    public ComplexE () {}
    /**
     * Writes fields directly rather than through the pc setters; a null array leaves fs empty,
     * otherwise elements are appended in array order.
     */
    public ComplexE (String s, int n, Date date, ComplexF[] fs, ComplexD d) {
        stringE = s;
        intE = n;
        dateE = date;
        if (fs != null)
            this.fs.addAll(Arrays.asList(fs));
        this.d = d;
    }
    
    public void setStringE(String stringE) {
        this.pcSetstringE(this,stringE);
    }
    public String getStringE() {
        return this.pcGetstringE(this);
    }
    public void setIntE(int intE) {
        this.pcSetintE(this,intE);
    }
    public int getIntE() {
        return this.pcGetintE(this);
    }
    public void setDateE(Date dateE) {
        this.pcSetdateE(this,dateE);
    }
    public Date getDateE() {
        return this.pcGetdateE(this);
    }
    /**
     * Stores the caller's collection itself with no manager call; null is accepted.
     */
    public void setFs(Collection fs) {
        this.fs = fs;
    }
    public Collection getFs() {
        return fs;
    }
    public void setD(ComplexD d) {
        this.pcSetd(this,d);
    }
    public ComplexD getD() {
        return this.pcGetd(this);
    }
	
    public int pcGetEnhancementContractVersion(){
    	return 255933283;
    }
    /**
     * Calls super first so ComplexD's fields reset too, then gives the four indexed fields their
     * Java defaults; fs is left alone.
     */
    protected void pcClearFields(){
    	super.pcClearFields();
    	this.d = null;
    	this.dateE = null;
    	this.intE = 0;
    	this.stringE = null;
    }
    /**
     * Clears before the manager is attached, then fills key fields from oid; the overload below
     * skips the key step.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,Object oid, boolean clear){
		ComplexE result = new ComplexE();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager=sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
    }
    public PersistenceCapable pcNewInstance(StateManager sm,boolean clear) {
		ComplexE result = new ComplexE();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager=sm;
		return result;
    }
    /**
     * This class's four fields plus ComplexD's; if ComplexD reported 6 this returns 10, and
     * subclasses add four more.
     */
    protected static int pcGetManagedFieldCount(){
    	return 4+ComplexD.pcGetManagedFieldCount();
    }
    /**
     * Example with pcInheritedFieldCount at 6: index 8 becomes local 2 and stores the
     * replaceIntField result in intE; index 3 becomes -3 and goes to ComplexD as 3 again. Local
     * values above 3 throw IllegalArgumentException.
     */
    public void pcReplaceField(int index){
    	index-=pcInheritedFieldCount;
    	if (index < 0) {
    		super.pcReplaceField(index+pcInheritedFieldCount);
    		return;
    	}
    	switch(index) {
			case 0:
				// The manager always receives the absolute index, not the local one.
				this.d=(ComplexD)this.pcStateManager.replaceObjectField(this, index+pcInheritedFieldCount);
				break;
			case 1:
				this.dateE=(Date)this.pcStateManager.replaceObjectField(this, index+pcInheritedFieldCount);
				break;
			case 2:
				this.intE=this.pcStateManager.replaceIntField(this, index+pcInheritedFieldCount);
				break;
			case 3:
				this.stringE=(String)this.pcStateManager.replaceStringField(this, index+pcInheritedFieldCount);
				break;
			default:
				throw new IllegalArgumentException();
    	}
    }
    /**
     * An empty array does nothing; an invalid index throws after earlier indexes were already
     * applied.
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
				this.pcStateManager.providedObjectField(this, index+pcInheritedFieldCount, this.d);
				break;
			case 1:
				this.pcStateManager.providedObjectField(this, index+pcInheritedFieldCount, this.dateE);
				break;
			case 2:
				this.pcStateManager.providedIntField(this, index+pcInheritedFieldCount, this.intE);
				break;
			case 3:
				this.pcStateManager.providedStringField(this, index+pcInheritedFieldCount, this.stringE);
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
     * Plain assignment, so d and dateE end up as shared references rather than copies.
     */
    protected void pcCopyField(ComplexE objectE,int index){
    	index-=pcInheritedFieldCount;
    	if (index < 0) {
    		super.pcCopyField(objectE,index+pcInheritedFieldCount);
    		return;
    	}
    	switch(index) {
			case 0:
				this.d=objectE.d;
				break;
			case 1:
				this.dateE=objectE.dateE;
				break;
			case 2:
				this.intE=objectE.intE;
				break;
			case 3:
				this.stringE=objectE.stringE;
				break;
			default:
				throw new IllegalArgumentException();
    	}
    }
    /**
     * Both instances must have the same manager, else IllegalArgumentException; if neither has one
     * the first check passes and IllegalStateException follows. A non-ComplexE argument fails the
     * cast.
     */
    public void pcCopyFields(Object fromObject,int[] indexes){
    	ComplexE objectE = (ComplexE)fromObject;
    	if(objectE.pcStateManager != pcStateManager)
    		throw new IllegalArgumentException();
    	if(pcStateManager == null)
    		throw new IllegalStateException();
    	for(int idx:indexes){
    		pcCopyField(objectE,idx);
    	}
    }
	/**
	 * With a manager attached, accessingField gets the absolute index before the field is read;
	 * without one the field is returned as is.
	 */
	private static final ComplexD pcGetd(ComplexE objectE) {
		if (objectE.pcStateManager == null)
			return objectE.d;
		int field = pcInheritedFieldCount + 0;
		objectE.pcStateManager.accessingField(field);
		return objectE.d;
	}
	/**
	 * With a manager attached, d is not assigned here; the old and new values go to
	 * settingObjectField instead.
	 */
	private static final void pcSetd(ComplexE objectE,ComplexD val) {
	    if (objectE.pcStateManager == null) {
	        objectE.d = val;
	        return;
	    }
	    objectE.pcStateManager.settingObjectField(objectE, pcInheritedFieldCount + 0,objectE.d, val, 0);
	}
	private static final Date pcGetdateE(ComplexE objectE) {
		if (objectE.pcStateManager == null)
			return objectE.dateE;
		int field = pcInheritedFieldCount + 1;
		objectE.pcStateManager.accessingField(field);
		return objectE.dateE;
	}
	private static final void pcSetdateE(ComplexE objectE,Date val) {
	    if (objectE.pcStateManager == null) {
	        objectE.dateE = val;
	        return;
	    }
	    objectE.pcStateManager.settingObjectField(objectE, pcInheritedFieldCount + 1,objectE.dateE, val,0);
	}
	private static final int pcGetintE(ComplexE objectE) {
		if (objectE.pcStateManager == null)
			return objectE.intE;
		int field = pcInheritedFieldCount + 2;
		objectE.pcStateManager.accessingField(field);
		return objectE.intE;
	}
	private static final void pcSetintE(ComplexE objectE,int val) {
	    if (objectE.pcStateManager == null) {
	        objectE.intE = val;
	        return;
	    }
	    objectE.pcStateManager.settingIntField(objectE, pcInheritedFieldCount + 2,objectE.intE, val,0);
	}
	private static final String pcGetstringE(ComplexE objectE) {
		if (objectE.pcStateManager == null)
			return objectE.stringE;
		int field = pcInheritedFieldCount + 3;
		objectE.pcStateManager.accessingField(field);
		return objectE.stringE;
	}
	private static final void pcSetstringE(ComplexE objectE,String val) {
	    if (objectE.pcStateManager == null) {
	        objectE.stringE = val;
	        return;
	    }
	    objectE.pcStateManager.settingStringField(objectE, pcInheritedFieldCount + 3,objectE.stringE, val,0);
	}    
	/**
	 * Set before the static block runs, because static initializers execute in text order.
	 */
	private static int pcInheritedFieldCount = ComplexD.pcGetManagedFieldCount();
	private static String[] pcFieldNames = new String[] {"d", "dateE", "intE", "stringE"};
	private static Class[] pcFieldTypes = new Class[] {
				ComplexD.class, Date.class, 
				int.class, String.class};
	/**
	 * One flag per field, matched by position to pcFieldNames and pcFieldTypes.
	 */
	private static byte[] pcFieldFlags = new byte[] {10, 26, 26, 26};

	private static Class pcPCSuperclass = ComplexD.class;
	static {
		// Registers the arrays, ComplexD as persistent superclass, the alias ComplexE and an
		// instance when the class initializes.
		PCRegistry.register(ComplexE.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ComplexE", new ComplexE());
	}

}
