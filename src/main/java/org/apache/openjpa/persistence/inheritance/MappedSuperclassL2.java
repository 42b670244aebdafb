/*
 * Extends the base with one managed int field, l2data, following the same PersistenceCapable
 * pattern and chaining to the superclass for inherited fields. Field indexes continue after the
 * base's: pcInheritedFieldCount is the base's managed count of 1, so l2data is absolute index 1
 * and index 0 is forwarded to the base handlers. The static block registers the metadata and names
 * MappedSuperclassBase as the persistent superclass. Object ids built by inherited methods are
 * tagged with this class through the pcGetIDOwningClass override.
 */
package org.apache.openjpa.persistence.inheritance;

import jakarta.persistence.MappedSuperclass;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@MappedSuperclass
public class MappedSuperclassL2 extends MappedSuperclassBase implements PersistenceCapable {
	
	private int l2data;
	
	public int getL2Data() {
		return pcGetl2data(this);
	}

	public void setL2Data(int data) {
		pcSetl2data(this, data);
	}

    /**
     * The cast makes the loop below pick the pcCopyField overload declared in this class, which
     * reaches l2data itself and id through super.
     */
    public void pcCopyFields(Object other, int[] fields) {
        MappedSuperclassL2 o = (MappedSuperclassL2) other;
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
     * Clears the base's id first and then this class's own field.
     */
    protected void pcClearFields() {
    	super.pcClearFields();
        l2data = 0;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean fresh) {
    	MappedSuperclassL2 pc = new MappedSuperclassL2();
        if (fresh) {
            pc.pcClearFields();
        }
        pc.pcStateManager = pcStateManager;
        // Uses the inherited LongId-based key copy, so oid must be a LongId.
        pc.pcCopyKeyFieldsFromObjectId(oid);
        return pc;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean fresh) {
    	MappedSuperclassL2 pc = new MappedSuperclassL2();
        if (fresh) {
            pc.pcClearFields();
        }
        pc.pcStateManager = pcStateManager;
        return pc;
    }

    /**
     * Adds the base count of 1 to this class's one field, giving 2, which a further subclass would
     * use as its offset.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + MappedSuperclassBase.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int fieldIndex) {
        // With pcInheritedFieldCount at 1, index 0 gives relative -1 and goes to the base, where
        // it maps to id. Index 1 gives 0 and replaces l2data, and index 2 gives 1 and throws.
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }
        switch (relativeIndex) {
        case 0:
            l2data = pcStateManager.replaceIntField(this, fieldIndex);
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
        // Uses the same offset arithmetic as pcReplaceField, so index 0 provides the base's id and
        // index 1 provides l2data.
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcProvideField(fieldIndex);
            return;
        }
        switch (relativeIndex) {
        case 0:
            pcStateManager.providedIntField(this, fieldIndex, l2data);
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
    
    protected void pcCopyField(MappedSuperclassL2 o, int fieldIndex) {
        // super.pcCopyField accepts this subclass instance as a MappedSuperclassBase and copies id
        // for index 0.
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcCopyField(o, fieldIndex);
            return;
        }
        switch (relativeIndex) {
        case 0:
            l2data = o.l2data;
            return;

        default:
            throw new IllegalArgumentException();
        }

    }
        
    public Class pcGetIDOwningClass() {
        return MappedSuperclassL2.class;
    }

    /**
     * This private static hides the base's field of the same name and is set before the static
     * block runs, so each level computes indexes against its own offset.
     */
    private static int pcInheritedFieldCount = MappedSuperclassBase.pcGetManagedFieldCount();
    private static String[] pcFieldNames = { "l2data" };
    private static Class[] pcFieldTypes = { Integer.TYPE };
    private static byte[] pcFieldFlags = { 26 };
    private static Class pcPCSuperclass = MappedSuperclassBase.class;

    private static final int pcGetl2data(MappedSuperclassL2 inst) {
        if (inst.pcStateManager == null) {
            return inst.l2data;
        }
        // The manager receives the absolute index of l2data, which is 1.
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.l2data;
    }

    private static final void pcSetl2data(MappedSuperclassL2 inst, int cvalue) {
        if (inst.pcStateManager == null) {
            inst.l2data = cvalue;
            return;
        }
        // Reports the old and new values to the manager, and l2data is not assigned in this
        // branch.
        inst.pcStateManager.settingIntField(inst,
                pcInheritedFieldCount + 0, inst.l2data, cvalue, 0);
    }

    static {
        PCRegistry.register(MappedSuperclassL2.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "MappedSuperclassL2", new MappedSuperclassL2());
    }
		
}
