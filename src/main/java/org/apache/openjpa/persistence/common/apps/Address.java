/*
 * Maps a postal address to a database row and mediates every read and write of its six persistent
 * fields through an optional StateManager. Public getters and setters delegate to private static
 * pc accessors, which touch the field directly when no state manager is attached and otherwise
 * notify it first. The state manager pushes values in with pcReplaceField, pulls them out with
 * pcProvideField and copies the identity through IntId helpers. All field dispatch relies on one
 * numbering shared by the name, type and flag arrays, the switch statements and pcClearFields. A
 * static block registers that metadata and a prototype instance with PCRegistry when the class
 * loads.
 */
package org.apache.openjpa.persistence.common.apps;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity whose instances carry a transient state-manager reference; absolute field index equals
 * pcInheritedFieldCount plus the local number, and with an inherited count of 0 the two are the
 * same.
 */
@Entity
public class Address implements PersistenceCapable {
    /**
     * The string columns are limited to 50 characters, except zipcode at 25.
     */
    @Basic
    @Column(length = 50)
    private String streetAd;
    @Basic
    @Column(length = 50)
    private String city;
    @Basic
    @Column(length = 50)
    private String country;
    @Basic
    @Column(length = 25)
    private String zipcode;

    /**
     * The mappedBy attribute makes CompUser's address field the owning side, so this field is
     * read-only from the mapping's point of view and holds no foreign key of its own.
     */
    @OneToOne(mappedBy = "address")
    private CompUser user;

    /**
     * The key is an int, so 0 (the Java default) is what an instance has before an identity is
     * assigned; pcIsDetached relies on that.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private int id;

    /**
     * Public no-arg constructor used by pcNewInstance and by the static registration to build the
     * prototype.
     */
    public Address() {
    }

    /**
     * Assigns fields directly rather than through setters; a freshly built instance has no state
     * manager, so the setters would take the same direct path anyway.
     */
    public Address(String street, String city, String country, String zip) {
        streetAd = street;
        this.city = city;
        this.country = country;
        zipcode = zip;
    }

    /**
     * Routes through pcGetcity so a managed instance notifies its state manager before the value
     * is returned.
     */
    public String getCity() {
        return pcGetcity(this);
    }

    /**
     * With a state manager attached the field is not assigned here; the value reaches the field
     * through the state manager.
     */
    public void setCity(String val) {
        pcSetcity(this, val);
    }

    public String getCountry() {
        return pcGetcountry(this);
    }

    public void setCountry(String val) {
        pcSetcountry(this, val);
    }

    public int getId() {
        return pcGetid(this);
    }

    public String getStreetAd() {
        return pcGetstreetAd(this);
    }

    public void setStreetAd(String val) {
        pcSetstreetAd(this, val);
    }

    public String getZipcode() {
        return pcGetzipcode(this);
    }

    public void setZipcode(String val) {
        pcSetzipcode(this, val);
    }

    //==============================================================
    // PersistenceCapable interface implementation
    // This code is a result of enhancement.
    //==============================================================

    private static int pcInheritedFieldCount = 0;

    /**
     * Names, types and flags must stay index-aligned with each other and with the switch cases:
     * position 0 is city, 2 is id, 4 is user, 5 is zipcode.
     */
    private static String[] pcFieldNames = new String[]
            {"city", "country", "id",
             "streetAd", "user", "zipcode"};

    private static Class[] pcFieldTypes = new Class[]
            {String.class, String.class, int.class,
             String.class, CompUser.class, String.class};

    private static byte[] pcFieldFlags = new byte[]
            {26, 26, 26,
             26, 10, 26};

    /**
     * Null because Address has no persistent superclass, which is also why pcInheritedFieldCount
     * is 0.
     */
    private static Class pcPCSuperclass = null;

    static {
        // Runs after the arrays above are initialised, because static initialisers execute in
        // textual order; moving this block earlier would register null arrays.
        PCRegistry.register(
                org.apache.openjpa.persistence.common.apps.Address.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "Address",
                new org.apache.openjpa.persistence.common.apps.Address());
    }

    /**
     * Null while the instance is unmanaged; every pc method checks it before delegating.
     */
    protected transient StateManager pcStateManager = null;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets all six fields to Java defaults, leaving id at 0.
     */
    protected void pcClearFields() {
        city = null;
        country = null;
        id = 0;
        streetAd = null;
        user = null;
        zipcode = null;
    }

    /**
     * Builds a fresh instance bound to sm and fills id from oid, which must be an IntId or the
     * cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
                                            boolean replaceFlag) {
        Address result = new Address();
        if (replaceFlag)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
                                            boolean replaceFlag) {
        Address result = new Address();
        if (replaceFlag)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames (6) and the number of switch cases.
     */
    protected static int pcGetManagedFieldCount() {
        return 6;
    }

    /**
     * Asks the state manager for the value of one field and stores it in the corresponding Java
     * field.
     */
    public void pcReplaceField(int index) {
        // Converts the absolute index to a local one; for example index 5 becomes 5 and selects
        // zipcode, while -1 or 6 throws IllegalArgumentException.
        int fieldNumber = index - pcInheritedFieldCount;
        if (fieldNumber < 0)
            throw new IllegalArgumentException();
        switch (fieldNumber) {
        case 0:
            city = (String) pcStateManager.replaceStringField(this, index);
            break;
        case 1:
            country = (String) pcStateManager.replaceStringField(this, index);
            break;
        case 2:
            id = pcStateManager.replaceIntField(this, index);
            break;
        case 3:
            streetAd = (String) pcStateManager.replaceStringField(this, index);
            break;
        case 4:
            // The relation is fetched through the generic object variant and cast to CompUser.
            user = (CompUser) pcStateManager.replaceObjectField(this, index);
            break;
        case 5:
            zipcode =
                    (String) pcStateManager.replaceStringField(this, index);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Indices are processed in array order; an invalid entry throws after earlier entries have
     * already been replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    /**
     * Mirror of pcReplaceField: hands the current value of one field to the state manager using
     * the typed callback that matches its declared type.
     */
    public void pcProvideField(int index) {
        int fieldNumber = index - pcInheritedFieldCount;
        if (fieldNumber < 0)
            throw new IllegalArgumentException();
        switch (fieldNumber) {
        case 0:
            pcStateManager.providedStringField(this, index, city);
            break;
        case 1:
            pcStateManager.providedStringField(this, index, country);
            break;
        case 2:
            pcStateManager.providedIntField(this, index, id);
            break;
        case 3:
            pcStateManager.providedStringField(this, index, streetAd);
            break;
        case 4:
            pcStateManager.providedObjectField(this, index, user);
            break;
        case 5:
            pcStateManager.providedStringField(this, index, zipcode);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /**
     * Copies one field straight from another Address, bypassing both instances' state managers.
     */
    protected void pcCopyField(Address objPC, int index) {
        int fieldNumber = index - pcInheritedFieldCount;
        if (fieldNumber < 0)
            throw new IllegalArgumentException();
        switch (fieldNumber) {
        case 0:
            city = objPC.city;
            break;
        case 1:
            country = objPC.country;
            break;
        case 2:
            id = objPC.id;
            break;
        case 3:
            streetAd = objPC.streetAd;
            break;
        case 4:
            user = objPC.user;
            break;
        case 5:
            zipcode = objPC.zipcode;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * A non-Address argument fails the cast with ClassCastException before any check runs.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        Address o = (Address) fromObject;
        // Both instances must share the same state manager; two unmanaged instances pass this test
        // but then fail the null check below with IllegalStateException.
        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        StateManager sm = pcStateManager;
        if (sm == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(o, indices[i]);
    }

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
     * Reports false for unmanaged instances.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        else {
            StateManager sm = pcStateManager;
            // Gives the redefinition helper a chance to update the state manager's dirty tracking
            // before the flag is read.
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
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

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * When a manager is already present, that manager decides the replacement and its return value
     * is stored; otherwise sm is taken as is.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Both ToObjectId variants throw InternalException unconditionally.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
                                          Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Writes the key into whatever consumer is supplied, at absolute index 2 (id), rather than
     * into this instance.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
                                            Object oid) {
        IntId o = (IntId) oid;
        consumer.storeIntField(2 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Reads id from an IntId; a different identity type throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        id = o.getId();
    }

    /**
     * The argument is cast to String, so the identity is built from the key's string form; any
     * other type throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(Address.class, (String) o);
    }

    /**
     * Reads id directly, so no accessingField notification is sent.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(Address.class, id);
    }

    /**
     * Read path shared by all six fields: unmanaged instances return the field, managed ones call
     * accessingField with the field's absolute index first so the state manager can load or track
     * it.
     */
    private final static String pcGetcity(Address inst) {
        if (inst.pcStateManager == null)
            return inst.city;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.city;
    }

    /**
     * Write path shared by all six fields: unmanaged instances assign directly, managed ones pass
     * old and new values to the typed setting callback.
     */
    private final static void pcSetcity(Address inst, String val) {
        if (inst.pcStateManager == null) {
            inst.city = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst,
                pcInheritedFieldCount + 0, inst.city, val, 0);
    }

    private final static String pcGetcountry(Address inst) {
        if (inst.pcStateManager == null)
            return inst.country;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.country;
    }

    private final static void pcSetcountry(Address inst, String val) {
        if (inst.pcStateManager == null) {
            inst.country = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst,
                pcInheritedFieldCount + 1, inst.country, val, 0);
    }

    private final static int pcGetid(Address inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.id;
    }

    /**
     * No public setter calls this, so id is changed only by the state manager, the identity
     * helpers or pcCopyField.
     */
    private final static void pcSetid(Address inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 2,
                inst.id, val, 0);
    }

    private final static String pcGetstreetAd(Address inst) {
        if (inst.pcStateManager == null)
            return inst.streetAd;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return inst.streetAd;
    }

    private final static void pcSetstreetAd(Address inst, String val) {
        if (inst.pcStateManager == null) {
            inst.streetAd = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst,
                pcInheritedFieldCount + 3, inst.streetAd, val, 0);
    }

    /**
     * The relation accessors follow the same pattern using the object-typed callbacks at index 4.
     */
    private final static CompUser pcGetuser(Address inst) {
        if (inst.pcStateManager == null)
            return inst.user;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return inst.user;
    }

    private final static void pcSetuser(Address inst, CompUser val) {
        if (inst.pcStateManager == null) {
            inst.user = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
                pcInheritedFieldCount + 4, inst.user, val, 0);
    }

    private final static String pcGetzipcode(Address inst) {
        if (inst.pcStateManager == null)
            return inst.zipcode;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 5);
        return inst.zipcode;
    }

    private final static void pcSetzipcode(Address inst, String val) {
        if (inst.pcStateManager == null) {
            inst.zipcode = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst,
                pcInheritedFieldCount + 5, inst.zipcode, val, 0);
    }

    /**
     * Transient, so this marker is not written by Java serialization.
     */
    private transient Object pcDetachedState;

    /**
     * Returns a three-valued answer: TRUE, FALSE or null when detachment cannot be decided.
     */
    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        // Any detached state other than the DESERIALIZED marker counts as proof of detachment.
        if (pcGetDetachedState() != null &&
                pcGetDetachedState() != DESERIALIZED)
            return Boolean.TRUE;
        // A nonzero id means the instance has been given an identity even though it is now
        // unmanaged.
        if (!(id == 0))
            return Boolean.TRUE;
        // Because pcisDetachedStateDefinitive returns false, an unmanaged new Address() with id 0
        // and no detached state reaches here and yields null, not FALSE.
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }

    /**
     * Returns a constant false, which makes pcIsDetached answer null instead of FALSE whenever the
     * earlier tests are inconclusive.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }

}
