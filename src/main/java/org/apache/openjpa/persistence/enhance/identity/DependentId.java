/*
 * Holds a single string, name, as a value that a persistence runtime can manage through the
 * PersistenceCapable contract. While no StateManager is attached, the accessors read and write the
 * field directly. Once pcReplaceStateManager or pcNewInstance installs a manager, every read is
 * reported to it through accessingField and every write goes through settingStringField. The
 * manager also moves values in and out by field index through the replace, provide and copy
 * methods. Loading the class registers its field names, types, flags and a prototype instance with
 * PCRegistry, so the runtime can describe and create instances without reflection.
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
public class DependentId  implements PersistenceCapable {
	String name;
	
	public DependentId(){ }
	
	public DependentId(String name, EmployeeId  empPK){
		this.name=name;
	}
	
	/**
	 * Both accessors go through the static pc helpers, so an attached manager sees every get and
	 * set; touching name directly would bypass it.
	 */
	public void setName(String name) {this.pcSetname(this, name);}
    public String getName() { return this.pcGetname(this); }
    
	/*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The hash is built from name alone, matching equals: a null name gives 31 * 1 + 0 = 31,
        // otherwise 31 + name.hashCode().
        final int prime = 31;
        int result = 1;
        result = prime * result + ((pcGetname(this) == null) ? 0 : pcGetname(this).hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so an instance of a subclass is never equal to a DependentId,
        // which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DependentId other = (DependentId) obj;
        // Null-safe comparison: two null names are equal, and null against non-null is unequal in
        // either direction.
        if (pcGetname(this) == null) {
            if (pcGetname(other) != null) {
                return false;
            }
        } else if (!pcGetname(this).equals(pcGetname(other))) {
            return false;
        }
        return true;
    }


	public int pcGetEnhancementContractVersion() 									     { return 2; }

// ------------- PersistenceCapable implementation methods -------------

    transient private Object pcDetachedState;
    public Object pcGetDetachedState() { return pcDetachedState; }
    public void pcSetDetachedState(Object state) { pcDetachedState = state; }


    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError so this can be called from
     * static field initializers.
     */
    static Class classForName(String name) {
        try { return Class.forName (name); } 
        catch (ClassNotFoundException cnfe) { throw new NoClassDefFoundError (cnfe.getMessage ());}
    }

    /**
     * No persistent superclass, so absolute field indices equal local ones: name is index 0 and
     * the managed field count is 1.
     */
    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames = new String[]{ "name" };
    /**
     * stringClass is filled lazily here; because its declaration below has no initializer, class
     * initialization does not reset it to null afterwards.
     */
    private static Class[] pcFieldTypes = new Class[]{(DependentId.stringClass != null ? DependentId.stringClass : (DependentId.stringClass = classForName("java.lang.String")))};
    private static byte[] pcFieldFlags = new byte[]{ 26 };
    private static Class pcPCSuperclass = null;
    private static Class stringClass;
    private static Class dependentIdClass;

    static {
       // Runs after the field arrays above are built, since static initializers execute in textual
       // order; passing null for them would register an empty description.
       PCRegistry.register(
           (dependentIdClass != null ? dependentIdClass : (dependentIdClass = classForName("org.apache.openjpa.persistence.enhance.identity.DependentId"))),
    	   pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
           null, new DependentId () );
    }

	// I M P L E M E N T A T I O N   O F   I N S T A N C E   M E T H O D S

	protected void pcClearFields() {
		name= null ;
	}


	/**
	 * Creates a fresh instance bound to sm; with clear set, name is explicitly nulled before the
	 * manager is attached.
	 */
	public PersistenceCapable pcNewInstance (StateManager sm, boolean clear)
	{
		DependentId result = new DependentId ();
		if (clear) { result.pcClearFields (); }
        result.pcStateManager = sm;
		return result;
	}
    

	/**
	 * Same as the two-argument form, but key fields are then copied from oid after the manager is
	 * set.
	 */
	public PersistenceCapable pcNewInstance (StateManager sm, Object oid, boolean clear)
	{
		DependentId result = new DependentId ();
		if (clear) { result.pcClearFields (); }
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}


	protected transient StateManager pcStateManager;

	protected static int pcGetManagedFieldCount (){
		return 1+pcInheritedFieldCount;
	}

	public void pcReplaceField (int index){
		// Subtracting the inherited count turns an absolute index into this class's slot; any
		// index other than 0 throws IllegalArgumentException.
		final int i = index - pcInheritedFieldCount;
		if (i < 0) { throw new IllegalArgumentException (); } 
		switch (i) {
            // Pulls the new value from the manager, so pcStateManager must be non-null here or a
            // NullPointerException results.
            case 0: name= (String) pcStateManager.replaceStringField(this, index); break;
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
	        // Pushes the current raw field value to the manager without going through
	        // accessingField.
	        case 0: pcStateManager.providedStringField(this, index, name); break;
	        default: throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields (int[] indices){
		for (int i = 0; i < indices.length; i++) { pcProvideField (indices [i]); }
	}

	// Copies one field from "other" into "this"; field flags and the
	// state manager are left untouched.

	protected void pcCopyField (DependentId other, int index){
		final int i = index - pcInheritedFieldCount;
		if (i < 0) { throw new IllegalArgumentException (); } 
		switch (i) {
            case 0: name= other.name; break;
            default: throw new IllegalArgumentException();
		}
	}

	public void pcCopyFields (Object other, int[] indices){
		DependentId o = (DependentId) other;
		// Both instances must share one manager; two unmanaged instances pass this check but then
		// fail the next one with IllegalStateException.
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
     	 * This and the status queries below fall back to null or false when no manager is
     	 * attached, so an unmanaged instance reports itself as transient and clean.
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
                // The helper receives the manager before isDirty is asked, so the answer is read
                // only after that check has run.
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
     * With a manager already present, the current manager decides what replaces it and its return
     * value is stored; only an unmanaged instance takes sm as is.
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
    
    static final  String  pcGetname(DependentId instance) {
	if (instance.pcStateManager == null) {
            return instance.name;
	}
        // Tells the manager which absolute field is read before returning it; the value returned
        // is still the local field.
        int field_number = pcInheritedFieldCount +0;
        instance.pcStateManager.accessingField (field_number);
        return instance.name;
    }
    
    static final  void pcSetname( DependentId instance, String name ) {
	if (instance.pcStateManager == null) {
            instance.name = name;
            return;
	}
        // In the managed case this method never assigns name itself; it hands the manager the old
        // and new values and leaves the write to it.
        instance.pcStateManager.settingStringField (instance, 
                                                    pcInheritedFieldCount + 0, instance.name, name, 0 );
    }
    
    public Boolean pcIsDetached() {
        if( pcStateManager != null ) {
            if( pcStateManager.isDetached() )
               return Boolean.TRUE;
            else
               return Boolean.FALSE;
        }
        else {
            // Without a manager, any detached state other than null or DESERIALIZED means
            // detached; otherwise, because pcisDetachedStateDefinitive returns false, the result
            // is null, meaning unknown.
            if( this.pcGetDetachedState() == null ||
                this.pcGetDetachedState() == PersistenceCapable.DESERIALIZED )
                return this.pcisDetachedStateDefinitive() ?
                       Boolean.FALSE
                       : null;
            else
                return Boolean.TRUE;
        }
    }
    
    private boolean pcisDetachedStateDefinitive() { return false; }

    
}
