/*
 * Defines a versioned entity whose lifecycle callbacks throw CallbackTestException when the
 * matching throwOn flag is set, and implements OpenJPA's PersistenceCapable contract directly.
 * Four fields are managed by the state manager, indexed id 0, stringField 1, throwOnPostLoad 2 and
 * version 3. The other throwOn flags are transient and are read and written directly. The
 * postLoad, preRemove and postRemove callbacks also require
 * TestExceptionsFromCallbacks.testRunning, so loads and removals outside a running test do not
 * throw. Managed fields go through static pcGet/pcSet helpers that defer to an attached manager,
 * and version state feeds pcIsDetached and pcGetVersion.
 */
package org.apache.openjpa.persistence.callbacks;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.PostLoad;
import jakarta.persistence.PostPersist;
import jakarta.persistence.PostRemove;
import jakarta.persistence.PostUpdate;
import jakarta.persistence.PrePersist;
import jakarta.persistence.PreRemove;
import jakarta.persistence.PreUpdate;
import jakarta.persistence.Transient;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class ExceptionsFromCallbacksEntity implements PersistenceCapable {
    @Id @GeneratedValue
    private long id;
    
    /**
     * Managed at index 3; loading it through pcReplaceField, or setting it through pcSetversion
     * while unmanaged, also sets pcVersionInit.
     */
    @Version
    private int version;

    @Transient private boolean throwOnPrePersist;
    @Transient private boolean throwOnPostPersist;
    @Transient private boolean throwOnPreUpdate;
    @Transient private boolean throwOnPostUpdate;
    /**
     * Unlike its neighbours this flag is persistent at index 2, so its setter and the postLoad
     * read go through the state manager and the value is stored with the entity.
     */
    private boolean  throwOnPostLoad;
    @Transient private boolean throwOnPreRemove;
    @Transient private boolean throwOnPostRemove;
    
    private String stringField;

    public void setThrowOnPrePersist(boolean throwOnPrePersist) {
        this.throwOnPrePersist = throwOnPrePersist;
    }

    public void setThrowOnPostPersist(boolean throwOnPostPersist) {
        this.throwOnPostPersist = throwOnPostPersist;
    }

    public void setThrowOnPreUpdate(boolean throwOnPreUpdate) {
        this.throwOnPreUpdate = throwOnPreUpdate;
    }

    public void setThrowOnPostUpdate(boolean throwOnPostUpdate) {
        this.throwOnPostUpdate = throwOnPostUpdate;
    }

    /**
     * Routed through pcSetthrowOnPostLoad because the field is managed; with a manager attached,
     * the manager receives the change instead of the field.
     */
    public void setThrowOnPostLoad(boolean throwOnPostLoad) {
        pcSetthrowOnPostLoad(this, throwOnPostLoad);
    }

    public void setThrowOnPreRemove(boolean throwOnPreRemove) {
        this.throwOnPreRemove = throwOnPreRemove;
    }

    public void setThrowOnPostRemove(boolean throwOnPostRemove) {
        this.throwOnPostRemove = throwOnPostRemove;
    }

    /**
     * Same routing as the postLoad flag, at index 1.
     */
    public void setStringField(String stringField) {
        pcSetstringField(this, stringField);
    }

    /**
     * Throws only if setThrowOnPrePersist(true) was called on this same instance, since the flag
     * is not persisted.
     */
    @PrePersist
    public void prePersist() {
        if (this.throwOnPrePersist) {
            // CallbackTestException is an inner class, so each throw creates an exception bound to
            // this entity instance.
            throw new CallbackTestException();
        }
    }

    @PostPersist
    public void postPersist() {
        if (this.throwOnPostPersist) {
            throw new CallbackTestException();
        }
    }

    @PostLoad
    public void postLoad() {
        // Reads the flag through pcGetthrowOnPostLoad so an attached manager sees the access; both
        // the stored flag and the running-test flag must be true.
        if (pcGetthrowOnPostLoad(this) && isInvokedFromTestMethod()) {
            // in this entity this should only be invoked as a result of a test.
            throw new CallbackTestException();
        }
    }

    /**
     * Reads a static flag of TestExceptionsFromCallbacks, so its value is shared by every
     * instance.
     */
    private boolean isInvokedFromTestMethod() {
        return TestExceptionsFromCallbacks.testRunning;
    }

    @PreUpdate
    public void preUpdate() {
        if (this.throwOnPreUpdate) {
            throw new CallbackTestException();
        }
    }

    @PostUpdate
    public void postUpdate() {
        if (this.throwOnPostUpdate) {
            throw new CallbackTestException();
        }
    }

    @PreRemove
    public void preRemove() {
        // The remove callbacks share postLoad's running-test condition; the persist and update
        // callbacks check only their own flag.
        if (this.throwOnPreRemove && isInvokedFromTestMethod()) {
            throw new CallbackTestException();
        }
    }

    @PostRemove
    public void postRemove() {
        if (this.throwOnPostRemove && isInvokedFromTestMethod()) {
            throw new CallbackTestException();
        }
    }

    /**
     * The long id is boxed to a Long; reading through pcGetid lets a managed instance report
     * access to index 0.
     */
    public Object getId() {
        return this.pcGetid(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clears only the four managed fields; the transient throwOn flags and pcVersionInit keep
     * their values.
     */
    protected void pcClearFields() {
        this.id = 0L;
        this.stringField = null;
        this.throwOnPostLoad = false;
        this.version = 0;
    }

    /**
     * oid must be a LongId or the key copy throws ClassCastException; the overload below copies no
     * key.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        ExceptionsFromCallbacksEntity result = new ExceptionsFromCallbacksEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        ExceptionsFromCallbacksEntity result = new ExceptionsFromCallbacksEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Zero inherited fields, so an absolute index equals the local position in every switch.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * The order fixes the indices id 0, stringField 1, throwOnPostLoad 2, version 3; pcFieldTypes
     * and pcFieldFlags must follow the same order entry for entry.
     */
    private static String[] pcFieldNames = new String[]{"id", "stringField", "throwOnPostLoad", "version"};
    private static Class[] pcFieldTypes = new Class[]{Long.TYPE, String.class, Boolean.TYPE, Integer.TYPE};
    private static byte[] pcFieldFlags = new byte[]{(byte)26, (byte)26, (byte)26, (byte)21};
    private static Class pcPCSuperclass = null;

    static {
        // Runs after the arrays above because static initialisers execute in textual order; the
        // template instance has no state manager.
        PCRegistry.register(ExceptionsFromCallbacksEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ExceptionsFromCallbacksEntity", new ExceptionsFromCallbacksEntity());
    }

    /**
     * Matches the four names in pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Records that version has received a value, so pcIsDetached can report TRUE even when version
     * is still 0.
     */
    protected transient boolean pcVersionInit;

    /**
     * Pulls one field's value from the state manager into this instance; pcStateManager must be
     * set or the call fails with NullPointerException.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        // Example: index 3 takes the version case, stores the manager's int and sets
        // pcVersionInit; index 4 leaves the switch and throws IllegalArgumentException, as does
        // any negative index.
        switch (i) {
            case 0: {
                this.id = this.pcStateManager.replaceLongField(this, index);
                return;
            }
            case 1: {
                this.stringField = (String)this.pcStateManager.replaceStringField(this, index);
                return;
            }
            case 2: {
                this.throwOnPostLoad = this.pcStateManager.replaceBooleanField(this, index);
                return;
            }
            case 3: {
                this.version = this.pcStateManager.replaceIntField(this, index);
                this.pcVersionInit = true;
                return;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Stops at the first bad index, leaving fields earlier in the array already replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; ++i) {
            this.pcReplaceField(indices[i]);
        }
    }

    /**
     * Reverse of pcReplaceField: reports one field's current value to the state manager, with the
     * same index rules.
     */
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
                this.pcStateManager.providedStringField(this, index, this.stringField);
                return;
            }
            case 2: {
                this.pcStateManager.providedBooleanField(this, index, this.throwOnPostLoad);
                return;
            }
            case 3: {
                this.pcStateManager.providedIntField(this, index, this.version);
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

    /**
     * Copies raw values only; unlike pcReplaceField, the version case leaves pcVersionInit
     * untouched.
     */
    protected void pcCopyField(ExceptionsFromCallbacksEntity from, int index) {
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
                this.stringField = from.stringField;
                return;
            }
            case 2: {
                this.throwOnPostLoad = from.throwOnPostLoad;
                return;
            }
            case 3: {
                this.version = from.version;
                return;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * A different class fails the cast. A different state manager gives IllegalArgumentException,
     * and two unmanaged instances give IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        ExceptionsFromCallbacksEntity f = (ExceptionsFromCallbacksEntity)fromObject;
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

    /**
     * Each lifecycle query from here on answers false or null for an unmanaged instance instead of
     * throwing.
     */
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

    /**
     * An unmanaged instance reports its own version boxed, e.g. 3 becomes Integer 3; a managed one
     * defers to its manager.
     */
    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return new Integer(this.version);
        }
        return this.pcStateManager.getVersion();
    }

    /**
     * An attached manager chooses its successor: replaceStateManager returns the manager to keep,
     * which need not be sm. Only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    /**
     * Transient, so default Java serialization skips it; null means unmanaged, which every
     * accessor checks first.
     */
    protected transient StateManager pcStateManager;

    /**
     * Copying the key into an existing object id is not supported for this type; both overloads
     * throw InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    /**
     * Hands the LongId's value to the consumer under absolute index 0 instead of writing this.id.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object obj) {
        LongId o = (LongId)obj;
        consumer.storeLongField(pcInheritedFieldCount + 0, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        LongId o = (LongId)obj;
        this.id = o.getId();
    }

    /**
     * The argument must be a String, passed to LongId's String constructor; any other type throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new LongId(ExceptionsFromCallbacksEntity.class, (String)obj);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Built from the raw field without notifying the state manager; e.g. id 9 yields a LongId
        // for this class holding 9.
        return new LongId(ExceptionsFromCallbacksEntity.class, this.id);
    }

    private static final long pcGetid(ExceptionsFromCallbacksEntity instance) {
        if (instance.pcStateManager == null) {
            return instance.id;
        }
        // Tells the manager that index 0 is about to be read; the returned value is whatever the
        // field holds afterwards.
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.id;
    }

    private static final void pcSetid(ExceptionsFromCallbacksEntity instance, long val) {
        if (instance.pcStateManager == null) {
            instance.id = val;
            return;
        }
        // Old and new value go to the manager; the field is not assigned here, so the new value
        // reaches it only through the manager.
        instance.pcStateManager.settingLongField(instance, pcInheritedFieldCount + 0, instance.id, val, 0);
    }

    private static final String pcGetstringField(ExceptionsFromCallbacksEntity instance) {
        if (instance.pcStateManager == null) {
            return instance.stringField;
        }
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return instance.stringField;
    }

    private static final void pcSetstringField(ExceptionsFromCallbacksEntity instance, String val) {
        if (instance.pcStateManager == null) {
            instance.stringField = val;
            return;
        }
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 1, instance.stringField, val, 0);
    }

    /**
     * Used by postLoad so that even reading the flag inside a callback is reported to an attached
     * manager as access to index 2.
     */
    private static final boolean pcGetthrowOnPostLoad(ExceptionsFromCallbacksEntity instance) {
        if (instance.pcStateManager == null) {
            return instance.throwOnPostLoad;
        }
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return instance.throwOnPostLoad;
    }

    private static final void pcSetthrowOnPostLoad(ExceptionsFromCallbacksEntity instance, boolean val) {
        if (instance.pcStateManager == null) {
            instance.throwOnPostLoad = val;
            return;
        }
        // As with the other managed setters, the field itself is not written in this branch.
        instance.pcStateManager.settingBooleanField(instance, pcInheritedFieldCount + 2, instance.throwOnPostLoad, val, 0);
    }

    private static final int pcGetversion(ExceptionsFromCallbacksEntity instance) {
        if (instance.pcStateManager == null) {
            return instance.version;
        }
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return instance.version;
    }

    /**
     * Only the unmanaged branch sets pcVersionInit; with a manager attached, the flag is set only
     * when the value arrives through pcReplaceField.
     */
    private static final void pcSetversion(ExceptionsFromCallbacksEntity instance, int val) {
        if (instance.pcStateManager == null) {
            instance.version = val;
            instance.pcVersionInit = true;
            return;
        }
        instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 3, instance.version, val, 0);
    }

    private transient Object pcDetachedState;

    @Override
    public Boolean pcIsDetached() {
        // A managed instance asks its manager. An unmanaged one is TRUE if it holds detached state
        // other than DESERIALIZED, has a nonzero version, or had its version set; otherwise the
        // answer is null. E.g. an unmanaged instance loaded with version 0 has pcVersionInit true
        // and still reports TRUE.
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (this.version != 0) {
            return Boolean.TRUE;
        }
        if (this.pcVersionInit) {
            return Boolean.TRUE;
        }
        return null;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }
    
    /**
     * Unchecked, so the callbacks throw it without declaring it; being non-static, each instance
     * belongs to an enclosing ExceptionsFromCallbacksEntity.
     */
    public class CallbackTestException extends RuntimeException{
        
        private static final long serialVersionUID = 1L;
        
    }
}
