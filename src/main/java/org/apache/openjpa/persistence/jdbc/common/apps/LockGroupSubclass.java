/*
 * Extends the persistent class HorizB with two managed string fields, numbered after all of
 * HorizB's managed fields. Each field-number method subtracts the inherited count and passes
 * negative local indices up to the superclass, so one absolute number can reach a field at either
 * level. Local index 0 is defaultLockGroupField and index 1 is nonDefaultLockGroupField, following
 * the registered name order rather than declaration order. Custom writeObject and readObject
 * methods adjust the detached state around default Java serialization.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;

@Entity
public class LockGroupSubclass extends HorizB implements
		org.apache.openjpa.enhance.PersistenceCapable {
	
	/**
	 * Fixes the stream version id that Java serialization checks when reading instances of this
	 * class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Declared first but registered second, so its local index is 1.
	 */
	private String nonDefaultLockGroupField;
	
	/**
	 * Registered first, so its local index is 0.
	 */
	private String defaultLockGroupField;

	public String getDefaultLockGroupField() {
        return pcGetdefaultLockGroupField(this);
    }

    public void setDefaultLockGroupField(String fifteen) {
        // Goes through the interceptor, so a managed instance reports the new value rather than
        // having the field overwritten silently.
        pcSetdefaultLockGroupField(this, fifteen);
    }

    public String getNonDefaultLockGroupField() {
        return pcGetnonDefaultLockGroupField(this);
    }

    public void setNonDefaultLockGroupField(String sixteen) {
        pcSetnonDefaultLockGroupField(this, sixteen);
    }

    
    // Added by Enhancer
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Added by Enhancer
    protected void pcClearFields() {
        // Superclass fields are cleared first, then the two strings at this level are set to null.
        super.pcClearFields();
		defaultLockGroupField = null;
		nonDefaultLockGroupField = null;
    }

    // Added by Enhancer
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        LockGroupSubclass result = new LockGroupSubclass();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    // Added by Enhancer
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
        LockGroupSubclass result = new LockGroupSubclass();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    // Added by Enhancer
    protected static int pcGetManagedFieldCount() {
        // The two own fields plus however many HorizB reports, so any further subclass would
        // number its fields after these.
        return 2 + HorizB.pcGetManagedFieldCount();
    }

    // Added by Enhancer
    public void pcReplaceField(int pcFieldNumber) {
        int pcBaseOffset = pcInheritedFieldCount + 0;
        // Numbers below the inherited count belong to HorizB and are passed up. For example, with
        // 3 inherited fields, numbers 0 to 2 go to the superclass, 3 is defaultLockGroupField, 4
        // is nonDefaultLockGroupField, and 5 or more throws IllegalArgumentException.
        if (pcFieldNumber - pcBaseOffset < 0) {
            super.pcReplaceField(pcFieldNumber);
            return;
        }
        switch (pcFieldNumber - pcBaseOffset) {
            case 0:
                this.defaultLockGroupField =
                    (String) pcStateManager.replaceStringField(this,
                        pcFieldNumber);
                return;
            case 1:
                this.nonDefaultLockGroupField =
                    (String) pcStateManager.replaceStringField(this,
                        pcFieldNumber);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    // Added by Enhancer
    public void pcReplaceFields(int[] pcFieldNumbers) {
        for (int i = 0; i < pcFieldNumbers.length; i++) {
            pcReplaceField(pcFieldNumbers[i]);
        }
    }

    // Added by Enhancer
    public void pcProvideField(int pcFieldNumber) {
        int pcBaseOffset = pcInheritedFieldCount + 0;
        // Inherited fields are provided by the superclass. This level handles only local indices 0
        // and 1.
        if (pcFieldNumber - pcBaseOffset < 0) {
            super.pcProvideField(pcFieldNumber);
            return;
        }
        switch (pcFieldNumber - pcBaseOffset) {
            case 0:
                pcStateManager.providedStringField(this, pcFieldNumber,
                    this.defaultLockGroupField);
                return;
            case 1:
                pcStateManager.providedStringField(this, pcFieldNumber,
                    this.nonDefaultLockGroupField);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    // Added by Enhancer
    public void pcProvideFields(int[] pcFieldNumbers) {
        for (int i = 0; i < pcFieldNumbers.length; i++) {
            pcProvideField(pcFieldNumbers[i]);
        }
    }

    // Added by Enhancer
    protected void pcCopyField(LockGroupSubclass pcParamInstance,
        int pcFieldNumber) {
        int pcBaseOffset = pcInheritedFieldCount + 0;
        if (pcFieldNumber - pcBaseOffset < 0) {
            // Inherited field numbers are copied by the superclass from the same source instance.
            super.pcCopyField(pcParamInstance, pcFieldNumber);
            return;
        }
        switch (pcFieldNumber - pcBaseOffset) {
            case 0:
                this.defaultLockGroupField =
                    pcParamInstance.defaultLockGroupField;
                return;
            case 1:
                this.nonDefaultLockGroupField =
                    pcParamInstance.nonDefaultLockGroupField;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    // Added by Enhancer
    public void pcCopyFields(Object pcParamInstance, int[] pcFieldNumbers) {
        // Requires the source and this instance to share one state manager, and that manager must
        // not be null. Every number in the array is then copied, inherited or own.
        if (((LockGroupSubclass) pcParamInstance).pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < pcFieldNumbers.length; i++) {
            pcCopyField((LockGroupSubclass) pcParamInstance, pcFieldNumbers[i]);
        }
    }

    // Added by Enhancer
    private static int pcInheritedFieldCount = HorizB.pcGetManagedFieldCount();

    // Added by Enhancer
    private static String[] pcFieldNames = new String[]{
        "defaultLockGroupField",
        "nonDefaultLockGroupField"
    };

    // Added by Enhancer
    private static Class[] pcFieldTypes = new Class[]{
        java.lang.String.class,
        java.lang.String.class
    };

    // Added by Enhancer
    private static byte[] pcFieldFlags = new byte[]{
        26, 26
    };

    // Added by Enhancer
    private static Class pcPCSuperclass = HorizB.class;

    // Added by Enhancer
    private static String pcGetdefaultLockGroupField(LockGroupSubclass o) {
        if (o.pcStateManager == null)
            return o.defaultLockGroupField;
        // The absolute number pcInheritedFieldCount + 0 matches case 0 in the switches.
        o.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return o.defaultLockGroupField;
    }

    // Added by Enhancer
    private static void pcSetdefaultLockGroupField(LockGroupSubclass o,
        String arg0) {
        if (o.pcStateManager == null) {
            o.defaultLockGroupField = arg0;
        } else {
            // When managed, the field is left to the state manager, which receives both the old
            // and the new value.
            o.pcStateManager.settingStringField(o,
                pcInheritedFieldCount + 0, o.defaultLockGroupField, arg0, 0);
        }
    }

    // Added by Enhancer
    private static String pcGetnonDefaultLockGroupField(LockGroupSubclass o) {
        if (o.pcStateManager == null)
            return o.nonDefaultLockGroupField;
        // The absolute number pcInheritedFieldCount + 1 matches case 1, the second registered
        // name.
        o.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return o.nonDefaultLockGroupField;
    }

    // Added by Enhancer
    private static void pcSetnonDefaultLockGroupField(LockGroupSubclass o,
        String arg0) {
        if (o.pcStateManager == null) {
            o.nonDefaultLockGroupField = arg0;
        } else {
            o.pcStateManager.settingStringField(o,
                pcInheritedFieldCount + 1, o.nonDefaultLockGroupField, arg0, 0);
        }
    }
    
    static {
        // Registers HorizB as the persistent superclass. Java initializes HorizB before this
        // class, and pcInheritedFieldCount is set from HorizB's count before this block runs.
        PCRegistry.register(
            LockGroupSubclass.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "LockGroupSubclass",
            new LockGroupSubclass());
    }
    
    /**
     * No-argument constructor. pcNewInstance and the static registration both use it.
     */
    public LockGroupSubclass() {
    }

    private void writeObject(java.io.ObjectOutputStream out)
        throws java.io.IOException {
        // The serializing flag is read before the fields are written. If it was set, the detached
        // state is cleared only after the default write has finished.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(java.io.ObjectInputStream in)
        throws java.io.IOException, java.lang.ClassNotFoundException {
        // Sets the DESERIALIZED marker before the default read fills the fields, so a freshly read
        // instance carries that marker as its detached state.
        pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
