/*
 * Models a company with an int id and an organization map from DivisionXml to VicePresidentXml,
 * carrying no mapping annotations, and implements OpenJPA's PersistenceCapable contract over those
 * two fields. Each public method that touches the map, including the add, remove and lookup
 * helpers, goes through pcGetorganization. That helper reports field 1 to an attached StateManager
 * before returning the reference. The StateManager exchanges values by absolute index through
 * pcReplaceField and pcProvideField, where 0 is id and 1 is organization, matching the arrays
 * registered with PCRegistry at class load. Object identity is an IntId tied to the id field.
 */
package org.apache.openjpa.persistence.embed;

import java.util.HashMap;
import java.util.Map;

/**
 * Container.
 *
 */
public class CompanyXml implements org.apache.openjpa.enhance.PersistenceCapable {

    /**
     * Local index 0; its role as the key shows only through the IntId identity methods below.
     */
    int id;


    /**
     * Initialized to an empty HashMap for new instances. pcClearFields replaces it with null, so a
     * cleared instance depends on the StateManager to supply field 1.
     */
    Map<DivisionXml, VicePresidentXml> organization 
        = new HashMap<DivisionXml, VicePresidentXml>();

    public int getId() {
        return pcGetid(this);
    }
    public void setId(int id) { pcSetid(this, id);
    }

    /**
     * Returns the live map reference, not a copy.
     */
    public Map getOrganization() { return pcGetorganization(this); }

    /**
     * Adds the entry for d, or overwrites it, in place. The field is read, not reassigned, so no
     * settingObjectField call occurs.
     */
    public void addToOrganization(DivisionXml d, VicePresidentXml vp) {
        pcGetorganization(this).put(d, vp); }
    /**
     * Removing a division that has no entry leaves the map unchanged; as with the add helper, only
     * an access is reported.
     */
    public void removeFromOrganization(DivisionXml d) { 
        pcGetorganization(this).remove(d); }
    /**
     * Yields null for a division that has no entry.
     */
    public VicePresidentXml getOrganization(DivisionXml d) { 
        return (VicePresidentXml)pcGetorganization(this).get(d); }

    /**
     * Stays 0, since it is never assigned and there is no superclass, so absolute and local field
     * indexes coincide.
     */
    private static int pcInheritedFieldCount;

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Indexed like pcFieldTypes and pcFieldFlags: entry n belongs to managed field n.
	 */
	private static String[] pcFieldNames = new String[]{"id", "organization"};;

	private static Class[] pcFieldTypes = new Class[]{Integer.TYPE, java.util.Map.class};;

	private static byte[] pcFieldFlags = new byte[]{26, 5};;

	private static Class pcPCSuperclass = null;


    static {
		// Registers, once per class load, the metadata arrays, the alias "CompanyXml" and a
		// prototype instance.
		org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.embed.CompanyXml.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,"CompanyXml", new org.apache.openjpa.persistence.embed.CompanyXml());
	}

	protected void pcClearFields() {this.id = 0;

	this.organization = null;
}

	/**
	 * oid must be an IntId. Its value is written to id after any clearing, so the key is kept even
	 * when clear is true.
	 */
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager psm,
        Object oid, boolean clear) {
		org.apache.openjpa.persistence.embed.CompanyXml result = new org.apache.openjpa.persistence.embed.CompanyXml();
		if(clear)
			result.pcClearFields();
		result.pcStateManager = psm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	/**
	 * Binds psm without setting a key, leaving id at 0.
	 */
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager psm,
        boolean clear) {
		org.apache.openjpa.persistence.embed.CompanyXml result = new org.apache.openjpa.persistence.embed.CompanyXml();
		if(clear)
			result.pcClearFields();
		result.pcStateManager = psm;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		return 2;
	}

	/**
	 * The local case is index minus pcInheritedFieldCount; for example, index 0 with a count of 0
	 * sets id from replaceIntField. Indexes below the count or past 1 throw
	 * IllegalArgumentException, and a null StateManager throws NullPointerException.
	 */
	public void pcReplaceField(int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
			case 0:
				this.id = pcStateManager.replaceIntField(this, index);
					break;
			case 1:
				this.organization = (java.util.Map) pcStateManager.replaceObjectField(this, index);
					break;
			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * Stops at the first bad index, leaving the earlier fields already replaced.
	 */
	public void pcReplaceFields(int[] indexes) {
		for(int i = 0; i < indexes.length; ++i)
			pcReplaceField(indexes[i]);
	}

	/**
	 * Sends one field's current value to the StateManager, using the same index mapping as
	 * pcReplaceField.
	 */
	public void pcProvideField(int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
			case 0:
				pcStateManager.providedIntField(this, index, this.id);
					break;
			case 1:
				pcStateManager.providedObjectField(this, index, this.organization);
					break;
			default:
				throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int[] indexes) {
		for(int i = 0; i < indexes.length; ++i)
			pcProvideField(indexes[i]);
	}

	/**
	 * Makes a shallow copy: after index 1, both instances point at the same Map.
	 */
	protected void pcCopyField(org.apache.openjpa.persistence.embed.CompanyXml instance,
        int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
			case 0:
				this.id = instance.id;
					break;
			case 1:
				this.organization = instance.organization;
					break;
			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * Refuses unless source and target share the same StateManager (IllegalArgumentException) and
	 * that manager is non-null (IllegalStateException).
	 */
	public void pcCopyFields(Object fromObject, int[] indexes) {
		org.apache.openjpa.persistence.embed.CompanyXml f = (org.apache.openjpa.persistence.embed.CompanyXml) fromObject;
		if (f.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for(int i = 0; i < indexes.length; ++i) {
			pcCopyField(f, indexes[i]);
		}
	}

	/**
	 * Status queries from here on fall back to null or false when the instance is unmanaged.
	 */
	public Object pcGetGenericContext() {
		if (pcStateManager == null) { return null; }
		return pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		if (pcStateManager == null) { return null; }
		return pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		if (pcStateManager == null) { return false; }
		return pcStateManager.isDeleted();
	}

	/**
	 * RedefinitionHelper.dirtyCheck(sm) runs before isDirty is read.
	 */
	public boolean pcIsDirty() {
		if (pcStateManager == null) { return false; }
		org.apache.openjpa.enhance.StateManager sm = pcStateManager;
		org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	public boolean pcIsNew() {
		if (pcStateManager == null) { return false; }
		return pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		if (pcStateManager == null) { return false; }
		return pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		if (pcStateManager == null) { return false; }
		return pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		if (pcStateManager == null) { return false; }
		return pcStateManager.serializing();
	}

	public void pcDirty(String field) {
		if (pcStateManager == null) { return; }
		pcStateManager.dirty(field);
	}

	public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
		return pcStateManager;
	}

	public Object pcGetVersion() {
		if (pcStateManager == null) { return null; }
		return pcStateManager.getVersion();
	}

	/**
	 * If the instance is already managed, the current StateManager returns what to install;
	 * otherwise sm is stored directly.
	 */
	public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws SecurityException  {
		if (pcStateManager != null) {
			pcStateManager = pcStateManager.replaceStateManager(sm);
		} else {
	    	pcStateManager = sm;
	    }
	}


    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier supplier, Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Passes the IntId value to consumer under field 0's absolute index instead of writing id.
     */
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer consumer, Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        consumer.storeIntField(0+pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        this.id = o.getId();
    }

    /**
     * Wraps a String key in an IntId for this class; an oid that is not a String fails the cast.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.embed.CompanyXml.class, (String)oid);
    }

    /**
     * Reads id directly, so no access is reported to a StateManager.
     */
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.embed.CompanyXml.class, this.id);
    }


	/**
	 * Null means unmanaged; transient, so Java serialization does not write it.
	 */
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

	/**
	 * Generated method to access the persistent or transactional state of field <code>id</code>.
	 *
	 * @param inst the instance to access the state of
	 * @return the persistent or transactional state of the field
	 */
	static final int pcGetid(org.apache.openjpa.persistence.embed.CompanyXml inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.id;
	}

	/**
	 * Generated method to set the persistent or transactional state of field <code>id</code>.
	 *
	 * @param inst the instance to access the state of
	 * @param val the new value of the field
	 */
	static final void pcSetid(org.apache.openjpa.persistence.embed.CompanyXml inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // No direct write to inst.id happens here; settingIntField gets the old and new values, so
        // any update comes from the StateManager.
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0,
            inst.id, val, 0);
	}

	/**
	 * Generated method to access the persistent or transactional state of field <code>organization</code>.
	 *
	 * @param inst the instance to access the state of
	 * @return the persistent or transactional state of the field
	 */
	static final java.util.Map pcGetorganization(org.apache.openjpa.persistence.embed.CompanyXml inst) {
        if (inst.pcStateManager == null)
            return inst.organization;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.organization;
	}

	/**
	 * Generated method to set the persistent or transactional state of field <code>organization</code>.
	 *
	 * @param inst the instance to access the state of
	 * @param val the new value of the field
	 */
	static final void pcSetorganization(org.apache.openjpa.persistence.embed.CompanyXml inst, java.util.Map val) {
        if (inst.pcStateManager == null) {
            inst.organization = val;
            return;
        }
        // Follows the same pattern for the map: organization keeps its old reference unless the
        // StateManager updates it.
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1,
            inst.organization,val, 0);
	}
	/**
	 * An attached StateManager answers first. Next, a detached state other than DESERIALIZED gives
	 * TRUE. Otherwise the result is null, since pcisDetachedStateDefinitive returns false.
	 */
	public Boolean pcIsDetached() {
    	if (pcStateManager != null) {
    		if(pcStateManager.isDetached()) {
    			return Boolean.TRUE;
    		}
    		return Boolean.FALSE;
    	}
    	if(pcGetDetachedState() != null && pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
    		return Boolean.TRUE;
    	}
    	if(!pcisDetachedStateDefinitive()) {
    		return null;
    	}
    	return Boolean.FALSE;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	/**
	 * Transient holder for the detached state, which pcIsDetached reads when no StateManager is
	 * attached.
	 */
	private transient Object pcDetachedState;

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		this.pcDetachedState = state;
	}

}
