/*
 * Maps a department entity with an int key, a name and a student list mapped by Student's
 * department field, and implements the PersistenceCapable contract itself. Getters and setters
 * call static pc accessors, which use the fields directly when no StateManager is attached and
 * otherwise report reads and pass writes to it. The copy, provide and replace methods dispatch on
 * field numbers whose order is fixed by the arrays registered in the static block. Custom
 * serialization hooks mark deserialized instances so that pcIsDetached can answer afterwards.
 */
package org.apache.openjpa.persistence.common.apps;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Transient;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class Department implements Serializable, PersistenceCapable {

	@Transient
	private static final long serialVersionUID = 1L;
	
	@Id
	private int id;
	
	@Basic
	private String name;
	
	@ManyToMany(mappedBy = "department")
	private List<Student> slist;
	
	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;
	
	
	/**
	 * Left at its default of 0, so field numbers passed in need no offset; for example, field 2
	 * reaches case 2, slist.
	 */
	private static int pcInheritedFieldCount;
	private static String[] pcFieldNames;
	private static Class[] pcFieldTypes;
	private static byte[] pcFieldFlags;
	private static Class pcPCSuperclass;
	
	// Registers the managed field metadata with the enhancement registry
static {
		// Array position defines each field's number in every switch and accessor: id 0, name 1,
		// slist 2. The switches must be updated together with any change here.
		pcFieldNames = new String[]{"id", "name", "slist"};
		pcFieldTypes = new Class[]{Integer.TYPE, String.class, 
				java.util.List.class};
		pcFieldFlags = new byte[]{26, 26, 5};
		pcPCSuperclass = null;
		PCRegistry.register(Department.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Department", new Department());
	}
	
 /**
  * Returns each managed field to its Java default: id 0, name and slist null.
  */
 protected void pcClearFields() { 
	 	
    	this.id = 0;
    	this.name = null;
    	this.slist =null;
    	
 }
 
  /**
   * Clears first, attaches the manager, then copies the key from oid, so the key survives. A
   * non-IntId oid throws ClassCastException.
   */
  public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields) {
        Department department = new Department();
        if (clearFields) {
            department.pcClearFields();
        }
        department.pcStateManager = stateManager;
        department.pcCopyKeyFieldsFromObjectId(oid);
        return department;
    }
    
public Department() {
	super(); 
}

public Department(int id) {
	this.id = id;
}

/**
 * Stores the given list reference directly and reports nothing, since no manager is attached at
 * construction.
 */
public Department(String name, List<Student> slist, int id) {
	this.name = name;
	this.slist = slist;
	this.id = id;
}

public String getName() {
	return pcGetname(this);
}

public void setName(String name) {
	pcSetname(this,name);
}

public List<Student> getSlist() {
	return pcGetslist(this);
}

public void setSlist(List<Student> slist) {
	pcSetslist(this,slist);
}

public int pcGetEnhancementContractVersion() {
	return 255933283;
}


/**
 * Unlike the oid variant, the key is not copied, so id stays at its default.
 */
public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
	 Department department = new Department();
     if (clearFields) {
         department.pcClearFields();
     }

     department.pcStateManager = stateManager;
     return department;
}

/**
 * Matches the three registered names; a mismatch would make field numbers disagree with the
 * metadata.
 */
protected static int pcGetManagedFieldCount() {
	return 3;
}

/**
 * Plain field assignment from another instance; the state manager is not told. Numbers outside
 * 0..2 throw IllegalArgumentException.
 */
protected void pcCopyField(Department k1, int field) {
	  switch(field - pcInheritedFieldCount) {
      case 0:
          this.id = k1.id;
          return;
      case 1:
          this.name = k1.name;
          return;
      case 2:
          this.slist = k1.slist;
          return;
      default:
          throw new IllegalArgumentException();
  }
}

/**
 * Requires the same non-null state manager on both instances. Unattached pairs pass the first test
 * and fail the second with IllegalStateException; an empty array is a no-op.
 */
public void pcCopyFields(Object other, int[] fields) {
	Department k1;
    k1 = (Department)other;
    if (k1.pcStateManager != this.pcStateManager) {
        throw new IllegalArgumentException();
    } else if (this.pcStateManager == null) {
        throw new IllegalStateException();
    } else {
        for(int i = 0; i < fields.length; ++i) {
            this.pcCopyField(k1, fields[i]);
        }

    }
}


/**
 * Sends the field's value to the state manager through the callback for its type; with no manager
 * attached this throws NullPointerException.
 */
public void pcProvideField(int field) {
    switch(field - pcInheritedFieldCount) {
    case 0:
        this.pcStateManager.providedIntField(this, field, this.id);
        return;
    case 1:
        this.pcStateManager.providedStringField(this, field, this.name);
        return;
    case 2:
        this.pcStateManager.providedObjectField(this, field, this.slist);
        return;
    default:
        throw new IllegalArgumentException();
    }
}
public void pcProvideFields(int[] fields) {
	 int count = fields.length;

     for(int i = 0; i < count; ++i) {
         this.pcProvideField(fields[i]);
     }
}

@Override
public Object pcNewObjectIdInstance() {
    // Reads id directly, so building the id does not count as a field access.
    return new IntId(Department.class, this.id);
}


/**
 * Throws ClassCastException for any argument that is not a String.
 */
public Object pcNewObjectIdInstance(Object obj) {
	   return new IntId(Department.class, (String)obj);
}

public void pcCopyKeyFieldsFromObjectId(Object oid) {
        this.id = ((IntId)oid).getId();
}
/**
 * Leaves id unchanged and gives the key to the consumer at field number 0 + pcInheritedFieldCount.
 */
public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
    IntId objectId = (IntId)oid;
    consumer.storeIntField(0 + pcInheritedFieldCount, objectId.getId());
}

public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new InternalException();
}

public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
	throw new InternalException();
	
}


@Override
public Object pcGetGenericContext() {
	// With no manager attached, this and the following state queries return null or false instead
	// of throwing.
	if (this.pcStateManager == null) {
		return null;
	} else {
		return this.pcStateManager.getGenericContext();
	}
}

@Override
public Object pcFetchObjectId() {
	  if (this.pcStateManager == null) {
		  return null;
	      
	    } else {
		 return this.pcStateManager.fetchObjectId();
	   } 
}


public void pcReplaceFields(int[] fields) {
    int count = fields.length;

    for(int i = 0; i < count; ++i) {
        this.pcReplaceField(fields[i]);
    }

}


/**
 * Assigns the value the state manager returns; name and slist are cast, so a value of the wrong
 * type throws ClassCastException.
 */
public void pcReplaceField(int field) {
    switch(field - pcInheritedFieldCount) {
    case 0:
        this.id = this.pcStateManager.replaceIntField(this, field);
        return;
    case 1:
        this.name = (String)this.pcStateManager.replaceStringField(this, field);
        return;
    case 2:
        this.slist = (List)this.pcStateManager.replaceObjectField(this, field);
        return;
    default:
        throw new IllegalArgumentException();
    }
}



@Override
public boolean pcIsDeleted() {
	if (this.pcStateManager == null) {
        return false;
      } else {
 		 return this.pcStateManager.isDeleted();
      }
}


@Override
public boolean pcIsDirty() {
	 if (this.pcStateManager == null) {
	      return false;
	    } else {
	      StateManager sm = this.pcStateManager;
	      // Running the dirty check first lets isDirty include its result.
	      RedefinitionHelper.dirtyCheck(sm);
	      return sm.isDirty();
	    } 
}


@Override
public boolean pcIsNew() {
	if (this.pcStateManager == null) {
		return false;
	      
	    } else {
		   return this.pcStateManager.isNew();
	    } 
}


@Override
public boolean pcIsPersistent() {
	if (this.pcStateManager == null) {
		return false;
	      
	    } else {
		   return this.pcStateManager.isPersistent();
	    } 
}


@Override
public boolean pcIsTransactional() {
	 if (this.pcStateManager == null) {
	      return false;
	    } else {
	      return this.pcStateManager.isTransactional();
	    }
}

public boolean pcSerializing() {
	if (this.pcStateManager == null) {
		return false;
	      
	    } else {
		return this.pcStateManager.serializing();
	    }
}

public void pcDirty(String fieldName) {
	 if (this.pcStateManager == null) {
         return;
     } else {
         this.pcStateManager.dirty(fieldName);
     }
}

@Override
public StateManager pcGetStateManager() {
	return this.pcStateManager;
}

public Object pcGetVersion() {
	if (this.pcStateManager == null) {
		return null;
	} else {
		return this.pcStateManager.getVersion();
	}
}

/**
 * An existing manager is asked for the replacement and its answer is stored; without one, the
 * argument is stored unchanged.
 */
public void pcReplaceStateManager(StateManager stateManager)
		throws SecurityException {
	if (this.pcStateManager != null) {
        stateManager = this.pcStateManager.replaceStateManager(stateManager);
        this.pcStateManager = stateManager;
    } else {
        this.pcStateManager = stateManager;
    }	
}



/**
 * Each getter reports the access with the absolute field number before returning the stored value.
 */
private static final int pcGetid(Department c) {
	if (c.pcStateManager == null) {
		return c.id;
	} else {
		int field = 0 + pcInheritedFieldCount;
		c.pcStateManager.accessingField(field);
		return c.id;
	}
}

private static final void pcSetid(Department c, int k) {
	if (c.pcStateManager == null) {
		c.id = k;
	} else {
		// The setter passes both the current and the new value to the manager and does not assign
		// the field itself.
		c.pcStateManager.settingIntField(c, 0 + pcInheritedFieldCount, c.id, k, 0);
	}
}
private static final String pcGetname(Department c) {
	if (c.pcStateManager == null) {
		return c.name;
	} else {
		int field = 1 + pcInheritedFieldCount;
		c.pcStateManager.accessingField(field);
		return c.name;
	}
}

private static final void pcSetname(Department c, String k) {
	if (c.pcStateManager == null) {
		c.name = k;
	} else {
		c.pcStateManager.settingStringField(c, 1 + pcInheritedFieldCount, c.name, k, 0);
	}
}

private static final java.util.List pcGetslist(Department c) {
	if (c.pcStateManager == null) {
		return c.slist;
	} else {
		int field = 2 + pcInheritedFieldCount;
		c.pcStateManager.accessingField(field);
		return c.slist;
	}
}
private static final void pcSetslist(Department c, java.util.List k) {
	if (c.pcStateManager == null) {
		c.slist = k;
	} else {
		c.pcStateManager.settingObjectField(c, 2 + pcInheritedFieldCount, c.slist, k, 0);
	}
}

/**
 * Without a manager: a real detached state yields TRUE, while null or DESERIALIZED reaches
 * pcisDetachedStateDefinitive, which returns false, so the answer is null.
 */
@Override
public Boolean pcIsDetached() {
	Object detachedState;
    if (this.pcStateManager != null) {
        return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
    } else if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
        return Boolean.TRUE;
    } else if (!this.pcisDetachedStateDefinitive()) {
        return null;
    } else {
        detachedState = this.pcGetDetachedState();
        return detachedState == null ? Boolean.FALSE : null;
    }
}

// Without a detached-state field the detached status cannot be decided definitively
private boolean pcisDetachedStateDefinitive() {
	return false;
}
public Object pcGetDetachedState() {
	return this.pcDetachedState;
}

public void pcSetDetachedState(Object detachedState) {
	this.pcDetachedState = detachedState;	
}


/**
 * The manager's serializing flag is captured before writing; only when it was true is the detached
 * state cleared after the write.
 */
private void writeObject(ObjectOutputStream stream) throws IOException {
    boolean serializing = this.pcSerializing();
    stream.defaultWriteObject();
    if (serializing) {
        this.pcSetDetachedState(null);
    }

}
/**
 * Marking DESERIALIZED before the default read is kept because the transient field is not restored
 * from the stream.
 */
private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);

    stream.defaultReadObject();

}

}
