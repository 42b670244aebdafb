/*
 * Defines an entity under PIdJTSDMSCEntityB, stored with discriminator "StrE", that adds one
 * string field and implements OpenJPA's PersistenceCapable contract directly. The getter and
 * setter go through static interceptors. These read or write the field directly when no
 * StateManager is attached, and otherwise notify the manager. The replace, provide and copy
 * methods subtract the inherited field count, so this class handles only local index 0 and passes
 * lower indices to the superclass. The static block registers the field metadata with PCRegistry
 * when the class loads.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.stringdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafB2;

@Entity
@DiscriminatorValue("StrE")
public class PIdJTSDMSCLeafB2 extends PIdJTSDMSCEntityB implements LeafB2, PersistenceCapable {
	
	private String leafB2Data;
	public String getLeafB2Data() {
		return this.pcGetleafB2Data(this);
	}
	public void setLeafB2Data(String leafB2Data) {
		this.pcSetleafB2Data(this, leafB2Data);
	}
	/**
	 * Absolute index of this class's first field. If PIdJTSDMSCEntityB manages 3 fields,
	 * leafB2Data sits at index 3.
	 */
	private static int pcInheritedFieldCount = PIdJTSDMSCEntityB
			.pcGetManagedFieldCount();
	/**
	 * The names, types and flags arrays run in parallel, in the same order as the switch case
	 * numbers below. A new field needs an entry in each array and a matching case.
	 */
	private static String[] pcFieldNames = new String[] { "leafB2Data" };
	private static Class[] pcFieldTypes = new Class[] { String.class };
	private static byte[] pcFieldFlags = new byte[] { 26 };
	private static Class pcPCSuperclass = PIdJTSDMSCEntityB.class;
	static {
		// Static initializers run in textual order, so the arrays and inherited count above are
		// already set when registration reads them.
		PCRegistry.register(PIdJTSDMSCLeafB2.class, pcFieldNames,
				pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"PIdJTSDMSCLeafB2", new PIdJTSDMSCLeafB2());
	}
	
	@Override
	public int pcGetEnhancementContractVersion() 
	{
		return 255933283;
	}

	@Override
	protected void pcClearFields() 
	{
		// The superclass clears its fields first, so the whole hierarchy returns to defaults.
		super.pcClearFields();
		this.leafB2Data = null;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
			boolean clear) {
		PIdJTSDMSCLeafB2 result = new PIdJTSDMSCLeafB2();
		// Clearing happens before the state manager and key fields are set, so the identity copied
		// from oid is not wiped.
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}


	@Override
	public PersistenceCapable pcNewInstance (StateManager sm, boolean clear)
	{
		PIdJTSDMSCLeafB2 result = new PIdJTSDMSCLeafB2();
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount () 
	{
		// Subclasses read this total as their own inherited offset.
		return 1 + PIdJTSDMSCEntityB.pcGetManagedFieldCount();
	}
	
	@Override
	public void pcReplaceField (int index)
	{
		// With 3 inherited fields, index 3 gives 0 (leafB2Data), index 1 gives -2 and goes to the
		// superclass, and index 4 reaches default and throws.
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcReplaceField(index);
			return;
		}
		switch (i) {
		default:
			throw new IllegalArgumentException();
		case 0:
			// The value assigned comes from the state manager rather than from the caller.
			this.leafB2Data = (String) pcStateManager.replaceStringField(this, index);return;
		}
	}

	@Override
	public void pcReplaceFields (int[] indices) {
		for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
	}

	@Override
	public void pcProvideField (int index)
	{
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcProvideField(index);
			return;
		}
		switch (i) {
		default:
			throw new IllegalArgumentException();
		case 0:
			// Hands the current value to the state manager instead of returning it.
			pcStateManager.providedStringField(this, index, this.leafB2Data);return;
		}
	}

	@Override
	public void pcProvideFields (int[] indices)
	{
		for (int i = 0; i < indices.length; i++) {
			pcProvideField(indices[i]);
		}
	}
	
	protected void pcCopyField(PIdJTSDMSCLeafB2 objectToCopyFrom, int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcCopyField(objectToCopyFrom, index);
			return;
		}
		switch (i) {
		default:
			throw new IllegalArgumentException();
		case 0:
			// Plain field copy with no state-manager notification.
			this.leafB2Data = objectToCopyFrom.leafB2Data;return;
		}
	}

	@Override
	public void pcCopyFields (Object objectToCopyFrom, int[] indices)
	{
		// Any other type fails here with ClassCastException before the manager checks run.
		PIdJTSDMSCLeafB2 temp =
			(PIdJTSDMSCLeafB2) objectToCopyFrom;
		
		// The two instances must share one state manager, and a null manager is rejected next, so
		// unmanaged pairs cannot copy.
		if (temp.pcStateManager != pcStateManager) throw new IllegalArgumentException();
		if (pcStateManager == null) throw new IllegalStateException();
		
		for (int i = 0; i < indices.length; i++) {
			pcCopyField(temp, indices[i]);
		}
	}
	@Override
	public Class pcGetIDOwningClass ()
	{
		return PIdJTSDMSCLeafB2.class;
	}

	private static final String pcGetleafB2Data (PIdJTSDMSCLeafB2 obj)
	{
		// Without a manager there is nothing to load or track, so the raw field is returned.
		if (obj.pcStateManager == null) return obj.leafB2Data;
		int i = pcInheritedFieldCount + 0;
		// Notifies the manager before the read so it can load the field first.
		obj.pcStateManager.accessingField(i);
		return obj.leafB2Data;
	}
	private static final void pcSetleafB2Data (PIdJTSDMSCLeafB2 obj, String val)
	{
		if (obj.pcStateManager == null) {
			obj.leafB2Data = val;
			return;
		}
		int i = pcInheritedFieldCount + 0;
		// The manager receives both the old and the new value; this method does not assign the
		// field itself.
		obj.pcStateManager.settingStringField(obj, i, obj.leafB2Data, val, 0);
	}
}
