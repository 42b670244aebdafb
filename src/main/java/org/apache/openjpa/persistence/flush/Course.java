/*
 * Maps a course row in FL_COURSE with its text and an eagerly loaded, fully cascaded set of
 * ClassPeriod children, and implements the OpenJPA PersistenceCapable contract by hand in the same
 * shape as ClassPeriod. Accessors route through static pcGet/pcSet helpers that work on fields
 * directly when no StateManager is attached, and otherwise report reads and hand writes to it.
 * Fields are numbered by their position in the registered pcFieldNames array, ordered
 * classPeriods, courseId, courseText rather than by declaration. Every index-based method and the
 * key copy must use that numbering.
 */
package org.apache.openjpa.persistence.flush;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.SequenceGenerator;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.ElementDependent;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
@Table(name = "FL_COURSE")
public class Course implements Serializable, PersistenceCapable {

	private static final long serialVersionUID = -5351948190722744801L;

	/**
	 * Identity key from FL_COURSE_SEQ; LongId object ids carry only this value, at absolute field
	 * index 1.
	 */
	@Id
	@Column(name = "COURSE_ID")
	@SequenceGenerator(name = "courseIdSeq", sequenceName = "FL_COURSE_SEQ")
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "courseIdSeq")
	protected Long courseId;

	@Column(name = "COURSE_TEXT")
	protected String courseText;

	/**
	 * Inverse side of ClassPeriod.course, which owns COURSE_ID; cascade ALL makes persist, merge,
	 * remove, refresh and detach on a Course reach its periods.
	 */
	@OneToMany(mappedBy = "course", fetch = FetchType.EAGER, cascade = CascadeType.ALL)
	@ElementDependent(true)
	protected Set<ClassPeriod> classPeriods;

	/**
	 * The no-arg constructor is used by the static block's prototype and by both pcNewInstance
	 * variants.
	 */
	public Course() {
		super();
	}

	public Long getCourseId() {
		return pcGetcourseId(this);
	}

	public void setCourseId(Long courseId) {
		pcSetcourseId(this, courseId);
	}

	public String getCourseText() {
		return pcGetcourseText(this);
	}

	public void setCourseText(String courseText) {
		pcSetcourseText(this, courseText);
	}

	/**
	 * Returns the Set itself; adding a period to it does not set that period's course, the owning
	 * field.
	 */
	public Set<ClassPeriod> getClassPeriods() {
		return pcGetclassPeriods(this);
	}

	public void setClassPeriods(Set<ClassPeriod> classPeriods) {
		pcSetclassPeriods(this, classPeriods);
	}

	@Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Nulls the three managed fields for cleared instances; the order of the assignments does not
	 * matter.
	 */
	protected void pcClearFields() {
		this.classPeriods = null;
		this.courseId = null;
		this.courseText = null;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
			boolean clear) {
		Course result;
		result = new Course();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		// pcClearFields must run before this line, or the courseId taken from oid would be reset
		// to null.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return (PersistenceCapable) result;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		Course result;
		result = new Course();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		return (PersistenceCapable) result;
	}

	/**
	 * Transient link to the managing StateManager; null means unmanaged.
	 */
	protected transient StateManager pcStateManager;

	private static String[] pcFieldNames;

	private static Class[] pcFieldTypes;

	/**
	 * Left at 0, so absolute index equals array position: classPeriods 0, courseId 1, courseText
	 * 2.
	 */
	private static int pcInheritedFieldCount;

	private static byte[] pcFieldFlags;

	private static Class pcPCSuperclass;

	static {
		// This order must match the switch cases and the index 1 used for courseId in
		// pcCopyKeyFieldsFromObjectId; reordering one without the others sends values to the wrong
		// field.
		Course.pcFieldNames = (new String[] { "classPeriods", "courseId",
				"courseText" });
		Course.pcFieldTypes = (new Class[] { Set.class, Long.class,
				String.class });
		Course.pcFieldFlags = (new byte[] { 10, 26, 26 });
		Course.pcPCSuperclass = null;
		PCRegistry.register(Course.class, Course.pcFieldNames,
				Course.pcFieldTypes, Course.pcFieldFlags, Course.pcPCSuperclass,
				"Course", new Course());
	}

	protected static int pcGetManagedFieldCount() {
		// Three managed fields, matching the array lengths.
		return 3;
	}

	@Override
	public void pcReplaceField(int fieldIndex) {
		// Example: fieldIndex 2 gives i = 2 - 0 = 2, so courseText is replaced through
		// replaceStringField; 3 or a negative index throws IllegalArgumentException.
		final int i = fieldIndex - Course.pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			this.classPeriods = (Set) this.pcStateManager.replaceObjectField(
					(PersistenceCapable) this, fieldIndex);
			break;
		case 1:
			this.courseId = (Long) this.pcStateManager.replaceObjectField(this,
					fieldIndex);
			break;
		case 2:
			this.courseText = (String) this.pcStateManager.replaceStringField(
					(PersistenceCapable) this, fieldIndex);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; ++i) {
			this.pcReplaceField(fields[i]);
		}
	}

	@Override
	public void pcProvideField(int fieldIndex) {
		// Sends the current value of one field to the StateManager under the same numbering as
		// pcReplaceField.
		final int i = fieldIndex - Course.pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			this.pcStateManager.providedObjectField((PersistenceCapable) this,
					fieldIndex, (Object) this.classPeriods);
			break;
		case 1:
			this.pcStateManager.providedObjectField((PersistenceCapable) this,
					fieldIndex, (Object) this.courseId);
			break;
		case 2:
			this.pcStateManager.providedStringField((PersistenceCapable) this,
					fieldIndex, this.courseText);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; ++i) {
			this.pcProvideField(fields[i]);
		}
	}

	/**
	 * Copies references, so both Courses share the same classPeriods Set afterwards.
	 */
	protected void pcCopyField(Course from, int fieldIndex) {
		final int i = fieldIndex - Course.pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			this.classPeriods = from.classPeriods;
			break;
		case 1:
			this.courseId = from.courseId;
			break;
		case 2:
			this.courseText = from.courseText;
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcCopyFields(Object fromObject, int[] fields) {
		// Both objects must share one non-null state manager; the identity check comes first, so
		// two unmanaged Courses fail with IllegalStateException.
		final Course casted = (Course) fromObject;
		// both instances must be managed by the same state manager
		if (casted.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; ++i) {
			this.pcCopyField(casted, fields[i]);
		}
	}

	@Override
	public Object pcGetGenericContext() {

		if (this.pcStateManager == null)
			return null;
		return this.pcStateManager.getGenericContext();
	}

	@Override
	public Object pcFetchObjectId() {

		if (this.pcStateManager == null)
			return null;
		return this.pcStateManager.fetchObjectId();
	}

	@Override
	public boolean pcIsDeleted() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.isDeleted();
	}

	@Override
	public boolean pcIsDirty() {
		if (this.pcStateManager == null)
			return false;
		final StateManager stateManager;
		stateManager = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(stateManager);
		return stateManager.isDirty();
	}

	@Override
	public boolean pcIsNew() {

		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.isNew();
	}

	@Override
	public boolean pcIsPersistent() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.isPersistent();
	}

	@Override
	public boolean pcIsTransactional() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.isTransactional();
	}

	@Override
	public boolean pcSerializing() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.serializing();
	}

	@Override
	public void pcDirty(String name) {
		if (this.pcStateManager == null)
			return;
		this.pcStateManager.dirty(name);
	}

	@Override
	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	@Override
	public Object pcGetVersion() {
		if (this.pcStateManager == null)
			return null;
		return this.pcStateManager.getVersion();
	}

	@Override
	public void pcReplaceStateManager(StateManager sm)
			throws SecurityException {
		// An attached manager is asked to produce its successor; only when none is attached is sm
		// stored as is.
		if (this.pcStateManager != null)
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		else
			this.pcStateManager = sm;
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
		// Always throws; ids are turned into field values, never the reverse.
		throw new InternalException();
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
		final LongId o = (LongId) oid;
		// Stores the LongId value at absolute index 1, the courseId slot, not 0.
		fc.storeObjectField(1 + Course.pcInheritedFieldCount, (Object) o.getId());
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		final LongId o = (LongId) oid;
		this.courseId = o.getId();
	}

	@Override
	public Object pcNewObjectIdInstance(Object o) {
		// Builds a LongId from the string form of an id; non-String input fails the cast.
		return new LongId(Course.class, (String) o);
	}

	@Override
	public Object pcNewObjectIdInstance() {
		return new LongId(Course.class, this.courseId);
	}

	protected static final Set pcGetclassPeriods(final Course instance) {
		// When managed, accessingField receives the absolute index before the Set is returned, so
		// the state manager sees the read first.
		if (instance.pcStateManager == null)
			return instance.classPeriods;
		final int fieldIndex = Course.pcInheritedFieldCount + 0;
		instance.pcStateManager.accessingField(fieldIndex);
		return instance.classPeriods;
	}

	protected static final void pcSetclassPeriods(final Course instance,
			final Set newObjectField) {
		// When managed, the field is not written here; old and new values go to the state manager
		// instead.
		if (instance.pcStateManager == null) {
			instance.classPeriods = newObjectField;
			return;
		}
		instance.pcStateManager.settingObjectField(
				(PersistenceCapable) instance, Course.pcInheritedFieldCount + 0,
				instance.classPeriods, newObjectField, 0);
	}

	protected static final Long pcGetcourseId(final Course instance) {
		if (instance.pcStateManager == null)
			return instance.courseId;
		final int fieldIndex = Course.pcInheritedFieldCount + 1;
		instance.pcStateManager.accessingField(fieldIndex);
		return instance.courseId;
	}

	protected static final void pcSetcourseId(final Course instance,
			final Long newObjectIdField) {
		if (instance.pcStateManager == null) {
			instance.courseId = newObjectIdField;
			return;
		}
		instance.pcStateManager.settingObjectField(
				(PersistenceCapable) instance, Course.pcInheritedFieldCount + 1,
				instance.courseId, newObjectIdField, 0);
	}

	protected static final String pcGetcourseText(final Course instance) {
		if (instance.pcStateManager == null)
			return instance.courseText;
		final int fieldIndex = Course.pcInheritedFieldCount + 2;
		instance.pcStateManager.accessingField(fieldIndex);
		return instance.courseText;
	}

	protected static final void pcSetcourseText(final Course instance,
			final String newStringField) {
		if (instance.pcStateManager == null) {
			instance.courseText = newStringField;
			return;
		}
		instance.pcStateManager.settingStringField(
				(PersistenceCapable) instance, Course.pcInheritedFieldCount + 2,
				instance.courseText, newStringField, 0);
	}

	@Override
	public Boolean pcIsDetached() {
		// Example: an unmanaged Course with courseId 7 and no detached state returns TRUE; with a
		// null id it returns null, because pcisDetachedStateDefinitive is false.
		if (pcStateManager != null) {
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}
		if (pcGetDetachedState() != null
				&& pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		if (this.courseId != null)
			return Boolean.TRUE;
		if (!pcisDetachedStateDefinitive())
			return null;
		return pcGetDetachedState() == null ? Boolean.FALSE : null;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	/**
	 * Transient; readObject sets it to DESERIALIZED, and writeObject clears it when the state
	 * manager reports serializing.
	 */
	private transient Object pcDetachedState;

	@Override
	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	@Override
	public void pcSetDetachedState(Object detachedState) {
		this.pcDetachedState = detachedState;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		final boolean serializing = pcSerializing();
		// defaultWriteObject writes every field except the transient pcStateManager and
		// pcDetachedState.
		out.defaultWriteObject();
		if (serializing)
			pcSetDetachedState(null);
	}

	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		// The marker is set before fields are read, so a deserialized copy is never taken for one
		// carrying a real detached-state object.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}
}
