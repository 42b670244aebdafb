/*
 * An entity holding an int id, a name and a collection of EntityH, which implements OpenJPA's
 * PersistenceCapable contract directly. Getters and setters go through static pc accessors. These
 * bypass the state manager when none is attached; otherwise they report reads through
 * accessingField and route writes through settingXField. The state manager moves values by field
 * number through pcReplaceField and pcProvideField, using alphabetical positions in pcFieldNames:
 * eHs 0, id 1, name 2. IntId object ids carry the id, and the class registers its field tables
 * with PCRegistry when loaded.
 */
package org.apache.openjpa.persistence.delimited.identifiers.xml;

import java.util.Collection;
import java.util.HashSet;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

public class EntityI implements PersistenceCapable {
    private int id;
    private String name;
    /**
     * Starts as an empty HashSet for addEntityH; nothing here keeps it consistent with EntityH's
     * eIs collection, so each side must be updated separately.
     */
    private Collection<EntityH> eHs = new HashSet<EntityH>();
    
    /**
     * Zero, so local switch cases equal absolute field numbers.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Alphabetical order fixes the field numbers; pcFieldTypes, pcFieldFlags,
     * pcGetManagedFieldCount, the switches and the accessor constants all depend on it.
     */
    private static String[] pcFieldNames = { "eHs", "id", "name" };
    private static Class[] pcFieldTypes = { Collection.class, Integer.TYPE, String.class };
    private static byte[] pcFieldFlags = { 5, 26, 26 };
    private static Class pcPCSuperclass;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    public EntityI() {
    }

    /**
     * Assigns id directly, because a new instance has no state manager to notify.
     */
    public EntityI(int id) {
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

    public Collection<EntityH> getEntityHs() {
        return pcGeteHs( this );
    }

    public void setEntityHs(Collection<EntityH> entityHs) {
    	pcSeteHs(this, entityHs);
    }

    /**
     * Adds to the collection returned by pcGeteHs without calling a setter; after pcClearFields
     * that collection is null and this throws NullPointerException.
     */
    public void addEntityH(EntityH entityH) {
        pcGeteHs(this).add(entityH);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.eHs = null;
        this.id = 0;
        this.name = null;
    }

    /**
     * Attaches sm before copying the key, then sets id from oid, which must be an IntId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        EntityI entityI = new EntityI();
        if (clear) {
            entityI.pcClearFields();
        }
        entityI.pcStateManager = sm;
        entityI.pcCopyKeyFieldsFromObjectId(oid);
        return entityI;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        EntityI entityI = new EntityI();
        if (clear) {
            entityI.pcClearFields();
        }
        entityI.pcStateManager = sm;
        return entityI;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Assigns the value the state manager supplies for fields 0 to 2; any other number throws
     * IllegalArgumentException, and a call with no manager attached throws NullPointerException.
     * Example: idx 1 uses replaceIntField for id.
     */
    public void pcReplaceField(int idx) {
        int i = idx - pcInheritedFieldCount;
        if(i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch(i) {
                case 0:
                    this.eHs = (Collection)this.pcStateManager.replaceObjectField(this, idx);
                    return;
                case 1:
                    this.id = this.pcStateManager.replaceIntField(this, idx);
                    return;
                case 2:
                    this.name = (String)this.pcStateManager.replaceStringField(this, idx);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    public void pcReplaceFields(int[] idx) {
        for(int i = 0; i < idx.length; ++i) {
            this.pcReplaceField(idx[i]);
        }
    }

    /**
     * Gives the manager the raw current value of one field without going through the tracking
     * getters.
     */
    public void pcProvideField(int idx) {
        int i = idx - pcInheritedFieldCount;
        if(i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch(i) {
                case 0:
                    this.pcStateManager.providedObjectField(this, idx, this.eHs);
                    return;
                case 1:
                    this.pcStateManager.providedIntField(this, idx, this.id);
                    return;
                case 2:
                    this.pcStateManager.providedStringField(this, idx, this.name);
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
     * Shares references, so copying field 0 leaves both instances pointing at the same eHs
     * collection.
     */
    protected void pcCopyField(EntityI entityI, int idx) {
        int i = idx - pcInheritedFieldCount;
        if(i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch(i) {
                case 0:
                    this.eHs = entityI.eHs;
                    return;
                case 1:
                    this.id = entityI.id;
                    return;
                case 2:
                    this.name = entityI.name;
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Requires the same non-null state manager on both objects; otherwise it throws
     * IllegalArgumentException (different managers) or IllegalStateException (neither managed).
     */
    public void pcCopyFields(Object fromObject, int[] idx) {
        EntityI entityI = (EntityI)fromObject;
        if(entityI.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        } else if(this.pcStateManager == null) {
            throw new IllegalStateException();
        } else {
            for(int i = 0; i < idx.length; ++i) {
                this.pcCopyField(entityI, idx[i]);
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
     * Lets RedefinitionHelper.dirtyCheck run before the manager's isDirty answer; an unmanaged
     * object reports false.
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
     * An attached manager chooses its successor through replaceStateManager, and that result is
     * kept.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if(this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Unsupported in both forms: each throws InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object objectID) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object objectID) {
        throw new InternalException();
    }

    /**
     * Stores the IntId value at field number 1, which is id in this class but 2 in EntityH.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object objectID) {
        IntId oid = (IntId)objectID;
        consumer.storeIntField(1 + pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object objectID) {
        this.id = ((IntId)objectID).getId();
    }

    /**
     * Expects the key in String form; any other type fails the cast.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(EntityI.class, (String)oid);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(EntityI.class, this.id);
    }

    /**
     * Managed reads call accessingField(0) before returning eHs; unmanaged reads return it
     * directly.
     */
    private static final Collection pcGeteHs(EntityI rc) {
        if(rc.pcStateManager == null) {
            return rc.eHs;
        } else {
        	int field_index = pcInheritedFieldCount + 0;
            rc.pcStateManager.accessingField(field_index);
            return rc.eHs;
        }
    }

    /**
     * With a manager attached, only settingObjectField is called with the old and new values; eHs
     * changes only if the manager writes the value back.
     */
    private static final void pcSeteHs(EntityI rc, Collection entityHs) {
        if(rc.pcStateManager == null) {
            rc.eHs = entityHs;
        } else {
            rc.pcStateManager.settingObjectField(rc, pcInheritedFieldCount + 0, rc.eHs, entityHs, 0);
        }
        
    }

    private static final int pcGetid(EntityI rc) {
        if(rc.pcStateManager == null) {
            return rc.id;
        } else {
        	int field_index = pcInheritedFieldCount + 1;
            rc.pcStateManager.accessingField(field_index);
            return rc.id;
        }
    }

    private static final void pcSetid(EntityI rc, int id) {
        if(rc.pcStateManager == null) {
            rc.id = id;
        } else {
            rc.pcStateManager.settingIntField(rc, pcInheritedFieldCount + 1, rc.id, id, 0);
        }
        
    }

    private static final String pcGetname(EntityI rc) {
        if(rc.pcStateManager == null) {
            return rc.name;
        } else {
            int field_index = pcInheritedFieldCount + 2;
            rc.pcStateManager.accessingField(field_index);
            return rc.name;
        }
    }

    private static final void pcSetname(EntityI rc, String name) {
        if(rc.pcStateManager == null) {
            rc.name = name;
        } else {
            rc.pcStateManager.settingStringField(rc, pcInheritedFieldCount + 2, rc.name, name, 0);
        }
        
    }

    /**
     * Returns null rather than FALSE when unmanaged with no usable detached state, since
     * pcisDetachedStateDefinitive is false; a detached state of DESERIALIZED alone does not count
     * as detached.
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
        // Registers with a null superclass, the alias "EntityI" and a prototype made by the no-arg
        // constructor.
        PCRegistry.register(EntityI.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "EntityI", new EntityI());
    }
}
