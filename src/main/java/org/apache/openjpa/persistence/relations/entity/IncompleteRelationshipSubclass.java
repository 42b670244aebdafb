/*
 * Declares a persistent subclass that adds no managed fields of its own and so relies entirely on
 * its parent's field handling. Class loading registers it with PCRegistry, using the parent as its
 * persistent superclass. Field methods shift each absolute field index by the parent's field
 * count: negative results go to the parent and any other index is rejected. The serialization
 * hooks adjust the detached state that the parent holds, both around writing and before reading.
 */
package org.apache.openjpa.persistence.relations.entity;

import jakarta.persistence.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class IncompleteRelationshipSubclass extends IncompleteRelationshipParentEntity implements
		PersistenceCapable {

	private static final long serialVersionUID = 1L;

	// managed field indexes of this class start after those of the superclass
    private static int pcInheritedFieldCount = IncompleteRelationshipParentEntity.pcGetManagedFieldCount();

    /**
     * All three metadata arrays are empty because this class declares no persistent fields, so
     * every managed field index belongs to the parent.
     */
    private static String[] pcFieldNames = new String[]{};
    private static Class[] pcFieldTypes = new Class[]{};
    private static byte[] pcFieldFlags = new byte[]{};

    private static Class pcPCSuperclass = IncompleteRelationshipParentEntity.class;

    static
    {
        // Runs once at class initialization and hands the registry a template instance, which
        // requires the no-argument constructor to work before any entity manager exists.
        PCRegistry.register(
            IncompleteRelationshipSubclass.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "IncompleteRelationshipSubclass",
            new IncompleteRelationshipSubclass());
    }

	// constructors ////////////////////////////////////////////////////////////

	public IncompleteRelationshipSubclass(
			final int id,
			final String clientId) {
		super(id, clientId);		
	}


	public IncompleteRelationshipSubclass(final IncompleteRelationshipParentEntityPk pk) {
		super(pk);
	}
	

	public IncompleteRelationshipSubclass() {
		super();		
	}

	
	// Declarations and methods

	public int pcGetEnhancementContractVersion()
	{
			return 255933283;
	}

	protected void pcClearFields()
	{

		super.pcClearFields();    
	}

	/**
	 * Clearing happens before the key fields are copied from the object id, so the primary key
	 * taken from oid is not wiped by pcClearFields.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear){
		IncompleteRelationshipSubclass result = new IncompleteRelationshipSubclass();
		if (clear)
		{
		    result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear){
		IncompleteRelationshipSubclass result = new IncompleteRelationshipSubclass();
		if (clear)
		{
		    result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount()
	{
		// Zero own fields plus the parent's count, which must match pcInheritedFieldCount for the
		// index arithmetic below to agree.
		return 0 + IncompleteRelationshipParentEntity.pcGetManagedFieldCount();
	}

	public void pcReplaceField(int index)
	{
	    // Converts to a local index; if the parent manages 3 fields, index 2 becomes -1 and goes
	    // to the parent as 2 again, while index 3 becomes 0.
	    index -= pcInheritedFieldCount;
		if (index < 0)
		{
	        super.pcReplaceField(index + pcInheritedFieldCount);
	        return;
		}
		// A local index of 0 or more names no field here, since this class has none.
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] indices)
	{
		int count = indices.length;
		for (int i = 0; i < count; i++)
		{
		    pcReplaceField(indices[i]);
		}
	}

	public void pcProvideField(int index)
	{
	    index -= pcInheritedFieldCount;
		if (index < 0)
		{
	        super.pcProvideField(index + pcInheritedFieldCount);
	        return;
		}
		throw new IllegalArgumentException();
	}
	
	public void pcProvideFields(int[] indices)
	{
		int count = indices.length;
		for (int i = 0; i < count; i ++)
		{
		    pcProvideField(indices[i]);
		}
	}

	protected void pcCopyField(IncompleteRelationshipSubclass objectId, int field)
	{
	    field -= pcInheritedFieldCount;
		if (field < 0)
		{
	        super.pcCopyField(objectId, field + pcInheritedFieldCount);
	        return;
		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object objectId, int[] indices)
	{
	    IncompleteRelationshipSubclass other = (IncompleteRelationshipSubclass) objectId;
	    // Both instances must share the same state manager; the null check after it then rejects
	    // the case where both are unmanaged.
	    if (other.pcStateManager != pcStateManager)
	    {
		    throw new IllegalArgumentException();
	    }
	    StateManager sm = pcStateManager;
	    if (sm == null)
	    {
	        throw new IllegalStateException();
	    }
	    for(int i = 0; i < indices.length; i++)
	    {
	        pcCopyField(other, indices[i]);
	    }
	}
	
	private void writeObject(ObjectOutputStream outputstream) throws IOException
	{
		// Reads the serializing flag before the default write, then clears the detached state
		// afterwards only when serialization went through a state manager.
		boolean before = pcSerializing();
	    outputstream.defaultWriteObject();
		if (before)
		{
			pcSetDetachedState(null);
		}
	}

	private void readObject(ObjectInputStream inputstream) throws IOException, ClassNotFoundException
	{
		// Sets the DESERIALIZED marker before the default read so the restored instance carries it
		// from the start.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
	    inputstream.defaultReadObject();
	}
}
