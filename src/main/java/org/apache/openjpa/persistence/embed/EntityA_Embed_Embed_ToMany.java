/*
 * Defines a JPA entity with an id, a name, a lazily fetched age and an embedded
 * Embed_Embed_ToMany, and implements PersistenceCapable so OpenJPA's state manager can read, write
 * and track its fields. Fields are numbered alphabetically: age 0, embed 1, id 2, name 3. That
 * numbering ties together the metadata arrays registered in the static block, the replace, provide
 * and copy switches, and the static pcGet/pcSet helpers. The public getters and setters call those
 * helpers, which touch fields directly when no state manager is attached and report to it
 * otherwise. Keys travel as IntId objects built from id or copied into it.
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
@Entity @Table(name="TBL6A")
public class EntityA_Embed_Embed_ToMany implements Serializable, PersistenceCapable {
	private static final long serialVersionUID=1L;
    
    /**
     * Key field at index 2, read and written by the IntId conversion methods at the end of the
     * class.
     */
    @Id Integer id;
    @Column(length=30)
    String  name;
    /**
     * Declared lazy; pcGetage reports the access with index 0 before returning the stored int.
     */
    @Basic(fetch=FetchType.LAZY)
    int     age;
    
    /**
     * Embedded value kept at index 1 and exchanged with the state manager through the object-field
     * calls.
     */
    @Embedded
    protected Embed_Embed_ToMany embed;
    
    

    /***** OpenJPA Generated *****/
	
	private static int pcInheritedFieldCount=0;
	/**
	 * Entries line up by index with each other and with the switch cases; for example, index 1
	 * pairs "embed", Embed_Embed_ToMany.class and flag 10.
	 */
	private static String[] pcFieldNames=new String[]{"age","embed","id","name"};
	private static Class[] pcFieldTypes=new Class[]{int.class,Embed_Embed_ToMany.class,Integer.class,String.class};
	private static byte[] pcFieldFlags=new byte[]{21,10,26,26};
	/**
	 * Stays null, so registration passes no persistent superclass.
	 */
	private static Class pcPCSuperclass;

	static {
		// Runs at class load after the static arrays above, passing them and a prototype instance
		// to PCRegistry; moving it above the array declarations would register nulls.
		PCRegistry.register(EntityA_Embed_Embed_ToMany.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"EntityA_Embed_Embed_ToMany", new EntityA_Embed_Embed_ToMany());
	}

	/**
	 * Accessors hand off to the static helpers so a managed instance observes every get and set.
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
	public Embed_Embed_ToMany getEmbed() {
		return pcGetembed(this);
	}
	public void setEmbed(Embed_Embed_ToMany embed) {
		pcSetembed(this, embed);
	}

	/**
	 * Enhancement contract version.
	 */
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Puts every persistent field back to 0 or null before a state manager populates the instance.
	 */
	protected void pcClearFields() {
		this.age=(int)0;
		this.embed=(Embed_Embed_ToMany)null;
		this.id=(Integer)null;
		this.name=(String)null;
	}
    
	/**
	 * Not serialized; while it is null, the helpers and status methods behave as for a plain
	 * object and return false or null.
	 */
	protected transient StateManager pcStateManager;
    /**
     * With isOIDCopy true the new instance is cleared first; the key is then copied from obid, so
     * obid must be an IntId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,Object obid,boolean isOIDCopy) {
		final EntityA_Embed_Embed_ToMany result=new EntityA_Embed_Embed_ToMany();
		if (isOIDCopy)
			result.pcClearFields();
		result.pcStateManager=sm;
		/**Use the supplied ObjectId to copy key values to the relevant fields.*/
		result.pcCopyKeyFieldsFromObjectId(obid);
		return result;
	  }
    
    /**
     * Creates a bound instance without a key, clearing fields only when clear is true.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,boolean clear) {
		final EntityA_Embed_Embed_ToMany result=new  EntityA_Embed_Embed_ToMany();
		if (clear)
			result.pcClearFields();
		result.pcStateManager=sm;
		return result;
	  }
    
	protected static int pcGetManagedFieldCount() {
		return 4;
	}
    
    /**
	 * Replace.
	 */
	public void pcReplaceField(int field) {
		// Subtracts the inherited field count, zero here, so an incoming field number equals its
		// local index; negative results are rejected.
		final int actual=field - EntityA_Embed_Embed_ToMany.pcInheritedFieldCount;
		if (actual < 0) {
			throw new IllegalArgumentException();
		}
		switch (actual) {
			case 0:
				// Values come from the state manager and are stored straight into the field, not
				// through pcSetage, so the change is not echoed back.
				this.age=this.pcStateManager.replaceIntField(this, field);
				return;
		case 1:
				this.embed=(Embed_Embed_ToMany)this.pcStateManager.replaceObjectField(this, field);
				return;
		case 2:
				this.id=(Integer)this.pcStateManager.replaceObjectField(this, field);
				return;
		case 3:
				this.name=(String)this.pcStateManager.replaceStringField(this, field);
				return;
			// Any index above 3 is unknown to this class.
			default:
				throw new IllegalArgumentException();
		}
	}
    
    
    
    /****************************************************** Begin REPLACE ********************************************************/
	/**
	 * Replace all manageable fields.
	 */
	public void pcReplaceFields(int[] fields) {
		// Replaces each listed index in turn; duplicates are replaced twice and an empty array
		// does nothing.
		for (int i=0; i < fields.length; i++)
			pcReplaceField(fields[i]);
	}
    
	/**
	 * Provide.
	 */
	public void pcProvideField(int field) {
		// Sends the current value of one field to the state manager, using the same index mapping
		// as pcReplaceField.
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
	 * Field-by-field copy from another instance of this class, with the same indexes and the same
	 * rejection of out-of-range numbers.
	 */
	protected void pcCopyField(EntityA_Embed_Embed_ToMany phoney,int field) {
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
		// The source must be this class and share this state manager, which must not be null;
		// otherwise ClassCastException, IllegalArgumentException or IllegalStateException is
		// thrown before any field is copied.
		final EntityA_Embed_Embed_ToMany phoney=(EntityA_Embed_Embed_ToMany)from;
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
	 * Transient marker consulted by pcIsDetached; readObject sets it to DESERIALIZED and
	 * writeObject may clear it.
	 */
	private transient Object pcDetachedState;
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}
	public void pcSetDetachedState(Object state) {
		pcDetachedState=state;
	}
    /****************************************************** Begin CHECK & SET & GET ********************************************************/
	static final int pcGetage(EntityA_Embed_Embed_ToMany instance) {
		// Without a state manager this is a plain read; with one, accessingField(0) is called
		// first.
		if (instance.pcStateManager == null)
			return instance.age;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return instance.age;
	}
    
	static final void pcSetage(EntityA_Embed_Embed_ToMany instance,int newVal) {
		if (instance.pcStateManager == null) {
			instance.age=newVal;
			return;
		}
		// The managed case hands the old and new values to the state manager and leaves the field
		// itself unchanged here.
		instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount+0, instance.age, newVal , 0);
	}
    
	protected static final Embed_Embed_ToMany pcGetembed(EntityA_Embed_Embed_ToMany instance) {
		if (instance.pcStateManager == null)
			return instance.embed;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return instance.embed;
	}
    
	protected static final void pcSetembed(EntityA_Embed_Embed_ToMany instance,Embed_Embed_ToMany newVal) {
		if (instance.pcStateManager == null) {
			instance.embed=newVal;
			return;
		}
		instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount+1, instance.embed, newVal , 0);
	}
    
	static final Integer pcGetid(EntityA_Embed_Embed_ToMany instance) {
		if (instance.pcStateManager == null)
			return instance.id;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 2);
		return instance.id;
	}
    
	static final void pcSetid(EntityA_Embed_Embed_ToMany instance,Integer newVal) {
		if (instance.pcStateManager == null) {
			instance.id=newVal;
			return;
		}
		instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount+2, instance.id, newVal , 0);
	}
    
	static final String pcGetname(EntityA_Embed_Embed_ToMany instance) {
		if (instance.pcStateManager == null)
			return instance.name;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 3);
		return instance.name;
	}
    
    
	
	static final void pcSetname(EntityA_Embed_Embed_ToMany instance,String newVal) {
		if (instance.pcStateManager == null) {
			instance.name=newVal;
			return;
		}
		instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount+3, instance.name, newVal , 0);
	}
    private void writeObject(ObjectOutputStream out) throws IOException {
		// Serializing is sampled before the stream write; if it is true, the detached state is
		// dropped once the non-transient fields id, name, age and embed have been written.
		final boolean serialized=this.pcSerializing();
		out.defaultWriteObject();
		if (serialized)
			this.pcSetDetachedState(null);
	}
    
	/**
	 * Read from Stream.
	 */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Marks the instance as deserialized before reading the fields; defaultReadObject skips
		// transient fields, so the marker survives.
		this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}
    
    /**
	 * True if detached, false if definitively not, or null.
	 */
	public Boolean pcIsDetached() {
		// Example: with no state manager and detached state DESERIALIZED the result is null, while
		// any other non-null state gives TRUE; an attached state manager answers directly.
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
		// When the instance is already managed, the current state manager chooses the replacement;
		// otherwise sm is taken as is.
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

		// RedefinitionHelper.dirtyCheck runs against the state manager before isDirty is asked.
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
		// Stores the IntId value into the consumer under index 2 instead of assigning the field; a
		// non-IntId obid throws ClassCastException.
		consumer.storeObjectField(2 + EntityA_Embed_Embed_ToMany.pcInheritedFieldCount,new Integer(oid.getId ()));
	}

	/**
	 * Copy KeyFields from supplied ObjectId instance to the relevant fields of this persistence-capable instance.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object obid){
		IntId oid = (IntId)obid;
		// Direct assignment bypasses pcSetid, so no change is reported; pcNewInstance uses this to
		// set the key of a new instance.
		this.id=new Integer( oid.getId());
	}
	
	/**
	 * Construct a new ObjectId instance from the supplied instance.
	 */
	public Object pcNewObjectIdInstance(Object obid) {
		// Casts obid to String and builds an IntId for this class from it.
		return new IntId(EntityA_Embed_Embed_ToMany.class,(String)obid);
	}
	
	/**
	 * New Instance.
	 */
	public Object pcNewObjectIdInstance() {
		// Uses the raw id field, so no access is reported to the state manager.
		return new IntId(EntityA_Embed_Embed_ToMany.class,this.id);
	}
   
}
