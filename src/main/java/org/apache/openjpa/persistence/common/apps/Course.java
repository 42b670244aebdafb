/*
 * Maps a course entity with an int key, a name, a unit count and a student list mapped by
 * Student's course field. It implements the PersistenceCapable contract directly so that a
 * StateManager can track the instance. Public getters and setters go through static pc accessors.
 * When no state manager is attached, those accessors read or write the field directly; otherwise
 * they report the read or hand the write to the manager. Every field-number switch depends on the
 * order registered in the static block, offset by pcInheritedFieldCount. The serialization hooks
 * set the detached state that pcIsDetached reads after a round trip.
 */
package org.apache.openjpa.persistence.common.apps;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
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
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
public class Course implements Serializable, PersistenceCapable {
    
	@Transient
	private static final long serialVersionUID = 1L;

	@Basic
	private String name;
	
	@Basic
	private int units;
	
	@ManyToMany(mappedBy = "course")
	private List<Student> students;
	
	@Id
	private int courseId;
	
	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;
	/**
	 * Never assigned in this class, so it keeps its default of 0 and absolute field numbers equal
	 * the switch cases; for example, field 3 selects case 3, units.
	 */
	private static int pcInheritedFieldCount;
	private static String[] pcFieldNames;
	private static Class[] pcFieldTypes;
	private static byte[] pcFieldFlags;
	private static Class pcPCSuperclass;
	
	// Registers the managed field metadata with the enhancement registry
static {
		// Each field's position in this array is its field number in every switch and accessor
		// below: courseId 0, name 1, students 2, units 3. Reordering the array without updating
		// those switches would read and write the wrong fields.
		pcFieldNames = new String[]{"courseId", "name", "students", "units"};
		pcFieldTypes = new Class[]{Integer.TYPE, String.class, 
				java.util.List.class,Integer.TYPE};
		pcFieldFlags = new byte[]{26, 26, 5, 26};
		pcPCSuperclass = null;
		PCRegistry.register(Course.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Course", new Course());
	}
	
 /**
  * Resets every managed field to its Java default, so a new instance starts with courseId 0, no
  * name, no student list and 0 units.
  */
 protected void pcClearFields() { 
    	this.courseId = 0;
    	this.name = null;
    	this.students =null;
    	this.units = 0;
    	
 }
 
  /**
   * The state manager is attached before the key is copied from oid, and clearing happens first,
   * so the key is not reset afterwards. The oid must be an IntId, or the cast in
   * pcCopyKeyFieldsFromObjectId throws ClassCastException.
   */
  public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields) {
        Course course = new Course();
        if (clearFields) {
            course.pcClearFields();
        }
        course.pcStateManager = stateManager;
        course.pcCopyKeyFieldsFromObjectId(oid);
        return course;
    }


public Course() {
	super(); 
}

/**
 * Constructors assign fields directly; no state manager exists yet, so nothing is reported.
 */
public Course(int courseId) {
	this.courseId = courseId;
}

public Course(String name, int units, int courseId) {
	this.name = name;
	this.units = units;
	this.courseId = courseId;
}

public  int getCourseId() {
	return pcGetcourseId(this);
}

public void setCourseId(int courseId) {
	pcSetcourseId(this,courseId);
}

public String getName() {
	return pcGetname(this);
}

public void setName(String name) {
	pcSetname(this,name);
}

public  int getUnits() {
	return pcGetunits(this);
}

public void setUnits(int units) {
	pcSetunits(this,units);
}



public int pcGetEnhancementContractVersion() {
	return 255933283;
}


/**
 * Same as the oid variant but leaves courseId at its default, because no key is copied.
 */
public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
	 Course course = new Course();
     if (clearFields) {
         course.pcClearFields();
     }

     course.pcStateManager = stateManager;
     return course;
}

/**
 * Must equal the length of pcFieldNames (4), since field numbers run from pcInheritedFieldCount up
 * to that count minus one.
 */
protected static int pcGetManagedFieldCount() {
	return 4;
}

/**
 * Copies the raw field value from another instance without notifying the state manager; numbers
 * outside 0..3 after the offset throw IllegalArgumentException.
 */
protected void pcCopyField(Course k1, int field) {
	  switch(field - pcInheritedFieldCount) {
      case 0:
          this.courseId = k1.courseId;
          return;
      case 1:
          this.name = k1.name;
          return;
      case 2:
          this.students = k1.students;
          return;
      case 3:
      	this.units = k1.units;
      	return;
      default:
          throw new IllegalArgumentException();
  }
}

/**
 * Both instances must share one non-null state manager. The mismatch test runs first, so two
 * instances that both lack a manager fail with IllegalStateException rather than
 * IllegalArgumentException. An empty array copies nothing.
 */
public void pcCopyFields(Object other, int[] fields) {
	Course k1;
    k1 = (Course)other;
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
 * Pushes the current value to the state manager through the typed callback that matches the
 * field's type. An unattached instance throws NullPointerException here because pcStateManager is
 * null.
 */
public void pcProvideField(int field) {
    switch(field - pcInheritedFieldCount) {
    case 0:
        this.pcStateManager.providedIntField(this, field, this.courseId);
        return;
    case 1:
        this.pcStateManager.providedStringField(this, field, this.name);
        return;
    case 2:
        this.pcStateManager.providedObjectField(this, field, this.students);
        return;
    case 3:
    	this.pcStateManager.providedIntField(this, field,this.units); 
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
    // Builds the id from the current courseId field directly, without reporting a field access to
    // the state manager.
    return new IntId(Course.class, this.courseId);
}


public Object pcNewObjectIdInstance(Object obj) {
	   // The argument is cast to String, so passing any other type throws ClassCastException.
	   return new IntId(Course.class, (String)obj);
}

public void pcCopyKeyFieldsFromObjectId(Object oid) {
        this.courseId = ((IntId)oid).getId();
}
/**
 * Does not write courseId; the key is handed to the consumer at absolute field number 0 +
 * pcInheritedFieldCount instead.
 */
public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
    IntId id = (IntId)oid;
    consumer.storeIntField(0 + pcInheritedFieldCount, id.getId());
}

public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new InternalException();
}

public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
	throw new InternalException();
	
}


@Override
public Object pcGetGenericContext() {
	// Like the other status queries below, answers with a neutral value (null or false) when no
	// state manager is attached instead of failing.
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
 * Asks the state manager for the new value and assigns it. The String and List results are cast,
 * so a value of another type throws ClassCastException.
 */
public void pcReplaceField(int field) {
    switch(field - pcInheritedFieldCount) {
    case 0:
        this.courseId = this.pcStateManager.replaceIntField(this, field);
        return;
    case 1:
        this.name = (String)this.pcStateManager.replaceStringField(this, field);
        return;
    case 2:
        this.students = (List)this.pcStateManager.replaceObjectField(this, field);
        return;
    case 3:
    	this.units = this.pcStateManager.replaceIntField(this, field);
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
	      // The dirty check runs before isDirty is read, so the returned flag includes whatever
	      // that check records.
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
 * An attached manager chooses its own replacement, and the instance stores whatever it returns;
 * only an unattached instance takes the argument as given.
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
 * Reads are reported to the state manager with the absolute field number before the value is
 * returned, so the manager can act before the field is used.
 */
private static final int pcGetcourseId(Course c) {
	if (c.pcStateManager == null) {
		return c.courseId;
	} else {
		int field = 0 + pcInheritedFieldCount;
		c.pcStateManager.accessingField(field);
		return c.courseId;
	}
}

private static final void pcSetcourseId(Course c, int k) {
	if (c.pcStateManager == null) {
		c.courseId = k;
	} else {
		// With a manager attached, the field is not assigned here; the old and new values are
		// passed to the manager instead.
		c.pcStateManager.settingIntField(c, 0 + pcInheritedFieldCount, c.courseId, k, 0);
	}
}
private static final String pcGetname(Course c) {
	if (c.pcStateManager == null) {
		return c.name;
	} else {
		int field = 1 + pcInheritedFieldCount;
		c.pcStateManager.accessingField(field);
		return c.name;
	}
}

private static final void pcSetname(Course c, String k) {
	if (c.pcStateManager == null) {
		c.name = k;
	} else {
		c.pcStateManager.settingStringField(c, 1 + pcInheritedFieldCount, c.name, k, 0);
	}
}

private static final java.util.List pcGetstudents(Course c) {
	if (c.pcStateManager == null) {
		return c.students;
	} else {
		int field = 2 + pcInheritedFieldCount;
		c.pcStateManager.accessingField(field);
		return c.students;
	}
}
private static final void pcSetstudents(Course c, java.util.List k) {
	if (c.pcStateManager == null) {
		c.students = k;
	} else {
		c.pcStateManager.settingObjectField(c, 2 + pcInheritedFieldCount, c.students, k, 0);
	}
}
private static final int pcGetunits(Course c) {
	if (c.pcStateManager == null) {
		return c.units;
	} else {
		int field = 3 + pcInheritedFieldCount;
		c.pcStateManager.accessingField(field);
		return c.units;
	}
}
private static final void pcSetunits(Course c, int k) {
	if (c.pcStateManager == null) {
		c.units = k;
	} else {
		c.pcStateManager.settingIntField(c, 3 + pcInheritedFieldCount, c.units, k, 0);
	}
}
/**
 * Trace without a state manager: a detached state other than null or DESERIALIZED gives TRUE. Null
 * or DESERIALIZED falls through to pcisDetachedStateDefinitive, which is false, so the result is
 * null, meaning undetermined.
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
 * The serializing flag is read before writing. Once the stream is written, the detached state is
 * cleared only if the manager reported serializing. pcDetachedState is transient, so it is not
 * part of the written form.
 */
private void writeObject(ObjectOutputStream stream) throws IOException {
    boolean serializing = this.pcSerializing();
    stream.defaultWriteObject();
    if (serializing) {
        this.pcSetDetachedState(null);
    }

}
/**
 * The DESERIALIZED marker is set before defaultReadObject. Because the field is transient, the
 * default read does not overwrite it, and pcIsDetached later sees the marker.
 */
private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);

    stream.defaultReadObject();

}

}
