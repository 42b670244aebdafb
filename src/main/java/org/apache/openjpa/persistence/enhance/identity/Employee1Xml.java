/*
 * Implements the runtime's persistence-capable contract for an entity with an int key, a name and
 * a list of dependents. Each public getter and setter goes through a static pcGet/pcSet helper,
 * which reports the read or write to the attached StateManager or touches the field directly when
 * none is attached. The static block registers field names, types and flags with PCRegistry, which
 * fixes the field indexes used by every switch: dependents 0, empId 1, name 2. The state manager
 * then moves values in and out by index through pcReplaceField and pcProvideField. The key travels
 * to and from an IntId object id.
 */
package org.apache.openjpa.persistence.enhance.identity;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class Employee1Xml implements org.apache.openjpa.enhance.PersistenceCapable{
	int empId;
	String name;
	/**
	 * Starts as an empty ArrayList so addDependent works on a new instance; pcClearFields sets it
	 * to null, and addDependent then throws NullPointerException until a list is set.
	 */
	List<Dependent1Xml> dependents = new ArrayList<Dependent1Xml>();

	public int getEmpId() {
		return pcGetempId(this);
	}

	public void setEmpId(int empId) {
		pcSetempId(this, empId);
	}

	public String getName() {
		return pcGetname(this);
	}

	public void setName(String name) {
		pcSetname(this, name);
	}

	public List<Dependent1Xml> getDependents() {
		return pcGetdependents(this);
	}

	public void setDependents(List<Dependent1Xml> dependents) {
		pcSetdependents(this, dependents);
	}
	
	/**
	 * Adds to the list returned by the getter, so the state manager sees only a field access on
	 * dependents and no settingObjectField call.
	 */
	public void addDependent(Dependent1Xml d) {
		pcGetdependents(this).add(d);
	}
	
	/**
	 * Compares empId and name by value, but compares dependents only by null-ness and size, never
	 * element by element: ids 1, names "A", and lists [d1] and [d2] are equal.
	 */
	public boolean equals(Object o) {
		if (o == null) return false;
		if (!(o instanceof Employee1Xml)) return false;
		Employee1Xml e = (Employee1Xml)o;
		
		if (pcGetempId(this) != e.getEmpId()) return false;
		if (pcGetname(this)!= null && !pcGetname(this).equals(e.getName())) return false;
		if (pcGetname(this)== null && e.getName()!= null) return false;

		List<Dependent1Xml> ds0 = e.getDependents();
		
		// Rejects only a null list paired with a non-empty one, so a null list and an empty list
		// count as equal.
		if (ds0!= null && ds0.size() != 0 && pcGetdependents(this) == null) return false;
		if (ds0== null && pcGetdependents(this) != null && pcGetdependents(this).size() != 0) return false;
		// Both lists null means the dependents agree, and empId and name were already checked
		// above.
		if (ds0== null && pcGetdependents(this) == null) return true;
		if (ds0!= null && pcGetdependents(this) != null && ds0.size() != pcGetdependents(this).size()) return false;
		
		return true;
	}

	/**
	 * Polynomial hash over empId, name and the number of dependents. For example, empId
	 * 7, a null name and an empty list give (0*31+7)*31+0 = 217.
	 */
	public int hashCode() {
		int ret = 0;

		ret = ret * 31 + pcGetempId(this);
		ret = ret * 31 + (pcGetname(this) == null ? 0 : pcGetname(this).hashCode());
		
		// Each dependent adds a constant 1, so only the count of dependents matters: empId 7, null
		// name and one dependent give 217*31+1 = 6728.
		if (pcGetdependents(this) != null) {
			for (Dependent1Xml d : (List<Dependent1Xml>) pcGetdependents(this))
				ret = ret * 31 + 1;
		}
		
		return ret;
	}
	
	/* 
	 * PersistenceCapable implementation
	 */
	
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    /**
     * Array order defines the field index used everywhere below; pcFieldTypes and pcFieldFlags
     * must stay parallel to it, one entry per field.
     */
    private static String[] pcFieldNames = new String[] { "dependents", "empId", "name" };
    private static Class[] pcFieldTypes = new Class[] { java.util.List.class, Integer.TYPE, 
    		java.lang.String.class };
    private static byte[] pcFieldFlags = new byte[] { 5, 26, 26 };
    /**
     * Left null, so the registration passes no persistent superclass.
     */
    private static Class pcPCSuperclass;
    
    static {
    	// Runs once when the class initializes, registering the metadata and an instance of this
    	// class under the alias "Employee1Xml".
    	org.apache.openjpa.enhance.PCRegistry.register(Employee1Xml.class, pcFieldNames, 
    			pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Employee1Xml", 
    			new Employee1Xml());
    }

    @Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

    
	/**
	 * Resets to Java defaults; dependents becomes null, not an empty list.
	 */
	protected void pcClearFields() {
        dependents = null;
        empId = 0;
        name = null;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, 
			Object oid, boolean clear) {
        // Clearing happens before the key copy, so an IntId of 42 still leaves empId 42 after
        // clear; the key is written straight to the field, not through the state manager.
        Employee1Xml result = new Employee1Xml();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
	}

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Employee1Xml result = new Employee1Xml();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    
    /**
     * Never assigned, so it stays 0 and absolute field indexes equal local ones.
     */
    private static int pcInheritedFieldCount;
    protected static int pcGetManagedFieldCount() {
		// Must match the three entries of pcFieldNames.
		return 3;
	}
    
    
    
    public void pcReplaceField(int index) {
                       // A negative local index would belong to a superclass, of which there is
                       // none; indexes of 3 or more fall out of the switch and also throw.
                       int i = index - pcInheritedFieldCount;
                       if (i < 0) throw new IllegalArgumentException ();
        switch (i) {
            case 0:
              // The state manager hands back an Object, so the value is cast to List here.
              this.dependents = (java.util.List) this.pcStateManager.replaceObjectField(this, index);
              return;
            case 1:
              this.empId = this.pcStateManager.replaceIntField(this, index);
              return;
            case 2:
              this.name = this.pcStateManager.replaceStringField(this, index);
              return;
        }
        throw new IllegalArgumentException ();
    }
    
    /**
     * Indexes are processed in order without removing duplicates, so a repeated index is replaced
     * twice.
     */
    public void pcReplaceFields (int[] indexes) {
        for ( int i = 0; i < indexes.length; i++ )
            this.pcReplaceField (indexes[i]);
    }
    
    /**
     * Pushes the raw field value to the state manager without an accessingField call.
     */
    public void pcProvideField (int index) {
                       int i = index - pcInheritedFieldCount;
                       if (i < 0) throw new IllegalArgumentException ();
        switch (i) {
            case 0:
              this.pcStateManager.providedObjectField (this, index, this.dependents);
              return;
            case 1:
              this.pcStateManager.providedIntField (this, index, this.empId);
              return;
            case 2:
              this.pcStateManager.providedStringField (this, index, this.name);
              return;
        }
        throw new IllegalArgumentException ();
    }
    
    public void pcProvideFields (int[] indexes) {
        for ( int i = 0; i < indexes.length; i++ )
            this.pcProvideField (indexes[i]);
    }
    
    /**
     * Copies references, so after copying index 0 both instances share one dependents list.
     */
    protected void pcCopyField (Employee1Xml objectToCopy, int index) {
                       int i = index - pcInheritedFieldCount;
                       if (i < 0) throw new IllegalArgumentException ();
        switch (i) {
            case 0:
              this.dependents = objectToCopy.dependents;
              return;
            case 1:
              this.empId = objectToCopy.empId;
              return;
            case 2:
              this.name = objectToCopy.name;
              return;
        }
        throw new IllegalArgumentException ();
    }
    
    public void pcCopyFields (Object objectToCopy, int[] indexes) {
        Employee1Xml o = (Employee1Xml) objectToCopy;
        // Both instances must share one state manager; if both are null this check passes and the
        // next one throws IllegalStateException.
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException ();
        if (this.pcStateManager == null)
            throw new IllegalStateException ();
        for (int i = 0; i < indexes.length; i++)
            pcCopyField(o, indexes[i]);
    }
    
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext ();
    }
    
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId ();
    }
    
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted ();
    }
    
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager sm = this.pcStateManager;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
    
    public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isNew ();
    }
    
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent ();
    }
    
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isTransactional ();
    }
    
    public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.serializing ();
    }
    
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }
    
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }
    
    public Object pcGetVersion() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion ();
    }
    
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) {
      // An attached state manager decides its own successor through replaceStateManager; only an
      // unmanaged instance takes sm directly.
      if ( this.pcStateManager != null ) {
        this.pcStateManager = this.pcStateManager.replaceStateManager ( sm );
      } else {
        this.pcStateManager = sm;
      }
    }
    
    public void pcCopyKeyFieldsToObjectId (org.apache.openjpa.enhance.FieldSupplier fs, Object oid) {
        // Copying key fields into an object id is unsupported here and always throws
        // InternalException.
        throw new org.apache.openjpa.util.InternalException ();
    }
    
    public void pcCopyKeyFieldsToObjectId (Object oid) {
        throw new org.apache.openjpa.util.InternalException ();
    }
    
    public void pcCopyKeyFieldsFromObjectId
        (org.apache.openjpa.enhance.FieldConsumer fc, Object oid) {
        // A non-IntId oid throws ClassCastException; the id is stored at index
        // pcInheritedFieldCount + 1, which is empId.
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
                       fc.storeIntField (pcInheritedFieldCount + 1, o.getId());
        
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
                       this.empId = o.getId();
    }
    
    public Object pcNewObjectIdInstance(Object oid) {
        // Builds the id from its string form, so oid must be a String.
        return new org.apache.openjpa.util.IntId(Employee1Xml.class, (String)oid);
    }
    
    public Object pcNewObjectIdInstance() {
                        // empId 7 gives an IntId for Employee1Xml holding 7.
                        return new org.apache.openjpa.util.IntId(Employee1Xml.class, this.empId);
        
    }
    
    /**
	 * Read the field value, reporting the access to the state manager.
	 * @return the field value.
	 */
	final static java.util.List pcGetdependents(Employee1Xml state) {
		// An unmanaged instance returns the raw field with no notification; index 0 is dependents.
		if (state.pcStateManager == null)
			return state.dependents;
    	int stateFieldNumber = pcInheritedFieldCount + 0;
    	state.pcStateManager.accessingField(stateFieldNumber);
	    return state.dependents;
	}

	 /**
	 * Set the field value through the state manager.
	 * @param val the new value to set
	 */
	final static void pcSetdependents(Employee1Xml state, java.util.List val) {
		// The managed path does not assign the field here; old and new values go to the state
		// manager, and the field changes only through it.
		if (state.pcStateManager == null) {
			state.dependents = val;
			return;
		}
    	int stateFieldNumber = pcInheritedFieldCount + 0;
    
    	state.pcStateManager.settingObjectField(state, stateFieldNumber, 
    		state.dependents, val, 0);
    	
	}

	/**
	 * Read the field value, reporting the access to the state manager.
	 * @return the field value.
	 */
	final static int pcGetempId(Employee1Xml state) {
		if (state.pcStateManager == null)
			return state.empId;
	    	// Index 1 is empId.
	    	int stateFieldNumber = pcInheritedFieldCount + 1;
	    	state.pcStateManager.accessingField(stateFieldNumber);
	    return state.empId;
	}
	 /**
	 * Set the field value through the state manager.
	 * @param val the new value to set
	 */
	final static void pcSetempId(Employee1Xml state, int val) {
		if (state.pcStateManager == null) {
			state.empId = val;
			return;
		}
    	int stateFieldNumber = pcInheritedFieldCount + 1;
    	// Passes the current empId as the old value and val as the new one.
    	state.pcStateManager.settingIntField(state, stateFieldNumber, 
    		state.empId, val, 0);
	}
	
	/**
	 * Read the field value, reporting the access to the state manager.
	 * @return the field value.
	 */
	final static String pcGetname(Employee1Xml state) {
		if (state.pcStateManager == null)
			return state.name;
	    	// Index 2 is name.
	    	int stateFieldNumber = pcInheritedFieldCount + 2;
	    	state.pcStateManager.accessingField(stateFieldNumber);
	    return state.name;
	}
	 /**
	 * Set the field value through the state manager.
	 * @param val the new value to set
	 */
	final static void pcSetname(Employee1Xml state, String val) {
		if (state.pcStateManager == null) {
			state.name = val;
			return;
		}
    	int stateFieldNumber = pcInheritedFieldCount + 2;
    	// Same pattern as the other setters: old name and new value go to the state manager
    	// instead of being assigned here.
    	state.pcStateManager.settingStringField(state, stateFieldNumber, 
    		state.name, val, 0);
	}

	/**
	 * Not serialized; holds the marker pcIsDetached inspects when no state manager is attached.
	 */
	private transient java.lang.Object pcDetachedState;
	
	public java.lang.Boolean pcIsDetached () { 
        if (this.pcStateManager != null) {
        	return this.pcStateManager.isDetached ()
            	? Boolean.TRUE : Boolean.FALSE; 
        }
        // With no state manager, a null or DESERIALIZED marker means the detached status cannot be
        // decided, so null is returned; any other marker means detached.
        if ((this.pcGetDetachedState () == null) || (this.pcGetDetachedState ()
                == org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)) {
            if (pcisDetachedStateDefinitive ())
                return Boolean.FALSE;
            else
                return null;
        }
        return Boolean.TRUE; 
    }

   	/**
   	 * Always false, so the undecided branch of pcIsDetached returns null rather than FALSE.
   	 */
   	private boolean pcisDetachedStateDefinitive () { return false; }
   		
   	public java.lang.Object pcGetDetachedState () { return this.pcDetachedState; }
   	
   	public void pcSetDetachedState (java.lang.Object val) { 
   		this.pcDetachedState = val;
   	}
}
