/*
 * Entity extending HorizN with one int and one String field, carrying its own persistence-contract
 * methods and serialization hooks. Getters and setters pass through static pc helpers that use the
 * field directly without a state manager and involve pcStateManager when one is attached. Field
 * indices from the state manager are absolute; subtracting HorizN's managed count gives offsets 0
 * and 1 for intO and stringO, and smaller indices are sent to HorizN. Default serialization is
 * wrapped by updates to the detached state.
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
public class HorizO extends HorizN implements PersistenceCapable {

	private static final long serialVersionUID = 1L;
	private String stringO;
    private int intO;

    // ------------------------- Persistence code below --------------------------

    private static int pcInheritedFieldCount = HorizN.pcGetManagedFieldCount();
    /**
     * Local order is intO at offset 0 and stringO at offset 1, the same order the index switches
     * and pcFieldTypes use.
     */
    private static String[] pcFieldNames = new String[] { "intO", "stringO" };
    private static Class[] pcFieldTypes = new Class[] { int.class,
    		String.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 26 };
    private static Class pcPCSuperclass = HorizN.class;

    static {
        // Static initialization registers the class once, after the arrays passed here are
        // assigned, together with a new HorizO from the no-argument constructor.
        PCRegistry.register(HorizO.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "HorizO", new HorizO());
    }

    public void setStringO(String stringO) {
        pcSetstringO(this, stringO);
    }

    public String getStringO() {
        return pcGetstringO(this);
    }

    public void setIntO(int intO) {
        pcSetintO(this, intO);
    }

    public int getIntO() {
        return pcGetintO(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * The superclass chain is cleared first, then intO is set to 0 and stringO to null.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        intO = 0;
        stringO = null;
    }

    /**
     * Optional clearing comes first, then the state manager is set, and the key fields are copied
     * from the object id last.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear) {
        HorizO result = new HorizO();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        HorizO result = new HorizO();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // If HorizM manages 6 fields, HorizN reports 8 and this returns 10, so HorizO's own fields
        // sit at indices 8 and 9.
        return 2 + HorizN.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int index) {
        // With 8 inherited fields, index 9 gives offset 1 and stringO, while index 5 gives -3 and
        // is handled by HorizN.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
            case 0:
            	intO = pcStateManager.replaceIntField(this, index);
                return;
            case 1:
            	stringO = (String) pcStateManager
                        .replaceStringField(this, index);
                return;
            default:
                // Any offset above 1 names no field of this class and is rejected.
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
            	pcStateManager.providedIntField(this, index, intO);
                return;
            case 1:
            	pcStateManager.providedStringField(this, index, stringO);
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

    protected void pcCopyField(HorizO sm, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(sm, index);
            return;
        }
        switch (i) {
            case 0:
            	intO = sm.intO;
                return;
            case 1:
            	stringO = sm.stringO;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object o, int[] indices) {
        HorizO sm = (HorizO) o;
        // The source instance must use this same state manager, and that manager must be non-null,
        // before any field is copied.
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

    private static final int pcGetintO(HorizO inst) {
        // The field is returned directly when unmanaged; otherwise the read is first announced to
        // the state manager at its absolute index.
        if (inst.pcStateManager == null) {
            return inst.intO;
        }
        int i = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(i);
        return inst.intO;
    }

    private static final void pcSetintO(HorizO inst, int val) {
        if (inst.pcStateManager == null) {
        	inst.intO = val;
            return;
        }
        // When managed, applying the new value is left to the state manager, which receives the
        // absolute index and both values.
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount
                + 0, inst.intO, val, 0);
    }

    private static final String pcGetstringO(HorizO inst) {
        if (inst.pcStateManager == null) {
            return inst.stringO;
        }
        int i = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(i);
        return inst.stringO;
    }

    private static final void pcSetstringO(HorizO inst, String val) {
        if (inst.pcStateManager == null) {
        	inst.stringO = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount
                + 1, inst.stringO, val, 0);
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        // pcSerializing is checked before the fields are written, and only a true result leads to
        // clearing the detached state once writing is done.
        boolean serializing = pcSerializing();
        oos.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream ois) throws IOException,
            ClassNotFoundException {
        // The detached state is set to DESERIALIZED first, so it already holds that marker while
        // the default read restores the fields.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }

}
