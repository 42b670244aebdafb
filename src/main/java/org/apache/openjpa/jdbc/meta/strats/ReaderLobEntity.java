/*
 * Maps an entity with an int key and a java.io.Reader value onto OpenJPA's PersistenceCapable
 * contract, routing field access through an optional StateManager. getId, setId, getStream and
 * setStream call static pc helpers. These touch the fields directly when no manager is attached;
 * otherwise they report reads and writes to it. Field metadata is registered with PCRegistry at
 * class load. The manager uses the numbered replace, provide and copy methods to exchange values,
 * with id at index 0 and stream at index 1.
 */
package org.apache.openjpa.jdbc.meta.strats;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.io.Reader;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.Persistent;

@Entity
public class ReaderLobEntity implements LobEntity, PersistenceCapable {

    @Id
    private int id;

    @Persistent
    private Reader stream;

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public Object getStream() {
        return pcGetstream(this);
    }

    /**
     * Casting to Reader means an InputStream or any other non-Reader argument fails with
     * ClassCastException before any state changes.
     */
    public void setStream(Object stream) {
        pcSetstream(this, (Reader) stream);
    }

    /**
     * An unmanaged instance simply returns the field; a managed one first reports the read of
     * absolute index 0 through accessingField.
     */
    private static final int pcGetid(ReaderLobEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.id;
    }

    private static final void pcSetid(ReaderLobEntity inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // The field is not written here when managed; settingIntField receives both the current
        // and new id, and the manager controls how the new value is applied.
        inst.pcStateManager.
                settingIntField(inst, pcInheritedFieldCount + 0, inst.id, val, 0);
    }

    private static final Reader pcGetstream(ReaderLobEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.stream;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.stream;
    }

    private static final void pcSetstream(ReaderLobEntity inst, Reader val) {
        if (inst.pcStateManager == null) {
            inst.stream = val;
            return;
        }
        // Mirrors pcSetid, using settingObjectField at absolute index 1 with the current Reader as
        // the old value.
        inst.pcStateManager.
                settingObjectField(inst, pcInheritedFieldCount + 1, inst.stream, val, 0);
    }

    //============== openjpa-generated methods ==================
    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Zero, matching the null pcPCSuperclass, so absolute and local field indices coincide.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Positions in this array, pcFieldTypes and pcFieldFlags line up one-to-one, and they must
     * follow the same order as the switch cases.
     */
    private static String[] pcFieldNames = new String[]{
            "id",
            "stream"
    };

    private static Class[] pcFieldTypes = new Class[]{
            Integer.TYPE,
            Reader.class
    };

    private static byte[] pcFieldFlags = new byte[]{
            26,
            10
    };

    private static Class pcPCSuperclass;

    static {
        // Registers the metadata, the null superclass, the alias and a new instance with
        // PCRegistry once per class load.
        PCRegistry.register(ReaderLobEntity.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "ReaderLobEntity", new ReaderLobEntity());
    }

    /**
     * Resets the fields without informing any manager, which suits pcNewInstance because it runs
     * before sm is set.
     */
    protected void pcClearFields() {
        id = 0;
        stream = null;
    }

    /**
     * The oid must be an IntId, since pcCopyKeyFieldsFromObjectId casts it. For example, an IntId
     * holding 7 leaves the new instance with id 7 and stream null when clear is set.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
                                            boolean clear) {
        ReaderLobEntity inst = new ReaderLobEntity();
        if (clear) {
            inst.pcClearFields();
        }
        inst.pcStateManager = sm;
        inst.pcCopyKeyFieldsFromObjectId(oid);
        return inst;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        ReaderLobEntity inst = new ReaderLobEntity();
        if (clear) {
            inst.pcClearFields();
        }
        inst.pcStateManager = sm;
        return inst;
    }

    /**
     * Has to stay equal to the number of entries in pcFieldNames; any local index of 2 or more is
     * rejected by the switches.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Local index = index - pcInheritedFieldCount; 0 pulls id and 1 pulls the Reader from the
     * manager. Anything else throws IllegalArgumentException, and a manager must be attached.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.id = this.pcStateManager.replaceIntField(this, index);
                return;
            case 1:
                this.stream = (Reader) this.pcStateManager.replaceObjectField(this, index);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Processes indices in order; a bad entry throws after the preceding fields have already been
     * replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Pushes the field's current value to the manager, the reverse direction of pcReplaceField,
     * with the same index rules.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.pcStateManager.providedIntField(this, index, this.id);
                return;
            case 1:
                this.pcStateManager.providedObjectField(this, index, this.stream);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Assigns from obj with no manager involvement; pcCopyFields performs the manager checks
     * first.
     */
    protected void pcCopyField(ReaderLobEntity obj, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.id = obj.id;
                return;
            case 1:
                this.stream = obj.stream;
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObj, int[] indices) {
        ReaderLobEntity obj = (ReaderLobEntity) fromObj;
        // Both instances must share one manager, and it must be non-null. Two unmanaged instances
        // get past this test but fail with IllegalStateException next.
        if (obj.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(obj, indices[i]);
        }
    }

    /**
     * This and the status methods after it return null or false when unmanaged and otherwise ask
     * the manager.
     */
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (this.pcStateManager != null) {
            // An existing manager supplies the replacement through replaceStateManager, which may
            // not be sm itself; only an unmanaged instance stores sm directly.
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    /**
     * Unconditionally throws InternalException; ids are built from this entity only by
     * pcNewObjectIdInstance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        org.apache.openjpa.util.IntId o =
                (org.apache.openjpa.util.IntId) oid;
        // Sends the IntId's value to the consumer at absolute index 0 rather than writing the
        // field.
        consumer.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.IntId o =
                (org.apache.openjpa.util.IntId) oid;
        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // Builds the id from its string form, so oid must be a String or the cast throws
        // ClassCastException.
        return new org.apache.openjpa.util.IntId(
                ReaderLobEntity.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        // Uses the raw id field, skipping the accessingField notification that getId would
        // trigger.
        return new org.apache.openjpa.util.IntId(
                ReaderLobEntity.class, this.id);
    }

    /**
     * Transient, so default Java serialization leaves it out.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    /**
     * A manager answers directly. Without one, non-null detached state other than DESERIALIZED
     * yields TRUE, and every other case yields null because pcisDetachedStateDefinitive is false.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if (this.pcGetDetachedState() != null &&
                !(this.pcGetDetachedState() == PersistenceCapable.DESERIALIZED)) {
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
}
