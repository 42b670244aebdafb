/*
 * Defines a company entity with a name, an address, and sets of employees and products. Reads and
 * writes of these fields go through an OpenJPA StateManager once one is attached. Each public
 * getter and setter calls a private static pc accessor. That accessor touches the field directly
 * when no manager is present, and otherwise notifies the manager first. The manager moves values
 * in and out by absolute field index through the replace, provide and copy methods, numbered in
 * pcFieldNames order. Static initialization registers the class, its field metadata and one
 * instance with PCRegistry.
 */
package org.apache.openjpa.persistence.models.company.idclass;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.IAddress;
import org.apache.openjpa.persistence.models.company.ICompany;
import org.apache.openjpa.persistence.models.company.IEmployee;
import org.apache.openjpa.persistence.models.company.IProduct;
import org.apache.openjpa.util.InternalException;

@Entity(name = "IDC_Company")
public class Company implements ICompany, PersistenceCapable {

    /**
     * Shared counter for default ids, pre-incremented on every construction. The instance built by
     * the registration block below takes 2, so the first later instance gets 3. pcNewInstance also
     * uses up a value, even when the id is then cleared or copied from an object id.
     */
    private static int ids = 1;

    @Id
    private int id = ++Company.ids; 

    @Basic
    private String name;

    @OneToOne
    private Address address;

    /**
     * Inverse side owned by the company field of Employee. The set starts empty on construction,
     * but pcClearFields sets it to null.
     */
    @OneToMany(mappedBy = "company")
    private Set<Employee> employees = new HashSet<Employee>();

    @ManyToMany(mappedBy = "distributors")
    private Set<Product> products = new HashSet<Product>();

	public void setName(String name) {
		pcSetname(this, name);
	}

	public String getName() {
		return pcGetname(this);
	}

	/**
	 * The cast means passing any IAddress that is not an Address throws ClassCastException.
	 */
	public void setAddress(IAddress address) {
		pcSetaddress(this, (Address) address);
	}

	public IAddress getAddress() {
		return pcGetaddress(this);
	}

	public void setEmployees(Set<? extends IEmployee> employees) {
		pcSetemployees(this, employees);
	}

	public Set<Employee> getEmployees() {
		return pcGetemployees(this);
	}

	public void setProducts(Set<? extends IProduct> products) {
		pcSetproducts(this, products);
	}

	public Set<Product> getProducts() {
		return pcGetproducts(this);
	}
  //ENHANCED
  public int pcGetEnhancementContractVersion() { return 255933283; }

  protected transient StateManager pcStateManager;
  private transient Object pcDetachedState;
  /**
   * Zero because pcPCSuperclass is null, so local and absolute field indexes are the same here.
   */
  private static int pcInheritedFieldCount = 0;
  /**
   * This order fixes each field's index: address 0, employees 1, id 2, name 3, products 4. The
   * types and flags arrays and every switch below must follow the same order.
   */
  private static String[] pcFieldNames = new String[] { 
    "address", "employees", "id", "name", "products" };
  private static Class[] pcFieldTypes = new Class[] { 
    Address.class, Set.class, Integer.TYPE, String.class, Set.class };
  private static byte[] pcFieldFlags = new byte[] { 
    (byte)10, (byte)5, (byte)26, (byte)26, (byte)5 };
  private static Class pcPCSuperclass = null;
  static {
       // Registers the metadata arrays, entity name and a fresh instance, which is why class
       // loading already consumes one id.
       PCRegistry.register(org.apache.openjpa.persistence
 .models.company.idclass.Company.class,pcFieldNames,
         pcFieldTypes,pcFieldFlags,pcPCSuperclass,
         "IDC_Company",new org.apache.openjpa.persistence
 .models.company.idclass.Company());
  }
  /**
   * Resets every field to its Java default, dropping the sets created by the field initializers.
   */
  protected void pcClearFields() {
    address = null;
    employees = null;
    id = 0;
    name = null;
    products = null;
  }
  /**
   * Clearing happens before the manager is attached, and the key is copied last so the id survives
   * a clear. oid must be an IntId, or the cast in pcCopyKeyFieldsFromObjectId throws.
   */
  public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
          Company result = new Company();
          if (clear) result.pcClearFields();
          result.pcStateManager = sm;
          result.pcCopyKeyFieldsFromObjectId(oid);
          return result;
  }
  public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
          Company result = new Company();
          if (clear) result.pcClearFields();
          result.pcStateManager = sm;
          return result;
  }
  /**
   * Must equal the number of entries in pcFieldNames.
   */
  protected static int pcGetManagedFieldCount() {
    return 5;
  }
  /**
   * Pulls a new value from the state manager for one absolute index. For example, field 3 minus 0
   * inherited selects case 3, which stores replaceStringField into name. Negative indexes, and
   * indexes above 4, throw IllegalArgumentException.
   */
  public void pcReplaceField(int field) {
    int fieldIndex = field-pcInheritedFieldCount;
    if (fieldIndex < 0)
      throw new IllegalArgumentException ();
    switch (fieldIndex) {
      case 0:
        address = (Address) pcStateManager.replaceObjectField(this,field);
        return;
      case 1:
        employees = (Set) pcStateManager.replaceObjectField(this,field);
        return;
      case 2:
        id = pcStateManager.replaceIntField(this,field);
        return;
      case 3:
        name = pcStateManager.replaceStringField(this,field);
        return;
      case 4:
        products = (Set) pcStateManager.replaceObjectField(this,field);
        return;
    } 
    throw new IllegalArgumentException ();
  }
  public void pcReplaceFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
      pcReplaceField(fields[i]);
  }
  /**
   * Hands the current value of one field to the state manager, using the same index mapping and
   * range checks as pcReplaceField.
   */
  public void pcProvideField(int field) {
    int fieldIndex = field-pcInheritedFieldCount;
    if (fieldIndex < 0)
      throw new IllegalArgumentException ();
    switch (fieldIndex) {
      case 0:
        pcStateManager.providedObjectField(this,field,address);
        return;
      case 1:
        pcStateManager.providedObjectField(this,field,employees);
        return;
      case 2:
        pcStateManager.providedIntField(this,field,id);
        return;
      case 3:
        pcStateManager.providedStringField(this,field,name);
        return;
      case 4:
        pcStateManager.providedObjectField(this,field,products);
        return;
    } 
    throw new IllegalArgumentException ();
  }
  public void pcProvideFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
      pcProvideField(fields[i]);
  }
  /**
   * Copies references only, so both instances share the same sets and Address afterwards.
   */
  protected void pcCopyField(Company fromObject, int field) {
    int fieldIndex = field-pcInheritedFieldCount;
    if (fieldIndex < 0)
      throw new IllegalArgumentException ();
    switch (fieldIndex) {
      case 0:
        address = fromObject.address;
        return;
      case 1:
        employees = fromObject.employees;
        return;
      case 2:
        id = fromObject.id;
        return;
      case 3:
        name = fromObject.name;
        return;
      case 4:
        products = fromObject.products;
        return;
    } 
    throw new IllegalArgumentException ();
  }
  /**
   * Both instances must be attached to the same non-null state manager before any field is copied.
   */
  public void pcCopyFields(Object fromObject, int[] fields) {
    Company another = (Company)fromObject;
    if (another.pcStateManager != pcStateManager)
      throw new IllegalArgumentException ();
    if (pcStateManager == null)
      throw new IllegalStateException ();
    for (int i = 0; i < fields.length; i++)
      pcCopyField(another, fields[i]);
  }
  public Object pcGetGenericContext() {
    return (pcStateManager==null) ? null : pcStateManager.getGenericContext();
  }
  public Object pcFetchObjectId() {
    return (pcStateManager==null) ? null : pcStateManager.fetchObjectId();
  }
  public boolean pcIsDeleted() {
    return (pcStateManager==null) ? false : pcStateManager.isDeleted();
  }
  /**
   * Runs RedefinitionHelper.dirtyCheck before asking isDirty, so the manager can detect changes
   * before it answers.
   */
  public boolean pcIsDirty() {
    if (pcStateManager == null) return false;
    StateManager sm = pcStateManager;
    RedefinitionHelper.dirtyCheck(sm);
    return sm.isDirty();
  }
  public boolean pcIsNew() {
    return (pcStateManager==null) ? false : pcStateManager.isNew();
  }
  public boolean pcIsPersistent() {
    return (pcStateManager==null) ? false : pcStateManager.isPersistent();
  }
  public boolean pcIsTransactional() {
    return (pcStateManager==null) ? false : pcStateManager.isTransactional();
  }
  public boolean pcSerializing() {
    return (pcStateManager==null) ? false : pcStateManager.serializing();
  }
  public void pcDirty(String fieldName) {
    if (pcStateManager != null) pcStateManager.dirty(fieldName);
  }
  public StateManager pcGetStateManager() {
    return pcStateManager;
  }
  public Object pcGetVersion() {
    return (pcStateManager==null) ? null : pcStateManager.getVersion();
  }
  /**
   * An existing manager decides what replaces it, and its return value is stored. Only an
   * unmanaged instance takes sm directly.
   */
  public void pcReplaceStateManager(StateManager sm) throws SecurityException {
    if (pcStateManager != null)
      pcStateManager = pcStateManager.replaceStateManager(sm);
    else
      pcStateManager = sm;
  }
  public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    throw new InternalException ();
  }
  public void pcCopyKeyFieldsToObjectId (Object oid) {
    throw new InternalException();
  }
  /**
   * Writes the IntId value into the consumer at the id field's absolute index, 2 here.
   */
  public void pcCopyKeyFieldsFromObjectId (FieldConsumer fc, Object oid) {
    org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
    fc.storeIntField(2+pcInheritedFieldCount, o.getId());
  }
  public void pcCopyKeyFieldsFromObjectId (Object oid) {
    org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
    this.id = o.getId();
  }
  /**
   * Builds the identity from its string form, so oid must be a String.
   */
  public Object pcNewObjectIdInstance (Object oid) {
    return new org.apache.openjpa.util.IntId(
      org.apache.openjpa.persistence.models.company.idclass.Company.class, (String)oid);
  }
  public Object pcNewObjectIdInstance () {
    return new org.apache.openjpa.util.IntId(
      org.apache.openjpa.persistence.models.company.idclass.Company.class, id);
  }
  /**
   * The getters share one pattern: a direct read when unmanaged, otherwise accessingField is
   * called first so the manager can load the value before it is returned.
   */
  private final static Address pcGetaddress(Company inst) {
    if (inst.pcStateManager == null)
      return inst.address;
    int field = pcInheritedFieldCount + 0;
    inst.pcStateManager.accessingField(field);
    return inst.address;
  }
  /**
   * The setters share one pattern: a direct write when unmanaged, otherwise the manager gets the
   * old and new value and stores the field itself.
   */
  private final static void pcSetaddress(Company inst,Address val) {
    if (inst.pcStateManager == null)
      inst.address = val;
    else
       inst.pcStateManager.settingObjectField(inst,pcInheritedFieldCount+0,inst.address,val,0);
  }
  private final static Set pcGetemployees(Company inst) {
    if (inst.pcStateManager == null)
      return inst.employees;
    int field = pcInheritedFieldCount + 1;
    inst.pcStateManager.accessingField(field);
    return inst.employees;
  }
  private final static void pcSetemployees(Company inst,Set val) {
    if (inst.pcStateManager == null)
      inst.employees = val;
    else
       inst.pcStateManager.settingObjectField(inst,pcInheritedFieldCount+1,inst.employees,val,0);
  }
  private final static int pcGetid(Company inst) {
    if (inst.pcStateManager == null)
      return inst.id;
    int field = pcInheritedFieldCount + 2;
    inst.pcStateManager.accessingField(field);
    return inst.id;
  }
  private final static void pcSetid(Company inst,int val) {
    if (inst.pcStateManager == null)
      inst.id = val;
    else
       inst.pcStateManager.settingIntField(inst,pcInheritedFieldCount+2,inst.id,val,0);
  }
  private final static String pcGetname(Company inst) {
    if (inst.pcStateManager == null)
      return inst.name;
    int field = pcInheritedFieldCount + 3;
    inst.pcStateManager.accessingField(field);
    return inst.name;
  }
  private final static void pcSetname(Company inst,String val) {
    if (inst.pcStateManager == null)
      inst.name = val;
    else
       inst.pcStateManager.settingStringField(inst,pcInheritedFieldCount+3,inst.name,val,0);
  }
  private final static Set pcGetproducts(Company inst) {
    if (inst.pcStateManager == null)
      return inst.products;
    int field = pcInheritedFieldCount + 4;
    inst.pcStateManager.accessingField(field);
    return inst.products;
  }
  private final static void pcSetproducts(Company inst,Set val) {
    if (inst.pcStateManager == null)
      inst.products = val;
    else
       inst.pcStateManager.settingObjectField(inst,pcInheritedFieldCount+4,inst.products,val,0);
  }
  /**
   * Returns a three-way answer. With a manager it reports isDetached. Without one, a stored
   * detached state other than DESERIALIZED means TRUE, and no such marker gives null, since
   * pcisDetachedStateDefinitive returns false.
   */
  public Boolean pcIsDetached() {
      if (pcStateManager != null) {
          if (pcStateManager.isDetached())
              return Boolean.TRUE;
          else
              return Boolean.FALSE;
      }
      else if (pcGetDetachedState() != null
              && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
          return Boolean.TRUE;
      else if (!pcisDetachedStateDefinitive())
          return null;
      return Boolean.FALSE;
      }
      
  private boolean pcisDetachedStateDefinitive() {
      return false;
      }
   public Object pcGetDetachedState() {
       return pcDetachedState ;
   }
   public void pcSetDetachedState(Object state) {
       pcDetachedState = state;
   }
  //END ENHANCED
}
