/*
 * Holds an address, city and zip for a JPA entity keyed by a generated int id, and implements
 * OpenJPA's PersistenceCapable contract in its own code. Public getters and setters go through
 * private static pcGet/pcSet helpers. These touch the field directly when no StateManager is
 * attached, and otherwise report the access to that manager. The manager pulls values with
 * pcProvideField and pushes them with pcReplaceField, addressing fields by pcInheritedFieldCount
 * plus a local slot 0 to 3 in pcFieldNames order: address, city, id, zip. Metadata is registered
 * with PCRegistry at class load, and custom serialization keeps pcDetachedState in step.
 */
package org.apache.openjpa.persistence.proxy.delayed;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.util.IntId;

/**
 * Stored in table DC_LOCATION; ordering looks only at the id, so two unsaved locations that both
 * still hold id 0 compare as equal.
 */
@Entity
@Table(name = "DC_LOCATION")
public class Location implements Serializable, Comparable<Location>, PersistenceCapable {

    private static final long serialVersionUID = -8396529344135184546L;

    /**
     * Holds 0 until a value is assigned, and pcIsDetached treats any nonzero id on an unmanaged
     * instance as a sign that it was detached.
     */
    @Id
    @GeneratedValue
    @Column(name = "LOC_ID")
    private int id;

    private String address;

    private String city;

    private String zip;

    public void setAddress(String address) {
        // When a StateManager is attached, the helper does not assign the field itself but hands
        // the old and new value to the manager.
        pcSetaddress(this, address);
    }

    public String getAddress() {
        return pcGetaddress(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setCity(String city) {
        pcSetcity(this, city);
    }

    public String getCity() {
        return pcGetcity(this);
    }

    public void setZip(String zip) {
        pcSetzip(this, zip);
    }

    public String getZip() {
        return pcGetzip(this);
    }

    /**
     * Compares ids numerically, so id 3 sorts before id 12; both ids are read through the getters,
     * which notifies a managed instance's StateManager, and a null argument throws
     * NullPointerException.
     */
    @Override public int compareTo(Location o) {
        return new Integer(this.getId()).compareTo(o.getId());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every persistent field to its Java default; pcNewInstance calls this only when asked
     * to clear fields.
     */
    protected void pcClearFields() {
        address = null;
        city = null;
        id = 0;
        zip = null;
    }

    /**
     * Builds a fresh instance and sets pcStateManager directly rather than through
     * pcReplaceStateManager, then fills id from oid, which must be an IntId or the cast throws
     * ClassCastException.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager stateManager,
            java.lang.Object oid, boolean clearFields) {
        Location location = new Location();
        if (clearFields)
            location.pcClearFields();
        location.pcStateManager = stateManager;
        location.pcCopyKeyFieldsFromObjectId(oid);
        return location;
    }

    /**
     * Same as the overload above but leaves id at whatever the constructor and optional clearing
     * gave it.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager stateManager,
            boolean clearFields) {
        Location location = new Location();
        if (clearFields)
            location.pcClearFields();
        location.pcStateManager = stateManager;
        return location;
    }

    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags and the number of
        // switch cases in the field methods; change them together.
        return 4;
    }

    /**
     * Converts the absolute index to a local slot and asks the StateManager for the new value;
     * with pcInheritedFieldCount 0, index 2 sets id through replaceIntField. Needs a non-null
     * pcStateManager.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        // Indices below the inherited count belong to no field here, and indices above 3 fall out
        // of the switch; both throw IllegalArgumentException.
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.address = ((java.lang.String) this.pcStateManager
                        .replaceStringField(this, fieldIndex));
                return;
            case 1:
                this.city = ((java.lang.String) this.pcStateManager
                        .replaceStringField(this, fieldIndex));
                return;
            case 2:
                this.id = this.pcStateManager.replaceIntField(this, fieldIndex);
                return;
            case 3:
                this.zip = ((java.lang.String) this.pcStateManager
                        .replaceStringField(this, fieldIndex));
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Handles indices in array order; an invalid index throws partway, leaving the earlier fields
     * already replaced.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        int i = 0;
        while (i < fieldIndices.length) {
            pcReplaceField(fieldIndices[i]);
            i++;
        }
    }

    /**
     * Opposite direction to pcReplaceField: hands the raw current value to the StateManager
     * without calling accessingField, so no lazy load is triggered.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.pcStateManager.providedStringField(this, fieldIndex,
                        this.address);
                return;
            case 1:
                this.pcStateManager.providedStringField(this, fieldIndex,
                        this.city);
                return;
            case 2:
                this.pcStateManager.providedIntField(this, fieldIndex, this.id);
                return;
            case 3:
                this.pcStateManager.providedStringField(this, fieldIndex,
                        this.zip);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices) {
        int i = 0;
        while (i < fieldIndices.length) {
            pcProvideField(fieldIndices[i]);
            i++;
        }
    }

    /**
     * Copies a raw field value from another Location with no StateManager notification; slots
     * follow pcFieldNames order.
     */
    protected void pcCopyField(Location location, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.address = location.address;
                return;
            case 1:
                this.city = location.city;
                return;
            case 2:
                this.id = location.id;
                return;
            case 3:
                this.zip = location.zip;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The other object must be a Location, or the cast throws, and it must share this
     * StateManager. Because the sharing check runs first, two unmanaged instances pass it and then
     * hit IllegalStateException.
     */
    public void pcCopyFields(java.lang.Object other, int[] fieldIndices) {
        Location location = (Location) other;
        if (location.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        int i = 0;
        while (i < fieldIndices.length) {
            pcCopyField(location, fieldIndices[i]);
            i++;
        }
    }

    public java.lang.Object pcGetGenericContext() {
        // Like the other state queries below, returns null or false when no StateManager is
        // attached instead of throwing.
        return this.pcStateManager == null ? null : this.pcStateManager
                .getGenericContext();
    }

    public java.lang.Object pcFetchObjectId() {
        return this.pcStateManager == null ? null : this.pcStateManager
                .fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false : this.pcStateManager
                .isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager stateManager = this.pcStateManager;
        // Runs RedefinitionHelper's dirty check on the manager before its dirty flag is read.
        RedefinitionHelper.dirtyCheck(stateManager);
        return stateManager.isDirty();
    }

    public boolean pcIsNew() {
        return this.pcStateManager == null ? false : this.pcStateManager
                .isNew();
    }

    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false : this.pcStateManager
                .isPersistent();
    }

    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false : this.pcStateManager
                .isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager == null ? false : this.pcStateManager
                .serializing();
    }

    public void pcDirty(java.lang.String fieldName) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public java.lang.Object pcGetVersion() {
        return this.pcStateManager == null ? null
                : (java.lang.Object) this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(
            org.apache.openjpa.enhance.StateManager stateManager) throws SecurityException {
        // When a manager is already attached, its replaceStateManager decides which manager is
        // stored, so the current one controls the handover; direct assignment happens only when
        // none is attached.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager
                    .replaceStateManager(stateManager);
            return;
        }
        this.pcStateManager = stateManager;
    }

    public void pcCopyKeyFieldsToObjectId(
            org.apache.openjpa.enhance.FieldSupplier supplier,
            java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(
            org.apache.openjpa.enhance.FieldConsumer consumer,
            java.lang.Object oid) {
        IntId intId = (IntId) oid;
        // Offset 2 is the id slot in pcFieldNames; the value goes to the consumer and this
        // instance is left unchanged.
        consumer.storeIntField(2 + pcInheritedFieldCount,
                intId.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
        IntId intId = (IntId) oid;
        // Writes the field directly with no StateManager call; pcNewInstance relies on this to
        // seed the key.
        this.id = intId.getId();
    }

    public java.lang.Object pcNewObjectIdInstance(
            java.lang.Object key) {
        // The key is cast to String, so a key of any other type throws ClassCastException.
        return new IntId(Location.class, (String) key);
    }

    public java.lang.Object pcNewObjectIdInstance() {
        // Reads the raw id field rather than the getter, so building the id does not call
        // accessingField.
        return new IntId(Location.class, this.id);
    }

    private static final String pcGetaddress(Location location) {
        // An unmanaged instance returns the field as is; a managed one first calls accessingField
        // so the manager can load the value, then returns whatever the field holds.
        if (location.pcStateManager == null)
            return location.address;
        location.pcStateManager
                .accessingField(pcInheritedFieldCount + 0);
        return location.address;
    }

    private static final void pcSetaddress(Location location, String address) {
        // Unmanaged: plain assignment. Managed: the field is not written here; settingStringField
        // receives slot 0, the current value and the new one.
        if (location.pcStateManager == null) {
            location.address = address;
            return;
        }
        location.pcStateManager.settingStringField(location,
                pcInheritedFieldCount + 0, location.address, address, 0);
    }

    private static final String pcGetcity(Location location) {
        if (location.pcStateManager == null)
            return location.city;
        location.pcStateManager
                .accessingField(pcInheritedFieldCount + 1);
        return location.city;
    }

    private static final void pcSetcity(Location location, String city) {
        if (location.pcStateManager == null) {
            location.city = city;
            return;
        }
        location.pcStateManager.settingStringField(location,
                pcInheritedFieldCount + 1, location.city, city, 0);
    }

    private static final int pcGetid(Location location) {
        if (location.pcStateManager == null)
            return location.id;
        location.pcStateManager
                .accessingField(pcInheritedFieldCount + 2);
        return location.id;
    }

    private static final void pcSetid(Location location, int id) {
        if (location.pcStateManager == null) {
            location.id = id;
            return;
        }
        location.pcStateManager.settingIntField(location,
                pcInheritedFieldCount + 2, location.id, id, 0);
    }

    private static final String pcGetzip(Location location) {
        if (location.pcStateManager == null)
            return location.zip;
        location.pcStateManager
                .accessingField(pcInheritedFieldCount + 3);
        return location.zip;
    }

    private static final void pcSetzip(Location location, String zip) {
        if (location.pcStateManager == null) {
            location.zip = zip;
            return;
        }
        location.pcStateManager.settingStringField(location,
                pcInheritedFieldCount + 3, location.zip, zip, 0);
    }

    public java.lang.Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object detachedState) {
        this.pcDetachedState = detachedState;
    }

    /**
     * An attached manager decides. Unmanaged: a detached state other than the DESERIALIZED marker
     * gives TRUE, and a nonzero id gives TRUE, so a new Location whose id was set to 7 reports
     * detached. Since pcisDetachedStateDefinitive returns false, everything else yields null,
     * meaning unknown.
     */
    public java.lang.Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if ((pcGetDetachedState() != null)
                && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;
        if (this.id != 0)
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

    /**
     * Indexed by local slot; the order must match the switch cases and the offsets used in the
     * pcGet/pcSet helpers.
     */
    private static String[] pcFieldNames = {"address", "city", "id",
            "zip"};

    private static Class[] pcFieldTypes = {java.lang.String.class,
            java.lang.String.class, Integer.TYPE, java.lang.String.class,};

    private static byte[] pcFieldFlags = {26, 26, 26, 26,};

    private static Class pcPCSuperclass = null;

    static {
        // Static initializers run in text order, so the metadata arrays above are already filled
        // when this registration runs; moving the block above them would register nulls.
        PCRegistry.register(Location.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "Location", new Location());
    }

    /**
     * Transient, so a deserialized copy starts with no StateManager and behaves as unmanaged.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * Set to the DESERIALIZED marker by readObject; pcIsDetached tells that marker apart from a
     * real detached state.
     */
    private transient java.lang.Object pcDetachedState;

    /**
     * Stays 0 because pcPCSuperclass is null, so local slots equal absolute indices.
     */
    private static int pcInheritedFieldCount = 0;

    private void writeObject(ObjectOutputStream stream)
            throws IOException {
        // Asks the manager whether it is serializing before the fields are written; when it is,
        // the detached state is cleared after writing.
        boolean serializing = pcSerializing();
        stream.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream stream)
            throws IOException, ClassNotFoundException {
        // The marker is set before the default fields are read, so pcIsDetached on the new copy
        // skips the detached-state TRUE branch and falls back to the id check.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        stream.defaultReadObject();
    }

}
