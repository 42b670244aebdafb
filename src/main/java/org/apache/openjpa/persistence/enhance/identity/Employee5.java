/*
 * Implements the PersistenceCapable contract by hand for an entity whose only managed field is its
 * embedded EmployeeId5 key. Registration with PCRegistry and the pcNewInstance factories let the
 * runtime create instances, after which field 0 moves through the StateManager by index. The
 * object id is an ObjectId wrapping empId itself, which Dependent5a unwraps when it builds its own
 * composite id. Copying key fields into an id throws InternalException, while copying from an id
 * just unwraps the ObjectId.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

@Entity
public class Employee5 implements Serializable, PersistenceCapable{
    private static final long serialVersionUID = 1L;
    
	/**
	 * The embedded id is the only managed field (index 0) and also the identity value that
	 * pcNewObjectIdInstance wraps.
	 */
	@EmbeddedId 
	EmployeeId5 empId;
	
    @Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	// managed fields [empId]
	private static int pcInheritedFieldCount =0;
	private static String[] pcFieldNames = new String[] {"empId"};
	private static Class[] pcFieldTypes =new Class[] {EmployeeId5.class};
	private static byte[] pcFieldFlags = 
		new byte[] {26};
	/**
	 * With no persistent superclass and pcInheritedFieldCount at 0, the single field has absolute
	 * index 0.
	 */
	private static Class pcPCSuperclass = null;

    /**
     * The default constructor must be public.
     */
	public Employee5(){}
	
	/**
	 * Stores the given key object by reference.
	 */
	public Employee5(EmployeeId5 empId){
		this.empId = empId;
	}
    
	static {
		// The template instance comes from the public no-arg constructor, so that constructor has
		// to stay.
		PCRegistry.register(Employee5.class, pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "Employee5", new Employee5());
	}
	    
	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;
	    
	protected void pcClearFields() {
	    empId = null;
	    
	 }

	/**
	 * Unlike Dependent5a, the key copy here needs no state manager because it unwraps oid straight
	 * into empId. The result therefore carries the id even when sm is null.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
	    Employee5 result = new Employee5();
	    if (clear) result.pcClearFields();
	    result.pcStateManager = sm;
	    result.pcCopyKeyFieldsFromObjectId(oid);
	    return result;
	}
	    
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
	    Employee5 result = new Employee5();
	    if (clear) result.pcClearFields();
	    result.pcStateManager = sm;
	    return result;
	}
	    
	protected static int pcGetManagedFieldCount() {
	    return 1;
	}
	    
	/**
	 * Only local index 0 is accepted. Any other value, including a negative one after subtracting
	 * the inherited count, throws IllegalArgumentException.
	 */
	public void pcReplaceField(int index)  {
	    int field = index - pcInheritedFieldCount;
	    if (field < 0)
		throw new IllegalArgumentException ();
	    switch (field) {
	    	case 0: this.empId = 
	    		(EmployeeId5)this.pcStateManager.replaceObjectField(this, index);
	    		return;
	    	default: throw new IllegalArgumentException();
	    }
	}
	    
	public void pcReplaceFields(int[] indices)  {
	    for (int i = 0; i < indices.length; i++)
		pcReplaceField(indices[i]);
	}
	    
	public void pcProvideField(int index)  {
	    int field = index - pcInheritedFieldCount;
	    if (field < 0)
		throw new IllegalArgumentException();
	    switch (field) {
	    case 0: 
	    	pcStateManager.providedObjectField(this, index, this.empId); return;
	    default: throw new IllegalArgumentException();
	    }
	}
	    
	public void pcProvideFields(int[] indices) {
	    for (int i = 0; i < indices.length; i++)
		pcProvideField(indices[i]);
	}
	    
	protected void pcCopyField(Employee5 obj, int index) {
	    int field = index - pcInheritedFieldCount;
	    if (field < 0)
		throw new IllegalArgumentException();
	    switch (field) {
	    case 0 : this.empId = obj.empId; return;
	    default : throw new IllegalArgumentException ();
	    }
	}
	    
	/**
	 * Both instances must share one non-null state manager. Otherwise this throws
	 * IllegalArgumentException, or IllegalStateException when both managers are null.
	 */
	public void pcCopyFields(Object obj, int[] indices) {
	    Employee5 o = (Employee5) obj;
	    if (o.pcStateManager != pcStateManager)
		throw new IllegalArgumentException ();
	    if (pcStateManager == null)
		throw new IllegalStateException ();
	    for (int i = 0; i < indices.length; i++)
		pcCopyField(o, indices[i]);
	}
	    
	public java.lang.Object pcGetGenericContext() {
	    return (pcStateManager == null)
		? null
		: pcStateManager.getGenericContext();
	}
	    
	public java.lang.Object pcFetchObjectId() {
	    return (pcStateManager == null)
		? null
		: pcStateManager.fetchObjectId();
	}
	    
	public boolean pcIsDeleted() {
	    return (pcStateManager == null)
		? false
		: pcStateManager.isDeleted();
	}

	public boolean pcIsDirty() {
	    if (pcStateManager == null)
		return false;
	    StateManager sm = pcStateManager;
	    RedefinitionHelper.dirtyCheck(sm);
	    return sm.isDirty();
	}
	    
	public boolean pcIsNew() {
	    return (pcStateManager == null)
		? false
		: pcStateManager.isNew();
	}
	    
	public boolean pcIsPersistent() {
	    return (pcStateManager == null)
		? false
		: pcStateManager.isPersistent();
	}
	    
	public boolean pcIsTransactional() {
	    return (pcStateManager == null)
		? false
		: pcStateManager.isTransactional();
	}
	    
	public boolean pcSerializing() {
	    return (pcStateManager == null)
		? false
		: pcStateManager.serializing();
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
	    return (pcStateManager == null)
		? null
		: pcStateManager.getVersion();
	}
	    
	/**
	 * When a manager is already attached, that manager chooses its replacement; otherwise sm is
	 * taken as is.
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
	    if (pcStateManager != null)	{
	      this.pcStateManager = pcStateManager.replaceStateManager (sm);
	      return;
	    }
	    pcStateManager = sm;
	}
    
	/**
	 * Throws for any input; this type never writes key fields into an id.
	 */
	public void pcCopyKeyFieldsToObjectId(
			  FieldSupplier fs,
			  java.lang.Object obj) {
	    throw new InternalException();
	}
	    
	public void pcCopyKeyFieldsToObjectId(java.lang.Object obj) {
	    throw new InternalException();
	}
	    
	/**
	 * Passes the ObjectId's inner value as field 0 without checking its type here.
	 */
	public void pcCopyKeyFieldsFromObjectId
	    (FieldConsumer fc, java.lang.Object obj) {
	    ObjectId oid = (ObjectId) obj;
	    fc.storeObjectField(0 + pcInheritedFieldCount, oid.getId());
	}
	    
	/**
	 * The cast throws ClassCastException if the wrapped id is not an EmployeeId5. No state manager
	 * is consulted.
	 */
	public void pcCopyKeyFieldsFromObjectId(java.lang.Object obj) {
	    this.empId = (EmployeeId5) ((ObjectId) obj).getId ();
	}
	    
	/**
	 * Throws for every argument; ids come from the no-arg overload.
	 */
	public java.lang.Object pcNewObjectIdInstance(java.lang.Object obj) {
	    throw new IllegalArgumentException("The id type \"" +
	                                       ObjectId.class + "\" specified by persistent type \"" + Employee5.class + "\" does not have a public " +
	                                       ObjectId.class + "(String) or " +
	                                       ObjectId.class + "(Class, String) constructor.");
	}
	    
	/**
	 * Wraps the current empId. Dependent5a calls this and takes getId() to fill DependentId5.emp,
	 * so a null empId leads to a null there.
	 */
	public java.lang.Object pcNewObjectIdInstance() {
	    return new ObjectId(Employee5.class, empId);
	}
	    	    
	/**
	 * On a managed instance the read is first reported to the manager through accessingField(0).
	 */
	final static EmployeeId5 pcGetempId (Employee5 o)
	  {
	    if (o.pcStateManager == null)
	      return o.empId;
	    o.pcStateManager.accessingField (pcInheritedFieldCount + 0);
	    return o.empId;
	  }
	    
	/**
	 * On a managed instance the manager receives both the old and new values and performs the
	 * write.
	 */
	final static void pcSetempId (Employee5 o, EmployeeId5 v)
	{
	    if (o.pcStateManager == null)
	    {
	      o.empId = v;
	      return;
	    }
	   o.pcStateManager.settingObjectField (o, pcInheritedFieldCount + 0, o.empId, v, 0);
	}

	/**
	 * A manager decides first. Otherwise, a detached state other than null or DESERIALIZED means
	 * detached, and every remaining case returns null, because pcisDetachedStateDefinitive returns
	 * false.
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
	
	public Object pcGetDetachedState() {
	    return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
	    pcDetachedState = state;
	}
	
	/**
	 * The detached state is cleared after the write only if the manager reported serializing
	 * beforehand.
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
	 * The DESERIALIZED marker is set before the fields are read, so a copy with no manager reports
	 * unknown from pcIsDetached.
	 */
	private void readObject(ObjectInputStream in)
	  throws IOException, ClassNotFoundException
	{
	    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
	    in.defaultReadObject();
	}
}
