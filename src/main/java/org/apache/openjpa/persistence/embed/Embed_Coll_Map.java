/*
 * Embeddable value holding three strings and an Integer-to-Integer map that implements
 * PersistenceCapable by hand, so each read and write of its four managed fields can pass through
 * an attached StateManager. Public getters and setters delegate to static pcGet/pcSet helpers,
 * which touch the field directly when no manager is attached and otherwise notify the manager
 * first. The manager drives the reverse path by field index through pcReplaceField and
 * pcProvideField, where index 0 is the map and 1 to 3 are name1 to name3. The static metadata
 * arrays and the PCRegistry registration describe the same four fields in that same order.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class Embed_Coll_Map implements PersistenceCapable {

	protected String name1;
	protected String name2;
	protected String name3;

	/**
	 * Starts as an empty HashMap on construction, so a new unmanaged instance can take addMap
	 * entries at once; pcClearFields sets it back to null.
	 */
	@ElementCollection
	public Map<Integer, Integer> mapKeyInteger = new HashMap<Integer, Integer>();

	@SuppressWarnings("unchecked")
	public String getName1() {
		return pcGetname1(this);
	}

	public void setName1(String name1) {
		pcSetname1(this, name1);
	}

	@SuppressWarnings("unchecked")
	public String getName2() {
		return pcGetname2(this);
	}

	public void setName2(String name2) {
		pcSetname2(this, name2);
	}

	@SuppressWarnings("unchecked")
	public String getName3() {
		return pcGetname3(this);
	}

	public void setName3(String name3) {
		pcSetname3(this, name3);
	}

	@SuppressWarnings("unchecked")
	public Map<Integer, Integer> getMap() {
		return (Map<Integer, Integer>) pcGetmapKeyInteger(this);
	}

	/**
	 * Fetches the map through the tracked getter and puts into it directly; putting a key that is
	 * already present overwrites its value.
	 */
	public void addMap(Integer key, Integer addr) {
		pcGetmapKeyInteger(this).put(key, addr);
	}

	@Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Sets all four managed fields to null, including the map created at construction;
	 * pcNewInstance calls this only when clear is true.
	 */
	protected void pcClearFields() {
		mapKeyInteger = null;
		name1 = null;
		name2 = null;
		name3 = null;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		Embed_Coll_Map result = new Embed_Coll_Map();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		Embed_Coll_Map result = new Embed_Coll_Map();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	/**
	 * Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags and the number of
	 * non-default cases in the index switches.
	 */
	protected static int pcGetManagedFieldCount() {
		return 4;
	}

	@Override
	public void pcReplaceField(int fieldIndex) {
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			mapKeyInteger = (Map) pcStateManager.replaceObjectField(this, fieldIndex);
			return;
		case 1:
			name1 = (String) pcStateManager.replaceStringField(this, fieldIndex);
			return;
		case 2:
			name2 = (String) pcStateManager.replaceStringField(this, fieldIndex);
			return;
		case 3:
			name3 = (String) pcStateManager.replaceStringField(this, fieldIndex);
			return;
		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcReplaceField(fields[i]);
	}

	@Override
	public void pcProvideField(int fieldIndex) {
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			pcStateManager.providedObjectField(this, fieldIndex, mapKeyInteger);
			return;
		case 1:
			pcStateManager.providedStringField(this, fieldIndex, name1);
			return;
		case 2:
			pcStateManager.providedStringField(this, fieldIndex, name2);
			return;
		case 3:
			pcStateManager.providedStringField(this, fieldIndex, name3);
			return;
		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcProvideField(fields[i]);
	}

	/**
	 * Copies one field by reference from another instance, so after copying index 0 both instances
	 * hold the same Map object.
	 */
	protected void pcCopyField(Embed_Coll_Map fromObject, int fieldIndex) {
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			mapKeyInteger = fromObject.mapKeyInteger;
			return;
		case 1:
			name1 = fromObject.name1;
			return;
		case 2:
			name2 = fromObject.name2;
			return;
		case 3:
			name3 = fromObject.name3;
			return;
		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcCopyFields(Object fromObject, int[] fields) {
		Embed_Coll_Map other = (Embed_Coll_Map) fromObject;
		if (other.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++)
			pcCopyField(other, fields[i]);
	}

	@Override
	public Object pcGetGenericContext() {
		if (pcStateManager == null)
			return null;
		else
			return pcStateManager.getGenericContext();
	}

	@Override
	public Object pcFetchObjectId() {
		if (pcStateManager == null)
			return null;
		else
			return pcStateManager.fetchObjectId();
	}

	@Override
	public boolean pcIsDeleted() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isDeleted();
	}

	@Override
	public boolean pcIsDirty() {
		if (pcStateManager == null)
			return false;
		StateManager sm = pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	@Override
	public boolean pcIsNew() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isNew();
	}

	@Override
	public boolean pcIsPersistent() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isPersistent();
	}

	@Override
	public boolean pcIsTransactional() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isTransactional();
	}

	@Override
	public boolean pcSerializing() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.serializing();
	}

	@Override
	public void pcDirty(String fieldName) {
		if (pcStateManager == null)
			return;
		else
			pcStateManager.dirty(fieldName);
	}

	@Override
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	@Override
	public Object pcGetVersion() {
		if (pcStateManager == null)
			return null;
		else
			return pcStateManager.getVersion();
	}

	@Override
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (pcStateManager != null) {
			pcStateManager = pcStateManager.replaceStateManager(sm);
		} else
			pcStateManager = sm;
	}

	/**
	 * The four key-field copy hooks do nothing and both object id factories below return null, so
	 * no field of this class goes into or out of an object id.
	 */
	@Override
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(Object oid) {
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
	}

	@Override
	public Object pcNewObjectIdInstance() {
		return null;
	}

	@Override
	public Object pcNewObjectIdInstance(Object o) {
		return null;
	}

	/**
	 * Null while the instance is unmanaged; each pc helper checks it to choose between direct
	 * field access and calling the manager. As a transient field it is left out of Java
	 * serialization.
	 */
	protected transient StateManager pcStateManager;
	/**
	 * Offset added to local indices to form absolute field indices; it is 0, so local and absolute
	 * indices coincide.
	 */
	private static int pcInheritedFieldCount = 0;
	private transient Object pcDetachedState;
	private static Class pcPCSuperclass;
	/**
	 * One entry per managed field, in index order, passed unchanged to PCRegistry together with
	 * the names and types below.
	 */
	private static byte[] pcFieldFlags = { 5, 26, 26, 26 };
	private static String[] pcFieldNames = { "mapKeyInteger", "name1", "name2", "name3" };
	private static Class[] pcFieldTypes = { Map.class, String.class, String.class, String.class };

	/**
	 * With a manager attached, accessingField runs before the field is read, so any value the
	 * manager stores during that call is what gets returned.
	 */
	public static final Map pcGetmapKeyInteger(Embed_Coll_Map inst) {
		if (inst.pcStateManager == null)
			return inst.mapKeyInteger;
		int baseId = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField(baseId);
		return inst.mapKeyInteger;
	}

	/**
	 * When managed, the field is not assigned here; the manager receives both the old and the new
	 * map and is left to store the new one.
	 */
	public static final void pcSetmapKeyInteger(Embed_Coll_Map inst, Map val) {
		if (inst.pcStateManager == null) {
			inst.mapKeyInteger = val;
			return;
		}
		inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.mapKeyInteger, val, 0);
	}

	/**
	 * Same pattern as the map accessors, for name1 to name3 at absolute indices 1, 2 and 3.
	 */
	protected static final String pcGetname1(Embed_Coll_Map inst) {
		if (inst.pcStateManager == null)
			return inst.name1;
		int i = pcInheritedFieldCount + 1;
		inst.pcStateManager.accessingField(i);
		return inst.name1;
	}

	protected static final void pcSetname1(Embed_Coll_Map inst, String val) {
		if (inst.pcStateManager == null) {
			inst.name1 = val;
			return;
		}
		inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.name1, val, 0);
	}

	protected static final String pcGetname2(Embed_Coll_Map inst) {
		if (inst.pcStateManager == null)
			return inst.name2;
		int i = pcInheritedFieldCount + 2;
		inst.pcStateManager.accessingField(i);
		return inst.name2;
	}

	protected static final void pcSetname2(Embed_Coll_Map inst, String val) {
		if (inst.pcStateManager == null) {
			inst.name2 = val;
			return;
		}
		inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst.name2, val, 0);
	}

	protected static final String pcGetname3(Embed_Coll_Map inst) {
		if (inst.pcStateManager == null)
			return inst.name3;
		int i = pcInheritedFieldCount + 3;
		inst.pcStateManager.accessingField(i);
		return inst.name3;
	}

	protected static final void pcSetname3(Embed_Coll_Map inst, String val) {
		if (inst.pcStateManager == null) {
			inst.name3 = val;
			return;
		}
		inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 3, inst.name3, val, 0);
	}

	@Override
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
		}
		if ((pcGetDetachedState() != null) && (pcGetDetachedState() != DESERIALIZED)) {
			return Boolean.TRUE;
		}
		return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
	}

	// Detached state of this class is never definitive.
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	@Override
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	@Override
	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}

	static {
		// Runs after the static arrays above are initialized, because static initializers execute
		// in textual order; placed above them it would register null metadata. pcPCSuperclass is
		// never assigned, so null is passed for it.
		PCRegistry
				.register(Embed_Coll_Map.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null,
						new Embed_Coll_Map());
	}
}
