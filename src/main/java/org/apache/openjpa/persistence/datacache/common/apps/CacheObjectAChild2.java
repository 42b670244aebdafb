/*
 * An entity subclass of CacheObjectA that adds one managed String field, str2, and sends each read
 * and write of it through the attached StateManager when one is present. Field indexes are
 * absolute: the local slot 0 for str2 sits at pcInheritedFieldCount, and any lower index is handed
 * to CacheObjectA's replace, provide and copy methods. The static initializer takes the inherited
 * count from CacheObjectA, then registers this class's field names, types, flags, persistent
 * superclass and a template instance with PCRegistry. The @DataCache annotation sets enabled to
 * false for this subclass.
 */
package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.DataCache;

@Entity
@DiscriminatorValue("CACHE_CHILD2")
@DataCache(enabled = false)
public class CacheObjectAChild2 extends CacheObjectA implements PersistenceCapable
{

    /**
     * The only field this class adds; its absolute index is pcInheritedFieldCount + 0, directly
     * after every field CacheObjectA manages.
     */
    private String str2 = null;

    protected CacheObjectAChild2()
    {
    }

    public CacheObjectAChild2(String s, String name, int age)
    {
        // Assigns str2 directly instead of calling pcSetstr2, so no StateManager sees this write;
        // a freshly constructed object has none attached here.
        super(name, age);
        str2 = s;
    }

    public String getStr2()
    {
        return pcGetstr2(this);
    }

    public void setStr2(String s)
    {
        pcSetstr2(this, s);
    }

    public int pcGetEnhancementContractVersion()
    {
        return 0xf413b63;
    }

    protected void pcClearFields()
    {
        // The superclass runs first so inherited fields are cleared as well as str2.
        super.pcClearFields();
        str2 = null;
    }

    public PersistenceCapable pcNewInstance(StateManager statemanager, Object obj, boolean flag)
    {
        // When flag is true the new instance's fields are cleared; the StateManager is assigned
        // directly rather than through pcReplaceStateManager, and key fields are then filled from
        // the object id obj.
        CacheObjectAChild2 child = new CacheObjectAChild2();
        if(flag)
            child.pcClearFields();
        child.pcStateManager = statemanager;
        child.pcCopyKeyFieldsFromObjectId(obj);
        return child;
    }

    public PersistenceCapable pcNewInstance(StateManager statemanager, boolean flag)
    {
        CacheObjectAChild2 child = new CacheObjectAChild2();
        if(flag)
            child.pcClearFields();
        child.pcStateManager = statemanager;
        return child;
    }

    protected static int pcGetManagedFieldCount()
    {
        // Adds this class's single field to the superclass total, so any further subclass would
        // number its fields after str2.
        return 1 + CacheObjectA.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int i)
    {
        // Converts the absolute index to a local one; if CacheObjectA reported, say, 2 fields,
        // index 2 gives j = 0 (str2), index 1 goes to the superclass and index 3 throws.
        int j = i - pcInheritedFieldCount;
        if(j < 0)
        {
            super.pcReplaceField(i);
            return;
        }
        switch(j)
        {
        case 0:
            str2 = (String)pcStateManager.replaceStringField(this, i);
            return;
        }
        // Reached for any local index other than 0.
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int is[])
    {
        // Indexes are handled in array order; an unknown index throws partway, after earlier
        // fields have already been replaced.
        for(int i = 0; i < is.length; i++)
            pcReplaceField(is[i]);

    }

    public void pcProvideField(int i)
    {
        int j = i - pcInheritedFieldCount;
        if(j < 0)
        {
            super.pcProvideField(i);
            return;
        }
        switch(j)
        {
        case 0:
            pcStateManager.providedStringField(this, i, str2);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int is[])
    {
        for(int i = 0; i < is.length; i++)
            pcProvideField(is[i]);

    }

    protected void pcCopyField(CacheObjectAChild2 child, int i)
    {
        // Copies the field at absolute index i from child into this instance, delegating inherited
        // indexes to CacheObjectA.
        int j = i - pcInheritedFieldCount;
        if(j < 0)
        {
            super.pcCopyField(child, i);
            return;
        }
        switch(j)
        {
        default:
            throw new IllegalArgumentException();

        case 0:
            break;
        }
        // Only reached for local index 0, since every other index throws in the default branch.
        str2 = child.str2;
    }

    public void pcCopyFields(Object obj, int is[])
    {
        CacheObjectAChild2 child = (CacheObjectAChild2)obj;
        // Both instances must share the same StateManager and it must not be null; two unmanaged
        // instances pass the equality test but then hit the IllegalStateException below.
        if(child.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
        {
            throw new IllegalStateException();
        } else
        {
            for(int i = 0; i < is.length; i++)
                pcCopyField(child, is[i]);

            return;
        }
    }

    private static final String pcGetstr2(CacheObjectAChild2 child)
    {
        // An unmanaged instance returns the raw field; a managed one first reports the access to
        // its StateManager.
        if(child.pcStateManager == null)
            return child.str2;
        int i = pcInheritedFieldCount + 0;
        child.pcStateManager.accessingField(i);
        return child.str2;
    }

    private static final void pcSetstr2(CacheObjectAChild2 child, String s)
    {
        if(child.pcStateManager == null)
        {
            child.str2 = s;
            return;
        }
        // When managed, str2 is not assigned here; the StateManager receives both the current and
        // the new value through settingStringField.
        child.pcStateManager.settingStringField(child, pcInheritedFieldCount + 0, child.str2, s, 0);
    }

    /**
     * Computed during class initialization; Java initializes CacheObjectA first, so its managed
     * count is available here.
     */
    private static int pcInheritedFieldCount = CacheObjectA.pcGetManagedFieldCount();
    private static String pcFieldNames[] = {
        "str2"
    };
    private static Class pcFieldTypes[];
    private static byte pcFieldFlags[];
    private static Class pcPCSuperclass;

    static 
    {
        pcFieldTypes = (new Class[] {
            java.lang.String.class
        });
        pcFieldFlags = (new byte[] {
            26
        });
        pcPCSuperclass = org.apache.openjpa.persistence.datacache.common.apps.CacheObjectA.class;
        // The template instance is built with the protected no-argument constructor.
        PCRegistry.register(org.apache.openjpa.persistence.datacache.common.apps.CacheObjectAChild2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "CacheObjectAChild2", new CacheObjectAChild2());
    }
}
