/*
 * Adds one persistent string, mappedSuperclassData, above the root entity class it extends, and
 * exposes it through a state manager's index-based field protocol. The field takes the index right
 * after the root's managed fields, and pcGetManagedFieldCount adds one to that count so subclasses
 * place their own fields after it. The getter and setter pass through static helpers that touch
 * the field directly when no manager is attached and notify the manager otherwise. Every per-index
 * method forwards indices below its own to the superclass.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.stringdiscriminator;

import jakarta.persistence.MappedSuperclass;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.MSC;

@MappedSuperclass
public class PIdJTSDMSCMappedSuperclass extends PIdJTSDMSCRootEntity implements MSC, PersistenceCapable {

	@Override
	public String getMappedSuperclassData() {
		return pcGetmappedSuperclassData(this);
	}

	@Override
	public void setMappedSuperclassData(String msc) {
		pcSetmappedSuperclassData(this, msc);
	}

	private String mappedSuperclassData;

	private static int pcInheritedFieldCount = PIdJTSDMSCRootEntity.pcGetManagedFieldCount();
	private static String[] pcFieldNames = new String[] { "mappedSuperclassData" };
	private static Class[] pcFieldTypes = new Class[] { java.lang.String.class };
	private static byte[] pcFieldFlags = new byte[] { 26 };
	private static Class pcPCSuperclass = PIdJTSDMSCRootEntity.class;
	static {
		// Runs at class initialization, after the static fields above, so the arrays and inherited
		// count are already set when they are registered along with a prototype instance.
		PCRegistry.register(PIdJTSDMSCMappedSuperclass.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"PIdJTSDMSCMappedSuperclass", new PIdJTSDMSCMappedSuperclass());
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Clears inherited fields first through super, then its own; the pcNewInstance methods call
	 * this only when changeState is true.
	 */
	protected void pcClearFields() {
		super.pcClearFields();
		this.mappedSuperclassData = null;
	}

	public PersistenceCapable pcNewInstance(StateManager objPCS, Object oid, boolean changeState) {
		PIdJTSDMSCMappedSuperclass result = new PIdJTSDMSCMappedSuperclass();
		if (changeState) {
			result.pcClearFields();
		}
		result.pcStateManager = objPCS;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager objPCS, boolean changeState) {
		PIdJTSDMSCMappedSuperclass result = new PIdJTSDMSCMappedSuperclass();
		if (changeState) {
			result.pcClearFields();
		}
		result.pcStateManager = objPCS;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		// Static, so not overridden: each class names its parent explicitly. Example: if the root
		// reports 2, this returns 3, and a subclass's first field gets index 3.
		return 1 + PIdJTSDMSCRootEntity.pcGetManagedFieldCount();
	}

	public void pcReplaceField(int index) {
		int col = index - pcInheritedFieldCount;
		if (col < 0) {
			super.pcReplaceField(index);
			return;
		}
		switch (col) {
		case 0:
			this.mappedSuperclassData = ((String) this.pcStateManager.replaceStringField(this, index));
			return;
		}
		// Reached only when col is past the single own field, such as index inherited+1.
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
			this.pcStateManager.providedStringField(this, index, this.mappedSuperclassData);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcProvideField(fields[i]);
		}
	}

	protected void pcCopyField(PIdJTSDMSCMappedSuperclass from, int index) {
		int col = index - pcInheritedFieldCount;
		if (col < 0) {
			super.pcCopyField(from, index);
			return;
		}
		switch (col) {
		case 0:
			this.mappedSuperclassData = from.mappedSuperclassData;
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object fromObject, int[] fields) {
		PIdJTSDMSCMappedSuperclass other = (PIdJTSDMSCMappedSuperclass) fromObject;
		if (other.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		// Checked after the equality test, so two instances that both have null managers pass that
		// test and fail here.
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(other, fields[i]);
		}
	}

	public Class pcGetIDOwningClass() {
		return PIdJTSDMSCMappedSuperclass.class;
	}

	private static final String pcGetmappedSuperclassData(PIdJTSDMSCMappedSuperclass that) {
		// Unmanaged instances read the field directly, with no notification.
		if (that.pcStateManager == null)
			return that.mappedSuperclassData;
		int idx = pcInheritedFieldCount + 0;
		that.pcStateManager.accessingField(idx);
		return that.mappedSuperclassData;
	}

	private static final void pcSetmappedSuperclassData(PIdJTSDMSCMappedSuperclass that, String value) {
		if (that.pcStateManager == null) {
			that.mappedSuperclassData = value;
			return;
		}
		that.pcStateManager.settingStringField(that, pcInheritedFieldCount + 0, that.mappedSuperclassData, value, 0);
	}
}
