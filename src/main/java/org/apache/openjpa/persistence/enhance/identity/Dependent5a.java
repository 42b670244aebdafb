/*
 * Implements the OpenJPA PersistenceCapable contract by hand for an entity whose identity combines
 * a name with a many-to-one reference to Employee5, keyed by DependentId5. A static block
 * registers field metadata and a template instance with PCRegistry. The runtime then creates
 * instances through pcNewInstance and moves field values in and out by index through
 * pcReplaceField and pcProvideField, using the StateManager held in pcStateManager. The static
 * pcGet/pcSet accessors route reads and writes through that manager when one is attached, and
 * touch the fields directly otherwise. The key-copy methods translate between the fields and a
 * DependentId5 wrapped in an ObjectId, and they store the employee part as Employee5's own id
 * value.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinColumns;
import jakarta.persistence.ManyToOne;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.Reflection;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.ObjectId;

@Entity
@IdClass(DependentId5.class)
public class Dependent5a implements Serializable, PersistenceCapable {
    private static final long serialVersionUID = 1L;
    @Id
    String          name;

    // owning class Employee
    @Id
    @JoinColumns({
        @JoinColumn(name="FIRSTNAME", referencedColumnName="xFIRSTNAME"),
        @JoinColumn(name="LASTNAME", referencedColumnName="yLASTNAME")})
    @ManyToOne
    Employee5       emp;

    
    @Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	// managed fields [emp, name]
	private static int pcInheritedFieldCount =0;
	/**
	 * Field indices follow this order: 0 is emp and 1 is name. Every switch below, and
	 * pcGetManagedFieldCount, depend on it, so reordering here needs matching changes in each of
	 * them.
	 */
	private static String[] pcFieldNames = new String[] {"emp", "name"};
	private static Class[] pcFieldTypes =new Class[] {Employee5.class ,String.class};
	private static byte[] pcFieldFlags = 
		new byte[] {26, 26};
	/**
	 * With no persistent superclass and pcInheritedFieldCount at 0, local field indices equal
	 * absolute ones.
	 */
	private static Class pcPCSuperclass = null;

	public Dependent5a(String id, Employee5 emp) {
		this.name = id;
		this.emp = emp;
	}
	
	/**
	 * Only the name is taken from dId; the emp argument supplies the reference.
	 */
	public Dependent5a(DependentId5 dId, Employee5 emp) {
		this.name = dId.getName();
		this.emp = emp;
	}
	
	static {
		// Runs once when the class loads and passes a fresh no-arg instance as the template. The
		// arrays above are already set because static initializers run in textual order.
		PCRegistry.register(Dependent5a.class, pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "Dependent5a", new Dependent5a());
	}
	    
	/**
	 * Null while the object is unmanaged; the pc* state queries fall back to a fixed answer in
	 * that case.
	 */
	protected transient StateManager pcStateManager;
	private transient java.lang.Object pcDetachedState;
    
	// no args constructor.
	public Dependent5a() {}
	    
	protected void pcClearFields() {
	    emp = null;
	    name = null;
	 }

	/**
	 * Fields are cleared before the key fields are filled from oid, so the key values survive. sm
	 * is assigned first because pcCopyKeyFieldsFromObjectId returns early without a state manager,
	 * which would leave emp and name unset.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
	    Dependent5a result = new Dependent5a();
	    if (clear) result.pcClearFields();
	    result.pcStateManager = sm;
	    result.pcCopyKeyFieldsFromObjectId(oid);
	    return result;
	}
	    
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
	    Dependent5a result = new Dependent5a();
	    if (clear) result.pcClearFields();
	    result.pcStateManager = sm;
	    return result;
	}
	    
	protected static int pcGetManagedFieldCount() {
	    return 2;
	}
	    
	/**
	 * Indices are made local by subtracting the inherited count. For example, index 1 gives field
	 * 1, so name is pulled through replaceStringField. Negative or out-of-range indices throw
	 * IllegalArgumentException.
	 */
	public void pcReplaceField(int index)  {
	    int field = index - pcInheritedFieldCount;
	    if (field < 0)
		throw new IllegalArgumentException ();
	    switch (field) {
	    	case 0: this.emp = 
	    		(Employee5)this.pcStateManager.replaceObjectField(this, index);
	    		return;
	    	case 1: this.name = 
	    		(String)this.pcStateManager.replaceStringField(this, index);
	    		return;
	    	default: throw new IllegalArgumentException();
	    }
	}
	    
	public void pcReplaceFields(int[] indices)  {
	    for (int i = 0; i < indices.length; i++)
		pcReplaceField(indices[i]);
	}
	    
	/**
	 * Mirrors pcReplaceField: this method hands the current value to the state manager instead of
	 * receiving a new one.
	 */
	public void pcProvideField(int index)  {
	    int field = index - pcInheritedFieldCount;
	    if (field < 0)
		throw new IllegalArgumentException();
	    switch (field) {
	    case 0: 
	    	pcStateManager.providedObjectField(this, index, this.emp); return;
	    case 1: 
	    	pcStateManager.providedStringField(this, index, this.name); return;
	    default: throw new IllegalArgumentException();
	    }
	}
	    
	public void pcProvideFields(int[] indices) {
	    for (int i = 0; i < indices.length; i++)
		pcProvideField(indices[i]);
	}
	    
	protected void pcCopyField(Dependent5a obj, int index) {
	    int field = index - pcInheritedFieldCount;
	    if (field < 0)
		throw new IllegalArgumentException();
	    switch (field) {
	    case 0 : this.emp = obj.emp; return;
	    case 1 : this.name = obj.name; return;
	    default : throw new IllegalArgumentException ();
	    }
	}
	    
	/**
	 * Both instances must share one state manager, and it must not be null. Two unmanaged
	 * instances pass the first test and then fail with IllegalStateException.
	 */
	public void pcCopyFields(Object obj, int[] indices) {
	    Dependent5a o = (Dependent5a) obj;
	    if (o.pcStateManager != pcStateManager)
		throw new IllegalArgumentException ();
	    if (pcStateManager == null)
		throw new IllegalStateException ();
	    for (int i = 0; i < indices.length; i++)
		pcCopyField(o, indices[i]);
	}
	    
	public java.lang.Object pcGetGenericContext() {
	    return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
	}

	public java.lang.Object pcFetchObjectId() {
	    return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
	}
	    
	public boolean pcIsDeleted() {
	    return (pcStateManager == null) ? false : pcStateManager.isDeleted();
	}

	/**
	 * The manager is given a dirty check before its dirty flag is read.
	 */
	public boolean pcIsDirty() {
	    if (pcStateManager == null)
		return false;
	    StateManager sm = pcStateManager;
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
	    return (pcStateManager == null) ? false : pcStateManager.isTransactional();
	}
	    
	public boolean pcSerializing() {
	    return (pcStateManager == null) ? false : pcStateManager.serializing();
	}
	    
	public void pcDirty(String fieldName) {
	    if (pcStateManager == null)
		return;
	    pcStateManager.dirty(fieldName);
	}
	    
	public StateManager pcGetStateManager() {
	    return pcStateManager;
	}
	    
	public java.lang.Object pcGetVersion() {
	    return (pcStateManager == null) ? null : pcStateManager.getVersion();
	}
	    
	/**
	 * When a manager is already attached, that manager chooses what replaces it; only an unmanaged
	 * instance takes sm directly.
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
	    if (pcStateManager != null)	{
	        this.pcStateManager = pcStateManager.replaceStateManager (sm);
	        return;
	    }
	    pcStateManager = sm;
	}
    
	/**
	 * The emp part stored in the id is not an Employee5 but the getId() value of the ObjectId the
	 * supplier returns for field 0. obj must be an ObjectId wrapping a DependentId5.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, java.lang.Object obj) {
	    DependentId5 oid = (DependentId5) ((ObjectId) obj).getId ();
	    int i = pcInheritedFieldCount;
	    Reflection.set (oid, Reflection.findField (DependentId5.class, "emp", true),((ObjectId) fs.fetchObjectField(0 + i)).getId ());
	    Reflection.set (oid, Reflection.findField (DependentId5.class, "name", true),fs.fetchStringField(1 + i));
	}
	    
	public void pcCopyKeyFieldsToObjectId(java.lang.Object obj) {
	    DependentId5 oid = (DependentId5) ((ObjectId) obj).getId ();
	    Field field = Reflection.findField (DependentId5.class, "emp", true);
	    // emp's id is built from its current state through Employee5.pcNewObjectIdInstance, which
	    // wraps its empId. A null emp leaves DependentId5.emp null.
	    java.lang.Object empOid = this.emp == null ? null : ((PersistenceCapable)this.emp).pcNewObjectIdInstance();
	    Reflection.set (oid, field, empOid == null ? null : ((ObjectId)empOid).getId ());
	    Reflection.set (oid, Reflection.findField (DependentId5.class, "name", true),this.name);
	}
	    
	/**
	 * Works in the reverse direction: the consumer receives the raw EmployeeId5 held in
	 * DependentId5.emp, not an Employee5 instance.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, java.lang.Object obj) {
	    DependentId5 oid = (DependentId5) ((ObjectId) obj).getId ();
	    int i = pcInheritedFieldCount;
	    fc.storeObjectField(0 + i, (EmployeeId5)Reflection.get (oid,
	                       Reflection.findField (DependentId5.class,
	                                             "emp", true)));
	    fc.storeStringField(1 + i, (String)Reflection.get (oid,
	                       Reflection.findField (DependentId5.class,
	                                             "name", true)));
	}
	    
	/**
	 * This overload needs a state manager to turn the employee key into an Employee5 through
	 * getPCPrimaryKey. Without one it returns leaving both fields untouched, including name. The
	 * cast of obj still runs first, so a wrong id type throws regardless.
	 */
	public void pcCopyKeyFieldsFromObjectId(java.lang.Object obj) {
	    DependentId5 oid = (DependentId5) ((ObjectId) obj).getId ();
	    if (pcStateManager == null)
		return;
	    this.emp = (Employee5)pcStateManager.getPCPrimaryKey(oid, 0 + pcInheritedFieldCount);
	    this.name = (String)Reflection.get (oid, Reflection.findField (DependentId5.class, "name", true));
	}
	    
	/**
	 * Throws for every argument; ids for this type come from the no-arg overload.
	 */
	public java.lang.Object pcNewObjectIdInstance(java.lang.Object obj) {
	    throw new IllegalArgumentException("The id type \"" +
	                DependentId5.class + "\" specified by persistent type \"" + Dependent5a.class + "\" does not have a public " + DependentId5.class + "(String) or " +
	                DependentId5.class + "(Class, String) constructor.");
	}
	    
	/**
	 * Returns an empty DependentId5 wrapped in an ObjectId, which pcCopyKeyFieldsToObjectId can
	 * then fill.
	 */
	public java.lang.Object pcNewObjectIdInstance() {
	    return new ObjectId(Dependent5a.class, new DependentId5 ());
	}
	    
	/**
	 * On a managed instance, accessingField(0) is called before the value is returned; unmanaged
	 * instances read the field directly.
	 */
	final static Employee5 pcGetemp (Dependent5a o)
	{
	    if (o.pcStateManager == null){
	    		return o.emp;
	    }
	    int field = 0 + pcInheritedFieldCount;
	    o.pcStateManager.accessingField(field);
	    return o.emp;
	}
	    
	/**
	 * On a managed instance the field is not assigned here. The old and new values go to
	 * settingObjectField, and the manager performs the write.
	 */
	final static void pcSetemp (Dependent5a o, Employee5 v) {
	    if (o.pcStateManager == null) {
	        o.emp = v;
	        return;
	    }
	    o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 0, o.emp, v, 0);
	}
	    
	final static String pcGetname (Dependent5a o)
	{
	    if (o.pcStateManager == null)
		return o.name;
	    o.pcStateManager.accessingField (pcInheritedFieldCount + 1);
	    return o.name;
	}
	    
	final static void pcSetname (Dependent5a o, String v)
	{
	    if (o.pcStateManager == null)
	    {
		o.name = v;
		return;
	    }
	    o.pcStateManager.settingStringField (o, pcInheritedFieldCount + 1, o.name, v, 0);
	}

    /**
     * An attached manager decides the answer. Otherwise, a non-null detached state other than
     * DESERIALIZED means detached. Because pcisDetachedStateDefinitive returns false, every other
     * case, including a null state, returns null, meaning unknown.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState()!=null && pcGetDetachedState()!= PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return (pcGetDetachedState() == null) ? Boolean.FALSE : null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object state) {
        pcDetachedState = state;
    }

    /**
     * pcSerializing is read before the fields are written. The detached state is reset to null
     * afterwards only when it was true.
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        boolean ret = pcSerializing();
        out.defaultWriteObject();
        if (ret)
            pcSetDetachedState (null);
    }

    /**
     * The instance is marked DESERIALIZED before its fields are read, so pcIsDetached reports a
     * deserialized copy as unknown rather than detached.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
