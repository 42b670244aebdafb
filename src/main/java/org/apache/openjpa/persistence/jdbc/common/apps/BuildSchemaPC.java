/*
 * Implements the PersistenceCapable contract directly for an entity with two managed fields,
 * intField at index 0 and stringField at index 1. A static block registers their names, types and
 * flags with PCRegistry when the class loads. Public getters and setters go through private static
 * helpers that involve pcStateManager when one is attached and use plain field access otherwise.
 * The manager moves values in and out through pcReplaceField and pcProvideField by absolute field
 * index, and most status queries answer null or false while no manager is attached.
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
public class BuildSchemaPC
    implements PersistenceCapable {
    
    private String stringField = null;

    private int intField = 0;
    
    /**
     * No persistent superclass contributes fields, so a field's local index equals its absolute
     * index.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Position in this array is the field index: 0 is intField and 1 is stringField, and every
     * switch and accessor below uses the same numbering; pcFieldTypes and pcFieldFlags are
     * parallel arrays read the same way.
     */
    private static String[] pcFieldNames = new String[]
        { "intField", "stringField" };

    private static Class[] pcFieldTypes = new Class[]
        { java.lang.Integer.TYPE, java.lang.String.class };

    private static byte[] pcFieldFlags = new byte[]
        { 26, 26 };

    private static Class pcPCSuperclass = null;
    static {
        PCRegistry.register(BuildSchemaPC.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "BuildSchemaPC",
            (new BuildSchemaPC()));
    }
    
    /**
     * Null while the object is unmanaged; every accessor and status method branches on it.
     */
    protected transient StateManager pcStateManager;
    /**
     * When no manager is attached, pcIsDetached reads this value to decide whether the object is
     * detached.
     */
    private transient Object pcDetachedState;
    
    public BuildSchemaPC() {
        
    }

    public String getStringField() {
        return pcGetstringField(this);
    }

    public void setStringField(String stringField) {
        pcSetstringField(this, stringField);
    }

    public int getIntField() {
        return pcGetintField(this);
    }

    public void setIntField(int intField) {
        pcSetintField(this, intField);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both managed fields to Java defaults; pcNewInstance calls it only when clear is true.
     */
    protected void pcClearFields() {
        intField = 0;
        stringField = null;
    }

    /**
     * Builds a fresh instance bound to sm; pcCopyKeyFieldsFromObjectId has an empty body here, so
     * oid changes no field.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        BuildSchemaPC result = new BuildSchemaPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        BuildSchemaPC result = new BuildSchemaPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal pcFieldNames.length, since a subclass would offset its own field indices by this
     * count.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Subtracts pcInheritedFieldCount to get a local index, then takes the field's new value from
     * the manager and stores it. For example, index 1 gives i = 1 and replaces stringField, while
     * 2 gives i = 2 and throws IllegalArgumentException, as does any negative index. A null
     * pcStateManager fails on the call.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            intField = pcStateManager.replaceIntField(this, fieldIndex);
            break;
        case 1:
            stringField = (String) pcStateManager.replaceStringField(this,
                fieldIndex);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Works through the indices in array order; an invalid entry throws partway, and the fields
     * before it stay replaced.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Reverse of pcReplaceField: hands the current value to the manager, with the same index
     * mapping and errors.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pcStateManager.providedIntField(this, fieldIndex, intField);
            break;
        case 1:
            pcStateManager.providedStringField(this, fieldIndex, stringField);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * Copies one field straight from obj with no manager call; the index rules match
     * pcReplaceField.
     */
    protected void pcCopyField(BuildSchemaPC obj, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            intField = obj.intField;
            break;
        case 1:
            stringField = obj.stringField;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both objects must share one non-null manager. A different manager gives
     * IllegalArgumentException, both null gives IllegalStateException, and an obj of another class
     * fails the cast.
     */
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        BuildSchemaPC other = (BuildSchemaPC) obj;
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; i++) {
            pcCopyField(other, fieldIndices[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getGenericContext();
        }
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.fetchObjectId();
        }
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isDeleted();
        }
    }

    /**
     * Reads pcStateManager once into a local and runs RedefinitionHelper.dirtyCheck on it, so
     * isDirty is read only after that check.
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
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isNew();
        }
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isPersistent();
        }
    }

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

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        } else {
            pcStateManager.dirty(fieldName);
        }
    }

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
     * An attached manager chooses its successor through replaceStateManager(sm); only an unmanaged
     * object takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws java.lang.SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm,
        Object oid) {
    }
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm,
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
     * Managed reads first report absolute index pcInheritedFieldCount + 0 through accessingField,
     * then return the field.
     */
    private static final int pcGetintField(BuildSchemaPC inst) {
        if (inst.pcStateManager == null) {
            return inst.intField;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.intField;
    }

    /**
     * When managed, intField is not assigned here; the current and new values both go to
     * settingIntField.
     */
    private static final void pcSetintField(BuildSchemaPC inst,
        int val) {
        if (inst.pcStateManager == null) {
            inst.intField = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst,
            pcInheritedFieldCount + 0,
            inst.intField,
            val, 0);
    }

    private static final String pcGetstringField(BuildSchemaPC inst) {
        if (inst.pcStateManager == null) {
            return inst.stringField;
        }
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.stringField;
    }

    private static final void pcSetstringField(BuildSchemaPC inst,
        String val) {
        if (inst.pcStateManager == null) {
            inst.stringField = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst,
            pcInheritedFieldCount + 1,
            inst.stringField,
            val, 0);
    }

    /**
     * An attached manager's answer is returned. Otherwise the object counts as detached only if
     * pcDetachedState is non-null and is not the DESERIALIZED marker, so null or DESERIALIZED
     * gives FALSE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else if (pcGetDetachedState() != null &&
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object other) {
        pcDetachedState = other;
    }
    
}
