/*
 * Defines a standalone persistent line item with an int id key, a quantity and a product
 * reference. It has no persistent superclass, so it carries its own state manager and
 * detached-state fields. Ids come from a static counter bumped in the constructor, and object ids
 * are IntId values tied to LineItem.class. Field access is direct when no state manager is
 * attached and routed through it otherwise, with absolute indices starting at 0. Most status
 * queries return false or null for an unmanaged instance and otherwise ask the state manager.
 */
package org.apache.openjpa.persistence.models.company.idclass;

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
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity(name = "IDC_LineItem")
public class LineItem implements ILineItem, PersistenceCapable {

    /**
     * Shared counter for new ids. The registration instance built in the static block takes id 2
     * during class initialization, so the first LineItem created afterwards gets 3.
     */
    private static int ids = 1;

    @Id
    private int id;

    @Basic
    private int quantity;

    @OneToOne
    private Product product;

    /**
     * Default constructor.
     */
    public LineItem() {
        // Pre-increment, so ids start at 2. pcNewInstance also runs this constructor and consumes
        // a counter value even when the id is later cleared or replaced from an object id.
        this.id = ++ids;
    }

    public void setQuantity(int quantity) {
        pcSetquantity(this, quantity);
    }

    public int getQuantity() {
        return pcGetquantity(this);
    }

    public void setProduct(IProduct product) {
        // The cast throws ClassCastException for any IProduct that is not this package's Product,
        // while null clears the reference.
        pcSetproduct(this, (Product)product);
    }

    public IProduct getProduct() {
        return pcGetproduct(this);
    }
    /**
     * With no persistent superclass, absolute and relative indices coincide, so negative relative
     * indices are rejected rather than delegated.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Fixes the indices id 0, product 1, quantity 2; the switches and the count of 3 in
     * pcGetManagedFieldCount depend on this order.
     */
    private static String[] pcFieldNames = { "id", "product", "quantity", };

    private static Class[] pcFieldTypes = { int.class, Product.class, int.class, };

    private static byte[] pcFieldFlags = { 26, 10, 26, };

    private static Class pcPCSuperclass = null;

    static {
        // The arrays and the id counter are declared above, so they are already initialized when
        // this runs and builds the registered instance.
        PCRegistry.register(LineItem.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "IDC_LineItem",
            new LineItem());
    }

    /**
     * Null while the instance is unmanaged; the field helpers and most status methods test it
     * first.
     */
    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        id = 0;
        product = null;
        quantity = 0;
    }

    /**
     * The key copy comes last so that clearing cannot reset it. val must be an IntId, or
     * pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object val, boolean clear) {
        LineItem result = new LineItem();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(val);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        LineItem result = new LineItem();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Negative relative indices throw instead of delegating, because there is no persistent
     * superclass to hand them to.
     */
    public void pcReplaceField(int field) {
        int relativeField = field - pcInheritedFieldCount;
        if (relativeField < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeField) {
        case 0:
            this.id = pcStateManager.replaceIntField(this, field);
            return;
        case 1:
            this.product = (Product) pcStateManager.replaceObjectField(this, field);
            return;
        case 2:
            this.quantity = pcStateManager.replaceIntField(this, field);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int field) {
        int relativeField = field - pcInheritedFieldCount;
        if (relativeField < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeField) {
        case 0:
            pcStateManager.providedIntField(this, field, id);
            return;
        case 1:
            pcStateManager.providedObjectField(this, field, product);
            return;
        case 2:
            pcStateManager.providedIntField(this, field, quantity);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    protected void pcCopyField(LineItem pc, int field) {
        int relativeField = field - pcInheritedFieldCount;
        if (relativeField < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeField) {
        case 0:
            this.id = pc.id;
            return;
        case 1:
            this.product = pc.product;
            return;
        case 2:
            this.quantity = pc.quantity;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Requires a shared, non-null state manager: mismatched managers throw
     * IllegalArgumentException, and two unmanaged instances throw IllegalStateException.
     */
    public void pcCopyFields(Object pc, int[] fields) {
        LineItem sm = (LineItem) pc;
        if (sm.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(sm, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper.dirtyCheck runs on the manager before isDirty is asked, so the answer
     * reflects that check.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager pcSM = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(pcSM);
        return pcSM.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    /**
     * Does nothing for an unmanaged instance; otherwise it marks the named field dirty through the
     * manager.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * An attached manager decides its successor, and the returned value is stored, which may
     * differ from sm; only an unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Both overloads refuse to copy the key into an object id and throw InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    /**
     * obj must be an IntId. Its value is handed to the consumer for absolute index 0 (the id
     * field) rather than written to the field here.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object obj) {
        IntId o = (IntId) obj;
        consumer.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Writes the id straight into the field, bypassing any state manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        IntId o = (IntId) obj;
        this.id = o.getId();
    }

    /**
     * oid is cast to String, so any other type throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(LineItem.class, (String) oid);
    }

    /**
     * Builds the id from the field read directly, without reporting the access to a state manager.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(LineItem.class, this.id);
    }

    /**
     * Key-field accessor at relative index 0, following the same direct-or-managed pattern as the
     * product and quantity helpers.
     */
    private static final int pcGetid(LineItem inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    /**
     * When managed, the new id reaches the field only through settingIntField; nothing is assigned
     * here.
     */
    private static final void pcSetid(LineItem inst, int id) {
        if (inst.pcStateManager == null) {
            inst.id = id;
            return;
        }
        inst.pcStateManager.settingIntField(inst, (pcInheritedFieldCount + 0), inst.id, id, 0);
    }

    private static final Product pcGetproduct(LineItem inst) {
        if (inst.pcStateManager == null) {
            return inst.product;
        }
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.product;
    }

    private static final void pcSetproduct(LineItem inst, Product product) {
        if (inst.pcStateManager == null) {
            inst.product = product;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, (pcInheritedFieldCount + 1), inst.product, product, 0);
    }

    private static final int pcGetquantity(LineItem inst) {
        if (inst.pcStateManager == null) {
            return inst.quantity;
        }
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.quantity;
    }

    private static final void pcSetquantity(LineItem inst, int quantity) {
        if (inst.pcStateManager == null) {
            inst.quantity = quantity;
            return;
        }
        // Managed writes hand old and new quantity to settingIntField instead of assigning the
        // field.
        inst.pcStateManager.settingIntField(inst, (pcInheritedFieldCount + 2), inst.quantity, quantity, 0);
    }


    /**
     * Returns a three-way answer: an attached manager's isDetached decides first. Otherwise a
     * stored detached state other than DESERIALIZED gives TRUE, and because
     * pcisDetachedStateDefinitive returns false, every remaining case gives null rather than
     * FALSE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }

        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive()) {
            return null;
        } else {
            return Boolean.FALSE;
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Transient, so default Java serialization does not write it; pcIsDetached reads it through
     * pcGetDetachedState.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object o) {
        pcDetachedState = o;
    }
}
