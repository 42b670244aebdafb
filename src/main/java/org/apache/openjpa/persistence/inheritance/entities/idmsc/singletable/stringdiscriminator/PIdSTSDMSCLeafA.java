/*
 * Defines a leaf entity directly under PIdSTSDMSCRootEntity that adds one persistent string,
 * leafAData, and implements the PersistenceCapable contract for it. Getter and setter use static
 * helpers that skip the state manager only when none is attached. The state manager uses
 * hierarchy-wide field numbers; each dispatch method subtracts the root's field count, serves
 * local index 0 and sends negative indices to the root. Static initialization computes that offset
 * and registers the metadata and a prototype with PCRegistry.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafA;

/**
 * Rows of this entity are tagged with the discriminator value "StrB"; the column itself is not
 * declared in this class.
 */
@Entity()
@DiscriminatorValue("StrB")
public class PIdSTSDMSCLeafA
	extends PIdSTSDMSCRootEntity
	implements LeafA, PersistenceCapable
{
	/**
	 * Local index 0, numbered directly after the root entity's fields, as no mapped superclass
	 * sits in between.
	 */
	private String leafAData;

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafA#getLeafAData()
	 */
	public String getLeafAData() {
		// A managed instance tells its state manager about the read through the helper before the
		// value is returned.
		return this.pcGetleafAData(this);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafA#setLeafAData(java.lang.String)
	 */
	public void setLeafAData(String leafAData) {
		// With a state manager attached, this call leaves the field for the manager to update.
		this.pcSetleafAData(this, leafAData);
	}

	// BEGIN - persistence capable implementation 
	private static int pcInheritedFieldCount =
		org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCRootEntity.pcGetManagedFieldCount();

	/**
	 * This array, pcFieldTypes and pcFieldFlags share local indices and must be extended together.
	 */
	private static String[] pcFieldNames = new String[]{
		"leafAData"
	};

	private static Class[] pcFieldTypes = new Class[]{
		java.lang.String.class
	};

	private static byte[] pcFieldFlags = new byte[]{
		26
	};

	/**
	 * Parent class registered alongside the field metadata.
	 */
	private static Class pcPCSuperclass =
		org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCRootEntity.class;

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetEnhancementContractVersion()
	 */
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCRootEntity#pcClearFields()
	 */
	protected void pcClearFields() {
		// The root's fields are cleared before the local field.
		super.pcClearFields();
		this.leafAData = null;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, java.lang.Object, boolean)
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		// The receiver only acts as a factory; the new object does not inherit its values.
		PIdSTSDMSCLeafA pc = new PIdSTSDMSCLeafA();
		if (clear) {
			pc.pcClearFields();
		}
		// Attached after clearing and before the object id is applied to the new instance.
		pc.pcStateManager = sm;
		pc.pcCopyKeyFieldsFromObjectId(oid);
		return pc;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		// Differs from the three-argument form only in not applying an object id.
		PIdSTSDMSCLeafA pc = new PIdSTSDMSCLeafA();
		if (clear) {
			pc.pcClearFields();
		}
		pc.pcStateManager = sm;
		return pc;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCRootEntity#pcGetManagedFieldCount()
	 */
	protected static int pcGetManagedFieldCount() {
		// One local field added to the root's count: 3 there gives 4 here. The method is static,
		// so it hides the root's one.
		return 1 + org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCRootEntity.pcGetManagedFieldCount();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCRootEntity#pcReplaceField(int)
	 */
	public void pcReplaceField(int field) {
		// With an offset of 3: field 3 is index 0 and handled here, field 0 is -3 and goes to the
		// root, field 4 is 1 and throws IllegalArgumentException.
		int fieldIndex = field - pcInheritedFieldCount;
		if (fieldIndex < 0) {
			super.pcReplaceField(field);
			return;
		}
		switch (fieldIndex) {
			case 0:
				// The value stored comes from the state manager, queried with the absolute field
				// number.
				this.leafAData = (String)this.pcStateManager.replaceStringField(this, field);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCRootEntity#pcReplaceFields(int[])
	 */
	public void pcReplaceFields(int[] fields) {
		// Numbers are processed one at a time, so local and inherited ones can be mixed; an empty
		// array is a no-op.
		for (int counter = 0; counter < fields.length; counter++) {
			this.pcReplaceField(fields[counter]);
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCRootEntity#pcProvideField(int)
	 */
	public void pcProvideField(int field) {
		int fieldIndex = field - pcInheritedFieldCount;
		if (fieldIndex < 0) {
			super.pcProvideField(field);
			return;
		}
		switch (fieldIndex) {
			case 0:
				// Passes the current value out to the manager and leaves the field unchanged.
				this.pcStateManager.providedStringField(this, field, this.leafAData);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCRootEntity#pcProvideFields(int[])
	 */
	public void pcProvideFields(int[] fields) {
		for (int counter = 0; counter < fields.length; counter++) {
			this.pcProvideField(fields[counter]);
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCRootEntity#pcCopyField(org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCRootEntity, int)
	 */
	protected void pcCopyField(PIdSTSDMSCLeafA leafA, int field) {
		// Direct field copy from the source, without any state manager; lower numbers are
		// forwarded to the root with the same source.
		int fieldIndex = field - pcInheritedFieldCount;
		if (fieldIndex < 0) {
			super.pcCopyField(leafA, field);
			return;
		}
		switch (fieldIndex) {
			case 0:
				this.leafAData = leafA.leafAData;
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCRootEntity#pcCopyFields(java.lang.Object, int[])
	 */
	public void pcCopyFields(Object pc, int[] fields) {
		// Throws ClassCastException when the object is not of this type.
		PIdSTSDMSCLeafA pd = (PIdSTSDMSCLeafA)pc;
		// Since the manager comparison comes first, different managers give
		// IllegalArgumentException and two unmanaged instances give IllegalStateException at the
		// next check.
		if (pd.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int counter = 0; counter < fields.length; counter++) {
			this.pcCopyField(pd, fields[counter]);
		}
	}

	public Class pcGetIDOwningClass() {
		return PIdSTSDMSCLeafA.class;
	}

	// Returns leafAData, reporting the access to the state manager when managed.
	private final static String pcGetleafAData(PIdSTSDMSCLeafA pd) {
		if (pd.pcStateManager == null) {
			return pd.leafAData;
		}
		int field = pcInheritedFieldCount + 0;
		pd.pcStateManager.accessingField(field);
		return pd.leafAData;
	}

	// Sets leafAData directly when unmanaged, otherwise through the state manager.
	private final static void pcSetleafAData(PIdSTSDMSCLeafA pd, String leafData) {
		if (pd.pcStateManager == null) {
			pd.leafAData = leafData;
			return;
		}
		// The absolute field number and both values go to the state manager; the field is not
		// assigned here.
		pd.pcStateManager.settingStringField(pd, pcInheritedFieldCount + 0, pd.leafAData, leafData, 0);
	}
	// END - persistence capable implementation 
	
	static {
		// Has to follow the static array initializers, which run in source order; earlier, the
		// arrays would still be null when registered.
		PCRegistry.register(
			PIdSTSDMSCLeafA.class,
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			"PIdSTSDMSCLeafA",
			new PIdSTSDMSCLeafA());
	}

}
