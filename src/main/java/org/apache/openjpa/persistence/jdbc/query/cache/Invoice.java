/*
 * Defines a JPA entity with a two-part key (id and brandName, mirrored in InvoiceKey), a price,
 * and a cascading list of LineItem. It implements OpenJPA's PersistenceCapable contract directly
 * so that a StateManager can track it. Public getters and setters route through static pcGet/pcSet
 * helpers: with no state manager they touch the field directly, and otherwise they report reads
 * and hand writes to the state manager. The state manager moves values in and out by numeric field
 * index through pcReplaceField and pcProvideField, and moves key values between the fields and an
 * ObjectId wrapping an InvoiceKey. Every table, switch and helper must agree on the order
 * brandName 0, id 1, lineItems 2, price 3.
 */
package org.apache.openjpa.persistence.jdbc.query.cache;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.OneToMany;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.Reflection;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.ObjectId;

@Entity
@IdClass(org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey.class)
public class Invoice implements PersistenceCapable {
    @Id
    private int id;

    @Id
    private String brandName;

    private double price;

    /**
     * Starts as an empty list for new instances, but pcClearFields sets it to null, so an instance
     * built with clearFields may hold null until the state manager replaces it.
     */
    @OneToMany(cascade = CascadeType.ALL)
    private List<LineItem> lineItems = new ArrayList<>();

    public Invoice() {
    }

    /**
     * Assigns fields directly rather than through the setters; a freshly constructed object has no
     * state manager, so the setters would take the same direct path.
     */
    public Invoice(int id, String brandName, double price) {
        this.id = id;
        this.brandName = brandName;
        this.price = price;
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public String getBrandName() {
        return pcGetbrandName(this);
    }

    public void setBrandName(String brandName) {
        pcSetbrandName(this, brandName);
    }

    public double getPrice() {
        return pcGetprice(this);
    }

    public void setPrice(double price) {
        pcSetprice(this, price);
    }

    public List<LineItem> getLineItems() {
        return pcGetlineItems(this);
    }

    public void setLineItems(List<LineItem> lineItems) {
        pcSetlineItems(this, lineItems);
    }

    /**
     * There is no persistent superclass, so absolute field numbers equal local indexes; every
     * index method subtracts this value first and rejects a negative result.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * These are parallel arrays indexed by field number, and the names are in alphabetical order.
     * That order fixes the indexes used by every switch and helper below: for example, index 2 is
     * lineItems with type List.
     */
    private static String[] pcFieldNames = new String[] { "brandName","id","lineItems","price" };
    private static Class[] pcFieldTypes = new Class[] { String.class,int.class,List.class,double.class };
    private static byte[] pcFieldFlags = new byte[] { 26,26,5,26 };
    private static Class pcPCSuperclass = null;

    /**
     * Registers the metadata arrays and a prototype instance with PCRegistry when the class loads.
     * It must stay after the static field initializers above, because static initialization runs
     * in textual order and the arrays would otherwise still be null.
     */
    static
    { 
      PCRegistry.register(
        Invoice.class,
        pcFieldNames,
        pcFieldTypes,
        pcFieldFlags,
        pcPCSuperclass,
          "Invoice",
          new Invoice
        ());
     }

    /**
     * Null while the object is unmanaged, which is the case each pc method checks first; it is
     * transient, so it is not serialized with the entity.
     */
    protected transient StateManager pcStateManager;
    
    public int pcGetEnhancementContractVersion()
    { 
      return 255933283;
       }

    /**
     * Resets all four fields to Java defaults, which sets lineItems to null rather than to an
     * empty list.
     */
    protected void pcClearFields()
    { 
      brandName = null;
      id = 0;
      lineItems = null;
      price = 0.0D;
       }

    /**
     * Builds a fresh instance for the state manager. The manager is attached before the key fields
     * are read out of objectId, and those key writes go straight to the fields without
     * state-manager calls.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object objectId, boolean clearFields)
    { 
      Invoice invoice = new Invoice();
      if (clearFields)
       
        invoice.pcClearFields();
       
      invoice.pcStateManager = stateManager;
      invoice.pcCopyKeyFieldsFromObjectId(objectId);
      return invoice;
       }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields)
    { 
      Invoice invoice = new Invoice();
      if (clearFields)
       
        invoice.pcClearFields();
       
      invoice.pcStateManager = stateManager;
      return invoice;
       }

    /**
     * Must equal the length of pcFieldNames; pcReplaceField and pcProvideField reject any index
     * outside 0 to 3.
     */
    protected static int pcGetManagedFieldCount()
    { 
      return 4;
       }

    /**
     * Pulls a new value for one field from the state manager. For example, field 3 gives index 3
     * and stores replaceDoubleField into price. Field 4 falls out of the switch and field -1 fails
     * the index check, and both throw IllegalArgumentException. pcStateManager must be non-null
     * here.
     */
    public void pcReplaceField(int field)
    { 
      int index = field - pcInheritedFieldCount;
      if (index < 0)
       
        throw new IllegalArgumentException();
       
      switch (index)
       
      { 
      case 0: 
        brandName = (String)pcStateManager.replaceStringField(this, field);
        return;
      case 1: 
        id = pcStateManager.replaceIntField(this, field);
        return;
      case 2: 
        lineItems = (List)pcStateManager.replaceObjectField(this, field);
        return;
      case 3: 
        price = pcStateManager.replaceDoubleField(this, field);
        return;
      }
       
      throw new IllegalArgumentException();
       }

    /**
     * Applies pcReplaceField in array order; an invalid number throws partway through, leaving
     * earlier fields already replaced.
     */
    public void pcReplaceFields(int[] fields)
    { 
      int i = 0;
      while (i < fields.length)
       
      { 
        this.pcReplaceField(fields[i]);
        ++i;
         }
       }

    /**
     * Mirror of pcReplaceField: it pushes the raw field value to the state manager without going
     * through the getters, so no access is reported.
     */
    public void pcProvideField(int field)
    { 
      int index = field - pcInheritedFieldCount;
      if (index < 0)
       
        throw new IllegalArgumentException();
       
      switch (index)
       
      { 
      case 0: 
        pcStateManager.providedStringField(this, field, brandName);
        return;
      case 1: 
        pcStateManager.providedIntField(this, field, id);
        return;
      case 2: 
        pcStateManager.providedObjectField(this, field, lineItems);
        return;
      case 3: 
        pcStateManager.providedDoubleField(this, field, price);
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
     * Copies one field's raw value from another instance; for lineItems the same List reference
     * ends up shared by both.
     */
    protected void pcCopyField(Invoice other, int field)
    { 
      int index = field - pcInheritedFieldCount;
      if (index < 0)
       
        throw new IllegalArgumentException();
       
      switch (index)
       
      { 
      case 0: 
        brandName = other.brandName;
        return;
      case 1: 
        id = other.id;
        return;
      case 2: 
        lineItems = other.lineItems;
        return;
      case 3: 
        price = other.price;
        return;
      }
       
      throw new IllegalArgumentException();
       }

    /**
     * Both instances must share one non-null state manager. Differing managers throw
     * IllegalArgumentException, and when both are null the first check passes and
     * IllegalStateException follows.
     */
    public void pcCopyFields(Object source, int[] fields)
    { 
      Invoice other = (Invoice)source;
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
     * Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty, so the answer is
     * read after that check.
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
     * When a manager is already attached, that manager decides the replacement through
     * replaceStateManager and its return value is stored; only an unmanaged instance takes the
     * argument as given.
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
     * Writes the two key values into the InvoiceKey wrapped by the ObjectId, reading brandName
     * from supplier index 0 and id from index 1. It sets InvoiceKey's fields by reflection, so
     * fields named brandName and id must exist there.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object objectId)
    { 
      org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey key = (org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey)((ObjectId)objectId).getId();
      int inherited = pcInheritedFieldCount;
      Reflection.set(key, Reflection.findField(org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey.class, "brandName", true), supplier.fetchStringField(0 + inherited));
      Reflection.set(key, Reflection.findField(org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey.class, "id", true), supplier.fetchIntField(1 + inherited));
       }

    /**
     * Same copy as above, but takes the values straight from this instance's fields.
     */
    public void pcCopyKeyFieldsToObjectId(Object objectId)
    { 
      org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey key = (org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey)((ObjectId)objectId).getId();
      Reflection.set(key, Reflection.findField(org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey.class, "brandName", true), brandName);
      Reflection.set(key, Reflection.findField(org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey.class, "id", true), id);
       }

    /**
     * Reverse direction: reads brandName and id from the wrapped InvoiceKey by reflection and
     * stores them in the consumer at indexes 0 and 1.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object objectId)
    { 
      org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey key = (org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey)((ObjectId)objectId).getId();
      consumer.storeStringField(0 + pcInheritedFieldCount, (String)Reflection.get(key, Reflection.findField(org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey.class, "brandName", true)));
      consumer.storeIntField(1 + pcInheritedFieldCount, Reflection.getInt(key, Reflection.findField(org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey.class, "id", true)));
       }

    public void pcCopyKeyFieldsFromObjectId(Object objectId)
    { 
      org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey key = (org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey)((ObjectId)objectId).getId();
      brandName = (String)Reflection.get(key, Reflection.findField(org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey.class, "brandName", true));
      id = Reflection.getInt(key, Reflection.findField(org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey.class, "id", true));
       }

    /**
     * Throws IllegalArgumentException for any key argument, so ids for this type come only from
     * the no-argument form.
     */
    public Object pcNewObjectIdInstance(Object key)
    { 
      throw new IllegalArgumentException("The id type \"class org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey\" specified by persistent type \"class org.apache.openjpa.persistence.jdbc.query.cache.Invoice\" does not have a public class org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey(String) or class org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey(Class, String) constructor.");
       }

    /**
     * Returns an ObjectId wrapping a newly constructed InvoiceKey; pcCopyKeyFieldsToObjectId
     * writes the key values into it.
     */
    public Object pcNewObjectIdInstance()
    { 
      return new ObjectId(Invoice.class, new org.apache.openjpa.persistence.jdbc.query.cache.InvoiceKey
        ());
       }

    /**
     * With a manager attached, it reports the access for field 0 before reading, so the value
     * returned is what the field holds after the manager has handled that call.
     */
    private static final String pcGetbrandName(Invoice invoice)
    { 
      if (invoice.pcStateManager == null)
       
        return invoice.brandName;
       
      int field = pcInheritedFieldCount + 0;
      invoice.pcStateManager.accessingField(field);
      return invoice.brandName;
       }

    /**
     * When managed, this method does not write the field itself; it passes field 0 with the old
     * and new values to settingStringField.
     */
    private static final void pcSetbrandName(Invoice invoice, String brandName)
    { 
      if (invoice.pcStateManager == null)
       
        
        invoice.brandName = brandName;
       else
      invoice.pcStateManager.settingStringField(invoice, pcInheritedFieldCount + 0, invoice.brandName, brandName, 0);
       }

    private static final int pcGetid(Invoice invoice)
    { 
      if (invoice.pcStateManager == null)
       
        return invoice.id;
       
      int field = pcInheritedFieldCount + 1;
      invoice.pcStateManager.accessingField(field);
      return invoice.id;
       }

    private static final void pcSetid(Invoice invoice, int id)
    { 
      if (invoice.pcStateManager == null)
       
        
        invoice.id = id;
       else
      invoice.pcStateManager.settingIntField(invoice, pcInheritedFieldCount + 1, invoice.id, id, 0);
       }

    private static final List pcGetlineItems(Invoice invoice)
    { 
      if (invoice.pcStateManager == null)
       
        return invoice.lineItems;
       
      int field = pcInheritedFieldCount + 2;
      invoice.pcStateManager.accessingField(field);
      return invoice.lineItems;
       }

    private static final void pcSetlineItems(Invoice invoice, List lineItems)
    { 
      if (invoice.pcStateManager == null)
       
        
        invoice.lineItems = lineItems;
       else
      invoice.pcStateManager.settingObjectField(invoice, pcInheritedFieldCount + 2, invoice.lineItems, lineItems, 0);
       }

    private static final double pcGetprice(Invoice invoice)
    { 
      if (invoice.pcStateManager == null)
       
        return invoice.price;
       
      int field = pcInheritedFieldCount + 3;
      invoice.pcStateManager.accessingField(field);
      return invoice.price;
       }

    private static final void pcSetprice(Invoice invoice, double price)
    { 
      if (invoice.pcStateManager == null)
       
        
        invoice.price = price;
       else
      invoice.pcStateManager.settingDoubleField(invoice, pcInheritedFieldCount + 3, invoice.price, price, 0);
       }

    /**
     * Returns one of three values. An attached manager answers TRUE or FALSE. Without one, a
     * detached state other than null or DESERIALIZED gives TRUE. Because
     * pcisDetachedStateDefinitive returns false, every remaining case gives null rather than
     * FALSE; for example, an unmanaged object whose detached state is DESERIALIZED returns null.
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
     * Transient, so it is not written when the object is serialized; it is read and set only
     * through the two accessors below.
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
