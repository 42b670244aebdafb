/*
 * Implements PersistenceCapable directly for an entity with an int key sid and a many-to-many list
 * of PartBase. The runtime addresses fields by global index: sid is local 0 and supplies is local
 * 1, each offset by pcInheritedFieldCount (0). pcReplaceField pulls values from the state manager,
 * while pcProvideField pushes them to it. The static pcGet/pcSet helpers report reads and writes
 * to the manager when one is attached. Identity is an IntId built from sid. The static block
 * registers names, types and flags with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.jdbc.query.cache;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Supplier of parts, keyed by sid. supplies owns the relation that PartBase.suppliers maps by.
 */
@Entity
public class Supplier implements PersistenceCapable {

    /**
     * The key field: local index 0, and the value that IntId wraps.
     */
    @Id
    private int sid;

    /**
     * Starts as an empty list. pcClearFields sets it to null instead.
     */
    @ManyToMany
    private List<PartBase> supplies = new ArrayList<PartBase>();

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both fields to Java defaults. A cleared instance has sid 0 and supplies null, not the
     * empty list from the initializer.
     */
    protected void pcClearFields() {
        sid = 0;
        supplies = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Supplier result = new Supplier();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Attaches sm, then copies the key from oid, which must be an IntId. For example, an IntId for
     * 5 yields sid 5, and supplies is null if clear was set.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Supplier result = new Supplier();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * 2 declared fields (sid, supplies) plus 0 from the flags below.
     */
    protected static int pcGetManagedFieldCount() {
        return 2 + 0;
    }

    /**
     * Needs an attached manager; if pcStateManager is null, a NullPointerException results. Index
     * 1 maps to local 1, so supplies gets whatever replaceObjectField returns, cast to List
     * without a check. Index 2 throws.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        switch (i) {
            case 0:
                this.sid = pcStateManager.replaceIntField(this, index);
                return;
            case 1:
                this.supplies = (List<PartBase>) pcStateManager.replaceObjectField(this, index);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    /**
     * The reverse of pcReplaceField: the current value and the unchanged global index go to the
     * manager.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        switch (i) {
            case 0:
                pcStateManager.providedIntField(this, index, this.sid);
                return;
            case 1:
                pcStateManager.providedObjectField(this, index, this.supplies);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /**
     * Copies the reference, so both instances share the same supplies list afterwards.
     */
    protected void pcCopyField(Supplier other, int index) {
        int i = index - pcInheritedFieldCount;
        switch (i) {
            case 0:
                this.sid = other.sid;
                return;
            case 1:
                this.supplies = other.supplies;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Requires fromObject to be a Supplier and share this instance's non-null manager. Otherwise
     * it throws before copying any field.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        Supplier other = (Supplier) fromObject;
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(other, indices[i]);
    }

    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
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

    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    /**
     * Without a manager, the result is false. With one, RedefinitionHelper runs its check before
     * isDirty is read.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager != null)
            pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * A current manager picks its successor through replaceStateManager. Only an unmanaged
     * instance stores sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Both key-to-id copies always throw InternalException. An IntId is built from sid by
     * pcNewObjectIdInstance() instead.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Stores the id under global index 0 + pcInheritedFieldCount, which is sid's slot. A non-IntId
     * oid causes a ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        fc.storeIntField(0 + pcInheritedFieldCount, ((IntId) oid).getId());
    }

    /**
     * Writes sid directly and tells no manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        this.sid = ((IntId) oid).getId();
    }

    /**
     * Builds the id from its string form. str must be a String.
     */
    public Object pcNewObjectIdInstance(Object str) {
        return new IntId(Supplier.class, (String) str);
    }

    /**
     * Captures the current sid. Changing sid later does not change an IntId already returned.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(Supplier.class, this.sid);
    }

    /**
     * The manager's answer wins. Without one, detached state that is null or DESERIALIZED means
     * not detached, and anything else means detached.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED)
            return Boolean.FALSE;
        return Boolean.TRUE;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Transient, so a deserialized Supplier starts unmanaged.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    private static int pcInheritedFieldCount = 0;

    /**
     * These names must follow the local indices used in the switches (sid 0, supplies 1), and
     * pcFieldTypes lists their types in the same order.
     */
    private static String[] pcFieldNames = {"sid", "supplies"};

    private static Class[] pcFieldTypes = {Integer.TYPE, List.class};

    private static byte[] pcFieldFlags = {26, 5};

    private static Class pcPCSuperclass = null;

    static {
        // Runs once, at class initialization, registering the metadata and a new instance under
        // the alias "Supplier".
        PCRegistry.register(Supplier.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "Supplier", new Supplier());
    }

    /**
     * Reads the field directly when unmanaged. Otherwise it reports the access to the manager by
     * global index 0 before reading.
     */
    static final int pcGetsid(Supplier o) {
        if (o.pcStateManager == null)
            return o.sid;
        o.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return o.sid;
    }

    /**
     * With a manager attached, this method never assigns the field. It passes the old and new
     * values with index 0 to settingIntField.
     */
    static final void pcSetsid(Supplier o, int value) {
        if (o.pcStateManager == null)
            o.sid = value;
        else
            o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 0, o.sid, value, 0);
    }

    /**
     * The same pattern as pcGetsid, for supplies at global index 1.
     */
    static final List<PartBase> pcGetsupplies(Supplier o) {
        if (o.pcStateManager == null)
            return o.supplies;
        o.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return o.supplies;
    }

    /**
     * The same pattern as pcSetsid: a managed instance hands the old and new list to
     * settingObjectField at index 1 instead of assigning.
     */
    static final void pcSetsupplies(Supplier o, List<PartBase> value) {
        if (o.pcStateManager == null)
            o.supplies = value;
        else
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 1, o.supplies, value, 0);
    }
}
