/*
 * Persistable root entity whose persist and remove callbacks each append a marker string to the
 * shared CallbackStorage list, written together with the field-access protocol that lets a
 * StateManager manage its three fields. The static block registers the field metadata with
 * PCRegistry when the class initializes. Once a state manager is attached, reads go through pcGet
 * methods that call accessingField first, and writes go through pcSet methods that hand the old
 * and new values to the state manager. Without a state manager, fields are read and written
 * directly and the status queries return null or false. Identity is a LongId built from or copied
 * into id.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.ddtype;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.PostPersist;
import jakarta.persistence.PrePersist;
import jakarta.persistence.PreRemove;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Root of a single-table hierarchy whose lifecycle callbacks each record a marker in
 * CallbackStorage; LifeCycleDDEntitySub overrides them with markers of its own. Field indexes
 * follow pcFieldNames: id 0, name 1, surname 2.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("ROOT")
public class LifeCycleDDEntity implements PersistenceCapable {

    /**
     * Generated key at index 0; pcCopyKeyFieldsFromObjectId fills it from a LongId, and it stays 0
     * until then.
     */
    @Id
    @GeneratedValue
    private long id;

    private String name;

    private String surname;

    public LifeCycleDDEntity() {
    }

    /**
     * Assigns fields directly, so values given here count as initial state rather than tracked
     * changes.
     */
    public LifeCycleDDEntity(String name, String surname) {
        this.name = name;
        this.surname = surname;
    }

    /**
     * Every call appends without checking for duplicates, so persisting two instances leaves
     * "verifyprp" in the list twice; nothing in this class clears the list.
     */
    @PrePersist
    public void verifyPrePersist() {
        CallbackStorage.getInstance().getClist().add("verifyprp");
    }

    @PostPersist
    public void verifyPostPersist() {
        CallbackStorage.getInstance().getClist().add("verifypop");
    }

    @PreRemove
    public void verifyPreRemove() {
        CallbackStorage.getInstance().getClist().add("verifyprr");
    }

    /**
     * Zero because there is no persistent superclass, so absolute and local indexes match: index 2
     * gives i = 2, which is surname.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * The names, types and flag bytes are parallel arrays, and a field's position in each is its
     * local index.
     */
    private static String[] pcFieldNames = new String[] { "id", "name", "surname" };

    private static Class[] pcFieldTypes = new Class[] { long.class, String.class, String.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26 };

    private static Class pcPCSuperclass = null;

    /**
     * Protected so subclass code can reach it, and transient so it is not serialized; null means
     * the instance is unmanaged.
     */
    protected transient StateManager pcStateManager;

    /**
     * Read by pcIsDetached when no state manager is attached.
     */
    private transient Object pcDetachedState;

    static {
        // Runs once, at class initialization, and passes the registry a no-arg instance on which
        // it can call pcNewInstance.
        PCRegistry.register(LifeCycleDDEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
                pcPCSuperclass, "LifeCycleDDEntity", new LifeCycleDDEntity());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets each field to its Java default; pcNewInstance calls it only when clear is true.
     */
    protected void pcClearFields() {
        id = 0;
        name = null;
        surname = null;
    }

    /**
     * The state manager is attached before the key is copied, so the new instance is managed by
     * the time id is set. oid must be a LongId, or the cast throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        LifeCycleDDEntity result = new LifeCycleDDEntity();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Without an oid, id keeps the constructor's or pcClearFields' value, which is 0.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        LifeCycleDDEntity result = new LifeCycleDDEntity();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Subclasses add this count to their own; it must equal the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Pulls the value from the state manager, so a state manager must be attached. Index 1 gives i
     * = 1, and name takes replaceStringField's result; an index below 0 or above 2 throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            id = pcStateManager.replaceLongField(this, index);
            return;
        case 1:
            name = pcStateManager.replaceStringField(this, index);
            return;
        case 2:
            surname = pcStateManager.replaceStringField(this, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * An empty array does nothing, and a bad index throws after the earlier fields have already
     * been replaced.
     */
    public void pcReplaceFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcReplaceField(indexes[i]);
    }

    /**
     * Pushes the current value out to the state manager, the opposite direction from
     * pcReplaceField, with the same index checks.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pcStateManager.providedLongField(this, index, id);
            return;
        case 1:
            pcStateManager.providedStringField(this, index, name);
            return;
        case 2:
            pcStateManager.providedStringField(this, index, surname);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcProvideField(indexes[i]);
    }

    /**
     * Plain assignment from the other instance, so the state manager gets no access or change
     * notification.
     */
    protected void pcCopyField(LifeCycleDDEntity from, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            id = from.id;
            return;
        case 1:
            name = from.name;
            return;
        case 2:
            surname = from.surname;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object from, int[] indexes) {
        LifeCycleDDEntity other = (LifeCycleDDEntity) from;
        // The shared-manager check comes first, so mismatched managers throw
        // IllegalArgumentException and two unmanaged instances throw IllegalStateException. A
        // non-LifeCycleDDEntity argument fails the cast earlier.
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indexes.length; i++)
            pcCopyField(other, indexes[i]);
    }

    public Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // Lets RedefinitionHelper bring the state manager's dirty state up to date before isDirty
        // is asked.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager != null)
            pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    /**
     * An existing state manager chooses its own replacement; only an unmanaged instance takes sm
     * as given.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Both overloads that copy key fields into an oid throw InternalException unconditionally; ids
     * here come from pcNewObjectIdInstance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        // Sends id to the consumer under absolute index 0 + 0 = 0.
        consumer.storeLongField(0 + pcInheritedFieldCount, ((LongId) oid).getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        id = ((LongId) oid).getId();
    }

    /**
     * key must be the id's String form; any other type fails the cast.
     */
    public Object pcNewObjectIdInstance(Object key) {
        return new LongId(LifeCycleDDEntity.class, (String) key);
    }

    public Object pcNewObjectIdInstance() {
        return new LongId(LifeCycleDDEntity.class, id);
    }

    /**
     * With a state manager, accessingField runs first so the state manager is told of the read
     * before the value is returned.
     */
    static final long pcGetid(LifeCycleDDEntity inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.id;
    }

    /**
     * When managed, the field is not assigned here; the state manager receives both inst.id and
     * val and applies the change itself.
     */
    static final void pcSetid(LifeCycleDDEntity inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 0, inst.id, val, 0);
    }

    static final String pcGetname(LifeCycleDDEntity inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.name;
    }

    /**
     * Same pattern as pcSetid, for index 1.
     */
    static final void pcSetname(LifeCycleDDEntity inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.name, val, 0);
    }

    static final String pcGetsurname(LifeCycleDDEntity inst) {
        if (inst.pcStateManager == null)
            return inst.surname;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.surname;
    }

    /**
     * Same pattern, for index 2.
     */
    static final void pcSetsurname(LifeCycleDDEntity inst, String val) {
        if (inst.pcStateManager == null) {
            inst.surname = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst.surname, val, 0);
    }

    /**
     * Returns a three-valued answer. With no state manager and detached state null or
     * DESERIALIZED, pcisDetachedStateDefinitive returns false, so the result is null rather than
     * FALSE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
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
