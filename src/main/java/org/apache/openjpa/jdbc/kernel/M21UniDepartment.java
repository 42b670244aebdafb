/*
 * Implements OpenJPA's PersistenceCapable contract by hand for a department entity keyed by a
 * String deptid, with name, costCode and a primitive int version. The public accessors go through
 * static pcGet/pcSet helpers, which use the field directly when no StateManager is attached and
 * otherwise notify the manager. The manager exchanges values by absolute index through
 * pcProvideField and pcReplaceField, in the alphabetical order of pcFieldNames (costCode, deptid,
 * name, version). The metadata arrays are filled in the first static block, and the class is
 * registered with PCRegistry in the second. Object ids are StringId instances built from or copied
 * into deptid.
 */
package org.apache.openjpa.jdbc.kernel;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

@Entity
public class M21UniDepartment implements PersistenceCapable
{

    /**
     * Managed field at relative index 1. pcCopyKeyFieldsFromObjectId fills it from a StringId.
     */
    @Id
    private String deptid;
    /**
     * Package-private, as are pcGetname and pcSetname. Code in this package can therefore reach
     * the field and its helpers as well as the public accessors. It is managed field index 2.
     */
    String name;
    /**
     * Managed field at relative index 3. Because it is a primitive, its cleared or unset value is
     * 0, not null.
     */
    @Version
    private int version;

    /**
     * pcNewInstance and the registration prototype both construct instances through this
     * constructor.
     */
    public M21UniDepartment()
    {
    }

    public String getDeptid()
    {
        return pcGetdeptid(this);
    }

    public void setDeptid(String deptid)
    {
        pcSetdeptid(this, deptid);
    }

    public int getVersion()
    {
        return pcGetversion(this);
    }

    /**
     * Routed through pcSetversion. Without a manager, this also marks the version as initialized.
     */
    public void setVersion(int version)
    {
        pcSetversion(this, version);
    }

    /**
     * costCode is declared near the end of the class and is managed field index 0.
     */
    public String getCostCode()
    {
        return pcGetcostCode(this);
    }

    public void setCostCode(String costCode)
    {
        pcSetcostCode(this, costCode);
    }

    public String getName()
    {
        return pcGetname(this);
    }

    public void setName(String name)
    {
        pcSetname(this, name);
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * version resets to 0 because an int cannot be null.
     */
    protected void pcClearFields()
    {
        costCode = null;
        deptid = null;
        name = null;
        version = 0;
    }

    /**
     * The explicit flag plays the role of clear. The key from oid is copied after the manager is
     * attached, so deptid is set even when clear is used. oid must be a StringId.
     */
    public PersistenceCapable pcNewInstance(StateManager pcsm, Object oid, boolean explicit)
    {
        M21UniDepartment pc = new M21UniDepartment();
        if(explicit)
            pc.pcClearFields();
        pc.pcStateManager = pcsm;
        pc.pcCopyKeyFieldsFromObjectId(oid);
        return pc;
    }

    public PersistenceCapable pcNewInstance(StateManager pcsm, boolean clear)
    {
        M21UniDepartment pc = new M21UniDepartment();
        if(clear)
            pc.pcClearFields();
        pc.pcStateManager = pcsm;
        return pc;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 4;
    }

    /**
     * Any relative index other than 0 to 3, negative ones included, falls through to the
     * IllegalArgumentException. For example, index 3 reads replaceIntField into version and sets
     * pcVersionInit. The manager must be attached.
     */
    public void pcReplaceField(int index)
    {
        switch(index - pcInheritedFieldCount)
        {
        case 0:
            costCode = pcStateManager.replaceStringField(this, index);
            return;

        case 1:
            deptid = pcStateManager.replaceStringField(this, index);
            return;

        case 2:
            name = pcStateManager.replaceStringField(this, index);
            return;

        case 3:
            version = pcStateManager.replaceIntField(this, index);
            pcVersionInit = true;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int fields[])
    {
        for(int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);

    }

    /**
     * Hands one field's value to the manager, using providedIntField for the int version and
     * providedStringField for the others.
     */
    public void pcProvideField(int index)
    {
        switch(index - pcInheritedFieldCount)
        {
        case 0:
            pcStateManager.providedStringField(this, index, costCode);
            return;

        case 1:
            pcStateManager.providedStringField(this, index, deptid);
            return;

        case 2:
            pcStateManager.providedStringField(this, index, name);
            return;

        case 3:
            pcStateManager.providedIntField(this, index, version);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int fields[])
    {
        for(int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);

    }

    /**
     * Copies straight from obj's field with no manager notification. The index mapping matches
     * pcReplaceField.
     */
    protected void pcCopyField(M21UniDepartment obj, int index)
    {
        switch(index - pcInheritedFieldCount)
        {
        case 0:
            costCode = obj.costCode;
            return;

        case 1:
            deptid = obj.deptid;
            return;

        case 2:
            name = obj.name;
            return;

        case 3:
            version = obj.version;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The manager check comes before the null check. Both come before any copy, so a rejected call
     * copies nothing.
     */
    public void pcCopyFields(Object obj, int fields[])
    {
        M21UniDepartment objM21UniDepartment = (M21UniDepartment)obj;
        if(objM21UniDepartment.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        StateManager sm = pcStateManager;
        if(sm == null)
            throw new IllegalStateException();
        for(int i = 0; i < fields.length; i++)
            pcCopyField(objM21UniDepartment, fields[i]);

    }

    /**
     * This query and the ones after it yield null or false when no manager is attached, and
     * otherwise delegate to it.
     */
    public Object pcGetGenericContext()
    {
        StateManager sm = pcStateManager;
        return sm != null ? sm.getGenericContext() : null;
    }

    public Object pcFetchObjectId()
    {
        StateManager sm = pcStateManager;
        return sm != null ? sm.fetchObjectId() : null;
    }

    public boolean pcIsDeleted()
    {
        StateManager sm = pcStateManager;
        return sm != null ? sm.isDeleted() : false;
    }

    public boolean pcIsDirty()
    {
        if(pcStateManager == null)
            return false;
        StateManager pc = pcStateManager;
        RedefinitionHelper.dirtyCheck(pc);
        return pc.isDirty();
    }

    public boolean pcIsNew()
    {
        StateManager sm = pcStateManager;
        return sm != null ? sm.isNew() : false;
    }

    public boolean pcIsPersistent()
    {
        StateManager sm = pcStateManager;
        return sm != null ? sm.isPersistent() : false;
    }

    public boolean pcIsTransactional()
    {
        StateManager sm = pcStateManager;
        return sm != null ? sm.isTransactional() : false;
    }

    public boolean pcSerializing()
    {
        StateManager sm = pcStateManager;
        return sm != null ? sm.serializing() : false;
    }

    public void pcDirty(String fieldName)
    {
        StateManager sm = pcStateManager;
        if(sm != null)
            sm.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    /**
     * When unmanaged, boxes the int. For example, a fresh instance yields Integer 0, never null.
     */
    public Object pcGetVersion()
    {
        StateManager sm = pcStateManager;
        return sm != null ? sm.getVersion() : new Integer(version);
    }

    /**
     * An attached manager picks its own replacement through replaceStateManager. sm is stored
     * directly only when none is attached.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        if(pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Both ToObjectId variants throw InternalException. Keys are only copied from an object id
     * into the instance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    /**
     * Stores the StringId's id into field 1 (deptid) through the consumer.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid)
    {
        StringId o = (StringId)oid;
        fm.storeStringField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        StringId o = (StringId)oid;
        deptid = o.getId();
    }

    /**
     * The key must be a String, or the cast throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object o)
    {
        return new StringId(M21UniDepartment.class, (String)o);
    }

    public Object pcNewObjectIdInstance()
    {
        return new StringId(M21UniDepartment.class, deptid);
    }

    /**
     * The getter pattern: when managed, report access to index inherited count plus position (0
     * here), then return the field.
     */
    private static final String pcGetcostCode(M21UniDepartment pc)
    {
        if(pc.pcStateManager == null)
            return pc.costCode;
        int field = pcInheritedFieldCount + 0;
        pc.pcStateManager.accessingField(field);
        return pc.costCode;
    }

    /**
     * When managed, the manager receives the old and new value. This setter does not assign the
     * field.
     */
    private static final void pcSetcostCode(M21UniDepartment pc, String val)
    {
        if(pc.pcStateManager == null)
        {
            pc.costCode = val;
            return;
        } else
        {
            pc.pcStateManager.settingStringField(pc, pcInheritedFieldCount + 0, pc.costCode, val, 0);
            return;
        }
    }

    private static final String pcGetdeptid(M21UniDepartment pc)
    {
        if(pc.pcStateManager == null)
        {
            return pc.deptid;
        } else
        {
            int field = pcInheritedFieldCount + 1;
            pc.pcStateManager.accessingField(field);
            return pc.deptid;
        }
    }

    private static final void pcSetdeptid(M21UniDepartment pc, String val)
    {
        if(pc.pcStateManager == null)
        {
            pc.deptid = val;
            return;
        } else
        {
            pc.pcStateManager.settingStringField(pc, pcInheritedFieldCount + 1, pc.deptid, val, 0);
            return;
        }
    }

    /**
     * Package-private, unlike the other helpers, so same-package code can use the managed access
     * path for name.
     */
    static final String pcGetname(M21UniDepartment pc)
    {
        if(pc.pcStateManager == null)
        {
            return pc.name;
        } else
        {
            int field = pcInheritedFieldCount + 2;
            pc.pcStateManager.accessingField(field);
            return pc.name;
        }
    }

    static final void pcSetname(M21UniDepartment pc, String val)
    {
        if(pc.pcStateManager == null)
        {
            pc.name = val;
            return;
        } else
        {
            pc.pcStateManager.settingStringField(pc, pcInheritedFieldCount + 2, pc.name, val, 0);
            return;
        }
    }

    private static final int pcGetversion(M21UniDepartment pc)
    {
        if(pc.pcStateManager == null)
        {
            return pc.version;
        } else
        {
            int field = pcInheritedFieldCount + 3;
            pc.pcStateManager.accessingField(field);
            return pc.version;
        }
    }

    /**
     * Setting the version without a manager also marks pcVersionInit, which pcIsDetached later
     * relies on.
     */
    private static final void pcSetversion(M21UniDepartment pc, int val)
    {
        if(pc.pcStateManager == null)
        {
            pc.version = val;
            pc.pcVersionInit = true;
            return;
        } else
        {
            pc.pcStateManager.settingIntField(pc, pcInheritedFieldCount + 3, pc.version, val, 0);
            return;
        }
    }

    /**
     * When unmanaged, the checks run in order: detached state other than DESERIALIZED, then a
     * nonzero version, then pcVersionInit. For example, version 2 gives TRUE. If version is 0 and
     * pcVersionInit is false, the result is null rather than FALSE.
     */
    public Boolean pcIsDetached()
    {
        if(pcStateManager != null)
        {
            if(pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        if(pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if(version != 0)
            return Boolean.TRUE;
        return pcVersionInit ? Boolean.TRUE : null;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }

    private String costCode;
    /**
     * Explicitly 0, so absolute field indexes equal positions in pcFieldNames.
     */
    private static int pcInheritedFieldCount = 0;
    private static String pcFieldNames[] = {
        "costCode", "deptid", "name", "version"
    };
    /**
     * pcFieldTypes and pcFieldFlags are assigned in the static block below, parallel to
     * pcFieldNames.
     */
    private static Class pcFieldTypes[];
    private static byte pcFieldFlags[];
    private static Class pcPCSuperclass;
    protected transient boolean pcVersionInit;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static 
    {
        // Integer.TYPE is the class of primitive int, matching the version field's declared type.
        pcFieldTypes = (new Class[] {
            String.class, String.class, String.class, Integer.TYPE
        });
        pcFieldFlags = (new byte[] {
            26, 26, 26, 21
        });
        pcPCSuperclass = null;
    }

    // Registration must run after the metadata arrays above are initialized.
    static 
    {
        // Building the prototype instance here does not rerun static initialization, because the
        // class is already initializing on this thread.
        Class c = M21UniDepartment.class;
        String names[] = pcFieldNames;
        Class types[] = pcFieldTypes;
        byte flags[] = pcFieldFlags;
        Class pc = pcPCSuperclass;
        String alias = "M21UniDepartment";
        M21UniDepartment inst = new M21UniDepartment();
        PCRegistry.register(c, names, types, flags, pc, alias, inst);
    }
}
