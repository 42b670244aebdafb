/*
 * Holds a mailing address mapped to table ADDR_PQC and lets an OpenJPA StateManager see and drive
 * every read and write of its five persistent fields. The public getters and setters go through
 * private static accessors. Once a StateManager is attached, these accessors report each access or
 * change to it by absolute field index, and the manager pushes values in through pcReplaceField
 * and pulls them out through pcProvideField. A field's index is its position in the arrays
 * registered with PCRegistry in the static block: city 0, id 1, state 2, street 3, zip 4. Every
 * switch must keep that same order. With no StateManager, the accessors read and write the fields
 * directly.
 */
package org.apache.openjpa.persistence.jdbc.sqlcache;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * An address entity with a generated id.
 */
@Entity
@Table(name = "ADDR_PQC")
public class Address implements PersistenceCapable {
    /**
     * Generated key; it stays 0 until a value is assigned, and pcIsDetached reports TRUE for any
     * nonzero value when no manager or detached state decides first.
     */
    @Id
    @GeneratedValue
    private long id;

    private String street;

    private String city;

    private String state;

    private int zip;

    public Address() {
    }

    /**
     * Assigns the fields directly because no manager is attached yet; id is left at 0.
     */
    public Address(String street, String city, String state, int zip) {
        this.street = street;
        this.city = city;
        this.state = state;
        this.zip = zip;
    }

    public String getStreet() {
        return pcGetstreet(this);
    }

    public void setStreet(String street) {
        pcSetstreet(this, street);
    }

    public String getCity() {
        return pcGetcity(this);
    }

    public void setCity(String city) {
        pcSetcity(this, city);
    }

    public String getState() {
        return pcGetstate(this);
    }

    public void setState(String state) {
        pcSetstate(this, state);
    }

    public int getZip() {
        return pcGetzip(this);
    }

    public void setZip(int zip) {
        pcSetzip(this, zip);
    }

    public long getId() {
        return pcGetid(this);
    }
    
    /**
     * Returns a fixed contract number; Author and Book return the same value.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    /**
     * Resets every managed field to its Java default, so a cleared instance from pcNewInstance
     * keeps nothing the constructor set.
     */
    protected void pcClearFields() {
        this.city = null;
        this.id = 0;
        this.state = null;
        this.street = null;
        this.zip = 0;
    }
    /**
     * Binds a fresh instance to sm and fills its id from oid, which must be a LongId or the cast
     * in pcCopyKeyFieldsFromObjectId fails. The field is set directly rather than through
     * pcReplaceStateManager, so no earlier manager is consulted.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Address result = new Address();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    /**
     * Without an oid the id stays 0, whether or not clear is requested.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Address result = new Address();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }
    /**
     * Five matches the length of the registered name, type and flag arrays; subclasses add this
     * count to offset their own indices.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }
    /**
     * Asks the state manager for a new value of one field and stores it. The field is chosen by
     * index minus pcInheritedFieldCount, which is 0 here, so index 3 sets street. A negative index
     * or one above 4 throws IllegalArgumentException. pcStateManager must be non-null.
     */
    public void pcReplaceField(int index) {
        final int c = index - pcInheritedFieldCount;
        if (c < 0) {
            throw new IllegalArgumentException();
        }
        switch (c) {
        case 0:
            this.city = (String) this.pcStateManager.replaceStringField(this, index);
            return;
        case 1:
            this.id = this.pcStateManager.replaceLongField(this, index);
            return;
        case 2:
            this.state = (String) this.pcStateManager.replaceStringField(this, index);
            return;
        case 3:
            this.street = (String) this.pcStateManager.replaceStringField(this, index);
            return;
        case 4:
            this.zip = this.pcStateManager.replaceIntField(this, index);
            return;
        default:
            throw new IllegalArgumentException();

        }
    }
    /**
     * Replaces the fields in array order; an invalid index stops the loop and leaves the earlier
     * fields already replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }
    /**
     * Mirror of pcReplaceField: hands one field's current value to the state manager with the same
     * index mapping, so index 4 reports zip through providedIntField.
     */
    public void pcProvideField(int index) {
        final int c = index - pcInheritedFieldCount;
        if (c < 0) {
            throw new IllegalArgumentException();
        }
        switch (c) {
        case 0:
            this.pcStateManager.providedStringField(this, index, this.city);
            return;
        case 1:
            this.pcStateManager.providedLongField(this, index, this.id);
            return;
        case 2:
            this.pcStateManager.providedStringField(this, index, this.state);
            return;
        case 3:
            this.pcStateManager.providedStringField(this, index, this.street);
            return;
        case 4:
            this.pcStateManager.providedIntField(this, index, this.zip);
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
     * Copies one field by index from another Address and notifies no state manager.
     */
    protected void pcCopyField(Address o, int index) {
        final int c = index - pcInheritedFieldCount;
        if (c < 0) {
            throw new IllegalArgumentException();
        }
        switch (c) {
        case 0:
            this.city = o.city;
            return;
        case 1:
            this.id = o.id;
            return;
        case 2:
            this.state = o.state;
            return;
        case 3:
            this.street = o.street;
            return;
        case 4:
            this.zip = o.zip;
            return;
        default:
            throw new IllegalArgumentException();

        }
    }
    /**
     * Copies only between instances that share one non-null manager. Different managers give
     * IllegalArgumentException; two null managers pass the first check and then give
     * IllegalStateException.
     */
    public void pcCopyFields(Object other, int[] indices) {
        Address o = (Address) other;
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(o, indices[i]);
        }
    }
    /**
     * This query and the ones below answer from the attached manager and fall back to null or
     * false when there is none, so an unmanaged Address reports not new, not persistent and not
     * dirty, and pcDirty does nothing.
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
    /**
     * Lets RedefinitionHelper run its dirty check on the manager before isDirty is asked, so the
     * answer includes that check.
     */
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
    public void pcDirty(String s) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(s);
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
    /**
     * When a manager is already attached, that manager's replaceStateManager chooses what is
     * installed; only an unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }
    /**
     * Both copy-to-object-id variants always throw InternalException; key data moves only from a
     * LongId into the instance, through the two methods below.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }
    /**
     * Stores the LongId value in the consumer under the id field's absolute index, 1 plus
     * pcInheritedFieldCount, which gives 1 here.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        LongId id = (LongId) oid;
        fc.storeLongField(1+pcInheritedFieldCount, id.getId());
    }
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // Writes id straight from the LongId and bypasses the manager; a non-LongId oid throws
        // ClassCastException.
        id = ((LongId) oid).getId();
    }
    public Object pcNewObjectIdInstance(Object oid) {
        // Builds the identity from the string form of a key, so oid must be a String.
        return new LongId(Address.class, (String) oid);
    }
    public Object pcNewObjectIdInstance() {
        // Wraps the current id, which is 0 if none has been assigned.
        return new LongId(Address.class, this.id);
    }
    // generated jdo field access
    private static final String pcGetcity(Address o) {
        // With no manager, the field is read directly. Otherwise accessingField receives index 0
        // first, so the manager sees the read before the value is returned.
        if (o.pcStateManager == null) {
            return o.city;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount+0);
        return o.city;
    }
    /**
     * An unmanaged instance assigns the field directly. When managed, only settingStringField gets
     * the old and new values and the field is not written here; the manager can write it back
     * through pcReplaceField.
     */
    private static final void pcSetcity(Address o, String arg) {
        if (o.pcStateManager == null) {
            o.city = arg;
            return;
        }
        o.pcStateManager.settingStringField(o, pcInheritedFieldCount+0, o.city, arg, 0);
    }
    /**
     * The id, state, street and zip accessors follow the same pattern with offsets 1 to 4 and the
     * typed call matching each field.
     */
    private static final long pcGetid(Address o) {
        if (o.pcStateManager == null) {
            return o.id;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount+1);
        return o.id;
    }
    private static final void pcSetid(Address o, long arg) {
        if (o.pcStateManager == null) {
            o.id = arg;
            return;
        }
        o.pcStateManager.settingLongField(o, pcInheritedFieldCount+1, o.id, arg, 0);
    }
    private static final String pcGetstate(Address o) {
        if (o.pcStateManager == null) {
            return o.state;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount+2);
        return o.state;
    }
    private static final void pcSetstate(Address o, String arg) {
        if (o.pcStateManager == null) {
            o.state = arg;
            return;
        }
        o.pcStateManager.settingStringField(o, pcInheritedFieldCount+2, o.state, arg, 0);
    }
    private static final String pcGetstreet(Address o) {
        if (o.pcStateManager == null) {
            return o.street;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount+3);
        return o.street;
    }
    private static final void pcSetstreet(Address o, String arg) {
        if (o.pcStateManager == null) {
            o.street = arg;
            return;
        }
        o.pcStateManager.settingStringField(o, pcInheritedFieldCount+3, o.street, arg, 0);
    }
    private static final int pcGetzip(Address o) {
        if (o.pcStateManager == null) {
            return o.zip;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount+4);
        return o.zip;
    }
    private static final void pcSetzip(Address o, int arg) {
        if (o.pcStateManager == null) {
            o.zip = arg;
            return;
        }
        o.pcStateManager.settingIntField(o, pcInheritedFieldCount+4, o.zip, arg, 0);
    }
    static {PCRegistry.register(Address.class,
            pcFieldNames = new String[] {
                "city",
                "id",
                "state",
                "street",
                "zip",
            },
            pcFieldTypes = new Class[] {
                String.class,
                Long.TYPE,
                String.class,
                String.class,
                Integer.TYPE,
            },
            pcFieldFlags = new byte[] {
                (byte) 26,
                (byte) 26,
                (byte) 26,
                (byte) 26,
                (byte) 26,
            },
            pcPCSuperclass = null,
            "Address",
            new Address()
        );}
    /**
     * Declared after the static block, so registration runs while this still holds the default 0;
     * the initializer then sets the same 0.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * These arrays are assigned inside the PCRegistry.register call, and their element order fixes
     * each field's index.
     */
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    /**
     * Transient, so the manager is not serialized with the entity; null means the instance is
     * unmanaged.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    /**
     * Answers in this order: the manager's own view when one is attached; TRUE if detached state
     * is set and is not the DESERIALIZED marker; TRUE if id is nonzero; otherwise null, meaning
     * unknown, because pcisDetachedStateDefinitive returns false. For example, a new Address built
     * by the four-argument constructor gives null.
     */
    public Boolean pcIsDetached()
    {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (id != 0)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }
    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }
    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }
    public void pcSetDetachedState(Object val)
    {
        pcDetachedState = val;
    }
}
