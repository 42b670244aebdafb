/*
 * Entity using field access that declares six fields, of which only f1, f2, f4 and f5 are managed
 * by an OpenJPA StateManager. f3 is marked @Transient and f6 is a Java transient; both are absent
 * from pcFieldNames, and their accessors read and write them directly. The managed fields are
 * numbered 0 to 3 in the order they appear, so f4 is index 2 and f5 is index 3. The public
 * accessors of managed fields delegate to static pcGet and pcSet helpers. With no manager those
 * helpers touch the field; otherwise they notify the manager or hand it the write, and the manager
 * in turn uses pcProvideField and pcReplaceField by index.
 */
package org.apache.openjpa.persistence.meta;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Transient;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Access(AccessType.FIELD)
public class ExplicitFieldAccess implements PersistenceCapable {
    /**
     * Managed index 0; the public accessors reach it only through pcGetf1 and pcSetf1.
     */
    private long f1;

    private int f2;

    // Transient, do not store.
    @Transient
    private short f3;

    // Persistent relation
    @OneToOne
    private ImplicitFieldAccessBase f4;

    // Persistent relation
    @OneToOne
    private ImplicitFieldAccessBase f5;

    // transient non-persistent field
    private transient ImplicitFieldAccessBase f6;

    /**
     * Null while unmanaged; the static helpers and every state query branch on it.
     */
    protected transient StateManager pcStateManager;
    /**
     * With no manager attached, a value other than null or PersistenceCapable.DESERIALIZED marks
     * the instance as detached.
     */
    private transient Object pcDetachedState;

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object o) {
        pcDetachedState = o;
    }

    /**
     * Without a manager or recorded detached state this returns FALSE, so the answer is always
     * definite.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // detached if the state field is not null and not the special
        // serialized marker
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Goes through pcGetf1 so that an attached manager sees the read.
     */
    public long getF1() {
        return pcGetf1(this);
    }

    public void setF1(long f1) {
        pcSetf1(this, f1);
    }

    public int getF2() {
        return pcGetf2(this);
    }

    public void setF2(int f2) {
        pcSetf2(this, f2);
    }

    /**
     * Non-persistent field
     */
    public short getF3() {
        // Returned directly; f3 is not a managed field, so reads and writes of it never reach the
        // state manager and pcClearFields leaves it alone.
        return f3;
    }

    public void setF3(short f3) {
        this.f3 = f3;
    }

    public ImplicitFieldAccessBase getF4() {
        return pcGetf4(this);
    }

    public void setF4(ImplicitFieldAccessBase f4) {
        pcSetf4(this, f4);
    }

    public ImplicitFieldAccessBase getF5() {
        return pcGetf5(this);
    }

    public void setF5(ImplicitFieldAccessBase f5) {
        pcSetf5(this, f5);
    }

    public ImplicitFieldAccessBase getF6() {
        // f6 is outside the managed set, like f3, so it bypasses the manager.
        return f6;
    }

    public void setF6(ImplicitFieldAccessBase f6) {
        this.f6 = f6;
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets only the four managed fields to their zero values; f3 and f6 keep whatever the
     * constructor left.
     */
    protected void pcClearFields() {
        f1 = 0;
        f2 = 0;
        f4 = null;
        f5 = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm,
            Object obj, boolean clear) {
        ExplicitFieldAccess result = new ExplicitFieldAccess();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm,
            boolean clear) {
        ExplicitFieldAccess result = new ExplicitFieldAccess();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return null;
    }

    @Override
    public Object pcNewObjectIdInstance(Object obj) {
        return null;
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object obj) {
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm,
            Object obj) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object obj) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm,
            Object obj) {
    }

    /**
     * No persistent superclass, so absolute and local indices are the same.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Parallel arrays indexed by local field number, with four entries to match
     * pcGetManagedFieldCount; leaving f3 out moves f4 to position 2 and f5 to position 3.
     */
    private static String[] pcFieldNames = new String[] {
        "f1", "f2", "f4", "f5" };

    private static Class[] pcFieldTypes = new Class[] {
        long.class, int.class, ImplicitFieldAccessBase.class, ImplicitFieldAccessBase.class};

    private static byte[] pcFieldFlags = new byte[] {
        26,
        26,
        10, 10};

    private static Class pcPCSuperclass;

    static {
        // Registers once on class load under the alias ExplicitFieldAccess, along with a fresh
        // instance the registry keeps.
        PCRegistry.register(ExplicitFieldAccess.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "ExplicitFieldAccess", new ExplicitFieldAccess());
    }

    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    @Override
    public void pcReplaceField(int index) {
        // For example, index 3 minus 0 gives local 3, which selects f5; a negative value or
        // anything above 3 raises IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            // Each case uses the manager method typed for its field, so f1 takes a long and f2 an
            // int with no casts.
            f1 = pcStateManager.replaceLongField(this, index);
            return;
        case 1:
            f2 = pcStateManager.replaceIntField(this, index);
            return;
        case 2:
            f4 = (ImplicitFieldAccessBase)pcStateManager.replaceObjectField(this, index);
            return;
        case 3:
            f5 = (ImplicitFieldAccessBase)pcStateManager.replaceObjectField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    @Override
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            // Sends the raw field value to the manager with the typed provided call that matches
            // its declared type.
            pcStateManager.providedLongField(this, index, f1);
            return;
        case 1:
            pcStateManager.providedIntField(this, index, f2);
            return;
        case 2:
            pcStateManager.providedObjectField(this, index, f4);
            return;
        case 3:
            pcStateManager.providedObjectField(this, index, f5);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies the raw value straight from pc, bypassing the static helpers, so no accessingField or
     * setting calls are made.
     */
    protected void pcCopyField(ExplicitFieldAccess pc, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            f1 = pc.f1;
            return;
        case 1:
            f2 = pc.f2;
            return;
        case 2:
            f4 = pc.f4;
            return;
        case 3:
            f5 = pc.f5;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object obj, int[] indices) {
        // The source must share this instance's non-null manager; the checks run before any
        // copying, so a mismatch leaves every field unchanged.
        ExplicitFieldAccess pc = (ExplicitFieldAccess) obj;
        if (pc.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(pc, indices[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // Runs RedefinitionHelper.dirtyCheck on the manager before reading its isDirty flag.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    @Override
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    @Override
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        // An attached manager chooses its own replacement; only an unmanaged instance takes sm as
        // given.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * Static helper shared by getF1: it returns the field directly when unmanaged, and otherwise
     * reports index 0 to the manager first.
     */
    private static final long pcGetf1(ExplicitFieldAccess pc) {
        if (pc.pcStateManager == null) {
            return pc.f1;
        }
        pc.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return pc.f1;
    }

    private static final void pcSetf1(ExplicitFieldAccess pc, long l) {
        if (pc.pcStateManager == null) {
            pc.f1 = l;
        } else {
            // The field is not written here; the manager gets the old and new values with 0 and
            // decides how the write is applied.
            pc.pcStateManager.settingLongField(pc, pcInheritedFieldCount + 0,
                    pc.f1, l, 0);
        }
    }

    private static final int pcGetf2(ExplicitFieldAccess pc) {
        if (pc.pcStateManager == null) {
            return pc.f2;
        }
        pc.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return pc.f2;
    }

    private static final void pcSetf2(ExplicitFieldAccess pc, int i) {
        if (pc.pcStateManager == null) {
            pc.f2 = i;
        } else {
            pc.pcStateManager.settingIntField(pc, pcInheritedFieldCount + 1,
                    pc.f2, i, 0);
        }
    }

    private static final ImplicitFieldAccessBase pcGetf4(ExplicitFieldAccess pc) {
        if (pc.pcStateManager == null) {
            return pc.f4;
        }
        // Absolute index 0 + 2 = 2, matching f4's position in pcFieldNames.
        int i = pcInheritedFieldCount + 2;
        pc.pcStateManager.accessingField(i);
        return pc.f4;
    }

    private static final void pcSetf4(ExplicitFieldAccess pc, ImplicitFieldAccessBase value) {
        if (pc.pcStateManager == null) {
            pc.f4 = value;
        } else {
            pc.pcStateManager.settingObjectField(pc, pcInheritedFieldCount + 2,
                    pc.f4, value, 0);
        }
    }

    private static final ImplicitFieldAccessBase pcGetf5(ExplicitFieldAccess pc) {
        if (pc.pcStateManager == null) {
            return pc.f5;
        }
        int i = pcInheritedFieldCount + 3;
        pc.pcStateManager.accessingField(i);
        return pc.f5;
    }

    /**
     * Same pattern as pcSetf4 but for index 3; an unmanaged instance stores the value directly.
     */
    private static final void pcSetf5(ExplicitFieldAccess pc, ImplicitFieldAccessBase value) {
        if (pc.pcStateManager == null) {
            pc.f5 = value;
        } else {
            pc.pcStateManager.settingObjectField(pc, pcInheritedFieldCount + 3,
                    pc.f5, value, 0);
        }
    }
}
