/*
 * Single-table subclass of CacheObjectB that adds one string field, str1, and extends the
 * persistence contract by offsetting indices. The parent's field keeps index 0 and str1 takes the
 * next index. Each per-field method subtracts pcInheritedFieldCount, and a negative result is
 * handed back to the superclass with the original index restored. The class reuses the parent's
 * state manager field, its state queries and its empty key-copy methods, and it registers with
 * PCRegistry naming CacheObjectB as its persistent superclass.
 */
package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * <P>
 * Instances of this class are to be used to test that caching behavior works
 * as expected for single table inheritance.
 * </P>
 */
@Entity
public class CacheObjectBChild1 extends CacheObjectB implements PersistenceCapable {
	
	/**
	 * Local index 0, absolute index 1, because CacheObjectB manages one field.
	 */
	private String str1 = null;
	
	/**
	 * Used by pcNewInstance and by the registration prototype.
	 */
	protected CacheObjectBChild1() {
		
	}

	/**
	 * The parent constructor sets str and str1 is assigned directly; no state manager is attached
	 * yet.
	 */
	public CacheObjectBChild1(String str1, String str) {
		super(str);
		this.str1 = str1;
	}
	
	public String getStr1() {
		return (pcGetstr1(this));
	}
	
	public void setStr1(String str1) {
		pcSetstr1(this, str1);
	}

	// ===============================
	// Methods Delegated From PCEnhancer
	
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }
    
    protected void pcClearFields()
    {
        // The parent runs first so that both str and str1 end up null.
        super.pcClearFields();
        str1 = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear)
    {
        // Uses the parent's empty pcCopyKeyFieldsFromObjectId, so oid contributes nothing.
        CacheObjectBChild1 result = new CacheObjectBChild1();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        CacheObjectBChild1 result = new CacheObjectBChild1();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    
    protected static int pcGetManagedFieldCount()
    {
        // One own field plus CacheObjectB's one gives 2, the count a further subclass would
        // inherit.
        return 1 + CacheObjectB.pcGetManagedFieldCount();        
    }
    
    public void pcReplaceField(int i)
    {
        // Example: index 0 becomes -1, so the parent handles 0 (str); index 1 becomes 0 and
        // replaces str1, passing 1 back to the manager; index 2 or more throws.
        if ((i -= pcInheritedFieldCount) < 0) {
           super.pcReplaceField(i + pcInheritedFieldCount);
           return;
        }

        switch (i)
        {
        case 0:
            str1 = (String) pcStateManager.replaceStringField (this, i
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
        
    public void pcProvideField(int i) 
    {
        // Same routing as pcReplaceField: a negative local index goes to the parent with the
        // absolute index restored, and local 0 provides str1.
        if ((i -= pcInheritedFieldCount) < 0) {
            super.pcProvideField(i + pcInheritedFieldCount);
            return;
        }
        switch (i)
        {
        case 0:
            pcStateManager.providedStringField (this, i
                + pcInheritedFieldCount, str1);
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

    protected void pcCopyField (CacheObjectBChild1 o, int i)
    {
        // A negative local index means the parent's str; the parent method accepts this subclass
        // instance as its argument type.
        if ((i -= pcInheritedFieldCount) < 0) {
            super.pcCopyField(o, i + pcInheritedFieldCount);
            return;
        }

        switch (i)
        {
        case 0:
            str1 = o.str1;
            break;

        default:
            throw new IllegalArgumentException ();
        }
    }
    
    public void pcCopyFields(Object other, int[] fields)
    {
        // Same preconditions as the parent: a shared, non-null state manager, checked before any
        // field is copied.
        CacheObjectBChild1 o = (CacheObjectBChild1) other;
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
     * Evaluates to 1, and because it is declared before the static block it is set before
     * registration.
     */
    private static int pcInheritedFieldCount = CacheObjectB.pcGetManagedFieldCount();
    private static String[] pcFieldNames =
    {
        "str1",
    };
    
    private static Class[] pcFieldTypes =
    {
        java.lang.String.class,
    };
    
    private static byte[] pcFieldFlags =
    {
        26,
    };
    
    /**
     * Tells the registry that CacheObjectB is the persistent superclass whose fields precede str1.
     */
    private static Class pcPCSuperclass =
        org.apache.openjpa.persistence.datacache.common.apps.CacheObjectB.class;

    static
    {
        PCRegistry.register
            (CacheObjectBChild1.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "CacheObjectBChild1",
            new CacheObjectBChild1 ());
    }
    
    private static final String pcGetstr1(CacheObjectBChild1 instance)
    {
        if (instance.pcStateManager == null) {
            return instance.str1;  
        }        
        // Absolute index of str1, here 1, reported to the manager before the value is read.
        int field = 0 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(field);
        return instance.str1;
    }
    
    private static final void  pcSetstr1(CacheObjectBChild1 instance, String str)
    {
        if (instance.pcStateManager == null) {
            instance.str1 = (str);
        } else {
            // The new value is not stored locally; the manager receives the old and new str1 under
            // absolute index 1.
            instance.pcStateManager.settingStringField(instance,
                0 + pcInheritedFieldCount, instance.str1, str, 0);
        }
    }
}
