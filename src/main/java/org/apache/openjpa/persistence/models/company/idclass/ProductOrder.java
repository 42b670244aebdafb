/*
 * Defines a persistent order entity holding a customer, a list of line items, order and shipped
 * dates and an int key, and exposes those five fields to a state manager by index. The public
 * getters and setters go through private static helpers. With no StateManager attached, the
 * helpers read or write the field directly; otherwise they report the access to the manager. The
 * manager moves values in and out through pcReplaceField and pcProvideField, using indexes 0
 * customer, 1 id, 2 items, 3 orderDate and 4 shippedDate, the same order as pcFieldNames and
 * pcFieldTypes. Class initialization registers that metadata and a prototype instance with
 * PCRegistry, and identity is an IntId built from, or copied into, the id field.
 */
package org.apache.openjpa.persistence.models.company.idclass;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.models.company.ICustomer;
import org.apache.openjpa.persistence.models.company.ILineItem;
import org.apache.openjpa.persistence.models.company.IProductOrder;

/**
 * The entity name here is the same string passed to PCRegistry.register in the static block.
 */
@Entity(name="IDC_ProductOrder")
public class ProductOrder
    implements IProductOrder, PersistenceCapable
{
    /**
     * Shared counter behind the default id; the pre-increment means the first instance ever built
     * gets 2, not 1.
     */
    private static int ids = 1;
    /**
     * Because the static block builds a prototype during class initialization, that prototype
     * takes id 2 and the first instance created afterwards gets 3.
     */
    @Id private int id = ++ids;
    /**
     * A plain constructed order starts with an empty LinkedList, but pcClearFields sets this to
     * null, so cleared instances have no list until one is set.
     */
    @OneToMany
    private List<LineItem> items = new LinkedList<LineItem>();
    @Basic
    private Date orderDate;
    @Basic
    private Date shippedDate;
    @OneToOne
    private Customer customer;

    /**
     * The wildcard list is handed to the helper unchanged, so the stored list may hold any
     * ILineItem implementation despite the declared List<LineItem> type.
     */
    public void setItems(List<? extends ILineItem> items){ pcSetitems(this, items); }
    public List<LineItem> getItems(){ return pcGetitems(this); }
    public void setOrderDate(Date orderDate){ pcSetorderDate(this, orderDate); }
    public Date getOrderDate(){ return pcGetorderDate(this); }
    public void setShippedDate(Date shippedDate){ pcSetshippedDate(this, shippedDate); }
    public Date getShippedDate(){ return pcGetshippedDate(this); }
    /**
     * The argument is cast to Customer, so passing another ICustomer implementation throws
     * ClassCastException.
     */
    public void setCustomer(ICustomer customer){ pcSetcustomer(this, (Customer)customer); }
    public ICustomer getCustomer(){ return pcGetcustomer(this); }



    /* JDO PC Inheritance Globals */
    private static int pcInheritedFieldCount = 0;
    /* End of JDO PC Inheritance Globals */
    private static String[] pcFieldNames = {
        "customer",
        "id",
        "items",
        "orderDate",
        "shippedDate"
    };
    /**
     * One type per name in pcFieldNames, same order; id is Integer.TYPE because the field is a
     * primitive int.
     */
    private static Class[] pcFieldTypes = {
         org.apache.openjpa.persistence.models.company.idclass.Customer.class, Integer.TYPE,
          java.util.List.class, Date.class, Date.class
    };
    /**
     * One flag byte per field, in the same order as pcFieldNames.
     */
    private static byte[] pcFieldFlags = {
        10,
        26,
        5,
        26,
        26
    };
    /**
     * No persistent superclass, which is consistent with pcInheritedFieldCount being 0 and makes
     * every index offset below add nothing.
     */
    private static Class pcPCSuperclass = null;
    static {
        // Registration hands over the names, types and flags arrays together, so their orders must
        // stay aligned with the switch cases.
        org.apache.openjpa.enhance.PCRegistry.register(
            org.apache.openjpa.persistence.models.company.idclass.ProductOrder.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "IDC_ProductOrder",
            new org.apache.openjpa.persistence.models.company.idclass.ProductOrder());
    }

    /**
     * Null means the object is unmanaged; every accessor helper and status query branches on this
     * field.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    /**
     * Read back through pcGetDetachedState when pcIsDetached has no manager to ask.
     */
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283; }
    /**
     * Resets every managed field to its Java default, so a cleared instance has id 0 until a key
     * is copied in.
     */
    protected void pcClearFields() {
        customer = null;
        id = 0;
        items = null;
        orderDate = null;
        shippedDate = null;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
            ProductOrder result = new ProductOrder();
            if (clear) {
                result.pcClearFields();
            }
            result.pcStateManager = sm;
            // Runs after the optional clear so the id from the IntId replaces both the cleared 0
            // and the counter value the constructor assigned.
            result.pcCopyKeyFieldsFromObjectId(oid);
            return result;
        }

    /**
     * Without an oid the new instance keeps its counter id, or 0 if clear was requested.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        ProductOrder result = new ProductOrder();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of the metadata arrays and the number of switch cases.
     */
    protected static int pcGetManagedFieldCount() { return 5;}
    /**
     * Pulls a value from the manager into the field at an absolute index; for example, index 3
     * minus 0 inherited selects orderDate, filled from replaceObjectField(this, 3). Negative or
     * out-of-range indexes throw IllegalArgumentException.
     */
    public void pcReplaceField(int field) {
        field -= pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0:
                customer = (org.apache.openjpa.persistence.models.company.idclass.Customer) this.pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 0);
                return;
            case 1:
                id = this.pcStateManager.replaceIntField(this, pcInheritedFieldCount + 1);
                return;
            case 2:
                items = (java.util.List) this.pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 2);
                return;
            case 3:
                orderDate =
                    (java.util.Date) this.pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 3);
                return;
            case 4:
                shippedDate =
                    (java.util.Date) this.pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 4);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Indexes are handled in array order, so an invalid one throws after the earlier fields were
     * already replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * The reverse of pcReplaceField: it pushes the current value to the manager, passing back the
     * absolute index rather than the local one.
     */
    public void pcProvideField(int field) {
        field -= pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0:
                this.pcStateManager.providedObjectField(this, field + pcInheritedFieldCount,
                    customer);
                return;
            case 1:
                this.pcStateManager.providedIntField(this, field + pcInheritedFieldCount, id);
                return;
            case 2:
                this.pcStateManager.providedObjectField(this, field + pcInheritedFieldCount,
                    items);
                return;
            case 3:
                this.pcStateManager.providedObjectField(this, field + pcInheritedFieldCount,
                    orderDate);
                return;
            case 4:
                this.pcStateManager.providedObjectField(this, field + pcInheritedFieldCount,
                    shippedDate);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies references from obj directly, with no manager notification; index rules match
     * pcReplaceField.
     */
    protected void pcCopyField(ProductOrder obj, int field) {
        field -= pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0:
                customer = obj.customer;
                return;
            case 1:
                id = obj.id;
                return;
            case 2:
                items = obj.items;
                return;
            case 3:
                orderDate = obj.orderDate;
                return;
            case 4:
                shippedDate = obj.shippedDate;
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObj, int[] fields) {
        org.apache.openjpa.persistence.models.company.idclass.ProductOrder other =
            (org.apache.openjpa.persistence.models.company.idclass.ProductOrder) fromObj;
        // Both instances must share the same manager; if both are null this check passes and the
        // next one throws IllegalStateException.
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    /**
     * Returns null when unmanaged instead of failing.
     */
    public Object pcGetGenericContext() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return null;
        return sm.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    /**
     * The status queries in this group return false when unmanaged and otherwise delegate to the
     * manager.
     */
    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    /**
     * The helper's dirtyCheck runs on the manager before isDirty is asked.
     */
    public boolean pcIsDirty() {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    /**
     * Silently ignored when unmanaged.
     */
    public void pcDirty(String fieldName) {
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        if (sm == null)
            return;
        sm.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    /**
     * An existing manager decides what replaces it and its return value is stored; with none, the
     * argument is taken as is.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fm, Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Stores the IntId value through the consumer at index 1, the id slot; any other oid type
     * fails with ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fm, Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        fm.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Writes id directly, bypassing the manager, as pcNewInstance relies on before a manager is
     * set.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        this.id = o.getId();
    }



    /**
     * The argument must be a String, which goes to the IntId constructor; other types throw
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.models.company.idclass.ProductOrder.class, (String) o);
    }

    /**
     * Reads id directly rather than through pcGetid, so the manager sees no field access.
     */
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.models.company.idclass.ProductOrder.class, id);
    }
    /**
     * Managed reads call accessingField before returning the field, giving the manager a chance to
     * load it first.
     */
    private static final org.apache.openjpa.persistence.models.company.idclass.Customer pcGetcustomer(
        ProductOrder fc) {
        if (fc.pcStateManager == null)
            return fc.customer;
        int field = pcInheritedFieldCount + 0;
        fc.pcStateManager.accessingField(field);
        return fc.customer;
    }

    /**
     * When managed, the field is not assigned here; the old and new values go to
     * settingObjectField, and any change to the field has to come from the manager.
     */
    private static final void pcSetcustomer(
        ProductOrder fc,
        org.apache.openjpa.persistence.models.company.idclass.Customer val) {
        if (fc.pcStateManager == null) {
            fc.customer = val;
            return;
        }
        fc.pcStateManager.settingObjectField(fc, pcInheritedFieldCount + 0,
            fc.customer, val, 0);
    }

    /**
     * The int variants for id follow the same pattern, using the int-specific manager calls at
     * index 1.
     */
    private static final int pcGetid(ProductOrder fc) {
        if (fc.pcStateManager == null)
            return fc.id;
        int field = pcInheritedFieldCount + 1;
        fc.pcStateManager.accessingField(field);
        return fc.id;
    }

    private static final void pcSetid(ProductOrder fc, int val) {
        if (fc.pcStateManager == null) {
            fc.id = val;
            return;
        }
        fc.pcStateManager.settingIntField(fc, pcInheritedFieldCount + 1,
            fc.id, val, 0);
    }

    private static final java.util.List pcGetitems(ProductOrder fc) {
        if (fc.pcStateManager == null)
            return fc.items;
        int field = pcInheritedFieldCount + 2;
        fc.pcStateManager.accessingField(field);
        return fc.items;
    }

    private static final void pcSetitems(ProductOrder fc,
        java.util.List val) {
        if (fc.pcStateManager == null) {
            fc.items = val;
            return;
        }
        fc.pcStateManager.settingObjectField(fc, pcInheritedFieldCount + 2,
            fc.items, val, 0);
    }

    private static final java.util.Date pcGetorderDate(ProductOrder fc) {
        if (fc.pcStateManager == null)
            return fc.orderDate;
        int field = pcInheritedFieldCount + 3;
        fc.pcStateManager.accessingField(field);
        return fc.orderDate;
    }

    private static final void pcSetorderDate(ProductOrder fc,
        java.util.Date val) {
        if (fc.pcStateManager == null) {
            fc.orderDate = val;
            return;
        }
        fc.pcStateManager.settingObjectField(fc, pcInheritedFieldCount + 3,
            fc.orderDate, val, 0);
    }

    private static final java.util.Date pcGetshippedDate(ProductOrder fc) {
        if (fc.pcStateManager == null)
            return fc.shippedDate;
        int field = pcInheritedFieldCount + 4;
        fc.pcStateManager.accessingField(field);
        return fc.shippedDate;
    }

    private static final void pcSetshippedDate(ProductOrder fc,
        java.util.Date val) {
        if (fc.pcStateManager == null) {
            fc.shippedDate = val;
            return;
        }
        fc.pcStateManager.settingObjectField(fc, pcInheritedFieldCount + 4,
            fc.shippedDate, val, 0);
    }

    // ////////////////////////////////////////////////
    // JDO Methods for the detachable class
    // ////////////////////////////////////////////////

    public Boolean pcIsDetached() {
        // Answers in three states: a manager's own answer, TRUE when detached state is recorded,
        // otherwise null for unknown.
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;

        // The DESERIALIZED marker does not count as detached state, so such an instance falls
        // through to the next check.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;

        // Because pcisDetachedStateDefinitive returns false, an unmanaged instance with no
        // recorded state yields null here.
        if (!pcisDetachedStateDefinitive())
            return null;

        return Boolean.FALSE;
    }

    /**
     * Reporting false means a missing detached state is never taken as proof that the object is
     * not detached.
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
