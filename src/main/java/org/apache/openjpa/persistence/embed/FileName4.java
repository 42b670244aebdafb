/*
 * Holds a first and a last name as an embeddable value managed through OpenJPA's
 * PersistenceCapable contract, compared and hashed on both names. Reads and writes go through the
 * static pcGet/pcSet accessors. Those accessors use the fields directly while no state manager is
 * attached, and otherwise report each read and pass each write to the manager. The state manager
 * exchanges values through pcReplaceField and pcProvideField by absolute field number, 0 for fName
 * and 1 for lName, in the order of pcFieldNames. The class is not Serializable, so its detached
 * state changes only through pcSetDetachedState.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class FileName4 implements PersistenceCapable {
	/**
	 * Package-private, so code in this package can read or assign them directly, bypassing the
	 * state manager that the accessors notify.
	 */
	String fName;
	String lName;
	private static int pcInheritedFieldCount = 0;
	/**
	 * Array position is the local field number used in the switches: fName is 0 and lName is 1.
	 */
	private static String[] pcFieldNames = { "fName", "lName" };
	private static Class[] pcFieldTypes = { String.class, String.class };

	private static byte[] pcFieldFlags = new byte[] { 26, 26 };

	private static Class pcPCSuperclass = null;

	/**
	 * Null while unmanaged; pcReplaceField and pcProvideField use it without a check.
	 */
	protected transient StateManager pcStateManager;

	public FileName4() {
	}

	/**
	 * Goes through the setters, which on a new unmanaged instance just store the values.
	 */
	public FileName4(String fname, String lname) {
		pcSetfName(this, fname);
		pcSetlName(this, lname);
	}

	public String getFName() {
		return pcGetfName(this);
	}

	public void setFName(String fname) {
		pcSetfName(this, fname);
	}

	public String getLName() {
		return pcGetlName(this);
	}

	public void setLName(String lname) {
		pcSetlName(this, lname);
	}

	public boolean equals(Object e) {
		if (!(e instanceof FileName4))
			return false;
		FileName4 other = (FileName4) e;
		// Uses the accessors on both sides, so each managed instance's state manager sees the
		// reads.
		if(pcGetfName(this).equals(pcGetfName(other)) 
				&&
				pcGetlName(this).equals(pcGetlName(other))
				)
			return true;
		else return false;
	}

	public int hashCode() {
		int ret = 0;
		// lName hash times 31 plus fName hash: fName "a" (97) and lName "b" (98) give 98*31+97 =
		// 3135.
		ret += pcGetlName(this).hashCode();
		ret *= 31;
		ret += pcGetfName(this).hashCode();
		return ret;
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields() {
		this.fName = null;
		this.lName = null;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager1, Object oid, boolean pcCreateRequired) {
		FileName4 result = new FileName4();
		if (pcCreateRequired) {
			// Resets both names to null before the state manager is attached.
			result.pcClearFields();
		}
		result.pcStateManager = pcStateManager1;
		// pcCopyKeyFieldsFromObjectId is empty, so the oid has no effect on the new instance.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager1, boolean pcCreateRequired) {
		FileName4 result = new FileName4();
		if (pcCreateRequired) {
			result.pcClearFields();
		}
		result.pcStateManager = pcStateManager1;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		return 2;
	}

	public void pcReplaceField(int fieldIndex) {
		// Converts the absolute field number to a local one; with no inherited fields the two are
		// equal, and only 0 and 1 are accepted.
		int fieldNumber = fieldIndex - pcInheritedFieldCount;
		if (fieldNumber < 0) {
			throw new IllegalArgumentException();
		}
		switch (fieldNumber) {
		case 0:
			// Both cases call replaceStringField because both managed fields are Strings; the
			// manager must already be set.
			this.fName = ((String) this.pcStateManager.replaceStringField(this, fieldIndex));
			break;
		case 1:
			this.lName = ((String) this.pcStateManager.replaceStringField(this, fieldIndex));
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i++)
			pcReplaceField(fieldIndices[i]);
	}

	public void pcProvideField(int fieldIndex) {
		int fieldNumber = fieldIndex - pcInheritedFieldCount;
		if (fieldNumber < 0) {
			throw new IllegalArgumentException();
		}
		switch (fieldNumber) {
		case 0:
			// Pushes the raw value to the state manager, the reverse of pcReplaceField.
			this.pcStateManager.providedStringField(this, fieldIndex, this.fName);
			break;
		case 1:
			this.pcStateManager.providedStringField(this, fieldIndex, this.lName);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; i++)
			pcProvideField(fieldIndices[i]);
	}

	/**
	 * Direct copy with no state manager notification, reached through pcCopyFields.
	 */
	protected void pcCopyField(FileName4 objPC, int fieldIndex) {
		int fieldNumber = fieldIndex - pcInheritedFieldCount;
		if (fieldNumber < 0) {
			throw new IllegalArgumentException();
		}
		switch (fieldNumber) {
		case 0:
			this.fName = objPC.fName;
			break;
		case 1:
			this.lName = objPC.lName;
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcCopyFields(Object fromObj, int[] fieldIndices) {
		FileName4 objPC = (FileName4) fromObj;
		// Requires one shared state manager; two unmanaged instances pass this check and then fail
		// the null check with IllegalStateException.
		if (objPC.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fieldIndices.length; i++)
			pcCopyField(objPC, fieldIndices[i]);
	}

	public Object pcGetGenericContext() {
		if (this.pcStateManager == null)
			return null;
		return this.pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		if (this.pcStateManager == null)
			return null;
		return this.pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.isDeleted();
	}

	public boolean pcIsDirty() {
		if (this.pcStateManager == null) {
			return false;
		}

		StateManager sm = this.pcStateManager;
		// Runs RedefinitionHelper's dirty check on the manager before the flag is read.
		RedefinitionHelper.dirtyCheck(sm);

		return sm.isDirty();
	}

	public boolean pcIsNew() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		if (this.pcStateManager == null)
			return false;
		return this.pcStateManager.isPersistent();
	}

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

	public void pcDirty(String str) {
		if (this.pcStateManager == null)
			return;
		this.pcStateManager.dirty(str);
	}

	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	public Object pcGetVersion() {
		if (this.pcStateManager == null)
			return null;
		return this.pcStateManager.getVersion();
	}

	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (this.pcStateManager != null) {
			// An attached manager chooses and returns the manager to keep; otherwise sm is taken
			// directly.
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		} else {
			this.pcStateManager = sm;
		}
	}

	/**
	 * The four key-field methods are empty, so nothing moves between these fields and an object
	 * id.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
	}

	/**
	 * Both overloads return null, so no object id is created here.
	 */
	public Object pcNewObjectIdInstance() {
		return null;
	}

	public Object pcNewObjectIdInstance(Object oid) {
		return null;
	}

	final static String pcGetfName(FileName4 objPC) {
		if (objPC.pcStateManager == null) {
			return objPC.fName;
		}
		int field = pcInheritedFieldCount + 0;
		// Reports the read to the state manager before the field value is returned.
		objPC.pcStateManager.accessingField(field);
		return objPC.fName;
	}

	final static void pcSetfName(FileName4 objPC, String val) {
		if (objPC.pcStateManager == null) {
			objPC.fName = val;
			return;
		}
		// The managed path leaves the assignment to the state manager, giving it the old and the
		// new value.
		objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 0, objPC.fName, val, 0);
	}

	final static String pcGetlName(FileName4 objPC) {
		if (objPC.pcStateManager == null) {
			return objPC.lName;
		}
		int field = pcInheritedFieldCount + 1;
		objPC.pcStateManager.accessingField(field);
		return objPC.lName;
	}

	final static void pcSetlName(FileName4 objPC, String val) {
		if (objPC.pcStateManager == null) {
			objPC.lName = val;
			return;
		}
		objPC.pcStateManager.settingStringField(objPC, pcInheritedFieldCount + 1, objPC.lName, val, 0);
	}

	public Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached()) {
				return Boolean.TRUE;
			}
			return Boolean.FALSE;
		}
		// Without a manager, any stored detached state other than the DESERIALIZED marker means
		// detached.
		if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
			return Boolean.TRUE;
		}
		// pcisDetachedStateDefinitive returns false, so every other unmanaged case returns null,
		// not FALSE.
		if (!pcisDetachedStateDefinitive()) {
			return null;
		}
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

	static {
		// Static initializers run in textual order, so this registration must stay after the
		// static arrays it passes.
		PCRegistry.register(FileName4.class,
				pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new FileName4());
	}

	/**
	 * Transient, and assigned only through pcSetDetachedState.
	 */
	private transient Object pcDetachedState;

}
