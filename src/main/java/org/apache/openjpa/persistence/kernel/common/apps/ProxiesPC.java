package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderBy;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.lib.util.collections.ComparableComparator;
import org.apache.openjpa.persistence.PersistentCollection;
import org.apache.openjpa.persistence.PersistentMap;
import org.apache.openjpa.persistence.jdbc.KeyColumn;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * A Class with relation Fields
 */
@Entity
@Table(name="PROX_PC")
public class ProxiesPC implements Comparable, PersistenceCapable
{
    
    @Id 
    @GeneratedValue(strategy=GenerationType.AUTO)
    public int id ; 
    private String name = null;
    
    @PersistentCollection
    private Set<String> stringSet = new HashSet<String> ();
    
    @OneToMany(cascade={CascadeType.PERSIST,CascadeType.REMOVE})
    private TreeSet<ProxiesPC> proxySet = 
		new TreeSet<ProxiesPC> ();
        
    @PersistentMap
    @KeyColumn(name="strngkey")
    private Map<String,String> stringMap = new HashMap<String,String> ();
    
    @OneToMany(cascade={CascadeType.PERSIST,CascadeType.REMOVE})
    @KeyColumn(name="prxykey")
    private TreeMap<String,ProxiesPC> proxyMap = 
    	new TreeMap<String,ProxiesPC> ();
    
    @PersistentCollection @OrderBy
    private List<String> list = new ArrayList<String> ();
    
    @PersistentCollection
    private Collection<String> comp = 
    	new TreeSet<String>( new ComparableComparator () );
    
    @Temporal(TemporalType.DATE)
    private Date date = null;
    private java.sql.Date sqlDate = null;
    private Timestamp timestamp = null;

    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
        
    /**
     * Constructor
     */
    public ProxiesPC () 
    {                
    }
    
    public ProxiesPC ( String name )
    {
    	this.name = name;
    }
    
    public int getId ()
    { return this.pcGetid ( this ); }

    public String getName ()
    { return this.pcGetname ( this ); }
        
    public Set getStringSet () 
    { return pcGetstringSet ( this ); }
    
    public void setStringSet ( Set set )
    { pcSetstringSet ( this, set ); }
    
    public TreeSet getProxySet ( ) 
    { return pcGetproxySet ( this ); }
    
    public void setProxySet ( TreeSet set )
    { pcSetproxySet ( this, set ); }
    
    public Map getStringMap ()
    { return pcGetstringMap ( this ); }
    
    public void setStringMap ( Map map )
    { pcSetstringMap ( this, map ); }
    
    public TreeMap getProxyMap ()
    { return pcGetproxyMap ( this ); }
    
    public void setProxyMap ( TreeMap map )
    { pcSetproxyMap ( this, map ); }
    
    public int compareTo ( Object obj )
    { return pcGetname ( this ).compareTo ( ((ProxiesPC)obj).getName() ); }
    
    public List getList ()
    { return pcGetlist ( this ); }
    
    public void setList ( List list )
    { pcSetlist ( this, list ); }

    public Collection getComp ()
    { return pcGetcomp ( this ); }
    
    public void setComp ( Collection col )
    { pcSetcomp ( this, col ); }
    
    public java.sql.Date getSQLDate ()
    { return pcGetsqlDate ( this ); }
    
    public void setSQLDate ( java.sql.Date date )
    { pcSetsqlDate ( this, date ); }
    
    public Timestamp getTimestamp ()
    { return pcGettimestamp ( this ); }
    
    public void setTimestamp ( Timestamp timestamp )
    { pcSettimestamp ( this, timestamp ); }
    
    public Date getDate ()
    { return pcGetdate ( this ); }
    
    public void setDate ( Date date )
    { pcSetdate ( this, date ); }
    
    /////////////////////////////////////////////////////////////////////////
    // Called with the bytecode enhancement contract version for which this 
    // class was enhanced. Enables the enhanced bytecodes to be backward 
    // compatible with earlier contract versions.
    //
    public int pcGetEnhancementContractVersion()
    {
        // this has been generated by the enhancer - DO NOT EDIT
        return 255933283;
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Set all fields to default values.
    //
    protected void pcClearFields()
    {
        // this has been generated by the enhancer - DO NOT EDIT
        comp = null;
        date = null;
        id = 0;
        list = null;
        name = null;
        proxyMap = null;
        proxySet = null;
        sqlDate = null;
        stringMap = null;
        stringSet = null;
        timestamp = null;
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Switch in the PersistenceCapable's StateManager.
    //
    public PersistenceCapable pcNewInstance (
        StateManager sm, Object oid, boolean managed )
    {
        // this has been generated by the enhancer - DO NOT EDIT
    
        ProxiesPC pc = new ProxiesPC();
        if (managed)
            pc.pcClearFields();
        pc.pcStateManager = sm;
        pc.pcCopyKeyFieldsFromObjectId(oid);
        return pc;
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Switch in the PersistenceCapable's StateManager.
    //
    public PersistenceCapable pcNewInstance (
        StateManager sm, boolean managed )
    {
        // this has been generated by the enhancer - DO NOT EDIT
        ProxiesPC pc = new ProxiesPC();
        if (managed)
            pc.pcClearFields();
        pc.pcStateManager = sm;
        return pc;
    }
    
    /////////////////////////////////////////////////////////////////////////
    // @return  The number of managed fields for this implementation's declaring class.
    //
    protected static int pcGetManagedFieldCount ()
    {
        return 11;
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Replace a single field in the PersistenceCapable instance with a value
    //   provided by the StateManager.
    //
    public void pcReplaceField (int field)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        field -= pcInheritedFieldCount;
            
        switch (field)
        {
            case 0:
                comp = (java.util.Collection) pcStateManager.replaceObjectField (this,
                                                                    field + pcInheritedFieldCount);
                break;
                
            case 1:
                date = (java.util.Date) pcStateManager.replaceObjectField (this,
                                                                    field + pcInheritedFieldCount);
                break;
                
            case 2:
                id = pcStateManager.replaceIntField (this, field + pcInheritedFieldCount);
                break;
                
            case 3:
                list = (java.util.List) pcStateManager.replaceObjectField (this,
                                                                    field + pcInheritedFieldCount);
                break;
                
            case 4:
                name = pcStateManager.replaceStringField (this, field + pcInheritedFieldCount);
                break;
                
            case 5:
                proxyMap = (java.util.TreeMap) pcStateManager.replaceObjectField (this,
                                                                    field + pcInheritedFieldCount);
                break;
                
            case 6:
                proxySet = (java.util.TreeSet) pcStateManager.replaceObjectField (this,
                                                                    field + pcInheritedFieldCount);
                break;
                
            case 7:
                sqlDate = (java.sql.Date) pcStateManager.replaceObjectField (this,
                                                                    field + pcInheritedFieldCount);
                break;
                
            case 8:
                stringMap = (java.util.Map) pcStateManager.replaceObjectField (this,
                                                                    field + pcInheritedFieldCount);
                break;
                
            case 9:
                stringSet = (java.util.Set) pcStateManager.replaceObjectField (this,
                                                                    field + pcInheritedFieldCount);
                break;
                
            case 10:
                timestamp = (java.sql.Timestamp) pcStateManager.replaceObjectField (this,
                                                                    field + pcInheritedFieldCount);
                break;
                
            default:
                throw new IllegalArgumentException ();
        }
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Replace all fields in the PersistenceCapable instance with values
    //   provided by the StateManager.
    //
    public void pcReplaceFields (int [] fields)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        
        for (int i = 0; i < fields.length; i ++)
            pcReplaceField (fields [i]);
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Provide a single field in the PersistenceCapable instance with a value
    //   through the StateManager.
    //
    public void pcProvideField (int field)
    {
        // this has been generated by the enhancer - DO NOT EDIT
    
        field -= pcInheritedFieldCount;
            
        switch (field)
        {
            case 0:
                pcStateManager.providedObjectField (this, field + pcInheritedFieldCount, comp);
                break;
                
            case 1:
                pcStateManager.providedObjectField (this, field + pcInheritedFieldCount, date);
                break;
                
            case 2:
                pcStateManager.providedIntField (this, field + pcInheritedFieldCount, id);
                break;
                
            case 3:
                pcStateManager.providedObjectField (this, field + pcInheritedFieldCount, list);
                break;
                
            case 4:
                pcStateManager.providedStringField (this, field + pcInheritedFieldCount, name);
                break;
                
            case 5:
                pcStateManager.providedObjectField (this, field + pcInheritedFieldCount, proxyMap);
                break;
                
            case 6:
                pcStateManager.providedObjectField (this, field + pcInheritedFieldCount, proxySet);
                break;
                
            case 7:
                pcStateManager.providedObjectField (this, field + pcInheritedFieldCount, sqlDate);
                break;
                
            case 8:
                pcStateManager.providedObjectField (this, field + pcInheritedFieldCount, stringMap);
                break;
                
            case 9:
                pcStateManager.providedObjectField (this, field + pcInheritedFieldCount, stringSet);
                break;
                
            case 10:
                pcStateManager.providedObjectField (this, field + pcInheritedFieldCount, timestamp);
                break;
                
            default:
                throw new IllegalArgumentException();
        }
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Provide all fields in the PersistenceCapable instance with values
    //   through the StateManager.
    //
    public void pcProvideFields (int [] fields)
    {
        // this has been generated by the enhancer - DO NOT EDIT
    
        for (int i = 0; i < fields.length; i++)
            pcProvideField (fields [i]);
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Copy a single field from a externalObject to this PersistenceCapable 
    //   instance.  Does not register the field as dirty.
    //
    protected void pcCopyField (ProxiesPC externalObject, int field)
    {
        // this has been generated by the enhancer - DO NOT EDIT
    
        field -= pcInheritedFieldCount;
            
        switch (field)
        {
            case 0:
                comp = externalObject.comp;
                break;
                
            case 1:
                date = externalObject.date;
                break;
                
            case 2:
                id = externalObject.id;
                break;
                
            case 3:
                list = externalObject.list;
                break;
                
            case 4:
                name = externalObject.name;
                break;
                
            case 5:
                proxyMap = externalObject.proxyMap;
                break;
                
            case 6:
                proxySet = externalObject.proxySet;
                break;
                
            case 7:
                sqlDate = externalObject.sqlDate;
                break;
                
            case 8:
                stringMap = externalObject.stringMap;
                break;
                
            case 9:
                stringSet = externalObject.stringSet;
                break;
                
            case 10:
                timestamp = externalObject.timestamp;
                break;
                
            default:
                throw new IllegalArgumentException();
        }
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Copy all fields from a externalObject to this PersistenceCapable instance.
    // Does not register the field as dirty.
    //
    public void pcCopyFields (Object externalObject,int [] fields)
    {
        // this has been generated by the enhancer - DO NOT EDIT
    
        ProxiesPC other = (ProxiesPC) externalObject;
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }
    
    /////////////////////////////////////////////////////////////////////////
    // State manager for this instance.
    //
    protected transient StateManager pcStateManager;

    /////////////////////////////////////////////////////////////////////////
    // Delegating method to return the generic context of this instance.
    //
    public Object pcGetGenericContext ()
    {
        // this has been generated by the enhancer - DO NOT EDIT
        return pcStateManager == null
            ? null
            : pcStateManager.getGenericContext ();
    }

    /////////////////////////////////////////////////////////////////////////
    // Delegating method to return the object id of this instance.
    //
    public Object pcFetchObjectId ()
    {
        // this has been generated by the enhancer - DO NOT EDIT
        return pcStateManager == null
            ? null
            : pcStateManager.fetchObjectId ();
    }

    /////////////////////////////////////////////////////////////////////////
    // Delegating method to return the (pseudo) value of pcIsDeleted
    //   for this instance.
    //
    public boolean pcIsDeleted ()
    {
        // this has been generated by the enhancer - DO NOT EDIT
        return pcStateManager == null
            ? false
            : pcStateManager.isDeleted ();
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Delegating method to return the (pseudo) value of pcIsDirty 
    //   for this instance.
    //
    /// @return  If dirty checking should be done in the current Transaction, 
    // what pcIsDirty would return.
    //
    public boolean pcIsDirty ()
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if ( pcStateManager != null )
            RedefinitionHelper.dirtyCheck ( pcStateManager );
        return pcStateManager == null
            ? false
            : pcStateManager.isDirty ();
    }

    /////////////////////////////////////////////////////////////////////////
    // Delegating method to return the (pseudo) value of pcIsNew
    //   for this instance.
    //
    public boolean pcIsNew ()
    {
        // this has been generated by the enhancer - DO NOT EDIT
        return pcStateManager == null
            ? false
            : pcStateManager.isNew ();
    }

    /////////////////////////////////////////////////////////////////////////
    // Delegating method to return the (pseudo) value of pcIsPersistent
    //   for this instance.
    //
    public boolean pcIsPersistent ()
    {
        // this has been generated by the enhancer - DO NOT EDIT
        return pcStateManager == null
            ? false
            : pcStateManager.isPersistent ();
    }

    /////////////////////////////////////////////////////////////////////////
    // Delegating method to return the (pseudo) value of pcIsTransactional
    //   for this instance.
    //
    public boolean pcIsTransactional ()
    {
        // this has been generated by the enhancer - DO NOT EDIT
        return pcStateManager == null
            ? false
            : pcStateManager.isTransactional ();
    }

    /////////////////////////////////////////////////////////////////////////
    // Delegating method to tell whether this instance is being serialized.
    //
    public boolean pcSerializing ()
    {
        // this has been generated by the enhancer - DO NOT EDIT
        return pcStateManager == null
            ? false
            : pcStateManager.serializing ();
    }

    /////////////////////////////////////////////////////////////////////////
    // Mark the named field as dirty through the StateManager.
    //
    public void pcDirty (String fieldName)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (pcStateManager == null)
            return;
        pcStateManager.dirty (fieldName);
    }

    public StateManager pcGetStateManager ()
    {
        // this has been generated by the enhancer - DO NOT EDIT
        return pcStateManager;
    }

    /////////////////////////////////////////////////////////////////////////
    // Delegating method to return the version of this instance.
    //
    public Object pcGetVersion ()
    {
        // this has been generated by the enhancer - DO NOT EDIT
        return pcStateManager == null
            ? null
            : pcStateManager.getVersion ();
    }

    /////////////////////////////////////////////////////////////////////////
    // Replace the StateManager, letting an existing one decide on the
    //   replacement.
    //
    public void pcReplaceStateManager (StateManager sm)
        throws SecurityException
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager (sm);
            return;
        }
        pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId (FieldSupplier sups, Object oid) { 
        // this has been generated by the enhancer - DO NOT EDIT
        throw new InternalException(); 
    }
    
    public void pcCopyKeyFieldsToObjectId (Object objId) { 
        // this has been generated by the enhancer - DO NOT EDIT
        throw new InternalException(); 
    }

    // Overloaded Implementation
    public void pcCopyKeyFieldsFromObjectId ( FieldConsumer sups, Object oid ) {
        // this has been generated by the enhancer - DO NOT EDIT
    	IntId oidInstance = (IntId) oid;
    	sups.storeIntField (
    			2 + pcInheritedFieldCount, oidInstance.getId() );
    }
    
    // Overloaded Implementation
    public void pcCopyKeyFieldsFromObjectId ( Object oid ) {
        // this has been generated by the enhancer - DO NOT EDIT
    	IntId oidInstance = (IntId) oid;
    	id = oidInstance.getId();
    }
    
    public java.lang.Object pcNewObjectIdInstance(java.lang.Object obj) {
        // this has been generated by the enhancer - DO NOT EDIT
    	// Pass the entityClassObj
    	return new IntId(ProxiesPC.class, (String) obj);
    }
    
    // Overloaded Implementation
    public java.lang.Object pcNewObjectIdInstance() {
        // this has been generated by the enhancer - DO NOT EDIT
    	return new IntId(ProxiesPC.class, id );
    }
        
    /////////////////////////////////////////////////////////////////////////
    // Generated getter and setter methods.
    //
    private static final Collection pcGetcomp (ProxiesPC obj)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
            return obj.comp;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return obj.comp;
    }
    
    private static final void pcSetcomp (ProxiesPC obj, Collection val)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
        {
            obj.comp = val;
            return;
        }
        obj.pcStateManager.settingObjectField (obj, pcInheritedFieldCount + 0,
                                               obj.comp, val, 0);
    }
    
    private static final java.util.Date pcGetdate (ProxiesPC obj)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
            return obj.date;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return obj.date;
    }
    
    private static final void pcSetdate (ProxiesPC obj, java.util.Date val)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
        {
            obj.date = val;
            return;
        }
        obj.pcStateManager.settingObjectField (obj, pcInheritedFieldCount + 1,
                                               obj.date, val, 0);
    }
    
    public static final int pcGetid (ProxiesPC obj)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
            return obj.id;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return obj.id;
    }
    
    public static final void pcSetid (ProxiesPC obj, int val)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
        {
            obj.id = val;
            return;
        }
        obj.pcStateManager.settingIntField (obj, pcInheritedFieldCount + 2,
                                            obj.id, val, 0);
    }
    
    private static final java.util.List pcGetlist (ProxiesPC obj)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
            return obj.list;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return obj.list;
    }
    
    private static final void pcSetlist (ProxiesPC obj, java.util.List val)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
        {
            obj.list = val;
            return;
        }
        obj.pcStateManager.settingObjectField (obj, pcInheritedFieldCount + 3,
                                               obj.list, val, 0);
    }
    
    private static final java.lang.String pcGetname (ProxiesPC obj)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
            return obj.name;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return obj.name;
    }
    
    private static final void pcSetname (ProxiesPC obj, java.lang.String val)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
        {
            obj.name = val;
            return;
        }
        obj.pcStateManager.settingStringField (obj, pcInheritedFieldCount + 4,
                                               obj.name, val, 0);
    }
    
    private static final java.util.TreeMap pcGetproxyMap (ProxiesPC obj)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
            return obj.proxyMap;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 5);
        return obj.proxyMap;
    }
    
    private static final void pcSetproxyMap (ProxiesPC obj, java.util.TreeMap val)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
        {
            obj.proxyMap = val;
            return;
        }
        obj.pcStateManager.settingObjectField (obj, pcInheritedFieldCount + 5,
                                               obj.proxyMap, val, 0);
    }
    
    private static final java.util.TreeSet pcGetproxySet (ProxiesPC obj)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
            return obj.proxySet;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 6);
        return obj.proxySet;
    }
    
    private static final void pcSetproxySet (ProxiesPC obj, java.util.TreeSet val)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
        {
            obj.proxySet = val;
            return;
        }
        obj.pcStateManager.settingObjectField (obj, pcInheritedFieldCount + 6,
                                               obj.proxySet, val, 0);
    }
    
    private static final java.sql.Date pcGetsqlDate (ProxiesPC obj)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
            return obj.sqlDate;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 7);
        return obj.sqlDate;
    }
    
    private static final void pcSetsqlDate (ProxiesPC obj, java.sql.Date val)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
        {
            obj.sqlDate = val;
            return;
        }
        obj.pcStateManager.settingObjectField (obj, pcInheritedFieldCount + 7,
                                               obj.sqlDate, val, 0);
    }
    
    private static final java.util.Map pcGetstringMap (ProxiesPC obj)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
            return obj.stringMap;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 8);
        return obj.stringMap;
    }
    
    private static final void pcSetstringMap (ProxiesPC obj, java.util.Map val)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
        {
            obj.stringMap = val;
            return;
        }
        obj.pcStateManager.settingObjectField (obj, pcInheritedFieldCount + 8,
                                               obj.stringMap, val, 0);
    }
    
    private static final java.util.Set pcGetstringSet (ProxiesPC obj)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
            return obj.stringSet;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 9);
        return obj.stringSet;
    }
    
    private static final void pcSetstringSet (ProxiesPC obj, java.util.Set val)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
        {
            obj.stringSet = val;
            return;
        }
        obj.pcStateManager.settingObjectField (obj, pcInheritedFieldCount + 9,
                                               obj.stringSet, val, 0);
    }
    
    private static final java.sql.Timestamp pcGettimestamp (ProxiesPC obj)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
            return obj.timestamp;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 10);
        return obj.timestamp;
    }
    
    private static final void pcSettimestamp (ProxiesPC obj, java.sql.Timestamp val)
    {
        // this has been generated by the enhancer - DO NOT EDIT
        if (obj.pcStateManager == null)
        {
            obj.timestamp = val;
            return;
        }
        obj.pcStateManager.settingObjectField (obj, pcInheritedFieldCount + 10,
                                               obj.timestamp, val, 0);
    }

    // Detach api.

    private transient Object pcDetachedState;

    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if ( this.id != 0 )
            return Boolean.TRUE;
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }    
    
    static 
    {
        // this has been generated by the enhancer - DO NOT EDIT
        pcFieldNames = new String [] { "comp", "date", "id", "list", "name", "proxyMap", "proxySet", "sqlDate", "stringMap", "stringSet", "timestamp" };
        pcFieldTypes = new Class [] { java.util.Collection.class, java.util.Date.class, Integer.TYPE, java.util.List.class, java.lang.String.class, java.util.TreeMap.class, java.util.TreeSet.class, java.sql.Date.class, java.util.Map.class, java.util.Set.class, java.sql.Timestamp.class };
        pcFieldFlags = new byte [] { 5, 26, 26, 5, 26, 21, 21, 26, 5, 5, 26 };
        pcPCSuperclass = null;
        PCRegistry.register (ProxiesPC.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ProxiesPC", new ProxiesPC ());
    }
}
