/*
 * Implements the runtime's persistence-capable contract for an entity mapped to table EMP2_MBI,
 * keyed by an embedded EmployeeId2 and holding a one-to-many list of Dependent2. Public accessors
 * go through static pcGet/pcSet helpers that notify the attached StateManager, or use the field
 * directly when none is attached. Registration with PCRegistry fixes the field indexes, dependents
 * 0 and empId 1, which every switch below uses. The object id is an ObjectId that wraps the
 * EmployeeId2 value. Equality and hashing read through the same helpers and, for hashing, through
 * Dependent2.pcGetid.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Table(name = "EMP2_MBI")
public class Employee2 implements org.apache.openjpa.enhance.PersistenceCapable {
	/**
	 * The whole EmployeeId2 value is the key and is what the ObjectId wraps; it is field index 1.
	 */
	@EmbeddedId
	EmployeeId2 empId;
	
	/**
	 * mappedBy="emp" puts the owning side of the relationship on Dependent2; the list starts
	 * empty.
	 */
	@OneToMany(mappedBy="emp")
	List<Dependent2> dependents = new ArrayList<Dependent2>();

	public EmployeeId2 getEmpId() {
		return pcGetempId(this);
	}

	public void setEmpId(EmployeeId2 empId) {
		pcSetempId(this, empId);
	}

	public List<Dependent2> getDependents() {
		return pcGetdependents(this);
	}

	public void setDependents(List<Dependent2> dependents) {
		pcSetdependents(this, dependents);
	}
	
	/**
	 * Mutates the list obtained through the getter, so the state manager is told only of an access
	 * to dependents.
	 */
	public void addDependent(Dependent2 d) {
		pcGetdependents(this).add(d);
	}
	
	/**
	 * A null empId on this instance throws NullPointerException at the key comparison.
	 */
	public boolean equals(Object o) {
		if (o == null) return false;
		if (!(o instanceof Employee2)) return false;
		Employee2 e0 = (Employee2)o;
		EmployeeId2 eid0 = e0.getEmpId();
		List<Dependent2> ds0 = e0.getDependents();
		
		// The key is compared with EmployeeId2.equals; dependents are then compared only by
		// null-ness and size, so a null list and an empty one count as equal.
		if ((pcGetempId(this)).equals(eid0) == false) return false;
		
		if (ds0!= null && ds0.size() != 0 && pcGetdependents(this) == null) return false;
		if (ds0== null && pcGetdependents(this) != null && pcGetdependents(this).size() != 0) return false;
		if (ds0== null && pcGetdependents(this) == null) return true;
		if (ds0!= null && pcGetdependents(this) != null && ds0.size() != pcGetdependents(this).size()) return false;
		
		return true;
	}

	/**
	 * A null empId throws NullPointerException on the first step.
	 */
	public int hashCode() {
		int ret = 0;

		ret = ret * 31 + pcGetempId(this).hashCode();
		if (pcGetdependents(this) != null) {
			// Each dependent's id hash is folded in list order: key hash h with dependent ids
			// hashing a then b gives (h*31+a)*31+b.
			for (Dependent2 d : (List<Dependent2>) pcGetdependents(this))
				ret = ret * 31 + Dependent2.pcGetid(d).hashCode();
		}
		
		return ret;
	}
	
	/* 
	 * PersistenceCapable implementation
	 */
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    /**
     * Array order sets the field indexes; types and flags stay parallel, one entry per field.
     */
    private static String[] pcFieldNames = new String[]{"dependents", "empId" };
    private static Class[] pcFieldTypes = new Class[]{java.util.List.class, 
    		EmployeeId2.class};
    private static byte[] pcFieldFlags = new byte[]{5, 10};
    private  static Class pcPCSuperclass;
    
    static {
    	// Registers the metadata and an instance under the alias "Employee2" once, when the class
    	// initializes; pcPCSuperclass is null, so no persistent superclass is passed.
    	org.apache.openjpa.enhance.PCRegistry.register(Employee2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Employee2", new Employee2());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
	/**
	 * Both fields become null, so getEmpId returns null until a key is copied in.
	 */
	protected void pcClearFields() {
		this.dependents = null;
		this.empId = null;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
			boolean clear) {
		// The key is copied after clearing, so the EmployeeId2 from the ObjectId survives a clear.
		Employee2 result = new Employee2();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

    public PersistenceCapable pcNewInstance(final StateManager sm, final boolean clear) {
        final Employee2 result = new Employee2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }
    
    /**
     * Never assigned, so it stays 0 and absolute indexes equal local ones.
     */
    private static int pcInheritedFieldCount;
    protected static int pcGetManagedFieldCount() {
		// Must match the two entries of pcFieldNames.
		return 2;
	}
    
    
    public void pcReplaceField(int index) {
                       // Only local indexes 0 and 1 are accepted; anything else throws
                       // IllegalArgumentException.
                       int i = index - pcInheritedFieldCount;
                       if (i < 0) throw new IllegalArgumentException ();
        switch (i) {
            case 0:
              this.dependents = (java.util.List) this.pcStateManager.replaceObjectField(this, index);
              return;
            case 1:
              // The embedded key is replaced as a plain object field and cast to EmployeeId2.
              this.empId = (EmployeeId2) this.pcStateManager.replaceObjectField(this, index);
              return;
        }
        throw new IllegalArgumentException ();
    }
    
    public void pcReplaceFields (int[] indexes) {
        for ( int i = 0; i < indexes.length; i++ )
            this.pcReplaceField (indexes[i]);
    }
    
    /**
     * Gives the state manager the raw values without an accessingField call.
     */
    public void pcProvideField (int index) {
                       int i = index - pcInheritedFieldCount;
                       if (i < 0) throw new IllegalArgumentException ();
        switch (i) {
            case 0:
              this.pcStateManager.providedObjectField (this, index, this.dependents);
              return;
            case 1:
              this.pcStateManager.providedObjectField (this, index, this.empId);
              return;
        }
        throw new IllegalArgumentException ();
    }
    
    public void pcProvideFields (int[] indexes) {
        for ( int i = 0; i < indexes.length; i++ )
            pcProvideField (indexes[i]);
    }
    
    /**
     * Copies references, so both instances then share the same EmployeeId2 and list objects.
     */
    protected void pcCopyField (final Employee2 objectToCopy, int index) {
                       int i = index - pcInheritedFieldCount;
                       if (i < 0) throw new IllegalArgumentException ();
        switch (i) {
            case 0:
              this.dependents = objectToCopy.dependents;
              return;
            case 1:
              this.empId = objectToCopy.empId;
              return;
        }
        throw new IllegalArgumentException ();
    }
    
    public void pcCopyFields(final Object objectToCopy, final int[] indexes) {
        final Employee2 objectToCopy2 = (Employee2)objectToCopy;
        // Both instances must share one state manager; if both are null this passes and the next
        // check throws IllegalStateException.
        if (objectToCopy2.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indexes.length; ++i) {
            this.pcCopyField(objectToCopy2, indexes[i]);
        }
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
    
    /**
     * An attached state manager chooses its successor through replaceStateManager; sm is assigned
     * directly only when none is attached.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) {
      if ( this.pcStateManager != null ) {
        this.pcStateManager = this.pcStateManager.replaceStateManager ( sm );
      } else {
        this.pcStateManager = sm;
      }
    }
    
    public void pcCopyKeyFieldsToObjectId (org.apache.openjpa.enhance.FieldSupplier fs, Object oid) {
        // Unsupported; both overloads always throw InternalException.
        throw new org.apache.openjpa.util.InternalException ();
    }
    
    public void pcCopyKeyFieldsToObjectId (Object oid) {
        throw new org.apache.openjpa.util.InternalException ();
    }
    
    public void pcCopyKeyFieldsFromObjectId
        (org.apache.openjpa.enhance.FieldConsumer fc, Object oid) {
        // A non-ObjectId oid throws ClassCastException; the wrapped key is stored as an object
        // field at index 1, empId.
        org.apache.openjpa.util.ObjectId o = (org.apache.openjpa.util.ObjectId) oid;
                       fc.storeObjectField (pcInheritedFieldCount + 1, o.getId());
        
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.ObjectId o = (org.apache.openjpa.util.ObjectId) oid;
                       // The wrapped value must be an EmployeeId2, or the cast throws
                       // ClassCastException.
                       this.empId = (EmployeeId2) o.getId();
    }
    
    public Object pcNewObjectIdInstance(Object oid) {
        // A string-form id cannot be turned into this id type, so this overload always throws.
        throw new IllegalArgumentException(
        		"The id type \"class org.apache.openjpa.util.ObjectId\" specified by persistent type \"class org.apache.openjpa.persistence.enhance.identity.Employee2\" does not have a public class org.apache.openjpa.util.ObjectId(String) or class org.apache.openjpa.util.ObjectId(Class, String) constructor.");
    }
    
    public Object pcNewObjectIdInstance() {
                        // Wraps the current empId reference, which may be null after
                        // pcClearFields.
                        return new org.apache.openjpa.util.ObjectId(Employee2.class, this.empId);
        
    }
    
    /**
	 * Read the field value, reporting the access to the state manager.
	 * @return the field value.
	 */
	static final java.util.List pcGetdependents(Employee2 state) {
		// Unmanaged instances return the raw list with no notification; index 0 is dependents.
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
	 static final void pcSetdependents(Employee2 state, java.util.List val) {
		// The managed path hands the old list and the new value to the state manager instead of
		// assigning the field here.
		if (state.pcStateManager == null) {
			state.dependents = val;
			return;
		}
    	int stateFieldNumber = pcInheritedFieldCount + 0;
    	state.pcStateManager.settingObjectField(state, stateFieldNumber, state.dependents, val, 0);
    	
	}

	/**
	 * Read the field value, reporting the access to the state manager.
	 * @return the field value.
	 */
	static final EmployeeId2 pcGetempId(Employee2 state) {
		if (state.pcStateManager == null)
			return state.empId;
	    	// Index 1 is the embedded key.
	    	int stateFieldNumber = pcInheritedFieldCount + 1;
	    	state.pcStateManager.accessingField(stateFieldNumber);
	    return state.empId;
	}
	 /**
	 * Set the field value through the state manager.
	 * @param val the new value to set
	 */
	static final void pcSetempId(Employee2 state, EmployeeId2 val) {
		if (state.pcStateManager == null) {
			state.empId = val;
			return;
		}
    	int stateFieldNumber = pcInheritedFieldCount + 1;
    	// The key is set as an object field, passing the old EmployeeId2 and the new value.
    	state.pcStateManager.settingObjectField(state, stateFieldNumber, state.empId, val, 0);
	}
	
	private transient java.lang.Object pcDetachedState;
	
	public java.lang.Boolean pcIsDetached () { 
        if (this.pcStateManager != null) {
        	return this.pcStateManager.isDetached ()
            	? Boolean.TRUE : Boolean.FALSE; 
        }
        // With no state manager, a null or DESERIALIZED marker leaves the status undecided, so
        // null is returned; any other marker counts as detached.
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
   	 * Always false, so the undecided branch returns null.
   	 */
   	private boolean pcisDetachedStateDefinitive () { return false; }
   		
   	public java.lang.Object pcGetDetachedState () { return this.pcDetachedState; }

   	public void pcSetDetachedState (java.lang.Object val) { 
   		this.pcDetachedState = val;
   	}
}
