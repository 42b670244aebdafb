/*
 * Maps a phone number, which is its id, to the employees that share it, keyed by FullName, as the
 * non-owning side of a many-to-many relation mapped by the phones field. Accessors, addEmployees,
 * removeEmployee and equals reach emps and number through pcGetemps and pcGetnumber, which read
 * directly while no StateManager is attached and report each access otherwise. Field indices
 * follow pcFieldNames, 0 for emps and 1 for number, and the replace, provide and copy methods
 * translate a StateManager's index into the matching field. The identity is an IntId built from
 * number, and pcCopyKeyFieldsFromObjectId writes it back into number.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex3;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.util.Collection;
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

@Table(name="MEx3Phone")
@Entity
public class PhoneNumber implements PersistenceCapable {
    /**
     * Primary key; IntId identities wrap this value.
     */
    @Id
    int number;
    
    /**
     * Starts as an empty HashMap so adds work on a new instance; pcClearFields sets it to null.
     */
    @ManyToMany(mappedBy="phones")
    Map<FullName, Employee> emps = new HashMap<FullName, Employee>();
    
    public PhoneNumber() {}
    
    public int getNumber() {
        return pcGetnumber(this);
    }
    
    public void setNumber(int num) {
        pcSetnumber(this, num);
    }
    
    public Map<FullName, Employee> getEmployees() {
        return pcGetemps(this);
    }
    
    // addEmployee in the phone number class containing a FullName
    // key and an Employee Val to put it into the map.
    public void addEmployees(FullName name, Employee e) {
        // Puts into the map returned by pcGetemps without reassigning the field; an existing equal
        // key has its employee replaced.
        pcGetemps(this).put(name, e);
    }
    
    // remove an employee by using the full name, which is the key of the map.
    public void removeEmployee(FullName name) {
        // Removal uses FullName equals and hashCode, so any instance with the same two names
        // removes the entry; an absent key changes nothing.
        pcGetemps(this).remove(name);
    }
    
    @Override
    public boolean equals(Object phone) {
        // Equality depends only on the employee maps; number is not compared.
        if (!(phone instanceof PhoneNumber)) return false;
        PhoneNumber otherNumber = (PhoneNumber)phone;
        Map<FullName, Employee> otherEmps = otherNumber.getEmployees();
        // Equal sizes plus every own key found in the other map mean both maps hold the same set
        // of keys.
        if(otherEmps.size() != pcGetemps(this).size()) {
            return false;
        }
        Collection<Map.Entry<FullName, Employee>> entries = pcGetemps(this).entrySet();
        for(Map.Entry<FullName, Employee> entry: entries) {
            FullName fn = entry.getKey();
            Employee ee = entry.getValue();
            Employee eOther = otherEmps.get(fn);
            // A missing key gives null from get and fails the match, and present employees must
            // agree on getEmpId; maps {A to id 1} and {A to id 2} are unequal.
            if(eOther == null || ee.getEmpId() != eOther.getEmpId()) {
                return false;
            }
        }
        return true;
    }

    /** Field names */
    private static String[] pcFieldNames = new String[] {
            "emps", "number"
    };
    
    /** Field types */
    private static Class[] pcFieldTypes = new Class[] {
            Map.class, int.class
    };
    
    /** Field flags */
    private static byte[] pcFieldFlags = new byte[] {
            5, 26
    };
    
    /** PC Super class */
    private static Class pcPCSuperclass;
    /**
     * Zero, so field indices are the pcFieldNames positions: emps is 0 and number is 1.
     */
    private static int pcInheritedFieldCount = 0;
    
    static {
        // Registers the metadata with the alias "PhoneNumber" and a prototype at class load; the
        // arrays above are already initialized because static initializers run in source order.
        PCRegistry.register(PhoneNumber.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PhoneNumber", new PhoneNumber());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Null while unmanaged and transient; each pc method tests it before delegating.
     */
    protected transient StateManager pcStateManager;

    protected void pcClearFields() {
        emps = null;
        number = 0;
    }

    /**
     * With clear true the initial HashMap becomes null and number 0; number is then set from the
     * IntId in oid, so oid must be an IntId.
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
     * Index 0 takes an object value for emps and index 1 an int for number; anything else throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
            case 0:
                emps = (Map) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 1:
                number = pcStateManager.replaceIntField(this, fieldIndex);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    public void pcProvideField(int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
            case 0:
                pcStateManager.providedObjectField(this, fieldIndex, emps);
                return;
            case 1:
                pcStateManager.providedIntField(this, fieldIndex, number);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    protected void pcCopyField(PhoneNumber sm, int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
            case 0:
                emps = sm.emps;
                return;
            case 1:
                number = sm.number;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Requires both instances to share one non-null state manager; emps is then assigned by
     * reference, so both instances hold the same Map object.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        PhoneNumber sm = (PhoneNumber) fromObject;
        if (sm.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(sm, indices[i]);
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

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // Gives RedefinitionHelper the state manager to check for changes before isDirty is asked.
        RedefinitionHelper.dirtyCheck(sm);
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

    public void pcDirty(String field) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(field);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * An attached state manager chooses its replacement; an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Both overloads that copy key fields into an id throw InternalException on any call.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier sm, Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    /**
     * Passes the id value to the consumer as field 1, which is number, rather than writing this
     * instance.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer sm, Object obj) {
        IntId oid = (IntId) obj;
        sm.storeIntField(1 + pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        number = ((IntId) obj).getId();
    }

    /**
     * Builds an IntId for PhoneNumber from the string form; obj must be a String or the cast
     * throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new IntId(PhoneNumber.class, (String) obj);
    }

    /**
     * Wraps the current number, read directly without notifying the state manager.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(PhoneNumber.class, number);
    }

    /**
     * Returns the field's own map, so callers such as addEmployees change emps itself; managed
     * reads report index 0 through accessingField first.
     */
    static final Map pcGetemps(PhoneNumber instance) {
        if (instance.pcStateManager == null) {
            return instance.emps;
        }
        int idx = 0 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(idx);
        return instance.emps;
    }

    static final void pcSetemps(PhoneNumber instance, Map val) {
        if (instance.pcStateManager == null) {
            instance.emps = val;
            return;
        }
        int idx = 0 + pcInheritedFieldCount;
        // Managed writes pass old and new maps to settingObjectField; emps is assigned here only
        // while unmanaged.
        instance.pcStateManager.settingObjectField(instance, idx, instance.emps, val, 0);
    }

    static final int pcGetnumber(PhoneNumber instance) {
        if (instance.pcStateManager == null) {
            return instance.number;
        }
        int idx = 1 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(idx);
        return instance.number;
    }

    /**
     * Same pattern as pcSetemps with index 1, using settingIntField for the int value.
     */
    static final void pcSetnumber(PhoneNumber instance, int val) {
        if (instance.pcStateManager == null) {
            instance.number = val;
            return;
        }
        int idx = 1 + pcInheritedFieldCount;
        instance.pcStateManager.settingIntField(instance, idx, instance.number, val, 0);
    }

    /**
     * Same three-way result as in FullName: state manager answer, then detached-state check, then
     * null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return (null);
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Detached state held for the get and set pair below; transient, so it is not serialized.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }
}
