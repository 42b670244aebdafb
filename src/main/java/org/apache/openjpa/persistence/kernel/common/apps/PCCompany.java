/*
 * A company entity with a name, a lazily fetched address and a set of departments, which
 * implements the PersistenceCapable contract itself so a StateManager can read, write and track
 * its four fields by index. Public getters and setters call static pc accessors, which use the
 * plain field while no StateManager is attached and otherwise route each read or write through the
 * manager. Field indexes 0 to 3 follow the order of pcFieldNames (address, departments, id, name),
 * and every switch, accessor and the registration in the static block rely on that order. The
 * primary key is an int, carried in an IntId object id.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@FetchGroups(value = {
    @FetchGroup(name = "company.address", attributes = @FetchAttribute(name = "address")),
    @FetchGroup(name = "company.departments", attributes = @FetchAttribute(name = "departments")),
    @FetchGroup(name = "default", postLoad = false, attributes = @FetchAttribute(name = "name"))
})
public class PCCompany  implements PersistenceCapable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private int id;
    private String name;
    
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
    private PCAddress address;

    @ManyToMany(cascade = CascadeType.PERSIST)
    private java.util.Set<PCDepartment> departments;

    public PCCompany() {
    }

    // No StateManager is attached during construction, so setName stores the name directly.
    public PCCompany(String name) {
        setName(name);
    }
    
    public int getId() { return pcGetid(this); }
    public PCAddress getAddress() { return pcGetaddress(this); }
    public void setAddress(PCAddress val) { pcSetaddress(this, val); }
    public String getName() { return pcGetname(this); }
    public void setName(String str) { pcSetname(this, str);  }

    public java.util.Set getDepartments() { return pcGetdepartments(this); }
    public void setDepartments(java.util.Set val) { pcSetdepartments(this, val); }

    // Creates the set on first use, adds dept, then points dept back at this company so both sides
    // of the link agree. Adding a department already in the set leaves the set unchanged but still
    // calls setCompany on it.
    public void addDepartment(PCDepartment dept) {
        if (pcGetdepartments(this) == null)
            pcSetdepartments(this, new java.util.HashSet());
        pcGetdepartments(this).add(dept);
        dept.setCompany(this);
    }

    // Gives false when no set exists yet, so a company without departments never causes a null
    // dereference here.
    public boolean contains(PCDepartment dept) {
        return pcGetdepartments(this) != null && pcGetdepartments(this).contains(dept);
    }

    ////////////////////////////
    // Persistence Capable Impl 
    ////////////////////////////

    private static int pcInheritedFieldCount = 0;

    // Null while the object is unmanaged; each pc method checks it to choose between using the
    // field directly and delegating to the manager.
    protected transient StateManager pcStateManager;
    // Kept parallel to pcFieldTypes and pcFieldFlags; a name's position is its field index, so
    // reordering these arrays without changing every switch and accessor below would map values to
    // the wrong fields.
    private static String[] pcFieldNames =
	new String[]{"address", "departments", "id", "name"};
    private static Class[] pcFieldTypes =
	new Class[]{PCAddress.class, java.util.Set.class, Integer.TYPE, String.class};
    private static byte[] pcFieldFlags =
	new byte[]{5, 5, 26, 26};
    private static Class pcPCSuperclass =
	null;
    // Set through pcSetDetachedState; pcIsDetached treats any value other than null and the
    // DESERIALIZED marker as proof that the object is detached.
    private transient Object pcDetachedState;

    static {
	// Runs once when the class loads and registers the field metadata with PCRegistry, together
	// with an instance built by the no-arg constructor.
	PCRegistry.register(PCCompany.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PCCompany", new PCCompany());
    }

    public int pcGetEnhancementContractVersion() { return 255933283; }

    // Resets every field to its Java default; the pcNewInstance methods call it only when clear is
    // true.
    protected void pcClearFields() {
	address = null;
	departments = null;
	id = 0;
	name = null;
    }

    // Binds the new instance to sm, then fills id from oid, which must be an IntId or the cast in
    // pcCopyKeyFieldsFromObjectId throws ClassCastException.
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
	PCCompany result = new PCCompany();
	if (clear) { result.pcClearFields(); }
	result.pcStateManager = sm;
	result.pcCopyKeyFieldsFromObjectId(oid);
	return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
	PCCompany result = new PCCompany();
	if (clear) { result.pcClearFields(); }
	result.pcStateManager = sm;
	return result;
    }

    // Must equal the length of pcFieldNames; with no inherited fields the valid indexes are 0 to
    // 3.
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    // Pulls the manager's value for one field into this object. The index is absolute, so the
    // inherited count is subtracted first: fieldIndex 2 gives i = 2 and id is taken from
    // replaceIntField, while 4 or any negative index throws IllegalArgumentException.
    public void pcReplaceField(int fieldIndex) {
	int i = fieldIndex - pcInheritedFieldCount;
	if (i < 0) {
	    throw new IllegalArgumentException();
	}
	switch (i) {
	case 0: address = (PCAddress) pcStateManager.replaceObjectField(this, fieldIndex); return;
	case 1: departments = (java.util.Set) pcStateManager.replaceObjectField(this, fieldIndex); return;
	case 2: id = pcStateManager.replaceIntField(this, fieldIndex); return;
	case 3: name = (String) pcStateManager.replaceStringField(this, fieldIndex); return;
	default: throw new IllegalArgumentException();
	}
    }

    public void pcReplaceFields(int[] fields) {
	for (int i = 0; i < fields.length; i++) {
	    pcReplaceField(fields[i]);
	}
    }

    // The reverse of pcReplaceField: hands the current value of one field to the manager through
    // the typed provided call for that field's type.
    public void pcProvideField(int fieldIndex) {
	int i = fieldIndex - pcInheritedFieldCount;
	if (i < 0) {
	    throw new IllegalArgumentException();
	}
	switch (i) {
	case 0: pcStateManager.providedObjectField(this, fieldIndex, address); return;
	case 1: pcStateManager.providedObjectField(this, fieldIndex, departments); return;
	case 2: pcStateManager.providedIntField(this, fieldIndex, id); return;
	case 3: pcStateManager.providedStringField(this, fieldIndex, name); return;
	default: throw new IllegalArgumentException();
	}
    }

    public void pcProvideFields(int[] fields) {
	for (int i = 0; i < fields.length; i++) {
	    pcProvideField(fields[i]);
	}
    }

    // Copies one field by reference from pc, so after copying departments both objects hold the
    // same Set.
    protected void pcCopyField(PCCompany pc, int fieldIndex) {
	int i = fieldIndex - pcInheritedFieldCount;
	if (i < 0) {
	    throw new IllegalArgumentException();
	}
	switch (i) {
	case 0: address = pc.address; return;
	case 1: departments = pc.departments; return;
	case 2: id = pc.id; return;
	case 3: name = pc.name; return;
	default: throw new IllegalArgumentException();
	}
    }

    // Both objects must share one non-null manager. Sameness is checked first, so a different
    // manager gives IllegalArgumentException, while two unmanaged objects pass that check and then
    // fail with IllegalStateException.
    public void pcCopyFields(Object pc, int[] fields) {
	PCCompany o = (PCCompany) pc;
	if (o.pcStateManager != pcStateManager) {
	    throw new IllegalArgumentException();
	}
	if (pcStateManager == null) {
	    throw new IllegalStateException();
	}
	for (int i = 0; i < fields.length; i++) {
	    pcCopyField(o, fields[i]);
	}
    }

    public Object pcGetGenericContext() {
	if (pcStateManager == null) {
	    return null;
	} else {
	    return pcStateManager.getGenericContext();
	}
    }

    public Object pcFetchObjectId() {
	if (pcStateManager == null) {
	    return null;
	} else {
	    return pcStateManager.fetchObjectId();
	}
    }

    public boolean pcIsDeleted() {
	if (pcStateManager == null) {
	    return false;
	} else {
	    return pcStateManager.isDeleted();
	}
    }

    // Reads the manager once into a local so the null check and both calls below use the same
    // instance.
    public boolean pcIsDirty() {
	StateManager sm = pcStateManager;
	if (sm == null) {
	    return false;
	}
	RedefinitionHelper.dirtyCheck(sm);
	return sm.isDirty();
    }

    public boolean pcIsNew() {
	if (pcStateManager == null) {
	    return false;
	} else {
	    return pcStateManager.isNew();
	}
    }

    public boolean pcIsPersistent() {
	if (pcStateManager == null) {
	    return false;
	} else {
	    return pcStateManager.isPersistent();
	}
    }

    public boolean pcIsTransactional() {
	if (pcStateManager == null) {
	    return false;
	} else {
	    return pcStateManager.isTransactional();
	}
    }

    public boolean pcSerializing() {
	if (pcStateManager == null) {
	    return false;
	} else {
	    return pcStateManager.serializing();
	}
    }

    public void pcDirty(String fieldName) {
	if (pcStateManager == null) {
	    return;
	} else {
	    pcStateManager.dirty(fieldName);
	}
    }

    public StateManager pcGetStateManager() {
	return pcStateManager;
    }

    public Object pcGetVersion() {
	if (pcStateManager == null) {
	    return null;
	} else {
	    return pcStateManager.getVersion();
	}
    }

    // When a manager is already attached, the result comes from its replaceStateManager call,
    // which may throw SecurityException; only an unmanaged object takes sm directly.
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
	if (pcStateManager != null) {
	    pcStateManager = pcStateManager.replaceStateManager(sm);
	    return;
	}
	pcStateManager = sm;
    }

    // Copying the key out into an object id is not supported for this class; both overloads throw
    // InternalException.
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
	throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
	throw new InternalException();
    }

    // Hands the int key to the consumer at absolute index pcInheritedFieldCount + 2, the slot of
    // id.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        IntId o = (IntId) oid;
        consumer.storeIntField(pcInheritedFieldCount + 2, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.id = o.getId();
    }

    // Builds an IntId from the key's string form; oid must be a String or the cast throws
    // ClassCastException.
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(PCCompany.class, (String) oid);
    }

    // Wraps the id field directly, without pcGetid, so no field access is reported to the manager.
    public Object pcNewObjectIdInstance() {
        return new IntId(PCCompany.class, this.id);
    }

    // An unmanaged object returns the field as it is; a managed one first reports an access to
    // index 0, so the manager can load the lazy address before it is read.
    private static final PCAddress pcGetaddress(PCCompany instance) {
	if (instance.pcStateManager == null) {
	    return (PCAddress) instance.address;
	}
	int field = pcInheritedFieldCount + 0;
	instance.pcStateManager.accessingField(field);
	return (PCAddress) instance.address;
    }
    // With a manager attached, this method does not assign the field: it passes the index, old
    // value and new value to settingObjectField and leaves the write to the manager.
    private static final void pcSetaddress(PCCompany instance, PCAddress val) {
	if (instance.pcStateManager == null) {
	    instance.address = (PCAddress) val;
	    return;
	}
	instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance.address, val, 0);
    }
    private static final java.util.Set pcGetdepartments(PCCompany instance) {
	if (instance.pcStateManager == null) {
	    return (java.util.Set) instance.departments;
	}
	int field = pcInheritedFieldCount + 1;
	instance.pcStateManager.accessingField(field);
	return instance.departments;
    }
    private static final void pcSetdepartments(PCCompany instance, java.util.Set val) {
	if (instance.pcStateManager == null) {
	    instance.departments = (java.util.Set) val;
	    return;
	}
	instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 1, instance.departments, val, 0);
    }
    private static final int pcGetid(PCCompany instance) {
	if (instance.pcStateManager == null) {
	    return instance.id;
	}
	int field = pcInheritedFieldCount + 2;
	instance.pcStateManager.accessingField(field);
	return (int) instance.id;
    }
    private static final void pcSetid(PCCompany instance, int val) {
	if (instance.pcStateManager == null) {
	    instance.id = val;
	    return;
	}
	instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 2, instance.id, val, 0);
    }
    private static final String pcGetname(PCCompany instance) {
	if (instance.pcStateManager == null) {
	    return instance.name;
	}
	int field = pcInheritedFieldCount + 3;
	instance.pcStateManager.accessingField(field);
	return instance.name;
    }
    private static final void pcSetname(PCCompany instance, String val) {
	if (instance.pcStateManager == null) {
	    instance.name = val;
	    return;
	}
	instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 3, instance.name, val, 0);
    } 

    // An attached manager decides the answer. Otherwise a stored detached state other than
    // DESERIALIZED, or a non-zero id, means detached; an unmanaged company with id 7 gives TRUE.
    // With id 0 and no detached state the result is null, meaning unknown, because
    // pcisDetachedStateDefinitive returns false.
    public java.lang.Boolean pcIsDetached() {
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
	if (this.id != 0) return Boolean.TRUE;
	if (!pcisDetachedStateDefinitive()) {
	    // detached state cannot be determined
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

    public void pcSetDetachedState(Object ds) {
	pcDetachedState = ds;
    }
}
