/*
 * Defines a persistent entity holding a generated int id, a name and an eagerly fetched list of
 * EntityBInverseEager mapped by their entityA field, stored in a single-table hierarchy with a
 * TYPE discriminator column. Each public accessor goes through a static pcGet/pcSet helper that
 * reports the read or write to the attached StateManager, or touches the field directly when none
 * is attached. The StateManager in turn reads and writes fields by absolute index through
 * pcProvideField and pcReplaceField, where 0 is id, 1 is listB and 2 is name, matching the order
 * of the name, type and flag arrays registered with PCRegistry when the class loads. Identity is
 * an IntId built from, or copied into, the id field.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.OneToMany;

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

/**
 * <P><A> is the inverse side in a one to many bidirectional, many side eager fetch
 * relationship between <A> and <B>.</P>
 * 
 * <P><A> is the Entity referenced by a foreign key and it is one of the sides in the
 * relationship. The may be zero, one or more <B>'s. <B> is the other side in the
 * relationship.</P> 
 */
@Entity
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="TYPE")
public class EntityAInverseEager
    implements PersistenceCapable
{
    @GeneratedValue()
    @Id()
    private int id;

    private String name;

    /**
     * Starts as an empty list so addB works on a fresh unmanaged instance; pcClearFields resets it
     * to null, so an instance cleared by pcNewInstance has no list until pcReplaceField(1)
     * supplies one.
     */
    @OneToMany(fetch=FetchType.EAGER,mappedBy="entityA")
    private List<EntityBInverseEager> listB=new ArrayList<EntityBInverseEager>();

    /**
     * Also used by the static initializer to build the registered prototype and by both
     * pcNewInstance methods.
     */
    public EntityAInverseEager()
    {
    }

    public EntityAInverseEager( String name )
    {
        this.name=name;
    }

    /**
     * Returns the list itself, not a copy, so edits made through it never pass through pcSetlistB.
     */
    public List<EntityBInverseEager> getListB()
    {
        return pcGetlistB( this );
    }

    /**
     * Appends b and returns the same list; the helper runs twice, so a managed instance reports
     * access to field 1 twice. Only this side's list changes; b's own back reference is left as it
     * was.
     */
    public List addB( EntityBInverseEager b )
    {
        pcGetlistB( this ).add( b );

        return pcGetlistB( this );
    }

    public int getId()
    {
        return pcGetid( this );
    }

    public String getName()
    {
        return pcGetname( this );
    }

    public void setName( String name )
    {
        pcSetname( this,name );
    }
    /**
     * Null while the instance is unmanaged; the pc* status methods then fall back to fixed
     * defaults instead of delegating.
     */
    protected transient StateManager pcStateManager;
    /**
     * Zero because pcPCSuperclass is never assigned, so absolute field indices equal this class's
     * local indices.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Sorted by name; each entry's position is the field index used by the switches and
     * pcGet/pcSet helpers, and pcFieldTypes and pcFieldFlags must keep the same order.
     */
    private static String[] pcFieldNames = new String[] { "id",
            "listB",
            "name"
    };

    private transient Object pcDetachedState;
    private static byte[] pcFieldFlags = new byte[] { 26,
            10,
            26
    };

    private static Class pcPCSuperclass;
   
    private static Class[] pcFieldTypes = new Class[] { Integer.TYPE,
            List.class,
            String.class
    };

    /**
     * Runs once at class load, registering the metadata arrays, a null superclass and a prototype
     * built with the empty constructor.
     */
    static 
    {
        PCRegistry.register(EntityAInverseEager.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "EntityAInverseEager", new EntityAInverseEager());
    }
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    protected void pcClearFields()
    {
        this.id=0;
        this.listB=null;
        this.name=null;
    }

    /**
     * Builds a fresh instance for the given StateManager; with clear=true the empty list and other
     * fields are reset first, then id is copied from oid, which must be an IntId or the cast
     * fails.
     */
    public PersistenceCapable pcNewInstance( StateManager c,
        Object oid, boolean clear )
    {
        EntityAInverseEager inst=new EntityAInverseEager();

        if ( clear )
        {
            inst.pcClearFields();
        }
        inst.pcStateManager=c;
        inst.pcCopyKeyFieldsFromObjectId( oid );

        return inst;
    }

    public PersistenceCapable pcNewInstance( StateManager c,
        boolean clear )
    {
        EntityAInverseEager inst=new EntityAInverseEager();

        if ( clear )
        {
            inst.pcClearFields();
        }
        inst.pcStateManager=c;

        return inst;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 3;
    }

    /**
     * Pulls one field's new value from the StateManager. Example: fieldIndex 1 gives index 1, so
     * listB receives replaceObjectField's result cast to List; a negative index or one above 2
     * throws IllegalArgumentException, and a null pcStateManager gives NullPointerException.
     */
    public void pcReplaceField( int fieldIndex )
    {
        int index=fieldIndex-pcInheritedFieldCount;

        if ( index < 0 )
        {
            throw new IllegalArgumentException();
        }

        switch ( index )
        {
            case 0:
                this.id=pcStateManager.replaceIntField( this,fieldIndex );

                return;

            case 1:
                this.listB=(List)pcStateManager.replaceObjectField( this,
                    fieldIndex );

                return;

            case 2:
                this.name=pcStateManager.replaceStringField( this,fieldIndex );

                return;
        }

        throw new IllegalArgumentException();
    }

    public void pcReplaceFields( int[] fieldIndex )
    {
        for (int i = 0; i < fieldIndex.length; i++) pcReplaceField(fieldIndex[i]);
    }

    /**
     * Reverse of pcReplaceField: hands the indexed field's current value to the matching typed
     * provided* call, with the same index range and exceptions.
     */
    public void pcProvideField( int fieldIndex )
    {
        int index=fieldIndex-pcInheritedFieldCount;

        if ( index < 0 )
        {
            throw new IllegalArgumentException();
        }

        switch ( index )
        {
            case 0:
                pcStateManager.providedIntField( this,fieldIndex,this.id );

                return;

            case 1:
                pcStateManager.providedObjectField( this,fieldIndex,this.listB );

                return;

            case 2:
                pcStateManager.providedStringField( this,fieldIndex,this.name );

                return;
        }

        throw new IllegalArgumentException();
    }

    public void pcProvideFields( int[] fieldIndex )
    {
        for (int i = 0; i < fieldIndex.length; i++) pcProvideField(fieldIndex[i]);
    }

    /**
     * Copies one field straight from obj with no StateManager callbacks; the list reference is
     * shared between the two instances.
     */
    protected void pcCopyField( EntityAInverseEager obj,
        int index )
    {
        int i=index-pcInheritedFieldCount;

        if ( i < 0 )
        {
            throw new IllegalArgumentException();
        }

        switch ( i )
        {
            case 0:
                this.id=obj.id;

                return;

            case 1:
                this.listB=obj.listB;

                return;

            case 2:
                this.name=obj.name;

                return;
        }

        throw new IllegalArgumentException();
    }

    /**
     * The identity check runs first, so two unmanaged instances pass it and then fail with
     * IllegalStateException; only a shared non-null StateManager lets the copy proceed.
     */
    public void pcCopyFields( Object obj,int[] index )
    {
        EntityAInverseEager pcObj=(EntityAInverseEager)obj;

        if ( pcObj.pcStateManager != this.pcStateManager )
        {
            throw new IllegalArgumentException();
        }

        if ( this.pcStateManager == null )
        {
            throw new IllegalStateException();
        }

        for (int i = 0; i < index.length; i++) pcCopyField(pcObj, index[i]);
    }

    public Object pcGetGenericContext()
    {
        if ( this.pcStateManager == null )
        {
            return null;
        }
        else
        {
            return this.pcStateManager.getGenericContext();
        }
    }

    public Object pcFetchObjectId()
    {
        if ( this.pcStateManager == null )
        {
            return null;
        }
        else
        {
            return this.pcStateManager.fetchObjectId();
        }
    }

    public boolean pcIsDeleted()
    {
        if ( this.pcStateManager == null )
        {
            return false;
        }
        else
        {
            return this.pcStateManager.isDeleted();
        }
    }

    /**
     * RedefinitionHelper.dirtyCheck is called on the StateManager before isDirty is read, so the
     * answer reflects whatever that check records.
     */
    public boolean pcIsDirty()
    {
        if ( this.pcStateManager == null )
        {
            return false;
        }
        else
        {
            StateManager sm=this.pcStateManager;
            RedefinitionHelper.dirtyCheck( sm );

            return sm.isDirty();
        }
    }

    public boolean pcIsNew()
    {
        if ( this.pcStateManager == null )
        {
            return false;
        }
        else
        {
            return this.pcStateManager.isNew();
        }
    }

    public boolean pcIsPersistent()
    {
        if ( this.pcStateManager == null )
        {
            return false;
        }
        else
        {
            return this.pcStateManager.isPersistent();
        }
    }

    public boolean pcIsTransactional()
    {
        if ( this.pcStateManager == null )
        {
            return false;
        }
        else
        {
            return this.pcStateManager.isTransactional();
        }
    }

    public boolean pcSerializing()
    {
        if ( this.pcStateManager == null )
        {
            return false;
        }
        else
        {
            return this.pcStateManager.serializing();
        }
    }

    public void pcDirty( String fieldName )
    {
        if ( this.pcStateManager == null )
        {
            return;
        }
        else
        {
            this.pcStateManager.dirty( fieldName );
        }
    }

    public StateManager pcGetStateManager()
    {
        return this.pcStateManager;
    }

    public Object pcGetVersion()
    {
        if ( this.pcStateManager == null )
        {
            return null;
        }
        else
        {
            return this.pcStateManager.getVersion();
        }
    }

    /**
     * With a StateManager already attached, that manager's replaceStateManager decides what gets
     * stored, which may differ from sm; only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager( StateManager sm )
        throws SecurityException
    {
        if ( this.pcStateManager != null )
        {
            this.pcStateManager=this.pcStateManager.replaceStateManager( sm );
        }
        else
        {
            this.pcStateManager=sm;
        }
    }

    /**
     * Both copy-to-object-id variants throw InternalException, so identity moves only one way
     * here: from an IntId into id.
     */
    public void pcCopyKeyFieldsToObjectId( FieldSupplier fs,Object oid )
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId( Object oid )
    {
        throw new InternalException();
    }

    /**
     * Hands the IntId's value to the consumer at absolute index 0, the id slot, rather than
     * writing the field.
     */
    public void pcCopyKeyFieldsFromObjectId( FieldConsumer fc,Object oid )
    {
        IntId o=(IntId)oid;
        fc.storeIntField( 0+pcInheritedFieldCount,o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId( Object oid )
    {
    	IntId o=(IntId)oid;
        this.id=o.getId();
    }

    /**
     * Builds an IntId from the key's string form; oid must be a String or the cast fails.
     */
    public Object pcNewObjectIdInstance( Object oid )
    {
        return new IntId( EntityAInverseEager.class,(String)oid);
    }

    /**
     * Reads the raw id without notifying the StateManager; an unsaved instance with id 0 yields an
     * IntId of 0.
     */
    public Object pcNewObjectIdInstance()
    {
        return new IntId( EntityAInverseEager.class,this.id);
    }
    /**
     * Managed instances call accessingField with the absolute index before the raw field is
     * returned, so the StateManager hears of each read; unmanaged ones skip that call.
     */
    private static final int pcGetid( EntityAInverseEager inst )
    {
        if ( inst.pcStateManager == null )
        {
            return inst.id;
        }
        int field=pcInheritedFieldCount+0;
        inst.pcStateManager.accessingField( field );

        return inst.id;
    }

    /**
     * When managed, the field is not written here; settingIntField receives the old and new values
     * and the write is left to the StateManager.
     */
    private static final void pcSetid( EntityAInverseEager inst,int value )
    {
        if ( inst.pcStateManager == null )
        {
            inst.id=value;

            return;
        }
        inst.pcStateManager.settingIntField( inst,
            pcInheritedFieldCount+0,inst.id,value,0);
    }

    private static final List pcGetlistB( EntityAInverseEager inst )
    {
        if ( inst.pcStateManager == null )
        {
            return inst.listB;
        }
        int field=pcInheritedFieldCount+1;
        inst.pcStateManager.accessingField( field );

        return inst.listB;
    }

    private static final void pcSetlistB( EntityAInverseEager inst,
        List value )
    {
        if ( inst.pcStateManager == null )
        {
            inst.listB=value;

            return;
        }
        inst.pcStateManager.settingObjectField( inst,pcInheritedFieldCount+1,
            inst.listB,value,0);
    }

    private static final String pcGetname( EntityAInverseEager inst )
    {
        if ( inst.pcStateManager == null )
        {
            return inst.name;
        }
        int field=pcInheritedFieldCount+2;
        inst.pcStateManager.accessingField( field );

        return inst.name;
    }

    private static final void pcSetname( EntityAInverseEager inst,
        String value )
    {
        if ( inst.pcStateManager == null )
        {
            inst.name=value;

            return;
        }
        inst.pcStateManager.settingStringField( inst,
            pcInheritedFieldCount+2,inst.name,value,0);
    }

    /**
     * Answers in order: the StateManager's view when managed; TRUE when a stored detached state is
     * anything but DESERIALIZED; TRUE when id is non-zero; otherwise null, because
     * pcisDetachedStateDefinitive returns false. Example: a new instance with id 0 and no detached
     * state returns null.
     */
    public java.lang.Boolean pcIsDetached()
    {
        if ( pcStateManager != null)
        {
        	 if (pcStateManager.isDetached())
             {
              return Boolean.TRUE;
        	 }
             else
             {
              return Boolean.FALSE;
        	 }
        }
        else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        {
        	return Boolean.TRUE;
        }
        else if (this.id != 0)
        {
        	 return Boolean.TRUE;
        }
        else
        {
             if (!pcisDetachedStateDefinitive()) {
             	return null;
             }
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

    /**
     * Stores any object given; pcIsDetached counts every non-null value except
     * PersistenceCapable.DESERIALIZED as detached.
     */
    public void pcSetDetachedState (Object detachedState)
    {
        pcDetachedState=detachedState;
    }

}
