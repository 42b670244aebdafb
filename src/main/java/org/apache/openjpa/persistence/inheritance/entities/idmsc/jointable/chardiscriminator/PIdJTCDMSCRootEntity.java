/*
 * Root entity of a joined-table inheritance hierarchy whose subclasses are distinguished by a
 * single character in a CHAR discriminator column named TYPE, with A marking rows of this class
 * itself. It extends PrimitiveIDMappedSuperclass and adds one persistent string, rootEntityData,
 * with the enhancement methods a state manager uses to read, write, copy and clear it by absolute
 * field index. Indices below pcInheritedFieldCount go to the mapped superclass, that index is
 * rootEntityData, and higher ones throw IllegalArgumentException. Accessors use plain field access
 * when no manager is attached.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.chardiscriminator;

import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.DiscriminatorType;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.idmsc.PrimitiveIDMappedSuperclass;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.RootEntity;

/**
 * <p>
 * PrimitiveIDMAppedSuperclass.JoinedInheritance.CharDiscriminator.rootentity
 * </p>
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "TYPE", discriminatorType = DiscriminatorType.CHAR)
@DiscriminatorValue("A")
public class PIdJTCDMSCRootEntity extends PrimitiveIDMappedSuperclass implements RootEntity, PersistenceCapable
{
    /**
     * Persistent value of the root; use getRootEntityData and setRootEntityData so an attached
     * manager can see each read and write.
     */
    private String rootEntityData;

    // Number of managed fields declared by the superclasses; local field indices start here.
    private static int pcInheritedFieldCount = PrimitiveIDMappedSuperclass.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = PrimitiveIDMappedSuperclass.class;

    static
    {
        pcFieldNames = new String[]{"rootEntityData"};
        pcFieldTypes = new Class[]{String.class};
        pcFieldFlags = new byte[]{26};
        // Static initializers run in textual order, so the inherited count and superclass are set
        // before the class registers its one-field metadata and a prototype instance.
        PCRegistry.register(PIdJTCDMSCRootEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "PIdJTCDMSCRootEntity", new PIdJTCDMSCRootEntity());
    }

    @Override
    public String getRootEntityData()
    {
        return pcGetrootEntityData(this);
    }

    @Override
    public void setRootEntityData(String rootEntityData)
    {
        pcSetrootEntityData(this, rootEntityData);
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
        this.rootEntityData = null;
    }

    /**
     * The manager is attached only after optional clearing, and key fields are then copied in from
     * oid so the instance carries its identity.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pc, Object oid, boolean clear)
    {
        PIdJTCDMSCRootEntity result = new PIdJTCDMSCRootEntity();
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
        PIdJTCDMSCRootEntity result = new PIdJTCDMSCRootEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pc;
        return result;
    }

    /**
     * The mapped superclass count plus this one field; entity subclasses below the root build
     * their own counts from this total, so changing it shifts every subclass index.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 1 + PrimitiveIDMappedSuperclass.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index)
    {
        // Example: if the mapped superclass manages 2 fields, index 1 is delegated upward, index 2
        // takes rootEntityData from the manager, and index 3 throws.
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (relativeIndex) {
            case 0:
                this.rootEntityData = pcStateManager.replaceStringField(this, index);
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
                pcStateManager.providedStringField(this, index, this.rootEntityData);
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
     * Same index split as pcReplaceField, but the value is read directly from obj's field instead
     * of from the manager.
     */
    protected void pcCopyField(PIdJTCDMSCRootEntity obj, int index)
    {
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            super.pcCopyField(obj, index);
            return;
        }
        switch (relativeIndex) {
            case 0:
                this.rootEntityData = obj.rootEntityData;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object obj, int[] indices)
    {
        PIdJTCDMSCRootEntity other = (PIdJTCDMSCRootEntity) obj;
        // Runs before the null check, so two unattached instances fail with IllegalStateException;
        // a source of another type fails at the cast.
        if (other.pcStateManager != this.pcStateManager) throw new IllegalArgumentException();
        if (this.pcStateManager == null) throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(other, indices[i]);
        }
    }

    @Override
    public Class pcGetIDOwningClass()
    {
        return PIdJTCDMSCRootEntity.class;
    }

    /**
     * With a manager attached, the read is reported under the absolute index before the field is
     * returned.
     */
    private static final String pcGetrootEntityData(PIdJTCDMSCRootEntity cPartner)
    {
        if (cPartner.pcStateManager == null) return cPartner.rootEntityData;
        int fieldIndex = pcInheritedFieldCount + 0;
        cPartner.pcStateManager.accessingField(fieldIndex);
        return cPartner.rootEntityData;
    }

    private static final void pcSetrootEntityData(PIdJTCDMSCRootEntity cPartner, String value)
    {
        if (cPartner.pcStateManager == null) {
            cPartner.rootEntityData = value;
            return;
        }
        // When managed, the field is not assigned here; settingStringField receives the old and
        // new values under the absolute index.
        cPartner.pcStateManager.settingStringField(cPartner, pcInheritedFieldCount + 0, cPartner.rootEntityData,
                value, 0);
    }
}
