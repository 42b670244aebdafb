/*
 * Defines a persistent entity holding an Integer id, a name, a lazily fetched age and an embedded
 * Embed_ToMany value, and implements the PersistenceCapable contract directly so that an attached
 * StateManager takes part in access through the getters and setters. Each public accessor calls a
 * static pcGet or pcSet helper. With no StateManager, the helper reads or writes the field
 * directly; otherwise it notifies the StateManager before a read, or passes it the old and new
 * values on a write. Fields are addressed by an absolute index equal to pcInheritedFieldCount plus
 * a local position: age 0, embed 1, id 2, name 3. The StateManager pulls values out through
 * pcProvideField and pushes them in through pcReplaceField, and the detached-state field plus the
 * serialization hooks let pcIsDetached report detachment.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Test embedded class annotation 
 * 
 */
@Entity
@Table(name="TBL9A")
public class EntityA_Embed_ToMany implements Serializable, PersistenceCapable {

  private static final long serialVersionUID = 1L;

  /**
   * Key field at local index 2; pcCopyKeyFieldsFromObjectId fills it from an IntId and
   * pcNewObjectIdInstance wraps it back into one.
   */
  @Id
  Integer id;
  @Column(length=30)
  String name;
  /**
   * Reads go through pcGetage, which first tells an attached StateManager that field 0 is being
   * accessed.
   */
  @Basic(fetch=FetchType.LAZY)
  int age;
  @Embedded
  protected Embed_ToMany embed;

  public EntityA_Embed_ToMany() {
  }
  
  /**
   * The accessors delegate to the static pc helpers, so a managed instance reports its reads and
   * writes instead of touching the field silently.
   */
  public int getAge() {
    return pcGetage(this);
  }

  public void setAge(int age) {
    pcSetage(this,age);
  }

  public Integer getId() {
    return pcGetid(this);
  }

  public void setId(Integer id) {
    pcSetid(this,id);
  }

  public String getName() {
    return pcGetname(this);
  }

  public void setName(String name) {
    pcSetname(this,name);
  }

  public Embed_ToMany getEmbed() {
    return pcGetembed(this);
  }

  public void setEmbed(Embed_ToMany embed) {
    pcSetembed(this,embed);
  }

  /**
   * Zero because pcPCSuperclass is null, so absolute indices equal local positions; every index
   * conversion in this class adds or subtracts this value.
   */
  private static int pcInheritedFieldCount = 0;
  private static String[] pcFieldNames = new String[] {};
  private static Class[] pcFieldTypes = new Class[] {};
  private static byte[] pcFieldFlags = new byte[] {};
  private static Class pcPCSuperclass = null;
  /**
   * Null while the instance is unmanaged; almost every pc method checks it and falls back to plain
   * field access or a default answer such as false or null. It is transient, so serialization does
   * not write it.
   */
  protected transient StateManager pcStateManager;
  /**
   * Transient holder for detached state: readObject sets it to DESERIALIZED, and writeObject
   * clears it after a serializing write.
   */
  private transient Object pcDetachedState;
  static {
    // This order fixes the numbering used by every switch below. Adding a field means updating
    // these arrays, pcGetManagedFieldCount, pcClearFields, all switches and the helper index
    // offsets together.
    pcFieldNames = new String[] { "age", "embed", "id", "name" };
    pcFieldTypes = new Class[] { (Integer.TYPE), Embed_ToMany.class, Integer.class, String.class };
    // One flag byte per field, in the same order as the names and types.
    pcFieldFlags = new byte[] { 21, 10, 26, 26 };
    // Registers the metadata and a prototype instance with PCRegistry when the class loads; the
    // prototype comes from the public no-arg constructor, which therefore must remain.
    PCRegistry.register(EntityA_Embed_ToMany.class,pcFieldNames,pcFieldTypes,pcFieldFlags,pcPCSuperclass,"EntityA_Embed_ToMany",new EntityA_Embed_ToMany());
  }

  public int pcGetEnhancementContractVersion() {
    return 255933283;
  }

  /**
   * Resets all four fields to Java defaults; pcNewInstance calls it only when forInsert is true.
   */
  protected void pcClearFields() {
    age = 0;
    embed = null;
    id = null;
    name = null;
  }

  /**
   * Builds a fresh instance bound to sm and seeds its id from oid, which must be an IntId or the
   * cast throws ClassCastException. The key copy writes id directly, so sm gets no setting
   * callback for it.
   */
  public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean forInsert) {
    EntityA_Embed_ToMany pc = new EntityA_Embed_ToMany();
    if (forInsert)
      pc.pcClearFields();
    pc.pcStateManager = sm;
    pc.pcCopyKeyFieldsFromObjectId(oid);
    return pc;
  }

  /**
   * Same as the overload above but without an object id, so id stays null.
   */
  public PersistenceCapable pcNewInstance(StateManager sm, boolean forInsert) {
    EntityA_Embed_ToMany pc = new EntityA_Embed_ToMany();
    if (forInsert)
      pc.pcClearFields();
    pc.pcStateManager = sm;
    return pc;
  }

  /**
   * Must equal the length of pcFieldNames and the number of switch cases.
   */
  protected static int pcGetManagedFieldCount() {
    return 4;
  }

  /**
   * Asks the StateManager for one field's value and stores it. For example, index 3 with an
   * inherited count of 0 gives field 3, and name is set from replaceStringField. A negative
   * position throws IllegalArgumentException, and a null StateManager makes the call throw
   * NullPointerException.
   */
  public void pcReplaceField(int index) {
    int field = index - pcInheritedFieldCount;
    if (field < 0)
      throw new IllegalArgumentException();
    switch (field) {
      case 0:
        age = pcStateManager.replaceIntField(this, index);
        return;
      case 1:
        embed = (Embed_ToMany) pcStateManager.replaceObjectField(this, index);
        return;
      case 2:
        id = (Integer) pcStateManager.replaceObjectField(this, index);
        return;
      case 3:
        name = (String) pcStateManager.replaceStringField(this, index);
        return;
    }

    // Reached for positions 4 and above, which this class does not manage.
    throw new IllegalArgumentException();
  }

  /**
   * Handles the indices in array order; an invalid index throws midway, leaving earlier fields
   * already replaced.
   */
  public void pcReplaceFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
      pcReplaceField(fields[i]);
  }

  /**
   * Counterpart of pcReplaceField: hands the indexed field's current value to the StateManager
   * through the provided call matching its type (int, object or String).
   */
  public void pcProvideField(int index) {
    int field = index - pcInheritedFieldCount;
    if (field < 0)
      throw new IllegalArgumentException();
    switch (field) {
      case 0:
        pcStateManager.providedIntField(this, index, age);
        return;
      case 1:
        pcStateManager.providedObjectField(this, index, embed);
        return;
      case 2:
        pcStateManager.providedObjectField(this, index, id);
        return;
      case 3:
        pcStateManager.providedStringField(this, index, name);
        return;
    }

    throw new IllegalArgumentException();
  }

  public void pcProvideFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
      pcProvideField(fields[i]);
  }

  /**
   * Copies one field straight from obj with no StateManager notification; the index rules match
   * pcReplaceField.
   */
  protected void pcCopyField(EntityA_Embed_ToMany obj, int index) {
    int field = index - pcInheritedFieldCount;
    if (field < 0)
      throw new IllegalArgumentException();
    switch (field) {
      case 0:
        age = obj.age;
        return;
      case 1:
        embed = obj.embed;
        return;
      case 2:
        id = obj.id;
        return;
      case 3:
        name = obj.name;
        return;
    }

    throw new IllegalArgumentException();
  }

  /**
   * Both instances must share the same non-null StateManager: a different one throws
   * IllegalArgumentException, and both being null throws IllegalStateException. fromObj must be
   * this class or the cast fails.
   */
  public void pcCopyFields(Object fromObj, int[] fields) {
    EntityA_Embed_ToMany o = (EntityA_Embed_ToMany) fromObj;
    if (o.pcStateManager != pcStateManager)
      throw new IllegalArgumentException();
    if (pcStateManager == null)
      throw new IllegalStateException();
    for (int i = 0; i < fields.length; i++)
      pcCopyField(o, fields[i]);
  }

  public Object pcGetGenericContext() {
    if (pcStateManager == null)
      return null;
    return pcStateManager.getGenericContext();
  }

  public Object pcFetchObjectId() {
    if (pcStateManager == null)
      return null;
    return pcStateManager.fetchObjectId();
  }

  public boolean pcIsDeleted() {
    if (pcStateManager == null)
      return false;
    return pcStateManager.isDeleted();
  }

  public boolean pcIsDirty() {
    if (pcStateManager == null)
      return false;
    // The local copy keeps dirtyCheck and isDirty on the same StateManager; dirtyCheck runs first
    // so isDirty is read after it.
    StateManager sm = pcStateManager;
    RedefinitionHelper.dirtyCheck(sm);
    return sm.isDirty();
  }

  public boolean pcIsNew() {
    if (pcStateManager == null)
      return false;
    return pcStateManager.isNew();
  }

  public boolean pcIsPersistent() {
    if (pcStateManager == null)
      return false;
    return pcStateManager.isPersistent();
  }

  public boolean pcIsTransactional() {
    if (pcStateManager == null)
      return false;
    return pcStateManager.isTransactional();
  }

  public boolean pcSerializing() {
    if (pcStateManager == null)
      return false;
    return pcStateManager.serializing();
  }

  /**
   * Marks the named field dirty on the StateManager; does nothing for an unmanaged instance.
   */
  public void pcDirty(String s) {
    if (pcStateManager == null)
      return;
    pcStateManager.dirty(s);
  }

  public StateManager pcGetStateManager() {
    return pcStateManager;
  }

  public Object pcGetVersion() {
    if (pcStateManager == null)
      return null;
    return pcStateManager.getVersion();
  }

  /**
   * Switches to the given state manager; a current state manager decides
   * which one actually replaces it.
   */
  public void pcReplaceStateManager(StateManager sm)
      throws SecurityException {
    if (pcStateManager != null)
      pcStateManager = pcStateManager.replaceStateManager(sm);
    else
      pcStateManager = sm;
  }

  /**
   * Both overloads that copy keys into an object id throw InternalException, so callers must not
   * rely on them for this class.
   */
  public void pcCopyKeyFieldsToObjectId(
      FieldSupplier fs, Object oid) {
    throw new InternalException();
  }

  public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new InternalException();
  }

  /**
   * Stores the IntId's int value, boxed in a new Integer, through the consumer at absolute index 2
   * (the id field); oid must be an IntId.
   */
  public void pcCopyKeyFieldsFromObjectId(
      FieldConsumer fc, Object oid) {
    IntId id = (IntId) oid;
    fc.storeObjectField(2 + pcInheritedFieldCount, new Integer(id.getId()));
  }

  /**
   * Writes id directly, bypassing pcSetid, so an attached StateManager is not notified of this
   * assignment.
   */
  public void pcCopyKeyFieldsFromObjectId(Object oid) {
    IntId id = (IntId) oid;
    this.id = new Integer(id.getId());
  }

  /**
   * Builds an IntId from a string form; o must be a String or the cast throws ClassCastException.
   */
  public Object pcNewObjectIdInstance(Object o) {
    return new IntId(EntityA_Embed_ToMany.class, (String) o);
  }

  /**
   * Uses the id field read directly rather than through pcGetid, so no accessingField call is
   * made.
   */
  public Object pcNewObjectIdInstance() {
    return new IntId(EntityA_Embed_ToMany.class, id);
  }

  /**
   * Static method to grab the value of the <code>age</code> field
   * from the supplied instance.
   */
  static final int pcGetage(EntityA_Embed_ToMany obj) {
    if (obj.pcStateManager == null)
      return obj.age;
    // Absolute index 0 + 0 = 0 for age.
    int field = pcInheritedFieldCount + 0;
    obj.pcStateManager.accessingField(field);
    return obj.age;
  }

  /**
   * Static method to set the value of the <code>age</code> field
   * in the supplied instance.
   */
  static final void pcSetage(EntityA_Embed_ToMany obj, int age) {
    // When managed, the field is not assigned here; settingIntField receives index 0, the old
    // value obj.age and the new value.
    if (obj.pcStateManager == null)
      obj.age = age;
    else
      obj.pcStateManager.settingIntField(obj, pcInheritedFieldCount + 0, obj.age,
        age, 0);
  }

  /**
   * Static method to grab the value of the <code>embed</code> field
   * from the supplied instance.
   */
  protected final static Embed_ToMany pcGetembed(EntityA_Embed_ToMany obj) {
    if (obj.pcStateManager == null)
      return obj.embed;
    // Absolute index 1 for embed.
    int field = pcInheritedFieldCount + 1;
    obj.pcStateManager.accessingField(field);
    return obj.embed;
  }

  /**
   * Static method to set the value of the <code>embed</code> field
   * in the supplied instance.
   */
  protected final static void pcSetembed(EntityA_Embed_ToMany obj, Embed_ToMany embed) {
    // When managed, the field is not assigned here; the StateManager gets index 1 with the old and
    // new Embed_ToMany references.
    if (obj.pcStateManager == null)
      obj.embed = embed;
    else
      obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 1, obj.embed,
        embed, 0);
  }

  /**
   * Static method to grab the value of the <code>id</code> field
   * from the supplied instance.
   */
  static final java.lang.Integer pcGetid(EntityA_Embed_ToMany obj) {
    if (obj.pcStateManager == null)
      return obj.id;
    // Absolute index 2 for id.
    int field = pcInheritedFieldCount + 2;
    obj.pcStateManager.accessingField(field);
    return obj.id;
  }

  /**
   * Static method to set the value of the <code>id</code> field
   * in the supplied instance.
   */
  static final void pcSetid(EntityA_Embed_ToMany obj, java.lang.Integer id) {
    // When managed, the field is not assigned here; the StateManager gets index 2 with the old and
    // new ids.
    if (obj.pcStateManager == null)
      obj.id = id;
    else
      obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 2, obj.id,
        id, 0);
  }

  /**
   * Static method to grab the value of the <code>name</code> field
   * from the supplied instance.
   */
  static final java.lang.String pcGetname(EntityA_Embed_ToMany obj) {
    if (obj.pcStateManager == null)
      return obj.name;
    // Absolute index 3 for name.
    int field = pcInheritedFieldCount + 3;
    obj.pcStateManager.accessingField(field);
    return obj.name;
  }

  /**
   * Static method to set the value of the <code>name</code> field
   * in the supplied instance.
   */
  static final void pcSetname(EntityA_Embed_ToMany obj, java.lang.String name) {
    // When managed, the field is not assigned here; settingStringField gets index 3 with the old
    // and new names.
    if (obj.pcStateManager == null)
      obj.name = name;
    else
      obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 3, obj.name,
        name, 0);
  }

  /**
   * Whether a missing detached state definitively means the instance
   * is not detached.
   */
  private boolean pcisDetachedStateDefinitive() {
    // Returning false makes pcIsDetached answer null rather than false when an unmanaged instance
    // has no detached state.
    return false;
  }

  /**
   * Get the detached state for this detached instance.
   */
  public Object pcGetDetachedState() {
    return pcDetachedState;
  }

  /**
   * Set the detached state for this detached instance.
   */
  public void pcSetDetachedState(Object state) {
    pcDetachedState = state;
  }

  /**
   * Returns true if the object is detached; null if detached state is not
   * definitive; and false otherwise.
   */
  public Boolean pcIsDetached() {
    // A managed instance answers from its StateManager alone. For example, an unmanaged instance
    // fresh from readObject holds DESERIALIZED, so it skips the TRUE branch and returns null at
    // the definitiveness check.
    if (pcStateManager != null)
      if (pcStateManager.isDetached())
        return Boolean.TRUE;
      else
        return Boolean.FALSE;
    // if not really managed and has detached state, then was previously
    // detached
    if (pcGetDetachedState() != null
      && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
      return Boolean.TRUE;
    if (!pcisDetachedStateDefinitive())
      return null;
    if (pcGetDetachedState() == null)
      return Boolean.FALSE;
    return null;
  }

  /**
   * Detach method used for time-of-serialization detachment.
   */
  private void writeObject(ObjectOutputStream out)
      throws IOException {
    // pcSerializing is read before writing, because the detached state is cleared afterwards only
    // when the StateManager reported a serializing pass.
    boolean ser = pcSerializing();
    out.defaultWriteObject();
    if (ser)
      pcSetDetachedState(null);
  }

  /**
   * Deserialization method used for time-of-serialization detachment.
   */
  private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException {
    // The marker is set before the fields are read; pcIsDetached does not treat DESERIALIZED as
    // proof of detachment.
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    in.defaultReadObject();
  }

}
