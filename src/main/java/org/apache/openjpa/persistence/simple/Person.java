/*
 * Implements OpenJPA's PersistenceCapable contract for a person entity mapped to table
 * PERSON_SIMPLE, with an int key and two name strings. The @Id sits on the getter, so the public
 * getters and setters are the persistent properties. The protected pcget/pcset pairs read and
 * write the raw fields, and all internal paths use them. Public accessors notify an attached
 * StateManager by field index, or fall back to those raw methods when none is attached. Field
 * metadata is registered with PCRegistry at class load, and identities are IntId values built from
 * and copied into id.
 */
package org.apache.openjpa.persistence.simple;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
@SuppressWarnings("unchecked")
@Table(name = "PERSON_SIMPLE")
public class Person implements PersistenceCapable {
    private static java.lang.Class pcPCSuperclass;
    private static int pcInheritedFieldCount = 0;
    /**
     * The index order is alphabetical (forename 0, id 1, surname 2), not declaration order. The
     * switch cases, the offsets in the public accessors, and the key slot 1 in
     * pcCopyKeyFieldsFromObjectId all depend on it.
     */
    private static String[] pcFieldNames = new String[] { "forename", "id",
            "surname" };
    private static Class[] pcFieldTypes = new Class[] { java.lang.String.class,
            Integer.TYPE, java.lang.String.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26 };
    transient protected StateManager pcStateManager;
    transient private Object pcDetachedState;
    private int id;
    private String forename;
    private String surname;

    /**
     * Raw accessors with no StateManager involvement. pcClearFields, pcReplaceField,
     * pcProvideField, pcCopyField and the public accessors all go through these pairs instead of
     * the fields.
     */
    protected int pcgetId() {
        return id;
    }

    protected void pcsetId(int id) {
        this.id = id;
    }

    protected String pcgetForename() {
        return forename;
    }

    protected void pcsetForename(String forename) {
        this.forename = forename;
    }

    protected String pcgetSurname() {
        return surname;
    }

    protected void pcsetSurname(String surname) {
        this.surname = surname;
    }

    static {
        // Runs once when the class loads, registering the metadata, the alias "Person" and a
        // prototype instance.
        PCRegistry.register(Person.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "Person", new Person());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets each property to its Java default through the raw setters, so no manager is notified.
     */
    protected void pcClearFields() {
        this.pcsetForename(null);
        this.pcsetId(0);
        this.pcsetSurname(null);
    }

    @SuppressWarnings("unused")
    public PersistenceCapable pcNewInstance(StateManager pcSM, Object pcOID,
            boolean clear) {
        Person pcInst = new Person();
        if (clear) {
            pcInst.pcClearFields();
        }
        pcInst.pcStateManager = pcSM;
        // pcOID must be an IntId, or the cast fails. Its value becomes id before the instance is
        // returned.
        pcInst.pcCopyKeyFieldsFromObjectId(pcOID);
        return pcInst;
    }

    @SuppressWarnings("unused")
    public PersistenceCapable pcNewInstance(StateManager pcSM, boolean clear) {
        Person pcInst = new Person();
        if (clear) {
            pcInst.pcClearFields();
        }
        pcInst.pcStateManager = pcSM;
        return pcInst;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * The local slot is fieldIndex minus the inherited count (0). For example, fieldIndex 1 gives
     * i = 1, and the value from replaceIntField is stored through pcsetId. Anything below 0 or
     * above 2 throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case (0):
            this.pcsetForename((java.lang.String) this.pcStateManager
                    .replaceStringField(this, fieldIndex));
            return;
        case (1):
            this.pcsetId(this.pcStateManager.replaceIntField(this, fieldIndex));
            return;
        case (2):
            this.pcsetSurname((java.lang.String) this.pcStateManager
                    .replaceStringField(this, fieldIndex));
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            this.pcReplaceField(fields[i]);
        }
    }

    /**
     * Hands the raw property values to the manager under the same indexes used by pcReplaceField.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case (0):
            this.pcStateManager.providedStringField(this, fieldIndex, this
                    .pcgetForename());
            return;
        case (1):
            this.pcStateManager.providedIntField(this, fieldIndex, this
                    .pcgetId());
            return;
        case (2):
            this.pcStateManager.providedStringField(this, fieldIndex, this
                    .pcgetSurname());
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            this.pcProvideField(fields[i]);
        }
    }

    protected void pcCopyField(Person pcInst, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case (0):
            this.pcsetForename(pcInst.pcgetForename());
            return;
        case (1):
            this.pcsetId(pcInst.pcgetId());
            return;
        case (2):
            this.pcsetSurname(pcInst.pcgetSurname());
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Requires the source to share this instance's non-null StateManager. A different manager
     * gives IllegalArgumentException before the null check, and two unmanaged instances end in
     * IllegalStateException.
     */
    public void pcCopyFields(Object pcInst, int[] fields) {
        Person pc = (Person) pcInst;
        if (pc.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            this.pcCopyField(pc, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper.dirtyCheck is called on the manager before isDirty, so the result takes
     * that check into account.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    /**
     * There is no version property, so without a manager the result is null. With one attached,
     * the manager supplies it.
     */
    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    /**
     * An attached manager chooses its own replacement through replaceStateManager. Only when none
     * is attached is sm assigned as given.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Writing key values into an existing id is unsupported; both overloads always throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier pcFS, Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer pcFC, Object oid) {
        org.apache.openjpa.util.IntId pcTemp = (org.apache.openjpa.util.IntId) oid;
        // Stores the IntId value into index 1, the id slot under the alphabetical ordering,
        // through the consumer.
        pcFC.storeIntField(1 + pcInheritedFieldCount, pcTemp.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.IntId pcTemp = (org.apache.openjpa.util.IntId) oid;
        this.pcsetId(pcTemp.getId());
    }

    public java.lang.Object pcNewObjectIdInstance(Object oid) {
        // Parses the id from its String form. Passing a non-String throws ClassCastException from
        // the cast.
        return new org.apache.openjpa.util.IntId(Person.class, (String) oid);
    }

    public java.lang.Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(Person.class, this.pcgetId());
    }

    /**
     * @return The forename.
     */
    public String getForename() {
        // Reports the read of index 0 to the manager, then returns the raw value. Without a
        // manager it returns the raw value directly.
        if (this.pcStateManager == null) {
            return this.pcgetForename();
        }
        int fieldIndex = pcInheritedFieldCount + 0;
        this.pcStateManager.accessingField(fieldIndex);
        return this.pcgetForename();
    }

    /**
     * @param forename The forename to set.
     */
    public void setForename(String forename) {
        if (this.pcStateManager == null) {
            this.pcsetForename(forename);
            return;
        }
        // With a manager attached, the old value (from the raw getter) and the new value go to
        // settingStringField. This method does not assign the field itself.
        this.pcStateManager.settingStringField(this, pcInheritedFieldCount + 0,
                this.pcgetForename(), forename, 0);
    }

    /**
     * @return Returns the id.
     */
    @Id
    public int getId() {
        // Because @Id is on this getter, JPA maps Person with property access. Reads report index
        // 1 before returning the raw value.
        if (this.pcStateManager == null) {
            return this.pcgetId();
        }
        int fieldIndex = pcInheritedFieldCount + 1;
        this.pcStateManager.accessingField(fieldIndex);
        return this.pcgetId();
    }

    /**
     * @param id The id to set.
     */
    public void setId(int id) {
        if (this.pcStateManager == null) {
            this.pcsetId(id);
            return;
        }
        // Reports the change of index 1, passing the current raw id and the new one. Assigning the
        // field is left to the manager.
        this.pcStateManager.settingIntField(this, pcInheritedFieldCount + 1,
                this.pcgetId(), id, 0);
    }

    /**
     * @return Returns the surname.
     */
    public String getSurname() {
        if (this.pcStateManager == null) {
            return this.pcgetSurname();
        }
        int fieldIndex = pcInheritedFieldCount + 2;
        this.pcStateManager.accessingField(fieldIndex);
        return this.pcgetSurname();
    }

    /**
     * @param surname The surname to set.
     */
    public void setSurname(String surname) {
        if (this.pcStateManager == null) {
            this.pcsetSurname(surname);
            return;
        }
        // Same pattern for surname at index 2: the field is written directly only when no manager
        // is attached.
        this.pcStateManager.settingStringField(this, pcInheritedFieldCount + 2,
                this.pcgetSurname(), surname, 0);
    }

    /**
     * A manager's isDetached decides when one is attached. Otherwise a detached state other than
     * DESERIALIZED means TRUE. In every other case the result depends on
     * pcisDetachedStateDefinitive, which returns false, so it is null.
     */
    @Override
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }

        if (this.pcGetDetachedState() != null
                && this.pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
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

    @Override
    public Object pcGetDetachedState() {
        // Returns the same object last passed to pcSetDetachedState, or null if it was never set.
        return this.pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }
}
