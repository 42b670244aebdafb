/*
 * Cacheable subclass of CacheObjectE that declares no persistent fields of its own and sets a data
 * cache timeout by annotation. Its field methods only forward. The inherited str keeps index 0 and
 * is handled by CacheObjectE, and any index at or beyond the inherited count throws because no
 * local case exists. It registers with PCRegistry using empty field tables and names CacheObjectE
 * as its persistent superclass.
 */
package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.DataCache;

/**
 * <P>
 * Instances of this class are to be used to test that caching behavior works
 * as expected for cacheable classes that extend other persistent classes.
 * </P>
 */
@Entity
@DataCache(timeout=1000)
public class CacheObjectF extends CacheObjectE implements PersistenceCapable {
	
	public CacheObjectF() {
		super();
	}

	/**
	 * Delegates to the parent, which sets str directly.
	 */
	public CacheObjectF(String str) {
		super(str);
	}
	
	// ===============================
	// Methods Delegated From PCEnhancer
	
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }
    
    /**
     * There is nothing to clear locally, so only the parent's str is reset.
     */
    protected void pcClearFields()
    {
        super.pcClearFields();
    }

    /**
     * Uses the parent's empty key-copy method, so oid has no effect on the new instance.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear)
    {
        CacheObjectF result = new CacheObjectF();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        CacheObjectF result = new CacheObjectF();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    
    /**
     * Zero own fields plus CacheObjectE's one gives 1.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 0 + CacheObjectE.pcGetManagedFieldCount();        
    }
    
    public void pcReplaceField(int i)
    {
        // Example: index 0 becomes -1 and goes to CacheObjectE as 0; index 1 becomes 0 and, with
        // only a default case below, throws IllegalArgumentException.
        if ((i -= pcInheritedFieldCount) < 0) {
           super.pcReplaceField(i + pcInheritedFieldCount);
           return;
        }

        switch (i)
        {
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
        // Same routing as pcReplaceField; only index 0 is valid, and it is served by the parent.
        if ((i -= pcInheritedFieldCount) < 0) {
           super.pcProvideField(i + pcInheritedFieldCount);
           return;
        }

        switch (i)
        {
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

    protected void pcCopyField (CacheObjectF o, int i)
    {
        // Every valid index is negative after the offset, so each copy is done by the parent.
        if ((i -= pcInheritedFieldCount) < 0) {
           super.pcCopyField(o, i + pcInheritedFieldCount);
           return;
        }

        switch (i)
        {
        default:
            throw new IllegalArgumentException ();
        }
    }
    
    public void pcCopyFields(Object other, int[] fields)
    {
        // Enforces the parent's rule: the same non-null state manager on both instances before any
        // copy.
        CacheObjectF o = (CacheObjectF) other;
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
     * Equals 1, so even local index 0 lies past str and is rejected.
     */
    private static int pcInheritedFieldCount = CacheObjectE.pcGetManagedFieldCount();
    /**
     * Empty tables, because this class adds no managed fields.
     */
    private static String[] pcFieldNames =
    {
    };
    
    private static Class[] pcFieldTypes =
    {
    };
    
    private static byte[] pcFieldFlags =
    {
    };
    
    private static Class pcPCSuperclass =
        org.apache.openjpa.persistence.datacache.common.apps.CacheObjectE.class;

    /**
     * Registers the empty tables with CacheObjectE as superclass and a prototype built by the
     * public no-arg constructor.
     */
    static
    {
        PCRegistry.register
            (CacheObjectF.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "CacheObjectF",
            new CacheObjectF ());
    }
}
