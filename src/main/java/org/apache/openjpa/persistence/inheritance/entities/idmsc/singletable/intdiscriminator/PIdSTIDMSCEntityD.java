/*
 * Leaf entity under the integer-discriminator mapped superclass, adding one managed string,
 * entityDData, whose reads, writes, copies and resets go through the attached StateManager when
 * there is one. Its single field is numbered after all fields managed by the mapped-superclass
 * chain. The index-taking methods subtract that count, pass negative slots upward and handle slot
 * 0 here. The static block registers the field tables and a prototype instance with PCRegistry,
 * after the tables declared above it are set.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.EntityD;

/**
 * EntityD of the single-table hierarchy with an integer discriminator: value 7.
 */
@Entity
@DiscriminatorValue("7")

public class PIdSTIDMSCEntityD extends PIdSTIDMSCMappedSuperclass implements EntityD, PersistenceCapable

{
	
	/**
	 * Routed through the static helper, so a managed instance reports the access.
	 */
	@Override
	public String getEntityDData() {
		return pcGetentityDData(this);
	}

	@Override
	public void setEntityDData(String entityDData) {
		pcSetentityDData(this, entityDData);
	}

	/**
	 * Within this class, only the accessors' helpers and the pc methods read or write this field.
	 */
	private String entityDData;
	
	/**
	 * Taken from the mapped superclass's managed count, which already includes the root's fields.
	 */
	private static int pcInheritedFieldCount = PIdSTIDMSCMappedSuperclass.pcGetManagedFieldCount();
	private static String[] pcFieldNames = new String[] { "entityDData" };
	private static Class[] pcFieldTypes = new Class[] { java.lang.String.class };
	private static byte[] pcFieldFlags = new byte[] { 26 };
	private static Class pcPCSuperclass = PIdSTIDMSCMappedSuperclass.class;
	static {
		PCRegistry.register(PIdSTIDMSCEntityD.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"PIdSTIDMSCEntityD", new PIdSTIDMSCEntityD());
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields() {
		super.pcClearFields();
		this.entityDData = null;
	}

	/**
	 * The changeState flag only decides whether fields are cleared. Clearing precedes attaching
	 * objPCS and copying keys from oid, so the keys survive.
	 */
	public PersistenceCapable pcNewInstance(StateManager objPCS, Object oid, boolean changeState) {
		PIdSTIDMSCEntityD result = new PIdSTIDMSCEntityD();
		if (changeState) {
			result.pcClearFields();
		}
		result.pcStateManager = objPCS;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager objPCS, boolean changeState) {
		PIdSTIDMSCEntityD result = new PIdSTIDMSCEntityD();
		if (changeState) {
			result.pcClearFields();
		}
		result.pcStateManager = objPCS;
		return result;
	}

	/**
	 * One more than the mapped superclass's count.
	 */
	protected static int pcGetManagedFieldCount() {
		return 1 + PIdSTIDMSCMappedSuperclass.pcGetManagedFieldCount();
	}

	public void pcReplaceField(int index) {
		// For example, if the mapped superclass manages 4 fields, index 4 is entityDData, index 2
		// goes up the chain, and index 5 falls out of the switch and throws.
		int col = index - pcInheritedFieldCount;
		if (col < 0) {
			super.pcReplaceField(index);
			return;
		}
		switch (col) {
		case 0:
			this.entityDData = ((String) this.pcStateManager.replaceStringField(this, index));
			return;
		}
		// Reached for any slot other than 0, since case 0 returns.
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcReplaceField(fields[i]);
		}
	}

	public void pcProvideField(int index) {
		int col = index - pcInheritedFieldCount;
		if (col < 0) {
			super.pcProvideField(index);
			return;
		}
		switch (col) {
		case 0:
			// Hands the current value to the state manager.
			this.pcStateManager.providedStringField(this, index, this.entityDData);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcProvideField(fields[i]);
		}
	}

	/**
	 * A direct copy from another instance, with no state manager involved.
	 */
	protected void pcCopyField(PIdSTIDMSCEntityD from, int index) {
		int col = index - pcInheritedFieldCount;
		if (col < 0) {
			super.pcCopyField(from, index);
			return;
		}
		switch (col) {
		case 0:
			this.entityDData = from.entityDData;
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object fromObject, int[] fields) {
		PIdSTIDMSCEntityD other = (PIdSTIDMSCEntityD) fromObject;
		// Requires one shared, non-null state manager; two unmanaged instances get
		// IllegalStateException.
		if (other.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(other, fields[i]);
		}
	}

	public Class pcGetIDOwningClass() {
		return PIdSTIDMSCEntityD.class;
	}

	/**
	 * Unmanaged instances are read directly; managed ones call accessingField with the absolute
	 * index first.
	 */
	private static final String pcGetentityDData(PIdSTIDMSCEntityD that) {
		if (that.pcStateManager == null)
			return that.entityDData;
		int idx = pcInheritedFieldCount + 0;
		that.pcStateManager.accessingField(idx);
		return that.entityDData;
	}

	private static final void pcSetentityDData(PIdSTIDMSCEntityD that, String value) {
		if (that.pcStateManager == null) {
			that.entityDData = value;
			return;
		}
		// Managed writes go to the state manager with the old and new values instead of assigning
		// the field.
		that.pcStateManager.settingStringField(that, pcInheritedFieldCount + 0, that.entityDData, value, 0);
	}

}
