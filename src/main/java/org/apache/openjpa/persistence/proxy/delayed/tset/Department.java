/*
 * Maps a department with five sorted collections (employees, locations, products, certifications,
 * awards) and a generated int key, and implements OpenJPA's PersistenceCapable contract for it.
 * Public getters and setters go through static pc accessors: these read or write the field
 * directly while no StateManager is attached, and otherwise tell the attached manager first. The
 * manager moves values in and out by field number through pcReplaceField and pcProvideField. The
 * numbers are positions in the static metadata arrays registered with PCRegistry when the class
 * loads. Java serialization keeps track of detached state, which pcIsDetached uses when no manager
 * is attached.
 */
package org.apache.openjpa.persistence.proxy.delayed.tset;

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
import java.util.SortedSet;
import java.util.TreeSet;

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
    private static final long serialVersionUID = -6923551949033215888L;
    @Id
    @GeneratedValue
    private int id;
    /**
     * The declared element type is the IEmployee interface, so targetEntity names the concrete
     * Employee entity to map.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, 
            targetEntity=Employee.class)
    @JoinTable(name = "DC_DEP_EMP")
    private TreeSet<IEmployee> employees;
    /**
     * Locations are lazy and keep their position in an order column; products and awards are
     * fetched eagerly.
     */
    @OrderColumn
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    @JoinTable(name = "DC_DEP_LOC")
    private TreeSet<Location> locations;
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinTable(name = "DC_DEP_PRD")
    private SortedSet<Product> products;
    @ElementCollection(fetch = FetchType.LAZY)
    @CollectionTable(name = "DC_DEP_CERT")
    private TreeSet<Certification> certifications;

    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "DC_DEP_AWD")
    private SortedSet<Award> awards;

    @Override
    public void setEmployees(Collection<IEmployee> employees) {
        // The argument must be a TreeSet or null, because the cast rejects other collection types
        // with ClassCastException.
        pcSetemployees(this, (TreeSet) employees);
    }

    @Override
    public Collection<IEmployee> getEmployees() {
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
        pcSetlocations(this, (TreeSet) locations);
    }

    @Override
    public Collection<Location> getLocations() {
        return pcGetlocations(this);
    }

    @Override
    public void setProducts(Collection<Product> products) {
        pcSetproducts(this, (TreeSet) products);
    }

    @Override
    public Collection<Product> getProducts() {
        return pcGetproducts(this);
    }

    @Override
    public void setCertifications(Collection<Certification> certifications) {
        pcSetcertifications(this, (TreeSet) certifications);
    }

    @Override
    public Collection<Certification> getCertifications() {
        return pcGetcertifications(this);
    }

    @Override
    public void setAwards(Collection<Award> awards) {
        pcSetawards(this, (TreeSet) awards);
    }

    @Override
    public Collection<Award> getAwards() {
        return pcGetawards(this);
    }

    /**
     * No persistent superclass contributes fields, so each absolute field number equals the local
     * index used in the switch statements below.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Each field's index in this array is its field number everywhere in the class, in
     * alphabetical order: awards is 0 and products is 5. pcFieldTypes and pcFieldFlags must keep
     * the same order.
     */
    private static String[] pcFieldNames = new String[] { 
        "awards",                   // 0
        "certifications",           // 1
        "employees",                // 2
        "id",                       // 3 
        "locations",                // 4
        "products"                  // 5
        };
    private static Class[] pcFieldTypes = new Class[] {
        SortedSet.class,            // 0
        TreeSet.class,              // 1
        TreeSet.class,              // 2
        int.class,                  // 3
        TreeSet.class,              // 4
        SortedSet.class             // 5
        };
    private static byte[] pcFieldFlags = new byte[] {
        10,                         // 0
        21,                         // 1
        21,                         // 2
        26,                         // 3
        21,                         // 4
        10                          // 5
        };
    private static Class pcPCSuperclass = null;

    static {
        // Static initializers run in textual order, so the metadata arrays declared above are
        // already filled when they are handed to the registry with a prototype instance.
        PCRegistry.register(Department.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "Department", new Department());
    }
    /**
     * Null while the instance is unmanaged; each pc accessor tests it to choose between plain
     * field access and notifying the manager.
     */
    protected transient StateManager pcStateManager;

    /**
     * Detached state of this instance; not serialized with the fields.
     */
    private transient Object pcDetachedState;

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Default constructor for all persistent capable classes.
     */
    public Department() {
    }

    /**
     * Set all managed fields to null or Java default value.
     */
    protected void pcClearFields() {
        awards = null;
        certifications = null;
        employees = null;
        id = 0;
        locations = null;
        products = null;
    }

    /**
     * Creates a new instance managed by the given state manager, optionally
     * clearing all managed fields, and copies the key fields from the given
     * object id.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear) {
        // The new instance is built with the no-arg constructor, not by copying this one, so it
        // starts with default field values unless key fields are copied in below.
        Department o = new Department();
        if (clear) {
            o.pcClearFields();
        }
        o.pcStateManager = sm;
        // The id must be an IntId; the key value it holds becomes the new instance's id field.
        o.pcCopyKeyFieldsFromObjectId(oid);
        return o;
    }

    /**
     * Creates a new instance managed by the given state manager, optionally
     * clearing all managed fields.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Department o = new Department();
        if (clear) {
            o.pcClearFields();
        }
        o.pcStateManager = sm;
        return o;
    }

    /**
     * Must equal the length of pcFieldNames, which is six.
     */
    protected static int pcGetManagedFieldCount() {
        return 6;
    }

    public void pcReplaceField(int i) {
        // The incoming number is absolute; subtracting the inherited count gives the local index.
        // For example, 3 - 0 = 3 selects id, which is read back with replaceIntField because it is
        // a primitive int.
        i -= pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            // The manager supplies the new value, and the cast must match the field's declared
            // type in pcFieldTypes.
            this.awards = (SortedSet) pcStateManager.replaceObjectField(this, i
                    + pcInheritedFieldCount);
            return;
        case 1:
            this.certifications = (TreeSet) pcStateManager.replaceObjectField(
                    this, i + pcInheritedFieldCount);
            return;
        case 2:
            this.employees = (TreeSet) pcStateManager.replaceObjectField(this,
                    i + pcInheritedFieldCount);
            return;
        case 3:
            this.id = pcStateManager.replaceIntField(this, i
                    + pcInheritedFieldCount);
            return;
        case 4:
            this.locations = (TreeSet) pcStateManager.replaceObjectField(this, i
                    + pcInheritedFieldCount);
            return;
        case 5:
            this.products = (SortedSet) pcStateManager.replaceObjectField(this, i
                    + pcInheritedFieldCount);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        // Fields are replaced in the order the array lists them, and a duplicate number is simply
        // replaced again.
        int count = fields.length;
        for (int i = 0; i < count; i++)
            pcReplaceField(fields[i]);
    }

    public void pcProvideField(int i) {
        // The reverse of pcReplaceField: the current value is pushed to the manager instead of
        // being pulled from it.
        i -= pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount,
                    this.awards);
            return;
        case 1:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount,
                    this.certifications);
            return;
        case 2:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount,
                    this.employees);
            return;
        case 3:
            pcStateManager.providedIntField(this, i + pcInheritedFieldCount,
                    this.id);
            return;
        case 4:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount,
                    this.locations);
            return;
        case 5:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount,
                    this.products);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        int count = fields.length;
        for (int i = 0; i < count; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies the reference only, so both instances share the same collection object afterwards.
     */
    protected void pcCopyField(Department from, int i) {
        i -= pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.awards = from.awards;
            return;
        case 1:
            this.certifications = from.certifications;
            return;
        case 2:
            this.employees = from.employees;
            return;
        case 3:
            this.id = from.id;
            return;
        case 4:
            this.locations = from.locations;
            return;
        case 5:
            this.products = from.products;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] fields) {
        Department from = (Department) fromObject;
        // Both instances must share one manager. Two unmanaged instances pass this check but then
        // fail the null test below with IllegalStateException.
        if (from.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        int count = fields.length;
        for (int i = 0; i < count; i++)
            pcCopyField(from, fields[i]);
    }

    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager
                .getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        // Runs RedefinitionHelper's dirty check on the manager before asking isDirty, so the
        // answer includes whatever that check records.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager
                .isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    /**
     * Does nothing for unmanaged instances, so a dirty mark made before management begins is not
     * recorded.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An existing manager decides which manager takes over; its return value is stored rather
        // than sm itself.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        // The oid must be an IntId. Its value goes to the consumer as field 3, the id, rather than
        // being assigned directly.
        IntId o = (IntId) oid;
        fc.storeIntField(3 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // Builds the identity from a string form of the key, so oid must be a String.
        return new IntId(Department.class, (String)oid);
    }

    public Object pcNewObjectIdInstance() {
        // Before a key is generated, id is 0, so the resulting identity carries 0.
        return new IntId(Department.class, this.id);
    }

    private static final SortedSet pcGetawards(Department o) {
        if (o.pcStateManager == null)
            return o.awards;
        int i = pcInheritedFieldCount + 0;
        // Notifies the manager before the read, so it can load a lazy field such as this one
        // before the field value is returned.
        o.pcStateManager.accessingField(i);
        return o.awards;
    }

    private static final void pcSetawards(Department o, SortedSet val) {
        if (o.pcStateManager == null) {
            o.awards = val;
            return;
        }
        // The field is not assigned here while managed. The manager receives the old and new
        // values with field number 0 and handles the change itself.
        o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 0,
                o.awards, val, 0);
    }

    private static final TreeSet pcGetcertifications(Department o) {
        if (o.pcStateManager == null)
            return o.certifications;
        int i = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(i);
        return o.certifications;
    }

    private static final void pcSetcertifications(Department o, TreeSet val) {
        if (o.pcStateManager == null) {
            o.certifications = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 1,
                o.certifications, val, 0);
    }

    private static final TreeSet pcGetemployees(Department o) {
        if (o.pcStateManager == null)
            return o.employees;
        int i = pcInheritedFieldCount + 2;
        o.pcStateManager.accessingField(i);
        return o.employees;
    }

    private static final void pcSetemployees(Department o, TreeSet val) {
        if (o.pcStateManager == null) {
            o.employees = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 2,
                o.employees, val, 0);
    }

    private static final int pcGetid(Department o) {
        if (o.pcStateManager == null)
            return o.id;
        int i = pcInheritedFieldCount + 3;
        o.pcStateManager.accessingField(i);
        return o.id;
    }

    /**
     * Same pattern as the object setters, but uses settingIntField because id is a primitive int.
     */
    private static final void pcSetid(Department o, int val) {
        if (o.pcStateManager == null) {
            o.id = val;
            return;
        }
        o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 3, o.id,
                val, 0);
    }

    private static final TreeSet pcGetlocations(Department o) {
        if (o.pcStateManager == null)
            return o.locations;
        int i = pcInheritedFieldCount + 4;
        o.pcStateManager.accessingField(i);
        return o.locations;
    }

    private static final void pcSetlocations(Department o, TreeSet val) {
        if (o.pcStateManager == null) {
            o.locations = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 4,
                o.locations, val, 0);
    }

    private static final SortedSet pcGetproducts(Department o) {
        if (o.pcStateManager == null)
            return o.products;
        int i = pcInheritedFieldCount + 5;
        o.pcStateManager.accessingField(i);
        return o.products;
    }

    private static final void pcSetproducts(Department o, SortedSet val) {
        if (o.pcStateManager == null) {
            o.products = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 5,
                o.products, val, 0);
    }

    public Boolean pcIsDetached() {
        // A managed instance is asked directly, and the answer is always a definite TRUE or FALSE.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        // Explicit detached state counts as detached unless it is only the DESERIALIZED marker set
        // by readObject.
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // A nonzero generated key means the instance was assigned an identity, so it counts as
        // detached. An id of 0 falls through.
        if (id != 0) {
            return Boolean.TRUE;
        }
        // Detached state is not treated as definitive, so an unmanaged instance with id 0 and no
        // explicit detached state gets null, meaning its status is undetermined.
        if (!pcisDetachedStateDefinitive())
            return null;
        if (pcGetDetachedState() == null)
            return Boolean.FALSE;
        return null;
    }

    private boolean pcisDetachedStateDefinitive() {

        return false;
    }

    /**
     * Writes the fields with default serialization and clears the detached
     * state afterwards if the state manager is serializing this instance.
     */
    private void writeObject(ObjectOutputStream out)
            throws IOException {
        // Checked before writing, because the clearing below depends on whether the manager was
        // serializing at the start of this call.
        boolean nowSerializing = pcSerializing();
        out.defaultWriteObject();

        // ensure that pc transient state is cleared after serialization
        if (nowSerializing) {
            // Detached state is transient and never written to the stream; clearing it afterwards
            // keeps the in-memory instance from holding on to it.
            pcSetDetachedState(null);
        }
    }

    /**
     * Marks the instance as deserialized and reads the fields with default
     * serialization. See {@link #writeObject}.
     */
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // Set before the fields are read. This lets pcIsDetached recognize a deserialized copy
        // without treating the marker alone as proof of detachment; the id check then decides.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
