/*
 * Store1 is a persistent entity with a name, a description and a lazily fetched reference to a
 * Site1, and it implements the persistence-capable contract so that a StateManager can control
 * those fields. Its public getters and setters call private static accessors. These touch the
 * field directly when no state manager is attached and otherwise route the read or write through
 * the manager. The fields are numbered 0 (description), 1 (name) and 2 (site), offset by the
 * number of fields Party1 manages. The replace, provide and copy methods use that absolute number
 * and send smaller numbers to Party1. PCRegistry receives the field metadata when the class
 * initializes, and the serialization hooks update detached state around default Java
 * serialization.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * The persistent Store1 entity. This entity is derived from the Party1
 * super class and establishes a bi-directional many-to-one relationship
 * with the Site1 entity.
 * The use of the @ManyToOne annotation identifies the field, site, as
 * containing the many side of the one to many relationship with
 * the Site1 entity.
 * The site field uses a FetchType of LAZY.
 */
@Entity
@Table(name="Store1")
public class 
Store1
	extends Party1 implements Serializable, PersistenceCapable
	{

	private static final long serialVersionUID = 1L;

    private String StoreName;

	private String StoreDescription;

	/**
	 * The Site that this store belongs to. This is the many side of
	 * the many-to-one relationship (as indicated by the use of the
	 * @ManyToOne annotation).
	 * The CascadeType.ALL indicates that all operations should cascade from
	 * this entity to the Site entity. The FetchType.LAZY indicates
	 * that Site entities will be loaded on demand instead of eagerly.
	 */
	@ManyToOne(fetch=FetchType.LAZY, cascade=CascadeType.ALL, targetEntity=Site1.class)
	private Site1 site;

	/**
	 * @return site
	 */
	public Site1 getSite() { return pcGetsite(this); }

	/**
	 * @param site
	 */
	public void setSite(Site1 site) {
		// Routed through pcSetsite so an attached state manager sees the old and new Site1 rather
		// than the field being written directly.
		pcSetsite(this, site);
	}

	
	public void setStoreName(String pStoreName) {
		this.pcSetStoreName(this,pStoreName);
	}
	
	public String getStoreName() {
		return this.pcGetStoreName(this);
	}
	
	public void setStoreDescription(String pStoreDescription) {
		this.pcSetStoreDescription(this,pStoreDescription);
	}
	
	public String getStoreDescription() {
		return this.pcGetStoreDescription(this);
	}

	//enhancer-generated persistence methods
	
	public int pcGetEnhancementContractVersion()									
	{
	return 255933283;
	}
	
	/**
	 * Party1's managed-field count, fixed once when the class initializes; StoreDescription,
	 * StoreName and site sit at this value plus 0, 1 and 2.
	 */
	private static int pcInheritedFieldCount													
	= Party1.pcGetManagedFieldCount();
	
	/**
	 * Party1 clears its fields first; then these three are set to null by direct assignment,
	 * without notifying any state manager.
	 */
	protected void pcClearFields()															
	{
		super.pcClearFields();
		this.StoreDescription = null;
		this.StoreName = null;
		this.site = null;

	}
	
	/**
	 * The new instance is cleared only when clear is true, given sm, and then has its key fields
	 * taken from oid by the inherited pcCopyKeyFieldsFromObjectId.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)	
	{																					
		Store1 result											
		= new Store1();							
		if (clear) {	result.pcClearFields();	}											
		result.pcStateManager = sm;															
		result.pcCopyKeyFieldsFromObjectId(oid);											
		return result;
	}
	
	/**
	 * Like the overload above but with no object id, so key fields are not set.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)				
	{																					
		Store1 result											
		= new Store1();							
		if (clear) {	result.pcClearFields();	}											
		result.pcStateManager = sm;															
		return result;
	}
	
	/**
	 * Parallel arrays indexed like the switch cases and the accessor offsets; the entry at
	 * position 2 pairs site with Site1.class, and changing the order in one place alone would
	 * misalign fields.
	 */
	private static String[] pcFieldNames 													
	= new String[]{ "StoreDescription", "StoreName", "site" };
	
	private static Class[] pcFieldTypes													
	= new Class[]{ java.lang.String.class, java.lang.String.class, Site1.class };
	
	/**
	 * Flag bytes, one per field in name order, forwarded to PCRegistry as they are.
	 */
	private static byte[] pcFieldFlags													
	= new byte[]{ 26, 26, 21 };
	
	private static Class pcPCSuperclass													
	= Party1.class;
	
	/**
	 * Declared after the metadata arrays so that, with textual static initialization order, they
	 * already hold values when registration runs.
	 */
	static																					
	{																						
		PCRegistry.register(Store1.class,							
			pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,					
			"Store1", new Store1());						
	}																						
	
	/**
	 * This class's 3 fields plus Party1's count; this total is the offset a subclass would start
	 * from.
	 */
	protected static int pcGetManagedFieldCount() { return 3												
	+ Party1.pcGetManagedFieldCount(); }									
		
	public void pcReplaceField(int index)													
	{																						
		// For example, with Party1 managing 2 fields, index 4 gives i = 2 and selects site, while
		// index 1 gives i = -1 and is passed to Party1.
		int i = index - pcInheritedFieldCount;												
		if (i < 0) {																	
			super.pcReplaceField(index);													
			return;																			
		}																					
		switch (i) {																		
		case 0: 	StoreDescription
		= (String) this.pcStateManager.replaceStringField(
			this, index);												
		return;																		
		case 1: 	StoreName
		= (String) this.pcStateManager.replaceStringField(
			this, index);												
		return;																		
		// The state manager returns the value as Object, so it is cast to Site1; a value of
		// another type would throw ClassCastException here.
		case 2: 	site
		= (Site1) this.pcStateManager.replaceObjectField(
			this, index);											
		return;																		
		// Rejects indexes beyond this class's three fields.
		default: throw new IllegalArgumentException();									
		}																					
	}																						
	
	/**
	 * Each number is replaced in turn; an empty array changes nothing.
	 */
	public void pcReplaceFields(int[] fieldNumbers)											
	{																						
		for (int count = 0; count < fieldNumbers.length; ++count)						
			{																			
			pcReplaceField(fieldNumbers[count]);											
			}																				
		}																						
		
	/**
	 * Pushes the current field value to the state manager, the reverse of pcReplaceField, using
	 * the same index arithmetic.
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
			this, index, this.StoreDescription);										
		return;																		
		case 1: this.pcStateManager.providedStringField(
			this, index, this.StoreName);											
		return;																		
		case 2: this.pcStateManager.providedObjectField(
			this, index, this.site);											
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
	 * Plain assignment, so a copied site refers to the same Site1 instance as the source.
	 */
	protected void pcCopyField(Store1 from, int index)										
	{																						
		int i = index - pcInheritedFieldCount;												
		if (i < 0) {																	
			super.pcCopyField(from, index);													
			return;																			
		}																					
		switch (i) {																		
		case 0: 	this.StoreDescription = from.StoreDescription;				
		return;																		
		case 1: 	this.StoreName = from.StoreName;								
		return;																		
		case 2: 	this.site = from.site;									
		return;																		
		default: throw new IllegalArgumentException();									
		}																					
	}																						
	
	public void pcCopyFields(Object from, int[] fieldNumbers)									
	{																						
		// Casting throws ClassCastException for anything but a Store1; the source and this
		// instance must have the same state manager, and it must be non-null, before any field is
		// copied.
		final Store1 sm = (Store1) from;						
		if (sm.pcStateManager != this.pcStateManager) throw new IllegalArgumentException();											
		if (this.pcStateManager == null) throw new IllegalStateException();												
		for (int count = 0; count < fieldNumbers.length; ++count)							
			{																			
			pcCopyField(sm, fieldNumbers[count]);											
			}																				
		}																						
		
	public Class pcGetIDOwningClass()
		{
		return Store1.class;
		}
	
	/**
	 * Without a state manager the field is returned directly; otherwise accessingField receives
	 * the absolute number pcInheritedFieldCount + 0 first.
	 */
	private static final String pcGetStoreDescription(Store1 inst)							
	{																					
		if (inst.pcStateManager == null) return inst.StoreDescription;				
		int field = pcInheritedFieldCount + 0; 												
		inst.pcStateManager.accessingField(field);											
		return inst.StoreDescription;								
	}																					
		
	private static final void pcSetStoreDescription(Store1 inst, String val)	
	{																					
		if (inst.pcStateManager == null) {												
			inst.StoreDescription = val;							
		} else {																		
			// The field is not assigned on this branch; the manager gets the old and new values,
			// and the field changes only through the manager.
			inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.StoreDescription, val, 0);
		}																			
	}																					
		
	private static final String pcGetStoreName(Store1 inst)							
	{																					
		if (inst.pcStateManager == null) return inst.StoreName;				
		int field = pcInheritedFieldCount + 1; 												
		inst.pcStateManager.accessingField(field);											
		return inst.StoreName;								
	}																					
		
	private static final void pcSetStoreName(Store1 inst, String val)	
	{																					
		if (inst.pcStateManager == null) {												
			inst.StoreName = val;							
		} else {																		
			inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.StoreName, val, 0);
		}																			
	}																					
		
	/**
	 * Same as the string getters, but uses offset 2 for the site reference.
	 */
	private static final Site1 pcGetsite(Store1 inst)							
	{																					
		if (inst.pcStateManager == null) return inst.site;				
		int field = pcInheritedFieldCount + 2; 												
		inst.pcStateManager.accessingField(field);											
		return inst.site;								
	}																					
		
	private static final void pcSetsite(Store1 inst, Site1 val)	
	{																					
		if (inst.pcStateManager == null) {												
			inst.site = val;							
		} else {																		
			// The object-field variant of the setter call, passing the current and new Site1 to
			// the manager without assigning the field here.
			inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst.site, val, 0);
		}																			
	}																					
		
	private void writeObject(ObjectOutputStream out) throws IOException
		{
		// The flag is captured before the default write, and detached state is cleared afterwards
		// only if the flag was true.
		final boolean serializing = this.pcSerializing();
		out.defaultWriteObject();
		if (serializing) {
			this.pcSetDetachedState(null);
			}
		}
	
	private void readObject(ObjectInputStream in)
		throws IOException, java.lang.ClassNotFoundException
		{
		// Detached state is set to DESERIALIZED before the stream fills in the fields.
		this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
		}
	
	
	
}
