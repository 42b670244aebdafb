/*
 * Makes a leaf entity with one persistent string, leafD2Data, usable under a state manager that
 * tracks each field by an absolute index. Reads and writes go through static helpers that use the
 * field directly when no manager is attached and otherwise report each access or change to the
 * manager. The per-index methods subtract the inherited field count, handle offset 0 themselves
 * and pass negative offsets up the superclass chain. Class initialization registers the field
 * metadata with a prototype instance, whose pcNewInstance methods build further instances bound to
 * a given manager.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.stringdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafD2;

@Entity
@DiscriminatorValue("StrI")
public class PIdJTSDMSCLeafD2 extends PIdJTSDMSCEntityD implements LeafD2, PersistenceCapable {

	@Override
	public String getLeafD2Data() {
		// Delegates to the static accessor, so a managed instance reports the read before the
		// value is returned.
		return pcGetleafD2Data(this);
	}

	@Override
	public void setLeafD2Data(String leafData) {
		// Routed through the static mutator; when a manager is attached, the manager is handed the
		// change and the field is not assigned here.
		pcSetleafD2Data(this, leafData);
	}

	private String leafD2Data;

	/**
	 * Gives leafD2Data's absolute index: the parent's managed field count, read once at class
	 * initialization, so leafD2Data follows every inherited field.
	 */
	private static int pcInheritedFieldCount = PIdJTSDMSCEntityD.pcGetManagedFieldCount();
	private static String[] pcFieldNames = new String[] { "leafD2Data" };
	private static Class[] pcFieldTypes = new Class[] { java.lang.String.class };
	private static byte[] pcFieldFlags = new byte[] { 26 };
	private static Class pcPCSuperclass = PIdJTSDMSCEntityD.class;
	static {
		PCRegistry.register(PIdJTSDMSCLeafD2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"PIdJTSDMSCLeafD2", new PIdJTSDMSCLeafD2());
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields() {
		super.pcClearFields();
		this.leafD2Data = null;
	}

	public PersistenceCapable pcNewInstance(StateManager objPCS, Object oid, boolean changeState) {
		PIdJTSDMSCLeafD2 result = new PIdJTSDMSCLeafD2();
		if (changeState) {
			result.pcClearFields();
		}
		result.pcStateManager = objPCS;
		// Only this overload takes key fields from the object id; the other leaves them as
		// construction or clearing left them.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager objPCS, boolean changeState) {
		PIdJTSDMSCLeafD2 result = new PIdJTSDMSCLeafD2();
		if (changeState) {
			result.pcClearFields();
		}
		result.pcStateManager = objPCS;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		return 1 + PIdJTSDMSCEntityD.pcGetManagedFieldCount();
	}

	public void pcReplaceField(int index) {
		// Example: with 4 inherited fields, index 4 gives col 0 and replaces leafD2Data, index 3
		// goes to the superclass, and index 5 reaches the throw below.
		int col = index - pcInheritedFieldCount;
		if (col < 0) {
			super.pcReplaceField(index);
			return;
		}
		switch (col) {
		case 0:
			this.leafD2Data = ((String) this.pcStateManager.replaceStringField(this, index));
			return;
		}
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
			this.pcStateManager.providedStringField(this, index, this.leafD2Data);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcProvideField(fields[i]);
		}
	}

	protected void pcCopyField(PIdJTSDMSCLeafD2 from, int index) {
		int col = index - pcInheritedFieldCount;
		if (col < 0) {
			super.pcCopyField(from, index);
			return;
		}
		switch (col) {
		case 0:
			this.leafD2Data = from.leafD2Data;
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object fromObject, int[] fields) {
		PIdJTSDMSCLeafD2 other = (PIdJTSDMSCLeafD2) fromObject;
		// Both instances must share one non-null state manager; an object of another type fails on
		// the cast before either check runs.
		if (other.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(other, fields[i]);
		}
	}

	public Class pcGetIDOwningClass() {
		return PIdJTSDMSCLeafD2.class;
	}

	private static final String pcGetleafD2Data(PIdJTSDMSCLeafD2 that) {
		if (that.pcStateManager == null)
			return that.leafD2Data;
		int idx = pcInheritedFieldCount + 0;
		that.pcStateManager.accessingField(idx);
		return that.leafD2Data;
	}

	private static final void pcSetleafD2Data(PIdJTSDMSCLeafD2 that, String value) {
		if (that.pcStateManager == null) {
			that.leafD2Data = value;
			return;
		}
		// The current value is passed as the old value, next to the new one, under index
		// inherited+0.
		that.pcStateManager.settingStringField(that, pcInheritedFieldCount + 0, that.leafD2Data, value, 0);
	}
	
}
