/*
 * Persists three columns in table embpc and is the type of the embedded value held by
 * EmbeddedOwnerPC. It implements PersistenceCapable directly so that an attached StateManager
 * observes reads and writes. Public accessors go through private static pcGet/pcSet helpers, which
 * touch the field directly when unmanaged and otherwise notify the manager or delegate to it. The
 * manager moves values by absolute field number through pcReplaceField, pcProvideField and
 * pcCopyField, whose indices follow the static pcFieldNames table. No field is a key, so each
 * object-id method either does nothing or returns null.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Table(name = "embpc")
public class EmbeddedPC
        implements PersistenceCapable {
    
    /**
     * The columns embedint, embedint1 and embedstring correspond to field indices 0, 1 and 2 in
     * the switch methods below.
     */
    @Column(name = "embedint")
    private int intField;
    
    @Column(name = "embedint1")
    private int intField1;
    
    @Column(name = "embedstring")
    private java.lang.String stringField;

    /**
     * Public no-arg constructor used by both pcNewInstance overloads and by the class-load
     * registration.
     */
    public EmbeddedPC() {
    }

    public int getIntField() {
        // Reads go through pcGetintField so a managed instance reports the access before the value
        // is returned.
        return pcGetintField(this);
    }

    public void setIntField(int intField) {
        // Under a state manager the value is passed to it rather than stored here; see
        // pcSetintField.
        pcSetintField(this, intField);
    }

    public int getIntField1() {
        return pcGetintField1(this);
    }

    public void setIntField1(int intField1) {
        pcSetintField1(this, intField1);
    }

    public String getStringField() {
        return pcGetstringField(this);
    }

    public void setStringField(String stringField) {
        pcSetstringField(this, stringField);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        // Restores Java defaults for all three fields; pcNewInstance calls it when asked to clear.
        intField = 0;
        intField1 = 0;
        stringField = null;
    }

    /**
     * The class has no key fields, so pcCopyKeyFieldsFromObjectId ignores oid and this overload
     * ends up the same as the one without an id.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
        EmbeddedPC pc = new EmbeddedPC();
        if (clear) {
            pc.pcClearFields();
        }
        pc.pcStateManager = pcStateManager;
        pc.pcCopyKeyFieldsFromObjectId(oid);
        return pc;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        EmbeddedPC pc = new EmbeddedPC();
        if (clear) {
            pc.pcClearFields();
        }
        pc.pcStateManager = pcStateManager;
        return pc;
    }

    /**
     * Must equal the three entries of pcFieldNames and the three switch cases; these change
     * together.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    public void pcReplaceField(int fieldNumber) {
        // With no inherited fields, the field number equals the index. For example, 2 selects
        // stringField, while 3 or -1 throws IllegalArgumentException.
        int fieldIndex = fieldNumber - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                // The manager supplies the value and it is assigned directly, so pcSetintField and
                // its notification are bypassed.
                intField = pcStateManager.replaceIntField(this, fieldNumber);
                return;
            case 1:
                intField1 = pcStateManager.replaceIntField(this, fieldNumber);
                return;
            case 2:
                stringField = (String) pcStateManager.replaceStringField(this, fieldNumber);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Replaces in array order and stops at the first invalid number, keeping the replacements
     * already done.
     */
    public void pcReplaceFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcReplaceField(fieldNumbers[i]);
        }
    }

    /**
     * Pushes one field's current value to the manager under the same index mapping; an unmanaged
     * instance fails on the null manager.
     */
    public void pcProvideField(int fieldNumber) {
        int fieldIndex = fieldNumber - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                pcStateManager.providedIntField(this, fieldNumber, intField);
                return;
            case 1:
                pcStateManager.providedIntField(this, fieldNumber, intField1);
                return;
            case 2:
                pcStateManager.providedStringField(this, fieldNumber, stringField);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcProvideField(fieldNumbers[i]);
        }
    }

    /**
     * Copies one field from pc by plain assignment; the String is shared rather than duplicated.
     */
    protected void pcCopyField(EmbeddedPC pc, int fieldNumber) {
        int fieldIndex = fieldNumber - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                intField = pc.intField;
                return;
            case 1:
                intField1 = pc.intField1;
                return;
            case 2:
                stringField = pc.stringField;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Requires pc to share this instance's non-null state manager. A different manager throws
     * IllegalArgumentException, two null managers throw IllegalStateException, and another type
     * fails the cast.
     */
    public void pcCopyFields(Object other, int[] fieldNumbers) {
        EmbeddedPC pc = (EmbeddedPC) other;
        if (pc.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcCopyField(pc, fieldNumbers[i]);
        }
    }

    /**
     * This query and the status queries below return null or false when unmanaged and otherwise
     * defer to the state manager.
     */
    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getGenericContext();
        }
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.fetchObjectId();
        }
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isDeleted();
        }
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        } else {
            // RedefinitionHelper.dirtyCheck runs before isDirty, so the answer reflects that
            // check.
            StateManager sm = pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isNew();
        }
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isPersistent();
        }
    }

    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isTransactional();
        }
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.serializing();
        }
    }

    public void pcDirty(java.lang.String fieldName) {
        if (pcStateManager == null) {
            return;
        } else {
            pcStateManager.dirty(fieldName);
        }
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getVersion();
        }
    }

    /**
     * An attached manager decides its successor through replaceStateManager; only an unmanaged
     * instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * With no key fields, this method and the three after it have nothing to copy and leave oid
     * and the instance unchanged.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    /**
     * No identity class exists, so both overloads return null instead of an id object.
     */
    @Override
    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * Array order defines field indices and must match the switch cases and
     * pcGetManagedFieldCount.
     */
    private static String[] pcFieldNames = new String[]{
        "intField", "intField1", "stringField"
    };
    private static Class[] pcFieldTypes = new Class[]{
        Integer.TYPE, Integer.TYPE, java.lang.String.class
    };
    private static byte[] pcFieldFlags = new byte[]{
        26, 26, 26
    };
    /**
     * Null because the class extends no persistent type, consistent with pcInheritedFieldCount of
     * 0.
     */
    private static Class pcPCSuperclass;
    /**
     * Null while unmanaged; the pcGet/pcSet helpers and status queries check it, but
     * pcReplaceField and pcProvideField do not.
     */
    protected transient StateManager pcStateManager;
    private static int pcInheritedFieldCount = 0;

    static {
        // Registers the field tables at class load with a blank instance on which pcNewInstance
        // can be called.
        PCRegistry.register(EmbeddedPC.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "EmbeddedPC", new EmbeddedPC());
    }

    /**
     * Unmanaged reads return the field directly; managed reads call accessingField first, so the
     * manager can load or track it.
     */
    private static final int pcGetintField(EmbeddedPC that) {
        if (that.pcStateManager == null) {
            return that.intField;
        }
        int fieldNumber = pcInheritedFieldCount + 0;
        that.pcStateManager.accessingField(fieldNumber);
        return that.intField;
    }

    private static final void pcSetintField(EmbeddedPC that, int newValue) {
        if (that.pcStateManager == null) {
            that.intField = newValue;
        } else {
            // Does not assign the field. The manager receives the old and new values under field
            // number 0 and applies the change itself.
            that.pcStateManager.settingIntField(that, pcInheritedFieldCount + 0, that.intField, newValue, 0);
        }
    }

    private static final int pcGetintField1(EmbeddedPC that) {
        if (that.pcStateManager == null) {
            return that.intField1;
        }
        int fieldNumber = pcInheritedFieldCount + 1;
        that.pcStateManager.accessingField(fieldNumber);
        return that.intField1;
    }

    private static final void pcSetintField1(EmbeddedPC that, int newValue) {
        if (that.pcStateManager == null) {
            that.intField1 = newValue;
        } else {
            that.pcStateManager.settingIntField(that, pcInheritedFieldCount + 1, that.intField1, newValue, 0);
        }
    }

    private static final String pcGetstringField(EmbeddedPC that) {
        if (that.pcStateManager == null) {
            return that.stringField;
        }
        int fieldNumber = pcInheritedFieldCount + 2;
        that.pcStateManager.accessingField(fieldNumber);
        return that.stringField;
    }

    private static final void pcSetstringField(EmbeddedPC that, String newValue) {
        if (that.pcStateManager == null) {
            that.stringField = newValue;
        } else {
            that.pcStateManager.settingStringField(that, pcInheritedFieldCount + 2, that.stringField, newValue, 0);
        }
    }

    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        } else if (pcGetDetachedState() != null && pcGetDetachedState()
                != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Transient, so Java serialization skips it; accessed only through the two methods below.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
