/*
 * An entity with an int id and a map from image names to file names. Every read or write goes
 * through static helpers that notify an attached StateManager or, when none is attached, access
 * the fields directly. addImage, removeImage and getImage all fetch the map through pcGetimages
 * and then work on it in place. The state manager exchanges values by absolute index, where 0 is
 * id and 1 is images, through pcReplaceField, pcProvideField and pcCopyField. Identity is an IntId
 * built from id, and the static initializer registers the metadata with PCRegistry.
 */
package org.apache.openjpa.persistence.embed;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

public class ItemXml
    implements PersistenceCapable
{
    int id;
    Map images;

    public ItemXml()
    {
        // Starts every instance with an empty HashMap. When pcClearFields runs afterwards, the map
        // is set back to null until a value is set or replaced.
        images = new HashMap();
    }

    public int getId()
    {
        return pcGetid(this);
    }

    public void setId(int id)
    {
        pcSetid(this, id);
    }

    public Map getImages()
    {
        return pcGetimages(this);
    }

    public void addImage(String name, String fileName)
    {
        // Reading through pcGetimages lets an attached manager see the access before the map is
        // changed. Putting an existing name replaces its file name.
        pcGetimages(this).put(name, fileName);
    }

    public void removeImage(String name)
    {
        // Removing a name that is absent leaves the map unchanged.
        pcGetimages(this).remove(name);
    }

    public String getImage(String name)
    {
        // Returns null when the name has no entry. A non-String value stored in the map makes the
        // cast throw.
        return (String)pcGetimages(this).get(name);
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Sets id to 0 and images to null, discarding the map made by the constructor. pcNewInstance
     * calls this only when clear is true.
     */
    protected void pcClearFields()
    {
        id = 0;
        images = null;
    }

    /**
     * oid must be an IntId. Its int key is copied into id after sm is attached.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        ItemXml result = new ItemXml();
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
        ItemXml result = new ItemXml();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 2;
    }

    public void pcReplaceField(int index)
    {
        // With pcInheritedFieldCount at 0, index 0 takes a new int id from the manager and index 1
        // a new map. Any other index throws IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
        case 0:
            id = pcStateManager.replaceIntField(this, index);
            return;

        case 1:
            images = (Map)pcStateManager.replaceObjectField(this, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Processed in order. An invalid index throws after the earlier fields were already replaced.
     */
    public void pcReplaceFields(int fields[])
    {
        for (int i = 0; i < fields.length; i++)
        {
            pcReplaceField(fields[i]);
        }

    }

    public void pcProvideField(int index)
    {
        // Same index mapping as pcReplaceField, but hands the current values to the state manager.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
        case 0:
            pcStateManager.providedIntField(this, index, id);
            return;

        case 1:
            pcStateManager.providedObjectField(this, index, images);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int fields[])
    {
        for (int i = 0; i < fields.length; i++)
        {
            pcProvideField(fields[i]);
        }

    }

    protected void pcCopyField(ItemXml obj, int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
        case 0:
            id = obj.id;
            return;

        case 1:
            // Copies the map reference, so both objects share one map afterwards.
            images = obj.images;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObject, int fields[])
    {
        // A different state manager throws IllegalArgumentException. If both have none,
        // IllegalStateException is thrown.
        ItemXml o = (ItemXml)fromObject;
        if (o.pcStateManager != pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++)
        {
            pcCopyField(o, fields[i]);
        }

    }

    /**
     * This and the queries below return null or false without a manager, and otherwise delegate.
     */
    public Object pcGetGenericContext()
    {
        return pcStateManager != null ? pcStateManager.getGenericContext() :null;
    }

    public Object pcFetchObjectId()
    {
        return pcStateManager != null ? pcStateManager.fetchObjectId() :null;
    }

    public boolean pcIsDeleted()
    {
        return pcStateManager != null ? pcStateManager.isDeleted() :false;
    }

    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            StateManager sm = pcStateManager;
            // dirtyCheck runs on the manager before isDirty is read.
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew()
    {
        return pcStateManager != null ? pcStateManager.isNew() :false;
    }

    public boolean pcIsPersistent()
    {
        return pcStateManager != null ? pcStateManager.isPersistent() :false;
    }

    public boolean pcIsTransactional()
    {
        return pcStateManager != null ? pcStateManager.isTransactional() :false;
    }

    public boolean pcSerializing()
    {
        return pcStateManager != null ? pcStateManager.serializing() :false;
    }

    public void pcDirty(String fieldName)
    {
        if (pcStateManager != null)
        {
            pcStateManager.dirty(fieldName);
        }
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        return pcStateManager != null ? pcStateManager.getVersion() :null;
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        // An existing manager chooses its successor through replaceStateManager. With none
        // attached, sm is assigned as given.
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else
        {
            pcStateManager = sm;
        }
    }

    /**
     * Both overloads throw InternalException for any input.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid)
    {
        // Stores the int key at absolute index 0, the id slot, in the consumer.
        IntId o = (IntId)oid;
        int koid = o.getId();
        fc.storeIntField(0 + pcInheritedFieldCount, koid);
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        // Writes id directly, without notifying any state manager.
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId)oid;
        int koid = o.getId();
        id = koid;
    }

    public Object pcNewObjectIdInstance(Object oid)
    {
        // oid must be a String, or the cast throws ClassCastException. The IntId is built from
        // that string form for this class.
        IntId o = new IntId(org.apache.openjpa.persistence.embed.ItemXml.class, (String)oid);
        return o;
    }

    public Object pcNewObjectIdInstance()
    {
        // For example, id 7 gives an IntId for ItemXml holding 7.
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.embed.ItemXml.class, id);
    }

    /**
     * Package-private, so other classes in the package can use it. With a manager, reports access
     * at index 0 before returning id.
     */
    static final int pcGetid(ItemXml inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.id;
        } else
        {
            int i = pcInheritedFieldCount + 0;
            inst.pcStateManager.accessingField(i);
            return inst.id;
        }
    }

    /**
     * With a manager, passes old and new values to settingIntField and does not assign id here.
     */
    static final void pcSetid(ItemXml inst, int arg)
    {
        if (inst.pcStateManager == null)
        {
            inst.id = arg;
        } else
        {
            inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.id, arg, 0);
        }
    }

    /**
     * With a manager, reports access at index 1, then returns the map itself, not a copy.
     */
    static final Map pcGetimages(ItemXml inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.images;
        } else
        {
            int i = pcInheritedFieldCount + 1;
            inst.pcStateManager.accessingField(i);
            return inst.images;
        }
    }

    /**
     * Without a manager, assigns directly. Otherwise the change goes to settingObjectField and
     * images is left unassigned here.
     */
    static final void pcSetimages(ItemXml inst, Map arg)
    {
        if (inst.pcStateManager == null)
        {
            inst.images = arg;
        } else
        {
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.images, arg, 0);
        }
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object o)
    {
        pcDetachedState = o;
    }

    public Boolean pcIsDetached()
    {
        // With no manager and no detached state, returns null rather than FALSE, since
        // pcisDetachedStateDefinitive returns false.
        if (pcStateManager != null)
        {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
        {
            return Boolean.TRUE;
        }
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    /**
     * The order sets the indexes: id is 0 and images is 1. The types and flags arrays follow the
     * same order.
     */
    private static final String pcFieldNames[] = {
        "id", "images"
    };
    private static final Class pcFieldTypes[] = {
        Integer.TYPE, java.util.Map.class
    };
    private static final byte pcFieldFlags[] = {
        26, 5
    };
    private static final Class pcPCSuperclass = null;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    /**
     * Zero because there is no persistent superclass, so absolute and local indexes match.
     */
    private static int pcInheritedFieldCount = 0;

    static 
    {
        // Registers the metadata once at class load, along with one instance whose constructor
        // allocates an empty map.
        PCRegistry.register(org.apache.openjpa.persistence.embed.ItemXml.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ItemXml", new ItemXml());
    }
}
