/*
 * Holds a person's name and a long ssn key, and routes every read and write through static pc
 * accessors so that an attached JPA state manager sees each access and change. With no state
 * manager, the accessors touch the fields directly. Field numbers 0 (name) and 1 (ssn), offset by
 * the inherited count, index the metadata registered at class load and the switch statements that
 * the state manager uses to push values in and pull them out. Identity is a LongId built from ssn.
 * Java serialization uses the transient detached-state slot to mark deserialized copies.
 */
package org.apache.openjpa.persistence.graph;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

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
import org.apache.openjpa.util.LongId;

@Entity
public class People implements Serializable, PersistenceCapable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Reads through pcGetssn, so a managed instance reports the access to its state manager before
	 * the value is returned.
	 */
	public long getSsn() {
		return pcGetssn(this);
	}

	/**
	 * Writing through pcSetssn hands both the old and new value to the state manager; assigning
	 * ssn directly would skip change tracking.
	 */
	public void setSsn(long ssn) {
		pcSetssn(this, ssn);
	}

	public String getName() {
		return pcGetname(this);
	}

	public void setName(String name) {
		pcSetname(this, name);
	}

	private String name;

	/**
	 * ssn is the identity value: pcCopyKeyFieldsFromObjectId fills it from a LongId and
	 * pcNewObjectIdInstance builds a LongId from it.
	 */
	@Id
	private long ssn;

	// ******************************************************************
	// PCENHANCER: MANAGED FIELD SUPPORT
	// ******************************************************************

	/**
	 * This is the number of fields we inherit.
	 */
	private static int pcInheritedFieldCount = 0;

	/**
	 * This is the names of all the fields managed by this class.
	 */
	private static String[] pcFieldNames = new String[] { "name", "ssn" };

	/**
	 * This is the type definitions matched to name definitions.
	 */
	private static Class[] pcFieldTypes =
			new Class[] { String.class, long.class };

	/**
	 * This is the flag field that indicates features of the individual
	 * fields.
	 */
	private static byte[] pcFieldFlags =
			new byte[] { 26,
					26
			};

	/**
	 * This is the persistent superclass; there is none, so it is null.
	 */
	private static Class pcPCSuperclass = null;

	/**
	 * The order of pcFieldNames fixes the field numbers, "name" = 0 and "ssn" = 1. pcFieldTypes,
	 * pcFieldFlags and every switch below must follow that same order.
	 */
	static
	{

		// Registers the metadata together with a fresh People built by the implicit no-argument
		// constructor, an instance on which pcNewInstance can be called.
		PCRegistry.register(
				org.apache.openjpa.persistence.graph.People.class,

				pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,

				"People",
				new People());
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

	/**
	 * Resets both fields to Java defaults; pcNewInstance calls this only when its clear flag is
	 * true.
	 */
	protected void pcClearFields ()
	{

		name = null;
		ssn = 0;
	}

	public PersistenceCapable pcNewInstance (StateManager sm, Object oid, boolean clear)
	{
		People result = new People ();
		if (clear)
		{
			result.pcClearFields ();
		}
		result.pcStateManager = sm;
		// The key is copied after clearing, because pcClearFields would otherwise reset ssn to 0.
		result.pcCopyKeyFieldsFromObjectId (oid);
		return result;
	}

	public PersistenceCapable pcNewInstance (StateManager sm, boolean clear)
	{

		People result = new People ();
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

	/**
	 * Must equal the length of pcFieldNames (two entries); change both together.
	 */
	protected static int pcGetManagedFieldCount ()
	{

		return 2;
	}

	public void pcReplaceField (int fieldIndex)
	{

		// Converts the absolute field number to this class's local slot; with no inherited fields,
		// index 1 stays 1 and selects ssn. A negative result would be a superclass field, which
		// this class cannot serve.
		int effectiveField = fieldIndex - pcInheritedFieldCount;
		if (effectiveField < 0)
		{
			throw new IllegalArgumentException ();
		}
		switch (effectiveField)
		{
			case 0:
				// The state manager supplies the value, and the field is overwritten without any
				// change notification.
				name = pcStateManager.replaceStringField (this, fieldIndex);
				return;
			case 1:
				ssn = pcStateManager.replaceLongField (this, fieldIndex);
				return;
		}
		// Any index past the managed range, for example 2, falls out of the switch and ends here.
		throw new IllegalArgumentException ();
	}

	public void pcReplaceFields (int[] fieldNumbers)
	{

		// Processes the numbers in array order; an empty array does nothing.
		for (int i = 0; i < fieldNumbers.length; i++)
		{
			pcReplaceField (fieldNumbers [i]);
		}
	}

    /**
     * Works opposite to pcReplaceField: it hands the current field value to the state manager
     * instead of taking one from it.
     */
    public void pcProvideField (int fieldIndex) {

        int effectiveField = fieldIndex - pcInheritedFieldCount;
        if (effectiveField < 0) {
            throw new IllegalArgumentException ();
        }
        switch (effectiveField) {
            case 0:
                pcStateManager.providedStringField (this, fieldIndex, name);
                return;
            case 1:
                pcStateManager.providedLongField (this, fieldIndex, ssn);
                return;
        }
        throw new IllegalArgumentException ();
    }

    public void pcProvideFields (int[] fieldNumbers) {

        for (int i = 0; i < fieldNumbers.length; i++) {
            pcProvideField (fieldNumbers [i]);
        }
    }

	protected void pcCopyField (People obj, int fieldIndex)
	{

		int effectiveField = fieldIndex - pcInheritedFieldCount;
		if (effectiveField < 0)
		{
			throw new IllegalArgumentException ();
		}
		switch (effectiveField)
		{
			case 0:
				// Copies straight from the other instance's field, with no state-manager
				// callbacks.
				name = obj.name;
				return;
			case 1:
				ssn = obj.ssn;
				return;
		}
		throw new IllegalArgumentException ();
	}

	public void pcCopyFields (Object fromObject, int[] fieldNumbers)
	{

		People ta = (People) fromObject;
		// The identity check comes first, so two unmanaged instances (both null) pass it and then
		// fail with IllegalStateException.
		if (ta.pcStateManager != pcStateManager)
		{
			throw new IllegalArgumentException ();
		}
		if (pcStateManager == null)
		{
			throw new IllegalStateException ();
		}
		for (int i = 0; i < fieldNumbers.length; i++)
		{
			pcCopyField (ta, fieldNumbers [i]);
		}
	}

	/**
	 * Extract the GenericContext that is managed by the StateManager.
	 */
	public Object pcGetGenericContext ()
	{

		// Like the status queries below, an unmanaged instance answers with a neutral value (null
		// or false) and does not consult any state manager.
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

        // The helper runs its dirty check on the state manager before isDirty is read, so the
        // answer reflects that check.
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
		// A managed instance lets its current state manager choose the replacement and keeps
		// whatever it returns; only an unmanaged instance takes sm as given.
		if (pcStateManager != null)
		{
			pcStateManager = pcStateManager.replaceStateManager (sm);
		}
		else
		{
			pcStateManager = sm;
		}
	}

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

		// obj must be a LongId, otherwise a ClassCastException is thrown. The id goes to field
		// number inherited + 1, which is ssn's number.
		LongId ltas = (LongId) obj;
		fc.storeLongField (pcInheritedFieldCount + 1, ltas.getId ());

	}

	public void pcCopyKeyFieldsFromObjectId (Object obj)
	{

		LongId ltas = (LongId) obj;
		ssn = ltas.getId ();

	}

	public Object pcNewObjectIdInstance (Object obj)
	{

		// The id is built from its string form, so obj must be a String.
		return new LongId (People.class, (String) obj);
	}

	public Object pcNewObjectIdInstance ()
	{
		// With ssn 42, this returns a LongId for People holding 42.
		return new LongId (People.class, ssn);
	}

	// ******************************************************************
	// TRANSACTION AND ACCESS METHODS
	// ******************************************************************

	private static final String pcGetname (People inst)
	{

		if (inst.pcStateManager == null)
		{
			return inst.name;
		}
		int field = 0 + pcInheritedFieldCount;
		// Reports the read before returning the field, so anything the state manager does on
		// access happens first.
		inst.pcStateManager.accessingField (field);
		return inst.name;
	}

	private static final void pcSetname (People inst, String value)
	{

		if (inst.pcStateManager == null)
		{
			inst.name = value;
			return;
		}
		// Does not assign name itself; the field changes only if the state manager writes the new
		// value back.
		inst.pcStateManager.settingStringField (inst,
				0 + pcInheritedFieldCount,
				inst.name, value, 0);
	}

	private static final long pcGetssn (People inst)
	{

		if (inst.pcStateManager == null)
		{
			return inst.ssn;
		}
		int field = 1 + pcInheritedFieldCount;
		inst.pcStateManager.accessingField (field);
		return inst.ssn;
	}

	private static final void pcSetssn (People inst, long value)
	{

		if (inst.pcStateManager == null)
		{
			inst.ssn = value;
			return;
		}
		inst.pcStateManager.settingLongField (inst,
				1 + pcInheritedFieldCount,
				inst.ssn, value, 0);
	}

	// ******************************************************************
	// PATCHING MECHANISMS
	// ******************************************************************

    public Boolean pcIsDetached() {

        // A managed instance takes the state manager's answer as definitive.
        if (pcStateManager != null)
            return (pcStateManager.isDetached ()) ? Boolean.TRUE : Boolean.FALSE;

        // Any stored detached state other than the DESERIALIZED marker means the instance was
        // detached.
        if (pcGetDetachedState() != null && pcGetDetachedState() != 
            PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
           
        // pcisDetachedStateDefinitive returns false, so this path always ends in null, which means
        // "unknown".
        if (pcisDetachedStateDefinitive()) {
            if (pcGetDetachedState() == null)
                return Boolean.FALSE;
            else return null; // dependent on pcGetDetachedState;
        } else {
            return null; 
        }
    }
    
    /**
     * Returning false means a missing detached state is not taken as proof that the instance is
     * attached.
     */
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
     * Transient, so it is never written out; readObject sets it on the receiving side.
     */
    private transient Object pcDetachedState;
    
    private void writeObject(ObjectOutputStream oos) throws IOException {
        // Captures the serializing flag before writing. Once the default write finishes, the local
        // detached state is cleared only if the state manager reported serializing.
        boolean copy = pcSerializing();
        oos.defaultWriteObject();
        if (copy)
            pcSetDetachedState(null);
    }
    
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        // Marks the copy before its fields are read; pcIsDetached excludes this marker, so a
        // deserialized People answers null rather than TRUE.
        pcSetDetachedState(DESERIALIZED);
        ois.defaultReadObject();
    }
}
