package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Embeddable value with one persistent String field. It has no key fields or object id class, so
 * the key copy methods do nothing and the id factories return null.
 */
@Embeddable
@SuppressWarnings("all")
public class SimpleEmbeddable implements PersistenceCapable{
   private String embeddedString; 
   
   protected SimpleEmbeddable(){
   }
   
   public SimpleEmbeddable(String str){
      this.embeddedString = str;
   }
   
   
   
   /* Hand-written enhancement code. */
   
   /* Returns the enhancement contract version of this class. */
   public int pcGetEnhancementContractVersion() {
     return 255933283;
   }
   
   /**
    * Clear all field references in this instance
    */
   protected void pcClearFields() {
       // After clearing, the getter reads null until the manager replaces field 0.
       embeddedString = null;
   }
       
   /**
    * Method to instantiate a new instance of this class.
    *
    * @return new instance managed by the given state manager,
    * with its fields cleared if requested
    */
    @SuppressWarnings("static-access")
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
       // Built through the protected constructor, so embeddedString starts null whether or not
       // clear is requested.
       SimpleEmbeddable result = new SimpleEmbeddable(); 
       if (clear) {
          result.pcClearFields();
       }
       // Assigned directly rather than through pcReplaceStateManager, since a fresh instance has
       // no manager to consult.
       result.pcStateManager = pcStateManager;
       // A no-op in this class, so oid has no effect on the result.
       result.pcCopyKeyFieldsFromObjectId(oid);
       
       return result;
   }   

        
   /**
    * Method to instantiate a new instance of this class.
    *
    * @return new instance managed by the given state manager,
    * with its fields cleared if requested
    */
    @SuppressWarnings("static-access")
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
       SimpleEmbeddable result = new SimpleEmbeddable(); 
       if (clear) {
          result.pcClearFields();
       }
       result.pcStateManager = pcStateManager;
       
       return result;
   }

      
   
   /* Gets the number of managed fields in this class. */
   protected static int pcGetManagedFieldCount() {
     return 1;
   } 
   
   /*
    * Replaces the given field with the value from the state manager.
    */
   public void pcReplaceField(int fieldNumber) {
      /* fieldnumbers are subtracted from the superclass field
         amount until we have a value corresponding to one of
         our own fields. */
      int field = fieldNumber - pcInheritedFieldCount;
      // Example: fieldNumber 0 maps to case 0; fieldNumber 1 gives local field 1 and throws.
      if (field < 0)
         throw new IllegalArgumentException();
      else 
      switch (field) {
         case 0: this.embeddedString = (String)pcStateManager.replaceStringField (this, fieldNumber);
           break;
         default: throw new IllegalArgumentException();
            }
       }
   
   
   
   /**
    * Replaces each of the given fields.
    */
   public void pcReplaceFields (int[] fieldNumbers) {
      for (int i = 0; i < fieldNumbers.length; i++)
         pcReplaceField(fieldNumbers[i]);
   } 
   
   
   /**
    * Provides the given field's value to the state manager.
    */
   
   public void pcProvideField(int fieldNumber) {
      int field = fieldNumber - pcInheritedFieldCount;
      if (field < 0)
         throw new IllegalArgumentException();
      else
       switch (field) {
         case 0: pcStateManager.providedStringField(this, fieldNumber, this.embeddedString);
           break;
         default: throw new IllegalArgumentException();
            }
       }
   
   
   /**
    * Provides each of the given fields to the state manager.
    */
   
   public void pcProvideFields(int[] fieldNumbers) {
      for (int i = 0;i < fieldNumbers.length; i++)
         pcProvideField(fieldNumbers[i]);
   }
   
   
   /**
    * Copies the given field from another instance.
    */
   
   protected void pcCopyField(SimpleEmbeddable pc, int fieldNumber) {
      int field = fieldNumber - pcInheritedFieldCount;
      if (field < 0)
         throw new IllegalArgumentException();
      else
       switch (field) {
         // Strings are immutable, so sharing the reference is equivalent to copying the value.
         case 0: this.embeddedString = pc.embeddedString;
           break;
         default: throw new IllegalArgumentException();
            }
       }     
 
   
   /**
    * Copies the given fields from another instance managed by the same state manager.
    */
   
   public void pcCopyFields(Object oFrom, int[] fields) {
      SimpleEmbeddable from = (SimpleEmbeddable)oFrom;
      // Both must share one non-null manager; a mismatch is reported before a missing manager, so
      // two unmanaged instances get IllegalStateException.
      if ( from.pcStateManager != pcStateManager )
          throw new IllegalArgumentException();
      else
      if ( pcStateManager == null )
         throw new IllegalStateException();
      // Reached only when both checks pass, since each branch above throws.
      for ( int i = 0;i < fields.length;i++ )
         pcCopyField(from, fields[i]);
      }
   

   
   /**
    * Persistence management code, used for getting the generic context.
    */
   
   public Object pcGetGenericContext() {
      if (pcStateManager == null) return null;
         return pcStateManager.getGenericContext();
    }
   

   
   /**
    * Persistence management code, used for getting the ObjectId
    */
   
    public Object pcFetchObjectId() {
       return pcStateManager == null ? null : pcStateManager.fetchObjectId();
   }
   

   
   /**
    * Persistence management code, used for getting various states.
    */
   
    public boolean pcIsDeleted() {
         if (pcStateManager == null) return false;
        return pcStateManager.isDeleted();
   }
        
   
  
  /**
   * Persistence management code, used for getting various states.
   */
  
   public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return this.pcStateManager.isDirty();
  }    
   
   
    /**
    * Persistence management code, used for getting various states.
    */
   
   public boolean pcIsNew() {
        if (pcStateManager == null) return false;
        return pcStateManager.isNew();
   }
  
    /**
    * Persistence management code, used for getting various states.
    */
   
   public boolean pcIsPersistent() {
        if (pcStateManager == null) return false;
        return pcStateManager.isPersistent();
   } 
  
    /**
    * Persistence management code, used for getting various states.
    */
   
   public boolean pcIsTransactional() {
        if (pcStateManager == null) return false;
        return pcStateManager.isTransactional();
   }
   

   /**
    * Persistence management code, used for getting various states.
    */
   
   public boolean pcSerializing() {
        if (pcStateManager == null) return false;
        return pcStateManager.serializing();
       
   }
   
   
    /**
    * Persistence management code, used for marking a field dirty.
    */
   
  public void pcDirty(String fieldName) {
    if (pcStateManager == null) return;
    pcStateManager.dirty(fieldName);
   }
   
   
    /**
    * Persistence management code, used for getting the state manager.
    */
   
  public StateManager pcGetStateManager() {
     return pcStateManager;
  } 
   
   
    /**
    * Persistence management code, used for getting the version.
    */ 
   
  public Object pcGetVersion() {
    if (pcStateManager == null) return null;
       return pcStateManager.getVersion();
   } 
   
   
    /**
    * Persistence management code, used for replacing the state manager.
    */
   
  public void pcReplaceStateManager(StateManager sm) 
           throws java.lang.SecurityException {
     // An existing manager chooses its replacement via replaceStateManager; the argument is used
     // as-is only when none is set.
     if (this.pcStateManager != null)
         this.pcStateManager = 
             this.pcStateManager.replaceStateManager(sm);
     else
         this.pcStateManager = sm;
  } 
   
   /**
    * This class has no key fields to copy.
    */
   
   public void pcCopyKeyFieldsToObjectId(FieldSupplier sup, Object oid) {
        //nop
   }
   

   
   public void pcCopyKeyFieldsToObjectId(Object oid) {
        //nop
   }
   
   
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer cons, Object oid) {
       //nop
   } 
   
   
   public void pcCopyKeyFieldsFromObjectId(Object oid) {
        //nop
  } 
   
   
  /**
     * This class has no object id class.
     */
    
   public Object pcNewObjectIdInstance() {
      return null;
   } 
   
      
   
  public Object pcNewObjectIdInstance(Object oid) {
     return null;
  } 
   
   
  /**
   * Field access that notifies the state manager.
   */
  
  private static final String pcGetembeddedString(SimpleEmbeddable me){
     // Unmanaged instances read the field directly; managed ones report the read first so the
     // manager can set the field before it is returned.
     if (me.pcStateManager == null)
         return me.embeddedString;
     else {
         me.pcStateManager.accessingField(pcInheritedFieldCount
             + 0);
         return me.embeddedString;
     }
 }
  
  
  /**
   * Field change that notifies the state manager.
   */
  
  private static final void pcSetembeddedString(SimpleEmbeddable me, String newValue){
     // With a manager the field is not written here; the old and new values go to the manager,
     // which owns the update.
     if (me.pcStateManager == null)
         me.embeddedString=newValue;
     else
         me.pcStateManager.settingStringField(me,
             pcInheritedFieldCount + 0,
            me.embeddedString,
            newValue, 0);
 } 
  
  
  /**
   * Tells whether this instance is detached, or null if that is not known.
   */
  
  public Boolean pcIsDetached() {
      if (this.pcStateManager != null)
          return this.pcStateManager.isDetached() ?
              Boolean.TRUE : Boolean.FALSE;
      // Without a manager, a detached state other than DESERIALIZED means detached.
      if (this.pcGetDetachedState() != null 
          && this.pcGetDetachedState() != DESERIALIZED)
          return Boolean.TRUE;
      // Because this check always returns false, an unmanaged instance with no usable detached
      // state yields null (unknown) rather than FALSE, unlike ParentClass.
      if (!this.pcisDetachedStateDefinitive())
          return null;
      return Boolean.FALSE;
  }
  
  
  /**
   * Fixed at false, so detachment is never inferred from the mere absence of detached state.
   */
  private boolean pcisDetachedStateDefinitive() {
      return false;
  }
  
  
  /**
   * Returns the detached state.
   */
  
  public Object pcGetDetachedState() {
      return pcDetachedState;
  }
  
  
  /**
   * Sets the detached state.
   */
  
  public void pcSetDetachedState(Object state) {
      this.pcDetachedState = state;
  }
  
  
  /**
   * No persistent superclass, so local and absolute field numbers are equal.
   */
  private static int pcInheritedFieldCount = 0;
  
  private static String[] pcFieldNames = new String[]{
      "embeddedString"
    };
  
  private static Class[] pcFieldTypes = new Class[]{
      java.lang.String.class
    };
  
  private static byte[] pcFieldFlags = new byte[]{26};
  
  private static Class pcPCSuperclass = null;
  
  
  static {
    // A prototype made with the protected constructor is registered, and no alias is given, unlike
    // ParentClass.
    PCRegistry.register(SimpleEmbeddable.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
        pcPCSuperclass, null, new SimpleEmbeddable());
  }
  
  /**
   * Transient, so a deserialized copy starts without a manager and reads fields directly.
   */
  protected transient StateManager pcStateManager;
  
  private transient Object pcDetachedState;
}
