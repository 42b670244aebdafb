/*
 * Holds an order: its customer, its line items and two dates, all fetched lazily, plus a long key.
 * Once a StateManager is attached, it mediates every read and write. Public accessors cast between
 * the interface types and Customer or LineItem, then call static pcGet/pcSet helpers. These report
 * accesses and changes to the manager, or touch the field directly when there is none. Field
 * indexes follow pcFieldNames (customer 0, id 1, items 2, orderDate 3, shippedDate 4) and drive
 * the replace, provide and copy switches. The static block registers that metadata with PCRegistry
 * at class initialization.
 */
package org.apache.openjpa.persistence.models.company.fetchlazy;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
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

/**
 * An order of the lazy-fetch model (entity LAZ_ProductOrder): every field but the id is fetched
 * lazily.
 */
@Entity(name = "LAZ_ProductOrder")
public class ProductOrder implements IProductOrder, PersistenceCapable {

    /**
     * Reads idCounter even though that field is declared further down. Static fields are
     * initialized when the class initializes, before any instance exists, so the counter is
     * already seeded here.
     */
    @Id
    private long          id        = idCounter++;

    @Basic(fetch = FetchType.LAZY)
    private Date          orderDate;

    @Basic(fetch = FetchType.LAZY)
    private Date          shippedDate;

    @OneToOne(fetch = FetchType.LAZY)
    private Customer      customer;

    /**
     * Starts as an empty LinkedList for objects created with new. pcClearFields sets it to null,
     * though, so a runtime instance built with clear=true has no list until the manager supplies
     * one.
     */
    @OneToMany(fetch = FetchType.LAZY)
    private List<LineItem> items    = new LinkedList<LineItem>();

    /**
     * Seeded from the clock in milliseconds and incremented by each construction, including the
     * prototype built in the static block.
     */
    private static long   idCounter = System.currentTimeMillis();

    /**
     * Unchecked cast: the given list is stored as is, and its elements are not checked to be
     * LineItem at this point.
     */
    public void setItems(List<? extends ILineItem> items) {
        this.pcSetitems(this, (List<LineItem>) items);
    }

    public List<LineItem> getItems() {
        return (List<LineItem>) (pcGetitems(this));
    }

    public void setOrderDate(Date orderDate) {
        this.pcSetorderDate(this, orderDate);
    }

    public Date getOrderDate() {
        return pcGetorderDate(this);
    }

    public void setShippedDate(Date shippedDate) {
        this.pcSetshippedDate(this, shippedDate);
    }

    public Date getShippedDate() {
        return pcGetshippedDate(this);
    }

    /**
     * A customer of any other ICustomer implementation fails the cast with ClassCastException.
     * null passes through and clears the relation.
     */
    public void setCustomer(ICustomer customer) {
        this.pcSetcustomer(this, (Customer) customer);
    }

    public ICustomer getCustomer() {
        return pcGetcustomer(this);
    }
    
    public void setId(long id) {
        pcSetid(this, id);
    }

    public long getId() {
        return pcGetid(this);
    }

    /**
     * Index 0 as in pcFieldNames. accessingField gives the manager the chance to load the lazy
     * relation before it is returned.
     */
    private static final Customer pcGetcustomer(ProductOrder inst) {
        if (inst.pcStateManager == null)
            return inst.customer;
        int idx = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(idx);
        return inst.customer;
    }

    /**
     * When managed, the field is not assigned here: settingObjectField receives the old and new
     * customer and decides the write.
     */
    private static final void pcSetcustomer(ProductOrder inst, Customer val) {
        if (inst.pcStateManager == null)
            inst.customer = (val);
        else
            inst.pcStateManager.settingObjectField(inst,
                pcInheritedFieldCount + 0, inst.customer, val, 0);
    }

    private static final long pcGetid(ProductOrder inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int idx = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(idx);
        return inst.id;
    }

    private static final void pcSetid(ProductOrder inst, long val) {
        if (inst.pcStateManager == null)
            inst.id = val;
        else
            inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount
                + 1, inst.id, val, 0);
    }

    /**
     * Returns the raw List, which getItems casts back to List<LineItem>. Under a manager, the
     * access at index 2 is reported first so the lazy collection can be loaded.
     */
    private static final List pcGetitems(ProductOrder inst) {
        if (inst.pcStateManager == null)
            return inst.items;
        int idx = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(idx);
        return inst.items;
    }

    private static final void pcSetitems(ProductOrder inst, List val) {
        if (inst.pcStateManager == null)
            inst.items = (val);
        else
            inst.pcStateManager.settingObjectField(inst,
                pcInheritedFieldCount + 2, inst.items, val, 0);
    }

    /**
     * Index 3. Dates go through the generic object-field calls, not type-specific ones.
     */
    private static final java.util.Date pcGetorderDate(ProductOrder inst) {
        if (inst.pcStateManager == null)
            return inst.orderDate;
        int idx = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(idx);
        return inst.orderDate;
    }

    private static final void pcSetorderDate(ProductOrder inst,
        java.util.Date val) {
        if (inst.pcStateManager == null)
            inst.orderDate = (val);
        else
            inst.pcStateManager.settingObjectField(inst,
                pcInheritedFieldCount + 3, inst.orderDate, val, 0);
    }

    private static final java.util.Date pcGetshippedDate(ProductOrder inst) {
        if (inst.pcStateManager == null)
            return inst.shippedDate;
        int idx = pcInheritedFieldCount + 4;
        inst.pcStateManager.accessingField(idx);
        return inst.shippedDate;
    }

    private static final void pcSetshippedDate(ProductOrder inst,
        java.util.Date val) {
        if (inst.pcStateManager == null)
            inst.shippedDate = (val);
        else
            inst.pcStateManager.settingObjectField(inst,
                pcInheritedFieldCount + 4, inst.shippedDate, val, 0);
    }

    /**
     * Alphabetical order fixes the indexes the switches use. pcFieldTypes must list the types in
     * the same order, with Long.TYPE for the primitive key.
     */
    private static final String[] pcFieldNames = new String[]{"customer", "id",
        "items", "orderDate", "shippedDate"};
    private static final Class[] pcFieldTypes = new Class[]{
        org.apache.openjpa.persistence.models.company.fetchlazy.Customer.class,
        Long.TYPE, java.util.List.class, java.util.Date.class,
        java.util.Date.class};
    private static final byte[] pcFieldFlags = new byte[]{10, 26, 5, 26, 26};
    private static final Class pcPCSuperclass = null;
    /**
     * Null while unmanaged. Transient, so serialization does not carry the manager along.
     */
    protected transient StateManager pcStateManager;

    private static int pcInheritedFieldCount = 0;
    private transient Object pcDetachedState;

    static {
        // Runs once at class initialization, after the static arrays declared above are set. It
        // registers them with a prototype instance under the entity name LAZ_ProductOrder.
        PCRegistry.register(ProductOrder.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "LAZ_ProductOrder",
            new ProductOrder());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its default, including items to null and id to 0, so a runtime
     * instance keeps neither the empty list nor the counter key.
     */
    protected void pcClearFields() {
        this.orderDate = null;
        this.shippedDate = null;
        this.customer = null;
        this.id = 0L;
        this.items = null;
    }

    /**
     * Clears if asked, binds sm, then takes the key from oid. oid must be a LongId or the cast
     * fails.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        ProductOrder result = new ProductOrder();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        ProductOrder result = new ProductOrder();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames. Indexes 0 through 4 are the only ones accepted.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    /**
     * Takes a new value for one field from the manager and casts it to the field's type. For
     * example, index 2 sets items from replaceObjectField. Negative or greater than 4 throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            customer = (Customer) pcStateManager.replaceObjectField(this, index);
            break;
        case 1:
            id = pcStateManager.replaceLongField(this, index);
            break;
        case 2:
            items = (List) pcStateManager.replaceObjectField(this, index);
            break;
        case 3:
            orderDate = (java.util.Date) pcStateManager.replaceObjectField(this,
                index);
            break;
        case 4:
            shippedDate = (java.util.Date) pcStateManager.replaceObjectField(
                this, index);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces in array order. A bad index throws midway and leaves the earlier fields already
     * replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }

    }

    /**
     * Hands the indexed field's current value to the manager, using the same mapping and range
     * rule as pcReplaceField.
     */
    public void pcProvideField(int i) {
        int k = i - pcInheritedFieldCount;
        if (k < 0)
            throw new IllegalArgumentException();
        switch (k) {
        case 0:
            pcStateManager.providedObjectField(this, i, customer);
            break;
        case 1:
            pcStateManager.providedLongField(this, i, id);
            break;
        case 2:
            pcStateManager.providedObjectField(this, i, items);
            break;
        case 3:
            pcStateManager.providedObjectField(this, i, orderDate);
            break;
        case 4:
            pcStateManager.providedObjectField(this, i, shippedDate);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }

    }

    /**
     * Copies field references, not contents: after copying index 2, both orders share one items
     * list instance.
     */
    protected void pcCopyField(ProductOrder inst, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            customer = (inst.customer);
            break;
        case 1:
            id = (inst.id);
            break;
        case 2:
            items = (inst.items);
            break;
        case 3:
            orderDate = (inst.orderDate);
            break;
        case 4:
            shippedDate = (inst.shippedDate);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both objects must share one state manager (IllegalArgumentException otherwise). If both have
     * none, IllegalStateException follows, since the equality test alone lets that case through.
     */
    public void pcCopyFields(Object fromObj, int[] fields) {
        ProductOrder inst = (ProductOrder) fromObj;
        if (inst.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(inst, fields[i]);
        }

    }

    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager
            .getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    /**
     * Calls RedefinitionHelper.dirtyCheck before isDirty so the answer reflects that check. An
     * unmanaged order is never dirty.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager
            .isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    /**
     * An attached manager decides the handover. Whatever replaceStateManager(sm) returns is kept,
     * which need not be sm.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws java.lang.SecurityException {
        if (pcStateManager != null) {
            StateManager tmp = pcStateManager;
            pcStateManager = tmp.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Passes the LongId key to the consumer at id's index, 1 plus the inherited count.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        LongId o = (LongId) oid;
        fc.storeLongField(pcInheritedFieldCount + 1, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        id = o.getId();
    }

    /**
     * Builds a LongId for this class from the string form of a key.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new LongId(ProductOrder.class, (String) oid);
    }

    /**
     * Uses the current id field directly, without notifying the manager.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(ProductOrder.class, id);
    }

    /**
     * With a manager, it returns TRUE or FALSE from isDetached. Without one, it returns TRUE when
     * detached state is set and is not the DESERIALIZED marker. Otherwise it returns null
     * (unknown), since pcisDetachedStateDefinitive is false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null
            &&  pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        	return Boolean.TRUE;
        if (pcisDetachedStateDefinitive()) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Always false, so the FALSE branch in pcIsDetached is never taken for an unmanaged order.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

}
