/*
 * Implements OpenJPA's PersistenceCapable contract by hand for an entity whose managed fields are
 * id1, id2 and stringField, at absolute indexes 0, 1 and 2. Sets, collections and maps of strings
 * and relations are also held, but they are read and written directly and are not listed in
 * pcFieldNames. The public constructor draws both ids from a class-wide counter, while the private
 * no-arg constructor serves pcNewInstance and the static PCRegistry registration without advancing
 * that counter. The StateManager moves values by index through pcReplaceField and pcProvideField,
 * and compareTo orders instances by stringField through the managed getter.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class LRSCompoundPC implements LRSPCIntf, PersistenceCapable {

    /**
     * Class-wide and never persisted. Each public construction consumes two values, so the first
     * instance gets id1 0 and id2 1, and the second gets 2 and 3.
     */
    private static int idGen = 0;
    
    private int id1;

    private int id2;
    
    private String stringField;
    
    private Set stringSet = new HashSet();
    
    private Set relSet = new HashSet();
    
    private Collection stringCollection = new ArrayList();
    
    private Collection relCollection = new ArrayList();
    
    private Map stringMap = new HashMap();
    
    private Map relMap = new HashMap();
    
    /**
     * Leaves both ids at 0 and stringField null, and does not touch idGen, so instances made by
     * pcNewInstance or by registration do not use up counter values.
     */
    private LRSCompoundPC(){}
    
    public LRSCompoundPC(String str){
        // Post-increment: id1 takes the current counter value and id2 the next one. The fields are
        // assigned directly because no StateManager is attached while the object is being
        // constructed.
        this.id1 = idGen++;
        this.id2 = idGen++;
        this.stringField = str;
    }
    
    public LRSPCIntf newInstance(String str){
        // Goes through the public constructor, so each call advances idGen by two.
        return new LRSCompoundPC(str);
    }
    
    public Set getStringSet() {
        return stringSet;
    }

    public void setStringSet(Set stringSet) {
        this.stringSet = stringSet;
    }

    public Set getRelSet() {
        return relSet;
    }

    public void setRelSet(Set relSet) {
        this.relSet = relSet;
    }

    public Collection getStringCollection() {
        return stringCollection;
    }

    public void setStringCollection(Collection stringCollection) {
        this.stringCollection = stringCollection;
    }

    public Collection getRelCollection() {
        return relCollection;
    }

    public void setRelCollection(Collection relCollection) {
        this.relCollection = relCollection;
    }

    public Map getStringMap() {
        return stringMap;
    }

    public void setStringMap(Map stringMap) {
        this.stringMap = stringMap;
    }

    public Map getRelMap() {
        return relMap;
    }

    public void setRelMap(Map relMap) {
        this.relMap = relMap;
    }
    
    
    
    public String getStringField() {
        // Uses pcGetstringField so that an attached StateManager is told of the access.
        return pcGetstringField(this);
    }

    
    
    public int compareTo(Object obj) {
        // Orders by stringField using String.compareTo: "a" against "b" gives a negative result. A
        // null stringField on this side throws NullPointerException, and an obj of another class
        // throws ClassCastException.
        LRSCompoundPC other = (LRSCompoundPC)obj;
        return pcGetstringField(this).compareTo(pcGetstringField(other));
    }

    
    
    /**
     * {@inheritDoc}
     * 
     * This is the LRSCompoundPC-specific implementation of the
     * {@link PersistenceCapable#pcNewInstance(StateManager, Object, boolean)}
     * method. It is generally should not be called by user code.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
            Object oid, boolean isNew) {
        // Built with the private constructor, so no ids are drawn. When isNew, fields are cleared
        // before sm is attached.
        LRSCompoundPC result = new LRSCompoundPC();
        if (isNew)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /** pcGetEnhancementContractVersion
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /** pcClearFields
     */
    protected void pcClearFields() {
        // Resets only the three managed fields; the collection and map fields keep their current
        // contents.
        this.id1 = 0;
        this.id2 = 0;
        this.stringField = null;
    }

    /** pcNewInstance
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager sm, boolean isNew) {
        LRSCompoundPC result = new LRSCompoundPC();
        if (isNew)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /** pcGetManagedFieldCount
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the number of entries in pcFieldNames, pcFieldTypes and pcFieldFlags, and the
        // number of switch cases.
        return 3;
    }

    /** pcReplaceField
     */
    public void pcReplaceField(int index) {
        // The local slot chooses the field: 0 is id1, 1 is id2 and 2 is stringField. Index 3, or
        // any negative result, throws IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                // The int fields use the int-specific replace call, so the value needs no boxing
                // or cast.
                this.id1 = pcStateManager.replaceIntField(this, index);
                return;
            case 1:
                this.id2 = pcStateManager.replaceIntField(this, index);
                return;
            case 2:
                this.stringField = (String) pcStateManager.replaceStringField(this, index);
                return;

        }
        throw new IllegalArgumentException();
    }

    /** pcReplaceFields
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /** pcProvideField
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                // Pushes the current value to the manager, mirroring the slot order used in
                // pcReplaceField.
                pcStateManager.providedIntField(this, index, id1);
                return;
            case 1:
                pcStateManager.providedIntField(this, index, id2);
                return;
            case 2:
                pcStateManager.providedStringField(this, index, stringField);
                return;

        }
        throw new IllegalArgumentException();
    }

    /** pcProvideFields
     */
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /** pcCopyField
     */
    protected void pcCopyField(LRSCompoundPC from, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                // Raw copies with no manager notification; reached only through pcCopyFields after
                // its checks.
                id1 = from.id1;
                return;
            case 1:
                id2 = from.id2;
                return;
            case 2:
                stringField = from.stringField;
                return;

        }
        throw new IllegalArgumentException();
    }

    /** pcCopyFields
     */
    public void pcCopyFields(Object fromObj, int[] fields) {
        LRSCompoundPC other = (LRSCompoundPC) fromObj;
        // Both instances must share one manager and it must be non-null. Two unmanaged instances
        // pass this check and then hit IllegalStateException.
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    /** pcGetGenericContext
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        // Unmanaged instances answer null or false here and in the other status queries below.
        return pcStateManager.getGenericContext();
    }

    /** pcFetchObjectId
     */
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    /** pcIsDeleted
     */
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /** pcIsDirty
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        // Runs RedefinitionHelper's dirty check on the manager before isDirty is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    /** pcIsNew
     */
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    /** pcIsPersistent
     */
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    /** pcIsTransactional
     */
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    /** pcSerializing
     */
    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    /** pcDirty
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    /** pcGetStateManager
     */
    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /** pcGetVersion
     */
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /** pcReplaceStateManager
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws SecurityException {
        // A current manager decides its own replacement; only an unmanaged instance adopts sm
        // directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /** pcCopyKeyFieldsToObjectId
     */
    public void pcCopyKeyFieldsToObjectId(
        FieldSupplier fs, Object oid) {
    }

    /** pcCopyKeyFieldsToObjectId
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    /** pcCopyKeyFieldsFromObjectId
     */
    public void pcCopyKeyFieldsFromObjectId(
        FieldConsumer fc, Object oid) {
    }

    /** pcCopyKeyFieldsFromObjectId
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }
    

    /** pcNewObjectIdInstance
     */
    public Object pcNewObjectIdInstance() {
        return null;
    }
    

    /** pcNewObjectIdInstance
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return null;
    }

    /** pcGetid1
     */
    private static final int pcGetid1(LRSCompoundPC inst) {
        if (inst.pcStateManager == null)
            return inst.id1;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.id1;
    }

    /** pcSetid1
     */
    private static final void pcSetid1(LRSCompoundPC inst, int val) {
        if (inst.pcStateManager == null)
            inst.id1 = val;
        else
            inst.pcStateManager.settingIntField(inst,
                    pcInheritedFieldCount + 0, inst.id1, val, 0);
        return;
    }

    /** pcGetid2
     */
    private static final int pcGetid2(LRSCompoundPC inst) {
        if (inst.pcStateManager == null)
            return inst.id2;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.id2;
    }

    /** pcSetid2
     */
    private static final void pcSetid2(LRSCompoundPC inst, int val) {
        if (inst.pcStateManager == null)
            inst.id2 = val;
        else
            inst.pcStateManager.settingIntField(inst,
                    pcInheritedFieldCount + 1, inst.id2, val, 0);
        return;
    }

    /** pcGetstringField
     */
    private static final String pcGetstringField(LRSCompoundPC inst) {
        if (inst.pcStateManager == null)
            return inst.stringField;
        // Index 2 plus the inherited count (0) gives the absolute index of stringField, which is
        // passed to the manager before the field is read.
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.stringField;
    }

    /** pcSetstringField
     */
    private static final void pcSetstringField(LRSCompoundPC inst, String val) {
        if (inst.pcStateManager == null)
            inst.stringField = val;
        else
            inst.pcStateManager.settingStringField(inst,
                    pcInheritedFieldCount + 2, inst.stringField, val, 0);
        return;
    }

    /** pcInheritedFieldCount */
    private static int pcInheritedFieldCount = 0;

    /** pcFieldNames */
    private static String[] pcFieldNames =
        new String[] {
            "id1", "id2", "stringField",
        };

    /** pcFieldTypes */
    private static Class[] pcFieldTypes = new Class[] { int.class, int.class, String.class, };

    /** pcFieldFlags */
    private static byte[] pcFieldFlags =
        new byte[] { 26, 26, 26, };

    /** pcPCSuperclass */
    private static Class pcPCSuperclass;

    /**
     * pcRegister
     */
    static {
        // Runs once at class load. The arrays above are already initialized because static
        // initializers run in textual order, and pcPCSuperclass has no initializer, so null is
        // registered as the superclass. The blank instance comes from the private constructor and
        // leaves idGen unchanged.
        PCRegistry.register(
            LRSCompoundPC.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "LRSCompoundPC",
            new LRSCompoundPC());
    }

    /** pcStateManager
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * pcIsDetached
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        // Without a manager, the instance is detached only when its detached state is set and is
        // not the DESERIALIZED marker.
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        return Boolean.FALSE;
    }

    /** pcDetachedState
     */
    private transient Object pcDetachedState;

    /**
     * pcGetDetachedState
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * pcSetDetachedState
     */
    public void pcSetDetachedState(Object detached) {
        pcDetachedState = detached;
    }
}
