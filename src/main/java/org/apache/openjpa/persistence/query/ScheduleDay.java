/*
 * ScheduleDay is a persistent entity in table scheduledays, holding a generated Integer key and a
 * date that the mapping requires to be unique and non-null. Its getters and setters go through
 * static pcGet/pcSet helpers, which notify an attached StateManager of each read and hand it each
 * write. pcProvideField and pcReplaceField let the manager move values in and out by field number.
 * Numbers follow the alphabetical pcFieldNames order, so date is 0 and id is 1, the reverse of
 * declaration order. Without a manager, the helpers use the fields directly.
 */
package org.apache.openjpa.persistence.query;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;
import jakarta.persistence.UniqueConstraint;

import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "scheduledays", uniqueConstraints = @UniqueConstraint(columnNames = "scheduledate"))
public class ScheduleDay implements PersistenceCapable
{

    /**
     * Returns null until a key has been assigned, since the key is an object, not a primitive.
     */
    public Integer getId()
    {
        return pcGetid(this);
    }

    public void setId(Integer scheduledayid)
    {
        pcSetid(this, scheduledayid);
    }

    /**
     * Returns the stored Date reference itself, so changing it in place bypasses the setter.
     */
    public Date getDate()
    {
        return pcGetdate(this);
    }

    public void setDate(Date scheduledate)
    {
        pcSetdate(this, scheduledate);
    }

    private transient Object pcDetachedState;
    protected transient StateManager pcStateManager;
    /**
     * Parallel metadata indexed by field number: position 0 is date and position 1 is id. The
     * switch cases and the key-copy methods depend on this order.
     */
    private static byte pcFieldFlags[] = {
        26, 26
    };
    private static String pcFieldNames[] = {
        "date", "id"
    };
    private static Class pcFieldTypes[] = {
        java.util.Date.class, java.lang.Integer.class
    };
    /**
     * Never assigned, so both of these stay at their defaults (null and 0), and field numbers
     * equal local indices.
     */
    private static Class pcPCSuperclass;
    private static int pcInheritedFieldCount;

    static 
    {
        // Registers the field metadata, the alias "ScheduleDay" and a fresh instance once, at
        // class initialization.
        PCRegistry.register(org.apache.openjpa.persistence.query.ScheduleDay.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ScheduleDay", new ScheduleDay());
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Both fields are objects, so clearing sets the key to null as well.
     */
    protected void pcClearFields()
    {
        date = null;
        id = null;
    }

    /**
     * The manager is attached by plain assignment, and then the int inside oid, which must be an
     * IntId, is boxed into id.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields)
    {
        org.apache.openjpa.persistence.query.ScheduleDay day = new org.apache.openjpa.persistence.query.ScheduleDay();
        if(clearFields)
            day.pcClearFields();
        day.pcStateManager = stateManager;
        day.pcCopyKeyFieldsFromObjectId(oid);
        return day;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields)
    {
        org.apache.openjpa.persistence.query.ScheduleDay day = new org.apache.openjpa.persistence.query.ScheduleDay();
        if(clearFields)
            day.pcClearFields();
        day.pcStateManager = stateManager;
        return day;
    }

    /**
     * Must match the metadata array length of 2.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 2;
    }

    /**
     * Both fields go through replaceObjectField because Date and Integer are objects. A value of
     * another type fails the cast. The manager must be set.
     */
    public void pcReplaceField(int i)
    {
        i -= pcInheritedFieldCount;
        if(i < 0)
            throw new IllegalArgumentException();
        switch(i)
        {
        default:
            throw new IllegalArgumentException();

        case 0:
            date = (Date)pcStateManager.replaceObjectField(this, i + pcInheritedFieldCount);
            return;

        case 1:
            id = (Integer)pcStateManager.replaceObjectField(this, i + pcInheritedFieldCount);
            return;
        }
    }

    /**
     * Stops at the first invalid index, leaving earlier fields already replaced.
     */
    public void pcReplaceFields(int fieldIndices[])
    {
        for(int i = 0; i < fieldIndices.length; i++)
            pcReplaceField(fieldIndices[i]);

    }

    /**
     * Hands raw values to the manager without an accessingField call.
     */
    public void pcProvideField(int i)
    {
        i -= pcInheritedFieldCount;
        if(i < 0)
            throw new IllegalArgumentException();
        switch(i)
        {
        default:
            throw new IllegalArgumentException();

        case 0:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount, date);
            return;

        case 1:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount, id);
            return;
        }
    }

    public void pcProvideFields(int fieldIndices[])
    {
        for(int i = 0; i < fieldIndices.length; i++)
            pcProvideField(fieldIndices[i]);

    }

    /**
     * Copies references, so both instances then share one mutable Date.
     */
    protected void pcCopyField(ScheduleDay day, int i)
    {
        i -= pcInheritedFieldCount;
        if(i < 0)
            throw new IllegalArgumentException();
        switch(i)
        {
        default:
            throw new IllegalArgumentException();

        case 0:
            date = day.date;
            return;

        case 1:
            id = day.id;
            return;
        }
    }

    /**
     * The manager mismatch is tested before the null check. Two unmanaged instances therefore end
     * with IllegalStateException.
     */
    public void pcCopyFields(Object other, int fieldIndices[])
    {
        ScheduleDay day = (ScheduleDay)other;
        if(day.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < fieldIndices.length; i++)
            pcCopyField(day, fieldIndices[i]);

    }

    public Object pcGetGenericContext()
    {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted();
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the manager before taking its isDirty answer.
     */
    public boolean pcIsDirty()
    {
        if(pcStateManager == null)
        {
            return false;
        } else
        {
            StateManager stateManager = pcStateManager;
            RedefinitionHelper.dirtyCheck(stateManager);
            return stateManager.isDirty();
        }
    }

    public boolean pcIsNew()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
        if(pcStateManager == null)
        {
            return;
        } else
        {
            pcStateManager.dirty(fieldName);
            return;
        }
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }

    /**
     * An existing manager returns its own replacement. Only a null field takes the argument
     * directly.
     */
    public void pcReplaceStateManager(StateManager stateManager)
    throws SecurityException
    {
        if(pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(stateManager);
            return;
        } else
        {
            pcStateManager = stateManager;
            return;
        }
    }

    /**
     * Key fields are never copied into an object id: both overloads throw InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    /**
     * The key lands at field number 1, boxed as an Integer, because the field is object-typed.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
    {
        IntId intId = (IntId)oid;
        consumer.storeObjectField(1 + pcInheritedFieldCount, new Integer(intId.getId()));
        return;
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        IntId intId = (IntId)oid;
        id = new Integer(intId.getId());
    }

    /**
     * A non-String key fails the cast with ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object key)
    {
        return new IntId(org.apache.openjpa.persistence.query.ScheduleDay.class, (String)key);
    }

    /**
     * Built from the raw field without notifying the manager.
     */
    public Object pcNewObjectIdInstance()
    {
        return new IntId(org.apache.openjpa.persistence.query.ScheduleDay.class, id);
    }

    /**
     * Announces the read of field 0 to the manager before returning the stored reference.
     */
    private static final Date pcGetdate(ScheduleDay day)
    {
        if(day.pcStateManager == null)
        {
            return day.date;
        } else
        {
            int i = pcInheritedFieldCount + 0;
            day.pcStateManager.accessingField(i);
            return day.date;
        }
    }

    /**
     * When managed, the manager gets the old and new dates and performs the store itself.
     */
    private static final void pcSetdate(ScheduleDay day, Date value)
    {
        if(day.pcStateManager == null)
            day.date = value;
        else
            day.pcStateManager.settingObjectField(day, pcInheritedFieldCount + 0, day.date, value, 0);
    }

    private static final Integer pcGetid(ScheduleDay day)
    {
        if(day.pcStateManager == null)
        {
            return day.id;
        } else
        {
            int i = pcInheritedFieldCount + 1;
            day.pcStateManager.accessingField(i);
            return day.id;
        }
    }

    /**
     * Uses settingObjectField, not an int variant, because the key is an Integer.
     */
    private static final void pcSetid(ScheduleDay day, Integer value)
    {
        if(day.pcStateManager == null)
            day.id = value;
        else
            day.pcStateManager.settingObjectField(day, pcInheritedFieldCount + 1, day.id, value, 0);
    }

    /**
     * The manager's answer wins when one is attached. Otherwise, a detached state other than
     * DESERIALIZED or a non-null id gives TRUE. Every other case returns null because
     * pcisDetachedStateDefinitive is false.
     */
    public Boolean pcIsDetached()
    {
        if(pcStateManager != null)
            if(pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        if(pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if(id != null)
            return Boolean.TRUE;
        return !pcisDetachedStateDefinitive() ? null : Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState)
    {
        pcDetachedState = detachedState;
    }

    /**
     * Generated with the default strategy, and it stays null until the key is assigned.
     */
    @Id
    @GeneratedValue
    @Column(name = "scheduledayid")
    private Integer id;
    /**
     * TemporalType.DATE stores only the calendar date. With the table constraint, each day can
     * appear in at most one row.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "scheduledate", unique = true, nullable = false, length = 4)
    private Date date;
}
