/*
 * Defines a JPA entity whose int id comes from a database identity column, and lets the OpenJPA
 * runtime manage its state through the PersistenceCapable contract. Static initializers describe
 * the single field this class adds and register the class with PCRegistry. The runtime then
 * creates instances through pcNewInstance and reads or writes fields by absolute index through
 * pcProvideField and pcReplaceField, passing lower indices up to AbstractSimpleEntity. getId and
 * setId go through pcGetid and pcSetid, so an attached StateManager hears of each read and write,
 * while an object without one uses the plain field. Object ids are IntId values built from this
 * class and the id.
 */
package org.apache.openjpa.jdbc.writebehind.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Database generated id entity. 
 */
@Entity
public class SimpleDatabaseGeneratedIdEntity extends AbstractSimpleEntity implements SimpleEntity, PersistenceCapable { 
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY) private int id;

	public int getId() {return pcGetid(this);}

	public void setId(int id) {pcSetid(this,id);}

	/**
	 * Where this class's own fields start in the absolute field numbering; the superclass owns
	 * every index below it.
	 */
	private static int pcInheritedFieldCount = AbstractSimpleEntity.pcGetManagedFieldCount();

	private static byte[] pcFieldFlags;

	/**
	 * pcFieldNames, pcFieldTypes and pcFieldFlags run in parallel, one entry per field this class
	 * adds, in the order used by the switch statements below.
	 */
	private static String[] pcFieldNames;

	private static Class[] pcFieldTypes;

	private static Class pcPCSuperclass;

	/**
	 * Class references cached on first use by the class$ lookups, so each name is resolved once.
	 */
	static Class abstractSimpleEntityClass;

	static Class simpleDatabaseGeneratedIdEntityClass;

	protected transient boolean pcVersionInit;

	public int pcGetEnhancementContractVersion() {return 2;}

	/**
	 * Loads a class by name and rethrows ClassNotFoundException as the unchecked
	 * NoClassDefFoundError, so it can be used inside static initializers and expressions.
	 */
	static Class class$(String string) {
		try {
			return Class.forName(string);
		} catch (ClassNotFoundException classNotFoundException) {
			throw new NoClassDefFoundError(classNotFoundException.getMessage());
		}
	}

	static {pcPCSuperclass = (abstractSimpleEntityClass != null
			? abstractSimpleEntityClass
			: (abstractSimpleEntityClass = class$("org.apache.openjpa.jdbc.writebehind.entities.AbstractSimpleEntity")));
		// Entry 0 describes id and matches case 0 in the field switches.
		pcFieldNames = (new String[] {"id"});
		pcFieldTypes = (new Class[] {Integer.TYPE});
		pcFieldFlags = (new byte[] {26});}

	// Registration needs the field metadata above to be set first.
	static {PCRegistry
			.register((simpleDatabaseGeneratedIdEntityClass != null
							? simpleDatabaseGeneratedIdEntityClass
							: (simpleDatabaseGeneratedIdEntityClass = class$(
							"org.apache.openjpa.jdbc.writebehind.entities.SimpleDatabaseGeneratedIdEntity"))),
					pcFieldNames,
					pcFieldTypes,
					pcFieldFlags,
					pcPCSuperclass,
					"SimpleDatabaseGeneratedIdEntity",
					new SimpleDatabaseGeneratedIdEntity());}

	protected void pcClearFields() {super.pcClearFields();id = 0;}

	/**
	 * When bool is true the fields are reset first; objectId must be an IntId, or the cast in
	 * pcCopyKeyFieldsFromObjectId fails.
	 */
	public PersistenceCapable pcNewInstance(StateManager stateManager,
			Object objectId,
			boolean bool) {
		SimpleDatabaseGeneratedIdEntity entity = new SimpleDatabaseGeneratedIdEntity();
		if (bool)
			entity.pcClearFields();
		entity.pcStateManager = stateManager;
		entity.pcCopyKeyFieldsFromObjectId(objectId);
		return entity;
	}

	public PersistenceCapable pcNewInstance(StateManager stateManager,
			boolean bool) {
		SimpleDatabaseGeneratedIdEntity entity = new SimpleDatabaseGeneratedIdEntity();
		if (bool)
			entity.pcClearFields();
		entity.pcStateManager = stateManager;
		return entity;
	}

	/**
	 * Total managed fields of this class and its ancestors: one more than the superclass, so 4 if
	 * AbstractSimpleEntity manages 3.
	 */
	protected static int pcGetManagedFieldCount() {
		return 
				1 + AbstractSimpleEntity
				.pcGetManagedFieldCount();
	}

	/**
	 * Turns an absolute index into a local one: negative means a superclass field, 0 is id, and
	 * any higher value throws. Example: with 3 inherited fields, index 3 takes a new id from the
	 * StateManager, index 1 goes to the superclass and index 4 throws IllegalArgumentException.
	 */
	public void pcReplaceField(int i) {
		int i_0_ = i - pcInheritedFieldCount;
		if (i_0_ < 0)
			super.pcReplaceField(i);
		else {
			switch (i_0_) {
				case 0:
					// Needs a StateManager to be attached, since the new value is pulled from it.
					id = pcStateManager.replaceIntField(this,i);
					break;
				default:
					throw new IllegalArgumentException();
			}

		}
	}

	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcReplaceField(fields[i]);
	}

	/**
	 * Same index split as pcReplaceField, but pushes the current id value to the StateManager.
	 */
	public void pcProvideField(int i) {
		int i_1_ = i - pcInheritedFieldCount;
		if (i_1_ < 0)
			super.pcProvideField(i);
		else {
			switch (i_1_) {
				case 0:
					pcStateManager.providedIntField(this,
							i,
							id);
					break;
				default:
					throw new IllegalArgumentException();
			}

		}
	}

	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcProvideField(fields[i]);
	}

	/**
	 * Copies straight from the other instance's field, bypassing both StateManagers.
	 */
	protected void pcCopyField(SimpleDatabaseGeneratedIdEntity entity, int i) {
		int i_2_ = i - pcInheritedFieldCount;
		if (i_2_ < 0)
			super.pcCopyField(entity,i);
		else {
			switch (i_2_) {
				case 0:
					id = entity.id;
					break;
				default:
					throw new IllegalArgumentException();
			}

		}
	}

	/**
	 * Both objects must share one non-null StateManager: a mismatch throws
	 * IllegalArgumentException and a shared null throws IllegalStateException, both before any
	 * field is copied.
	 */
	public void pcCopyFields(Object object, int[] fields) {
		SimpleDatabaseGeneratedIdEntity entity = (SimpleDatabaseGeneratedIdEntity) object;
		if (entity.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++)
			pcCopyField(entity,fields[i]);
	}

	public void pcCopyKeyFieldsToObjectId(
			FieldSupplier fieldSupplier,
			Object object) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object object) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsFromObjectId(
			FieldConsumer fieldConsumer,
			Object object) {
		// The superclass stores its key fields first, then id goes in at its absolute index.
		super.pcCopyKeyFieldsFromObjectId(fieldConsumer, object);
		IntId id = (IntId) object;
		fieldConsumer.storeIntField(0 + pcInheritedFieldCount,
				id.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object object) {
		super.pcCopyKeyFieldsFromObjectId(object);
		id = ((IntId)object).getId();
	}

	/**
	 * Builds the id from its string form, so the argument must be a String.
	 */
	public Object pcNewObjectIdInstance(Object object) {
		return new IntId((simpleDatabaseGeneratedIdEntityClass != null
				? simpleDatabaseGeneratedIdEntityClass
				: (simpleDatabaseGeneratedIdEntityClass = class$("org.apache.openjpa.jdbc.writebehind.entities.SimpleDatabaseGeneratedIdEntity"))),(String)object);
	}

	/**
	 * Reads the field directly, so the StateManager is not told of this access.
	 */
	public Object pcNewObjectIdInstance() {
		return new IntId((simpleDatabaseGeneratedIdEntityClass != null
				? simpleDatabaseGeneratedIdEntityClass
				: (simpleDatabaseGeneratedIdEntityClass = class$("org.apache.openjpa.jdbc.writebehind.entities.SimpleDatabaseGeneratedIdEntity"))),id);
	}

	/**
	 * With no StateManager the field is returned at once; otherwise accessingField runs first so
	 * the manager can load the value before it is read.
	 */
	private static final int pcGetid(SimpleDatabaseGeneratedIdEntity entity) {
		if (entity.pcStateManager == null)
			return entity.id;
		int i = pcInheritedFieldCount + 0;
		entity.pcStateManager.accessingField(i);
		return entity.id;
	}

	/**
	 * Only the detached case writes the field here; with a StateManager the old and new values go
	 * to settingIntField and the write is left to it.
	 */
	private static final void pcSetid(SimpleDatabaseGeneratedIdEntity entity, int value) {
		if (entity.pcStateManager == null)
			entity.id = value;
		else
			entity.pcStateManager.settingIntField(entity,
					pcInheritedFieldCount + 0,
					entity.id,value, 0);
	}
}
