package org.apache.openjpa.persistence.annotations;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity with an int id and an int version. In the code below, every field index is
 * pcInheritedFieldCount plus the field's position in pcFieldNames, so id is 0 and version is 1.
 */
@Entity
@Inheritance(strategy=InheritanceType.TABLE_PER_CLASS)
public class PColl_EntityC implements PersistenceCapable {
	@Id
	private int id;
				
    @Version
    private int version;				

	public int getId() {
		return pcGetid(this);
	}

	public void setId(int id) {
		pcSetid(this, id);
	}
	
	/**
	 * Both reads go through pcGetid and pcGetversion, so printing a managed instance reports two
	 * field accesses to its state manager.
	 */
	public String toString() {
		return "PColl_EntityC<id="+pcGetid(this)+",ver="+pcGetversion(this)+">";
	}

	
	// ==== ENHANCED ============================================================================
	//****************************************************************
	// PersistenceCapable implementation methods
	//****************************************************************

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
		// Called only for principal instances in pcNewInstance. It puts both fields back to their
		// defaults before the state manager fills them.
		this.id = 0;
		this.version = 0;
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager, java.lang.Object pcCopy, boolean pcIsPrincipal)
	{
		PColl_EntityC pcInstance = new PColl_EntityC();
		// A principal instance starts from cleared fields. Otherwise whatever the constructor left
		// is kept.
		if (pcIsPrincipal)
		{
			pcInstance.pcClearFields();
		}
		pcInstance.pcStateManager = pcStateManager;
		// pcCopy must be an IntId. Any other type fails the cast, and null fails on getId(). The
		// key is written straight into id, so no setting call reaches the state manager.
		pcInstance.pcCopyKeyFieldsFromObjectId(pcCopy);
		return pcInstance;
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager, boolean pcIsPrincipal)
	{
		PColl_EntityC pcInstance = new PColl_EntityC();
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
		"id",
		"version"
	};

	/**
	 * This field is added to the Entity class as part of its enhancement contract.
	 */
	private static java.lang.Class[] pcFieldTypes = {
		int.class,
		int.class
	};

	/**
	 * This field is added to the Entity class as part of its enhancement contract.
	 */
	private static byte[] pcFieldFlags = {
		26, // id
		21 // version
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
		// Static initialisers run in textual order, so the name, type and flag arrays and
		// pcPCSuperclass declared above are already set here. Moving this block above them would
		// register nulls. The three arrays must keep the same length and order.
		PCRegistry.register(
			PColl_EntityC.class,
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			"PColl_EntityC",
			new PColl_EntityC()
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
		// Example: index 1 with no inherited fields gives relative index 1, which is version. A
		// negative result belongs to no field of this class and is rejected.
		int pcRelativeIndex = pcFieldIndex - PColl_EntityC.pcInheritedFieldCount;
		if (pcRelativeIndex < 0)
		{
			throw new IllegalArgumentException();
		}
		switch (pcRelativeIndex)
		{
			case 0:
			{
				this.id = pcStateManager.replaceIntField(this, pcFieldIndex);
				break;
			}
			case 1:
			{
				this.version = pcStateManager.replaceIntField(this, pcFieldIndex);
				// Marking the version as set lets pcIsDetached answer TRUE for an unmanaged
				// instance whose version is still 0.
				this.pcVersionInit = true;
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
		int pcRelativeIndex = pcFieldIndex - PColl_EntityC.pcInheritedFieldCount;
		if (pcRelativeIndex < 0)
		{
			throw new IllegalArgumentException();
		}
		switch (pcRelativeIndex)
		{
			case 0:
			{
				pcStateManager.providedIntField(this, pcFieldIndex, this.id);
				break;
			}
			case 1:
			{
				pcStateManager.providedIntField(this, pcFieldIndex, this.version);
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
	protected void pcCopyField(PColl_EntityC pcOther, int pcFieldIndex)
	{
		int pcRelativeIndex = pcFieldIndex - PColl_EntityC.pcInheritedFieldCount;
		if (pcRelativeIndex < 0)
		{
			throw new IllegalArgumentException();
		}
		switch (pcRelativeIndex)
		{
			case 0:
			{
				this.id = pcOther.id;
				break;
			}
			case 1:
			{
				this.version = pcOther.version;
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
		PColl_EntityC pcOther = (PColl_EntityC) pcObject;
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
		// An unmanaged instance boxes its own field. A managed one returns the state manager's
		// version instead.
		return (pcStateManager == null) ? new Integer(version) : pcStateManager.getVersion();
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
		// Index 0 plus the inherited count is id's slot. It must follow id's position in
		// pcFieldNames.
		pcFieldConsumer.storeIntField(0 + pcInheritedFieldCount, pcIntId.getId());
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
		return new IntId(PColl_EntityC.class, (String) pcKey);
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public java.lang.Object pcNewObjectIdInstance()
	{
		return new IntId(PColl_EntityC.class, id);
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	private static final int pcGetid(PColl_EntityC inst)
	{
		if (inst.pcStateManager == null)
		{
			return inst.id;
		}
		// The access is reported before the read, so the value returned is whatever the field
		// holds after the state manager has handled it.
		inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return inst.id;
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	private static final void pcSetid(PColl_EntityC inst, int id)
	{
		if (inst.pcStateManager == null)
		{
			inst.id = id;
			return;
		}
		// When managed, the field is not assigned here. The old and new values are handed to the
		// state manager instead.
		inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.id, id, 0);
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	private static final int pcGetversion(PColl_EntityC inst)
	{
		if (inst.pcStateManager == null)
		{
			return inst.version;
		}
		inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return inst.version;
	}

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	private static final void pcSetversion(PColl_EntityC inst, int version)
	{
		if (inst.pcStateManager == null)
		{
			inst.version = version;
			// Recorded even when version is 0, so pcIsDetached can still tell that a version was
			// assigned.
			inst.pcVersionInit = true;
			return;
		}
		inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1, inst.version, version, 0);
	}

	/**
	 * This field is added to the Entity class as part of its enhancement contract.
	 */
	protected transient boolean pcVersionInit;

	

	/**
	 * This method is added to the Entity class as part of its enhancement contract.
	 */
	public java.lang.Boolean pcIsDetached()
	{
		// The state manager answers first when present. Next, a detached state other than null or
		// DESERIALIZED means detached. After that, a non-zero version or one marked as set means
		// detached. Otherwise the result is null, meaning unknown.
		if (pcStateManager != null)
		{
			return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
		}
		else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
		{
			return Boolean.TRUE;

		}
		else if (this.version != 0 || this.pcVersionInit)
		{
			return Boolean.TRUE;

		}
		else
		{
			return null;
		}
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
