/*
 * Persists an entity keyed by an int id and versioned by a nullable Short, and implements the
 * PersistenceCapable contract so that an attached StateManager mediates every field access. The
 * public getters and the setter call static pcGet and pcSet helpers. These read or write the field
 * directly when no StateManager is attached, and otherwise notify it first. The StateManager
 * pushes values in through pcReplaceField and pulls them out through pcProvideField, with index 0
 * for id and 1 for version. When the class loads, the static block registers the field names,
 * types, flags and a prototype instance with PCRegistry.
 */
package org.apache.openjpa.persistence.jpql.version.type;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * JPA entity that has a short for its version field
 */
@Entity
public class ShortVersionEntity implements java.io.Serializable, PersistenceCapable
{

  /**
   * Primary key: pcCopyKeyFieldsFromObjectId fills it from an IntId, and pcNewObjectIdInstance
   * wraps it in one.
   */
  @Id
  private int id;

  /**
   * Optimistic-lock value that stays null until it is set or loaded. When no StateManager is
   * attached, a non-null value makes pcIsDetached report TRUE.
   */
  @Version
  protected Short version;

  public int getId()
  {
    return pcGetid(this);
  }

  public void setId(int id)
  {
    pcSetid(this, id);
  }

  public Short getVersion()
  {
    return pcGetversion(this);
  }

  private static final long serialVersionUID = 1L;
  /**
   * Zero because pcPCSuperclass is null, so the managed indices start at 0: id is 0 and version is
   * 1.
   */
  private static int pcInheritedFieldCount = 0;
  /**
   * Parallel arrays indexed by managed field number. Their order must match the switch cases in
   * pcReplaceField, pcProvideField and pcCopyField.
   */
  private static String[] pcFieldNames = {"id", "version"};
  private static Class[] pcFieldTypes = {Integer.TYPE, Short.class};
  private static byte[] pcFieldFlags = {26, 21};
  private static Class pcPCSuperclass = null;
  /**
   * Set whenever version is assigned through pcReplaceField or an unmanaged pcSetversion, even to
   * null. This lets pcIsDetached tell an assigned version from an untouched one.
   */
  protected transient boolean pcVersionInit;

  protected static int pcGetManagedFieldCount() {
    return 2;
  }

  public int pcGetEnhancementContractVersion() { return 255933283; }

  protected void pcClearFields() {
    id = 0;
    version = null;
  }

  /**
   * Creates an instance bound to sm and takes id from the object id. For example, an IntId holding
   * 7 yields id 7. When clear is true, fields are reset before the key is copied, so the key
   * survives.
   */
  public PersistenceCapable pcNewInstance(StateManager sm, java.lang.Object oid, boolean clear) {
    ShortVersionEntity result;
    result = new org.apache.openjpa.persistence.jpql.version.type.ShortVersionEntity();
    if (clear) {
        result.pcClearFields();
    }
    result.pcStateManager = sm;
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
  }

  public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
    org.apache.openjpa.persistence.jpql.version.type.ShortVersionEntity result = new org.apache.openjpa.persistence.jpql.version.type.ShortVersionEntity();
    if (clear) {
      result.pcClearFields();
    }
    result.pcStateManager = sm;
    return result;
  }

  /**
   * Asks the StateManager for the new value of one field and needs pcStateManager to be non-null.
   * Index 0 maps to id and 1 to version; any other index, including a negative one, throws
   * IllegalArgumentException.
   */
  public void pcReplaceField(int field) {
    if(field < pcInheritedFieldCount){
      throw new IllegalArgumentException();
    }
    else{
      switch (field-pcInheritedFieldCount) {
        case 0:
          id = (int) pcStateManager.replaceIntField(this, field);
          return;
        case 1:
          version = (Short) pcStateManager.replaceObjectField(this, field);
          // Marks the version as assigned even when the StateManager supplies null.
          pcVersionInit = true;
          return;
        default:
          throw new IllegalArgumentException();
      }
    }
  }

  public void pcReplaceFields(int[] fields) {
      for (int i = 0; i < fields.length; i++) {
          pcReplaceField(fields[i]);
      }
  }

  /**
   * Hands the current value of one field to the StateManager, using the same index mapping as
   * pcReplaceField.
   */
  public void pcProvideField(int field) {
    if(field < pcInheritedFieldCount){
      throw new IllegalArgumentException();
    }
    else{
      switch (field-pcInheritedFieldCount) {
        case 0:
          pcStateManager.providedIntField(this, field, id);
          return;
        case 1:
          pcStateManager.providedObjectField(this, field, version);
          return;
        default:
          throw new IllegalArgumentException();
      }
    }
  }

  public void pcProvideFields(int[] fields) {
      for (int i = 0; i < fields.length; i++) {
          pcProvideField(fields[i]);
      }
  }

  protected void pcCopyField(ShortVersionEntity co, int field) {
    if(field < pcInheritedFieldCount){
      throw new IllegalArgumentException();
    }
    else{
      switch (field-pcInheritedFieldCount) {
        case 0:
          id = co.id;
          return;
        case 1:
          version = co.version;
          return;
        default:
          throw new IllegalArgumentException();
      }
    }
  }

  /**
   * Copies the listed fields from another instance, bypassing the StateManager. The two instances
   * must share the same non-null StateManager. Different managers throw IllegalArgumentException,
   * and both being null throws IllegalStateException.
   */
  public void pcCopyFields(Object obj, int[] fieldnums) {
    ShortVersionEntity co = (ShortVersionEntity) obj;

    StateManager otherSM = co.pcStateManager;
    if(otherSM!=pcStateManager){
      throw new IllegalArgumentException();
    }

    if(pcStateManager==null){
      throw new IllegalStateException();
    }

    for (int i = 0; i < fieldnums.length; i++) {
      pcCopyField(co,fieldnums[i]);
    }
  }

  public java.lang.Object pcGetGenericContext() {
    if (pcStateManager == null) {
      return null;
    } else {
      return pcStateManager.getGenericContext();
    }
  }

  public java.lang.Object pcFetchObjectId() {
    if (pcStateManager == null) {
      return null;
    } else {
      return pcStateManager.fetchObjectId();
    }
  }

  public boolean pcIsDeleted() {
    if (pcStateManager == null) {
      return false;
    } else {
      return pcStateManager.isDeleted();
    }
  }

  /**
   * Runs RedefinitionHelper.dirtyCheck on the StateManager before isDirty is read.
   */
  public boolean pcIsDirty() {
    if (pcStateManager == null) {
      return false;
    } else {
      StateManager sm = pcStateManager;
      RedefinitionHelper.dirtyCheck(sm);
      return sm.isDirty();
    }
  }

  public boolean pcIsNew() {
    if (pcStateManager == null) {
      return false;
    } else {
      return pcStateManager.isNew();
    }
  }

  public boolean pcIsPersistent() {
    if (pcStateManager == null) {
      return false;
    } else {
      return pcStateManager.isPersistent();
    }
  }

  public boolean pcIsTransactional() {
    if (pcStateManager == null) {
      return false;
    } else {
      return pcStateManager.isTransactional();
    }
  }

  public boolean pcSerializing() {
    if (pcStateManager == null) {
      return false;
    } else {
      return pcStateManager.serializing();
    }
  }

  public void pcDirty(java.lang.String name) {
    if (pcStateManager == null) {
      return;
    } else {
      pcStateManager.dirty(name);
    }
  }

  public StateManager pcGetStateManager() {
      return pcStateManager;
  }

  /**
   * Without a StateManager the raw field is returned, so an unmanaged instance still reports its
   * last known version.
   */
  public java.lang.Object pcGetVersion() {
    if (pcStateManager == null) {
      return version;
    } else {
      return pcStateManager.getVersion();
    }
  }

  /**
   * An existing StateManager chooses its own successor through replaceStateManager instead of
   * being overwritten.
   */
  public void pcReplaceStateManager(StateManager sm) throws SecurityException {
    if (pcStateManager != null) {
      pcStateManager = pcStateManager.replaceStateManager(sm);
    } else {
      pcStateManager = sm;
    }
  }

  /**
   * Both overloads throw InternalException, so id never flows from the instance into an existing
   * object id.
   */
  public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, java.lang.Object oid) {
    throw new InternalException();
  }

  public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
    throw new InternalException();
  }

  /**
   * Stores the IntId's value into the consumer as field 0. An oid of another type throws
   * ClassCastException.
   */
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, java.lang.Object oid) {
    IntId o = (IntId)oid;
    fm.storeIntField(0 + pcInheritedFieldCount, o.getId());
  }

  public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
    IntId o = (IntId)oid;
    id = (int) o.getId();
  }

  /**
   * Builds an IntId from the string form of the key, so the argument must be a String.
   */
  public java.lang.Object pcNewObjectIdInstance(java.lang.Object o) {
    return new IntId(ShortVersionEntity.class, (java.lang.String) o);
  }

  public java.lang.Object pcNewObjectIdInstance() {
    return new IntId(ShortVersionEntity.class, id);
  }

  /**
   * When a StateManager is attached, reports access of field 0 to it before returning id.
   */
  private static final int pcGetid(ShortVersionEntity myThing) {
    if (myThing.pcStateManager == null) {
        return myThing.id;
    }
    int field = pcInheritedFieldCount + 0;
    myThing.pcStateManager.accessingField(field);
    return myThing.id;
  }

  /**
   * When managed, the write is delegated through settingIntField with the old and new values, and
   * the field is not assigned here.
   */
  private static final void pcSetid(ShortVersionEntity myThing, int val) {
    if (myThing.pcStateManager == null) {
      myThing.id = val;
      return;
    }
    myThing.pcStateManager.settingIntField(myThing, pcInheritedFieldCount + 0, myThing.id, val, 0);
  }

  protected static final java.lang.Short pcGetversion(ShortVersionEntity myThing) {
    if (myThing.pcStateManager == null) {
      return myThing.version;
    }
    int field = pcInheritedFieldCount + 1;
    myThing.pcStateManager.accessingField(field);
    return myThing.version;
  }

  /**
   * Unmanaged writes also set pcVersionInit. Managed writes go through settingObjectField with the
   * old and new Short.
   */
  protected static final void pcSetversion(ShortVersionEntity myThing, java.lang.Short val) {
    if (myThing.pcStateManager == null) {
      myThing.version = val;
      myThing.pcVersionInit = true;
      return;
    }
    myThing.pcStateManager.settingObjectField(myThing, pcInheritedFieldCount + 1, myThing.version, val, 0);
  }

  /**
   * When managed, the result is TRUE from isDetached and FALSE otherwise. When unmanaged, it is
   * TRUE if there is a detached-state marker other than DESERIALIZED, a non-null version, or a
   * version that was ever assigned. Otherwise it returns null, as for a freshly constructed
   * instance.
   */
  public java.lang.Boolean pcIsDetached() {
    java.lang.Boolean isDetachedState = null;

    if (pcStateManager == null) {
      if (pcGetDetachedState() != null && pcGetDetachedState() != this.DESERIALIZED)
            return Boolean.TRUE;
      if (version != null)
            return Boolean.TRUE;
      if (pcVersionInit)
            return Boolean.TRUE;
    } else {
      isDetachedState = Boolean.FALSE;
      if (pcStateManager.isDetached())
            return Boolean.TRUE;
    }
    return isDetachedState;
  }

  public java.lang.Object pcGetDetachedState() {
    return pcDetachedState;
  }

  public void pcSetDetachedState(java.lang.Object state) {
    pcDetachedState = state;
  }

  /**
   * pcSerializing is read before defaultWriteObject. If the StateManager reported serializing, the
   * detached-state marker is cleared after writing.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
     boolean serializing = pcSerializing();
     out.defaultWriteObject();
     if (serializing)
         pcSetDetachedState(null);
  }

  /**
   * Sets the DESERIALIZED marker before reading fields, so pcIsDetached ignores the marker and
   * falls back to the version checks.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    pcSetDetachedState(this.DESERIALIZED);
    in.defaultReadObject();
  }

  /**
   * Transient, so a deserialized copy starts with no StateManager.
   */
  protected transient StateManager pcStateManager;
  private transient java.lang.Object pcDetachedState;

  static {
    // Static fields declared above are initialized first in textual order, so the metadata arrays
    // are already set when they are registered here.
    PCRegistry.register(ShortVersionEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ShortVersionEntity", new org.apache.openjpa.persistence.jpql.version.type.ShortVersionEntity());
  }
}
