/*
 * Persists a product order (line items, customer, order and ship dates) and lets an attached
 * StateManager track and load its fields. Each public accessor goes through a static pc helper:
 * with no StateManager the helper reads or writes the field directly; with one, reads first call
 * accessingField and writes are handed to settingXField instead of assigned. Fields are addressed
 * by index 0–4 in the order of pcFieldNames, offset by pcInheritedFieldCount. The StateManager
 * moves values in and out through pcReplaceField and pcProvideField. The static block registers
 * the field metadata and a prototype instance with PCRegistry.
 */
package org.apache.openjpa.persistence.models.company.joined;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.ICustomer;
import org.apache.openjpa.persistence.models.company.ILineItem;
import org.apache.openjpa.persistence.models.company.IProductOrder;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity(name = "JI_ProductOrder")
public class ProductOrder implements IProductOrder, PersistenceCapable {

    @Id
    private long id = idCounter++;
    private static long idCounter = System.currentTimeMillis();

    @OneToMany
    private List<LineItem> items = new LinkedList<>();
    @Basic
    private Date orderDate;

    @Basic
    private Date shippedDate;
    @OneToOne
    private Customer customer;

    @Override
    public void setItems(List<? extends ILineItem> list) {
        // The raw List cast lets a List<? extends ILineItem> go into the List<LineItem> field.
        // Element types are not checked here.
        pcSetitems(this, (List)list);
    }

    @Override
    public List<LineItem> getItems() {
        return pcGetitems(this);
    }

    @Override
    public void setOrderDate(Date date) {
        pcSetorderDate(this, date);
    }

    @Override
    public Date getOrderDate() {
        return pcGetorderDate(this);
    }

    @Override
    public void setShippedDate(Date date) {
        pcSetshippedDate(this, date);
    }

    @Override
    public Date getShippedDate() {
        return pcGetshippedDate(this);
    }

    @Override
    public void setCustomer(ICustomer customer) {
        // The cast accepts only this package's Customer; any other ICustomer implementation throws
        // ClassCastException.
        pcSetcustomer(this, (Customer)customer);
    }

    @Override
    public ICustomer getCustomer() {
        return pcGetcustomer(this);
    }

    public void setId(long n) {
        pcSetid(this, n);
    }

    public long getId() {
        return pcGetid(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Zero, so each absolute field index equals the local switch case. Every index method
     * subtracts it before dispatching.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * The position in this array is the field index used by every switch and helper below, e.g. 3
     * is orderDate. pcFieldTypes and pcFieldFlags must stay parallel to it.
     */
    private static String[] pcFieldNames = new String[] { "customer", "id", "items", "orderDate", "shippedDate"};
    private static Class[] pcFieldTypes = new Class[] { Customer.class, Long.TYPE, List.class, Date.class, Date.class };
    private static byte[] pcFieldFlags = new byte[] { 10, 26, 5, 26, 26 };

    /**
     * Never assigned in the code here, so the registry receives null for it.
     */
    private static Class pcPCSuperclass;
    /**
     * Transient, so Java serialization carries neither the StateManager nor the detached state.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // Runs after the metadata arrays above are set, because static initializers run in text
        // order. It passes a fully constructed instance as the prototype.
        PCRegistry.register(ProductOrder.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "JI_ProductOrder",
            new ProductOrder());
    }

    /**
     * Resets every field to its default, including items, which drops the LinkedList the
     * initializer created.
     */
    protected void pcClearFields() {
        this.customer = null;
        this.id = 0;
        this.items = null;
        this.orderDate = null;
        this.shippedDate = null;
    }

    /**
     * Attaches the StateManager before copying the key. paramObject must be a LongId, or
     * pcCopyKeyFieldsFromObjectId throws ClassCastException. The id set by construction is then
     * overwritten with the object id's value.
     */
    public PersistenceCapable pcNewInstance(StateManager paramStateManager, Object paramObject, boolean paramBoolean) {
        ProductOrder localProductOrder = new ProductOrder();
        if (paramBoolean) {
            localProductOrder.pcClearFields();
        }
        localProductOrder.pcStateManager = paramStateManager;
        localProductOrder.pcCopyKeyFieldsFromObjectId(paramObject);
        return localProductOrder;
    }

    public PersistenceCapable pcNewInstance(StateManager paramStateManager, boolean paramBoolean) {
        ProductOrder localProductOrder = new ProductOrder();
        if (paramBoolean) {
            localProductOrder.pcClearFields();
        }
        localProductOrder.pcStateManager = paramStateManager;
        return localProductOrder;
    }
    /**
     * Must equal the length of the metadata arrays (five).
     */
    protected static int pcGetManagedFieldCount() { return 5; }

    /**
     * Pulls a value from the StateManager into one field. For example, pcReplaceField(3) asks
     * replaceObjectField for index 3 and stores it, cast to Date, in orderDate. A negative index,
     * or one of 5 or more, throws IllegalArgumentException. A pcStateManager of null fails with
     * NullPointerException.
     */
    public void pcReplaceField(int paramInt) {
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.customer = (Customer)this.pcStateManager.replaceObjectField(this, paramInt);
                return;
            case 1:
                this.id = this.pcStateManager.replaceLongField(this, paramInt);
                return;
            case 2:
                this.items = ((List)this.pcStateManager.replaceObjectField(this, paramInt));
                return;
            case 3:
                this.orderDate = ((Date)this.pcStateManager.replaceObjectField(this, paramInt));
                return;
            case 4:
                this.shippedDate = ((Date)this.pcStateManager.replaceObjectField(this, paramInt));
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Replaces fields in array order. An invalid index stops the loop and leaves the earlier
     * fields already replaced.
     */
    public void pcReplaceFields(int[] paramArrayOfInt) {
        for (int i = 0; i < paramArrayOfInt.length; i++) {
            pcReplaceField(paramArrayOfInt[i]);
        }
    }

    /**
     * The reverse of pcReplaceField: hands the current field value to the StateManager under the
     * same absolute index.
     */
    public void pcProvideField(int paramInt) {
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.pcStateManager.providedObjectField(this, paramInt, this.customer);
                return;
            case 1:
                this.pcStateManager.providedLongField(this, paramInt, this.id);
                return;
            case 2:
                this.pcStateManager.providedObjectField(this, paramInt, this.items);
                return;
            case 3:
                this.pcStateManager.providedObjectField(this, paramInt, this.orderDate);
                return;
            case 4:
                this.pcStateManager.providedObjectField(this, paramInt, this.shippedDate);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] paramArrayOfInt) {
        for (int i = 0; i < paramArrayOfInt.length; i++) {
            pcProvideField(paramArrayOfInt[i]);
        }
    }

    /**
     * Plain assignment, so after copying, both instances share the same items list, Customer and
     * Date objects.
     */
    protected void pcCopyField(ProductOrder paramValue, int paramInt) {
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.customer = paramValue.customer;
                return;
            case 1:
                this.id = paramValue.id;
                return;
            case 2:
                this.items = paramValue.items;
                return;
            case 3:
                this.orderDate = paramValue.orderDate;
                return;
            case 4:
                this.shippedDate = paramValue.shippedDate;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share the same StateManager, and it must be non-null. Two unmanaged
     * instances pass the first check and then fail with IllegalStateException.
     */
    public void pcCopyFields(Object paramObject, int[] paramArrayOfInt) {
        ProductOrder localProductOrder = (ProductOrder)paramObject;
        if (localProductOrder.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < paramArrayOfInt.length; i++) {
            pcCopyField(localProductOrder, paramArrayOfInt[i]);
        }
    }

    /**
     * The state queries below all follow one pattern: with no StateManager they return null or
     * false, otherwise they report the StateManager's answer.
     */
    public Object pcGetGenericContext() {
        Object localObject = null;
        if (this.pcStateManager == null) {
            return localObject;
        }
        localObject = this.pcStateManager.getGenericContext();
        return localObject;
    }

    public Object pcFetchObjectId() {
        Object localObject = null;
        if (this.pcStateManager == null) {
            return localObject;
        }
        localObject = this.pcStateManager.fetchObjectId();
        return localObject;
    }

    public boolean pcIsDeleted() {
        boolean bool = false;
        if (this.pcStateManager == null) {
            return bool;
        }
        bool = this.pcStateManager.isDeleted();
        return bool;
    }

    /**
     * RedefinitionHelper.dirtyCheck runs on the StateManager before isDirty is read.
     */
    public boolean pcIsDirty() {
        boolean bool = false;
        if (this.pcStateManager == null) {
            return bool;
        }
        StateManager localStateManager = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(localStateManager);
        bool = this.pcStateManager.isDirty();
        return bool;
    }

    public boolean pcIsNew() {
        boolean bool = false;
        if (this.pcStateManager == null) {
            return bool;
        }
        bool = this.pcStateManager.isNew();
        return bool;
    }

    public boolean pcIsPersistent() {
        boolean bool = false;
        if (this.pcStateManager == null) {
            return bool;
        }
        bool = this.pcStateManager.isPersistent();
        return bool;
    }

    public boolean pcIsTransactional() {
        boolean bool = false;
        if (this.pcStateManager == null) {
            return bool;
        }
        bool = this.pcStateManager.isTransactional();
        return bool;
    }

    public boolean pcSerializing() {
        boolean bool = false;
        if (this.pcStateManager == null) {
            return bool;
        }
        bool = this.pcStateManager.serializing();
        return bool;
    }

    /**
     * Marks the named field dirty; ignored on an unmanaged instance.
     */
    public void pcDirty(String paramString) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(paramString);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        Object localObject = null;
        if (this.pcStateManager == null) {
            return localObject;
        }
        localObject = this.pcStateManager.getVersion();
        return localObject;
    }

    /**
     * An existing StateManager decides what replaces it, and its return value is stored. Only when
     * none is attached is the argument stored directly.
     */
    public void pcReplaceStateManager(StateManager paramStateManager) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(paramStateManager);
        } else {
            this.pcStateManager = paramStateManager;
        }
    }

    /**
     * Both overloads always throw InternalException. An object id for this type comes from
     * pcNewObjectIdInstance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier paramFieldSupplier, Object paramObject) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object paramObject) {
        throw new InternalException();
    }

    /**
     * Sends the LongId's value to the consumer under index 1, the id field, rather than writing it
     * here.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer paramFieldConsumer, Object paramObject) {
        LongId _oid = (LongId)paramObject;
        paramFieldConsumer.storeLongField(1 + pcInheritedFieldCount, _oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object paramObject) {
        LongId _oid = (LongId)paramObject;
        this.id = _oid.getId();
    }

    /**
     * Builds the id from its string form. A non-String argument throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object paramObject) {
        return new LongId(ProductOrder.class, (String) paramObject);
    }

    /**
     * Reads the id field directly, not through pcGetid, so the StateManager is not notified.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(ProductOrder.class, id);
    }

    /**
     * The getters below call accessingField before reading the field, so the StateManager can load
     * it first. An unmanaged instance skips that call and returns the field as is.
     */
    private static final Customer pcGetcustomer(ProductOrder paramProductOrder) {
        if (paramProductOrder.pcStateManager == null) {
            return paramProductOrder.customer;
        }
        int i = 0 + pcInheritedFieldCount;
        paramProductOrder.pcStateManager.accessingField(i);
        return paramProductOrder.customer;
    }

    /**
     * The setters below give the StateManager the old and new values. The field itself is not
     * assigned here when the instance is managed; only the unmanaged path stores directly.
     */
    private static final void pcSetcustomer(ProductOrder paramProductOrder, Customer paramCustomer) {
        if (paramProductOrder.pcStateManager == null) {
            paramProductOrder.customer = paramCustomer;
            return;
        }
        paramProductOrder.pcStateManager.settingObjectField(paramProductOrder, 0 + pcInheritedFieldCount,
            paramProductOrder.customer, paramCustomer, 0);
    }
    private static final long pcGetid(ProductOrder paramProductOrder) {
        if (paramProductOrder.pcStateManager == null) {
            return paramProductOrder.id;
        }
        int i = 1 + pcInheritedFieldCount;
        paramProductOrder.pcStateManager.accessingField(i);
        return paramProductOrder.id;
    }

    private static final void pcSetid(ProductOrder paramProductOrder, long paramLong) {
        if (paramProductOrder.pcStateManager == null) {
            paramProductOrder.id = paramLong;
            return;
        }
        paramProductOrder.pcStateManager.settingLongField(paramProductOrder, 1 + pcInheritedFieldCount, paramProductOrder.id,
            paramLong, 0);
    }

    private static final List pcGetitems(ProductOrder paramProductOrder) {
        if (paramProductOrder.pcStateManager == null) {
            return paramProductOrder.items;
        }
        int i = 2 + pcInheritedFieldCount;
        paramProductOrder.pcStateManager.accessingField(i);
        return paramProductOrder.items;
    }

    private static final void pcSetitems(ProductOrder paramProductOrder, List paramList) {
        if (paramProductOrder.pcStateManager == null) {
            paramProductOrder.items = paramList;
            return;
        }
        paramProductOrder.pcStateManager.settingObjectField(paramProductOrder, 2 + pcInheritedFieldCount,
            paramProductOrder.items, paramList, 0);
    }

    private static final Date pcGetorderDate(ProductOrder paramProductOrder) {
        if (paramProductOrder.pcStateManager == null) {
            return paramProductOrder.orderDate;
        }
        int i = 3 + pcInheritedFieldCount;
        paramProductOrder.pcStateManager.accessingField(i);
        return paramProductOrder.orderDate;
    }

    private static final void pcSetorderDate(ProductOrder paramProductOrder, Date paramDate) {
        if (paramProductOrder.pcStateManager == null) {
            paramProductOrder.orderDate = paramDate;
            return;
        }
        paramProductOrder.pcStateManager.settingObjectField(paramProductOrder, 3 + pcInheritedFieldCount,
            paramProductOrder.orderDate, paramDate, 0);
    }

    private static final Date pcGetshippedDate(ProductOrder paramProductOrder) {
        if (paramProductOrder.pcStateManager == null) {
            return paramProductOrder.shippedDate;
        }
        int i = 4 + pcInheritedFieldCount;
        paramProductOrder.pcStateManager.accessingField(i);
        return paramProductOrder.shippedDate;
    }

    private static final void pcSetshippedDate(ProductOrder paramProductOrder, Date paramDate) {
        if (paramProductOrder.pcStateManager == null) {
            paramProductOrder.shippedDate = paramDate;
            return;
        }
        paramProductOrder.pcStateManager.settingObjectField(paramProductOrder, 4 + pcInheritedFieldCount,
            paramProductOrder.shippedDate, paramDate, 0);
    }

    /**
     * Gives a three-way answer. A managed instance asks its StateManager. An unmanaged one is
     * detached if it holds detached state other than the DESERIALIZED marker. Otherwise
     * pcisDetachedStateDefinitive returns false, so the result is null, meaning unknown.
     */
    public Boolean pcIsDetached()
    {
        if (pcStateManager != null)
        {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        else if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;
        else if (!pcisDetachedStateDefinitive())
            return null;
        else
            return Boolean.FALSE;
    }

    /**
     * Always false, so an unmanaged instance without detached state yields null from pcIsDetached,
     * not FALSE.
     */
    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    public Object pcGetDetachedState()
    {
        return this.pcDetachedState;
    }

    /**
     * Stores any value. Setting null on an unmanaged instance makes pcIsDetached return null.
     */
    public void pcSetDetachedState(Object paramObject)
    {
        pcDetachedState = paramObject;
    }

}
