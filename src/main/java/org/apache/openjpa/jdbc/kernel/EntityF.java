/*
 * Maps a JPA entity with an int key and a one-to-many list of EntityG, implementing OpenJPA's
 * PersistenceCapable contract by hand. Public getters and setters delegate to private static pc
 * accessors. These touch the field directly when no StateManager is attached and otherwise report
 * to it by field index, with id at 0 and listG at 1 as in pcFieldNames. A static initializer
 * registers the field names, types and flags in PCRegistry at class load. The StateManager moves
 * values in and out through pcReplaceField and pcProvideField.
 */
package org.apache.openjpa.jdbc.kernel;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;

import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class EntityF implements PersistenceCapable {

	@Id
	private int id;
	
	/**
	 * The relationship is owned by the entityF property on EntityG, and every cascade type
	 * applies, so operations on this entity carry through to the listed EntityG objects.
	 */
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "entityF")
	private List<EntityG> listG;

	/**
	 * Goes through pcGetlistG so that an attached StateManager is told about the access first.
	 */
	public List<EntityG> getListG() {
		return pcGetlistG(this);
	}

	public void setListG(final List<EntityG> listE) {
		pcSetlistG(this, listE);
	}
	
	public int getId() {
		return pcGetid(this);
	}

	public void setId(final int id) {
		pcSetid(this, id);
	}
	@Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets id to 0 and listG to null; listG has no initializer, so it is null on a new instance
	 * either way.
	 */
	protected void pcClearFields() {
		this.id = 0;
		this.listG = null;
	}

	/**
	 * Fills id from oid after binding sm; oid must be an IntId or the cast throws
	 * ClassCastException.
	 */
	@Override
	public PersistenceCapable pcNewInstance(final StateManager sm,
			final Object oid, final boolean clear) {
		final EntityF result = new EntityF();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	/**
	 * Leaves id at 0; callers that need a key must supply it through a state manager or setter
	 * afterward.
	 */
	@Override
	public PersistenceCapable pcNewInstance(final StateManager sm,
			final boolean clear) {
		final EntityF result = new EntityF();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	/**
	 * Zero because there is no persistent superclass, so field index and local position coincide.
	 */
	private static int pcInheritedFieldCount = 0;

	/**
	 * Position in this array is the field index used by every switch and accessor here;
	 * pcFieldTypes and pcFieldFlags follow the same order.
	 */
	private static String[] pcFieldNames = new String[] { "id", "listG" };

	private static Class[] pcFieldTypes = new Class[] { Integer.TYPE, List.class };

	private static byte[] pcFieldFlags = new byte[] { 26, 5 };

	private static Class pcPCSuperclass = null;

	static {
		PCRegistry.register(EntityF.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
				pcPCSuperclass, "EntityF", new EntityF());
	}

	/**
	 * Equals the number of entries in pcFieldNames.
	 */
	protected static int pcGetManagedFieldCount() {
		return 2;
	}

	/**
	 * Requires an attached StateManager. Index 1 takes the value from replaceObjectField and casts
	 * it to List; anything outside 0 to 1 throws IllegalArgumentException.
	 */
	@Override
	public void pcReplaceField(final int index) {
		final int field = index - pcInheritedFieldCount;
		if (field < 0) {
			throw new IllegalArgumentException();
		}
		switch (field) {
		case 0:
			this.id = this.pcStateManager.replaceIntField(this, index);
			return;
		case 1:
			this.listG = (List) this.pcStateManager.replaceObjectField(this, index);
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Processes indices in order; an invalid one throws after the earlier ones are already
	 * replaced.
	 */
	@Override
	public void pcReplaceFields(final int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			pcReplaceField(indices[i]);
		}
	}

	/**
	 * Sends the current id or listG value to the StateManager, with the same index rules as
	 * pcReplaceField.
	 */
	@Override
	public void pcProvideField(final int index) {
		final int field = index - pcInheritedFieldCount;
		if (field < 0) {
			throw new IllegalArgumentException();
		}
		switch (field) {
		case 0:
			this.pcStateManager.providedIntField(this, index, this.id);
			return;
		case 1:
			this.pcStateManager.providedObjectField(this, index, this.listG);
			return;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public void pcProvideFields(final int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			pcProvideField(indices[i]);
		}
	}

	/**
	 * Copies the list by reference, so both instances then share one List object.
	 */
	protected void pcCopyField(final EntityF that, final int index) {
		final int field = index - pcInheritedFieldCount;
		if (field < 0) {
			throw new IllegalArgumentException();
		}
		switch (field) {
		case 0:
			this.id = that.id;
			return;
		case 1:
			this.listG = that.listG;
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Needs both instances under the same non-null manager: mismatched managers throw
	 * IllegalArgumentException, and two null managers throw IllegalStateException.
	 */
	@Override
	public void pcCopyFields(final Object fromObject, final int[] indices) {
		final EntityF that = (EntityF) fromObject;
		if (that.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < indices.length; i++) {
			pcCopyField(that, indices[i]);
		}
	}

	/**
	 * Unmanaged instances answer null or false here and in the state queries that follow.
	 */
	@Override
	public Object pcGetGenericContext() {
		return (this.pcStateManager == null) ? null : this.pcStateManager
				.getGenericContext();
	}

	@Override
	public Object pcFetchObjectId() {
		return (this.pcStateManager == null) ? null : this.pcStateManager
				.fetchObjectId();
	}

	@Override
	public boolean pcIsDeleted() {
		return (this.pcStateManager == null) ? false : this.pcStateManager
				.isDeleted();
	}

	/**
	 * Runs RedefinitionHelper.dirtyCheck on the manager before reading its dirty flag.
	 */
	@Override
	public boolean pcIsDirty() {
		if (this.pcStateManager == null) {
			return false;
		}
		final StateManager sm = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	@Override
	public boolean pcIsNew() {
		return (this.pcStateManager == null) ? false : this.pcStateManager
				.isNew();
	}

	@Override
	public boolean pcIsPersistent() {
		return (this.pcStateManager == null) ? false : this.pcStateManager
				.isPersistent();
	}

	@Override
	public boolean pcIsTransactional() {
		return (this.pcStateManager == null) ? false : this.pcStateManager
				.isTransactional();
	}

	@Override
	public boolean pcSerializing() {
		return (this.pcStateManager == null) ? false : this.pcStateManager
				.serializing();
	}

	@Override
	public void pcDirty(final String fieldName) {
		if (this.pcStateManager == null) {
			return;
		}
		this.pcStateManager.dirty(fieldName);
	}

	@Override
	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	@Override
	public Object pcGetVersion() {
		return (this.pcStateManager == null) ? null : this.pcStateManager
				.getVersion();
	}

	/**
	 * Transient, so Java serialization does not write it; null marks the unmanaged case.
	 */
	protected transient StateManager pcStateManager;

	/**
	 * An existing manager's replaceStateManager result is kept; with none attached, sm is stored
	 * directly.
	 */
	@Override
	public void pcReplaceStateManager(final StateManager sm) throws SecurityException {
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		} else {
			this.pcStateManager = sm;
		}
	}

	/**
	 * Copying key fields into an existing id is not supported; both overloads throw
	 * InternalException.
	 */
	@Override
	public void pcCopyKeyFieldsToObjectId(final FieldSupplier supplier,
			final Object oid) {
		throw new InternalException();
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(final Object oid) {
		throw new InternalException();
	}

	/**
	 * Stores the key under index 0, where id sits in this class.
	 */
	@Override
	public void pcCopyKeyFieldsFromObjectId(final FieldConsumer consumer,
			final Object oid) {
		final IntId o = (IntId) oid;
		consumer.storeIntField(pcInheritedFieldCount + 0, o.getId());
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(final Object oid) {
		final IntId o = (IntId) oid;
		this.id = o.getId();
	}

	/**
	 * Parses the key from a string; oid must be a String.
	 */
	@Override
	public Object pcNewObjectIdInstance(final Object oid) {
		return new IntId(EntityF.class, (String) oid);
	}

	@Override
	public Object pcNewObjectIdInstance() {
		return new IntId(EntityF.class, this.id);
	}

	/**
	 * With a manager attached, accessingField(0) is called before id is read.
	 */
	private static final int pcGetid(final EntityF instance) {
		if (instance.pcStateManager == null) {
			return instance.id;
		}
		final int field = pcInheritedFieldCount + 0;
		instance.pcStateManager.accessingField(field);
		return instance.id;
	}

	/**
	 * When managed, id is not assigned here; only settingIntField receives the old and new values.
	 */
	private static final void pcSetid(final EntityF instance, final int val) {
		if (instance.pcStateManager == null) {
			instance.id = val;
		} else {
			instance.pcStateManager.settingIntField(instance,
					pcInheritedFieldCount + 0, instance.id, val, 0);
		}
	}

	/**
	 * Same pattern for listG at index 1.
	 */
	private static final List pcGetlistG(final EntityF instance) {
		if (instance.pcStateManager == null) {
			return instance.listG;
		}
		final int field = pcInheritedFieldCount + 1;
		instance.pcStateManager.accessingField(field);
		return instance.listG;
	}

	private static final void pcSetlistG(final EntityF instance, final List val) {
		if (instance.pcStateManager == null) {
			instance.listG = val;
		} else {
			instance.pcStateManager.settingObjectField(instance,
					pcInheritedFieldCount + 1, instance.listG, val, 0);
		}
	}

	/**
	 * A manager decides outright. When unmanaged, a stored detached state other than DESERIALIZED
	 * means TRUE; otherwise the result is null, because pcisDetachedStateDefinitive returns false.
	 */
	@Override
	public Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			return (this.pcStateManager.isDetached()) ? Boolean.TRUE
					: Boolean.FALSE;
		}
		if (pcGetDetachedState() != null
				&& pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		}
		return (pcisDetachedStateDefinitive()) ? Boolean.FALSE : null;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	/**
	 * Transient; read and written only through the accessors below.
	 */
	private transient Object pcDetachedState;

	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	public void pcSetDetachedState(final Object state) {
		this.pcDetachedState = state;
	}
}
