/*
 * Defines a persistent entity with an int and a String whose reads and writes go through an
 * OpenJPA StateManager once one is attached, and straight to the fields otherwise. The static
 * block registers names, types and flags with PCRegistry. The position of each name in
 * pcFieldNames is the index that the replace, provide and copy switches and the private accessors
 * use. The manager writes values in through pcReplaceField and reads them out through
 * pcProvideField. Without a manager, the pcIs* checks other than pcIsDetached return false, and
 * the id, version and context lookups return null.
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
public class DataStoreTripsPC implements PersistenceCapable {
    private int intField;
    private String stringField;

    /**
     * Zero because pcPCSuperclass stays null, so absolute field indexes equal local ones; for
     * example, absolute index 1 minus 0 selects local case 1, stringField.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Array order fixes the indexes (intField 0, stringField 1); pcFieldTypes, pcFieldFlags,
     * pcGetManagedFieldCount and every switch case must stay aligned with it.
     */
    private static String[] pcFieldNames = new String[] { "intField",
        "stringField" };
    private static Class[] pcFieldTypes = new Class[] { int.class,
        java.lang.String.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 26 };
    private static Class pcPCSuperclass;
    /**
     * Null until pcNewInstance or pcReplaceStateManager sets it; most pc* methods branch on null
     * to fall back to direct field access or default answers.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // Runs at class initialization and passes an instance built by the no-arg constructor, so
        // that constructor cannot rely on a state manager.
        PCRegistry.register(DataStoreTripsPC.class, pcFieldNames,
            pcFieldTypes, pcFieldFlags, pcPCSuperclass, "DataStoreTripsPC",
            new DataStoreTripsPC());
    }

    public DataStoreTripsPC() {
    }

    /**
     * Writes the field directly; a freshly constructed object has no state manager to notify.
     */
    public DataStoreTripsPC(int intField) {
        this.intField = intField;
    }

    public int getIntField() {
        return pcGetintField(this);
    }

    public void setIntField(int intField) {
        pcSetintField(this, intField);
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

    /**
     * Resets both fields to Java defaults; pcNewInstance calls it only when clearFields is true,
     * before attaching the manager.
     */
    protected void pcClearFields() {
        intField = 0;
        stringField = null;
    }

    /**
     * The oid goes to pcCopyKeyFieldsFromObjectId, which is empty here, so the new instance ends
     * up with only the manager and, if requested, cleared fields.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
        Object oid, boolean clearFields) {
        DataStoreTripsPC pc = new DataStoreTripsPC();
        if (clearFields) {
            pc.pcClearFields();
        }
        pc.pcStateManager = pcStateManager;
        pc.pcCopyKeyFieldsFromObjectId(oid);
        return pc;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
        boolean clearFields) {
        DataStoreTripsPC pc = new DataStoreTripsPC();
        if (clearFields) {
            pc.pcClearFields();
        }
        pc.pcStateManager = pcStateManager;
        return pc;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Needs pcStateManager set, or this throws NullPointerException. An index outside 0..1 throws
     * IllegalArgumentException: for example, 2 gives i = 2, matches no case and falls through to
     * the throw.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            intField = pcStateManager.replaceIntField(this, fieldIndex);
            return;
        case 1:
            stringField = (String) pcStateManager.replaceStringField(this,
                fieldIndex);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Handles indexes in array order; an empty array does nothing, and a bad index throws after
     * the earlier ones are already replaced.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        int i = fieldIndices.length;
        for (int j = 0; j < i; j++) {
            pcReplaceField(fieldIndices[j]);
        }
    }

    /**
     * Reverse of pcReplaceField: sends the current field value to the manager under the same index
     * rules.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pcStateManager.providedIntField(this, fieldIndex, intField);
            return;
        case 1:
            pcStateManager.providedStringField(this, fieldIndex, stringField);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices) {
        int i = fieldIndices.length;
        for (int j = 0; j < i; j++) {
            pcProvideField(fieldIndices[j]);
        }
    }

    protected void pcCopyField(DataStoreTripsPC source,
        int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            intField = source.intField;
            return;
        case 1:
            stringField = source.stringField;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one non-null manager. Different managers throw
     * IllegalArgumentException. Two unmanaged instances pass the identity check but then hit the
     * IllegalStateException.
     */
    public void pcCopyFields(Object other, int[] fieldIndices) {
        DataStoreTripsPC pc = (DataStoreTripsPC) other;
        if (pc.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        int i = fieldIndices.length;
        for (int j = 0; j < i; j++) {
            pcCopyField(pc, fieldIndices[j]);
        }
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null ? null : pcStateManager.fetchObjectId());
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null ? false : pcStateManager.isDeleted());
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return (pcStateManager == null ? false : pcStateManager.isNew());
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null ? false : pcStateManager.isPersistent());
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null ? false : pcStateManager
            .isTransactional());
    }

    public boolean pcSerializing() {
        return (pcStateManager == null ? false : pcStateManager.serializing());
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return (pcStateManager == null ? null : pcStateManager.getVersion());
    }

    /**
     * An attached manager picks its successor, and the value returned by replaceStateManager is
     * stored, which may differ from sm; only an unmanaged instance adopts sm as given.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }

    /**
     * The class holds no key fields, so the four key-copy methods copy nothing and both
     * pcNewObjectIdInstance variants return null.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
        Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
        Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * Reports absolute index 0 through accessingField before reading, so the manager acts before
     * the value is returned.
     */
    private static final int pcGetintField(DataStoreTripsPC pc) {
        if (pc.pcStateManager == null) {
            return pc.intField;
        }
        int i = pcInheritedFieldCount + 0;
        pc.pcStateManager.accessingField(i);
        return pc.intField;
    }

    /**
     * With a manager, this does not write the field; it passes the old and new values to
     * settingIntField at absolute index 0, and the field changes only if the manager writes it
     * back.
     */
    private static final void pcSetintField(
        DataStoreTripsPC pc, int value) {
        if (pc.pcStateManager == null) {
            pc.intField = value;
            return;
        }
        pc.pcStateManager.settingIntField(pc,
            pcInheritedFieldCount + 0, pc.intField,
            value, 0);
    }

    private static final String pcGetstringField(
        DataStoreTripsPC pc) {
        if (pc.pcStateManager == null) {
            return pc.stringField;
        }
        int i = pcInheritedFieldCount + 1;
        pc.pcStateManager.accessingField(i);
        return pc.stringField;
    }

    private static final void pcSetstringField(
        DataStoreTripsPC pc, String value) {
        if (pc.pcStateManager == null) {
            pc.stringField = value;
            return;
        }
        pc.pcStateManager.settingStringField(
            pc, pcInheritedFieldCount + 1,
            pc.stringField, value, 0);
    }

    /**
     * Managed instances ask the manager. Otherwise, a detached state of null or the DESERIALIZED
     * marker means not detached, and any other object means detached.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        return (pcGetDetachedState() == null || pcGetDetachedState() == DESERIALIZED)
            ? Boolean.FALSE
            : Boolean.TRUE;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object pcDetachedState) {
        this.pcDetachedState = pcDetachedState;
    }
}
