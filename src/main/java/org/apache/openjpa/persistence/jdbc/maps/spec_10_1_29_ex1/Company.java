/*
 * Company is a persistable entity whose two fields, the int key and a map from Division to
 * VicePresident, are read and written through static accessors that consult an attached
 * StateManager when one is present and touch the field directly when none is. The state manager
 * drives loading and saving through pcReplaceField and pcProvideField, which map a field index to
 * a field via a switch whose case order must match the pcFieldNames, pcFieldTypes and pcFieldFlags
 * arrays. The static block registers those arrays with PCRegistry when the class loads, and the
 * IntId helpers convert between the id field and its object id.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex1;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.MapKeyJoinColumn;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="T291Comp")
public class Company 
    implements PersistenceCapable
{        
    @Id
    int id;
    
    /**
     * The map is stored through the COMPANY_ORGANIZATION join table, with the company key in
     * COMPANY, the Division key in DIVISION and the VicePresident in VICEPRESIDENT, so Division's
     * equals and hashCode decide map lookups. It starts as an empty HashMap so an unmanaged
     * instance can add entries at once, but pcClearFields sets it to null.
     */
    @OneToMany 
    @JoinTable(
        name="COMPANY_ORGANIZATION",
        joinColumns = @JoinColumn(name="COMPANY"),
        inverseJoinColumns = @JoinColumn(name="VICEPRESIDENT")
    )
    @MapKeyJoinColumn(name="DIVISION")
    Map<Division, VicePresident> organization = 
        new HashMap<Division, VicePresident>();
    
    
    /**
     * The public accessors go through the static pc helpers rather than the fields, so a managed
     * instance reports each read or write to its state manager.
     */
    public int getId() {
        return pcGetid(this);
    }
    public void setId(int id) {
        pcSetid(this, id);
    }
    public Map getOrganization() {
        return pcGetorganization(this);
    }
         
    /**
     * Fetching the map through pcGetorganization lets a managed instance signal the access before
     * the put mutates the map in place; pcSetorganization is not called, so the field reference
     * itself stays the same.
     */
    public void addToOrganization(Division div, VicePresident vp) {
        pcGetorganization(this).put(div, vp);
    }      
public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * pcNewInstance calls this when pcClear is true, resetting both fields to Java defaults so
	 * that field initializers leave no stale values.
	 */
	protected void pcClearFields() {
		this.id = 0;
		this.organization = null;
	}

	/**
	 * The new instance takes the given state manager, and its id is filled from pcCopy, which must
	 * be an IntId or the cast fails.
	 */
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcCopy, boolean pcClear) {
		Company result = new Company ();
		if (pcClear) result.pcClearFields();
		result.pcStateManager = pcStateManager;

		result.pcCopyKeyFieldsFromObjectId(pcCopy);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcClear) {
		Company result = new Company ();
		if (pcClear) result.pcClearFields();
		result.pcStateManager = pcStateManager;

		return result;
	}

	protected static int pcGetManagedFieldCount() {
		return 2;
	}

	/**
	 * Field indexes are absolute, so the inherited count is subtracted first; it is 0 here, so
	 * index 1 selects organization, and any negative result or value above 1 throws
	 * IllegalArgumentException.
	 */
	public void pcReplaceField(int pcFieldIndex) {
		int i = pcFieldIndex - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException ();
		switch (i) {
			case 0:
				id = pcStateManager.replaceIntField(this, pcFieldIndex);
				break;
			case 1:
				organization = (Map) pcStateManager.replaceObjectField(this, pcFieldIndex);
				break;

			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * Indices are handled in array order, and an invalid index throws midway and leaves the
	 * earlier fields already replaced.
	 */
	public void pcReplaceFields(int[] fieldIndices) {
		for (int index = 0; index < fieldIndices.length; index++)
			pcReplaceField(fieldIndices[index]);
	}

	/**
	 * This is the inverse of pcReplaceField: the current field value is handed to the state
	 * manager rather than read from it.
	 */
	public void pcProvideField(int pcFieldIndex) {
		int i = pcFieldIndex - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException ();
		switch (i) {
			case 0:
				this.pcStateManager.providedIntField(this, pcFieldIndex, this.id);
				break;
			case 1:
				this.pcStateManager.providedObjectField(this, pcFieldIndex, this.organization);
				break;

			default:
				throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int[] fieldIndices) {
		for (int index = 0; index < fieldIndices.length; index++)
			pcProvideField(fieldIndices[index]);
	}

	/**
	 * Only the reference is copied for organization, so afterwards both instances share one Map
	 * object.
	 */
	protected void pcCopyField(Company pcParm, int pcFieldIndex) {
		int i = pcFieldIndex - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException ();
		switch (i) {
			case 0:
				this.id = pcParm.id;
				break;
			case 1:
				this.organization = pcParm.organization;
				break;

			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * The other instance must have the same state manager, and that manager must be non-null; two
	 * unmanaged instances pass the first test and then fail with IllegalStateException.
	 */
	public void pcCopyFields(Object pcParm, int[] fieldIndices) {
		Company pcStateOther = (Company) pcParm;
		if (pcStateOther.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();

		if (this.pcStateManager == null)
			throw new IllegalStateException();

		for (int index = 0; index < fieldIndices.length; index++) {
			pcCopyField(pcStateOther, fieldIndices[index]);
		}
	}

	/**
	 * These state queries return null or false for an unmanaged instance instead of throwing.
	 */
	public Object pcGetGenericContext() {
		return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		return (pcStateManager == null) ? false : pcStateManager.isDeleted();
	}

	/**
	 * RedefinitionHelper.dirtyCheck runs before isDirty so the manager can record pending changes
	 * before answering.
	 */
	public boolean pcIsDirty() {
		if (this.pcStateManager == null)
			return false;
		StateManager sm = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	public boolean pcIsNew() {
		return (pcStateManager == null) ? false : pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		return (pcStateManager == null) ? false : pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		return (pcStateManager == null) ? false : pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		return (pcStateManager == null) ? false : pcStateManager.serializing();
	}

	public void pcDirty(String str) {
		if (pcStateManager == null)
			return;
		pcStateManager.dirty(str);
	}

	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	public Object pcGetVersion() {
		return (pcStateManager == null) ? null : pcStateManager.getVersion();
	}

	/**
	 * An existing manager decides what replaces it; only a null manager is overwritten directly.
	 */
	public void pcReplaceStateManager(StateManager pcStateManager) throws SecurityException {
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(pcStateManager);
		} else {
			this.pcStateManager = pcStateManager;
		}
	}

	/**
	 * Both overloads throw InternalException, so the key cannot be copied into an object id
	 * through this class.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier pcSupplier, Object pcParm) {
		throw new InternalException ();
	}

	public void pcCopyKeyFieldsToObjectId(Object pcParm) {
		throw new InternalException ();
	}

	/**
	 * The id is stored at field index 0 plus the inherited count, matching the case 0 branch of
	 * pcReplaceField.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer pcConsumer, Object pcParm) {
		IntId o = (IntId) pcParm;
		pcConsumer.storeIntField(0 + pcInheritedFieldCount, o.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object pcParm) {
		IntId o = (IntId) pcParm;
		id = o.getId();
	}

	public Object pcNewObjectIdInstance(Object pcParm) {
		return new IntId (Company.class, (String) pcParm);
	}

	public Object pcNewObjectIdInstance() {
		return new IntId (Company.class, id);
	}

	/**
	 * When managed, accessingField runs before the read so the manager can load the field first;
	 * the value is then read from the field itself.
	 */
	static final int pcGetid (Company inst) {
		if (inst.pcStateManager == null) {
			return inst.id;
		}
		int i = 0 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField(i);
		return inst.id;
	}

	/**
	 * When managed, the field is not assigned here; the old and new values go to settingIntField,
	 * which handles the change.
	 */
	static final void pcSetid (Company inst, int val) {
		if (inst.pcStateManager == null) {
			inst.id = val;
			return;
		}
		inst.pcStateManager.settingIntField(inst, 0 + pcInheritedFieldCount, inst.id,val, 0);
	}

	static final Map pcGetorganization (Company inst) {
		if (inst.pcStateManager == null) {
			return inst.organization;
		}
		int i = 1 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField(i);
		return inst.organization;
	}

	static final void pcSetorganization (Company inst, Map val) {
		if (inst.pcStateManager == null) {
			inst.organization = val;
			return;
		}
		inst.pcStateManager.settingObjectField(inst, 1 + pcInheritedFieldCount, inst.organization,val, 0);
	}

	/**
	 * The answer has three values: TRUE or FALSE from a manager, TRUE when detached state is set
	 * to something other than DESERIALIZED, and otherwise null, because
	 * pcisDetachedStateDefinitive always returns false.
	 */
	public Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
		   return this.pcStateManager.isDetached()
		      ? Boolean.TRUE
		      : Boolean.FALSE;
		}
		if (this.pcGetDetachedState() == null ||
		    this.pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
		    return (pcisDetachedStateDefinitive())
		        ? Boolean.FALSE
		        : null;
		}
		        
		return Boolean.TRUE;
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

	private transient Object pcDetachedState;
	protected transient StateManager pcStateManager;
	/**
	 * The three arrays are parallel, indexed like the switch cases: position 0 is id and position
	 * 1 is organization.
	 */
	private static String[] pcFieldNames = { "id","organization",  };
	private static Class[] pcFieldTypes = {int.class, Map.class,  };
	private static byte[] pcFieldFlags = {26,5,  };
	private static Class pcPCSuperclass;
	static {
		// The registered Company instance is created when the class loads and serves as the
		// template on which pcNewInstance can be called.
		PCRegistry.register(Company.class, pcFieldNames, pcFieldTypes,
			pcFieldFlags, pcPCSuperclass, "Company", new Company());
	}

	private static int pcInheritedFieldCount = 0 ;

}
