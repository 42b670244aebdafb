package org.apache.openjpa.persistence.criteria;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.sql.Timestamp;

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
@Entity @Table(name="CR_TRS")
public class TransactionHistory  implements PersistenceCapable
{

    @Id @GeneratedValue 
    private int id;
    private String details;
    /**
     * Exposed as getTimestamp and setTimestamp, but the persistent field name stays transDate.
     */
    private java.sql.Timestamp transDate;
    

public int getId()
{
    // Reading through pcGetid lets an attached manager see the access before the value is
    // returned.
    return pcGetid(this);
}

public String getDetails()
{
    return pcGetdetails(this);
}

public void setDetails(String details)
{
    pcSetdetails(this, details);
}

public Timestamp getTimestamp()
{
    return pcGettransDate(this);
}

public void setTimestamp(Timestamp transDate)
{
    pcSettransDate(this, transDate);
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
  		// Array positions are the field indexes used throughout: details is 0, id is 1, transDate
  		// is 2. The switch cases, the offsets in the pcGet and pcSet helpers, the key index in
  		// pcCopyKeyFieldsFromObjectId and pcGetManagedFieldCount must all change together with
  		// this order.
  		pcFieldNames = new String[] { "details", "id", "transDate" };
  		pcFieldTypes = new Class[] { 
  			java.lang.String.class,
  			Integer.TYPE,
  			java.sql.Timestamp.class, };

  		pcFieldFlags = new byte[] {
  			26, 
  			26, 
  			26, };

  		// Registration builds an instance while the class is still initializing, so the
  		// no-argument constructor must work at that point.
  		PCRegistry.register(
  		    TransactionHistory.class,
  			pcFieldNames,
  			pcFieldTypes,
  			pcFieldFlags,
  			pcPCSuperclass,
  			"TransactionHistory",
  			new TransactionHistory());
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
	details = null;
	id = 0;
	transDate = null;
}
  
 /**
 * Create new instance of this class and set its <code>StateManager</code>.
 * If clear is true, each persistent field is reset to its Java language
 * default value.
 */
public PersistenceCapable pcNewInstance
	(StateManager sm, Object oid, boolean clear)
{
	TransactionHistory result = new TransactionHistory();
	if(clear)
	{
		// Fields are cleared before the key is copied, so the id taken from oid survives even when
		// clear is true.
		result.pcClearFields();
	}
	result.pcStateManager = sm;
	// oid must be an IntId or the cast throws ClassCastException. A null oid fails on getId.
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
	TransactionHistory result = new TransactionHistory();
	if(clear)
	{
		result.pcClearFields();
	}
	result.pcStateManager = sm;
	return result;
}

protected static int pcGetManagedFieldCount()
{
	return 3;
}
  
 /**
 * Replace given field in this instance with state manager's value.
 */
public void pcReplaceField(int index)
{
	// pcInheritedFieldCount is never assigned in this class, so it stays 0 and the absolute index
	// equals the local one. An index outside 0 to 2 throws IllegalArgumentException.
	// pcStateManager must be set, since it is dereferenced without a check.
	int i = index - pcInheritedFieldCount;
	if(i < 0)
	{
		throw new IllegalArgumentException();
	}
	switch(i)
	{
		case 0:
			 details = (String)
				 pcStateManager.replaceStringField(this, index);
			 return;
		case 1:
			 id = (int)
				 pcStateManager.replaceIntField(this, index);
			 return;
		case 2:
			 transDate = (java.sql.Timestamp)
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
			 pcStateManager.providedStringField(this, index, details);
			 return;
		case 1:
			 pcStateManager.providedIntField(this, index, id);
			 return;
		case 2:
			 pcStateManager.providedObjectField(this, index, transDate);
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
protected void pcCopyField(TransactionHistory other, int index)
{
	int i = index - pcInheritedFieldCount;
	if(i < 0)
	{
		throw new IllegalArgumentException();
	}
	switch(i)
	{
		case 0:
			 // References are copied, so both instances share the same Timestamp object
			 // afterwards.
			 this.details = other.details;
			 return;
		case 1:
			 this.id = other.id;
			 return;
		case 2:
			 this.transDate = other.transDate;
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
	// other must be a TransactionHistory or the cast throws ClassCastException.
	TransactionHistory o =(TransactionHistory) other;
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
	// Index 1 is the position of id in pcFieldNames.
	fc.storeIntField(1 + pcInheritedFieldCount, o.getId());	 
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
	return new IntId(TransactionHistory.class,
	(String) key);
}

 /**
 * Construct and return an ObjectId that represents this persistence
  * capable instance.
  */
  public Object pcNewObjectIdInstance()
{
	return new IntId(TransactionHistory.class, this.id);
}

/******************** Persistent Field getter/setter methods ********************/

    private static final String  pcGetdetails(TransactionHistory that)
	{
		if(that.pcStateManager == null)
		{
			return that.details;
		}
		int i = pcInheritedFieldCount + 0;
		// The manager is told of the access before the field is read, so a value it stores during
		// that call is the one returned.
		that.pcStateManager.accessingField(i);
		return (String)that.details;
	}

	private static final void  pcSetdetails(TransactionHistory that, String value)
	{
		if(that.pcStateManager == null)
		{
			that.details = value;
			return;
		}
		int i = pcInheritedFieldCount + 0;
		// With a manager attached, this method never assigns the field itself. Both the old and
		// the new value are handed to the manager.
		that.pcStateManager.settingStringField(that, i, 
			 that.details, value, 0);
	}

	private static final int  pcGetid(TransactionHistory that)
	{
		if(that.pcStateManager == null)
		{
			return that.id;
		}
		int i = pcInheritedFieldCount + 1;
		that.pcStateManager.accessingField(i);
		return (int)that.id;
	}

	private static final void  pcSetid(TransactionHistory that, int value)
	{
		if(that.pcStateManager == null)
		{
			that.id = value;
			return;
		}
		int i = pcInheritedFieldCount + 1;
		that.pcStateManager.settingIntField(that, i, 
			 that.id, value, 0);
	}

	private static final java.sql.Timestamp  pcGettransDate(TransactionHistory that)
	{
		if(that.pcStateManager == null)
		{
			return that.transDate;
		}
		int i = pcInheritedFieldCount + 2;
		that.pcStateManager.accessingField(i);
		return (java.sql.Timestamp)that.transDate;
	}

	private static final void  pcSettransDate(TransactionHistory that, java.sql.Timestamp value)
	{
		if(that.pcStateManager == null)
		{
			that.transDate = value;
			return;
		}
		int i = pcInheritedFieldCount + 2;
		that.pcStateManager.settingObjectField(that, i, 
			 that.transDate, value, 0);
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
