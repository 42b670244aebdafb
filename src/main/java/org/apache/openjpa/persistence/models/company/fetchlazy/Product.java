/*
 * Lazily fetched product entity holding a name, image bytes, a price and a many-to-many set of
 * distributing companies, keyed by a long id. Public getters and setters go through static helpers
 * that consult an attached StateManager, or access the fields directly when none is attached.
 * pcReplaceField, pcProvideField and pcCopyField move values by an index equal to the field's
 * position in pcFieldNames plus pcInheritedFieldCount. The class registers a prototype instance
 * with PCRegistry at load time. pcNewInstance builds fresh instances, optionally clearing them,
 * attaching a manager and loading the key from a LongId.
 */
package org.apache.openjpa.persistence.models.company.fetchlazy;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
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

@Entity(name = "LAZ_Product")
public class Product implements IProduct, PersistenceCapable {

    /**
     * Shared by all products and bumped on every construction, including the prototype created
     * during registration and each instance made by pcNewInstance. Each of these therefore
     * consumes a counter value, even when its id is later overwritten from an object id.
     */
    private static long idCounter = System.currentTimeMillis();
    @Id
    private long id = idCounter++;
    @Basic(fetch = FetchType.LAZY)
    private String name;
    @Basic(fetch = FetchType.LAZY)
    private byte[] image;
    @Basic(fetch = FetchType.LAZY)
    private float price;

    /**
     * Starts as an empty HashSet for each new instance; pcClearFields sets it to null, so code
     * reading a cleared instance must allow for null.
     */
    @ManyToMany(fetch=FetchType.LAZY)
    private Set<Company> distributors = new HashSet();

    public Product() {
    }

    public void setName(String n) {
        pcSetname(this, n);
    }

    public String getName() {
        return pcGetname(this);
    }

    /**
     * On an unmanaged product the array is stored exactly as passed, so a caller that later
     * changes the array also changes the product's image.
     */
    public void setImage(byte[] m) {
        pcSetimage(this, m);
    }

    public byte[] getImage() {
        return pcGetimage(this);
    }

    public void setPrice(float p) {
        pcSetprice(this, p);
    }

    public float getPrice() {
        return pcGetprice(this);
    }

    /**
     * Accepts any set of ICompany but stores it untyped, so elements are not checked to be
     * Company, although getDistributors returns the same set as Set<Company>.
     */
    @Override
    public void setDistributors(Set<? extends ICompany> distributors) {
        pcSetdistributors(this, distributors);
    }

    @Override
    public Set<Company> getDistributors() {
        return pcGetdistributors(this);
    }

    public void setId(long id) {
        pcSetid(this, id);
    }

    public long getId() {
        return pcGetid(this);
    }


	/* Define for enhancer. */
    private static int pcInheritedFieldCount;
    /**
     * Positions give the relative indices distributors 0, id 1, image 2, name 3, price 4; the
     * three arrays and every switch below must keep this order.
     */
    private static String[] pcFieldNames = {"distributors", "id", "image", "name", "price"};
    private static Class[] pcFieldTypes = {Set.class, long.class, byte[].class, String.class, float.class};
    private static byte[] pcFieldFlags = {
        5, 26, 21, 21, 21
    };
    private static Class pcPCSuperclass;

    static {
        // Runs after the arrays and idCounter are initialized, since static initializers execute
        // in textual order. Passing new Product() constructs an instance during class
        // initialization, which takes one id from idCounter and builds an empty distributors set.
        PCRegistry.register(Product.class, pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "LAZ_Product",
            new Product());
    }

    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every field to its Java default, including null for distributors and 0 for both id
     * and price.
     */
    protected void pcClearFields() {
        distributors = null;
        id = (long) 0;
        image = null;
        name = null;
        price = (float) 0;
    }

    /**
     * Builds a fresh product, clears it when only key fields are wanted, attaches the given
     * manager directly and copies the key from pcOID. Without clearing, the constructor's empty
     * set and other defaults remain, and id always ends as the LongId value, for example 42 for a
     * LongId of 42. A pcOID that is not a LongId fails the cast.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcOID, boolean pcCopyKeyFieldsOnly) {
        org.apache.openjpa.persistence.models.company.fetchlazy.Product result = new org.apache.openjpa.persistence.models.company.fetchlazy.Product();
        if (pcCopyKeyFieldsOnly) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(pcOID);
        return result;
    }

    /**
     * Same as the factory above but without an object id, so an uncleared result keeps its
     * counter-assigned id and empty distributors set.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFieldsOnly) {
        org.apache.openjpa.persistence.models.company.fetchlazy.Product result = new org.apache.openjpa.persistence.models.company.fetchlazy.Product();
        if (pcCopyKeyFieldsOnly) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Five, matching the array lengths; indices 0 to 4 are the only ones the switches accept.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    /**
     * Takes one value per absolute index from the state manager, with pcInheritedFieldCount never
     * assigned and therefore 0; index 4 replaces price through replaceFloatField. Out-of-range
     * indices throw IllegalArgumentException, and a null manager makes the call fail with
     * NullPointerException.
     */
    public void pcReplaceField(int field) {
        //Make sure that we are passed a valid field index.
        int relativeField = field - pcInheritedFieldCount;
        if (relativeField < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeField) {
            case 0:
                this.distributors = (java.util.Set) pcStateManager.replaceObjectField(this, field);
                return;
            case 1:
                this.id = pcStateManager.replaceLongField(this, field);
                return;
            case 2:
                this.image = (byte[]) pcStateManager.replaceObjectField(this, field);
                return;
            case 3:
                this.name = (String) pcStateManager.replaceStringField(this, field);
                return;
            case 4:
                this.price = (float) pcStateManager.replaceFloatField(this, field);
                return;
            default: //Should never get a bad field here
                throw new IllegalArgumentException();
        }
    }

    /**
     * Stops at the first invalid index, leaving the earlier fields already replaced.
     */
    public void pcReplaceFields(int[] field) {
        for (int i = 0; i < field.length; i++) {
            pcReplaceField(field[i]);
        }
    }

    /**
     * Pushes the current value of the indexed field to the manager through the typed provided
     * method matching that field, with the object variant used for both distributors and image.
     */
    public void pcProvideField(int field) {
        //Make sure that we are passed a valid field index.
        int relativeField = field - pcInheritedFieldCount;
        if (relativeField < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeField) {
            case 0:
                pcStateManager.providedObjectField(this, field, distributors);
                return;
            case 1:
                pcStateManager.providedLongField(this, field, id);
                return;
            case 2:
                pcStateManager.providedObjectField(this, field, image);
                return;
            case 3:
                pcStateManager.providedStringField(this, field, name);
                return;
            case 4:
                pcStateManager.providedFloatField(this, field, price);
                return;
            default: //Should never get a bad field here
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] field) {
        for (int i = 0; i < field.length; i++) {
            pcProvideField(field[i]);
        }
    }

    /**
     * Copies by reference, so after copying index 0 or 2 both products share the same set or the
     * same array.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.models.company.fetchlazy.Product that, int field) {
        //Make sure that we are passed a valid field index.
        int relativeField = field - pcInheritedFieldCount;
        if (relativeField < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeField) {
            case 0:
                this.distributors = that.distributors;
                return;
            case 1:
                this.id = that.id;
                return;
            case 2:
                this.image = that.image;
                return;
            case 3:
                this.name = that.name;
                return;
            case 4:
                this.price = that.price;
                return;
            default: //Should never get a bad field here
                throw new IllegalArgumentException();
        }
    }

    /**
     * Requires both instances to hold the identical manager and that manager to be non-null; two
     * unmanaged products pass the identity check but then throw IllegalStateException.
     */
    public void pcCopyFields(Object other, int[] field) {
        org.apache.openjpa.persistence.models.company.fetchlazy.Product that = (org.apache.openjpa.persistence.models.company.fetchlazy.Product) other;
        if (that.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < field.length; i++) {
            pcCopyField(that, field[i]);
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
     * dirtyCheck is run on the manager before isDirty is read; an unmanaged product reports false.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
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
     * An attached manager chooses its successor and its return value is stored; only an unmanaged
     * product assigns sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = (StateManager)
                this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Both overloads refuse to copy key fields into an object id and throw InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Stores the LongId's value through the consumer under id's absolute index, 1 plus
     * pcInheritedFieldCount; this is the same id slot that pcCopyKeyFieldsFromObjectId(Object)
     * writes directly.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        LongId o = (LongId) oid;
        fc.storeLongField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        id = o.getId();
    }

    /**
     * The key must arrive as a String and is passed to LongId together with Product.class; any
     * other argument type fails the cast.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new LongId(org.apache.openjpa.persistence.models.company.fetchlazy.Product.class, (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new LongId(org.apache.openjpa.persistence.models.company.fetchlazy.Product.class, this.id);
    }

    /**
     * Managed reads call accessingField for index 0 before returning the field, giving the manager
     * a chance to load the lazy set; unmanaged reads return whatever the field holds, including
     * null after clearing.
     */
    private
    static final java.util.Set
    pcGetdistributors(org.apache.openjpa.persistence.models.company.fetchlazy.Product inst) {
        if (inst.pcStateManager == null) {
            return inst.distributors;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.distributors;
    }

    /**
     * When managed the new set is not stored here; settingObjectField receives the old and new
     * values, and the field changes only if the state manager writes it back.
     */
    private
    static final void pcSetdistributors(org.apache.openjpa.persistence.models.company.fetchlazy.Product inst, java.util.Set distributors) {

        if (inst.pcStateManager == null) {
            inst.distributors = distributors;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.distributors, distributors, 0);
    }

    private static final long pcGetid(org.apache.openjpa.persistence.models.company.fetchlazy.Product inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    /**
     * Changing id on a managed product goes through settingLongField like any other field, with no
     * extra identity handling in this class.
     */
    private static final void pcSetid(org.apache.openjpa.persistence.models.company.fetchlazy.Product inst, long id) {

        if (inst.pcStateManager == null) {
            inst.id = id;
            return;
        }
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 1, inst.id, id, 0);
    }

    private static final byte[] pcGetimage(org.apache.openjpa.persistence.models.company.fetchlazy.Product inst) {
        if (inst.pcStateManager == null) {
            return inst.image;
        }
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.image;
    }

    private static final void pcSetimage(org.apache.openjpa.persistence.models.company.fetchlazy.Product inst, byte[] image) {

        if (inst.pcStateManager == null) {
            inst.image = image;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst.image, image, 0);
    }

    private static final String pcGetname(org.apache.openjpa.persistence.models.company.fetchlazy.Product inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    private static final void pcSetname(org.apache.openjpa.persistence.models.company.fetchlazy.Product inst, String name) {

        if (inst.pcStateManager == null) {
            inst.name = name;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 3, inst.name, name, 0);
    }

    /**
     * Reads price at index 4; for an unmanaged product this is simply the stored float, which is 0
     * after pcClearFields.
     */
    private static final float pcGetprice(org.apache.openjpa.persistence.models.company.fetchlazy.Product inst) {
        if (inst.pcStateManager == null) {
            return inst.price;
        }
        int field = pcInheritedFieldCount + 4;
        inst.pcStateManager.accessingField(field);
        return inst.price;
    }

    private static final void pcSetprice(org.apache.openjpa.persistence.models.company.fetchlazy.Product inst, float price) {

        if (inst.pcStateManager == null) {
            inst.price = price;
            return;
        }
        inst.pcStateManager.settingFloatField(inst, pcInheritedFieldCount + 4, inst.price, price, 0);
    }

    /**
     * Returns the manager's TRUE or FALSE when managed. When unmanaged, a detached state other
     * than null or the DESERIALIZED marker means TRUE. Otherwise pcisDetachedStateDefinitive
     * returns false and the result is null, so the detached status is left undecided.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Stores any object without checks; pcIsDetached treats null and the DESERIALIZED marker as
     * not proving detachment.
     */
    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }


}
