/*
 * An entity with a generated long key, a name, an int value and six temporal fields: three
 * Calendar and three Date, mapped to TIMESTAMP, TIME and DATE columns. It implements the OpenJPA
 * PersistenceCapable contract by hand. Public getters and setters delegate to static pc helpers.
 * With no state manager attached, those helpers read or write the field directly; with one
 * attached, they report each read or write to it. The state manager moves values in and out by
 * absolute field number through pcReplaceField and pcProvideField. That numbering comes from the
 * static name, type and flag arrays registered with PCRegistry when the class loads, and identity
 * is a LongId wrapping the id field.
 */
package org.apache.openjpa.persistence.jdbc.query.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Calendar;
import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * <p>Demonstrate Calendar and Date types with Temporal attributes</p>
 * <p>The temporal mappings are as follows:<br>
 * <pre>
 * JPA Annotation
 * Calendar with Temporal.TIMESTAMP Calendar cal2Timestamp          TIMESTAMP
 * Calendar with Temporal.TIME      Calendar cal2Time               TIME
 * Calendar with Temporal.DATE      Calendar cal2Date               DATE
 * 
 * Date with Temporal.TIMESTAMP     Date udate2Timestamp            TIMESTAMP
 * Date with Temporal.TIME          Date udate2Time                 TIME
 * Date with Temporal.DATE          Date udate2SDate                DATE
 * </pre>
 */
@Entity
@SuppressWarnings({"unchecked", "serial", "rawtypes"})
public class TimeEntity implements PersistenceCapable {

    // Managed field 3 and the key behind every LongId this class builds or reads. With no state
    // manager attached, pcIsDetached treats a nonzero value as detached.
    @Id
    @GeneratedValue
    private long id;  // pc
    
    // Package-private, so code in this package can touch name and value directly and skip the
    // state-manager notification that the getters and setters perform; they are fields 4 and 8.
    String name;  // pc
    int value;    // pc
    
    // State-manager numbering follows the alphabetical order of pcFieldNames, not declaration
    // order: cal2Timestamp is field 2, cal2Time 1 and cal2Date 0.
    @Temporal(TemporalType.TIMESTAMP)
    private Calendar cal2Timestamp;  // pc
    @Temporal(TemporalType.TIME)
    private Calendar cal2Time;   // pc
    @Temporal(TemporalType.DATE)
    private Calendar cal2Date;   // pc
    
    // Likewise udate2Timestamp is field 7, udate2Time 6 and udate2SDate 5.
    @Temporal(TemporalType.TIMESTAMP)
    private Date udate2Timestamp; // pc
    @Temporal(TemporalType.TIME)
    private Date udate2Time;  // pc
    @Temporal(TemporalType.DATE)    
    private Date udate2SDate;  // pc

    // Needed by the static registration block and both pcNewInstance methods; every field keeps
    // its Java default, so id is 0.
    public TimeEntity() {
    }

    // The int id widens to long. The fields are assigned directly because no state manager can be
    // attached yet, and a nonzero id makes pcIsDetached answer TRUE for this instance.
    public TimeEntity(int id, String name, int value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }


    public long getId() {

        // Routed through pcGetid so an attached state manager is told that field 3 is being read.
        return pcGetid(this);

    }

    /**
     * @return the name
     */
    public String getName() {

        return pcGetname(this);

    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {

        // When managed, the field is not assigned here; the new value goes to the state manager
        // together with the current one.
        pcSetname(this, name);

    }

    /**
     * @return the value
     */
    public int getValue() {
        return pcGetvalue(this);
    }

    /**
     * @param value the value to set
     */
    public void setValue(int value) {

        pcSetvalue(this, value);

    }

    /**
     * @return the cal2Timestamp
     */
    public Calendar getCal2Timestamp() {
        return pcGetcal2Timestamp(this);
    }

    /**
     * @param cal2Timestamp the cal2Timestamp to set
     */
    public void setCal2Timestamp(Calendar cal2Timestamp) {
        pcSetcal2Timestamp(this, cal2Timestamp);
    }

    /**
     * @return the cal2Time
     */
    public Calendar getCal2Time() {
        return pcGetcal2Time(this);
    }

    /**
     * @param cal2Time the cal2Time to set
     */
    public void setCal2Time(Calendar cal2Time) {
        pcSetcal2Time(this, cal2Time);
    }

    /**
     * @return the cal2Date
     */
    public Calendar getCal2Date() {
        return pcGetcal2Date(this);
    }

    /**
     * @param cal2Date the cal2Date to set
     */
    public void setCal2Date(Calendar cal2Date) {
        pcSetcal2Date(this, cal2Date);
    }

    /**
     * @return the udate2Timestamp
     */
    public Date getUDate2Timestamp() {
        return pcGetudate2Timestamp(this);
    }

    /**
     * @param udate2Timestamp the udate2Timestamp to set
     */
    public void setUDate2Timestamp(Date udate2Timestamp) {
        pcSetudate2Timestamp(this, udate2Timestamp);
    }

    /**
     * @return the udate2Time
     */
    public Date getUDate2Time() {
        return pcGetudate2Time(this);
    }

    /**
     * @param udate2Time the udate2Time to set
     */
    public void setUDate2Time(Date udate2Time) {
        pcSetudate2Time(this, udate2Time);
    }

    /**
     * @return the udate2SDate
     */
    public Date getUDate2SDate() {
        return pcGetudate2SDate(this);
    }

    /**
     * @param udate2SDate the udate2SDate to set
     */
    public void setUDate2SDate(Date udate2SDate) {
        pcSetudate2SDate(this, udate2SDate);
    }

    // Zero because pcPCSuperclass is null, so absolute field numbers equal the local indices
    // below. Every switch and helper still adds or subtracts it, so keep that arithmetic if a
    // persistent superclass is introduced.
    private static int pcInheritedFieldCount = 0;
    // The position of each name is its field number. This array, pcFieldTypes, pcFieldFlags, every
    // switch, each helper's offset and pcGetManagedFieldCount must all change together, or values
    // land in the wrong field.
    private static String[] pcFieldNames = new String[]{
        "cal2Date",
        "cal2Time",
        "cal2Timestamp",
        "id", 
        "name",
        "udate2SDate",
        "udate2Time",
        "udate2Timestamp",
        "value"
    };
    // Long.TYPE and Integer.TYPE are the primitive long and int classes, matching the
    // replaceLongField and replaceIntField calls used for id and value.
    private static Class[] pcFieldTypes = new Class[]{
        Calendar.class,
        Calendar.class,
        Calendar.class,
        Long.TYPE,
        String.class,
        Date.class,
        Date.class,
        Date.class,
        Integer.TYPE
    };
    // One entry per field, in the same order as pcFieldNames.
    private static byte[] pcFieldFlags = new byte[]{
        26, 
        26, 
        26, 
        26,
        26, 
        26,
        26,
        26,
        26
    };
    // Null means TimeEntity has no persistent superclass, which is why pcInheritedFieldCount is 0.
    private static Class pcPCSuperclass = null;

    static {
        // The block sits after the array initializers, so they are already filled when register
        // runs; moving it above them would register nulls. It also hands the registry a prototype
        // built with the no-arg constructor, plus the alias string.
        PCRegistry.register(
                TimeEntity.class,
                TimeEntity.pcFieldNames,
                TimeEntity.pcFieldTypes,
                TimeEntity.pcFieldFlags,
                TimeEntity.pcPCSuperclass,
                "TimeEntity",
                new TimeEntity());
    }

    /**
     * Returns the enhancement contract version.
     */
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * OpenJPA calls this method.
     */
    protected void pcClearFields() {
        // Writes Java defaults into all nine fields directly, without notifying any state manager.
        cal2Date = null;
        cal2Time = null;
        cal2Timestamp = null;
        id = 0L;	// PK
        name = null;
        udate2SDate = null;
        udate2Time = null;
        udate2Timestamp = null;        
        value = 0; // Basic
    }

    /**
     * OpenJPA calls this method.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
            Object obj,
            boolean clear) {

        TimeEntity result = new TimeEntity();

        if (clear) {
            // Clearing happens before the state manager is attached, so these resets are plain
            // field writes.
            result.pcClearFields();
        }

        result.pcStateManager = stateManager;
        // obj must be a LongId, or the cast inside throws ClassCastException; its id is copied
        // straight into the new instance's id field.
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;

    }

    /**
     * OpenJPA calls this method.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
            boolean clear) {

        // Same as the overload above but without the key copy, so id stays 0 unless pcClearFields
        // or a later replace sets it.
        TimeEntity result = new TimeEntity();

        if (clear) {
            result.pcClearFields();
        }

        result.pcStateManager = stateManager;
        return result;

    }

    /**
     * Returns the number of managed fields declared by this class.
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames, currently 9.
        return 9;
    }

    /* 
     * Replaces the given field with the value supplied by the state manager.
     */
    public void pcReplaceField(int n) {
        // n is absolute. For example, n = 4 gives fieldnum 4 and replaces name, while n = 9
        // reaches default and n = -1 fails the check; both throw IllegalArgumentException.
        int fieldnum = n - TimeEntity.pcInheritedFieldCount;
        if (fieldnum < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldnum) {
            case 0:
                // The state manager supplies the value; it must be a Calendar or null, or the cast
                // throws ClassCastException.
                this.cal2Date = (Calendar) this.pcStateManager.replaceObjectField(this, n);
                break;
            case 1:
                this.cal2Time = (Calendar) this.pcStateManager.replaceObjectField(this, n);
                break;
            case 2:
                this.cal2Timestamp = (Calendar) this.pcStateManager.replaceObjectField(this, n);
                break;
            case 3:
                // Primitive fields use the typed replace method, so no cast or boxing is needed.
                this.id = this.pcStateManager.replaceLongField(this, n);
                break;
            case 4:
                this.name = (String) this.pcStateManager.replaceStringField(this, n);
                break;
                // udate2SDate, udate2Time, udate2Timestamp
            case 5:
                this.udate2SDate = (Date) this.pcStateManager.replaceObjectField(this, n);
                break;
            case 6:
                this.udate2Time = (Date) this.pcStateManager.replaceObjectField(this, n);
                break;
            case 7:
                this.udate2Timestamp = (Date) this.pcStateManager.replaceObjectField(this, n);
                break;
            case 8:
                this.value = this.pcStateManager.replaceIntField(this, n);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    // Numbers are handled in array order, each validated on its own. An invalid entry throws only
    // after the earlier entries have already been replaced.
    public void pcReplaceFields(int[] n) {
        for (int idx = 0; idx < n.length; ++idx) {
            pcReplaceField(n[idx]);
        }
    }

    /* 
     * Hands the value of the given field to the state manager.
     */
    public void pcProvideField(int n) {
        // Uses the same numbering as pcReplaceField, but pushes the current field value out to the
        // state manager instead of pulling one in.
        int fieldnum = n - TimeEntity.pcInheritedFieldCount;
        if (fieldnum < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldnum) {
            case 0:
                this.pcStateManager.providedObjectField(this, n, this.cal2Date);
                break;
            case 1:
                this.pcStateManager.providedObjectField(this, n, this.cal2Time);
                break;
            case 2:
                this.pcStateManager.providedObjectField(this, n, this.cal2Timestamp);
                break;
            case 3:
                // The provided method must match the field's Java type: long for id, String for
                // name, int for value, Object for the temporal fields.
                this.pcStateManager.providedLongField(this, n, this.id);
                break;
            case 4:
                this.pcStateManager.providedStringField(this, n, this.name);
                break;
                // udate2SDate, udate2Time, udate2Timestamp
            case 5:
                this.pcStateManager.providedObjectField(this, n, this.udate2SDate);
                break;
            case 6:
                this.pcStateManager.providedObjectField(this, n, this.udate2Time);
                break;
            case 7:
                this.pcStateManager.providedObjectField(this, n, this.udate2Timestamp);
                break;
            case 8:
                this.pcStateManager.providedIntField(this, n, this.value);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    // As in pcReplaceFields, a bad number throws partway through, after earlier fields have
    // already been provided.
    public void pcProvideFields(int[] n) {
        for (int idx = 0; idx < n.length; ++idx) {
            this.pcProvideField(n[idx]);
        }
    }

    /**
     * Copies one field from the given instance.
     */
    protected void pcCopyField(TimeEntity obj,
            int n) {
        // Reads obj's fields directly rather than through its pcGet helpers, so neither instance's
        // state manager is notified.
        int fieldnum = n - TimeEntity.pcInheritedFieldCount;
        if (fieldnum < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldnum) {
            case 0:
                // Only the reference is copied, so both instances share one Calendar object and
                // mutating it shows through either of them.
                this.cal2Date = obj.cal2Date;
                break;
            case 1:
                this.cal2Time = obj.cal2Time;
                break;
            case 2:
                this.cal2Timestamp = obj.cal2Timestamp;
                break;
            case 3:
                this.id = obj.id;
                break;
            case 4:
                this.name = obj.name;
                break;
                // udate2SDate, udate2Time, udate2Timestamp
            case 5:
                this.udate2SDate = obj.udate2SDate;
                break;
            case 6:
                this.udate2Time = obj.udate2Time;
                break;
            case 7:
                this.udate2Timestamp = obj.udate2Timestamp;
                break;
            case 8:
                this.value = obj.value;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Copy field values to this object from the given field of the given object.
     */
    public void pcCopyFields(Object obj, int[] fields) {
        // A non-TimeEntity argument throws ClassCastException. If both instances have no state
        // manager, the equality check passes and the null check then throws IllegalStateException.
        TimeEntity tempObj = (TimeEntity) obj;
        if (tempObj.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int idx = 0; idx < fields.length; ++idx) {
            this.pcCopyField(tempObj, fields[idx]);
        }
    }

    /**
     * Extract the generic context
     */
    public Object pcGetGenericContext() {
        // This and the status checks below return null or false when no state manager is attached,
        // for example on a freshly constructed instance.
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    /**
     * Extract the ID
     */
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    /**
     * Check if the entity has been deleted.
     */
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    /**
     * Check if the entity is dirty.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        // RedefinitionHelper.dirtyCheck is run on the same state manager before isDirty is read;
        // keep that order.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    /**
     * Check if the entity is new.
     */
    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }
	
    /**
     * Check if the entity is persistent.
     */
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }
	
    /** 
     * Check if the entity is in a transaction.
     */
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }
	
    /**
     * Check if the entity is being serialized.
     */
    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    /**
     * Marks the given field dirty.
     */
    public void pcDirty(String fieldname) {
        // Without a state manager, the request to mark the field dirty is silently dropped.
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldname);
    }
	
    /**
     * Extract the StateManager from the entity.
     */
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }
	
    /**
     * Get the version of this object.
     */
    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    /**
     * Replace the StateManager of this entity.
     */
    public void pcReplaceStateManager(StateManager newSM)
            throws SecurityException {
        // An attached state manager decides its own successor, and whatever it returns is stored,
        // which need not be newSM. Only when none is attached is newSM stored as given.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(newSM);
            return;
        }
        this.pcStateManager = newSM;
    }
    // Transient, so a serialized copy arrives with no state manager and its status methods fall
    // back to their null or false answers.
    protected transient StateManager pcStateManager;

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
            Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object obj) {
        LongId oid = (LongId) obj;
        // The key is field 3; the consumer receives it at its absolute number together with the
        // long from the LongId.
        consumer.storeLongField(3 + TimeEntity.pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        // Writes id directly, bypassing pcSetid and the state manager; obj must be a LongId.
        this.id = ((LongId) obj).getId();
    }

    public Object pcNewObjectIdInstance(Object obj) {
        // obj must be a String, or the cast throws ClassCastException.
        return new LongId(TimeEntity.class, (String) obj);
    }

    public Object pcNewObjectIdInstance() {
        // Reads the id field directly rather than through pcGetid, so no accessingField call is
        // made.
        return new LongId(TimeEntity.class,this.id);
    }

    /* Methods to get and set the values.
     *
     * <pre>
     * Calendar cal2Timestamp          TIMESTAMP
     * Calendar cal2Time               TIME
     * Calendar cal2Date               DATE
     * </pre>
     */
    private static final Calendar pcGetcal2Date(TimeEntity pcInstance) {
        // Unmanaged path: a plain field read with no notification.
        if (pcInstance.pcStateManager == null) {
            return pcInstance.cal2Date;
        }
        int fieldnum = TimeEntity.pcInheritedFieldCount + 0;
        // The state manager is told first, and the field is read only after that call returns, so
        // anything it does to the field during the call is reflected in the result.
        pcInstance.pcStateManager.accessingField(fieldnum);
        return pcInstance.cal2Date;
    }

    private static final void pcSetcal2Date(TimeEntity pcInstance, Calendar value) {
        if (pcInstance.pcStateManager == null) {
            pcInstance.cal2Date = (Calendar) value;
            return;
        }
        // The field is not assigned here. The state manager receives the instance, absolute field
        // number, current value and new value, and the trailing 0 is passed through unchanged.
        pcInstance.pcStateManager.settingObjectField(pcInstance,
                TimeEntity.pcInheritedFieldCount + 0,
                pcInstance.cal2Date,
                (Calendar) value, 0);
    }

    private static final Calendar pcGetcal2Time(TimeEntity pcInstance) {
        if (pcInstance.pcStateManager == null) {
            return pcInstance.cal2Time;
        }
        int fieldnum = TimeEntity.pcInheritedFieldCount + 1;
        pcInstance.pcStateManager.accessingField(fieldnum);
        return pcInstance.cal2Time;
    }

    private static final void pcSetcal2Time(TimeEntity pcInstance, Calendar value) {
        if (pcInstance.pcStateManager == null) {
            pcInstance.cal2Time = (Calendar) value;
            return;
        }
        pcInstance.pcStateManager.settingObjectField(pcInstance,
                TimeEntity.pcInheritedFieldCount + 1,
                pcInstance.cal2Time,
                (Calendar) value, 0);
    }

    private static final Calendar pcGetcal2Timestamp(TimeEntity pcInstance) {
        if (pcInstance.pcStateManager == null) {
            return pcInstance.cal2Timestamp;
        }
        int fieldnum = TimeEntity.pcInheritedFieldCount + 2;
        pcInstance.pcStateManager.accessingField(fieldnum);
        return pcInstance.cal2Timestamp;
    }

    private static final void pcSetcal2Timestamp(TimeEntity pcInstance, Calendar value) {
        if (pcInstance.pcStateManager == null) {
            pcInstance.cal2Timestamp = (Calendar) value;
            return;
        }
        pcInstance.pcStateManager.settingObjectField(pcInstance,
                TimeEntity.pcInheritedFieldCount + 2,
                pcInstance.cal2Timestamp,
                (Calendar) value, 0);
    }

    private static final long pcGetid(TimeEntity pcInstance) {
        if (pcInstance.pcStateManager == null) {
            return pcInstance.id;
        }
        // Field 3; the same notify-then-read pattern as the Calendar helpers.
        int fieldnum = TimeEntity.pcInheritedFieldCount + 3;
        pcInstance.pcStateManager.accessingField(fieldnum);
        return pcInstance.id;
    }

    private static final void pcSetid(TimeEntity pcInstance, long value) {
        if (pcInstance.pcStateManager == null) {
            pcInstance.id = value;
            return;
        }
        pcInstance.pcStateManager.settingLongField(pcInstance,
                TimeEntity.pcInheritedFieldCount + 3,
                pcInstance.id,
                value, 0);
    }

    // pcGetname and pcGetvalue, together with their setters, are package-private rather than
    // private, so other classes in this package can call them.
    static final String pcGetname(TimeEntity pcInstance) {
        if (pcInstance.pcStateManager == null) {
            return pcInstance.name;
        }
        int fieldnum = TimeEntity.pcInheritedFieldCount + 4;
        pcInstance.pcStateManager.accessingField(fieldnum);
        return pcInstance.name;
    }
    
    static final void pcSetname(TimeEntity pcInstance, String value) {
        if (pcInstance.pcStateManager == null) {
            pcInstance.name = value;
            return;
        }
        // Strings have a dedicated setting method rather than the Object variant used for the
        // temporal fields.
        pcInstance.pcStateManager.settingStringField(pcInstance,
                TimeEntity.pcInheritedFieldCount + 4,
                pcInstance.name,
                value, 0);
    }

    /**
     * <pre>
     * Date udate2Timestamp            TIMESTAMP
     * Date udate2Time                 TIME
     * Date udate2SDate                DATE
     * </pre>
     */
    private static final Date pcGetudate2SDate(TimeEntity pcInstance) {
        if (pcInstance.pcStateManager == null) {
            return pcInstance.udate2SDate;
        }
        // Field 5 in the alphabetical numbering, even though udate2SDate is declared last.
        int fieldnum = TimeEntity.pcInheritedFieldCount + 5;
        pcInstance.pcStateManager.accessingField(fieldnum);
        return pcInstance.udate2SDate;
    }

    private static final void pcSetudate2SDate(TimeEntity pcInstance, Date value) {
        if (pcInstance.pcStateManager == null) {
            pcInstance.udate2SDate = (Date) value;
            return;
        }
        pcInstance.pcStateManager.settingObjectField(pcInstance,
                TimeEntity.pcInheritedFieldCount + 5,
                pcInstance.udate2SDate,
                (Date) value, 0);
    }

    private static final Date pcGetudate2Time(TimeEntity pcInstance) {
        if (pcInstance.pcStateManager == null) {
            return pcInstance.udate2Time;
        }
        int fieldnum = TimeEntity.pcInheritedFieldCount + 6;
        pcInstance.pcStateManager.accessingField(fieldnum);
        return pcInstance.udate2Time;
    }

    private static final void pcSetudate2Time(TimeEntity pcInstance, Date value) {
        if (pcInstance.pcStateManager == null) {
            pcInstance.udate2Time = (Date) value;
            return;
        }
        pcInstance.pcStateManager.settingObjectField(pcInstance,
                TimeEntity.pcInheritedFieldCount + 6,
                pcInstance.udate2Time,
                (Date) value, 0);
    }

    private static final Date pcGetudate2Timestamp(TimeEntity pcInstance) {
        if (pcInstance.pcStateManager == null) {
            return pcInstance.udate2Timestamp;
        }
        // Field 7; the same notify-then-read pattern applies to each Date helper.
        int fieldnum = TimeEntity.pcInheritedFieldCount + 7;
        pcInstance.pcStateManager.accessingField(fieldnum);
        return pcInstance.udate2Timestamp;
    }

    private static final void pcSetudate2Timestamp(TimeEntity pcInstance, Date value) {
        if (pcInstance.pcStateManager == null) {
            pcInstance.udate2Timestamp = (Date) value;
            return;
        }
        pcInstance.pcStateManager.settingObjectField(pcInstance,
                TimeEntity.pcInheritedFieldCount + 7,
                pcInstance.udate2Timestamp,
                (Date) value, 0);
    }

    static final int pcGetvalue(TimeEntity pcInstance) {
        if (pcInstance.pcStateManager == null) {
            return pcInstance.value;
        }
        int fieldnum = TimeEntity.pcInheritedFieldCount + 8;
        pcInstance.pcStateManager.accessingField(fieldnum);
        return pcInstance.value;
    }
	
    static final void pcSetvalue(TimeEntity pcInstance, int value) {
        if (pcInstance.pcStateManager == null) {
            pcInstance.value = value;
            return;
        }
        // Uses the int setting method, passing the old and new primitive values without boxing.
        pcInstance.pcStateManager.settingIntField(pcInstance,
                TimeEntity.pcInheritedFieldCount + 8,
                pcInstance.value,
                value, 0);
    }

    /**
     * Tells whether this instance is detached; null if that cannot be decided.
     */
    public Boolean pcIsDetached() {
        // With a state manager attached, its isDetached answer is returned as a Boolean.
        if (this.pcStateManager != null) {
            return (this.pcStateManager.isDetached())
                    ? Boolean.TRUE : Boolean.FALSE;
        }
        // A detached state that is set and is not the DESERIALIZED marker counts as detached.
        if (this.pcGetDetachedState() != null
                && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // Falls back on the key. For example, new TimeEntity(5, "a", 1) with no state manager and
        // no detached state answers TRUE, while new TimeEntity() continues below.
        if(this.id != 0) return Boolean.TRUE;

        // pcisDetachedStateDefinitive returns false, so an instance that reaches this point gets
        // null, meaning undecided.
        if (!this.pcisDetachedStateDefinitive()) {
            return null;
        } else {
            return Boolean.FALSE;
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    // Transient like the state manager; it is set only through pcSetDetachedState and compared
    // against PersistenceCapable.DESERIALIZED in pcIsDetached.
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    // Stored as given, without any check; passing null makes pcIsDetached skip the detached-state
    // test.
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
