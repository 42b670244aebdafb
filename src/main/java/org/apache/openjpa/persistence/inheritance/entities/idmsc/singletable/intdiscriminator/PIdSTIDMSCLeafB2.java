/*
 * Maps the leaf type stored with discriminator value 5 in the single table, and carries the
 * persistence plumbing for its one String field, leafB2Data. Field numbers are absolute across the
 * hierarchy: this class owns number pcInheritedFieldCount, and any replace, provide or copy
 * request below that number is passed up to PIdSTIDMSCEntityB. The public getter and setter go
 * through static helpers that involve pcStateManager when one is attached and touch the field
 * directly otherwise.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafB2;

/**
 * Leaf entity 2 extending Entity B of multilevel inheritance hierarchy.
 * <br>
 * Inheritance hierarchy string:
 * Root entity -> MappedSuperClass -> EntityB -> LeafB2
 *
 */
@Entity
@DiscriminatorValue("5")
public class PIdSTIDMSCLeafB2 extends PIdSTIDMSCEntityB implements LeafB2, PersistenceCapable {

    private String leafB2Data;

    public PIdSTIDMSCLeafB2() {
        super();
    }

    @Override
    public String getLeafB2Data() {
        return pcGetleafB2Data(this);
    }

    @Override
    public void setLeafB2Data(String leafB2Data) {
        pcSetleafB2Data(this, leafB2Data);
    }

    /**
     * Absolute index of leafB2Data, fixed once at class load from the parent's total; for example,
     * if EntityB manages 4 fields, leafB2Data is field 4.
     */
    private static int pcInheritedFieldCount = PIdSTIDMSCEntityB
            .pcGetManagedFieldCount();

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        leafB2Data = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields) {
        PIdSTIDMSCLeafB2 instance =
                new PIdSTIDMSCLeafB2();
        // With clearFields, pcClearFields runs down the whole chain from the top class, so every
        // managed field, inherited or not, starts out null or default.
        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        // Fills the inherited key fields from oid, so the new instance carries the identity it was
        // requested for.
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
        PIdSTIDMSCLeafB2 instance =
                new PIdSTIDMSCLeafB2();
        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        return instance;
    }

    /**
     * The three arrays are parallel, with one entry per field declared here; they must stay in
     * step with case 0 of the switches below.
     */
    private static String[] pcFieldNames = {"leafB2Data"};
    private static Class[] pcFieldTypes = {
            String.class
    };

    private static byte[] pcFieldFlags = {
            26
    };

    private static Class pcPCSuperclass = PIdSTIDMSCEntityB.class;
    protected static int pcGetManagedFieldCount() {
        return 1 + PIdSTIDMSCEntityB.pcGetManagedFieldCount();
    }
    @Override
    public void pcReplaceField(int field) {
        // Worked case with 4 inherited fields: field 4 gives i 0 and is replaced here, field 2
        // gives i -2 and goes to EntityB, and field 5 gives i 1 and throws.
        int i = field - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(field);
            return;
        }
        switch (i)
        {
            case 0:
                this.leafB2Data = (String)this.pcStateManager.replaceStringField(this, field);break;
            default:
                throw new IllegalArgumentException();
        }
    }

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
                this.pcStateManager.providedStringField(this, field, this.leafB2Data);break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(PIdSTIDMSCLeafB2 other, int field) {
        int i = field - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(other, field);
            return;
        }
        switch (i)
        {
            case 0:
                this.leafB2Data = other.leafB2Data; break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object source, int[] fields) {
        PIdSTIDMSCLeafB2 other =
                (PIdSTIDMSCLeafB2)source;
        // Copying requires both instances to share one non-null state manager; a source of another
        // class has already failed at the cast with ClassCastException.
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    @Override
    public Class pcGetIDOwningClass() {
        return PIdSTIDMSCLeafB2.class;
    }

    static
    {
        // Java runs static initializers in textual order, so this block sees the filled arrays
        // above it; moving it higher would register nulls.
        PCRegistry.register(PIdSTIDMSCLeafB2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdSTIDMSCLeafB2", new PIdSTIDMSCLeafB2());
    }

    private static final String pcGetleafB2Data(PIdSTIDMSCLeafB2 entity)
    {
        // Without a state manager the field is read directly; otherwise accessingField receives
        // the absolute index before the value is returned.
        if (entity.pcStateManager == null)
            return entity.leafB2Data;
        int i = pcInheritedFieldCount;
        entity.pcStateManager.accessingField(i + 0); return entity.leafB2Data;
    }

    private static final void pcSetleafB2Data(PIdSTIDMSCLeafB2 entity, String value) {
        if (entity.pcStateManager == null) {
            entity.leafB2Data = value;
            return;
        }
        // When managed, the field is not assigned here; the state manager is handed both the
        // current and the new value and takes over the change.
        entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 0, entity.leafB2Data, value, 0);
    }
}
