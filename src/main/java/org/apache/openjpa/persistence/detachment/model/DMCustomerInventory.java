/*
 * Persistent inventory entry tying a quantity to one item and one customer, built so that a state
 * manager can intercept every field read and write. Each public getter and setter goes through a
 * static helper. With no manager attached, the helper touches the field directly; otherwise it
 * reports the access to the manager by field index. The manager pulls values out with
 * pcProvideField and pushes them in with pcReplaceField, using the index order of pcFieldNames:
 * customer 0, id 1, item 2, quantity 3, version 4. The static initializer registers the field
 * metadata once, and pcIsDetached judges detachment from the manager, the detached-state object or
 * the version fields.
 */
package org.apache.openjpa.persistence.detachment.model;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@SuppressWarnings("serial")
@Entity
public class DMCustomerInventory implements PersistenceCapable {

    /**
     * Shared by all instances and seeded from the clock when the class loads. Each construction
     * takes the current value as its id and advances the counter by one, so a counter at 1000
     * gives ids 1000, 1001 and so on in construction order. The registration instance built in the
     * static initializer also takes one value.
     */
    private static long idCounter = System.currentTimeMillis();

    /**
     * Every construction path draws an id here, including pcNewInstance. That is why pcNewInstance
     * later clears the id or overwrites it from an oid.
     */
    public DMCustomerInventory() {
        id = idCounter;
        idCounter = id + 1;
    }

    @Id
    private long id;

    /**
     * Persist, merge and refresh on an inventory cascade to its item, so a new item is saved along
     * with the inventory; the row stores the item key in CI_ITEMID.
     */
    @ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH })
    @JoinColumn(name = "CI_ITEMID")
    // unidirectional
    private DMItem item;

    private int quantity;

    /**
     * Only merge cascades to the customer, so persisting or refreshing an inventory does not reach
     * it.
     */
    @ManyToOne(cascade = { CascadeType.MERGE })
    @JoinColumn(name = "CI_CUSTOMERID")
    private DMCustomer customer;

    /**
     * On an unmanaged instance, a nonzero value here makes pcIsDetached return TRUE.
     */
    @Version
    int version;


    /**
     * Each public accessor below delegates to a static helper keyed by field index; casting this
     * to its own type has no effect.
     */
    public long getId() {
        return ((DMCustomerInventory) this).pcGetid(this);
    }

    public void setId(long id) {
        ((DMCustomerInventory) this).pcSetid(this, id);
    }

    public DMItem getItem() {
        return ((DMCustomerInventory) this).pcGetitem(this);
    }

    public void setItem(DMItem item) {
        ((DMCustomerInventory) this).pcSetitem(this, item);
    }


    public int getQuantity() {
        return ((DMCustomerInventory) this).pcGetquantity(this);
    }

    public void setQuantity(int quantity) {
        ((DMCustomerInventory) this).pcSetquantity(this, quantity);
    }

    public DMCustomer getCustomer() {
        return ((DMCustomerInventory) this).pcGetcustomer(this);
    }

    public void setCustomer(DMCustomer customer) {
        ((DMCustomerInventory) this).pcSetcustomer(this, customer);
    }

    /**
     * Resets every managed field to its Java default, including the id assigned from the counter;
     * pcNewInstance calls this when clear is true. pcVersionInit keeps its value.
     */
    protected void pcClearFields() {
        this.customer = null;
        this.id = 0L;
        this.item = null;
        this.quantity = 0;
        this.version = 0;
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager != null)
            return this.pcStateManager.getGenericContext();
        return null;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null
                : this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isDeleted();
    }

    /**
     * Runs the helper's dirty check against the manager before reading the manager's dirty flag;
     * an unmanaged instance reports false.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(this.pcStateManager);
        return this.pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false : this.pcStateManager
                .isNew();
    }

    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false : this.pcStateManager
                .isPersistent();
    }

    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false : this.pcStateManager
                .isTransactional();
    }

    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false : this.pcStateManager
                .serializing();
    }

    public void pcDirty(String field) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(field);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    /**
     * An unmanaged instance reports its own version boxed as an Integer; a managed one defers to
     * the manager.
     */
    public Object pcGetVersion() {
        return (this.pcStateManager == null) ? new Integer(this.version)
                : this.pcStateManager.getVersion();
    }

    /**
     * When a manager is already attached, the current manager handles the replacement, and its
     * return value is stored rather than the argument. Only an empty slot takes the argument
     * directly.
     */
    public void pcReplaceStateManager(StateManager stateManager)
            throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager
                    .replaceStateManager(stateManager);
            return;
        }
        this.pcStateManager = stateManager;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
                                          Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Writes the key held in a LongId to the consumer at index 1 plus the inherited count, which
     * is the id slot; any other oid type fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
                                            Object oid) {
        LongId longId = (LongId) oid;
        consumer.storeLongField(1 + pcInheritedFieldCount, longId
                .getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId longId = (LongId) oid;
        this.id = longId.getId();
    }

    /**
     * The key must be a String and goes to LongId's string constructor; any other type fails the
     * cast.
     */
    public Object pcNewObjectIdInstance(Object key) {
        return new LongId(DMCustomerInventory.class, (String) key);
    }

    public Object pcNewObjectIdInstance() {
        return new LongId(DMCustomerInventory.class, this.id);
    }

    /**
     * Steps run in order: construction gives a counter id, clear wipes it to 0, and the oid copy
     * then overwrites it. For example, with the counter at 5000 and an oid holding 42, the result
     * has id 42 whatever clear is. The manager is attached before the key copy, which writes the
     * field directly.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
                                            Object oid, boolean clear) {
        DMCustomerInventory inventory = new DMCustomerInventory();
        if (clear)
            inventory.pcClearFields();
        inventory.pcStateManager = stateManager;
        inventory.pcCopyKeyFieldsFromObjectId(oid);
        return inventory;
    }

    /**
     * Without an oid, the instance keeps its counter id unless clear resets it to 0.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
                                            boolean clear) {
        DMCustomerInventory inventory = new DMCustomerInventory();
        if (clear)
            inventory.pcClearFields();
        inventory.pcStateManager = stateManager;
        return inventory;
    }

    /**
     * The getter helpers report the read to the manager by absolute index, then read the field
     * after that call, so they see any value the manager stored during it. Unmanaged instances
     * skip the call.
     */
    private static final DMCustomer pcGetcustomer(
            DMCustomerInventory inventory) {
        if (inventory.pcStateManager == null)
            return inventory.customer;
        inventory.pcStateManager.accessingField(DMCustomerInventory.pcInheritedFieldCount
                + 0);
        return inventory.customer;
    }

    /**
     * With a manager attached, this helper does not assign the field. Old and new values go to
     * settingObjectField, and the field changes only when the manager writes back, for example
     * through pcReplaceField.
     */
    private static final void pcSetcustomer(DMCustomerInventory inventory,
                                            DMCustomer customer) {
        if (inventory.pcStateManager == null) {
            inventory.customer = customer;
            return;
        }
        inventory.pcStateManager.settingObjectField(inventory,
                DMCustomerInventory.pcInheritedFieldCount + 0,
                inventory.customer, customer, 0);
    }

    private static final long pcGetid(DMCustomerInventory inventory) {
        if (inventory.pcStateManager == null)
            return inventory.id;
        inventory.pcStateManager.accessingField(DMCustomerInventory.pcInheritedFieldCount
                + 1);
        return inventory.id;
    }

    private static final void pcSetid(DMCustomerInventory inventory, long id) {
        if (inventory.pcStateManager == null) {
            inventory.id = id;
            return;
        }
        inventory.pcStateManager.settingLongField(inventory,
                DMCustomerInventory.pcInheritedFieldCount + 1, inventory.id,
                id, 0);
    }

    private static final DMItem pcGetitem(DMCustomerInventory inventory) {
        if (inventory.pcStateManager == null)
            return inventory.item;
        inventory.pcStateManager.accessingField(DMCustomerInventory.pcInheritedFieldCount
                + 2);
        return inventory.item;
    }

    private static final void pcSetitem(DMCustomerInventory inventory,
                                        DMItem item) {
        if (inventory.pcStateManager == null) {
            inventory.item = item;
            return;
        }
        inventory.pcStateManager.settingObjectField(inventory,
                DMCustomerInventory.pcInheritedFieldCount + 2, inventory.item,
                item, 0);
    }

    private static final int pcGetquantity(DMCustomerInventory inventory) {
        if (inventory.pcStateManager == null)
            return inventory.quantity;
        inventory.pcStateManager.accessingField(DMCustomerInventory.pcInheritedFieldCount
                + 3);
        return inventory.quantity;
    }

    private static final void pcSetquantity(DMCustomerInventory inventory,
                                            int quantity) {
        if (inventory.pcStateManager == null) {
            inventory.quantity = quantity;
            return;
        }
        inventory.pcStateManager.settingIntField(inventory,
                DMCustomerInventory.pcInheritedFieldCount + 3,
                inventory.quantity, quantity, 0);
    }

    static final int pcGetversion(DMCustomerInventory inventory) {
        if (inventory.pcStateManager == null)
            return inventory.version;
        inventory.pcStateManager.accessingField(DMCustomerInventory.pcInheritedFieldCount
                + 4);
        return inventory.version;
    }

    /**
     * The unmanaged path also sets pcVersionInit, so a version explicitly set to 0 still makes
     * pcIsDetached return TRUE.
     */
    static final void pcSetversion(DMCustomerInventory inventory, int version) {
        if (inventory.pcStateManager == null) {
            inventory.version = version;
            inventory.pcVersionInit = true;
            return;
        }
        inventory.pcStateManager.settingIntField(inventory,
                DMCustomerInventory.pcInheritedFieldCount + 4,
                inventory.version, version, 0);
    }

    /**
     * Needs an attached manager. The field number is made relative to the inherited count (0 here)
     * and must fall between 0 and 4. Negative numbers and numbers past 4 both end in
     * IllegalArgumentException.
     */
    public void pcReplaceField(int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative) {
            case 0:
                this.customer = ((DMCustomer) this.pcStateManager
                        .replaceObjectField(this, field));
                return;
            case 1:
                this.id = this.pcStateManager.replaceLongField(this, field);
                return;
            case 2:
                this.item = ((DMItem) this.pcStateManager.replaceObjectField(
                        this, field));
                return;
            case 3:
                this.quantity = this.pcStateManager.replaceIntField(this,
                        field);
                return;
            // Marks the version as assigned, in the same way as the unmanaged setter.
            case 4:
                this.version = this.pcStateManager.replaceIntField(this,
                        field);
                this.pcVersionInit = true;
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; ++i)
            pcReplaceField(fields[i]);
    }

    /**
     * Hands the raw current value of one field to the manager. Index mapping and bounds match
     * pcReplaceField, and the getters' access reporting is bypassed.
     */
    public void pcProvideField(int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative) {
            case 0:
                this.pcStateManager.providedObjectField(this, field,
                        this.customer);
                return;
            case 1:
                this.pcStateManager.providedLongField(this, field, this.id);
                return;
            case 2:
                this.pcStateManager.providedObjectField(this, field,
                        this.item);
                return;
            case 3:
                this.pcStateManager.providedIntField(this, field,
                        this.quantity);
                return;
            case 4:
                this.pcStateManager.providedIntField(this, field,
                        this.version);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; ++i)
            pcProvideField(fields[i]);
    }

    /**
     * Copies raw values one field at a time without notifying any manager; pcCopyFields checks the
     * managers before calling this.
     */
    protected void pcCopyField(DMCustomerInventory other, int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative) {
            case 0:
                this.customer = other.customer;
                return;
            case 1:
                this.id = other.id;
                return;
            case 2:
                this.item = other.item;
                return;
            case 3:
                this.quantity = other.quantity;
                return;
            case 4:
                this.version = other.version;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Source and target must share the same manager, and that manager must be non-null. For
     * example, two unmanaged instances pass the first test because both are null, but fail the
     * second.
     */
    public void pcCopyFields(Object source, int[] fields) {
        DMCustomerInventory other = (DMCustomerInventory) source;
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; ++i)
            pcCopyField(other, fields[i]);
    }


    /**
     * These arrays use the same field numbers as every switch in the class, so their order must
     * stay in step with the cases. pcGetManagedFieldCount returns their length, 5.
     */
    private static String[] pcFieldNames = { "customer", "id", "item",
            "quantity", "version" };
    private static Class[] pcFieldTypes = { DMCustomer.class, Long.TYPE, DMItem.class,
            Integer.TYPE, Integer.TYPE };
    private static byte[] pcFieldFlags = { 10, 26, 10, 26, 21 };
    /**
     * Never assigned, so the registration passes null.
     */
    private static Class pcPCSuperclass;

    static {
        // Static initialisers run in textual order, so the arrays declared above are already set
        // when this registration runs.
        PCRegistry.register(DMCustomerInventory.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "DMCustomerInventory", new DMCustomerInventory());
    }

    /**
     * Zero, so absolute field numbers equal the relative switch cases.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Null while the instance is unmanaged, and every pc method branches on that. Being transient,
     * it is dropped by Java serialization.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    /**
     * Set when a version is assigned through pcSetversion or pcReplaceField. This lets
     * pcIsDetached tell a version explicitly set to 0 from one never set.
     */
    protected transient boolean pcVersionInit;

    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    /**
     * Checks run in order. An attached manager answers directly. Otherwise, a detached-state
     * object other than DESERIALIZED, a nonzero version or pcVersionInit each give TRUE. A freshly
     * constructed unmanaged instance fails every check and gets null rather than FALSE.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            return (this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE);
        }
        if ((this.pcGetDetachedState() != null)
                && (this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;
        if (this.version != 0)
            return Boolean.TRUE;
        if (this.pcVersionInit)
            return Boolean.TRUE;
        return null;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
