/*
 * Declares a schedule entity with a generated int key, a date-only Calendar, a time-of-day Date, a
 * timestamp Date and a name, and connects it to an OpenJPA StateManager through the
 * PersistenceCapable contract. Public accessors go through private static pcGet/pcSet helpers.
 * These read or write the field directly when no state manager is attached, and otherwise report
 * each access or change to it. The state manager moves values in and out by absolute field index
 * through pcProvideField and pcReplaceField, whose cases follow the order of pcFieldNames. A
 * static block registers the field metadata and a prototype instance with PCRegistry when the
 * class loads.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.EntityListeners;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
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
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * TABLE_PER_CLASS gives each concrete entity class its own table holding all of its columns, and
 * the two listener classes receive this entity's lifecycle callbacks.
 */
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)

@EntityListeners({ DateValidator.class, StringValidator.class })
public class Schedule implements PersistenceCapable {
    // No public setter exists, so the value comes from generation or from an object id; 0 means no
    // key yet, and pcIsDetached relies on that.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private int id;

    // TemporalType.DATE persists only the calendar date, so any time of day in dob is not stored.
    @Temporal(TemporalType.DATE)
    @Basic(fetch=FetchType.EAGER)
    private Calendar dob; /*Date of Birth*/

    // TemporalType.TIME persists only the time of day, dropping the date part of startDate.
    @Temporal(TemporalType.TIME)
    @Basic
    private Date startDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Basic
    private Date endDate;

    @Basic
    private String name;

    public Schedule() {
    }

    // Assigns fields directly rather than through the pcSet helpers, which is fine because a new
    // instance has no state manager to notify; the caller's Calendar and Date objects are kept by
    // reference, not copied.
    public Schedule(String name, Calendar cad, Date sdate, Date edate) {
        this.name = name;
        this.dob = cad;
        this.startDate = sdate;
        this.endDate = edate;
    }

    public Calendar getDob() {
        return pcGetdob(this);
    }

    public void setDob(Calendar date) {
        pcSetdob(this, date);
    }

    public Date getStartDate() {
        return pcGetstartDate(this);
    }

    public void setStartDate(Date date) {
        pcSetstartDate(this, date);
    }

    public Date getEndDate() {
        return pcGetendDate(this);
    }

    public void setEndDate(Date date) {
        pcSetendDate(this, date);
    }

    public int getId() {
        return pcGetid(this);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    // Reads through the pcGet helpers, so on a managed instance this counts as an access of name
    // and startDate; a null name prints as "null".
    public String toString() {
        return "Schedule " + pcGetname(this) + " Date " + pcGetstartDate(this);
    }
    // Marker that pcIsDetached inspects; it is Java-transient, so default serialization does not
    // write it.
    private transient Object pcDetachedState;
    // Null while the instance is unmanaged; every pc helper and status query checks for null
    // before using it.
    protected transient StateManager pcStateManager;
    private static Class pcPCSuperclass = null;
    // Zero because pcPCSuperclass is null, so absolute field indices equal local ones; for
    // example, absolute index 3 is local case 3, name.
    private static int pcInheritedFieldCount = 0;
    // These three arrays run in parallel, and their order fixes the field indices used in every
    // switch and pcGet/pcSet helper: index 1 is endDate with Date.class, and index 2 is id with
    // Integer.TYPE. Reordering one without the others breaks the mapping.
    private static String[] pcFieldNames = new String[] {
        "dob", "endDate", "id", "name", "startDate"
    };
    private static Class[] pcFieldTypes = new Class[] {
        Calendar.class, Date.class, Integer.TYPE, String.class,
        Date.class
    };
    private static byte[] pcFieldFlags = new byte[] {
        26, 26, 26, 26, 26
    };

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Resets to Java defaults; id 0 also keeps pcIsDetached from treating the instance as detached
    // on account of its key.
    protected void pcClearFields() {
        dob = null;
        endDate = null;
        id = 0;
        name = null;
        startDate = null;
    }

    // Order matters: fields are cleared first, the state manager is attached, and only then is the
    // key copied from oid, so clearing cannot wipe the key. The oid must be an IntId, or the cast
    // inside pcCopyKeyFieldsFromObjectId fails.
    public PersistenceCapable pcNewInstance(StateManager this_sm, Object oid, boolean clear) {
        Schedule this_tmp = new Schedule();
        if (clear)
            this_tmp.pcClearFields();
        this_tmp.pcStateManager = this_sm;
        this_tmp.pcCopyKeyFieldsFromObjectId(oid);
        return this_tmp;
    }

    public PersistenceCapable pcNewInstance(StateManager this_sm, boolean clear) {
        Schedule this_tmp = new Schedule();
        if (clear)
            this_tmp.pcClearFields();
        this_tmp.pcStateManager = this_sm;
        return this_tmp;
    }

    // Must equal the five entries of pcFieldNames, because it defines how many indices this class
    // answers for.
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    // Converts the absolute index to a local one and asks the state manager for the new value,
    // passing the absolute index back. For example, field 2 calls replaceIntField and stores the
    // result in id. A negative index, or one above 4, throws IllegalArgumentException.
    public void pcReplaceField(int field) {
        field -= pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            dob = (Calendar)pcStateManager.replaceObjectField(this, field +
                pcInheritedFieldCount);
            return;

        case 1:
            endDate = (Date)pcStateManager.replaceObjectField(this, field +
                pcInheritedFieldCount);
            return;

        case 2:
            id = pcStateManager.replaceIntField(this, field + pcInheritedFieldCount);
            return;

        case 3:
            name = (String)pcStateManager.replaceStringField(this, field + pcInheritedFieldCount);
            return;

        case 4:
            startDate = (Date)pcStateManager.replaceObjectField(this, field +
                pcInheritedFieldCount);
            return;
        }
        throw new IllegalArgumentException();
    }

    // Processes indices in array order, so an invalid entry throws only after the earlier fields
    // have already been replaced.
    public void pcReplaceFields(int fields[]) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    // The reverse of pcReplaceField: it hands the current value to the state manager and leaves
    // the field unchanged, using the same index checks.
    public void pcProvideField(int field) {
        field -= pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            pcStateManager.providedObjectField(this, field + pcInheritedFieldCount, dob);
            return;

        case 1:
            pcStateManager.providedObjectField(this, field + pcInheritedFieldCount, endDate);
            return;

        case 2:
            pcStateManager.providedIntField(this, field + pcInheritedFieldCount, id);
            return;

        case 3:
            pcStateManager.providedStringField(this, field + pcInheritedFieldCount, name);
            return;

        case 4:
            pcStateManager.providedObjectField(this, field + pcInheritedFieldCount, startDate);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int fields[]) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    // Copies references, so after copying, both instances share the same Calendar and Date
    // objects.
    protected void pcCopyField(Schedule this_tmp, int this_field) {
        this_field -= pcInheritedFieldCount;
        if (this_field < 0) {
            throw new IllegalArgumentException();
        }
        switch (this_field) {
        case 0:
            dob = this_tmp.dob;
            return;

        case 1:
            endDate = this_tmp.endDate;
            return;

        case 2:
            id = this_tmp.id;
            return;

        case 3:
            name = this_tmp.name;
            return;

        case 4:
            startDate = this_tmp.startDate;
            return;
        }
        throw new IllegalArgumentException();
    }

    // Both instances must share the same state manager. A mismatch is checked first and throws
    // IllegalArgumentException, so two unmanaged instances pass that check and then fail with
    // IllegalStateException.
    public void pcCopyFields(Object this_sup, int this_fields[]) {
        Schedule this_tmp = (Schedule) this_sup;
        if (this_tmp.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int this_i = 0; this_i < this_fields.length; this_i++)
            pcCopyField(this_tmp, this_fields[this_i]);

    }

    // Like the status queries below, this gives a neutral answer (null or false) for an unmanaged
    // instance instead of failing.
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted();
    }

    // Runs RedefinitionHelper.dirtyCheck on the state manager before asking isDirty, so the answer
    // comes after that check.
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager this_sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(this_sm);
        return this_sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isPersistent();
        }
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isTransactional();
        }
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.serializing();
        }
    }

    // When unmanaged, marking a field dirty is silently ignored.
    public void pcDirty(String this_field) {
        if (pcStateManager == null) {
            return;
        } else {
            pcStateManager.dirty(this_field);
            return;
        }
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getVersion();
        }
    }

    // An existing state manager decides its own replacement, and whatever it returns is stored;
    // only when none is attached is the argument taken as is.
    public void pcReplaceStateManager(StateManager this_sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(this_sm);
        } else {
            pcStateManager = this_sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier this_fs, Object this_oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object this_oid) {
        throw new InternalException();
    }

    // Writes the key into the consumer at absolute index 2 (id), not into this instance.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer this_fc, Object this_oid) {
        IntId this_o = (IntId) this_oid;
        this_fc.storeIntField(2 + pcInheritedFieldCount, this_o.getId());
    }

    // Assigns id directly without notifying any state manager; a null or non-IntId oid fails on
    // the cast or the getId call.
    public void pcCopyKeyFieldsFromObjectId(Object this_oid) {
        IntId this_o = (IntId) this_oid;
        id = this_o.getId();
    }

    // Builds the id from its string form, while the no-argument overload below uses the current id
    // field, read directly without an access notification.
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(Schedule.class, (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(Schedule.class, id);
    }

    // Getter pattern shared by the helpers below: an unmanaged instance returns the field
    // directly; otherwise the state manager is told about the access at the absolute index (0 for
    // dob) before the field is read.
    private static final Calendar pcGetdob(Schedule this_tmp) {
        if (this_tmp.pcStateManager == null)
            return this_tmp.dob;
        int this_field = 0 + pcInheritedFieldCount;
        this_tmp.pcStateManager.accessingField(this_field);
        return this_tmp.dob;
    }

    // Setter pattern: a managed instance does not assign here, but passes the field index, the
    // current value and the new value to the state manager, which takes over the write.
    private static final void pcSetdob(Schedule this_tmp, Calendar this_date) {
        if (this_tmp.pcStateManager == null) {
            this_tmp.dob = this_date;
            return;
        } else {
            this_tmp.pcStateManager.settingObjectField(this_tmp, 0 + pcInheritedFieldCount, this_tmp.dob, this_date, 0);
            return;
        }
    }

    private static final Date pcGetendDate(Schedule this_tmp) {
        if (this_tmp.pcStateManager == null)
            return this_tmp.endDate;
        int this_field = 1 + pcInheritedFieldCount;
        this_tmp.pcStateManager.accessingField(this_field);
        return this_tmp.endDate;
    }

    private static final void pcSetendDate(Schedule this_tmp, Date this_date) {
        if (this_tmp.pcStateManager == null) {
            this_tmp.endDate = this_date;
            return;
        } else {
            this_tmp.pcStateManager.settingObjectField(this_tmp, 1 + pcInheritedFieldCount, this_tmp.endDate, this_date, 0);
            return;
        }
    }

    // id is absolute index 2, matching case 2 of pcReplaceField and pcProvideField.
    private static final int pcGetid(Schedule this_tmp) {
        if (this_tmp.pcStateManager == null)
            return this_tmp.id;
        int this_field = 2 + pcInheritedFieldCount;
        this_tmp.pcStateManager.accessingField(this_field);
        return this_tmp.id;
    }

    private static final void pcSetid(Schedule this_tmp, int this_val) {
        if (this_tmp.pcStateManager == null) {
            this_tmp.id = this_val;
            return;
        } else {
            this_tmp.pcStateManager.settingIntField(this_tmp, 2 + pcInheritedFieldCount, this_tmp.id, this_val, 0);
            return;
        }
    }

    private static final String pcGetname(Schedule this_tmp) {
        if (this_tmp.pcStateManager == null)
            return this_tmp.name;
        int this_field = 3 + pcInheritedFieldCount;
        this_tmp.pcStateManager.accessingField(this_field);
        return this_tmp.name;
    }

    private static final void pcSetname(Schedule this_tmp, String this_val) {
        if (this_tmp.pcStateManager == null) {
            this_tmp.name = this_val;
            return;
        } else {
            this_tmp.pcStateManager.settingStringField(this_tmp, 3 + pcInheritedFieldCount, this_tmp.name, this_val, 0);
            return;
        }
    }

    // startDate is index 4, the last slot of pcFieldNames.
    private static final Date pcGetstartDate(Schedule this_tmp) {
        if (this_tmp.pcStateManager == null)
            return this_tmp.startDate;
        int this_field = 4 + pcInheritedFieldCount;
        this_tmp.pcStateManager.accessingField(this_field);
        return this_tmp.startDate;
    }

    private static final void pcSetstartDate(Schedule this_tmp, Date this_date) {
        if (this_tmp.pcStateManager == null) {
            this_tmp.startDate = this_date;
            return;
        } else {
            this_tmp.pcStateManager.settingObjectField(this_tmp, 4 + pcInheritedFieldCount, this_tmp.startDate, this_date, 0);
            return;
        }
    }

    // A managed instance defers to the state manager. Without one, a detached-state marker other
    // than DESERIALIZED, or a non-zero id, counts as detached.
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        // DESERIALIZED on its own does not prove detachment, so it falls through to the id check.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // OID copied
        if (id != 0) {
            return Boolean.TRUE;
        }
        // A freshly constructed Schedule with no marker and id 0 reaches this point;
        // pcisDetachedStateDefinitive returns false, so the result is null, meaning unknown.
        if (!pcisDetachedStateDefinitive()) {
            return null; // unknown state
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
   
    static {
        // Static initializers run in textual order, so the metadata arrays above are already set
        // when this block registers them; moving the block above those declarations would register
        // nulls.
        PCRegistry.register(
            Schedule.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Schedule", new Schedule());
    }
}
