/*
 * Entity that extends HorizM with an int and a String field and implements the persistence
 * contract for them, along with serialization hooks. Public accessors delegate to static pc
 * helpers that assign or return the field directly when pcStateManager is null and otherwise
 * notify the state manager. Every index-based method subtracts HorizM's managed-field count,
 * handles offsets 0 and 1 itself and forwards negative offsets to HorizM. The writeObject and
 * readObject hooks set or clear the detached state around default serialization.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Class containing a few primitive fields, but no instances of
 * {@link org.apache.openjpa.util.ProxyCollection} or
 * {@link org.apache.openjpa.util.ProxySet}.
 */
@Entity
public class HorizN extends HorizM implements PersistenceCapable {

	private static final long serialVersionUID = 1L;
	private String stringN;
    private int intN;

    // ------------------------- Persistence code below --------------------------

    private static int pcInheritedFieldCount = HorizM.pcGetManagedFieldCount();
    /**
     * Names are listed in local offset order, intN at 0 and stringN at 1, matching pcFieldTypes
     * and the switch cases below.
     */
    private static String[] pcFieldNames = new String[] { "intN", "stringN" };
    private static Class[] pcFieldTypes = new Class[] { int.class,
    		String.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 26 };
    private static Class pcPCSuperclass = HorizM.class;

    static {
        // Registration happens during static initialization, after the arrays it receives have
        // been assigned, and supplies a new HorizN built with the no-argument constructor.
        PCRegistry.register(HorizN.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "HorizN", new HorizN());
    }

    public void setStringN(String stringN) {
        pcSetstringN(this, stringN);
    }

    public String getStringN() {
        return pcGetstringN(this);
    }

    public void setIntN(int intN) {
        pcSetintN(this, intN);
    }

    public int getIntN() {
        return pcGetintN(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * HorizM's fields are reset before intN and stringN return to 0 and null.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        intN = 0;
        stringN = null;
    }

    /**
     * Fields are optionally cleared, the state manager is attached, and the key fields are then
     * loaded from the object id, in that order.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear) {
        HorizN result = new HorizN();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        HorizN result = new HorizN();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // If HorizM manages 6 fields this yields 8, which is where offsets of a subclass such as
        // HorizO begin.
        return 2 + HorizM.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int index) {
        // With 6 inherited fields, index 7 maps to offset 1 and stringN, and index 2 maps to -4
        // and goes to HorizM.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
            case 0:
            	intN = pcStateManager.replaceIntField(this, index);
                return;
            case 1:
            	stringN = (String) pcStateManager
                        .replaceStringField(this, index);
                return;
            default:
                // Offsets beyond stringN do not belong to this class and raise an exception.
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(index);
            return;
        }
        switch (i) {
            case 0:
            	pcStateManager.providedIntField(this, index, intN);
                return;
            case 1:
            	pcStateManager.providedStringField(this, index, stringN);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    protected void pcCopyField(HorizN sm, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(sm, index);
            return;
        }
        switch (i) {
            case 0:
            	intN = sm.intN;
                return;
            case 1:
            	stringN = sm.stringN;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object o, int[] indices) {
        HorizN sm = (HorizN) o;
        // Only instances sharing one non-null state manager may copy fields between them;
        // otherwise an exception is thrown before any copy.
        if (sm.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(sm, indices[i]);
        }
    }

    private static final int pcGetintN(HorizN inst) {
        // A detached or unmanaged instance reads the field straight away; a managed one first
        // reports the access by absolute index.
        if (inst.pcStateManager == null) {
            return inst.intN;
        }
        int i = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(i);
        return inst.intN;
    }

    private static final void pcSetintN(HorizN inst, int val) {
        if (inst.pcStateManager == null) {
        	inst.intN = val;
            return;
        }
        // Managed instances do not assign the field here; the old and new values go to the state
        // manager along with the absolute index.
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount
                + 0, inst.intN, val, 0);
    }

    private static final String pcGetstringN(HorizN inst) {
        if (inst.pcStateManager == null) {
            return inst.stringN;
        }
        int i = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(i);
        return inst.stringN;
    }

    private static final void pcSetstringN(HorizN inst, String val) {
        if (inst.pcStateManager == null) {
        	inst.stringN = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount
                + 1, inst.stringN, val, 0);
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        // Whether pcSerializing returns true is recorded before the fields are written, and the
        // detached state is cleared afterwards only in that case.
        boolean serializing = pcSerializing();
        oos.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream ois) throws IOException,
            ClassNotFoundException {
        // The DESERIALIZED marker is stored as the detached state before the default read fills
        // the fields.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }

}
