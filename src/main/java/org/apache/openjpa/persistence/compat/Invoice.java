/*
 * Invoice entity keyed by the pair (id, brandName) through InvoiceKey, holding a price and a list
 * of LineItem entities that receive every cascaded operation. It implements PersistenceCapable
 * itself: each public getter and setter goes through a private static accessor, which either
 * touches the field directly when no StateManager is attached or routes the read or write through
 * the attached one. Fields are addressed by index into pcFieldNames, shifted by
 * pcInheritedFieldCount, and every switch, accessor and key-copy method depends on that same
 * ordering. Key values move between an instance and an ObjectId wrapping an InvoiceKey by
 * reflection on the key's field names.
 */
package org.apache.openjpa.persistence.compat;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.OneToMany;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * The class is both the mapped entity and its own persistence plumbing, so the mapping annotations
 * and the index tables below must describe the same four fields.
 */
@Entity
@IdClass(InvoiceKey.class)
public class Invoice
    implements PersistenceCapable {

    /**
     * Part of the composite key; reflection looks up a field named "id" on InvoiceKey, so renaming
     * either side breaks key copying.
     */
    @Id
    private int id;

    /**
     * Second key component, matched by name to InvoiceKey's "brandName" field in every key-copy
     * method.
     */
    @Id
    private String brandName;

    private double price;
    
    /**
     * Starts as an empty list for instances made with a constructor, but pcClearFields sets it to
     * null, so instances created with clear=true start with no list.
     */
    @OneToMany(cascade = CascadeType.ALL)
    private List<LineItem> lineItems = new ArrayList<LineItem>();

    /**
     * Zero because no persistent superclass is registered; each method subtracts it from an
     * absolute index and adds it back when calling the state manager, so with zero the local and
     * absolute indices are equal.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Array order fixes each field's index (brandName 0, id 1, lineItems 2, price 3), which is
     * alphabetical rather than declaration order; pcFieldTypes, pcFieldFlags and every switch case
     * must follow it.
     */
    private static String[] pcFieldNames = new String[]{
        "brandName", "id", "lineItems", "price"
    };
    /**
     * One type per entry of pcFieldNames, in the same position.
     */
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{
        java.lang.String.class,   int.class,  java.util.List.class, double.class,
    };
    /**
     * One flag byte per field in pcFieldNames order, passed to PCRegistry unchanged.
     */
    private static byte[] pcFieldFlags = new byte[]{
        26, 26, 5, 26
    };
    /**
     * Never assigned, so it stays null and is handed to PCRegistry as null.
     */
    private static java.lang.Class pcPCSuperclass;
    /**
     * Null while the instance is unmanaged; every accessor and status method checks for null
     * before delegating. Being transient, it is not written out when the object is serialized.
     */
    protected transient StateManager pcStateManager;

    static {
        // Runs once when the class is initialized and hands PCRegistry the parallel metadata
        // arrays, the alias "Invoice" and a freshly built Invoice instance.
        Class c = org.apache.openjpa.persistence.compat.Invoice.class;
        org.apache.openjpa.enhance.PCRegistry.register(c,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "Invoice",
            new org.apache.openjpa.persistence.compat.Invoice());
    }
    
    /**
     * Trivial constructor required by JPA specification.
     */
    public Invoice() {
        super();
    }

    /**
     * Constructs an Invoice instance with provided parameters.
     *
     * @param id the invoice id
     * @param brandName the brand name
     * @param price the total price
     */
    public Invoice(int id, String brandName, double price) {
        // Assigns fields directly because no state manager can be attached yet while the object is
        // being constructed.
        super();
        this.id = id;
        this.brandName = brandName;
        this.price = price;
    }

    /**
     * Gets the invoice id.
     *
     * @return the invoice id
     */
    public int getId() {
        // Reads through pcGetid so an attached state manager is notified before the value is
        // returned.
        return pcGetid(this);
    }

    /**
     * Sets the invoice id.
     *
     * @param id the invoice id
     */
    public void setId(int id) {
        // Writes through pcSetid; when managed, the state manager receives the change rather than
        // this method assigning the field.
        pcSetid(this, id);
    }

    /**
     * Gets the brand name.
     *
     * @return the brand name
     */
    public String getBrandName() {
        return pcGetbrandName(this);
    }

    /**
     * Sets the brand name.
     *
     * @param brandName the brand name
     */
    public void setBrandName(String brandName) {
        pcSetbrandName(this, brandName);
    }

    /**
     * Gets the invoice price.
     *
     * @return the invoice price
     */
    public double getPrice() {
        return pcGetprice(this);
    }

    /**
     * Sets the invoice price.
     * 
     * @param price the invoice price
     */
    public void setPrice(double price) {
        pcSetprice(this, price);
    }
    
    /**
     * Gets the line items.
     * 
     * @return the line items.
     */
    public List<LineItem> getLineItems() {
        return pcGetlineItems(this);
    }
    
    /**
     * Sets the line items.
     * 
     * @param lineItems the new list of line items
     */
    public void setLineItems(List<LineItem> lineItems) {
        pcSetlineItems(this, lineItems);
    }


    /**
     * Getter for the PersistenceCapable API. Return the
     * required interface version of this class.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clears the field values in anticipation of being deserialized
     * to a blank instance.
     */
    protected void pcClearFields() {
        // Resets every managed field to its Java default, including lineItems to null rather than
        // an empty list.
        this.brandName = null;
        this.id = 0;
        this.lineItems = null;
        this.price = 0.0D;
    }

    /**
     * Create a new instance, initializing associated state manager.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        // Fields are cleared before the state manager is attached, so the direct writes in
        // pcClearFields are never reported to it.
        org.apache.openjpa.persistence.compat.Invoice result = new org.apache.openjpa.persistence.compat.Invoice();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Create a new instance, initializing associated state manager and id.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
        // The state manager is set first and the key fields are then written directly from oid,
        // which must be an ObjectId wrapping an InvoiceKey or a ClassCastException is thrown.
        org.apache.openjpa.persistence.compat.Invoice result = new org.apache.openjpa.persistence.compat.Invoice();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Return the number of managed fields in this instance.
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames; a mismatch would let indices drift out of step
        // with the switch cases.
        return 4;
    }

    /**
     * Replace the idx field in this instance with the value
     * supplied by the associated state manager.
     */
    public void pcReplaceField(int idx) {
        // Converts an absolute index to a local one; for example index 2 becomes local 2 and loads
        // lineItems through replaceObjectField, cast to List. Negative or out-of-range indices
        // throw IllegalArgumentException.
        idx-= pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();
        switch (idx)
        {
            case 0:
                this.brandName = (String) this.pcStateManager.replaceStringField(this,
                    pcInheritedFieldCount + 0);
                return;
            case 1:
                this.id = this.pcStateManager.replaceIntField(this,
                    pcInheritedFieldCount + 1);
                return;
            case 2:
                this.lineItems = (java.util.List) this.pcStateManager.replaceObjectField(this,
                    pcInheritedFieldCount + 2);
                return;
            case 3:
                this.price = this.pcStateManager.replaceDoubleField(this,
                    pcInheritedFieldCount + 3);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Replace the specified fields in this instance with the values
     * supplied by the associated state manager.
     */
    public void pcReplaceFields(int[] fields) {
        // Replaces fields in array order; an empty array does nothing, and an invalid index throws
        // after the earlier fields have already been replaced.
        int i = 0;
        for (; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }
        
    /**
     * Supply the specified field from this instance to the
     * associated state manager.
     */
    public void pcProvideField(int idx) {
        // Mirror of pcReplaceField: pushes the current value of one field to the state manager
        // using the typed call that matches pcFieldTypes.
        idx -= pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();
        switch (idx)
        {
            case 0:
                this.pcStateManager.providedStringField(this, pcInheritedFieldCount + 0,
                    this.brandName);
                return;
            case 1:
                this.pcStateManager.providedIntField(this, pcInheritedFieldCount + 1,
                    this.id);
                return;
            case 2:
                this.pcStateManager.providedObjectField(this, pcInheritedFieldCount + 2,
                    this.lineItems);
                return;
            case 3:
                this.pcStateManager.providedDoubleField(this, pcInheritedFieldCount + 3,
                    this.price);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Supply the specified fields from this instance to the
     * associated state manager.
     */
    public void pcProvideFields(int[] fields) {
        // An invalid index stops the loop partway, after the earlier fields have been provided.
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copy this field from other field to this instance.
     */
    protected void pcCopyField(Invoice other, int field) {
        // Copies references only, so after copying lineItems both instances share one list object.
        field -= pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field)
        {
            case 0:
                this.brandName = other.brandName;
                return;
            case 1:
                this.id = other.id;
                return;
            case 2:
                this.lineItems = other.lineItems;
                return;
            case 3:
                this.price = other.price;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Copy specified fields from other persistence capable object
     * to this new one. Other object must be of the same type.
     */
    public void pcCopyFields(Object other, int[] fields) {
        // Other must be an Invoice (otherwise ClassCastException) and share the same state
        // manager; because the equality check comes first, two unmanaged instances pass it and
        // then fail with IllegalStateException.
        Invoice o = (Invoice) other;
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(o, fields[i]);
    }


    public Object pcGetGenericContext() {
        // Like the status methods below, this yields a neutral value (null or false) when
        // unmanaged instead of failing.
        return this.pcStateManager==null?null:this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return this.pcStateManager==null?null:this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return this.pcStateManager==null?false:this.pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper.dirtyCheck runs on the state manager before isDirty is read, so the
     * answer reflects that check; unmanaged instances are never dirty.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return this.pcStateManager==null?false:this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return this.pcStateManager==null?false:this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return this.pcStateManager==null?false:this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager==null?false:this.pcStateManager.serializing();
    }

    /**
     * Silently ignored when unmanaged.
     */
    public void pcDirty(java.lang.String field) {
        if(this.pcStateManager==null)
            return;
        this.pcStateManager.dirty(field);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return this.pcStateManager==null?null:this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws java.lang.SecurityException {
        // When a manager is already attached it decides the result: whatever replaceStateManager
        // returns is stored, not necessarily sm.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }

    /**
     * Stores the key fields of the object into the oid.
     */
    public void pcCopyKeyFieldsToObjectId(
        org.apache.openjpa.enhance.FieldSupplier fs, Object oid) {
        // Mutates, in place, the InvoiceKey held by oid; the key's fields are found by name on
        // every call.
        org.apache.openjpa.persistence.compat.InvoiceKey copy
            = (org.apache.openjpa.persistence.compat.InvoiceKey) ((org.apache.openjpa.util.ObjectId) oid).
            getId();
        int i;
        // Local index i plus offset o gives the absolute index: brandName is fetched as a String
        // at 0 and id as an int at 1, matching pcFieldNames order.
        int o = pcInheritedFieldCount;
        i = 0;
        org.apache.openjpa.enhance.Reflection.set(copy,
            org.apache.openjpa.enhance.Reflection.findField(org.apache.openjpa.persistence.compat.InvoiceKey.class,
                "brandName", true),
            fs.fetchStringField(i + o));
        i = 1;
        org.apache.openjpa.enhance.Reflection.set(copy,
            org.apache.openjpa.enhance.Reflection.findField(org.apache.openjpa.persistence.compat.InvoiceKey.class,
                "id", true),
            fs.fetchIntField(i + o));
    }

    /**
     * Stores the key fields of the object into the oid.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        // Reads this instance's fields directly, without notifying any state manager, and writes
        // them into the key held by oid.
        org.apache.openjpa.persistence.compat.InvoiceKey copy
            = (org.apache.openjpa.persistence.compat.InvoiceKey) ((org.apache.openjpa.util.ObjectId) oid).
            getId();
        org.apache.openjpa.enhance.Reflection.set(copy,
            org.apache.openjpa.enhance.Reflection.findField(org.apache.openjpa.persistence.compat.InvoiceKey.class,
                "brandName", true),
            this.brandName);
        org.apache.openjpa.enhance.Reflection.set(copy,
            org.apache.openjpa.enhance.Reflection.findField(org.apache.openjpa.persistence.compat.InvoiceKey.class,
                "id", true),
            this.id);
    }


    /**
     * Copies the key fields of the provided object id into the associated
     * fields of this instance.
     */
    public void pcCopyKeyFieldsFromObjectId(
        org.apache.openjpa.enhance.FieldConsumer fc, Object oid) {
        // Reverse of the supplier variant: reads brandName and id from the key and stores them
        // into the consumer at absolute indices 0 and 1.
        org.apache.openjpa.persistence.compat.InvoiceKey copy
            = (org.apache.openjpa.persistence.compat.InvoiceKey) ((org.apache.openjpa.util.ObjectId) oid).
            getId();
        int i;
        int o = pcInheritedFieldCount;
        i = 0;
        fc.storeStringField(i + o,
            (String) org.apache.openjpa.enhance.Reflection.get(copy,
                org.apache.openjpa.enhance.Reflection.findField(org.apache.openjpa.persistence.compat.InvoiceKey.class,
                    "brandName", true)));
        i = 1;
        fc.storeIntField(i + o,
            org.apache.openjpa.enhance.Reflection.getInt(copy,
                org.apache.openjpa.enhance.Reflection.findField(org.apache.openjpa.persistence.compat.InvoiceKey.class,
                    "id", true)));
    }

    /**
     * Copies the key fields of the provided object id into the associated
     * fields of this instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // Assigns the key fields directly, bypassing the state manager; pcNewInstance relies on
        // this right after attaching one.
        org.apache.openjpa.persistence.compat.InvoiceKey copy
            = (org.apache.openjpa.persistence.compat.InvoiceKey) ((org.apache.openjpa.util.ObjectId) oid).
            getId();
        this.brandName = ((String)
            org.apache.openjpa.enhance.Reflection.get(copy,
                org.apache.openjpa.enhance.Reflection.findField(org.apache.openjpa.persistence.compat.InvoiceKey.class,
                    "brandName", true)));
        this.id = ((int) org.apache.openjpa.enhance.Reflection.getInt(copy,
            org.apache.openjpa.enhance.Reflection.findField(org.apache.openjpa.persistence.compat.InvoiceKey.class,
                "id", true)));
    }

    /**
     * Always fails, since the id type has no constructor that takes a String.
     */
    public Object pcNewObjectIdInstance(Object o) {
        // Throws for every argument, so an Invoice id can never be built from a single value such
        // as a String.
        throw new IllegalArgumentException("The id type "
            + "\"class org.apache.openjpa.persistence.compat.InvoiceKey\" specified by "
            + "persistent type \"class org.apache.openjpa.persistence.compat.Invoice\""
            + " does not have a public class "
            + "org.apache.openjpa.persistence.compat.InvoiceKey(String) or class "
            + "org.apache.openjpa.persistence.compat.InvoiceKey(Class, String) constructor.");
    }

    /**
     * Returns a new instance of this object's id type.
     */
    public Object pcNewObjectIdInstance() {
        // The wrapped InvoiceKey starts with default field values; the key-copy methods above are
        // what fill it in.
        return new org.apache.openjpa.util.ObjectId(
            org.apache.openjpa.persistence.compat.Invoice.class,
            new org.apache.openjpa.persistence.compat.InvoiceKey());
    }

    // --------- begin accessors ---------
    private static final String pcGetbrandName( Invoice instance) {
        // Unmanaged reads return the field as is. When managed, the field is read only after
        // accessingField returns, so a value the state manager stores during that call is what
        // gets returned.
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null)
            return instance.brandName;
        int field = pcInheritedFieldCount + 0;
        sm.accessingField(field);
        return instance.brandName;
    }

    /**
     * When managed, this method never assigns the field itself; the state manager receives the old
     * value, the new value and index 0 and performs any write.
     */
    private static final void pcSetbrandName( Invoice instance,
        String val) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null) {
            instance.brandName = val;
            return;
        }
        sm.settingStringField(instance,
            pcInheritedFieldCount + 0,
            instance.brandName, val, 0);
    }

    /**
     * Same pattern as pcGetbrandName, for absolute index 1.
     */
    private static final int pcGetid( Invoice instance) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null)
            return instance.id;
        int field = pcInheritedFieldCount + 1;
        sm.accessingField(field);
        return instance.id;
    }

    /**
     * Same pattern as pcSetbrandName, using the int variant at index 1.
     */
    private static final void pcSetid( Invoice instance,
        int val) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null) {
            instance.id = val;
            return;
        }
        sm.settingIntField(instance,
            pcInheritedFieldCount + 1,
            instance.id, val, 0);
    }

    /**
     * Returns the live list, not a copy, so callers can mutate it without going through a setter.
     */
    private static final List pcGetlineItems( Invoice instance) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null)
            return instance.lineItems;
        int field = pcInheritedFieldCount + 2;
        sm.accessingField(field);
        return instance.lineItems;
    }

    /**
     * Replaces the whole list reference; when managed, the state manager receives both the old and
     * the new list.
     */
    private static final void pcSetlineItems( Invoice instance,
        List val) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null) {
            instance.lineItems = val;
            return;
        }
        sm.settingObjectField(instance,
            pcInheritedFieldCount + 2,
            instance.lineItems, val, 0);
    }

    /**
     * Same pattern as the other getters, for absolute index 3.
     */
    private static final double pcGetprice( Invoice instance) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null)
            return instance.price;
        int field = pcInheritedFieldCount + 3;
        sm.accessingField(field);
        return instance.price;
    }

    /**
     * Same pattern as the other setters, using the double variant at index 3.
     */
    private static final void pcSetprice( Invoice instance,
        double val) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null) {
            instance.price = val;
            return;
        }
        sm.settingDoubleField(instance,
            pcInheritedFieldCount + 3,
            instance.price, val, 0);
    }


    public java.lang.Boolean pcIsDetached() {
        // Three outcomes: the attached manager's answer; TRUE when a detached state is set that is
        // not the DESERIALIZED marker; otherwise null.
        if (this.pcStateManager != null)
            return this.pcStateManager.isDetached()?java.lang.Boolean.TRUE:java.lang.Boolean.FALSE;
        if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // Because pcisDetachedStateDefinitive returns false, this line always yields null and
        // never Boolean.FALSE.
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }

    private boolean pcisDetachedStateDefinitive() {
        // Constant false, which makes pcIsDetached report an unknown state (null) for unmanaged
        // instances with no detached state.
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object val) {
        pcDetachedState = val;
    }

    /**
     * Transient, so it is not serialized by default Java serialization; null unless
     * pcSetDetachedState has been called.
     */
    private transient Object pcDetachedState;
}
