/*
 * Persistence-capable entity with a generated int id and a lazy, persist-cascading many-to-one
 * reference to BasicEntity, implementing the enhancement contract by hand. Public getters and
 * setters go through static pcGet and pcSet helpers. These read or write the field directly when
 * no StateManager is attached, and otherwise notify the manager. The StateManager moves values in
 * and out by absolute field index through pcReplaceField and pcProvideField. The static block
 * registers names, types and flags with PCRegistry in that same index order, so the arrays and
 * switch cases must stay aligned.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@SuppressWarnings({ "serial"})
@Entity
public class UnidirectionalManyToOne
    implements PersistenceCapable {

    @Id
    @GeneratedValue
    private int id;

    @ManyToOne(fetch=FetchType.LAZY, cascade= CascadeType.PERSIST)
    private BasicEntity related;

    // Routing through pcSetrelated lets an attached StateManager see the change; assigning the
    // field directly would skip change tracking.
    public void setRelated(BasicEntity e){pcSetrelated(this, e);}
    public BasicEntity getRelated(){return pcGetrelated(this);}
    public int getId(){return pcGetid(this);}
    public void setId(int id){pcSetid(this, id);}
  public int pcGetEnhancementContractVersion() {return 255933283;}
  
  // Resets both managed fields to Java defaults; the pcNewInstance methods call this only when
  // clear is true.
  protected void pcClearFields() {
    this.id = 0;
    this.related = null;
  }
  
  // oid must be an IntId, since pcCopyKeyFieldsFromObjectId casts to it; the id is written
  // straight into the field without a setting notification.
  public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
      boolean clear) {
    UnidirectionalManyToOne result = new UnidirectionalManyToOne();
    if (clear) {
      result.pcClearFields();
    }
    result.pcStateManager = sm;
    result.pcCopyKeyFieldsFromObjectId(oid);
    return (PersistenceCapable)result;
  }

  public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
	
    UnidirectionalManyToOne result = new UnidirectionalManyToOne();
    if (clear) {
      result.pcClearFields();
    }
    result.pcStateManager = sm;
    return (PersistenceCapable)result;
  }
  
  // Must equal the length of pcFieldNames and the cases handled in pcReplaceField and
  // pcProvideField.
  protected static int pcGetManagedFieldCount() {
	  return 2;
  }
  
  public void pcReplaceField(int fieldIndex) {
	
    // Converts an absolute index to a local one: with pcInheritedFieldCount 0, index 1 selects
    // case 1 (related), while a negative index or any index above 1 throws.
    int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException();
    switch (i) {
      case 0:
        // The manager supplies the value and the field is assigned directly, so no setting
        // notification is fired back.
        this.id = (int)pcStateManager.replaceIntField(this, fieldIndex); return;
      case 1:
        this.related = (BasicEntity)pcStateManager.replaceObjectField(this, fieldIndex); return;
    }
    throw new IllegalArgumentException();
  }
  
  public void pcReplaceFields(int[] fieldIndices) {
    for (int i = 0; i < fieldIndices.length; i++)
      pcReplaceField(fieldIndices[i]);
  }
  
  public void pcProvideField(int fieldIndex) {
    int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException();
    switch (i) {
      // Hands the raw field value to the manager without an accessingField call.
      case 0: pcStateManager.providedIntField(this, fieldIndex, this.id); return;
      case 1: 
    	  pcStateManager.providedObjectField(this, fieldIndex, this.related); return;
    }
    throw new IllegalArgumentException();
  }
  
  public void pcProvideFields(int[] fieldIndices) {
	
    for (int i = 0; i < fieldIndices.length; i++)
      pcProvideField(fieldIndices[i]);
  }
  
  protected void pcCopyField(UnidirectionalManyToOne obj, int fieldIndex) {
	
    int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException();
    switch (i) {
      case 0: this.id = obj.id; return;
      case 1: 
    	  this.related = obj.related;
    	  return;
    }
    throw new IllegalArgumentException();
  }
  
  public void pcCopyFields(Object obj, int[] fieldIndices) {
    UnidirectionalManyToOne inst = (UnidirectionalManyToOne)obj;
    // Both instances must share one non-null manager; if both are unmanaged, null equals null, so
    // this check passes and the next throws IllegalStateException.
    if (inst.pcStateManager != pcStateManager)
      throw new IllegalArgumentException();
    if (pcStateManager == null)
      throw new IllegalStateException();
    for (int i = 0; i < fieldIndices.length; i++)
      pcCopyField(inst, fieldIndices[i]);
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
    // RedefinitionHelper runs its dirty check against the manager before the dirty flag is read.
    RedefinitionHelper.dirtyCheck(pcStateManager);
    return pcStateManager.isDirty();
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
  
  public void pcDirty(String fieldName) {
    if (pcStateManager == null)
      return;
    pcStateManager.dirty(fieldName);
  }
  
  public StateManager pcGetStateManager() {
    return pcStateManager;
  }
  
  public Object pcGetVersion() {
    if (pcStateManager == null)
      return null;
    return pcStateManager.getVersion();
  }
  
  public void pcReplaceStateManager(StateManager sm)
    throws SecurityException {
    // An attached manager decides what replaces it through replaceStateManager; only an unmanaged
    // instance takes sm directly.
    if (this.pcStateManager != null)
      this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
    else
      this.pcStateManager = sm;
  }
  
  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
    throw new InternalException();
  }
  
  public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new InternalException();
  }
  
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
    IntId o = (IntId)oid;
    // The key is field 0, so the consumer receives the IntId value at absolute index 0 +
    // pcInheritedFieldCount.
    consumer.storeIntField(0 + pcInheritedFieldCount, o.getId());
  }
  
  public void pcCopyKeyFieldsFromObjectId(Object oid) {
    IntId o = (IntId)oid;
    this.id = o.getId();
  }
  
  public Object pcNewObjectIdInstance(Object oid) {
    // Builds the identity from its string form; oid must be a String or the cast fails.
    return new IntId(org.apache.openjpa.persistence.relations.UnidirectionalManyToOne.class, (String)oid);
  }
  
  public Object pcNewObjectIdInstance() {
    return new IntId(org.apache.openjpa.persistence.relations.UnidirectionalManyToOne.class, this.id);
  }
  
  private static final int pcGetid(UnidirectionalManyToOne inst) {
    if (inst.pcStateManager == null)
      return inst.id;
    // The manager is told about the read first, so it can act on an unloaded field before the raw
    // value is returned.
    inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
    return inst.id;
  }
  
  private static final void pcSetid(UnidirectionalManyToOne inst, int id) {
    if (inst.pcStateManager == null) {
      inst.id = id;
      return;
    }
    // When managed, the field is not assigned here; the old and new values go to the manager
    // instead.
    inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.id, id, 0);
  }
  
  private static final BasicEntity pcGetrelated(UnidirectionalManyToOne inst) {
    if (inst.pcStateManager == null)
      return inst.related;
    inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
    return inst.related;
  }
  
  private static final void pcSetrelated(UnidirectionalManyToOne inst, BasicEntity rel) {
    if (inst.pcStateManager == null) {
      inst.related = rel;
      return;
    }
    inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.related, rel, 0);
  }
  
	// Zero because pcPCSuperclass is null, so every local index equals its absolute index.
	private static int pcInheritedFieldCount = 0;
	// Names and types are listed in field-index order, matching the switch cases above.
	private static String[] pcFieldNames = new String[] { "id",  "related"};
	private static Class[] pcFieldTypes = new Class[] { int.class, BasicEntity.class };
	private static byte[] pcFieldFlags = new byte[] { 26, 5 };
	private static Class pcPCSuperclass;
	static {
		// Runs once at class load, passing the metadata arrays, the alias and a template instance
		// to PCRegistry.
		PCRegistry.register(
				org.apache.openjpa.persistence.relations.UnidirectionalManyToOne.class,
				pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"UnidirectionalManyToOne", new UnidirectionalManyToOne());
	}
  // Transient, so Java serialization does not write the manager; null means the instance is
  // unmanaged.
  protected transient StateManager pcStateManager;
  
  // An attached manager answers directly. Otherwise, detached state other than the DESERIALIZED
  // marker, or a nonzero id, counts as detached. The remaining case returns null, because
  // pcisDetachedStateDefinitive is false.
  public Boolean pcIsDetached() {
    if (this.pcStateManager != null) {
      if (this.pcStateManager.isDetached())
        return Boolean.TRUE;
      return Boolean.FALSE;
    }
    if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
    	return Boolean.TRUE;
    // An unmanaged instance with id 5 reports TRUE; a new one with id 0 falls through.
    if (id != 0)
    	return Boolean.TRUE;
    if (!pcisDetachedStateDefinitive())
      return null;
    return Boolean.FALSE;
  }

  private boolean pcisDetachedStateDefinitive() {
	return false;
}

// Transient holder for detached state, consulted by pcIsDetached.
private transient Object pcDetachedState;
  
  public Object pcGetDetachedState() {
	  return pcDetachedState;
  }
  
  public void pcSetDetachedState(Object state) {
	  this.pcDetachedState = state;
  }
}
