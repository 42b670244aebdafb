/*
 * Defines the Employee entity used by the subquery tests, mapped to table SUBQ_EMPLOYEE, with two
 * named LIKE queries on name, one of which declares a backslash escape character. Each public
 * getter and setter goes through a static pcGet or pcSet helper. Without a StateManager, the
 * helper reads or writes the field directly. With one attached, the helper first notifies the
 * StateManager, passing the field's managed index. The remaining pc methods let the StateManager
 * push values in (pcReplaceField) and pull them out (pcProvideField), and the static block
 * registers the field layout and a prototype with PCRegistry. Field indices follow the order of
 * pcFieldNames and must match every per-index switch and helper.
 */
package org.apache.openjpa.persistence.query;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Date;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * A simple class to be used for the Subquery testing.
 *
 */
@NamedQueries(value={
        @NamedQuery(name="Employee.findByName", query="Select e from Employee e where e.name LIKE :name"),
        @NamedQuery(name="Employee.findByNameEscaped", query="Select e from Employee e where e.name LIKE :name ESCAPE \'\\\'")
})
@Entity(name="Employee")
@Table(name = "SUBQ_EMPLOYEE")
public class Employee implements PersistenceCapable {
    // Primary key, so it must stay a long: pcCopyKeyFieldsFromObjectId and pcNewObjectIdInstance
    // both treat it as the value of a LongId.
    @Id 
    private long empId;
    private String name;
    private long someLong;
    private int statusId;
    
    // These three fields share the java.util.Date type but map to SQL DATE, TIME and TIMESTAMP, so
    // each keeps a different part of the value.
    @Temporal(TemporalType.DATE)
    private Date hireDate;
    @Temporal(TemporalType.TIME)
    private Date hireTime;
    @Temporal(TemporalType.TIMESTAMP)
    private Date hireTimestamp;

    // No-arg constructor used by both pcNewInstance overloads and by the PCRegistry prototype; it
    // leaves pcStateManager null and every field at its Java default.
    public Employee() {
    }

    /**
     * @return the statusId
     */
    public int getStatusId() {
        // Reads through pcGetstatusId, so an attached StateManager is told about the access before
        // the value is returned.
        return pcGetstatusId(this);
    }

    /**
     * @param statusId the statusId to set
     */
    public void setStatusId(int statusId) {
        // Writes through pcSetstatusId, so an attached StateManager sees both the old and the new
        // value rather than the field simply being overwritten.
        pcSetstatusId(this, statusId);
    }

    /**
     * @return the empId
     */
    public long getEmpId() {
        return pcGetempId(this);
    }

    /**
     * @param empId the empId to set
     */
    public void setEmpId(long empId) {
        pcSetempId(this, empId);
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
        pcSetname(this, name);
    }

    /**
     * @return the someLong
     */
    public long getSomeLong() {
        return pcGetsomeLong(this);
    }

    /**
     * @param someLong the someLong to set
     */
    public void setSomeLong(long someLong) {
        pcSetsomeLong(this, someLong);
    }

    /**
     * @return the hireDate
     */
    public Date getHireDate() {
        return pcGethireDate(this);
    }

    /**
     * @param hireDate the hireDate to set
     */
    public void setHireDate(Date hireDate) {
        pcSethireDate(this, hireDate);
    }

    /**
     * @return the hireTime
     */
    public Date getHireTime() {
        return pcGethireTime(this);
    }

    /**
     * @param hireTime the hireTime to set
     */
    public void setHireTime(Date hireTime) {
        pcSethireTime(this, hireTime);
    }

    /**
     * @return the hireTimestamp
     */
    public Date getHireTimestamp() {
        return pcGethireTimestamp(this);
    }

    /**
     * @param hireTimestamp the hireTimestamp to set
     */
    public void setHireTimestamp(Date hireTimestamp) {
        pcSethireTimestamp(this, hireTimestamp);
    }
	// Offset added to every relative field index. At its default of 0 the absolute index equals
	// the position in pcFieldNames; for example, index 4 is name.
	private static int pcInheritedFieldCount;
	// Alphabetical order: the position here is the relative index used by every switch and helper
	// below. pcFieldTypes and pcFieldFlags are matched to it by position, so all three arrays must
	// be reordered together.
	private static String[] pcFieldNames = { "empId", "hireDate",
			"hireTime", "hireTimestamp", "name", "someLong", "statusId" };
	private static Class[] pcFieldTypes = { long.class, Date.class,
			Date.class, Date.class, String.class, long.class, int.class };
	// One flag byte per field, in pcFieldNames order, passed to PCRegistry unchanged.
	private static byte[] pcFieldFlags = { 26, 26, 26, 26, 26, 26, 26 };
	private static Class pcPCSuperclass;
	// Transient, so the manager is not serialized with the entity. Null means unmanaged, and the
	// pc helpers then fall back to direct field access or a default answer.
	protected transient StateManager pcStateManager;
	// Opaque detached state, set and read only through pcSetDetachedState and pcGetDetachedState;
	// pcIsDetached inspects it when no StateManager is attached.
	private transient java.lang.Object pcDetachedState;
	static {
		// Runs once when the class is initialized, so the registry holds the field layout and a
		// prototype before any instance is managed.
		PCRegistry.register(Employee.class, pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "Employee", new Employee());
	}
    // In the managed branch, accessingField is called before the field is read, so any value the
    // StateManager writes into empId during that call is the one returned.
    private static final long pcGetempId(Employee e) {
        if (e.pcStateManager == null)
            return e.empId;

        e.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return e.empId;
    }

    // In the managed branch the field is not assigned here. settingLongField receives the current
    // and new values with absolute index 0, so the StateManager controls how the value reaches the
    // field and can track the change.
    private static final void pcSetempId(Employee e, long val) {
        if (e.pcStateManager == null)            
            e.empId = val;
        else {
            e.pcStateManager.settingLongField(e, pcInheritedFieldCount + 0,
                e.empId, val, 0);
        }
    }

    // Index 2 matches hireTime's position in pcFieldNames. The helpers are not written in index
    // order, so check each offset against that array when editing.
    private static final java.util.Date pcGethireTime(Employee e) {
        if (e.pcStateManager == null)
            return e.hireTime;

        e.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return e.hireTime;
    }

    // Date is passed through the Object variant; the index must agree with case 2 of
    // pcReplaceField, pcProvideField and pcCopyField.
    private static final void pcSethireTime(Employee e, java.util.Date val) {
        if (e.pcStateManager == null)            
            e.hireTime = val;
        else {
            e.pcStateManager.settingObjectField(e,
                pcInheritedFieldCount + 2, e.hireTime, val, 0);
        }
    }

    private static final java.util.Date pcGethireTimestamp(Employee e) {
        if (e.pcStateManager == null)
            return e.hireTimestamp;

        e.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return e.hireTimestamp;
    }

    private static final void pcSethireTimestamp(Employee e, java.util.Date val) {
        if (e.pcStateManager == null)            
            e.hireTimestamp = val;
        else {
            e.pcStateManager.settingObjectField(e,
                pcInheritedFieldCount + 3, e.hireTimestamp, val, 0);
        }
    }

    // Index 1 is hireDate, the first of the three Date fields in pcFieldNames.
    private static final java.util.Date pcGethireDate(Employee e) {
        if (e.pcStateManager == null)
            return e.hireDate;

        e.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return e.hireDate;
    }

    private static final void pcSethireDate(Employee e, java.util.Date val) {
        if (e.pcStateManager == null)            
            e.hireDate = val;
        else {
            e.pcStateManager.settingObjectField(e,
                pcInheritedFieldCount + 1, e.hireDate, val, 0);
        }
    }

    // Index 4 is name, the only String field, so the String-specific StateManager calls are used.
    private static final java.lang.String pcGetname(Employee e) {
        if (e.pcStateManager == null)
            return e.name;

        e.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return e.name;
    }

    private static final void pcSetname(Employee e, java.lang.String val) {
        if (e.pcStateManager == null)            
            e.name = val;
        else {
            e.pcStateManager.settingStringField(e,
                pcInheritedFieldCount + 4, e.name, val, 0);
        }
    }

    private static final long pcGetsomeLong(Employee e) {
        if (e.pcStateManager == null)
            return e.someLong;

        e.pcStateManager.accessingField(pcInheritedFieldCount + 5);
        return e.someLong;
    }

    private static final void pcSetsomeLong(Employee e, long val) {
        if (e.pcStateManager == null)         
            e.someLong = val;
        else {
            e.pcStateManager.settingLongField(e,
                pcInheritedFieldCount + 5, e.someLong, val, 0);
        }
    }

    // Index 6 is the last managed field and the only int, matching the count of 7 from
    // pcGetManagedFieldCount.
    private static final int pcGetstatusId(Employee e) {
        if (e.pcStateManager == null)
            return e.statusId;

        e.pcStateManager.accessingField(pcInheritedFieldCount + 6);
        return e.statusId;
    }

    private static final void pcSetstatusId(Employee e, int val) {
        if (e.pcStateManager == null)            
            e.statusId = val;
        else {
            e.pcStateManager.settingIntField(e,
                pcInheritedFieldCount + 6, e.statusId, val, 0);
        }
    }
	
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}
	// Resets every field to its Java default, including the key. pcNewInstance calls it only when
	// clear is true.
	protected void pcClearFields() {
		empId = 0L;
		hireDate = null;
		hireTime = null;
		hireTimestamp = null;
		name = null;
		someLong = 0L;
		statusId = 0;
	}
	// Builds a fresh instance, optionally clears it, attaches sm directly without going through
	// pcReplaceStateManager, then copies the key from oid. A non-LongId oid throws
	// ClassCastException.
	public PersistenceCapable pcNewInstance(
			org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid,
			boolean clear) {
		Employee result = new Employee();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		// Must come after pcClearFields, which would otherwise reset empId to 0 after the key was
		// copied.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}
	// Same as the overload above, but no id is supplied, so empId stays 0.
	public PersistenceCapable pcNewInstance(
			org.apache.openjpa.enhance.StateManager sm, boolean clear) {
		Employee result = new Employee();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}
	// Must equal the length of pcFieldNames and the number of cases in each per-index switch.
	protected static int pcGetManagedFieldCount() {
		return 7;
	}
	// Converts the absolute index to a relative one and takes the new value from the typed replace
	// call for that field. For example, with an offset of 0, index 3 sets hireTimestamp from
	// replaceObjectField. Relative indices below 0 or above 6 throw IllegalArgumentException, and
	// a null pcStateManager causes a NullPointerException.
	public void pcReplaceField(int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			empId = pcStateManager.replaceLongField(this, index);
			break;
		case 1:
			hireDate = (java.util.Date) pcStateManager
					.replaceObjectField(this, index);
			break;
		case 2:
			hireTime = (java.util.Date) pcStateManager
					.replaceObjectField(this, index);
			break;
		case 3:
			hireTimestamp = (java.util.Date) pcStateManager.replaceObjectField(
					this, index);
			break;
		case 4:
			name = pcStateManager.replaceStringField(this, index);
			break;
		case 5:
			someLong = pcStateManager.replaceLongField(this, index);
			break;
		case 6:
			statusId = pcStateManager.replaceIntField(this, index);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}
	// Processes indices in array order; an invalid index throws partway through, leaving the
	// earlier fields already replaced.
	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; ++i)
			pcReplaceField(fields[i]);
	}
	// Mirror of pcReplaceField: hands the current value to the typed provided call instead of
	// receiving one, with the same index mapping and errors.
	public void pcProvideField(int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			pcStateManager.providedLongField(this, index, empId);
			break;
		case 1:
			pcStateManager.providedObjectField(this, index, hireDate);
			break;
		case 2:
			pcStateManager.providedObjectField(this, index, hireTime);
			break;
		case 3:
			pcStateManager.providedObjectField(this, index, hireTimestamp);
			break;
		case 4:
			pcStateManager.providedStringField(this, index, name);
			break;
		case 5:
			pcStateManager.providedLongField(this, index, someLong);
			break;
		case 6:
			pcStateManager.providedIntField(this, index, statusId);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}
	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; ++i)
			pcProvideField(fields[i]);
	}
	// Copies one field directly from fp, bypassing the StateManager, with the same index mapping
	// and errors as pcReplaceField.
	protected void pcCopyField(Employee fp, int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			empId = fp.empId;
			break;
		case 1:
			hireDate = fp.hireDate;
			break;
		case 2:
			hireTime = fp.hireTime;
			break;
		case 3:
			hireTimestamp = fp.hireTimestamp;
			break;
		case 4:
			name = fp.name;
			break;
		case 5:
			someLong = fp.someLong;
			break;
		case 6:
			statusId = fp.statusId;
			break;
		default:
			throw new IllegalArgumentException();
		}
	}
	// Both instances must share one non-null StateManager. The equality check runs first, so two
	// unmanaged instances pass it and then fail with IllegalStateException. A non-Employee fp
	// throws ClassCastException.
	public void pcCopyFields(java.lang.Object fp, int[] fields) {
		Employee o = (Employee) fp;
		if (o.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; ++i)
			pcCopyField(o, fields[i]);
	}
	// This and the following status queries return null or false when unmanaged, and otherwise
	// delegate to the StateManager.
	public java.lang.Object pcGetGenericContext() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.getGenericContext();
	}
	public java.lang.Object pcFetchObjectId() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.fetchObjectId();
	}
	public boolean pcIsDeleted() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isDeleted();
	}
	public boolean pcIsDirty() {
		if (pcStateManager == null)
			return false;
		org.apache.openjpa.enhance.StateManager sm = pcStateManager;
		// dirtyCheck runs on the manager before isDirty is read, so its effect is reflected in the
		// returned answer.
		org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}
	public boolean pcIsNew() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isNew();
	}
	public boolean pcIsPersistent() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isPersistent();
	}
	public boolean pcIsTransactional() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isTransactional();
	}
	public boolean pcSerializing() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.serializing();
	}
	// Ignored when unmanaged, so marking a field dirty on an unmanaged instance has no effect.
	public void pcDirty(java.lang.String fieldName) {
		if (pcStateManager == null)
			return;
		pcStateManager.dirty(fieldName);
	}
	public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
		return pcStateManager;
	}
	public java.lang.Object pcGetVersion() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.getVersion();
	}
	// An attached manager picks its own replacement through replaceStateManager; only an unmanaged
	// instance takes sm directly.
	public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
			throws java.lang.SecurityException {
		if (pcStateManager != null)
			pcStateManager = pcStateManager.replaceStateManager(sm);
		else
			pcStateManager = sm;
	}
	// Both overloads that copy key fields into an id throw InternalException. Ids are built
	// instead by pcNewObjectIdInstance from empId.
	public void pcCopyKeyFieldsToObjectId(
			org.apache.openjpa.enhance.FieldSupplier fm,
			java.lang.Object oid) {
		throw new org.apache.openjpa.util.InternalException();
	}
	public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
		throw new org.apache.openjpa.util.InternalException();
	}
	// Stores the LongId's value at relative index 0 (empId) through the FieldConsumer rather than
	// assigning the field.
	public void pcCopyKeyFieldsFromObjectId(
			org.apache.openjpa.enhance.FieldConsumer fm,
			java.lang.Object oid) {
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
		fm.storeLongField(0 + pcInheritedFieldCount, o.getId());
	}
	// Assigns empId directly from the LongId without notifying the StateManager; pcNewInstance
	// relies on this.
	public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
		empId = o.getId();
	}
	// Builds a LongId from the String form of an id; a non-String oid throws ClassCastException.
	public java.lang.Object pcNewObjectIdInstance(java.lang.Object oid) {
		return new org.apache.openjpa.util.LongId(
				Employee.class, (String) oid);
	}
	// Wraps the current empId, so call it only after the key is set; a new instance yields an id
	// of 0.
	public java.lang.Object pcNewObjectIdInstance() {
		return new org.apache.openjpa.util.LongId(
				Employee.class, empId);
	}
	
	// Returns one of three values. With a manager attached, the manager decides. Without one, a
	// detached state that is neither null nor DESERIALIZED gives TRUE, and otherwise the result is
	// null, because pcisDetachedStateDefinitive returns false. For example, a new unmanaged
	// Employee yields null, not FALSE.
	public java.lang.Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}
		if (pcGetDetachedState() == null
				|| pcGetDetachedState() == DESERIALIZED)
			if (pcisDetachedStateDefinitive())
				return Boolean.FALSE;
			else
				return null;
		return Boolean.TRUE;
	}
	// The constant false sends the no-detached-state path of pcIsDetached to null instead of
	// FALSE.
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}
	public java.lang.Object pcGetDetachedState() {
		return pcDetachedState;
	}
	// Stores any object, including null or DESERIALIZED, which pcIsDetached compares by identity.
	public void pcSetDetachedState(java.lang.Object state) {
		pcDetachedState = state;
	}
}
