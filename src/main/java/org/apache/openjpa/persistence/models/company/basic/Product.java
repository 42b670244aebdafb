/*
 * Models a product with a name, raw image bytes, a float price, a many-to-many set of distributing
 * companies and a long id, along with the persistence-capable plumbing a state manager drives.
 * Public accessors delegate to static pcGet/pcSet helpers. These touch the field directly while
 * unmanaged and otherwise report each read or write to pcStateManager by absolute field index.
 * Product can create fresh instances for the state manager through pcNewInstance, and its static
 * block registers a prototype instance with PCRegistry. Field indexes follow pcFieldNames order
 * and drive every switch in the file.
 */
package org.apache.openjpa.persistence.models.company.basic;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.ICompany;
import org.apache.openjpa.persistence.models.company.IProduct;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity(name = "BAS_Product")
public class Product
    implements IProduct, PersistenceCapable {
    // generate some unique ids for the entities
    // assumes that each session will get a unique currentTimeMillis,
    // which should be reasonable
    private static long idCounter = System.currentTimeMillis();

    /**
     * Assigned from the shared static counter at construction, which then advances. The registry
     * prototype and instances made by pcNewInstance also consume values. For example, if the
     * counter starts at 500, the prototype takes 500, so the first application-created Product
     * gets 501.
     */
    @Id
    private long id = idCounter++;

    @Basic
    private String name;

    /**
     * Handled as an object field in the state manager calls below. When unmanaged, the setter
     * keeps the caller's array reference, so later changes to that array show through getImage.
     */
    @Basic
    private byte[] image;

    @Basic
    private float price;

    /**
     * Starts as an empty HashSet, but pcClearFields sets it to null, so code reading a cleared
     * instance must expect null.
     */
    @ManyToMany
    private Set<Company> distributors = new HashSet<>();

    public void setName(String name) {
        pcSetname(this, name);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setImage(byte[] image) {
        pcSetimage(this, image);
    }

    public byte[] getImage() {
        return pcGetimage(this);
    }

    public void setPrice(float price) {
        pcSetprice(this, price);
    }

    public float getPrice() {
        return pcGetprice(this);
    }

    /**
     * The cast is unchecked, so any set of ICompany subtypes is accepted as is; elements that are
     * not Company fail only later, when read as Company.
     */
    @SuppressWarnings("unchecked")
    public void setDistributors(Set<? extends ICompany> distributors) {
        pcSetdistributors(this, (Set<Company>) distributors);
    }

    /**
     * Returns the stored set itself, so changes made through it do not pass through
     * pcSetdistributors.
     */
    public Set<Company> getDistributors() {
        return pcGetdistributors(this);
    }

    public void setId(long id) {
        pcSetid(this, id);
    }

    public long getId() {
        return pcGetid(this);
    }


    /* <persistence-capable> */

    private static int pcInheritedFieldCount = 0;
    /**
     * Index order used throughout: distributors 0, id 1, image 2, name 3, price 4; pcFieldTypes
     * and pcFieldFlags follow the same order.
     */
    private static String[] pcFieldNames = new String[] { "distributors", "id",
        "image", "name", "price", };
    /**
     * The long and float entries use primitive TYPE, matching replaceLongField and
     * replaceFloatField, while Set and byte[] go through the object variants.
     */
    private static Class[] pcFieldTypes = new Class[] { Set.class,
        java.lang.Long.TYPE, byte[].class, java.lang.String.class,
        java.lang.Float.TYPE, };
    /**
     * Flag bytes in pcFieldNames order, passed unchanged to PCRegistry; distributors has its own
     * value and the other four share one.
     */
    private static byte[] pcFieldFlags = new byte[] { 5, 26, 26, 26, 26, };
    private static Class pcPCSuperclass = null;

    static {
        // Runs at class initialisation after idCounter is set; the new Product() passed last is a
        // concrete prototype, which the abstract Person cannot provide.
        PCRegistry.register(Product.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "BAS_Product", new Product());
    }

    /**
     * Null while unmanaged; every pc method branches on it.
     */
    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default, leaving distributors null rather than an
     * empty set.
     */
    protected void pcClearFields() {
        distributors = null;
        id = 0;
        image = null;
        name = null;
        price = 0;
    }

    /**
     * The constructor runs first and consumes a counter value. Fields are then cleared if
     * requested, the manager is attached directly, and id is finally overwritten from the LongId
     * in oid. Clearing after the key copy would instead reset id to 0.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
                                            boolean clear) {
        Product result = new Product();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Like the overload above but without a key: id keeps its counter value unless clear is true,
     * in which case it becomes 0.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Product result = new Product();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must match the five entries of pcFieldNames; the switches reject any local index outside 0
     * to 4.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    /**
     * Loads one field from the state manager by absolute index minus pcInheritedFieldCount. For
     * example, f = 4 selects price through replaceFloatField, while f = 5 or a negative local
     * index throws IllegalArgumentException. Set and byte[] come back as Object and are cast.
     */
    public void pcReplaceField(int f) {
        f -= pcInheritedFieldCount;
        if (f < 0)
            throw new IllegalArgumentException();
        switch (f) {
            case 0:
                distributors = (Set) pcStateManager.replaceObjectField(this, f
                    + pcInheritedFieldCount);
                return;
            case 1:
                id = pcStateManager.replaceLongField(this, f
                    + pcInheritedFieldCount);
                return;
            case 2:
                image = (byte[]) pcStateManager.replaceObjectField(this, f
                    + pcInheritedFieldCount);
                return;
            case 3:
                name = (String) pcStateManager.replaceStringField(this, f
                    + pcInheritedFieldCount);
                return;
            case 4:
                price = pcStateManager.replaceFloatField(this, f
                    + pcInheritedFieldCount);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Processes indexes in order; a bad index throws part-way and leaves the earlier fields
     * already replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Hands one field's current value to the state manager through the typed provided call for
     * that field; the manager is dereferenced unchecked, so it must be attached.
     */
    public void pcProvideField(int f) {
        f -= pcInheritedFieldCount;
        if (f < 0)
            throw new IllegalArgumentException();
        switch (f) {
            case 0:
                pcStateManager.providedObjectField(this, f
                    + pcInheritedFieldCount, distributors);
                return;
            case 1:
                pcStateManager.providedLongField(this, f
                    + pcInheritedFieldCount, id);
                return;
            case 2:
                pcStateManager.providedObjectField(this, f
                    + pcInheritedFieldCount, image);
                return;
            case 3:
                pcStateManager.providedStringField(this, f
                    + pcInheritedFieldCount, name);
                return;
            case 4:
                pcStateManager.providedFloatField(this, f
                    + pcInheritedFieldCount, price);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies a single field by reference from another Product, sharing the same Set and byte[]
     * instances, with no state manager notification.
     */
    protected void pcCopyField(Product objPC, int f) {
        f -= pcInheritedFieldCount;
        if (f < 0)
            throw new IllegalArgumentException();
        switch (f) {
            case 0:
                distributors = objPC.distributors;
                return;
            case 1:
                id = objPC.id;
                return;
            case 2:
                image = objPC.image;
                return;
            case 3:
                name = objPC.name;
                return;
            case 4:
                price = objPC.price;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both objects must have the same non-null state manager; an unmanaged pair passes the
     * equality check and then fails on the null check with IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] fields) {
        Product objPC = (Product) obj;
        if (objPC.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(objPC, fields[i]);
    }

    /**
     * Unmanaged objects answer null here and in pcFetchObjectId and pcGetVersion, and false in the
     * boolean status queries that follow.
     */
    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null
            : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager
            .fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper.dirtyCheck runs before isDirty is read; an unmanaged object is never
     * reported dirty.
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
        return (pcStateManager == null) ? false : pcStateManager
            .isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager
            .isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager
            .serializing();
    }

    /**
     * Does nothing for an unmanaged object.
     */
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
     * An attached manager chooses its successor via replaceStateManager; sm is installed directly
     * only when none is attached.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Always throws InternalException, as does the overload below.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Id is index 1 in this class, so the key goes to the consumer at 1 + pcInheritedFieldCount;
     * Person uses 2 because its field list orders differently.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        LongId o = (LongId) oid;
        consumer.storeLongField(1 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Called by pcNewInstance to set id from a LongId; it writes the field directly.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        id = o.getId();
    }

    /**
     * Builds a LongId from a String key; any other argument type fails the cast.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new LongId(Product.class, (String) oid);
    }

    /**
     * Builds the identity from the raw id field, tied to Product.class.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(Product.class, id);
    }

    /**
     * Read helper with the same shape for all five fields: a managed object reports the access by
     * absolute index, then the field is returned.
     */
    private static final Set pcGetdistributors(Product objPC) {
        if (objPC.pcStateManager == null)
            return objPC.distributors;
        objPC.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return objPC.distributors;
    }

    /**
     * Write helper: an unmanaged object is assigned directly, while a managed one passes the old
     * and new values to settingObjectField and leaves the field untouched here.
     */
    private static final void pcSetdistributors(Product objPC, Set val) {
        if (objPC.pcStateManager == null) {
            objPC.distributors = val;
            return;
        }
        objPC.pcStateManager.settingObjectField(objPC, pcInheritedFieldCount
            + 0, objPC.distributors, val, 0);
    }

    private static final long pcGetid(Product objPC) {
        if (objPC.pcStateManager == null)
            return objPC.id;
        objPC.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return objPC.id;
    }

    private static final void pcSetid(Product objPC, long val) {
        if (objPC.pcStateManager == null) {
            objPC.id = val;
            return;
        }
        objPC.pcStateManager.settingLongField(objPC, pcInheritedFieldCount + 1,
            objPC.id, val, 0);
    }

    private static final byte[] pcGetimage(Product objPC) {
        if (objPC.pcStateManager == null)
            return objPC.image;
        objPC.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return objPC.image;
    }

    private static final void pcSetimage(Product objPC, byte[] val) {
        if (objPC.pcStateManager == null) {
            objPC.image = val;
            return;
        }
        objPC.pcStateManager.settingObjectField(objPC, pcInheritedFieldCount
            + 2, objPC.image, val, 0);
    }

    private static final String pcGetname(Product objPC) {
        if (objPC.pcStateManager == null)
            return objPC.name;
        objPC.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return objPC.name;
    }

    private static final void pcSetname(Product objPC, String val) {
        if (objPC.pcStateManager == null) {
            objPC.name = val;
            return;
        }
        objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount
            + 3, objPC.name, val, 0);
    }

    /**
     * Float read at index 4, the last managed slot.
     */
    private static final float pcGetprice(Product objPC) {
        if (objPC.pcStateManager == null)
            return objPC.price;
        objPC.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return objPC.price;
    }

    /**
     * settingFloatField carries the old and new price; as with the other setters, the field is
     * written here only when unmanaged.
     */
    private static final void pcSetprice(Product objPC, float val) {
        if (objPC.pcStateManager == null) {
            objPC.price = val;
            return;
        }
        objPC.pcStateManager.settingFloatField(objPC, pcInheritedFieldCount
            + 4, objPC.price, val, 0);
    }

    /**
     * Three-way detach check: the manager's answer when managed, and TRUE when detached state is
     * set and is not the DESERIALIZED marker. Otherwise the result is null, since
     * pcisDetachedStateDefinitive is false, so FALSE is never returned without a manager.
     */
    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }

    /**
     * Holds detached state while unmanaged; it is transient, so default serialisation skips it.
     */
    private transient java.lang.Object pcDetachedState;

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object state) {
        pcDetachedState = state;
    }

}
