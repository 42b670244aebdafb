/*
 * Defines an entity extending PIdJTSDMSCEntityD, stored with discriminator "StrH", that carries
 * one string field and implements OpenJPA's PersistenceCapable contract. leafD1Data is read and
 * written through static helpers. These bypass the StateManager when none is attached and
 * otherwise route access through it. Methods keyed by field index shift the index by the parent's
 * managed field count, so this class owns index offset 0 and delegates the rest upward. The static
 * block registers the metadata with PCRegistry at class load.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.stringdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafD1;

@Entity
@DiscriminatorValue("StrH")
public class PIdJTSDMSCLeafD1 extends PIdJTSDMSCEntityD implements LeafD1, PersistenceCapable {
	private String leafD1Data;
	
	@Override
	public String getLeafD1Data() {
		return this.pcGetleafD1Data(this);
	}
	
	@Override
	public void setLeafD1Data(String leafD1Data) {
		this.pcSetleafD1Data(this, leafD1Data);
	}
	
	/**
	 * Absolute start of this class's field indices. If PIdJTSDMSCEntityD manages 4 fields,
	 * leafD1Data is index 4.
	 */
	private static int pcInheritedFieldCount = PIdJTSDMSCEntityD.pcGetManagedFieldCount();
	private static String[] pcFieldNames = new
	String[] { "leafD1Data" };
	/**
	 * Must stay in the same order as pcFieldNames, since entries are matched by position.
	 */
	private static Class[] pcFieldTypes = new Class[] { String.class };
	private static byte[] pcFieldFlags = new byte[] { 26 };
	private static Class pcPCSuperclass = PIdJTSDMSCEntityD.class;
	static {
		// The field values above are computed before this call because static initialization
		// follows source order.
		PCRegistry.register(PIdJTSDMSCLeafD1.class, pcFieldNames,
				pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"PIdJTSDMSCLeafD1", new PIdJTSDMSCLeafD1());
	}
	
	@Override
	public int pcGetEnhancementContractVersion() 
	{
		return 255933283;
	}

	@Override
	protected void pcClearFields() 
	{
		// The inherited fields are cleared before leafD1Data is nulled.
		super.pcClearFields();
		this.leafD1Data = null;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
			boolean clear) {
		PIdJTSDMSCLeafD1 result = new PIdJTSDMSCLeafD1();
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		// Identity fields are filled from oid after any clearing.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}


	@Override
	public PersistenceCapable pcNewInstance (StateManager sm, boolean clear)
	{
		PIdJTSDMSCLeafD1 result = new PIdJTSDMSCLeafD1();
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount () 
	{
		// The result becomes the inherited offset for any subclass.
		return 1 + PIdJTSDMSCEntityD.pcGetManagedFieldCount();
	}
	
	@Override
	public void pcReplaceField (int index)
	{
		// With 4 inherited fields, index 4 yields 0 and is handled here, index 2 yields -2 and is
		// delegated, and index 5 throws.
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcReplaceField(index);
			return;
		}
		switch (i) {
		default:
			throw new IllegalArgumentException();
		case 0:
			// The replacement value is obtained from the state manager for the absolute index.
			this.leafD1Data = (String) pcStateManager.replaceStringField(this, index);return;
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
			// Pushes the field value into the state manager under its absolute index.
			pcStateManager.providedStringField(this, index, this.leafD1Data);return;
		}
	}

	@Override
	public void pcProvideFields (int[] indices)
	{
		for (int i = 0; i < indices.length; i++) {
			pcProvideField(indices[i]);
		}
	}
	
	protected void pcCopyField(PIdJTSDMSCLeafD1 _other, int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcCopyField(_other, index);
			return;
		}
		switch (i) {
		default:
			throw new IllegalArgumentException();
		case 0:
			// Direct assignment; the manager is not told of this change.
			this.leafD1Data = _other.leafD1Data;return;
		}
	}

	@Override
	public void pcCopyFields (Object _other, int[] indices)
	{
		PIdJTSDMSCLeafD1 temp =
			(PIdJTSDMSCLeafD1) _other;
		
		// Both objects need the same state manager, and a null shared manager fails the following
		// check.
		if (temp.pcStateManager != pcStateManager) throw new IllegalArgumentException();
		if (pcStateManager == null) throw new IllegalStateException();
		
		for (int i = 0; i < indices.length; i++) {
			pcCopyField(temp, indices[i]);
		}
	}
	@Override
	public Class pcGetIDOwningClass ()
	{
		// Identity is tied to this concrete class.
		return PIdJTSDMSCLeafD1.class;
	}

	private static final String pcGetleafD1Data (PIdJTSDMSCLeafD1 _self)
	{
		// Unmanaged instances return the stored value with no loading.
		if (_self.pcStateManager == null) return _self.leafD1Data;
		int i = pcInheritedFieldCount + 0;
		// Tells the manager which field is read so it can fetch it if it is unloaded.
		_self.pcStateManager.accessingField(i);
		return _self.leafD1Data;
	}
	private static final void pcSetleafD1Data (PIdJTSDMSCLeafD1 _self, String val)
	{
		if (_self.pcStateManager == null) {
			_self.leafD1Data = val;
			return;
		}
		int i = pcInheritedFieldCount + 0;
		// This method does not write the field; it passes the old and new values to the manager.
		_self.pcStateManager.settingStringField(_self, i, _self.leafD1Data, val, 0);
	}
}
