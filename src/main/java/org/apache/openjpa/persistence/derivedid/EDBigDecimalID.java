/*
 * EDBigDecimalID is an entity whose identity is derived from a one-to-one EBigDecimalID: its key
 * is the BigDecimal held in that related entity's own id. Two managed fields, name at index 0 and
 * rid at index 1, are described by parallel static arrays registered with PCRegistry. Getters and
 * setters go through static helpers that report to the attached StateManager. The replace, provide
 * and copy methods move values between the instance and that StateManager by index. State queries
 * return a default when no StateManager is attached, and detachment is tracked in a separate
 * transient field.
 */
package org.apache.openjpa.persistence.derivedid;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

import java.math.BigDecimal;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.BigDecimalId;

@Entity
public class EDBigDecimalID implements PersistenceCapable {
    
    @Id
    @OneToOne
    private EBigDecimalID rid;
    
    private String name;

    private static int pcInheritedFieldCount = 0;
    /**
     * Array order fixes the indexes, name 0 and rid 1; the types and flags arrays must keep the
     * same order.
     */
    private static String[] pcFieldNames = new String[] { "name", "rid" };
    private static Class[] pcFieldTypes = new Class[] { String.class,
        EBigDecimalID.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 10 };
    private static Class pcPCSuperclass = null;
    /**
     * Null while the instance is unmanaged; the accessors below test it before delegating.
     */
    protected transient StateManager pcStateManager;

    static {
        PCRegistry.register(EDBigDecimalID.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "EDBigDecimalID",
            new EDBigDecimalID());
    }

    public EDBigDecimalID() {
    }
    
    /**
     * Assigns fields directly, bypassing any StateManager; for example, an rid whose getId() is 7
     * yields the name "Rel BigDecimalID 7", and a null rid throws NullPointerException here.
     */
    public EDBigDecimalID(EBigDecimalID rid) {
        this.rid = rid;
        this.name = "Rel BigDecimalID " + rid.getId();
    }
    
    public EBigDecimalID getRid() {
        return pcGetrid(this);
    }
    
    public void setRid(EBigDecimalID rid) {
        pcSetrid(this, rid);
    }
    
    public String getName() {
        return pcGetname(this);
    }
    
    public void setName(String name) {
        pcSetname(this, name);
    }
    
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
    /**
     * Nulls both fields directly, with no StateManager notification.
     */
    protected void pcClearFields() {
        this.name = null;
        this.rid = null;
    }
    
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, 
        boolean clear) {
        org.apache.openjpa.persistence.derivedid.EDBigDecimalID result = new org.apache.openjpa.persistence.derivedid.EDBigDecimalID();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.derivedid.EDBigDecimalID result = new org.apache.openjpa.persistence.derivedid.EDBigDecimalID();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    
    /**
     * Must equal the length of pcFieldNames, since there is no persistent superclass to add to it.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }
    
    @Override
    public void pcReplaceField(int index) {
        // With no inherited fields i equals index, so a negative index or any index above 1 throws
        // IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0) 
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.name = (java.lang.String)
                    pcStateManager.replaceStringField(
                    this, index);
                return;
            case 1:
                this.rid = (EBigDecimalID)
                    pcStateManager.replaceObjectField(this, index);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    @Override
    public void pcReplaceFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            this.pcReplaceField(indexes[i]);
    }
    
    @Override
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) 
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                // Reads the field directly, with no accessingField call, and hands the value to
                // the StateManager.
                this.pcStateManager.providedStringField(
                    this, index, this.name);
                return;
            case 1:
                this.pcStateManager.providedObjectField(
                    this, index, this.rid);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    @Override
    public void pcProvideFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            this.pcProvideField(indexes[i]);
    }
    
    protected void pcCopyField(EDBigDecimalID inst, int index){
        int i = index - pcInheritedFieldCount;
        if (i < 0) 
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.name = inst.name;
                return;
            case 1:
                this.rid = inst.rid;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    @Override
    public void pcCopyFields(Object other, int[] indexes) {
        // Requires a shared, non-null StateManager; two unmanaged instances pass the first check
        // and fail the second.
        EDBigDecimalID inst = (EDBigDecimalID)other;
        if (inst.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indexes.length; i++)
            this.pcCopyField(inst, indexes[i]);
    }
    
    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }
    
    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }
    
    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }
    
    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        // RedefinitionHelper.dirtyCheck runs on the StateManager before isDirty is read.
        if (true) {
            StateManager internalstatemgr = this.pcStateManager;
            org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(internalstatemgr);
        }
        return this.pcStateManager.isDirty();
    }
    
    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }
    
    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }
    
    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }
    
    @Override
    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }
    
    @Override
    public void pcDirty(String fieldname) {
        // An unmanaged instance ignores the dirty mark.
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldname);
    }
    
    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }
    
    @Override
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }
    
    @Override
    public void pcReplaceStateManager(StateManager sm) 
        throws SecurityException {
        // An attached StateManager chooses its replacement, and the value it returns is stored;
        // only an unmanaged instance takes sm as given.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }
    
    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        // Throws InternalException for every input.
        throw new org.apache.openjpa.util.InternalException();
    }
    
    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }
    
    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        // The consumer receives the BigDecimal held by the id, not an entity, for the rid slot at
        // index 1.
        BigDecimalId o = (BigDecimalId) oid;
        fc.storeObjectField(1 + pcInheritedFieldCount, o.getId());
    }
    
    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // The cast runs first, so a wrong id type throws even when unmanaged. Without a
        // StateManager rid stays unchanged; otherwise the StateManager resolves the related entity
        // for index 1 from the id.
        BigDecimalId o = (BigDecimalId) oid;
        if (pcStateManager == null)
            return;
        this.rid = (EBigDecimalID) pcStateManager.getPCPrimaryKey(
            o, 1 + pcInheritedFieldCount);
    }
    
    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        // The argument must be a String; it becomes the key text of the new BigDecimalId.
        return new BigDecimalId(EDBigDecimalID.class, (String) oid);
    }
    
    @Override
    public Object pcNewObjectIdInstance() {
        // Derives the key from rid's own id: an rid whose BigDecimalId holds 5 gives an id for
        // this class holding 5, and a null rid gives a null key.
        Object oid = null;
        Class cls = EDBigDecimalID.class;
        BigDecimal base = null;
        if (rid != null)
            oid = ((PersistenceCapable)rid).pcNewObjectIdInstance();
        // the related entity may not yield an id; the key then stays null
        if (oid != null)
            base = ((BigDecimalId)oid).getId();
        return new BigDecimalId(cls , base);
    }
    
    private static final String pcGetname(EDBigDecimalID inst) {
        // Unmanaged instances read the field directly; managed ones first report the access via
        // accessingField with the absolute index.
        if (inst.pcStateManager == null)
            return inst.name;
        int i = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(i);
        return inst.name;
    }
    
    private static final void pcSetname(EDBigDecimalID inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        // When managed, this method never assigns name itself; it passes the old and new values to
        // settingStringField.
        inst.pcStateManager.settingStringField(inst, 
            pcInheritedFieldCount + 0, inst.name, val, 0);
    }
    
    private static final EBigDecimalID pcGetrid(EDBigDecimalID inst) {
        if (inst.pcStateManager == null)
            return inst.rid;
        // Same pattern as pcGetname, using absolute index 1.
        int i = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(i);
        return inst.rid;
    }
    
    private static final void pcSetrid(EDBigDecimalID inst, EBigDecimalID val) {
        if (inst.pcStateManager == null) {
            inst.rid = val;
            return;
        }
        // As in pcSetname, a managed instance passes the old rid and val to settingObjectField
        // instead of assigning.
        inst.pcStateManager.settingObjectField(inst, 
            pcInheritedFieldCount + 1, inst.rid, val, 0);
    }
    
/**
 * Holds detached state for instances without a StateManager; being transient, it is skipped by
 * Java serialization.
 */
private transient Object pcDetachedState;

/**
 * Three-way answer: with a StateManager, its isDetached decides. Otherwise a detached state other
 * than the DESERIALIZED marker means TRUE, and anything else gives null or FALSE depending on
 * pcisDetachedStateDefinitive.
 */
public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (this.pcStateManager.isDetached() == true) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else if ((pcGetDetachedState() != null) 
                     && (pcGetDetachedState() != DESERIALIZED)) {
            return Boolean.TRUE;
        } else if (pcisDetachedStateDefinitive() == false) {
            return null;
        } else {
            return Boolean.FALSE;
        }
    }
    
    /**
     * Returns true if detached state cannot be changed
     * @see PersistenceCapable#pcReplaceStateManager(StateManager)
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

public Object pcGetDetachedState() {
            return pcDetachedState;
}

/**
 * Stores the value as given, with no StateManager involvement.
 */
public void pcSetDetachedState(Object detachedState) {
             this.pcDetachedState = detachedState;
}
}
