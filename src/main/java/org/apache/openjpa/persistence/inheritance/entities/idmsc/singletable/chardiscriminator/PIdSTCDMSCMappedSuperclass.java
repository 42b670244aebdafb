/*
 * Sits between the char-discriminator single-table root and the classes below it, adding one
 * managed string, mappedSuperclassData, whose reads, writes, copies and resets go through the
 * attached StateManager. Each index-taking method subtracts pcInheritedFieldCount, passes negative
 * results to the root with the unchanged number, and handles local slot 0 itself. The static block
 * at the end registers the field tables and a prototype instance with PCRegistry.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.chardiscriminator;

import jakarta.persistence.MappedSuperclass;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.MSC;

/**
 * The MSC of the single-table hierarchy with a char discriminator: a mapped superclass between the root
 * and LeafC / EntityD.
 */
@MappedSuperclass()
public class PIdSTCDMSCMappedSuperclass
	extends PIdSTCDMSCRootEntity
	implements MSC, PersistenceCapable
{
	/**
	 * The accessors reach this field only through the static helpers below, so an attached state
	 * manager is told of each read and write.
	 */
	private String mappedSuperclassData;

	public String getMappedSuperclassData() {
		return this.pcGetmappedSuperclassData(this);
	}

	public void setMappedSuperclassData(String mappedSuperclassData) {
		this.pcSetmappedSuperclassData(this, mappedSuperclassData);
	}

	/**
	 * Taken from the root's managed count at class initialization; the root's field indexes come
	 * first, and this field takes the next one.
	 */
	private static int pcInheritedFieldCount =
		org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.chardiscriminator.PIdSTCDMSCRootEntity.pcGetManagedFieldCount();

	/**
	 * Parallel one-entry tables for the single field declared here. They are set before the static
	 * block at the end of the class runs, which passes them to PCRegistry.
	 */
	private static String[] pcFieldNames = new String[]{
		"mappedSuperclassData"
	};

	private static Class[] pcFieldTypes = new Class[]{
		java.lang.String.class
	};

	private static byte[] pcFieldFlags = new byte[]{
		26
	};

	private static Class pcPCSuperclass =
		org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.chardiscriminator.PIdSTCDMSCRootEntity.class;

	@Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}
	@Override
	protected void pcClearFields() {
		// Superclass fields are cleared before this class's own.
		super.pcClearFields();
		this.mappedSuperclassData = null;
	}

	/**
	 * Clears before attaching sm and copying keys from oid, so the copied key values survive the
	 * clear.
	 */
	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		PIdSTCDMSCMappedSuperclass pc = new PIdSTCDMSCMappedSuperclass();
		if (clear) {
			pc.pcClearFields();
		}
		pc.pcStateManager = sm;
		pc.pcCopyKeyFieldsFromObjectId(oid);
		return pc;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		PIdSTCDMSCMappedSuperclass pc = new PIdSTCDMSCMappedSuperclass();
		if (clear) {
			pc.pcClearFields();
		}
		pc.pcStateManager = sm;
		return pc;
	}

	/**
	 * The result is one more than the root's count, for example 4 if the root reports 3.
	 */
	protected static int pcGetManagedFieldCount() {
		return 1 + org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.chardiscriminator.PIdSTCDMSCRootEntity.pcGetManagedFieldCount();
	}

	@Override
	public void pcReplaceField(int field) {
		// A negative local slot means the field belongs to a superclass; the original number is
		// passed up unchanged.
		int fieldIndex = field - pcInheritedFieldCount;
		if (fieldIndex < 0) {
			super.pcReplaceField(field);
			return;
		}
		switch (fieldIndex) {
			case 0:
				// The state manager supplies the replacement value under the absolute field
				// number.
				this.mappedSuperclassData = (String)this.pcStateManager.replaceStringField(this, field);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	/**
	 * Handles the indexes in array order; an empty array does nothing.
	 */
	@Override
	public void pcReplaceFields(int[] fields) {
		for (int counter = 0; counter < fields.length; counter++) {
			this.pcReplaceField(fields[counter]);
		}
	}

	@Override
	public void pcProvideField(int field) {
		int fieldIndex = field - pcInheritedFieldCount;
		if (fieldIndex < 0) {
			super.pcProvideField(field);
			return;
		}
		switch (fieldIndex) {
			case 0:
				// Hands the current value to the state manager.
				this.pcStateManager.providedStringField(this, field, this.mappedSuperclassData);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcProvideFields(int[] fields) {
		for (int counter = 0; counter < fields.length; counter++) {
			this.pcProvideField(fields[counter]);
		}
	}

	/**
	 * Copies directly from the other instance without notifying the state manager.
	 */
	protected void pcCopyField(PIdSTCDMSCMappedSuperclass msc, int field) {
		int fieldIndex = field - pcInheritedFieldCount;
		if (fieldIndex < 0) {
			super.pcCopyField(msc, field);
			return;
		}
		switch (fieldIndex) {
			case 0:
				this.mappedSuperclassData = msc.mappedSuperclassData;
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcCopyFields(Object pc, int[] fields) {
		PIdSTCDMSCMappedSuperclass pd = (PIdSTCDMSCMappedSuperclass)pc;
		// Both instances must share one non-null state manager. A mismatch gives
		// IllegalArgumentException, and a shared null gives IllegalStateException.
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

	@Override
	public Class pcGetIDOwningClass() {
		return PIdSTCDMSCMappedSuperclass.class;
	}

	/**
	 * When unmanaged, the field is read directly; otherwise the manager is told of the access by
	 * absolute index first.
	 */
	private final static String pcGetmappedSuperclassData(PIdSTCDMSCMappedSuperclass pd) {
		if (pd.pcStateManager == null) {
			return pd.mappedSuperclassData;
		}
		int field = pcInheritedFieldCount + 0;
		pd.pcStateManager.accessingField(field);
		return pd.mappedSuperclassData;
	}

	private final static void pcSetmappedSuperclassData(PIdSTCDMSCMappedSuperclass pd, String superclassData) {
		if (pd.pcStateManager == null) {
			pd.mappedSuperclassData = superclassData;
			return;
		}
		// Passes the old and new values to the state manager instead of assigning the field.
		pd.pcStateManager.settingStringField(pd, pcInheritedFieldCount + 0, pd.mappedSuperclassData, superclassData, 0);
	}
	
	static {
		// Runs last in class initialization, after every static field above is set.
		PCRegistry.register(
			PIdSTCDMSCMappedSuperclass.class,
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			"PIdSTCDMSCMappedSuperclass",
			new PIdSTCDMSCMappedSuperclass());
	}

}
