/*
 * Holds a first and last name as an embeddable value and implements OpenJPA's PersistenceCapable
 * contract by hand, so that a state manager can track it. The public getters and setters go
 * through static pcGet/pcSet helpers. While no state manager is attached, these helpers read and
 * write the fields directly; once one is attached, they report each read to it and hand each write
 * to it. The state manager moves values in and out through pcReplaceField and pcProvideField,
 * using field numbers that map to positions in the static name, type and flag arrays. The status
 * queries answer false or null until a state manager is attached, and then delegate to it.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex7;

import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 *  Embeddable value holding a first and last name.
 *
 */

@Embeddable
public class FullName implements PersistenceCapable {
	String fName;
	String lName;

	// State kept by the OpenJPA bytecode-enhancement contract.
	private static int pcInheritedFieldCount;
	/**
	 * Local field indices follow the order of these arrays: 0 is fName and 1 is lName. The
	 * switches in pcReplaceField, pcProvideField and pcCopyField, and the pcGet/pcSet helpers, all
	 * rely on that order.
	 */
	private static String[] pcFieldNames = {"fName", "lName"};
	private static Class[] pcFieldTypes = {String.class, String.class};
	private static byte[] pcFieldFlags = {26, 26};
	private static Class pcPCSuperclass;
	/**
	 * Null while the instance is unmanaged; each pc* method checks it before delegating to it.
	 */
	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;

	static {
		// Runs once when the class is initialized and registers the field metadata together with a
		// prototype instance; the alias argument is null here, while the PhoneNumber entity passes
		// a name.
		PCRegistry.register(FullName.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null,
				new FullName());
	}

	public FullName() {
	}

	/**
	 * Assigns the fields directly; a newly built instance has no state manager to notify.
	 */
	public FullName(String f, String l) {
		fName = f;
		lName = l;
	}

	public String getFName() {
		return pcGetfName(this);
	}

	public void setFName(String f) {
		pcSetfName(this, f);
	}

	public String getLName() {
		return pcGetlName(this);
	}

	public void setLName(String l) {
		pcSetlName(this, l);
	}

	@Override
	public boolean equals(Object o) {
		// Reads both names through the tracked helpers, so reading a managed instance also reports
		// the access to its state manager.
		if (!(o instanceof FullName))
			return false;

		FullName other = (FullName)o;
		if (!pcGetfName(this).equals(pcGetfName(other)))
			return false;
        
		if (!pcGetlName(this).equals(pcGetlName(other)))
			return false;
        
		
		return true;

	}

	/**
	 * @return a hash code combining the last and first names.
	 */
	@Override
	public int hashCode() {
		int ret = 0;
		// The last name is hashed first and the first name is mixed in after it, so hashCode is
		// not symmetric in the two names; for last name "a" (97) and first name "b" (98), the
		// result is 31 * 97 + 98 = 3105.
		ret += pcGetlName(this).hashCode();
		ret = 31 * ret + pcGetfName(this).hashCode();
		return ret;
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields() {
		fName = null;
		lName = null;
	}

	/**
	 * Clears both names if asked, then attaches sm; the key copy from oid does nothing for this
	 * type, because it has no identity fields.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		FullName result = new FullName();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		FullName result = new FullName();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		return 2;
	}

	/**
	 * Subtracting pcInheritedFieldCount turns an absolute field number into a local index. That
	 * count is never assigned and stays 0, so field 1 maps to lName, and field 2 or a negative
	 * number throws IllegalArgumentException.
	 */
	public void pcReplaceField(int field) {
		int index = field - pcInheritedFieldCount;
		if (index < 0) {
			throw new IllegalArgumentException();
		}
		switch (index) {
			case 0:
				fName = pcStateManager.replaceStringField(this, field);
				return;
			case 1:
				lName = pcStateManager.replaceStringField(this, field);
				return;
			default:
				throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcReplaceField(fields[i]);
		}
	}

	/**
	 * Works in the opposite direction to pcReplaceField: it pushes the current value of the
	 * numbered field to the state manager instead of taking one from it.
	 */
	public void pcProvideField(int field) {
		int index = field - pcInheritedFieldCount;
		if (index < 0) {
			throw new IllegalArgumentException();
		}
		switch (index) {
			case 0:
				pcStateManager.providedStringField(this, field, fName);
				return;
			case 1:
				pcStateManager.providedStringField(this, field, lName);
				return;
			default:
				throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcProvideField(fields[i]);
		}
	}

	protected void pcCopyField(FullName other, int field) {
		int index = field - pcInheritedFieldCount;
		if (index < 0) {
			throw new IllegalArgumentException();
		}
		switch (index) {
			case 0:
				fName = other.fName;
				return;
			case 1:
				lName = other.lName;
				return;
			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * Both instances must share one state manager, and it must be non-null. Two unmanaged
	 * instances pass the first check but fail the second with IllegalStateException.
	 */
	public void pcCopyFields(Object o, int[] fields) {
		FullName other = (FullName) o;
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

	@Override
	public Object pcGetGenericContext() {
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.getGenericContext();
	}

	@Override
	public Object pcFetchObjectId() {
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.fetchObjectId();
	}

	@Override
	public boolean pcIsDeleted() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isDeleted();
	}

	@Override
	public boolean pcIsDirty() {
		if (this.pcStateManager == null) {
			return false;
		}
		StateManager sm = this.pcStateManager;
		// Lets RedefinitionHelper run its dirty check on the state manager before the dirty flag
		// is read.
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	@Override
	public boolean pcIsNew() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isNew();
	}

	@Override
	public boolean pcIsPersistent() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isPersistent();
	}

	@Override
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

	public void pcDirty(String fieldName) {
		if (pcStateManager == null) {
			return;
		}
		pcStateManager.dirty(fieldName);
	}

	@Override
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	public Object pcGetVersion() {
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.getVersion();
	}

	/**
	 * If a state manager is already attached, it decides what replaces it; only an unmanaged
	 * instance takes sm as given.
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
			return;
		}
		this.pcStateManager = sm;
	}

	/**
	 * FullName has no identity fields, so the object-id copy methods do nothing, and both
	 * pcNewObjectIdInstance variants return null.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
	}

	@Override
	public Object pcNewObjectIdInstance() {
		return null;
	}

	public Object pcNewObjectIdInstance(Object oid) {
		return null;
	}

	static final String pcGetfName(FullName name) {
		if (name.pcStateManager == null) {
			return name.fName;
		}
		name.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return name.fName;
	}

	/**
	 * When the instance is managed, the field is not assigned here; the state manager receives the
	 * old and new values.
	 */
	static final void pcSetfName(FullName name, String f) {
		if (name.pcStateManager == null) {
			name.fName = f;
			return;
		}
		name.pcStateManager.settingStringField(name, pcInheritedFieldCount + 0, name.fName, f, 0);
	}

	static final String pcGetlName(FullName name) {
		if (name.pcStateManager == null) {
			return name.lName;
		}
		name.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return name.lName;
	}

	static final void pcSetlName(FullName name, String l) {
		if (name.pcStateManager == null) {
			name.lName = l;
			return;
		}
		name.pcStateManager.settingStringField(name, pcInheritedFieldCount + 1, name.lName, l, 0);
	}

	@Override
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached()) {
				return Boolean.TRUE;
			}
			return Boolean.FALSE;
		}
		if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		}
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
		this.pcDetachedState = detachedState;
	}
}
