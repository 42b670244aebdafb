/*
 * Maps a software row in table ID_SWTBL whose key is the triple idInt, idInteger and idString, and
 * implements PersistenceCapable directly so a StateManager can intercept field access. Public
 * accessors go through private static helpers that bypass the manager when none is attached and
 * otherwise report reads and writes to it. Field numbers follow pcFieldNames: idInt 0, idInteger 1
 * and idString 2. Each numbered dispatch uses the manager call that matches the field's type: int,
 * Object or String. All three fields form the key, so every key-copy method moves all of them
 * between the entity and a SoftwareId inside an ObjectId.
 */
package org.apache.openjpa.enhance.ids;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.ApplicationIds;
import org.apache.openjpa.util.ObjectId;

@Entity
@Table(name="ID_SWTBL")
@IdClass(SoftwareId.class)
public class Software implements PersistenceCapable {

    @Id
    private java.lang.Integer idInteger;
    public void setIdInteger(java.lang.Integer idInteger){
        pcSetidInteger(this, idInteger);
    }
    public java.lang.Integer getIdInteger(){
        return pcGetidInteger(this);
    }
    /**
     * Primitive key field: it can never be absent and defaults to 0.
     */
    @Id
    private int idInt;
    public void setIdInt(int idInt){
        pcSetidInt(this, idInt);
    }
    public int getIdInt(){
        return pcGetidInt(this);
    }
    @Id
    private java.lang.String idString;
    public void setIdString(java.lang.String idString){
        pcSetidString(this, idString);
    }
    public java.lang.String getIdString(){
        return pcGetidString(this);
    }
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    /**
     * Never assigned in this class, so it stays 0 and field numbers equal the switch indexes;
     * pcPCSuperclass stays null.
     */
    private static int pcInheritedFieldCount;
    /**
     * Parallel arrays indexed by field number. The int.class entry for idInt must agree with the
     * int-specific manager calls used for field 0 throughout the class.
     */
    private static String[] pcFieldNames = new String[]{"idInt", "idInteger", "idString"};
    private static Class[] pcFieldTypes = new Class[]{int.class, Integer.class, String.class};
    private static byte[] pcFieldFlags = new byte[]{26, 26, 26};
    private static Class pcPCSuperclass;
    static {
        // Runs once at class load, registering the field metadata and a fresh instance with
        // PCRegistry under the alias Software.
        Class c = Software.class;
        PCRegistry.register(c, pcFieldNames, pcFieldTypes, pcFieldFlags,
                pcPCSuperclass, "Software", new Software());
    }
    /**
     * idInt is reset to 0 because a primitive cannot hold null.
     */
    protected void pcClearFields() {

        idInt = (int) 0;

        idInteger = null;

        idString = null;

    }
    protected transient StateManager pcStateManager;
    /**
     * oid must be an ObjectId wrapping a SoftwareId or the key copy throws ClassCastException. The
     * copy runs after clearing, so all three key fields hold the id's values.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        Software result = new Software();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    public PersistenceCapable pcNewInstance(StateManager sm,
       boolean clear) {
        Software result = new Software();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }
    /**
     * Must match the length of pcFieldNames and the number of switch cases.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }
    /**
     * The manager method is chosen by field type: replaceIntField for the primitive idInt,
     * replaceObjectField cast to Integer for idInteger, and replaceStringField for idString.
     * Example: fieldNumber 2 gives index 2 and replaces idString, while 3 or more throws. A
     * manager must be attached.
     */
    public void pcReplaceField(int fieldNumber) {
    	int index = fieldNumber - pcInheritedFieldCount;
    	if (index < 0) {
            throw new IllegalArgumentException();
        }
    	switch (index) {
        case 0:
            this.idInt = pcStateManager.replaceIntField(this, fieldNumber);
            break;
        case 1:
            this.idInteger = (Integer) pcStateManager.replaceObjectField(this, fieldNumber);
            break;
        case 2:
            this.idString = (String) pcStateManager.replaceStringField(this, fieldNumber);
            break;
        default:
            throw new IllegalArgumentException();
        }
    	
    }
    /**
     * Processes numbers in array order; an invalid one throws after earlier fields have already
     * been replaced.
     */
    public void pcReplaceFields(int[] fieldNumber) {
    	for (int i = 0; i < fieldNumber.length; i++) {
            this.pcReplaceField(fieldNumber[i]);
        }
    }
    /**
     * Uses the same type-specific choice as pcReplaceField, here passing each current raw value to
     * the manager.
     */
    public void pcProvideField(int fieldNumber) {
    	int index = fieldNumber - pcInheritedFieldCount;
    	if (index < 0) {
            throw new IllegalArgumentException();
        }
    	switch (index) {
        case 0:
            pcStateManager.providedIntField(this, fieldNumber, idInt);
            break;
        case 1:
            pcStateManager.providedObjectField(this, fieldNumber, idInteger);
            break;
        case 2:
            pcStateManager.providedStringField(this, fieldNumber, idString);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
    public void pcProvideFields(int[] fieldNumber) {
    	for (int i = 0; i < fieldNumber.length; i++) {
            this.pcProvideField(fieldNumber[i]);
        }
    }
    /**
     * Copies one raw field from another instance without notifying any manager.
     */
    protected void pcCopyField(Software obj, int fieldNumber) {
    	int index = fieldNumber - pcInheritedFieldCount;
        if (index < 0) {
        	throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            idInt = obj.idInt;
            break;
        case 1:
            idInteger = obj.idInteger;
            break;
        case 2:
            idString = obj.idString;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
    /**
     * Both instances must share one manager, and it must not be null. Two null managers pass the
     * first check but then throw IllegalStateException.
     */
    public void pcCopyFields(Object fromObj, int[] fieldNumber) {
    	Software obj = (Software) fromObj;
    	if (obj.pcStateManager != pcStateManager) {
        	throw new IllegalArgumentException();
        }
    	if (pcStateManager == null) {
            throw new IllegalStateException();
        }
    	for (int i = 0; i < fieldNumber.length; i++) {
            pcCopyField(obj, fieldNumber[i]);
        }
    }
    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }
    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }
    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }
    /**
     * Runs RedefinitionHelper.dirtyCheck on the manager before asking whether it is dirty.
     */
    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }
    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }
    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }
    public boolean pcSerializing() {
    	if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }
    public void pcDirty (String fieldname) {
    	if (pcStateManager == null) {
            return;
        }
    	pcStateManager.dirty(fieldname);
    }
    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }
    /**
     * An attached manager decides its own replacement; otherwise sm is stored directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
    	if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }
    /**
     * Fetches all three fields by number, each with the fetch method for its type. It then
     * installs a new SoftwareId built in the order idInteger, idInt, idString. obj must already
     * wrap a SoftwareId or the first cast throws.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object obj) {
    	SoftwareId oid = (SoftwareId) ((ObjectId) obj).getId();
    	int index = pcInheritedFieldCount;
        int f0 = (int) fs.fetchIntField(index + 0);
        java.lang.Integer f1 = (java.lang.Integer) fs.fetchObjectField(index + 1);
        java.lang.String f2 = (java.lang.String) fs.fetchStringField(index + 2);
        SoftwareId newoid = new SoftwareId(f1, f0, f2);
        ApplicationIds.setAppId((ObjectId) obj, newoid);
    }
    /**
     * Same result as the supplier overload, but it reads the raw fields and skips manager
     * notification.
     */
    public void pcCopyKeyFieldsToObjectId(Object obj) {
    	SoftwareId oid = (SoftwareId) ((ObjectId) obj).getId();
    	int f0 = idInt;
        java.lang.Integer f1 = idInteger;
        java.lang.String f2 = idString;
        SoftwareId newoid = new SoftwareId(f1, f0, f2);
        ApplicationIds.setAppId((ObjectId) obj, newoid);
    }
    /**
     * Stores each key value at the field number pcProvideField uses, with the matching typed store
     * call.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object obj) {
    	SoftwareId oid = (SoftwareId) ((ObjectId) obj).getId();
        int index = pcInheritedFieldCount;
        fc.storeIntField(index + 0, oid.getIdInt());
        fc.storeObjectField(index + 1, oid.getIdInteger());
        fc.storeStringField(index + 2, oid.getIdString());
    }
    /**
     * Assigns all three fields directly; pcNewInstance uses this after attaching the manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object obj) {
    	SoftwareId oid = (SoftwareId) ((ObjectId) obj).getId();
    	idInt = oid.getIdInt();
        idInteger = oid.getIdInteger();
        idString = oid.getIdString();
    }
    /**
     * Always throws, so ids for this type come only from the no-argument overload.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        throw new IllegalArgumentException("The id type \"class org.apache.openjpa.enhance.ids.SoftwareId\" specified by persistent type \"class org.apache.openjpa.enhance.ids.Software\" does not have a public class org.apache.openjpa.enhance.ids.SoftwareId(String) or class org.apache.openjpa.enhance.ids.SoftwareId(Class, String) constructor.");
    }
    /**
     * Wraps an empty SoftwareId, whose key can later be replaced through
     * pcCopyKeyFieldsToObjectId.
     */
    @Override
    public Object pcNewObjectIdInstance() {
        return new ObjectId(Software.class, new SoftwareId());
    }
    /**
     * Uses int-typed manager calls for field 0, so idInt is not boxed on this path.
     */
    private static int pcGetidInt (Software obj) {
    	if (obj.pcStateManager == null)
            return obj.idInt;
    	int index = pcInheritedFieldCount + 0;
        obj.pcStateManager.accessingField (index);
	    return obj.idInt;
    } 
    /**
     * With a manager attached, this method leaves the field unchanged and passes the old and new
     * int values for field 0 to settingIntField.
     */
    private static void pcSetidInt (Software obj, int val) {
    	if (obj.pcStateManager == null) {
            obj.idInt = val;
            return;
        }
        obj.pcStateManager.settingIntField(obj, pcInheritedFieldCount + 0, obj.idInt, val, 0);
    }
    private static java.lang.Integer pcGetidInteger (Software obj) {
    	if (obj.pcStateManager == null)
            return obj.idInteger;
    	int index = pcInheritedFieldCount + 1;
        obj.pcStateManager.accessingField (index);
	    return obj.idInteger;
    } 
    /**
     * Integer is handled as a general object field, so the call is settingObjectField for field 1.
     */
    private static void pcSetidInteger (Software obj, java.lang.Integer val) {
    	if (obj.pcStateManager == null) {
            obj.idInteger = val;
            return;
        }
        obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 1, obj.idInteger, val, 0);
    }
    private static java.lang.String pcGetidString (Software obj) {
    	if (obj.pcStateManager == null)
            return obj.idString;
    	int index = pcInheritedFieldCount + 2;
        obj.pcStateManager.accessingField (index);
	    return obj.idString;
    } 
    /**
     * Same pattern for field number 2, using the String-specific manager call.
     */
    private static void pcSetidString (Software obj, java.lang.String val) {
    	if (obj.pcStateManager == null) {
            obj.idString = val;
            return;
        }
        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 2, obj.idString, val, 0);
    }
    private transient Object pcDetachedState;
    /**
     * Without a manager, a null or DESERIALIZED detached state yields null rather than FALSE,
     * because pcisDetachedStateDefinitive returns false.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if(pcStateManager.isDetached())
            	return java.lang.Boolean.TRUE;
            else
            	return java.lang.Boolean.FALSE;
        }
        if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
            return (pcisDetachedStateDefinitive() ? java.lang.Boolean.FALSE : null);
        }
        return java.lang.Boolean.TRUE;

    }
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    public void pcSetDetachedState(Object pcDetachedState) {
        this.pcDetachedState = pcDetachedState;
    }
	
}
