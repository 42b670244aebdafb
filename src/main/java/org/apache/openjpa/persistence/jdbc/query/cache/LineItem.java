/*
 * Defines a JPA entity keyed by a single String id, holding a quantity and a many-to-one reference
 * to an Invoice. It implements OpenJPA's PersistenceCapable contract directly so that a
 * StateManager can track it. Accessors go through static pcGet/pcSet helpers, which use the field
 * directly when no manager is attached and otherwise report reads and hand writes to the manager.
 * The manager exchanges values by field index through pcReplaceField and pcProvideField, using the
 * order id 0, invoice 1, quantity 2 shared by the metadata arrays, switches and helpers. Identity
 * is a StringId built from the id field, and id is filled back from a StringId.
 */
package org.apache.openjpa.persistence.jdbc.query.cache;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

@Entity
public class LineItem implements PersistenceCapable {
    @Id
    private String id;

    private int quantity;

    /**
     * Setting this does not add the item to the invoice's lineItems list; nothing in this class
     * updates the other side.
     */
    @ManyToOne
    private Invoice invoice;

    public LineItem() {
    }

    public LineItem(String id, int quantity) {
        this.id = id;
        this.quantity = quantity;
    }

    public String getId() {
        return pcGetid(this);
    }

    public void setId(String id) {
        pcSetid(this, id);
    }

    public int getQuantity() {
        return pcGetquantity(this);
    }

    public void setQuantity(int quantity) {
        pcSetquantity(this, quantity);
    }

    public Invoice getInvoice() {
        return pcGetinvoice(this);
    }

    public void setInvoice(Invoice invoice) {
        pcSetinvoice(this, invoice);
    }

    /**
     * Zero inherited fields, so absolute field numbers equal local indexes 0 to 2.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * The alphabetical names fix the indexes id 0, invoice 1, quantity 2, and the types and flags
     * arrays and every switch below must match them position by position.
     */
    private static String[] pcFieldNames = new String[] { "id","invoice","quantity" };
    private static Class[] pcFieldTypes = new Class[] { String.class,Invoice.class,int.class };
    private static byte[] pcFieldFlags = new byte[] { 26,10,26 };
    private static Class pcPCSuperclass = null;

    /**
     * Runs after the static arrays above are initialized, registering them and a prototype
     * instance with PCRegistry.
     */
    static
    { 
      PCRegistry.register(
        LineItem.class,
        pcFieldNames,
        pcFieldTypes,
        pcFieldFlags,
        pcPCSuperclass,
          "LineItem",
          new LineItem
        ());
     }

    protected transient StateManager pcStateManager;
    
    public int pcGetEnhancementContractVersion()
    { 
      return 255933283;
       }

    protected void pcClearFields()
    { 
      id = null;
      invoice = null;
      quantity = 0;
       }

    /**
     * Attaches the manager, then sets id directly from the StringId; objectId must be a StringId,
     * or the cast throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object objectId, boolean clearFields)
    { 
      LineItem item = new LineItem();
      if (clearFields)
       
        item.pcClearFields();
       
      item.pcStateManager = stateManager;
      item.pcCopyKeyFieldsFromObjectId(objectId);
      return item;
       }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields)
    { 
      LineItem item = new LineItem();
      if (clearFields)
       
        item.pcClearFields();
       
      item.pcStateManager = stateManager;
      return item;
       }

    /**
     * Must match the three entries of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount()
    { 
      return 3;
       }

    /**
     * For example, field 1 stores replaceObjectField, cast to Invoice, into invoice; a field
     * number of 3 or more, or any negative number, throws IllegalArgumentException.
     */
    public void pcReplaceField(int field)
    { 
      int index = field - pcInheritedFieldCount;
      if (index < 0)
       
        throw new IllegalArgumentException();
       
      switch (index)
       
      { 
      case 0: 
        id = (String)pcStateManager.replaceStringField(this, field);
        return;
      case 1: 
        invoice = (Invoice)pcStateManager.replaceObjectField(this, field);
        return;
      case 2: 
        quantity = pcStateManager.replaceIntField(this, field);
        return;
      }
       
      throw new IllegalArgumentException();
       }

    public void pcReplaceFields(int[] fields)
    { 
      int i = 0;
      while (i < fields.length)
       
      { 
        this.pcReplaceField(fields[i]);
        ++i;
         }
       }

    public void pcProvideField(int field)
    { 
      int index = field - pcInheritedFieldCount;
      if (index < 0)
       
        throw new IllegalArgumentException();
       
      switch (index)
       
      { 
      case 0: 
        pcStateManager.providedStringField(this, field, id);
        return;
      case 1: 
        pcStateManager.providedObjectField(this, field, invoice);
        return;
      case 2: 
        pcStateManager.providedIntField(this, field, quantity);
        return;
      }
       
      throw new IllegalArgumentException();
       }

    public void pcProvideFields(int[] fields)
    { 
      int i = 0;
      while (i < fields.length)
       
      { 
        this.pcProvideField(fields[i]);
        ++i;
         }
       }

    /**
     * Shares the other instance's Invoice reference rather than duplicating it.
     */
    protected void pcCopyField(LineItem other, int field)
    { 
      int index = field - pcInheritedFieldCount;
      if (index < 0)
       
        throw new IllegalArgumentException();
       
      switch (index)
       
      { 
      case 0: 
        id = other.id;
        return;
      case 1: 
        invoice = other.invoice;
        return;
      case 2: 
        quantity = other.quantity;
        return;
      }
       
      throw new IllegalArgumentException();
       }

    /**
     * Throws IllegalArgumentException when the two managers differ, and IllegalStateException when
     * both are null.
     */
    public void pcCopyFields(Object source, int[] fields)
    { 
      LineItem other = (LineItem)source;
      if (other.pcStateManager != pcStateManager)
       
        throw new IllegalArgumentException();
       
      if (pcStateManager == null)
       
        throw new IllegalStateException();
       
      int i = 0;
      while (i < fields.length)
       
      { 
        this.pcCopyField(other, fields[i]);
        ++i;
         }
       }

    public Object pcGetGenericContext()
    { 
      if (pcStateManager == null)
       
        return null;
       
      return pcStateManager.getGenericContext();
       }

    public Object pcFetchObjectId()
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

    /**
     * The RedefinitionHelper dirty check runs before isDirty is read.
     */
    public boolean pcIsDirty()
    { 
      if (pcStateManager == null)
       
        return false;
       
      StateManager stateManager = pcStateManager;
      RedefinitionHelper.dirtyCheck(stateManager);
      return stateManager.isDirty();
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

    public void pcDirty(String fieldName)
    { 
      if (pcStateManager == null)
       
        return;
       
      pcStateManager.dirty(fieldName);
       }

    public StateManager pcGetStateManager()
    { 
      return pcStateManager;
       }

    public Object pcGetVersion()
    { 
      if (pcStateManager == null)
       
        return null;
       
      return pcStateManager.getVersion();
       }

    /**
     * An attached manager chooses its own replacement; an unmanaged item takes the argument as
     * given.
     */
    public void pcReplaceStateManager(StateManager stateManager)
      throws SecurityException
    { 
      if (pcStateManager != null)
       
      { 
        pcStateManager = pcStateManager.replaceStateManager(stateManager);
         }
      else
       
      { 
        pcStateManager = stateManager;
         }
       }

    /**
     * Always throws InternalException for any supplier or id; identity objects come from
     * pcNewObjectIdInstance, which reads id directly.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object objectId)
    { 
      throw new InternalException();
       }

    public void pcCopyKeyFieldsToObjectId(Object objectId)
    { 
      throw new InternalException();
       }

    /**
     * Stores the StringId's string into the consumer at index 0, the id field.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object objectId)
    { 
      StringId stringId = (StringId)objectId;
      consumer.storeStringField(0 + pcInheritedFieldCount, stringId.getId());
       }

    public void pcCopyKeyFieldsFromObjectId(Object objectId)
    { 
      StringId stringId = (StringId)objectId;
      id = stringId.getId();
       }

    /**
     * The key must be a String; any other type fails the cast with ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object key)
    { 
      return new StringId(LineItem.class, (String)key);
       }

    /**
     * Reads the raw id field, not the getter, so no access is reported to the manager.
     */
    public Object pcNewObjectIdInstance()
    { 
      return new StringId(LineItem.class, id);
       }

    private static final String pcGetid(LineItem item)
    { 
      if (item.pcStateManager == null)
       
        return item.id;
       
      int field = pcInheritedFieldCount + 0;
      item.pcStateManager.accessingField(field);
      return item.id;
       }

    private static final void pcSetid(LineItem item, String id)
    { 
      if (item.pcStateManager == null)
       
        
        item.id = id;
       else
      item.pcStateManager.settingStringField(item, pcInheritedFieldCount + 0, item.id, id, 0);
       }

    /**
     * With a manager attached, it reports access to field 1 before returning the reference; when
     * unmanaged, it simply returns the field.
     */
    private static final Invoice pcGetinvoice(LineItem item)
    { 
      if (item.pcStateManager == null)
       
        return item.invoice;
       
      int field = pcInheritedFieldCount + 1;
      item.pcStateManager.accessingField(field);
      return item.invoice;
       }

    /**
     * When managed, it passes the old and new Invoice to settingObjectField and does not write the
     * field itself.
     */
    private static final void pcSetinvoice(LineItem item, Invoice invoice)
    { 
      if (item.pcStateManager == null)
       
        
        item.invoice = invoice;
       else
      item.pcStateManager.settingObjectField(item, pcInheritedFieldCount + 1, item.invoice, invoice, 0);
       }

    private static final int pcGetquantity(LineItem item)
    { 
      if (item.pcStateManager == null)
       
        return item.quantity;
       
      int field = pcInheritedFieldCount + 2;
      item.pcStateManager.accessingField(field);
      return item.quantity;
       }

    private static final void pcSetquantity(LineItem item, int quantity)
    { 
      if (item.pcStateManager == null)
       
        
        item.quantity = quantity;
       else
      item.pcStateManager.settingIntField(item, pcInheritedFieldCount + 2, item.quantity, quantity, 0);
       }

    /**
     * An attached manager answers TRUE or FALSE. Otherwise the result is TRUE only for a detached
     * state that is neither null nor DESERIALIZED, and null in every other case, because
     * pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached()
    { 
      if (pcStateManager != null)
       
        if (pcStateManager.isDetached())
          return Boolean.TRUE;
        else
          return Boolean.FALSE;
       
      if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
         return Boolean.TRUE;
      else if (pcisDetachedStateDefinitive())
        return Boolean.FALSE;
      else
        return null;
       }

    private boolean pcisDetachedStateDefinitive()
    { 
      return false;
       }

    /**
     * Transient holder for the detached state, which pcIsDetached reads through its getter.
     */
    private transient Object pcDetachedState;
    public Object pcGetDetachedState()
    { 
      return pcDetachedState;
       }

    public void pcSetDetachedState(Object detachedState)
    { 
      pcDetachedState = detachedState;
       }

    }
