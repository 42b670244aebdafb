/*
 * A JPA entity with a generated int id, an int version and a timestamp Date, implementing
 * PersistenceCapable by hand and writing its own Externalizable form so it can travel in detached
 * state. Field indices are id = 0, version = 1, zDate = 2; getters, setters and the replace,
 * provide and copy switches use that numbering and route through the StateManager when one is
 * attached. The transient pcVersionInit flag records that a version was set or loaded, letting
 * pcIsDetached decide without a manager. writeExternal and readExternal must handle unmanaged
 * data, detached state, state manager and fields in the same order.
 */
package org.apache.openjpa.persistence.detach.serializable;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;
import jakarta.persistence.Version;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.sql.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class SerializableDetachedStateManager 
    implements
        Serializable, PersistenceCapable, Externalizable {
            
    private static final long serialVersionUID = 80701492251635740L;

    /**
     * Both object-id paths read or write this field through an IntId, so it serves as a plain int
     * key.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    int id;

    @Version
    int version;

    @Temporal(TemporalType.TIMESTAMP)
    Date zDate;

    /**
     * With no state manager attached the field is read directly; otherwise accessingField(0) is
     * reported first so the manager can load it.
     */
    static final int pcGetid(SerializableDetachedStateManager instance ){
        if (instance.pcStateManager == null) {
            return instance.id;
        }
        int field = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(field);
        return instance.id;
    }

    static final int pcGetversion(SerializableDetachedStateManager instance ){
        if (instance.pcStateManager == null) {
            return instance.version;
        }
        int field = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(field);
        return instance.version;
    }

    static final Date pcGetzDate(SerializableDetachedStateManager instance ){
        if (instance.pcStateManager == null) {
            return instance.zDate;
        }
        int field = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(field);
        return instance.zDate;
    }

    static final void pcSetid(SerializableDetachedStateManager instance ,int value){
        if (instance.pcStateManager == null) {
            instance.id = value;
            return;
        }
        int field = pcInheritedFieldCount + 0;
        instance.pcStateManager.settingIntField(instance, field,instance.id,value,0);
    }
    /**
     * Setting the version while unmanaged also raises pcVersionInit, so even setting 0 makes
     * pcIsDetached report TRUE later; with a manager the flag is left to pcReplaceField.
     */
    static final void pcSetversion(SerializableDetachedStateManager instance ,int value){
        if (instance.pcStateManager == null) {
            instance.version = value;
            instance.pcVersionInit = true;
            return;
        }
        int field = pcInheritedFieldCount + 1;
        instance.pcStateManager.settingIntField(instance, field,instance.version,value,0);
    }

    static final void pcSetzDate(SerializableDetachedStateManager instance ,Date value){
        if (instance.pcStateManager == null) {
            instance.zDate = value;
            return;
        }
        int field = pcInheritedFieldCount + 2;
        instance.pcStateManager.settingObjectField(instance, field,instance.zDate,value,0);
    }
    /**
     * Zero because pcPCSuperclass is null, so relative and absolute indices coincide.
     */
    private static int pcInheritedFieldCount = 0;
        
    /**
     * Position in this array is the field index; pcFieldTypes and pcFieldFlags are parallel to it
     * and must keep the same order.
     */
    private static String[] pcFieldNames = new String[] { 
            "id",
            "version", 
            "zDate"};

    private static Class[] pcFieldTypes = new Class[] {
            Integer.TYPE,
            Integer.TYPE, 
            Date.class};

    private static byte[] pcFieldFlags = new byte[] {
             26,
             21, 
             26 };

    private static Class pcPCSuperclass = null;
    
    /**
     * Transient and not written by writeExternalFields, so after deserialization it is false until
     * a version is set unmanaged or replaced by the state manager.
     */
    protected transient boolean pcVersionInit;
    protected transient StateManager pcStateManager;
    
    static {
        PCRegistry.register(
        	SerializableDetachedStateManager.class,
        	pcFieldNames,
        	pcFieldTypes, 
        	pcFieldFlags,
        	pcPCSuperclass,
        	"SerializableDetachedStateManager",
        	new SerializableDetachedStateManager());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * pcVersionInit is not reset here, so a cleared instance keeps whatever flag it had.
     */
    protected void pcClearFields() {
        id = 0;
        version = 0;
        zDate = null; 
    }
    
    /**
     * The key copy assigns id directly without consulting the state manager, so its order relative
     * to attaching sm does not matter; oid must be an IntId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        SerializableDetachedStateManager result = 
            new SerializableDetachedStateManager();
            
        if (clear) result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        SerializableDetachedStateManager result = 
            new SerializableDetachedStateManager();

        if (clear) result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * The inherited count is subtracted from the absolute index to pick the field; a result below
     * 0 or above 2 throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int relIndex = fieldIndex - pcInheritedFieldCount;
        if (relIndex < 0)
            throw new IllegalArgumentException();

        switch (relIndex) {
            case 0:
            this.id = this.pcStateManager
                .replaceIntField(this, fieldIndex); 
            break;
            case 1:
            this.version = this.pcStateManager
                .replaceIntField(this, fieldIndex); 
                // Marks the version as loaded
                this.pcVersionInit = true;
            break;
            case 2:
            this.zDate = (Date) this.pcStateManager
                .replaceObjectField(this, fieldIndex); 
            break;
            default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    public void pcProvideField(int fieldIndex) {
        int relIndex = fieldIndex - pcInheritedFieldCount;
        if (relIndex < 0) 
            throw new IllegalArgumentException();
            
        switch (relIndex) {
            case 0:
                pcStateManager.providedIntField
                    (this, fieldIndex, this.id); 
                break;
            case 1:
                pcStateManager.providedIntField
                    (this, fieldIndex, this.version); 
                break;
            case 2:
                pcStateManager.providedObjectField
                    (this, fieldIndex, this.zDate); 
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++) {
            pcProvideField (indexes[i]);
        }
    }

    protected void pcCopyField(SerializableDetachedStateManager fv, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) throw new IllegalArgumentException();

        switch (index) {
            case 0:
                this.id = fv.id;
            break;
            case 1:
                this.version = fv.version;
            break;
            case 2:
                this.zDate = fv.zDate; 
            break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Only instances sharing one non-null state manager may copy; different managers give
     * IllegalArgumentException, both null gives IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
	    SerializableDetachedStateManager fv = (SerializableDetachedStateManager) fromObject;
        if (fv.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0;i < fields.length; i++)
            pcCopyField (fv, fields [i]);
    }

    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null
            : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck (sm);
        return sm.isDirty ();
    }

    public boolean pcIsNew() {
    	return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Unmanaged instances report their own version field boxed, so version 3 gives Integer 3
     * rather than null.
     */
    public Object pcGetVersion() {
        return (pcStateManager == null) ? new Integer(version) 
            	: pcStateManager.getVersion();
    }
    
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Passes the IntId's int to the consumer under index 0, the id field.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId id = (IntId) oid;
        fc.storeIntField(0 + pcInheritedFieldCount,
                id.getId());
    }

    /**
     * Unlike the consumer overload this writes the field straight, bypassing any state manager; a
     * non-IntId oid throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId id = (IntId) oid;
        this.id = id.getId();
    }

	/**
	 * The object form of the id is cast to String and handed to the IntId constructor; any other
	 * type throws ClassCastException.
	 */
	public Object pcNewObjectIdInstance(Object oid) {
        return new IntId (SerializableDetachedStateManager.class, (String) oid);
    }

    /**
     * Built from the current id, so an instance whose id was never assigned yields an IntId of 0.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId (SerializableDetachedStateManager.class, id);
    }

    private transient Object pcDetachedState;
    
    /**
     * With a manager its answer wins. Otherwise, when detached state is null or the DESERIALIZED
     * marker, a non-zero version or a raised pcVersionInit means TRUE and anything else gives
     * null; any other detached-state object means TRUE. For example, an unmanaged instance with
     * version 5 and no detached state is TRUE, while a fresh one whose version 0 was never set
     * gives null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() == null ||
            pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
        	
        	// A set or loaded version marks the instance as detached
        	if (version != 0) return Boolean.TRUE;
        	
        	if (pcVersionInit) return Boolean.TRUE;
            
            return null;
        }
        return Boolean.TRUE;
    }
    
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Loads instance data from the given <code>ObjectInput</code> instance.
     */
    public void readExternal(ObjectInput in) 
        throws IOException, ClassNotFoundException {
        // Reads in the order writeExternal writes: unmanaged data, detached state, the state
        // manager object, then the managed fields.
        pcReadUnmanaged(in);
        pcSetDetachedState(in.readObject());
		// Goes through pcReplaceStateManager so an already attached manager decides the
		// replacement; reading null leaves an unmanaged instance unmanaged.
		pcReplaceStateManager((StateManager) in.readObject());
        readExternalFields(in);
    }
    
    /**
     * Load the managed field values from the given <code>ObjectInput</code>.
     */
    protected void readExternalFields(ObjectInput in)
        throws IOException, ClassNotFoundException {
        // Populate field values
        this.id = in.readInt();
        // The order id, version, zDate must match writeExternalFields; pcVersionInit is not raised
        // here, so a version read back as 0 with null detached state leaves pcIsDetached at null.
        this.version = in.readInt();
        this.zDate = (Date) in.readObject();

        // Finalize deserialization
        if (pcStateManager != null) 
            pcStateManager.proxyDetachedDeserialized(2);
    }

    /**
     * Override this method to load custom fields from the given 
     * <code>ObjectInput</code>. By default, does nothing.
     * Do not call <code>setDetachedState</code> in this method: that is done
     * when the base method is called.
     */
    protected void pcReadUnmanaged(ObjectInput in)
        throws IOException, ClassNotFoundException {
    }

    /**
     * Writes the state of this instance to the given
     * <code>ObjectOutput</code> instance.
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        // Unmanaged data goes first to match pcReadUnmanaged; if the state manager's writeDetached
        // returns true, nothing more is written here.
        pcWriteUnmanaged(out);
		if (pcStateManager != null) {
	         if (this.pcStateManager.writeDetached(out))
	             return;
		}
		else {
			// Without a manager the detached state is followed by a null in the slot readExternal
			// reads as the state manager, so the reader ends up unmanaged as well.
			out.writeObject(pcGetDetachedState());
	        out.writeObject(null);
		}
        this.writeExternalFields(out);
    }

    /**
     * Write the managed field values to the given <code>ObjectOutput</code>.
     */
    protected void writeExternalFields(ObjectOutput out) 
        throws IOException {
        // The order id, version, zDate must match readExternalFields.
        out.writeInt(this.id);
        out.writeInt(this.version);
        out.writeObject(this.zDate);
    }

    /**
     * Override this method to write custom fields to the given
     * <code>ObjectOutput</code>. By default, does nothing.
     */
    protected void pcWriteUnmanaged(ObjectOutput out) 
        throws IOException {
    }
}
