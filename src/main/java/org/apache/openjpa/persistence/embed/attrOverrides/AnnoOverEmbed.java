/*
 * Holds an int and a String as an embeddable that implements the PersistenceCapable contract, so
 * an attached StateManager can see every field read and write. Public getters and setters go
 * through the static pcGet/pcSet helpers. These touch the raw field directly while pcStateManager
 * is null, and otherwise report to the StateManager first. The StateManager pulls values out with
 * pcProvideField and pushes values in with pcReplaceField. Both take an absolute index, which is
 * pcInheritedFieldCount plus the field's position in pcFieldNames. Field metadata is registered
 * with PCRegistry once, during class initialization.
 */
package org.apache.openjpa.persistence.embed.attrOverrides;

import jakarta.persistence.Basic;
import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class AnnoOverEmbed
  implements PersistenceCapable
{
  @Basic
  private int intEmbed;
  @Basic
  private String strEmbed;
  
  public void setIntEmbed(int intEmbed) {
    pcSetintEmbed(this, intEmbed);
  }
  
  public int getIntEmbed() {
    return pcGetintEmbed(this);
  }
  
  public void setStrEmbed(String strEmbed) {
    pcSetstrEmbed(this, strEmbed);
  }
  
  public String getStrEmbed() {
    return pcGetstrEmbed(this);
  }
  


  /**
   * Null while the object is unmanaged. In that state every lifecycle query answers false or null,
   * and the accessors skip tracking. Being transient, it is never serialized with the object.
   */
  protected transient StateManager pcStateManager;
  
  /**
   * Read and written only through pcGetDetachedState and pcSetDetachedState. pcIsDetached consults
   * it when no StateManager is attached.
   */
  private transient Object pcDetachedState;
  
  // Enhancer metadata describing the managed fields
  private static int pcInheritedFieldCount = 0;
  /**
   * Array order fixes the field indexes: intEmbed is 0 and strEmbed is 1. This matches the switch
   * cases and the count of 2 from pcGetManagedFieldCount, and the type and flag arrays are
   * parallel to it.
   */
  private static String[] pcFieldNames = { "intEmbed", "strEmbed" };
  private static Class[] pcFieldTypes = { Integer.TYPE, String.class };
  private static byte[] pcFieldFlags = { 26, 26 };
  
  private static Class pcPCSuperclass = null;
  
  static {
    // Passes the parallel metadata arrays, a null superclass (no persistent parent) and a fresh
    // instance of this class.
    PCRegistry.register(AnnoOverEmbed.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new AnnoOverEmbed());
  }
  






  public int pcGetEnhancementContractVersion()
  {
    return 255933283;
  }
  
  protected void pcClearFields() {
    intEmbed = 0;
    strEmbed = null;
  }
  
  /**
   * With clearFields set, the fields are reset to 0 and null. The StateManager is stored directly
   * rather than through pcReplaceStateManager.
   */
  public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
    AnnoOverEmbed instance = new AnnoOverEmbed();
    if (clearFields) {
      instance.pcClearFields();
    }
    instance.pcStateManager = stateManager;
    return instance;
  }
  
  /**
   * pcCopyKeyFieldsFromObjectId is empty here, so objectId has no effect on the new instance.
   */
  public PersistenceCapable pcNewInstance(StateManager stateManager, Object objectId, boolean clearFields) {
    AnnoOverEmbed instance = (AnnoOverEmbed)pcNewInstance(stateManager, clearFields);
    instance.pcCopyKeyFieldsFromObjectId(objectId);
    return instance;
  }
  
  protected static int pcGetManagedFieldCount() {
    return 2;
  }
  
  /**
   * Takes the new value from the StateManager and stores it in the field. For example, with
   * pcInheritedFieldCount 0, index 1 maps to case 1 and calls replaceStringField. A relative index
   * below 0 or above 1 throws IllegalArgumentException. A null pcStateManager causes a
   * NullPointerException.
   */
  public void pcReplaceField(int fieldIndex) {
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    if (relativeIndex < 0) {
      throw new IllegalArgumentException();
    }
    switch (relativeIndex) {
    case 0: 
      intEmbed = pcStateManager.replaceIntField(this, fieldIndex);
      return;
    case 1: 
      strEmbed = ((String)pcStateManager.replaceStringField(this, fieldIndex));
      return;
    }
    
    throw new IllegalArgumentException();
  }
  

  public void pcReplaceFields(int[] fieldIndices)
  {
    for (int i = 0; i < fieldIndices.length; i++) {
      pcReplaceField(fieldIndices[i]);
    }
  }
  
  /**
   * The reverse of pcReplaceField: it hands the current field value to the StateManager, and
   * applies the same index checks.
   */
  public void pcProvideField(int fieldIndex) {
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    if (relativeIndex < 0) {
      throw new IllegalArgumentException();
    }
    switch (relativeIndex) {
    case 0: 
      pcStateManager.providedIntField(this, fieldIndex, intEmbed);
      return;
    case 1: 
      pcStateManager.providedStringField(this, fieldIndex, strEmbed);
      return;
    }
    
    throw new IllegalArgumentException();
  }
  

  public void pcProvideFields(int[] fieldIndices)
  {
    for (int i = 0; i < fieldIndices.length; i++) {
      pcProvideField(fieldIndices[i]);
    }
  }
  
  protected void pcCopyField(AnnoOverEmbed source, int fieldIndex) {
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    if (relativeIndex < 0) {
      throw new IllegalArgumentException();
    }
    switch (relativeIndex) {
    case 0: 
      intEmbed = source.intEmbed;
      return;
    case 1: 
      strEmbed = source.strEmbed;
      return;
    }
    
    throw new IllegalArgumentException();
  }
  

  /**
   * Both objects must share one StateManager, and it must be non-null. Two unmanaged instances
   * pass the first check but fail the second. A non-AnnoOverEmbed argument fails the cast. Values
   * are copied raw, with no change notification.
   */
  public void pcCopyFields(Object other, int[] fieldIndices)
  {
    AnnoOverEmbed source = (AnnoOverEmbed)other;
    if (source.pcStateManager != pcStateManager) {
      throw new IllegalArgumentException();
    }
    if (pcStateManager == null) {
      throw new IllegalStateException();
    }
    for (int i = 0; i < fieldIndices.length; i++) {
      pcCopyField(source, fieldIndices[i]);
    }
  }
  








  public Object pcGetGenericContext()
  {
    if (pcStateManager == null) {
      return null;
    }
    return pcStateManager.getGenericContext();
  }
  



  public Object pcFetchObjectId()
  {
    if (pcStateManager == null) {
      return null;
    }
    return pcStateManager.fetchObjectId();
  }
  





  public boolean pcIsDeleted()
  {
    if (pcStateManager == null) {
      return false;
    }
    return pcStateManager.isDeleted();
  }
  


  /**
   * RedefinitionHelper.dirtyCheck runs on the StateManager before its isDirty answer is read.
   */
  public boolean pcIsDirty()
  {
    if (pcStateManager == null) {
      return false;
    }
    RedefinitionHelper.dirtyCheck(pcStateManager);
    return pcStateManager.isDirty();
  }
  
  public boolean pcIsNew()
  {
    if (pcStateManager == null) {
      return false;
    }
    return pcStateManager.isNew();
  }
  
  public boolean pcIsPersistent()
  {
    if (pcStateManager == null) {
      return false;
    }
    return pcStateManager.isPersistent();
  }
  
  public boolean pcIsTransactional()
  {
    if (pcStateManager == null) {
      return false;
    }
    return pcStateManager.isTransactional();
  }
  
  public boolean pcSerializing()
  {
    if (pcStateManager == null) {
      return false;
    }
    return pcStateManager.serializing();
  }
  
  public void pcDirty(String fieldName) {
    if (pcStateManager == null) {
      return;
    }
    pcStateManager.dirty(fieldName);
  }
  



  public StateManager pcGetStateManager()
  {
    return pcStateManager;
  }
  



  public Object pcGetVersion()
  {
    if (pcStateManager == null) {
      return null;
    }
    return pcStateManager.getVersion();
  }
  
  /**
   * An attached StateManager chooses its successor, and its return value is stored, which may
   * differ from the argument. Only an unmanaged instance takes the argument as is.
   */
  public void pcReplaceStateManager(StateManager stateManager) throws SecurityException {
    if (pcStateManager != null) {
      pcStateManager = pcStateManager.replaceStateManager(stateManager);
    } else {
      pcStateManager = stateManager;
    }
  }
  



  /**
   * This embeddable has no key fields, so all four id-copy methods do nothing and both
   * pcNewObjectIdInstance overloads return null.
   */
  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object objectId) {}
  



  public void pcCopyKeyFieldsToObjectId(Object objectId) {}
  



  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object objectId) {}
  



  public void pcCopyKeyFieldsFromObjectId(Object objectId) {}
  



  public Object pcNewObjectIdInstance()
  {
    return null;
  }
  




  public Object pcNewObjectIdInstance(Object key)
  {
    return null;
  }
  
  /**
   * When managed, accessingField is called with absolute index 0 before the raw value is returned,
   * so the StateManager sees every read.
   */
  private static final int pcGetintEmbed(AnnoOverEmbed instance) {
    if (instance.pcStateManager == null) {
      return instance.intEmbed;
    }
    int fieldIndex = pcInheritedFieldCount + 0;
    instance.pcStateManager.accessingField(fieldIndex);
    return instance.intEmbed;
  }
  




  /**
   * When managed, the field is not assigned here. The StateManager receives the index, old value,
   * new value and a trailing 0, and the assignment is left to it.
   */
  private static final void pcSetintEmbed(AnnoOverEmbed instance, int value)
  {
    if (instance.pcStateManager == null) {
      instance.intEmbed = value;
      return;
    }
    instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 0, instance.intEmbed, value, 0);
  }
  



  private static final String pcGetstrEmbed(AnnoOverEmbed instance)
  {
    if (instance.pcStateManager == null) {
      return instance.strEmbed;
    }
    int fieldIndex = pcInheritedFieldCount + 1;
    instance.pcStateManager.accessingField(fieldIndex);
    return instance.strEmbed;
  }
  




  private static final void pcSetstrEmbed(AnnoOverEmbed instance, String value)
  {
    if (instance.pcStateManager == null) {
      instance.strEmbed = value;
      return;
    }
    instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 1, instance.strEmbed, value, 0);
  }
  









  /**
   * Returns one of three results. An attached StateManager's isDetached decides. Without one,
   * detached state that is non-null and not the DESERIALIZED marker gives TRUE. Since
   * pcisDetachedStateDefinitive always returns false, the remaining case returns null rather than
   * FALSE.
   */
  public Boolean pcIsDetached()
  {
    if (pcStateManager != null) {
      if (pcStateManager.isDetached()) {
        return Boolean.TRUE;
      }
      return Boolean.FALSE;
    }
    if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
    {
      return Boolean.TRUE;
    }
    if (pcisDetachedStateDefinitive())
      return Boolean.FALSE;
    return null;
  }
  
  private boolean pcisDetachedStateDefinitive() {
    return false;
  }
  














  public Object pcGetDetachedState()
  {
    return pcDetachedState;
  }
  



  public void pcSetDetachedState(Object detachedState)
  {
    pcDetachedState = detachedState;
  }
}
