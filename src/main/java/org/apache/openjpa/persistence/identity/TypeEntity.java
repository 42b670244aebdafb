/*
 * TypeEntity is a JPA entity for table test_type with a String code and a Long id key, and it
 * implements OpenJPA's PersistenceCapable contract so a StateManager can read, write and track its
 * fields by index. The static initializer registers the field metadata with PCRegistry. Every
 * field switch maps index pcInheritedFieldCount + 0 to code and + 1 to id. When pcStateManager is
 * null, the methods act on the fields directly or return null/false defaults; otherwise they
 * delegate to the manager. Identity is a LongId built from id.
 */
package org.apache.openjpa.persistence.identity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
@Table(name = "test_type")
public class TypeEntity
  implements PersistenceCapable
{
  /**
   * Field number 0. The order of code and id must match pcFieldNames, pcFieldTypes, pcFieldFlags
   * and every switch below.
   */
  private String code;
  @Id private Long id;

  
  public TypeEntity() {}
  
  /**
   * pcNewInstance calls this only when clear is true; it resets both fields to null.
   */
  protected void pcClearFields() { code = null;id = null; }
  
  public int pcGetEnhancementContractVersion() { return 255933283; }
  
  /**
   * These three arrays are parallel and indexed by field number, so position 0 describes code and
   * position 1 describes id. Reordering one array without the others breaks the mapping.
   */
  private static String[] pcFieldNames = { "code", "id" };
  private static Class[] pcFieldTypes = { String.class, Long.class };
  private static byte[] pcFieldFlags = { 26, 26 };
  /**
   * Never assigned, so it registers as null.
   */
  private static Class pcPCSuperclass;
  
  static
  {
    // Runs once, when the class initializes, and passes an unmanaged prototype instance along with
    // the metadata.
    PCRegistry.register(TypeEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "TypeEntity", new TypeEntity());
  }
  
  protected transient StateManager pcStateManager;
  private transient Object pcDetachedState;
  /**
   * Never assigned, so it stays 0 and an absolute index equals the local field number.
   */
  private static int pcInheritedFieldCount;
  
  public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
  {
    TypeEntity result = new TypeEntity();
    if (clear) {
      result.pcClearFields();
    }
    result.pcStateManager = sm;
    // oid must be a LongId; any other type throws ClassCastException.
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
  }
  
  public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
  {
    TypeEntity result = new TypeEntity();
    if (clear) {
      result.pcClearFields();
    }
    result.pcStateManager = sm;
    return result;
  }
  
  protected static int pcGetManagedFieldCount() { return 2; }
  

  public void pcReplaceField(int index)
  {
    // For example, with no inherited fields, index 1 gives i = 1 and selects id, while index 2
    // falls to default and throws.
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }
    switch (i)
    {
    case 0: 
      // Requires an attached pcStateManager; with none, this throws NullPointerException.
      code = ((String)pcStateManager.replaceStringField(this, index));
      return;
    case 1: 
      id = ((Long)pcStateManager.replaceObjectField(this, index));
      return;
    
    
    default: 
      throw new IllegalArgumentException();
    }
  }
  
  /**
   * Replaces fields in array order; an empty array does nothing.
   */
  public void pcReplaceFields(int[] fieldList)
  {
    int i = 0; for (int c = fieldList.length; i < c; i++) {
      pcReplaceField(fieldList[i]);
    }
  }
  
  /**
   * Pushes the current value out to the manager, the reverse direction of pcReplaceField.
   */
  public void pcProvideField(int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }
    switch (i)
    {
    case 0: 
      pcStateManager.providedStringField(this, index, code);
      return;
    case 1: 
      pcStateManager.providedObjectField(this, index, id);
      return;
    

    default: 
      throw new IllegalArgumentException();
    }
  }
  
  public void pcProvideFields(int[] fieldList)
  {
    int i = 0; for (int c = fieldList.length; i < c; i++) {
      pcProvideField(fieldList[i]);
    }
  }
  
  protected void pcCopyField(TypeEntity obj, int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }
    switch (i)
    {
    case 0: 
      code = obj.code;
      return;
    case 1: 
      id = obj.id;
      return;
    

    default: 
      throw new IllegalArgumentException();
    }
  }
  
  public void pcCopyFields(Object fromObj, int[] fieldList)
  {
    TypeEntity temp = (TypeEntity)fromObj;
    // The mismatch check runs first, so two unmanaged objects pass it and then fail with
    // IllegalStateException. A null fromObj throws NullPointerException here.
    if (temp.pcStateManager != pcStateManager) {
      throw new IllegalArgumentException();
    }
    if (pcStateManager == null) {
      throw new IllegalStateException();
    }
    int i = 0; for (int c = fieldList.length; i < c; i++) {
      pcCopyField(temp, fieldList[i]);
    }
  }
  



  public Object pcGetGenericContext() { return pcStateManager == null ? null : pcStateManager.getGenericContext(); }
  
  public Object pcFetchObjectId() {
    return pcStateManager == null ? null : pcStateManager.fetchObjectId();
  }
  
  public boolean pcIsDeleted() { return pcStateManager == null ? false : pcStateManager.isDeleted(); }
  
  public boolean pcIsDirty() {
    if (pcStateManager == null) {
      return false;
    }
    StateManager sm = pcStateManager;
    // The dirty check runs before sm.isDirty() is read, so the result reflects it.
    RedefinitionHelper.dirtyCheck(sm);
    return sm.isDirty();
  }
  
  public boolean pcIsNew() { return pcStateManager == null ? false : pcStateManager.isNew(); }
  
  public boolean pcIsPersistent() { return pcStateManager == null ? false : pcStateManager.isPersistent(); }
  
  public boolean pcIsTransactional() { return pcStateManager == null ? false : pcStateManager.isTransactional(); }
  
  public boolean pcSerializing() { return pcStateManager == null ? false : pcStateManager.serializing(); }
  
  public void pcDirty(String fieldName) {
    if (pcStateManager == null) {
      return;
    }
    pcStateManager.dirty(fieldName);
  }
  
  public StateManager pcGetStateManager() { return pcStateManager; }
  
  public Object pcGetVersion() {
    return pcStateManager == null ? null : pcStateManager.getVersion();
  }
  
  public void pcReplaceStateManager(StateManager sm)
    throws SecurityException
  {
    // An attached manager decides what replaces it; sm is stored directly only when none is
    // attached.
    if (pcStateManager != null) {
      pcStateManager = pcStateManager.replaceStateManager(sm);
    } else {
      pcStateManager = sm;
    }
  }
  
  public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    // Neither overload copies key fields into an id; both throw InternalException, and ids come
    // from pcNewObjectIdInstance instead.
    throw new InternalException();
  }
  
  public void pcCopyKeyFieldsToObjectId(Object oid)
  {
    throw new InternalException();
  }
  
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    LongId o = (LongId)oid;
    // Stores at index 1 + pcInheritedFieldCount, which is the id slot.
    fc.storeObjectField(1 + pcInheritedFieldCount, o.getId());
  }
  
  public void pcCopyKeyFieldsFromObjectId(Object oid) {
    LongId o = (LongId)oid;
    id = o.getId();
  }
  
  public Object pcNewObjectIdInstance(Object o) {
    // o must be a String, which the LongId constructor takes as the key's text form.
    return new LongId(TypeEntity.class, (String)o);
  }
  
  /**
   * Reads id directly rather than through pcGetid, so no accessingField notice is sent.
   */
  public Object pcNewObjectIdInstance() { return new LongId(TypeEntity.class, id); }
  
  private static final String pcGetcode(TypeEntity objectId) {
    if (objectId.pcStateManager == null) {
      return objectId.code;
    }
    int i = pcInheritedFieldCount + 0;
    // Notifies the manager before the read, so it can act on the field first.
    objectId.pcStateManager.accessingField(i);
    return objectId.code;
  }
  
  private static final void pcSetcode(TypeEntity objectId, String code) {
    if (objectId.pcStateManager == null) {
      objectId.code = code;
      return;
    }
    // When managed, this method does not assign code itself; it passes the old and new values to
    // settingStringField.
    objectId.pcStateManager.settingStringField(objectId, pcInheritedFieldCount + 0, objectId.code, code, 0);
  }
  
  private static final Long pcGetid(TypeEntity objectId)
  {
    if (objectId.pcStateManager == null) {
      return objectId.id;
    }
    int i = pcInheritedFieldCount + 1;
    objectId.pcStateManager.accessingField(i);
    return objectId.id;
  }
  
  private static final void pcSetid(TypeEntity objectId, Long id) {
    if (objectId.pcStateManager == null) {
      objectId.id = id;
      return;
    }
    objectId.pcStateManager.settingObjectField(objectId, pcInheritedFieldCount + 1, objectId.id, id, 0);
  }
  
  /**
   * There are three outcomes. With a manager attached, it returns TRUE or FALSE from the manager.
   * With no manager and a null or DESERIALIZED state, it returns null as unknown. Any other state
   * object returns TRUE.
   */
  public Boolean pcIsDetached() {
    if (pcStateManager != null) {
      return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
    }
    if ((pcGetDetachedState() == null) || (pcGetDetachedState() == PersistenceCapable.DESERIALIZED)) {
      return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }
    return Boolean.TRUE;
  }
  

  /**
   * Returning false makes the unknown case above yield null rather than FALSE.
   */
  private boolean pcisDetachedStateDefinitive() { return false; }
  
  public Object pcGetDetachedState() {
    return pcDetachedState;
  }
  
  public void pcSetDetachedState(Object state) {
    pcDetachedState = state;
  }
}
