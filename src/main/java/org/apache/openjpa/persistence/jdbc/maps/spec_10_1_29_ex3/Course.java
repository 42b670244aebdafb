/*
 * Maps a course with an int primary key and a name to the table T29x3Cors, and implements
 * OpenJPA's PersistenceCapable contract by hand. Public getters and setters go through the static
 * pcGet/pcSet accessors, which read or write the field directly when no state manager is attached
 * and otherwise report each access or change to pcStateManager. The static block registers the
 * field metadata arrays with PCRegistry. The state manager then moves values in and out by field
 * number through pcReplaceField and pcProvideField. Equality and hashing combine name and id.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "T29x3Cors")
public class Course
    implements PersistenceCapable
{

    /**
     * Primary key at field number 0; pcCopyKeyFieldsFromObjectId and pcNewObjectIdInstance carry
     * it to and from an IntId.
     */
    @Id
    int id;

    /**
     * Field number 1; it is also part of equals and hashCode.
     */
    String name;

    /**
     * Each public accessor delegates to a static pc accessor, so a managed instance tells its
     * state manager about every read and write.
     */
    public int getId ()
    {
        return pcGetid (this);
    }

    public void setId (int id)
    {
        pcSetid (this, id);
    }

    public String getName ()
    {
        return pcGetname (this);
    }

    public void setName (String name)
    {
        pcSetname (this, name);
    }


    public boolean equals (Object o)
    {
        // The cast assumes o is a Course; a null name on either side makes equals on the name
        // throw.
        Course c = (Course) o;
        // The other instance's id is read through getId, so both sides notify their own state
        // manager if they have one.
        if ((pcGetname (c).equals (pcGetname (this)))
                && (c.getId () == pcGetid (this)))
            return true;
        else
            return false;
    }

    /**
     * Works out to name.hashCode() * 31 + id with int overflow wrapping; for example, name "A"
     * (hash 65) and id 2 give 0 * 31 + 65 = 65, then 65 * 31 + 2 = 2017.
     */
    public int hashCode ()
    {
        int ret = 0;

        ret *= 31;
        ret += pcGetname (this).hashCode ();

        ret *= 31;
        ret += pcGetid (this);

        return ret;
    }


    // ---------------------------------------------------------------
    // Implementation of JPA PersistenceCapable interface.
    // ---------------------------------------------------------------

    private static int pcInheritedFieldCount = 0;

    /**
     * Parallel arrays indexed by relative field number: index 0 is id and index 1 is name,
     * matching the switch cases below.
     */
    private static String[] pcFieldNames = new String[] { "id", "name", };

    private static Class[] pcFieldTypes = new Class[] { int.class,
            java.lang.String.class, };

    /**
     * One flag byte per managed field, handed to PCRegistry without change.
     */
    private static byte[] pcFieldFlags = new byte[] { 26, 26 };

    private static Class pcPCSuperclass = null;

    /**
     * Null while the instance is unmanaged; every pc method checks for null before delegating to
     * it.
     */
    protected transient StateManager pcStateManager;

    static {

        // Registers this class when it is first loaded, under the alias "Course", with a prototype
        // instance that pcNewInstance can be called on.
        PCRegistry.register (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Course.class,

        pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Course",
                new org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Course ());
    }

    public int pcGetEnhancementContractVersion ()
    {
        return 255933283;
    }

    /**
     * Resets both fields to their Java defaults without notifying any state manager.
     */
    protected void pcClearFields ()
    {
        id = 0;
        name = null;
    }

    /**
     * The state manager is set before the key is copied, but the key copy assigns id directly, so
     * the new manager is not notified of it. The oid must be an IntId or the copy throws
     * ClassCastException.
     */
    public PersistenceCapable pcNewInstance (StateManager pcStateManager,
            Object oid, boolean clear)
    {
        org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Course o = new org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Course ();

        if (clear)
            o.pcClearFields ();

        o.pcStateManager = pcStateManager;
        o.pcCopyKeyFieldsFromObjectId (oid);

        return o;
    }

    /**
     * Same as the other pcNewInstance, but the key fields are left as the constructor or
     * pcClearFields set them.
     */
    public PersistenceCapable pcNewInstance (StateManager pcStateManager,
            boolean clear)
    {
        org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Course o = new org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Course ();

        if (clear)
            o.pcClearFields ();

        o.pcStateManager = pcStateManager;

        return o;
    }

    /**
     * Must stay equal to the length of pcFieldNames and to the number of switch cases.
     */
    protected static int pcGetManagedFieldCount ()
    {
        return 2;
    }

    /**
     * Converts the absolute field number to a relative one and pulls the new value from the state
     * manager. With no inherited fields, 0 maps to id, 1 to name, and anything else throws
     * IllegalArgumentException.
     */
    public void pcReplaceField (int pcFieldNumber)
    {
    	final int relativeNum = pcFieldNumber - pcInheritedFieldCount;
        if (relativeNum < 0)
            throw new IllegalArgumentException ();

        switch (relativeNum)
        {
        case 0:
            id = ((int) (pcStateManager.replaceIntField (this, pcFieldNumber)));
            break;
        case 1:
            name = ((java.lang.String) (pcStateManager.replaceStringField
                    (this, pcFieldNumber)));
            break;
        default:
            throw new IllegalArgumentException ();
        }
    }

    public void pcReplaceFields (int pcFieldNumbers[])
    {
        for (int i = 0; i < pcFieldNumbers.length; ++i)
            pcReplaceField (pcFieldNumbers[i]);
    }

    /**
     * Reverse of pcReplaceField: pushes the current value of the numbered field to the state
     * manager, using the same numbering and range checks.
     */
    public void pcProvideField (int pcFieldNumber)
    {
    	final int relativeNum = pcFieldNumber - pcInheritedFieldCount;
        if (relativeNum < 0)
            throw new IllegalArgumentException ();

        switch (relativeNum)
        {
        case 0:
            pcStateManager.providedIntField (this, pcFieldNumber, id);
            break;
        case 1:
            pcStateManager.providedStringField (this, pcFieldNumber, name);
            break;
        default:
            throw new IllegalArgumentException ();
        }
    }

    public void pcProvideFields (int pcFieldNumbers[])
    {
        for (int i = 0; i < pcFieldNumbers.length; ++i)
            pcProvideField (pcFieldNumbers[i]);
    }

    /**
     * Copies the raw field from pc with no state manager notification; numbering matches
     * pcReplaceField.
     */
    protected void pcCopyField (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Course pc, int fieldNumber)
    {
    	int relativeNum = fieldNumber - pcInheritedFieldCount;
        if (relativeNum < 0)
            throw new IllegalArgumentException ();

        switch (relativeNum)
        {
        case 0:
            id = pc.id;
            break;
        case 1:
            name = pc.name;
            break;
        default:
            throw new IllegalArgumentException ();
        }
    }

    public void pcCopyFields (Object pc, int[] fields)
    {
        org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Course pcTemp = (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Course) pc;

        // Both instances must share the same state manager, and it must be non-null; otherwise
        // nothing is copied.
        if (pcTemp.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException ();

        if (pcStateManager == null)
            throw new IllegalStateException ();

        for (int i = 0; i < fields.length; ++i)
            pcCopyField (pcTemp, fields[i]);
    }

    public Object pcGetGenericContext ()
    {
        return ((pcStateManager == null) ? null : pcStateManager.
                getGenericContext ());
    }

    public Object pcFetchObjectId ()
    {
        return ((pcStateManager == null) ? null : pcStateManager.
                fetchObjectId ());
    }

    public boolean pcIsDeleted ()
    {
        return ((pcStateManager == null) ? false : pcStateManager.isDeleted
                ());
    }

    public boolean pcIsDirty ()
    {
        if (pcStateManager == null)
            return false;
        else
        {
            StateManager sm = pcStateManager;
            // Runs RedefinitionHelper's dirty check before isDirty is read.
            RedefinitionHelper.dirtyCheck (sm);
            return sm.isDirty ();
        }
    }

    public boolean pcIsNew ()
    {
        return ((pcStateManager == null) ? false : pcStateManager.isNew ());
    }

    public boolean pcIsPersistent ()
    {
        return ((pcStateManager == null) ? false : pcStateManager.
                isPersistent ());
    }

    public boolean pcIsTransactional ()
    {
        return ((pcStateManager == null) ? false : pcStateManager.
                isTransactional ());
    }

    public boolean pcSerializing ()
    {
        return ((pcStateManager == null) ? false : pcStateManager.
                serializing ());
    }

    public void pcDirty (String fieldName)
    {
        if (pcStateManager != null)
            pcStateManager.dirty (fieldName);
    }

    public StateManager pcGetStateManager ()
    {
        return pcStateManager;
    }

    public Object pcGetVersion ()
    {
        return ((pcStateManager == null) ? null : pcStateManager.getVersion ());
    }

    public void pcReplaceStateManager (StateManager sm) throws SecurityException
    {
        // An attached manager chooses its own replacement, and its return value is stored; only an
        // unmanaged instance takes sm as given.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager (sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId (FieldSupplier supplier, Object o)
    {
        throw new InternalException ();
    }

    public void pcCopyKeyFieldsToObjectId (Object o)
    {
        throw new InternalException ();
    }

    /**
     * Passes the IntId's value to the consumer as absolute field number 0 + pcInheritedFieldCount,
     * which is id.
     */
    public void pcCopyKeyFieldsFromObjectId (FieldConsumer consumer, Object o)
    {
        org.apache.openjpa.util.IntId o2 = (org.apache.openjpa.util.IntId) o;

        consumer.storeIntField (0 + pcInheritedFieldCount, o2.getId ());
    }

    /**
     * Writes id straight from the IntId, skipping pcSetid and the state manager.
     */
    public void pcCopyKeyFieldsFromObjectId (Object o)
    {
        org.apache.openjpa.util.IntId o2 = (org.apache.openjpa.util.IntId) o;

        this.id = o2.getId ();
    }

    /**
     * The argument is cast to String and given to IntId together with this class.
     */
    public Object pcNewObjectIdInstance (Object o)
    {
        return new org.apache.openjpa.util.IntId (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Course.class,
                ((String) o));
    }

    public Object pcNewObjectIdInstance ()
    {
        // Builds the identity from the current raw id, without going through pcGetid.
        return new org.apache.openjpa.util.IntId (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Course.class, id);
    }

    // Accessors for fields

    static final int pcGetid (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Course inst)
    {
        // Unmanaged fast path: returns the field with no notification.
        if (inst.pcStateManager == null)
            return inst.id;

        // Reports absolute field number 0 before the field is read.
        inst.pcStateManager.accessingField (pcInheritedFieldCount + 0);
        return inst.id;
    }

    static final void pcSetid (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Course c, int val)
    {
        // Only an unmanaged instance assigns the field here. A managed one hands the old and new
        // values to settingIntField and leaves the field unchanged in this method.
        if (c.pcStateManager == null)
        {
            c.id = val;
        }
        else
        {
            c.pcStateManager.settingIntField (c, pcInheritedFieldCount + 0,
                    c.id, val, 0);
        }
    }

    static final String pcGetname (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Course inst)
    {
        if (inst.pcStateManager == null)
            return inst.name;

        inst.pcStateManager.accessingField (pcInheritedFieldCount + 1);
        return inst.name;
    }

    /**
     * Same path as pcSetid, for absolute field number 1 through settingStringField.
     */
    static final void pcSetname (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Course c, String val)
    {
        if (c.pcStateManager == null)
        {
            c.name = val;
        }
        else
        {
            c.pcStateManager.settingStringField (c, pcInheritedFieldCount + 1,
                    c.name, val, 0);
        }
    }

       
    /**
     * Returns the manager's answer if one is attached. Otherwise it returns TRUE when detached
     * state exists and is not the DESERIALIZED marker, and null otherwise, because
     * pcisDetachedStateDefinitive returns false.
     */
    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
        } else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return  Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive())
            return null;
        else 
            return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object state) {
        pcDetachedState =  state;
    }
    /**
     * Transient, so Java serialization does not carry it; it is read and written only through
     * pcGetDetachedState and pcSetDetachedState.
     */
    private transient java.lang.Object pcDetachedState;

}
