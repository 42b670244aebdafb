/*
 * Defines an entity under PIdJTSDMSCMappedSuperclass, stored with discriminator "StrF", holding
 * one string field behind OpenJPA's PersistenceCapable contract. Public accessors delegate to
 * static helpers. With no StateManager attached these touch the field directly; otherwise they
 * report the access or change to the manager. Field-index methods offset by the superclass's
 * managed count, so local index 0 is leafCData and lower indices belong to the parent chain. Class
 * loading registers the field metadata and an instance with PCRegistry.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.stringdiscriminator;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.LeafC;

@Entity
@DiscriminatorValue("StrF")
public class PIdJTSDMSCLeafC extends PIdJTSDMSCMappedSuperclass implements LeafC, PersistenceCapable {
	private String leafCData;
	
	@Override
	public String getLeafCData() {
		return this.pcGetleafCData(this);
	}
	
	@Override
	public void setLeafCData(String leafCData) {
		this.pcSetleafCData(this, leafCData);
	}
	
	/**
	 * Offset of leafCData in the full field numbering. If the superclass manages 2 fields,
	 * leafCData is index 2.
	 */
	private static int pcInheritedFieldCount = PIdJTSDMSCMappedSuperclass.pcGetManagedFieldCount();
	private static String[] pcFieldNames = new
	String[] { "leafCData" };
	private static Class[] pcFieldTypes = new Class[] { String.class };
	/**
	 * The entries line up one-to-one with pcFieldNames and pcFieldTypes.
	 */
	private static byte[] pcFieldFlags = new byte[] { 26 };
	private static Class pcPCSuperclass = PIdJTSDMSCMappedSuperclass.class;
	static {
		// Declared after the static fields, so their values exist when the registry reads them.
		PCRegistry.register(PIdJTSDMSCLeafC.class, pcFieldNames,
				pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"PIdJTSDMSCLeafC", new PIdJTSDMSCLeafC());
	}
	
	@Override
	public int pcGetEnhancementContractVersion() 
	{
		return 255933283;
	}

	@Override
	protected void pcClearFields() 
	{
		// The parent fields are reset before this class's own field.
		super.pcClearFields();
		this.leafCData = null;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
			boolean clear) {
		PIdJTSDMSCLeafC result = new PIdJTSDMSCLeafC();
		// The key fields from oid are copied after clearing, so identity survives a clearing
		// construction.
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}


	@Override
	public PersistenceCapable pcNewInstance (StateManager sm, boolean clear)
	{
		PIdJTSDMSCLeafC result = new PIdJTSDMSCLeafC();
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount () 
	{
		// Adds the one local field to the parent's count; this grows by one per field added.
		return 1 + PIdJTSDMSCMappedSuperclass.pcGetManagedFieldCount();
	}
	
	@Override
	public void pcReplaceField (int index)
	{
		// With 2 inherited fields, index 2 maps to case 0, index 0 goes up to the superclass, and
		// index 3 throws IllegalArgumentException.
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcReplaceField(index);
			return;
		}
		switch (i) {
		default:
			throw new IllegalArgumentException();
		case 0:
			// The state manager supplies the new value for this index.
			this.leafCData = (String) pcStateManager.replaceStringField(this, index);return;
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
			// The state manager receives the value through a callback rather than a return value.
			pcStateManager.providedStringField(this, index, this.leafCData);return;
		}
	}

	@Override
	public void pcProvideFields (int[] indices)
	{
		for (int i = 0; i < indices.length; i++) {
			pcProvideField(indices[i]);
		}
	}
	
	protected void pcCopyField(PIdJTSDMSCLeafC _other, int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcCopyField(_other, index);
			return;
		}
		switch (i) {
		default:
			throw new IllegalArgumentException();
		case 0:
			// Copies the reference directly and bypasses change tracking.
			this.leafCData = _other.leafCData;return;
		}
	}

	@Override
	public void pcCopyFields (Object _other, int[] indices)
	{
		PIdJTSDMSCLeafC temp =
			(PIdJTSDMSCLeafC) _other;
		
		// Refuses to copy between instances that have different state managers; the next line also
		// refuses when both are null.
		if (temp.pcStateManager != pcStateManager) throw new IllegalArgumentException();
		if (pcStateManager == null) throw new IllegalStateException();
		
		for (int i = 0; i < indices.length; i++) {
			pcCopyField(temp, indices[i]);
		}
	}
	@Override
	public Class pcGetIDOwningClass ()
	{
		// Object identity for this type is keyed to this concrete class.
		return PIdJTSDMSCLeafC.class;
	}

	private static final String pcGetleafCData (PIdJTSDMSCLeafC _self)
	{
		// Detached or new instances skip the manager entirely.
		if (_self.pcStateManager == null) return _self.leafCData;
		int i = pcInheritedFieldCount + 0;
		// Access is reported before the read so a lazily loaded value is in place.
		_self.pcStateManager.accessingField(i);
		return _self.leafCData;
	}
	private static final void pcSetleafCData (PIdJTSDMSCLeafC _self, String val)
	{
		if (_self.pcStateManager == null) {
			_self.leafCData = val;
			return;
		}
		int i = pcInheritedFieldCount + 0;
		// The old value is passed along so the manager can compare; the field itself is left for
		// the manager to set.
		_self.pcStateManager.settingStringField(_self, i, _self.leafCData, val, 0);
	}
}
