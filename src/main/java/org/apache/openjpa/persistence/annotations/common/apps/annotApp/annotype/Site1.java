/*
 * Persists a site entity extending Party1, adding a name, a description and a lazily loaded list
 * of Store1 entities mapped by their site field, with every operation cascading. It follows the
 * same PersistenceCapable contract as its parent: accessors go through private static pcGet/pcSet
 * helpers that consult the state manager when one is attached. The field-index methods handle
 * three local indices and forward smaller ones to Party1. The static block offsets the local
 * indices by Party1's managed field count and registers the class with PCRegistry. Custom
 * writeObject and readObject adjust the detached state around Java serialization.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Table(name="Site1")

public class Site1 extends Party1 implements Serializable, PersistenceCapable {
	
	private static final long serialVersionUID = 1L;

	/*Attributes of Site*/
	private String SiteName;
	private String SiteDescription;

	/**
	 * Store1's site field owns the relationship, CascadeType.ALL propagates every entity operation
	 * from a site to its stores, and LAZY defers loading the list.
	 */
	@OneToMany(mappedBy="site",
            targetEntity= Store1.class,
            cascade={CascadeType.ALL},
		    fetch=FetchType.LAZY)
	private List<Store1> stores;
	

	public Site1() {
		super();
	}
	
	public List<Store1> getStores() {
		return pcGetstores(this);
	}
	public void setStores(List<Store1> stores) {
		pcSetstores(this, stores);
	}
	
	public void setSiteName(String SiteName)
	{
		pcSetSiteName(this, SiteName);
	}
	
	public String getSiteName()
	{
		return pcGetSiteName(this);
	}
	
	public void setSiteDescription(String SiteDescription)
	{
		pcSetSiteDescription(this, SiteDescription);
	}
	
	public String getSiteDescription()
	{
		return pcGetSiteDescription(this);
	}
	
	/**
	 * These initializers precede the static block, so they run first and the block's assignments
	 * are not overwritten.
	 */
	private static int pcInheritedFieldCount = 0;
	private static Class pcPCSuperclass = null;
	private static String pcFieldNames[] = null;
	private static Class pcFieldTypes[] = null;
	private static byte pcFieldFlags[] = null;
   
   //set the value of pcFieldNames, pcFieldTypes, pcFieldFlags 
    static {
    	// Calling Party1.pcGetManagedFieldCount initializes Party1 first, and its count becomes
    	// the offset for this class's indices.
    	pcInheritedFieldCount = Party1.pcGetManagedFieldCount();
    	pcPCSuperclass = Party1.class;
       
    	// Local order: 0 is SiteDescription, 1 is SiteName and 2 is stores; the switch cases and
    	// pcGet/pcSet helpers must use the same positions.
    	pcFieldNames = (new String[] {
            "SiteDescription", "SiteName", "stores"
        });
        pcFieldTypes = (new Class[] {
            java.lang.String.class, java.lang.String.class, java.util.List.class
        });
        pcFieldFlags = (new byte[] {
            26, 26, 5
        });

        PCRegistry.register(
               Site1.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
               "Site1", new Site1());
    }
   
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
     
    /**
     * Calls super first so Party1's fields are reset along with the three local ones.
     */
    protected void pcClearFields()
    {
    	super.pcClearFields();
        SiteDescription = null;
        SiteName = null;
        stores = null;
    }

    /**
     * Same order as the parent: clear, attach the state manager, then copy the key through the
     * inherited pcCopyKeyFieldsFromObjectId.
     */
    public PersistenceCapable pcNewInstance(StateManager this_sm, Object oid, boolean clear)
    {
       Site1 this_tmp = new Site1();
        if(clear)
            this_tmp.pcClearFields();
        this_tmp.pcStateManager = this_sm;
        this_tmp.pcCopyKeyFieldsFromObjectId(oid);
        return this_tmp;
    }

    public PersistenceCapable pcNewInstance(StateManager this_sm, boolean clear)
    {
    	Site1 this_tmp = new Site1();
        if(clear)
            this_tmp.pcClearFields();
        this_tmp.pcStateManager = this_sm;
        return this_tmp;
    }
    
    //returns a count of the managed fields of this class
    protected static int pcGetManagedFieldCount()
    {
        // Counts the local fields plus the inherited ones: if Party1 reported 2, this returns 5.
        return 3 + Party1.pcGetManagedFieldCount();
    }

     
    //Replaces a single managed field value with a value provided by the sm.
    public void pcReplaceField(int field_index) {
    	//To get the index of the field in Site1
        field_index -= pcInheritedFieldCount;
        // If Party1 reported 2, absolute index 4 becomes local 2 and replaces stores. Absolute
        // index 1 becomes -1 and goes to Party1 with the original index restored. Local index 3 or
        // more throws IllegalArgumentException.
        if(field_index >=0 ){
	        switch(field_index) {
	        case 0:
	            SiteDescription = (String)pcStateManager.replaceStringField(this, field_index + pcInheritedFieldCount);
	            return;
	        case 1:
	            SiteName = (String)pcStateManager.replaceStringField(this, field_index + pcInheritedFieldCount);
	            return;
	        case 2:
	            stores = (List)pcStateManager.replaceObjectField(this, field_index + pcInheritedFieldCount);
	            return;
	        }      
        } else{
        	super.pcReplaceField(field_index + pcInheritedFieldCount);
        	return;
        }
        throw new IllegalArgumentException();
    }

        
    //Replaces managed field values with values provided by the sm.
    public void pcReplaceFields(int field_index[]) {
        for(int i = 0; i < field_index.length; i++)
            pcReplaceField(field_index[i]);
    }

     
    //Gives the value of a managed field to the sm.
    public void pcProvideField(int field_index)
    {
    	//To get the index of the field in Site1
        field_index -= pcInheritedFieldCount;
        // Uses the same split as pcReplaceField: non-negative local indices are provided here, and
        // negative ones are forwarded to Party1 with the absolute index.
        if(field_index >=0 ){
	        switch(field_index) {
	        case 0:
	            pcStateManager.providedStringField(this, field_index + pcInheritedFieldCount, SiteDescription);
	            return;
	        case 1:
	        	pcStateManager.providedStringField(this, field_index + pcInheritedFieldCount, SiteName);
	            return;
	        case 2:
	        	 pcStateManager.providedObjectField(this, field_index + pcInheritedFieldCount, stores);
	            return;
	        }
	        } else {
	        	super.pcProvideField(  field_index+ pcInheritedFieldCount);
	        	return;
	        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int field_index[])
    {
        for(int i = 0; i < field_index.length; i++)
            pcProvideField(field_index[i]);
    }

    
    //Copies field specified by field_index.
    protected void pcCopyField(Site1 this_tmp, int field_index)
    {
    	 field_index -= pcInheritedFieldCount;
    	 // Inherited indices go to Party1's copy with this_tmp passed as a Party1; local fields
    	 // are copied by reference, so both instances share the same stores list.
    	 if(field_index >=0 ){
	        switch(field_index)
	        {
	        case 0:
	            SiteDescription = this_tmp.SiteDescription;
	            return;
	        case 1:
	        	SiteName = this_tmp.SiteName;
		        return;
	        case 2:
	        	stores = this_tmp.stores;
		        return;	     
	        }
    	 }else {
    		 super.pcCopyField(this_tmp, field_index + pcInheritedFieldCount);
    		 return;
    	 }
        throw new IllegalArgumentException();
    }

    
    //copies the field values specified by field_index from the instance passed as primary.
    public void pcCopyFields(Object this_sup, int field_index[]) {
        Site1 this_tmp = (Site1)this_sup;
        
        // The shared state manager is required here as in the parent, and it is checked before the
        // null test.
        if(this_tmp.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        
        if(pcStateManager == null) {
            throw new IllegalStateException();
        } else{
	        for(int this_i = 0; this_i < field_index.length; this_i++) {
	            pcCopyField(this_tmp, field_index[this_i]);
	        }
        }
    }
      
      // Return the PersistenceCapable Class that represents the identity type for this class. 
      public Class pcGetIDOwningClass()
      {
      	return Site1.class;
      }

      
    // Get/set the Site attributes.
    private static final String pcGetSiteDescription(Site1 this_tmp)
    {
        if(this_tmp.pcStateManager == null)
            return this_tmp.SiteDescription;
        int field_in = 0 + pcInheritedFieldCount;
        this_tmp.pcStateManager.accessingField(field_in);
        return this_tmp.SiteDescription;
    }
     
    /**
     * Setter pattern: a managed instance passes both the old and the new value to the state
     * manager instead of assigning the field here.
     */
    private static final void pcSetSiteDescription(Site1 this_tmp, String this_val )
    {
        if(this_tmp.pcStateManager == null)
        {
            this_tmp.SiteDescription = this_val;
            return;
        } else
        {
            this_tmp.pcStateManager.settingStringField(this_tmp, 0 + pcInheritedFieldCount, this_tmp.SiteDescription, this_val, 0);
            return;
        }
    }
 
        
    private static final String pcGetSiteName(Site1 this_tmp)
    {
        if(this_tmp.pcStateManager == null)
            return this_tmp.SiteName;
        int this_field = 1 + pcInheritedFieldCount;
        this_tmp.pcStateManager.accessingField(this_field);
        return this_tmp.SiteName;
    }
     
    private static final void pcSetSiteName(Site1 this_tmp, String this_val )
    {
        if(this_tmp.pcStateManager == null)
        {
            this_tmp.SiteName = this_val;
            return;
        } else
        {
            this_tmp.pcStateManager.settingStringField(this_tmp, 1 + pcInheritedFieldCount, this_tmp.SiteName, this_val, 0);
            return;
        }
    }

    private static final List pcGetstores(Site1 this_tmp)
    {
        if(this_tmp.pcStateManager == null)
            return this_tmp.stores;
        int this_field = 2 + pcInheritedFieldCount;
        this_tmp.pcStateManager.accessingField(this_field);
        return this_tmp.stores;
    }
     
    private static final void pcSetstores(Site1 this_tmp, List this_val)
    {
        if(this_tmp.pcStateManager == null)
        {
            this_tmp.stores = this_val;
            return;
        } else{
            this_tmp.pcStateManager.settingObjectField(this_tmp, 2 + pcInheritedFieldCount, this_tmp.stores, this_val, 0);
            return;
        }
    }
        
    /**
     * pcSerializing is read before the fields are written; if it was true, the detached state is
     * cleared only after defaultWriteObject finishes.
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if(serializing)
            pcSetDetachedState(((Object) (null)));
    }

    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Marks the instance as DESERIALIZED before the default field read restores its
        // non-transient state.
        pcSetDetachedState(DESERIALIZED);
        in.defaultReadObject();
    }

}
