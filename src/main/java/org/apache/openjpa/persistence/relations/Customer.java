/*
 * Holds a persistent customer with an embedded two-part key, a lazily loaded name, credit rating
 * and order collection, and a version, and carries OpenJPA's PersistenceCapable contract inside
 * both the entity and its key class. The public accessors route each read and write through static
 * pcGet/pcSet helpers. With no StateManager attached, these helpers touch the raw field. With one
 * attached, they notify it so it can load lazy fields and track changes. The manager addresses
 * fields by absolute index (pcInheritedFieldCount plus a local slot), pushing values in through
 * pcReplaceField and pulling them out through pcProvideField. Static initializers register each
 * class's field metadata with PCRegistry when the class loads, and transient fields plus the
 * serialization hooks track detachment.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Version;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

/**
 * Five managed slots, in order: cid 0, creditRating 1, name 2, orders 3, version 4. Every switch,
 * the name and type arrays and the pcGet/pcSet helpers share this numbering, so adding, removing
 * or reordering a field means changing all of them together.
 */
@Entity
public class Customer implements PersistenceCapable {

    // embeddable id class of Customer
    @Embeddable
    public static class CustomerKey implements Serializable, PersistenceCapable {
        /**
         * The key is itself PersistenceCapable, with slot 0 countryCode and slot 1 id, and serves
         * as Customer's embedded id. A fixed serialVersionUID keeps serialized keys readable as
         * long as the class shape stays the same.
         */
        private static final long serialVersionUID = 1L;
        public String countryCode;
        public int id;

        public CustomerKey() {}

        /**
         * Assigns the raw fields directly; a freshly built key has a null pcStateManager, so there
         * is no manager to notify.
         */
        public CustomerKey(String cc, int id) {
            countryCode = cc;
            this.id = id;
        }

        /**
         * Reads both parts through the access helpers, so a managed key reports the access first;
         * the key ("US", 7) prints as "US/7".
         */
        public String toString() {
            return pcGetcountryCode(this) + "/" + pcGetid(this);
        }

        /**
         * Two keys are equal when both the country code and the id match, each read through the
         * helpers; ("US", 7) equals another ("US", 7) but not ("US", 8).
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (!(o instanceof CustomerKey))
                return false;
            CustomerKey other = (CustomerKey) o;
            if (pcGetcountryCode(other).equals(pcGetcountryCode(this))
                    && pcGetid(other) == pcGetid(this))
                return true;
            return false;
        }

        /**
         * XORs the country code's hash with the id, which stays consistent with equals because
         * equal keys share both parts; for ("US", 7) that is 2718 ^ 7 = 2713.
         */
        public int hashCode() {
            return pcGetcountryCode(this).hashCode() ^ pcGetid(this);
        }

        public int pcGetEnhancementContractVersion() {
            return 255933283;
        }

        /**
         * Resets both fields to Java defaults; pcNewInstance calls it only when its clear argument
         * is true.
         */
        protected void pcClearFields() {
            countryCode = null;
            id = 0;
        }

        /**
         * The manager is stored straight into the field rather than through pcReplaceStateManager,
         * because the new instance has no previous manager to hand off from. The key fields are
         * then copied from oid.
         */
        public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
                        boolean clear) {
            CustomerKey result = new CustomerKey();
            if (clear)
                result.pcClearFields();
            result.pcStateManager = sm;
            result.pcCopyKeyFieldsFromObjectId(oid);
            return result;
        }

        public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
            CustomerKey result = new CustomerKey();
            if (clear)
                result.pcClearFields();
                result.pcStateManager = sm;
                return result;
        }

        /**
         * This class declares 2 slots; with pcInheritedFieldCount at 0, their absolute indexes are
         * 0 and 1.
         */
        protected static int pcGetManagedFieldCount() {
            return 2;
        }

        /**
         * Turns the absolute index into a local slot and stores whatever value the manager
         * supplies. This needs an attached manager. Any index outside 0..1 throws
         * IllegalArgumentException; for example, field 1 gives idx 1 and replaces id.
         */
        public void pcReplaceField(int field) {
            int idx = field - pcInheritedFieldCount;
            if (idx < 0)
                throw new IllegalArgumentException();
            switch (idx) {
                case 0 :
                    countryCode =
                            (String) pcStateManager.replaceStringField(this, field);
                    return;
                case 1 :
                    id = pcStateManager.replaceIntField(this, field);
                    return;
                default :
                    throw new IllegalArgumentException();
            }
        }

        /**
         * Works through the indexes in array order. The first invalid one throws, leaving any
         * earlier slots already replaced.
         */
        public void pcReplaceFields(int[] fields) {
            for (int i = 0; i < fields.length; i++)
                pcReplaceField(fields[i]);
        }

        /**
         * Hands the raw current value to the manager without calling accessingField, so providing
         * a field never triggers a load.
         */
        public void pcProvideField(int field) {
            int idx = field - pcInheritedFieldCount;
            if (idx < 0)
                throw new IllegalArgumentException();
            switch (idx) {
                case 0 :
                    pcStateManager.providedStringField(this, field, countryCode);
                    return;
                case 1 :
                    pcStateManager.providedIntField(this, field, id);
                    return;
                default :
                    throw new IllegalArgumentException();
            }
        }

        public void pcProvideFields(int[] fields) {
            for (int i = 0; i < fields.length; i++)
                pcProvideField(fields[i]);
        }

        /**
         * Copies a raw field from another key, notifying neither instance's manager; indexes are
         * checked exactly as in pcReplaceField.
         */
        protected void pcCopyField(CustomerKey fromObject, int field) {
            int idx = field - pcInheritedFieldCount;
            if (idx < 0)
                throw new IllegalArgumentException();
            switch (idx) {
                case 0 :
                    countryCode = fromObject.countryCode;
                    return;
                case 1 :
                    id = fromObject.id;
                    return;
                default :
                    throw new IllegalArgumentException();
            }
        }

        /**
         * The identity check runs first, so an unmanaged target paired with a managed source gets
         * IllegalArgumentException. Two unmanaged keys pass that check and then get
         * IllegalStateException, so copying always requires one shared, non-null manager.
         */
        public void pcCopyFields(Object fromObject, int[] fields) {
            CustomerKey other = (CustomerKey) fromObject;
            if (other.pcStateManager != pcStateManager)
                throw new IllegalArgumentException();
            if (pcStateManager == null)
                throw new IllegalStateException();
            for (int i = 0; i < fields.length; i++)
                pcCopyField(other, fields[i]);
        }

        /**
         * Like the state queries below it, this returns a neutral default (null or false) when no
         * manager is attached and otherwise delegates to the manager.
         */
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
         * Runs RedefinitionHelper.dirtyCheck against the manager before reading isDirty, so any
         * change that the helper detects is counted in the answer.
         */
        public boolean pcIsDirty() {
            if (pcStateManager == null)
                return false;
            StateManager dsm = pcStateManager;
            RedefinitionHelper.dirtyCheck(dsm);
            return dsm.isDirty();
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

        /**
         * Marks the named field dirty; when no manager is attached, the call is silently ignored.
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
            if (pcStateManager == null)
                return null;
            return pcStateManager.getVersion();
        }

        /**
         * When a manager is attached, it decides the outcome: whatever its replaceStateManager
         * returns becomes the new manager. Only an unmanaged instance takes sm directly.
         */
        public void pcReplaceStateManager(StateManager sm)
                        throws SecurityException {
            if (pcStateManager != null) {
                this.pcStateManager =
                        pcStateManager.replaceStateManager(sm);
            } else
                pcStateManager = sm;
        }

        public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
                        Object oid) {}

        public void pcCopyKeyFieldsToObjectId(Object oid) {}

        public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
                        Object oid) {}

        public void pcCopyKeyFieldsFromObjectId(Object oid) {}

        public Object pcNewObjectIdInstance() {
            return null;
        }

        public Object pcNewObjectIdInstance(Object oid) {
            return null;
        }

        /**
         * On a managed key, accessingField runs before the raw read, giving the manager the chance
         * to load the slot, possibly through pcReplaceField, so the value returned is the one
         * after loading.
         */
        public static final String pcGetcountryCode(CustomerKey inst) {
            if (inst.pcStateManager == null)
                return inst.countryCode;
            inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
            return inst.countryCode;
        }

        /**
         * On a managed key the field is not assigned here. The old and new values go to the
         * manager, which decides how the slot gets its new value.
         */
        public static final void pcSetcountryCode(CustomerKey inst, String val) {
            if (inst.pcStateManager == null) {
                inst.countryCode = val;
                return;
            }
            inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0,
                            inst.countryCode, val, 0);
        }

        public static final int pcGetid(CustomerKey inst) {
            if (inst.pcStateManager == null)
                return inst.id;
            inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
            return inst.id;
        }

        public static final void pcSetid(CustomerKey inst, int val) {
            if (inst.pcStateManager == null) {
                inst.id = val;
                return;
            }
            inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1,
                            inst.id, val, 0);
        }

        /**
         * Zero because pcPCSuperclass is null; absolute field indexes therefore equal the local
         * slots.
         */
        private static int pcInheritedFieldCount = 0;

        /**
         * Parallel to pcFieldTypes and pcFieldFlags; entry i describes slot i, matching the switch
         * cases.
         */
        private static String[] pcFieldNames = {"countryCode", "id"};

        private static Class[] pcFieldTypes = {String.class, int.class};

        private static byte[] pcFieldFlags = {26, 26};

        private static Class pcPCSuperclass = null;

        static {
            // Runs when the class loads, registering the metadata, a null alias and a prototype
            // instance with PCRegistry.
            PCRegistry.register(org.apache.openjpa.persistence.relations.Customer.CustomerKey.class,
                            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                            null, new CustomerKey());
        }

        /**
        * Indicate whether this instance is detached; null if that cannot be told.
        */
        public Boolean pcIsDetached() {
            // An attached manager decides outright. Otherwise, any detached state other than the
            // DESERIALIZED marker means detached. Because pcisDetachedStateDefinitive returns
            // false, an unmanaged key whose state is null or the marker yields null, meaning
            // unknown.
            if (pcStateManager != null) {
                if (pcStateManager.isDetached())
                    return Boolean.TRUE;
                else
                    return Boolean.FALSE;
            }
            if (pcGetDetachedState() != null
                            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
                return Boolean.TRUE;
            if (pcisDetachedStateDefinitive())
                if (pcGetDetachedState() == null)
                    return Boolean.FALSE;
            return null;
        }

        private boolean pcisDetachedStateDefinitive() {
            return false;
        }

        /**
        * Return the detached state, if any.
        */
        public Object pcGetDetachedState() {
            return pcDetachedState;
        }

        /**
        * Sets a new value for the detached state.
        */
        public void pcSetDetachedState(Object state) {
            pcDetachedState = state;
        }

        /**
         * Reads the serializing flag before writing the default fields. If the manager reported
         * serializing, the detached state is cleared after the write. The manager and
         * detached-state fields are transient and are not written.
         */
        private void writeObject(ObjectOutputStream oos) throws IOException {
            boolean serializing = pcSerializing();
            oos.defaultWriteObject();
            if (serializing)
                pcSetDetachedState(null);
        }

        /**
         * Sets the DESERIALIZED marker before reading the fields, so pcIsDetached treats a freshly
         * read key as unmanaged with unknown status rather than as detached.
         */
        private void readObject(ObjectInputStream ois)
                        throws IOException,
                        ClassNotFoundException {
            pcSetDetachedState(PersistenceCapable.DESERIALIZED);
            ois.defaultReadObject();
        }

        /**
         * Null means unmanaged; every accessor and query tests this first.
         */
        protected transient StateManager pcStateManager;

        private transient Object pcDetachedState;
    }

    public static enum CreditRating {
        POOR, GOOD, EXCELLENT
    };

    /**
     * Slot 0; pcCopyKeyFieldsFromObjectId fills it from the wrapped value of an ObjectId.
     */
    @EmbeddedId
    CustomerKey cid;

    /**
     * The column is limited to 30 characters, and the field is loaded lazily, only when
     * pcGetname's accessingField call prompts the manager.
     */
    @Column(length = 30)
    @Basic(fetch = FetchType.LAZY)
    String name;

    @Enumerated
    @Basic(fetch = FetchType.LAZY)
    CreditRating creditRating;

    /**
     * The Order side owns the relation through its customer field, and orphanRemoval deletes
     * orders dropped from this collection. New instances start with an empty list, but
     * pcClearFields sets the field to null.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "customer", orphanRemoval = true)
    private Collection<Order> orders = new ArrayList<Order>();

    /**
     * Slot 4. pcIsDetached treats a nonzero value here as evidence of detachment.
     */
    @Version
    long version;

    public Customer() {}

    /**
     * Assigns the raw fields because no manager is attached yet; orders keeps its initial empty
     * list.
     */
    public Customer(CustomerKey k, String name, CreditRating r) {
        cid = k;
        this.name = name;
        creditRating = r;
    }

    /**
     * Each getter and setter delegates to its pc helper, so lazy fields load on first read and
     * changes reach the manager.
     */
    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public CreditRating getRating() {
        return pcGetcreditRating(this);
    }

    public void setRating(CreditRating rating) {
        pcSetcreditRating(this, rating);
    }

    public Collection<Order> getOrders() {
        return pcGetorders(this);
    }

    public void setOrders(Collection<Order> orders) {
        pcSetorders(this, orders);
    }

    /**
     * Reads cid and name through the helpers, so on a managed instance this may load the lazy
     * name; an unset name prints as "Customer:US/7 name:null".
     */
    public String toString() {
        return "Customer:" + pcGetcid(this) + " name:" + pcGetname(this);
    }

    public CustomerKey getCid() {
        return pcGetcid(this);
    }

    public void setCid(CustomerKey cid) {
        pcSetcid(this, cid);
    }

    /*
    * Class org.apache.openjpa.persistence.relations.Customer
    */

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets all five fields, including orders, to their defaults; pcVersionInit is left
     * untouched.
     */
    protected void pcClearFields() {
        cid = null;
        creditRating = null;
        name = null;
        orders = null;
        version = 0L;
    }

    /**
     * oid must be an ObjectId wrapping a CustomerKey, since pcCopyKeyFieldsFromObjectId casts
     * both; otherwise ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Customer result = new Customer();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Customer result = new Customer();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Five slots, matching the five entries in pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    /**
     * Slot 4 also sets pcVersionInit, so pcIsDetached can see that a version was loaded even when
     * its value is 0.
     */
    public void pcReplaceField(int field) {
        int idx = field - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();
        switch (idx) {
            case 0 :
                cid = (CustomerKey) pcStateManager
                                .replaceObjectField(this, field);
                return;
            case 1 :
                creditRating = (CreditRating) pcStateManager.replaceObjectField(
                                this, field);
                return;
            case 2 :
                name = (String) pcStateManager.replaceStringField(this, field);
                return;
            case 3 :
                orders = (Collection) pcStateManager
                                .replaceObjectField(this, field);
                return;
            case 4 :
                version = pcStateManager.replaceLongField(this, field);
                pcVersionInit = true;
                return;
            default :
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Pushes raw values to the manager without any access notification, so lazy slots are provided
     * as they currently stand.
     */
    public void pcProvideField(int field) {
        int idx = field - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();
        switch (idx) {
            case 0 :
                pcStateManager.providedObjectField(this, field, cid);
                return;
            case 1 :
                pcStateManager.providedObjectField(this, field, creditRating);
                return;
            case 2 :
                pcStateManager.providedStringField(this, field, name);
                return;
            case 3 :
                pcStateManager.providedObjectField(this, field, orders);
                return;
            case 4 :
                pcStateManager.providedLongField(this, field, version);
                return;
            default :
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies references for object fields, so after copying slot 3 both instances hold the same
     * orders collection.
     */
    protected void pcCopyField(Customer fromObject, int field) {
        int idx = field - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();
        switch (idx) {
            case 0 :
                cid = fromObject.cid;
                return;
            case 1 :
                creditRating = fromObject.creditRating;
                return;
            case 2 :
                name = fromObject.name;
                return;
            case 3 :
                orders = fromObject.orders;
                return;
            case 4 :
                version = fromObject.version;
                return;
            default :
                throw new IllegalArgumentException();
        }
    }

    /**
     * The same rules as the key's pcCopyFields apply: one shared, non-null manager, with the
     * identity check made first.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        Customer other = (Customer) fromObject;
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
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

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager dsm = pcStateManager;
        RedefinitionHelper.dirtyCheck(dsm);
        return dsm.isDirty();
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

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Unlike the key, an unmanaged customer reports its raw version boxed as a Long rather than
     * null.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return new Long(version);
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
                    throws SecurityException {
        if (pcStateManager != null) {
            this.pcStateManager = pcStateManager
                            .replaceStateManager(sm);
        } else
            pcStateManager = sm;
    }

    /**
     * Both overloads reject the call with InternalException; this class builds its ids from cid in
     * pcNewObjectIdInstance() instead.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Passes the key wrapped in the ObjectId to the consumer as the value for slot 0.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {

        ObjectId oi = (ObjectId) oid;
        consumer.storeObjectField(0 + pcInheritedFieldCount, oi.getId());
    }

    /**
     * Assigns cid directly, without notifying any manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        cid = (CustomerKey) ((ObjectId) oid).getId();
    }

    /**
     * Always throws IllegalArgumentException, so an id cannot be built from another id value for
     * this type.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        throw new IllegalArgumentException(
                        "The id type \"class org.apache.openjpa.util.ObjectId\" specified by persistent type"
                                        + " \"class org.apache.openjpa.persistence.relations.Customer\""
                                        + " does not have a public class org.apache.openjpa.util.ObjectId("
                                        + "String) or class org.apache.openjpa.util.ObjectId(Class, String)"
                                        + " constructor.");
    }

    /**
     * Wraps the raw cid with Customer.class, reading the field directly rather than through
     * pcGetcid, so no access is reported.
     */
    public Object pcNewObjectIdInstance() {
        return new ObjectId(org.apache.openjpa.persistence.relations.Customer.class, cid);
    }

    /**
     * Package-private, so other classes in this package can read cid with the same access
     * notification as getCid.
     */
    static final CustomerKey pcGetcid(Customer inst) {
        if (inst.pcStateManager == null)
            return inst.cid;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.cid;
    }

    static final void pcSetcid(Customer inst, CustomerKey val) {
        if (inst.pcStateManager == null) {
            inst.cid = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0,
                        inst.cid, val, 0);
    }

    static final CreditRating pcGetcreditRating(Customer inst) {
        if (inst.pcStateManager == null)
            return inst.creditRating;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.creditRating;
    }

    static final void pcSetcreditRating(Customer inst, CreditRating val) {
        if (inst.pcStateManager == null) {
            inst.creditRating = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1,
                        inst.creditRating, val, 0);
    }

    static final String pcGetname(Customer inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.name;
    }

    static final void pcSetname(Customer inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2,
                        inst.name, val, 0);
    }

    /**
     * Private, reached from getOrders; the raw Collection type matches the cast in pcReplaceField.
     */
    private static final Collection pcGetorders(Customer inst) {
        if (inst.pcStateManager == null)
            return inst.orders;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return inst.orders;
    }

    private static final void pcSetorders(Customer inst, Collection val) {
        if (inst.pcStateManager == null) {
            inst.orders = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3,
                        inst.orders, val, 0);
    }

    static final long pcGetversion(Customer inst) {
        if (inst.pcStateManager == null)
            return inst.version;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return inst.version;
    }

    /**
     * Only the unmanaged path sets pcVersionInit here; on a managed instance the flag is set when
     * a value arrives through pcReplaceField slot 4.
     */
    static final void pcSetversion(Customer inst, long val) {
        if (inst.pcStateManager == null) {
            inst.version = val;
            inst.pcVersionInit = true;
            return;
        }
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 4,
                        inst.version, val, 0);
    }

    /**
    * Indicate whether this instance is detached; null if that cannot be told.
    */
    public Boolean pcIsDetached() {
        // An attached manager decides first. Next comes a non-marker detached state, then a
        // nonzero version, then pcVersionInit. A new Customer() with version 0 yields null. A
        // deserialized copy carrying version 3 skips the marker check and returns TRUE on the
        // version test.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null
                        && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (version != 0L)
            return Boolean.TRUE;
        if (pcVersionInit)
            return Boolean.TRUE;
        return null;
    }

    /**
    * Return the detached state, if any.
    */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
    * Sets a new value for the detached state.
    */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Zero because pcPCSuperclass is null, so the absolute indexes 0..4 equal the local slots.
     */
    private static int pcInheritedFieldCount = 0;

    private static String[] pcFieldNames = {"cid", "creditRating", "name",
        "orders", "version"};

    private static Class[] pcFieldTypes = {CustomerKey.class,
        CreditRating.class, String.class, Collection.class, long.class};

    /**
     * Entry i applies to slot i of pcFieldNames; keep the order in step with the switch cases.
     */
    private static byte[] pcFieldFlags = {26, 21, 21, 5, 21};

    private static Class pcPCSuperclass = null;

    static {
        // Registers the metadata under the alias "Customer" together with a prototype instance.
        PCRegistry.register(Customer.class, pcFieldNames, pcFieldTypes,
                        pcFieldFlags, pcPCSuperclass, "Customer", new Customer());
    }

    /**
     * Set by pcReplaceField slot 4 and by unmanaged pcSetversion, and never cleared by any code in
     * this class, including pcClearFields.
     */
    protected transient boolean pcVersionInit;

    protected transient StateManager pcStateManager;

    /**
     * Null, the DESERIALIZED marker, or some other object that pcIsDetached counts as detached; it
     * is transient, so it is not serialized.
     */
    private transient Object pcDetachedState;
}
