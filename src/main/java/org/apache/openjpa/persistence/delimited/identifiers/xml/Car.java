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
 * Persistent car with four managed fields, numbered alphabetically: color 0, id 1, model 2,
 * modelYear 3. The same numbering is used by pcFieldNames, every switch below, the relIndex values
 * in the static accessors and the 1 used for id in pcCopyKeyFieldsFromObjectId. Changing one
 * without the others sends values to the wrong field.
 */
public class Car implements PersistenceCapable {
    private int id;
    protected String model;
    protected String color;
    protected String modelYear;

    public Car() {
        // Default Constructor
    }
    
    public Car(int id) {
        // Written directly because a newly constructed instance has no state manager to notify.
        this.id = id;
    }
    
    public int getId() {
        // Public accessors go through the static pc accessors so that an attached state manager
        // sees every read and write.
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

    public void setColor(String color) {
        pcSetcolor(this, color);
    }

    public String getModelYear() {
        return pcGetmodelYear(this);
    }

    public void setModelYear(String modelYear) {
        pcSetmodelYear(this, modelYear);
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
        // There is no persistence-capable superclass. pcInheritedFieldCount is never assigned
        // here, so it stays 0 and absolute field indexes equal the case numbers.
        pcPCSuperclass = null;

        // The arrays are assigned and registered in one expression, so the static fields and the
        // registry hold the same arrays. Names, types and flags must keep the same length and
        // order, and that length must equal pcGetManagedFieldCount().
        PCRegistry.register(
            org.apache.openjpa.persistence.delimited.identifiers.xml.Car.class,
            pcFieldNames = new java.lang.String[]{
                "color", "id", "model", "modelYear"
            },
            pcFieldTypes = new java.lang.Class[]{
            java.lang.String.class, int.class, java.lang.String.class,
            String.class
        },
            pcFieldFlags = new byte[]{/* color */26, /* id */26,
                                      /* model */26, /* modelYear */26},
            org.apache.openjpa.persistence.delimited.identifiers.xml.Car.pcPCSuperclass,
            "Car", new org.apache.openjpa.persistence.delimited.identifiers.xml.Car());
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
        // Resets every managed field to its Java default; id becomes 0.
        this.color = null;
        this.id = 0;
        this.model = null;
        modelYear = null;
    }

    /**
     * Return a new instance of the persistence-capable instance, but an
     * instance field-managed by the state manager.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
                                            boolean clear) {
        Car result = new Car();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // The key is copied after any clearing, so clearing never wipes the id. oid must be an
        // IntId: any other type fails the cast, and null fails with NullPointerException.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Return a new instance of the persistence-capable instance, but an
     * instance field-managed by the state manager.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Car result = new Car();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Return the number of managed fields in the class.
     */
    protected static int pcGetManagedFieldCount() {
        // Must match the four registered field names. Chevrolet uses this value as its inherited
        // count.
        return 4;
    }

    /**
     * Replace the specified persistent field.
     */
    @Override
    public void pcReplaceField(int index) {
        // index is absolute across the class hierarchy, and subtracting the inherited count gives
        // the case number. Negative and unknown indexes throw IllegalArgumentException. The new
        // value comes from the state manager, so one must be attached.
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
            case 3:
                this.modelYear = (java.lang.String) this.pcStateManager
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
        // Indexes are handled in order. A bad index throws after the earlier ones have already
        // been replaced.
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    /**
     * Provide the value of the specified field.
     */
    @Override
    public void pcProvideField(int index) {
        // Uses the same index mapping as pcReplaceField. The current value is handed to the state
        // manager, which must be attached.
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
            case 3:
                this.pcStateManager.providedStringField(this, index, modelYear);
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
    protected void pcCopyField(Car fromObj, int index) {
        // Copies the raw field from fromObj without notifying any state manager.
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
            case 3:
                this.modelYear = fromObj.modelYear;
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
        // fromObj must be a Car, otherwise ClassCastException. It must also share this instance's
        // state manager. Two unmanaged instances pass that test and then fail with
        // IllegalStateException.
        Car other = (Car) fromObj;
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
        // dirtyCheck runs before the flag is read, so the result includes whatever that check
        // records.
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
        // When already managed, the current manager is asked to hand over, and its return value is
        // stored. That value may differ from sm.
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
        // Stores the key under id's absolute index: 1 plus the inherited count, which is 1 here.
        fc.storeIntField(1 + pcInheritedFieldCount, id.getId());
    }

    /**
     * Copy key fields from the object id instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId id = (IntId) oid;
        // Writes id directly, bypassing the state manager.
        this.id = id.getId();
    }

    /**
     * Create new object id instance from the given string key.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        // obj must be a String key; any other type fails the cast.
        return new IntId(Car.class, (String) obj);
    }

    /**
     * Create a new object id instance from this instance's id.
     */
    @Override
    public Object pcNewObjectIdInstance() {
        // Reads the raw field rather than calling pcGetid, so no access is reported.
        return new IntId(Car.class, id);
    }

    /**
     * Field Getter/Setter methods.
     */
    protected final static String pcGetcolor(Car instance) {
        // Unmanaged: a plain field read. Managed: accessingField is called before the read, so any
        // value the manager puts in place is the one returned.
        if (instance.pcStateManager == null)
            return instance.color;
        int relIndex = 0;
        int field = relIndex + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(field);
        return instance.color;
    }

    protected final static void pcSetcolor(Car instance, String value) {
        // Unmanaged: a plain write. Managed: the field is not written here. The manager receives
        // the old and new values, and the field changes only through the manager.
        if (instance.pcStateManager == null) {
            instance.color = value;
            return;
        }
        int relIndex = 0;
        int field = relIndex + pcInheritedFieldCount;
        instance.pcStateManager.settingStringField(instance, field,
            instance.color, value, 0);
    }

    private final static int pcGetid(Car instance) {
        if (instance.pcStateManager == null)
            return instance.id;
        int relIndex = 1;
        int field = relIndex + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(field);
        return instance.id;
    }

    private final static void pcSetid(Car instance, int value) {
        if (instance.pcStateManager == null) {
            instance.id = value;
            return;
        }
        int relIndex = 1;
        int field = relIndex + pcInheritedFieldCount;
        instance.pcStateManager.settingIntField(instance, field, instance.id,
            value, 0);
    }

    protected final static String pcGetmodel(Car instance) {
        if (instance.pcStateManager == null)
            return instance.model;
        int relIndex = 2;
        int field = relIndex + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(field);
        return instance.model;
    }

    protected final static void pcSetmodel(Car instance, String value) {
        if (instance.pcStateManager == null) {
            instance.model = value;
            return;
        }
        int relIndex = 2;
        int field = relIndex + pcInheritedFieldCount;
        instance.pcStateManager.settingStringField(instance, field,
            instance.model, value, 0);
    }

    protected final static String pcGetmodelYear(Car instance) {
        if (instance.pcStateManager == null)
            return instance.modelYear;
        int relIndex = 3;
        int field = relIndex + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(field);
        return instance.modelYear;
    }

    protected final static void pcSetmodelYear(Car instance, String value) {
        if (instance.pcStateManager == null) {
            instance.modelYear = value;
            return;
        }
        int relIndex = 3;
        int field = relIndex + pcInheritedFieldCount;
        instance.pcStateManager.settingStringField(instance, field,
            instance.modelYear, value, 0);
    }

    /**
     * Returns whether this instance is detached, or null if unknown.
     */
    @Override
    public Boolean pcIsDetached() {
        // Without a manager, a non-null detached state other than DESERIALIZED means detached.
        // pcisDetachedStateDefinitive always returns false, so the remaining case returns null and
        // never FALSE.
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
