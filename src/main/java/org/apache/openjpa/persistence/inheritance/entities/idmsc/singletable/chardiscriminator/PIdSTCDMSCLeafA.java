/*
 * Defines an entity stored under discriminator value B that extends the root entity directly and
 * adds one persistent string, leafAData. A state manager reaches fields by absolute index, and
 * leafAData sits right after the root's managed fields. Each per-index method subtracts that
 * inherited count, handles offset 0 itself and passes negative offsets to the root. Reads and
 * writes pass through static helpers that use the field directly when unmanaged and otherwise
 * notify the state manager.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.chardiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafA;

@Entity
@DiscriminatorValue("B")
public class PIdSTCDMSCLeafA extends PIdSTCDMSCRootEntity implements LeafA, PersistenceCapable {
	@Override
	public String getLeafAData() {
		return pcGetleafAData(this);
	}

	@Override
	public void setLeafAData(String leafData) {
		pcSetleafAData(this, leafData);
	}

	private String leafAData;
	/**
	 * Taken from the root entity, so leafAData's index equals the root's field count even when
	 * other subclasses of the root declare fields at that same index.
	 */
	private static int pcInheritedFieldCount = PIdSTCDMSCRootEntity.pcGetManagedFieldCount();
	private static String[] pcFieldNames = new String[] { "leafAData" };
	private static Class[] pcFieldTypes = new Class[] { java.lang.String.class };
	private static byte[] pcFieldFlags = new byte[] { 26 };
	private static Class pcPCSuperclass = PIdSTCDMSCRootEntity.class;
	static {
		PCRegistry.register(PIdSTCDMSCLeafA.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"PIdSTCDMSCLeafA", new PIdSTCDMSCLeafA());
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets the inherited fields through super before its own field.
	 */
	protected void pcClearFields() {
		super.pcClearFields();
		this.leafAData = null;
	}

	public PersistenceCapable pcNewInstance(StateManager objPCS, Object oid, boolean changeState) {
		PIdSTCDMSCLeafA result = new PIdSTCDMSCLeafA();
		if (changeState) {
			result.pcClearFields();
		}
		result.pcStateManager = objPCS;
		// Runs after the manager is attached; key field handling belongs to the inherited
		// implementation.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager objPCS, boolean changeState) {
		PIdSTCDMSCLeafA result = new PIdSTCDMSCLeafA();
		if (changeState) {
			result.pcClearFields();
		}
		result.pcStateManager = objPCS;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		return 1 + PIdSTCDMSCRootEntity.pcGetManagedFieldCount();
	}

	public void pcReplaceField(int index) {
		int col = index - pcInheritedFieldCount;
		if (col < 0) {
			super.pcReplaceField(index);
			return;
		}
		switch (col) {
		case 0:
			this.leafAData = ((String) this.pcStateManager.replaceStringField(this, index));
			return;
		}
		// Any index beyond this class's single field is rejected rather than ignored.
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
			this.pcStateManager.providedStringField(this, index, this.leafAData);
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
	 * Takes the concrete type, so pcCopyFields casts before calling it; inherited indices go to
	 * the root's version.
	 */
	protected void pcCopyField(PIdSTCDMSCLeafA from, int index) {
		int col = index - pcInheritedFieldCount;
		if (col < 0) {
			super.pcCopyField(from, index);
			return;
		}
		switch (col) {
		case 0:
			this.leafAData = from.leafAData;
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object fromObject, int[] fields) {
		PIdSTCDMSCLeafA other = (PIdSTCDMSCLeafA) fromObject;
		if (other.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(other, fields[i]);
		}
	}

	public Class pcGetIDOwningClass() {
		// Reports this class itself, not the root entity.
		return PIdSTCDMSCLeafA.class;
	}

	private static final String pcGetleafAData(PIdSTCDMSCLeafA that) {
		if (that.pcStateManager == null)
			return that.leafAData;
		int idx = pcInheritedFieldCount + 0;
		that.pcStateManager.accessingField(idx);
		return that.leafAData;
	}

	private static final void pcSetleafAData(PIdSTCDMSCLeafA that, String value) {
		if (that.pcStateManager == null) {
			that.leafAData = value;
			return;
		}
		// When managed, the manager gets index inherited+0, the old value and the new value; the
		// assignment is not made here.
		that.pcStateManager.settingStringField(that, pcInheritedFieldCount + 0, that.leafAData, value, 0);
	}
}
