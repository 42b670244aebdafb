/*
 * Composite key of an order line, made of an order id and an item id, that takes part in the
 * PersistenceCapable contract so a StateManager can manage it as an embedded value. The public
 * getters and setters, and also equals and hashCode, reach the fields only through the static
 * pcGet/pcSet helpers. When no StateManager is attached, those helpers read and write the fields
 * directly; otherwise they report each access or change to the manager. A static block registers
 * field metadata with PCRegistry at class load, and the index-based replace, provide and copy
 * methods let the manager move values in and out. Custom serialization hooks adjust the detached
 * state around default Java serialization.
 */
package org.apache.openjpa.persistence.merge;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;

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

@Embeddable
public class LineItemPK implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = -8657894635702714413L;

    /**
     * Field index 1. The column is non-nullable, but the Java field can still hold null before it
     * is set, and equals and hashCode treat null as an ordinary value.
     */
    @Column(name="ORDER_ID", nullable=false)
    private Long orderId;

    @Column(name="ITEM_ID", nullable=false)
    private Long itemId;

    /**
     * Getter for orderId.
     * @return the orderId
     */
    public Long getOrderId()
    {
        // Routing through pcGetorderId lets an attached StateManager see the access before the
        // value is returned.
        return pcGetorderId(this);
    }

    /**
     * Setter for orderId.
     * @param orderId the orderId to set
     */
    public void setOrderId(Long orderId)
    {
        // With a StateManager attached, the change goes to the manager instead of being stored
        // directly, so dirty tracking sees it.
        pcSetorderId(this, orderId);
    }

    /**
     * Getter for itemId.
     * @return the itemId
     */
    public Long getItemId()
    {
        return pcGetitemId(this);
    }

    /**
     * Setter for itemId.
     * @param itemId the itemId to set
     */
    public void setItemId(Long itemId)
    {
        pcSetitemId(this, itemId);
    }

    /**
     * Uses the same two fields as equals, so equal keys get equal hashes. Example: with itemId 2
     * and orderId 5, result goes 31*1+2 = 33, then 33*31+5 = 1028. A null field contributes 0.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((pcGetitemId(this) == null) ? 0 : pcGetitemId(this).hashCode());
        result = prime * result + ((pcGetorderId(this) == null) ? 0 : pcGetorderId(this).hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Comparing exact classes means an instance of a subclass is never equal to a LineItemPK,
        // which keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        LineItemPK other = (LineItemPK) obj;
        // Two null itemIds count as equal; a null on one side only makes the keys unequal. The
        // orderId check below follows the same rule.
        if (pcGetitemId(this) == null)
        {
            if (pcGetitemId(other) != null)
            {
                return false;
            }
        }
        else if (!pcGetitemId(this).equals(pcGetitemId(other)))
        {
            return false;
        }
        if (pcGetorderId(this) == null)
        {
            if (pcGetorderId(other) != null)
            {
                return false;
            }
        }
        else if (!pcGetorderId(this).equals(pcGetorderId(other)))
        {
            return false;
        }
        return true;
    }

  /**
   * With no persistent superclass this is 0, so a local field position equals its absolute index.
   */
  private static int pcInheritedFieldCount = 0;
  /**
   * The position of each name fixes its field index: itemId is 0 and orderId is 1. The types, the
   * flags, the switch cases and the accessor offsets must keep this order.
   */
  private static String[] pcFieldNames = { "itemId", "orderId" };
  private static Class[] pcFieldTypes = new Class[] { Long.class, Long.class };
  private static byte[] pcFieldFlags = new byte[] { 26, 26 };
  private static Class pcPCSuperclass = null;
  /**
   * Transient, so Java serialization never writes the manager. Null means the instance is
   * unmanaged, and every pc method checks for that case first.
   */
  protected transient StateManager pcStateManager;
  
  static 
  {
    // Runs once when the class loads. It passes a blank instance, and a null alias because an
    // embeddable has no entity name, unlike Order's "Order".
    PCRegistry.register(LineItemPK.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
        null, new LineItemPK());
  }
  
  public int pcGetEnhancementContractVersion()
  {
    return 255933283;
  }
  
  protected void pcClearFields()
  {
    this.itemId = null;
    this.orderId = null;
  }
  
  /**
   * With clear set, the fields are reset to null. The key copy that follows is an empty method
   * here, so oid has no effect on the new instance.
   */
  public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear)
  {
    LineItemPK pk = new LineItemPK();
    if (clear) {
      pk.pcClearFields();
    }
    pk.pcStateManager = stateManager;
    pk.pcCopyKeyFieldsFromObjectId(oid);
    return pk;
  }
  
  public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear)
  {
    LineItemPK pk = new LineItemPK();
    if (clear) {
      pk.pcClearFields();
    }
    pk.pcStateManager = stateManager;
    return pk;
  }
  
  /**
   * Must equal the number of entries in pcFieldNames; if fields are added, both must change
   * together.
   */
  protected static int pcGetManagedFieldCount()
  {
    return 2;
  }
  
  /**
   * Relies on an attached StateManager. An index below the inherited count or above 1 throws
   * IllegalArgumentException, and a null manager fails with NullPointerException.
   */
  public void pcReplaceField(int fieldIndex)
  {
    int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }
    switch (i)
    {
    case 0: 
      this.itemId = ((Long)this.pcStateManager.replaceObjectField(this, fieldIndex));
      return;
    case 1: 
      this.orderId = ((Long)this.pcStateManager.replaceObjectField(this, fieldIndex));
      return;
    }
    throw new IllegalArgumentException();
  }
  
  /**
   * Processes indices in array order. A bad index throws partway through, leaving the fields
   * before it already replaced.
   */
  public void pcReplaceFields(int[] fieldIndices)
  {
    for (int i = 0; i < fieldIndices.length; i++) {
      pcReplaceField(fieldIndices[i]);
    }
  }
  
  /**
   * Hands the raw field value to the manager without calling accessingField, since the manager is
   * the one asking.
   */
  public void pcProvideField(int fieldIndex)
  {
    int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }
    switch (i)
    {
    case 0: 
      this.pcStateManager.providedObjectField(this, fieldIndex, this.itemId);
      return;
    case 1: 
      this.pcStateManager.providedObjectField(this, fieldIndex, this.orderId);
      return;
    }
    throw new IllegalArgumentException();
  }
  
  public void pcProvideFields(int[] fieldIndices)
  {
    for (int i = 0; i < fieldIndices.length; i++) {
      pcProvideField(fieldIndices[i]);
    }
  }
  
  /**
   * Copies the raw field and bypasses the setters, so no change notification is sent.
   */
  protected void pcCopyField(LineItemPK source, int fieldIndex)
  {
    int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }
    switch (i)
    {
    case 0: 
      this.itemId = source.itemId;
      return;
    case 1: 
      this.orderId = source.orderId;
      return;
    }
    throw new IllegalArgumentException();
  }
  
  /**
   * Both instances must share the same non-null manager. Mismatched managers throw
   * IllegalArgumentException and unmanaged instances throw IllegalStateException. A source of
   * another type fails the cast.
   */
  public void pcCopyFields(Object other, int[] fieldIndices)
  {
    LineItemPK source = (LineItemPK)other;
    if (source.pcStateManager != this.pcStateManager) {
      throw new IllegalArgumentException();
    }
    if (this.pcStateManager == null) {
      throw new IllegalStateException();
    }
    for (int i = 0; i < fieldIndices.length; i++) {
      pcCopyField(source, fieldIndices[i]);
    }
  }
  
  public Object pcGetGenericContext()
  {
    if (this.pcStateManager == null) {
      return null;
    }
    return this.pcStateManager.getGenericContext();
  }
  
  public Object pcFetchObjectId()
  {
    if (this.pcStateManager == null) {
      return null;
    }
    return this.pcStateManager.fetchObjectId();
  }
  
  public boolean pcIsDeleted()
  {
    if (this.pcStateManager == null) {
      return false;
    }
    return this.pcStateManager.isDeleted();
  }
  
  /**
   * RedefinitionHelper.dirtyCheck runs before the manager is asked, so isDirty reflects the
   * current state.
   */
  public boolean pcIsDirty()
  {
    if (this.pcStateManager == null) {
      return false;
    }
    StateManager stateManager = this.pcStateManager;
    RedefinitionHelper.dirtyCheck(stateManager);
    return stateManager.isDirty();
  }
  
  public boolean pcIsNew()
  {
    if (this.pcStateManager == null) {
      return false;
    }
    return this.pcStateManager.isNew();
  }
  
  public boolean pcIsPersistent()
  {
    if (this.pcStateManager == null) {
      return false;
    }
    return this.pcStateManager.isPersistent();
  }
  
  public boolean pcIsTransactional()
  {
    if (this.pcStateManager == null) {
      return false;
    }
    return this.pcStateManager.isTransactional();
  }
  
  public boolean pcSerializing()
  {
    if (this.pcStateManager == null) {
      return false;
    }
    return this.pcStateManager.serializing();
  }
  
  public void pcDirty(String fieldName)
  {
    if (this.pcStateManager == null) {
      return;
    }
    this.pcStateManager.dirty(fieldName);
  }
  
  public StateManager pcGetStateManager()
  {
    return this.pcStateManager;
  }
  
  public Object pcGetVersion()
  {
    if (this.pcStateManager == null) {
      return null;
    }
    return this.pcStateManager.getVersion();
  }
  
  /**
   * When a manager is already attached, the value stored is whatever its replaceStateManager
   * returns, so the current manager decides the handoff. Only an unmanaged instance takes the
   * argument directly.
   */
  public void pcReplaceStateManager(StateManager stateManager)
    throws SecurityException
  {
    if (this.pcStateManager != null)
    {
      this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
      return;
    }
    this.pcStateManager = stateManager;
  }
  
  /**
   * The key-copy methods below do nothing and both pcNewObjectIdInstance overloads return null,
   * because this type declares no identity field of its own.
   */
  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {}
  
  public void pcCopyKeyFieldsToObjectId(Object oid) {}
  
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {}
  
  public void pcCopyKeyFieldsFromObjectId(Object oid) {}
  
  public Object pcNewObjectIdInstance()
  {
    return null;
  }
  
  public Object pcNewObjectIdInstance(Object key)
  {
    return null;
  }
  
  /**
   * When unmanaged, reads directly. When managed, it calls accessingField(0) first so the manager
   * can act on the read before the field is returned.
   */
  private static final Long pcGetitemId(LineItemPK pk)
  {
    if (pk.pcStateManager == null) {
      return pk.itemId;
    }
    int i = pcInheritedFieldCount + 0;
    pk.pcStateManager.accessingField(i);
    return pk.itemId;
  }
  
  private static final void pcSetitemId(LineItemPK pk, Long itemId)
  {
    if (pk.pcStateManager == null)
    {
      pk.itemId = itemId;
      return;
    }
    // Does not assign the field itself. The current and new values go to settingObjectField, so
    // the field changes only if the manager writes it back.
    pk.pcStateManager.settingObjectField(pk, pcInheritedFieldCount + 0, pk.itemId, itemId, 0);
  }
  
  private static final Long pcGetorderId(LineItemPK pk)
  {
    if (pk.pcStateManager == null) {
      return pk.orderId;
    }
    int i = pcInheritedFieldCount + 1;
    pk.pcStateManager.accessingField(i);
    return pk.orderId;
  }
  
  private static final void pcSetorderId(LineItemPK pk, Long orderId)
  {
    if (pk.pcStateManager == null)
    {
      pk.orderId = orderId;
      return;
    }
    pk.pcStateManager.settingObjectField(pk, pcInheritedFieldCount + 1, pk.orderId, orderId, 0);
  }
  
  /**
   * Returns a three-way answer. A managed instance reports the manager's isDetached. An unmanaged
   * instance returns TRUE when it has detached state other than DESERIALIZED. Because
   * pcisDetachedStateDefinitive returns false, every other unmanaged case returns null.
   */
  public Boolean pcIsDetached()
  {
    if (this.pcStateManager != null)
    {
      if (this.pcStateManager.isDetached()) {
        return Boolean.TRUE;
      }
      return Boolean.FALSE;
    }
    if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
      return Boolean.TRUE;
    }
    if (!pcisDetachedStateDefinitive()) {
      return null;
    }
    if (pcGetDetachedState() == null) {
      return Boolean.FALSE;
    }
    return null;
  }
  
  private boolean pcisDetachedStateDefinitive()
  {
    return false;
  }
  
  public Object pcGetDetachedState()
  {
    return this.pcDetachedState;
  }
  
  public void pcSetDetachedState(Object detachedState)
  {
    this.pcDetachedState = detachedState;
  }
  
  private transient Object pcDetachedState;
  
  /**
   * Reads pcSerializing before writing, then, only if the manager reported that it is serializing,
   * clears the detached state after the default write.
   */
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    boolean serializing = pcSerializing();
    stream.defaultWriteObject();
    if (serializing) {
      pcSetDetachedState(null);
    }
  }
  
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    // Set before the fields are read, so a deserialized copy carries the DESERIALIZED marker;
    // pcIsDetached then returns null for it rather than TRUE.
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    stream.defaultReadObject();
  }
}
