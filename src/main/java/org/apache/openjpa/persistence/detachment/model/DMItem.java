/*
 * Persistent item with a name and price whose fields are read and written through static helpers.
 * The helpers defer to an attached state manager and fall back to plain field access when none is
 * attached. The manager exchanges values with the object through pcProvideField and
 * pcReplaceField, using the index order of pcFieldNames: id 0, name 1, price 2, version 3. The
 * static initializer registers that metadata once per class load, and pcIsDetached infers
 * detachment from the manager, the detached-state object or the version fields.
 */
package org.apache.openjpa.persistence.detachment.model;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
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
public class DMItem implements PersistenceCapable {

    /**
     * One id source for the whole class, seeded from the clock. Each new DMItem takes the current
     * value and advances it, so a counter at 7000 gives ids 7000, then 7001.
     */
    private static long idCounter = System.currentTimeMillis();

    public DMItem() {
        id = idCounter;
        idCounter = id + 1;
    }

    @Id
    private long id;

    /**
     * On an unmanaged item, a nonzero value here, or a set pcVersionInit, makes pcIsDetached
     * return TRUE.
     */
    @Version
    int version;

    private String name;

    private double price;


    /**
     * The public accessors delegate to static helpers keyed by field index.
     */
    public long getId() {
        return ((DMItem) this).pcGetid(this);
    }

    public void setId(long id) {
        ((DMItem) this).pcSetid(this, id);
    }

    public String getName() {
        return ((DMItem) this).pcGetname(this);
    }

    public void setName(String name) {
        ((DMItem) this).pcSetname(this, name);
    }

    public double getPrice() {
        return ((DMItem) this).pcGetprice(this);
    }

    public void setPrice(double price) {
        ((DMItem) this).pcSetprice(this, price);
    }


    /**
     * Zeroes every managed field, including the counter id; pcVersionInit keeps its value.
     */
    protected void pcClearFields() {
        this.id = 0L;
        this.name = null;
        this.price = 0;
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
     * The helper's dirty check runs against the manager before the manager's dirty flag is read;
     * unmanaged items report false.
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
     * Without a manager, the raw version is boxed to an Integer.
     */
    public Object pcGetVersion() {
        return (this.pcStateManager == null) ? new Integer(this.version)
                : this.pcStateManager.getVersion();
    }

    /**
     * When a manager is attached, its return value is stored in place of the argument; only an
     * empty slot takes the argument directly.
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
     * The id is field 0 in this class, so the key goes to index 0 plus the inherited count.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
                                            Object oid) {
        LongId longId = (LongId) oid;
        consumer.storeLongField(0 + pcInheritedFieldCount, longId
                .getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId longId = (LongId) oid;
        this.id = longId.getId();
    }

    /**
     * The key must be a String, passed to LongId's string constructor; any other type fails the
     * cast.
     */
    public Object pcNewObjectIdInstance(Object key) {
        return new LongId(DMItem.class, (String) key);
    }

    public Object pcNewObjectIdInstance() {
        return new LongId(DMItem.class, this.id);
    }

    /**
     * Steps run in order: construction sets a counter id, clear zeroes it, and the oid copy then
     * sets the real key. For example, an oid holding 42 gives id 42 either way.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
                                            Object oid, boolean clear) {
        DMItem item = new DMItem();
        if (clear)
            item.pcClearFields();
        item.pcStateManager = stateManager;
        item.pcCopyKeyFieldsFromObjectId(oid);
        return item;
    }

    /**
     * Without an oid, the id is the counter value, or 0 when clear is true.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
                                            boolean clear) {
        DMItem item = new DMItem();
        if (clear)
            item.pcClearFields();
        item.pcStateManager = stateManager;
        return item;
    }

    /**
     * A managed read reports the absolute index to the manager first and reads the field only
     * after that call returns.
     */
    private static final long pcGetid(DMItem item) {
        if (item.pcStateManager == null)
            return item.id;
        item.pcStateManager.accessingField(DMItem.pcInheritedFieldCount
                + 0);
        return item.id;
    }

    /**
     * A managed write only reports old and new values; the field itself changes when the manager
     * writes back, for example through pcReplaceField.
     */
    private static final void pcSetid(DMItem item, long id) {
        if (item.pcStateManager == null) {
            item.id = id;
            return;
        }
        item.pcStateManager.settingLongField(item,
                DMItem.pcInheritedFieldCount + 0, item.id, id, 0);
    }

    private static final String pcGetname(DMItem item) {
        if (item.pcStateManager == null)
            return item.name;
        item.pcStateManager.accessingField(DMItem.pcInheritedFieldCount + 1);
        return item.name;
    }

    private static final void pcSetname(DMItem item, String name) {
        if (item.pcStateManager == null) {
            item.name = name;
            return;
        }
        item.pcStateManager.settingStringField(item,
                DMItem.pcInheritedFieldCount + 1,
                item.name, name, 0);
    }

    private static final double pcGetprice(DMItem item) {
        if (item.pcStateManager == null)
            return item.price;
        item.pcStateManager.accessingField(DMItem.pcInheritedFieldCount
                + 2);
        return item.price;
    }

    private static final void pcSetprice(DMItem item, double price) {
        if (item.pcStateManager == null) {
            item.price = price;
            return;
        }
        item.pcStateManager.settingDoubleField(item,
                DMItem.pcInheritedFieldCount + 2,
                item.price,
                price, 0);
    }

    static final int pcGetversion(DMItem item) {
        if (item.pcStateManager == null)
            return item.version;
        item.pcStateManager.accessingField(DMItem.pcInheritedFieldCount + 3);
        return item.version;
    }

    /**
     * An unmanaged version write also sets pcVersionInit, so an explicit 0 can be told apart from
     * a version never set.
     */
    static final void pcSetversion(DMItem item, int version) {
        if (item.pcStateManager == null) {
            item.version = version;
            item.pcVersionInit = true;
            return;
        }
        item.pcStateManager.settingIntField(item,
                DMItem.pcInheritedFieldCount + 3, item.version, version, 0);
    }

    /**
     * Needs an attached manager. A relative index below 0 or above 3 raises
     * IllegalArgumentException.
     */
    public void pcReplaceField(int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative) {
            case 0:
                this.id = this.pcStateManager.replaceLongField(this, field);
                return;
            case 1:
                this.name = ((String) this.pcStateManager.replaceStringField(
                        this, field));
                return;
            case 2:
                this.price = this.pcStateManager.replaceDoubleField(this,
                        field);
                return;
            case 3:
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
     * Pushes raw current values to the manager under the same index scheme, without the getters'
     * access reporting.
     */
    public void pcProvideField(int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative) {
            case 0:
                this.pcStateManager.providedLongField(this, field, this.id);
                return;
            case 1:
                this.pcStateManager.providedStringField(this, field,
                        this.name);
                return;
            case 2:
                this.pcStateManager.providedDoubleField(this, field,
                        this.price);
                return;
            case 3:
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
     * Raw copy with no manager notification; pcCopyFields below checks the managers before calling
     * it.
     */
    protected void pcCopyField(DMItem other, int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative) {
            case 0:
                this.id = other.id;
                return;
            case 1:
                this.name = other.name;
                return;
            case 2:
                this.price = other.price;
                return;
            case 3:
                this.version = other.version;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both objects must share one non-null manager, so a source managed elsewhere or a pair of
     * unmanaged items is rejected before any copy.
     */
    public void pcCopyFields(Object source, int[] fields) {
        DMItem other = (DMItem) source;
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; ++i)
            pcCopyField(other, fields[i]);
    }


    /**
     * The order here defines the field numbers. The types, flags and switch cases follow it, and
     * pcGetManagedFieldCount returns 4 to match.
     */
    private static String[] pcFieldNames = { "id", "name", "price",
            "version" };
    private static Class[] pcFieldTypes = { Long.TYPE, String.class, Double.TYPE,
            Integer.TYPE };
    private static byte[] pcFieldFlags = { 26, 26, 26, 21 };
    /**
     * Never assigned, so the registration passes null.
     */
    private static Class pcPCSuperclass;

    static {
        // Static initialisers run in source order, so the arrays above are ready here. The sample
        // instance built for registration uses up one counter id.
        PCRegistry.register(DMItem.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "DMItem", new DMItem());
    }

    private static int pcInheritedFieldCount = 0;
    /**
     * Null until a manager attaches; being transient, it is not carried through Java
     * serialization.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    /**
     * Records that a version has been assigned, even when the value is 0.
     */
    protected transient boolean pcVersionInit;

    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Checks run in order: the manager's answer, then a detached state other than DESERIALIZED, a
     * nonzero version, then pcVersionInit. A new unmanaged item returns null, not FALSE.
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
