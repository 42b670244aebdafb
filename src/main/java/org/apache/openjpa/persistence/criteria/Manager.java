/*
 * Persistent manager entity, mapped to table CR_MGR, with the same managed-field plumbing as the
 * other criteria entities. Public accessors call static pc helpers, which go straight to the
 * fields when no StateManager is attached. Otherwise they notify the manager of reads and pass
 * writes to it. Field slots follow pcFieldNames, department 0, id 1, name 2, salary 3, and every
 * switch and helper index must keep that order. The type registers itself with PCRegistry on class
 * load, and it has no serialization hooks.
 */
package org.apache.openjpa.persistence.criteria;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.math.BigDecimal;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * The Class Manager.
 */
@Entity
@Table(name="CR_MGR")
public class Manager implements PersistenceCapable {

    /** The id. */
    @Id
    @GeneratedValue
    private int id;
    
    /** The name. */
    private String name;
    
    /**
     * Has no mapping annotation, so default column mapping applies. As a BigDecimal it travels
     * through the object-typed replace, provide and setting calls at slot 3.
     */
    private BigDecimal salary;

    /** The department. */
    @ManyToOne
    private Department department;

    // count of fields in pc superclass
   private static int pcInheritedFieldCount;

   // names of managed fields
   private static String[] pcFieldNames = new  String[]{"department", "id", "name", "salary"};
   // types of managed fields
   private static Class[] pcFieldTypes = new Class[]{Department.class, int.class, String.class, BigDecimal.class};
   // byte flags indicating pc type of managed fields
   private static byte[] pcFieldFlags = new byte[]{10, 26, 26, 26};
   // class in which managed fields are defined
   private static Class pcPCSuperclass;

   static {
      // Runs at class load; pcPCSuperclass stays null and pcInheritedFieldCount stays 0, so
      // absolute indexes equal local slots.
      PCRegistry.register(Manager.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Manager", new Manager());
    }

    /**
     *  The field holding the managed state for this entity
     */
    protected transient StateManager pcStateManager;
    /**
     * Set only through pcSetDetachedState in this class; pcIsDetached consults it when no manager
     * is attached.
     */
    private transient Object pcDetachedState;
    
    /**
     * Gets the id.
     *
     * @return the id
     */
    public int getId() {
        // Reads slot 1 through the manager when attached. There is no public setter, so id changes
        // only through the manager or an object-id copy.
        return pcGetid(this);
    }
 
    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName() {
    	return pcGetname(this);
     }

    /**
     * Sets the name.
     *
     * @param name the new name
     */
    public void setName(String name) {
    	pcSetname(this, name);
     }

    /**
     * Sets the department.
     *
     * @param department the new department
     */
    public void setDepartment(Department department) {
    	// Sends the change through settingObjectField at slot 0 when managed, so a new Department
    	// reference is seen by the manager.
    	pcSetdepartment(this, department);
     }

    /**
     * Gets the department.
     *
     * @return the department
     */
    public Department getDepartment() {
    	return pcGetdepartment(this);
     }

    public BigDecimal getSalary() {
        // Reports an access of slot 3 before returning, and returns null while salary is unset.
        return pcGetsalary(this);
    }

    public void setSalary(BigDecimal salary) {
        pcSetsalary(this, salary);
    }
    
    public int pcGetEnhancementContractVersion() {
        // Same constant as Magazine's, identifying the contract this class follows.
        return 255933283;
     }
    
    /**
     * Resets every managed field to its Java default; used by pcNewInstance when clear is true.
     */
    protected void pcClearFields() {
        this.department = null;
        this.id = 0;
        this.name = null;
        this.salary = null;
     }

    /**
     * Creates a fresh instance, attaches sm without replaceStateManager and copies the key from
     * oid, which must be an IntId. An IntId holding 3 gives id 3.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Manager manager = new Manager();
        if(clear) {
           manager.pcClearFields();
        }

        manager.pcStateManager = sm;
        manager.pcCopyKeyFieldsFromObjectId(oid);
        return manager;
     }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Manager manager = new Manager();
        if(clear) {
           manager.pcClearFields();
        }

        manager.pcStateManager = sm;
        return manager;
     }

    protected static int pcGetManagedFieldCount() {
        // Must match the four entries of the field arrays and the four switch cases.
        return 4;
     }
    
    /**
     * Index minus inherited count gives the slot; with the count at 0, index 3 pulls salary from
     * the manager as an object and casts it to BigDecimal. Negative or unknown slots throw
     * IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if(field < 0) {
           throw new IllegalArgumentException();
        } else {
           switch(field) {
           case 0:
              this.department = (Department)this.pcStateManager.replaceObjectField(this, fieldIndex);
              return;
           case 1:
              this.id = this.pcStateManager.replaceIntField(this, fieldIndex);
              return;
           case 2:
              this.name = this.pcStateManager.replaceStringField(this, fieldIndex);
              return;
           case 3:
               this.salary = (BigDecimal)this.pcStateManager.replaceObjectField(this, fieldIndex);
               return;

           default:
              throw new IllegalArgumentException();
           }
        }
     }
 
    /**
     * Processes indexes in order and stops at the first invalid one; earlier replacements stay
     * applied.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        for(int i = 0; i < fieldIndices.length; ++i) {
           this.pcReplaceField(fieldIndices[i]);
        }

     }
 
    /**
     * Sends the current value of the slot to the manager, choosing the typed call by field type;
     * department and salary both use the object form.
     */
    public void pcProvideField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if(field < 0) {
           throw new IllegalArgumentException();
        } else {
           switch(field) {
           case 0:
              this.pcStateManager.providedObjectField(this, fieldIndex, this.department);
              return;
           case 1:
              this.pcStateManager.providedIntField(this, fieldIndex, this.id);
              return;
           case 2:
              this.pcStateManager.providedStringField(this, fieldIndex, this.name);
              return;
            case 3:
                this.pcStateManager.providedObjectField(this, fieldIndex, this.salary);
                return;
            default:
              throw new IllegalArgumentException();
            }
        }
     }
    
    public void pcProvideFields(int[] fieldIndices) {
        for(int i = 0; i < fieldIndices.length; ++i) {
           this.pcProvideField(fieldIndices[i]);
        }

     }
    
    /**
     * Direct field copy with no manager involvement; the Department and BigDecimal references are
     * shared.
     */
    protected void pcCopyField(Manager from, int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if(field < 0) {
           throw new IllegalArgumentException();
        } else {
           switch(field) {
           case 0:
              this.department = from.department;
              return;
           case 1:
              this.id = from.id;
              return;
           case 2:
              this.name = from.name;
              return;
            case 3:
                this.salary = from.salary;
                return;
            default:
              throw new IllegalArgumentException();
            }
        }
     }
    
    /**
     * Requires both instances to share the same non-null manager. Two unmanaged instances get
     * IllegalStateException, and differing managers get IllegalArgumentException.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        Manager f = (Manager)fromObject;
        if(f.pcStateManager != this.pcStateManager) {
           throw new IllegalArgumentException();
        } else if(this.pcStateManager == null) {
           throw new IllegalStateException();
        } else {
           for(int i = 0; i < fieldIndices.length; ++i) {
              this.pcCopyField(f, fieldIndices[i]);
           }

        }
     }
    
    public Object pcGetGenericContext() {
        return this.pcStateManager == null?null:this.pcStateManager.getGenericContext();
     }

    public Object pcFetchObjectId() {
        return this.pcStateManager == null?null:this.pcStateManager.fetchObjectId();
     }

    public boolean pcIsDeleted() {
        return this.pcStateManager == null?false:this.pcStateManager.isDeleted();
     }
    
    /**
     * Runs the RedefinitionHelper dirty check on the manager before reading isDirty; an unmanaged
     * instance is never dirty.
     */
    public boolean pcIsDirty() {
        if(this.pcStateManager == null) {
           return false;
        } else {
           StateManager sm = this.pcStateManager;
           RedefinitionHelper.dirtyCheck(sm);
           return sm.isDirty();
        }
     }
    
    public boolean pcIsNew() {
        return this.pcStateManager == null?false:this.pcStateManager.isNew();
     }

    public boolean pcIsPersistent() {
        return this.pcStateManager == null?false:this.pcStateManager.isPersistent();
     }

    public boolean pcIsTransactional() {
        return this.pcStateManager == null?false:this.pcStateManager.isTransactional();
     }
    
    public boolean pcSerializing() {
        return this.pcStateManager == null?false:this.pcStateManager.serializing();
     }
    
    public void pcDirty(String fieldName) {
        if(this.pcStateManager == null) {
           return;
        }

        this.pcStateManager.dirty(fieldName);
     }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
     }

    public Object pcGetVersion() {
        return this.pcStateManager == null?null:this.pcStateManager.getVersion();
     }

    /**
     * When a manager is already attached, it decides the replacement and its return value is kept;
     * otherwise sm is stored directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if(this.pcStateManager != null) {
           this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
           this.pcStateManager = sm;
        }
     }
    
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // Always throws InternalException; object ids cannot be filled from this class's fields.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Hands the IntId value to the consumer at the id slot, 1 + pcInheritedFieldCount.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        IntId intId = (IntId)oid;
        consumer.storeIntField(1 + pcInheritedFieldCount, intId.getId());
     }
    
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId intId = (IntId)oid;
        this.id = intId.getId();
     }

    public Object pcNewObjectIdInstance(Object oid) {
    	// Parses the id from a String; any other oid type fails the cast.
    	return new IntId(Manager.class, (String)oid);
     }

    public Object pcNewObjectIdInstance() {
        // Uses the current id, so an instance before its id is generated produces IntId 0.
        return new IntId(Manager.class, this.id);
     } 
    
    //generate the getters/setters for persistence capable class

    private static final Department pcGetdepartment(Manager manager) {
      if(manager.pcStateManager == null) {
         return manager.department;
      } else {
    	  // Slot 0 is department; the manager is told of the access before the reference is
    	  // returned.
    	  int fieldIndex = pcInheritedFieldCount + 0;
     	  manager.pcStateManager.accessingField(fieldIndex);
     	  return manager.department;
       }
     }

    private static final void pcSetdepartment(Manager manager, Department department) {
      if(manager.pcStateManager == null) {
         manager.department = department;
      } else {
         manager.pcStateManager.settingObjectField(manager, pcInheritedFieldCount + 0, manager.department, department, 0);
      }

     }
    
    private static final int pcGetid(Manager manager) {
        if (manager.pcStateManager == null) {
            return manager.id;
        } else {
        	int fieldIndex = pcInheritedFieldCount + 1;
        	manager.pcStateManager.accessingField(fieldIndex);
        	return manager.id;
        }
     }
    
    private static final void pcSetid(Manager manager, int id) {
        if(manager.pcStateManager == null) {
            manager.id = id;
        } else {
           // Routes the change to the manager as an int write at slot 1 rather than assigning it
           // here.
           manager.pcStateManager.settingIntField(manager, pcInheritedFieldCount + 1, manager.id, id, 0);
        }
     }

    private static final String pcGetname(Manager manager) {
        if(manager.pcStateManager == null) {
           return manager.name;
        } else {
           // Slot 2 is name, matching case 2 in the switches above.
           int fieldIndex = pcInheritedFieldCount + 2;
           manager.pcStateManager.accessingField(fieldIndex);
           return manager.name;
        }
     }
    
    private static final void pcSetname(Manager manager, String name) {
        if(manager.pcStateManager == null) {
            manager.name = name;
        } else {
           manager.pcStateManager.settingStringField(manager, pcInheritedFieldCount + 2, manager.name, name, 0);
        }
     }

    private static final BigDecimal pcGetsalary(Manager manager) {
        if (manager.pcStateManager == null) {
            return manager.salary;
        } else {
            // Slot 3 is salary; the read notice precedes the return so the manager can act on the
            // field first.
            int fieldIndex = pcInheritedFieldCount + 3;
            manager.pcStateManager.accessingField(fieldIndex);
            return manager.salary;
        }
    }

    private static final void pcSetsalary(Manager manager, BigDecimal salary) {
        if(manager.pcStateManager == null) {
            manager.salary = salary;
        } else {
            // Gives the manager the old and new BigDecimal; the field itself is not assigned in
            // this branch.
            manager.pcStateManager.settingObjectField(manager, pcInheritedFieldCount + 3, manager.salary, salary, 0);
        }
    }

    /**
     * Checks in order: the manager's answer, then a set marker other than DESERIALIZED, then a
     * non-zero id. A detached Manager with id 4 gives TRUE. With pcisDetachedStateDefinitive
     * false, any other unmanaged instance gives null.
     */
    public Boolean pcIsDetached() {
        if(this.pcStateManager != null) {
           return this.pcStateManager.isDetached()?Boolean.TRUE:Boolean.FALSE;
        } else if(this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
           return Boolean.TRUE;
        } else if(this.id != 0) {
           return Boolean.TRUE;
        } else if(!this.pcisDetachedStateDefinitive()) {
           return null;
        } else {
           return Boolean.FALSE;
        }
     }

    /**
     * Returning false means pcIsDetached answers null, never FALSE, for an unmanaged instance with
     * id 0 and no detached marker.
     */
    private boolean pcisDetachedStateDefinitive() {
       return false;
    }
    
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
     }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
     }
}
