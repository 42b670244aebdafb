/*
 * Maps an entity with two fields, an Integer and a String whose names differ only in their prefix,
 * onto the persistence runtime by implementing PersistenceCapable directly. Slot numbers follow
 * the registered name order rather than declaration order, so intFooBar is slot 0 and strFooBar is
 * slot 1. The StateManager drives loading and flushing through pcReplaceField and pcProvideField,
 * and the static pcGet and pcSet accessors report reads and writes to it whenever one is attached.
 * The class declares no key fields, so the object-id methods do nothing or return null. Detachment
 * is judged only from the StateManager or the detached-state holder.
 */
package org.apache.openjpa.persistence.hugariannotation;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class HungarianNotationFieldDuplicates implements PersistenceCapable {
  private  String strFooBar ;
  private  Integer intFooBar ;
  
  /* PersistenceCapable implementation */
  
  private static int pcInheritedFieldCount = 0;
  /**
   * These arrays are index-aligned with slot numbers: entry 0 describes intFooBar and entry 1
   * describes strFooBar, whatever the declaration order.
   */
  private static String[] pcFieldNames = new String[] { "intFooBar", "strFooBar"  };
  private static Class[] pcFieldTypes = new Class[] { Integer.class, String.class };
  private static byte[] pcFieldFlags = new byte[] { 26, 26,  };
  private static Class pcPCSuperclass;

  static {
    // Registers a prototype instance so the runtime can call pcNewInstance on it to create managed
    // copies.
    PCRegistry.register(HungarianNotationFieldDuplicates.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "HungarianNotationFieldDuplicates", new HungarianNotationFieldDuplicates());
  }

  public HungarianNotationFieldDuplicates() {
  }

  public int pcGetEnhancementContractVersion() {
    return 255933283;
  }

  /**
   * Both fields are object types, so clearing sets each to null.
   */
  protected void pcClearFields() {
    intFooBar = null;
    strFooBar = null;
  }

  public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean pcCopyKeyFieldsToOid) {
    // Attaches the given manager to a new instance and then copies key fields from the oid. With
    // no key fields, that copy does nothing.
    HungarianNotationFieldDuplicates result = new HungarianNotationFieldDuplicates();
    if (pcCopyKeyFieldsToOid)
      result.pcClearFields();
    result.pcStateManager = pcStateManager;
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
  }

  public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean holdLoadedFields) {
    HungarianNotationFieldDuplicates result = new HungarianNotationFieldDuplicates();
    // A fresh instance already holds nulls, so clearing on request leaves the same values.
    if (holdLoadedFields)
      result.pcClearFields();
    result.pcStateManager = pcStateManager;
    return result;
  }

  protected static int pcGetManagedFieldCount() {
    return 2;
  }

  protected transient StateManager pcStateManager;

  public void pcReplaceField(int pcFieldIndex) {
    // For example, index 1 gives slot 1, which is strFooBar; index 2 or a negative result raises
    // IllegalArgumentException.
    int pcRangeIndex = pcFieldIndex - HungarianNotationFieldDuplicates.pcInheritedFieldCount;
    if (pcRangeIndex < 0)
      throw new IllegalArgumentException();
    switch (pcRangeIndex) {
      // The Integer goes through the generic object channel and needs a cast, while the String has
      // its own typed call.
      case 0: this.intFooBar = (Integer) pcStateManager.replaceObjectField(this, pcFieldIndex); return;
      case 1: this.strFooBar = (String) pcStateManager.replaceStringField(this, pcFieldIndex); return;
    }

    throw new IllegalArgumentException();
  }

  public void pcReplaceFields(int[] pcFieldIndices) {
    for (int i = 0; i < pcFieldIndices.length; i++)
      pcReplaceField(pcFieldIndices[i]);
  }

  public void pcProvideField(int pcFieldIndex) {
    int pcRangeIndex = pcFieldIndex - HungarianNotationFieldDuplicates.pcInheritedFieldCount;
    if (pcRangeIndex < 0)
      throw new IllegalArgumentException();
    switch (pcRangeIndex) {
      case 0: pcStateManager.providedObjectField(this, pcFieldIndex, this.intFooBar); return;
      case 1: pcStateManager.providedStringField(this, pcFieldIndex, this.strFooBar); return;
    }

    throw new IllegalArgumentException();
  }

  public void pcProvideFields(int[] pcFieldIndices) {
    for (int i = 0; i < pcFieldIndices.length; i++)
      pcProvideField(pcFieldIndices[i]);
  }

  protected void pcCopyField(HungarianNotationFieldDuplicates o, int pcFieldIndex) {
    int pcRangeIndex = pcFieldIndex - HungarianNotationFieldDuplicates.pcInheritedFieldCount;
    if (pcRangeIndex < 0)
      throw new IllegalArgumentException();
    switch (pcRangeIndex) {
      case 0: this.intFooBar = o.intFooBar; return;
      case 1: this.strFooBar = o.strFooBar; return;
    }

    throw new IllegalArgumentException();
  }

  public void pcCopyFields(Object pcFrom, int[] pcFieldIndices) {
    HungarianNotationFieldDuplicates o = (HungarianNotationFieldDuplicates) pcFrom;
    // Copying is allowed only between instances attached to the same manager. Two unattached
    // instances pass this check and then fail the null test below.
    if (o.pcStateManager != pcStateManager)
      throw new IllegalArgumentException();
    if (pcStateManager == null)
      throw new IllegalStateException();
    for (int i = 0; i < pcFieldIndices.length; i++)
      pcCopyField(o, pcFieldIndices[i]);
  }

  public Object pcGetGenericContext() {
    return pcStateManager == null ? null : pcStateManager.getGenericContext();
  }

  public Object pcFetchObjectId() {
    return pcStateManager == null ? null : pcStateManager.fetchObjectId();
  }

  public boolean pcIsDeleted() {
    return pcStateManager == null ? false : pcStateManager.isDeleted();
  }

  public boolean pcIsDirty() {
    if (pcStateManager == null)
      return false;
    StateManager sm = pcStateManager;
    // Lets the runtime detect changes made without the setters before the dirty flag is read.
    RedefinitionHelper.dirtyCheck(sm);
    return pcStateManager.isDirty();
  }

  public boolean pcIsNew() {
    return pcStateManager == null ? false : pcStateManager.isNew();
  }

  public boolean pcIsPersistent() {
    return pcStateManager == null ? false : pcStateManager.isPersistent();
  }

  public boolean pcIsTransactional() {
    return pcStateManager == null ? false : pcStateManager.isTransactional();
  }

  public boolean pcSerializing() {
    return pcStateManager == null ? false : pcStateManager.serializing();
  }

  public void pcDirty(String fieldName) {
    if (pcStateManager == null)
      return;
    pcStateManager.dirty(fieldName);
  }

  public StateManager pcGetStateManager() {
    return pcStateManager;
  }

  public Object pcGetVersion() {
    return pcStateManager == null ? null : pcStateManager.getVersion();
  }

  public void pcReplaceStateManager(StateManager sm)
    throws SecurityException {
    // An existing manager chooses its successor; the field is replaced with whatever it returns.
    if (pcStateManager != null)
      pcStateManager = pcStateManager.replaceStateManager(sm);
    else
      pcStateManager = sm;
  }
  /**
   * With no key fields, there is nothing to copy in either direction, so all four key-copy methods
   * are empty.
   */
  public void pcCopyKeyFieldsToObjectId(FieldSupplier pcSupplier, Object pcOid) {
  }

  public void pcCopyKeyFieldsToObjectId(Object pcOid) {
  }

  public void pcCopyKeyFieldsFromObjectId(FieldConsumer pcConsumer, Object oid) {
  }

  public void pcCopyKeyFieldsFromObjectId(Object oid) {
  }

  /**
   * No identity object is built here; both overloads return null.
   */
  public Object pcNewObjectIdInstance() {
    return null;
  }

  public Object pcNewObjectIdInstance(Object oid) {
    return null;
  }

  // Start of static accessor method
  private static final Integer pcGetintFooBar(HungarianNotationFieldDuplicates inst) {
    // Unattached instances return the field without notifying anyone.
    if (inst.pcStateManager == null)
      return inst.intFooBar;
    int pcInheritedIndex = 0;
    // Absolute index is 0 inherited plus local 0, the slot for intFooBar.
    inst.pcStateManager.accessingField(HungarianNotationFieldDuplicates.pcInheritedFieldCount + pcInheritedIndex);
    return inst.intFooBar;
  }

  private static final void pcSetintFooBar(HungarianNotationFieldDuplicates inst, Integer value) {
    if (inst.pcStateManager == null) {
      inst.intFooBar = value;
      return;
    }
    // The attached manager receives both the old and new values and performs the assignment.
    inst.pcStateManager.settingObjectField(inst, HungarianNotationFieldDuplicates.pcInheritedFieldCount + 0, inst.intFooBar, value, 0);
  }

  // Start of static accessor method
  private static final String pcGetstrFooBar(HungarianNotationFieldDuplicates inst) {
    if (inst.pcStateManager == null)
      return inst.strFooBar;
    // Local index 1 matches strFooBar's slot in pcFieldNames.
    int pcInheritedIndex = 1;
    inst.pcStateManager.accessingField(HungarianNotationFieldDuplicates.pcInheritedFieldCount + pcInheritedIndex);
    return inst.strFooBar;
  }

  private static final void pcSetstrFooBar(HungarianNotationFieldDuplicates inst, String value) {
    if (inst.pcStateManager == null) {
      inst.strFooBar = value;
      return;
    }
    // The String setter uses the typed settingStringField call at absolute index 1.
    inst.pcStateManager.settingStringField(inst, HungarianNotationFieldDuplicates.pcInheritedFieldCount + 1, inst.strFooBar, value, 0);
  }

  
  public Boolean pcIsDetached() {
    // With no manager, the result is TRUE only when a detached state is set and is not the
    // DESERIALIZED marker. Otherwise it is FALSE, so this method never returns null.
    return(this.pcStateManager != null)?this.pcStateManager.isDetached() ?Boolean.TRUE:Boolean.FALSE
      : ((pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)!= false) ? Boolean.TRUE:
                                      Boolean.FALSE; }  
  public Object pcGetDetachedState() {
    return pcDetachedState;
  }

  public void pcSetDetachedState(Object state) {
    pcDetachedState = state;
  }

  /**
   * Being transient, this holder is skipped by default Java serialization.
   */
  private transient Object pcDetachedState; // generic wrapper for implementation detachment state 
}
