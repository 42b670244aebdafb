/*
 * Acts as a root persistent entity with fields intA and stringA, and implements the
 * PersistenceCapable contract itself rather than inheriting it. It holds the transient
 * pcStateManager, and every state query (dirty, new, persistent, deleted, transactional, version,
 * object id, context) goes to that manager, falling back to null or false when none is attached.
 * Field access follows the same pattern as its subclasses. The static helpers notify the manager
 * on reads and writes, and the replace, provide and copy methods translate absolute indexes
 * starting at 0, since nothing is inherited. Detachment is tracked in pcDetachedState, which
 * pcIsDetached consults only when no manager is attached.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class HorizInterFlatA implements HorizInterA, PersistenceCapable {
    private String stringA;

    /**
     * Primitive int field
     */
    private int intA;

    /**
     * Never assigned, so it keeps the default 0. intA is absolute index 0 and stringA index 1.
     */
    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames = {"intA", "stringA"};
    private static Class[] pcFieldTypes = {int.class, String.class};
    private static byte[] pcFieldFlags = {26, 26};
    /**
     * Left null and passed to PCRegistry that way, because this class has no persistent
     * superclass.
     */
    private static Class pcPCSuperclass;
    /**
     * Marked transient, so Java serialization never writes the manager and a deserialized copy
     * starts unmanaged.
     */
    protected transient StateManager pcStateManager;

    static {
        // Registers the metadata and a prototype instance once, when the class loads. The arrays
        // above are already set by their initializers at this point.
        PCRegistry.register(HorizInterFlatA.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "HorizInterFlatA", new HorizInterFlatA());
    }

    public void setStringA(String stringA) {
        this.pcSetstringA(this, stringA);
    }

    public String getStringA() {
        return (String) this.pcGetstringA(this);
    }

    public void setIntA(int intA) {
        this.pcSetintA(this, intA);
    }

    public int getIntA() {
        return (int) this.pcGetintA(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.intA = 0;
        this.stringA = null;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
        HorizInterFlatA result = new HorizInterFlatA();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        HorizInterFlatA result = new HorizInterFlatA();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }

    /** Generated Code */
    protected static int pcGetManagedFieldCount() {
        // Returns 2 rather than adding a superclass count. Subclasses build their offsets from
        // this value.
        return 2;
    }

    public void pcReplaceField(int index) {
        // Because the offset is 0, a negative slot can only come from a negative index, which is
        // rejected here rather than delegated.
        int i = index - pcInheritedFieldCount;
        // There are no inherited fields, so lower indices are invalid.
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.intA = this.pcStateManager.replaceIntField(this, index);
                return;
            case 1:
                this.stringA = (String) this.pcStateManager.replaceStringField(this, index);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        // There are no inherited fields, so lower indices are invalid.
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.pcStateManager.providedIntField(this, index, this.intA);
                return;
            case 1:
                this.pcStateManager.providedStringField(this, index, this.stringA);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /**
     * Copies raw field values from fromObject without notifying any state manager. Index checks
     * match pcReplaceField.
     */
    protected void pcCopyField(HorizInterFlatA fromObject, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.intA = fromObject.intA;
                return;
            case 1:
                this.stringA = fromObject.stringA;
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObject, int[] indices) {
        // Requires a HorizInterFlatA, the same manager on both instances and a non-null manager.
        // The mismatch check runs first.
        HorizInterFlatA other = (HorizInterFlatA) fromObject;
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(other, indices[i]);
    }

    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }

        return pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }

        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }

        // Calls RedefinitionHelper.dirtyCheck before asking isDirty, so the manager's answer comes
        // after that check rather than from its state alone.
        RedefinitionHelper.dirtyCheck(pcStateManager);

        return pcStateManager.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.isTransactional();
    }

    /**
     * Returns false when unmanaged. Subclass writeObject hooks use the result to decide whether to
     * clear the detached state after writing.
     */
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.serializing();
    }

    /**
     * Does nothing without a manager. Otherwise it passes the field name through unchanged.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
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
     * A manager that is already attached chooses the replacement through replaceStateManager, and
     * its return value is stored. Only a first attachment assigns sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
                                          Object oid) {

    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {

    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
                                            Object oid) {

    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {

    }

    @Override
    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * Reads intA directly when unmanaged. Otherwise it reports absolute index 0 to the manager
     * first.
     */
    private static final int pcGetintA(HorizInterFlatA instance) {
        if (instance.pcStateManager == null)
            return instance.intA;
        int field = HorizInterFlatA.pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(field);
        return instance.intA;
    }

    private static final void pcSetintA(HorizInterFlatA instance, int val) {
        if (instance.pcStateManager == null) {
            instance.intA = val;
            return;
        }
        int field = HorizInterFlatA.pcInheritedFieldCount + 0;
        instance.pcStateManager.settingIntField(instance, field, instance.intA, val, 0);
    }

    private static final String pcGetstringA(HorizInterFlatA instance) {
        if (instance.pcStateManager == null)
            return instance.stringA;
        int field = HorizInterFlatA.pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(field);
        return instance.stringA;
    }

    private static final void pcSetstringA(HorizInterFlatA instance, String val) {
        if (instance.pcStateManager == null) {
            instance.stringA = val;
            return;
        }
        int field = HorizInterFlatA.pcInheritedFieldCount + 1;
        // The managed path passes the old and new values to the manager and never writes stringA
        // here.
        instance.pcStateManager.settingStringField(instance, field, instance.stringA, val, 0);
    }

    /** Generated Code End */


    /**
     * Used for tracking the state of an instance when detached.
     * This is a non-persistent, non-transactional field.
     */
    private transient Object pcDetachedState;

    /**
     * If this instance is detached, this method returns true
     * else returns false
     *
     * @return <code>Boolean</code>
     */
    @Override
    public Boolean pcIsDetached() {
        // A live state manager decides, and pcDetachedState is then ignored. Without one, null or
        // the DESERIALIZED marker counts as not detached, and any other stored object counts as
        // detached.
        if (pcStateManager != null) {
            // with a state manager present, ask it
            return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
        }

        // if detached state is null or this is a deserialized instance
        // having no detached state return false
        return (((pcGetDetachedState() == null)
            || (pcGetDetachedState() == DESERIALIZED))) ? Boolean.FALSE : Boolean.TRUE;
    }

    /**
     * Returns the detached state of this instance.
     *
     * @return <code>java.lang.Object</code>
     */
    @Override
    public Object pcGetDetachedState() {
        // Returns the raw marker, which may be null, DESERIALIZED or a detached-state object.
        return pcDetachedState;
    }

    /**
     * Sets the detached state of this instance.
     *
     * @param object the new detached state
     */
    @Override
    public void pcSetDetachedState(Object object) {
        // Overwrites without checks. A null argument makes an unmanaged instance report not
        // detached.
        pcDetachedState = object;
    }
}
