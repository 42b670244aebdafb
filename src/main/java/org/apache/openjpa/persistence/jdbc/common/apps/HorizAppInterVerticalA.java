/*
 * Lets the persistence runtime track an entity that manages no field through a bound StateManager
 * and a stored detached state. Every index-based method subtracts pcInheritedFieldCount and
 * reaches only a default branch, so replace, provide and copy throw IllegalArgumentException for
 * every index. Status, version and dirty queries forward to the manager and answer false or null
 * when none is bound. The static initializer registers empty metadata arrays with PCRegistry at
 * class initialization.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Persistent superclass of HorizAppInterVerticalB. It manages no field of its own.
 */
@Entity
public class HorizAppInterVerticalA implements PersistenceCapable {

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Has an empty body, so clear in pcNewInstance has no effect.
     */
    protected void pcClearFields() {
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        HorizAppInterVerticalA result = new HorizAppInterVerticalA();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        HorizAppInterVerticalA result = new HorizAppInterVerticalA();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // The oid goes to an empty method and is ignored.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Returns 0, the length of each metadata array below.
        return 0 + 0;
    }

    public void pcReplaceField(int index) {
        // No case exists, so every local index falls to the default; index 0, for example, throws
        // IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        switch (i) {
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] indices) {
        // Only an empty array completes; a non-empty one throws on its first index.
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        switch (i) {
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    protected void pcCopyField(HorizAppInterVerticalA other, int index) {
        int i = index - pcInheritedFieldCount;
        switch (i) {
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] indices) {
        HorizAppInterVerticalA other = (HorizAppInterVerticalA) fromObject;
        // The managers are compared by identity. Different managers throw IllegalArgumentException
        // here, and two null managers pass this check but fail the next one with
        // IllegalStateException.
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

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // The manager is passed to RedefinitionHelper.dirtyCheck before isDirty is read; an
        // unmanaged object returned false before this point.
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

    public void pcReplaceStateManager(StateManager sm) {
        // A bound manager supplies the stored successor through replaceStateManager, which may
        // differ from sm; sm is stored directly only when none was bound.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * The key-field methods have empty bodies, and pcNewObjectIdInstance returns null in both
     * forms.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance(Object str) {
        return null;
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        // Reached only with no manager: a null state or DESERIALIZED gives FALSE, and any other
        // stored state gives TRUE.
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
     * Protected so subclasses reach it directly; transient so Java serialization omits it.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    /**
     * Kept at 0, so absolute and local indices coincide.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Empty, matching the zero returned by pcGetManagedFieldCount.
     */
    private static String[] pcFieldNames = {};

    private static Class[] pcFieldTypes = {};

    private static byte[] pcFieldFlags = {};

    /**
     * Null registers no persistent superclass.
     */
    private static Class pcPCSuperclass = null;

    static {
        // Runs once at class initialization and passes the empty arrays, the alias and a new
        // template instance to PCRegistry.
        PCRegistry.register(HorizAppInterVerticalA.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "HorizAppInterVerticalA", new HorizAppInterVerticalA());
    }
}
