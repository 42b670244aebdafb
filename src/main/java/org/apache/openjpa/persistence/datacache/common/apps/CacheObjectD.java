/*
 * A root single-table entity, with discriminator column TYP, stored in the cache named
 * "not-the-default-cache", that holds one String field str and implements PersistenceCapable
 * directly but not CacheObjectInterface. It keeps its own pcStateManager and pcDetachedState and
 * forwards each lifecycle and state query to the StateManager, giving null or false when the
 * instance is unmanaged. Access to str passes through pcGetstr and pcSetstr, and the replace,
 * provide and copy methods refer to it by absolute index pcInheritedFieldCount + 0. The static
 * block sets up field metadata and registers the class with PCRegistry.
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

@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "TYP")
@DataCache(name = "not-the-default-cache")
public class CacheObjectD
    implements PersistenceCapable
{

	/**
	 * The only managed field; since pcInheritedFieldCount stays 0, its absolute index is 0.
	 */
	private String str = null;

    public CacheObjectD()
    {
    }

    public CacheObjectD(String s)
    {
        // A direct assignment that no StateManager observes.
        str = s;
    }

    public String getStr()
    {
        return pcGetstr(this);
    }

    public void setStr(String s)
    {
        pcSetstr(this, s);
    }

    public int pcGetEnhancementContractVersion()
    {
        return 0xf413b63;
    }

    protected void pcClearFields()
    {
        str = null;
    }

    public PersistenceCapable pcNewInstance(StateManager statemanager, Object obj, boolean flag)
    {
        CacheObjectD d = new CacheObjectD();
        // With flag true, str is reset to null before the StateManager is set.
        if(flag)
            d.pcClearFields();
        d.pcStateManager = statemanager;
        // All key-field copy methods here are empty, so the object id has no effect on the new
        // instance.
        d.pcCopyKeyFieldsFromObjectId(obj);
        return d;
    }

    public PersistenceCapable pcNewInstance(StateManager statemanager, boolean flag)
    {
        CacheObjectD d = new CacheObjectD();
        if(flag)
            d.pcClearFields();
        d.pcStateManager = statemanager;
        return d;
    }

    protected static int pcGetManagedFieldCount()
    {
        // One managed field, which a subclass would count before numbering its own.
        return 1;
    }

    public void pcReplaceField(int i)
    {
        // Because pcInheritedFieldCount is 0, j equals i; only 0 is valid and negatives throw
        // immediately.
        int j = i - pcInheritedFieldCount;
        if(j < 0)
            throw new IllegalArgumentException();
        switch(j)
        {
        default:
            throw new IllegalArgumentException();

        case 0:
            // Takes the replacement value from the StateManager, so one must be attached.
            str = (String)pcStateManager.replaceStringField(this, i);
            break;
        }
    }

    public void pcReplaceFields(int is[])
    {
        // Fields are replaced in array order, and a bad index stops the loop with earlier
        // replacements kept.
        for(int i = 0; i < is.length; i++)
            pcReplaceField(is[i]);

    }

    public void pcProvideField(int i)
    {
        int j = i - pcInheritedFieldCount;
        if(j < 0)
            throw new IllegalArgumentException();
        switch(j)
        {
        default:
            throw new IllegalArgumentException();

        case 0:
            // Passes the current str to the StateManager along with its absolute index.
            pcStateManager.providedStringField(this, i, str);
            break;
        }
    }

    public void pcProvideFields(int is[])
    {
        for(int i = 0; i < is.length; i++)
            pcProvideField(is[i]);

    }

    protected void pcCopyField(CacheObjectD d, int i)
    {
        int j = i - pcInheritedFieldCount;
        if(j < 0)
            throw new IllegalArgumentException();
        switch(j)
        {
        default:
            throw new IllegalArgumentException();

        case 0:
            break;
        }
        // Reached only for index 0; the default branch throws for the rest.
        str = d.str;
    }

    public void pcCopyFields(Object obj, int is[])
    {
        CacheObjectD d = (CacheObjectD)obj;
        // Both objects need the same StateManager, and it must be non-null; equal nulls still end
        // in IllegalStateException.
        if(d.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
        {
            throw new IllegalStateException();
        } else
        {
            for(int i = 0; i < is.length; i++)
                pcCopyField(d, is[i]);

            return;
        }
    }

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
        // The RedefinitionHelper dirty check is run before the StateManager reports the dirty
        // flag.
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

    public void pcDirty(String s)
    {
        if(pcStateManager == null)
        {
            return;
        } else
        {
            // The field name is passed on only when managed; otherwise nothing happens.
            pcStateManager.dirty(s);
            return;
        }
    }

    public StateManager pcGetStateManager()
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

    public void pcReplaceStateManager(StateManager statemanager)
        throws SecurityException
    {
        // A managed instance lets its current StateManager return the one to use; an unmanaged one
        // stores the argument as is.
        if(pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(statemanager);
            return;
        } else
        {
            pcStateManager = statemanager;
            return;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier, Object obj)
    {
    }

    public void pcCopyKeyFieldsToObjectId(Object obj)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object obj)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj)
    {
    }

    /**
     * No object-id instance is ever created here; both overloads return null, and the key-field
     * methods above have no bodies.
     */
    public Object pcNewObjectIdInstance()
    {
        return null;
    }

    public Object pcNewObjectIdInstance(Object obj)
    {
        return null;
    }

    private static final String pcGetstr(CacheObjectD d)
    {
        if(d.pcStateManager == null)
            return d.str;
        // The StateManager is told about the read before str is returned.
        int i = pcInheritedFieldCount + 0;
        d.pcStateManager.accessingField(i);
        return d.str;
    }

    private static final void pcSetstr(CacheObjectD d, String s)
    {
        if(d.pcStateManager == null)
        {
            d.str = s;
            return;
        }
        // When managed, str is not set here; the StateManager receives the current and new values
        // at index 0.
        d.pcStateManager.settingStringField(d, pcInheritedFieldCount + 0, d.str, s, 0);
    }

    /**
     * Never assigned, so it holds the default 0 for every index calculation.
     */
    private static int pcInheritedFieldCount;
    private static String pcFieldNames[];
    private static Class pcFieldTypes[];
    private static byte pcFieldFlags[];
    private static Class pcPCSuperclass;
    /**
     * Transient, so the StateManager is not part of the serialized form.
     */
    protected transient StateManager pcStateManager;

    public Boolean pcIsDetached()
    {
		// When managed, the StateManager's isDetached answer is returned as a Boolean.
		if(pcStateManager != null)
		{
		    if(pcStateManager.isDetached())
		        return Boolean.TRUE;
		    else
		        return Boolean.FALSE;
		}
		// An unmanaged instance counts as detached only if its detached state is non-null and not
		// the DESERIALIZED marker.
		if(pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
		    return Boolean.TRUE;
		else
		    return Boolean.FALSE;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object obj)
    {
        pcDetachedState = obj;
    }

    /**
     * Transient, so this detached state is not written by Java serialization.
     */
    private transient Object pcDetachedState;

    static 
    {
        pcFieldNames = (new String[] {
            "str"
        });
        pcFieldTypes = (new Class[] {
            java.lang.String.class
        });
        pcFieldFlags = (new byte[] {
            26
        });
		// Null marks this as having no persistent superclass.
		pcPCSuperclass = null;
        PCRegistry.register(org.apache.openjpa.persistence.datacache.common.apps.CacheObjectD.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "CacheObjectD", new CacheObjectD());
    }
}
