/*
 * Root persistent class, with no persistent superclass, that holds an int id and a name and
 * implements PersistenceCapable itself, plus a @PostPersist callback that increments a static
 * counter shared by every instance. Its fields take absolute indexes 0 and 1 because the inherited
 * count is 0. Accessors go through static pc helpers that notify an attached state manager. The
 * state queries return null or false while none is attached. Object ids are IntId values built
 * from, or copied into, the id field, and metadata is registered with PCRegistry when the class
 * loads.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.PostPersist;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

public class XMLSuperCallback implements PersistenceCapable {
    private int id;
    private String name;

    /**
     * Static, so it accumulates across every instance and is never reset inside this class.
     */
    public transient static int postPersistCount = 0;

    @PostPersist
    public void superPostPersist() {
        postPersistCount++;
    }

    /**
     * @return the id
     */
    public int getId() {
        return pcGetid(this);
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(int id) {
        pcSetid(this, id);
    }

    /**
     * @return the name
     */
    public String getName() {
        return pcGetname(this);
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        pcSetname(this, name);
    }

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetEnhancementContractVersion()
	 */
	@Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}
	/**
	 * Zero because there is no persistent superclass, so relative and absolute indexes coincide:
	 * id is 0 and name is 1.
	 */
	private static int pcInheritedFieldCount = 0;
	/**
	 * Parallel metadata arrays whose positions match the switch cases below and the count of 2 in
	 * pcGetManagedFieldCount.
	 */
	private static String[] pcFieldNames = new String[] { "id", "name" };
	private static Class<?>[] pcFieldTypes = new Class[] { int.class, String.class };
	private static byte[] pcFieldFlags = new byte[] { 26, 26 };
	private static Class<?> pcPCSuperclass = null;
	/**
	 * Null while the instance is unmanaged; each pc method below checks it before delegating.
	 */
	protected transient StateManager pcStateManager;
	/**
	 * Opaque detached state consulted by pcIsDetached and compared there against the interface's
	 * DESERIALIZED marker.
	 */
	private transient Object pcDetachedState;

	protected void pcClearFields() {
		this.id = 0;
		this.name = null;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, java.lang.Object, boolean)
	 */
	@Override
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
		XMLSuperCallback persistent = new XMLSuperCallback();
		if (clear) {
			persistent.pcClearFields();
		}
		// The state manager is attached before the id is copied from oid, which must be an IntId
		// or the cast fails.
		persistent.pcStateManager = pcStateManager;
		persistent.pcCopyKeyFieldsFromObjectId(oid);
		return persistent;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
	 */
	@Override
	public PersistenceCapable pcNewInstance(StateManager _pcStateMgr, boolean clear) {
		XMLSuperCallback res = new XMLSuperCallback();
		if (clear) {
			res.pcClearFields();
		}
		res.pcStateManager = _pcStateMgr;
		return res;
	}

	protected static int pcGetManagedFieldCount() {
		return 2;
	}

	
	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceField(int)
	 */
	@Override
	public void pcReplaceField(int i) {
		int j = i - pcInheritedFieldCount;
		if (j < 0) {
			// With no persistent superclass, a negative relative index has nowhere to be forwarded
			// and is rejected, as is any value past 1.
			throw new IllegalArgumentException();
		}
		switch (j) {
			case 0:
			    id = pcStateManager.replaceIntField(this, i);
			    return;
			case 1:
			    name = ((String) pcStateManager.replaceStringField(this, i));
			    return;
			default:
			    throw new IllegalArgumentException();
		    }
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceFields(int[])
	 */
	@Override
	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcReplaceField(fields[i]);
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideField(int)
	 */
	@Override
	public void pcProvideField(int i) {
		  int j = i - pcInheritedFieldCount;
		  if (j < 0) {
		    throw new IllegalArgumentException();
		  }
		  switch (j) {
		  case 0:
		    // Pushes the current value to the state manager under the same index it asked for; the
		    // switch order matches pcReplaceField.
		    pcStateManager.providedIntField(this, i, this.id);
		    return;
		  case 1:
		    pcStateManager.providedStringField(this, i, this.name);
		    return;
		  }
		  throw new IllegalArgumentException();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideFields(int[])
	 */
	@Override
	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcProvideField(fields[i]);
		}
	}

	protected void pcCopyField(XMLSuperCallback holder, int i) {
		int j = i - pcInheritedFieldCount;
		if (j < 0)
			throw new IllegalArgumentException();
		switch (j) {
		case 0:
			// Direct copy from the holder's field with no state manager notification.
			this.id = holder.id;
			return;
		case 1:
			this.name = holder.name;
			return;
		}
		throw new IllegalArgumentException();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyFields(java.lang.Object, int[])
	 */
	@Override
	public void pcCopyFields(Object _holder, int[] fields) {
		XMLSuperCallback holder = (XMLSuperCallback) _holder;
		// Both instances must share the same state manager: a mismatch gives
		// IllegalArgumentException, and two unmanaged instances give IllegalStateException.
		if (holder.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(holder, fields[i]);
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetGenericContext()
	 */
	@Override
	public Object pcGetGenericContext() {
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.getGenericContext();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcFetchObjectId()
	 */
	@Override
	public Object pcFetchObjectId() {
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.fetchObjectId();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDeleted()
	 */
	@Override
	public boolean pcIsDeleted() {
		// Like the other state queries here, an unmanaged instance answers with a fixed default
		// instead of consulting anything.
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isDeleted();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDirty()
	 */
	@Override
	public boolean pcIsDirty() {
		if (pcStateManager == null) {
			return false;
		}
		StateManager sm = pcStateManager;
		// RedefinitionHelper.dirtyCheck runs on the state manager before its dirty flag is read,
		// so the answer reflects that check.
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsNew()
	 */
	@Override
	public boolean pcIsNew() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isNew();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsPersistent()
	 */
	@Override
	public boolean pcIsPersistent() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isPersistent();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsTransactional()
	 */
	@Override
	public boolean pcIsTransactional() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isTransactional();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcSerializing()
	 */
	@Override
	public boolean pcSerializing() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.serializing();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcDirty(java.lang.String)
	 */
	@Override
	public void pcDirty(String fieldName) {
		if (pcStateManager == null) {
			return;
		}
		pcStateManager.dirty(fieldName);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetStateManager()
	 */
	@Override
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetVersion()
	 */
	@Override
	public Object pcGetVersion() {
		if (pcStateManager == null) {
			return null;
		}
		// The version object comes from the state manager, not from a local field.
		return pcStateManager.getVersion();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceStateManager(org.apache.openjpa.enhance.StateManager)
	 */
	@Override
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (this.pcStateManager != null) {
			// An existing state manager chooses what replaces it, and its return value is stored;
			// only an unmanaged instance adopts sm directly.
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
			return;
		}
		this.pcStateManager = sm;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier, java.lang.Object)
	 */
	@Override
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
		throw new InternalException();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(java.lang.Object)
	 */
	@Override
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		 throw new InternalException();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer, java.lang.Object)
	 */
	@Override
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
		IntId id = (IntId) oid;
		// Stores the IntId's value into the consumer at absolute index 0, the id field's position.
		consumer.storeIntField(0+pcInheritedFieldCount, id.getId());
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(java.lang.Object)
	 */
	@Override
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		// Assigns id directly, bypassing pcSetid and any state manager.
		this.id = ((IntId)oid).getId();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance(java.lang.Object)
	 */
	@Override
	public Object pcNewObjectIdInstance(Object o) {
        // Builds an id from its string form; an argument that is not a String fails the cast.
        return new IntId(XMLSuperCallback.class, (String)o);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance()
	 */
	@Override
	public Object pcNewObjectIdInstance() {
        // Reads id directly, so no access is reported to a state manager.
        return new IntId(XMLSuperCallback.class, this.id);
	}

	private static final int pcGetid(XMLSuperCallback poo) {
	    if (poo.pcStateManager == null)
	        return poo.id;
	    // A managed read reports index 0 to the state manager before returning the current id.
	    poo.pcStateManager.accessingField(pcInheritedFieldCount+0);
	    return poo.id;
	}

	private static final void pcSetid(XMLSuperCallback poo, int val) {
	    if (poo.pcStateManager == null) {
	        poo.id = val;
	        return;
	    }
	    // When managed, id is not assigned here; the old and new values go to the state manager.
	    poo.pcStateManager.settingIntField(poo, pcInheritedFieldCount+0, poo.id, val, 0);
	}

	private static final String pcGetname(XMLSuperCallback poo) {
	    if (poo.pcStateManager == null)
	        return poo.name;
	    poo.pcStateManager.accessingField(pcInheritedFieldCount+1);
	    return poo.name;
	}

	private static final void pcSetname(XMLSuperCallback poo, String val) {
	    if (poo.pcStateManager == null) {
	        poo.name = val;
	        return;
	    }
	    // Same pattern as pcSetid for index 1: the state manager receives the old and new name
	    // instead of the field being written.
	    poo.pcStateManager.settingStringField(poo, pcInheritedFieldCount+1, poo.name, val, 0);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDetached()
	 */
	@Override
	public Boolean pcIsDetached() {
        // Three-valued answer: an attached state manager decides; otherwise detached state other
        // than null or DESERIALIZED means detached; otherwise null is returned, meaning
        // undetermined, because pcisDetachedStateDefinitive returns false.
        if (pcStateManager != null)
            return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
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
	public void pcSetDetachedState(Object obj) {
		this.pcDetachedState = obj;
	}

	static {
        // Placed after the static field initializers, so the metadata arrays are already set when
        // registration runs on class load.
        Class<XMLSuperCallback> pcClass = XMLSuperCallback.class;
        PCRegistry.register(pcClass, pcFieldNames, pcFieldTypes, pcFieldFlags, 
                pcPCSuperclass, "XMLSuperCallback", new XMLSuperCallback());
    }

}
