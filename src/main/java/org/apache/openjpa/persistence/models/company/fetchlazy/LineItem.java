/*
 * Maps an order line holding a quantity and a product, both lazily fetched and keyed by a long id,
 * and implements the persistence-capable contract by hand as a root class with no persistent
 * superclass. Public accessors go through static pc getters and setters that bypass the state
 * manager when none is attached. The state manager reads and writes fields by index through the
 * replace, provide and copy methods, where id, product and quantity are 0, 1 and 2. The name, type
 * and flag arrays use that same order. Status queries such as pcIsNew or pcIsDirty answer false or
 * null while the instance is unmanaged.
 */
package org.apache.openjpa.persistence.models.company.fetchlazy;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.ILineItem;
import org.apache.openjpa.persistence.models.company.IProduct;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity(name = "LAZ_LineItem")
public class LineItem implements ILineItem, PersistenceCapable
{
    /**
     * Seeded from the clock at class load. Each construction takes the current value and then
     * increments it, so a counter starting at 5000 gives the first instance id 5000 and the next
     * 5001. Instances built by pcNewInstance and the one handed to the registry also consume a
     * value.
     */
    private static long idCounter = System.currentTimeMillis();

    @Id
    private long id = idCounter++;

    @Basic(fetch = FetchType.LAZY)
    private int quantity;
    @OneToOne(fetch = FetchType.LAZY)
    private Product product;

    public void setQuantity(int quantity) {
        pcSetquantity(this, quantity);
    }

    public int getQuantity() {
        return pcGetquantity(this);
    }

    /**
     * The cast throws ClassCastException for an IProduct that is not this package's Product; null
     * is accepted.
     */
    public void setProduct(IProduct product) {
        pcSetproduct(this, (Product) product);
    }

    public IProduct getProduct() {
        return pcGetproduct(this);
    }

    public void setId(long id) {
        pcSetid(this, id);
    }

    public long getId() {
        return pcGetid(this);
    }

    // PersistenceCapable support; field accesses are routed through the state manager
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Returns null rather than throwing when unmanaged, a pattern shared by the other state
     * queries in this class.
     */
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        else {
            return this.pcStateManager.getGenericContext();
        }
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        else {
            return this.pcStateManager.fetchObjectId();
        }
    }

    /**
     * Resets every field to its Java default; there is no persistent superclass to clear first.
     */
    protected void pcClearFields() {
        this.id = 0L;
        this.product = null;
        this.quantity = 0;
    }

    /**
     * Builds a fresh instance, optionally blanks it, attaches the given state manager, and then
     * overwrites the id with the key from oid, which must be a LongId. The id the constructor drew
     * from the counter is therefore replaced.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear) {
        LineItem item = new LineItem();
        if (clear) {
            item.pcClearFields();
        }
        item.pcStateManager = stateManager;
        item.pcCopyKeyFieldsFromObjectId(oid);
        return item;
    }

    /**
     * Same as above without an object id, so the id is whatever the constructor or pcClearFields
     * left: 0 when clear is true, otherwise the next counter value.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear) {
        LineItem item = new LineItem();
        if (clear) {
            item.pcClearFields();
        }
        item.pcStateManager = stateManager;
        return item;
    }

    /**
     * Three own fields and no inherited ones, matching a pcInheritedFieldCount of 0.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * With nothing inherited, a negative relative index cannot belong to a superclass and is
     * rejected. Index 1 replaces product through replaceObjectField, while index 2 uses
     * replaceIntField.
     */
    public void pcReplaceField(int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        }
        else {
            switch (relative) {
            case 0: 
                this.id = this.pcStateManager.replaceLongField(this, field);
                return;
            case 1: 
                this.product = (Product) this.pcStateManager.replaceObjectField(this, field);
                return;
            case 2: 
                this.quantity = this.pcStateManager.replaceIntField(this, field);
                return;
            default: 
                throw new IllegalArgumentException();
            }
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            this.pcReplaceField(fields[i]);
        }
    }

    /**
     * Mirror of pcReplaceField that hands each current value to the state manager through the
     * callback for its type.
     */
    public void pcProvideField(int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        }
        else {
            switch (relative) {
            case 0: 
                this.pcStateManager.providedLongField(this, field, this.id);
                return;
            case 1: 
                this.pcStateManager.providedObjectField(this, field, this.product);
                return;
            case 2: 
                this.pcStateManager.providedIntField(this, field, this.quantity);
                return;
            default: 
                throw new IllegalArgumentException();
            }
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            this.pcProvideField(fields[i]);
        }
    }

    /**
     * Plain field-to-field copy by local index; the caller has already checked that both instances
     * share a state manager.
     */
    protected void pcCopyField(LineItem source, int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        }
        else {
            switch (relative) {
            case 0: 
                this.id = source.id;
                return;
            case 1: 
                this.product = source.product;
                return;
            case 2: 
                this.quantity = source.quantity;
                return;
            default: 
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Same contract as in Employee: both instances must share one non-null state manager,
     * otherwise IllegalArgumentException or IllegalStateException is thrown.
     */
    public void pcCopyFields(Object other, int[] fields) {
        LineItem source = (LineItem) other;
        if (source.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        else if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        else {
            for (int i = 0; i < fields.length; i++) {
                this.pcCopyField(source, fields[i]);
            }
        }
    }

    /**
     * When managed, the read is reported to the state manager before the id field is returned.
     */
    private static final long pcGetid(LineItem item) {
        if (item.pcStateManager == null) {
            return item.id;
        }
        else {
            int field = pcInheritedFieldCount + 0;
            item.pcStateManager.accessingField(field);
            return item.id;
        }
    }

    /**
     * Even the id setter goes through the state manager when one is attached; the field itself is
     * not written in that branch.
     */
    private static final void pcSetid(LineItem item, long id) {
        if (item.pcStateManager == null) {
            item.id = id;
        }
        else {
            item.pcStateManager.settingLongField(item, pcInheritedFieldCount + 0, item.id, id, 0);
        }
    }

    private static final Product pcGetproduct(LineItem item) {
        if (item.pcStateManager == null) {
            return item.product;
        }
        else {
            int field = pcInheritedFieldCount + 1;
            item.pcStateManager.accessingField(field);
            return item.product;
        }
    }

    private static final void pcSetproduct(LineItem item, Product product) {
        if (item.pcStateManager == null) {
            item.product = product;
        }
        else {
            item.pcStateManager.settingObjectField(item, pcInheritedFieldCount + 1, item.product, product, 0);
        }
    }

    private static final int pcGetquantity(LineItem item) {
        if (item.pcStateManager == null) {
            return item.quantity;
        }
        else {
            int field = pcInheritedFieldCount + 2;
            item.pcStateManager.accessingField(field);
            return item.quantity;
        }
    }

    private static final void pcSetquantity(LineItem item, int quantity) {
        if (item.pcStateManager == null) {
            item.quantity = quantity;
        }
        else {
            item.pcStateManager.settingIntField(item, pcInheritedFieldCount + 2, item.quantity, quantity, 0);
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Casts oid to LongId and hands its value to the consumer as field 0 plus the inherited
     * offset, which here is index 0.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        LongId longId = (LongId) oid;
        consumer.storeLongField(0 + pcInheritedFieldCount, longId.getId());
    }

    /**
     * Writes the key straight into id without involving the state manager; pcNewInstance calls
     * this after attaching the manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId longId = (LongId) oid;
        this.id = longId.getId();
    }

    /**
     * The key must be a String and is passed with this class to the LongId constructor; any other
     * type fails the cast.
     */
    public Object pcNewObjectIdInstance(Object key) {
        return new LongId(org.apache.openjpa.persistence.models.company.fetchlazy.LineItem.class, (String) key);
    }

    /**
     * Builds the identity from the current field value, read directly rather than through pcGetid.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(org.apache.openjpa.persistence.models.company.fetchlazy.LineItem.class, this.id);
    }

    /**
     * Zero because there is no persistent superclass, so every absolute index equals the local
     * one.
     */
    private static int pcInheritedFieldCount = 0;

    private static String[] pcFieldNames = new String[] { "id", "product",
            "quantity" };

    private static Class[] pcFieldTypes = new Class[] { long.class, Product.class,
            int.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 5, 21 };

    private static Class pcPCSuperclass = null;

    static {
        // Placed after the static fields it uses, so they are set when registration runs. The
        // instance created here draws an id from idCounter, which is initialised earlier in source
        // order.
        PCRegistry.register(org.apache.openjpa.persistence.models.company.fetchlazy.LineItem.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "LAZ_LineItem", new LineItem ());
    }

    /**
     * Null while the instance is unmanaged; every pc method checks it to choose between direct
     * field access and delegation. Marked transient, so Java serialization skips it.
     */
    protected transient StateManager pcStateManager;

    public LineItem() {
    }

    /**
     * Three-valued. With a state manager, its answer is returned. Without one, a detached state
     * other than DESERIALIZED means TRUE. Because pcisDetachedStateDefinitive returns false, an
     * unmanaged instance with no such detached state yields null, meaning unknown, rather than
     * FALSE.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            else {
                return Boolean.FALSE;
            }
        }
        else if (this.pcGetDetachedState() != null
                && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        else if (!this.pcisDetachedStateDefinitive()) {
            return null;
        }
        else {
            return Boolean.FALSE;
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }

    /**
     * Holds whatever pcSetDetachedState stored; transient like the state manager.
     */
    private transient Object pcDetachedState;

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        else {
            return this.pcStateManager.isDeleted();
        }
    }

    /**
     * RedefinitionHelper.dirtyCheck is given the manager before isDirty is asked, so the answer
     * reflects that check; both calls use the same local reference.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        else {
            StateManager stateManager = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(stateManager);
            return stateManager.isDirty();
        }
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        else {
            return this.pcStateManager.isNew();
        }
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        else {
            return this.pcStateManager.isPersistent();
        }
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        else {
            return this.pcStateManager.isTransactional();
        }
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        else {
            return this.pcStateManager.serializing();
        }
    }

    /**
     * Silently ignored while unmanaged.
     */
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        else {
            return this.pcStateManager.getVersion();
        }
    }

    /**
     * An attached manager decides what replaces it: its replaceStateManager result is stored, not
     * the argument. With none attached, the argument is stored directly.
     */
    public void pcReplaceStateManager(StateManager stateManager)
            throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager
                    .replaceStateManager(stateManager);
        }
        else {
            this.pcStateManager = stateManager;
        }
    }
}
