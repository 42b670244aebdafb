/*
 * Acts as an embeddable key value of two strings, firstName and lastName, that a persistence
 * runtime can manage through the PersistenceCapable contract. The public getters and setters
 * delegate to static pc accessors. These touch the fields directly only while no StateManager is
 * attached; otherwise they report reads and route writes through the manager by field index
 * (firstName 0, lastName 1). The replace, provide and copy methods let the manager move field
 * values by the same indices. equals and hashCode also read through the accessors, so comparing a
 * managed instance notifies its manager. Class loading registers the field metadata and a
 * prototype with PCRegistry.
 */
package org.apache.openjpa.persistence.enhance.identity;

import javax.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class EmployeeId  implements PersistenceCapable {
	
	/**
	 * Field order here fixes the indices used everywhere below: firstName is 0 and lastName is 1,
	 * matching pcFieldNames.
	 */
	String firstName;
	String lastName;
	
	public EmployeeId(){ }
	
	/**
	 * Assigns the fields directly because no manager can be attached yet during construction.
	 */
	public EmployeeId(String firstName, String lastName){
		this.firstName=firstName;
		this.lastName=lastName;
	}

	public void setFirstName(String firstName) {
		pcSetfirstName(this, firstName);
	}
	public String getFirstName() {
		return pcGetfirstName(this);
	}

	public void setLastName(String lastName) {
		pcSetlastName(this, lastName);
	}

	public String getLastName() {
		return pcGetlastName(this);
	}
		
	
    @Override
    public boolean equals(Object o) {

        if(o == null){
        	return false;
        }	
        // Uses instanceof, so an instance of a subclass can compare equal to an EmployeeId when
        // both names match.
        if(!(o instanceof EmployeeId)){
		return false;
        }	
        EmployeeId eid = (EmployeeId) o;

        // The other object's values are read through its public getters, so if it is managed its
        // manager is told about both reads.
        String firstName0 = eid.getFirstName();
        String lastName0 = eid.getLastName();
		
        // Each name is compared null-safely in two steps: a non-null value must equal the other's,
        // and a null value requires the other to be null too.
        if(pcGetfirstName(this) != null && !pcGetfirstName(this).equals(firstName0)){
        	return false;
        }	
        if(pcGetfirstName(this) == null && firstName0 != null){
        	return false;
        }
        if(pcGetlastName(this) != null && !pcGetlastName(this).equals(lastName0)){
        	return false;
        }	
        if(pcGetlastName(this) == null && lastName0 != null){
        	return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {

        int ret = 0;
		
        // Folds both names with multiplier 31 starting from 0; for example, firstName "a" (hash
        // 97) and a null lastName give 97, then 97 * 31 + 0 = 3007, and two null names give 0.
        ret = ret * 31 + (pcGetfirstName(this) == null ? 0 : pcGetfirstName(this).hashCode());
        ret = ret * 31 + (pcGetlastName(this) == null ? 0 : pcGetlastName(this).hashCode());

        return ret;
    }


	public int pcGetEnhancementContractVersion() 									     { return 2; }

// ------------- PersistenceCapable implementation methods -------------

    transient private Object pcDetachedState;
    public Object pcGetDetachedState() { return pcDetachedState; }
    public void pcSetDetachedState(Object state) { pcDetachedState = state; }


    /**
     * Turns ClassNotFoundException into NoClassDefFoundError so the lookup can sit inside static
     * initializers, which cannot throw checked exceptions.
     */
    static Class classForName(String name) {
        try { return Class.forName (name); } 
        catch (ClassNotFoundException cnfe) { throw new NoClassDefFoundError (cnfe.getMessage ());}
    }

    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames = new String[]{ "firstName", "lastName" };
    /**
     * Both entries share the cached stringClass; the first lookup fills it, and the second finds
     * it set and skips Class.forName.
     */
    private static Class[] pcFieldTypes = new Class[]{(EmployeeId.stringClass != null ? EmployeeId.stringClass : (EmployeeId.stringClass = classForName("java.lang.String"))), (EmployeeId.stringClass != null ? EmployeeId.stringClass : (EmployeeId.stringClass = classForName("java.lang.String")))};
    private static byte[] pcFieldFlags = new byte[]{ 26, 26 };
    private static Class pcPCSuperclass = null;
    private static Class stringClass;
    private static Class employeeIdClass;

    static {
       // Runs after pcFieldNames, pcFieldTypes and pcFieldFlags are initialized, which is required
       // because static initialization follows textual order.
       PCRegistry.register(
           (employeeIdClass != null ? employeeIdClass : (employeeIdClass = classForName("org.apache.openjpa.persistence.enhance.identity.EmployeeId"))),
           pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
           null, new EmployeeId () );
    }

	// I M P L E M E N T A T I O N   O F   I N S T A N C E   M E T H O D S

	protected void pcClearFields() {
		firstName= null ;
		lastName= null ;
	}


	public PersistenceCapable pcNewInstance (StateManager sm, boolean clear)
	{
		EmployeeId result = new EmployeeId ();
		if (clear) { result.pcClearFields (); }
        result.pcStateManager = sm;
		return result;
	}
    

	/**
	 * Same as the two-argument factory, but after the manager is set it asks the new instance to
	 * copy key fields from oid.
	 */
	public PersistenceCapable pcNewInstance (StateManager sm, Object oid, boolean clear)
	{
		EmployeeId result = new EmployeeId ();
		if (clear) { result.pcClearFields (); }
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}


	protected transient StateManager pcStateManager;

	protected static int pcGetManagedFieldCount (){
		// Two local fields plus none inherited gives 2, the highest valid index being 1.
		return 2+pcInheritedFieldCount;
	}

	public void pcReplaceField (int index){
		// The switch below accepts only 0 and 1 after the offset; negative or larger indices throw
		// IllegalArgumentException.
		final int i = index - pcInheritedFieldCount;
		if (i < 0) { throw new IllegalArgumentException (); } 
		switch (i) {
            // Each case asks the manager for the replacement value, so a null pcStateManager
            // throws NullPointerException here.
            case 0: firstName= (String) pcStateManager.replaceStringField(this, index); break;
            case 1: lastName= (String) pcStateManager.replaceStringField(this, index); break;
            default: throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields (int[] indices){
		for (int i = 0; i < indices.length; i++) { pcReplaceField (indices [i]); }
	}

	public void pcProvideField (int index){
		final int i = index - pcInheritedFieldCount;
		if (i < 0) { throw new IllegalArgumentException (); } 
		switch (i) {
	        // Hands the raw field value to the manager for the given absolute index without
	        // reporting an access.
	        case 0: pcStateManager.providedStringField(this, index, firstName); break;
	        case 1: pcStateManager.providedStringField(this, index, lastName); break;
	        default: throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields (int[] indices){
		for (int i = 0; i < indices.length; i++) { pcProvideField (indices [i]); }
	}

	// Copies one field from "other" into "this"; field flags and the
	// state manager are left untouched.

	protected void pcCopyField (EmployeeId other, int index){
		final int i = index - pcInheritedFieldCount;
		if (i < 0) { throw new IllegalArgumentException (); } 
		switch (i) {
            case 0: firstName= other.firstName; break;
            case 1: lastName= other.lastName; break;
            default: throw new IllegalArgumentException();
		}
	}

	public void pcCopyFields (Object other, int[] indices){
		EmployeeId o = (EmployeeId) other;
		// Copying is allowed only between instances managed by the same non-null manager; the
		// mismatch check comes first, so two unmanaged instances fail with IllegalStateException
		// rather than IllegalArgumentException.
		if (o.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException ();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException ();
		}
		for (int i = 0; i < indices.length; i++) {
			pcCopyField(o, indices [i]);
		}
	}


     	/**
     	 * Each query from here on returns null or false for an unmanaged instance instead of
     	 * failing.
     	 */
     	public Object pcGetGenericContext() {
		if (pcStateManager == null) return null;
		return pcStateManager.getGenericContext();
	}
	

    public Object pcFetchObjectId() {
		if (pcStateManager == null) return null;
		return pcStateManager.fetchObjectId();
	}
    

    public Object pcGetVersion() {
		if (pcStateManager == null) return null;
		return pcStateManager.getVersion();
	}
        
    
	public boolean pcIsDeleted() {
		if (pcStateManager == null) return false;
		return pcStateManager.isDeleted();
	}

        public boolean pcIsDirty() {
		if (pcStateManager == null) {
                    return false;
                }
                StateManager sm = this.pcStateManager;
                // The helper is given the manager first, so isDirty is read only after that check
                // has run on it.
                RedefinitionHelper.dirtyCheck(sm);
                return this.pcStateManager.isDirty();
	}

	public boolean pcIsNew() {
		if (pcStateManager == null) return false;
		return pcStateManager.isNew();
	}


	public boolean pcIsPersistent() {
		if (pcStateManager == null) return false;
		return pcStateManager.isPersistent();
	}


	public boolean pcIsTransactional() {
		if (pcStateManager == null) return false;
		return pcStateManager.isTransactional();
	}
	

	public boolean pcSerializing() {
		if (pcStateManager == null) return false;
		return pcStateManager.serializing();
	}

	
	public void pcDirty(String name) {
		if (pcStateManager == null) return;
		pcStateManager.dirty(name);
	}

	public StateManager pcGetStateManager (){
		return pcStateManager;
	}


    /**
     * Synchronized so two replacements on one instance cannot interleave; an existing manager
     * chooses its successor, and sm is stored directly only when none is attached.
     */
    public synchronized void pcReplaceStateManager (StateManager sm)
	throws SecurityException
    {
        if (this.pcStateManager != null) {
            this.pcStateManager =
                this.pcStateManager.replaceStateManager (sm);
	    } else {
            this.pcStateManager = sm;
	    }
    }
    


    // ---------------------------------- ObjectId methods ---------------------------------
    public Object pcNewObjectIdInstance() {
    return null;
    }

    public Object pcNewObjectIdInstance(Object obj) {
    return null;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object pc) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object pc) {
    }	

    
    static final  String  pcGetfirstName(EmployeeId instance) {
	if (instance.pcStateManager == null) {
            return instance.firstName;
	}
        // The absolute index 0 is reported to the manager before the local value is returned.
        int field_number = pcInheritedFieldCount +0;
        instance.pcStateManager.accessingField (field_number);
        return instance.firstName;
    }
    
    static final  void pcSetfirstName( EmployeeId instance, String name ) {
	if (instance.pcStateManager == null) {
            instance.firstName = name;
            return;
	}
        // When managed, the old value, the new value and index 0 go to the manager, and this
        // method does not assign firstName itself.
        instance.pcStateManager.settingStringField (instance, 
                                                    pcInheritedFieldCount + 0, instance.firstName, name, 0 );
    }
    
    static final  String  pcGetlastName(EmployeeId instance) {
	if (instance.pcStateManager == null) {
            return instance.lastName;
	}
        // lastName is reported at absolute index 1, the same slot used by pcReplaceField and
        // pcProvideField.
        int field_number = pcInheritedFieldCount +1;
        instance.pcStateManager.accessingField (field_number);
        return instance.lastName;
    }
    
    static final  void pcSetlastName( EmployeeId instance, String name ) {
	if (instance.pcStateManager == null) {
            instance.lastName = name;
            return;
	}
        // As for firstName, but with index 1; the write of lastName is left to the manager.
        instance.pcStateManager.settingStringField (instance, 
                                                    pcInheritedFieldCount + 1, instance.lastName, name, 0 );
    }

    public Boolean pcIsDetached() {
        if( pcStateManager != null )
        {
            if( pcStateManager.isDetached() ) {
               return Boolean.TRUE;
            }
            else {
               return Boolean.FALSE;
            }
        }
        else
        {
            // With no manager, a detached state of null or DESERIALIZED yields null, meaning
            // unknown, because pcisDetachedStateDefinitive returns false; any other state object
            // yields TRUE.
            if( this.pcGetDetachedState() == null ||
                this.pcGetDetachedState() == PersistenceCapable.DESERIALIZED )
            {
                return this.pcisDetachedStateDefinitive() ?
                       Boolean.FALSE
                       : null;
            }
            else {
                return Boolean.TRUE;
            }
        }
    }
    private boolean pcisDetachedStateDefinitive() { return false; }
    
    
}
