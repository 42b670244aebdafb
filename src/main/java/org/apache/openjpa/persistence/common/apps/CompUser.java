/*
 * Maps a user record to a single-table JPA entity and routes every field read and write through
 * private static accessors that branch on whether a StateManager is attached. Without a manager,
 * the accessors touch the fields directly. With one, a getter reports the access first and a
 * setter hands the old and new values to the manager. The manager in turn pulls values out through
 * pcProvideField and pushes them in through pcReplaceField, both keyed by field numbers. A field's
 * number is pcInheritedFieldCount plus its position in pcFieldNames. Identity is an IntId built
 * from userid.
 */
package org.apache.openjpa.persistence.common.apps;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.PersistentCollection;

/**
 * Implements PersistenceCapable itself, so the entity's field numbering, identity handling and
 * detach checks all come from the methods below and not from a superclass.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class CompUser implements PersistenceCapable
{

    @Basic
    @Column(length=50)
    private String name;

    @Basic
    private int age;

    @Basic
    @Column(name="compName", length=50)
    private String computerName;

    @Basic
    @Lob
    private String nameAsLob;

    /**
     * New instances start with an empty array, but pcClearFields sets this field to null, so
     * readers must handle both cases.
     */
    @PersistentCollection
    private String[] nicknames = new String[0];

    @OneToOne(cascade = {CascadeType.PERSIST, CascadeType.REMOVE})
    @JoinColumn(name = "ADD_ID")
    private Address address;

 
    /**
     * Serves as the only key field: it is copied from and into IntId object ids, and pcIsDetached
     * treats any nonzero value as a sign of detachment.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    public int userid;

    /**
     * Has two pairs of public accessors, getRating/setRating and getCreditRating/setCreditRating,
     * which both use field number offset+3.
     */
    @Enumerated
    @Basic
    private CreditRating creditRating;

    /**
     * Default constructor for JPA-based construction.
     */
    public CompUser()
    {
    }

    /**
     * Constructor for use by application.
     */
    public CompUser(String name, String cName, Address address, int age)
    {
        // Fields are assigned directly because a freshly built object has no StateManager yet.
        this.name = name;
        this.computerName = cName;
        this.address = address;
        this.age = age;
        // The LOB column starts as a copy of the plain name; later setName calls do not update it.
        this.nameAsLob = name;
    }

    /**
     * Retrieves the computer name;
     */
    public String getComputerName()
    {
        return pcGetcomputerName(this);
    }

    /**
     * Sets the computer name;
     */
    public void setComputerName(String computerName)
    {
        pcSetcomputerName(this, computerName);
    }

    /**
     * Retrieves the name.
     */
    public String getName()
    {
        return pcGetname(this);
    }

    /**
     * Sets the name.
     */
    public void setName(String name)
    {
        pcSetname(this, name);
    }

    /**
     * Returns the user id. The user id is computer-generated and
     * immutable once assigned; therefore there is no public setter
     * method for it.
     */
    public int getUserid()
    {
        // No setter backs this getter; the manager-aware write path is the public static
        // pcSetuserid.
        return pcGetuserid(this);
    }

    /**
     * Returns the address.
     */
    public Address getAddress()
    {
        return pcGetaddress(this);
    }

    /**
     * Assigns the address.
     */
    public void setAddress(Address address)
    {
        pcSetaddress(this, address);
    }

    /**
     * Returns the user's age.
     */
    public int getAge()
    {
        return pcGetage(this);
    }

    /**
     * Assigns the user's age.
     */
    public void setAge(int age)
    {
        pcSetage(this, age);
    }

    /**
     * Returns the name, represented as a CLOB.
     */
    public String getNameAsLob()
    {
        return pcGetnameAsLob(this);
    }

    /**
     * Assigns the name, represented as a CLOB.
     */
    public void setNameAsLob(String nameAsLob)
    {
        pcSetnameAsLob(this, nameAsLob);
    }

    /**
     * Returns the rating.
     */
    public CreditRating getRating()
    {
        // Reads the same field as getCreditRating.
        return pcGetcreditRating(this);
    }

    /**
     * Assigns the rating.
     */
    public void setRating(CreditRating rating)
    {
        pcSetcreditRating(this, rating);
    }

    /**
     * Credit rating enumerated field type.
     */
    public enum CreditRating
    {

        POOR, GOOD, EXCELLENT
    }

    /**
     * Retrieves the list of nicknames for this user.
     * @return nicknames sequence
     */
    public String[] getNicknames()
    {
        return pcGetnicknames(this);
    }

    /**
     * Sets the nicknames sequence.
     * @param names nicknames sequence
     */
    public void setNicknames(String[] names)
    {
        pcSetnicknames(this, names);
    }

    /**
     * Retrieve the credit rating of this user.
     */
    public CreditRating getCreditRating()
    {
        return pcGetcreditRating(this);
    }

    /**
     * Set the credit rating of this user.
     */
    public void setCreditRating(CreditRating cr)
    {
        pcSetcreditRating(this, cr);
    }

    /**
     * Null means the instance is unmanaged, and every accessor then falls back to direct field
     * access; transient keeps it out of serialized forms.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * Not assigned in this class, so it keeps the default 0; absolute field numbers equal local
     * indexes, e.g. userid is field 7.
     */
    private static int pcInheritedFieldCount;

    /**
     * Array position fixes each field's local index, address 0 through userid 7; pcFieldTypes,
     * pcFieldFlags, the switch cases and the accessor offsets must all follow this order.
     */
    private static String[] pcFieldNames = new String[]
    {
        "address", "age", "computerName", "creditRating", "name", "nameAsLob",
        "nicknames", "userid"
    };

    /**
     * Holds the declared type for each index of pcFieldNames, with Integer.TYPE standing for the
     * primitive int fields.
     */
    private static Class[] pcFieldTypes = new Class[]
    {
        Address.class,
        Integer.TYPE,
        java.lang.String.class,
        CompUser.CreditRating.class,
        java.lang.String.class,
        java.lang.String.class,
        java.lang.String[].class,
        Integer.TYPE
    };

    /**
     * Holds one flag byte per field, in the same order as pcFieldNames.
     */
    private static byte[] pcFieldFlags = new byte[]
    {
        10, 26, 26, 26, 26, 26, 21, 26
    };

    /**
     * Kept outside the managed fields and consulted by pcIsDetached when no manager is attached.
     */
    private transient Object pcDetachedState;

    /**
     * Never assigned, so register receives null as the persistent superclass.
     */
    private static Class pcPCSuperclass;

    /**
     * Runs once at class load, registering the field metadata, the alias "CompUser" and a
     * prototype instance built with the no-arg constructor.
     */
    static
    {
        org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.common.apps.CompUser.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "CompUser",
            new org.apache.openjpa.persistence.common.apps.CompUser());
    }

    /**
     * Returns a fixed constant that identifies which contract the methods of this class follow.
     */
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default, including nicknames to null rather than to
     * an empty array.
     */
    protected void pcClearFields()
    {
        this.address = null;
        this.age = 0;
        this.computerName = null;
        this.creditRating = null;
        this.name = null;
        this.nameAsLob = null;
        this.nicknames = null;
        this.userid = 0;
    }

    /**
     * Builds a blank instance, clears it if asked, attaches the manager, and then loads userid
     * from oid; oid must be an IntId or the cast fails.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
        Object oid, boolean clear)
    {
        org.apache.openjpa.persistence.common.apps.CompUser result = new org.apache.openjpa.persistence.common.apps.CompUser();
        if (clear)
        {
            ((org.apache.openjpa.persistence.common.apps.CompUser) result).pcClearFields();
        }
        ((org.apache.openjpa.persistence.common.apps.CompUser) result).pcStateManager = sm;
        ((org.apache.openjpa.persistence.common.apps.CompUser) result).pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the overload above but leaves userid at whatever the constructor or clearing left,
     * which is 0.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
        boolean clear)
    {
        org.apache.openjpa.persistence.common.apps.CompUser result = new org.apache.openjpa.persistence.common.apps.CompUser();
        if (clear)
        {
            ((org.apache.openjpa.persistence.common.apps.CompUser) result).pcClearFields();
        }
        ((org.apache.openjpa.persistence.common.apps.CompUser) result).pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames (8) and the number of switch cases.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 8;
    }

    /**
     * Turns an absolute field number into a local index and asks the manager for a new value of
     * the matching type. With offset 0, field 3 takes replaceObjectField's result cast to
     * CreditRating. Negative numbers or numbers above 7 throw IllegalArgumentException.
     */
    public void pcReplaceField(int field)
    {
        int fieldIndex = (field - pcInheritedFieldCount);
        if (fieldIndex < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex)
        {
            case 0:
                this.address = ((Address) pcStateManager.replaceObjectField(this, field));
                return;
            case 1:
                this.age = pcStateManager.replaceIntField(this, field);
                return;
            case 2:
                this.computerName = pcStateManager.replaceStringField(this,
                    field);
                return;
            case 3:
                this.creditRating = ((CreditRating) pcStateManager.replaceObjectField(
                    this, field));
                return;
            case 4:
                this.name = pcStateManager.replaceStringField(this, field);
                return;
            case 5:
                this.nameAsLob = pcStateManager.replaceStringField(this, field);
                return;
            case 6:
                this.nicknames = ((String[]) pcStateManager.replaceObjectField(
                    this, field));
                return;
            case 7:
                this.userid = pcStateManager.replaceIntField(this, field);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Applies indices in array order; an invalid index throws after the earlier fields have
     * already been replaced.
     */
    public void pcReplaceFields(int[] indices)
    {
        for (int i = 0; i < indices.length; i++)
        {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Works in the opposite direction to pcReplaceField: it hands the current value of the
     * numbered field to the manager and leaves the field unchanged.
     */
    public void pcProvideField(int field)
    {
        int fieldIndex = (field - pcInheritedFieldCount);
        if (fieldIndex < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex)
        {
            case 0:
                pcStateManager.providedObjectField(this, field, this.address);
                return;
            case 1:
                pcStateManager.providedIntField(this, field, this.age);
                return;
            case 2:
                pcStateManager.providedStringField(this, field,
                    this.computerName);
                return;
            case 3:
                pcStateManager.providedObjectField(this, field,
                    this.creditRating);
                return;
            case 4:
                pcStateManager.providedStringField(this, field, this.name);
                return;
            case 5:
                pcStateManager.providedStringField(this, field, this.nameAsLob);
                return;
            case 6:
                pcStateManager.providedObjectField(this, field, this.nicknames);
                return;
            case 7:
                pcStateManager.providedIntField(this, field, this.userid);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Like pcReplaceFields, a bad index stops the loop partway through.
     */
    public void pcProvideFields(int[] indices)
    {
        for (int i = 0; i < indices.length; i++)
        {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies raw field values from obj without going through the manager; address and nicknames
     * are copied by reference, so both instances share the same Address and array.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.common.apps.CompUser obj,
        int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
            case 0:
                this.address = obj.address;
                return;
            case 1:
                this.age = obj.age;
                return;
            case 2:
                this.computerName = obj.computerName;
                return;
            case 3:
                this.creditRating = obj.creditRating;
                return;
            case 4:
                this.name = obj.name;
                return;
            case 5:
                this.nameAsLob = obj.nameAsLob;
                return;
            case 6:
                this.nicknames = obj.nicknames;
                return;
            case 7:
                this.userid = obj.userid;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * obj must be a CompUser (otherwise the cast throws). A different manager gives
     * IllegalArgumentException. If both managers are null, the first check passes and the second
     * throws IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] indices)
    {
        org.apache.openjpa.persistence.common.apps.CompUser other;
        other = (org.apache.openjpa.persistence.common.apps.CompUser) obj;
        if (other.pcStateManager != pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++)
        {
            pcCopyField(other, indices[i]);
        }
    }

    /**
     * This and the following state queries all tolerate an unattached instance by returning null
     * or false instead of calling through.
     */
    public Object pcGetGenericContext()
    {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    /**
     * Calls RedefinitionHelper.dirtyCheck on the manager before reading its dirty flag, so the
     * answer reflects that check.
     */
    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null)
        {
            return false;
        }
        org.apache.openjpa.enhance.StateManager sm = this.pcStateManager;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew()
    {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    /**
     * Does nothing on an unmanaged instance, so marking a field dirty before attachment has no
     * effect.
     */
    public void pcDirty(String fieldName)
    {
        if (pcStateManager == null)
        {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }
 
    /**
     * An attached manager decides what replaces it, and its return value is stored; only when none
     * is attached is sm installed directly.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws SecurityException
    {
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        }
        else
        {
            pcStateManager = sm;
        }
    }

    /**
     * Both variants always throw InternalException, so key values cannot be pushed into an
     * existing id this way; pcNewObjectIdInstance() builds a new id instead.
     */
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fieldSupplier,
        Object oid)
    {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Passes the id to the consumer rather than to this object, at absolute number offset+7 (7
     * here), after narrowing IntId.getId() to int.
     */
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fieldConsumer,
        Object oid)
    {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        int i = pcInheritedFieldCount + 7;
        fieldConsumer.storeIntField(i, (int) o.getId());
    }

    /**
     * Writes userid directly with no manager notification; an IntId holding 42 sets userid to 42.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        this.userid = (int) o.getId();
    }

    /**
     * oid must be a String, and the IntId is built from that string.
     */
    public Object pcNewObjectIdInstance(Object oid)
    {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.common.apps.CompUser.class,
            (java.lang.String) oid);
    }

    /**
     * Reads userid directly, bypassing pcGetuserid, so the manager is not told of this access.
     */
    public Object pcNewObjectIdInstance()
    {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.common.apps.CompUser.class,
            this.userid);
    }

    /**
     * Pattern shared by every getter below: with no manager it returns the field; otherwise it
     * reports the access for the field's absolute number first and then reads the field.
     */
    private static final Address pcGetaddress(CompUser obj)
    {
        if (obj.pcStateManager == null)
        {
            return obj.address;
        }
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return obj.address;
    }

    /**
     * Pattern shared by every setter below: with no manager it assigns the field; otherwise it
     * leaves the field alone and passes the old and new values to the manager's typed setting
     * method.
     */
    private static final void pcSetaddress(CompUser obj,
        Address val)
    {
        if (obj.pcStateManager == null)
        {
            obj.address = val;
            return;
        }
        obj.pcStateManager.settingObjectField(obj,
            pcInheritedFieldCount + 0, obj.address, val, 0);
    }

    /**
     * The int and String fields use accessors like the object-field ones; only the manager's typed
     * setting method changes.
     */
    private static final int pcGetage(CompUser obj)
    {
        if (obj.pcStateManager == null)
        {
            return obj.age;
        }
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return obj.age;
    }
            

    private static final void pcSetage(CompUser obj, int val)
    {
        if (obj.pcStateManager == null)
        {
            obj.age = val;
            return;
        }
        obj.pcStateManager.settingIntField(obj, pcInheritedFieldCount + 1,
            obj.age, val, 0);
    }

    private static final String pcGetcomputerName(CompUser obj)
    {
        if (obj.pcStateManager == null)
        {
            return obj.computerName;
        }
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return obj.computerName;
    }

    private static final void pcSetcomputerName(CompUser obj,
        String val)
    {
        if (obj.pcStateManager == null)
        {
            obj.computerName = val;
            return;
        }
        obj.pcStateManager.settingStringField(obj,
            pcInheritedFieldCount + 2, obj.computerName, val, 0);
    }

    /**
     * Backs both getRating and getCreditRating.
     */
    private static final CreditRating pcGetcreditRating(CompUser obj)
    {
        if (obj.pcStateManager == null)
        {
            return obj.creditRating;
        }
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return obj.creditRating;
    }

    private static final void pcSetcreditRating(CompUser obj,
        CreditRating val)
    {
        if (obj.pcStateManager == null)
        {
            obj.creditRating = val;
            return;
        }
        obj.pcStateManager.settingObjectField(obj,
            pcInheritedFieldCount + 3, obj.creditRating, val, 0);
    }

    private static final String pcGetname(CompUser obj)
    {
        if (obj.pcStateManager == null)
        {
            return obj.name;
        }
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return obj.name;
    }

    private static final void pcSetname(CompUser obj, String val)
    {
        if (obj.pcStateManager == null)
        {
            obj.name = val;
            return;
        }
        obj.pcStateManager.settingStringField(obj,
            pcInheritedFieldCount + 4, obj.name, val, 0);
    }

    private static final String pcGetnameAsLob(CompUser obj)
    {
        if (obj.pcStateManager == null)
        {
            return obj.nameAsLob;
        }
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 5);
        return obj.nameAsLob;
    }

    private static final void pcSetnameAsLob(CompUser obj, String val)
    {
        if (obj.pcStateManager == null)
        {
            obj.nameAsLob = val;
            return;
        }
        obj.pcStateManager.settingStringField(obj,
            pcInheritedFieldCount + 5, obj.nameAsLob, val, 0);
    }

    /**
     * Returns the array itself, so changing its elements alters the field without going through
     * pcSetnicknames.
     */
    private static final String[] pcGetnicknames(CompUser obj)
    {
        if (obj.pcStateManager == null)
        {
            return obj.nicknames;
        }
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 6);
        return obj.nicknames;
    }

    private static final void pcSetnicknames(CompUser obj,
        String[] val)
    {
        if (obj.pcStateManager == null)
        {
            obj.nicknames = val;
            return;
        }
        obj.pcStateManager.settingObjectField(obj,
            pcInheritedFieldCount + 6, obj.nicknames, val, 0);
    }
  
    /**
     * Unlike the other accessors, this pair is public.
     */
    public static final int pcGetuserid(CompUser obj)
    {
        if (obj.pcStateManager == null)
        {
            return obj.userid;
        }
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 7);
        return obj.userid;
    }

    public static final void pcSetuserid(CompUser obj, int val)
    {
        if (obj.pcStateManager == null)
        {
            obj.userid = val;
            return;
        }
        obj.pcStateManager.settingIntField(obj, pcInheritedFieldCount + 7,
            obj.userid, val, 0);
    }

    /**
     * Tri state isDetached value
     */
    public Boolean pcIsDetached()
    {
        // The answer has three states. With a manager attached, the manager decides between TRUE
        // and FALSE. Without one, the checks below decide in order.
        if (this.pcStateManager != null)
        {
            if (this.pcStateManager.isDetached())
            {
                return Boolean.TRUE;
            }
            else
            {
                return Boolean.FALSE;
            }
        }

        // Any stored detached state other than the DESERIALIZED marker counts as detached.
        if (this.pcGetDetachedState() != null
            && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        {
            return Boolean.TRUE;
        }

        // A nonzero id counts as detached; new CompUser() has userid 0 and so falls through to the
        // next check.
        if (this.userid != 0)
        {
            return Boolean.TRUE;
        }

        // Because the check always returns false, an unmanaged instance with no detached state and
        // a zero id yields null (unknown), never FALSE.
        if (pcisDetachedStateDefinitive())
        {
            return Boolean.FALSE;
        }
        else
        {
            return null;
        }
    }

    /**
     * Always returns false, so pcIsDetached never reports a definite FALSE for an unmanaged
     * object.
     */
    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    public Object pcGetDetachedState()
    {
        return this.pcDetachedState;
    }

    /**
     * Stores the value as given; pcIsDetached compares it against null and DESERIALIZED.
     */
    public void pcSetDetachedState(Object state)
    {
        this.pcDetachedState = state;
    }
}
