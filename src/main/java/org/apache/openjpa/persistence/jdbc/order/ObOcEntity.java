/*
 * Persists an entity whose only data beyond a generated int id is an ordered element collection of
 * Integers, and implements PersistenceCapable by hand so an attached StateManager mediates access.
 * Getters and setters delegate to static helpers that use the field directly when unmanaged and
 * otherwise report the access by absolute index: 0 for id, 1 for intList. The static block
 * registers the metadata with PCRegistry when the class loads, and the switch statements in
 * pcReplaceField, pcProvideField and pcCopyField must follow the same two-index order.
 */
package org.apache.openjpa.persistence.jdbc.order;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OrderBy;
import jakarta.persistence.OrderColumn;

import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity with an element collection carrying both @OrderBy and @OrderColumn.
 */
@Entity
public class ObOcEntity implements PersistenceCapable {
	@Id
	@GeneratedValue
	private int id;

	@ElementCollection
	@OrderBy("ASC")
	@OrderColumn(name = "myCol")
	private List<Integer> intList;

	// Enhancement metadata registered with PCRegistry
	private static int pcInheritedFieldCount;
	/**
	 * Array position is the local field index; types and flags must stay aligned with it.
	 */
	private static String[] pcFieldNames = new String[] { "id", "intList" };
	private static Class[] pcFieldTypes = new Class[] { int.class, List.class };
	private static byte[] pcFieldFlags = new byte[] { 26, 5 };
	/**
	 * Never assigned, so with pcInheritedFieldCount at 0 absolute and local indexes match.
	 */
	private static Class pcPCSuperclass;
	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;

	public void setId(int id) {
		pcSetid(this, id);
	}

	public int getId() {
		return pcGetid(this);
	}

	/**
	 * When unmanaged, the given list reference itself is stored, so later changes to the caller's
	 * list show up in this entity.
	 */
	public void setIntList(List<Integer> seq) {
		pcSetintList(this, seq);
	}

	public List<Integer> getIntList() {
		return pcGetintList(this);
	}
 public int pcGetEnhancementContractVersion()
 {
  return 255933283;
 }

 protected void pcClearFields()
 {
  this.id = 0;
  this.intList = null;
 }

 /**
  * The oid must be an IntId; its value goes directly into the id field after the optional clear.
  */
 public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
 {
  ObOcEntity entity = new ObOcEntity();
  if (clear)
   entity.pcClearFields();
  entity.pcStateManager = sm;
  entity.pcCopyKeyFieldsFromObjectId(oid);
  return entity;
 }

 public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
 {
  ObOcEntity entity = new ObOcEntity();
  if (clear)
   entity.pcClearFields();
  entity.pcStateManager = sm;
  return entity;
 }

 /**
  * Must equal the length of pcFieldNames.
  */
 protected static int pcGetManagedFieldCount()
 {
  return 2;
 }

 /**
  * Requires an attached StateManager. Index 0 or 1 is accepted, and anything else throws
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
   // The cast is to the raw List, so element types are not checked here.
   this.intList = ((List)this.pcStateManager.replaceObjectField(this, field));
   return;
  }
  throw new IllegalArgumentException();
 }

 public void pcReplaceFields(int[] fields)
 {
  int i = 0; for (int j = fields.length; i < j; ++i)
   pcReplaceField(fields[i]);
 }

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
   this.pcStateManager.providedObjectField(this, field, this.intList);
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
  * Copies the list reference, not its elements, so both entities then share one list.
  */
 protected void pcCopyField(ObOcEntity other, int field)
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
   this.intList = other.intList;
   return;
  }
  throw new IllegalArgumentException();
 }

 /**
  * Both entities must share the same non-null StateManager, otherwise IllegalArgumentException or
  * IllegalStateException is thrown before anything is copied.
  */
 public void pcCopyFields(Object obj, int[] fields)
 {
  ObOcEntity other = (ObOcEntity)obj;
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
  * Runs the dirty check before reading the flag; unmanaged entities report false.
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
  * An attached StateManager chooses its successor through replaceStateManager; otherwise the
  * argument is taken directly.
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
  * Copying the id into an object id is not supported and throws InternalException.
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
  * Gives the IntId value to the consumer at absolute index 0 instead of setting the field.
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
  * A non-String key throws ClassCastException.
  */
 public Object pcNewObjectIdInstance(Object key) {
  return new IntId(ObOcEntity.class, (String)key);
 }

 public Object pcNewObjectIdInstance() {
  return new IntId(ObOcEntity.class, this.id);
 }

 static
 {
  // Registers once at class load, building a prototype instance with the implicit no-arg
  // constructor.
  PCRegistry.register(ObOcEntity.class, (String[])pcFieldNames, (Class[])pcFieldTypes, (byte[])pcFieldFlags, (Class)pcPCSuperclass, "ObOcEntity", new ObOcEntity());
 }

 private static final int pcGetid(ObOcEntity entity)
 {
  if (entity.pcStateManager == null)
   return entity.id;
  entity.pcStateManager.accessingField(pcInheritedFieldCount + 0);
  return entity.id;
 }

 private static final void pcSetid(ObOcEntity entity, int value) {
  if (entity.pcStateManager == null) {
   entity.id = value;
   return;
  }
  entity.pcStateManager.settingIntField(entity, pcInheritedFieldCount + 0, entity.id, value, 0);
 }

 /**
  * accessingField is called before the list is returned, so the StateManager can act on it first.
  */
 private static final List pcGetintList(ObOcEntity entity)
 {
  if (entity.pcStateManager == null)
   return entity.intList;
  entity.pcStateManager.accessingField(pcInheritedFieldCount + 1);
  return entity.intList;
 }

 /**
  * When managed, the field is left unchanged here and the StateManager receives the old and new
  * list.
  */
 private static final void pcSetintList(ObOcEntity entity, List value) {
  if (entity.pcStateManager == null) {
   entity.intList = value;
   return;
  }
  entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 1, entity.intList, value, 0);
 }

 /**
  * An attached StateManager decides; otherwise a detached state other than DESERIALIZED, or a
  * non-zero id, means TRUE. For example, id 0 with no detached state yields null.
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
  * pcisDetachedStateDefinitive always returns false, so pcIsDetached never returns FALSE without a
  * StateManager.
  */
 private boolean pcisDetachedStateDefinitive() { return false; }public Object pcGetDetachedState()
 {
  return this.pcDetachedState;
 }
 public void pcSetDetachedState(Object detachedState) {
  this.pcDetachedState = detachedState;
 }


}
