/*
 * Defines the embeddable value stored inside EmbedOwner: a plain string, two large-object fields
 * and a many-to-one link back to an owner, plus the hooks the OpenJPA runtime uses to manage it.
 * Accessors go through static pcGet/pcSet helpers. These talk to the StateManager when one is
 * attached and touch the fields directly otherwise. The StateManager reads and writes state
 * through pcReplaceField and pcProvideField by index, so the index order, the metadata arrays and
 * every switch must agree. As an embeddable it has no identity of its own: its key and object-id
 * methods do nothing or return null, and it registers without an alias.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class EmbedValue
		implements PersistenceCapable {

	@Basic
	@Column(name = "EMB_BASIC")
	protected String basic;

	@Lob
	@Column(name = "EMB_CLOB")
	protected String clob;

	@Lob
	@Column(name = "EMB_BLOB")
	protected byte[] blob;

	/**
	 * Points back at an owning entity through EMB_REL; EmbedOwner renames that join column to
	 * OVER_OWNER when it embeds this value.
	 */
	@ManyToOne
	@JoinColumn(name = "EMB_REL")
	protected EmbedOwner owner;

	/**
	 * pcNewInstance and the prototype given to PCRegistry both need this public no-argument
	 * constructor.
	 */
	public EmbedValue() {
	}

	public void setBasic(String basic) {
		this.pcSetbasic(this, basic);
	}

	public String getBasic() {
		return this.pcGetbasic(this);
	}

	public void setClob(String clob) {
		this.pcSetclob(this, clob);
	}

	public String getClob() {
		return this.pcGetclob(this);
	}

	public void setBlob(byte[] blob) {
		this.pcSetblob(this, blob);
	}

	public byte[] getBlob() {
		return this.pcGetblob(this);
	}

	public void setOwner(EmbedOwner owner) {
		this.pcSetowner(this, owner);
	}

	public EmbedOwner getOwner() {
		return this.pcGetowner(this);
	}

	//generated
	private static int pcInheritedFieldCount = 0;
	/**
	 * Indexes follow alphabetical order, not declaration order: basic 0, blob 1, clob 2, owner 3.
	 * The pcGet/pcSet helpers and every switch use these numbers, so adding a field means
	 * renumbering them all consistently.
	 */
	private static String[] pcFieldNames = new String[] {
			"basic", "blob", "clob",
			"owner"
	};
	private static Class[] pcFieldTypes = new Class[] {
			java.lang.String.class, byte[].class, java.lang.String.class,
			EmbedOwner.class
	};
	private static byte[] pcFieldFlags = new byte[] {
			26, 26, 26,
			10
	};
	private static Class pcPCSuperclass = null;
	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets all four fields to null; none of them is primitive.
	 */
	protected void pcClearFields() {
		this.basic = null;
		this.blob = null;
		this.clob = null;
		this.owner = null;
	}

	protected static int pcGetManagedFieldCount() {
		return 4;
	}

	/**
	 * pcCopyKeyFieldsFromObjectId does nothing here, so oid is ignored and may be null.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm,
			Object oid,
			boolean flag) {
		EmbedValue localEmbedValue = new EmbedValue();
		if (flag) {
			localEmbedValue.pcClearFields();
		}
		localEmbedValue.pcStateManager = sm;
		localEmbedValue.pcCopyKeyFieldsFromObjectId(oid);
		return localEmbedValue;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean flag) {
		EmbedValue localEmbedValue = new EmbedValue();
		if (flag) {
			localEmbedValue.pcClearFields();
		}
		localEmbedValue.pcStateManager = sm;
		return localEmbedValue;
	}

	public void pcReplaceField(int index) {
		// The slot is the index minus the inherited count (0 here): index 1 sets blob, index 2
		// sets clob, and 4 or above throws.
		int nFieldManagedIndex = index - EmbedValue.pcInheritedFieldCount;
		if (nFieldManagedIndex < 0) {
			throw new IllegalArgumentException();
		}
		switch (nFieldManagedIndex) {
			case 0:
				this.basic = pcStateManager.replaceStringField(this, index);
				return;
			case 1:
				// A byte array has no typed replace method, so blob goes through the Object path
				// and is cast back, as is owner.
				this.blob = (byte[]) pcStateManager.replaceObjectField(this, index);
				return;
			case 2:
				this.clob = pcStateManager.replaceStringField(this, index);
				return;
			case 3:
				this.owner = (EmbedOwner) pcStateManager.replaceObjectField(this, index);
				return;
			default:
				throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int fields[]) {
		for (int i = 0; i < fields.length; i++) {
			pcReplaceField(fields[i]);
		}
	}

	public void pcProvideField(int index) {
		int nFieldManagedIndex = index - EmbedValue.pcInheritedFieldCount;
		if (nFieldManagedIndex < 0) {
			throw new IllegalArgumentException();
		}
		switch (nFieldManagedIndex) {
			case 0:
				pcStateManager.providedStringField(this, index, this.basic);
				return;
			case 1:
				// Gives the StateManager the array reference held in the field, with no
				// accessingField call.
				pcStateManager.providedObjectField(this, index, this.blob);
				return;
			case 2:
				pcStateManager.providedStringField(this, index, this.clob);
				return;
			case 3:
				pcStateManager.providedObjectField(this, index, this.owner);
				return;
			default:
				throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int fields[]) {
		for (int i = 0; i < fields.length; i++) {
			pcProvideField(fields[i]);
		}
	}

	/**
	 * Shallow copy: afterwards the blob array and owner reference are shared with other.
	 */
	protected void pcCopyField(EmbedValue other, int index) {
		int nFieldManagedIndex = index - EmbedValue.pcInheritedFieldCount;
		if (nFieldManagedIndex < 0) {
			throw new IllegalArgumentException();
		}
		switch (nFieldManagedIndex) {
			case 0:
				this.basic = other.basic;
				return;
			case 1:
				this.blob = other.blob;
				return;
			case 2:
				this.clob = other.clob;
				return;
			case 3:
				this.owner = other.owner;
				return;
			default:
				throw new IllegalArgumentException();
		}
	}

	public void pcCopyFields(Object other, int fields[]) {
		EmbedValue valObj = (EmbedValue) other;
		// Both objects must share one StateManager; two unmanaged objects pass this check and then
		// fail with IllegalStateException.
		if (valObj.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(valObj, fields[i]);
		}
	}

	public Object pcGetGenericContext() {
		if (this.pcStateManager == null) {
			return null;
		}
		return this.pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		if (this.pcStateManager == null) {
			return null;
		}
		return this.pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.isDeleted();
	}

	public boolean pcIsDirty() {
		if (this.pcStateManager == null) {
			return false;
		}
		StateManager sm = this.pcStateManager;
		// RedefinitionHelper runs its dirty check on sm before the dirty flag is read.
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	public boolean pcIsNew() {
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.serializing();
	}

	public void pcDirty(String fieldName) {
		if (this.pcStateManager == null) {
			return;
		}
		this.pcStateManager.dirty(fieldName);
	}

	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	public Object pcGetVersion() {
		if (this.pcStateManager == null) {
			return null;
		}
		return this.pcStateManager.getVersion();
	}

	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (this.pcStateManager != null) {
			// An attached StateManager chooses its replacement; only an unmanaged object takes sm
			// directly.
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		} else {
			this.pcStateManager = sm;
		}
	}

	/**
	 * An embedded value has no key fields, so all four key-copy methods do nothing.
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
	 * An embeddable has no object id of its own; both overloads return null.
	 */
	public Object pcNewObjectIdInstance(Object key) {
		return null;
	}

	public Object pcNewObjectIdInstance() {
		return null;
	}

	static {
		// Registers with a null alias, since an embeddable has no entity name, plus a prototype
		// instance; the arrays are already set because they are declared above.
		PCRegistry.register(
				EmbedValue.class,
				pcFieldNames,
				pcFieldTypes,
				pcFieldFlags,
				pcPCSuperclass,
				null,
				new EmbedValue());
	}

	protected static final String pcGetbasic(EmbedValue objEmbedValue) {
		if (objEmbedValue.pcStateManager == null) {
			return objEmbedValue.basic;
		}
		// Reports the read to the StateManager, which may load the value, before the field is
		// returned.
		objEmbedValue.pcStateManager.accessingField(0 + pcInheritedFieldCount);
		return objEmbedValue.basic;
	}

	protected static final void pcSetbasic(EmbedValue objEmbedValue, String value) {
		if (objEmbedValue.pcStateManager == null) {
			objEmbedValue.basic = value;
			return;
		}
		// With a StateManager attached the field is not written here; old and new values go to the
		// StateManager, and any write comes back through pcReplaceField.
		objEmbedValue.pcStateManager.settingStringField(objEmbedValue, 0 + pcInheritedFieldCount, objEmbedValue.basic, value, 0);
	}

	protected static final byte[] pcGetblob(EmbedValue objEmbedValue) {
		if (objEmbedValue.pcStateManager == null) {
			return objEmbedValue.blob;
		}
		objEmbedValue.pcStateManager.accessingField(1 + pcInheritedFieldCount);
		return objEmbedValue.blob;
	}

	protected static final void pcSetblob(EmbedValue objEmbedValue, byte[] value) {
		if (objEmbedValue.pcStateManager == null) {
			objEmbedValue.blob = value;
			return;
		}
		// Replacing the array is reported as an Object field change; writing into the bytes of the
		// existing array does not pass through this setter, so it is not reported.
		objEmbedValue.pcStateManager.settingObjectField(objEmbedValue, 1 + pcInheritedFieldCount, objEmbedValue.blob, value, 0);
	}

	protected static final String pcGetclob(EmbedValue objEmbedValue) {
		if (objEmbedValue.pcStateManager == null) {
			return objEmbedValue.clob;
		}
		objEmbedValue.pcStateManager.accessingField(2 + pcInheritedFieldCount);
		return objEmbedValue.clob;
	}

	protected static final void pcSetclob(EmbedValue objEmbedValue, String value) {
		if (objEmbedValue.pcStateManager == null) {
			objEmbedValue.clob = value;
			return;
		}
		objEmbedValue.pcStateManager.settingStringField(objEmbedValue, 2 + pcInheritedFieldCount, objEmbedValue.clob, value, 0);
	}

	protected static final EmbedOwner pcGetowner(EmbedValue objEmbedValue) {
		if (objEmbedValue.pcStateManager == null) {
			return objEmbedValue.owner;
		}
		objEmbedValue.pcStateManager.accessingField(3 + pcInheritedFieldCount);
		return objEmbedValue.owner;
	}

	protected static final void pcSetowner(EmbedValue objEmbedValue, EmbedOwner value) {
		if (objEmbedValue.pcStateManager == null) {
			objEmbedValue.owner = value;
			return;
		}
		// A new owner is reported as an Object field change at index 3 with the old reference for
		// comparison.
		objEmbedValue.pcStateManager.settingObjectField(objEmbedValue, 3 + pcInheritedFieldCount, objEmbedValue.owner, value, 0);
	}

	/**
	 * Works like EmbedOwner's check but has no key to inspect. An unmanaged value without real
	 * detached state always yields null (undecided), because pcisDetachedStateDefinitive is false.
	 * Any other stored detached state yields TRUE.
	 */
	public java.lang.Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached()) {
				return java.lang.Boolean.TRUE;
			}
			return java.lang.Boolean.FALSE;
		}
		if (this.pcGetDetachedState() == null || this.pcGetDetachedState() == org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
			if (!this.pcisDetachedStateDefinitive()) {
				return null;
			}
			return java.lang.Boolean.FALSE;
		}
		return java.lang.Boolean.TRUE;
	}

	/**
	 * Always false, so the unmanaged branch above never returns FALSE.
	 */
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	/**
	 * Stored as given; pcIsDetached treats both null and DESERIALIZED as having no detached state.
	 */
	public void pcSetDetachedState(Object detachedState) {
		this.pcDetachedState = detachedState;
	}
}
