/*
 * Maps a JPA entity with an id, a name, a lazily fetched age and an embedded Embed_Embed value,
 * and implements the PersistenceCapable contract so OpenJPA can manage it. Each persistent field
 * has a fixed index (age 0, embed 1, id 2, name 3). That index is shared by the name, type and
 * flag arrays, the switch statements and the static pcGet/pcSet helpers. Public accessors go
 * through those helpers, which read and write fields directly while pcStateManager is null and
 * otherwise report each access or change to the state manager. Identity is carried by an IntId
 * that is built from id or copied back into it.
 */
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

/**
 * An entity used as-is   
 */
@Entity @Table(name="TBL7A")
public class EntityA_Embed_Embed implements Serializable, PersistenceCapable {
	private static final long serialVersionUID=1L;    
    /**
     * Primary key; pcNewObjectIdInstance wraps it in an IntId and pcCopyKeyFieldsFromObjectId
     * fills it back from one.
     */
    @Id Integer id;
    @Column(length=30)
    String  name;
    /**
     * Marked lazy; reads through getAge go via pcGetage, which calls accessingField on the state
     * manager before returning the stored int.
     */
    @Basic(fetch=FetchType.LAZY)
    int     age;
    
    /**
     * Embedded value held at field index 1; it is handed to and from the state manager as a plain
     * object field.
     */
    @Embedded
    protected Embed_Embed embed;
        
    
    public EntityA_Embed_Embed() {
	}
    
	/**
	 * Every public accessor delegates to the matching static pc helper instead of touching the
	 * field, so a managed instance sees each read and write.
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
	public Embed_Embed getEmbed() {
		return pcGetembed(this);
	}
	public void setEmbed(Embed_Embed emb) {
		pcSetembed(this, emb);
	}
	
	
	
	/**
	 * Enhancement contract version.
	 */
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

    /***** OpenJPA Generated *****/
	private static int pcInheritedFieldCount=0;
	/**
	 * Parallel arrays indexed by field number: position 2 here is "id", Integer.class and flag 26,
	 * and the same number selects case 2 in every switch below; reordering one array without the
	 * others breaks the mapping.
	 */
	private static String[] pcFieldNames=new String[]{"age","embed","id","name"};
	private static Class[] pcFieldTypes=new Class[]{int.class,Embed_Embed.class,Integer.class,String.class};
	private static byte[] pcFieldFlags=new byte[]{21,10,26,26};

	/**
	 * Never assigned, so null is registered as the persistent superclass.
	 */
	private static Class pcPCSuperclass;

	static {
		// Registers the metadata arrays and a prototype instance with PCRegistry when the class
		// loads; the arrays are declared above this block, so they are already initialized when it
		// runs.
		PCRegistry.register(EntityA_Embed_Embed.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"EntityA_Embed_Embed", new EntityA_Embed_Embed());
	}

	/**
	 * Resets all four fields to their Java defaults; pcNewInstance calls it before a state manager
	 * fills the instance.
	 */
	protected void pcClearFields() {
		this.age=(int)0;
		this.embed=(Embed_Embed)null;
		this.id=(Integer)null;
		this.name=(String)null;
	}
    
	/**
	 * Transient so it is never serialized; null means the instance is unmanaged and every helper
	 * falls back to plain field access.
	 */
	protected transient StateManager pcStateManager;
    /**
     * Creates an instance bound to sm with its id taken from obid, which must be an IntId or the
     * cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,Object obid,boolean isOIDCopy) {
		final EntityA_Embed_Embed result=new EntityA_Embed_Embed();
		if (isOIDCopy)
			result.pcClearFields();
		result.pcStateManager=sm;
		/**Use the supplied ObjectId to copy key values to the relevant fields.*/
		result.pcCopyKeyFieldsFromObjectId(obid);
		return result;
	  }
    
    public PersistenceCapable pcNewInstance(StateManager sm,boolean clear) {
		final EntityA_Embed_Embed result=new  EntityA_Embed_Embed();
		if (clear)
			result.pcClearFields();
		result.pcStateManager=sm;
		return result;
	  }
    
	/**
	 * Matches the length of the field arrays; valid indexes run from pcInheritedFieldCount to
	 * pcInheritedFieldCount + 3.
	 */
	protected static int pcGetManagedFieldCount() {
		return 4;
	}
    
    /**
	 * Replace.
	 */
	public void pcReplaceField(int field) {
		// Converts an absolute field number to a local one; with no inherited fields, field 3
		// gives actual 3 and the name case.
		final int actual=field - EntityA_Embed_Embed.pcInheritedFieldCount;
		if (actual < 0) {
			throw new IllegalArgumentException();
		}
		switch (actual) {
			case 0:
				// Pulls the new value from the state manager and stores it directly, bypassing the
				// pcSet helpers so no change is reported back.
				this.age=this.pcStateManager.replaceIntField(this, field);
				return;
		case 1:
				this.embed=(Embed_Embed)this.pcStateManager.replaceObjectField(this, field);
				return;
		case 2:
				this.id=(Integer)this.pcStateManager.replaceObjectField(this, field);
				return;
		case 3:
				this.name=(String)this.pcStateManager.replaceStringField(this, field);
				return;
			// Numbers past 3 belong to no field here and are rejected.
			default:
				throw new IllegalArgumentException();
		}
	}
    
    
    
    /****************************************************** Begin REPLACE ********************************************************/
	/**
	 * Replace all manageable fields.
	 */
	public void pcReplaceFields(int[] fields) {
		// Processes indexes in array order; an invalid entry throws after the earlier ones have
		// already been replaced.
		for (int i=0; i < fields.length; i++)
			pcReplaceField(fields[i]);
	}
    
	/**
	 * Provide.
	 */
	public void pcProvideField(int field) {
		// Works in the opposite direction to pcReplaceField: pushes the current value of the
		// chosen field to the state manager.
		final int actual=field - pcInheritedFieldCount;
		if (actual < 0) {
			throw new IllegalArgumentException();
		}
		switch (actual) {
			case 0:
				this.pcStateManager.providedIntField(this, field, this.age);
				return;
			case 1:
				this.pcStateManager.providedObjectField(this, field, this.embed);
				return;
			case 2:
				this.pcStateManager.providedObjectField(this, field, this.id);
				return;
			case 3:
				this.pcStateManager.providedStringField(this, field, this.name);
				return;
			default:
				throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Provide all manageable fields.
	 */
	public void pcProvideFields(int[] fields) {
		for (int i=0; i < fields.length; i++)
			pcProvideField(fields[i]);
	}
	
	/**
	 * Copies one field straight from another instance, with the same index rules as
	 * pcReplaceField.
	 */
	protected void pcCopyField(EntityA_Embed_Embed phoney,int field) {
		final int actual=field - pcInheritedFieldCount;
		if (actual < 0) {
			throw new IllegalArgumentException();
		}
		switch (actual) {
			case 0:
				this.age=phoney.age;
				return;
			case 1:
				this.embed=phoney.embed;
				return;
			case 2:
				this.id=phoney.id;
				return;
			case 3:
				this.name=phoney.name;
				return;
			default:
				throw new IllegalArgumentException();
		}
	}
	
	
	/**
	 * Copy Fields.
	 */
	public void pcCopyFields(Object from,int[] fields) {
		// Both instances must share one non-null state manager; a non-matching source raises
		// IllegalArgumentException, and two unmanaged instances raise IllegalStateException.
		final EntityA_Embed_Embed phoney=(EntityA_Embed_Embed)from;
		if (phoney.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i=0; i < fields.length; i++)
			pcCopyField(phoney,fields[i]);
	}
	
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}
	/**
	 * Transient marker set to PersistenceCapable.DESERIALIZED on read and cleared after a write
	 * made while the state manager reports serializing.
	 */
	private transient Object pcDetachedState;
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}
	public void pcSetDetachedState(Object state) {
		pcDetachedState=state;
	}
    /****************************************************** Begin CHECK & SET & GET ********************************************************/
	static final int pcGetage(EntityA_Embed_Embed instance) {
		// Unmanaged instances skip notification; managed ones call accessingField first so the
		// state manager can act on the read before the field is returned.
		if (instance.pcStateManager == null)
			return instance.age;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return instance.age;
	}
    
	static final void pcSetage(EntityA_Embed_Embed instance,int newVal) {
		if (instance.pcStateManager == null) {
			instance.age=newVal;
			return;
		}
		// With a state manager the field is not assigned here; the old and new values go to
		// settingIntField instead.
		instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount+0, instance.age, newVal , 0);
	}
    
	protected static final Embed_Embed pcGetembed(EntityA_Embed_Embed instance) {
		if (instance.pcStateManager == null)
			return instance.embed;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return instance.embed;
	}
    
	protected static final void pcSetembed(EntityA_Embed_Embed instance,Embed_Embed newVal) {
		if (instance.pcStateManager == null) {
			instance.embed=newVal;
			return;
		}
		instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount+1, instance.embed, newVal , 0);
	}
    
	static final Integer pcGetid(EntityA_Embed_Embed instance) {
		if (instance.pcStateManager == null)
			return instance.id;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 2);
		return instance.id;
	}
    
	static final void pcSetid(EntityA_Embed_Embed instance,Integer newVal) {
		if (instance.pcStateManager == null) {
			instance.id=newVal;
			return;
		}
		instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount+2, instance.id, newVal , 0);
	}
    
	static final String pcGetname(EntityA_Embed_Embed instance) {
		if (instance.pcStateManager == null)
			return instance.name;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 3);
		return instance.name;
	}
    
    
	
	static final void pcSetname(EntityA_Embed_Embed instance,String newVal) {
		if (instance.pcStateManager == null) {
			instance.name=newVal;
			return;
		}
		instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount+3, instance.name, newVal , 0);
	}
    private void writeObject(ObjectOutputStream out) throws IOException {
		// The flag is read before writing; after defaultWriteObject writes the non-transient
		// fields, detached state is cleared only when serializing was true.
		final boolean serialized=this.pcSerializing();
		out.defaultWriteObject();
		if (serialized)
			this.pcSetDetachedState(null);
	}
    
	/**
	 * Read from Stream.
	 */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Set before defaultReadObject; the field is transient, so reading the stream leaves this
		// marker in place.
		this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}
    
    /**
	 * True if detached, false if definitively not, or null.
	 */
	public Boolean pcIsDetached() {
		// A state manager gives a definite answer; without one, a detached state other than null
		// or the DESERIALIZED marker means detached, and otherwise the result is null because
		// pcisDetachedStateDefinitive returns false.
		if(this.pcStateManager != null){
			if (this.pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}
		if (this.pcGetDetachedState() != null &&
				this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		if (!this.pcisDetachedStateDefinitive())
			return null;
		return ((this.pcGetDetachedState() == null)? Boolean.FALSE : null);
	}
	
	/**
	 * Replace a StateManager.
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException{
		// An existing state manager decides its replacement via replaceStateManager, and whatever
		// it returns is kept.
		if(this.pcStateManager != null) {
			this.pcStateManager=this.pcStateManager.replaceStateManager(sm);
		}else {
			this.pcStateManager=sm;
		}
	}
	public boolean pcIsTransactional() {
		if(pcStateManager == null) 
			return false;
		return pcStateManager.isTransactional();
	}
	
	/**
	 * True if new.
	 */
	public boolean pcIsNew() {
		if(pcStateManager == null) 
			return false;
		return pcStateManager.isNew();
	}
    
	public boolean pcIsDeleted() {
		if(pcStateManager == null) 
			return false;
		return pcStateManager.isDeleted();
	}
	
	public boolean pcIsPersistent() {
		if(pcStateManager == null) 
			return false;
		return pcStateManager.isPersistent();
	}
	
	public boolean pcIsDirty() {
		if(pcStateManager == null)
			return false;

		// Runs RedefinitionHelper.dirtyCheck on the state manager before its dirty flag is read.
		RedefinitionHelper.dirtyCheck(pcStateManager);

		return this.pcStateManager.isDirty();
	}
	
	public boolean pcSerializing() {
		if(pcStateManager == null)
			return false;
		return pcStateManager.serializing();
	}
	
	public void pcDirty(String fieldName) {
		if(pcStateManager == null) 
			return;
		pcStateManager.dirty(fieldName);
	}
	
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}
	
	public Object pcGetGenericContext() {
		if(pcStateManager == null) 
			return null;
		return pcStateManager.getGenericContext();
	}
	
	public Object pcGetVersion () {
		if(pcStateManager == null) 
			return null;
		return pcStateManager.getVersion ();
	}
	
	public Object pcFetchObjectId() {
		if(pcStateManager == null) 
			return null;
		return pcStateManager.fetchObjectId();
	}
	
	/**
	 * Copy KeyFieldsToObjectId.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
			Object oid) {
		throw new InternalException();
	}
	
	/**
	 * Copy KeyFields to the new ObjectId instance from primary key fields of this persistence-capable class.
	 */
	public void pcCopyKeyFieldsToObjectId(Object obid) {
		throw new InternalException();
	}

	
	/**
	 * Copy KeyFields from ObjectId.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,Object obid){
		IntId oid = (IntId)obid;
		// Feeds the key into the consumer at field index 2, the id slot, rather than setting the
		// field.
		consumer.storeObjectField(2 + EntityA_Embed_Embed.pcInheritedFieldCount,new Integer(oid.getId ()));
	}

	/**
	 * Copy KeyFields from supplied ObjectId instance to the relevant fields of this persistence-capable instance.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object obid){
		IntId oid = (IntId)obid;
		// Assigns id directly, so no state manager is notified; pcNewInstance relies on this to
		// fill the key of a fresh instance.
		this.id=new Integer( oid.getId());
	}
	
	/**
	 * Construct a new ObjectId instance from the supplied instance.
	 */
	public Object pcNewObjectIdInstance(Object obid) {
		// Builds an IntId from a String form of the key; any other argument type fails the cast.
		return new IntId(EntityA_Embed_Embed.class,(String)obid);
	}
	
	/**
	 * New Instance.
	 */
	public Object pcNewObjectIdInstance() {
		// Wraps the current id field without going through pcGetid, so no access is reported.
		return new IntId(EntityA_Embed_Embed.class,this.id);
	}
   
}
