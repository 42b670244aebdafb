/*
 * Joined-table entity leaf with discriminator character H, under PIdJTCDMSCEntityD, adding one
 * persistent string, leafD1Data, along with the enhancement methods a state manager uses to read,
 * write, copy and clear it by absolute field index. An index under pcInheritedFieldCount is passed
 * to the superclass, that index is leafD1Data, and any higher one throws IllegalArgumentException.
 * The getter and setter go through static helpers that use the field directly when no manager is
 * attached.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.chardiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafD1;

/**
 * <p>
 * PrimitiveIDMAppedSuperclass.JoinedInheritance.CharDiscriminator.leafD1
 * </p>
 */
@Entity
@DiscriminatorValue("H")
public class PIdJTCDMSCLeafD1 extends PIdJTCDMSCEntityD implements LeafD1, PersistenceCapable
{
    /**
     * Persistent value of this leaf; access it through the getter and setter so an attached
     * manager can track reads and writes.
     */
    private String leafD1Data;

    // Number of managed fields declared by the superclasses; local field indices start here.
    private static int pcInheritedFieldCount = PIdJTCDMSCEntityD.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = PIdJTCDMSCEntityD.class;

    static
    {
        pcFieldNames = new String[]{"leafD1Data"};
        pcFieldTypes = new Class[]{String.class};
        pcFieldFlags = new byte[]{26};
        // Since static initializers run in textual order, the inherited count and superclass are
        // already assigned when the class registers its one-field metadata and a prototype
        // instance.
        PCRegistry.register(PIdJTCDMSCLeafD1.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "PIdJTCDMSCLeafD1", new PIdJTCDMSCLeafD1());
    }

    @Override
    public String getLeafD1Data()
    {
        return pcGetleafD1Data(this);
    }

    @Override
    public void setLeafD1Data(String leafD1Data)
    {
        pcSetleafD1Data(this, leafD1Data);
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
        this.leafD1Data = null;
    }

    /**
     * Clearing runs before the manager is attached; copying key fields from oid afterwards gives
     * the instance its identity.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pc, Object oid, boolean clear)
    {
        PIdJTCDMSCLeafD1 result = new PIdJTCDMSCLeafD1();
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
        PIdJTCDMSCLeafD1 result = new PIdJTCDMSCLeafD1();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pc;
        return result;
    }

    /**
     * One local field on top of the superclass count, which is also the first index a subclass of
     * this type would use.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 1 + PIdJTCDMSCEntityD.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index)
    {
        // Example: with 5 inherited managed fields, index 4 goes to super, index 5 loads
        // leafD1Data from the manager, and index 6 throws.
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (relativeIndex) {
            case 0:
                this.leafD1Data = pcStateManager.replaceStringField(this, index);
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
                pcStateManager.providedStringField(this, index, this.leafD1Data);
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
     * Applies the pcReplaceField index split but copies the value directly from obj's field rather
     * than asking the manager.
     */
    protected void pcCopyField(PIdJTCDMSCLeafD1 obj, int index)
    {
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcCopyField(obj, index);
            return;
        }
        switch (relativeIndex) {
            case 0:
                this.leafD1Data = obj.leafD1Data;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object obj, int[] indices)
    {
        PIdJTCDMSCLeafD1 other = (PIdJTCDMSCLeafD1) obj;
        // This check precedes the null check, so two unattached instances reach
        // IllegalStateException; a source of a different type fails at the cast.
        if (other.pcStateManager != this.pcStateManager) throw new IllegalArgumentException();
        if (this.pcStateManager == null) throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(other, indices[i]);
        }
    }

    @Override
    public Class pcGetIDOwningClass()
    {
        return PIdJTCDMSCLeafD1.class;
    }

    /**
     * When managed, the read is reported under the absolute index before the field value is
     * returned.
     */
    private static final String pcGetleafD1Data(PIdJTCDMSCLeafD1 cPartner)
    {
        if (cPartner.pcStateManager == null) return cPartner.leafD1Data;
        int fieldIndex = pcInheritedFieldCount + 0;
        cPartner.pcStateManager.accessingField(fieldIndex);
        return cPartner.leafD1Data;
    }

    private static final void pcSetleafD1Data(PIdJTCDMSCLeafD1 cPartner, String value)
    {
        if (cPartner.pcStateManager == null) {
            cPartner.leafD1Data = value;
            return;
        }
        // A managed instance does not assign the field here; settingStringField receives the old
        // and new values under the absolute index.
        cPartner.pcStateManager.settingStringField(cPartner, pcInheritedFieldCount + 0, cPartner.leafD1Data, value, 0);
    }
}
