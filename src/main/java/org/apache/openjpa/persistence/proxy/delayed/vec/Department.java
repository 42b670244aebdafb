/*
 * Maps a department entity with an integer key and five Vector-valued associations and element
 * collections, each stored in its own join or collection table. The public getters and setters
 * call static pcGet/pcSet helpers. With no StateManager attached, these helpers read and write
 * fields directly. Otherwise they tell the StateManager about each read and hand it each write.
 * The StateManager loads and flushes state through pcReplaceField and pcProvideField, which use
 * field indices 0 to 5 in the alphabetical order registered with PCRegistry. Identity is an IntId
 * built from id, and the serialization hooks adjust the detached state that pcIsDetached inspects.
 */
package org.apache.openjpa.persistence.proxy.delayed.vec;

import jakarta.persistence.CascadeType;
import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinTable;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderColumn;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Vector;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.proxy.delayed.Award;
import org.apache.openjpa.persistence.proxy.delayed.Certification;
import org.apache.openjpa.persistence.proxy.delayed.IDepartment;
import org.apache.openjpa.persistence.proxy.delayed.IEmployee;
import org.apache.openjpa.persistence.proxy.delayed.Location;
import org.apache.openjpa.persistence.proxy.delayed.Product;
import org.apache.openjpa.util.InternalException;

/**
 * Implements PersistenceCapable directly and has no persistent superclass, so
 * pcInheritedFieldCount is 0 and every absolute field index equals its switch case number.
 */
@Entity
@Table(name="DC_DEPARTMENT")
public class Department implements IDepartment, Serializable, PersistenceCapable {

  private static final long serialVersionUID = -6923551949033215888L;
  /**
   * Stays 0 until the provider assigns a key; pcIsDetached treats any nonzero value on an
   * unmanaged instance as a sign of detachment.
   */
  @Id @GeneratedValue
  private int id;
  
  /**
   * The element type is the interface IEmployee, so targetEntity names Employee as the mapped
   * class; all operations cascade and loading is deferred until first access.
   */
  @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, targetEntity=Employee.class)
  @JoinTable(name="DC_DEP_EMP")
  private Vector<IEmployee> employees;
  /**
   * The order column stores each location's position in the join table, so a reloaded Vector keeps
   * the order it was saved in.
   */
  @OrderColumn
  @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY)
  @JoinTable(name="DC_DEP_LOC")
  private Vector<Location> locations;

  /**
   * Products and awards are fetched eagerly with the department; employees, locations and
   * certifications wait for first access.
   */
  @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.EAGER)
  @JoinTable(name="DC_DEP_PRD")
  private Vector<Product> products;
  /**
   * Certifications are stored as values in DC_DEP_CERT, not as separate entities, so they are
   * owned by this department.
   */
  @ElementCollection(fetch=FetchType.LAZY)
  @CollectionTable(name="DC_DEP_CERT")
  private Vector<Certification> certifications;
  @ElementCollection(fetch=FetchType.EAGER)
  @CollectionTable(name="DC_DEP_AWD")
  private Vector<Award> awards;

  /**
   * Each setter casts its Collection argument to Vector, so callers must pass a Vector or null;
   * any other Collection throws ClassCastException before the state manager is involved.
   */
  public void setEmployees(java.util.Collection<IEmployee> employees) {
    pcSetemployees(this, (java.util.Vector) employees);
  }
  /**
   * Getters go through pcGet helpers so a managed instance can load a lazy field before its value
   * is returned.
   */
  public java.util.Collection<IEmployee> getEmployees() {
    return pcGetemployees(this);
  }
  public void setId(int id) {
    pcSetid(this, id);
  }
  public int getId() {
    return pcGetid(this);
  }
  public void setLocations(java.util.Collection<Location> locations) {
    pcSetlocations(this, (java.util.Vector) locations);
  }
  public java.util.Collection<Location> getLocations() {
    return pcGetlocations(this);
  }
  public void setProducts(java.util.Collection<Product> products) {
    pcSetproducts(this, (java.util.Vector) products);
  }
  public java.util.Collection<Product> getProducts() {
    return pcGetproducts(this);
  }
  public void setCertifications(
      java.util.Collection<Certification> certifications) {
    pcSetcertifications(this, (java.util.Vector) certifications);
  }
  public java.util.Collection<Certification> getCertifications() {
    return pcGetcertifications(this);
  }
  public void setAwards(java.util.Collection<Award> awards) {
    pcSetawards(this, (java.util.Vector) awards);
  }
  public java.util.Collection<Award> getAwards() {
    return pcGetawards(this);
  }
  
  // PCEnhancer-Generated Code

  public int pcGetEnhancementContractVersion() {
    return 255933283;
  }

  /**
   * Resets all six fields to their Java defaults; pcNewInstance calls it only when pcVersionInit
   * is true.
   */
  protected void pcClearFields() {
    this.awards = null;
    this.certifications = null;
    this.employees = null;
    this.id = 0;
    this.locations = null;
    this.products = null;
  }

  /**
   * Builds a blank instance bound to the given state manager and then fills id from the object id;
   * pcField must be an IntId or the cast in pcCopyKeyFieldsFromObjectId fails.
   */
  public PersistenceCapable pcNewInstance(StateManager pcStateManager,
      Object pcField, boolean pcVersionInit) {
    Department pcInstance = new Department();
    if (pcVersionInit)
      pcInstance.pcClearFields();
    pcInstance.pcStateManager = pcStateManager;
    pcInstance.pcCopyKeyFieldsFromObjectId(pcField);
    return pcInstance;
  }

  /**
   * Same as above but leaves id at its default, since no object id is supplied.
   */
  public PersistenceCapable pcNewInstance(StateManager pcStateManager,
      boolean pcVersionInit) {
    Department pcInstance = new Department();
    if (pcVersionInit)
      pcInstance.pcClearFields();
    pcInstance.pcStateManager = pcStateManager;
    return pcInstance;
  }

  /**
   * Must equal the six cases in each switch and the six names registered in the static block.
   */
  protected static int pcGetManagedFieldCount() {
    return 6;
  }

  /**
   * Transient, so it is never serialized; null means the instance is unmanaged, and every pc
   * method checks for that first.
   */
  protected transient StateManager pcStateManager;

  /**
   * Pulls a value from the state manager into one field; the index minus pcInheritedFieldCount
   * picks the case, so index 3 reads through replaceIntField into id, and any index below 0 or
   * above 5 throws IllegalArgumentException.
   */
  public void pcReplaceField(int pcFieldIndex) {
    int pcParamIndex = pcFieldIndex - pcInheritedFieldCount;
    if (pcParamIndex < 0) {
      throw new IllegalArgumentException();
    }
    switch (pcParamIndex) {
      case 0:
        this.awards = (java.util.Vector) this.pcStateManager.replaceObjectField(
            this, pcFieldIndex);
        return;
      case 1:
        this.certifications = (java.util.Vector) this.pcStateManager
            .replaceObjectField(this, pcFieldIndex);
        return;
      case 2:
        this.employees = (java.util.Vector) this.pcStateManager
            .replaceObjectField(this, pcFieldIndex);
        return;
      case 3:
        this.id = this.pcStateManager.replaceIntField(this, pcFieldIndex);
        return;
      case 4:
        this.locations = (java.util.Vector) this.pcStateManager
            .replaceObjectField(this, pcFieldIndex);
        return;
      case 5:
        this.products = (java.util.Vector) this.pcStateManager
            .replaceObjectField(this, pcFieldIndex);
        return;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Replaces fields in array order; an invalid index throws partway through and leaves the earlier
   * fields already replaced.
   */
  public void pcReplaceFields(int[] pcFields) {
    int pcFieldsLength = pcFields.length;
    for (int i = 0; i < pcFieldsLength; i++)
      pcReplaceField(pcFields[i]);
  }

  /**
   * Reverse of pcReplaceField: hands the current value of one field to the state manager, using
   * the same index-to-field mapping.
   */
  public void pcProvideField(int pcFieldIndex) {
    int pcParamIndex = pcFieldIndex - pcInheritedFieldCount;
    if (pcParamIndex < 0) {
      throw new IllegalArgumentException();
    }
    switch (pcParamIndex) {
      case 0:
        this.pcStateManager.providedObjectField(this, pcFieldIndex,
            this.awards);
        return;
      case 1:
        this.pcStateManager.providedObjectField(this, pcFieldIndex,
            this.certifications);
        return;
      case 2:
        this.pcStateManager.providedObjectField(this, pcFieldIndex,
            this.employees);
        return;
      case 3:
        this.pcStateManager.providedIntField(this, pcFieldIndex, this.id);
        return;
      case 4:
        this.pcStateManager.providedObjectField(this, pcFieldIndex,
            this.locations);
        return;
      case 5:
        this.pcStateManager.providedObjectField(this, pcFieldIndex,
            this.products);
        return;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Same partial-failure behaviour as pcReplaceFields when an index is out of range.
   */
  public void pcProvideFields(int[] pcFields) {
    int pcFieldsLength = pcFields.length;
    for (int i = 0; i < pcFieldsLength; i++)
      pcProvideField(pcFields[i]);
  }

  /**
   * Copies by reference, so both instances share the same Vector objects afterwards.
   */
  protected void pcCopyField(Department pcInstance, int pcFieldIndex) {
    int pcParamIndex = pcFieldIndex - pcInheritedFieldCount;
    if (pcParamIndex < 0) {
      throw new IllegalArgumentException();
    }
    switch (pcParamIndex) {
      case 0:
        this.awards = pcInstance.awards;
        return;
      case 1:
        this.certifications = pcInstance.certifications;
        return;
      case 2:
        this.employees = pcInstance.employees;
        return;
      case 3:
        this.id = pcInstance.id;
        return;
      case 4:
        this.locations = pcInstance.locations;
        return;
      case 5:
        this.products = pcInstance.products;
        return;
    }
    throw new IllegalArgumentException();
  }

  /**
   * The identity check runs first, so two unmanaged instances pass it and then fail with
   * IllegalStateException; instances with different managers fail with IllegalArgumentException.
   */
  public void pcCopyFields(Object pcObject, int[] pcFields) {
    Department pcInstance = (Department) pcObject;
    if (pcInstance.pcStateManager != this.pcStateManager) {
      throw new IllegalArgumentException();
    }
    if (this.pcStateManager == null)
      throw new IllegalStateException();
    int pcFieldsLength = pcFields.length;
    for (int i = 0; i < pcFieldsLength; i++)
      pcCopyField(pcInstance, pcFields[i]);
  }

  /**
   * This and the state queries below return null or false for an unmanaged instance instead of
   * throwing.
   */
  public Object pcGetGenericContext() {
    if (this.pcStateManager == null)
      return null;
    return this.pcStateManager.getGenericContext();
  }

  public Object pcFetchObjectId() {
    if (this.pcStateManager == null)
      return null;
    return this.pcStateManager.fetchObjectId();
  }

  public boolean pcIsDeleted() {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isDeleted();
  }

  /**
   * RedefinitionHelper.dirtyCheck runs on the manager before isDirty is read, so its outcome is
   * included in the answer.
   */
  public boolean pcIsDirty() {
    if (this.pcStateManager == null)
      return false;
    StateManager sm = this.pcStateManager;
    RedefinitionHelper.dirtyCheck(sm);
    return sm.isDirty();
  }

  public boolean pcIsNew() {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isNew();
  }

  public boolean pcIsPersistent() {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isPersistent();
  }

  public boolean pcIsTransactional() {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isTransactional();
  }

  public boolean pcSerializing() {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.serializing();
  }

  /**
   * Marking a field dirty is silently ignored when no state manager is attached.
   */
  public void pcDirty(String fieldName) {
    if (this.pcStateManager == null)
      return;
    this.pcStateManager.dirty(fieldName);
  }

  public StateManager pcGetStateManager() {
    return this.pcStateManager;
  }

  public Object pcGetVersion() {
    if (this.pcStateManager == null)
      return null;
    return this.pcStateManager.getVersion();
  }

  /**
   * A managed instance lets its current manager decide the replacement and stores whatever that
   * call returns; an unmanaged one takes sm as given.
   */
  public void pcReplaceStateManager(StateManager sm) throws SecurityException {
    if (this.pcStateManager != null) {
      this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
    } else {
      this.pcStateManager = sm;
    }
  }

  /**
   * Copying key fields into an object id is not supported for this class and always throws
   * InternalException; ids come from pcNewObjectIdInstance instead.
   */
  public void pcCopyKeyFieldsToObjectId(
      org.apache.openjpa.enhance.FieldSupplier fm, Object oid) {
    throw new InternalException();
  }

  public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new InternalException();
  }

  /**
   * Sends the key to the consumer under absolute index 3, which is id; oid must be an IntId.
   */
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
    org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
    fm.storeIntField(3 + pcInheritedFieldCount, o.getId());
  }

  public void pcCopyKeyFieldsFromObjectId(Object oid) {
    org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
    this.id = o.getId();
  }

  /**
   * Parses the key from its string form; a non-String argument fails the cast.
   */
  public Object pcNewObjectIdInstance(Object oid) {
    return new org.apache.openjpa.util.IntId(Department.class, (String) oid);
  }

  /**
   * Wraps the current key, so id 42 gives an IntId for Department holding 42.
   */
  public Object pcNewObjectIdInstance() {
    return new org.apache.openjpa.util.IntId(Department.class, this.id);
  }

  /**
   * Getter pattern: when unmanaged the field is returned as is; when managed, accessingField(0) is
   * called first so the manager can load the lazy value before it is read.
   */
  private static final java.util.Vector pcGetawards(Department inst) {
    if (inst.pcStateManager == null)
      return inst.awards;
    int field = pcInheritedFieldCount + 0;
    inst.pcStateManager.accessingField(field);
    return inst.awards;
  }

  /**
   * Setter pattern: the field is assigned here only when unmanaged; when managed, the old and new
   * values go to settingObjectField and the manager handles the write.
   */
  private static final void pcSetawards(Department inst,
      java.util.Vector val) {
    if (inst.pcStateManager == null) {
      inst.awards = val;
    } else {
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0,
          inst.awards, val, 0);
    }
  }

  /**
   * Index 1; lazy, so accessingField may trigger the load.
   */
  private static final java.util.Vector pcGetcertifications(Department inst) {
    if (inst.pcStateManager == null)
      return inst.certifications;
    int field = pcInheritedFieldCount + 1;
    inst.pcStateManager.accessingField(field);
    return inst.certifications;
  }

  /**
   * Index 1 setter; follows the same unmanaged-or-delegate rule as pcSetawards.
   */
  private static final void pcSetcertifications(Department inst,
      java.util.Vector val) {
    if (inst.pcStateManager == null) {
      inst.certifications = val;
    } else {
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1,
          inst.certifications, val, 0);
    }
  }

  /**
   * Index 2; lazy employees are loaded through accessingField.
   */
  private static final java.util.Vector pcGetemployees(Department inst) {
    if (inst.pcStateManager == null)
      return inst.employees;
    int field = pcInheritedFieldCount + 2;
    inst.pcStateManager.accessingField(field);
    return inst.employees;
  }

  /**
   * Index 2 setter.
   */
  private static final void pcSetemployees(Department inst,
      java.util.Vector val) {
    if (inst.pcStateManager == null) {
      inst.employees = val;
    } else {
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2,
          inst.employees, val, 0);
    }
  }

  /**
   * Index 3; the only int field, so its setter uses settingIntField.
   */
  private static final int pcGetid(Department inst) {
    if (inst.pcStateManager == null)
      return inst.id;
    int field = pcInheritedFieldCount + 3;
    inst.pcStateManager.accessingField(field);
    return inst.id;
  }

  /**
   * Changing id on a managed instance goes through the manager, like the object fields.
   */
  private static final void pcSetid(Department inst, int val) {
    if (inst.pcStateManager == null) {
      inst.id = val;
    } else {
      inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 3,
          inst.id, val, 0);
    }
  }

  /**
   * Index 4; ordered by the order column.
   */
  private static final java.util.Vector pcGetlocations(Department inst) {
    if (inst.pcStateManager == null)
      return inst.locations;
    int field = pcInheritedFieldCount + 4;
    inst.pcStateManager.accessingField(field);
    return inst.locations;
  }

  /**
   * Index 4 setter.
   */
  private static final void pcSetlocations(Department inst,
      java.util.Vector val) {
    if (inst.pcStateManager == null) {
      inst.locations = val;
    } else {
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 4,
          inst.locations, val, 0);
    }
  }

  /**
   * Index 5; eager, but still reports access.
   */
  private static final java.util.Vector pcGetproducts(Department inst) {
    if (inst.pcStateManager == null)
      return inst.products;
    int field = pcInheritedFieldCount + 5;
    inst.pcStateManager.accessingField(field);
    return inst.products;
  }

  /**
   * Index 5 setter, the last managed field.
   */
  private static final void pcSetproducts(Department inst,
      java.util.Vector val) {
    if (inst.pcStateManager == null) {
      inst.products = val;
    } else {
      inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 5,
          inst.products, val, 0);
    }
  }

  /**
   * Managed instances ask the manager. For unmanaged ones the checks run in order: any detached
   * state other than DESERIALIZED gives TRUE; otherwise a nonzero id gives TRUE; otherwise,
   * because pcisDetachedStateDefinitive returns false, the result is null. For example, a freshly
   * deserialized copy with id 0 yields null.
   */
  public Boolean pcIsDetached() {
    if (this.pcStateManager != null) {
      if (this.pcStateManager.isDetached()) {
        return Boolean.TRUE;
      } else {
        return Boolean.FALSE;
      }
    } else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
      return Boolean.TRUE;
    } else if (this.id != 0) {
      return Boolean.TRUE;
    } else if (!pcisDetachedStateDefinitive()) {
      return null;
    } else if (pcGetDetachedState() == null) {
      return Boolean.FALSE;
    }
    return null;
  }

  /**
   * Always false, so pcIsDetached answers null rather than FALSE when the earlier tests do not
   * decide.
   */
  private boolean pcisDetachedStateDefinitive() {
    return false;
  }

  static {
    // The name and type arrays are parallel and follow field indices 0 to 5; reordering them
    // without changing every switch would mismatch fields. A prototype instance is registered
    // alongside them.
    PCRegistry.register(Department.class,
        new String[] { "awards", "certifications", "employees", "id",
            "locations", "products" }, new Class[] { java.util.Vector.class,
            java.util.Vector.class, java.util.Vector.class, int.class,
            java.util.Vector.class, java.util.Vector.class }, new byte[] { 26,
            21, 21, 26, 21, 26 }, null, "Department", new Department());
  }

  /**
   * Added to each relative index to form the absolute index that the state manager sees.
   */
  private static int pcInheritedFieldCount = 0;

  /**
   * Returns whatever was stored last, which may be null, DESERIALIZED or an object set by the
   * runtime.
   */
  public Object pcGetDetachedState() {
    return this.pcDetachedState;
  }

  public void pcSetDetachedState(Object state) {
    this.pcDetachedState = state;
  }

  /**
   * Transient, so default serialization neither writes nor restores it; readObject sets it
   * explicitly instead.
   */
  private transient Object pcDetachedState;
  
  /**
   * pcSerializing is read before the stream write, and the detached state is cleared only after
   * defaultWriteObject succeeds; an IOException leaves it as it was.
   */
  private void writeObject (java.io.ObjectOutputStream oos) throws java.io.IOException {
    /*
     * Clears the internal detached state once an instance managed by a
     * serializing state manager has been written.
     */
    boolean isSerializing = this.pcSerializing();
    oos.defaultWriteObject();
    if (isSerializing) {
      this.pcSetDetachedState(null);
    }
  }
  
  /**
   * Because pcDetachedState is transient, defaultReadObject does not overwrite the DESERIALIZED
   * marker set first, and pcIsDetached then decides by id.
   */
  private void readObject(java.io.ObjectInputStream ois)
      throws java.io.IOException, ClassNotFoundException {
    /*
     * Marks this instance as DESERIALIZED so that pcIsDetached() can tell
     * whether or not it is detached.
     */
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    ois.defaultReadObject();
  }
}
