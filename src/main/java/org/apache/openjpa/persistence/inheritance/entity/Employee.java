/*
 * Defines a persistent employee entity, mapped with joined inheritance and an integer
 * discriminator column. Its seven managed fields are read and written through a StateManager when
 * one is attached, and directly when none is. Public getters and setters go through private static
 * pc helpers that notify the state manager. The state manager in turn pulls and pushes raw values
 * by absolute field index through pcProvideField and pcReplaceField. Each absolute index is the
 * field's position in the registered fieldNames array plus pcInheritedFieldCount, so the switch
 * cases, the registration arrays and the key-field code must all keep the same alphabetical order.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.DiscriminatorType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "CEmployee")
@DiscriminatorColumn(name = "EMP_TYPEL", discriminatorType = DiscriminatorType.INTEGER)
@Inheritance(strategy = InheritanceType.JOINED)
public class Employee
        implements PersistenceCapable {
    /**
     * Null while the object is unmanaged. Every pc helper checks it to choose between direct field
     * access and routing the access through the state manager.
     */
    protected transient StateManager pcStateManager;
    @Id
    private int id;
    private String lastName;
    private String firstName;
    private int vacationDays;
    @ManyToOne
    private Manager manager;
    @ManyToOne
    private Department department;
    @Version
    private long version;
    private transient String cachedString = null;
    /**
     * Holds whatever pcSetDetachedState stored. pcIsDetached treats any value other than null and
     * PersistenceCapable.DESERIALIZED as a sign of detachment.
     */
    private transient Object pcDetachedState;
    /**
     * Becomes true once the version field has been assigned through pcReplaceField or
     * pcSetversion. This lets pcIsDetached report detachment even when the version value is still
     * 0.
     */
    protected transient boolean pcVersionInit;

    /**
     * Each public accessor goes through its pc helper, so an attached state manager sees every
     * read and write. Assigning a field directly here would bypass that tracking.
     */
    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
        this.cachedString = null;
    }

    public String getLastName() {
        return pcGetlastName(this);
    }

    public void setLastName(String lastName) {
        pcSetlastName(this, lastName);
        this.cachedString = null;
    }

    public String getFirstName() {
        return pcGetfirstName(this);
    }

    public void setFirstName(String firstName) {
        pcSetfirstName(this, firstName);
        this.cachedString = null;
    }

    public int getVacationDays() {
        return pcGetvacationDays(this);
    }

    public void setVacationDays(int vacationDays) {
        pcSetvacationDays(this, vacationDays);
        this.cachedString = null;
    }

    public Manager getManager() {
        return pcGetmanager(this);
    }

    public void setManager(Manager manager) {
        pcSetmanager(this, manager);
        this.cachedString = null;
    }

    public Department getDepartment() {
        return pcGetdepartment(this);
    }

    public void setDepartment(Department department) {
        pcSetdepartment(this, department);
        this.cachedString = null;
    }

    public long getVersion() {
        return pcGetversion(this);
    }

    /**
     * When a state manager is attached, its answer is final. Otherwise the checks run in this
     * order: non-sentinel detached state, a non-zero version, then an initialized version. For
     * example, an unmanaged copy whose version was replaced with 0 still returns TRUE through
     * pcVersionInit. The method returns null rather than FALSE when no sign is present.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (this.version != 0) {
            return Boolean.TRUE;
        }
        if (pcVersionInit) {
            return Boolean.TRUE;
        }
        return null;
    }

    /**
     * Resets each managed field to its Java default. pcVersionInit, pcDetachedState and
     * pcStateManager are left as they are.
     */
    protected void pcClearFields() {
        this.department = null;
        this.firstName = null;
        this.id = 0;
        this.lastName = null;
        this.manager = null;
        this.vacationDays = 0;
        this.version = 0;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Order matters here: the fields are cleared, then the state manager is attached, then the key
     * is copied from oid. A null oid or one that is not an IntId fails inside
     * pcCopyKeyFieldsFromObjectId.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
                                            Object oid, boolean clear) {
        Employee result = new Employee();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the overload above, but the id field is left at whatever the constructor or the
     * clear gave it.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
                                            boolean clear) {
        Employee result = new Employee();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        return result;
    }

    /**
     * Equals the length of the fieldNames array registered below. A subclass adds its own count to
     * this to find where its indexes start.
     */
    protected static int pcGetManagedFieldCount() {
        return 7;
    }

    /**
     * Asks the state manager for the value of the field at absolute index idx and stores it
     * without notification. Subtracting pcInheritedFieldCount (0 here) gives the local case. For
     * example, idx 2 selects id. Any result outside 0 to 6 throws IllegalArgumentException.
     */
    public void pcReplaceField(int idx) {
        switch (idx - pcInheritedFieldCount) {
            case 0:
                this.department =
                        (Department) pcStateManager.replaceObjectField(
                                this, idx);
                return;
            case 1:
                this.firstName =
                        pcStateManager.replaceStringField(this, idx);
                return;
            case 2:
                this.id = pcStateManager.replaceIntField(this, idx);
                return;
            case 3:
                this.lastName =
                        pcStateManager.replaceStringField(this, idx);
                return;
            case 4:
                this.manager = (Manager) pcStateManager.replaceObjectField(
                        this, idx);
                return;
            case 5:
                this.vacationDays =
                        pcStateManager.replaceIntField(this, idx);
                return;
            case 6:
                this.version = pcStateManager.replaceLongField(this, idx);
                // Recording that the version was loaded lets pcIsDetached recognise a detached
                // copy even when the loaded version is 0.
                pcVersionInit = true;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The indexes are processed in array order. If one index is invalid, the fields replaced
     * before it keep their new values.
     */
    public void pcReplaceFields(int[] idx) {
        for (int i = 0; i < idx.length; i++) {
            pcReplaceField(idx[i]);
        }
    }

    /**
     * Reverse of pcReplaceField: it hands the current raw value at idx to the state manager. It
     * does not call accessingField, so the field is read as it stands.
     */
    public void pcProvideField(int idx) {
        switch (idx - pcInheritedFieldCount) {
            case 0:
                pcStateManager.providedObjectField(this, idx, department);
                return;
            case 1:
                pcStateManager.providedStringField(this, idx, firstName);
                return;
            case 2:
                pcStateManager.providedIntField(this, idx, id);
                return;
            case 3:
                pcStateManager.providedStringField(this, idx, lastName);
                return;
            case 4:
                pcStateManager.providedObjectField(this, idx, manager);
                return;
            case 5:
                pcStateManager.providedIntField(this, idx, vacationDays);
                return;
            case 6:
                pcStateManager.providedLongField(this, idx, version);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] idx) {
        for (int i = 0; i < idx.length; i++) {
            pcProvideField(idx[i]);
        }
    }

    /**
     * Copies one raw value from that, using the same index mapping as pcReplaceField. The state
     * manager is not called, so no change notification is sent.
     */
    protected void pcCopyField(Employee that, int idx) {
        switch (idx - pcInheritedFieldCount) {
            case 0:
                this.department = that.department;
                return;
            case 1:
                this.firstName = that.firstName;
                return;
            case 2:
                this.id = that.id;
                return;
            case 3:
                this.lastName = that.lastName;
                return;
            case 4:
                this.manager = that.manager;
                return;
            case 5:
                this.vacationDays = that.vacationDays;
                return;
            case 6:
                this.version = that.version;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both objects must share the same state manager, otherwise IllegalArgumentException is
     * thrown. If both have none, the first check passes and IllegalStateException is thrown
     * instead. A from that is not an Employee fails the cast.
     */
    public void pcCopyFields(Object from, int[] idx) {
        Employee other = (Employee) from;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < idx.length; i++) {
            pcCopyField(other, idx[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    /**
     * The state manager is passed to RedefinitionHelper.dirtyCheck before isDirty is asked.
     * Without a state manager the object is reported as not dirty.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }

        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Without a state manager, the raw version field is boxed as a Long. Otherwise the state
     * manager's version object is returned, which need not be a Long.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return new Long(version);
        }
        return pcStateManager.getVersion();
    }

    /**
     * An existing state manager decides what replaces it, and its return value is stored. Only an
     * unmanaged object takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
                                          Object oid) {
        // Always throws, so no key values are ever written into an object id from this class.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Hands the id from the IntId to the consumer under absolute index 2 + pcInheritedFieldCount,
     * which is 2, the index of id in fieldNames.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
                                            Object oid) {
        IntId o = (IntId) oid;
        consumer.storeIntField(2 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        id = ((IntId) oid).getId();

    }

    /**
     * Builds the id from its string form, so oid must be a String.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(Employee.class, (String) oid);
    }

    /**
     * Reads the id field directly without notifying any state manager.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(Employee.class, id);
    }


    /**
     * Pattern shared by every getter helper: when managed, call accessingField with the absolute
     * index first, then read the field. This gives the state manager a chance to act on the read
     * before the value is returned.
     */
    private static final Department pcGetdepartment(Employee instance) {
        if (instance.pcStateManager == null) {
            return instance.department;
        }
        int idx = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(idx);
        return instance.department;
    }

    /**
     * Pattern shared by every setter helper: when managed, the field is not assigned here. The
     * state manager receives the current and new values and applies the change through
     * pcReplaceField.
     */
    private static final void pcSetdepartment(Employee instance, Department val) {
        if (instance.pcStateManager == null) {
            instance.department = val;
            return;
        }
        instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 0, instance.department, val, 0);
    }

    private static final String pcGetfirstName(Employee instance) {
        if (instance.pcStateManager == null) {
            return instance.firstName;
        }
        int idx = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(idx);
        return instance.firstName;
    }

    private static final void pcSetfirstName(Employee instance, String val) {
        if (instance.pcStateManager == null) {
            instance.firstName = val;
            return;
        }
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 1, instance.firstName, val, 0);
    }

    private static final int pcGetid(Employee instance) {
        if (instance.pcStateManager == null) {
            return instance.id;
        }
        int idx = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(idx);
        return instance.id;
    }

    private static final void pcSetid(Employee instance, int val) {
        if (instance.pcStateManager == null) {
            instance.id = val;
            return;
        }
        instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount
                + 2, instance.id, val, 0);
    }

    private static final String pcGetlastName(Employee instance) {
        if (instance.pcStateManager == null) {
            return instance.lastName;
        }
        int idx = pcInheritedFieldCount + 3;
        instance.pcStateManager.accessingField(idx);
        return instance.lastName;
    }

    private static final void pcSetlastName(Employee instance, String val) {
        if (instance.pcStateManager == null) {
            instance.lastName = val;
            return;
        }
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 3, instance.lastName, val, 0);
    }

    private static final Manager pcGetmanager(Employee instance) {
        if (instance.pcStateManager == null) {
            return instance.manager;
        }
        int idx = pcInheritedFieldCount + 4;
        instance.pcStateManager.accessingField(idx);
        return instance.manager;
    }

    private static final void pcSetmanager(Employee instance, Manager val) {
        if (instance.pcStateManager == null) {
            instance.manager = val;
            return;
        }
        instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 4, instance.manager, val, 0);
    }

    private static final int pcGetvacationDays(Employee instance) {
        if (instance.pcStateManager == null) {
            return instance.vacationDays;
        }
        int idx = pcInheritedFieldCount + 5;
        instance.pcStateManager.accessingField(idx);
        return instance.vacationDays;
    }

    private static final void pcSetvacationDays(Employee instance, int val) {
        if (instance.pcStateManager == null) {
            instance.vacationDays = val;
            return;
        }
        instance.pcStateManager.settingIntField(instance,
                pcInheritedFieldCount + 5, instance.vacationDays, val, 0);
    }

    private static final long pcGetversion(Employee instance) {
        if (instance.pcStateManager == null) {
            return instance.version;
        }
        int idx = pcInheritedFieldCount + 6;
        instance.pcStateManager.accessingField(idx);
        return instance.version;
    }

    /**
     * Differs from the other setters in one way: the unmanaged branch also sets pcVersionInit,
     * which pcIsDetached relies on.
     */
    private static final void pcSetversion(Employee instance, long val) {
        if (instance.pcStateManager == null) {
            instance.version = val;
            instance.pcVersionInit = true;
            return;
        }
        instance.pcStateManager.settingLongField(instance,
                pcInheritedFieldCount + 6, instance.version, val, 0);
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    /**
     * Zero because no managed superclass contributes fields, so Employee's fields occupy absolute
     * indexes 0 to 6.
     */
    private static int pcInheritedFieldCount = 0;

    static {
        // Registers the field metadata for this class when it is initialized. Entry i of
        // fieldNames, fieldTypes and fieldFlags describes absolute index i, and must match case i
        // in the switch methods above.
        Class pc = Employee.class;
        String[] fieldNames = new String[]
                {
                        "department",
                        "firstName",
                        "id",
                        "lastName",
                        "manager",
                        "vacationDays",
                        "version",
                };
        Class[] fieldTypes = new Class[]
                {
                        Department.class,
                        String.class,
                        int.class,
                        String.class,
                        Manager.class,
                        int.class,
                        long.class,
                };
        byte[] fieldFlags = new byte[]
                {
                        10,
                        26,
                        26,
                        26,
                        10,
                        26,
                        21,
                };
        // Null because Employee has no persistent superclass. FTEmployee passes Employee.class in
        // the same position.
        Class pcSuperclass = null;
        PCRegistry.register(pc,
                fieldNames,
                fieldTypes,
                fieldFlags,
                pcSuperclass,
                "Employee",
                new Employee());
    }
}
