/*
 * Gives graph entities a generated long identity and connects that single field to the persistence
 * runtime by implementing the PersistenceCapable contract directly. The runtime's StateManager
 * moves values through pcReplaceField and pcProvideField using an absolute field index. The class
 * subtracts its inherited count, which is zero here, so id is slot 0. While no StateManager is
 * attached, state queries return defaults and the accessors touch the field directly; once one is
 * attached, reads and writes are reported to it. Object identity is a LongId keyed by this class,
 * and custom serialization hooks set or clear the detached-state holder so pcIsDetached can
 * recognise deserialized copies.
 */
package org.apache.openjpa.persistence.graph;

import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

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
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

@MappedSuperclass
public abstract class PersistentGraph<E> extends AbstractGraph<E> implements Serializable, PersistenceCapable {
  
  private static final long serialVersionUID = 1L;

  @Id 
  @GeneratedValue
  private long id;

  public final long getId() {
    // Goes through pcGetid so that an attached StateManager is notified through accessingField
    // before the value is returned.
    return PersistentGraph.pcGetid(this);
  }
  
  /* PersistenceCapable implementation. */
  
  private static int pcInheritedFieldCount = 0;
  /**
   * The names, types and flags arrays are index-aligned, so entry i of each describes slot i.
   */
  private static String[] pcFieldNames = new String[] { "id"  };
  private static Class[] pcFieldTypes = new Class[] { long.class };
  private static byte[] pcFieldFlags = new byte[] { 26,  };
  private static Class pcPCSuperclass;

  static {
    // No prototype instance is registered because the class is abstract, and both pcNewInstance
    // overloads throw.
    PCRegistry.register(PersistentGraph.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PersistentGraph", null);
  }

  public PersistentGraph() {
  }

  public int pcGetEnhancementContractVersion() {
    return 255933283;
  }

  protected void pcClearFields() {
    id = 0;
  }

  public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean pcCopyKeyFieldsToOid) {
    throw new UserException(); // abstract class -- method implementation not used
  }

  public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean holdLoadedFields) {
    throw new UserException(); // abstract class -- method implementation not used
  }

  protected static int pcGetManagedFieldCount() {
    return 1;
  }

  protected transient StateManager pcStateManager;

  public void pcReplaceField(int pcFieldIndex) {
    // Converts the absolute index to a local slot. For example, index 0 minus 0 inherited fields
    // gives slot 0; a negative result or any other slot raises IllegalArgumentException.
    int pcRangeIndex = pcFieldIndex - PersistentGraph.pcInheritedFieldCount;
    if (pcRangeIndex < 0)
      throw new IllegalArgumentException();
    switch (pcRangeIndex) {
      // The StateManager supplies the new value, for instance when loading or refreshing.
      case 0: this.id = pcStateManager.replaceLongField(this, pcFieldIndex); return;
    }

    throw new IllegalArgumentException();
  }

  public void pcReplaceFields(int[] pcFieldIndices) {
    for (int i = 0; i < pcFieldIndices.length; i++)
      pcReplaceField(pcFieldIndices[i]);
  }

  public void pcProvideField(int pcFieldIndex) {
    int pcRangeIndex = pcFieldIndex - PersistentGraph.pcInheritedFieldCount;
    if (pcRangeIndex < 0)
      throw new IllegalArgumentException();
    switch (pcRangeIndex) {
      // Hands the current value to the StateManager instead of returning it.
      case 0: pcStateManager.providedLongField(this, pcFieldIndex, this.id); return;
    }

    throw new IllegalArgumentException();
  }

  public void pcProvideFields(int[] pcFieldIndices) {
    for (int i = 0; i < pcFieldIndices.length; i++)
      pcProvideField(pcFieldIndices[i]);
  }

  protected void pcCopyField(PersistentGraph o, int pcFieldIndex) {
    int pcRangeIndex = pcFieldIndex - PersistentGraph.pcInheritedFieldCount;
    if (pcRangeIndex < 0)
      throw new IllegalArgumentException();
    switch (pcRangeIndex) {
      case 0: this.id = o.id; return;
    }

    throw new IllegalArgumentException();
  }

  public void pcCopyFields(Object pcFrom, int[] pcFieldIndices) {
    PersistentGraph o = (PersistentGraph) pcFrom;
    // Both instances must share the same StateManager. If both have none, this check passes and
    // the next one raises IllegalStateException.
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
    // Lets the runtime compare field values before the dirty flag is read, so changes not reported
    // through the setters can still be seen.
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
    // An attached manager decides the replacement and returns the manager to keep; only an
    // unattached instance takes sm directly.
    if (pcStateManager != null)
      pcStateManager = pcStateManager.replaceStateManager(sm);
    else
      pcStateManager = sm;
  }
  public void pcCopyKeyFieldsToObjectId(FieldSupplier pcSupplier, Object pcOid) {
    throw new InternalException(); // application identity -- method implementation not used
  }

  public void pcCopyKeyFieldsToObjectId(Object pcOid) {
    throw new InternalException(); // application identity -- method implementation not used
  }

  public void pcCopyKeyFieldsFromObjectId(FieldConsumer pcConsumer, Object oid) {
    LongId oidInstance = (LongId) oid;
    // The oid must be a LongId, otherwise the cast throws. Its value is stored into the consumer
    // at absolute index 0.
    pcConsumer.storeLongField(0 + pcInheritedFieldCount, oidInstance.getId());
  }

  public void pcCopyKeyFieldsFromObjectId(Object oid) {
    LongId oidInstance = (LongId) oid;
    id = oidInstance.getId();
  }

  public Class pcGetIDOwningClass() {
    return PersistentGraph.class;
  }

  public Object pcNewObjectIdInstance(Object oid) {
    // Builds the id from its string form; a non-String argument fails the cast.
    return new LongId(pcGetIDOwningClass(), (String) oid);
  }

  public Object pcNewObjectIdInstance() {
    return new LongId(pcGetIDOwningClass(), id);
 }

  private static final long pcGetid(PersistentGraph inst) {
    // With no manager, the field is read without notification.
    if (inst.pcStateManager == null)
      return inst.id;
    int pcInheritedIndex = 0;
    inst.pcStateManager.accessingField(PersistentGraph.pcInheritedFieldCount + pcInheritedIndex);
    return inst.id;
  }

  private static final void pcSetid(PersistentGraph inst, long value) {
    if (inst.pcStateManager == null) {
      inst.id = value;
      return;
    }
    // When attached, the field is not assigned here. The manager receives the old and new values
    // and applies the change itself.
    inst.pcStateManager.settingLongField(inst, PersistentGraph.pcInheritedFieldCount + 0, inst.id, value, 0);
  }

  
  public Boolean pcIsDetached() {
    // Resolution order: an attached manager decides. Otherwise, a detached state that is set and
    // not DESERIALIZED means TRUE. Failing that, a non-zero id means TRUE. Since
    // pcisDetachedStateDefinitive returns false, the remaining case yields null (unknown). So a
    // deserialized copy with id 7 gives TRUE, while a new instance with id 0 gives null.
    return(this.pcStateManager != null)?this.pcStateManager.isDetached() ?Boolean.TRUE:Boolean.FALSE
      : ((pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)!= false) ? Boolean.TRUE:
                  (id != 0)?Boolean.TRUE:
                      (!pcisDetachedStateDefinitive())?null: (pcGetDetachedState() == null) ? Boolean.FALSE:null; }  

  private boolean pcisDetachedStateDefinitive(){
      return false; 
  }

  public Object pcGetDetachedState() {
    return pcDetachedState;
  }

  public void pcSetDetachedState(Object state) {
    pcDetachedState = state;
  }

  private transient Object pcDetachedState; // generic wrapper for implementation detachment state 
  
  private void writeObject(ObjectOutputStream out) throws IOException {
    // pcDetachedState is transient and is never written by defaultWriteObject. The flag only
    // decides whether the in-memory holder is cleared once the fields are written.
    boolean isSerializing = this.pcSerializing(); 
    out.defaultWriteObject();
    
    // nothing to clear unless the state manager is serializing this instance
    if(!isSerializing){
      return;
    }

    /* If we have gotten here, this object IS being serialized, therefore
     * we need to null out the pcDetachedState field
     */
    pcSetDetachedState(null);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Marking before reading means a copy restored from a stream is recognised as deserialized.
    // pcIsDetached then falls through to the id check.
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    in.defaultReadObject();
  }

}
