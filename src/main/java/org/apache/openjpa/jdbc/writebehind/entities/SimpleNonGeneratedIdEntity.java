/*
 * Defines a JPA entity whose int id is set by the application, and lets the OpenJPA runtime manage
 * it through the PersistenceCapable contract. Static initializers describe the one field this
 * class adds and register it with PCRegistry before any instance is handed out. The runtime builds
 * instances through pcNewInstance and moves field values by absolute index, with indices below
 * pcInheritedFieldCount passed to AbstractSimpleEntity. getId and setId route through pcGetid and
 * pcSetid so an attached StateManager sees every access, while a new object just uses its field.
 * Identity is an IntId of this class and the id.
 */
package org.apache.openjpa.jdbc.writebehind.entities;

import javax.persistence.Entity;
import javax.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Non generated ID entity. 
 */
@Entity
public class SimpleNonGeneratedIdEntity extends AbstractSimpleEntity implements SimpleEntity, PersistenceCapable { 
	/**
	 * No generation strategy, so the value is whatever setId stored before persisting.
	 */
	@Id private int id;

	public int getId() {return pcGetid(this);}

	public void setId(int id) {pcSetid(this,id);}

	/**
	 * First absolute index owned by this class; fixed once when the class initializes.
	 */
	private static int pcInheritedFieldCount = AbstractSimpleEntity.pcGetManagedFieldCount();

	private static byte[] pcFieldFlags;

	private static String[] pcFieldNames;

	private static Class[] pcFieldTypes;

	private static Class pcPCSuperclass;

	static Class abstractSimpleEntityClass;

	static Class simpleNonGeneratedIdEntityClass;

	protected transient boolean pcVersionInit;

	public int pcGetEnhancementContractVersion() {return 2;}

	/**
	 * Name lookup that turns ClassNotFoundException into the unchecked NoClassDefFoundError for
	 * use in static code.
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
		pcFieldNames = (new String[] {"id"});
		pcFieldTypes = (new Class[] {Integer.TYPE});
		// A single entry per array because id is the only field declared here.
		pcFieldFlags = (new byte[] {26});}

	// Registration needs the field metadata above to be set first.
	static {PCRegistry
			.register((simpleNonGeneratedIdEntityClass != null
							? simpleNonGeneratedIdEntityClass
							: (simpleNonGeneratedIdEntityClass = class$(
							"org.apache.openjpa.jdbc.writebehind.entities.SimpleNonGeneratedIdEntity"))),
					pcFieldNames,
					pcFieldTypes,
					pcFieldFlags,
					pcPCSuperclass,
					"SimpleNonGeneratedIdEntity",
					new SimpleNonGeneratedIdEntity());}

	/**
	 * Superclass fields are reset before id goes back to 0.
	 */
	protected void pcClearFields() {super.pcClearFields();id = 0;}

	/**
	 * Clears fields first when bool is true, attaches the manager, then loads the key from
	 * objectId, which has to be an IntId.
	 */
	public PersistenceCapable pcNewInstance(StateManager stateManager,
			Object objectId,
			boolean bool) {
		SimpleNonGeneratedIdEntity entity = new SimpleNonGeneratedIdEntity();
		if (bool)
			entity.pcClearFields();
		entity.pcStateManager = stateManager;
		entity.pcCopyKeyFieldsFromObjectId(objectId);
		return entity;
	}

	public PersistenceCapable pcNewInstance(StateManager stateManager, boolean bool) {
		SimpleNonGeneratedIdEntity entity = new SimpleNonGeneratedIdEntity();
		if (bool)
			entity.pcClearFields();
		entity.pcStateManager = stateManager;
		return entity;
	}

	/**
	 * Adds one for id to the superclass count; this is the value a subclass would use as its
	 * inherited offset.
	 */
	protected static int pcGetManagedFieldCount() {
		return 
				1 + AbstractSimpleEntity
				.pcGetManagedFieldCount();
	}

	/**
	 * Example with 2 inherited fields: index 0 or 1 goes to the superclass, 2 takes id from the
	 * StateManager, 3 or more throws IllegalArgumentException.
	 */
	public void pcReplaceField(int i) {
		int i_0_ = i - pcInheritedFieldCount;
		if (i_0_ < 0)
			super.pcReplaceField(i);
		else {
			switch (i_0_) {
				case 0:
					id = pcStateManager.replaceIntField(this,i);
					break;
				default:
					throw new IllegalArgumentException();
			}

		}
	}

	public void pcReplaceFields(int[] is) {
		for (int i = 0; i < is.length; i++)
			pcReplaceField(is[i]);
	}

	/**
	 * Mirror of pcReplaceField: for local index 0 the current id is handed to the StateManager.
	 */
	public void pcProvideField(int i) {
		int i_1_ = i - pcInheritedFieldCount;
		if (i_1_ < 0)
			super.pcProvideField(i);
		else {
			switch (i_1_) {
				case 0:
					pcStateManager.providedIntField(this,i,id);
					break;
				default:
					throw new IllegalArgumentException();
			}

		}
	}

	public void pcProvideFields(int[] is) {
		for (int i = 0; i < is.length; i++)
			pcProvideField(is[i]);
	}

	/**
	 * Plain field copy from another instance with no StateManager involved.
	 */
	protected void pcCopyField(SimpleNonGeneratedIdEntity entity, int i) {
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
	 * The two objects must share the same non-null StateManager; the checks run before the loop,
	 * so a failure copies nothing.
	 */
	public void pcCopyFields(Object object, int[] is) {
		SimpleNonGeneratedIdEntity entity = (SimpleNonGeneratedIdEntity) object;
		if (entity.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < is.length; i++)
			pcCopyField(entity,is[i]);
	}

	public void pcCopyKeyFieldsToObjectId(
			FieldSupplier fieldSupplier,
			Object object) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object object) {
		throw new InternalException();
	}

	/**
	 * Calls the superclass before storing id at its absolute index in the consumer.
	 */
	public void pcCopyKeyFieldsFromObjectId(
			FieldConsumer fieldConsumer,
			Object object) {
		super.pcCopyKeyFieldsFromObjectId(fieldConsumer,object);
		IntId id = (IntId) object;
		fieldConsumer.storeIntField(0 + pcInheritedFieldCount,
				id.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object object) {
		super.pcCopyKeyFieldsFromObjectId(object);
		id = ((IntId)object).getId();
	}
	
	/**
	 * Takes the id's string form; a non-String argument fails the cast.
	 */
	public Object pcNewObjectIdInstance(Object object) {
		return new IntId((simpleNonGeneratedIdEntityClass != null
				? simpleNonGeneratedIdEntityClass
				: (simpleNonGeneratedIdEntityClass = class$("org.apache.openjpa.jdbc.writebehind.entities.SimpleNonGeneratedIdEntity"))),(String)object);
	}

	/**
	 * Uses the raw field, so no accessingField notice is sent.
	 */
	public Object pcNewObjectIdInstance() {
		return new IntId((simpleNonGeneratedIdEntityClass != null
				? simpleNonGeneratedIdEntityClass
				: (simpleNonGeneratedIdEntityClass = class$("org.apache.openjpa.jdbc.writebehind.entities.SimpleNonGeneratedIdEntity"))),id);
	}

	/**
	 * A detached object returns the field as is; a managed one calls accessingField first, letting
	 * the manager load id before the read.
	 */
	private static final int pcGetid(SimpleNonGeneratedIdEntity entity) {
		if (entity.pcStateManager == null)
			return entity.id;
		int i = pcInheritedFieldCount + 0;
		entity.pcStateManager.accessingField(i);
		return entity.id;
	}

	/**
	 * Only without a StateManager is the field written here; otherwise settingIntField receives
	 * the old and new values and the write is left to the manager.
	 */
	private static final void pcSetid(SimpleNonGeneratedIdEntity entity, int value) {
		if (entity.pcStateManager == null)
			entity.id = value;
		else
			entity.pcStateManager.settingIntField(entity,
					pcInheritedFieldCount + 0,
					entity.id,value,0);
	}
}
