/*
 * Order entity with a Long id, an entry timestamp and an eagerly fetched, cascading list of
 * LineItem rows joined on ORDER_ID. The public accessors and addItem reach fields only through the
 * static pcGet/pcSet helpers, which use the fields directly when no StateManager is attached and
 * otherwise tell the manager about each read or write. A static block registers the field metadata
 * with PCRegistry under the alias "Order" at class load. Index-based replace, provide and copy
 * methods let the StateManager move field values. The id is converted to and from a LongId object
 * id.
 */
package org.apache.openjpa.persistence.merge;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
@Table(name="ORDER_TABLE")
public class Order implements PersistenceCapable {

    @Id
    @Column(name="ID", nullable=false)
    private Long id;

    @Column(name="ENTRY_DATE", nullable=false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date orderEntry;

    /**
     * With cascade ALL, persist, merge, remove, refresh and detach on an order also reach its
     * items. EAGER loads the items together with the order.
     */
    @OneToMany(fetch=FetchType.EAGER, cascade=CascadeType.ALL)
    @JoinColumn(name="ORDER_ID", referencedColumnName="ID")
    private List<LineItem> items;

    /**
     * Stamps the current time and starts an empty list. pcNewInstance also calls this constructor,
     * and with clear set it then resets all three fields to null.
     */
    public Order() {
        this.orderEntry = new Date(System.currentTimeMillis());
        this.items = new ArrayList<LineItem>();
    }

    public Order(long id) {
        this();
        // Assigns the field directly, bypassing pcSetid; a freshly built instance has no
        // StateManager, so nothing needs notifying. The long is autoboxed.
        this.id = id;
    }

    /**
     * Getter for id.
     * @return the id
     */
    public Long getId()
    {
        return pcGetid(this);
    }

    /**
     * Setter for id.
     * @param id the id to set
     */
    public void setId(Long id)
    {
        pcSetid(this, id);
    }

    /**
     * Getter for orderEntry.
     * @return the orderEntry
     */
    public Date getOrderEntry()
    {
        return pcGetorderEntry(this);
    }

    /**
     * Setter for orderEntry.
     * @param orderEntry the orderEntry to set
     */
    public void setOrderEntry(Date orderEntry)
    {
        pcSetorderEntry(this, orderEntry);
    }

    /**
     * Requires a non-null items list and is meant to run after the id is set; otherwise the item
     * receives a null order id. The item id is the list size after the append, so item ids start
     * at 1. For example, adding to an empty order gives itemId 1, and adding again gives 2.
     */
    public void addItem(LineItem item) {
        pcGetitems(this).add(item);
        item.setOrderId(pcGetid(this));
        item.setItemId((long) pcGetitems(this).size());
    }

    /**
     * Getter for items.
     * @return the items
     */
    public List<LineItem> getItems()
    {
        return pcGetitems(this);
    }

    /**
     * Setter for items.
     * @param items the items to set
     */
    public void setItems(List<LineItem> items)
    {
        pcSetitems(this, items);
    }

  private static int pcInheritedFieldCount = 0;
  /**
   * Field indices follow this order: id is 0, items is 1, orderEntry is 2. The types, the flags,
   * the switch cases and the accessor offsets must keep this order.
   */
  private static String[] pcFieldNames = { "id", "items", "orderEntry" };
  private static Class[] pcFieldTypes = new Class[] { Long.class, List.class, Date.class };
  /**
   * One flag per field, in the same order as pcFieldNames.
   */
  private static byte[] pcFieldFlags = new byte[] { 26, 10, 26 };
  private static Class pcPCSuperclass = null;
  protected transient StateManager pcStateManager;
  
  static 
  {
    PCRegistry.register(Order.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
        "Order", new Order());
  }
  
  public int pcGetEnhancementContractVersion()
  {
    return 255933283;
  }
  
  protected void pcClearFields()
  {
    this.id = null;
    this.items = null;
    this.orderEntry = null;
  }
  
  /**
   * After the optional clear, the id is taken from oid, which must be a LongId or the cast in
   * pcCopyKeyFieldsFromObjectId fails.
   */
  public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear)
  {
    Order order = new Order();
    if (clear) {
      order.pcClearFields();
    }
    order.pcStateManager = stateManager;
    order.pcCopyKeyFieldsFromObjectId(oid);
    return order;
  }
  
  public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear)
  {
    Order order = new Order();
    if (clear) {
      order.pcClearFields();
    }
    order.pcStateManager = stateManager;
    return order;
  }
  
  protected static int pcGetManagedFieldCount()
  {
    // Must match the three entries in pcFieldNames.
    return 3;
  }
  
  public void pcReplaceField(int fieldIndex)
  {
    int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }
    switch (i)
    {
    case 0: 
      this.id = ((Long)this.pcStateManager.replaceObjectField(this, fieldIndex));
      return;
    case 1: 
      // Unchecked cast to a raw List. The element type is not verified here.
      this.items = ((List)this.pcStateManager.replaceObjectField(this, fieldIndex));
      return;
    case 2: 
      this.orderEntry = ((Date)this.pcStateManager.replaceObjectField(this, fieldIndex));
      return;
    }
    throw new IllegalArgumentException();
  }
  
  public void pcReplaceFields(int[] fieldIndices)
  {
    for (int i = 0; i < fieldIndices.length; i++) {
      pcReplaceField(fieldIndices[i]);
    }
  }
  
  public void pcProvideField(int fieldIndex)
  {
    int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }
    switch (i)
    {
    case 0: 
      this.pcStateManager.providedObjectField(this, fieldIndex, this.id);
      return;
    case 1: 
      this.pcStateManager.providedObjectField(this, fieldIndex, this.items);
      return;
    case 2: 
      this.pcStateManager.providedObjectField(this, fieldIndex, this.orderEntry);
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
  
  protected void pcCopyField(Order source, int fieldIndex)
  {
    int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0) {
      throw new IllegalArgumentException();
    }
    switch (i)
    {
    case 0: 
      this.id = source.id;
      return;
    case 1: 
      // Shares the source's list object instead of copying its elements, so both instances then
      // hold the same list.
      this.items = source.items;
      return;
    case 2: 
      this.orderEntry = source.orderEntry;
      return;
    }
    throw new IllegalArgumentException();
  }
  
  /**
   * The source must be an Order with the same non-null manager as this instance; otherwise
   * IllegalArgumentException, IllegalStateException or a failed cast follows.
   */
  public void pcCopyFields(Object other, int[] fieldIndices)
  {
    Order source = (Order)other;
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
   * Filling an existing object id from the instance is not supported and throws InternalException;
   * pcNewObjectIdInstance() builds a new LongId from the id instead.
   */
  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid)
  {
    throw new InternalException();
  }
  
  public void pcCopyKeyFieldsToObjectId(Object oid)
  {
    throw new InternalException();
  }
  
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
  {
    LongId longId = (LongId)oid;
    // Passes the LongId's value to the consumer as field index 0, the id field.
    consumer.storeObjectField(0 + pcInheritedFieldCount, longId.getId());
  }
  
  public void pcCopyKeyFieldsFromObjectId(Object oid)
  {
    // Writes the id field directly, without notifying any manager.
    this.id = ((LongId)oid).getId();
  }
  
  public Object pcNewObjectIdInstance(Object key)
  {
    // Accepts the key only in String form; a key of another type fails the cast.
    return new LongId(Order.class, (String)key);
  }
  
  public Object pcNewObjectIdInstance()
  {
    // Reads the raw id without calling accessingField and passes it as is, including when it is
    // null.
    return new LongId(Order.class, this.id);
  }
  
  private static final Long pcGetid(Order order)
  {
    if (order.pcStateManager == null) {
      return order.id;
    }
    int i = pcInheritedFieldCount + 0;
    order.pcStateManager.accessingField(i);
    return order.id;
  }
  
  private static final void pcSetid(Order order, Long id)
  {
    if (order.pcStateManager == null)
    {
      order.id = id;
      return;
    }
    order.pcStateManager.settingObjectField(order, pcInheritedFieldCount + 0, order.id, id, 0);
  }
  
  /**
   * Returns the live list, so callers such as addItem change the order's own items.
   */
  private static final List pcGetitems(Order order)
  {
    if (order.pcStateManager == null) {
      return order.items;
    }
    int i = pcInheritedFieldCount + 1;
    order.pcStateManager.accessingField(i);
    return order.items;
  }
  
  private static final void pcSetitems(Order order, List items)
  {
    if (order.pcStateManager == null)
    {
      order.items = items;
      return;
    }
    order.pcStateManager.settingObjectField(order, pcInheritedFieldCount + 1, order.items, items, 0);
  }
  
  private static final Date pcGetorderEntry(Order order)
  {
    if (order.pcStateManager == null) {
      return order.orderEntry;
    }
    int i = pcInheritedFieldCount + 2;
    order.pcStateManager.accessingField(i);
    return order.orderEntry;
  }
  
  private static final void pcSetorderEntry(Order order, Date orderEntry)
  {
    if (order.pcStateManager == null)
    {
      order.orderEntry = orderEntry;
      return;
    }
    order.pcStateManager.settingObjectField(order, pcInheritedFieldCount + 2, order.orderEntry, orderEntry, 0);
  }
  
  /**
   * A managed instance reports the manager's isDetached. An unmanaged instance returns TRUE when
   * its detached state is non-null and not DESERIALIZED. Because pcisDetachedStateDefinitive
   * returns false, the other unmanaged cases return null.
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
    return Boolean.FALSE;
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
  
  /**
   * Transient and set only through pcSetDetachedState. Order declares no writeObject or
   * readObject, so nothing here sets the DESERIALIZED marker.
   */
  private transient Object pcDetachedState;
}
