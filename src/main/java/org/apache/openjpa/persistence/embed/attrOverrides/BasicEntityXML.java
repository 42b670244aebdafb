/*
 * Models an entity with an int id and a list of BasicEmbedXML, implementing PersistenceCapable so
 * a StateManager can manage both values. Public accessors route through static helpers that act on
 * fields directly when unmanaged and report to the manager otherwise. The static block registers
 * names, types and flags under the alias "BasicEntityXML". The id at index 0 is the key. Object
 * ids are IntId values built from id or a String, and copying from an IntId sets id, while copying
 * key fields into an id throws InternalException.
 */
package org.apache.openjpa.persistence.embed.attrOverrides;

import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

public class BasicEntityXML implements PersistenceCapable
{

    /**
     * Local index 0 and the key; a primitive int, so it reads 0 until set.
     */
    private int id;
    /**
     * Local index 1; assigned, provided and copied by reference, never element by element.
     */
    private List<BasicEmbedXML> listIntAttrOverEmbed;
    
    public void setId(int intValue) {
		pcSetid(this, intValue);
	}

	public int getId() {
		return pcGetid(this);
	}

	public void setListIntAttrOverEmbed(List<BasicEmbedXML> listIntAttrOverEmbed) {
		pcSetlistIntAttrOverEmbed(this,listIntAttrOverEmbed);
	}

	public List<BasicEmbedXML> getListIntAttrOverEmbed() {
		return pcGetlistIntAttrOverEmbed(this);
	}
	
    // //////////////////////
    // Enhanced by OpenJPA
    // //////////////////////
    
	private static int pcInheritedFieldCount = 0;
    /**
     * Array order fixes the indices: id is 0 and listIntAttrOverEmbed is 1; Integer.TYPE marks id
     * as a primitive int.
     */
    private static String[] pcFieldNames = new String[]
    { "id", "listIntAttrOverEmbed" }; 
    private static Class[] pcFieldTypes = new Class[]
    { Integer.TYPE, java.util.List.class };
    private static byte[] pcFieldFlags = new byte[]
    { 26, 10 };
    private static Class pcPCSuperclass = null;
    protected transient StateManager pcStateManager;
    static
    {
        PCRegistry.register(org.apache.openjpa.persistence.embed.attrOverrides.BasicEntityXML.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "BasicEntityXML",  new BasicEntityXML());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    /**
     * Resets both fields to Java defaults, 0 and null, when pcNewInstance is called with flag
     * true.
     */
    protected void pcClearFields()
    {
        id = 0;
        listIntAttrOverEmbed = null;
    }
    
    /**
     * Requires o to be an IntId, since pcCopyKeyFieldsFromObjectId casts it; an IntId whose getId
     * returns 7 yields an instance with id 7 after any clearing.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object o, boolean flag)
    {
    	BasicEntityXML o2 = new BasicEntityXML();
        if(flag)
            o2.pcClearFields();
        o2.pcStateManager = pcStateManager;
        o2.pcCopyKeyFieldsFromObjectId(o);
        return o2;
    }
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean flag)
    {
    	BasicEntityXML o2 = new BasicEntityXML();
        if(flag)
            o2.pcClearFields();
        o2.pcStateManager = pcStateManager;
        return o2;
    }
    protected static int pcGetManagedFieldCount()
    {
        return 2;
    }
    /**
     * Dispatches on local index: 1 gives block 1 / 10 = 0 and slot 1 % 10 = 1, so the list branch;
     * 2 matches no slot and falls through to IllegalArgumentException.
     */
    public void pcReplaceField(int j)
    {
        j -= pcInheritedFieldCount;
        if(j < 0)
            throw new IllegalArgumentException();
        switch(j / 10)
        {
        case 0:
            switch(j % 10)
            {
            case 0:
            // The int field uses the manager's primitive-int method, while the list goes through
            // the Object method and is cast.
            id = pcStateManager.replaceIntField(this, j + pcInheritedFieldCount);
            return;
            case 1:
            listIntAttrOverEmbed = (java.util.List)pcStateManager.replaceObjectField(this, j + pcInheritedFieldCount);
            return;
            }
            break;
        }
        throw new IllegalArgumentException();
    }
    
    public void pcReplaceFields(int k[])
    {
        int k1 = k.length;
        for(int l = 0; l < k1; l++)
            pcReplaceField(k[l]);
    }

    
    /**
     * Mirrors pcReplaceField but pushes current values to the manager, again by primitive or
     * Object method per field type.
     */
    public void pcProvideField(int j)
    {
        j -= pcInheritedFieldCount;
        if(j < 0)
            throw new IllegalArgumentException();
        switch(j / 10)
        {
        case 0:
            switch(j % 10)
            {
            case 0:
            pcStateManager.providedIntField(this, j + pcInheritedFieldCount, id);
            return;
            case 1:
            pcStateManager.providedObjectField(this, j + pcInheritedFieldCount, listIntAttrOverEmbed);
            return;
            }
            break;
        }
        throw new IllegalArgumentException();
    }
    
    public void pcProvideFields(int k[])
    {
        int k1 = k.length;
        for(int l = 0; l < k1; l++)
            pcProvideField(k[l]);
    }
    
    /**
     * Reference copy from another instance; pcCopyFields guarantees both share one non-null
     * manager before this runs.
     */
    protected void pcCopyField(BasicEntityXML o, int j)
    {
        j -= pcInheritedFieldCount;
        if(j < 0)
            throw new IllegalArgumentException();
        switch(j / 10)
        {
        case 0:
            switch(j % 10)
            {
            case 0:
            id = o.id;
            return;
            case 1:
            listIntAttrOverEmbed = o.listIntAttrOverEmbed;
            return;
            }
            break;
        }
        throw new IllegalArgumentException();
    }
    
    public void pcCopyFields(Object o, int k[])
    {
    	BasicEntityXML o2 = (BasicEntityXML)o;
        // Different managers give IllegalArgumentException; a shared null manager then gives
        // IllegalStateException.
        if(o2.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        int k1 = k.length;
        for(int l = 0; l < k1; l++)
            pcCopyField(o2, k[l]);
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
    
    /**
     * RedefinitionHelper checks the manager before isDirty is read; unmanaged instances always
     * report false.
     */
    public boolean pcIsDirty()
    {
        if(pcStateManager == null)
            return false;
        StateManager pcStateManager1 = pcStateManager;
        RedefinitionHelper.dirtyCheck(pcStateManager1);
        return pcStateManager1.isDirty();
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
            return;
        else
            pcStateManager.dirty(s);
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
    public void pcReplaceStateManager(StateManager pcStateManager1)
        throws SecurityException
    {
        // An attached manager chooses its own successor; only an unmanaged instance takes the
        // argument directly.
        if(pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(pcStateManager1);
            return;
        } else
        {
            pcStateManager = pcStateManager1;
            return;
        }
    }
    /**
     * Filling an id from key fields is unsupported here in both forms; callers get
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier, Object o)
    {
        throw new InternalException();
    }
    
    public void pcCopyKeyFieldsToObjectId(Object o)
    {
        throw new InternalException();
    }
    
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object o)
    {
        // Casts to IntId and hands the key to the consumer at absolute index 0 +
        // pcInheritedFieldCount, without touching id itself.
        IntId o2 = (IntId)o;
        fieldconsumer.storeIntField(0 + pcInheritedFieldCount, o2.getId());
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object o)
    {
        // Writes the key straight into id, bypassing pcSetid, so the manager is not told of the
        // change.
        IntId o2 = (IntId)o;
        id = o2.getId();
    }
    
    /**
     * o must be a String, otherwise ClassCastException; the IntId is built from that string form.
     */
    public Object pcNewObjectIdInstance(Object o)
    {
        return new IntId(org.apache.openjpa.persistence.embed.attrOverrides.BasicEntityXML.class, (String)o);
    }
    
    public Object pcNewObjectIdInstance()
    {
        // Reads id directly, skipping the accessingField call that pcGetid would make.
        return new IntId(org.apache.openjpa.persistence.embed.attrOverrides.BasicEntityXML.class, id);
    }

    private static final int pcGetid(BasicEntityXML o)
    {
        if(o.pcStateManager == null)
            return o.id;
        // Reports access to index 0 before returning the primitive value.
        int i = pcInheritedFieldCount+0;
        o.pcStateManager.accessingField(i);
        return o.id;
    }
    
    private static final void pcSetid(BasicEntityXML o, int i)
    {
        // When managed, the manager receives old and new id values and this method does not assign
        // id.
        if(o.pcStateManager == null)
            o.id = i;
        else
            o.pcStateManager.settingIntField(o, pcInheritedFieldCount+0, o.id, i, 0);
    }
    
    private static final java.util.List pcGetlistIntAttrOverEmbed(BasicEntityXML o)
    {
        if(o.pcStateManager == null)
            return o.listIntAttrOverEmbed;
        // Same pattern as pcGetid but for index 1.
        int i = pcInheritedFieldCount+1;
        o.pcStateManager.accessingField(i);
        return o.listIntAttrOverEmbed;
    }
    
    private static final void pcSetlistIntAttrOverEmbed(BasicEntityXML o, java.util.List list)
    {
        // Managed setting passes the old and new list references for index 1, leaving assignment
        // to the manager.
        if(o.pcStateManager == null)
            o.listIntAttrOverEmbed = list;
        else
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount+1, o.listIntAttrOverEmbed, list, 0);
    }

	/**
	 * Detached status: the manager answers if attached. Otherwise a detached state other than null
	 * or DESERIALIZED means TRUE. In every other case the result is null, because
	 * pcisDetachedStateDefinitive always returns false.
	 */
	@Override
	public Boolean pcIsDetached() {
        if(pcStateManager != null)
        {
            if(pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        if(pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if(!pcisDetachedStateDefinitive())
            return null;
        else
            return Boolean.FALSE;
	}
    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }
    /**
     * Transient, so it is lost on Java serialization unless handled elsewhere; accessed only
     * through the two methods below.
     */
    private transient Object pcDetachedState;
    
    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object o)
    {
        pcDetachedState = o;
    }
    
}
