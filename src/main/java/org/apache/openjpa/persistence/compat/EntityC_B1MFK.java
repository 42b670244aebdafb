/*
 * Maps a JPA entity with a generated long key, a name and a many-to-one link to Bi_1ToM_FK, stored
 * in table C_B1MFK, and implements PersistenceCapable so that a runtime StateManager can drive it.
 * The public getters and setters go through static pc accessors. When a StateManager is attached,
 * these report reads through accessingField and pass writes to the settingXField calls; with none
 * attached, they touch the fields directly. The manager reads and writes values by field index
 * through pcProvideField and pcReplaceField, where 0 is bi1mfk, 1 is id and 2 is name, the order
 * of pcFieldNames.
 */
package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Mapped to table C_B1MFK; since bi1mfk has no JoinColumn, the JPA default foreign key column
 * holds the link.
 */
@Entity
@Table(name="C_B1MFK")
public class EntityC_B1MFK implements PersistenceCapable {
	/**
	 * The provider assigns the key on persist, so a new, unflushed object holds 0 here, which
	 * pcIsDetached reads as not yet persisted.
	 */
	@Id
	@GeneratedValue
	private long id;
	private String name;

	@ManyToOne
	Bi_1ToM_FK bi1mfk;
	
	/**
	 * Reads through pcGetid, so an attached state manager is told of the access before the value
	 * is returned.
	 */
	public long getId() {
		return pcGetid(this);
	}

	public String getName() {
		return pcGetname(this);
	}

	/**
	 * With a state manager attached, the value reaches the field only through its
	 * settingStringField call, which lets it record the change.
	 */
	public void setName(String name) {
		pcSetname(this, name);
	}

	public void setBi1mfk(Bi_1ToM_FK bi1mfk) {
		pcSetbi1mfk(this, bi1mfk);
	}

	public Bi_1ToM_FK getBi1mfk() {
		return pcGetbi1mfk(this);
	}

	// Enhancement metadata: field order here defines the managed field indices
	private static final String[] pcFieldNames = { "bi1mfk", "id", "name" };
	/**
	 * Parallel to pcFieldNames: entry i is the type of managed field i, Long.TYPE standing for
	 * primitive long.
	 */
	private static final Class[] pcFieldTypes = { Bi_1ToM_FK.class,
			Long.TYPE, String.class };
	/**
	 * One flag byte per field in the same order, handed to PCRegistry as is.
	 */
	private static final byte[] pcFieldFlags = { 10, 26, 26 };
	/**
	 * Never assigned in this class, so registration passes null as the persistent superclass.
	 */
	private static Class pcPCSuperclass;
	/**
	 * Never assigned, so it stays 0 and absolute field indices equal local ones; the index
	 * arithmetic below still adds or subtracts it.
	 */
	private static int pcInheritedFieldCount;
	/**
	 * Null while the object is unmanaged; every pc accessor and status method branches on this.
	 */
	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;

	static {
		// Runs once at class initialization, registering the field metadata together with an
		// instance that has no state manager.
		PCRegistry.register(EntityC_B1MFK.class, pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "EntityC_B1MFK",
				new EntityC_B1MFK());
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets every managed field to its Java default; pcNewInstance calls it only when clearFields
	 * is true.
	 */
	protected void pcClearFields() {
		bi1mfk = null;
		id = 0L;
		name = null;
	}

	/**
	 * Builds a new instance bound to the given manager and takes its key from objectId, which must
	 * be a LongId or the cast fails; the receiver's own fields play no part.
	 */
	public PersistenceCapable pcNewInstance(StateManager pcStateManager,
			Object objectId, boolean clearFields) {
		EntityC_B1MFK entity = new EntityC_B1MFK();
		if (clearFields) {
			entity.pcClearFields();
		}
		entity.pcStateManager = pcStateManager;
		// Writes id directly, not through pcSetid, so the state manager is not notified of this
		// assignment.
		entity.pcCopyKeyFieldsFromObjectId(objectId);
		return entity;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager,
			boolean clearFields) {
		EntityC_B1MFK entity = new EntityC_B1MFK();
		if (clearFields) {
			entity.pcClearFields();
		}
		entity.pcStateManager = pcStateManager;
		return entity;
	}

	protected static int pcGetManagedFieldCount() {
		return 3;
	}

	/**
	 * Loads one field's value from the state manager into this object. A manager must be attached,
	 * and the index must lie in pcInheritedFieldCount to pcInheritedFieldCount+2: index 2 loads
	 * name, while 3 or a negative local index throws IllegalArgumentException.
	 */
	public void pcReplaceField(int fieldIndex) {
		int localIndex = fieldIndex - pcInheritedFieldCount;
		if (localIndex < 0)
			throw new IllegalArgumentException();
		switch (localIndex) {
		case 0:
			bi1mfk = ((Bi_1ToM_FK) this.pcStateManager.replaceObjectField(this,
					fieldIndex));
			break;
		case 1:
			id = this.pcStateManager.replaceLongField(this, fieldIndex);
			break;
		case 2:
			name = ((String) this.pcStateManager.replaceStringField(this,
					fieldIndex));
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i++)
			pcReplaceField(fieldIndices[i]);
	}

	/**
	 * Mirror of pcReplaceField that hands the current raw value to the state manager, under the
	 * same index rules.
	 */
	public void pcProvideField(int fieldIndex) {
		int localIndex = fieldIndex - pcInheritedFieldCount;
		if (localIndex < 0)
			throw new IllegalArgumentException();
		switch (localIndex) {
		case 0:
			this.pcStateManager.providedObjectField(this, fieldIndex, bi1mfk);
			break;
		case 1:
			this.pcStateManager.providedLongField(this, fieldIndex, id);
			break;
		case 2:
			this.pcStateManager.providedStringField(this, fieldIndex, name);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i++)
			pcProvideField(fieldIndices[i]);
	}

	/**
	 * Copies one raw field from source with no state manager callbacks.
	 */
	protected void pcCopyField(EntityC_B1MFK source, int fieldIndex) {
		int localIndex = fieldIndex - pcInheritedFieldCount;
		if (localIndex < 0)
			throw new IllegalArgumentException();
		switch (localIndex) {
		case 0:
			bi1mfk = source.bi1mfk;
			break;
		case 1:
			id = source.id;
			break;
		case 2:
			name = source.name;
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Both objects must share one manager, which is checked first, and that manager must be
	 * non-null; two unmanaged objects pass the first test but fail the second with
	 * IllegalStateException.
	 */
	public void pcCopyFields(Object sourceObject, int[] fieldIndices) {
		EntityC_B1MFK source = (EntityC_B1MFK) sourceObject;
		if (source.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fieldIndices.length; i++)
			pcCopyField(source, fieldIndices[i]);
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

	public boolean pcIsDeleted() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.isDeleted();
	}

	/**
	 * Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty, so the answer
	 * reflects that check.
	 */
	public boolean pcIsDirty() {
		if (this.pcStateManager == null)
			return false;
		StateManager stateman = pcStateManager;
		RedefinitionHelper.dirtyCheck(stateman);
		return stateman.isDirty();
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

	public void pcDirty(String fieldName) {
		if (this.pcStateManager == null)
			return;
		this.pcStateManager.dirty(fieldName);
	}

	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	public Object pcGetVersion() {
		if (this.pcStateManager == null)
			return null;
		return this.pcStateManager.getVersion();
	}

	/**
	 * An attached manager decides its own successor through replaceStateManager; the argument is
	 * taken directly only when none is attached.
	 */
	public void pcReplaceStateManager(StateManager stateManager)
			throws SecurityException {
		if (this.pcStateManager != null)
			this.pcStateManager = this.pcStateManager
					.replaceStateManager(stateManager);
		else
			this.pcStateManager = stateManager;
	}

	/**
	 * Always throws InternalException; key values move only from an id into this object, through
	 * pcCopyKeyFieldsFromObjectId.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
			Object objectId) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object objectId) {
		throw new InternalException();
	}

	/**
	 * Stores the LongId's value at index 1 plus the inherited count, the id slot; a LongId holding
	 * 7 becomes storeLongField(1, 7).
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
			Object objectId) {
		LongId longId = (LongId) objectId;
		consumer
				.storeLongField(1 + pcInheritedFieldCount, longId.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object objectId) {
		LongId longId = (LongId) objectId;
		this.id = longId.getId();
	}

	/**
	 * The key must be a String, which goes to LongId's String constructor; any other type fails
	 * the cast.
	 */
	public Object pcNewObjectIdInstance(Object key) {
		return new LongId(EntityC_B1MFK.class, (String) key);
	}

	/**
	 * Built from the current id, so on an unflushed object the id carries 0.
	 */
	public Object pcNewObjectIdInstance() {
		return new LongId(EntityC_B1MFK.class, this.id);
	}

	/**
	 * Tells the manager of the read before returning the field, so any value the manager installs
	 * in response is what the caller gets.
	 */
	static final Bi_1ToM_FK pcGetbi1mfk(EntityC_B1MFK entity) {
		if (entity.pcStateManager == null)
			return entity.bi1mfk;
		entity.pcStateManager.accessingField(pcInheritedFieldCount
				+ 0);
		return entity.bi1mfk;
	}

	/**
	 * With a manager attached, the field is not assigned here: the old and new values go to
	 * settingObjectField, which performs the write.
	 */
	static final void pcSetbi1mfk(EntityC_B1MFK entity,
			Bi_1ToM_FK bi1mfk) {
		if (entity.pcStateManager == null) {
			entity.bi1mfk = bi1mfk;
			return;
		}
		entity.pcStateManager.settingObjectField(entity,
				pcInheritedFieldCount + 0, entity.bi1mfk,
				bi1mfk, 0);
	}

	private static final long pcGetid(EntityC_B1MFK entity) {
		if (entity.pcStateManager == null)
			return entity.id;
		entity.pcStateManager.accessingField(pcInheritedFieldCount
				+ 1);
		return entity.id;
	}

	private static final void pcSetid(EntityC_B1MFK entity, long id) {
		if (entity.pcStateManager == null) {
			entity.id = id;
			return;
		}
		entity.pcStateManager.settingLongField(entity,
				pcInheritedFieldCount + 1, entity.id, id, 0);
	}

	private static final String pcGetname(EntityC_B1MFK entity) {
		if (entity.pcStateManager == null)
			return entity.name;
		entity.pcStateManager.accessingField(pcInheritedFieldCount
				+ 2);
		return entity.name;
	}

	private static final void pcSetname(EntityC_B1MFK entity,
			String name) {
		if (entity.pcStateManager == null) {
			entity.name = name;
			return;
		}
		entity.pcStateManager.settingStringField(entity,
				pcInheritedFieldCount + 2, entity.name, name,
				0);
	}

	/**
	 * Answers in order: an attached manager decides, then a detached-state token, then the key; a
	 * fresh unmanaged object can get null, meaning unknown.
	 */
	public Boolean pcIsDetached() {
		if (this.pcStateManager != null)
			return this.pcStateManager.isDetached() ? Boolean.TRUE
					: Boolean.FALSE;
		// A token other than DESERIALIZED marks the object as detached by the runtime.
		if ((pcGetDetachedState() != null)
				&& (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
			return Boolean.TRUE;
		// A nonzero generated key means the object was persisted, so an unmanaged copy counts as
		// detached; id 5 gives TRUE.
		if (id != 0)
			return Boolean.TRUE;
		// This helper returns false, so an unmanaged object with id 0 and no token yields null
		// rather than FALSE.
		if (!pcisDetachedStateDefinitive())
			return null;
		return Boolean.FALSE;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	public void pcSetDetachedState(Object detachedState) {
		this.pcDetachedState = detachedState;
	}
}
