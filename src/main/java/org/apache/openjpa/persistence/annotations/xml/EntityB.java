/*
 * Defines a persistent entity with a database-generated long key, an optional name and a named
 * query, whose accessors route through static helpers that consult an attached StateManager when
 * present. Without a manager, values are read and written in place. With one, reads are announced
 * before returning and writes are passed to the manager, which receives both old and new values.
 * The manager exchanges field values by absolute index through the replace, provide and copy
 * methods; after subtracting pcInheritedFieldCount, index 0 is id and 1 is name. Registration with
 * PCRegistry happens once, during class initialization.
 */
package org.apache.openjpa.persistence.annotations.xml;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.NamedQuery;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;

/**
 * The named query EntityB.SelectOne takes one positional parameter, ?1, compared with name. No
 * persistent superclass is registered, so local field indexes start at 0.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@NamedQuery(name = "EntityB.SelectOne", query = "SELECT b FROM DerivedB b WHERE name=?1")
public class EntityB implements PersistenceCapable {
    /**
     * The database assigns this key on insert; the default 0 counts as no key in pcIsDetached.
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
     * Stays null until a manager attaches; status queries then answer false or null instead of
     * calling it.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    /**
     * Zero here, so subtracting it leaves absolute indexes unchanged.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * These parallel arrays are indexed by local field number; reordering one without the others
     * and the switch cases would mismatch the metadata.
     */
    private static String[] pcFieldNames = new String[] { "id", "name" };

    private static Class[] pcFieldTypes = new Class[] { long.class, java.lang.String.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 26 };

    private static Class pcPCSuperclass;

    static {
        // Depends on the static arrays above being assigned first, which textual initialization
        // order guarantees; the prototype is built with the public no-argument constructor.
        PCRegistry.register(org.apache.openjpa.persistence.annotations.xml.EntityB.class,
            (String[]) pcFieldNames, (Class[]) pcFieldTypes, (byte[]) pcFieldFlags,
            (Class) pcPCSuperclass, "EntityB", new EntityB());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clear all fields.
     */
    protected void pcClearFields() {
        // After this id is 0, so pcIsDetached stops counting the instance as keyed.
        id = 0;
        name = null;
    }

    /**
     * Return a new instance of this type.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // Sets pcStateManager without consulting any previous manager, then copies the key from
        // oid, which must be a LongId; null makes getId throw NullPointerException.
        org.apache.openjpa.persistence.annotations.xml.EntityB result = new org.apache.openjpa.persistence.annotations.xml.EntityB();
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
        org.apache.openjpa.persistence.annotations.xml.EntityB result = new org.apache.openjpa.persistence.annotations.xml.EntityB();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Kept equal to the case count in the switches and the length of the field arrays.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Assigns the value the manager supplies for one field; index 0 goes through replaceLongField,
     * index 1 through replaceStringField. Anything else throws IllegalArgumentException, and an
     * unmanaged instance throws NullPointerException.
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
     * Fields are replaced one by one, so a bad id leaves the earlier ones already changed.
     */
    public void pcReplaceFields(int[] fieldIds) {
        int i = 0;
        while (i < fieldIds.length) {
            pcReplaceField(fieldIds[i]);
            i++;
        }
    }

    /**
     * Gives the manager the current value of one field without modifying it.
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
     * Plain field assignment from other; neither manager is told.
     */
    protected void pcCopyField(EntityB other, int index) {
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
     * The source must be an EntityB sharing this exact manager. Because the sharing check comes
     * first, a null manager on just one side throws IllegalArgumentException, and on both sides
     * IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIds) {
        EntityB other = (EntityB) fromObject;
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
        // The manager goes through RedefinitionHelper.dirtyCheck before its isDirty answer is
        // returned.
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
        // Nothing happens when unmanaged.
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
        // A current manager is asked for its replacement and its answer is stored; sm is used
        // directly only when none is attached.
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
        // The key goes to the consumer at absolute index 0; this instance's id is not touched.
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        consumer.storeLongField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Store this instance's key fields from the given oid.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // Direct assignment; the manager is not notified.
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        this.id = o.getId();
    }

    /**
     * Expects the key as a String; any other type throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new org.apache.openjpa.util.LongId(org.apache.openjpa.persistence.annotations.xml.EntityB.class, (String) o);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Reads the current id, giving 0 in the id before a key has been generated.
        return new org.apache.openjpa.util.LongId(org.apache.openjpa.persistence.annotations.xml.EntityB.class, this.id);
    }

    /**
     * Managed reads announce absolute index 0 to the manager, then return the field; unmanaged
     * reads skip that step.
     */
    private static final long pcGetid(org.apache.openjpa.persistence.annotations.xml.EntityB o) {
        if (o.pcStateManager == null)
            return o.id;
        o.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return o.id;
    }

    private static final void pcSetid(org.apache.openjpa.persistence.annotations.xml.EntityB o, long val) {
        if (o.pcStateManager == null) {
            o.id = val;
            return;
        }
        o.pcStateManager.settingLongField(o, pcInheritedFieldCount + 0, o.id, val, 0);
    }

    private static final java.lang.String pcGetname(org.apache.openjpa.persistence.annotations.xml.EntityB o) {
        if (o.pcStateManager == null)
            return o.name;
        o.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return o.name;
    }

    /**
     * With a manager, the old and new values go to settingStringField and the field is left for
     * the manager to change.
     */
    private static final void pcSetname(org.apache.openjpa.persistence.annotations.xml.EntityB o, java.lang.String val) {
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
        // An attached manager decides outright. Otherwise a detached state that is neither null
        // nor DESERIALIZED, or a nonzero id, yields TRUE. With neither, the result is null because
        // pcisDetachedStateDefinitive returns false: an unmanaged instance with id 0 and no state
        // gives null, while one with id 12 gives TRUE.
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
     * Kept as given; any non-null value other than DESERIALIZED makes pcIsDetached report
     * detached.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
