/*
 * Holds the same id and name state as the field-access class but runs the PersistenceCapable
 * contract through property methods. The public getId, setId, getName and setName are the
 * intercepting accessors: unmanaged, they go straight to the field, and managed, they report reads
 * and pass writes to the StateManager. The protected pcget and pcset pairs touch the fields with
 * no manager call. Replace, provide, copy, clear and key copying use these pairs, so those paths
 * never reach the manager's access or setting hooks.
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
 * JavaBean properties.
 */
public abstract class XMLAbstractMappedSuperProperty
        implements PersistenceCapable {

    public abstract Date getCreateDate();

    public abstract void setCreateDate(Date d);

    public boolean equals(Object o) {
        if (o instanceof XMLAbstractMappedSuperProperty) {
            XMLAbstractMappedSuperProperty ps =
                    (XMLAbstractMappedSuperProperty) o;
            // The intercepting getters are used, so a managed instance reports access to both
            // fields; Objects.equals lets two null names compare equal.
            return getId() == ps.getId()
                    && java.util.Objects.equals(getName(), ps.getName());
        }
        return false;
    }

    // Persistence state maintained by the enhancement contract.
    protected transient StateManager pcStateManager;
    /**
     * Only read and written through pcGetDetachedState and pcSetDetachedState, and consulted by
     * pcIsDetached with no manager; being transient, Java serialization skips it.
     */
    private transient Object pcDetachedState;
    /**
     * Field index 0 and the only key field; a non-zero value also makes pcIsDetached answer TRUE.
     */
    private int id;
    private String name;
    private static Class pcPCSuperclass = null;
    /**
     * With no persistent superclass, absolute and local field indexes coincide.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * These parallel arrays list the managed fields in switch-case order: id, then name.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[]{"id",
        "name"};
    private static Class[] pcFieldTypes = new Class[]{java.lang.Integer.TYPE,
        java.lang.String.class};
    private static byte[] pcFieldFlags = new byte[]{(byte) 26, (byte) 26,};

    static {
        // Runs once when the class loads and passes null for the instance argument.
        PCRegistry.register(XMLAbstractMappedSuperProperty.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "XMLAbstractMappedSuperProperty", (PersistenceCapable) null);
    }

    /**
     * These raw accessors never call the manager, unlike the public getters and setters further
     * down.
     */
    protected void pcsetId(int val) {
        id =     val;
    }

    protected int pcgetId() {
        return id;
    }

    protected void pcsetName(java.lang.String val) {
        name = val;
    }

    protected java.lang.String pcgetName() {
        return name;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        // Resets through the raw setters to id 0 and name null, so no manager is notified.
        pcsetId(0);
        pcsetName(null);
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear) {
        // The class is abstract, so both overloads always throw UserException.
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcReplaceField(int index) {
        // Example: index 0 gives i 0 and sets id from the manager, while index 2 or -1 throws
        // IllegalArgumentException; pcStateManager must be non-null.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                pcsetId(pcStateManager.replaceIntField(this, index));
                return;
            case 1:
                pcsetName((java.lang.String) pcStateManager.replaceStringField(
                        this, index));
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        int i = 0;
        // Fields are replaced in array order; a bad index throws after the fields before it were
        // already replaced.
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
                // Reads through pcgetId, so providing a value sends no access report.
                pcStateManager.providedIntField(this, index, pcgetId());
                return;
            case 1:
                pcStateManager.providedStringField(this, index, pcgetName());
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

    protected void pcCopyField(XMLAbstractMappedSuperProperty pcForInstance,
            int i) {
        i -= pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                // Uses the other instance's raw getter and this instance's raw setter, so neither
                // side notifies a manager.
                pcsetId(pcForInstance.pcgetId());
                return;
            case 1:
                pcsetName(pcForInstance.pcgetName());
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object pcForInstance, int[] fields) {
        XMLAbstractMappedSuperProperty pcInstance = (XMLAbstractMappedSuperProperty) pcForInstance;
        // Checked before the null test, so two unmanaged instances reach the IllegalStateException
        // below.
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
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // The helper's dirty check runs on the manager before isDirty is read.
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
            // The current manager picks its replacement; only an unmanaged instance takes sm
            // directly.
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // Both overloads always throw InternalException.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(
            FieldConsumer consumer, Object oid) {
        // A non-IntId oid throws ClassCastException; the id is stored through the consumer at
        // absolute index 0.
        IntId o = (IntId) oid;
        consumer.storeIntField(0 + pcInheritedFieldCount, (o).getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        // Sets the key through the raw setter, bypassing the manager.
        pcsetId((o).getId());
    }

    public Class pcGetIDOwningClass() {
        return XMLAbstractMappedSuperProperty.class;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // A non-String oid throws ClassCastException.
        return new IntId(pcGetIDOwningClass(), (java.lang.String) oid);
    }

    public Object pcNewObjectIdInstance() {
        // Example: id 7 yields an IntId for this class holding 7.
        return new IntId(pcGetIDOwningClass(), pcgetId());
    }

    public int getId() {
        if (pcStateManager == null) {
            return pcgetId();
        }
        // A managed read reports access at index 0 and then returns the raw value.
        pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return pcgetId();
    }

    public void setId(int val) {
        if (pcStateManager == null) {
            pcsetId(val);
            return;
        }
        // The field is not assigned here; the manager gets the old and new value, and any change
        // must come through it.
        pcStateManager.settingIntField(this, pcInheritedFieldCount + 0,
                pcgetId(), val, 0);
    }

    public java.lang.String getName() {
        if (pcStateManager == null) {
            return pcgetName();
        }
        pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return pcgetName();
    }

    public void setName(java.lang.String val) {
        if (pcStateManager == null) {
            pcsetName(val);
            return;
        }
        pcStateManager.settingStringField(this, pcInheritedFieldCount + 1,
                pcgetName(), val, 0);
    }

    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE: Boolean.FALSE;
        }
        // With no manager, a detached state other than DESERIALIZED, or a non-zero id, answers
        // TRUE. Example: id 0 and no detached state give null, because pcisDetachedStateDefinitive
        // always returns false.
        if (pcGetDetachedState() != null &&
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (pcgetId() != 0) {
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
