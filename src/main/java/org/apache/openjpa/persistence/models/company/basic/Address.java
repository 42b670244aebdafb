/*
 * Address is a persistent entity whose six fields are reached through static pc accessor helpers
 * that bypass the StateManager when none is attached and route reads and writes through it
 * otherwise. A static block registers the field names, types and flags with PCRegistry, and a
 * field's position in those arrays is the index that every switch, accessor and the state manager
 * use. The state manager moves values in and out with pcReplaceField and pcProvideField, and
 * builds object ids with the LongId helpers. Detachment is tracked by the detached-state slot
 * whenever no state manager is attached.
 */
package org.apache.openjpa.persistence.models.company.basic;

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

@Entity(name="BAS_Address")
public class Address implements IAddress, PersistenceCapable {
    
    /**
     * Seeded from the clock when the class initializes; each constructed instance takes the next
     * value as its default id, including the prototype made during registration and the instances
     * built by pcNewInstance.
     */
    private static long idCounter = 
        System.currentTimeMillis();
    
    /**
     * Has a default value only because the initializer runs on every construction; pcClearFields
     * and pcCopyKeyFieldsFromObjectId may overwrite it afterwards.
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
     * @param streetAddress the streetAddress to set
     */
    public void setStreetAddress(String streetAddress) {
    	// Like every public accessor here, this goes through the static helper so that a managed
    	// instance reports the change instead of writing the field directly.
    	pcSetstreetAddress(this, streetAddress);
    }

    /**
     * @return the streetAddress
     */
    public String getStreetAddress() {
    	return pcGetstreetAddress(this);
    }

    /**
     * @param city the city to set
     */
    public void setCity(String city) {
    	pcSetcity(this, city);
    }

    /**
     * @return the city
     */
    public String getCity() {
    	return pcGetcity(this);
    }

    /**
     * @param state the state to set
     */
    public void setState(String state) {
    	pcSetstate(this, state);
    }

    /**
     * @return the state
     */
    public String getState() {
    	return pcGetstate(this);
    }

    /**
     * @param postalCode the postalCode to set
     */
    public void setPostalCode(String postalCode) {
    	pcSetpostalCode(this, postalCode);
    }

    /**
     * @return the postalCode
     */
    public String getPostalCode() {
    	return pcGetpostalCode(this);
    }

    /**
     * @param phoneNumber the phoneNumber to set
     */
    public void setPhoneNumber(String phoneNumber) {
    	pcSetphoneNumber(this, phoneNumber);
    }

    /**
     * @return the phoneNumber
     */
    public String getPhoneNumber() {
    	return pcGetphoneNumber(this);
    }

    public void setId(long id) {
        pcSetid(this, id);
    }
    
	public long getId() {
        return pcGetid(this);
    }

    /**
     * The constant is handed back to the persistence runtime unchanged and is never used inside
     * this class.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    //
    // member variables
    //
    protected transient StateManager pcStateManager;
    /**
     * Both pc slots are transient, so Java serialization skips them; a deserialized copy starts
     * with no state manager and no detached state.
     */
    private transient Object pcDetachedState;

    //
    // static field: pcFieldNames
    //
    private static String[] pcFieldNames =
        new String[] { "city", "id", "phoneNumber","postalCode", "state","streetAddress"};

    //
    // static field: pcFieldTypes
    //
    private static Class[] pcFieldTypes =
        new Class[] {

            String.class, long.class, String.class, String.class, String.class,String.class, 
        };

    //
    // static field: pcFieldFlags
    //
    private static byte[] pcFieldFlags =
        new byte[] {  26, 26, 26, 26, 26, 26};

    //
    // static field: pcPCSuperclass
    //
    private static Class pcPCSuperclass = null;
    /**
     * Zero because pcPCSuperclass is null, so absolute and relative field indexes are equal: index
     * 3 becomes field 3 - 0 = 3, which is postalCode.
     */
    private static int pcInheritedFieldCount = 0;

    //
    // static initializer
    //
    static {
        // Static initializers run in textual order, so idCounter and the three metadata arrays are
        // already set when this runs. The name array is sorted (city, id, phoneNumber, postalCode,
        // state, streetAddress), and that order fixes indexes 0 to 5 used in every switch below.
        PCRegistry.register(
            Address.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "BAS_Address",
            new Address());
    }

    /**
     * Clear the persistent fields of this instance.
     */
    protected void pcClearFields() {
        // Resets each persistent field to its Java default; id becomes 0 and so discards the value
        // taken from idCounter.
        city = null;
        id = 0;
        phoneNumber = null;
        postalCode = null;
        state = null;
        streetAddress = null;
    }

    /**
     * Fields are cleared before the key is copied, so the id taken from the object id survives;
     * reversing the two steps would leave id at 0.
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
     * Same as the overload above, except that no key is copied, so id keeps the counter value or 0
     * when clear is true.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Address inst = new Address();
        if (clear) {
            inst.pcClearFields();
        }
        inst.pcStateManager = sm;
        return inst;
    }

    //
    // static method: pcGetManagedFieldCount
    //
    protected static int pcGetManagedFieldCount() {
        // Must match the length of pcFieldNames and the number of switch cases; a seventh field
        // needs all three changed together.
        return 6;
    }

    public void pcReplaceField(int index) {
        // Converts an absolute index into this class's range; a negative result belongs to no
        // field here and is rejected.
        int field = index - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0 :
                // The state manager supplies the value for the given index and this instance
                // stores it; example: index 1 reaches case 1 and sets id from replaceLongField.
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
        // Reached only for indexes of 6 or more, which fall past every case.
        throw new IllegalArgumentException();
    }

    /**
     * Processes the indexes in array order; an exception on one index stops the loop, so fields
     * earlier in the array stay replaced.
     */
    public void pcReplaceFields(int[] arr) {
        for (int i = 0; i < arr.length; i++) {
            pcReplaceField(arr[i]);
        }
    }

    /**
     * The reverse of pcReplaceField: pushes the current raw value to the state manager without
     * going through the accessor helpers.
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
     * Copies a raw field between two instances using the same index mapping as pcReplaceField.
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
     * A non-Address argument fails the cast with ClassCastException before either check runs.
     */
    public void pcCopyFields(Object obj, int[] arr) {
        Address inst = (Address) obj;
        // Both instances must share one state manager; when both have none this check passes and
        // the next one throws IllegalStateException.
        if (inst.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < arr.length; i++) {
            pcCopyField(inst, arr[i]);
        }
    }

    /**
     * Each query below answers with a neutral default (null or false) while the instance is
     * unmanaged, and delegates otherwise.
     */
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

    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        // Redefinition magic...
        StateManager stateManager = this.pcStateManager;
        // dirtyCheck is given the state manager before isDirty is read, so any dirty marking it
        // performs is already reflected in the answer.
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

    /**
     * Silently ignored for an unmanaged instance.
     */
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

    public void pcReplaceStateManager(StateManager sm)
        throws java.lang.SecurityException {
        // An attached state manager decides which manager to keep, and its return value is stored;
        // only when none is attached is sm taken as is.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else
            this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(
        FieldSupplier supplier,
        Object obj) {
        // Both overloads that copy the key into an existing id throw on every call; ids are built
        // instead through pcNewObjectIdInstance.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer ss, Object obj) {
        LongId tmp = (LongId) obj;
        // Stores under absolute index 1 + 0 = 1, the position of "id" in pcFieldNames; an argument
        // that is not a LongId throws ClassCastException.
        ss.storeLongField(1 + pcInheritedFieldCount, tmp.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        // Writes the field directly, with no state manager notification, which pcNewInstance
        // relies on while it builds an instance.
        this.id = ((LongId) obj).getId();
    }

    public Object pcNewObjectIdInstance(Object obj) {
        // The argument is cast to String and passed to LongId to build the id; any other type
        // throws ClassCastException.
        return new LongId(Address.class,(java.lang.String) obj);
    }

    public Object pcNewObjectIdInstance() {
        // Reads id directly rather than through pcGetid, so the state manager is not told of the
        // access.
        return new LongId(Address.class,this.id);
    }

    //
    // static method: pcGetcity
    //
    private static final String pcGetcity(Address inst) {
        if (inst.pcStateManager == null)
            return inst.city;
        // Reports the access to the state manager before returning the field, so the value is read
        // only after accessingField returns.
        int index = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(index);
        return inst.city;
    }

    //
    // static method: pcSetcity
    //
    private static final void pcSetcity(Address inst, String val) {
        if (inst.pcStateManager == null) {
            inst.city = val;
            return;
        }
        // The field is not assigned here; the old and new values go to the state manager, and the
        // value reaches the field only through it. The final 0 is passed as is.
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.city, val, 0);
    }

    //
    // static method: pcGetid
    //
    private static final long pcGetid(Address inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int index = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(index);
        return inst.id;
    }

    //
    // static method: pcSetid
    //
    private static final void pcSetid(Address inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // The id follows the same path: changing the key of a managed instance goes through
        // settingLongField, never a direct write.
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 1, inst.id, val, 0);
    }

    //
    // static method: pcGetphoneNumber
    //
    private static final String pcGetphoneNumber(Address inst) {
        if (inst.pcStateManager == null)
            return inst.phoneNumber;
        int index = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(index);
        return inst.phoneNumber;
    }

    //
    // static method: pcSetphoneNumber
    //
    private static final void pcSetphoneNumber(Address inst, String val) {
        if (inst.pcStateManager == null) {
            inst.phoneNumber = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst.phoneNumber, val, 0);
    }

    //
    // static method: pcGetpostalCode
    //
    private static final String pcGetpostalCode(Address inst) {
        if (inst.pcStateManager == null)
            return inst.postalCode;
        int index = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(index);
        return inst.postalCode;
    }

    //
    // static method: pcSetpostalCode
    //
    private static final void pcSetpostalCode(Address inst, String val) {
        if (inst.pcStateManager == null) {
            inst.postalCode = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 3, inst.postalCode, val, 0);
    }

    //
    // static method: pcGetstate
    //
    private static final String pcGetstate(Address inst) {
        if (inst.pcStateManager == null)
            return inst.state;
        int index = pcInheritedFieldCount + 4;
        inst.pcStateManager.accessingField(index);
        return inst.state;
    }

    //
    // static method: pcSetstate
    //
    private static final void pcSetstate(Address inst, String val) {
        if (inst.pcStateManager == null) {
            inst.state = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 4, inst.state, val, 0);
    }

    //
    // static method: pcGetstreetAddress
    //
    private static final String pcGetstreetAddress(Address inst) {
        if (inst.pcStateManager == null)
            return inst.streetAddress;
        int index = pcInheritedFieldCount + 5;
        inst.pcStateManager.accessingField(index);
        return inst.streetAddress;
    }

    //
    // static method: pcSetstreetAddress
    //
    private static final void pcSetstreetAddress(Address inst, String val) {
        if (inst.pcStateManager == null) {
            inst.streetAddress = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 5, inst.streetAddress, val, 0);
    }

    /**
     * Whether this is a detached instance.
     */
    public Boolean pcIsDetached() {
        // An attached state manager decides the answer; the detached-state slot is consulted only
        // when none is attached.
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        } else if (
            (pcGetDetachedState() == null)
                || (pcGetDetachedState() == PersistenceCapable.DESERIALIZED))
            return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;

        // Any other detached-state value, set through pcSetDetachedState, means the instance is
        // detached.
        return Boolean.TRUE;
    }

    /**
     * Whether the detached state of this instance is definitive.
     */
    private boolean pcisDetachedStateDefinitive() {
        // Always false, so an unmanaged instance whose detached state is null or DESERIALIZED gets
        // null from pcIsDetached, meaning unknown, rather than FALSE.
        return false;
    }

    /**
     * Plain access to the transient slot; no state manager is involved in reading or setting it.
     */
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
