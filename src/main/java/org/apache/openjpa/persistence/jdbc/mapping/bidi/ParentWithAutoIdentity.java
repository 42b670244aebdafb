/*
 * Defines a JPA entity with a generated long id, a name and a lazily loaded, cascading one-to-many
 * set of Child rows joined through FK_PARENT_AUTO_ID, and implements OpenJPA's PersistenceCapable
 * contract by hand. Every public accessor goes through the private static pcGet/pcSet helpers:
 * they touch the field directly while no StateManager is attached, and otherwise report the access
 * or change to it. The state manager moves values in and out through pcReplaceField and
 * pcProvideField using field numbers 0 for children, 1 for id and 2 for name, the same order as
 * the arrays registered with PCRegistry at class load. After a persist and before each update, the
 * parent copies its id into each child.
 */
package org.apache.openjpa.persistence.jdbc.mapping.bidi;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.PostPersist;
import jakarta.persistence.PreUpdate;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.jdbc.ElementJoinColumn;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class ParentWithAutoIdentity implements IParent, PersistenceCapable {
 
	/**
	 * In the shown code the id changes only through pcReplaceField, pcCopyField,
	 * pcCopyKeyFieldsFromObjectId and pcClearFields, which resets it to 0, because setId refuses
	 * every call.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private long id;
    private String name;
	   	
 	/**
 	 * Null until the first addChild or until the state manager replaces it, so callers of
 	 * getChildren must handle null.
 	 */
 	@OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY)
	@ElementJoinColumn(name="FK_PARENT_AUTO_ID", referencedAttributeName="id")
	private Set<Child> children;
	
	@Override
	public long getId() {
		return pcGetid(this);
	}

	@Override
	public void setId( long _id ) {
		// Throws on every call, so a caller going through IParent cannot assign the id; it comes
		// from generation.
		throw new RuntimeException( this.getClass() + ".setId() is not to be invoked directly. This class is using AUTO Generation Starategy" );
	}
	
	@Override
	public String getName() {
		return pcGetname(this);
	}

	@Override
	public void setName(String name) {
		pcSetname(this, name);
	}

	@Override
	public Collection<Child> getChildren() {
		// Returns the stored set itself, not a copy, and null before any child has been added.
		return pcGetchildren(this);
	}
	
	@Override
	public void addChild( Child c ) {
		// The set is created through pcSetchildren rather than by assigning the field, so a
		// managed instance reports the change to its state manager. It is then read again through
		// pcGetchildren instead of being held in a local. Adding an equal child twice leaves one
		// entry in the HashSet.
		if( pcGetchildren(this) == null ) {
			pcSetchildren(this, new HashSet<Child>());
		}
		pcGetchildren(this).add( c );
	}
	
	public boolean removeChild( Child c ) {
		// Returns false both when no set exists yet and when the child is not in it; the null
		// check keeps remove from being called on a missing set.
		return pcGetchildren(this) != null && pcGetchildren(this).remove( c );
	}

	// Propagates this parent's id to every child.
	@PreUpdate @PostPersist
	public void postPersist() {
		// Runs after the insert, when the generated id has been assigned, and before each update.
		// It does nothing while the set is null.
		if( pcGetchildren(this) == null ) return;
		// The cast assumes the field holds Child elements; getId goes through pcGetid, so every
		// child receives the same current id.
		for( Child child : (Set<Child>) pcGetchildren(this) ) {
			child.setAutoParentId( getId() );
		}
	}

   /**
    * No-arg constructor.
   */
   public ParentWithAutoIdentity()
   {
   }

   public int pcGetEnhancementContractVersion() {
    return 255933283;}
   
   /**
    * Never assigned, so it stays 0 and each local field index equals its absolute field number.
    */
   private static int pcInheritedFieldCount;	 
   private static String[] pcFieldNames;
   private static Class[] pcFieldTypes;
   private static byte[] pcFieldFlags;
   /**
    * Never assigned, so PCRegistry receives null as the persistent superclass.
    */
   private static Class pcPCSuperclass;	 
	 
   
   static {
	   // The three arrays are parallel and indexed by field number (children 0, id 1, name 2). The
	   // switch cases and the 3 in pcGetManagedFieldCount must stay in step with them.
	   pcFieldNames =		new java.lang.String[] {
	                            "children",
	                            "id",
	                            "name",
	                        };
	   pcFieldTypes =       new java.lang.Class[] {
	                            java.util.Set.class,
	                            long.class,
	                            java.lang.String.class,
	                        };
	   pcFieldFlags =       new byte[] {
	                            05,
	                            26,
	                            26,
	                        };
        
       // Registers the field metadata, the alias ParentWithAutoIdentity and a prototype instance
       // built by the no-arg constructor.
       PCRegistry.register(
               org.apache.openjpa.persistence.jdbc.mapping.bidi.ParentWithAutoIdentity.class,
               pcFieldNames,
               pcFieldTypes,
               pcFieldFlags,
               pcPCSuperclass,
               "ParentWithAutoIdentity",
               new org.apache.openjpa.persistence.jdbc.mapping.bidi.ParentWithAutoIdentity());   	  

    }
   
   /**
    * Null while the object is new or unmanaged; each pc helper checks it and falls back to direct
    * field access.
    */
   protected transient StateManager pcStateManager;
   /**
    * Transient like the state manager, so neither is written by Java serialization; pcIsDetached
    * reads it.
    */
   private transient Object pcDetachedState;
   
	/**
	 * Resets all three fields to their Java defaults; both pcNewInstance overloads call it when
	 * clear is true.
	 */
	protected void pcClearFields() {
		id = 0;
		name = null;
		
		children = null;
	} 

	  /**
	   * Returns a fresh instance attached to sm and leaves the receiver unchanged, so it can be
	   * called on the registered prototype.
	   */
	  public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear)
	  {
	      org.apache.openjpa.persistence.jdbc.mapping.bidi.ParentWithAutoIdentity result = new org.apache.openjpa.persistence.jdbc.mapping.bidi.ParentWithAutoIdentity();
	      if (clear)
	          result.pcClearFields();
	      result.pcStateManager = sm;
	      return result;
	  }
	  
	  /**
	   * Works like the other overload but also loads the id from oid. oid must be a LongId, or the
	   * cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
	   */
	  public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear)
	 {
	     org.apache.openjpa.persistence.jdbc.mapping.bidi.ParentWithAutoIdentity result = new org.apache.openjpa.persistence.jdbc.mapping.bidi.ParentWithAutoIdentity();
	     if (clear)
	         result.pcClearFields();
	     result.pcStateManager = sm;
	     result.pcCopyKeyFieldsFromObjectId(oid);
	     return result;
	 }

	  protected static int pcGetManagedFieldCount()
	{ 
		return 3 ;
	}

	   /**
	    * Pulls one field's value from the state manager. The number is made local by subtracting
	    * the inherited count, so pcReplaceField(2) sets name, and 3 or -1 throw
	    * IllegalArgumentException. A state manager must be attached.
	    */
	   public void pcReplaceField(int fieldNumber)
	   {
	     int field = fieldNumber-pcInheritedFieldCount ;
	     if(field<0) throw new IllegalArgumentException();
	     switch(field){
	         case 0: 
	                 this.children = (java.util.Set)pcStateManager.replaceObjectField(this, fieldNumber); break;	
	         case 1: 
	                 this.id = pcStateManager.replaceLongField(this, fieldNumber); break;	
	         case 2: 
	                 this.name = (java.lang.String)pcStateManager.replaceStringField(this, fieldNumber); break;	
	         default:
	                 throw new IllegalArgumentException();
	     }
	   }
	   
	   public void pcReplaceFields(int[] fields) {
		    for (int i = 0; i < fields.length; i++) pcReplaceField(fields[i]); 
	   } 

	   /**
	    * Mirrors pcReplaceField by handing the raw field value to the state manager. It bypasses
	    * the pcGet helpers, so no accessingField call is made.
	    */
	   public void pcProvideField(int fieldNumber)
	   {
	     int field = fieldNumber-pcInheritedFieldCount ;
	     if(field<0) throw new IllegalArgumentException();
	     switch(field){
	         case 0: 
	                 pcStateManager.providedObjectField(this, fieldNumber, children); break;	
	         case 1: 
	                 pcStateManager.providedLongField(this, fieldNumber, id); break;	
	         case 2: 
	                 pcStateManager.providedStringField(this, fieldNumber, name); break;	
	         default:
	                 throw new IllegalArgumentException();
	     }
	   }
	   
	   public void pcProvideFields(int[] fields) {
		    for (int i = 0; i < fields.length; i++) pcProvideField(fields[i]); 
	   } 

	   /**
	    * Copies from result into this instance: pcCopyField(other, 1) sets this.id to other.id.
	    */
	   protected void pcCopyField(org.apache.openjpa.persistence.jdbc.mapping.bidi.ParentWithAutoIdentity result, int fieldNumber)
	   {   
	     int field = fieldNumber-pcInheritedFieldCount;
	     if(field<0) throw new IllegalArgumentException();
	     switch(field){
	         case 0: 
	                 this.children = result.children; break;	
	         case 1: 
	                 this.id = result.id; break;	
	         case 2: 
	                 this.name = result.name; break;	
	         default:
	                 throw new IllegalArgumentException();
	     }
	   }
	   
	  public void pcCopyFields(Object orig, int[] fields)
	  {
		    ParentWithAutoIdentity result = (ParentWithAutoIdentity) orig;
		    // The identity check runs first, so two unmanaged objects pass it and then fail the
		    // null check with IllegalStateException.
		    if (result.pcStateManager != pcStateManager) throw new IllegalArgumentException(); 	
		    if(pcStateManager==null) throw new IllegalStateException();
		    for (int i = 0; i < fields.length; i++) pcCopyField(result, fields[i]); 
	   } 
	  
	   /**
	    * This and the following status methods delegate to the state manager, and return null,
	    * false or nothing for an unmanaged object.
	    */
	   public Object pcGetGenericContext()
	   {
	     if (pcStateManager == null)
	       return null;
	     return pcStateManager.getGenericContext(); 
	   }
	   public Object pcFetchObjectId()
	   {
	     if (pcStateManager == null)
	       return null;
	     return pcStateManager.fetchObjectId(); 
	   }
	   public boolean pcIsDeleted()
	   {
	     if (pcStateManager == null)
	       return false;
	     return pcStateManager.isDeleted(); 
	   }
	   public boolean pcIsDirty()
	   {
	     if (pcStateManager == null)
	       return false;
	     StateManager sm = pcStateManager ;
	     RedefinitionHelper.dirtyCheck(sm);
	     return sm.isDirty();
	   }
	   public boolean pcIsNew()
	   {
	     if (pcStateManager == null)
	       return false;
	     return pcStateManager.isNew(); 
	   }
	   public boolean pcIsPersistent()
	   {
	     if (pcStateManager == null)
	       return false;
	     return pcStateManager.isPersistent(); 
	   }
	   public boolean pcIsTransactional()
	   {
	     if (pcStateManager == null)
	       return false;
	     return pcStateManager.isTransactional(); 
	   }
	   public boolean pcSerializing()
	   {
	     if (pcStateManager == null)
	       return false;
	     return pcStateManager.serializing(); 
	   }
	   public void pcDirty(String field)
	   {
	     if (pcStateManager == null)
	       return;
	     pcStateManager.dirty(field); 
	   }
	   public StateManager pcGetStateManager()
	   {
	     return pcStateManager;
	   }
	   public Object pcGetVersion()
	   {
	     if (pcStateManager == null)
	       return null;
	     return pcStateManager.getVersion();
	   }
	   /**
	    * An attached manager decides its successor through replaceStateManager; only an unmanaged
	    * object takes sm as given.
	    */
	   public void pcReplaceStateManager(StateManager sm) throws SecurityException
	   {
	     if (pcStateManager != null)
	       pcStateManager = pcStateManager.replaceStateManager(sm);
	     else
	       pcStateManager = sm;
	   }

	   /**
	    * Both overloads throw InternalException. Key values flow only from a LongId into the id
	    * field, never the other way.
	    */
	   public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid)
	   {
	     throw new InternalException(); 
	   }

	   public void pcCopyKeyFieldsToObjectId(Object oid)
	   { 
	     throw new InternalException();
	   }

	   /**
	    * Writes the id into field 1 + 0 through the consumer: a LongId holding 42 results in
	    * storeLongField(1, 42).
	    */
	   public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid)
	   {
	     LongId o = (LongId) oid;
	     fm.storeLongField( 1 + pcInheritedFieldCount , (long) o.getId());
	   }

	   /**
	    * Sets the field directly without the state manager; the three-argument pcNewInstance calls
	    * it after attaching sm.
	    */
	   public void pcCopyKeyFieldsFromObjectId(Object oid)
	   {
	     LongId o = (LongId) oid;
	     this.id = (long) o.getId();
	   }

	   
	   /**
	    * Expects the id as a String and builds a LongId from that string; any other type fails the
	    * cast.
	    */
	   public Object pcNewObjectIdInstance(Object oid)
	   {
		    return new LongId( org.apache.openjpa.persistence.jdbc.mapping.bidi.ParentWithAutoIdentity.class , (String)oid); 
	   }
	   
	   /**
	    * Built from the raw field, so an instance that has not been persisted yields a LongId of
	    * 0.
	    */
	   public Object pcNewObjectIdInstance()
	   {
	     return new LongId( org.apache.openjpa.persistence.jdbc.mapping.bidi.ParentWithAutoIdentity.class , this.id ); 
	   }
	   
	   /**
	    * accessingField gives a managed instance's state manager the chance to load the lazy set;
	    * the field is read only after that call.
	    */
	   private static final java.util.Set pcGetchildren(org.apache.openjpa.persistence.jdbc.mapping.bidi.ParentWithAutoIdentity instance)
	   {
	     if(instance.pcStateManager == null){
	       return instance.children; 
	     }
	     int field = pcInheritedFieldCount + 0;
	     instance.pcStateManager.accessingField( field );
	     return instance.children;     
	   }
	   
	   /**
	    * When managed, the field is not assigned here; the state manager receives field number 0
	    * with the old and new sets.
	    */
	   private static final void pcSetchildren(org.apache.openjpa.persistence.jdbc.mapping.bidi.ParentWithAutoIdentity instance , java.util.Set val)
	   {
	     if(instance.pcStateManager == null){
	       instance.children = val;
	       return; 
	     }
	     instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance.children, val , 0);
	   }

	   private static final String pcGetname(org.apache.openjpa.persistence.jdbc.mapping.bidi.ParentWithAutoIdentity instance)
	   {
	     if(instance.pcStateManager == null){
	       return instance.name; 
	     }
	     int field = pcInheritedFieldCount + 2;
	     instance.pcStateManager.accessingField( field );
	     return instance.name;     
	   }
	   
	   private static final void pcSetname(org.apache.openjpa.persistence.jdbc.mapping.bidi.ParentWithAutoIdentity instance , String val)
	   {
	     if(instance.pcStateManager == null){
	       instance.name = val;
	       return; 
	     }
	     instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 2, instance.name, val , 0);
	   }

	   private static final long pcGetid(org.apache.openjpa.persistence.jdbc.mapping.bidi.ParentWithAutoIdentity instance)
	   {
	     if(instance.pcStateManager == null){
	       return instance.id; 
	     }
	     int field = pcInheritedFieldCount + 1;
	     instance.pcStateManager.accessingField( field );
	     return instance.id;     
	   }
	   
	   /**
	    * Not called in the shown code.
	    */
	   private static final void pcSetid(org.apache.openjpa.persistence.jdbc.mapping.bidi.ParentWithAutoIdentity instance , long val)
	   {
	     if(instance.pcStateManager == null){
	       instance.id = val;
	       return; 
	     }
	     instance.pcStateManager.settingLongField(instance, pcInheritedFieldCount + 1, instance.id, val , 0);
	   }

    /**
     * Checks in order. A managed object asks its state manager. Otherwise, detached state other
     * than DESERIALIZED means detached, and so does a non-zero id, so an unmanaged object with id
     * 7 reports TRUE. A new object with id 0 and no detached state reports null, because
     * pcisDetachedStateDefinitive returns false.
     */
    @Override
    public Boolean pcIsDetached() {
        if( pcStateManager != null )
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
           
        Object ds = this.pcGetDetachedState();
        if( ds != null && ds != PersistenceCapable.DESERIALIZED )
            return Boolean.TRUE;
           
        if( id != 0 )
            return Boolean.TRUE;


        if( !pcisDetachedStateDefinitive() )
            return null;
               
        return Boolean.FALSE;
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

}
