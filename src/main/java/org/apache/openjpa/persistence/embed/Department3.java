/*
 * Department3 is a JPA entity keyed by an int deptId. Its employees map is keyed by each
 * employee's name, loaded eagerly, and mapped by the employee side's department field. It
 * implements PersistenceCapable directly, and every read and write of its two persistent fields
 * goes through the static pcGet/pcSet accessors. Those accessors report to the attached
 * StateManager when one is set and use the field directly otherwise. A static block registers the
 * field metadata; the runtime then creates instances through pcNewInstance, moves field values by
 * number through pcReplaceField and pcProvideField, and derives an IntId identity from deptId.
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
public class Department3 implements PersistenceCapable {
    @Id
    int deptId;

    @OneToMany(mappedBy="department", fetch=FetchType.EAGER)
    @MapKey(name="name")
    Map<EmployeeName3,Employee3> emps = new HashMap<EmployeeName3,Employee3>();

    public Department3() {
    }
    
    public int getDeptId() {
        return pcGetdeptId(this);
    }

    public void setDeptId(int id) {
        pcSetdeptId(this, id);
    }
    
    public Map<EmployeeName3,Employee3> getEmployees() {
        return pcGetemps(this);
    }

    /**
     * The entry is keyed by e.getName(), so a second employee with an equal name replaces the
     * first; a null e throws NullPointerException.
     */
    public void addEmployee(Employee3 e) {
        pcGetemps(this).put(e.getName(), e);
    }

  /**
   * The state manager sees field numbers as this offset plus the local index, 0 for deptId and 1
   * for emps; it is zero because pcPCSuperclass is null.
   */
  private static int pcInheritedFieldCount = 0;
  /**
   * The names, types and flags arrays are parallel and indexed by local field number, so their
   * order must match the switch cases below and the count of 2 in pcGetManagedFieldCount.
   */
  private static String[] pcFieldNames = {
    "deptId", "emps"
  };
  private static Class[] pcFieldTypes =
  {
    Integer.TYPE, java.util.Map.class
  };
  private static byte[] pcFieldFlags =
  { 26, 10 };

    private static Class pcPCSuperclass = null;
  
  static {
  	// Runs once when the class loads, handing PCRegistry the metadata arrays, the alias
  	// Department3 and an instance built with the no-argument constructor.
  	PCRegistry.register(
      	Department3.class,
      	pcFieldNames,
      	pcFieldTypes,
      	pcFieldFlags,
      	pcPCSuperclass,
      	"Department3",
      	new Department3()); }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        deptId = 0;
        emps = null;
    }

/**
 * With the flag set, fields are cleared first so the HashMap default does not survive; then the
 * manager is attached and deptId is filled from obj, which must be an IntId or the cast in
 * pcCopyKeyFieldsFromObjectId fails.
 */
public PersistenceCapable pcNewInstance(StateManager stateManager, Object obj, boolean flag) {
    Department3 department3 = new Department3();
    if (flag)
        department3.pcClearFields();
    department3.pcStateManager = stateManager;
    department3.pcCopyKeyFieldsFromObjectId(obj);
    return department3;
}

public PersistenceCapable pcNewInstance(StateManager stateManager, boolean flag) {
    Department3 department3 = new Department3();
    if (flag)
        department3.pcClearFields();
    department3.pcStateManager = stateManager;
    return department3;
}

protected static int pcGetManagedFieldCount() {
    return 2;
}

/**
 * Pulls one field's value from the state manager into the field. For example, fieldNumber 1 with
 * no inherited fields gives local index 1 and sets emps, while a negative index or an index above
 * 1 throws IllegalArgumentException.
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
            emps = (Map)pcStateManager.replaceObjectField(this, fieldNumber);
            break;
    }
}

public void pcReplaceFields(int[] fieldNumbers) {
    for (int i = 0; i < fieldNumbers.length; i++)
        pcReplaceField(fieldNumbers[i]);
}

/**
 * Works the other way from pcReplaceField: it hands the field's current value to the state
 * manager, using the same numbering.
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
            pcStateManager.providedObjectField(this, fieldNumber, emps);
            break;
    }
}

public void pcProvideFields(int[] fieldNumbers) {
    for (int i = 0; i < fieldNumbers.length; i++)
        pcProvideField(fieldNumbers[i]);
}

/**
 * Copies by reference, so after copying field 1 both instances share one map object.
 */
protected void pcCopyField(Department3 department3, int fieldNumber) {
    int i = fieldNumber - pcInheritedFieldCount;
    if (i < 0)
        throw new IllegalArgumentException();
    switch (i) {
        default:
            throw new IllegalArgumentException();

        case 0:
            deptId = department3.deptId;
            return;

        case 1:
            emps = department3.emps;
            break;
    }
}

    /**
     * Both instances must share the same non-null state manager; a mismatch throws
     * IllegalArgumentException, and a shared null throws IllegalStateException, before any field
     * is copied.
     */
    public void pcCopyFields(Object obj, int[] fieldNumbers) {
        Department3 department3 = (Department3) obj;
        if(department3.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldNumbers.length; i++)
            pcCopyField(department3, fieldNumbers[i]);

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
     * The local copy of the manager is passed to RedefinitionHelper.dirtyCheck before its dirty
     * flag is read; an unmanaged instance reports false.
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
     * With no current manager the argument is stored as is; otherwise the current manager's
     * replaceStateManager result is stored, and that result may differ from the argument.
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
     * Both overloads that copy key fields into an object id throw InternalException; in this class
     * ids are built from deptId by pcNewObjectIdInstance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldSupplier, Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    /**
     * Stores the id's int under absolute field number 0 through the consumer rather than writing
     * deptId directly.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldConsumer, Object obj) {
        IntId intId = (IntId) obj;
        fieldConsumer.storeIntField(pcInheritedFieldCount + 0, intId.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        deptId = ((IntId)obj).getId();
    }

    public Object pcNewObjectIdInstance(Object obj) {
        // obj goes to IntId's String constructor, so any non-String argument throws
        // ClassCastException.
        return new IntId(org.apache.openjpa.persistence.embed.Department3.class, (String)obj);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(org.apache.openjpa.persistence.embed.Department3.class, deptId);
    }

/**
 * With a manager present, accessingField(0) is called before the plain read, so the manager can
 * load or track the field; an unmanaged instance just returns its stored deptId.
 */
static final int pcGetdeptId(Department3 department3) {
    if (department3.pcStateManager == null)
        return department3.deptId;
    else {
        int i = pcInheritedFieldCount + 0;
        department3.pcStateManager.accessingField(i);
        return department3.deptId;
    }
}

/**
 * A managed set does not write the field here; the state manager receives the old and new values
 * and is left to apply the change.
 */
static final void pcSetdeptId(Department3 department3, int deptId) {
    if (department3.pcStateManager == null) {
        department3.deptId = deptId;
    } else {
        department3.pcStateManager.settingIntField(department3, pcInheritedFieldCount + 0, department3.deptId, deptId, 0);
    }
}

static final Map pcGetemps(Department3 department3) {
    if (department3.pcStateManager == null)
        return department3.emps;
    else {
        int i = pcInheritedFieldCount + 1;
        department3.pcStateManager.accessingField(i);
        return department3.emps;
    }
}

/**
 * Follows the same pattern as pcSetdeptId, for the object field at local index 1.
 */
static final void pcSetemps(Department3 department3, Map emps) {
    if (department3.pcStateManager == null) {
        department3.emps = emps;
    } else {
        department3.pcStateManager.settingObjectField(department3, pcInheritedFieldCount + 1, department3.emps, emps, 0);
    }
}

/**
 * Transient, so a Java-serialized copy starts with no state manager, and every pc accessor then
 * falls back to direct field access.
 */
protected transient StateManager pcStateManager;
private transient Object pcDetachedState;

/**
 * Gives a three-way answer: the manager's view when one is attached, TRUE when detached state is
 * set and is not the DESERIALIZED marker, and otherwise null, because pcisDetachedStateDefinitive
 * returns false; without a manager, FALSE is not returned.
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
