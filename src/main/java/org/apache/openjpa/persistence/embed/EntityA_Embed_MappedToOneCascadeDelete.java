package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity()
@Table(name="TB11A")
public class EntityA_Embed_MappedToOneCascadeDelete  implements Serializable, PersistenceCapable 
{
	private static final long serialVersionUID = 1L;

	@Id
	Integer					id;

	@Column(length=30)
	String					name;

	@Basic(fetch=FetchType.LAZY)
	int						age;

	@Embedded
	protected Embed_MappedToOneCascadeDelete		embed;

	/**
	 * Public accessors go through the static pc methods so the state manager sees every read and
	 * write; assigning the fields directly skips that tracking.
	 */
	public int getAge() {
		return pcGetage(this);
	}

	public void setAge(int age) {
		pcSetage(this, age);
	}

	public Integer getId() {
		return pcGetid(this);
	}

	public void setId(Integer id) {
		pcSetid(this, id);
	}

	public String getName() {
		return pcGetname(this);
	}

	public void setName(String name) {
		pcSetname(this, name);
	}

	public Embed_MappedToOneCascadeDelete getEmbed() {
		return pcGetembed(this);
	}

	public void setEmbed(Embed_MappedToOneCascadeDelete embed) {
		pcSetembed(this, embed);
	}
	



    /**
     * Manage field age.
     * Field callback interceptor method.
     */
    static final int pcGetage (EntityA_Embed_MappedToOneCascadeDelete inst)
    {
		if (inst.pcStateManager == null) return inst.age;
		// Absolute field numbers are pcInheritedFieldCount plus the position in pcFieldNames: age
		// 0, embed 1, id 2, name 3. The access is reported before the read, so any value the state
		// manager puts in place for the lazily fetched age is the one returned.
		int field = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField(field);
		return inst.age;
    }

    /**
     * Manage field age.
     * Field callback interceptor method.
     */
    static final void pcSetage (EntityA_Embed_MappedToOneCascadeDelete inst, int val)
    {
		if (inst.pcStateManager == null) {
			inst.age = val;
			return;
		}
		// A managed instance does not assign the field here. The state manager receives the old
		// and new values, and the new value reaches the field only through it.
		inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0,
			inst.age, val, 0);
    }

    /**
     * Manage field embed.
     * Field callback interceptor method.
     */
    protected static final Embed_MappedToOneCascadeDelete pcGetembed (EntityA_Embed_MappedToOneCascadeDelete inst)
    {
		if (inst.pcStateManager == null) return inst.embed;
		int field = pcInheritedFieldCount + 1;
		inst.pcStateManager.accessingField(field);
		return inst.embed;
    }

    /**
     * Manage field embed.
     * Field callback interceptor method.
     */
    protected static final void pcSetembed (EntityA_Embed_MappedToOneCascadeDelete inst, Embed_MappedToOneCascadeDelete val)
    {
		if (inst.pcStateManager == null) {
			inst.embed = val;
			return;
		}
		inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1,
			inst.embed, val, 0);
    }

    /**
     * Manage field id.
     * Field callback interceptor method.
     */
    static final Integer pcGetid (EntityA_Embed_MappedToOneCascadeDelete inst)
    {
		if (inst.pcStateManager == null) return inst.id;
		int field = pcInheritedFieldCount + 2;
		inst.pcStateManager.accessingField(field);
		return inst.id;
    }

    /**
     * Manage field id.
     * Field callback interceptor method.
     */
    static final void pcSetid (EntityA_Embed_MappedToOneCascadeDelete inst, Integer val)
    {
		if (inst.pcStateManager == null) {
			inst.id = val;
			return;
		}
		inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2,
			inst.id, val, 0);
    }

    /**
     * Manage field name.
     * Field callback interceptor method.
     */
    static final String pcGetname (EntityA_Embed_MappedToOneCascadeDelete inst)
    {
		if (inst.pcStateManager == null) return inst.name;
		int field = pcInheritedFieldCount + 3;
		inst.pcStateManager.accessingField(field);
		return inst.name;
    }

    /**
     * Manage field name.
     * Field callback interceptor method.
     */
    static final void pcSetname (EntityA_Embed_MappedToOneCascadeDelete inst, String val)
    {
		if (inst.pcStateManager == null) {
			inst.name = val;
			return;
		}
		inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 3,
			inst.name, val, 0);
    }




   
    
    /**
     * Detached state; for detached instances only.
     */
    private transient Object pcDetachedState;
    
    /**
     * The state manager for this instance.
     */
    protected transient StateManager pcStateManager;
 
    public EntityA_Embed_MappedToOneCascadeDelete() {
    }

	
	/**
     * The PCEnhancer version with which this class was built.
     */
    public int pcGetEnhancementContractVersion() {
    	return 255933283;
    }
   
    /**
     * Clear all fields.
     */
    protected  void pcClearFields () {
        // Resets to Java defaults; age is a primitive, so it becomes 0 rather than null.
        this.age = 0;
        this.embed = null;
        this.id = null;
        this.name = null;
    }
   
    /**
     * Create instance.
     */
    public  PersistenceCapable pcNewInstance (StateManager sm,
        Object oid, boolean clear) {
        EntityA_Embed_MappedToOneCascadeDelete inst =
            new EntityA_Embed_MappedToOneCascadeDelete();
        if (clear)
            inst.pcClearFields();
        inst.pcStateManager = sm;
        // Key fields are copied after pcClearFields, so with clear=true the id taken from the
        // object id still survives. Swapping these steps would leave id null.
        inst.pcCopyKeyFieldsFromObjectId(oid);
        return inst;
    }
   
    /**
     * Create inst.
     */
    public  PersistenceCapable pcNewInstance (StateManager sm,
        boolean clear) {
        EntityA_Embed_MappedToOneCascadeDelete inst =
            new EntityA_Embed_MappedToOneCascadeDelete();
        if (clear)
            inst.pcClearFields();
        inst.pcStateManager = sm;
        return inst;
    }
   
    /**
     * Array of field names.
     */
    private static  String[] pcFieldNames = new String[] { 
        "age", "embed", "id", "name", };
    
    /**
     * Array of field types.
     */
    private static  Class[] pcFieldTypes = new Class[] { 
        int.class, org.apache.openjpa.persistence.embed.Embed_MappedToOneCascadeDelete.class, Integer.class, String.class, };
    
    /**
     * Array of field flags.
     */
    private static  byte[] pcFieldFlags = new byte[] { 21, 
        10, 26, 26, };
    
    /**
     * Class of PersistenceCapable superclass.
     */
    private static  Class pcPCSuperclass;
    
    static {
		// Static initializers run in textual order, so pcFieldNames, pcFieldTypes and pcFieldFlags
		// must stay declared above this block or null arrays would be registered. pcPCSuperclass
		// is never assigned, so null is passed, meaning no persistent superclass. The instance
		// built here with the no-argument constructor is the one on which pcNewInstance can be
		// called to create others.
		PCRegistry.register (
			org.apache.openjpa.persistence.embed.EntityA_Embed_MappedToOneCascadeDelete.class,
			pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
			"EntityA_Embed_MappedToOneCascadeDelete", new EntityA_Embed_MappedToOneCascadeDelete ());
	}
    
    /**
     * Number of fields inherited from a persistent superclass.
     */
    private static  int pcInheritedFieldCount = 0;

    /**
     * Number of managed fields.
     */
    protected static int pcGetManagedFieldCount () {
        return 4;
    }
   
    /**
     * Replace single field identified by absolute field number.
     */
    public void pcReplaceField (int field)
        throws IllegalArgumentException {
        // Converts the absolute number to a local index. A negative result and an index above 3
        // both raise IllegalArgumentException; the index is converted back before each state
        // manager call.
        field -= pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException ();
        switch (field) {
            case 0:
                this.age = pcStateManager.replaceIntField (this,
                    field + pcInheritedFieldCount);
                break;
            case 1:
                this.embed = (org.apache.openjpa.persistence.embed.Embed_MappedToOneCascadeDelete) pcStateManager.replaceObjectField (this,
                    field + pcInheritedFieldCount);
                break;
            case 2:
                this.id = (Integer) pcStateManager.replaceObjectField (this,
                    field + pcInheritedFieldCount);
                break;
            case 3:
                this.name = (String)
                    pcStateManager.replaceStringField (this,
                    field + pcInheritedFieldCount);
                break;
			default:
				throw new IllegalArgumentException();
        }
    }
   
    /**
     * Replace the given fields.
     */
    public  void pcReplaceFields (int[] fields)
        throws IllegalArgumentException {
        // An empty array does nothing. An invalid number throws partway through, and the fields
        // before it stay replaced.
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField (fields[i]);
        }
    }
   
    /** 
	 * Provide single field to the state manager. 
	 */
    public void pcProvideField (int field)
        throws IllegalArgumentException {
        field -= pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException ();
        // Same numbering and bounds as pcReplaceField; values are read straight from the fields
        // and handed to the state manager.
        switch (field) {
            case 0:
                pcStateManager.providedIntField (this,
                    field + pcInheritedFieldCount, this.age);
                break;
            case 1:
                pcStateManager.providedObjectField (this,
                    field + pcInheritedFieldCount, this.embed);
                break;
            case 2:
                pcStateManager.providedObjectField (this,
                    field + pcInheritedFieldCount, this.id);
                break;
            case 3:
                pcStateManager.providedStringField (this,
                    field + pcInheritedFieldCount, this.name);
                break;
			default:
				throw new IllegalArgumentException();
        }
    }
    
    /** 
	 * Provide the given fields to the state manager. 
	 */
    public void pcProvideFields (int[] fields)
        throws IllegalArgumentException {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField (fields[i]);
        }
    }
   
    /** 
	 * Copy single field.
	 */
    protected void pcCopyField
        (EntityA_Embed_MappedToOneCascadeDelete inst, int field)
        throws IllegalArgumentException {
        field -= pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException ();
        switch (field) {
            case 0:
                this.age = inst.age;
                break;
            case 1:
                // Shallow copy: both instances end up sharing the same embedded object.
                this.embed = inst.embed;
                break;
            case 2:
                this.id = inst.id;
                break;
            case 3:
                this.name = inst.name;
                break;
			default:
				throw new IllegalArgumentException();
        }
    }
    
    /**
     * Copy the given fields from another instance.
     */
    public void pcCopyFields (Object fromObject, int[] fields)
        throws IllegalArgumentException {
        EntityA_Embed_MappedToOneCascadeDelete other =
            (EntityA_Embed_MappedToOneCascadeDelete) fromObject;
        // Both instances must share the same state manager, compared by reference, and it must not
        // be null. Two unmanaged instances pass this check and then fail with
        // IllegalStateException; an object of another class fails the cast above first.
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException ();
        if (pcStateManager == null)
            throw new IllegalStateException ();
        for (int i = 0; i < fields.length; i++) {
            pcCopyField (other, fields[i]);
        }
    }
   
    /**
     * Get generic context from state manager.
     */
    public  Object pcGetGenericContext () {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext ();
    }
   
    /**
     * Get ObjectId from state manager.
     */
    public  Object pcFetchObjectId () {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId ();
    }
   
    /**
     * Check deleted flag from state manager.
     */
    public  boolean pcIsDeleted () {
        // An unmanaged instance reports false for this and the other state flags below.
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted ();
    }
   
    /**
     * Check dirty flag from state manager.
     */
    public  boolean pcIsDirty () {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        // The check on sm runs first, so the flag read next includes its outcome.
        RedefinitionHelper.dirtyCheck (sm);
        return sm.isDirty ();
    }
   
    /**
     * Check new flag from state manager.
     */
    public  boolean pcIsNew () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew ();
    }

    /**
     * Check persistent flag from state manager.
     */
    public  boolean pcIsPersistent () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent ();
    }

    /**
     * Check transactional flag from state manager.
     */
    public  boolean pcIsTransactional () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional ();
    }
   
    /**
     * Whether the instance is in the process of being serialized.
     */
    public  boolean pcSerializing () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing ();
    }

    /**
     * Dirty this instance on behalf of user.
     */
    public  void pcDirty (String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty (fieldName);
    }

    /**
     * Access state manager.
     */
    public  StateManager pcGetStateManager () {
        return pcStateManager;
    }

    /**
     * Get version from state manager.
     */
    public  Object pcGetVersion () {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion ();
    }

    /**
     * Replace state manager.
     */
    public  void pcReplaceStateManager (
        StateManager sm)
        throws SecurityException {
        // An existing state manager decides its own replacement, and its return value is stored,
        // which need not be sm. Only an unmanaged instance takes sm directly.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager (sm);
        } else {
            pcStateManager = sm;
        }
    }

    /** 
	 * Always throws; key fields are not copied to the object id.
	 */
		public void pcCopyKeyFieldsToObjectId (FieldSupplier fs, Object o) {
			throw new InternalException ();
		}

	/** 
	 * Always throws; key fields are not copied to the object id.
	 */
		public void pcCopyKeyFieldsToObjectId (Object o) {
			throw new InternalException ();
		}

	/** 
	 * Copies key fields from the object id to the field consumer.
	 */
		public void pcCopyKeyFieldsFromObjectId (FieldConsumer fc, Object o) {
			// Fails with ClassCastException unless o is an IntId. The int key is boxed and stored
			// as field 2, the id, in absolute numbering.
			IntId oid = (IntId) o;
			fc.storeObjectField (2 + pcInheritedFieldCount, new Integer (oid.getId ()));
		}

	/** 
	 * Copies key fields from the object id to this instance.
	 */
		public void pcCopyKeyFieldsFromObjectId (Object o) {
			IntId oid = (IntId) o;
			// Writes the field directly without the state manager; pcNewInstance calls this right
			// after attaching one.
			this.id = new Integer (oid.getId ());
		}

	/**
	 * Create new instance of object id class.
	 */
    public  Object pcNewObjectIdInstance (Object o) {
        // o must be a String or null; any other type fails the cast.
        return new IntId (EntityA_Embed_MappedToOneCascadeDelete.class, (String) o);
    }

	/**
	 * Create new instance of object id class.
	 */
    public  Object pcNewObjectIdInstance () {
        // Built from the current id value, so it matches the key only once id has been set.
        return new IntId (EntityA_Embed_MappedToOneCascadeDelete.class, id);
    }

    /**
     * Whether the instance is detached, or null if unknown.
     */
    public Boolean pcIsDetached () {
    	if (pcStateManager != null) {
            if (pcStateManager.isDetached ())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        Object ds = pcGetDetachedState ();
        // Without a state manager, any detached state other than null or the DESERIALIZED marker
        // means detached.
        if (ds != null && ds != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // pcisDetachedStateDefinitive returns false, so from here the result is null, meaning
        // unknown; an unmanaged instance with no detached state is not reported as attached.
        if (!pcisDetachedStateDefinitive ())
            return null;
        if (pcGetDetachedState () == null)
            return Boolean.FALSE;
        return null;
    }
    
    /**
     * Returns <code>true</code> if <code>pcIsDetached</code> always
     * returns a non-null value.
     */
    private boolean pcisDetachedStateDefinitive () {
        // False makes a null from pcIsDetached mean unknown. True would let a null detached state
        // be reported as not detached.
        return false;
    }

    /**
     * Return detached state field.
     */
    public Object pcGetDetachedState () {
        return pcDetachedState;
    }

    /**
     * Set detached state field.
     */
    public void pcSetDetachedState (Object state) {
        pcDetachedState = state;
    }
    
    /**
     * Custom serialization.
     */
    private void writeObject (ObjectOutputStream out)
        throws IOException {
        // The serializing flag is captured before the write. The detached state is cleared
        // afterwards only when the state manager reported serialization; an unmanaged instance
        // gets false here and keeps its state.
        boolean load = pcSerializing ();
        out.defaultWriteObject ();
        if (load) {
            try {
                pcSetDetachedState (null);
            } finally {
            }
        }
    }
    
    /**
     * Custom deserialization.
     */
    private void readObject (ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        // The marker is set before the stream is read. pcDetachedState is transient, so
        // defaultReadObject leaves it alone, and a freshly deserialized instance holds
        // DESERIALIZED rather than null; pcIsDetached does not count that marker as proof of
        // detachment.
        pcSetDetachedState (PersistenceCapable.DESERIALIZED);
        in.defaultReadObject ();
    }
}
