/*
 * Entity whose only managed field is name, with persistence hooks that route reads and writes of
 * it through an attached StateManager when one is present. The runtimeTest5s collection is not in
 * pcFieldNames, so its getter and setter touch the field directly and the field-index switches
 * never reach it. The one-argument constructor starts that collection as an empty ArrayList, while
 * the no-argument constructor used by pcNewInstance and registration leaves it null. Without a
 * manager, each query hook answers from local state alone.
 */
package org.apache.openjpa.persistence.query.common.apps;

import jakarta.persistence.Entity;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class RuntimeTest4 implements PersistenceCapable {

	private String name;
	
	private Collection runtimeTest5s;

	/**
	 * Never assigned, so it stays 0 and name's absolute index is 0.
	 */
	private static int pcInheritedFieldCount;

	/**
	 * Only name is listed, so pcGetManagedFieldCount returns 1 and runtimeTest5s stays outside the
	 * index switches.
	 */
	private static String[] pcFieldNames = { "name" };

	private static Class[] pcFieldTypes = { String.class };

	private static byte[] pcFieldFlags = { (byte) 26 };

	private static Class pcPCSuperclass;

	/**
	 * Null for an unmanaged instance, which makes the query hooks return null or false and makes
	 * pcDirty do nothing.
	 */
	protected transient StateManager pcStateManager;

	private transient Object pcDetachedState;

	static {
		// Comes after the static arrays so that they are already set when registration reads them.
		PCRegistry.register(RuntimeTest4.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "RuntimeTest4", new RuntimeTest4());
	}

	/**
	 * Assigns fields directly rather than through pcSetname, because no manager is attached while
	 * the constructor runs.
	 */
	public RuntimeTest4(String name) {
        this.runtimeTest5s = new ArrayList();
		this.name = name;
	}
	
	public void setName (String value) {
		pcSetname(this, value);
	}
	
	public String getName () {
		return pcGetname(this);
	}
	
	/**
	 * Direct field access with no manager notification, unlike getName.
	 */
	public Collection getRuntimeTest5s() {
		return runtimeTest5s;
	}

	public void setRuntimeTest5s(Collection runtimeTest5s) {
		this.runtimeTest5s = runtimeTest5s;
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	public RuntimeTest4() {
	}

	/**
	 * Clears name only; runtimeTest5s keeps whatever the constructor left, which is null for the
	 * no-argument constructor.
	 */
	protected void pcClearFields() {
		this.name = null;
	}

	/**
	 * The key-copy call is empty in this class, so oid has no effect on the new instance.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		RuntimeTest4 result = new RuntimeTest4();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		RuntimeTest4 result = new RuntimeTest4();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		return 1;
	}

	public void pcReplaceField(int fieldIndex) {
		// Index 0 is name, read back through replaceStringField; any other index, negative or
		// positive, throws IllegalArgumentException.
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0) { // for inherited persistent fields
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			this.name = (String) this.pcStateManager.replaceStringField(this, fieldIndex);
			return;

		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i ++)
			pcReplaceField(fieldIndices[i]);
	}

	public void pcProvideField(int fieldIndex) {
		// Index 0 hands the current name to the manager through providedStringField; every other
		// index throws.
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0) { // for inherited persistent fields
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			this.pcStateManager.providedStringField(this, fieldIndex, this.name);
			return;

		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i ++)
			pcProvideField(fieldIndices[i]);
	}

	/**
	 * Copies the name reference from other; only index 0 is valid.
	 */
	protected void pcCopyField(RuntimeTest4 other, int fieldIndex) {
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			this.name = other.name;
			return;

		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Differing managers throw IllegalArgumentException, and two instances that both lack a
	 * manager throw IllegalStateException.
	 */
	public void pcCopyFields(Object obj, int[] fieldIndices) {
		RuntimeTest4 source = (RuntimeTest4) obj;
		if (source.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fieldIndices.length; i ++)
			pcCopyField(source, fieldIndices[i]);
	}

	@Override
	public java.lang.Object pcGetGenericContext() {
		if (this.pcStateManager == null)
			return null;
		return this.pcStateManager.getGenericContext();
	}

	@Override
	public java.lang.Object pcFetchObjectId() {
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
		StateManager sm = this.pcStateManager;
		// Lets RedefinitionHelper run its check against the manager before isDirty is read.
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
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

	public void pcDirty(java.lang.String fieldName) {
		if (this.pcStateManager == null)
			return;
		this.pcStateManager.dirty(fieldName);
	}

	@Override
	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	public java.lang.Object pcGetVersion() {
		if (this.pcStateManager == null)
			return null;
		return this.pcStateManager.getVersion();
	}

	/**
	 * An attached manager chooses its own replacement and may refuse with SecurityException; only
	 * an unmanaged instance takes sm directly.
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
			return;
		}
		this.pcStateManager = sm;
	}

	/**
	 * Empty: no field of this class is copied into or out of an object id, and the id factories
	 * below return null.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, java.lang.Object oid) {
	}

	public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, java.lang.Object oid) {
	}

	public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
	}

	@Override
	public java.lang.Object pcNewObjectIdInstance() {
		return null;
	}

	public java.lang.Object pcNewObjectIdInstance(java.lang.Object oid) {
		return null;
	}

	/**
	 * An unmanaged instance returns name directly; a managed one first reports the access at index
	 * 0.
	 */
	private static final String pcGetname(RuntimeTest4 instance) {
		if (instance.pcStateManager == null)
			return instance.name;
		int i = pcInheritedFieldCount + 0;
		instance.pcStateManager.accessingField(i);
		return instance.name;
	}

	private static final void pcSetname(RuntimeTest4 instance, String value) {
		if (instance.pcStateManager == null) {
			instance.name = value;
			return;
		}
		// The field is not assigned on the managed path; the manager receives the old and new
		// strings and decides the store.
		instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0, instance.name, value, 0);
	}

	@Override
	public Boolean pcIsDetached() {
		// A manager answers when present. Without one, null detached state (a new object) or the
		// DESERIALIZED sentinel (a deserialized one) yields FALSE, and any other value yields
		// TRUE.
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached()) {
				return Boolean.TRUE;
			}
			return Boolean.FALSE;
		}

		if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
			return Boolean.FALSE;
		}
		return Boolean.TRUE;
	}

	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	public void pcSetDetachedState(java.lang.Object data) {
		this.pcDetachedState = data;
	}

}
