/*
 * Address is a persistent entity, stored in table EADDR, holding a street address, city, state,
 * zip and an embedded Geocode. The OpenJPA runtime reads and writes its fields by absolute index
 * through an attached StateManager. Indices are shared with BaseEntity: the inherited count (1,
 * for id) is subtracted first, so negative results go to the superclass and 0 to 4 map to city,
 * geocode, state, streetAddress and zip, in pcFieldNames order. Public getters and setters touch
 * fields directly while no manager is attached and otherwise report each access or change to it.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Table(name = "EADDR")
public class Address extends BaseEntity implements PersistenceCapable {

    /**
     * These fields are reached by index through the pcget and pcset methods, and their index comes
     * from pcFieldNames, not from this declaration order.
     */
    protected String streetAddress;

    protected String city;

    protected String state;

    Geocode geocode;

    protected Integer zip;

    /**
     * With BaseEntity managing one field this is 1, so Address's own fields occupy absolute
     * indices 1 to 5.
     */
    private static int pcInheritedFieldCount = BaseEntity.pcGetManagedFieldCount();

    /**
     * This order defines each field's relative index and must match the switch cases and the
     * offsets used in the public accessors; changing one without the others maps values onto the
     * wrong field.
     */
    private static String[] pcFieldNames = { "city", "geocode", "state", "streetAddress", "zip" };

    private static Class[] pcFieldTypes = { String.class, Geocode.class, String.class, String.class, Integer.class };

    /**
     * One flag per field, parallel to pcFieldNames; the geocode entry differs from the other four.
     */
    private static byte[] pcFieldFlags = { 26, 10, 26, 26, 26 };

    private static Class pcPCSuperclass = BaseEntity.class;

    static {
        // Static initializers run in textual order, so the arrays above are already assigned here;
        // placed earlier, this call would register nulls.
        PCRegistry.register(Address.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "Address", new Address());
    }

    protected Geocode pcgetGeocode() {
        return this.geocode;
    }

    protected void pcsetGeocode(Geocode geocode) {
        this.geocode = geocode;
    }

    protected String pcgetStreetAddress() {
        return this.streetAddress;
    }

    protected void pcsetStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    protected String pcgetCity() {
        return this.city;
    }

    protected void pcsetCity(String city) {
        this.city = city;
    }

    protected String pcgetState() {
        return this.state;
    }

    protected void pcsetState(String state) {
        this.state = state;
    }

    protected Integer pcgetZip() {
        return this.zip;
    }

    protected void pcsetZip(Integer zip) {
        this.zip = zip;
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // The superclass runs first so the inherited id is cleared too.
        super.pcClearFields();
        pcsetCity(null);
        pcsetGeocode(null);
        pcsetState(null);
        pcsetStreetAddress(null);
        pcsetZip(null);
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
            Object pcCopy, boolean pcClearFields) {
        final Address result = new Address();

        if (pcClearFields)
            result.pcClearFields();

        result.pcStateManager = pcStateManager;
        // Runs after any clearing, so the id taken from pcCopy survives pcClearFields=true; the
        // inherited method casts pcCopy to LongId, so it must be one.
        result.pcCopyKeyFieldsFromObjectId(pcCopy);

        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
            boolean pcClearFields) {
        final Address result = new Address();

        if (pcClearFields)
            result.pcClearFields();

        result.pcStateManager = pcStateManager;

        return result;
    }

    /**
     * 5 own fields plus BaseEntity's 1 gives 6.
     */
    protected static int pcGetManagedFieldCount() {
        return 5 + BaseEntity.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int pcFieldIndex) {
        // Example: index 3 gives relative 2 and sets state; index 0 gives -1 and is handled by
        // BaseEntity as id; index 6 gives 5, matches no case and throws IllegalArgumentException.
        int relativeIndex = pcFieldIndex - pcInheritedFieldCount;
        // indices below the inherited count belong to BaseEntity
        if (relativeIndex < 0) {
            super.pcReplaceField(pcFieldIndex);
            return;
        }
        switch (relativeIndex) {
        case 0:
            pcsetCity((String) this.pcStateManager.replaceStringField(this, pcFieldIndex));
            return;
        case 1:
            // Geocode and Integer are not strings, so these two come through replaceObjectField
            // and are cast back.
            pcsetGeocode((Geocode) this.pcStateManager.replaceObjectField(this, pcFieldIndex));
            return;
        case 2:
            pcsetState((String) this.pcStateManager.replaceStringField(this, pcFieldIndex));
            return;
        case 3:
            pcsetStreetAddress((String) this.pcStateManager.replaceStringField(this, pcFieldIndex));
            return;
        case 4:
            pcsetZip((Integer) this.pcStateManager.replaceObjectField(this, pcFieldIndex));
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] pcFields) {
        // Indices are applied in array order; an invalid one throws after earlier fields were
        // already replaced.
        for (int pcCtr = 0; pcCtr < pcFields.length; pcCtr++)
            pcReplaceField(pcFields[pcCtr]);
    }

    @Override
    public void pcProvideField(int pcFieldIndex) {
        // Mirror of pcReplaceField: the current value is pushed to the manager instead of a new
        // one being pulled, with the same index mapping and exception.
        int relativeIndex = pcFieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcProvideField(pcFieldIndex);
            return;
        }
        switch (relativeIndex) {
        case 0:
            this.pcStateManager.providedStringField(this, pcFieldIndex, pcgetCity());
            return;
        case 1:
            this.pcStateManager.providedObjectField(this, pcFieldIndex, pcgetGeocode());
            return;
        case 2:
            this.pcStateManager.providedStringField(this, pcFieldIndex, pcgetState());
            return;
        case 3:
            this.pcStateManager.providedStringField(this, pcFieldIndex, pcgetStreetAddress());
            return;
        case 4:
            this.pcStateManager.providedObjectField(this, pcFieldIndex, pcgetZip());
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
     * Reads the other instance's raw value, bypassing both managers; index 0 goes to BaseEntity,
     * which accepts the Address as a BaseEntity.
     */
    protected void pcCopyField(Address pcObject, int pcFieldIndex) {
        int relativeIndex = pcFieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcCopyField(pcObject, pcFieldIndex);
            return;
        }
        switch (relativeIndex) {
        case 0:
            pcsetCity(pcObject.pcgetCity());
            return;
        case 1:
            pcsetGeocode(pcObject.pcgetGeocode());
            return;
        case 2:
            pcsetState(pcObject.pcgetState());
            return;
        case 3:
            pcsetStreetAddress(pcObject.pcgetStreetAddress());
            return;
        case 4:
            pcsetZip(pcObject.pcgetZip());
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object pcObject, int[] pcFields) {
        final Address pcOther = (Address) pcObject;

        // The identity test comes first, so two unmanaged instances pass it and are then rejected
        // by the null check with IllegalStateException.
        if (pcOther.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();

        if (this.pcStateManager == null)
            throw new IllegalStateException();

        for (int pcCtr = 0; pcCtr < pcFields.length; pcCtr++)
            pcCopyField(pcOther, pcFields[pcCtr]);
    }

    @Override
    public Class pcGetIDOwningClass() {
        // Overrides BaseEntity's answer, so the inherited pcNewObjectIdInstance methods build a
        // LongId naming Address.class when called on an Address.
        return Address.class;
    }

    public String getCity() {
        if (this.pcStateManager == null) {
            return this.pcgetCity();
        }
        // Absolute index 1 is the inherited count 1 plus relative 0; access is reported before the
        // read.
        this.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return this.pcgetCity();
    }

    public void setCity(String city) {
        if (this.pcStateManager == null) {
            this.pcsetCity(city);
            return;
        }
        // The field is not assigned here; the manager receives the current and the new value.
        this.pcStateManager.settingStringField(this, pcInheritedFieldCount + 0, this.pcgetCity(), city, 0);
    }

    @Embedded
    public Geocode getGeocode() {
        if (this.pcStateManager == null) {
            return this.pcgetGeocode();
        }
        this.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return this.pcgetGeocode();
    }

    public void setGeocode(Geocode geocode) {
        if (this.pcStateManager == null) {
            this.pcsetGeocode(geocode);
            return;
        }
        // Geocode goes through settingObjectField because it is not a String.
        this.pcStateManager.settingObjectField(this, pcInheritedFieldCount + 1, this.pcgetGeocode(), geocode, 0);
    }

    public String getState() {
        if (this.pcStateManager == null) {
            return this.pcgetState();
        }
        this.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return this.pcgetState();
    }

    public void setState(String state) {
        if (this.pcStateManager == null) {
            this.pcsetState(state);
            return;
        }
        this.pcStateManager.settingStringField(this, pcInheritedFieldCount + 2, this.pcgetState(), state, 0);
    }

    public String getStreetAddress() {
        if (this.pcStateManager == null) {
            return this.pcgetStreetAddress();
        }
        this.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return this.pcgetStreetAddress();
    }

    public void setStreetAddress(String streetAddress) {
        if (this.pcStateManager == null) {
            this.pcsetStreetAddress(streetAddress);
            return;
        }
        this.pcStateManager.settingStringField(this, pcInheritedFieldCount + 3, this.pcgetStreetAddress(),
                streetAddress, 0);
    }

    public Integer getZip() {
        if (this.pcStateManager == null) {
            return this.pcgetZip();
        }
        this.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return this.pcgetZip();
    }

    public void setZip(Integer zip) {
        if (this.pcStateManager == null) {
            this.pcsetZip(zip);
            return;
        }
        // Relative 4 is absolute 5, the last managed index of this class.
        this.pcStateManager.settingObjectField(this, pcInheritedFieldCount + 4, this.pcgetZip(), zip, 0);
    }
}
