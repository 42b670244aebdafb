/*
 * Keeps an abstract entity's id and name under the control of an OpenJPA StateManager through the
 * PersistenceCapable contract. The public getters and setters go through static pcGet/pcSet
 * helpers. With no manager attached, these read and write the fields directly; with one attached,
 * they report the access or pass the write to it. Managed fields are numbered from
 * pcInheritedFieldCount, which stays 0 here, so OID is field 0 and name is field 1, and the
 * replace, provide and copy methods switch on that number. While no manager is attached, the
 * status queries return null or false.
 */
package org.apache.openjpa.persistence.inheritance.jointable;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.Table;
import jakarta.persistence.TableGenerator;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

/**
 * Abstract root of a joined inheritance hierarchy stored in the "WPerson" table, with IDs taken from a table
 * generator.
 */
@Entity
@Table(name = "WPerson")
@Inheritance(strategy = InheritanceType.JOINED)
@TableGenerator(name = "JWTGen", table = "JWT_GEN", pkColumnName = "PK", valueColumnName = "ID")
public abstract class Person implements PersistenceCapable {
    /**
     * Managed field 0; pcNewObjectIdInstance() wraps its value in a LongId to form the object id.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "JWTGen")
    private long OID;

    /**
     * Managed field 1.
     */
    @Basic
    private String name;

    /**
     * Never assigned, so it keeps the int default 0 and Person's own field numbers are also its
     * absolute numbers.
     */
    private static int pcInheritedFieldCount;
    /**
     * pcFieldNames, pcFieldTypes and pcFieldFlags are parallel arrays handed to PCRegistry; their
     * order must match the switch cases below (OID first, name second).
     */
    private static String[] pcFieldNames = {"OID", "name"};
    private static Class[] pcFieldTypes = {long.class, String.class};
    private static byte[] pcFieldFlags = {26, 26};
    /**
     * Left null because Person extends no persistent class.
     */
    private static Class pcPCSuperclass;
    /**
     * Null means the instance is unmanaged; every helper checks it before calling into the
     * manager.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // abstract class, so no prototype instance is registered
        PCRegistry.register(Person.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Person", null);
    }

    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        // Going through pcSetname lets an attached manager see the change instead of the field
        // being written behind its back.
        pcSetname(this, name);
    }

    /**
     * @return Returns the name.
     */
    public String getName() {
        // Going through pcGetname reports the read to an attached manager before the value is
        // returned.
        return pcGetname(this);
    }

    /**
     * @return Returns the OID.
     */
    public long getOID() {
        return pcGetOID(this);
    }

    /**
     * @param OID The OID to set.
     */
    public void setOID(long OID) {
        pcSetOID(this, OID);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both fields to their Java defaults without notifying any manager.
     */
    protected void pcClearFields() {
        OID = 0L;
        name = null;
    }

    /**
     * Person is abstract, so both factory methods refuse with UserException instead of building an
     * instance.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    /**
     * Counts only OID and name, matching the two cases handled by the switches.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Loads a value from the manager into the field for an absolute index; for example, index 1
     * minus 0 gives relative 1, so name takes replaceStringField's result. A manager must be
     * attached, because pcStateManager is dereferenced without a check.
     */
    public void pcReplaceField(int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative) {
            case 0:
                this.OID = this.pcStateManager.replaceLongField(this, index);
                return;
            case 1:
                this.name = (String)this.pcStateManager.replaceStringField(this,
                    index);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Fields are replaced in array order, so a bad index throws partway through and leaves the
     * earlier fields already replaced.
     */
    public void pcReplaceFields(int[] index) {
        for (int i = 0; i < index.length; i++)
            this.pcReplaceField(index[i]);
    }

    /**
     * Works the other way from pcReplaceField: it hands the current field value to the manager
     * under the same index numbering.
     */
    public void pcProvideField(int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative) {
            case 0:
                this.pcStateManager.providedLongField(this, index, this.OID);
                return;
            case 1:
                this.pcStateManager.providedStringField(this, index, this.name);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] index) {
        for (int i = 0; i < index.length; i++)
            this.pcProvideField(index[i]);
    }

    /**
     * Plain field copy from another instance, with no manager notification.
     */
    protected void pcCopyField(Person from, int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();
        switch (relative) {
            case 0:
                this.OID = from.OID;
                return;
            case 1:
                this.name = from.name;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * A cast failure throws ClassCastException. If both instances have null managers, they pass
     * the equality check and then fail with IllegalStateException; differing managers fail first
     * with IllegalArgumentException.
     */
    public void pcCopyFields(Object from, int[] fields) {
        Person other = (Person)from;
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            this.pcCopyField(other, fields[i]);
    }

    @Override
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // RedefinitionHelper.dirtyCheck is run on the manager before isDirty is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String field) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(field);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }

    /**
     * An attached manager decides its own successor through replaceStateManager; only an unmanaged
     * instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    /**
     * Both copy-to-id variants throw InternalException; the LongId is instead built from OID by
     * pcNewObjectIdInstance().
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * The id's long value is passed to the consumer under OID's absolute index (0 +
     * pcInheritedFieldCount). The cast fails for any id that is not a LongId.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        LongId id = (LongId)oid;
        consumer.storeLongField(0 + pcInheritedFieldCount, id.getId());
    }

    /**
     * Writes OID straight from the id, without going through the manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        this.OID = ((LongId)oid).getId();
    }

    /**
     * The key must be a String; any other type fails the cast.
     */
    public Object pcNewObjectIdInstance(Object key) {
        return new LongId(Person.class, (String)key);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Reads the raw OID field, so no access is reported to the manager.
        return new LongId(Person.class, this.OID);
    }

    private static final long pcGetOID(Person person) {
        if (person.pcStateManager == null)
            return person.OID;
        // The access is reported before the read, so the manager can act on the field before its
        // value is returned.
        person.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return person.OID;
    }

    private static final void pcSetOID(Person person, long val) {
        if (person.pcStateManager == null) {
            person.OID = val;
            return;
        }
        // When managed, the field is not assigned here; the old and new values go to
        // settingLongField, and the new value can only reach the field through the manager.
        person.pcStateManager.settingLongField(person,
            pcInheritedFieldCount + 0, person.OID, val, 0);
    }

    private static final String pcGetname(Person person) {
        if (person.pcStateManager == null)
            return person.name;
        person.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return person.name;
    }

    private static final void pcSetname(Person person, String val) {
        if (person.pcStateManager == null) {
            person.name = val;
            return;
        }
        person.pcStateManager.settingStringField(person,
            pcInheritedFieldCount + 1, person.name, val, 0);
    }

    /**
     * Checked in order: an attached manager's answer; then a stored detached state other than
     * DESERIALIZED; then a nonzero OID. Otherwise the result is null, since
     * pcisDetachedStateDefinitive returns false. For example, a new unmanaged instance with OID 0
     * and no detached state yields null.
     */
    @Override
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // a non-default id means the instance was loaded before
        if (this.OID != 0L)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }

    /**
     * Constant false, so pcIsDetached never reaches its final FALSE.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
