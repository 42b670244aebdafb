package org.apache.openjpa.persistence.detachment.model;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="FieldAccessNoDetachedState")
public class NoDetachedStateEntityFieldAccess implements PersistenceCapable
{
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    int id;

    @Version
    int version;

    @Basic
    String string;

    @ManyToOne
    NoDetachedStateEntityPropertyAccess relationship;

    public void setString(String s)
    {
        pcSetstring(this, s);
    }

    public void setRelationship(NoDetachedStateEntityPropertyAccess r)
    {
        pcSetrelationship(this, r);
    }

    public NoDetachedStateEntityPropertyAccess getRelationship()
    {
        return pcGetrelationship(this);
    }

// Do not edit below this line

    private transient Object pcDetachedState;

    // from PersistenceCapable
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    ///////////////////
    // fields
    ///////////////////

    // inheritence support
    private static int pcInheritedFieldCount;

    private static String[] pcFieldNames =
    {
        "id",
        "relationship",
        "string",
        "version"
    };

    private static Class[] pcFieldTypes =
    {
        Integer.TYPE,
        org.apache.openjpa.persistence.detachment.model.NoDetachedStateEntityPropertyAccess.class,
        String.class,
        Integer.TYPE
    };

    private static byte[] pcFieldFlags =
    {
        26,
        10,
        26,
        21
    };

    private static Class pcPCSuperclass;

    // set once the version field has been assigned
    protected transient boolean pcVersionInit;



    // from Persistence Capable
    protected transient StateManager pcStateManager;

    static
    {
        PCRegistry.register(
            NoDetachedStateEntityFieldAccess.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "NoDetachedStateEntityFieldAccess",
            new NoDetachedStateEntityFieldAccess());
    }

    ////////////////////////////////
    // methods required by openjpa
    ////////////////////////////////

    protected void pcClearFields()
    {
        this.id = 0;
        this.relationship = null;
        this.string = null;
        this.version = 0;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        NoDetachedStateEntityFieldAccess result =
            new NoDetachedStateEntityFieldAccess();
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
        NoDetachedStateEntityFieldAccess result =
            new NoDetachedStateEntityFieldAccess();
        if (clear)
        {
            result.pcClearFields();
        }

        result.pcStateManager = sm;

        return result;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 4;
    }

    public void pcReplaceField(int field)
    {
        switch (field - pcInheritedFieldCount)
        {
            case 0:
                this.id = this.pcStateManager.replaceIntField(this, field);
                return;

            case 1:
                this.relationship = (org.apache.openjpa.persistence.detachment.model.NoDetachedStateEntityPropertyAccess) this.pcStateManager.replaceObjectField(this,
                    field);
                return;

            case 2:
                this.string = this.pcStateManager.replaceStringField(this, field);
                return;

            case 3:
                this.version = this.pcStateManager.replaceIntField(this, field);
                this.pcVersionInit = true;
                return;

            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] field)
    {
        for (int i = 0; i < field.length; i++)
        {
            pcReplaceField(field[i]);
        }
    }

    public void pcProvideField(int field)
    {
        switch (field - pcInheritedFieldCount)
        {
            case 0:
                this.pcStateManager.providedIntField(this, field, this.id);
                return;

            case 1:
                this.pcStateManager.providedObjectField(this, field, this.relationship);
                return;

            case 2:
                this.pcStateManager.providedStringField(this, field, this.string);
                return;

            case 3:
                this.pcStateManager.providedIntField(this, field, this.version);
                return;

            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] field)
    {
        for (int i = 0; i < field.length; i++)
        {
            pcProvideField(field[i]);
        }
    }

    protected void pcCopyField(NoDetachedStateEntityFieldAccess from, int field)
    {
        switch (field - pcInheritedFieldCount)
        {
            case 0:
                this.id = from.id;
                return;

            case 1:
                this.relationship = from.relationship;
                return;

            case 2:
                this.string = from.string;
                return;

            case 3:
                this.version = from.version;
                return;

            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] field)
    {
        NoDetachedStateEntityFieldAccess o = (NoDetachedStateEntityFieldAccess) fromObject;

        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        // fail-fast if either state manager is null.
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < field.length; i++)
        {
            pcCopyField(o, field[i]);
        }
    }

    public Object pcGetGenericContext()
    {
        Object result = null;
        if (this.pcStateManager == null)
            return null;

        result = this.pcStateManager.getGenericContext();
        return result;
    }

    public Object pcFetchObjectId()
    {
        Object result = null;
        if (this.pcStateManager == null)
            return null;

        result = this.pcStateManager.fetchObjectId();
        return result;
    }

    public boolean pcIsDeleted()
    {
        boolean result = false;
        if (this.pcStateManager == null)
            return false;

        result = this.pcStateManager.isDeleted();
        return result;
    }

    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null)
            return false;

        boolean result = false;
        StateManager sm;
        sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        result = sm.isDirty();

        return result;
    }

    public boolean pcIsNew()
    {
        boolean result = false;
        if (this.pcStateManager == null)
            return false;

        result = this.pcStateManager.isNew();
        return result;
    }

    public boolean pcIsPersistent()
    {
        boolean result = false;
        if (this.pcStateManager == null)
            return false;

        result = this.pcStateManager.isPersistent();
        return result;
    }

    public boolean pcIsTransactional()
    {
        boolean result = false;
        if (this.pcStateManager == null)
            return false;

        result = this.pcStateManager.isTransactional();
        return result;
    }

    public boolean pcSerializing()
    {
        if (this.pcStateManager == null)
            return false;

        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
        if (this.pcStateManager == null)
            return;

        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return this.pcStateManager;
    }

    public Object pcGetVersion()
    {
        return this.pcStateManager == null ? Integer.valueOf(this.version) : this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        if (this.pcStateManager != null)
        {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        }
        else
        {
            this.pcStateManager = sm;
        }
    }

    /////////////////
    // key methods
    /////////////////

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
        IntId o = (IntId) oid;

        fc.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        IntId o = (IntId) oid;

        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid)
    {
        return new IntId(NoDetachedStateEntityFieldAccess.class, (String) oid);
    }

    public Object pcNewObjectIdInstance()
    {
        return new IntId(NoDetachedStateEntityFieldAccess.class, this.id);
    }

    ////////////////////////////////
    // methods required by classes
    ////////////////////////////////

    static final int pcGetid(NoDetachedStateEntityFieldAccess o)
    {
        if (o.pcStateManager == null)
            return o.id;

        o.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return o.id;
    }

    static final void pcSetid(NoDetachedStateEntityFieldAccess o, int val)
    {
        if (o.pcStateManager == null)
        {
            o.id = (val);
            return;
        }

        o.pcStateManager.settingIntField(o, 0 + pcInheritedFieldCount,
            o.id, (val), 0);
    }

    static final NoDetachedStateEntityPropertyAccess pcGetrelationship(NoDetachedStateEntityFieldAccess o)
    {
        if (o.pcStateManager == null)
            return o.relationship;

        o.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return o.relationship;
    }

    static final void pcSetrelationship(NoDetachedStateEntityFieldAccess o, NoDetachedStateEntityPropertyAccess val)
    {
        if (o.pcStateManager == null)
        {
            o.relationship = (val);
            return;
        }

        o.pcStateManager.settingObjectField(o, 1 + pcInheritedFieldCount,
            o.relationship, (val), 0);
    }

    static final String pcGetstring(NoDetachedStateEntityFieldAccess o)
    {
        if (o.pcStateManager == null)
            return o.string;

        o.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return o.string;
    }

    static final void pcSetstring(NoDetachedStateEntityFieldAccess o, String val)
    {
        if (o.pcStateManager == null)
        {
            o.string = (val);
            return;
        }

        o.pcStateManager.settingStringField(o, 2 + pcInheritedFieldCount,
            o.string, (val), 0);
    }

    static final int pcGetversion(NoDetachedStateEntityFieldAccess o)
    {
        if (o.pcStateManager == null)
            return o.version;

        o.pcStateManager.accessingField(3 + pcInheritedFieldCount);
        return o.version;
    }

    static final void pcSetversion(NoDetachedStateEntityFieldAccess o, int val)
    {
        if (o.pcStateManager == null)
        {
            o.version = (val);
            o.pcVersionInit = true;
            return;
        }

        o.pcStateManager.settingIntField(o, 3 + pcInheritedFieldCount,
            o.version, (val), 0);
    }

    public Boolean pcIsDetached()
    {
        if (pcStateManager != null)
        {
            /*
             * If we made it here then either we are not detached or some
             * intermediate implementation has decided to use a StateManager to
             * implement its detached state.
             */
            if (pcStateManager.isDetached())
            {
                return Boolean.TRUE;
            }
            else
            {
                return Boolean.FALSE;
            }
        }
        else
        {
            if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            {
                return Boolean.TRUE;
            }
            else if (version != 0)
            {
                return Boolean.TRUE;
            }
            else if (pcVersionInit)
            {
                return Boolean.TRUE;
            }
            return null;
        }
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState( Object o )
    {
        pcDetachedState = o;
    }
}
