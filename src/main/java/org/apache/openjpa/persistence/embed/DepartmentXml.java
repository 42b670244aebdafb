/*
 * DepartmentXml holds an int deptId and a map of EmployeeXml keyed by each employee's id, and
 * carries no mapping annotations. It implements PersistenceCapable directly. Its public getters,
 * setters and add/remove helpers route through static pcGet/pcSet accessors, which notify the
 * attached StateManager when one is present and otherwise use the fields directly. A static block
 * registers field metadata with PCRegistry. The runtime then creates instances with pcNewInstance,
 * moves field values by number through pcReplaceField and pcProvideField, and builds IntId
 * identities from deptId.
 */
package org.apache.openjpa.persistence.embed;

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

public class DepartmentXml implements PersistenceCapable {
    int deptId;

    /**
     * Starts as an empty HashMap for unmanaged use; pcClearFields sets it to null and setEmpMap
     * may replace it, so getEmpMap can return null after either.
     */
    Map<Integer,EmployeeXml> empMap = new HashMap<Integer,EmployeeXml>();

    public DepartmentXml() {
    }
    
    public int getDeptId() {
        return pcGetdeptId(this);
    }

    public void setDeptId(int id) {
        pcSetdeptId(this, id);
    }
    
    public Map<Integer,EmployeeXml> getEmpMap() {
        return pcGetempMap(this);
    }
    
    /**
     * A managed instance hands both the old and the new map to the state manager rather than
     * assigning here.
     */
    public void setEmpMap(Map<Integer,EmployeeXml> m) {
        pcSetempMap(this, m);
    }
    
    /**
     * Uses e.getEmpId() as the key, so adding an employee whose id is already present replaces the
     * earlier entry; both helpers throw NullPointerException if the map has been set to null.
     */
    public void addEmployee(EmployeeXml e) {
        pcGetempMap(this).put(e.getEmpId(), e);
    }

    /**
     * Removing an id that is absent leaves the map unchanged.
     */
    public void removeEmployee(Integer empId) {
        pcGetempMap(this).remove(empId);
    }

  /**
   * The offset is zero, so absolute field numbers equal local ones, 0 for deptId and 1 for empMap,
   * matching the order of the parallel arrays below.
   */
  private static int pcInheritedFieldCount = 0;
  private static String[] pcFieldNames = {
    "deptId", "empMap"
  };
  private static Class[] pcFieldTypes =
  {
    Integer.TYPE, java.util.Map.class
  };
  private static byte[] pcFieldFlags =
  { 26, 5 };

  private static Class pcPCSuperclass = null;
  
  static {
  	// Runs at class load time, so the metadata is registered before any instance is built through
  	// the registry.
  	PCRegistry.register(
      	DepartmentXml.class,
      	pcFieldNames,
      	pcFieldTypes,
      	pcFieldFlags,
      	pcPCSuperclass,
      	"DepartmentXml",
      	new DepartmentXml()); }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        deptId = 0;
        empMap = null;
    }

/**
 * obj must be an IntId, whose int becomes deptId; with the flag set, empMap stays null until the
 * state manager replaces it.
 */
public PersistenceCapable pcNewInstance(StateManager stateManager, Object obj, boolean flag) {
    DepartmentXml department = new DepartmentXml();
    if (flag)
        department.pcClearFields();
    department.pcStateManager = stateManager;
    department.pcCopyKeyFieldsFromObjectId(obj);
    return department;
}

public PersistenceCapable pcNewInstance(StateManager stateManager, boolean flag) {
    DepartmentXml department = new DepartmentXml();
    if (flag)
        department.pcClearFields();
    department.pcStateManager = stateManager;
    return department;
}

protected static int pcGetManagedFieldCount() {
    return 2;
}

/**
 * For example, fieldNumber 0 reads an int through replaceIntField into deptId, while 2 or -1
 * throws IllegalArgumentException.
 */
public void pcReplaceField(int fieldNumber) {
    int i = fieldNumber - pcInheritedFieldCount;
    if (i < 0)
        throw new IllegalArgumentException();
    switch (i) {
        default:
            throw new IllegalArgumentException();

        case 0:
            deptId = pcStateManager.replaceIntField(this, fieldNumber);
            return;

        case 1:
            empMap = (Map)pcStateManager.replaceObjectField(this, fieldNumber);
            break;
    }
}

public void pcReplaceFields(int[] fieldNumbers) {
    for (int i = 0; i < fieldNumbers.length; i++)
        pcReplaceField(fieldNumbers[i]);
}

/**
 * Reports the numbered field's current value to the state manager, using the same numbering as
 * pcReplaceField.
 */
public void pcProvideField(int fieldNumber) {
    int i = fieldNumber - pcInheritedFieldCount;
    if (i < 0)
        throw new IllegalArgumentException();
    switch (i) {
        default:
            throw new IllegalArgumentException();

        case 0:
            pcStateManager.providedIntField(this, fieldNumber, deptId);
            return;

        case 1:
            pcStateManager.providedObjectField(this, fieldNumber, empMap);
            break;
    }
}

public void pcProvideFields(int[] fieldNumbers) {
    for (int i = 0; i < fieldNumbers.length; i++)
        pcProvideField(fieldNumbers[i]);
}

/**
 * The copy is shallow: copying field 1 makes this instance refer to the other's map object.
 */
protected void pcCopyField(DepartmentXml department, int fieldNumber) {
    int i = fieldNumber - pcInheritedFieldCount;
    if (i < 0)
        throw new IllegalArgumentException();
    switch (i) {
        default:
            throw new IllegalArgumentException();

        case 0:
            deptId = department.deptId;
            return;

        case 1:
            empMap = department.empMap;
            break;
    }
}

    /**
     * Refuses to copy between instances with different managers or between unmanaged instances,
     * and checks this before the loop, so no field is copied on failure.
     */
    public void pcCopyFields(Object obj, int[] fieldNumbers) {
        DepartmentXml department = (DepartmentXml) obj;
        if(department.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldNumbers.length; i++)
            pcCopyField(department, fieldNumbers[i]);

    }

    public Object pcGetGenericContext() {
        return pcStateManager != null ? pcStateManager.getGenericContext() : null;
    }

    public Object pcFetchObjectId() {
        return pcStateManager != null ? pcStateManager.fetchObjectId() : null;
    }

    public boolean pcIsDeleted() {
        return pcStateManager != null ? pcStateManager.isDeleted() : false;
    }

    /**
     * Calls RedefinitionHelper.dirtyCheck on the manager before asking isDirty; an unmanaged
     * instance always reports false.
     */
    public boolean pcIsDirty() {
        if (pcStateManager != null) {
            StateManager stateManager = pcStateManager;
            RedefinitionHelper.dirtyCheck(stateManager);
            return stateManager.isDirty();
        } else {
            return false;
        }
    }

    public boolean pcIsNew() {
        return pcStateManager != null ? pcStateManager.isNew() : false;
    }

    public boolean pcIsPersistent() {
        return pcStateManager != null ? pcStateManager.isPersistent() : false;
    }

    public boolean pcIsTransactional() {
        return pcStateManager != null ? pcStateManager.isTransactional() : false;
    }

    public boolean pcSerializing() {
        return pcStateManager != null ? pcStateManager.serializing() : false;
    }

    public void pcDirty(String fieldName) {
        if(pcStateManager != null)
            pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager != null ? pcStateManager.getVersion() : null;
    }

    /**
     * The current manager, if any, chooses what replaces it, and the returned value is stored.
     */
    public void pcReplaceStateManager(StateManager stateManager)
        throws SecurityException
    {
        if(pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(stateManager);
        else
            pcStateManager = stateManager;
    }

    /**
     * Copying key fields into an id is not supported in either overload, and both throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldSupplier, Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldConsumer, Object obj) {
        IntId intId = (IntId) obj;
        fieldConsumer.storeIntField(pcInheritedFieldCount + 0, intId.getId());
    }

    /**
     * Throws ClassCastException unless obj is an IntId.
     */
    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        deptId = ((IntId)obj).getId();
    }

    /**
     * Builds an id from its string form; a non-String argument throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new IntId(org.apache.openjpa.persistence.embed.DepartmentXml.class, (String)obj);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(org.apache.openjpa.persistence.embed.DepartmentXml.class, deptId);
    }

/**
 * When a manager is present, reports access of field 0 to it before returning the stored value.
 */
static final int pcGetdeptId(DepartmentXml department) {
    if (department.pcStateManager == null)
        return department.deptId;
    else {
        int i = pcInheritedFieldCount + 0;
        department.pcStateManager.accessingField(i);
        return department.deptId;
    }
}

static final void pcSetdeptId(DepartmentXml department, int deptId) {
    if (department.pcStateManager == null) {
        department.deptId = deptId;
    } else {
        department.pcStateManager.settingIntField(department, pcInheritedFieldCount + 0, department.deptId, deptId, 0);
    }
}

static final Map pcGetempMap(DepartmentXml department) {
    if (department.pcStateManager == null)
        return department.empMap;
    else {
        int i = pcInheritedFieldCount + 1;
        department.pcStateManager.accessingField(i);
        return department.empMap;
    }
}

/**
 * An unmanaged instance assigns the map directly; a managed one passes the old and new maps to
 * settingObjectField under field number 1.
 */
static final void pcSetempMap(DepartmentXml department, Map empMap) {
    if (department.pcStateManager == null) {
        department.empMap = empMap;
    } else {
        department.pcStateManager.settingObjectField(department, pcInheritedFieldCount + 1, department.empMap, empMap, 0);
    }
}

/**
 * Transient like pcDetachedState, so neither survives Java serialization, and a deserialized copy
 * acts as unmanaged.
 */
protected transient StateManager pcStateManager;
private transient Object pcDetachedState;

/**
 * Without a manager, a non-null detached state other than DESERIALIZED gives TRUE; otherwise the
 * result is null, since pcisDetachedStateDefinitive returns false.
 */
public Boolean pcIsDetached() {
    if (pcStateManager != null)
        if (pcStateManager.isDetached())
            return Boolean.TRUE;
        else
            return Boolean.FALSE;
    if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        return Boolean.TRUE;
    if (!pcisDetachedStateDefinitive())
        return null;
    else
        return Boolean.FALSE;
}

private boolean pcisDetachedStateDefinitive() {
    return false;
}

public Object pcGetDetachedState() {
    return pcDetachedState;
}

public void pcSetDetachedState(Object obj) {
    pcDetachedState = obj;
}

}
