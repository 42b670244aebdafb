/*
 * Department2 is a JPA entity whose employees are keyed by a composite EmployeePK2. It implements
 * PersistenceCapable itself so an OpenJPA StateManager can manage its two fields: deptId at index
 * 0 and empMap at index 1. Field metadata and a fresh instance are registered with PCRegistry at
 * class load. Public accessors bypass management when no StateManager is attached, and otherwise
 * report reads and writes to it. The manager moves values in and out through pcReplaceField and
 * pcProvideField, and object ids are IntId values built from deptId. addEmployee files an employee
 * in the map under its own primary key object.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.MapKey;
import jakarta.persistence.OneToMany;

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
public class Department2 implements PersistenceCapable {

    /**
     * Managed field 0, and the value carried by this entity's IntId.
     */
    int deptId;
    
    /**
     * Managed field 1, keyed by EmployeePK2 values. pcClearFields replaces the initial empty
     * HashMap with null.
     */
    Map<EmployeePK2, Employee2> empMap = new HashMap<EmployeePK2, Employee2>();
    
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * There is no persistent superclass, so absolute index equals local index in every switch
     * below.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Positions here line up with pcFieldTypes, pcFieldFlags, the switch cases and
     * pcGetManagedFieldCount. All of them must change in step.
     */
    private static String[] pcFieldNames = new String[] { "deptId", "empMap" };

    private static Class[] pcFieldTypes = new Class[] { Integer.TYPE, Map.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 5 };

    private static Class pcPCSuperclass = null;

    static {
        // Runs after the arrays above are initialized, because static initializers follow textual
        // order. It registers them under the alias "Department2" with a new instance.
        PCRegistry
            .register(Department2.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "Department2",
                new Department2());
    }

    /**
     * A null value marks an unmanaged instance. It is transient, so serialization does not carry
     * it.
     */
    protected transient StateManager pcStateManager;

    /**
     * Consulted by pcIsDetached only when pcStateManager is null.
     */
    private transient Object pcDetachedState;

    protected void pcClearFields() {
        deptId = 0;
        empMap = null;
    }

    /**
     * The fields are reset before the key copy, so deptId ends up holding the IntId value. A
     * non-IntId oid fails with ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Department2 result = new Department2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Without an oid, deptId is left at 0.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Department2 result = new Department2();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Equals the number of entries in pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * The raw accessors skip StateManager notification, unlike the public getters and setters.
     */
    protected int pcgetDeptId() {
        return deptId;
    }

    protected void pcsetDeptId(int val) {
        deptId = val;
    }

    protected Map<EmployeePK2, Employee2> pcgetEmpMap() {
        return empMap;
    }

    protected void pcsetEmpMap(Map<EmployeePK2, Employee2> val) {
        empMap = val;
    }

    /**
     * Converts the absolute index to a local slot. A slot below 0 or above 1 throws
     * IllegalArgumentException. For example, index 0 gives slot 0, and deptId comes from
     * replaceIntField. The method needs a non-null pcStateManager.
     */
    @Override
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            deptId = pcStateManager.replaceIntField(this, index);
            return;
        case 1:
            empMap = (Map) pcStateManager.replaceObjectField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Processes indexes in order. An invalid entry throws after earlier fields have been replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Hands the raw value of the requested field to the StateManager, with no access notice.
     */
    @Override
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pcStateManager.providedIntField(this, index, pcgetDeptId());
            return;
        case 1:
            pcStateManager.providedObjectField(this, index, pcgetEmpMap());
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * The source map reference is assigned as is, so both instances end up holding the same map.
     */
    protected void pcCopyField(Department2 objSource, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pcsetDeptId(objSource.pcgetDeptId());
            return;
        case 1:
            pcsetEmpMap(objSource.pcgetEmpMap());
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both objects must use the same non-null StateManager. Two unmanaged instances pass the
     * identity check and then get IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        Department2 idx = (Department2) fromObject;
        if (idx.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(idx, indices[i]);
        }
    }

    /**
     * This and the following queries answer null or false when no StateManager is attached.
     */
    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    @Override
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    /**
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcDirty(java.lang.String)
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    /**
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetStateManager()
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetVersion()
     */
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceStateManager(org.apache.openjpa.enhance.StateManager)
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An attached manager chooses its successor through replaceStateManager. An unmanaged
        // instance stores sm directly.
        if (pcStateManager != null) {
            this.pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Both overloads that write key fields into an object id throw InternalException
     * unconditionally.
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Stores the IntId's int into the consumer at absolute index 0.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        IntId pkLocal = (IntId) oid;

        consumer.storeIntField(0 + pcInheritedFieldCount, pkLocal.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId pkLocal = (IntId) oid;

        pcsetDeptId(pkLocal.getId());
    }

    /**
     * The key argument has to be a String, or the cast fails with ClassCastException.
     */
    @Override
    public Object pcNewObjectIdInstance(Object key) {
        return new IntId(Department2.class, (String) key);
    }

    /**
     * Uses the raw deptId. For example, 12 yields an IntId for Department2 with id 12.
     */
    @Override
    public Object pcNewObjectIdInstance() {
        return new IntId(Department2.class, pcgetDeptId());
    }

    /**
     * Notifies the StateManager of access to index 0 before returning deptId.
     */
    @Id
    public int getDeptId() {
        if (pcStateManager == null) {
            return (deptId);
        }
        int field_index = pcInheritedFieldCount + 0;
        pcStateManager.accessingField(field_index);
        return (deptId);
    }

    /**
     * When managed, the StateManager receives the old and new values, and deptId changes only if
     * it stores the value back.
     */
    public void setDeptId(int value) {
        if (pcStateManager == null) {
            deptId = value;
        } else {
            pcStateManager.settingIntField(this,
                pcInheritedFieldCount + 0,
                deptId,
                value,
                0);
        }
    }

    /**
     * Mapped by Employee2's department. Map keys come from each employee's empPK, and no fetch
     * type is set here.
     */
    @OneToMany(mappedBy="department")
    @MapKey(name="empPK")
    public Map<EmployeePK2, Employee2> getEmpMap() {
        if (pcStateManager == null) {
            return (empMap);
        }
        int field_index = pcInheritedFieldCount + 1;
        pcStateManager.accessingField(field_index);
        return (empMap);
    }

    /**
     * A managed instance leaves empMap untouched here and hands both maps to settingObjectField.
     */
    public void setEmpMap(Map<EmployeePK2, Employee2> map) {
        if (pcStateManager == null) {
            empMap = map;
        } else {
            pcStateManager.settingObjectField(this,
                pcInheritedFieldCount + 1,
                empMap,
                map,
                0);
        }
    }

    /**
     * Managed instances defer to the StateManager. Unmanaged ones return null when detached state
     * is null or DESERIALIZED, because pcisDetachedStateDefinitive is false, and TRUE otherwise.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else if ((pcGetDetachedState() == null)
            || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
            if (!pcisDetachedStateDefinitive()) {
                return null;
            }
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
    }

    /**
     * Constant false, so pcIsDetached reports unknown rather than FALSE in the unmanaged case.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Goes through getEmpMap, so a managed read is reported first, then puts e under e.getEmpPK().
     * An employee whose key equals an existing one replaces it. A null e, or a null map after
     * pcClearFields, throws NullPointerException.
     */
    public void addEmployee(Employee2 e) {
        getEmpMap().put(e.getEmpPK(), e);
    }
}
