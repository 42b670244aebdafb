/*
 * Persists a car with a generated int id, make, model, model year and a many-to-one owner, and
 * implements OpenJPA's PersistenceCapable contract by hand so that an attached StateManager
 * mediates field reads and writes. Public getters and setters delegate to static pcGet/pcSet
 * helpers, which touch the field directly when no StateManager is attached and otherwise report
 * the access by absolute field index. The static block registers field names, types and flags with
 * PCRegistry when the class loads. One index order (id 0, make 1, model 2, modelYear 3, owner 4)
 * is shared by the metadata arrays, the replace/provide/copy switches and the accessors, so all of
 * them must change together.
 */
package org.apache.openjpa.persistence.jdbc.order;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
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
@Table(name="OC_CAR")
public class Car implements PersistenceCapable {
    @Id @GeneratedValue
    private int id;

    @ManyToOne
    private Owner owner;

    @Basic
    private int modelYear;

    @Basic
    private String make;

    @Basic
    private String model;

    // Enhancement metadata registered with PCRegistry
    private static int pcInheritedFieldCount;
    /**
     * The position of each name here is its local field index, and pcFieldTypes and pcFieldFlags
     * must list their entries in the same order.
     */
    private static String[] pcFieldNames = new String[] { "id", "make", "model", "modelYear", "owner" };
    private static Class[] pcFieldTypes = new Class[] { int.class, String.class, String.class, int.class, Owner.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 26, 10 };
    /**
     * Never assigned, so it stays null, and pcInheritedFieldCount keeps its default 0; absolute
     * and local field indexes are therefore equal.
     */
    private static Class pcPCSuperclass;
    /**
     * Null while the instance is unmanaged; every accessor and state query checks for null first
     * and falls back to plain field access or a false/null answer.
     */
    protected transient StateManager pcStateManager;
    /**
     * Read by pcIsDetached when no StateManager is attached.
     */
    private transient Object pcDetachedState;

    /** Default constructor needed for JPA compliance. */
    public Car() {
    }

    /**
     * Leaves id at 0 and owner null; with no StateManager and no detached state, pcIsDetached then
     * answers null.
     */
    public Car(int modelYear, String make, String model) {
        this.modelYear = modelYear;
        this.make      = make;
        this.model     = model;
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setModelYear(int modelYear) {
        pcSetmodelYear(this, modelYear);
    }

    public int getModelYear() {
        return pcGetmodelYear(this);
    }

    public void setMake(String make) {
        pcSetmake(this, make);
    }

    public String getMake() {
        return pcGetmake(this);
    }

    public void setModel(String model) {
        pcSetmodel(this, model);
    }

    public String getModel() {
        return pcGetmodel(this);
    }

    public void setOwner(Owner value) { pcSetowner(this, value);  }
    public Owner getOwner()           { return pcGetowner(this);  }

    @Override
	public boolean equals(Object o) {
        // Owner is not part of the comparison. The getters are used, so on a managed instance each
        // compared field is reported to the StateManager through accessingField.
        if ((o == null) || ((o instanceof Car) == false)) {
            return false;
        }
        Car cObj = (Car) o;
        return this.getId() == cObj.getId() &&
            this.getMake().equals(cObj.getMake()) &&
            this.getModel().equals(cObj.getModel()) &&
            this.getModelYear() == cObj.getModelYear();
    }
 public int pcGetEnhancementContractVersion()
 {
  return 255933283;
 }

 /**
  * Resets every managed field to its Java default; pcNewInstance calls this before attaching the
  * StateManager.
  */
 protected void pcClearFields()
 {
  this.id = 0;
  this.make = null;
  this.model = null;
  this.modelYear = 0;
  this.owner = null;
 }

 /**
  * The oid must be an IntId, or pcCopyKeyFieldsFromObjectId throws ClassCastException; the id is
  * written straight into the field.
  */
 public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
 {
  Car car = new Car();
  if (clear)
   car.pcClearFields();
  car.pcStateManager = sm;
  car.pcCopyKeyFieldsFromObjectId(oid);
  return car;
 }

 public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
 {
  Car car = new Car();
  if (clear)
   car.pcClearFields();
  car.pcStateManager = sm;
  return car;
 }

 /**
  * Must equal the length of pcFieldNames.
  */
 protected static int pcGetManagedFieldCount()
 {
  return 5;
 }

 /**
  * Converts the absolute index to a local one and pulls the new value from the StateManager, so a
  * StateManager must be attached. An index below pcInheritedFieldCount or above 4 throws
  * IllegalArgumentException.
  */
 public void pcReplaceField(int field)
 {
  int i = field - pcInheritedFieldCount;
  if (i < 0)
   throw new IllegalArgumentException();
  switch (i)
  {
  case 0:
   this.id = this.pcStateManager.replaceIntField(this, field);
   return;
  case 1:
   this.make = ((String)this.pcStateManager.replaceStringField(this, field));
   return;
  case 2:
   this.model = ((String)this.pcStateManager.replaceStringField(this, field));
   return;
  case 3:
   this.modelYear = this.pcStateManager.replaceIntField(this, field);
   return;
  case 4:
   this.owner = ((Owner)this.pcStateManager.replaceObjectField(this, field));
   return;
  }
  throw new IllegalArgumentException();
 }

 /**
  * Applies indexes in array order; an invalid index throws after the earlier ones have been
  * replaced.
  */
 public void pcReplaceFields(int[] fields)
 {
  int i = 0; for (int j = fields.length; i < j; ++i)
   pcReplaceField(fields[i]);
 }

 /**
  * Pushes the current value of one field to the StateManager, the reverse of pcReplaceField, with
  * the same index checks.
  */
 public void pcProvideField(int field)
 {
  int i = field - pcInheritedFieldCount;
  if (i < 0)
   throw new IllegalArgumentException();
  switch (i)
  {
  case 0:
   this.pcStateManager.providedIntField(this, field, this.id);
   return;
  case 1:
   this.pcStateManager.providedStringField(this, field, this.make);
   return;
  case 2:
   this.pcStateManager.providedStringField(this, field, this.model);
   return;
  case 3:
   this.pcStateManager.providedIntField(this, field, this.modelYear);
   return;
  case 4:
   this.pcStateManager.providedObjectField(this, field, this.owner);
   return;
  }
  throw new IllegalArgumentException();
 }

 public void pcProvideFields(int[] fields)
 {
  int i = 0; for (int j = fields.length; i < j; ++i)
   pcProvideField(fields[i]);
 }

 /**
  * Copies the raw value without notifying any StateManager; for owner only the reference is
  * copied.
  */
 protected void pcCopyField(Car other, int field)
 {
  int i = field - pcInheritedFieldCount;
  if (i < 0)
   throw new IllegalArgumentException();
  switch (i)
  {
  case 0:
   this.id = other.id;
   return;
  case 1:
   this.make = other.make;
   return;
  case 2:
   this.model = other.model;
   return;
  case 3:
   this.modelYear = other.modelYear;
   return;
  case 4:
   this.owner = other.owner;
   return;
  }
  throw new IllegalArgumentException();
 }

 /**
  * Both instances must share the same StateManager, and it must not be null. Two unmanaged cars
  * pass the first check and then fail with IllegalStateException.
  */
 public void pcCopyFields(Object obj, int[] fields)
 {
  Car other = (Car)obj;
  if (other.pcStateManager != this.pcStateManager)
   throw new IllegalArgumentException();
  StateManager sm = this.pcStateManager;
  if (sm == null)
   throw new IllegalStateException();
  int i = 0; for (int j = fields.length; i < j; ++i)
   pcCopyField(other, fields[i]);
 }

 public Object pcGetGenericContext()
 {
  return (this.pcStateManager == null) ? null : this.pcStateManager.getGenericContext();
 }

 public Object pcFetchObjectId()
 {
  return (this.pcStateManager == null) ? null : this.pcStateManager.fetchObjectId();
 }

 public boolean pcIsDeleted()
 {
  return (this.pcStateManager != null) && (this.pcStateManager.isDeleted());
 }

 /**
  * RedefinitionHelper.dirtyCheck runs before isDirty is read; without a StateManager the answer is
  * false.
  */
 public boolean pcIsDirty()
 {
  if (this.pcStateManager == null)
   return false;
  StateManager sm = this.pcStateManager;
  RedefinitionHelper.dirtyCheck(sm);
  return sm.isDirty();
 }

 public boolean pcIsNew() {
  return (this.pcStateManager != null) && (this.pcStateManager.isNew());
 }

 public boolean pcIsPersistent() {
  return (this.pcStateManager != null) && (this.pcStateManager.isPersistent());
 }

 public boolean pcIsTransactional() {
  return (this.pcStateManager != null) && (this.pcStateManager.isTransactional());
 }

 public boolean pcSerializing() {
  return (this.pcStateManager != null) && (this.pcStateManager.serializing());
 }

 public void pcDirty(String fieldName) {
  if (this.pcStateManager == null)
   return;
  this.pcStateManager.dirty(fieldName);
 }

 public StateManager pcGetStateManager() {
  return this.pcStateManager;
 }

 public Object pcGetVersion() {
  return (this.pcStateManager == null) ? null : this.pcStateManager.getVersion();
 }

 /**
  * When a StateManager is already attached, it decides the outcome, and whatever
  * replaceStateManager returns is stored. Otherwise the argument is set directly.
  */
 public void pcReplaceStateManager(StateManager sm)
  throws SecurityException
 {
  if (this.pcStateManager != null) {
   this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
   return;
  }
  this.pcStateManager = sm;
 }

 /**
  * Both ToObjectId variants throw InternalException; the id only flows from an IntId into the
  * instance, never back.
  */
 public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid)
 {
  throw new InternalException();
 }

 public void pcCopyKeyFieldsToObjectId(Object oid)
 {
  throw new InternalException();
 }

 /**
  * Hands the IntId value to the consumer at absolute index 0 instead of setting the field.
  */
 public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
  IntId intId = (IntId)oid;
  consumer.storeIntField(0 + pcInheritedFieldCount, intId.getId());
 }

 public void pcCopyKeyFieldsFromObjectId(Object oid) {
  IntId intId = (IntId)oid;
  this.id = intId.getId();
 }

 /**
  * The key must be a String, or the cast throws ClassCastException.
  */
 public Object pcNewObjectIdInstance(Object key) {
  return new IntId(Car.class, (String)key);
 }

 /**
  * Reads the id field directly, without the StateManager.
  */
 public Object pcNewObjectIdInstance() {
  return new IntId(Car.class, this.id);
 }

 static
 {
  // Runs once at class load and passes a prototype built with the no-arg constructor.
  PCRegistry.register(Car.class, (String[])pcFieldNames, (Class[])pcFieldTypes, (byte[])pcFieldFlags, (Class)pcPCSuperclass, "Car", new Car());
 }

 /**
  * Calling accessingField before the read gives the StateManager a chance to act on the field
  * first. Unmanaged instances skip it.
  */
 private static final int pcGetid(Car car)
 {
  if (car.pcStateManager == null)
   return car.id;
  car.pcStateManager.accessingField(pcInheritedFieldCount + 0);
  return car.id;
 }

 /**
  * When managed, the field is not assigned here; the StateManager receives the old value car.id
  * and the new value, and the write is left to it.
  */
 private static final void pcSetid(Car car, int value) {
  if (car.pcStateManager == null) {
   car.id = value;
   return;
  }
  car.pcStateManager.settingIntField(car, pcInheritedFieldCount + 0, car.id, value, 0);
 }

 private static final String pcGetmake(Car car)
 {
  if (car.pcStateManager == null)
   return car.make;
  car.pcStateManager.accessingField(pcInheritedFieldCount + 1);
  return car.make;
 }

 private static final void pcSetmake(Car car, String value) {
  if (car.pcStateManager == null) {
   car.make = value;
   return;
  }
  car.pcStateManager.settingStringField(car, pcInheritedFieldCount + 1, car.make, value, 0);
 }

 private static final String pcGetmodel(Car car)
 {
  if (car.pcStateManager == null)
   return car.model;
  car.pcStateManager.accessingField(pcInheritedFieldCount + 2);
  return car.model;
 }

 private static final void pcSetmodel(Car car, String value) {
  if (car.pcStateManager == null) {
   car.model = value;
   return;
  }
  car.pcStateManager.settingStringField(car, pcInheritedFieldCount + 2, car.model, value, 0);
 }

 private static final int pcGetmodelYear(Car car)
 {
  if (car.pcStateManager == null)
   return car.modelYear;
  car.pcStateManager.accessingField(pcInheritedFieldCount + 3);
  return car.modelYear;
 }

 private static final void pcSetmodelYear(Car car, int value) {
  if (car.pcStateManager == null) {
   car.modelYear = value;
   return;
  }
  car.pcStateManager.settingIntField(car, pcInheritedFieldCount + 3, car.modelYear, value, 0);
 }

 private static final Owner pcGetowner(Car car)
 {
  if (car.pcStateManager == null)
   return car.owner;
  car.pcStateManager.accessingField(pcInheritedFieldCount + 4);
  return car.owner;
 }

 private static final void pcSetowner(Car car, Owner value) {
  if (car.pcStateManager == null) {
   car.owner = value;
   return;
  }
  car.pcStateManager.settingObjectField(car, pcInheritedFieldCount + 4, car.owner, value, 0);
 }

 /**
  * Checks in order: an attached StateManager answers definitively; otherwise a detached state
  * other than DESERIALIZED, or a non-zero id, gives TRUE. For example, an unmanaged car with no
  * detached state and id 5 gives TRUE, with id 0 it gives null, because
  * pcisDetachedStateDefinitive is false and FALSE is never reached.
  */
 public java.lang.Boolean pcIsDetached()
 {
  if (this.pcStateManager != null) {
    if (this.pcStateManager.isDetached())
      return Boolean.TRUE;
    return Boolean.FALSE;
  }
  if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
    return Boolean.TRUE;
  if (this.id != 0)
      return Boolean.TRUE;
  if (!pcisDetachedStateDefinitive())
    return null;
  return Boolean.FALSE;
 }
 /**
  * pcisDetachedStateDefinitive always returns false; pcGetDetachedState returns the stored
  * detached state as is.
  */
 private boolean pcisDetachedStateDefinitive() { return false; }public Object pcGetDetachedState()
 {
  return this.pcDetachedState;
 }
 public void pcSetDetachedState(Object detachedState) {
  this.pcDetachedState = detachedState;
 }
}
