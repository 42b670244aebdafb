/*
 * Defines a JPA entity that implements the IFace interface and also holds a many-to-one relation
 * typed by IFace, and it carries the persistence-capable contract itself. Each persistent field is
 * read and written through static pcGet/pcSet helpers. These helpers touch the field directly when
 * no state manager is attached, and otherwise report the access to the manager. Fields are
 * addressed by an index equal to pcInheritedFieldCount plus a local position (id 0, iface 1, name
 * 2, optLock 3). The replace, provide and copy switches and the arrays registered with PCRegistry
 * at class load all use that same order. Identity is a LongId built from id.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Declares an entity that has a relation to an interface.
 */
@Entity
public class TargetedIFaceRelationParent implements IFace, PersistenceCapable {

    /**
     * Primary key, generated on persist; it is field index 0 and the value copied into and out of
     * LongId identities.
     */
    @Id
    @GeneratedValue
    private long id;
    
    private String name;

    // Target entity is needed here.
    @ManyToOne(targetEntity=TargetedIFaceRelationParent.class, cascade=CascadeType.ALL)
    private IFace iface;

    /**
     * Optimistic-lock version at field index 3; while no state manager is attached, pcGetVersion
     * returns it directly and a non-null value makes pcIsDetached report TRUE.
     */
    @Version
    private Integer optLock; 
    
    public long getId() {
    	return pcGetid(this);
    }

	/**
	 * @return the target entity.
	 */
	public IFace getIFace() {
		return pcGetiface(this);
	}

	public void setIFace(IFace iface) {
		pcSetiface(this, iface);
	}

	@Override
	public String getName() {
		return pcGetname(this);
	}

	public void setName(String name) {
		pcSetname(this, name);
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
		// Resets every managed field to its Java default; pcNewInstance calls this only when clear
		// is true.
		this.id = 0;
		this.iface = null;
		this.name = null;
		this.optLock = null;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, java.lang.Object, boolean)
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
		boolean clear) {
		TargetedIFaceRelationParent result = new TargetedIFaceRelationParent();
		if (clear) {
			result.pcClearFields();
		}
		// Attaches the state manager, then fills id from oid, which must be a LongId or the cast
		// in pcCopyKeyFieldsFromObjectId fails.
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		TargetedIFaceRelationParent result = new TargetedIFaceRelationParent();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetManagedFieldCount()
	 */
	protected static int pcGetManagedFieldCount() {
		// Must equal the length of pcFieldNames and the number of switch cases in the replace,
		// provide and copy methods.
		return 4;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceField(int)
	 */
	public void pcReplaceField(int index) {
		// Converts the absolute index to a local position; with pcInheritedFieldCount 0 an index
		// of 2 selects case 2, name. Negative results and positions past 3 throw
		// IllegalArgumentException.
		int field = index - pcInheritedFieldCount;
		if (field < 0) {
			throw new IllegalArgumentException();
		}
		switch (field) {
			case 0:
				this.id = this.pcStateManager.replaceLongField(this, index);
				return;
			case 1:
				this.iface = (IFace)this.pcStateManager.
					replaceObjectField(this, index);
				return;
			case 2:
				this.name = this.pcStateManager.
					replaceStringField(this, index);
				return;
			case 3:
				this.optLock = (Integer)this.pcStateManager.
					replaceObjectField(this, index);
				// Records that the version has been populated, so pcIsDetached can answer TRUE
				// later even if the replaced value is null.
				this.pcVersionInit = true;
				return;
		}
		throw new IllegalArgumentException();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceFields(int[])
	 */
	public void pcReplaceFields(int[] indexes) {
		for (int i = 0; i < indexes.length; i++)
			pcReplaceField(indexes[i]);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideField(int)
	 */
	public void pcProvideField(int index) {
		int field = index - pcInheritedFieldCount;
		if (field < 0) {
			throw new IllegalArgumentException();
		}
		switch (field) {
			case 0:
				// Pushes the current value to the state manager instead of returning it; the typed
				// provided call has to match the field's declared type.
				this.pcStateManager.providedLongField(this, index, this.id);
				return;
			case 1:
				this.pcStateManager.providedObjectField
					(this, index, this.iface);
				return;
			case 2:
				this.pcStateManager.providedStringField
					(this, index, this.name);
				return;
			case 3:
				this.pcStateManager.providedObjectField
					(this, index, this.optLock);
				return;
		}
		throw new IllegalArgumentException();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideFields(int[])
	 */
	public void pcProvideFields(int[] indexes) {
		for (int i = 0; i < indexes.length; i++)
			pcProvideField(indexes[i]);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyField(java.lang.Object, int)
	 */
	protected void pcCopyField(TargetedIFaceRelationParent obj, int index) {
		// Same index mapping as pcReplaceField; copies the raw field from obj without notifying
		// the state manager.
		int field = index - pcInheritedFieldCount;
		if (field < 0) {
			throw new IllegalArgumentException();
		}
		switch (field) {
			case 0:
				this.id = obj.id;
				return;
			case 1:
				this.iface = obj.iface;
				return;
			case 2:
				this.name = obj.name;
				return;
			case 3:
				this.optLock = obj.optLock;
				return;
		}
		throw new IllegalArgumentException();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyFields(java.lang.Object, int[])
	 */
	public void pcCopyFields(Object other, int[] indexes) {
		TargetedIFaceRelationParent obj = (TargetedIFaceRelationParent)other;
		// Both instances must share one non-null state manager; a mismatch throws
		// IllegalArgumentException, and two unmanaged instances fail on the null check that
		// follows.
		if (obj.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < indexes.length; i++)
			pcCopyField(obj, indexes[i]);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetGenericContext()
	 */
	@Override
	public Object pcGetGenericContext() {
		if (this.pcStateManager == null) {
			return null;
		} else {
			return this.pcStateManager.getGenericContext();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcFetchObjectId()
	 */
	@Override
	public Object pcFetchObjectId() {
		if (this.pcStateManager == null) {
			return null;
		} else {
			return this.pcStateManager.fetchObjectId();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDeleted()
	 */
	@Override
	public boolean pcIsDeleted() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			return this.pcStateManager.isDeleted();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDirty()
	 */
	@Override
	public boolean pcIsDirty() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			StateManager sm = this.pcStateManager;
			// Lets the redefinition helper run its dirty check against the state manager before
			// the dirty flag is read.
			RedefinitionHelper.dirtyCheck(sm);
			return sm.isDirty();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsNew()
	 */
	@Override
	public boolean pcIsNew() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			return this.pcStateManager.isNew();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsPersistent()
	 */
	@Override
	public boolean pcIsPersistent() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			return this.pcStateManager.isPersistent();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsTransactional()
	 */
	@Override
	public boolean pcIsTransactional() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			return this.pcStateManager.isTransactional();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcSerializing()
	 */
	public boolean pcSerializing() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			return this.pcStateManager.serializing();
		}
	}

    /* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcDirty(java.lang.String)
	 */
	public void pcDirty(String fieldName) {
		if (this.pcStateManager == null) {
			return;
		} else {
			this.pcStateManager.dirty(fieldName);
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetStateManager()
	 */
	@Override
	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetVersion()
	 */
    public Object pcGetVersion() {
	    if (this.pcStateManager == null) {
	        // Without a state manager the version field itself is the answer, which may be null.
	        return this.optLock;
	    } else {
	        return this.pcStateManager.getVersion();
	    }
    }

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceStateManager(org.apache.openjpa.enhance.StateManager)
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		// An existing manager decides its successor through replaceStateManager; only an unmanaged
		// instance takes sm directly.
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		} else {
			this.pcStateManager = sm;
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier, java.lang.Object)
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o) {
		// Builds no identity from a field supplier: any call throws InternalException.
		throw new InternalException();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(java.lang.Object)
	 */
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer, java.lang.Object)
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
		// oid must be a LongId; its value goes to the consumer as the long at index 0 plus the
		// inherited count.
		LongId o1 = (LongId) oid;

		consumer.storeLongField(0 + pcInheritedFieldCount, o1.getId());
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(java.lang.Object)
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		this.id = ((LongId)oid).getId();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance(java.lang.Object)
	 */
	public Object pcNewObjectIdInstance(Object o) {
			// Treats o as the string form of the key; a non-String argument fails the cast.
			return new LongId(TargetedIFaceRelationParent.class, (String) o);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance()
	 */
	@Override
	public Object pcNewObjectIdInstance() {
		// Wraps the current id, read directly without notifying the state manager.
		return new LongId(TargetedIFaceRelationParent.class, this.id);
	}
	/**
	 * When managed, the state manager is told of the read through accessingField before the field
	 * is returned; the other getters follow the same pattern.
	 */
	private static final long pcGetid(TargetedIFaceRelationParent inst) {
		if (inst.pcStateManager == null) {
			return inst.id;
		}
		int field = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField(field);
		return inst.id;
	}

	private static final void pcSetid(TargetedIFaceRelationParent inst,
		long val) {
		if (inst.pcStateManager == null) {
			inst.id = val;
			return;
		}
		// On the managed path this helper does not assign id; it passes the old and new values to
		// the state manager, which owns the write.
		inst.pcStateManager.settingLongField(inst,
			pcInheritedFieldCount + 0, inst.id, val, 0);
	}
	private static final IFace pcGetiface(TargetedIFaceRelationParent inst) {
		if (inst.pcStateManager == null) {
			return inst.iface;
		}
		int field = pcInheritedFieldCount + 1;
		inst.pcStateManager.accessingField(field);
		return inst.iface;
	}

	private static final void pcSetiface(TargetedIFaceRelationParent inst,
		IFace val) {
		if (inst.pcStateManager == null) {
			inst.iface = val;
			return;
		}
		inst.pcStateManager.settingObjectField(inst,
		pcInheritedFieldCount + 1, inst.iface, val, 0);
	}
	private static final String pcGetname(TargetedIFaceRelationParent inst) {
		if (inst.pcStateManager == null) {
			return inst.name;
		}
		int field = pcInheritedFieldCount + 2;
		inst.pcStateManager.accessingField(field);
		return inst.name;
	}

	private static final void pcSetname(TargetedIFaceRelationParent inst,
		String val) {
		if (inst.pcStateManager == null) {
			inst.name = val;
			return;
		}
		inst.pcStateManager.settingStringField(inst,
			pcInheritedFieldCount + 2, inst.name, val, 0);
	}

	private static final Integer pcGetoptLock(TargetedIFaceRelationParent inst) {
		if (inst.pcStateManager == null) {
			return inst.optLock;
		}
		int field = pcInheritedFieldCount + 3;
		inst.pcStateManager.accessingField(field);
		return inst.optLock;
	}

	private static final void pcSetoptLock
		(TargetedIFaceRelationParent inst, Integer val) {
		if (inst.pcStateManager == null) {
			inst.optLock = val;
			// Marks the version as set, as case 3 of pcReplaceField does, so pcIsDetached returns
			// TRUE for this unmanaged instance.
			inst.pcVersionInit = true;
			return;
		}
		inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3,
			inst.optLock, val, 0);
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean pcIsDetached () {
        // Checks run in order: an attached manager decides. Otherwise a stored detached state
        // other than DESERIALIZED means detached, and so does a non-null optLock or a set
        // pcVersionInit. Only when none applies is null returned, meaning undetermined.
        if (pcStateManager != null)
            return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != 
            PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (this.optLock != null)
            return Boolean.TRUE;
        if (this.pcVersionInit)
            return Boolean.TRUE;
        return null;
    }
    
    /**
     * Null while unmanaged, and every accessor branches on it; transient, so Java serialization
     * leaves it out.
     */
    protected transient StateManager pcStateManager;
    /**
     * Detached-state marker read by pcIsDetached and exposed through pcGetDetachedState and
     * pcSetDetachedState; also transient.
     */
    private transient Object pcDetachedState;

	protected transient boolean pcVersionInit;
	/**
	 * Zero because pcPCSuperclass is null, so absolute field indexes equal local positions.
	 */
	private static int pcInheritedFieldCount = 0;
	/**
	 * This order defines the field indexes and must stay aligned with pcFieldTypes, pcFieldFlags
	 * and every switch above.
	 */
	private static String[] pcFieldNames = new String []
		{ "id", "iface", "name", "optLock" };
	private static Class[] pcFieldTypes = new Class []
		{ long.class, IFace.class, String.class, Integer.class };
	private static byte[] pcFieldFlags = new byte[]
		{ 26, 10, 26, 21 };
	private static Class pcPCSuperclass = null;

	static {
		// Runs once at class initialization, handing PCRegistry the field metadata, the alias and
		// a freshly built instance.
		PCRegistry.register
			(TargetedIFaceRelationParent.class, pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "TargetedIFaceRelationParent",
					new TargetedIFaceRelationParent());
	}
	public Object pcGetDetachedState() {
	    return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
	    pcDetachedState = state;
	}
}
