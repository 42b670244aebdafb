/*
 * Implements the OpenJPA persistence-capable contract by hand for an entity with an int id and a
 * String name, so the runtime can manage it directly. A static block registers the field metadata
 * and a no-arg instance with PCRegistry. The runtime then creates instances through pcNewInstance,
 * attaches a StateManager, and moves values in and out by field number through pcReplaceField and
 * pcProvideField. The public getters and setters go through the attached StateManager when there
 * is one and touch the raw fields otherwise. Object identity is an IntId built from the id field.
 */
package org.apache.openjpa.persistence.jdbc.order;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Test element with hand-written persistence-capable support.
 */
public
class BaseTestElement1
 implements PersistenceCapable
{

	/**
	 * Key value, absolute field number 0; the key-copy methods move it to and from IntId, and with
	 * no manager attached a nonzero value makes pcIsDetached report TRUE.
	 */
	private int id;
    private String name;

    public BaseTestElement1(final String name) {
        this.name = name;
    }

    /**
     * Equal when ids match and names match ignoring case.
     */
    public boolean equals(final Object obj2) {
        // Compares through getId and getName, so on a managed instance each read is first reported
        // to the state manager; names differing only in case match, e.g. "abc" and "ABC".
        if (obj2 instanceof BaseTestElement1) {
            final BaseTestElement1 obj = (BaseTestElement1)obj2;
            return this.getId() == obj.getId()
                && (this.getName() == null
                    ? obj.getName() == null
                    : this.getName().equalsIgnoreCase(obj.getName()));
        }
        return false;
    }

    protected void pcsetName(String value) {
        name = value;
    }

    protected String pcgetName() {
        return name;
    }

    protected void pcsetId(int value) {
        id = value;
    }

    protected int pcgetId() {
        return id;
    }

    
    // generated
	private static int pcInheritedFieldCount = 0;
	/**
	 * These arrays are indexed by relative field number, so position 0 describes id and position 1
	 * describes name; the switches in pcReplaceField, pcProvideField and pcCopyField use the same
	 * order.
	 */
	private static String[] pcFieldNames = new String[] { "id", "name", };
	private static Class[] pcFieldTypes =
	new Class[] { Integer.TYPE, String.class, };
	private static byte[] pcFieldFlags = new byte[] { 26, 26, };
	private static Class pcPCSuperclass;

	static {
		pcPCSuperclass = null;
		// Runs once at class load, passing the metadata, the alias string and a no-arg instance
		// that the registry can call pcNewInstance on.
		PCRegistry.register(
			BaseTestElement1.class,
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			"BaseTestElement",
			new BaseTestElement1());
	}

	/**
	 * Null while the object is unmanaged; the state queries then return null or false and the
	 * accessors work on the raw fields.
	 */
	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;
	public BaseTestElement1() {
	}
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}
	protected void pcClearFields() {
		pcsetId(0);
		pcsetName(null);
	}
	public PersistenceCapable pcNewInstance(
		final StateManager stateManager,
		Object obj,
		boolean clear) {
		BaseTestElement1 result = new BaseTestElement1();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = stateManager;
		// Runs after the manager is attached and writes the id straight into the field; obj must
		// be an IntId or the cast throws ClassCastException.
		result.pcCopyKeyFieldsFromObjectId(obj);
		return result;
	}
	public PersistenceCapable pcNewInstance(
		final StateManager stateManager,
		boolean clear) {
		BaseTestElement1 result = new BaseTestElement1();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = stateManager;
		return result;
	}
	protected static int pcGetManagedFieldCount() {
		return 2;
	}
	public void pcReplaceField(final int fieldNumber) {
		// Field numbers are shifted by the inherited count, which is 0 here, so field 1 gives idx
		// 1 and sets name; a number below 0 or above 1 throws IllegalArgumentException.
		final int idx = fieldNumber - pcInheritedFieldCount;
		if (idx < 0) {
			throw new IllegalArgumentException();
		}
		switch (idx) {
			case 0 :
				// Needs an attached state manager: the manager supplies the value and this writes
				// it to the raw field.
				this.pcsetId(pcStateManager.replaceIntField(this, fieldNumber));
				return;
			case 1 :
				this.pcsetName(
					(String) pcStateManager.replaceStringField(this, fieldNumber));
				return;
		}
		throw new IllegalArgumentException();
	}
	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcReplaceField(fields[i]);
		}
	}
	public void pcProvideField(final int fieldNumber) {
		final int idx = fieldNumber - pcInheritedFieldCount;
		if (idx < 0) {
			throw new IllegalArgumentException();
		}
		switch (idx) {
			case 0 :
				// Hands the current raw value to the manager instead of returning it, the reverse
				// of pcReplaceField.
				pcStateManager.providedIntField(this, fieldNumber, this.pcgetId()); return;
			case 1 :
				pcStateManager.providedStringField(this, fieldNumber, this.pcgetName());
			return;
		}
		throw new IllegalArgumentException();
	}
	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcProvideField(fields[i]);
		}
	}
	protected void pcCopyField(
		final BaseTestElement1 original,
		final int fieldNumber) {
		final int idx = fieldNumber - pcInheritedFieldCount;
		if (idx < 0) {
			throw new IllegalArgumentException();
		}
		switch (idx) {
			case 0 :
				this.pcsetId(original.pcgetId());
				return;
			case 1 :
				this.pcsetName(original.pcgetName());
				return;
		}
		throw new IllegalArgumentException();
	}
	public void pcCopyFields(
		final Object original,
		final int[] fields) {
		final BaseTestElement1 other = (BaseTestElement1) original;
		// Copying is only allowed between instances owned by the same non-null manager; since the
		// identity check runs first, two unmanaged instances pass it and then fail with
		// IllegalStateException.
		if (other.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(other, fields[i]);
		}
	}
	public Object pcGetGenericContext() {
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.getGenericContext();
	}
	public Object pcFetchObjectId() {
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.fetchObjectId();
	}
	public boolean pcIsDeleted() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isDeleted();
	}
	public boolean pcIsDirty() {
		if (pcStateManager == null) {
			return false;
		}
		StateManager sm = pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}
	public boolean pcIsNew() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isNew();
	}
	public boolean pcIsPersistent() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isPersistent();
	}
	public boolean pcIsTransactional() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isTransactional();
	}
	public boolean pcSerializing() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.serializing();
	}
	public void pcDirty(final String fieldName) {
		if (pcStateManager == null) {
			return;
		}
		pcStateManager.dirty(fieldName);
	}
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}
	public Object pcGetVersion() {
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.getVersion();
	}
	public void pcReplaceStateManager(final StateManager state)
		throws SecurityException {
		if (pcStateManager != null) {
			// The current manager decides which manager the object keeps, so the argument is
			// stored directly only when none is attached yet.
			pcStateManager = pcStateManager.replaceStateManager(state);
		} else {
			pcStateManager = state;
		}
	}
	
	public void pcCopyKeyFieldsToObjectId(
		final FieldSupplier fs,
		final Object obj) {
		// Copying the key into an object id is not supported here; both overloads throw
		// InternalException.
		throw new InternalException();
	}
	
	public void pcCopyKeyFieldsToObjectId(final Object obj) {
		throw new InternalException();
	}
	
	public void pcCopyKeyFieldsFromObjectId(
		final FieldConsumer fc,
		final Object obj) {
		final IntId oid = (IntId) obj;
		// Passes the id to the consumer under absolute field number 0 rather than writing the
		// field.
		fc.storeIntField(0 + pcInheritedFieldCount, oid.getId());
	}
	
	public void pcCopyKeyFieldsFromObjectId(final Object obj) {
		final IntId oid = (IntId) obj;
		this.pcsetId(oid.getId());
	}
	
	public Object pcNewObjectIdInstance(Object obj2) {
		// Builds the id from its string form; a non-String argument fails the cast.
		return new IntId(BaseTestElement1.class, (String) obj2);
	}
	public Object pcNewObjectIdInstance() {
		return new IntId(BaseTestElement1.class, pcgetId());
	}
	public int getId() {
		if (pcStateManager == null) {
			return pcgetId();
		}
		// Reports the read of field 0 to the manager before returning the raw value.
		pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return pcgetId();
	}
	public void setId(int id) {
		if (pcStateManager == null) {
			pcsetId(id);
			return;
		}
		// When managed, the field is not written here; the absolute field number, old value and
		// new value go to the manager, which carries out the change.
		pcStateManager.settingIntField(this, pcInheritedFieldCount + 0, pcgetId(), id, 0);
	}
	public String getName() {
		if (pcStateManager == null) {
			return pcgetName();
		}
		pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return pcgetName();
	}
	public void setName(String name) {
		if (pcStateManager == null) {
			pcsetName(name);
			return;
		}
		pcStateManager.settingStringField(this, pcInheritedFieldCount + 1, pcgetName(), name, 0);
	}
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached()) {
				return Boolean.TRUE;
			}
			return Boolean.FALSE;
		}
		// With no manager, detached state other than null or the DESERIALIZED marker means
		// detached; failing that, a nonzero id does.
		if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		}
		if (pcgetId() != 0) {
			return Boolean.TRUE;
		}
		// pcisDetachedStateDefinitive returns false, so an unmanaged instance with id 0 and no
		// detached state yields null, meaning undecided.
		if (!pcisDetachedStateDefinitive()) {
			return null;
		}
		return Boolean.FALSE;
	}
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}
	public void pcSetDetachedState(Object detachedState) {
		pcDetachedState = detachedState;
	}

}
