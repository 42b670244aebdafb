/*
 * Holds a key made of a long and a String as a JPA embeddable that implements OpenJPA's
 * PersistenceCapable, so a StateManager can track its fields. The accessors, equals and hashCode
 * go through the static pcGet/pcSet helpers. Those helpers use the fields directly when no
 * StateManager is attached and otherwise report each read or write to it. Fields are addressed by
 * absolute index, 0 for empPK and 1 for name, as registered with PCRegistry at class load, and the
 * replace, provide and copy methods all switch on that index.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class DependentId1 
    implements PersistenceCapable {
	/**
	 * Field indexes follow pcFieldNames, not declaration order: empPK is 0 and name is 1. Code
	 * that reads these fields directly skips the StateManager notifications.
	 */
	String name;
	long empPK;

    public DependentId1() {
    }
    public DependentId1(String name, long empPK) {
    	this.name = name;
        this.empPK = empPK;
    }
    public void setName(String name) {
		pcSetname(this, name);
	}
	public String getName() {
		return pcGetname(this);
	}
    public void setEmpPK(long empPK) {
        pcSetempPK(this, empPK);
    }
    public long getEmpPK() {
        return pcGetempPK(this);
    }
    /**
     * Equal when empPK matches and the names are both null or equal by String.equals; ("a", 5)
     * equals ("a", 5), but (null, 5) does not equal ("a", 5). The other object is read through its
     * getters, so its StateManager sees those accesses too.
     */
    public boolean equals(Object obj) {
    	if ( obj == null ) return false;
    	if ( !(obj instanceof DependentId1) ) return false;
    	DependentId1 other = (DependentId1) obj;
    	if ( pcGetempPK(this) != other.getEmpPK() ) return false;
    	if ( pcGetname(this) != null  && !pcGetname(this).equals(other.getName()) ) return false;
		if ( pcGetname(this) == null  && other.getName() != null ) return false;
		return true;
    }
	/**
	 * Starts at 0 and folds in empPK, then name, with multiplier 31; the long sum is cast to int,
	 * keeping its low 32 bits. Example: empPK 5 with name null gives 5, then 5 * 31 + 0 = 155.
	 */
	public int hashCode() {
		int ret = 0;
		ret = (int)(ret * 31 + pcGetempPK(this));
		ret = ret * 31 + (pcGetname(this) == null ? 0 : pcGetname(this).hashCode());
        return ret;
	}

    /**
     * Zero because pcPCSuperclass is null, so absolute and local field indexes coincide.
     */
    private static int pcInheritedFieldCount = 0;
	/**
	 * Names, types and flags are parallel arrays in index order and must stay aligned with the
	 * switch cases and pcGetManagedFieldCount.
	 */
	private static java.lang.String[] pcFieldNames = new java.lang.String[]{
		"empPK", "name"
	};

	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{
		long.class, java.lang.String.class
	};

	private static byte[] pcFieldFlags = new byte[]{ 26, 26 };

	private static java.lang.Class pcPCSuperclass = null;

	static {
		// Runs once when the class loads, passing the field metadata and a blank instance from the
		// no-arg constructor to PCRegistry.
		PCRegistry.register(
			org.apache.openjpa.persistence.enhance.identity.DependentId1.class,
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			null,
			new org.apache.openjpa.persistence.enhance.identity.DependentId1());
	}

    public int pcGetEnhancementContractVersion () {
        return 255933283;
    }

	protected void pcClearFields () {
		this.empPK = 0L;
		this.name = null;
	}

    protected transient StateManager pcStateManager;
    /**
     * Builds a fresh instance, optionally reset by pcClearFields, and attaches sm directly rather
     * than through pcReplaceStateManager. The oid goes to pcCopyKeyFieldsFromObjectId, which does
     * nothing here.
     */
    public PersistenceCapable pcNewInstance (StateManager sm,
        Object oid, boolean clear) {
        DependentId1 result = new DependentId1 ();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    public PersistenceCapable pcNewInstance (StateManager sm,
        boolean clear) {
        DependentId1 result = new DependentId1 ();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount () {
        return 2;
    }

    /**
     * Subtracts the inherited count to get a local index, then stores the value the StateManager
     * supplies. An index below 0 or above 1 throws IllegalArgumentException, and with no
     * StateManager attached the call throws NullPointerException.
     */
    public void pcReplaceField (int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
            case 0:
                this.empPK = pcStateManager.replaceLongField (
                    this, fieldIndex);
                return;
            case 1:
                this.name = (java.lang.String)pcStateManager.replaceStringField (
                    this, fieldIndex);
                return;
        }
        throw new IllegalArgumentException ();
    }
    /**
     * Processes indexes in array order; a bad index throws only after the earlier fields have
     * already been replaced.
     */
    public void pcReplaceFields (int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcReplaceField (indexes [i]);
    }

    public void pcProvideField (int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();

        switch (i) {
            case 0:
                pcStateManager.providedLongField (
                    this, fieldIndex, this.empPK);
                return;
            case 1:
                pcStateManager.providedStringField (
                    this, fieldIndex, this.name);
                return;
        }
        throw new IllegalArgumentException ();
    }
    public void pcProvideFields (int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcProvideField (indexes [i]);
    }

    protected void pcCopyField (DependentId1 from,
        int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
            case 0:
                this.empPK = from.empPK;
                return;
            case 1:
                this.name = (java.lang.String)from.name;
                return;
        }
        throw new IllegalArgumentException ();
    }
    /**
     * Both instances must share the same StateManager reference, and it must be non-null. Two
     * unattached instances pass the first check but fail the second with IllegalStateException,
     * and a fromObject of another type throws ClassCastException.
     */
    public void pcCopyFields (Object fromObject, int[] indexes) {
        DependentId1 fa = (DependentId1)fromObject;
        if (fa.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException ();
        if (pcStateManager == null)
            throw new IllegalStateException ();
        for (int i = 0; i < indexes.length; i++)
            pcCopyField (fa, indexes [i]);
    }

    /**
     * This and the following state queries return null or false when no StateManager is attached
     * instead of failing.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // RedefinitionHelper.dirtyCheck is called on the StateManager before its dirty flag is
        // read.
        RedefinitionHelper.dirtyCheck (pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }


	/**
	 * When a StateManager is already attached, it decides the replacement and whatever it returns
	 * is stored, which may differ from sm; otherwise sm is stored as is.
	 */
	public void pcReplaceStateManager(StateManager sm)
		throws java.lang.SecurityException {
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		} else {
			this.pcStateManager = sm;
		}
	}

    /**
     * These four key-copy methods are empty and both pcNewObjectIdInstance overloads return null,
     * so no object id is built from or copied into this class.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

	/**
	 * Reports an access of absolute index 0 to an attached StateManager before returning the
	 * field, so the StateManager can act before the value is read.
	 */
	static final long pcGetempPK (DependentId1 instance) {
		if (instance.pcStateManager == null)
			return instance.empPK;
		instance.pcStateManager.accessingField (pcInheritedFieldCount + 0);
		return instance.empPK;
	}
	static final void pcSetempPK (DependentId1 instance, long value) {
		if (instance.pcStateManager == null) {
			instance.empPK = value;
			return;
		}
		// When attached, the field is not assigned here: the old and new values go to
		// settingLongField, so empPK changes only through the StateManager.
		instance.pcStateManager.settingLongField (instance, pcInheritedFieldCount + 0, instance.empPK, value, 0);
	}

	static final java.lang.String pcGetname (DependentId1 instance) {
		if (instance.pcStateManager == null)
			return instance.name;
		instance.pcStateManager.accessingField (pcInheritedFieldCount + 1);
		return instance.name;
	}

	static final void pcSetname (DependentId1 instance, java.lang.String value) {
		if (instance.pcStateManager == null) {
			instance.name = value;
			return;
		}
		// As in pcSetempPK, an attached instance's name is updated only through the StateManager,
		// here reported as index 1.
		instance.pcStateManager.settingStringField (instance, pcInheritedFieldCount + 1, instance.name, value, 0);
	}

	/**
	 * Transient, so Java serialization does not write it; in pcIsDetached, any non-null value
	 * other than DESERIALIZED marks the instance as detached.
	 */
	private transient Object pcDetachedState;

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}
	
    /**
     * Return whether this instance is detached, asking the state manager
     * if there is one, otherwise looking at the detached state. Return
     * null if that cannot be decided.
     */
	public Boolean pcIsDetached() {
		if (pcStateManager != null)
			return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
		if (pcGetDetachedState() != null
			&& pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		// pcisDetachedStateDefinitive returns false, so without a StateManager this method yields
		// TRUE or null and never FALSE.
		if (!pcisDetachedStateDefinitive())
			return null;
		return Boolean.FALSE;
	}

	/**
	 * Whether a missing detached state proves that this instance
	 * is not detached.
	 */
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}
}
