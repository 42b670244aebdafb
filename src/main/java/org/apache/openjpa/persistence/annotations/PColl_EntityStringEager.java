package org.apache.openjpa.persistence.annotations;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.PersistentCollection;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity whose field indices follow pcFieldNames order: collectionOfStrings is 0 and id is 1, the
 * reverse of the key-first layout.
 */
@Entity
public class PColl_EntityStringEager implements PersistenceCapable {
	@Id
	private int id;
	
	@PersistentCollection(fetch=FetchType.EAGER)
	private Set<String> collectionOfStrings;
	
	
	public PColl_EntityStringEager() {
		// Every new instance starts with an empty HashSet, including the one built for PCRegistry
		// during class initialisation.
		collectionOfStrings = new HashSet<String>();
	}

	public int getId() {
		return pcGetid(this);
	}

	public void setId(int id) {
		pcSetid(this, id);
	}

	public Set<String> getCollectionOfStrings() {
		return pcGetcollectionOfStrings(this);
	}

	public void setCollectionOfStrings(Set<String> collectionOfStrings) {
		// An unmanaged instance stores the given set as is, not a copy, so the caller's later
		// changes show through.
		pcSetcollectionOfStrings(this, collectionOfStrings);
	}
	
	
	
	// ==== ENHANCED ============================================================================
	
	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public int pcGetEnhancementContractVersion()
	{
		return 255933283;
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	protected void pcClearFields()
	{
		// Principal instances from pcNewInstance lose the constructor's HashSet here.
		// collectionOfStrings stays null until the state manager replaces it.
		this.collectionOfStrings = null;
		this.id = 0;
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager, java.lang.Object pcCopy, boolean pcIsPrincipal)
	{
		PColl_EntityStringEager pcInstance = new PColl_EntityStringEager();
		if (pcIsPrincipal)
		{
			pcInstance.pcClearFields();
		}
		pcInstance.pcStateManager = pcStateManager;
		// pcCopy must be an IntId. Any other type fails the cast, and null fails on getId(). The
		// key goes straight into id without a setting call.
		pcInstance.pcCopyKeyFieldsFromObjectId(pcCopy);
		return pcInstance;
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager, boolean pcIsPrincipal)
	{
		PColl_EntityStringEager pcInstance = new PColl_EntityStringEager();
		if (pcIsPrincipal)
		{
			pcInstance.pcClearFields();
		}
		pcInstance.pcStateManager = pcStateManager;
		return pcInstance;
	}

	/**
	 * This field is added to the Entity class as part of its enhancement contract.
	 */
	private static int pcInheritedFieldCount = 0;

	/**
	 * This field is added to the Entity class as part of its enhancement contract.
	 */
	private static java.lang.String[] pcFieldNames = {
		"collectionOfStrings",
		"id"
	};

	/**
	 * This field is added to the Entity class as part of its enhancement contract.
	 */
	private static java.lang.Class[] pcFieldTypes = {
		java.util.Set.class,
		int.class
	};

	/**
	 * This field is added to the Entity class as part of its enhancement contract.
	 */
	private static byte[] pcFieldFlags = {
		10, // collectionOfStrings
		26 // id
	};

	/**
	 * This field is added to the Entity class as part of its enhancement contract.
	 */
	private static java.lang.Class pcPCSuperclass = null;

	/**
	 * This initializer is added to the Entity class as part of its enhancement contract.
	 */
	static
	{
		// Static initialisers run in textual order, so the arrays and pcPCSuperclass above are
		// already set. The constructor also runs here, during class initialisation. The three
		// arrays must keep the same length and order.
		PCRegistry.register(
			PColl_EntityStringEager.class,
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			"PColl_EntityStringEager",
			new PColl_EntityStringEager()
		);
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	protected static int pcGetManagedFieldCount()
	{
		// Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags.
		return 2;
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public void pcReplaceField(int pcFieldIndex)
	{
		// Example: with no inherited fields, index 0 is collectionOfStrings and index 1 is id. A
		// negative relative index is rejected.
		int pcRelativeIndex = pcFieldIndex - PColl_EntityStringEager.pcInheritedFieldCount;
		if (pcRelativeIndex < 0)
		{
			throw new IllegalArgumentException();
		}
		switch (pcRelativeIndex)
		{
			case 0:
			{
				// The value from the state manager is cast to Set. A value of any other type
				// throws ClassCastException.
				this.collectionOfStrings = (java.util.Set) pcStateManager.replaceObjectField(this, pcFieldIndex);
				break;
			}
			case 1:
			{
				this.id = pcStateManager.replaceIntField(this, pcFieldIndex);
				break;
			}
				default:
				{
				throw new IllegalArgumentException();
			}
		}
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public void pcReplaceFields(int[] pcFieldNumbers)
	{
		// Indices are handled in array order. A bad index throws after the earlier ones have
		// already been replaced.
		int length = pcFieldNumbers.length;
		for (int i = 0; i < length; i++)
		{
			pcReplaceField(pcFieldNumbers[i]);
		}
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public void pcProvideField(int pcFieldIndex)
	{
		int pcRelativeIndex = pcFieldIndex - PColl_EntityStringEager.pcInheritedFieldCount;
		if (pcRelativeIndex < 0)
		{
			throw new IllegalArgumentException();
		}
		switch (pcRelativeIndex)
		{
			case 0:
			{
				pcStateManager.providedObjectField(this, pcFieldIndex, this.collectionOfStrings);
				break;
			}
			case 1:
			{
				pcStateManager.providedIntField(this, pcFieldIndex, this.id);
				break;
			}
				default:
				{
				throw new IllegalArgumentException();
			}
		}
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public void pcProvideFields(int[] pcFieldNumbers)
	{
		int length = pcFieldNumbers.length;
		for (int i = 0; i < length; i++)
		{
			pcProvideField(pcFieldNumbers[i]);
		}
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	protected void pcCopyField(PColl_EntityStringEager pcOther, int pcFieldIndex)
	{
		int pcRelativeIndex = pcFieldIndex - PColl_EntityStringEager.pcInheritedFieldCount;
		if (pcRelativeIndex < 0)
		{
			throw new IllegalArgumentException();
		}
		switch (pcRelativeIndex)
		{
			case 0:
			{
				// Copies the reference, so both instances share one set afterwards.
				this.collectionOfStrings = pcOther.collectionOfStrings;
				break;
			}
			case 1:
			{
				this.id = pcOther.id;
				break;
			}
				default:
				{
				throw new IllegalArgumentException();
			}
		}
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public void pcCopyFields(java.lang.Object pcObject, int[] pcFieldNumbers)
	{
		PColl_EntityStringEager pcOther = (PColl_EntityStringEager) pcObject;
		// Both instances must share one state manager. Identity is checked first, so two unmanaged
		// instances pass that check and then fail with IllegalStateException.
		if (pcOther.pcStateManager != pcStateManager)
		{
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null)
		{
			throw new IllegalStateException();
		}
		for (int i = 0; i < pcFieldNumbers.length; i++)
		{
			pcCopyField(pcOther, pcFieldNumbers[i]);
		}
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public java.lang.Object pcGetGenericContext()
	{
		return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public java.lang.Object pcFetchObjectId()
	{
		return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public boolean pcIsDeleted()
	{
		return (pcStateManager == null) ? false : pcStateManager.isDeleted();
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public boolean pcIsDirty()
	{
		if (pcStateManager == null)
		{
			return false;
		}
		org.apache.openjpa.enhance.StateManager sm = pcStateManager;
		// The helper's dirty check runs before isDirty, so the answer includes its result.
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public boolean pcIsNew()
	{
		return (pcStateManager == null) ? false : pcStateManager.isNew();
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public boolean pcIsPersistent()
	{
		return (pcStateManager == null) ? false : pcStateManager.isPersistent();
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public boolean pcIsTransactional()
	{
		return (pcStateManager == null) ? false : pcStateManager.isTransactional();
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public boolean pcSerializing()
	{
		return (pcStateManager == null) ? false : pcStateManager.serializing();
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public void pcDirty(java.lang.String pcFieldName)
	{
		if (pcStateManager == null)
		{
			return;
		}
		pcStateManager.dirty(pcFieldName);
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public org.apache.openjpa.enhance.StateManager pcGetStateManager()
	{
		return pcStateManager;
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public java.lang.Object pcGetVersion()
	{
		// This class has no version field, so an unmanaged instance reports null.
		return (pcStateManager == null) ? null : pcStateManager.getVersion();
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager pcReplace) throws java.lang.SecurityException
	{
		if (this.pcStateManager != null)
		{
			// An existing manager decides what replaces it, and its answer is what gets stored.
			// Only an unmanaged instance takes pcReplace directly.
			this.pcStateManager = this.pcStateManager.replaceStateManager(pcReplace);
		}
		else
		{
			this.pcStateManager = pcReplace;
		}
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier pcFieldSupplier, java.lang.Object pcOID)
	{
		// Always throws, so key fields are never copied into an object id from this class.
		throw new InternalException();
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public void pcCopyKeyFieldsToObjectId(java.lang.Object pcOID)
	{
		throw new InternalException();
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer pcFieldConsumer, java.lang.Object pcOID)
	{
		org.apache.openjpa.util.IntId pcIntId = (org.apache.openjpa.util.IntId) pcOID;
		// The slot is index 1 plus the inherited count, not 0, because collectionOfStrings comes
		// first in pcFieldNames.
		pcFieldConsumer.storeIntField(1 + pcInheritedFieldCount, pcIntId.getId());
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public void pcCopyKeyFieldsFromObjectId(java.lang.Object pcOID)
	{
		org.apache.openjpa.util.IntId pcIntId = (org.apache.openjpa.util.IntId) pcOID;
		this.id = pcIntId.getId();
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public java.lang.Object pcNewObjectIdInstance(java.lang.Object pcKey)
	{
		// pcKey must be a String, otherwise the cast throws ClassCastException.
		return new IntId(PColl_EntityStringEager.class, (String) pcKey);
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public java.lang.Object pcNewObjectIdInstance()
	{
		return new IntId(PColl_EntityStringEager.class, id);
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	private static final Set pcGetcollectionOfStrings(PColl_EntityStringEager inst)
	{
		if (inst.pcStateManager == null)
		{
			return inst.collectionOfStrings;
		}
		// The access is reported before the read, so the set returned is whatever the field holds
		// after the state manager has handled it.
		inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return inst.collectionOfStrings;
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	private static final void pcSetcollectionOfStrings(PColl_EntityStringEager inst, Set collectionOfStrings)
	{
		if (inst.pcStateManager == null)
		{
			inst.collectionOfStrings = collectionOfStrings;
			return;
		}
		// When managed, the field is left untouched. The old and new sets are handed to the state
		// manager instead.
		inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.collectionOfStrings, collectionOfStrings, 0);
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	private static final int pcGetid(PColl_EntityStringEager inst)
	{
		if (inst.pcStateManager == null)
		{
			return inst.id;
		}
		// id is index 1 here because of its position in pcFieldNames.
		inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return inst.id;
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	private static final void pcSetid(PColl_EntityStringEager inst, int id)
	{
		if (inst.pcStateManager == null)
		{
			inst.id = id;
			return;
		}
		inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1, inst.id, id, 0);
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public java.lang.Boolean pcIsDetached()
	{
		// The state manager answers first when present. Next, a detached state other than null or
		// DESERIALIZED means detached. pcisDetachedStateDefinitive always returns false, so an
		// unmanaged instance gets TRUE or null, never FALSE.
		if (pcStateManager != null)
		{
			return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
		}
		else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
		{
			return Boolean.TRUE;

		}
		else if (pcisDetachedStateDefinitive())
		{
			return Boolean.FALSE;
		}
		else
		{
			return null;
		}
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	private boolean pcisDetachedStateDefinitive()
	{
		return false;
	}

	/**
	 * This field is added to the Entity class as part of its enhancement contract.
	 */
	protected transient StateManager pcStateManager;

	/**
	 * This field is added to the Entity class as part of its enhancement contract.
	 */
	private transient java.lang.Object pcDetachedState;

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public java.lang.Object pcGetDetachedState()
	{
		return pcDetachedState;
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public void pcSetDetachedState(java.lang.Object pcDetachedState)
	{
		this.pcDetachedState = pcDetachedState;
	}

	// ==== END-ENHANCED ============================================================================

}
