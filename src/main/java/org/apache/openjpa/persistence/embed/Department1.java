/*
 * Department1 is a JPA entity that implements OpenJPA's PersistenceCapable contract itself, so a
 * StateManager can read, write and track its two persistent fields: deptId at index 0 and empMap
 * at index 1. A static block registers the field names, types and flags with PCRegistry, together
 * with a fresh instance. The public getters and setters work on the plain fields when
 * pcStateManager is null. Otherwise they report reads and writes to the StateManager, which pushes
 * values back through pcReplaceField and pulls them through pcProvideField. Identity is an IntId
 * built from deptId, and employees are eagerly fetched into a map keyed by empId.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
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
public class Department1 implements PersistenceCapable {

    /**
     * Managed field 0 and the sole key field; its value is copied into and out of IntId object
     * ids.
     */
    int deptId;
    
    /**
     * Managed field 1. It starts as an empty HashMap, but pcClearFields sets it to null, so a
     * cleared instance holds no map until the StateManager supplies one.
     */
    Map<Integer, Employee1> empMap = new HashMap<Integer, Employee1>();

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Zero because pcPCSuperclass is null. Absolute and local field indexes are therefore equal:
     * index 1 minus 0 is local slot 1, which is empMap.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Parallel to pcFieldTypes and pcFieldFlags, with position 0 for deptId and 1 for empMap. The
     * switch statements in pcReplaceField, pcProvideField and pcCopyField use the same positions.
     * Adding or reordering a field means changing all of these and pcGetManagedFieldCount
     * together.
     */
    private static String[] pcFieldNames = new String[] { "deptId", "empMap" };

    private static Class[] pcFieldTypes = new Class[] { Integer.TYPE, Map.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 10 };

    private static Class pcPCSuperclass = null;

    static {
        // Static initializers run in textual order, so the arrays above are already filled when
        // this block passes them, along with the alias "Department1" and a new instance.
        PCRegistry
            .register(Department1.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "Department1",
                new Department1());
    }

    /**
     * Null means the object is unmanaged. It is transient, so it is left out of Java
     * serialization.
     */
    protected transient StateManager pcStateManager;

    /**
     * Read by pcIsDetached only when no StateManager is attached.
     */
    private transient Object pcDetachedState;

    protected void pcClearFields() {
        deptId = 0;
        empMap = null;
    }

    /**
     * Clearing happens before the key copy, so deptId keeps the id value and is not zeroed. The
     * oid must be an IntId, or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Department1 result = new Department1();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * No key is copied here, so deptId stays 0 whether or not clear is set.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Department1 result = new Department1();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must match the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * The pcget and pcset methods touch the fields directly. Unlike getDeptId and setDeptId they
     * send no notice to the StateManager, so the provide and copy paths stay silent.
     */
    protected int pcgetDeptId() {
        return deptId;
    }

    protected void pcsetDeptId(int val) {
        deptId = val;
    }

    protected Map<Integer, Employee1> pcgetEmpMap() {
        return empMap;
    }

    protected void pcsetEmpMap(Map<Integer, Employee1> val) {
        empMap = val;
    }

    /**
     * Subtracts the inherited count to find the local slot. A negative slot or one above 1 throws
     * IllegalArgumentException. For example, index 1 gives slot 1, and empMap takes the value from
     * replaceObjectField. A null pcStateManager raises NullPointerException here.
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
     * Indexes are applied in array order. An invalid index throws after the earlier ones have
     * already been replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * The reverse of pcReplaceField: it hands the current raw field value to the StateManager for
     * the same absolute index.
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
     * Assigns the source's map reference, so both instances share one map object afterward.
     */
    protected void pcCopyField(Department1 objSource, int index) {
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
     * The source must share this object's StateManager, and that manager must be non-null. Two
     * unmanaged instances pass the identity check, since null equals null, and then fail with
     * IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        Department1 idx = (Department1) fromObject;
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
     * This and the status queries below return null or false for an unmanaged instance instead of
     * throwing.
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
        // If a manager is attached, its replaceStateManager result becomes the new manager. Only
        // an unmanaged instance takes sm as given.
        if (pcStateManager != null) {
            this.pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Copying key fields into an object id is unsupported in both overloads and always throws
     * InternalException.
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Passes the IntId's int to the consumer at absolute index 0, the deptId slot.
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
     * The key must be a String, or the cast throws ClassCastException.
     */
    @Override
    public Object pcNewObjectIdInstance(Object key) {
        return new IntId(Department1.class, (String) key);
    }

    /**
     * Reads deptId without an access notice. For example, deptId 7 gives an IntId for Department1
     * with id 7.
     */
    @Override
    public Object pcNewObjectIdInstance() {
        return new IntId(Department1.class, pcgetDeptId());
    }

    /**
     * Reports access to index 0 before returning the field, so the StateManager sees every managed
     * read.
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
     * When managed, deptId is not assigned here. The StateManager gets the old and new values, and
     * the field changes only if the manager writes it back, for example through pcReplaceField.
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
     * Employee1's department side owns this one-to-many. Each employee is stored under its empId
     * value.
     */
    @OneToMany(mappedBy="department", fetch=FetchType.EAGER)
    @MapKey(name="empId")
    public Map<Integer, Employee1> getEmpMap() {
        if (pcStateManager == null) {
            return (empMap);
        }
        int field_index = pcInheritedFieldCount + 1;
        pcStateManager.accessingField(field_index);
        return (empMap);
    }

    /**
     * As in setDeptId, a managed instance routes the old and new map through settingObjectField
     * instead of assigning empMap.
     */
    public void setEmpMap(Map<Integer, Employee1> map) {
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
     * Gives a three-valued answer. A managed instance returns the StateManager's verdict. An
     * unmanaged one with null or DESERIALIZED detached state returns null, meaning unknown,
     * because pcisDetachedStateDefinitive is false. Any other detached state returns TRUE.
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
     * Always false, which makes pcIsDetached answer null for unmanaged instances that lack a
     * detached state.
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
}
