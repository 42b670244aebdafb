/*
 * Root of the int-discriminator joined hierarchy, adding one managed String, rootEntityData, on
 * top of the int key from PrimitiveIDMappedSuperclass. That superclass manages one field, so the
 * id is absolute index 0 and rootEntityData is index 1, for a total of 2. Index 0 is passed up
 * unchanged, index 1 is handled here, and higher indices throw. The getter and setter go through
 * the static pc helpers, so an attached state manager sees each access.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.jointable.intdiscriminator;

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
 * Root of the joined hierarchy with an integer discriminator over PrimitiveIDMappedSuperclass: value 1.
 */
@Entity
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="TYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("1")
public class PIdJTIDMSCRootEntity extends PrimitiveIDMappedSuperclass implements RootEntity, PersistenceCapable {
	
	/**
	 * Absolute index 1: pcInheritedFieldCount is 1 because the superclass reports one managed
	 * field.
	 */
	private String rootEntityData;
	public String getRootEntityData() {
		return this.pcGetrootEntityData(this);
	}
	public void setRootEntityData(String rootEntityData) {
		this.pcSetrootEntityData(this, rootEntityData);
	}
	/**
	 * Evaluates to 1 at class initialization, from
	 * PrimitiveIDMappedSuperclass.pcGetManagedFieldCount.
	 */
	private static int pcInheritedFieldCount = PrimitiveIDMappedSuperclass
			.pcGetManagedFieldCount();
	private static String[] pcFieldNames = new String[] { "rootEntityData" };
	private static Class[] pcFieldTypes = new Class[] { String.class };
	private static byte[] pcFieldFlags = new byte[] { 26 };
	private static Class pcPCSuperclass = PrimitiveIDMappedSuperclass.class;
	static {
		// Follows the static arrays, which are set first because static initializers run top to
		// bottom.
		PCRegistry.register(PIdJTIDMSCRootEntity.class, pcFieldNames,
				pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"PIdJTIDMSCRootEntity", new PIdJTIDMSCRootEntity());
	}
	
	@Override
	public int pcGetEnhancementContractVersion() 
	{
		return 255933283;
	}

	@Override
	protected void pcClearFields() 
	{
		// The superclass resets id to 0 first, then rootEntityData is nulled.
		super.pcClearFields();
		this.rootEntityData = null;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
			boolean clear) {
		PIdJTIDMSCRootEntity result = new PIdJTIDMSCRootEntity();
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		// Uses the inherited key copy, which writes the IntId's key into id after the manager is
		// attached.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	@Override
	public PersistenceCapable pcNewInstance (StateManager sm, boolean clear)
	{
		PIdJTIDMSCRootEntity result = new PIdJTIDMSCRootEntity();
		if (clear) result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount () 
	{
		// 1 + 1 = 2, so a direct subclass's first own field is index 2.
		return 1 + PrimitiveIDMappedSuperclass.pcGetManagedFieldCount();
	}
	
	@Override
	public void pcReplaceField (int index)
	{
		// Example: index 1 gives i = 0 and rootEntityData is replaced; index 0 gives i = -1 and
		// goes to the superclass's id handling; index 2 throws.
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcReplaceField(index);
			return;
		}
		// The default label written first does not change dispatch, so only i = 0 reaches the
		// assignment.
		switch (i) {
		default:
			throw new IllegalArgumentException();
		case 0:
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
		// Same split as pcReplaceField; slot 0 hands rootEntityData to providedStringField under
		// the original index.
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcProvideField(index);
			return;
		}
		switch (i) {
		default:
			throw new IllegalArgumentException();
		case 0:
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
	
	protected void pcCopyField(PIdJTIDMSCRootEntity objectToCopyFrom, int index) {
		// Index 0 goes to the superclass's pcCopyField, which copies the id; index 1 copies
		// rootEntityData with no manager notification.
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			super.pcCopyField(objectToCopyFrom, index);
			return;
		}
		switch (i) {
		default:
			throw new IllegalArgumentException();
		case 0:
			this.rootEntityData = objectToCopyFrom.rootEntityData;return;
		}
	}

	@Override
	public void pcCopyFields (Object objectToCopyFrom, int[] indices)
	{
		PIdJTIDMSCRootEntity temp =
			(PIdJTIDMSCRootEntity) objectToCopyFrom;
		
		// Equal managers are checked first, so two unmanaged instances reach and fail the non-null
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
		// Overrides the superclass, so ids built by the inherited pcNewObjectIdInstance methods
		// from this class carry PIdJTIDMSCRootEntity.class.
		return PIdJTIDMSCRootEntity.class;
	}

	private static final String pcGetrootEntityData (PIdJTIDMSCRootEntity obj)
	{
		// Unmanaged reads return the field directly; managed reads call accessingField(1) first.
		if (obj.pcStateManager == null) return obj.rootEntityData;
		int i = pcInheritedFieldCount + 0;
		obj.pcStateManager.accessingField(i);
		return obj.rootEntityData;
	}
	private static final void pcSetrootEntityData (PIdJTIDMSCRootEntity obj, String val)
	{
		if (obj.pcStateManager == null) {
			obj.rootEntityData = val;
			return;
		}
		int i = pcInheritedFieldCount + 0;
		// The field is not assigned here; settingStringField is given index 1 and the old and new
		// values.
		obj.pcStateManager.settingStringField(obj, i, obj.rootEntityData, val, 0);
	}
}
