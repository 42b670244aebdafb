/*
 * Abstract lazily fetched person entity whose id, first and last name and home address are read
 * and written only through static helpers. When a StateManager is attached, those helpers route
 * every access through it; otherwise they touch the fields directly. At class load the entity
 * registers its field names, types and flags with PCRegistry. The numeric index that the helpers,
 * pcReplaceField, pcProvideField and pcCopyField all use is a field's position in pcFieldNames
 * plus pcInheritedFieldCount. Because the class is abstract it registers no prototype and refuses
 * to build instances through pcNewInstance, while its identity is a LongId built from the long id
 * field.
 */
package org.apache.openjpa.persistence.models.company.fetchlazy;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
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

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity(name = "LAZ_Person")
public abstract class Person implements IPerson, PersistenceCapable {

    /**
     * Seeded from the clock at class load; every construction takes the current value as its id
     * and then increments it, so with a seed of 1000 the first two persons get ids 1000 and 1001.
     */
    private static long idCounter = System.currentTimeMillis();
    @Id
    private long id = idCounter++;

    /**
     * Marked for lazy fetch, so a managed instance may hold null here until reads go through the
     * getters, which call accessingField first; reading the field directly bypasses that step.
     */
    @Basic(fetch = FetchType.LAZY)
    private String firstName;
    @Basic(fetch = FetchType.LAZY)
    private String lastName;
    @OneToOne(fetch = FetchType.LAZY)
    private Address homeAddress;

    public Person() {
    }

    public void setFirstName(String fn) {
        pcSetfirstName(this, fn);
    }

    public String getFirstName() {
        return pcGetfirstName(this);
    }

    public void setLastName(String ln) {
        pcSetlastName(this, ln);
    }

    public String getLastName() {
        return pcGetlastName(this);
    }

    /**
     * The cast means only the Address implementation of IAddress is accepted; any other
     * implementation fails with ClassCastException before a state manager sees the value.
     */
    public void setHomeAddress(IAddress ha) {
        pcSethomeAddress(this, (Address) ha);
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


	 /* pcEnhanced */
    private static int pcInheritedFieldCount;
    /**
     * Field names in sorted order, where each position is the relative index used by every switch
     * below: firstName 0, homeAddress 1, id 2, lastName 3. pcFieldTypes and pcFieldFlags must list
     * their entries in the same order, and since pcInheritedFieldCount is never assigned it stays
     * 0, so absolute and relative indices are equal.
     */
    private static String[] pcFieldNames = {"firstName", "homeAddress", "id", "lastName"};
    private static Class[] pcFieldTypes = {String.class, Address.class, long.class, String.class};
    private static byte[] pcFieldFlags = {
        21, 5, 26, 21
    };
    /**
     * Left null, which registers Person with no persistence-capable superclass.
     */
    private static Class pcPCSuperclass;

    static {
        // Runs after the field arrays above are initialized, because static initializers execute
        // in textual order; moving this block above them would register null arrays. The instance
        // argument is null since an abstract class cannot be instantiated.
        PCRegistry.register(Person.class, pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "LAZ_Person",
            null);
    }

    /**
     * Null while unmanaged; every accessor and status method checks it first and then falls back
     * to direct field access or a fixed answer.
     */
    protected transient StateManager pcStateManager;
    /**
     * Reached only through pcGetDetachedState and pcSetDetachedState, and read by pcIsDetached.
     */
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets all four fields to Java defaults, which leaves id at 0 rather than a counter value.
     */
    protected void pcClearFields() {
        firstName = null;
        homeAddress = null;
        id = (long) 0;
        lastName = null;
    }

    /**
     * Person is abstract, so both factory methods throw UserException instead of creating an
     * instance.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcOID, boolean pcCopyKeyFieldsOnly) {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFieldsOnly) {
        throw new UserException();
    }

    /**
     * Must equal the length of pcFieldNames, four here, since indices 0 to 3 are the only ones the
     * switches accept.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Pulls the value for one absolute field index from the state manager and stores it; index 2
     * replaces id, and an index below 0 or above 3 throws IllegalArgumentException. pcStateManager
     * is dereferenced without a null check, so this may only be called on a managed instance.
     */
    public void pcReplaceField(int field) {
        //Make sure that we are passed a valid field index.
        int relativeField = field - pcInheritedFieldCount;
        if (relativeField < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeField) {
            case 0:
                this.firstName = (String) pcStateManager.replaceStringField(this, field);
                return;
            case 1:
                this.homeAddress = (org.apache.openjpa.persistence.models.company.fetchlazy.Address) pcStateManager.replaceObjectField(this, field);
                return;
            case 2:
                this.id = pcStateManager.replaceLongField(this, field);
                return;
            case 3:
                this.lastName = (String) pcStateManager.replaceStringField(this, field);
                return;
            default: //Should never get a bad field here
                throw new IllegalArgumentException();
        }
    }

    /**
     * Applies pcReplaceField to each index in order; an invalid index throws midway and leaves the
     * earlier fields already replaced.
     */
    public void pcReplaceFields(int[] field) {
        for (int i = 0; i < field.length; i++) {
            pcReplaceField(field[i]);
        }
    }

    /**
     * The reverse of pcReplaceField: hands the current field value to the state manager under the
     * same index mapping, so index 3 provides lastName.
     */
    public void pcProvideField(int field) {
        //Make sure that we are passed a valid field index.
        int relativeField = field - pcInheritedFieldCount;
        if (relativeField < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeField) {
            case 0:
                pcStateManager.providedStringField(this, field, firstName);
                return;
            case 1:
                pcStateManager.providedObjectField(this, field, homeAddress);
                return;
            case 2:
                pcStateManager.providedLongField(this, field, id);
                return;
            case 3:
                pcStateManager.providedStringField(this, field, lastName);
                return;
            default: //Should never get a bad field here
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] field) {
        for (int i = 0; i < field.length; i++) {
            pcProvideField(field[i]);
        }
    }

    /**
     * Copies one field by reference from another Person, so after copying index 1 both instances
     * share the same homeAddress object.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.models.company.fetchlazy.Person that, int field) {
        //Make sure that we are passed a valid field index.
        int relativeField = field - pcInheritedFieldCount;
        if (relativeField < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeField) {
            case 0:
                this.firstName = that.firstName;
                return;
            case 1:
                this.homeAddress = that.homeAddress;
                return;
            case 2:
                this.id = that.id;
                return;
            case 3:
                this.lastName = that.lastName;
                return;
            default: //Should never get a bad field here
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both objects must share the same state manager, and that manager must be non-null. Two
     * unmanaged instances pass the first check and then fail the second with
     * IllegalStateException; an argument that is not a Person fails the cast with
     * ClassCastException.
     */
    public void pcCopyFields(Object other, int[] field) {
        org.apache.openjpa.persistence.models.company.fetchlazy.Person that = (org.apache.openjpa.persistence.models.company.fetchlazy.Person) other;
        if (that.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < field.length; i++) {
            pcCopyField(that, field[i]);
        }
    }

    /**
     * Status queries forward to the manager and give fixed answers, null or false, when the
     * instance is unmanaged.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper.dirtyCheck is run on the manager before isDirty is read; an unmanaged
     * instance reports false.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * When a manager is already attached, it decides the replacement and the value it returns, not
     * sm itself, becomes the new manager; only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = (StateManager)
                this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Copying key fields into an object id is not supported; both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Reads the long key from a LongId and stores it through the consumer under id's absolute
     * index, 2 plus pcInheritedFieldCount; any other id type fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        LongId o = (LongId) oid;
        fc.storeLongField(2 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Writes the key straight into id without notifying any state manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        id = o.getId();
    }

    /**
     * Builds an id from a String key, so a non-String argument fails with ClassCastException; the
     * no-argument overload uses the current id value instead.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new LongId(org.apache.openjpa.persistence.models.company.fetchlazy.Person.class, (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new LongId(org.apache.openjpa.persistence.models.company.fetchlazy.Person.class, this.id);
    }

    /**
     * Managed reads call accessingField with firstName's index before returning the field, giving
     * the manager a chance to load the lazy value; unmanaged reads return the field as it is.
     */
    private static final String pcGetfirstName(org.apache.openjpa.persistence.models.company.fetchlazy.Person inst) {
        if (inst.pcStateManager == null) {
            return inst.firstName;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.firstName;
    }

    /**
     * When the instance is managed the field is not written here: the old and new values go to
     * settingStringField, and any change to firstName has to come back from the state manager.
     */
    private static final void pcSetfirstName(org.apache.openjpa.persistence.models.company.fetchlazy.Person inst, String firstName) {

        if (inst.pcStateManager == null) {
            inst.firstName = firstName;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.firstName, firstName, 0);
    }

    /**
     * Same read path as pcGetfirstName, using index 1 so the lazy one-to-one address is announced
     * before it is returned.
     */
    private static final org.apache.openjpa.persistence.models.company.fetchlazy.Address
    pcGethomeAddress(org.apache.openjpa.persistence.models.company.fetchlazy.Person inst) {
        if (inst.pcStateManager == null) {
            return inst.homeAddress;
        }
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.homeAddress;
    }

    private static final void pcSethomeAddress(org.apache.openjpa.persistence.models.company.fetchlazy.Person inst, Address homeAddress) {

        if (inst.pcStateManager == null) {
            inst.homeAddress = homeAddress;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.homeAddress, homeAddress, 0);
    }

    private static final long pcGetid(org.apache.openjpa.persistence.models.company.fetchlazy.Person inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    private static final void pcSetid(org.apache.openjpa.persistence.models.company.fetchlazy.Person inst, long id) {

        if (inst.pcStateManager == null) {
            inst.id = id;
            return;
        }
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 2, inst.id, id, 0);
    }

    private static final String pcGetlastName(org.apache.openjpa.persistence.models.company.fetchlazy.Person inst) {
        if (inst.pcStateManager == null) {
            return inst.lastName;
        }
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return inst.lastName;
    }

    private static final void pcSetlastName(org.apache.openjpa.persistence.models.company.fetchlazy.Person inst, String lastName) {

        if (inst.pcStateManager == null) {
            inst.lastName = lastName;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 3, inst.lastName, lastName, 0);
    }

    /**
     * Gives a three-way answer. When managed it returns the manager's isDetached. When unmanaged
     * it returns TRUE if a detached state is set and is not the DESERIALIZED marker. Otherwise it
     * returns null, because pcisDetachedStateDefinitive returns false and the status is left
     * undecided.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }


}
