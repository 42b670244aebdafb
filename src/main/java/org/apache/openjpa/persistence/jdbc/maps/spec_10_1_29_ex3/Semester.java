/*
 * Maps a semester with an int primary key and a name to the table T29x3Sem, and implements
 * OpenJPA's PersistenceCapable contract by hand. Public accessors call the static pcGet/pcSet
 * methods, which touch the field directly when no state manager is attached and otherwise report
 * through pcStateManager. Field metadata is registered with PCRegistry at class load. The state
 * manager later reads and writes fields by number through pcProvideField and pcReplaceField.
 * Unlike Course, it keeps Object's equals and hashCode.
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
@Table(name = "T29x3Sem")
public class Semester
    implements PersistenceCapable
{

    /**
     * Primary key at field number 0, converted to and from an IntId by the key-copy and object-id
     * methods.
     */
    @Id
    int id;
    
    /**
     * Field number 1.
     */
    String name;

    /**
     * The public accessors delegate to static pc accessors, so a managed instance tells its state
     * manager about each read and write.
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


    // ---------------------------------------------------------------
    // Implementation of JPA PersistenceCapable interface.
    // ---------------------------------------------------------------

    private static int pcInheritedFieldCount = 0;

    /**
     * Parallel arrays indexed by relative field number (0 is id, 1 is name); the order must match
     * the switch cases.
     */
    private static String[] pcFieldNames = new String[] { "id", "name", };

    private static Class[] pcFieldTypes = new Class[] { int.class,
            java.lang.String.class, };

    /**
     * One flag byte per managed field, passed to PCRegistry unchanged.
     */
    private static byte[] pcFieldFlags = new byte[] { 26, 26 };

    private static Class pcPCSuperclass = null;

    /**
     * Null while unmanaged; every pc method checks for null before delegating.
     */
    protected transient StateManager pcStateManager;
    
    static {

        // Registers metadata under the alias "Semester" with a prototype instance when the class
        // is first loaded.
        PCRegistry.register (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Semester.class,

        pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Semester",
                new org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Semester ());
    }

    public int pcGetEnhancementContractVersion ()
    {
        return 255933283;
    }

    /**
     * Resets both fields to Java defaults without notifying a state manager.
     */
    protected void pcClearFields ()
    {
        id = 0;
        name = null;
    }

    /**
     * Attaches the manager, then assigns id directly from the oid, which must be an IntId, so the
     * manager sees no change notification.
     */
    public PersistenceCapable pcNewInstance (StateManager pcStateManager,
            Object oid, boolean clear)
    {
        org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Semester o = new org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Semester ();

        if (clear)
            o.pcClearFields ();

        o.pcStateManager = pcStateManager;
        o.pcCopyKeyFieldsFromObjectId (oid);

        return o;
    }

    /**
     * Same as the other pcNewInstance, but no key is copied.
     */
    public PersistenceCapable pcNewInstance (StateManager pcStateManager,
            boolean clear)
    {
        org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Semester o = new org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Semester ();

        if (clear)
            o.pcClearFields ();

        o.pcStateManager = pcStateManager;

        return o;
    }

    /**
     * Must match the array lengths and the number of switch cases.
     */
    protected static int pcGetManagedFieldCount ()
    {
        return 2;
    }

    /**
     * Relative number is absolute minus pcInheritedFieldCount, which is 0 here: 0 loads id, 1
     * loads name, and negative or higher numbers throw IllegalArgumentException.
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
     * Sends the current value of the numbered field to the state manager, with the same numbering
     * and checks as pcReplaceField.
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
     * Raw field copy from pc that bypasses the state manager.
     */
    protected void pcCopyField (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Semester pc, int fieldNumber)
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
        org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Semester pcTemp = (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Semester) pc;

        // Both instances must share one non-null state manager before any field is copied.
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
        // An attached manager decides its replacement; sm is used directly only when none is
        // attached.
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
     * Assigns id directly from the IntId, bypassing pcSetid.
     */
    public void pcCopyKeyFieldsFromObjectId (Object o)
    {
        org.apache.openjpa.util.IntId o2 = (org.apache.openjpa.util.IntId) o;

        this.id = o2.getId ();
    }

    /**
     * Casts the argument to String for the IntId constructor.
     */
    public Object pcNewObjectIdInstance (Object o)
    {
        return new org.apache.openjpa.util.IntId (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Semester.class,
                ((String) o));
    }

    public Object pcNewObjectIdInstance ()
    {
        return new org.apache.openjpa.util.IntId (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Semester.class, id);
    }

    // Accessors for fields

    static final int pcGetid (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Semester inst)
    {
        // Unmanaged: returns the field with no notification.
        if (inst.pcStateManager == null)
            return inst.id;

        inst.pcStateManager.accessingField (pcInheritedFieldCount + 0);
        return inst.id;
    }

    /**
     * Managed instances do not assign the field here; settingIntField receives the old and new
     * values.
     */
    static final void pcSetid (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Semester c, int val)
    {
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

    static final String pcGetname (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Semester inst)
    {
        if (inst.pcStateManager == null)
            return inst.name;

        inst.pcStateManager.accessingField (pcInheritedFieldCount + 1);
        return inst.name;
    }

    /**
     * Same as pcSetid, for absolute field number 1 through settingStringField.
     */
    static final void pcSetname (org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex3.Semester c, String val)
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
     * Returns the manager's answer when attached. Otherwise it returns TRUE for a non-null
     * detached state other than DESERIALIZED, and null otherwise, since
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
     * Transient holder read and written only through pcGetDetachedState and pcSetDetachedState.
     */
    private transient java.lang.Object pcDetachedState;

}
