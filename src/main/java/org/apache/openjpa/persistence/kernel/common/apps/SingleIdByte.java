/*
 * Defines a persistent entity with a primitive byte key pk and a String str, whose expected
 * identity class is OpenJPA's ByteId. Public accessors send every read and write through private
 * static helpers. Those helpers report the access or change to an attached StateManager, or touch
 * the field directly when none is attached. The StateManager moves values in and out by field
 * index (pk is 0, str is 1, plus pcInheritedFieldCount), and a static block registers field names,
 * types, flags and a template instance with PCRegistry at class load.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.util.ByteId;

/**
 * Implements SingleId, so callers can ask correctIdClass which identity class this type expects.
 */
@Entity
public class SingleIdByte 
    implements  SingleId, org.apache.openjpa.enhance.PersistenceCapable
{
    private byte pk;
    private String str;

    public boolean correctIdClass(Class c) {
        // Returns true only for ByteId itself; any other class, including a subclass of ByteId,
        // yields false.
        return ByteId.class.equals(c);
   }


    public byte getPk() {
        return pcGetpk(this);
    }

    /**
     * Sets the primary key.
     */
    public void setPk(byte pk) {
        pcSetpk(this, pk);
    }

    public String getPkString() {
        // Concatenation turns the byte into decimal text, so a pk of -5 gives "-5". The read still
        // goes through pcGetpk, so an attached StateManager is notified.
        return "" + pcGetpk(this);
    }

    public String getString() {
        return pcGetstr(this);
    }

    public void setString(String str) {
        pcSetstr(this, str);
    }


    public int pcGetEnhancementContractVersion() { return 255933283; }

    protected void pcClearFields() {
        // Resets both managed fields to their defaults: 0 for the primitive key, null for str.
        this.pk = (byte) 0;
        this.str = null;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (org.apache.openjpa.enhance.StateManager sm, 
        java.lang.Object oid, boolean clear) {
        SingleIdByte result = new SingleIdByte();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId (oid);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance
            (org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        SingleIdByte result = new SingleIdByte();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Must match the length of pcFieldNames and the cases handled in the index switches below.
        return 2;
    }

    public void pcReplaceField(int fieldIndex) {
        // Absolute index minus pcInheritedFieldCount gives 0 for pk and 1 for str. Any other local
        // value, negative or 2 and above, throws IllegalArgumentException.
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
            case 0:
                // Each field type has its own StateManager call: replaceByteField for the key,
                // replaceStringField for str. The values are stored directly, so no change is
                // reported.
                this.pk = (byte) pcStateManager.replaceByteField(this, 
                    fieldIndex + pcInheritedFieldCount);
                return;
            case 1:
                this.str = (java.lang.String) pcStateManager.replaceStringField(this, 
                    fieldIndex + pcInheritedFieldCount);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int fieldIndex) {
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
            case 0:
                // The reverse of pcReplaceField: providedByteField for pk and providedStringField
                // for str hand current values to the manager.
                pcStateManager.providedByteField(this, 
                    fieldIndex + pcInheritedFieldCount, this.pk);
                return;
            case 1:
                pcStateManager.providedStringField(this, 
                    fieldIndex + pcInheritedFieldCount, this.str);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    protected void pcCopyField(SingleIdByte sm, int fieldIndex) {
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
            case 0:
                // Copies directly from the other instance; the parameter named sm is a
                // SingleIdByte, not a StateManager.
                this.pk = sm.pk;
                return;
            case 1:
                this.str = sm.str;
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(java.lang.Object o, int[] fields) {
        SingleIdByte other = (SingleIdByte) o;
        // Both instances must share one non-null StateManager, otherwise this throws
        // IllegalArgumentException or IllegalStateException before any field is copied.
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(other, fields[i]);
        }
    }

    public java.lang.Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public java.lang.Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    /**
     * Answers false when unmanaged and otherwise delegates, like the neighbouring state queries.
     */
    public boolean pcIsDeleted () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty () {
        if (pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager inlinesm = pcStateManager;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(inlinesm);
        return inlinesm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    
    public java.lang.Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    public void pcReplaceStateManager (org.apache.openjpa.enhance.StateManager sm)
            throws java.lang.SecurityException {
        // An attached manager picks its successor through replaceStateManager; only an unmanaged
        // instance takes sm directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId (org.apache.openjpa.enhance.FieldSupplier fm, 
        java.lang.Object id) {
    }
    public void pcCopyKeyFieldsToObjectId (java.lang.Object id) {
    }

    public void pcCopyKeyFieldsFromObjectId (org.apache.openjpa.enhance.FieldConsumer fm, 
        java.lang.Object id) {
    }

    public void pcCopyKeyFieldsFromObjectId (java.lang.Object id) {
    }

    public java.lang.Object pcNewObjectIdInstance (java.lang.Object o) {
        return null;
    }

    public java.lang.Object pcNewObjectIdInstance() {
        return null;
    }

    private static int pcInheritedFieldCount = 0;
    private static java.lang.String[] pcFieldNames = new java.lang.String[] {"pk", "str",};
    /**
     * Byte.TYPE is the primitive byte class, matching the field's declared type rather than the
     * boxed Byte.
     */
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {java.lang.Byte.TYPE, java.lang.String.class,};
    private static byte[] pcFieldFlags = new byte[] {26, 26,};
    private static java.lang.Class pcPCSuperclass = null;

    static {
        // Runs at class load with a no-arg template instance that has no StateManager.
        org.apache.openjpa.enhance.PCRegistry.register (SingleIdByte.class,        
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags, pcPCSuperclass,
            "SingleIdByte",  (org.apache.openjpa.enhance.PersistenceCapable) new SingleIdByte ());
    }


    private static final byte pcGetpk (SingleIdByte inst) {
        if (inst.pcStateManager == null)
        { return inst.pk; }
        inst.pcStateManager.accessingField (pcInheritedFieldCount + 0);
        return inst.pk;
    }

    private static final void pcSetpk (SingleIdByte inst, byte val) {
        if (inst.pcStateManager == null)
        {  inst.pk= val; return;}

        // Hands the old value inst.pk and the new val to settingByteField; in this branch the
        // field is not assigned here.
        inst.pcStateManager.settingByteField (inst, pcInheritedFieldCount + 0,
            inst.pk, val, 0);
    }


    private static final java.lang.String pcGetstr (SingleIdByte inst) {
        if (inst.pcStateManager == null)
        { return inst.str; }
        // str is local index 1, so the manager is told of access at pcInheritedFieldCount + 1.
        inst.pcStateManager.accessingField (pcInheritedFieldCount + 1);
        return inst.str;
    }

    private static final void pcSetstr (SingleIdByte inst, java.lang.String val) {
        if (inst.pcStateManager == null)
        {  inst.str= val; return;}

        // Same pattern as pcSetpk, using settingStringField at index 1.
        inst.pcStateManager.settingStringField (inst, pcInheritedFieldCount + 1,
            inst.str, val, 0);
    }

    private transient Object pcDetachedState;


    @Override
    public java.lang.Boolean pcIsDetached ()
    {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }

        // Without a StateManager, a null or DESERIALIZED detached state gives FALSE and any other
        // value gives TRUE, so this method never returns null.
        if (pcGetDetachedState() == null || pcGetDetachedState()
            == PersistenceCapable.DESERIALIZED) {
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
    }


    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

}
