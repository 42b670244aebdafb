/*
 * A lazily fetched company entity that implements the PersistenceCapable contract by hand. Every
 * public accessor goes through a private static pcGet/pcSet helper. With no StateManager attached,
 * the helper reads or writes the field directly; with one attached, it reports the access or
 * change to the manager by absolute field index. The static initializer registers the field names,
 * types and flags with PCRegistry, and the arrays' order fixes each field's index: address 0,
 * employees 1, id 2, name 3, products 4. pcReplaceField, pcProvideField and pcCopyField map those
 * same indices onto the fields, so the arrays, the switches and pcGetManagedFieldCount must stay
 * in step.
 */
package org.apache.openjpa.persistence.models.company.fetchlazy;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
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
import org.apache.openjpa.util.LongId;

@Entity(name="LAZ_Company")
@SuppressWarnings({"unchecked", "rawtypes"})
public class Company implements ICompany, PersistenceCapable
{
    // Seeded from the wall clock at class initialization, then advanced by one on each
    // construction. The prototype built in the static block and every pcNewInstance call also take
    // a value. The oid overload of pcNewInstance then overwrites that id from the object id.
    private static long idCounter = System.currentTimeMillis();

    // Key field at absolute index 2; pcNewObjectIdInstance() wraps its current value in a LongId
    // for this class.
    @Id
    private long id = idCounter++;

    // The lazy fields below are read only through the pcGet helpers, which let an attached state
    // manager act before the raw field is returned; reading them directly would skip that step.
    @Basic(fetch=FetchType.LAZY)
    private String name;

    @OneToOne(fetch=FetchType.LAZY)
    private Address address;

   
    // New instances start with empty sets. An instance created with clear=true has these set to
    // null by pcClearFields, and they stay null until the state manager replaces them.
    @OneToMany(mappedBy="company", fetch=FetchType.LAZY)
    private Set<Employee> employees = new HashSet<Employee>();

    @ManyToMany(mappedBy="distributors", fetch=FetchType.LAZY)
    private Set<Product> products = new HashSet<Product>();
    
    @Override
    public void setName(String name) {
        pcSetname(this, name);
    }
    @Override
    public String getName() {
        return pcGetname(this);
    }
    @Override
    public void setAddress(IAddress address) {
        // Any IAddress that is not this package's Address throws ClassCastException here, before
        // the state manager is involved.
        pcSetaddress(this, (Address) address);
    }
    @Override
    public IAddress getAddress() {
        return pcGetaddress(this);
    }
    @Override
    public void setEmployees(Set<? extends IEmployee> emps) {
        // The set goes on as a raw Set, so nothing checks that its elements are Employee
        // instances.
        pcSetemployees(this, emps);
    }
    @Override
    public Set<Employee> getEmployees() {
        return pcGetemployees(this);
    }
    @Override
    public void setProducts(Set<? extends IProduct> products) {
        pcSetproducts(this, products);
    }
    @Override
    public Set<Product> getProducts() {
        return pcGetproducts(this);
    }
    public void setId(long id) {
        pcSetid(this, id);
    }
    public long getId() {
        return pcGetid(this);
    }

/* jdo field count */
private static int pcInheritedFieldCount;

/* jdo field names */
private static String[] pcFieldNames =
    new String[]{"address", "employees", "id", "name", "products"};
/* jdo field types */
private static Class[] pcFieldTypes = new Class[]{
    Address.class,
    Set.class,
    Long.TYPE,
    String.class,
    Set.class
};
/* jdo field flags */
private static byte[] pcFieldFlags = new byte[]{5, 5, 26, 21, 5
};
// Never assigned, so it registers as null: no persistent superclass, matching
// pcInheritedFieldCount staying 0.
private static Class pcPCSuperclass;
// Static initializers run in textual order, so the field arrays and idCounter already hold values
// here. Moving this block above them would register null arrays.
static
{
    PCRegistry.register(
        Company.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
        pcPCSuperclass, "LAZ_Company",
        new Company());
}


    /** @see PersistenceCapable#pcGetEnhancementContractVersion() */
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Reset managed fields to their default values.
     */
    protected void pcClearFields()
    {
        // Resets to Java defaults rather than to the constructor's values, so id becomes 0 and
        // both sets become null instead of empty.
        address = null;
        employees = null;
        id = 0L;
        name = null;
        products = null;
    }

    /**
     * Return a new instance of this class with the given state.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, 
        boolean clear)
    {
        // The constructor runs its initializers first, assigning an id and empty sets, and clear
        // then wipes them. The state manager is attached only after that, so clearing causes no
        // notifications.
        Company result = new Company();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // oid must be a LongId, or the cast inside throws ClassCastException; a null oid makes
        // getId throw NullPointerException.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Return a new instance of this class with the given state.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        Company result = new Company();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    
    /**
     * Return the number of fields managed by this class.
     */
    protected static int pcGetManagedFieldCount()
    {
        // Must equal the length of pcFieldNames and the number of switch cases (0 to 4);
        // subclasses add their own count to it.
        return 5;
    }

    /**
     * Replace the given absolute field in this instance with a
     * corresponding value from its state manager.
     */
    public void pcReplaceField(int fieldIndex)
    {
        // The index is absolute, so the inherited count is subtracted first; with that count at 0,
        // index 3 maps to name. Anything outside 0 to 4 throws IllegalArgumentException.
        switch (fieldIndex - pcInheritedFieldCount)
        {
            case 0:
                this.address =
                    (Address) pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            case 1:
                this.employees =
                    (Set) pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            case 2:
                this.id = pcStateManager.replaceLongField(this, fieldIndex);
                break;
            case 3:
                this.name =
                    (String) pcStateManager.replaceStringField(this, fieldIndex);
                break;
            case 4:
                this.products =
                    (Set) pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Replace the given absolute fields in this instance with 
     * corresponding values from its state manager.
     */
    public void pcReplaceFields(int[] fields)
    {
        // Indices are handled in array order; an empty array does nothing, and a duplicate index
        // is replaced again.
        for (int i = 0; i < fields.length; i++)
        {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Provide the given absolute field in this instance to its 
     * state manager.
     */
    public void pcProvideField(int fieldIndex)
    {
        switch (fieldIndex - pcInheritedFieldCount)
        {
            case 0:
                pcStateManager.providedObjectField(this, fieldIndex, this.address);
                break;
            case 1:
                pcStateManager.providedObjectField(this, fieldIndex, this.employees);
                break;
            case 2:
                pcStateManager.providedLongField(this, fieldIndex, this.id);
                break;
            case 3:
                pcStateManager.providedStringField(this, fieldIndex, this.name);
                break;
            case 4:
                pcStateManager.providedObjectField(this, fieldIndex, this.products);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Provide the given absolute fields in this instance to its 
     * state manager.
     */
    public void pcProvideFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
        {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copy the given absolute field from the given instance into
     * this instance.
     */
    protected void pcCopyField(Company objPC, int fieldIndex)
    {
        switch (fieldIndex - pcInheritedFieldCount)
        {
            case 0:
                this.address = objPC.address;
                break;
            case 1:
                this.employees = objPC.employees;
                break;
            case 2:
                this.id = objPC.id;
                break;
            case 3:
                this.name = objPC.name;
                break;
            case 4:
                this.products = objPC.products;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Copy the given absolute fields from the given instance into
     * this instance.
     */
    public void pcCopyFields(Object objPC, int[] fields)
    {
        Company obj = (Company) objPC;
        // Both instances must share one state manager. Two unmanaged instances pass this check
        // because null equals null, then fail the next one with IllegalStateException.
        if (obj.pcStateManager != pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++)
        {
            // Fields are assigned by reference, so both instances end up sharing the same Set and
            // Address objects.
            pcCopyField(obj, fields[i]);
        }
    }

    /** @see PersistenceCapable#pcGetGenericContext() */
    public Object pcGetGenericContext()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    /* Persistence Capable methods */
    /** @see PersistenceCapable#pcFetchObjectId() */
    public Object pcFetchObjectId()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    /** @see PersistenceCapable#pcIsDeleted() */
    public boolean pcIsDeleted()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    /** @see PersistenceCapable#pcIsDirty() */
    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        // The redefinition dirty check runs before isDirty is read, so the answer includes
        // whatever that check records.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    /** @see PersistenceCapable#pcIsNew() */
    public boolean pcIsNew()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isNew();
    }

    /** @see PersistenceCapable#pcIsPersistent() */
    public boolean pcIsPersistent()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    /** @see PersistenceCapable#pcIsTransactional() */
    public boolean pcIsTransactional()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.serializing();
    }
    
    
    /** @see PersistenceCapable#pcDirty(String) */
    public void pcDirty(String fieldName)
    {
        if (pcStateManager == null)
        {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    /** @see PersistenceCapable#pcGetStateManager() */
    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    /** @see PersistenceCapable#pcGetVersion() */
    public Object pcGetVersion()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * State manager used by this instance.
     */
    protected transient StateManager pcStateManager;

    

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
               
        // An attached manager decides what replaces it, and its return value is stored. Only an
        // unmanaged instance takes sm directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Not supported for this identity type.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid)
    {
        // This identity type copies no key fields into an object id; both overloads throw
        // InternalException.
        throw new InternalException();
    }

    /**
     * Not supported for this identity type.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    /**
     * Called by state manager to copy managed key fields from the given ObjectId.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid)
    {
        LongId id = (LongId) oid;
        // Stores into absolute index 2, the id field, through the consumer instead of assigning
        // the field.
        fc.storeLongField(2 + pcInheritedFieldCount, id.getId()); 
    }

    /**
     * Called by state manager to copy managed key fields from the given ObjectId.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        LongId id = (LongId) oid;
        this.id = id.getId(); 
    }

    public Object pcNewObjectIdInstance(Object o)
    {
        // A non-String argument throws ClassCastException.
        return new LongId(Company.class, (String) o);
    }

    public Object pcNewObjectIdInstance()
    {
        // Reads the raw id field without pcGetid, so the state manager gets no accessingField
        // call.
        return new LongId(Company.class, id);
    }


    /* property methods */
    private static final Address pcGetaddress(Company inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.address;
        }
        // The manager is told of the access with absolute index 0 before the field is read, so any
        // value it loads during the call is the one returned.
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.address;
    }

    private static final void pcSetaddress(Company inst, Address arg)
    {
        if (inst.pcStateManager == null)
        {
            inst.address = arg;
            return;
        }
        // When managed, the field is not assigned here. The old and new values go to the manager,
        // which is left to store the new one, for example through pcReplaceField.
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 0, inst.address, arg, 0);
    }

    private static final Set pcGetemployees(Company inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.employees;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.employees;
    }

    private static final void pcSetemployees(Company inst, Set arg)
    {
        if (inst.pcStateManager == null)
        {
            inst.employees = arg;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 1, inst.employees, arg, 0);
    }

    private static final long pcGetid(Company inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.id;
        }
        // The id getter follows the same pattern at index 2; an unmanaged instance simply returns
        // the field.
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.id;
    }

    private static final void pcSetid(Company inst, long arg)
    {
        if (inst.pcStateManager == null)
        {
            inst.id = arg;
            return;
        }
        inst.pcStateManager.settingLongField(inst,
            pcInheritedFieldCount + 2, inst.id, arg, 0);
    }

    private static final String pcGetname(Company inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.name;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return inst.name;
    }

    private static final void pcSetname(Company inst, String arg)
    {
        if (inst.pcStateManager == null)
        {
            inst.name = arg;
            return;
        }
        inst.pcStateManager.settingStringField(inst,
            pcInheritedFieldCount + 3, inst.name, arg, 0);
    }

    private static final Set pcGetproducts(Company inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.products;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return inst.products;
    }

    private static final void pcSetproducts(Company inst, Set arg)
    {
        if (inst.pcStateManager == null)
        {
            inst.products = arg;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 4, inst.products, arg, 0);
    }

    public Boolean pcIsDetached() {
        // With a manager, its answer is returned. Without one, a null or DESERIALIZED detached
        // state returns null rather than FALSE, because pcisDetachedStateDefinitive returns false;
        // any other state returns TRUE.
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        else
            return (pcGetDetachedState() == null
                || pcGetDetachedState() == PersistenceCapable.DESERIALIZED)
                ? (pcisDetachedStateDefinitive() ? Boolean.FALSE : null)
                : Boolean.TRUE;
    }

    // Returns false in every case, so an unmanaged instance with no detached state reports null
    // (unknown) from pcIsDetached.
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    // Transient, so default Java serialization does not write it; the state manager field above is
    // transient too.
    private transient java.lang.Object pcDetachedState;

    public java.lang.Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object state)
    {
        pcDetachedState = state;
    }
}
