/*
 * Models a phone number entity whose map links each Division to the Employee who uses that number,
 * and implements OpenJPA's PersistenceCapable contract by hand. The public accessors go through
 * static pcGet/pcSet helpers, which touch the fields directly while the instance is unmanaged and
 * report to the state manager otherwise. The primary key, number, is wrapped in an IntId for
 * identity, and pcNewInstance copies it back from an IntId into a new instance. Field numbers
 * index the static name, type and flag arrays, which the replace, provide and copy switches depend
 * on.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex7;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * A many-many relationship between PhoneNumbers and Division-keyed Employees who use that PhoneNumber.
 *
 */

@Entity
@Table(name="MEx7Phone")
public class PhoneNumber implements PersistenceCapable {
    /**
     * Primary key and local field index 1; the object-id methods convert it to and from an IntId.
     */
    @Id int number;

    /**
     * Non-owning side of the many-to-many: JPA takes the mapping from the phones field of
     * Employee, so this map mirrors that relationship.
     */
    @ManyToMany(mappedBy="phones")
    Map<Division, Employee> emps = new HashMap<Division, Employee>();

    // State kept by the OpenJPA bytecode-enhancement contract.
    private static int pcInheritedFieldCount;
    /**
     * The names are in alphabetical order, so emps is index 0 and number is index 1 even though
     * number is declared first. The switches below use these indices.
     */
    private static String[] pcFieldNames = {"emps", "number"};
    private static Class[] pcFieldTypes = {Map.class, int.class};
    private static byte[] pcFieldFlags = {5, 26};
    private static Class pcPCSuperclass;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // Registers the metadata once, when the class is loaded, under the alias "PhoneNumber" and
        // with a prototype instance.
        PCRegistry.register(PhoneNumber.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PhoneNumber",
                new PhoneNumber());
    }

    public PhoneNumber() {
    }

    public int getNumber() {
      return pcGetnumber(this);
    }

    public void setNumber(int n) {
      pcSetnumber(this, n);
    }

    public Map<Division, Employee> getEmployees() {
      return pcGetemps(this);
    }

    /**
     * Changes the map returned by the tracked getter in place; put replaces any Employee already
     * stored under the same Division.
     */
    public void addEmployees(Division d, Employee e) {
    	pcGetemps(this).put(d, e);
    }

    /**
     * Removing a Division that is not in the map leaves the map unchanged.
     */
    public void removeEmployee(Division d) {
    	pcGetemps(this).remove(d);
    }
    
    @Override
    public boolean equals(Object o) {
    	// Two phones are equal when their maps have the same size and each Division in this map is
    	// present in the other with an Employee of the same empId; number is not compared. For
    	// example, {d1 -> emp 5} equals {d1 -> emp 5} on another number, but not {d1 -> emp 6} or
    	// {d2 -> emp 5}. Key lookup relies on Division's equals and hashCode.
    	if (!(o instanceof PhoneNumber))
    		return false;
    	PhoneNumber other = (PhoneNumber) o;
    	Map<Division, Employee> otherEmps = other.getEmployees();

    	// Equal sizes, together with every key here being found in the other map, mean the key
    	// sets match, so a single pass over this map is enough.
    	if (other.getEmployees().size() != pcGetemps(this).size())
    		return false;

    	final Collection<Map.Entry<Division, Employee>> entrySet = pcGetemps(this).entrySet();
    	for (Iterator<Map.Entry<Division, Employee>> iterator = entrySet.iterator(); iterator.hasNext(); ) {
    		Map.Entry<Division, Employee> next = iterator.next();
			Division nextDiv = next.getKey();
			Employee otherEmp = otherEmps.get(nextDiv);
			Employee thisEmp = next.getValue();
			if (otherEmp == null)
				return false;
			// Employees are matched only by getEmpId, not by Employee.equals.
			if (otherEmp.getEmpId() != thisEmp.getEmpId())
				return false;
		}

    	return true;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Leaves emps null rather than empty. An instance cleared by pcNewInstance therefore needs its
     * map supplied through pcReplaceField before addEmployees or removeEmployee will work.
     */
    protected void pcClearFields() {
        emps = null;
        number = 0;
    }

    /**
     * After the optional clear and attaching sm, number is copied from oid, so oid must be an
     * IntId or the cast fails.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        PhoneNumber result = new PhoneNumber();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        PhoneNumber result = new PhoneNumber();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Field 0 arrives as an untyped Object and is cast to Map, while field 1 uses the int-specific
     * call. pcInheritedFieldCount is never assigned and stays 0, so absolute and local numbers are
     * the same here.
     */
    public void pcReplaceField(int field) {
        int index = field - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                emps = (Map) pcStateManager.replaceObjectField(this, field);
                return;
            case 1:
                number = pcStateManager.replaceIntField(this, field);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int field) {
        int index = field - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                pcStateManager.providedObjectField(this, field, emps);
                return;
            case 1:
                pcStateManager.providedIntField(this, field, number);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies the map reference, not its entries, so both instances then share one map.
     */
    protected void pcCopyField(PhoneNumber other, int field) {
        int index = field - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                emps = other.emps;
                return;
            case 1:
                number = other.number;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must have the same state manager, and it must be non-null; otherwise
     * IllegalArgumentException or IllegalStateException is thrown.
     */
    public void pcCopyFields(Object o, int[] fields) {
        PhoneNumber other = (PhoneNumber) o;
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(other, fields[i]);
        }
    }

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
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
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

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    /**
     * Any call throws InternalException; ids are built by pcNewObjectIdInstance instead.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Passes the id's int to the consumer as absolute field 1, the number field.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        IntId id = (IntId) oid;
        consumer.storeIntField(1 + pcInheritedFieldCount, id.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        number = ((IntId) oid).getId();
    }

    /**
     * Builds the id from a String key, so a key of any other type makes the cast throw
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object key) {
        return new IntId(PhoneNumber.class, (String) key);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Reads number directly, without reporting the access to the state manager.
        return new IntId(PhoneNumber.class, number);
    }

    static final Map pcGetemps(PhoneNumber phone) {
        if (phone.pcStateManager == null) {
            return phone.emps;
        }
        phone.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return phone.emps;
    }

    /**
     * When the instance is managed, the new map is handed to the state manager along with the old
     * one instead of being assigned here.
     */
    static final void pcSetemps(PhoneNumber phone, Map emps) {
        if (phone.pcStateManager == null) {
            phone.emps = emps;
            return;
        }
        phone.pcStateManager.settingObjectField(phone, pcInheritedFieldCount + 0, phone.emps, emps, 0);
    }

    static final int pcGetnumber(PhoneNumber phone) {
        if (phone.pcStateManager == null) {
            return phone.number;
        }
        phone.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return phone.number;
    }

    static final void pcSetnumber(PhoneNumber phone, int number) {
        if (phone.pcStateManager == null) {
            phone.number = number;
            return;
        }
        phone.pcStateManager.settingIntField(phone, pcInheritedFieldCount + 1, phone.number, number, 0);
    }

    @Override
    public Boolean pcIsDetached() {
        // Same rule as in FullName: with no state manager, the answer is null unless a detached
        // state other than DESERIALIZED is set.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }
}
