/*
 * Adds one string-valued identity field, sub, on top of the persistence-capable superclass, and
 * exposes it to the persistence runtime through an index-based field protocol. The public getter
 * and setter go through static helpers. These helpers use the raw field when no state manager is
 * attached and report the access to the attached state manager otherwise. Field indexes are global
 * across the hierarchy: indexes below the superclass's managed-field count are handed to the
 * superclass, and the one local field comes right after them. The static block registers this
 * class's field metadata and a template instance with PCRegistry when the class is initialized.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Same as AutoIncrementOpOrderPC, but a subclass with its own string
 * primary key field.
 */
@Entity
public class AutoIncrementOpOrderPCSub extends AutoIncrementOpOrderPC implements OpOrder, PersistenceCapable {

    @Id
    private String sub = null;

    /* JDO fields and methods */

    public String getSub() {
        return pcGetsub(this);
    }

    public void setSub(String sub) {
        pcSetsub(this, sub);
    }


    /* Persistence Capable - JDO enhanced - methods and fields */

	public int pcGetEnhancementContractVersion () {
		return 255933283;
	}

	protected void pcClearFields () {
    	// Superclass fields are cleared first, so a cleared instance has every inherited managed
    	// field reset as well as sub.
    	super.pcClearFields(); 	
		this.sub = null;
	}

	public PersistenceCapable pcNewInstance (StateManager sm, Object obj, boolean flag) {
		AutoIncrementOpOrderPCSub result = new AutoIncrementOpOrderPCSub();
		// When flag is true, the new instance starts with its managed fields cleared. The state
		// manager is assigned before key fields are loaded from obj through the inherited
		// pcCopyKeyFieldsFromObjectId.
		if (flag) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId (obj);
		return result;
	}

	public PersistenceCapable pcNewInstance (StateManager sm, boolean flag) {
		AutoIncrementOpOrderPCSub result = new AutoIncrementOpOrderPCSub();
		if (flag) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	/**
	 * Computed once at class initialization from the superclass count. If the superclass manages 3
	 * fields, sub gets global index 3 and pcGetManagedFieldCount returns 4.
	 */
	private static int pcInheritedFieldCount = AutoIncrementOpOrderPC.pcGetManagedFieldCount();
	private static String[] pcFieldNames = { "sub" };
	private static Class[] pcFieldTypes = { String.class };
	private static byte[] pcFieldFlags = {
	    26
	};
	private static Class pcPCSuperclass = AutoIncrementOpOrderPC.class;

	static {
		PCRegistry.register (
            AutoIncrementOpOrderPCSub.class,
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			"AutoIncrementOpOrderPCSub",
            new AutoIncrementOpOrderPCSub ()
        );
	}

	protected static int pcGetManagedFieldCount () {
	    return 1 + AutoIncrementOpOrderPC.pcGetManagedFieldCount();

	}

	public void pcReplaceField (int index) {
        // Converts the global index to a local one. A negative result belongs to the superclass,
        // and any local value other than 0 throws.
        int i = index - pcInheritedFieldCount;
		if (i < 0) {
            super.pcReplaceField(index);
            return;
        }

		switch (i) {
        case 0:
            this.sub = (String) this.pcStateManager.replaceStringField (
                this, index);
            return;
		default:
			throw new IllegalArgumentException();	
		}
	}

	public void pcReplaceFields (int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			this.pcReplaceField (fields[i]);
		}
	}

	public void pcProvideField (int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(index);
            return;
        }

		switch (i) {
		case 0:
			this.pcStateManager.providedStringField (
                this, index, this.sub);
			return;
		default:
			throw new IllegalArgumentException();	
		}
	}

	public void pcProvideFields (int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			this.pcProvideField(fields [i]);
		}
	}

	protected void pcCopyField 
        (AutoIncrementOpOrderPCSub other, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField (other, index);
            return;
        }

		switch (i) {
        case 0:
            this.sub = other.sub;
            return;
        default:
			throw new IllegalArgumentException();	
		}
	}

	public void pcCopyFields (Object other, int[] fields) {
        AutoIncrementOpOrderPCSub o = (AutoIncrementOpOrderPCSub) other;
		// Both instances must share the same state manager, and that manager must be non-null,
		// before any field is copied.
		if (o.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();	
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();	
		}
		for (int i = 0; i < fields.length; i++) {	
			this.pcCopyField (o, fields[i]);
		}
	}

    private static final String pcGetsub (AutoIncrementOpOrderPCSub inst) {
		// With no state manager the raw field is returned. Otherwise the manager is told the
		// global index pcInheritedFieldCount + 0 before the value is returned.
		if (inst.pcStateManager == null) {
			return inst.sub;
        }
        int field = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField (field);
		return inst.sub;
	}

    private static final void pcSetsub (AutoIncrementOpOrderPCSub inst, String newValue) {
		if (inst.pcStateManager == null) {
			inst.sub = newValue;
			return;
		}
		// The state manager receives both the old and the new value. This method never assigns sub
		// itself while the instance is managed.
		inst.pcStateManager.settingStringField (
            inst, pcInheritedFieldCount + 0, inst.sub, newValue, 0);
	}

}
