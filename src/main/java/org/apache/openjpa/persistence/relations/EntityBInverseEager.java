/*
 * Maps a named entity that holds an eagerly fetched, fully cascaded many-to-one link to
 * EntityAInverseEager, and implements PersistenceCapable by hand so that a StateManager can step
 * into every field read and write. Public accessors go through private static pcGet/pcSet helpers.
 * These use the raw field while no StateManager is attached and otherwise report the access or
 * change to it. The three managed fields keep fixed local indexes (0 entityA, 1 id, 2 name),
 * offset by pcInheritedFieldCount. The switch methods, the key-copy methods and the arrays
 * registered with PCRegistry in the static block all rely on that order. Detached status comes
 * from the attached StateManager when there is one, else from the stored detached state and the id
 * value.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class EntityBInverseEager implements PersistenceCapable {

	/**
	 * Primary key whose int value is what the IntId object ids wrap; pcIsDetached also reads a
	 * nonzero value as a sign of detachment.
	 */
	@Id
	@GeneratedValue
	private int id;
	
	private String name;
	
	/**
	 * Eagerly loaded reference; cascade ALL applies every entity-manager operation on this entity
	 * to the referenced EntityAInverseEager as well.
	 */
	@ManyToOne(fetch=FetchType.EAGER,cascade=CascadeType.ALL)
	private EntityAInverseEager entityA;
	
	/**
	 * No-arg constructor that pcNewInstance and the static registration block use to create
	 * instances.
	 */
	public EntityBInverseEager(){
		
	}
	
	public EntityBInverseEager(String nam) {
		name = nam;
	}
	
	
	/**
	 * Reads through pcGetentityA, so an attached StateManager is told of the access before the
	 * field is returned.
	 */
	public EntityAInverseEager getA() {
		return pcGetentityA(this);
	}
	
	/**
	 * Writes through pcSetentityA, which hands the old and new values to an attached StateManager
	 * instead of assigning directly.
	 */
	public void setA(EntityAInverseEager entityA) {
	    pcSetentityA(this, entityA);
	}
	
	public int getId() {
		return pcGetid(this);
	}
	
	
	public String getName() {
		return pcGetname(this);
	}
	
	public void setName(String name) {
	    pcSetname(this, name);
	}
	
	
	
	/* generated PCEnhancer code */
	public int pcGetEnhancementContractVersion() { return 255933283;}
	
	/**
	 * Used in {@link #pcNewInstance(StateManager, Object, boolean)} to
	 * reset the managed fields.
	 */
	protected void pcClearFields() {
	// Resets each managed field to its Java default, so the instance carries no values until the
	// StateManager supplies them.
	this.entityA = null;
	this.id = 0;
	this.name = null;
	}
	
	/**
	 * Generated instantiation method.
	 */
	@SuppressWarnings({ "null", "rawtypes" })
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
	// Attaches sm by plain assignment, bypassing pcReplaceStateManager, then fills id from oid;
	// oid must be an IntId or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
	EntityBInverseEager result = new EntityBInverseEager();
	if (clear) {
	result.pcClearFields();
	}
	result.pcStateManager = sm;
	result.pcCopyKeyFieldsFromObjectId(oid);
	return result;
	}
	
	/**
	 * Generated instantiation method.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
	// Same as the three-argument form, except that id keeps its constructor or cleared value.
	EntityBInverseEager result = new EntityBInverseEager();
	if (clear) {
	result.pcClearFields();
	}
	result.pcStateManager = sm;
	return result;
	}
	
	/**
	 * Generated counter method. Returns how many managed fields this class has.
	 */
	protected static int pcGetManagedFieldCount() {
	// Count of fields declared here; a subclass adds its own fields after these, offsetting its
	// indexes by this number.
	return 3;
	}
	
	/**
	 * Generated "replace field" switcher method. Re-created by bytecode weaver.
	 */
	public void pcReplaceField(int field) {
	// Subtracts pcInheritedFieldCount (0 here) to turn an absolute index into a local case; for
	// example, field 2 reaches case 2 and pulls name from the StateManager. Indexes outside 0 to 2
	// fall through to IllegalArgumentException.
	switch (field - pcInheritedFieldCount) {
	case 0:
	this.entityA = (EntityAInverseEager) this.pcStateManager.replaceObjectField(this, field);
	return;
	case 1:
	this.id = (int) this.pcStateManager.replaceIntField(this, field);
	return;
	case 2:
	this.name = (String) this.pcStateManager.replaceStringField(this, field);
	return;
	}
	throw new IllegalArgumentException();
	}
	
	/**
	 * Generated "replace fields" method. Re-created by bytecode weaver.
	 */
	public void pcReplaceFields(int[] fields) {
	// Replaces fields in array order; an invalid index stops the loop with the earlier fields
	// already replaced.
	for (int field = 0; field < fields.length; field++) {
	this.pcReplaceField(fields[field]);
	}
	}
	
	/**
	 * Generated "provide field" switcher method. Re-created by bytecode weaver.
	 */
	public void pcProvideField(int field) {
	// Passes the raw field value to the StateManager, reading the field directly so that no
	// accessingField callback fires.
	switch (field - pcInheritedFieldCount) {
	case 0:
	this.pcStateManager.providedObjectField(this, field, this.entityA);
	return;
	case 1:
	this.pcStateManager.providedIntField(this, field, this.id);
	return;
	case 2:
	this.pcStateManager.providedStringField(this, field, this.name);
	return;
	}
	throw new IllegalArgumentException();
	}
	
	/**
	 * Generated "provide field" method. Re-created by bytecode weaver.
	 */
	public void pcProvideFields(int[] fields) {
	for (int field = 0; field < fields.length; field++) {
	this.pcProvideField(fields[field]);
	}
	}
	
	/**
	 * Generated "copy field" switcher method. Re-created by bytecode weaver.
	 */
	protected void pcCopyField(EntityBInverseEager src, int field) {
	// Copies raw values from src, by reference for entityA and name.
	switch (field - pcInheritedFieldCount) {
	case 0:
	this.entityA = src.entityA;
	return;
	case 1:
	this.id = src.id;
	return;
	case 2:
	this.name = src.name;
	return;
	}
	throw new IllegalArgumentException();
	}
	
	/**
	 * Generated "copy fields" method. Re-created by bytecode weaver.
	 */
	public void pcCopyFields(Object src, int[] fields) {
	EntityBInverseEager s = (EntityBInverseEager) src;
	// Copying is only allowed between instances sharing one StateManager; a different manager
	// throws IllegalArgumentException, and two unmanaged instances throw IllegalStateException.
	if (s.pcStateManager != this.pcStateManager) {
	throw new IllegalArgumentException();
	}
	if (this.pcStateManager == null) {
	throw new IllegalStateException();
	}
	for (int field = 0; field < fields.length; field++) {
	this.pcCopyField(s, fields[field]);
	}
	}
	
	@Override
	public Object pcGetGenericContext() {
	if (this.pcStateManager == null) {
	return null;
	}
	return this.pcStateManager.getGenericContext();
	}
	
	@Override
	public Object pcFetchObjectId() {
	if (this.pcStateManager == null) {
	return null;
	}
	return this.pcStateManager.fetchObjectId();
	}
	
	@Override
	public boolean pcIsDeleted() {
	if (this.pcStateManager == null) {
	return false;
	}
	return this.pcStateManager.isDeleted();
	}
	
	@Override
	public boolean pcIsDirty() {
	if (this.pcStateManager == null) {
	return false;
	}
	StateManager sm = this.pcStateManager;
	// Lets RedefinitionHelper run its dirty check against the StateManager before isDirty is read.
	RedefinitionHelper.dirtyCheck(sm);
	return sm.isDirty();
	}
	
	@Override
	public boolean pcIsNew() {
	if (this.pcStateManager == null) {
	return false;
	}
	return this.pcStateManager.isNew();
	}
	
	@Override
	public boolean pcIsPersistent() {
	if (this.pcStateManager == null) {
	return false;
	}
	return this.pcStateManager.isPersistent();
	}
	
	@Override
	public boolean pcIsTransactional() {
	if (this.pcStateManager == null) {
	return false;
	}
	return this.pcStateManager.isTransactional();
	}
	
	@Override
	public boolean pcSerializing() {
	if (this.pcStateManager == null) {
	return false;
	}
	return this.pcStateManager.serializing();
	}
	
	@Override
	public void pcDirty(String field) {
	if (this.pcStateManager == null) {
	return;
	}
	this.pcStateManager.dirty(field);
	}
	
	@Override
	public StateManager pcGetStateManager() {
	return this.pcStateManager;
	}
	
	@Override
	public Object pcGetVersion() {
	if (this.pcStateManager == null) {
	return null;
	}
	return this.pcStateManager.getVersion();
	}
	
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
	// An attached StateManager decides its own successor through replaceStateManager; only an
	// unmanaged instance takes sm as given.
	if (this.pcStateManager != null) {
	this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
	}
	else {
	this.pcStateManager = sm;
	}
	}
	
	/**
	 * Generated "copy key fields" method.
	 */
	@SuppressWarnings({ "null", "rawtypes" })
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object ooid) {
	throw new InternalException();
	}
	
	/**
	 * Generated "copy key fields" method.
	 */
	@SuppressWarnings({ "null", "rawtypes" })
	public void pcCopyKeyFieldsToObjectId(Object oid) {
	throw new InternalException();
	}
	
	/**
	 * Generated "copy key fields" method.
	 */
	@SuppressWarnings({ "null", "rawtypes" })
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object ooid) {
	IntId oid = (IntId) ooid;
	// Stores the IntId value under absolute index 1 + pcInheritedFieldCount, which is the slot of
	// id.
	fm.storeIntField(1 + pcInheritedFieldCount, oid.getId());
	}
	
	/**
	 * Generated "copy key fields" method.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
	// Sets id directly, without notifying any StateManager.
	this.id = ((IntId) oid).getId();
	}
	
	/**
	 * Generated "new oid instance" method.
	 */
	public Object pcNewObjectIdInstance(Object o) {
	// Builds an IntId from the key's string form; a non-String argument fails with
	// ClassCastException.
	return new IntId(EntityBInverseEager.class, (String) o);
	}
	
	/**
	 * Generated "new oid instance" method.
	 */
	public Object pcNewObjectIdInstance() {
	// Wraps the current raw id, which is 0 if no key was ever assigned.
	return new IntId(EntityBInverseEager.class, this.id);
	}
	
	/* getters and setters */
	
	private static final EntityAInverseEager pcGetentityA (
			EntityBInverseEager inst) {
			// Unmanaged instances return the field at once; otherwise the StateManager hears of
			// the access at index pcInheritedFieldCount + 0 before the field is read.
			if (inst.pcStateManager == null) { return inst.entityA; }
			int idx = pcInheritedFieldCount + 0;
			inst.pcStateManager.accessingField (idx);
			return inst.entityA;
	}
	
	private static final void pcSetentityA (
			EntityBInverseEager inst, EntityAInverseEager val) {
			// When managed, the setter itself never assigns, so entityA changes only if the
			// StateManager writes it back.
			if (inst.pcStateManager == null) { inst.entityA = val; return; }
			inst.pcStateManager. settingObjectField (inst, pcInheritedFieldCount + 0,
			inst.entityA, val, 0);
	}
	
	private static final int pcGetid (
			EntityBInverseEager inst) {
			if (inst.pcStateManager == null) { return inst.id; }
			int idx = pcInheritedFieldCount + 1;
			inst.pcStateManager.accessingField (idx);
			return inst.id;
	}
	
	private static final void pcSetid (
			EntityBInverseEager inst, int val) {
			if (inst.pcStateManager == null) { inst.id = val; return; }
			inst.pcStateManager. settingIntField (inst, pcInheritedFieldCount + 1,
			inst.id, val, 0);
	}
	
	private static final String pcGetname (
			EntityBInverseEager inst) {
			if (inst.pcStateManager == null) { return inst.name; }
			int idx = pcInheritedFieldCount + 2;
			inst.pcStateManager.accessingField (idx);
			return inst.name;
	}
	
	private static final void pcSetname (
			EntityBInverseEager inst, String val) {
			if (inst.pcStateManager == null) { inst.name = val; return; }
			inst.pcStateManager. settingStringField (inst, pcInheritedFieldCount + 2,
			inst.name, val, 0);
	}
	
	/* inherited fields count */
	private static int pcInheritedFieldCount = 0;
	
	/* The superclass the class registers with PCRegistry */
	private static Class pcPCSuperclass = null;
	
	/** Registered with PCRegistry. */
	private static String[] pcFieldNames;
	
	/** Registered with PCRegistry. */
	private static Class[] pcFieldTypes;
	
	/** Registered with PCRegistry. */
	private static byte[] pcFieldFlags;
	
	/* PCRegistry registration */
	static {
	// Names, types and flags line up by position with the switch cases: 0 entityA, 1 id, 2 name.
	// Reordering one of them alone would misroute fields.
	pcFieldNames = new String[] {
			"entityA", "id", "name"
	};
	pcFieldTypes = new Class<?>[] {
			EntityAInverseEager.class, Integer.TYPE, String.class
	};
	pcFieldFlags = new byte[] {
			10, 26, 26
	};
	// Registers the metadata and a prototype instance when the class initializes; pcPCSuperclass
	// is null because the class extends no persistent type.
	PCRegistry.register (
			org.apache.openjpa.persistence.relations.EntityBInverseEager.class,
			pcFieldNames, pcFieldTypes, pcFieldFlags, 
			pcPCSuperclass, "EntityBInverseEager", new
			org.apache.openjpa.persistence.relations.EntityBInverseEager ());
	}
	
	/**
	 * State filed that holds state manager responsible for handling Entity.
	 */
	protected transient StateManager pcStateManager;
	
	/**
	 * Is used to persist detached state from StateManager into entity detached state field.
	 */
	private transient Object pcDetachedState;
	/**
	 * {@inheritDoc}
	 */
	public Boolean pcIsDetached() {
	// An attached StateManager settles the question, returning TRUE or FALSE from its isDetached
	// answer.
	if (this.pcStateManager != null) {
	if (this.pcStateManager.isDetached()) {
	return Boolean.TRUE;
	} else {
	return Boolean.FALSE;
	}
	}
	// Without a StateManager, any stored detached state other than the DESERIALIZED marker counts
	// as detached.
	if (pcGetDetachedState() != null && pcGetDetachedState() != DESERIALIZED) {
	return Boolean.TRUE;
	}
	// A nonzero id means a key was assigned, so an unmanaged instance holding id 5 reports TRUE.
	if (this.id != 0) {
	return Boolean.TRUE;
	}
	// pcisDetachedStateDefinitive always returns false, so this always yields null (undetermined)
	// rather than FALSE.
	return (!pcisDetachedStateDefinitive()) ? null : Boolean.FALSE;
	}
	private boolean pcisDetachedStateDefinitive() {
	return false;
	}
	/* getters/setters for detached state */
	@Override
	public Object pcGetDetachedState() {
	return this.pcDetachedState;
	}
	public void pcSetDetachedState(Object o) {
	this.pcDetachedState = o;
	}
	
	
}
