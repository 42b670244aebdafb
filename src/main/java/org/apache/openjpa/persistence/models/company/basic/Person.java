/*
 * Models an abstract company person with a first name, a last name, a one-to-one home address and
 * a long id, together with the persistence-capable plumbing that a state manager drives. Public
 * getters and setters route through the static pcGet/pcSet helpers. These read or write the field
 * directly while no StateManager is attached, and otherwise report each access or change to
 * pcStateManager. The state manager moves values in and out by absolute field index through
 * pcReplaceField and pcProvideField, where the index is the position in pcFieldNames plus
 * pcInheritedFieldCount. The static block registers the field metadata with PCRegistry when the
 * class initialises, with no instance, since the class is abstract.
 */
package org.apache.openjpa.persistence.models.company.basic;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.IAddress;
import org.apache.openjpa.persistence.models.company.IPerson;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

/**
 * The superclass for all people in the company.
 */
@Entity(name = "BAS_Person")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class Person
    implements IPerson, PersistenceCapable {

    // generate some unique ids for the entities
    // assumes that each session will get a unique currentTimeMillis,
    // which should be reasonable
    private static long idCounter = System.currentTimeMillis();

    /**
     * Each new Person takes the current counter value and advances it by one; if the class
     * initialised at millisecond 1000, the first instance gets id 1000 and the second 1001.
     * Subclass instances draw from the same static counter.
     */
    @Id
    private long id = idCounter++;

    @Basic
    private String firstName;

    @Basic
    private String lastName;

    /**
     * Holds the concrete Address type although the public API uses IAddress; see setHomeAddress
     * for the cast.
     */
    @OneToOne
    private Address homeAddress;

    public void setFirstName(String firstName) {
        pcSetfirstName(this, firstName);
    }

    public String getFirstName() {
        return pcGetfirstName(this);
    }

    public void setLastName(String lastName) {
        pcSetlastName(this, lastName);
    }

    public String getLastName() {
        return pcGetlastName(this);
    }

    /**
     * Casts to Address, so an IAddress implementation that is not an Address fails with
     * ClassCastException before any state manager is told; null passes the cast and clears the
     * address.
     */
    public void setHomeAddress(IAddress address) {
        pcSethomeAddress(this, (Address) address);
    }

    public IAddress getHomeAddress() {
        return pcGethomeAddress(this);
    }

    /**
     * Goes through pcSetid like the other setters, so with a state manager attached the change is
     * reported as a change to field index 2 rather than written directly.
     */
    public void setId(long id) {
        pcSetid(this, id);
    }

    public long getId() {
        return pcGetid(this);
    }

    /* <persistence-capable> */

    private static int pcInheritedFieldCount = 0;
    /**
     * The order here fixes each field's index used by every switch below: firstName 0, homeAddress
     * 1, id 2, lastName 3. pcFieldTypes and pcFieldFlags must stay aligned with it entry by entry.
     */
    private static String[] pcFieldNames = new String[] { "firstName",
        "homeAddress", "id", "lastName", };
    /**
     * The id type is the primitive long, matching the replaceLongField and providedLongField calls
     * for index 2.
     */
    private static Class[] pcFieldTypes = new Class[] { java.lang.String.class,
        Address.class, java.lang.Long.TYPE, java.lang.String.class, };
    /**
     * One flag byte per field, in pcFieldNames order; the values are passed to PCRegistry
     * unchanged.
     */
    private static byte[] pcFieldFlags = new byte[] { 26, 10, 26, 26, };
    /**
     * Null because Person has no persistence-capable superclass, which matches
     * pcInheritedFieldCount being 0.
     */
    private static Class pcPCSuperclass = null;

    static {
        // Runs once at class initialisation, registering names, types, flags and the entity name
        // BAS_Person; the last argument is null because an abstract class cannot supply a
        // prototype instance.
        PCRegistry.register(Person.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "BAS_Person", null);
    }

    /**
     * Null while the object is unmanaged, and every pc method below branches on it; it is
     * transient, so default serialisation skips it.
     */
    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default; id becomes 0, not a fresh counter value.
     */
    protected void pcClearFields() {
        firstName = null;
        homeAddress = null;
        id = 0;
        lastName = null;
    }

    /**
     * Person is abstract, so this overload and the next always throw UserException instead of
     * creating an instance.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
                                            boolean clear) {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    /**
     * Must equal the four entries of pcFieldNames, since the switches accept only local indexes 0
     * to 3.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Pulls a new value for one field from the state manager and assigns it. The absolute index is
     * first made local by subtracting pcInheritedFieldCount, and a negative or out-of-range result
     * throws IllegalArgumentException. For example, f = 2 stays 2 locally, so id is loaded via
     * replaceLongField(this, 2).
     */
    public void pcReplaceField(int f) {
        f -= pcInheritedFieldCount;
        if (f < 0)
            throw new IllegalArgumentException();
        switch (f) {
            case 0:
                firstName = (String) pcStateManager.replaceStringField(this, f
                    + pcInheritedFieldCount);
                return;
            case 1:
                homeAddress = (Address) pcStateManager.replaceObjectField(this,
                    f + pcInheritedFieldCount);
                return;
            case 2:
                id = pcStateManager.replaceLongField(this, f
                    + pcInheritedFieldCount);
                return;
            case 3:
                lastName = (String) pcStateManager.replaceStringField(this, f
                    + pcInheritedFieldCount);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Applies pcReplaceField in array order; a bad index stops the loop and leaves the earlier
     * fields already replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Reverse direction of pcReplaceField: it hands the current value to the state manager under
     * its absolute index, with the same range checks. pcStateManager is dereferenced without a
     * null check, so a manager must be attached.
     */
    public void pcProvideField(int f) {
        f -= pcInheritedFieldCount;
        if (f < 0)
            throw new IllegalArgumentException();
        switch (f) {
            case 0:
                pcStateManager.providedStringField(this, f
                    + pcInheritedFieldCount, firstName);
                return;
            case 1:
                pcStateManager.providedObjectField(this, f
                    + pcInheritedFieldCount, homeAddress);
                return;
            case 2:
                pcStateManager.providedLongField(this, f
                    + pcInheritedFieldCount, id);
                return;
            case 3:
                pcStateManager.providedStringField(this, f
                    + pcInheritedFieldCount, lastName);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies one field straight from another Person with no state manager notification; the index
     * rules match pcReplaceField.
     */
    protected void pcCopyField(Person objPC, int f) {
        f -= pcInheritedFieldCount;
        if (f < 0)
            throw new IllegalArgumentException();
        switch (f) {
            case 0:
                firstName = objPC.firstName;
                return;
            case 1:
                homeAddress = objPC.homeAddress;
                return;
            case 2:
                id = objPC.id;
                return;
            case 3:
                lastName = objPC.lastName;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both objects must share the same state manager, and it must not be null. The identity check
     * comes first, so an unmanaged pair passes it and then fails with IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] fields) {
        Person objPC = (Person) obj;
        if (objPC.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(objPC, fields[i]);
    }

    /**
     * This and the status queries below return null or false for an unmanaged object and otherwise
     * delegate to the state manager.
     */
    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null
            : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager
            .fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the state manager before reading isDirty.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager
            .isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager
            .isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager
            .serializing();
    }

    /**
     * Silently ignored when unmanaged.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    /**
     * When a manager is already attached, it decides what to install by returning it from
     * replaceStateManager; only an unmanaged object takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Always throws InternalException, as does the overload below.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Id is field index 2 here, so the LongId value is stored through the consumer at 2 +
     * pcInheritedFieldCount; an oid that is not a LongId fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        LongId o = (LongId) oid;
        consumer.storeLongField(2 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Writes the id field directly from the LongId, without notifying any state manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        id = o.getId();
    }

    /**
     * Builds a LongId from the string form of a key; an argument that is not a String fails the
     * cast.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new LongId(Person.class, (String) oid);
    }

    /**
     * Wraps the raw id field in a LongId tied to Person.class, reading the field directly rather
     * than through pcGetid.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(Person.class, id);
    }

    /**
     * Read helper, the same shape for all four fields: an unmanaged object returns the field as
     * is, while a managed one first reports the access by absolute index and then returns whatever
     * the field holds afterwards.
     */
    private static final String pcGetfirstName(Person objPC) {
        if (objPC.pcStateManager == null)
            return objPC.firstName;
        objPC.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return objPC.firstName;
    }

    /**
     * Write helper: an unmanaged object gets the field assigned here. A managed one does not;
     * settingStringField receives the old and new values, and the field changes only if the state
     * manager writes it back, for example through pcReplaceField.
     */
    private static final void pcSetfirstName(Person objPC, String val) {
        if (objPC.pcStateManager == null) {
            objPC.firstName = val;
            return;
        }
        objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount
            + 0, objPC.firstName, val, 0);
    }

    private static final Address pcGethomeAddress(Person objPC) {
        if (objPC.pcStateManager == null)
            return objPC.homeAddress;
        objPC.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return objPC.homeAddress;
    }

    private static final void pcSethomeAddress(Person objPC, Address val) {
        if (objPC.pcStateManager == null) {
            objPC.homeAddress = val;
            return;
        }
        objPC.pcStateManager.settingObjectField(objPC, pcInheritedFieldCount
            + 1, objPC.homeAddress, val, 0);
    }

    private static final long pcGetid(Person objPC) {
        if (objPC.pcStateManager == null)
            return objPC.id;
        objPC.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return objPC.id;
    }

    private static final void pcSetid(Person objPC, long val) {
        if (objPC.pcStateManager == null) {
            objPC.id = val;
            return;
        }
        objPC.pcStateManager.settingLongField(objPC, pcInheritedFieldCount + 2,
            objPC.id, val, 0);
    }

    private static final String pcGetlastName(Person objPC) {
        if (objPC.pcStateManager == null)
            return objPC.lastName;
        objPC.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return objPC.lastName;
    }

    private static final void pcSetlastName(Person objPC, String val) {
        if (objPC.pcStateManager == null) {
            objPC.lastName = val;
            return;
        }
        objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount
            + 3, objPC.lastName, val, 0);
    }

    /**
     * Gives a three-way answer. A managed object defers to its state manager. An unmanaged one
     * whose detached state is neither null nor the DESERIALIZED marker counts as detached.
     * Otherwise the result is null, meaning unknown, because pcisDetachedStateDefinitive always
     * returns false.
     */
    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }

    /**
     * Detached state kept while unmanaged; it is transient, so default serialisation skips it.
     */
    private transient java.lang.Object pcDetachedState;

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object state) {
        pcDetachedState = state;
    }

}
