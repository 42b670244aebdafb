/*
 * Department entity whose six persistent fields (five LinkedHashSet collections and the int id)
 * are read and written through static accessors that go through an attached StateManager, or touch
 * the raw field when none is attached. The interface getters and setters delegate to those
 * accessors. The state manager reads values out with pcProvideField and writes them in with
 * pcReplaceField, both keyed by an absolute index equal to pcInheritedFieldCount plus a fixed
 * relative position. Relative positions follow pcFieldNames order (awards 0 through products 5),
 * and every switch and accessor must keep that numbering. A static initializer registers the field
 * metadata with PCRegistry, and the serialization hooks feed the detached-state checks.
 */
package org.apache.openjpa.persistence.proxy.delayed.lhset;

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
import java.util.LinkedHashSet;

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

/**
 * Entity to hold collections and proxies in different combination.
 */
@Entity
 @Table(name="DC_DEPARTMENT")
public class Department  implements Serializable, IDepartment, PersistenceCapable {

	private static final long serialVersionUID = -6923551949033215888L;
	@Id
	@GeneratedValue
	private int id;
	
	/**
	 * targetEntity is needed because the element type is the IEmployee interface, so the mapping
	 * cannot infer the concrete entity from the generic type.
	 */
	@OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, targetEntity=Employee.class)
	@JoinTable(name="DC_DEP_EMP")
	private LinkedHashSet<IEmployee> employees;
	
	/**
	 * The order column persists the insertion order of this LinkedHashSet, so the order survives a
	 * reload.
	 */
	@OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY)
	@JoinTable(name="DC_DEP_LOC")
	@OrderColumn
	private LinkedHashSet<Location> locations;
	
	@OneToMany(cascade=CascadeType.ALL, fetch=FetchType.EAGER)
	@JoinTable(name="DC_DEP_PRD")
	private LinkedHashSet<Product> products;
	
	@ElementCollection(fetch=FetchType.LAZY)
	@CollectionTable(name = "DC_DEP_CERT")
	private LinkedHashSet<Certification> certifications;
	
	@ElementCollection(fetch=FetchType.EAGER)
	@CollectionTable(name = "DC_DEP_AWD")
	private LinkedHashSet<Award> awards;
	

@Override
public void setEmployees(Collection<IEmployee> employees) {
	// The cast requires the caller to pass a LinkedHashSet; any other Collection fails here with
	// ClassCastException before the state manager sees it. The same holds for every setter below.
	pcSetemployees(this, (LinkedHashSet<IEmployee>)employees);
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
	pcSetlocations(this, (LinkedHashSet<Location>)locations);
}
@Override
public Collection<Location> getLocations() {
	return pcGetlocations(this);
}
@Override
public void setProducts(Collection<Product> products) {
	pcSetproducts(this, (LinkedHashSet<Product>)products);
}
@Override
public Collection<Product> getProducts() {
	return pcGetproducts(this);
}
@Override
public void setCertifications(Collection<Certification> certifications) {
	pcSetcertifications(this, (LinkedHashSet<Certification>)certifications);
}
@Override
public Collection<Certification> getCertifications() {
	return pcGetcertifications(this);
}
@Override
public void setAwards(Collection<Award> awards) {
	pcSetawards(this, (LinkedHashSet<Award>)awards);
}
@Override
public Collection<Award> getAwards() {
	return pcGetawards(this);
}



    public int  pcGetEnhancementContractVersion(){
        return 255933283;
    }

    /**
     * Resets all six managed fields to their Java defaults, so a new instance holds no values
     * until the state manager fills it.
     */
    protected  void pcClearFields(){
        this.awards=null;
        this.certifications=null;
        this.employees=null;
        this.id=0;
        this.locations=null;
        this.products=null;
    }

    /**
     * Builds a blank instance bound to stateManager, then copies the key out of objectId, which
     * must be an IntId, into id. The state manager is assigned directly, not through
     * pcReplaceStateManager.
     */
    public  PersistenceCapable  pcNewInstance(StateManager stateManager,Object objectId,boolean clearFields){
        Department department = new Department();
        if(clearFields){
            department.pcClearFields();
        }

        department.pcStateManager = stateManager;
        department.pcCopyKeyFieldsFromObjectId(objectId);
        return department;
    }

    public  PersistenceCapable  pcNewInstance(StateManager stateManager,boolean clearFields){
        Department department=new Department();
        if(clearFields){
            department.pcClearFields();
        }

        department.pcStateManager=stateManager;
        return department;
    }

    /**
     * Six matches the length of pcFieldNames, pcFieldTypes and pcFieldFlags, and the relative
     * indices 0 to 5 used in every switch.
     */
    protected static int  pcGetManagedFieldCount(){
        return  6;
    }


    public  void pcReplaceField(int fieldIndex){
        // Absolute indices count fields inherited from persistent superclasses first. With
        // pcInheritedFieldCount at 0, absolute index 3 gives relative 3, which is id.
        int relativeIndex=fieldIndex-pcInheritedFieldCount;
        if(relativeIndex<0){
            throw  new IllegalArgumentException();
        } else {
            switch (relativeIndex){
                case  0:
                    // The state manager supplies the new value. The raw cast means a value that is
                    // not a LinkedHashSet fails here.
                    this.awards=(LinkedHashSet)this.pcStateManager.replaceObjectField(this,fieldIndex);
                    return;
                case 1:
                    this.certifications=(LinkedHashSet)this.pcStateManager.replaceObjectField(this,fieldIndex);
                    return;
                case  2:
                    this.employees=(LinkedHashSet)this.pcStateManager.replaceObjectField(this,fieldIndex);
                    return;
                case  3:
                    // id is the one primitive field, so it goes through the int-specific replace
                    // call instead of the object one.
                    this.id=this.pcStateManager.replaceIntField(this,fieldIndex);
                    return;
                case 4:
                    this.locations=(LinkedHashSet)this.pcStateManager.replaceObjectField(this,fieldIndex);
                    return;
                case  5:
                    this.products=(LinkedHashSet)this.pcStateManager.replaceObjectField(this,fieldIndex);
                    return;
                default:
                    throw  new IllegalArgumentException();
            }
        }
    }

    /**
     * Applies pcReplaceField to each index in array order. An invalid index throws partway
     * through, leaving the earlier fields already replaced.
     */
    public  void pcReplaceFields(int []fieldIndices){
        int count=fieldIndices.length;
        int i=0;
        while (i<count){
            this.pcReplaceField(fieldIndices[i]);
            i++;
        }

    }

    /**
     * Reverse of pcReplaceField: hands the current raw value of one field to the state manager,
     * using the same relative numbering.
     */
    public  void pcProvideField(int fieldIndex){
        int relativeIndex=fieldIndex-pcInheritedFieldCount;
        if(relativeIndex<0){
            throw  new IllegalArgumentException();
        }else {
            switch (relativeIndex){
                case 0:
                    this.pcStateManager.providedObjectField(this,fieldIndex,this.awards);
                    break;
                case 1:
                    this.pcStateManager.providedObjectField(this,fieldIndex,this.certifications);
                    break;

                case 2:
                    this.pcStateManager.providedObjectField(this,fieldIndex,this.employees);
                    break;

                case 3:
                    this.pcStateManager.providedIntField(this,fieldIndex,this.id);
                    break;

                case 4:
                    this.pcStateManager.providedObjectField(this,fieldIndex,this.locations);
                    break;

                case 5:
                    this.pcStateManager.providedObjectField(this,fieldIndex,this.products);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        }

    }

    /**
     * Provides each listed field in array order. An invalid index stops the loop with
     * IllegalArgumentException.
     */
    public void pcProvideFields(int [] fieldIndices){
        int count= fieldIndices.length;
        int i=0;
        while (i<count){
            this.pcProvideField(fieldIndices[i]);
            i++;
        }
    }
    /**
     * Copies the raw reference, not a copy of the collection, so both instances share the same set
     * object afterwards.
     */
    protected  void pcCopyField(Department source,int fieldIndex){
        int relativeIndex=fieldIndex-pcInheritedFieldCount;
        if(relativeIndex<0){
            throw new IllegalArgumentException();
        } else {
            switch (relativeIndex){
                case 0:
                    this.awards=source.awards;
                    break;
                case 1:
                    this.certifications=source.certifications;
                    break;
                case 2:
                    this.employees=source.employees;
                    break;
                case 3:
                    this.id=source.id;
                    break;
                case 4:
                    this.locations=source.locations;
                    break;
                case 5:
                    this.products=source.products;
                    break;
                default:
                    throw  new IllegalArgumentException();
            }
        }

    }

    /**
     * other must be a Department. Both instances must share the same non-null state manager: a
     * mismatch throws IllegalArgumentException, and a shared null throws IllegalStateException.
     */
    public void pcCopyFields(Object other,int [] fieldIndices){
        Department source=(Department)other;
        // Checked before the null test, so one side managed and the other not gives
        // IllegalArgumentException, while both unmanaged gives IllegalStateException.
        if(source.pcStateManager!=this.pcStateManager){
            throw  new IllegalArgumentException();
        }else if(this.pcStateManager==null){
            throw  new IllegalStateException();
        } else {
            int count = fieldIndices.length;

        for(int i =0;i!=count; ++i){
            this.pcCopyField(source,fieldIndices[i]);
        }
        }


    }

    /**
     * Like the status queries below, this returns a neutral value (null or false) when no state
     * manager is attached instead of throwing.
     */
    @Override
    public  Object pcGetGenericContext(){
        return  this.pcStateManager == null ? null: this.pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            StateManager stateManager = this.pcStateManager;
            // dirtyCheck runs before isDirty so that changes made by direct field writes are
            // detected before the state manager reports its dirty flag.
            RedefinitionHelper.dirtyCheck(stateManager);
            return stateManager.isDirty();
        }
    }

    @Override
    public boolean pcIsNew() {
        return this.pcStateManager == null ? false : this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager == null ? false : this.pcStateManager.serializing();
    }

    /**
     * Marks the named field dirty. The call is silently ignored while the instance is unmanaged.
     */
    public void pcDirty(String fieldName) {
        if (this.pcStateManager != null) {
            this.pcStateManager.dirty(fieldName);
        }

    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }

    /**
     * When a manager is already attached, the current one decides what the new manager becomes and
     * its return value is stored. Only an unmanaged instance takes stateManager as given.
     */
    public void pcReplaceStateManager(StateManager stateManager) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
        } else {
            this.pcStateManager = stateManager;
        }

    }
    
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object objectId) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object objectId) {
        throw new InternalException();
    }

    /**
     * 3 is the relative index of id, so the consumer receives the IntId's value at absolute index
     * pcInheritedFieldCount + 3.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object objectId) {
        IntId intId = (IntId)objectId;
        consumer.storeIntField(3 + pcInheritedFieldCount, intId.getId());
    }

    /**
     * Writes the key straight into the field, bypassing the state manager. pcNewInstance uses this
     * to seed id.
     */
    public void pcCopyKeyFieldsFromObjectId(Object objectId) {
        IntId intId = (IntId)objectId;
        this.id = intId.getId();
    }

    /**
     * key must be a String. Any other type fails the cast with ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object key) {
        return new IntId(Department.class, (String)key);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Builds the identity from the raw id field, so an unsaved instance with id 0 yields an
        // IntId for 0.
        return new IntId(Department.class, this.id);
    }

    /**
     * Pattern shared by every pcGet accessor: without a state manager it reads the raw field. With
     * one, accessingField runs first so the manager can load the field, for example a lazy
     * collection, before the value is returned.
     */
    private static final LinkedHashSet pcGetawards(Department department) {
        if (department.pcStateManager == null) {
            return department.awards;
        } else {
            int fieldIndex = pcInheritedFieldCount + 0;
            department.pcStateManager.accessingField(fieldIndex);
            return department.awards;
        }
    }

    /**
     * Pattern shared by every pcSet accessor: unmanaged instances take the value directly. Managed
     * ones pass the old and new values to the state manager, and this branch does not assign the
     * field itself; the value arrives only if the manager writes it back, for example through
     * pcReplaceField.
     */
    private static final void pcSetawards(Department department, LinkedHashSet awards) {
        if (department.pcStateManager == null) {
            department.awards = awards;
        } else {
            department.pcStateManager.settingObjectField(department, pcInheritedFieldCount + 0, department.awards, awards, 0);
        }
    }

    private static final LinkedHashSet pcGetcertifications(Department department) {
        if (department.pcStateManager == null) {
            return department.certifications;
        } else {
            int fieldIndex = pcInheritedFieldCount + 1;
            department.pcStateManager.accessingField(fieldIndex);
            return department.certifications;
        }
    }

    private static final void pcSetcertifications(Department department, LinkedHashSet certifications) {
        if (department.pcStateManager == null) {
            department.certifications = certifications;
        } else {
            department.pcStateManager.settingObjectField(department, pcInheritedFieldCount + 1, department.certifications, certifications, 0);
        }
    }

    private static final LinkedHashSet pcGetemployees(Department department) {
        if (department.pcStateManager == null) {
            return department.employees;
        } else {
            int fieldIndex = pcInheritedFieldCount + 2;
            department.pcStateManager.accessingField(fieldIndex);
            return department.employees;
        }
    }

    private static final void pcSetemployees(Department department, LinkedHashSet employees) {
        if (department.pcStateManager == null) {
            department.employees = employees;
        } else {
            department.pcStateManager.settingObjectField(department, pcInheritedFieldCount + 2, department.employees, employees, 0);
        }
    }

    private static final int pcGetid(Department department) {
        if (department.pcStateManager == null) {
            return department.id;
        } else {
            int fieldIndex = pcInheritedFieldCount + 3;
            department.pcStateManager.accessingField(fieldIndex);
            return department.id;
        }
    }

    /**
     * Uses settingIntField with the same relative index 3 as the id cases in the switches.
     */
    private static final void pcSetid(Department department, int id) {
        if (department.pcStateManager == null) {
            department.id = id;
        } else {
            department.pcStateManager.settingIntField(department, pcInheritedFieldCount + 3, department.id, id, 0);
        }
    }

    private static final LinkedHashSet pcGetlocations(Department department) {
        if (department.pcStateManager == null) {
            return department.locations;
        } else {
            int fieldIndex = pcInheritedFieldCount + 4;
            department.pcStateManager.accessingField(fieldIndex);
            return department.locations;
        }
    }

    private static final void pcSetlocations(Department department, LinkedHashSet locations) {
        if (department.pcStateManager == null) {
            department.locations = locations;
        } else {
            department.pcStateManager.settingObjectField(department, pcInheritedFieldCount + 4, department.locations, locations, 0);
        }
    }

    private static final LinkedHashSet pcGetproducts(Department department) {
        if (department.pcStateManager == null) {
            return department.products;
        } else {
            int fieldIndex = pcInheritedFieldCount + 5;
            department.pcStateManager.accessingField(fieldIndex);
            return department.products;
        }
    }

    private static final void pcSetproducts(Department department, LinkedHashSet products) {
        if (department.pcStateManager == null) {
            department.products = products;
        } else {
            department.pcStateManager.settingObjectField(department, pcInheritedFieldCount + 5, department.products, products, 0);
        }
    }

    /**
     * Answers TRUE, FALSE or null for "unknown".
     */
    @Override
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (this.id != 0) {
            return Boolean.TRUE;
        } else if (!this.pcisDetachedStateDefinitive()) {
            return null;
        } else {
            return this.pcGetDetachedState() == null ? Boolean.FALSE : null;
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }

    /**
     * pcSerializing is read before defaultWriteObject writes the non-transient fields. If the
     * state manager reported serializing, the detached state is cleared after the write completes.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        boolean serializing = this.pcSerializing();
        stream.defaultWriteObject();
        if (serializing) {
            this.pcSetDetachedState(null);
        }
    }

    /**
     * DESERIALIZED is set before the field data is read back. Both pcStateManager and
     * pcDetachedState are transient, so without this the detached state would stay null.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        stream.defaultReadObject();
    }
    /**
     * Position in this array defines each field's relative index. The entries are alphabetical,
     * and the switch cases and accessors must use the same order.
     */
    private static String []pcFieldNames=new String[]{
      "awards",
      "certifications",
      "employees",
      "id",
      "locations",
      "products"
    };
    /**
     * Parallel to pcFieldNames: id is the primitive int, and the rest are LinkedHashSet.
     */
    private static Class []pcFieldTypes=new Class[]{
      LinkedHashSet.class,LinkedHashSet.class,LinkedHashSet.class,Integer.TYPE,LinkedHashSet.class,LinkedHashSet.class
    };

    private static byte [] pcFieldFlags=new byte[]{
        26,21,21,26,21,26
    };
    private static Class pcPCSuperclass;
    /**
     * Zero because pcPCSuperclass is never assigned, so absolute and relative field indices
     * coincide.
     */
    private static int pcInheritedFieldCount=0;
    /**
     * Transient, so a serialized copy is always unmanaged after reading.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static  {
        // Runs once when the class loads, passing the parallel metadata arrays, the null
        // superclass and a prototype instance that PCRegistry can use to create new instances.
        PCRegistry.register(Department.class,pcFieldNames,pcFieldTypes,pcFieldFlags,pcPCSuperclass,"Department",new Department());
    }
}
