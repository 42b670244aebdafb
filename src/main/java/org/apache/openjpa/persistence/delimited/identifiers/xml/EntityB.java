/*
 * Implements OpenJPA's PersistenceCapable contract by hand for two fields, an int id and a name.
 * Public accessors go through private static pc methods. These touch the fields directly when no
 * StateManager is attached, and otherwise report each read or write to it by field index. The
 * index is the field's position in pcFieldNames plus pcInheritedFieldCount. The replace, provide
 * and copy switches and the key copy all depend on that numbering, and identity is an IntId built
 * from id.
 */
package org.apache.openjpa.persistence.delimited.identifiers.xml;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Represents an entity whose mappings are defined by xml.
 */
public class EntityB implements PersistenceCapable {
	private int id;
	private String name;
	/*
	 * PCRegistry starts here
	 */
	private static int pcInheritedFieldCount;

	/**
	 * Parallel arrays: position 0 is id and position 1 is name, and these positions are the
	 * relative indices used in every switch and accessor below.
	 */
	private static String[] pcFieldNames = { "id", "name" };
	private static Class[] pcFieldTypes = { int.class, String.class };
	private static byte[] pcFieldFlags = { 26, 26 };
	private static Class pcPCSuperclass;
	
	static {
		// register reads the arrays filled by the field initializers above, which run first
		// because static initialization follows textual order; pcPCSuperclass is never assigned,
		// so null is passed.
		PCRegistry.register(EntityB.class, 
							pcFieldNames, 
							pcFieldTypes,
							pcFieldFlags, 
							pcPCSuperclass, 
							"EntityB",
							new EntityB()
					  	   );
	}

	
	public EntityB(String name) {
		super();
		// name is written directly because a new object has no StateManager yet; id stays 0 until
		// set.
		this.name = name;
	}

	public int getId() {
		return pcGetid(this);
	}

	public void setId(int id) {
		pcSetid(this, id);
	}

	public String getName() {
		return pcGetname(this);
	}

	public void setName(String name) {
		pcSetname(this, name);
	}

	// ===========================================
	// Persistence Capable Contracts
	// ===========================================
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	public EntityB() {
	}
	
	/**
	 * Resets both fields to their Java defaults; pcNewInstance calls it only when clear is true.
	 */
	protected void pcClearFields() {
		id = 0;
		name = null;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
			boolean clear) {
		EntityB result = new EntityB();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		// The StateManager is attached before the key copy; an oid that is not an IntId throws
		// ClassCastException.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		EntityB result = new EntityB();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	/**
	 * Must equal the length of pcFieldNames, which is 2.
	 */
	protected static int pcGetManagedFieldCount() {
		// note if there is a "pc" superclass, then you add its
		// managed field count to yours
		return 2;
	}

	public void pcReplaceField(int index) {
		// pcInheritedFieldCount is never assigned, so it is 0; index 1 gives i = 1, and name is
		// replaced from replaceStringField.
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			id = pcStateManager.replaceIntField(this, index);
			return;
		case 1:
			name = (java.lang.String) pcStateManager.replaceStringField(this,
					index);
			return;
		default:
			// Any index past 1 is rejected like a negative one.
			throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			pcReplaceField(indices[i]);
		}
	}

	public void pcProvideField(int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			pcStateManager.providedIntField(this, index, id);
			return;
		case 1:
			pcStateManager.providedStringField(this, index, name);
			return;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			pcProvideField(indices[i]);
		}
	}

	protected void pcCopyField(EntityB obj, int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			// Plain field copy with no StateManager call.
			id = obj.id;
			return;
		case 1:
			name = obj.name;
			return;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcCopyFields(Object obj, int[] indices)
	{
		EntityB other = (EntityB) obj;
		// A different manager on the other instance gives IllegalArgumentException before a shared
		// null manager gives IllegalStateException.
		if (other.pcStateManager != pcStateManager)
		{
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < indices.length; i++) {
			pcCopyField(other, indices[i]);
		}
	}

	public Object pcGetGenericContext() {
		if (pcStateManager == null) {
			return null;
		} else {
			return pcStateManager.getGenericContext();
		}
	}

	public Object pcFetchObjectId() {
		if (pcStateManager == null) {
			return null;
		} else {
			return pcStateManager.fetchObjectId();
		}
	}

	public boolean pcIsDeleted() {
		if (pcStateManager == null) {
			return false;
		} else {
			return pcStateManager.isDeleted();
		}
	}

	public boolean pcIsDirty() {
		if (pcStateManager == null) {
			return false;
		} else {
			StateManager dirty = pcStateManager;
			// dirtyCheck runs on the manager before isDirty is read.
			RedefinitionHelper.dirtyCheck(dirty);
			return dirty.isDirty();
		}
	}

	public boolean pcIsNew() {
		if (pcStateManager == null) {
			return false;
		} else {
			return pcStateManager.isNew();
		}
	}

	public boolean pcIsPersistent() {
		if (pcStateManager == null) {
			return false;
		} else {
			return pcStateManager.isPersistent();
		}
	}

	public boolean pcIsTransactional() {
		if (pcStateManager == null) {
			return false;
		} else {
			return pcStateManager.isTransactional();
		}
	}

	public boolean pcSerializing() {
		if (pcStateManager == null) {
			return false;
		} else {
			return pcStateManager.serializing();
		}
	}

	public void pcDirty(String fieldName) {
		if (pcStateManager == null) {
			return;
		}
		pcStateManager.dirty(fieldName);
	}

	/**
	 * @return StateManager
	 */
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	public Object pcGetVersion() {
		if (pcStateManager == null) {
			return null;
		} else {
			return pcStateManager.getVersion();
		}
	}

	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (pcStateManager != null) {
			// An attached manager chooses the replacement, and its result is stored.
			pcStateManager = pcStateManager.replaceStateManager(sm);
		} else {
			pcStateManager = sm;
		}
	}

	public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
		// Unsupported; ids come from pcNewObjectIdInstance instead.
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
		IntId o = (IntId) oid;
		// 0 + pcInheritedFieldCount must match the position of "id" in pcFieldNames.
		fm.storeIntField(0 + pcInheritedFieldCount, o.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		IntId o = (IntId) oid;
		id = o.getId();
	}

	public Object pcNewObjectIdInstance(Object o) {
		return new IntId(EntityB.class, (String) o);
	}

	public Object pcNewObjectIdInstance() {
		// Reads id directly, without notifying the StateManager.
		return new IntId(EntityB.class, this.id);
	}

	// ==============================
	// Internal fields
	// ==============================
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
	private transient java.lang.Object pcDetachedState;

	// ======================
	// Non-Internal Accessors
	// ======================
	

	private static final int pcGetid(EntityB inst) {
		// A managed instance reports the read by absolute index before returning the field.
		if (inst.pcStateManager == null)
			return inst.id;
		int field = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField(field);
		return inst.id;
	}

	private static final void pcSetid(EntityB inst, int val) {
		if (inst.pcStateManager == null) {
			inst.id = val;
			return;
		}
		// With a manager attached, the assignment is left to settingIntField rather than done
		// here.
		inst.pcStateManager.settingIntField(inst,
				pcInheritedFieldCount + 0, inst.id, val, 0);
	}

	private static final java.lang.String pcGetname(EntityB inst) {
		if (inst.pcStateManager == null)
			return inst.name;
		int field = pcInheritedFieldCount + 1;
		inst.pcStateManager.accessingField(field);
		return inst.name;
	}

	private static final void pcSetname(EntityB inst, java.lang.String val) {
		if (inst.pcStateManager == null) {
			inst.name = val;
			return;
		}
		inst.pcStateManager.settingStringField(inst,
				pcInheritedFieldCount + 1, inst.name, val, 0);
	}

	// ==============================================================
	// PCisDetached
	// ==============================================================

	public java.lang.Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}
		// Checks run in order: attached manager, then a detached state other than DESERIALIZED,
		// then a nonzero id; for example, id 3 gives TRUE.
		if (pcGetDetachedState() != null
				&& pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		if (id != 0)
			return Boolean.TRUE;

		// pcisDetachedStateDefinitive always returns false, so the remaining case yields null
		// rather than FALSE.
		if (!pcisDetachedStateDefinitive())
			return null;
		return Boolean.FALSE;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}


}
