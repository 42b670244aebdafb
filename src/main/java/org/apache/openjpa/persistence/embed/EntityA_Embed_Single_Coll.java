package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Column;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;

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
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

@Entity
public class EntityA_Embed_Single_Coll  implements Serializable, PersistenceCapable 
{
	private static final long serialVersionUID = 1L;

	@EmbeddedId
	protected Embed_Single_Coll				embed;


	@Column(length=30)
	String					name;
	
	

	/**
	 * Public accessors go through the static pc methods so the state manager sees every read and
	 * write.
	 */
	public String getName() {
		return pcGetname(this);
	}

	public void setName(String name) {
		pcSetname(this, name);
	}

	public Embed_Single_Coll getEmbed() {
		return pcGetembed(this);
	}

	public void setEmbed(Embed_Single_Coll embed) {
		pcSetembed(this, embed);
	}


	
	

    /**
     * Manage field embed.
     * Field callback interceptor method.
     */
    protected static final Embed_Single_Coll pcGetembed (EntityA_Embed_Single_Coll inst)
    {
		if (inst.pcStateManager == null) return inst.embed;
		// Absolute field numbers are pcInheritedFieldCount plus the position in pcFieldNames:
		// embed 0, name 1. The names, types and flags arrays and every switch must keep this
		// order, and pcGetManagedFieldCount must equal their length.
		int field = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField(field);
		return inst.embed;
    }

    /**
     * Manage field embed.
     * Field callback interceptor method.
     */
    protected static final void pcSetembed (EntityA_Embed_Single_Coll inst, Embed_Single_Coll val)
    {
		if (inst.pcStateManager == null) {
			inst.embed = val;
			return;
		}
		// A managed instance does not assign the field here. The new value, including a new
		// embedded id, reaches the field only through the state manager.
		inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0,
			inst.embed, val, 0);
    }

    /**
     * Manage field name.
     * Field callback interceptor method.
     */
    static final String pcGetname (EntityA_Embed_Single_Coll inst)
    {
		if (inst.pcStateManager == null) return inst.name;
		int field = pcInheritedFieldCount + 1;
		inst.pcStateManager.accessingField(field);
		return inst.name;
    }

    /**
     * Manage field name.
     * Field callback interceptor method.
     */
    static final void pcSetname (EntityA_Embed_Single_Coll inst, String val)
    {
		if (inst.pcStateManager == null) {
			inst.name = val;
			return;
		}
		inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1,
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
 
    public EntityA_Embed_Single_Coll() {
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
        this.embed = null;
        this.name = null;
    }
   
    /**
     * Create instance.
     */
    public  PersistenceCapable pcNewInstance (StateManager sm,
        Object oid, boolean clear) {
        EntityA_Embed_Single_Coll inst =
            new EntityA_Embed_Single_Coll();
        if (clear)
            inst.pcClearFields();
        inst.pcStateManager = sm;
        // Runs after pcClearFields, so with clear=true embed is first set to null and then
        // restored from the object id. Swapping the steps would lose the key.
        inst.pcCopyKeyFieldsFromObjectId(oid);
        return inst;
    }
   
    /**
     * Create inst.
     */
    public  PersistenceCapable pcNewInstance (StateManager sm,
        boolean clear) {
        EntityA_Embed_Single_Coll inst =
            new EntityA_Embed_Single_Coll();
        if (clear)
            inst.pcClearFields();
        inst.pcStateManager = sm;
        return inst;
    }
   
    /**
     * Array of field names.
     */
    private static  String[] pcFieldNames = new String[] { 
        "embed", "name", };
    
    /**
     * Array of field types.
     */
    private static  Class[] pcFieldTypes = new Class[] { 
        org.apache.openjpa.persistence.embed.Embed_Single_Coll.class, String.class, };
    
    /**
     * Array of field flags.
     */
    private static  byte[] pcFieldFlags = new byte[] { 
        10, 26, };
    
    /**
     * Class of PersistenceCapable superclass.
     */
    private static  Class pcPCSuperclass;
    
    static {
		// pcFieldNames, pcFieldTypes and pcFieldFlags must stay declared above this block, because
		// static initializers run in textual order. pcPCSuperclass is never assigned, so null is
		// passed, meaning no persistent superclass.
		PCRegistry.register (
			org.apache.openjpa.persistence.embed.EntityA_Embed_Single_Coll.class,
			pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
			"EntityA_Embed_Single_Coll", new EntityA_Embed_Single_Coll ());
	}
    
    /**
     * Number of fields inherited from a persistent superclass.
     */
    private static  int pcInheritedFieldCount = 0;

    /**
     * Number of managed fields.
     */
    protected static int pcGetManagedFieldCount () {
        return 2;
    }
   
    /**
     * Replace single field identified by absolute field number.
     */
    public void pcReplaceField (int field)
        throws IllegalArgumentException {
        // A negative local index and an index above 1 both raise IllegalArgumentException.
        field -= pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException ();
        switch (field) {
            case 0:
                this.embed = (org.apache.openjpa.persistence.embed.Embed_Single_Coll) pcStateManager.replaceObjectField (this,
                    field + pcInheritedFieldCount);
                break;
            case 1:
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
        switch (field) {
            case 0:
                pcStateManager.providedObjectField (this,
                    field + pcInheritedFieldCount, this.embed);
                break;
            case 1:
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
        (EntityA_Embed_Single_Coll inst, int field)
        throws IllegalArgumentException {
        field -= pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException ();
        switch (field) {
            case 0:
                // Shallow copy: the embedded id object is shared, so changing one instance's id in
                // place also changes the other's.
                this.embed = inst.embed;
                break;
            case 1:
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
        EntityA_Embed_Single_Coll other =
            (EntityA_Embed_Single_Coll) fromObject;
        // Both instances must share the same state manager, compared by reference, and it must not
        // be null. Two unmanaged instances fail with IllegalStateException.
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
        if (pcStateManager != null) {
            // An existing state manager decides its replacement and its result is stored; only an
            // unmanaged instance takes sm directly.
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
			ObjectId oid = (ObjectId) o;
			// Field 0 is embed, the @EmbeddedId, in absolute numbering; the id object is passed on
			// as is.
			fc.storeObjectField (0 + pcInheritedFieldCount, oid.getId ());
		}

	/** 
	 * Copies key fields from the object id to this instance.
	 */
		public void pcCopyKeyFieldsFromObjectId (Object o) {
			ObjectId oid = (ObjectId) o;
			// The embedded id held by the ObjectId becomes the embed field directly, without the
			// state manager. A ClassCastException results if o is not an ObjectId or holds another
			// type.
			this.embed = (org.apache.openjpa.persistence.embed.Embed_Single_Coll) oid.getId ();
		}

	/**
	 * Create new instance of object id class.
	 */
    public  Object pcNewObjectIdInstance (Object o) {
    	// Throws for every argument, including null. An ObjectId for this type can be made only
    	// from an embedded id, through the no-argument overload.
    	throw new IllegalArgumentException (
				"The id type \"class org.apache.openjpa.util.ObjectId\" specified by persistent type \"class org.apache.openjpa.persistence.embed.EntityA_Embed_Single_Coll\" does not have a public "
				+ "class org.apache.openjpa.util.ObjectId(String) or class org.apache.openjpa.util.ObjectId(Class, String) constructor.");
    }

	/**
	 * Create new instance of object id class.
	 */
    public  Object pcNewObjectIdInstance () {
        // Uses the current embed reference, so the id matches the key only once embed has been
        // set.
        return new ObjectId (EntityA_Embed_Single_Coll.class, embed);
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
        // unknown.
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
        // The serializing flag is captured before the write; the detached state is cleared
        // afterwards only when the state manager reported serialization.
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
        // pcDetachedState is transient, so after defaultReadObject it still holds this marker,
        // which pcIsDetached does not treat as detached.
        pcSetDetachedState (PersistenceCapable.DESERIALIZED);
        in.defaultReadObject ();
    }
}
