/*
 * An entity with an int id and a last name that implements the persistence-capable contract by
 * hand, so that a state manager can read, write and track its fields. A static block registers the
 * field names, types and flags with PCRegistry when the class loads. The public getters and
 * setters route through the attached state manager when there is one, and otherwise touch the
 * fields directly. The pc-prefixed protected accessors give raw field access for replace, provide
 * and copy. Field indexes are the local position plus pcInheritedFieldCount, which is zero here,
 * so id is 0 and lastName is 1, and identity is an IntId built from id.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity()
public class Util1xmRt
    implements PersistenceCapable {

    /**
     * Managed field 0 and the key that pcNewObjectIdInstance and pcCopyKeyFieldsFromObjectId map
     * to and from IntId.
     */
    private int id;

    /**
     * Read only by getVersion and not among the registered managed fields, so pcReplaceField and
     * pcProvideField never reach it.
     */
    private int version;

    private String lastName;

    public Util1xmRt() {
    }

    @Version
    public int getVersion() {
        return version;
    }

    /**
     * Zero because no persistent superclass is registered, so every absolute index equals the
     * local switch position.
     */
    private static int pcInheritedFieldCount = 0;;

    private static String[] pcFieldNames = new String[0];;

    private static Class[] pcFieldTypes = new Class[0];;

    private static byte[] pcFieldFlags = new byte[0];;

    /**
     * Left null, so registration names no persistent superclass.
     */
    private static Class pcPCSuperclass;;
    
    static {
        // Array order fixes the field indexes (id 0, lastName 1) and must match the switch cases
        // below and the count of 2 in pcGetManagedFieldCount.
        pcFieldNames = new String[] {
            
              "id", 
              
              "lastName",  
            };  
        pcFieldTypes = new Class[] {
            
              Integer.TYPE,
              
              java.lang.String.class
            };  
        // One flag byte per field, in the same order as the names and types.
        pcFieldFlags = new byte[] {
            
              26,
              
              26
            };  
        // Runs once at class load and passes a fresh instance from the no-arg constructor with the
        // alias Util1xmRt.
        PCRegistry.register(
            Util1xmRt.class,
             pcFieldNames,
             pcFieldTypes,
             pcFieldFlags,
             pcPCSuperclass,
            "Util1xmRt", 
            new Util1xmRt()
            );
    }
    
  
    /**
     * Raw access that bypasses the state manager, used by the replace, provide and copy paths and
     * by the public accessors after they notify the state manager.
     */
    protected int pcgetId() {
        return this.id;
    }
    
  
    protected void pcsetId(int val) {
        this.id = val;
    }
    
  
    protected String pcgetLastName() {
        return this.lastName;
    }
    
  
    protected void pcsetLastName(String val) {
        this.lastName = val;
    }

  
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
  
    /**
     * Resets each managed field to its Java default, 0 and null, and leaves version unchanged.
     */
    protected void pcClearFields() {
        
            pcsetId(0);
                
            pcsetLastName(null);
        }
    
  
    /**
     * Sets sm directly rather than through pcReplaceStateManager, then loads id from oid, which
     * must be an IntId or the cast fails.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, 
        boolean clear) {
        Util1xmRt result = new Util1xmRt();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    
  
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Util1xmRt result = new Util1xmRt();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

  
    /**
     * Must equal the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

  
    /**
     * Converts an absolute index to a local one, for example 1 - 0 = 1, which pulls lastName from
     * replaceStringField. A negative result or one of 2 or more throws, and a state manager must
     * be attached.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            
            case 0: 
                pcsetId(pcStateManager.replaceIntField(this, index));
                break;
                
            case 1: 
                pcsetLastName(pcStateManager.replaceStringField(this, index));
                break;
                
            default: 
                throw new IllegalArgumentException();
        }
    }

  
    /**
     * Works in array order, so a bad index partway through leaves the earlier fields already
     * replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

  
    /**
     * Pushes the current raw value of the field to the state manager, the reverse direction of
     * pcReplaceField.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            
            case 0: 
                pcStateManager.providedIntField(this, index, pcgetId());
                break;
                
            case 1: 
                pcStateManager.providedStringField(this, index, pcgetLastName());
                break;
                
            default: 
                throw new IllegalArgumentException();
        }
    }

  
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

  
    /**
     * Copies raw values from pc, with no state manager callbacks, using the same index offset and
     * bounds as pcReplaceField.
     */
    protected void pcCopyField(Util1xmRt pc, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            
            case 0: 
                pcsetId(pc.pcgetId());
                break;
                
            case 1: 
                pcsetLastName(pc.pcgetLastName());
                break;
                
            default: 
                throw new IllegalArgumentException();
        }
    }

  
    /**
     * The identity check comes first, so two unmanaged instances pass it and then fail with
     * IllegalStateException. A source that is not a Util1xmRt fails the cast.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        Util1xmRt other = (Util1xmRt) fromObject;
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(other, indices[i]);
        }
    }

  
    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

  
    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

  
    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

  
    /**
     * Calls RedefinitionHelper.dirtyCheck on the state manager before asking isDirty, so the
     * answer reflects that check.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

  
    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

  
    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

  
    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

  
    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

  
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

  
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

  
    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

  
    /**
     * Transient, so it is not serialized. Null means unmanaged, and the pc queries above then
     * return false or null.
     */
    protected transient StateManager pcStateManager;;
    

  
    /**
     * An attached state manager chooses its successor through replaceStateManager. Only an
     * unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) 
        throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

  
    /**
     * Both ToObjectId variants throw. Keys only flow from an IntId into the fields, and
     * pcNewObjectIdInstance builds ids instead.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, 
        Object oid) {
        throw new org.apache.openjpa.util.InternalException();
            
        }
    
  
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
            
        }
    
  
    /**
     * Casts oid to IntId and hands its int id to the consumer at absolute index 0 +
     * pcInheritedFieldCount.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, 
        Object oid) {
        
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        
                fc.storeIntField(0 + pcInheritedFieldCount, o.getId());
                
        }
    
  
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        
                pcsetId(o.getId());
                
        }
    
  
    /**
     * Builds an IntId from a String form, so any other oid type fails the cast.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new org.apache.openjpa.util.IntId(Util1xmRt.class, (String) oid);
    }
    
  
    /**
     * Uses the raw id and does not call accessingField.
     */
    public Object pcNewObjectIdInstance() {
        org.apache.openjpa.util.IntId result = 
            new org.apache.openjpa.util.IntId(Util1xmRt.class, pcgetId());
        return result;
        }
    

      /**
       * With a state manager, accessingField(0) runs before the raw read, so the manager sees the
       * access first.
       */
      @Id
      public int getId() {
          if (pcStateManager == null) {
              return pcgetId();
              }
          int fieldIndex = (0 + pcInheritedFieldCount);
          pcStateManager.accessingField(fieldIndex);
          return pcgetId();
      }
          
      /**
       * With a state manager, hands the old and new value to settingIntField and does not write
       * the field itself.
       */
      public void setId(int _id) {
          if (pcStateManager == null) {
              pcsetId(_id);
              return;
              }
          pcStateManager.settingIntField(this, (0 + pcInheritedFieldCount),
              pcgetId(), _id, 0);
      }
    

      public String getLastName() {
          if (pcStateManager == null) {
              return pcgetLastName();
              }
          int fieldIndex = (1 + pcInheritedFieldCount);
          pcStateManager.accessingField(fieldIndex);
          return pcgetLastName();
      }
          
      /**
       * Same pattern as setId, at index 1 through settingStringField.
       */
      public void setLastName(String _lastName) {
          if (pcStateManager == null) {
              pcsetLastName(_lastName);
              return;
              }
          pcStateManager.settingStringField(this, (1 + pcInheritedFieldCount),
              pcgetLastName(), _lastName, 0);
      }
    

  
    /**
     * Returns the transient detached-state object as stored, possibly null or DESERIALIZED.
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

  
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

  
    /**
     * When attached, the state manager decides. Otherwise null or DESERIALIZED means unknown,
     * which yields null here, and any other stored state yields TRUE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        if ((pcGetDetachedState() == null) || (pcGetDetachedState() == 
				PersistenceCapable.DESERIALIZED)) {
            // if detached state field is definitive, detached state is false,
            // else it is null to indicate that we don't know
            return (pcisDetachedStateDefinitive()) ? Boolean.FALSE : null;
        }
        return Boolean.TRUE;
    }

  
    /**
     * Always false, so the branch in pcIsDetached for a null or DESERIALIZED state returns null
     * rather than FALSE.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

  
    /**
     * Transient, so detached state is not kept through Java serialization of this class.
     */
    private transient Object pcDetachedState;;
    

}
