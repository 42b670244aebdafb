/*
 * Persistent entity with one string field, mapped with single-table inheritance on a TYP
 * discriminator and excluded from the data cache by its annotation, which implements the
 * PersistenceCapable contract directly. Its public getter and setter go through static helpers
 * that touch the field directly while no StateManager is attached, and otherwise report reads and
 * writes to that manager. The manager in turn pulls and pushes field values by absolute index
 * through the provide and replace methods. The static tables of names, types and flags, in index
 * order, are registered with PCRegistry when the class initializes. Subclasses offset their own
 * indices by this class's managed field count.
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
import org.apache.openjpa.persistence.DataCache;

/**
 * <P>
 * Instances of this class are intended to be used to test that caching
 * behavior works as expected for base classes that are excluded from the
 * data cache.
 * </P>
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="TYP")
@DataCache(enabled=false)
public class CacheObjectB implements PersistenceCapable {
	
	/**
	 * The only managed field, at absolute index 0; getStr and setStr reach it through pcGetstr and
	 * pcSetstr so that an attached state manager sees every access.
	 */
	private String str = null;
	
	/**
	 * Used by both pcNewInstance overloads and by the static registration prototype; str stays
	 * null.
	 */
	public CacheObjectB() {
		
	}

	/**
	 * Assigns the field directly rather than through pcSetstr; a freshly built instance has no
	 * state manager to notify.
	 */
	public CacheObjectB(String str) {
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
     * Builds a blank instance bound to sm. The oid step copies nothing because
     * pcCopyKeyFieldsFromObjectId has an empty body, and sm is stored directly rather than through
     * pcReplaceStateManager, so no previous manager is consulted.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear)
    {
        CacheObjectB result = new CacheObjectB();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        CacheObjectB result = new CacheObjectB();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    
    /**
     * Count of managed fields declared here; subclasses use it as their pcInheritedFieldCount, so
     * it must track any managed field added to this class.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 1;
    }
    
    public void pcReplaceField(int i)
    {
        // With pcInheritedFieldCount at 0, index 0 maps to str and any other index throws. The
        // manager is given the absolute index back and supplies the new value. pcStateManager is
        // dereferenced without a null check, so a manager must be attached.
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
     * Counterpart of pcReplaceField: pushes the current str value to the state manager under its
     * absolute index, and rejects any other index.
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

    protected void pcCopyField (CacheObjectB o, int i)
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
     * Both instances must share the same non-null state manager. Differing managers raise
     * IllegalArgumentException before the null test; if both are null the second test raises
     * IllegalStateException. An argument of another type fails the cast.
     */
    public void pcCopyFields(Object other, int[] fields)
    {
        CacheObjectB o = (CacheObjectB) other;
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
     * No primary key field is managed here, so the four key-copy methods have empty bodies and
     * both pcNewObjectIdInstance overloads return null.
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
     * This and the state queries below answer null or false when no manager is attached and
     * otherwise delegate to it.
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
            // The helper receives the manager before isDirty is read; the local copy keeps both
            // calls on the same manager.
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
        // Marking a field dirty with no manager attached is silently ignored.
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
        // An attached manager decides its own replacement and its return value is stored; sm is
        // taken as is only when none is attached.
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
     * Zero because no persistent superclass exists; the three arrays below list this class's
     * fields in local index order.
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
     * One flag byte per managed field, parallel to pcFieldNames and pcFieldTypes.
     */
    private static byte[] pcFieldFlags =
    {
        26,
    };
    
    /**
     * Left null, so the registry is told this class has no persistent superclass.
     */
    private static Class pcPCSuperclass;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    /**
     * Static fields initialize in textual order, so the arrays above are filled before this block
     * registers them together with a prototype built by the no-arg constructor.
     */
    static
    {
        PCRegistry.register
            (CacheObjectB.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "CacheObjectB",
            new CacheObjectB ());
    }
    
    /**
     * Without a manager the raw field is returned. With one, accessingField is called under the
     * absolute index before the value is read.
     */
    private static final String pcGetstr(CacheObjectB instance)
    {
        if (instance.pcStateManager == null) {
            return instance.str;  
        }        
        int field = 0 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(field);
        return instance.str;
    }
    
    private static final void  pcSetstr(CacheObjectB instance, String str)
    {
        // With a manager attached the field is not assigned here: the current and new values go to
        // settingStringField under the absolute index, and the manager applies the change.
        if (instance.pcStateManager == null) {
            instance.str = (str);
        } else {
            instance.pcStateManager.settingStringField(instance,
                0 + pcInheritedFieldCount, instance.str, str, 0);
        }
    }

    public Boolean pcIsDetached() {
        // An attached manager's answer is used directly.
        if (pcStateManager != null) {
            return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
        }
        // Without a manager, the instance counts as detached only if it carries detached state
        // other than the DESERIALIZED marker; null state and the marker alone both yield FALSE.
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
