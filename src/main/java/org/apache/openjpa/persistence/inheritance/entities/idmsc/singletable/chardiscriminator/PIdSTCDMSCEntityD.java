/*
 * Defines an entity stored under discriminator value G that extends a mapped superclass and adds
 * one persistent string, entityDData, handled through a state manager's per-field index protocol.
 * The field's absolute index is the mapped superclass's managed field count, captured at class
 * initialization. Every index-based method subtracts that count and hands negative results to the
 * superclass. The accessors go straight to the field while no manager is set, and otherwise tell
 * the manager about each read or write.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.chardiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.EntityD;

@Entity
@DiscriminatorValue("G")

public class PIdSTCDMSCEntityD extends PIdSTCDMSCMappedSuperclass implements EntityD, PersistenceCapable

{
	
	@Override
	public String getEntityDData() {
		return pcGetentityDData(this);
	}

	@Override
	public void setEntityDData(String entityDData) {
		pcSetentityDData(this, entityDData);
	}

	private String entityDData;
	
	/**
	 * Must be set before registration and before any per-index call; the fields of any subclass
	 * start at pcGetManagedFieldCount below, one past this field.
	 */
	private static int pcInheritedFieldCount = PIdSTCDMSCMappedSuperclass.pcGetManagedFieldCount();
	private static String[] pcFieldNames = new String[] { "entityDData" };
	private static Class[] pcFieldTypes = new Class[] { java.lang.String.class };
	private static byte[] pcFieldFlags = new byte[] { 26 };
	private static Class pcPCSuperclass = PIdSTCDMSCMappedSuperclass.class;
	static {
		PCRegistry.register(PIdSTCDMSCEntityD.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"PIdSTCDMSCEntityD", new PIdSTCDMSCEntityD());
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields() {
		super.pcClearFields();
		this.entityDData = null;
	}

	public PersistenceCapable pcNewInstance(StateManager objPCS, Object oid, boolean changeState) {
		// Called on the prototype registered above; each call returns a fresh instance rather than
		// reusing the prototype.
		PIdSTCDMSCEntityD result = new PIdSTCDMSCEntityD();
		if (changeState) {
			result.pcClearFields();
		}
		result.pcStateManager = objPCS;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager objPCS, boolean changeState) {
		PIdSTCDMSCEntityD result = new PIdSTCDMSCEntityD();
		if (changeState) {
			result.pcClearFields();
		}
		result.pcStateManager = objPCS;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		return 1 + PIdSTCDMSCMappedSuperclass.pcGetManagedFieldCount();
	}

	public void pcReplaceField(int index) {
		int col = index - pcInheritedFieldCount;
		if (col < 0) {
			super.pcReplaceField(index);
			return;
		}
		switch (col) {
		case 0:
			// The state manager supplies the new value and this method stores it; the cast expects
			// replaceStringField to return a String or null.
			this.entityDData = ((String) this.pcStateManager.replaceStringField(this, index));
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] fields) {
		// Handles each index separately, in array order. An empty array does nothing. A bad index
		// throws after the earlier ones were already replaced.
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
			// The reverse of replacing: the current value is pushed to the state manager under the
			// same absolute index.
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

	protected void pcCopyField(PIdSTCDMSCEntityD from, int index) {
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
		PIdSTCDMSCEntityD other = (PIdSTCDMSCEntityD) fromObject;
		if (other.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(other, fields[i]);
		}
	}

	public Class pcGetIDOwningClass() {
		return PIdSTCDMSCEntityD.class;
	}

	private static final String pcGetentityDData(PIdSTCDMSCEntityD that) {
		if (that.pcStateManager == null)
			return that.entityDData;
		// Example: with 3 inherited fields, idx is 3, the same index that pcProvideField and
		// pcReplaceField map to case 0.
		int idx = pcInheritedFieldCount + 0;
		that.pcStateManager.accessingField(idx);
		return that.entityDData;
	}

	private static final void pcSetentityDData(PIdSTCDMSCEntityD that, String value) {
		if (that.pcStateManager == null) {
			that.entityDData = value;
			return;
		}
		that.pcStateManager.settingStringField(that, pcInheritedFieldCount + 0, that.entityDData, value, 0);
	}

}
