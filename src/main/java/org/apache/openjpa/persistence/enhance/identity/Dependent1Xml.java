/*
 * Implements the PersistenceCapable contract by hand for a class mapped without annotations. The
 * runtime's StateManager reads fields through pcProvideField and writes them through
 * pcReplaceField. The public getters and setters go through static pcGet and pcSet helpers, which
 * tell an attached state manager about each access or change. Identity is an ObjectId wrapping the
 * id field. While no state manager is attached, the accessors touch the fields directly, and the
 * state queries answer false or null.
 */
package org.apache.openjpa.persistence.enhance.identity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

/**
 * Dependent of an Employee1Xml, mapped without annotations, whose identity is the embedded
 * DependentId1Xml. Field indexes follow pcFieldNames: emp 0, id 1.
 */
public class Dependent1Xml implements PersistenceCapable {

    /**
     * Key field, filled by pcCopyKeyFieldsFromObjectId from the value wrapped in an ObjectId.
     */
    DependentId1Xml id;

    Employee1Xml emp;

    /**
     * Zero because there is no persistent superclass, so each switch's local index equals the
     * absolute field index.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * The order of this array fixes the field indexes, so pcFieldTypes and pcFieldFlags must keep
     * the same order and length.
     */
    private static String[] pcFieldNames = new String[] { "emp", "id" };

    private static Class[] pcFieldTypes = new Class[] { Employee1Xml.class, DependentId1Xml.class };

    private static byte[] pcFieldFlags = new byte[] { 10, 10 };

    private static Class pcPCSuperclass = null;

    /**
     * Null while the instance is unmanaged, and every accessor and state query checks it first; it
     * is transient, so it is not serialized.
     */
    protected transient StateManager pcStateManager;

    /**
     * pcIsDetached treats any value here other than null or PersistenceCapable.DESERIALIZED as
     * proof of detachment.
     */
    private transient Object pcDetachedState;

    static {
        // Runs once when the class is initialised and hands the field metadata arrays and a
        // prototype instance to the registry.
        PCRegistry.register(Dependent1Xml.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
                pcPCSuperclass, "Dependent1Xml", new Dependent1Xml());
    }

    public Employee1Xml getEmp() {
        // Goes through pcGetemp so that a managed instance reports the read before the field is
        // returned.
        return pcGetemp(this);
    }

    public void setEmp(Employee1Xml emp) {
        // Goes through pcSetemp; in the managed case that helper does not assign the field itself.
        pcSetemp(this, emp);
    }

    public DependentId1Xml getId() {
        return pcGetid(this);
    }

    public void setId(DependentId1Xml id) {
        pcSetid(this, id);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        emp = null;
        id = null;
    }

    /**
     * Binds the new instance to sm and then fills id from oid, which must be an ObjectId or the
     * cast in pcCopyKeyFieldsFromObjectId fails.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Dependent1Xml result = new Dependent1Xml();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Dependent1Xml result = new Dependent1Xml();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcReplaceField(int index) {
        // Converts the absolute index to a local one: 0 is emp, 1 is id, and a negative or larger
        // value throws IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            // Stores the value the state manager supplies directly, without going through
            // pcSetemp.
            emp = (Employee1Xml) pcStateManager.replaceObjectField(this, index);
            return;
        case 1:
            id = (DependentId1Xml) pcStateManager.replaceObjectField(this, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Replaces fields in array order, so an invalid index stops the loop after the earlier fields
     * have already changed.
     */
    public void pcReplaceFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcReplaceField(indexes[i]);
    }

    /**
     * Hands the current value to the state manager by reading the field directly, so no access is
     * reported.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pcStateManager.providedObjectField(this, index, emp);
            return;
        case 1:
            pcStateManager.providedObjectField(this, index, id);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcProvideField(indexes[i]);
    }

    /**
     * A plain reference copy that does not notify any state manager.
     */
    protected void pcCopyField(Dependent1Xml from, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            emp = from.emp;
            return;
        case 1:
            id = from.id;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object from, int[] indexes) {
        Dependent1Xml other = (Dependent1Xml) from;
        // Both instances must share one state manager, and it must not be null, so two unmanaged
        // instances get IllegalStateException.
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

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // When the instance is already managed, the current state manager chooses and returns the
        // one to keep; only an unmanaged instance takes sm directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Identity is an ObjectId wrapping the embedded id, so key fields are never copied into an
     * oid.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        // Passes the wrapped embedded id to the consumer as field index 1, the id field.
        consumer.storeObjectField(1 + pcInheritedFieldCount, ((ObjectId) oid).getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // Assumes oid is an ObjectId wrapping a DependentId1Xml; any other type fails with
        // ClassCastException.
        id = (DependentId1Xml) ((ObjectId) oid).getId();
    }

    public Object pcNewObjectIdInstance(Object key) {
        throw new IllegalArgumentException("The id type \"class org.apache.openjpa.util.ObjectId\" specified by persistent type \"class org.apache.openjpa.persistence.enhance.identity.Dependent1Xml\" does not have a public class org.apache.openjpa.util.ObjectId(String) or class org.apache.openjpa.util.ObjectId(Class, String) constructor.");
    }

    public Object pcNewObjectIdInstance() {
        // Wraps the id field, read directly without an access check, together with this class.
        return new ObjectId(Dependent1Xml.class, id);
    }

    static final Employee1Xml pcGetemp(Dependent1Xml inst) {
        if (inst.pcStateManager == null)
            return inst.emp;
        // Reports the read so the state manager can load the field before the value is returned.
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.emp;
    }

    static final void pcSetemp(Dependent1Xml inst, Employee1Xml val) {
        if (inst.pcStateManager == null) {
            inst.emp = val;
            return;
        }
        // Passes the old and the new value to the state manager; this method does not assign the
        // field in the managed case.
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.emp, val, 0);
    }

    static final DependentId1Xml pcGetid(Dependent1Xml inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.id;
    }

    static final void pcSetid(Dependent1Xml inst, DependentId1Xml val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.id, val, 0);
    }

    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        // When unmanaged, any stored detached state other than the DESERIALIZED marker means
        // detached.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // pcisDetachedStateDefinitive always returns false, so an unmanaged instance whose
        // detached state is null or DESERIALIZED yields null.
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
