/*
 * Embeddable with three int values that implements OpenJPA's PersistenceCapable contract by hand
 * so a StateManager can track and load it. Loading the class registers its field tables and a
 * template instance with PCRegistry. Getters and setters go through static helpers that use the
 * fields directly when unmanaged and defer to the StateManager otherwise, while pcProvideField and
 * pcReplaceField move raw values by absolute index 0 to 2. intVal3 carries jakarta Transient yet
 * is listed in the tables and handled at index 2 like the other two.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Transient;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class EmbedXml
 implements PersistenceCapable {
    
    protected int intVal1;
    
    protected int intVal2;
    
    @Transient
    protected int intVal3;
    
    /**
     * No persistent superclass, so local and absolute indexes coincide; each index method still
     * subtracts and re-adds this value.
     */
    private static int pcInheritedFieldCount = 0;
    
    /**
     * Position i here, in pcFieldTypes and in pcFieldFlags is field i in every switch; the three
     * arrays and the switches must stay in the same order.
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
     * Null means unmanaged; transient so serialization never carries it. Most methods branch on
     * it.
     */
    protected transient StateManager pcStateManager;
    
    /**
     * Written by pcSetDetachedState and consulted by pcIsDetached only when no manager is
     * attached.
     */
    private transient Object pcDetachedState;
    
    static {
        // Executes once per class load and supplies a fresh EmbedXml as the template instance.
        PCRegistry.register(EmbedXml.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            null, new EmbedXml());
    }
    
    /**
     * Accessors forward to the static pcGet/pcSet helpers, which decide between direct access and
     * the StateManager.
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
     * Zeroes every field; reached from pcNewInstance only when clear is true.
     */
    protected void pcClearFields() {
        this.intVal1 = 0;
        this.intVal2 = 0;
        this.intVal3 = 0;
    }
    
    /**
     * The oid argument has no effect because pcCopyKeyFieldsFromObjectId is empty, so the result
     * matches the two-argument overload.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, 
        Object oid, boolean clear) {
        EmbedXml o = new EmbedXml();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;
        o.pcCopyKeyFieldsFromObjectId(oid);
        return o;
    }
    
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        EmbedXml o = new EmbedXml();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;
        return o;
    }
    
    /**
     * Has to match the three table lengths and the switch cases.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }
    /**
     * Pulls a value from the StateManager into the raw field without going through pcSet, so the
     * write is not reported as a change. Example: index 0 stays 0 after subtracting zero and
     * replaces intVal1. Indexes outside 0 to 2 throw IllegalArgumentException; a null manager
     * fails on the call.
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
     * Processes entries in order; an invalid index throws after earlier fields have already been
     * replaced.
     */
    public void pcReplaceFields(int[] callbackFields) {
        for (int i = 0; i < callbackFields.length; i++)
            pcReplaceField(callbackFields[i]);
    }
    
    /**
     * Sends the raw field value to the StateManager with no accessingField call; indexes outside 0
     * to 2 throw.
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
     * Direct field copy with no notification; only pcCopyFields, after its manager checks, calls
     * it.
     */
    protected void pcCopyField(EmbedXml obj, int index) {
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
     * Rejects a foreign manager with IllegalArgumentException. It then rejects the case where both
     * are null, which the first test lets through, with IllegalStateException. A non-EmbedXml
     * source fails on the cast.
     */
    public void pcCopyFields(Object fromObj, int[] callbackFields) {
        EmbedXml 
            other = (EmbedXml) fromObj;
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
    
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        // The dirtyCheck call comes first so the manager's pending change detection is reflected
        // in isDirty.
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
     * A current manager returns its own successor via replaceStateManager; sm is stored directly
     * only when none is attached.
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
     * No key fields exist, so these id hooks do nothing and the id factories return null.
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
     * accessingField is called with the absolute index before the read so the manager can load the
     * value in time.
     */
    protected static final int pcGetintVal1(EmbedXml obj) {
        if (obj.pcStateManager == null)
            return obj.intVal1;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return obj.intVal1;
    }
    
    /**
     * With a manager attached the field is left unassigned; settingIntField receives the index and
     * the old and new values.
     */
    protected static final void pcSetintVal1(EmbedXml obj, int intVal) {
        if (obj.pcStateManager == null)
            obj.intVal1 = intVal;
        else
            obj.pcStateManager.settingIntField(obj, pcInheritedFieldCount + 0,
                obj.intVal1, intVal, 0);
    }
    
    protected static final int pcGetintVal2(EmbedXml obj) {
        if (obj.pcStateManager == null)
            return obj.intVal2;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return obj.intVal2;
    }
    
    protected static final void pcSetintVal2(EmbedXml obj, int intVal) {
        if (obj.pcStateManager == null)
            obj.intVal2 = intVal;
        else
            obj.pcStateManager.settingIntField(obj, pcInheritedFieldCount + 1,
                obj.intVal2, intVal, 0);
    }
    
    protected static final int pcGetintVal3(EmbedXml obj) {
        if (obj.pcStateManager == null)
            return obj.intVal3;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return obj.intVal3;
    }
    
    protected static final void pcSetintVal3(EmbedXml obj, int intVal) {
        if (obj.pcStateManager == null)
            obj.intVal3 = intVal;
        else
            obj.pcStateManager.settingIntField(obj, pcInheritedFieldCount + 2,
                obj.intVal3, intVal, 0);
    }
    /**
     * TRUE or FALSE from an attached manager. When unmanaged, a null or DESERIALIZED detached
     * state gives null because pcisDetachedStateDefinitive is false, and any other state gives
     * TRUE.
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
     * Fixed at false, which keeps pcIsDetached from answering FALSE when no detached state is
     * stored.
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
