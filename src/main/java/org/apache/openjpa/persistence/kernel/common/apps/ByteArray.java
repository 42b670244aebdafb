/*
 * Defines a JPA entity stored in table bytearray with an int key, a string of up to 50 characters
 * and a byte array, and implements OpenJPA's PersistenceCapable contract so that a StateManager
 * can observe and drive each field. The public getters and setters go through static pcGet/pcSet
 * helpers. These read or write the field directly while no StateManager is attached, and otherwise
 * report the access or change to it. The runtime reads and writes fields by absolute index through
 * pcProvideField and pcReplaceField, where index 0 is bytes, 1 is ids and 2 is string, matching
 * the order of pcFieldNames. A static block registers the class metadata with PCRegistry when the
 * class is initialized.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "bytearray")
public class ByteArray implements PersistenceCapable {
	/**
	 * The primary key; pcCopyKeyFieldsFromObjectId and pcNewObjectIdInstance() convert between
	 * this value and an IntId identity for this class.
	 */
	@Id
	private int ids;

	@Column(length = 50)
	private String string;
	/**
	 * Managed field 0. Being public, it can also be read or assigned directly, and such access
	 * does not pass through pcGetbytes or pcSetbytes, so no state manager is told of it.
	 */
	public byte[] bytes;

	/**
	 * @return the bytes
	 */
	public byte[] getBytes()
	{
		// Delegates to pcGetbytes so that an attached state manager is told of the read before the
		// value is returned.
		return pcGetbytes(this);
	}

	/**
	 * @param bytes the bytes to set
	 */
	public void setBytes(byte[] bytes)
	{
		// With a state manager attached, the new value goes to the state manager instead of being
		// stored here; see pcSetbytes.
		pcSetbytes(this,bytes);
	}

	/**
	 * @return the ids
	 */
	public int getIds()
	{
		return pcGetids(this);
	}

	/**
	 * @param ids the ids to set
	 */
	public void setIds(int ids)
	{
		pcSetids(this,ids);
	}

	/**
	 * @return the string
	 */
	public String getString()
	{
		return pcGetstring(this);
	}

	/**
	 * @param string the string to set
	 */
	public void setString(String string)
	{
		pcSetstring(this,string);
	}

	/**
	 * Used by the static registration block and by both pcNewInstance overloads to create fresh
	 * instances.
	 */
	public ByteArray()
	{
		super();
	}

	/**
	 * Assigns the fields directly instead of through the setters; on a newly constructed object
	 * pcStateManager is still null, so the setters would not report anything either.
	 */
	public ByteArray(String string, int id)
	{
		super();
		this.string = string;
		this.ids = id;
	}

	/* -----------------------------------------------------------------------------
	 * Constants
	 * -----------------------------------------------------------------------------
	 */

	private static int pcInheritedFieldCount;
	
	/**
	 * <b>This field should not be used directly. It is used by the enhancer.</b>
	 * The actual names of managed fields.
	 */
	private static String[] pcFieldNames = new String[] { "bytes", "ids", "string" };
	
	/**
	 * <b>This field should not be used directly. It is used by the enhancer.</b>
	 * The actual classes of managed fields.
	 */
	private static Class[] pcFieldTypes = new Class[] { byte[].class, int.class, java.lang.String.class  };
	
	/**
	 * <b>This field should not be used directly. It is used by the enhancer.</b>
	 * The actual flags for managed fields.
	 */
	private static byte[] pcFieldFlags = new byte[] { 26, 26, 26 };
	
	/**
	 * <b>This field should not be used directly. It is used by the enhancer.</b>
	 * The persistence-capable superclass, if any.
	 */
	private static Class pcPCSuperclass;
	
	/**
	 * Static initializers run in textual order, so pcFieldNames, pcFieldTypes and pcFieldFlags are
	 * already filled when this block runs, while pcPCSuperclass is still null because this class
	 * has no persistence-capable superclass.
	 */
	static
	{
		PCRegistry.register(	ByteArray.class,
								pcFieldNames,
								pcFieldTypes,
								pcFieldFlags,
								pcPCSuperclass,
								"ByteArray",
								new ByteArray());
	}

	/* -----------------------------------------------------------------------------
	 * Persistence-Capable Framework Data
	 * -----------------------------------------------------------------------------
	 */

	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    /**
     * Holds whatever is stored through pcSetDetachedState; pcIsDetached consults it only when no
     * state manager is attached. Like pcStateManager, it is transient and so is skipped by Java
     * serialization.
     */
    private transient Object pcDetachedState;

    /* -----------------------------------------------------------------------------
     * Methods
     * -----------------------------------------------------------------------------
     */

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default; pcNewInstance calls it when clear is true.
     */
    protected void pcClearFields()
    {
        bytes = null;
        ids = 0;
        string = null;
    }

    /**
     * Creates an instance bound to sm and seeds its ids from oid, which must be an IntId or the
     * cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear)
    {
        ByteArray result = new ByteArray();
        if (clear)
			result.pcClearFields();
        // Assigned directly instead of via pcReplaceStateManager, because the new instance has no
        // earlier state manager to hand over from.
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear)
    {
        ByteArray result = new ByteArray();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Matches the three entries in pcFieldNames and the three cases in the index switches below.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 3;
    }

    /**
     * Absolute indexes are shifted by pcInheritedFieldCount, which stays 0 here. For example,
     * index 1 selects case 1, which asks the state manager for a new ids value and passes 1 back
     * as the absolute index. Negative results and values above 2 throw IllegalArgumentException.
     */
    public void pcReplaceField(int index)
    {
        index -= pcInheritedFieldCount;
        if(index < 0)
            throw new IllegalArgumentException();

        switch(index)
        {
        case 0:
            bytes = (byte[])pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
            break;

        case 1:
            ids = pcStateManager.replaceIntField(this, index + pcInheritedFieldCount);
            break;

        case 2:
            string = (String)pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Processes indexes in array order; an invalid index aborts the loop after the earlier fields
     * have already been replaced.
     */
    public void pcReplaceFields(int fields[])
    {
        for(int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);

    }

    /**
     * Mirror of pcReplaceField: hands the current value of the indexed field to the state manager
     * through the provided call for its type.
     */
    public void pcProvideField(int index)
    {
        index -= pcInheritedFieldCount;
        if(index < 0)
            throw new IllegalArgumentException();

        switch(index)
        {
        case 0:
            pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, bytes);
            break;

        case 1:
            pcStateManager.providedIntField(this, index + pcInheritedFieldCount, ids);
            break;

        case 2:
            pcStateManager.providedStringField(this, index + pcInheritedFieldCount, string);
            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields)
    {
        for(int i = 0; i < fields.length; i++)
        {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies one field from oth by reference, so after copying bytes both instances share the same
     * array.
     */
    protected void pcCopyField(ByteArray oth, int index)
    {
        index -= pcInheritedFieldCount;
        if(index < 0)
            throw new IllegalArgumentException();

        switch(index)
        {
        case 0:
            bytes = oth.bytes;
            break;

        case 1:
            ids = oth.ids;
            break;

        case 2:
            string = oth.string;
            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Requires o to be a ByteArray with the same state manager as this one, and that manager must
     * not be null. A different manager gives IllegalArgumentException, and both being unattached
     * gives IllegalStateException.
     */
    public void pcCopyFields(Object o, int fields[])
    {
        ByteArray obj = (ByteArray)o;
        if(obj.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
        {
            throw new IllegalStateException();
        } else
        {
            for(int i = 0; i < fields.length; i++)
			{
				pcCopyField(obj, fields[i]);
			}

            return;
        }
    }

    /**
     * This and the following status queries share one pattern: with no state manager they give a
     * neutral answer of null or false, otherwise they delegate.
     */
    public Object pcGetGenericContext()
    {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {
        if(pcStateManager == null)
            return false;
        // Runs RedefinitionHelper.dirtyCheck on the state manager before its dirty flag is read,
        // so any state that call updates is reflected in the result.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing();
    }

    /**
     * Does nothing on an unattached instance.
     */
    public void pcDirty(String fieldName)
    {
        if(pcStateManager == null)
        {
            return;
        } else
        {
            pcStateManager.dirty(fieldName);
            return;
        }
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }

    /**
     * When a manager is already attached, the current one decides what to keep by returning it
     * from replaceStateManager, so the result may differ from sm.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws SecurityException
    {
        if(pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        } else
        {
            pcStateManager = sm;
            return;
        }
    }

    /**
     * Throws InternalException, as does the overload below; identities for this class are created
     * by pcNewObjectIdInstance().
     */
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fm, Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    /**
     * The key field ids has absolute index pcInheritedFieldCount + 1, here 1, so the consumer
     * receives the IntId value under that index instead of it being written into this instance.
     */
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fm, Object oid)
    {
        IntId o = (IntId)oid;
        fm.storeIntField(pcInheritedFieldCount + 1, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        ids = ((IntId)oid).getId();
    }

    /**
     * Builds an IntId from a string form of the key; oid must be a String, otherwise the cast
     * throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid)
    {
        return new IntId(org.apache.openjpa.persistence.kernel.common.apps.ByteArray.class, (String)oid);
    }

    /**
     * Builds an identity from the current ids value; for ids 7 the result is an IntId for
     * ByteArray with id 7.
     */
    public Object pcNewObjectIdInstance()
    {
        return new IntId(org.apache.openjpa.persistence.kernel.common.apps.ByteArray.class, ids);
    }

    /**
     * Returns the field in both branches; the only difference is that an attached manager first
     * receives accessingField for index 0.
     */
    public static final byte[] pcGetbytes(ByteArray inst)
    {
        if(inst.pcStateManager == null)
        {
            return inst.bytes;
        } else
        {
            inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
            return inst.bytes;
        }
    }

    /**
     * When attached, the field is not assigned here: settingObjectField receives the old and new
     * values, and storing the value is left to the state manager.
     */
    public static final void pcSetbytes(ByteArray inst, byte[] val)
    {
        if(inst.pcStateManager == null)
        {
            inst.bytes = val;
        } else
        {
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.bytes, val, 0);
        }
    }

    /**
     * Private, unlike pcGetbytes and pcSetbytes, so the key and string fields are reached only
     * through this class's own accessors.
     */
    private static final int pcGetids(ByteArray inst)
    {
        if(inst.pcStateManager == null)
        {
            return inst.ids;
        } else
        {
            inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
            return inst.ids;
        }
    }

    private static final void pcSetids(ByteArray inst, int val)
    {
        if(inst.pcStateManager == null)
        {
            inst.ids = val;
        } else
        {
            inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1, inst.ids, val, 0);
        }
    }

    private static final String pcGetstring(ByteArray inst)
    {
        if(inst.pcStateManager == null)
        {
            return inst.string;
        } else
        {
            inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
            return inst.string;
        }
    }

    private static final void pcSetstring(ByteArray inst, String val)
    {
        if(inst.pcStateManager == null)
        {
            inst.string = val;
        } else
        {
            inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst.string, val, 0);
        }
    }

    /**
     * Answers in three ways. An attached manager decides. With no manager, a null or DESERIALIZED
     * detached state gives null, meaning unknown, because pcisDetachedStateDefinitive returns
     * false. Any other detached state means detached.
     */
    public Boolean pcIsDetached() {
    	if (pcStateManager != null) {
    		if (pcStateManager.isDetached())
    			return Boolean.TRUE;
    		return Boolean.FALSE;
    	} else if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
    		if (pcisDetachedStateDefinitive()) {
    			return Boolean.FALSE;
    		}
    		return null;
    	}
    	return Boolean.TRUE;
    }

    /**
     * Always false, so pcIsDetached never returns FALSE for an unattached instance.
     */
    private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	public Object pcGetDetachedState() {
    	return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
