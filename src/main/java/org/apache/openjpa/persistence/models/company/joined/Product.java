/*
 * Concrete product entity with a long id, name, image bytes, float price and a many-to-many set of
 * distributing companies, implementing OpenJPA's PersistenceCapable contract directly. Getters and
 * setters go through static pcGet/pcSet helpers, which use the raw fields when no StateManager is
 * attached and otherwise report each access or change to it by absolute field number. The state
 * manager reads and writes fields through pcProvideField and pcReplaceField in the order of
 * pcFieldNames. It can also create fresh managed instances through pcNewInstance. The static block
 * registers this metadata, with a template instance, in PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.models.company.joined;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.models.company.ICompany;
import org.apache.openjpa.persistence.models.company.IProduct;

/**
 * Any kind of product.
 * 
 */
@Entity(name = "JI_Product")
public class Product implements IProduct, PersistenceCapable {
    // auto-generate oids
    private static long idCounter = System.currentTimeMillis();

    /**
     * Ids come from a static counter seeded with the class-load time in milliseconds and bumped
     * per construction; the registration template and every pcNewInstance call also construct a
     * Product, so each consumes a counter value too.
     */
    @Id
    private long id = idCounter++;

    @Basic
    private String name;

    @Basic
    private byte[] image;

    @Basic
    private float price;

    /**
     * Starts as an empty HashSet, so a new unmanaged product does not return null from
     * getDistributors; pcClearFields sets it to null instead.
     */
    @ManyToMany
    private Set<Company> distributors = new HashSet<Company>();

    public Product() {
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public String getName() {
        return pcGetname(this);
    }

    /**
     * With no state manager the caller's array itself is stored, and getImage hands back that same
     * array.
     */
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
     * The set passes through the raw-typed pcSetdistributors without copying or element checks,
     * and getDistributors later returns it typed as Set<Company>.
     */
    public void setDistributors(Set<? extends ICompany> distributors) {
        pcSetdistributors(this, distributors);
    }

    public Set<Company> getDistributors() {
        return pcGetdistributors(this);
    }

    public void setId(long id) {
        pcSetid(this, id);
    }

    public long getId() {
        return pcGetid(this);
    }

    /**
     * Returns a fixed contract constant that the OpenJPA runtime reads; nothing here derives it.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every field to its Java default, including distributors to null and price to 0.0F;
     * pcNewInstance calls it when pcVersionInit is true.
     */
    protected void pcClearFields() {
        distributors = null;
        id = 0L;
        image = null;
        name = null;
        price = 0.0F;
    }

    /**
     * Creates a managed instance for a known oid. The constructor draws an id from the counter,
     * fields are optionally cleared, and the manager is attached directly without
     * pcReplaceStateManager. Finally id is overwritten from the LongId oid, so for a LongId
     * holding 42, result.id ends as 42 whatever the counter gave.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager pcStateManager, Object oid,
        boolean pcVersionInit) {
        Product result = new Product();
        if (pcVersionInit)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the overload above but with no oid, so id keeps the counter value unless
     * pcVersionInit cleared it to 0.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance
        (org.apache.openjpa.enhance.StateManager pcStateManager, boolean
            pcVersionInit) {
        Product result = new Product();
        if (pcVersionInit)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Five managed fields, matching pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    /**
     * Local numbers follow pcFieldNames: 0 distributors, 1 id, 2 image, 3 name, 4 price. With
     * pcInheritedFieldCount 0, absolute number 4 updates price via replaceFloatField, and anything
     * below 0 or above 4 throws IllegalArgumentException. The image array and the distributors set
     * come back through replaceObjectField and are cast.
     */
    public void pcReplaceField(int pcFieldNumber) {
        int parentFields = pcInheritedFieldCount;
        pcFieldNumber -= parentFields;
        if (pcFieldNumber < 0)
            throw new IllegalArgumentException();
        switch (pcFieldNumber) {
            case 0:
                distributors =
                    (Set) pcStateManager.replaceObjectField(this,
                        pcFieldNumber + parentFields);
                return;
            case 1:
                this.id = pcStateManager.replaceLongField(this, pcFieldNumber +
                    parentFields);
                return;
            case 2:
                image =
                    (byte[]) pcStateManager.replaceObjectField(this, pcFieldNumber
                        + parentFields);
                return;
            case 3:
                name =
                    (String) pcStateManager.replaceStringField(this, pcFieldNumber
                        + parentFields);
                return;
            case 4:
                price = pcStateManager.replaceFloatField(this, pcFieldNumber +
                    parentFields);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Applied in array order; a bad number throws after earlier fields were already replaced.
     */
    public void pcReplaceFields(int[] pcFields) {
        for (int i = 0; i < pcFields.length; i++)
            pcReplaceField(pcFields[i]);
    }

    /**
     * Pushes each field's current value to the manager with the typed provided call that matches
     * pcFieldTypes, using the same index checks as pcReplaceField.
     */
    public void pcProvideField(int pcFieldNumber) {
        int parentFields = pcInheritedFieldCount;
        pcFieldNumber -= parentFields;
        if (pcFieldNumber < 0)
            throw new IllegalArgumentException();
        switch (pcFieldNumber) {
            case 0:
                pcStateManager.providedObjectField(this, pcFieldNumber +
                    parentFields, distributors);
                return;
            case 1:
                pcStateManager.providedLongField(this, pcFieldNumber +
                    parentFields, id);
                return;
            case 2:
                pcStateManager.providedObjectField(this, pcFieldNumber +
                    parentFields, image);
                return;
            case 3:
                pcStateManager.providedStringField(this, pcFieldNumber +
                    parentFields, name);
                return;
            case 4:
                pcStateManager.providedFloatField(this, pcFieldNumber +
                    parentFields, price);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] pcFields) {
        for (int i = 0; i < pcFields.length; i++)
            pcProvideField(pcFields[i]);
    }

    /**
     * Plain field copy from another Product; the distributors set and image array are shared with
     * pcOrig rather than duplicated.
     */
    protected void pcCopyField(Product pcOrig, int pcFieldNumber) {
        int parentFields = pcInheritedFieldCount;
        pcFieldNumber -= parentFields;
        if (pcFieldNumber < 0)
            throw new IllegalArgumentException();
        switch (pcFieldNumber) {
            case 0:
                distributors = pcOrig.distributors;
                return;
            case 1:
                id = pcOrig.id;
                return;
            case 2:
                image = pcOrig.image;
                return;
            case 3:
                name = pcOrig.name;
                return;
            case 4:
                price = pcOrig.price;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Requires the source to share this instance's state manager and that manager to be non-null;
     * a non-Product argument fails the cast first.
     */
    public void pcCopyFields(Object pcObject, int[] pcFields) {
        Product o = (Product) pcObject;
        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < pcFields.length; i++)
            pcCopyField(o, pcFields[i]);
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /**
     * Unmanaged products report not dirty; otherwise RedefinitionHelper.dirtyCheck runs on the
     * manager before isDirty is read.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
        	return false;
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * Transient, so serialization drops the manager; null here means the product is unmanaged and
     * the accessors act on fields directly.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * If a manager is already attached it chooses the replacement via replaceStateManager;
     * otherwise sm is taken as is.
     */
    public void pcReplaceStateManager
        (org.apache.openjpa.enhance.StateManager sm)
        throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Throws InternalException in both overloads, so no oid is filled from this instance's fields.
     */
    public void pcCopyKeyFieldsToObjectId
        (org.apache.openjpa.enhance.FieldSupplier fm, Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Stores the LongId value into the consumer at absolute number pcInheritedFieldCount+1, which
     * is id's slot here, unlike Person where id is slot 2.
     */
    public void pcCopyKeyFieldsFromObjectId
        (org.apache.openjpa.enhance.FieldConsumer fm, Object o) {
        org.apache.openjpa.util.LongId oid = (org.apache.openjpa.util.LongId) o;
        fm.storeLongField(pcInheritedFieldCount+1, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        id = ((org.apache.openjpa.util.LongId) oid).getId();
    }

    /**
     * o must be a String form of the key, which LongId turns into an id for Product.class.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new org.apache.openjpa.util.LongId(Product.class, (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.LongId(Product.class, this.id);
    }

    /**
     * No persistent superclass, so local and absolute field numbers coincide.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * The order here fixes the field numbers used by every switch and accessor; pcFieldTypes and
     * pcFieldFlags are parallel arrays and must keep the same order.
     */
    private static String[] pcFieldNames =
        new String[] {
            "distributors", "id", "image", "name", "price"
        };
    private static Class[] pcFieldTypes =
        new Class[] {
            java.util.Set.class, long.class, byte[].class,
            java.lang.String.class, float.class
        };
    private static byte[] pcFieldFlags =
        new byte[] { 5, 26, 26, 26, 26 };
    private static Class pcPCSuperclass = null;

    static {
        // Registers under entity name JI_Product with a new Product as the template instance,
        // which runs the constructor and so takes one value from idCounter during class
        // initialization.
        org.apache.openjpa.enhance.PCRegistry.register(
            Product.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "JI_Product", new Product());
    }

    /**
     * Returns the live set, not a copy; when managed, accessingField is signalled with number 0
     * first so the manager can act before the read.
     */
    private static final Set pcGetdistributors(Product o) {
        if (o.pcStateManager == null)
            return o.distributors;
        o.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return o.distributors;
    }

    /**
     * When managed there is no assignment here: the old and new sets go to settingObjectField and
     * the manager is responsible for any change.
     */
    private static final void pcSetdistributors(Product o, Set newValue) {
        if (o.pcStateManager == null) {
            o.distributors = newValue;
            return;
        }
        o.pcStateManager.settingObjectField(o, 0 +
            pcInheritedFieldCount, o.distributors, newValue, 0);
    }

    private static final long pcGetid(Product o) {
        if (o.pcStateManager == null)
            return o.id;
        o.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return o.id;
    }

    private static final void pcSetid(Product o, long newValue) {
        if (o.pcStateManager == null) {
            o.id = newValue;
            return;
        }
        o.pcStateManager.settingLongField(o, 1 + pcInheritedFieldCount, o.id,
            newValue, 0);
    }

    private static final byte[] pcGetimage(Product o) {
        if (o.pcStateManager == null)
            return o.image;
        o.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return o.image;
    }

    private static final void pcSetimage(Product o, byte[] newValue) {
        if (o.pcStateManager == null) {
            o.image = newValue;
            return;
        }
        o.pcStateManager.settingObjectField(o, 2 +
            pcInheritedFieldCount, o.image, newValue, 0);
    }

    private static final String pcGetname(Product o) {
        if (o.pcStateManager == null)
            return o.name;
        o.pcStateManager.accessingField(3 + pcInheritedFieldCount);
        return o.name;
    }

    private static final void pcSetname(Product o, String newValue) {
        if (o.pcStateManager == null) {
            o.name = newValue;
            return;
        }
        o.pcStateManager.settingStringField(o, 3 +
            pcInheritedFieldCount, o.name, newValue, 0);
    }

    private static final float pcGetprice(Product o) {
        if (o.pcStateManager == null)
            return o.price;
        o.pcStateManager.accessingField(4 + pcInheritedFieldCount);
        return o.price;
    }

    /**
     * The float goes to settingFloatField at absolute number 4 when managed; when unmanaged it is
     * stored directly.
     */
    private static final void pcSetprice(Product o, float newValue) {
        if (o.pcStateManager == null) {
            o.price = newValue;
            return;
        }
        o.pcStateManager.settingFloatField(o, 4 +
            pcInheritedFieldCount, o.price, newValue, 0);
    }
    /**
     * Returns TRUE or FALSE from an attached manager; otherwise TRUE for a detached state other
     * than DESERIALIZED, else null because pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    /**
     * Transient holder for the detached state; the accessors below read and replace it without
     * checks.
     */
    private transient java.lang.Object pcDetachedState;
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }

}
