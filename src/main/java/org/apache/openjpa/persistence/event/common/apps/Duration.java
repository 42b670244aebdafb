/*
 * Collects wall-clock timing for a named interval and is also a persistable entity whose five
 * fields are reached through a state manager. Public methods never touch the fields directly: they
 * go through the static pcGet_/pcSet_ accessors. When no state manager is attached, these read and
 * write the field itself; otherwise they notify the manager first. Calls must follow the order
 * start, then stop or getCurrentDuration. getDurationAsSeconds and toString read either the
 * stopped times or a fresh snapshot. The static initializer registers the field names, types and
 * flags with PCRegistry. The pcReplaceField, pcProvideField and pcCopyField switches and the
 * accessor offsets all use that same field order.
 */
package org.apache.openjpa.persistence.event.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * A simple utility class to collect timing data.
 */
@Entity
public class Duration implements Cloneable, PersistenceCapable {
    private String _name;
    /**
     * _started stays true once start has run, even after stop, while _running goes back to false
     * on stop. Together they tell "never started", "running" and "stopped" apart.
     */
    private boolean _started;
    private boolean _running;
    /**
     * Milliseconds from System.currentTimeMillis; both times remain 0 until start or stop sets
     * them.
     */
    private long _startTime;
    private long _stopTime;
	/**
	 * Subtracted from absolute field numbers to get this class's local index 0 to 4. With an
	 * offset of 0, field 3 maps to _started.
	 */
	private static int pcInheritedFieldCount;
	/**
	 * The order here fixes each field's index: 0 _name, 1 _running, 2 _startTime, 3 _started, 4
	 * _stopTime.
	 */
	private static String[] pcFieldNames;
	private static Class[] pcFieldTypes;
	private static byte[] pcFieldFlags;
	private static Class pcPCSuperclass;
	/**
	 * Null while the instance is unmanaged, in which case every accessor works on the raw fields;
	 * transient, so it is never serialized.
	 */
	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;

	/**
	 * Assigns fields directly, not through the pcSet_ accessors, so no state manager is notified
	 * during construction.
	 */
	public Duration(String name) {
        _name = name;
        _started = false;
        _running = false;
    }

    public String getName() {
    	return pcGet_name(this);
    }
    
    /**
     * A Duration can be started only once: after stop, _started is still true, so a second start
     * throws.
     */
    public synchronized void start() {
        if (pcGet_started(this)){
            throw new RuntimeException("Duration was already started.");
        }
        pcSet_startTime(this, System.currentTimeMillis());
        pcSet_started(this, true);
        pcSet_running(this, true);
    }

    /**
     * Throws if the duration was never started or is already stopped. Otherwise it records the
     * stop time and clears _running but leaves _started set.
     */
    public synchronized void stop() {     
        if (!pcGet_started(this)) {
            throw new RuntimeException("Duration was never started.");
        }
        if (!pcGet_running(this)) {
            throw new RuntimeException("Duration was already stopped.");
        }
        pcSet_stopTime(this, System.currentTimeMillis());
        pcSet_running(this, false);
    }
    
    /**
     * Clearing pcStateManager leaves the copy unmanaged. The pcSet_ calls in getCurrentDuration
     * then write its fields directly instead of reporting the changes to the original's manager.
     */
    protected Object clone() throws CloneNotSupportedException {
    	Object o = super.clone();
    	((Duration) o).pcStateManager = null;
    	return o;
    }
    
    /**
     * Returns a stopped snapshot whose start time is copied from this instance and whose stop time
     * is now. This instance keeps running and is not modified.
     */
    public synchronized Duration getCurrentDuration() {
        if (!pcGet_started(this)) {
            throw new RuntimeException("Duration was never started.");
        }
        if (!pcGet_running(this)) {
            throw new RuntimeException("Duration is not running.");
        }
        // Create a new Duration and make a copy of this one
        // Set it's stop-time to the current time and return the new
        // Duration object.  This allows the original to keep
        // running
        long stopTime = System.currentTimeMillis();
        Duration result;
        try {
            result = (Duration)clone();
        } 
        catch (Exception e) {
            // If cloning fails, the fallback has an empty name and a start time of 0, so its
            // elapsed time is the current epoch milliseconds.
            result = new Duration("");
        }
        pcSet_stopTime(result, stopTime);
        pcSet_running(result, false);
        return result;
    }
    
    
    /**
     * Return the duration as a double in seconds
     *
     * @return the duration as a double in seconds
     */
    public synchronized double getDurationAsSeconds() {     
        // Throws if never started. A running duration is measured through a snapshot so its own
        // stop time stays untouched.
        if (!pcGet_started(this)) {
            throw new RuntimeException("Duration was never started.");
        }
       if (pcGet_running(this)) {
          Duration current = getCurrentDuration();     
          // Divides by 1000.0 to get fractional seconds: start 1000 and stop 2456 give 1.456.
          return (pcGet_stopTime(current) - pcGet_startTime(current)) / 1000.0;
       } else {
          return ((pcGet_stopTime(this) - pcGet_startTime(this)) / 1000.0);
       }
    }

   /**
     * Return true if the duration is currently running
     *
     * @return boolean
     */  
    public synchronized boolean isRunning() {     
        return pcGet_running(this);
    }
    
    /**
     * Was this duration ever started.
     *
     * @return boolean
     */  
    public synchronized boolean wasStarted() {     
        return pcGet_started(this);
    }
    
    /**
     * Return a string containing the duration name and duration
     * e.g. "Duration for 'Load Time' is 1.456 (s)"
     *
     * @return the duration string
     */
    public String toString() {
        // Each helper call below locks separately, so the state can change between wasStarted,
        // isRunning and the reading itself.
        Duration current;
        double duration = 0;
        StringBuilder buf = new StringBuilder(256);
        if (wasStarted()) {
            if (isRunning()) {
                // The snapshot is already stopped, so getDurationAsSeconds on it takes the
                // non-running branch and uses its fixed stop time.
                current = getCurrentDuration();
                duration = current.getDurationAsSeconds();
            } else {
                duration = getDurationAsSeconds();
            }
            buf.append("Duration for '" + pcGet_name(this) + "' is " + duration + " (s).");
        } else {
            buf.append("Duration for '" + pcGet_name(this) + "' has not yet been started.");
        }
        return buf.toString();
    }

	public int pcGetEnhancementContractVersion() { return 255933283; }

	/**
	 * Leaves all fields at Java defaults; pcNewInstance and the registry prototype are built
	 * through this constructor.
	 */
	public Duration() {
		super();
	}

	/**
	 * Resets every managed field to its default so a new instance starts blank before the manager
	 * fills it.
	 */
	protected void pcClearFields() {
		_name = null;
		_running = false;
		_startTime = 0L;
		_started = false;
		_stopTime = 0L;
	}

	/**
	 * Builds a fresh instance through the no-arg constructor, optionally clears it and attaches
	 * the manager. It then copies key fields from the object id, which does nothing here.
	 */
	public PersistenceCapable pcNewInstance(
			StateManager sm, Object oid, boolean clear) {
		Duration duration = new Duration();
		if (clear)
			duration.pcClearFields();
		duration.pcStateManager = sm;
		duration.pcCopyKeyFieldsFromObjectId(oid);
		return duration;
	}

	public PersistenceCapable pcNewInstance(
			StateManager sm, boolean clear) {
		Duration duration = new Duration();
		if (clear)
			duration.pcClearFields();
		duration.pcStateManager = sm;
		return duration;
	}

	/**
	 * Must equal the length of the pcFieldNames, pcFieldTypes and pcFieldFlags arrays.
	 */
	protected static int pcGetManagedFieldCount() { return 5; }

	/**
	 * Asks the manager for a new value of one field and stores it. Numbers below the offset or
	 * past index 4 throw IllegalArgumentException.
	 */
	public void pcReplaceField(int field) {
		int index = field - pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			this._name = ((String) this.pcStateManager
					.replaceStringField(this, field));
			return;
		case 1:
			this._running = this.pcStateManager.replaceBooleanField(this,
					field);
			return;
		case 2:
			this._startTime = this.pcStateManager
					.replaceLongField(this, field);
			return;
		case 3:
			this._started = this.pcStateManager.replaceBooleanField(this,
					field);
			return;
		case 4:
			this._stopTime = this.pcStateManager
					.replaceLongField(this, field);
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Fields are replaced in array order. A bad number throws partway through and leaves the
	 * earlier fields already replaced.
	 */
	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; ++i)
			pcReplaceField(fields[i]);
	}

	/**
	 * Hands the current value of one field to the manager, using the same index order as
	 * pcReplaceField.
	 */
	public void pcProvideField(int field) {
		int index = field - pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			this.pcStateManager.providedStringField(this, field, this._name);
			return;
		case 1:
			this.pcStateManager.providedBooleanField(this, field,
					this._running);
			return;
		case 2:
			this.pcStateManager.providedLongField(this, field,
					this._startTime);
			return;
		case 3:
			this.pcStateManager.providedBooleanField(this, field,
					this._started);
			return;
		case 4:
			this.pcStateManager.providedLongField(this, field,
					this._stopTime);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; ++i)
			pcProvideField(fields[i]);
	}

	/**
	 * Copies the raw field value from another instance without notifying any manager.
	 */
	protected void pcCopyField(Duration other, int field) {
		int index = field - pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			this._name = other._name;
			return;
		case 1:
			this._running = other._running;
			return;
		case 2:
			this._startTime = other._startTime;
			return;
		case 3:
			this._started = other._started;
			return;
		case 4:
			this._stopTime = other._stopTime;
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Both instances must share the same state manager, and it must be non-null. Otherwise nothing
	 * is copied and an exception is thrown.
	 */
	public void pcCopyFields(Object obj, int[] fields) {
		Duration other = (Duration) obj;
		if (other.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; ++i)
			pcCopyField(other, fields[i]);
	}

	public Object pcGetGenericContext() {
		if (this.pcStateManager == null)
			return null;
		return this.pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		if (this.pcStateManager == null)
			return null;
		return this.pcStateManager.fetchObjectId();
	}

	/**
	 * Like the other state queries here, this answers false when no manager is attached rather
	 * than failing.
	 */
	public boolean pcIsDeleted() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.isDeleted();
	}

	/**
	 * Runs RedefinitionHelper.dirtyCheck on the manager before reading its dirty flag.
	 */
	public boolean pcIsDirty() {
		if (this.pcStateManager == null)
			return false;
		StateManager sm = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	public boolean pcIsNew() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.serializing();
	}

	/**
	 * Silently ignored on an unmanaged instance.
	 */
	public void pcDirty(String field) {
		if (this.pcStateManager == null)
			return;
		this.pcStateManager.dirty(field);
	}

	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	public Object pcGetVersion() {
		if (this.pcStateManager == null)
			return null;
		return this.pcStateManager
				.getVersion();
	}

	/**
	 * An attached manager chooses what replaces it through replaceStateManager. Only an unmanaged
	 * instance takes sm as given.
	 */
	public void pcReplaceStateManager(StateManager sm)
			throws SecurityException {
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager
					.replaceStateManager(sm);
			return;
		}
		this.pcStateManager = sm;
	}

	/**
	 * No key fields are handled here: these copy methods do nothing, and pcNewObjectIdInstance
	 * returns null.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
			Object oid) {
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
			Object oid) {
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
	}

	public Object pcNewObjectIdInstance() {
		return null;
	}

	public Object pcNewObjectIdInstance(Object oid) {
		return null;
	}

	/**
	 * Calls accessingField with the absolute field number before the read, giving the manager a
	 * chance to act first. Unmanaged reads return the field as is.
	 */
	private static final String pcGet_name(Duration duration) {
		if (duration.pcStateManager == null)
			return duration._name;
		duration.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return duration._name;
	}

	/**
	 * When managed, the field is not assigned here; settingStringField receives the old and new
	 * value and is left to store it.
	 */
	private static final void pcSet_name(Duration duration,
			String value) {
		if (duration.pcStateManager == null) {
			duration._name = value;
			return;
		}
		duration.pcStateManager.settingStringField(duration,
				pcInheritedFieldCount + 0, duration._name, value, 0);
	}

	private static final boolean pcGet_running(Duration duration) {
		if (duration.pcStateManager == null)
			return duration._running;
		duration.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return duration._running;
	}

	private static final void pcSet_running(Duration duration,
			boolean value) {
		if (duration.pcStateManager == null) {
			duration._running = value;
			return;
		}
		duration.pcStateManager.settingBooleanField(duration,
				pcInheritedFieldCount + 1, duration._running,
				value, 0);
	}

	private static final long pcGet_startTime(Duration duration) {
		if (duration.pcStateManager == null)
			return duration._startTime;
		duration.pcStateManager.accessingField(pcInheritedFieldCount + 2);
		return duration._startTime;
	}

	private static final void pcSet_startTime(Duration duration,
			long value) {
		if (duration.pcStateManager == null) {
			duration._startTime = value;
			return;
		}
		duration.pcStateManager.settingLongField(duration,
				pcInheritedFieldCount + 2, duration._startTime, value,
				0);
	}

	private static final boolean pcGet_started(Duration duration) {
		if (duration.pcStateManager == null)
			return duration._started;
		duration.pcStateManager.accessingField(pcInheritedFieldCount + 3);
		return duration._started;
	}

	private static final void pcSet_started(Duration duration,
			boolean value) {
		if (duration.pcStateManager == null) {
			duration._started = value;
			return;
		}
		duration.pcStateManager.settingBooleanField(duration,
				pcInheritedFieldCount + 3, duration._started,
				value, 0);
	}

	private static final long pcGet_stopTime(Duration duration) {
		if (duration.pcStateManager == null)
			return duration._stopTime;
		duration.pcStateManager.accessingField(pcInheritedFieldCount + 4);
		return duration._stopTime;
	}

	private static final void pcSet_stopTime(Duration duration,
			long value) {
		if (duration.pcStateManager == null) {
			duration._stopTime = value;
			return;
		}
		duration.pcStateManager.settingLongField(duration,
				pcInheritedFieldCount + 4, duration._stopTime, value,
				0);
	}

	static {
		// Fills the metadata arrays in index order and registers them with a prototype instance
		// once, when the class is initialized.
		Duration.pcFieldNames = new String[5];
		Duration.pcFieldNames[0] = "_name";
		Duration.pcFieldNames[1] = "_running";
		Duration.pcFieldNames[2] = "_startTime";
		Duration.pcFieldNames[3] = "_started";
		Duration.pcFieldNames[4] = "_stopTime";
		Duration.pcFieldTypes = new Class[5];
		Duration.pcFieldTypes[0] = String.class;
		Duration.pcFieldTypes[1] = Boolean.TYPE;
		Duration.pcFieldTypes[2] = Long.TYPE;
		Duration.pcFieldTypes[3] = Boolean.TYPE;
		Duration.pcFieldTypes[4] = Long.TYPE;
		Duration.pcFieldFlags = new byte[5];
		Duration.pcFieldFlags[0] = 26;
		Duration.pcFieldFlags[1] = 26;
		Duration.pcFieldFlags[2] = 26;
		Duration.pcFieldFlags[3] = 26;
		Duration.pcFieldFlags[4] = 26;
		PCRegistry.register(Duration.class, pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "Duration", new Duration());
	}

	/**
	 * With a manager attached, isDetached decides. Otherwise the DESERIALIZED marker means not
	 * detached, any other non-null detached state means detached, and null means not detached.
	 */
	public Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}
		if ((pcGetDetachedState() != null)
				&& (pcGetDetachedState() == PersistenceCapable.DESERIALIZED))
			return Boolean.FALSE;

		if (pcGetDetachedState() != null)
			return Boolean.TRUE;

		return Boolean.FALSE;
	}

	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		this.pcDetachedState = state;
	}
}
