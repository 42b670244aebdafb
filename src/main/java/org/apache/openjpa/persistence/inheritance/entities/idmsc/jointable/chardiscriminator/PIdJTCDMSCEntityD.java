/*
 * Defines an entity with discriminator value "G" that adds one String field, entityDData, to the
 * fields of PIdJTCDMSCMappedSuperclass, and exposes it through the EntityD accessors. Reads and
 * writes go through static helpers, which touch the field directly when no StateManager is
 * attached and otherwise notify it. The state manager uses absolute field numbers. Numbers below
 * the superclass's managed count are passed up the hierarchy, and the next number maps to
 * entityDData. The class registers a fresh instance and its field metadata with PCRegistry when it
 * initialises.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.chardiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.EntityD;

@Entity
@DiscriminatorValue("G")
public class PIdJTCDMSCEntityD
    extends PIdJTCDMSCMappedSuperclass
    implements EntityD, PersistenceCapable {

    private String entityDData;

    @Override
    public String getEntityDData() {
        return pcGetentityDData(this);
    }

    @Override
    public void setEntityDData(String entityDData) {
        pcSetentityDData(this, entityDData);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        // The superclass fields are reset first, then the String field returns to null.
        entityDData = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
        PIdJTCDMSCEntityD instance = new PIdJTCDMSCEntityD();
        if (clear) {
            instance.pcClearFields();
        }
        // The state manager is attached after any clearing; the oid variant then fills key fields
        // from the object id.
        instance.pcStateManager = pcStateManager;
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        PIdJTCDMSCEntityD instance = new PIdJTCDMSCEntityD();
        if (clear) {
            instance.pcClearFields();
        }
        instance.pcStateManager = pcStateManager;
        return instance;
    }

    /**
     * Fixed at class initialisation; for example, if the mapped superclass manages 3 fields,
     * entityDData has absolute number 3.
     */
    private static int pcInheritedFieldCount = PIdJTCDMSCMappedSuperclass.pcGetManagedFieldCount();
    private static String[] pcFieldNames = {"entityDData"};
    private static Class[] pcFieldTypes = {java.lang.String.class};
    private static byte[] pcFieldFlags = {26};
    private static Class pcPCSuperclass = PIdJTCDMSCMappedSuperclass.class;

    static {
        // The metadata arrays are assigned by the initialisers above, which run before this block.
        PCRegistry.register(PIdJTCDMSCEntityD.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdJTCDMSCEntityD", new PIdJTCDMSCEntityD());
    }

    protected static int pcGetManagedFieldCount() {
        // The superclass count plus this class's one field, so a subclass would number its fields
        // from here.
        return 1 + PIdJTCDMSCMappedSuperclass.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int idx) {
        // Example with pcInheritedFieldCount 3: idx 0 to 2 go to the superclass, idx 3 loads
        // entityDData, and idx 4 throws IllegalArgumentException.
        int fieldIndex = idx - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            super.pcReplaceField(idx);
            return;
        }
        switch (fieldIndex) {
            case 0: 
                // The value supplied by the state manager is cast back to String before it is
                // stored.
                entityDData = (java.lang.String) pcStateManager.replaceStringField(this, idx);
                return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] fields) {
        int i = 0;
        // Processed in array order; an empty array is a no-op, and an invalid index aborts partway
        // through.
        while (i < fields.length) {
            pcReplaceField(fields[i]);
            i++;
        }
    }

    @Override
    public void pcProvideField(int idx) {
        int fieldIndex = idx - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            super.pcProvideField(idx);
            return;
        }
        switch (fieldIndex) {
            case 0: 
                pcStateManager.providedStringField(this, idx, entityDData);
                return;
        }
        throw new IllegalArgumentException();
    }
    
    @Override
    public void pcProvideFields(int[] fields) {
        int i = 0;
        while (i < fields.length) {
            pcProvideField(fields[i]);
            i++;
        }
    }
    
    protected void pcCopyField(PIdJTCDMSCEntityD source, int idx) {
        int fieldIndex = idx - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            super.pcCopyField(source, idx);
            return;
        }
        switch (fieldIndex) {
            case 0: 
                entityDData = source.entityDData;
                return;
        }
        throw new IllegalArgumentException();
    }
    
    @Override
    public void pcCopyFields(Object obj, int[] fields) {
        PIdJTCDMSCEntityD source = (PIdJTCDMSCEntityD) obj;
        // A shared state manager is required, and it must also be non-null: two detached instances
        // pass the first test and fail the second with IllegalStateException.
        if (source.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        int i = 0;
        while (i < fields.length) {
            pcCopyField(source, fields[i]);
            i++;
        }
    }

    @Override
    public Class pcGetIDOwningClass() {
            return PIdJTCDMSCEntityD.class;
    }

    private static final String pcGetentityDData(PIdJTCDMSCEntityD instance) {
        // Without a state manager the field is read as is; with one, accessingField is called with
        // the absolute number before the value is returned.
        if (instance.pcStateManager == null) {
            return instance.entityDData;
        }
        int fieldNo = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(fieldNo);
        return instance.entityDData;
    }

    private static final void pcSetentityDData(PIdJTCDMSCEntityD instance, String entityDData) {
        if (instance.pcStateManager == null) {
            instance.entityDData = entityDData;
            return;
        }
        // When managed, the field is not written here; the state manager receives the old value,
        // the new value and the absolute field number.
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0, instance.entityDData, entityDData, 0);
    }

}
