/*
 * Implements the PersistenceCapable contract by hand for a mapped superclass that holds one
 * generated long id, so that a StateManager can read, write, copy and track that field. The public
 * getter and setter go through static pcGet/pcSet helpers. These helpers act directly on the field
 * when no state manager is attached and otherwise notify or defer to the manager. The manager
 * reaches fields by absolute index: each class subtracts its own static pcInheritedFieldCount
 * (zero here) and handles relative index 0, so subclasses can pass lower indexes up the chain.
 * When the class loads, the static block registers field metadata and a prototype instance with
 * PCRegistry.
 */
package org.apache.openjpa.persistence.inheritance;

import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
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

@MappedSuperclass
public class MappedSuperclassBase implements PersistenceCapable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private long id;

    /**
     * Reads through pcGetid so that an attached state manager is told about the access before the
     * value is returned.
     */
    public long getId() {
        return pcGetid(this);
    }

    /**
     * When a manager is attached, the value is passed to it and the field is not assigned here.
     */
    public void setId(long id) {
        pcSetid(this, id);
    }

    /**
     * Copies the listed absolute field indexes from other into this instance, and both must share
     * the same non-null state manager. If only one side has a manager, the mismatch check fails
     * first with IllegalArgumentException; if neither has one, IllegalStateException follows.
     */
    public void pcCopyFields(Object other, int[] fields) {
        MappedSuperclassBase o = (MappedSuperclassBase) other;
        if (o.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < fields.length; i++) {
            pcCopyField(o, fields[i]);
        }
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        id = 0L;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean fresh) {
        // A fresh instance has its fields reset before the manager is attached, and then its id is
        // taken from oid, which must be a LongId or the cast in pcCopyKeyFieldsFromObjectId fails.
        MappedSuperclassBase pc = new MappedSuperclassBase();
        if (fresh) {
            pc.pcClearFields();
        }
        pc.pcStateManager = pcStateManager;
        pc.pcCopyKeyFieldsFromObjectId(oid);
        return pc;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean fresh) {
        MappedSuperclassBase pc = new MappedSuperclassBase();
        if (fresh) {
            pc.pcClearFields();
        }
        pc.pcStateManager = pcStateManager;
        return pc;
    }

    /**
     * Counts the managed fields declared by this class and its persistent ancestors; a subclass
     * adds its own count to this to form its index offset.
     */
    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    public void pcReplaceField(int fieldIndex) {
        // pcInheritedFieldCount here is this class's own private static, zero, even when a
        // subclass calls in through super, so index 0 maps to id and any other index throws.
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
        case 0:
            // The state manager supplies the new value; with no manager attached this dereference
            // throws NullPointerException.
            id = pcStateManager.replaceLongField(this, fieldIndex);
            return;

        default:
            throw new IllegalArgumentException();
        }

    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
        case 0:
            // Hands the current id to the manager instead of returning it.
            pcStateManager.providedLongField(this, fieldIndex, id);
            return;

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
     * Copies the value directly without telling the manager. Because the parameter is
     * MappedSuperclassBase, a subclass method with a narrower parameter type overloads this one
     * rather than overriding it.
     */
    protected void pcCopyField(MappedSuperclassBase o, int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
        case 0:
            id = o.id;
            return;

        default:
            throw new IllegalArgumentException();
        }

    }

    /**
     * With no state manager, this and the state queries below return null or false instead of
     * delegating.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // Runs RedefinitionHelper's dirty check on the manager before its dirty flag is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * An attached manager picks the replacement through replaceStateManager; sm is assigned as
     * given only when no manager is attached yet.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Stores the id from a LongId into the consumer at absolute index pcInheritedFieldCount + 0,
     * which is 0 in this class.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        LongId o = (LongId) oid;
        fm.storeLongField(pcInheritedFieldCount + 0, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        id = o.getId();
    }

    /**
     * Subclasses override this, so object ids built by the methods below are tagged with the
     * runtime class.
     */
    public Class pcGetIDOwningClass() {
        return MappedSuperclassBase.class;
    }

    /**
     * o must be a String, which LongId receives together with the owning class; any other type
     * throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new LongId(pcGetIDOwningClass(), (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new LongId(pcGetIDOwningClass(), id);
    }

    /**
     * Each class in the hierarchy declares its own private copy, and every method reads the copy
     * of the class it is written in.
     */
    private static int pcInheritedFieldCount = 0;

    private static String[] pcFieldNames = { "id" };

    private static Class[] pcFieldTypes = { Long.TYPE };

    private static byte[] pcFieldFlags = { 26 };

    private static Class pcPCSuperclass = null;

    /**
     * Protected and transient, so every level of the hierarchy reads and sets the same manager
     * reference; null means the instance is unmanaged.
     */
    protected transient StateManager pcStateManager;

    /**
     * Unmanaged instances read the field directly; managed ones first report the absolute index to
     * accessingField.
     */
    private static final long pcGetid(MappedSuperclassBase inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    private static final void pcSetid(MappedSuperclassBase inst, long cvalue) {
        if (inst.pcStateManager == null) {
            inst.id = cvalue;
            return;
        }
        // The manager receives the old and new values, and id is not assigned in this branch.
        inst.pcStateManager.settingLongField(inst,
                pcInheritedFieldCount + 0, inst.id, cvalue, 0);
    }

    static {
        // Static initializers run in textual order, so the metadata arrays above are set before
        // registration; entry i of the names, types and flags describes field i.
        PCRegistry.register(MappedSuperclassBase.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "MappedSuperclassBase", new MappedSuperclassBase());
    }

    /**
     * With a manager attached, its isDetached answer decides. Without one, a detached state other
     * than DESERIALIZED, or a nonzero id, means detached. Otherwise pcisDetachedStateDefinitive
     * returns false, so the result is null, meaning unknown. For example, a new instance with id 0
     * and no detached state yields null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (this.id != 0l) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return (Object) pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
