package org.apache.openjpa.persistence.entity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderColumn;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Field indices used by every pc method below follow pcFieldNames: id=0, name=1, services=2. They
 * are offset by pcInheritedFieldCount, which is 0 because there is no persistent superclass.
 * Reordering fields means updating the arrays, the switches and the accessor offsets together.
 */
@Entity(name="oaopeEntityA")
public class EntityA implements Serializable, PersistenceCapable
{
  private static final long serialVersionUID = 0L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  private String name;

  /**
   * This is the inverse side; EntityB.center owns the link. Orphan removal deletes a B that is
   * dropped from this set, and ALL cascades every operation, including remove. LinkedHashSet keeps
   * insertion order for unmanaged instances.
   */
  @OneToMany(fetch=FetchType.EAGER, mappedBy="center", orphanRemoval=true, cascade = { CascadeType.ALL })
  @OrderColumn
  private Set<EntityB> services = new LinkedHashSet<EntityB>();

  public EntityA()
  {}

  public EntityA(String name)
  {
    this.name = name;
  }

  public long getId()
  {
    return (this).pcGetid(this);
  }

  public String getName()
  {
    return (this).pcGetname(this);
  }

  public void setName(String name)
  {
    (this).pcSetname(this, name);
  }

  public Set<EntityB> getBs()
  {
    return (this).pcGetservices(this);
  }

  /**
   * Return the enhancement contract version of the byte code.
   */
  public int pcGetEnhancementContractVersion() { return 255933283; }

  /**
   * Reset all managed fields to their default values.
   */
  protected void pcClearFields()
  {
    (this).id = 0L;
    (this).name = null;
    (this).services = null;
  }

  /**
   * Factory method for constructing an instance given a
   * persistence manager and object id.
   */
  public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
    boolean clear)
  {
    // Fields are cleared before the state manager is attached, so the reset writes the raw fields
    // without notifying anyone. The key is copied after, straight into id. oid must be a LongId,
    // or a ClassCastException is thrown.
    EntityA result = new EntityA();
    if (clear)
      result.pcClearFields();
    result.pcStateManager = sm;
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
  }

  /**
   * Factory method for constructing an instance given a
   * persistence manager.
   */
  public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
  {
    EntityA result = new EntityA();
    if (clear)
      result.pcClearFields();
    result.pcStateManager = sm;
    return result;
  }

  /**
   * Names of the managed fields.
   */
  private static String[] pcFieldNames = { "id", "name", "services" };

  /**
   * Types of the managed fields.
   */
  private static Class[] pcFieldTypes = { Long.TYPE, String.class,
      Set.class };

  /**
   * Flags of the managed fields.
   */
  private static byte[] pcFieldFlags = { 26, 26, 10 };

  /**
   * The PersistenceCapable superclass of this class.
   */
  private static Class pcPCSuperclass = null;

  /**
   * Initialize persistent type metadata.
   */
  static {
    // Registered once on class load. The three arrays must stay parallel and in index order, and
    // must match pcGetManagedFieldCount and the switch cases.
    PCRegistry.register(EntityA.class, pcFieldNames, pcFieldTypes,
      pcFieldFlags, pcPCSuperclass, "oaopeEntityA",
      new EntityA());
  }

  /**
   * The state manager currently managing this instance, if any.
   */
  protected transient StateManager pcStateManager;

  /**
   * Detached state of the instance.
   * @see #pcSetDetachedState(Object)
   */
  private transient Object pcDetachedState;

  /**
   * Number of managed fields inherited from persistent superclasses.
   */
  private static int pcInheritedFieldCount = 0;

  /**
   * Return the number of managed fields declared in this class.
   */
  protected static int pcGetManagedFieldCount()
  {
    // Must equal pcFieldNames.length; indices at or past 3 (plus the inherited count) are
    // rejected.
    return 3;
  }

  /**
   * Replace the field at the given index with the value supplied
   * by the state manager.
   */
  public void pcReplaceField(int index)
  {
    // index is absolute. For example, index 2 gives i=2, which is services. Negative or unknown
    // values throw IllegalArgumentException.
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }
    switch (i) {
    case 0:
      this.id = pcStateManager.replaceLongField(
        this, index);
      return;
    case 1:
      this.name = pcStateManager.replaceStringField(
        this, index);
      return;
    case 2:
      this.services = ((Set)pcStateManager.replaceObjectField(
        this, index));
      return;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Replace each of the fields at the given indices.
   */
  public void pcReplaceFields(int[] indices)
  {
    // Not atomic: an invalid index throws after earlier fields were already replaced.
    for (int i = 0; i < indices.length; ++i) {
      pcReplaceField(indices[i]);
    }
  }

  /**
   * Provide the value of the field at the given index to the
   * state manager.
   */
  public void pcProvideField(int index)
  {
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }
    switch (i) {
    case 0:
      this.pcStateManager.providedLongField(
        this, index, this.id);
      break;
    case 1:
      this.pcStateManager.providedStringField(
        this, index, this.name);
      break;
    case 2:
      this.pcStateManager.providedObjectField(
        this, index, this.services);
      break;
    default:
      throw new IllegalArgumentException();
    }
  }

  /**
   * Provide the values of the fields at the given indices to the
   * state manager.
   */
  public void pcProvideFields(int[] indices)
  {
    for (int i = 0; i < indices.length; ++i) {
      pcProvideField(indices[i]);
    }
  }


  /**
   * Copy the field at the given index from the other instance.
   */
  protected void pcCopyField(EntityA obj, int index)
  {
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }
    switch (i) {
      case 0:
      this.id = obj.id;
        return;
      case 1:
      this.name = obj.name;
        return;
      case 2:
      this.services = obj.services;
        return;
      }
    throw new IllegalArgumentException();
  }

  /**
   * Copy the fields at the given indices from the other instance, which
   * must be managed by the same state manager.
   */
  public void pcCopyFields(Object obj, int[] indices)
  {
    EntityA local = (EntityA)obj;
    // Both instances must share one non-null state manager. A mismatch throws
    // IllegalArgumentException first; two unmanaged instances then throw IllegalStateException. A
    // non-EntityA argument fails the cast.
    if (local.pcStateManager != this.pcStateManager) {
      throw new IllegalArgumentException();
    }
    if (this.pcStateManager == null) {
      throw new IllegalStateException();
    }
    for (int i = 0; i < indices.length; ++i)
      pcCopyField(local, indices[i]);
  }

  public Object pcGetGenericContext() {
    return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
  }

  public Object pcFetchObjectId() {
    return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
  }

  public boolean pcIsDeleted() {
    return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
  }

  public boolean pcIsDirty() {
    if (this.pcStateManager == null) {
      return false;
    }
    StateManager sm = this.pcStateManager;
    // The dirty check runs before the state manager's flag is read, so its result is included.
    RedefinitionHelper.dirtyCheck(sm);
    return sm.isDirty();
  }

  public boolean pcIsNew() {
    return this.pcStateManager == null ? false : this.pcStateManager.isNew();
  }

  public boolean pcIsPersistent() {
    return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
  }

  public boolean pcIsTransactional() {
    return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
  }

  public boolean pcSerializing() {
    return this.pcStateManager == null ? false : this.pcStateManager.serializing();
  }

  public void pcDirty(String fieldName) {
    if (this.pcStateManager == null) {
      return;
    }
    this.pcStateManager.dirty(fieldName);
  }

  public StateManager pcGetStateManager() {
    return this.pcStateManager;
  }

  public Object pcGetVersion() {
    return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
  }

  public void pcReplaceStateManager(StateManager sm)
    throws SecurityException
  {
    if (this.pcStateManager != null) {
      // The current manager decides the replacement; the value it returns, not necessarily sm,
      // becomes the manager.
      this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
    }
    else
      this.pcStateManager = sm;
  }

  /**
  * Not supported for this identity type.
  */
  public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o)
  {
    throw new InternalException();
  }

  /**
  * Store the key field of the given object id into the consumer.
  */
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o)
  {
    LongId oid = (LongId) o;
    // The key field is index 0 here; EntityB keeps its id at index 1.
    fc.storeLongField(0 + pcInheritedFieldCount, oid.getId());
  }

  public void pcCopyKeyFieldsToObjectId(Object o)
  {
    // Unsupported for LongId identity; always throws.
    throw new InternalException();
  }

  public void pcCopyKeyFieldsFromObjectId(Object o)
  {
    LongId oid = (LongId) o;
    this.id = oid.getId();
  }

  /**
  * Return a new oid instance for this instance, primary keys initialized from
  * the parameter.
  */
  public Object pcNewObjectIdInstance(Object o)
  {
    return new LongId(EntityA.class, (String)o);
  }

  /**
  * Return a new oid instance for this instance, primary keys initialized
  * from this state.
  */
  public Object pcNewObjectIdInstance()
  {
    return new LongId(EntityA.class,this.id);
  }

  private static final long pcGetid(EntityA instance)
  {
    // Unmanaged instances read the raw field. Managed ones first report the access to the state
    // manager.
    if (instance.pcStateManager == null)
      return instance.id;
    int i = 0 + pcInheritedFieldCount;
    instance.pcStateManager.accessingField(i);
    return instance.id;
  }

  private static final void pcSetid(EntityA instance, long val)
  {
    if (instance.pcStateManager == null) {
      instance.id = val;
      return;
    }
    // When managed, the field is not written here; the state manager receives the old and new
    // values and handles the assignment.
    instance.pcStateManager.settingLongField(
      instance, 0 + pcInheritedFieldCount, 
      instance.id, val, 0);
  }

  private static final String pcGetname(EntityA instance)
  {
    if (instance.pcStateManager == null)
      return instance.name;
    int i = 1 + pcInheritedFieldCount;
    instance.pcStateManager.accessingField(i);
    return instance.name;
  }

  private static final void pcSetname(EntityA instance, String val)
  {
    if (instance.pcStateManager == null) {
      instance.name = val;
      return;
    }
    instance.pcStateManager.settingStringField(
      instance, 1 + pcInheritedFieldCount, 
      instance.name, val, 0);
  }

  private static final Set pcGetservices(EntityA instance)
  {
    if (instance.pcStateManager == null)
      return instance.services;
    int i = 2 + pcInheritedFieldCount;
    instance.pcStateManager.accessingField(i);
    return instance.services;
  }

  private static final void pcSetservices(EntityA instance, Set val)
  {
    if (instance.pcStateManager == null) {
      instance.services = val;
      return;
    }
    instance.pcStateManager.settingObjectField(
      instance, 2 + pcInheritedFieldCount, 
      instance.services, val, 0);
  }

  /**
   * Return whether this instance is detached.
   */
  public Boolean pcIsDetached()
  {
    if (this.pcStateManager != null) {
      return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
    }
    // DESERIALIZED is only a marker set by readObject, so it alone does not count as detached
    // state.
    if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
      return Boolean.TRUE;
    }

    // With IDENTITY generation, a non-zero id is taken to mean the row was already persisted.
    if (this.id != 0L) {
      return Boolean.TRUE;
    }

    // pcisDetachedStateDefinitive is always false, so this yields null, meaning undetermined.
    // Callers must handle all three results.
    return pcisDetachedStateDefinitive() ? (pcGetDetachedState() == null) ? 
      Boolean.FALSE : null : null;
  }

  private boolean pcisDetachedStateDefinitive()
  {
    return false;
  }

  /**
   * Return the detached state of the instance.
   */
  public Object pcGetDetachedState()
  {
    return pcDetachedState;
  }

  /**
   * Set the detached state of the instance.
   * @see #pcDetachedState
   */
  public void pcSetDetachedState(Object state)
  {
    this.pcDetachedState = state;
  }

  private void writeObject(ObjectOutputStream out)
    throws IOException
  {

    // The flag is read before writing, while the transient state manager is still reachable.
    // Detached state is cleared only after defaultWriteObject has run.
    boolean serializing = pcSerializing();
    out.defaultWriteObject();
    if (serializing) {
      pcSetDetachedState(null);
    }
  }

  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // Set before defaultReadObject so the copy is marked as deserialized; pcIsDetached then falls
    // through to the id check.
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    in.defaultReadObject();
  }
}
