/*
 * Defines the part-time employee entity, which adds a float wage and an int weeklyHours to
 * Employee. The public getters and setters go through static pcGet and pcSet helpers. Those
 * helpers touch the fields directly when no StateManager is attached and otherwise notify it. The
 * StateManager loads, reads and copies values by absolute field index: Employee's fields come
 * first, then wage at offset 0 and weeklyHours at offset 1 past pcInheritedFieldCount. Static
 * initialization registers the field arrays and a prototype instance with PCRegistry.
 */
package org.apache.openjpa.persistence.models.company.basic;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.IPartTimeEmployee;

@Entity(name = "BAS_PartTimeEmployee")
public class PartTimeEmployee
		extends Employee
		implements IPartTimeEmployee, PersistenceCapable {

	@Basic
	private float wage;

	@Basic
	private int weeklyHours;


	@Override
	public void setWage(float wage) {
		// This goes through pcSetwage instead of assigning wage, so a managed instance reports the
		// change to its StateManager.
		pcSetwage (this, wage);
	}

	@Override
	public float getWage() {
		return pcGetwage (this);
	}

	@Override
	public void setWeeklyHours(int weeklyHours) {
		pcSetweeklyHours (this, weeklyHours);
	}

	@Override
	public int getWeeklyHours() {
		return pcGetweeklyHours (this);
	}

	// Field metadata registered with PCRegistry.
	private static int pcInheritedFieldCount = Employee.pcGetManagedFieldCount ();
	/**
	 * These are parallel arrays in switch-case order: position 0 describes wage and position 1
	 * describes weeklyHours.
	 */
	private static java.lang.String[] pcFieldNames = new java.lang.String[] { "wage", "weeklyHours"};
	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] { float.class, int.class};
	private static byte[] pcFieldFlags = new byte[] { 26, 26};
	private static java.lang.Class pcPCSuperclass = Employee.class;

	static {
		
		// This registers under the entity name given in the annotation, after the arrays above
		// have been initialized.
		PCRegistry.register(org.apache.openjpa.persistence.models.company.basic.PartTimeEmployee.class, 
			pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
			"BAS_PartTimeEmployee", new PartTimeEmployee ());
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields () {
		// The superclass clears its own fields first, then both local fields return to their Java
		// defaults.
		super.pcClearFields ();
		wage = 0.0F;
		weeklyHours = 0;
	}

	public PersistenceCapable pcNewInstance (
					StateManager sm, 
					Object oid, 
					boolean clear) {
		PartTimeEmployee result =
			new PartTimeEmployee ();
		if (clear) {
			result.pcClearFields ();
		}
		// The StateManager is attached after any clearing, and then the key fields are filled from
		// the object id.
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId (oid);
		return result;
	}

	public PersistenceCapable pcNewInstance (StateManager sm, boolean clear) {
		PartTimeEmployee result = new PartTimeEmployee ();
		if (clear) {
			result.pcClearFields ();
		}
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount () {
		// Example: if Employee manages 4 fields, this returns 6, and weeklyHours is absolute index
		// 5.
		return 2 + Employee.pcGetManagedFieldCount ();
	}

	public void pcReplaceField (int idx) {
		// Example with 4 inherited fields: index 5 becomes 1 and weeklyHours takes the value
		// returned by the StateManager, index 2 becomes -2 and is passed to Employee as 2, and
		// index 6 throws.
		idx -= PartTimeEmployee.pcInheritedFieldCount;
		if (idx < 0) {
			super.pcReplaceField (idx + PartTimeEmployee.pcInheritedFieldCount);
			return;
		}
		switch (idx) {
		case 0:
			this.wage = pcStateManager.replaceFloatField(this, 
				idx + PartTimeEmployee.pcInheritedFieldCount);
			return;
		case 1:
			this.weeklyHours = pcStateManager.replaceIntField(this, 
				idx + PartTimeEmployee.pcInheritedFieldCount);
			return;
		default:
			throw new IllegalArgumentException ();
		}
	}

	public void pcReplaceFields (int[] idx) {
		// Indexes are applied in array order; an invalid one throws midway and leaves the earlier
		// replacements in place.
		for (int i = 0; i < idx.length; i++) {
			pcReplaceField (idx[i]);
		}
	}

	public void pcProvideField (int idx) {
		idx -= PartTimeEmployee.pcInheritedFieldCount;
		if (idx < 0) {
			super.pcProvideField (idx + PartTimeEmployee.pcInheritedFieldCount);
			return;
		}
		switch (idx) {
		case 0:
			// The value is handed out with its absolute index, not the local offset.
			pcStateManager.providedFloatField (this, 
				PartTimeEmployee.pcInheritedFieldCount + idx,
				wage);
			return;
		case 1:
			pcStateManager.providedIntField (this, 
				PartTimeEmployee.pcInheritedFieldCount + idx,
				weeklyHours);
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

	protected void pcCopyField(PartTimeEmployee from, int idx) {
		idx -= PartTimeEmployee.pcInheritedFieldCount;
		if (idx < 0) {
			super.pcCopyField (from, idx + PartTimeEmployee.pcInheritedFieldCount);
			return;
		}
		switch (idx) {
		case 0:
			this.wage = from.wage;
			return;
		case 1:
			this.weeklyHours = from.weeklyHours;
			return;
		default:
			throw new IllegalArgumentException ();
		}
	}

	public void pcCopyFields (Object o, int[] idx) {
		PartTimeEmployee c = (PartTimeEmployee) o;
		// The source must share this instance's StateManager; a cast failure comes first if o is
		// not a PartTimeEmployee.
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

	private static final float pcGetwage (PartTimeEmployee instance) {
		// Unmanaged reads skip notification; managed reads call accessingField with wage's
		// absolute index before returning.
		if (instance.pcStateManager == null) {
			return instance.wage;
		}
		instance.pcStateManager.accessingField (PartTimeEmployee.pcInheritedFieldCount + 0);
		return instance.wage;
	}

	private static final void pcSetwage (PartTimeEmployee instance, float value) {
		if (instance.pcStateManager == null) {
			instance.wage = value;
			return;
		}
		// The current and new wage are passed along, and wage itself is not written here while
		// managed.
		instance.pcStateManager.settingFloatField (instance,
			PartTimeEmployee.pcInheritedFieldCount + 0, instance.wage, value, 0);
	}

	private static final int pcGetweeklyHours (PartTimeEmployee instance) {
		if (instance.pcStateManager == null) {
			return instance.weeklyHours;
		}
		instance.pcStateManager.accessingField (PartTimeEmployee.pcInheritedFieldCount + 1);
		return instance.weeklyHours;
	}

	private static final void pcSetweeklyHours (PartTimeEmployee instance, int value) {
		if (instance.pcStateManager == null) {
			instance.weeklyHours = value;
			return;
		}
		instance.pcStateManager.settingIntField (instance,
			PartTimeEmployee.pcInheritedFieldCount + 1, instance.weeklyHours, value, 0);
	}
}
