/*
 * Gives extending entities a forename, a surname and a version field, along with the
 * persistence-capable plumbing for those three fields. The public getters and setters go through
 * private static accessors. These accessors use the raw field when no state manager is attached
 * and otherwise report each read or write to it by absolute field index. The state manager moves
 * values in and out with pcReplaceField and pcProvideField, which use the same numbering as
 * pcFieldNames. The class is abstract, so it cannot create instances, and its object-id methods do
 * nothing because subclasses add the key.
 */
package org.apache.openjpa.jdbc.writebehind.entities;

import javax.persistence.MappedSuperclass;
import javax.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.UserException;

/**
 * Names and version of the write-behind entities; each subclass adds its own key.
 */
@MappedSuperclass
public abstract class AbstractSimpleEntity implements PersistenceCapable {

    private String forename;

    private String surname;

    @Version
    private int version;

    /**
     * Reads through pcGetforename, so a managed instance notifies its state manager before the
     * value is returned.
     */
    public String getForename() {
        return pcGetforename(this);
    }

    /**
     * With a state manager attached, the field is not assigned here; the old and new values go to
     * the state manager instead.
     */
    public void setForename(String forename) {
        pcSetforename(this, forename);
    }

    public String getSurname() {
        return pcGetsurname(this);
    }

    public void setSurname(String surname) {
        pcSetsurname(this, surname);
    }

    public int getVersion() {
        return pcGetversion(this);
    }

    public void setVersion(int version) {
        pcSetversion(this, version);
    }

    /**
     * No inherited fields, so absolute and local indices coincide: absolute index 2 gives local 2,
     * the version field.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Field indices follow this array's order, which is alphabetical; every switch uses this
     * numbering.
     */
    private static String[] pcFieldNames = new String[] {"forename", "surname", "version"};
    /**
     * Types sit at the same positions as the names, so index 2 pairs version with int.
     */
    private static Class[] pcFieldTypes = new Class[] {String.class, String.class, int.class};
    /**
     * One byte per field, in the same order as the names and types.
     */
    private static byte[] pcFieldFlags = new byte[] {26, 26, 21};
    private static Class pcPCSuperclass;

    static {
        // Runs after the static arrays above because static initializers run in source order; the
        // instance argument is null because the class is abstract.
        PCRegistry.register(AbstractSimpleEntity.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "AbstractSimpleEntity", null);
    }

    /**
     * Null while the entity is unmanaged; every accessor below checks it and falls back to the raw
     * field. Transient, so it is not serialized.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets the fields to their Java defaults by direct assignment, without telling the state
     * manager.
     */
    protected void pcClearFields() {
        forename = null;
        surname = null;
        version = 0;
    }

    /**
     * The class is abstract, so both factory methods fail with UserException instead of building
     * an instance.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    /**
     * Must match the length of the metadata arrays and the number of switch cases below.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Pulls a value from the state manager into one field. Example: index 1 gives local 1, so
     * surname is replaced by replaceStringField; index -1 or 3 throws IllegalArgumentException. It
     * assigns directly, so no setting notification loops back.
     */
    public void pcReplaceField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.forename = pcStateManager.replaceStringField(this, index);
            return;
        case 1:
            this.surname = pcStateManager.replaceStringField(this, index);
            return;
        case 2:
            this.version = pcStateManager.replaceIntField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces fields in array order; an invalid index throws midway and leaves the earlier fields
     * already replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Hands the current raw value to the state manager; reading the field directly avoids an
     * accessingField callback.
     */
    public void pcProvideField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            pcStateManager.providedStringField(this, index, this.forename);
            return;
        case 1:
            pcStateManager.providedStringField(this, index, this.surname);
            return;
        case 2:
            pcStateManager.providedIntField(this, index, this.version);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies a field straight from another instance without any state manager call, using the same
     * index numbering.
     */
    protected void pcCopyField(AbstractSimpleEntity other, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.forename = other.forename;
            return;
        case 1:
            this.surname = other.surname;
            return;
        case 2:
            this.version = other.version;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Checks that both instances share one state manager before checking that it is non-null; an
     * argument that is not an AbstractSimpleEntity fails the cast first.
     */
    public void pcCopyFields(Object obj, int[] indices) {
        AbstractSimpleEntity other = (AbstractSimpleEntity) obj;
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(other, indices[i]);
        }
    }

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

    /**
     * Calls RedefinitionHelper.dirtyCheck on the manager before reading isDirty, so the answer
     * comes after that check.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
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
     * A managed instance lets its current manager pick the replacement, which may differ from sm;
     * an unmanaged one takes sm as is.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }

    /**
     * The key lives in subclasses, so these key-copy methods do nothing here.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    /**
     * Returns null rather than an id, for the same reason.
     */
    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * Unmanaged: returns the raw field. Managed: announces index 0 first so the state manager can
     * act before the read.
     */
    private static final String pcGetforename(AbstractSimpleEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.forename;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.forename;
    }

    private static final void pcSetforename(AbstractSimpleEntity inst, String val) {
        if (inst.pcStateManager == null) {
            inst.forename = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.forename, val, 0);
    }

    private static final String pcGetsurname(AbstractSimpleEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.surname;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.surname;
    }

    private static final void pcSetsurname(AbstractSimpleEntity inst, String val) {
        if (inst.pcStateManager == null) {
            inst.surname = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.surname, val, 0);
    }

    private static final int pcGetversion(AbstractSimpleEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.version;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.version;
    }

    private static final void pcSetversion(AbstractSimpleEntity inst, int val) {
        if (inst.pcStateManager == null) {
            inst.version = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 2, inst.version, val, 0);
    }

    /**
     * Managed instances ask the state manager. Unmanaged ones count as detached when they hold a
     * detached state other than the DESERIALIZED marker; otherwise the answer is null, meaning
     * unknown, because pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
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

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
