/*
 * Implements the PersistenceCapable protocol for a single managed field, the generated long key
 * id, on a class that cannot be instantiated: both pcNewInstance overloads throw UserException,
 * and registration passes no prototype. Values move by index through pcReplaceField,
 * pcProvideField and pcCopyField, and status queries defer to the StateManager when one is
 * attached. Object ids are LongId values tagged with pcGetIDOwningClass, which the id factories
 * call virtually, so a subclass can override it.
 */
package org.apache.openjpa.persistence.proxy;

import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

/**
 * Abstract superclass of ConcreteEntity holding the key. Its one managed field, id, is index 0;
 * the subclass's fields follow it.
 */
@MappedSuperclass
public abstract class AbstractEntity implements PersistenceCapable {

    /**
     * The only managed field here; it stays 0 until the state manager or a LongId supplies a
     * value.
     */
    @Id
    @GeneratedValue
    private long id;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clears only id; a subclass's own fields are not touched here.
     */
    protected void pcClearFields() {
        id = 0;
    }

    /**
     * The class is abstract, so both factory methods throw instead of building an instance.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    /**
     * One managed field, matching pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    /**
     * Accepts only local index 0. With the inherited count 0, index 1 gives i = 1 and falls to the
     * default throw, and a negative index throws before the switch.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.id = pcStateManager.replaceLongField(this, index);
            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pcStateManager.providedLongField(this, index, id);
            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies id directly from another instance, with the same index rules.
     */
    protected void pcCopyField(AbstractEntity other, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.id = other.id;
            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Casts first, then checks for a shared state manager, then checks that it is non-null, so two
     * unmanaged instances fail with IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        AbstractEntity o = (AbstractEntity) fromObject;
        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(o, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck before reading isDirty.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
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

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * A managed instance lets its current state manager return the replacement; an unmanaged one
     * takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }

    /**
     * Key fields never flow from the instance into an object id here; both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * oid must be a LongId; id is field 0 of this class.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        fc.storeLongField(0 + pcInheritedFieldCount, ((LongId) oid).getId());
    }

    /**
     * Throws ClassCastException for anything but a LongId.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        id = ((LongId) oid).getId();
    }

    /**
     * The class whose ids the instances get: a subclass names itself.
     */
    public Class pcGetIDOwningClass() {
        return AbstractEntity.class;
    }

    /**
     * Calls pcGetIDOwningClass virtually, so an overriding subclass gets ids tagged with its own
     * class.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new LongId(pcGetIDOwningClass(), (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new LongId(pcGetIDOwningClass(), id);
    }

    /**
     * Without a state manager, detached state other than the deserialization marker means
     * detached; otherwise the answer is unknown.
     */
    public Boolean pcIsDetached() {
        // The key plays no part here: an unmanaged instance with a loaded id but no detached state
        // still reports null.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        return null;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * No inherited fields, so id's absolute index equals its local index 0.
     */
    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames = new String[] { "id" };
    private static Class[] pcFieldTypes = new Class[] { long.class };
    private static byte[] pcFieldFlags = new byte[] { 26 };
    private static Class pcPCSuperclass = null;

    /**
     * Null while unmanaged; status queries then return false or null.
     */
    protected transient StateManager pcStateManager;
    /**
     * Only pcGetDetachedState and pcSetDetachedState touch it, and pcIsDetached consults it.
     */
    private transient Object pcDetachedState;

    static {
        // The class is abstract, so no prototype instance is registered.
        PCRegistry.register(AbstractEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "AbstractEntity", (PersistenceCapable) null);
    }
}
