/*
 * Defines Human, a JPA entity holding a name and the list of Cats whose human field points back to
 * it, and implements the OpenJPA PersistenceCapable contract itself. Public accessors delegate to
 * private static pc methods, which consult the StateManager when one is attached and use the raw
 * fields otherwise. The state manager reaches fields by absolute index through pcProvideField,
 * pcReplaceField and pcCopyField, in the order cats, id, name (0 to 2) registered with PCRegistry
 * in the static blocks. Object ids are IntId values built from the int id field.
 */
package org.apache.openjpa.persistence.recursive;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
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
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class Human implements PersistenceCapable {

	/**
	 * Generated key. It maps to index 1 and drives both IntId creation and the nonzero-id test in
	 * pcIsDetached.
	 */
	@Id
	@GeneratedValue
	private int id;
	
	/**
	 * Not annotated, yet still one of the three managed fields listed in the static arrays.
	 */
	private String name;
	
	/**
	 * Inverse side: mappedBy names Cat.human, so the Cat rows hold the link, and the list loads
	 * eagerly with the Human.
	 */
	@OneToMany (mappedBy = "human", fetch = FetchType.EAGER)
	private List<Cat> cats = new ArrayList<Cat>();

    public int getId() {
		// Reads through pcGetid so an attached state manager is told of the access first.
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
	
	public List<Cat> getCats() {
		return pcGetcats(this);
	}

	public void setCats(List<Cat> cats) {
		pcSetcats(this, cats);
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
		// Resets cats, id and name to Java defaults, which replaces the initial empty list with
		// null. pcNewInstance calls it only when fromDeserialization is true.
		this.cats = null;
		this.id = 0;
		this.name = null;
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, Object, boolean)
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean fromDeserialization) {
		Human result = new Human();
		if (fromDeserialization) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		// Runs after the clear so the key survives. An oid that is not an IntId throws
		// ClassCastException.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, boolean fromDeserialization) {
		Human result = new Human();
		if (fromDeserialization) {
			result.pcClearFields();
		}
		// Leaves id at 0, since no object id is supplied.
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		// Must equal the length of the static arrays and the number of switch cases, 0 to 2.
		return 3;
	}
	
    private static String[] pcFieldNames = null;
    private static Class[] pcFieldTypes = null;
    private static byte[] pcFieldFlags = null;
    private static Class pcPCSuperclass = null;
    /**
     * Zero with a null pcPCSuperclass, so index 1 is both the absolute and the local position of
     * id.
     */
    private static int pcInheritedFieldCount = 0;
    protected transient StateManager pcStateManager;
    static {
        pcFieldTypes = (new Class[] {
                List.class, int.class, String.class
        });
        pcFieldFlags = (new byte[] {
                Byte.valueOf("10"), Byte.valueOf("26"), Byte.valueOf("26")
        });
        pcFieldNames = (new String[] {
                "cats", "id", "name"
        });
    }
    
    /**
     * <P>
     * Registers this enhanced class's metadata. 
     * </P>
     */
    static {
        // Declared after the block that fills the arrays, so registration sees them populated.
        // This builds one Human during class initialization.
        PCRegistry.register(Human.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Human", new Human());
    }

	public void pcReplaceField(int index) {
		// E.g. index 2 minus 0 inherited fields selects case 2 and reloads name. Index 3 throws
		// IllegalArgumentException.
		switch (index - pcInheritedFieldCount) {
		case 0:
			cats = (List)pcStateManager.replaceObjectField(this, index);
			return;
		case 1:
			id = pcStateManager.replaceIntField(this, index);
			return;
		case 2:
			// The String field uses the String-specific replace call, unlike the object and int
			// fields.
			name = (String)pcStateManager.replaceStringField(this, index);
			return;
		default:
            throw new IllegalArgumentException();
		}
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceFields(int[])
	 */
	public void pcReplaceFields(int[] indices) {
		// Applies indices in array order. A bad entry throws after the earlier ones were already
		// replaced.
		for (int i = 0; i < indices.length; i++) {
			pcReplaceField(indices[i]);
		}
	}

	public void pcProvideField(int index) {
		switch (index - pcInheritedFieldCount) {
		case 0:
			// Passes the current value out without calling accessingField, so no load is triggered
			// from here.
			pcStateManager.providedObjectField(this, index, cats);
			return;
		case 1:
			pcStateManager.providedIntField(this, index, id);
			return;
		case 2:
			pcStateManager.providedStringField(this, index, name);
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

	protected void pcCopyField(Human other, int index) {
		switch (index - pcInheritedFieldCount) {
		case 0:
			// Copies the list reference, not its contents, so both Humans then share one list.
			cats = other.cats;
			return;
		case 1:
			id = other.id;
			return;
		case 2:
			name = other.name;
			return;
		default:
            throw new IllegalArgumentException();
		}
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyFields(Object, int[])
	 */
	public void pcCopyFields(Object other, int[] indices) {
		Human result = (Human)other;
		// A shared state manager is required. Two unmanaged Humans pass this check and then hit
		// the IllegalStateException below.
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
        // Lets RedefinitionHelper check the state manager before isDirty is read.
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
            // Stores whatever the current manager returns, which may be the old manager rather
            // than sm.
            this.pcStateManager = pcStateManager.replaceStateManager (sm);
        } else {
            this.pcStateManager = sm;
        }
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier, Object)
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
		// Every call throws InternalException; keys flow only from an object id into the instance.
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
		// Index 1 is the id slot here, so the consumer receives the IntId value for that field.
		consumer.storeIntField(1 + pcInheritedFieldCount, result.getId());
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(Object)
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		IntId result = (IntId)oid;
		// Writes the key directly, skipping the state manager.
		this.id = result.getId();
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance(Object)
	 */
	public Object pcNewObjectIdInstance(Object key) {
		// A non-String key fails the cast before IntId is built.
		return new IntId(Human.class, (String)key);
	}

	/**
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance()
	 */
	public Object pcNewObjectIdInstance() {
		// E.g. id 3 gives an IntId for Human holding 3.
		return new IntId(Human.class, this.id);
	}

    /**
     * Unmanaged: returns the raw list. Managed: reports index 0 to accessingField first, then
     * returns the field.
     */
    private static final List pcGetcats(Human instance) {
        if (instance.pcStateManager == null) 
            return instance.cats; 
        int fieldIndex = 0 + pcInheritedFieldCount; 
        instance.pcStateManager.accessingField (fieldIndex); 
        return instance.cats;
    }
    private static final void pcSetcats(Human instance, List val) {
        if (instance.pcStateManager == null) {
            instance.cats = val;
        } else {
            // Does not write cats itself. It hands the old and new lists to the state manager.
            instance.pcStateManager.settingObjectField (instance, 0 + pcInheritedFieldCount, instance.cats, val,
                0);
        }
    }
    private static final int pcGetid(Human instance) {
        if (instance.pcStateManager == null) 
            return instance.id; 
        int fieldIndex = 1 + pcInheritedFieldCount; 
        instance.pcStateManager.accessingField (fieldIndex); 
        return instance.id;
    }
    private static final void pcSetid(Human instance, int val) {
        if (instance.pcStateManager == null) {
            instance.id = val;
        } else {
            instance.pcStateManager.settingIntField (instance, 1 + pcInheritedFieldCount, instance.id, val, 0);
        }
    }
    private static final String pcGetname(Human instance) {
        if (instance.pcStateManager == null) 
            return instance.name; 
        int fieldIndex = 2 + pcInheritedFieldCount; 
        instance.pcStateManager.accessingField (fieldIndex); 
        return instance.name;
    }
    private static final void pcSetname(Human instance, String val) {
        if (instance.pcStateManager == null) {
            instance.name = val;
        } else {
            // The String field uses settingStringField at index 2, passing the current and new
            // names.
            instance.pcStateManager.settingStringField (instance, 2 + pcInheritedFieldCount, instance.name, val,
                0);
        }
    }
    /**
     * @return {@inheritDoc}
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDetached()
     */
    public Boolean pcIsDetached ()
    {
        // Without a state manager the answer comes from the detached state, then the id, then
        // pcisDetachedStateDefinitive.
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
            // A nonzero id counts as detached. Id 0 with no detached state yields null.
            return Boolean.TRUE;
        }
        else if ( !pcisDetachedStateDefinitive () )  
            return null; 
        else
            return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive ()
    {
        // Returns false in every case, so the FALSE result in pcIsDetached is never chosen.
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
     * Transient and outside the managed fields. It holds the value that pcIsDetached compares with
     * DESERIALIZED.
     */
    private transient Object pcDetachedState;

}
