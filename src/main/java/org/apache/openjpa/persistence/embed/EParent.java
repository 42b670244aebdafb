/*
 * Maps an entity whose Integer key idParent and embedded EChild value are read and written through
 * public property accessors that consult an OpenJPA StateManager when one is attached. A static
 * initializer registers the field names, types, flags and a template instance with PCRegistry when
 * the class loads. The runtime addresses fields by absolute index, which is the inherited count
 * plus 0 for childTo or 1 for idParent. pcReplaceField pulls values from the state manager,
 * pcProvideField pushes them to it, and pcCopyKeyFieldsFromObjectId fills the key from an IntId.
 * Without a state manager, accessors use the plain fields, and the pcIs* queries other than
 * pcIsDetached answer false.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * A simple parent for an EChild
 */
@Entity
@Table(name = "EMBED_EPARENT")
public class EParent implements PersistenceCapable {
    /**
     * Key value; it stays null until it is set through setIdParent or copied from an IntId, and
     * pcNewObjectIdInstance wraps it.
     */
    private Integer idParent = null;
    /**
     * The embedded value is held directly here; the mapping annotations sit on getChildTo and
     * getIdParent, so the mapping follows the getters rather than these fields.
     */
    private EChild childTo = null;


    // ---------- persistence enhancement ---------- 

    private static int pcInheritedFieldCount = 0;
    /**
     * The order in this array fixes the relative indices used by every switch below, with childTo
     * at 0 and idParent at 1. pcFieldTypes and pcFieldFlags must list their entries in the same
     * order.
     */
    private static java.lang.String[] pcFieldNames =
            new java.lang.String[]{"childTo", "idParent"};
    private static java.lang.Class[] pcFieldTypes =
            new java.lang.Class[]
            {
                    org.apache.openjpa.persistence.embed.EChild.class,
                    java.lang.Integer.class
            };
    private static byte[] pcFieldFlags =
            new byte[]
            {
                    10,
                    26
            };
    private static java.lang.Class pcPCSuperclass = null;
    /**
     * Null means the instance is unmanaged; each public accessor and status method branches on
     * this before touching the runtime.
     */
    protected transient StateManager pcStateManager = null;
    /**
     * Holds whatever the runtime stores through pcSetDetachedState; pcIsDetached reads it only
     * when no state manager is attached.
     */
    private transient java.lang.Object pcDetachedState = null;

    static {
        // Runs once when the class loads and passes a fresh EParent as the template instance, so
        // the no-argument constructor must work during class initialization.
        org.apache.openjpa.enhance.PCRegistry.register(
                org.apache.openjpa.persistence.embed.EParent.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "EParent",
                new EParent());
    }


    // ---------- static full-field accessors ---------- 

    protected java.lang.Integer pcgetIdParent() {
        // Reads the field without notifying the state manager; the unmanaged branch of getIdParent
        // and pcNewObjectIdInstance rely on this.
        return idParent;
    }

    /**
     * Writes the field without change tracking; pcClearFields and pcCopyKeyFieldsFromObjectId go
     * through it.
     */
    protected void pcsetIdParent(java.lang.Integer val) {
        this.idParent = val;
    }

    protected org.apache.openjpa.persistence.embed.EChild pcgetChildTo() {
        return childTo;
    }

    protected void pcsetChildTo(org.apache.openjpa.persistence.embed.EChild val) {
        this.childTo = val;
    }


    // ---------- enhanced PersistenceCapable methods ---------- 

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both managed fields to null; pcNewInstance calls it only when clear is true.
     */
    protected void pcClearFields() {
        this.pcsetChildTo(null);
        this.pcsetIdParent(null);
    }

    /**
     * The steps run in the order clear, attach sm, then copy the key, so the id taken from oid is
     * not wiped by the clear. oid must be an IntId, or the cast in pcCopyKeyFieldsFromObjectId
     * throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, java.lang.Object oid, boolean clear) {
        org.apache.openjpa.persistence.embed.EParent result =
                new org.apache.openjpa.persistence.embed.EParent();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the keyed overload but copies no key, so idParent remains null.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.embed.EParent result =
                new org.apache.openjpa.persistence.embed.EParent();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames; the switches below accept only the relative
        // indices 0 and 1.
        return 2;
    }

    public void pcReplaceField(int field) {
        // Subtracts the inherited count to get a relative index. For example, field 1 with a count
        // of 0 stores sm.replaceObjectField's result into idParent. A state manager must be
        // attached, and any other index throws IllegalArgumentException.
        switch (field - pcInheritedFieldCount) {
            case 0:
                this.childTo = (org.apache.openjpa.persistence.embed.EChild) this.pcStateManager.replaceObjectField(this, field);
                break;
            case 1:
                this.idParent = (java.lang.Integer) this.pcStateManager.replaceObjectField(this, field);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        // Indices are handled in array order, so a bad index throws only after the earlier fields
        // have already been replaced.
        for (int i = 0; i < fields.length; i++)
            this.pcReplaceField(fields[i]);
    }

    public void pcProvideField(int field) {
        // Works in the opposite direction from pcReplaceField: it hands the current field value to
        // the state manager, with the same index rules.
        switch (field - pcInheritedFieldCount) {
            case 0:
                this.pcStateManager.providedObjectField(this, field, this.childTo);
                break;
            case 1:
                this.pcStateManager.providedObjectField(this, field, this.idParent);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            this.pcProvideField(fields[i]);
    }

    protected void pcCopyField(EParent inst, int field) {
        // Plain field assignment from the other instance; no state manager is notified.
        switch (field - pcInheritedFieldCount) {
            case 0:
                this.childTo = inst.childTo;
                break;
            case 1:
                this.idParent = inst.idParent;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object other, int[] fields) {
        org.apache.openjpa.persistence.embed.EParent inst =
                (org.apache.openjpa.persistence.embed.EParent) other;
        // Both instances must share one state manager, and it must be non-null, checked in that
        // order; two unmanaged instances pass the first test and then fail with
        // IllegalStateException.
        if (inst.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new java.lang.IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            this.pcCopyField(inst, fields[i]);
    }

    public java.lang.Object pcGetGenericContext() {
        return (pcStateManager == null)
                ? null
                : pcStateManager.getGenericContext();
    }

    public java.lang.Object pcFetchObjectId() {
        return (pcStateManager == null)
                ? null
                : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;

        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;

        StateManager sm = this.pcStateManager;

        // RedefinitionHelper.dirtyCheck runs on the state manager before its dirty flag is read.
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);

        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;

        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;

        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;

        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;

        return pcStateManager.serializing();
    }

    public void pcDirty(String field) {
        if (pcStateManager == null)
            return;

        pcStateManager.dirty(field);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public java.lang.Object pcGetVersion() {
        return (pcStateManager == null)
                ? null
                : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
            throws java.lang.SecurityException {
        // An attached state manager decides its own replacement, and whatever its
        // replaceStateManager returns is stored, which need not be sm. sm is taken directly only
        // when none is attached.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fm,
                                          java.lang.Object obj) {
        // Key fields are never copied into an object id; both overloads throw InternalException.
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(java.lang.Object obj) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc,
                                            java.lang.Object obj) {
        // Stores the id boxed into field 1 (idParent) of the consumer fc, not into this instance.
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) obj;
        fc.storeObjectField(1 + pcInheritedFieldCount, new java.lang.Integer(o.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(java.lang.Object obj) {
        // Writes the id straight into idParent through pcsetIdParent, bypassing the state manager;
        // for example, an IntId holding 7 gives idParent 7.
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) obj;
        this.pcsetIdParent(new java.lang.Integer(o.getId()));
    }

    public java.lang.Object pcNewObjectIdInstance(java.lang.Object o) {
        // The argument is cast to String for IntId's string constructor; any other type throws
        // ClassCastException.
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.embed.EParent.class, (String) o);
    }

    public java.lang.Object pcNewObjectIdInstance() {
        // Wraps the current idParent together with the EParent class.
        return new org.apache.openjpa.util.IntId(org.apache.openjpa.persistence.embed.EParent.class, this.pcgetIdParent());
    }


    // ---------- per-field methods ----------

    @Embedded
    public org.apache.openjpa.persistence.embed.EChild getChildTo() {
        org.apache.openjpa.persistence.embed.EParent inst = this;
        // When managed, accessingField(0) runs first so the state manager can load childTo before
        // the field is returned.
        if (inst.pcStateManager == null)
            return this.pcgetChildTo();
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.childTo;
    }

    public void setChildTo(org.apache.openjpa.persistence.embed.EChild val) {
        org.apache.openjpa.persistence.embed.EParent inst = this;
        if (inst.pcStateManager == null) {
            this.pcsetChildTo(val);
            return;
        }
        // childTo is not assigned here; the old and new values go to settingObjectField, so a
        // managed change reaches the field only through the state manager.
        inst.pcStateManager.settingObjectField(this, pcInheritedFieldCount + 0, inst.childTo, val, 0);
    }

    @Id
    public java.lang.Integer getIdParent() {
        org.apache.openjpa.persistence.embed.EParent inst = this;
        if (inst.pcStateManager == null)
            return this.pcgetIdParent();
        // Same load-before-read rule as getChildTo, using relative index 1.
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.idParent;
    }

    public void setIdParent(java.lang.Integer val) {
        org.apache.openjpa.persistence.embed.EParent inst = this;
        if (inst.pcStateManager == null) {
            this.pcsetIdParent(val);
            return;
        }
        // As in setChildTo, the key changes only if the state manager writes it back.
        inst.pcStateManager.settingObjectField(this, pcInheritedFieldCount + 1, inst.idParent, val, 0);
    }

    @Override
    public Boolean pcIsDetached() 
    {
    	// An attached state manager answers first. Otherwise a non-null detached state other than
    	// the DESERIALIZED marker means TRUE. Otherwise the answer is null, because
    	// pcisDetachedStateDefinitive returns false.
    	if (pcStateManager != null) {
    		return pcStateManager.isDetached()? Boolean.TRUE:Boolean.FALSE;
    	} else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED ) {
    		return Boolean.TRUE;
    	} else if (!pcisDetachedStateDefinitive()) {
    	    return null;
    	} else {
    		return Boolean.FALSE;
    	}
    }
    
    private boolean pcisDetachedStateDefinitive()
    {
    	// Returning false makes pcIsDetached report null (unknown) rather than FALSE when it has
    	// no evidence either way.
    	return false;
    }
    public Object pcGetDetachedState() 
    {
        return this.pcDetachedState;
    }
    
    public void pcSetDetachedState(Object obj) 
    {
        this.pcDetachedState = obj;
    }
       
}
