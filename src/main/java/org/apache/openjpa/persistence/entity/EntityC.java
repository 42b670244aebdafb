/*
 * Maps an entity with a generated long key, an int optimistic-lock version and a many-to-one link
 * to EntityB that cascades detach, merge and persist, and implements the PersistenceCapable
 * contract so OpenJPA can manage it. Field indices follow pcFieldNames, with id at 0, service at 1
 * and version at 2, shifted by pcInheritedFieldCount, which is 0. The state manager loads values
 * through pcReplaceField and reads them through pcProvideField. The static pc accessors route
 * reads and writes through the state manager whenever one is attached. pcVersionInit and the
 * version field let pcIsDetached answer TRUE for an unmanaged instance that has held a version.
 */
package org.apache.openjpa.persistence.entity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;

@SuppressWarnings("all")
@Entity(name = "oaopeEntityC")
public class EntityC implements PersistenceCapable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    protected long id;

    /**
     * Field index 2. When the instance is unmanaged, pcGetVersion returns this value boxed, and a
     * nonzero value makes pcIsDetached answer TRUE.
     */
    @Version
    int version;

    @ManyToOne(cascade = { CascadeType.DETACH, CascadeType.MERGE, CascadeType.PERSIST })
    private EntityB service;

    /**
     * Used for the prototype registered with PCRegistry and by both pcNewInstance methods.
     */
    public EntityC() {
    }

    /**
     * Assigns the field directly, before any state manager can be attached, so no change is
     * reported.
     */
    public EntityC(EntityB service) {
        this.service = service;
    }

    /**
     * The only public accessor for service. It reads through pcGetservice, so a managed instance
     * reports the access first.
     */
    public EntityB getService() {
        return pcGetservice(this);
    }

    /* Bytecode enhancement methods */

    private static int pcInheritedFieldCount;

    /**
     * Alphabetical order here fixes the switch cases below, and the types and flags arrays must
     * match it position for position.
     */
    private static String[] pcFieldNames = new String[]{
        "id",
        "service",
        "version"
    };

    private static Class[] pcFieldTypes = new Class[]{
        long.class,
        EntityB.class,
        int.class
    };

    private static byte[] pcFieldFlags = new byte[]{
        26,
        10,
        21
    };

    private static java.lang.Class pcPCSuperclass;

    /**
     * Set when pcReplaceField loads a version or when pcSetversion writes one on an unmanaged
     * instance. Because pcIsDetached reads it, an assigned version of 0 still counts as detached.
     */
    protected transient boolean pcVersionInit;

    static {
        pcInheritedFieldCount = 0;
        // The alias "oaopeEntityC" matches the entity name in the @Entity annotation.
        PCRegistry.register(EntityC.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "oaopeEntityC", new EntityC());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.id = 0;
        this.service = null;
        this.version = 0;
    }

    /**
     * The key comes from oid, which must be a LongId. version stays at its default, and
     * pcVersionInit stays false.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean cleared) {
        EntityC result = new EntityC();
        if (cleared) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean cleared) {
        EntityC result = new EntityC();
        if (cleared) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Example: index 2 loads version through replaceIntField and sets pcVersionInit. Index 3 or
     * more falls through and throws.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.id = this.pcStateManager.replaceLongField(this, fieldIndex);
                return;
            case 1:
                this.service = (EntityB) this.pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 2:
                this.version = this.pcStateManager.replaceIntField(this, fieldIndex);
                // Marks that a version has been loaded, even when it is 0, so pcIsDetached can
                // tell it apart from a never-set field.
                this.pcVersionInit = true;
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcReplaceField(fieldIndices[i]);
    }

    /**
     * Pushes the indexed field's current value to the state manager, which must be attached, using
     * the same mapping as pcReplaceField.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.pcStateManager.providedLongField(this, fieldIndex, this.id);
                return;
            case 1:
                this.pcStateManager.providedObjectField(this, fieldIndex, this.service);
                return;
            case 2:
                this.pcStateManager.providedIntField(this, fieldIndex, this.version);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcProvideField(fieldIndices[i]);
    }

    /**
     * Copies one field straight from pc. Unlike pcReplaceField, copying version here leaves
     * pcVersionInit untouched.
     */
    protected void pcCopyField(EntityC pc, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.id = pc.id;
                return;
            case 1:
                this.service = pc.service;
                return;
            case 2:
                this.version = pc.version;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The check order matters: two unmanaged instances pass the identity test and are then
     * rejected with IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        EntityC pc = (EntityC) fromObject;
        if (pc.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; i++)
            pcCopyField(pc, fieldIndices[i]);
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        } else {
            return this.pcStateManager.getGenericContext();
        }
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        } else {
            return this.pcStateManager.fetchObjectId();
        }
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isDeleted();
        }
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck before reading isDirty. Without a state manager the
     * answer is false.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            StateManager sm = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isNew();
        }
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isPersistent();
        }
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isTransactional();
        }
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.serializing();
        }
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        } else {
            this.pcStateManager.dirty(fieldName);
        }
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Unlike the other status queries, an unmanaged instance still reports its version, boxed from
     * the int field.
     */
    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return new Integer(version);
        } else {
            return this.pcStateManager.getVersion();
        }
    }

    protected transient StateManager pcStateManager;

    /**
     * An existing state manager decides its successor through replaceStateManager, and only a null
     * field is overwritten directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Always throws InternalException, as does the one-argument variant. Keys only flow from a
     * LongId into the instance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Stores the LongId value at index 0 + pcInheritedFieldCount, the slot of id. For example,
     * LongId 42 gives storeLongField(0, 42).
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        fc.storeLongField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        this.id = o.getId();
    }

    /**
     * oid must be the key's string form, or the cast throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new org.apache.openjpa.util.LongId(EntityC.class, ((String) oid));
    }

    /**
     * Reads id directly, without notifying the state manager.
     */
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.LongId(EntityC.class, this.id);
    }

    /**
     * Protected, so subclasses can read id with the same access reporting. There is no public
     * getter for id.
     */
    protected static final long pcGetid(EntityC o) {
        if (o.pcStateManager == null) {
            return o.id;
        }
        int i = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(i);
        return o.id;
    }

    /**
     * When managed, the state manager receives both the old and the new id and performs the write
     * itself.
     */
    protected static final void pcSetid(EntityC o, long val) {
        if (o.pcStateManager == null) {
            o.id = val;
        } else {
            o.pcStateManager.settingLongField(o, pcInheritedFieldCount + 0,
                o.id, val, 0);
        }
    }

    /**
     * A managed instance reports index 1 before the field is returned.
     */
    private static final EntityB pcGetservice(EntityC o) {
        if (o.pcStateManager == null) {
            return o.service;
        }
        int i = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(i);
        return o.service;
    }

    /**
     * Private to EntityC. When managed, the write is handed to settingObjectField rather than
     * assigned here.
     */
    private static final void pcSetservice(EntityC o, EntityB val) {
        if (o.pcStateManager == null) {
            o.service = val;
        } else {
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 1,
                o.service, val, 0);
        }
    }

    static final int pcGetversion(EntityC o) {
        if (o.pcStateManager == null) {
            return o.version;
        }
        int i = pcInheritedFieldCount + 2;
        o.pcStateManager.accessingField(i);
        return o.version;
    }

    /**
     * pcVersionInit is set only on the unmanaged path. On the managed path the flag is left to
     * pcReplaceField.
     */
    static final void pcSetversion(EntityC o, int val) {
        if (o.pcStateManager == null) {
            o.version = val;
            o.pcVersionInit = true;
        } else {
            o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 2,
                o.version, val, 0);
        }
    }

    /**
     * Checks in order: the state manager's answer, a detached state other than null or
     * DESERIALIZED, a nonzero version, then pcVersionInit. For example, a new unmanaged EntityC
     * with version 0 and no detached state returns null, meaning undecided.
     */
    public java.lang.Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if (this.pcGetDetachedState() != null
            && this.pcGetDetachedState()
            != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (version != 0) {
            return Boolean.TRUE;
        }
        if (pcVersionInit) {
            return Boolean.TRUE;
        }
        return null;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Stored by pcSetDetachedState and compared with PersistenceCapable.DESERIALIZED in
     * pcIsDetached.
     */
    private transient Object pcDetachedState;

}
