/*
 * Entity subclass of HorizJ holding an int and a String, with hand-written persistence-contract
 * methods and custom Java serialization hooks. Getters and setters go through static pc accessors
 * that use the field directly when no state manager is attached and report to pcStateManager
 * otherwise. State-manager calls pass absolute field indices, which are shifted by the count
 * HorizJ manages so offsets 0 and 1 land on intK and stringK and lower indices go to HorizJ.
 * Serialization adjusts the detached state around the default field writing and reading.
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
public class HorizK extends HorizJ implements PersistenceCapable {

	private static final long serialVersionUID = 1L;
	private String stringK;
    private int intK;

    // ------------------------- Persistence code below --------------------------

    private static int pcInheritedFieldCount = HorizJ.pcGetManagedFieldCount();
    /**
     * Offset 0 is intK and offset 1 is stringK; the switches in pcReplaceField, pcProvideField and
     * pcCopyField rely on this order.
     */
    private static String[] pcFieldNames = new String[] { "intK", "stringK" };
    private static Class[] pcFieldTypes = new Class[] { int.class,
    		String.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 26 };
    private static Class pcPCSuperclass = HorizJ.class;

    static {
        // Executed once at class initialization, after the arrays above are assigned because they
        // are its arguments; a new HorizK built by the no-argument constructor is registered with
        // them.
        PCRegistry.register(HorizK.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "HorizK", new HorizK());
    }

    public void setStringK(String stringK) {
        pcSetstringK(this, stringK);
    }

    public String getStringK() {
        return pcGetstringK(this);
    }

    public void setIntK(int intK) {
        pcSetintK(this, intK);
    }

    public int getIntK() {
        return pcGetintK(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Superclass fields are reset first, then intK becomes 0 and stringK null.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        intK = 0;
        stringK = null;
    }

    /**
     * The instance is cleared only when asked, gets its state manager, and only then has its key
     * fields copied from the object id.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear) {
        HorizK result = new HorizK();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        HorizK result = new HorizK();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Adds the two local fields to HorizJ's count; if HorizJ manages 8 fields this returns 10,
        // and a subclass's own fields would start at index 10.
        return 2 + HorizJ.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int index) {
        // With 8 inherited fields, index 8 gives offset 0 for intK, index 9 gives 1 for stringK,
        // and index 7 gives -1 and is passed to HorizJ.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
            case 0:
            	intK = pcStateManager.replaceIntField(this, index);
                return;
            case 1:
            	stringK = (String) pcStateManager
                        .replaceStringField(this, index);
                return;
            default:
                // Offset 2 or more matches no field of this class and is refused.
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
            	pcStateManager.providedIntField(this, index, intK);
                return;
            case 1:
            	pcStateManager.providedStringField(this, index, stringK);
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

    protected void pcCopyField(HorizK sm, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(sm, index);
            return;
        }
        switch (i) {
            case 0:
            	intK = sm.intK;
                return;
            case 1:
            	stringK = sm.stringK;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object o, int[] indices) {
        HorizK sm = (HorizK) o;
        // The other instance must be attached to this same state manager, and the shared manager
        // must exist; copying only starts after both checks pass.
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

    private static final int pcGetintK(HorizK inst) {
        // Unmanaged instances return the field as is; managed ones first announce the read at its
        // absolute index.
        if (inst.pcStateManager == null) {
            return inst.intK;
        }
        int i = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(i);
        return inst.intK;
    }

    private static final void pcSetintK(HorizK inst, int val) {
        if (inst.pcStateManager == null) {
        	inst.intK = val;
            return;
        }
        // The assignment is left to the state manager, which receives the index and both the
        // current and the new value.
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount
                + 0, inst.intK, val, 0);
    }

    private static final String pcGetstringK(HorizK inst) {
        if (inst.pcStateManager == null) {
            return inst.stringK;
        }
        int i = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(i);
        return inst.stringK;
    }

    private static final void pcSetstringK(HorizK inst, String val) {
        if (inst.pcStateManager == null) {
        	inst.stringK = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount
                + 1, inst.stringK, val, 0);
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        // The pcSerializing result is captured before the default write; only when it was true is
        // the detached state cleared, after the fields have been written.
        boolean serializing = pcSerializing();
        oos.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream ois) throws IOException,
            ClassNotFoundException {
        // The detached state is set to the DESERIALIZED marker before the default read restores
        // the fields.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }

}
