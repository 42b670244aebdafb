/*
 * Order entity mapped to table P_ORDER, holding a generated long id, an int amount and a
 * many-to-one Customer. Each read and write goes through a StateManager whenever one is attached.
 * Public getters and setters call private static accessors. These touch the field directly when no
 * manager is attached, and otherwise report the access to the manager by absolute field number.
 * The manager moves values in and out through pcReplaceField and pcProvideField, using the same
 * numbering as the static name, type and flag arrays registered with PCRegistry at class load.
 * Identity is a LongId tied to the id field.
 */
package org.apache.openjpa.persistence.jdbc.query.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
@Table(name = "P_ORDER")
public class Order
    implements PersistenceCapable
{
    /**
     * Absolute field 2, third in pcFieldNames; the key-copy methods and pcIsDetached read it
     * directly without notifying the manager.
     */
    @Id
    @GeneratedValue
    private long id;

    private int amount;

    @ManyToOne
    private Customer customer;

    /**
     * Goes through pcGetamount, so an attached manager learns of the read before the value is
     * returned.
     */
    public int getAmount() {
        return pcGetamount(this);
    }

    /**
     * When a manager is attached, the new value is handed to it rather than assigned here; see
     * pcSetamount.
     */
    public void setAmount(int amount) {
        pcSetamount(this, amount);
    }

    public Customer getCustomer() {
        return pcGetcustomer(this);
    }

    public void setCustomer(Customer customer) {
        pcSetcustomer(this, customer);
    }

    /**
     * Read-only from outside; the id is filled by the manager through pcReplaceField or copied in
     * from a LongId.
     */
    public long getId() {
        return pcGetid(this);
    }

    // ---------------------------------------------------------------
    // Implementation of org.apache.openjpa.enhance.PersistenceCapable
    // ---------------------------------------------------------------

    // Contract version
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Interface Methods (Instance)
    protected void pcClearFields() {
        // Resets each managed field to its Java default; pcNewInstance runs this only when its
        // flag is true.
        amount = 0;
        customer = (Customer)null;
        id = 0L;
    }


    /**
     * Builds a blank Order for the given manager, then loads the key from obj, which must be a
     * LongId because of the cast in pcCopyKeyFieldsFromObjectId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object obj, boolean flag) {
        Order result = new Order();
        if (flag)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean flag) {
        Order result = new Order();
        if (flag)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    // Static Class-Specific Methods
    protected static int pcGetManagedFieldCount() {
        // Matches the three entries in each static field array and the cases 0 to 2 in the
        // switches below.
        return 3;
    }


    // Interface Methods (Instance)
    public void pcReplaceField(int index) {
        // Subtracts the inherited count, which is zero here, so index 1 stays 1 and selects
        // customer. The value is then fetched from the manager under the absolute number, and any
        // number outside 0 to 2 throws IllegalArgumentException.
        switch ((index -= pcInheritedFieldCount)) {
        case 0:
            amount = pcStateManager.replaceIntField(this, index
                + pcInheritedFieldCount);
            return;
        case 1:
            customer = (Customer)pcStateManager.replaceObjectField(this, index
                + pcInheritedFieldCount);
            return;
        case 2:
            id = pcStateManager.replaceLongField(this, index
                + pcInheritedFieldCount);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }


    /**
     * A bad number stops the loop part way, leaving the earlier fields already replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }


    public void pcProvideField(int index) {
        switch ((index -= pcInheritedFieldCount)) {
        case 0:
            pcStateManager.providedIntField(this, index
                + pcInheritedFieldCount, amount);
            return;
        case 1:
            pcStateManager.providedObjectField(this, index
                + pcInheritedFieldCount, customer);
            return;
        case 2:
            pcStateManager.providedLongField(this, index
                + pcInheritedFieldCount, id);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }


    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }


    /**
     * Copies straight from obj without notifying any manager; pcCopyFields calls it only after
     * checking that both instances share a manager.
     */
    protected void pcCopyField(Order obj, int index) {
        switch ((index -= pcInheritedFieldCount)) {
        case 0:
            amount = obj.amount;
            return;
        case 1:
            customer = obj.customer;
            return;
        case 2:
            id = obj.id;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }


    public void pcCopyFields(Object obj, int[] fields) {
        Order objPC = (Order)obj;
        // Copying is allowed only between instances held by the same manager, which must also be
        // non-null; two unmanaged Orders fail the second check.
        if (objPC.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(objPC, fields[i]);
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


    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // Lets the redefinition helper detect changes before the manager is asked whether the
        // instance is dirty.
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


    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        // An existing manager decides what replaces it, and its return value becomes the new
        // manager; only an unmanaged instance takes sm directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }


    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer supplier,
        Object oid)
    {
        LongId o = (LongId)oid;
        // 2 is the local number of id, so the key is stored under absolute field 2 plus the
        // inherited count.
        supplier.storeLongField(2 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        Object userOID = ((LongId)oid).getId();
        this.id = (Long)userOID;
    }

    public Object pcNewObjectIdInstance(Object obj) {
        return new LongId(Order.class, (String)obj);
    }


    public Object pcNewObjectIdInstance() {
        return new LongId(Order.class, this.id);
    }


    // Interface Field Accessors
    private static final int pcGetamount(Order inst) {
        // Unmanaged instances read the field plainly; managed ones first report access to field 0,
        // amount, before the read.
        if (inst.pcStateManager == null)
            return inst.amount;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.amount;
    }


    private static final void pcSetamount(Order inst, int val) {
        if (inst.pcStateManager == null) {
            inst.amount = val;
            return;
        }
        // The field is not assigned here; the manager receives the instance, the field number, and
        // the old and new values.
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0,
            inst.amount, val, 0);
    }


    private static final Customer pcGetcustomer(Order inst) {
        if (inst.pcStateManager == null)
            return inst.customer;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.customer;
    }


    private static final void pcSetcustomer(Order inst, Customer val) {
        if (inst.pcStateManager == null) {
            inst.customer = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1,
            inst.customer, val, 0);
    }


    private static final long pcGetid(Order inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.id;
    }


    private static final void pcSetid(Order inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 2, inst.id,
            val, 0);
    }


    // Persistence Capable Fields (Static)
    private static int pcInheritedFieldCount = 0;


    /**
     * Parallel to pcFieldTypes and pcFieldFlags: entry i describes local field i, so the order
     * must match the switch cases (amount 0, customer 1, id 2).
     */
    private static String[] pcFieldNames = new String[] { "amount", "customer",
        "id" };


    private static Class[] pcFieldTypes = new Class[] { Integer.TYPE,
        Customer.class, Long.TYPE };


    private static byte[] pcFieldFlags = new byte[] { 26, 10, 26 };


    private static Class pcPCSuperclass = null;


    // Static Initialization
    static {
        // Static initialization follows textual order, so the arrays above are already set when
        // passed. The class is registered under alias "Order" with a prototype instance.
        PCRegistry.register(Order.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Order", new Order());
    }


    // Instance Fields
    protected transient StateManager pcStateManager;


    /**
     * Read by pcIsDetached; being transient, it is left out of default Java serialization.
     */
    private transient Object pcDetachedState;

    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached()?Boolean.TRUE:Boolean.FALSE;
        // Any detached state other than the DESERIALIZED marker counts as detached.
        if (pcGetDetachedState() != null && pcGetDetachedState() !=  PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // With no manager and no detached state, a nonzero id means detached. An id of 0 yields
        // null (unknown) because pcisDetachedStateDefinitive is constantly false.
        if ( this.id != 0 )
            return Boolean.TRUE;
        else if ( !pcisDetachedStateDefinitive() )
            return null;
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object fetchedState) {
        pcDetachedState = fetchedState;
    }
}
