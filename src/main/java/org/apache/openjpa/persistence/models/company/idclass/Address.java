/*
 * Address entity that holds street, city, state, postal code and phone number under an int
 * identity, and sends each accessor read and write through an attached StateManager when one is
 * present. The public accessors delegate to static pcGet/pcSet helpers, which touch the field
 * directly while the instance is unmanaged and otherwise notify the manager with the field's
 * absolute index. The manager moves values in and out by index through pcReplaceField and
 * pcProvideField. Identity travels as an IntId that is built from, or copied into, the id field.
 * Slot numbers follow the order of pcFieldNames, offset by pcInheritedFieldCount.
 */
package org.apache.openjpa.persistence.models.company.idclass;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.IAddress;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity name matches the one passed to PCRegistry in the static block.
 */
@Entity(name = "IDC_Address")
public class Address
    implements IAddress, PersistenceCapable {

    /**
     * Counter shared by all instances and pre-incremented on each construction: it starts at 1, so
     * the instance created in the static block for registration takes id 2 and later instances
     * continue from there.
     */
    private static int ids = 1;

    @Id
    private int id = ++ids;

    @Basic
    private java.lang.String streetAddress;

    @Basic
    private java.lang.String city;

    @Basic
    private java.lang.String state;

    @Basic
    private String postalCode;

    @Basic
    private String phoneNumber;

    @Override
    public void setStreetAddress(String newStreetAddress) {
        // Goes through the static helper so that a managed instance reports the write to its
        // StateManager instead of assigning the field; the other accessors below follow the same
        // pattern.
        pcSetstreetAddress(this, newStreetAddress);
    }

    @Override
    public String getStreetAddress() {
        return pcGetstreetAddress(this);
    }

    @Override
    public void setCity(String newCity) {
        pcSetcity(this, newCity);
    }

    @Override
    public String getCity() {
        return pcGetcity(this);
    }

    @Override
    public void setState(String newState) {
        pcSetstate(this, newState);
    }

    @Override
    public String getState() {
        return pcGetstate(this);
    }

    @Override
    public void setPostalCode(String newPostalCode) {
        pcSetpostalCode(this, newPostalCode);
    }

    @Override
    public String getPostalCode() {
        return pcGetpostalCode(this);
    }

    @Override
    public void setPhoneNumber(String phone) {
        pcSetphoneNumber(this, phone);
    }

    @Override
    public String getPhoneNumber() {
        return pcGetphoneNumber(this);
    }

    // /////////////////////////////////////////////////////////////////
    // PCEnhancer-generated code to make this class persistence-capable
    // /////////////////////////////////////////////////////////////////

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Null while the instance is unmanaged; each pc helper checks it first and falls back to plain
     * field access or a neutral answer such as null or false.
     */
    protected transient StateManager pcStateManager;

    /**
     * Resets every persistent field to its Java default, including id, which discards the counter
     * value; pcNewInstance calls it only when clear is true.
     */
    protected void pcClearFields() {
        this.city = null;
        this.phoneNumber = null;
        this.postalCode = null;
        this.state = null;
        this.streetAddress = null;
        this.id = 0;
    }

    static {
        // initialize generated metadata information
        PCRegistry.register(Address.class, new String[]
            { "city", "id", "phoneNumber", "postalCode", "state",
                "streetAddress" }, new Class[]
            { java.lang.String.class, int.class, java.lang.String.class,
                java.lang.String.class, java.lang.String.class,
                java.lang.String.class }, new byte[]
            { 26, 26, 26, 26, 26, 26, }, null, "IDC_Address",

        new Address());
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Reads the id field directly, without notifying the state manager.
        return new IntId(Address.class, id);
    }

    public Object pcNewObjectIdInstance(Object obj) {
        // Builds the IntId from the string form of the id; any obj that is not a String fails the
        // cast with ClassCastException.
        return new IntId(Address.class, (String) obj);
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object obj) {
        // Throws InternalException whatever the arguments; the overload below does the same.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object obj) {
        IntId oid = (IntId) obj;
        // Slot 1 plus the inherited offset is the id entry in pcFieldNames, so the consumer
        // receives the key under the same absolute index that pcReplaceField uses.
        consumer.storeIntField(1 + pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        IntId oid = (IntId) obj;
        // Assigns the field directly, bypassing the state manager; obj must be an IntId or the
        // cast throws.
        this.id = oid.getId();
    }

    protected static int pcGetManagedFieldCount() {
        // Equals the six entries of pcFieldNames; a field added to the arrays must be counted here
        // too.
        return 6;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        // The constructor runs before clearing, so the counter advances even when the fields are
        // cleared afterwards.
        Address result = new Address();
        if (clear) {
            result.pcClearFields();
        }
        // Attached only after clearing, so the clearing writes never reach the manager.
        result.pcStateManager = sm;
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object obj,
            boolean clear) {
        Address result = new Address();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // Runs after the manager is attached but still assigns id directly, so the key copy is not
        // reported as a change.
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    public void pcReplaceField(int index) {
        // Converts the absolute index to a local slot; with no inherited fields, index 3 maps to
        // slot 3, postalCode. A negative result would belong to a superclass and is rejected.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        // Each case pulls its new value from the state manager, so pcStateManager must be non-null
        // when this is called.
        switch (i) {
        case 0:
            this.city = (java.lang.String) this.pcStateManager
                .replaceStringField(this, index);
            return;
        case 1:
            this.id = this.pcStateManager.replaceIntField(this, index);
            return;
        case 2:
            this.phoneNumber = (java.lang.String) this.pcStateManager
                .replaceStringField(this, index);
            return;
        case 3:
            this.postalCode = (java.lang.String) this.pcStateManager
                .replaceStringField(this, index);
            return;
        case 4:
            this.state = (java.lang.String) this.pcStateManager
                .replaceStringField(this, index);
            return;
        case 5:
            this.streetAddress = (java.lang.String) this.pcStateManager
                .replaceStringField(this, index);
            return;
        }
        // Reached for any slot above 5.
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        // Replaces fields in array order; an invalid index throws partway through and leaves the
        // earlier fields already replaced.
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Inverse of pcReplaceField: pushes the current value of the slot to the state manager under
     * the same absolute index.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.pcStateManager.providedStringField(this, index, this.city);
            return;
        case 1:
            this.pcStateManager.providedIntField(this, index, this.id);
            return;
        case 2:
            this.pcStateManager.providedStringField(this, index,
                this.phoneNumber);
            return;
        case 3:
            this.pcStateManager.providedStringField(this, index,
                this.postalCode);
            return;
        case 4:
            this.pcStateManager.providedStringField(this, index, this.state);
            return;
        case 5:
            this.pcStateManager.providedStringField(this, index,
                this.streetAddress);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies raw field values and bypasses both state managers; slots map as in pcReplaceField.
     */
    protected void pcCopyField(Address fromObject, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.city = fromObject.city;
            return;
        case 1:
            this.id = fromObject.id;
            return;
        case 2:
            this.phoneNumber = fromObject.phoneNumber;
            return;
        case 3:
            this.postalCode = fromObject.postalCode;
            return;
        case 4:
            this.state = fromObject.state;
            return;
        case 5:
            this.streetAddress = fromObject.streetAddress;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObject, int[] fields) {
        Address other = (Address) fromObject;
        // The identity check runs first, so two unmanaged instances pass it (null equals null) and
        // then fail with IllegalStateException; a shared, non-null manager is required.
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(other, fields[i]);
        }
    }

    /**
     * Set the state manager for this instance.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An existing manager decides the handover: whatever its replaceStateManager returns is
        // stored, and that may differ from sm.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager
                .replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    @Override
    public Object pcGetGenericContext() {
        // An unmanaged instance has no context and answers null.
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    /**
     * Return the state manager managing this instance.
     */
    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    @Override
    public Object pcFetchObjectId() {
        // With no manager there is no stored identity to report, so null is returned rather than
        // building one from id.
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        // RedefinitionHelper.dirtyCheck runs on the manager before isDirty is read, so any state
        // that call updates is reflected in the answer.
        RedefinitionHelper.dirtyCheck(this.pcStateManager);
        return this.pcStateManager.isDirty();
    }

    @Override
    public boolean pcIsTransactional() {
        // This and the lifecycle queries that follow answer false for an unmanaged instance
        // instead of throwing.
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    @Override
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        // Marking a field dirty is silently ignored while unmanaged.
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    private static final java.lang.String pcGetcity(Address o) {
        if (o.pcStateManager == null) {
            return o.city;
        }
        // The read is reported under offset plus slot 0 before the field is read, so if the
        // manager loads the field in response, the loaded value is the one returned.
        o.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return o.city;
    }

    private static final void pcSetcity(Address o,
        java.lang.String newValue) {
        if (o.pcStateManager == null) {
            o.city = newValue;
            return;
        }
        // The field is not assigned here; the old and new values go to the state manager, which is
        // left to store the value.
        o.pcStateManager.settingStringField(o,
            pcInheritedFieldCount + 0, o.city, newValue, 0);
    }

    /**
     * Same pattern as pcGetcity, for slot 1.
     */
    private static final int pcGetid(Address o) {
        if (o.pcStateManager == null) {
            return o.id;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return o.id;
    }

    private static final void pcSetid(Address o, int newValue) {
        if (o.pcStateManager == null) {
            o.id = newValue;
            return;
        }
        // settingIntField takes the int old and new values directly, so the id is never boxed on
        // this path.
        o.pcStateManager.settingIntField(o,
            pcInheritedFieldCount + 1, o.id, newValue, 0);
    }

    private static final java.lang.String pcGetphoneNumber(Address o) {
        if (o.pcStateManager == null) {
            return o.phoneNumber;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return o.phoneNumber;
    }

    private static final void pcSetphoneNumber(Address o,
        java.lang.String newValue) {
        if (o.pcStateManager == null) {
            o.phoneNumber = newValue;
            return;
        }
        o.pcStateManager.settingStringField(o,
            pcInheritedFieldCount + 2, o.phoneNumber, newValue, 0);
    }

    private static final java.lang.String pcGetpostalCode(Address o) {
        if (o.pcStateManager == null) {
            return o.postalCode;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return o.postalCode;
    }

    private static final void pcSetpostalCode(Address o,
        java.lang.String newValue) {
        if (o.pcStateManager == null) {
            o.postalCode = newValue;
            return;
        }
        o.pcStateManager.settingStringField(o,
            pcInheritedFieldCount + 3, o.postalCode, newValue, 0);
    }

    private static final java.lang.String pcGetstate(Address o) {
        if (o.pcStateManager == null) {
            return o.state;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return o.state;
    }

    private static final void pcSetstate(Address o,
        java.lang.String newValue) {
        if (o.pcStateManager == null) {
            o.state = newValue;
            return;
        }
        o.pcStateManager.settingStringField(o,
            pcInheritedFieldCount + 4, o.state, newValue, 0);
    }

    private static final java.lang.String pcGetstreetAddress(Address o) {
        if (o.pcStateManager == null) {
            return o.streetAddress;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount + 5);
        return o.streetAddress;
    }

    private static final void pcSetstreetAddress(Address o,
        java.lang.String newValue) {
        if (o.pcStateManager == null) {
            o.streetAddress = newValue;
            return;
        }
        o.pcStateManager.settingStringField(o,
            pcInheritedFieldCount + 5, o.streetAddress, newValue, 0);
    }

    /**
     * Zero because pcPCSuperclass is null; every absolute index is the local slot plus this
     * offset.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * The order defines the slot numbers used by every switch and helper: city 0, id 1,
     * phoneNumber 2, postalCode 3, state 4, streetAddress 5; it matches the names given to the
     * registry.
     */
    private static String[] pcFieldNames = new String[]
        { "city", "id", "phoneNumber", "postalCode", "state",
            "streetAddress" };

    /**
     * Parallel to pcFieldNames: entry i is the type of slot i.
     */
    private static Class[] pcFieldTypes = new Class[]
        { java.lang.String.class, int.class, java.lang.String.class,
            java.lang.String.class, java.lang.String.class,
            java.lang.String.class };

    /**
     * Parallel to pcFieldNames, one flag byte per slot, with the same values as those given to the
     * registry.
     */
    private static byte[] pcFieldFlags = new byte[]
        { 26, 26, 26, 26, 26, 26, };

    private static Class pcPCSuperclass = null;

    @Override
    public Boolean pcIsDetached() {
        // When a manager is present, its answer is taken as definitive.
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        // With no manager, a null or DESERIALIZED detached state yields null, meaning unknown,
        // because pcisDetachedStateDefinitive returns false; any other detached state means
        // detached.
        if(this.pcGetDetachedState() == null || this.pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
        	if(pcisDetachedStateDefinitive()) return Boolean.FALSE;
        	else return null;
        } else {
            return Boolean.TRUE;
        }
    }
    
    @SuppressWarnings({"unused", "unchecked"})
    private boolean pcisDetachedStateDefinitive () {
        // Always false, so pcIsDetached never returns Boolean.FALSE for an unmanaged instance.
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object newDetachedState) {
        pcDetachedState = newDetachedState;
    }
    /**
     * Transient, so default Java serialization skips it; it is written only through
     * pcSetDetachedState.
     */
    private transient Object pcDetachedState;
}
