/*
 * Maps a driver entity with a long id, a name and one Automobile reference, and implements
 * OpenJPA's PersistenceCapable contract directly. The public getters and setters go through
 * private static accessors. These read or write the field directly when no StateManager is
 * attached, and otherwise report the access or change to the attached manager. The manager loads
 * and flushes state through pcReplaceField and pcProvideField, which address fields by absolute
 * index: the local slot (auto 0, id 1, name 2) plus pcInheritedFieldCount. The static initializer
 * registers the field metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.detach.xml;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PersistenceCapable;

@Entity
@Table(name="AUTO_DRIVER")
public class Driver
    implements PersistenceCapable
{
    private long id;    
    private String name;
    private Automobile auto;
    
    public void setId(long id)
    {
        pcSetid(this, id);
    }

    public long getId()
    {
        return pcGetid(this);
    }

    public void setName(String name)
    {
        pcSetname(this, name);
    }

    public String getName()
    {
        return pcGetname(this);
    }

    public void setAuto(Automobile auto)
    {
        pcSetauto(this, auto);
    }

    public Automobile getAuto()
    {
        return pcGetauto(this);
    }
    
    
	/**
	 * Names, types and flags are parallel arrays in the same order, and each position is the local
	 * slot used by every switch and accessor below. Reordering one array means reordering the
	 * others and the case numbers too.
	 */
	private static String[] pcFieldNames = new String[]{"auto", "id", "name"};
	private static Class[] pcFieldTypes = {org.apache.openjpa.persistence.detach.xml.Automobile.class, Long.TYPE, String.class};
	private static byte[] pcFieldFlags = new byte[]{10, 26, 26};
	/**
	 * Never assigned here, so it is null and registration reports no persistent superclass.
	 */
	private static Class pcPCSuperclass;
	/**
	 * Never assigned, so it stays 0 and absolute indices equal local slots; for example, name is 0
	 * + 2 = 2.
	 */
	private static int pcInheritedFieldCount;
	static {
		// Runs once when the class is initialized, handing PCRegistry the metadata arrays, the
		// alias "Driver" and a new instance.
		org.apache.openjpa.enhance.PCRegistry.register(Driver.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
			"Driver", new Driver());
	}

	/**
	 * Null while the entity is unmanaged; each accessor and state query checks it first and falls
	 * back to plain field access or a false or null answer.
	 */
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
	/**
	 * Token read by pcIsDetached; transient like the manager, so Java serialization does not write
	 * it.
	 */
	private transient Object pcDetachedState;
	public int pcGetEnhancementContractVersion() { return 255933283; }
	/**
	 * Resets every managed field to its Java default: a null reference, 0L and a null name.
	 */
	protected void pcClearFields() { auto = (org.apache.openjpa.persistence.detach.xml.Automobile)null; id = 0L; name = null; }
	/**
	 * Binds a new instance to the given manager, optionally clears it, then copies the key out of
	 * oid; oid must be a LongId or the cast throws ClassCastException.
	 */
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager, Object oid, boolean fresh) {
		Driver result = new Driver();
		if (fresh) result.pcClearFields();
		result.pcStateManager = stateManager;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager, boolean fresh) {
		Driver result = new Driver();
		if (fresh) result.pcClearFields();
		result.pcStateManager = stateManager;
		return result;
	}
	protected static int pcGetManagedFieldCount() { return 3; }
	public void pcReplaceField(int fieldIndex) {
		// Converts the absolute index to a local slot; with no inherited fields, index 1 stays 1
		// (id). A negative slot would belong to a superclass, so it is rejected.
		int field = fieldIndex - pcInheritedFieldCount;
		if (field < 0) throw new IllegalArgumentException();
		switch (field) {
			case 0:
				// Takes the value from the manager and writes the raw field, skipping the setter
				// so no change is reported back.
				org.apache.openjpa.persistence.detach.xml.Automobile __value = (org.apache.openjpa.persistence.detach.xml.Automobile)this.pcStateManager.replaceObjectField(this, fieldIndex);
				this.auto = __value;
				break;
			case 1:
				long __val = this.pcStateManager.replaceLongField(this, fieldIndex);
				this.id = __val;
				break;
			case 2:
				String __str = (String)this.pcStateManager.replaceStringField(this, fieldIndex);
				this.name = __str;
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
	 * Mirror of pcReplaceField: hands the current raw value of the indexed field to the manager.
	 */
	public void pcProvideField(int fieldIndex) {
		int field = fieldIndex - pcInheritedFieldCount;
		if (field < 0) throw new IllegalArgumentException();
		switch (field) {
			case 0:
				this.pcStateManager.providedObjectField(this, fieldIndex, this.auto);
				break;
			case 1:
				this.pcStateManager.providedLongField(this, fieldIndex, this.id);
				break;
			case 2:
				this.pcStateManager.providedStringField(this, fieldIndex, this.name);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}
	public void pcProvideFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i++)
			pcProvideField(fieldIndices[i]);
	}
	protected void pcCopyField(Driver from, int fieldIndex) {
		int field = fieldIndex - pcInheritedFieldCount;
		if (field < 0) throw new IllegalArgumentException();
		switch (field) {
			case 0:
				this.auto = from.auto;
				break;
			case 1:
				this.id = from.id;
				break;
			case 2:
				this.name = from.name;
				break;
			default:
				throw new IllegalArgumentException();
		}
	}
	/**
	 * Both instances must share the same non-null manager. Each copy is a plain assignment, so the
	 * Automobile reference ends up shared, not duplicated.
	 */
	public void pcCopyFields(Object from, int[] fieldIndices) {
		Driver o = (Driver)from;
		if (o.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fieldIndices.length; i++)
			pcCopyField(o, fieldIndices[i]);
	}
	public Object pcGetGenericContext() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.getGenericContext();
	}
	public Object pcFetchObjectId() {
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
	public void pcDirty(String fieldName) {
		if (pcStateManager == null)
			return;
		pcStateManager.dirty(fieldName);
	}
	public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
		return pcStateManager;
	}
	public Object pcGetVersion() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.getVersion();
	}
	/**
	 * If a manager is already attached, the old manager's replaceStateManager decides what gets
	 * stored; only an unmanaged instance takes sm as given.
	 */
	public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
		throws SecurityException {
		if (this.pcStateManager != null)
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		else
			this.pcStateManager = sm;
	}
	public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs, Object oid) {
		throw new org.apache.openjpa.util.InternalException();
	}
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new org.apache.openjpa.util.InternalException();
	}
	/**
	 * Stores the LongId's key into the consumer at absolute index 1 + pcInheritedFieldCount, the
	 * id slot, rather than into this object.
	 */
	public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc, Object oid) {
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId)oid;
		fc.storeLongField(1 + pcInheritedFieldCount, o.getId());
	}
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId)oid;
		this.id = o.getId();
	}
	/**
	 * Builds an id from the key's String form; any other argument type fails the cast.
	 */
	public Object pcNewObjectIdInstance(Object o) {
		return new org.apache.openjpa.util.LongId(Driver.class, (String)o);
	}
	public Object pcNewObjectIdInstance() {
		return new org.apache.openjpa.util.LongId(Driver.class, id);
	}
	/**
	 * With no manager, returns the field as is; otherwise calls accessingField before the read, so
	 * the manager sees every managed access.
	 */
	private static final org.apache.openjpa.persistence.detach.xml.Automobile pcGetauto(Driver inst) {
		if (inst.pcStateManager == null)
			return inst.auto;
		int field = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField(field);
		return inst.auto;
	}
	/**
	 * In the managed branch, inst.auto is not assigned here; old and new values go to
	 * settingObjectField, and storing the value is left to the manager.
	 */
	private static final void pcSetauto(Driver inst, org.apache.openjpa.persistence.detach.xml.Automobile val) {
		if (inst.pcStateManager == null) {
			inst.auto = val;
			return;
		}
		inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.auto, val, 0);
	}
	private static final long pcGetid(Driver inst) {
		if (inst.pcStateManager == null)
			return inst.id;
		int field = pcInheritedFieldCount + 1;
		inst.pcStateManager.accessingField(field);
		return inst.id;
	}
	private static final void pcSetid(Driver inst, long val) {
		if (inst.pcStateManager == null) {
			inst.id = val;
			return;
		}
		inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 1, inst.id, val, 0);
	}
	private static final String pcGetname(Driver inst) {
		if (inst.pcStateManager == null)
			return inst.name;
		int field = pcInheritedFieldCount + 2;
		inst.pcStateManager.accessingField(field);
		return inst.name;
	}
	private static final void pcSetname(Driver inst, String val) {
		if (inst.pcStateManager == null) {
			inst.name = val;
			return;
		}
		inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst.name, val, 0);
	}
	/**
	 * Checks in order: the manager's own verdict, then a detached-state token other than
	 * DESERIALIZED, then a nonzero id. Because pcisDetachedStateDefinitive returns false, anything
	 * left yields null, meaning unknown. For example, an unmanaged Driver with id 5 and no token
	 * gives TRUE, while one with id 0 gives null.
	 */
	public Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}
		if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		if (id != 0L)
			return Boolean.TRUE;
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
	public void pcSetDetachedState(Object state) {
		this.pcDetachedState = state;
	}

}
