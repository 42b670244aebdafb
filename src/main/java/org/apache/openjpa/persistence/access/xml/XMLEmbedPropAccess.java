/*
 * Holds a first and last name as a PersistenceCapable class. Its public getters and setters go
 * through an attached StateManager when one is set, and otherwise read and write the fields
 * directly through the protected pcget/pcset accessors. A static initializer registers the two
 * field names, types and flags, plus a template instance, with PCRegistry when the class loads.
 * The StateManager reads and writes fields by index (0 for firstName, 1 for lastName, offset by
 * pcInheritedFieldCount) through pcProvideField and pcReplaceField. Most state queries delegate to
 * it and answer false or null while the object is unmanaged, and the object-id methods do nothing
 * or return null.
 */
package org.apache.openjpa.persistence.access.xml;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * A persistent class.
 *
 */
public class XMLEmbedPropAccess implements PersistenceCapable {
	/**
	 * Backing field for index 0; the StateManager-facing methods reach it only through
	 * pcgetFirstName and pcsetFirstName.
	 */
	String fName;
	String lName;

	/**
	 * Used by the static initializer to build the registered template instance, and by both
	 * pcNewInstance variants.
	 */
	public XMLEmbedPropAccess() {}

	/**
	 * Goes through the public setters, but a freshly constructed object has no StateManager yet,
	 * so both values are written straight into the fields.
	 */
	public XMLEmbedPropAccess(String fn, String ln) {
		setFirstName(fn);
		setLastName(ln);
	}

	/**
	 * Raw accessors that bypass the StateManager; pcProvideField, pcReplaceField, pcCopyField and
	 * pcClearFields use them so their own reads and writes are not reported as property access.
	 */
	protected String pcgetFirstName() {
		return fName;
	}
	protected void pcsetFirstName(String fname) {
		fName = fname;
	}

	protected String pcgetLastName() {
		return lName;
	}
	protected void pcsetLastName(String lname) {
		lName = lname;
	}

	/**
	 * Compares both names through the public getters, so on a managed object each read first calls
	 * accessingField; null or an object of another type is never equal.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof XMLEmbedPropAccess) {
			XMLEmbedPropAccess ps = (XMLEmbedPropAccess) obj;
			return getFirstName().equals(ps.getFirstName())
				&& getLastName().equals(ps.getLastName());
		}
		return false;
	}
	 /**
	  * Null while the object is unmanaged; the pc methods test it before delegating, and
	  * pcCopyFields requires source and target to hold the very same instance.
	  */
	 protected transient StateManager pcStateManager;
    /**
     * Offset added to each local field index; it stays 0 because pcPCSuperclass is null, so
     * firstName is absolute index 0 and lastName is 1.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * The names, types and flags arrays are parallel and ordered by field index, and that order
     * must match the switch cases in pcReplaceField, pcProvideField and pcCopyField.
     */
    private static String[] pcFieldNames = {"firstName", "lastName", 
        };
    private static Class[] pcFieldTypes = {java.lang.String.class, java.lang.String.class, 
        };
    private static byte[] pcFieldFlags = {26, 26, 
        };
    private static Class pcPCSuperclass = null;
    
    static {
        // Runs once at class load and passes null in the slot where XMLFieldAccess passes its
        // class name.
        PCRegistry.register(XMLEmbedPropAccess.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, null,
            new XMLEmbedPropAccess());
    }
    
    /**
     * Opaque value kept only for pcIsDetached and the detached-state accessors.
     */
    private transient Object pcDetachedState;
    
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
    /**
     * Resets both names to null through the raw setters, so the StateManager is not told.
     */
    protected void pcClearFields() {
        this.pcsetFirstName((java.lang.String) null);
        this.pcsetLastName((java.lang.String) null);
    }
    
    /**
     * Called on the template instance: builds a new object, optionally clears it, attaches the
     * given StateManager, then copies key fields from pcOid, which does nothing here.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcOid,
        boolean pcForceClear) {
        XMLEmbedPropAccess result = new XMLEmbedPropAccess();
        if (pcForceClear)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(pcOid);
        return result;
    }
    
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
        boolean pcForceClear) {
        XMLEmbedPropAccess result = new XMLEmbedPropAccess();
        if (pcForceClear)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }
    
    protected static int pcGetManagedFieldCount() {
        return 2;
    }
    
    /**
     * Loads one value from the StateManager: the index is shifted by pcInheritedFieldCount, 0
     * fetches firstName and 1 fetches lastName through replaceStringField, and a negative or
     * larger index throws IllegalArgumentException. A null pcStateManager fails with
     * NullPointerException.
     */
    public void pcReplaceField(int index) {
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
        case 0:
            this.pcsetFirstName((java.lang.String)
                this.pcStateManager.replaceStringField(this, index));
            break;
        case 1:
            this.pcsetLastName((java.lang.String)
                this.pcStateManager.replaceStringField(this, index));
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Works in array order, so a bad index throws after the earlier fields have already been
     * replaced.
     */
    public void pcReplaceFields(int[] fieldIndeces) {
        for (int i = 0; i < fieldIndeces.length; i++)
            this.pcReplaceField(fieldIndeces[i]);
    }
    
    /**
     * Reverse of pcReplaceField: hands the current raw value of the indexed field to
     * providedStringField.
     */
    public void pcProvideField(int index) {
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
        case 0:
            this.pcStateManager.providedStringField(this, index,
                this.pcgetFirstName());
            break;
        case 1:
            this.pcStateManager.providedStringField(this, index,
                this.pcgetLastName());
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
    
    public void pcProvideFields(int[] fieldIndeces) {
        for (int i = 0; i < fieldIndeces.length; i++)
            this.pcProvideField(fieldIndeces[i]);
    }
    
    /**
     * Copies one raw value from rhic without notifying the StateManager; index rules match
     * pcReplaceField.
     */
    protected void pcCopyField(XMLEmbedPropAccess rhic, int index) {
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
        case 0:
            this.pcsetFirstName(rhic.pcgetFirstName());
            break;
        case 1:
            this.pcsetLastName(rhic.pcgetLastName());
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * The source is cast first, so another class throws ClassCastException. Both objects must
     * share one StateManager and it must be non-null; two unmanaged objects pass the first check
     * (null equals null) and then throw IllegalStateException.
     */
    public void pcCopyFields(Object pcSourceObject, int[] fieldIndeces) {
        XMLEmbedPropAccess rhic = (XMLEmbedPropAccess) pcSourceObject;
        if (rhic.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldIndeces.length; i++)
            this.pcCopyField(rhic, fieldIndeces[i]);
    }
    
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }
    
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }
    
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted();
    }
    
    /**
     * Lets RedefinitionHelper.dirtyCheck run against the StateManager before isDirty is read.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
    
    public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isNew();
    }
    
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent();
    }
    
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isTransactional();
    }
    
    public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.serializing();
    }
    
    /**
     * Ignored while unmanaged.
     */
    public void pcDirty(java.lang.String fieldName) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }
    
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }
    
    public java.lang.Object pcGetVersion() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }
    
    /**
     * When one is already attached, the current StateManager chooses the replacement through
     * replaceStateManager; otherwise sm is stored as given.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws java.lang.SecurityException {
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }
    
    /**
     * This class has no key fields, so the four copy methods are empty and both
     * pcNewObjectIdInstance variants return null.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
    }
    
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }
    
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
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
	 * When managed, reports the read through accessingField before returning the raw value.
	 */
	public String getFirstName() {
        if (this.pcStateManager == null)
            return pcgetFirstName();
        this.pcStateManager.accessingField(0
            + pcInheritedFieldCount);
        return pcgetFirstName();
    }
    
    /**
     * When managed, fName is not assigned here; settingStringField receives the current and new
     * values instead.
     */
    public void setFirstName(String S) {
        if (this.pcStateManager == null)
            pcsetFirstName(S);
        else {
            this.pcStateManager.settingStringField(this, 0
                    + pcInheritedFieldCount, pcgetFirstName(), S, 0);
            
        }
    }
	public String getLastName() {
        if (this.pcStateManager == null)
            return pcgetLastName();
        this.pcStateManager.accessingField(1
            + pcInheritedFieldCount);
        return pcgetLastName();
    }
    
    public void setLastName(String S) {
        if (this.pcStateManager == null)
            pcsetLastName(S);
        else {
            this.pcStateManager.settingStringField(this, 1
                    + pcInheritedFieldCount, pcgetLastName(), S, 0);
            
        }
    }
    
	/**
	 * An attached StateManager decides. Otherwise, detached state other than null or DESERIALIZED
	 * means TRUE, and because pcisDetachedStateDefinitive returns false the remaining case answers
	 * null rather than FALSE.
	 */
	public Boolean pcIsDetached() {
        if (this.pcStateManager != null)
            if (this.pcStateManager.isDetached())
                return java.lang.Boolean.TRUE;
            else
                return java.lang.Boolean.FALSE;
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return java.lang.Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return java.lang.Boolean.FALSE;
    }
    
    private boolean pcisDetachedStateDefinitive() {
        return false        ;
    }
    
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }
    
    public void pcSetDetachedState(Object o) {
        this.pcDetachedState = o;
    }
}
