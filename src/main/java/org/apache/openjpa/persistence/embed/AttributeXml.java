/*
 * AttributeXml holds a name and value string pair that the OpenJPA runtime manages by field index
 * through an optional StateManager; it has no persistent superclass, so its indices start at 0.
 * Its public getters and setters delegate to private static helpers, which touch the field
 * directly when unmanaged and otherwise notify the manager. State queries return false or null
 * when no manager is attached. The key-copy methods have empty bodies and both
 * pcNewObjectIdInstance forms return null, while detachment is tracked through pcDetachedState.
 */
package org.apache.openjpa.persistence.embed;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

public class AttributeXml implements PersistenceCapable {
    /*
     * Class attributes.
     */
    private String name;
    private String value;

    /**
     * Each public accessor passes this to a static helper, so the managed and unmanaged paths live
     * in one place.
     */
    public String getName() {
        return pcGetname(this);
    }

    public void setName(String id) {
        pcSetname(this, id);
    }

    public String getValue() {
        return pcGetvalue(this);
    }

    public void setValue(String value) {
        pcSetvalue(this, value);
    }

    /**
     * Zero because there is no persistent superclass, so relative and absolute indices coincide:
     * name is 0 and value is 1.
     */
    private static int pcInheritedFieldCount = 0;

    private static String[] pcFieldNames = { "name", "value" };

    private static Class[] pcFieldTypes = { String.class, String.class, };

    private static byte[] pcFieldFlags = { 26, 26 };

    private static Class pcPCSuperclass = null;

    /**
     * null means unmanaged; the accessors and state queries test for it, while the replace and
     * provide methods assume a manager is attached and would throw NullPointerException without
     * one.
     */
    protected transient StateManager pcStateManager;

    static {
        // Runs after the static arrays are assigned and registers no alias, unlike Address and
        // BaseEntity.
        PCRegistry.register(AttributeXml.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, null, new AttributeXml());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.name = null;
        this.value = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
            Object pcCopy, boolean pcClearFields) {
        final AttributeXml result = new AttributeXml();

        if (pcClearFields)
            result.pcClearFields();

        result.pcStateManager = pcStateManager;
        // pcCopyKeyFieldsFromObjectId has an empty body here, so pcCopy has no effect on the new
        // instance.
        result.pcCopyKeyFieldsFromObjectId(pcCopy);

        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
            boolean pcClearFields) {
        final AttributeXml result = new AttributeXml();

        if (pcClearFields)
            result.pcClearFields();

        result.pcStateManager = pcStateManager;

        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Two fields, with no superclass count to add.
        return 2;
    }

    @Override
    public void pcReplaceField(int pcFieldIndex) {
        // Example: index 1 sets value from replaceStringField; index 2 or -1 matches no case and
        // throws IllegalArgumentException.
        switch (pcFieldIndex - AttributeXml.pcInheritedFieldCount) {
        case 0:
            this.name = (String) this.pcStateManager.replaceStringField(this,
                    pcFieldIndex);

            return;
        case 1:
            this.value = (String) this.pcStateManager.replaceStringField(this,
                    pcFieldIndex);

            return;

        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] pcFields) {
        // Indices are processed in order; an invalid one throws after earlier fields were
        // replaced.
        for (int pcCtr = 0; pcCtr < pcFields.length; pcCtr++)
            pcReplaceField(pcFields[pcCtr]);
    }

    @Override
    public void pcProvideField(int pcFieldIndex) {
        // Hands the current value to the manager, using the same mapping and exception as
        // pcReplaceField.
        switch (pcFieldIndex - AttributeXml.pcInheritedFieldCount) {
        case 0:
            this.pcStateManager.providedStringField(this, pcFieldIndex,
                    this.name);

            return;
        case 1:
            this.pcStateManager.providedStringField(this, pcFieldIndex,
                    this.value);

            return;

        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] pcFields) {
        for (int pcCtr = 0; pcCtr < pcFields.length; pcCtr++)
            pcProvideField(pcFields[pcCtr]);
    }

    /**
     * Copies the raw value from another instance, bypassing both managers.
     */
    protected void pcCopyField(AttributeXml pcObject, int pcFieldIndex) {
        switch (pcFieldIndex - AttributeXml.pcInheritedFieldCount) {
        case 0:
            this.name = pcObject.name;

            return;
        case 1:
            this.value = pcObject.value;

            return;

        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object pcObject, int[] pcFields) {
        final AttributeXml pcOther = (AttributeXml) pcObject;

        // Instances under different managers fail here; two unmanaged instances pass and then fail
        // the null check with IllegalStateException.
        if (pcOther.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();

        if (this.pcStateManager == null)
            throw new IllegalStateException();

        for (int pcCtr = 0; pcCtr < pcFields.length; pcCtr++)
            pcCopyField(pcOther, pcFields[pcCtr]);
    }

    @Override
    public Object pcGetGenericContext() {
        // These queries return the manager's answer, or null or false when unmanaged.
        return (this.pcStateManager == null) ? null : this.pcStateManager
                .getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null : this.pcStateManager
                .fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;

        final StateManager sm = this.pcStateManager;
        // isDirty is read only after the helper has been given the manager.
        RedefinitionHelper.dirtyCheck(sm);

        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.serializing();
    }

    /*
     * Takes the String name of the field for which the change is required
     * and marks this instance dirty if a state manager is attached.
     */
    public void pcDirty(String fieldName) {
        // Unmanaged instances ignore the call, and fieldName is passed on as given.
        if (this.pcStateManager == null)
            return;

        this.pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        return (this.pcStateManager == null) ? null : this.pcStateManager
                .getVersion();
    }

    @Override
    public void pcReplaceStateManager(StateManager pcStateManager)
            throws SecurityException {
        // An attached manager decides, through replaceStateManager, what the new one becomes, so
        // the argument may not be stored as is; only an unmanaged instance takes it directly.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(
                    pcStateManager);
        else
            this.pcStateManager = pcStateManager;
    }

    /**
     * The four key-copy methods have empty bodies, so any oid, including null, is accepted with no
     * effect.
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier pcSupplier, Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer pcConsumer,
            Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    /**
     * Both forms return null, so no object id is produced for this class.
     */
    @Override
    public Object pcNewObjectIdInstance() {
        return null;
    }

    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    private final static String pcGetname(final AttributeXml pcInstance) {
        if (pcInstance.pcStateManager == null) {
            return pcInstance.name;
        }

        // Access at absolute index 0 is reported before the raw read.
        pcInstance.pcStateManager.accessingField(AttributeXml.pcInheritedFieldCount + 0);
        return pcInstance.name;
    }

    private final static void pcSetname(final AttributeXml pcInstance, final String pcNew) {
        if (pcInstance.pcStateManager == null) {
            pcInstance.name = pcNew;

            return;
        }

        // The field is not assigned here; the manager receives the old and the new value.
        pcInstance.pcStateManager.settingStringField(pcInstance, AttributeXml.pcInheritedFieldCount + 0,
                pcInstance.name, pcNew, 0);
    }

    private final static String pcGetvalue(final AttributeXml pcInstance) {
        if (pcInstance.pcStateManager == null) {
            return pcInstance.value;
        }

        pcInstance.pcStateManager.accessingField(AttributeXml.pcInheritedFieldCount + 1);
        return pcInstance.value;
    }

    private final static void pcSetvalue(final AttributeXml pcInstance, final String pcNew) {
        if (pcInstance.pcStateManager == null) {
            pcInstance.value = pcNew;

            return;
        }

        pcInstance.pcStateManager.settingStringField(pcInstance, AttributeXml.pcInheritedFieldCount + 1,
                pcInstance.value, pcNew, 0);
    }

    //--------Addition for detached state --------------------------
    private transient Object pcDetachedState;

    @Override
    public Boolean pcIsDetached() {
        // The manager's answer wins. Unmanaged, stored detached state other than the DESERIALIZED
        // marker means TRUE; otherwise, because pcisDetachedStateDefinitive returns false, the
        // result is null rather than FALSE.
        if (this.pcStateManager != null) {
            return this.pcStateManager.isDetached() ? Boolean.TRUE
                    : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (pcisDetachedStateDefinitive()) {
            return Boolean.FALSE;        
        }
        return null;
    }

    /**
     * Returning false keeps pcIsDetached from answering FALSE for an unmanaged instance.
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
        // Stored as given, including null or the DESERIALIZED marker, which pcIsDetached treats as
        // not detached.
        pcDetachedState = state;
    }
}
