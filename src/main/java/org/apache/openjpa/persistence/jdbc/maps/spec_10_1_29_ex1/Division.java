/*
 * Division is a persistable entity with an int key, a name and a set of branch strings. Each field
 * is read and written through a static accessor that defers to an attached StateManager, and
 * pcReplaceField, pcProvideField and pcCopyField index the fields alphabetically (branches 0, id
 * 1, name 2), not in declaration order. equals and hashCode both read name and id, which suits
 * Division's use as the key of Company's organization map. The static block registers the parallel
 * field arrays with PCRegistry, and the IntId helpers read or build the object id from the id
 * field at index 1.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_29_ex1;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="T29x1Div")
public class Division 
    implements PersistenceCapable
{
    @Id
    int id;
    
    String name;
     
    /**
     * Branches are held in a collection table named branch, whose branch column allows up to 20
     * characters per entry.
     */
    @ElementCollection
    @CollectionTable(name="branch")
    @Column(name="branch", length=20)
    protected Set<String> branches = new HashSet<String>();

    public int getId() {
        return pcGetid(this);
    }
    public void setId(int id) {
        pcSetid(this, id);
    }
    public String getName() {
        return pcGetname(this);
    }
    public void setName(String name) {
        pcSetname(this, name);
    }

    /**
     * The live set is returned, so callers can change it in place; addBranch fetches it through
     * the accessor and adds to it, which lets a managed instance see the access first.
     */
    public Set<String> getBranches() {
        return pcGetbranches(this);
    }
    
    public void addBranch(String branch) {
        pcGetbranches(this).add(branch);
    }
/**
 * Two divisions are equal when their names match, both null counting as a match, and their ids are
 * equal; reads go through the accessors, so managed instances load the fields before comparing.
 */
public boolean equals(Object o) {
		Division d = (Division) o;
		if (java.util.Objects.equals(pcGetname(d), pcGetname(this))
				&& d.getId() == pcGetid(this)) {
			return true;
		}
		return false;
	}

	/**
	 * The hash folds name then id with multiplier 31: for name "A" (hash 65) and id 5 it gives
	 * 65*31+5 = 2020, and for a null name and id 5 it gives 5. Because the hash depends on mutable
	 * fields, changing name or id after the division is used as a map key stops the key from being
	 * found.
	 */
	public int hashCode() {
		int ret = 0;
		ret = ret * 31 + java.util.Objects.hashCode(pcGetname(this));
		ret = ret * 31 + pcGetid(this);
		return ret;
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Every field, including the branches set, is reset to its Java default; pcNewInstance does
	 * this only when pcClear is true.
	 */
	protected void pcClearFields() {
		this.branches = null;
		this.id = 0;
		this.name = null;
	}

	/**
	 * The copied object id must be an IntId; its value becomes the new instance's id.
	 */
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcCopy, boolean pcClear) {
		Division result = new Division ();
		if (pcClear) result.pcClearFields();
		result.pcStateManager = pcStateManager;

		result.pcCopyKeyFieldsFromObjectId(pcCopy);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcClear) {
		Division result = new Division ();
		if (pcClear) result.pcClearFields();
		result.pcStateManager = pcStateManager;

		return result;
	}

	/**
	 * The count of 3 must match the length of the field arrays and the cases in each switch.
	 */
	protected static int pcGetManagedFieldCount() {
		return 3;
	}

	/**
	 * With no inherited fields, index 0 replaces branches, 1 replaces id and 2 replaces name; any
	 * other value throws IllegalArgumentException.
	 */
	public void pcReplaceField(int pcFieldIndex) {
		int i = pcFieldIndex - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException ();
		switch (i) {
			case 0:
				branches = (Set) pcStateManager.replaceObjectField(this, pcFieldIndex);
				break;
			case 1:
				id = pcStateManager.replaceIntField(this, pcFieldIndex);
				break;
			case 2:
				name = (String) pcStateManager.replaceStringField(this, pcFieldIndex);
				break;

			default:
				throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int[] fieldIndices) {
		for (int index = 0; index < fieldIndices.length; index++)
			pcReplaceField(fieldIndices[index]);
	}

	/**
	 * Each case pushes the current value to the manager through the typed provided method that
	 * matches the field type.
	 */
	public void pcProvideField(int pcFieldIndex) {
		int i = pcFieldIndex - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException ();
		switch (i) {
			case 0:
				this.pcStateManager.providedObjectField(this, pcFieldIndex, this.branches);
				break;
			case 1:
				this.pcStateManager.providedIntField(this, pcFieldIndex, this.id);
				break;
			case 2:
				this.pcStateManager.providedStringField(this, pcFieldIndex, this.name);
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
	 * The branches set is copied by reference, so both divisions afterwards share and change the
	 * same Set.
	 */
	protected void pcCopyField(Division pcParm, int pcFieldIndex) {
		int i = pcFieldIndex - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException ();
		switch (i) {
			case 0:
				this.branches = pcParm.branches;
				break;
			case 1:
				this.id = pcParm.id;
				break;
			case 2:
				this.name = pcParm.name;
				break;

			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * Copying is allowed only between divisions managed by one non-null state manager; the manager
	 * comparison runs first, so two unmanaged divisions reach the IllegalStateException.
	 */
	public void pcCopyFields(Object pcParm, int[] fieldIndices) {
		Division pcStateOther = (Division) pcParm;
		if (pcStateOther.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();

		if (this.pcStateManager == null)
			throw new IllegalStateException();

		for (int index = 0; index < fieldIndices.length; index++) {
			pcCopyField(pcStateOther, fieldIndices[index]);
		}
	}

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
	 * The helper dirtyCheck runs before isDirty is asked, so changes not yet reported can be
	 * recorded first.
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
	 * When a manager is already attached, it supplies the manager that replaces it.
	 */
	public void pcReplaceStateManager(StateManager pcStateManager) throws SecurityException {
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(pcStateManager);
		} else {
			this.pcStateManager = pcStateManager;
		}
	}

	public void pcCopyKeyFieldsToObjectId(FieldSupplier pcSupplier, Object pcParm) {
		throw new InternalException ();
	}

	public void pcCopyKeyFieldsToObjectId(Object pcParm) {
		throw new InternalException ();
	}

	/**
	 * The key sits at field index 1, not 0, because fields are ordered alphabetically and branches
	 * comes first.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer pcConsumer, Object pcParm) {
		IntId o = (IntId) pcParm;
		pcConsumer.storeIntField(1 + pcInheritedFieldCount, o.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object pcParm) {
		IntId o = (IntId) pcParm;
		id = o.getId();
	}

	/**
	 * The string form of the id is passed to IntId for parsing; a non-String argument fails the
	 * cast.
	 */
	public Object pcNewObjectIdInstance(Object pcParm) {
		return new IntId (Division.class, (String) pcParm);
	}

	public Object pcNewObjectIdInstance() {
		return new IntId (Division.class, id);
	}

	/**
	 * The branches accessors are protected so subclasses can reach them, while the id and name
	 * accessors are package-private.
	 */
	protected static final Set pcGetbranches (Division inst) {
		if (inst.pcStateManager == null) {
			return inst.branches;
		}
		int i = 0 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField(i);
		return inst.branches;
	}

	protected static final void pcSetbranches (Division inst, Set val) {
		if (inst.pcStateManager == null) {
			inst.branches = val;
			return;
		}
		inst.pcStateManager.settingObjectField(inst, 0 + pcInheritedFieldCount, inst.branches,val, 0);
	}

	/**
	 * A managed read calls accessingField with index 1 so the manager can load the id; unmanaged
	 * reads return the field directly.
	 */
	static final int pcGetid (Division inst) {
		if (inst.pcStateManager == null) {
			return inst.id;
		}
		int i = 1 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField(i);
		return inst.id;
	}

	static final void pcSetid (Division inst, int val) {
		if (inst.pcStateManager == null) {
			inst.id = val;
			return;
		}
		inst.pcStateManager.settingIntField(inst, 1 + pcInheritedFieldCount, inst.id,val, 0);
	}

	static final String pcGetname (Division inst) {
		if (inst.pcStateManager == null) {
			return inst.name;
		}
		int i = 2 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField(i);
		return inst.name;
	}

	/**
	 * When managed, the name field is not assigned here; the old and new values go to
	 * settingStringField, which handles the change.
	 */
	static final void pcSetname (Division inst, String val) {
		if (inst.pcStateManager == null) {
			inst.name = val;
			return;
		}
		inst.pcStateManager.settingStringField(inst, 2 + pcInheritedFieldCount, inst.name,val, 0);
	}

	/**
	 * With a manager, its isDetached answer is returned; without one, a detached state other than
	 * null or DESERIALIZED yields TRUE, and otherwise null signals that the state is unknown.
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
	 * The names, types and flags arrays share the alphabetical index order used by every switch in
	 * this class.
	 */
	private static String[] pcFieldNames = { "branches","id","name",  };
	private static Class[] pcFieldTypes = {Set.class, int.class, String.class,  };
	private static byte[] pcFieldFlags = {5,26,26,  };
	private static Class pcPCSuperclass;
	static {
		// Registration runs once when the class loads, passing a fresh Division as the instance
		// used to create new copies.
		PCRegistry.register(Division.class, pcFieldNames, pcFieldTypes,
			pcFieldFlags, pcPCSuperclass, "Division", new Division());
	}

	private static int pcInheritedFieldCount = 0 ;

}
