/*
 * Maps a JPA entity whose primary key is a BigDecimal column of precision 15 and which holds one
 * int value, and implements PersistenceCapable so an OpenJPA StateManager can track it. The public
 * getters and setters go through private static accessors. Once a state manager is attached, those
 * accessors report each read and write to it instead of only touching the fields. The manager
 * pulls values out through pcProvideField and pushes them in through pcReplaceField, both keyed by
 * an absolute field number where data is 0 and id is 1. Identity is a BigDecimalId built from the
 * id field, and class metadata is registered with PCRegistry when the class is initialized.
 */
package org.apache.openjpa.persistence.identity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.math.BigDecimal;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.BigDecimalId;
import org.apache.openjpa.util.InternalException;

@Entity
public class SQLBigDecimalIdEntity
    implements PersistenceCapable
{
    /**
     * Primary key; precision 15 sets the number of digits of the mapped column, and its value is
     * also the content of the BigDecimalId identity.
     */
    @Id @Column( precision = 15 )
    private BigDecimal id;

    private int data;

   /**
     * <P>No-arg constructor, required for PersistenceCapable classes.</P>
     */
    public SQLBigDecimalIdEntity() {}

    public BigDecimal getId() { return pcGetid(this); }
    public void setId(BigDecimal o) { pcSetid(this, o); }

    public int getData() { return pcGetdata(this); }
    public void setData(int o) { pcSetdata(this, o); }

    // PersistenceCapable implementation
    private static int pcInheritedFieldCount = 0;
    /**
     * The field metadata arrays are parallel: position 0 describes data and position 1 describes
     * id, and these positions are the local field indexes used by every switch below.
     */
    private static String[] pcFieldNames =
        new String[]{"data", "id"};
    private static Class[] pcFieldTypes =
        new Class[]{Integer.TYPE, BigDecimal.class};
    private static byte[] pcFieldFlags =
        new byte[]{26, 26};
    private static Class pcPCSuperclass =
        null;

    /**
     * Runs at class initialization after the static arrays above, because Java initializes statics
     * in textual order; moved higher, it would register null arrays. It also hands PCRegistry a
     * prototype instance made with the no-arg constructor.
     */
    static
    {
        PCRegistry.register(
            SQLBigDecimalIdEntity.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "SQLBigDecimalIdEntity",
            new SQLBigDecimalIdEntity());
    }

    /**
     * Null while the instance is unmanaged; every pc method checks it and falls back to plain
     * field access or a default answer. Both fields are transient, so Java serialization skips
     * them.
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
     * Creates a new instance for sm and fills its id from oid, which must be a BigDecimalId or the
     * cast in pcCopyKeyFieldsFromObjectId throws ClassCastException. With clear set, data becomes
     * 0 and id null before the key is copied in.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        SQLBigDecimalIdEntity result = new SQLBigDecimalIdEntity();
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
        SQLBigDecimalIdEntity result = new SQLBigDecimalIdEntity();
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

    public void pcReplaceField(int field)
    {
        // Absolute numbers are shifted by the inherited count, here 0, so field 1 gives index 1
        // and loads id; a negative index or one past the last field throws
        // IllegalArgumentException.
        int fieldIndex = field - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex)
        {
            case 0:
                data = pcStateManager.replaceIntField(this, field);
                return;
            case 1:
                id = (BigDecimal) pcStateManager.replaceObjectField(this, field);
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
     * Hands the current value of one field to the state manager, the reverse of pcReplaceField;
     * with no manager attached this throws NullPointerException.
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

    protected void pcCopyField(SQLBigDecimalIdEntity from, int i)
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
     * Copies the listed fields straight from another instance with no state manager callbacks.
     * Both instances must share the same state manager, compared by identity, and it must not be
     * null. Two unmanaged instances pass the first check and then fail the second with
     * IllegalStateException.
     */
    public void pcCopyFields(Object o, int[] fields)
    {
        SQLBigDecimalIdEntity source = (SQLBigDecimalIdEntity) o;
        if (source.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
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
     * Unmanaged instances are never dirty; otherwise RedefinitionHelper.dirtyCheck is called on
     * the manager before isDirty is read.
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
     * When a manager is already attached, it decides the replacement and its return value is
     * stored, whatever it is; only an unmanaged instance takes sm directly.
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
     * Every call throws InternalException; key fields are only read out of an id object here,
     * never written into one.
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
     * Stores the value held by the BigDecimalId into the consumer at absolute field 1, the id
     * slot.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object o)
    {
        BigDecimalId oid = (BigDecimalId) o;
        consumer.storeObjectField(1 + pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object o)
    {
        BigDecimalId oid = (BigDecimalId) o;
        id = oid.getId();
    }

    /**
     * Builds an identity from a string; any non-String argument fails the cast with
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object o)
    {
        return new BigDecimalId(SQLBigDecimalIdEntity.class, (String) o);
    }

    /**
     * Wraps the current raw id field, read without notifying the state manager.
     */
    public Object pcNewObjectIdInstance()
    {
        return new BigDecimalId(SQLBigDecimalIdEntity.class, id);
    }

    /**
     * With a manager attached, it is told about the read of field 0 through accessingField before
     * the raw value is returned; unmanaged instances read directly.
     */
    private static final int pcGetdata(SQLBigDecimalIdEntity inst)
    {
        if (inst.pcStateManager == null)
            return inst.data;
        int i = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(i);
        return inst.data;
    }

    /**
     * Managed writes do not assign data here: the old and new values go to settingIntField, and
     * the assignment is left to the state manager.
     */
    private static final void pcSetdata(SQLBigDecimalIdEntity inst, int val)
    {
        if(inst.pcStateManager == null)
        {
            inst.data = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.data, val, 0);
    }

    private static final BigDecimal pcGetid(SQLBigDecimalIdEntity inst)
    {
        if (inst.pcStateManager == null)
            return inst.id;
        int i = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(i);
        return inst.id;
    }

    /**
     * Same pattern as pcSetdata for field 1: when managed, the old and new BigDecimal pass through
     * settingObjectField and nothing is assigned locally.
     */
    private static final void pcSetid(SQLBigDecimalIdEntity inst, BigDecimal val)
    {
        if(inst.pcStateManager == null)
        {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.id, val, 0);
    }

    /**
     * Returns TRUE or FALSE from the manager when one is attached. Without a manager, a detached
     * state other than null or DESERIALIZED means detached; otherwise pcisDetachedStateDefinitive,
     * which returns false here, makes the result null for unknown.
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
