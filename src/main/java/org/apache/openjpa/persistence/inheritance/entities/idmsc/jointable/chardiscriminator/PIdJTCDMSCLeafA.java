/*
 * Defines a leaf entity with discriminator value "B" that extends PIdJTCDMSCRootEntity with one
 * String field, leafAData, reached through the LeafA getter and setter. The accessors delegate to
 * static helpers that bypass the StateManager when none is attached and otherwise report reads and
 * writes to it. The replace, provide and copy methods take absolute field numbers. They hand
 * numbers below the root entity's managed count to the superclass and map the next number to
 * leafAData. PCRegistry receives the field metadata and a prototype instance during class
 * initialisation.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.chardiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafA;

@Entity
@DiscriminatorValue("B")
public class PIdJTCDMSCLeafA
    extends PIdJTCDMSCRootEntity
    implements LeafA, PersistenceCapable {

    private String leafAData;

	@Override
	public String getLeafAData() {
		return pcGetleafAData(this);
	}

	@Override
	public void setLeafAData(String leafAData) {
		pcSetleafAData(this, leafAData);
	}

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        // The superclass is cleared first so inherited fields reset too; leafAData becomes null.
        leafAData = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
        PIdJTCDMSCLeafA instance = new PIdJTCDMSCLeafA();
        if (clear) {
            instance.pcClearFields();
        }
        // The state manager is assigned after clearing; key fields are then copied in from oid.
        instance.pcStateManager = pcStateManager;
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        PIdJTCDMSCLeafA instance = new PIdJTCDMSCLeafA();
        if (clear) {
            instance.pcClearFields();
        }
        instance.pcStateManager = pcStateManager;
        return instance;
    }

    /**
     * Read once from the root entity; for example, a root count of 2 makes leafAData field number
     * 2.
     */
    private static int pcInheritedFieldCount = PIdJTCDMSCRootEntity.pcGetManagedFieldCount();
    private static String[] pcFieldNames = {"leafAData"};
    private static Class[] pcFieldTypes = {java.lang.String.class};
    private static byte[] pcFieldFlags = {26};
    private static Class pcPCSuperclass = PIdJTCDMSCRootEntity.class;

    static {
        // Runs after the static field initialisers above, so the name, type and flag arrays are
        // set.
        PCRegistry.register(PIdJTCDMSCLeafA.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdJTCDMSCLeafA", new PIdJTCDMSCLeafA());
    }
    
    protected static int pcGetManagedFieldCount() {
        // Reports the root count plus one, the total that a further subclass would build on.
        return 1 + PIdJTCDMSCRootEntity.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int idx) {
        // Example with a root count of 2: idx 1 is delegated, idx 2 maps to case 0 for leafAData,
        // and idx 5 reaches the throw.
        int fieldIndex = idx - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            super.pcReplaceField(idx);
            return;
        }
        switch (fieldIndex) {
            case 0: 
                // The state manager supplies the new value, which is cast to String.
                leafAData = (java.lang.String) pcStateManager.replaceStringField(this, idx);
                return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] fields) {
        int i = 0;
        // Sequential over the array; nothing happens for an empty array, and an unknown index
        // throws after earlier fields were already replaced.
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
                pcStateManager.providedStringField(this, idx, leafAData);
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
    
    protected void pcCopyField(PIdJTCDMSCLeafA source, int idx) {
        int fieldIndex = idx - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            super.pcCopyField(source, idx);
            return;
        }
        switch (fieldIndex) {
            case 0: 
                leafAData = source.leafAData;
                return;
        }
        throw new IllegalArgumentException();
    }
    
    @Override
    public void pcCopyFields(Object obj, int[] fields) {
        PIdJTCDMSCLeafA source = (PIdJTCDMSCLeafA) obj;
        // The source must share this instance's state manager, and that manager must not be null;
        // a wrong type fails earlier at the cast.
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
            return PIdJTCDMSCLeafA.class;
    }

    private static final String pcGetleafAData(PIdJTCDMSCLeafA instance) {
        if (instance.pcStateManager == null) {
            return instance.leafAData;
        }
        // Only a managed instance reports the access; its absolute field number is the inherited
        // count plus this field's offset 0.
        int fieldNo = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(fieldNo);
        return instance.leafAData;
    }

    private static final void pcSetleafAData(PIdJTCDMSCLeafA instance, String leafAData) {
        if (instance.pcStateManager == null) {
            instance.leafAData = leafAData;
            return;
        }
        // A managed instance leaves the assignment to the state manager, passing the current and
        // new values.
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0, instance.leafAData, leafAData, 0);
    }

}
