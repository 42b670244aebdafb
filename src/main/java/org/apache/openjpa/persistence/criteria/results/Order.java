/*
 * Maps an order row in table CRIT_RES_ORD with an id, a filled flag, a date stored in column
 * CDATE, a set of items that is persisted along with the order, and a many-to-one shop, and
 * implements OpenJPA's PersistenceCapable contract directly. Public getters and setters go through
 * static pcGet/pcSet helpers. These read or write the field directly when no StateManager is
 * attached, and otherwise report the access or change to the StateManager by absolute field index.
 * The StateManager moves values in and out through pcProvideField and pcReplaceField, numbered 0
 * to 4 in the alphabetical order of pcFieldNames. A static initializer registers the field
 * metadata and a prototype instance with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.criteria.results;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.Date;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
@Table(name="CRIT_RES_ORD")
public class Order implements PersistenceCapable {
	/**
	 * pcNewInstance and the static registration block use this constructor. It sets no fields, so
	 * the primitives start at false and 0.
	 */
	public Order() {
	}

	/**
	 * The key is not generated: it comes from setId or from a LongId through
	 * pcCopyKeyFieldsFromObjectId, and it is managed field index 2.
	 */
	@Id
	long id;

	boolean filled;

	@Column(name="CDATE")
	Date date;

	/**
	 * Persisting an order also persists new items in this set; no other operation is cascaded.
	 */
	@OneToMany(cascade={CascadeType.PERSIST})
	Set<Item> items;

	@ManyToOne
	Shop shop;

	public long getId() {
		return pcGetid(this);
	}

	public void setId(long id) {
		pcSetid(this, id);
	}

	public boolean isFilled() {
		return pcGetfilled(this);
	}

	public void setFilled(boolean filled) {
		pcSetfilled(this, filled);
	}

	public Date getDate() {
		return pcGetdate(this);
	}

	public void setDate(Date date) {
		pcSetdate(this, date);
	}

	public Set<Item> getItems() {
		return pcGetitems(this);
	}

	public void setItems(Set<Item> items) {
		pcSetitems(this, items);
	}

	/**
	 * @return the shop
	 */
	public Shop getShop() {
		return pcGetshop(this);
	}

	/**
	 * @param shop the shop to set
	 */
	public void setShop(Shop shop) {
		pcSetshop(this, shop);
	}

	/**
	 * Goes through the getters rather than the fields, so a managed instance reports each access
	 * to its StateManager first. A null date prints as "null".
	 */
	public String toPrettyString() {
		return String.format("Order: %s date=%s filled=%s", getId(), getDate(), Boolean.valueOf(isFilled()));
	}

	///////////////////////////////////////////////////////////////
	// OpenJPA enhancement artifacts
	///////////////////////////////////////////////////////////////
	private static int pcInheritedFieldCount = 0;

	/**
	 * Absolute index equals pcInheritedFieldCount plus the position here; with an offset of 0,
	 * date is 0 and shop is 4. pcFieldTypes and pcFieldFlags must stay aligned with this array
	 * position by position.
	 */
	private static String[] pcFieldNames = new String[] { "date", "filled", "id", "items", "shop" };

	private static Class[] pcFieldTypes = new Class[] { Date.class, boolean.class, long.class, Set.class, Shop.class };

	private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 5, 10 };

	private static Class pcPCSuperclass = null;

	static {
		// Runs once at class load and registers the metadata under the alias "Order", together
		// with a prototype instance that pcNewInstance can be called on.
		PCRegistry.register(Order.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Order", new Order());
	}

	/**
	 * Null while the object is unmanaged. Most pc methods check it and fall back to plain field
	 * access or a default answer, but pcReplaceField and pcProvideField dereference it directly.
	 */
	protected transient StateManager pcStateManager;

	/**
	 * Consulted by pcIsDetached only when no StateManager is attached.
	 */
	private transient Object pcDetachedState;

	@Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets every field to its Java default; the pcNewInstance variants call it only when
	 * clearFields is true.
	 */
	protected void pcClearFields() {
		this.date = null;
		this.filled = false;
		this.id = 0L;
		this.items = null;
		this.shop = null;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields) {
		Order order = new Order();
		if (clearFields)
			order.pcClearFields();
		order.pcStateManager = stateManager;
		order.pcCopyKeyFieldsFromObjectId(oid);
		return order;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
		Order order = new Order();
		if (clearFields)
			order.pcClearFields();
		order.pcStateManager = stateManager;
		return order;
	}

	/**
	 * Must match the five entries of pcFieldNames and the five switch cases below.
	 */
	protected static int pcGetManagedFieldCount() {
		return 5;
	}

	@Override
	public void pcReplaceField(int fieldIndex) {
		int relativeIndex = fieldIndex - pcInheritedFieldCount;
		if (relativeIndex < 0)
			throw new IllegalArgumentException();
		switch (relativeIndex) {
		case 0:
			this.date = (Date) pcStateManager.replaceObjectField(this, fieldIndex);
			break;
		case 1:
			this.filled = pcStateManager.replaceBooleanField(this, fieldIndex);
			break;
		case 2:
			this.id = pcStateManager.replaceLongField(this, fieldIndex);
			break;
		case 3:
			this.items = (Set) pcStateManager.replaceObjectField(this, fieldIndex);
			break;
		case 4:
			this.shop = (Shop) pcStateManager.replaceObjectField(this, fieldIndex);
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
			pcStateManager.providedObjectField(this, fieldIndex, this.date);
			break;
		case 1:
			pcStateManager.providedBooleanField(this, fieldIndex, this.filled);
			break;
		case 2:
			pcStateManager.providedLongField(this, fieldIndex, this.id);
			break;
		case 3:
			pcStateManager.providedObjectField(this, fieldIndex, this.items);
			break;
		case 4:
			pcStateManager.providedObjectField(this, fieldIndex, this.shop);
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
	 * Copies one field by reference from the other Order, so items and shop end up shared rather
	 * than duplicated.
	 */
	protected void pcCopyField(Order order, int fieldIndex) {
		int relativeIndex = fieldIndex - pcInheritedFieldCount;
		if (relativeIndex < 0)
			throw new IllegalArgumentException();
		switch (relativeIndex) {
		case 0:
			this.date = order.date;
			break;
		case 1:
			this.filled = order.filled;
			break;
		case 2:
			this.id = order.id;
			break;
		case 3:
			this.items = order.items;
			break;
		case 4:
			this.shop = order.shop;
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcCopyFields(Object source, int[] fieldIndices) {
		Order order = (Order) source;
		if (order.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fieldIndices.length; i++)
			pcCopyField(order, fieldIndices[i]);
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
		LongId longId = (LongId) oid;
		consumer.storeLongField(2 + pcInheritedFieldCount, longId.getId());
	}

	/**
	 * Writes the key straight into id without notifying any StateManager; pcNewInstance relies on
	 * this before returning the instance.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		this.id = ((LongId) oid).getId();
	}

	@Override
	public Object pcNewObjectIdInstance(Object key) {
		return new LongId(Order.class, (String) key);
	}

	@Override
	public Object pcNewObjectIdInstance() {
		return new LongId(Order.class, this.id);
	}

	/**
	 * All pc getters in this class follow the same pattern. An unmanaged instance reads the field
	 * directly; a managed one first calls accessingField with the absolute index, here 0, and then
	 * reads the field.
	 */
	static final Date pcGetdate(Order order) {
		if (order.pcStateManager == null)
			return order.date;
		order.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return order.date;
	}

	/**
	 * When managed, the field is not assigned here. settingObjectField receives the instance,
	 * index 0, the old value and the new value.
	 */
	static final void pcSetdate(Order order, Date date) {
		if (order.pcStateManager == null) {
			order.date = date;
			return;
		}
		order.pcStateManager.settingObjectField(order, pcInheritedFieldCount + 0, order.date, date, 0);
	}

	static final boolean pcGetfilled(Order order) {
		if (order.pcStateManager == null)
			return order.filled;
		order.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return order.filled;
	}

	static final void pcSetfilled(Order order, boolean filled) {
		if (order.pcStateManager == null) {
			order.filled = filled;
			return;
		}
		order.pcStateManager.settingBooleanField(order, pcInheritedFieldCount + 1, order.filled, filled, 0);
	}

	static final long pcGetid(Order order) {
		if (order.pcStateManager == null)
			return order.id;
		order.pcStateManager.accessingField(pcInheritedFieldCount + 2);
		return order.id;
	}

	static final void pcSetid(Order order, long id) {
		if (order.pcStateManager == null) {
			order.id = id;
			return;
		}
		order.pcStateManager.settingLongField(order, pcInheritedFieldCount + 2, order.id, id, 0);
	}

	static final Set pcGetitems(Order order) {
		if (order.pcStateManager == null)
			return order.items;
		order.pcStateManager.accessingField(pcInheritedFieldCount + 3);
		return order.items;
	}

	static final void pcSetitems(Order order, Set items) {
		if (order.pcStateManager == null) {
			order.items = items;
			return;
		}
		order.pcStateManager.settingObjectField(order, pcInheritedFieldCount + 3, order.items, items, 0);
	}

	static final Shop pcGetshop(Order order) {
		if (order.pcStateManager == null)
			return order.shop;
		order.pcStateManager.accessingField(pcInheritedFieldCount + 4);
		return order.shop;
	}

	static final void pcSetshop(Order order, Shop shop) {
		if (order.pcStateManager == null) {
			order.shop = shop;
			return;
		}
		order.pcStateManager.settingObjectField(order, pcInheritedFieldCount + 4, order.shop, shop, 0);
	}

	@Override
	public Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}
		if ((pcGetDetachedState() == null) || (pcGetDetachedState() == PersistenceCapable.DESERIALIZED)) {
			if (pcisDetachedStateDefinitive())
				return Boolean.FALSE;
			return null;
		}
		return Boolean.TRUE;
	}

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
