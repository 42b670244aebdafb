/*
 * Implements the PersistenceCapable contract by hand for an entity with a long key and a Person2
 * relation. The static block registers the field names, types and flags with PCRegistry at class
 * load, along with an instance whose pcNewInstance methods create further instances bound to a
 * state manager. A manager reaches the two fields by absolute index through pcReplaceField,
 * pcProvideField and pcCopyField. The static pcGet and pcSet helpers route reads and writes
 * through the manager when one is attached, and touch the fields directly otherwise. Identity is a
 * LongId over the id field.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.MapsId;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Medical history of a Person2, keyed by its patient's ssn; owns the relation that Person2.medical
 * maps by "patient". Field indexes follow pcFieldNames: id 0, patient 1.
 */
@Entity
@Table(name = "MED2_MBI")
public class MedicalHistory2 implements PersistenceCapable {

    @Id
    long id;

    /**
     * The manager exchanges this field as a plain Object through replaceObjectField and
     * providedObjectField, so pcReplaceField casts it back to Person2.
     */
    @MapsId
    @OneToOne
    Person2 patient;

    /**
     * Zero because there is no persistent superclass, so absolute and relative indexes are the
     * same: absolute 1 minus 0 selects case 1, patient.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Names, types and flags are parallel arrays ordered by relative index and handed to
     * PCRegistry together, so a field added or moved must change all three in step.
     */
    private static String[] pcFieldNames = new String[] { "id", "patient" };

    private static Class[] pcFieldTypes = new Class[] { long.class, Person2.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 10 };

    private static Class pcPCSuperclass = null;

    /**
     * Null while the instance is unmanaged; the state queries and the pcGet and pcSet helpers test
     * it before use, but pcReplaceField and pcProvideField dereference it without a check.
     */
    protected transient StateManager pcStateManager;

    /**
     * Transient, so it is kept only in memory; pcIsDetached counts a non-null value other than
     * PersistenceCapable.DESERIALIZED as detached.
     */
    private transient Object pcDetachedState;

    static {
        // Runs once at class load, so the registry knows the type before any instance is built.
        PCRegistry.register(MedicalHistory2.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
                pcPCSuperclass, "MedicalHistory2", new MedicalHistory2());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        id = 0;
        patient = null;
    }

    /**
     * Binds a new instance to sm, optionally clears it, then fills id from oid, which must be a
     * LongId or the cast fails. For example, a LongId of 7 yields id 7 with patient null.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        MedicalHistory2 result = new MedicalHistory2();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        MedicalHistory2 result = new MedicalHistory2();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Asks the manager for a new value of one field and stores it; a negative relative index or
     * one above 1 throws IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            id = pcStateManager.replaceLongField(this, index);
            return;
        case 1:
            patient = (Person2) pcStateManager.replaceObjectField(this, index);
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
            pcStateManager.providedLongField(this, index, id);
            return;
        case 1:
            pcStateManager.providedObjectField(this, index, patient);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcProvideField(indexes[i]);
    }

    protected void pcCopyField(MedicalHistory2 from, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            id = from.id;
            return;
        case 1:
            patient = from.patient;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share this instance's manager. The mismatch test runs first, so two
     * unmanaged instances pass it and then fail with IllegalStateException because the manager is
     * null.
     */
    public void pcCopyFields(Object from, int[] indexes) {
        MedicalHistory2 other = (MedicalHistory2) from;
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
     * When a manager is already attached, sm is not stored directly: the current manager's
     * replaceStateManager chooses the successor, and its result is kept.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        consumer.storeLongField(0 + pcInheritedFieldCount, ((LongId) oid).getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        id = ((LongId) oid).getId();
    }

    /**
     * The key must be a String for LongId to parse; any other type fails the cast.
     */
    public Object pcNewObjectIdInstance(Object key) {
        return new LongId(MedicalHistory2.class, (String) key);
    }

    /**
     * Reads id directly rather than through pcGetid, so no access is reported to the manager.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(MedicalHistory2.class, id);
    }

    /**
     * Reports the read of index 0 to the manager before returning the field, so a value the
     * manager stores in response is the one returned.
     */
    static final long pcGetid(MedicalHistory2 inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.id;
    }

    /**
     * With a manager attached, the field is left untouched here; the old and new values are passed
     * to settingLongField instead.
     */
    static final void pcSetid(MedicalHistory2 inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 0, inst.id, val, 0);
    }

    static final Person2 pcGetpatient(MedicalHistory2 inst) {
        if (inst.pcStateManager == null)
            return inst.patient;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.patient;
    }

    static final void pcSetpatient(MedicalHistory2 inst, Person2 val) {
        if (inst.pcStateManager == null) {
            inst.patient = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.patient, val, 0);
    }

    /**
     * The manager answers when one is attached. Otherwise, a detached state other than
     * DESERIALIZED returns TRUE, and because pcisDetachedStateDefinitive returns false, every
     * other case returns null rather than FALSE.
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
}
