/*
 * Defines a persistent entity with a generated int id, a name, an age and a balance, plus an
 * eagerly fetched one-to-one link to EntityDInverseEager mapped by that entity's entityC field.
 * Public getters and setters delegate to static pcGet/pcSet helpers, which notify the attached
 * StateManager of each read or write, or touch the field directly when no StateManager is
 * attached. The StateManager moves values in and out by absolute index through pcProvideField and
 * pcReplaceField; indices follow the alphabetical order of the registered field names, so 0 is
 * age, 1 balance, 2 entityD, 3 id and 4 name. Identity is an IntId tied to the id field at index
 * 3.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * <P><C> is the inverse side in a one to one bidirectional, eager fetch relationship between <C> and <D>.</P>
 * 
 * <P><C> is the Entity referenced by a foreign key and it is one of the sides in the relationship. The may be zero or 
 * one <D>'s. <D> is the other side in the relationship.</P> 
 */
@Entity
public class EntityCInverseEager
    implements PersistenceCapable
{
    @GeneratedValue()
    @Id()
    private int id;

    private String name;

    private int age;

    private int balance;

    /**
     * Starts null; with mappedBy the link is kept by the D side's entityC field, so setD changes
     * only this reference and not D's.
     */
    @OneToOne(fetch=FetchType.EAGER,mappedBy="entityC")
    private EntityDInverseEager entityD=null;

    public EntityCInverseEager()
    {
    }

    /**
     * Leaves id at 0 and entityD at null; with id 0 and nothing else set, pcIsDetached on an
     * unmanaged instance returns null rather than TRUE.
     */
    public EntityCInverseEager( String name,int age,int balance )
    {
        this.name=name;
        this.age =age;
        this.balance=balance;
    }

    /**
     * Returns the referenced D after reporting access to field 2 when managed.
     */
    public EntityDInverseEager getD()
    {
        return pcGetentityD( this );
    }

    /**
     * Goes through pcSetentityD, so a managed instance hands the old and new references to
     * settingObjectField instead of assigning directly.
     */
    public void setD( EntityDInverseEager d )
    {
        pcSetentityD( this,d );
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

    public int getAge()
    {
        return pcGetage( this );
    }

    public void setAge( int age )
    {
        pcSetage( this,age );
    }

    public int getBalance()
    {
        return pcGetbalance( this );
    }

    public void setBalance( int balance )
    {
        pcSetbalance( this,balance );
    }
    /**
     * Null while unmanaged; each status method then returns a fixed default such as false or null
     * instead of delegating.
     */
    protected transient StateManager pcStateManager;
    /**
     * Zero since pcPCSuperclass stays null, so the absolute indices 0 to 4 are also the local
     * ones.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Alphabetical, not declaration, order: the position of each name is the index used by every
     * switch and helper, so age is 0 although it is declared after name.
     */
    private static String[] pcFieldNames = new String[] { "age",
            "balance",
            "entityD",
            "id",
            "name"
    };

    private transient Object pcDetachedState;
    /**
     * One entry per name in pcFieldNames, in the same order, as with pcFieldTypes below.
     */
    private static byte[] pcFieldFlags = new byte[] { 26,
            26,
            10,
            26,
            26
    };

    private static Class pcPCSuperclass;
   
    /**
     * Types line up with pcFieldNames position by position; the third entry lets the registry know
     * entityD holds an EntityDInverseEager.
     */
    private static Class[] pcFieldTypes = new Class[] { Integer.TYPE,
            Integer.TYPE,
            EntityDInverseEager.class,
            Integer.TYPE,
            String.class
    };

    /**
     * Runs once at class load and registers the metadata with a prototype made by the empty
     * constructor.
     */
    static 
    {
        PCRegistry.register(EntityCInverseEager.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "EntityCInverseEager", new EntityCInverseEager());
    }
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Resets all five fields to Java defaults; called here only from pcNewInstance when clear is
     * true.
     */
    protected void pcClearFields()
    {
        this.age=0;
        this.balance=0;
        this.entityD=null;
        this.id=0;
        this.name=null;
    }

    /**
     * Creates an instance bound to StateManager c; the optional clear runs before the id is copied
     * out of oid, so the key survives clearing. oid must be an IntId.
     */
    public PersistenceCapable pcNewInstance( StateManager c,
        Object oid, boolean clear )
    {
        EntityCInverseEager inst=new EntityCInverseEager();

        if ( clear )
        {
            inst.pcClearFields();
        }
        inst.pcStateManager=c;
        inst.pcCopyKeyFieldsFromObjectId( oid );

        return inst;
    }

    /**
     * Same as above but leaves id as the constructor set it, 0, unless cleared, which also gives
     * 0.
     */
    public PersistenceCapable pcNewInstance( StateManager c,
        boolean clear )
    {
        EntityCInverseEager inst=new EntityCInverseEager();

        if ( clear )
        {
            inst.pcClearFields();
        }
        inst.pcStateManager=c;

        return inst;
    }

    /**
     * Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags; adding a field means
     * updating all of them and every switch.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 5;
    }

    /**
     * Example: fieldIndex 3 minus 0 inherited gives case 3, so id receives replaceIntField's
     * result; an index of 5 or more, or below 0, throws IllegalArgumentException.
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
                this.age=pcStateManager.replaceIntField( this,fieldIndex );

                return;

            case 1:
                this.balance=pcStateManager.replaceIntField( this,fieldIndex );

                return;
            case 2:
                this.entityD=(EntityDInverseEager)pcStateManager.replaceObjectField( this,
                    fieldIndex );

                return;

            case 3:
                this.id=pcStateManager.replaceIntField( this,fieldIndex );

                return;

            case 4:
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
     * Sends the indexed field's value to the StateManager's matching provided* call; age, balance
     * and id all use providedIntField and differ only by index.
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
                pcStateManager.providedIntField( this,fieldIndex,this.age);

                return;

            case 1:
                pcStateManager.providedIntField( this,fieldIndex,this.balance );

                return;
            case 2:
                pcStateManager.providedObjectField( this,fieldIndex,this.entityD );

                return;

            case 3:
                pcStateManager.providedIntField( this,fieldIndex,this.id);

                return;

            case 4:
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
     * Copies one field directly from obj without notifying the StateManager; entityD is copied as
     * a reference, so both instances point to the same D.
     */
    protected void pcCopyField( EntityCInverseEager obj,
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
                this.age=obj.age;

                return;
            case 1:
                this.balance=obj.balance;

                return;
    
            case 2:
                this.entityD=obj.entityD;

                return;

            case 3:
                this.id=obj.id;

                return;

            case 4:
                this.name=obj.name;

                return;
        }

        throw new IllegalArgumentException();
    }

    /**
     * Requires both objects to share one StateManager and that it is non-null; obj of another
     * class fails at the cast with ClassCastException.
     */
    public void pcCopyFields( Object obj,int[] index )
    {
        EntityCInverseEager pcObj=(EntityCInverseEager)obj;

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
     * RedefinitionHelper.dirtyCheck runs on the StateManager before isDirty is asked, so the
     * result includes whatever that check records.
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
     * An attached StateManager chooses its successor through replaceStateManager; only when none
     * is attached is sm stored as given.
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
     * Both variants throw InternalException, so id is never written into an object-id through
     * these methods.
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
     * Uses absolute index 3, the id position in pcFieldNames; index 0 would target age instead.
     */
    public void pcCopyKeyFieldsFromObjectId( FieldConsumer fc,Object oid )
    {
        IntId o=(IntId)oid;
        fc.storeIntField( 3+pcInheritedFieldCount,o.getId());
    }

    /**
     * Copies the key straight into id without notifying the StateManager; a non-IntId oid fails at
     * the cast.
     */
    public void pcCopyKeyFieldsFromObjectId( Object oid )
    {
    	IntId o=(IntId)oid;
        this.id=o.getId();
    }

    /**
     * oid must be the key as a String; the cast fails on any other type.
     */
    public Object pcNewObjectIdInstance( Object oid )
    {
        return new IntId( EntityCInverseEager.class,(String)oid);
    }

    /**
     * Uses the raw id field; before persisting it is 0, so the IntId holds 0.
     */
    public Object pcNewObjectIdInstance()
    {
        return new IntId( EntityCInverseEager.class,this.id);
    }
    /**
     * Each pcGet helper follows this shape: unmanaged reads return the field at once, managed ones
     * first call accessingField with the absolute index, here 0 for age.
     */
    private static final int pcGetage( EntityCInverseEager inst )
    {
        if ( inst.pcStateManager == null )
        {
            return inst.age;
        }
        int field=pcInheritedFieldCount+0;
        inst.pcStateManager.accessingField( field );

        return inst.age;
    }

    /**
     * Each pcSet helper assigns directly only when unmanaged; otherwise the StateManager's
     * setting* call receives the old and new values and the write is left to it.
     */
    private static final void pcSetage( EntityCInverseEager inst,int value )
    {
        if ( inst.pcStateManager == null )
        {
            inst.age=value;

            return;
        }
        inst.pcStateManager.settingIntField( inst,
            pcInheritedFieldCount+0,inst.age,value,0);
    }
    private static final int pcGetbalance( EntityCInverseEager inst )
    {
        if ( inst.pcStateManager == null )
        {
            return inst.balance;
        }
        int field=pcInheritedFieldCount+1;
        inst.pcStateManager.accessingField( field );

        return inst.balance;
    }

    private static final void pcSetbalance( EntityCInverseEager inst,int value )
    {
        if ( inst.pcStateManager == null )
        {
            inst.balance=value;

            return;
        }
        inst.pcStateManager.settingIntField( inst,
            pcInheritedFieldCount+1,inst.balance,value,0);
    }
    /**
     * Index 2 must match case 2 of pcReplaceField and pcProvideField, or the StateManager would be
     * told about the wrong field.
     */
    private static final EntityDInverseEager pcGetentityD( EntityCInverseEager inst )
    {
        if ( inst.pcStateManager == null )
        {
            return inst.entityD;
        }
        int field=pcInheritedFieldCount+2;
        inst.pcStateManager.accessingField( field );

        return inst.entityD;
    }

    private static final void pcSetentityD( EntityCInverseEager inst,
        EntityDInverseEager value )
    {
        if ( inst.pcStateManager == null )
        {
            inst.entityD=value;

            return;
        }
        inst.pcStateManager.settingObjectField( inst,pcInheritedFieldCount+2,
            inst.entityD,value,0);
    }
    /**
     * Index 3 keeps id consistent with pcCopyKeyFieldsFromObjectId and the switches.
     */
    private static final int pcGetid( EntityCInverseEager inst )
    {
        if ( inst.pcStateManager == null )
        {
            return inst.id;
        }
        int field=pcInheritedFieldCount+3;
        inst.pcStateManager.accessingField( field );

        return inst.id;
    }

    private static final void pcSetid( EntityCInverseEager inst,int value )
    {
        if ( inst.pcStateManager == null )
        {
            inst.id=value;

            return;
        }
        inst.pcStateManager.settingIntField( inst,
            pcInheritedFieldCount+3,inst.id,value,0);
    }

    private static final String pcGetname( EntityCInverseEager inst )
    {
        if ( inst.pcStateManager == null )
        {
            return inst.name;
        }
        int field=pcInheritedFieldCount+4;
        inst.pcStateManager.accessingField( field );

        return inst.name;
    }

    private static final void pcSetname( EntityCInverseEager inst,
        String value )
    {
        if ( inst.pcStateManager == null )
        {
            inst.name=value;

            return;
        }
        inst.pcStateManager.settingStringField( inst,
            pcInheritedFieldCount+4,inst.name,value,0);
    }

    /**
     * Checks in order: a StateManager's isDetached; a stored detached state other than
     * DESERIALIZED; a non-zero id. Example: unmanaged, no detached state, id 7 gives TRUE; id 0
     * gives null, since pcisDetachedStateDefinitive returns false.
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
     * Holds any object; pcIsDetached treats every non-null value except
     * PersistenceCapable.DESERIALIZED as detached.
     */
    public void pcSetDetachedState (Object detachedState)
    {
        pcDetachedState=detachedState;
    }

}
