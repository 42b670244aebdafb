/*
 * An entity with a long key, a name, a one-to-one reference to a UnidirectionalOne2OneOwned and an
 * integer version that implements PersistenceCapable, so that a StateManager can intercept its
 * reads and writes and exchange field values by index. The getters and setters delegate to static
 * helpers that use the fields directly when unmanaged and otherwise report access or pass old and
 * new values to the manager. The indexes 0 (id), 1 (name), 2 (owned) and 3 (version) are shared by
 * the metadata arrays, the replace, provide and copy switches and the helpers. The reference
 * travels through the object-typed state manager calls and is cast back, while
 * UnidirectionalOne2OneOwned keeps no field pointing back here.
 */
package org.apache.openjpa.persistence.querycache.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * There is no persistent superclass, so pcInheritedFieldCount is zero and the absolute indexes 0
 * to 3 equal the local switch cases.
 */
@Entity
public class UnidirectionalOne2OneOwner implements PersistenceCapable {
    @Id
    private long id;

    private String name;

    /**
     * Field index 2, the only reference field in the class. Only this side of the relation holds a
     * link.
     */
    @OneToOne
    private UnidirectionalOne2OneOwned owned;

    /**
     * Field index 3 (not 2 as in UnidirectionalOne2OneOwned). pcIsDetached reads it when no
     * manager is attached.
     */
    @Version
    private int version;

    public long getId() {
        return pcGetid(this);
    }

    public void setId(final long id) {
        pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(final String name) {
        pcSetname(this, name);
    }

    public UnidirectionalOne2OneOwned getOwned() {
        // Reads through pcGetowned, so a managed instance reports index 2 before the referenced
        // object is returned.
        return pcGetowned(this);
    }

    public void setOwned(final UnidirectionalOne2OneOwned owned) {
        // On a managed instance, the reference is handed to settingObjectField instead of being
        // stored here.
        pcSetowned(this, owned);
    }

    public int getVersion() {
        return pcGetversion(this);
    }

    @Override
    public String toString() {
        // Uses only id and name, so printing does not touch the owned reference.
        return this.getClass().getSimpleName() + ":" + pcGetid(this) + ":" + pcGetname(this);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    private static int pcInheritedFieldCount = 0;

    /**
     * The position in this array fixes each field's index. The parallel type and flag arrays have
     * length 4, matching pcGetManagedFieldCount.
     */
    private static String[] pcFieldNames = new String[]{"id", "name", "owned", "version"};

    /**
     * Entry 2 names the referenced entity class, so the runtime knows the type of owned.
     */
    private static Class[] pcFieldTypes =
        new Class[]{long.class, String.class, org.apache.openjpa.persistence.querycache.common.apps.UnidirectionalOne2OneOwned.class, int.class};

    private static byte[] pcFieldFlags = new byte[]{26, 26, 10, 21};

    private static Class pcPCSuperclass = null;

    static {
        // Registers the metadata and a newly built instance once, at class load.
        PCRegistry.register(UnidirectionalOne2OneOwner.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "UnidirectionalOne2OneOwner", new UnidirectionalOne2OneOwner());
    }

    /**
     * Default constructor.
     */
    public UnidirectionalOne2OneOwner() {}

    /**
     * Clearing also drops the reference to the owned entity, but pcVersionInit is not reset.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
        this.owned = null;
        this.version = 0;
    }

    @Override
    public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid, final boolean clear) {
        // Clears first, then attaches sm, then sets id straight from the LongId oid. No manager
        // call is made for the key, and a null or non-LongId oid throws.
        UnidirectionalOne2OneOwner result = new UnidirectionalOne2OneOwner();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(final StateManager sm, final boolean clear) {
        UnidirectionalOne2OneOwner result = new UnidirectionalOne2OneOwner();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Must stay equal to the four entries in pcFieldNames.
        return 4;
    }

    @Override
    public void pcReplaceField(final int index) {
        // The state manager must be attached. For example, index 3 gives i = 3, which loads
        // version. A negative i or an i of 4 or more throws IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.id = pcStateManager.replaceLongField(this, index);
            break;
        case 1:
            this.name = (java.lang.String)pcStateManager.replaceStringField(this, index);
            break;
        case 2:
            // The manager returns the reference as Object, and the cast throws ClassCastException
            // if the value is not a UnidirectionalOne2OneOwned.
            this.owned = (org.apache.openjpa.persistence.querycache.common.apps.UnidirectionalOne2OneOwned)pcStateManager
                    .replaceObjectField(this, index);
            break;
        case 3:
            this.version = pcStateManager.replaceIntField(this, index);
            // Marks the version as supplied by the manager, so pcIsDetached can answer TRUE even
            // when the value is 0.
            this.pcVersionInit = true;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(final int[] fields) {
        // Stops at the first bad index, and the fields already replaced keep their new values.
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    @Override
    public void pcProvideField(final int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pcStateManager.providedLongField(this, index, this.id);
            break;
        case 1:
            pcStateManager.providedStringField(this, index, this.name);
            break;
        case 2:
            // Passes the current reference, possibly null, to the manager as an Object.
            pcStateManager.providedObjectField(this, index, this.owned);
            break;
        case 3:
            pcStateManager.providedIntField(this, index, this.version);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(final int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    protected void pcCopyField(final UnidirectionalOne2OneOwner pc, final int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.id = pc.id;
            break;
        case 1:
            this.name = pc.name;
            break;
        case 2:
            // Shares the same referenced object rather than copying it, so both instances then
            // point at one UnidirectionalOne2OneOwned.
            this.owned = pc.owned;
            break;
        case 3:
            this.version = pc.version;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(final Object pc, final int[] fields) {
        // The source must be this class and must share this instance's state manager, which must
        // not be null. Two unmanaged instances fail on the second check with
        // IllegalStateException.
        UnidirectionalOne2OneOwner entity = (UnidirectionalOne2OneOwner)pc;
        if (entity.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(entity, fields[i]);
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

    @Override
    public boolean pcIsDirty() {
        // Holds one manager in a local so that dirtyCheck and isDirty act on the same object.
        StateManager sm = pcStateManager;
        if (sm == null) {
            return false;
        }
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

    @Override
    public void pcDirty(final String fieldName) {
        // With no manager, the call does nothing.
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            // An unmanaged instance reports its raw version. A managed one reports whatever the
            // manager holds.
            return new Integer(this.version);
        }
        return pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceStateManager(final StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            // If a manager is already attached, it chooses the replacement, and its result is
            // stored.
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier fs, final Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(final Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fc, final Object oid) {
        LongId o = (LongId)oid;
        // Writes the LongId value into the consumer at absolute index 0, the id slot.
        fc.storeLongField(0 + pcInheritedFieldCount, o.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(final Object oid) {
        LongId o = (LongId)oid;
        // Sets id directly, bypassing pcSetid and any notification.
        this.id = o.getId();
    }

    @Override
    public Object pcNewObjectIdInstance(final Object oid) {
        // Requires a String oid, which LongId parses for this class.
        return new LongId(UnidirectionalOne2OneOwner.class, (String)oid);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Takes the key from the raw field, so no field access is reported.
        return new LongId(UnidirectionalOne2OneOwner.class, this.id);
    }

    private static final long pcGetid(final UnidirectionalOne2OneOwner o) {
        if (o.pcStateManager == null) {
            return o.id;
        }
        int n = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(n);
        return o.id;
    }

    private static final void pcSetid(final UnidirectionalOne2OneOwner o, final long val) {
        if (o.pcStateManager == null) {
            o.id = val;
        } else {
            o.pcStateManager.settingLongField(o, pcInheritedFieldCount + 0, o.id, val, 0);
        }
    }

    private static final String pcGetname(final UnidirectionalOne2OneOwner o) {
        if (o.pcStateManager == null) {
            return o.name;
        }
        int n = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(n);
        return o.name;
    }

    private static final void pcSetname(final UnidirectionalOne2OneOwner o, final String val) {
        if (o.pcStateManager == null) {
            o.name = val;
        } else {
            o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 1, o.name, val, 0);
        }
    }

    private static final UnidirectionalOne2OneOwned pcGetowned(final UnidirectionalOne2OneOwner o) {
        if (o.pcStateManager == null) {
            return o.owned;
        }
        // On a managed instance, reports index 2 as accessed and then returns the field as it
        // stands.
        int n = pcInheritedFieldCount + 2;
        o.pcStateManager.accessingField(n);
        return o.owned;
    }

    private static final void pcSetowned(final UnidirectionalOne2OneOwner o, final UnidirectionalOne2OneOwned val) {
        if (o.pcStateManager == null) {
            o.owned = val;
        } else {
            // Passes the old and new references to the manager. Nothing is assigned here while
            // managed.
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 2, o.owned, val, 0);
        }
    }

    private static final int pcGetversion(final UnidirectionalOne2OneOwner o) {
        if (o.pcStateManager == null) {
            return o.version;
        }
        int n = pcInheritedFieldCount + 3;
        o.pcStateManager.accessingField(n);
        return o.version;
    }

    private static final void pcSetversion(final UnidirectionalOne2OneOwner o, final int val) {
        if (o.pcStateManager == null) {
            o.version = val;
            // An unmanaged version write also sets pcVersionInit, as case 3 of pcReplaceField
            // does.
            o.pcVersionInit = true;
        } else {
            o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 3, o.version, val, 0);
        }
    }

    /**
     * Becomes true when the version is set or loaded, and stays true afterwards.
     */
    protected transient boolean pcVersionInit;

    /**
     * Null marks an unmanaged instance, and every state query falls back to a default in that
     * case.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    @Override
    public Boolean pcIsDetached() {
        // A managed instance gives the manager's answer. Otherwise detached state other than
        // DESERIALIZED, a nonzero version or pcVersionInit yields TRUE, and anything else yields
        // null, meaning the state cannot be told.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // Not managed by a state manager
        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }
        if (this.version != 0) {
            return Boolean.TRUE;
        }
        if (pcVersionInit) {
            return Boolean.TRUE;
        }
        return null;
    }

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(final Object state) {
        pcDetachedState = state;
    }
}
