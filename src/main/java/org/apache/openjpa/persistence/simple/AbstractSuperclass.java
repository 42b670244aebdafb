/*
 * Declares a mapped superclass that implements the PersistenceCapable contract by hand and
 * contributes no persistent fields of its own. When the class loads, it registers empty field
 * metadata with PCRegistry. Each per-field callback rejects every field number, and the object-id
 * hooks do nothing or return null. The state queries ask the attached StateManager when one is
 * present and otherwise return fixed defaults. The detached-state field is kept only so that
 * pcIsDetached can report whether the object is detached when no manager is attached.
 */
package org.apache.openjpa.persistence.simple;

import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.Transient;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.UserException;

@MappedSuperclass
public abstract class AbstractSuperclass implements PersistenceCapable {

    /**
     * Not listed in pcFieldNames, and its getter is marked Transient, so the state manager never
     * replaces or provides this value; it exists only on the Java object.
     */
    private String someProperty;

    @Transient
    public String getSomeProperty() {
        return someProperty;
    }

    public void setSomeProperty(String prop) {
        someProperty = prop;
    }

    /**
     * Field numbers in the per-field methods are taken relative to this offset; with zero
     * inherited fields and empty metadata arrays, no field number is valid here.
     */
    private static int pcInheritedFieldCount = 0;
    private static java.lang.String[] pcFieldNames = new java.lang.String[0];
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[0];
    private static byte[] pcFieldFlags = new byte[0];
    private static java.lang.Class pcPCSuperclass;

    static {
        // Runs once when the class is initialised and records the empty field metadata. The
        // instance argument is null because an abstract type has no instance to register.
        PCRegistry.register(
            org.apache.openjpa.persistence.simple.AbstractSuperclass.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "AbstractSuperclass", null);
    }

    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
    }

    /**
     * The type is abstract, so neither factory can build an instance and both throw UserException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object id, boolean clear) {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    protected static int pcGetManagedFieldCount() {
        return 0;
    }

    /**
     * With no managed fields every index reaches the default branch: i = 0 gives index 0, which
     * has no case, and a negative i fails the earlier check; either way IllegalArgumentException
     * is thrown.
     */
    public void pcReplaceField(int i) {
        int index = i - pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Processes ids in array order. An empty array does nothing, and the first rejected id stops
     * the loop.
     */
    public void pcReplaceFields(int[] ids) {
        int i = 0;
        for (; i < ids.length; i++) {
            pcReplaceField(ids[i]);
        }
    }

    public void pcProvideField(int i) {
        int index = i - pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] ids) {
        int i = 0;
        for (; i < ids.length; i++) {
            pcProvideField(ids[i]);
        }
    }

    protected void pcCopyField(AbstractSuperclass copy, int i) {
        int index = i - pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * The mismatch check runs first, so an instance with a different manager fails with
     * IllegalArgumentException. Two instances that both have no manager pass that check and then
     * fail with IllegalStateException. A non-AbstractSuperclass argument fails earlier, at the
     * cast.
     */
    public void pcCopyFields(Object obj, int[] ids) {
        AbstractSuperclass copy = (AbstractSuperclass) obj;
        if (copy.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        int i = 0;
        for (; i < ids.length; i++) {
            pcCopyField(copy, ids[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted();
    }

    /**
     * The manager is read once into a local, passed to RedefinitionHelper.dirtyCheck, and then
     * that same manager is asked for isDirty.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        else {
            StateManager sm = pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        else
            pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }

    /**
     * If a manager is already attached, it chooses its successor and whatever it returns is
     * stored. Only a detached instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws java.lang.SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Without key fields there is nothing to copy to or from an id. These four methods are no-ops,
     * and both pcNewObjectIdInstance variants return null.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object obj) {
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object obj) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object obj) {
        return null;
    }

    /**
     * Returns a three-way answer. An attached manager decides. Otherwise a null or DESERIALIZED
     * detached state gives null (unknown), because pcisDetachedStateDefinitive is false. Any other
     * stored state gives TRUE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached()
                ? Boolean.TRUE
                : Boolean.FALSE;
        if ((pcGetDetachedState() == null) || 
            (pcGetDetachedState() == PersistenceCapable.DESERIALIZED)) {
            if (!pcisDetachedStateDefinitive())
                return null;
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Fixed at false, so pcIsDetached never returns FALSE without a manager attached.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
