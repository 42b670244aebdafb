package org.apache.openjpa.persistence.criteria;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.MapKeyJoinColumn;
import jakarta.persistence.Table;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Persistent entity whose field reads and writes go through an attached StateManager. With none
 * attached, every accessor works on the plain field.
 */
@Entity @Table(name="CR_VSTR")
public class VideoStore  implements PersistenceCapable
{

	@Id @GeneratedValue 
	private int id;
	private String name;
	@Embedded
	private Address location;

	
	/**
	 * Holds the copies in stock per Movie. A new instance starts with an empty HashMap, but
	 * pcClearFields sets the field to null.
	 */
	@ElementCollection
	@CollectionTable(name = "INVENTORY", joinColumns = @JoinColumn(name = "STORE"))
	@Column(name = "COPIES_IN_STOCK")
	@MapKeyJoinColumn(name = "MOVIE", referencedColumnName = "ID")
	private Map<Movie, Integer> videoInventory = new HashMap<Movie, Integer>();


	
    public int getId()
	{
		return pcGetid(this);
	}

	
	 public void setId(int id)
	{
		// With a manager attached, the new id is passed to it instead of being stored here.
		pcSetid(this, id);
	}
	
	
	public String getName()
	{
		return pcGetname(this);
	}

	public void setName(String name)
	{
		pcSetname(this, name);
	}
	
	
	/**
	 * Returns the same map object held in the field, not a copy. Entries changed through it never
	 * pass through pcSetvideoInventory.
	 */
	public Map getVideoInventory()
	{
		return pcGetvideoInventory(this);
	}

	
	public void addToVideoInventory(Movie movie, Integer inventory)
	{
		// The map is read through the getter so the manager sees the access first. Putting a movie
		// that is already present replaces its count. After pcClearFields the map is null until
		// the manager supplies one, and put then throws NullPointerException.
		pcGetvideoInventory(this).put(movie, inventory);
	}

	
	public Address getLocation()
	{
		return pcGetlocation(this);
	}

	public void setLocation(Address location)
	{
		pcSetlocation(this, location);
	}
	
	/**
	 * pcFieldNames array contains the names of persistent fields
	 * of this class and its superclasses.
	 */
	static private String[] pcFieldNames;
	/**
	 * pcFieldTypes array contains the types of persistent fields
	 * of this class and its superclasses.
	 */
	static private Class[] pcFieldTypes;
	/**
	 * pcFieldFlags array contains the access flags for persistent
	 * fields of this class and its superclasses.
	 */
	static private byte[] pcFieldFlags;
	/**
	 * Superclass for PersistenceCapable class.
	 */
	static private Class pcPCSuperclass;
	/**
	 * Number of inherited persistent fields.
	 */
	static private int pcInheritedFieldCount;
	static {
		// Array positions are the field indexes used throughout: id is 0, location is 1, name is
		// 2, videoInventory is 3. The switch cases, the offsets in the pcGet and pcSet helpers,
		// the key index in pcCopyKeyFieldsFromObjectId and pcGetManagedFieldCount must all change
		// together with this order.
		pcFieldNames = new String[] { "id", "location", "name", "videoInventory" };
		pcFieldTypes = new Class[] { 
			java.lang.Integer.TYPE,
			Address.class,
			java.lang.String.class,
			java.util.Map.class, };

		pcFieldFlags = new byte[] {
			26, 
			10, 
			26, 
			5, };

		// Registration builds an instance while the class is still initializing. That runs the
		// videoInventory initializer and needs a working no-argument constructor.
		PCRegistry.register(
			VideoStore.class,
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			"VideoStore",
			new VideoStore());
	}
	
   /**
	* State manager for this instance.
	*/
   protected transient StateManager pcStateManager;
	
   private transient Object pcDetachedState;
	
   /**
	* Return version number of enhancement contract.
	*/
   public int pcGetEnhancementContractVersion()
   {
   	return 255933283;
   }
	
   /**
	* Clear persistent field values.
	*/
   protected void pcClearFields()
   {
   	id = 0;
   	location = null;
   	name = null;
   	videoInventory = null;
   }
	
   /**
	* Create new instance of this class and set its <code>StateManager</code>.
	* If clear is true, each persistent field is reset to its Java language
	* default value.
	*/
   public PersistenceCapable pcNewInstance
   	(StateManager sm, Object oid, boolean clear)
   {
   	VideoStore result = new VideoStore();
   	if(clear)
   	{
   		// With clear true, the empty map from the field initializer is dropped and videoInventory
   		// becomes null.
   		result.pcClearFields();
   	}
   	result.pcStateManager = sm;
   	// Fields are cleared before the key is copied, so the id from oid survives. oid must be an
   	// IntId or the cast throws ClassCastException, and a null oid fails on getId.
   	result.pcCopyKeyFieldsFromObjectId(oid);
   	return result;
   }
	
   /**
	* Create new instance of this class and set its <code>StateManager</code>.
	* If clear is true, each persistent field is reset to its Java language
	* default value.
	*/
   public PersistenceCapable pcNewInstance(
   	StateManager sm, boolean clear)
   {
   	VideoStore result = new VideoStore();
   	if(clear)
   	{
   		result.pcClearFields();
   	}
   	result.pcStateManager = sm;
   	return result;
   }

   protected static int pcGetManagedFieldCount()
   {
   	return 4;
   }
	
   /**
	* Replace given field in this instance with state manager's value.
	*/
   public void pcReplaceField(int index)
   {
   	// pcInheritedFieldCount is never assigned in this class, so it stays 0 and the absolute index
   	// equals the local one. An index outside 0 to 3 throws IllegalArgumentException.
   	// pcStateManager must be set, since it is dereferenced without a check.
   	int i = index - pcInheritedFieldCount;
   	if(i < 0)
   	{
   		throw new IllegalArgumentException();
   	}
   	switch(i)
   	{
   		case 0:
   			 id = (int)
   				 pcStateManager.replaceIntField(this, index);
   			 return;
   		case 1:
   			 location = (Address)
   				 pcStateManager.replaceObjectField(this, index);
   			 return;
   		case 2:
   			 name = (String)
   				 pcStateManager.replaceStringField(this, index);
   			 return;
   		case 3:
   			 videoInventory = (java.util.Map)
   				 pcStateManager.replaceObjectField(this, index);
   			 return;
   		default:
   			 throw new IllegalArgumentException();
   	}
   }
	
   /**
	* Replace given  fields in this instance with state manager's value.
	*/
   public void pcReplaceFields(int[] fields)
   {
   	// Indexes are handled in array order. An invalid index throws after the earlier ones have
   	// already been replaced.
   	for(int i = 0; i < fields.length; i++)
   	{
   		pcReplaceField(fields[i]);
   	}
   }
	
    /**
	* Provide current value of given field of this instance to its
	* <code>StateManager</code>.
	*/
   public void pcProvideField(int index)
   {
   	// Same index range as pcReplaceField. A manager must be attached.
   	int i = index - pcInheritedFieldCount;
   	if(i < 0)
   	{
   		throw new IllegalArgumentException();
   	}
   	switch(i)
   	{
   		case 0:
   			 pcStateManager.providedIntField(this, index, id);
   			 return;
   		case 1:
   			 pcStateManager.providedObjectField(this, index, location);
   			 return;
   		case 2:
   			 pcStateManager.providedStringField(this, index, name);
   			 return;
   		case 3:
   			 pcStateManager.providedObjectField(this, index, videoInventory);
   			 return;
   		default:
   			throw new IllegalArgumentException();
   	}
   }
	
	
   /**
	* Provide current value of given fields of this instance to its
	* <code>StateManager</code>.
	*/
   public void pcProvideFields(int[] fields)
   {
   	for(int i = 0; i < fields.length; i++)
   	{
   		pcProvideField(fields[i]);
   	}
   }
	
  /**
	* Copy value of given field from given instance to this instance 
	*/
   protected void pcCopyField(VideoStore other, int index)
   {
   	int i = index - pcInheritedFieldCount;
   	if(i < 0)
   	{
   		throw new IllegalArgumentException();
   	}
   	switch(i)
   	{
   		case 0:
   			 this.id = other.id;
   			 return;
   		case 1:
   			 // The Address reference is shared, so later changes to the embedded object through
   			 // either instance show in both.
   			 this.location = other.location;
   			 return;
   		case 2:
   			 this.name = other.name;
   			 return;
   		case 3:
   			 // The same Map object ends up in both instances. Adding inventory to one adds it to
   			 // the other.
   			 this.videoInventory = other.videoInventory;
   			 return;
   		default:
   			throw new IllegalArgumentException();
     }
   }
   
   /**
    * Copy persistent managed field values from given instance to this
    * instance. Both instances must share the same state manager.
    */
   public void pcCopyFields(Object other, int[] fields)
   {
   	// other must be a VideoStore or the cast throws ClassCastException.
   	VideoStore o =(VideoStore) other;
   	// Two instances that both have no manager pass this test and are then rejected by the null
   	// check below.
   	if ((o.pcStateManager!=this.pcStateManager))
   	{
   		throw new IllegalArgumentException();
   	}
   	if(pcStateManager == null)
   	{
   		throw new IllegalStateException();
   	}

   	for (int i = 0; i < fields.length; i++)
   	{
   		pcCopyField(o, fields[i]);
   	}
   }

   /**
    * Returns the current generic context.
    */
   public Object pcGetGenericContext()
   {
   	if(pcStateManager == null)
   	{
   		return null;
   	}
   	return pcStateManager.getGenericContext();
   }
   
   /**
	* Fetch oid of this instance.
	* @return StateManager's oid, or null if there is no state manager.
	**/
   public Object pcFetchObjectId()
   {
   		if (pcStateManager == null)
   		{
   			return null;
   		}
   		return this.pcStateManager.fetchObjectId();
   }
	
   /**
	* Queries whether instance is deleted.
	* If we do not have a <code>StateManager</code>, we will
	* return <code>false</code>.
   */
   public boolean pcIsDeleted()
   {
   	if(pcStateManager == null)
   	{
   		return false;
   	}
   	return pcStateManager.isDeleted();
   }

    /**
	* Queries whether instance is dirty.
     * If we do not have a <code>StateManager</code>, we will
	* return <code>false</code>.
    */
   public boolean pcIsDirty()
   {
   	if(pcStateManager == null)
   	{
   		return false;
   	}
   	StateManager sm = pcStateManager;
   	RedefinitionHelper.dirtyCheck(sm);
       return sm.isDirty();
   }

    /**
	* Queries whether instance is new.
     * If we do not have a <code>StateManager</code>, we will
	* return <code>false</code>.
     */
   public boolean pcIsNew ()
   {
   	if(pcStateManager == null)
   	{
   		return false;
   	}
   	return pcStateManager.isNew();
   }

    /**
	* Queries whether instance is persistent.
	* If we do not have a <code>StateManager</code>, we will
	* return <code>false</code>.
     */
   public boolean pcIsPersistent()
   {
   	if(pcStateManager == null)
   	{
   		return false;
   	}
   	return pcStateManager.isPersistent();
   }

    /**
	* Queries whether instance is transactional.
	* If we do not have a <code>StateManager</code>, we will
	* return <code>false</code>.
   */
   public boolean pcIsTransactional()
   {
   	if(pcStateManager == null)
   	{
   		return false;
   	}
   	return pcStateManager.isTransactional();
   }

    /**
	* Queries whether the state manager is serializing this instance.
	* If we do not have a <code>StateManager</code>, we will
	* return <code>false</code>.
   */
   public boolean pcSerializing() 
   {
   	if(pcStateManager == null)
   	{
   		return false;
   	}
   	return pcStateManager.serializing();
   }
   
     /**
    * Marks the given field of this instance as dirty.
    */
    public void pcDirty(String fieldName)
    {
    	if(pcStateManager == null)
    	{
    		return;
    	}
    	pcStateManager.dirty(fieldName);
    }

    /**
	* Return associated <code>StateManager</code> instance.
	*/
   public StateManager pcGetStateManager()
   {
   	return pcStateManager;
   }
	
   /**
	* Return the version value from the state manager, or null if there is none.
    */
   public Object pcGetVersion()
   {
   	if(pcStateManager == null)
   	{
   		return null;
   	}
   	return pcStateManager.getVersion();
   }

    /**
	* Replace the StateManager for this instance with specified one.
	*/
   public void pcReplaceStateManager(
   		StateManager sm) throws SecurityException
   {
   	if(this.pcStateManager != null)
   	{
   		// An attached manager decides which manager is kept. sm is stored directly only when none
   		// is attached.
   		this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
   	}
   	else
   	{
   		pcStateManager = sm;
   	}
   }

   /******************** ObjectId Related Methods ********************/

     /**
    * Copying key fields to an identity is not supported; always throws.
    */
   public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid)
   {
   	throw new InternalException();
   }

     /**
	* Copying key fields to an identity is not supported; always throws.
    */
   public void pcCopyKeyFieldsToObjectId(Object oid)
   {
   	throw new InternalException();
   }

     /**
    * Copy the key fields from given identity to the given consumer.
    */
   public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid)
   {
   	IntId o =(IntId) oid;
   	// Index 0 is the position of id in pcFieldNames.
   	fc.storeIntField(0 + pcInheritedFieldCount, o.getId());	 
   }

    /**
	* Copy the key fields from given identity.
    */
     public void pcCopyKeyFieldsFromObjectId(
   	Object oid)
   {
   	IntId o =(IntId) oid;
   	this.id = (int) o.getId();
   }

    /**
	* Construct new identity instance from the given string key.
    */
     public Object pcNewObjectIdInstance(Object key)
   {
   	// key must be a String or the cast throws ClassCastException.
   	return new IntId(VideoStore.class,
   	(String) key);
   }

    /**
	* Construct and return an ObjectId that represents this persistence
     * capable instance.
     */
     public Object pcNewObjectIdInstance()
   {
   	return new IntId(VideoStore.class, this.id);
   }

   /******************** Persistent Field getter/setter methods ********************/

       private static final int  pcGetid(VideoStore that)
   	{
   		if(that.pcStateManager == null)
   		{
   			return that.id;
   		}
   		int i = pcInheritedFieldCount + 0;
   		// The manager is told of the access before the field is read, so a value it stores during
   		// that call is the one returned.
   		that.pcStateManager.accessingField(i);
   		return (int)that.id;
   	}

   	private static final void  pcSetid(VideoStore that, int value)
   	{
   		if(that.pcStateManager == null)
   		{
   			that.id = value;
   			return;
   		}
   		int i = pcInheritedFieldCount + 0;
   		// With a manager attached, this method never assigns the field itself. Both the old and
   		// the new value are handed to the manager.
   		that.pcStateManager.settingIntField(that, i, 
   			 that.id, value, 0);
   	}

   	private static final Address  
   	pcGetlocation(VideoStore that)
   	{
   		if(that.pcStateManager == null)
   		{
   			return that.location;
   		}
   		int i = pcInheritedFieldCount + 1;
   		that.pcStateManager.accessingField(i);
   		return (Address)that.location;
   	}

   	private static final void  
   	pcSetlocation(VideoStore that, Address value)
   	{
   		if(that.pcStateManager == null)
   		{
   			that.location = value;
   			return;
   		}
   		int i = pcInheritedFieldCount + 1;
   		that.pcStateManager.settingObjectField(that, i, 
   			 that.location, value, 0);
   	}

   	private static final String  pcGetname(VideoStore that)
   	{
   		if(that.pcStateManager == null)
   		{
   			return that.name;
   		}
   		int i = pcInheritedFieldCount + 2;
   		that.pcStateManager.accessingField(i);
   		return (String)that.name;
   	}

   	private static final void  pcSetname(VideoStore that, String value)
   	{
   		if(that.pcStateManager == null)
   		{
   			that.name = value;
   			return;
   		}
   		int i = pcInheritedFieldCount + 2;
   		that.pcStateManager.settingStringField(that, i, 
   			 that.name, value, 0);
   	}

   	private static final java.util.Map  pcGetvideoInventory(VideoStore that)
   	{
   		if(that.pcStateManager == null)
   		{
   			return that.videoInventory;
   		}
   		// Index 3 matches videoInventory in pcFieldNames. The returned map is the field's own
   		// object.
   		int i = pcInheritedFieldCount + 3;
   		that.pcStateManager.accessingField(i);
   		return (java.util.Map)that.videoInventory;
   	}

   	private static final void  pcSetvideoInventory(VideoStore that, java.util.Map value)
   	{
   		if(that.pcStateManager == null)
   		{
   			that.videoInventory = value;
   			return;
   		}
   		int i = pcInheritedFieldCount + 3;
   		that.pcStateManager.settingObjectField(that, i, 
   			 that.videoInventory, value, 0);
   	}

   	public Boolean pcIsDetached()
   	{
   		if (pcStateManager != null)
   		{
   			// Without a manager, two conditions count as detached: a detached state other than the
   			// DESERIALIZED marker, or a non-zero id. An id still at the int default 0 falls
   			// through.
   			return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
   		}
   		if ((this.pcGetDetachedState() != null) && (this.pcGetDetachedState() !=
   				DESERIALIZED))
   		{
   			return Boolean.TRUE;
   		}
   		if (this.id != 0)
   		{
   			return Boolean.TRUE;
   		}
   		// pcisDetachedStateDefinitive always returns false, so when neither test above holds the
   		// result is null rather than FALSE.
   		if (!this.pcisDetachedStateDefinitive())
   		{
   			return null;
   		}
   		return Boolean.FALSE;
   	}

   	public Object pcGetDetachedState()
   	{
   		return pcDetachedState;
   	}

   	public void pcSetDetachedState(Object state)
   	{
   		pcDetachedState = state;
   	}

   	private boolean pcisDetachedStateDefinitive()
   	{
   		return false;
   	}
    }
