/*
 * A mapped superclass with no persistent fields. It registers empty name, type and flag arrays
 * with PCRegistry and reports a managed field count of 0. Every per-field callback rejects every
 * index with IllegalArgumentException, so only empty index arrays pass through the bulk methods.
 * State, identity and detachment queries delegate to pcStateManager when it is set, and return
 * null or false when it is not.
 */
package org.apache.openjpa.persistence.inheritance.mappedsuperclass;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@jakarta.persistence.MappedSuperclass()
public class SharedName1 implements org.apache.openjpa.enhance.PersistenceCapable
{

    private static int pcInheritedFieldCount = 0;
    /**
     * The empty arrays all have length 0, matching pcGetManagedFieldCount; a field added here
     * would need an entry in each array and a case in each switchless method.
     */
    private static String[] pcFieldNames = new String[0];
    private static Class[] pcFieldTypes = new Class[0];
    private static byte[] pcFieldFlags = new byte[0];
    private static Class pcPCSuperclass;
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    private transient Object pcDetachedState;

    static
    {
        // Registration builds an instance during class load, so the no-arg constructor must not
        // depend on later setup; pcPCSuperclass is still null here.
        org.apache.openjpa.enhance.PCRegistry.register(SharedName1.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "SharedName1", (PersistenceCapable) new SharedName1());
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * There are no fields to reset.
     */
    protected void pcClearFields()
    {}

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        SharedName1 o = new SharedName1();
        if (clear)
        {
            o.pcClearFields();
        }
        o.pcStateManager = sm;
        // This call does nothing in this class, so the oid argument is ignored.
        o.pcCopyKeyFieldsFromObjectId(oid);
        return o;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        SharedName1 o = new SharedName1();
        if (clear)
        {
            o.pcClearFields();
        }
        o.pcStateManager = sm;
        return o;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 0;
    }

    public void pcReplaceField(int fieldIndex)
    {
        // With no fields, every index fails: negative ones at the first check and all others at
        // the second, for example index 0 gives IllegalArgumentException.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fieldIndices)
    {
        // An empty array returns with no effect, while any element makes pcReplaceField throw on
        // the first pass.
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
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices)
    {
        for (int i = 0; i < fieldIndices.length; i++)
        {
            // As with replacement, only an empty array succeeds.
            pcProvideField(fieldIndices[i]);
        }
    }

    protected void pcCopyField(SharedName1 o, int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObject, int[] fieldIndices)
    {
        SharedName1 o = (SharedName1) fromObject;
        // The managers must match and be non-null even when nothing is copied; with an empty
        // fieldIndices and a shared manager the call simply returns.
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
        // The same manager reference is used for both the dirty check and the isDirty result.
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
            // The current manager decides what replaces it; only a null manager is overwritten
            // directly.
            pcStateManager = pcStateManager.replaceStateManager(sm);
        }
        else
        {
            pcStateManager = sm;
        }
    }

    /**
     * There are no key fields, so the key-copy methods are empty, and the id factories below
     * return null.
     */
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

    public Boolean pcIsDetached()
    {
        // With no manager, a non-null detached state other than DESERIALIZED yields TRUE;
        // otherwise the result is null, because pcisDetachedStateDefinitive returns false.
        if (pcStateManager != null)
        {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        {
            return Boolean.TRUE;
        }
        else if (!pcisDetachedStateDefinitive())
        {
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

    /**
     * pcDetachedState is transient, so it is not kept by default Java serialization.
     */
    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }
}
