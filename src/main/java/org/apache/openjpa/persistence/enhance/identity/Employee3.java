package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.ArrayList;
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
@Table(name="EMP3_MBI")
public class Employee3 implements PersistenceCapable {
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	int empId;
	String name;
	@OneToMany(mappedBy="emp")
	List<Dependent3> dependents = new ArrayList<Dependent3>();
	
	public Employee3() { }
	
	public int getEmpId() { return pcGetempId(this); }
	public String getName() { return pcGetname(this); }
	public void setName(String name) {pcSetname(this, name); }
	
	public List<Dependent3> getDependents() { return pcGetdependents(this); }
	public void setDependents(List<Dependent3> dependents) { pcSetdependents(this, dependents); }
	public void addDependent(Dependent3 d) { pcGetdependents(this).add(d); }

	/**
	 * Two employees are equal when empId and name match and their dependent lists agree in size. A
	 * null list and an empty list count as equal, and list contents are never compared.
	 */
	public boolean equals(Object other) {
		if (other == null)
			return false;
		if (!(other instanceof Employee3))
			return false;
		Employee3 e = (Employee3)other;
		// Reads the other side through its getter, so a managed other instance is told that its
		// field is being accessed.
		if (pcGetempId(this) != e.getEmpId())
			return false;
		if ( (pcGetname(this) != null) && ! pcGetname(this).equals(e.getName()))
			return false;
		if (pcGetname(this) == null && (e.getName() != null))
			return false;
		
		List<Dependent3> otherDeps = e.getDependents();

		if ((otherDeps != null && otherDeps.size() != 0) && pcGetdependents(this) == null)
			return false;
		if (otherDeps == null && pcGetdependents(this) != null && (pcGetdependents(this).size() != 0))
			return false;
		// Both lists are null, so the objects are equal, since id and name already matched.
		if (otherDeps == null && pcGetdependents(this) == null)
			return true;
		if (otherDeps != null && pcGetdependents(this) != null && 
				(otherDeps.size() != pcGetdependents(this).size()))
			return false;
		return true;
	}

	/**
	 * Folds empId, then name, then each dependent's id in list order, with multiplier 31. Int
	 * overflow wraps silently. For example, empId 5 with a null name and a null list gives
	 * (0*31+5)*31+0 = 155.
	 */
	public int hashCode() {
		int ret = 0;
		ret = ret * 31 + pcGetempId(this);
		ret = ret * 31 + (pcGetname(this) == null ? 0 : pcGetname(this).hashCode());
		
		if (pcGetdependents(this) != null)
			for (Dependent3 d : (List<Dependent3>) pcGetdependents(this))
				ret = ret * 31 + Dependent3.pcGetid(d).hashCode();
		return ret;
	}
	

    /**
     * Return the enhancement contract constant with which this class
     * is enhanced.
     */
    public int pcGetEnhancementContractVersion() {
    	return 255933283;
    }

    /**
     * Clear the fields of this instance.
     */
    protected void pcClearFields() {
        // This overrides the ArrayList initializer. A cleared instance holds a null dependents
        // list until the state manager replaces it, and both equals and hashCode accept null here.
        this.dependents = null;
        this.empId = 0;
        this.name = null;
    }

    /**
     * Create a new instance of this class; used by state manager to build
     * second class object fields, or by instances returned by query results.
     */
    public PersistenceCapable pcNewInstance(StateManager ctx, Object id,
        boolean clear) {
        // Order matters: clearing runs before the key is copied, so a cleared instance still ends
        // up with the id's empId rather than 0.
        Employee3 inst = new Employee3();
        if (clear)
            inst.pcClearFields();
        inst.pcStateManager = ctx;

        // Copy the key fields from the id object into this object's fields.
        inst.pcCopyKeyFieldsFromObjectId(id);
        return inst;
    }
    
    /**
     * Create a new instance of this class; used by state manager to build
     * second class object fields, or by instances returned by query results.
     */
    public PersistenceCapable pcNewInstance(StateManager ctx,
    boolean clear) {
    	Employee3 inst = new Employee3();
        if (clear)
            inst.pcClearFields();
        inst.pcStateManager = ctx;
        return inst;
    }

    // proxy accessor generated for field count
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Replace the given field value in the underlying state manager,
     * also taking into account inherited fields.
     */
    public void pcReplaceField(int index) {
    	// Indexes are absolute over the class hierarchy, and subtracting the inherited count (0
    	// here) gives the local slot. The slots are 0 dependents, 1 empId and 2 name, and they
    	// must match pcFieldNames, pcFieldTypes, pcFieldFlags and the offsets used in the static
    	// accessors.
    	int field = index - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0: this.dependents =
                 (List) pcStateManager.replaceObjectField(this, index);
                return;
            case 1: this.empId =
                 pcStateManager.replaceIntField(this, index);
                return;
            case 2: this.name =
                 (String) pcStateManager.replaceStringField(this, index);
                return;
        }
        // Reached for any local slot above 2.
        throw new IllegalArgumentException();
    }

    /**
     * Replace the given field values in the underlying state manager,
     * also taking into account inherited fields.
     */
    public void pcReplaceFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcReplaceField(indexes[i]);
    }

    /**
     * Give the underlying state manager our current value for the given
     * field, also taking into account inherited fields.
     */
    public void pcProvideField(int index) {
    	int field = index - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0: pcStateManager.providedObjectField(this, index,
                this.dependents);
                return;
            case 1: pcStateManager.providedIntField(this, index,
                this.empId);
                return;
            case 2: pcStateManager.providedStringField(this, index,
                this.name);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Give the underlying state manager our current value for the given
     * fields, also taking into account inherited fields.
     */
    public void pcProvideFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcProvideField(indexes[i]);
    }

    /**
     * Copy the given fields from the given instance, also taking into
     * account inherited fields.
     */
    protected void pcCopyField(Employee3 sm, int index) {
    	int field = index - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0: this.dependents = sm.dependents;
                return;
            case 1: this.empId = sm.empId;
                return;
            case 2: this.name = sm.name;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Copy the given fields from the given instance, also taking into
     * account inherited fields.
     */
    public void pcCopyFields(Object pc, int[] indexes) {
        Employee3 sm = (Employee3) pc;
        // Both instances must share one state manager, and it must be non-null. Two unmanaged
        // instances pass this check and fail the next one.
        if (sm.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indexes.length; i++)
            pcCopyField(sm, indexes[i]);
    }
    
    // PersistenceCapable implementation

    // accessor for generic context
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getGenericContext();
    }

    // accessor for id
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId();
    }

    // accessor for deleted flag
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted();
    }

    // accessor for dirty flag
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        else {
            // work on a local copy of this.pcStateManager
            StateManager sm = this.pcStateManager;
            // The manager is copied to a local so that the dirty check and the query hit the same
            // manager. The check runs first so that isDirty reflects it.
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    // accessor for new flag
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew();
    }

    // accessor for persistent flag
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent();
    }

    // accessor for transactional flag
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional();
    }

    // accessor for serializing flag
    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing();
    }

    // accessor for "modified fields" feature
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        else
            pcStateManager.dirty(fieldName);
    }

    /**
     * Accessor for this object's StateManager.
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    // accessor for version accessing field
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }

    /**
     * Set the underlying state manager for this instance;
     * <code>sm</code> must always be an instance of StateManager.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An existing manager decides what replaces it. Only an unmanaged instance takes sm
        // directly.
        if (this.pcStateManager != null)
            this.pcStateManager =
                this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }

    // copying key fields to an object id is not supported
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
    	// Always throws InternalException. Ids are built from empId through pcNewObjectIdInstance
    	// instead.
    	throw new InternalException();
    }

    // copying key fields to an object id is not supported
    public void pcCopyKeyFieldsToObjectId(Object o) {
    	throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object o) {
        IntId oid = (IntId)o;
        // Slot pcInheritedFieldCount + 1 is empId, so this offset must follow any reordering of
        // pcFieldNames. An argument that is not an IntId throws ClassCastException.
        fm.storeIntField(pcInheritedFieldCount + 1, oid.getId());
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object o) {
    	IntId oid = (IntId)o;
    	// Assigns the field directly, so no state manager is told about it. pcNewInstance relies
    	// on this to seed the key before any loading.
    	this.empId = oid.getId();
    }
    
    public Object pcNewObjectIdInstance(Object o) {
    	// The argument must be a String; anything else throws ClassCastException.
    	return new IntId(Employee3.class, (String)o);
    }

    public Object pcNewObjectIdInstance() {
    	return new IntId(Employee3.class, this.empId);
    }

    // proxy accessors for user's accessor methods
    static final List pcGetdependents(Employee3 instance) {
        // Unmanaged instances read the field directly. Managed ones first report the access,
        // letting the manager supply the value before it is read.
        if (instance.pcStateManager == null)
            return (List)instance.dependents;
        int field = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(field);
        return (List)instance.dependents;
    }

    // proxy mutators for user's mutator methods
    static final
    void pcSetdependents(Employee3 instance, List _val) {
        if (instance.pcStateManager == null) {
            instance.dependents = (List)_val;
            return;
        }
        // When managed, this method never writes the field itself. The new value reaches it only
        // through the state manager, which receives both the old and new values.
        instance.pcStateManager.settingObjectField(instance,
            pcInheritedFieldCount + 0, instance.dependents, (List)_val, 0);
    }

    // proxy accessors for user's accessor methods
    static final int pcGetempId(Employee3 instance) {
        if (instance.pcStateManager == null)
            return instance.empId;
        int field = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(field);
        return instance.empId;
    }

    // proxy mutators for user's mutator methods
    static final
    void pcSetempId(Employee3 instance, int _val) {
        if (instance.pcStateManager == null) {
            instance.empId = (int)_val;
            return;
        }
        instance.pcStateManager.settingIntField(instance,
            pcInheritedFieldCount + 1, instance.empId, (int)_val, 0);
    }

    // proxy accessors for user's accessor methods
    static final String pcGetname(Employee3 instance) {
        if (instance.pcStateManager == null)
            return (String)instance.name;
        int field = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(field);
        return (String)instance.name;
    }

    // proxy mutators for user's mutator methods
    static final
    void pcSetname(Employee3 instance, String _val) {
        if (instance.pcStateManager == null) {
            instance.name = (String)_val;
            return;
        }
        instance.pcStateManager.settingStringField(instance,
            pcInheritedFieldCount + 2, instance.name, (String)_val, 0);
    }

    
	@Override
	public Boolean pcIsDetached() {
		// A present state manager decides outright. The fallbacks below apply only to unmanaged
		// instances.
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached())
				return Boolean.TRUE;
			else
				return Boolean.FALSE;
		}
		
		// The DESERIALIZED marker on its own is not taken as evidence of detachment.
		if (pcGetDetachedState() != null 
				&& pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		
		// Without a state manager, a non-zero empId is read as detached, 0 being both the default
		// and the cleared value.
		if (this.empId != 0)
			return Boolean.TRUE;
		
		// pcisDetachedStateDefinitive always returns false. With no other evidence the answer is
		// therefore null (undecided), and FALSE is never returned.
		if (! pcisDetachedStateDefinitive())
			return null;
		else
			return Boolean.FALSE;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	transient private Object pcDetachedState;
	@Override
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	@Override
	public void pcSetDetachedState(Object sm) {
		pcDetachedState = sm;
	}

    // field metadata for the enhanced class
    private static String[] pcFieldNames = new String[]
	{ "dependents", "empId", "name" };
    private static Class[] pcFieldTypes = new Class[]
	{ List.class, int.class, String.class };
    /**
     * Entries follow the order of pcFieldNames.
     */
    private static byte[] pcFieldFlags = new byte[]
	{ (byte)5, (byte)26, (byte)26 };
    // persistent superclass, none here
    private static Class pcPCSuperclass;
    /**
     * There is no persistent superclass, so local slots start at 0.
     */
    private static int pcInheritedFieldCount = 0;

    // PCRegistry registration
    static {
    	// Runs once at class initialization and constructs one Employee3 as part of registration.
    	PCRegistry.register(Employee3.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
        	pcPCSuperclass, "Employee3", new Employee3());
    }

    // state manager of this instance
    protected transient StateManager pcStateManager;
}
