/*
 * Implements OpenJPA's PersistenceCapable contract by hand so a StateManager can track five
 * fields: a string set, a string map, an int id and two strings. The public getters and setters go
 * through private static pc accessors. With no StateManager attached, these read or write the
 * field directly. Otherwise they report the read through accessingField, or hand the old and new
 * value to a setting call. Each field's index is its position in the alphabetical pcFieldNames
 * array plus pcInheritedFieldCount, and every switch, accessor and key copy must use that same
 * numbering. Identity is an IntId built from the id field.
 */
package org.apache.openjpa.persistence.delimited.identifiers.xml;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Represents an entity whose mappings are defined by xml.
 */
public class EntityA
    implements PersistenceCapable
{
    /**
     * id is the key field: pcNewObjectIdInstance wraps it in an IntId, pcCopyKeyFieldsFromObjectId
     * fills it, and a nonzero value makes an unattached instance report as detached.
     */
    private int           id;
    private String        name;
    private String        secName;
    
    /**
     * Both collections start empty so addDelimSet and addDelimMap work on a fresh instance;
     * pcClearFields sets them to null, after which those add methods throw NullPointerException.
     */
    private Set<String>    delimSet = new HashSet<String>();
    private Map<String, String> delimMap = new HashMap<String, String>();
    /*
     *  PCRegistry starts here
     */
    private static int pcInheritedFieldCount;
    /**
     * The three metadata arrays are parallel: position n in each describes the same field, and n
     * is that field's relative index in every switch and accessor below.
     */
    private static String[] pcFieldNames;
    private static Class[]  pcFieldTypes;
    private static byte[]   pcFieldFlags;
    private static Class    pcPCSuperclass;
	static {
		// EntityA has 5 fields to track: 1 set, 1 map plus normal fields,
		// defined alphabetically
		pcFieldNames = new String[] { "delimMap", "delimSet", "id", "name", "secName" };
		pcFieldTypes = new Class[] {Map.class, Set.class, int.class, String.class, String.class };
		// One flag per field, in pcFieldNames order; all three arrays must keep a length equal to
		// pcGetManagedFieldCount.
		pcFieldFlags = new byte[] { 5 , 5, 26, 26, 26 };
	}
	
    /**
     * Must stay after the block that fills the arrays, since static initializers run in textual
     * order and register reads them; pcPCSuperclass is never assigned, so null is passed, and the
     * last argument is an instance from the no-argument constructor.
     */
    static
    {
        PCRegistry.register(EntityA.class, 
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "EntityA",
                new EntityA());
    }

    public int getId()
    {
        return pcGetid(this);
    }
    public void setId(int id)
    {
        pcSetid(this, id);
    }
    public String getName()
    {
        return pcGetname(this);
    }
    public void setName(String name)
    {
        pcSetname(this, name);
    }
    
    public EntityA()
    {
    }
    public EntityA(int id, String name)
    {
        super();
        // Fields are written directly because a newly built object has no StateManager to notify.
        this.id = id;
        this.name = name;
    }
    public String getSecName()
    {
        return pcGetsecName(this);
    }
    public void setSecName(String secName)
    {
        pcSetsecName(this, secName);
    }
    public Set<String> getDelimSet()
    {
        return pcGetdelimSet(this);
    }
    public void setDelimSet(Set<String> collectionDelimSet)
    {
        pcSetdelimSet(this,  collectionDelimSet);
    }
    public void addDelimSet(String item)
    {
        // Reading through pcGetdelimSet reports the access to an attached manager, then the add
        // changes the set in place with no setting call; a null set throws NullPointerException
        // here.
        Set<String> temp = pcGetdelimSet(this);
        temp.add(item);
    }
 
    public Map<String, String> getDelimMap()
    {
        return pcGetdelimMap(this);
    }
    public void setDelimMap(Map<String, String> delimMap)
    {
        pcSetdelimMap(this,  delimMap);
    }
    public void addDelimMap(String key, String value)
    {
        // Same pattern as addDelimSet; a duplicate key overwrites its value, as Map.put does.
        Map<String,String> temp = pcGetdelimMap(this);
        temp.put(key, value);
    }
    
    //===========================================
    //        Persistence Capable Contracts
    //===========================================
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    protected void pcClearFields()
    {
        // Resets every managed field to its Java default, including the collections the field
        // initializers had filled.
        delimMap = null;
        delimSet = null;
        id = 0;
        name = null;
        secName = null;
    }

    public PersistenceCapable pcNewInstance (StateManager sm, Object oid, boolean clear)
    {
        EntityA result = new EntityA();
        // new EntityA() has already built empty collections, so clear decides whether the result
        // keeps them or starts with nulls.
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // The manager is attached before the key copy, which writes id directly; an oid that is
        // not an IntId throws ClassCastException, and a null oid throws NullPointerException at
        // getId.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance (StateManager sm, boolean clear)
    {
        EntityA result = new EntityA();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames, which is 5.
     */
    protected static int pcGetManagedFieldCount()
    {
    	// note if there is a "pc" superclass, then you add its 
    	// managed field count to yours
        return 5;
    }

    public void pcReplaceField (int index)
    {
        // pcInheritedFieldCount is never assigned, so it stays 0 and the absolute index equals the
        // relative one; for example index 3 gives i = 3 and replaces name.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
            case 0:
            	// Each case stores the StateManager's value straight into the field, without going
            	// through the pc setters.
            	delimMap = (java.util.Map) pcStateManager.replaceObjectField(this, index);
                return;
            case 1:
            	delimSet = (java.util.Set) pcStateManager.replaceObjectField(this, index);
                return;
            case 2:
            	id = pcStateManager.replaceIntField(this, index);
                return;
            case 3:
            	name = (java.lang.String) pcStateManager.replaceStringField(this, index);
                return;
            case 4:
            	secName = (java.lang.String) pcStateManager.replaceStringField(this, index);
                return;
            default:
                // Indices past 4 are rejected the same way as negative ones.
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields (int[] indices)
    {
        // Indices are handled in array order, so an invalid entry throws after the earlier ones
        // have already been replaced.
        for (int i = 0; i < indices.length; i++)
        {
            pcReplaceField(indices[i]);
        }
    }

    public void pcProvideField (int index)
    {
        // Mirrors pcReplaceField: the current value at the index is handed to the StateManager,
        // e.g. index 2 sends id through providedIntField.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
            case 0:
            	pcStateManager.providedObjectField (this,  index, delimMap);
            	return;
            case 1:
            	pcStateManager.providedObjectField (this,  index, delimSet);
                return;
            case 2:
            	pcStateManager.providedIntField(this, index, id);
                return;
            case 3:
            	pcStateManager.providedStringField(this, index, name);
                return;
            case 4:
            	pcStateManager.providedStringField(this, index, secName);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields (int[] indices)
    {
        for (int i = 0; i < indices.length; i++)
        {
            pcProvideField(indices[i]);
        }
    }

    protected void pcCopyField (EntityA obj, int index)
    {
        // Copies straight from obj with no StateManager call; for the set and map only the
        // reference is copied, so both instances then share one collection.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
            case 0:
            	delimMap = obj.delimMap;
                return;
            case 1:
            	delimSet = obj.delimSet;
                return;
            case 2:
            	id = obj.id;
                return;
            case 3:
            	name = obj.name;
                return;
            case 4:
            	secName = obj.secName;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields (Object obj, int[] indices)
    {
        EntityA other = (EntityA) obj;
        // The checks run in order: a non-EntityA argument fails at the cast, a different manager
        // gives IllegalArgumentException, and a manager that is null on both sides gives
        // IllegalStateException.
        if (other.pcStateManager != pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++)
        {
            pcCopyField(other, indices[i]);
        }
    }

    public Object pcGetGenericContext()
    {
        // Unmanaged instances answer these state queries with null or false and raise no error.
        if (pcStateManager == null)
        {
            return null;
        }
        else
        {
            return pcStateManager.getGenericContext();
        }
    }

    public Object pcFetchObjectId()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        else
        {
            return pcStateManager.fetchObjectId();
        }
    }

    public boolean pcIsDeleted()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.isDeleted();
        }
    }

    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            StateManager dirty = pcStateManager;
            // RedefinitionHelper.dirtyCheck runs on the manager before isDirty is read.
            RedefinitionHelper.dirtyCheck(dirty);
            return dirty.isDirty();
        }
    }

    public boolean pcIsNew()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.isNew();
        }
    }

    public boolean pcIsPersistent()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.isPersistent();
        }
    }

    public boolean pcIsTransactional()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.isTransactional();
        }
    }

    public boolean pcSerializing()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            return pcStateManager.serializing();
        }
    }

    public void pcDirty(String fieldName)
    {
        // Without a StateManager, the dirty mark is dropped silently.
        if (pcStateManager == null)
        {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    /**
     * @return StateManager
     */
    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        else
        {
            return pcStateManager.getVersion();
        }
    }

    public void pcReplaceStateManager (StateManager sm)
        throws SecurityException
    {
        // An attached manager chooses the replacement, and its return value is stored; only an
        // unattached instance takes sm directly.
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else
        {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId (FieldSupplier fm, Object oid)
    {
        // Filling an object id from this instance's fields is unsupported; ids come from
        // pcNewObjectIdInstance instead.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId (Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId (FieldConsumer fm, Object oid)
    {
        IntId o = (IntId) oid;
        // 2 + pcInheritedFieldCount must match the position of "id" in pcFieldNames; with the
        // count at 0, the consumer receives field 2.
        fm.storeIntField(2 
                + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId (Object oid)
    {
        IntId o = (IntId) oid;
        // Writes id directly, without the StateManager; pcNewInstance relies on this after
        // attaching the manager.
        id = o.getId();
    }

    public Object pcNewObjectIdInstance (Object o)
    {
        // The argument must be a String; any other type throws ClassCastException.
        return new IntId(EntityA.class, (String) o);
    }

    public Object pcNewObjectIdInstance ()
    {
        // Reads id directly, so the StateManager is not told of this access.
        return new IntId(EntityA.class, this.id);
    }

    // ==============================
    // Internal fields
    // ==============================
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    /**
     * Both internal fields are transient, so Java serialization skips them; pcDetachedState is
     * touched only through pcGetDetachedState and pcSetDetachedState.
     */
    private transient java.lang.Object pcDetachedState;

    // ======================
    // Non-Internal Accessors
    // ======================
    
    private static final java.util.Map pcGetdelimMap (EntityA inst)
    	{
        // A managed instance first reports the access by absolute index, here 0 +
        // pcInheritedFieldCount for delimMap, then returns the field.
        if (inst .pcStateManager == null)
            return inst.delimMap;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return  inst.delimMap; 
}
    
    private static final void pcSetdelimMap (EntityA inst, java.util.Map val)
    	{
        if (inst .pcStateManager == null)
    	{
            inst.delimMap = val;
            return;
    	}
        // With a manager attached, the field is not assigned here; old and new values go to
        // settingObjectField instead.
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.delimMap, val, 0);
}
    
    

    private static final java.util.Set pcGetdelimSet (EntityA inst)
    	{
        if (inst .pcStateManager == null)
            return inst.delimSet;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return  inst.delimSet; 
}
    
    private static final void pcSetdelimSet (EntityA inst, java.util.Set val)
    	{
        if (inst .pcStateManager == null)
    	{
            inst.delimSet = val;
            return;
    	}
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.delimSet, val, 0);
}
    
    private static final int pcGetid (EntityA inst)
    	{
        if (inst .pcStateManager == null)
            return inst.id;
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return  inst.id; 
}
    
    private static final void pcSetid (EntityA inst, int val)
    	{
        if (inst .pcStateManager == null)
    	{
            inst.id = val;
            return;
    	}
        // The index passed, 2 + pcInheritedFieldCount, is the same one pcGetid uses; getter,
        // setter and switch cases must agree, or the wrong field is tracked.
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 2, inst.id, val, 0);
}
    
    

    private static final java.lang.String pcGetname (EntityA inst)
    	{
        if (inst .pcStateManager == null)
            return inst.name;
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return  inst.name; 
}
    
    private static final void pcSetname (EntityA inst, java.lang.String val)
    	{
        if (inst .pcStateManager == null)
    	{
            inst.name = val;
            return;
    	}
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 3, inst.name, val, 0);
}
    
    

    private static final java.lang.String pcGetsecName (EntityA inst)
    	{
        if (inst .pcStateManager == null)
            return inst.secName;
        int field = pcInheritedFieldCount + 4;
        inst.pcStateManager.accessingField(field);
        return  inst.secName; 
}
    
    private static final void pcSetsecName (EntityA inst, java.lang.String val)
    	{
        if (inst .pcStateManager == null)
    	{
            inst.secName = val;
            return;
    	}
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 4, inst.secName, val, 0);
}
 
    
    
    //==============================================================
    //                         PCisDetached
    //==============================================================
    
    public java.lang.Boolean pcIsDetached()
    	{
    		// When a manager is attached, its isDetached answer is final.
    		if (pcStateManager != null)
    		{
    			if (pcStateManager.isDetached())
    				return Boolean.TRUE;
    			return Boolean.FALSE;
    		}
    		// Otherwise, any detached-state object other than the DESERIALIZED marker counts as
    		// detached.
    		if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) 
    			return Boolean.TRUE; 
    		// Next, a nonzero id counts as detached: id 7 returns TRUE, while id 0 falls through.
    		if (id != 0)
    			return Boolean.TRUE;
    		// pcisDetachedStateDefinitive always returns false, so an unattached instance with no
    		// usable detached state and id 0 gets null rather than FALSE.
    		if(!pcisDetachedStateDefinitive())
    			return null ;	  
    		return Boolean.FALSE;
    	} 
    
    	private boolean pcisDetachedStateDefinitive(){
        	return false;
        } 
    	
    
    public Object pcGetDetachedState ()
	{
		return pcDetachedState;
	}
	
	public void pcSetDetachedState(Object state)
	{
		// Stored as given, with no check; pcIsDetached compares it against null and DESERIALIZED.
		pcDetachedState = state;
	}
    
    
}
