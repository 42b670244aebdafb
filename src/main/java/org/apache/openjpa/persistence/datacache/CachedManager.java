/*
 * Defines a manager entity that extends CachedPerson and adds one inverse one-to-many collection
 * of CachedEmployee. Reads and writes of that collection go through static helpers. When a
 * StateManager is attached, those helpers report each access or change to it; when none is
 * attached, they touch the field directly. Field indexes are absolute across the hierarchy. This
 * class's single field sits after the four fields inherited from CachedPerson, and any lower index
 * is passed up to the parent. The static initializer registers the field metadata with PCRegistry
 * when the class loads.
 */
package org.apache.openjpa.persistence.datacache;

import jakarta.persistence.Entity;
import jakarta.persistence.OneToMany;

import java.util.Collection;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * The id, names, version, state manager and detached-state handling all come from CachedPerson.
 * Only the employees field is managed here.
 */
@Entity
public class CachedManager extends CachedPerson implements org.apache.openjpa.enhance.PersistenceCapable {

    /**
     * The relationship is owned by the manager attribute on CachedEmployee. Changing only this
     * collection does not by itself change which manager an employee row refers to.
     */
    @OneToMany(mappedBy = "manager")
    Collection<CachedEmployee> employees;

    public Collection<CachedEmployee> getEmployees() {
        return pcGetemployees(this);
    }

    public void setEmployees(Collection<CachedEmployee> employees) {
        pcSetemployees(this, employees);
    }
    @SuppressWarnings("override")
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @SuppressWarnings("override")
    protected void pcClearFields() {
        super.pcClearFields();
        employees = null;
    }

    @SuppressWarnings("override")
    public PersistenceCapable pcNewInstance(StateManager statemanager, Object obj, boolean flag) {
        CachedManager cachedmanager = new CachedManager();
        if (flag) {
            cachedmanager.pcClearFields();
        }
        cachedmanager.pcStateManager = statemanager;
        cachedmanager.pcCopyKeyFieldsFromObjectId(obj);
        return cachedmanager;
    }

    @SuppressWarnings("override")
    public PersistenceCapable pcNewInstance(StateManager statemanager, boolean flag) {
        CachedManager cachedmanager = new CachedManager();
        if (flag) {
            cachedmanager.pcClearFields();
        }
        cachedmanager.pcStateManager = statemanager;
        return cachedmanager;
    }

    /**
     * CachedPerson reports 4, so this is 4 and employees has absolute index 4.
     */
    private static int pcInheritedFieldCount = CachedPerson.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static byte[] pcFieldFlags;
    private static Class[] pcFieldTypes;
    private static Class pcPCSuperclass = CachedPerson.class;
    protected transient boolean pcVersionInit;

    @SuppressWarnings("override")
    protected static int pcGetManagedFieldCount() {
        // The total is 1 + 4 = 5 managed fields. Subclasses of this class would start their own
        // indexes at 5.
        return 1 + CachedPerson.pcGetManagedFieldCount();
    }

    @SuppressWarnings("override")
    public void pcReplaceField(int i) {
        // For example, index 4 becomes 0 and selects employees. Index 2 becomes -2 and is passed
        // up as 2, which is lastName. Index 5 becomes 1 and throws.
        i -= pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(i + pcInheritedFieldCount);
            return;
        }
        switch (i) {
            case 0:
                // The state manager supplies the new value for this slot, and the raw Collection
                // it returns is assigned without an element type check.
                employees = (Collection) pcStateManager.replaceObjectField(this, i + pcInheritedFieldCount);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @SuppressWarnings("override")
    public void pcReplaceFields(int[] ai) {
        for (int i = 0; i < ai.length; i++) {
            pcReplaceField(ai[i]);
        }
    }

    @SuppressWarnings("override")
    public void pcProvideField(int i) {
        i -= pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(i + pcInheritedFieldCount);
            return;
        }
        switch (i) {
            case 0:
                // The state manager receives the current collection reference, not a copy made
                // here.
                pcStateManager.providedObjectField(this, i + pcInheritedFieldCount, employees);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @SuppressWarnings("override")
    public void pcProvideFields(int[] ai) {
        for (int i = 0; i < ai.length; i++) {
            pcProvideField(ai[i]);
        }
    }

    @SuppressWarnings("override")
    protected void pcCopyField(CachedManager that, int i) {
        // This uses the same offset rule as pcReplaceField. Inherited indexes are copied by
        // CachedPerson's own pcCopyField.
        i -= pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(that, i + pcInheritedFieldCount);
            return;
        }
        switch (i) {
            case 0:
                this.employees = that.employees;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @SuppressWarnings("override")
    public void pcCopyFields(Object obj, int[] ai) {
        CachedManager cachedmanager = (CachedManager) obj;
        // Both objects must share the same state manager, and the mismatch is checked before null.
        // Two unmanaged instances pass the first check and then fail with IllegalStateException.
        if (cachedmanager.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < ai.length; i++) {
            pcCopyField(cachedmanager, ai[i]);
        }
    }

    static final Collection pcGetemployees(CachedManager cachedmanager) {
        // An unmanaged instance reads its own field. A managed one first calls accessingField,
        // which lets the manager load the value, and only then reads the field.
        if (cachedmanager.pcStateManager == null) {
            return cachedmanager.employees;
        }
        int managedfieldindex = 0;
        cachedmanager.pcStateManager.accessingField(managedfieldindex + pcInheritedFieldCount);
        return cachedmanager.employees;
    }

    static final void pcSetemployees(CachedManager cachedmanager, Collection collection) {
        if (cachedmanager.pcStateManager == null) {
            cachedmanager.employees = collection;
            return;
        } else {
            int managedfieldindex = 0;
            // The field is not assigned here. The state manager gets the old and new collection
            // and does the store through pcReplaceField.
            cachedmanager.pcStateManager.settingObjectField(cachedmanager, managedfieldindex + pcInheritedFieldCount,
                cachedmanager.employees, collection, 0);
            return;
        }
    }

    static {
        // These parallel arrays are in the same order as the switch cases in pcReplaceField and
        // pcProvideField, so they must stay aligned with them.
        pcFieldNames = new String[] { "employees" };
        pcFieldTypes = new Class[] { Collection.class };
        pcFieldFlags = (new byte[] { 5 });
        // Registration passes CachedPerson as the persistent superclass, plus an alias and a
        // prototype instance that can serve pcNewInstance calls.
        PCRegistry.register(CachedManager.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "CachedManager", new CachedManager());
    }
}
