/*
 * An entity holding an int key, an owner name, a cascaded list of Toy children and a version
 * number, which implements PersistenceCapable itself so that an attached StateManager can oversee
 * every field access. The public getters and setters delegate to private static pcGet/pcSet
 * helpers. These helpers touch the field directly while no StateManager is attached; otherwise
 * they report the read or write to it by absolute field index. The StateManager pulls values
 * through pcProvideField and pushes them back through pcReplaceField, and both switch on the slot
 * order of pcFieldNames. The static block registers that metadata and a blank instance with
 * PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.merge.model;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Version;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class ToyBox implements PersistenceCapable
{

    /**
     * Primary key: pcNewObjectIdInstance wraps it in an IntId, and pcCopyKeyFieldsFromObjectId
     * writes it back from one.
     */
    @Id
    private int id;

    @Basic
    private String ownerName;

    /**
     * CascadeType.ALL carries entity operations on a box on to its toys, and mappedBy makes the
     * Toy side's toybox field the owner of the relationship.
     */
    @OneToMany (cascade = CascadeType.ALL, mappedBy = "toybox")
    private List<Toy> toyList;

    /**
     * Optimistic-lock version; pcIsDetached also treats a nonzero value here as a sign the
     * instance was detached.
     */
    @Version
    private long version;

    /**
     * A fresh box starts with an empty, mutable list instead of null; pcClearFields later resets
     * it to null.
     */
    public ToyBox ()
    {
        toyList = new ArrayList<Toy> ();
    }

    public ToyBox (int id)
    {
        // Assigned directly, because pcStateManager is still null during construction and pcSetid
        // would take the same branch anyway.
        this.id = id;
        toyList = new ArrayList<Toy> ();
    }

    /**
     * Every getter goes through a pcGet helper, so a managed instance notifies its StateManager
     * before the raw field is returned.
     */
    public int getId ()
    {
        return pcGetid (this);
    }

    public void setId (int id)
    {
        pcSetid (this, id);
    }

    public String getOwnerName ()
    {
        return pcGetownerName (this);
    }

    public void setOwnerName (String ownerName)
    {
        pcSetownerName (this, ownerName);
    }

    public List<Toy> getToyList ()
    {
        return pcGettoyList (this);
    }

    public void setToyList (List<Toy> toyList)
    {
        pcSettoyList (this, toyList);
    }

    /**
     * There is no public setter for version; within this class it is written by pcReplaceField
     * slot 3, pcCopyField and pcClearFields.
     */
    public long getVersion ()
    {
        return pcGetversion (this);
    }

    public int pcGetEnhancementContractVersion ()
    {
        return 255933283;
    }

    /**
     * Resets all four fields to Java defaults, leaving toyList null rather than empty;
     * pcNewInstance calls it only when its pcClearFields flag is true.
     */
    protected void pcClearFields ()
    {
        this.id = 0;
        this.ownerName = null;
        this.toyList = null;
        this.version = 0l;

    }

    /**
     * Builds a blank instance bound to the given StateManager, with its key taken from oid.
     */
    public PersistenceCapable pcNewInstance (StateManager pcStateManager, Object oid, boolean pcClearFields)
    {
        ToyBox result = new ToyBox ();
        if (pcClearFields)
        {
            result .pcClearFields ();
        }
        result.pcStateManager = pcStateManager;
        // oid must be an IntId, or the cast in pcCopyKeyFieldsFromObjectId throws
        // ClassCastException; its key goes straight into id without notifying the StateManager.
        result.pcCopyKeyFieldsFromObjectId (oid);
        return result;
    }

    public PersistenceCapable pcNewInstance (StateManager sm, boolean pcClearFields)
    {
        ToyBox result = new ToyBox ();
        if (pcClearFields)
        {
            result .pcClearFields ();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must match the four entries of pcFieldNames and the switch slots 0 to 3 used below.
     */
    protected static int pcGetManagedFieldCount ()
    {
        return 4;
    }

    /**
     * index is absolute, so subtracting pcInheritedFieldCount (0 here) gives the local slot; for
     * example index 2 maps to toyList, and anything outside 0 to 3 throws
     * IllegalArgumentException.
     */
    public void pcReplaceField (int index)
    {
        switch (index - pcInheritedFieldCount)
        {
        case 0:
            this.id = this.pcStateManager.replaceIntField (this, index);
            break;
        case 1:
            this.ownerName = (String) this.pcStateManager.replaceStringField (this, index);
            break;
        case 2:
            this.toyList = (List) this.pcStateManager.replaceObjectField (this, index);
            break;
        case 3:
            this.version = this.pcStateManager.replaceLongField (this, index);
            // Records that the version was explicitly set, so pcIsDetached can answer TRUE even
            // when the loaded version is 0.
            this.pcVersionInit = true;
            break;
        default:
            throw new IllegalArgumentException ();
        }

    }

    public void pcReplaceFields (int[] fieldIndices)
    {
        for (int i = 0; i < fieldIndices.length; i++)
        {
            pcReplaceField (fieldIndices[i]);
        }

    }

    /**
     * The reverse of pcReplaceField: hands the current raw value of one slot to the StateManager
     * without notifying it of an access.
     */
    public void pcProvideField (int index)
    {
        switch (index - pcInheritedFieldCount)
        {
        case 0:
            this.pcStateManager.providedIntField (this, index, this.id);
            break;
        case 1:
            this.pcStateManager.providedStringField (this, index, this.ownerName);
            break;
        case 2:
            this.pcStateManager.providedObjectField (this, index, this.toyList);
            break;
        case 3:
            this.pcStateManager.providedLongField (this, index, this.version);
            break;
        default:
            throw new IllegalArgumentException ();
        }

    }

    public void pcProvideFields (int[] fieldIndices)
    {
        for (int i = 0; i < fieldIndices.length; i++)
        {
            pcProvideField (fieldIndices[i]);
        }

    }

    /**
     * Copies references only, so after copying slot 2 both instances share the same toy list
     * object.
     */
    protected void pcCopyField (ToyBox other, int index)
    {
        switch (index - pcInheritedFieldCount)
        {
        case 0:
            this.id = other.id;
            break;
        case 1:
            this.ownerName = other.ownerName;
            break;
        case 2:
            this.toyList = other.toyList;
            break;
        case 3:
            this.version = other.version;
            break;
        default:
            throw new IllegalArgumentException ();
        }

    }

    /**
     * Source and target must share one StateManager, and it must be non-null; two unmanaged
     * instances pass the first check and then fail the second with IllegalStateException.
     */
    public void pcCopyFields (Object source, int[] fieldIndices)
    {
        ToyBox other = (ToyBox) source;
        if (other.pcStateManager != this.pcStateManager)
        {
            throw new IllegalArgumentException ();
        }
        if (this.pcStateManager == null)
        {
            throw new IllegalStateException ();
        }
        for (int i = 0; i < fieldIndices.length; i++)
        {
            pcCopyField (other, fieldIndices[i]);
        }

    }

    public Object pcGetGenericContext ()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.getGenericContext ();
    }

    public Object pcFetchObjectId ()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.fetchObjectId ();
    }

    public boolean pcIsDeleted ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isDeleted ();
    }

    public boolean pcIsDirty ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        RedefinitionHelper.dirtyCheck (this.pcStateManager);
        return pcStateManager.isDirty ();
    }

    public boolean pcIsNew ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isNew ();
    }

    public boolean pcIsPersistent ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isPersistent ();
    }

    public boolean pcIsTransactional ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isTransactional ();
    }

    public boolean pcSerializing ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.serializing ();
    }

    public void pcDirty (String fieldName)
    {
        if (pcStateManager == null)
        {
            return;
        }
        pcStateManager.dirty (fieldName);
    }

    public StateManager pcGetStateManager ()
    {
        return pcStateManager;
    }

    /**
     * Without a StateManager the local version is boxed and returned; with one, the manager's own
     * notion of the version is returned instead.
     */
    public Object pcGetVersion ()
    {
        if (pcStateManager == null)
        {
            return new Long (version);
        }
        return pcStateManager.getVersion ();

    }

    /**
     * An attached manager decides its own successor through replaceStateManager; only an
     * unattached instance takes sm directly.
     */
    public void pcReplaceStateManager (StateManager sm) throws SecurityException
    {
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager (sm);
        }
        else
        {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId (FieldSupplier fs, Object oid)
    {
        throw new InternalException ();
    }

    public void pcCopyKeyFieldsToObjectId (Object oid)
    {
        throw new InternalException ();
    }

    /**
     * Reads the key from the IntId and stores it through the consumer at id's absolute index (0 +
     * pcInheritedFieldCount).
     */
    public void pcCopyKeyFieldsFromObjectId (FieldConsumer fc, Object oid)
    {
        IntId o = (IntId) oid;
        fc.storeIntField (0 + pcInheritedFieldCount, o.getId ());

    }

    public void pcCopyKeyFieldsFromObjectId (Object oid)
    {
        IntId o = (IntId) oid;
        this.id = o.getId ();

    }

    /**
     * Builds the identity from a string form of the key instead of from the id field.
     */
    public Object pcNewObjectIdInstance (Object o)
    {
        return new IntId (ToyBox.class, (String) o);

    }

    public Object pcNewObjectIdInstance ()
    {
        return new IntId (ToyBox.class, this.id);
    }

    /**
     * The externalization order of the fields.
     */
    private static String[] pcFieldNames = { "id", "ownerName", "toyList", "version" };

    /**
     * The declared types of the fields. -- in the order of the
     * pcFieldNames
     */
    private static Class<?>[] pcFieldTypes = new Class[] { Integer.TYPE, String.class, java.util.List.class, Long.TYPE };

    /**
     * The flag values of the fields. -- in the order of the
     * pcFieldNames
     */
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 5, 21 };

    /**
     * A reference to the PersistenceCapable superclass for this class. If null,
     * then no superclass is persistent.
     */
    private static Class<?> pcPCSuperclass;

    /**
     * No persistent superclass contributes fields, so absolute field indexes equal the local slots
     * 0 to 3.
     */
    private static int pcInheritedFieldCount = 0;
    static
    {
        // Runs once when the class loads; the names, types and flags arrays must stay in the same
        // slot order as the switches above.
        PCRegistry.register (ToyBox.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ToyBox",
                new ToyBox ());
    }

    /**
     * Transient, so it is not serialized; it is set when slot 3 is replaced or when pcSetversion
     * runs unmanaged.
     */
    protected transient boolean pcVersionInit;

    /**
     * Null while the instance is unmanaged; every pc helper branches on it.
     */
    protected transient StateManager pcStateManager;

    private static final int pcGetid (ToyBox instance)
    {
        if (instance.pcStateManager == null)
        {
            return instance.id;
        }
        else
        {
            int field = pcInheritedFieldCount + 0;
            instance.pcStateManager.accessingField (field);
            return instance.id;
        }
    }

    private static final void pcSetid (ToyBox instance, int val)
    {
        if (instance.pcStateManager == null)
        {
            instance.id = val;
        }
        else
        {
            // The old and new values are reported to the StateManager; this branch does not assign
            // id itself.
            instance.pcStateManager.settingIntField (instance, pcInheritedFieldCount + 0, instance.id, val, 0);
        }

    }

    private static final String pcGetownerName (ToyBox instance)
    {
        if (instance.pcStateManager == null)
        {
            return instance.ownerName;
        }
        else
        {
            int field = pcInheritedFieldCount + 1;
            instance.pcStateManager.accessingField (field);
            return instance.ownerName;
        }
    }

    private static final void pcSetownerName (ToyBox instance, String val)
    {
        if (instance.pcStateManager == null)
        {
            instance.ownerName = val;
        }
        else
        {
            instance.pcStateManager.settingStringField (instance, pcInheritedFieldCount + 1, instance.ownerName, val, 0);
        }

    }

    private static final List pcGettoyList (ToyBox instance)
    {
        if (instance.pcStateManager == null)
        {
            return instance.toyList;
        }
        else
        {
            int field = pcInheritedFieldCount + 2;
            instance.pcStateManager.accessingField (field);
            return instance.toyList;
        }
    }

    private static final void pcSettoyList (ToyBox instance, List val)
    {
        if (instance.pcStateManager == null)
        {
            instance.toyList = val;
        }
        else
        {
            instance.pcStateManager.settingObjectField (instance, pcInheritedFieldCount + 2, instance.toyList, val, 0);
        }

    }

    private static final long pcGetversion (ToyBox instance)
    {
        if (instance.pcStateManager == null)
        {
            return instance.version;
        }
        else
        {
            int field = pcInheritedFieldCount + 3;
            instance.pcStateManager.accessingField (field);
            return instance.version;
        }
    }

    private static final void pcSetversion (ToyBox instance, long val)
    {
        if (instance.pcStateManager == null)
        {
            instance.version = val;
            // An unmanaged version write also sets pcVersionInit, which pcIsDetached reads.
            instance.pcVersionInit = true;
        }
        else
        {
            instance.pcStateManager.settingLongField (instance, pcInheritedFieldCount + 3, instance.version, val, 0);
        }

    }

    /**
     * Managed instances ask the StateManager. Unmanaged ones report TRUE if a detached state other
     * than DESERIALIZED is set, if version is nonzero, or if pcVersionInit is set; otherwise they
     * return null for "unknown". For example, new ToyBox(5) with no manager returns null.
     */
    public Boolean pcIsDetached ()
    {
        if (pcStateManager != null)
        {
            if (pcStateManager.isDetached ())
            {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        else if (pcGetDetachedState () != null && pcGetDetachedState () != PersistenceCapable.DESERIALIZED)
        {
            return Boolean.TRUE;
        }
        // a set version marks the instance as detached
        else if (version != 0)
        {
            return Boolean.TRUE;
        }
        else if (pcVersionInit)
        {
            return Boolean.TRUE;
        }
        else
        {
            return null;
        }
    }

    public Object pcGetDetachedState ()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState (Object dState)
    {
        pcDetachedState = dState;
    }

    /**
     * Transient, so detached state set on one JVM is not carried over by Java serialization.
     */
    private transient Object pcDetachedState;


}
