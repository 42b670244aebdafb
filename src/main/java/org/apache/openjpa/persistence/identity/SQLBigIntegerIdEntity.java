/*
 * Maps a JPA entity keyed by a BigInteger and carrying one int, implementing PersistenceCapable so
 * an OpenJPA StateManager can manage it. Callers use getId, setId, getData and setData, which
 * forward to private static accessors. Unmanaged instances read and write their fields directly,
 * while managed ones notify the state manager on every access. The manager moves values in and out
 * by absolute field number, data being 0 and id 1, through the replace and provide methods. Object
 * identity is a BigIntegerId wrapping the id, and the static initializer registers the field
 * metadata with PCRegistry.
 */
package org.apache.openjpa.persistence.identity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.math.BigInteger;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.BigIntegerId;
import org.apache.openjpa.util.InternalException;

@Entity
public class SQLBigIntegerIdEntity
    implements PersistenceCapable
{
    /**
     * The key column has no column settings, so the provider's default mapping for BigInteger
     * applies; its value also fills the BigIntegerId identity.
     */
    @Id
    private BigInteger id;

    private int data;

    /**
     * <P>No-arg constructor, required for PersistenceCapable classes.</P>
     */
    public SQLBigIntegerIdEntity() {}

    public BigInteger getId() { return pcGetid(this); }
    public void setId(BigInteger o) { pcSetid(this, o); }

    public int getData() { return pcGetdata(this); }
    public void setData(int o) { pcSetdata(this, o); }

    // PersistenceCapable implementation
    private static int pcInheritedFieldCount = 0;
    /**
     * Parallel metadata arrays: index 0 is data and index 1 is id in names, types and flags,
     * matching the case labels in the switch statements.
     */
    private static String[] pcFieldNames =
        new String[]{"data", "id"};
    private static Class[] pcFieldTypes =
        new Class[]{Integer.TYPE, BigInteger.class};
    private static byte[] pcFieldFlags =
        new byte[]{26, 26};
    private static Class pcPCSuperclass =
        null;

    /**
     * Must follow the array initializers because statics run in source order; registration also
     * passes a fresh instance made by the no-arg constructor as a prototype.
     */
    static
    {
        PCRegistry.register(
            SQLBigIntegerIdEntity.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "SQLBigIntegerIdEntity",
            new SQLBigIntegerIdEntity());
    }

    /**
     * Null until a state manager is attached; while null, accessors touch fields directly and
     * status queries return false or null. Neither field takes part in Java serialization.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    protected void pcClearFields()
    {
        data = 0;
        id = null;
    }

    /**
     * Oid must be a BigIntegerId, else the cast in pcCopyKeyFieldsFromObjectId throws
     * ClassCastException. The state manager is set before the key is copied, and clear first
     * resets data to 0 and id to null.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        SQLBigIntegerIdEntity result = new SQLBigIntegerIdEntity();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the overload above but with no oid, so id stays null whether or not clear is set.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        SQLBigIntegerIdEntity result = new SQLBigIntegerIdEntity();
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

    /**
     * Asks the state manager for a new value of one field and stores it. The number is relative to
     * inherited fields, 0 here, so 0 loads data and 1 loads id; negatives and numbers above 1
     * throw IllegalArgumentException.
     */
    public void pcReplaceField(int field)
    {
        int fieldIndex = field - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex)
        {
            case 0:
                data = pcStateManager.replaceIntField(this, field);
                return;
            case 1:
                id = (BigInteger) pcStateManager.replaceObjectField(this, field);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Pushes one field's value to the state manager; calling it on an unmanaged instance throws
     * NullPointerException on the null manager.
     */
    public void pcProvideField(int field)
    {
        int fieldIndex = field - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex)
        {
            case 0:
                pcStateManager.providedIntField(this, field, data);
                return;
            case 1:
                pcStateManager.providedObjectField(this, field, id);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(SQLBigIntegerIdEntity from, int i)
    {
        int fieldIndex = i - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex)
        {
            case 0:
                data = from.data;
                return;
            case 1:
                id = from.id;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Copies fields directly from another instance of this class, bypassing state manager
     * callbacks. The managers are compared by identity first, so a mismatch throws
     * IllegalArgumentException. Two instances with no manager then throw IllegalStateException.
     */
    public void pcCopyFields(Object o, int[] fields)
    {
        SQLBigIntegerIdEntity source = (SQLBigIntegerIdEntity) o;
        if (source.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(source, fields[i]);
    }

    public Object pcGetGenericContext()
    {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        return (pcStateManager == null)
            ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    /**
     * Unmanaged instances are never dirty; otherwise RedefinitionHelper.dirtyCheck runs on the
     * manager before isDirty is read.
     */
    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        else
        {
            StateManager sm = pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew()
    {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        return (pcStateManager == null)
            ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        return (pcStateManager == null)
            ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        return (pcStateManager == null)
            ? false : pcStateManager.serializing();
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
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    /**
     * An attached manager picks its successor and its return value is kept; with none attached, sm
     * is taken as is.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Throws InternalException on every call; the id value only flows from a BigIntegerId into
     * this instance, never the other way.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o)
    {
        throw new InternalException();
    }

    /**
     * Passes the BigIntegerId's value to the consumer as absolute field 1, which is id.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object o)
    {
        BigIntegerId oid = (BigIntegerId) o;
        consumer.storeObjectField(1 + pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object o)
    {
        BigIntegerId oid = (BigIntegerId) o;
        id = oid.getId();
    }

    /**
     * Builds the identity from a string argument; a non-String input throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object o)
    {
        return new BigIntegerId(SQLBigIntegerIdEntity.class, (String) o);
    }

    /**
     * Uses the id field directly, without an accessingField callback.
     */
    public Object pcNewObjectIdInstance()
    {
        return new BigIntegerId(SQLBigIntegerIdEntity.class, id);
    }

    /**
     * A managed read first reports absolute field 0 through accessingField, then returns the raw
     * field.
     */
    private static final int pcGetdata(SQLBigIntegerIdEntity inst)
    {
        if (inst.pcStateManager == null)
            return inst.data;
        int i = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(i);
        return inst.data;
    }

    /**
     * When managed, the old and new values go to settingIntField and this method assigns nothing
     * itself, leaving the write to the state manager.
     */
    private static final void pcSetdata(SQLBigIntegerIdEntity inst, int val)
    {
        if(inst.pcStateManager == null)
        {
            inst.data = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.data, val, 0);
    }

    private static final BigInteger pcGetid(SQLBigIntegerIdEntity inst)
    {
        if (inst.pcStateManager == null)
            return inst.id;
        int i = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(i);
        return inst.id;
    }

    /**
     * Like pcSetdata but for field 1, passing the old and new BigInteger through
     * settingObjectField.
     */
    private static final void pcSetid(SQLBigIntegerIdEntity inst, BigInteger val)
    {
        if(inst.pcStateManager == null)
        {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.id, val, 0);
    }

    /**
     * An attached manager answers directly. Without a manager, a detached state that is neither
     * null nor DESERIALIZED means TRUE; every other case returns null, because
     * pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached()
    {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;

        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }
}
