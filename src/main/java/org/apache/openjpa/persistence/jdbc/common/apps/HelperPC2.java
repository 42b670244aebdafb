/*
 * A JPA entity with an int id that implements OpenJPA's PersistenceCapable interface itself for
 * three managed fields: helper, id and stringField. The public accessors for those fields go
 * through private pcGet/pcSet helpers. These act directly on the field when unmanaged and
 * otherwise report to the state manager, which moves values by absolute index through
 * pcReplaceField and pcProvideField. helperCollection carries a mapping annotation but is not in
 * pcFieldNames, so no pc method touches it and its accessors bypass the state manager. When
 * unmanaged, pcIsDetached treats a nonzero id as detached.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import java.util.LinkedList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "HELPERPC2")
public class HelperPC2 implements PersistenceCapable {

    @Column(name = "strngfld", length = 50)
    private String stringField;

    @Id
    @GeneratedValue
    private int id;

    @OneToOne(cascade = { CascadeType.PERSIST, CascadeType.REMOVE })
    private HelperPC3 helper;

    @Column(name = "helpcoll")
    private List helperCollection = new LinkedList();

    public HelperPC2() {
    }

    /**
     * Sets id directly; a nonzero value here also makes pcIsDetached return TRUE while the
     * instance is unmanaged and has no detached state.
     */
    public HelperPC2(int i) {
        id = i;
    }

    /**
     * @return the stringField
     */
    public String getStringField() {
        return pcGetstringField(this);
    }

    /**
     * @param stringField
     *            the stringField to set
     */
    public void setStringField(String stringField) {
        pcSetstringField(this, stringField);
    }

    /**
     * @return the helper
     */
    public HelperPC3 getHelper() {
        return pcGethelper(this);
    }

    /**
     * @param helper
     *            the helper to set
     */
    public void setHelper(HelperPC3 helper) {
        pcSethelper(this, helper);
    }

    /**
     * @return the helperCollection
     */
    public List getHelperCollection() {
        // Returns the field with no accessingField call, unlike the other getters;
        // helperCollection is not among the registered managed fields.
        return helperCollection;
    }

    /**
     * @param helperCollection
     *            the helperCollection to set
     */
    public void setHelperCollection(List helperCollection) {
        // Replaces the list reference directly, and no state manager is told of the change.
        this.helperCollection = helperCollection;
    }

    /**
     * @return the id
     */
    public int getId() {
        return pcGetid(this);
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(int id) {
        pcSetid(this, id);
    }

    // REDEFINITION LOGIC
    private static String[] pcFieldNames = { "helper", "id", "stringField" };
    private static Class[] pcFieldTypes = { HelperPC3.class, int.class, String.class };
    private static byte[] pcFieldFlags = { 10, 26, 26 };
    private static Class pcPCSuperclass;
    private static int pcInheritedFieldCount = 0;

    static {
        // Static initializers run in source order, so these arrays are set before registration;
        // the instance passed here comes from the empty constructor.
        PCRegistry.register(HelperPC2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "HelperPC2",
                new HelperPC2());
    }

    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        helper = null;
        id = 0;
        stringField = null;
    }

    /**
     * Order is: optional clear, attach sm, then copy the IntId key into id. A non-IntId id throws
     * ClassCastException, and helperCollection keeps its fresh empty list.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object id, boolean clear) {
        HelperPC2 result = new HelperPC2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(id);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        HelperPC2 result = new HelperPC2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Index 1 maps to id through replaceIntField; indices outside 0 to 2 throw
     * IllegalArgumentException, and a state manager must be attached.
     */
    public void pcReplaceField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            helper = (HelperPC3) pcStateManager.replaceObjectField(this, fieldIndex);
            return;
        case 1:
            id = pcStateManager.replaceIntField(this, fieldIndex);
            return;
        case 2:
            stringField = (String) pcStateManager.replaceStringField(this, fieldIndex);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Stops at the first invalid index, leaving the earlier fields already replaced; an empty
     * array does nothing.
     */
    public void pcReplaceFields(int[] arr) {
        for (int i = 0; i < arr.length; i++) {
            pcReplaceField(arr[i]);
        }
    }

    /**
     * Sends the current value of one field to the state manager, with the same index rules as
     * pcReplaceField.
     */
    public void pcProvideField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            pcStateManager.providedObjectField(this, fieldIndex, helper);
            return;
        case 1:
            pcStateManager.providedIntField(this, fieldIndex, id);
            return;
        case 2:
            pcStateManager.providedStringField(this, fieldIndex, stringField);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] arr) {
        for (int i = 0; i < arr.length; i++) {
            pcProvideField(arr[i]);
        }
    }

    /**
     * Copies one field straight from obj, with no state manager involved.
     */
    protected void pcCopyField(HelperPC2 obj, int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            helper = obj.helper;
            return;
        case 1:
            id = obj.id;
            return;
        case 2:
            stringField = obj.stringField;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * The shared-state-manager test comes before the null test, so two unmanaged instances get
     * IllegalStateException and mismatched ones get IllegalArgumentException.
     */
    public void pcCopyFields(Object obj, int[] arr) {
        HelperPC2 copy = (HelperPC2) obj;
        if (copy.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < arr.length; i++) {
            pcCopyField(copy, arr[i]);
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
     * Runs RedefinitionHelper.dirtyCheck before isDirty, so the reported flag reflects that check.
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
     * A current state manager performs the replacement and its result is kept; an unmanaged
     * instance takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }

    /**
     * Throws InternalException; keys flow only from an object id into the instance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Writes the IntId value into the consumer at absolute index 1, id's slot, not into the field.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        IntId o = (IntId) oid;
        fm.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        id = o.getId();
    }

    /**
     * Casts oid to String before building the IntId; any other type throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(HelperPC2.class, (String) oid);
    }

    /**
     * Uses the raw id field, so no accessingField call is made.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(HelperPC2.class, this.id);
    }

    /**
     * A managed read reports absolute index 0 to accessingField before helper is returned.
     */
    private static final HelperPC3 pcGethelper(HelperPC2 inst) {
        if (inst.pcStateManager == null) {
            return inst.helper;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.helper;
    }

    /**
     * When managed, helper is not assigned here; settingObjectField receives the old and new
     * values, and the field changes only through the state manager.
     */
    private static final void pcSethelper(HelperPC2 inst, HelperPC3 val) {
        if (inst.pcStateManager == null) {
            inst.helper = val;
            return;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.settingObjectField(inst, field, inst.helper, val, 0);
    }

    private static final int pcGetid(HelperPC2 inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    /**
     * Same pattern for id at index 1, through settingIntField.
     */
    private static final void pcSetid(HelperPC2 inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.settingIntField(inst, field, inst.id, val, 0);
    }

    private static final String pcGetstringField(HelperPC2 inst) {
        if (inst.pcStateManager == null) {
            return inst.stringField;
        }
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.stringField;
    }

    private static final void pcSetstringField(HelperPC2 inst, String val) {
        if (inst.pcStateManager == null) {
            inst.stringField = val;
            return;
        }
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.settingStringField(inst, field, inst.stringField, val, 0);
    }

    /**
     * Tests run in this order: an attached state manager answers directly; then a detached state
     * other than null or DESERIALIZED gives TRUE; then any nonzero id gives TRUE. For example, an
     * unmanaged new HelperPC2(5) returns TRUE. An unmanaged new HelperPC2() has id 0 and reaches
     * pcisDetachedStateDefinitive, which always returns false, so the result is null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if ((this.pcGetDetachedState() != null)
                && (this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }
        if (this.id != 0) {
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
        return this.pcDetachedState;
    }

    /**
     * This class has no readObject or writeObject, so this setter is its only writer of
     * pcDetachedState.
     */
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
