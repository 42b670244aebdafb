/*
 * Defines an entity with a generated long id and an int value, with ListenerImpl as its entity
 * listener, and implements OpenJPA's PersistenceCapable contract directly. The public accessors go
 * through static pcGet/pcSet helpers. These helpers read or write the field directly while no
 * StateManager is attached, and otherwise report the access to the attached manager. The state
 * manager moves values in and out by absolute field index through pcReplaceField and
 * pcProvideField, where index 0 is id and index 1 is value. Lifecycle queries delegate to the
 * manager and fall back to false or null when none is set.
 */
package org.apache.openjpa.persistence.callbacks;

import jakarta.persistence.Entity;
import jakarta.persistence.EntityListeners;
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
@EntityListeners(value={ListenerImpl.class})
public class EntityListenerEntity implements ListenerTestEntity, PersistenceCapable {
    @Id
    @GeneratedValue
    private  long id;

    private int value;

    @Override
    public long getId() {
        // Reads through pcGetid so an attached state manager is told that index 0 is being read
        // before the value is returned.
        return this.pcGetid(this);
    }

    public void setId(long id) {
        // With a state manager attached, the new id is handed to it rather than stored here; see
        // pcSetid.
        this.pcSetid(this, id);
    }

    @Override
    public int getValue() {
        return this.pcGetvalue(this);
    }

    @Override
    public void setValue(int value) {
        this.pcSetvalue(this, value);
    }

    // Zero because pcPCSuperclass is null, so every absolute field index equals the local position
    // used in the switches below.
    private static int pcInheritedFieldCount = 0;
    // The order here fixes the indices, id 0 and value 1; pcFieldTypes and pcFieldFlags must stay
    // aligned with it entry for entry.
    private static String[] pcFieldNames = new String[]{"id", "value"};
    private static Class[] pcFieldTypes = new Class[]{Long.TYPE, Integer.TYPE};
    private static byte[] pcFieldFlags = new byte[]{(byte)26, (byte)26};
    private static Class pcPCSuperclass = null;

    static {
        // Static initialisers run in textual order, so the metadata arrays above are already set
        // when passed here; moving this block above them would register nulls. The extra instance
        // is created with no state manager.
        PCRegistry.register(EntityListenerEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "EntityListenerEntity", new EntityListenerEntity());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // pcNewInstance calls this before assigning the state manager, so these writes go straight to
    // the fields without notifying anyone.
    protected void pcClearFields() {
        this.id = 0L;
        this.value = 0;
    }

    // oid must be a LongId or the key copy throws ClassCastException; its id is written into the
    // new instance so it carries its identity from the start.
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        EntityListenerEntity result = new EntityListenerEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    // Unlike the overload taking an oid, copies no key, so id keeps its default.
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        EntityListenerEntity result = new EntityListenerEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    // Must match the two entries of pcFieldNames.
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    // Pulls one field's value from the state manager into this instance; pcStateManager must be
    // set or the call fails with NullPointerException.
    public void pcReplaceField(int index) {
        // Example: index 1 gives i = 1 and loads value, while index 2 leaves the switch and throws
        // IllegalArgumentException, as does any negative index.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0: {
                this.id = this.pcStateManager.replaceLongField(this, index);
                return;
            }
            case 1: {
                this.value = this.pcStateManager.replaceIntField(this, index);
                return;
            }
        }
        throw new IllegalArgumentException();
    }

    // Stops at the first bad index, leaving fields earlier in the array already replaced.
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; ++i) {
            this.pcReplaceField(indices[i]);
        }
    }

    // Reverse of pcReplaceField: pushes one field's current value to the state manager, with the
    // same index rules.
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0: {
                this.pcStateManager.providedLongField(this, index, this.id);
                return;
            }
            case 1: {
                this.pcStateManager.providedIntField(this, index, this.value);
                return;
            }
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; ++i) {
            this.pcProvideField(indices[i]);
        }
    }

    protected void pcCopyField(EntityListenerEntity from, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0: {
                this.id = from.id;
                return;
            }
            case 1: {
                this.value = from.value;
                return;
            }
        }
        throw new IllegalArgumentException();
    }

    // A different class fails the cast. A different state manager gives IllegalArgumentException,
    // and two unmanaged instances give IllegalStateException.
    public void pcCopyFields(Object fromObject, int[] indices) {
        EntityListenerEntity f = (EntityListenerEntity)fromObject;
        if (f.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; ++i) {
            this.pcCopyField(f, indices[i]);
        }
    }

    // Each lifecycle query from here on answers false or null for an unmanaged instance instead of
    // throwing.
    @Override
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    @Override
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

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    // An attached manager chooses its successor: replaceStateManager returns the manager to keep,
    // which need not be sm. Only an unmanaged instance takes sm directly.
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    // Transient, so default Java serialization skips it; null means unmanaged, which every
    // accessor checks first.
    protected transient StateManager pcStateManager;

    // Copying the key into an existing object id is not supported for this type; both overloads
    // throw InternalException.
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    // Hands the LongId's value to the consumer under absolute index 0 instead of writing this.id.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object obj) {
        LongId o = (LongId)obj;
        consumer.storeLongField(pcInheritedFieldCount + 0, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        LongId o = (LongId)obj;
        this.id = o.getId();
    }

    // The argument must be a String, which is passed to LongId's String constructor; any other
    // type throws ClassCastException.
    public Object pcNewObjectIdInstance(Object obj) {
        return new LongId(EntityListenerEntity.class, (String)obj);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Built from the raw field without notifying the state manager; e.g. id 7 yields a LongId
        // for this class holding 7.
        return new LongId(EntityListenerEntity.class, this.id);
    }

    private static final long pcGetid(EntityListenerEntity instance) {
        if (instance.pcStateManager == null) {
            return instance.id;
        }
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.id;
    }

    private static final void pcSetid(EntityListenerEntity instance, long val) {
        if (instance.pcStateManager == null) {
            instance.id = val;
            return;
        }
        // Passes both old and new value to the manager; the field is not assigned here, so the new
        // value reaches it only through the manager.
        instance.pcStateManager.settingLongField(instance, pcInheritedFieldCount + 0, instance.id, val, 0);
    }

    private static final int pcGetvalue(EntityListenerEntity instance) {
        if (instance.pcStateManager == null) {
            return instance.value;
        }
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return instance.value;
    }

    private static final void pcSetvalue(EntityListenerEntity instance, int val) {
        if (instance.pcStateManager == null) {
            instance.value = val;
            return;
        }
        instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 1, instance.value, val, 0);
    }

    private transient Object pcDetachedState;

    @Override
    public Boolean pcIsDetached() {
        // A managed instance asks its manager. An unmanaged one counts as detached if it holds
        // detached state other than DESERIALIZED or has a nonzero id. Otherwise the answer falls
        // to pcisDetachedStateDefinitive, which returns false, so null is returned.
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // E.g. an unmanaged copy whose id is 42 reports TRUE even with no detached state.
        if (this.id != 0L) {
            return Boolean.TRUE;
        }
        if (!this.pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }
}
