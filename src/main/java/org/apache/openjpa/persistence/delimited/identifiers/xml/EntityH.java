/*
 * An entity holding an int id, two strings, a collection of EntityI, one EntityI2 and two maps
 * between EntityI3 and EntityI4, which implements OpenJPA's PersistenceCapable contract so that a
 * StateManager can track it. Public getters and setters go through static pc accessors. When a
 * state manager is attached, these report reads through accessingField and hand writes to the
 * settingXField methods instead of assigning. The state manager moves values by field number
 * through pcReplaceField and pcProvideField, where the number is a position in pcFieldNames offset
 * by pcInheritedFieldCount. Identity is an IntId built from or copied into the id field, and a
 * static block registers the field tables and a prototype instance with PCRegistry when the class
 * loads.
 */
package org.apache.openjpa.persistence.delimited.identifiers.xml;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

public class EntityH implements PersistenceCapable {
    /**
     * Primary key, field number 2, and the only value copied to and from IntId object ids.
     */
    private int id;
    private String name;
    private String secName;
    /**
     * Starts as an empty HashSet so addEntityI works on a fresh instance; after pcClearFields it
     * is null and addEntityI throws NullPointerException until a collection is set.
     */
    private Collection<EntityI> eIs = new HashSet<EntityI>();
    private EntityI2 eI2;
    /**
     * map and map2 hold the same two entity types in opposite key and value roles; both start
     * empty and are nulled by pcClearFields.
     */
    Map<EntityI3, EntityI4> map = new HashMap<EntityI3, EntityI4>();
    Map<EntityI4, EntityI3> map2 = new HashMap<EntityI4, EntityI3>();
    /**
     * Zero because there is no persistent superclass, so every local switch case equals the
     * absolute field number, e.g. pcProvideField(5) reaches case 5, name.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Names are in alphabetical order, not declaration order, and an entry's position is its field
     * number; pcFieldTypes, pcFieldFlags, every switch and the constants in the pc accessors must
     * stay parallel to it.
     */
    private static String[] pcFieldNames = { "eI2", "eIs", "id", "map", "map2", "name", "secName" };
    private static Class[] pcFieldTypes = { EntityI2.class, Collection.class, Integer.TYPE, Map.class, Map.class, String.class, String.class };
    private static byte[] pcFieldFlags = { 10, 5, 26, 5, 5, 26, 26 };
    private static Class pcPCSuperclass;
    /**
     * Null while the object is unmanaged; each pc accessor and status method checks it and falls
     * back to plain field access or a default answer.
     */
    protected transient StateManager pcStateManager;
    /**
     * Detached-state token read by pcIsDetached; like the state manager it is transient, so
     * neither is written by Java serialization.
     */
    private transient Object pcDetachedState;

    public EntityH() {
    }

    /**
     * Sets the field directly rather than through pcSetid, since a freshly constructed instance
     * has no state manager yet.
     */
    public EntityH(int id) {
        this.id = id;
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
    	pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
    	pcSetname(this, name);
    }

    public String getSecName() {
        return pcGetsecName(this);
    }

    public void setSecName(String secName) {
    	pcSetsecName(this, secName);
    }

    public Collection<EntityI> getEntityIs() {
        return pcGeteIs( this );
    }

    public void setEntityIs(Collection<EntityI> entityIs) {
    	pcSeteIs(this, entityIs);
    }

    /**
     * Mutates the collection returned by the tracking getter in place; no settingObjectField call
     * is made, so the state manager is told only of the read.
     */
    public void addEntityI(EntityI entityI) {
        pcGeteIs(this).add(entityI);
    }

    public EntityI2 getEntityI2() {
        return pcGeteI2(this);
    }

    public void setEntityI2(EntityI2 entityI2) {
    	pcSeteI2(this, entityI2);
    }

    public Map<EntityI3, EntityI4> getMap() {
        return pcGetmap(this);
    }

    public void setMap(Map<EntityI3, EntityI4> map) {
    	pcSetmap(this, map);
    }

    /**
     * Puts into the map obtained through pcGetmap, so only the read is reported; a null map gives
     * NullPointerException.
     */
    public void addMapValues(EntityI3 key, EntityI4 val) {
        pcGetmap(this).put(key, val);
    }

    public Map<EntityI4, EntityI3> getMap2() {
        return pcGetmap2(this);
    }

    public void setMap2(Map<EntityI4, EntityI3> map2) {
    	pcSetmap2(this, map2);
    }

    public void addMap2Values(EntityI4 key, EntityI3 val) {
        pcGetmap2(this).put(key, val);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Nulls every reference and zeroes id, discarding the initial HashSet and HashMaps;
     * pcNewInstance runs it when asked for a cleared instance.
     */
    protected void pcClearFields() {
        this.eI2 = null;
        this.eIs = null;
        this.id = 0;
        this.map = null;
        this.map2 = null;
        this.name = null;
        this.secName = null;
    }

    /**
     * Clears if requested, attaches sm, then fills id from oid, which must be an IntId or the cast
     * fails.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        EntityH entityH = new EntityH();
        if (clear) {
            entityH.pcClearFields();
        }
        entityH.pcStateManager = sm;
        entityH.pcCopyKeyFieldsFromObjectId(oid);
        return entityH;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        EntityH entityH = new EntityH();
        if (clear) {
            entityH.pcClearFields();
        }
        entityH.pcStateManager = sm;
        return entityH;
    }

    /**
     * Must equal the length of pcFieldNames; the switches accept exactly the local numbers 0 to 6.
     */
    protected static int pcGetManagedFieldCount() {
        return 7;
    }

    /**
     * Pulls one field's value from the state manager and assigns it directly. Numbers below
     * pcInheritedFieldCount or above 6 throw IllegalArgumentException, and a null state manager
     * gives NullPointerException. Example: idx 2 stores replaceIntField's result into id.
     */
    public void pcReplaceField(int idx) {
        int i = idx - pcInheritedFieldCount;
        if(i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch(i) {
                case 0:
                    this.eI2 = (EntityI2)this.pcStateManager.replaceObjectField(this, idx);
                    return;
                case 1:
                    this.eIs = (Collection)this.pcStateManager.replaceObjectField(this, idx);
                    return;
                case 2:
                    this.id = this.pcStateManager.replaceIntField(this, idx);
                    return;
                case 3:
                    this.map = (Map)this.pcStateManager.replaceObjectField(this, idx);
                    return;
                case 4:
                    this.map2 = (Map)this.pcStateManager.replaceObjectField(this, idx);
                    return;
                case 5:
                    this.name = (String)this.pcStateManager.replaceStringField(this, idx);
                    return;
                case 6:
                    this.secName = (String)this.pcStateManager.replaceStringField(this, idx);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Replaces fields in array order; an invalid number stops the loop with the earlier fields
     * already replaced.
     */
    public void pcReplaceFields(int[] idx) {
        for(int i = 0; i < idx.length; ++i) {
            this.pcReplaceField(idx[i]);
        }
    }

    /**
     * Reverse of pcReplaceField: it hands the raw current value of one field to the state manager
     * through the typed provided method, bypassing the tracking getters.
     */
    public void pcProvideField(int idx) {
        int i = idx - pcInheritedFieldCount;
        if(i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch(i) {
                case 0:
                    this.pcStateManager.providedObjectField(this, idx, this.eI2);
                    return;
                case 1:
                    this.pcStateManager.providedObjectField(this, idx, this.eIs);
                    return;
                case 2:
                    this.pcStateManager.providedIntField(this, idx, this.id);
                    return;
                case 3:
                    this.pcStateManager.providedObjectField(this, idx, this.map);
                    return;
                case 4:
                    this.pcStateManager.providedObjectField(this, idx, this.map2);
                    return;
                case 5:
                    this.pcStateManager.providedStringField(this, idx, this.name);
                    return;
                case 6:
                    this.pcStateManager.providedStringField(this, idx, this.secName);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    public void pcProvideFields(int[] idx) {
        for(int i = 0; i < idx.length; ++i) {
            this.pcProvideField(idx[i]);
        }
    }

    /**
     * Copies references, not contents, so after copying eIs or either map both instances share the
     * same collection objects.
     */
    protected void pcCopyField(EntityH entityH, int idx) {
        int i = idx - pcInheritedFieldCount;
        if(i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch(i) {
                case 0:
                    this.eI2 = entityH.eI2;
                    return;
                case 1:
                    this.eIs = entityH.eIs;
                    return;
                case 2:
                    this.id = entityH.id;
                    return;
                case 3:
                    this.map = entityH.map;
                    return;
                case 4:
                    this.map2 = entityH.map2;
                    return;
                case 5:
                    this.name = entityH.name;
                    return;
                case 6:
                    this.secName = entityH.secName;
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Both instances must share one non-null state manager: different managers throw
     * IllegalArgumentException, and two unmanaged instances throw IllegalStateException. A
     * fromObject of another type gives ClassCastException.
     */
    public void pcCopyFields(Object fromObject, int[] idx) {
        EntityH entityH = (EntityH)fromObject;
        if(entityH.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        } else if(this.pcStateManager == null) {
            throw new IllegalStateException();
        } else {
            for(int i = 0; i < idx.length; ++i) {
                this.pcCopyField(entityH, idx[i]);
            }

        }
    }

    public Object pcGetGenericContext() {
        return this.pcStateManager == null?null:this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return this.pcStateManager == null?null:this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return this.pcStateManager == null?false:this.pcStateManager.isDeleted();
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty; without a manager
     * the object reports not dirty.
     */
    public boolean pcIsDirty() {
        if(this.pcStateManager == null) {
            return false;
        } else {
            StateManager sm = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        return this.pcStateManager == null?false:this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return this.pcStateManager == null?false:this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return this.pcStateManager == null?false:this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager == null?false:this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if(this.pcStateManager != null) {
            this.pcStateManager.dirty(fieldName);
        }
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return this.pcStateManager == null?null:this.pcStateManager.getVersion();
    }

    /**
     * If a manager is already attached, that manager picks its replacement and the returned one is
     * stored; otherwise sm is taken as is.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if(this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Both forms throw InternalException, so id reaches an object id only through
     * pcNewObjectIdInstance().
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object objectID) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object objectID) {
        throw new InternalException();
    }

    /**
     * Feeds the IntId's value to the consumer under field number 2, the id slot; any other
     * object-id type fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object objectID) {
        IntId oid = (IntId)objectID;
        consumer.storeIntField(2 + pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object objectID) {
        this.id = ((IntId)objectID).getId();
    }

    /**
     * Builds an IntId from a String key; a non-String argument throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(EntityH.class, (String)oid);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(EntityH.class, this.id);
    }

    /**
     * Pattern shared by all seven read accessors: unmanaged reads return the field, and managed
     * reads first call accessingField with the field number, so the manager sees the access before
     * the raw value is returned.
     */
    private static final EntityI2 pcGeteI2(EntityH rc) {
        if(rc.pcStateManager == null) {
            return rc.eI2;
        } else {
        	int field_index = pcInheritedFieldCount + 0;
            rc.pcStateManager.accessingField(field_index);
            return rc.eI2;
        }
    }

    /**
     * Managed writes pass the old and new values to settingObjectField and leave the field
     * untouched here; the new value arrives only if the manager writes it back, for example
     * through pcReplaceField.
     */
    private static final void pcSeteI2(EntityH rc, EntityI2 eI2) {
        if(rc.pcStateManager == null) {
            rc.eI2 = eI2;
        } else {
            rc.pcStateManager.settingObjectField(rc, pcInheritedFieldCount + 0, rc.eI2, eI2, 0);
        }
        
    }

    private static final Collection pcGeteIs(EntityH rc) {
        if(rc.pcStateManager == null) {
            return rc.eIs;
        } else {
        	int field_index = pcInheritedFieldCount + 1;
            rc.pcStateManager.accessingField(field_index);
            return rc.eIs;
        }
    }

    private static final void pcSeteIs(EntityH rc, Collection entityIs) {
        if(rc.pcStateManager == null) {
            rc.eIs = entityIs;
        } else {
            rc.pcStateManager.settingObjectField(rc, pcInheritedFieldCount + 1, rc.eIs, entityIs, 0);
        }
        
    }

    private static final int pcGetid(EntityH rc) {
        if(rc.pcStateManager == null) {
            return rc.id;
        } else {
        	int field_index = pcInheritedFieldCount + 2;
            rc.pcStateManager.accessingField(field_index);
            return rc.id;
        }
    }

    private static final void pcSetid(EntityH rc, int id) {
        if(rc.pcStateManager == null) {
            rc.id = id;
        } else {
            rc.pcStateManager.settingIntField(rc, pcInheritedFieldCount + 2, rc.id, id, 0);
        }
        
    }
    
    /**
     * Package-private, like map itself, while the other fields' accessors are private; the
     * constant 3 matches map's position in pcFieldNames.
     */
    static final Map pcGetmap(EntityH rc) {
        if(rc.pcStateManager == null) {
            return rc.map;
        } else {
            int field_index = pcInheritedFieldCount + 3;
            rc.pcStateManager.accessingField(field_index);
            return rc.map;
        }
    }

    static final void pcSetmap(EntityH rc, Map map) {
        if(rc.pcStateManager == null) {
            rc.map = map;
        } else {
            rc.pcStateManager.settingObjectField(rc, pcInheritedFieldCount + 3, rc.map, map, 0);
        }
        
    }

    static final Map pcGetmap2(EntityH rc) {
        if(rc.pcStateManager == null) {
            return rc.map2;
        } else {
        	int field_index = pcInheritedFieldCount + 4;
            rc.pcStateManager.accessingField(field_index);
            return rc.map2;
        }
    }

    static final void pcSetmap2(EntityH rc, Map map2) {
        if(rc.pcStateManager == null) {
            rc.map2 = map2;
        } else {
            rc.pcStateManager.settingObjectField(rc, pcInheritedFieldCount + 4, rc.map2, map2, 0);
        }
        
    }

    private static final String pcGetname(EntityH rc) {
        if(rc.pcStateManager == null) {
            return rc.name;
        } else {
            int field_index = pcInheritedFieldCount + 5;
            rc.pcStateManager.accessingField(field_index);
            return rc.name;
        }
    }

    private static final void pcSetname(EntityH rc, String name) {
        if(rc.pcStateManager == null) {
            rc.name = name;
        } else {
            rc.pcStateManager.settingStringField(rc, pcInheritedFieldCount + 5, rc.name, name, 0);
        }
        
    }

    private static final String pcGetsecName(EntityH rc) {
        if(rc.pcStateManager == null) {
            return rc.secName;
        } else {
            int field_index = pcInheritedFieldCount + 6;
            rc.pcStateManager.accessingField(field_index);
            return rc.secName;
        }
    }

    private static final void pcSetsecName(EntityH rc, String secName) {
        if(rc.pcStateManager == null) {
            rc.secName = secName;
        } else {
            rc.pcStateManager.settingStringField(rc, pcInheritedFieldCount + 6, rc.secName, secName, 0);
        }
        
    }

    /**
     * Three-way answer. An attached manager decides; otherwise a non-null detached state other
     * than DESERIALIZED means TRUE. Everything else yields null, because
     * pcisDetachedStateDefinitive returns false, so without a manager FALSE is never returned.
     */
    public Boolean pcIsDetached() {
        if(this.pcStateManager != null) {
            return this.pcStateManager.isDetached()?Boolean.TRUE:Boolean.FALSE;
        } else if(this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else {
            return !this.pcisDetachedStateDefinitive()?null:Boolean.FALSE;
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    // Registers the managed field metadata of this class with OpenJPA.
    static {
        // pcPCSuperclass is never assigned and so is passed as null, along with the alias
        // "EntityH" and a prototype built by the no-arg constructor.
        PCRegistry.register(EntityH.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "EntityH", new EntityH());
    }
}
