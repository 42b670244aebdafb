/*
 * Embeddable two-name key that also implements the PersistenceCapable contract by hand, so a state
 * manager can track firstName and lastName as absolute indexes 0 and 1. Registration with
 * PCRegistry happens once at class load with a null alias. equals and hashCode read the names
 * through the pcGet helpers rather than the raw fields. The key-copy and object-id methods do
 * nothing or return null. The custom serialization hooks manage the detached marker around default
 * stream handling.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.Embeddable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Objects;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Embedded id of Person4: first and last name. MedicalHistory4 reads both parts through the static
 * pcGet helpers, so an attached state manager sees each read.
 */
@Embeddable
public class PersonId4 implements Serializable, PersistenceCapable {
    private static final long serialVersionUID = 1L;

    String firstName;

    String lastName;

    public PersonId4() {
    }

    /**
     * Equal when both names match, with nulls counting as equal; the instanceof test makes null
     * and other types return false. Each read goes through pcGetfirstName or pcGetlastName, which
     * reports the access to that instance's manager when one is attached.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PersonId4))
            return false;
        PersonId4 that = (PersonId4) other;
        return Objects.equals(pcGetfirstName(this), pcGetfirstName(that))
                && Objects.equals(pcGetlastName(this), pcGetlastName(that));
    }

    /**
     * Hashes the same two names as equals, read through the same helpers, so equal keys hash
     * alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(pcGetfirstName(this), pcGetlastName(this));
    }

    /**
     * Zero because there is no persistent superclass, so index 0 is firstName and index 1 is
     * lastName with no offset.
     */
    private static int pcInheritedFieldCount = 0;

    private static String[] pcFieldNames = new String[] { "firstName", "lastName" };

    private static Class[] pcFieldTypes = new Class[] { String.class, String.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 26 };

    private static Class pcPCSuperclass = null;

    /**
     * Null while unmanaged. The pcGet and pcSet helpers and the state queries then act on the
     * fields directly or return defaults, but pcReplaceField and pcProvideField dereference it
     * without a check.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    static {
        // Registers the metadata once at class load; the alias argument is null, and the instance
        // passed last is one whose pcNewInstance can build more.
        PCRegistry.register(PersonId4.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
                pcPCSuperclass, null, new PersonId4());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        firstName = null;
        lastName = null;
    }

    /**
     * Binds a new instance to sm and optionally clears both names; the following oid copy is an
     * empty method here, so both names stay null.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        PersonId4 result = new PersonId4();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        PersonId4 result = new PersonId4();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * The relative index picks the field. For example, absolute 1 minus 0 inherited gives
     * lastName. Negative or larger indexes throw IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            firstName = pcStateManager.replaceStringField(this, index);
            return;
        case 1:
            lastName = pcStateManager.replaceStringField(this, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcReplaceField(indexes[i]);
    }

    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pcStateManager.providedStringField(this, index, firstName);
            return;
        case 1:
            pcStateManager.providedStringField(this, index, lastName);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcProvideField(indexes[i]);
    }

    protected void pcCopyField(PersonId4 from, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            firstName = from.firstName;
            return;
        case 1:
            lastName = from.lastName;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one non-null manager. A mismatch throws IllegalArgumentException
     * first, so two unmanaged instances reach the null test and fail with IllegalStateException.
     */
    public void pcCopyFields(Object from, int[] indexes) {
        PersonId4 other = (PersonId4) from;
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indexes.length; i++)
            pcCopyField(other, indexes[i]);
    }

    public Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager != null)
            pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    /**
     * An attached manager chooses its successor through replaceStateManager; sm is stored as given
     * only when the instance is unmanaged.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * All four key-copy methods have empty bodies, and both pcNewObjectIdInstance methods return
     * null, so this type supplies no object id of its own.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    static final String pcGetfirstName(PersonId4 inst) {
        if (inst.pcStateManager == null)
            return inst.firstName;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.firstName;
    }

    /**
     * An unmanaged instance takes the value at once; a managed one leaves the field alone and
     * passes the old and new values to settingStringField.
     */
    static final void pcSetfirstName(PersonId4 inst, String val) {
        if (inst.pcStateManager == null) {
            inst.firstName = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.firstName, val, 0);
    }

    static final String pcGetlastName(PersonId4 inst) {
        if (inst.pcStateManager == null)
            return inst.lastName;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.lastName;
    }

    static final void pcSetlastName(PersonId4 inst, String val) {
        if (inst.pcStateManager == null) {
            inst.lastName = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.lastName, val, 0);
    }

    /**
     * The manager's answer comes first. Without a manager, a detached state other than
     * DESERIALIZED returns TRUE, and since pcisDetachedStateDefinitive is false, all remaining
     * cases return null, never FALSE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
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

    /**
     * The serializing flag is read before defaultWriteObject. pcDetachedState is transient and so
     * is not written, and it is reset to null after the write only when the manager reported
     * serializing.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing)
            pcSetDetachedState(null);
    }

    /**
     * Sets DESERIALIZED before the default read, so the new copy carries a marker that
     * pcIsDetached does not count as detached; the transient manager is not restored, so the copy
     * is unmanaged.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
