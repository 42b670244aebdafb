/*
 * A concrete entity that extends NoGenMappedSuperclassL2 with one managed int, siblingl3data,
 * using the same index-based replace, provide and copy methods. Its single field sits at the
 * absolute index returned by NoGenMappedSuperclassL2.pcGetManagedFieldCount(). Lower indexes are
 * passed to the superclass methods and higher ones throw. The getter and setter go through static
 * helpers that involve the state manager when one is attached. The static block registers field
 * metadata and a prototype with PCRegistry, naming NoGenMappedSuperclassL2 as the persistent
 * superclass.
 */
package org.apache.openjpa.persistence.inheritance;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class NoGenEntityL3Sibling extends NoGenMappedSuperclassL2 implements PersistenceCapable {
	
	private int siblingl3data;
	
	public int getSiblingL3Data() {
		return pcGetsiblingl3data(this);
	}

	public void setSiblingL3Data(int data) {
		pcSetsiblingl3data(this, data);
	}

    /**
     * Requires the same non-null state manager on both instances; the cast selects the pcCopyField
     * overload taking NoGenEntityL3Sibling, which can reach inherited fields through super.
     */
    public void pcCopyFields(Object other, int[] fields) {
    	NoGenEntityL3Sibling o = (NoGenEntityL3Sibling) other;
        if (o.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < fields.length; i++) {
            pcCopyField(o, fields[i]);
        }
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clears the inherited fields first and then siblingl3data.
     */
    protected void pcClearFields() {
    	super.pcClearFields();
        siblingl3data = 0;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean fresh) {
    	NoGenEntityL3Sibling pc = new NoGenEntityL3Sibling();
        if (fresh) {
            pc.pcClearFields();
        }
        pc.pcStateManager = pcStateManager;
        // pcCopyKeyFieldsFromObjectId is inherited, so the superclass's implementation decides how
        // oid is read.
        pc.pcCopyKeyFieldsFromObjectId(oid);
        return pc;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean fresh) {
    	NoGenEntityL3Sibling pc = new NoGenEntityL3Sibling();
        if (fresh) {
            pc.pcClearFields();
        }
        pc.pcStateManager = pcStateManager;
        return pc;
    }

    /**
     * Adds this class's one field to the superclass count, giving the index offset for any further
     * subclass.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + NoGenMappedSuperclassL2.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int fieldIndex) {
        // A relative index below zero belongs to an ancestor and is forwarded; relative 0 is
        // siblingl3data, and anything higher throws IllegalArgumentException.
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }
        switch (relativeIndex) {
        case 0:
            siblingl3data = pcStateManager.replaceIntField(this, fieldIndex);
            return;

        default:
            throw new IllegalArgumentException();
        }

    }
    
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int fieldIndex) {
        // Uses the same offset split as pcReplaceField, handing siblingl3data to the manager and
        // routing lower indexes to the superclass.
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcProvideField(fieldIndex);
            return;
        }
        switch (relativeIndex) {
        case 0:
            pcStateManager.providedIntField(this, fieldIndex, siblingl3data);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }
    
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }
    
    /**
     * Copies siblingl3data directly without notifying the manager, and passes lower indexes to the
     * superclass copy method.
     */
    protected void pcCopyField(NoGenEntityL3Sibling o, int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcCopyField(o, fieldIndex);
            return;
        }
        switch (relativeIndex) {
        case 0:
            siblingl3data = o.siblingl3data;
            return;

        default:
            throw new IllegalArgumentException();
        }

    }
        
    /**
     * Overrides the inherited owner so that callers see the concrete entity class.
     */
    public Class pcGetIDOwningClass() {
        return NoGenEntityL3Sibling.class;
    }

    /**
     * Set from the superclass count before the static block registers the class, so
     * siblingl3data's absolute index matches the position the superclass leaves free.
     */
    private static int pcInheritedFieldCount = NoGenMappedSuperclassL2.pcGetManagedFieldCount();
    private static String[] pcFieldNames = { "siblingl3data" };
    private static Class[] pcFieldTypes = { Integer.TYPE };
    private static byte[] pcFieldFlags = { 26 };
    private static Class pcPCSuperclass = NoGenMappedSuperclassL2.class;

    private static final int pcGetsiblingl3data(NoGenEntityL3Sibling inst) {
        if (inst.pcStateManager == null) {
            return inst.siblingl3data;
        }
        // The manager is told the absolute index, which is the superclass's managed count plus 0.
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.siblingl3data;
    }

    private static final void pcSetsiblingl3data(NoGenEntityL3Sibling inst, int cvalue) {
        if (inst.pcStateManager == null) {
            inst.siblingl3data = cvalue;
            return;
        }
        // Passes the old and new values to the manager, and siblingl3data is not assigned in this
        // branch.
        inst.pcStateManager.settingIntField(inst,
                pcInheritedFieldCount + 0, inst.siblingl3data, cvalue, 0);
    }

    static {
        // Registers this class's single name, type and flag entry together with a prototype
        // instance used by the registry.
        PCRegistry.register(NoGenEntityL3Sibling.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "NoGenEntityL3Sibling", new NoGenEntityL3Sibling());
    }
		
}
