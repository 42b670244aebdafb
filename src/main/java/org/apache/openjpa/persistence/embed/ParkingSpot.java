/*
 * A persistent parking-spot entity whose three fields (assignedTo, garage, id) are read and
 * written through static pcGet/pcSet helpers. These helpers notify an attached StateManager, or
 * touch the fields directly when none is attached. The static block registers the field metadata
 * and a blank instance with PCRegistry, and pcNewInstance builds further instances from it. The
 * StateManager moves values in and out by numbered slot: pcReplaceField pulls values from it and
 * pcProvideField pushes them to it, both using the order of pcFieldNames. Identity is an IntId
 * built from the id field.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "ParkingEmbedTest")
public class ParkingSpot implements PersistenceCapable {

    @Id
    int id;
    String garage;

    /**
     * Inverse side of the one-to-one: JPA maps it from the Employee's location.parkingSpot path,
     * so this side holds no join column of its own.
     */
    @OneToOne(mappedBy="location.parkingSpot")
    Employee assignedTo;
    /**
     * Public accessors go through the static pc helpers so that an attached StateManager sees
     * every read and write; touching the fields directly would skip the accessingField and
     * setting*Field calls.
     */
    public int getId() { return pcGetid(this); }
    public void setId(int id) { pcSetid(this, id); }
    public String getGarage() { return pcGetgarage(this); }
    public void setGarage(String garage) { pcSetgarage(this, garage); }
    public Employee getAssignedTo() { return pcGetassignedTo(this); }
    public void setAssignedTo(Employee em) { pcSetassignedTo(this, em); }
    /**
     * Zero because there is no persistent superclass; the absolute index of a field is this count
     * plus its local slot.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Position in this array fixes each slot number (assignedTo 0, garage 1, id 2), and
     * pcFieldTypes and pcFieldFlags are parallel to it by position.
     */
    private static String[] pcFieldNames =
    { "assignedTo", "garage", "id" };
    private static Class[] pcFieldTypes =
    { Employee.class, String.class, Integer.TYPE };
    private static byte[] pcFieldFlags =
    { 10, 26, 26 };
    /**
     * Never assigned, so null is registered, meaning no persistent superclass.
     */
    private static Class pcPCSuperclass;
    /**
     * Null means the instance is unmanaged; each pc method checks this before delegating.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static { PCRegistry.register(ParkingSpot.class,
     pcFieldNames,
     pcFieldTypes,
     pcFieldFlags,
     pcPCSuperclass,
     "ParkingSpot",
     (new ParkingSpot())); }

    public int pcGetEnhancementContractVersion()
    {
      return 255933283;
    }
    /**
     * Resets every field to its Java default; pcNewInstance runs it only when clear is true.
     */
    protected void pcClearFields() {
      assignedTo = null;
      garage = null;
      id = 0;
    }
    /**
     * Like the two-argument form, but then loads id from oid, which must be an IntId or the cast
     * throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear) {
  ParkingSpot spot = new ParkingSpot();
  if (clear)
    spot.pcClearFields();
  spot.pcStateManager = stateManager;
  spot.pcCopyKeyFieldsFromObjectId(oid);
  return spot; }

  public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear)
  {
    ParkingSpot spot = new ParkingSpot();
    if (clear)
      spot.pcClearFields();
    spot.pcStateManager = stateManager;
    return spot;
  }

  /**
   * Must equal the length of pcFieldNames, the number of slots that the switches below accept.
   */
  protected static int pcGetManagedFieldCount()
  {
    return 3;
  }

  /**
   * Requires a non-null StateManager, which is dereferenced without a check. For example, index 1
   * gives local slot 1, so garage takes the value from replaceStringField; a negative local slot
   * or one above 2 throws IllegalArgumentException.
   */
  public void pcReplaceField(int index)
  {
    int i = index - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException();
    switch (i)
    {
    case 0:
      this.assignedTo = ((Employee)this.pcStateManager.replaceObjectField(this, index));
      return;
    case 1:
      this.garage = this.pcStateManager.replaceStringField(this, index);
      return;
    case 2:
      this.id = this.pcStateManager.replaceIntField(this, index);
      return;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Replaces fields in array order; a bad index throws partway, leaving the earlier slots already
   * replaced.
   */
  public void pcReplaceFields(int[] indices)
  {
    int i = indices.length;
    for (int j = 0; j < i; j++)
      pcReplaceField(indices[j]);
  }

  /**
   * Mirror of pcReplaceField: hands the current value of the slot to the StateManager instead of
   * taking a new one.
   */
  public void pcProvideField(int index)
  {
    int i = index - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException();
    switch (i)
    {
    case 0:
      this.pcStateManager.providedObjectField(this, index, this.assignedTo);
      return;
    case 1:
      this.pcStateManager.providedStringField(this, index, this.garage);
      return;
    case 2:
      this.pcStateManager.providedIntField(this, index, this.id);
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
   * Copies the raw field from other without any StateManager notification; the same slot numbering
   * and range checks apply.
   */
  protected void pcCopyField(ParkingSpot other, int index)
  {
    int i = index - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException();
    switch (i)
    {
    case 0:
      this.assignedTo = other.assignedTo;
      return;
    case 1:
      this.garage = other.garage;
      return;
    case 2:
      this.id = other.id;
      return;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Both instances must share the same StateManager, and it must be non-null. Two unmanaged
   * instances pass the first check (null equals null) and then fail with IllegalStateException. A
   * source of another type fails the cast.
   */
  public void pcCopyFields(Object source, int[] indices)
  {
    ParkingSpot other = (ParkingSpot)source;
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
   * Each of these delegators returns null or false for an unmanaged instance instead of calling
   * the StateManager.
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
   * Runs RedefinitionHelper.dirtyCheck on the StateManager before asking isDirty.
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
   * When a StateManager is already attached, it decides the swap, and its replaceStateManager
   * result becomes the new value. Otherwise the argument is stored directly.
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
   * Both key-to-oid copies throw InternalException; ids are built through pcNewObjectIdInstance
   * instead.
   */
  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
    throw new InternalException();
  }

  public void pcCopyKeyFieldsToObjectId(Object oid)
  {
    throw new InternalException();
  }

  /**
   * Hands the IntId value to the consumer at absolute slot 2, the id field.
   */
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
  {
    IntId intId = (IntId)oid;
    consumer.storeIntField(2 + pcInheritedFieldCount, intId.getId());
  }

  public void pcCopyKeyFieldsFromObjectId(Object oid)
  {
    IntId intId = (IntId)oid;
    this.id = intId.getId();
  }

  /**
   * The key must be a String; any other type throws ClassCastException.
   */
  public Object pcNewObjectIdInstance(Object key)
  {
    return new IntId(ParkingSpot.class, (String)key);
  }

  /**
   * Reads id directly, without accessingField, to build the IntId.
   */
  public Object pcNewObjectIdInstance() {
    return new IntId(ParkingSpot.class, this.id);
  }
  /**
   * When managed, calls accessingField with the slot before reading, so the StateManager acts
   * before the field's current value is returned.
   */
  static final Employee pcGetassignedTo(ParkingSpot spot) { if (spot.pcStateManager == null)
      return spot.assignedTo;
    int i = pcInheritedFieldCount + 0;
    spot.pcStateManager.accessingField(i);
    return spot.assignedTo;
  } 
  /**
   * When managed, passes the old and new values to settingObjectField and does not assign the
   * field here.
   */
  static final void pcSetassignedTo(ParkingSpot spot, Employee assignedTo) { if (spot.pcStateManager == null) {
      spot.assignedTo = assignedTo;
      return;
    }spot.pcStateManager.settingObjectField(spot, pcInheritedFieldCount + 0, spot.assignedTo, assignedTo, 0); 
  }

  static final String pcGetgarage(ParkingSpot spot) { if (spot.pcStateManager == null)
      return spot.garage;
    int i = pcInheritedFieldCount + 1;
    spot.pcStateManager.accessingField(i);
    return spot.garage;
  } 
  static final void pcSetgarage(ParkingSpot spot, String garage) { if (spot.pcStateManager == null) {
      spot.garage = garage;
      return;
    }spot.pcStateManager.settingStringField(spot, pcInheritedFieldCount + 1, spot.garage, garage, 0); 
  }

  static final int pcGetid(ParkingSpot spot) { if (spot.pcStateManager == null)
      return spot.id;
    int i = pcInheritedFieldCount + 2;
    spot.pcStateManager.accessingField(i);
    return spot.id;
  } 
  static final void pcSetid(ParkingSpot spot, int id) { if (spot.pcStateManager == null) {
      spot.id = id;
      return;
    }spot.pcStateManager.settingIntField(spot, pcInheritedFieldCount + 2, spot.id, id, 0);
  }
  /**
   * A managed instance reports what its StateManager says. An unmanaged one is detached when it
   * holds detached state other than DESERIALIZED. Otherwise, because pcisDetachedStateDefinitive
   * returns false, the answer is null (unknown) rather than FALSE.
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
