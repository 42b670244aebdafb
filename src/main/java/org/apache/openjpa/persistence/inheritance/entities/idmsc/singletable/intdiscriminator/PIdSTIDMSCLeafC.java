/*
 * Maps the leaf type stored with discriminator value 6, sitting directly under
 * PIdSTIDMSCMappedSuperclass, and adds one managed String field, leafCData. Each pc method turns
 * an absolute field number into a local offset by subtracting pcInheritedFieldCount; negative
 * offsets are handled by the parent and offset 0 is leafCData. Reads and writes through
 * getLeafCData and setLeafCData reach the field directly when no state manager is attached and are
 * reported to it when one is.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafC;

/**
 * Leaf entity C of multilevel inheritance hierarchy.
 * <br>
 * 2-level inheritance hierarchy sting:
 * Root entity -> MappedSuperClass -> LeafC
 *
 */
@Entity
@DiscriminatorValue("6")
public class PIdSTIDMSCLeafC extends PIdSTIDMSCMappedSuperclass implements LeafC, PersistenceCapable {

    private String leafCData;

    public PIdSTIDMSCLeafC() {
        super();
    }

    @Override
    public String getLeafCData() {
        return pcGetleafCData(this);
    }

    @Override
    public void setLeafCData(String leafCData) {
        pcSetleafCData(this, leafCData);
    }

    /**
     * Base number for this class's fields; leafCData is field pcInheritedFieldCount, one past the
     * last number used by PIdSTIDMSCMappedSuperclass.
     */
    private static int pcInheritedFieldCount = PIdSTIDMSCMappedSuperclass
            .pcGetManagedFieldCount();
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        // Runs after super.pcClearFields so parent fields are reset first; leafCData then returns
        // to null.
        leafCData = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields) {
        PIdSTIDMSCLeafC instance =
                new PIdSTIDMSCLeafC();
        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        // Only this overload restores identity: it copies the key fields from oid, while the
        // two-argument form below leaves them as the constructor left them.
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
        PIdSTIDMSCLeafC instance =
                new PIdSTIDMSCLeafC();
        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        return instance;
    }

    private static String[] pcFieldNames = {"leafCData"};
    private static Class[] pcFieldTypes = {
            String.class
    };

    private static byte[] pcFieldFlags = {
            26
    };

    private static Class pcPCSuperclass = PIdSTIDMSCMappedSuperclass.class;
    protected static int pcGetManagedFieldCount() {
        // A subclass of LeafC would start numbering at this total; for example, 5 parent fields
        // plus leafCData gives 6.
        return 1 + PIdSTIDMSCMappedSuperclass.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int field) {
        // For example, with 5 inherited fields, field 5 maps to case 0, while field 6 gives i 1
        // and reaches the default branch, which throws.
        int i = field - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(field);
            return;
        }
        switch (i)
        {
            case 0:
                this.leafCData = (String)this.pcStateManager.replaceStringField(this, field);break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fields) {
        // Each number is dispatched separately, so an array that mixes inherited and local numbers
        // works, and an empty array does nothing.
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
                this.pcStateManager.providedStringField(this, field, this.leafCData);break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(PIdSTIDMSCLeafC other, int field) {
        int i = field - pcInheritedFieldCount;
        if (i < 0) {
            // Passing other up is valid because it is also an instance of the parent type.
            super.pcCopyField(other, field);
            return;
        }
        switch (i)
        {
            case 0:
                this.leafCData = other.leafCData; break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object source, int[] fields) {
        PIdSTIDMSCLeafC other =
                (PIdSTIDMSCLeafC)source;
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        // Even when both sides match, a null state manager is rejected, so unmanaged instances
        // cannot copy between themselves.
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    @Override
    public Class pcGetIDOwningClass() {
        return PIdSTIDMSCLeafC.class;
    }

    static
    {
        // The extra instance passed here is created during class initialization, after the static
        // fields above have been set.
        PCRegistry.register(PIdSTIDMSCLeafC.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdSTIDMSCLeafC", new PIdSTIDMSCLeafC());
    }

    private static final String pcGetleafCData(PIdSTIDMSCLeafC entity)
    {
        if (entity.pcStateManager == null)
            return entity.leafCData;
        int i = pcInheritedFieldCount;
        entity.pcStateManager.accessingField(i + 0); return entity.leafCData;
    }

    private static final void pcSetleafCData(PIdSTIDMSCLeafC entity, String value) {
        if (entity.pcStateManager == null) {
            entity.leafCData = value;
            return;
        }
        // The 0 is the local offset of leafCData; adding it to pcInheritedFieldCount gives the
        // absolute number the state manager expects.
        entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 0, entity.leafCData, value, 0);
    }
}
