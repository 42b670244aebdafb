/*
 * Declares an entity with a single persistent field that holds a java.lang.Class value, and
 * implements OpenJPA's PersistenceCapable contract directly, with no persistent superclass. The
 * public getCls and setCls route through static helpers. These touch the field directly when no
 * state manager is attached and otherwise notify the attached state manager. The state manager
 * moves the value in and out by absolute index through pcReplaceField and pcProvideField. The
 * status queries forward to it and return null or false while the instance is unmanaged. The
 * static block registers the field name, type and flags with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class CacheObjectWithExternalizedFields	implements org.apache.openjpa.enhance.PersistenceCapable {
	@SuppressWarnings("unchecked")
	private java.lang.Class cls;

	public void setCls(@SuppressWarnings("unchecked") java.lang.Class cls) {
		// Writes go through pcSetcls so that an attached state manager sees each change.
		pcSetcls(this, cls);
	}

	@SuppressWarnings("unchecked")
	public java.lang.Class getCls() {
		return pcGetcls(this);
	}
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}
	protected void pcClearFields() {
		cls = null;
	}
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
		org.apache.openjpa.enhance.StateManager sm, 
		java.lang.Object oid, boolean clear) {
		CacheObjectWithExternalizedFields result = new CacheObjectWithExternalizedFields ();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId (oid);
		return result;
	}
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
		org.apache.openjpa.enhance.StateManager sm, boolean clear) {
		CacheObjectWithExternalizedFields result = new CacheObjectWithExternalizedFields ();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}
	protected static int pcGetManagedFieldCount () {
		// Zero inherited fields plus the one local field, cls.
		return 0 + 1;
	}
	public void pcReplaceField (int index) {
		// pcInheritedFieldCount is never assigned, so it stays 0 and index 0 maps to cls; a
		// negative index throws.
		int i = index - pcInheritedFieldCount;
		if (i < 0)
			throw new java.lang.IllegalArgumentException ();
		switch (i) {
			case 0:
				// The state manager supplies the new value for the given index, and it is cast
				// back to Class.
				cls = (java.lang.Class) pcStateManager.replaceObjectField (this, index);
				return;
		}
		throw new java.lang.IllegalArgumentException ();
	}
	public void pcReplaceFields (int[] indices) {
		for (int i = 0; i < indices.length; i++)
			pcReplaceField (indices[i]);
	}
	public void pcProvideField (int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0)
			throw new java.lang.IllegalArgumentException ();
		switch (i) {
			case 0:
				// Hands the current value to the state manager rather than returning it.
				pcStateManager.providedObjectField (this, index, cls);
				return;
		}
		throw new java.lang.IllegalArgumentException ();
	}
	public void pcProvideFields (int[] indices) {
		for (int i = 0; i < indices.length; i++)
			pcProvideField (indices[i]);
	}
	protected void pcCopyField (CacheObjectWithExternalizedFields from, int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0)
			throw new java.lang.IllegalArgumentException ();
		switch (i) {
			case 0:
				cls = from.cls;
				return;
		}
		throw new java.lang.IllegalArgumentException ();
	}
	public void pcCopyFields (java.lang.Object f, int[] indices) {
		// Casting first means an argument of the wrong type fails with ClassCastException before
		// the state-manager checks.
		CacheObjectWithExternalizedFields other = (CacheObjectWithExternalizedFields) f;
		if (other.pcStateManager != pcStateManager)
			throw new IllegalArgumentException ();
		if (pcStateManager == null)
			throw new IllegalStateException ();
		for (int i = 0; i < indices.length; i++) {
			pcCopyField (other, indices[i]);
		}
	}
	/**
	 * Left at 0, which matches the null pcPCSuperclass below.
	 */
	private static int pcInheritedFieldCount;
	private static java.lang.String[] pcFieldNames = new java.lang.String[] { "cls"};
	@SuppressWarnings("unchecked")
	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] { java.lang.Class.class };
	private static byte[] pcFieldFlags = new byte[] {26};
	/**
	 * Stays null, since the class extends no persistent type.
	 */
	private static java.lang.Class pcPCSuperclass;
	static {

		org.apache.openjpa.enhance.PCRegistry.register(
			CacheObjectWithExternalizedFields.class,  pcFieldNames, pcFieldTypes, pcFieldFlags,
			pcPCSuperclass, "CacheObjectWithExternalizedFields", 
			new CacheObjectWithExternalizedFields ());
	}

	@Override
	public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
	}

	@Override
	public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
	}

	@Override
	public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
	}

	@Override
	public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        // Calls RedefinitionHelper.dirtyCheck first, then reads the state manager's dirty flag.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
	}

	@Override
	public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
	}

	@Override
	public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
	}

	@Override
	public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
	}

	@Override
	public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
	}

	@Override
	public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
	}

	@Override
	public StateManager pcGetStateManager() {
        return pcStateManager;
	}

	@Override
	public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
	}

	@Override
	public void pcReplaceStateManager(StateManager sm)
			throws SecurityException {
        // An existing state manager decides its successor through replaceStateManager; only an
        // unmanaged instance takes sm directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
			Object oid) {
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(Object oid) {
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
			Object oid) {
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
	}

	@Override
	public Object pcNewObjectIdInstance() {
		return null;
	}

	@Override
	public Object pcNewObjectIdInstance(Object id) {
		return null;
	}
	private static final java.lang.Class pcGetcls(CacheObjectWithExternalizedFields instance) {
		// Unmanaged instances read the field directly; otherwise accessingField is called first so
		// the state manager sees the read before the value is returned.
		if (instance.pcStateManager == null)
			return instance.cls;
		int field = pcInheritedFieldCount + 0;
		instance.pcStateManager.accessingField (field);
		return instance.cls;
	}
	private static final void pcSetcls(CacheObjectWithExternalizedFields instance, @SuppressWarnings("unchecked") java.lang.Class val) {
		if (instance.pcStateManager == null) {
			instance.cls = val;
			return;
		}
		// The field itself is not assigned here; the state manager receives the absolute index
		// along with the old and new values.
		instance.pcStateManager.settingObjectField (instance, 
			pcInheritedFieldCount + 0, instance.cls, val, 0);
	}
	public java.lang.Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			else
				return Boolean.FALSE;
		}
		// Without a state manager, a non-null detached state counts as detached unless it is the
		// DESERIALIZED marker.
		if (pcGetDetachedState () != null 
			&& pcGetDetachedState () != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		else
			return Boolean.FALSE;
	}

	/**
	 * Transient, so neither the state manager nor the detached state goes through Java
	 * serialization.
	 */
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

	private transient Object pcDetachedState;

	public java.lang.Object pcGetDetachedState () {
		return this.pcDetachedState;
	}
	public void pcSetDetachedState (java.lang.Object state) {
		this.pcDetachedState = state;
	}
}
