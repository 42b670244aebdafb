/*
 * CombinedPKEmbeddedEntity is a serializable JPA embeddable holding three non-null int columns,
 * keyA, keyB and keyC, with equals and hashCode defined over exactly those three values. It also
 * implements PersistenceCapable. Its accessors route through static pcGet and pcSet helpers that
 * notify the StateManager when one is attached and touch the raw int fields otherwise. The runtime
 * addresses the fields as numbers 0, 1 and 2, in that order. Its object-id factories return null
 * and its key-copy methods do nothing. Custom writeObject and readObject keep the transient
 * detached-state field consistent across Java serialization.
 */
package org.apache.openjpa.persistence.jdbc.sqlcache;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;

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

@Embeddable
public class CombinedPKEmbeddedEntity implements Serializable, PersistenceCapable {
    private static final long serialVersionUID = 1L;
    /**
     * A primitive int, so an unset key reads as 0 rather than null, and pcClearFields also resets
     * it to 0.
     */
    @Column(name = "keyA", nullable = false)
    private int keyA;

    @Column(name = "keyB", nullable = false)    
    private int keyB;

    @Column(name = "keyC", nullable = false)    
    private int keyC;

    /**
     * For keyA 1, keyB 2 and keyC 3 the result is 31*1+1=32, then 31*32+2=994, then
     * 31*994+3=30817; larger values wrap silently in int arithmetic.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Values are read through the pcGet helpers, so computing a hash on a managed instance
        // notifies its state manager of each field access.
        result = prime * result + pcGetkeyA(this);
        result = prime * result + pcGetkeyB(this);
        result = prime * result + pcGetkeyC(this);
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison, so an instance of a subclass is never equal to an instance of
        // this class.
        if (getClass() != obj.getClass())
            return false;
        CombinedPKEmbeddedEntity other = (CombinedPKEmbeddedEntity) obj;
        // Both sides are read through the helpers, so each comparison can trigger accessingField
        // on either instance's state manager.
        if (pcGetkeyA(this) != pcGetkeyA(other))
            return false;
        if (pcGetkeyB(this) != pcGetkeyB(other))
            return false;
        if (pcGetkeyC(this) != pcGetkeyC(other))
            return false;
        return true;
    }

    public int getKeyA() {
        return pcGetkeyA(this);
    }

    public void setKeyA(int keyA) {
        // Routed through pcSetkeyA so a managed instance reports the change to its state manager
        // instead of assigning the field directly.
        pcSetkeyA(this, keyA);
    }

    public int getKeyB() {
        return pcGetkeyB(this);
    }

    public void setKeyB(int keyB) {
        pcSetkeyB(this, keyB);
    }

    public int getKeyC() {
        return pcGetkeyC(this);
    }

    public void setKeyC(int keyC) {
        pcSetkeyC(this, keyC);
    }
    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    protected void pcClearFields() {
        // Zero is the cleared value for all three keys, the same as a fresh instance.
        keyA = 0;
        keyB = 0;
        keyC = 0;
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
                                            Object oid, boolean clear) {
        // The same clear, attach and copy order as an entity, but pcCopyKeyFieldsFromObjectId here
        // does nothing, so oid has no effect on the new instance.
        CombinedPKEmbeddedEntity combinedPKEmbeddedEntity = new CombinedPKEmbeddedEntity();
        if (clear)
            combinedPKEmbeddedEntity.pcClearFields();
        combinedPKEmbeddedEntity.pcStateManager = pcStateManager;
        combinedPKEmbeddedEntity.pcCopyKeyFieldsFromObjectId(oid);
        return combinedPKEmbeddedEntity;
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
                                            boolean clear) {
        CombinedPKEmbeddedEntity combinedPKEmbeddedEntity = new CombinedPKEmbeddedEntity();
        if (clear)
            combinedPKEmbeddedEntity.pcClearFields();
        combinedPKEmbeddedEntity.pcStateManager = pcStateManager;
        return combinedPKEmbeddedEntity;
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of each metadata array and the number of switch cases below.
        return 3;
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    @Override
    public void pcReplaceField(int fieldNumber) {
        // A negative relative index or one above 2 throws IllegalArgumentException; with no
        // inherited fields, fieldNumber 1 maps to keyB.
        int relativeIndex = fieldNumber - pcInheritedFieldCount;
        if (relativeIndex < 0)
            throw new IllegalArgumentException();
        switch (relativeIndex) {
            case 0:
                // replaceIntField returns a primitive int, so no cast is needed, unlike
                // object-typed fields.
                this.keyA = this.pcStateManager.replaceIntField(this, fieldNumber);
                break;
            case 1:
                this.keyB = this.pcStateManager.replaceIntField(this, fieldNumber);
                break;
            case 2:
                this.keyC = this.pcStateManager.replaceIntField(this, fieldNumber);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    @Override
    public void pcReplaceFields(int[] fieldNumbers) {
        // Replaces fields in the order given; an empty array does nothing.
        for (int idx = 0; idx < fieldNumbers.length; idx++) {
            pcReplaceField(fieldNumbers[idx]);
        }
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    @Override
    public void pcProvideField(int fieldNumber) {
        // Pushes the current raw value of one key to the state manager, mirroring pcReplaceField
        // index for index.
        int relativeIndex = fieldNumber - pcInheritedFieldCount;
        if (relativeIndex < 0)
            throw new IllegalArgumentException();
        switch (relativeIndex) {
            case 0:
                this.pcStateManager.providedIntField(this, fieldNumber,
                        this.keyA);
                break;
            case 1:
                this.pcStateManager.providedIntField(this, fieldNumber,
                        this.keyB);
                break;
            case 2:
                this.pcStateManager.providedIntField(this, fieldNumber,
                        this.keyC);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    @Override
    public void pcProvideFields(int[] fieldNumbers) {
        for (int idx = 0; idx < fieldNumbers.length; idx++) {
            pcProvideField(fieldNumbers[idx]);
        }
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    protected void pcCopyField(CombinedPKEmbeddedEntity combinedPKEmbeddedEntity, int fieldNumber) {
        // Copies the raw int from the other instance without notifying either state manager.
        int relativeIndex = fieldNumber - pcInheritedFieldCount;
        if (relativeIndex < 0)
            throw new IllegalArgumentException();
        switch (relativeIndex) {
            case 0:
                this.keyA = combinedPKEmbeddedEntity.keyA;
                break;
            case 1:
                this.keyB = combinedPKEmbeddedEntity.keyB;
                break;
            case 2:
                this.keyC = combinedPKEmbeddedEntity.keyC;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    @Override
    public void pcCopyFields(Object other, int[] fieldNumbers) {
        CombinedPKEmbeddedEntity combinedPKEmbeddedEntity = (CombinedPKEmbeddedEntity) other;
        // The other instance must share this state manager; when both are unmanaged the next check
        // throws IllegalStateException.
        if (combinedPKEmbeddedEntity.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int idx = 0; idx < fieldNumbers.length; idx++) {
            pcCopyField(combinedPKEmbeddedEntity, fieldNumbers[idx]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        return this.pcStateManager == null ? null : pcStateManager.
            getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null : pcStateManager.
            fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        // Unmanaged instances report false; the other status methods use the same null check.
        return this.pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // The redefinition dirty check runs on the state manager before its dirty flag is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return this.pcStateManager == null ? false : pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false : pcStateManager.
            isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false : pcStateManager.
            isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager == null ? false : pcStateManager.
            serializing();
    }

    @Override
    public void pcDirty(String field) {
        // On an unmanaged instance, marking a field dirty is silently ignored.
        if (this.pcStateManager == null)
            return;
        pcStateManager.dirty(field);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        return this.pcStateManager == null ? null : pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An attached state manager chooses its own successor through replaceStateManager; only a
        // first assignment stores sm directly.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }

    /**
     * Does nothing, so no key values are copied into or out of an object id; the three methods
     * below behave the same way.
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
    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return null;
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    private static final int pcGetkeyA(CombinedPKEmbeddedEntity combinedPKEmbeddedEntity) {
        // When unmanaged the raw field is returned directly; otherwise the state manager is
        // notified first and the field is read only afterwards, so any value it replaced is the
        // one returned.
        if (combinedPKEmbeddedEntity.pcStateManager == null)
            return combinedPKEmbeddedEntity.keyA;
        int field = pcInheritedFieldCount + 0;
        combinedPKEmbeddedEntity.pcStateManager.accessingField(field);
        return combinedPKEmbeddedEntity.keyA;
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    private static final void pcSetkeyA(CombinedPKEmbeddedEntity combinedPKEmbeddedEntity, int val) {
        // When managed this helper does not assign keyA; the old and new values go to the state
        // manager, and keyA changes only if it writes the value back.
        if (combinedPKEmbeddedEntity.pcStateManager == null) {
            combinedPKEmbeddedEntity.keyA = val;
            return;
        } else
            combinedPKEmbeddedEntity.pcStateManager.settingIntField(combinedPKEmbeddedEntity, pcInheritedFieldCount
                + 0, combinedPKEmbeddedEntity.keyA, val, 0);
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    private static final int pcGetkeyB(CombinedPKEmbeddedEntity combinedPKEmbeddedEntity) {
        if (combinedPKEmbeddedEntity.pcStateManager == null)
            return combinedPKEmbeddedEntity.keyB;
        // Absolute field number 1 is keyB, matching case 1 in pcReplaceField and pcProvideField.
        int field = pcInheritedFieldCount + 1;
        combinedPKEmbeddedEntity.pcStateManager.accessingField(field);
        return combinedPKEmbeddedEntity.keyB;
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    private static final void pcSetkeyB(CombinedPKEmbeddedEntity combinedPKEmbeddedEntity, int val) {
        if (combinedPKEmbeddedEntity.pcStateManager == null) {
            combinedPKEmbeddedEntity.keyB = val;
            return;
        } else
            combinedPKEmbeddedEntity.pcStateManager.settingIntField(combinedPKEmbeddedEntity, pcInheritedFieldCount
                + 1, combinedPKEmbeddedEntity.keyB, val, 0);
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    private static final int pcGetkeyC(CombinedPKEmbeddedEntity combinedPKEmbeddedEntity) {
        if (combinedPKEmbeddedEntity.pcStateManager == null)
            return combinedPKEmbeddedEntity.keyC;
        int field = pcInheritedFieldCount + 2;
        combinedPKEmbeddedEntity.pcStateManager.accessingField(field);
        return combinedPKEmbeddedEntity.keyC;
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    private static final void pcSetkeyC(CombinedPKEmbeddedEntity combinedPKEmbeddedEntity, int val) {
        if (combinedPKEmbeddedEntity.pcStateManager == null) {
            combinedPKEmbeddedEntity.keyC = val;
            return;
        } else
            combinedPKEmbeddedEntity.pcStateManager.settingIntField(combinedPKEmbeddedEntity, pcInheritedFieldCount
                + 2, combinedPKEmbeddedEntity.keyC, val, 0);
    }

    /**
     * Zero means no inherited persistent fields, so field numbers 0 to 2 are this class's own.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Parallel arrays indexed by field number; names, types and flags must stay in the same order
     * as the switch cases.
     */
    private static String[] pcFieldNames = new String[]{"keyA",
            "keyB", "keyC"};

    private static Class[] pcFieldTypes = new Class[]{int.class,
            int.class, int.class};

    private static byte[] pcFieldFlags = new byte[]{26, 26, 26};

    /**
     * Never assigned, so PCRegistry receives null as the persistent superclass.
     */
    private static Class pcPCSuperclass;

    static {
        // The alias argument is null here, where Child passes "Child"; the block follows the
        // metadata fields in the source so they are initialized when register reads them.
        PCRegistry.register(CombinedPKEmbeddedEntity.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, null,
                new CombinedPKEmbeddedEntity());
    }

    @Override
    public Boolean pcIsDetached() {
        // A state manager's answer takes priority over the detached-state checks below.
        if (this.pcStateManager != null)
            return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;

        // A stored detached state other than the DESERIALIZED marker counts as detached.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;

        // Because pcisDetachedStateDefinitive returns false, this line always yields null, meaning
        // neither detached nor attached; for example, an instance just read by readObject lands
        // here.
        return pcisDetachedStateDefinitive() ? (pcGetDetachedState() == null ? Boolean.FALSE : null) : null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    @Override
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object o) {
        this.pcDetachedState = o;
    }

    /**
     * Transient, so it is not written by defaultWriteObject and is null after deserialization.
     */
    protected transient StateManager pcStateManager;

    /**
     * Transient, so its value is not serialized; readObject sets it to the DESERIALIZED marker
     * instead.
     */
    private transient Object pcDetachedState;

    private void writeObject(ObjectOutputStream oos)
            throws IOException {
        // The serializing flag is captured before the default write, and if it was set the
        // detached state is cleared once the fields have been written.
        final boolean _pcSerializing = pcSerializing();
        oos.defaultWriteObject();
        if (_pcSerializing)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream ois)
            throws IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }
}
