/*
 * Persistent base entity with one string field, mapped with single-table inheritance on a TYP
 * discriminator and carrying no data cache annotation, that implements the PersistenceCapable
 * contract directly. Access through getStr and setStr runs through static helpers that use the
 * field directly when no StateManager is attached and report to that manager otherwise. The
 * manager reads and writes the field by absolute index through the provide and replace methods.
 * The field tables are registered with PCRegistry during class initialization, and the subclass
 * CacheObjectF builds its indices on this class's managed field count.
 */
package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * <P>
 * Instances of this class are intended to be used to test that caching
 * behavior works as expected for non-abstract base classes.
 * </P>
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="TYP")
public class CacheObjectE implements PersistenceCapable {
	
	/**
	 * Sole managed field, absolute index 0, reached from outside through pcGetstr and pcSetstr.
	 */
	private String str = null;
	
	/**
	 * Needed by pcNewInstance, by the registry prototype and by CacheObjectF's constructors.
	 */
	public CacheObjectE() {
		
	}

	/**
	 * Sets the field directly, since a new instance has no manager to inform.
	 */
	public CacheObjectE(String str) {
		this.str = str;
	}
	
	public String getStr() {
		return (pcGetstr(this));
	}
	
	public void setStr(String str) {
		pcSetstr(this, str);
	}

	// ===============================
	// Methods Delegated From PCEnhancer
	
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }
    
    protected void pcClearFields()
    {
        str = null;
    }

    /**
     * Returns a fresh instance tied to sm. The oid is ignored in effect, because
     * pcCopyKeyFieldsFromObjectId is empty, and sm is assigned without asking any earlier manager.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear)
    {
        CacheObjectE result = new CacheObjectE();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        CacheObjectE result = new CacheObjectE();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    
    /**
     * Managed field count of this class; CacheObjectF reads it as its inherited offset.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 1;
    }
    
    public void pcReplaceField(int i)
    {
        // Local index equals absolute index here, since pcInheritedFieldCount is 0. Only 0 is
        // valid and the manager, which must be attached, supplies the new str.
        switch (i -= pcInheritedFieldCount)
        {
        case 0:
            str = (String) pcStateManager.replaceStringField (this, i
                + pcInheritedFieldCount);
            break;

        default:
            throw new IllegalArgumentException ();
        }
    }

    public void pcReplaceFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
        {
            pcReplaceField(fields[i]);
        }
    }
    
    /**
     * Hands str to the manager under index 0; any other index is rejected.
     */
    public void pcProvideField(int i) 
    {
        switch (i -= pcInheritedFieldCount)
        {
        case 0:
            pcStateManager.providedStringField (this, i
                + pcInheritedFieldCount, str);
            break;

        default:
            throw new IllegalArgumentException ();
        }
    }

    public void pcProvideFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
        {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies str from another instance of this type without going through any state manager.
     */
    protected void pcCopyField (CacheObjectE o, int i)
    {
        switch (i -= pcInheritedFieldCount)
        {
        case 0:
            str = o.str;
            break;

        default:
            throw new IllegalArgumentException ();
        }
    }
    
    /**
     * Requires both instances to share the same non-null manager; a mismatch throws
     * IllegalArgumentException, and two null managers throw IllegalStateException.
     */
    public void pcCopyFields(Object other, int[] fields)
    {
        CacheObjectE o = (CacheObjectE) other;
        if (o.pcStateManager != pcStateManager) {
            throw new  IllegalArgumentException ();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException ();            
        }
  
        for (int i = 0; i < fields.length; i++)
        {
            pcCopyField(o, fields[i]);
        }
    }
    
    /**
     * No key field is managed, so the key-copy methods are empty and the object id factories
     * return null.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid)
    {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fs, Object oid)
    {
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
    }

    /**
     * With no manager attached, this and the following queries return null or false rather than
     * delegating.
     */
    public Object pcGetGenericContext()
    {
        return pcStateManager == null ? null : pcStateManager.getGenericContext ();
    }
    
    public Object pcFetchObjectId ()
    {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId ();
    }
    
    public boolean pcIsDeleted()
    {
        return pcStateManager == null ? false : pcStateManager.isDeleted ();
    }

    public boolean pcIsDirty()
    {
        if (pcStateManager == null) {
            return false;
        } else {
            StateManager stateManager = pcStateManager;
            // The helper is given the manager before isDirty is read, and both calls use the same
            // local reference.
            RedefinitionHelper.dirtyCheck(stateManager);
            return stateManager.isDirty ();
        }        
    }
    
    public boolean pcIsNew()
    {
        return pcStateManager == null ? false : pcStateManager.isNew ();
    }
    
    public boolean pcIsPersistent ()
    {
        return pcStateManager == null ? false : pcStateManager.isPersistent ();
    }
    
    public boolean pcIsTransactional()
    {
        return pcStateManager == null ? false : pcStateManager.isTransactional ();
    }

    public boolean pcSerializing() 
    {
        return pcStateManager == null ? false : pcStateManager.serializing ();        
    }
    
    public void pcDirty (String fieldname)
    {
        // Returns without effect when nothing is attached.
        if (pcStateManager == null) return;
        pcStateManager.dirty (fieldname);
    }

    public StateManager pcGetStateManager() 
    {
        return pcStateManager;
    }
    
    public Object pcGetVersion()
    {
        return pcStateManager == null ? null : pcStateManager.getVersion ();
    }
    
    public void pcReplaceStateManager (StateManager sm) throws SecurityException
    {
        // The current manager chooses what to keep, and its result is stored; sm is used directly
        // only when no manager exists.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager (sm);
        } else {
            pcStateManager = sm;
        }
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object o) {
        return null;
    }

    /**
     * Zero, as no persistent superclass contributes fields.
     */
    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames =
    {
        "str",
    };
    
    private static Class[] pcFieldTypes =
    {
        java.lang.String.class,
    };
    
    /**
     * Per-field flag bytes, in the same order as the name and type arrays.
     */
    private static byte[] pcFieldFlags =
    {
        26,
    };
    
    /**
     * Null, meaning no persistent superclass is registered.
     */
    private static Class pcPCSuperclass;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    /**
     * The arrays are already initialized here, because static fields run in textual order before
     * this block.
     */
    static
    {
        PCRegistry.register
            (CacheObjectE.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "CacheObjectE",
            new CacheObjectE ());
    }
    
    /**
     * A direct read when unmanaged; otherwise accessingField is called with index 0 before the
     * value is returned.
     */
    private static final String pcGetstr(CacheObjectE instance)
    {
        if (instance.pcStateManager == null) {
            return instance.str;  
        }        
        int field = 0 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(field);
        return instance.str;
    }
    
    private static final void  pcSetstr(CacheObjectE instance, String str)
    {
        // When unmanaged the value is stored here; when managed, settingStringField receives the
        // old and new values and the field is not written by this method.
        if (instance.pcStateManager == null) {
            instance.str = (str);
        } else {
            instance.pcStateManager.settingStringField(instance,
                0 + pcInheritedFieldCount, instance.str, str, 0);
        }
    }

    /**
     * Uses the manager's answer when attached; otherwise only detached state that is non-null and
     * not DESERIALIZED makes the result TRUE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && !(pcGetDetachedState() == PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        } 
        return Boolean.FALSE;
    }

	public Object pcGetDetachedState()
	{
	    return pcDetachedState;
	}

	public void pcSetDetachedState(Object state)
	{
		this.pcDetachedState = state;
	}
	
}
