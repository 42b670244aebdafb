/*
 * Maps a phone-number entity keyed by an int, holding the inverse side of a many-to-many link to
 * Employee, and implements PersistenceCapable so a StateManager mediates its two fields. Public
 * methods go through static pcGet/pcSet helpers, which use the field directly when unmanaged and
 * otherwise report to the manager by index. Index 0 is employees and 1 is phNumber, matching
 * pcFieldNames. The switches, the key-copy methods and pcGetManagedFieldCount all depend on that
 * order. Registration with PCRegistry happens once when the class loads.
 */
package org.apache.openjpa.persistence.embed.attrOverrides;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity @Table(name="PHONE_ATTROVER")

public class PhoneNumber implements PersistenceCapable {

	/**
	 * Primary key at index 1. As an int it defaults to 0, and pcClearFields resets it to 0 rather
	 * than null.
	 */
	@Id
	int phNumber;
	/**
	 * mappedBy makes this the inverse side: the phoneNumbers attribute inside Employee's
	 * contactInfo owns the link, and this collection mirrors it.
	 */
	@ManyToMany(mappedBy="contactInfo.phoneNumbers")
	Collection<Employee> employees = new ArrayList<Employee>();


	public int getPhNumber() {
		return pcGetphNumber(this);
	}
	public void setPhNumber(int phNumber) {
		pcSetphNumber(this, phNumber);
	}
	public Collection<Employee> getEmployees() {
		return pcGetemployees(this);
	}
	/**
	 * Adds through the returned collection. Only the read is reported to the manager, and the
	 * Employee side is not updated here.
	 */
	public void addEmployees(Employee employee) {
		pcGetemployees(this).add(employee);
	}


    /**
     * Zero because pcPCSuperclass is null, so local and absolute indices coincide.
     */
    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames = new String[] { "employees",
        "phNumber" };
    private static Class[] pcFieldTypes = new Class[] { Collection.class,
        Integer.TYPE };
    private static byte[] pcFieldFlags = new byte[] { 5, 26 };
    private static Class pcPCSuperclass = null;
    /**
     * Transient manager. Null marks an unmanaged instance and switches every helper to direct
     * field access.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static 
    {
        // Runs once at class load and passes the metadata arrays, the name "PhoneNumber" and a
        // freshly built instance.
        PCRegistry.register(PhoneNumber.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "PhoneNumber", new PhoneNumber());
    }
    
    
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

 /**
  * Drops the ArrayList created by the initializer and resets the key to 0.
  */
 protected void pcClearFields()
    {
        employees = null;
        phNumber = 0;
    }

 /**
  * Creates an instance, optionally clears it, attaches sm, then copies the key. oid must be an
  * IntId or the cast fails.
  */
 public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear)
    {
        PhoneNumber result = new PhoneNumber();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

 public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        PhoneNumber result = new PhoneNumber();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

 /**
  * Must equal the number of entries in pcFieldNames and of cases in each switch.
  */
 protected static int pcGetManagedFieldCount()
    {
        return 2;
    }

 /**
  * Example: index 1 gives i = 1, so phNumber takes replaceIntField's result. Index 2 and above, or
  * a negative i, throws IllegalArgumentException.
  */
 public void pcReplaceField(int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            employees = (Collection)pcStateManager.replaceObjectField(this,
                index);
            return;
        case 1:
            phNumber = pcStateManager.replaceIntField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

 public void pcReplaceFields(int[] indices)
    {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

 /**
  * Hands the field's current value to the manager, with the same index checks as pcReplaceField.
  */
 public void pcProvideField(int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pcStateManager.providedObjectField(this, index, employees);
            return;
        case 1:
            pcStateManager.providedIntField(this, index, phNumber);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

 public void pcProvideFields(int[] indices)
    {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

 /**
  * Index 0 copies the collection reference, so both instances then share one collection.
  */
 protected void pcCopyField(PhoneNumber obj, int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            employees = obj.employees;
            return;
        case 1:
            phNumber = obj.phNumber;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

 /**
  * Both instances must share one non-null manager. A mismatch throws IllegalArgumentException, and
  * two unmanaged instances throw IllegalStateException.
  */
 public void pcCopyFields(Object fromObject, int[] indices)
    {
        PhoneNumber other = (PhoneNumber)fromObject;
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(other, indices[i]);
    }

 public Object pcGetGenericContext()
    {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getGenericContext();
    }

 public Object pcFetchObjectId()
    {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId();
    }

 public boolean pcIsDeleted()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted();
    }

 /**
  * Reads the manager into a local once, so dirtyCheck and isDirty act on the same instance.
  */
 public boolean pcIsDirty()
    {
        if (pcStateManager == null)
            return false;
        else {
            StateManager sm2 = pcStateManager;
            RedefinitionHelper.dirtyCheck(sm2);
            return sm2.isDirty();
        }
    }

 public boolean pcIsNew()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew();
    }

 public boolean pcIsPersistent()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent();
    }

 public boolean pcIsTransactional()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional();
    }

 public boolean pcSerializing()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing();
    }

 public void pcDirty(String fieldName)
    {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

 public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

 public Object pcGetVersion()
    {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }

 /**
  * An attached manager approves the swap and its return value becomes the manager. Otherwise sm is
  * stored directly.
  */
 public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

 /**
  * Both ToObjectId variants always throw InternalException, so key values are never copied into an
  * existing id.
  */
 public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid)
    {
        throw new InternalException();
    }

 public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

 /**
  * Stores the id's int as field 1 plus the inherited offset, the phNumber slot.
  */
 public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
    {
        IntId o = (IntId)oid;
        consumer.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }

 /**
  * Sets phNumber directly without notifying a manager. pcNewInstance calls this after attaching
  * sm.
  */
 public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        phNumber = ((IntId)oid).getId();
    }

 /**
  * Builds an IntId from the key given as a String. Any other argument type fails at the cast.
  */
 public Object pcNewObjectIdInstance(Object oid)
    {
        return new IntId(PhoneNumber.class, (String)oid);
    }

 /**
  * Reads phNumber directly, so an instance whose key was never set yields an id of 0.
  */
 public Object pcNewObjectIdInstance()
    {
        return new IntId(PhoneNumber.class, phNumber);
    }

 /**
  * Unmanaged access reads the field. Managed access first reports index 0 through accessingField.
  */
 static final Collection pcGetemployees(PhoneNumber inst)
    {
        if (inst.pcStateManager == null)
            return inst.employees;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.employees;
    }

 /**
  * When managed, passes old and new collections to the manager instead of assigning.
  */
 static final void pcSetemployees(PhoneNumber inst, Collection arg)
    {
        if (inst.pcStateManager == null) {
            inst.employees = arg;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount
            + 0, inst.employees, arg, 0);
    }

 static final int pcGetphNumber(PhoneNumber inst)
    {
        if (inst.pcStateManager == null)
            return inst.phNumber;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.phNumber;
    }

 /**
  * Uses settingIntField, so old and new values travel as ints.
  */
 static final void pcSetphNumber(PhoneNumber inst, int arg)
    {
        if (inst.pcStateManager == null) {
            inst.phNumber = arg;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1,
            inst.phNumber, arg, 0);
    }

 /**
  * When a manager is attached, returns its answer. Otherwise returns TRUE for detached state other
  * than DESERIALIZED, and null in every remaining case, since pcisDetachedStateDefinitive returns
  * false.
  */
 public Boolean pcIsDetached()
    {
        if (pcStateManager != null)
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        else
            return Boolean.FALSE;
    }

 private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

 public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

 public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }
}
