package org.apache.openjpa.persistence.embed;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;

import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

/**
 * <p>
 * Employee - an entity inside which a composite primary key class,
 * EmployeePK2, is embedded.
 * </p>
 */
@Entity()

public class Employee2 implements PersistenceCapable {

     /**
      * The mapping annotations sit on the getters below rather than on these fields, so JPA uses
      * property access here. The pcget/pcset pairs read and write the raw fields without involving
      * the state manager.
      */
     EmployeePK2 empPK;


     Department2 department;

	protected EmployeePK2 pcgetEmpPK() {
		return empPK;
	}

	protected void pcsetEmpPK(EmployeePK2 empPK) {
		this.empPK = empPK;
	}

	protected Department2 pcgetDepartment() {
		return department;
	}

	protected void pcsetDepartment(Department2 department) {
		this.department = department;
	}

    public Employee2()
    {
    }

    public Employee2(String name,Date bDate){
        empPK=new EmployeePK2(name,bDate);
        
    }
    
	private static final int pcInheritedFieldCount = 0;

	/**
	 * Field names are kept in alphabetical order, and that order fixes each field's index:
	 * department is 0 and empPK is 1. pcFieldTypes, pcFieldFlags and every switch below must
	 * follow the same order.
	 */
	private static String[] pcFieldNames = new String[] { "department", //$NON-NLS-1$
			"empPK", //$NON-NLS-1$
	};

	private static Class<?>[] pcFieldTypes = new Class[] { Department2.class, EmployeePK2.class, };

	/**
	 * One flag byte per field, in the same order as pcFieldNames.
	 */
	private static byte[] pcFieldFlags = new byte[] { 10, 26, };

	private static Class<?> pcPCSuperclass = null;

	static {
		// Registers the metadata at class load together with a template instance built by the
		// no-argument constructor, so that constructor must stay available.
		PCRegistry.register(Employee2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Employee2", new Employee2());
	}

	/**
	 * Transient, so a serialized copy never carries the state manager.
	 */
	transient protected StateManager pcStateManager;

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields() {
		pcsetDepartment(null);
		pcsetEmpPK(null);
	}


	/**
	 * Fields are cleared before the state manager is attached, and the key is copied last so the
	 * clear cannot wipe it. oid must be an ObjectId holding an EmployeePK2, or the copy throws
	 * ClassCastException.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		Employee2 result = new Employee2();

		if (clear) {
			result.pcClearFields();
		}

		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		Employee2 result = new Employee2();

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
			// Requires an attached state manager; with none this call fails with a
			// NullPointerException.
			pcsetDepartment((Department2)pcStateManager.replaceObjectField(this, (pcInheritedFieldCount + 0)));
			break;
		case 1:
			pcsetEmpPK((EmployeePK2)pcStateManager.replaceObjectField(this, (pcInheritedFieldCount + 1)));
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
			pcStateManager.providedObjectField(this, (pcInheritedFieldCount + 0), pcgetDepartment());
			break;
		case 1:
			pcStateManager.providedObjectField(this, (pcInheritedFieldCount + 1), pcgetEmpPK());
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
	protected void pcCopyField(Employee2 fromObject, int index) {
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();

		switch (index) {
		case 0:
			pcsetDepartment(fromObject.pcgetDepartment());
			break;
		case 1:
			pcsetEmpPK(fromObject.pcgetEmpPK());
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcCopyFields(Object fromObject, int[] indices) {
		Employee2 pc = (Employee2) fromObject;
		// Both instances must share one non-null state manager. If both are null, the first check
		// passes and the second throws IllegalStateException.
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
	 * from an instance of <type cref="ObjectId"/>, they need to be copied here.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
		ObjectId o = (ObjectId) oid;
		// The key is the last managed field: 0 + (2 - 0 - 1) = 1, the index of empPK. Reordering
		// pcFieldNames moves this index.
		fm.storeObjectField(pcInheritedFieldCount + (pcFieldNames.length - pcInheritedFieldCount - 1), o.getId());		
	}

	/**
	 * The key fields are the concern of the state manager, yet it can only
	 * copy them from itself, when the object-id that it also manages is a
	 * <type cref="FieldManager"/>; in the case where the key fields are taken
	 * from an instance of <type cref="ObjectId"/>, they need to be copied here.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		ObjectId o = (ObjectId) oid;
		// The id's payload is the embedded key itself, stored as is with no field-by-field copy.
		pcsetEmpPK((EmployeePK2) o.getId() );
	}

	public Object pcNewObjectIdInstance(Object o) {
		// Always throws, so an id can never be built from a string for this type.
		throw new IllegalArgumentException("The id type \"class org.apache.openjpa.util.ObjectId\" specified by persistent type \"class org.apache.openjpa.persistence.embed.Employee2\" does not have a public class org.apache.openjpa.util.ObjectId(String) or class org.apache.openjpa.util.ObjectId(Class, String) constructor."); //$NON-NLS-1$
	}

	public Object pcNewObjectIdInstance() {
		// Wraps the embedded key held at the time of the call.
		return new ObjectId(Employee2.class, pcgetEmpPK());
	}


	@ManyToOne
	@JoinColumn(name="dept_id")
	public Department2 getDepartment(){
		// Without a state manager the raw field is returned and no access is reported.
		if(pcStateManager==null)return pcgetDepartment();
		// Names are compared by reference, which matches because both sides are the same interned
		// literal. department is found at slot 0, so later slots are never read.
		int fieldIndex = pcInheritedFieldCount + ("department"== pcFieldNames[0] ? 0 : "department" == pcFieldNames[1] ? 1 : "department" == pcFieldNames[2] ? 2 : pcFieldNames.length); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	
		// Reported before the read so the state manager can load the field first.
		pcStateManager.accessingField(fieldIndex);
		return pcgetDepartment();
	}

	public void setDepartment(Department2 value){
			if(pcStateManager==null) pcsetDepartment(value);
			else {
				Department2 oldValue=pcgetDepartment();
					// When managed, the field is not assigned here; the state manager receives the
					// old and new values and carries out the write.
					pcStateManager.settingObjectField(this,
							pcInheritedFieldCount + ("department"== pcFieldNames[0] ? 0 : "department" == pcFieldNames[1] ? 1 : "department" == pcFieldNames[2] ? 2 : pcFieldNames.length), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							oldValue , value, 0);
			}
	}
	@EmbeddedId()
	public EmployeePK2 getEmpPK(){
		if(pcStateManager==null)return pcgetEmpPK();
		// empPK matches at slot 1, so the chain stops before it reaches slot 2.
		int fieldIndex = pcInheritedFieldCount + ("empPK"== pcFieldNames[0] ? 0 : "empPK" == pcFieldNames[1] ? 1 : "empPK" == pcFieldNames[2] ? 2 : pcFieldNames.length); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	
		pcStateManager.accessingField(fieldIndex);
		return pcgetEmpPK();
	}

	public void setEmpPK(EmployeePK2 value){
			if(pcStateManager==null) pcsetEmpPK(value);
			else {
				EmployeePK2 oldValue=pcgetEmpPK();
					pcStateManager.settingObjectField(this,
							pcInheritedFieldCount + ("empPK"== pcFieldNames[0] ? 0 : "empPK" == pcFieldNames[1] ? 1 : "empPK" == pcFieldNames[2] ? 2 : pcFieldNames.length), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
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
