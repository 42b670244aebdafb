/*
 * Maps an entity to table TBL4A with an id, a name, a lazily fetched age and an embedded value
 * whose three int attributes are stored in columns A1 to A3, and implements PersistenceCapable so
 * a state manager can manage its fields. Each public getter and setter goes through a static pc
 * accessor that, when a state manager is attached, reports the read or write to it by field
 * number, and otherwise touches the field directly. Field numbers are the index into pcFieldNames
 * (age 0, embed 1, id 2, name 3) plus pcInheritedFieldCount, which is 0. The state manager loads
 * and flushes values through pcReplaceField and pcProvideField, which use the same numbering. The
 * static block registers this metadata with PCRegistry, and the serialization hooks track detached
 * state.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;

@Entity
@Table(name = "TBL4A")
public class EntityA_Embed_Coll_Embed implements Serializable, PersistenceCapable {

  private static final long serialVersionUID = 1L;

  // Entity Attributes...
  @Id
  Integer id;

  @Column(length = 30)
  String name;

  /**
   * Lazy fetch works because pcGetage calls accessingField before it returns the field, so the
   * state manager gets a chance to load age first.
   */
  @Basic(fetch = FetchType.LAZY)
  int     age;

  @Embedded
  @AttributeOverrides({
      // These overrides store the embeddable's intVal1, intVal2 and intVal3 in columns A1, A2 and
      // A3 of this entity's table, replacing whatever column names the embeddable declares.
      @AttributeOverride(name = "intVal1", column = @Column(name = "A1")),
      @AttributeOverride(name = "intVal2", column = @Column(name = "A2")),
      @AttributeOverride(name = "intVal3", column = @Column(name = "A3")) })
  protected Embed_Coll_Embed embed;

  /**
   * The public accessors only delegate to the static pc methods, so code that assigns the fields
   * directly skips the state manager's read and write tracking.
   */
  public int getAge() {
    return pcGetage(this);
  }

  public void setAge(int age) {
    pcSetage(this, age);
  }

  public Integer getId() {
    return pcGetid(this);
  }

  public void setId(Integer id) {
    pcSetid(this, id);
  }

  public String getName() {
    return pcGetname(this);
  }

  public void setName(String name) {
    pcSetname(this, name);
  }

  public Embed_Coll_Embed getEmbed() {
    return pcGetembed(this);
  }

  public void setEmbed(Embed_Coll_Embed embed) {
    pcSetembed(this, embed);
  }

  /**
   * Return the enhancement contract version of this class.
   */
  public int pcGetEnhancementContractVersion() {
    return 255933283;
  }

  // /// ////////////////////// ///
  // / PersistenceCapable methods ///
  // / ///////////////////// ///

  /**
   * The number of managed fields inherited from superclasses.
   */
  private static int pcInheritedFieldCount = 0;

  /**
   * Field name lookup table. Access is indexed based off the field
   * number of the field minus the inherited field count.
   */
  private static String[] pcFieldNames = new String[] { "age", "embed", "id",
      "name" };

  /**
   * Field type lookup table. Access is indexed based off the field
   * number of the field minus the inherited field count.
   */
  private static Class[] pcFieldTypes = new Class[] { int.class,
      Embed_Coll_Embed.class, Integer.class, String.class };

  /**
   * Field flag lookup table. Access is indexed based off the field
   * number of the field minus the inherited field count.
   */
  private static byte[] pcFieldFlags = new byte[] { 21, 10, 26, 26 };

  /**
   * Persistence-capable superclass for this instance.
   */
  private static Class pcPCSuperclass = null;

  static {
    // Runs when the class loads and passes the parallel name, type and flag arrays, a null
    // superclass, the alias and a prototype made with the no-arg constructor; the three arrays
    // must stay in the same order because a field number indexes all of them.
    PCRegistry.register(org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed.class, pcFieldNames,
        pcFieldTypes, pcFieldFlags, pcPCSuperclass, "EntityA_Embed_Coll_Embed",
        new org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed());
  }

  /**
   * State manager currently assigned to this instance, if any.
   */
  protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

  /**
   * Return a newly-instantiated object of this type.
   */
  public PersistenceCapable pcNewInstance(
      org.apache.openjpa.enhance.StateManager sm, boolean clear) {
    // The state manager is assigned directly, not through pcReplaceStateManager, so any manager
    // the fresh instance would otherwise have is not consulted.
    org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed result = new org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed();
    if (clear)
      result.pcClearFields();
    result.pcStateManager = sm;
    return result;
  }

  /**
   * Return a newly-instantiated object of this type, with key
   * initialized from the given object id.
   */
  public PersistenceCapable pcNewInstance(
      org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid,
      boolean clear) {
    org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed result = new org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed();
    if (clear)
      result.pcClearFields();
    result.pcStateManager = sm;
    // Runs after the state manager is set and writes id straight into the field, so the manager
    // gets no settingObjectField call for the key.
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
  }

  /**
   * Store the key field of the provided object id into the given consumer.
   */
  public void pcCopyKeyFieldsFromObjectId(
      org.apache.openjpa.enhance.FieldConsumer fm,
      java.lang.Object oid) {
    // The oid must be an IntId or the cast throws ClassCastException; for an IntId holding 7 this
    // stores Integer 7 as field 0 + 2, which is id.
    org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
    fm.storeObjectField(pcInheritedFieldCount + 2, new Integer(o.getId()));
  }

  /**
   * Initialize the key field of this instance from the provided object id.
   */
  public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
    org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
    this.id = new Integer(o.getId());
  }

  /**
   * Create a new key for this class from the given string.
   */
  public java.lang.Object pcNewObjectIdInstance(java.lang.Object o) {
    // The argument must be a String for the cast to succeed, and IntId builds the key from that
    // text.
    return new org.apache.openjpa.util.IntId(
        org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed.class, (java.lang.String) o);
  }

  /**
   * Create a new key for this instance. 
   */
  public java.lang.Object pcNewObjectIdInstance() {
    // Reads id directly instead of through pcGetid, so building the key does not notify the state
    // manager.
    return new org.apache.openjpa.util.IntId(
        org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed.class, this.id);
  }

  /**
   * This and the status queries after it delegate to the state manager and return false or null
   * when none is attached, instead of throwing.
   */
  public void pcDirty(java.lang.String fieldName) {
    if (pcStateManager != null)
      pcStateManager.dirty(fieldName);
  }

  public java.lang.Object pcGetVersion() {
    if (pcStateManager != null)
      return pcStateManager.getVersion();
    return null;
  }

  public java.lang.Object pcFetchObjectId() {
    if (pcStateManager != null)
      return pcStateManager.fetchObjectId();
    return null;
  }

  public boolean pcIsDirty() {
    if (pcStateManager != null) {
      org.apache.openjpa.enhance.StateManager sm = pcStateManager;
      RedefinitionHelper.dirtyCheck(sm);
      return sm.isDirty();
    }
    return false;
  }

  public boolean pcIsTransactional() {
    if (pcStateManager != null)
      return pcStateManager.isTransactional();
    return false;
  }

  public boolean pcIsNew() {
    if (pcStateManager != null)
      return pcStateManager.isNew();
    return false;
  }

  public boolean pcIsDeleted() {
    if (pcStateManager != null)
      return pcStateManager.isDeleted();
    return false;
  }

  public boolean pcIsPersistent() {
    if (pcStateManager != null)
      return pcStateManager.isPersistent();
    return false;
  }

  public java.lang.Object pcGetGenericContext() {
    if (pcStateManager != null)
      return pcStateManager.getGenericContext();
    return null;
  }

  public boolean pcSerializing() {
    if (pcStateManager == null)
      return false;
    return pcStateManager.serializing();
  }

  public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
    return pcStateManager;
  }

  public void pcReplaceStateManager(
      org.apache.openjpa.enhance.StateManager sm) throws SecurityException {
    // Once a state manager is attached, it decides what replaces it through replaceStateManager;
    // only an unmanaged instance takes sm as given.
    if (pcStateManager != null)
      pcStateManager = pcStateManager.replaceStateManager(sm);
    else
      pcStateManager = sm;
  }

  public void pcCopyKeyFieldsToObjectId(
      org.apache.openjpa.enhance.FieldSupplier fm, java.lang.Object oid) {
    // Both overloads that copy key fields into an object id throw InternalException; this class
    // builds its ids with pcNewObjectIdInstance instead.
    throw new org.apache.openjpa.util.InternalException();
  }

  public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
    throw new org.apache.openjpa.util.InternalException();
  }

  protected void pcClearFields() {
    // Resets every managed field to its Java default; age is primitive, so it becomes 0 rather
    // than null.
    this.age = 0;
    this.embed = null;
    this.id = null;
    this.name = null;
  }

  protected void pcCopyField(
      org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed o, int field) {
    // Field numbers are absolute, so subtracting the inherited count (0) gives the local index;
    // for example field 3 maps to name, and any number outside 0 to 3 throws
    // IllegalArgumentException.
    switch (field - pcInheritedFieldCount) {
    case 0:
      this.age = o.age;
      break;
    case 1:
      // Copies the reference, so afterwards both instances share the same embedded object.
      this.embed = o.embed;
      break;
    case 2:
      this.id = o.id;
      break;
    case 3:
      this.name = o.name;
      break;
    default:
      throw new IllegalArgumentException();
    }
  }

  public void pcCopyFields(java.lang.Object fromObject, int[] fields) {
    org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed o = (org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed) fromObject;
    // The two instances must share the identical state manager, and it must not be null; because
    // of this order, two unmanaged instances pass the first check (null equals null) and then fail
    // with IllegalStateException.
    if (o.pcStateManager != pcStateManager)
      throw new IllegalArgumentException();
    if (pcStateManager == null)
      throw new IllegalStateException();
    for (int ii = 0; ii < fields.length; ii++)
      pcCopyField(o, fields[ii]);
  }

  /**
   * Return the number of managed fields. 
   */
  protected static int pcGetManagedFieldCount() {
    // Must equal the length of pcFieldNames, which is 4.
    return 4;
  }

  public void pcReplaceField(int field) {
    switch (field - pcInheritedFieldCount) {
    case 0:
      // Each case pulls the new value from the state manager with the typed replace call; this
      // needs a non-null pcStateManager, and the casts in cases 1 and 2 fail if the manager
      // returns the wrong type.
      this.age = pcStateManager.replaceIntField(this, field);
      break;
    case 1:
      this.embed = (Embed_Coll_Embed) pcStateManager.replaceObjectField(
          this, field);
      break;
    case 2:
      this.id = (Integer) pcStateManager.replaceObjectField(this, field);
      break;
    case 3:
      this.name = pcStateManager.replaceStringField(this, field);
      break;
    default:
      throw new IllegalArgumentException();
    }
  }

  public void pcReplaceFields(int[] fields) {
    // Fields are handled in array order, so an exception partway through leaves the earlier fields
    // already replaced.
    for (int ii = 0; ii < fields.length; ii++)
      pcReplaceField(fields[ii]);
  }

  public void pcProvideField(int field) {
    switch (field - pcInheritedFieldCount) {
    case 0:
      // This mirrors pcReplaceField: each case hands the field's current value to the state
      // manager with the typed provided call, and it too needs a state manager.
      this.pcStateManager.providedIntField(this, field, this.age);
      break;
    case 1:
      this.pcStateManager.providedObjectField(this, field, this.embed);
      break;
    case 2:
      this.pcStateManager.providedObjectField(this, field, this.id);
      break;
    case 3:
      this.pcStateManager.providedStringField(this, field, this.name);
      break;
    default:
      throw new IllegalArgumentException();
    }
  }

  public void pcProvideFields(int[] fields) {
    for (int ii = 0; ii < fields.length; ii++)
      pcProvideField(fields[ii]);
  }

  // Field accessors below notify the state manager, if any, of reads and writes.

  final static int pcGetage(
      org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed o) {
    // An unmanaged instance returns the field directly; a managed one calls accessingField first,
    // and the same pattern holds for embed, id and name.
    if (o.pcStateManager == null)
      return o.age;
    int i = pcInheritedFieldCount + 0;
    o.pcStateManager.accessingField(i);
    return o.age;
  }

  final static void pcSetage(
      org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed o, int val) {
    if (o.pcStateManager == null) {
      o.age = (int) val;
      return;
    }
    // When managed, the setter never assigns age itself; it passes the old and new values to the
    // state manager, so the field changes only if the manager writes it back.
    o.pcStateManager.settingIntField(
        o, pcInheritedFieldCount + 0, o.age, (int) val, 0);
  }

  protected final static
    org.apache.openjpa.persistence.embed.Embed_Coll_Embed
pcGetembed(
      org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed o) {
    if (o.pcStateManager == null)
      return o.embed;
    int i = pcInheritedFieldCount + 1;
    o.pcStateManager.accessingField(i);
    return o.embed;
  }

  protected final static void pcSetembed(
      org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed o,
      org.apache.openjpa.persistence.embed.Embed_Coll_Embed val) {
    if (o.pcStateManager == null) {
      o.embed = (org.apache.openjpa.persistence.embed.Embed_Coll_Embed) val;
      return;
    }
    // The embedded object is passed by reference as the new value; its own field changes are not
    // reported through this setter.
    o.pcStateManager.settingObjectField(
        o, pcInheritedFieldCount + 1, o.embed,
        (org.apache.openjpa.persistence.embed.Embed_Coll_Embed) val, 0);
  }

  final static java.lang.Integer pcGetid(
      org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed o) {
    if (o.pcStateManager == null)
      return o.id;
    int i = pcInheritedFieldCount + 2;
    o.pcStateManager.accessingField(i);
    return o.id;
  }

  final static void pcSetid(
      org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed o,
      java.lang.Integer val) {
    if (o.pcStateManager == null) {
      o.id = (java.lang.Integer) val;
      return;
    }
    o.pcStateManager.settingObjectField(
        o, pcInheritedFieldCount + 2, o.id,
        (java.lang.Integer) val, 0);
  }

  final static java.lang.String pcGetname(
      org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed o) {
    if (o.pcStateManager == null)
      return o.name;
    int i = pcInheritedFieldCount + 3;
    o.pcStateManager.accessingField(i);
    return o.name;
  }

  final static void pcSetname(
      org.apache.openjpa.persistence.embed.EntityA_Embed_Coll_Embed o,
      java.lang.String val) {
    if (o.pcStateManager == null) {
      o.name = (java.lang.String) val;
      return;
    }
    o.pcStateManager.settingStringField(
        o, pcInheritedFieldCount + 3, o.name,
        (java.lang.String) val, 0);
  }

  @Override
  public java.lang.Boolean pcIsDetached() {
    // With a state manager, its isDetached answer decides; without one, a stored detached state
    // that is neither null nor the DESERIALIZED marker means detached.
    if (pcStateManager != null) {
      if (pcStateManager.isDetached())
        return Boolean.TRUE;
      else
        return Boolean.FALSE;
    } else if (pcGetDetachedState() != null
      && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
      return Boolean.TRUE;
    }
    
    // pcisDetachedStateDefinitive returns false, so an unmanaged instance with null or
    // DESERIALIZED detached state gets null, meaning the answer is unknown.
    if (!pcisDetachedStateDefinitive())
      return null;
    if (pcGetDetachedState() == null)
      return Boolean.FALSE;
    return null;
  } 
  
  private boolean pcisDetachedStateDefinitive() {
    return false;
  }
  
  public java.lang.Object pcGetDetachedState() {
    return pcDetachedState; 
  }

  public void pcSetDetachedState(java.lang.Object o) {
    pcDetachedState = o;
  }

  private void writeObject(java.io.ObjectOutputStream oos)
                      throws java.io.IOException {
    // The serializing flag is read before defaultWriteObject, and the detached state is cleared
    // only if the state manager said it was serializing; without a state manager the detached
    // state stays as it was.
    boolean s = pcSerializing();
    oos.defaultWriteObject();
    if (s) {
      // clear the detached state once it has been written out
      pcSetDetachedState(null);
    }
  }

  private void readObject(java.io.ObjectInputStream ois)
                      throws java.io.IOException, ClassNotFoundException {
    // The marker is set before defaultReadObject; pcDetachedState is transient, so reading does
    // not overwrite it, and the marker lets pcIsDetached recognize a copy read from a stream.
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    ois.defaultReadObject();
  }

  /**
   * Null means no detached state, PersistenceCapable.DESERIALIZED marks an instance read from a
   * stream, and any other value marks a detached instance; being transient, it is never written by
   * defaultWriteObject.
   */
  private transient java.lang.Object pcDetachedState;

}
