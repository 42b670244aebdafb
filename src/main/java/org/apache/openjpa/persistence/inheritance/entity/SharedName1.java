/*
 * Entity with a single long primary key, id, that implements PersistenceCapable directly so that a
 * StateManager can read, write and track it. The static block registers the field metadata and a
 * prototype instance with PCRegistry when the class initializes. The runtime then makes managed
 * instances through pcNewInstance, pushes values in through pcReplaceField and pulls them out
 * through pcProvideField. Each of these addresses the field by an absolute index offset by
 * pcInheritedFieldCount. Status queries forward to pcStateManager when one is attached and fall
 * back to null or false when it is not, and identity is a LongId built from or copied into id.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class SharedName1
    implements PersistenceCapable {
    @Id
    private long id;
    /**
     * Never assigned, so it stays 0: with no persistent superclass, absolute and local field
     * indexes coincide and id is index 0.
     */
    private static int pcInheritedFieldCount;
    /**
     * These three arrays are parallel and indexed by local field number, so element 0 of each
     * describes id; they must keep the order used by the switch cases below.
     */
    private static String[] pcFieldNames = { "id" };
    private static Class[] pcFieldTypes = { long.class };
    private static byte[] pcFieldFlags = { 26 };
    /**
     * Left null, which is what PCRegistry receives as the persistent superclass.
     */
    private static Class pcPCSuperclass;
    /**
     * Null while the instance is unmanaged; most pc* methods test it first instead of
     * dereferencing it.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // Runs once at class initialization and builds a prototype with the no-arg constructor;
        // the arrays above are already set because their initializers come earlier in the text.
        PCRegistry.register(SharedName1.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass, "SharedName1",
            new SharedName1());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        // Resets id to the primitive default 0.
        this.id = 0L;
    }

    /**
     * Builds a fresh instance bound to pcStateManager. When z is true its fields are cleared
     * first, and then id is taken from o, which must be a LongId or the cast in
     * pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(
        StateManager pcStateManager, Object o,
        boolean z) {
        SharedName1 name = new SharedName1();

        if (z) {
            name.pcClearFields();
        }

        // Assigned directly, not through pcReplaceStateManager, because the new instance has no
        // earlier manager to consult.
        name.pcStateManager = pcStateManager;
        name.pcCopyKeyFieldsFromObjectId(o);
        return name;
    }

    /**
     * Like the three-argument form, but no object id is applied, so id keeps its constructor
     * default of 0.
     */
    public PersistenceCapable pcNewInstance(
        StateManager pcStateManager,
        boolean z) {
        SharedName1 name = new SharedName1();

        if (z) {
            name.pcClearFields();
        }

        name.pcStateManager = pcStateManager;
        return name;
    }

    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    /**
     * Pulls a new value for absolute index i from the state manager. With pcInheritedFieldCount 0,
     * i = 0 gives i1 = 0 and sets id, while i = 1 or i = -1 throws IllegalArgumentException. A
     * null pcStateManager gives a NullPointerException.
     */
    public void pcReplaceField(int i) {
        int i1 = i - pcInheritedFieldCount;
        if (i1 < 0) {
            throw new IllegalArgumentException();
        }

        switch (i1) {
            case 0:
                this.id =
                    this.pcStateManager.replaceLongField(this, i);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Applies the indexes in array order and does nothing for an empty array; the first bad index
     * stops the loop, and fields replaced before it keep their new values.
     */
    public void pcReplaceFields(int[] is) {
        for (int i = 0; i < is.length; i++) {
            this.pcReplaceField(is[i]);
        }
    }

    /**
     * Hands the current id to the state manager under the same absolute index, following the same
     * index rules as pcReplaceField.
     */
    public void pcProvideField(int i) {
        int i1 = i - pcInheritedFieldCount;
        if (i1 < 0) {
            throw new IllegalArgumentException();
        }

        switch (i1) {
            case 0:
                this.pcStateManager.providedLongField(this, i, this.id);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] is) {
        for (int i = 0; i < is.length; i++) {
            this.pcProvideField(is[i]);
        }
    }

    /**
     * Copies straight from the other instance without involving either state manager; pcCopyFields
     * checks the managers before calling it.
     */
    protected void pcCopyField(SharedName1 name, int i) {
        int i1 = i - pcInheritedFieldCount;
        if (i1 < 0) {
            throw new IllegalArgumentException();
        }

        switch (i1) {
            case 0:
                this.id = name.id;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * The cast fails with ClassCastException for anything that is not a SharedName1. A different
     * manager on o throws IllegalArgumentException, and both managers being null throws
     * IllegalStateException, so copying requires one shared, non-null manager.
     */
    public void pcCopyFields(Object o, int[] is) {
        SharedName1 name = (SharedName1) o;
        if (name.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        else if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        else {
            for (int i = 0; i < is.length; i++) {
                this.pcCopyField(name, is[i]);
            }
        }
    }

    @Override
    public Object pcGetGenericContext() {
        // These forwarding queries answer null or false when no manager is attached, so an
        // unmanaged instance reports itself as not deleted, not new and not persistent.
        return (this.pcStateManager == null) ? null
            : this.pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null
            : this.pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false
            : this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        // Read once into a local so that dirtyCheck and isDirty act on the same manager object.
        StateManager pcStateManager = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false
            : this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false
            : this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false
            : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false
            : this.pcStateManager.serializing();
    }

    public void pcDirty(String s) {
        // Ignored when the instance is unmanaged.
        if (this.pcStateManager != null) {
            this.pcStateManager.dirty(s);
        }
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return (this.pcStateManager == null)
            ? null : this.pcStateManager.getVersion();
    }

    /**
     * When a manager is already attached, the value stored is whatever its replaceStateManager
     * returns rather than the argument; only a null current manager takes the argument unchanged.
     */
    public void pcReplaceStateManager(StateManager pcStateManager)
        throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(pcStateManager);
        }
        else {
            this.pcStateManager = pcStateManager;
        }
    }

    public void pcCopyKeyFieldsToObjectId(
        FieldSupplier supplier,
        Object o) {
        // Always throws InternalException, so copying id out into an object id is not supported by
        // this class.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(
        FieldConsumer consumer,
        Object o) {
        // Passes the key to the consumer at absolute index 0 + pcInheritedFieldCount, which is 0
        // here, and leaves this.id untouched.
        LongId id = (LongId) o;
        consumer.storeLongField(0 + pcInheritedFieldCount, id.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object o) {
        this.id = ((LongId) o).getId();
    }

    /**
     * Builds the identity from its string form, so any argument that is not a String fails the
     * cast.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new LongId(SharedName1.class, (String) o);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Wraps the current id, so an instance whose id is still 0 yields a LongId of 0.
        return new LongId(SharedName1.class, this.id);
    }

    private static final long pcGetid(SharedName1 name) {
        if (name.pcStateManager == null) {
            return name.id;
        }
        int i = pcInheritedFieldCount + 0;
        name.pcStateManager.accessingField(i);
        return name.id;
    }

    private static final void pcSetid(SharedName1 name, long id) {
        if (name.pcStateManager == null) {
            name.id = id;
        }
        else {
            name.pcStateManager.settingLongField(name,
                pcInheritedFieldCount + 0, name.id, id, 0);
        }
    }

    @Override
    public Boolean pcIsDetached() {
        // An attached manager decides outright. Without one, a detached state that is non-null and
        // not DESERIALIZED means TRUE. Otherwise pcisDetachedStateDefinitive chooses between null
        // and FALSE, and because it returns false the result is null.
        if (this.pcStateManager != null) {
            return this.pcStateManager.isDetached() ? Boolean.TRUE
                                                    : Boolean.FALSE;
        }
        else {
            if (this.pcGetDetachedState() != null
                && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
                return Boolean.TRUE;
            }
            if (!this.pcisDetachedStateDefinitive()) {
                return null;
            }
            else {
                return Boolean.FALSE;
            }
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object pcDetachedState) {
        // Accepts any value, including null or DESERIALIZED, and pcIsDetached treats neither of
        // those as proof of detachment.
        this.pcDetachedState = pcDetachedState;
    }
}
