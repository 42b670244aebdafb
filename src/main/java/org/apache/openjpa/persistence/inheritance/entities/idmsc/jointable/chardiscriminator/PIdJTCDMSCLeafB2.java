/*
 * Joined-table entity leaf with discriminator character E, adding one persistent string,
 * leafB2Data, plus the enhancement methods an OpenJPA state manager uses to read, write, copy and
 * clear it by absolute field index. Indices below pcInheritedFieldCount go to the superclass, that
 * index itself is the local field, and any higher index throws IllegalArgumentException. The
 * public accessors route through static helpers that touch the field directly when no state
 * manager is attached.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.chardiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafB2;

/**
 * <p>
 * PrimitiveIDMAppedSuperclass.JoinedInheritance.CharDiscriminator.leafB2
 * </p>
 */
@Entity
@DiscriminatorValue("E")
public class PIdJTCDMSCLeafB2 extends PIdJTCDMSCEntityB implements LeafB2, PersistenceCapable
{
    /**
     * Persistent value of this leaf; use the getter and setter so an attached state manager sees
     * each read and write.
     */
    private String leafB2Data;

    // Number of managed fields declared by the superclasses; local field indices start here.
    private static int pcInheritedFieldCount = PIdJTCDMSCEntityB.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = PIdJTCDMSCEntityB.class;

    static
    {
        pcFieldNames = new String[]{"leafB2Data"};
        pcFieldTypes = new Class[]{String.class};
        pcFieldFlags = new byte[]{26};
        // Static field initializers run in textual order, so pcInheritedFieldCount and
        // pcPCSuperclass are already set when this class registers its one-entry metadata arrays
        // and a prototype instance.
        PCRegistry.register(PIdJTCDMSCLeafB2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "PIdJTCDMSCLeafB2", new PIdJTCDMSCLeafB2());
    }

    @Override
    public String getLeafB2Data()
    {
        return pcGetleafB2Data(this);
    }

    @Override
    public void setLeafB2Data(String leafB2Data)
    {
        pcSetleafB2Data(this, leafB2Data);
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
        this.leafB2Data = null;
    }

    /**
     * Clearing happens before the manager is attached, and key fields are then filled from oid, so
     * the new instance carries its identity.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pc, Object oid, boolean clear)
    {
        PIdJTCDMSCLeafB2 result = new PIdJTCDMSCLeafB2();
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
        PIdJTCDMSCLeafB2 result = new PIdJTCDMSCLeafB2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pc;
        return result;
    }

    /**
     * One local field plus every superclass field, so a subclass of this type would number its own
     * fields starting at this result.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 1 + PIdJTCDMSCEntityB.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index)
    {
        // Example: with 3 inherited managed fields, index 2 goes to super, index 3 takes
        // leafB2Data from the manager, and index 4 throws.
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (relativeIndex) {
            case 0:
                this.leafB2Data = pcStateManager.replaceStringField(this, index);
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
                pcStateManager.providedStringField(this, index, this.leafB2Data);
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
     * Same index split as pcReplaceField, but the value comes straight from obj's field rather
     * than from the state manager.
     */
    protected void pcCopyField(PIdJTCDMSCLeafB2 obj, int index)
    {
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcCopyField(obj, index);
            return;
        }
        switch (relativeIndex) {
            case 0:
                this.leafB2Data = obj.leafB2Data;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object obj, int[] indices)
    {
        PIdJTCDMSCLeafB2 other = (PIdJTCDMSCLeafB2) obj;
        // The identity check comes first, so two unattached instances pass it and then fail with
        // IllegalStateException; a source of another type fails the cast.
        if (other.pcStateManager != this.pcStateManager) throw new IllegalArgumentException();
        if (this.pcStateManager == null) throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(other, indices[i]);
        }
    }

    @Override
    public Class pcGetIDOwningClass()
    {
        return PIdJTCDMSCLeafB2.class;
    }

    /**
     * With a manager attached, the read is first reported under the absolute index and then the
     * field is returned.
     */
    private static final String pcGetleafB2Data(PIdJTCDMSCLeafB2 cPartner)
    {
        if (cPartner.pcStateManager == null) return cPartner.leafB2Data;
        int fieldIndex = pcInheritedFieldCount + 0;
        cPartner.pcStateManager.accessingField(fieldIndex);
        return cPartner.leafB2Data;
    }

    private static final void pcSetleafB2Data(PIdJTCDMSCLeafB2 cPartner, String value)
    {
        if (cPartner.pcStateManager == null) {
            cPartner.leafB2Data = value;
            return;
        }
        // When a manager is attached the field is not assigned here; the old and new values are
        // passed to settingStringField under the absolute index.
        cPartner.pcStateManager.settingStringField(cPartner, pcInheritedFieldCount + 0, cPartner.leafB2Data, value, 0);
    }
}
