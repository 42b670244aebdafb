package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class Employee4 implements PersistenceCapable {
	/**
	 * JPA leaves this column out of INSERT and UPDATE statements, so its value comes only from
	 * identity generation.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name = "id", insertable = false, updatable = false, nullable = false)
	private long id;
	
	@OneToMany(cascade=CascadeType.ALL, mappedBy="parent")
	private List<Dependent4> children = new ArrayList<Dependent4>();
	
	private int age;

	public int getAge() {
		return pcGetage(this);
	}
	public void setAge(int age) {
		pcSetage(this, age);
	}
	public long getId() { return pcGetid(this); }
	
	public List<Dependent4> getChildren() { return pcGetchildren(this); }
	/**
	 * Null is rejected before the list is touched. When no state manager is attached and the
	 * fields were cleared, getChildren returns null and the add throws NullPointerException.
	 */
	public void addChild(Dependent4 child) {
		if (child == null)
			throw new IllegalArgumentException("Cannot add a null Child");
		getChildren().add(child);
	}
	
	public void setChildren(List<Dependent4> children) {
		pcSetchildren(this, children);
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
        // children becomes null here, overriding the ArrayList initializer, until the state
        // manager replaces it.
        this.age = 0;
        this.children = null;
        this.id = 0;
    }

    /**
     * Create a new instance of this class; used by state manager to build
     * second class object fields, or by instances returned by query results.
     */
    public PersistenceCapable pcNewInstance(StateManager ctx, Object id,
        boolean clear) {
    	// Clearing happens before the key copy below, so a cleared instance still keeps the id
    	// taken from the object id.
    	Employee4 inst = new Employee4();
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
    	Employee4 inst = new Employee4();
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
    	// Local slots are 0 age, 1 children and 2 id, matching pcFieldNames. Every switch, the
    	// accessor offsets and the key offset below must change together.
    	int field = index - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0: this.age =
                 pcStateManager.replaceIntField(this, index);
                return;
            case 1: this.children =
                 (List) pcStateManager.replaceObjectField(this, index);
                return;
            case 2: this.id =
                 pcStateManager.replaceLongField(this, index);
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
            case 0: pcStateManager.providedIntField(this, index,
                this.age);
                return;
            case 1: pcStateManager.providedObjectField(this, index,
                this.children);
                return;
            case 2: pcStateManager.providedLongField(this, index,
                this.id);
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
    protected void pcCopyField(Employee4 sm, int index) {
    	int field = index - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0: this.age = sm.age;
                return;
            case 1: this.children = sm.children;
                return;
            case 2: this.id = sm.id;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Copy the given fields from the given instance, also taking into
     * account inherited fields.
     */
    public void pcCopyFields(Object pc, int[] indexes) {
        Employee4 sm = (Employee4) pc;
        // Both instances must share one non-null state manager. Two unmanaged instances pass this
        // check and fail the next one.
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
            // The local copy keeps the dirty check and the query on the same manager. The check
            // runs first so that isDirty sees its result.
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
        // An existing manager chooses its replacement. Only an unmanaged instance takes sm as
        // given.
        if (this.pcStateManager != null)
            this.pcStateManager =
                this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }

    // copying key fields to an object id is not supported
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
    	// Always throws InternalException. Ids are built from id through pcNewObjectIdInstance
    	// instead.
    	throw new InternalException();
    }

    // copying key fields to an object id is not supported
    public void pcCopyKeyFieldsToObjectId(Object o) {
    	throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object o) {
        LongId oid = (LongId)o;
        // Slot pcInheritedFieldCount + 2 is id. An argument that is not a LongId throws
        // ClassCastException.
        fm.storeLongField(pcInheritedFieldCount + 2, oid.getId());
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object o) {
    	LongId oid = (LongId)o;
    	// Direct assignment with no state manager notification, so pcNewInstance can seed the key
    	// before any loading.
    	this.id = oid.getId();
    }
    
    public Object pcNewObjectIdInstance(Object o) {
    	// The argument must be a String; anything else throws ClassCastException.
    	return new LongId(Employee4.class, (String)o);
    }

    public Object pcNewObjectIdInstance() {
    	return new LongId(Employee4.class, this.id);
    }

    // proxy accessor for user's accessor method age
    private static final int pcGetage(Employee4 instance) {
        if (instance.pcStateManager == null)
            return instance.age;
        // Managed reads report the access first, so the manager can supply the value before the
        // field is read.
        int field = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(field);
        return instance.age;
    }

    // proxy mutator for user's mutator method age
    private static final
    void pcSetage(Employee4 instance, int _val) {
        if (instance.pcStateManager == null) {
            instance.age = (int)_val;
            return;
        }
        instance.pcStateManager.settingIntField(instance,
            pcInheritedFieldCount + 0, instance.age, (int)_val, 0);
    }

    // proxy accessor for user's accessor method children
    private static final List pcGetchildren(Employee4 instance) {
        if (instance.pcStateManager == null)
            return instance.children;
        int field = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(field);
        return instance.children;
    }

    // proxy mutator for user's mutator method children
    private static final
    void pcSetchildren(Employee4 instance, List _val) {
        if (instance.pcStateManager == null) {
            instance.children = (List)_val;
            return;
        }
        // When managed, the field is not written here. The new value reaches it only through the
        // state manager, which receives both the old and new values.
        instance.pcStateManager.settingObjectField(instance,
            pcInheritedFieldCount + 1, instance.children, (List)_val, 0);
    }

    // proxy accessor for user's accessor method id
    private static final long pcGetid(Employee4 instance) {
        if (instance.pcStateManager == null)
            return instance.id;
        int field = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(field);
        return instance.id;
    }

    // proxy mutator for user's mutator method id
    private static final
    void pcSetid(Employee4 instance, long _val) {
        if (instance.pcStateManager == null) {
            instance.id = (long)_val;
            return;
        }
        instance.pcStateManager.settingLongField(instance,
            pcInheritedFieldCount + 2, instance.id, (long)_val, 0);
    }

    
	@Override
	public Boolean pcIsDetached() {
		// A present state manager decides outright. The checks below cover unmanaged instances
		// only.
		if (this.pcStateManager != null) {
			if (this.pcStateManager.isDetached())
				return Boolean.TRUE;
			else
				return Boolean.FALSE;
		}
		
		// The DESERIALIZED marker on its own does not count as detached.
		if (pcGetDetachedState() != null 
				&& pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		
		// Without a state manager, a non-zero id is read as detached, 0 being both the default and
		// the cleared value.
		if (this.id != 0)
			return Boolean.TRUE;
		
		// pcisDetachedStateDefinitive returns false, so this always yields null (undecided). FALSE
		// is never returned for an unmanaged instance.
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
	{ "age", "children", "id" };
    private static Class[] pcFieldTypes = new Class[]
	{ int.class, List.class, long.class };
    /**
     * Entries follow the order of pcFieldNames.
     */
    private static byte[] pcFieldFlags = new byte[]
	{ (byte)26, (byte)5, (byte)26 };
    // persistent superclass, none here
    private static Class pcPCSuperclass;
    /**
     * There is no persistent superclass, so local slots start at 0.
     */
    private static int pcInheritedFieldCount = 0;

    // PCRegistry registration
    static {
    	// Runs once at class initialization and constructs one Employee4 as part of registration.
    	PCRegistry.register(Employee4.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
        	pcPCSuperclass, "Employee4", new Employee4());
    }

    // state manager of this instance
    protected transient StateManager pcStateManager;

}
