package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.MapKey;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity that implements PersistenceCapable directly. Its accessors go through the static
 * pcGet/pcSet helpers so an attached state manager sees each access.
 */
@Entity
public class M2MEntityF implements PersistenceCapable
{

  @Id
  private int            id;
  /**
   * mappedBy leaves the relationship owned by the entityf side of M2MEntityE. The map keys are the
   * name attribute of each M2MEntityE.
   */
  @ManyToMany(mappedBy="entityf")
  @MapKey(name="name")
  private Map<String, M2MEntityE> entitye = new HashMap<String, M2MEntityE>();

  public Map<String, M2MEntityE> getEntityE()
  {
    return pcGetentitye(this);
  }

  public int getId()
  {
    return pcGetid(this);
  }

  public void setId(int id)
  {
    pcSetid(this, id);
  }

  public String toString()
  {
    // Goes through pcGetid, so with a state manager attached this also reports an access to id.
    return "EntityF:" + pcGetid(this);
  }

  public void print()
  {
    System.out.println("EntityF id=" + pcGetid(this) + " entitye=" + pcGetentitye(this));
  }
  
  
    /** The inherited field count. */
    private static int pcInheritedFieldCount = 0;
    /** The field names. */
    private static String[] pcFieldNames = new String[]{ "entitye", "id" };
    /** The field types. */
    private static Class[] pcFieldTypes = new Class[]{ Map.class, int.class };
    /** The field flags. */
    private static byte[] pcFieldFlags = new byte[]{ 5, 26 };
    /** The PC super class. */
    private static Class pcPCSuperclass = null;
    /**
     * The state manager.
     */
    protected transient StateManager pcStateManager;
    /**
     * The detached state.
     */
    private transient Object pcDetachedState;

    /**
     * The static registration.
     */
    static {
      // Registration runs when the class is initialized. The three arrays above are declared
      // earlier, so they are already set when passed here. Their positions must match the case
      // numbers in every switch below: slot 0 is entitye and slot 1 is id.
      PCRegistry.register(M2MEntityF.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "M2MEntityF", new M2MEntityF());
    }

    
    public int pcGetEnhancementContractVersion() {
      return 255933283;
    }
    
    /**
     * Clear managed fields.
     */
    protected void pcClearFields() {
      // After clearing, entitye is null rather than an empty map, so getEntityE returns null until
      // the field is replaced.
      entitye = null;
      id = 0;
    }
    
    /**
     * Create new instance for field manager and oid.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
      M2MEntityF result;
        result = new M2MEntityF();
      // Clearing runs before the key is copied. In the other order the cleared id of 0 would
      // overwrite the id taken from oid.
      if (clear) {
        result.pcClearFields();
      }
      result.pcStateManager = sm;
      // oid must be an IntId, or the cast inside throws ClassCastException.
      result.pcCopyKeyFieldsFromObjectId(oid);
      return (PersistenceCapable)result;
    }
    
    /**
     * Create new instance with field manager.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
      M2MEntityF result;
        result = new M2MEntityF();
      if (clear) {
        result.pcClearFields();
      }
      result.pcStateManager = sm;
      return (PersistenceCapable)result;
    }
    
    /**
     * Return the number of managed fields.
     */
    protected static int pcGetManagedFieldCount() {
      return 2;
    }
    
    /**
     * Replace the field in this instance managed by the field manager to the
     * field in the field manager.
     */
    public void pcReplaceField(int fieldIndex) {
        // Field numbers are absolute, and subtracting the inherited count gives this class's slot.
        // With no superclass the count is 0, so 0 is entitye, 1 is id, and anything else throws
        // IllegalArgumentException.
        int index = (fieldIndex - pcInheritedFieldCount);
        if (index < 0)
          throw new IllegalArgumentException();
        switch (index) {
            case 0:
                // Needs an attached state manager; with none this throws NullPointerException.
                entitye = (Map)pcStateManager.replaceObjectField ((PersistenceCapable)this, fieldIndex);
            break;
            case 1:
                id = pcStateManager.replaceIntField ((PersistenceCapable)this, fieldIndex);
            break;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    /**
     * Replace the specified fields.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i< fieldIndices.length; i++)
          pcReplaceField(fieldIndices[i]);
    }
    
    /**
     * Provide the field to the field manager.
     */
    public void pcProvideField(int fieldIndex) {
        int index = (fieldIndex - pcInheritedFieldCount);
        if (index < 0)
          throw new IllegalArgumentException();
        switch (index) {
            case 0:
                pcStateManager.providedObjectField ((PersistenceCapable)this, fieldIndex, entitye);
            break;
            case 1:
                pcStateManager.providedIntField ((PersistenceCapable)this, fieldIndex, id);
            break;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    /**
     * Provide the specified fields to the field manager.
     */
    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
          pcProvideField(fieldIndices[i]);
    }
    
    /**
     * Copy the field from another object.
     */
    protected void pcCopyField(M2MEntityF objectEnhanced, int fieldNumber) {
        int index = (fieldNumber - pcInheritedFieldCount);
        if (index < 0)
          throw new IllegalArgumentException();
        switch (index) {
            case 0:
                // The map reference is shared with the source instance, not copied.
                entitye = objectEnhanced.entitye;
            break;
            case 1:
                id = objectEnhanced.id;
            break;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    /**
     * Copy the fields from another object.
     */
    public void pcCopyFields(Object o, int[] fieldIndices) {
      M2MEntityF objectEnhanced = (M2MEntityF)o;
      // Both instances must share the same state manager, and it must be non-null. Two unmanaged
      // instances pass the first check and fail the second with IllegalStateException.
      if (objectEnhanced.pcStateManager != pcStateManager)
        throw new IllegalArgumentException();
      if (pcStateManager == null)
        throw new IllegalStateException();
      for (int i = 0; i < fieldIndices.length; i++)
        pcCopyField(objectEnhanced, fieldIndices[i]);
    }
    
    /**
     * Get generic context from state manager.
     */
    public Object pcGetGenericContext() {
      if (pcStateManager == null)
        return null;
      return pcStateManager.getGenericContext();
    }
    
    /**
     * Fetch the object id from the state manager.
     */
    public Object pcFetchObjectId() {
      if (pcStateManager == null)
        return null;
      return pcStateManager.fetchObjectId();
    }
    
    /**
     * Is deleted according to the state manager.
     */
    public boolean pcIsDeleted() {
      if (pcStateManager == null)
        return false;
      return pcStateManager.isDeleted();
    }
    
    /**
     * Is dirty according to the state manager.
     */
    public boolean pcIsDirty() {
      if (pcStateManager == null)
        return false;
      RedefinitionHelper.dirtyCheck(pcStateManager);
      return pcStateManager.isDirty();
    }
    
    /**
     * Is new according to the state manager.
     */
    public boolean pcIsNew() {
      if (pcStateManager == null)
        return false;
      return pcStateManager.isNew();
    }
    
    /**
     * Is persistent according to the state manager.
     */
    public boolean pcIsPersistent() {
      if (pcStateManager == null)
        return false;
      return pcStateManager.isPersistent();
    }
    
    /**
     * Is transactional according to the state manager.
     */
    public boolean pcIsTransactional() {
      if (pcStateManager == null)
        return false;
      return pcStateManager.isTransactional();
    }
    
    /**
     * Serializing according to the state manager.
     */
    public boolean pcSerializing() {
      if (pcStateManager == null)
        return false;
      return pcStateManager.serializing();
    }
    
    /**
     * Dirty according to the state manager.
     */
    public void pcDirty(String fieldName) {
      if (pcStateManager == null)
        return;
      pcStateManager.dirty(fieldName);
    }
    
    /**
     * Return the state manager.
     */
    public StateManager pcGetStateManager() {
      return pcStateManager;
    }
    
    /**
     * Get the version instance.
     */
    public Object pcGetVersion() {
      if (pcStateManager == null) {
        return null;
      }
      return pcStateManager.getVersion();
    }
    
    /**
     * Replace this instance's StateManager. If the instance is already
     * associated with a StateManager, allow that StateManager to
     * replace itself with the provided replacement.
     */
    public void pcReplaceStateManager(StateManager sm)
    throws java.lang.SecurityException {
      // An existing manager chooses its successor, so the stored manager may differ from sm.
      if (pcStateManager != null) {
        pcStateManager =
          pcStateManager.replaceStateManager(sm);
      } else {
        pcStateManager = sm;
      }
    }
    
    /**
     * Not supported for this id type.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
        // Always throws. The id object is built from the id field through pcNewObjectIdInstance
        // instead.
        throw new InternalException();
    }
    
    /**
     * Not supported for this id type.
     */
    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new InternalException();
    }
    
    /**
     * Copy the key fields of the object id to the field consumer.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
        org.apache.openjpa.util.IntId oid = (org.apache.openjpa.util.IntId)o;
        // Slot 1 is id, offset by the inherited count.
        fc.storeIntField((1 + pcInheritedFieldCount), oid.getId());
    }
    
    /**
     * Copy the key fields of the object id to this instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object o) {
        org.apache.openjpa.util.IntId oid = (org.apache.openjpa.util.IntId)o;
        id = oid.getId();
    }
    
    /**
     * Return a new instance of the ObjectId type.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        // obj must be the String form of the id; any other type fails the cast.
        return new org.apache.openjpa.util.IntId(M2MEntityF.class, (String)obj);
    }
    
    /**
     * Return a new instance of the ObjectId type using this instance's
     * key field.
     */
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(M2MEntityF.class, id);
    }
    
    
    /**
     * Without a state manager the field is read directly. Otherwise the manager is told of the
     * access before the read, so any value it stores in response is what gets returned.
     */
    private static final Map pcGetentitye (M2MEntityF instance) {
        if (instance.pcStateManager == null){
            return instance.entitye;
        }
        int field = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(field);
        return instance.entitye;
    }
    private static final void pcSetentitye (M2MEntityF instance, Map val) {
        if (instance.pcStateManager == null){
            instance.entitye = val;
        } else {
         instance.pcStateManager.settingObjectField ((PersistenceCapable)instance, pcInheritedFieldCount + 0, instance.entitye, val, 0);
        }
    }

    private static final int pcGetid (M2MEntityF instance) {
        if (instance.pcStateManager == null){
            return instance.id;
        }
        int field = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(field);
        return instance.id;
    }
    private static final void pcSetid (M2MEntityF instance, int val) {
        if (instance.pcStateManager == null){
            instance.id = val;
        } else {
         instance.pcStateManager.settingIntField ((PersistenceCapable)instance, pcInheritedFieldCount + 1, instance.id, val, 0);
        }
    }
     
 
    /**
     * With a state manager, it alone decides. Without one, any detached state other than null or
     * DESERIALIZED means detached. Otherwise the answer is null, meaning undetermined, because
     * pcisDetachedStateDefinitive returns false.
     */
    public java.lang.Boolean pcIsDetached() {
      if(pcStateManager!=null){
        if(pcStateManager.isDetached())
          return java.lang.Boolean.TRUE;
        return java.lang.Boolean.FALSE;
      }
      if(!(pcGetDetachedState()==null || pcGetDetachedState() == org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED))
        return java.lang.Boolean.TRUE;
      if(!pcisDetachedStateDefinitive())
        return null;
      return java.lang.Boolean.FALSE;  
    }
    
    private boolean pcisDetachedStateDefinitive() {
      return false;
    }
    
    public java.lang.Object pcGetDetachedState() {
      return pcDetachedState;
    }
    
    public void pcSetDetachedState(java.lang.Object state){
      pcDetachedState = state;
    }   
}
