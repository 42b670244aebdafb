/*
 * Holds an embeddable value with a one-to-one reference to an ImplicitFieldAccessSubclass and a
 * long f1, mapped with field access, and implements PersistenceCapable so a StateManager can track
 * it. Public getters and setters go through private static helpers. These touch the field directly
 * while unmanaged, and otherwise report the read or write to the manager by absolute field index.
 * The manager moves values with pcProvideField and pcReplaceField, whose indexes follow the order
 * of the metadata arrays registered at class load. Every object-id hook is empty or returns null.
 */
package org.apache.openjpa.persistence.meta;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Embeddable;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Embedded instance with explicit field access.
 */
@Embeddable
@Access(AccessType.FIELD)
public class Embed0 implements PersistenceCapable {
    /**
     * This is field index 0 in the metadata arrays and f1 is index 1; AccessType.FIELD maps both
     * through the fields themselves rather than the accessors.
     */
    @OneToOne
    private ImplicitFieldAccessSubclass entity1;
    private long f1;
 
    /**
     * Returns f1.
     */
    public long getF1() {
        // When managed, accessingField(1) is reported before the raw value is read.
        return pcGetf1(this);
    }

    /**
     * Sets f1.
     */
    public void setF1(long f1) {
        // Unmanaged, f1 is written directly. Managed, settingLongField receives the old and new
        // value instead of an assignment.
        pcSetf1(this, f1);
    }
    /**
     * Returns entity1.
     */
    public ImplicitFieldAccessSubclass getEntity1() {
        return pcGetentity1(this);
    }

    /**
     * Sets entity1.
     */
    public void setEntity1(ImplicitFieldAccessSubclass entity1) {
        pcSetentity1(this, entity1);
    }

    protected void pcClearFields() {
        entity1 = null;
        f1 = 0;
    }

    public Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    public void pcDirty(java.lang.String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    /**
     * With no manager attached, the result is null.
     */
    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    /**
     * Null until pcNewInstance or pcReplaceStateManager attaches a manager.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    private transient Object pcDetachedState;
    /**
     * Never assigned, so it stays 0 and local indexes equal absolute ones; pcPCSuperclass likewise
     * stays null.
     */
    private static int pcInheritedFieldCount;
    /**
     * The order defines field indexes, entity1 0 and f1 1, as used by every switch below.
     */
    private static String[] pcFieldNames = {"entity1", "f1"};
    private static Class[] pcFieldTypes = {ImplicitFieldAccessSubclass.class, long.class};
    private static byte[] pcFieldFlags = {10, 26};
    private static Class pcPCSuperclass;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Embed0 result = new Embed0();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Same as the two-argument form, then calls pcCopyKeyFieldsFromObjectId, which is empty here,
     * so oid has no effect.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Embed0 result = new Embed0();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * With the inherited count at 0, index 1 fills f1 from replaceLongField. Anything but 0 or 1
     * throws IllegalArgumentException.
     */
    public void pcReplaceField(int field) {
        switch (field - pcInheritedFieldCount) {
        case 0:
            entity1 = (ImplicitFieldAccessSubclass) pcStateManager.replaceObjectField(this, field);
            return;
        case 1:
            f1 = pcStateManager.replaceLongField(this, field);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    public void pcProvideField(int field) {
        switch (field - pcInheritedFieldCount) {
        case 0:
            pcStateManager.providedObjectField(this, field, entity1);
            return;
        case 1:
            pcStateManager.providedLongField(this, field, f1);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(org.apache.openjpa.persistence.meta.Embed0 o, int field) {
        switch (field - pcInheritedFieldCount) {
        case 0:
            entity1 = o.entity1;
            return;
        case 1:
            f1 = o.f1;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Requires both instances bound to the same non-null manager. Different managers throw
     * IllegalArgumentException, and two unmanaged instances throw IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        org.apache.openjpa.persistence.meta.Embed0 o = (org.apache.openjpa.persistence.meta.Embed0) fromObject;
        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(o, fields[i]);
    }

    /**
     * This hook and the three below have empty bodies, so no key value is copied in either
     * direction.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object o) {
    }

    /**
     * No id instance is built, in either form.
     */
    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object o) {
        return null;
    }

    private static final ImplicitFieldAccessSubclass pcGetentity1(Embed0 o) {
        if (o.pcStateManager == null)
            return o.entity1;
        o.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return o.entity1;
    }

    private static final void pcSetentity1(Embed0 o, ImplicitFieldAccessSubclass val) {
        if (o.pcStateManager == null)
            o.entity1 = val;
        else
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 0, o.entity1, val, 0);
    }

    private static final long pcGetf1(Embed0 o) {
        if (o.pcStateManager == null)
            return o.f1;
        o.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return o.f1;
    }

    private static final void pcSetf1(Embed0 o, long val) {
        if (o.pcStateManager == null)
            o.f1 = val;
        else
            o.pcStateManager.settingLongField(o, pcInheritedFieldCount + 1, o.f1, val, 0);
    }

    static {
        // Registers the field metadata and a prototype used for pcNewInstance, with a null alias.
        PCRegistry.register(Embed0.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, null, new Embed0());
    }

    /**
     * An attached manager decides. Otherwise, stored detached state other than the DESERIALIZED
     * marker means detached. Otherwise, because pcisDetachedStateDefinitive returns false, the
     * result is null, meaning unknown.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }

    /**
     * Constant false, so pcIsDetached never concludes not-detached on its own.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object o) {
        pcDetachedState = o;
    }

}
