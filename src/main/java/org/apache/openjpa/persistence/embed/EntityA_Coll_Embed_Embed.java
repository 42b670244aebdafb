package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "TBL1A")
public class EntityA_Coll_Embed_Embed implements Serializable, PersistenceCapable {

	private static final long serialVersionUID = 1L;

	@Id
	Integer id;

	@Column(length = 30)
	String name;

	/**
	 * Marked lazy, so reads go through pcGetage, which calls accessingField first and lets an
	 * attached StateManager act before the value is returned.
	 */
	@Basic(fetch = FetchType.LAZY)
	int age;

	/**
	 * Starts as an empty list so that addEmbed works on a new, unmanaged instance; pcClearFields
	 * sets it to null.
	 */
	@ElementCollection
	protected List<Embed_Embed> embeds = new ArrayList<Embed_Embed>();

	public int getAge() {
		return pcGetage(this);
	}

	public void setAge(int age) {
		pcSetage(this, age);
	}

	public Integer getId() {
		return pcGetid(this);
	}

	public void setId(Integer id) {
		pcSetid(this, id);
	}

	public String getName() {
		return pcGetname(this);
	}

	public void setName(String name) {
		pcSetname(this, name);
	}

	public List<Embed_Embed> getEmbeds() {
		return pcGetembeds(this);
	}

	public void setEmbeds(List<Embed_Embed> embeds) {
		pcSetembeds(this, embeds);
	}

	/**
	 * Goes through pcGetembeds, so the access is reported, but never through pcSetembeds, so no
	 * settingObjectField call is made; after pcClearFields with no replacement the list is null
	 * and add throws NullPointerException.
	 */
	public void addEmbed(Embed_Embed embed) {
		pcGetembeds(this).add(embed);
	}

	// ////////////////////////
	// OpenJPA-Enhancer stuff
	// ////////////////////////

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets each managed field to its Java default; pcNewInstance calls this only when
	 * clearFields is true.
	 */
	protected void pcClearFields() {
		this.age = 0;
		this.embeds = null;
		this.id = null;
		this.name = null;
	}

	/**
	 * Clears fields before copying the key from oid, so the id taken from the IntId is not wiped
	 * afterwards; oid must be an IntId or the cast in pcCopyKeyFieldsFromObjectId fails.
	 */
	public PersistenceCapable pcNewInstance(StateManager stateManager,
			Object oid, boolean clearFields) {
		EntityA_Coll_Embed_Embed entity = new EntityA_Coll_Embed_Embed();
		if (clearFields)
			entity.pcClearFields();
		entity.pcStateManager = stateManager;
		entity.pcCopyKeyFieldsFromObjectId(oid);
		return entity;
	}

	public PersistenceCapable pcNewInstance(StateManager stateManager,
			boolean clearFields) {
		EntityA_Coll_Embed_Embed entity = new EntityA_Coll_Embed_Embed();
		if (clearFields)
			entity.pcClearFields();
		entity.pcStateManager = stateManager;
		return entity;
	}

	// ////////////////////////
	// Field Management
	// ////////////////////////

	private static int pcInheritedFieldCount = 0;
	/**
	 * Array position is the field index used by every switch below, and pcFieldTypes, pcFieldFlags
	 * and pcGetManagedFieldCount must follow the same order and count of four.
	 */
	private static String[] pcFieldNames = { "age", "embeds", "id", "name" };
	private static Class[] pcFieldTypes = { Integer.TYPE, List.class,
			Integer.class, String.class };
	// enhancer flags per field, in the order of pcFieldNames
	private static byte[] pcFieldFlags = { 21, 5, 26, 26 };
	/**
	 * Transient, so default serialization neither writes nor restores the attached StateManager.
	 */
	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;

	private static Class pcPCSuperclass = null;

	static {
		// Runs when the class loads; the static arrays it passes are already set because their
		// declarations come earlier in the class.
		PCRegistry.register(EntityA_Coll_Embed_Embed.class, pcFieldNames,
				pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"EntityA_Coll_Embed_Embed", new EntityA_Coll_Embed_Embed());
	}

	/**
	 * Must equal the length of pcFieldNames, which is 4.
	 */
	protected static int pcGetManagedFieldCount() {
		return 4;
	}

	public void pcReplaceField(int field) {
		// Converts the absolute index to a local one; with 0 inherited fields, field 2 maps to
		// case 2 (id), and a negative or too-large index throws IllegalArgumentException.
		int i = field - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
			case 0:
				this.age = pcStateManager.replaceIntField(this, field);
				return;
			case 1:
				this.embeds = ((List) pcStateManager.replaceObjectField(this,
						field));
				return;
			case 2:
				this.id = ((Integer) pcStateManager.replaceObjectField(this,
						field));
				return;
			case 3:
				this.name = pcStateManager.replaceStringField(this, field);
				return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Processes indices in array order; an invalid index throws partway through, leaving the
	 * earlier fields already replaced.
	 */
	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcReplaceField(fields[i]);
	}

	/**
	 * Hands the raw field value to the StateManager without calling accessingField, so a lazy
	 * field is passed as it currently stands.
	 */
	public void pcProvideField(int field) {
		int i = field - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
			case 0:
				this.pcStateManager.providedIntField(this, field, this.age);
				return;
			case 1:
				this.pcStateManager.providedObjectField(this, field,
						this.embeds);
				return;
			case 2:
				this.pcStateManager.providedObjectField(this, field, this.id);
				return;
			case 3:
				this.pcStateManager.providedStringField(this, field,
						this.name);
				return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcProvideField(fields[i]);
	}

	protected void pcCopyField(EntityA_Coll_Embed_Embed other, int field) {
		int i = field - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
			case 0:
				this.age = other.age;
				return;
			case 1:
				// Copies the list reference, so both instances share one list afterwards.
				this.embeds = other.embeds;
				return;
			case 2:
				this.id = other.id;
				return;
			case 3:
				this.name = other.name;
				return;
		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object source, int[] fields) {
		EntityA_Coll_Embed_Embed other = (EntityA_Coll_Embed_Embed) source;
		// Both instances must share the same StateManager, and it must not be null; two unmanaged
		// instances pass the first check and then fail with IllegalStateException.
		if (other.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++)
			pcCopyField(other, fields[i]);
	}

	public Object pcGetGenericContext() {
		// Like the status methods below, this returns a neutral default (null or false) when no
		// StateManager is attached.
		return pcStateManager == null ? null : pcStateManager
				.getGenericContext();
	}

	public Object pcFetchObjectId() {
		return this.pcStateManager == null ? null : this.pcStateManager
				.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		return this.pcStateManager == null ? false : this.pcStateManager
				.isDeleted();
	}

	public boolean pcIsDirty() {
		if (this.pcStateManager == null)
			return false;
		StateManager stateManager = this.pcStateManager;
		// Calls RedefinitionHelper.dirtyCheck before asking isDirty, so the answer reflects the
		// check's effect on the StateManager.
		RedefinitionHelper.dirtyCheck(stateManager);
		return stateManager.isDirty();
	}

	public boolean pcIsNew() {
		return this.pcStateManager == null ? false : this.pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		return this.pcStateManager == null ? false : this.pcStateManager
				.isPersistent();
	}

	public boolean pcIsTransactional() {
		return this.pcStateManager == null ? false : this.pcStateManager
				.isTransactional();
	}

	public boolean pcSerializing() {
		return this.pcStateManager == null ? false : this.pcStateManager
				.serializing();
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
		return this.pcStateManager == null ? null : this.pcStateManager
				.getVersion();
	}

	public void pcReplaceStateManager(StateManager stateManager)
			throws SecurityException {
		// An existing StateManager decides its successor and its return value is stored; only an
		// unmanaged instance takes the argument directly.
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager
					.replaceStateManager(stateManager);
			return;
		}
		this.pcStateManager = stateManager;
	}

	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
			Object oid) {
		// Throws InternalException on every call, with either signature.
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
			Object oid) {
		IntId intId = (IntId) oid;
		// Index 2 is id, offset by the inherited count; the int from the IntId is boxed before it
		// is stored.
		consumer.storeObjectField(2 + pcInheritedFieldCount,
				new Integer(intId.getId()));
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		IntId intId = (IntId) oid;
		this.id = new Integer(intId.getId());
	}

	public Object pcNewObjectIdInstance(Object key) {
		// The key is cast to String, so any other key type raises ClassCastException.
		return new IntId(EntityA_Coll_Embed_Embed.class, (String) key);
	}

	public Object pcNewObjectIdInstance() {
		// Reads id directly, without accessingField.
		return new IntId(EntityA_Coll_Embed_Embed.class, this.id);
	}

	static final int pcGetage(EntityA_Coll_Embed_Embed entity) {
		if (entity.pcStateManager == null)
			return entity.age;
		// accessingField is called before the field is read, so any value the StateManager
		// installs during the call is what gets returned.
		entity.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return entity.age;
	}

	static final void pcSetage(EntityA_Coll_Embed_Embed entity,
			int value) {
		if (entity.pcStateManager == null) {
			entity.age = value;
			return;
		}
		// When managed, the field is not assigned here; the old value, new value and a 0 argument
		// go to the StateManager, which is responsible for storing the value.
		entity.pcStateManager.settingIntField(entity, pcInheritedFieldCount + 0,
				entity.age, value, 0);
	}

	protected static final List pcGetembeds(EntityA_Coll_Embed_Embed entity) {
		if (entity.pcStateManager == null)
			return entity.embeds;
		entity.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return entity.embeds;
	}

	protected static final void pcSetembeds(EntityA_Coll_Embed_Embed entity,
			List value) {
		if (entity.pcStateManager == null) {
			entity.embeds = value;
			return;
		}
		entity.pcStateManager.settingObjectField(entity,
				pcInheritedFieldCount + 1, entity.embeds, value, 0);
	}

	static final Integer pcGetid(EntityA_Coll_Embed_Embed entity) {
		if (entity.pcStateManager == null)
			return entity.id;
		entity.pcStateManager.accessingField(pcInheritedFieldCount + 2);
		return entity.id;
	}

	static final void pcSetid(EntityA_Coll_Embed_Embed entity, Integer value) {
		if (entity.pcStateManager == null) {
			entity.id = value;
			return;
		}
		entity.pcStateManager.settingObjectField(entity,
				pcInheritedFieldCount + 2, entity.id, value, 0);
	}

	static final String pcGetname(EntityA_Coll_Embed_Embed entity) {
		if (entity.pcStateManager == null)
			return entity.name;
		entity.pcStateManager.accessingField(pcInheritedFieldCount + 3);
		return entity.name;
	}

	static final void pcSetname(EntityA_Coll_Embed_Embed entity, String value) {
		if (entity.pcStateManager == null) {
			entity.name = value;
			return;
		}
		entity.pcStateManager.settingStringField(entity,
				pcInheritedFieldCount + 3, entity.name, value, 0);
	}

	// ///////////////////////
	// Detached State
	// ///////////////////////

	public Boolean pcIsDetached() {
		// An attached StateManager gives a definite answer; otherwise a detached state that is
		// neither null nor DESERIALIZED means TRUE, and because pcisDetachedStateDefinitive
		// returns false every remaining case yields null.
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}
		if ((this.pcGetDetachedState() != null)
				&& (this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
			return Boolean.TRUE;
		if (!this.pcisDetachedStateDefinitive())
			return null;
		if (this.pcGetDetachedState() == null)
			return Boolean.FALSE;
		return null;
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

	private void writeObject(ObjectOutputStream out)
			throws IOException {
		// Reads the serializing flag before the default write, then clears detached state
		// afterwards only if that flag was set.
		boolean serializing = pcSerializing();
		out.defaultWriteObject();
		if (serializing)
			pcSetDetachedState(null);
	}

	private void readObject(ObjectInputStream in)
			throws IOException, ClassNotFoundException {
		// pcDetachedState is transient and not restored by the stream, so this marker is set
		// before reading; an unmanaged deserialized copy then reports null from pcIsDetached.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}

}
