package org.apache.openjpa.persistence.embed;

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

public class EntityA_Coll_Embed_EmbedXml implements Serializable, PersistenceCapable {

	private static final long serialVersionUID = 1L;

	Integer id;

	String name;

	int age;
	
	/**
	 * Initialised to an empty list so that addEmbed works before the instance is managed;
	 * pcClearFields replaces it with null.
	 */
	protected List<Embed_EmbedXml> embeds = new ArrayList<Embed_EmbedXml>();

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

	/**
	 * No public setter exists for this list; callers change it through the returned list or
	 * addEmbed, and only pcSetembeds assigns a new one.
	 */
	public List<Embed_EmbedXml> getEmbeds() {
		return pcGetembeds(this);
	}

	/**
	 * Reports the read through pcGetembeds but skips pcSetembeds, so the StateManager receives no
	 * setting call; a null list left by pcClearFields makes this throw NullPointerException.
	 */
	public void addEmbed(Embed_EmbedXml embed) {
		pcGetembeds(this).add(embed);
	}

	/////////////////////////////
	// OpenJPA-Enhancer stuff
	/////////////////////////////

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Puts every managed field back to its Java default; only called when pcNewInstance gets
	 * clearFields true.
	 */
	protected void pcClearFields() {
		this.age = 0;
		this.embeds = null;
		this.id = null;
		this.name = null;
	}

	/**
	 * The order matters: fields are cleared before the key is copied from oid, otherwise the id
	 * would be reset to null; a non-IntId oid fails at the cast.
	 */
	public PersistenceCapable pcNewInstance(StateManager stateManager,
			Object oid, boolean clearFields) {
		EntityA_Coll_Embed_EmbedXml entity = new EntityA_Coll_Embed_EmbedXml();
		if (clearFields)
			entity.pcClearFields();
		entity.pcStateManager = stateManager;
		entity.pcCopyKeyFieldsFromObjectId(oid);
		return entity;
	}

	public PersistenceCapable pcNewInstance(StateManager stateManager,
			boolean clearFields) {
		EntityA_Coll_Embed_EmbedXml entity = new EntityA_Coll_Embed_EmbedXml();
		if (clearFields)
			entity.pcClearFields();
		entity.pcStateManager = stateManager;
		return entity;
	}

	/////////////////////////////
	// Field Management
	/////////////////////////////

	private static int pcInheritedFieldCount = 0;
	/**
	 * Position here is the field index used in all switches, so pcFieldTypes, pcFieldFlags and
	 * pcGetManagedFieldCount (4) must keep the same order and length.
	 */
	private static String[] pcFieldNames = {"age", "embeds", "id", "name"};
	private static Class[] pcFieldTypes = { Integer.TYPE, List.class, Integer.class, String.class };
	// enhancer flags per field, in the order of pcFieldNames
	private static byte[] pcFieldFlags = { 21, 5, 26, 26 };
	protected transient StateManager pcStateManager;
	/**
	 * Transient; writeObject and readObject set it around serialization rather than storing it.
	 */
	private transient Object pcDetachedState;

	private static Class pcPCSuperclass = null;

	static {
		// The field arrays are declared above this block, so they are initialised before
		// registration reads them.
		PCRegistry.register(EntityA_Coll_Embed_EmbedXml.class, pcFieldNames,
				pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"EntityA_Coll_Embed_EmbedXml", new EntityA_Coll_Embed_EmbedXml());
	}

	protected static int pcGetManagedFieldCount() {
		return 4;
	}

	public void pcReplaceField(int field) {
		// Subtracts inherited fields to get a local index; for example field 3 becomes case 3
		// (name), and anything outside 0 to 3 throws IllegalArgumentException.
		int i = field - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			this.age = pcStateManager.replaceIntField(this, field);
			return;
		case 1:
			this.embeds = ((List)pcStateManager.replaceObjectField(this, field));
			return;
		case 2:
			this.id = ((Integer) pcStateManager.replaceObjectField(this, field));
			return;
		case 3:
			this.name = pcStateManager.replaceStringField(this, field);
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Stops at the first bad index, leaving earlier fields already replaced.
	 */
	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcReplaceField(fields[i]);
	}

	/**
	 * Sends the current raw value without triggering accessingField.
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
			this.pcStateManager.providedObjectField(this, field, this.embeds);
			return;
		case 2:
			this.pcStateManager.providedObjectField(this, field, this.id);
			return;
		case 3:
			this.pcStateManager.providedStringField(this, field, this.name);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcProvideField(fields[i]);
	}

	protected void pcCopyField(EntityA_Coll_Embed_EmbedXml other, int field) {
		int i = field - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			this.age = other.age;
			return;
		case 1:
			// Shares the same list object rather than copying its elements.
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
		EntityA_Coll_Embed_EmbedXml other = (EntityA_Coll_Embed_EmbedXml)source;
		// The StateManager identity check comes first, so two unmanaged instances get
		// IllegalStateException rather than IllegalArgumentException.
		if (other.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++)
			pcCopyField(other, fields[i]);
	}

	public Object pcGetGenericContext() {
		// Like the status methods below, this answers null or false when unmanaged.
		return pcStateManager == null ? null : pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
	}

	public boolean pcIsDirty() {
		if (this.pcStateManager == null)
			return false;
		StateManager stateManager = this.pcStateManager;
		// The dirtyCheck call precedes isDirty so the StateManager is checked before it answers.
		RedefinitionHelper.dirtyCheck(stateManager);
		return stateManager.isDirty();
	}

	public boolean pcIsNew() {
		return this.pcStateManager == null ? false : this.pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		return this.pcStateManager == null ? false : this.pcStateManager.serializing();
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
		return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
	}

	public void pcReplaceStateManager(StateManager stateManager) throws SecurityException {
		// A managed instance lets its current StateManager pick the replacement and stores
		// whatever comes back.
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
			return;
		}
		this.pcStateManager = stateManager;
	}

	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
		// Both overloads throw InternalException on every call.
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
		IntId intId = (IntId)oid;
		// Stores the IntId value, boxed, into field 2 (id) through the consumer.
		consumer.storeObjectField(2 + pcInheritedFieldCount, new Integer(intId.getId()));
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		IntId intId = (IntId)oid;
		this.id = new Integer(intId.getId());
	}

	public Object pcNewObjectIdInstance(Object key) {
		// Requires a String key; other types fail with ClassCastException.
		return new IntId(EntityA_Coll_Embed_EmbedXml.class, (String)key);
	}

	public Object pcNewObjectIdInstance() {
		return new IntId(EntityA_Coll_Embed_EmbedXml.class, this.id);
	}

	static final int pcGetage(EntityA_Coll_Embed_EmbedXml entity) {
		if (entity.pcStateManager == null)
			return entity.age;
		// accessingField runs first so that any value it installs is the one returned.
		entity.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return entity.age;
	}

	static final void pcSetage(EntityA_Coll_Embed_EmbedXml entity, int value) {
		if (entity.pcStateManager == null) {
			entity.age = value;
			return;
		}
		// Under management the StateManager receives the old value, the new value and 0 and
		// handles the assignment itself.
		entity.pcStateManager.settingIntField(entity, pcInheritedFieldCount + 0, entity.age, value, 0);
	}

	protected static final List pcGetembeds(EntityA_Coll_Embed_EmbedXml entity) {
		if (entity.pcStateManager == null)
			return entity.embeds;
		entity.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return entity.embeds;
	}

	protected static final void pcSetembeds(EntityA_Coll_Embed_EmbedXml entity, List value) {
		if (entity.pcStateManager == null) {
			entity.embeds = value;
			return;
		}
		entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 1, entity.embeds, value, 0);
	}

	static final Integer pcGetid(EntityA_Coll_Embed_EmbedXml entity) {
		if (entity.pcStateManager == null)
			return entity.id;
		entity.pcStateManager.accessingField(pcInheritedFieldCount + 2);
		return entity.id;
	}

	static final void pcSetid(EntityA_Coll_Embed_EmbedXml entity, Integer value) {
		if (entity.pcStateManager == null) {
			entity.id = value;
			return;
		}
		entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 2, entity.id, value, 0);
	}

	static final String pcGetname(EntityA_Coll_Embed_EmbedXml entity) {
		if (entity.pcStateManager == null)
			return entity.name;
		entity.pcStateManager.accessingField(pcInheritedFieldCount + 3);
		return entity.name;
	}

	static final void pcSetname(EntityA_Coll_Embed_EmbedXml entity, String value) {
		if (entity.pcStateManager == null) {
			entity.name = value;
			return;
		}
		entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 3, entity.name, value, 0);
	}

	/////////////////////////
	// Detached State
	/////////////////////////

	public Boolean pcIsDetached() {
		// A StateManager answers directly; without one, a non-null detached state other than
		// DESERIALIZED yields TRUE, and since pcisDetachedStateDefinitive is false the remaining
		// cases return null.
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}
		if ((this.pcGetDetachedState() != null) && (this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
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

	private void writeObject(ObjectOutputStream out) throws IOException {
		// The serializing flag is captured before defaultWriteObject; detached state is cleared
		// after the write only when it was true.
		boolean serializing = pcSerializing();
		out.defaultWriteObject();
		if (serializing)
			pcSetDetachedState(null);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Sets the DESERIALIZED marker before reading fields, because the transient
		// pcDetachedState is never restored from the stream.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}

}
