/*
 * Holds a single Integer value and implements OpenJPA's PersistenceCapable contract itself, so a
 * StateManager can read, write and track that value. The public getter and setter go through
 * static helpers. These touch the field directly when no StateManager is attached; otherwise they
 * notify the manager first. The static block registers the field names, types and flags with
 * PCRegistry, passing null where BasicEntityXML passes an alias. Field indices are absolute:
 * pcInheritedFieldCount, which is never assigned here and so stays 0, is subtracted before
 * dispatch, and local index 0 maps to intValue.
 */
package org.apache.openjpa.persistence.embed.attrOverrides;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

public class BasicEmbedXML implements PersistenceCapable
{

    /**
     * The only managed field, local index 0 in the metadata arrays; the int constructor autoboxes
     * straight into it without any StateManager involvement.
     */
    private Integer intValue;
    public BasicEmbedXML() {
		super();
	}

	public BasicEmbedXML(int intValue) {
    	this.intValue = intValue;
    }
    
    public Integer getIntegerValue() {
		return pcGetintValue(this);
	}

	/**
	 * Despite the name, this stores into intValue through pcSetintValue, so with a manager
	 * attached the change is reported to it rather than assigned here.
	 */
	public void setNotIntegerValue(Integer intValue) {
		pcSetintValue(this, intValue);
	}
    
    // //////////////////////
    // Enhanced by OpenJPA
    // //////////////////////
    
    private static int pcInheritedFieldCount;
	/**
	 * Parallel arrays where position i in names, types and flags describes managed field i; their
	 * length must match the count returned by pcGetManagedFieldCount.
	 */
	private static String[] pcFieldNames = new String[]
    { "intValue" }; 
    private static Class[] pcFieldTypes = new Class[]
    { java.lang.Integer.class }; 
    private static byte[] pcFieldFlags = new byte[]
    { 26 };
    /**
     * Never assigned, so registration declares no persistent superclass.
     */
    private static Class pcPCSuperclass;
    /**
     * Transient so the manager is not carried through Java serialization; null means the instance
     * is unmanaged, and most status queries then return a default.
     */
    protected transient StateManager pcStateManager;
    static
    {
        // Runs once at class load; the registered instance acts as a template whose pcNewInstance
        // methods create further managed instances.
        PCRegistry.register(org.apache.openjpa.persistence.embed.attrOverrides.BasicEmbedXML.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null,  new BasicEmbedXML());
    }
    
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    protected void pcClearFields()
    {
        intValue = null;
    }
    
    /**
     * Builds a fresh instance bound to the given manager, clearing intValue to null when flag is
     * true; the key copy from o has no effect because this class's key-copy methods are empty.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object o, boolean flag)
    {
        org.apache.openjpa.persistence.embed.attrOverrides.BasicEmbedXML o2 = new BasicEmbedXML();
        if(flag)
            o2.pcClearFields();
        o2.pcStateManager = pcStateManager;
        o2.pcCopyKeyFieldsFromObjectId(o);
        return o2;
    }
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean flag)
    {
        org.apache.openjpa.persistence.embed.attrOverrides.BasicEmbedXML o2 = new BasicEmbedXML();
        if(flag)
            o2.pcClearFields();
        o2.pcStateManager = pcStateManager;
        return o2;
    }
    protected static int pcGetManagedFieldCount()
    {
        return 1;
    }
    public void pcReplaceField(int j)
    {
        // Converts the absolute index to a local one; with pcInheritedFieldCount 0, index 0 stays
        // 0 and selects intValue, while a negative or any other index ends in
        // IllegalArgumentException.
        j -= pcInheritedFieldCount;
        if(j < 0)
            throw new IllegalArgumentException();
        // j / 10 chooses a block of ten fields and j % 10 the slot within it; only block 0, slot 0
        // exists here.
        switch(j / 10)
        {
        case 0:
            switch(j % 10)
            {
            case 0:
            // Asks the manager for the new value, handing back the absolute index it understands.
            intValue = (java.lang.Integer)pcStateManager.replaceObjectField(this, j + pcInheritedFieldCount);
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
            // Gives the current value to the manager directly, without the accessingField call the
            // getter makes.
            pcStateManager.providedObjectField(this, j + pcInheritedFieldCount, intValue);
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
    
    protected void pcCopyField(BasicEmbedXML o, int j)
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
            intValue = o.intValue;
            return;
            }
            break;
        }
        throw new IllegalArgumentException();
    }
    
    /**
     * Both instances must share the same manager, else IllegalArgumentException; if that shared
     * manager is null, IllegalStateException. Each listed field is then copied by reference.
     */
    public void pcCopyFields(Object o, int k[])
    {
        BasicEmbedXML o2 = (BasicEmbedXML)o;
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
    
    public boolean pcIsDirty()
    {
        if(pcStateManager == null)
            return false;
        StateManager pcStateManager1 = pcStateManager;
        // Has RedefinitionHelper check the manager before its dirty flag is read.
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
        // An attached manager decides its own replacement and its return value becomes the new
        // manager; the argument is taken directly only when none is attached.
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
     * This class has no key field, so the four key-copy methods do nothing and both object-id
     * factories below return null.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier, Object o)
    {
    }
    
    public void pcCopyKeyFieldsToObjectId(Object o)
    {
    }
    
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object o)
    {
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object o)
    {
    }
    public Object pcNewObjectIdInstance()
    {
        return null;
    }
    
    public Object pcNewObjectIdInstance(Object o)
    {
        return null;
    }
    
    /**
     * Unmanaged reads return the field at once; managed reads first report access to index 0 to
     * the manager.
     */
    private static final Integer pcGetintValue(BasicEmbedXML o)
    {
        if(o.pcStateManager == null)
            return o.intValue;
        int i = pcInheritedFieldCount+0;
        o.pcStateManager.accessingField(i);
        return o.intValue;
    }
    
    /**
     * When managed, this passes the old and new values to the manager and never assigns intValue
     * itself.
     */
    private static final void pcSetintValue(BasicEmbedXML o, Integer integer)
    {
        if(o.pcStateManager == null)
            o.intValue = integer;
        else
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount+0, o.intValue, integer, 0);
    }
    
	/**
	 * Gives a three-valued answer. An attached manager decides. Otherwise a non-null detached
	 * state other than DESERIALIZED means TRUE. Because pcisDetachedStateDefinitive always returns
	 * false, every other case returns null (unknown), never FALSE.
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
     * Transient like the manager; read and written only through the two accessors below.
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
