/*
 * Defines a leaf entity that adds one persistent string, leafD2Data, below PIdSTIDMSCEntityD and
 * implements OpenJPA's PersistenceCapable contract in ordinary code. The public accessors go
 * through the static pcGet/pcSet helpers, which touch the field directly when no state manager is
 * attached and otherwise involve the manager. The manager addresses fields by absolute number:
 * each pc dispatch method subtracts pcInheritedFieldCount, handles local index 0 itself and passes
 * negative indices to the superclass. The static block registers the field metadata and a
 * prototype instance with PCRegistry when the class is initialized.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafD2;

/**
 * Rows of this entity are tagged with the discriminator value "9"; the discriminator column itself
 * is not declared in this class.
 */
@Entity()
@DiscriminatorValue("9")
public class PIdSTIDMSCLeafD2
	extends PIdSTIDMSCEntityD
	implements LeafD2, PersistenceCapable
{
	/**
	 * Local field index 0; its absolute number, pcInheritedFieldCount + 0, is what the dispatch
	 * methods and helpers below work with.
	 */
	private String leafD2Data;

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafD2#getLeafD2Data()
	 */
	public String getLeafD2Data() {
		return this.pcGetleafD2Data(this);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafD2#setLeafD2Data(java.lang.String)
	 */
	public void setLeafD2Data(String leafDData) {
		// On a managed instance the field is not assigned on this path; the change is handed to
		// the state manager by the helper.
		this.pcSetleafD2Data(this, leafDData);
	}

	/**
	 * Count of managed fields in all superclasses, computed once at class initialization from the
	 * superclass's static count. It is the offset between absolute field numbers and local
	 * indices: if the superclasses manage 4 fields, leafD2Data is field 4.
	 */
	private static int pcInheritedFieldCount =
		org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCEntityD.pcGetManagedFieldCount();

	/**
	 * pcFieldNames, pcFieldTypes and pcFieldFlags are parallel arrays indexed by local field
	 * index, so a new field needs an entry at the same position in all three plus a case in each
	 * switch below.
	 */
	private static String[] pcFieldNames = new String[]{
		"leafD2Data"
	};

	private static Class[] pcFieldTypes = new Class[]{
		java.lang.String.class
	};

	private static byte[] pcFieldFlags = new byte[]{
		26
	};

	/**
	 * Passed to PCRegistry with the arrays to name the persistence-capable parent of this class.
	 */
	private static Class pcPCSuperclass =
		org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCEntityD.class;

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetEnhancementContractVersion()
	 */
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCEntityD#pcClearFields()
	 */
	protected void pcClearFields() {
		// The superclass chain is cleared first and then the local field, so every inherited level
		// is reset too.
		super.pcClearFields();
		this.leafD2Data = null;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, java.lang.Object, boolean)
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		// The receiver serves only as a factory; none of its own field values are carried into the
		// new object.
		PIdSTIDMSCLeafD2 pc = new PIdSTIDMSCLeafD2();
		if (clear) {
			pc.pcClearFields();
		}
		// The manager is attached after clearing, so pcClearFields runs on an unmanaged object,
		// and before key fields are taken from oid.
		pc.pcStateManager = sm;
		pc.pcCopyKeyFieldsFromObjectId(oid);
		return pc;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		// Same as the three-argument form except that nothing is copied from an object id.
		PIdSTIDMSCLeafD2 pc = new PIdSTIDMSCLeafD2();
		if (clear) {
			pc.pcClearFields();
		}
		pc.pcStateManager = sm;
		return pc;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCEntityD#pcGetManagedFieldCount()
	 */
	protected static int pcGetManagedFieldCount() {
		// Each level adds its own field count to its parent's: with one field here, if
		// PIdSTIDMSCEntityD reports 4, this returns 5. Being static, it hides the superclass
		// method rather than overriding it.
		return 1 + org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCEntityD.pcGetManagedFieldCount();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCEntityD#pcReplaceField(int)
	 */
	public void pcReplaceField(int field) {
		// Worked case with pcInheritedFieldCount 4: field 4 gives index 0 and is handled here,
		// field 2 gives -2 and goes to the superclass, field 5 gives 1 and throws
		// IllegalArgumentException.
		int fieldIndex = field - pcInheritedFieldCount;
		if (fieldIndex < 0) {
			super.pcReplaceField(field);
			return;
		}
		switch (fieldIndex) {
			case 0:
				// The state manager is given the absolute field number, not the local index, and
				// its result becomes the new field value.
				this.leafD2Data = (String)this.pcStateManager.replaceStringField(this, field);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCEntityD#pcReplaceFields(int[])
	 */
	public void pcReplaceFields(int[] fields) {
		// Every number is dispatched separately, so a list may mix inherited and local fields; an
		// empty array does nothing.
		for (int counter = 0; counter < fields.length; counter++) {
			this.pcReplaceField(fields[counter]);
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCEntityD#pcProvideField(int)
	 */
	public void pcProvideField(int field) {
		int fieldIndex = field - pcInheritedFieldCount;
		if (fieldIndex < 0) {
			super.pcProvideField(field);
			return;
		}
		switch (fieldIndex) {
			case 0:
				// Hands the current value to the state manager; the field itself is left
				// unchanged.
				this.pcStateManager.providedStringField(this, field, this.leafD2Data);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCEntityD#pcProvideFields(int[])
	 */
	public void pcProvideFields(int[] fields) {
		for (int counter = 0; counter < fields.length; counter++) {
			this.pcProvideField(fields[counter]);
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCEntityD#pcCopyField(org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCEntityD, int)
	 */
	protected void pcCopyField(PIdSTIDMSCLeafD2 leafD, int field) {
		// Reads the source instance's field directly, without notifying any state manager;
		// inherited numbers go up with the same source object.
		int fieldIndex = field - pcInheritedFieldCount;
		if (fieldIndex < 0) {
			super.pcCopyField(leafD, field);
			return;
		}
		switch (fieldIndex) {
			case 0:
				this.leafD2Data = leafD.leafD2Data;
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCEntityD#pcCopyFields(java.lang.Object, int[])
	 */
	public void pcCopyFields(Object pc, int[] fields) {
		// An object of another type fails here with ClassCastException.
		PIdSTIDMSCLeafD2 pd = (PIdSTIDMSCLeafD2)pc;
		// Because the next check rejects a null manager, two unmanaged instances end in
		// IllegalStateException, while instances with different managers end in
		// IllegalArgumentException.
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
		return PIdSTIDMSCLeafD2.class;
	}

	// Returns leafD2Data, reporting the access to the state manager when managed.
	private final static String pcGetleafD2Data(PIdSTIDMSCLeafD2 pd) {
		if (pd.pcStateManager == null) {
			return pd.leafD2Data;
		}
		int field = pcInheritedFieldCount + 0;
		pd.pcStateManager.accessingField(field);
		return pd.leafD2Data;
	}

	// Sets leafD2Data directly when unmanaged, otherwise through the state manager.
	private final static void pcSetleafD2Data(PIdSTIDMSCLeafD2 pd, String leafData) {
		if (pd.pcStateManager == null) {
			pd.leafD2Data = leafData;
			return;
		}
		// The absolute field number goes with the old and new values; nothing is stored in the
		// field here.
		pd.pcStateManager.settingStringField(pd, pcInheritedFieldCount + 0, pd.leafD2Data, leafData, 0);
	}

	static {
		// Static initializers run in source order, so this block must stay after the metadata
		// arrays; placed above them it would register null arrays. The prototype is constructed
		// while the class is still initializing.
		PCRegistry.register(
			PIdSTIDMSCLeafD2.class,
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			"PIdSTIDMSCLeafD2",
			new PIdSTIDMSCLeafD2());
	}
}
