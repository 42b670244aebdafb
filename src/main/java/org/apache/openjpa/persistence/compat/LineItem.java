package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Entity with a single String key, identified by StringId rather than a separate id class; invoice
 * is the many side of its relation to Invoice.
 */
@Entity
public class LineItem
    implements PersistenceCapable {

    @Id
    private String id;

    private int quantity;

    @ManyToOne
    private Invoice invoice;
    
    /**
     * Zero since pcPCSuperclass is null, so absolute and local field indexes coincide.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Local indexes: 0 id, 1 invoice, 2 quantity. The type and flag arrays, every switch, the
     * accessors and pcGetManagedFieldCount (3) must follow this order.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[]{
      "id", "invoice", "quantity"
    };
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{
      java.lang.String.class,   org.apache.openjpa.persistence.compat.Invoice.class,  int.class,
    };
    private static byte[] pcFieldFlags = new byte[]{
      26, 10, 26
    };
    private static java.lang.Class pcPCSuperclass;
    protected transient StateManager pcStateManager;

    static {
        // The arrays above are initialized first because static initializers run in textual order.
        // Registering creates one LineItem through the no-arg constructor during class
        // initialization.
        Class c = org.apache.openjpa.persistence.compat.LineItem.class;
        org.apache.openjpa.enhance.PCRegistry.register(c,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "LineItem",
            new org.apache.openjpa.persistence.compat.LineItem());
    }
    
    /**
     * Trivial constructor required by JPA specification.
     */
    public LineItem() {
        super();
    }

    /**
     * Constructs an instance with provided information.
     *
     * @param id the id
     * @param quantity the quantity
     */
    public LineItem(String id, int quantity) {
        super();
        // Direct assignment, since no state manager is attached yet.
        this.id = id;
        this.quantity = quantity;
    }

    /**
     * Gets the id.
     * 
     * @return the id
     */
    public String getId() {
        return pcGetid(this);
    }

    /**
     * Sets the id.
     * 
     * @param id the id
     */
    public void setId(String id) {
        pcSetid(this, id);
    }

    /**
     * Gets the quantity.
     * 
     * @return the quantity
     */
    public int getQuantity() {
        return pcGetquantity(this);
    }

    /**
     * Sets the quantity.
     * 
     * @param quantity the quantity
     */
    public void setQuantity(int quantity) {
        pcSetquantity(this, quantity);
    }
    
    /**
     * Gets the associated invoice.
     * 
     * @return the invoice
     */
    public Invoice getInvoice() {
        return pcGetinvoice(this);
    }
    
    /**
     * Sets the associated invoice.
     * 
     * @param invoice the invoice
     */
    public void setInvoice(Invoice invoice) {
        pcSetinvoice(this, invoice);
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
        this.id = null;
        // Clearing drops the reference to the owning Invoice as well.
        this.invoice = null;
        this.quantity = 0;
    }

    /**
     * Create a new instance, initializing associated state manager.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.compat.LineItem result = new org.apache.openjpa.persistence.compat.LineItem();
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
        org.apache.openjpa.persistence.compat.LineItem result = new org.apache.openjpa.persistence.compat.LineItem();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // oid must be a StringId, or the cast inside throws ClassCastException.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Return the number of managed fields in this instance.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Replace the idx field in this instance with the value
     * supplied by the associated state manager.
     */
    public void pcReplaceField(int idx) {
        // Negative or out-of-range local indexes (3 or more) throw IllegalArgumentException. A
        // state manager must be attached, or valid indexes throw NullPointerException.
        idx-= pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();
        switch (idx)
        {
            case 0:
                this.id = (String) this.pcStateManager.replaceStringField(this,
                    pcInheritedFieldCount + 0);
                return;
            case 1:
                this.invoice = (Invoice) this.pcStateManager.replaceObjectField(this,
                    pcInheritedFieldCount + 1);
                return;
            case 2:
                this.quantity = this.pcStateManager.replaceIntField(this,
                    pcInheritedFieldCount + 2);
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
        // Replaced in array order; an invalid index aborts with earlier fields already replaced.
        int i = 0;
        for (; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }
        
    /**
     * Supply the specified field from this instance to the
     * associated state manager.
     */
    public void pcProvideField(int idx) {
        idx -= pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();
        switch (idx)
        {
            case 0:
                this.pcStateManager.providedStringField(this, pcInheritedFieldCount + 0,
                    this.id);
                return;
            case 1:
                this.pcStateManager.providedObjectField(this, pcInheritedFieldCount + 1,
                    this.invoice);
                return;
            case 2:
                this.pcStateManager.providedIntField(this, pcInheritedFieldCount + 2,
                    this.quantity);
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
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copy this field from other field to this instance.
     */
    protected void pcCopyField(LineItem other, int field) {
        field -= pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field)
        {
            case 0:
                this.id = other.id;
                return;
            case 1:
                // Shares the Invoice reference; the related object is not copied.
                this.invoice = other.invoice;
                return;
            case 2:
                this.quantity = other.quantity;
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
        // other must be a LineItem sharing this instance's non-null state manager. Two unmanaged
        // instances get IllegalStateException from the second check.
        LineItem o = (LineItem) other;
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(o, fields[i]);
    }


    public Object pcGetGenericContext() {
        return this.pcStateManager==null?null:this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return this.pcStateManager==null?null:this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return this.pcStateManager==null?false:this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        // Unmanaged instances always report clean.
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // The check runs before isDirty is read.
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
        // An attached manager decides the successor through its return value.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }

    /**
     * Not supported for this id type.
     */
    public void pcCopyKeyFieldsToObjectId(
        org.apache.openjpa.enhance.FieldSupplier fs, Object oid) {
        // Every call throws InternalException; ids of this type are built from this.id in
        // pcNewObjectIdInstance instead.
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Not supported for this id type.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Copies the key fields of the provided object id into the associated
     * fields of this instance.
     */
    public void pcCopyKeyFieldsFromObjectId(
        org.apache.openjpa.enhance.FieldConsumer fc, Object oid) {
        // Stores the StringId value at absolute index 0, the id field.
        org.apache.openjpa.util.StringId o = (org.apache.openjpa.util.StringId) oid;
        fc.storeStringField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Copies the key fields of the provided object id into the associated
     * fields of this instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.StringId o = (org.apache.openjpa.util.StringId) oid;
        // Assigns directly, without notifying any state manager.
        this.id = ((String) o.getId());
    }

    /**
     * Returns a new instance of the specified id object type, if it provides
     * a constructor that takes a String.
     */
    public Object pcNewObjectIdInstance(Object o) {
        // o must be a String or null; any other type throws ClassCastException, and null is handed
        // to StringId as is.
        return new org.apache.openjpa.util.StringId(org.apache.openjpa.persistence.compat.LineItem.class, (String) o);
    }

    /**
     * Returns a new instance of this object's id type.
     */
    public Object pcNewObjectIdInstance() {
        // Reads id directly, without accessingField, so an instance whose id was never set yields
        // a StringId holding null.
        return new org.apache.openjpa.util.StringId(org.apache.openjpa.persistence.compat.LineItem.class, this.id);
    }

    // --------- begin accessors ---------
    private static final String pcGetid( LineItem instance) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null)
            return instance.id;
        int field = pcInheritedFieldCount + 0;
        // The field is read only after the state manager is notified.
        sm.accessingField(field);
        return instance.id;
    }

    private static final void pcSetid( LineItem instance,
        String val) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null) {
            instance.id = val;
            return;
        }
        // When managed, the field is not written here; old and new values go to the state manager.
        sm.settingStringField(instance,
            pcInheritedFieldCount + 0,
            instance.id, val, 0);
    }

    private static final Invoice pcGetinvoice( LineItem instance) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null)
            return instance.invoice;
        int field = pcInheritedFieldCount + 1;
        sm.accessingField(field);
        return instance.invoice;
    }

    private static final void pcSetinvoice( LineItem instance,
        Invoice val) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null) {
            instance.invoice = val;
            return;
        }
        sm.settingObjectField(instance,
            pcInheritedFieldCount + 1,
            instance.invoice, val, 0);
    }

    private static final int pcGetquantity( LineItem instance) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null)
            return instance.quantity;
        int field = pcInheritedFieldCount + 2;
        sm.accessingField(field);
        return instance.quantity;
    }

    private static final void pcSetquantity( LineItem instance,
        int val) {
        org.apache.openjpa.enhance.StateManager sm = instance.pcStateManager;
        if (sm == null) {
            instance.quantity = val;
            return;
        }
        sm.settingIntField(instance,
            pcInheritedFieldCount + 2,
            instance.quantity, val, 0);
    }


    /**
     * Same three-valued rule as Invoice: without a state manager the result is TRUE for a detached
     * state other than DESERIALIZED, otherwise null, never FALSE.
     */
    public java.lang.Boolean pcIsDetached() {
        if (this.pcStateManager != null)
            return this.pcStateManager.isDetached()?java.lang.Boolean.TRUE:java.lang.Boolean.FALSE;
        if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object val) {
        pcDetachedState = val;
    }

    /**
     * Transient, so default Java serialization omits it.
     */
    private transient Object pcDetachedState;
}
