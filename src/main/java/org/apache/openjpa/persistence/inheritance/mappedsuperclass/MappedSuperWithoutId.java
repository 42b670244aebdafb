/*
 * A mapped superclass holding one persistent String, description, whose reads and writes go
 * through an attached StateManager when pcStateManager is set and touch the field directly when it
 * is null. The static block registers the field names, types and flags with PCRegistry, together
 * with a sample instance. Field-level callbacks take an absolute index and subtract
 * pcInheritedFieldCount to get a local slot, and slot 0 is description. Lifecycle queries delegate
 * to the manager and fall back to null or false when it is absent. The key-copy methods do nothing
 * and the object-id factories return null.
 */
package org.apache.openjpa.persistence.inheritance.mappedsuperclass;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/** 
 * MappedSuperclass without identity
 * 
 */
@jakarta.persistence.MappedSuperclass()
public class MappedSuperWithoutId implements org.apache.openjpa.enhance.PersistenceCapable
{

    /**
     * Slot 0 in the parallel arrays pcFieldNames, pcFieldTypes and pcFieldFlags, so those three
     * arrays must stay the same length and order.
     */
    private String description;
    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames = new String[] { "description" };
    private static Class[] pcFieldTypes = new Class[] { java.lang.String.class };
    private static byte[] pcFieldFlags = new byte[] { 26 };
    private static Class pcPCSuperclass;
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    private transient Object pcDetachedState;

    static
    {
        // Runs once at class load and builds an instance here, so the no-arg constructor must work
        // before anything else is set up; pcPCSuperclass is never assigned and is passed as null.
        org.apache.openjpa.enhance.PCRegistry.register(MappedSuperWithoutId.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "MappedSuperWithoutId", (PersistenceCapable) new MappedSuperWithoutId());
    }

    /**
     * @return the desc
     */
    public String getDesc()
    {
        // Reading through pcGetdescription lets a managed instance tell its manager about the
        // access before the value is returned.
        return pcGetdescription(this);
    }

    /**
     * @param desc
     *            the desc to set
     */
    public void setDesc(String desc)
    {
        // Writing through pcSetdescription hands a managed instance's change to its manager
        // instead of assigning the field directly.
        pcSetdescription(this, desc);
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    protected void pcClearFields()
    {
        description = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        MappedSuperWithoutId o = new MappedSuperWithoutId();
        if (clear)
        {
            o.pcClearFields();
        }
        o.pcStateManager = sm;
        // This is a no-op in this class, so oid has no effect on the new instance.
        o.pcCopyKeyFieldsFromObjectId(oid);
        return o;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        MappedSuperWithoutId o = new MappedSuperWithoutId();
        if (clear)
        {
            o.pcClearFields();
        }
        o.pcStateManager = sm;
        return o;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 1;
    }

    public void pcReplaceField(int fieldIndex)
    {
        // Example: with pcInheritedFieldCount 0, index 0 maps to case 0 (description), while index
        // 1 or -1 throws IllegalArgumentException.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
        case 0:
            // Takes the new value from the manager, passing this instance and the absolute index,
            // not the local slot.
            this.description = (java.lang.String) pcStateManager.replaceStringField(this, fieldIndex);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fieldIndices)
    {
        // Processes indices in order and stops at the first bad one, so earlier fields stay
        // replaced; a null array throws NullPointerException.
        for (int i = 0; i < fieldIndices.length; i++)
        {
            pcReplaceField(fieldIndices[i]);
        }
    }

    public void pcProvideField(int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
        case 0:
            // Pushes the current value out to the manager under the absolute index.
            pcStateManager.providedStringField(this, fieldIndex, this.description);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices)
    {
        for (int i = 0; i < fieldIndices.length; i++)
        {
            pcProvideField(fieldIndices[i]);
        }
    }

    protected void pcCopyField(MappedSuperWithoutId o, int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
        case 0:
            // Copies the reference as-is from the other instance, with no manager notification.
            this.description = o.description;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObject, int[] fieldIndices)
    {
        // A source of another type fails this cast with ClassCastException. Both instances must
        // share one manager, and it must be non-null: a mismatch gives IllegalArgumentException,
        // and two unmanaged instances give IllegalStateException.
        MappedSuperWithoutId o = (MappedSuperWithoutId) fromObject;
        if (o.pcStateManager != pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldIndices.length; i++)
        {
            pcCopyField(o, fieldIndices[i]);
        }
    }

    public Object pcGetGenericContext()
    {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
            return false;
        // A local copy makes dirtyCheck and isDirty act on the same manager object.
        StateManager tempSM = pcStateManager;
        RedefinitionHelper.dirtyCheck(tempSM);
        return tempSM.isDirty();
    }

    public boolean pcIsNew()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException
    {
        if (pcStateManager != null)
        {
            // An existing manager chooses its own replacement; only an unmanaged instance takes sm
            // directly.
            pcStateManager = pcStateManager.replaceStateManager(sm);
        }
        else
        {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid)
    {}

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {}

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid)
    {}

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {}

    public Object pcNewObjectIdInstance()
    {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid)
    {
        return null;
    }

    private static final String pcGetdescription(MappedSuperWithoutId inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.description;
        }
        // The absolute index is pcInheritedFieldCount + 0, which is 0 here, and the manager is
        // told of the access before the field is read.
        int i = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(i);
        return inst.description;
    }

    private static final void pcSetdescription(MappedSuperWithoutId inst, java.lang.String val)
    {
        if (inst.pcStateManager == null)
        {
            inst.description = val;
            return;
        }
        // On this path the method does not assign description itself; it passes the absolute
        // index, the old value and the new value to settingStringField.
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.description, val, 0);
    }

    public Boolean pcIsDetached()
    {
        if (pcStateManager != null)
        {
            // A managed instance gets a definite TRUE or FALSE from its manager. Unmanaged, a
            // detached state other than the DESERIALIZED marker means TRUE.
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        {
            return Boolean.TRUE;
        }
        else if (!pcisDetachedStateDefinitive())
        {
            // pcisDetachedStateDefinitive returns false, so an unmanaged instance with no usable
            // detached state reports null (unknown) rather than FALSE.
            return null;
        }
        else
        {
            return Boolean.FALSE;
        }
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }
}
