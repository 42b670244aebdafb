package org.apache.openjpa.persistence.entity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderColumn;

import java.util.HashSet;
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
 * Not Serializable, unlike EntityA. Field indices follow pcFieldNames: center=0, id=1, linacs=2,
 * name=3. They are offset by pcInheritedFieldCount, which is 0. They differ from EntityA's order,
 * so index constants cannot be shared between the two.
 */
@Entity(name = "oaopeEntityB")
public class EntityB implements PersistenceCapable
{
  private static final long serialVersionUID = 0L;

  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  private long id;

  private String name;

  /**
   * This is the owning side of EntityA.services. No REMOVE cascade, so deleting a B never deletes
   * its EntityA.
   */
  @ManyToOne(cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
  private EntityA center;

  /**
   * Starts null rather than empty, unlike EntityA.services. getCs creates the set on first access.
   * It is mapped by "service" on EntityC and cascades every operation.
   */
  @OneToMany(fetch = FetchType.EAGER, mappedBy = "service", cascade = { CascadeType.ALL }, orphanRemoval = true)
  @OrderColumn
  private Set<EntityC> linacs;

  public EntityB()
  {}

  /**
   * Sets only this side; the EntityA's getBs() set is not updated here.
   */
  public EntityB(EntityA es)
  {
    this.center = es;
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

  public EntityA getCenter()
  {
    return (this).pcGetcenter(this);
  }

  public void setCenter(EntityA es)
  {
    (this).pcSetcenter(this, es);
  }

  public Set<EntityC> getCs()
  {
    // The empty set goes through the setter so a managed instance's state manager sees the change.
    // The return reads back through the getter, so it yields whatever value the field holds
    // afterwards.
    if ((this).pcGetlinacs(this) == null) {
      (this).pcSetlinacs(this, new HashSet<EntityC>());
    }
    return (this).pcGetlinacs(this);
  }

  /**
   * Return the enhancement contract version of the byte code.
   */
  public int pcGetEnhancementContractVersion()
  {
    return 255933283;
  }

  /**
   * Reset all managed fields to their default values.
   */
  protected void pcClearFields()
  {
    this.center = null;
    // All four fields are reset, including the center reference and the lazily created set.
    this.id = 0L;
    this.linacs = null;
    this.name = null;
  }

  /**
   * Factory method for constructing an instance given a
   * persistence manager and object id.
   */
  public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
  {
    EntityB result = new EntityB();
    if (clear) {
      result.pcClearFields();
    }
    result.pcStateManager = sm;
    // oid must be a LongId. The key goes straight into id after the manager is attached.
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
  }

  /**
   * Factory method for constructing an instance given a
   * persistence manager.
   */
  public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
  {
    EntityB result = new EntityB();
    if (clear) {
      result.pcClearFields();
    }
    result.pcStateManager = sm;
    return result;
  }

  /**
   * Names of the managed fields.
   */
  private static String[] pcFieldNames = new String[] { "center", "id",
      "linacs", "name" };

  /**
   * Types of the managed fields.
   */
  private static Class[] pcFieldTypes = { EntityA.class, Long.TYPE,
      Set.class, String.class };

  /**
   * Flags of the managed fields.
   */
  private static byte[] pcFieldFlags = { 26, 26, 10, 26 };

  /**
   * The PersistenceCapable superclass of this class.
   */
  private static Class pcPCSuperclass = null;

  /**
   * Initialize persistent type metadata.
   */
  static {
    // Registered on class load. The arrays must stay parallel, in index order, and agree with
    // pcGetManagedFieldCount and the switches.
    PCRegistry.register(EntityB.class, pcFieldNames, pcFieldTypes,
      pcFieldFlags, pcPCSuperclass, "oaopeEntityB",
      new EntityB());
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
    // Must equal pcFieldNames.length; indices at or past 4 (plus the inherited count) are
    // rejected.
    return 4;
  }

  /**
   * Replace the field at the given index with the value supplied
   * by the state manager.
   */
  public void pcReplaceField(int index)
  {
    // index is absolute. For example, index 3 gives i=3, which is name. Negative or unknown values
    // throw IllegalArgumentException.
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }

    switch (i) {
      case 0:
        this.center = ((EntityA) this.pcStateManager.replaceObjectField(this, index));
        return;
      case 1:
        this.id = this.pcStateManager.replaceLongField(this, index);
        return;
      case 2:
        this.linacs = ((Set) this.pcStateManager.replaceObjectField(this, index));
        return;
      case 3:
        this.name = this.pcStateManager.replaceStringField(this, index);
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
    for (int i = 0; i < indices.length; i++)
      pcReplaceField(indices[i]);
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
        this.pcStateManager.providedObjectField(this, index, this.center);
        break;
      case 1:
        this.pcStateManager.providedLongField(this, index, this.id);
        break;
      case 2:
        this.pcStateManager.providedObjectField(this, index, this.linacs);
        break;
      case 3:
        this.pcStateManager.providedStringField(this, index, this.name);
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
    for (int i = 0; i < indices.length; i++)
      pcProvideField(indices[i]);
  }


  /**
   * Copy the field at the given index from the other instance.
   */
  protected void pcCopyField(EntityB obj, int index)
  {
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }

    switch (i) {
      case 0:
        this.center = obj.center;
        return;
      case 1:
        this.id = obj.id;
        return;
      case 2:
        this.linacs = obj.linacs;
        return;
      case 3:
        this.name = obj.name;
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
    EntityB local = (EntityB) obj;
    // Both instances must share one non-null state manager. A mismatch throws
    // IllegalArgumentException before the null check throws IllegalStateException.
    if (local.pcStateManager != this.pcStateManager) {
      throw new IllegalArgumentException();
    }
    if (this.pcStateManager == null) {
      throw new IllegalStateException();
    }
    for (int i = 0; i < indices.length; i++)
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
    // The dirty check runs before the state manager's flag is read.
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
      // The current manager decides the replacement and returns the one to keep.
      this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
    } else {
      this.pcStateManager = sm;
    }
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
    // id is field 1 in this class, not 0 as in EntityA.
    fc.storeLongField(1 + pcInheritedFieldCount, oid.getId());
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
    return new LongId(EntityB.class, (String)o);
  }

  /**
  * Return a new oid instance for this instance, primary keys initialized
  * from this state.
  */
  public Object pcNewObjectIdInstance()
  {
    return new LongId(EntityB.class, this.id);
  }

  private static final EntityA pcGetcenter(EntityB instance)
  {
    // Unmanaged instances read the raw field. Managed ones first report the access to the state
    // manager.
    if (instance.pcStateManager == null)
      return instance.center;
    int i = 0 + pcInheritedFieldCount;
    instance.pcStateManager.accessingField(i);
    return instance.center;
  }

  private static final void pcSetcenter(EntityB instance, EntityA val)
  {
    if (instance.pcStateManager == null) {
      instance.center = val;
      return;
    }
    // When managed, the state manager receives the old and new values and handles the assignment.
    instance.pcStateManager.settingObjectField(
      instance, 0 + pcInheritedFieldCount, 
      instance.center, val, 0);
  }

  private static final long pcGetid(EntityB instance)
  {
    if (instance.pcStateManager == null)
      return instance.id;
    int i = 1 + pcInheritedFieldCount;
    instance.pcStateManager.accessingField(i);
    return instance.id;
  }

  private static final void pcSetid(EntityB instance, long val)
  {
    if (instance.pcStateManager == null) {
      instance.id = val;
      return;
    }
    instance.pcStateManager.settingLongField(
      instance, 1 + pcInheritedFieldCount, 
      instance.id, val, 0);
  }

  private static final Set pcGetlinacs(EntityB instance)
  {
    if (instance.pcStateManager == null)
      return instance.linacs;
    int i = 2 + pcInheritedFieldCount;
    instance.pcStateManager.accessingField(i);
    return instance.linacs;
  }

  private static final void pcSetlinacs(EntityB instance, Set val)
  {
    if (instance.pcStateManager == null) {
      instance.linacs = val;
      return;
    }
    instance.pcStateManager.settingObjectField(
      instance, 2 + pcInheritedFieldCount, 
      instance.linacs, val, 0);
  }

  private static final String pcGetname(EntityB instance)
  {
    if (instance.pcStateManager == null)
      return instance.name;
    int i = 3 + pcInheritedFieldCount;
    instance.pcStateManager.accessingField(i);
    return instance.name;
  }

  private static final void pcSetname(EntityB instance, String val)
  {
    if (instance.pcStateManager == null) {
      instance.name = val;
      return;
    }
    instance.pcStateManager.settingStringField(
      instance, 3 + pcInheritedFieldCount, 
      instance.name, val, 0);
  }

  /**
   * Return whether this instance is detached.
   */
  public Boolean pcIsDetached()
  {
    if (this.pcStateManager != null) {
      return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
    }
    // The DESERIALIZED marker alone is not treated as detached state.
    if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
      return Boolean.TRUE;
    }

    // With IDENTITY generation, a non-zero id is taken to mean the row was already persisted.
    if (this.id != 0L) {
      return Boolean.TRUE;
    }

    // Always null, meaning undetermined, since pcisDetachedStateDefinitive returns false. Unlike
    // EntityA, this branch does not look at the detached state.
    return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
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
}
