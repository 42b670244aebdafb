/*
 * Abstract person entity mapped with joined inheritance, holding a long id, first and last name
 * and a one-to-one home address, and implementing OpenJPA's PersistenceCapable contract directly.
 * Public getters and setters delegate to static pcGet/pcSet helpers. These touch the fields
 * directly while no state manager is attached, and otherwise route each read and write through the
 * attached StateManager by absolute field number. The state manager pulls and pushes values
 * through pcProvideField and pcReplaceField, using the numbering fixed by the pcFieldNames table.
 * The static block registers that table with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.models.company.joined;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.models.company.IAddress;
import org.apache.openjpa.persistence.models.company.IPerson;

/**
 * Represents a single person record.
 * 
 */
@Entity(name = "JI_Person")
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class Person implements IPerson, PersistenceCapable {
    // auto-generate oids
    private static long idCounter = System.currentTimeMillis();

    /**
     * Each new instance takes the current static counter value and bumps it; the counter starts at
     * the class-load time in milliseconds, so with a start of 1000 the first two persons get ids
     * 1000 and 1001.
     */
    @Id
    private long id = idCounter++;

    @Basic
    private String firstName;

    @Basic
    private String lastName;

    @OneToOne
    private Address homeAddress;

    public Person() {
    	
    }

    /**
     * Routes through pcSetfirstName so an attached state manager sees the change; with no manager
     * the field is simply assigned.
     */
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
     * The field holds the concrete Address type, so any other IAddress implementation passed here
     * fails the cast with ClassCastException.
     */
    public void setHomeAddress(IAddress homeAddress) {
        pcSethomeAddress(this, (Address)homeAddress);
    }

    public IAddress getHomeAddress() {
        return pcGethomeAddress(this);
    }

    public void setId(long id) {
        pcSetid(this, id);
    }

    public long getId() {
        return pcGetid(this);
    }

    /**
     * Returns a fixed contract constant that the OpenJPA runtime reads; nothing here derives it.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default, so id becomes 0 rather than keeping the
     * counter value assigned at construction.
     */
    protected void pcClearFields() {
        firstName = null;
        homeAddress = null;
        id = 0L;
        lastName = null;
    }

    /**
     * Person is abstract, so both factory overloads throw UserException instead of building an
     * instance.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager pcStateManager, Object oid,
        boolean pcVersionInit) {
        throw new org.apache.openjpa.util.UserException();
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance
        (org.apache.openjpa.enhance.StateManager pcStateManager, boolean
            pcVersionInit) {
        throw new org.apache.openjpa.util.UserException();
    }

    /**
     * Four managed fields, matching the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * The state manager passes absolute field numbers, and subtracting pcInheritedFieldCount (0
     * here) gives the local index into pcFieldNames, so 2 maps to id and 3 to lastName. Negative
     * or out-of-range numbers throw IllegalArgumentException. Each case pulls the new value from
     * the manager, passing the absolute number back.
     */
    public void pcReplaceField(int pcFieldNumber) {
        int parentFields = pcInheritedFieldCount;
        pcFieldNumber -= parentFields;
        if (pcFieldNumber < 0)
            throw new IllegalArgumentException();
        switch (pcFieldNumber) {
            case 0:
                firstName =
                    (String) pcStateManager.replaceStringField(this, pcFieldNumber
                        + parentFields);
                return;
            case 1:
                homeAddress =
                    (Address) pcStateManager.replaceObjectField(this, pcFieldNumber
                        + parentFields);
                return;
            case 2:
                id = pcStateManager.replaceLongField(this, pcFieldNumber +
                    parentFields);
                return;
            case 3:
                lastName =
                    (String) pcStateManager.replaceStringField(this, pcFieldNumber
                        + parentFields);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces fields in array order; an invalid number aborts midway, leaving earlier fields
     * already replaced.
     */
    public void pcReplaceFields(int[] pcFields) {
        for (int i = 0; i < pcFields.length; i++)
            pcReplaceField(pcFields[i]);
    }

    /**
     * Inverse of pcReplaceField: hands the current value of the numbered field to the state
     * manager, with the same numbering and range checks.
     */
    public void pcProvideField(int pcFieldNumber) {
        int parentFields = pcInheritedFieldCount;
        pcFieldNumber -= parentFields;
        if (pcFieldNumber < 0)
            throw new IllegalArgumentException();
        switch (pcFieldNumber) {
            case 0:
                pcStateManager.providedStringField(this, pcFieldNumber +
                    parentFields, firstName);
                return;
            case 1:
                pcStateManager.providedObjectField(this, pcFieldNumber +
                    parentFields, homeAddress);
                return;
            case 2:
                pcStateManager.providedLongField(this, pcFieldNumber +
                    parentFields, id);
                return;
            case 3:
                pcStateManager.providedStringField(this, pcFieldNumber +
                    parentFields, lastName);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] pcFields) {
        for (int i = 0; i < pcFields.length; i++)
            pcProvideField(pcFields[i]);
    }

    /**
     * Copies raw field values from another Person without involving any state manager, so
     * references such as homeAddress are shared rather than duplicated.
     */
    protected void pcCopyField(Person pcOrig, int pcFieldNumber) {
        int parentFields = pcInheritedFieldCount;
        pcFieldNumber -= parentFields;
        if (pcFieldNumber < 0)
            throw new IllegalArgumentException();
        switch (pcFieldNumber) {
            case 0:
                firstName = pcOrig.firstName;
                return;
            case 1:
                homeAddress = pcOrig.homeAddress;
                return;
            case 2:
                id = pcOrig.id;
                return;
            case 3:
                lastName = pcOrig.lastName;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both objects must share the same non-null state manager: a mismatch throws
     * IllegalArgumentException before the null check, so two unmanaged instances pass the first
     * test and then fail with IllegalStateException.
     */
    public void pcCopyFields(Object pcObject, int[] pcFields) {
        Person o = (Person) pcObject;
        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < pcFields.length; i++)
            pcCopyField(o, pcFields[i]);
    }

    /**
     * This and the pcIs/pcGet queries below forward to the state manager and fall back to null or
     * false for an unmanaged instance.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /**
     * Unmanaged instances report clean; otherwise RedefinitionHelper.dirtyCheck runs on the
     * manager before isDirty is read.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
        	return false;
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    /**
     * Marks a field dirty by name; ignored when no state manager is attached.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * Transient, so a serialized Person arrives unmanaged; the pc methods test it for null to tell
     * managed from plain use.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * An existing manager picks its successor through replaceStateManager, and that result is
     * stored; only an unmanaged instance adopts sm directly.
     */
    public void pcReplaceStateManager
        (org.apache.openjpa.enhance.StateManager sm)
        throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Both overloads throw InternalException, so no oid is ever filled from this instance's
     * fields.
     */
    public void pcCopyKeyFieldsToObjectId
        (org.apache.openjpa.enhance.FieldSupplier fm, Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Copies the LongId value into the consumer under absolute number pcInheritedFieldCount+2,
     * which is id's slot; any other oid type fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId
        (org.apache.openjpa.enhance.FieldConsumer fm, Object o) {
        org.apache.openjpa.util.LongId oid = (org.apache.openjpa.util.LongId) o;
        fm.storeLongField(pcInheritedFieldCount+2, oid.getId());
    }

    /**
     * Sets id straight from the LongId without notifying a state manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        id = ((org.apache.openjpa.util.LongId) oid).getId();
    }

    /**
     * Builds a LongId from a string form of the key; o must be a String or the cast fails.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new org.apache.openjpa.util.LongId(Person.class, (String) o);
    }

    /**
     * Wraps the current id, read directly rather than through pcGetid, in a LongId tied to
     * Person.class.
     */
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.LongId(Person.class, this.id);
    }

    /**
     * Zero, as Person has no persistent superclass; every field number is offset by this.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * The order here fixes the local field numbers used by every switch and accessor: firstName 0,
     * homeAddress 1, id 2, lastName 3. pcFieldTypes and pcFieldFlags are parallel arrays and must
     * keep the same order.
     */
    private static String[] pcFieldNames =
        new String[] {
            "firstName", "homeAddress", "id", "lastName"
        };
    private static Class[] pcFieldTypes =
        new Class[] {
            java.lang.String.class, Address.class, long.class,
            java.lang.String.class
        };
    private static byte[] pcFieldFlags =
        new byte[] { 26, 10, 26, 26 };
    private static Class pcPCSuperclass = null;

    static {
        // Registers the metadata under entity name JI_Person; the instance argument is null
        // because an abstract class cannot be instantiated.
        org.apache.openjpa.enhance.PCRegistry.register(
            Person.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "JI_Person", null);
    }

    /**
     * When managed, accessingField is called with the absolute number before the read so the
     * manager can act on the access; the field is then read directly.
     */
    private static final String pcGetfirstName(Person o) {
        if (o.pcStateManager == null)
            return o.firstName;
        o.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return o.firstName;
    }

    /**
     * When managed, the field is not assigned here: the state manager is given the old and new
     * values and is responsible for any change.
     */
    private static final void pcSetfirstName(Person o, String newValue) {
        if (o.pcStateManager == null) {
            o.firstName = newValue;
            return;
        }
        o.pcStateManager.settingStringField(o, 0 +
            pcInheritedFieldCount, o.firstName, newValue, 0);
    }

    private static final Address pcGethomeAddress(Person o) {
        if (o.pcStateManager == null)
            return o.homeAddress;
        o.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return o.homeAddress;
    }

    private static final void pcSethomeAddress(Person o, Address newValue) {
        if (o.pcStateManager == null) {
            o.homeAddress = newValue;
            return;
        }
        o.pcStateManager.settingObjectField(o, 1 +
            pcInheritedFieldCount, o.homeAddress, newValue, 0);
    }

    private static final long pcGetid(Person o) {
        if (o.pcStateManager == null)
            return o.id;
        o.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return o.id;
    }

    private static final void pcSetid(Person o, long newValue) {
        if (o.pcStateManager == null) {
            o.id = newValue;
            return;
        }
        o.pcStateManager.settingLongField(o, 2 +
            pcInheritedFieldCount, o.id, newValue, 0);
    }

    private static final String pcGetlastName(Person o) {
        if (o.pcStateManager == null)
            return o.lastName;
        o.pcStateManager.accessingField(3 + pcInheritedFieldCount);
        return o.lastName;
    }

    private static final void pcSetlastName(Person o, String newValue) {
        if (o.pcStateManager == null) {
            o.lastName = newValue;
            return;
        }
        o.pcStateManager.settingStringField(o, 3 +
            pcInheritedFieldCount, o.lastName, newValue, 0);
    }
    /**
     * Three-valued: TRUE or FALSE from an attached manager. Without one, it returns TRUE if a
     * detached state other than the DESERIALIZED marker is present. Otherwise it returns null,
     * meaning unknown, because pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    /**
     * Transient per-instance detached-state holder read by pcIsDetached; the accessors below set
     * and read it without checks.
     */
    private transient java.lang.Object pcDetachedState;
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }

}
