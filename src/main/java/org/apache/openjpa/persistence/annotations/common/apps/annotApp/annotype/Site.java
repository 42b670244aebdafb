/*
 * Site is a persistent entity with a name, a description and a list of Store entities fetched
 * lazily, and it implements the persistence-capable contract so that a StateManager can take over
 * its fields. The public getters and setters pass through private static accessors. These read or
 * write the field directly when no state manager is attached, and otherwise report the access or
 * change to it. Each field has a relative number (0 description, 1 name, 2 stores), which is added
 * to the number of fields Party manages. The replace, provide and copy methods work with that
 * absolute number and pass lower numbers up to Party. A static block registers the field metadata
 * with PCRegistry, and the serialization hooks set detached state around default Java
 * serialization.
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

/**
 * The persistent Site entity. This entity is derived from the Party
 * super class and establishes a bi-directional one-to-many relationship
 * with the Store entity.
 * The use of the @OneToMany annotation identifies the field, stores,
 * as containing the many side of the one to many relationship with
 * the Store entity. The Store entity must contain a field, site, that
 * is mapped to the site field.
 * The stores field uses a FetchType of LAZY.
 */

@Entity
@Table(name="Site")
public class Site
	extends
		Party implements Serializable, PersistenceCapable {
	

	private static final long serialVersionUID = 1L;

	private String SiteName;

	private String SiteDescription;

/**
	 * A collection of stores that reference the Site.
	 */
	@OneToMany( mappedBy="site", cascade=CascadeType.ALL, fetch=FetchType.LAZY, targetEntity=Store.class)
	private List<Store> stores;

/**
	 * @return stores
	 */
	public List<Store> getStores() {
		// Reads go through pcGetstores, not the field, so an attached state manager is told of
		// every access to the list.
		return pcGetstores(this);
	}
	
/**
	 * @param stores
	 */
	public void setStores(List<Store> stores) { 
		// Goes through pcSetstores, so while a state manager is attached the field is not assigned
		// here directly.
		pcSetstores(this, stores); 
	}


	public void setSiteName(String pSiteName) {
		this.pcSetSiteName(this,pSiteName);
	}
	
	public String getSiteName() {
		return this.pcGetSiteName(this);
	}
	
	public void setSiteDescription(String pSiteDescription) {
		this.pcSetSiteDescription(this,pSiteDescription);
	}
	
	public String getSiteDescription() {
		return this.pcGetSiteDescription(this);
	}

	//enhancer-generated persistence methods
	
	public int pcGetEnhancementContractVersion()									
	{
	return 255933283;
	}
	
	/**
	 * Party's managed-field count, read once at class initialization; each absolute field number
	 * in this class is this value plus 0, 1 or 2.
	 */
	private static int pcInheritedFieldCount													
	= Party.pcGetManagedFieldCount();
	
	/**
	 * Clears Party's fields first, then nulls the three fields here by direct assignment, without
	 * calling any state manager.
	 */
	protected void pcClearFields()															
	{
		super.pcClearFields();
		this.SiteDescription = null;
		this.SiteName = null;
		this.stores = null;

	}
	
	/**
	 * Clears fields only when clear is true, attaches sm, then fills key fields from oid through
	 * the inherited pcCopyKeyFieldsFromObjectId.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)	
	{																					
		Site result											
		= new Site();							
		if (clear) {	result.pcClearFields();	}											
		result.pcStateManager = sm;															
		result.pcCopyKeyFieldsFromObjectId(oid);											
		return result;
	}
	
	/**
	 * Same as the overload above, but key fields are left untouched because no object id is given.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)				
	{																					
		Site result											
		= new Site();							
		if (clear) {	result.pcClearFields();	}											
		result.pcStateManager = sm;															
		return result;
	}
	
	/**
	 * The three metadata arrays are parallel by index: positions 0, 1 and 2 match cases 0, 1 and 2
	 * in the switch methods and the offsets in the static accessors, so reordering one without the
	 * others would pair values with the wrong fields.
	 */
	private static String[] pcFieldNames 													
	= new String[]{ "SiteDescription", "SiteName", "stores" };
	
	private static Class[] pcFieldTypes													
	= new Class[]{ java.lang.String.class, java.lang.String.class, java.util.List.class };
	
	/**
	 * One flag byte per field, in the same order as the names, passed to PCRegistry unchanged.
	 */
	private static byte[] pcFieldFlags													
	= new byte[]{ 26, 26, 5 };
	
	private static Class pcPCSuperclass													
	= Party.class;
	
	/**
	 * Static initializers run in textual order, so this block sees the arrays declared above
	 * already filled; moved above them, it would register nulls.
	 */
	static																					
	{																						
		PCRegistry.register(Site.class,							
			pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,					
			"Site", new Site());						
	}																						
	
	/**
	 * Adds this class's 3 fields to Party's total, giving the offset a subclass would use for its
	 * own fields.
	 */
	protected static int pcGetManagedFieldCount() { return 3												
	+ Party.pcGetManagedFieldCount(); }									
		
	public void pcReplaceField(int index)													
	{																						
		// For example, if Party manages 4 fields, index 5 gives i = 1 and selects SiteName, while
		// index 3 gives i = -1 and is handled by Party.
		int i = index - pcInheritedFieldCount;												
		if (i < 0) {																	
			super.pcReplaceField(index);													
			return;																			
		}																					
		switch (i) {																		
		// The value comes from the state manager, so pcStateManager must be non-null whenever this
		// method is called.
		case 0: 	SiteDescription
		= (String) this.pcStateManager.replaceStringField(
			this, index);												
		return;																		
		case 1: 	SiteName
		= (String) this.pcStateManager.replaceStringField(
			this, index);												
		return;																		
		case 2: 	stores
		= (java.util.List) this.pcStateManager.replaceObjectField(
			this, index);												
		return;																		
		// Any index past this class's three fields is rejected.
		default: throw new IllegalArgumentException();									
		}		
	}																						
	
	/**
	 * Replaces fields one by one in array order; an empty array does nothing.
	 */
	public void pcReplaceFields(int[] fieldNumbers)											
	{																						
		for (int count = 0; count < fieldNumbers.length; ++count)						
			{																			
			pcReplaceField(fieldNumbers[count]);											
			}																				
		}																						
		
	/**
	 * Works opposite to pcReplaceField: it hands the current value to the state manager instead of
	 * taking a new one from it.
	 */
	public void pcProvideField(int index)													
		{																						
		int i = index - pcInheritedFieldCount;												
		if (i < 0) {																	
			super.pcProvideField(index);													
			return;																			
		}																					
		switch (i) {																		
		case 0: this.pcStateManager.providedStringField(
			this, index, this.SiteDescription);										
		return;																		
		case 1: this.pcStateManager.providedStringField(
			this, index, this.SiteName);											
		return;																		
		case 2: this.pcStateManager.providedObjectField(
			this, index, this.stores);													
		return;																		
		default: throw new IllegalArgumentException();									
		}		
	}																						
	
	public void pcProvideFields(int[] fieldNumbers)											
	{																						
		for (int count = 0; count < fieldNumbers.length; ++count)						
			{																			
			pcProvideField(fieldNumbers[count]);											
			}
		}
	
	/**
	 * Plain assignment, so after a copy of stores both instances refer to the same list object.
	 */
	protected void pcCopyField(Site from, int index)										
	{																						
		int i = index - pcInheritedFieldCount;												
		if (i < 0) {																	
			super.pcCopyField(from, index);													
			return;																			
		}																					
		switch (i) {																		
		case 0: 	this.SiteDescription = from.SiteDescription;				
		return;																		
		case 1: 	this.SiteName = from.SiteName;								
		return;																		
		case 2: 	this.stores = from.stores;									
		return;																		
		default: throw new IllegalArgumentException();									
		}
	}
	
	public void pcCopyFields(Object from, int[] fieldnums)									
	{																						
		// The cast throws ClassCastException when from is not a Site; both instances must share
		// one non-null state manager, and this is checked before any field is copied.
		final Site sm = (Site) from;						
		if (sm.pcStateManager != this.pcStateManager) throw new IllegalArgumentException();											
		if (this.pcStateManager == null) throw new IllegalStateException();												
		for (int count = 0; count < fieldnums.length; ++count)							
			{																			
			pcCopyField(sm, fieldnums[count]);											
			}
		}																						
		
	public Class pcGetIDOwningClass()
		{
		return Site.class;
		}
	
	/**
	 * Without a state manager the field is read directly; otherwise accessingField is called with
	 * pcInheritedFieldCount + 0 before the read.
	 */
	private static final String pcGetSiteDescription(Site inst)							
	{																					
		if (inst.pcStateManager == null) return inst.SiteDescription;				
		int field = pcInheritedFieldCount + 0; 												
		inst.pcStateManager.accessingField(field);											
		return inst.SiteDescription;								
	}																					
		
	private static final void pcSetSiteDescription(Site inst, String val)	
	{																					
		if (inst.pcStateManager == null) {												
			inst.SiteDescription = val;							
		} else {																		
			// Passes the old and new values to the state manager; this branch does not assign the
			// field, so the new value reaches it only through the manager.
			inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.SiteDescription, val, 0);
		}																			
	}																					
		
	private static final String pcGetSiteName(Site inst)							
	{																					
		if (inst.pcStateManager == null) return inst.SiteName;				
		int field = pcInheritedFieldCount + 1; 												
		inst.pcStateManager.accessingField(field);											
		return inst.SiteName;								
	}																					
		
	private static final void pcSetSiteName(Site inst, String val)	
	{																					
		if (inst.pcStateManager == null) {												
			inst.SiteName = val;							
		} else {																		
			inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.SiteName, val, 0);
		}																			
	}																					
		
	/**
	 * Same pattern as the string accessors, using offset 2 and the object-field call on the list.
	 */
	private static final java.util.List pcGetstores(Site inst)							
	{																					
		if (inst.pcStateManager == null) return inst.stores;				
		int field = pcInheritedFieldCount + 2; 												
		inst.pcStateManager.accessingField(field);											
		return inst.stores;								
	}																					
		
	private static final void pcSetstores(Site inst, java.util.List val)	
	{																					
		if (inst.pcStateManager == null) {												
			inst.stores = val;							
		} else {																		
			inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst.stores, val, 0);
		}																			
	}																					
		
	private void writeObject(ObjectOutputStream out) throws IOException
		{
		// pcSerializing is evaluated before the default write, and detached state is cleared only
		// after defaultWriteObject returns, and only when that flag was true.
		final boolean serializing = this.pcSerializing();
		out.defaultWriteObject();
		if (serializing) {
			this.pcSetDetachedState(null);
			}
		}
	
	private void readObject(ObjectInputStream in)
		throws IOException, java.lang.ClassNotFoundException
		{
		// Detached state is marked DESERIALIZED before defaultReadObject restores the field
		// values.
		this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
		}
	
	

}
