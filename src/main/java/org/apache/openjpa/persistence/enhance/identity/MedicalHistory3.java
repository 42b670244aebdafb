/*
 * Defines a JPA entity that carries a name and whose identity is its one-to-one patient, and
 * implements OpenJPA's PersistenceCapable contract by hand. The public getters and setters go
 * through static pcGet/pcSet helpers. These helpers notify the attached StateManager, or read and
 * write the field directly when none is attached. The static initializer registers field names,
 * types and flags with PCRegistry. The state manager then moves values in and out by absolute
 * field index through pcProvideField and pcReplaceField. The object id is an ObjectId that wraps
 * the patient's id: pcNewObjectIdInstance builds it, and pcNewInstance unpacks it back into the
 * patient field.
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
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

/**
 * Medical info for a person
 */
@Entity
@Table(name = "MED3_MBI")
@IdClass(PersonId3.class)
public class MedicalHistory3
    implements PersistenceCapable
{
    /**
     * Managed field 0, at absolute index pcInheritedFieldCount + 0; it takes no part in the object
     * id.
     */
    String name;
    /**
     * Managed field 1 and the entire identity: the ObjectId for this entity wraps the patient's
     * id.
     */
    @Id
    @OneToOne
    Person3 patient;

    public Person3 getPatient() {
        return pcGetpatient(this);
    }

    public void setPatient(Person3 patient) {
        pcSetpatient(this, patient);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String shortName) {
        pcSetname(this, shortName);
    }


    /**
     * Compares name first, then patient, with two nulls counting as equal. This side is read
     * through pcGetname/pcGetpatient, so a managed instance reports each access; the other side is
     * read through its public getters.
     */
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (!(other instanceof MedicalHistory3))
            return false;
        MedicalHistory3 that = (MedicalHistory3)other;
        String otherShortName = that.getName();
        if (pcGetname(this) != null && !pcGetname(this).equals(otherShortName))
            return false;
        if (pcGetname(this) == null && otherShortName != null)
            return false;
        Person3 otherPatient = that.getPatient();
        if (pcGetpatient(this) != null && !pcGetpatient(this).equals(otherPatient))
            return false;
        if (pcGetpatient(this) == null && otherPatient != null)
            return false;
        return true;
    }

    /**
     * Hashes only the name, so a null name gives 0 and instances that equals accepts share a hash.
     * For name "a", whose hash is 97, the result is 31 * 0 + 97 = 97.
     */
    public int hashCode() {
        int result = 0;
        result = 31 * result + (pcGetname(this) != null ? pcGetname(this).hashCode() : 0);
        return result;
    }

    


/////////////////////////////////////////////////////////////////////////////
// -------------------- below this line is generated --------------------
/////////////////////////////////////////////////////////////////////////////
    
private static int pcInheritedFieldCount;
/**
 * Parallel arrays indexed by local field number, with 0 for name and 1 for patient; the switch
 * cases in the pc methods below rely on this order.
 */
private static String[] pcFieldNames;
private static Class[] pcFieldTypes;
private static byte[] pcFieldFlags;
/**
 * Null because there is no persistent superclass. pcInheritedFieldCount is never assigned and
 * stays 0, so absolute and local field indexes coincide.
 */
private static Class pcPCSuperclass;
/**
 * Null while the instance is unmanaged. The accessor helpers and state queries test it and fall
 * back to direct field access or a default answer.
 */
protected transient StateManager pcStateManager;

static {
  pcPCSuperclass = null;
  String[] attrs = new String[] { "name", "patient" };
  Class[] types = new Class[] { java.lang.String.class, org.apache.openjpa.persistence.enhance.identity.Person3.class };
  byte[] flags = new byte[] { (byte) 26, (byte) 10 };
  pcFieldNames = attrs;
  pcFieldTypes = types;
  pcFieldFlags = flags;
  // Passes a fresh instance as a template along with the metadata; calling pcNewInstance on that
  // template yields further instances bound to a given state manager.
  PCRegistry.register(
        org.apache.openjpa.persistence.enhance.identity.MedicalHistory3.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "MedicalHistory3", new org.apache.openjpa.persistence.enhance.identity.MedicalHistory3());
}

/**
 * Holds detached state for use when no state manager is attached; it is transient, so default Java
 * serialization skips it.
 */
private transient Object pcDetachedState;

/**
 * @return The version defining the {@link PersistenceCapable}
 *         contract supported.
 **/
public int pcGetEnhancementContractVersion() {
    return 255933283;
}

/**
 * Nulls both fields; pcNewInstance calls it when clear is true, before a state manager is
 * attached.
 */
protected void pcClearFields() {
    name = null;
    patient = null;
}

/**
 * The state manager must be set before pcCopyKeyFieldsFromObjectId runs. That method returns early
 * without one and would leave patient unresolved.
 */
public PersistenceCapable pcNewInstance(StateManager sm,
    Object oid, boolean clear) {
    org.apache.openjpa.persistence.enhance.identity.MedicalHistory3 o = new org.apache.openjpa.persistence.enhance.identity.MedicalHistory3();
    if (clear)
        o.pcClearFields();
    o.pcStateManager = sm;
    o.pcCopyKeyFieldsFromObjectId(oid);
    return o;
}

public PersistenceCapable pcNewInstance (StateManager sm,
    boolean clear) {
    org.apache.openjpa.persistence.enhance.identity.MedicalHistory3 o = new org.apache.openjpa.persistence.enhance.identity.MedicalHistory3();
    if (clear)
        o.pcClearFields();
    o.pcStateManager = sm;
    return o;
}

/**
 *  @return The number of managed fields in this class.
 **/
protected static int pcGetManagedFieldCount() {
    return 2;
}

/**
 * Subtracting pcInheritedFieldCount maps the absolute index to a local case. A negative result or
 * a local index above 1 throws IllegalArgumentException. With no superclass, idx 1 replaces
 * patient from the state manager. A state manager must be attached.
 */
public void pcReplaceField(final int idx) {
    int i = idx - pcInheritedFieldCount;
    if (i < 0)
        throw new IllegalArgumentException();
    switch (i) {
        case 0:
            this.name = (String) pcStateManager.replaceStringField(this, idx);
            break;
        case 1:
            this.patient = (org.apache.openjpa.persistence.enhance.identity.Person3) pcStateManager.replaceObjectField(this, idx);
            break;
        default :
            throw new IllegalArgumentException();
    }
}

/**
 * Replaces the fields in array order. An invalid index throws partway through, leaving the earlier
 * fields already replaced.
 */
public void pcReplaceFields(int[] fieldNumbers) {
    int length = fieldNumbers.length;
    for (int i = 0; i < length;)
        pcReplaceField(fieldNumbers[i++]);
}

/**
 * Hands the raw field value to the state manager without calling accessingField, the reverse
 * direction of pcReplaceField.
 */
public void pcProvideField(int idx) {
    int i = idx - pcInheritedFieldCount;
    if (i < 0)
        throw new IllegalArgumentException();
    switch (i) {
        case 0:
            pcStateManager.providedStringField(this, idx, this.name);
            break;
        case 1:
            pcStateManager.providedObjectField(this, idx, this.patient);
            break;
        default :
            throw new IllegalArgumentException();
    }
}

public void pcProvideFields(int[] fieldNumbers) {
    int length = fieldNumbers.length;
    for (int i = 0; i < length;)
        pcProvideField(fieldNumbers[i++]);
}

/**
 * Copies a raw field value from another instance by absolute index, bypassing the state manager.
 */
protected void pcCopyField(org.apache.openjpa.persistence.enhance.identity.MedicalHistory3 fromObject, int idx) {
    int i = idx - pcInheritedFieldCount;
    if (i < 0)
        throw new IllegalArgumentException();
    switch (i) {
        case 0:
            this.name = fromObject.name;
            break;
        case 1:
            this.patient = fromObject.patient;
            break;
        default :
            throw new IllegalArgumentException();
    }
}

/**
 * Both instances must share one non-null state manager. The identity test runs first, so two
 * unmanaged instances pass it and then fail with IllegalStateException.
 */
public void pcCopyFields(Object from, int[] fieldNumbers) {
    org.apache.openjpa.persistence.enhance.identity.MedicalHistory3 fromObject = (org.apache.openjpa.persistence.enhance.identity.MedicalHistory3) from;
    if (fromObject.pcStateManager != pcStateManager)
        throw new IllegalArgumentException();
    if (pcStateManager == null)
        throw new IllegalStateException();
    int length = fieldNumbers.length;
    for (int i = 0; i < length;)
        pcCopyField(fromObject, fieldNumbers[i++]);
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
 * Gives RedefinitionHelper the state manager for its dirty check before the dirty flag is read.
 */
public boolean pcIsDirty() {
    if (pcStateManager == null)
        return false;
    RedefinitionHelper.dirtyCheck(pcStateManager);
    return pcStateManager.isDirty ();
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
 * An attached state manager chooses its successor through replaceStateManager; only an unmanaged
 * instance takes sm directly.
 */
public void pcReplaceStateManager(StateManager sm) throws SecurityException {
    if (pcStateManager != null)
       pcStateManager =  (pcStateManager).replaceStateManager(sm);
    else
       pcStateManager = sm;
}

/**
 * Both overloads throw InternalException, so this class never copies key fields into an existing
 * oid.
 */
public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    throw new InternalException();
}

public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new InternalException();
}

/**
 * Hands the ObjectId's wrapped id to the consumer as the value of field 1 (patient), without
 * resolving it into a Person3.
 */
public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
    ObjectId o = (ObjectId) oid;
    fm.storeObjectField(1 + pcInheritedFieldCount, o.getId());
}

/**
 * The cast runs before the null check, so an id that is not an ObjectId throws even when
 * unmanaged. With a state manager, the id is resolved into a Person3 through getPCPrimaryKey.
 */
public void pcCopyKeyFieldsFromObjectId(Object oid) {
    ObjectId o = (ObjectId) oid;
    if (pcStateManager == null) {
        return;
    }
    patient = (org.apache.openjpa.persistence.enhance.identity.Person3) pcStateManager.getPCPrimaryKey(o, 1 + pcInheritedFieldCount);
}

/**
 * Always throws, so no id can be built from a string or another oid for this type.
 */
public Object pcNewObjectIdInstance(Object oid) {
    throw new IllegalArgumentException("The id type \"class org.apache.openjpa.util.ObjectId\" specified by persistent type \"class org.apache.openjpa.persistence.enhance.identity.MedicalHistory3\" does not have a public class org.apache.openjpa.util.ObjectId(String) or class org.apache.openjpa.util.ObjectId(Class, String) constructor.");
}

/**
 * Wraps the patient's current object id, narrowed to PersonId3. The wrapped value is null when
 * patient is null or when its pcFetchObjectId yields null, which is the case for an unmanaged
 * patient.
 */
public Object pcNewObjectIdInstance() {
    Object oid;
    return new ObjectId(org.apache.openjpa.persistence.enhance.identity.MedicalHistory3.class, patient == null || (oid = ((PersistenceCapable) patient).pcFetchObjectId()) == null ? null : (org.apache.openjpa.persistence.enhance.identity.PersonId3) ((ObjectId) oid).getId());
}

/**
 * accessingField tells the state manager about the read, which lets it load the field before the
 * value is returned.
 */
static final String pcGetname(org.apache.openjpa.persistence.enhance.identity.MedicalHistory3 o) {
    if (o.pcStateManager == null)
        return o.name;
    int i = pcInheritedFieldCount + 0;
    o.pcStateManager.accessingField(i);
    return o.name;
}

/**
 * When managed, the field is not assigned here; settingStringField receives both the old and the
 * new value.
 */
static final void pcSetname(org.apache.openjpa.persistence.enhance.identity.MedicalHistory3 o, String newValue) {
    if (o.pcStateManager == null) {
        o.name = newValue;
        return;
    }
    o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 0, o.name, newValue, 0);
}

static final org.apache.openjpa.persistence.enhance.identity.Person3 pcGetpatient(org.apache.openjpa.persistence.enhance.identity.MedicalHistory3 o) {
    if (o.pcStateManager == null)
        return o.patient;
    int i = pcInheritedFieldCount + 1;
    o.pcStateManager.accessingField(i);
    return o.patient;
}

static final void pcSetpatient(org.apache.openjpa.persistence.enhance.identity.MedicalHistory3 o, org.apache.openjpa.persistence.enhance.identity.Person3 newValue) {
    if (o.pcStateManager == null) {
        o.patient = newValue;
        return;
    }
    o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 1, o.patient, newValue, 0);
}

// detached state support

public java.lang.Boolean pcIsDetached() {
// An attached state manager gives a definite answer.
if (pcStateManager != null) {
  if (pcStateManager.isDetached())
    return Boolean.TRUE;
  return Boolean.FALSE;
}
// Without a state manager, any detached state other than the DESERIALIZED marker means detached.
if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
  return Boolean.TRUE;
// pcisDetachedStateDefinitive returns false, so an unmanaged instance with no detached state
// yields null (unknown) rather than FALSE.
if (!pcisDetachedStateDefinitive())
  return null;
return Boolean.FALSE;}

private boolean pcisDetachedStateDefinitive() {
return false;}

public Object pcGetDetachedState() {
return pcDetachedState;}

public void pcSetDetachedState(Object detachedState) {
pcDetachedState=detachedState;}
///////////////////////////////////////////////////////////////////////////

}
