/*
 * Person4 is a persistent entity whose whole key is one embedded PersonId4 object, with an
 * optional one-to-one link to a MedicalHistory4, and it implements the PersistenceCapable contract
 * in its own code. Public getters and setters go through static pc accessors. These accessors
 * touch the fields directly when unmanaged and otherwise report each read or write to the attached
 * StateManager. The manager moves values by absolute index, 0 for id and 1 for medical, through
 * pcReplaceField, pcProvideField and pcCopyField. The key travels as the PersonId4 instance itself
 * inside an ObjectId, so the identity methods pass that reference along rather than copying its
 * parts.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

/**
 * Object identity test case.
 *
 */
@Entity(name="Person4")
@Table(name="PER4_MBI")

public class Person4 implements PersistenceCapable {

    /**
     * The embedded key object; pcCopyKeyFieldsFromObjectId and pcNewObjectIdInstance share this
     * reference with the ObjectId instead of copying its contents.
     */
    @EmbeddedId
    PersonId4 id;

    /**
     * Inverse side, owned by the patient field of MedicalHistory4; it is not part of the key.
     */
    @OneToOne(mappedBy = "patient")
    MedicalHistory4 medical;

    public PersonId4 getId() {
        return pcGetid(this);
    }

    public void setId(PersonId4 id) {
        pcSetid(this, id);
    }

    public MedicalHistory4 getMedical() {
        return pcGetmedical(this);
    }

    public void setMedical(MedicalHistory4 medical) {
        pcSetmedical(this,medical);
    }
    /**
     * Equal when the ids are equal and the medical histories are either both absent or both
     * present with patients whose ids are equal. This instance's id must be non-null, since equals
     * is called on it.
     */
    public boolean equals(Object other) {
    	if (other == null)
    		return false;
        if (!(other instanceof Person4))
            return false;

        Person4 person = (Person4) other;
        PersonId4 oid = person.getId();
        if(!pcGetid(this).equals(oid)) return false;

        MedicalHistory4 med = person.getMedical();
        if(pcGetmedical(this) != null) {
        	if(med == null) return false;
        	// Compares the ids of the patients the two histories point to, rather than the
        	// histories themselves.
        	if(!MedicalHistory4.pcGetpatient(pcGetmedical(this)).getId().equals(MedicalHistory4.pcGetpatient(med).getId())) return false;
        }
        if(pcGetmedical(this) == null && med != null) return false;
        return true;
    }

    /**
     * Starts from the id's hash and, if a history exists, takes 31 times that plus the history's
     * hash. With an id hash of 7 and a history hash of 3, ret becomes 7 and then 31*7+3 = 220.
     */
    public int hashCode() {
        int ret = 0;
        ret = 31*ret + pcGetid(this).hashCode();
        if (pcGetmedical(this) != null)
            ret = 31*ret + pcGetmedical(this).hashCode();
        return ret;
    }


// --Begin generated code--
    private static int pcInheritedFieldCount = 0;
    /**
     * The index order here matches the switch cases: 0 is id, 1 is medical.
     */
    private static String[] pcFieldNames = {"id", "medical"};
    private static Class[] pcFieldTypes = {org.apache.openjpa.persistence.enhance.identity.PersonId4.class, org.apache.openjpa.persistence.enhance.identity.MedicalHistory4.class};
    private static byte[] pcFieldFlags = {10, 10};
    private static Class pcPCSuperclass = null;

    static {
        // Registers the metadata and a prototype instance under the alias Person4 when the class
        // is initialised.
        PCRegistry.register(org.apache.openjpa.persistence.enhance.identity.Person4.class,pcFieldNames,pcFieldTypes,pcFieldFlags,pcPCSuperclass,"Person4",new org.apache.openjpa.persistence.enhance.identity.Person4());
    }

    protected transient StateManager pcStateManager;
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    protected void pcClearFields() {
        this.id = null;
        this.medical = null;
    }
    /**
     * Clears first, then takes the id from oid, which must be an ObjectId; reversing the steps
     * would null out the id just copied.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Person4 person = new Person4();
        if (clear) {
            person.pcClearFields();
        }

        person.pcStateManager = sm;
        person.pcCopyKeyFieldsFromObjectId(oid);
        return person;
    }
    /**
     * Leaves the fields as constructed unless clear is set, and attaches sm without loading any
     * key.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Person4 person = new Person4();
        if (clear) {
            person.pcClearFields();
        }

        person.pcStateManager = sm;
        return person;
    }
    /**
     * Must equal the number of entries in pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }
    /**
     * Both fields hold objects, so both go through replaceObjectField: index 0 sets id and index 1
     * sets medical. Any other index throws IllegalArgumentException.
     */
    public void pcReplaceField(int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (relative) {
                case 0:
                    this.id = (PersonId4)this.pcStateManager.replaceObjectField(this,field);
                    return;
                case 1:
                    this.medical = (MedicalHistory4)this.pcStateManager.replaceObjectField(this,field);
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
     * Hands the current value at the given index to the state manager; the opposite direction to
     * pcReplaceField.
     */
    public void pcProvideField(int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (relative) {
                case 0:
                    this.pcStateManager.providedObjectField(this,field,this.id);
                    return;
                case 1:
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
     * Raw copy with no manager notification; for id this makes both instances share the source's
     * PersonId4.
     */
    protected void pcCopyField(Person4 source, int field) {
        int relative = field - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        } else {
            switch (relative) {
                case 0:
                    this.id = source.id;
                    return;
                case 1:
                    this.medical = source.medical;
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }
    public void pcCopyFields(Object obj, int[] fields) {
        Person4 source = (Person4)obj;
        // Both instances must share one manager, and that manager must exist; two unmanaged
        // instances pass the first test and fail the second.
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
        // Runs the helper's dirty check before the flag is read, so the answer reflects it.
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
     * With a manager attached, that manager returns the one to keep, which may not be sm.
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
     * Writing key fields into an id is not supported for this embedded-key type; both forms throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs,
        Object o) {
        throw new org.apache.openjpa.util.InternalException();
    }
    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new org.apache.openjpa.util.InternalException();
    }
    /**
     * Stores the PersonId4 held by the ObjectId as field 0 of the consumer, without unwrapping or
     * copying it.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc,
        Object o) {
        ObjectId oid = (ObjectId) o;
        int base = pcInheritedFieldCount;
        fc.storeObjectField(0 + base, oid.getId());
    }
    /**
     * Direct assignment that bypasses the manager; the cast fails if the ObjectId holds anything
     * other than a PersonId4.
     */
    public void pcCopyKeyFieldsFromObjectId(Object o) {
        ObjectId oid = (ObjectId) o;
        this.id = (PersonId4)oid.getId();
    }
    /**
     * Building an id from one object is not supported; every call throws, with a message naming
     * the missing constructors.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        throw new IllegalArgumentException("The id type \"class org.apache.openjpa.util.ObjectId\" specified by persistent type \"class org.apache.openjpa.persistence.enhance.identity.Person4\" does not have a public class org.apache.openjpa.util.ObjectId(String) or class org.apache.openjpa.util.ObjectId(Class, String) constructor.");
    }
    /**
     * Wraps the current id field, read without notifying the manager, so the new ObjectId and this
     * entity share the same PersonId4.
     */
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.ObjectId(Person4.class, id);
    }
    /**
     * Notifies the manager of the read of field 0 before reading, so any value it stores during
     * that call is the one returned.
     */
    final static org.apache.openjpa.persistence.enhance.identity.PersonId4 pcGetid(Person4 inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        inst.pcStateManager.accessingField(org.apache.openjpa.persistence.enhance.identity.Person4.pcInheritedFieldCount + 0);
        return inst.id;
    }
    /**
     * When managed, hands the old and new ids to the manager and leaves the field write to it.
     */
    final static void pcSetid(Person4 inst,
        org.apache.openjpa.persistence.enhance.identity.PersonId4 val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, org.apache.openjpa.persistence.enhance.identity.Person4.pcInheritedFieldCount + 0, inst.id, val, 0);
    }
    final static org.apache.openjpa.persistence.enhance.identity.MedicalHistory4 pcGetmedical(Person4 inst) {
        if (inst.pcStateManager == null)
            return inst.medical;
        inst.pcStateManager.accessingField(org.apache.openjpa.persistence.enhance.identity.Person4.pcInheritedFieldCount + 1);
        return inst.medical;
    }

    final static void pcSetmedical(Person4 inst,
        org.apache.openjpa.persistence.enhance.identity.MedicalHistory4 val) {
        if (inst.pcStateManager == null) {
            inst.medical = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, org.apache.openjpa.persistence.enhance.identity.Person4.pcInheritedFieldCount + 1, inst.medical, val, 0);
    }
    /**
     * Managed instances defer to their manager. Unmanaged ones return null for missing or
     * DESERIALIZED detached state, since pcisDetachedStateDefinitive always answers false, and
     * TRUE for any other state.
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
     * Transient, so Java serialization does not carry it; pcIsDetached reads it when no manager is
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
