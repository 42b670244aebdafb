/*
 * Groups an Address reference, a list of PhoneNumber references and a nested EmergencyContactInfo
 * as an embeddable that implements the PersistenceCapable contract. Public accessors delegate to
 * static pcGet/pcSet helpers. These report reads and writes to an attached StateManager, and touch
 * the fields directly when none is attached. The StateManager exchanges values through
 * pcProvideField and pcReplaceField, indexed by position in pcFieldNames plus
 * pcInheritedFieldCount. That order is alphabetical, so it differs from declaration order.
 * Metadata is registered with PCRegistry once, during class initialization.
 */
package org.apache.openjpa.persistence.embed.attrOverrides;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class ContactInfo
  implements PersistenceCapable
{
  @ManyToOne
  Address address;
  @ManyToMany
  List<PhoneNumber> phoneNumbers = new ArrayList();
  
  @Embedded
  EmergencyContactInfo ecInfo;
  
  public List<PhoneNumber> getPhoneNumbers() {
    return pcGetphoneNumbers(this);
  }
  
  /**
   * Appends to the list returned by the tracked getter. The StateManager sees a read of index 2,
   * but no set call, because the field keeps referencing the same list.
   */
  public void addPhoneNumber(PhoneNumber phoneNumber) {
    pcGetphoneNumbers(this).add(phoneNumber);
  }
  
  public Address getAddress() {
    return pcGetaddress(this);
  }
  
  public void setAddress(Address address) {
    pcSetaddress(this, address);
  }
  
  public EmergencyContactInfo getEmergencyContactInfo() {
    return pcGetecInfo(this);
  }
  
  public void setEmergencyContactInfo(EmergencyContactInfo ecInfo) {
    pcSetecInfo(this, ecInfo);
  }
  


  /**
   * Null means unmanaged. The helpers then read and write fields raw, and lifecycle queries answer
   * false or null.
   */
  protected transient StateManager pcStateManager;
  
  private transient Object pcDetachedState;
  
  // Enhancer metadata describing the managed fields
  private static int pcInheritedFieldCount = 0;
  /**
   * Indexes follow this array: address 0, ecInfo 1, phoneNumbers 2. Every switch and helper uses
   * these positions. Adding or reordering a field means keeping the names, types, flags, switch
   * cases and the count of 3 in pcGetManagedFieldCount consistent.
   */
  private static String[] pcFieldNames = { "address", "ecInfo", "phoneNumbers" };
  private static Class[] pcFieldTypes = { Address.class, EmergencyContactInfo.class, List.class };
  private static byte[] pcFieldFlags = { 10, 10, 5 };
  
  private static Class pcPCSuperclass = null;
  
  static {
    // Registers the parallel metadata arrays with a null superclass and a fresh ContactInfo
    // instance.
    PCRegistry.register(ContactInfo.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new ContactInfo());
  }
  






  public int pcGetEnhancementContractVersion()
  {
    return 255933283;
  }
  
  /**
   * Nulls all three references, including the list that the field initializer created.
   */
  protected void pcClearFields() {
    address = null;
    ecInfo = null;
    phoneNumbers = null;
  }
  
  public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
    ContactInfo instance = new ContactInfo();
    if (clearFields) {
      instance.pcClearFields();
    }
    instance.pcStateManager = stateManager;
    return instance;
  }
  
  /**
   * pcCopyKeyFieldsFromObjectId is empty, so the objectId argument leaves the instance unchanged.
   */
  public PersistenceCapable pcNewInstance(StateManager stateManager, Object objectId, boolean clearFields) {
    ContactInfo instance = (ContactInfo)pcNewInstance(stateManager, clearFields);
    instance.pcCopyKeyFieldsFromObjectId(objectId);
    return instance;
  }
  
  protected static int pcGetManagedFieldCount() {
    return 3;
  }
  
  /**
   * All three fields are object-typed, so each case calls replaceObjectField and casts the result
   * to the field's type. For example, index 2 stores the returned value as the List. An index
   * outside 0 to 2 after subtracting pcInheritedFieldCount throws IllegalArgumentException, and a
   * null StateManager causes a NullPointerException.
   */
  public void pcReplaceField(int fieldIndex) {
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    if (relativeIndex < 0) {
      throw new IllegalArgumentException();
    }
    switch (relativeIndex) {
    case 0: 
      address = ((Address)pcStateManager.replaceObjectField(this, fieldIndex));
      return;
    case 1: 
      ecInfo = ((EmergencyContactInfo)pcStateManager.replaceObjectField(this, fieldIndex));
      return;
    case 2: 
      phoneNumbers = ((List)pcStateManager.replaceObjectField(this, fieldIndex));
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
   * Hands each current reference to providedObjectField, with the same index mapping and checks as
   * pcReplaceField.
   */
  public void pcProvideField(int fieldIndex) {
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    if (relativeIndex < 0) {
      throw new IllegalArgumentException();
    }
    switch (relativeIndex) {
    case 0: 
      pcStateManager.providedObjectField(this, fieldIndex, address);
      return;
    case 1: 
      pcStateManager.providedObjectField(this, fieldIndex, ecInfo);
      return;
    case 2: 
      pcStateManager.providedObjectField(this, fieldIndex, phoneNumbers);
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
  
  protected void pcCopyField(ContactInfo source, int fieldIndex) {
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    if (relativeIndex < 0) {
      throw new IllegalArgumentException();
    }
    switch (relativeIndex) {
    case 0: 
      address = source.address;
      return;
    case 1: 
      ecInfo = source.ecInfo;
      return;
    case 2: 
      phoneNumbers = source.phoneNumbers;
      return;
    }
    
    throw new IllegalArgumentException();
  }
  

  /**
   * Requires the other object to be a ContactInfo with the same non-null StateManager. Shared-null
   * instances fail with IllegalStateException after passing the identity check. Copies are
   * shallow: the list and the nested objects end up shared between both instances.
   */
  public void pcCopyFields(Object other, int[] fieldIndices)
  {
    ContactInfo source = (ContactInfo)other;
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
   * Gives RedefinitionHelper.dirtyCheck the StateManager before querying isDirty.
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
   * When one is already attached, the current StateManager's replaceStateManager result becomes
   * the new value. Otherwise the argument is stored directly.
   */
  public void pcReplaceStateManager(StateManager stateManager) throws SecurityException {
    if (pcStateManager != null) {
      pcStateManager = pcStateManager.replaceStateManager(stateManager);
    } else {
      pcStateManager = stateManager;
    }
  }
  



  /**
   * There are no key fields, so all id-copy methods are empty and no object-id instance is ever
   * created.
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
   * Unlike the private helpers in AnnoOverEmbed, these are package-private, so other classes in
   * this package can call them. When managed, accessingField is reported for index 0 before the
   * raw reference is returned.
   */
  static final Address pcGetaddress(ContactInfo instance) { if (instance.pcStateManager == null) {
      return instance.address;
    }
    int fieldIndex = pcInheritedFieldCount + 0;
    instance.pcStateManager.accessingField(fieldIndex);
    return instance.address;
  }
  
  /**
   * When managed, the field is left untouched. settingObjectField receives the old and new
   * Address, and the assignment is left to the StateManager.
   */
  static final void pcSetaddress(ContactInfo instance, Address value) {
    if (instance.pcStateManager == null) {
      instance.address = value;
      return;
    }
    instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance.address, value, 0);
  }
  



  static final EmergencyContactInfo pcGetecInfo(ContactInfo instance)
  {
    if (instance.pcStateManager == null) {
      return instance.ecInfo;
    }
    int fieldIndex = pcInheritedFieldCount + 1;
    instance.pcStateManager.accessingField(fieldIndex);
    return instance.ecInfo;
  }
  




  static final void pcSetecInfo(ContactInfo instance, EmergencyContactInfo value)
  {
    if (instance.pcStateManager == null) {
      instance.ecInfo = value;
      return;
    }
    instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 1, instance.ecInfo, value, 0);
  }
  



  static final List pcGetphoneNumbers(ContactInfo instance)
  {
    if (instance.pcStateManager == null) {
      return instance.phoneNumbers;
    }
    int fieldIndex = pcInheritedFieldCount + 2;
    instance.pcStateManager.accessingField(fieldIndex);
    return instance.phoneNumbers;
  }
  




  /**
   * Follows the same pattern for the list at index 2: a raw write when unmanaged, and otherwise
   * hand-off to settingObjectField with the old list, the new list and a trailing 0.
   */
  static final void pcSetphoneNumbers(ContactInfo instance, List value)
  {
    if (instance.pcStateManager == null) {
      instance.phoneNumbers = value;
      return;
    }
    instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 2, instance.phoneNumbers, value, 0);
  }
  









  /**
   * An attached StateManager answers directly. Otherwise, detached state that is non-null and not
   * DESERIALIZED yields TRUE. Because pcisDetachedStateDefinitive returns false, every other case
   * yields null instead of FALSE.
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
