/*
 * Defines the root entity of a JOINED inheritance tree whose string discriminator column TYPE
 * tells subclasses apart, using the value "StrA" for this class. It extends
 * PrimitiveIDMappedSuperclass, adds one string field, and implements OpenJPA's PersistenceCapable
 * contract directly. Access to rootEntityData goes through static helpers that work on the raw
 * field when no StateManager is attached and otherwise notify the manager. Index-based methods
 * subtract the superclass's managed count, so local index 0 is rootEntityData and lower indices go
 * up the chain. Registration with PCRegistry happens once, at class load.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.stringdiscriminator;

import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.DiscriminatorType;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.idmsc.PrimitiveIDMappedSuperclass;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.RootEntity;

/**
 * The JOINED strategy and discriminator column are declared here at the root, and the leaf classes
 * only supply their own discriminator values.
 */
@Entity
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="TYPE", discriminatorType=DiscriminatorType.STRING)
@DiscriminatorValue("StrA")
public class PIdJTSDMSCRootEntity extends PrimitiveIDMappedSuperclass implements RootEntity, PersistenceCapable {
	
	private String rootEntityData;
	public String getRootEntityData() {
		return this.pcGetrootEntityData(this);
	}
	public void setRootEntityData(String rootEntityData) {
		this.pcSetrootEntityData(this, rootEntityData);
	}
	/**
	 * Offset of this class's field in the full numbering. If PrimitiveIDMappedSuperclass manages 1
	 * field, rootEntityData is index 1, and subclasses start after it.
	 */
	private static int pcInheritedFieldCount = PrimitiveIDMappedSuperclass
			.pcGetManagedFieldCount();
	/**
	 * These arrays line up position by position and with the switch cases below.
	 */
	private static String[] pcFieldNames = new String[] { "rootEntityData" };
	private static Class[] pcFieldTypes = new Class[] { String.class };
	private static byte[] pcFieldFlags = new byte[] { 26 };
	private static Class pcPCSuperclass = PrimitiveIDMappedSuperclass.class;
	static {
		// Static initializers run in order, so the counts and arrays above are ready when this
		// call reads them.
		PCRegistry.register(PIdJTSDMSCRootEntity.class, pcFieldNames,
				pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"PIdJTSDMSCRootEntity", new PIdJTSDMSCRootEntity());
	}
	
	@Override
	public int pcGetEnhancementContractVersion() 
	{
		return 255933283;
	}

	@Override
	protected void pcClearFields() 
	{
		// The superclass fields are reset first, then this class's own field.
		super.pcClearFields();
		this.rootEntityData = null;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
			boolean clear) {
		PIdJTSDMSCRootEntity result = new PIdJTSDMSCRootEntity();
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		// Key fields from oid are copied last, so clearing cannot erase the identity.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}


	@Override
	public PersistenceCapable pcNewInstance (StateManager sm, boolean clear)
	{
		PIdJTSDMSCRootEntity result = new PIdJTSDMSCRootEntity();
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount () 
	{
		// Adds one to the superclass count. Subclasses of this root build their offsets on this
		// sum, so adding a field here shifts their indices.
		return 1 + PrimitiveIDMappedSuperclass.pcGetManagedFieldCount();
	}
	
	@Override
	public void pcReplaceField (int index)
	{
		// With 1 inherited field, index 1 gives 0 (rootEntityData), index 0 gives -1 and is
		// delegated, and index 2 or higher throws.
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcReplaceField(index);
			return;
		}
		switch (i) {
		default:
			throw new IllegalArgumentException();
		case 0:
			// The stored value comes from the state manager.
			this.rootEntityData = (String) pcStateManager.replaceStringField(this, index);return;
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
			// Gives the current value to the state manager.
			pcStateManager.providedStringField(this, index, this.rootEntityData);return;
		}
	}

	@Override
	public void pcProvideFields (int[] indices)
	{
		for (int i = 0; i < indices.length; i++) {
			pcProvideField(indices[i]);
		}
	}
	
	protected void pcCopyField(PIdJTSDMSCRootEntity objectToCopyFrom, int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcCopyField(objectToCopyFrom, index);
			return;
		}
		switch (i) {
		default:
			throw new IllegalArgumentException();
		case 0:
			// Copies without notifying the manager.
			this.rootEntityData = objectToCopyFrom.rootEntityData;return;
		}
	}

	@Override
	public void pcCopyFields (Object objectToCopyFrom, int[] indices)
	{
		PIdJTSDMSCRootEntity temp =
			(PIdJTSDMSCRootEntity) objectToCopyFrom;
		
		// Copying requires one shared, non-null state manager. A mismatch throws
		// IllegalArgumentException, and two unmanaged instances throw IllegalStateException.
		if (temp.pcStateManager != pcStateManager) throw new IllegalArgumentException();
		if (pcStateManager == null) throw new IllegalStateException();
		
		for (int i = 0; i < indices.length; i++) {
			pcCopyField(temp, indices[i]);
		}
	}
	@Override
	public Class pcGetIDOwningClass ()
	{
		// Identity for this type is keyed to this class.
		return PIdJTSDMSCRootEntity.class;
	}

	private static final String pcGetrootEntityData (PIdJTSDMSCRootEntity obj)
	{
		// With no manager attached, the field is read directly.
		if (obj.pcStateManager == null) return obj.rootEntityData;
		int i = pcInheritedFieldCount + 0;
		// Reports the read first so the manager can load the value.
		obj.pcStateManager.accessingField(i);
		return obj.rootEntityData;
	}
	private static final void pcSetrootEntityData (PIdJTSDMSCRootEntity obj, String val)
	{
		if (obj.pcStateManager == null) {
			obj.rootEntityData = val;
			return;
		}
		int i = pcInheritedFieldCount + 0;
		// The manager gets the old and new values and handles the assignment; the field is not
		// written in this branch.
		obj.pcStateManager.settingStringField(obj, i, obj.rootEntityData, val, 0);
	}
}
