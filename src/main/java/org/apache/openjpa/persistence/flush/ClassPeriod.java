/*
 * Maps a class period row in FL_CLP, with its text, a lazy many-to-one link to a Course and an
 * eagerly loaded, fully cascaded set of Topic children, and implements the OpenJPA
 * PersistenceCapable contract by hand. Public getters and setters route through static pcGet/pcSet
 * helpers. These act on the field directly while no StateManager is attached and otherwise report
 * reads to, and hand writes over to, the attached one. Each field is addressed by an index into
 * the parallel static pcFieldNames, pcFieldTypes and pcFieldFlags arrays, registered with
 * PCRegistry at class load, and the replace, provide and copy methods switch on that same index.
 * Serialization hooks record detached state so pcIsDetached can classify an instance with no
 * StateManager.
 */
package org.apache.openjpa.persistence.flush;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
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
@Table(name = "FL_CLP")
public class ClassPeriod implements Serializable, PersistenceCapable {

	private static final long serialVersionUID = -5315185851562144594L;

	/**
	 * Identity key drawn from the FL_CLP_SEQ sequence; it is the only value carried in this
	 * class's LongId object id.
	 */
	@Id
	@Column(name = "CLP_ID")
	@SequenceGenerator(name = "clpIdSeq", sequenceName = "FL_CLP_SEQ")
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "clpIdSeq")
	protected Long clpId;

	@Column(name = "CLP_TEXT")
	protected String clpText;

	/**
	 * Owning side of the Course link, stored in COURSE_ID; Course.classPeriods is mapped by this
	 * field, so this is the value that decides which course a period belongs to.
	 */
	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.MERGE,
			CascadeType.PERSIST, CascadeType.REFRESH })
	@JoinColumn(name = "COURSE_ID")
	protected Course course;

	/**
	 * Inverse side: Topic.clp owns the join column. Cascade ALL plus ElementDependent(true) ties
	 * the topics to this period's lifecycle.
	 */
	@OneToMany(mappedBy = "clp", fetch = FetchType.EAGER, cascade = CascadeType.ALL)
	@ElementDependent(true)
	protected Set<Topic> topics;

	/**
	 * Every public accessor delegates to a static pcGet/pcSet helper, so reads and writes pass
	 * through the StateManager whenever one is attached.
	 */
	public Set<Topic> getTopics() {
		return pcGettopics(this);
	}

	public void setTopics(Set<Topic> topics) {
		pcSettopics(this, topics);
	}

	public Long getClassPeriodId() {
		return pcGetclpId(this);
	}

	public void setClassPeriodId(Long clpId) {
		pcSetclpId(this, clpId);
	}

	public Course getCourse() {
		return pcGetcourse(this);
	}

	public void setCourse(Course course) {
		pcSetcourse(this, course);
	}

	public String getClassPeriodText() {
		return pcGetclpText(this);
	}

	public void setClassPeriodText(String clpText) {
		pcSetclpText(this, clpText);
	}

	@Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Nulls all four managed fields; pcNewInstance calls it only when asked for a cleared
	 * instance.
	 */
	protected void pcClearFields() {
		this.clpId = null;
		this.clpText = null;
		this.course = null;
		this.topics = null;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
			boolean clear) {
		// Clearing runs before the key copy so the id taken from oid is not wiped; oid must be a
		// LongId or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
		ClassPeriod result;
		result = new ClassPeriod();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return (PersistenceCapable) result;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		// Same as the other pcNewInstance but no object id is applied, so clpId stays null.
		ClassPeriod result;
		result = new ClassPeriod();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		return (PersistenceCapable) result;
	}

	/**
	 * Null while the instance is unmanaged; the pc* queries then answer null or false and the
	 * accessors touch fields directly. Transient, so it is never serialized.
	 */
	protected transient StateManager pcStateManager;

	private static String[] pcFieldNames;

	private static Class[] pcFieldTypes;

	/**
	 * Never assigned here, so it stays 0 and a field's absolute index equals its position in
	 * pcFieldNames: clpId 0, clpText 1, course 2, topics 3.
	 */
	private static int pcInheritedFieldCount;

	private static byte[] pcFieldFlags;

	private static Class pcPCSuperclass;

	static {
		// The three arrays are parallel: entry n of names, types and flags describes the field
		// that the switch statements handle as case n.
		ClassPeriod.pcFieldNames = (new String[] { "clpId", "clpText", "course",
				"topics" });
		ClassPeriod.pcFieldTypes = (new Class[] { Long.class, String.class,
				Course.class, Set.class });
		ClassPeriod.pcFieldFlags = (new byte[] { 26, 26, 21, 10 });
		ClassPeriod.pcPCSuperclass = null;
		// Registration runs once at class load and hands PCRegistry a prototype built by the
		// no-arg constructor.
		PCRegistry.register(ClassPeriod.class, ClassPeriod.pcFieldNames,
				ClassPeriod.pcFieldTypes, ClassPeriod.pcFieldFlags,
				ClassPeriod.pcPCSuperclass, "ClassPeriod", new ClassPeriod());
	}

	protected static int pcGetManagedFieldCount() {
		// Must equal the length of pcFieldNames and the highest switch case plus one.
		return 4;
	}

	public void pcReplaceField(int fieldIndex) {
		// fieldIndex is absolute, so the inherited count is subtracted first; anything below 0 or
		// above 3 throws IllegalArgumentException. Requires a non-null pcStateManager.
		final int i = fieldIndex - ClassPeriod.pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			this.clpId = (Long) this.pcStateManager.replaceObjectField(this,
					fieldIndex);
			break;
		case 1:
			// String fields use the String-typed replace call; the other three go through the
			// Object variant and are cast back.
			this.clpText = (String) this.pcStateManager.replaceStringField(
					(PersistenceCapable) this, fieldIndex);
			break;
		case 2:
			this.course = (Course) this.pcStateManager.replaceObjectField(this,
					fieldIndex);
			break;
		case 3:
			this.topics = (Set) this.pcStateManager.replaceObjectField(this,
					fieldIndex);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int[] fields) {
		// Applies pcReplaceField in array order; an invalid index stops the loop with earlier
		// fields already replaced.
		for (int i = 0; i < fields.length; ++i) {
			this.pcReplaceField(fields[i]);
		}
	}

	public void pcProvideField(int fieldIndex) {
		// Mirror of pcReplaceField: hands the current value of one field to the StateManager
		// instead of taking one, with the same index rules.
		final int i = fieldIndex - ClassPeriod.pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			this.pcStateManager.providedObjectField(this, fieldIndex, this.clpId);
			break;
		case 1:
			this.pcStateManager.providedStringField(this, fieldIndex, this.clpText);
			break;
		case 2:
			this.pcStateManager.providedObjectField(this, fieldIndex, this.course);
			break;
		case 3:
			this.pcStateManager.providedObjectField(this, fieldIndex, this.topics);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; ++i) {
			this.pcProvideField(fields[i]);
		}
	}

	/**
	 * Copies by reference, so for topics both instances end up sharing one Set.
	 */
	protected void pcCopyField(ClassPeriod from, int fieldIndex) {
		final int i = fieldIndex - ClassPeriod.pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			this.clpId = from.clpId;
			break;
		case 1:
			this.clpText = from.clpText;
			break;
		case 2:
			this.course = from.course;
			break;
		case 3:
			this.topics = from.topics;
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcCopyFields(Object fromObject, int[] fields) {
		// A non-ClassPeriod argument fails here with ClassCastException. Then differing state
		// managers throw IllegalArgumentException, and a shared null one throws
		// IllegalStateException.
		final ClassPeriod casted = (ClassPeriod) fromObject;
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

        // Each pc query below returns null or false when unmanaged and otherwise asks the
        // StateManager.
        if (pcStateManager == null)
            return null;
		return pcStateManager.getGenericContext();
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

    public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String name) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(name);
    }

	@Override
	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	public Object pcGetVersion() {
        if (this.pcStateManager == null)
            return null;
		return this.pcStateManager.getVersion();
	}

	public void pcReplaceStateManager(StateManager sm)
			throws SecurityException {
		// An attached state manager chooses its own replacement through replaceStateManager; only
		// an unmanaged instance takes sm directly.
		if (this.pcStateManager != null)
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		else
			this.pcStateManager = sm;
	}

	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
		// Always throws InternalException; key values reach this class only from an id, through
		// pcCopyKeyFieldsFromObjectId.
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {

		// oid must be a LongId; its value goes to the consumer at absolute index 0, the clpId
		// slot.
		final LongId o = (LongId) oid;
		fc.storeObjectField(0 + ClassPeriod.pcInheritedFieldCount,
				(Object) o.getId());
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		final LongId o = (LongId) oid;
		this.clpId = o.getId();
	}

	public Object pcNewObjectIdInstance(Object o) {
		// Builds an id from its String form; a non-String argument throws ClassCastException.
		return new LongId(ClassPeriod.class, (String) o);
	}

	public Object pcNewObjectIdInstance() {
		// Wraps the current clpId, read directly without notifying the state manager.
		return new LongId(ClassPeriod.class, this.clpId);
	}

	protected static final Long pcGetclpId(final ClassPeriod instance) {
		// Unmanaged: plain field read. Managed: accessingField gets the absolute index before the
		// field is read, so the state manager sees the access first.
		if (instance.pcStateManager == null)
			return instance.clpId;
		final int fieldIndex = ClassPeriod.pcInheritedFieldCount + 0;
		instance.pcStateManager.accessingField(fieldIndex);
		return instance.clpId;
	}

	protected static final void pcSetclpId(final ClassPeriod instance,
			final Long newObjectIdField) {
		// Managed instances do not assign here: old and new values go to settingObjectField and
		// the StateManager decides what is stored; the trailing 0 is passed unchanged by all four
		// setters.
		if (instance.pcStateManager == null) {
			instance.clpId = newObjectIdField;
			return;
		}
		instance.pcStateManager.settingObjectField((PersistenceCapable) instance,
				ClassPeriod.pcInheritedFieldCount + 0, instance.clpId,
				newObjectIdField, 0);
	}

	protected static final String pcGetclpText(final ClassPeriod instance) {
		if (instance.pcStateManager == null)
			return instance.clpText;
		final int fieldIndex = ClassPeriod.pcInheritedFieldCount + 1;
		instance.pcStateManager.accessingField(fieldIndex);
		return instance.clpText;
	}

	protected static final void pcSetclpText(final ClassPeriod instance,
			final String newStringField) {
		if (instance.pcStateManager == null) {
			instance.clpText = newStringField;
			return;
		}
		instance.pcStateManager.settingStringField(
				(PersistenceCapable) instance, ClassPeriod.pcInheritedFieldCount
						+ 1, instance.clpText, newStringField, 0);
	}

	protected static final Course pcGetcourse(final ClassPeriod instance) {
		if (instance.pcStateManager == null)
			return instance.course;
		final int fieldIndex = ClassPeriod.pcInheritedFieldCount + 2;
		instance.pcStateManager.accessingField(fieldIndex);
		return instance.course;
	}

	protected static final void pcSetcourse(final ClassPeriod instance,
			final Course newObjectField) {
		if (instance.pcStateManager == null) {
			instance.course = newObjectField;
			return;
		}
		instance.pcStateManager.settingObjectField(
				(PersistenceCapable) instance, ClassPeriod.pcInheritedFieldCount
						+ 2, instance.course, newObjectField, 0);
	}

	/**
	 * Returns the Set itself, so changes made through it bypass pcSettopics.
	 */
	protected static final Set pcGettopics(final ClassPeriod instance) {
		if (instance.pcStateManager == null)
			return instance.topics;
		final int fieldIndex = ClassPeriod.pcInheritedFieldCount + 3;
		instance.pcStateManager.accessingField(fieldIndex);
		return instance.topics;
	}

	protected static final void pcSettopics(final ClassPeriod instance,
			final Set newObjectField) {
		if (instance.pcStateManager == null) {
			instance.topics = newObjectField;
			return;
		}
		instance.pcStateManager.settingObjectField(
				(PersistenceCapable) instance, ClassPeriod.pcInheritedFieldCount
						+ 3, instance.topics, newObjectField, 0);
	}

	@Override
	public Boolean pcIsDetached() {
		// Answers from the state manager when attached. Otherwise, a real detached-state object or
		// a non-null clpId means detached. Example: a new unmanaged ClassPeriod with no id returns
		// null, not FALSE, because pcisDetachedStateDefinitive returns false.
		if (pcStateManager != null) {
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}
		if (pcGetDetachedState() != null
				&& pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		if (this.clpId != null)
			return Boolean.TRUE;
		if (!pcisDetachedStateDefinitive())
			return null;
		return pcGetDetachedState() == null ? Boolean.FALSE : null;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	/**
	 * Transient, so it is not written with the object; readObject sets it to DESERIALIZED instead.
	 */
	private transient Object pcDetachedState;

	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	public void pcSetDetachedState(Object detachedState) {
		this.pcDetachedState = detachedState;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// serializing is sampled before defaultWriteObject; only when it was true is the detached
		// state cleared afterwards.
		final boolean serializing = pcSerializing();
		out.defaultWriteObject();
		if (serializing)
			pcSetDetachedState(null);
	}

	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		// The marker is set before fields are read; with DESERIALIZED and no id, pcIsDetached
		// still yields null.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}
}
