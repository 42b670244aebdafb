/*
 * Maps a producer entity with a generated int id, a one-to-one Item and a name, and implements
 * OpenJPA's PersistenceCapable contract the same way Order does, but with IntId keys. Getters and
 * setters pass through static pcGet/pcSet helpers. These touch the field directly when unmanaged,
 * and otherwise report access and changes to the StateManager by absolute index. The StateManager
 * reads and writes values through pcProvideField and pcReplaceField, indexed id 0, item 1, name 2.
 * Unlike Order, pcIsDetached also looks at the id value when no StateManager or detached state is
 * present.
 */
package org.apache.openjpa.persistence.criteria.results;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class Producer implements PersistenceCapable {
	/**
	 * Assigned by the persistence provider on insert, so a new instance holds 0 until it is
	 * persisted; pcIsDetached depends on that.
	 */
	@Id
	@GeneratedValue
	private int id;

	@OneToOne
	Item item;

	/**
	 * Index 2; it is handled with the String-typed StateManager calls rather than the Object ones.
	 */
	private String name;

	///////////////////////////////////////////////////////////////
	// getters and setters
	///////////////////////////////////////////////////////////////

	/**
	 * @return the id
	 */
	public int getId() {
		return pcGetid(this);
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		pcSetid(this, id);
	}

	/**
	 * @return the item
	 */
	public Item getItem() {
		return pcGetitem(this);
	}

	/**
	 * @param item the item to set
	 */
	public void setItem(Item item) {
		pcSetitem(this, item);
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

	///////////////////////////////////////////////////////////////
	// OpenJPA enhancement artifacts
	///////////////////////////////////////////////////////////////
	private static int pcInheritedFieldCount = 0;

	/**
	 * This order fixes the absolute indices: id 0, item 1, name 2. pcFieldTypes and pcFieldFlags
	 * must stay aligned with it.
	 */
	private static String[] pcFieldNames = new String[] { "id", "item", "name" };

	private static Class[] pcFieldTypes = new Class[] { int.class, Item.class, String.class };

	private static byte[] pcFieldFlags = new byte[] { 26, 10, 26 };

	private static Class pcPCSuperclass = null;

	static {
		// Registers the metadata under the alias "Producer" at class load, with a prototype
		// instance on which pcNewInstance can be called.
		PCRegistry.register(Producer.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Producer", new Producer());
	}

	/**
	 * Null while the object is unmanaged; the pcGet/pcSet helpers and the status methods fall back
	 * to plain field access or defaults in that case.
	 */
	protected transient StateManager pcStateManager;

	private transient Object pcDetachedState;

	@Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields() {
		this.id = 0;
		this.item = null;
		this.name = null;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields) {
		Producer producer = new Producer();
		if (clearFields)
			producer.pcClearFields();
		producer.pcStateManager = stateManager;
		producer.pcCopyKeyFieldsFromObjectId(oid);
		return producer;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
		Producer producer = new Producer();
		if (clearFields)
			producer.pcClearFields();
		producer.pcStateManager = stateManager;
		return producer;
	}

	/**
	 * Must match the three entries of pcFieldNames and the three switch cases below.
	 */
	protected static int pcGetManagedFieldCount() {
		return 3;
	}

	@Override
	public void pcReplaceField(int fieldIndex) {
		int relativeIndex = fieldIndex - pcInheritedFieldCount;
		if (relativeIndex < 0)
			throw new IllegalArgumentException();
		switch (relativeIndex) {
		case 0:
			this.id = pcStateManager.replaceIntField(this, fieldIndex);
			break;
		case 1:
			this.item = (Item) pcStateManager.replaceObjectField(this, fieldIndex);
			break;
		case 2:
			this.name = pcStateManager.replaceStringField(this, fieldIndex);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcReplaceFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i++)
			pcReplaceField(fieldIndices[i]);
	}

	@Override
	public void pcProvideField(int fieldIndex) {
		int relativeIndex = fieldIndex - pcInheritedFieldCount;
		if (relativeIndex < 0)
			throw new IllegalArgumentException();
		switch (relativeIndex) {
		case 0:
			pcStateManager.providedIntField(this, fieldIndex, this.id);
			break;
		case 1:
			pcStateManager.providedObjectField(this, fieldIndex, this.item);
			break;
		case 2:
			pcStateManager.providedStringField(this, fieldIndex, this.name);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcProvideFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i++)
			pcProvideField(fieldIndices[i]);
	}

	/**
	 * Copies by reference, so both producers then point to the same Item.
	 */
	protected void pcCopyField(Producer producer, int fieldIndex) {
		int relativeIndex = fieldIndex - pcInheritedFieldCount;
		if (relativeIndex < 0)
			throw new IllegalArgumentException();
		switch (relativeIndex) {
		case 0:
			this.id = producer.id;
			break;
		case 1:
			this.item = producer.item;
			break;
		case 2:
			this.name = producer.name;
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcCopyFields(Object source, int[] fieldIndices) {
		Producer producer = (Producer) source;
		if (producer.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fieldIndices.length; i++)
			pcCopyField(producer, fieldIndices[i]);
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
		StateManager stateManager = this.pcStateManager;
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

	@Override
	public void pcDirty(String fieldName) {
		if (this.pcStateManager == null)
			return;
		this.pcStateManager.dirty(fieldName);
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
	public void pcReplaceStateManager(StateManager stateManager) throws SecurityException {
		if (this.pcStateManager != null)
			this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
		else
			this.pcStateManager = stateManager;
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
		throw new InternalException();
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
		IntId intId = (IntId) oid;
		consumer.storeIntField(0 + pcInheritedFieldCount, intId.getId());
	}

	/**
	 * Sets id directly, with no StateManager notification, which is what pcNewInstance needs
	 * before it hands the instance out.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		this.id = ((IntId) oid).getId();
	}

	@Override
	public Object pcNewObjectIdInstance(Object key) {
		return new IntId(Producer.class, (String) key);
	}

	@Override
	public Object pcNewObjectIdInstance() {
		return new IntId(Producer.class, this.id);
	}

	/**
	 * Private, unlike pcGetitem, so id is reachable only through getId and setId.
	 */
	private static final int pcGetid(Producer producer) {
		if (producer.pcStateManager == null)
			return producer.id;
		producer.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return producer.id;
	}

	/**
	 * For a managed instance, settingIntField receives the old and new ids at index 0, and the
	 * field itself is left untouched here.
	 */
	private static final void pcSetid(Producer producer, int id) {
		if (producer.pcStateManager == null) {
			producer.id = id;
			return;
		}
		producer.pcStateManager.settingIntField(producer, pcInheritedFieldCount + 0, producer.id, id, 0);
	}

	static final Item pcGetitem(Producer producer) {
		if (producer.pcStateManager == null)
			return producer.item;
		producer.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return producer.item;
	}

	static final void pcSetitem(Producer producer, Item item) {
		if (producer.pcStateManager == null) {
			producer.item = item;
			return;
		}
		producer.pcStateManager.settingObjectField(producer, pcInheritedFieldCount + 1, producer.item, item, 0);
	}

	/**
	 * Managed access reports index 2 before returning the raw field.
	 */
	private static final String pcGetname(Producer producer) {
		if (producer.pcStateManager == null)
			return producer.name;
		producer.pcStateManager.accessingField(pcInheritedFieldCount + 2);
		return producer.name;
	}

	private static final void pcSetname(Producer producer, String name) {
		if (producer.pcStateManager == null) {
			producer.name = name;
			return;
		}
		producer.pcStateManager.settingStringField(producer, pcInheritedFieldCount + 2, producer.name, name, 0);
	}

	@Override
	public Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}
		if ((pcGetDetachedState() == null) || (pcGetDetachedState() == PersistenceCapable.DESERIALIZED)) {
			// a generated id that is already set means the instance was persisted before
			if (id != 0)
				return Boolean.TRUE;
			if (pcisDetachedStateDefinitive())
				return Boolean.FALSE;
			return null;
		}
		return Boolean.TRUE;
	}

	/**
	 * Always false, so when there is no StateManager, no detached state and no id, the result
	 * stays null rather than FALSE.
	 */
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	@Override
	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	@Override
	public void pcSetDetachedState(Object detachedState) {
		this.pcDetachedState = detachedState;
	}
}
