/*
 * Defines the Order entity, mapped to table TODR, with an amount, a delivery flag, a timestamp, a
 * many-to-one customer and a one-to-many collection of line items, and implements the
 * PersistenceCapable contract. Public getters and setters go through static pcGet and pcSet
 * helpers. These touch fields directly when no StateManager is attached and otherwise report each
 * read and write to the manager. The manager pushes and pulls values by absolute field index
 * through pcReplaceField and pcProvideField, whose indices follow the alphabetical order of
 * pcFieldNames. A static block registers the field metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.query;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "TODR")
public class Order implements PersistenceCapable
{
    public Order()
    {
    }

    /**
     * Fields are assigned directly rather than through the setters, since a new object has no
     * state manager yet. When c is non-null the order is also appended to c.getOrders(), so both
     * sides of the customer relation see it; with a null c the order simply has no customer.
     */
    public Order(double amt, boolean delivered, Customer c)
    {
        this.amount = amt;
        this.delivered = delivered;
        this.customer = c;
        if (c != null)
            c.getOrders().add(this);
    }

    public double getAmount()
    {
        return pcGetamount(this);
    }

    public void setAmount(double amount)
    {
        pcSetamount(this, amount);
    }

    public Customer getCustomer()
    {
        return pcGetcustomer(this);
    }

    public void setCustomer(Customer customer)
    {
        pcSetcustomer(this, customer);
    }

    public boolean isDelivered()
    {
        return pcGetdelivered(this);
    }

    public void setDelivered(boolean delivered)
    {
        pcSetdelivered(this, delivered);
    }

    public int getOid()
    {
        return pcGetoid(this);
    }

    /**
     * Reads go through the pc accessors, so a managed instance reports each access; a missing
     * customer prints as -1, e.g. "Order:3 amount:9.5 delivered:false customer:-1".
     */
    public String toString()
    {
        return "Order:" +  pcGetoid(this)   + " amount:" + pcGetamount(this) + " delivered:" + pcGetdelivered(this)
                + " customer:" + (pcGetcustomer(this) != null ? pcGetcustomer(this).getCid() : -1);
    }

    public Collection<OrderItem> getLineitems()
    {
        return pcGetlineitems(this);
    }

    public void setLineitems(Collection<OrderItem> lineitems)
    {
        pcSetlineitems(this, lineitems);
    }

    /**
     * Identity key at field index 4, filled by the database on insert and wrapped in an IntId by
     * pcNewObjectIdInstance.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    int oid;
    double amount;

    boolean delivered;

    @ManyToOne(fetch=FetchType.EAGER)
    Customer customer;


    /**
     * Inverse side of the relation, owned by the order field of OrderItem, at field index 3; it
     * starts as an empty list, but pcClearFields sets it to null.
     */
    @OneToMany(fetch=FetchType.EAGER, mappedBy="order")
    Collection<OrderItem> lineitems = new ArrayList<OrderItem>();

    /**
     * Optimistic-lock version at field index 6; a non-zero value also makes pcIsDetached report
     * true for an unmanaged instance.
     */
    @Version
    long version;

    Timestamp  orderTs;

    public Timestamp getOrderTs()
    {
        return pcGetorderTs(this);
    }

    public void setOrderTs(Timestamp orderTs)
    {
        pcSetorderTs(this, orderTs);
    }
    /**
     * No persistent superclass contributes fields, so absolute and local field indices coincide;
     * every index-based method subtracts this before switching.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Names are in alphabetical order, and each position is the field index used by the replace,
     * provide, copy and accessor methods; it must line up with pcFieldTypes and pcFieldFlags.
     */
    private static String[] pcFieldNames = new String[] {
        "amount","customer","delivered","lineitems","oid","orderTs","version"
    };
    private static Class[] pcFieldTypes = new Class[] { double.class, Customer.class,
            boolean.class,
            Collection.class,
            int.class,
            Timestamp.class,
            long.class, };

    static {
        // Assigned in a static block ahead of its declaration; because the declaration below has
        // no initializer the value survives, and since static initializers run in source order it
        // is set before the registration block.
        pcFieldFlags = new byte[] {26, 10, 26, 10, 26, 26, 21};
    }
    private static byte[] pcFieldFlags;

    /**
     * Never assigned, so it is null when passed to PCRegistry.register.
     */
    private static Class pcPCSuperclass;

    /**
     * Set whenever version is assigned, either by pcReplaceField or by pcSetversion without a
     * manager; pcIsDetached returns true when it is set.
     */
    protected transient boolean pcVersionInit;
    protected transient StateManager pcStateManager;

    static
    {
        // Runs once at class load, after the metadata arrays above are initialized, and passes a
        // fresh instance built with the no-argument constructor.
        PCRegistry.register(
            Order.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "Order",
            new Order ());
    }

    /**
     * Holds whatever pcSetDetachedState stores; being transient, it is skipped by default Java
     * serialization.
     */
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Resets every persistent field to its Java default; lineitems becomes null, not an empty
     * list, so pcNewInstance with clear set yields a null collection until the manager supplies
     * one.
     */
    protected void pcClearFields()
    {
        amount = 0.0;
        customer = null;
        delivered = false;
        lineitems = null;
        oid = 0;
        orderTs = null;
        version = 0;
    }

    /**
     * Creates an instance bound to sm and copies the key from oid, which must be an IntId or the
     * cast in pcCopyKeyFieldsFromObjectId fails.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        Order result = new Order();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        Order result = new Order();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames; the switch statements accept local indices 0 to 6.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 7;
    }

    /**
     * Pulls one value from the state manager into the field at the given absolute index. For
     * example, index 6 reads a long through replaceLongField into version and sets pcVersionInit.
     * A negative local index or one above 6 throws IllegalArgumentException, and a state manager
     * must be attached.
     */
    public void pcReplaceField(int index)
    {
        int field = index - pcInheritedFieldCount;
        if (field < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case 0 :
                this.amount = this.pcStateManager.replaceDoubleField(this,index);
                return;
            case 1 :
                this.customer = (Customer) this.pcStateManager.replaceObjectField(this,index);
                return;
            case 2 :
                this.delivered = this.pcStateManager.replaceBooleanField(this,index);
                return;
            case 3 :
                this.lineitems = (Collection) this.pcStateManager.replaceObjectField(this,index);
                return;
            case 4 :
                this.oid = this.pcStateManager.replaceIntField(this,index);
                return;
            case 5 :
                this.orderTs = (Timestamp) this.pcStateManager.replaceObjectField(this,index);
                return;
            case 6 :
                this.version = this.pcStateManager.replaceLongField(this,index);
                this.pcVersionInit = true;
                return;
            default :
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] indices)
    {
        for (int i = 0; i < indices.length; i++)
        {
            this.pcReplaceField(indices[i]);
        }
    }

    /**
     * Reverse of pcReplaceField: hands the current field value to the manager through the matching
     * typed provided callback, with the same index rules.
     */
    public void pcProvideField(int index)
    {
        int field = index - pcInheritedFieldCount;
        if (field < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case 0 :
                this.pcStateManager.providedDoubleField(this,index,this.amount);
                return;
            case 1 :
                this.pcStateManager.providedObjectField(this,index,this.customer);
                return;
            case 2 :
                this.pcStateManager.providedBooleanField(this,index,this.delivered);
                return;
            case 3 :
                this.pcStateManager.providedObjectField(this,index,this.lineitems);
                return;
            case 4 :
                this.pcStateManager.providedIntField(this,index,this.oid);
                return;
            case 5 :
                this.pcStateManager.providedObjectField(this,index,this.orderTs);
                return;
            case 6 :
                this.pcStateManager.providedLongField(this,index,this.version);
                return;
            default :
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices)
    {
        for (int i = 0; i < indices.length; i++)
        {
            this.pcProvideField(indices[i]);
        }
    }

    /**
     * Copies one field from obj by plain reference assignment, so customer and lineitems end up
     * shared with obj rather than duplicated.
     */
    protected void pcCopyField(Order obj, int index)
    {
        index -= pcInheritedFieldCount;
        if (index < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0 :
                this.amount = obj.amount;
                return;
            case 1 :
                this.customer = obj.customer;
                return;
            case 2 :
                this.delivered = obj.delivered;
                return;
            case 3 :
                this.lineitems = obj.lineitems;
                return;
            case 4 :
                this.oid = obj.oid;
                return;
            case 5 :
                this.orderTs = obj.orderTs;
                return;
            case 6 :
                this.version = obj.version;
                return;
            default :
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share the same state manager, checked first, and that manager must be
     * non-null; two unmanaged instances pass the first check and then fail with
     * IllegalStateException. Indices are copied in array order.
     */
    public void pcCopyFields(Object obj, int[] indices)
    {
        Order o = (Order) obj;
        if (o.pcStateManager != this.pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++)
        {
            this.pcCopyField(o,indices[i]);
        }
    }

    /**
     * This and the status queries below return null or false when no manager is attached, and
     * otherwise delegate to it.
     */
    public Object pcGetGenericContext()
    {
        return null == this.pcStateManager ? null : this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        return null == this.pcStateManager ? null : this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        return null == this.pcStateManager ? false : this.pcStateManager.isDeleted();
    }

    /**
     * Before isDirty is read, the manager is passed to RedefinitionHelper.dirtyCheck; with no
     * manager the object is never dirty.
     */
    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null)
        {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew()
    {
        return null == this.pcStateManager ? false : this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        return null == this.pcStateManager ? false : this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
         return null == this.pcStateManager ? false : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        return null == this.pcStateManager ? false : this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldname)
    {
        if (this.pcStateManager == null)
        {
            return;
        }
        this.pcStateManager.dirty(fieldname);
    }

    public StateManager pcGetStateManager()
    {
        return this.pcStateManager;
    }

    /**
     * Without a manager the local version field is boxed and returned, so a freshly constructed
     * order yields 0.
     */
    public Object pcGetVersion()
    {
        return null == this.pcStateManager ? new Long(this.version) : this.pcStateManager.getVersion();
    }

    /**
     * An existing manager is asked to replace itself and its return value becomes the new manager;
     * sm is stored directly only when none is attached.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException
    {
        if (this.pcStateManager != null)
        {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        }
        else
        {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    /**
     * Feeds the key to the consumer at absolute index 4, the oid field; oid must be an IntId.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid)
    {
        IntId o = (IntId) oid;
        fc.storeIntField(pcInheritedFieldCount + 4, o.getId());
    }

    /**
     * Writes the IntId value straight into oid without notifying any manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        IntId o = (IntId) oid;
        this.oid = (int) o.getId();
    }

    /**
     * Builds an IntId from the key's string form; o must be a String or the cast fails.
     */
    public Object pcNewObjectIdInstance(Object o)
    {
        return new IntId(Order.class, (String) o);
    }

    public Object pcNewObjectIdInstance()
    {
        return new IntId(Order.class, this.oid);
    }

    /**
     * Unmanaged instances read the field directly; managed ones first call accessingField with the
     * absolute index, so the manager sees the read before the value is returned. The other pcGet
     * helpers follow the same pattern with their own index.
     */
    static final double pcGetamount(Order inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.amount;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.amount;
    }

    /**
     * With a manager attached the field is not assigned here: the old and new values go to
     * settingDoubleField, and the manager decides what is stored. The other pcSet helpers work the
     * same way with their own typed call and index.
     */
    static final void pcSetamount(Order inst, double val)
    {
        if (inst.pcStateManager == null)
        {
            inst.amount = val;
            return;
        }
        inst.pcStateManager.settingDoubleField(inst,pcInheritedFieldCount + 0,inst.amount,val,0);
    }

    static final Customer pcGetcustomer(Order inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.customer;
        }
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.customer;
    }

    static final void pcSetcustomer(Order inst, Customer val)
    {
        if (inst.pcStateManager == null)
        {
            inst.customer = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,pcInheritedFieldCount + 1,inst.customer,val,0);
    }

    static final boolean pcGetdelivered(Order inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.delivered;
        }
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.delivered;
    }

    static final void pcSetdelivered(Order inst, boolean val)
    {
        if (inst.pcStateManager == null)
        {
            inst.delivered = val;
            return;
        }
        inst.pcStateManager.settingBooleanField(inst,pcInheritedFieldCount + 2,inst.delivered,val,0);
    }

    static final Collection pcGetlineitems(Order inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.lineitems;
        }
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return inst.lineitems;
    }

    static final void pcSetlineitems(Order inst, Collection val)
    {
        if (inst.pcStateManager == null)
        {
            inst.lineitems = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,pcInheritedFieldCount + 3,inst.lineitems,val,0);
    }

    static final int pcGetoid(Order inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.oid;
        }
        int field = pcInheritedFieldCount + 4;
        inst.pcStateManager.accessingField(field);
        return inst.oid;
    }

    static final void pcSetoid(Order inst, int val)
    {
        if (inst.pcStateManager == null)
        {
            inst.oid = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst,pcInheritedFieldCount + 4,inst.oid,val,0);
    }

    static final Timestamp pcGetorderTs(Order inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.orderTs;
        }
        int field = pcInheritedFieldCount + 5;
        inst.pcStateManager.accessingField(field);
        return inst.orderTs;
    }

    static final void pcSetorderTs(Order inst, Timestamp val)
    {
        if (inst.pcStateManager == null)
        {
            inst.orderTs = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,pcInheritedFieldCount + 5,inst.orderTs,val,0);
    }

    static final long pcGetversion(Order inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.version;
        }
        int field = pcInheritedFieldCount + 6;
        inst.pcStateManager.accessingField(field);
        return inst.version;
    }

    /**
     * Unlike the other setters, the unmanaged path also sets pcVersionInit, which pcIsDetached
     * later reads.
     */
    static final void pcSetversion(Order inst, long val)
    {
        if (inst.pcStateManager == null)
        {
            inst.version = val;
            inst.pcVersionInit = true;
            return;
        }
        inst.pcStateManager.settingLongField(inst,pcInheritedFieldCount + 6,inst.version,val,0);
    }

    /**
     * Gives a three-way answer. When managed it returns the manager's isDetached. Otherwise it
     * returns TRUE if detached state is present and is not the DESERIALIZED marker, if version is
     * non-zero, or if pcVersionInit is set. It returns null when none of these hold, e.g. for a
     * newly constructed order with version 0.
     */
    public java.lang.Boolean pcIsDetached()
    {
        if (this.pcStateManager != null)
        {
            if (this.pcStateManager.isDetached()) return Boolean.TRUE;
            else return Boolean.FALSE;
        }
        if (this.pcGetDetachedState() != null &&
                this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        {
            return Boolean.TRUE;
        }
        if (this.version != 0)
        {
            return Boolean.TRUE;
        }
        if (this.pcVersionInit != false)
        {
            return Boolean.TRUE;
        }
        return null;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState (Object state)
    {
        pcDetachedState = state;
    }

}
