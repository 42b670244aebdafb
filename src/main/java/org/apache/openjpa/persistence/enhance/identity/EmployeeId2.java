package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class EmployeeId2 implements PersistenceCapable {
    String firstName;

    String lastName;

    public EmployeeId2() {
    }

    public EmployeeId2(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public void setFirstName(String firstName) {
        pcSetfirstName(this, firstName);
    }

    public String getFirstName() {
        return pcGetfirstName(this);
    }

    public void setLastName(String lastName) {
        pcSetlastName(this, lastName);
    }

    public String getLastName() {
        return pcGetlastName(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (!(o instanceof EmployeeId2))
            return false;
        EmployeeId2 eid = (EmployeeId2) o;
        String otherFirstName = eid.getFirstName();
        String otherLastName = eid.getLastName();
        if (pcGetfirstName(this) != null && !pcGetfirstName(this).equals(otherFirstName))
            return false;
        if (pcGetfirstName(this) == null && otherFirstName != null)
            return false;
        if (pcGetlastName(this) != null && !pcGetlastName(this).equals(otherLastName))
            return false;
        if (pcGetlastName(this) == null && otherLastName != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int ret = 0;
        String first = pcGetfirstName(this);
        String last = pcGetlastName(this);
        ret = ret * 31 + (first == null ? 0 : first.hashCode());
        ret = ret * 31 + (last == null ? 0 : last.hashCode());
        return ret;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        firstName = null;
        lastName = null;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clearFields) {
        EmployeeId2 id = new EmployeeId2();
        if (clearFields) {
            id.pcClearFields();
        }
        id.pcStateManager = pcStateManager;
        id.pcCopyKeyFieldsFromObjectId(oid);
        return id;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clearFields) {
        EmployeeId2 id = new EmployeeId2();
        if (clearFields) {
            id.pcClearFields();
        }
        id.pcStateManager = pcStateManager;
        return id;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    protected transient StateManager pcStateManager;

    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames = { "firstName", "lastName" };
    private static Class[] pcFieldTypes = { String.class, String.class };

    private static byte[] pcFieldFlags = { 26, 26 };
    private static Class pcPCSuperclass = null;

    static {
        PCRegistry.register(org.apache.openjpa.persistence.enhance.identity.EmployeeId2.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new org.apache.openjpa.persistence.enhance.identity.EmployeeId2());
    }

    /**
     * @generated
     */
    public void pcReplaceField(int pcFieldIndex) {
        {
            int i = pcFieldIndex - pcInheritedFieldCount;
            if (i < 0)
                throw new IllegalArgumentException();
            switch (pcFieldIndex - pcInheritedFieldCount) {
            case 0:
                this.firstName = (String) pcStateManager.replaceStringField(this, pcFieldIndex);
                return;
            case 1:
                this.lastName = (String) pcStateManager.replaceStringField(this, pcFieldIndex);
                return;
            default:
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * @generated
     */
    public void pcReplaceFields(int[] pcFieldNumbers) {
        for (int i = 0; i < pcFieldNumbers.length; i++)
            pcReplaceField(pcFieldNumbers[i]);
    }

    /**
     * @generated
     */
    public void pcProvideField(int pcFieldIndex) {
        {
            int i = pcFieldIndex - pcInheritedFieldCount;
            if (i < 0)
                throw new IllegalArgumentException();
            switch (pcFieldIndex - pcInheritedFieldCount) {
            case 0:
                pcStateManager.providedStringField(this, pcFieldIndex, this.firstName);
                return;
            case 1:
                pcStateManager.providedStringField(this, pcFieldIndex, this.lastName);
                return;
            default:
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * @generated
     */
    public void pcProvideFields(int[] pcFieldNumbers) {
        for (int i = 0; i < pcFieldNumbers.length; i++)
            pcProvideField(pcFieldNumbers[i]);
    }

    /**
     * @generated
     */
    protected void pcCopyField(EmployeeId2 objectId, int pcFieldIndex) {
        {
            int i = pcFieldIndex - pcInheritedFieldCount;
            if (i < 0)
                throw new IllegalArgumentException();
            switch (i) {
            case 0:
                this.firstName = objectId.firstName;
                return;
            case 1:
                this.lastName = objectId.lastName;
                return;
            default:
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * @generated
     */
    public void pcCopyFields(Object pcObject, int[] pcFieldNumbers) {
        EmployeeId2 objectId = (EmployeeId2) pcObject;
        if (objectId.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < pcFieldNumbers.length; i++)
            pcCopyField(objectId, pcFieldNumbers[i]);
    }

    /**
     * Hourglass Interrogation methods.
     * @generated
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        StateManager sm = pcStateManager;
        if (sm == null)
            return false;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    static final String pcGetfirstName(org.apache.openjpa.persistence.enhance.identity.EmployeeId2 objectRef) {
        if (objectRef.pcStateManager == null)
            return objectRef.firstName;
        int i = 0 + pcInheritedFieldCount;
        objectRef.pcStateManager.accessingField(i);
        return objectRef.firstName;
    }

    static final void pcSetfirstName(org.apache.openjpa.persistence.enhance.identity.EmployeeId2 objectRef,
            String pcVal) {
        if (objectRef.pcStateManager == null) {
            objectRef.firstName = pcVal;
            return;
        }
        objectRef.pcStateManager.settingStringField(objectRef, pcInheritedFieldCount + 0, objectRef.firstName, pcVal, 0);
    }

    static final String pcGetlastName(org.apache.openjpa.persistence.enhance.identity.EmployeeId2 objectRef) {
        if (objectRef.pcStateManager == null)
            return objectRef.lastName;
        int i = 1 + pcInheritedFieldCount;
        objectRef.pcStateManager.accessingField(i);
        return objectRef.lastName;
    }

    static final void pcSetlastName(org.apache.openjpa.persistence.enhance.identity.EmployeeId2 objectRef, String pcVal) {
        if (objectRef.pcStateManager == null) {
            objectRef.lastName = pcVal;
            return;
        }
        objectRef.pcStateManager.settingStringField(objectRef, pcInheritedFieldCount + 1, objectRef.lastName, pcVal, 0);
    }

    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object data) {
        pcDetachedState = data;
    }
}
