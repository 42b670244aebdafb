/*
 * A root single-table entity, with discriminator column TYP, assigned to the cache named
 * "not-the-default-cache", holding one String field str and implementing both CacheObjectInterface
 * and PersistenceCapable itself. Having no persistent superclass, it owns the pcStateManager and
 * pcDetachedState fields and answers each state query by forwarding to the StateManager, returning
 * null or false when none is attached. Reads and writes of str go through pcGetstr and pcSetstr,
 * while the replace, provide and copy methods address str by the absolute index
 * pcInheritedFieldCount + 0. The static block fills the field metadata and registers the class
 * with PCRegistry.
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
public class CacheObjectC implements CacheObjectInterface, PersistenceCapable
{

    /**
     * The single managed field; with pcInheritedFieldCount left at 0 its absolute index is 0.
     */
    private String str = null;

    public CacheObjectC()
    {
    }

    public CacheObjectC(String s)
    {
        // Writes the field directly, without notifying any StateManager.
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
        CacheObjectC c = new CacheObjectC();
        // A true flag resets str to null before the StateManager is attached.
        if(flag)
            c.pcClearFields();
        c.pcStateManager = statemanager;
        // The key-field copy methods in this class have empty bodies, so obj is not read here.
        c.pcCopyKeyFieldsFromObjectId(obj);
        return c;
    }

    public PersistenceCapable pcNewInstance(StateManager statemanager, boolean flag)
    {
        CacheObjectC c = new CacheObjectC();
        if(flag)
            c.pcClearFields();
        c.pcStateManager = statemanager;
        return c;
    }

    protected static int pcGetManagedFieldCount()
    {
        // Subclasses add their own field counts to this 1 to find where their indexes start.
        return 1;
    }

    public void pcReplaceField(int i)
    {
        // pcInheritedFieldCount is never assigned and stays 0, so only index 0 is accepted and any
        // negative index throws here.
        int j = i - pcInheritedFieldCount;
        if(j < 0)
            throw new IllegalArgumentException();
        switch(j)
        {
        default:
            throw new IllegalArgumentException();

        case 0:
            // The StateManager supplies the new value, which replaces str; this assumes a
            // StateManager is attached.
            str = (String)pcStateManager.replaceStringField(this, i);
            break;
        }
    }

    public void pcReplaceFields(int is[])
    {
        // Each listed index is replaced in turn; an invalid one throws after the earlier ones are
        // applied.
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
            // Hands the current value of str to the StateManager under its absolute index.
            pcStateManager.providedStringField(this, i, str);
            break;
        }
    }

    public void pcProvideFields(int is[])
    {
        for(int i = 0; i < is.length; i++)
            pcProvideField(is[i]);

    }

    protected void pcCopyField(CacheObjectC c, int i)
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
        // Only reached for index 0; every other index has already thrown.
        str = c.str;
    }

    public void pcCopyFields(Object obj, int is[])
    {
        CacheObjectC c = (CacheObjectC)obj;
        // The source must share this instance's StateManager, and a null one on both sides still
        // fails with IllegalStateException.
        if(c.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
        {
            throw new IllegalStateException();
        } else
        {
            for(int i = 0; i < is.length; i++)
                pcCopyField(c, is[i]);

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
        // Runs the RedefinitionHelper dirty check against the StateManager before asking whether
        // the instance is dirty.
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
            // Marks the named field dirty only on a managed instance; unmanaged calls are ignored.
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
        // An attached StateManager chooses its own replacement through replaceStateManager; only
        // an unmanaged instance takes the new one directly.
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
     * Both object-id factories return null and the four key-field copy methods above do nothing.
     */
    public Object pcNewObjectIdInstance()
    {
        return null;
    }

    public Object pcNewObjectIdInstance(Object obj)
    {
        return null;
    }

    private static final String pcGetstr(CacheObjectC c)
    {
        if(c.pcStateManager == null)
            return c.str;
        // Reports the access to the StateManager before the field is read.
        int i = pcInheritedFieldCount + 0;
        c.pcStateManager.accessingField(i);
        return c.str;
    }

    private static final void pcSetstr(CacheObjectC c, String s)
    {
        if(c.pcStateManager == null)
        {
            c.str = s;
            return;
        }
        // str is not assigned here when managed; the StateManager gets the old and new value plus
        // the absolute index 0.
        c.pcStateManager.settingStringField(c, pcInheritedFieldCount + 0, c.str, s, 0);
    }

    /**
     * Not assigned anywhere in this class, so it keeps the default 0 and field indexes start at 0.
     */
    private static int pcInheritedFieldCount;
    private static String pcFieldNames[];
    private static Class pcFieldTypes[];
    private static byte pcFieldFlags[];
    private static Class pcPCSuperclass;
    /**
     * Transient, so Java serialization does not carry the StateManager.
     */
    protected transient StateManager pcStateManager;

    public Boolean pcIsDetached()
    {
		// A managed instance asks the StateManager; otherwise the stored detached state decides.
		if(pcStateManager != null)
		{
		    if(pcStateManager.isDetached())
		        return Boolean.TRUE;
		    else
		        return Boolean.FALSE;
		}
		// Detached only when the state is non-null and is not the DESERIALIZED marker; null or
		// DESERIALIZED gives FALSE.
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
     * Transient like pcStateManager, so it is not written by Java serialization.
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
		// Null records that this class has no persistent superclass.
		pcPCSuperclass = null;
        PCRegistry.register(org.apache.openjpa.persistence.datacache.common.apps.CacheObjectC.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "CacheObjectC", new CacheObjectC());
    }
}
