/*
 * LineItem is a root entity holding an id, a product reference and a quantity. Instead of
 * inheriting its persistence plumbing it carries its own: the StateManager and detached-state
 * fields, state queries that answer false or null when no manager is attached, and LongId handling
 * for its long id. Accessors route through static pcGet/pcSet helpers that read or write directly
 * when unmanaged and otherwise report to the StateManager. The manager drives fields by index,
 * with 0 for id, 1 for product and 2 for quantity. Ids come from a static counter seeded with the
 * clock, and every construction takes the next value.
 */
package org.apache.openjpa.persistence.models.company.basic;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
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

/**
 * A line item of the basic model (entity BAS_LineItem).
 */
@Entity(name = "BAS_LineItem")
public class LineItem implements ILineItem, PersistenceCapable {
    
    /**
     * Seeded when the class loads, and incremented by every construction, including the sample
     * passed to PCRegistry and each pcNewInstance call. For example, if loading happens at
     * millisecond T, the registration instance gets T and the next LineItem gets T+1.
     */
    private static long idCounter = System.currentTimeMillis();
    @Id
    private long     id = idCounter++;
    @OneToOne
    private Product product;
    @Basic 
    private int      quantity;
    
    public LineItem() {}

    public void setQuantity(int quantity) {
        pcSetquantity( this, quantity);
    }
    public int getQuantity() {
        return pcGetquantity( this );
    }

    public void setProduct(IProduct product) {
        pcSetproduct( this, (Product)product );
    }
    public IProduct getProduct() {
        return pcGetproduct( this );
    }

    public void setId(long id) {
        pcSetid( this, id );
    }
    public long getId() {
        return pcGetid( this );
    }
    
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * No superclass to clear, so the primitives go back to 0 and product to null. This discards
     * the counter id, and only the oid overload of pcNewInstance puts an id back.
     */
    protected void pcClearFields() {
        id = 0;
        product = null;
        quantity = 0;
    }

    /**
     * Example: for a LongId holding 42 with flag true, the new item first draws a counter id, is
     * zeroed, gets the manager, and then takes id 42 from the oid.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object obj, boolean flag) {
        LineItem new1 = new LineItem();
        if (flag)
            new1.pcClearFields();
        new1.pcStateManager = stateManager;
        new1.pcCopyKeyFieldsFromObjectId(obj);
        return new1;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean flag) {
        LineItem new1 = new LineItem();
        if (flag)
            new1.pcClearFields();
        new1.pcStateManager = stateManager;
        return new1;
    }

    /**
     * Returns 3 with nothing added, because there is no persistent superclass.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    public void pcReplaceField(int fieldIndex) {
        // pcInheritedFieldCount stays at its default 0, so relative and absolute indices are
        // equal. A negative index has no superclass to go to and throws.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                id = pcStateManager.replaceLongField(this, fieldIndex);
                return;
            case 1:
                product = (Product) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 2:
                quantity = pcStateManager.replaceIntField(this, fieldIndex);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int indices[]) {
        int index = 0;
        for (int count = indices.length; index < count; index++)
            pcReplaceField(indices[index]);
    }

    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                pcStateManager.providedLongField(this, fieldIndex, id);
                return;
            case 1:
                pcStateManager.providedObjectField(this, fieldIndex, product);
                return;
            case 2:
                pcStateManager.providedIntField(this, fieldIndex, quantity);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int indices[]) {
        int index = 0;
        for (int count = indices.length; index < count; index++)
            pcProvideField(indices[index]);
    }

    protected void pcCopyField(LineItem from, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                id = from.id;
                return;
            case 1:
                product = from.product;
                return;
            case 2:
                quantity = from.quantity;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * The cast throws ClassCastException for a non-LineItem source. A different manager throws
     * IllegalArgumentException, and two unmanaged instances throw IllegalStateException.
     */
    public void pcCopyFields(Object from, int indices[]) {
        LineItem copy = (LineItem) from;
        if (copy.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        int index = 0;
        for (int count = indices.length; index < count; index++)
            pcCopyField(copy, indices[index]);
    }

    /**
     * Both fields are transient, so default Java serialization carries neither the manager nor the
     * detached state.
     */
    protected transient StateManager pcStateManager;
    private transient Object       pcDetachedState;

    /**
     * This and each state query below answer an unmanaged instance without a manager: null for
     * context, object id and version, and false for the boolean flags.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted();
    }

    /**
     * The manager is copied to a local and passed to RedefinitionHelper.dirtyCheck before isDirty
     * is read from it.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        } else {
            StateManager stateManager = pcStateManager;
            RedefinitionHelper.dirtyCheck(stateManager);
            return stateManager.isDirty();
        }
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing();
    }

    /**
     * A dirty mark on an unmanaged instance is ignored.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        } else {
            pcStateManager.dirty(fieldName);
            return;
        }
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }

    /**
     * An attached manager's replaceStateManager decides the new value. Only when none is attached
     * is sm stored as given.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object fromObject) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    /**
     * Requires a LongId and hands its value to the consumer at absolute index 0, the id field.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object fromObject) {
        LongId oid = (LongId) fromObject;
        consumer.storeLongField(0 + pcInheritedFieldCount, oid.getId());
    }

    /**
     * Sets id directly without notifying the StateManager. pcNewInstance calls it right after
     * attaching the manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object fromObject) {
        LongId oid = (LongId) fromObject;
        id = oid.getId();
    }

    /**
     * The argument must be a String, otherwise a ClassCastException is thrown; the LongId is built
     * from that string form.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new LongId(LineItem.class, (String) obj);
    }

    /**
     * Builds the id from the field directly, without calling accessingField.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(LineItem.class, id);
    }

    private static final long pcGetid(LineItem to) {
        if (to.pcStateManager == null) {
            return to.id;
        } else {
            to.pcStateManager
                    .accessingField(LineItem.pcInheritedFieldCount + 0);
            return to.id;
        }
    }

    private static final void pcSetid(LineItem to, long set) {
        if (to.pcStateManager == null)
            to.id = set;
        else
            to.pcStateManager.settingLongField(to, pcInheritedFieldCount + 0,
            to.id, set, 0);
    }

    private static final Product pcGetproduct(LineItem to) {
        if (to.pcStateManager == null) {
            return to.product;
        } else {
            to.pcStateManager.accessingField(LineItem.pcInheritedFieldCount + 1);
            return to.product;
        }
    }

    private static final void pcSetproduct(LineItem to, Product set) {
        if (to.pcStateManager == null)
            to.product = set;
        else
            to.pcStateManager.settingObjectField(to, pcInheritedFieldCount + 1,
            to.product, set, 0);
    }

    private static final int pcGetquantity(LineItem to) {
        if (to.pcStateManager == null) {
            return to.quantity;
        } else {
            to.pcStateManager
                    .accessingField(LineItem.pcInheritedFieldCount + 2);
            return to.quantity;
        }
    }

    private static final void pcSetquantity(LineItem to, int set) {
        if (to.pcStateManager == null)
            to.quantity = set;
        else
            to.pcStateManager.settingIntField(to, pcInheritedFieldCount + 2,
            to.quantity, set, 0);
    }

    /**
     * Never assigned, so it stays 0 because there is no superclass to count.
     */
    private static int pcInheritedFieldCount;
    private static String  pcFieldNames[]      = { "id", "product", "quantity"       };
    private static Class pcFieldTypes[]      = { Long.TYPE, Product.class, Integer.TYPE };
    private static byte pcFieldFlags[]      = { 26, 10, 26 };
    /**
     * null tells PCRegistry that LineItem has no persistent superclass.
     */
    private static Class pcPCSuperclass     = null;

    static {
        PCRegistry.register(LineItem.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "BAS_LineItem", new LineItem());
    }

    /**
     * Gives a three-valued answer. An attached manager decides outright. Without one, a stored
     * detached state other than DESERIALIZED means TRUE, while null or DESERIALIZED yields null,
     * meaning unknown, because pcisDetachedStateDefinitive returns false.
     */
    @Override 
    public Boolean pcIsDetached() {
        if( this.pcStateManager != null ) {
            if ( this.pcStateManager.isDetached() )
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }

        if ( this.pcGetDetachedState() == null ||
                this.pcGetDetachedState() == PersistenceCapable.DESERIALIZED ) {
            if ( !pcisDetachedStateDefinitive() )
                return null;
            return Boolean.FALSE;
        }

        return Boolean.TRUE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }
}
