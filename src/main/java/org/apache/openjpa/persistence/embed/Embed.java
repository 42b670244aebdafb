/*
 * Embeddable holding three int values that implements OpenJPA's PersistenceCapable contract
 * directly, so a StateManager can track, load and flush its state. The static initializer
 * registers the field names, types and flags with PCRegistry together with a template instance,
 * from which the runtime obtains further instances through pcNewInstance. Public getters and
 * setters route through static pcGet/pcSet helpers: these touch the field directly while no
 * StateManager is attached, and otherwise report reads and hand writes to the manager. The manager
 * pulls values with pcProvideField and pushes them with pcReplaceField, using absolute indexes 0
 * to 2 that follow the order of the three field tables.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class Embed
 implements PersistenceCapable {
    
    protected int intVal1;
    
    protected int intVal2;
    
    protected int intVal3;
    
    /**
     * Zero because there is no persistent superclass. Every index method subtracts it to get a
     * local switch index and adds it back when calling the StateManager, so absolute index 1 maps
     * to case 1 and intVal2.
     */
    private static int pcInheritedFieldCount = 0;
    
    /**
     * Parallel to pcFieldTypes and pcFieldFlags: position i in each array describes the same
     * field, and that position is the field's case in every switch below. Reordering one array
     * without the others and the switches would mix fields up.
     */
    private static String[] pcFieldNames = new String[] {
        "intVal1", "intVal2", "intVal3"
    };
    
    private static Class[] pcFieldTypes = new Class[] {
        int.class, int.class, int.class
    };
    
    private static byte[] pcFieldFlags = new byte[] {
        26, 26, 26
    };
    
    private static Class pcPCSuperclass = null;
    
    /**
     * Null while the instance is unmanaged and transient so it is never serialized; whether it is
     * null decides between plain field access and manager-mediated access in nearly every method
     * below.
     */
    protected transient StateManager pcStateManager;
    
    /**
     * Set only through pcSetDetachedState and read by pcIsDetached when no manager is attached.
     */
    private transient Object pcDetachedState;
    
    static {
        // Runs once when the class loads; the new Embed() passed here is the registered template
        // instance.
        PCRegistry.register(org.apache.openjpa.persistence.embed.Embed.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            null, new Embed());
    }
    
    /**
     * Each accessor delegates to its static pcGet/pcSet helper so managed instances report reads
     * and writes instead of touching the field.
     */
    public int getIntVal1 (){
        return this.pcGetintVal1(this);
    }
    public void setIntVal1(int val) {
        this.pcSetintVal1(this, val);
    }
    public int getIntVal2 (){
        return this.pcGetintVal2(this);
    }
    public void setIntVal2(int val) {
        this.pcSetintVal2(this, val);
    }
    public int getIntVal3 (){
        return this.pcGetintVal3(this);
    }
    public void setIntVal3(int val) {
        this.pcSetintVal3(this, val);
    }
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
    /**
     * Resets all three fields to 0; pcNewInstance calls it only when clear is true.
     */
    protected void pcClearFields() {
        this.intVal1 = 0;
        this.intVal2 = 0;
        this.intVal3 = 0;
    }
    
    /**
     * Same as the two-argument overload plus a key copy from oid, which does nothing because
     * pcCopyKeyFieldsFromObjectId is empty.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, 
        Object oid, boolean clear) {
        org.apache.openjpa.persistence.embed.Embed o = new org.apache.openjpa.
            persistence.embed.Embed();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;
        o.pcCopyKeyFieldsFromObjectId(oid);
        return o;
    }
    
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.embed.Embed o = new org.apache.openjpa.
            persistence.embed.Embed();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;
        return o;
    }
    
    /**
     * Must equal the length of each field table and the number of switch cases.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }
    /**
     * Loads a value from the StateManager and stores it straight into the field, bypassing pcSet
     * so the change is not reported back. Example: index 2 minus the zero inherited count stays 2,
     * so intVal3 is replaced. Negative indexes or ones above 2 throw IllegalArgumentException, and
     * an unmanaged instance fails on the null manager.
     */
    public void pcReplaceField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                this.intVal1 = this.pcStateManager.replaceIntField(this, index +
                    pcInheritedFieldCount);
                break;
            case 1:
                this.intVal2 = this.pcStateManager.replaceIntField(this, index +
                    pcInheritedFieldCount);
                break;
            case 2:
                this.intVal3 = this.pcStateManager.replaceIntField(this, index +
                    pcInheritedFieldCount);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    /**
     * Indexes are handled in array order; a bad entry throws midway and leaves earlier fields
     * already replaced.
     */
    public void pcReplaceFields(int[] callbackFields) {
        for (int i = 0; i < callbackFields.length; i++)
            pcReplaceField(callbackFields[i]);
    }
    
    /**
     * Counterpart of pcReplaceField: hands the raw current value to the StateManager without an
     * accessingField call.
     */
    public void pcProvideField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                this.pcStateManager.providedIntField(this, index +
                    pcInheritedFieldCount, this.intVal1);
                break;
            case 1:
                this.pcStateManager.providedIntField(this, index +
                    pcInheritedFieldCount, this.intVal2);
                break;
            case 2:
                this.pcStateManager.providedIntField(this, index +
                    pcInheritedFieldCount, this.intVal3);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    public void pcProvideFields(int[] callbackFields) {
        for (int i = 0; i < callbackFields.length; i++)
            pcProvideField(callbackFields[i]);
    }
    
    /**
     * Copies a raw value with no manager notification; pcCopyFields is the public entry that
     * checks both objects first.
     */
    protected void pcCopyField(Embed obj, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                this.intVal1 = obj.intVal1;
                break;
            case 1:
                this.intVal2 = obj.intVal2;
                break;
            case 2:
                this.intVal3 = obj.intVal3;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    /**
     * Throws ClassCastException if fromObj is not an Embed and IllegalArgumentException if the two
     * objects have different managers. The later null check is needed because two unmanaged
     * objects pass the first test, and it rejects them with IllegalStateException.
     */
    public void pcCopyFields(Object fromObj, int[] callbackFields) {
        org.apache.openjpa.persistence.embed.Embed 
            other = (org.apache.openjpa.persistence.embed.Embed) fromObj;
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < callbackFields.length; i++)
            pcCopyField(other, callbackFields[i]);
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
     * dirtyCheck runs on the manager before isDirty is read, so any pending change detection is
     * applied to the answer.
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
    
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }
    
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }
    
    public Object pcGetVersion() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }
    
    /**
     * An attached manager chooses what replaces it through its own replaceStateManager; only an
     * unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }
    
    /**
     * None of the three fields is a key, so the object-id hooks copy nothing and the id factories
     * below return null.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, 
        Object oid) {
    }
    
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }
    
    
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, 
        Object oid) {
    }
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }
    public Object pcNewObjectIdInstance() {
        return null;
    }
    public Object pcNewObjectIdInstance(Object key) {
        return null;
    }
    
    /**
     * Notifies the manager with the absolute index before reading, so it can load the value first;
     * the field is read only after the call returns.
     */
    protected static final int pcGetintVal1(Embed obj) {
        if (obj.pcStateManager == null)
            return obj.intVal1;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return obj.intVal1;
    }
    
    /**
     * When managed, the field is not assigned here; the index, old value and new value go to
     * settingIntField instead.
     */
    protected static final void pcSetintVal1(Embed obj, int intVal) {
        if (obj.pcStateManager == null)
            obj.intVal1 = intVal;
        else
            obj.pcStateManager.settingIntField(obj, pcInheritedFieldCount + 0,
                obj.intVal1, intVal, 0);
    }
    
    protected static final int pcGetintVal2(Embed obj) {
        if (obj.pcStateManager == null)
            return obj.intVal2;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return obj.intVal2;
    }
    
    protected static final void pcSetintVal2(Embed obj, int intVal) {
        if (obj.pcStateManager == null)
            obj.intVal2 = intVal;
        else
            obj.pcStateManager.settingIntField(obj, pcInheritedFieldCount + 1,
                obj.intVal2, intVal, 0);
    }
    
    protected static final int pcGetintVal3(Embed obj) {
        if (obj.pcStateManager == null)
            return obj.intVal3;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return obj.intVal3;
    }
    
    protected static final void pcSetintVal3(Embed obj, int intVal) {
        if (obj.pcStateManager == null)
            obj.intVal3 = intVal;
        else
            obj.pcStateManager.settingIntField(obj, pcInheritedFieldCount + 2,
                obj.intVal3, intVal, 0);
    }
    /**
     * Tri-state. An attached manager answers with TRUE or FALSE. Without one, a null or
     * DESERIALIZED detached state yields null, meaning unknown, because
     * pcisDetachedStateDefinitive returns false. Any other stored state yields TRUE.
     */
    public Boolean pcIsDetached() {
        if(null != this.pcStateManager)
            if(this.pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        if((null == this.pcGetDetachedState()) || 
            (PersistenceCapable.DESERIALIZED == this.pcGetDetachedState()))
            return (pcisDetachedStateDefinitive())? Boolean.FALSE : null;
        return Boolean.TRUE;
    }
    
    /**
     * Returning false makes pcIsDetached answer null rather than FALSE for unmanaged instances
     * that hold no detached state.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }
    
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
