/*
 * Maps the INVERTB row: an int id, a string of up to 35 characters and a one-to-one reference back
 * to InvertA, with the PersistenceCapable contract coded by hand in the same shape as InvertA. The
 * public accessors go through static pc methods that consult the attached StateManager when there
 * is one. The manager in turn moves values in and out by field index through pcReplaceField and
 * pcProvideField. Registration with PCRegistry happens once at class load, and the identity is a
 * single-int IntId built from, or copied into, the id field. The serialization hooks keep a marker
 * in pcDetachedState for pcIsDetached.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "INVERTB")
public class InvertB implements PersistenceCapable, Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    private int id;

    /**
     * Public, so code that assigns it directly bypasses pcSetinvertA and the manager is not told
     * of the change. It cascades PERSIST and REMOVE to the linked InvertA and, like
     * InvertA.invertB, has no mappedBy.
     */
    @OneToOne(cascade = {CascadeType.PERSIST, CascadeType.REMOVE})
    public InvertA invertA;


    /**
     * Also public, so direct writes skip pcSettest and the manager.
     */
    @Column(length = 35)
    public String test;

    public InvertB() {
    }

    /**
     * Assigns id directly; at construction no manager is attached, so no notification is skipped.
     */
    public InvertB(int key) {
        id = key;
    }

    public InvertA getInvertA() {
        return pcGetinvertA(this);
    }
    public void setInvertA(InvertA inv) {
        pcSetinvertA(this, inv);
    }
    public String getTest() {
        return pcGettest(this);
    }
    public void setTest(String s) {
        pcSettest(this, s);
    }
    public int getId() {
        return pcGetid(this);
    }
    public void setId(int Id) {
        pcSetid(this, Id);
    }


    /**
     * @exclude
     */
    private static int pcInheritedFieldCount;
    /**
     * @exclude
     */
    @SuppressWarnings("PMD.ShortFieldName")
    private static String[] pcFieldNames =
            new String[] { "id", "invertA", "test" };
    /**
     * @exclude
     */
    @SuppressWarnings("PMD.ShortFieldName")
    private static Class[] pcFieldTypes = new Class[]
            { int.class, InvertA.class, String.class };
    /**
     * @exclude
     */
    @SuppressWarnings("PMD.ShortFieldName")
    private static byte[] pcFieldFlags = new byte[]
            { 26, 26, 26 };
    /**
     * @exclude
     */
    private static Class pcPCSuperclass;
    /**
     * @exclude
     */
    @SuppressWarnings("PMD.ShortMethodName")
    protected transient StateManager pcStateManager;
    /**
     * @exclude
     */
    private transient Object pcDetachedState;

    static {
        // Static initializers run in source order, and the pc arrays are declared above this
        // block, so they are already filled when registered. pcPCSuperclass is never assigned and
        // goes in as null. The prototype InvertB passed last is created during this same class
        // initialization.
        PCRegistry.register(
            InvertB.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "InvertB",
            new InvertB());
    }
    /**
     * @exclude
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    /**
     * @exclude
     */
    protected void pcClearFields() {
        // Resets id to 0 and both references to null. pcNewInstance calls it only when clear is
        // true, on a fresh instance that already holds these defaults from its constructor.
        id = 0;
        invertA = null;
        test = null;
    }
    /**
     * @exclude
     */
    public PersistenceCapable pcNewInstance(final StateManager stateManager,
        final Object oid, final boolean clear) {
        // Attaches the manager and then reads the key from oid, which must be an IntId; the key is
        // written straight into id without notifying the manager.
        final InvertB instance = new InvertB();
        if (clear) {
            instance.pcClearFields();
        }

        instance.pcStateManager = stateManager;
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }
    /**
     * @exclude
     */
    public PersistenceCapable pcNewInstance(final StateManager stateManager,
        final boolean clear) {
        final InvertB instance = new InvertB();
        if (clear) {
            instance.pcClearFields();
        }

        instance.pcStateManager = stateManager;
        return instance;
    }
    /**
     * @exclude
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }
    /**
     * @exclude
     */
    public void pcReplaceField(final int index) {
        // pcInheritedFieldCount is never assigned, so relative equals index: 0 id, 1 invertA, 2
        // test, matching pcFieldNames. Negative indices or indices above 2 throw
        // IllegalArgumentException, and a null manager makes any valid index fail on dereference.
        final int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        }
        switch (relative) {
        case 0:
            this.id = this.pcStateManager.replaceIntField(this, index);
            return;
        case 1:
            // The manager's value is cast to InvertA, so a value of another type throws
            // ClassCastException here.
            this.invertA =
                    (InvertA) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 2:
            this.test =
                    this.pcStateManager.replaceStringField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }
    /**
     * @exclude
     */
    public void pcReplaceFields(final int[] indices) {
        // Walks the indices in array order. An exception on one entry stops the loop with the
        // earlier entries already replaced, and an empty array does nothing.
        int i = 0;
        final int length = indices.length;
        while (true) {
            if (i < length) {
                this.pcReplaceField(indices[i]);
                ++i;
                continue;
            }
            break;
        }
    }
    /**
     * @exclude
     */
    public void pcProvideField(final int index) {
        // Hands the current value of one field to the manager by index; this is the counterpart of
        // pcReplaceField.
        final int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        }
        switch (relative) {
        case 0:
            this.pcStateManager.providedIntField(this, index, this.id);
            return;
        case 1:
            this.pcStateManager.providedObjectField(this, index,
                this.invertA);
            return;
        case 2:
            this.pcStateManager.providedStringField(this, index,
                this.test);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }
    /**
     * @exclude
     */
    public void pcProvideFields(final int[] indices) {
        // Has the same order and partial-progress behaviour as pcReplaceFields.
        int i = 0;
        final int length = indices.length;
        while (true) {
            if (i < length) {
                this.pcProvideField(indices[i]);
                ++i;
                continue;
            }
            break;
        }
    }
    /**
     * @exclude
     */
    protected void pcCopyField(final InvertB other, final int index) {
        // Copies straight from another instance with no manager notification; the index rules
        // match pcReplaceField.
        final int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        }
        switch (relative) {
        case 0:
            this.id = other.id;
            return;
        case 1:
            this.invertA = other.invertA;
            return;
        case 2:
            this.test = other.test;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }
    /**
     * @exclude
     */
    public void pcCopyFields(final Object other, final int[] indices) {
        // A source that is not an InvertB fails this cast before any check runs.
        final InvertB source = (InvertB) other;
        // Both instances must share one manager object. When both are null this check passes and
        // the next one throws IllegalStateException instead.
        if (source.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }

        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        } else {
            int i = 0;
            final int length = indices.length;
            while (true) {
                if (i < length) {
                    this.pcCopyField(source, indices[i]);
                    ++i;
                    continue;
                }
                break;
            }

        }
    }
    /**
     * @exclude
     */
    public Object pcGetGenericContext() {
        return this.pcStateManager == null ? null :
           (Object) this.pcStateManager.getGenericContext();
    }
    /**
     * @exclude
     */
    @Override
    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null :
                    this.pcStateManager.fetchObjectId();
    }
    /**
     * @exclude
     */
    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false :
                    this.pcStateManager.isDeleted();
    }
    /**
     * @exclude
     */
   @Override
	public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            final StateManager stateManager = this.pcStateManager;
            // Lets RedefinitionHelper update dirty state through the manager before isDirty is
            // asked.
            RedefinitionHelper.dirtyCheck(stateManager);
            return stateManager.isDirty();
        }
    }
    /**
     * @exclude
     */
    public boolean pcIsNew() {
        return this.pcStateManager == null ? false :
           this.pcStateManager.isNew();
    }
    /**
     * @exclude
     */
    @Override
    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false :
           this.pcStateManager.isPersistent();
    }
    /**
     * @exclude
     */
    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false :
           this.pcStateManager.isTransactional();
    }
    /**
     * @exclude
     */
    public boolean pcSerializing() {
        // Returns false when unmanaged, which makes writeObject leave the detached state
        // untouched.
        return this.pcStateManager == null ? false :
           this.pcStateManager.serializing();
    }
    /**
     * @exclude
     */
    public void pcDirty(final String field) {
        if (this.pcStateManager == null) {
            return;
        }

        this.pcStateManager.dirty(field);
    }
    /**
     * @exclude
     */
   @Override
	public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }
    /**
     * @exclude
     */
    public Object pcGetVersion() {
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }
    /**
     * @exclude
     */
    public void pcReplaceStateManager(final StateManager stateManager)
        throws SecurityException {
        // A current manager chooses the replacement through replaceStateManager and its answer is
        // kept; otherwise the argument is stored as is.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
            return;
        }

        this.pcStateManager = stateManager;
    }
    /**
     * @exclude
     */
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier supplier, final Object oid) {
        throw new InternalException();
    }
    /**
     * @exclude
     */
    public void pcCopyKeyFieldsToObjectId(final Object oid) {
        throw new InternalException();
    }
    /**
     * @exclude
     */
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer consumer,
        final Object oid) {
        // Passes the IntId's int to the consumer at index 0; this instance's own id is left
        // unchanged.
        final IntId intId = (IntId) oid;
        consumer.storeIntField(0 + pcInheritedFieldCount, intId.getId());
    }
    /**
     * @exclude
     */
    public void pcCopyKeyFieldsFromObjectId(final Object oid) {
        this.id = ((IntId) oid).getId();
    }
    /**
     * @exclude
     */
    public Object pcNewObjectIdInstance(final Object key) {
        // The key must be a String, from which an IntId for the InvertB class is built.
        return new IntId(
            InvertB.class, (String) key);
    }
    /**
     * @exclude
     */
    public Object pcNewObjectIdInstance() {
        // Builds the identity from the id field directly, without an accessingField notice.
        return new IntId(
            InvertB.class, this.id);
    }

    private static final int pcGetid(final InvertB instance) {

        // Reads the field plainly when unmanaged; when managed, accessingField(0) is called first
        // so the manager sees the access before the value is returned.
        if (instance.pcStateManager == null) {
            return instance.id;
        } else {
            final int index = pcInheritedFieldCount + 0;
            instance.pcStateManager.accessingField(index);
            return instance.id;
        }
    }

    private static final void pcSetid(final InvertB instance, final int value) {
        if (instance.pcStateManager == null) {
            instance.id = value;
        } else {
            // Leaves the assignment to the manager's settingIntField, passing the current and the
            // new id.
            instance.pcStateManager.settingIntField(
                instance,
                pcInheritedFieldCount + 0,
                instance.id,
                value,
                0);
        }
    }

    public static final InvertA pcGetinvertA(final InvertB instance) {
        if (instance.pcStateManager == null) {
            return instance.invertA;
        } else {
            // Index 1 is the invertA slot in pcFieldNames.
            final int index = pcInheritedFieldCount + 1;
            instance.pcStateManager.accessingField(index);
            return instance.invertA;
        }
    }

    public static final void pcSetinvertA(
        final InvertB instance,
        final InvertA value) {
        if (instance.pcStateManager == null) {
            instance.invertA = value;
        } else {
            // Passes the old reference and the new one to the manager rather than assigning the
            // field.
            instance.pcStateManager.settingObjectField(
                instance,
                pcInheritedFieldCount + 1,
                instance.invertA,
                value,
                0);
        }
    }

    public static final String pcGettest(final InvertB instance) {
        if (instance.pcStateManager == null) {
            return instance.test;
        } else {
            final int index = pcInheritedFieldCount + 2;
            instance.pcStateManager.accessingField(index);
            return instance.test;
        }
    }

    public static final void pcSettest(
        final InvertB instance,
        final String value) {
        if (instance.pcStateManager == null) {
            instance.test = value;
        } else {
            instance.pcStateManager.settingStringField(
                instance,
                pcInheritedFieldCount + 2,
                instance.test,
                value,
                0);
        }
    }
    /**
     * @exclude
     */
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }
    /**
     * @exclude
     */
    public void pcSetDetachedState(final Object detachedState) {
        this.pcDetachedState = detachedState;
    }
    /**
     * @exclude
     */
    @Override
	public Boolean pcIsDetached() {
        // A manager, if present, decides. Without one, a stored detached state other than the
        // DESERIALIZED marker means TRUE. A null or marker state falls to the next branch, which
        // returns null because pcisDetachedStateDefinitive returns false.
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        } else if (this.pcGetDetachedState() != null &&
            this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive()) {
            return null;
        } else {
            return (this.pcGetDetachedState() == null) ? Boolean.FALSE : null;
        }
    }
    /**
     * @exclude
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    /**
     * @exclude
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        // The flag is captured before writing. After the default write of id, invertA and test,
        // the detached state is cleared only if the manager said it was serializing; an unmanaged
        // instance keeps its detached state.
        final boolean serializing = this.pcSerializing();
        out.defaultWriteObject();
        if (serializing) {
            this.pcSetDetachedState(null);
            return;
        }

    }
    /**
     * @exclude
     */
    private void readObject(final ObjectInputStream in) throws IOException,
        ClassNotFoundException {
        // The marker is set first because pcDetachedState is transient and gets no value from the
        // stream; defaultReadObject then restores id, invertA and test.
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
