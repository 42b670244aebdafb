/*
 * Holds an integer index and a string oid as a value managed through OpenJPA's PersistenceCapable
 * contract, with equality, hashing and text built from both fields. The getters, setters and
 * constructor reach the two fields through the static pcGet/pcSet accessors. With no state manager
 * attached, those accessors touch the field directly; once one is attached, it is told of each
 * read and handed each write. The state manager moves values in and out through pcReplaceField and
 * pcProvideField, using absolute field numbers that follow the order of pcFieldNames. Java
 * serialization marks a deserialized copy through the transient detached-state field.
 */
package org.apache.openjpa.persistence.embed;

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

public class FeatureIdXml
  implements Serializable, PersistenceCapable
{
  private static final long serialVersionUID = 1L;
  private String oid;
  private int index;
  private static int pcInheritedFieldCount = 0;
  /**
   * Position in this array is the local field number used by every switch below, 0 for index and 1
   * for oid, so pcFieldTypes must keep the same order.
   */
  private static String[] pcFieldNames = { "index", "oid" };
  private static Class[] pcFieldTypes = { Integer.TYPE, String.class };

  private static byte[] pcFieldFlags = new byte[] { 26, 26 };

  private static Class pcPCSuperclass = null;

  /**
   * Null while unmanaged, in which case the status queries answer false or null; pcReplaceField
   * and pcProvideField dereference it without a check.
   */
  protected transient StateManager pcStateManager;

  public String getOid()
  {
    return pcGetoid(this);
  }

  public void setOid(String oid) {
    pcSetoid(this, oid);
  }

  public int getIndex() {
    return pcGetindex(this);
  }

  public void setIndex(int index) {
    pcSetindex(this, index);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof FeatureIdXml) {
      FeatureIdXml castOther = (FeatureIdXml)other;
      // Compares through the getters, so on a managed instance each comparison also reports field
      // access to that instance's state manager.
      return (getIndex() == castOther.getIndex()) && (getOid().equals(castOther.getOid()));
    }

    return false;
  }

  public int hashCode() {
    // Sum of the index and the oid's String hash: index 3 with oid "a" (hash 97) gives 100.
    return getIndex() + getOid().hashCode();
  }

  public String toString()
  {
    // Index 3 with oid "a" prints as a#3.
    return getOid() + "#" + getIndex();
  }

  public FeatureIdXml()
  {
  }

  public FeatureIdXml(int idx, String oid2)
  {
    // Routes through the setters, which on a fresh instance with no state manager simply store the
    // values.
    pcSetindex(this, idx);
    pcSetoid(this, oid2);
  }

  public int pcGetEnhancementContractVersion() {
    return 255933283;
  }

  protected void pcClearFields() {
    this.index = 0;
    this.oid = null;
  }

  public PersistenceCapable pcNewInstance(StateManager pcStateManager1, Object oid, boolean pcCreateRequired) {
    FeatureIdXml result = new FeatureIdXml();
    // pcCreateRequired resets both fields to their defaults, 0 and null, before the state manager
    // is attached.
    if (pcCreateRequired) {
      result.pcClearFields();
    }
    // Assigned directly rather than through pcReplaceStateManager, since the new instance has no
    // prior manager to consult.
    result.pcStateManager = pcStateManager1;
    // pcCopyKeyFieldsFromObjectId is empty here, so the oid argument leaves the fields untouched.
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
  }

  public PersistenceCapable pcNewInstance(StateManager pcStateManager1, boolean pcCreateRequired)
  {
    FeatureIdXml result = new FeatureIdXml();
    if (pcCreateRequired) {
      result.pcClearFields();
    }
    result.pcStateManager = pcStateManager1;
    return result;
  }

  protected static int pcGetManagedFieldCount() {
    return 2;
  }

  public void pcReplaceField(int fieldIndex) {
    // Converts the absolute field number to a local one; with no inherited fields, field 1 maps to
    // local 1, the oid, and anything below 0 or above 1 throws IllegalArgumentException.
    int fieldNumber = fieldIndex - pcInheritedFieldCount;
    if (fieldNumber < 0) {
      throw new IllegalArgumentException();
    }
    switch (fieldNumber) {
    case 0:
      // Pulls the new value from the state manager, so this needs a non-null pcStateManager.
      this.index = this.pcStateManager.replaceIntField(this, fieldIndex);
      break;
    case 1:
      this.oid = ((String)this.pcStateManager.replaceStringField(this, fieldIndex));
      break;
    default:
      throw new IllegalArgumentException();
    }
  }

  public void pcReplaceFields(int[] fieldIndices) {
    for (int i = 0; i < fieldIndices.length; i++)
      pcReplaceField(fieldIndices[i]);
  }

  public void pcProvideField(int fieldIndex)
  {
    int fieldNumber = fieldIndex - pcInheritedFieldCount;
    if (fieldNumber < 0) {
      throw new IllegalArgumentException();
    }
    switch (fieldNumber) {
    case 0:
      // The reverse of pcReplaceField: pushes the current raw value out to the state manager under
      // the same numbering.
      this.pcStateManager.providedIntField(this, fieldIndex, this.index);
      break;
    case 1:
      this.pcStateManager.providedStringField(this, fieldIndex, this.oid);
      break;
    default:
      throw new IllegalArgumentException();
    }
  }

  public void pcProvideFields(int[] fieldIndices)
  {
    for (int i = 0; i < fieldIndices.length; i++)
      pcProvideField(fieldIndices[i]);
  }

  /**
   * Plain field copy from another instance without notifying any state manager; callers reach it
   * through pcCopyFields.
   */
  protected void pcCopyField(FeatureIdXml objPC, int fieldIndex)
  {
    int fieldNumber = fieldIndex - pcInheritedFieldCount;
    if (fieldNumber < 0) {
      throw new IllegalArgumentException();
    }
    switch (fieldNumber) {
    case 0:
      this.index = objPC.index;
      break;
    case 1:
      this.oid = objPC.oid;
      break;
    default:
      throw new IllegalArgumentException();
    }
  }

  public void pcCopyFields(Object fromObj, int[] fieldIndices)
  {
    FeatureIdXml objPC = (FeatureIdXml)fromObj;
    // Both instances must share one state manager. When both are unmanaged this check passes and
    // the null check below throws IllegalStateException instead, and a fromObj that is not a
    // FeatureIdXml fails earlier with ClassCastException.
    if (objPC.pcStateManager != this.pcStateManager)
      throw new IllegalArgumentException();
    if (this.pcStateManager == null)
      throw new IllegalStateException();
    for (int i = 0; i < fieldIndices.length; i++)
      pcCopyField(objPC, fieldIndices[i]);
  }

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

  public boolean pcIsDirty() {
    if (this.pcStateManager == null) {
      return false;
    }

    StateManager sm = this.pcStateManager;
    // Runs RedefinitionHelper's dirty check on the state manager before its dirty flag is read.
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

  public void pcDirty(String str)
  {
    if (this.pcStateManager == null)
      return;
    this.pcStateManager.dirty(str);
  }

  public StateManager pcGetStateManager()
  {
    return this.pcStateManager;
  }

  public Object pcGetVersion()
  {
    if (this.pcStateManager == null)
      return null;
    return this.pcStateManager.getVersion();
  }

  public void pcReplaceStateManager(StateManager sm)
    throws SecurityException
  {
    // An attached manager decides the replacement itself and returns the manager to keep; only an
    // unmanaged instance takes sm as given.
    if (this.pcStateManager != null) {
      this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
    }
    else
      this.pcStateManager = sm;
  }

  /**
   * Empty, like the other three key-field methods, so no values pass between this instance and an
   * object id.
   */
  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid)
  {
  }

  public void pcCopyKeyFieldsToObjectId(Object oid)
  {
  }

  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
  {
  }

  public void pcCopyKeyFieldsFromObjectId(Object oid)
  {
  }

  /**
   * Both overloads return null, so no object id instance is produced from this class.
   */
  public Object pcNewObjectIdInstance() {
    return null;
  }

  public Object pcNewObjectIdInstance(Object oid) {
    return null;
  }

  private static final int pcGetindex(FeatureIdXml objPC) {
    if (objPC.pcStateManager == null) {
      return objPC.index;
    }
    // Absolute number for index: local field 0 offset by the inherited count.
    int field = pcInheritedFieldCount + 0;
    // Tells the state manager of the read before the field is returned.
    objPC.pcStateManager.accessingField(field);
    return objPC.index;
  }

  private static final void pcSetindex(FeatureIdXml objPC, int val) {
    if (objPC.pcStateManager == null) {
      objPC.index = val;
      return;
    }
    // On the managed path the field is not assigned here; the state manager receives the current
    // and the new value, and the write is left to it.
    objPC.pcStateManager.settingIntField(objPC, pcInheritedFieldCount + 0, objPC.index, val, 0);
  }

  private static final String pcGetoid(FeatureIdXml objPC) {
    if (objPC.pcStateManager == null) {
      return objPC.oid;
    }
    int field = pcInheritedFieldCount + 1;
    objPC.pcStateManager.accessingField(field);
    return objPC.oid;
  }

  private static final void pcSetoid(FeatureIdXml objPC, String val) {
    if (objPC.pcStateManager == null) {
      objPC.oid = val;
      return;
    }
    // Same hand-off as pcSetindex, for absolute field 1.
    objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 1, objPC.oid, val, 0);
  }

  public Boolean pcIsDetached() {
    if (this.pcStateManager != null)
    {
      if (this.pcStateManager.isDetached()) {
        return Boolean.TRUE;
      }
      return Boolean.FALSE;
    }
    // Unmanaged: any stored detached state other than the DESERIALIZED marker counts as detached.
    if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
      return Boolean.TRUE;
    }
    // pcisDetachedStateDefinitive returns false, so an unmanaged instance whose detached state is
    // null or DESERIALIZED gets null rather than FALSE.
    if (!pcisDetachedStateDefinitive())
    {
      return null;
    }if (pcGetDetachedState() == null)
    {
      return Boolean.FALSE;
    }return null;
  }

  private boolean pcisDetachedStateDefinitive()
  {
    return false;
  }

  public Object pcGetDetachedState()
  {
    return this.pcDetachedState; } 
  public void pcSetDetachedState(Object state) { this.pcDetachedState = state; }

  static
  {
    // Registers field names, types, flags and a prototype instance with PCRegistry. Static
    // initializers run in textual order, so this block must stay below the static arrays it
    // passes, or it would register nulls.
    PCRegistry.register(FeatureIdXml.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new FeatureIdXml());
  }

  /**
   * Transient, so default serialization neither writes nor restores it.
   */
  private transient Object pcDetachedState;
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    // Captured before defaultWriteObject; when the state manager reports it is serializing, the
    // detached state is cleared once the fields have been written.
    boolean serializing = pcSerializing();
    out.defaultWriteObject();
    if (serializing)
      pcSetDetachedState(null);
  }

  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // mark the instance as coming from deserialization
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    // The marker set just above survives this call because pcDetachedState is transient and
    // defaultReadObject does not assign it.
    in.defaultReadObject();
  }
}
