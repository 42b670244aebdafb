/*
 * Maps a JPA order entity to table OrderTbl, with an amount, a delivered flag, a generated int id,
 * an eagerly fetched many-to-one Customer and a version column. The public accessors go through
 * static pcGet/pcSet helpers. With no StateManager attached, these helpers read or write the field
 * directly. Otherwise they tell the StateManager first, so it can load or track the field. The
 * index order in pcFieldNames (amount 0, customer 1, delivered 2, oid 3, version 4) is shared by
 * every replace, provide and copy switch and by the registry call, so they must change together.
 * Identity is an IntId built from oid.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Entity for testing relationships.
 */ 
@Entity
@Table(name = "OrderTbl")
public class Order implements PersistenceCapable
{
    /**
     * Field index 3, and the only key field: pcCopyKeyFieldsFromObjectId fills it from an IntId,
     * and pcNewObjectIdInstance() builds one from it.
     */
    @Id
    @GeneratedValue
    int oid;
    double amount;
    boolean delivered;

    @ManyToOne(fetch = FetchType.EAGER)
    Customer customer;

    /**
     * Field index 4. pcIsDetached treats a nonzero value as evidence of an instance that was once
     * persisted.
     */
    @Version
    long version;

    public Order()
    {

    }

    /**
     * Writes the fields directly, because no StateManager is attached yet. When c is non-null,
     * this order is also added to c's orders, so both sides link in memory. This needs
     * c.getOrders() to return a non-null, mutable collection.
     */
    public Order(double amt, boolean delivered, Customer c)
    {
        amount = amt;
        this.delivered = delivered;
        customer = c;

        if (c != null)
            c.getOrders().add(this);
    }

    public double getAmount()
    {
        return pcGetamount(this);
    }

    /**
     * Goes through pcSetamount, so a managed instance reports the change to its StateManager
     * instead of assigning the field here.
     */
    public void setAmount(double amount)
    {
        pcSetamount(this, amount);
    }

    public Customer getCustomer()
    {
        // When managed, accessingField(1) runs before the read, giving the manager a chance to
        // load the customer first.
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

    public String toString()
    {
        // Reads through the pc accessors, so a managed instance is accessed like any other read.
        // Example: oid 7, amount 12.5, undelivered, no customer gives "Order:7 amount:12.5
        // delivered:false customer:-1".
        return "Order:" + pcGetoid(this) + " amount:" + pcGetamount(this) + " delivered:"
            + pcGetdelivered(this) + " customer:"
            + (pcGetcustomer(this) == null ? -1 : pcGetcustomer(this).getCid());
    }

    /**
     * Zero because pcPCSuperclass is null. Every switch subtracts it and the StateManager calls
     * add it back, so absolute and local indexes match here.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * pcFieldNames, pcFieldTypes and pcFieldFlags are parallel arrays indexed by field number. The
     * names are in alphabetical order, and that order sets the indexes.
     */
    private static String[] pcFieldNames = new String[]{
        "amount", "customer", "delivered", "oid", "version"};
    private static Class[] pcFieldTypes = new Class[]{
        Double.TYPE,
        org.apache.openjpa.persistence.relations.Customer.class,
        Boolean.TYPE, Integer.TYPE, Long.TYPE};
    private static byte[] pcFieldFlags = new byte[]{26, 10, 26, 26, 21};
    private static Class pcPCSuperclass = null;
    /**
     * Set when a version is written via pcReplaceField case 4 or an unmanaged pcSetversion. This
     * lets pcIsDetached see that a version was assigned even when its value is 0.
     */
    protected transient boolean pcVersionInit;
    /**
     * Null means the instance is unmanaged. Every pc method below checks this before delegating.
     */
    protected transient StateManager pcStateManager;

    static {
        // Runs once at class load, handing the parallel arrays, the entity name and a blank
        // instance to PCRegistry.
        org.apache.openjpa.enhance.PCRegistry.register(
            org.apache.openjpa.persistence.relations.Order.class, 
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
            "Order", new Order());
    }
    
    public int pcGetEnhancementContractVersion () {
        return 255933283;
    }
    
    /**
     * Resets only the five persistent fields to Java defaults. It leaves pcVersionInit, the
     * StateManager and the detached state untouched.
     */
    protected void pcClearFields() {
        this.amount = 0.0D;
        this.customer = null;
        this.delivered = false;
        this.oid = 0;
        this.version = 0;
    }
    
    /**
     * Builds an instance, clears it if asked, attaches sm, then sets oid from the id. The id must
     * be an IntId, or a ClassCastException follows.
     */
    public org.apache.openjpa.enhance.PersistenceCapable
        pcNewInstance (org.apache.openjpa.enhance.StateManager sm, 
        java.lang.Object oid, boolean clear) {
        org.apache.openjpa.persistence.relations.Order result = 
            new org.apache.openjpa.persistence.relations.Order();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId (oid);
        return result;
    }
    
    public org.apache.openjpa.enhance.PersistenceCapable
        pcNewInstance (org.apache.openjpa.enhance.StateManager sm, 
        boolean clear) {
        org.apache.openjpa.persistence.relations.Order result = 
            new org.apache.openjpa.persistence.relations.Order();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }
    
    /**
     * Must equal pcFieldNames.length.
     */
    protected static int pcGetManagedFieldCount () {
        return 5;
    }
    
    /**
     * Pulls the value for one absolute field index from the StateManager into the matching field,
     * for example 3 to replaceIntField(this, 3) stored in oid. An index below
     * pcInheritedFieldCount or above 4 throws IllegalArgumentException. The StateManager must be
     * non-null.
     */
    public void pcReplaceField (int field) {
        field -= pcInheritedFieldCount;
        if (field < 0)
        {
            throw new java.lang.IllegalArgumentException();
        }
        switch (field)
        {
            case 0:
                this.amount = pcStateManager.replaceDoubleField (this, 
                    pcInheritedFieldCount + 0);
            return;
        
            case 1:
                this.customer = (org.apache.openjpa.persistence.relations.Customer)
                    pcStateManager.replaceObjectField (this, 
                    pcInheritedFieldCount + 1);
            return;
        
            case 2:
                this.delivered = pcStateManager.replaceBooleanField (this, 
                    pcInheritedFieldCount + 2);
            return;
        
            case 3:
                this.oid = pcStateManager.replaceIntField (this, 
                    pcInheritedFieldCount + 3);
            return;
        
            case 4:
                this.version = pcStateManager.replaceLongField (this, 
                    pcInheritedFieldCount + 4);
                // Marks the version as assigned, so pcIsDetached returns true later even when the
                // value is 0.
                this.pcVersionInit = true;
            return;
        
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }
    
    /**
     * Applies indexes in array order. An invalid index throws partway, leaving the earlier fields
     * already replaced.
     */
    public void pcReplaceFields (int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField (fields [i]);
        }
    }
    
    /**
     * Works the reverse of pcReplaceField: it pushes the current field value to the StateManager,
     * under the same index rules.
     */
    public void pcProvideField (int field) {
        field -= pcInheritedFieldCount;
        if (field < 0)
        {
            throw new java.lang.IllegalArgumentException();
        }
        switch (field)
        {
            case 0:
                pcStateManager.providedDoubleField (this, 
                    pcInheritedFieldCount + 0, this.amount);
            return;
        
            case 1:
                pcStateManager.providedObjectField (this, 
                    pcInheritedFieldCount + 1, this.customer);
            return;
        
            case 2:
                pcStateManager.providedBooleanField (this, 
                    pcInheritedFieldCount + 2, this.delivered);
            return;
        
            case 3:
                pcStateManager.providedIntField (this, 
                    pcInheritedFieldCount + 3, this.oid);
            return;
        
            case 4:
                pcStateManager.providedLongField (this, 
                    pcInheritedFieldCount + 4, this.version);
            return;
        
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }
    
    public void pcProvideFields (int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField (fields [i]);
        }
    }
    
    /**
     * Copies the raw field from another Order without notifying any StateManager.
     */
    protected void pcCopyField (org.apache.openjpa.persistence.relations.Order fromObject
        , int field) {
        field -= pcInheritedFieldCount;
        if (field < 0)
        {
            throw new java.lang.IllegalArgumentException();
        }
        switch (field)
        {
            case 0:
                this.amount = fromObject.amount;
            return;
        
            case 1:
                this.customer = fromObject.customer;
            return;
        
            case 2:
                this.delivered = fromObject.delivered;
            return;
        
            case 3:
                this.oid = fromObject.oid;
            return;
        
            case 4:
                this.version = fromObject.version;
            return;
        
            default:
                throw new java.lang.IllegalArgumentException();
        }
    }
    
    public void pcCopyFields (java.lang.Object fromObject, int[] fields) {
        // A fromObject that is not an Order throws ClassCastException here.
        org.apache.openjpa.persistence.relations.Order fromObject1 = (org.apache.openjpa.persistence.relations.Order) fromObject;
        // The equality test runs first, so two unmanaged instances pass it and then fail with
        // IllegalStateException.
        if (fromObject1.pcStateManager != pcStateManager)
            throw new java.lang.IllegalArgumentException();
        if (pcStateManager == null) // not persistence-capable?
        {
            throw new java.lang.IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++)
            pcCopyField (fromObject1, fields [i]);
    }
    
    public java.lang.Object pcGetGenericContext () {
        if (pcStateManager == null)
            return null;
        return (java.lang.Object) pcStateManager.getGenericContext ();
    }
    
    public java.lang.Object pcFetchObjectId () {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId ();
    }
    
    public boolean pcIsDeleted () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted ();
    }
    
    public boolean pcIsDirty () {
        if (pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        // Runs RedefinitionHelper.dirtyCheck on the manager before isDirty is read.
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck (sm);
        return sm.isDirty ();
    }
    
    public boolean pcIsNew () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew ();
    }
    
    public boolean pcIsPersistent () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent ();
    }
    
    public boolean pcIsTransactional () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional ();
    }
    
    public boolean pcSerializing () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing ();
    }
    
    public void pcDirty (java.lang.String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty (fieldName);
    }
    
    public org.apache.openjpa.enhance.StateManager pcGetStateManager () {
        return pcStateManager;
    }
    
    public java.lang.Object pcGetVersion () {
        // With no manager, the version field is boxed and returned as is.
        if (pcStateManager == null)
            return new java.lang.Long (version);
        return (java.lang.Object) pcStateManager.getVersion ();
    }
    
    public void pcReplaceStateManager (org.apache.openjpa.enhance.StateManager sm) 
        throws java.lang.SecurityException {
        // An attached manager decides what replaces it via replaceStateManager. Only an unmanaged
        // instance takes sm directly.
        if (this.pcStateManager != null)
        {
            this.pcStateManager = pcStateManager.replaceStateManager (sm);
            return;
        }

        this.pcStateManager = sm;
    }
    
    public void pcCopyKeyFieldsToObjectId (
        org.apache.openjpa.enhance.FieldSupplier supplier, 
        java.lang.Object oid) {
        // Both ToObjectId overloads throw InternalException on every call.
        throw new org.apache.openjpa.util.InternalException();
    }
    
    public void pcCopyKeyFieldsToObjectId (java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }
    
    public void pcCopyKeyFieldsFromObjectId (
        org.apache.openjpa.enhance.FieldConsumer consumer, 
        java.lang.Object oid) {
        // Casts to IntId and hands its id to the consumer as field 3 (oid), without writing
        // this.oid.
        org.apache.openjpa.util.IntId o = 
            (org.apache.openjpa.util.IntId) oid;
        consumer.storeIntField (pcInheritedFieldCount + 3, o.getId ());
    }
    
    public void pcCopyKeyFieldsFromObjectId (java.lang.Object oid) {
        this.oid = ((org.apache.openjpa.util.IntId) oid).getId ();
    }
    
    public java.lang.Object pcNewObjectIdInstance (java.lang.Object oid) {
        // Casts the argument to String for IntId, so any other type throws ClassCastException.
        return new org.apache.openjpa.util.IntId (
            org.apache.openjpa.persistence.relations.Order.class, 
            (java.lang.String) oid);
    }
    
    public java.lang.Object pcNewObjectIdInstance () {
        // Reads this.oid directly, without calling accessingField.
        return new org.apache.openjpa.util.IntId (
            org.apache.openjpa.persistence.relations.Order.class, this.oid);
    }
    
    static final double pcGetamount (
        org.apache.openjpa.persistence.relations.Order o) {
        // This null check is the fast path taken by every getter here. A managed read calls
        // accessingField before returning the field.
        if (o.pcStateManager == null)
            return o.amount;
        o.pcStateManager.accessingField (pcInheritedFieldCount + 0);
        return o.amount;
    }
    
    static final void pcSetamount (
        org.apache.openjpa.persistence.relations.Order o, double val) {
        if (o.pcStateManager == null)
        {
            o.amount = val;
            return;
        }
        // In the managed case the field is not assigned here. The old and new values go to
        // settingDoubleField, and the manager performs the write.
        o.pcStateManager.settingDoubleField (o, 
            pcInheritedFieldCount + 0, o.amount, val, 0);
    }
    
    static final org.apache.openjpa.persistence.relations.Customer 
        pcGetcustomer (
        org.apache.openjpa.persistence.relations.Order o) {
        if (o.pcStateManager == null)
            return o.customer;
        o.pcStateManager.accessingField (pcInheritedFieldCount + 1);
        return o.customer;
    }
    
    static final void pcSetcustomer (
        org.apache.openjpa.persistence.relations.Order o, 
        org.apache.openjpa.persistence.relations.Customer val) {
        if (o.pcStateManager == null)
        {
            o.customer = val;
            return;
        }
        o.pcStateManager.settingObjectField (o, 
            pcInheritedFieldCount + 1, o.customer, val, 0);
    }
    
    static final boolean pcGetdelivered (
        org.apache.openjpa.persistence.relations.Order o) {
        if (o.pcStateManager == null)
            return o.delivered;
        o.pcStateManager.accessingField (pcInheritedFieldCount + 2);
        return o.delivered;
    }
    
    static final void pcSetdelivered (
        org.apache.openjpa.persistence.relations.Order o, boolean val) {
        if (o.pcStateManager == null)
        {
            o.delivered = val;
            return;
        }
        o.pcStateManager.settingBooleanField (o, 
            pcInheritedFieldCount + 2, o.delivered, val, 0);
    }
    
    static final int pcGetoid (
        org.apache.openjpa.persistence.relations.Order o) {
        if (o.pcStateManager == null)
            return o.oid;
        o.pcStateManager.accessingField (pcInheritedFieldCount + 3);
        return o.oid;
    }
    
    static final void pcSetoid (
        org.apache.openjpa.persistence.relations.Order o, int val) {
        if (o.pcStateManager == null)
        {
            o.oid = val;
            return;
        }
        o.pcStateManager.settingIntField (o, 
            pcInheritedFieldCount + 3, o.oid, val, 0);
    }
    
    static final long pcGetversion (
        org.apache.openjpa.persistence.relations.Order o) {
        if (o.pcStateManager == null)
            return o.version;
        o.pcStateManager.accessingField (pcInheritedFieldCount + 4);
        return o.version;
    }

    /**
     * Unlike the other setters, the unmanaged branch also sets pcVersionInit.
     */
    static final void pcSetversion (
        org.apache.openjpa.persistence.relations.Order o, long val) {
        if (o.pcStateManager == null)
        {
            o.version = val;
            o.pcVersionInit = true;
            return;
        }
        o.pcStateManager.settingLongField (o, 
            pcInheritedFieldCount + 4, o.version, val, 0);
    }

    /**
     * Returns three states. A managed instance returns the StateManager's answer. An unmanaged one
     * returns true if it has detached state other than DESERIALIZED, a nonzero version, or
     * pcVersionInit set. Otherwise it returns null, meaning unknown. Example: a fresh new Order()
     * has version 0, the flag false and no detached state, so it gives null.
     */
    public java.lang.Boolean pcIsDetached()
    {
        if (this.pcStateManager != null)
            if (this.pcStateManager.isDetached())
                return true;
            else
                return false;
        if (pcGetDetachedState() != null &&
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return true;
        if (version != 0)
            return true;
        if (pcVersionInit)
            return true;
        return null;
    }

    /**
     * Marked transient, so default Java serialization skips it.
     */
    private transient java.lang.Object pcDetachedState;

    public java.lang.Object pcGetDetachedState ()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState (java.lang.Object o)
    {
        pcDetachedState = o;
    }

}
