/*
 * A persistent phone-number entity keyed by its int number, holding the employees linked to it
 * through a many-to-many relation. Reads and writes of its two fields go through static
 * pcGet/pcSet helpers that notify an attached StateManager, or touch the fields directly when
 * unmanaged. Registration with PCRegistry supplies the field names, types and flags, and a blank
 * instance used by pcNewInstance. The StateManager moves values by slot number through
 * pcReplaceField and pcProvideField, and identity is an IntId built from number.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "PhoneEmbedTest")
public class PhoneNumber implements PersistenceCapable {

    @Id
    int number;

    /**
     * Inverse side, mapped from the Employee's contactInfo.phoneNumbers path. It starts as an
     * empty ArrayList on construction, but pcClearFields sets it to null.
     */
    @ManyToMany(mappedBy="contactInfo.phoneNumbers")
    Collection<Employee> employees = new ArrayList<Employee>();
    public int getNumber() { return pcGetnumber(this); }
    public void setNumber(int number) { pcSetnumber(this, number); }
    public Collection<Employee> getEmployees() { return pcGetemployees(this); }
    /**
     * Adds through the getter, so accessingField runs before the collection is changed; the add
     * itself sends no setting*Field call.
     */
    public void addEmployees(Employee em) { pcGetemployees(this).add(em); }

    /**
     * Zero with no persistent superclass, so absolute and local slots coincide.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Position sets the slots (employees 0, number 1), parallel with pcFieldTypes and
     * pcFieldFlags.
     */
    private static String[] pcFieldNames =
    { "employees", "number" };
    private static Class[] pcFieldTypes =
    { Collection.class, Integer.TYPE };
    private static byte[] pcFieldFlags =
    { 5, 26 };
    private static Class pcPCSuperclass;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static { PCRegistry.register(PhoneNumber.class,
     pcFieldNames,
     pcFieldTypes,
     pcFieldFlags,
     pcPCSuperclass,
     "PhoneNumber",
     (new PhoneNumber())); }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    /**
     * Unlike a freshly constructed instance, a cleared one has a null employees collection, not an
     * empty list.
     */
    protected void pcClearFields() {
      employees = null;
      number = 0;
    }
    /**
     * The oid must be an IntId; its value becomes number after the StateManager is attached.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear) {
  PhoneNumber phone = new PhoneNumber();
  if (clear)
    phone.pcClearFields();
  phone.pcStateManager = stateManager;
  phone.pcCopyKeyFieldsFromObjectId(oid);
  return phone; }

  public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear)
  {
    PhoneNumber phone = new PhoneNumber();
    if (clear)
      phone.pcClearFields();
    phone.pcStateManager = stateManager;
    return phone;
  }

  /**
   * Must equal the length of pcFieldNames; slots 0 and 1 are the only valid local indices.
   */
  protected static int pcGetManagedFieldCount()
  {
    return 2;
  }

  /**
   * Requires a non-null StateManager. Slot 0 casts the replaced object to Collection and slot 1
   * takes an int; any other slot throws IllegalArgumentException.
   */
  public void pcReplaceField(int index)
  {
    int i = index - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException();
    switch (i)
    {
    case 0:
      this.employees = ((Collection)this.pcStateManager.replaceObjectField(this, index));
      return;
    case 1:
      this.number = this.pcStateManager.replaceIntField(this, index);
      return;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Applies the indices in order; an invalid one throws after the earlier slots are already
   * replaced.
   */
  public void pcReplaceFields(int[] indices)
  {
    int i = indices.length;
    for (int j = 0; j < i; j++)
      pcReplaceField(indices[j]);
  }

  /**
   * Hands the current value of the slot to the StateManager; the same range rules as
   * pcReplaceField apply.
   */
  public void pcProvideField(int index)
  {
    int i = index - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException();
    switch (i)
    {
    case 0:
      this.pcStateManager.providedObjectField(this, index, this.employees);
      return;
    case 1:
      this.pcStateManager.providedIntField(this, index, this.number);
      return;
    }
    throw new IllegalArgumentException();
  }

  public void pcProvideFields(int[] indices)
  {
    int i = indices.length;
    for (int j = 0; j < i; j++)
      pcProvideField(indices[j]);
  }

  /**
   * Slot 0 copies the collection reference, so afterwards both instances share one collection
   * object.
   */
  protected void pcCopyField(PhoneNumber other, int index)
  {
    int i = index - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException();
    switch (i)
    {
    case 0:
      this.employees = other.employees;
      return;
    case 1:
      this.number = other.number;
      return;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Requires the same non-null StateManager on both; two unmanaged instances get past the equality
   * test but then fail with IllegalStateException.
   */
  public void pcCopyFields(Object source, int[] indices)
  {
    PhoneNumber other = (PhoneNumber)source;
    if (other.pcStateManager != this.pcStateManager)
      throw new IllegalArgumentException();
    StateManager stateManager = this.pcStateManager;
    if (stateManager == null)
      throw new IllegalStateException();
    int i = indices.length;
    for (int j = 0; j < i; j++)
      pcCopyField(other, indices[j]);
  }

  /**
   * These delegators return null or false, or do nothing, while unmanaged.
   */
  public Object pcGetGenericContext()
  {
    if (this.pcStateManager == null)
      return null;
    return this.pcStateManager.getGenericContext(); } 
  public Object pcFetchObjectId() { if (this.pcStateManager == null)
      return null;
    return this.pcStateManager.fetchObjectId(); } 
  public boolean pcIsDeleted() { if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isDeleted(); } 
  /**
   * dirtyCheck runs on the StateManager before isDirty is read.
   */
  public boolean pcIsDirty() {
    Object stateManager;
    if (this.pcStateManager == null) {
      return false;
    }stateManager = this.pcStateManager;
    RedefinitionHelper.dirtyCheck((StateManager)stateManager);
    return ((StateManager)stateManager).isDirty(); } 
  public boolean pcIsNew() { if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isNew(); } 
  public boolean pcIsPersistent() { if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isPersistent(); } 
  public boolean pcIsTransactional() { if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isTransactional(); } 
  public boolean pcSerializing() { if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.serializing(); } 
  public void pcDirty(String fieldName) { if (this.pcStateManager == null)
      return;
    this.pcStateManager.dirty(fieldName); } 
  public StateManager pcGetStateManager() { return this.pcStateManager; } 
  public Object pcGetVersion() { if (this.pcStateManager == null)
      return null;
    return this.pcStateManager.getVersion(); } 
  /**
   * An attached StateManager decides its replacement, and the value it returns is kept; with none
   * attached, the argument is stored.
   */
  public void pcReplaceStateManager(StateManager stateManager)
    throws SecurityException
  {
    if (this.pcStateManager != null)
    {
      this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
      return;
    }this.pcStateManager = stateManager;
  }

  /**
   * Both key-to-oid copies throw InternalException.
   */
  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
    throw new InternalException();
  }

  public void pcCopyKeyFieldsToObjectId(Object oid)
  {
    throw new InternalException();
  }

  /**
   * Stores the IntId value at absolute slot 1, the number field.
   */
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
  {
    IntId intId = (IntId)oid;
    consumer.storeIntField(1 + pcInheritedFieldCount, intId.getId());
  }

  public void pcCopyKeyFieldsFromObjectId(Object oid)
  {
    IntId intId = (IntId)oid;
    this.number = intId.getId();
  }

  /**
   * A non-String key fails the cast with ClassCastException.
   */
  public Object pcNewObjectIdInstance(Object key)
  {
    return new IntId(PhoneNumber.class, (String)key);
  }

  public Object pcNewObjectIdInstance() {
    return new IntId(PhoneNumber.class, this.number);
  }
  /**
   * When managed, accessingField runs before the collection is returned; callers such as
   * addEmployees then change that same object.
   */
  static final Collection pcGetemployees(PhoneNumber phone) { if (phone.pcStateManager == null)
      return phone.employees;
    int i = pcInheritedFieldCount + 0;
    phone.pcStateManager.accessingField(i);
    return phone.employees;
  } 
  /**
   * When managed, the old and new collections go to settingObjectField, and the field is not
   * assigned here.
   */
  static final void pcSetemployees(PhoneNumber phone, Collection employees) { if (phone.pcStateManager == null) {
      phone.employees = employees;
      return;
    }phone.pcStateManager.settingObjectField(phone, pcInheritedFieldCount + 0, phone.employees, employees, 0); 
  }

  static final int pcGetnumber(PhoneNumber phone) { if (phone.pcStateManager == null)
      return phone.number;
    int i = pcInheritedFieldCount + 1;
    phone.pcStateManager.accessingField(i);
    return phone.number;
  } 
  static final void pcSetnumber(PhoneNumber phone, int number) { if (phone.pcStateManager == null) {
      phone.number = number;
      return;
    }phone.pcStateManager.settingIntField(phone, pcInheritedFieldCount + 1, phone.number, number, 0);
  }
  /**
   * Same three-way answer as in other entities: the StateManager's view when managed, TRUE when
   * unmanaged with detached state other than DESERIALIZED, else null, because
   * pcisDetachedStateDefinitive is false.
   */
  public Boolean pcIsDetached() {
    if (pcStateManager!=null) {
      if (pcStateManager.isDetached()) {
        return Boolean.TRUE;
      }
      return Boolean.FALSE;
    }
    if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
      return Boolean.TRUE;
    }
    return pcisDetachedStateDefinitive()? Boolean.FALSE:null;
  }

  private boolean pcisDetachedStateDefinitive() 
  {
      return false;
  }

  public Object pcGetDetachedState() {
    return pcDetachedState;
  }

  public void pcSetDetachedState(Object pcDetachedState) {
    this.pcDetachedState = pcDetachedState;
  }
}
