/*
 * Entity whose whole identity is one embedded key, wired directly to the OpenJPA persistence
 * contract. A static block registers the field metadata with PCRegistry. After that, a
 * StateManager attached to an instance reads and writes the lone field through index 0. It does
 * this through the provide, replace and copy methods. Object ids wrap the key in an ObjectId, and
 * the key-copy methods unwrap it again. The state queries all answer false or null until a state
 * manager is attached.
 */
package org.apache.openjpa.persistence.relations.entity;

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
import org.apache.openjpa.util.ObjectId;

/**
 * Entity keyed by an embedded IncompleteRelationshipParentEntityPk, the superclass of
 * IncompleteRelationshipSubclass. Its one managed field, pk, is index 0; the object id is an
 * ObjectId of this class around the pk.
 */
@Entity
public class IncompleteRelationshipParentEntity implements Serializable,
		PersistenceCapable {

	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private IncompleteRelationshipParentEntityPk pk;

	// managed field indexes of this class start at 0: there is no persistent superclass
    private static int pcInheritedFieldCount = 0;

    private static String[] pcFieldNames = new String[]{"pk"};
    private static Class[] pcFieldTypes = new Class[]{IncompleteRelationshipParentEntityPk.class};
    private static byte[] pcFieldFlags = new byte[]{26};

    private static Class pcPCSuperclass = null;

    /**
     * Stays null while the entity is unmanaged; most pc* methods test it first and answer without
     * the manager in that case.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    /**
     * The static arrays above are initialised first because they come earlier in the class text,
     * so register receives the filled metadata rather than nulls.
     */
    static
    {
        PCRegistry.register(
            IncompleteRelationshipParentEntity.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "IncompleteRelationshipParentEntity",
            new IncompleteRelationshipParentEntity());
    }

	// constructors ////////////////////////////////////////////////////////////

	public IncompleteRelationshipParentEntity(
			final int id,
			final String clientId) {
		// Builds the embedded key from its two parts, so both constructors end with the same
		// single pk assignment.
		this(new IncompleteRelationshipParentEntityPk(id, clientId));
	}

	public IncompleteRelationshipParentEntity(final IncompleteRelationshipParentEntityPk pk) {
		this.pk = pk;
	}

	public IncompleteRelationshipParentEntity() {
	}

	// Declarations and methods

	public int pcGetEnhancementContractVersion()
	{
			return 255933283;
	}

	protected void pcClearFields()
	{
		pk = null;
	}

	/**
	 * Clearing comes before the key copy, so with clear true the pk still ends up taken from oid;
	 * oid must be an ObjectId or the cast in pcCopyKeyFieldsFromObjectId fails.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear){
		IncompleteRelationshipParentEntity result = new IncompleteRelationshipParentEntity();
		if (clear)
		{
		    result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear){
		IncompleteRelationshipParentEntity result = new IncompleteRelationshipParentEntity();
		if (clear)
		{
		    result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount()
	{
		return 1;
	}

	public void pcReplaceField(int index)
	{
	    // Turns the absolute index into a local one and adds it back for the manager; with no
	    // inherited fields, index 0 maps to pk and any other value throws.
	    index -= pcInheritedFieldCount;
		switch (index)
		{
		case 0:
		    pk = (IncompleteRelationshipParentEntityPk) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
		    return;
		}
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
		switch (index)
		{
		case 0:
		    pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, pk);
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

	/**
	 * Shares the other instance's pk reference rather than building a new key object.
	 */
	protected void pcCopyField(IncompleteRelationshipParentEntity other, int field)
	{
	    field -= pcInheritedFieldCount;
		switch (field)
		{
		case 0:
		    pk = other.pk;
		    return;
		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object object, int[] indices)
	{
	    IncompleteRelationshipParentEntity other = (IncompleteRelationshipParentEntity) object;
	    // Both instances must share one state manager, and that manager must exist; two unmanaged
	    // instances pass the first test and fail the second.
	    if (other.pcStateManager != pcStateManager)
	    {
		    throw new IllegalArgumentException();
	    }
	    if (pcStateManager == null)
	    {
	        throw new IllegalStateException();
	    }
	    for(int i = 0; i < indices.length; i++)
	    {
	        pcCopyField(other, indices[i]);
	    }
	}

	public Object pcGetGenericContext()
	{
		if (pcStateManager == null)
			return null;
		return pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId()
	{
		if (pcStateManager == null)
			return null;
		return pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted()
	{
		if (pcStateManager == null)
			return false;
		return pcStateManager.isDeleted();
	}

	public boolean pcIsDirty()
	{
		if (pcStateManager == null)
			return false;
		// Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty, so the answer
		// reflects that check.
		StateManager sm = pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	public boolean pcIsNew()
	{
		if (pcStateManager == null)
			return false;
		return pcStateManager.isNew();
	}

	public boolean pcIsPersistent()
	{
		if (pcStateManager == null)
			return false;
		return pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional()
	{
		if (pcStateManager == null)
			return false;
		return pcStateManager.isTransactional();
	}

	public boolean pcSerializing()
	{
		if (pcStateManager == null)
			return false;
		return pcStateManager.serializing();
	}

	public void pcDirty(String fieldName)
	{
		if (pcStateManager == null)
			return;
		pcStateManager.dirty(fieldName);
	}

	public StateManager pcGetStateManager()
	{
		return pcStateManager;
	}

	public Object pcGetVersion()
	{
		if (pcStateManager == null)
			return null;
		return pcStateManager.getVersion();
	}

	/**
	 * An existing manager decides the replacement and its return value is kept; only an unmanaged
	 * instance takes sm directly.
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException
	{
		if (pcStateManager != null)
		{
			pcStateManager = pcStateManager.replaceStateManager(sm);
			return;
		}
		pcStateManager = sm;
	}

	/**
	 * The embedded key is the whole id: the ObjectId holds the pk itself, so there are no key
	 * fields to copy into it.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid)
	{
	}

	public void pcCopyKeyFieldsToObjectId(Object oid)
	{
	}

	/**
	 * Hands the value wrapped by the ObjectId to the consumer as field 0, the pk slot.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
	{
		consumer.storeObjectField(0 + pcInheritedFieldCount, ((ObjectId) oid).getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid)
	{
		pk = (IncompleteRelationshipParentEntityPk) ((ObjectId) oid).getId();
	}

	/**
	 * An ObjectId cannot be built from a String form of the key.
	 */
	public Object pcNewObjectIdInstance(Object key)
	{
		throw new IllegalArgumentException("The id type \"class org.apache.openjpa.util.ObjectId\" specified by persistent type "
			+ "\"class org.apache.openjpa.persistence.relations.entity.IncompleteRelationshipParentEntity\" does not have a public "
			+ "class org.apache.openjpa.util.ObjectId(String) or class org.apache.openjpa.util.ObjectId(Class, String) constructor.");
	}

	public Object pcNewObjectIdInstance()
	{
		// Wraps the current pk as it is; a null pk yields an ObjectId around null.
		return new ObjectId(IncompleteRelationshipParentEntity.class, pk);
	}

	/**
	 * Without a manager, any stored detached state other than the DESERIALIZED marker means
	 * detached; a freshly deserialized instance, whose transient manager is null, gets null
	 * (unknown).
	 */
	public Boolean pcIsDetached()
	{
		if (pcStateManager != null)
		{
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}
		if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		return null;
	}

	public Object pcGetDetachedState()
	{
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state)
	{
		pcDetachedState = state;
	}

	private void writeObject(ObjectOutputStream outputstream) throws IOException
	{
		// Sampled before the fields are written, so the detached state is cleared afterwards only
		// when the state manager reported that serialization was under way.
		boolean before = pcSerializing();
	    outputstream.defaultWriteObject();
		if (before)
		{
			pcSetDetachedState(null);
		}
	}

	private void readObject(ObjectInputStream inputstream) throws IOException, ClassNotFoundException
	{
		// Set before the fields are read, so pcIsDetached sees the marker and answers unknown
		// instead of treating the instance as detached.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
	    inputstream.defaultReadObject();
	}
}
