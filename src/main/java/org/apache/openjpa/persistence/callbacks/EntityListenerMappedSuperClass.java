/*
 * Gives an abstract mapped superclass that carries entity listeners the persistence-capable
 * contract, while it owns no persistent fields of its own. The static initializer registers the
 * class with PCRegistry, passing empty name, type and flag tables and a null instance. Each
 * field-indexed method subtracts pcInheritedFieldCount, which stays 0, and then throws
 * IllegalArgumentException for any index, since nothing here can be read or replaced. State
 * queries forward to pcStateManager once one is attached and return null or false before that.
 */
package org.apache.openjpa.persistence.callbacks;

import jakarta.persistence.EntityListeners;
import jakarta.persistence.MappedSuperclass;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.UserException;

@MappedSuperclass
@EntityListeners(ListenerImpl.class)
public abstract class EntityListenerMappedSuperClass implements PersistenceCapable {

    /**
     * Never assigned, so it stays 0 and the index arithmetic below subtracts nothing.
     */
    private static int pcInheritedFieldCount;

    private static String[] pcFieldNames = new String[0];

    private static Class[] pcFieldTypes = new Class[0];

    private static byte[] pcFieldFlags = new byte[0];

    /**
     * Left null, which registers the class as having no persistence-capable superclass.
     */
    private static Class pcPCSuperclass;

    static {
        // Runs once when the class loads. The null last argument registers no instance, which fits
        // an abstract class whose pcNewInstance overloads cannot build one.
        PCRegistry.register(EntityListenerMappedSuperClass.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "EntityListenerMappedSuperClass", null);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        // Returns a fixed constant, the same one CascadePersistEntity returns.
        return 255933283;
    }

    protected void pcClearFields() {
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // No instance can be made of this abstract class, so both factory overloads fail with
        // UserException whatever the arguments.
        throw new UserException();
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    protected static int pcGetManagedFieldCount() {
        return 0;
    }

    @Override
    public void pcReplaceField(int index) {
        // With no fields of its own, both branches throw: index 0 gives i = 0, passes the negative
        // check and still reaches IllegalArgumentException.
        int i = index - EntityListenerMappedSuperClass.pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] indices) {
        // Stops at the first index that throws, so earlier indices are handled and later ones are
        // not. An empty array does nothing.
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    @Override
    public void pcProvideField(int index) {
        int i = index - EntityListenerMappedSuperClass.pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    protected void pcCopyField(EntityListenerMappedSuperClass obj, int index) {
        int i = index - EntityListenerMappedSuperClass.pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object obj, int[] indices) {
        // An argument of another type fails this cast with ClassCastException before any check
        // runs. Both objects must share one non-null manager: different managers give
        // IllegalArgumentException, and two unmanaged objects give IllegalStateException.
        EntityListenerMappedSuperClass objEntityListenerMappedSuperClass = (EntityListenerMappedSuperClass) obj;
        if (objEntityListenerMappedSuperClass.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(objEntityListenerMappedSuperClass, indices[i]);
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
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        // Lets the helper run its dirty check against the manager before the dirty flag is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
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
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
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
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            // The current manager decides the outcome, and whatever it returns becomes the
            // manager. If it throws, the assignment is skipped and the old manager stays.
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }

    /**
     * There are no key fields, so key copying does nothing in either direction and both object-id
     * factories return null.
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return null;
    }

    @Override
    public Object pcNewObjectIdInstance(Object obj) {
        return null;
    }

    /**
     * Gives a three-way answer. While managed, the manager decides. When unmanaged, a stored
     * detached state that is neither null nor DESERIALIZED means TRUE.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive()) {
            // pcisDetachedStateDefinitive returns false, so an unmanaged object with no usable
            // detached state gets null, meaning undetermined, rather than FALSE.
            return null;
        } else {
            return Boolean.FALSE;
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Transient, so serialization drops it. It stays null until pcReplaceStateManager, or code
     * with protected access, sets it.
     */
    protected transient StateManager pcStateManager;

    /**
     * Transient, and read by pcIsDetached only when no state manager is attached.
     */
    private transient Object pcDetachedState;
}
