/*
 * Person3 is a persistent entity keyed by a pair of first and last name strings, with an optional
 * one-to-one link to a MedicalHistory3, and it implements the PersistenceCapable contract in its
 * own code. Its public getters and setters route every read and write through static pc accessors.
 * These accessors work on the plain fields when no StateManager is attached and defer to the
 * manager otherwise. The manager moves values by absolute field index through pcReplaceField and
 * pcProvideField, with 0, 1 and 2 matching the order of pcFieldNames. Key values travel between
 * the entity and a PersonId3 wrapped in an ObjectId by reflection on the id's fields, looked up by
 * name.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.Reflection;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.ObjectId;

/**
 * Object identity test case.
 */
@Entity(name="Person3")
@Table(name="PER3_MBI")
@IdClass(PersonId3.class)
public class Person3 implements PersistenceCapable {

    /**
     * First of the two key fields; the key copy methods find the matching PersonId3 fields by the
     * strings "firstName" and "lastName", so these names must stay in step with PersonId3.
     */
    @Id
    String firstName;

    @Id
    String lastName;

    /**
     * Inverse side of the link, owned by the patient field of MedicalHistory3; it is not part of
     * the key.
     */
    @OneToOne(mappedBy = "patient")
    MedicalHistory3 medical;

    public String getFirstName() {
        return pcGetfirstName(this);
    }

    public void setFirstName(String firstName) {
        pcSetfirstName(this, firstName);
    }

    public String getLastName() {
        return pcGetlastName(this);
    }

    public void setLastName(String lastName) {
        pcSetlastName(this, lastName);
    }

    public MedicalHistory3 getMedical() {
        return pcGetmedical(this);
    }

    public void setMedical(MedicalHistory3 medical) {
        pcSetmedical(this,medical);
    }
    /**
     * Two persons are equal when both name parts match and either both have no medical history or
     * both have histories with equal names. Names are compared by calling equals on this
     * instance's values, so null names on the other side just make the result unequal.
     */
    public boolean equals(Object other) {
    	if (other == null)
    		return false;
        if (!(other instanceof Person3))
            return false;

        Person3 person = (Person3) other;
        // Reading through the other instance's getters keeps its state manager informed of each
        // access.
        String firstName = person.getFirstName();
        String lastName = person.getLastName();
        MedicalHistory3 med = person.getMedical();

        if(!pcGetfirstName(this).equals(firstName)) return false;
        if(!pcGetlastName(this).equals(lastName)) return false;
        // Histories are compared by name only, not by identity; the two checks below cover the
        // cases where exactly one side has a history.
        if(pcGetmedical(this) != null && med != null) {
        	if(!MedicalHistory3.pcGetname(pcGetmedical(this)).equals(MedicalHistory3.pcGetname(med))) return false;
        }
        if(pcGetmedical(this) == null && med != null) return false;
        if(pcGetmedical(this) != null && med == null) return false;
        return true;
    }

    /**
     * Folds each value in with a multiplier of 31. For first name "A" (hash 65) and last name "B"
     * (hash 66) with no history, the result is 31*65+66 = 2081. A non-null history adds one more
     * step of 31 times that total plus the history's hashCode.
     */
    public int hashCode() {
        int ret = 0;
        ret = 31*ret + pcGetfirstName(this).hashCode();
        ret = 31*ret + pcGetlastName(this).hashCode();
        if (pcGetmedical(this) != null)
            ret = 31*ret + pcGetmedical(this).hashCode();
        return ret;
    }


// --Begin generated code--
    private static int pcInheritedFieldCount = 0;
    /**
     * These metadata arrays share one index order: position i describes the field handled by case
     * i of pcReplaceField, pcProvideField and pcCopyField.
     */
    private static String[] pcFieldNames = {"firstName", "lastName", "medical"};
    private static Class[] pcFieldTypes = {String.class, String.class, MedicalHistory3.class};
    private static byte[] pcFieldFlags = {26, 26, 10};
    private static Class pcPCSuperclass = null;

    static {
        // Registers the metadata and a prototype instance under the alias Person3 when the class
        // is initialised.
        PCRegistry.register(Person3.class,pcFieldNames,pcFieldTypes,pcFieldFlags,pcPCSuperclass,"Person3",new Person3());
    }

    /**
     * Null while the object is unmanaged; many pc methods test it and fall back to plain field
     * access or a default answer.
     */
    protected transient StateManager pcStateManager;
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    protected void pcClearFields() {
        this.firstName = null;
        this.lastName = null;
        this.medical = null;
    }
    /**
     * Clearing happens before the key fields are copied; the reverse order would wipe the names
     * just taken from oid. oid must be an ObjectId wrapping a PersonId3, or the casts in
     * pcCopyKeyFieldsFromObjectId fail.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Person3 person = new Person3();
        if (clear) {
            person.pcClearFields();
        }

        person.pcStateManager = sm;
        person.pcCopyKeyFieldsFromObjectId(oid);
        return person;
    }
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Person3 person = new Person3();
        if (clear) {
            person.pcClearFields();
        }

        person.pcStateManager = sm;
        return person;
    }
    /**
     * Must equal the number of entries in pcFieldNames and the number of switch cases below.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }
    /**
     * Subtracts the inherited count to get a local index (the count is 0 because there is no
     * persistent superclass), so field 2 selects medical. Negative or out-of-range indexes throw
     * IllegalArgumentException. The new value comes from the state manager, so a manager must be
     * attached.
     */
    public void pcReplaceField(int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (relative) {
                case 0:
                    this.firstName = (String)this.pcStateManager.replaceStringField(this,field);
                    return;
                case 1:
                    this.lastName = (String)this.pcStateManager.replaceStringField(this,field);
                    return;
                case 2:
                    this.medical = (MedicalHistory3)this.pcStateManager.replaceObjectField(this,field);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            this.pcReplaceField(fields[i]);
        }
    }
    /**
     * Opposite direction to pcReplaceField: hands the current value of the chosen field to the
     * state manager instead of taking one from it.
     */
    public void pcProvideField(int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (relative) {
                case 0:
                    this.pcStateManager.providedStringField(this,field,this.firstName);
                    return;
                case 1:
                    this.pcStateManager.providedStringField(this,field,this.lastName);
                    return;
                case 2:
                    this.pcStateManager.providedObjectField(this,field,this.medical);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            this.pcProvideField(fields[i]);
        }
    }
    /**
     * Copies the raw field without notifying any manager. It is reached through pcCopyFields,
     * which first checks that both instances share one manager.
     */
    protected void pcCopyField(Person3 source, int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (relative) {
                case 0:
                    this.firstName = source.firstName;
                    return;
                case 1:
                    this.lastName = source.lastName;
                    return;
                case 2:
                    this.medical = source.medical;
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }
    public void pcCopyFields(Object obj, int[] fields) {
        Person3 source = (Person3)obj;
        // Mismatched managers are rejected first, so two unmanaged instances pass this test and
        // then fail with IllegalStateException below.
        if (source.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        } else if (this.pcStateManager == null) {
            throw new IllegalStateException();
        } else {
            for (int i = 0; i < fields.length; ++i) {
                this.pcCopyField(source,fields[i]);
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
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        // Lets the helper run its dirty check on the manager before the dirty flag is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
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
        return pcStateManager == null ? false : pcStateManager.serializing();
    }
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }
    public Object pcGetVersion() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.getVersion();
    }
    /**
     * An attached manager decides the replacement, and its answer is stored even if it differs
     * from sm; only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }
    /**
     * Reads both names from the supplier at absolute indexes base+0 and base+1 and writes them by
     * reflection into the PersonId3 held by o.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs,
        Object o) {
        PersonId3 oid = (PersonId3) ((ObjectId) o).
            getId();
        int base = pcInheritedFieldCount;
        Reflection.set(oid,
            Reflection.findField(PersonId3.class,
                "firstName", true),
            fs.fetchStringField
                (base + 0));
        Reflection.set(oid,
            Reflection.findField(PersonId3.class,
                "lastName", true),
            fs.fetchStringField
                (base + 1));
    }
    /**
     * Same as the supplier form, but takes the names straight from this instance's fields.
     */
    public void pcCopyKeyFieldsToObjectId(Object o) {
        PersonId3 oid = (PersonId3) ((ObjectId) o).
            getId();
        Reflection.set(oid,
            Reflection.findField(PersonId3.class,
                "firstName", true),
            this.firstName);
        Reflection.set(oid,
            Reflection.findField(PersonId3.class,
                "lastName", true),
            this.lastName);
    }
    /**
     * Reverse direction: reads the two names from the PersonId3 inside o and stores them into the
     * consumer at indexes base+0 and base+1.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc,
        Object o) {
        PersonId3 oid = (PersonId3) ((ObjectId) o).
            getId();
        int base = pcInheritedFieldCount;
        fc.storeStringField
            (0 + base, (String) Reflection.get(oid,
                Reflection.findField(PersonId3.class,
                    "firstName",
                    true)));
        fc.storeStringField
            (1 + base, (String) Reflection.get(oid,
                Reflection.findField(PersonId3.class,
                    "lastName",
                    true)));
    }
    /**
     * Assigns the names directly to the fields, bypassing the state manager; pcNewInstance relies
     * on this to seed a fresh instance from its id.
     */
    public void pcCopyKeyFieldsFromObjectId(Object o) {
        PersonId3 oid = (PersonId3) ((ObjectId) o).
            getId();
        this.firstName = (String) Reflection.get(oid,
            Reflection.findField(PersonId3.class,
                "firstName", true));
        this.lastName = (String) Reflection.get(oid,
            Reflection.findField(PersonId3.class,
                "lastName", true));
    }
    /**
     * Building an id from a single object is not supported for this type; every call throws, with
     * a message naming the constructors PersonId3 lacks.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        throw new IllegalArgumentException("The id type \"class org.apache.openjpa.persistence.enhance.identity.PersonId3\" specified by persistent type \"class org.apache.openjpa.persistence.enhance.identity.Person3\" does not have a public class org.apache.openjpa.persistence.enhance.identity.PersonId3(String) or class org.apache.openjpa.persistence.enhance.identity.PersonId3(Class, String) constructor.");
    }
    /**
     * Returns an ObjectId around an empty PersonId3, which the pcCopyKeyFieldsToObjectId methods
     * can then fill.
     */
    public Object pcNewObjectIdInstance() {
        return new ObjectId(Person3.class, new PersonId3());
    }
    /**
     * Reports the read of field 0 to the state manager before reading the field, so any value the
     * manager stores during that call is the one returned.
     */
    final static String pcGetfirstName(Person3 inst) {
        if (inst.pcStateManager == null)
            return inst.firstName;
        inst.pcStateManager.accessingField(Person3.pcInheritedFieldCount + 0);
        return inst.firstName;
    }

    /**
     * When managed, the field is not written here. The old and new values go to the manager, and
     * the new value reaches the field only if the manager writes it back.
     */
    final static void pcSetfirstName(Person3 inst,
        String val) {
        if (inst.pcStateManager == null) {
            inst.firstName = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, Person3.pcInheritedFieldCount + 0, inst.firstName, val, 0);
    }
    final static String pcGetlastName(Person3 inst) {
        if (inst.pcStateManager == null)
            return inst.lastName;
        inst.pcStateManager.accessingField(Person3.pcInheritedFieldCount + 1);
        return inst.lastName;
    }

    final static void pcSetlastName(Person3 inst,
        String val) {
        if (inst.pcStateManager == null) {
            inst.lastName = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, Person3.pcInheritedFieldCount + 1, inst.lastName, val, 0);
    }
    final static MedicalHistory3 pcGetmedical(Person3 inst) {
        if (inst.pcStateManager == null)
            return inst.medical;
        inst.pcStateManager.accessingField(Person3.pcInheritedFieldCount + 2);
        return inst.medical;
    }

    final static void pcSetmedical(Person3 inst,
        MedicalHistory3 val) {
        if (inst.pcStateManager == null) {
            inst.medical = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, Person3.pcInheritedFieldCount + 2, inst.medical, val, 0);
    }
    /**
     * Gives a three-way answer. A managed instance asks its manager. An unmanaged one with no
     * detached state, or with the DESERIALIZED marker, returns null, because
     * pcisDetachedStateDefinitive always answers false. Any other detached state object gives
     * TRUE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() == null
            || pcGetDetachedState() == DESERIALIZED) {
            if (!pcisDetachedStateDefinitive())
                return null;
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }


    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Transient, and set only through pcSetDetachedState; pcIsDetached reads it when no manager is
     * attached.
     */
    private transient Object pcDetachedState;
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
// --End generated code --
}
