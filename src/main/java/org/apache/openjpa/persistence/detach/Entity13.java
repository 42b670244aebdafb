package org.apache.openjpa.persistence.detach;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.MapKey;
import jakarta.persistence.OneToMany;

import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class Entity13
    implements PersistenceCapable{

    @Id
    private long id;

    private String name;

    @OneToMany(cascade = {CascadeType.ALL})
    @MapKey(name = "name")
    private Map<String,Entity11> map;

    public Entity13() {}

    public Entity13(long id, String name) {
        // Direct assignment is enough because a fresh instance has no state manager to notify.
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

    public Map<String,Entity11> getMap() {
        return pcGetmap(this);
    }

    public void setMap(Map<String,Entity11> map) {
        pcSetmap(this, map);
    }

    // generated persistence capable field declarations
    private static int pcInheritedFieldCount;
    /**
     * The three arrays are parallel and ordered by field name, not by declaration order, so "map"
     * is at local index 1 and "name" at 2. Every switch and accessor offset below relies on these
     * same positions.
     */
    private static String[] pcFieldNames = {"id", "map", "name"};
    private static Class[] pcFieldTypes = {long.class, Map.class, String.class};
    private static byte[] pcFieldFlags = {26, 5, 26};
    private static Class pcPCSuperclass;
    /**
     * These fields are transient, so Java serialization carries neither the manager nor the
     * detached state.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // This runs once at class initialization and builds an instance through the no-arg
        // constructor, so that constructor must not rely on anything set up later. pcPCSuperclass
        // is passed as it stands.
        PCRegistry.register(
            Entity13.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass, 
            "Entity13", 
            new Entity13());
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
        // map = null
        map = null;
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
        Entity13 inst = new Entity13 ();
        // Fields are cleared before the manager is attached and the key is copied, so the id taken
        // from oid is not wiped afterwards. The oid must be a LongId or the cast in
        // pcCopyKeyFieldsFromObjectId fails.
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
        Entity13 inst = new Entity13 ();
        if (clear)
            inst.pcClearFields ();
        inst.pcStateManager = sm;
        return inst;
    }
    
    /**
     * Returns the number of managed fields.
     */
    protected static int pcGetManagedFieldCount () {
        // This must equal the length of pcFieldNames and the number of switch cases, so adding a
        // field means changing all of them together.
        return 3;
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
        // The index is absolute. While pcInheritedFieldCount is 0, index 1 maps to local 1, the
        // map field. Negative results and anything above 2 are rejected.
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
            case 0:
                id = pcStateManager.replaceLongField (this, index);
                break;
            case 1:
                map = (Map) pcStateManager.replaceObjectField (this, index);
                break;
            case 2:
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
                pcStateManager.providedObjectField (this, index, map);
                break;
            case 2:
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
    protected void pcCopyField (Entity13 other, int index) {
        // offset index for superclass fields
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
            case 0:
                id = other.id;
                break;
            case 1:
                // The map is shared by reference, not copied, so later changes through either
                // instance are seen by both.
                map = other.map;
                break;
            case 2:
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
        Entity13 inst = (Entity13) other;
        // Both instances must share one state manager. The mismatch test comes first, so one null
        // and one set gives IllegalArgumentException; only both null reaches
        // IllegalStateException.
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
        // Order matters here: dirtyCheck runs before isDirty is read. The local sm keeps both
        // calls on the same manager.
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
            // An existing manager chooses its successor, and whatever it returns is kept. The
            // argument is taken directly only when no manager is set.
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
        // The oid must be a LongId. Its value goes to the id slot, absolute index 0 plus the
        // inherited count.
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
        // obj must be a String; the cast fails for any other type.
        return new LongId (Entity13.class, (String) obj);
    }
    
    /**
     * Create new oid instance with our class.
     */
    public Object pcNewObjectIdInstance () {
        return new LongId (Entity13.class, id);
    }
    
    /**
     * Accessor for the "id" field.
     */
    private static final long pcGetid (Entity13 inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int fieldIndex = pcInheritedFieldCount + 0;
        // The state manager is told before the read so it can supply the value; without a manager,
        // the raw field is returned.
        inst.pcStateManager.accessingField (fieldIndex);
        return inst.id;
    }
    
    /**
     * Mutator for the "id" field.
     */
    private static final void pcSetid (Entity13 inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // With a manager attached, the field is not written here; the old and new values are
        // handed to settingLongField instead.
        inst.pcStateManager.settingLongField (inst,
            pcInheritedFieldCount + 0, inst.id, val,
            0);
    }
    
    /**
     * Accessor for the "map" field.
     */
    private static final Map pcGetmap (Entity13 inst) {
        if (inst.pcStateManager == null)
            return inst.map;
        int fieldIndex = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField (fieldIndex);
        return inst.map;
    }
    
    /**
     * Mutator for the "map" field.
     */
    private static final void pcSetmap (Entity13 inst, Map val) {
        if (inst.pcStateManager == null) {
            inst.map = val;
            return;
        }
        inst.pcStateManager.settingObjectField (inst,
            pcInheritedFieldCount + 1, inst.map, val,
            0);
    }
    
    /**
     * Accessor for the "name" field.
     */
    private static final String pcGetname (Entity13 inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        int fieldIndex = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField (fieldIndex);
        return inst.name;
    }
    
    /**
     * Mutator for the "name" field.
     */
    private static final void pcSetname (Entity13 inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField (inst,
            pcInheritedFieldCount + 2, inst.name, val,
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
        // A DESERIALIZED marker counts as no detached state. Because pcisDetachedStateDefinitive
        // always returns false, this branch always returns null, meaning undetermined, and never
        // FALSE.
        if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
            if (pcisDetachedStateDefinitive()) {
                return Boolean.FALSE;
            }
            return null;
        }
        return Boolean.TRUE;
    }
    
    /**
     * This is fixed to false, so pcIsDetached answers null rather than FALSE for an instance with
     * neither a manager nor detached state.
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
