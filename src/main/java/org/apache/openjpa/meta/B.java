/*
 * Declares an entity keyed by a String id, with the persistence-capable plumbing for that single
 * field. The private static accessors pcGetid and pcSetid consult the state manager when one is
 * attached, and pcReplaceField and pcProvideField move the id by absolute index 0. Object ids are
 * StringId values. pcNewInstance with an oid copies the key from one into a fresh instance, and
 * pcNewObjectIdInstance builds one from a String or from the current id. Copying the key into an
 * existing id fails.
 */
package org.apache.openjpa.meta;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

/**
 * Target of C's many-to-one relation to B, keyed by a String; C takes B's object id for its key.
 */
@Entity
public class B implements PersistenceCapable {

    /**
     * Field index 0, the only managed field and the key carried by StringId.
     */
    @Id
    private String id;

    /**
     * C.Identity keeps this id string as its part of C's key.
     */
    public String getId() {
        // Goes through pcGetid, so a managed instance announces the read to its state manager
        // before returning.
        return pcGetid(this);
    }

    /**
     * No inherited fields, so absolute index equals local index and the single id sits at 0.
     */
    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames = new String[] {"id"};
    private static Class[] pcFieldTypes = new Class[] {String.class};
    private static byte[] pcFieldFlags = new byte[] {26};
    private static Class pcPCSuperclass;

    static {
        // Unlike the abstract write-behind superclass, this registers a new B along with the
        // metadata; it runs after the arrays, which initialize in source order.
        PCRegistry.register(B.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "B", new B());
    }

    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Sets id to null directly, without notifying the state manager.
     */
    protected void pcClearFields() {
        id = null;
    }

    /**
     * Builds a fresh B, optionally clears it, attaches sm, then copies the key from oid straight
     * into id. Example: a StringId holding b1 yields an instance with id b1. An oid that is not a
     * StringId fails the cast.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        B result = new B();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as above but without a key; id is null either way because the implicit constructor
     * leaves it unset.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        B result = new B();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of the one-entry metadata arrays and the single switch case.
     */
    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    /**
     * Index 0 takes the id from replaceStringField; any other index throws
     * IllegalArgumentException, with negative indices rejected before the switch.
     */
    public void pcReplaceField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.id = pcStateManager.replaceStringField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Gives the raw id to the state manager, skipping the accessingField notice.
     */
    public void pcProvideField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            pcStateManager.providedStringField(this, index, this.id);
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
     * Copies the other instance's raw id with no state manager call.
     */
    protected void pcCopyField(B other, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.id = other.id;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * The other instance must share this instance's state manager, which must be non-null; the
     * mismatch check comes first.
     */
    public void pcCopyFields(Object obj, int[] indices) {
        B other = (B) obj;
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(other, indices[i]);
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
     * When already managed, the value returned by replaceStateManager becomes the manager, which
     * may not be sm.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }

    /**
     * Copying the key into an object id is not supported; both overloads throw InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Casts oid to StringId and hands its string to the consumer at absolute index 0 rather than
     * writing the field.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        StringId o = (StringId) oid;
        fc.storeStringField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Writes the id field directly, so the state manager is not notified.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        StringId o = (StringId) oid;
        this.id = o.getId();
    }

    /**
     * Wraps a raw String key; an oid that is not a String fails the cast. Example: b1 becomes a
     * StringId for B.class holding b1.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new StringId(B.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        return new StringId(B.class, this.id);
    }

    private static final String pcGetid(B inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.id;
    }

    /**
     * Managed: hands the old and new id to settingStringField and leaves the field unassigned
     * here.
     */
    private static final void pcSetid(B inst, String val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.id, val, 0);
    }

    /**
     * An unmanaged instance with no detached state other than DESERIALIZED gets null because
     * pcisDetachedStateDefinitive is false; a false result comes only from a state manager.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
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

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
