/*
 * BaseEntity is a mapped superclass supplying a generated Long id, which the OpenJPA runtime
 * manages through an optional StateManager; Address extends it. It owns absolute field index 0 and
 * reports a managed count of 1, which subclasses add to their own indices. It also supplies what
 * subclasses inherit: state queries that return false or null when unmanaged, state-manager
 * replacement, detached-state tracking, and LongId identity built from pcGetIDOwningClass and the
 * id. Object ids are read into id, but both pcCopyKeyFieldsToObjectId forms throw.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@MappedSuperclass
public class BaseEntity implements PersistenceCapable {
    /**
     * Raw storage; getId and setId add the managed path, while pcgetId, pcsetId and the identity
     * methods read or write it directly.
     */
    protected Long id;

    /**
     * Zero with no persistent superclass, so id is absolute index 0 here and in Address.
     */
    private static int pcInheritedFieldCount = 0;

    private static String[] pcFieldNames = { "id" };

    private static Class[] pcFieldTypes = { Long.class, };

    private static byte[] pcFieldFlags = { 26 };

    private static Class pcPCSuperclass = null;

    /**
     * Subclasses share it through protected access: Address sets it in pcNewInstance and checks it
     * in every accessor. null means unmanaged.
     */
    protected transient StateManager pcStateManager;

    static {
        // Runs after the static arrays are assigned and registers the alias "BaseEntity".
        PCRegistry.register(org.apache.openjpa.persistence.embed.BaseEntity.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "BaseEntity", new org.apache.openjpa.persistence.embed.BaseEntity());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.id = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
            Object pcCopy, boolean pcClearFields) {
        // Always builds a plain BaseEntity; Address overrides both forms. The key is copied after
        // clearing, so pcCopy's id survives pcClearFields=true.
        final org.apache.openjpa.persistence.embed.BaseEntity result = new org.apache.openjpa.persistence.embed.BaseEntity();

        if (pcClearFields)
            result.pcClearFields();

        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(pcCopy);

        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
            boolean pcClearFields) {
        final  org.apache.openjpa.persistence.embed.BaseEntity result = new org.apache.openjpa.persistence.embed.BaseEntity();

        if (pcClearFields)
            result.pcClearFields();

        result.pcStateManager = pcStateManager;

        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Address computes its inherited count from this value.
        return 1;
    }

    @Override
    public void pcReplaceField(int pcFieldIndex) {
        // Example: Address.pcReplaceField(0) computes -1 and delegates here, where 0 minus 0
        // selects id; any other index throws IllegalArgumentException.
        switch (pcFieldIndex - org.apache.openjpa.persistence.embed.BaseEntity.pcInheritedFieldCount) {
        case 0:
            // id is a Long, so it comes through replaceObjectField and is cast; a manager must be
            // attached.
            this.id = (Long) this.pcStateManager.replaceObjectField(this,
                    pcFieldIndex);

            return;

        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] pcFields) {
        for (int pcCtr = 0; pcCtr < pcFields.length; pcCtr++)
            pcReplaceField(pcFields[pcCtr]);
    }

    @Override
    public void pcProvideField(int pcFieldIndex) {
        switch (pcFieldIndex - org.apache.openjpa.persistence.embed.BaseEntity.pcInheritedFieldCount) {
        case 0:
            this.pcStateManager.providedObjectField(this, pcFieldIndex,
                    this.id);

            return;

        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] pcFields) {
        for (int pcCtr = 0; pcCtr < pcFields.length; pcCtr++)
            pcProvideField(pcFields[pcCtr]);
    }

    /**
     * Typed BaseEntity, so Address's pcCopyField can pass an Address for index 0.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.embed.BaseEntity pcObject, int pcFieldIndex) {
        switch (pcFieldIndex - org.apache.openjpa.persistence.embed.BaseEntity.pcInheritedFieldCount) {
        case 0:
            this.id = pcObject.id;

            return;

        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object pcObject, int[] pcFields) {
        final org.apache.openjpa.persistence.embed.BaseEntity pcOther = (org.apache.openjpa.persistence.embed.BaseEntity) pcObject;

        // Identity test first: two unmanaged instances pass it and then fail the null check with
        // IllegalStateException.
        if (pcOther.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();

        if (this.pcStateManager == null)
            throw new IllegalStateException();

        for (int pcCtr = 0; pcCtr < pcFields.length; pcCtr++)
            pcCopyField(pcOther, pcFields[pcCtr]);
    }

    @Override
    public Object pcGetGenericContext() {
        return (this.pcStateManager == null) ? null : this.pcStateManager
                .getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null : this.pcStateManager
                .fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;

        final StateManager sm = this.pcStateManager;
        // isDirty is read only after the helper has been given the manager.
        RedefinitionHelper.dirtyCheck(sm);

        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.serializing();
    }

    /*
     * Takes the String name of the field for which the change is required
     * and marks this instance dirty if a state manager is attached.
     */
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;

        this.pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        return (this.pcStateManager == null) ? null : this.pcStateManager
                .getVersion();
    }

    @Override
    public void pcReplaceStateManager(StateManager pcStateManager)
            throws SecurityException {
        // An attached manager decides, through replaceStateManager, what replaces it; only an
        // unmanaged instance stores the argument directly.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(
                    pcStateManager);
        else
            this.pcStateManager = pcStateManager;
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier pcSupplier, Object oid) {
        // Both forms throw InternalException for any input, including on Address, which inherits
        // them.
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer pcConsumer,
            Object oid) {
        // oid must be a LongId: another type throws ClassCastException and null throws
        // NullPointerException. The consumer receives the id at absolute index 0.
        final LongId o = (LongId) oid;

        pcConsumer.storeObjectField(org.apache.openjpa.persistence.embed.BaseEntity.pcInheritedFieldCount + 0,
                o.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        final LongId o = (LongId) oid;

        // Writes id directly, bypassing the manager; pcNewInstance calls this after clearing
        // fields.
        this.id = o.getId();
    }

    /**
     * Address overrides this, so the LongId built below names the runtime class's answer.
     */
    public Class pcGetIDOwningClass() {
        return org.apache.openjpa.persistence.embed.BaseEntity.class;
    }

    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        // oid is cast to String, so any other type throws ClassCastException.
        return new LongId(pcGetIDOwningClass(), (String) oid);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Reads the raw id with no access notification, so id is null here for an instance that
        // has no id yet.
        return new LongId(pcGetIDOwningClass(), this.id);
    }

    protected Long pcgetId() {
        return this.id;
    }

    protected void pcsetId(final Long pcNew) {
        this.id = pcNew;
    }

    @Id
    @GeneratedValue
    public Long getId() {
        // @Id and @GeneratedValue sit on this getter; the guarded read reports absolute index 0
        // when managed.
        if (this.pcStateManager == null) {
            return this.pcgetId();
        }

        this.pcStateManager.accessingField(org.apache.openjpa.persistence.embed.BaseEntity.pcInheritedFieldCount
                + 0);
        return this.pcgetId();
    }

    public void setId(final Long pcNew) {
        if (this.pcStateManager == null) {
            // Unmanaged: assigns directly, as pcsetId would.
            this.id = pcNew;

            return;
        }

        // Managed: the old and new values go to settingObjectField, and the field is not assigned
        // here.
        this.pcStateManager.settingObjectField(this, org.apache.openjpa.persistence.embed.BaseEntity.pcInheritedFieldCount
                + 0, this.id, pcNew, 0);
    }

    //--------Addition for detached state --------------------------
    private transient Object pcDetachedState;

    @Override
    public Boolean pcIsDetached() {
        // An unmanaged instance also counts as detached when id is non-null: a new entity given an
        // id by setId reports TRUE, while one with no id, detached state or manager yields null.
        if (this.pcStateManager != null) {
            return this.pcStateManager.isDetached() ? Boolean.TRUE
                    : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (this.pcgetId() != null) {
            return Boolean.TRUE;        
        }
        if (pcisDetachedStateDefinitive()) {
            return Boolean.FALSE;        
        }
        return null;
    }

    /**
     * Returning false means the FALSE branch in pcIsDetached is not taken.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object state) {
        // Stored as given; pcIsDetached treats null and the DESERIALIZED marker as not detached by
        // this test.
        pcDetachedState = state;
    }
}
