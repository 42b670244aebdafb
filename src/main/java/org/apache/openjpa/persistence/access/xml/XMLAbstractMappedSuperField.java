/*
 * Holds an int id and a String name for an abstract persistent type and implements the
 * PersistenceCapable contract, so that a StateManager can track and move that state. With no
 * manager attached, the public getters and setters go through static helpers that read and write
 * the fields directly. Once pcReplaceStateManager attaches a manager, each read first reports the
 * access, and each write goes to the manager with the old and new value instead of being stored.
 * The manager moves values by absolute field index through pcReplaceField and pcProvideField,
 * where the index minus pcInheritedFieldCount selects id (0) or name (1).
 */
package org.apache.openjpa.persistence.access.xml;

import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.UserException;

/**
 * Abstract mapped superclass whose persistent state is accessed through
 * fields.
 */
public abstract class XMLAbstractMappedSuperField
        implements PersistenceCapable {

    /**
     * Field index 0 and the only key field; pcIsDetached also treats a non-zero value as a sign of
     * detachment.
     */
    private int id;
    private String name;

    public XMLAbstractMappedSuperField() {
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public String getName() {
        return pcGetname(this);
    }

    public abstract Date getCreateDate();

    public abstract void setCreateDate(Date d);

    public boolean equals(Object o) {
        if (o instanceof XMLAbstractMappedSuperField) {
            XMLAbstractMappedSuperField ps = (XMLAbstractMappedSuperField) o;
            // Both sides are read through the intercepting accessors, so with a manager attached
            // each comparison reports field access; matching id and name make any two instances of
            // this type equal.
            return pcGetid(this) == ps.getId()
                    && pcGetname(this).equals(ps.getName());
        }
        return false;
    }

    // Persistence state maintained by the enhancement contract.
    protected transient StateManager pcStateManager;
    /**
     * Only read and written through pcGetDetachedState and pcSetDetachedState, and consulted by
     * pcIsDetached when no manager is attached; being transient, Java serialization skips it.
     */
    private transient Object pcDetachedState;
    private static Class pcPCSuperclass = null;
    /**
     * There is no persistent superclass and no inherited fields, so every absolute index equals
     * the local index.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * These parallel arrays list the managed fields in the same order as the switch cases below:
     * id, then name.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[]{"id",
        "name"};
    private static Class[] pcFieldTypes = new Class[]{java.lang.Integer.TYPE,
        java.lang.String.class};
    private static byte[] pcFieldFlags = new byte[]{(byte) 26, (byte) 26,};

    static {
        // Runs once when the class loads and passes null for the instance argument.
        PCRegistry.register(XMLAbstractMappedSuperField.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "XMLAbstractMappedSuperField", (PersistenceCapable) null);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        // Resets both fields to Java defaults, id 0 and name null, without notifying any manager.
        id = 0;
        name = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear) {
        // The class is abstract, so no instance can be built here; both overloads always throw
        // UserException.
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcReplaceField(int index) {
        // Example: with pcInheritedFieldCount 0, index 1 gives i 1 and replaces name, while index
        // -1 or 2 throws IllegalArgumentException; pcStateManager is dereferenced unchecked, so it
        // must be set.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                id = pcStateManager.replaceIntField(this, index);
                return;
            case 1:
                name = (java.lang.String) pcStateManager.replaceStringField(
                        this, index);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        int i = 0;
        // Fields are replaced in array order; the first bad index throws, and fields earlier in
        // the array stay replaced.
        while (i < fields.length) {
            pcReplaceField(fields[i]);
            i++;
        }
    }

    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                // Hands the raw field value to the manager, without the access report the getters
                // send.
                pcStateManager.providedIntField(this, index, id);
                return;
            case 1:
                pcStateManager.providedStringField(this, index, name);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        int i = 0;
        while (i < fields.length) {
            pcProvideField(fields[i]);
            i++;
        }
    }

    protected void pcCopyField(XMLAbstractMappedSuperField pcForInstance,
            int i) {
        // Copies the raw field from another instance and bypasses the manager; the index rules
        // match pcReplaceField.
        i -= pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                id = pcForInstance.id;
                return;
            case 1:
                name = pcForInstance.name;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object pcForInstance, int[] fields) {
        XMLAbstractMappedSuperField pcInstance = (XMLAbstractMappedSuperField) pcForInstance;
        // The identity check runs first, so two unmanaged instances pass it and then fail with
        // IllegalStateException, while instances under different managers fail here.
        if (pcInstance.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(pcInstance, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.
                getGenericContext();
    }

    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        // Each status query answers false, or null, while no manager is attached.
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // The helper's dirty check runs on the manager before the flag is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.
                isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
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
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (pcStateManager != null) {
            // An existing manager picks its replacement, and its return value becomes the new
            // manager; only an unmanaged instance takes sm directly.
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // Both overloads always throw InternalException; an id is built from the field by
        // pcNewObjectIdInstance instead.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(
            FieldConsumer consumer, Object oid) {
        // Any oid that is not an IntId throws ClassCastException; the id goes to the consumer at
        // absolute index 0, not into the field.
        IntId o = (IntId) oid;
        consumer.storeIntField(0 + pcInheritedFieldCount, (o).getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        // Writes the key straight into the field and skips the manager.
        id = (o).getId();
    }

    public Class pcGetIDOwningClass() {
        return XMLAbstractMappedSuperField.class;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // Casts oid to String, so any other type throws ClassCastException, and pairs it with this
        // class in a new IntId.
        return new IntId(pcGetIDOwningClass(), (java.lang.String) oid);
    }

    public Object pcNewObjectIdInstance() {
        // Example: with id 7 this returns an IntId for this class holding 7; the raw field is read
        // without an access report.
        return new IntId(pcGetIDOwningClass(), id);
    }

    private static final int pcGetid(XMLAbstractMappedSuperField inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        // A managed read reports access at index 0 before the raw field is returned.
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.id;
    }

    private static final void pcSetid(XMLAbstractMappedSuperField inst,
            int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // A managed write does not assign the field here; the manager receives the old and new
        // value, and any change must come from it.
        inst.pcStateManager.settingIntField(inst,
                pcInheritedFieldCount + 0, inst.id, val, 0);
    }

    private static final java.lang.String pcGetname(XMLAbstractMappedSuperField inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.name;
    }

    private static final void pcSetname(XMLAbstractMappedSuperField inst,
            java.lang.String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst,
                pcInheritedFieldCount + 1, inst.name, val, 0);
    }

    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE: Boolean.FALSE;
        }
        // With no manager, a detached state other than DESERIALIZED, or else a non-zero id,
        // answers TRUE; otherwise the result is null, not FALSE, because
        // pcisDetachedStateDefinitive always returns false. Example: id 0 and no detached state
        // give null.
        if (pcGetDetachedState() != null &&
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (id != 0) {
            return Boolean.TRUE;
        }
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
