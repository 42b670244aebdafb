/*
 * Root entity of a single-table hierarchy whose rows are told apart by a one-character TYPE
 * column, adding one managed string, rootEntityData, on top of the managed fields of
 * PrimitiveIDMappedSuperclass. Field numbering continues from that superclass:
 * pcInheritedFieldCount is its managed count, this class owns the next index, and subclasses
 * number their own fields from pcGetManagedFieldCount. Index-taking methods send negative local
 * slots to the superclass and handle slot 0 here, exchanging the value with the attached
 * StateManager. The accessors go through static helpers that read or write directly when unmanaged
 * and notify the state manager when managed. A static block registers the class with PCRegistry.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.chardiscriminator;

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
 * Root of the single-table hierarchy with a char discriminator over PrimitiveIDMappedSuperclass: value A.
 */
@Entity
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="TYPE", discriminatorType=DiscriminatorType.CHAR)
@DiscriminatorValue("A")
public class PIdSTCDMSCRootEntity extends PrimitiveIDMappedSuperclass
        implements RootEntity, PersistenceCapable {

    private String rootEntityData;

    public PIdSTCDMSCRootEntity() {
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
     * Evaluated during class initialization, which first initializes PrimitiveIDMappedSuperclass.
     * For example, a count of 2 there makes rootEntityData index 2 and gives subclasses an
     * inherited count of 3.
     */
    private static int pcInheritedFieldCount = PrimitiveIDMappedSuperclass
            .pcGetManagedFieldCount();
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Clears the superclass fields first, then this one.
        super.pcClearFields();
        rootEntityData = null;
    }

    /**
     * Fields are cleared before key fields are copied from oid, so the keys stay set. The state
     * manager is assigned directly, with no callback.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields) {
        PIdSTCDMSCRootEntity instance =
                new PIdSTCDMSCRootEntity();
        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    /**
     * A variant without an object id, so no key fields are copied from one.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
        PIdSTCDMSCRootEntity instance =
                new PIdSTCDMSCRootEntity();
        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        return instance;
    }

    /**
     * One-entry parallel tables describing rootEntityData. They must stay above the static block
     * near the end, since static initializers run in textual order and that block passes them to
     * PCRegistry.
     */
    private static String[] pcFieldNames = {"rootEntityData"};
    private static Class[] pcFieldTypes = {
            String.class
    };

    private static byte[] pcFieldFlags = {
            26
    };

    private static Class pcPCSuperclass = PrimitiveIDMappedSuperclass.class;
    /**
     * Subclasses start numbering their own fields at this value.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + PrimitiveIDMappedSuperclass.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int field) {
        // For example, with 2 inherited fields, field 2 gives slot 0. Field 0 gives -2 and goes to
        // the superclass, and field 3 gives 1 and is rejected.
        int i = field - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(field);
            return;
        }
        switch (i)
        {
            case 0:
                // pcStateManager must be attached, or this throws NullPointerException; the
                // manager supplies the value.
                this.rootEntityData = (String)this.pcStateManager.replaceStringField(this, field);break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Processes the indexes in array order; an empty array does nothing.
     */
    @Override
    public void pcReplaceFields(int[] fields) {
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
                // Provide pushes the current value to the state manager, the opposite of replace.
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

    /**
     * A direct field copy from another instance of this class that bypasses the state manager.
     */
    protected void pcCopyField(PIdSTCDMSCRootEntity other, int field) {
        int i = field - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(other, field);
            return;
        }
        switch (i)
        {
            case 0:
                this.rootEntityData = other.rootEntityData; break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object source, int[] fields) {
        PIdSTCDMSCRootEntity other =
                (PIdSTCDMSCRootEntity)source;
        // The shared-manager check comes first, so two unmanaged instances pass it and then fail
        // with IllegalStateException.
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    @Override
    public Class pcGetIDOwningClass() {
        return PIdSTCDMSCRootEntity.class;
    }

    static
    {
        // Registration includes a prototype built with the public constructor during class
        // initialization.
        PCRegistry.register(PIdSTCDMSCRootEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdSTCDMSCRootEntity", new PIdSTCDMSCRootEntity());
    }

    private static final String pcGetrootEntityData(PIdSTCDMSCRootEntity entity)
    {
        // An unmanaged instance is read directly, with no notification.
        if (entity.pcStateManager == null)
            return entity.rootEntityData;
        int i = pcInheritedFieldCount;
        // Notifies the state manager with the absolute index before returning the field.
        entity.pcStateManager.accessingField(i + 0); return entity.rootEntityData;
    }

    private static final void pcSetrootEntityData(PIdSTCDMSCRootEntity entity, String value) {
        if (entity.pcStateManager == null) {
            entity.rootEntityData = value;
            return;
        }
        // Managed writes are handed to the state manager with the old and new values; this method
        // does not assign the field itself.
        entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 0, entity.rootEntityData, value, 0);
    }
}
