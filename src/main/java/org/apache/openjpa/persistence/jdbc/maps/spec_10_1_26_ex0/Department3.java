/*
 * Department3 is a JPA entity keyed by an int id that holds its employees in a map keyed by each
 * employee's name, and it implements OpenJPA's PersistenceCapable contract directly. Public
 * accessors go through the static pcGet/pcSet helpers, which use the field directly when no
 * StateManager is attached and otherwise notify the attached StateManager so it can load or track
 * the field. The StateManager pulls values through pcProvideField and pushes them through
 * pcReplaceField. Both address fields by absolute index, which is the local index plus
 * pcInheritedFieldCount. A static initializer registers the field metadata and a template instance
 * with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_26_ex0;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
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
@Table(name = "T6D3")
public class Department3 implements PersistenceCapable {

    @Id
    int deptId;

    /**
     * The map key is the Employee3 property called name, and the relationship is owned by the
     * department field on the Employee3 side and loaded eagerly.
     */
    @OneToMany(fetch = FetchType.EAGER, mappedBy = "department")
    @MapKey(name = "name")
    Map<EmployeeName3, Employee3> emps = new HashMap<EmployeeName3, Employee3>();

    public int getDeptId() {
        return pcGetdeptId(this);
    }

    public void setDeptId(int deptId) {
        pcSetdeptId(this, deptId);
    }

    public Map<EmployeeName3, Employee3> getEmployees() {
        return pcGetemps(this);
    }

    /**
     * The employee's name is the key, so adding an employee whose name equals an existing key
     * replaces the earlier entry. The map is read through pcGetemps, so the StateManager sees an
     * access of emps, not a set.
     */
    public void addEmployee(Employee3 emp) {
        pcGetemps(this).put(emp.getName(), emp);
    }

    /**
     * This is null while the instance is unmanaged, and each pc* query below tests it first and
     * falls back to a default in that case.
     */
    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both fields to Java defaults before the StateManager fills them, so an instance built
     * with clear=true holds a null map rather than an empty one.
     */
    protected void pcClearFields() {
        deptId = 0;
        emps = null;
    }

    /**
     * oid must be an IntId, because pcCopyKeyFieldsFromObjectId casts it before copying the id
     * into deptId.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
        Object oid, boolean clear) {
        Department3 o = new Department3();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = pcStateManager;
        o.pcCopyKeyFieldsFromObjectId(oid);
        return o;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
        boolean clear) {
        Department3 o = new Department3();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = pcStateManager;
        return o;
    }

    /**
     * These three arrays are parallel and indexed by local field number: 0 is deptId and 1 is
     * emps. Every switch below, the offsets in the pcGet/pcSet helpers and pcGetManagedFieldCount
     * rely on that order.
     */
    private static String[] pcFieldNames = new String[] { "deptId", "emps" };
    private static Class[] pcFieldTypes = new Class[] { int.class, Map.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 10 };
    private static Class pcPCSuperclass;

    static {
        // Runs once per class load, and the instance passed here is the template on which
        // pcNewInstance is later called.
        PCRegistry.register(Department3.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Department3", new Department3());
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * This is zero because pcPCSuperclass stays null, so absolute and local field indices are the
     * same.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Turns the absolute index into a local one by subtracting the inherited count. For example,
     * index 1 pulls emps from the StateManager, while index 2 or -1 throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            deptId = pcStateManager.replaceIntField(this, fieldIndex);
            break;
        case 1:
            emps = (Map) pcStateManager.replaceObjectField(this, fieldIndex);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * The mirror of pcReplaceField: it hands the current value to the StateManager by reference,
     * so the map itself is passed, not a copy.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pcStateManager.providedIntField(this, fieldIndex, deptId);
            break;
        case 1:
            pcStateManager.providedObjectField(this, fieldIndex, emps);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies by reference, so after copying field 1 both instances share one map object.
     */
    protected void pcCopyField(Department3 pc, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            deptId = pc.deptId;
            break;
        case 1:
            emps = pc.emps;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must carry the same non-null StateManager. A mismatch throws
     * IllegalArgumentException, and two null managers throw IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        Department3 o = (Department3) fromObject;
        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(o, fields[i]);
    }

    /**
     * The query methods from here through pcGetVersion forward to the StateManager. With none
     * attached they return null or false, or do nothing in pcDirty.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        // Runs RedefinitionHelper.dirtyCheck on the StateManager before asking isDirty, so the
        // answer comes after that check.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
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

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * An attached StateManager decides its own replacement, and its return value is stored; with
     * none attached, sm is taken as is.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Passes the id value to absolute field 0 (deptId) through the consumer instead of writing the
     * field here.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        IntId o = (IntId) oid;
        consumer.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        deptId = o.getId();
    }

    /**
     * o must be a String or the cast throws ClassCastException; the string form is handed to IntId
     * to build the id.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(Department3.class, (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(Department3.class, this.deptId);
    }

    /**
     * Reports the read to the StateManager before returning the field, so a managed instance can
     * have deptId loaded first.
     */
    static final int pcGetdeptId(Department3 inst) {
        if (inst.pcStateManager == null)
            return inst.deptId;
        inst.pcStateManager.accessingField(inst.pcInheritedFieldCount + 0);
        return inst.deptId;
    }

    /**
     * When managed, the field is not written here; settingIntField receives both the old value and
     * newValue and handles the change.
     */
    static final void pcSetdeptId(Department3 inst, int newValue) {
        if (inst.pcStateManager == null) {
            inst.deptId = newValue;
            return;
        }
        inst.pcStateManager.settingIntField(inst,
            inst.pcInheritedFieldCount + 0, inst.deptId, newValue, 0);
    }

    /**
     * This is the read path for getEmployees and addEmployee, so both report an access of field 1
     * to the StateManager.
     */
    static final Map pcGetemps(Department3 inst) {
        if (inst.pcStateManager == null)
            return inst.emps;
        inst.pcStateManager.accessingField(inst.pcInheritedFieldCount + 1);
        return inst.emps;
    }

    static final void pcSetemps(Department3 inst, Map newValue) {
        if (inst.pcStateManager == null) {
            inst.emps = newValue;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            inst.pcInheritedFieldCount + 1, inst.emps, newValue, 0);
    }

    private transient Object pcDetachedState;

    /**
     * With a StateManager attached, its isDetached answer becomes TRUE or FALSE. Otherwise the
     * result is TRUE when detached state is set and is not the DESERIALIZED marker, and null in
     * every other case, because pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        else if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        else if (pcisDetachedStateDefinitive())
            return Boolean.FALSE;
        else
            return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
