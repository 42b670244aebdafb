/*
 * FullTimeEmployee adds a float salary on top of Employee's fields. pcInheritedFieldCount is
 * Employee's total, Person's count plus four, and salary is relative index 0 above it. The salary
 * accessors go through pcGetsalary and pcSetsalary, which touch the field directly only when no
 * StateManager is attached. pcReplaceField, pcProvideField and pcCopyField pass lower indices up
 * through Employee to Person. Unlike its abstract parent it can be instantiated, so it has working
 * pcNewInstance overloads and registers a sample instance with PCRegistry.
 */
package org.apache.openjpa.persistence.models.company.basic;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.IFullTimeEmployee;

/**
 * A full-time employee of the basic model (entity BAS_FullTimeEmployee): the type of Employee's
 * manager.
 */
@Entity(name ="BAS_FullTimeEmployee")
public class FullTimeEmployee extends Employee implements IFullTimeEmployee, PersistenceCapable {
	
	@Basic
	private float salary;
	
	public void setSalary(float salary) {
		pcSetsalary(this, salary);
	}
	
	public float getSalary() {
		return pcGetsalary(this);
	}

	public int pcGetEnhancementContractVersion() {
	       return 255933283;
	   }
	   
	   /**
	    * Resets salary to 0 after Employee and Person have cleared their fields.
	    */
	   protected void pcClearFields() {
	       super.pcClearFields();
	       salary = 0;
	   }

	   /**
	    * Clears fields if flag is set, then attaches the StateManager and fills key fields from
	    * obj.
	    */
	   public PersistenceCapable pcNewInstance(StateManager stateManager, Object obj, boolean flag) {
	       FullTimeEmployee new1 = new FullTimeEmployee();
	       if (flag)
	           new1.pcClearFields();
	       new1.pcStateManager = stateManager;
	       new1.pcCopyKeyFieldsFromObjectId(obj);
	       return new1;
	   }

	   public PersistenceCapable pcNewInstance(StateManager stateManager, boolean flag) {
	       FullTimeEmployee new1 = new FullTimeEmployee();
	       if (flag)
	           new1.pcClearFields();
	       new1.pcStateManager = stateManager;
	       return new1;
	   }

	   /**
	    * Example: with Person at 5, Employee reports 9 and this reports 10, so salary is absolute
	    * index 9.
	    */
	   protected static int pcGetManagedFieldCount() {
	       return 1 + Employee.pcGetManagedFieldCount();
	   }

	   public void pcReplaceField(int fieldIndex) {
	       int i = fieldIndex - pcInheritedFieldCount;
	       if (i < 0) {
	           super.pcReplaceField(fieldIndex);
	           return;
	       }
	       switch (i) {
	           case 0:
	               // The primitive float uses the float-specific call, so no boxing or cast is
	               // needed.
	               salary = pcStateManager.replaceFloatField(this, fieldIndex);
	               return;
	           default:
	       }
	       throw new IllegalArgumentException();
	   }

	   public void pcReplaceFields(int indices[]) {
	       int j = 0;
	       for (int length = indices.length; j < length; j++)
	           pcReplaceField(indices[j]);

	   }

	   public void pcProvideField(int fieldIndex) {
	       int j = fieldIndex - pcInheritedFieldCount;
	       if (j < 0) {
	           super.pcProvideField(fieldIndex);
	           return;
	       }
	       switch (j) {
	           case 0:
	               pcStateManager.providedFloatField(this, fieldIndex, salary);
	               return;
	           default:
	       }
	       throw new IllegalArgumentException();
	   }

	   public void pcProvideFields(int indices[]) {
	       int j = 0;
	       for (int length = indices.length; j < length; j++)
	           pcProvideField(indices[j]);
	   }

	   /**
	    * Despite its name, to is the source here: its salary is copied into this instance.
	    */
	   protected void pcCopyField(FullTimeEmployee to, int index) {
	       int i = index - pcInheritedFieldCount;
	       if (i < 0) {
	           super.pcCopyField(to, index);
	           return;
	       }
	       switch (i) {
	           case 0:
	               salary = to.salary;
	               return;
	           default:
	       }
	       throw new IllegalArgumentException();
	   }

	   /**
	    * Differing managers are rejected before the null check, so two unmanaged instances reach
	    * IllegalStateException.
	    */
	   public void pcCopyFields(Object from, int indices[]) {
	       FullTimeEmployee copy = (FullTimeEmployee) from;
	       if (copy.pcStateManager != pcStateManager) {
	           throw new IllegalArgumentException();
	       } else {
	           int index = 0;
	           int count = indices.length;
	           if (pcStateManager == null)
	               throw new IllegalStateException();
	           else
	               while (index < count) {
	                   pcCopyField(copy, indices[index]);
	                   index++;
	               }
	       }
	   }

	   private static final float pcGetsalary(FullTimeEmployee to) {
	       if (to.pcStateManager == null)
	           return to.salary;
	       int i = pcInheritedFieldCount + 0;
	       to.pcStateManager.accessingField(i);
	       return to.salary;
	   }

	   /**
	    * When managed, the old and new salary go to settingFloatField, and this helper does not
	    * assign the field.
	    */
	   private static final void pcSetsalary(FullTimeEmployee to, float set) {
	       if (to.pcStateManager == null)
	           to.salary = set;
	       else
	           to.pcStateManager.settingFloatField(to, pcInheritedFieldCount + 0, to.salary, set, 0);
	   }

	       /**
	        * Read from Employee, which already includes Person's count, before the registration
	        * block runs.
	        */
	       private static int pcInheritedFieldCount = Employee.pcGetManagedFieldCount();
	       private static String pcFieldNames[] = { 
	           "salary"
	       };
	       /**
	        * Float.TYPE is the primitive float class, matching the field rather than the Float
	        * wrapper.
	        */
	       private static Class pcFieldTypes[] = { 
	           Float.TYPE
	       };
	       private static byte pcFieldFlags[] = { 
	           26
	       };
	       private static Class pcPCSuperclass = Employee.class;

	       static { 
	           PCRegistry.register(FullTimeEmployee.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
	               "BAS_FullTimeEmployee", new FullTimeEmployee());
	       }
    
}
