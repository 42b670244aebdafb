/*
 * A persistent entity holding an int id and a collection of Employee objects, which implements
 * OpenJPA's PersistenceCapable contract by hand. Public accessors go through static pcGet/pcSet
 * helpers. While no state manager is attached, the helpers read and write fields directly; once
 * one is attached, they report each read or change to the StateManager. The state manager moves
 * field values using absolute indexes: pcReplaceField pulls values in and pcProvideField pushes
 * them out, with index 0 for id and 1 for manages. Class initialization registers the field names,
 * types and flags with PCRegistry.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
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

/**
 * Every pc helper below first checks whether pcStateManager is null and falls back to plain field
 * access. As a result, a newly constructed or deserialized instance behaves like an ordinary bean.
 */
@Entity
@Table(name = "PMEmbedTest")
public class ProgramManager implements PersistenceCapable {
	@Id
	int id;

	public int getId() {
            return pcGetid(this);
        }

	public void setId(int id) {
            pcSetid(this, id);
        }

	/**
	 * Inverse side of the relation: mappedBy names the jobInfo.pm path on Employee, which holds
	 * the mapping. The collection starts as an empty ArrayList, but pcClearFields sets it to null.
	 */
	@OneToMany(mappedBy = "jobInfo.pm")
	Collection<Employee> manages = new ArrayList<Employee>();

	public Collection<Employee> getManages() {
            return pcGetmanages(this);
        }

	/**
	 * Adds to the collection returned by the access helper, so an attached manager is told about
	 * the read of field 1 before the element is added. No setter is involved.
	 */
	public void addManage(Employee e) {
		pcGetmanages(this).add(e);
	}

  public int pcGetEnhancementContractVersion()
  {
    return 255933283;
  }

  protected void pcClearFields()
  {
    this.id = 0;
    this.manages = null;
  }

  /**
   * Clearing happens before the key is copied, so with clearFields true the id taken from the
   * IntId survives. In the reverse order, id would end up 0. An objectId that is not an IntId
   * throws ClassCastException.
   */
  public PersistenceCapable pcNewInstance(StateManager stateManager, Object objectId, boolean clearFields)
  {
    ProgramManager instance = new ProgramManager();
    if (clearFields)
      instance.pcClearFields();
    instance.pcStateManager = stateManager;
    instance.pcCopyKeyFieldsFromObjectId(objectId);
    return instance;
  }

  /**
   * Same as the overload above, but no key is copied, so id keeps its constructor or cleared
   * value.
   */
  public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields)
  {
    ProgramManager instance = new ProgramManager();
    if (clearFields)
      instance.pcClearFields();
    instance.pcStateManager = stateManager;
    return instance;
  }

  protected static int pcGetManagedFieldCount()
  {
    return 2; }

  /**
   * Takes an absolute index; with pcInheritedFieldCount 0, field 0 loads id and field 1 loads
   * manages from the manager. For example, field 2 gives relative 2, matches no case and throws
   * IllegalArgumentException, as does any negative index. Needs an attached manager, otherwise a
   * NullPointerException occurs.
   */
  public void pcReplaceField(int field) {
    int relative = field - pcInheritedFieldCount;
    if (relative < 0)
      throw new IllegalArgumentException();
    switch (relative)
    {
    case 0:
      this.id = this.pcStateManager.replaceIntField(this, field);
      return;
    case 1:
      this.manages = ((Collection)this.pcStateManager.replaceObjectField(this, field));
      return;
    }
    throw new IllegalArgumentException();
  }

  public void pcReplaceFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
    pcReplaceField(fields[i]);  }

  /**
   * Mirror of pcReplaceField: hands the current value of the indexed field to the state manager
   * instead of taking one from it.
   */
  public void pcProvideField(int field) {
    int relative = field - pcInheritedFieldCount;
    if (relative < 0)
      throw new IllegalArgumentException();
    switch (relative)
    {
    case 0:
      this.pcStateManager.providedIntField(this, field, this.id);
      return;
    case 1:
      this.pcStateManager.providedObjectField(this, field, this.manages);
      return;
    }
    throw new IllegalArgumentException();
  }

  public void pcProvideFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
    pcProvideField(fields[i]);  }

  /**
   * Copies by reference, so after copying field 1 both instances share the same collection object.
   */
  protected void pcCopyField(ProgramManager source, int field) {
    int relative = field - pcInheritedFieldCount;
    if (relative < 0)
      throw new IllegalArgumentException();
    switch (relative)
    {
    case 0:
      this.id = source.id;
      return;
    case 1:
      this.manages = source.manages;
      return;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Both instances must share one manager. Differing managers throw IllegalArgumentException; when
   * both are null, the first check passes and the second throws IllegalStateException.
   */
  public void pcCopyFields(Object other, int[] fields) {
    ProgramManager source = (ProgramManager)other;
    if (source.pcStateManager != this.pcStateManager)
      throw new IllegalArgumentException();
    if (this.pcStateManager == null)
      throw new IllegalStateException();
    for (int i = 0; i < fields.length; i++)
    pcCopyField(source, fields[i]);  }

  public Object pcGetGenericContext()
  {
    if (this.pcStateManager == null)
      return null;
    return this.pcStateManager.getGenericContext();
  }

  public Object pcFetchObjectId()
  {
    if (this.pcStateManager == null)
      return null;
    return this.pcStateManager.fetchObjectId();
  }

  public boolean pcIsDeleted()
  {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isDeleted();
  }

  /**
   * An unmanaged instance reports clean. Otherwise, RedefinitionHelper's dirty check runs on the
   * manager before isDirty is read.
   */
  public boolean pcIsDirty()
  {
    if (this.pcStateManager == null)
      return false;
    StateManager sm = this.pcStateManager;
    RedefinitionHelper.dirtyCheck(sm);
    return sm.isDirty();
  }

  public boolean pcIsNew()
  {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isNew();
  }

  public boolean pcIsPersistent()
  {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isPersistent();
  }

  public boolean pcIsTransactional()
  {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isTransactional();
  }

  public boolean pcSerializing()
  {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.serializing();
  }

  public void pcDirty(String field)
  {
    if (this.pcStateManager == null)
      return;
    this.pcStateManager.dirty(field);
  }

  public StateManager pcGetStateManager()
  {
    return this.pcStateManager;
  }

  public Object pcGetVersion() {
    if (this.pcStateManager == null)
      return null;
    return this.pcStateManager.getVersion();
  }

  /**
   * An attached manager chooses its own successor through replaceStateManager. The argument is
   * stored directly only when no manager is attached yet.
   */
  public void pcReplaceStateManager(StateManager stateManager)
  throws SecurityException
  {
    if (this.pcStateManager != null)
    {
      this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
      return;
    }
    this.pcStateManager = stateManager;
  }

  /**
   * Always throws InternalException; neither overload copies key values into an object id.
   */
  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object objectId)
  {
    throw new InternalException();
  }

  public void pcCopyKeyFieldsToObjectId(Object objectId)
  {
    throw new InternalException();
  }

  /**
   * Stores the key under index 0 plus the inherited count, the same index pcReplaceField uses for
   * id.
   */
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object objectId)
  {
    IntId oid = (IntId)objectId;
    consumer.storeIntField(0 + pcInheritedFieldCount, oid.getId());
  }

  public void pcCopyKeyFieldsFromObjectId(Object objectId)
  {
    IntId oid = (IntId)objectId;

    this.id = oid.getId();
  }

  /**
   * The key must be a String, otherwise a ClassCastException occurs.
   */
  public Object pcNewObjectIdInstance(Object key)
  {
    return new IntId(ProgramManager.class, (String)key); }

  public Object pcNewObjectIdInstance() {
    return new IntId(ProgramManager.class, this.id);
  }

  /**
   * A managed instance reports access to absolute index 0 before returning the field value.
   */
  static final int pcGetid(ProgramManager manager)
  {
    if (manager.pcStateManager == null)
      return manager.id;
    int i = pcInheritedFieldCount + 0;
    manager.pcStateManager.accessingField(i);
    return manager.id;
  }

  /**
   * When managed, the field is not assigned here; the manager receives index 0 together with the
   * old and new values.
   */
  static final void pcSetid(ProgramManager manager, int id) {
    if (manager.pcStateManager == null)
    {
      manager.id = id;
      return;
    }
    manager.pcStateManager.settingIntField(manager, pcInheritedFieldCount + 0, manager.id, id, 0);
  }

  /**
   * Returns the live collection, not a copy, so callers can change its contents.
   */
  static final Collection pcGetmanages(ProgramManager manager)
  {
    if (manager.pcStateManager == null)
      return manager.manages;
    int i = pcInheritedFieldCount + 1;
    manager.pcStateManager.accessingField(i);
    return manager.manages;
  }

  static final void pcSetmanages(ProgramManager manager, Collection manages) {
    if (manager.pcStateManager == null)
    {
      manager.manages = manages;
      return;
    }
    manager.pcStateManager.settingObjectField(manager, pcInheritedFieldCount + 1, manager.manages, manages, 0);
  }

  /**
   * Returns a three-state answer. An attached manager decides. Without one, a detached state other
   * than DESERIALIZED gives TRUE. Otherwise pcisDetachedStateDefinitive returns false, so the
   * result is null, meaning unknown.
   */
  public Boolean pcIsDetached()
  {
    if (this.pcStateManager != null) {
      if (this.pcStateManager.isDetached())
        return Boolean.TRUE;
      return Boolean.FALSE;
    }
    if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
      return Boolean.TRUE;
    }
    if (!pcisDetachedStateDefinitive())
      return null;
    return Boolean.FALSE;
  }

  private boolean pcisDetachedStateDefinitive()
  {
    return false;
  }

  public Object pcGetDetachedState() {
    return this.pcDetachedState;
  }

  public void pcSetDetachedState(Object detachedState) {
    this.pcDetachedState = detachedState;
  }

  /**
   * Transient, so a deserialized instance has no manager and takes the unmanaged branches.
   */
  protected transient StateManager pcStateManager;
  private static int pcInheritedFieldCount;
  private static String[] pcFieldNames;
  private static Class[] pcFieldTypes;
  private static byte[] pcFieldFlags;
  private static Class pcPCSuperclass;
  private transient Object pcDetachedState;

  /**
   * Array order must match the switch indexes (0 is id, 1 is manages), and pcGetManagedFieldCount
   * must equal the array length of 2. pcPCSuperclass is never assigned, so null is registered as
   * the superclass. A prototype instance is built during class initialization.
   */
  static
  {
    pcInheritedFieldCount = 0;

    pcFieldNames = new String[] { "id", "manages" };
    pcFieldTypes = new Class[] { Integer.TYPE, Collection.class };
    pcFieldFlags = new byte[] { 26, 5 };
    PCRegistry.register(ProgramManager.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ProgramManager", new ProgramManager());
  }

}
