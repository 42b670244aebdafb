/*
 * Defines a persistent entity stored in table MPSP_A that adds one lazily fetched name column to
 * the fields it inherits from MappedSuper, and implements the PersistenceCapable contract for that
 * single field. Field indexes are absolute across the hierarchy: indexes below the superclass's
 * managed count go to the superclass methods, and the next index belongs to name. The name
 * accessors report reads to, and pass writes through, the state manager field inherited from the
 * superclass when one is attached.
 */
package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Table(name="MPSP_A")
public class EntityA extends MappedSuper implements PersistenceCapable {

	@Column(length=30)
	@Basic(fetch = FetchType.LAZY)
	String name;

	/**
	 * @return the name
	 */
	public String getName() {
		return pcGetname(this);
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		pcSetname(this, name);
	}


/* JDO */

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Offset of this class's first field. Example: if MappedSuper manages 2 fields, name has
	 * absolute index 2, and indexes 0 and 1 are handled by the superclass.
	 */
	private static int pcInheritedFieldCount = org.apache.openjpa.persistence.compat.MappedSuper
			.pcGetManagedFieldCount();

	private static String[] pcFieldNames = new String[] { "name" };

	private static Class[] pcFieldTypes = new Class[] { java.lang.String.class };

	private static byte[] pcFieldFlags = new byte[] { (byte) 21 };

	private static Class pcPCSuperclass = org.apache.openjpa.persistence.compat.MappedSuper.class;

	static {
		PCRegistry.register(EntityA.class, pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "EntityA", new EntityA());
	}

	protected transient boolean pcVersionInit;

	/**
	 * Superclass fields are cleared first, then name.
	 */
	protected void pcClearFields() {
		super.pcClearFields();
		name = null;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager,
			Object oid, boolean clear) {
		EntityA entity = new EntityA();
		if (clear)
			entity.pcClearFields();
		entity.pcStateManager = pcStateManager;
		entity.pcCopyKeyFieldsFromObjectId(oid);
		return entity;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager,
			boolean clear) {
		EntityA entity = new EntityA();
		if (clear)
			entity.pcClearFields();
		entity.pcStateManager = pcStateManager;
		return entity;
	}

	/**
	 * Total across the hierarchy: the superclass count plus one for name.
	 */
	protected static int pcGetManagedFieldCount() {
		return 1 + org.apache.openjpa.persistence.compat.MappedSuper
				.pcGetManagedFieldCount();
	}

	/**
	 * A negative relative index means the field belongs to MappedSuper, so the call is delegated
	 * rather than rejected; only relative index 0 is handled here.
	 */
	public void pcReplaceField(int fieldIndex) {
		int relativeIndex = fieldIndex - pcInheritedFieldCount;
		if (relativeIndex < 0) {
			super.pcReplaceField(fieldIndex);
			return;
		}
		switch (relativeIndex) {
		case 0:
			name = (java.lang.String) this.pcStateManager.replaceStringField(
					this, fieldIndex);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int[] fieldNumbers) {
		for (int i = 0; i < fieldNumbers.length; i++)
			pcReplaceField(fieldNumbers[i]);
	}

	public void pcProvideField(int fieldIndex) {
		int relativeIndex = fieldIndex - pcInheritedFieldCount;
		if (relativeIndex < 0) {
			super.pcProvideField(fieldIndex);
			return;
		}
		switch (relativeIndex) {
		case 0:
			this.pcStateManager.providedStringField(this, fieldIndex, name);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int[] fieldNumbers) {
		for (int i = 0; i < fieldNumbers.length; i++)
			pcProvideField(fieldNumbers[i]);
	}

	protected void pcCopyField(EntityA entity, int fieldIndex) {
		int relativeIndex = fieldIndex - pcInheritedFieldCount;
		if (relativeIndex < 0) {
			super.pcCopyField(entity, fieldIndex);
			return;
		}
		switch (relativeIndex) {
		case 0:
			name = entity.name;
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Requires the same non-null manager on both instances; pcCopyField then routes each index to
	 * this class or to the superclass.
	 */
	public void pcCopyFields(Object instance, int[] fieldNumbers) {
		EntityA entity = (EntityA) instance;
		if (entity.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fieldNumbers.length; i++)
			pcCopyField(entity, fieldNumbers[i]);
	}

	/**
	 * Reports EntityA itself, not MappedSuper, as the class that owns the identity.
	 */
	public Class pcGetIDOwningClass() {
		return EntityA.class;
	}

	// Property pcGetname
	final static String pcGetname(EntityA entity) {
		if (entity.pcStateManager == null)
			return entity.name;
		int index = pcInheritedFieldCount + 0;
		entity.pcStateManager.accessingField(index);
		return entity.name;
	}

	// Property pcSetname
	final static void pcSetname(EntityA entity, String name) {
		if (entity.pcStateManager == null) {
			entity.name = (java.lang.String) name;
			return;
		}
		entity.pcStateManager.settingStringField(entity,
				pcInheritedFieldCount + 0, entity.name, name, 0);
	}

}
