/*
 * Declares the top entity of a single-table hierarchy: all subclasses share one table, told apart
 * by the INTEGER column TYPE, where rows of this class carry 1. It extends
 * PrimitiveIDMappedSuperclass and adds one managed String field, rootEntityData, numbered just
 * after the superclass's fields. Each pc method sends numbers below pcInheritedFieldCount to the
 * superclass and handles offset 0 itself. Leaves such as LeafB2, LeafC and LeafD1 build their own
 * numbering on the total this class reports.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator;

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
 * Root entity extending a mapped superclass.
 * <br>
 * The hierarchy uses the integer discriminator column TYPE; this class's value is '1'.
 */
@Entity
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="TYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("1")
public class PIdSTIDMSCRootEntity extends PrimitiveIDMappedSuperclass
        implements RootEntity, PersistenceCapable {

    /**
     * The only field declared here; subclasses see it as an inherited number and pass requests for
     * it up to this class.
     */
    private String rootEntityData;

    public PIdSTIDMSCRootEntity() {
        super();
    }

    @Override
    public String getRootEntityData() {
        return pcGetrootEntityData(this);
    }

    @Override
    public void setRootEntityData(String rootEntityData) {
        pcSetrootEntityData(this, rootEntityData);
    }

    /**
     * Starting number for rootEntityData; every subclass offset ultimately builds on this value,
     * so changing the superclass's field count shifts numbers throughout the hierarchy.
     */
    private static int pcInheritedFieldCount = PrimitiveIDMappedSuperclass
            .pcGetManagedFieldCount();
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        // Resets superclass fields first, then rootEntityData, so a cleared root instance has no
        // leftover values.
        rootEntityData = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields) {
        PIdSTIDMSCRootEntity instance =
                new PIdSTIDMSCRootEntity();
        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        // Key fields come from the superclass chain; this call copies them out of oid so the
        // instance matches the identity it was built for.
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
        PIdSTIDMSCRootEntity instance =
                new PIdSTIDMSCRootEntity();
        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        // This form sets no identity; key fields stay as the constructor left them unless
        // clearFields reset them.
        return instance;
    }

    private static String[] pcFieldNames = {"rootEntityData"};
    private static Class[] pcFieldTypes = {
            String.class
    };

    private static byte[] pcFieldFlags = {
            26
    };

    private static Class pcPCSuperclass = PrimitiveIDMappedSuperclass.class;
    protected static int pcGetManagedFieldCount() {
        // Adds this class's one field to the superclass total; if PrimitiveIDMappedSuperclass
        // manages 2, this returns 3 and a direct subclass starts numbering at 3.
        return 1 + PrimitiveIDMappedSuperclass.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int field) {
        // For example, with 2 inherited fields, field 2 gives i 0 and sets rootEntityData from
        // replaceStringField, field 1 goes to the superclass, and field 3 throws.
        int i = field - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(field);
            return;
        }
        switch (i)
        {
            case 0:
                this.rootEntityData = (String)this.pcStateManager.replaceStringField(this, field);break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fields) {
        // Loops over the numbers one by one, so the order of the fields array is the order in
        // which values are replaced.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    @Override
    public void pcProvideField(int field) {
        int i = field - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(field);
            return;
        }
        switch (i)
        {
            case 0:
                // Passes rootEntityData to the state manager together with its absolute number, so
                // the manager knows which slot the value belongs to.
                this.pcStateManager.providedStringField(this, field, this.rootEntityData);break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(PIdSTIDMSCRootEntity other, int field) {
        int i = field - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(other, field);
            return;
        }
        switch (i)
        {
            case 0:
                // Copies the reference directly from other, with no state manager call;
                // pcCopyFields below has already checked that both sides share one manager.
                this.rootEntityData = other.rootEntityData; break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object source, int[] fields) {
        PIdSTIDMSCRootEntity other =
                (PIdSTIDMSCRootEntity)source;
        // A source managed by a different state manager is refused with IllegalArgumentException;
        // one without a manager on either side is refused with IllegalStateException.
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    @Override
    public Class pcGetIDOwningClass() {
        // Names this class, not the superclass, as the class that owns the identity for objects of
        // this type.
        return PIdSTIDMSCRootEntity.class;
    }

    static
    {
        // Registration happens during class initialization, after the field arrays above are
        // assigned, because Java runs static initializers in textual order.
        PCRegistry.register(PIdSTIDMSCRootEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdSTIDMSCRootEntity", new PIdSTIDMSCRootEntity());
    }

    private static final String pcGetrootEntityData(PIdSTIDMSCRootEntity entity)
    {
        if (entity.pcStateManager == null)
            return entity.rootEntityData;
        // With no state manager the field is returned at once; with one, accessingField is told
        // absolute number i + 0 before the value is read.
        int i = pcInheritedFieldCount;
        entity.pcStateManager.accessingField(i + 0); return entity.rootEntityData;
    }

    private static final void pcSetrootEntityData(PIdSTIDMSCRootEntity entity, String value) {
        if (entity.pcStateManager == null) {
            entity.rootEntityData = value;
            return;
        }
        // The field is not written here when managed; settingStringField receives the current and
        // the new value, and the state manager takes over the change.
        entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 0, entity.rootEntityData, value, 0);
    }
}
