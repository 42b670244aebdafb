/*
 * FloatIdEntity is a JPA entity with a float primary key and an int data field, and it implements
 * OpenJPA's PersistenceCapable contract directly. Its public getters and setters go through static
 * helpers that touch the fields directly when no StateManager is attached; otherwise they notify
 * the attached manager so it can track loads and changes. A static block registers the field
 * names, types and flags with PCRegistry. The order of those arrays (data is 0, id is 1) is the
 * numbering that every switch, helper and key-copy method uses. Object identity is a FloatId,
 * built from the id field or copied back into it.
 */
package org.apache.openjpa.persistence.identity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.FloatId;
import org.apache.openjpa.util.InternalException;

@Entity
public class FloatIdEntity
    implements PersistenceCapable
{
    /**
     * Absolute field index 1 in the metadata arrays; this is the value mirrored by FloatId in the
     * object-id methods.
     */
    @Id
    private float id;
    /**
     * Absolute field index 0 in the metadata arrays.
     */
    private int data;

    /**
     * Goes through pcGetid, so an attached manager hears of the access before the value is
     * returned.
     */
    public float getId()
    {
        return pcGetid( this );
    }

    /**
     * With a manager attached, this class does not assign the field itself; the manager receives
     * the old and the new value through pcSetid.
     */
    public void setId( float id )
    {
        pcSetid( this, id );
    }

    public int getData()
    {
        return pcGetdata(this);
    }

    public void setData(
        int data )
    {
        pcSetdata( this, data );
    }

    /**
     * Added to a local index to form the absolute field number the manager uses; with no
     * persistent superclass it is zero, so local and absolute indexes are the same here.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Names, types and flags are parallel arrays: entry i of each describes the same field, and
     * pcGetManagedFieldCount must match their length.
     */
    private static String[] pcFieldNames = new String[]
    {
        "data",
        "id"
    };
    private static Class[] pcFieldTypes = new Class[]
    {
        int.class,
        float.class
    };
    private static byte[] pcFieldFlags = new byte[]
    {
        26,
        26
    };
    private static Class pcPCSuperclass = null;

    /**
     * Runs once when the class is initialized, handing PCRegistry the metadata arrays, the alias
     * "FloatIdEntity" and a new instance.
     */
    static
    {
        PCRegistry.register(
            FloatIdEntity.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "FloatIdEntity",
            new FloatIdEntity()
        );
    }

    /**
     * Transient, so a serialized copy arrives with no manager and falls back to direct field
     * access until one is attached.
     */
    protected transient StateManager pcStateManager;

    @Override
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Resets both fields to their Java defaults. The pcNewInstance overloads call it only when
     * their boolean argument is true.
     */
    protected void pcClearFields()
    {
        data = 0;
        id = 0f;
    }

    /**
     * The oid must be a FloatId, or the cast in pcCopyKeyFieldsFromObjectId throws
     * ClassCastException. The key is written straight into id, so the manager is not notified of
     * that write.
     */
    @Override
    public PersistenceCapable pcNewInstance(
        StateManager pcStateManager,
        Object pcCopyKeyFieldsFromOid,
        boolean pcCopyKeyFields )
    {
        FloatIdEntity result = new FloatIdEntity();
        if ( pcCopyKeyFields )
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId( pcCopyKeyFieldsFromOid );
        return result;
    }

    /**
     * Unlike the other overload, no key is copied, so id keeps its default of 0 unless a caller
     * sets it later.
     */
    @Override
    public PersistenceCapable pcNewInstance(
        StateManager pcStateManager,
        boolean pcCopyKeyFields )
    {
        FloatIdEntity result = new FloatIdEntity();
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
     * Needs an attached manager; with none, the call throws NullPointerException. Example: field 1
     * gives i = 1, so id takes the result of replaceFloatField. Any index below zero or above 1
     * throws IllegalArgumentException.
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
                data = pcStateManager.replaceIntField( this, field );
                return;
            case 1:
                id = pcStateManager.replaceFloatField( this, field );
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Processes indexes in array order; an invalid index stops the loop with the earlier fields
     * already replaced.
     */
    @Override
    public void pcReplaceFields(
        int[] fields )
    {
        for ( int i = 0; i < fields.length; i++ )
            pcReplaceField( fields[ i ] );
    }

    /**
     * The reverse of pcReplaceField: it pushes the current raw value to the manager, using the
     * same index mapping and the same exceptions.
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
                pcStateManager.providedIntField( this, field, data );
                return;
            case 1:
                pcStateManager.providedFloatField( this, field, id );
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
     * Copies raw values from o without any manager callbacks; pcCopyFields performs the checks
     * before calling this.
     */
    protected void pcCopyField(
        FloatIdEntity o,
        int field )
    {
        int i = field - pcInheritedFieldCount;
        if ( i < 0 )
            throw new IllegalArgumentException();
        switch ( i )
        {
            case 0:
                data = o.data;
                return;
            case 1:
                id = o.id;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The manager-equality check runs first. If exactly one instance is managed, the result is
     * IllegalArgumentException; if both are unmanaged, the equality check passes and the null
     * check throws IllegalStateException. A non-FloatIdEntity argument fails the cast.
     */
    @Override
    public void pcCopyFields(
        Object fromObject,
        int[] fields )
    {
        FloatIdEntity other = (FloatIdEntity) fromObject;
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
     * Lets RedefinitionHelper update the manager's dirty tracking before isDirty is asked.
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
     * If a manager is already attached, the value it returns from replaceStateManager becomes the
     * field, so the current manager decides the handover.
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
     * Both overloads throw InternalException for any input, so this entity never fills an object
     * id from its fields.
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
     * Writes the key into the consumer at absolute index 1 and leaves this instance's own id
     * unchanged.
     */
    @Override
    public void pcCopyKeyFieldsFromObjectId(
        FieldConsumer consumer,
        Object o )
    {
        FloatId oid = (FloatId) o;
        consumer.storeFloatField( 1 + pcInheritedFieldCount, oid.getId() );
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(
        Object o )
    {
        id = ( (FloatId) o ).getId();
    }

    /**
     * The argument is cast to String, so any other type throws ClassCastException.
     */
    @Override
    public Object pcNewObjectIdInstance(
        Object id )
    {
        return new FloatId( FloatIdEntity.class, (String) id );
    }

    /**
     * Reads id directly, with no accessingField call, so it uses whatever value is currently in
     * memory.
     */
    @Override
    public Object pcNewObjectIdInstance()
    {
        return new FloatId( FloatIdEntity.class, this.id );
    }

    /**
     * Reports the absolute index (0 + 0 = 0) to the manager before reading, so the manager can
     * load the field before its value is returned.
     */
    private static final int pcGetdata(
        FloatIdEntity instance )
    {
        if ( instance.pcStateManager == null )
            return instance.data;
        int result = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField( result );
        return instance.data;
    }

    private static final void pcSetdata(
        FloatIdEntity instance,
        int val )
    {
        if ( instance.pcStateManager == null )
        {
            instance.data = val;
            return;
        }
        instance.pcStateManager.settingIntField(
            instance,
            pcInheritedFieldCount + 0,
            instance.data,
            val,
            0
        );
    }

    /**
     * Same pattern as pcGetdata, using absolute index 1.
     */
    private static final float pcGetid(
        FloatIdEntity instance )
    {
        if ( instance.pcStateManager == null )
            return instance.id;
        int result = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField( result );
        return instance.id;
    }

    private static final void pcSetid(
        FloatIdEntity instance,
        float val )
    {
        if ( instance.pcStateManager == null )
        {
            instance.id = val;
            return;
        }
        instance.pcStateManager.settingFloatField(
            instance,
            pcInheritedFieldCount + 1,
            instance.id,
            val,
            0
        );
    }

    /**
     * Returns one of three values. If a manager is attached, its answer is returned. Without one,
     * a stored detached state other than the DESERIALIZED marker means TRUE. Otherwise the result
     * is null, because pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached()
    {
        if ( pcStateManager != null )
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;

        if ( pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;

        if ( ! pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    /**
     * Transient, so it is not written out with the entity's serialized form.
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
