/*
 * Maps a hardware row in table ID_HWTBL whose key is the pair serial and model, and implements
 * PersistenceCapable directly so a StateManager can track the instance. Each public getter and
 * setter goes through a private static accessor. With no manager attached, the accessor touches
 * the field directly; otherwise it reports the read or write to the manager. Fields are numbered
 * by their position in pcFieldNames plus pcInheritedFieldCount, giving description 0, model 1 and
 * serial 2. The key-copy methods move model and serial between the entity and a HardwareId held
 * inside an ObjectId.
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

@Table(name="ID_HWTBL")
@IdClass(HardwareId.class)
@Entity
public class Hardware implements PersistenceCapable {

    @Id
    private java.lang.String serial;
    /**
     * Goes through pcSetserial so an attached manager sees the change rather than the field being
     * written directly.
     */
    public void setSerial(java.lang.String serial){
        pcSetserial(this, serial);
    }
    public java.lang.String getSerial(){
        return pcGetserial(this);
    }
    @Id
    private java.lang.String model;
    public void setModel(java.lang.String model){
        pcSetmodel(this, model);
    }
    public java.lang.String getModel(){
        return pcGetmodel(this);
    }
    /**
     * Not part of the key. It is field number 0, so it is never touched by the key-copy methods.
     */
    private java.lang.String description;
    public void setDescription(java.lang.String description){
        pcSetdescription(this, description);
    }
    public java.lang.String getDescription(){
        return pcGetdescription(this);
    }
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    /**
     * Never assigned in this class, so it stays 0 and field numbers equal the switch indexes used
     * below; pcPCSuperclass likewise stays null.
     */
    private static int pcInheritedFieldCount;
    /**
     * These three arrays are parallel and indexed by field number. Keep their order in step with
     * the switch cases and accessor offsets, or the manager will address the wrong field.
     */
    private static String[] pcFieldNames = new String[]{"description", "model", "serial"};
    private static Class[] pcFieldTypes = new Class[]{String.class, String.class, String.class};
    private static byte[] pcFieldFlags = new byte[]{26, 26, 26};
    private static Class pcPCSuperclass;
    static {
        // Runs once at class load, handing the field metadata and a fresh instance to PCRegistry
        // under the alias Hardware.
        Class c = Hardware.class;
        PCRegistry.register(c, pcFieldNames, pcFieldTypes, pcFieldFlags,
                pcPCSuperclass, "Hardware", new Hardware());
    }
    protected void pcClearFields() {

        description = null;

        model = null;

        serial = null;

    }
    protected transient StateManager pcStateManager;
    /**
     * oid must be an ObjectId wrapping a HardwareId, or the casts in pcCopyKeyFieldsFromObjectId
     * throw ClassCastException. Clearing runs before the key copy, so model and serial end up
     * holding the id's values.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        Hardware result = new Hardware();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    public PersistenceCapable pcNewInstance(StateManager sm,
       boolean clear) {
        Hardware result = new Hardware();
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
     * Example: fieldNumber 1 with no inherited fields gives index 1, so model takes the manager's
     * value. A number below the inherited count, or 3 and above, throws IllegalArgumentException.
     * pcStateManager is dereferenced without a null check, so a manager must be attached.
     */
    public void pcReplaceField(int fieldNumber) {
    	int index = fieldNumber - pcInheritedFieldCount;
    	if (index < 0) {
            throw new IllegalArgumentException();
        }
    	switch (index) {
        case 0:
            this.description = (String) pcStateManager.replaceStringField(this, fieldNumber);
            break;
        case 1:
            this.model = (String) pcStateManager.replaceStringField(this, fieldNumber);
            break;
        case 2:
            this.serial = (String) pcStateManager.replaceStringField(this, fieldNumber);
            break;
        default:
            throw new IllegalArgumentException();
        }
    	
    }
    /**
     * Fields are handled in array order, so an invalid number throws after the earlier fields have
     * already been replaced.
     */
    public void pcReplaceFields(int[] fieldNumber) {
    	for (int i = 0; i < fieldNumber.length; i++) {
            this.pcReplaceField(fieldNumber[i]);
        }
    }
    /**
     * Uses the same numbering and bounds as pcReplaceField, passing the raw field value without
     * any access notification.
     */
    public void pcProvideField(int fieldNumber) {
    	int index = fieldNumber - pcInheritedFieldCount;
    	if (index < 0) {
            throw new IllegalArgumentException();
        }
    	switch (index) {
        case 0:
            pcStateManager.providedStringField(this, fieldNumber, description);
            break;
        case 1:
            pcStateManager.providedStringField(this, fieldNumber, model);
            break;
        case 2:
            pcStateManager.providedStringField(this, fieldNumber, serial);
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
    protected void pcCopyField(Hardware obj, int fieldNumber) {
    	int index = fieldNumber - pcInheritedFieldCount;
        if (index < 0) {
        	throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            description = obj.description;
            break;
        case 1:
            model = obj.model;
            break;
        case 2:
            serial = obj.serial;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
    /**
     * The shared-manager check runs first. Two instances that both have a null manager pass it,
     * then fail with IllegalStateException. A fromObj that is not a Hardware throws
     * ClassCastException.
     */
    public void pcCopyFields(Object fromObj, int[] fieldNumber) {
    	Hardware obj = (Hardware) fromObj;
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
     * Runs RedefinitionHelper.dirtyCheck on the manager before reading its dirty flag.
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
     * If a manager is already attached, that manager picks the replacement and its return value is
     * stored; otherwise sm is installed directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
    	if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }
    /**
     * Reads model at index+1 and serial at index+2 from the supplier. It then installs a new
     * HardwareId, built with serial first and model second, into the ObjectId through
     * ApplicationIds.setAppId. obj must already wrap a HardwareId or the first cast throws.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object obj) {
    	HardwareId oid = (HardwareId) ((ObjectId) obj).getId();
    	int index = pcInheritedFieldCount;
        java.lang.String f0 = (java.lang.String) fs.fetchStringField(index + 1);
        java.lang.String f1 = (java.lang.String) fs.fetchStringField(index + 2);
        HardwareId newoid = new HardwareId(f1, f0);
        ApplicationIds.setAppId((ObjectId) obj, newoid);
    }
    /**
     * Reads the raw fields, so the manager gets no access notification.
     */
    public void pcCopyKeyFieldsToObjectId(Object obj) {
    	HardwareId oid = (HardwareId) ((ObjectId) obj).getId();
    	java.lang.String f0 = model;
        java.lang.String f1 = serial;
        HardwareId newoid = new HardwareId(f1, f0);
        ApplicationIds.setAppId((ObjectId) obj, newoid);
    }
    /**
     * Field numbers index+1 and index+2 match those used by pcProvideField for model and serial.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object obj) {
    	HardwareId oid = (HardwareId) ((ObjectId) obj).getId();
        int index = pcInheritedFieldCount;
        fc.storeStringField(index + 1, oid.getModel());
        fc.storeStringField(index + 2, oid.getSerial());
    }
    /**
     * Assigns the key fields directly, without notifying any manager; pcNewInstance relies on
     * this.
     */
    public void pcCopyKeyFieldsFromObjectId(Object obj) {
    	HardwareId oid = (HardwareId) ((ObjectId) obj).getId();
    	model = oid.getModel();
        serial = oid.getSerial();
    }
    /**
     * Always throws, so an id for this type cannot be built from a single argument; the
     * no-argument overload is the usable one.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        throw new IllegalArgumentException("The id type \"class org.apache.openjpa.enhance.ids.HardwareId\" specified by persistent type \"class org.apache.openjpa.enhance.ids.Hardware\" does not have a public class org.apache.openjpa.enhance.ids.HardwareId(String) or class org.apache.openjpa.enhance.ids.HardwareId(Class, String) constructor.");
    }
    @Override
    public Object pcNewObjectIdInstance() {
        return new ObjectId(Hardware.class, new HardwareId());
    }
    /**
     * With a manager attached, field number 0 is reported through accessingField before the raw
     * value is returned.
     */
    private static java.lang.String pcGetdescription (Hardware obj) {
    	if (obj.pcStateManager == null)
            return obj.description;
    	int index = pcInheritedFieldCount + 0;
        obj.pcStateManager.accessingField (index);
	    return obj.description;
    } 
    /**
     * With a manager attached, this method leaves the field unchanged and passes the old and new
     * values for field 0 to settingStringField.
     */
    private static void pcSetdescription (Hardware obj, java.lang.String val) {
    	if (obj.pcStateManager == null) {
            obj.description = val;
            return;
        }
        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 0, obj.description, val, 0);
    }
    /**
     * Same pattern as pcGetdescription, for field number 1.
     */
    private static java.lang.String pcGetmodel (Hardware obj) {
    	if (obj.pcStateManager == null)
            return obj.model;
    	int index = pcInheritedFieldCount + 1;
        obj.pcStateManager.accessingField (index);
	    return obj.model;
    } 
    private static void pcSetmodel (Hardware obj, java.lang.String val) {
    	if (obj.pcStateManager == null) {
            obj.model = val;
            return;
        }
        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 1, obj.model, val, 0);
    }
    /**
     * Same pattern as pcGetdescription, for field number 2.
     */
    private static java.lang.String pcGetserial (Hardware obj) {
    	if (obj.pcStateManager == null)
            return obj.serial;
    	int index = pcInheritedFieldCount + 2;
        obj.pcStateManager.accessingField (index);
	    return obj.serial;
    } 
    private static void pcSetserial (Hardware obj, java.lang.String val) {
    	if (obj.pcStateManager == null) {
            obj.serial = val;
            return;
        }
        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 2, obj.serial, val, 0);
    }
    private transient Object pcDetachedState;
    /**
     * An attached manager decides the answer. Without one, a detached state that is null or
     * DESERIALIZED yields null, meaning unknown, because pcisDetachedStateDefinitive returns
     * false. Any other state object yields TRUE.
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
    /**
     * Always false, so pcIsDetached never returns FALSE for an instance that has no manager.
     */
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
