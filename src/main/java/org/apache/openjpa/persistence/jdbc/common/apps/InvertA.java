/*
 * Holds an int id, a string of up to 35 characters and a one-to-one reference to InvertB, and
 * implements PersistenceCapable by hand. Public accessors go through static pc getters and
 * setters. Once a StateManager is attached, these report each read to it and pass each write to it
 * instead of touching the field. The manager works the other way by field index (0 id, 1 invertB,
 * 2 test), calling pcProvideField to read values out and pcReplaceField to push values in. The
 * static block registers the field metadata with PCRegistry at class load, and custom
 * serialization marks the detached state so pcIsDetached can answer without a manager.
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
@Table(name = "INVERTA")
public class InvertA implements Serializable, PersistenceCapable {
    private static final long serialVersionUID = 1L;
    @Id
    private int id;
    @Column(length = 35)
    String test;

    /**
     * Cascades PERSIST and REMOVE, so persisting or removing this entity carries over to the
     * linked InvertB. InvertB declares its matching field with no mappedBy either, and setting one
     * side does not set the other.
     */
    @SuppressWarnings("PMD.ExcessiveFieldLength")
    @OneToOne(cascade = {CascadeType.PERSIST, CascadeType.REMOVE})
    InvertB invertB;

    /**
     * Never assigned, so it stays 0 and each absolute field index equals its relative index; the
     * index switches below still subtract it.
     */
    private static int pcInheritedFieldCount;
    /**
     * Order fixes the field indices used throughout (0 id, 1 invertB, 2 test); pcFieldTypes and
     * pcFieldFlags must keep the same order and length, which pcGetManagedFieldCount reports as 3.
     */
    private static String[] pcFieldNames = { "id", "invertB", "test" };
    private static Class[] pcFieldTypes = { int.class, InvertB.class, String.class };
    private static byte[] pcFieldFlags = { 26, 26, 26 };
    private static Class pcPCSuperclass;
    /**
     * Null while the instance is unmanaged; every pc accessor checks it and falls back to plain
     * field access.
     */
    protected transient StateManager pcStateManager;
    /**
     * Transient, so default serialization does not write it; readObject sets it to the
     * DESERIALIZED marker.
     */
    private transient Object pcDetachedState;

    static {
        // Runs after the static arrays above are initialized, because Java runs static
        // initializers in text order; moving this block above them would register nulls.
        // pcPCSuperclass is never set, so null is passed.
        PCRegistry.register(
            InvertA.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "InvertA",
            new InvertA());
    }

    public InvertA() {}

    /**
     * Sets the field directly; no manager is attached yet, so nothing is notified.
     */
    public InvertA(int key) {
        id = key;
    }

    public InvertB getInvertB() {
        return pcGetinvertB(this);
    }
    public void setInvertB(InvertB inv) {
        pcSetinvertB(this, inv);
    }
    public void setTest(String s) {
        pcSettest(this, s);
    }
    public String getTest() {
        return pcGettest(this);
    }
    public int getId() {
        return pcGetid(this);
    }
    public void setId(int Id) {
        pcSetid(this, Id);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets the three managed fields to Java defaults; pcNewInstance calls it only when clear is
     * true.
     */
    protected void pcClearFields() {
        id = 0;
        invertB = null;
        test = null;
    }

    /**
     * Builds a fresh instance bound to the given manager and fills id from oid, which must be an
     * IntId or the cast in pcCopyKeyFieldsFromObjectId fails; that copy writes the field directly,
     * so the manager gets no notice.
     */
    public PersistenceCapable pcNewInstance(final StateManager stateManager,
        final Object oid, final boolean clear) {
        final InvertA instance = new InvertA();
        if (clear) {
            instance.pcClearFields();
        }
        instance.pcStateManager = stateManager;
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    public PersistenceCapable pcNewInstance(final StateManager stateManager,
        final boolean clear) {
        final InvertA instance = new InvertA();
        if (clear) {
            instance.pcClearFields();
        }
        instance.pcStateManager = stateManager;
        return instance;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    public void pcReplaceField(final int index) {
        // With pcInheritedFieldCount at 0, index 1 gives relative 1, and the value fetched from
        // the manager is cast to InvertB. An attached manager is required; with none, any valid
        // index fails on the null reference.
        final int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        }
        switch (relative) {
        case 0:
            this.id = this.pcStateManager.replaceIntField(this, index);
            return;
        case 1:
            this.invertB =
                    (InvertB) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 2:
            this.test = this.pcStateManager.replaceStringField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Applies the indices in array order; if one is invalid, the fields handled before it stay
     * replaced.
     */
    public void pcReplaceFields(final int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            this.pcReplaceField(indices[i]);
        }
    }

    /**
     * Hands the current value of one field to the manager, the reverse of pcReplaceField; indices
     * outside 0..2 throw IllegalArgumentException.
     */
    public void pcProvideField(final int index) {
        final int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        }
        switch (relative) {
        case 0:
            this.pcStateManager.providedIntField(this, index, this.id);
            return;
        case 1:
            this.pcStateManager.providedObjectField(this, index, this.invertB);
            return;
        case 2:
            this.pcStateManager.providedStringField(this, index, this.test);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(final int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            this.pcProvideField(indices[i]);
        }
    }

    protected void pcCopyField(final InvertA other, final int index) {
        final int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        }
        switch (relative) {
        case 0:
            this.id = other.id;
            return;
        case 1:
            this.invertB = other.invertB;
            return;
        case 2:
            this.test = other.test;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Copies values straight from another InvertA that shares this manager. A different manager,
     * including only one side being null, gives IllegalArgumentException, while both null gives
     * IllegalStateException. A source that is not an InvertA fails the cast.
     */
    public void pcCopyFields(final Object other, final int[] indices) {
        final InvertA source = (InvertA) other;
        if (source.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            this.pcCopyField(source, indices[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        return this.pcStateManager == null ? null :
           this.pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null :
           this.pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false :
           this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        final StateManager stateManager = this.pcStateManager;
        // RedefinitionHelper runs its dirty check against the manager before the dirty flag is
        // read.
        RedefinitionHelper.dirtyCheck(stateManager);
        return stateManager.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return this.pcStateManager == null ? false :
           this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false :
           this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false :
           this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager == null ? false :
           this.pcStateManager.serializing();
    }

    public void pcDirty(final String field) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(field);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }

    /**
     * An existing manager decides the replacement and its return value is stored; only an
     * unmanaged instance takes the argument directly.
     */
    public void pcReplaceStateManager(final StateManager stateManager)
        throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
            return;
        }
        this.pcStateManager = stateManager;
    }

    public void pcCopyKeyFieldsToObjectId(final FieldSupplier supplier, final Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(final Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer consumer,
        final Object oid) {
        // Writes the IntId's value into the consumer at field index 0, not into this instance.
        final IntId intId = (IntId) oid;
        consumer.storeIntField(0 + pcInheritedFieldCount, intId.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(final Object oid) {
        this.id = ((IntId) oid).getId();
    }

    /**
     * The key is cast to String, so any other key type throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(final Object key) {
        return new IntId(InvertA.class, (String) key);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new IntId(InvertA.class, this.id);
    }

    /**
     * Unmanaged instances read the field as is; managed ones first call accessingField with index
     * 0 so the manager sees the read.
     */
    private static final int pcGetid(final InvertA instance) {
        if (instance.pcStateManager == null) {
            return instance.id;
        }
        final int index = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(index);
        return instance.id;
    }

    /**
     * A managed instance does not assign here; the assignment is left to settingIntField, which
     * receives both the current and the new value.
     */
    private static final void pcSetid(final InvertA instance, final int value) {
        if (instance.pcStateManager == null) {
            instance.id = value;
            return;
        }
        instance.pcStateManager.settingIntField(
            instance,
            pcInheritedFieldCount + 0,
            instance.id,
            value,
            0);
    }

    static final InvertB pcGetinvertB(final InvertA instance) {
        if (instance.pcStateManager == null) {
            return instance.invertB;
        }
        final int index = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(index);
        return instance.invertB;
    }

    static final void pcSetinvertB(final InvertA instance, final InvertB value) {
        if (instance.pcStateManager == null) {
            instance.invertB = value;
            return;
        }
        instance.pcStateManager.settingObjectField(
            instance,
            pcInheritedFieldCount + 1,
            instance.invertB,
            value,
            0);
    }

    static final String pcGettest(final InvertA instance) {
        if (instance.pcStateManager == null) {
            return instance.test;
        }
        final int index = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(index);
        return instance.test;
    }

    static final void pcSettest(final InvertA instance, final String value) {
        if (instance.pcStateManager == null) {
            instance.test = value;
            return;
        }
        instance.pcStateManager.settingStringField(
            instance,
            pcInheritedFieldCount + 2,
            instance.test,
            value,
            0);
    }

    /**
     * With a manager, the manager answers. Without one, a detached state other than the
     * DESERIALIZED marker means TRUE. Otherwise, because pcisDetachedStateDefinitive returns
     * false, the result is null rather than FALSE.
     */
    @Override
    public Boolean pcIsDetached() {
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

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(final Object detachedState) {
        this.pcDetachedState = detachedState;
    }

    private void writeObject(final ObjectOutputStream out) throws IOException {
        // The serializing flag is read before the default write, and the detached state is cleared
        // only after it and only when the manager reported serializing. Because pcDetachedState is
        // transient, clearing it changes this live object, not the stream.
        final boolean serializing = this.pcSerializing();
        out.defaultWriteObject();
        if (serializing) {
            this.pcSetDetachedState(null);
        }
    }

    private void readObject(final ObjectInputStream in) throws IOException,
        ClassNotFoundException {
        // Set before the fields are read, so a deserialized copy, which has no manager, gets null
        // rather than TRUE from pcIsDetached.
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
