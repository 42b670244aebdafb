package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.Embeddable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class EmployeeId5 implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    String firstName;

    String lastName;

    public EmployeeId5() {
    }

    public EmployeeId5(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    // included in OpenJPA enhanced class
    public void setFirstName(String firstName) {
        pcSetfirstName(this, firstName);
    }

    // included in OpenJPA enhanced class
    public void setLastName(String lastName) {
        pcSetlastName(this, lastName);
    }

    // included in OpenJPA enhanced class
    public String getFirstName() {
        return pcGetfirstName(this);
    }

    // included in OpenJPA enhanced class
    public String getLastName() {
        return pcGetlastName(this);
    }

    // included in OpenJPA enhanced class
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EmployeeId5)) {
            return false;
        }

        EmployeeId5 other2 = (EmployeeId5) other;
        if (pcGetfirstName(this).equals(pcGetfirstName(other2))
                && pcGetlastName(this).equals(pcGetlastName(other2))) {
            return true;
        } else {
            return false;
        }

    }

    // included in OpenJPA enhanced class
    @Override
    public int hashCode() {
        int ret = 0;
        ret += pcGetfirstName(this).hashCode();
        ret = 31 * ret + pcGetlastName(this).hashCode();
        return ret;
    }

    /*******************************************************************************************************************
     * the following OpenJPA enhanced code lets OpenJPA manage this class
     * as a persistence capable embeddable
     *
     */

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        firstName = null;
        lastName = null;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clearFields) {
        EmployeeId5 id = new EmployeeId5();
        if (clearFields)
            id.pcClearFields();
        id.pcStateManager = pcStateManager;
        id.pcCopyKeyFieldsFromObjectId(oid);
        return id;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clearFields) {
        EmployeeId5 id = new EmployeeId5();
        if (clearFields)
            id.pcClearFields();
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
        PCRegistry.register(org.apache.openjpa.persistence.enhance.identity.EmployeeId5.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new org.apache.openjpa.persistence.enhance.identity.EmployeeId5());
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
    protected void pcCopyField(EmployeeId5 objectId, int pcFieldIndex) {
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
        EmployeeId5 objectId = (EmployeeId5) pcObject;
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

    static final String pcGetfirstName(org.apache.openjpa.persistence.enhance.identity.EmployeeId5 objectRef) {
        if (objectRef.pcStateManager == null)
            return objectRef.firstName;
        int i = 0 + pcInheritedFieldCount;
        objectRef.pcStateManager.accessingField(i);
        return objectRef.firstName;
    }

    static final void pcSetfirstName(org.apache.openjpa.persistence.enhance.identity.EmployeeId5 objectRef,
            String pcVal) {
        if (objectRef.pcStateManager == null) {
            objectRef.firstName = pcVal;
            return;
        }
        objectRef.pcStateManager.settingStringField(objectRef, pcInheritedFieldCount + 0, objectRef.firstName, pcVal, 0);
    }

    static final String pcGetlastName(org.apache.openjpa.persistence.enhance.identity.EmployeeId5 objectRef) {
        if (objectRef.pcStateManager == null)
            return objectRef.lastName;
        int i = 1 + pcInheritedFieldCount;
        objectRef.pcStateManager.accessingField(i);
        return objectRef.lastName;
    }

    static final void pcSetlastName(org.apache.openjpa.persistence.enhance.identity.EmployeeId5 objectRef, String pcVal) {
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
        if (pcGetDetachedState() == null)
            return Boolean.FALSE;
        return null;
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

    /**
     * the following methods support Java serialization of this
     * persistence capable class.
     */

    private void writeObject(ObjectOutputStream oos) throws IOException {
        boolean serializing = pcSerializing();
        oos.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }
}
