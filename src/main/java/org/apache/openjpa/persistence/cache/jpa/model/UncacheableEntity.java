/*
 * Defines a JPA entity with an int key, an int version and a name, marked @Cacheable(false), and
 * implements the PersistenceCapable contract in plain code. Each public getter and setter goes
 * through a private static pc accessor, which touches the field directly when no StateManager is
 * attached and otherwise reports to the StateManager first. The StateManager reads and writes
 * values by absolute index through pcProvideField and pcReplaceField, where index equals local
 * slot plus pcInheritedFieldCount. The order id, name, version in pcFieldNames must therefore
 * match every switch and accessor offset. The static block registers this metadata with PCRegistry
 * when the class loads.
 */
package org.apache.openjpa.persistence.cache.jpa.model;

import jakarta.persistence.Cacheable;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Cacheable(false)
public class UncacheableEntity implements CacheEntity, PersistenceCapable {
    @Id
    @Column(name = "ID")
    private int id;

    /**
     * Optimistic-lock version; a nonzero value here also makes pcIsDetached report an unmanaged
     * instance as detached.
     */
    @Version
    @Column(name = "VERSN")
    private int version;

    private String name;

    @Override
    public String getName() {
        return pcGetname(this);
    }

    @Override
    public void setName(String name) {
        pcSetname(this, name);
    }

    public int getId() {
        return pcGetid(this);
    }

    @Override
    public void setId(int id) {
        pcSetid(this, id);
    }

    public int getVersion() {
        return pcGetversion(this);
    }

    public void setVersion(int version) {
        pcSetversion(this, version);
    }

    /**
     * Added to each local slot to form the absolute index the StateManager uses; at 0, id is index
     * 0, name 1 and version 2.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Position in this array fixes each field's index and must agree with pcFieldTypes, the switch
     * cases and the offsets in the accessors.
     */
    private static String[] pcFieldNames = { "id", "name", "version" };
    private static Class[] pcFieldTypes = { Integer.TYPE, String.class,
        Integer.TYPE };
    private static byte[] pcFieldFlags = { 26, 26, 21 };
    private static Class pcPCSuperclass = null;
    /**
     * Set when version is assigned through pcSetversion without a StateManager or through
     * pcReplaceField slot 2, so pcIsDetached can tell a version set to 0 from one never set.
     */
    protected transient boolean pcVersionInit = false;
    /**
     * Null while the instance is unmanaged; the accessors and status methods check it and fall
     * back to direct field access or a neutral answer.
     */
    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default; pcNewInstance calls it only when clear is
     * true.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
        this.version = 0;
    }

    /**
     * Creates an instance bound to sm and copies the key from oid, which must be an IntId or the
     * cast throws ClassCastException; the key copy writes id directly, so the StateManager gets no
     * notification.
     */
    public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid, boolean clear) {
        final UncacheableEntity result = new UncacheableEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the overload above but leaves id unset, for callers that supply no object id.
     */
    public PersistenceCapable pcNewInstance(final StateManager sm, boolean clear) {
        final UncacheableEntity result = new UncacheableEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    static {
        // Runs once at class load and registers field names, types, flags, the superclass and a
        // prototype instance under the alias UncacheableEntity.
        PCRegistry.register(UncacheableEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "UncacheableEntity", new UncacheableEntity());
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Pulls one value from the StateManager by absolute index; subtracting pcInheritedFieldCount
     * gives the local slot, so index 2 sets version. It needs a non-null StateManager, and any
     * index outside 0 to 2 throws IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        final int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.id = pcStateManager.replaceIntField(this, index);
            return;
        case 1:
            this.name = (String) pcStateManager.replaceStringField(this, index);
            return;
        case 2:
            this.version = pcStateManager.replaceIntField(this, index);
            // Marks the version as loaded, so pcIsDetached answers TRUE even when the loaded value
            // is 0.
            pcVersionInit = true;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Applies pcReplaceField in array order; a bad index throws partway through, and the fields
     * before it stay replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Counterpart of pcReplaceField: hands the current value to the StateManager under the same
     * index, without calling accessingField.
     */
    public void pcProvideField(int index) {
        final int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pcStateManager.providedIntField(this, index, this.id);
            return;
        case 1:
            pcStateManager.providedStringField(this, index, this.name);
            return;
        case 2:
            pcStateManager.providedIntField(this, index, this.version);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies one field straight from another instance, with no StateManager notification; index
     * rules match pcReplaceField.
     */
    protected void pcCopyField(final UncacheableEntity obj, int index) {
        final int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.id = obj.id;
            return;
        case 1:
            this.name = obj.name;
            return;
        case 2:
            this.version = obj.version;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null StateManager, or the copy is refused; a source of
     * another class throws ClassCastException before either check.
     */
    public void pcCopyFields(final Object fromObject, int[] indices) {
        UncacheableEntity sm = (UncacheableEntity) fromObject;
        if (sm.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(sm, indices[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    /**
     * Calls RedefinitionHelper.dirtyCheck on the StateManager before reading isDirty, so the
     * result reflects that check.
     */
    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        final StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    @Override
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

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Without a StateManager the local version field is boxed and returned; with one, the
     * StateManager's answer is used instead.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return new Integer(version);
        }
        return pcStateManager.getVersion();
    }

    /**
     * An attached StateManager chooses the replacement and returns the one to keep; only an
     * unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(final StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Writes the IntId's key into the consumer at index 0 + pcInheritedFieldCount, the slot of id.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        IntId o = (IntId) oid;
        consumer.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.id = o.getId();
    }

    /**
     * Builds an IntId from a String form of the key; a non-String argument throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new IntId(UncacheableEntity.class, (String) obj);
    }

    /**
     * Wraps the raw id field, read without notifying the StateManager.
     */
    @Override
    public Object pcNewObjectIdInstance() {
        return new IntId(UncacheableEntity.class, id);
    }

    /**
     * With a StateManager attached, accessingField runs before the read so the StateManager sees
     * the access; without one the field is returned as is.
     */
    private static final int pcGetid(final UncacheableEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        int field = 0 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    /**
     * When managed, this method does not write the field itself; it passes the old and new values
     * to settingIntField and leaves any write to the StateManager.
     */
    private static final void pcSetid(final UncacheableEntity inst, final int key2) {
        if (inst.pcStateManager == null) {
            inst.id = key2;
            return;
        }
        inst.pcStateManager.settingIntField(inst, 0 + pcInheritedFieldCount, inst.id, key2, 0);
    }

    private static final String pcGetname(final UncacheableEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        int field = 1 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    private static final void pcSetname(final UncacheableEntity inst, final String key) {
        if (inst.pcStateManager == null) {
            inst.name = key;
        } else {
            inst.pcStateManager.settingStringField(inst, 1 + pcInheritedFieldCount, inst.name, key, 0);
        }
    }

    private static final int pcGetversion(final UncacheableEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.version;
        }
        int field = 2 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.version;
    }

    /**
     * Unmanaged writes also set pcVersionInit, so even setVersion(0) makes pcIsDetached answer
     * TRUE afterwards.
     */
    private static final void pcSetversion(final UncacheableEntity inst, final int key3) {
        if (inst.pcStateManager == null) {
            inst.version = key3;
            inst.pcVersionInit = true;
        } else {
            inst.pcStateManager.settingIntField(inst, 2 + pcInheritedFieldCount, inst.version, key3, 0);
        }
    }

    /**
     * Three-way answer: an attached StateManager decides; otherwise a detached-state marker other
     * than DESERIALIZED, or a set version, means TRUE, and null means undetermined. Example: a new
     * unmanaged instance with version 0 returns null, but after setVersion(0) it returns TRUE.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        } else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (version != 0 || pcVersionInit == true) {
            return Boolean.TRUE;
        }
        return null;
    }

    // PC state field.
    private transient Object pcDetachedState;

    /**
     * Read by pcIsDetached; a non-null value other than PersistenceCapable.DESERIALIZED counts as
     * detached.
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }
}
