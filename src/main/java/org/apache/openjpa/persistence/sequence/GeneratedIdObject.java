/*
 * Defines an entity with a single generated long primary key and implements the PersistenceCapable
 * contract for it directly. Loading the class registers its field metadata with PCRegistry. After
 * that, a state manager reads and writes the id through index-based provide and replace calls.
 * Reads through getId go via pcGetid, which notifies an attached manager before returning the
 * field. Object ids are LongId values tied to this class. Every status query falls back to a fixed
 * answer when no state manager is attached, and pcIsDetached reasons from the detached state and
 * the id value.
 */
package org.apache.openjpa.persistence.sequence;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class GeneratedIdObject implements PersistenceCapable {
    /**
     * The only managed field, at absolute index 0 because nothing is inherited.
     */
    @Id
    @GeneratedValue
    private long id;

    public long getId() {
        return pcGetid(this);
    }

    /**
     * No persistent superclass, so local and absolute field indexes coincide.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * The three metadata arrays run in parallel, so entry i of each describes managed field i,
     * here only "id" of primitive long type.
     */
    private static String[] pcFieldNames = new String[]{ "id" };

    private static Class[] pcFieldTypes = new Class[]
        {
            Long.TYPE
        };

    private static byte[] pcFieldFlags = new byte[]
	{
	    26
        };

    private static Class pcPCSuperclass = null;

    static {
        PCRegistry.register(GeneratedIdObject.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
                pcPCSuperclass, "GeneratedIdObject", new GeneratedIdObject());
    }

    /**
     * Transient, so it is never serialized; null means the instance is unmanaged, and every status
     * method checks for that case.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        // Resets the key to 0L, the same value pcIsDetached treats as "no identity assigned".
        id = 0L;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        GeneratedIdObject result = new GeneratedIdObject();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        GeneratedIdObject result = new GeneratedIdObject();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // One declared field plus zero inherited ones.
        return 1 + 0;
    }

    public void pcReplaceField(int index) {
        // With no inherited fields, index 0 selects id and any other index, such as 1, throws.
        switch (index - pcInheritedFieldCount) {
        case 0:
            // Requires an attached state manager; the manager supplies the new value, which
            // replaces the field directly and bypasses pcSetid.
            this.id = pcStateManager.replaceLongField(this, index);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] indices) {
        int count = indices.length;
        for (int i = 0; i < count; i++) {
            pcReplaceField(indices[i]);
        }
    }

    public void pcProvideField(int index) {
        switch (index - pcInheritedFieldCount) {
        case 0:
            pcStateManager.providedLongField(this, index, id);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        int count = indices.length;
        for (int i = 0; i < count; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies the raw field from another instance, with no state manager notification.
     */
    protected void pcCopyField(GeneratedIdObject objectId, int index) {
        switch (index - pcInheritedFieldCount) {
        case 0:
            id = objectId.id;
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object objectId, int[] indices) {
        GeneratedIdObject other = (GeneratedIdObject) objectId;
        // Copying is allowed only between instances under the same manager, and the following null
        // check rejects two unmanaged instances.
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        StateManager sm = pcStateManager;
        if (sm == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(other, indices[i]);
        }
    }

    /**
     * Get the generic context.
     */
    public Object pcGetGenericContext() {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return null;
        }
        return sm.getGenericContext();
    }

    /**
     * Get the object id for this instance.
     */
    public Object pcFetchObjectId() {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return null;
        }
        return sm.fetchObjectId();
    }

    /**
     * Return true if the instance is deleted.
     */
    public boolean pcIsDeleted() {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return false;
        }
        return sm.isDeleted();
    }

    /**
     * Return true if the instance is dirty.
     */
    public boolean pcIsDirty() {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return false;
        }
        sm = pcStateManager;
        // The helper check runs before the manager is asked, so its result can affect what isDirty
        // reports.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    /**
     * Return true if the instance is newly persisted.
     */
    public boolean pcIsNew() {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return false;
        }
        return sm.isNew();
    }

    /**
     * Return true if the instance is persistent.
     */
    public boolean pcIsPersistent() {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return false;
        }
        return sm.isPersistent();
    }

    /**
     * Return true if the instance is transactional.
     */
    public boolean pcIsTransactional() {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return false;
        }
        return sm.isTransactional();
    }

    /**
     * Return true if the instance is in the process of being serialized
     */
    public boolean pcSerializing() {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return false;
        }
        return sm.serializing();
    }

    /**
     * Mark the instance as dirty.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    /**
     * Return the state manager for this instance.
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Return the version object for this instance. It may return null.
     */
    public Object pcGetVersion() {
        StateManager sm = pcStateManager;
        if (sm == null) {
            return null;
        }
        return sm.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        // An already managed instance lets its current manager decide which manager takes over; an
        // unmanaged one adopts sm directly.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        } else {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
            Object objectId) {
        // Neither variant supports writing key fields into an object id; both throw
        // InternalException instead.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object objectId) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
            Object objectId) {
        // The cast accepts only LongId, and the key value goes to the consumer under absolute
        // index 0.
        LongId o = (LongId) objectId;
        consumer.storeLongField(pcInheritedFieldCount + 0, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object objectId) {
        LongId o = (LongId) objectId;
        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object id) {
        // Builds the id from its string form; the argument must be a String or the cast fails.
        return new LongId(GeneratedIdObject.class, (String) id);
    }

    /**
     * Create a new object id instance from the primary key field.
     */
    public Object pcNewObjectIdInstance() {
        // Uses the current raw field value, which is 0 before an id has been generated.
        return new LongId(GeneratedIdObject.class, this.id);
    }

    private static final long pcGetid(GeneratedIdObject o) {
        // Unmanaged instances read the field directly; managed ones first report the access so the
        // manager can load the value.
        if (o.pcStateManager == null) {
            return o.id;
        }
        int field = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(field);
        return o.id;
    }

    private static final void pcSetid(GeneratedIdObject o, long val) {
        if (o.pcStateManager == null) {
            o.id = val;
            return;
        }
        // When managed, the field is not assigned here; the manager receives both the old and the
        // new value and performs the update itself.
        o.pcStateManager.settingLongField(o, pcInheritedFieldCount + 0,
                o.id, val, 0);
    }

    public Boolean pcIsDetached() {
        // An attached manager's answer always wins over the local checks.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // A stored detached state counts as detached unless it is only the DESERIALIZED marker;
        // failing that, a nonzero id also counts, so a deserialized instance with id 42 reports
        // TRUE.
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (id != 0L) {
            return Boolean.TRUE;
        }

        // With no detached state and id 0, the answer is null, meaning undetermined, because
        // pcisDetachedStateDefinitive returns false.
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

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
