/*
 * Maps a department row in table T6D2 with an int id and a map of Employee2 objects keyed by
 * EmployeePK2 values, and implements OpenJPA's PersistenceCapable contract directly. addEmployee
 * fills the map through getEmpMap, so on a managed instance the state manager is told of the read
 * before the put. Getters and setters branch on pcStateManager. Without one they touch the fields;
 * with one, reads go to accessingField and writes to settingIntField or settingObjectField. The
 * state manager exchanges values through pcReplaceField and pcProvideField by field number, 0 for
 * deptId and 1 for empMap, and the static block registers this layout with PCRegistry.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_26_ex0;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.MapKey;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table (name= "T6D2")
public class Department2 implements PersistenceCapable {

    // Primary key; pcNewObjectIdInstance wraps it in an IntId, and pcCopyKeyFieldsFromObjectId
    // fills it from one.
    int deptId;

    // Initialised so addEmployee works on a new unmanaged instance; pcClearFields replaces it with
    // null.
    Map<EmployeePK2, Employee2> empMap = new HashMap<EmployeePK2, Employee2>();

    // pcNewInstance and the static registration both build instances through this no-argument
    // constructor.
    public Department2() {
    }

    // Keys the employee by getEmpPK(); a key equal under EmployeePK2's equals replaces the earlier
    // entry. The put goes through getEmpMap(), so a managed instance loads the map first.
    public void addEmployee(Employee2 e) {
        getEmpMap().put(e.getEmpPK(), e);
    }
    public int pcGetEnhancementContractVersion() { return 255933283; }
    protected int pcgetDeptId() { return deptId; }
    protected void pcsetDeptId(int val) { deptId = val; }
    protected Map<EmployeePK2, Employee2> pcgetEmpMap() { return empMap; }
    protected void pcsetEmpMap(Map<EmployeePK2, Employee2> val) { empMap = val; }
    // After clearing, empMap is null, so addEmployee on such an instance fails until the state
    // manager supplies a map.
    protected void pcClearFields() {
        deptId = 0;
        empMap = null;
    }
    // The key copy follows the optional clear so the id from oid survives; a non-IntId oid throws
    // ClassCastException.
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        Department2 result = new Department2 ();
        if (clear) result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    // No key is copied, so deptId is 0 either way; clear only decides whether empMap is null or an
    // empty HashMap.
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        Department2 result = new Department2 ();
        if (clear) result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    // Must agree with the number of entries in pcFieldNames and with the cases handled below.
    protected static int pcGetManagedFieldCount() { return 2; }
    // With pcInheritedFieldCount left at 0, field 0 takes deptId from replaceIntField, field 1
    // takes empMap from replaceObjectField, and any other number throws IllegalArgumentException.
    public void pcReplaceField(int fieldNumber) {
        switch (fieldNumber - pcInheritedFieldCount) {
        case 0:
            deptId = pcStateManager.replaceIntField (this, fieldNumber);
            return;
        case 1:
            empMap = (Map<EmployeePK2, Employee2>) pcStateManager.replaceObjectField (
                this, fieldNumber);
            return;
        default:
            throw new IllegalArgumentException ();
        }
    }
    // A bad number partway through the array throws after the earlier fields were already
    // replaced.
    public void pcReplaceFields(int[] fieldNumbers) {
        for(int i = 0; i < fieldNumbers.length; i++) {
            pcReplaceField (fieldNumbers[i]);
        }
    }
    // Reads via pcgetDeptId and pcgetEmpMap, which skip accessingField, so supplying a value does
    // not count as an access.
    public void pcProvideField(int fieldNumber) {
        switch (fieldNumber - pcInheritedFieldCount) {
        case 0:
            pcStateManager.providedIntField (this, fieldNumber, pcgetDeptId());
            return;
        case 1:
            pcStateManager.providedObjectField (this, fieldNumber, pcgetEmpMap());
            return;
        default:
            throw new IllegalArgumentException ();
        }
    }
    public void pcProvideFields(int[] fieldNumbers) {
        for(int i = 0; i < fieldNumbers.length; i++) {
            pcProvideField (fieldNumbers[i]);
        }
    }
    // For empMap this shares the source's map reference rather than copying its entries.
    protected void pcCopyField(Department2 from, int fieldNumber) {
        switch (fieldNumber - pcInheritedFieldCount) {
        case 0:
            pcsetDeptId (from.pcgetDeptId());
            return;
        case 1:
            pcsetEmpMap (from.pcgetEmpMap());
            return;
        default:
            throw new IllegalArgumentException ();
        }
    }
    // Both sides need the same state manager, and it must be non-null. A different manager throws
    // IllegalArgumentException; two null managers throw IllegalStateException from the second
    // check.
    public void pcCopyFields(Object fromObject, int[] fieldNumbers) {
        Department2 from = (Department2) fromObject;
        if (from.pcStateManager != pcStateManager) throw new IllegalArgumentException();
        if (pcStateManager ==  null) throw new IllegalStateException();
        for(int i = 0; i < fieldNumbers.length; i++) {
            pcCopyField (from, fieldNumbers[i]);
        }
    }
    public Object pcGetGenericContext() {
        if (pcStateManager == null) return null;
        return pcStateManager.getGenericContext ();
    }
    public Object pcFetchObjectId() {
        if (pcStateManager == null) return null;
        return pcStateManager.fetchObjectId ();
    }
    public boolean pcIsDeleted() {
        if (pcStateManager == null) return false;
        return pcStateManager.isDeleted ();
    }
    // Runs RedefinitionHelper.dirtyCheck on the manager before reading isDirty, unlike the other
    // status methods.
    public boolean pcIsDirty() {
        if (pcStateManager == null) return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty ();
    }
    public boolean pcIsNew() {
        if (pcStateManager == null) return false;
        return pcStateManager.isNew ();
    }
    public boolean pcIsPersistent() {
        if (pcStateManager == null) return false;
        return pcStateManager.isPersistent ();
    }
    public boolean pcIsTransactional() {
        if (pcStateManager == null) return false;
        return pcStateManager.isTransactional ();
    }
    public boolean pcSerializing() {
        if (pcStateManager == null) return false;
        return pcStateManager.serializing ();
    }
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) return;
        pcStateManager.dirty (fieldName);
    }
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }
    public Object pcGetVersion() {
        if (pcStateManager == null) return null;
        return pcStateManager.getVersion ();
    }
    protected transient StateManager pcStateManager;
    // When a manager is already attached it returns the replacement from replaceStateManager;
    // otherwise sm is stored as given.
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager (sm);
        } else {
            pcStateManager = sm;
        }
    }
    // Both overloads always throw InternalException; the id is made from deptId by
    // pcNewObjectIdInstance instead.
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
        throw new InternalException ();
    }
    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new InternalException ();
    }
    // Hands the IntId value to the consumer at deptId's absolute field number; the field on this
    // instance is not touched.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
        IntId oid = (IntId) o;
        fc.storeIntField(0 + pcInheritedFieldCount, oid.getId());
    }
    // Sets deptId straight from the IntId without notifying the state manager.
    public void pcCopyKeyFieldsFromObjectId(Object o) {
        IntId oid = (IntId) o;
        pcsetDeptId(oid.getId());
    }
    // Parses the id from a String argument; any other type throws ClassCastException.
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(Department2.class, (String) o);
    }
    // Uses the current deptId, which is 0 on a fresh instance whose id was never set.
    public Object pcNewObjectIdInstance() {
        return new IntId(Department2.class, pcgetDeptId());
    }
    // Managed instances report the read to accessingField before returning the field.
    @Id
    public int getDeptId() {
        if (pcStateManager == null) return pcgetDeptId(); pcStateManager.accessingField (0 + pcInheritedFieldCount);
        return pcgetDeptId();
    }
    // On a managed instance the new value is not stored here; settingIntField receives both the
    // current and the new value.
    public void setDeptId(int val) {
        if (pcStateManager == null) {pcsetDeptId(val); return;} pcStateManager.settingIntField (this, 0 + pcInheritedFieldCount, pcgetDeptId(), val, 0);
    }
    // No fetch type is given, so the JPA one-to-many default, lazy, applies. Each map key is the
    // employee's empPK value.
    @OneToMany(mappedBy="department")
    @MapKey(name="empPK")
    public Map<EmployeePK2, Employee2> getEmpMap() {
        if (pcStateManager == null) return pcgetEmpMap(); pcStateManager.accessingField (1 + pcInheritedFieldCount);
        return pcgetEmpMap();
    }
    // Replacing the whole map on a managed instance passes the old and new maps to
    // settingObjectField; the field is not assigned here.
    public void setEmpMap(Map<EmployeePK2, Employee2> val) {
        if (pcStateManager == null) {pcsetEmpMap(val); return;} pcStateManager.settingObjectField (this, 1 + pcInheritedFieldCount, pcgetEmpMap(), val, 0);
    }

    // A manager's isDetached is final. Without a manager, only a detached state other than null or
    // DESERIALIZED gives TRUE. Otherwise the result is null, because pcisDetachedStateDefinitive
    // is false.
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else {
            if (pcGetDetachedState() == null || pcGetDetachedState() == DESERIALIZED) {
                if (pcisDetachedStateDefinitive()) {
                    return Boolean.FALSE;
                } else
                    return null;
            } else {
                return Boolean.TRUE;
            }
        }
    }

    /**
     * Is pcIsDetached definitive when no detached state is present.
     * @return whether {@link #pcIsDetached} can be fully trusted.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    // Transient, so default Java serialization leaves it out.
    private transient Object pcDetachedState;
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    public void pcSetDetachedState(Object o) {
        pcDetachedState = o;
    }
    private static int pcInheritedFieldCount;
    // Parallel to pcFieldTypes and pcFieldFlags, indexed by field number.
    private static String[] pcFieldNames;
            private static Class[] pcFieldTypes;
            private static byte[] pcFieldFlags;
            private static Class pcPCSuperclass;
            static {
                pcFieldNames = new String[] {
                        "deptId",
                        "empMap",
                };
                pcFieldTypes = new Class[] {
                        int.class,
                        Map.class,};

                // Flag bytes for deptId and empMap in that order, passed unchanged to PCRegistry;
                // the empMap byte differs from Department1's.
                pcFieldFlags = new byte[] {
                        26,
                            5,};
                pcPCSuperclass = null;
                // Executes once when the class loads, after the arrays are filled, registering the
                // alias Department2 and a fresh template instance.
                PCRegistry.register(Department2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Department2",
                        new Department2());
            }

}
