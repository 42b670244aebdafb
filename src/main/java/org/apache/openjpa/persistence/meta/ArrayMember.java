/*
 * An entity with two basic array fields, a boxed Byte[] named Array and a primitive byte[] named
 * array, which implements PersistenceCapable so that a StateManager can oversee access. Both
 * arrays travel to and from the StateManager as object fields, in slots 0 and 1 of pcFieldNames,
 * through pcProvideField and pcReplaceField. The class declares no identity field, so its key-copy
 * methods do nothing and pcNewObjectIdInstance returns null. The static block registers the field
 * metadata and a blank instance with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.meta;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/* Public wrapper class for byte[] and Byte[].  
 */
@Entity
public class ArrayMember implements PersistenceCapable
{
  /**
   * Array and array differ only in case and element type; slot 0 is the boxed Byte[] and slot 1
   * the primitive byte[], and every switch depends on that order.
   */
  @Basic
  private Byte[] Array;
  @Basic
  private byte[] array;

  public int pcGetEnhancementContractVersion ()
  {
      return 255933283;
  }

  /**
   * Nulls both arrays; pcNewInstance calls this only when asked to clear fields.
   */
  protected void pcClearFields ()
  {
      this.Array = null;
      this.array = null;
      
  }
  
    /**
     * oid is handed to pcCopyKeyFieldsFromObjectId, which ignores it here, so only the
     * StateManager is set.
     */
    public PersistenceCapable pcNewInstance (StateManager pcStateManager, Object oid, boolean pcClearFields)
    {
        ArrayMember result = new ArrayMember ();
        if (pcClearFields)
        {
            result .pcClearFields ();
        }
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId (oid);
        return result;
    }

    public PersistenceCapable pcNewInstance (StateManager sm, boolean pcClearFields)
    {
        ArrayMember result = new ArrayMember ();
        if (pcClearFields)
        {
            result .pcClearFields ();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the two entries of pcFieldNames and the switch slots 0 and 1.
     */
    protected static int pcGetManagedFieldCount ()
    {
        return 2;
    }
  
    /**
     * The local slot is index minus pcInheritedFieldCount; any slot other than 0 or 1 throws
     * IllegalArgumentException.
     */
    public void pcReplaceField (int index)
    {
        switch (index - pcInheritedFieldCount)
        {
        case 0:
            // Byte[] and byte[] are distinct types, so if replaceObjectField returns the wrong
            // kind of array for a slot, the cast throws ClassCastException.
            this.Array = (Byte[]) this.pcStateManager.replaceObjectField(this, index);
            break;
        case 1:
            this.array = (byte[]) this.pcStateManager.replaceObjectField(this, index);
        break;
        default:
            throw new IllegalArgumentException ();
        }

    }

  public void pcReplaceFields (int[] fieldIndices)
  {
    for (int i = 0; i < fieldIndices.length; i++)
      {
	pcReplaceField (fieldIndices[i]);
      }

  }

    public void pcProvideField (int index)
    {
        switch (index - pcInheritedFieldCount)
        {
        case 0:
            this.pcStateManager.providedObjectField(this, index, this.Array);
            break;
        case 1:
            this.pcStateManager.providedObjectField(this, index, this.array);
        break;
        default:
            throw new IllegalArgumentException ();
        }

    }

    public void pcProvideFields (int[] fieldIndices)
    {
        for (int i = 0; i < fieldIndices.length; i++)
        {
            pcProvideField (fieldIndices[i]);
        }

    }

    /**
     * Shares array references, so element changes made through one instance are visible through
     * the other.
     */
    protected void pcCopyField (ArrayMember other, int index)
    {
        switch (index - pcInheritedFieldCount)
        {
        case 0:
            this.Array = other.Array;
            break;
        case 1:
            this.array = other.array;
        break;
        default:
            throw new IllegalArgumentException ();
        }

    }

    /**
     * Both instances must share the same non-null StateManager, checked in that order, before any
     * slot is copied.
     */
    public void pcCopyFields (Object source, int[] fieldIndices)
    {
        ArrayMember other = (ArrayMember) source;
        if (other.pcStateManager != this.pcStateManager)
        {
            throw new IllegalArgumentException ();
        }
        if (this.pcStateManager == null)
        {
            throw new IllegalStateException ();
        }
        for (int i = 0; i < fieldIndices.length; i++)
        {
            pcCopyField (other, fieldIndices[i]);
        }

    }

    public Object pcGetGenericContext ()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.getGenericContext ();
    }

    public Object pcFetchObjectId ()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.fetchObjectId ();
    }

    public boolean pcIsDeleted ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isDeleted ();
    }

    public boolean pcIsDirty ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        RedefinitionHelper.dirtyCheck (this.pcStateManager);
        return pcStateManager.isDirty ();
    }

    public boolean pcIsNew ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isNew ();
    }

    public boolean pcIsPersistent ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isPersistent ();
    }

    public boolean pcIsTransactional ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isTransactional ();
    }

    public boolean pcSerializing ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.serializing ();
    }

    public void pcDirty (String fieldName)
    {
        if (pcStateManager == null)
        {
            return;
        }
        pcStateManager.dirty (fieldName);
    }

    public StateManager pcGetStateManager ()
    {
        return pcStateManager;
    }

    /**
     * There is no version field, so an unmanaged instance reports null.
     */
    public Object pcGetVersion ()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.getVersion ();

    }
    
    public void pcReplaceStateManager (StateManager sm) throws SecurityException
    {
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager (sm);
        }
        else
        {
            pcStateManager = sm;
        }
    }

    /**
     * With no key fields, there is nothing to copy in either direction.
     */
    public void pcCopyKeyFieldsToObjectId (FieldSupplier fs, Object oid)
    {
    }

    public void pcCopyKeyFieldsToObjectId (Object oid)
    {
    }

    public void pcCopyKeyFieldsFromObjectId (FieldConsumer fc, Object oid)
    {
    }

    public void pcCopyKeyFieldsFromObjectId (Object oid)
    {
    }

    public Object pcNewObjectIdInstance (Object o)
    {
        return null;
    }

    public Object pcNewObjectIdInstance ()
    {
        return null;
    }
  
  /**
   * The externalization order of the fields.
   */
  private static String[] pcFieldNames =
  {
      "Array", "array"
  };

  /**
   * The declared types of the fields. -- in the order of the pcFieldNames
   */
  private static Class[] pcFieldTypes = new Class[]
    {
        Byte[].class, byte[].class
    };

  /**
   * The flag values of the fields. -- in the order of the pcFieldNames
   */
  private static byte[] pcFieldFlags = new byte[]
    {
        (byte) 26, (byte) 26
    };

  
  /**
   * A reference to the PersistenceCapable superclass for this class. If
   * null, then no superclass is persistent.
   */
  private static Class pcPCSuperclass;

  /**
   * Zero, so absolute indexes equal local slots 0 and 1.
   */
  private static int pcInheritedFieldCount = 0;

  static
  {
      // Runs once at class load; the names, types and flags arrays must keep the slot order used
      // in the switches.
      PCRegistry.register (ArrayMember.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
              pcPCSuperclass, "ArrayMember", new ArrayMember ());
  }
  
  protected transient StateManager pcStateManager;

  /**
   * The read notifies the StateManager with the absolute index of slot 0 before the raw array is
   * returned.
   */
  private static final Byte[] pcGetArray (ArrayMember instance)
  {
      if (instance.pcStateManager == null)
      {
	  return instance.Array;
      } else
      {
	  int field = pcInheritedFieldCount + 0;
	  instance.pcStateManager.accessingField (field);
	  return instance.Array;
      }
  }

  private static final void pcSetArray (ArrayMember instance, Byte[] val)
  {
      if (instance.pcStateManager == null)
      {
	  instance.Array = val;
      } else
      {
	  // The old and new arrays are reported to the StateManager; this branch does not assign Array
	  // itself.
	  instance.pcStateManager.settingObjectField (instance,
						      pcInheritedFieldCount + 0,
						      instance.Array, val,
						      0);
      }

  }

  private static final byte[] pcGetarray (ArrayMember instance)
  {
      if (instance.pcStateManager == null)
      {
	  return instance.array;
      } else
      {
	  int field = pcInheritedFieldCount + 1;
	  instance.pcStateManager.accessingField (field);
	  return instance.array;
      }
  }

  private static final void pcSetarray (ArrayMember instance, byte[] val)
  {
      if (instance.pcStateManager == null)
      {
	  instance.array = val;
      } else
      {
	  // Same as pcSetArray but for slot 1; the field is not assigned when a StateManager is
	  // attached.
	  instance.pcStateManager.settingObjectField (instance,
						      pcInheritedFieldCount + 1,
						      instance.array, val,
						      0);
      }

  }

  /**
   * Managed instances ask the StateManager. Unmanaged ones return TRUE only when a detached state
   * other than DESERIALIZED is set; otherwise they return FALSE, never null.
   */
  public Boolean pcIsDetached ()
  {
    if (pcStateManager != null)
      {
	if (pcStateManager.isDetached ())
	  {
	    return Boolean.TRUE;
	  }
	return Boolean.FALSE;
      } else
      {
	if (pcGetDetachedState () != null
	    && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) 
	  {
            return Boolean.TRUE;
	  }
	else 
	  {
	    return Boolean.FALSE;
	  }
      }
  }
  
  
    public Object pcGetDetachedState ()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState (Object dState)
    {
        pcDetachedState = dState;
    }

    /**
     * Transient detached state, read and written only through the two accessors above.
     */
    private transient Object pcDetachedState;
}
