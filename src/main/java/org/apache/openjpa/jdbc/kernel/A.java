/*
 * Maps a JPA entity with an int key, a name, an age and a string-to-string map kept in a separate
 * table, and implements OpenJPA's PersistenceCapable contract by hand. Each public getter and
 * setter goes through a private static pc accessor. With no StateManager attached, the accessor
 * reads or writes the field directly; otherwise it reports the access or change to the
 * StateManager by field index. The StateManager pulls values with pcProvideField and pushes them
 * back with pcReplaceField, using the index order of pcFieldNames: age 0, id 1, map 2, name 3. The
 * static initializer registers this metadata in PCRegistry when the class loads.
 */
package org.apache.openjpa.jdbc.kernel;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.PersistentMap;
import org.apache.openjpa.persistence.jdbc.ContainerTable;
import org.apache.openjpa.persistence.jdbc.ElementColumn;
import org.apache.openjpa.persistence.jdbc.KeyColumn;
import org.apache.openjpa.persistence.jdbc.XJoinColumn;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "JPA_A")
public class A implements PersistenceCapable {

	@Id
	@Column(name = "ID", nullable = false)
	private int id;

	@Column(name = "NAME")
	private String name;

	@Column(name = "AGE")
	private int age;

	/**
	 * The map's keys and values are stored in table JPA_A_MAPS_C, joined back to this row through
	 * MAP_ID, with each entry split into MAP_KEY and MAP_VALUE columns.
	 */
	@PersistentMap(keyType = String.class, elementType = String.class)
	@ContainerTable(name = "JPA_A_MAPS_C",
			joinColumns = @XJoinColumn(name = "MAP_ID") )
	@KeyColumn(name = "MAP_KEY")
	@ElementColumn(name = "MAP_VALUE")
	private Map<String, String> map = new HashMap<> ();

	/**
	 * Like every public accessor here, this goes through the static pc helper so that an attached
	 * StateManager is told about the read before the value is returned.
	 */
	public int getId() {
		return pcGetid(this);
	}

	public void setId(final int id) {
		pcSetid(this, id);
	}

	public String getName() {
		return pcGetname(this);
	}

	public void setName(final String name) {
		pcSetname(this, name);
	}

	public int getAge() {
		return pcGetage(this);
	}

	public void setAge(final int age) {
		pcSetage(this, age);
	}

	public Map<String, String> getMap() {
		return pcGetmap(this);
	}

	public void setMap(final Map<String, String> maps) {
		pcSetmap(this, maps);
	}
	@Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets all four fields to Java defaults, including map to null rather than an empty map.
	 * Without clearing, a new instance keeps the empty HashMap from the field initializer.
	 */
	protected void pcClearFields() {
		this.age = 0;
		this.id = 0;
		this.map = null;
		this.name = null;
	}

	/**
	 * Creates a fresh instance bound to sm and fills id from oid, which must be an IntId or the
	 * cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
	 */
	@Override
	public PersistenceCapable pcNewInstance(final StateManager sm,
			final Object oid, final boolean clear) {
		final A result = new A();
		if (clear) {
			result.pcClearFields();
		}
		// Assigned directly rather than through pcReplaceStateManager, because a brand-new
		// instance has no previous manager to consult.
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	/**
	 * Same as the other overload but sets no key, so id stays 0 whether or not clear is true.
	 */
	@Override
	public PersistenceCapable pcNewInstance(final StateManager sm,
			final boolean clear) {
		final A result = new A();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	/**
	 * Zero because pcPCSuperclass is null, so absolute field indices equal local ones; each switch
	 * subtracts it before matching.
	 */
	private static int pcInheritedFieldCount = 0;

	/**
	 * These three arrays are parallel: position i holds the name, type and flags of field i, and
	 * that i is the index every switch and accessor in this class uses, so all of them must change
	 * together.
	 */
	private static String[] pcFieldNames = new String[] { "age", "id", "map",
			"name" };

	private static Class[] pcFieldTypes = new Class[] { Integer.TYPE,
			Integer.TYPE, Map.class, String.class };

	private static byte[] pcFieldFlags = new byte[] { 26, 26, 05, 26 };

	private static Class pcPCSuperclass = null;

	static {
		// Runs once at class load, handing OpenJPA the field metadata, the alias "A" and a
		// prototype instance built with the no-argument constructor.
		PCRegistry.register(A.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
				pcPCSuperclass, "A", new A());
	}

	/**
	 * Equals the number of entries in pcFieldNames.
	 */
	protected static int pcGetManagedFieldCount() {
		return 4;
	}

	/**
	 * Requires an attached StateManager. For example, index 2 minus an inherited count of 0 is
	 * field 2, so map gets the value from replaceObjectField, cast to Map. A negative result or an
	 * index of 4 or more throws IllegalArgumentException.
	 */
	@Override
	public void pcReplaceField(final int index) {
		final int field = index - pcInheritedFieldCount;
		if (field < 0) {
			throw new IllegalArgumentException();
		}
		switch (field) {
		case 0:
			this.age = this.pcStateManager.replaceIntField(this, index);
			return;
		case 1:
			this.id = this.pcStateManager.replaceIntField(this, index);
			return;
		case 2:
			this.map = (Map) this.pcStateManager.replaceObjectField(this, index);
			return;
		case 3:
			this.name = this.pcStateManager.replaceStringField(this, index);
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Replaces fields in the order given; an invalid index throws partway through, leaving the
	 * earlier fields already replaced.
	 */
	@Override
	public void pcReplaceFields(final int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			pcReplaceField(indices[i]);
		}
	}

	/**
	 * Mirror of pcReplaceField: hands the current value of one field to the StateManager through
	 * the typed provided method. It uses the same index mapping and throws the same exceptions.
	 */
	@Override
	public void pcProvideField(final int index) {
		final int field = index - pcInheritedFieldCount;
		if (field < 0) {
			throw new IllegalArgumentException();
		}
		switch (field) {
		case 0:
			this.pcStateManager.providedIntField(this, index, this.age);
			return;
		case 1:
			this.pcStateManager.providedIntField(this, index, this.id);
			return;
		case 2:
			this.pcStateManager.providedObjectField(this, index, this.map);
			return;
		case 3:
			this.pcStateManager.providedStringField(this, index, this.name);
			return;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public void pcProvideFields(final int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			pcProvideField(indices[i]);
		}
	}

	/**
	 * Copies by reference, so after copying index 2 both instances share one Map object.
	 */
	protected void pcCopyField(final A that, final int index) {
		final int field = index - pcInheritedFieldCount;
		if (field < 0) {
			throw new IllegalArgumentException();
		}
		switch (field) {
		case 0:
			this.age = that.age;
			return;
		case 1:
			this.id = that.id;
			return;
		case 2:
			this.map = that.map;
			return;
		case 3:
			this.name = that.name;
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Both instances must share the same non-null StateManager. Different managers give
	 * IllegalArgumentException; two null managers pass the first test and then fail the second
	 * with IllegalStateException.
	 */
	@Override
	public void pcCopyFields(final Object fromObject, final int[] indices) {
		final A that = (A) fromObject;
		if (that.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < indices.length; i++) {
			pcCopyField(that, indices[i]);
		}
	}

	/**
	 * With no StateManager the object is unmanaged, so this method and the state queries below
	 * answer null or false instead of delegating.
	 */
	@Override
	public Object pcGetGenericContext() {
		return (this.pcStateManager == null) ? null : this.pcStateManager
				.getGenericContext();
	}

	@Override
	public Object pcFetchObjectId() {
		return (this.pcStateManager == null) ? null : this.pcStateManager
				.fetchObjectId();
	}

	@Override
	public boolean pcIsDeleted() {
		return (this.pcStateManager == null) ? false : this.pcStateManager
				.isDeleted();
	}

	/**
	 * Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty.
	 */
	@Override
	public boolean pcIsDirty() {
		if (this.pcStateManager == null) {
			return false;
		}
		final StateManager sm = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	@Override
	public boolean pcIsNew() {
		return (this.pcStateManager == null) ? false : this.pcStateManager
				.isNew();
	}

	@Override
	public boolean pcIsPersistent() {
		return (this.pcStateManager == null) ? false : this.pcStateManager
				.isPersistent();
	}

	@Override
	public boolean pcIsTransactional() {
		return (this.pcStateManager == null) ? false : this.pcStateManager
				.isTransactional();
	}

	@Override
	public boolean pcSerializing() {
		return (this.pcStateManager == null) ? false : this.pcStateManager
				.serializing();
	}

	/**
	 * Ignored while unmanaged.
	 */
	@Override
	public void pcDirty(final String fieldName) {
		if (this.pcStateManager == null) {
			return;
		}
		this.pcStateManager.dirty(fieldName);
	}

	@Override
	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	@Override
	public Object pcGetVersion() {
		return (this.pcStateManager == null) ? null : this.pcStateManager
				.getVersion();
	}

	/**
	 * Transient, so Java serialization does not write it; most pc methods treat null here as the
	 * unmanaged case.
	 */
	protected transient StateManager pcStateManager;

	/**
	 * If a manager is already attached, the value returned by its replaceStateManager is kept;
	 * otherwise sm is stored as given.
	 */
	@Override
	public void pcReplaceStateManager(final StateManager sm) throws SecurityException {
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		} else {
			this.pcStateManager = sm;
		}
	}

	/**
	 * Both overloads that copy key fields into an existing id throw InternalException; ids for
	 * this class are built with pcNewObjectIdInstance instead.
	 */
	@Override
	public void pcCopyKeyFieldsToObjectId(final FieldSupplier supplier,
			final Object oid) {
		throw new InternalException();
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(final Object oid) {
		throw new InternalException();
	}

	/**
	 * Passes the IntId's value to the consumer under index 1, the position of id in pcFieldNames;
	 * an oid that is not an IntId fails the cast.
	 */
	@Override
	public void pcCopyKeyFieldsFromObjectId(final FieldConsumer consumer,
			final Object oid) {
		final IntId o = (IntId) oid;
		consumer.storeIntField(pcInheritedFieldCount + 1, o.getId());
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(final Object oid) {
		final IntId o = (IntId) oid;
		this.id = o.getId();
	}

	/**
	 * Builds an IntId for A from the string form of the key; the argument is cast to String.
	 */
	@Override
	public Object pcNewObjectIdInstance(final Object oid) {
		return new IntId(A.class, (String) oid);
	}

	/**
	 * Builds an IntId from the current id; for example, id 7 gives an IntId for A holding 7.
	 */
	@Override
	public Object pcNewObjectIdInstance() {
		return new IntId(A.class, this.id);
	}

	/**
	 * With a manager attached, accessingField(0) is called before age is read, so the returned
	 * value is whatever the field holds after that call.
	 */
	private static final int pcGetage(final A instance) {
		if (instance.pcStateManager == null) {
			return instance.age;
		}
		final int field = pcInheritedFieldCount + 0;
		instance.pcStateManager.accessingField(field);
		return instance.age;
	}

	/**
	 * When managed, the field is not assigned here; only settingIntField receives the index, the
	 * old age and val.
	 */
	private static final void pcSetage(final A instance, final int val) {
		if (instance.pcStateManager == null) {
			instance.age = val;
		} else {
			instance.pcStateManager.settingIntField(instance,
					pcInheritedFieldCount + 0, instance.age, val, 0);
		}
	}

	/**
	 * Same pattern as pcGetage, for id at index 1.
	 */
	private static final int pcGetid(final A instance) {
		if (instance.pcStateManager == null) {
			return instance.id;
		}
		final int field = pcInheritedFieldCount + 1;
		instance.pcStateManager.accessingField(field);
		return instance.id;
	}

	private static final void pcSetid(final A instance, final int val) {
		if (instance.pcStateManager == null) {
			instance.id = val;
		} else {
			instance.pcStateManager.settingIntField(instance,
					pcInheritedFieldCount + 1, instance.id, val, 0);
		}
	}

	/**
	 * Same pattern for map at index 2; the raw Map type matches the field's registered type,
	 * Map.class.
	 */
	private static final Map pcGetmap(final A instance) {
		if (instance.pcStateManager == null) {
			return instance.map;
		}
		final int field = pcInheritedFieldCount + 2;
		instance.pcStateManager.accessingField(field);
		return instance.map;
	}

	private static final void pcSetmap(final A instance, final Map val) {
		if (instance.pcStateManager == null) {
			instance.map = val;
		} else {
			instance.pcStateManager.settingObjectField(instance,
					pcInheritedFieldCount + 2, instance.map, val, 0);
		}
	}

	private static final String pcGetname(final A instance) {
		if (instance.pcStateManager == null) {
			return instance.name;
		}
		final int field = pcInheritedFieldCount + 3;
		instance.pcStateManager.accessingField(field);
		return instance.name;
	}

	/**
	 * Same pattern for name at index 3, routed through the String-specific setting call.
	 */
	private static final void pcSetname(final A instance, final String val) {
		if (instance.pcStateManager == null) {
			instance.name = val;
		} else {
			instance.pcStateManager.settingStringField(instance,
					pcInheritedFieldCount + 3, instance.name, val, 0);
		}
	}

	/**
	 * An attached manager answers outright. When unmanaged, a detached state that is neither null
	 * nor DESERIALIZED means TRUE. Otherwise, because pcisDetachedStateDefinitive returns false,
	 * the result is null rather than FALSE.
	 */
	@Override
	public Boolean pcIsDetached() {
		if (this.pcStateManager != null) {
			return (this.pcStateManager.isDetached()) ? Boolean.TRUE
					: Boolean.FALSE;
		}
		if (pcGetDetachedState() != null
				&& pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		}
		return (pcisDetachedStateDefinitive()) ? Boolean.FALSE : null;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	/**
	 * Transient; read and written only through the two methods below.
	 */
	private transient Object pcDetachedState;

	public Object pcGetDetachedState() {
		return this.pcDetachedState;
	}

	public void pcSetDetachedState(final Object state) {
		this.pcDetachedState = state;
	}
}
