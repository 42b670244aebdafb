package org.apache.openjpa.persistence.jdbc.maps.m2mmapex3;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="MEx3Dept")
public class Department implements PersistenceCapable
{
    /**
     * Primary key and managed field index 0; pcNewObjectIdInstance wraps this value in an IntId
     * and pcCopyKeyFieldsFromObjectId fills it from one.
     */
    @Id
    int id;
    /**
     * Managed field index 1; it is left null by pcClearFields.
     */
    String name;


    public int getId() 
    { 
	// Reading through pcGetid lets an attached StateManager see the access before the value is
	// returned.
	return pcGetid(this); 
    }
    
    public void setId(int id) 
    { 
	// With a StateManager attached, the write is handed to settingIntField rather than assigned
	// here, so the manager can track the change.
	pcSetid(this, id); 
    }


    public String getName() { return pcGetname(this); }
    public void setName(String name) { pcSetname(this, name); }


    /**
     * Both sides are read through pcGetname/pcGetid so managed state is seen. Example: (1, "HR")
     * equals (1, "HR"), but (1, "HR") against (2, "HR") is false. The name check calls equals on
     * this object's name.
     */
    public boolean equals(Object other)
    {
	if (!(other instanceof Department))
	    return false;

	Department that = (Department)other;
	if (pcGetname(this).equals(pcGetname(that)))
	    if (pcGetid(this) == pcGetid(that))
		return true;

	return false;
    }

    public int hashCode()
    {
	int ret ;

	ret = 0 ;
	// Same two fields as equals, so equal objects hash alike. Example: name "A" (hash 65) and id 3
	// give 31*65 + 3 = 2018; int overflow simply wraps.
	ret = (31 * ret) + (pcGetname(this).hashCode()) ;
	ret = (31 * ret) + (pcGetid(this)) ;

	return ret ;
    }

    /** Detached state is never definitive for this class. */ 
    private boolean pcisDetachedStateDefinitive() {  
	return false;  
    }







    /**
     * Zero because pcPCSuperclass is null; every switch below subtracts it, so absolute index 0 is
     * id and 1 is name.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * These arrays are parallel by index and must keep the same order as the cases in
     * pcReplaceField, pcProvideField and pcCopyField.
     */
    private static String[] pcFieldNames = new String[] {"id", "name"};
    private static Class[] pcFieldTypes = new Class[] {int.class, java.lang.String.class};
    private static byte[] pcFieldFlags = new byte[] {26, 26};
    private static java.lang.Class pcPCSuperclass = null;
    /**
     * Null while the object is unmanaged; every accessor below tests it first. Being transient, it
     * is not serialized.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    static {
        // Runs once at class load, registering the field metadata with PCRegistry along with a
        // fresh Department built by the no-arg constructor.
        PCRegistry.register(Department.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
	"Department", new Department());
    }
    public int pcGetEnhancementContractVersion () { return 255933283;
    }

    /**
     * Resets both fields to Java defaults; called by pcNewInstance only when bitEmbedded is true.
     */
    protected void pcClearFields () {
        this.id = 0;
        this.name = null;
    }

    /**
     * Binds a new instance to the given manager, then sets id from obj, which must be an IntId or
     * the cast in pcCopyKeyFieldsFromObjectId fails.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (StateManager pcStateManager, Object obj, boolean bitEmbedded) {
        org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Department result = new org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Department();
        if (bitEmbedded) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    /**
     * Unlike the overload above, no key is copied, so id stays 0 unless cleared or replaced later.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (StateManager pcStateManager, boolean bitEmbedded) {
        org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Department result = new org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Department();
        if (bitEmbedded) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount () {
        return 2;
    }

    /**
     * Asks the StateManager for a new value and stores it raw. Example: index 1 gives listID 1, so
     * name comes from replaceStringField. A negative or out-of-range index throws
     * IllegalArgumentException, and a null pcStateManager causes a NullPointerException.
     */
    public void pcReplaceField (int index) {
        int listID = index - pcInheritedFieldCount;
        if (listID < 0) throw new IllegalArgumentException();
        switch (listID) {
        case 0:
            this.id = this.pcStateManager.replaceIntField (this, index);
            return;
        case 1:
            this.name = (java.lang.String) this.pcStateManager.replaceStringField (this, index);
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
     * Reverse of pcReplaceField: hands the raw field to the manager without calling
     * accessingField.
     */
    public void pcProvideField (int index) {
        int listID = index - pcInheritedFieldCount;
        if (listID < 0) throw new IllegalArgumentException();
        switch (listID) {
        case 0:
            this.pcStateManager.providedIntField (this, index, this.id);
            return;
        case 1:
            this.pcStateManager.providedStringField (this, index, this.name);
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
     * Copies the raw value from obj with no StateManager notification; indices are checked the
     * same way as in pcReplaceField.
     */
    protected void pcCopyField (org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Department obj, int index) {
        int listID = index - pcInheritedFieldCount;
        if (listID < 0) throw new IllegalArgumentException();
        switch (listID) {
        case 0:
            this.id = obj.id;
            return;
        case 1:
            this.name = obj.name;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both objects must share one StateManager, and it must be non-null. The sharing check runs
     * first, so a mismatch throws IllegalArgumentException even when this manager is null; two
     * null managers throw IllegalStateException.
     */
    public void pcCopyFields (Object fromObj, int[] indices) {
        org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Department other = (org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Department) fromObj;
        if (other.pcStateManager != this.pcStateManager) throw new IllegalArgumentException ();
        if (this.pcStateManager == null) throw new IllegalStateException ();
        for (int i = 0;
            i < indices.length;
            i++) {
            pcCopyField (other, indices[i]);
        }
    }

    /**
     * Like the state queries that follow, this delegates to the StateManager and answers null or
     * false for an unmanaged instance.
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
     * The manager is read once into a local so that dirtyCheck and isDirty act on the same object.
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
     * On an unmanaged instance the call is silently ignored.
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
     * An attached manager decides its own replacement, and its return value is stored; only when
     * none is attached is sm installed directly.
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
     * Key fields are never copied into an object id for this class; both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId (org.apache.openjpa.enhance.FieldSupplier supplier, Object oid) {  
	    throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId (Object oid) {  
	    throw new InternalException();
    }

    /**
     * Casts oid to IntId and pushes its int into the consumer at id's index; any other id type
     * throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId (org.apache.openjpa.enhance.FieldConsumer consumer, Object oid) {  
	    org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        consumer.storeIntField(0 + this.pcInheritedFieldCount, o.getId());
    }

    /**
     * Assigns id directly, bypassing pcSetid, so no manager is notified.
     */
    public void pcCopyKeyFieldsFromObjectId (Object oid) {  
	    org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        this.id = o.getId();
    }

    /**
     * oid must be the String form of the key; any other type fails the cast.
     */
    public Object pcNewObjectIdInstance (Object oid) {  
	    return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Department.class, 
	    (String) oid);
    }

    /**
     * Wraps the raw id; for example, id 7 yields an IntId for Department holding 7.
     */
    public Object pcNewObjectIdInstance () {  
	    return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Department.class, 
	    this.id);
    }

    static final int pcGetid (org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Department inst) {  
	if (inst.pcStateManager == null)
        return inst.id;
        int idx = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(idx);
        return inst.id;
    }

    /**
     * On the managed path this method does not assign inst.id itself; the old and new values go to
     * settingIntField.
     */
    static final void pcSetid (org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Department inst, int val) {  
	if (inst.pcStateManager == null) {
        inst.id = val;
        return;
    }
    inst.pcStateManager.settingIntField(inst, 
		pcInheritedFieldCount + 0, inst.id, val, 0);
    }

    /**
     * Same pattern as pcGetid, at index 1.
     */
    static final java.lang.String pcGetname (org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Department inst) {  
	if (inst.pcStateManager == null)
        return inst.name;
        int idx = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(idx);
        return inst.name;
    }

    /**
     * Same pattern as pcSetid, passing old and new name to settingStringField.
     */
    static final void pcSetname (org.apache.openjpa.persistence.jdbc.maps.m2mmapex3.Department inst, java.lang.String val) {  
	if (inst.pcStateManager == null) {
        inst.name = val;
        return;
    }
    inst.pcStateManager.settingStringField(inst, 
		pcInheritedFieldCount + 1, inst.name, val, 0);
    }

    /**
     * A manager, when present, decides. Otherwise, a detached state that is non-null and not
     * DESERIALIZED means TRUE. Since pcisDetachedStateDefinitive returns false, the remaining case
     * yields null, and FALSE is never reached.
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


    public Object pcGetDetachedState () {  
	return this.pcDetachedState;
    }

    public void pcSetDetachedState (Object state) {  
	this.pcDetachedState = state;
    }

}
