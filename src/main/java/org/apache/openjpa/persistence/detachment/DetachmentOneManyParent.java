package org.apache.openjpa.persistence.detachment;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderBy;
import jakarta.persistence.Version;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class DetachmentOneManyParent implements PersistenceCapable
{
    @Id
    @GeneratedValue
    private long id;

    private String name;

    @OneToMany(cascade = CascadeType.ALL, mappedBy = "parent", fetch = FetchType.EAGER)
    @OrderBy("name ASC")
    private List<DetachmentOneManyChild> children = new ArrayList<DetachmentOneManyChild>();

    @Version
    private Integer optLock;

    public long getId()
    {
        return pcGetid( this );
    }

    public List<DetachmentOneManyChild> getChildren()
    {
        return pcGetchildren( this );
    }

    public void addChild( DetachmentOneManyChild aDetachmentOneManyChild )
    {
        aDetachmentOneManyChild.setParent( this );
        pcGetchildren( this ).add( aDetachmentOneManyChild );
    }

    public String getName()
    {
        return pcGetname( this );
    }

    public void setName( String aName )
    {
        pcSetname( this, aName );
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
        "children",
        "id",
        "name",
        "optLock"
    };

    private static Class[] pcFieldTypes =
    {
        java.util.List.class,
        Long.TYPE,
        String.class,
        java.lang.Integer.class
    };

    private static byte[] pcFieldFlags =
    {
        10,
        26,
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
            DetachmentOneManyParent.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "DetachmentOneManyParent",
            new DetachmentOneManyParent());
    }

    ////////////////////////////////
    // methods required by openjpa
    ////////////////////////////////

    protected void pcClearFields()
    {
        this.children = null;
        this.id = 0L;
        this.name = null;
        this.optLock = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        DetachmentOneManyParent result =
            new DetachmentOneManyParent();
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
        DetachmentOneManyParent result =
            new DetachmentOneManyParent();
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
                this.children = (java.util.List<DetachmentOneManyChild>) this.pcStateManager.replaceObjectField(this,
                    field);
                return;

            case 1:
                this.id = this.pcStateManager.replaceLongField(this, field);
                return;

            case 2:
                this.name = this.pcStateManager.replaceStringField(this, field);
                return;

            case 3:
                this.optLock = (java.lang.Integer) this.pcStateManager.replaceObjectField(this,
                    field);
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
                this.pcStateManager.providedObjectField(this, field, this.children);
                return;

            case 1:
                this.pcStateManager.providedLongField(this, field, this.id);
                return;

            case 2:
                this.pcStateManager.providedStringField(this, field, this.name);
                return;

            case 3:
                this.pcStateManager.providedObjectField(this, field, this.optLock);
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

    protected void pcCopyField(DetachmentOneManyParent from, int field)
    {
        switch (field - pcInheritedFieldCount)
        {
            case 0:
                this.children = from.children;
                return;

            case 1:
                this.id = from.id;
                return;

            case 2:
                this.name = from.name;
                return;

            case 3:
                this.optLock = from.optLock;
                return;

            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] field)
    {
        DetachmentOneManyParent o = (DetachmentOneManyParent) fromObject;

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
        return this.pcStateManager == null ? this.optLock : this.pcStateManager.getVersion();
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
        LongId o = (LongId) oid;

        fc.storeLongField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        LongId o = (LongId) oid;

        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid)
    {
        return new LongId(DetachmentOneManyParent.class, (String) oid);
    }

    public Object pcNewObjectIdInstance()
    {
        return new LongId(DetachmentOneManyParent.class, this.id);
    }

    ////////////////////////////////
    // methods required by classes
    ////////////////////////////////

    private static final List pcGetchildren(DetachmentOneManyParent o)
    {
        if (o.pcStateManager == null)
            return o.children;

        o.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return o.children;
    }

    private static final void pcSetchildren(DetachmentOneManyParent o, List val)
    {
        if (o.pcStateManager == null)
        {
            o.children = (val);
            return;
        }

        o.pcStateManager.settingObjectField(o, 0 + pcInheritedFieldCount,
            o.children, (val), 0);
    }

    private static final long pcGetid(DetachmentOneManyParent o)
    {
        if (o.pcStateManager == null)
            return o.id;

        o.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return o.id;
    }

    private static final void pcSetid(DetachmentOneManyParent o, long val)
    {
        if (o.pcStateManager == null)
        {
            o.id = (val);
            return;
        }

        o.pcStateManager.settingLongField(o, 1 + pcInheritedFieldCount,
            o.id, (val), 0);
    }

    private static final String pcGetname(DetachmentOneManyParent o)
    {
        if (o.pcStateManager == null)
            return o.name;

        o.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return o.name;
    }

    private static final void pcSetname(DetachmentOneManyParent o, String val)
    {
        if (o.pcStateManager == null)
        {
            o.name = (val);
            return;
        }

        o.pcStateManager.settingStringField(o, 2 + pcInheritedFieldCount,
            o.name, (val), 0);
    }

    private static final Integer pcGetoptLock(DetachmentOneManyParent o)
    {
        if (o.pcStateManager == null)
            return o.optLock;

        o.pcStateManager.accessingField(3 + pcInheritedFieldCount);
        return o.optLock;
    }

    private static final void pcSetoptLock(DetachmentOneManyParent o, Integer val)
    {
        if (o.pcStateManager == null)
        {
            o.optLock = (val);
            o.pcVersionInit = true;
            return;
        }

        o.pcStateManager.settingObjectField(o, 3 + pcInheritedFieldCount,
            o.optLock, (val), 0);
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
            else if (optLock != null)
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
