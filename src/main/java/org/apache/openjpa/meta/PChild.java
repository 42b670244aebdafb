/*
 * Defines PChild, an entity with a generated int key idChild, an int version and a String basic,
 * identified by a single-field IntId. Registration fixes the managed indices as basic 0, idChild 1
 * and version 2, offset by pcInheritedFieldCount, which is never assigned and stays 0. When
 * pcStateManager is attached, field reads and writes go through it via pcReplaceField,
 * pcProvideField and the static pcGet/pcSet accessors; otherwise they go straight to the fields.
 * pcVersionInit records that version was assigned and feeds pcIsDetached.
 */
package org.apache.openjpa.meta;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class PChild implements PersistenceCapable {
  // ============== Fields  ===============
  @Id
  @GeneratedValue
  int idChild;
  
  @Version
  int version;
  
  @Basic
  String basic;

  // ============== Persistence capable ====================
  private static int pcInheritedFieldCount;
  /**
   * Index order comes from this array, not from the declaration order of the fields above. The
   * types and flags arrays follow it entry by entry.
   */
  private static String[] pcFieldNames = new String[] { "basic", "idChild",
      "version", };
  private static Class[] pcFieldTypes = new Class[] { String.class,
      Integer.TYPE, Integer.TYPE }; 
  private static byte[] pcFieldFlags = new byte[] { 26, 26, 21 }; 
  private static Class pcPCSuperclass;

  static {
    PCRegistry.register(PChild.class, pcFieldNames, pcFieldTypes,
        pcFieldFlags, pcPCSuperclass, "PChild", new PChild());
  }
  /**
   * Set when version is written through pcReplaceField, or through pcSetversion with no manager.
   * pcClearFields does not reset it, and pcIsDetached counts it even when version is 0.
   */
  protected transient boolean pcVersionInit;

  protected transient StateManager pcStateManager;
  
  public int pcGetEnhancementContractVersion() {
    return 255933283;
  }

  protected void pcClearFields() {
    basic = null;
    idChild = 0;
    version = 0;
  }

  /**
   * oid must be an IntId. The key copy here does not read the state manager, so the order of these
   * steps does not affect the key.
   */
  public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
    boolean clear) {
    PChild result = new PChild();
    if (clear)
      result.pcClearFields();
    result.pcStateManager = sm;
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
  }
  
  public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
    PChild result = new PChild();
    if (clear)
      result.pcClearFields();
    result.pcStateManager = sm;
    return result;
  }
  
  protected static int pcGetManagedFieldCount() {
    return 3;
  }
  
  /**
   * Local index 2 also sets pcVersionInit, so a version supplied by the state manager counts
   * toward pcIsDetached. Out-of-range indices throw IllegalArgumentException.
   */
  public void pcReplaceField(int fieldIndex) {
    int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException();
    switch (i) {
    case 0:
      basic = (String) pcStateManager.replaceStringField(
          this, fieldIndex);
      break;
    case 1:
      idChild = pcStateManager.replaceIntField(this, fieldIndex);
      break; 
    case 2:
      version = pcStateManager.replaceIntField(this, fieldIndex);
      pcVersionInit = true;
      break;
    default:
      throw new IllegalArgumentException();
    }
  }
  
  public void pcReplaceFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
      pcReplaceField(fields[i]);
  }
  
  public void pcProvideField(int fieldIndex) {
    int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException();
    switch (i) {
    case 0:
      pcStateManager.providedStringField(this, fieldIndex, basic);
      break;
    case 1:
      pcStateManager.providedIntField(this, fieldIndex, idChild);
      break;
    case 2:
      pcStateManager.providedIntField(this, fieldIndex, version); 
      break;
    default:
      throw new IllegalArgumentException();
    }
  }
  
  public void pcProvideFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
      pcProvideField(fields[i]);
  }
  
  /**
   * Copies raw values from rai, bypassing the state manager. pcVersionInit is not copied.
   */
  protected void pcCopyField(PChild rai, int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException();
    switch (i) {
    case 0:
      this.basic = rai.basic;
      break;
    case 1:
      this.idChild = rai.idChild;
      break;
    case 2:
      this.version = rai.version;
      break;
    default:
      throw new IllegalArgumentException();
    }
  }

  /**
   * Both instances must share one non-null state manager. A mismatch gives
   * IllegalArgumentException, and a shared null gives IllegalStateException.
   */
  public void pcCopyFields(Object obj, int[] fields) {
    PChild rai = (PChild) obj;
    if (rai.pcStateManager != pcStateManager)
      throw new IllegalArgumentException();
    if (pcStateManager == null)
      throw new IllegalStateException();
    for (int i = 0; i < fields.length; i++)
      pcCopyField(rai, fields[i]);
  }

  public Object pcGetGenericContext() {
    return (pcStateManager == null) ? null : pcStateManager
        .getGenericContext();
  }

  public Object pcFetchObjectId() {
    return (pcStateManager == null) ? null : pcStateManager
        .fetchObjectId();
  }
  
  public boolean pcIsDeleted() {
    return (pcStateManager == null) ? false : pcStateManager
        .isDeleted();
  }
  
  public boolean pcIsDirty() {
    if (pcStateManager == null)
      return false;
    RedefinitionHelper.dirtyCheck(pcStateManager);
    return pcStateManager.isDirty();
  }
  
  public boolean pcIsNew() {
    return (pcStateManager == null) ? false : pcStateManager
        .isNew();
  }
  
  public boolean pcIsPersistent() {
    return (pcStateManager == null) ? false : pcStateManager
        .isPersistent();
  }
  
  public boolean pcIsTransactional() {
    return (pcStateManager == null) ? false : pcStateManager
        .isTransactional();
  }
  
  public boolean pcSerializing() {
    return ((pcStateManager == null) ? false : pcStateManager
        .serializing());
  }
  
  public void pcDirty(String fieldName) {
    if (pcStateManager == null)
      return;
    pcStateManager.dirty(fieldName);
  }
  
  public StateManager pcGetStateManager() {
    return pcStateManager;
  }
  
  /**
   * Without a state manager, the in-memory version is boxed, so an unmanaged instance reports 0
   * rather than null. With one, the manager's version is returned.
   */
  public Object pcGetVersion() {
    return ((pcStateManager == null) 
        ? new Integer(version) : pcStateManager
            .getVersion());
  }
  
  public void pcReplaceStateManager(StateManager sm)
      throws SecurityException {
    if (pcStateManager != null)
      pcStateManager = pcStateManager.replaceStateManager(sm);
    else
      pcStateManager = sm;
  }
  
  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
      Object o) {
    throw new InternalException();
  }
  
  public void pcCopyKeyFieldsToObjectId(Object o) {
    throw new InternalException();
  }
  
  /**
   * o must be an IntId, and its int is stored at field index 1, which is idChild.
   */
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
        Object o) {
    IntId id = (IntId) o;
    consumer.storeIntField(1 + pcInheritedFieldCount, id.getId());
  }
    
  /**
   * Writes idChild directly, with no state manager involved.
   */
  public void pcCopyKeyFieldsFromObjectId(Object o) {
    this.idChild = ((IntId)o).getId();
  }
  
  /**
   * o must be a String, or the cast throws ClassCastException. The IntId is built from that String
   * and the PChild class.
   */
  public Object pcNewObjectIdInstance(Object o) {
    return new IntId(
        org.apache.openjpa.meta.PChild.class,
        (String) o);
  }
  
  /**
   * Built from the current idChild, so an instance whose key was never set yields an id of 0.
   */
  public Object pcNewObjectIdInstance() {
    return new IntId(PChild.class, idChild);
  }
  
  // =============== Field accessors ======================
  final static String pcGetbasic(PChild instance) {
      // Each static getter reports the read through accessingField before returning the field.
      // Each setter hands the old and new values to the state manager instead of writing. Without
      // a manager, both work on the field directly.
      if (instance.pcStateManager == null)
        return instance.basic;
      instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
      return instance.basic;
      } 
  
  final static void pcSetbasic(PChild instance,
                               String a_basic) {
          if (instance.pcStateManager == null) {
              instance.basic = a_basic;
                  return;
                } 
          instance.pcStateManager.settingStringField(instance,
                                                    pcInheritedFieldCount + 0, instance.basic, a_basic,
                                                    0);
          } 
  final static int pcGetidChild(PChild instance) {
          if (instance.pcStateManager == null)
            return instance.idChild;
          instance.pcStateManager.accessingField(
            pcInheritedFieldCount + 1);
          return instance.idChild;
        } 
  
  final static void pcSetidChild(PChild instance, int a_idChild) {
          if (instance.pcStateManager == null) {
              instance.idChild = a_idChild;
                  return;
                } 
          instance.pcStateManager.settingIntField(
            instance, pcInheritedFieldCount + 1, instance.idChild, a_idChild,
            0);
          } 
  
  final static int pcGetversion(PChild instance) {
          if (instance.pcStateManager == null)
            return instance.version;
          instance.pcStateManager.accessingField(
            pcInheritedFieldCount + 2);
          return instance.version;
        } 
  
  final static void pcSetversion(PChild instance,
                                 int a_version) {
          if (instance.pcStateManager == null) {
              instance.version = a_version;
                  // Only this unmanaged path sets pcVersionInit; the managed path below leaves it
                  // unchanged.
                  instance.pcVersionInit = true;
                  return;
                } 
          instance.pcStateManager.settingIntField(instance,
                                                 pcInheritedFieldCount + 2, instance.version, a_version,
                                                 0);
          } 
  
  // ===================== Detached state ===================================
   public Boolean pcIsDetached() {
    	// Checks in order: the state manager's answer, a detached-state object other than the
    	// DESERIALIZED marker, a non-zero version, then pcVersionInit. Example: a new PChild whose
    	// version was never assigned returns null. After pcSetversion(p, 0) with no manager, it
    	// returns TRUE.
    	if (pcStateManager != null)
    		return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
    	if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
    		return Boolean.TRUE;
    	
    	if ( version != 0 )
    		return Boolean.TRUE; 
    	    	
    	if ( pcVersionInit )
    		return Boolean.TRUE;    
        return null;
    }
    
      private transient Object pcDetachedState;
    
    public Object pcGetDetachedState() {
    	return pcDetachedState;
    }
    public void pcSetDetachedState(Object state) {
    	pcDetachedState = state;
    }

}
