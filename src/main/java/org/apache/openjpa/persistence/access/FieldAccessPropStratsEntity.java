package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Transient;
import jakarta.persistence.Version;

import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

@Entity
@Access(AccessType.FIELD)
public class FieldAccessPropStratsEntity implements PersistenceCapable {
	
	@EmbeddedId
	private EmbedId eid;
	
	/**
	 * Every field is transient under the class-level FIELD access. Their persistent mapping comes
	 * from the getters annotated with PROPERTY access below.
	 */
	@Transient
	private String name;

	@Transient
	private PropAccess m2one;

	@Transient
	private Collection<FieldAccess> one2m;
	
	@Transient
	private PropAccess one2one;
	
	@Transient
	private Collection<EmbedPropAccess> ecoll;
	
	@Transient
	private EmbedFieldAccess embed;
	
	@Transient
	private int ver;
	
	@Transient
	private Collection<PropAccess> m2m;
	
	public FieldAccessPropStratsEntity() {	
	}
			
	public void setEmbedId(EmbedId _eid) {
		pcSeteid(this, _eid);
	}
	
	@EmbeddedId
	@Access(AccessType.FIELD)
	public EmbedId getEmbedId() {
		return pcGeteid(this);
	}	

	/**
	 * Return the enhancement contract version for this type.
	 *
	 * @return the contract version
	 */
  	public int pcGetEnhancementContractVersion() {
    		return 255933283;
  	}

	/**
	 * Clear all persistent fields.
	 */
	protected void pcClearFields() {
	  // eid is assigned directly, the others go through their pcset methods. Version is reset to
	  // 0, but pcVersionInit is left as it was.
	  eid = null;
	  this.pcsetElementCollection(null);
	  this.pcsetEmbedField(null);
	  this.pcsetManyToMany(null);
	  this.pcsetManyToOne(null);
	  this.pcsetName(null);
	  this.pcsetOneToMany(null);
	  this.pcsetOneToOne(null);
	  this.pcsetVersion(0);
	}

	/**
	 * Create a new PC instance.
	 *
	 * @param sm state manager
	 * @return new PC object
	 */
	public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
		// With clear false the new instance keeps its constructor defaults.
		FieldAccessPropStratsEntity result = new FieldAccessPropStratsEntity();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		// oid must be an ObjectId wrapping an EmbedId; any other type fails with
		// ClassCastException. The key is copied after the state manager is set, but straight into
		// the field.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	/** (inherited) */
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		FieldAccessPropStratsEntity result = new FieldAccessPropStratsEntity();
		if (clear) result.pcClearFields();
		result.pcStateManager=sm;
		return result;
	}

  /** (inherited) */
	protected static int pcGetManagedFieldCount() {
	  // Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags and the number of
	  // switch cases (0 to 8).
	  return 9;
	}

	/** (inherited) */
  public void pcReplaceField(int index) {
	  // Field numbers arrive absolute and are turned into relative indexes here. The cases 0 to 8
	  // must follow the order of pcFieldNames, so index 5 is always "name" and 8 is always
	  // "version". Reordering either one alone would swap field values.
	  int idx=index-pcInheritedFieldCount;
	  if (idx<0) {
	    throw new IllegalArgumentException();
	  }
	  switch(idx) {
	      case 0:
	        eid=(EmbedId)pcStateManager.replaceObjectField(this,index);
      	return;
       case 1:
         this.pcsetElementCollection((Collection<EmbedPropAccess>)pcStateManager.replaceObjectField(this,index));
      	return;
       case 2:
         this.pcsetEmbedField((EmbedFieldAccess)pcStateManager.replaceObjectField(this,index));
      	return;
       case 3:
         this.pcsetManyToMany((Collection<PropAccess>)pcStateManager.replaceObjectField(this,index));
      	return;
       case 4:
         this.pcsetManyToOne((PropAccess)pcStateManager.replaceObjectField(this,index));
      	return;
       case 5:
         // name is the only String field and version the only int, so they use the typed calls.
         // Every other field goes through replaceObjectField.
         this.pcsetName((String)pcStateManager.replaceStringField(this,index));
      	return;
       case 6:
         this.pcsetOneToMany((Collection<FieldAccess>)pcStateManager.replaceObjectField(this,index));
      	return;
       case 7:
         this.pcsetOneToOne((PropAccess)pcStateManager.replaceObjectField(this,index));
      	return;
       case 8:
         this.pcsetVersion((int)pcStateManager.replaceIntField(this,index));
      	// This marks the version as explicitly set, so pcIsDetached can tell a loaded version of 0
      	// from one that was never set.
      	pcVersionInit = true;
      	return;
	     default:
	     throw new IllegalArgumentException();
	  }
	}

	/**
	 * (inherited) Replace the value of each of the specified
	 * managed fields with a value supplied by the state manager
	 * through which this instance is managed.
	 *
	 * @param indices the field numbers of the fields to replace
	 */
	public void pcReplaceFields(int[] indices) {
	  // The index advances inside the call. An invalid index throws IllegalArgumentException after
	  // earlier indexes were already replaced.
	  for (int i=0; i<indices.length; )
	    pcReplaceField(indices[i++]);
	}

  /** (inherited) */
	public void pcProvideField(int index) {
	  int idx=index-pcInheritedFieldCount;
	  if (idx<0) {
	    throw new IllegalArgumentException();
	  }
	  switch(idx) {
       case 0:
        pcStateManager.providedObjectField(this,index,this.eid);
      	return;
       case 1:
        pcStateManager.providedObjectField(this,index,this.pcgetElementCollection());
      	return;
       case 2:
        pcStateManager.providedObjectField(this,index,this.pcgetEmbedField());
      	return;
       case 3:
        pcStateManager.providedObjectField(this,index,this.pcgetManyToMany());
      	return;
       case 4:
        pcStateManager.providedObjectField(this,index,this.pcgetManyToOne());
      	return;
       case 5:
        // The typed provide calls must match the typed replace calls for the same index.
        pcStateManager.providedStringField(this,index,this.pcgetName());
      	return;
       case 6:
        pcStateManager.providedObjectField(this,index,this.pcgetOneToMany());
      	return;
       case 7:
        pcStateManager.providedObjectField(this,index,this.pcgetOneToOne());
      	return;
       case 8:
        pcStateManager.providedIntField(this,index,this.pcgetVersion());
      	return;
       default:
        throw new IllegalArgumentException();
	  }
	}

	/** (inherited) */
	public void pcProvideFields(int[] indices) {
	  for (int i=0; i<indices.length; )
	    pcProvideField(indices[i++]);
	}

	/**
	 * (inherited) Copy the value of the managed fields from
	 * the specified object to this one. <b>WARNING:</b> This
	 * operation works on the fields themselves, not their
	 * replacement values supplied by the state manager managing this
	 * instance, and should not be used during normal operation.
	 *
	 * @param index the index to copy
	 * @param other the source of the values to copy
	 */
	protected void pcCopyField(FieldAccessPropStratsEntity other, int index) {
	  // Reads the other instance's raw values through pcget methods, without notifying either
	  // state manager.
	  int idx=index-pcInheritedFieldCount;
	  if (idx<0) {
	    throw new IllegalArgumentException();
	  }
	  switch(idx) {
       case 0:
        eid=other.eid;
      	return;
       case 1:
        this.pcsetElementCollection(other.pcgetElementCollection());
      	return;
       case 2:
        this.pcsetEmbedField(other.pcgetEmbedField());
      	return;
       case 3:
        this.pcsetManyToMany(other.pcgetManyToMany());
      	return;
       case 4:
        this.pcsetManyToOne(other.pcgetManyToOne());
      	return;
       case 5:
        this.pcsetName(other.pcgetName());
      	return;
       case 6:
        this.pcsetOneToMany(other.pcgetOneToMany());
      	return;
       case 7:
        this.pcsetOneToOne(other.pcgetOneToOne());
      	return;
       case 8:
        this.pcsetVersion(other.pcgetVersion());
      	return;
       default:
        throw new IllegalArgumentException();
	  }
	}

	/**
	 * (inherited) Copy the value of the managed fields from the
	 * specified fields to this one. <b>WARNING:</b> This
	 * operation works on the fields themselves, not their
	 * replacement values supplied by the state manager managing this
	 * instance, and should not be used during normal operation.
	 *
	 * @param other the source of the values to copy
	 * @param indices the field numbers associated with the fields to copy
	 */
	public void pcCopyFields(Object other, int[] indices) {
	  FieldAccessPropStratsEntity o = (FieldAccessPropStratsEntity)other;
	  // Both instances must share one non-null state manager. These checks run before any field is
	  // copied, so a failed call leaves this instance unchanged.
	  if (o.pcStateManager != pcStateManager) {
	    throw new IllegalArgumentException();
	  }
	  if (pcStateManager == null) {
	    throw new IllegalStateException();
	  }
	  for (int i=0; i<indices.length; ) {
	    pcCopyField(o, indices[i++]);
	  }
	}

	/** (inherited) Return the state manager's generic context. */
	public Object pcGetGenericContext() {
	  // Like the other state queries below, an unmanaged instance answers null or false instead of
	  // throwing.
	  if (pcStateManager == null) {
	    return null;
	  }
	  return pcStateManager.getGenericContext();
	}

	/** (inherited) */
	public Object pcFetchObjectId() {
	  if (pcStateManager == null) {
	    return null;
	  }
	  return pcStateManager.fetchObjectId();
	}

	/** (inherited) Return the deleted state of this instance. */
	public boolean pcIsDeleted() {
	  if (pcStateManager == null) {
	    return false;
	  }
	  return pcStateManager.isDeleted();
	}

	/** (inherited) Return the dirty state of this instance. */
	public boolean pcIsDirty() {
	  // The manager is read once into a local so the null check and both calls use the same
	  // instance.
	  StateManager sm = pcStateManager;
	  if (sm == null) {
	    return false;
	  }
	  // allow the state manager to check for out-of-band changes
	  RedefinitionHelper.dirtyCheck(sm);
	  return sm.isDirty();
	}

	/** (inherited) Return the newness state of this instance. */
	public boolean pcIsNew() {
	  if (pcStateManager == null) {
	    return false;
	  }
	  return pcStateManager.isNew();
	}

	/** (inherited) Return the persistent state of this instance. */
	public boolean pcIsPersistent() {
	  if (pcStateManager == null) {
	    return false;
	  }
	  return pcStateManager.isPersistent();
	}

	/** (inherited) Return this instance's association with a transaction. */
	public boolean pcIsTransactional() {
	  if (pcStateManager == null) {
	    return false;
	  }
	  return pcStateManager.isTransactional();
	}

	/** (inherited) Return true if this instance is being serialized. */
	public boolean pcSerializing() {
	  if (pcStateManager == null) {
	    return false;
	  }
	  return pcStateManager.serializing();
	}

	/** (inherited) Mark this instance dirty. */
	public void pcDirty(String name) {
	  if (pcStateManager == null) {
	    return;
	  }
	  pcStateManager.dirty(name);
	}

	/** (inherited) Return the state manager managing this instance. */
	public StateManager pcGetStateManager() {
	  return pcStateManager;
	}

	/**
	 * (inherited) Return the version of this instance.
	 * If no state manager is managing this instance, the
	 * unmanaged version field is read and wrapped in a new
	 * <code>Integer</code> instance.
	 */
	public Object pcGetVersion() {
	  if (pcStateManager == null) {
	    // When unmanaged, the raw version field is boxed directly, with no pcVersionInit check.
	    return new Integer(pcgetVersion());
	  }
	  return pcStateManager.getVersion();
	}

	/** (inherited) */
	public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
	  throws SecurityException {
	  // Once an instance is managed, the current manager decides what replaces it. Only the first
	  // attachment assigns sm directly.
	  if (pcStateManager != null) {
	    pcStateManager=
	        pcStateManager.replaceStateManager(sm);
	  }
	  else {
	    pcStateManager=sm;
	  }
	}

	/**
	 * (inherited) Not supported for this type.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier sup,
		Object oid) {
		// Always throws. Key fields are never copied into an object id for this type.
		throw new InternalException();
	}

	/**
	 * (inherited) Not supported for this type.
	 */
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		// Always throws, same as the FieldSupplier overload.
		throw new InternalException();
	}

	/** (inherited) */
	public void pcCopyKeyFieldsFromObjectId(
		FieldConsumer consumer, Object oid) {
		ObjectId tmp=(ObjectId)oid;
	  // The whole embedded id is stored as field number 0 plus the inherited count, matching case
	  // 0 of pcReplaceField.
	  consumer.storeObjectField(0+pcInheritedFieldCount,
		    tmp.getId());
	}

	/** (inherited) Hydrate this instance with its object id. */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
	  ObjectId tmp=(ObjectId)oid;
	  this.eid=(EmbedId)tmp.getId();
	}

	/**
	 * (inherited) Always fails: the id type has no usable
	 * constructor for this key.
	 */
	public Object pcNewObjectIdInstance(Object key) {
		// Always throws. An id for this type can't be built from a key object.
		throw new IllegalArgumentException("The id type \"class org.apache.openjpa.util.ObjectId\""
+ " specified by persistent type \"class org.apache.openjpa.persistence.access.FieldAccessPropStratsEntity\""
+ " does not have a public class org.apache.openjpa.util.ObjectId(String)"
+ " or class org.apache.openjpa.util.ObjectId(Class, String)"
+ " constructor.");
	}

	/**
	 * (inherited) This method instantiates a new object id
	 * instance and fills in the key fields from this instance.
	 */
	public Object pcNewObjectIdInstance() { 
	  // The key is the current eid object. A null eid is passed through as is.
	  return new org.apache.openjpa.util.ObjectId(FieldAccessPropStratsEntity.class, this.eid);
	}

	// ------------- accessors ------------

 /** Accessor for <code>eid</code>. */
  private static final org.apache.openjpa.persistence.access.EmbedId pcGeteid
      (FieldAccessPropStratsEntity instance) {
    // Reached only through getEmbedId and setEmbedId. The state manager is told which field is
    // read before the read happens.
    if (instance.pcStateManager == null) {
      return instance.eid;
    }
    int offset=0+pcInheritedFieldCount;
    instance.pcStateManager.accessingField
        (offset);
    return instance.eid;
  }

 /** Mutator for <code>eid</code>. */
  private static final void pcSeteid
      (FieldAccessPropStratsEntity instance, org.apache.openjpa.persistence.access.EmbedId arg) {
    if (instance.pcStateManager == null) {
      instance.eid = arg;
      return;
    }
    int offset=0+pcInheritedFieldCount;
    // When managed, the field is not written here; the old and new values go to the state manager.
    instance.pcStateManager.settingObjectField
        (instance, offset, 
         instance.eid, arg, 0);
  }

	/**
	 * @return the ecoll
	 */
	@ElementCollection
	@Access(AccessType.PROPERTY)
	public Collection<EmbedPropAccess> getElementCollection() {
		// Unmanaged reads skip notification. Managed reads call accessingField first, so the
		// manager sees the access before the value is returned.
		if (pcStateManager == null) {
	      return pcgetElementCollection();
	    }
	    int offset=1+pcInheritedFieldCount;
	    pcStateManager.accessingField(offset);
	    return pcgetElementCollection();
	}

	/**
	 * @param col the ecoll to set
	 */
	public void setElementCollection(Collection<EmbedPropAccess> col) {
	      if (pcStateManager == null) {
	          pcsetElementCollection(col);
	          return;
	        }
	        int offset=1+pcInheritedFieldCount;
	        // The setter hands the old and new values to the state manager and never assigns ecoll
	        // itself when managed.
	        pcStateManager.settingObjectField(this, offset, 
	             pcgetElementCollection(), col, 0);
	}

	protected Collection<EmbedPropAccess> pcgetElementCollection() {
		return  ecoll;
	}

	protected void pcsetElementCollection(Collection<EmbedPropAccess> col) {
		this.ecoll=col;
	}

	/**
	 * @return the embed
	 */
	@Embedded
	@Access(AccessType.PROPERTY)
	public EmbedFieldAccess getEmbedField() {
		if (pcStateManager == null) {
	      return pcgetEmbedField();
	    }
	    int offset=2+pcInheritedFieldCount;
	    pcStateManager.accessingField(offset);
	    return pcgetEmbedField();
	}

	/**
	 * @param embf the embed to set
	 */
	public void setEmbedField(EmbedFieldAccess embf) {
	      if (pcStateManager == null) {
	          pcsetEmbedField(embf);
	          return;
	        }
	        int offset=2+pcInheritedFieldCount;
	        pcStateManager.settingObjectField(this, offset, 
	             pcgetEmbedField(), embf, 0);
	}

	protected EmbedFieldAccess pcgetEmbedField() {
		return  embed;
	}

	protected void pcsetEmbedField(EmbedFieldAccess embf) {
		this.embed=embf;
	}

	/**
	 * @return the m2m
	 */
	@ManyToMany(cascade=CascadeType.ALL)
	@Access(AccessType.PROPERTY)
	public Collection<PropAccess> getManyToMany() {
		if (pcStateManager == null) {
	      return pcgetManyToMany();
	    }
	    int offset=3+pcInheritedFieldCount;
	    pcStateManager.accessingField(offset);
	    return pcgetManyToMany();
	}

	/**
	 * @param manyToMany the m2m to set
	 */
	public void setManyToMany(Collection<PropAccess> manyToMany) {
		      if (pcStateManager == null) {
	          pcsetManyToMany(manyToMany);
	          return;
	        }
	        int offset=3+pcInheritedFieldCount;
	        pcStateManager.settingObjectField(this, offset, 
	             pcgetManyToMany(), manyToMany, 0);
	}

	protected Collection<PropAccess> pcgetManyToMany() {
		return  m2m;
	}

	protected void pcsetManyToMany(Collection<PropAccess> manyToMany) {
		this.m2m=manyToMany;
	}

	/**
	 * @return the m2one
	 */
	@ManyToOne(cascade=CascadeType.ALL)
	@Access(AccessType.PROPERTY)
	public PropAccess getManyToOne() {
		if (pcStateManager == null) {
	      return pcgetManyToOne();
	    }
	    int offset=4+pcInheritedFieldCount;
	    pcStateManager.accessingField(offset);
	    return pcgetManyToOne();
	}

	/**
	 * @param manyToOne the m2one to set
	 */
	public void setManyToOne(PropAccess manyToOne) {
		      if (pcStateManager == null) {
	          pcsetManyToOne(manyToOne);
	          return;
	        }
	        int offset=4+pcInheritedFieldCount;
	        pcStateManager.settingObjectField(this, offset, 
	             pcgetManyToOne(), manyToOne, 0);
	}

	protected PropAccess pcgetManyToOne() {
		return  m2one;
	}

	protected void pcsetManyToOne(PropAccess manyToOne) {
		this.m2one=manyToOne;
	}

	/**
	 * @return the name
	 */
	@Basic
	@Access(AccessType.PROPERTY)
	public String getName() {
		if (pcStateManager == null) {
	      return pcgetName();
	    }
	    int offset=5+pcInheritedFieldCount;
	    pcStateManager.accessingField(offset);
	    return pcgetName();
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		      if (pcStateManager == null) {
	          pcsetName(name);
	          return;
	        }
	        int offset=5+pcInheritedFieldCount;
	        // String fields use settingStringField so the types match replaceStringField at index
	        // 5.
	        pcStateManager.settingStringField(this, offset, 
	             pcgetName(), name, 0);
	}

	protected String pcgetName() {
		return  name;
	}

	protected void pcsetName(String name) {
		this.name=name;
	}

	/**
	 * @return the one2m
	 */
	@OneToMany(cascade = CascadeType.ALL)
	@Access(AccessType.PROPERTY)
	public Collection<FieldAccess> getOneToMany() {
		if (pcStateManager == null) {
	      return pcgetOneToMany();
	    }
	    int offset=6+pcInheritedFieldCount;
	    pcStateManager.accessingField(offset);
	    return pcgetOneToMany();
	}

	/**
	 * @param oneToMany the one2m to set
	 */
	public void setOneToMany(Collection<FieldAccess> oneToMany) {
		if (pcStateManager == null) {
	          pcsetOneToMany(oneToMany);
	          return;
	        }
	        int offset=6+pcInheritedFieldCount;
	        pcStateManager.settingObjectField(this, offset, 
	             pcgetOneToMany(), oneToMany, 0);
	}

	protected Collection<FieldAccess> pcgetOneToMany() {
		return  one2m;
	}

	protected void pcsetOneToMany(Collection<FieldAccess> oneToMany) {
		this.one2m=oneToMany;
	}

	/**
	 * @return the one2one
	 */
	@OneToOne(cascade=CascadeType.ALL)
	@Access(AccessType.PROPERTY)
	public PropAccess getOneToOne() {
		if (pcStateManager == null) {
	      return pcgetOneToOne();
	    }
	    int offset=7+pcInheritedFieldCount;
	    pcStateManager.accessingField(offset);
	    return pcgetOneToOne();
	}

	/**
	 * @param oneToOne the one2one to set
	 */
	public void setOneToOne(PropAccess oneToOne) {
		      if (pcStateManager == null) {
	          pcsetOneToOne(oneToOne);
	          return;
	        }
	        int offset=7+pcInheritedFieldCount;
	        pcStateManager.settingObjectField(this, offset, 
	             pcgetOneToOne(), oneToOne, 0);
	}

	protected PropAccess pcgetOneToOne() {
		return  one2one;
	}

	protected void pcsetOneToOne(PropAccess oneToOne) {
		this.one2one=oneToOne;
	}

	/**
	 * @return the ver
	 */
	@Version
	@Access(AccessType.PROPERTY)
	public int getVersion() {
		if (pcStateManager == null) {
	      return pcgetVersion();
	    }
	    int offset=8+pcInheritedFieldCount;
	    pcStateManager.accessingField(offset);
	    return pcgetVersion();
	}

	/**
	 * @param version the ver to set
	 */
	public void setVersion(int version) {
		  if (pcStateManager == null) {
	          pcsetVersion(version);
	          // When unmanaged, setting any version, even 0, marks the instance as having a
	          // version for pcIsDetached.
	          pcVersionInit = true;
	          return;
	        }
	        int offset=8+pcInheritedFieldCount;
	        // A managed version change goes through settingIntField and does not touch
	        // pcVersionInit here.
	        pcStateManager.settingIntField(this, offset, 
	             pcgetVersion(), version, 0);
	}

	protected int pcgetVersion() {
		return  ver;
	}

	protected void pcsetVersion(int version) {
		this.ver=version;
	}

  /** (inherited) */
  public java.lang.Boolean pcIsDetached() {
	  if (pcStateManager != null) {
	    if (pcStateManager.isDetached()) {
	      return Boolean.TRUE;
	    }
	    else {
	      return Boolean.FALSE;
	    }
	  }
	  else if (pcGetDetachedState() != null 
	      && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
	    return Boolean.TRUE;
	  }
	  else if (pcgetVersion() != 0) {
	    return Boolean.TRUE;
	  }
	  else if (pcVersionInit) {
	    return Boolean.TRUE;
	  }
	  else {
	    return null;
	  }
	}

	/** (inherited) */
	public Object pcGetDetachedState() {
	  return pcDetachedState;
	}

	/** (inherited) */
	public void pcSetDetachedState(Object state) {
	  pcDetachedState=state;
	}

	/** Index of first managed field. */
	private static int pcInheritedFieldCount=0;

	/** (inherited) Immutable array of enhanced field names. */
	private static String[] pcFieldNames = { "eid", "elementCollection", "embedField", "manyToMany", 
			"manyToOne", "name", "oneToMany", "oneToOne", "version" };

	/** (inherited) Immutable array of enhanced field types. */
	private static Class[] pcFieldTypes = { 
			org.apache.openjpa.persistence.access.EmbedId.class, 
			Collection.class, 
			org.apache.openjpa.persistence.access.EmbedFieldAccess.class, 
			java.util.Collection.class,
			org.apache.openjpa.persistence.access.PropAccess.class, 
			java.lang.String.class,
			Collection.class, 
			org.apache.openjpa.persistence.access.PropAccess.class, 
			Integer.TYPE
	};

	/** (inherited) Immutable array of enhanced field flags. */
	private static byte[] pcFieldFlags = { 10, 5, 10, 5, 10, 26, 5, 10, 21 };

	/** (inherited) The class in the pc type hierarchy just above this one. */
	private static Class pcPCSuperclass=null;

	/** Flag to indicate the version field has been initialized. */
	protected transient boolean pcVersionInit;

	/** The state manager managing this instance. */
	protected transient StateManager pcStateManager;

	/** Detached state of this instance. */
	private transient Object pcDetachedState;

	static {
	  // Runs once at class load, registering the metadata arrays and an instance built with the
	  // no-arg constructor. The arrays must already be initialized, so they are declared above
	  // this block.
	  PCRegistry.register(
            FieldAccessPropStratsEntity.class, 
            pcFieldNames, 
            pcFieldTypes, 
            pcFieldFlags, 
            pcPCSuperclass, 
            "FieldAccessPropStratsEntity",
	          new FieldAccessPropStratsEntity());
	}
}
