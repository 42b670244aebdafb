package org.apache.openjpa.persistence.detach;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class Entity14
    implements PersistenceCapable {

    @Id
    private long id;

    private String name;

    public Entity14() {}

    public Entity14(long id, String name) {
        // Direct assignment is enough because a new instance has no state manager yet.
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return pcGetid(this);
    }

    public void setId(long id) {
        pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    // generated persistence capable field declarations
    private static int pcInheritedFieldCount;
    /**
     * Position k in each array describes the field at local index k. The switches and accessor
     * offsets below rely on "id" at 0 and "name" at 1.
     */
    private static String[] pcFieldNames = {"id", "name"};
    private static Class[] pcFieldTypes = {long.class, String.class};
    private static byte[] pcFieldFlags = {26, 26};
    private static Class pcPCSuperclass;
    /**
     * Transient fields are skipped by Java serialization.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // This executes at class initialization and constructs an instance with the no-arg
        // constructor, so that constructor must stay usable before anything else is set up.
        PCRegistry.register(
            Entity14.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass, 
            "Entity14", 
            new Entity14());
    }
    
    /**
     * Perform generated code enhancement checks.
     */
    public int pcGetEnhancementContractVersion () {
        return 255933283;
    }
    
    /**
     * Set all enhancer-managed fields to their default values.
     */
    protected void pcClearFields () {
        // clear all managed fields
        // id = 0
        id = 0;
        // name = null
        name = null;
    }
    
    /**
     * Creates a new Persistence Capable instance, using the
     * given state manager and oid.
     *
     * @param sm the state manager
     * @param oid identifies the instance
     * @param populate if true, the managed fields are cleared first
     * @return a persistence capable instance
     */
    public PersistenceCapable pcNewInstance (StateManager sm, Object oid,
        boolean populate) {
        Entity14 inst = new Entity14 ();
        // Clearing happens first, then the manager is attached and the id is read from oid, so the
        // key survives. An oid that is not a LongId fails the cast.
        if (populate) {
            // clear all managed fields we're responsible for setting
            inst.pcClearFields ();
        }
        inst.pcStateManager = sm;
        inst.pcCopyKeyFieldsFromObjectId (oid);
        return inst;
    }

    /**
     * Creates a new Persistence Capable instance, and sets its state manager.
     *
     * @param sm the state manager
     * @param clear field policy
     * @return a persistence capable instance
     */
    public PersistenceCapable pcNewInstance (StateManager sm, boolean clear) {
        Entity14 inst = new Entity14 ();
        if (clear)
            inst.pcClearFields ();
        inst.pcStateManager = sm;
        return inst;
    }
    
    /**
     * Returns the number of managed fields.
     */
    protected static int pcGetManagedFieldCount () {
        // This has to stay equal to the length of pcFieldNames and to the number of switch cases.
        return 2;
    }
    
    /**
     * Replaces the field at the given absolute index in this instance with the
     * value supplied by the state manager.
     *
     * @param index absolute field index
     */
    public void pcReplaceField (int index) {
        // offset index for superclass fields
        int i = index - pcInheritedFieldCount;
        // The local index is the absolute index minus the inherited count. With that count at 0,
        // the valid indexes are 0 and 1, and anything else throws IllegalArgumentException.
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
            case 0:
                id = pcStateManager.replaceLongField (this, index);
                break;
            case 1:
                name = (String) pcStateManager.replaceStringField (this, index);
                break;
            default:
                throw new IllegalArgumentException ();
        }
    }
    
    /**
     * Replaces the given fields with the values supplied by the state manager.
     */
    public void pcReplaceFields (int[] fields) {
        for (int index = 0; index < fields.length; index++)
            pcReplaceField (fields[index]);
    }
    
    /**
     * Provides the field corresponding to the given absolute field index to
     * the state manager.
     *
     * @param index absolute field index
     */
    public void pcProvideField (int index) {
        // offset index for superclass fields
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
            case 0:
                pcStateManager.providedLongField (this, index, id);
                break;
            case 1:
                pcStateManager.providedStringField (this, index, name);
                break;
            default:
                throw new IllegalArgumentException ();
        }
    }
    
    /**
     * Provide the given fields to the state manager.
     */
    public void pcProvideFields (int[] fields) {
        for (int index = 0; index < fields.length; index++)
            pcProvideField (fields[index]);
    }
    
    /* Copy the given field from the other instance to this one. We'll only be
     * called with other instances of this class and a managed field index we've
     * declared.
     *
     * @param other with same field from which to assign
     * @param index absolute field index
     */
    protected void pcCopyField (Entity14 other, int index) {
        // offset index for superclass fields
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
            case 0:
                id = other.id;
                break;
            case 1:
                name = other.name;
                break;
            default:
                throw new IllegalArgumentException ();
        }
    }
    
    /**
     * Copies the fields specified in the index array from the other instance to this one. Each managed
     * field is part of this class; cast the other instance to our type, and use that to access managed
     * fields directly.
     *
     * @param fields fields to copy
     * @param other source for copy
     */
    public void pcCopyFields (Object other, int[] fields) {
        Entity14 inst = (Entity14) other;
        // Source and target must share a non-null state manager. Differing managers give
        // IllegalArgumentException; both null gives IllegalStateException.
        if (inst.pcStateManager != pcStateManager)
            throw new IllegalArgumentException ();
        if (pcStateManager == null)
            throw new IllegalStateException ();
        for (int index = 0; index < fields.length; index++) {
            pcCopyField (inst, fields[index]);
        }
    }
    
    /**
     * Retrieves the generic context from the state manager.
     */
    public Object pcGetGenericContext () {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext ();
    }
    
    /**
     * Retrieves the object id from the state manager.
     */
    public Object pcFetchObjectId () {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId ();
    }
    
    /**
     * Calls {@link StateManager#isDeleted}.
     */
    public boolean pcIsDeleted () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted ();
    }
    
    /**
     * Calls {@link StateManager#isDirty}.
     */
    public boolean pcIsDirty () {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        // dirtyCheck is called before isDirty is read. The local sm keeps both calls on one
        // manager.
        RedefinitionHelper.dirtyCheck(sm);

        return sm.isDirty ();
    }
    
    /**
     * Calls {@link StateManager#isNew}.
     */
    public boolean pcIsNew () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew ();
    }
    
    /**
     * Calls {@link StateManager#isPersistent}.
     */
    public boolean pcIsPersistent () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent ();
    }
    
    /**
     * Calls {@link StateManager#isTransactional}.
     */
    public boolean pcIsTransactional () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional ();
    }
    
    /**
     * Calls {@link StateManager#serializing}.
     */
    public boolean pcSerializing () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing ();
    }
    
    /**
     * Calls {@link StateManager#dirty}.
     */
    public void pcDirty (String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty (fieldName);
    }
    
    /**
     * Returns the associated {@link StateManager}.
     */
    public StateManager pcGetStateManager () {
        return pcStateManager;
    }
    
    /**
     * Returns the version from the state manager.
     */
    public Object pcGetVersion () {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion ();
    }
    
    /**
     * Sets the given state manager, or lets the current state manager
     * decide on its replacement if one is already set.
     */
    public void pcReplaceStateManager (StateManager replacing)
        throws SecurityException {
        if (pcStateManager != null) {
            // When a manager is already set, it picks its successor and its return value is kept.
            // Otherwise the argument is used as is.
            pcStateManager = pcStateManager.replaceStateManager (replacing);
        } else {
            pcStateManager = replacing;
        }
    }
    
    /**
     * Copy key fields to OID.
     */
    public void pcCopyKeyFieldsToObjectId (FieldSupplier supplier,
        Object oid) {
        throw new InternalException ();
    }
    
    /**
     * Copy key fields to OID.
     */
    public void pcCopyKeyFieldsToObjectId (Object oid) {
        throw new InternalException ();
    }
    
    /**
     * Copy key fields from OID.
     */
    public void pcCopyKeyFieldsFromObjectId (final FieldConsumer fm,
        Object oid) {
        // The oid must be a LongId. Its long value is stored at the id slot, absolute index 0 plus
        // the inherited count.
        fm.storeLongField (0 + pcInheritedFieldCount, ((LongId) oid).getId ());
    }
    
    /**
     * Copy key fields from OID.
     */
    public void pcCopyKeyFieldsFromObjectId (Object oid) {
        id = ((LongId) oid).getId ();
    }
    
    /**
     * Create new oid instance with our class and the given object.
     */
    public Object pcNewObjectIdInstance (Object obj) {
        // Only a String argument is accepted; anything else fails the cast.
        return new LongId (Entity14.class, (String) obj);
    }
    
    /**
     * Create new oid instance with our class.
     */
    public Object pcNewObjectIdInstance () {
        return new LongId (Entity14.class, id);
    }
    
    /**
     * Accessor for the "id" field.
     */
    private static final long pcGetid (Entity14 inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int fieldIndex = pcInheritedFieldCount + 0;
        // The manager is notified before the read so it can supply the value first.
        inst.pcStateManager.accessingField (fieldIndex);
        return inst.id;
    }
    
    /**
     * Mutator for the "id" field.
     */
    private static final void pcSetid (Entity14 inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // The field itself is not assigned here; the current and new values go to the manager.
        inst.pcStateManager.settingLongField (inst,
            pcInheritedFieldCount + 0, inst.id, val,
            0);
    }
    
    /**
     * Accessor for the "name" field.
     */
    private static final String pcGetname (Entity14 inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        int fieldIndex = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField (fieldIndex);
        return inst.name;
    }
    
    /**
     * Mutator for the "name" field.
     */
    private static final void pcSetname (Entity14 inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField (inst,
            pcInheritedFieldCount + 1, inst.name, val,
            0);
    }

    /**
     * {@inheritDoc}
     */
    public Boolean pcIsDetached() {
        // detached instances either have a state manager, or they have a non-null
        // detached field
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        // DESERIALIZED is treated like missing detached state. Since pcisDetachedStateDefinitive
        // always returns false, the result here is always null, meaning unknown.
        if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
            if (pcisDetachedStateDefinitive()) {
                return Boolean.FALSE;
            }
            return null;
        }
        return Boolean.TRUE;
    }

    /**
     * This is always false, which keeps pcIsDetached from reporting FALSE for an instance with no
     * manager and no detached state.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * {@inheritDoc}
     */
    public void pcSetDetachedState(Object oc) {
        pcDetachedState = oc;
    }
}
