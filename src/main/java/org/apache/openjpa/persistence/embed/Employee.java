/*
 * Maps an employee entity with an int primary key, three embedded value objects and a set of
 * nickname strings, and lets a StateManager track every read and write of those five fields.
 * Accessors call static pcGet/pcSet helpers, which touch the field directly when unmanaged and
 * otherwise notify the state manager or hand the change to it. The state manager loads and reads
 * fields by absolute index through pcReplaceField and pcProvideField, in the alphabetical order of
 * pcFieldNames, which puts empId at index 1. Identity is an IntId built from empId, and the field
 * tables are registered with PCRegistry under the alias "Employee" when the class loads.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Rows are stored in the table EmpEmbedTest instead of a table named after the class.
 */
@Entity
@Table(name = "EmpEmbedTest")
public class Employee implements PersistenceCapable
{
    /**
     * This is the primary key: pcNewObjectIdInstance wraps it in an IntId and
     * pcCopyKeyFieldsFromObjectId reads it back out of one.
     */
    @Id
    int empId;
    /**
     * The embedded objects' state is mapped into this entity's own row instead of being held as
     * separate entities with their own ids.
     */
    @Embedded
    ContactInfo contactInfo;
    @Embedded
    JobInfo jobInfo;
    @Embedded
    LocationDetails location;

    /**
     * As an element collection, the strings live in a separate collection table, each one in a
     * column named name of up to 50 characters. The set starts as an empty HashSet at
     * construction, but pcClearFields sets it to null.
     */
    @ElementCollection
    @Column(name = "name", length = 50)
    protected Set<String> nickNames = new HashSet<String>();

    public int getEmpId()
    {
        return pcGetempId(this);
    }

    public void setEmpId(int empId)
    {
        pcSetempId(this, empId);
    }

    public void setContactInfo(ContactInfo contactInfo)
    {
        pcSetcontactInfo(this, contactInfo);
    }

    public ContactInfo getContactInfo()
    {
        return pcGetcontactInfo(this);
    }

    public void setJobInfo(JobInfo jobInfo)
    {
        pcSetjobInfo(this, jobInfo);
    }

    public JobInfo getJobInfo()
    {
        return pcGetjobInfo(this);
    }

    /**
     * The property is called LocationDetails while the field and its helpers use location;
     * pcFieldNames records the field name.
     */
    public LocationDetails getLocationDetails()
    {
        return pcGetlocation(this);
    }
    public void setLocationDetails(LocationDetails location)
    {
        pcSetlocation(this, location);
    }
    
    public Set<String> getNickNames()
    {
        return pcGetnickNames(this);
    }

    public void setNickNames(Set<String> nickNames)
    {
        pcSetnickNames(this, nickNames);
    }

    /**
     * Reads the set through pcGetnickNames, so a managed instance reports the access first, and
     * then adds to the returned set directly. No pcSet helper is called for the addition. Adding a
     * name that is already present leaves a Set unchanged.
     */
    public void addNickName(String name)
    {
        pcGetnickNames(this).add(name);
    }

    /**
     * There is no persistent superclass, so local and absolute indexes match and the range checks
     * below only have to reject negatives.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Alphabetical rather than declaration order: contactInfo 0, empId 1, jobInfo 2, location 3,
     * nickNames 4. pcFieldTypes, pcFieldFlags, the switch cases, pcGetManagedFieldCount and the
     * helper offsets must stay in step with this list.
     */
    private static String[] pcFieldNames = new String[]
        { "contactInfo", "empId", "jobInfo", "location", "nickNames", };

    /**
     * Integer.TYPE is the class of primitive int, matching the int field rather than Integer.
     */
    private static Class[] pcFieldTypes =
            new Class[]
                    { org.apache.openjpa.persistence.embed.ContactInfo.class,
                            Integer.TYPE,
                            org.apache.openjpa.persistence.embed.JobInfo.class,
                            org.apache.openjpa.persistence.embed.LocationDetails.class,
                            Set.class, };

    /**
     * Matched to pcFieldNames by position, and the entries differ from field to field, so each
     * entry has to move with its field if the order changes.
     */
    private static byte[] pcFieldFlags = new byte[]
        { 10, 26, 10, 10, 5, };

    private static Class pcPCSuperclass = null;

    /**
     * Null until a state manager attaches. The pc* queries then fall back to null or false, while
     * the replace, provide and copy operations dereference it.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    /**
     * Must follow the static tables above, because static initializers run in textual order.
     * Unlike the embeddable, this class passes the alias "Employee", and the instance built here
     * gets its own fresh HashSet.
     */
    static
    {
        PCRegistry
                .register(
                        org.apache.openjpa.persistence.embed.Employee.class,
                        pcFieldNames, pcFieldTypes, pcFieldFlags,
                        pcPCSuperclass, "Employee", new Employee());
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Resets every managed field, including empId to 0 and nickNames to null, so a cleared
     * instance has no set until one is supplied.
     */
    protected void pcClearFields()
    {
        this.contactInfo = null;
        this.empId = 0;
        this.jobInfo = null;
        this.location = null;
        this.nickNames = null;
    }

    /**
     * Builds an instance bound to sm, clears it if asked, then loads empId from oid. Because
     * clearing comes first, the copied id is not wiped; an oid that is not an IntId fails the cast
     * in pcCopyKeyFieldsFromObjectId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear)
    {
        Employee result = new Employee();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        Employee result = new Employee();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Five managed fields, matching pcFieldNames and switch cases 0 to 4.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 5;
    }

    /**
     * Pulls a value from the state manager into one field, choosing the typed call per field:
     * replaceIntField for empId, and replaceObjectField with a cast for the rest. Example:
     * field_index 4 selects case 4 and casts the result to Set. Indexes outside 0 to 4 throw
     * IllegalArgumentException.
     */
    public void pcReplaceField(int field_index)
    {
        int i = field_index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
            case 0:
                this.contactInfo =
                        (ContactInfo) this.pcStateManager.replaceObjectField(this,
                                field_index
                        );
                break;
            case 1:
                this.empId =
                        this.pcStateManager.replaceIntField(this, field_index);
                break;
            case 2:
                this.jobInfo =
                        (JobInfo) this.pcStateManager.replaceObjectField(this,
                                field_index
                        );
                break;
            case 3:
                this.location =
                        (LocationDetails) this.pcStateManager.replaceObjectField(this,
                                field_index
                        );
                break;
            case 4:
                this.nickNames =
                        (Set) this.pcStateManager.replaceObjectField(this,
                                field_index
                        );
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces in array order; an invalid entry throws after the earlier fields are already
     * replaced.
     */
    public void pcReplaceFields(int[] fieldIndices)
    {
        int length = fieldIndices.length;
        for (int i = 0; i < length; i++)
        {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Pushes the current value of one field to the state manager: empId through providedIntField,
     * the others through providedObjectField. No field is changed.
     */
    public void pcProvideField(int field_index)
    {
        int i = field_index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
            case 0:
                this.pcStateManager.providedObjectField(this, field_index,
                        this.contactInfo
                );
                break;
            case 1:
                this.pcStateManager.providedIntField(this, field_index,
                        this.empId
                );
                break;
            case 2:
                this.pcStateManager.providedObjectField(this, field_index,
                        this.jobInfo
                );
                break;
            case 3:
                this.pcStateManager.providedObjectField(this, field_index,
                        this.location
                );
                break;
            case 4:
                this.pcStateManager.providedObjectField(this, field_index,
                        this.nickNames
                );
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices)
    {
        int length = fieldIndices.length;
        for (int i = 0; i < length; i++)
        {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * A shallow copy: afterwards both instances refer to the same embedded objects and the same
     * nickname set.
     */
    protected void pcCopyField(Employee other, int field_index)
    {
        int i = field_index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
            case 0:
                this.contactInfo = other.contactInfo;
                break;
            case 1:
                this.empId = other.empId;
                break;
            case 2:
                this.jobInfo = other.jobInfo;
                break;
            case 3:
                this.location = other.location;
                break;
            case 4:
                this.nickNames = other.nickNames;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Casts the source, then requires the same state manager, then a non-null one. A pair with
     * both null fails with IllegalStateException; a mismatch fails with IllegalArgumentException
     * before anything is copied.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIndices)
    {
        Employee other = (Employee) fromObject;
        if (other.pcStateManager != this.pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        int length = fieldIndices.length;
        for (int i = 0; i < length; i++)
        {
            pcCopyField(other, fieldIndices[i]);
        }
    }

    public Object pcGetGenericContext()
    {
        if (this.pcStateManager == null)
        {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        if (this.pcStateManager == null)
        {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        if (this.pcStateManager == null)
        {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    /**
     * Runs dirtyCheck before isDirty is read; an unmanaged instance reports clean.
     */
    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null)
        {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew()
    {
        if (this.pcStateManager == null)
        {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        if (this.pcStateManager == null)
        {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        if (this.pcStateManager == null)
        {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        if (this.pcStateManager == null)
        {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
        if (this.pcStateManager == null)
        {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return this.pcStateManager;
    }

    public Object pcGetVersion()
    {
        if (this.pcStateManager == null)
        {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    /**
     * If a state manager is already attached, it chooses its replacement and the returned one is
     * kept; otherwise sm is taken as is.
     */
    public void pcReplaceStateManager(StateManager sm)
    throws SecurityException
    {
        if (this.pcStateManager != null)
        {
            this.pcStateManager =
                    this.pcStateManager.replaceStateManager(sm);
        } else
        {
            this.pcStateManager = sm;
        }
    }

    /**
     * Writing key fields into an existing id is not supported here: both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(
            FieldSupplier supplier, Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    /**
     * Passes the key to the consumer at absolute index 1, the position of empId; an oid that is
     * not an IntId fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(
            FieldConsumer consumer, Object oid)
    {
        IntId o = (IntId) oid;
        consumer.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Writes the key straight into empId without going through pcSetempId, so no state manager
     * call is made; pcNewInstance relies on this.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        IntId o = (IntId) oid;
        this.empId = o.getId();
    }

    /**
     * Builds an IntId for Employee from the id in string form; an oid that is not a String throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid)
    {
        return new IntId(org.apache.openjpa.persistence.embed.Employee.class,
                (String) oid
        );
    }

    /**
     * Reads empId directly instead of through pcGetempId, so no access is reported. Example: with
     * empId 42 the result is an IntId for Employee holding 42.
     */
    public Object pcNewObjectIdInstance()
    {
        return new IntId(org.apache.openjpa.persistence.embed.Employee.class,
                this.empId
        );
    }

    static final org.apache.openjpa.persistence.embed.ContactInfo pcGetcontactInfo(Employee inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.contactInfo;
        }
        int field_index = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field_index);
        return inst.contactInfo;
    }

    static final void pcSetcontactInfo(Employee inst, org.apache.openjpa.persistence.embed.ContactInfo val)
    {
        if (inst.pcStateManager == null)
        {
            inst.contactInfo = val;
        } else
        {
            inst.pcStateManager.settingObjectField(inst,
                    pcInheritedFieldCount + 0, inst.contactInfo, val, 0
            );
        }
    }

    /**
     * Same access pattern as the other getters, at index 1.
     */
    static final int pcGetempId(Employee inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.empId;
        }
        int field_index = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field_index);
        return inst.empId;
    }

    /**
     * Managed, empId is not written here: settingIntField receives the old and new int and a
     * trailing 0.
     */
    static final void pcSetempId(Employee inst, int val)
    {
        if (inst.pcStateManager == null)
        {
            inst.empId = val;
        } else
        {
            inst.pcStateManager.settingIntField(inst,
                    pcInheritedFieldCount + 1, inst.empId, val, 0
            );
        }
    }

    static final org.apache.openjpa.persistence.embed.JobInfo pcGetjobInfo(Employee inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.jobInfo;
        }
        int field_index = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field_index);
        return inst.jobInfo;
    }

    static final void pcSetjobInfo(Employee inst, org.apache.openjpa.persistence.embed.JobInfo val)
    {
        if (inst.pcStateManager == null)
        {
            inst.jobInfo = val;
        } else
        {
            inst.pcStateManager.settingObjectField(inst,
                    pcInheritedFieldCount + 2, inst.jobInfo, val, 0
            );
        }
    }
    static final org.apache.openjpa.persistence.embed.LocationDetails pcGetlocation(Employee inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.location;
        }
        int field_index = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field_index);
        return inst.location;
    }

    static final void pcSetlocation(Employee inst, org.apache.openjpa.persistence.embed.LocationDetails val)
    {
        if (inst.pcStateManager == null)
        {
            inst.location = val;
        } else
        {
            inst.pcStateManager.settingObjectField(inst,
                    pcInheritedFieldCount + 3, inst.location, val, 0
            );
        }
    }

    /**
     * Returns the raw Set, which getNickNames passes on as Set<String> through an unchecked
     * conversion.
     */
    protected static final Set pcGetnickNames(Employee inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.nickNames;
        }
        int field_index = pcInheritedFieldCount + 4;
        inst.pcStateManager.accessingField(field_index);
        return inst.nickNames;
    }

    protected static final void pcSetnickNames(Employee inst, Set val)
    {
        if (inst.pcStateManager == null)
        {
            inst.nickNames = val;
        } else
        {
            inst.pcStateManager.settingObjectField(inst,
                    pcInheritedFieldCount + 4, inst.nickNames, val, 0
            );
        }
    }
    /**
     * Returns TRUE or FALSE from the state manager when one is attached. Otherwise it returns TRUE
     * for a detached-state object other than DESERIALIZED, and null in every other case.
     */
    public Boolean pcIsDetached()
    {
        if (this.pcStateManager != null)
        {
            if (this.pcStateManager.isDetached())
            {
                return Boolean.TRUE;
            } else
            {
                return Boolean.FALSE;
            }
        }
        if ((this.pcGetDetachedState() != null) &&
                (this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        )
        {
            return Boolean.TRUE;
        }
        if (this.pcisDetachedStateDefinitive())
        {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Always false, so an unmanaged Employee with no detached state reports null rather than
     * FALSE.
     */
    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    public Object pcGetDetachedState()
    {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        this.pcDetachedState = state;
    }
}
