/*
 * Defines a persistable entity with a name field and an unmanaged collection. Access to name goes
 * through pcGetname/pcSetname: these use the field directly when no state manager is attached and
 * notify the manager otherwise. runtimeTest5s is absent from the registered field list, so its
 * getter and setter always use the field itself. The static initializer registers the single field
 * with PCRegistry.
 */
package org.apache.openjpa.persistence.event.common.apps;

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
public class RuntimeTest4 implements PersistenceCapable{

    private String           name;

    /**
     * Not among the registered fields, so nothing below reports it to a state manager or clears,
     * copies or replaces it.
     */
    private Collection       runtimeTest5s;

	/**
	 * Only this constructor creates the list; instances from the no-arg constructor or
	 * pcNewInstance hold a null collection.
	 */
	public RuntimeTest4(String name) {
		this.runtimeTest5s = new ArrayList();
		this.name = name;
	}

	public void setName(String val) {
		pcSetname(this, val);
	}

	public String getName() {
		return pcGetname(this);
	}

	public Collection getRuntimeTest5s() {
		return runtimeTest5s;
	}

	public void setRuntimeTest5s(Collection runtimeTest5s) {
		this.runtimeTest5s = runtimeTest5s;
	}

	public int pcGetEnhancementContractVersion() { return 255933283; }

	public RuntimeTest4() {
		super();
	}

	/**
	 * Clears only name; runtimeTest5s is left as it was.
	 */
	protected void pcClearFields() {
		name = null;
	}

	/**
	 * Builds through the no-arg constructor, optionally clears it and attaches the manager. The
	 * key-field copy that follows does nothing.
	 */
	public PersistenceCapable pcNewInstance(
			StateManager sm, Object oid, boolean clear) {
		RuntimeTest4 test = new RuntimeTest4();
		if (clear)
			test.pcClearFields();
		test.pcStateManager = sm;
		test.pcCopyKeyFieldsFromObjectId(oid);
		return test;
	}

	public PersistenceCapable pcNewInstance(
			StateManager sm, boolean clear) {
		RuntimeTest4 test = new RuntimeTest4();
		if (clear)
			test.pcClearFields();
		test.pcStateManager = sm;
		return test;
	}

	/**
	 * One managed field, matching the single entry in each metadata array.
	 */
	protected static int pcGetManagedFieldCount() { return 1; }

	/**
	 * Index 0 is the only valid local index; any other number throws IllegalArgumentException.
	 */
	public void pcReplaceField(int field) {
		int index = field - pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			this.name = ((String) this.pcStateManager
					.replaceStringField(this, field));
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; ++i)
			pcReplaceField(fields[i]);
	}

	public void pcProvideField(int field) {
		int index = field - pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			this.pcStateManager.providedStringField(this, field, this.name);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; ++i)
			pcProvideField(fields[i]);
	}

	protected void pcCopyField(RuntimeTest4 other, int field) {
		int index = field - pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			this.name = other.name;
			return;
		}

		throw new IllegalArgumentException();
	}

	/**
	 * Requires both instances to share one non-null state manager before any field is copied.
	 */
	public void pcCopyFields(Object obj, int[] fields) {
		RuntimeTest4 other = (RuntimeTest4) obj;
		if (other.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; ++i)
			pcCopyField(other, fields[i]);
	}

	public Object pcGetGenericContext() {
		if (this.pcStateManager == null)
			return null;
		return 
		  this.pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		if (this.pcStateManager == null)
			return null;
		return
		  this.pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		if (this.pcStateManager == null)
			return false;
		return
		  this.pcStateManager.isDeleted();
	}

	/**
	 * Runs RedefinitionHelper.dirtyCheck on the manager before reading its dirty flag; an
	 * unmanaged instance counts as clean.
	 */
	public boolean pcIsDirty() {
		if (this.pcStateManager == null)
			return false;
		StateManager sm = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	public boolean pcIsNew() {
		if (this.pcStateManager == null)
			return false;
		return
		  this.pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		if (this.pcStateManager == null)
			return false;
		return
		  this.pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		if (this.pcStateManager == null)
			return false;
		return
		  this.pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		if (this.pcStateManager == null)
			return false;
		return
		  this.pcStateManager.serializing();
	}

	public void pcDirty(String field) {
		if (this.pcStateManager == null)
			return;
		this.pcStateManager.dirty(field);
	}

	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	public Object pcGetVersion() {
		if (this.pcStateManager == null)
			return null;
		return
		  this.pcStateManager.getVersion();
	}

	/**
	 * An existing manager returns its own replacement through replaceStateManager; only an
	 * unmanaged instance stores sm directly.
	 */
	public void pcReplaceStateManager(StateManager sm)
			throws SecurityException {
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager
					.replaceStateManager(sm);
			return;
		}
		this.pcStateManager = sm;
	}

	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
			Object oid) {
	    /* noop */
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
        /* noop */
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
			Object oid) {
        /* noop */
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
        /* noop */
	}

	public Object pcNewObjectIdInstance() {
        return null;
	}

	public Object pcNewObjectIdInstance(Object oid) {
     // there is no primary key class
        return null;
	}

	/**
	 * Reports the access as absolute field number 0 plus the offset before returning name.
	 */
	private static final String pcGetname(RuntimeTest4 test) {
		if (test.pcStateManager == null)
			return test.name;
		test.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return test.name;
	}

	/**
	 * When managed, name is not assigned here; settingStringField gets the old and new value and
	 * handles the store.
	 */
	private static final void pcSetname(RuntimeTest4 test,
			String value) {
		if (test.pcStateManager == null) {
			test.name = value;
			return;
		}
		test.pcStateManager.settingStringField(test,
				pcInheritedFieldCount + 0, test.name,
				value, 0);
	}

	static {
		// Registers the one-field metadata and a prototype instance when the class is initialized.
		RuntimeTest4.pcFieldNames = new String[1];
		RuntimeTest4.pcFieldNames[0] = "name";
		RuntimeTest4.pcFieldTypes = new Class[1];
		RuntimeTest4.pcFieldTypes[0] = String.class;
		RuntimeTest4.pcFieldFlags = new byte[1];
		RuntimeTest4.pcFieldFlags[0] = 26;
		PCRegistry.register(RuntimeTest4.class, RuntimeTest4.pcFieldNames,
				RuntimeTest4.pcFieldTypes, RuntimeTest4.pcFieldFlags, RuntimeTest4.pcPCSuperclass, "RuntimeTest4",
				new RuntimeTest4());
	}


    public Boolean pcIsDetached()
    {
        // The else pairs with the inner if, so any attached manager yields TRUE or FALSE from
        // isDetached. The detached-state checks run only when no manager is attached.
        if (this.pcStateManager != null)
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
        else
                return Boolean.FALSE;

        if ((pcGetDetachedState() != null) && (pcGetDetachedState() == PersistenceCapable.DESERIALIZED))
            return Boolean.FALSE;

        if (pcGetDetachedState() != null)
            return Boolean.TRUE;

        return Boolean.FALSE;

    }

	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		this.pcDetachedState = state;
	}

	/**
	 * The offset subtracted from absolute field numbers to get the local index, so name is local
	 * index 0.
	 */
	private static int pcInheritedFieldCount;
	private static String[] pcFieldNames;
	private static Class[] pcFieldTypes;
	private static byte[] pcFieldFlags;
	private static Class pcPCSuperclass;
	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;

}
