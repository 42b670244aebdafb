/*
 * Defines a JPA entity with an int key, an int version and a name, with no @Cacheable annotation,
 * and implements the PersistenceCapable contract in plain code. Public getters and setters
 * delegate to private static pc accessors, which use the field directly when no StateManager is
 * attached and report reads and writes to it otherwise. The StateManager exchanges values by
 * absolute index through pcProvideField and pcReplaceField, computed as local slot plus
 * pcInheritedFieldCount. The order id, name, version fixed in pcFieldNames has to match each
 * switch and accessor offset. A static block registers this metadata with PCRegistry at class
 * load.
 */
package org.apache.openjpa.persistence.cache.jpa.model;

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
public class UnspecifiedEntity implements CacheEntity, PersistenceCapable {
    @Id
    @Column(name = "ID")
    private int id;

    /**
     * Optimistic-lock version; when it is nonzero, pcIsDetached also treats an unmanaged instance
     * as detached.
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
     * Offset added to local slots to get absolute indices; at 0, id is index 0, name 1 and version
     * 2.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Array position defines the field index and has to agree with pcFieldTypes, the switch cases
     * and the accessor offsets.
     */
    private static String[] pcFieldNames = { "id", "name", "version" };
    private static Class[] pcFieldTypes = { Integer.TYPE, String.class,
        Integer.TYPE };
    private static byte[] pcFieldFlags = { 26, 26, 21 };
    private static Class pcPCSuperclass = null;
    /**
     * Becomes true when version is assigned without a StateManager or loaded through
     * pcReplaceField slot 2, letting pcIsDetached separate a version set to 0 from an unset one.
     */
    protected transient boolean pcVersionInit = false;
    /**
     * Null for unmanaged instances; accessors and status methods test it and fall back to direct
     * field access or a neutral answer.
     */
    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Puts each managed field back to its Java default; called from pcNewInstance only when clear
     * is true.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
        this.version = 0;
    }

    /**
     * Creates an instance tied to sm and takes the key from oid, which has to be an IntId or a
     * ClassCastException follows; id is written directly, so no StateManager call happens.
     */
    public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid, boolean clear) {
        final UnspecifiedEntity result = new UnspecifiedEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Like the overload above but without an object id, so id keeps whatever the constructor or
     * clear left.
     */
    public PersistenceCapable pcNewInstance(final StateManager sm, boolean clear) {
        final UnspecifiedEntity result = new UnspecifiedEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    static {
        // Runs once at class load, registering names, types, flags, the superclass and a prototype
        // instance under the alias UnspecifiedEntity.
        PCRegistry.register(UnspecifiedEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "UnspecifiedEntity", new UnspecifiedEntity());
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Fetches one value from the StateManager by absolute index minus pcInheritedFieldCount, so
     * index 1 sets name; a null StateManager fails here, and an index outside 0 to 2 throws
     * IllegalArgumentException.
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
            // Flags the version as loaded, so pcIsDetached answers TRUE even for a loaded value of
            // 0.
            pcVersionInit = true;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces fields in array order; if one index is bad the exception stops the loop, and the
     * fields handled before it stay replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Counterpart of pcReplaceField: gives the current value to the StateManager under the same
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
     * Copies one field directly from another instance with no StateManager involvement; index
     * rules are the same as pcReplaceField.
     */
    protected void pcCopyField(final UnspecifiedEntity obj, int index) {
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
     * The copy is refused unless both instances share the same non-null StateManager; a source of
     * another class throws ClassCastException before either check.
     */
    public void pcCopyFields(final Object fromObject, int[] indices) {
        UnspecifiedEntity sm = (UnspecifiedEntity) fromObject;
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
     * Runs RedefinitionHelper.dirtyCheck on the StateManager first, so isDirty reflects that
     * check.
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
     * Unmanaged instances return the boxed local version; managed ones return what the
     * StateManager reports.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return new Integer(version);
        }
        return pcStateManager.getVersion();
    }

    /**
     * If a StateManager is already attached it chooses the successor and returns the one to keep;
     * otherwise sm is stored directly.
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
     * Stores the IntId's key into the consumer at index 0 + pcInheritedFieldCount, which is the
     * slot of id.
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
     * Builds an IntId from a String form of the key; passing anything else throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new IntId(UnspecifiedEntity.class, (String) obj);
    }

    /**
     * Wraps the raw id field without calling accessingField.
     */
    @Override
    public Object pcNewObjectIdInstance() {
        return new IntId(UnspecifiedEntity.class, id);
    }

    /**
     * When managed, accessingField is called before the read so the StateManager sees the access;
     * when unmanaged the field comes back directly.
     */
    private static final int pcGetid(final UnspecifiedEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        int field = 0 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    /**
     * When managed, the field is not written here; old and new values go to settingIntField, and
     * any write is left to the StateManager.
     */
    private static final void pcSetid(final UnspecifiedEntity inst, final int key2) {
        if (inst.pcStateManager == null) {
            inst.id = key2;
            return;
        }
        inst.pcStateManager.settingIntField(inst, 0 + pcInheritedFieldCount, inst.id, key2, 0);
    }

    private static final String pcGetname(final UnspecifiedEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        int field = 1 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    private static final void pcSetname(final UnspecifiedEntity inst, final String key) {
        if (inst.pcStateManager == null) {
            inst.name = key;
        } else {
            inst.pcStateManager.settingStringField(inst, 1 + pcInheritedFieldCount, inst.name, key, 0);
        }
    }

    private static final int pcGetversion(final UnspecifiedEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.version;
        }
        int field = 2 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.version;
    }

    /**
     * An unmanaged write also sets pcVersionInit, so after setVersion(0) pcIsDetached answers
     * TRUE.
     */
    private static final void pcSetversion(final UnspecifiedEntity inst, final int key3) {
        if (inst.pcStateManager == null) {
            inst.version = key3;
            inst.pcVersionInit = true;
        } else {
            inst.pcStateManager.settingIntField(inst, 2 + pcInheritedFieldCount, inst.version, key3, 0);
        }
    }

    /**
     * Returns TRUE, FALSE or null: an attached StateManager decides; otherwise a detached-state
     * marker other than DESERIALIZED, or a set version, gives TRUE. Example: a new unmanaged
     * instance with version 0 and no setVersion call yields null.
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
     * Used by pcIsDetached, where any non-null value except PersistenceCapable.DESERIALIZED means
     * detached.
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }
}
