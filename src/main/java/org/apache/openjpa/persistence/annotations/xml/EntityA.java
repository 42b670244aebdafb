/*
 * Defines a persistent entity with a database-generated long key and an optional name, whose
 * public getters and setters go through private static helpers that check for an attached
 * StateManager. With no manager the helpers read and write the fields directly. With one, each
 * read is reported first and each write is handed to the manager rather than assigned locally. The
 * manager also moves field values in and out by absolute index through the provide, replace and
 * copy methods, where after subtracting pcInheritedFieldCount index 0 is id and 1 is name. Class
 * metadata is registered with PCRegistry once, when the class is initialized.
 */
package org.apache.openjpa.persistence.annotations.xml;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;

/**
 * pcPCSuperclass is registered as null and pcInheritedFieldCount is 0, so this class's own fields
 * take absolute indexes 0 and 1.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class EntityA implements PersistenceCapable {
    /**
     * IDENTITY generation fills the key on insert; until then it holds 0, which pcIsDetached reads
     * as having no key.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private long id;

    @Basic(optional = true)
    private String name;

    public long getId() {
        return pcGetid(this);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    /**
     * Null while the instance is unmanaged; the status queries below then return false or null
     * without calling it.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    /**
     * Offset subtracted from every absolute field index; at 0, absolute and local indexes
     * coincide.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Position i of the names, types and flags arrays describes local field i, so their order must
     * match the switch cases below and pcGetManagedFieldCount.
     */
    private static String[] pcFieldNames = new String[] { "id", "name" };

    private static Class[] pcFieldTypes = new Class[] { long.class, java.lang.String.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 26 };

    private static Class pcPCSuperclass;

    static {
        // Static initializers run in textual order, so the arrays above are already set here;
        // moving this block above them would register nulls. The prototype instance comes from the
        // no-argument constructor.
        PCRegistry.register(org.apache.openjpa.persistence.annotations.xml.EntityA.class,
            (String[]) pcFieldNames, (Class[]) pcFieldTypes, (byte[]) pcFieldFlags,
            (Class) pcPCSuperclass, "EntityA", new EntityA());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clear all fields.
     */
    protected void pcClearFields() {
        // Resets to Java defaults; with id back at 0, pcIsDetached no longer sees a key.
        id = 0;
        name = null;
    }

    /**
     * Return a new instance of this type.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // Attaches sm directly instead of through pcReplaceStateManager, then loads id from oid;
        // oid must be a LongId, and a null oid fails with NullPointerException at getId.
        org.apache.openjpa.persistence.annotations.xml.EntityA result = new org.apache.openjpa.persistence.annotations.xml.EntityA();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Return a new instance of this type.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.annotations.xml.EntityA result = new org.apache.openjpa.persistence.annotations.xml.EntityA();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the number of cases handled by the index switches below.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Pulls the new value of one field from the manager and assigns it; for index 1 with offset 0,
     * name is set from replaceStringField. Indexes below the offset or above 1 throw
     * IllegalArgumentException, and a null manager throws NullPointerException.
     */
    public void pcReplaceField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            id = pcStateManager.replaceLongField(this, pcInheritedFieldCount + 0);
            break;
        case 1:
            name = (java.lang.String) pcStateManager.replaceStringField(this, pcInheritedFieldCount + 1);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ids are processed in array order, so an invalid id throws after the earlier fields were
     * already replaced.
     */
    public void pcReplaceFields(int[] fieldIds) {
        int i = 0;
        while (i < fieldIds.length) {
            pcReplaceField(fieldIds[i]);
            i++;
        }
    }

    /**
     * Opposite direction to pcReplaceField: hands the current value to the manager and leaves the
     * field unchanged.
     */
    public void pcProvideField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            pcStateManager.providedLongField(this, pcInheritedFieldCount + 0, id);
            break;
        case 1:
            pcStateManager.providedStringField(this, pcInheritedFieldCount + 1, name);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIds) {
        int i = 0;
        while (i < fieldIds.length) {
            pcProvideField(fieldIds[i]);
            i++;
        }
    }

    /**
     * Reads other's field directly, without going through either manager.
     */
    protected void pcCopyField(EntityA other, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            id = other.id;
            break;
        case 1:
            name = other.name;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * A source that is not an EntityA throws ClassCastException. The identity check runs first, so
     * a manager on only one side gives IllegalArgumentException while both null gives
     * IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIds) {
        EntityA other = (EntityA) fromObject;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        int i = 0;
        while (i < fieldIds.length) {
            pcCopyField(other, fieldIds[i]);
            i++;
        }
    }

    /**
     * Return the generic context.
     */
    @Override
    public Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    /**
     * Return the ID of this instance.
     */
    @Override
    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    /**
     * Return whether this instance is deleted.
     */
    @Override
    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    /**
     * Return whether this instance is dirty.
     */
    @Override
    public boolean pcIsDirty() {
        // RedefinitionHelper.dirtyCheck runs on the manager before isDirty is read.
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    /**
     * Return whether this instance is newly persistent.
     */
    @Override
    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    /**
     * Return whether this instance is persistent.
     */
    @Override
    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    /**
     * Return whether this instance is transactional.
     */
    @Override
    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    /**
     * Called when this instance is about to be serialized.
     */
    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    /**
     * Mark the given field dirty.
     */
    public void pcDirty(String fieldName) {
        // Unmanaged instances ignore the request.
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    /**
     * Return the state manager.
     */
    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Return the version.
     */
    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    /**
     * Replace the state manager.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An existing manager chooses its successor through replaceStateManager, and that return
        // value is stored; only an unmanaged instance takes sm as given.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Not supported for this identity type.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    /**
     * Not supported for this identity type.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Store this instance's key fields from the given oid.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        // Sends the key to the consumer under absolute index 0 instead of setting this instance's
        // field.
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        consumer.storeLongField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Store this instance's key fields from the given oid.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // Assigns the field directly, bypassing the manager.
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        this.id = o.getId();
    }

    /**
     * Builds the id from its string form; a non-String argument throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new org.apache.openjpa.util.LongId(org.apache.openjpa.persistence.annotations.xml.EntityA.class, (String) o);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Uses the current field, so before a key is generated this yields an id holding 0.
        return new org.apache.openjpa.util.LongId(org.apache.openjpa.persistence.annotations.xml.EntityA.class, this.id);
    }

    private static final long pcGetid(org.apache.openjpa.persistence.annotations.xml.EntityA o) {
        // Unmanaged instances read directly; managed ones report absolute index 0 first, then read
        // the field after that call returns.
        if (o.pcStateManager == null)
            return o.id;
        o.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return o.id;
    }

    private static final void pcSetid(org.apache.openjpa.persistence.annotations.xml.EntityA o, long val) {
        if (o.pcStateManager == null) {
            o.id = val;
            return;
        }
        o.pcStateManager.settingLongField(o, pcInheritedFieldCount + 0, o.id, val, 0);
    }

    private static final java.lang.String pcGetname(org.apache.openjpa.persistence.annotations.xml.EntityA o) {
        if (o.pcStateManager == null)
            return o.name;
        o.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return o.name;
    }

    /**
     * When managed, passes the old and new values to settingStringField and does not assign name
     * here.
     */
    private static final void pcSetname(org.apache.openjpa.persistence.annotations.xml.EntityA o, java.lang.String val) {
        if (o.pcStateManager == null) {
            o.name = val;
            return;
        }
        o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 1, o.name, val, 0);
    }

    /**
     * Query detachment status.
     */
    @Override
    public java.lang.Boolean pcIsDetached() {
        // Returns a three-valued answer: an attached manager decides; otherwise a detached state
        // other than DESERIALIZED or a nonzero id means detached. A fresh new EntityA() with id 0
        // and no detached state reaches the last line and returns null, because
        // pcisDetachedStateDefinitive returns false; an unmanaged instance with id 5 returns TRUE.
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (id != 0)
            return Boolean.TRUE;
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Stored as given; pcIsDetached treats any non-null value except DESERIALIZED as detached.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
