/*
 * Defines an entity that owns one embedded EmbedValue and carries the hooks the OpenJPA runtime
 * uses to manage it through a StateManager. Public getters and setters go through static
 * pcGet/pcSet helpers. When no StateManager is attached, these helpers read or write the field
 * directly; otherwise they report the access or change by absolute field index. The StateManager
 * loads and reads state by calling pcReplaceField and pcProvideField with those same indexes, so
 * the indexes, pcFieldNames, pcFieldTypes and every switch must stay in one order. Metadata is
 * registered with PCRegistry once, when the class initialises.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.AssociationOverride;
import jakarta.persistence.AttributeOverride;
import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EntityResult;
import jakarta.persistence.FieldResult;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.SqlResultSetMapping;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * The named result mapping lets a native query fill an EmbedOwner from result columns; dotted
 * names such as embed.basic reach into the embedded value, and the column names here are those the
 * query returns, not the table columns declared on the fields.
 */
@Entity
@SqlResultSetMapping(name = "EmbedMapping",
		entities = @EntityResult(entityClass = EmbedOwner.class,
				fields = {
						@FieldResult(name = "pk", column = "OWNER_PK"),
						@FieldResult(name = "basic", column = "OWNER_BASIC"),
						@FieldResult(name = "embed.basic", column = "EMBED_BASIC"),
						@FieldResult(name = "embed.clob", column = "EMBED_CLOB")
				}))
public class EmbedOwner
		implements PersistenceCapable {

	@Basic
	@Column(name = "OWN_BASIC")
	protected String basic;

	// Inside this entity's table the embedded value's basic column becomes OVER_BASIC and its
	// owner join column becomes OVER_OWNER, so EmbedValue's own EMB_BASIC and EMB_REL names are
	// not used here.
	@Embedded
	@AttributeOverride(name = "basic", column = @Column(name = "OVER_BASIC"))
	@AssociationOverride(name = "owner", joinColumns = @JoinColumn(name = "OVER_OWNER"))
	protected EmbedValue embed;

	// The key is assigned by the provider; 0 is the unset value, which pcIsDetached relies on to
	// guess detachment.
	@Id
	@GeneratedValue
	protected int pk;

	public void setBasic(String basic) {
		this.pcSetbasic(this, basic);
	}

	public String getBasic() {
		return this.pcGetbasic(this);
	}

	public void setEmbed(EmbedValue embed) {
		this.pcSetembed(this, embed);
	}

	public EmbedValue getEmbed() {
		return this.pcGetembed(this);
	}

	// There is no public setter, so pk changes only through pcSetpk, pcReplaceField or
	// pcCopyKeyFieldsFromObjectId.
	public int getPk() {
		return this.pcGetpk(this);
	}

	//generated
	private static int pcInheritedFieldCount = 0;
	// Absolute field index is pcInheritedFieldCount plus the position here: basic 0, embed 1, pk
	// 2, alphabetical rather than declaration order; pcFieldTypes and pcFieldFlags are parallel
	// arrays in this same order.
	private static String[] pcFieldNames = new String[] {
			"basic", "embed",
			"pk"
	};
	private static Class[] pcFieldTypes = new Class[] {
			java.lang.String.class, EmbedValue.class,
			int.class
	};
	private static byte[] pcFieldFlags = new byte[] {
			26, 10, 26
	};
	private static Class pcPCSuperclass = null;
	// Null while the object is unmanaged; every pc method below checks it and falls back to plain
	// field access or a default answer.
	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	// Resets every managed field to its Java default; pcNewInstance calls it only when the flag is
	// true.
	protected void pcClearFields() {
		this.basic = null;
		this.embed = null;
		this.pk = 0;
	}

	protected static int pcGetManagedFieldCount() {
		return 3;
	}

	// Binds a fresh instance to sm and loads pk from oid, which must be an IntId or the cast in
	// pcCopyKeyFieldsFromObjectId throws ClassCastException.
	public PersistenceCapable pcNewInstance(StateManager sm,
			Object oid,
			boolean flag) {
		EmbedOwner localOwner = new EmbedOwner();
		if (flag) {
			localOwner.pcClearFields();
		}
		localOwner.pcStateManager = sm;
		localOwner.pcCopyKeyFieldsFromObjectId(oid);
		return localOwner;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean flag) {
		EmbedOwner localOwner = new EmbedOwner();
		if (flag) {
			localOwner.pcClearFields();
		}
		localOwner.pcStateManager = sm;
		return localOwner;
	}

	public void pcReplaceField(int index) {
		// Converts an absolute index into this class's own slot; with an inherited count of 0,
		// index 2 maps to case 2 (pk). A negative slot would belong to a superclass, and there is
		// none, so it is rejected.
		int nFieldManagedIndex = index - EmbedOwner.pcInheritedFieldCount;
		if (nFieldManagedIndex < 0) {
			throw new IllegalArgumentException();
		}
		switch (nFieldManagedIndex) {
			case 0:
				// Takes the new value from the StateManager and stores it directly, bypassing
				// pcSetbasic so the change is not reported back.
				this.basic = pcStateManager.replaceStringField(this, index);
				return;
			case 1:
				this.embed = (EmbedValue) pcStateManager.replaceObjectField(this, index);
				return;
			case 2:
				this.pk = pcStateManager.replaceIntField(this, index);
				return;
			default:
				throw new IllegalArgumentException();
		}
	}

	// Replaces fields in the order given; an invalid index throws part way, leaving earlier fields
	// already replaced.
	public void pcReplaceFields(int fields[]) {
		for (int i = 0; i < fields.length; i++) {
			pcReplaceField(fields[i]);
		}
	}

	public void pcProvideField(int index) {
		int nFieldManagedIndex = index - EmbedOwner.pcInheritedFieldCount;
		if (nFieldManagedIndex < 0) {
			throw new IllegalArgumentException();
		}
		switch (nFieldManagedIndex) {
			case 0:
				// Hands the raw field value to the StateManager without calling accessingField.
				pcStateManager.providedStringField(this, index, this.basic);
				return;
			case 1:
				pcStateManager.providedObjectField(this, index, this.embed);
				return;
			case 2:
				pcStateManager.providedIntField(this, index, this.pk);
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

	// Copies by reference; for embed both owners then share one EmbedValue object.
	protected void pcCopyField(EmbedOwner other, int index) {
		int nFieldManagedIndex = index - EmbedOwner.pcInheritedFieldCount;
		if (nFieldManagedIndex < 0) {
			throw new IllegalArgumentException();
		}
		switch (nFieldManagedIndex) {
			case 0:
				this.basic = other.basic;
				return;
			case 1:
				this.embed = other.embed;
				return;
			case 2:
				this.pk = other.pk;
				return;
			default:
				throw new IllegalArgumentException();
		}
	}

	public void pcCopyFields(Object other, int fields[]) {
		EmbedOwner ownerObj = (EmbedOwner) other;
		// Both objects must have the very same StateManager; this identity check runs first, so
		// two unmanaged objects pass it and then fail with IllegalStateException.
		if (ownerObj.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(ownerObj, fields[i]);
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

	// An attached StateManager chooses its replacement and may return one other than sm; only an
	// unmanaged object takes sm as given.
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		} else {
			this.pcStateManager = sm;
		}
	}

	// Copying key fields into an object id is not supported by this class; both overloads throw
	// InternalException.
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	// Passes the IntId's value to the consumer as field 2 (pk) instead of writing the field
	// itself.
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
		IntId myOid = (IntId) oid;
		consumer.storeIntField(2 + pcInheritedFieldCount, myOid.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		IntId myOid = (IntId) oid;
		this.pk = myOid.getId();
	}

	// The key must be a String, or the cast throws ClassCastException.
	public Object pcNewObjectIdInstance(Object key) {
		return new IntId(EmbedOwner.class, (String) key);
	}

	public Object pcNewObjectIdInstance() {
		return new IntId(EmbedOwner.class, this.pk);
	}

	static {
		// The static arrays above are initialised before this block because they are declared
		// earlier; it registers them with the alias EmbedOwner and a prototype instance made by
		// the no-argument constructor.
		PCRegistry.register(
				EmbedOwner.class,
				pcFieldNames,
				pcFieldTypes,
				pcFieldFlags,
				pcPCSuperclass,
				"EmbedOwner",
				new EmbedOwner());
	}

	protected static final String pcGetbasic(EmbedOwner objEmbedOwner) {
		if (objEmbedOwner.pcStateManager == null) {
			return objEmbedOwner.basic;
		}
		// Reports the read to the StateManager, which may load the value, before the field is
		// returned.
		objEmbedOwner.pcStateManager.accessingField(0 + pcInheritedFieldCount);
		return objEmbedOwner.basic;
	}

	protected static final void pcSetbasic(EmbedOwner objEmbedOwner, String value) {
		if (objEmbedOwner.pcStateManager == null) {
			objEmbedOwner.basic = value;
			return;
		}
		// With a StateManager attached the field is not written here; the StateManager gets the
		// old and new values, and any write comes back through it.
		objEmbedOwner.pcStateManager.settingStringField(objEmbedOwner, 0 + pcInheritedFieldCount, objEmbedOwner.basic, value, 0);
	}

	protected static final EmbedValue pcGetembed(EmbedOwner objEmbedOwner) {
		if (objEmbedOwner.pcStateManager == null) {
			return objEmbedOwner.embed;
		}
		objEmbedOwner.pcStateManager.accessingField(1 + pcInheritedFieldCount);
		return objEmbedOwner.embed;
	}

	protected static final void pcSetembed(EmbedOwner objEmbedOwner, EmbedValue value) {
		if (objEmbedOwner.pcStateManager == null) {
			objEmbedOwner.embed = value;
			return;
		}
		objEmbedOwner.pcStateManager.settingObjectField(objEmbedOwner, 1 + pcInheritedFieldCount, objEmbedOwner.embed, value, 0);
	}

	protected static final int pcGetpk(EmbedOwner objEmbedOwner) {
		if (objEmbedOwner.pcStateManager == null) {
			return objEmbedOwner.pk;
		}
		objEmbedOwner.pcStateManager.accessingField(2 + pcInheritedFieldCount);
		return objEmbedOwner.pk;
	}

	protected static final void pcSetpk(EmbedOwner objEmbedOwner, int value) {
		if (objEmbedOwner.pcStateManager == null) {
			objEmbedOwner.pk = value;
			return;
		}
		objEmbedOwner.pcStateManager.settingIntField(objEmbedOwner, 2 + pcInheritedFieldCount, objEmbedOwner.pk, value, 0);
	}

	// Answers in three ways. A managed object defers to its StateManager. An unmanaged object
	// holding real detached state (not null or DESERIALIZED) is detached. Otherwise a non-zero key
	// counts as detached, so pk 7 gives TRUE, while pk 0 gives null, meaning undecided, because
	// pcisDetachedStateDefinitive is false.
	public java.lang.Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached()) {
				return java.lang.Boolean.TRUE;
			}
			return java.lang.Boolean.FALSE;
		}
		if (this.pcGetDetachedState() == null || this.pcGetDetachedState() == org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
			if (this.pk != 0) {
				return java.lang.Boolean.TRUE;
			}
			if (!this.pcisDetachedStateDefinitive()) {
				return null;
			}
			return java.lang.Boolean.FALSE;
		}
		return java.lang.Boolean.TRUE;
	}

	// Always false, so an unmanaged object with pk 0 and no detached state yields null rather than
	// FALSE.
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	// Stored as given; pcIsDetached treats both null and DESERIALIZED as having no detached state.
	public void pcSetDetachedState(Object detachedState) {
		this.pcDetachedState = detachedState;
	}
}
