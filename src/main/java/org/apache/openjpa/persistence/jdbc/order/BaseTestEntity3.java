/*
 * Holds an int key and three collections of BaseTestElement3 (two lists and a set), and passes
 * reads and writes made through its accessors to an attached StateManager when present. Fields are
 * numbered by position in pcFieldNames (collelems 0, id 1, m2melems 2, one2Melems 3), which
 * differs from declaration order, and every switch and static accessor must agree with it. The
 * static initializer registers that metadata under the alias BaseTestTableEntity. Identity is an
 * IntId built from id, and detachment is judged partly by whether id is non-zero.
 */
package org.apache.openjpa.persistence.jdbc.order;

import java.util.List;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

public class BaseTestEntity3 implements PersistenceCapable {

	/**
	 * Field number 1 and the only key; pcNewObjectIdInstance and pcIsDetached both read it.
	 */
	private int id;

	/**
	 * Field numbers 3, 2 and 0 for these three collections, set by their places in pcFieldNames
	 * rather than by this declaration order.
	 */
	private List<BaseTestElement3> one2Melems;
	private List<BaseTestElement3> m2melems;
	private Set<BaseTestElement3> collelems;

	/**
	 * Zero because pcPCSuperclass is null, so field numbers equal positions in pcFieldNames.
	 */
	private static int pcInheritedFieldCount = 0;
	private static String[] pcFieldNames = null;
	private static Class[] pcFieldTypes = null;
	private static byte[] pcFieldFlags = null;
	private static Class pcPCSuperclass = null;
	/**
	 * Null means unmanaged; transient, so it is skipped by Java serialization along with
	 * pcDetachedState.
	 */
	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;

	static {
		// Names appear in alphabetical order and the position becomes the field number, so id sits
		// at 1 although it is declared first.
		pcFieldNames = new String[] { "collelems", "id", "m2melems",
				"one2Melems" };
		// Integer.TYPE is int.class, matching the primitive id; the collection types are recorded
		// as raw Set and List.
		pcFieldTypes = new Class[] { Set.class, Integer.TYPE, List.class,
				List.class };
		pcFieldFlags = new byte[] { 5, 26, 5, 5 };
		pcPCSuperclass = null;
		// The alias passed here differs from the class name; the prototype instance is built
		// during class initialization, so the no-arg constructor must not depend on anything set
		// later.
		PCRegistry.register(BaseTestEntity3.class, pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "BaseTestTableEntity",
				new BaseTestEntity3());
	}

	/**
	 * Each public accessor delegates to a static helper. Example: setOne2Melems on a managed
	 * instance passes field number 3, the old list and the new list to settingObjectField.
	 */
	public void setOne2Melems(List<BaseTestElement3> one2Melems) {
		pcSetone2Melems(this, one2Melems);
	}

	public List<BaseTestElement3> getOne2Melems() {
		return pcGetone2Melems(this);
	}

	public void setCollelems(Set<BaseTestElement3> collelems) {
		pcSetcollelems(this, collelems);
	}

	public Set<BaseTestElement3> getCollelems() {
		return pcGetcollelems(this);
	}

	public void setM2melems(List<BaseTestElement3> m2melems) {
		pcSetm2melems(this, m2melems);
	}

	public List<BaseTestElement3> getM2melems() {
		return pcGetm2melems(this);
	}

	public void setId(int id) {
		pcSetid(this, id);
	}

	public int getId() {
		return pcGetid(this);
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets all four fields to null or 0; pcNewInstance calls it only when clear is true.
	 */
	protected void pcClearFields() {
		this.collelems = null;
		this.id = 0;
		this.m2melems = null;
		this.one2Melems = null;
	}

	/**
	 * Clearing comes before the key copy, since the reverse order would zero id again; oid must be
	 * an IntId.
	 */
	public PersistenceCapable pcNewInstance(StateManager pcStateManager,
			Object oid, boolean clear) {
		BaseTestEntity3 var = new BaseTestEntity3();
		if (clear) {
			var.pcClearFields();
		}
		var.pcStateManager = pcStateManager;
		var.pcCopyKeyFieldsFromObjectId(oid);
		return var;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager,
			boolean clear) {
		BaseTestEntity3 var = new BaseTestEntity3();
		if (clear) {
			var.pcClearFields();
		}
		var.pcStateManager = pcStateManager;
		return var;
	}

	/**
	 * Must equal the length of pcFieldNames; numbers 4 and above reach IllegalArgumentException.
	 */
	protected static int pcGetManagedFieldCount() {
		return 4;
	}

	/**
	 * Overwrites one field with the manager's value, so a manager must be attached. Example:
	 * fieldNumber 2 gives listIndex 2, and m2melems takes the manager's value cast to raw List; a
	 * value of another type throws ClassCastException.
	 */
	public void pcReplaceField(int fieldNumber) {
		int listIndex = fieldNumber - pcInheritedFieldCount;
		if (listIndex < 0) {
			throw new IllegalArgumentException();
		}
		switch (listIndex) {
		case 0:
			this.collelems = (Set) pcStateManager.replaceObjectField(this,
					fieldNumber);
			return;
		case 1:
			this.id = pcStateManager.replaceIntField(this, fieldNumber);
			return;
		case 2:
			this.m2melems = (List) pcStateManager
					.replaceObjectField(this, fieldNumber);
			return;
		case 3:
			this.one2Melems = (List) pcStateManager.replaceObjectField(this,
					fieldNumber);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] fieldNumbers) {
		for (int i = 0; i < fieldNumbers.length; i++) {
			pcReplaceField(fieldNumbers[i]);
		}
	}

	/**
	 * Hands each field's current value to the manager without changing the field.
	 */
	public void pcProvideField(int fieldNumber) {
		int listIndex = fieldNumber - pcInheritedFieldCount;
		if (listIndex < 0) {
			throw new IllegalArgumentException();
		}
		switch (listIndex) {
		case 0:
			pcStateManager.providedObjectField(this, fieldNumber, this.collelems);
			return;
		case 1:
			pcStateManager.providedIntField(this, fieldNumber, this.id);
			return;
		case 2:
			pcStateManager
					.providedObjectField(this, fieldNumber, this.m2melems);
			return;
		case 3:
			pcStateManager.providedObjectField(this, fieldNumber,
					this.one2Melems);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fieldNumbers) {
		for (int i = 0; i < fieldNumbers.length; i++) {
			pcProvideField(fieldNumbers[i]);
		}
	}

	/**
	 * Copies references only, so after a copy both instances share the same collection objects.
	 */
	protected void pcCopyField(BaseTestEntity3 objTemp, int fieldNumber) {
		int listIndex = fieldNumber - pcInheritedFieldCount;
		if (listIndex < 0) {
			throw new IllegalArgumentException();
		}
		switch (listIndex) {
		case 0:
			this.collelems = objTemp.collelems;

			return;
		case 1:
			this.id = objTemp.id;

			return;
		case 2:
			this.m2melems = objTemp.m2melems;

			return;
		case 3:
			this.one2Melems = objTemp.one2Melems;

			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Both instances must share one non-null manager; a mismatch throws IllegalArgumentException
	 * before the null check can run.
	 */
	public void pcCopyFields(Object objTemp, int[] fieldNumbers) {
		BaseTestEntity3 objCasted = (BaseTestEntity3) objTemp;
		if (objCasted.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			pcCopyField(objCasted, fieldNumbers[i]);
		}
	}

	public Object pcGetGenericContext() {
		return this.pcStateManager == null ? null : this.pcStateManager
				.getGenericContext();
	}

	public Object pcFetchObjectId() {
		return this.pcStateManager == null ? null : this.pcStateManager
				.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		return this.pcStateManager == null ? false : this.pcStateManager
				.isDeleted();
	}

	/**
	 * RedefinitionHelper.dirtyCheck is given the manager before isDirty is asked.
	 */
	public boolean pcIsDirty() {
		if (this.pcStateManager == null) {
			return false;
		}
		StateManager sm = this.pcStateManager;
		RedefinitionHelper.dirtyCheck (sm);
		return sm.isDirty();
	}

	public boolean pcIsNew() {
		return this.pcStateManager == null ? false : this.pcStateManager
				.isNew();
	}

	public boolean pcIsPersistent() {
		return this.pcStateManager == null ? false : this.pcStateManager
				.isPersistent();
	}

	public boolean pcIsTransactional() {
		return this.pcStateManager == null ? false : this.pcStateManager
				.isTransactional();
	}

	public boolean pcSerializing() {
		return this.pcStateManager == null ? false : this.pcStateManager
				.serializing();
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
		return this.pcStateManager == null ? null : this.pcStateManager
				.getVersion();
	}

	/**
	 * An attached manager decides its replacement through replaceStateManager; the argument is
	 * stored directly only when none is attached.
	 */
	public void pcReplaceStateManager(StateManager sm)
			throws SecurityException {
		if (this.pcStateManager != null) {
			StateManager old = this.pcStateManager;
			this.pcStateManager = old.replaceStateManager(sm);
			return;
		}
		this.pcStateManager = sm;
	}

	/**
	 * Both overloads throw InternalException, so key values leave this instance only through
	 * pcNewObjectIdInstance.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier preDbFieldSupplier,
			Object obj) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object obj) {
		throw new InternalException();
	}

	/**
	 * Sends the IntId's value to the consumer as field 1 rather than assigning id; a non-IntId
	 * argument throws ClassCastException.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer store, Object objTemp) {
		IntId oid = (IntId) objTemp;
		int listindex = 1 + pcInheritedFieldCount;
		store.storeIntField(listindex, oid.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object objTemp) {
		this.id = ((IntId) objTemp).getId();
	}

	/**
	 * The argument is cast to String, so any other type throws ClassCastException.
	 */
	public Object pcNewObjectIdInstance(Object objTemp) {
		return new IntId(BaseTestEntity3.class, ((String) objTemp));
	}

	public Object pcNewObjectIdInstance() {
		return new IntId(BaseTestEntity3.class, this.id);
	}

	/**
	 * With a manager, accessingField(0) runs before the read, so the returned set is whatever
	 * collelems holds after the manager has seen the access.
	 */
	private static final Set pcGetcollelems(BaseTestEntity3 obj) {
		if (obj.pcStateManager == null) {
			return obj.collelems;
		}
		int listIndex = 0 + pcInheritedFieldCount;
		obj.pcStateManager.accessingField(listIndex);
		return obj.collelems;
	}

	/**
	 * When managed, the field is not assigned here; the manager receives field number 0 with the
	 * old and new sets and is responsible for any write.
	 */
	private static final void pcSetcollelems(BaseTestEntity3 prmObj,
			Set prmFldValue) {
		if (prmObj.pcStateManager == null) {
			prmObj.collelems = prmFldValue;
			return;
		}
		prmObj.pcStateManager.settingObjectField(prmObj, 0
				+ pcInheritedFieldCount, prmObj.collelems, prmFldValue, 0);
	}

	private static final int pcGetid(BaseTestEntity3 obj) {
		if (obj.pcStateManager == null) {
			return obj.id;
		}
		int listIndex = 1 + pcInheritedFieldCount;
		obj.pcStateManager.accessingField(listIndex);
		return obj.id;
	}

	private static final void pcSetid(BaseTestEntity3 prmObj, int prmFldValue) {
		if (prmObj.pcStateManager == null) {
			prmObj.id = prmFldValue;
			return;
		}
		prmObj.pcStateManager.settingIntField(prmObj,
				1 + pcInheritedFieldCount, prmObj.id, prmFldValue, 0);
	}

	private static final List pcGetm2melems(BaseTestEntity3 obj) {
		if (obj.pcStateManager == null) {
			return obj.m2melems;
		}
		int listIndex = 2 + pcInheritedFieldCount;
		obj.pcStateManager.accessingField(listIndex);
		return obj.m2melems;
	}

	private static final void pcSetm2melems(BaseTestEntity3 prmObj,
			List prmFldValue) {
		if (prmObj.pcStateManager == null) {
			prmObj.m2melems = prmFldValue;
			return;
		}
		prmObj.pcStateManager.settingObjectField(prmObj, 2
				+ pcInheritedFieldCount, prmObj.m2melems, prmFldValue, 0);
	}

	private static final List pcGetone2Melems(BaseTestEntity3 obj) {
		if (obj.pcStateManager == null) {
			return obj.one2Melems;
		}
		int listIndex = 3 + pcInheritedFieldCount;
		obj.pcStateManager.accessingField(listIndex);
		return obj.one2Melems;
	}

	private static final void pcSetone2Melems(BaseTestEntity3 prmObj,
			List prmFldValue) {
		if (prmObj.pcStateManager == null) {
			prmObj.one2Melems = prmFldValue;
			return;
		}
		prmObj.pcStateManager.settingObjectField(prmObj, 3
				+ pcInheritedFieldCount, prmObj.one2Melems, prmFldValue, 0);
	}

	/**
	 * Without a manager or detached state, a non-zero id counts as detached. Example: id 7 returns
	 * TRUE; id 0 falls through, and since pcisDetachedStateDefinitive always returns false the
	 * answer is null, meaning unknown.
	 */
	public Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached()) {
				return Boolean.TRUE;
			}
			return Boolean.FALSE;
		}
		if ((pcGetDetachedState() != null)
				&& (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
			return Boolean.TRUE;
		}
		if (this.id != 0) {
			return Boolean.TRUE;
		}
		if (pcisDetachedStateDefinitive()) {
			return Boolean.FALSE;
		}
		return null;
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

}
