/*
 * Persistent entity with an int key and a name that takes part in OpenJPA's state-management
 * contract through its pc* methods. The public getters and setters call static pcGet/pcSet
 * helpers. These read or write the field directly when no StateManager is attached, and otherwise
 * report each access or change to pcStateManager. The StateManager moves values by absolute field
 * index through pcReplaceField, pcProvideField and pcCopyField, where 0 is id and 1 is name after
 * subtracting pcInheritedFieldCount. Identity is an IntId built from id, and a static initializer
 * registers the field metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex7;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;

@Entity
@Table(name = "MEx7Division")
public class Division implements PersistenceCapable
{
	/**
	 * Primary key; pcNewObjectIdInstance wraps it in an IntId and pcCopyKeyFieldsFromObjectId
	 * restores it from one.
	 */
	@Id
	int id;

	String name;

/**
 * Goes through pcGetid rather than reading id, so a managed instance reports the access to its
 * StateManager.
 */
public int getId () { return pcGetid(this); }
/**
 * When managed, the value is handed to the StateManager and id itself is not assigned by this
 * call.
 */
public void setId(int id) { pcSetid(this, id); }

public String getName () { return pcGetname(this); }
public void setName(String name) { pcSetname(this, name); }

@Override
public boolean equals(Object obj) {
		// instanceof is false for null, so equals(null) returns false without a cast.
		if(!(obj instanceof Division)) {
			return false;
		}
		Division other = (Division)obj;
		// Both parts must hold: names equal by String.equals and ids equal by value; both are read
		// through the pcGet helpers, so each read is reported when managed.
		return ((this.pcGetname(this).equals(other.pcGetname(other)) &&
				this.pcGetid(this) == other.pcGetid(other))) ? true : false;
}

/**
 * Folds name and id as hash*31 + part; for name "A" (String hash 65) and id 3 the result is
 * (0*31+65)*31+3 = 2018. It uses the same two fields as equals, so equal divisions give equal
 * hashes.
 */
@Override
public int hashCode() {
		int hash = 0;
		hash = hash * 31 + this.pcGetname(this).hashCode();
		hash = hash * 31 + this.pcGetid(this);
		return hash;
}
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both fields to Java defaults; pcNewInstance calls it only when clear is true.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
    }

    /**
     * Builds a fresh instance bound to sm and fills id from oid, which must be an IntId or the
     * cast throws ClassCastException. Clearing runs before the key copy, so the id taken from oid
     * survives even when clear is true.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid, boolean clear) {
        org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Division result = new org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Division();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the other overload but with no object id, so id stays 0 after construction or
     * clearing.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Division result = new org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Division();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the number of cases handled by pcReplaceField, pcProvideField and pcCopyField.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Pulls one field value from the StateManager into this instance; with pcInheritedFieldCount
     * 0, index 1 gives i = 1 and sets name. A negative or too large offset throws
     * IllegalArgumentException, and pcStateManager must be non-null.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (i) {
            case 0:
             this.id = pcStateManager.replaceIntField(this, index);
             break;
            case 1:
             this.name = (java.lang.String) pcStateManager.replaceStringField(this, index);
             break;
            default:
             throw new java.lang.IllegalArgumentException();
        }
    }

    /**
     * Works in array order; an invalid index stops the loop with the earlier fields already
     * replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            this.pcReplaceField(indices[i]);
        }
    }

    /**
     * Opposite direction: hands the raw field value to the StateManager without going through the
     * pcGet helpers, so no access is reported.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (i) {
            case 0:
             pcStateManager.providedIntField(this, index, this.id);
             break;
            case 1:
             pcStateManager.providedStringField(this, index, this.name);
             break;
            default:
             throw new java.lang.IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            this.pcProvideField(indices[i]);
        }
    }

    /**
     * Direct assignment from other, with the same index rules as pcReplaceField.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Division other, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new java.lang.IllegalArgumentException();
        }
        switch (i) {
            case 0:
             this.id = other.id;
             break;
            case 1:
             this.name = other.name;
             break;
            default:
             throw new java.lang.IllegalArgumentException();
        }
    }

    /**
     * other must be a Division or the cast fails first. Both instances must share one
     * StateManager: different managers throw IllegalArgumentException, and two unmanaged instances
     * throw IllegalStateException.
     */
    public void pcCopyFields(java.lang.Object other, int[] indices) {
        org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Division o = (org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Division) other;
        if (o.pcStateManager != this.pcStateManager) {
            throw new java.lang.IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new java.lang.IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            this.pcCopyField(o, indices[i]);
        }
    }

    /**
     * This and the state queries below delegate to the StateManager and fall back to null or false
     * when the instance is unmanaged.
     */
    public java.lang.Object pcGetGenericContext()
    {
        return (pcStateManager!= null) ? pcStateManager.getGenericContext() : null;
    }

    public java.lang.Object pcFetchObjectId()
    {
        return (pcStateManager!= null) ? pcStateManager.fetchObjectId() : null;
    }

    public boolean pcIsDeleted()
    {
        return (pcStateManager!= null) ? pcStateManager.isDeleted() : false;
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the manager before reading isDirty; an unmanaged
     * instance is reported as not dirty.
     */
    public boolean pcIsDirty()
    {
        if (pcStateManager!= null) {
            RedefinitionHelper.dirtyCheck(pcStateManager);
            return pcStateManager.isDirty();
        }
        return false;
    }

    public boolean pcIsNew()
    {
        return (pcStateManager!= null) ? pcStateManager.isNew() : false;
    }

    public boolean pcIsPersistent()
    {
        return (pcStateManager!= null) ? pcStateManager.isPersistent() : false;
    }

    public boolean pcIsTransactional()
    {
        return (pcStateManager!= null) ? pcStateManager.isTransactional() : false;
    }

    public boolean pcSerializing()
    {
        return (pcStateManager!= null) ? pcStateManager.serializing() : false;
    }

    /**
     * Does nothing when unmanaged.
     */
    public void pcDirty(java.lang.String fieldname)
    {
        if (pcStateManager!= null) {
            pcStateManager.dirty(fieldname);
        }
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public java.lang.Object pcGetVersion()
    {
        return (pcStateManager!= null) ? pcStateManager.getVersion() : null;
    }

    /**
     * If a manager is already present, its replaceStateManager decides what gets stored; otherwise
     * sm is taken as is.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws java.lang.SecurityException
    {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Both overloads throw InternalException unconditionally, so id cannot be written into an
     * existing object id through this instance.
     */
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs,
        java.lang.Object oid)
    {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid)
    {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Passes the IntId's value to fc at absolute index 0 + pcInheritedFieldCount instead of
     * setting the field.
     */
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc,
        java.lang.Object oid)
    {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        fc.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Sets id directly with no StateManager notification; pcNewInstance relies on this.
     */
    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid)
    {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        this.id = o.getId();
    }

    /**
     * Treats oid as the String form of the key; a non-String argument throws ClassCastException.
     */
    public java.lang.Object pcNewObjectIdInstance(java.lang.Object oid)
    {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Division.class, (java.lang.String) oid);
    }

    /**
     * Reads id raw, not through pcGetid, so no access is reported.
     */
    public java.lang.Object pcNewObjectIdInstance()
    {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Division.class, this.id);
    }

    /**
     * Unmanaged instances return id at once; managed ones first report absolute index 0 to
     * accessingField, then return id as it stands after that call.
     */
    static final int pcGetid(org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Division instance) {
        if (instance.pcStateManager == null) {
            return instance.id;
        }
        int idx = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(idx);
        return instance.id;
    }

    /**
     * When managed, the field is not written here: settingIntField receives the instance, the
     * index, the old value, the new value and 0.
     */
    static final void pcSetid(org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Division instance, int val) {
        if (instance.pcStateManager == null) {
            instance.id = val;
            return;
        }
        instance.pcStateManager.settingIntField(instance,
            pcInheritedFieldCount + 0, instance.id, val, 0);
    }

    /**
     * Same pattern as pcGetid, at absolute index 1.
     */
    static final java.lang.String pcGetname(org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Division instance) {
        if (instance.pcStateManager == null) {
            return instance.name;
        }
        int idx = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(idx);
        return instance.name;
    }

    /**
     * Same pattern as pcSetid, using settingStringField at absolute index 1.
     */
    static final void pcSetname(org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Division instance, java.lang.String val) {
        if (instance.pcStateManager == null) {
            instance.name = val;
            return;
        }
        instance.pcStateManager.settingStringField(instance,
            pcInheritedFieldCount + 1, instance.name, val, 0);
    }

    /**
     * Zero here, with pcPCSuperclass null, so absolute field indices equal local ones.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Ordered by local field number; this order must match the switch cases and the helper indices
     * (0 id, 1 name).
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[] { "id", "name" };

    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] { int.class, java.lang.String.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 26 };

    private static java.lang.Class pcPCSuperclass = null;

    static {
        // The static arrays above are initialized first because they come before this block in
        // source order, so none of them is null here. Registration passes a newly constructed
        // Division, built while the class is still initializing.
        org.apache.openjpa.enhance.PCRegistry.register(
               org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Division.class,
               pcFieldNames,
               pcFieldTypes,
               pcFieldFlags,
               pcPCSuperclass,
               "Division",
               new org.apache.openjpa.persistence.jdbc.maps.m2mmapex7.Division());
    }

    /**
     * Transient, so the manager is never serialized; null marks an unmanaged instance, which every
     * pc helper checks.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * Managed: the manager's isDetached decides. Unmanaged: any detached state other than the
     * DESERIALIZED marker gives TRUE. Otherwise pcisDetachedStateDefinitive returns false, so the
     * result is null rather than FALSE.
     */
    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached()
                ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE;

	if (pcGetDetachedState() != null &&
	    pcGetDetachedState() !=
            org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
	    return java.lang.Boolean.TRUE;

	if (!pcisDetachedStateDefinitive()) return null;
	return java.lang.Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    /**
     * Transient holder read by pcIsDetached and written only through pcSetDetachedState.
     */
    private transient java.lang.Object pcDetachedState;

    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object state) {
        pcDetachedState = state;
    }
}
