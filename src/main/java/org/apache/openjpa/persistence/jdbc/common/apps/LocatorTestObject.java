/*
 * Persists a byte array and a string as two managed fields with local indices 0 and 1. Their
 * accessors report reads and writes to an attached state manager and fall back to plain field
 * access when none is attached. The runtime works with the object through the field-number
 * methods. pcReplaceField takes values from the state manager, pcProvideField gives values to it,
 * and pcCopyField moves values between two instances that share one manager. The byte array uses
 * the state manager's object-typed calls and the string uses its string-typed calls. The static
 * block registers the field metadata in the same order as the local indices.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class LocatorTestObject implements PersistenceCapable {

    /**
     * Local index 0. It is read and written through the object-typed state manager calls and held
     * by reference.
     */
    private byte[] bytes;
    /**
     * Local index 1. It uses the string-typed state manager calls.
     */
    private String clobString;

    public void setBytes(byte[] b) {
        // When no manager is attached, the caller's array is stored by reference, so later changes
        // the caller makes to that array show up in this field.
        this.pcSetbytes(this, b);
    }

    public byte[] getBytes() {
        return this.pcGetbytes(this);
    }

    public void setClobString(String s) {
        this.pcSetclobString(this,s);
    }

    public String getClobString() {
        return this.pcGetclobString(this);
    }

    // Added by Enhancer
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Added by Enhancer
    protected void pcClearFields() {
        // Both fields go back to null. pcNewInstance calls this only when clear is true.
        bytes = null;
        clobString = null;
    }

    // Added by Enhancer
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        LocatorTestObject result = new LocatorTestObject();
        if (clear)
            result.pcClearFields();
        // The fresh instance gets sm directly, after clearing, so no earlier manager is asked to
        // replace itself.
        result.pcStateManager = sm;
        return result;
    }

    // Added by Enhancer
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        LocatorTestObject result = new LocatorTestObject();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // The key-copy body is empty, so oid fills no field here.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    // Added by Enhancer
    protected static int pcGetManagedFieldCount() {
        // Two fields of its own and none inherited, because pcPCSuperclass is null.
        return 2 + 0;
    }

    // Added by Enhancer
    public void pcReplaceField(int pcFieldNumber) {
        int pcBaseOffset = pcInheritedFieldCount + 0;
        // The local index is the field number minus pcInheritedFieldCount, which is 0 here. Index
        // 0 maps to bytes and 1 to clobString. Anything else, such as 2, throws
        // IllegalArgumentException.
        switch (pcFieldNumber - pcBaseOffset) {
            case 0:
                // The value returned by the state manager is cast to byte[]. A value of any other
                // type fails with ClassCastException.
                this.bytes = (byte[]) pcStateManager.replaceObjectField(this, pcFieldNumber);
                return;
            case 1:
                this.clobString = (String) pcStateManager.replaceStringField(this, pcFieldNumber);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    // Added by Enhancer
    public void pcReplaceFields(int[] pcFieldNumbers) {
        // Numbers are handled in array order. An invalid number stops the loop, and fields already
        // replaced stay replaced.
        for (int i = 0; i < pcFieldNumbers.length; i++) {
            pcReplaceField(pcFieldNumbers[i]);
        }
    }

    // Added by Enhancer
    public void pcProvideField(int pcFieldNumber) {
        int pcBaseOffset = pcInheritedFieldCount + 0;
        switch (pcFieldNumber - pcBaseOffset) {
            case 0:
                // The array reference itself is handed to the state manager, not a copy of its
                // contents.
                pcStateManager.providedObjectField(
                    this, pcFieldNumber, this.bytes);
                return;
            case 1:
                pcStateManager.providedStringField(
                    this, pcFieldNumber, this.clobString);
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
    protected void pcCopyField(LocatorTestObject pcParamInstance,
        int pcFieldNumber) {
        int pcBaseOffset = pcInheritedFieldCount + 0;
        switch (pcFieldNumber - pcBaseOffset) {
            case 0:
                // Copies the array reference, so both instances then share one array.
                this.bytes = pcParamInstance.bytes;
                return;
            case 1:
                this.clobString = pcParamInstance.clobString;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    // Added by Enhancer
    public void pcCopyFields(Object pcParamInstance, int[] pcFieldNumbers) {
        // The two instances must share the same state manager. If they differ, the result is
        // IllegalArgumentException; if both are null, it is IllegalStateException.
        if (((LocatorTestObject)pcParamInstance).pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < pcFieldNumbers.length; i++) {
            pcCopyField((LocatorTestObject)pcParamInstance, pcFieldNumbers[i]);
        }
    }

    // Added by Enhancer
    public Object pcGetGenericContext() {
        return (pcStateManager == null)
            ? null
            : pcStateManager.getGenericContext();
    }

    // Added by Enhancer
    public Object pcFetchObjectId() {
        return (pcStateManager == null)
            ? null
            : pcStateManager.fetchObjectId();
    }

    // Added by Enhancer
    public boolean pcIsDeleted() {
        return (pcStateManager == null)
            ? false
            : pcStateManager.isDeleted();
    }

    // Added by Enhancer
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // The helper receives the state manager before isDirty is read, so the result reflects
        // whatever that check does.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    // Added by Enhancer
    public boolean pcIsNew() {
        return (pcStateManager == null)
            ? false
            : pcStateManager.isNew();
    }

    // Added by Enhancer
    public boolean pcIsPersistent() {
        return (pcStateManager == null)
            ? false
            : pcStateManager.isPersistent();
    }

    // Added by Enhancer
    public boolean pcIsTransactional() {
        return (pcStateManager == null)
            ? false
            : pcStateManager.isTransactional();
    }

    // Added by Enhancer
    public boolean pcSerializing() {
        return (pcStateManager == null)
            ? false
            : pcStateManager.serializing();
    }

    // Added by Enhancer
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    // Added by Enhancer
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    // Added by Enhancer
    public Object pcGetVersion() {
        return (pcStateManager == null)
            ? null
            : pcStateManager.getVersion();
    }

    // Added by Enhancer
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            // An existing manager chooses its replacement. Only an unmanaged instance stores sm
            // directly.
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
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    // Added by Enhancer
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    // Added by Enhancer
    public Object pcNewObjectIdInstance() {
        // The type has no object id class, so both factories return null.
        return null;
    }

    // Added by Enhancer
    public Object pcNewObjectIdInstance(Object o) {
        return null;
    }

    // Added by Enhancer
    private static int pcInheritedFieldCount = 0;

    // Added by Enhancer
    private static String[] pcFieldNames = new String[]{
        "bytes",
        "clobString"
    };

    // Added by Enhancer
    private static Class[] pcFieldTypes = new Class[]{
        byte[].class,
        java.lang.String.class
    };

    // Added by Enhancer
    private static byte[] pcFieldFlags = new byte[]{
        26, 26
    };

    // Added by Enhancer
    private static Class pcPCSuperclass = null;

    // Added by Enhancer
    private static byte[] pcGetbytes(LocatorTestObject o) {
        // A managed read first reports field number pcInheritedFieldCount + 0 to the manager, then
        // returns the stored array.
        if (o.pcStateManager == null)
            return o.bytes;
        o.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return o.bytes;
    }

    // Added by Enhancer
    private static void pcSetbytes(LocatorTestObject o,
        byte[] arg0) {
        if (o.pcStateManager == null) {
            o.bytes = arg0;
        } else {
            // When managed, the field is not assigned here. The manager receives the old array,
            // the new array and the field number.
            o.pcStateManager.settingObjectField(o,
                pcInheritedFieldCount + 0, o.bytes, arg0, 0);
        }
    }

    // Added by Enhancer
    private static String pcGetclobString(LocatorTestObject o) {
        if (o.pcStateManager == null)
            return o.clobString;
        // Field number pcInheritedFieldCount + 1 matches case 1 of the switches and index 1 of
        // pcFieldNames.
        o.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return o.clobString;
    }

    // Added by Enhancer
    private static void pcSetclobString(LocatorTestObject o,
        String arg0) {
        if (o.pcStateManager == null) {
            o.clobString = arg0;
        } else {
            // The old and new strings go to the manager, and this method does not assign the field
            // itself.
            o.pcStateManager.settingStringField(o,
                pcInheritedFieldCount + 1, o.clobString, arg0, 0);
        }
    }


    // Added by Enhancer
    public Boolean pcIsDetached() {
        // A state manager, when present, decides the answer. Otherwise, a null detached state or
        // the DESERIALIZED marker means not detached, and any other value means detached.
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        if (this.pcGetDetachedState() == null ||
            this.pcGetDetachedState() ==
            PersistenceCapable.DESERIALIZED) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    // Added by Enhancer
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    // Added by Enhancer
    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }

    // Added by Enhancer
    protected transient StateManager pcStateManager;

    // Added by Enhancer
    private transient Object pcDetachedState;

    static {
        // Placed after every static field, so the metadata arrays are initialized before they are
        // registered under the alias along with a fresh instance.
        PCRegistry.register(
            LocatorTestObject.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "LocatorTestObject",
            new LocatorTestObject());
    }

}
