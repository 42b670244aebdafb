/*
 * Models a directed edge between two vertex entities with a generated long id and a Properties bag
 * of attributes, and exposes it through the Relation interface. The public methods reach the
 * fields only through static pc accessors, which report reads and writes to an attached state
 * manager and otherwise use the fields directly. Managed fields are numbered by name order (attrs
 * 0, id 1, source 2, target 3), not by declaration order. The state manager uses these numbers to
 * replace, provide and copy values. Identity is a LongId over id. pcIsDetached also treats a
 * nonzero id as evidence of detachment.
 */
package org.apache.openjpa.persistence.graph;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OneToOne;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Properties;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class PersistentRelation<V1,V2>  implements Relation<V1,V2>, Serializable, PersistenceCapable {
    
    /**
     * Leaves every field at its default, including a null attrs. It is used by registration and
     * pcNewInstance.
     */
    protected PersistentRelation() {}
    
    public PersistentRelation(V1 src, V2 trgt) {
        // The source is mandatory, matching optional = false on its mapping; the target may be
        // null.
        if (src == null) {
            throw new NullPointerException("Can not create relation from a null source vertex");
        }//if
        source = src;
        target = trgt;
        // A fresh Properties is created so the attribute methods have a map to work on; instances
        // built by the protected constructor do not get one.
        attrs = new Properties();
    }//PersistentRelation()

    public long getId() {
        return pcGetid(this);
    }//getId
    
    public V1 getSource() {
        return (V1) pcGetsource(this);
    }//getSource
    
    public V2 getTarget() {
        return (V2) pcGettarget(this);
    }//getTarget
    
    public boolean hasAttribute(String key) {
        // The attribute methods fetch attrs through pcGetattrs, so a managed instance records the
        // access. They require attrs to be non-null.
        return pcGetattrs(this).containsKey(key);
    }//hasAttribute
    
    public Object getAttribute(String key) {
        return pcGetattrs(this).get(key);
    }//getAttribute
    
    public Properties getAttributes() {
        return pcGetattrs(this);
    }//getAttributes    
    
    /**
     * Changes the map in place rather than calling pcSetattrs, and returns this so that calls
     * chain, as in r.addAttribute("w", 1).addAttribute("c", "x").
     */
    public Relation<V1,V2> addAttribute(String key, Object val) {
        pcGetattrs(this).put(key, val);
        return this;
    }//addAttribute
    
    public Relation<V1,V2> removeAttribute(String key) {
        pcGetattrs(this).remove(key);
        return this;
    }//removeAttribute
    
    @Override
    public String toString() {
        // Goes through the accessors, so on a managed instance this counts as reading both source
        // and target.
        return pcGetsource(this) + "->" + pcGettarget(this);
    }//toString
    
    private static final long serialVersionUID = 1L;
    
    /**
     * An ID associated with each Relation.
     */
    @Id
    @GeneratedValue
    private long id;
    
    @OneToOne(
        optional = false,
        targetEntity = Entity.class, 
        cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH, CascadeType.REFRESH}
        )
    private V1 source;
    
    @OneToOne(
        optional = true,
        targetEntity = Entity.class, 
        cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.DETACH, CascadeType.REFRESH}
        )
    private V2 target;
    
    /**
     * attrs sorts first by name, so it is field 0 even though it is declared last.
     */
    @ManyToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY)
    private Properties attrs;

	/**
	 * This is the number of fields we inherit.
	 */
	private static int pcInheritedFieldCount;

	/**
	 * This is the names of all the fields managed by this class.
	 */
	private static String[] pcFieldNames = new String[] { "attrs", "id", "source", "target" };

	/**
	 * This is the type definitions matched to name definitions.
	 */
	private static Class[] pcFieldTypes =
			new Class[] { Properties.class, long.class, Object.class, Object.class };

	/**
	 * This is the flag field that indicates features of the individual
	 * fields.
	 */
	private static byte[] pcFieldFlags = new byte[] { 21, 26, 10, 10 };

	/**
	 * This is the persistent superclass; there is none, so it is null.
	 */
	private static Class pcPCSuperclass;

	/**
	 * pcInheritedFieldCount and pcPCSuperclass have no initializers, so they register as 0 and
	 * null.
	 */
	static
	{
		// The template instance comes from the protected constructor, with all fields unset.
		PCRegistry.register(PersistentRelation.class,
				pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"PersistentRelation", new PersistentRelation<>());
	}

	
	// ******************************************************************************
	// PORTED PERSISTENCE CAPABLE SUPPORT METHODS
	// ******************************************************************************

	/**
	 * The enhancement contract version this class was built against.
	 */
	public int pcGetEnhancementContractVersion()
	{
		return 255933283;
	}

	protected void pcClearFields ()
	{
		// Clears all four slots; id returns to 0, the value pcIsDetached reads as "not set".
		attrs = null;
		id = 0;
		source = null;
		target = null;
	}

	public PersistenceCapable pcNewInstance (StateManager sm, Object oid, boolean clear)
	{
		// Raw type: the vertex types are not known here, and source and target are filled in later
		// through the state manager.
		PersistentRelation result = new PersistentRelation ();
		if (clear)
		{
			result.pcClearFields ();
		}
		result.pcStateManager = sm;
		// Clearing happens before the id is copied from oid; the reverse order would lose it.
		result.pcCopyKeyFieldsFromObjectId (oid);
		return result;
	}

	public PersistenceCapable pcNewInstance (StateManager sm, boolean clear)
	{

		PersistentRelation result = new PersistentRelation ();
		if (clear)
		{
			result.pcClearFields ();
		}
		result.pcStateManager = sm;
		return result;
	}

	/**
	 * This is the state manager.
	 */
	protected transient StateManager pcStateManager;

	protected static int pcGetManagedFieldCount ()
	{
		// Must match the four names in pcFieldNames and the four switch cases.
		return 4;
	}

	public void pcReplaceField (int fieldIndex)
	{
		// With no inherited fields, index 2 maps to case 2 and replaces source; 4 or more falls
		// through to the exception.
		int effectiveField = fieldIndex - pcInheritedFieldCount;
		if (effectiveField < 0)
		{
			throw new IllegalArgumentException ();
		}
		switch (effectiveField)
		{
			case 0:
				// The cast to Properties fails with ClassCastException on any other type. The V1
				// and V2 casts below are unchecked, so a wrong vertex type surfaces only where it
				// is later used.
				attrs = (Properties) pcStateManager.replaceObjectField (this, fieldIndex);
				return;
			case 1:
				id = pcStateManager.replaceLongField (this, fieldIndex);
				return;
			case 2:
				source = (V1) pcStateManager.replaceObjectField (this, fieldIndex);
				return;
			case 3:
				target = (V2) pcStateManager.replaceObjectField (this, fieldIndex);
				return;
		}
		throw new IllegalArgumentException ();
	}

	public void pcReplaceFields (int[] fieldNumbers)
	{
		for (int i = 0; i < fieldNumbers.length; i++)
		{
			pcReplaceField (fieldNumbers [i]);
		}
	}

    /**
     * Supplies each current value to the state manager, using the same numbering as
     * pcReplaceField.
     */
    public void pcProvideField (int fieldIndex) {
        int effectiveField = fieldIndex - pcInheritedFieldCount;
        if (effectiveField < 0) {
            throw new IllegalArgumentException ();
        }
        switch (effectiveField)
        {
            case 0:
                pcStateManager.providedObjectField (this, fieldIndex, attrs);
                return;
            case 1:
                pcStateManager.providedLongField (this, fieldIndex, id);
                return;
            case 2:
                pcStateManager.providedObjectField (this, fieldIndex, source);
                return;
            case 3:
                pcStateManager.providedObjectField (this, fieldIndex, target);
                return;
        }
        throw new IllegalArgumentException ();
    }
    
    public void pcProvideFields (int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcProvideField (fieldNumbers [i]);
        }
    }
    
    /**
     * Assigns references, so after copying, both instances share the same Properties object and
     * vertices.
     */
    protected void pcCopyField (PersistentRelation obj, int fieldIndex) {
        int effectiveField = fieldIndex - pcInheritedFieldCount;
        if (effectiveField < 0) {
            throw new IllegalArgumentException ();
        }
        switch (effectiveField) {
            case 0:
                attrs = obj.attrs;
                return;
            case 1:
                id = obj.id;
                return;
            case 2:
                source = (V1) obj.source;
                return;
            case 3:
                target = (V2) obj.target;
                return;
        }
        throw new IllegalArgumentException ();
    }
    
    public void pcCopyFields (Object fromObject, int [] fieldNumbers) {
        PersistentRelation ta = (PersistentRelation) fromObject;
        // Copying is allowed only between instances that share one state manager. Two unmanaged
        // instances pass this test but are rejected by the null check that follows.
        if (ta.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException ();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException ();
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcCopyField (ta, fieldNumbers[i]);
        }
    }
    
    /**
     * Extract the GenericContext that is managed by the StateManager.
     */
    public Object pcGetGenericContext ()
    {
        // Every status query below returns null or false for an unmanaged relation instead of
        // reaching a state manager.
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.getGenericContext ();
    }
    
    /**
     * Retrieves the id from the state manager.
     */
    public Object pcFetchObjectId ()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.fetchObjectId ();
    }
    
    /**
     * Test if this object is deleted.
     */
    public boolean pcIsDeleted ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isDeleted ();
    }
    
    /**
     * Test if this object is dirty.
     */
    public boolean pcIsDirty () {
        if (pcStateManager == null) {
            return false;
        }

        // The dirty check runs before isDirty is read, so the result reflects it.
        RedefinitionHelper.dirtyCheck
                (pcStateManager);
        return pcStateManager.isDirty();
    }
    
    /**
     * Test if this object is new.
     */
    public boolean pcIsNew ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isNew ();
    }
    
    /**
     * Test if this object is persistent.
     */
    public boolean pcIsPersistent ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isPersistent ();
    }
    
    /**
     * Test if this object is transactional.
     */
    public boolean pcIsTransactional ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.isTransactional ();
    }
    
    /**
     * Test if this object is serializing.
     */
    public boolean pcSerializing ()
    {
        if (pcStateManager == null)
        {
            return false;
        }
        return pcStateManager.serializing ();
    }
    
    /**
     * Perform dirty on the state manager, if available.
     */
    public void pcDirty (String fieldName)
    {
        // Marking a field dirty is silently skipped when the relation is unmanaged.
        if (pcStateManager == null)
        {
            return;
        }
        
        pcStateManager.dirty (fieldName);
    }
    
    public StateManager pcGetStateManager ()
    {
        return pcStateManager;
    }
    
    public Object pcGetVersion ()
    {
        if (pcStateManager == null)
        {
            return null;
        }
        return pcStateManager.getVersion ();
    }
    
    public void pcReplaceStateManager (StateManager sm)
            throws SecurityException
    {
        if (pcStateManager != null)
        {
            // The current state manager decides the replacement, and the returned one is stored,
            // which may differ from sm.
            pcStateManager = pcStateManager.replaceStateManager (sm);
        }
        else
        {
            pcStateManager = sm;
        }
    }
    
    /**
     * Both forms always throw InternalException.
     */
    public void pcCopyKeyFieldsToObjectId (FieldSupplier fs, Object obj)
    {
        // don't need to implement; never an application identity class
        throw new InternalException ();
    }

    public void pcCopyKeyFieldsToObjectId (Object o) {
        throw new InternalException ();
    }

	// ******************************************************************
	// RANGE OF CODE THAT REPLACES THE USE OF THE INTERNAL CURSORS
	// ******************************************************************
    
	public void pcCopyKeyFieldsFromObjectId (
			FieldConsumer fc, Object obj)
	{

		// The id is passed to the consumer under field number inherited + 1, the slot for id.
		LongId ltas = (LongId) obj;
		fc.storeLongField (pcInheritedFieldCount + 1, ltas.getId ());

	}

	public void pcCopyKeyFieldsFromObjectId (Object obj)
	{

		LongId ltas = (LongId) obj;
		// Sets id directly, without notifying any state manager.
		id = ltas.getId ();

	}

	public Object pcNewObjectIdInstance (Object obj)
	{

		// Parses the id from a String; any other argument type throws ClassCastException.
		return new LongId (PersistentRelation.class, (String) obj);
	}

	public Object pcNewObjectIdInstance ()
	{
		// With id 7, this yields a LongId for PersistentRelation holding 7. Before the id is
		// generated, it holds 0.
		return new LongId (PersistentRelation.class, id);
	}

	// ******************************************************************
	// TRANSACTION AND ACCESS METHODS
	// ******************************************************************

	private static final Properties pcGetattrs (PersistentRelation inst)
	{
		if (inst.pcStateManager == null)
		{
			return inst.attrs;
		}
		// Field 0 plus the inherited offset identifies attrs to the state manager.
		int field = 0 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField (field);
		return (Properties) inst.attrs;
	}

	private static final void pcSetattrs (PersistentRelation inst, Properties value)
	{
		if (inst.pcStateManager == null)
		{
			inst.attrs = value;
			return;
		}
		// The state manager receives the old and new map and is responsible for storing the new
		// one; this method never assigns attrs.
		inst.pcStateManager.settingObjectField (inst,
				0 + pcInheritedFieldCount,
				inst.attrs, value, 0);
	}

	private static final long pcGetid (PersistentRelation inst)
	{

		if (inst.pcStateManager == null)
		{
			return inst.id;
		}
		int field = 1 + pcInheritedFieldCount;
		// The read is reported before the value is returned.
		inst.pcStateManager.accessingField (field);
		return inst.id;
	}

	private static final void pcSetid (PersistentRelation inst, long value)
	{
		if (inst.pcStateManager == null)
		{
			inst.id = value;
			return;
		}
		// As with the other setters, the field changes only if the state manager writes the value
		// back.
		inst.pcStateManager.settingLongField (inst,
				1 + pcInheritedFieldCount,
				inst.id, value, 0);
	}

	private static final Object pcGetsource (PersistentRelation inst)
	{
		if (inst.pcStateManager == null)
		{
			return inst.source;
		}
		int field = 2 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField (field);
		return inst.source;
	}

	private static final void pcSetsource (PersistentRelation inst, Object value)
	{
		if (inst.pcStateManager == null)
		{
			inst.source = value;
			return;
		}
		// The value is stored as Object with no check against V1, so getSource's cast is the first
		// place a wrong type shows.
		inst.pcStateManager.settingObjectField (inst,
				2 + pcInheritedFieldCount,
				inst.source, value, 0);
	}

	private static final Object pcGettarget (PersistentRelation inst)
	{
		if (inst.pcStateManager == null)
		{
			return inst.target;
		}
		int field = 3 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField (field);
		return inst.target;
	}

	private static final void pcSettarget (PersistentRelation inst, Object value)
	{
		if (inst.pcStateManager == null)
		{
			inst.target = value;
			return;
		}
		inst.pcStateManager.settingObjectField (inst, 
				3 + pcInheritedFieldCount,
				inst.target, value, 0);
	}
    
    // *************************************************************************
    // PATCHING MECHANISMS
    // *************************************************************************

    public Boolean pcIsDetached() {

        if (pcStateManager != null)
            return (pcStateManager.isDetached ()) ? Boolean.TRUE : Boolean.FALSE;

        // Any detached-state object other than the DESERIALIZED marker means the instance was
        // detached.
        if (pcGetDetachedState() != null && pcGetDetachedState() != 
            PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
          
        // With no state manager and no detached state, a nonzero id can only have come from the
        // database. For example, a deserialized copy with id 5 returns TRUE here, while a new
        // relation with id 0 goes on to the checks below.
        if (id != 0)            // if id is set but pc state is not set
            return Boolean.TRUE;    // as above: detached instance
            
        // now deal with the case when id is not set
        if (pcisDetachedStateDefinitive()) {
            if (pcGetDetachedState() == null)
                return Boolean.FALSE;
            else return null; // dependent on pcGetDetachedState;
        } else {
            return null; 
        }
    }
    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
   
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state){
        this.pcDetachedState = state;
    }

    /**
     * Transient, so it is never written out; readObject installs the DESERIALIZED marker instead.
     */
    private transient Object pcDetachedState;
    
    private void writeObject(ObjectOutputStream oos) throws IOException {
        // The flag is read before defaultWriteObject; the local detached state is cleared
        // afterwards only when the state manager reported serializing.
        boolean copy = pcSerializing();
        oos.defaultWriteObject();
        if (copy)
            pcSetDetachedState(null);
    }
    
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        // The marker is set before the fields are read. pcIsDetached ignores it, so the
        // deserialized copy's answer depends on whether id is nonzero.
        pcSetDetachedState(DESERIALIZED);
        ois.defaultReadObject();
    }

}
