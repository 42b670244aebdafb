/*
 * Extends FTEmployee with one managed field, the mappedBy side of a one-to-many list of Employee,
 * placed after the superclass's managed fields. Each index-based method subtracts
 * pcInheritedFieldCount and hands lower indices to FTEmployee's version. As a result, managesList
 * sits at an absolute index equal to FTEmployee's managed count. The static block registers the
 * field's name, type and flags, with FTEmployee as the persistence-capable superclass.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToMany;

import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@DiscriminatorValue("3")
public class Manager extends FTEmployee implements PersistenceCapable {

    @OneToMany(mappedBy = "manager")
    private List<Employee> managesList;

    public List<Employee> getManagesList() {
        return pcGetmanagesList(this);
    }

    @Override
    public String toString() {
        String superString = super.toString();
        // Prefixes the superclass text with "Manager "; managesList itself is not included.
        return new StringBuilder("Manager ").append(superString)
                .toString();
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283; /* PCEnhancer version number. */
    }


    @Override
    protected void pcClearFields() {
        // Clears the inherited fields first and then the list, so a cleared instance keeps nothing
        // from either level.
        super.pcClearFields();
        this.managesList = null;
    }


    @Override
    public PersistenceCapable pcNewInstance(StateManager pcSM, Object oid, boolean clear) {
        Manager result = new Manager();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcSM;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }


    @Override
    public PersistenceCapable pcNewInstance(StateManager pcSM, boolean clear) {
        Manager result = new Manager();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcSM;
        return result;
    }


    protected static int pcGetManagedFieldCount() {
        // Adds this class's single field to FTEmployee's count, so any further subclass would
        // number its fields after managesList.
        return 1 + FTEmployee.pcGetManagedFieldCount();
    }


    @Override
    public void pcReplaceField(int fieldIndex) {
        // Example: if FTEmployee manages N fields, index N maps to case 0 (managesList), N+1
        // throws, and any index below N goes to FTEmployee's handler.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }
        switch (i) {
            case 0:
                // The list stored here is whatever the state manager returns for this index; the
                // managed path through pcSetmanagesList never assigns it directly.
                this.managesList = (List) this.pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }


    @Override
    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }


    @Override
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(fieldIndex);
            return;
        }
        switch (i) {
            case 0:
                this.pcStateManager.providedObjectField(this, fieldIndex, this.managesList);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }


    @Override
    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * Indices below the offset are copied by the superclass's version. pcCopyFields reaches this
     * overload with the instance already cast to Manager.
     */
    protected void pcCopyField(Manager sm, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(sm, index);
            return;
        }
        switch (i) {
            case 0:
                this.managesList = sm.managesList;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }


    @Override
    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        Manager sm = (Manager) fromObject;
        // Both the same-manager check and the non-null check run before any field is copied.
        if (sm.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; i++) {
            pcCopyField(sm, fieldIndices[i]);
        }
    }

    // ========== fields ==========

    private static final List pcGetmanagesList(Manager pc) {
        if (pc.pcStateManager == null) {
            return pc.managesList;
        }
        // Reports the read first, so the manager can load or record the list before it is
        // returned.
        int i = pcInheritedFieldCount + 0;
        pc.pcStateManager.accessingField(i);
        return pc.managesList;
    }


    private static final void pcSetmanagesList(Manager pc, List val) {
        if (pc.pcStateManager == null) {
            pc.managesList = val;
            return;
        }
        pc.pcStateManager.settingObjectField(pc, pcInheritedFieldCount + 0, pc.managesList, val, 0);
    }

    /**
     * Computed at class initialization by calling FTEmployee, which initializes that class first;
     * every index in this class is offset by this value.
     */
    private static int pcInheritedFieldCount = FTEmployee.pcGetManagedFieldCount();

    private static String[] pcFieldNames = new String[]{ "managesList" };

    private static Class[] pcFieldTypes = new Class[]{ java.util.List.class };

    private static byte[] pcFieldFlags = new byte[]{ 5 };

    private static Class pcPCSuperclass = FTEmployee.class;

    protected transient boolean pcVersionInit;

    static {
        // Runs after the static fields above, so the arrays and the superclass offset are already
        // set when registered. One Manager instance is also created for the registry.
        PCRegistry.register(Manager.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Manager",
                new Manager());
    }
}
