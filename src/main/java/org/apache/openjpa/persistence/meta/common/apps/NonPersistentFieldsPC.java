/*
 * Makes this JPA entity usable by a StateManager without any generated code, by implementing
 * PersistenceCapable by hand over eleven registered fields. The static block registers each
 * field's name, type and a per-field byte with PCRegistry, in the same order that every switch and
 * accessor here uses as its field number. Absolute indices are that number plus
 * pcInheritedFieldCount, which is zero here, so indices 0 to 10 map to the registered names in
 * order. With pcStateManager null, accessors touch fields directly and the status queries answer
 * false or null; once a state manager is attached, reads notify it and writes go through it. The
 * three Object-typed fields are not in the registered list, so they have no index and are never
 * replaced, provided, copied or cleared by this code.
 */
package org.apache.openjpa.persistence.meta.common.apps;

import jakarta.persistence.Entity;

import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.meta.ClassMetaData;

/**
 * Mapped as an entity, but field access for the state manager is provided entirely by the methods
 * below.
 */
@Entity
/**
 * Test class that has some non-persistent fields and some persistent fields.
 */
public class NonPersistentFieldsPC implements PersistenceCapable {

    /**
     * Ordinary persistent field
     */
    private String persistentField;

    /**
     * Registered at index 4 as a String, so it is exchanged through replaceStringField and
     * providedStringField like persistentField, whatever its name says.
     */
    private String nonPersistentField;

    /**
     * Object field
     */
    private Object objectField;

    /**
     * Interface field
     */
    private Serializable interfaceField;

    /**
     * Non-interface non-primitive field
     */
    private ClassMetaData userObjectField;

    /**
     * Non-interface non-primitive field
     */
    private ClassMetaData userInterfaceField;

    /**
     * Object field
     */
    private Object explicitObjectField;

    /**
     * Interface field
     */
    private Serializable explicitInterfaceField;

    /**
     * Non-interface non-primitive field
     */
    private ClassMetaData explicitUserObjectField;

    /**
     * Non-interface non-primitive field
     */
    private ClassMetaData explicitUserInterfaceField;

    /**
     * Object field
     */
    private Object persistentObjectField;

    /**
     * Interface field
     */
    private Serializable persistentInterfaceField;

    /**
     * Non-interface non-primitive field
     */
    private ClassMetaData persistentUserObjectField;

    /**
     * Non-interface non-primitive field
     */
    private ClassMetaData persistentUserInterfaceField;

    ////////////////////
    // Persistence code
    ////////////////////
    
    private static int pcInheritedFieldCount = 0;

    /**
     * Null while the instance is unmanaged; every method below checks it, and transient keeps it
     * out of Java serialization.
     */
    protected transient StateManager pcStateManager;

    /**
     * Static block. Register managed fields with PCRegistry
     */
    static {
        // The name, type and byte arrays are parallel: position i in each describes field number
        // i, so adding or reordering a field means changing all three arrays, pcClearFields, every
        // switch, pcGetManagedFieldCount and the accessors together. The string argument is the
        // alias the class is registered under, and a fresh instance is handed over with it.
        PCRegistry.register(
            org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC.class,
            new String[] { 
                "explicitInterfaceField", 
                "explicitUserInterfaceField", 
                "explicitUserObjectField", 
                "interfaceField", 
                "nonPersistentField", 
                "persistentField",
                "persistentInterfaceField", 
                "persistentUserInterfaceField", 
                "persistentUserObjectField", 
                "userInterfaceField", 
                "userObjectField" },
            new Class[] { 
                Serializable.class, 
                ClassMetaData.class,
                ClassMetaData.class, 
                Serializable.class, 
                String.class, 
                String.class,
                Serializable.class, 
                ClassMetaData.class, 
                ClassMetaData.class, 
                ClassMetaData.class,
                ClassMetaData.class }, 
            new byte[] { 
                (byte) 26,
                (byte) 26,
                (byte) 26,
                (byte) 26,
                (byte) 26,
                (byte) 26,
                (byte) 26,
                (byte) 26,
                (byte) 26,
                (byte) 26,
                (byte) 26 }, 
        null, 
        "NonPersistentFieldsPC", 
            new org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clear all fields.
     */
    protected void pcClearFields() {
        // Nulls only the eleven registered fields; objectField, explicitObjectField and
        // persistentObjectField keep their values.
        explicitInterfaceField = null;
        explicitUserInterfaceField = null;
        explicitUserObjectField = null;
        interfaceField = null;
        nonPersistentField = null;
        persistentField = null;
        persistentInterfaceField = null;
        persistentUserInterfaceField = null;
        persistentUserObjectField = null;
        userInterfaceField = null;
        userObjectField = null;
    }

    /**
     * Builds a fresh instance, optionally clears it, then attaches sm before taking key fields
     * from id; because pcCopyKeyFieldsFromObjectId does nothing here, id has no effect on the
     * result.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, 
        Object id, boolean clear) { 
        org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC result =
            new org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC();

        if (clear) {
            // With clear false the new instance keeps whatever its constructor left in the fields,
            // which here is null for each of them.
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(id);

        return result;
    }

    /**
     * Same as the id-taking variant without the key-field step; the returned instance is managed
     * by sm as soon as it is returned.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, 
        boolean clear) { 
        org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC result =
            new org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC();

        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;

        return result;
    }

    /**
     * Return the number of managed fields of this class.
     */
    protected static int pcGetManagedFieldCount() {
        // The 11 must equal the length of each registered array; with pcInheritedFieldCount at 0
        // this returns 11, so valid absolute indices run from 0 to 10.
        return 11 + pcInheritedFieldCount;
    }

    /**
     * Replace the field in the instance with the value from the
     * <code>StateManager</code>.
     */
    public void pcReplaceField(int index) {
        // Converts an absolute index to this class's field number; for example index 5 minus 0
        // gives 5, which selects persistentField, while -1 throws here and 11 falls through to the
        // default case.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case 0:
            // replaceObjectField returns Object, so a value of another type from the state manager
            // fails this cast with ClassCastException.
            explicitInterfaceField = (Serializable) pcStateManager.replaceObjectField(this, 
                index);

            break;

        case 1:
            explicitUserInterfaceField = (ClassMetaData) pcStateManager.replaceObjectField(this, 
                index);

            break;

        case 2:
            explicitUserObjectField = (ClassMetaData) pcStateManager.replaceObjectField(this, 
                index);

            break;

        case 3:
            interfaceField = (Serializable) pcStateManager.replaceObjectField(this, 
                index);

            break;

        case 4:
            // String fields use the String-specific replace call, so no cast failure can come from
            // the value's type.
            nonPersistentField = (String) pcStateManager.replaceStringField(this, 
                index);

            break;

        case 5:
            persistentField = (String) pcStateManager.replaceStringField(this, 
                index);

            break;

        case 6:
            persistentInterfaceField = (Serializable) pcStateManager.replaceObjectField(this, 
                index);

            break;

        case 7:
            persistentUserInterfaceField = (ClassMetaData) pcStateManager.replaceObjectField(this, 
                index);

            break;

        case 8:
            persistentUserObjectField = (ClassMetaData) pcStateManager.replaceObjectField(this, 
                index);

            break;

        case 9:
            userInterfaceField = (ClassMetaData) pcStateManager.replaceObjectField(this, 
                index);

            break;

        case 10:
            userObjectField = (ClassMetaData) pcStateManager.replaceObjectField(this, 
                index);

            break;

        default:
            // Any field number past 10 has no registered field, so it is rejected rather than
            // ignored.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Load fields from the <code>StateManager</code>.
     */
    public void pcReplaceFields(int[] indices) {
        // Replaces in the order given; an invalid index throws midway and leaves the fields before
        // it already replaced.
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Provide the value of the field in the instance to the
     * <code>StateManager</code>.
     */
    public void pcProvideField(int index) {
        // Same numbering as pcReplaceField, but pushes the current value to the state manager
        // instead of pulling a new one.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case 0:
            // Object-typed fields are all handed over through providedObjectField, whatever their
            // declared type.
            pcStateManager.providedObjectField(this, index, explicitInterfaceField);

            break;

        case 1:
            pcStateManager.providedObjectField(this, index, explicitUserInterfaceField);

            break;

        case 2:
            pcStateManager.providedObjectField(this, index, explicitUserObjectField);

            break;

        case 3:
            pcStateManager.providedObjectField(this, index, interfaceField);

            break;

        case 4:
            // String fields use providedStringField, matching the String entries in the registered
            // type array.
            pcStateManager.providedStringField(this, index, nonPersistentField);

            break;

        case 5:
            pcStateManager.providedStringField(this, index, persistentField);

            break;

        case 6:
            pcStateManager.providedObjectField(this, index, persistentInterfaceField);

            break;

        case 7:
            pcStateManager.providedObjectField(this, index, persistentUserInterfaceField);

            break;

        case 8:
            pcStateManager.providedObjectField(this, index, persistentUserObjectField);

            break;

        case 9:
            pcStateManager.providedObjectField(this, index, userInterfaceField);

            break;

        case 10:
            pcStateManager.providedObjectField(this, index, userObjectField);

            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Store fields to the <code>StateManager</code>.
     */
    public void pcProvideFields(int[] indices) {
        // As in pcReplaceFields, an invalid index throws after the earlier indices have already
        // been provided.
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copy a field from the other instance.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC other, int index) {
        // Same numbering as the other switches; each case copies the reference, so both instances
        // end up sharing the same value object.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case 0:
            explicitInterfaceField = other.explicitInterfaceField;

            break;

        case 1:
            explicitUserInterfaceField = other.explicitUserInterfaceField;

            break;

        case 2:
            explicitUserObjectField = other.explicitUserObjectField;

            break;

        case 3:
            interfaceField = other.interfaceField;

            break;

        case 4:
            nonPersistentField = other.nonPersistentField;

            break;

        case 5:
            persistentField = other.persistentField;

            break;

        case 6:
            persistentInterfaceField = other.persistentInterfaceField;

            break;

        case 7:
            persistentUserInterfaceField = other.persistentUserInterfaceField;

            break;

        case 8:
            persistentUserObjectField = other.persistentUserObjectField;

            break;

        case 9:
            userInterfaceField = other.userInterfaceField;

            break;

        case 10:
            userObjectField = other.userObjectField;

            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Copy field from another instance.
     */
    public void pcCopyFields(Object other, int[] indices) {
        // other must be of the same type as <code>this</code>
        org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC o = 
            (org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC) other;

        // Both instances must hold the very same state manager object; the cast above has already
        // thrown ClassCastException if other is not this type.
        if (o.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }

        // Two unmanaged instances pass the identity check with null equal to null, so they are
        // rejected here with IllegalStateException instead.
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }

        // Copies in the order given; a bad index throws after earlier fields are already copied.
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(o, indices[i]);
        }
    }
    
    public Object pcGetGenericContext() {
        // Unmanaged instances have no context and return null.
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    /**
     * Return the object id of this instance, or null if it is unmanaged.
     */
    public Object pcFetchObjectId() {
        // The object id comes only from the state manager; the instance itself builds none, as
        // pcNewObjectIdInstance shows.
        return ((pcStateManager == null) ? null
                                         : pcStateManager.fetchObjectId());
    }

    public boolean pcIsDeleted() {
        // The status queries below share one rule: an unmanaged instance reports false and a
        // managed one defers to its state manager.
        return ((pcStateManager == null) ? false : pcStateManager.isDeleted());
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }

		// A local copy keeps the dirty check and the flag read on the same state manager object.
		StateManager sm = pcStateManager;
		// Runs RedefinitionHelper's dirty check on the state manager first, so the flag read next
		// reflects that check.
		RedefinitionHelper.dirtyCheck(sm);

        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return ((pcStateManager == null) ? false : pcStateManager.isNew());
    }

    public boolean pcIsPersistent() {
        return ((pcStateManager == null) ? false : pcStateManager.isPersistent());
    }

    public boolean pcIsTransactional() {
        return ((pcStateManager == null) ? false : pcStateManager.isTransactional());
    }

    public boolean pcSerializing() {
        return ((pcStateManager == null) ? false : pcStateManager.serializing());
    }

    /**
     * Marking a field dirty on an unmanaged instance silently does nothing.
     */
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
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // A managed instance lets its current state manager decide the replacement and stores
        // whatever that call returns, which may differ from sm.
        if (pcStateManager != null) {
            this.pcStateManager = pcStateManager.replaceStateManager(sm);

            return;
        }

        // Only an instance with no state manager takes sm directly.
        pcStateManager = sm;
    }

    /**
     * Empty: this class copies no key fields into or out of object ids, so these four methods have
     * no effect.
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
     * Returns null in both variants, so this class supplies no object id instance of its own.
     */
    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object o) {
        return null;
	}

    /**
     * Reads through the static accessors follow one pattern: unmanaged instances read the field
     * directly, managed ones first report the absolute index to accessingField so the state
     * manager can act on the access before the value is returned.
     */
    private final static Serializable pcGetexplicitInterfaceField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.explicitInterfaceField;
        }

        inst.pcStateManager.accessingField(0 + pcInheritedFieldCount);

        return inst.explicitInterfaceField;
    }

    /**
     * When managed, the field is not assigned here; the state manager receives the old and new
     * values and any change to the field must come back through it.
     */
    private final static void pcSetexplicitInterfaceField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst,
        Serializable val) {
        if (inst.pcStateManager == null) {
            inst.explicitInterfaceField = val;

            return;
        }

        // The absolute index is field number plus pcInheritedFieldCount, matching the numbering
        // pcReplaceField expects if the state manager writes the value back.
        inst.pcStateManager.settingObjectField(inst, 
            0 + pcInheritedFieldCount,
            inst.explicitInterfaceField, val, 0);
    }

    /**
     * Field number 1 in the registered order, using the same read pattern as the other getters.
     */
    private final static ClassMetaData pcGetexplicitUserInterfaceField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.explicitUserInterfaceField;
        }

        inst.pcStateManager.accessingField(1 + pcInheritedFieldCount);

        return inst.explicitUserInterfaceField;
    }

    private final static void pcSetexplicitUserInterfaceField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst,
        ClassMetaData val) {
        if (inst.pcStateManager == null) {
            inst.explicitUserInterfaceField = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst, 
            1 + pcInheritedFieldCount,
            inst.explicitUserInterfaceField, val, 0);
    }

    /**
     * Field number 2; the field number must match the position of explicitUserObjectField in the
     * registered arrays.
     */
    private final static ClassMetaData pcGetexplicitUserObjectField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.explicitUserObjectField;
        }

        inst.pcStateManager.accessingField(2 + pcInheritedFieldCount);

        return inst.explicitUserObjectField;
    }

    private final static void pcSetexplicitUserObjectField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst,
        ClassMetaData val) {
        if (inst.pcStateManager == null) {
            inst.explicitUserObjectField = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst, 
            2 + pcInheritedFieldCount,
            inst.explicitUserObjectField, val, 0);
    }

    /**
     * Field number 3, interfaceField, typed Serializable in the registered arrays.
     */
    private final static Serializable pcGetinterfaceField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.interfaceField;
        }

        inst.pcStateManager.accessingField(3 + pcInheritedFieldCount);

        return inst.interfaceField;
    }

    private final static void pcSetinterfaceField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst,
        Serializable val) {
        if (inst.pcStateManager == null) {
            inst.interfaceField = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst, 
            3 + pcInheritedFieldCount,
            inst.interfaceField, val, 0);
    }

    /**
     * Field number 4; although a String, the read pattern is the same as for object fields.
     */
    private final static String pcGetnonPersistentField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.nonPersistentField;
        }

        inst.pcStateManager.accessingField(4 + pcInheritedFieldCount);

        return inst.nonPersistentField;
    }

    /**
     * String fields report writes through settingStringField rather than settingObjectField.
     */
    private final static void pcSetnonPersistentField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst,
        String val) {
        if (inst.pcStateManager == null) {
            inst.nonPersistentField = val;

            return;
        }

        inst.pcStateManager.settingStringField(inst, 
            4 + pcInheritedFieldCount,
            inst.nonPersistentField, val, 0);
    }

    /**
     * Field number 5, persistentField.
     */
    private final static String pcGetpersistentField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.persistentField;
        }

        inst.pcStateManager.accessingField(5 + pcInheritedFieldCount);

        return inst.persistentField;
    }

    /**
     * Same write rule as the other setters: direct assignment only when unmanaged.
     */
    private final static void pcSetpersistentField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst,
        String val) {
        if (inst.pcStateManager == null) {
            inst.persistentField = val;

            return;
        }

        inst.pcStateManager.settingStringField(inst, 
            5 + pcInheritedFieldCount,
            inst.persistentField, val, 0);
    }

    /**
     * Field number 6, persistentInterfaceField.
     */
    private final static Serializable pcGetpersistentInterfaceField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.persistentInterfaceField;
        }

        inst.pcStateManager.accessingField(6 + pcInheritedFieldCount);

        return inst.persistentInterfaceField;
    }

    private final static void pcSetpersistentInterfaceField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst,
        Serializable val) {
        if (inst.pcStateManager == null) {
            inst.persistentInterfaceField = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst, 
            6 + pcInheritedFieldCount,
            inst.persistentInterfaceField, val, 0);
    }

    /**
     * Field number 7, persistentUserInterfaceField.
     */
    private final static ClassMetaData pcGetpersistentUserInterfaceField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.persistentUserInterfaceField;
        }

        inst.pcStateManager.accessingField(7 + pcInheritedFieldCount);

        return inst.persistentUserInterfaceField;
    }

    private final static void pcSetpersistentUserInterfaceField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst,
        ClassMetaData val) {
        if (inst.pcStateManager == null) {
            inst.persistentUserInterfaceField = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst, 
            7 + pcInheritedFieldCount,
            inst.persistentUserInterfaceField, val, 0);
    }

    /**
     * Field number 8, persistentUserObjectField.
     */
    private final static ClassMetaData pcGetpersistentUserObjectField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.persistentUserObjectField;
        }

        inst.pcStateManager.accessingField(8 + pcInheritedFieldCount);

        return inst.persistentUserObjectField;
    }

    private final static void pcSetpersistentUserObjectField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst,
        ClassMetaData val) {
        if (inst.pcStateManager == null) {
            inst.persistentUserObjectField = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst, 
            8 + pcInheritedFieldCount,
            inst.persistentUserObjectField, val, 0);
    }

    /**
     * Field number 9, userInterfaceField.
     */
    private final static ClassMetaData pcGetuserInterfaceField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.userInterfaceField;
        }

        inst.pcStateManager.accessingField(9 + pcInheritedFieldCount);

        return inst.userInterfaceField;
    }

    private final static void pcSetuserInterfaceField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst,
        ClassMetaData val) {
        if (inst.pcStateManager == null) {
            inst.userInterfaceField = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst, 
            9 + pcInheritedFieldCount,
            inst.userInterfaceField, val, 0);
    }

    /**
     * Field number 10, the last registered field; its index is the highest that pcReplaceField and
     * pcProvideField accept.
     */
    private final static ClassMetaData pcGetuserObjectField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.userObjectField;
        }

        inst.pcStateManager.accessingField(10 + pcInheritedFieldCount);

        return inst.userObjectField;
    }

    private final static void pcSetuserObjectField(org.apache.openjpa.persistence.meta.common.apps.NonPersistentFieldsPC inst,
        ClassMetaData val) {
        if (inst.pcStateManager == null) {
            inst.userObjectField = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst, 
            10 + pcInheritedFieldCount,
            inst.userObjectField, val, 0);
    }

    public Boolean pcIsDetached() {
        // A managed instance is detached exactly when its state manager says so, regardless of any
        // stored detached state.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        } else if (pcGetDetachedState() != null &&
                pcGetDetachedState() != DESERIALIZED) {
            // without a state manager, a detached state other than the
            // deserialized marker means the instance is detached
            return Boolean.TRUE;
        }
        // Reached when unmanaged and the detached state is either null or the deserialized marker,
        // for example a fresh unmanaged instance with null state.
        return Boolean.FALSE;
    }

    /**
     * Transient, so Java serialization does not carry it; it changes only through
     * pcSetDetachedState.
     */
    private transient Object pcDetachedState;

    // retrieves this instance's detached state
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    // sets this instance's detached state to the value passed to this method
    public void pcSetDetachedState(Object val) {
        pcDetachedState = val;
    }
}
