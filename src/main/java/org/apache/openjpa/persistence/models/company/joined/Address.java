/*
 * Keeps an address's street, city, state, postal code, phone number and long key in plain fields.
 * Each public getter and setter goes through a private static helper that, once a StateManager is
 * attached, tells it of each read and hands it each write instead of assigning. A static block
 * registers field names, types, flags and a prototype with PCRegistry, so the runtime can build
 * managed instances through pcNewInstance and move values by absolute index with pcReplaceField
 * and pcProvideField. Indexes follow pcFieldNames: city 0, id 1, phoneNumber 2, postalCode 3,
 * state 4, streetAddress 5. Keys travel as LongId values.
 */
package org.apache.openjpa.persistence.models.company.joined;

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
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * The address of the joined model (entity JI_Address).
 */
@Entity(name="JI_Address")
public class Address implements IAddress, PersistenceCapable {
    
    /**
     * Seeded from the clock when the class loads and incremented once per construction, so the
     * registered prototype and each instance pcNewInstance builds all take their own value. With a
     * seed of 1000, the first object gets 1000 and the next gets 1001. Static initializers run top
     * to bottom, so this is set before the registration block below constructs the prototype.
     */
    private static long idCounter = 
        System.currentTimeMillis();
    
    /**
     * Field index 1. This value is what pcNewObjectIdInstance wraps in a LongId and what
     * pcCopyKeyFieldsFromObjectId overwrites.
     */
    @Id
    private long id = idCounter++;
    
    @Basic
    private String streetAddress;
    
    @Basic
    private String city;
    
    @Basic
    private String state;
    
    @Basic
    private String postalCode;
    
    @Basic
    private String phoneNumber;

    public Address() {
        super();
    }

    /**
     * Like every public accessor here, this delegates to a static helper, so a managed instance's
     * state manager sees the change; when unmanaged, the helper just assigns.
     */
    public void setStreetAddress(String streetAddress) {
    	pcSetstreetAddress(this, streetAddress);
    }

    public String getStreetAddress() {
    	return pcGetstreetAddress(this);
    }

    public void setCity(String city) {
    	pcSetcity(this, city);
    }

    public String getCity() {
    	return pcGetcity(this);
    }

    public void setState(String state) {
    	pcSetstate(this, state);
    }

    public String getState() {
    	return pcGetstate(this);
    }

    public void setPostalCode(String postalCode) {
    	pcSetpostalCode(this, postalCode);
    }

    public String getPostalCode() {
    	return pcGetpostalCode(this);
    }

    public void setPhoneNumber(String phoneNumber) {
    	pcSetphoneNumber(this, phoneNumber);
    }

    public String getPhoneNumber() {
    	return pcGetphoneNumber(this);
    }

    /**
     * Goes through the state manager like the other setters, so a change to a managed instance's
     * key is reported rather than assigned here.
     */
    public void setId(long id) {
        pcSetid(this, id);
    }
    
	public long getId() {
        return pcGetid(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Null while the instance is unmanaged; each pc method tests it and then either returns a
     * default (false or null) or touches the field directly.
     */
    protected transient StateManager pcStateManager;
    /**
     * Only pcGetDetachedState and pcSetDetachedState use it, and pcIsDetached inspects it; it is
     * transient like the state manager, so Java serialization writes neither.
     */
    private transient Object pcDetachedState;

    /**
     * A name's position here is its field's local index, and it must agree with the switch cases
     * below and the constants in the static accessors; the order is alphabetical, not declaration
     * order.
     */
    private static String[] pcFieldNames =
        new String[] { "city", "id", "phoneNumber","postalCode", "state","streetAddress"};

    /**
     * Parallel to pcFieldNames, so only slot 1 (id) is long and the rest are String.
     */
    private static Class[] pcFieldTypes =
        new Class[] {

            String.class, long.class, String.class, String.class, String.class,String.class, 
        };

    /**
     * One flag byte per field, in the same order as the names.
     */
    private static byte[] pcFieldFlags =
        new byte[] {  26, 26, 26, 26, 26, 26};

    /**
     * With no persistent superclass the inherited count is 0, so each absolute index equals its
     * local index.
     */
    private static Class pcPCSuperclass = null;
    private static int pcInheritedFieldCount = 0;

    static {
        // Registers the metadata under the alias JI_Address, the same name the entity annotation
        // uses, together with a prototype instance whose construction consumes one counter value.
        PCRegistry.register(
            Address.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "JI_Address",
            new Address());
    }

    /**
     * Resets every field to its Java default; setting id to 0 discards the counter value assigned
     * at construction.
     */
    protected void pcClearFields() {
        city = null;
        id = 0;
        phoneNumber = null;
        postalCode = null;
        state = null;
        streetAddress = null;
    }

    /**
     * Builds a fresh Address, optionally clears it, attaches sm and then copies the key out of
     * obj, which must be a LongId or the cast fails. The key copy runs after clearing, so obj's id
     * wins either way: with obj holding 42 and clear true, id goes from the counter value to 0 to
     * 42.
     */
    public PersistenceCapable pcNewInstance(
        StateManager sm,
        Object obj,
        boolean clear) {
        Address inst = new Address();
        if (clear) {
            inst.pcClearFields();
        }
        inst.pcStateManager = sm;
        inst.pcCopyKeyFieldsFromObjectId(obj);
        return inst;
    }

    /**
     * With no object id to copy, id keeps its counter value unless clear is true, in which case it
     * ends at 0.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Address inst = new Address();
        if (clear) {
            inst.pcClearFields();
        }
        inst.pcStateManager = sm;
        return inst;
    }

    /**
     * Must equal the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 6;
    }

    /**
     * Converts the absolute index to a local one and pulls that field's new value from the state
     * manager, which must already be attached. A negative local index throws before the switch,
     * and one above 5 falls through to the final throw; index 3, for example, sets postalCode from
     * replaceStringField.
     */
    public void pcReplaceField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0 :
                this.city = (String) this.pcStateManager.replaceStringField(this, index);
                return;
            case 1 :
                this.id = this.pcStateManager.replaceLongField(this, index);
                return;
            case 2 :
                this.phoneNumber = (String) this.pcStateManager.replaceStringField(this, index);
                return;
            case 3 :
                this.postalCode = (String) this.pcStateManager.replaceStringField(this, index);
                return;
            case 4 :
                this.state = (String) this.pcStateManager.replaceStringField(this, index);
                return;
            case 5 :
                this.streetAddress = (String) this.pcStateManager.replaceStringField(this, index);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Replaces fields in array order; an invalid entry throws midway and leaves the earlier fields
     * already replaced.
     */
    public void pcReplaceFields(int[] arr) {
        for (int i = 0; i < arr.length; i++) {
            pcReplaceField(arr[i]);
        }
    }

    /**
     * The reverse of pcReplaceField: hands the current value of the indexed field to the state
     * manager, with the same index checks.
     */
    public void pcProvideField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0 :
                this.pcStateManager.providedStringField(this, index, this.city);
                return;
            case 1 :
                this.pcStateManager.providedLongField(this, index, this.id);
                return;
            case 2 :
                this.pcStateManager.providedStringField(this, index, this.phoneNumber);
                return;
            case 3 :
                this.pcStateManager.providedStringField(this, index, this.postalCode);
                return;
            case 4 :
                this.pcStateManager.providedStringField(this, index, this.state);
                return;
            case 5 :
                this.pcStateManager.providedStringField(this, index, this.streetAddress);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] arr) {
        for (int i = 0; i < arr.length; i++) {
            pcProvideField(arr[i]);
        }
    }

    /**
     * Copies straight from another Address's field without involving a state manager, using the
     * same index checks as pcReplaceField.
     */
    protected void pcCopyField(Address fromObj, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0 :
                this.city = fromObj.city;
                return;
            case 1 :
                this.id = fromObj.id;
                return;
            case 2 :
                this.phoneNumber = fromObj.phoneNumber;
                return;
            case 3 :
                this.postalCode = fromObj.postalCode;
                return;
            case 4 :
                this.state = fromObj.state;
                return;
            case 5 :
                this.streetAddress = fromObj.streetAddress;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one state manager, and that manager must exist. Two unmanaged
     * instances pass the first check and fail the second, and a non-Address argument fails the
     * cast before either check.
     */
    public void pcCopyFields(Object obj, int[] arr) {
        Address inst = (Address) obj;
        if (inst.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < arr.length; i++) {
            pcCopyField(inst, arr[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted();
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the state manager before asking it, so the answer
     * reflects that check.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager stateManager = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(stateManager);
        return stateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent();
    }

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

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }

    /**
     * A managed instance lets its current state manager decide what replaces it; only an unmanaged
     * one takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws java.lang.SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else
            this.pcStateManager = sm;
    }

    /**
     * Both overloads that would copy key fields into an object id throw InternalException, so keys
     * only move from an id into an instance here.
     */
    public void pcCopyKeyFieldsToObjectId(
        FieldSupplier supplier,
        Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    /**
     * One plus the inherited count is id's absolute index; obj must be a LongId.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer ss, Object obj) {
        LongId tmp = (LongId) obj;
        ss.storeLongField(1 + pcInheritedFieldCount, tmp.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        this.id = ((LongId) obj).getId();
    }

    /**
     * Builds the id from the key's string form.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new LongId(Address.class,(java.lang.String) obj);
    }

    /**
     * Reads id directly rather than through pcGetid, so the state manager is not told of this
     * read.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(Address.class,this.id);
    }

    /**
     * Pattern for every getter helper: when unmanaged it returns the field as is; when managed it
     * reports the absolute index to accessingField first and reads the field afterwards. The value
     * returned is therefore whatever the field holds once the state manager has been told.
     */
    private static final String pcGetcity(Address inst) {
        if (inst.pcStateManager == null)
            return inst.city;
        int index = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(index);
        return inst.city;
    }

    /**
     * Pattern for every setter helper: when unmanaged it assigns directly; when managed it passes
     * the index, old value and new value to settingStringField and leaves the assignment to the
     * state manager, for example through pcReplaceField.
     */
    private static final void pcSetcity(Address inst, String val) {
        if (inst.pcStateManager == null) {
            inst.city = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.city, val, 0);
    }

    private static final long pcGetid(Address inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int index = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(index);
        return inst.id;
    }

    /**
     * Same as the string setters, but uses settingLongField at id's index 1.
     */
    private static final void pcSetid(Address inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 1, inst.id, val, 0);
    }

    private static final String pcGetphoneNumber(Address inst) {
        if (inst.pcStateManager == null)
            return inst.phoneNumber;
        int index = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(index);
        return inst.phoneNumber;
    }

    private static final void pcSetphoneNumber(Address inst, String val) {
        if (inst.pcStateManager == null) {
            inst.phoneNumber = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst.phoneNumber, val, 0);
    }

    private static final String pcGetpostalCode(Address inst) {
        if (inst.pcStateManager == null)
            return inst.postalCode;
        int index = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(index);
        return inst.postalCode;
    }

    private static final void pcSetpostalCode(Address inst, String val) {
        if (inst.pcStateManager == null) {
            inst.postalCode = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 3, inst.postalCode, val, 0);
    }

    private static final String pcGetstate(Address inst) {
        if (inst.pcStateManager == null)
            return inst.state;
        int index = pcInheritedFieldCount + 4;
        inst.pcStateManager.accessingField(index);
        return inst.state;
    }

    private static final void pcSetstate(Address inst, String val) {
        if (inst.pcStateManager == null) {
            inst.state = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 4, inst.state, val, 0);
    }

    private static final String pcGetstreetAddress(Address inst) {
        if (inst.pcStateManager == null)
            return inst.streetAddress;
        int index = pcInheritedFieldCount + 5;
        inst.pcStateManager.accessingField(index);
        return inst.streetAddress;
    }

    private static final void pcSetstreetAddress(Address inst, String val) {
        if (inst.pcStateManager == null) {
            inst.streetAddress = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 5, inst.streetAddress, val, 0);
    }

    /**
     * Three outcomes: with a state manager, its answer; without one, TRUE when the detached state
     * holds something other than null or the DESERIALIZED marker; otherwise null, meaning unknown,
     * because pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        } else if (
            (pcGetDetachedState() == null)
                || (pcGetDetachedState() == PersistenceCapable.DESERIALIZED))
            return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;

        return Boolean.TRUE;
    }

    /**
     * Constant false, so the unknown branch of pcIsDetached yields null rather than FALSE.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    /**
     * Plain storage; nothing here checks the value.
     */
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
