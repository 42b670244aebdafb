/*
 * Defines an order entity with a long key and three int fields, and implements OpenJPA's
 * PersistenceCapable contract directly in the class. The static arrays describe the four managed
 * fields in one fixed order, and the static block registers that metadata with PCRegistry. Every
 * field is then addressed by its index in that order. Public getters and setters go through static
 * pc accessors. These read or write the field directly when no StateManager is attached, and
 * otherwise report the access or change to it. The StateManager moves values in and out through
 * pcReplaceField and pcProvideField, and the object id is a LongId built from OrderId.
 */
package org.apache.openjpa.persistence.jdbc.sqlcache;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class OrderJPA implements PersistenceCapable {

	@Id
	long OrderId;

	int CustomerId;


	int DistrictId;

	int WarehouseId;

	/**
	 * The metadata arrays are parallel: position k in types, names and flags describes the same
	 * field. k plus pcInheritedFieldCount is the index every switch below uses, so 0 is
	 * CustomerId, 1 DistrictId, 2 OrderId and 3 WarehouseId. Reordering one array without the
	 * others and the switches would send values to the wrong field.
	 */
	private static Class [] pcFieldTypes = new Class[]{
			int.class,   // __CustomerId
			int.class,   // __DistrictId
			long.class,  // __OrderId
			int.class,   // __WarehouseId
	};

	private static String [] pcFieldNames = new String[]{
			"CustomerId",   // __CustomerId
			"DistrictId",   // __DistrictId
			"OrderId",  // __OrderId
			"WarehouseId",   // __WarehouseId
	};

	private static byte [] pcFieldFlags = new byte[]{
			26,
			26,   // __DistrictId
			26,  // __OrderId
			26,   // __WarehouseId
	};

	private static Class pcPCSuperclass;
	/**
	 * Null while the instance is unmanaged; every pc accessor tests it to choose between direct
	 * field access and delegation.
	 */
	protected transient StateManager pcStateManager;
	/**
	 * Read by pcIsDetached when no state manager is attached. Like pcStateManager it is transient,
	 * so default Java serialization skips it.
	 */
	private transient Object pcDetachedState;


	/**
	 * Zero because pcPCSuperclass is never assigned, so an absolute field index equals the local
	 * index used in the switches.
	 */
	private static int pcInheritedFieldCount = 0;

	static {
		// Static initialisers run in textual order, so the arrays above are already filled when
		// they and the new OrderJPA instance are handed to the registry.
		PCRegistry.register(OrderJPA.class,  pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "OrderJPA", new OrderJPA());
	}


	/**
	 * The public accessors never touch fields directly; they route through the static pc methods
	 * so a managed instance reports each read and write.
	 */
	public long getOrderId() {
		return pcGetOrderId(this);
	}

	public void setOrderId(long orderId) {
		pcSetOrderId(this, orderId);
	}

	public int getCustomerId() {
		return pcGetCustomerId(this);
	}

	public void setCustomerId(int customerId) {
		pcSetCustomerId(this, customerId);
	}

	public int getDistrictId() {
		return pcGetDistrictId(this);
	}

	public void setDistrictId(int districtId) {
		pcSetDistrictId(this, districtId);
	}

	public int getWarehouseId() {
		return pcGetWarehouseId(this);
	}

	public void setWarehouseId(int warehouseId) {
		pcSetWarehouseId(this, warehouseId);
	}


	@Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets every field to the Java default; the pcNewInstance methods call it only when clear is
	 * true.
	 */
	protected void pcClearFields() {
		this.CustomerId = 0;
		this.DistrictId = 0;
		this.OrderId = 0;
		this.WarehouseId = 0;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		OrderJPA p = new OrderJPA();
		if (clear) {
			p.pcClearFields();
		}
		p.pcStateManager = sm;
		p.pcCopyKeyFieldsFromObjectId(oid);
		return p;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		OrderJPA p = new OrderJPA();
		if (clear) {
			p.pcClearFields();
		}
		p.pcStateManager = sm;
		return p;
	}

	protected static int pcGetManagedFieldCount(){
		return 4;
	}

	@Override
	public void pcReplaceField(int fieldIndex) {
		// Converts the absolute index to a local one. With no inherited fields, index 2 gives i =
		// 2 and loads OrderId through replaceLongField; indexes below zero or above 3 throw.
		int i = fieldIndex - OrderJPA.pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		} else {
			switch (i) {
				case 0:
					this.CustomerId = this.pcStateManager.replaceIntField(this, fieldIndex);
				    break;
				case 1:
					this.DistrictId = this.pcStateManager.replaceIntField(this, fieldIndex);
				    break;
				case 2:
					this.OrderId = this.pcStateManager.replaceLongField(this, fieldIndex);
				    break;
				case 3:
					this.WarehouseId = this.pcStateManager.replaceIntField(this, fieldIndex);
					break;
				default:
					throw new IllegalArgumentException();
			}
		}
	}

	@Override
	public void pcReplaceFields(int[] fields) {
		// Fields are replaced in the order given; a duplicate index asks the state manager for
		// that field twice.
		for (int i=0; i < fields.length; i++ ) {
			pcReplaceField(fields[i]);
		}
	}

	@Override
	public void pcProvideField(int fieldIndex) {
		// Mirrors pcReplaceField: pushes each field's current value out to the state manager,
		// using the long variant only for OrderId.
		int i = fieldIndex - OrderJPA.pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		} else {
			switch (i) {
				case 0:
					this.pcStateManager.providedIntField(this, fieldIndex, this.CustomerId);
				    break;
				case 1:
					this.pcStateManager.providedIntField(this, fieldIndex, this.DistrictId);
					break;
				case 2:
					this.pcStateManager.providedLongField(this, fieldIndex, this.OrderId);
				    break;
				case 3:
					this.pcStateManager.providedIntField(this, fieldIndex, this.WarehouseId);
					break;
				default:
					throw new IllegalArgumentException();
			}
		}
	}

	@Override
	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++ ) {
			pcProvideField(fields[i]);
		}
	}


	/**
	 * Copies raw values from p without any state manager callbacks; pcCopyFields checks beforehand
	 * that p shares this instance's state manager.
	 */
	protected void pcCopyField(OrderJPA p, int fieldIndex) {
		int i = fieldIndex - OrderJPA.pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		} else {
			switch (i) {
				case 0:
					this.CustomerId = p.CustomerId;
				    break;
				case 1:
					this.DistrictId = p.DistrictId;
					break;
				case 2:
					this.OrderId = p.OrderId;
				    break;
				case 3:
					this.WarehouseId = p.WarehouseId;
					break;
				default:
					throw new IllegalArgumentException();
			}
		}
	}
	@Override
	public void pcCopyFields(Object obj, int[] fields) {
		OrderJPA p = (OrderJPA) obj;
		// Both checks run before any field is copied, so a mismatched or missing state manager
		// leaves this instance unchanged.
		if (p.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(p, fields[i]);
		}
	}
	public Object pcGetGenericContext() {
		return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
	}


	@Override
	public Object pcFetchObjectId() {
		return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
	}

	@Override
	public boolean pcIsDeleted() {
		return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
	}

	@Override
	public boolean pcIsDirty() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			StateManager sm = this.pcStateManager;
			// Runs the redefinition helper's dirty check on the state manager before isDirty is
			// read.
			RedefinitionHelper.dirtyCheck(sm);
			return sm.isDirty();
		}
	}

	@Override
	public boolean pcIsNew() {
		return this.pcStateManager == null ? false : this.pcStateManager.isNew();
	}

	@Override
	public boolean pcIsPersistent() {
		return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
	}

	@Override
	public boolean pcIsTransactional() {
		return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		return this.pcStateManager == null ? false : this.pcStateManager.serializing();
	}

	public void pcDirty(String fieldname) {
		// With no state manager the call does nothing.
		if (this.pcStateManager == null) {

		} else {
			this.pcStateManager.dirty(fieldname);
		}
	}

	@Override
	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	public Object pcGetVersion() {
		return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
	}

	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		// An attached manager chooses its replacement, and its return value becomes the new
		// manager; only an unmanaged instance takes sm as given.
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		} else {
			this.pcStateManager = sm;
		}
	}

	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
		// Passes the id to the consumer at absolute index 2, OrderId's position, instead of
		// writing the field itself.
		LongId o = (LongId) oid;
		consumer.storeLongField(OrderJPA.pcInheritedFieldCount + 2, o.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		LongId o = (LongId) oid;
		this.OrderId = o.getId();
	}

	public Object pcNewObjectIdInstance(Object oid) {
		// Treats oid as the String form of the id; any other type fails the cast.
		return new LongId(OrderJPA.class, (String) oid);
	}

	public Object pcNewObjectIdInstance() {
		return new LongId(OrderJPA.class, this.OrderId);
	}

	/**
	 * When managed, accessingField is called with the field's index before the value is returned,
	 * so the state manager sees every read.
	 */
	final static int pcGetCustomerId(OrderJPA p) {
		if (p.pcStateManager == null) {
			return p.CustomerId;
		} else {
			int i = OrderJPA.pcInheritedFieldCount + 0;
			p.pcStateManager.accessingField(i);
			return p.CustomerId;
		}
	}

	/**
	 * When managed, the field is not written here: the old and new values go to settingIntField,
	 * and storing the value is left to the state manager.
	 */
	final static void pcSetCustomerId(OrderJPA p, int newValue) {
		if (p.pcStateManager == null) {
			p.CustomerId = newValue;
		} else {
			p.pcStateManager.settingIntField(p, OrderJPA.pcInheritedFieldCount + 0, p.CustomerId, newValue, 0);
		}
	}

	final static int pcGetDistrictId(OrderJPA p) {
		if (p.pcStateManager == null) {
			return p.DistrictId;
		} else {
			int i = OrderJPA.pcInheritedFieldCount + 1;
			p.pcStateManager.accessingField(i);
			return p.DistrictId;
		}
	}

	final static void pcSetDistrictId(OrderJPA p, int newValue) {
		if (p.pcStateManager == null) {
			p.DistrictId = newValue;
		} else {
			p.pcStateManager.settingIntField(p, OrderJPA.pcInheritedFieldCount + 1, p.DistrictId, newValue, 0);
		}
	}

	final static long pcGetOrderId(OrderJPA p) {
		if (p.pcStateManager == null) {
			return p.OrderId;
		} else {
			int i = OrderJPA.pcInheritedFieldCount + 2;
			p.pcStateManager.accessingField(i);
			return p.OrderId;
		}
	}

	/**
	 * OrderId alone uses the long variants; its index 2 must match its position in the metadata
	 * arrays.
	 */
	final static void pcSetOrderId(OrderJPA p, long newValue) {
		if (p.pcStateManager == null) {
			p.OrderId = newValue;
		} else {
			p.pcStateManager.settingLongField(p, OrderJPA.pcInheritedFieldCount + 2, p.OrderId, newValue, 0);
		}
	}

	final static int pcGetWarehouseId(OrderJPA p) {
		if (p.pcStateManager == null) {
			return p.WarehouseId;
		} else {
			int i = OrderJPA.pcInheritedFieldCount + 3;
			p.pcStateManager.accessingField(i);
			return p.WarehouseId;
		}
	}

	final static void pcSetWarehouseId(OrderJPA p, int newValue) {
		if (p.pcStateManager == null) {
			p.WarehouseId = newValue;
		} else {
			p.pcStateManager.settingIntField(p, OrderJPA.pcInheritedFieldCount + 3, p.WarehouseId, newValue, 0);
		}
	}


	@Override
	public Boolean pcIsDetached() {
		// Decides in order. An attached manager answers first. Otherwise, stored detached state
		// other than the DESERIALIZED marker means detached. Otherwise the result is null, meaning
		// unknown, because pcisDetachedStateDefinitive returns false.
		if (pcStateManager != null) {
			if (pcStateManager.isDetached()) {
				return Boolean.TRUE;
			} else {
				return Boolean.FALSE;
			}

		} else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		} else if (!pcisDetachedStateDefinitive()) {
			return null;
		} else {
			return Boolean.FALSE;
		}
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	@Override
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	@Override
	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}

	}
