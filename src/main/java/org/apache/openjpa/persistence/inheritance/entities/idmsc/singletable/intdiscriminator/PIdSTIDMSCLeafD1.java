/*
 * Maps the third-level leaf stored with discriminator value 8 under PIdSTIDMSCEntityD, declaring
 * one managed String field, leafD1Data. Requests from the state manager carry absolute field
 * numbers: those below pcInheritedFieldCount climb to EntityD and its parents, and the one equal
 * to it reads or writes leafD1Data. The getter and setter wrap static helpers so that, once a
 * state manager is attached, every access is reported to it.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafD1;

/**
 * Leaf entity 1 extending Entity D of multilevel inheritance hierarchy.
 * <br>
 * 2-level inheritance hierarchy sting:
 * Root entity -> MappedSuperClass -> EntityD (2-level) -> LeafD1 (3-level)
 *
 */
@Entity
@DiscriminatorValue("8")
public class PIdSTIDMSCLeafD1 extends PIdSTIDMSCEntityD implements LeafD1, PersistenceCapable {

    private String leafD1Data;

    public PIdSTIDMSCLeafD1() {
        super();
    }

    @Override
    public String getLeafD1Data() {
        return pcGetleafD1Data(this);
    }

    @Override
    public void setLeafD1Data(String leafD1Data) {
        pcSetleafD1Data(this, leafD1Data);
    }

    /**
     * Captured once from EntityD's count; every offset in this class is measured from this value,
     * so it must equal the number of fields above LeafD1.
     */
    private static int pcInheritedFieldCount = PIdSTIDMSCEntityD
            .pcGetManagedFieldCount();

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        leafD1Data = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields) {
        PIdSTIDMSCLeafD1 instance =
                new PIdSTIDMSCLeafD1();
        // Without clearFields, the fields keep the values the constructors gave them; with it,
        // each level of the chain resets its own fields.
        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        // The object id only supplies key fields, which live higher in the hierarchy; leafD1Data
        // is not filled here.
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
        PIdSTIDMSCLeafD1 instance =
                new PIdSTIDMSCLeafD1();
        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        return instance;
    }

    private static String[] pcFieldNames = {"leafD1Data"};
    private static Class[] pcFieldTypes = {
            String.class
    };

    private static byte[] pcFieldFlags = {
            26
    };

    private static Class pcPCSuperclass = PIdSTIDMSCEntityD.class;
    protected static int pcGetManagedFieldCount() {
        // One field here plus EntityD's total; if EntityD reports 6, this returns 7 and leafD1Data
        // is field 6.
        return 1 + PIdSTIDMSCEntityD.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int field) {
        // Example with 6 inherited fields: field 6 gives i 0 and takes the new value from
        // replaceStringField; field 3 gives i -3 and goes to EntityD.
        int i = field - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(field);
            return;
        }
        switch (i)
        {
            case 0:
                this.leafD1Data = (String)this.pcStateManager.replaceStringField(this, field);break;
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
                // Hands the current value out to the state manager rather than returning it, so
                // the manager collects values one field at a time.
                this.pcStateManager.providedStringField(this, field, this.leafD1Data);break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(PIdSTIDMSCLeafD1 other, int field) {
        int i = field - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(other, field);
            return;
        }
        switch (i)
        {
            case 0:
                this.leafD1Data = other.leafD1Data; break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object source, int[] fields) {
        PIdSTIDMSCLeafD1 other =
                (PIdSTIDMSCLeafD1)source;
        // The casts reject a source of another class, and this check rejects a source managed
        // elsewhere; both sides also need a manager, as the next check enforces.
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    @Override
    public Class pcGetIDOwningClass() {
        // Reports LeafD1 itself as the class that owns the identity, rather than a superclass.
        return PIdSTIDMSCLeafD1.class;
    }

    static
    {
        // Field names, types and flags here cover only leafD1Data; the parent class passed here
        // lets the registry reach inherited fields through EntityD.
        PCRegistry.register(PIdSTIDMSCLeafD1.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PIdSTIDMSCLeafD1", new PIdSTIDMSCLeafD1());
    }

    private static final String pcGetleafD1Data(PIdSTIDMSCLeafD1 entity)
    {
        if (entity.pcStateManager == null)
            return entity.leafD1Data;
        // With a state manager present, accessingField gets absolute number i + 0 before the field
        // is read, so the manager sees every read.
        int i = pcInheritedFieldCount;
        entity.pcStateManager.accessingField(i + 0); return entity.leafD1Data;
    }

    private static final void pcSetleafD1Data(PIdSTIDMSCLeafD1 entity, String value) {
        if (entity.pcStateManager == null) {
            entity.leafD1Data = value;
            return;
        }
        // When managed, the assignment is left to the state manager, which receives the old value
        // of leafD1Data along with the new one.
        entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 0, entity.leafD1Data, value, 0);
    }
}
