/*
 * Defines a root entity with a generated long id, a name, and a many-to-many collection of
 * BasicEntity ordered by name and marked @LRS. With no persistent superclass, it implements the
 * whole PersistenceCapable contract itself. The three managed fields use absolute indices 0 id, 1
 * lrsList and 2 name, which the metadata arrays, dispatch switches and accessors all share.
 * Lifecycle queries delegate to pcStateManager and return null or false when none is attached.
 * Identity is a LongId that wraps `id`, and detachment is judged from the manager, the detached
 * state or a nonzero id.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OrderBy;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.LRS;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class LRSEntity implements PersistenceCapable {

    @Id
    @GeneratedValue
    private long id;

    /**
     * Carries no annotation but is still managed, at index 2.
     */
    private String name;

    @ManyToMany
    @OrderBy("name ASC")
    @LRS
    private Collection<BasicEntity> lrsList;

    /**
     * @return Returns the id.
     */
    public long getId() {
        return pcGetid(this);
    }

    /**
     * @return Returns the name.
     */
    public String getName() {
        return pcGetname(this);
    }

    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        pcSetname(this, name);
    }

    /**
     * @return Returns the lrsList, initializing it first if null.
     */
    public Collection<BasicEntity> getLRSList() {
        // An empty ArrayList is installed through the setter so a managed instance reports the
        // change. The field is then re-read rather than returning the new list, because a managed
        // setter leaves the assignment to the manager.
        if (pcGetlrsList(this) == null)
            pcSetlrsList(this, new ArrayList<>());
        return pcGetlrsList(this);
    }

/**
 * Zero because this is a hierarchy root, so relative and absolute indices coincide.
 */
private static int pcInheritedFieldCount = 0;
  /**
   * Array positions fix the field indices: id 0, lrsList 1, name 2.
   */
  private static String[] pcFieldNames = { "id", "lrsList", "name" };
  private static Class[] pcFieldTypes = { Long.TYPE, Collection.class, String.class };
  private static byte[] pcFieldFlags = { 26, 5, 26 };
  /**
   * Left null to mark that no persistent superclass exists.
   */
  private static Class pcPCSuperclass;
  /**
   * Transient so the manager reference and detached state are not written by Java serialization.
   */
  protected transient StateManager pcStateManager;
  private transient Object pcDetachedState;

  static
  {
    PCRegistry.register(LRSEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, 
        pcPCSuperclass, "LRSEntity", new LRSEntity());
  }

  public int pcGetEnhancementContractVersion()
  {
    return 255933283;
  }

  protected void pcClearFields()
  {
    // Resets every managed field to its Java default, including the identity.
    this.id = 0L;
    this.lrsList = null;
    this.name = null;
  }

  public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields)
  {
    LRSEntity instance = new LRSEntity();
    if (clearFields) {
      instance.pcClearFields();
    }
    instance.pcStateManager = stateManager;
    // Sets `id` straight from the LongId, so a non-LongId oid throws ClassCastException here.
    instance.pcCopyKeyFieldsFromObjectId(oid);
    return instance;
  }

  public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields)
  {
    LRSEntity instance = new LRSEntity();
    if (clearFields) {
      instance.pcClearFields();
    }
    instance.pcStateManager = stateManager;
    return instance;
  }

  protected static int pcGetManagedFieldCount()
  {
    // Fixed at 3, matching the metadata arrays; with no superclass, nothing is added.
    return 3;
  }

  public void pcReplaceField(int fieldIndex)
  {
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    // Negative indices cannot belong to a superclass here, so they are rejected rather than
    // delegated.
    if (relativeIndex < 0)
      throw new IllegalArgumentException();
    switch (relativeIndex)
    {
    case 0:
      this.id = this.pcStateManager.replaceLongField(this, fieldIndex);
      return;
    case 1:
      // The manager returns Object, so the cast to Collection fails if it supplies anything else.
      this.lrsList = ((Collection)this.pcStateManager.replaceObjectField(this, fieldIndex));
      return;
    case 2:
      this.name = ((String)this.pcStateManager.replaceStringField(this, fieldIndex));
      return;
    }
    throw new IllegalArgumentException();
  }

  public void pcReplaceFields(int[] fieldIndices)
  {
    for (int j = 0; j < fieldIndices.length; ++j)
    {
      int fieldIndex = fieldIndices[j];
      pcReplaceField(fieldIndex);
    }
  }

  public void pcProvideField(int fieldIndex)
  {
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    if (relativeIndex < 0)
      throw new IllegalArgumentException();
    switch (relativeIndex)
    {
    case 0:
      // Each field uses the typed provided* callback for its Java type: long, Object or String.
      this.pcStateManager.providedLongField(this, fieldIndex, this.id);
      return;
    case 1:
      this.pcStateManager.providedObjectField(this, fieldIndex, this.lrsList);
      return;
    case 2:
      this.pcStateManager.providedStringField(this, fieldIndex, this.name);
      return;
    }
    throw new IllegalArgumentException();
  }

  public void pcProvideFields(int[] fieldIndices)
  {
    for (int j = 0; j < fieldIndices.length; ++j)
    {
      int fieldIndex = fieldIndices[j];
      pcProvideField(fieldIndex);
    }
  }

  protected void pcCopyField(LRSEntity source, int fieldIndex)
  {
    int relativeIndex = fieldIndex - pcInheritedFieldCount;
    if (relativeIndex < 0)
      throw new IllegalArgumentException();
    switch (relativeIndex)
    {
    case 0:
      this.id = source.id;
      return;
    case 1:
      // Shares the same collection reference rather than copying its elements.
      this.lrsList = source.lrsList;
      return;
    case 2:
      this.name = source.name;
      return;
    }
    throw new IllegalArgumentException();
  }

  public void pcCopyFields(Object other, int[] fieldIndices)
  {
    LRSEntity source = (LRSEntity)other;
    // Both instances must share one non-null manager before any field is copied; other types fail
    // at the cast.
    if (source.pcStateManager != this.pcStateManager)
      throw new IllegalArgumentException();
    if (this.pcStateManager == null)
      throw new IllegalStateException();
    for (int j = 0; j < fieldIndices.length; ++j)
    {
      int fieldIndex = fieldIndices[j];
      pcCopyField(source, fieldIndex);
    }
  }

    public Object pcGetGenericContext() {
        // Read into a local once so the null check and the call use the same reference.
        StateManager sm = this.pcStateManager;
        if (sm == null)
            return null;
        return sm.getGenericContext();
    }

    public Object pcFetchObjectId() {
        StateManager sm = this.pcStateManager;
        if (sm == null)
            return null;
        return sm.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        return sm.isDeleted();
    }

    public boolean pcIsDirty() {
        StateManager sm = this.pcStateManager;
        if (sm == null)
            return false;
        // The dirty check runs before isDirty so the manager can detect pending changes before it
        // answers.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        return sm.isNew();
    }

    public boolean pcIsPersistent() {
        StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        return sm.isPersistent();
    }

    public boolean pcIsTransactional() {
        StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        return sm.isTransactional();
    }

    public boolean pcSerializing() {
        StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        return sm.serializing();
    }

    public void pcDirty(String fieldName) {
        StateManager sm = pcStateManager;
        if (sm == null)
            return;
        sm.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        StateManager sm = pcStateManager;
        if (sm == null)
            return null;
        return sm.getVersion();
    }

    public void pcReplaceStateManager(StateManager stateManager) throws SecurityException {
        if (pcStateManager != null) {
            // An existing manager decides its successor through replaceStateManager; only an
            // unmanaged instance takes the argument directly.
            this.pcStateManager = pcStateManager.replaceStateManager(stateManager);
        } else {
            this.pcStateManager = stateManager;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        LongId longId = (LongId) oid;
        // Passes the id to the consumer at absolute index 0 instead of assigning the field,
        // leaving storage to the consumer.
        consumer.storeLongField(0 + pcInheritedFieldCount, longId.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object objectId) {
        LongId oid = (LongId) objectId;
        // Direct assignment with no manager notification, since it runs while an instance is being
        // set up.
        this.id = oid.getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // Builds the id from its String form; a non-String argument fails at the cast.
        return new LongId(LRSEntity.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        // Wraps the current `id`, so an unsaved instance with id 0 yields a LongId of 0.
        return new LongId(LRSEntity.class, this.id);
    }

    private static final long pcGetid(LRSEntity entity)  {
        if (entity.pcStateManager == null)
            return entity.id;
        int i = pcInheritedFieldCount + 0;
        entity.pcStateManager.accessingField(i);
        return entity.id;
    }

    private static final void pcSetid(LRSEntity entity, long id) {
        if (entity.pcStateManager == null)
        {
            entity.id = id;
            return;
        }
        entity.pcStateManager.settingLongField(entity, pcInheritedFieldCount + 0,
            entity.id, id, 0);
    }

    private static final Collection pcGetlrsList(LRSEntity entity) {
        if (entity.pcStateManager == null)
            return entity.lrsList;
        int i = pcInheritedFieldCount + 1;
        // Index 1 tells the manager which field to load before the collection reference is
        // returned.
        entity.pcStateManager.accessingField(i);
        return entity.lrsList;
    }

    private static final void pcSetlrsList(LRSEntity entity, Collection lrsList) {
        if (entity.pcStateManager == null)
        {
            entity.lrsList = lrsList;
            return;
        }
        // The old and new collections are handed to the manager, which performs the assignment.
        entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 1,
            entity.lrsList, lrsList, 0);
    }

    private static final String pcGetname(LRSEntity entity) {
        if (entity.pcStateManager == null)
            return entity.name;
        int i = pcInheritedFieldCount + 2;
        entity.pcStateManager.accessingField(i);
        return entity.name;
    }

    private static final void pcSetname(LRSEntity entity, String name) {
        if (entity.pcStateManager == null)
        {
            entity.name = name;
            return;
        }
        entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 2,
            entity.name, name, 0);
    }

    /**
     * Checks run in order: a manager's answer wins; otherwise a detached state other than
     * DESERIALIZED, or a nonzero id, means detached. Example: an unmanaged instance with id 5
     * gives TRUE, while one with id 0 and no state reaches the definitive check, which returns
     * false, so the result is null (undetermined).
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
        {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;
        if (id != 0)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }
    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
       // Holds whatever the caller supplies, including null and the DESERIALIZED marker that
       // pcIsDetached distinguishes.
       pcDetachedState = state;
    }

}
