/*
 * Defines a JPA entity with a name whose identity is a one-to-one patient, and implements
 * OpenJPA's PersistenceCapable contract directly. Reads and writes through the public accessors
 * pass through static pcGet/pcSet helpers that notify an attached StateManager, or use the field
 * itself when unmanaged. Field metadata registered in the static block lets the state manager move
 * values by absolute index through pcProvideField, pcReplaceField and pcCopyFields. Its ObjectId
 * wraps an id that the patient builds itself. The hash also draws on the name fields of the
 * patient's PersonId4.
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
@Table(name = "MED4_MBI")
@IdClass(PersonId4.class)
public class MedicalHistory4
    implements PersistenceCapable
{
    /**
     * Local field 0; it is not part of the object id.
     */
    String name;
    /**
     * Local field 1, from which the whole object id is derived.
     */
    @Id
    @OneToOne
    Person4 patient;

    /**
     * Goes through pcGetpatient so that a managed instance can load the relation before it is
     * returned.
     */
    public Person4 getPatient() {
        return pcGetpatient(this);
    }

    public void setPatient(Person4 patient) {
        pcSetpatient(this, patient);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String shortName) {
        pcSetname(this, shortName);
    }


    /**
     * name and patient must both match, with null equal only to null. The other instance is read
     * through its getters, so its state manager also sees the access.
     */
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (!(other instanceof MedicalHistory4))
            return false;
        MedicalHistory4 that = (MedicalHistory4)other;
        String otherShortName = that.getName();
        if (pcGetname(this) != null && !pcGetname(this).equals(otherShortName))
            return false;
        if (pcGetname(this) == null && otherShortName != null)
            return false;
        Person4 otherPatient = that.getPatient();
        if (pcGetpatient(this) != null && !pcGetpatient(this).equals(otherPatient))
            return false;
        if (pcGetpatient(this) == null && otherPatient != null)
            return false;
        return true;
    }

    /**
     * Reads the patient's id names through the static helpers of PersonId4 and Person4, so those
     * objects' state managers see the access too. When a patient is set, its id and both names
     * must be non-null for the hash to complete.
     */
    public int hashCode() {
        int result = 0;
        result = 31 * result + (pcGetname(this) != null ? pcGetname(this).hashCode() : 0);
        // Adds the patient id's first and last names after name, when a patient is set. Example: with
        // name hash n, first hash f and last hash l, the result is 961 * n + 31 * f + l. With a null
        // name, it is 31 * f + l.
        Person4 p = pcGetpatient(this);
        if (p != null) {
            result = 31 * result + PersonId4.pcGetfirstName(Person4.pcGetid(p)).hashCode();
            result = 31 * result + PersonId4.pcGetlastName(Person4.pcGetid(p)).hashCode();
        }
        return result;
    }

    


/////////////////////////////////////////////////////////////////////////////
// -------------------- below this line is generated --------------------
/////////////////////////////////////////////////////////////////////////////
    
private static int pcInheritedFieldCount;
/**
 * Indexed by local field number, with name at 0 and patient at 1, in the same order as the switch
 * cases below.
 */
private static String[] pcFieldNames;
private static Class[] pcFieldTypes;
private static byte[] pcFieldFlags;
/**
 * Null since there is no persistent superclass; pcInheritedFieldCount is never set and stays 0.
 */
private static Class pcPCSuperclass;
/**
 * Null while unmanaged. The accessor helpers and state queries then act on the fields directly or
 * return defaults.
 */
protected transient StateManager pcStateManager;

static {
  pcPCSuperclass = null;
  String[] attrs = new String[] { "name", "patient" };
  Class[] types = new Class[] { java.lang.String.class, org.apache.openjpa.persistence.enhance.identity.Person4.class };
  byte[] flags = new byte[] { (byte) 26, (byte) 10 };
  pcFieldNames = attrs;
  pcFieldTypes = types;
  pcFieldFlags = flags;
  // Registers the metadata together with a template instance, whose pcNewInstance creates
  // instances bound to a state manager.
  PCRegistry.register(
        org.apache.openjpa.persistence.enhance.identity.MedicalHistory4.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "MedicalHistory4", new org.apache.openjpa.persistence.enhance.identity.MedicalHistory4());
}

/**
 * Transient detached state read by pcIsDetached when no state manager is attached.
 */
private transient Object pcDetachedState;

/**
 * @return The version defining the {@link PersistenceCapable}
 *         contract supported.
 **/
public int pcGetEnhancementContractVersion() {
    return 255933283;
}

protected void pcClearFields() {
    name = null;
    patient = null;
}

/**
 * The state manager is attached before the key fields are copied from oid, because
 * pcCopyKeyFieldsFromObjectId does nothing to patient without one.
 */
public PersistenceCapable pcNewInstance(StateManager sm,
    Object oid, boolean clear) {
    org.apache.openjpa.persistence.enhance.identity.MedicalHistory4 o = new org.apache.openjpa.persistence.enhance.identity.MedicalHistory4();
    if (clear)
        o.pcClearFields();
    o.pcStateManager = sm;
    o.pcCopyKeyFieldsFromObjectId(oid);
    return o;
}

/**
 * Same as the overload above but leaves patient untouched, since no oid is supplied.
 */
public PersistenceCapable pcNewInstance (StateManager sm,
    boolean clear) {
    org.apache.openjpa.persistence.enhance.identity.MedicalHistory4 o = new org.apache.openjpa.persistence.enhance.identity.MedicalHistory4();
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
 * Maps idx to a local case by subtracting pcInheritedFieldCount. A negative or out-of-range local
 * index throws IllegalArgumentException. The value comes from pcStateManager, which must not be
 * null.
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
            this.patient = (org.apache.openjpa.persistence.enhance.identity.Person4) pcStateManager.replaceObjectField(this, idx);
            break;
        default :
            throw new IllegalArgumentException();
    }
}

/**
 * Replaces fields in array order; an invalid index aborts the loop after the earlier ones are
 * done.
 */
public void pcReplaceFields(int[] fieldNumbers) {
    int length = fieldNumbers.length;
    for (int i = 0; i < length;)
        pcReplaceField(fieldNumbers[i++]);
}

/**
 * Offers the raw value to the state manager, skipping accessingField, so a provide does not count
 * as an application read.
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
 * Assigns straight from the other instance's field, without notifying any state manager.
 */
protected void pcCopyField(org.apache.openjpa.persistence.enhance.identity.MedicalHistory4 fromObject, int idx) {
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
 * The instances must share the same state manager, and it must not be null. Two unmanaged
 * instances pass the first check and then throw IllegalStateException.
 */
public void pcCopyFields(Object from, int[] fieldNumbers) {
    org.apache.openjpa.persistence.enhance.identity.MedicalHistory4 fromObject = (org.apache.openjpa.persistence.enhance.identity.MedicalHistory4) from;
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
 * RedefinitionHelper gets the state manager for its dirty check before isDirty is asked.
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
 * A managed instance defers to its current state manager for the replacement; an unmanaged one
 * adopts sm as given.
 */
public void pcReplaceStateManager(StateManager sm) throws SecurityException {
    if (pcStateManager != null)
       pcStateManager =  (pcStateManager).replaceStateManager(sm);
    else
       pcStateManager = sm;
}

/**
 * Both key-copy-to-oid overloads throw InternalException unconditionally.
 */
public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    throw new InternalException();
}

public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new InternalException();
}

/**
 * Stores the wrapped id itself as field 1 (patient) in the consumer; it is not turned into a
 * Person4 here.
 */
public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
    ObjectId o = (ObjectId) oid;
    fm.storeObjectField(1 + pcInheritedFieldCount, o.getId());
}

/**
 * The ObjectId cast happens before the null check, so a wrong id type fails even when unmanaged.
 * The patient is resolved from the id only through the state manager.
 */
public void pcCopyKeyFieldsFromObjectId(Object oid) {
    ObjectId o = (ObjectId) oid;
    if (pcStateManager == null) {
        return;
    }
    patient = (org.apache.openjpa.persistence.enhance.identity.Person4) pcStateManager.getPCPrimaryKey(o, 1 + pcInheritedFieldCount);
}

/**
 * Unconditionally throws, refusing to build an id from a string or another oid.
 */
public Object pcNewObjectIdInstance(Object oid) {
	throw new IllegalArgumentException("The id type \"class org.apache.openjpa.util.ObjectId\" specified by persistent type \"class org.apache.openjpa.persistence.enhance.identity.MedicalHistory4\" does not have a public class org.apache.openjpa.util.ObjectId(String) or class org.apache.openjpa.util.ObjectId(Class, String) constructor.");
}

/**
 * Unlike a fetch from the state manager, this asks the patient to build its own new id and wraps
 * that id's inner value unchanged. If patient is null, or it returns a null id, the wrapped value
 * is null.
 */
public Object pcNewObjectIdInstance() {
    Object oid;
    return new ObjectId(org.apache.openjpa.persistence.enhance.identity.MedicalHistory4.class, patient == null || (oid = ((PersistenceCapable) patient).pcNewObjectIdInstance()) == null ? null : ((ObjectId) oid).getId());
}

/**
 * With a state manager, the read is announced through accessingField first, so the field may be
 * loaded before it is returned.
 */
static final String pcGetname(org.apache.openjpa.persistence.enhance.identity.MedicalHistory4 o) {
    if (o.pcStateManager == null)
        return o.name;
    int i = pcInheritedFieldCount + 0;
    o.pcStateManager.accessingField(i);
    return o.name;
}

/**
 * When managed, the assignment is left to the state manager, which receives the old and new name.
 */
static final void pcSetname(org.apache.openjpa.persistence.enhance.identity.MedicalHistory4 o, String newValue) {
    if (o.pcStateManager == null) {
        o.name = newValue;
        return;
    }
    o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 0, o.name, newValue, 0);
}

static final org.apache.openjpa.persistence.enhance.identity.Person4 pcGetpatient(org.apache.openjpa.persistence.enhance.identity.MedicalHistory4 o) {
    if (o.pcStateManager == null)
        return o.patient;
    int i = pcInheritedFieldCount + 1;
    o.pcStateManager.accessingField(i);
    return o.patient;
}

/**
 * Unmanaged instances store newValue directly. Managed ones hand the old and new patient to
 * settingObjectField instead of assigning here.
 */
static final void pcSetpatient(org.apache.openjpa.persistence.enhance.identity.MedicalHistory4 o, org.apache.openjpa.persistence.enhance.identity.Person4 newValue) {
    if (o.pcStateManager == null) {
        o.patient = newValue;
        return;
    }
    o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 1, o.patient, newValue, 0);
}

// detached state support

public java.lang.Boolean pcIsDetached() {
// A state manager, when present, settles the answer either way.
if (pcStateManager != null) {
  if (pcStateManager.isDetached())
    return Boolean.TRUE;
  return Boolean.FALSE;
}
// With no state manager, detached state other than the DESERIALIZED marker counts as detached.
if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
  return Boolean.TRUE;
// Because pcisDetachedStateDefinitive returns false, this returns null, not FALSE, when nothing
// marks the instance as detached.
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
