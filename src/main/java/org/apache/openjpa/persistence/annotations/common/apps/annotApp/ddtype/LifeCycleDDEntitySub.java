/*
 * An entity subclass, stored under discriminator "SUB", whose three lifecycle callbacks each add
 * their own marker string to the shared CallbackStorage list, so a check can see which callback
 * ran. It implements the PersistenceCapable contract by hand. A static block registers the class
 * with PCRegistry. Because it declares no persistent fields of its own, every field-index method
 * passes indexes below the inherited count to the superclass and throws for any other index. The
 * pcNewInstance methods build a fresh instance, optionally clear it, and then attach the given
 * state manager.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.ddtype;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.PostPersist;
import jakarta.persistence.PrePersist;
import jakarta.persistence.PreRemove;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@DiscriminatorValue("SUB")
public class LifeCycleDDEntitySub extends LifeCycleDDEntity
	implements PersistenceCapable
{

	// field state management field definitions
	private static int pcInheritedFieldCount = LifeCycleDDEntity.pcGetManagedFieldCount(); // superclass field count

	/**
	 * The arrays have length zero because this class adds no managed fields, so names, types and
	 * flags stay aligned.
	 */
	private static java.lang.String[] pcFieldNames = new java.lang.String[0];

	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[0];

	private static byte[] pcFieldFlags = new byte[0];

	private static java.lang.Class pcPCSuperclass = LifeCycleDDEntity.class;


	/**
	 * Runs once when the class initializes; the call itself constructs an instance, so the no-arg
	 * constructor must work without a state manager.
	 */
	static
	{
		// register ourselves.
		PCRegistry.register(LifeCycleDDEntitySub.class,
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			"LifeCycleDDEntitySub",
			new LifeCycleDDEntitySub());
	}

    public LifeCycleDDEntitySub() {
    }

    public LifeCycleDDEntitySub(String n, String sn) {
        super(n, sn);
    }

    @Override
    @PrePersist
    public void verifyPrePersist() {
        // The parent's verifyPrePersist is not called through super, so only this marker is
        // recorded.
        CallbackStorage cs = CallbackStorage.getInstance();
        cs.getClist().add("over-verifyprp");
    }

    @Override
    @PostPersist
    public void verifyPostPersist() {
        CallbackStorage cs = CallbackStorage.getInstance();
        cs.getClist().add("over-verifypop");
    }

    @Override
    @PreRemove
    public void verifyPreRemove() {
        CallbackStorage cs = CallbackStorage.getInstance();
        cs.getClist().add("over-verifyprr");
    }

	/**
	**
	** Returns the enhancer version.
	**
	**/
	@Override
	public int pcGetEnhancementContractVersion()
	{
		return 255933283;
	}

	@Override
	protected void pcClearFields()
	{
		super.pcClearFields();
	}

    /**
     * Creates a new instance of this class with the given
     * state manager and object id.
     *
     * @return A new instance with the given parameters
     */
	@Override
	public PersistenceCapable pcNewInstance
		(StateManager sm, java.lang.Object oid, boolean clear)
	{
		LifeCycleDDEntitySub result;
		result = new LifeCycleDDEntitySub();
		// Clearing happens before the state manager is attached, so pcClearFields writes the
		// fields directly.
		if (clear){ result.pcClearFields(); }
		result.pcStateManager = sm;
		// Key fields are copied from oid only after sm is set.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

    /**
     * Creates a new instance of this class with the given
     * state manager.
     *
     * @return A new instance with the given state manager
     */
	@Override
	public PersistenceCapable pcNewInstance
		(StateManager sm, boolean clear)
	{
		LifeCycleDDEntitySub result;
		result = new LifeCycleDDEntitySub();
		if (clear){ result.pcClearFields(); }
		result.pcStateManager = sm;
		return result;
	}

    /**
     * @return the number of managed fields in this class, including
     * superclass' fields
     */
	protected static int pcGetManagedFieldCount()
	{
		// Adds zero, so if the parent manages 3 fields the total stays 3.
		return 0 + LifeCycleDDEntity.pcGetManagedFieldCount();
	}

	// inherited fields are handled by the superclass; this class declares none
	@Override
	public void pcReplaceField(int fieldIndex)
	{
		// With 3 inherited fields, index 2 gives -1 and goes to the superclass, while index 3
		// gives 0 and throws, since no field lives here.
		if (fieldIndex - pcInheritedFieldCount < 0)
		{
			super.pcReplaceField(fieldIndex);
			return;
		}
		throw new IllegalArgumentException();
	}


	@Override
	public void pcReplaceFields(int[] fieldNumbers)
	{
		for (int i = 0; i < fieldNumbers.length; i++)
		{
			pcReplaceField(fieldNumbers[i]);
		}
	}


	@Override
	public void pcProvideField(int fieldIndex)
	{
		if (fieldIndex - pcInheritedFieldCount < 0)
		{
			super.pcProvideField(fieldIndex);
			return;
		}
		throw new IllegalArgumentException();
	}


	@Override
	public void pcProvideFields(int[] fieldNumbers)
	{
		for (int i = 0; i < fieldNumbers.length; i++)
		{
			pcProvideField(fieldNumbers[i]);
		}
	}


	protected void pcCopyField(LifeCycleDDEntitySub objPC, int fieldIndex)
	{
		if (fieldIndex - pcInheritedFieldCount < 0)
		{
			super.pcCopyField(objPC, fieldIndex);
			return;
		}
		throw new IllegalArgumentException();
	}


	@Override
	public void pcCopyFields(java.lang.Object obj, int[] fieldNumbers)
	{
		LifeCycleDDEntitySub objPC = (LifeCycleDDEntitySub)obj;

		// implicitly validate arguments
		if (objPC.pcStateManager != pcStateManager) { throw new IllegalArgumentException(); }
		// Together these checks require both instances to share one non-null state manager.
		if (pcStateManager == null) throw new IllegalStateException();

		for (int i = 0; i < fieldNumbers.length; i++)
		{
			// Each index is handled in turn; a bad one throws midway and leaves the earlier fields
			// already copied.
			pcCopyField(objPC, fieldNumbers[i]);
		}
	}

}
