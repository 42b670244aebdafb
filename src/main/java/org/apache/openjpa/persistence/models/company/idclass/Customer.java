/*
 * Defines a customer entity that extends Person with a collection of orders and separate shipping
 * and billing addresses. It uses the same state-manager accessor scheme as Company. Its managed
 * fields are numbered after Person's, and pcInheritedFieldCount holds Person's managed field
 * count. The replace, provide and copy methods hand any absolute index below that count to the
 * Person implementation. If Person manages N fields, billingAddress is N, orders N+1 and
 * shippingAddress N+2, following pcFieldNames order.
 */
package org.apache.openjpa.persistence.models.company.idclass;

import jakarta.persistence.Entity;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.IAddress;
import org.apache.openjpa.persistence.models.company.ICustomer;
import org.apache.openjpa.persistence.models.company.IProductOrder;

@Entity(name = "IDC_Customer")
public class Customer extends Person implements ICustomer, PersistenceCapable {

    /**
     * Inverse side owned by the customer field of ProductOrder. It starts as an empty list until
     * pcClearFields sets it to null.
     */
    @OneToMany(mappedBy = "customer")
    private Collection<ProductOrder> orders = new ArrayList<ProductOrder>();

    @OneToOne
    private Address shippingAddress;

    @OneToOne
    private Address billingAddress;

	public void setOrders(Collection<? extends IProductOrder> orders) {
		pcSetorders(this, orders);
	}

	public Collection<ProductOrder> getOrders() {
		return pcGetorders(this);
	}

	/**
	 * The cast means passing any IAddress that is not an Address throws ClassCastException, and
	 * the same holds for the billing setter.
	 */
	public void setShippingAddress(IAddress shippingAddress) {
		pcSetshippingAddress(this, (Address) shippingAddress);
	}

	public IAddress getShippingAddress() {
		return pcGetshippingAddress(this);
	}

	public void setBillingAddress(IAddress billingAddress) {
		pcSetbillingAddress(this, (Address) billingAddress);
	}

	public IAddress getBillingAddress() {
		return pcGetbillingAddress(this);
	}
  //ENHANCED
  public int pcGetEnhancementContractVersion() { return 255933283; }

  /**
   * Clears the inherited fields first, then this class's three fields.
   */
  protected void pcClearFields() {
    super.pcClearFields();
    billingAddress = null;
    orders = null;
    shippingAddress = null;
  }
  /**
   * Customer defines no pcCopyKeyFieldsFromObjectId, so the key copy and the pcStateManager field
   * both come from Person.
   */
  public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
          Customer result = new Customer();
          if (clear) result.pcClearFields();
          result.pcStateManager = sm;
          result.pcCopyKeyFieldsFromObjectId(oid);
          return result;
  }
  public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
          Customer result = new Customer();
          if (clear) result.pcClearFields();
          result.pcStateManager = sm;
          return result;
  }
  /**
   * Three local fields plus Person's count give the total that a subclass would use as its own
   * inherited offset.
   */
  protected static int pcGetManagedFieldCount() {
    return 3+ org.apache.openjpa.persistence
 .models.company.idclass.Person.pcGetManagedFieldCount();
  }
  /**
   * Index N-1 gives a negative local index and goes to Person. Index N+1 selects case 1 and
   * replaces orders. Indexes N+3 and above throw IllegalArgumentException.
   */
  public void pcReplaceField(int field) {
    int fieldIndex = field-pcInheritedFieldCount;
    if (fieldIndex < 0) {
      super.pcReplaceField (field);
      return;
    }
    switch (fieldIndex) {
      case 0:
        billingAddress = (Address) pcStateManager.replaceObjectField(this,field);
        return;
      case 1:
        orders = (Collection) pcStateManager.replaceObjectField(this,field);
        return;
      case 2:
        shippingAddress = (Address) pcStateManager.replaceObjectField(this,field);
        return;
    } 
    throw new IllegalArgumentException ();
  }
  public void pcReplaceFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
      pcReplaceField(fields[i]);
  }
  /**
   * Provides values using the same delegation and index mapping as pcReplaceField.
   */
  public void pcProvideField(int field) {
    int fieldIndex = field-pcInheritedFieldCount;
    if (fieldIndex < 0) {
      super.pcProvideField (field);
      return;
    }
    switch (fieldIndex) {
      case 0:
        pcStateManager.providedObjectField(this,field,billingAddress);
        return;
      case 1:
        pcStateManager.providedObjectField(this,field,orders);
        return;
      case 2:
        pcStateManager.providedObjectField(this,field,shippingAddress);
        return;
    } 
    throw new IllegalArgumentException ();
  }
  public void pcProvideFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
      pcProvideField(fields[i]);
  }
  /**
   * Inherited indexes are copied by Person's method. Local fields are copied by reference, so both
   * instances share the orders collection.
   */
  protected void pcCopyField(Customer fromObject, int field) {
    int fieldIndex = field-pcInheritedFieldCount;
    if (fieldIndex < 0) {
      super.pcCopyField (fromObject, field);
      return;
    }
    switch (fieldIndex) {
      case 0:
        billingAddress = fromObject.billingAddress;
        return;
      case 1:
        orders = fromObject.orders;
        return;
      case 2:
        shippingAddress = fromObject.shippingAddress;
        return;
    } 
    throw new IllegalArgumentException ();
  }
  /**
   * Both instances must share the same non-null state manager, matching Company's rule.
   */
  public void pcCopyFields(Object fromObject, int[] fields) {
    Customer another = (Customer)fromObject;
    if (another.pcStateManager != pcStateManager)
      throw new IllegalArgumentException ();
    if (pcStateManager == null)
      throw new IllegalStateException ();
    for (int i = 0; i < fields.length; i++)
      pcCopyField(another, fields[i]);
  }
  /**
   * Although declared after the methods, it is initialized before the registration block below,
   * because static initializers run in textual order. Every index computation here depends on it.
   */
  private static int pcInheritedFieldCount = org.apache.openjpa.persistence
 .models.company.idclass.Person.pcGetManagedFieldCount();
  private static String[] pcFieldNames = new String[] { 
    "billingAddress", "orders", "shippingAddress" };
  private static Class[] pcFieldTypes = new Class[] { 
    Address.class, Collection.class, Address.class };
  private static byte[] pcFieldFlags = new byte[] { 
    (byte)10, (byte)5, (byte)10 };
  private static Class pcPCSuperclass = org.apache.openjpa.persistence
 .models.company.idclass.Person.class;
  static {
       // Registers Person as the persistent superclass, so the three field arrays describe only
       // Customer's own fields.
       PCRegistry.register(org.apache.openjpa.persistence
 .models.company.idclass.Customer.class,pcFieldNames,
         pcFieldTypes,pcFieldFlags,pcPCSuperclass,
         "IDC_Customer",new org.apache.openjpa.persistence
 .models.company.idclass.Customer());
  }
  /**
   * Reports the absolute index, inherited count plus 0, to the manager before returning the value.
   * The other two getters follow the same pattern with offsets 1 and 2.
   */
  private final static Address pcGetbillingAddress(Customer inst) {
    if (inst.pcStateManager == null)
      return inst.billingAddress;
    int field = pcInheritedFieldCount + 0;
    inst.pcStateManager.accessingField(field);
    return inst.billingAddress;
  }
  private final static void pcSetbillingAddress(Customer inst,Address val) {
    if (inst.pcStateManager == null)
      inst.billingAddress = val;
    else
       inst.pcStateManager.settingObjectField(inst,pcInheritedFieldCount+0,inst.billingAddress,val,0);
  }
  private final static Collection pcGetorders(Customer inst) {
    if (inst.pcStateManager == null)
      return inst.orders;
    int field = pcInheritedFieldCount + 1;
    inst.pcStateManager.accessingField(field);
    return inst.orders;
  }
  /**
   * The collection goes into the field as given when unmanaged. Otherwise the manager receives the
   * old and new collection at offset 1 and stores the value itself.
   */
  private final static void pcSetorders(Customer inst,Collection val) {
    if (inst.pcStateManager == null)
      inst.orders = val;
    else
       inst.pcStateManager.settingObjectField(inst,pcInheritedFieldCount+1,inst.orders,val,0);
  }
  private final static Address pcGetshippingAddress(Customer inst) {
    if (inst.pcStateManager == null)
      return inst.shippingAddress;
    int field = pcInheritedFieldCount + 2;
    inst.pcStateManager.accessingField(field);
    return inst.shippingAddress;
  }
  private final static void pcSetshippingAddress(Customer inst,Address val) {
    if (inst.pcStateManager == null)
      inst.shippingAddress = val;
    else
       inst.pcStateManager.settingObjectField(inst,pcInheritedFieldCount+2,inst.shippingAddress,val,0);
  }
  //END ENHANCED
}
