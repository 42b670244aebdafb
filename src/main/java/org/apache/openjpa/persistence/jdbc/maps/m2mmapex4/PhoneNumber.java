/*
 * Maps a phone number keyed by its int value to an object holding a map from Division to Employee,
 * the inverse side of a many-to-many mapped by the employees' phones field. It implements
 * OpenJPA's PersistenceCapable contract so a StateManager can mediate field access. The public
 * methods read the map and number through the static pcGet helpers, which report each read to the
 * state manager when one is attached. The state manager moves values by index through
 * pcReplaceField and pcProvideField, in the order emps 0, number 1. Identity is an IntId over
 * number.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex4;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;

@Entity
@Table(name = "MEx4Phone")
public class PhoneNumber implements PersistenceCapable {

    /**
     * Primary key and field index 1; the IntId identity copies only this value.
     */
    @Id
    int number;
    
    /**
     * Field index 0. New instances start with an empty HashMap, but pcClearFields sets it to null.
     */
    @ManyToMany(mappedBy="phones")
    Map<Division, Employee> emps = new HashMap<Division, Employee>();


    public int getNumber() {
        return pcGetnumber(this);
    }

    public void setNumber(int number) {
        pcSetnumber(this, number);
    }

    /**
     * Returns the live map rather than a copy, so changes a caller makes to it change this
     * entity's state.
     */
    public Map<Division, Employee> getEmployees() {
        return pcGetemps(this);
    }

    /**
     * Puts into the live map without calling pcSetemps, so the state manager is not handed a new
     * map object. A Division already present has its employee replaced.
     */
    public void addEmployees(Division d, Employee em) {
        pcGetemps(this).put(d, em);
    }

    /**
     * Removing a Division that is not in the map leaves the map unchanged.
     */
    public void removeEmployee(Division d) {
        pcGetemps(this).remove(d);
    }
    
    /**
     * Equal when both maps have the same size and each Division here maps, in the other object, to
     * an employee with the same getEmpId. For example, {d1:emp 3} against {d1:emp 3} is equal, and
     * against {d2:emp 3} is not. number is not compared.
     */
    public boolean equals (Object o) {
        if (!(o instanceof PhoneNumber)) return false;
        PhoneNumber p = (PhoneNumber) o;
        Map<Division, Employee> map = p.getEmployees();
        
        if (p.getEmployees().size() != pcGetemps(this).size()) {
        	return false;
        }
        
        
        Collection<Map.Entry<Division, Employee>> entries = pcGetemps(this)
				.entrySet();

		for (Map.Entry<Division, Employee> entry : entries) {
			Division key = (Division) entry.getKey();
			Employee e = (Employee) map.get(key);
			Employee e0 = (Employee) entry.getValue();
			// e is null when the other map lacks the key or maps it to null, and either case makes
			// the objects unequal.
			if (e == null || e.getEmpId() != e0.getEmpId()) {
				return false;
			}
		}
        
        return true;
    }

    // Enhancement-generated persistence state and field accessors.
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    private transient Object pcDetachedState;

    private static int pcInheritedFieldCount = 0;

    /**
     * Index order used by every switch and accessor: emps 0, number 1; pcFieldTypes and
     * pcFieldFlags stay parallel to it.
     */
    private static String[] pcFieldNames =
        new String[]{"emps", "number",};

    private static Class[] pcFieldTypes = 
    	new Class[] { Map.class, Integer.TYPE, };

    private static byte[] pcFieldFlags = 
    {
        5,
        26,
    };

    private static Class pcPCSuperclass = null;

    static
        {
            org.apache.openjpa.enhance.PCRegistry.register(
                PhoneNumber.class, 
                pcFieldNames, 
                pcFieldTypes, 
                pcFieldFlags, 
                pcPCSuperclass, 
                "PhoneNumber", 
                new PhoneNumber());
        }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Leaves emps null, so an instance made with clear set has no map until the state manager
     * replaces field 0.
     */
    protected void pcClearFields()
    {
        this.emps = null;
        this.number = 0;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean 
        clear)
    {
        PhoneNumber result = new PhoneNumber();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object 
        oid, boolean clear)
    {
        PhoneNumber result = new PhoneNumber();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // The oid must be an IntId; its value becomes number.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    protected static int pcGetManagedFieldCount()
    {
        // Must equal the length of pcFieldNames.
        return 2;
    }

    /**
     * Pulls one field from the state manager; index 0 replaces the whole map, and any index other
     * than 0 or 1 throws IllegalArgumentException.
     */
    public void pcReplaceField(int index)
    {
        switch (index - pcInheritedFieldCount)
            {case 0:
                 this.emps = (Map)this.pcStateManager.replaceObjectField(this, 
                     index);
                 return;
             case 1:
                 this.number = this.pcStateManager.replaceIntField(this, index);
                 return;
             }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] indices)
    {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Hands the raw current value of one field to the state manager, with the same index rules as
     * pcReplaceField.
     */
    public void pcProvideField(int index)
    {
        switch (index - pcInheritedFieldCount)
            {case 0:
                 this.pcStateManager.providedObjectField(this, index, this.emps);
                 return;
             case 1:
                 this.pcStateManager.providedIntField(this, index, this.number);
                 return;
             }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices)
    {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies the field reference directly, so after case 0 both instances share one map object.
     */
    protected void pcCopyField(PhoneNumber obj, int index)
    {
        switch (index - pcInheritedFieldCount)
            {case 0:
                 this.emps = obj.emps;
                 return;
             case 1:
                 this.number = obj.number;
                 return;
             }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObj, int[] indices)
    {
        PhoneNumber o = (PhoneNumber)fromObj;
        // Both instances must share one state manager, and it must be non-null.
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(o, indices[i]);
        }
    }

    public Object pcGetGenericContext()
    {
        return this.pcStateManager == null ? null : 
            this.pcStateManager.getGenericContext();
    }

	public Object pcFetchObjectId()
    {
        return this.pcStateManager == null ? null : 
            this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        return this.pcStateManager == null ? false : 
            this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null) {
            return false;
        }
        org.apache.openjpa.enhance.StateManager tmp = this.pcStateManager;
        // RedefinitionHelper checks the manager before its dirty flag is read.
        RedefinitionHelper.dirtyCheck(tmp);
        return tmp.isDirty();
    }

    public boolean pcIsNew()
    {
        return this.pcStateManager == null ? false : 
            this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        return this.pcStateManager == null ? false : 
            this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        return this.pcStateManager == null ? false : 
            this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        return this.pcStateManager == null ? 
            false : this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager()
    {
        return this.pcStateManager;
    }

    public Object pcGetVersion()
    {
        return this.pcStateManager == null ? null : 
            this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager 
        sm) 
        throws SecurityException
    {
        // An attached manager chooses its own successor, and the result is stored.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Copying the key into an IntId is not supported; both overloads always throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs, Object oid)
    {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc, Object oid)
    {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId)oid;
        // For an IntId holding 42, this stores 42 into field index 1 (number) through the
        // consumer.
        fc.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId)oid;
        this.number = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid)
    {
        // Builds the identity from its string form; the argument must be a String.
        return new org.apache.openjpa.util.IntId(PhoneNumber.class, (String)oid);
    }

    public Object pcNewObjectIdInstance()
    {
        return new org.apache.openjpa.util.IntId(PhoneNumber.class, this.number);
    }

    /**
     * When managed, the read of index 0 is reported before the raw map is returned.
     */
    static final Map pcGetemps(PhoneNumber inst)
    {
        if (inst.pcStateManager == null) {
            return inst.emps;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.emps;
    }

    static final void pcSetemps(PhoneNumber inst, Map val)
    {
        // When managed, emps is not assigned here; the state manager gets the old and new maps and
        // is responsible for the change.
        if (inst.pcStateManager == null) {
            inst.emps = val;
        } else {
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount 
                + 0, inst.emps, val, 0);
        }
    }

    static final int pcGetnumber(PhoneNumber inst)
    {
        if (inst.pcStateManager == null) {
            return inst.number;
        }
        // When managed, the read of index 1 is reported to the state manager first.
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.number;
    }

    static final void pcSetnumber(PhoneNumber inst, int val)
    {
        if (inst.pcStateManager == null) {
            inst.number = val;
        } else {
            // When managed, the state manager gets the old and new numbers instead of the field
            // being set here.
            inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 
                1, inst.number, val, 0);
        }
    }

    /**
     * TRUE or FALSE from an attached state manager. Without one, it returns TRUE when a detached
     * state other than DESERIALIZED is held, and null otherwise.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }

    /**
     * Always false, so pcIsDetached answers null when it cannot decide.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }
}
