package org.apache.openjpa.persistence.proxy.delayed.llist;

import jakarta.persistence.CascadeType;
import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinTable;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderColumn;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Queue;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.proxy.delayed.Award;
import org.apache.openjpa.persistence.proxy.delayed.Certification;
import org.apache.openjpa.persistence.proxy.delayed.IDepartment;
import org.apache.openjpa.persistence.proxy.delayed.IEmployee;
import org.apache.openjpa.persistence.proxy.delayed.Location;
import org.apache.openjpa.persistence.proxy.delayed.Product;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "DC_DEPARTMENT")
public class Department implements IDepartment, Serializable, PersistenceCapable {

    @Id
    @GeneratedValue
    private int id;

    /**
     * The element type is an interface, so targetEntity names the concrete entity class to map.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, targetEntity = Employee.class)
    @JoinTable(name = "DC_DEP_EMP")
    private Queue<IEmployee> employees;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    @JoinTable(name = "DC_DEP_LOC")
    @OrderColumn
    private LinkedList<Location> locations;


    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinTable(name = "DC_DEP_PRD")
    private Queue<Product> products;

    @ElementCollection(fetch = FetchType.LAZY)
    @CollectionTable(name = "DC_DEP_CERT")
    private Queue<Certification> certifications;

    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name ="DC_DEP_AWD")
    private LinkedList<Award> awards;

    public Department() {
        super();
    }

    @Override
    public void setEmployees(Collection<IEmployee> employees) {
        // The cast requires a Queue. An ArrayList, for example, fails with ClassCastException;
        // null passes through.
        pcSetemployees(this, (Queue<IEmployee>) employees);
    }

    @Override
    public Collection<IEmployee>  getEmployees() {
        return pcGetemployees(this);
    }

    @Override
    public void setId(int id) {
        pcSetid(this, id);
    }

    @Override
    public int getId() {
        return pcGetid(this);
    }

    @Override
    public void setLocations(Collection<Location> locations) {
        // The cast requires a LinkedList. Any other Collection fails with ClassCastException; null
        // passes through.
        pcSetlocations(this, (LinkedList<Location>) locations);
    }

    @Override
    public Collection<Location> getLocations() {
        return pcGetlocations(this);
    }

    @Override
    public void setProducts(Collection<Product> products) {
        // The cast requires a Queue implementation, or null.
        pcSetproducts(this, (Queue<Product>) products);
    }

    @Override
    public Collection<Product> getProducts() {
        return pcGetproducts(this);
    }

    @Override
    public void setCertifications(Collection<Certification> certifications) {
        // The cast requires a Queue implementation, or null.
        pcSetcertifications(this, (Queue<Certification>) certifications);
    }

    @Override
    public Collection<Certification> getCertifications() {
        return pcGetcertifications(this);
    }

    @Override
    public void setAwards(Collection<Award> awards) {
        // The cast requires a LinkedList, or null.
        pcSetawards(this, (LinkedList<Award>) awards);
    }


    @Override
    public Collection<Award> getAwards() {
        return pcGetawards(this);
    }

    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * Detachment state field. NULL indicates field has not been attached, detached, or deserialized.
     */
    private transient Object pcDetachedState;

    private static final long serialVersionUID = -6923551949033215888L;

    /**
     * Create a new instance for use by OpenJPA.
     */
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid,
        boolean clear) {
        // Fields are cleared before the state manager is attached, so the reset does not go
        // through it.
        Department result = new Department();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // oid must be an IntId, otherwise a ClassCastException is thrown. Only the key field is
        // filled here.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Create a new instance for use by OpenJPA.
     */
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        Department result = new Department();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Reset all managed fields to their default values.
     */
    protected void pcClearFields() {
        // Resets every managed field to its Java default; id becomes 0.
        awards = null;
        certifications = null;
        employees = null;
        id = 0;
        locations = null;
        products = null;
    }

    /**
     * Return number of managed fields for this class only.
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames and the number of switch cases, which is 0 through
        // 5.
        return 6;
    }

    /**
     * Replace the field values in this instance with the values from the given state manager
     */
    @Override
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Provide the field values in this instance to the given state manager.
     */
    @Override
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Return the enhancement contract version value used to enhance this class.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Return the identity of this instance if it is being managed by a persistence context, and the identity is
     * available in memory.
     */
    @Override
    public Object pcFetchObjectId() {
        // An unmanaged instance has no identity in memory.
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    /**
     * Return the version of this instance if it is being managed by a persistence context, and the version is available
     * in memory.
     */
    @Override
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * Replace the StateManager of this instance.
     */
    @Override
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            // When a state manager is already present, it decides what the replacement is instead
            // of being overwritten.
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Return the StateManager for this instance, or null if this instance is not managed by a persistence context.
     */
    @Override
    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Return the generic context of this instance if it is being managed by a persistence context, and the generic
     * context is available in memory.
     */
    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    /**
     * Return a new identity instance built from this instance's key field.
     */
    public Object pcNewObjectIdInstance() {
        // The identity is taken from the current id, so an unassigned id produces an IntId with
        // value 0.
        return new IntId(Department.class, this.id);
    }

    /**
     * Return a new identity instance built from the given string form.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        // Only the String form is accepted; any other type fails the cast.
        return new IntId(Department.class, (String) oid);
    }

    /**
     * Copy key fields from oid into this instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        this.id = ((IntId) oid).getId();
    }

    /**
     * Copy key fields from oid into the given field consumer.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        IntId id = (IntId) oid;
        // 3 is the relative index of "id" in pcFieldNames.
        fm.storeIntField(3 + pcInheritedFieldCount, id.getId());
    }

    /**
     * Copy key field values from this instance to oid.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Copy key field values from this instance to oid.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    /**
     * Return whether this instance has been deleted.
     */
    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    /**
     * Return whether this instance has been modified but not flushed.
     */
    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        // Runs the dirty check before asking, so changes made without going through the state
        // manager are counted.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    /**
     * Return whether this instance has been persisted during this transaction.
     */
    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    /**
     * Return whether this instance is managed by a persistence context.
     */
    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    /**
     * Return whether this instance is managed by an active persistence context.
     */
    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    /**
     * Return whether this instance is in the process of being serialized.
     */
    public boolean pcSerializing() {
        // Always false while no state manager is attached.
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    /**
     * Notify the managing state manager of a change to the named field.
     */
    public void pcDirty(String field) {
        // Changes on unmanaged instances are not tracked.
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(field);
    }

    @Override
    public Boolean pcIsDetached() {
        // Field management is handled by state mgr.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // Without a state manager, the detached state and the key decide. A non-zero id means the
        // instance was loaded or assigned an identity, so it counts as detached. A zero id is also
        // the int default, so the answer is unknown (null) unless the detached state is
        // definitive.
        if (pcGetDetachedState() == null) {
            if (id != 0) {
                return Boolean.TRUE;
            }
            if (!pcisDetachedStateDefinitive()) {
                return null;
            }
            return Boolean.FALSE;
        }
        // readObject sets the DESERIALIZED marker, so this branch covers instances that arrived
        // through Java serialization.
        if (pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
            if (id != 0) {
                return Boolean.TRUE;
            }
            if (!pcisDetachedStateDefinitive()) {
                return null;
            }
            return null;
        }
        // Any other non-null detached state is treated as detached.
        return Boolean.TRUE;
    }

    /**
     * Return the detached state of this instance.
     */
    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Set the detached state of this instance.
     */
    @Override
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Return whether or not it is safe to access field values from an unmanaged instance.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Replace the field indicated with the value from the state manager managing this instance.
     */
    public void pcReplaceField(int index) {
        // Converts the absolute index to this class's relative index. Negative results and values
        // above 5 both throw IllegalArgumentException.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case 0:
                this.awards = (LinkedList<Award>) pcStateManager.replaceObjectField(this, index);
                return;
            case 1:
                this.certifications = (Queue<Certification>) pcStateManager.replaceObjectField(this, index);
                return;
            case 2:
                this.employees = (Queue<IEmployee>) pcStateManager.replaceObjectField(this, index);
                return;
            case 3:
                this.id = pcStateManager.replaceIntField(this, index);
                return;
            case 4:
                this.locations = (LinkedList<Location>) pcStateManager.replaceObjectField(this, index);
                return;
            case 5:
                this.products = (Queue<Product>) pcStateManager.replaceObjectField(this, index);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Provide the indicated field of this instance to the state manager managing this instance.
     */
    public void pcProvideField(int index) {
        // Same index rules as pcReplaceField.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case 0:
                pcStateManager.providedObjectField(this, index, this.awards);
                return;
            case 1:
                pcStateManager.providedObjectField(this, index, this.certifications);
                return;
            case 2:
                pcStateManager.providedObjectField(this, index, this.employees);
                return;
            case 3:
                pcStateManager.providedIntField(this, index, this.id);
                return;
            case 4:
                pcStateManager.providedObjectField(this, index, this.locations);
                return;
            case 5:
                pcStateManager.providedObjectField(this, index, this.products);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Copy the indicated field from the given instance to this instance without loading the field.
     */
    protected void pcCopyField(Department fromObject, int index) {
        // Same index rules as pcReplaceField.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case 0:
                // Copies references only, so both instances share the same collection objects
                // afterwards.
                this.awards = fromObject.awards;
                return;
            case 1:
                this.certifications = fromObject.certifications;
                return;
            case 2:
                this.employees = fromObject.employees;
                return;
            case 3:
                this.id = fromObject.id;
                return;
            case 4:
                this.locations = fromObject.locations;
                return;
            case 5:
                this.products = fromObject.products;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Copy the indicated fields from the given instance to this instance without loading the field.
     */
    @Override
    public void pcCopyFields(Object fromObject, int[] fields) {
        Department other = (Department) fromObject;
        // Both instances must share one state manager. A mismatch is reported first; if both are
        // null, the next check throws IllegalStateException.
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(other, fields[i]);
        }
    }

    /**
     * Extract field from instance.
     */
    private static final LinkedList<Award> pcGetawards(Department inst) {
        // Unmanaged instances read the raw field, which may be null for a collection that was
        // never loaded.
        if (inst.pcStateManager == null) {
            return inst.awards;
        }
        // Notifies the state manager before the read, so a lazy field can be loaded first.
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.awards;
    }

    /**
     * Populate field in instance.
     */
    private static final void pcSetawards(Department inst, LinkedList<Award> field) {
        if (inst.pcStateManager == null) {
            inst.awards = field;
            return;
        }
        // When managed, the field is not assigned here. The state manager receives the old and new
        // values and performs the replacement.
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.awards, field, 0);
    }

    /**
     * Extract field from instance.
     */
    private static final Queue<Certification> pcGetcertifications(Department inst) {
        if (inst.pcStateManager == null) {
            return inst.certifications;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.certifications;
    }

    /**
     * Populate field in instance.
     */
    private static final void pcSetcertifications(Department inst, Queue<Certification> field) {
        if (inst.pcStateManager == null) {
            inst.certifications = field;
            return;
        }
        // As with awards, the assignment is left to the state manager.
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1,
            inst.certifications, field, 0);
    }

    /**
     * Extract field from instance.
     */
    private static final Queue<IEmployee> pcGetemployees(Department inst) {
        if (inst.pcStateManager == null) {
            return inst.employees;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.employees;
    }

    /**
     * Populate field in instance.
     */
    private static final void pcSetemployees(Department inst, Queue<IEmployee> field) {
        if (inst.pcStateManager == null) {
            inst.employees = field;
            return;
        }
        // As with awards, the assignment is left to the state manager.
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2,
            inst.employees, field, 0);
    }

    /**
     * Extract field from instance.
     */
    private static final int pcGetid(Department inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return inst.id;
    }

    /**
     * Populate field in instance.
     */
    private static final void pcSetid(Department inst, int field) {
        if (inst.pcStateManager == null) {
            inst.id = field;
            return;
        }
        // The int variant of the same rule: the state manager receives the old and new id.
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 3, inst.id, field, 0);
    }

    /**
     * Extract field from instance.
     */
    private static final LinkedList<Location> pcGetlocations(Department inst) {
        if (inst.pcStateManager == null) {
            return inst.locations;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return inst.locations;
    }

    /**
     * Populate field in instance.
     */
    private static final void pcSetlocations(Department inst, LinkedList<Location> field) {
        if (inst.pcStateManager == null) {
            inst.locations = field;
            return;
        }
        // As with awards, the assignment is left to the state manager.
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 4,
            inst.locations, field,
            0);
    }

    /**
     * Extract field from instance.
     */
    private static final Queue<Product> pcGetproducts(Department inst) {
        if (inst.pcStateManager == null) {
            return inst.products;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 5);
        return inst.products;
    }

    /**
     * Populate field in instance.
     */
    private static final void pcSetproducts(Department inst, Queue<Product> field) {
        if (inst.pcStateManager == null) {
            inst.products = field;
            return;
        }
        // As with awards, the assignment is left to the state manager.
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 5, inst.products, field, 0);
    }

    /**
     * Serialization hook.
     */
    private void writeObject(ObjectOutputStream output) throws IOException {
        // Asks the state manager before writing. Afterwards, the detached state is cleared only
        // when it reported serializing.
        boolean isDetached = pcSerializing();
        output.defaultWriteObject();
        if (isDetached) {
            pcSetDetachedState(null);
        }
    }

    /**
     * Serialization hook.
     */
    private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException {
        // Set before the fields are read, so an instance that was just deserialized is always
        // marked DESERIALIZED.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        input.defaultReadObject();
    }

    /**
     * These three arrays are parallel and sorted by field name. Position k is the field at
     * absolute index pcInheritedFieldCount + k in every switch and pcGet/pcSet helper. For
     * example, "id" at position 3 matches case 3. All of them must change together, along with
     * pcGetManagedFieldCount.
     */
    private static String[] pcFieldNames = { "awards", "certifications", "employees", "id", "locations", "products", };
    private static Class<?>[] pcFieldTypes = { java.util.LinkedList.class, java.util.Queue.class, java.util.Queue.class,
        int.class, java.util.LinkedList.class, java.util.Queue.class, };
    private static byte[] pcFieldFlags = { 26, 5, 5, 26, 21, 10, };
    private static Class<?> pcPCSuperclass = null;
    /**
     * Never assigned, so it stays 0 because there is no persistent superclass (pcPCSuperclass is
     * null). Relative and absolute field indexes are therefore equal here.
     */
    private static int pcInheritedFieldCount;

    static {
        // Registers the class's field metadata with PCRegistry. This static block must stay below
        // the array initializers: Java runs static initializers in source order, so moving it up
        // would register null arrays.
        PCRegistry.register(Department.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "Department", new Department());
    }
}
