/*
 * Maps an owner entity with a long id, a name and a List of Automobile, and implements OpenJPA's
 * PersistenceCapable contract directly. Getters and setters delegate to private static accessors
 * that touch the raw field when no StateManager is attached and otherwise notify the manager. The
 * manager moves state in and out through pcReplaceField and pcProvideField, using absolute
 * indices: local slot (autos 0, id 1, name 2) plus pcInheritedFieldCount. The metadata arrays and
 * the class are registered with PCRegistry during static initialization.
 */
package org.apache.openjpa.persistence.detach.xml;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.util.List;

import org.apache.openjpa.enhance.PersistenceCapable;

@Entity
@Table(name="AUTO_OWNER")
public class Owner
    implements PersistenceCapable
{
    private long id;    
    private String name;
    private List<Automobile> autos;
    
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

    public void setAutos(List<Automobile> autos)
    {
        pcSetautos(this, autos);
    }

    public List<Automobile> getAutos()
    {
        return pcGetautos(this);
    }	
    
    
	/**
	 * Parallel arrays indexed by local slot; the switch cases and accessors below depend on this
	 * exact order.
	 */
	private static String[] pcFieldNames = new String[]{"autos", "id", "name"};
	private static Class[] pcFieldTypes = {java.util.List.class, Long.TYPE, String.class};
	private static byte[] pcFieldFlags = new byte[]{5, 26, 26};
	private static Class pcPCSuperclass;
	/**
	 * Never assigned, so it remains 0 and absolute and local indices coincide; for example, autos
	 * is index 0.
	 */
	private static int pcInheritedFieldCount;
	static {
		org.apache.openjpa.enhance.PCRegistry.register(Owner.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
			"Owner", new Owner());
	}

	/**
	 * Null for an unmanaged Owner; the state queries then return false or null, and the accessors
	 * act on the fields directly.
	 */
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
	private transient Object pcDetachedState;
	public int pcGetEnhancementContractVersion() { return 255933283; }
	/**
	 * Resets the list reference and name to null and the id to 0L.
	 */
	protected void pcClearFields() { autos = null; id = 0L; name = null; }
	/**
	 * Attaches the manager and copies the key from oid, which must be a LongId; with fresh false
	 * the constructor's field values are kept.
	 */
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager, Object oid, boolean fresh) {
		Owner result = new Owner();
		if (fresh) result.pcClearFields();
		result.pcStateManager = stateManager;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager, boolean fresh) {
		Owner result = new Owner();
		if (fresh) result.pcClearFields();
		result.pcStateManager = stateManager;
		return result;
	}
	protected static int pcGetManagedFieldCount() { return 3; }
	public void pcReplaceField(int fieldIndex) {
		// A negative result means the index falls below this class's fields, so it is rejected;
		// indices past slot 2 fall to the default case and are rejected too.
		int field = fieldIndex - pcInheritedFieldCount;
		if (field < 0) throw new IllegalArgumentException();
		switch (field) {
			case 0:
				// The manager supplies the value as Object; it is cast to the raw List type, so
				// element types are not checked here.
				java.util.List __value = (java.util.List)this.pcStateManager.replaceObjectField(this, fieldIndex);
				this.autos = __value;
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
	 * Hands each raw field value to the manager without going through the getters, so no access is
	 * reported.
	 */
	public void pcProvideField(int fieldIndex) {
		int field = fieldIndex - pcInheritedFieldCount;
		if (field < 0) throw new IllegalArgumentException();
		switch (field) {
			case 0:
				this.pcStateManager.providedObjectField(this, fieldIndex, this.autos);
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
	protected void pcCopyField(Owner from, int fieldIndex) {
		int field = fieldIndex - pcInheritedFieldCount;
		if (field < 0) throw new IllegalArgumentException();
		switch (field) {
			case 0:
				this.autos = from.autos;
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
	 * Requires the source to share this instance's non-null manager. The autos field is copied by
	 * reference, so both instances then hold the same List object.
	 */
	public void pcCopyFields(Object from, int[] fieldIndices) {
		Owner o = (Owner)from;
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
	 * An attached manager is asked to produce its replacement instead of being overwritten
	 * outright.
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
	 * Writes the LongId's key into the consumer at the id slot, 1 + pcInheritedFieldCount.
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
	 * Expects the key as a String; a Long or any other type throws ClassCastException.
	 */
	public Object pcNewObjectIdInstance(Object o) {
		return new org.apache.openjpa.util.LongId(Owner.class, (String)o);
	}
	public Object pcNewObjectIdInstance() {
		return new org.apache.openjpa.util.LongId(Owner.class, id);
	}
	/**
	 * Reports the access to the manager before returning the list, giving it a chance to act
	 * first; the same List reference is returned, not a copy.
	 */
	private static final java.util.List pcGetautos(Owner inst) {
		if (inst.pcStateManager == null)
			return inst.autos;
		int field = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField(field);
		return inst.autos;
	}
	/**
	 * In the managed branch, inst.autos is not assigned here; the old and new lists go to
	 * settingObjectField, and storing the value is left to the manager.
	 */
	private static final void pcSetautos(Owner inst, java.util.List val) {
		if (inst.pcStateManager == null) {
			inst.autos = val;
			return;
		}
		inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.autos, val, 0);
	}
	private static final long pcGetid(Owner inst) {
		if (inst.pcStateManager == null)
			return inst.id;
		int field = pcInheritedFieldCount + 1;
		inst.pcStateManager.accessingField(field);
		return inst.id;
	}
	private static final void pcSetid(Owner inst, long val) {
		if (inst.pcStateManager == null) {
			inst.id = val;
			return;
		}
		inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 1, inst.id, val, 0);
	}
	private static final String pcGetname(Owner inst) {
		if (inst.pcStateManager == null)
			return inst.name;
		int field = pcInheritedFieldCount + 2;
		inst.pcStateManager.accessingField(field);
		return inst.name;
	}
	private static final void pcSetname(Owner inst, String val) {
		if (inst.pcStateManager == null) {
			inst.name = val;
			return;
		}
		inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst.name, val, 0);
	}
	/**
	 * A manager's verdict wins. Without one, a token other than DESERIALIZED or a nonzero id means
	 * detached. Otherwise the answer is null, because pcisDetachedStateDefinitive returns false.
	 * For example, a new Owner with id 0 and no token yields null, not FALSE.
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
