/*
 * Defines a JPA entity with an integer key, a name, a lazily fetched age and four element
 * collections: strings, enum ratings, timestamps and large strings. It implements the
 * PersistenceCapable contract by hand. Public getters and adders go through static pcGet/pcSet
 * accessors. These read or write the field directly when no state manager is attached, and
 * otherwise report each access or change to that manager. The manager moves values in and out
 * through pcReplaceField and pcProvideField, which map a field index to one of seven fields in the
 * alphabetical order of pcFieldNames.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Basic;
import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/*
 * Enhanced entity with element collections of strings, enums, timestamps and lobs.
 */
@Entity
@Table(name="TBL3A")
public class EntityA_Coll_String implements Serializable, PersistenceCapable {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * pcNewInstance and the static registration create instances through this public no-argument
     * constructor. Field initializers run here, so a fresh instance starts with empty collections,
     * not nulls.
     */
    public
    EntityA_Coll_String ()
    {
        
    }
    
    @Id
    Integer id;
    
    @Column (length=30)
    String name;
    
    /**
     * Marked for lazy fetching; reads go through pcGetage, which first calls accessingField on an
     * attached manager.
     */
    @Basic(fetch=FetchType.LAZY)
    int age;
    
    /**
     * Eagerly fetched set stored in NickNames_Tbl with 20-character entries; being a HashSet,
     * duplicate nicknames collapse into one entry.
     */
    @ElementCollection (fetch=FetchType.EAGER)
    @CollectionTable (name="NickNames_Tbl")
    @Column (name="nicknames1", length=20)
    protected Set<String> nickNames = new HashSet<String>();
    
    /**
     * Persisted by ordinal in cr, so POOR, GOOD and EXCELLENT are stored as 0, 1 and 2; reordering
     * or inserting constants changes what existing rows mean.
     */
    public enum CreditRating {POOR, GOOD, EXCELLENT}
    
    @ElementCollection
    @Enumerated(EnumType.ORDINAL)
    protected List<CreditRating> cr = new ArrayList<CreditRating>();
    
    /**
     * Mapped with TemporalType.DATE, so each element is stored as a SQL DATE rather than a full
     * timestamp.
     */
    @ElementCollection
    @Temporal(TemporalType.DATE)
    protected List<Timestamp> ts = new ArrayList<Timestamp>();
    
    /**
     * Each element is mapped as a large object, so entries are not held to a column length the way
     * nickname entries are.
     */
    @ElementCollection
    @Lob 
    protected List<String> lobs = new ArrayList<String>();
    
    public int getAge () { return pcGetage(this); }
    
    public void setAge (int a) { pcSetage(this, a); } 
    
    public Integer getId () {return pcGetid(this);}
    
    public void setId (Integer i) {pcSetid(this, i); }
    
    public String getName () { return pcGetname(this); }
    
    public void setName (String n) {pcSetname(this, n);}
    
    /**
     * Returns the live set after going through pcGetnickNames, so changes made by the caller alter
     * the entity's own collection.
     */
    public Set<String> getNickNames() {return pcGetnickNames(this);}

    /**
     * Goes through the getter so an attached manager sees the field accessed first; the add itself
     * is not reported through pcSetnickNames.
     */
    public void addNickName(String nickName) {
        pcGetnickNames(this).add(nickName);
    }
    public List<CreditRating> getCreditRating(){
    	return pcGetcr(this);
    }
    /**
     * Same pattern as addNickName, but lists keep duplicates and insertion order, so adding GOOD
     * twice keeps two entries.
     */
    public void addCreditRating(CreditRating c){
    	pcGetcr(this).add(c);
    }
    public List<Timestamp> getTimestamps(){
    	return pcGetts(this);
    }
    public void addTimestamp(Timestamp t){
    	pcGetts(this).add(t);
    }
    public List<String> getLobs(){
    	return pcGetlobs(this);
    }
    public void addLob(String lob){
    	pcGetlobs(this).add(lob);
    }

/**
 * Never assigned in this class, so it stays 0 and absolute field indices equal the relative ones
 * used in the switch statements; pcPCSuperclass is null to match.
 */
private static int pcInheritedFieldCount;

/**
 * Names are in alphabetical order, and each name's position is its relative index everywhere
 * below, for example name is 4 and nickNames is 5. pcFieldTypes and pcFieldFlags must stay
 * parallel to this array.
 */
private static String[] pcFieldNames = new String[]{"age", "cr", "id", "lobs", "name", "nickNames", "ts"};
private static Class[] pcFieldTypes = new Class[]{int.class, List.class, Integer.class, List.class, String.class, 
	Set.class, List.class};
/**
 * One flag per field, parallel to pcFieldNames, handed unchanged to the registry.
 */
private static byte[] pcFieldFlags = new byte[]{21, 5, 26, 5, 26, 10, 5};
private static Class pcPCSuperclass = null;

static {
    // Registers the field metadata and a prototype instance with PCRegistry when the class loads.
    // Static initializers run in textual order, so the arrays above must be declared before this
    // block or nulls would be passed.
    PCRegistry.register(EntityA_Coll_String.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "EntityA_Coll_String", new EntityA_Coll_String());
}

/**
 * Transient, so a deserialized copy has no manager and every pc accessor falls back to plain field
 * access.
 */
protected transient StateManager pcStateManager;
/**
 * Also transient; readObject sets it to DESERIALIZED instead.
 */
private transient Object pcDetachedState;

public int pcGetEnhancementContractVersion() {
    return 255933283;

}

/**
 * Nulls every field, including the collections the initializers created, and sets age to 0. A
 * cleared instance therefore holds no values until the manager replaces them.
 */
protected void pcClearFields() {
    this.age = 0;
    this.cr = null;
    this.id = null;
    this.lobs = null;
    this.name = null;
    this.nickNames = null;
    this.ts = null;

}

/**
 * Builds an instance bound to sm; with clear true the initial empty collections are dropped to
 * null. The key is then copied from oid, which must be an IntId or the cast in
 * pcCopyKeyFieldsFromObjectId throws.
 */
public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
    EntityA_Coll_String instance = new EntityA_Coll_String();
    if(clear) {
        instance.pcClearFields();
    }

    instance.pcStateManager = sm;
    instance.pcCopyKeyFieldsFromObjectId(oid);
    return instance;
}

/**
 * Same as the overload above but leaves id unset.
 */
public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
    EntityA_Coll_String instance = new EntityA_Coll_String();
    if(clear) {
        instance.pcClearFields();
    }

    instance.pcStateManager = sm;
    return instance;
}

/**
 * Must equal the length of pcFieldNames and the number of cases in the switches below.
 */
protected static int pcGetManagedFieldCount() {
    return 7;
}

/**
 * Pulls a value from the manager into one field. Example: index 4 with no inherited fields gives
 * relative 4 and calls replaceStringField for name. A negative index or one above 6 throws
 * IllegalArgumentException.
 */
public void pcReplaceField(int index) {
    int relative = index - pcInheritedFieldCount;
    if(relative >= 0) {
        switch(relative) {
            case 0:
                this.age = this.pcStateManager.replaceIntField(this, index);
                return;
            case 1:
                this.cr = (List)this.pcStateManager.replaceObjectField(this, index);
                return;
            case 2:
                this.id = (Integer)this.pcStateManager.replaceObjectField(this, index);
                return;
            case 3:
                this.lobs = (List)this.pcStateManager.replaceObjectField(this, index);
                return;
            case 4:
                this.name = this.pcStateManager.replaceStringField(this, index);
                return;
            case 5:
                this.nickNames = (Set)this.pcStateManager.replaceObjectField(this, index);
                return;
            case 6:
                this.ts = (List)this.pcStateManager.replaceObjectField(this, index);
                return;
            default:
                throw new IllegalArgumentException();
        }
    } else {
        throw new IllegalArgumentException();
    }
}

/**
 * Replaces fields in the order given; a bad index throws midway, and the fields before it stay
 * replaced.
 */
public void pcReplaceFields(int[] indices) {
    for(int i = 0; i < indices.length; ++i) {
        this.pcReplaceField(indices[i]);
    }

}

/**
 * Mirror of pcReplaceField: hands the current value to the manager, using the typed callback for
 * the int and String fields and the object callback for the rest.
 */
public void pcProvideField(int index) {
    int relative = index - pcInheritedFieldCount;
    if(relative >= 0) {
        switch(relative) {
            case 0:
                this.pcStateManager.providedIntField(this, index, this.age);
                return;
            case 1:
                this.pcStateManager.providedObjectField(this, index, this.cr);
                return;
            case 2:
                this.pcStateManager.providedObjectField(this, index, this.id);
                return;
            case 3:
                this.pcStateManager.providedObjectField(this, index, this.lobs);
                return;
            case 4:
                this.pcStateManager.providedStringField(this, index, this.name);
                return;
            case 5:
                this.pcStateManager.providedObjectField(this, index, this.nickNames);
                return;
            case 6:
                this.pcStateManager.providedObjectField(this, index, this.ts);
                return;
            default:
                throw new IllegalArgumentException();
        }
    } else {
        throw new IllegalArgumentException();
    }
}

public void pcProvideFields(int[] indices) {
    for(int i = 0; i < indices.length; ++i) {
        this.pcProvideField(indices[i]);
    }

}

/**
 * Copies references, not contents, so after copying index 1 both instances share the same cr list.
 */
protected void pcCopyField(EntityA_Coll_String other, int index) {
    int relative = index - pcInheritedFieldCount;
    if(relative >= 0) {
        switch(relative) {
            case 0:
                this.age = other.age;
                return;
            case 1:
                this.cr = other.cr;
                return;
            case 2:
                this.id = other.id;
                return;
            case 3:
                this.lobs = other.lobs;
                return;
            case 4:
                this.name = other.name;
                return;
            case 5:
                this.nickNames = other.nickNames;
                return;
            case 6:
                this.ts = other.ts;
                return;
            default:
                throw new IllegalArgumentException();
        }
    } else {
        throw new IllegalArgumentException();
    }
}

/**
 * The cast throws ClassCastException for another type. Both instances must share one non-null
 * manager: different managers give IllegalArgumentException, and both having none gives
 * IllegalStateException.
 */
public void pcCopyFields(Object obj, int[] indices) {
    EntityA_Coll_String other = (EntityA_Coll_String)obj;
    if(other.pcStateManager != this.pcStateManager) {
        throw new IllegalArgumentException();
    } else if(this.pcStateManager == null) {
        throw new IllegalStateException();
    } else {
        for(int i = 0; i < indices.length; ++i) {
            this.pcCopyField(other, indices[i]);
        }

    }
}

/**
 * Without a manager, these state queries answer null or false instead of throwing.
 */
@Override
public Object pcGetGenericContext() {
    return this.pcStateManager == null?null:this.pcStateManager.getGenericContext();
}

@Override
public Object pcFetchObjectId() {
    return this.pcStateManager == null?null:this.pcStateManager.fetchObjectId();
}

@Override
public boolean pcIsDeleted() {
    return this.pcStateManager == null?false:this.pcStateManager.isDeleted();
}

/**
 * Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty, rather than relying
 * only on earlier setter calls.
 */
@Override
public boolean pcIsDirty() {
    if (pcStateManager == null)
        return false;
    StateManager sm = pcStateManager;
    RedefinitionHelper.dirtyCheck(sm);
    return sm.isDirty();
}

@Override
public boolean pcIsNew() {
    return this.pcStateManager == null?false:this.pcStateManager.isNew();
}

@Override
public boolean pcIsPersistent() {
    return this.pcStateManager == null?false:this.pcStateManager.isPersistent();
}

@Override
public boolean pcIsTransactional() {
    return this.pcStateManager == null?false:this.pcStateManager.isTransactional();
}

public boolean pcSerializing() {
    return this.pcStateManager == null?false:this.pcStateManager.serializing();
}

/**
 * Ignored when no manager is attached, since nothing exists to record the change.
 */
public void pcDirty(String fieldName) {
    if(this.pcStateManager != null) {
        this.pcStateManager.dirty(fieldName);
    }

}

@Override
public StateManager pcGetStateManager() {
    return this.pcStateManager;
}

public Object pcGetVersion() {
    return this.pcStateManager == null?null:this.pcStateManager.getVersion();
}

/**
 * An existing manager picks its successor: the result of its replaceStateManager is stored, not sm
 * directly. Only when no manager is present is sm stored as given.
 */
public void pcReplaceStateManager(StateManager sm) throws SecurityException {
    if(this.pcStateManager != null) {
        this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
    } else {
        this.pcStateManager = sm;
    }

}

/**
 * Both overloads that copy the key into an existing id throw InternalException;
 * pcNewObjectIdInstance builds a new id instead.
 */
public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
    throw new InternalException();
}

public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new InternalException();
}

/**
 * Writes the key through the consumer at index 2 plus the inherited count, which is id's slot; oid
 * must be an IntId.
 */
public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
    IntId intId = (IntId)oid;
    consumer.storeObjectField(2 + pcInheritedFieldCount, new Integer(intId.getId()));
}

/**
 * Assigns id directly without going through the manager, which is why pcNewInstance can call it
 * right after binding sm.
 */
public void pcCopyKeyFieldsFromObjectId(Object oid) {
    IntId intId = (IntId)oid;
    this.id = new Integer(intId.getId());
}

/**
 * The key must be a String or the cast throws; it is passed to IntId together with this class.
 */
public Object pcNewObjectIdInstance(Object key) {
    return new IntId(EntityA_Coll_String.class, (String)key);
}

@Override
public Object pcNewObjectIdInstance() {
    // Builds the id from the id field read directly, without notifying the manager.
    return new IntId(EntityA_Coll_String.class, this.id);
}

/**
 * Each static getter reads the field directly when unmanaged. Otherwise it first calls
 * accessingField with the absolute index (0 for age), so the manager can act before the value is
 * returned.
 */
static final int pcGetage(EntityA_Coll_String entity) {
    if(entity.pcStateManager == null) {
        return entity.age;
    } else {
        int field = pcInheritedFieldCount + 0;
        entity.pcStateManager.accessingField(field);
        return entity.age;
    }
}

/**
 * Managed setters do not assign the field themselves; they pass the old and new values to
 * settingIntField. The trailing 0 is passed unchanged in every setter here.
 */
static final void pcSetage(EntityA_Coll_String entity, int value) {
    if(entity.pcStateManager == null) {
        entity.age = value;
    } else {
        entity.pcStateManager.settingIntField(entity, pcInheritedFieldCount + 0, entity.age, value, 0);
    }
}

/**
 * Same pattern for cr at relative index 1.
 */
protected static final List pcGetcr(EntityA_Coll_String entity) {
    if(entity.pcStateManager == null) {
        return entity.cr;
    } else {
        int field = pcInheritedFieldCount + 1;
        entity.pcStateManager.accessingField(field);
        return entity.cr;
    }
}

protected static final void pcSetcr(EntityA_Coll_String entity, List value) {
    if(entity.pcStateManager == null) {
        entity.cr = value;
    } else {
        entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 1, entity.cr, value, 0);
    }
}

static final Integer pcGetid(EntityA_Coll_String entity) {
    if(entity.pcStateManager == null) {
        return entity.id;
    } else {
        int field = pcInheritedFieldCount + 2;
        entity.pcStateManager.accessingField(field);
        return entity.id;
    }
}

static final void pcSetid(EntityA_Coll_String entity, Integer value) {
    if(entity.pcStateManager == null) {
        entity.id = value;
    } else {
        entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 2, entity.id, value, 0);
    }
}

protected static final List pcGetlobs(EntityA_Coll_String entity) {
    if(entity.pcStateManager == null) {
        return entity.lobs;
    } else {
        int field = pcInheritedFieldCount + 3;
        entity.pcStateManager.accessingField(field);
        return entity.lobs;
    }
}

protected static final void pcSetlobs(EntityA_Coll_String entity, List value) {
    if(entity.pcStateManager == null) {
        entity.lobs = value;
    } else {
        entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 3, entity.lobs, value, 0);
    }
}

/**
 * name uses the String-typed callbacks, matching pcReplaceField and pcProvideField case 4.
 */
static final String pcGetname(EntityA_Coll_String entity) {
    if(entity.pcStateManager == null) {
        return entity.name;
    } else {
        int field = pcInheritedFieldCount + 4;
        entity.pcStateManager.accessingField(field);
        return entity.name;
    }
}

static final void pcSetname(EntityA_Coll_String entity, String value) {
    if(entity.pcStateManager == null) {
        entity.name = value;
    } else {
        entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 4, entity.name, value, 0);
    }
}

protected static final Set pcGetnickNames(EntityA_Coll_String entity) {
    if(entity.pcStateManager == null) {
        return entity.nickNames;
    } else {
        int field = pcInheritedFieldCount + 5;
        entity.pcStateManager.accessingField(field);
        return entity.nickNames;
    }
}

protected static final void pcSetnickNames(EntityA_Coll_String entity, Set value) {
    if(entity.pcStateManager == null) {
        entity.nickNames = value;
    } else {
        entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 5, entity.nickNames, value, 0);
    }
}

/**
 * Same pattern for ts at relative index 6, the last slot.
 */
protected static final List pcGetts(EntityA_Coll_String entity) {
    if(entity.pcStateManager == null) {
        return entity.ts;
    } else {
        int field = pcInheritedFieldCount + 6;
        entity.pcStateManager.accessingField(field);
        return entity.ts;
    }
}

protected static final void pcSetts(EntityA_Coll_String entity, List value) {
    if(entity.pcStateManager == null) {
        entity.ts = value;
    } else {
        entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 6, entity.ts, value, 0);
    }
}

/**
 * An attached manager's answer wins. Otherwise, a detached state that is set and is not the
 * DESERIALIZED marker means detached. Because pcisDetachedStateDefinitive returns false, every
 * other case, including a freshly deserialized instance, yields null, meaning undetermined.
 */
@Override
public Boolean pcIsDetached() {
        if(this.pcStateManager != null) {
            return this.pcStateManager.isDetached()?Boolean.TRUE:Boolean.FALSE;
        } else if(this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if(!this.pcisDetachedStateDefinitive()) {
            return null;
        } else {
            return this.pcGetDetachedState() == null?Boolean.FALSE:null;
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

/**
 * Asks whether serialization is under way before writing, and clears the detached state only after
 * the default write and only in that case; with no manager nothing is cleared.
 */
private void writeObject(ObjectOutputStream stream) throws IOException {
    boolean serializing = this.pcSerializing();
    stream.defaultWriteObject();
    if(serializing) {
        this.pcSetDetachedState(null);
    }
}

/**
 * Sets the marker first. pcDetachedState is transient, so defaultReadObject leaves it in place and
 * pcIsDetached later sees DESERIALIZED.
 */
private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    stream.defaultReadObject();
}

}
