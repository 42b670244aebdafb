/*
 * Defines a JPA entity with a long key, a name string and a one-to-one link to Entity7, and
 * implements OpenJPA's PersistenceCapable contract by hand. The public getters and setters go
 * through static pc accessors. When no StateManager is attached, those accessors read or write the
 * field directly. Otherwise they first tell the manager the field's absolute number, which is
 * pcInheritedFieldCount plus the field's position in pcFieldNames: e7 is 0, id is 1 and name is 2.
 * Loading the class registers the metadata arrays and a template instance with PCRegistry. The
 * replace, provide and copy methods let the runtime move field values by those numbers.
 */
package org.apache.openjpa.persistence.detach;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.PersistenceCapable;

@SuppressWarnings("unchecked")
@Entity
public class Entity6 implements PersistenceCapable {

    @Id
    private long id;

    private String name;
    
    /**
     * The DETACH cascade means that detaching an Entity6 also detaches the Entity7 it references.
     */
    @OneToOne(cascade=CascadeType.DETACH)
    private Entity7 e7;
    
    /**
     * JPA requires this no-argument constructor, and pcNewInstance and the static registration
     * both use it to create blank instances.
     */
    public Entity6(){
    }
    
    /**
     * Constructor.
     *
     * @param id
     * @param name
     */
    public Entity6(long id, String name) {
        // The fields are assigned directly rather than through the pc setters; a new object has no
        // manager, so nothing needs to be notified.
        super();
        this.id = id;
        this.name = name;
    }

    /**
     * Get the id value.
     *
     * @return the id value.
     */
    public long getId() {
        return pcGetid(this);
    }

    /**
     * Set the id value.
     *
     * @param id the id value.
     */
    public void setId(long id) {
        pcSetid(this, id);
    }

    /**
     * Get the name value.
     *
     * @return the name value.
     */
    public String getName() {
        return pcGetname(this);
    }

    /**
     * Set the name value.
     *
     * @param name the name value.
     */
    public void setName(String name) {
        pcSetname(this, name);
    }
    
    public Entity7 getE7(){
        return pcGete7(this);
    }

    public void setE7(Entity7 e7){
        pcSete7(this, e7);
    }
    
    /**
     * Without a manager the field is read as is; otherwise accessingField(0) is called first, so
     * the manager can load the value before it is returned.
     */
    private static final Entity7 pcGete7(Entity6 o){
    	if (o.pcStateManager == null) return o.e7;
    	int n = pcInheritedFieldCount + 0;
    	o.pcStateManager.accessingField(n);
    	return o.e7;
    }
    private static final void pcSete7(Entity6 o, Entity7 e7){
    	if (o.pcStateManager == null){
	        o.e7 = e7;
	        return;
    	}
    	// The managed path passes both the old and the new value to the manager and does not
    	// assign e7 here, which leaves the write itself to the manager.
    	o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 0, o.e7, e7, 0);
    }

    private static final long pcGetid(Entity6 o){
    	if (o.pcStateManager == null) return o.id;
    	// id is position 1, so with pcInheritedFieldCount at 0 the absolute number passed is 0 + 1
    	// = 1.
    	int n = pcInheritedFieldCount + 1;
    	o.pcStateManager.accessingField(n);
    	return o.id;
    }
    private static final void pcSetid(Entity6 o, long id){
    	if (o.pcStateManager == null){
	        o.id = id;
	        return;
    	}
    	o.pcStateManager.settingLongField(o, pcInheritedFieldCount + 1, o.id, id, 0);
    }

    private static final String pcGetname(Entity6 o){
    	if (o.pcStateManager == null) return o.name;
    	// name is position 2, so accessingField receives 2.
    	int n = pcInheritedFieldCount + 2;
    	o.pcStateManager.accessingField(n);
    	return o.name;
    }
    private static final void pcSetname(Entity6 o, String name){
    	if (o.pcStateManager == null){
	        o.name = name;
	        return;
    	}
    	o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 2, o.name, name, 0);
    }

    /**
     * Stays 0 because pcPCSuperclass is never set, so every absolute field number equals the local
     * index used in the switch statements below.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * The order of these three arrays fixes the field numbers, and it must match the cases in
     * pcReplaceField, pcProvideField and pcCopyField and the count of 3 in pcGetManagedFieldCount.
     */
    private static String[] pcFieldNames = new String[]{"e7", "id", "name"};
    private static Class[] pcFieldTypes = new Class[]{ Entity7.class, long.class, String.class };
    private static byte[] pcFieldFlags = new byte[]{10, 26, 26};
    private static Class pcPCSuperclass;
    static {
        // Runs once at class load and passes a blank instance whose pcStateManager is null.
        org.apache.openjpa.enhance.PCRegistry.register(
            Entity6.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "Entity6",
            new org.apache.openjpa.persistence.detach.Entity6());
    }
    /**
     * Transient, so it is not serialized; null means the object is unmanaged, and every status
     * method below then returns a fixed default.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    /**
     * Read by pcIsDetached and changed only through pcSetDetachedState.
     */
    private transient Object pcDetachedState;

    /**
     * The fields are cleared before the key is copied from oid, so the id taken from the LongId is
     * not wiped; a non-LongId oid fails the cast in pcCopyKeyFieldsFromObjectId.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear)
    {
        org.apache.openjpa.persistence.detach.Entity6 result = new org.apache.openjpa.persistence.detach.Entity6();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Persistent class implementation method.
     *
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager,boolean)
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear)
    {
        // No key is copied here, so id stays at whatever the constructor or pcClearFields left,
        // which is 0.
        org.apache.openjpa.persistence.detach.Entity6 result = new org.apache.openjpa.persistence.detach.Entity6();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Resets to Java defaults, and the primitive id becomes 0 rather than null.
     */
    protected void pcClearFields()
    {
        e7 = null;
        id = 0;
        name = null;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 3;
    }

    public void pcReplaceField(int index)
    {
        // Converts the absolute number to a local index. For example, 2 becomes 2 - 0 = 2, so name
        // is replaced with the value from replaceStringField; a negative result or one above 2
        // throws IllegalArgumentException.
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index)
        {
            case 0:
                e7 = (Entity7)  pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
                break;
            case 1:
                id = pcStateManager.replaceLongField(this, index + pcInheritedFieldCount);
                break;
            case 2:
                name = (String)  pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
                break;
            default:
                throw new IllegalArgumentException();
            }
    }

    /**
     * Works in array order, so an empty array does nothing, and a bad number throws after the
     * earlier fields have already been replaced.
     */
    public void pcReplaceFields(int[] fieldNumbers)
    {
        for(int i=0; i<fieldNumbers.length; i++)
            pcReplaceField(fieldNumbers[i]);
    }

    /**
     * The reverse of pcReplaceField: it hands the current raw value to the manager without calling
     * accessingField.
     */
    public void pcProvideField(int index)
    {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index)
        {
            case 0:
                pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, e7);
                break;
            case 1:
                pcStateManager.providedLongField(this, index + pcInheritedFieldCount, id);
                break;
            case 2:
                pcStateManager.providedStringField(this, index + pcInheritedFieldCount, name);
                break;
            default:
                throw new IllegalArgumentException();
            }
    }

    public void pcProvideFields(int[] fieldNumbers)
    {
        for(int i=0; i<fieldNumbers.length; i++)
            pcProvideField(fieldNumbers[i]);
    }

    /**
     * Copies the raw field from other without notifying either object's manager, using the same
     * numbering as pcReplaceField.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.detach.Entity6 other, int index)
    {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index)
        {
            case 0:
                this.e7 = other.e7;
                break;
            case 1:
                this.id = other.id;
                break;
            case 2:
                this.name = other.name;
                break;
            default:
                throw new IllegalArgumentException();
            }
    }

    /**
     * Both objects must share one non-null manager: a different manager throws
     * IllegalArgumentException, and a shared null throws IllegalStateException, before any field
     * is copied.
     */
    public void pcCopyFields(Object fromObject, int[] fieldNumbers)
    {
        org.apache.openjpa.persistence.detach.Entity6 sourceObject = (org.apache.openjpa.persistence.detach.Entity6) fromObject;
        if (sourceObject.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for(int i=0; i<fieldNumbers.length; i++)
            pcCopyField(sourceObject, fieldNumbers[i]);
    }

    public Object pcGetGenericContext()
    {
        return (pcStateManager == null)
            ? null
            : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        return (pcStateManager == null)
            ? null
            : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        return (pcStateManager == null)
            ? false
            : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
            return false;
        else {
            org.apache.openjpa.enhance.StateManager sm = pcStateManager;
            // dirtyCheck runs on the manager before isDirty is read, so the answer reflects that
            // check.
            org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew()
    {
        return (pcStateManager == null)
            ? false
            : pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        return (pcStateManager == null)
            ? false
            : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        return (pcStateManager == null)
            ? false
            : pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        return (pcStateManager == null)
            ? false
            : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        return (pcStateManager == null)
            ? null
            : pcStateManager.getVersion();
    }

    /**
     * When a manager is present, its replaceStateManager result becomes the new manager rather
     * than the replacement itself; only an unmanaged object takes the replacement directly.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager replacement)
        throws SecurityException
    {
        if (this.pcStateManager != null)
            this.pcStateManager =
                this.pcStateManager.replaceStateManager(replacement);
        else
            this.pcStateManager = replacement;
    }

    /**
     * Both overloads throw InternalException for any input, so keys move only from an id into the
     * object here.
     */
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier supplier, Object oid)
    {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer consumer, Object oid)
    {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
    // Passes field number 0 + 1 = 1, the id field, to the consumer instead of assigning id
    // directly.
    consumer.storeLongField(pcInheritedFieldCount + 1, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
    id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object obj)
    {
        // obj must be a String, or the cast throws ClassCastException.
        return new org.apache.openjpa.util.LongId(org.apache.openjpa.persistence.detach.Entity6.class, (String)obj);
    }

    public Object pcNewObjectIdInstance()
    {
        // Reads the raw id field and bypasses pcGetid, so no accessingField call is made.
        return new org.apache.openjpa.util.LongId(org.apache.openjpa.persistence.detach.Entity6.class, id);
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

	/**
	 * Gives a three-valued answer. With a manager it returns the manager's isDetached. Without
	 * one, a null or DESERIALIZED detached state returns null, because pcisDetachedStateDefinitive
	 * is false. Any other detached state returns TRUE.
	 */
	public Boolean pcIsDetached() {
		if (pcStateManager != null) return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
		if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) return (pcisDetachedStateDefinitive()) ? Boolean.FALSE : null;
		return Boolean.TRUE;
	}
	private boolean pcisDetachedStateDefinitive() { return false; }
	public Object pcGetDetachedState() { return pcDetachedState; }
	public void pcSetDetachedState(Object state) { pcDetachedState = state; }
}
