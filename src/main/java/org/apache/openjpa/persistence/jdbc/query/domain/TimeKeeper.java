/*
 * Maps a persistent record with a generated long id and three temporal values (a Date in column D,
 * a Time in T and a Timestamp in TS), and routes every field read and write through an OpenJPA
 * StateManager. The public getters and setters delegate to static pcGet/pcSet helpers. These touch
 * the field directly when no state manager is attached, and otherwise report the access or change
 * to it by field index. Indices follow pcFieldNames (date 0, id 1, time 2, tstamp 3, each offset
 * by pcInheritedFieldCount), and each switch below and the key copy into index 1 depend on that
 * order. A static block registers the metadata and a prototype instance with PCRegistry when the
 * class is loaded.
 */
package org.apache.openjpa.persistence.jdbc.query.domain;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class TimeKeeper implements PersistenceCapable {

    @Id
    @GeneratedValue
    private long    id;
    @Column(name="D")
    private Date              date;
    
    @Column(name="T")
    private Time              time;
    @Column(name="TS")
    private Timestamp         tstamp;

    /**
     * The no-argument constructor is used by the static registration block and by both
     * pcNewInstance overloads.
     */
    public TimeKeeper() {
        super();
    }

    
    /**
     * The read goes through pcGetdate so that an attached state manager is told about it before
     * the value is returned.
     */
    public Date getDate() {
        return pcGetdate(this);
    }

    
    /**
     * When the instance is managed, pcSetdate hands the old and new value to the state manager
     * instead of assigning the field here.
     */
    public void setDate(Date date) {
        pcSetdate(this, date);
    }
    
    public Time getTime() {
        return pcGettime(this);
    }

    
    public void setTime(Time time) {
        pcSettime(this, time);
    }

    
    public Timestamp getTstamp() {
        return pcGettstamp(this);
    }

    
    public void setTstamp(Timestamp tstamp) {
        pcSettstamp(this, tstamp);
    }
    
    public long getId() {
        return pcGetid(this);
    }

    private static int pcInheritedFieldCount = 0;
    /**
     * Each name's position, plus pcInheritedFieldCount, is the field index used by pcReplaceField,
     * pcProvideField and pcCopyField, so reordering these names means reordering every switch.
     */
    private static String[] pcFieldNames = new String[]
        {"date", "id", "time", "tstamp"};
    /**
     * This array runs parallel to pcFieldNames, and Long.TYPE marks the primitive long id.
     */
    private static Class[] pcFieldTypes = new Class[]
        { Date.class, Long.TYPE, Time.class, Timestamp.class };
    private static byte[] pcFieldFlags = new byte[]
        {26, 26, 26, 26};
    /**
     * With no persistent superclass, no fields are inherited, which is why pcInheritedFieldCount
     * is 0 and local offsets equal absolute indices.
     */
    private static Class pcPCSuperclass = null;

    /**
     * Because the prototype is created here, the no-argument constructor runs during class
     * initialization.
     */
    static
    {
        PCRegistry.register(TimeKeeper.class, pcFieldNames,
        pcFieldTypes, pcFieldFlags, pcPCSuperclass,
        "TimeKeeper", new TimeKeeper());
    }

    /**
     * The field is transient, so it is not serialized. While it is null the instance is unmanaged
     * and every accessor works on the raw fields.
     */
    protected transient StateManager pcStateManager;

    /**
     * pcIsDetached reads this value, and it treats the DESERIALIZED marker differently from any
     * other non-null value.
     */
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Fields go back to Java defaults, so id becomes 0, the value pcIsDetached does not count as
     * an identity.
     */
    protected void pcClearFields()
    {
        date = null;
        id = 0;
        time = null;
        tstamp = null;
    }

    /**
     * Clearing comes before attaching the manager, and the key copy comes last, so id is set even
     * when clearFields wiped it. For example, a LongId holding 7 leaves id at 7 with the other
     * fields null.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields)
    {
        TimeKeeper keeper = new TimeKeeper();
        if (clearFields)
            keeper.pcClearFields();
        keeper.pcStateManager = stateManager;
        keeper.pcCopyKeyFieldsFromObjectId(oid);
        return keeper;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields)
    {
        TimeKeeper keeper = new TimeKeeper();
        if (clearFields)
            keeper.pcClearFields();
        keeper.pcStateManager = stateManager;
        return keeper;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 4;
    }

    /**
     * The absolute index is turned into a local offset. A negative offset or one above 3 throws
     * IllegalArgumentException. For example, index 2 gives offset 2, and time receives
     * replaceObjectField's result cast to Time. A state manager must be attached.
     */
    public void pcReplaceField(int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
            case 0:
                date = ((Date)pcStateManager.replaceObjectField(this, fieldIndex));
                return;
            case 1:
                id = pcStateManager.replaceLongField(this, fieldIndex);
                return;
            case 2:
                time = ((Time)pcStateManager.replaceObjectField(this, fieldIndex));
                return;
            case 3:
                tstamp = ((Timestamp)pcStateManager.replaceObjectField(this, fieldIndex));
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Indices are applied in array order, so an invalid index throws after the earlier fields have
     * already been replaced.
     */
    public void pcReplaceFields(int[] fieldIndices)
    {
        int i = 0;
        int j = fieldIndices.length;
        while (i < j)
        {
            pcReplaceField(fieldIndices[i]);
            ++i;
        }
    }

    /**
     * This is the reverse of pcReplaceField: it pushes the current raw value to the state manager,
     * using the long variant for id and the object variant for the others.
     */
    public void pcProvideField(int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
            case 0:
                pcStateManager.providedObjectField(this, fieldIndex, this.date);
                return;
            case 1:
                pcStateManager.providedLongField(this, fieldIndex, this.id);
                return;
            case 2:
                pcStateManager.providedObjectField(this, fieldIndex, this.time);
                return;
            case 3:
                pcStateManager.providedObjectField(this, fieldIndex, this.tstamp);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices)
    {
        int i = 0;
        int j = fieldIndices.length;
        while (i < j)
        {
            pcProvideField(fieldIndices[i]);
            ++i;
        }
    }

    /**
     * This assigns raw fields from the other instance and skips any state manager notification.
     */
    protected void pcCopyField(TimeKeeper other, int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
            case 0:
                date = other.date;
                return;
            case 1:
                id = other.id;
                return;
            case 2:
                time = other.time;
                return;
            case 3:
                tstamp = other.tstamp;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The source must be a TimeKeeper sharing this instance's state manager. If both managers are
     * null, the equality check passes and the next check throws IllegalStateException.
     */
    public void pcCopyFields(Object source, int[] fieldIndices)
    {
        TimeKeeper other = (TimeKeeper)source;
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null){
            throw new IllegalStateException();
        }
        int i = 0;
        int j = fieldIndices.length;
        while (i < j)
        {
            pcCopyField(other, fieldIndices[i]);
            ++i;
        }
    }

    public Object pcGetGenericContext()
    {
        return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper.dirtyCheck is run on the manager before its dirty flag is read.
     */
    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null)
            return false;
        StateManager stateManager = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(stateManager);
        return stateManager.isDirty();
    }

    public boolean pcIsNew()
    {
        return this.pcStateManager == null ? false : this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        return this.pcStateManager == null ? false : this.pcStateManager.serializing();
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
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }

    /**
     * If a manager is already attached, that manager's replaceStateManager decides which one
     * becomes active. The argument is stored directly only on an unmanaged instance.
     */
    public void pcReplaceStateManager(StateManager stateManager)
        throws SecurityException
    {
        if (this.pcStateManager != null)
        {
            this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
            return;
        }
        this.pcStateManager = stateManager;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    /**
     * The constant 1 is id's local index, so the consumer stores the LongId's value at index 1
     * plus the inherited count. Any other id type throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
    {
        LongId longId = (LongId)oid;
        consumer.storeLongField(1 + pcInheritedFieldCount, longId.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        LongId longId = (LongId)oid;
        id = longId.getId();
    }

    /**
     * The key must be a String, and LongId builds the id from it. A non-String key throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object key)
    {
        return new LongId(TimeKeeper.class, (String)key);
    }

    /**
     * This reads the raw id field, not pcGetid, so no access is reported to the state manager.
     */
    public Object pcNewObjectIdInstance()
    {
        return new LongId(TimeKeeper.class, id);
    }

    /**
     * When managed, the field is read only after accessingField for index 0 has returned.
     */
    private static final Date pcGetdate(TimeKeeper keeper)
    {
        if(keeper.pcStateManager == null){
            return keeper.date;
        }
        int i = pcInheritedFieldCount + 0;
        keeper.pcStateManager.accessingField(i);
        return keeper.date;
    }
    

    /**
     * When managed, this method does not assign the field itself. It passes the current value, the
     * new value and 0 to settingObjectField.
     */
    private static final void pcSetdate(TimeKeeper keeper, Date date)
    {
        if (keeper.pcStateManager == null)
        {
            keeper.date = date;
            return;
        }
        keeper.pcStateManager.settingObjectField(keeper, pcInheritedFieldCount + 0, keeper.date, date, 0);
    }

    private static final long pcGetid(TimeKeeper keeper)
    {
        if (keeper.pcStateManager == null)
            return keeper.id;
        int i = pcInheritedFieldCount + 1;
        keeper.pcStateManager.accessingField(i);
        return keeper.id;
    }

    private static final void pcSetid(TimeKeeper keeper, long id)
    {
        if (keeper.pcStateManager == null)
        {
            keeper.id = id;
            return;
        }
        keeper.pcStateManager.settingLongField(keeper, pcInheritedFieldCount + 1, keeper.id, id, 0);
    }

    /**
     * This has the same pattern as pcGetdate, with index 2.
     */
    private static final Time pcGettime(TimeKeeper keeper)
    {
        if(keeper.pcStateManager == null){
            return keeper.time;
        };
        int i = pcInheritedFieldCount + 2;
        keeper.pcStateManager.accessingField(i);
        return keeper.time;
    }

    private static final void pcSettime(TimeKeeper keeper, Time time)
    {
        if (keeper.pcStateManager == null)
        {
            keeper.time = time;
            return;
        }
        keeper.pcStateManager.settingObjectField(keeper, pcInheritedFieldCount + 2, keeper.time, time, 0);
    }

    private static final Timestamp pcGettstamp(TimeKeeper keeper)
    {
        if(keeper.pcStateManager == null){
            return keeper.tstamp;
        }
        int i = pcInheritedFieldCount + 3;
        keeper.pcStateManager.accessingField(i);
        return keeper.tstamp;
    }

    private static final void pcSettstamp(TimeKeeper keeper, Timestamp tstamp)
    {
        if (keeper.pcStateManager == null)
        {
            keeper.tstamp = tstamp;
            return;
        }
        keeper.pcStateManager.settingObjectField(keeper, pcInheritedFieldCount + 3, keeper.tstamp, tstamp, 0);
    }

    /**
     * The result has three states. An attached manager answers directly. Otherwise, a detached
     * state other than DESERIALIZED means TRUE, and so does a non-zero id. With neither, the
     * result is null because pcisDetachedStateDefinitive returns false. For example, a fresh new
     * TimeKeeper() yields null.
     */
    public Boolean pcIsDetached()
    {
        if (this.pcStateManager != null)
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;
        if (this.id !=  0)
            return Boolean.TRUE;
        if (pcisDetachedStateDefinitive())
            return Boolean.FALSE;
        return null;
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    public Object pcGetDetachedState()
    {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState)
    {
        this.pcDetachedState = detachedState;
    }
}
