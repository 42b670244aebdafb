package org.apache.openjpa.persistence.annotations.xml;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * 
 * <p>
 * Derived entity B
 * </p>
 */
@Entity
public class DerivedB extends EntityB
	implements PersistenceCapable
{

	/**
	**
	** A custom field, the datastore name of this field is "xyz" instead of
	** default "data"
	**
	**/
	@Basic
	// column name override
	@Column(name = "xyz")
	private java.lang.String data;

	// field state management field definitions
	private static int pcInheritedFieldCount = EntityB.pcGetManagedFieldCount(); // superclass field count

	/**
	 * These three arrays are parallel: slot 0 describes "data", whose absolute field number is
	 * pcInheritedFieldCount + 0.
	 */
	private static java.lang.String[] pcFieldNames = new java.lang.String[]
	{
		"data",
	};

	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]
	{
		java.lang.String.class,
	};

	private static byte[] pcFieldFlags = new byte[]
	{
		26,
	};

	private static java.lang.Class pcPCSuperclass = EntityB.class;


	static
	{
		// register ourselves.
		PCRegistry.register(DerivedB.class,
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			"DerivedB",
			new DerivedB());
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
		// Superclass fields are cleared first, then this class's own field.
		data = null;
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
		DerivedB result;
		result = new DerivedB();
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
		DerivedB result;
		result = new DerivedB();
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
		// The count is one more than EntityB's, for "data".
		return 1 + EntityB.pcGetManagedFieldCount();
	}

	// negative relative indexes belong to the superclass
	@Override
	public void pcReplaceField(int fieldIndex)
	{
		// For example, with 2 inherited fields, index 2 gives relIndex 0 ("data") and index 1 goes
		// to EntityB.
		int relIndex = fieldIndex - pcInheritedFieldCount;
		if (relIndex < 0)
		{
			super.pcReplaceField(fieldIndex);
			return;
		}
		switch(relIndex)
		{
			// The new value comes from the state manager under the absolute index, not relIndex.
			case 0: data = (String)pcStateManager.replaceStringField(this, fieldIndex); return;

			default: throw new IllegalArgumentException();
		}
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
		int relIndex = fieldIndex - pcInheritedFieldCount;
		if (relIndex < 0)
		{
			super.pcProvideField(fieldIndex);
			return;
		}
		switch(relIndex)
		{
			case 0: pcStateManager.providedStringField(this, fieldIndex, data); return;

			default: throw new IllegalArgumentException();
		}
	}


	@Override
	public void pcProvideFields(int[] fieldNumbers)
	{
		for (int i = 0; i < fieldNumbers.length; i++)
		{
			pcProvideField(fieldNumbers[i]);
		}
	}


	protected void pcCopyField(DerivedB objPC, int fieldIndex)
	{
		int relIndex = fieldIndex - pcInheritedFieldCount;
		if (relIndex < 0)
		{
			super.pcCopyField(objPC, fieldIndex);
			return;
		}
		switch(relIndex)
		{
			// This is a plain field copy; the state manager is not notified per field.
			case 0: data = objPC.data; return;

			default: throw new IllegalArgumentException();
		}
	}


	@Override
	public void pcCopyFields(java.lang.Object obj, int[] fieldNumbers)
	{
		DerivedB objPC = (DerivedB)obj;

		// implicitly validate arguments
		if (objPC.pcStateManager != pcStateManager) { throw new IllegalArgumentException(); }
		if (pcStateManager == null) throw new IllegalStateException();

		for (int i = 0; i < fieldNumbers.length; i++)
		{
			pcCopyField(objPC, fieldNumbers[i]);
		}
	}

	private static final java.lang.String pcGetdata(DerivedB objPC)
	{
		// Without a state manager the field is read directly and nothing is tracked.
		if (objPC.pcStateManager == null) return objPC.data;

		int fldIndx = pcInheritedFieldCount + 0;

		// The state manager is told before the read so it can supply the value first.
		objPC.pcStateManager.accessingField(fldIndx);
		return objPC.data;
	}

	private static final void pcSetdata(DerivedB objPC, java.lang.String value)
	{
		if (objPC.pcStateManager == null)
		{
			objPC.data = value;
			return;
		}
		int fldIndx = pcInheritedFieldCount + 0;

		// When managed, data is not assigned here; the state manager receives the old and new
		// values and handles the write.
		objPC.pcStateManager.settingStringField(objPC, fldIndx, objPC.data, value, 0);
	}

}
