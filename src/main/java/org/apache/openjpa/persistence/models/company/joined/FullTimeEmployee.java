/*
 * Defines the concrete full-time employee entity, JI_FullTimeEmployee, which adds a float salary
 * to Employee. getSalary and setSalary go through pcGetsalary and pcSetsalary, which access the
 * field directly when unmanaged and otherwise report to the StateManager. Salary sits at local
 * index 0, after all of Employee's and Person's fields, and every index-based method hands lower
 * indexes up to Employee. Unlike Employee, it builds new instances for the state manager and
 * registers a template instance with PCRegistry.
 */
package org.apache.openjpa.persistence.models.company.joined;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.IFullTimeEmployee;

@Entity(name ="JI_FullTimeEmployee")
@Inheritance(strategy = InheritanceType.JOINED)
public class FullTimeEmployee extends Employee implements IFullTimeEmployee, PersistenceCapable {
	
	@Basic
	private float salary;
	
	public void setSalary(float salary) {
		pcSetsalary(this, salary);
	}
	
	public float getSalary() {
		return pcGetsalary(this);
	}

	//override methods

	public int pcGetEnhancementContractVersion() {
	       return 255933283;
	   }
	   
	   protected void pcClearFields() {
	       super.pcClearFields();
	       // Zero is the float default, matching a freshly constructed instance.
	       salary = 0;
	   }

	   public PersistenceCapable pcNewInstance(StateManager stateManager, Object obj, boolean flag) {
	       // With flag true the new instance's fields are cleared first; the state manager is set
	       // directly, then key fields are filled from the object id obj.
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

	   protected static int pcGetManagedFieldCount() {
	       // Employee's total (4 plus Person's) plus salary: with 3 Person fields this gives 8,
	       // and salary's absolute index is 7.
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
	               // Stores the pulled float without going through pcSetsalary, so no change is
	               // reported.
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
	    * The parameter to is the source: salary is copied from it into this object.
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

	   public void pcCopyFields(Object from, int indices[]) {
	       FullTimeEmployee copy = (FullTimeEmployee) from;
	       // A state manager mismatch throws IllegalArgumentException before the null check is
	       // reached.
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
	    * When managed, salary is left unchanged here and the old and new values go to
	    * settingFloatField.
	    */
	   private static final void pcSetsalary(FullTimeEmployee to, float set) {
	       if (to.pcStateManager == null)
	           to.salary = set;
	       else
	           to.pcStateManager.settingFloatField(to, pcInheritedFieldCount + 0, to.salary, set, 0);
	   }

	       /**
	        * Includes Person's fields by way of Employee's count, so salary's absolute index
	        * equals the number of fields above it.
	        */
	       private static int pcInheritedFieldCount = Employee.pcGetManagedFieldCount();
	       private static String pcFieldNames[] = { 
	           "salary"
	       };
	       private static Class pcFieldTypes[] = { 
	           Float.TYPE
	       };
	       private static byte pcFieldFlags[] = { 
	           26
	       };
	       private static Class pcPCSuperclass = Employee.class;

	       static { 
	           // Passes a template instance, which Employee as an abstract class cannot.
	           PCRegistry.register(FullTimeEmployee.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
	               "JI_FullTimeEmployee", new FullTimeEmployee());
	       }
    
}
