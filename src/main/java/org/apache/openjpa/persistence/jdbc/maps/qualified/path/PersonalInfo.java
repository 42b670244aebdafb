/*
 * PersonalInfo is an embeddable holding a first name, a last name and a set of phones, written to
 * the PersistenceCapable contract so an OpenJPA StateManager can track its fields while it is
 * embedded. Getters, setters and addPhone go through static pcGet/pcSet helpers. These helpers use
 * the raw field when no manager is attached, and otherwise notify the manager or pass it the old
 * and new value. The manager exchanges values by field number (0 firstName, 1 lastName, 2 phones)
 * through pcReplaceField and pcProvideField. It has no identity of its own, so every key and
 * object-id method is empty or returns null. The static initializer registers the class with
 * PCRegistry without an alias.
 */
package org.apache.openjpa.persistence.jdbc.maps.qualified.path;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class PersonalInfo
    implements PersistenceCapable {
    private String firstName;

    private String lastName;

    /**
     * Starts as an empty HashSet, so addPhone works on a fresh instance. pcClearFields sets it to
     * null, however.
     */
    @ElementCollection
    private Set<Phone> phones = new HashSet<Phone>();

    public String getFirstName() {
        return this.pcGetfirstName(this);
    }

    public void setFirstName(String firstName) {
        this.pcSetfirstName(this, firstName);
    }

    public String getLastName() {
        return this.pcGetlastName(this);
    }

    public void setLastName(String lastName) {
        this.pcSetlastName(this, lastName);
    }

    public Set<Phone> getPhones() {
        return this.pcGetphones(this);
    }

    public void setPhones(Set<Phone> phones) {
        this.pcSetphones(this, phones);
    }

    /**
     * Reads the set through pcGetphones, so the manager sees an access of field 2. The add itself
     * mutates the set object and does not go through settingObjectField. It needs phones to be
     * non-null, which fails after pcClearFields until the field is replaced.
     */
    public void addPhone(Phone phone) {
        this.pcGetphones(this).add(phone);
    }

    /**
     * Zero because there is no persistent superclass, so field numbers equal the local indexes 0
     * to 2.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Parallel arrays indexed by local field number. Reordering any one of them without the switch
     * cases and helper indexes would misroute values.
     */
    private static String[] pcFieldNames = new String[]{"firstName", "lastName", "phones"};

    private static Class[] pcFieldTypes = new Class[]{String.class, String.class, Set.class};

    private static byte[] pcFieldFlags = new byte[]{26, 26, 5};

    private static Class pcPCSuperclass = null;

    /**
     * Null when unmanaged. The pc methods branch on it for direct access versus delegation.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Leaves phones null rather than empty, unlike the constructor.
     */
    protected void pcClearFields() {
        this.firstName = null;
        this.lastName = null;
        this.phones = null;
    }

    /**
     * The oid is passed on, but pcCopyKeyFieldsFromObjectId ignores it because an embeddable has
     * no key fields. The result is the same as the two-argument overload.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        PersonalInfo result = new PersonalInfo();
        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        PersonalInfo result = new PersonalInfo();
        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames and the number of switch cases, which is three.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Requires an attached manager. Example: fieldNumber 2 gives i = 2, and the manager's object
     * value is cast to Set. Anything outside 0 to 2 throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (i) {
                case 0:
                    this.firstName = this.pcStateManager.replaceStringField(this, fieldNumber);
                    return;
                case 1:
                    this.lastName = this.pcStateManager.replaceStringField(this, fieldNumber);
                    return;
                case 2:
                    this.phones = (Set)this.pcStateManager.replaceObjectField(this, fieldNumber);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    public void pcReplaceFields(int[] fieldNumbers) {
        for(int i = 0; i < fieldNumbers.length; ++i) {
            this.pcReplaceField(fieldNumbers[i]);
        }

    }

    /**
     * Same numbering as pcReplaceField, sending the raw values to the manager.
     */
    public void pcProvideField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (i) {
                case 0:
                    this.pcStateManager.providedStringField(this, fieldNumber, this.firstName);
                    return;
                case 1:
                    this.pcStateManager.providedStringField(this, fieldNumber, this.lastName);
                    return;
                case 2:
                    this.pcStateManager.providedObjectField(this, fieldNumber, this.phones);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    public void pcProvideFields(int[] fieldNumbers) {
        for(int i = 0; i < fieldNumbers.length; ++i) {
            this.pcProvideField(fieldNumbers[i]);
        }

    }

    /**
     * Copies references, so after field 2 is copied both instances hold the same Set.
     */
    protected void pcCopyField(PersonalInfo fromObject, int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (i) {
                case 0:
                    this.firstName = fromObject.firstName;
                    return;
                case 1:
                    this.lastName = fromObject.lastName;
                    return;
                case 2:
                    this.phones = fromObject.phones;
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Both instances must have the same non-null StateManager. A mismatch throws
     * IllegalArgumentException, and a shared null throws IllegalStateException, before any copy.
     */
    public void pcCopyFields(Object fromObject, int[] fieldNumbers) {
        PersonalInfo sm = (PersonalInfo)fromObject;
        if (sm.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        } else if (this.pcStateManager == null) {
            throw new IllegalStateException();
        } else {
            for(int i = 0; i < fieldNumbers.length; ++i) {
                this.pcCopyField(sm, fieldNumbers[i]);
            }

        }
    }

    public Object pcGetGenericContext() {
        return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
    }

    /**
     * False when unmanaged. Otherwise RedefinitionHelper.dirtyCheck runs on the manager before
     * isDirty is read.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            StateManager sm = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        return this.pcStateManager == null ? false : this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager == null ? false : this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager != null) {
            this.pcStateManager.dirty(fieldName);
        }
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }

    /**
     * An attached manager decides the swap through replaceStateManager, and only an unmanaged
     * instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }

    }

    /**
     * No key fields exist, so all four key-copy methods do nothing.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    /**
     * Both factories return null, since an embeddable has no object identity.
     */
    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * Reports the read of field 0 to an attached manager before returning the raw value.
     */
    private static final String pcGetfirstName(PersonalInfo inst) {
        if (inst.pcStateManager == null) {
            return inst.firstName;
        } else {
            int fieldIndex = pcInheritedFieldCount + 0;
            inst.pcStateManager.accessingField(fieldIndex);
            return inst.firstName;
        }
    }

    /**
     * When managed, the assignment is left to the manager. settingStringField gets the old value,
     * the new value and 0.
     */
    private static final void pcSetfirstName(PersonalInfo inst, String val) {
        if (inst.pcStateManager == null) {
            inst.firstName = val;
        } else {
            inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.firstName, val, 0);
        }

    }

    private static final String pcGetlastName(PersonalInfo inst) {
        if (inst.pcStateManager == null) {
            return inst.lastName;
        } else {
            int fieldIndex = pcInheritedFieldCount + 1;
            inst.pcStateManager.accessingField(fieldIndex);
            return inst.lastName;
        }
    }

    private static final void pcSetlastName(PersonalInfo inst, String val) {
        if (inst.pcStateManager == null) {
            inst.lastName = val;
        } else {
            inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.lastName, val, 0);
        }

    }

    /**
     * Returns the live set, not a copy, so callers can change it directly.
     */
    private static final Set pcGetphones(PersonalInfo inst) {
        if (inst.pcStateManager == null) {
            return inst.phones;
        } else {
            int fieldIndex = pcInheritedFieldCount + 2;
            inst.pcStateManager.accessingField(fieldIndex);
            return inst.phones;
        }
    }

    /**
     * When managed, settingObjectField gets the old and new set, and the field is not assigned
     * here.
     */
    private static final void pcSetphones(PersonalInfo inst, Set val) {
        if (inst.pcStateManager == null) {
            inst.phones = val;
        } else {
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst.phones, val, 0);
        }

    }

    /**
     * An attached manager gives TRUE or FALSE. Otherwise a stored detached state that is non-null
     * and not DESERIALIZED gives TRUE. Since pcisDetachedStateDefinitive returns false, every
     * remaining case gives null.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else {
            if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != DESERIALIZED) {
                return Boolean.TRUE;
            } else {
                return !this.pcisDetachedStateDefinitive() ? null : Boolean.FALSE;
            }
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    static {
        // The arrays are initialized above and so are ready when this block runs. A null alias is
        // passed, and a prototype instance is registered with the metadata.
        PCRegistry.register(PersonalInfo.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, (String)null, new PersonalInfo());
    }
}
