/*
 * Maps a database entity whose Integer and BlobValue fields cover every pairing of column
 * nullability with basic-attribute optionality, plus a string column under a unique constraint and
 * a version counter. It implements the OpenJPA PersistenceCapable contract. Public accessors go
 * through static pcGet/pcSet helpers. These read or write the field directly while no StateManager
 * is attached, and otherwise report the access or change to the manager. The manager then reads
 * and writes fields by index through pcProvideField and pcReplaceField, using the positions in
 * pcFieldNames. The static block registers that field metadata with PCRegistry when the class is
 * initialized.
 */
package org.apache.openjpa.persistence.nullity;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.UniqueConstraint;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Declares a unique constraint named UniqueNullable over column UNS, which is the column the
 * uniqueNullable field maps to below.
 */
@Entity
@Table(uniqueConstraints = {
  @UniqueConstraint(name="UniqueNullable", columnNames={"UNS"})
})
public class NullValues implements PersistenceCapable
{
	// Field index 0 in pcFieldNames. Its value normally arrives from a LongId through
	// pcCopyKeyFieldsFromObjectId, and no public setter exists.
	@Id
	@GeneratedValue
	private long id;

	// The four Integer fields combine the @Column nullable flag and the @Basic optional flag in
	// each of their four settings; the four BlobValue fields below repeat the same four settings
	// for a non-Integer type.
	@Column(nullable=true)
	private Integer nullable;

	@Column(nullable=false)
	private Integer notNullable;

	@Basic(optional=true)
	private Integer optional;

	@Basic(optional=false)
	private Integer notOptional;

	@Column(nullable=true)
	private BlobValue nullableBlob;

	@Column(nullable=false)
	private BlobValue notNullableBlob;

	@Basic(optional=true)
	private BlobValue optionalBlob;

	@Basic(optional=false)
	private BlobValue notOptionalBlob;

	@Column(name="UNS")
	private String uniqueNullable;

	// Field index 10 and the only int among the persistent fields. Writing it through
	// pcReplaceField also sets pcVersionInit, which pcIsDetached consults.
	@Version
	private int version;

	{
		// Runs on every construction, including the prototype built in the static block and the
		// instances made by pcNewInstance. pcStateManager is still null then, so each setter
		// assigns its field directly and no manager is notified.
		this.setOptional(42);
		this.setNotOptional(42);

		this.setNotNullable(42);
		this.setNullable(42);

		// Each blob field gets a separate BlobValue object, so a new instance shares no blob
		// reference between its own fields or with other instances.
		this.setNullableBlob(new BlobValue());
		this.setNotNullableBlob(new BlobValue());
		this.setOptionalBlob(new BlobValue());
		this.setNotOptionalBlob(new BlobValue());

		// Every new instance starts with the same non-null value here. Under the UniqueNullable
		// constraint, two instances persisted without changing it would collide on column UNS.
		this.setUniqueNullable("");
	}

	public long getId()
	{
		// Goes through pcGetid rather than reading id, so a managed instance reports the access
		// before the value is returned.
		return this.pcGetid(this);
	}

	/**
	 * @return the nullable
	 */
	public Integer getNullable()
	{
		// Each public getter and setter delegates to its static pcGet/pcSet counterpart. Bypassing
		// them and touching a field directly would hide reads and changes from an attached state
		// manager.
		return this.pcGetnullable(this);
	}

	/**
	 * @param nullable the nullable to set
	 */
	public void setNullable(Integer nullable)
	{
		this.pcSetnullable(this, nullable);
	}

	/**
	 * @return the notNullable
	 */
	public Integer getNotNullable()
	{
		return this.pcGetnotNullable(this);
	}

	/**
	 * @param notNullable the notNullable to set
	 */
	public void setNotNullable(Integer notNullable)
	{
		this.pcSetnotNullable(this, notNullable);
	}

	/**
	 * @return the optional
	 */
	public Integer getOptional()
	{
		return this.pcGetoptional(this);
	}

	/**
	 * @param optional the optional to set
	 */
	public void setOptional(Integer optional)
	{
		this.pcSetoptional(this, optional);
	}

	/**
	 * @return the notOptional
	 */
	public Integer getNotOptional()
	{
		return this.pcGetnotOptional(this);
	}

	/**
	 * @param notOptional the notOptional to set
	 */
	public void setNotOptional(Integer notOptional)
	{
		this.pcSetnotOptional(this, notOptional);
	}

	/**
	 * @return the nullableBlob
	 */
	public BlobValue getNullableBlob()
	{
		return this.pcGetnullableBlob(this);
	}

	/**
	 * @param nullableBlob the nullableBlob to set
	 */
	public void setNullableBlob(BlobValue nullableBlob)
	{
		this.pcSetnullableBlob(this, nullableBlob);
	}

	/**
	 * @return the notNullableBlob
	 */
	public BlobValue getNotNullableBlob()
	{
		return this.pcGetnotNullableBlob(this);
	}

	/**
	 * @param notNullableBlob the notNullableBlob to set
	 */
	public void setNotNullableBlob(BlobValue notNullableBlob)
	{
		this.pcSetnotNullableBlob(this, notNullableBlob);
	}

	/**
	 * @return the optionalBlob
	 */
	public BlobValue getOptionalBlob()
	{
		return this.pcGetoptionalBlob(this);
	}

	/**
	 * @param optionalBlob the optionalBlob to set
	 */
	public void setOptionalBlob(BlobValue optionalBlob)
	{
		this.pcSetoptionalBlob(this, optionalBlob);
	}

	/**
	 * @return the notOptionalBlob
	 */
	public BlobValue getNotOptionalBlob()
	{
		return this.pcGetnotOptionalBlob(this);
	}

	/**
	 * @param notOptionalBlob the notOptionalBlob to set
	 */
	public void setNotOptionalBlob(BlobValue notOptionalBlob)
	{
		this.pcSetnotOptionalBlob(this, notOptionalBlob);
	}

	/**
	 * @return the uniqueNullable
	 */
	public String getUniqueNullable()
	{
		return this.pcGetuniqueNullable(this);
	}

	/**
	 * @param uniqueNullable the uniqueNullable to set
	 */
	public void setUniqueNullable(String uniqueNullable)
	{
		this.pcSetuniqueNullable(this, uniqueNullable);
	}

	public int getVersion()
	{
		// Read-only to callers; the version changes only through the state manager, pcCopyField or
		// pcSetversion.
		return this.pcGetversion(this);
	}

	// Zero because the entity has no persistent superclass, so absolute and relative field indexes
	// coincide. For example, pcReplaceField(9) computes i = 9 - 0 = 9.
	private static int pcInheritedFieldCount = 0;
	// Names are in alphabetical order, and a name's position is its field index in every switch
	// and pcGet/pcSet helper. Adding a field means inserting it here and in the types and flags
	// arrays, then renumbering every switch case and helper index after it.
	private static String[] pcFieldNames = new String[] { "id",
			"notNullable", "notNullableBlob", "notOptional", "notOptionalBlob",
			"nullable", "nullableBlob", "optional", "optionalBlob",
			"uniqueNullable", "version" };
	// Parallel to pcFieldNames: entry n is the declared type of field n, for example index 2 is
	// BlobValue for notNullableBlob.
	private static Class[] pcFieldTypes = new Class[] { long.class, Integer.class,
			org.apache.openjpa.persistence.nullity.BlobValue.class,
			Integer.class,
			org.apache.openjpa.persistence.nullity.BlobValue.class,
			Integer.class,
			org.apache.openjpa.persistence.nullity.BlobValue.class,
			Integer.class,
			org.apache.openjpa.persistence.nullity.BlobValue.class,
			String.class, int.class };
	// One flag byte per field in pcFieldNames order. The id and the nine value fields share one
	// value, and version alone has another.
	private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 26, 26, 26,
			26, 26, 26, 26, 21 };
	// Null, consistent with pcInheritedFieldCount being zero.
	private static Class pcPCSuperclass = null;
	// Transient, so it is dropped by Java serialization. It becomes true once the version has been
	// written by pcReplaceField or by pcSetversion while unmanaged.
	protected transient boolean pcVersionInit;
	// Null while the instance is unmanaged. Every pcGet/pcSet helper branches on it to choose
	// between direct field access and manager notification.
	protected transient StateManager pcStateManager;

	private transient Object pcDetachedState;

	static {
		// Runs once at class initialization. It passes the three parallel arrays with the alias
		// NullValues, plus a prototype instance whose construction runs the instance initializer.
		PCRegistry.register(org.apache.openjpa.persistence.nullity.NullValues.class,
				pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"NullValues", new org.apache.openjpa.persistence.nullity.NullValues());
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	// Resets all eleven persistent fields to Java defaults, discarding the values set by the
	// instance initializer. pcVersionInit is not touched here.
	protected void pcClearFields() {
		this.id = 0L;
		this.notNullable = null;
		this.notNullableBlob = null;
		this.notOptional = null;
		this.notOptionalBlob = null;
		this.nullable = null;
		this.nullableBlob = null;
		this.optional = null;
		this.optionalBlob = null;
		this.uniqueNullable = null;
		this.version = 0;
	}

	// Wraps the current id, which is 0 until one has been assigned.
	public Object pcNewObjectIdInstance()
	{
		return new LongId(NullValues.class, id);
	}

	public Object pcNewObjectIdInstance(Object o)
	{
		// The argument is cast to String, so any other type raises ClassCastException.
		return new LongId(NullValues.class, (String)o);
	}

	// Both overloads throw for every call. Key values therefore flow only from an object id into
	// the instance, through the FromObjectId methods.
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs,
			Object ob) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object ob) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc,
			Object ob) {
		LongId k = (LongId) ob;
		// Hands the LongId value to the consumer at absolute slot 0, the id field.
		fc.storeLongField(0 + pcInheritedFieldCount, k.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object ob) {
		LongId k = (LongId) ob;
		// Assigns id directly without notifying any state manager. A non-LongId argument fails the
		// cast.
		this.id = k.getId();
	}

	// The steps run in a fixed order: construct (running the initializer), optionally clear,
	// attach the manager, then copy the key. Because of that order, the id from obj survives the
	// clear.
	public PersistenceCapable pcNewInstance(StateManager sm, Object obj,
			boolean clear) {
		org.apache.openjpa.persistence.nullity.NullValues result = new org.apache.openjpa.persistence.nullity.NullValues();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(obj);
		return result;
	}

	// Same as the other overload, but no key is copied, so a cleared instance keeps id at 0.
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		org.apache.openjpa.persistence.nullity.NullValues result = new org.apache.openjpa.persistence.nullity.NullValues();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		// Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags.
		return 11;
	}

	public void pcReplaceField(int index) {
		// Converts the absolute index to this class's relative index. Negative results and results
		// above 10 both end in IllegalArgumentException.
		int i = index - org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			// Each case asks the attached manager for the new value and assigns it. A null
			// pcStateManager here raises NullPointerException.
			this.id = this.pcStateManager.replaceLongField(this, index);
			return;
		case 1:
			this.notNullable = (java.lang.Integer) this.pcStateManager
					.replaceObjectField(this, index);
			return;
		case 2:
			this.notNullableBlob = (BlobValue) this.pcStateManager
					.replaceObjectField(this, index);
			return;
		case 3:
			this.notOptional = (java.lang.Integer) this.pcStateManager
					.replaceObjectField(this, index);
			return;
		case 4:
			this.notOptionalBlob = (BlobValue) this.pcStateManager
					.replaceObjectField(this, index);
			return;
		case 5:
			this.nullable = (java.lang.Integer) this.pcStateManager
					.replaceObjectField(this, index);
			return;
		case 6:
			this.nullableBlob = (BlobValue) this.pcStateManager
					.replaceObjectField(this, index);
			return;
		case 7:
			this.optional = (java.lang.Integer) this.pcStateManager
					.replaceObjectField(this, index);
			return;
		case 8:
			this.optionalBlob = (BlobValue) this.pcStateManager
					.replaceObjectField(this, index);
			return;
		case 9:
			this.uniqueNullable = (java.lang.String) this.pcStateManager
					.replaceStringField(this, index);
			return;
		case 10:
			this.version = this.pcStateManager.replaceIntField(this, index);
			// Marks that a version value has been loaded, even if it is 0, so pcIsDetached can
			// tell such an instance apart from a fresh one.
			this.pcVersionInit = true;
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] fields) {
		// Applies indexes in array order. If one index is invalid, the ones before it have already
		// been replaced.
		for (int i = 0; i < fields.length; i++)
			this.pcReplaceField(fields[i]);
	}

	public void pcProvideField(int index) {
		// The mirror of pcReplaceField: it pushes the current value of the indexed field to the
		// manager instead of pulling a new one.
		int i = index - org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			this.pcStateManager.providedLongField(this, index, this.id);
			return;
		case 1:
			this.pcStateManager.providedObjectField(this, index,
					this.notNullable);
			return;
		case 2:
			this.pcStateManager.providedObjectField(this, index,
					this.notNullableBlob);
			return;
		case 3:
			this.pcStateManager.providedObjectField(this, index,
					this.notOptional);
			return;
		case 4:
			this.pcStateManager.providedObjectField(this, index,
					this.notOptionalBlob);
			return;
		case 5:
			this.pcStateManager.providedObjectField(this, index, this.nullable);
			return;
		case 6:
			this.pcStateManager.providedObjectField(this, index,
					this.nullableBlob);
			return;
		case 7:
			this.pcStateManager.providedObjectField(this, index, this.optional);
			return;
		case 8:
			this.pcStateManager.providedObjectField(this, index,
					this.optionalBlob);
			return;
		case 9:
			this.pcStateManager.providedStringField(this, index,
					this.uniqueNullable);
			return;
		case 10:
			this.pcStateManager.providedIntField(this, index, this.version);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			this.pcProvideField(fields[i]);
	}

	// Copies references, so after copying field 2 both instances point at the same BlobValue
	// object.
	protected void pcCopyField(org.apache.openjpa.persistence.nullity.NullValues obj, int index) {
		int i = index - org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			this.id = obj.id;
			return;
		case 1:
			this.notNullable = obj.notNullable;
			return;
		case 2:
			this.notNullableBlob = obj.notNullableBlob;
			return;
		case 3:
			this.notOptional = obj.notOptional;
			return;
		case 4:
			this.notOptionalBlob = obj.notOptionalBlob;
			return;
		case 5:
			this.nullable = obj.nullable;
			return;
		case 6:
			this.nullableBlob = obj.nullableBlob;
			return;
		case 7:
			this.optional = obj.optional;
			return;
		case 8:
			this.optionalBlob = obj.optionalBlob;
			return;
		case 9:
			this.uniqueNullable = obj.uniqueNullable;
			return;
		case 10:
			this.version = obj.version;
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object obj, int[] fields) {
		org.apache.openjpa.persistence.nullity.NullValues objCasted = (org.apache.openjpa.persistence.nullity.NullValues) obj;
		// Both instances must share one manager. If both are unmanaged this check passes, but the
		// next one then throws IllegalStateException.
		if (objCasted.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++)
			this.pcCopyField(objCasted, fields[i]);
	}

	public Object pcGetGenericContext() {
		// These status queries return null or false when unmanaged, so they work on transient or
		// detached instances without a manager.
		return (this.pcStateManager != null) ? this.pcStateManager
				.getGenericContext() : null;
	}

	public Object pcFetchObjectId() {
		return (this.pcStateManager != null) ? this.pcStateManager
				.fetchObjectId() : null;
	}

	public boolean pcIsDeleted() {
		return (this.pcStateManager != null) ? this.pcStateManager.isDeleted()
				: false;
	}

	public boolean pcIsDirty() {
		if (this.pcStateManager == null)
			return false;
		StateManager sm = this.pcStateManager;
		// Lets RedefinitionHelper run its dirty check against the manager before the flag is read,
		// so the answer reflects that check.
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	public boolean pcIsNew() {
		return (this.pcStateManager != null) ? this.pcStateManager.isNew()
				: false;
	}

	public boolean pcIsPersistent() {
		return (this.pcStateManager != null) ? this.pcStateManager
				.isPersistent() : false;
	}

	public boolean pcIsTransactional() {
		return (this.pcStateManager != null) ? this.pcStateManager
				.isTransactional() : false;
	}

	public boolean pcSerializing() {
		return (this.pcStateManager != null) ? this.pcStateManager
				.serializing() : false;
	}

	public void pcDirty(String fieldName) {
		// Silently ignored when unmanaged; there is no manager to record the change.
		if (this.pcStateManager == null)
			return;
		this.pcStateManager.dirty(fieldName);
	}

	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	public Object pcGetVersion() {
		// Unmanaged instances report their own version field boxed as Integer; managed ones defer
		// to the manager's value.
		return (this.pcStateManager == null) ? new Integer(this.version)
				: this.pcStateManager.getVersion();
	}

	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		// An existing manager decides what replaces it, and its return value becomes the new
		// manager. Only an unmanaged instance takes sm directly.
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		} else {
			this.pcStateManager = sm;
		}
	}

	/**
	 * @return the id
	 */
	private static final long pcGetid(org.apache.openjpa.persistence.nullity.NullValues objectParam) {
		// Unmanaged reads go straight to the field. Managed reads first call accessingField with
		// index 0, so the manager can load the value before the field is read.
		if (objectParam.pcStateManager == null)
			return objectParam.id;
		int i = org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 0;
		objectParam.pcStateManager.accessingField(i);
		return objectParam.id;
	}

	private static final void pcSetid(NullValues objectParam, long l) {
		if (objectParam.pcStateManager == null) {
			objectParam.id = l;
			return;
		}
		// This branch never writes id. It passes the old and new values to the manager, and the
		// field changes only if the manager writes it back.
		objectParam.pcStateManager.settingLongField(objectParam,
				pcInheritedFieldCount + 0, objectParam.id, l, 0);
	}

	/**
	 * @return the notNullable
	 */
	private static final Integer pcGetnotNullable(org.apache.openjpa.persistence.nullity.NullValues objectParam) {
		if (objectParam.pcStateManager == null)
			return objectParam.notNullable;
		int i = org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 1;
		objectParam.pcStateManager.accessingField(i);
		return objectParam.notNullable;
	}

	/**
	 * @param notNullable the notNullable to set
	 */
	private static final void pcSetnotNullable(org.apache.openjpa.persistence.nullity.NullValues objectParam,
			java.lang.Integer objectArg) {
		if (objectParam.pcStateManager == null) {
			objectParam.notNullable = objectArg;
			return;
		}
		// Index 1 matches notNullable's position in pcFieldNames. Every other helper follows the
		// same pattern, with its own field's position.
		objectParam.pcStateManager
				.settingObjectField(objectParam,
						org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 1,
						objectParam.notNullable, objectArg, 0);
	}

	/**
	 * @return the notNullableBlob
	 */
	private static final BlobValue pcGetnotNullableBlob(org.apache.openjpa.persistence.nullity.NullValues objectParam) {
		if (objectParam.pcStateManager == null)
			return objectParam.notNullableBlob;
		int i = org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 2;
		objectParam.pcStateManager.accessingField(i);
		return objectParam.notNullableBlob;
	}

	/**
	 * @param notNullableBlob the notNullableBlob to set
	 */
	private static final void pcSetnotNullableBlob(org.apache.openjpa.persistence.nullity.NullValues objectParam,
			BlobValue objectArg) {
		if (objectParam.pcStateManager == null) {
			objectParam.notNullableBlob = objectArg;
			return;
		}
		objectParam.pcStateManager
				.settingObjectField(objectParam,
						org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 2,
						objectParam.notNullableBlob, objectArg, 0);
	}

	/**
	 * @return the notOptional
	 */
	private static final Integer pcGetnotOptional(org.apache.openjpa.persistence.nullity.NullValues objectParam) {
		if (objectParam.pcStateManager == null)
			return objectParam.notOptional;
		int i = org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 3;
		objectParam.pcStateManager.accessingField(i);
		return objectParam.notOptional;
	}

	/**
	 * @param notOptional the notOptional to set
	 */
	private static final void pcSetnotOptional(org.apache.openjpa.persistence.nullity.NullValues objectParam,
			java.lang.Integer objectArg) {
		if (objectParam.pcStateManager == null) {
			objectParam.notOptional = objectArg;
			return;
		}
		objectParam.pcStateManager
				.settingObjectField(objectParam,
						org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 3,
						objectParam.notOptional, objectArg, 0);
	}

	/**
	 * @return the notOptionalBlob
	 */
	private static final BlobValue pcGetnotOptionalBlob(org.apache.openjpa.persistence.nullity.NullValues objectParam) {
		if (objectParam.pcStateManager == null)
			return objectParam.notOptionalBlob;
		int i = org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 4;
		objectParam.pcStateManager.accessingField(i);
		return objectParam.notOptionalBlob;
	}

	/**
	 * @param notOptionalBlob the notOptionalBlob to set
	 */
	private static final void pcSetnotOptionalBlob(org.apache.openjpa.persistence.nullity.NullValues objectParam,
			BlobValue objectArg) {
		if (objectParam.pcStateManager == null) {
			objectParam.notOptionalBlob = objectArg;
			return;
		}
		objectParam.pcStateManager
				.settingObjectField(objectParam,
						org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 4,
						objectParam.notOptionalBlob, objectArg, 0);
	}

	/**
	 * @return the nullable
	 */
	private static final Integer pcGetnullable(org.apache.openjpa.persistence.nullity.NullValues objectParam) {
		if (objectParam.pcStateManager == null)
			return objectParam.nullable;
		int i = org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 5;
		objectParam.pcStateManager.accessingField(i);
		return objectParam.nullable;
	}

	/**
	 * @param nullable the nullable to set
	 */
	private static final void pcSetnullable(org.apache.openjpa.persistence.nullity.NullValues objectParam,
			Integer objectArg) {
		if (objectParam.pcStateManager == null) {
			objectParam.nullable = objectArg;
			return;
		}
		objectParam.pcStateManager
				.settingObjectField(objectParam,
						org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 5,
						objectParam.nullable, objectArg, 0);
	}

	/**
	 * @return the nullableBlob
	 */
	private static final BlobValue pcGetnullableBlob(org.apache.openjpa.persistence.nullity.NullValues objectParam) {
		if (objectParam.pcStateManager == null)
			return objectParam.nullableBlob;
		int i = org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 6;
		objectParam.pcStateManager.accessingField(i);
		return objectParam.nullableBlob;
	}

	/**
	 * @param nullableBlob the nullableBlob to set
	 */
	private static final void pcSetnullableBlob(org.apache.openjpa.persistence.nullity.NullValues objectParam,
			BlobValue objectArg) {
		if (objectParam.pcStateManager == null) {
			objectParam.nullableBlob = objectArg;
			return;
		}
		objectParam.pcStateManager
				.settingObjectField(objectParam,
						org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 6,
						objectParam.nullableBlob, objectArg, 0);
	}

	/**
	 * @return the optional
	 */
	private static final Integer pcGetoptional(org.apache.openjpa.persistence.nullity.NullValues objectParam) {
		if (objectParam.pcStateManager == null)
			return objectParam.optional;
		int i = org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 7;
		objectParam.pcStateManager.accessingField(i);
		return objectParam.optional;
	}

	/**
	 * @param optional the optional to set
	 */
	private static final void pcSetoptional(org.apache.openjpa.persistence.nullity.NullValues objectParam,
			java.lang.Integer objectArg) {
		if (objectParam.pcStateManager == null) {
			objectParam.optional = objectArg;
			return;
		}
		objectParam.pcStateManager
				.settingObjectField(objectParam,
						org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 7,
						objectParam.optional, objectArg, 0);
	}

	/**
	 * @return the optionalBlob
	 */
	private static final BlobValue pcGetoptionalBlob(org.apache.openjpa.persistence.nullity.NullValues objectParam) {
		if (objectParam.pcStateManager == null)
			return objectParam.optionalBlob;
		int i = org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 8;
		objectParam.pcStateManager.accessingField(i);
		return objectParam.optionalBlob;
	}

	/**
	 * @param optionalBlob the optionalBlob to set
	 */
	private static final void pcSetoptionalBlob(org.apache.openjpa.persistence.nullity.NullValues objectParam,
			BlobValue objectArg) {
		if (objectParam.pcStateManager == null) {
			objectParam.optionalBlob = objectArg;
			return;
		}
		objectParam.pcStateManager
				.settingObjectField(objectParam,
						org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 8,
						objectParam.optionalBlob, objectArg, 0);
	}

	/**
	 * @return the uniqueNullable
	 */
	private static final String pcGetuniqueNullable(org.apache.openjpa.persistence.nullity.NullValues objectParam) {
		if (objectParam.pcStateManager == null)
			return objectParam.uniqueNullable;
		int i = org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 9;
		objectParam.pcStateManager.accessingField(i);
		return objectParam.uniqueNullable;
	}

	/**
	 * @param uniqueNullable the uniqueNullable to set
	 */
	private static final void pcSetuniqueNullable(org.apache.openjpa.persistence.nullity.NullValues objectParam,
			java.lang.String objectArg) {
		if (objectParam.pcStateManager == null) {
			objectParam.uniqueNullable = objectArg;
			return;
		}
		// Strings use the String-specific manager call, matching the providedStringField and
		// replaceStringField cases for index 9.
		objectParam.pcStateManager
				.settingStringField(objectParam,
						org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 9,
						objectParam.uniqueNullable, objectArg, 0);
	}

	private static final int pcGetversion(org.apache.openjpa.persistence.nullity.NullValues objectParam) {
		if (objectParam.pcStateManager == null)
			return objectParam.version;
		int i = org.apache.openjpa.persistence.nullity.NullValues.pcInheritedFieldCount + 10;
		objectParam.pcStateManager.accessingField(i);
		return objectParam.version;
	}

	private static final void pcSetversion(org.apache.openjpa.persistence.nullity.NullValues objectParam, int i) {
		if (objectParam.pcStateManager == null) {
			objectParam.version = i;
			// Only the unmanaged path sets the flag; with a manager attached, the flag is set when
			// the manager writes the field back through pcReplaceField.
			objectParam.pcVersionInit = true;
			return;
		}
		objectParam.pcStateManager.settingIntField(objectParam,
				pcInheritedFieldCount + 10, objectParam.version, i, 0);
	}

	public Boolean pcIsDetached() {
		// A managed instance defers to the manager. Otherwise a non-null detached state other than
		// the DESERIALIZED marker, a nonzero version, or a loaded version each count as detached.
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached())
				return Boolean.TRUE;
			else
				return Boolean.FALSE;
		} else if ((this.pcGetDetachedState() != null)
				&& (this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
			return Boolean.TRUE;
		} else if (this.version != 0) {
			return Boolean.TRUE;
		} else if (this.pcVersionInit) {
			return Boolean.TRUE;
		}
		// Returned when nothing decides. For example, a freshly constructed instance has no
		// manager, null detached state, version 0 and pcVersionInit false.
		return null;
	}

	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	public void pcSetDetachedState(Object detachedState) {
		this.pcDetachedState = detachedState;
	}
}
