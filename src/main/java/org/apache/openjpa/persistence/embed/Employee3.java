package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Employee :have a name Embedded in an customiza Name class.
 */

@Entity()
public class Employee3 implements PersistenceCapable {

    /**
     * Annotations sit on the fields, so JPA uses field access here. The public accessors still
     * route through the static pcGet/pcSet helpers so that reads and writes reach the state
     * manager.
     */
    @Id
    int empId;
    
    @ManyToOne
	@JoinColumn(name="dept_id")
    Department3 department;
    
    @Embedded
    EmployeeName3   name;
    
    
    public int getEmpId() {
        return pcGetempId(Employee3.this);
    }

    public void setEmpId(int empId) {
        pcSetempId(Employee3.this,empId);
    }

    public Department3 getDepartment() {
        return pcGetdepartment(Employee3.this);
    }

    public void setDepartment(Department3 department) {
        pcSetdepartment(Employee3.this,department);
    }

    public EmployeeName3 getName() {
        return pcGetname(Employee3.this);
    }

    public void setName(EmployeeName3 name) {
        pcSetname(Employee3.this,name);
    }


	private static final int pcInheritedFieldCount = 0;

	/**
	 * Alphabetical order fixes each index: department is 0, empId is 1 and name is 2.
	 * pcFieldTypes, pcFieldFlags, the switches and the key index in pcCopyKeyFieldsFromObjectId
	 * all depend on this order.
	 */
	private static String[] pcFieldNames = new String[] { "department", //$NON-NLS-1$
			"empId", //$NON-NLS-1$
			"name", //$NON-NLS-1$
	};

	/**
	 * empId is a primitive int, so it goes through the int variants of replace, provide, setting
	 * and store rather than the object variants.
	 */
	private static Class<?>[] pcFieldTypes = new Class[] { Department3.class, int.class, EmployeeName3.class, };

	/**
	 * One flag byte per field, in the same order as pcFieldNames.
	 */
	private static byte[] pcFieldFlags = new byte[] { 10, 26, 10, };

	private static Class<?> pcPCSuperclass = null;

	static {
		// The registered template instance comes from the no-argument constructor, which must stay
		// available.
		PCRegistry.register(Employee3.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Employee3", new Employee3());
	}

	/**
	 * Transient, so a serialized copy never carries the state manager.
	 */
	transient protected StateManager pcStateManager;

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields() {
		// Assigns the fields directly, so clearing never notifies a state manager; empId goes back
		// to 0.
		department = null;
		empId = 0;
		name = null;
	}


	/**
	 * Fields are cleared before the state manager is attached, and the key is copied last so the
	 * clear cannot wipe it. oid must be an IntId, or the cast throws ClassCastException.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		Employee3 result = new Employee3();

		if (clear) {
			result.pcClearFields();
		}

		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		Employee3 result = new Employee3();

		if (clear) {
			result.pcClearFields();
		}

		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		return pcFieldNames.length - pcInheritedFieldCount;
	}

	/**
	 * Managed field handler.
	 * 
	 * @param index The absolute enhanced index.
	 */
	public void pcReplaceField(int index) {
		// With no inherited fields this subtracts 0, so the absolute index equals the case label.
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();

		switch (index) {
		case 0:
			department = (Department3)pcStateManager.replaceObjectField(this, (pcInheritedFieldCount + 0));
			break;
		case 1:
			// Requires an attached state manager; with none this fails with a
			// NullPointerException.
			empId = pcStateManager.replaceIntField(this, (pcInheritedFieldCount + 1));
			break;
		case 2:
			name = (EmployeeName3)pcStateManager.replaceObjectField(this, (pcInheritedFieldCount + 2));
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			pcReplaceField(indices[i]);
		}
	}

	public void pcProvideField(int index) {
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();

		switch (index) {
		case 0:
			pcStateManager.providedObjectField(this, (pcInheritedFieldCount + 0), department);
			break;
		case 1:
			pcStateManager.providedIntField(this, (pcInheritedFieldCount + 1), empId);
			break;
		case 2:
			pcStateManager.providedObjectField(this, (pcInheritedFieldCount + 2), name);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			pcProvideField(indices[i]);
		}
	}

	/**
	 * Managed field copy implementation.
	 * 
	 * @param index
	 *            The absolute field index.
	 */
	protected void pcCopyField(Employee3 fromObject, int index) {
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();

		switch (index) {
		case 0:
			department = fromObject.department;
			break;
		case 1:
			empId = fromObject.empId;
			break;
		case 2:
			name = fromObject.name;
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcCopyFields(Object fromObject, int[] indices) {
		Employee3 pc = (Employee3) fromObject;
		// Both instances must share one non-null state manager. When both are null, the second
		// check throws IllegalStateException.
		if (pc.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();

		for (int i = 0; i < indices.length; i++) {
			pcCopyField(pc, indices[i]);
		}
	}

	/**
	 * Convenience method for getting the generic context for the entity.
	 */
	public Object pcGetGenericContext() {
		StateManager sm = pcStateManager;
		return (sm == null) ? null : sm.getGenericContext();
	}

	/**
	 * Convenience method for getting the JDOID for the entity.
	 */
	public Object pcFetchObjectId() {
		StateManager sm = pcStateManager;
		return (sm == null) ? null : sm.fetchObjectId();
	}

	/**
	 * Convenience method to check whether the instance has been marked to be
	 * deleted.
	 */
	public boolean pcIsDeleted() {
		StateManager sm = pcStateManager;
		return (sm == null) ? false : sm.isDeleted();
	}

	/**
	 * Convenience method determining whether the instance has unsaved changes.
	 */
	public boolean pcIsDirty() {
		StateManager sm = pcStateManager;
		if (sm != null) {
			// Lets the redefinition helper run its dirty check on the state manager before the
			// dirty flag is read.
			RedefinitionHelper.dirtyCheck(sm);
			return sm.isDirty();
		}
		return false;
	}

	/**
	 * Convenience method checking whether this instance has been marked new.
	 */
	public boolean pcIsNew() {
		StateManager sm = pcStateManager;
		return (sm == null) ? false : sm.isNew();
	}

	/**
	 * Convenience method checking whether this instance hasa already been
	 * persisted.
	 */
	public boolean pcIsPersistent() {
		StateManager sm = pcStateManager;
		return (sm == null) ? false : sm.isPersistent();
	}

	/**
	 * Convenience method determining whether the instance is transactional.
	 */
	public boolean pcIsTransactional() {
		StateManager sm = pcStateManager;
		return (sm == null) ? false : sm.isTransactional();
	}

	/**
	 * Convenience method checking whether this instance is in the process of
	 * being serialized or is being called within the loading childthread during
	 * serialization.
	 */
	public boolean pcSerializing() {
		StateManager sm = pcStateManager;
		return (sm == null) ? false : sm.serializing();
	}

	/**
	 * Mark this instance as being dirty.
	 * 
	 * @param replacing
	 *            Name of the setter method replacing the operation requiring
	 *            the dirty mark.
	 */
	public void pcDirty(String replacing) {
		StateManager sm = pcStateManager;
		if (sm != null) {
			sm.dirty(replacing);
		}
	}

	/**
	 * Get the associated state manager (may be null) highest-level call of this
	 * method for the PC class hierarchy has the responsibility for getting the
	 * state manager.
	 * 
	 * @return The state manager.
	 */
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	/**
	 * Returns the version of this instance.
	 */
	public Object pcGetVersion() {
		StateManager sm = pcStateManager;
		return (sm == null) ? null : sm.getVersion();
	}

	/**
	 * Associate the given marker with the provided state manager; only applies
	 * if there is no state manager associated yet. highest-level call of this
	 * method for the PC class hierarchy has the responsibility for choosing the
	 * winning state manager.
	 * 
	 * @param sm
	 *            A state manager.
	 */
	public void pcReplaceStateManager(StateManager sm) throws java.lang.SecurityException {
		// An existing state manager decides which manager wins; only an unmanaged instance takes
		// sm directly.
		if (pcStateManager != null) {
			pcStateManager = pcStateManager.replaceStateManager(sm);
		} else {
			pcStateManager = sm;
		}
	}

	/**
	 * Copying key fields into an object id is not supported for this type.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier sm, Object fieldMgr) {
		// Always throws; this type never writes its key fields into an object id.
		throw new InternalException();
	}

	/**
	 * Copying key fields into an object id is not supported for this type.
	 */
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	/**
	 * The key fields are the concern of the state manager, yet it can only
	 * copy them from itself, when the object-id that it also manages is a
	 * <type cref="FieldManager"/>; in the case where the key fields are taken
	 * from an instance of <type cref="IntId"/>, they need to be copied here.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
		IntId o = (IntId) oid;
		// The key is second from the end: 0 + (3 - 0 - 2) = 1, the index of empId. Adding or
		// reordering fields moves this index.
		fm.storeIntField(pcInheritedFieldCount + (pcFieldNames.length - pcInheritedFieldCount - 2), o.getId());		
	}

	/**
	 * The key fields are the concern of the state manager, yet it can only
	 * copy them from itself, when the object-id that it also manages is a
	 * <type cref="FieldManager"/>; in the case where the key fields are taken
	 * from an instance of <type cref="IntId"/>, they need to be copied here.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		IntId o = (IntId) oid;
		empId=o.getId();
	}

	public Object pcNewObjectIdInstance(Object o) {
		// o must be a String; any other type throws ClassCastException.
		return new IntId(Employee3.class,(String)o);
	}

	public Object pcNewObjectIdInstance() {
		// Reads empId directly, so no field access is reported to the state manager.
		return new IntId(Employee3.class, empId);
	}


	static final Department3 pcGetdepartment(Employee3 instance){
		// Without a state manager the raw field is returned and no access is reported.
		if(instance.pcStateManager==null)return instance.department;
		// Names are compared by reference, which matches because both sides are the same interned
		// literal. A name found in no slot yields pcFieldNames.length. department matches at slot
		// 0.
		int fieldIndex = pcInheritedFieldCount + ("department"== pcFieldNames[0] ? 0 : "department" == pcFieldNames[1] ? 1 : "department" == pcFieldNames[2] ? 2 : pcFieldNames.length); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	
		// Reported before the read so the state manager can load the field first.
		instance.pcStateManager.accessingField(fieldIndex);
		return instance.department;
	}

	static final void pcSetdepartment(Employee3 instance,Department3 value){
			if(instance.pcStateManager==null) instance.department=value;
			else {
				// When managed, the field is not assigned here; the state manager receives the old
				// and new values and carries out the write.
				Department3 oldValue=instance.department;
					instance.pcStateManager.settingObjectField(instance,
							pcInheritedFieldCount + ("department"== pcFieldNames[0] ? 0 : "department" == pcFieldNames[1] ? 1 : "department" == pcFieldNames[2] ? 2 : pcFieldNames.length), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							oldValue , value, 0);
			}
	}
	static final int pcGetempId(Employee3 instance){
		if(instance.pcStateManager==null)return instance.empId;
		// empId matches at slot 1.
		int fieldIndex = pcInheritedFieldCount + ("empId"== pcFieldNames[0] ? 0 : "empId" == pcFieldNames[1] ? 1 : "empId" == pcFieldNames[2] ? 2 : pcFieldNames.length); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	
		instance.pcStateManager.accessingField(fieldIndex);
		return instance.empId;
	}

	static final void pcSetempId(Employee3 instance,int value){
			if(instance.pcStateManager==null) instance.empId=value;
			else {
				int oldValue=instance.empId;
					// The int overload passes the primitive values without boxing them.
					instance.pcStateManager.settingIntField(instance,
							pcInheritedFieldCount + ("empId"== pcFieldNames[0] ? 0 : "empId" == pcFieldNames[1] ? 1 : "empId" == pcFieldNames[2] ? 2 : pcFieldNames.length), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							oldValue , value, 0);
			}
	}
	static final EmployeeName3 pcGetname(Employee3 instance){
		if(instance.pcStateManager==null)return instance.name;
		// name matches at slot 2, the last slot this chain tests.
		int fieldIndex = pcInheritedFieldCount + ("name"== pcFieldNames[0] ? 0 : "name" == pcFieldNames[1] ? 1 : "name" == pcFieldNames[2] ? 2 : pcFieldNames.length); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	
		instance.pcStateManager.accessingField(fieldIndex);
		return instance.name;
	}

	static final void pcSetname(Employee3 instance,EmployeeName3 value){
			if(instance.pcStateManager==null) instance.name=value;
			else {
				EmployeeName3 oldValue=instance.name;
					instance.pcStateManager.settingObjectField(instance,
							pcInheritedFieldCount + ("name"== pcFieldNames[0] ? 0 : "name" == pcFieldNames[1] ? 1 : "name" == pcFieldNames[2] ? 2 : pcFieldNames.length), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							oldValue , value, 0);
			}
	}


	@Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE:Boolean.FALSE;
        
        // Any detached state other than the DESERIALIZED marker means the instance was detached.
        if (pcGetDetachedState()!= null && pcGetDetachedState() != DESERIALIZED)
            return Boolean.TRUE;
        
        // pcisDetachedStateDefinitive always returns false, so this returns null: the instance
        // alone cannot decide whether it is detached.
        return pcisDetachedStateDefinitive() ? Boolean.FALSE:null;
    }

    private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	/* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetDetachedState()
     */
    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcSetDetachedState(java.lang.Object)
     */
    @Override
    public void pcSetDetachedState(Object state) {
        pcDetachedState=state;
        
    }

    /**
     * Transient, so default Java serialization does not write the detached state.
     */
    private transient  Object pcDetachedState;
    
}
