/*
 * Holds a key made of a long and a String and implements OpenJPA's PersistenceCapable, with no
 * mapping annotation on the class; otherwise it mirrors DependentId1 member for member. Public
 * accessors, equals and hashCode read and write through static pcGet/pcSet helpers, which use the
 * fields directly when unattached and otherwise notify the StateManager. Fields are addressed by
 * absolute index, empPK at 0 and name at 1, as registered with PCRegistry at class load, and the
 * replace, provide and copy methods dispatch on that index.
 */
package org.apache.openjpa.persistence.enhance.identity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

public class DependentId1Xml 
    implements PersistenceCapable {
	/**
	 * Index order comes from pcFieldNames: name is field 1 and empPK is field 0. Direct access to
	 * these fields bypasses the StateManager.
	 */
	String name;
	long empPK;

    public DependentId1Xml() {
    }
    public DependentId1Xml(String name, long empPK) {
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
     * Compares empPK first, then name, treating two null names as equal; (null, 7) equals (null,
     * 7) but not ("b", 7). The other instance is read through its getters, so its StateManager is
     * notified of those reads.
     */
    public boolean equals(Object obj) {
    	if ( obj == null ) return false;
    	if ( !(obj instanceof DependentId1Xml) ) return false;
    	DependentId1Xml other = (DependentId1Xml) obj;
    	if ( pcGetempPK(this) != other.getEmpPK() ) return false;
    	if ( pcGetname(this) != null  && !pcGetname(this).equals(other.getName()) ) return false;
		if ( pcGetname(this) == null  && other.getName() != null ) return false;
		return true;
    }
	/**
	 * Folds empPK, then name, into a running value with multiplier 31, truncating the long sum to
	 * int. Example: empPK 2 with name null gives 2, then 2 * 31 + 0 = 62.
	 */
	public int hashCode() {
		int ret = 0;
		ret = (int)(ret * 31 + pcGetempPK(this));
		ret = ret * 31 + (pcGetname(this) == null ? 0 : pcGetname(this).hashCode());
        return ret;
	}

    /**
     * Zero since there is no persistent superclass, so subtracting it leaves field indexes
     * unchanged.
     */
    private static int pcInheritedFieldCount = 0;
	/**
	 * The names, types and flags arrays run in parallel by index and must match the switch cases
	 * and the count of 2 from pcGetManagedFieldCount.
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
		// Executed once at class load; hands the metadata and a no-arg instance to PCRegistry.
		PCRegistry.register(
			org.apache.openjpa.persistence.enhance.identity.DependentId1Xml.class,
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			null,
			new org.apache.openjpa.persistence.enhance.identity.DependentId1Xml());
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
     * Creates an instance, clears it when asked, and sets pcStateManager directly without going
     * through pcReplaceStateManager. pcCopyKeyFieldsFromObjectId is empty, so oid has no effect.
     */
    public PersistenceCapable pcNewInstance (StateManager sm,
        Object oid, boolean clear) {
        DependentId1Xml result = new DependentId1Xml ();
        if (clear)
            result.pcClearFields(); 
 
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid); 
        return result; 
    }
    public PersistenceCapable pcNewInstance (StateManager sm, 
        boolean clear) { 
        DependentId1Xml result = new DependentId1Xml (); 
        if (clear)
            result.pcClearFields(); 
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount () {
        return 2;
    }

    /**
     * Maps the absolute index to a local one and asks the StateManager for the new value. Indexes
     * outside 0..1 throw IllegalArgumentException, and an unattached instance fails with
     * NullPointerException.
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
     * Handles indexes in array order, so an invalid index throws after the preceding fields were
     * already replaced.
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

    protected void pcCopyField (DependentId1Xml from, 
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
     * Requires both instances to hold the identical StateManager reference and that reference to
     * be non-null; otherwise it throws IllegalArgumentException or IllegalStateException. A wrong
     * type throws ClassCastException.
     */
    public void pcCopyFields (Object fromObject, int[] indexes) {
        DependentId1Xml fa = (DependentId1Xml)fromObject; 
        if (fa.pcStateManager != this.pcStateManager) 
            throw new IllegalArgumentException (); 
        if (pcStateManager == null)
            throw new IllegalStateException ();
        for (int i = 0; i < indexes.length; i++)
            pcCopyField (fa, indexes [i]); 
    }

    /**
     * Like the state queries after it, this returns null or false rather than failing when no
     * StateManager is attached.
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
        // Runs the RedefinitionHelper dirty check on the StateManager before reading its dirty
        // flag.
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
	 * An attached StateManager chooses its own replacement, and the returned value is stored even
	 * if it is not sm; an unattached instance stores sm directly.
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
     * All four key-copy methods are empty and both object id factories return null, so this class
     * neither produces nor fills an object id.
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
	 * Notifies an attached StateManager of an access to index 0 before the raw field is returned.
	 */
	static final long pcGetempPK (DependentId1Xml instance) {
		if (instance.pcStateManager == null)
			return instance.empPK;
		instance.pcStateManager.accessingField (pcInheritedFieldCount + 0);
		return instance.empPK;
	}
	static final void pcSetempPK (DependentId1Xml instance, long value) {
		if (instance.pcStateManager == null) {
			instance.empPK = value;
			return;
		}
		// With a StateManager attached, empPK is never assigned here: the old and new values are
		// passed to settingLongField instead.
		instance.pcStateManager.settingLongField (instance, pcInheritedFieldCount + 0, instance.empPK, value, 0);
	}

	static final java.lang.String pcGetname (DependentId1Xml instance) {
		if (instance.pcStateManager == null)
			return instance.name;
		instance.pcStateManager.accessingField (pcInheritedFieldCount + 1);
		return instance.name;
	}

	static final void pcSetname (DependentId1Xml instance, java.lang.String value) {
		if (instance.pcStateManager == null) {
			instance.name = value;
			return;
		}
		// Likewise for name at index 1: when attached, only the StateManager can change the field.
		instance.pcStateManager.settingStringField (instance, pcInheritedFieldCount + 1, instance.name, value, 0);
	}

	/**
	 * Not written by Java serialization because it is transient; any non-null value other than
	 * DESERIALIZED makes pcIsDetached answer TRUE.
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
		// Since pcisDetachedStateDefinitive returns false, an unattached instance gets TRUE or
		// null here, never FALSE.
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
