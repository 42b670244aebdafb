package org.apache.openjpa.persistence.annotations.xml;

import jakarta.persistence.Entity;
import jakarta.persistence.NamedQuery;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * 
 * <p>
 * Derived entity A 
 * </p>
 */
@Entity
@NamedQuery(name = "DerivedA.SelectAll", query = "SELECT a FROM DerivedA a")
public class DerivedA extends EntityA
	implements PersistenceCapable
{

	// field state management field definitions
	private static int pcInheritedFieldCount = EntityA.pcGetManagedFieldCount(); // superclass field count

	/**
	 * These arrays are empty because DerivedA adds no managed fields; all indexes resolve to
	 * EntityA.
	 */
	private static java.lang.String[] pcFieldNames = new java.lang.String[0];

	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[0];

	private static byte[] pcFieldFlags = new byte[0];

	private static java.lang.Class pcPCSuperclass = EntityA.class;


	/**
	 * Registration happens once at class load and needs the static arrays above to be initialized
	 * first, which their earlier position guarantees.
	 */
	static
	{
		// register ourselves.
		PCRegistry.register(DerivedA.class,
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			"DerivedA",
			new DerivedA());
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
		DerivedA result;
		result = new DerivedA();
		// Clearing happens before the state manager is attached, so resetting fields is not
		// tracked as a change.
		if (clear){ result.pcClearFields(); }
		result.pcStateManager = sm;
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
		DerivedA result;
		result = new DerivedA();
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
		// This is the same count as EntityA, since this class contributes zero fields.
		return 0 + EntityA.pcGetManagedFieldCount();
	}

	// inherited fields are handled by the superclass; this class declares none
	@Override
	public void pcReplaceField(int fieldIndex)
	{
		// Only indexes below the inherited count are valid. For example, with 4 inherited fields,
		// indexes 0 to 3 go to EntityA and 4 throws.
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


	protected void pcCopyField(DerivedA objPC, int fieldIndex)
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
		// A non-DerivedA argument fails here with ClassCastException.
		DerivedA objPC = (DerivedA)obj;

		// implicitly validate arguments
		if (objPC.pcStateManager != pcStateManager) { throw new IllegalArgumentException(); }
		// The equality check lets two unmanaged instances through. This check rejects that case,
		// so copying requires one shared, non-null state manager.
		if (pcStateManager == null) throw new IllegalStateException();

		for (int i = 0; i < fieldNumbers.length; i++)
		{
			pcCopyField(objPC, fieldNumbers[i]);
		}
	}

}
