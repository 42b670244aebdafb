/*
 * Persistence-capable mapped superclass holding a long id, a creation date and an int version. Its
 * public getters and setters go through private static accessors, which tell an attached
 * StateManager about each read or write. Managed fields are addressed by absolute index
 * (createTime 0, id 1, version 2) plus pcInheritedFieldCount, which is 0 here, and the replace,
 * provide and copy switches all follow that order. The static initializer registers the metadata
 * arrays and a prototype instance with PCRegistry. When pcStateManager is null, the state queries
 * report false or null and the accessors use the fields directly.
 */
package org.apache.openjpa.persistence.meta;

import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.Version;

import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@MappedSuperclass
public class ImplicitFieldAccessMappedSuperclass
    implements PersistenceCapable
{

    /**
     * Key field: pcCopyKeyFieldsFromObjectId fills it from a LongId, and pcNewObjectIdInstance
     * wraps it back into one.
     */
    @Id
    private long id;
    /**
     * Has no mapping annotation, but it is still managed field index 0 because it is listed in
     * pcFieldNames.
     */
    private Date createTime;
    /**
     * Field index 2; with no StateManager attached, pcIsDetached treats a non-zero value here as a
     * sign of detachment.
     */
    @Version
    private int version;

    /**
     * Get the id.
     */
    public long getId()
    {
        // Reads through pcGetid so that an attached StateManager is notified before the raw value
        // is returned.
        return pcGetid(this);
    }

    /**
     * Set the id.
     */
    public void setId(long val)
    {
        // When managed, pcSetid gives the old and new values to the StateManager instead of
        // assigning the field directly.
        pcSetid(this, val);
    }

    /**
     * Get the createTime.
     */
    public Date getCreateTime()
    {
        return pcGetcreateTime(this);
    }

    /**
     * Set the createTime.
     */
    public void setCreateTime(Date val)
    {
        pcSetcreateTime(this, val);
    }

    // GENERATED
    ////////////

	private static int pcInheritedFieldCount = 0;
	/**
	 * The position of each name here is the field's local index used by every switch below;
	 * pcFieldTypes and pcFieldFlags are parallel arrays in the same order.
	 */
	private static java.lang.String[] pcFieldNames = new java.lang.String[]
 		 	{ "createTime", "id", "version" };
	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]
 		 	{java.util.Date.class, long.class, int.class };
	private static byte[] pcFieldFlags = new byte[]
 		 	{ 26, 26, 21 };
	/**
	 * No persistent superclass is registered, which is consistent with pcInheritedFieldCount being
	 * 0.
	 */
	private static java.lang.Class pcPCSuperclass = null;
	/**
	 * Set when version is assigned through pcReplaceField or the unmanaged branch of pcSetversion,
	 * so pcIsDetached can report TRUE even when the assigned version is 0.
	 */
	protected transient boolean pcVersionInit;

	/**
	 * Null means unmanaged; almost every pc method tests it before delegating.
	 */
	protected transient StateManager pcStateManager;

    /**
     * Read by pcIsDetached, where any value other than null or PersistenceCapable.DESERIALIZED
     * marks the instance as detached.
     */
    private transient Object pcDetachedState;

    static {
		// Runs once at class load and gives the registry a prototype whose pcNewInstance creates
		// further managed instances.
		org.apache.openjpa.enhance.PCRegistry.register(
		    ImplicitFieldAccessMappedSuperclass.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ImplicitFieldAccessMappedSuperclass", new ImplicitFieldAccessMappedSuperclass ());
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields() {
		this.createTime = null;
		this.id = 0;
		this.version = 0;
	}

	/**
	 * Creates a new instance managed by the given {@link StateManager}.
	 *
	 * @param sm the managing {@link StateManager}.
	 * @param oid the oid whose key fields are copied into the new instance.
	 * @param fresh whether the fields of the new instance are cleared.
	 */
	public PersistenceCapable pcNewInstance (StateManager sm,
	    Object oid, boolean fresh) {
		// Fields are cleared before the key is copied from oid, so the id taken from the oid
		// survives the reset.
		ImplicitFieldAccessMappedSuperclass result = new ImplicitFieldAccessMappedSuperclass ();
		if (fresh)
		    result.pcClearFields();
		result.pcStateManager = sm;
		// oid must be a LongId, or the cast inside throws ClassCastException.
		result.pcCopyKeyFieldsFromObjectId (oid);
		return result;
	}

	public PersistenceCapable pcNewInstance (StateManager sm, boolean fresh) {
		ImplicitFieldAccessMappedSuperclass result = new ImplicitFieldAccessMappedSuperclass ();
		if (fresh)
		    result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	/**
	 * Must equal the length of pcFieldNames, which has three entries.
	 */
	protected static int pcGetManagedFieldCount () {
		return 3;
	}
	public void pcReplaceField (int index) {
	    // Converts an absolute field number to a local one; for example index 2 gives i = 2, which
	    // selects version. A negative result would belong to a superclass and is rejected.
	    int i = index - pcInheritedFieldCount;
	    if (i < 0) {
			throw new IllegalArgumentException ();
		}
		switch (i) {
			case 0:
				// Needs a non-null pcStateManager, which pulls the new value from the manager.
				this.createTime = (java.util.Date) pcStateManager.replaceObjectField (
				    this, index);
				return;
			case 1:
				this.id = pcStateManager.replaceLongField (this, index);
				return;
			case 2:
				this.version = pcStateManager.replaceIntField (this, index);
				// Records that version now holds a real value, so that a loaded 0 is not mistaken
				// for an unset version.
				pcVersionInit = true;
				return;
			default:
				throw new IllegalArgumentException ();
		}
	}
	/**
	 * Indices are applied in array order; an invalid one throws after the earlier ones have
	 * already been replaced.
	 */
	public void pcReplaceFields (int[] fieldNumbers) {
		for (int i = 0; i < fieldNumbers.length; i++) {
		    pcReplaceField(fieldNumbers[i]);
		}
	}
	/**
	 * Pushes the current value to the typed provided callback; like replace, it dereferences
	 * pcStateManager without a null check.
	 */
	public void pcProvideField (int index) {
	    int i = index - pcInheritedFieldCount;
	    if (i < 0) {
			throw new IllegalArgumentException ();
		}
		switch (i) {
			case 0:
				pcStateManager.providedObjectField (this, index, this.createTime);
				return;
			case 1:
				pcStateManager.providedLongField (this, index, this.id);
				return;
			case 2:
				pcStateManager.providedIntField (this, index, this.version);
				return;
			default:
				throw new IllegalArgumentException ();
		}
	}
	public void pcProvideFields (int[] fieldNumbers) {
		for (int i = 0; i < fieldNumbers.length; i++) {
			pcProvideField(fieldNumbers[i]);
		}
	}

	/**
	 * Plain field copy with no StateManager notification; pcCopyFields does the validation.
	 */
	protected void pcCopyField (ImplicitFieldAccessMappedSuperclass obj, int index) {
	    int i = index - pcInheritedFieldCount;
	    if (i < 0) {
			throw new IllegalArgumentException ();
		}
		switch (i) {
			case 0:
				this.createTime = obj.createTime;
				return;
			case 1:
				this.id = obj.id;
				return;
			case 2:
				this.version = obj.version;
				return;
			default:
				throw new IllegalArgumentException ();
		}
	}
	public void pcCopyFields (Object fromObject, int[] fieldNumbers) {
		ImplicitFieldAccessMappedSuperclass obj = (ImplicitFieldAccessMappedSuperclass) fromObject;
		// The mismatch check comes first: two unmanaged instances pass it and then get
		// IllegalStateException, while instances with different managers get
		// IllegalArgumentException.
		if (obj.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException ();
		}
		if (pcStateManager == null) {
		    throw new IllegalStateException ();
		}
		for (int i = 0; i < fieldNumbers.length; i++) {
			pcCopyField(obj, fieldNumbers[i]);
		}
	}

	public java.lang.Object pcGetGenericContext () {
	    return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
	}

	public java.lang.Object pcFetchObjectId () {
	    return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted () {
	    return
	        (pcStateManager == null) ? false : pcStateManager.isDeleted();
	}

	public boolean pcIsDirty () {
	    if (pcStateManager == null) {
	        return false;
	    } else {
	        StateManager sm = pcStateManager;

	        // Lets the helper run its dirty check on the manager before isDirty is asked.
	        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
	        return sm.isDirty();
	    }
	}

	public boolean pcIsNew () {
	    return
	        (pcStateManager == null) ? false : pcStateManager.isNew();
	}

	public boolean pcIsPersistent () {
	    return
	        (pcStateManager == null) ? false : pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional () {
	    return
	        (pcStateManager == null) ? false : pcStateManager.isTransactional();
	}

	public boolean pcSerializing () {
	    return
	        (pcStateManager == null) ? false : pcStateManager.serializing();
	}

	public void pcDirty (java.lang.String fieldName) {
	    if (pcStateManager == null) {
		    return;
		}
		pcStateManager.dirty (fieldName);
	}

	public StateManager pcGetStateManager () {
		return pcStateManager;
	}

	public java.lang.Object pcGetVersion () {
	    // Unmanaged instances return their own version boxed, for example version 3 gives Integer
	    // 3.
	    return (pcStateManager == null) ? new Integer(version): pcStateManager.getVersion();
	}

	/**
	 * Once a manager is attached, it decides its successor through replaceStateManager; only the
	 * first attachment assigns sm directly.
	 */
	public void pcReplaceStateManager (StateManager sm) throws java.lang.SecurityException {
        if (pcStateManager != null) {
		    pcStateManager = pcStateManager.replaceStateManager(sm);
		} else {
    		pcStateManager = sm;
		}
	}

	/**
	 * Copying key fields into an object id is not supported by this class; both overloads throw
	 * InternalException.
	 */
	public void pcCopyKeyFieldsToObjectId (FieldSupplier supplier, Object oid) {
		throw new org.apache.openjpa.util.InternalException ();
	}

	public void pcCopyKeyFieldsToObjectId (Object oid) {
		throw new org.apache.openjpa.util.InternalException ();
	}

	public void pcCopyKeyFieldsFromObjectId (FieldConsumer consumer, Object oid) {
		// The consumer receives the id under absolute index 1 plus the inherited offset; oid must
		// be a LongId.
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
		consumer.storeLongField (1 + pcInheritedFieldCount, o.getId ());
	}

	public void pcCopyKeyFieldsFromObjectId (Object oid) {
		org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
		id = o.getId ();
	}

	public Class pcGetIDOwningClass ()
	{
	    return ImplicitFieldAccessMappedSuperclass.class;
	}

	public java.lang.Object pcNewObjectIdInstance (Object oid) {
		// Builds a LongId from the key's string form, so oid must be a String.
		return new org.apache.openjpa.util.LongId (pcGetIDOwningClass (), (String) oid);
	}

	public java.lang.Object pcNewObjectIdInstance () {
		return new org.apache.openjpa.util.LongId (pcGetIDOwningClass(), id);
	}

	/**
	 * Generated method to access the {@link #createTime} field of
	 * the supplied instance using the instance's configured
	 * {@link StateManager}, if any.
	 */
	private static final java.util.Date pcGetcreateTime (ImplicitFieldAccessMappedSuperclass inst) {
	    // Unmanaged fast path: no notification takes place.
	    if (inst.pcStateManager == null)
	        return inst.createTime;
		int field = 0 + pcInheritedFieldCount;
		// The manager is notified before the read, so it can load the field first.
		inst.pcStateManager.accessingField (field);
		return (java.util.Date) inst.createTime;
	}

	/**
	 * Generated method to set the {@link #createTime} field of
	 * the supplied instance using the instance's configured
	 * {@link StateManager}, if any.
	 */
	private static final void pcSetcreateTime (ImplicitFieldAccessMappedSuperclass inst,
	    java.util.Date val) {
	    if (inst.pcStateManager == null) {
    		inst.createTime = val;
		    return;
		}
		// The field is not written here; the manager receives the current and new values for index
		// 0.
		inst.pcStateManager.settingObjectField (inst,
		    0 + pcInheritedFieldCount, inst.createTime, (java.util.Date) val, 0);
	}

	/**
	 * Generated method to access the {@link #id} field of
	 * the supplied instance using the instance's configured
	 * {@link StateManager}, if any.
	 */
	private static final long pcGetid (ImplicitFieldAccessMappedSuperclass inst) {
	    if (inst.pcStateManager == null)
	        return inst.id;
		int field = 1 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField (field);
		return inst.id;
	}

	/**
	 * Generated method to set the {@link #id} field of
	 * the supplied instance using the instance's configured
	 * {@link StateManager}, if any.
	 */
	private static final void pcSetid (ImplicitFieldAccessMappedSuperclass inst, long val) {
	    if (inst.pcStateManager == null) {
    		inst.id = val;
		    return;
		}
		inst.pcStateManager.settingLongField (inst,
		    1 + pcInheritedFieldCount, inst.id, val, 0);
	}

	/**
	 * Generated method to access the {@link #version} field of
	 * the supplied instance using the instance's configured
	 * {@link StateManager}, if any.
	 */
	private static final int pcGetversion (ImplicitFieldAccessMappedSuperclass inst) {
	    if (inst.pcStateManager == null)
	        return inst.version;
		int field = 2 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField (field);
		return inst.version;
	}

	/**
	 * Generated method to set the {@link #version} field of
	 * the supplied instance using the instance's configured
	 * {@link StateManager}, if any.
	 */
	private static final void pcSetversion (ImplicitFieldAccessMappedSuperclass inst, int val) {
	    // The unmanaged write also sets pcVersionInit, which pcIsDetached uses later.
	    if (inst.pcStateManager == null) {
    		inst.version = val;
    		inst.pcVersionInit = true;
		    return;
		}
		inst.pcStateManager.settingIntField (inst,
		    2 + pcInheritedFieldCount, inst.version, val, 0);
	}

	/**
	 * Three results: a manager's answer if one is attached; otherwise TRUE for a real detached
	 * state, a non-zero version or pcVersionInit; otherwise null, meaning the state cannot be
	 * decided.
	 */
	public Boolean pcIsDetached ()
	{
	    if (pcStateManager != null) {
	        if (pcStateManager.isDetached()) {
	            return Boolean.TRUE;
	        } else {
	            return Boolean.FALSE;
            }
        } else if (pcGetDetachedState() != null &&  pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } 
        // If version has been set when no statemanager is present we consider
        // this to be a detached instance. 
        else if (version != 0) {
            return Boolean.TRUE;
        }  
        else if ( pcVersionInit) {
            return Boolean.TRUE;
        }
        // Reached only for an unmanaged instance with no usable detached state, version 0 and
        // pcVersionInit false.
        return  null;
	}

	public Object pcGetDetachedState() {
	    return pcDetachedState;
	}

	public void pcSetDetachedState(Object detachedState) {
	    pcDetachedState = detachedState;
	}
}
