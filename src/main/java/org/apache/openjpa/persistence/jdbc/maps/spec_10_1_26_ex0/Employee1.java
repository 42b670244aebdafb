/*
 * Maps an employee row of table T6E1 with an int key and a many-to-one link to Department1, and
 * routes reads and writes made through its accessors to an attached StateManager when one is set.
 * Both managed fields are numbered by their position in pcFieldNames (department 0, empId 1) plus
 * pcInheritedFieldCount, and the replace, provide, copy and accessor methods all switch on that
 * same number. With no state manager the accessors touch the fields directly and the status
 * queries answer false or null. Key values move between empId and IntId identity objects.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_26_ex0;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "T6E1")
public class Employee1 
implements PersistenceCapable {
	/**
	 * Zero because pcPCSuperclass is null; it is added to every local index, so here field numbers
	 * equal positions in pcFieldNames.
	 */
	private static int pcInheritedFieldCount = 0;
	private static String[] pcFieldNames = null;
	private static Class[] pcFieldTypes = null;
	private static byte[] pcFieldFlags = null;
	private static Class pcPCSuperclass = null;
	/**
	 * A null value means the instance is unmanaged, and almost every method below branches on it;
	 * transient, so Java serialization leaves it out.
	 */
	protected transient StateManager pcStateManager;
	/**
	 * Only pcIsDetached reads this, and it treats any value other than null or
	 * PersistenceCapable.DESERIALIZED as proof of detachment.
	 */
	private transient Object pcDetachedState;
	@Id 
	int empId;
	@ManyToOne 
	@JoinColumn(name="dept_id")
	 Department1 department;

	static {
		// The array position is the field number used by every switch below, so reordering these
		// names without changing the cases swaps department and empId.
		pcFieldNames = new String[]{ "department", "empId" };
		pcFieldTypes = new Class[]{ Department1.class, int.class };
		pcFieldFlags = new byte[]{ 10, 26 };
		pcPCSuperclass = null;
		// Runs once at class initialization and passes a prototype built with the no-arg
		// constructor, so that constructor must work while the static block is still running.
		PCRegistry.register(Employee1.class, pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "Employee1", new Employee1());
	}

	public int getEmpId() {
		return pcGetempId(this);
	}
	public void setEmpId(int empId) {
		pcSetempId(this, empId);
	}
	public  Department1 getDepartment() {
		return pcGetdepartment(this);
	}
	public void setDepartment(Department1 department) {
		pcSetdepartment(this, department);
	}
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}
	/**
	 * Resets both fields to Java defaults; pcNewInstance calls it only when clear is true.
	 */
	protected void pcClearFields() {
		department = null;
		empId = 0;
	}
	/**
	 * Clearing happens before the key copy, because the reverse order would reset empId to 0
	 * again; oid must be an IntId or the copy throws ClassCastException.
	 */
	public PersistenceCapable pcNewInstance(StateManager pcStateManager,
			Object oid, boolean clear) {
		Employee1 var = new Employee1();
		if (clear) {
			var.pcClearFields();
		}
		var.pcStateManager = pcStateManager;
		var.pcCopyKeyFieldsFromObjectId(oid);
		return var;
	}
	public PersistenceCapable pcNewInstance(StateManager pcStateManager,
			boolean clear) {
		Employee1 var = new Employee1();
		if (clear) {
			var.pcClearFields();
		}
		var.pcStateManager = pcStateManager;
		return var;
	}
	/**
	 * Must equal the length of pcFieldNames, or field numbers past the end would reach the
	 * IllegalArgumentException branches.
	 */
	protected static int pcGetManagedFieldCount() {
		return 2;
	}
	/**
	 * Pulls a new value from the manager into one field, so a manager must be attached. Example:
	 * fieldNumber 1 gives listIndex 1 and empId = replaceIntField(this, 1); a negative number or
	 * one above 1 throws IllegalArgumentException.
	 */
	public void pcReplaceField(int fieldNumber) {
		int listIndex = fieldNumber - pcInheritedFieldCount;
		if (listIndex < 0) {
			throw new IllegalArgumentException();
		}
		switch (listIndex) {
		case 0:
			department =  (Department1) pcStateManager.replaceObjectField(this,
					fieldNumber);
			return;
		case 1:
			empId = pcStateManager.replaceIntField(this, fieldNumber);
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
	 * The reverse of pcReplaceField: hands the field's current value to the manager instead of
	 * overwriting it.
	 */
	public void pcProvideField(int fieldNumber) {
		int listIndex = fieldNumber - pcInheritedFieldCount;
		if (listIndex < 0) {
			throw new IllegalArgumentException();
		}
		switch (listIndex) {
		case 0:
			pcStateManager.providedObjectField(this, fieldNumber, department);
			return;
		case 1:
			pcStateManager.providedIntField(this, fieldNumber, empId);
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
	 * Copies the raw field from objTemp without telling any manager.
	 */
	protected void pcCopyField(Employee1 objTemp, int fieldNumber) {
		int listIndex = fieldNumber - pcInheritedFieldCount;
		if (listIndex < 0) {
			throw new IllegalArgumentException();
		}
		switch (listIndex) {
		case 0:
			department = objTemp.department;

			return;
		case 1:
			empId = objTemp.empId;

			return;
		}
		throw new IllegalArgumentException();
	}
	/**
	 * Both instances must share one manager and it must be non-null; the checks run in that order,
	 * so two unmanaged instances pass the first and fail with IllegalStateException.
	 */
	public void pcCopyFields(Object objTemp, int[] fieldNumbers) {
		Employee1 objCasted = (Employee1) objTemp;
		if (objCasted.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			pcCopyField(objCasted, fieldNumbers[i]);
		}
	}
	public Object pcGetGenericContext() {
		return (pcStateManager == null) ? null
				: pcStateManager.getGenericContext();
	}
	public Object pcFetchObjectId() {
		return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
	}
	public boolean pcIsDeleted() {
		return (pcStateManager == null) ? false : pcStateManager.isDeleted();
	}
	/**
	 * RedefinitionHelper.dirtyCheck is given the manager before isDirty is asked.
	 */
	public boolean pcIsDirty() {
		if (pcStateManager == null) {
			return false;
		}
		StateManager sm = pcStateManager;
		RedefinitionHelper.dirtyCheck (sm);
		return sm.isDirty();
	}
	public boolean pcIsNew() {
		return (pcStateManager == null) ? false : pcStateManager.isNew();
	}
	public boolean pcIsPersistent() {
		return (pcStateManager == null) ? false : pcStateManager.isPersistent();
	}
	public boolean pcIsTransactional() {
		return (pcStateManager == null) ? false : pcStateManager
				.isTransactional();
	}
	public boolean pcSerializing() {
		return (pcStateManager == null) ? false : pcStateManager.serializing();
	}
	public void pcDirty(String fieldName) {
		if (pcStateManager == null) {
			return;
		}
		pcStateManager.dirty(fieldName);
	}
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}
	public Object pcGetVersion() {
		return (pcStateManager == null) ? null : pcStateManager.getVersion();
	}
	/**
	 * An attached manager picks its own successor through replaceStateManager; the argument is
	 * stored as is only when none is attached.
	 */
	public void pcReplaceStateManager(StateManager sm)
			throws SecurityException {
		if (pcStateManager != null) {
			StateManager old = pcStateManager;
			pcStateManager = old.replaceStateManager(sm);
			return;
		}
		pcStateManager = sm;
	}
	/**
	 * Both overloads throw InternalException, so in this class key values leave the instance only
	 * through pcNewObjectIdInstance.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier preDbFieldSupplier,
			Object obj) {
		throw new InternalException();
	}
	public void pcCopyKeyFieldsToObjectId(Object obj) {
		throw new InternalException();
	}
	/**
	 * Hands the IntId's value to the consumer as field 1 instead of writing empId directly.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer store, Object objTemp) {
		IntId oid = (IntId) objTemp;
		int listindex = 1 + pcInheritedFieldCount;
		store.storeIntField(listindex, oid.getId());
	}
	public void pcCopyKeyFieldsFromObjectId(Object objTemp) {
		empId = ((IntId) objTemp).getId();
	}
	/**
	 * The argument must be a String; any other type throws ClassCastException.
	 */
	public Object pcNewObjectIdInstance(Object objTemp) {
		return (new IntId(Employee1.class, (String) objTemp));
	}
	public Object pcNewObjectIdInstance() {
		return (new IntId(Employee1.class, this.empId));
	}
	/**
	 * With a manager, accessingField runs before the read so the manager sees the access first;
	 * the returned value is whatever department holds after that call.
	 */
	final static Department1 pcGetdepartment(Employee1 obj) {
		if (obj.pcStateManager == null) {
			return obj.department;
		}
		int listIndex = 0 + pcInheritedFieldCount;
		obj.pcStateManager.accessingField(listIndex);
		return obj.department;
	}
	/**
	 * With a manager attached this method never assigns the field; the manager gets field number 0
	 * with the old and new values, and the field changes only if the manager writes it back.
	 */
	final static void pcSetdepartment(Employee1 prmObj, Department1 prmFldValue) {
		if (prmObj.pcStateManager == null) {
			prmObj.department = prmFldValue;
			return;
		}
		prmObj.pcStateManager.settingObjectField(prmObj,
				0 + pcInheritedFieldCount, prmObj.department, prmFldValue, 0);
	}
	final static int pcGetempId(Employee1 obj) {
		if (obj.pcStateManager == null) {
			return obj.empId;
		}
		int listIndex = 1 + pcInheritedFieldCount;
		obj.pcStateManager.accessingField(listIndex);
		return obj.empId;
	}
	final static void pcSetempId(Employee1 prmObj, int prmFldValue) {
		if (prmObj.pcStateManager == null) {
			prmObj.empId = prmFldValue;
			return;
		}
		prmObj.pcStateManager.settingIntField(prmObj,
				1 + pcInheritedFieldCount, prmObj.empId, prmFldValue, 0);
	}
	/**
	 * Answers TRUE, FALSE or null for unknown. pcisDetachedStateDefinitive always returns false,
	 * so with no manager the result is never FALSE: a null or DESERIALIZED detached state yields
	 * null.
	 */
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached()) {
				return Boolean.TRUE;
			}
			return Boolean.FALSE;
		}
		if ((pcGetDetachedState() != null)
				&& (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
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
