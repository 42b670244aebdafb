/*
 * Makes InverseB a persistence-capable entity mapped to the table inverseB, with stringField as
 * its only managed field, at index 0. getStringField and setStringField go through static helpers.
 * These use the field directly while no state manager is attached, and otherwise report the access
 * to pcStateManager. The index-based replace, provide and copy methods serve only index 0 and
 * reject every other index. The state queries return null or false when no state manager is
 * attached, and the key-field and object-id methods do nothing or return null.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@SuppressWarnings({"serial", "unchecked", "rawtypes", "cast"})
@Entity
@Table(name="inverseB")
public class InverseB
implements PersistenceCapable {
	public InverseB() {}
	private String stringField;
	// oneOne and manyMany are not in pcFieldNames, so no managed index reaches them, and their
	// accessors read and write the fields directly.
	private InverseB oneOne;
	private Set manyMany = new HashSet();
	public String getStringField() {
		return pcGetstringField(this);
	}
	public void setStringField(String string) {
		pcSetstringField(this, string);
	}
	public InverseB getOneOne() {
		return (InverseB)oneOne;
	}
	public void setOneOne(InverseB foo) {
		this.oneOne = foo;
	}
	// Returns the set itself rather than a copy, so callers change its contents in place; it
	// starts as an empty HashSet.
	public Set getManyMany() {
		return (Set)manyMany;
	}
	// Zero because pcPCSuperclass is null, so stringField's absolute index is 0.
	private static int pcInheritedFieldCount = 0;
	private static String[] pcFieldNames = new String[] {
		"stringField",};
	private static Class[] pcFieldTypes = new Class[] {
		java.lang.String.class,};
	private static byte[] pcFieldFlags = new byte[] {
		26,};
	private static Class pcPCSuperclass = null;
	static {
		// Runs after the tables above are initialized, and registers a prototype made with the
		// public constructor.
		PCRegistry.register(InverseB.class, pcFieldNames,
				pcFieldTypes, pcFieldFlags, pcPCSuperclass, "InverseB",
				new InverseB());
	}
	@Override
	public int pcGetEnhancementContractVersion() { return 255933283;}
	// Only stringField is reset; oneOne and manyMany keep their values.
	protected void pcClearFields() {
		this.stringField = null;
	}
	// pcCopyKeyFieldsFromObjectId is empty here, so oid does not change the new instance.
	public PersistenceCapable pcNewInstance(final StateManager sm,
			final Object oid, final boolean clear) {
		InverseB result = new InverseB();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}
	public PersistenceCapable pcNewInstance(final StateManager sm,
			final boolean clear) {
		InverseB result = new InverseB();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}
	// One managed field on top of zero inherited ones.
	protected static int pcGetManagedFieldCount() {
		return 0 + 1;
	}
	// Index 0 takes a String from the state manager. A negative index throws
	// IllegalArgumentException at once, and any index above 0 falls out of the switch and throws
	// the same.
	@Override
	public void pcReplaceField(final int n) {
		final int i = n - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			this.stringField = (String)pcStateManager.replaceStringField(
					this, n);
			return;
		}
		throw new IllegalArgumentException();
	}
	@Override
	public void pcReplaceFields(final int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcReplaceField(fields[i]);
		}
	}
	// Gives the current stringField to the state manager for index 0, with the same index rules as
	// pcReplaceField.
	@Override
	public void pcProvideField(final int n) {
		final int i = n - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			pcStateManager.providedStringField(this, n, stringField);
			return;
		}
		throw new IllegalArgumentException();
	}
	@Override
	public void pcProvideFields(final int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcProvideField(fields[i]);
		}
	}
	protected void pcCopyField(final InverseB other, final int n) {
		final int i = n - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			this.stringField = other.stringField;
			return;
		}
		throw new IllegalArgumentException();
	}
	// Requires the same state manager on both objects, or IllegalArgumentException is thrown, and
	// requires it to be non-null, or IllegalStateException is thrown.
	@Override
	public void pcCopyFields(final Object other, final int[] fields) {
		final InverseB o = (InverseB)other;
		if (o.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(o, fields[i]);
		}
	}
	/** @return null or this.pcStateManager.getGenericContext() */
	@Override
	public Object pcGetGenericContext() {
		if (this.pcStateManager == null) {
			return null;
		} else {
			return this.pcStateManager.getGenericContext();
		}
	}
	/** @return null or this.pcStateManager.fetchObjectId() */
	@Override
	public Object pcFetchObjectId() {
		if (this.pcStateManager == null) {
			return null;
		} else {
			return this.pcStateManager.fetchObjectId();
		}
	}
	/** @return false or this.pcStateManager.isDeleted() */
	@Override
	public boolean pcIsDeleted() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			return this.pcStateManager.isDeleted();
		}
	}
	/** @return false or this.pcStateManager.isDirty() */
	@Override
	public boolean pcIsDirty() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			StateManager sm = this.pcStateManager;
			RedefinitionHelper.dirtyCheck(sm);
			return sm.isDirty();
		}
	}
	/** @return false or this.pcStateManager.isNew() */
	@Override
	public boolean pcIsNew() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			return this.pcStateManager.isNew();
		}
	}
	/** @return false or this.pcStateManager.isPersistent() */
	@Override
	public boolean pcIsPersistent() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			return this.pcStateManager.isPersistent();
		}
	}
	/** @return false or this.pcStateManager.isTransactional() */
	@Override
	public boolean pcIsTransactional() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			return this.pcStateManager.isTransactional();
		}
	}
	/** @return false or this.pcStateManager.serializing() */
	@Override
	public boolean pcSerializing() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			return this.pcStateManager.serializing();
		}
	}
	/**
	 * Call this.pcStateManager.dirty(fieldName) if
	 * this.pcStateManager is not null.
	 * @param fieldName Field that is dirty
	 */
	@Override
	public void pcDirty(final String fieldName) {
		if (this.pcStateManager == null) {
			return;
		} else {
			this.pcStateManager.dirty(fieldName);
		}
	}
	/**
	 * @return this.pcStateManager
	 */
	@Override
	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}
	/** @return null or this.pcStateManager.getVersion() */
	@Override
	public Object pcGetVersion() {
		if (this.pcStateManager == null) {
			return null;
		} else {
			return this.pcStateManager.getVersion();
		}
	}
	// Transient, so Java serialization drops it and a deserialized copy has no state manager until
	// one is set.
	protected transient StateManager pcStateManager;
	@Override
	public void pcReplaceStateManager(final StateManager sm)
	throws SecurityException {
		// An attached state manager supplies its own replacement through replaceStateManager(sm),
		// and that result is stored.
		if (pcStateManager != null) {
			this.pcStateManager =
				pcStateManager.replaceStateManager(sm);
		} else {
			this.pcStateManager = sm;
		}
	}
	// These key and object-id methods are empty or return null, so InverseB contributes nothing to
	// its object id.
	@Override
	public void pcCopyKeyFieldsToObjectId(final FieldSupplier fs,
			final Object oid) {}
	@Override
	public void pcCopyKeyFieldsToObjectId(final Object oid) {}
	@Override
	public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fc,
			final Object oid) {}
	@Override
	public void pcCopyKeyFieldsFromObjectId(final Object oid) {}
	@Override
	public Object pcNewObjectIdInstance() {
		return null;
	}
	@Override
	public Object pcNewObjectIdInstance(final Object oid) {
		return null;
	}
	// Reads the field directly when no state manager is attached. Otherwise it reports index 0
	// through accessingField before reading the field.
	private static final String pcGetstringField(final InverseB instance) {
		if (instance.pcStateManager == null) {
			return instance.stringField;
		}
		final int i = pcInheritedFieldCount + 0;
		instance.pcStateManager.accessingField(i);
		return (String)instance.stringField;
	}
	// With a state manager attached the field is not assigned here; the index and the old and new
	// values go to settingStringField.
	private static final void pcSetstringField(final InverseB instance,
			final String val) {
		if (instance.pcStateManager == null) {
			instance.stringField = val;
			return;
		}
		instance.pcStateManager.settingStringField(instance,
				pcInheritedFieldCount + 0, instance.stringField, val, 0);
	}
    // When a state manager is attached, its isDetached answer decides. Otherwise a null
    // pcDetachedState or the DESERIALIZED marker means not detached, and any other value means
    // detached.
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached()
                ? Boolean.TRUE
                : Boolean.FALSE;
        }
        else if (pcGetDetachedState() == null
                || pcGetDetachedState() == PersistenceCapable.DESERIALIZED)
            return Boolean.FALSE;
        else
            return Boolean.TRUE;
    }

	// Transient; it is set only through pcSetDetachedState and read by pcIsDetached.
	private transient Object pcDetachedState;

	@Override
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	@Override
	public void pcSetDetachedState(final Object o) {
		this.pcDetachedState = o;
	}
}
