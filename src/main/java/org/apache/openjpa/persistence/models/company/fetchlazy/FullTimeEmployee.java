/*
 * Defines the full-time employee entity for the lazy-fetch model, which adds one float salary to
 * Employee. getSalary and setSalary delegate to static helpers. Those helpers use the field
 * directly when no StateManager is attached and otherwise report the read or write to it. The
 * StateManager moves salary in and out by absolute index, just after Employee's fields at
 * pcInheritedFieldCount. Static initialization registers the field metadata and a prototype
 * instance with PCRegistry.
 */
package org.apache.openjpa.persistence.models.company.fetchlazy;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.IFullTimeEmployee;

@Entity(name = "LAZ_FullTimeEmployee")
public class FullTimeEmployee
		extends Employee
		implements IFullTimeEmployee, PersistenceCapable {

	/**
	 * Marked lazy; on each managed read, pcGetsalary calls accessingField before returning the
	 * field.
	 */
	@Basic(fetch = FetchType.LAZY)
	private float salary;


	@Override
	public void setSalary(float salary) {
		pcSetsalary (this, salary);
	}

	@Override
	public float getSalary() {
		return pcGetsalary (this);
	}

	// Field metadata registered with PCRegistry.
	private static int pcInheritedFieldCount = Employee.pcGetManagedFieldCount ();
	private static java.lang.String[] pcFieldNames = new java.lang.String[] { "salary"};
	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] { float.class};
	/**
	 * There is one flag byte, in the same position as salary in the name and type arrays.
	 */
	private static byte[] pcFieldFlags = new byte[] { 21};
	private static java.lang.Class pcPCSuperclass = Employee.class;

	static {
		
		PCRegistry.register(org.apache.openjpa.persistence.models.company.fetchlazy.FullTimeEmployee.class, 
			pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
			"LAZ_FullTimeEmployee", new FullTimeEmployee ());
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields () {
		super.pcClearFields ();
		salary = 0.0F;
	}

	public PersistenceCapable pcNewInstance (
					StateManager sm, 
					Object oid, 
					boolean clear) {
		FullTimeEmployee result =
			new FullTimeEmployee ();
		if (clear) {
			result.pcClearFields ();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId (oid);
		return result;
	}

	public PersistenceCapable pcNewInstance (StateManager sm, boolean clear) {
		FullTimeEmployee result = new FullTimeEmployee ();
		if (clear) {
			result.pcClearFields ();
		}
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount () {
		// Example: if Employee manages 4 fields, this returns 5.
		return 1 + Employee.pcGetManagedFieldCount ();
	}

	public void pcReplaceField (int idx) {
		// Example with 4 inherited fields: index 4 becomes 0 and selects salary, index 1 becomes
		// -3 and goes to Employee restored as 1, and index 5 throws.
		idx -= FullTimeEmployee.pcInheritedFieldCount;
		if (idx < 0) {
			super.pcReplaceField (idx + FullTimeEmployee.pcInheritedFieldCount);
			return;
		}
		switch (idx) {
		case 0:
			this.salary = pcStateManager.replaceFloatField(this, 
				idx + FullTimeEmployee.pcInheritedFieldCount);
			return;
		default:
			throw new IllegalArgumentException ();
		}
	}

	public void pcReplaceFields (int[] idx) {
		for (int i = 0; i < idx.length; i++) {
			pcReplaceField (idx[i]);
		}
	}

	public void pcProvideField (int idx) {
		idx -= FullTimeEmployee.pcInheritedFieldCount;
		// Negative offsets belong to Employee, so the original absolute index is rebuilt before
		// delegating.
		if (idx < 0) {
			super.pcProvideField (idx + FullTimeEmployee.pcInheritedFieldCount);
			return;
		}
		switch (idx) {
		case 0:
			pcStateManager.providedFloatField (this, 
				FullTimeEmployee.pcInheritedFieldCount + idx,
				salary);
			return;
		default:
			throw new IllegalArgumentException ();
		}
	}

	public void pcProvideFields (int[] idx) {
		for (int i = 0; i < idx.length; i++) {
			pcProvideField (idx[i]);
		}
	}

	protected void pcCopyField(FullTimeEmployee from, int idx) {
		idx -= FullTimeEmployee.pcInheritedFieldCount;
		if (idx < 0) {
			super.pcCopyField (from, idx + FullTimeEmployee.pcInheritedFieldCount);
			return;
		}
		switch (idx) {
		case 0:
			this.salary = from.salary;
			return;
		default:
			throw new IllegalArgumentException ();
		}
	}

	public void pcCopyFields (Object o, int[] idx) {
		FullTimeEmployee c = (FullTimeEmployee) o;
		// The state manager check runs before the null check, so mismatched instances throw
		// IllegalArgumentException even when one side is unmanaged.
		if (c.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException ();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException ();
		}
		for (int i = 0; i < idx.length; i++) {
			pcCopyField (c, idx[i]);
		}
	}

	private static final float pcGetsalary (FullTimeEmployee instance) {
		if (instance.pcStateManager == null) {
			return instance.salary;
		}
		// The StateManager is told about the read by absolute index before salary is returned.
		instance.pcStateManager.accessingField (FullTimeEmployee.pcInheritedFieldCount + 0);
		return instance.salary;
	}

	private static final void pcSetsalary (FullTimeEmployee instance, float value) {
		if (instance.pcStateManager == null) {
			instance.salary = value;
			return;
		}
		// While managed, the old and new salary are passed on and the field is not assigned in
		// this method.
		instance.pcStateManager.settingFloatField (instance,
			FullTimeEmployee.pcInheritedFieldCount + 0, instance.salary, value, 0);
	}
}
