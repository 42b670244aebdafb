package org.apache.openjpa.persistence.jdbc.maps.m2mmapex3;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="MEx3Emp")
public class Employee implements PersistenceCapable
{
    /**
     * Key field index 0; it becomes the value inside this entity's IntId.
     */
    @Id
    int  empId;
    
    /**
     * A new instance starts with an empty HashMap, but pcClearFields sets it to null, and
     * pcReplaceField may install whatever Map the manager supplies.
     */
    @ManyToMany
    Map<Department, PhoneNumber> phones = new HashMap<Department, PhoneNumber>();
 

    /**
     * Returns the live map rather than a copy, so callers' edits change the entity.
     */
    public Map<Department, PhoneNumber> getPhoneNumbers() { return pcGetphones(this); }
    /**
     * Map keys are unique, so a second put for an equal Department replaces the earlier phone. Key
     * equality follows Department.equals/hashCode (name and id).
     */
    public void addPhoneNumber(Department d, PhoneNumber p) { pcGetphones(this).put(d, p); }
    /**
     * Removing a department that is not present leaves the map unchanged.
     */
    public void removePhoneNumber(Department d) { pcGetphones(this).remove(d);}


    public int getEmpId() 
    { 
	return pcGetempId(this); 
    }
    
    public void setEmpId(int id) 
    { 
	pcSetempId(this, id); 
    }
    
    /**
     * Only the phone maps are compared; empId plays no part. The other side's map is read through
     * its getPhoneNumbers.
     */
    public boolean equals(Object other)
    {
	if (!(other instanceof Employee))
	    return false;
	Employee that = (Employee)other;
	Map<Department, PhoneNumber> phonesT = that.getPhoneNumbers();
	// Equal sizes plus every key of this map being found in the other means both maps hold the
	// same key set.
	if (phonesT.size() != pcGetphones(this).size())
	    return false;

	Collection<Map.Entry<Department, PhoneNumber>> items = pcGetphones(this).entrySet();
	for (Map.Entry<Department, PhoneNumber> i : items)
	{
	    Department key = i.getKey();
	    PhoneNumber value = i.getValue();
	    PhoneNumber thoseValue = phonesT.get(key);

	    // A missing key yields null from get, which returns false. Example: this map has {D1->p}
	    // and the other has {D2->p}, so get(D1) is null and the result is false. Numbers are
	    // compared with != on getNumber results.
	    if (thoseValue == null || value.getNumber() != thoseValue.getNumber())
		return false;
	}

	return true;
    }







    /**
     * Zero because pcPCSuperclass is null, so absolute indices are used unchanged.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * These are parallel to pcFieldTypes and pcFieldFlags, ordered like the switch cases below.
     */
    private static String[] pcFieldNames = new String[] {"empId", "phones"};
    private static Class[] pcFieldTypes = new Class[] {int.class, java.util.Map.class};
    private static byte[] pcFieldFlags = new byte[] {26, 5};
    private static java.lang.Class pcPCSuperclass = null;
    /**
     * Null when unmanaged; it is transient, like pcDetachedState.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    static {
        // Registers the metadata once at class load, with a fresh Employee whose phones map is
        // empty.
        PCRegistry.register(Employee.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
	"Employee", new Employee());
    }
    public int pcGetEnhancementContractVersion () { return 255933283;
    }

    /**
     * After this, phones is null, so getPhoneNumbers returns null until a map is supplied.
     */
    protected void pcClearFields () {
        this.empId = 0;
        this.phones = null;
    }

    /**
     * obj must be an IntId; its int becomes empId through pcCopyKeyFieldsFromObjectId.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (StateManager pcStateManager, Object obj, boolean bitEmbedded) {
        org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Employee result = new org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Employee();
        if (bitEmbedded) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    /**
     * Leaves empId at 0 and does not copy an object id.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (StateManager pcStateManager, boolean bitEmbedded) {
        org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Employee result = new org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Employee();
        if (bitEmbedded) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Matches the two entries in pcFieldNames.
     */
    protected static int pcGetManagedFieldCount () {
        return 2;
    }

    /**
     * Index 1 takes the manager's object value and casts it to Map. An index outside 0..1 throws
     * IllegalArgumentException.
     */
    public void pcReplaceField (int index) {
        int listID = index - pcInheritedFieldCount;
        if (listID < 0) throw new IllegalArgumentException();
        switch (listID) {
        case 0:
            this.empId = this.pcStateManager.replaceIntField (this, index);
            return;
        case 1:
            this.phones = (java.util.Map) this.pcStateManager.replaceObjectField (this, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields (int[] indices) {
        for (int i = 0;
            i < indices.length;
            i++) {
            pcReplaceField (indices[i]);
        }
    }

    /**
     * Passes raw values without calling accessingField, so no load is triggered here.
     */
    public void pcProvideField (int index) {
        int listID = index - pcInheritedFieldCount;
        if (listID < 0) throw new IllegalArgumentException();
        switch (listID) {
        case 0:
            this.pcStateManager.providedIntField (this, index, this.empId);
            return;
        case 1:
            this.pcStateManager.providedObjectField (this, index, this.phones);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields (int[] indices) {
        for (int i = 0;
            i < indices.length;
            i++) {
            pcProvideField (indices[i]);
        }
    }

    /**
     * For phones, the reference is copied, so both instances then share one map object.
     */
    protected void pcCopyField (org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Employee obj, int index) {
        int listID = index - pcInheritedFieldCount;
        if (listID < 0) throw new IllegalArgumentException();
        switch (listID) {
        case 0:
            this.empId = obj.empId;
            return;
        case 1:
            this.phones = obj.phones;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The same-manager check comes before the null check, so differing managers always raise
     * IllegalArgumentException.
     */
    public void pcCopyFields (Object fromObj, int[] indices) {
        org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Employee other = (org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Employee) fromObj;
        if (other.pcStateManager != this.pcStateManager) throw new IllegalArgumentException ();
        if (this.pcStateManager == null) throw new IllegalStateException ();
        for (int i = 0;
            i < indices.length;
            i++) {
            pcCopyField (other, indices[i]);
        }
    }

    /**
     * As in the state queries below, an unmanaged instance answers null or false without
     * consulting anything.
     */
    public Object pcGetGenericContext () {  
	    return ((this.pcStateManager == null) ? null
        : pcStateManager.getGenericContext());
    }

    public Object pcFetchObjectId () {  
	    return ((pcStateManager == null) ? null
        : pcStateManager.fetchObjectId());
    }

    public boolean pcIsDeleted () {  
	    return ((pcStateManager == null) ? false
        : pcStateManager.isDeleted());
    }

    /**
     * dirtyCheck runs before isDirty, and both use the same manager taken into a local.
     */
    public boolean pcIsDirty () {  
        if (pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager myStateManager = this.pcStateManager;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(myStateManager);
        return myStateManager.isDirty();
    }

    public boolean pcIsNew () {  
	    return ((pcStateManager == null) ? false
        : pcStateManager.isNew());
    }

    public boolean pcIsPersistent () {  
	    return ((pcStateManager == null) ? false
        : pcStateManager.isPersistent());
    }

    public boolean pcIsTransactional () {  
	    return ((pcStateManager == null) ? false
        : pcStateManager.isTransactional());
    }

    public boolean pcSerializing () {  
	    return ((pcStateManager == null) ? false
        : this.pcStateManager.serializing());
    }

    /**
     * Ignored when no manager is attached.
     */
    public void pcDirty (String fieldName) {  
	    if (pcStateManager == null) return;
        pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager () {  
	    return this.pcStateManager;
    }

    public Object pcGetVersion () {  
	    return ((pcStateManager == null) ? null
        : pcStateManager.getVersion());
    }

    /**
     * The existing manager picks its successor, and only an unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager (org.apache.openjpa.enhance.StateManager sm) 
        throws SecurityException {  
	    if (this.pcStateManager != null) { 
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        }
        else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Both overloads refuse to write key fields into an id by throwing InternalException.
     */
    public void pcCopyKeyFieldsToObjectId (org.apache.openjpa.enhance.FieldSupplier supplier, Object oid) {  
	    throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId (Object oid) {  
	    throw new InternalException();
    }

    /**
     * Stores the IntId's value at empId's index through the consumer; a non-IntId oid fails the
     * cast.
     */
    public void pcCopyKeyFieldsFromObjectId (org.apache.openjpa.enhance.FieldConsumer consumer, Object oid) {  
	    org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        consumer.storeIntField(0 + this.pcInheritedFieldCount, o.getId());
    }

    /**
     * Sets empId directly, without a settingIntField call.
     */
    public void pcCopyKeyFieldsFromObjectId (Object oid) {  
	    org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        this.empId = o.getId();
    }

    /**
     * Expects the key in String form; a different type throws ClassCastException.
     */
    public Object pcNewObjectIdInstance (Object oid) {  
	    return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Employee.class, 
	    (String) oid);
    }

    /**
     * Example: empId 12 yields an IntId for Employee holding 12.
     */
    public Object pcNewObjectIdInstance () {  
	    return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Employee.class, 
	    this.empId);
    }

    /**
     * Reports index 0 to the manager before returning the raw value.
     */
    static final int pcGetempId (org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Employee inst) {  
	if (inst.pcStateManager == null)
        return inst.empId;
        int idx = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(idx);
        return inst.empId;
    }

    /**
     * On the managed path the new value is not assigned here; settingIntField receives the old and
     * new values.
     */
    static final void pcSetempId (org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Employee inst, int val) {  
	if (inst.pcStateManager == null) {
        inst.empId = val;
        return;
    }
    inst.pcStateManager.settingIntField(inst, 
		pcInheritedFieldCount + 0, inst.empId, val, 0);
    }

    /**
     * Used by every public phone method, so each of them signals an access to index 1 when
     * managed.
     */
    static final java.util.Map pcGetphones (org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Employee inst) {  
	if (inst.pcStateManager == null)
        return inst.phones;
        int idx = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(idx);
        return inst.phones;
    }

    /**
     * Replacing the whole map goes through settingObjectField, unlike the in-place edits made by
     * the public methods.
     */
    static final void pcSetphones (org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Employee inst, java.util.Map val) {  
	if (inst.pcStateManager == null) {
        inst.phones = val;
        return;
    }
    inst.pcStateManager.settingObjectField(inst, 
		pcInheritedFieldCount + 1, inst.phones, val, 0);
    }

    /**
     * The manager decides when present. A non-null detached state other than DESERIALIZED yields
     * TRUE, and otherwise the result is null.
     */
    public Boolean pcIsDetached () {  
	if (pcStateManager != null) {
        return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
    }
    if (pcGetDetachedState() != null && pcGetDetachedState() != 
        org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
        return Boolean.TRUE;
    }
    if (! pcisDetachedStateDefinitive()) {
        return null;
    }
    return Boolean.FALSE;
    }


    /**
     * Returning false is what makes pcIsDetached answer null rather than FALSE for an unmanaged
     * instance with no detached state.
     */
    private boolean pcisDetachedStateDefinitive () {  
	return false;
    }

    /**
     * Holds whatever pcSetDetachedState last stored, including null.
     */
    public Object pcGetDetachedState () {  
	return this.pcDetachedState;
    }

    public void pcSetDetachedState (Object state) {  
	this.pcDetachedState = state;
    }

}
