/*
 * MapKeyParent is a serializable persistence-capable entity with a generated long id and an
 * eagerly fetched, fully cascaded one-to-many map of MapKeyChild values, keyed by each child's
 * mapKey and mapped by the child's parent field. Its public getters and setter go through static
 * accessors that notify an attached StateManager, while the field-exchange methods trade values
 * with the manager by number: children is 0 and id is 1, following pcFieldNames rather than
 * declaration order. Custom serialization hooks set the transient detached state so that
 * pcIsDetached can judge an instance that arrives without a state manager.
 */
package org.apache.openjpa.persistence.relations;

import java.util.Map;

@jakarta.persistence.Entity
public class MapKeyParent
  implements java.io.Serializable,
			 org.apache.openjpa.enhance.PersistenceCapable {

	@jakarta.persistence.Id
	@jakarta.persistence.GeneratedValue
	private long id;
	
	@jakarta.persistence.OneToMany(mappedBy="parent",
			cascade={jakarta.persistence.CascadeType.ALL},
	  		fetch=jakarta.persistence.FetchType.EAGER )
    @jakarta.persistence.MapKey(name="mapKey")
    private Map<String, MapKeyChild> children;
    
    public long getId() {
        return pcGetid(this);
    }
    public Map<String, MapKeyChild> getChildren() {
        return pcGetchildren(this);
    }
    public void setChildren(Map<String, MapKeyChild> children) {
        // With a state manager attached the map goes to settingObjectField instead of being stored
        // here directly.
        pcSetchildren(this, children);
    }

    private static final long serialVersionUID = 1L;
	public int pcGetEnhancementContractVersion()
	{
	  return 255933283;
	}
	
	protected void pcClearFields()
	{
	  // Resets both fields to defaults; pcNewInstance calls this only when clear is true.
	  id = (long)0;
	  children = (java.util.Map)null;
	}
	
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid, boolean clear) {
		  org.apache.openjpa.persistence.relations.MapKeyParent result = new org.apache.openjpa.persistence.relations.MapKeyParent();
		  if (clear)
		  {
		    result.pcClearFields();
		  }
		  result.pcStateManager = sm;
		  // Runs after clearing so the id from oid is kept; oid must be a LongId or the cast
		  // throws ClassCastException.
		  result.pcCopyKeyFieldsFromObjectId(oid);
		  return result;
		}
	
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear)
	{
	  org.apache.openjpa.persistence.relations.MapKeyParent result = new org.apache.openjpa.persistence.relations.MapKeyParent();
	  if (clear)
	  {
	    result.pcClearFields();
	  }
	  result.pcStateManager = sm;
	  return result;
	}
	
	protected static int pcGetManagedFieldCount()
	{
	  return 2;
	}
	
	public void pcReplaceField(int index)
	{
	  // children is local field 0 and id is 1, the reverse of their declaration order, because
	  // numbering follows pcFieldNames.
	  int i = index - pcInheritedFieldCount;
	  if (i < 0)
	    throw new IllegalArgumentException();
	  switch (i)
	  {
	    case 0:
	      this.children = (java.util.Map)pcStateManager.replaceObjectField(this, index);
	      break;
	    case 1:
	      // The value comes from the state manager, which must be attached when this runs.
	      this.id = (long)pcStateManager.replaceLongField(this, index);
	      break;
	    default:
	      throw new IllegalArgumentException();
	  }
	}
	
	public void pcReplaceFields(int[] indices)
	{
	  for (int i = 0; i < indices.length; i++)
	    pcReplaceField(indices[i]);
	  
	}
	
	public void pcProvideField(int index)
	{
	  int i = index - pcInheritedFieldCount;
	  if (i < 0)
	    throw new IllegalArgumentException();
	  switch (i)
	  {
	    case 0:
	      pcStateManager.providedObjectField(this, index, this.children);
	      break;
	    case 1:
	      pcStateManager.providedLongField(this, index, this.id);
	      break;
	    default:
	      throw new IllegalArgumentException();
	  }
	}
	
	public void pcProvideFields(int[] indices)
	{
	  for (int i = 0; i < indices.length; i++)
	    pcProvideField(indices[i]);
	  
	}
	
	protected void pcCopyField(org.apache.openjpa.persistence.relations.MapKeyParent inst, int index)
	{
	  int i = index - pcInheritedFieldCount;
	  if (i < 0)
	    throw new IllegalArgumentException();
	  switch (i)
	  {
	    case 0:
	      // Copies the reference, so both instances then share one Map of children.
	      this.children = inst.children;
	      break;
	    case 1:
	      this.id = inst.id;
	      break;
	    default:
	      throw new IllegalArgumentException();
	  }
	}
	
	public void pcCopyFields(java.lang.Object other, int[] indices)
	{
	  org.apache.openjpa.persistence.relations.MapKeyParent o = (org.apache.openjpa.persistence.relations.MapKeyParent)other;
	  // Checked in this order, two unmanaged instances pass the first test and fail the second
	  // with IllegalStateException.
	  if (o.pcStateManager != pcStateManager)
	    throw new IllegalArgumentException();
	  if (pcStateManager == null)
	    throw new IllegalStateException();
	  for (int i = 0; i < indices.length; i++)
	    pcCopyField(o, indices[i]);
	  
	}
	
	public java.lang.Object pcGetGenericContext()
	{
	  if (pcStateManager == null)
	    return null;
	  return pcStateManager.getGenericContext();
	}
	
	public java.lang.Object pcFetchObjectId()
	{
	  if (pcStateManager == null)
	    return null;
	  return pcStateManager.fetchObjectId();
	}
	
	public boolean pcIsDeleted()
	{
	  if (pcStateManager == null)
	    return false;
	  return pcStateManager.isDeleted();
	}
	
	public boolean pcIsDirty()
	{
	  if (pcStateManager == null)
	    return false;
	  org.apache.openjpa.enhance.StateManager sm = this.pcStateManager;
	  // Runs RedefinitionHelper.dirtyCheck on the manager before reading isDirty.
	  org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
	  return sm.isDirty();
	}
	
	public boolean pcIsNew()
	{
	  if (pcStateManager == null)
	    return false;
	  return pcStateManager.isNew();
	}
	
	public boolean pcIsPersistent()
	{
	  if (pcStateManager == null)
	    return false;
	  return pcStateManager.isPersistent();
	}
	
	public boolean pcIsTransactional()
	{
	  if (pcStateManager == null)
	    return false;
	  return pcStateManager.isTransactional();
	}
	
	public boolean pcSerializing()
	{
	  if (pcStateManager == null)
	    return false;
	  return pcStateManager.serializing();
	}
	
	public void pcDirty(java.lang.String fieldName)
	{
	  if (pcStateManager == null)
	    return;
	  pcStateManager.dirty(fieldName);
	}
	
	public org.apache.openjpa.enhance.StateManager pcGetStateManager()
	{
	  return pcStateManager;
	}
	
	public java.lang.Object pcGetVersion()
	{
	  if (pcStateManager == null)
	    return null;
	  return pcStateManager.getVersion();
	}
	
	public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
	  throws SecurityException
	{
	  if (pcStateManager != null)
	  {
	    // An attached manager chooses its successor through replaceStateManager; only an unmanaged
	    // instance takes sm directly.
	    pcStateManager = pcStateManager.replaceStateManager(sm);
	  } else
	  {
	    pcStateManager = sm;
	  }
	}
	
	public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fm, java.lang.Object oid)
	{
	  // Copying key fields into an id fails with InternalException in both overloads.
	  throw new org.apache.openjpa.util.InternalException();
	  
	}
	
	public void pcCopyKeyFieldsToObjectId(java.lang.Object oid)
	{
	  throw new org.apache.openjpa.util.InternalException();
	  
	}
	
	public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fm, java.lang.Object oid)
	{
	  org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId)oid;
	  // The id goes into field number 1, not 0, since children holds 0.
	  fm.storeLongField(1 + pcInheritedFieldCount, o.getId());
	}
	
	public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid)
	{
	  org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId)oid;
	  this.id = o.getId();
	}
	
	public java.lang.Object pcNewObjectIdInstance(java.lang.Object obj)
	{
	  // obj must be a String, or the cast throws ClassCastException.
	  return new org.apache.openjpa.util.LongId(org.apache.openjpa.persistence.relations.MapKeyParent.class, (java.lang.String)obj);
	}
	
	public java.lang.Object pcNewObjectIdInstance()
	{
	  // Built from the current id, for example id 42 gives a LongId for this class holding 42.
	  return new org.apache.openjpa.util.LongId(org.apache.openjpa.persistence.relations.MapKeyParent.class, this.id);
	}
	
	private static final java.util.Map pcGetchildren(org.apache.openjpa.persistence.relations.MapKeyParent inst)
	{
	  if (inst.pcStateManager == null)
	    return inst.children;
	  // accessingField(0) runs before the read so an attached manager sees it.
	  int field = pcInheritedFieldCount + 0;
	  inst.pcStateManager.accessingField(field);
	  return inst.children;
	}
	
	private static final void pcSetchildren(org.apache.openjpa.persistence.relations.MapKeyParent inst, java.util.Map val)
	{
	  if (inst.pcStateManager == null)
	  {
	    inst.children = val;
	    return;
	  }
	  // Does not assign children itself; field 0, the old map, the new map and 0 go to
	  // settingObjectField.
	  inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.children, val, 0);
	}
	
	private static final long pcGetid(org.apache.openjpa.persistence.relations.MapKeyParent inst)
	{
	  if (inst.pcStateManager == null)
	    return inst.id;
	  int field = pcInheritedFieldCount + 1;
	  inst.pcStateManager.accessingField(field);
	  return inst.id;
	}
	
	private static final void pcSetid(org.apache.openjpa.persistence.relations.MapKeyParent inst, long val)
	{
	  if (inst.pcStateManager == null)
	  {
	    inst.id = val;
	    return;
	  }
	  // Same pattern for field 1: the manager receives old and new id and this method assigns
	  // nothing.
	  inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 1, inst.id, val, 0);
	}
	
	public java.lang.Boolean pcIsDetached()
	{
	  if (pcStateManager != null)
	  {
	    if (pcStateManager.isDetached())
	    {
	      return java.lang.Boolean.TRUE;
	    } else
	    {
	      return java.lang.Boolean.FALSE;
	    }
	    
	  }
	  if ((pcGetDetachedState() == null) || pcGetDetachedState() == org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
	    return (id != 0) ? java.lang.Boolean.TRUE : pcisDetachedStateDefinitive() ? (pcGetDetachedState() == null ? java.lang.Boolean.FALSE : null) : null;
	  // Any other detached-state object counts as detached.
	  return java.lang.Boolean.TRUE;
	}
	
	private boolean pcisDetachedStateDefinitive()
	{
	  return false;
	}
	
	public java.lang.Object pcGetDetachedState()
	{
	  return pcDetachedState;
	}
	
	public void pcSetDetachedState(java.lang.Object val)
	{
	  pcDetachedState = val;
	}
	
	/**
	 * Both fields are transient, so defaultWriteObject skips them and a deserialized copy starts
	 * with a null manager.
	 */
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
	private transient java.lang.Object pcDetachedState;
	private static int pcInheritedFieldCount = 0;
	private static java.lang.Class pcPCSuperclass = null;
	/**
	 * The order here fixes field numbers, children 0 and id 1, matching pcFieldTypes and
	 * pcFieldFlags position by position.
	 */
	private static java.lang.String[] pcFieldNames = new java.lang.String[]{"children", "id"};
	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{java.util.Map.class, java.lang.Long.TYPE};
	private static byte[] pcFieldFlags = new byte[]{10, 26};
	
	static
	{
	  // Runs after the static tables above are initialized, so none of the registered arrays is
	  // null.
	  org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.relations.MapKeyParent.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "MapKeyParent", new org.apache.openjpa.persistence.relations.MapKeyParent());
	}
	
	private void writeObject(java.io.ObjectOutputStream s)
	  throws java.io.IOException
	{
	  // The manager's serializing answer is taken before the stream is written; only when it was
	  // true is the detached state cleared, after the fields are written.
	  boolean serializing = pcSerializing();
	  s.defaultWriteObject();
	  if (serializing)
	    pcSetDetachedState(null);
	}
	
	private void readObject(java.io.ObjectInputStream o)
	  throws java.io.IOException, java.lang.ClassNotFoundException {
	    // Set before defaultReadObject, which leaves this transient field alone, so the copy
	    // arrives marked DESERIALIZED with a null manager and pcIsDetached then decides by id.
	    pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
	    o.defaultReadObject();
	}

}
