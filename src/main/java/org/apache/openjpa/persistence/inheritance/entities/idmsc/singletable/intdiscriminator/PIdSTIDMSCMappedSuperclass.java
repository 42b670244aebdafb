/*
 * Declares a mapped superclass between PIdSTIDMSCRootEntity and its entity subclasses, adding one
 * persistent string, mappedSuperclassData, and the PersistenceCapable methods for it. Reads and
 * writes through the public accessors pass via static helpers that bypass the state manager only
 * when none is attached. Field numbers are absolute across the hierarchy: this class's count,
 * inherited count plus one, becomes the offset that subclasses such as PIdSTIDMSCEntityD build on.
 * Dispatch methods serve local index 0 and forward lower numbers to the root entity. The static
 * block registers this class's metadata and a prototype with PCRegistry at class initialization.
 */
package org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator;

import jakarta.persistence.MappedSuperclass;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.inheritance.entities.testinterfaces.MSC;

/**
 * As a JPA mapped superclass its field is mapped into the tables of its entity subclasses; this
 * class is not an entity in its own right.
 */
@MappedSuperclass()
public class PIdSTIDMSCMappedSuperclass
	extends PIdSTIDMSCRootEntity
	implements MSC, PersistenceCapable
{
	/**
	 * Local index 0 here; it sits right after the root entity's fields in the absolute numbering.
	 */
	private String mappedSuperclassData;

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.testinterfaces.MSC#getMappedSuperclassData()
	 */
	public String getMappedSuperclassData() {
		// A managed instance reports the read to its state manager on this path before the value
		// is returned.
		return this.pcGetmappedSuperclassData(this);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.testinterfaces.MSC#setMappedSuperclassData(java.lang.String)
	 */
	public void setMappedSuperclassData(String mappedSuperclassData) {
		// When a state manager is attached, this call does not write the field itself.
		this.pcSetmappedSuperclassData(this, mappedSuperclassData);
	}

	// BEGIN - persistence capable implementation 
	private static int pcInheritedFieldCount =
		org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCRootEntity.pcGetManagedFieldCount();

	/**
	 * Parallel to pcFieldTypes and pcFieldFlags by local index; all three must grow together when
	 * a field is added.
	 */
	private static String[] pcFieldNames = new String[]{
		"mappedSuperclassData"
	};

	private static Class[] pcFieldTypes = new Class[]{
		java.lang.String.class
	};

	private static byte[] pcFieldFlags = new byte[]{
		26
	};

	/**
	 * Parent class reported to PCRegistry together with the field arrays.
	 */
	private static Class pcPCSuperclass =
		org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCRootEntity.class;

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetEnhancementContractVersion()
	 */
	@Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}
	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCRootEntity#pcClearFields()
	 */
	@Override
	protected void pcClearFields() {
		// Root fields are cleared before the local one, so the whole chain ends up reset.
		super.pcClearFields();
		this.mappedSuperclassData = null;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, java.lang.Object, boolean)
	 */
	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		// A new object is built; the receiver contributes no field values and acts only as a
		// factory.
		PIdSTIDMSCMappedSuperclass pc = new PIdSTIDMSCMappedSuperclass();
		if (clear) {
			pc.pcClearFields();
		}
		// Assigned after clearing and before the object id is applied, so the key copy runs on an
		// instance that already has its manager.
		pc.pcStateManager = sm;
		pc.pcCopyKeyFieldsFromObjectId(oid);
		return pc;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
	 */
	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		// Variant without an object id: no key fields are copied.
		PIdSTIDMSCMappedSuperclass pc = new PIdSTIDMSCMappedSuperclass();
		if (clear) {
			pc.pcClearFields();
		}
		pc.pcStateManager = sm;
		return pc;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCRootEntity#pcGetManagedFieldCount()
	 */
	protected static int pcGetManagedFieldCount() {
		// One local field plus the root's count: if the root reports 3, this returns 4, and that 4
		// is the offset seen by subclasses. Static, so it hides the root's version.
		return 1 + org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCRootEntity.pcGetManagedFieldCount();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCRootEntity#pcReplaceField(int)
	 */
	@Override
	public void pcReplaceField(int field) {
		// With an offset of 3, field 3 maps to index 0 here, field 1 maps to -2 and is forwarded
		// to the root, and field 4 maps to 1 and throws IllegalArgumentException.
		int fieldIndex = field - pcInheritedFieldCount;
		if (fieldIndex < 0) {
			super.pcReplaceField(field);
			return;
		}
		switch (fieldIndex) {
			case 0:
				// The absolute number goes to the state manager, whose returned value is stored in
				// the field.
				this.mappedSuperclassData = (String)this.pcStateManager.replaceStringField(this, field);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCRootEntity#pcReplaceFields(int[])
	 */
	@Override
	public void pcReplaceFields(int[] fields) {
		// Numbers are handled one by one through pcReplaceField, so inherited and local numbers
		// may be mixed; an empty array changes nothing.
		for (int counter = 0; counter < fields.length; counter++) {
			this.pcReplaceField(fields[counter]);
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCRootEntity#pcProvideField(int)
	 */
	@Override
	public void pcProvideField(int field) {
		int fieldIndex = field - pcInheritedFieldCount;
		if (fieldIndex < 0) {
			super.pcProvideField(field);
			return;
		}
		switch (fieldIndex) {
			case 0:
				// Only reports the value to the state manager; the field keeps its value.
				this.pcStateManager.providedStringField(this, field, this.mappedSuperclassData);
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCRootEntity#pcProvideFields(int[])
	 */
	@Override
	public void pcProvideFields(int[] fields) {
		for (int counter = 0; counter < fields.length; counter++) {
			this.pcProvideField(fields[counter]);
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCRootEntity#pcCopyField(org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCRootEntity, int)
	 */
	protected void pcCopyField(PIdSTIDMSCMappedSuperclass msc, int field) {
		// Copies straight from the source's field, bypassing any state manager; lower numbers are
		// passed to the root with the same source.
		int fieldIndex = field - pcInheritedFieldCount;
		if (fieldIndex < 0) {
			super.pcCopyField(msc, field);
			return;
		}
		switch (fieldIndex) {
			case 0:
				this.mappedSuperclassData = msc.mappedSuperclassData;
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.persistence.inheritance.entities.idmsc.singletable.intdiscriminator.PIdSTIDMSCRootEntity#pcCopyFields(java.lang.Object, int[])
	 */
	@Override
	public void pcCopyFields(Object pc, int[] fields) {
		// Any object that is not of this type fails the cast with ClassCastException.
		PIdSTIDMSCMappedSuperclass pd = (PIdSTIDMSCMappedSuperclass)pc;
		// The manager identity check comes first, so differing managers give
		// IllegalArgumentException and two unmanaged instances reach the next check and give
		// IllegalStateException.
		if (pd.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int counter = 0; counter < fields.length; counter++) {
			this.pcCopyField(pd, fields[counter]);
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetIDOwningClass()
	 */
	@Override
	public Class pcGetIDOwningClass() {
		// Returns this class itself, not a subclass, even when called on a subclass instance that
		// does not override it.
		return PIdSTIDMSCMappedSuperclass.class;
	}

	// Returns mappedSuperclassData, reporting the access to the state manager when managed.
	private final static String pcGetmappedSuperclassData(PIdSTIDMSCMappedSuperclass pd) {
		if (pd.pcStateManager == null) {
			return pd.mappedSuperclassData;
		}
		int field = pcInheritedFieldCount + 0;
		pd.pcStateManager.accessingField(field);
		return pd.mappedSuperclassData;
	}

	// Sets mappedSuperclassData directly when unmanaged, otherwise through the state manager.
	private final static void pcSetmappedSuperclassData(PIdSTIDMSCMappedSuperclass pd, String superclassData) {
		if (pd.pcStateManager == null) {
			pd.mappedSuperclassData = superclassData;
			return;
		}
		// Old and new values go to the state manager under the absolute field number; the field is
		// left untouched here.
		pd.pcStateManager.settingStringField(pd, pcInheritedFieldCount + 0, pd.mappedSuperclassData, superclassData, 0);
	}
	// END - persistence capable implementation 
	
	static {
		// Must remain after the static array initializers, since those run in source order and
		// would otherwise still be null when passed here.
		PCRegistry.register(
			PIdSTIDMSCMappedSuperclass.class,
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			"PIdSTIDMSCMappedSuperclass",
			new PIdSTIDMSCMappedSuperclass());
	}

}
