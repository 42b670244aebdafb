package org.apache.openjpa.persistence.delimited.identifiers.xml;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Persistent car with three managed fields, numbered alphabetically: color 0, id 1, model 2. That
 * numbering must agree across pcFieldNames, every switch, the relIndex values and the 1 used for
 * id in pcCopyKeyFieldsFromObjectId.
 */
public class Car2 implements PersistenceCapable {
    private int id;
    protected String model;
    protected String color;

    public Car2() {
        // Default Constructor
    }
    
    public Car2(int id) {
        // Written directly because a new instance has no state manager yet.
        this.id = id;
    }
    
    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public String getModel() {
        return pcGetmodel(this);
    }

    public void setModel(String model) {
        pcSetmodel(this, model);
    }

    public String getColor() {
        return pcGetcolor(this);
    }

    public void setName(String name) {
        pcSetcolor(this, name);
    }
    /**
     * State manager managing this instance.
     */
    protected transient StateManager pcStateManager;

    /**
     * Detached state of this instance.
     */
    private transient Object pcDetachedState;

    /**
     * Inherited Field Count. This is needed to subclass PersistenceCapable
     * classes.
     */
    private static int pcInheritedFieldCount;

    /**
     * Field names. This array contains the name of all persistent and
     * transactional fields.
     */
    private static String[] pcFieldNames;

    /**
     * Field types. This array contains the type of all managed fields.
     */
    private static Class[] pcFieldTypes;

    /**
     * Field flags. This array contains the flags for all managed fields.
     */
    private static byte[] pcFieldFlags;

    /**
     * PC Superclass. This is used to resolve persistence-capable superclasses.
     */
    private static Class pcPCSuperclass;

    static {
        // There is no persistence-capable superclass, so pcInheritedFieldCount stays 0 and
        // absolute indexes equal the case numbers.
        pcPCSuperclass = null;

        // Names, types and flags must stay the same length and order, and that length must equal
        // pcGetManagedFieldCount().
        PCRegistry.register(
            org.apache.openjpa.persistence.delimited.identifiers.xml.Car2.class,
            pcFieldNames = new java.lang.String[]{
                "color", "id", "model"
            },
            pcFieldTypes = new java.lang.Class[]{
            java.lang.String.class, int.class, java.lang.String.class
        },
            pcFieldFlags = new byte[]{/* color */26, /* id */26,
                                      /* model */26},
            org.apache.openjpa.persistence.delimited.identifiers.xml.Car2.pcPCSuperclass,
            "Car2", new org.apache.openjpa.persistence.delimited.identifiers.xml.Car2());
    }

    /**
     * Returns the enhancement contract version.
     */
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clear all persistent and transactional fields in the instance.
     */
    protected void pcClearFields() {
        this.color = null;
        // id resets to 0 and the strings reset to null.
        this.id = 0;
        this.model = null;
    }

    /**
     * Return a new instance of the persistence-capable instance, but an
     * instance field-managed by the state manager.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
                                            boolean clear) {
        Car2 result = new Car2();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // The key is copied after any clearing. oid must be a non-null IntId, otherwise the cast
        // or getId() throws.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Return a new instance of the persistence-capable instance, but an
     * instance field-managed by the state manager.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Car2 result = new Car2();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Return the number of managed fields in the class.
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the three registered field names.
        return 3;
    }

    /**
     * Replace the specified persistent field.
     */
    @Override
    public void pcReplaceField(int index) {
        // Maps an absolute index to a case number. Negative or unknown indexes throw, and a state
        // manager must be attached to supply the value.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case 0:
                this.color = (java.lang.String) this.pcStateManager
                    .replaceStringField(this, index);
                return;
            case 1:
                this.id = this.pcStateManager.replaceIntField(this, index);
                return;
            case 2:
                this.model = (java.lang.String) this.pcStateManager
                    .replaceStringField(this, index);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Replace the persistent fields indicated by the indices.
     */
    @Override
    public void pcReplaceFields(int indices[]) {
        // A bad index throws after earlier indexes were already replaced.
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    /**
     * Provide the value of the specified field.
     */
    @Override
    public void pcProvideField(int index) {
        // The current value goes to the state manager, which must be attached.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case 0:
                this.pcStateManager.providedStringField(this, index, color);
                return;
            case 1:
                this.pcStateManager.providedIntField(this, index, id);
                return;
            case 2:
                this.pcStateManager.providedStringField(this, index, model);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Provide the value of the specified fields.
     */
    @Override
    public void pcProvideFields(int indices[]) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /**
     * Copy the specified field into the destination instance.
     */
    protected void pcCopyField(Car2 fromObj, int index) {
        // Raw field copy with no state manager notification.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case 0:
                this.color = fromObj.color;
                return;
            case 1:
                this.id = fromObj.id;
                return;
            case 2:
                this.model = fromObj.model;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Copy the fields indicated by the indices into the destination
     * instance. The other instance must be of the same type as this one.
     */
    @Override
    public void pcCopyFields(Object fromObj, int indices[]) {
        // fromObj must be a Car2 sharing this state manager. Two unmanaged instances fail with
        // IllegalStateException.
        Car2 other = (Car2) fromObj;
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(other, indices[i]);
    }

    /**
     * Returns the generic context object of this instance, if managed.
     */
    @Override
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }

    /**
     * Returns the identifier object of this instance, if managed.
     */
    @Override
    public java.lang.Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }

    /**
     * Returns whether this instance has been deleted.
     */
    @Override
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted();
    }

    /**
     * Returns whether this instance has been modified.
     */
    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // dirtyCheck runs before the flag is read so the answer includes its result.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    /**
     * Returns whether this instance is new.
     */
    @Override
    public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isNew();
    }

    /**
     * Returns whether this instance is persistent.
     */
    @Override
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent();
    }

    /**
     * Returns whether this instance is transactional.
     */
    @Override
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isTransactional();
    }

    /**
     * Returns whether this instance is being serialized.
     */
    public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.serializing();
    }

    /**
     * Mark this instance as dirty.
     */
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    /**
     * Returns the StateManager for this instance.
     */
    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Returns the version object for this instance.
     */
    @Override
    public Object pcGetVersion() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }

    /**
     * Replace the StateManager for this instance.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An existing manager decides its successor, and its return value is stored.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Copy key fields to the object id instance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    /**
     * Copy key fields to the object id instance.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Copy key fields from the object id instance into the field consumer.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId id = (IntId) oid;
        // id's absolute index is 1 plus the inherited count.
        fc.storeIntField(1 + pcInheritedFieldCount, id.getId());
    }

    /**
     * Copy key fields from the object id instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId id = (IntId) oid;
        this.id = id.getId();
    }

    /**
     * Create new object id instance from the given string key.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        // obj must be a String key.
        return new IntId(Car2.class, (String) obj);
    }

    /**
     * Create a new object id instance from this instance's id.
     */
    @Override
    public Object pcNewObjectIdInstance() {
        return new IntId(Car2.class, id);
    }

    /**
     * Field Getter/Setter methods.
     */
    protected final static String pcGetcolor(Car2 instance) {
        // When managed, accessingField is called before the read, so any value the manager puts in
        // place is returned.
        if (instance.pcStateManager == null)
            return instance.color;
        int relIndex = 0;
        int field = relIndex + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(field);
        return instance.color;
    }

    protected final static void pcSetcolor(Car2 instance, String value) {
        // When managed, the field is not written here and changes only through the manager.
        if (instance.pcStateManager == null) {
            instance.color = value;
            return;
        }
        int relIndex = 0;
        int field = relIndex + pcInheritedFieldCount;
        instance.pcStateManager.settingStringField(instance, field,
            instance.color, value, 0);
    }

    private final static int pcGetid(Car2 instance) {
        if (instance.pcStateManager == null)
            return instance.id;
        int relIndex = 1;
        int field = relIndex + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(field);
        return instance.id;
    }

    private final static void pcSetid(Car2 instance, int value) {
        if (instance.pcStateManager == null) {
            instance.id = value;
            return;
        }
        int relIndex = 1;
        int field = relIndex + pcInheritedFieldCount;
        instance.pcStateManager.settingIntField(instance, field, instance.id,
            value, 0);
    }

    protected final static String pcGetmodel(Car2 instance) {
        if (instance.pcStateManager == null)
            return instance.model;
        int relIndex = 2;
        int field = relIndex + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(field);
        return instance.model;
    }

    protected final static void pcSetmodel(Car2 instance, String value) {
        if (instance.pcStateManager == null) {
            instance.model = value;
            return;
        }
        int relIndex = 2;
        int field = relIndex + pcInheritedFieldCount;
        instance.pcStateManager.settingStringField(instance, field,
            instance.model, value, 0);
    }

    /**
     * Returns whether this instance is detached, or null if unknown.
     */
    @Override
    public Boolean pcIsDetached() {
        // pcisDetachedStateDefinitive always returns false, so without a manager or a real
        // detached state the answer is null, never FALSE.
        if (this.pcStateManager != null)
            return this.pcStateManager.isDetached() ? Boolean.TRUE
                : Boolean.FALSE;
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Returns the detached state object for this instance.
     */
    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Set the detached state object for this instance.
     */
    @Override
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
