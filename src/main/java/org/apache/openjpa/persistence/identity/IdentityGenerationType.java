/*
 * IdentityGenerationType is a JPA entity whose Long orderId key is mapped on its getter with
 * IDENTITY generation, alongside a String field someData, and it implements OpenJPA's
 * PersistenceCapable contract. Raw field reads and writes all go through the protected pcget/pcset
 * methods. The public annotated accessors wrap those methods with StateManager notifications
 * whenever a manager is attached. A static block registers the metadata with PCRegistry, where
 * orderId is index 0 and someData is index 1. Object identity is a LongId built from or copied
 * into orderId.
 */
package org.apache.openjpa.persistence.identity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class IdentityGenerationType
    implements PersistenceCapable
{
    /**
     * Absolute index 0; it stays null until it is assigned, and pcIsDetached reads a non-null
     * value as a sign of detachment.
     */
    private Long orderId;
    private String someData;

    /**
     * Zero with no persistent superclass, so each absolute field number equals its local switch
     * index.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Parallel to pcFieldTypes and pcFieldFlags; the position in these arrays fixes each field's
     * index.
     */
    private static String[] pcFieldNames = new String[]
    {
        "orderId",
        "someData"
    };
    private static Class[] pcFieldTypes = new Class[]
    {
        Long.class,
        String.class
    };
    private static byte[] pcFieldFlags = new byte[]
    {
        26,
        26
    };
    private static Class pcPCSuperclass = null;

    /**
     * Registers the metadata, the alias "IdentityGenerationType" and a new instance when the class
     * is initialized.
     */
    static
    {
        PCRegistry.register(
            IdentityGenerationType.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "IdentityGenerationType",
            new IdentityGenerationType()
        );
    }

    /**
     * Transient, so a deserialized instance has no manager until pcReplaceStateManager sets one.
     */
    protected transient StateManager pcStateManager;

    /**
     * The raw accessors below do no manager calls; the public accessors, field replacement and key
     * copying all use them.
     */
    protected Long pcgetOrderId()
    {
        return orderId;
    }

    protected void pcsetOrderId( Long order )
    {
        orderId = order;
    }

    protected String pcgetSomeData()
    {
        return someData;
    }

    protected void pcsetSomeData( String data )
    {
        someData = data;
    }

    @Override
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Nulls both fields; only called when a pcNewInstance overload receives true.
     */
    protected void pcClearFields()
    {
        pcsetOrderId( null );
        pcsetSomeData( null );
    }

    /**
     * The oid must be a LongId, or the key copy throws ClassCastException. orderId is set
     * directly, with no manager notification.
     */
    @Override
    public PersistenceCapable pcNewInstance(
        StateManager pcStateManager,
        Object pcCopyKeyFieldsFromOid,
        boolean pcCopyKeyFields )
    {
        IdentityGenerationType result = new IdentityGenerationType();
        if ( pcCopyKeyFields )
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId( pcCopyKeyFieldsFromOid );
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(
        StateManager pcStateManager,
        boolean pcCopyKeyFields )
    {
        IdentityGenerationType result = new IdentityGenerationType();
        if ( pcCopyKeyFields )
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 2;
    }

    /**
     * Needs an attached manager. Example: field 0 gives i = 0, and the Object returned by
     * replaceObjectField is cast to Long; a non-Long value throws ClassCastException. An index
     * outside 0 to 1 throws IllegalArgumentException.
     */
    @Override
    public void pcReplaceField(
        int field )
    {
        int i = field - pcInheritedFieldCount;
        if ( i < 0 )
            throw new IllegalArgumentException();
        switch ( i )
        {
            case 0:
                pcsetOrderId( (Long) pcStateManager.replaceObjectField( this, field ) );
                return;
            case 1:
                pcsetSomeData( (String) pcStateManager.replaceStringField( this, field ) );
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Stops at the first invalid index, leaving the earlier fields replaced.
     */
    @Override
    public void pcReplaceFields(
        int[] fields )
    {
        for ( int i = 0; i < fields.length; i++ )
            pcReplaceField( fields[ i ] );
    }

    /**
     * Pushes the current raw values to the manager, reading them through pcgetOrderId and
     * pcgetSomeData.
     */
    @Override
    public void pcProvideField(
        int field )
    {
        int i = field - pcInheritedFieldCount;
        if ( i < 0 )
            throw new IllegalArgumentException();
        switch ( i )
        {
            case 0:
                pcStateManager.providedObjectField( this, field, pcgetOrderId() );
                return;
            case 1:
                pcStateManager.providedStringField( this, field, pcgetSomeData() );
                return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(
        int[] fields )
    {
        for ( int i = 0; i < fields.length; i++ )
            pcProvideField( fields[ i ] );
    }

    /**
     * Copies raw values through the protected accessors, so no change is reported to any manager.
     */
    protected void pcCopyField(
        IdentityGenerationType o,
        int field )
    {
        int i = field - pcInheritedFieldCount;
        if ( i < 0 )
            throw new IllegalArgumentException();
        switch ( i )
        {
            case 0:
                pcsetOrderId( o.pcgetOrderId() );
                return;
            case 1:
                pcsetSomeData( o.pcgetSomeData() );
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * A mismatched manager gives IllegalArgumentException, checked before the null check; two
     * unmanaged instances reach IllegalStateException instead.
     */
    @Override
    public void pcCopyFields(
        Object fromObject,
        int[] fields )
    {
        IdentityGenerationType other = (IdentityGenerationType) fromObject;
        if ( other.pcStateManager != pcStateManager )
            throw new IllegalArgumentException();
        if ( pcStateManager == null )
            throw new IllegalStateException();
        for ( int i = 0; i < fields.length; i++ )
            pcCopyField( other, fields[ i ] );
    }

    @Override
    public Object pcGetGenericContext()
    {
        if ( pcStateManager == null )
            return null;
        return pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId()
    {
        if ( pcStateManager == null )
            return null;
        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted()
    {
        if ( pcStateManager == null )
            return false;
        return pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper.dirtyCheck runs before isDirty, so the manager's dirty state is updated
     * first.
     */
    @Override
    public boolean pcIsDirty()
    {
        if ( pcStateManager == null )
            return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    @Override
    public boolean pcIsNew()
    {
        if ( pcStateManager == null )
            return false;
        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent()
    {
        if ( pcStateManager == null )
            return false;
        return pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional()
    {
        if ( pcStateManager == null )
            return false;
        return pcStateManager.isTransactional();
    }

    @Override
    public boolean pcSerializing()
    {
        if ( pcStateManager == null )
            return false;
        return pcStateManager.serializing();
    }

    @Override
    public void pcDirty(
        String fieldName )
    {
        if ( pcStateManager == null )
            return;
        pcStateManager.dirty( fieldName );
    }

    @Override
    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    @Override
    public Object pcGetVersion()
    {
        if ( pcStateManager == null )
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * An existing manager chooses its successor through replaceStateManager; only an unmanaged
     * instance takes sm as given.
     */
    @Override
    public void pcReplaceStateManager(
        StateManager sm )
        throws SecurityException
    {
        if ( pcStateManager != null )
            pcStateManager = pcStateManager.replaceStateManager( sm );
        else
            pcStateManager = sm;
    }

    /**
     * Both overloads throw InternalException unconditionally, so the key is never pushed into an
     * object id from here.
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(
        FieldSupplier supplier,
        Object o )
    {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(
        Object o )
    {
        throw new InternalException();
    }

    /**
     * Stores the LongId's value at absolute index 0 in the consumer and does not touch this
     * instance.
     */
    @Override
    public void pcCopyKeyFieldsFromObjectId(
        FieldConsumer consumer,
        Object o )
    {
        LongId oid = (LongId) o;
        consumer.storeObjectField( 0 + pcInheritedFieldCount, oid.getId() );
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(
        Object o )
    {
        pcsetOrderId( ( (LongId) o ).getId() );
    }

    /**
     * Casts its argument to String; other types throw ClassCastException.
     */
    @Override
    public Object pcNewObjectIdInstance(
        Object id )
    {
        return new LongId( IdentityGenerationType.class, (String) id );
    }

    /**
     * Uses the raw orderId, so the result wraps whatever value, possibly null, is currently held.
     */
    @Override
    public Object pcNewObjectIdInstance()
    {
        return new LongId( IdentityGenerationType.class, pcgetOrderId() );
    }

    /**
     * The mapping annotations sit on this getter. With a manager attached, absolute index 0 is
     * reported through accessingField before the raw value is returned.
     */
    @Id
    @GeneratedValue( strategy = GenerationType.IDENTITY )
    public Long getOrderId()
    {
        if ( pcStateManager == null )
            return pcgetOrderId();
        int result = pcInheritedFieldCount + 0;
        pcStateManager.accessingField( result );
        return pcgetOrderId();
    }

    /**
     * With a manager attached, only the manager receives the old and new values; the field is not
     * assigned here.
     */
    public void setOrderId( Long order )
    {
        if ( pcStateManager == null ) {
            pcsetOrderId( order );
        } else {
            pcStateManager.settingObjectField( this, pcInheritedFieldCount + 0, pcgetOrderId(), order, 0 );
        }
    }

    /**
     * Same pattern as getOrderId, reporting absolute index 1.
     */
    public String getSomeData()
    {
        if ( pcStateManager == null )
            return pcgetSomeData();
        int result = pcInheritedFieldCount + 1;
        pcStateManager.accessingField( result );
        return pcgetSomeData();
    }

    /**
     * Passes the old and new String to settingStringField when managed; otherwise it writes the
     * field directly.
     */
    public void setSomeData( String data )
    {
        if ( pcStateManager == null ) {
            pcsetSomeData( data );
        } else {
            pcStateManager.settingStringField( this, pcInheritedFieldCount + 1, pcgetSomeData(), data, 0 );
        }
    }

    /**
     * When there is no manager, a detached state other than DESERIALIZED means TRUE. Failing that,
     * a non-null orderId also means TRUE, because a key is present. Otherwise the result is null,
     * since pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached()
    {
        if ( pcStateManager != null ) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }

        if ( pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }

        if ( pcgetOrderId() != null ) {
            return Boolean.TRUE;
        }

        if ( ! pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    /**
     * Transient, so it is not part of the serialized field data; it holds whatever was last given
     * to pcSetDetachedState.
     */
    private transient Object pcDetachedState;

    @Override
    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }

}
