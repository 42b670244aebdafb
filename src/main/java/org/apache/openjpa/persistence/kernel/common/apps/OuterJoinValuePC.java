/*
 * Implements PersistenceCapable by hand for an entity mapped to table outerjvp, with an int id, a
 * string column of length 50 and two int values. This lets a persistence runtime manage the entity
 * through a StateManager. The four managed fields are indexed 0–3 in pcFieldNames order (id,
 * stringField, value1, value2), and every switch, accessor and pcGetManagedFieldCount relies on
 * that order. Raw reads and writes go through the protected pcget/pcset helpers, and the public
 * getters and setters add state-manager notification when the instance is managed. Identity is an
 * IntId built from the id field and read back by the pcCopyKeyFieldsFromObjectId methods, while
 * copying key fields into an id throws.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="outerjvp")
public class OuterJoinValuePC
    implements PersistenceCapable {
    /**
     * Declaration order differs from index order; field indexes follow pcFieldNames, not the order
     * of these declarations.
     */
    private String stringField;
    private int value1;
    private int value2;
    private int id;
    /**
     * Zero because pcPCSuperclass is null, so the absolute index equals the local index, for
     * example value1 at 2.
     */
    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames = new String[]{
        "id", "stringField", "value1", "value2"};
    private static Class[] pcFieldTypes = new Class[]{
        int.class, String.class,
        int.class, int.class};
    /**
     * One flag per field, in the same order as pcFieldNames and pcFieldTypes.
     */
    private static byte[] pcFieldFlags = new byte[]{
        26, 26, 26, 26};
    private static Class pcPCSuperclass = null;
    /**
     * Null while unmanaged; transient, so it is never serialized with the entity.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    /**
     * Raw accessors that bypass the state manager. Replace, provide, copy and clear use them so
     * that these internal transfers trigger no notifications.
     */
    protected String pcgetStringField() { return stringField; }
    protected void pcsetStringField(String sf) { stringField = sf; }
    protected int pcgetValue1() { return value1; }
    protected void pcsetValue1(int i) { value1 = i; }
    protected int pcgetValue2() { return value2; }
    protected void pcsetValue2(int i) { value2 = i; }
    protected int pcgetId() { return id; }
    protected void pcsetId(int i) { id = i; }

    static {
        // Runs once, when the class is loaded, and registers the metadata together with an
        // unmanaged instance of the class.
        PCRegistry.register(OuterJoinValuePC.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "OuterJoinValuePC", new OuterJoinValuePC());
    }

    /**
     * Public no-arg constructor required for persistence.
     */
    public OuterJoinValuePC() {}

    /**
     * Writes the id directly, because no state manager can be attached during construction.
     */
    public OuterJoinValuePC(int id) {
        this.id = id;
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets all four fields to Java defaults: id 0, stringField null, value1 0, value2 0.
     */
    protected void pcClearFields() {
        pcsetId(0);
        pcsetStringField(null);
        pcsetValue1(0);
        pcsetValue2(0);
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object obj,
                                            boolean clear) {
        OuterJoinValuePC result = new OuterJoinValuePC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // Copies the id out of obj, which must be an IntId or a ClassCastException follows. For
        // example, an IntId holding 7 gives the new instance id 7.
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        OuterJoinValuePC result = new OuterJoinValuePC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Must match the length of pcFieldNames and the number of switch cases below.
        return 4;
    }

    @Override
    public void pcReplaceField(int index) {
        // Maps the absolute index to a case. For example, index 2 becomes case 2 and sets value1;
        // any index of 4 or more falls through to the exception.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pcsetId(pcStateManager.replaceIntField(this, index));
            return;
        case 1:
            // The value returned by the state manager is cast back to String before it is stored.
            pcsetStringField((String) pcStateManager.replaceStringField(this,
                index));
            return;
        case 2:
            pcsetValue1(pcStateManager.replaceIntField(this, index));
            return;
        case 3:
            pcsetValue2(pcStateManager.replaceIntField(this, index));
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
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
            // Each case pushes the current raw value to the state manager under the caller's
            // absolute index.
            pcStateManager.providedIntField(this, index, pcgetId());
            return;
        case 1:
            pcStateManager.providedStringField(this, index, pcgetStringField());
            return;
        case 2:
            pcStateManager.providedIntField(this, index, pcgetValue1());
            return;
        case 3:
            pcStateManager.providedIntField(this, index, pcgetValue2());
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies raw values from another instance through the pcget/pcset helpers, so neither instance
     * notifies a state manager.
     */
    protected void pcCopyField(OuterJoinValuePC objectPC, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pcsetId(objectPC.pcgetId());
            return;
        case 1:
            pcsetStringField(objectPC.pcgetStringField());
            return;
        case 2:
            pcsetValue1(objectPC.pcgetValue1());
            return;
        case 3:
            pcsetValue2(objectPC.pcgetValue2());
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object objectPC, int[] fields) {
        OuterJoinValuePC that = (OuterJoinValuePC) objectPC;
        // Both instances must share the same state manager. Two unmanaged instances pass this test
        // but are then rejected by the next check.
        if (that.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(that, fields[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getGenericContext();
        }
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.fetchObjectId();
        }
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isDeleted();
        }
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // RedefinitionHelper.dirtyCheck is given the state manager before its dirty flag is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isNew();
        }
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isPersistent();
        }
    }

    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isTransactional();
        }
    }

    @Override
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.serializing();
        }
    }

    @Override
    public void pcDirty(String field) {
        if (pcStateManager == null) {
            return;
        } else {
            pcStateManager.dirty(field);
            return;
        }
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getVersion();
        }
    }

    @Override
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            // A managed instance lets its current state manager decide which state manager to
            // keep. Only an unmanaged instance takes sm directly.
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * should not be called
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        // Always throws InternalException, so copying key fields into an id is unsupported for
        // this class.
        throw new InternalException();
    }

    /**
     * should not be called
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        // Hands the id value to the consumer under absolute index 0 instead of setting the field
        // directly.
        IntId id = (IntId) oid;
        fm.storeIntField(0 + pcInheritedFieldCount, id.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId id = (IntId) oid;
        // Writes the id through the raw setter, without notifying a state manager.
        pcsetId(id.getId());
    }

    @Override
    public Object pcNewObjectIdInstance(Object o) {
        // Builds the identity from a string form of the id, so o must be a String.
        return new IntId(OuterJoinValuePC.class, (String) o);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Uses the raw id, so building an identity causes no field-access notification.
        return new IntId(OuterJoinValuePC.class, pcgetId());
    }

    @Id
    public int getId() {
        if (pcStateManager == null) {
            return pcgetId();
        }
        // Reports access to index 0 before the raw value is returned.
        int field = pcInheritedFieldCount + 0;
        pcStateManager.accessingField(field);
        return pcgetId();
    }

    public void setId(int value) {
        if (pcStateManager == null) {
            pcsetId(value);
            return;
        } else {
            // Passes the old id from the raw getter along with the new value. The field itself is
            // not written here.
            pcStateManager.settingIntField(this, pcInheritedFieldCount + 0,
                pcgetId(), value, 0);
            return;
        }
    }

    /**
     * Limits the mapped string column to 50 characters.
     */
    @Column(length=50)
    public String getStringField() {
        if (pcStateManager == null) {
            return pcgetStringField();
        }
        // stringField sits at local index 1, matching its position in pcFieldNames.
        int field = pcInheritedFieldCount + 1;
        pcStateManager.accessingField(field);
        return pcgetStringField();
    }

    public void setStringField(String value) {
        if (pcStateManager == null) {
            pcsetStringField(value);
            return;
        } else {
            // The state manager receives the old string and the new one, and the raw field is not
            // written here.
            pcStateManager.settingStringField(this, pcInheritedFieldCount + 1,
                pcgetStringField(), value, 0);
            return;
        }
    }

    public int getValue1() {
        if (pcStateManager == null) {
            return pcgetValue1();
        }
        // value1 sits at local index 2.
        int field = pcInheritedFieldCount + 2;
        pcStateManager.accessingField(field);
        return pcgetValue1();
    }

    public void setValue1(int value) {
        if (pcStateManager == null) {
            pcsetValue1(value);
            return;
        } else {
            pcStateManager.settingIntField(this, pcInheritedFieldCount + 2,
                pcgetValue1(), value, 0);
            return;
        }
    }

    public int getValue2() {
        if (pcStateManager == null) {
            return pcgetValue2();
        }
        // value2 sits at local index 3.
        int field = pcInheritedFieldCount + 3;
        pcStateManager.accessingField(field);
        return pcgetValue2();
    }

    public void setValue2(int value) {
        if (pcStateManager == null) {
            pcsetValue2(value);
            return;
        } else {
            pcStateManager.settingIntField(this, pcInheritedFieldCount + 3,
                pcgetValue2(), value, 0);
            return;
        }
    }

    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            // While managed, the state manager's answer is the only one used.
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        // if we have a set context, and we're detached, then return true
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            // When unmanaged, any detached state other than null or the DESERIALIZED marker counts
            // as detached.
            return Boolean.TRUE;
        }
        // if our state is definitive, return false
        return (pcisDetachedStateDefinitive()) ? Boolean.FALSE : null;
    }

    /**
     * Always false, so an unmanaged instance with no detached state makes pcIsDetached return null
     * instead of FALSE.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
