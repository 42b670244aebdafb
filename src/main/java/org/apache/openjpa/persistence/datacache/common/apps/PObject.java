package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Entity with a generated long id and an int version. pcVersionInit records whether the version
 * was ever assigned, which pcIsDetached relies on.
 */
@Entity
@Table(name = "L2_PObject")
public class PObject implements PersistenceCapable
{
    @Id
    @GeneratedValue
    private long          id;

    /**
     * Has no annotation, so it is persisted as a basic field by default.
     */
    private String        name;

    /**
     * Optimistic-lock version; pcGetVersion and pcIsDetached both read it.
     */
    @Version
    private int           version;

    public String getName()
    {
        return pcGetname(this);
    }

    public void setName(String name)
    {
        pcSetname(this, name);
    }

    public long getId()
    {
        return pcGetid(this);
    }

    public int getVersion()
    {
        return pcGetversion(this);
    }

    /** The inherited field count. */
    private static int pcInheritedFieldCount = 0;
    /** The field names. */
    private static String[] pcFieldNames    = new String[] { "id", "name",
                                                "version" };
    /** The field types. */
    private static Class[]  pcFieldTypes    = new Class[] { long.class,
                                                String.class, int.class };
    /** The field flags. */
    private static byte[]   pcFieldFlags    = new byte[] { 26, 26, 21 };
    /** The PC super class. */
    private static Class    pcPCSuperclass  = null;
    /**
     * The state manager.
     */
    protected transient StateManager pcStateManager;
    /**
     * Version was initialized.
     */
    protected transient boolean      pcVersionInit;
    /**
     * The detached state.
     */
    private transient Object         pcDetachedState;

    /**
     * The static registration.
     */
    static {
        // Registration runs when the class is initialized, after the arrays above are set. Their
        // positions must match the switch cases below: 0 is id, 1 is name, 2 is version.
        PCRegistry.register(PObject.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "PObject", new PObject());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clear managed fields.
     */
    protected void pcClearFields() {
        // Clearing zeroes the version but leaves pcVersionInit as it was. A cleared instance whose
        // version had been set therefore still reports detached.
        id = 0;
        name = null;
        version = 0;
    }

    /**
     * Create new instance for field manager and oid.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear) {
        PObject result;
        result = new PObject();
        if (clear) {
            // Clearing precedes the key copy so the id from oid is not overwritten with 0.
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // oid must be a LongId, or the cast inside throws ClassCastException.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return (PersistenceCapable) result;
    }

    /**
     * Create new instance with field manager.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        PObject result;
        result = new PObject();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return (PersistenceCapable) result;
    }

    /**
     * Return the number of managed fields.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Replace the field in this instance managed by the field manager to the
     * field in the field manager.
     */
    public void pcReplaceField(int fieldIndex) {
        // Subtracting the inherited count (0 here) gives the slot; anything outside 0 to 2 throws
        // IllegalArgumentException.
        int index = (fieldIndex - pcInheritedFieldCount);
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            // Needs an attached state manager; with none this throws NullPointerException.
            id = pcStateManager.replaceLongField((PersistenceCapable) this,
                    fieldIndex);
            break;
        case 1:
            name = (String) pcStateManager.replaceStringField(
                    (PersistenceCapable) this, fieldIndex);
            break;
        case 2:
            version = pcStateManager.replaceIntField(
                    (PersistenceCapable) this, fieldIndex);
            // Marks the version as set even when the value stored is 0. This lets pcIsDetached
            // treat a version supplied by the state manager as known, whatever its value.
            pcVersionInit = true;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Replace the specified fields.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcReplaceField(fieldIndices[i]);
    }

    /**
     * Provide the field to the field manager.
     */
    public void pcProvideField(int fieldIndex) {
        int index = (fieldIndex - pcInheritedFieldCount);
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            pcStateManager.providedLongField((PersistenceCapable) this,
                    fieldIndex, id);
            break;
        case 1:
            pcStateManager.providedStringField((PersistenceCapable) this,
                    fieldIndex, name);
            break;
        case 2:
            pcStateManager.providedIntField((PersistenceCapable) this,
                    fieldIndex, version);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Provide the specified fields to the field manager.
     */
    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcProvideField(fieldIndices[i]);
    }

    /**
     * Copy the field from another object.
     */
    protected void pcCopyField(PObject objectEnhanced, int fieldNumber) {
        int index = (fieldNumber - pcInheritedFieldCount);
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            id = objectEnhanced.id;
            break;
        case 1:
            name = objectEnhanced.name;
            break;
        case 2:
            version = objectEnhanced.version;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Copy the fields from another object.
     */
    public void pcCopyFields(Object o, int[] fieldIndices) {
        PObject objectEnhanced = (PObject) o;
        // Both instances must share one non-null state manager. Two unmanaged instances pass this
        // check and fail the next with IllegalStateException.
        if (objectEnhanced.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldIndices.length; i++)
            pcCopyField(objectEnhanced, fieldIndices[i]);
    }

    /**
     * Get generic context from state manager.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    /**
     * Fetch the object id from the state manager.
     */
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    /**
     * Is deleted according to the state manager.
     */
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /**
     * Is dirty according to the state manager.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    /**
     * Is new according to the state manager.
     */
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    /**
     * Is persistent according to the state manager.
     */
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    /**
     * Is transactional according to the state manager.
     */
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    /**
     * Serializing according to the state manager.
     */
    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    /**
     * Dirty according to the state manager.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    /**
     * Return the state manager.
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Get the version instance.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            // Without a state manager the version is boxed from the field. An instance never given
            // a version yields Integer 0, where M2MEntityF returns null.
            return new Integer(version);
        }
        return pcStateManager.getVersion();
    }

    /**
     * Replace this instance's StateManager. If the instance is already
     * associated with a StateManager, allow that StateManager to replace itself
     * with the provided replacement.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws java.lang.SecurityException {
        if (pcStateManager != null) {
            // An existing manager chooses its successor, so the stored manager may differ from sm.
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Not supported for this id type.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
        // Always throws. The id object is built from the id field through pcNewObjectIdInstance
        // instead.
        throw new InternalException();
    }

    /**
     * Not supported for this id type.
     */
    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new InternalException();
    }

    /**
     * Copy the key fields of the object id to the field consumer.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
        LongId oid = (LongId) o;
        // Here id is slot 0, unlike M2MEntityF where it is slot 1.
        fc.storeLongField((0 + pcInheritedFieldCount), oid.getId());
    }

    /**
     * Copy the key fields of the object id to this instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object o) {
        LongId oid = (LongId) o;
        id = oid.getId();
    }

    /**
     * Return a new instance of the ObjectId type.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        // obj must be the String form of the id; any other type fails the cast.
        return new LongId(PObject.class, (String) obj);
    }

    /**
     * Return a new instance of the ObjectId type using this instance's key
     * field.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(PObject.class, id);
    }

    private static final long pcGetid(PObject instance) {
        if (instance.pcStateManager == null) {
            return instance.id;
        }
        int field = pcInheritedFieldCount + 0;
        // The state manager is told of the access before the read, so any value it stores in
        // response is what gets returned.
        instance.pcStateManager.accessingField(field);
        return instance.id;
    }

    /**
     * Set the value of field id in manager at the specified index.
     */
    private static final void pcSetid(PObject instance, long val) {
        if (instance.pcStateManager == null) {
            instance.id = val;
        } else {
            instance.pcStateManager.settingLongField(
                    (PersistenceCapable) instance,
                    pcInheritedFieldCount + 0, instance.id, val, 0);
        }
    }

    private static final String pcGetname(PObject instance) {
        if (instance.pcStateManager == null) {
            return instance.name;
        }
        int field = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(field);
        return instance.name;
    }

    /**
     * Set the value of field name in manager at the specified index.
     */
    private static final void pcSetname(PObject instance, String val) {
        if (instance.pcStateManager == null) {
            instance.name = val;
        } else {
            instance.pcStateManager.settingStringField(
                    (PersistenceCapable) instance,
                    pcInheritedFieldCount + 1, instance.name, val, 0);
        }
    }

    private static final int pcGetversion(PObject instance) {
        if (instance.pcStateManager == null) {
            return instance.version;
        }
        int field = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(field);
        return instance.version;
    }

    /**
     * Set the value of field version in manager at the specified index.
     */
    private static final void pcSetversion(PObject instance, int val) {
        if (instance.pcStateManager == null) {
            instance.version = val;
            // Same rule as in pcReplaceField: an assigned version counts as set even when it is 0.
            instance.pcVersionInit = true;
        } else {
            instance.pcStateManager.settingIntField(
                    (PersistenceCapable) instance,
                    pcInheritedFieldCount + 2, instance.version, val, 0);
        }
    }

    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return java.lang.Boolean.TRUE;
            return java.lang.Boolean.FALSE;
        }
        // Checks run in this order: the detached state, then a nonzero version, then
        // pcVersionInit. Without a state manager this method never returns FALSE; with none of the
        // three it returns null, meaning undetermined.
        if (!(pcGetDetachedState() == null || pcGetDetachedState() == org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED))
            return java.lang.Boolean.TRUE;
        if (version != 0)
            return java.lang.Boolean.TRUE;
        if (pcVersionInit)
            return java.lang.Boolean.TRUE;

        return null;
    }

    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object state) {
        pcDetachedState = state;
    }
}
