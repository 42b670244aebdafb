/*
 * Joined-table entity leaf with discriminator character F, directly below
 * PIdJTCDMSCMappedSuperclass, that adds one persistent string, leafCData, together with the
 * enhancement methods a state manager calls to read, write, copy and clear it by absolute field
 * index. Indices under pcInheritedFieldCount are delegated upward, that index is leafCData, and
 * larger ones throw IllegalArgumentException. The accessors pass through static helpers that fall
 * back to plain field access when no manager is attached.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.chardiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafC;

/**
 * <p>
 * PrimitiveIDMAppedSuperclass.JoinedInheritance.CharDiscriminator.leafC
 * </p>
 */
@Entity
@DiscriminatorValue("F")
public class PIdJTCDMSCLeafC extends PIdJTCDMSCMappedSuperclass implements LeafC, PersistenceCapable
{
    /**
     * Persistent value of this leaf; callers should go through getLeafCData and setLeafCData so an
     * attached manager observes each access.
     */
    private String leafCData;

    // Number of managed fields declared by the superclasses; local field indices start here.
    private static int pcInheritedFieldCount = PIdJTCDMSCMappedSuperclass.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = PIdJTCDMSCMappedSuperclass.class;

    static
    {
        pcFieldNames = new String[]{"leafCData"};
        pcFieldTypes = new Class[]{String.class};
        pcFieldFlags = new byte[]{26};
        // Field initializers above run first in textual order, so the inherited count and
        // superclass are set when the class registers its single-field metadata and a prototype
        // instance.
        PCRegistry.register(PIdJTCDMSCLeafC.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "PIdJTCDMSCLeafC", new PIdJTCDMSCLeafC());
    }

    @Override
    public String getLeafCData()
    {
        return pcGetleafCData(this);
    }

    @Override
    public void setLeafCData(String leafCData)
    {
        pcSetleafCData(this, leafCData);
    }

    @Override
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    @Override
    protected void pcClearFields()
    {
        super.pcClearFields();
        this.leafCData = null;
    }

    /**
     * Fields are cleared before the manager is attached, then key fields are copied in from oid so
     * the new instance has its identity.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pc, Object oid, boolean clear)
    {
        PIdJTCDMSCLeafC result = new PIdJTCDMSCLeafC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pc;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pc, boolean clear)
    {
        PIdJTCDMSCLeafC result = new PIdJTCDMSCLeafC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pc;
        return result;
    }

    /**
     * Adds this class's one field to the superclass total; that total is where a further subclass
     * would begin numbering.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 1 + PIdJTCDMSCMappedSuperclass.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index)
    {
        // Example: if the superclasses manage 4 fields, index 3 is delegated upward, index 4 sets
        // leafCData from the manager, and index 5 throws.
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (relativeIndex) {
            case 0:
                this.leafCData = pcStateManager.replaceStringField(this, index);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] indices)
    {
        for (int index = 0; index < indices.length; index++) {
            pcReplaceField(indices[index]);
        }
    }

    @Override
    public void pcProvideField(int index)
    {
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcProvideField(index);
            return;
        }
        switch (relativeIndex) {
            case 0:
                pcStateManager.providedStringField(this, index, this.leafCData);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] indices)
    {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Uses the same split as pcReplaceField, taking the value directly from obj's field instead of
     * from the manager.
     */
    protected void pcCopyField(PIdJTCDMSCLeafC obj, int index)
    {
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcCopyField(obj, index);
            return;
        }
        switch (relativeIndex) {
            case 0:
                this.leafCData = obj.leafCData;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object obj, int[] indices)
    {
        PIdJTCDMSCLeafC other = (PIdJTCDMSCLeafC) obj;
        // Because this test precedes the null check, two unattached instances get
        // IllegalStateException, not IllegalArgumentException; a wrong source type fails at the
        // cast.
        if (other.pcStateManager != this.pcStateManager) throw new IllegalArgumentException();
        if (this.pcStateManager == null) throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(other, indices[i]);
        }
    }

    @Override
    public Class pcGetIDOwningClass()
    {
        return PIdJTCDMSCLeafC.class;
    }

    /**
     * The access is reported under the absolute index before the value is returned, whenever a
     * manager is attached.
     */
    private static final String pcGetleafCData(PIdJTCDMSCLeafC cPartner)
    {
        if (cPartner.pcStateManager == null) return cPartner.leafCData;
        int fieldIndex = pcInheritedFieldCount + 0;
        cPartner.pcStateManager.accessingField(fieldIndex);
        return cPartner.leafCData;
    }

    private static final void pcSetleafCData(PIdJTCDMSCLeafC cPartner, String value)
    {
        if (cPartner.pcStateManager == null) {
            cPartner.leafCData = value;
            return;
        }
        // The field is not written here when managed; old and new values go to settingStringField
        // under the absolute index.
        cPartner.pcStateManager.settingStringField(cPartner, pcInheritedFieldCount + 0, cPartner.leafCData, value, 0);
    }
}
