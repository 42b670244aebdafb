/*
 * Defines an entity subclass of PIdSTSDMSCMappedSuperclass with one persistent string,
 * entityDData, and the PersistenceCapable methods that expose it to OpenJPA. The public getter and
 * setter go through static helpers that use the field directly when unmanaged and involve the
 * state manager otherwise. Its fields are numbered after those of the mapped superclass and root
 * entity; each dispatch method converts the absolute number to a local index, serves index 0 and
 * forwards negative indices upward. Class initialization computes the offset, then registers
 * names, types, flags, parent and a prototype with PCRegistry.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.EntityD;

/**
 * Rows of this entity carry the string discriminator value "StrG"; the discriminator column is not
 * declared in this class.
 */
@Entity()
@DiscriminatorValue("StrG")
public class PIdSTSDMSCEntityD
	extends PIdSTSDMSCMappedSuperclass 
	implements EntityD, PersistenceCapable 
{

	/**
	 * Local index 0, numbered after every field of PIdSTSDMSCMappedSuperclass and its parents.
	 */
	private String entityDData;

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.testinterfaces.EntityD#getEntityDData()
	 */
	public String getEntityDData() {
		// Routed through the helper so that a managed instance reports the read to its state
		// manager.
		return this.pcGetentityDData(this);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.testinterfaces.EntityD#setEntityDData(java.lang.String)
	 */
	public void setEntityDData(String entityDData) {
		// If a state manager is attached, the new value goes to it and this call does not store
		// the field.
		this.pcSetentityDData(this, entityDData);
	}

	// BEGIN - persistence capable implementation 
	private static int pcInheritedFieldCount =
		org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCMappedSuperclass.pcGetManagedFieldCount();

	/**
	 * Indexed by local field index in step with pcFieldTypes and pcFieldFlags; a new field needs a
	 * matching entry in each and a new switch case below.
	 */
	private static String[] pcFieldNames = new String[]{
		"entityDData"
	};

	private static Class[] pcFieldTypes = new Class[]{
		java.lang.String.class
	};

	private static byte[] pcFieldFlags = new byte[]{
		26
	};

	/**
	 * The immediate persistence-capable parent, handed to PCRegistry with the field arrays.
	 */
	private static Class pcPCSuperclass =
		org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCMappedSuperclass.class;

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetEnhancementContractVersion()
	 */
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCMappedSuperclass#pcClearFields()
	 */
	protected void pcClearFields() {
		// Clearing goes up the chain first, then resets the local field.
		super.pcClearFields();
		this.entityDData = null;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, java.lang.Object, boolean)
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		// A brand-new object is returned; the receiver's state is not copied into it.
		PIdSTSDMSCEntityD pc = new PIdSTSDMSCEntityD();
		if (clear) {
			pc.pcClearFields();
		}
		// Attached after the optional clear and before the object id is applied.
		pc.pcStateManager = sm;
		pc.pcCopyKeyFieldsFromObjectId(oid);
		return pc;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		// Same as above but without applying an object id.
		PIdSTSDMSCEntityD pc = new PIdSTSDMSCEntityD();
		if (clear) {
			pc.pcClearFields();
		}
		pc.pcStateManager = sm;
		return pc;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCMappedSuperclass#pcGetManagedFieldCount()
	 */
	protected static int pcGetManagedFieldCount() {
		// Adds this class's single field to the mapped superclass's count: 4 there gives 5 here.
		// Static, so it hides the parent's method instead of overriding it.
		return 1 + org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCMappedSuperclass.pcGetManagedFieldCount();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCMappedSuperclass#pcReplaceField(int)
	 */
	public void pcReplaceField(int field) {
		// With an offset of 4: field 4 becomes index 0 and is handled here, field 3 becomes -1 and
		// goes to the superclass, and field 6 becomes 2 and throws IllegalArgumentException.
		int fieldIndex = field - pcInheritedFieldCount;
		if (fieldIndex < 0) {
			super.pcReplaceField(field);
			return;
		}
		switch (fieldIndex) {
			case 0:
				// The manager receives the absolute number and supplies the value stored in the
				// field.
				this.entityDData = (String)this.pcStateManager.replaceStringField(this, field);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCMappedSuperclass#pcReplaceFields(int[])
	 */
	public void pcReplaceFields(int[] fields) {
		// Each entry is dispatched on its own, so inherited and local numbers can be mixed;
		// nothing happens for an empty array.
		for (int counter = 0; counter < fields.length; counter++) {
			this.pcReplaceField(fields[counter]);
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCMappedSuperclass#pcProvideField(int)
	 */
	public void pcProvideField(int field) {
		int fieldIndex = field - pcInheritedFieldCount;
		if (fieldIndex < 0) {
			super.pcProvideField(field);
			return;
		}
		switch (fieldIndex) {
			case 0:
				// The field's value is passed out to the manager and the field is not modified.
				this.pcStateManager.providedStringField(this, field, this.entityDData);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCMappedSuperclass#pcProvideFields(int[])
	 */
	public void pcProvideFields(int[] fields) {
		for (int counter = 0; counter < fields.length; counter++) {
			this.pcProvideField(fields[counter]);
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCMappedSuperclass#pcCopyField(org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCMappedSuperclass, int)
	 */
	protected void pcCopyField(PIdSTSDMSCEntityD entityD, int field) {
		// Assigns from the source's field directly, with no state manager involved; inherited
		// numbers go upward with the same source.
		int fieldIndex = field - pcInheritedFieldCount;
		if (fieldIndex < 0) {
			super.pcCopyField(entityD, field);
			return;
		}
		switch (fieldIndex) {
			case 0:
				this.entityDData = entityD.entityDData;
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.stringdiscriminator.PIdSTSDMSCMappedSuperclass#pcCopyFields(java.lang.Object, int[])
	 */
	public void pcCopyFields(Object pc, int[] fields) {
		// Fails with ClassCastException if the object is not of this type.
		PIdSTSDMSCEntityD pd = (PIdSTSDMSCEntityD)pc;
		// Because this check precedes the null check, mismatched managers give
		// IllegalArgumentException and two unmanaged instances give IllegalStateException.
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

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetIDOwningClass()
	 */
	public Class pcGetIDOwningClass() {
		// Answers with this class itself.
		return PIdSTSDMSCEntityD.class;
	}

	// Returns entityDData, reporting the access to the state manager when managed.
	private final static String pcGetentityDData(PIdSTSDMSCEntityD pd) {
		if (pd.pcStateManager == null) {
			return pd.entityDData;
		}
		int field = pcInheritedFieldCount + 0;
		pd.pcStateManager.accessingField(field);
		return pd.entityDData;
	}

	// Sets entityDData directly when unmanaged, otherwise through the state manager.
	private final static void pcSetentityDData(PIdSTSDMSCEntityD pd, String entityData) {
		if (pd.pcStateManager == null) {
			pd.entityDData = entityData;
			return;
		}
		// Reports the change with the absolute field number plus old and new values; the field
		// itself is not assigned here.
		pd.pcStateManager.settingStringField(pd, pcInheritedFieldCount + 0, pd.entityDData, entityData, 0);
	}
	// END - persistence capable implementation 

	static {
		// Runs after the static fields above because static initialization follows source order;
		// moving it earlier would pass null arrays to PCRegistry.
		PCRegistry.register(
			PIdSTSDMSCEntityD.class,
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			"PIdSTSDMSCEntityD",
			new PIdSTSDMSCEntityD());
	}
}
