/*
 * Defines Cat, a JPA entity that forms a tree through its parent and children links and points to
 * a Human, and that implements the OpenJPA PersistenceCapable contract itself. Public getters and
 * setters send every read and write through private static pc accessors. Those accessors talk to
 * the attached StateManager when one is set and use the raw field otherwise. The state manager
 * reaches fields by absolute index through pcProvideField, pcReplaceField and pcCopyField, in the
 * order children, human, id, parent (0 to 3) that the static arrays register with PCRegistry.
 */
package org.apache.openjpa.persistence.recursive;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;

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

/**
 * Entity with recursive data structure.
 *
 */

@Entity
public class Cat implements PersistenceCapable {
	
	/**
	 * Primary key. Its value is copied to and from IntId object ids, and a nonzero value makes
	 * pcIsDetached report TRUE when no state manager is attached.
	 */
	@Id
	@GeneratedValue
	private int id;

	/**
	 * Inverse side of the tree: mappedBy names parent, so each child's parent field links the
	 * rows, and the list loads eagerly with its owner. It starts as an empty list, but
	 * pcClearFields sets it to null.
	 */
	@OneToMany (mappedBy = "parent", fetch = FetchType.EAGER)
	private List<Cat> children = new ArrayList<Cat>();
	
	/**
	 * Owning side of the self-reference that children is mapped by.
	 */
	@ManyToOne
	private Cat parent;

	/**
	 * Owning side of the link that Human.cats is mapped by.
	 */
	@ManyToOne
	private Human human;
	
    public int getId() {
		// Reads through pcGetid, so an attached state manager hears of the read before the value
		// is returned.
		return pcGetid(this);
	}
    
    public void setId(int id) {
		// Writes through pcSetid, so the state manager sees the old and new values instead of the
		// field changing directly.
		pcSetid(this, id);
	}
    
    public List<Cat> getChildren() {
		return pcGetchildren(this);
	}
    
	public void setChildren(List<Cat> children) {
		pcSetchildren(this, children);
	}
	
	public Cat getParent() {
		return pcGetparent(this);
	}
	
	public void setParent(Cat parent) {
		pcSetparent(this, parent);
	}
	
	public Human getHuman() {
		return pcGethuman(this);
	}
	
	public void setHuman(Human human) {
		pcSethuman(this, human);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetEnhancementContractVersion()
	 */
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcClearFields()
	 */
	protected void pcClearFields() {
		// Resets all four managed fields to Java defaults, which also drops the empty list from
		// the field initializer. pcNewInstance calls this only when fromDeserialization is true.
		this.children = null;
		this.human = null;
		this.id = 0;
		this.parent = null;
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, Object, boolean)
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean fromDeserialization) {
		Cat result = new Cat();
		if (fromDeserialization) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		// Runs after the optional clear, so the id taken from oid is not wiped. An oid that is not
		// an IntId fails with ClassCastException.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, boolean fromDeserialization) {
		// Same as the oid overload except that id keeps its default of 0.
		Cat result = new Cat();
		if (fromDeserialization) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		// Must match the length of the three static arrays and the cases 0 to 3 in the index
		// switches.
		return 4;
	}
	
    /**
     * Parallel static arrays indexed by field number: entry i of each describes the same field,
     * e.g. index 2 is "id" with type int.
     */
    private static String[] pcFieldNames = null;
    private static Class[] pcFieldTypes = null;
    private static byte[] pcFieldFlags = null;
    private static Class pcPCSuperclass = null;
    /**
     * Zero because pcPCSuperclass is null, so absolute and local field indices are the same.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Transient. Null means unmanaged, and the pc methods that delegate to it check for null
     * first, apart from the replace and provide methods.
     */
    protected transient StateManager pcStateManager;
    static {
        pcFieldTypes = (new Class[] {
                List.class, Human.class, int.class, Cat.class
        });
        pcFieldFlags = (new byte[] {
                Byte.valueOf("10"), Byte.valueOf("10"), Byte.valueOf("26"), Byte.valueOf("10")
        });
        pcFieldNames = (new String[] {
                "children", "human", "id", "parent"
        });
    }
    
    /**
     * <P>
     * Registers this enhanced class's metadata. 
     * </P>
     */
    static {
        // Java runs static initializers in textual order, so the arrays are already filled when
        // this block passes them to PCRegistry. The extra Cat is constructed during class
        // initialization.
        PCRegistry.register(Cat.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Cat", new Cat());
    }

	public void pcReplaceField(int index) {
		// Subtracting the inherited count turns an absolute index into a local one. With zero
		// inherited fields, index 2 selects case 2 and reloads id, while 4 or a negative index
		// throws IllegalArgumentException.
		switch (index - pcInheritedFieldCount) {
		case 0:
			// Takes the new value from the state manager, so pcStateManager must be non-null here
			// or a NullPointerException results.
			children = (List)pcStateManager.replaceObjectField(this, index);
			return;
		case 1:
			human = (Human)pcStateManager.replaceObjectField(this, index);
			return;
		case 2:
			id = pcStateManager.replaceIntField(this, index);
			return;
		case 3:
			parent = (Cat)pcStateManager.replaceObjectField(this, index);
			return;
		default:
            throw new IllegalArgumentException();
		}
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceFields(int[])
	 */
	public void pcReplaceFields(int[] indices) {
		// Replaces fields in array order. An empty array does nothing, and a bad index stops the
		// loop after the earlier fields were already replaced.
		for (int i = 0; i < indices.length; i++) {
			pcReplaceField(indices[i]);
		}
	}

	public void pcProvideField(int index) {
		switch (index - pcInheritedFieldCount) {
		case 0:
			// Hands the current value to the state manager without calling accessingField.
			pcStateManager.providedObjectField(this, index, children);
			return;
		case 1:
			pcStateManager.providedObjectField(this, index, human);
			return;
		case 2:
			pcStateManager.providedIntField(this, index, id);
			return;
		case 3:
			pcStateManager.providedObjectField(this, index, parent);
			return;
		default:
            throw new IllegalArgumentException();
		}
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideFields(int[])
	 */
	public void pcProvideFields(int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			pcProvideField(indices[i]);
		}
	}

	/**
	 * Copies field to field from another Cat, bypassing the state manager.
	 */
	protected void pcCopyField(Cat other, int index) {
		switch (index - pcInheritedFieldCount) {
		case 0:
			children = other.children;
			return;
		case 1:
			human = other.human;
			return;
		case 2:
			id = other.id;
			return;
		case 3:
			parent = other.parent;
			return;
		default:
            throw new IllegalArgumentException();
		}
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyFields(Object, int[])
	 */
	public void pcCopyFields(Object other, int[] indices) {
		// A non-Cat argument fails here with ClassCastException.
		Cat result = (Cat)other;
		// Both instances must share one state manager. If both are null this check passes and the
		// next one throws IllegalStateException.
		if (result.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < indices.length; i++) {
			pcCopyField(result, indices[i]);
		}
	}

	public Object pcGetGenericContext() {
        // Unmanaged instances answer null or false from these queries rather than throwing.
        return pcStateManager == null ? null : pcStateManager.getGenericContext ();
	}

	public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId ();
	}

	public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted ();
	}

	public boolean pcIsDirty() {
        if (pcStateManager == null) 
            return false; 
        StateManager psm = pcStateManager; 
        // Lets RedefinitionHelper check the state manager before the dirty flag is read.
        RedefinitionHelper.dirtyCheck (psm); 
        return psm.isDirty ();
	}

	public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew ();
	}

	public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent ();
	}

	public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
        return pcStateManager == null ? false
            : pcStateManager.serializing ();
	}

	public void pcDirty(String fieldName) {
        if (pcStateManager == null) 
            return; 
		pcStateManager.dirty(fieldName);
	}

	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion ();
	}

	public void pcReplaceStateManager(StateManager sm)
			throws SecurityException {
		if (pcStateManager != null) {
            // When already managed, the current state manager returns the manager to keep, and
            // that value is stored; it may differ from sm.
            this.pcStateManager = pcStateManager.replaceStateManager (sm);
        } else {
            this.pcStateManager = sm;
        }
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier, Object)
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
		// Every call throws InternalException; this class copies key fields only out of an object
		// id.
		throw new InternalException();
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(Object)
	 */
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer, Object)
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
		IntId result = (IntId)oid;
		// Stores the IntId value into index 2, the id slot, through the consumer instead of
		// assigning the field.
		consumer.storeIntField(2 + pcInheritedFieldCount, result.getId());
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(Object)
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		IntId result = (IntId)oid;
		// Assigns the key directly, bypassing pcSetid and the state manager.
		this.id = result.getId();
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance(Object)
	 */
	public Object pcNewObjectIdInstance(Object key) {
		// The key must be a String, which goes to IntId as is; any other type fails the cast.
		return new IntId(Cat.class, (String)key);
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance()
	 */
	public Object pcNewObjectIdInstance() {
		// Built from the raw id field, e.g. id 7 gives an IntId for Cat holding 7.
		return new IntId(Cat.class, this.id);
	}

	
    /**
     * Returns the raw list when unmanaged. Otherwise it first reports index 0 to accessingField,
     * letting the state manager act on the read.
     */
    private static final List pcGetchildren(Cat instance) {
        if (instance.pcStateManager == null) 
            return instance.children; 
        int fieldIndex = 0 + pcInheritedFieldCount; 
        instance.pcStateManager.accessingField (fieldIndex); 
        return instance.children;
    }
    /**
     * When managed, it does not assign the field. It passes the old and new values to
     * settingObjectField and leaves the write to the state manager.
     */
    private static final void pcSetchildren(Cat instance, List val) {
        if (instance.pcStateManager == null) {
            instance.children = val;
        } else {
            instance.pcStateManager.settingObjectField (instance, 0 + pcInheritedFieldCount, instance.children,
                val, 0);
        }
    }
    private static final Human pcGethuman(Cat instance) {
        if (instance.pcStateManager == null) 
            return instance.human; 
        int fieldIndex = 1 + pcInheritedFieldCount; 
        instance.pcStateManager.accessingField (fieldIndex); 
        return instance.human;
    }
    private static final void pcSethuman(Cat instance, Human val) {
        if (instance.pcStateManager == null) {
            instance.human = val;
        } else {
            instance.pcStateManager.settingObjectField (instance, 1 + pcInheritedFieldCount, instance.human, val,
                0);
        }
    }
    private static final int pcGetid(Cat instance) {
        if (instance.pcStateManager == null) 
            return instance.id; 
        int fieldIndex = 2 + pcInheritedFieldCount; 
        instance.pcStateManager.accessingField (fieldIndex); 
        return instance.id;
    }
    private static final void pcSetid(Cat instance, int val) {
        if (instance.pcStateManager == null) {
            instance.id = val;
        } else {
            // Same pattern for the int key at index 2, using settingIntField.
            instance.pcStateManager.settingIntField (instance, 2 + pcInheritedFieldCount, instance.id, val, 0);
        }
    }
    private static final Cat pcGetparent(Cat instance) {
        if (instance.pcStateManager == null) 
            return instance.parent; 
        int fieldIndex = 3 + pcInheritedFieldCount; 
        instance.pcStateManager.accessingField (fieldIndex); 
        return instance.parent;
    }
    private static final void pcSetparent(Cat instance, Cat val) {
        if (instance.pcStateManager == null) {
            instance.parent = val;
        } else {
            instance.pcStateManager.settingObjectField (instance, 3 + pcInheritedFieldCount, instance.parent, val,
                0);
        }
    }
    /**
     * @return {@inheritDoc}
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDetached()
     */
    public Boolean pcIsDetached ()
    {
        // Gives a three-valued answer. An attached state manager decides outright. Without one, a
        // detached-state object other than DESERIALIZED, or a nonzero id, gives TRUE.
        if (pcStateManager != null)
        {
            if (pcStateManager.isDetached ()) 
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        else
        if (pcGetDetachedState () != null &&
            pcGetDetachedState () != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE; 
        else if ( id != 0 ) {
            // E.g. an unmanaged Cat with id 5 and no detached state is reported detached. With id
            // 0 the answer falls through to null.
            return Boolean.TRUE;
        }
        else if ( !pcisDetachedStateDefinitive () )  
            return null; 
        else
            return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive ()
    {
        // Returns false in every case, so pcIsDetached reports null rather than FALSE for an
        // unmanaged Cat with id 0.
        return false;
    }

    public Object pcGetDetachedState ()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState (Object state)
    {
        pcDetachedState = state;
    }

    /**
     * Transient and outside the four managed fields. It holds the object that pcIsDetached
     * compares against DESERIALIZED.
     */
    private transient Object pcDetachedState;

}
