/*
 * Keeps an entity with an int key, a name and a Timestamp version, and routes each field read and
 * write through an attached StateManager when one is present. Public getters and setters call
 * static pc helpers that touch the field directly while pcStateManager is null. Otherwise they
 * report the access or change by absolute index, where id is 0, name 1 and version 2, plus
 * pcInheritedFieldCount. The StateManager pulls values with pcProvideField and pushes them with
 * pcReplaceField, both switching on that index. The static block registers field metadata with
 * PCRegistry at class load.
 */
package org.apache.openjpa.persistence.detach;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Version;

import java.sql.Timestamp;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class TimestampVersionEntity implements PersistenceCapable {
    @Id
    private int id;
    private String name;

    /**
     * Goes through pcGetversion, so a managed instance reports the read before returning. There is
     * no public setter: version arrives only through pcReplaceField or pcSetversion.
     */
    public Timestamp getVersion() {
        return pcGetversion(this);
    }

    @Version
    private Timestamp version;

    public TimestampVersionEntity() {
    }

    /**
     * A new instance has no state manager yet, so assigning the key directly has the same effect
     * pcSetid would have.
     */
    public TimestampVersionEntity(int id) {
        this.id = id;
    }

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
    
	public int pcGetEnhancementContractVersion() {
		return 255933283;
    
	}


	/**
	 * Resets the three managed fields to Java defaults; pcVersionInit and the detached state are
	 * left untouched.
	 */
	protected void pcClearFields() {
		this.id = 0;
		this.name = null;
		this.version = null;
	}

	/**
	 * Binds the fresh instance to sm and fills id from oid, which must be an IntId or the cast in
	 * pcCopyKeyFieldsFromObjectId throws ClassCastException. The manager is assigned directly
	 * because the new instance has none to hand over through pcReplaceStateManager.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		TimestampVersionEntity result = new TimestampVersionEntity();
		if (clear) {
			result.pcClearFields();
    
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return (PersistenceCapable)result;
    
	}


	/**
	 * Same as the three-argument form but leaves id at its default value.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		TimestampVersionEntity result = new TimestampVersionEntity();
		if (clear) {
			result.pcClearFields();
    
		}
		result.pcStateManager = sm;
		return (PersistenceCapable)result;
    
	}


	/**
	 * Must equal the entry count of pcFieldNames and the number of cases in pcReplaceField and
	 * pcProvideField.
	 */
	protected static int pcGetManagedFieldCount() {
		return 3;
    
	}


	/**
	 * Requires a non-null pcStateManager. Example with pcInheritedFieldCount 0: index 1 gives i 1
	 * and replaces name, while index 3 or -1 throws IllegalArgumentException.
	 */
	public void pcReplaceField(int index) {
		int i = (index - pcInheritedFieldCount);
		if (i < 0) {
			throw new IllegalArgumentException();
    
		}
		switch (i) {
			case 0:
			this.id = pcStateManager.replaceIntField(this, index);
			return;
			case 1:
			this.name = pcStateManager.replaceStringField(this, index);
			return;
			case 2:
			this.version = (Timestamp)pcStateManager.replaceObjectField(this, index);
			// pcIsDetached later treats this flag as a sign of detachment even if the replaced
			// value is null.
			this.pcVersionInit = true;
			return;
    }
		throw new IllegalArgumentException();
	
  }


	/**
	 * Works in array order, so the first bad index stops the loop and leaves the earlier fields
	 * already replaced; an empty array does nothing.
	 */
	public void pcReplaceFields(int[] indexes) {
		for (int i = 0; i < indexes.length; i++) {
			pcReplaceField(indexes[i]);
    
		}
	}


	/**
	 * Mirrors pcReplaceField with the same index mapping and exceptions, handing each current
	 * value to the state manager.
	 */
	public void pcProvideField(int index) {
		int i = (index - pcInheritedFieldCount);
		if (i < 0) {
			throw new IllegalArgumentException();
    
		}
		switch (i) {
			case 0:
			pcStateManager.providedIntField(this, index, this.id);
			return;
			case 1:
			pcStateManager.providedStringField(this, index, this.name);
			return;
			case 2:
			pcStateManager.providedObjectField(this, index, this.version);
			return;
    }
		throw new IllegalArgumentException();
	
  }


	public void pcProvideFields(int[] indexes) {
		for (int i = 0; i < indexes.length; i++) {
			pcProvideField(indexes[i]);
    
		}
	}


	/**
	 * Copies the field by reference and does not notify any state manager.
	 */
	protected void pcCopyField(TimestampVersionEntity fromObject, int index) {
		int i = (index - pcInheritedFieldCount);
		if (i < 0) {
			throw new IllegalArgumentException();
    
		}
		switch (i) {
			case 0:
			this.id = fromObject.id;
			return;
			case 1:
			this.name = fromObject.name;
			return;
			case 2:
			this.version = fromObject.version;
			return;
    }
		throw new IllegalArgumentException();
	
  }


	/**
	 * Both instances must share one non-null manager: differing managers give
	 * IllegalArgumentException and two null managers give IllegalStateException. A fromObject of
	 * another class fails with ClassCastException before either check.
	 */
	public void pcCopyFields(Object fromObject, int[] indexes) {
		TimestampVersionEntity o = (TimestampVersionEntity)fromObject;
		if (o.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
    
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
    
		}
		for (int i = 0; i < indexes.length; i++) {
			pcCopyField(o, indexes[i]);
    
		}
	}


	/**
	 * This query and the following ones return null or false for an unmanaged instance and
	 * otherwise delegate to the state manager.
	 */
	public Object pcGetGenericContext() {
		if (pcStateManager == null) {
			return null;
    
		}
		return pcStateManager.getGenericContext();
	}


	public Object pcFetchObjectId() {
		if (this.pcStateManager == null) {
			return null;
    
		}
		return this.pcStateManager.fetchObjectId();
	}


	public boolean pcIsDeleted() {
		if (this.pcStateManager == null) {
			return false;
    
		}
		return this.pcStateManager.isDeleted();
	}


	/**
	 * RedefinitionHelper.dirtyCheck runs against the manager before its dirty flag is read.
	 */
	public boolean pcIsDirty() {
		if (this.pcStateManager == null) {
			return false;
    
		}
		StateManager state;
		state = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(state);
		return (state.isDirty());
    
	}


	public boolean pcIsNew() {
		if (this.pcStateManager == null) {
			return false;
    
		}
		return this.pcStateManager.isNew();
	}


	public boolean pcIsPersistent() {
		if (this.pcStateManager == null) {
			return false;
    
		}
		return this.pcStateManager.isPersistent();
	}


	public boolean pcIsTransactional() {
		if (this.pcStateManager == null) {
			return false;
    
		}
		return this.pcStateManager.isTransactional();
	}


	public boolean pcSerializing() {
		if (this.pcStateManager == null) {
			return false;
    
		}
		return this.pcStateManager.serializing();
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


	/**
	 * An unmanaged instance reports its own version field, so a detached copy still answers with
	 * the version it holds.
	 */
	public Object pcGetVersion() {
		if (this.pcStateManager == null) {
			return this.version;
    
		}
		return this.pcStateManager.getVersion();
	}


	/**
	 * An existing manager's replaceStateManager result is stored, which need not be sm; only an
	 * unmanaged instance takes sm directly.
	 */
	public void pcReplaceStateManager(StateManager sm)
		throws SecurityException {
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
			return;
    
		}
		this.pcStateManager = sm;
	}


	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
		throw new InternalException();
	}


	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}


	/**
	 * Passes the IntId value to the consumer at the id slot, index 0 plus pcInheritedFieldCount.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
		IntId o = (IntId)oid;
		fc.storeIntField(0 + pcInheritedFieldCount, o.getId());
	}


	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		IntId o = (IntId)oid;
		this.id = o.getId();
	}


	public Object pcNewObjectIdInstance(Object oid) {
		// The cast requires oid to be a String key.
		return new IntId(TimestampVersionEntity.class, (String)oid);
    
	}


	public Object pcNewObjectIdInstance() {
		// Reads id directly, so a managed instance does not report this access.
		return new IntId(TimestampVersionEntity.class, this.id);
	}


	/**
	 * Zero because no persistent superclass is registered, so absolute and local indexes coincide.
	 */
	private final static int pcInheritedFieldCount = 0;
	/**
	 * Managed reads call accessingField with the field index before the field is read; unmanaged
	 * reads return at once.
	 */
	private static int pcGetid(TimestampVersionEntity that) {
		if (that.pcStateManager == null) {
			return that.id;
    
		}
		int field = pcInheritedFieldCount + 0;
		that.pcStateManager.accessingField(field);
		return that.id;
    
	}


	/**
	 * Managed writes pass the old and new values to settingIntField; the field itself is not
	 * assigned here.
	 */
	private static void pcSetid(TimestampVersionEntity that, int val) {
		if (that.pcStateManager == null) {
			that.id = val;
			return;
    
		}
		that.pcStateManager.settingIntField(that,
			pcInheritedFieldCount + 0, that.id, val, 0);
	}


	private static String pcGetname(TimestampVersionEntity that) {
		if (that.pcStateManager == null) {
			return that.name;
    
		}
		int field = pcInheritedFieldCount + 1;
		that.pcStateManager.accessingField(field);
		return that.name;
    
	}


	private static void pcSetname(TimestampVersionEntity that, String val) {
		if (that.pcStateManager == null) {
			that.name = val;
			return;
    
		}
		that.pcStateManager.settingStringField(that,
			pcInheritedFieldCount + 1, that.name, val, 0);
	}


	private static Timestamp pcGetversion(TimestampVersionEntity that) {
		if (that.pcStateManager == null) {
			return that.version;
    
		}
		int field = pcInheritedFieldCount + 2;
		that.pcStateManager.accessingField(field);
		return that.version;
    
	}


	/**
	 * Unmanaged writes also set pcVersionInit, matching case 2 of pcReplaceField.
	 */
	private static void pcSetversion(TimestampVersionEntity that, Timestamp val) {
		if (that.pcStateManager == null) {
			that.version = val;
			that.pcVersionInit = true;
			return;
    
		}
		that.pcStateManager.settingObjectField(that,
			pcInheritedFieldCount + 2, that.version, val, 0);
	}


	/**
	 * Returns TRUE, FALSE, or null for unknown. Unmanaged instances count as detached if they hold
	 * detached state other than DESERIALIZED, a non-null version, or pcVersionInit. Example: new
	 * TimestampVersionEntity(5) with none of these gives null.
	 */
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (this.pcStateManager.isDetached()) {
				return Boolean.TRUE;
    
        } else {
			return Boolean.FALSE;
    
		}
    }
		if (pcGetDetachedState() != null &&
			pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
    
		}
		if (this.version != null) {
			return Boolean.TRUE;
    
		}
		if (this.pcVersionInit) {
			return Boolean.TRUE;
    
		}
		return null;
	}


	/**
	 * Array order fixes the local index of each field used by every switch above.
	 */
	private static String[] pcFieldNames = new String[]
		{ "id", "name", "version" };
	private static Class[] pcFieldTypes = new Class[]
		{ int.class, String.class, Timestamp.class };
	private static byte[] pcFieldFlags = new byte[]
		{ 26, 26, 21 };
	private static Class pcPCSuperclass;

	/**
	 * Transient, so default serialization drops it.
	 */
	protected transient boolean pcVersionInit;
	/**
	 * Stays null while the instance is unmanaged; every pc helper branches on it.
	 */
	protected transient StateManager pcStateManager;

	/**
	 * Opaque value stored by pcSetDetachedState and consulted by pcIsDetached; transient, so
	 * default serialization drops it.
	 */
	private transient Object pcDetachedState;


	static {
		// pcPCSuperclass is never assigned, so null is registered as the superclass along with a
		// sample instance.
		PCRegistry.register(TimestampVersionEntity.class,
			pcFieldNames, pcFieldTypes, pcFieldFlags,
			pcPCSuperclass,
			"TimestampVersionEntity",
			(PersistenceCapable)new TimestampVersionEntity());
	}

	/**
	 * Return the PC detached state.
	 *
	 * @return the PC detached state, if any.
	 */
	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}


	/**
	 * Set the PC detached state.
	 */
	public void pcSetDetachedState(Object o) {
		this.pcDetachedState = o;
	}


	
}
