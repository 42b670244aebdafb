/*
 * An entity whose two persistent fields, a FeatureIdXml id and a list of AttributeXml, are read
 * and written only through static helpers that check for an attached StateManager. With no state
 * manager, getters and setters touch the fields directly. Once one is attached, each read is
 * reported through accessingField and each write is handed to settingObjectField. The state
 * manager moves values in and out by absolute field index through pcReplaceField, pcProvideField
 * and pcCopyField, where index 0 is attributes and index 1 is id, the same order as pcFieldNames.
 * Identity is an ObjectId wrapping the id value, and the static initializer registers the field
 * metadata with PCRegistry.
 */
package org.apache.openjpa.persistence.embed;

import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

public class FeatureXml
    implements PersistenceCapable
{
    /**
     * Key field at managed index 1. pcNewObjectIdInstance wraps it in an ObjectId, and
     * pcCopyKeyFieldsFromObjectId restores it from one.
     */
    private FeatureIdXml id;
    private List<AttributeXml> attributes;

    public FeatureIdXml getId()
    {
        return pcGetid(this);
    }

    public void setId(FeatureIdXml id)
    {
        pcSetid(this, id);
    }

    public List<AttributeXml> getAttributes()
    {
        return pcGetattributes(this);
    }

    public void setAttributes(List<AttributeXml> attributes)
    {
        pcSetattributes(this, attributes);
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Resets both fields to null. pcNewInstance calls this only when its clear flag is true.
     */
    protected void pcClearFields()
    {
        attributes = null;
        id = null;
    }

    /**
     * Builds a fresh instance, attaches sm, then fills id from oid. oid must be an ObjectId, or
     * the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        org.apache.openjpa.persistence.embed.FeatureXml result = new org.apache.openjpa.persistence.embed.FeatureXml();
        if (clear)
        {
            result.pcClearFields();
        }
        // Assigned directly rather than through pcReplaceStateManager, since the new instance has
        // no manager to consult yet.
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        org.apache.openjpa.persistence.embed.FeatureXml result = new org.apache.openjpa.persistence.embed.FeatureXml();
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
        // Turns the absolute index into a local one. Because pcInheritedFieldCount is 0 the two
        // are equal, so pcReplaceField(1) reaches case 1 and takes a new id from the state
        // manager. A negative index, or 2 and above, throws IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
        case 0:
            attributes = (List)pcStateManager.replaceObjectField(this, index);
            return;

        case 1:
            id = (FeatureIdXml)pcStateManager.replaceObjectField(this, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Replaces the listed indexes in order. An invalid index throws partway through, and the
     * fields before it stay replaced.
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
        // Mirror of pcReplaceField: the current value of the indexed field is given to the state
        // manager instead of taken from it.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
        case 0:
            pcStateManager.providedObjectField(this, index, attributes);
            return;

        case 1:
            pcStateManager.providedObjectField(this, index, id);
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

    protected void pcCopyField(FeatureXml obj, int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
        case 0:
            // Copies the reference, so both objects then share the same list instance.
            attributes = obj.attributes;
            return;

        case 1:
            id = obj.id;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObject, int fields[])
    {
        // Both instances must share one non-null state manager. A different manager throws
        // IllegalArgumentException. When both have none, the first check passes and the second
        // throws IllegalStateException. A fromObject that is not a FeatureXml fails the cast.
        org.apache.openjpa.persistence.embed.FeatureXml o = (org.apache.openjpa.persistence.embed.FeatureXml)fromObject;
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

    public Object pcGetGenericContext()
    {
        // This and the status queries below answer null or false when no state manager is
        // attached, and otherwise delegate to it.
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
            // Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty, so the
            // answer comes after that check.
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
        // If a manager is already attached, it decides the successor through replaceStateManager,
        // and its return value is kept. Otherwise sm is taken as given, null included.
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else
        {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid)
    {
        // Both overloads throw InternalException for any input, so this class never writes its key
        // into an object id.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid)
    {
        // Unwraps the key from the ObjectId and stores it into the consumer at absolute index 1,
        // the id slot.
        org.apache.openjpa.util.ObjectId o = (org.apache.openjpa.util.ObjectId)oid;
        Object koid = o.getId();
        fc.storeObjectField(1 + pcInheritedFieldCount, koid);
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        // Same unwrapping, but the value is written straight into id without notifying any state
        // manager.
        org.apache.openjpa.util.ObjectId o = (org.apache.openjpa.util.ObjectId)oid;
        FeatureIdXml koid = (FeatureIdXml)o.getId();
        id = koid;
    }

    public Object pcNewObjectIdInstance(Object oid)
    {
        // Throws IllegalArgumentException whatever oid is, so no id can be built from a string
        // form here.
        throw new IllegalArgumentException("The id type \"class org.apache.openjpa.util.ObjectId\" specified by persistent type \"class org.apache.openjpa.persistence.embed.FeatureXml\" does not have a public class org.apache.openjpa.util.ObjectId(String) or class org.apache.openjpa.util.ObjectId(Class, String) constructor.");
    }

    public Object pcNewObjectIdInstance()
    {
        // Wraps the current id, which may be null, together with this class.
        return new ObjectId(org.apache.openjpa.persistence.embed.FeatureXml.class, id);
    }

    private static final List pcGetattributes(FeatureXml inst)
    {
        // With no manager, returns the field directly. Otherwise the access at absolute index 0 is
        // reported through accessingField first, then the field is returned.
        if (inst.pcStateManager == null)
        {
            return inst.attributes;
        } else
        {
            int i = pcInheritedFieldCount + 0;
            inst.pcStateManager.accessingField(i);
            return inst.attributes;
        }
    }

    private static final void pcSetattributes(FeatureXml inst, List arg)
    {
        // The field is assigned here only without a manager. Otherwise old and new values go to
        // settingObjectField, and this method leaves the field unwritten.
        if (inst.pcStateManager == null)
        {
            inst.attributes = arg;
        } else
        {
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.attributes, arg, 0);
        }
    }

    private static final FeatureIdXml pcGetid(FeatureXml inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.id;
        } else
        {
            // Same pattern as pcGetattributes, reporting absolute index 1.
            int i = pcInheritedFieldCount + 1;
            inst.pcStateManager.accessingField(i);
            return inst.id;
        }
    }

    private static final void pcSetid(FeatureXml inst, FeatureIdXml arg)
    {
        if (inst.pcStateManager == null)
        {
            inst.id = arg;
        } else
        {
            // As in pcSetattributes: with a manager attached, id is not assigned here.
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.id, arg, 0);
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
        // Three-valued result. With a manager, returns its isDetached answer. Otherwise returns
        // TRUE when detached state is set and is not the DESERIALIZED marker. In every other case
        // returns null, because pcisDetachedStateDefinitive returns false, so FALSE never comes
        // from here without a manager.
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
     * The order fixes the managed indexes: 0 is attributes and 1 is id. pcFieldTypes and
     * pcFieldFlags must follow the same order.
     */
    private static final String pcFieldNames[] = {
        "attributes", "id"
    };
    private static final Class pcFieldTypes[] = {
        java.util.List.class, org.apache.openjpa.persistence.embed.FeatureIdXml.class
    };
    private static final byte pcFieldFlags[] = {
        5, 26
    };
    private static final Class pcPCSuperclass = null;
    /**
     * Both transient fields are skipped by Java serialization, so a deserialized copy starts with
     * no state manager and no detached state.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    /**
     * Zero because pcPCSuperclass is null, so absolute and local indexes coincide.
     */
    private static int pcInheritedFieldCount = 0;

    static 
    {
        // Runs once when the class loads. Registers names, types, flags, the null superclass, the
        // alias "FeatureXml" and one instance built by the default constructor.
        PCRegistry.register(org.apache.openjpa.persistence.embed.FeatureXml.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "FeatureXml", new FeatureXml());
    }
}
