/*
 * Holds one persistent int, baseField, and orders instances by it through compareTo. The getters
 * and setters send every read and write through the attached state manager when there is one, and
 * use the field directly when there is none. The persistence runtime learns the field's name, type
 * and flags from the static registration. It then works with the object by absolute field number:
 * it builds instances with pcNewInstance, pushes values in with pcReplaceField and pulls them out
 * with pcProvideField. Every state query returns null or false while no state manager is attached.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;

@Entity
public class JoinSubclassBase
    implements Comparable, org.apache.openjpa.enhance.PersistenceCapable {

    /**
     * Managed field with local index 0. pcClearFields resets it to 0, and every field-number
     * switch maps index 0 to it.
     */
    private int baseField;

    public int getBaseField() {
        return pcGetbaseField(this);
    }

    /**
     * Goes through pcSetbaseField so that a managed instance reports the change to its state
     * manager rather than writing the field silently.
     */
    public void setBaseField(int i) {
        pcSetbaseField(this, i);
    }

    @Override
    public int compareTo(Object seventeen) {
        // Returns this baseField minus the other's baseField, both read through pcGetbaseField.
        // For values 5 and 3 the result is 2; for 3 and 5 it is -2. Identity returns 0 and null
        // returns 1 before any cast is made. An argument of another type fails the cast with
        // ClassCastException.
        int i1 = 0;
        if (seventeen == this)
            return 0;
        if (seventeen == null)
            return 1;
        i1 += pcGetbaseField(this);
        i1 -= pcGetbaseField((JoinSubclassBase) seventeen);
        return i1;
    }

    // Added by Enhancer
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Added by Enhancer
    protected void pcClearFields() {
        // Resets the only managed field to the int default. pcNewInstance calls this only when
        // clear is true.
        baseField = 0;
    }

    // Added by Enhancer
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        JoinSubclassBase result = new JoinSubclassBase();
        if (clear)
            result.pcClearFields();
        // The state manager is assigned directly, after any clearing, and not through
        // pcReplaceStateManager. A fresh instance therefore has no previous manager to consult.
        result.pcStateManager = sm;
        return result;
    }

    // Added by Enhancer
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
        JoinSubclassBase result = new JoinSubclassBase();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // pcCopyKeyFieldsFromObjectId has an empty body here, so oid is accepted but no field is
        // filled from it.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    // Added by Enhancer
    protected static int pcGetManagedFieldCount() {
        // One managed field of its own plus none inherited, because pcPCSuperclass is null.
        return 1 + 0;
    }

    // Added by Enhancer
    public void pcReplaceField(int pcFieldNumber) {
        // Turns the absolute field number into a local index. With pcInheritedFieldCount at 0,
        // number 0 is baseField, and any other number, such as 1 or -1, throws
        // IllegalArgumentException.
        int pcBaseOffset = pcInheritedFieldCount + 0;
        switch (pcFieldNumber - pcBaseOffset) {
            case 0:
                // The value supplied by the state manager is written straight to the field. It
                // does not go through pcSetbaseField, so the change is not reported back to the
                // manager.
                this.baseField = (int) pcStateManager.replaceIntField(this, pcFieldNumber);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    // Added by Enhancer
    public void pcReplaceFields(int[] pcFieldNumbers) {
        // Handles the numbers in array order. An invalid number ends the loop with an exception,
        // and fields replaced before it stay replaced.
        for (int i = 0; i < pcFieldNumbers.length; i++) {
            pcReplaceField(pcFieldNumbers[i]);
        }
    }

    // Added by Enhancer
    public void pcProvideField(int pcFieldNumber) {
        int pcBaseOffset = pcInheritedFieldCount + 0;
        switch (pcFieldNumber - pcBaseOffset) {
            case 0:
                // Hands the current value to the state manager. pcStateManager must be set, or
                // this throws NullPointerException.
                pcStateManager.providedIntField(this, pcFieldNumber, this.baseField);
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
    protected void pcCopyField(JoinSubclassBase pcParamInstance, int pcFieldNumber) {
        int pcBaseOffset = pcInheritedFieldCount + 0;
        switch (pcFieldNumber - pcBaseOffset) {
            case 0:
                this.baseField = pcParamInstance.baseField;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    // Added by Enhancer
    public void pcCopyFields(Object pcParamInstance, int[] pcFieldNumbers) {
        // Both instances must share one state manager. A mismatch throws IllegalArgumentException
        // first, so when both managers are null the next check throws IllegalStateException. An
        // empty field array still runs both checks.
        if (((JoinSubclassBase) pcParamInstance).pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < pcFieldNumbers.length; i++) {
            pcCopyField((JoinSubclassBase) pcParamInstance, pcFieldNumbers[i]);
        }
    }

    // Added by Enhancer
    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    // Added by Enhancer
    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    // Added by Enhancer
    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    // Added by Enhancer
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // Passes the state manager to the helper before asking isDirty, so whatever that check
        // does is done before the answer is read.
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    // Added by Enhancer
    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    // Added by Enhancer
    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    // Added by Enhancer
    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    // Added by Enhancer
    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    // Added by Enhancer
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    // Added by Enhancer
    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    // Added by Enhancer
    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    // Added by Enhancer
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws SecurityException {
        // An attached manager decides what replaces it, and the value it returns is stored. Only
        // an instance with no manager takes sm as given.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    // Added by Enhancer
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    // Added by Enhancer
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    // Added by Enhancer
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs, Object oid) {
    }

    // Added by Enhancer
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc, Object oid) {
    }

    // Added by Enhancer
    public Object pcNewObjectIdInstance() {
        // The type has no object id class of its own, so both id factories return null.
        return null;
    }

    // Added by Enhancer
    public Object pcNewObjectIdInstance(Object o) {
        return null;
    }

    // Added by Enhancer
    private static int pcInheritedFieldCount = 0;

    // Added by Enhancer
    private static String[] pcFieldNames = new String[]{"baseField"};

    // Added by Enhancer
    private static Class[] pcFieldTypes = new Class[]{Integer.TYPE};

    // Added by Enhancer
    private static byte[] pcFieldFlags = new byte[]{26};

    // Added by Enhancer
    private static Class pcPCSuperclass = null;

    // Added by Enhancer
    private static int pcGetbaseField(JoinSubclassBase o) {
        // An unmanaged instance reads the field directly. A managed one first reports the access
        // by absolute field number, so whatever the manager does on access is finished before the
        // value is read.
        if (o.pcStateManager == null)
            return o.baseField;
        o.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return o.baseField;
    }

    // Added by Enhancer
    private static void pcSetbaseField(JoinSubclassBase o, int arg0) {
        if (o.pcStateManager == null) {
            o.baseField = arg0;
        } else {
            // With a manager attached, this method does not write the field itself. It passes the
            // instance, the field number, the current value and the new value to the manager.
            o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 0, o.baseField, arg0, 0);
        }
    }

    static {
        // Runs after the static field initializers above it, so the names, types and flags arrays
        // are already set when they are passed. Moving this block above those fields would
        // register nulls.
        PCRegistry.register(
            JoinSubclassBase.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "JoinSubclassBase",
            new JoinSubclassBase());
    }

    /**
     * An attached state manager decides the answer. Without one, a null detached state or the
     * DESERIALIZED marker means not detached, and any other value means detached.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        if (this.pcGetDetachedState() == null ||
            this.pcGetDetachedState() ==
            org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }

    // Added by Enhancer
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    // Added by Enhancer
    private transient Object pcDetachedState;

}
