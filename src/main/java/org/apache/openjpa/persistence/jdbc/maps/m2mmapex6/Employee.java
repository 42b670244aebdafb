/*
 * Employee is an entity keyed by an int id that holds a many-to-many map from string keys to
 * PhoneNumber, and it implements the PersistenceCapable contract so that a StateManager can
 * mediate access to its fields. The public accessors go through the static pcGet and pcSet
 * helpers. With no state manager attached, these read or write the field directly; otherwise they
 * notify the state manager or hand the write to it. The state manager loads and flushes values
 * through pcReplaceField and pcProvideField, using absolute field numbers: 0 for empId and 1 for
 * phones. Identity is an IntId built from empId, and the class metadata is registered with
 * PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex6;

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

@Entity
@Table(name="MEx6Emp")
public class Employee implements PersistenceCapable
{

    /**
     * Primary key; pcCopyKeyFieldsFromObjectId fills it from an IntId, and pcNewObjectIdInstance
     * builds an IntId from it.
     */
    @Id
    int empId;

    /**
     * Starts as an empty HashMap for instances built with new. pcClearFields sets it to null, and
     * a managed instance receives its map from the state manager through pcReplaceField.
     */
    @ManyToMany
    Map<String,PhoneNumber> phones = new HashMap<String,PhoneNumber>();

    public Map<String,PhoneNumber> getPhoneNumbers()
    {
        return pcGetphones(this);
    }

    /**
     * Changes the returned map in place, as removePhoneNumber also does: a state manager only sees
     * accessingField for the read, and settingObjectField is never called for the put.
     */
    public void addPhoneNumber(String key, PhoneNumber p)
    {
        pcGetphones(this).put(key, p);
    }

    public void removePhoneNumber(String key)
    {
        pcGetphones(this).remove(key);
    }

    public int getEmpId()
    {
        return pcGetempId(this);
    }

    public void setEmpId(int ei)
    {
        pcSetempId(this, ei);
    }

    /**
     * Two employees are equal when their maps have the same size and every key here maps, in the
     * other map, to a phone with the same getNumber. For example, {a->1} equals {a->1}, but {a->1}
     * does not equal {b->1}, because eMap.get("a") returns null. The empId values are not
     * compared.
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof Employee)) return false;
        Employee e = (Employee) o;
        Map<String,PhoneNumber> eMap = e.getPhoneNumbers();
        if (eMap.size() != pcGetphones(this).size())
            return false;
        Collection<Map.Entry<String,PhoneNumber>> entries =
                pcGetphones(this).entrySet();
        for (Map.Entry<String,PhoneNumber> entry : entries)
        {
            String key = entry.getKey();
            PhoneNumber p = entry.getValue();

            PhoneNumber value = eMap.get(key);

            // The null test covers both a key that is missing from the other map and a key that
            // the other map maps to null.
            if (value == null || p.getNumber() != value.getNumber())
                return false;
        }

        return true;
    }
    /**
     * Zero because there is no persistent superclass, so absolute field numbers equal the local
     * case indexes.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * The names, types and flags are parallel arrays indexed by local field number; their order
     * must match the case numbers in pcReplaceField, pcProvideField and pcCopyField.
     */
    private static String[] pcFieldNames = new String[]{"empId", "phones"};
    private static Class[] pcFieldTypes = new Class[]{Integer.TYPE, Map.class};
    private static byte[] pcFieldFlags = new byte[]{26, 5};
    /**
     * Never assigned, so null is registered as the persistent superclass.
     */
    private static Class pcPCSuperclass;
    /**
     * Transient, so serialization does not carry it along. A null value means the instance is
     * unmanaged, and the pc methods test for that before they delegate.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    static
    {
        // Runs on class load and passes the field metadata, the string "Employee" and a blank
        // instance to PCRegistry.
        PCRegistry.register(Employee.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "Employee",
                new Employee());
    }

    protected void pcClearFields() {
        this.empId = 0;
        this.phones = null;
    }

    /**
     * Clearing, when requested, happens before the key copy, so the id from oid survives. With
     * flag true and an IntId of 7, empId ends as 7 and phones as null.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean flag) {
        Employee result = new Employee();
        if (flag) {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean flag) {
        Employee result = new Employee();
        if (flag) {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * The state manager passes absolute numbers, and subtracting the inherited count gives the
     * local case. A negative or unknown index, such as n = 2, throws IllegalArgumentException.
     */
    public void pcReplaceField(int n) {
        int fieldIndex = n - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                this.empId = pcStateManager.replaceIntField(this, n);
                return;
            case 1:
                this.phones = (Map)this.pcStateManager.replaceObjectField(this, n);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Mirror of pcReplaceField: it hands the current field value to the state manager instead of
     * taking a new one from it.
     */
    public void pcProvideField(int n) {
        int fieldIndex = n - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                pcStateManager.providedIntField(this, n, this.empId);
                return;
            case 1:
                pcStateManager.providedObjectField(this, n, this.phones);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    protected void pcCopyField(Employee fromObject, int n) {
        int fieldIndex = n - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                this.empId = fromObject.empId;
                return;
            case 1:
                this.phones = fromObject.phones;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one state manager, and it must not be null. Two unmanaged
     * instances pass the identity test and then fail with IllegalStateException. The copy is
     * shallow, so phones ends up referencing the same map object.
     */
    public void pcCopyFields(Object pc, int[] fields) {
        Employee inst = (Employee) pc;
        if (inst.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(inst, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isDeleted();
    }

    /**
     * The state manager is passed to RedefinitionHelper.dirtyCheck before its dirty flag is read.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.serializing();
    }

    public void pcDirty(String pcFieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(pcFieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.getVersion();
    }

    /**
     * An attached state manager decides its own replacement, and its return value is stored; only
     * an unmanaged instance takes the argument directly.
     */
    public void pcReplaceStateManager(StateManager pcStateManager) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(pcStateManager);
            return;
        }
        this.pcStateManager = pcStateManager;
    }

    /**
     * Both overloads that copy key fields into an object id throw InternalException
     * unconditionally.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Writes the id into the consumer at absolute field 0 instead of assigning empId. The oid must
     * be an IntId, or the cast throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        IntId o = (IntId) oid;
        consumer.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.empId = o.getId();
    }

    /**
     * The argument must be a String, which goes to the IntId string constructor; any other type
     * fails the cast.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(Employee.class, (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(Employee.class, this.empId);
    }

    /**
     * An unmanaged instance reads the field directly; a managed one first reports the absolute
     * field number to accessingField and then reads.
     */
    static final int pcGetempId(Employee inst) {
        if (inst.pcStateManager == null) {
            return inst.empId;
        }
        int n = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(n);
        return inst.empId;
    }

    /**
     * When managed, the field is not assigned here: the old and new values go to settingIntField,
     * which is left to store the change.
     */
    static final void pcSetempId(Employee inst, int i) {
        if (inst.pcStateManager == null) {
            inst.empId = i;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.empId, i, 0);
    }

    static final Map pcGetphones(Employee inst) {
        if (inst.pcStateManager == null) {
            return inst.phones;
        }
        int n = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(n);
        return inst.phones;
    }

    static final void pcSetphones(Employee inst, Map i) {
        if (inst.pcStateManager == null) {
            inst.phones = i;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.phones, i, 0);
    }

    /**
     * With a state manager, the answer comes from isDetached. Without one, TRUE means a detached
     * state is set and is not the DESERIALIZED marker. Because pcisDetachedStateDefinitive always
     * returns false, the remaining case yields null rather than FALSE.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        } else {
            return Boolean.FALSE;
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        boolean result = false;
        return result;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
