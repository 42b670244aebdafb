/*
 * Builds an entity subclass of SequenceAssigned that adds one int field, foo, and exposes it to an
 * OpenJPA StateManager. Fields are addressed by absolute index. The superclass's fields come
 * first, so foo sits at pcInheritedFieldCount. The single-index replace, provide and copy methods
 * subtract that offset and hand negative results back to the superclass. The static block
 * registers the field metadata and a prototype instance with PCRegistry.
 */
package org.apache.openjpa.persistence.meta.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class SequenceAssigned2 extends SequenceAssigned
		implements PersistenceCapable {

	private int foo;

	// Field metadata registered with PCRegistry.
	private static int pcInheritedFieldCount = SequenceAssigned.pcGetManagedFieldCount ();
	/**
	 * The name, type and flag arrays are parallel, with one entry per field declared here, in the
	 * same order as the switch cases below.
	 */
	private static java.lang.String[] pcFieldNames = new java.lang.String[] { "foo"};
	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] { int.class};
	private static byte[] pcFieldFlags = new byte[] { 26};
	private static java.lang.Class pcPCSuperclass = SequenceAssigned.class;

	static {
		
		// This runs after the static field initializers above, so the arrays passed in are already
		// set.
		PCRegistry.register(org.apache.openjpa.persistence.meta.common.apps.SequenceAssigned2.class, 
			pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
			"SequenceAssigned2", new SequenceAssigned2 ());
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields () {
		super.pcClearFields ();
		foo = 0;
	}

	public PersistenceCapable pcNewInstance (
					StateManager sm, 
					Object oid, 
					boolean clear) {
		SequenceAssigned2 result =
			new SequenceAssigned2 ();
		if (clear) {
			result.pcClearFields ();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId (oid);
		return result;
	}

	public PersistenceCapable pcNewInstance (StateManager sm, boolean clear) {
		SequenceAssigned2 result = new SequenceAssigned2 ();
		if (clear) {
			result.pcClearFields ();
		}
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount () {
		return 1 + SequenceAssigned.pcGetManagedFieldCount ();
	}

	public void pcReplaceField (int idx) {
		// Example: if the superclass manages 3 fields, index 3 becomes 0 and selects foo, index 1
		// becomes -2 and goes to the superclass restored as 1, and index 4 becomes 1 and throws.
		idx -= SequenceAssigned2.pcInheritedFieldCount;
		if (idx < 0) {
			super.pcReplaceField (idx + SequenceAssigned2.pcInheritedFieldCount);
			return;
		}
		switch (idx) {
		case 0:
			this.foo = pcStateManager.replaceIntField(this, 
				idx + SequenceAssigned2.pcInheritedFieldCount);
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
		idx -= SequenceAssigned2.pcInheritedFieldCount;
		if (idx < 0) {
			super.pcProvideField (idx + SequenceAssigned2.pcInheritedFieldCount);
			return;
		}
		switch (idx) {
		case 0:
			pcStateManager.providedIntField (this, 
				SequenceAssigned2.pcInheritedFieldCount + idx,
				foo);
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

	protected void pcCopyField(SequenceAssigned2 from, int idx) {
		idx -= SequenceAssigned2.pcInheritedFieldCount;
		if (idx < 0) {
			super.pcCopyField (from, idx + SequenceAssigned2.pcInheritedFieldCount);
			return;
		}
		switch (idx) {
		case 0:
			this.foo = from.foo;
			return;
		default:
			throw new IllegalArgumentException ();
		}
	}

	public void pcCopyFields (Object o, int[] idx) {
		SequenceAssigned2 c = (SequenceAssigned2) o;
		// Both instances must share a StateManager, so two unmanaged instances pass this check and
		// then fail on the null check below.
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

	private static final int pcGetfoo (SequenceAssigned2 instance) {
		// An unmanaged instance reads the field directly; a managed one first reports the access
		// by absolute index.
		if (instance.pcStateManager == null) {
			return instance.foo;
		}
		instance.pcStateManager.accessingField (SequenceAssigned2.pcInheritedFieldCount + 0);
		return instance.foo;
	}

	private static final void pcSetfoo (SequenceAssigned2 instance, int value) {
		if (instance.pcStateManager == null) {
			instance.foo = value;
			return;
		}
		// While managed, the old and new values go to settingIntField and foo is not assigned
		// here.
		instance.pcStateManager.settingIntField (instance,
			SequenceAssigned2.pcInheritedFieldCount + 0, instance.foo, value, 0);
	}
}
