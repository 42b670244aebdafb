/*
 * Maps a JPA entity with an integer key, a name, a lazily fetched age and an eagerly fetched set
 * of Embed_ToOne embeddables kept in their own table, and implements OpenJPA's PersistenceCapable
 * contract by hand. Public getters and setters go through static pcGet/pcSet helpers, which use
 * the raw field when no StateManager is attached and otherwise report each read or write to the
 * manager by absolute field index. The manager pulls and pushes values through pcReplaceField and
 * pcProvideField using the same indices (age 0, embed1s 1, id 2, name 3) that the static metadata
 * registers with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.Basic;
import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="TBL2A")
public class EntityA_Coll_Embed_ToOne implements Serializable, PersistenceCapable {
	
	private static final long serialVersionUID = 1L;
	
	@Id
	Integer id;
	
	@Column(length=30)
	String name;
	
	/**
	 * Lazy fetch means a managed instance may not hold the real age until getAge calls pcGetage,
	 * which notifies the state manager first.
	 */
	@Basic(fetch = FetchType.LAZY)
	int age;
	
	/**
	 * The three overrides rename the embeddable's name1..name3 columns inside the EMBED1ToOneS2
	 * collection table.
	 */
	@ElementCollection(fetch=FetchType.EAGER)
	@CollectionTable(name="EMBED1ToOneS2")
	@AttributeOverrides({
		@AttributeOverride(name="name1", column = @Column(name="EMB_NAME1")),
		@AttributeOverride(name="name2", column = @Column(name="EMB_NAME2")),
		@AttributeOverride(name="name3", column = @Column(name="EMB_NAME3"))
	})
	protected Set<Embed_ToOne> embed1s = new HashSet();

	public int getAge() {
		// Routing through pcGetage lets an attached state manager load the field before its value
		// is returned.
		return this.pcGetage(this);
	}

	public void setAge(int age) {
		// When managed, the field is not assigned here; the state manager receives old and new
		// values and decides the write.
		this.pcSetage(this,age);
	}

	public Integer getId() {
		return this.pcGetid(this);
	}

	public void setId(Integer id) {
		this.pcSetid(this,id);
	}

	public String getName() {
		return this.pcGetname(this);
	}

	public void setName(String name) {
		this.pcSetname(this,name);
	}

	public Set<Embed_ToOne> getEmbed1ToOnes() {
		return this.pcGetembed1s(this);
	}

	public void addEmbed1ToOne(Embed_ToOne embed1) {
		// Adds to the set returned by the getter rather than calling pcSetembed1s, so no
		// settingObjectField notification is made for this change.
		this.pcGetembed1s(this).add(embed1);
	}
	
	
    // ==================================================================================
    // OpenJPA PersistenceCapable methods
    // ==================================================================================

    /**
     * Returns TRUE/FALSE when the state manager or a non-deserialized detached state
     * decides it, otherwise null (undetermined).
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        // With no state manager, any detached state other than the DESERIALIZED marker means the
        // instance was detached.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // pcisDetachedStateDefinitive always returns false, so an instance with no manager and
        // null or DESERIALIZED detached state yields null here.
        if (!pcisDetachedStateDefinitive())
            return null;
        if (pcGetDetachedState() == null)
            return Boolean.FALSE;
        return null;
	}

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        EntityA_Coll_Embed_ToOne result = new EntityA_Coll_Embed_ToOne();
        // Without clear the new instance keeps its constructor defaults, including the empty
        // embed1s set.
        if (clear)
            result.pcClearFields();
        result.pcStateManager = (StateManager)sm;
        return result;
    }
    
    public int pcGetEnhancementContractVersion() {
       return 255933283;
    }
    
    protected void pcClearFields() {
        this.id = null;
        this.name = null;
        this.age = 0;
        // Unlike the constructor, this leaves embed1s null rather than an empty set.
        this.embed1s =null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        EntityA_Coll_Embed_ToOne result = new EntityA_Coll_Embed_ToOne();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = (StateManager)sm;
        // Fills id from the IntId so the new instance already carries its key before any other
        // field is loaded.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags and the four switch
        // cases 0 to 3.
        return 4;
    }

    public void pcReplaceField(int field) {
        // Indices are absolute; subtracting the inherited count (0 here) gives the local slot, so
        // field 2 selects id.
        switch (field - pcInheritedFieldCount) {
        case 0:
            this.age = this.pcStateManager.replaceIntField(this, field);
            return;
        case 1:
            this.embed1s = (Set) this.pcStateManager.replaceObjectField(this, field);
            return;
        case 2:
            this.id = (Integer) this.pcStateManager.replaceObjectField(this, field);
            return;
        case 3:
            this.name = (String) this.pcStateManager.replaceStringField(this, field);
            return;
        }
        // Reached only for an index outside 0 to 3 after the subtraction.
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Pushes the raw field value to the state manager without calling accessingField, so providing
     * never triggers a lazy load.
     */
    public void pcProvideField(int field) {
        switch (field - pcInheritedFieldCount) {
        case 0:
        	
            this.pcStateManager.providedIntField(this, field, this.age);
            return;
        case 1:
            this.pcStateManager.providedObjectField(this, field, this.embed1s);
            return;
        case 2:
            this.pcStateManager.providedObjectField(this, field, this.id);
            return;
        case 3:
            this.pcStateManager.providedStringField(this, field, this.name);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(EntityA_Coll_Embed_ToOne c, int field) {
        switch (field - pcInheritedFieldCount) {
        case 0:
        	this.age = c.age;
            return;
        case 1:
        	// Copies the reference, so both instances then share the same Set object.
        	this.embed1s = c.embed1s;
            return;
        case 2:
            this.id = c.id;
            return;
        case 3:
            this.name = c.name;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object from, int[] fields) {
       EntityA_Coll_Embed_ToOne c = (EntityA_Coll_Embed_ToOne)from;
        // Both instances must be under the same state manager, and that manager must exist, before
        // any field is copied.
        if (c.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(c, fields[i]);
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
       if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // Gives RedefinitionHelper a chance to examine the state manager before isDirty is asked.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
       if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) { 
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        
        IntId o = (IntId) oid;
        // Stores the key at absolute index 2, the id slot, boxing the int held by the IntId.
        fc.storeObjectField(2 + pcInheritedFieldCount, new Integer(o.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) { 
        IntId o = (IntId) oid;
        this.id = new Integer(o.getId());
    }

    public Object pcNewObjectIdInstance(Object oid) { 
        return new IntId(EntityA_Coll_Embed_ToOne.class, ((String) oid));
    }

	 public Object pcNewObjectIdInstance() {
	        // Builds the identity from the current id field directly, without notifying the state
	        // manager.
	        return new IntId(EntityA_Coll_Embed_ToOne.class, this.id);
	    }
	 
	 
    static final int pcGetage(EntityA_Coll_Embed_ToOne inst) {
        if (inst.pcStateManager == null)
            return inst.age;
        // Reported before the read so a lazily fetched age can be loaded into the field that is
        // returned next.
        inst.pcStateManager.accessingField(inst.pcInheritedFieldCount + 0);
        return inst.age;
    }

    static final void pcSetage(EntityA_Coll_Embed_ToOne inst, int val) {
        if (inst.pcStateManager == null) 
            inst.age = val;
        else
            inst.pcStateManager.settingIntField(inst, inst.pcInheritedFieldCount + 0, inst.age, val, 0);
        return;
    }
    
    
    protected static final Set pcGetembed1s(EntityA_Coll_Embed_ToOne inst) {
        if (inst.pcStateManager == null)
            return inst.embed1s;
        // Index 1 matches embed1s in pcFieldNames; the returned set is the live field, not a copy.
        inst.pcStateManager.accessingField(inst.pcInheritedFieldCount + 1);
        return inst.embed1s;
    }

    protected static final void pcSetembed1s(EntityA_Coll_Embed_ToOne o,
        Set val) {
        if (o.pcStateManager == null)
            o.embed1s = val;
        else o.pcStateManager.settingObjectField(o,
            o.pcInheritedFieldCount + 1, o.embed1s, val, 0);
    }

    static final Integer pcGetid(EntityA_Coll_Embed_ToOne inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        // Index 2 matches id in pcFieldNames and in pcCopyKeyFieldsFromObjectId.
        inst.pcStateManager.accessingField(inst.pcInheritedFieldCount + 2);
        return inst.id;
    }
    

    static final void pcSetid(EntityA_Coll_Embed_ToOne inst,
        Integer val) {
        if (inst.pcStateManager == null)
            inst.id = val;
        else inst.pcStateManager.settingObjectField(inst,
            inst.pcInheritedFieldCount + 2, inst.id, val, 0);
    }
    
    static final String pcGetname(EntityA_Coll_Embed_ToOne inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        // Index 3 matches name in pcFieldNames, pcReplaceField and pcProvideField.
        inst.pcStateManager.accessingField(inst.pcInheritedFieldCount + 3);
        return inst.name;
    }

    static final void pcSetname(EntityA_Coll_Embed_ToOne inst,
        String val) {
        if (inst.pcStateManager == null)
            inst.name = val;
        else inst.pcStateManager.settingStringField(inst,
            inst.pcInheritedFieldCount + 3, inst.name, val, 0);
    }
    
    
    
    /**
     * Zero because pcPCSuperclass is null, so local and absolute field indices coincide.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Order must match the switch cases and the index offsets used by the pcGet and pcSet helpers.
     */
    private static String[] pcFieldNames = new String[]{
        "age",
        "embed1s",
        "id",
        "name",
    };

    private static Class[] pcFieldTypes = new Class[]{
        Integer.TYPE,
        java.util.Set.class,
        Integer.class,
        java.lang.String.class,
    };

    private static byte[] pcFieldFlags = new byte[]{
        21, 
        10, 
        26, 
        26, 
        };

    private static java.lang.Class pcPCSuperclass = null;

    static {
        PCRegistry.register(
            EntityA_Coll_Embed_ToOne.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "EntityA_Coll_Embed_ToOne",
            new EntityA_Coll_Embed_ToOne());
    }

    /**
     * Transient, so a serialized copy arrives with no state manager and falls back to the
     * detached-state checks in pcIsDetached.
     */
    protected transient StateManager pcStateManager;

    /**
     * Holds null, the DESERIALIZED marker set by readObject, or whatever pcSetDetachedState last
     * stored.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
    
    
    public void pcCopyKeyFieldsToObjectId(Object oid) { 
        throw new InternalException();
    }
	    
    
    
    private final boolean pcisDetachedStateDefinitive() {
        return false;
    }

    
    /**
     * Writes the serializable fields and, if the state manager is serializing
     * this instance, clears the detached state afterwards.
     *
     * @param out object stream
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Read before writing because the detached state is cleared only when the state manager
        // reported serializing.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing)
            this.pcSetDetachedState(null);
    }

    /**
     * Reads serialized data and marks this instance as just being deserialized.
     *
     * @param in object stream
     */
    private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException {
        // Set before reading fields so pcIsDetached sees the DESERIALIZED marker on the new copy,
        // which then returns null while no manager is attached.
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }


	
}
