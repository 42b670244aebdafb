/*
 * Maps an entity whose persistent data is an int key and a collection of strings marked
 * @PersistentCollection, and implements PersistenceCapable so that a StateManager can intercept
 * field access. The public getter reaches the collection through the private static
 * pcGetcollection helper, which notifies an attached StateManager before returning the field.
 * Managed indexes are fixed as 0 collection and 1 id, offset by pcInheritedFieldCount. The
 * replace, provide and copy switches, the key-copy methods and the arrays registered in the static
 * block all depend on that order. Detached status comes from the StateManager when one is
 * attached, otherwise only from the stored detached state.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.util.Collection;
import java.util.HashSet;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.PersistentCollection;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class HandlerCollectionInstance implements PersistenceCapable {

    /**
     * Assigned key with no generator; its value is what the IntId object ids wrap.
     */
    @Id
    private int id;
    
    /**
     * Starts as an empty HashSet on normal construction, but pcClearFields sets it to null, so a
     * cleared instance has no collection until the StateManager supplies one.
     */
    @PersistentCollection
    private Collection<String> collection = new HashSet<String>();
    
	/**
	 * Returns the field's own collection object, not a copy, after notifying any attached
	 * StateManager of the read.
	 */
	public Collection<String> getCollection() { 
		return pcGetcollection(this); 
	}
    
	/* generated PCEnhancer code */
	public int pcGetEnhancementContractVersion() { return 255933283;}
	
	/**
	 * Used in {@link #pcNewInstance(StateManager, Object, boolean)} to
	 * reset the managed fields.
	 */
	protected void pcClearFields() {
	// Nulls the collection rather than emptying it, which discards the HashSet created by the
	// field initializer.
	this.collection = null;
	this.id = 0;
	}
	
	/**
	 * Generated instantiation method.
	 */
	@SuppressWarnings({ "unused", "rawtypes" })
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
	// Construction runs the field initializer, so without clear the instance keeps an empty
	// HashSet, and with clear it holds null. oid must be an IntId.
	HandlerCollectionInstance result = new HandlerCollectionInstance();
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
	HandlerCollectionInstance result = new HandlerCollectionInstance();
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
	// Two fields are declared here: collection at local index 0 and id at 1.
	return 2;
	}
	
	/**
	 * Generated "replace field" switcher method. Re-created by bytecode weaver.
	 */
	public void pcReplaceField(int field) {
	// Case 0 stores whatever object the StateManager returns, with an unchecked cast to
	// Collection; for example, field 1 with pcInheritedFieldCount 0 replaces id. Other indexes
	// throw IllegalArgumentException.
	switch (field - pcInheritedFieldCount) {
	case 0:
	this.collection = (Collection) this.pcStateManager.replaceObjectField(this, field);
	return;
	case 1:
	this.id = (int) this.pcStateManager.replaceIntField(this, field);
	return;
	}
	throw new IllegalArgumentException();
	}
	
	/**
	 * Generated "replace fields" method. Re-created by bytecode weaver.
	 */
	public void pcReplaceFields(int[] fields) {
	for (int field = 0; field < fields.length; field++) {
	this.pcReplaceField(fields[field]);
	}
	}
	
	/**
	 * Generated "provide field" switcher method. Re-created by bytecode weaver.
	 */
	public void pcProvideField(int field) {
	switch (field - pcInheritedFieldCount) {
	case 0:
	// Hands over the live collection reference, so any later change made through that reference
	// shows up in this instance.
	this.pcStateManager.providedObjectField(this, field, this.collection);
	return;
	case 1:
	this.pcStateManager.providedIntField(this, field, this.id);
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
	protected void pcCopyField(HandlerCollectionInstance src, int field) {
	switch (field - pcInheritedFieldCount) {
	case 0:
	// Shares src's collection object instead of copying its elements, so afterwards both instances
	// hold the same collection.
	this.collection = src.collection;
	return;
	case 1:
	this.id = src.id;
	return;
	}
	throw new IllegalArgumentException();
	}
	
	/**
	 * Generated "copy fields" method. Re-created by bytecode weaver.
	 */
	public void pcCopyFields(Object src, int[] fields) {
	HandlerCollectionInstance s = (HandlerCollectionInstance) src;
	// Both instances must share the same non-null StateManager; otherwise the copy is rejected
	// before any field is touched.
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
	// Gives RedefinitionHelper the chance to run its dirty check before the StateManager reports
	// isDirty.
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
	if (this.pcStateManager != null) {
	// When a manager is already attached, replaceStateManager picks the successor; an unmanaged
	// instance simply takes sm.
	this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
	}
	else {
	this.pcStateManager = sm;
	}
	}
	
	/**
	 * Generated "copy key fields" method.
	 */
	@SuppressWarnings({ "unused", "rawtypes" })
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object ooid) {
	throw new InternalException();
	}
	
	/**
	 * Generated "copy key fields" method.
	 */
	@SuppressWarnings({ "unused", "rawtypes" })
	public void pcCopyKeyFieldsToObjectId(Object oid) {
	throw new InternalException();
	}
	
	/**
	 * Generated "copy key fields" method.
	 */
	@SuppressWarnings({ "unused", "rawtypes" })
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object ooid) {
	IntId oid = (IntId) ooid;
	// Sends the IntId value to the consumer under absolute index 1 + pcInheritedFieldCount, the
	// slot of id.
	fm.storeIntField(1 + pcInheritedFieldCount, oid.getId());
	}
	
	/**
	 * Generated "copy key fields" method.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
	this.id = ((IntId) oid).getId();
	}
	
	/**
	 * Generated "new oid instance" method.
	 */
	public Object pcNewObjectIdInstance(Object o) {
	// Creates an IntId from the key's string form; a non-String argument raises
	// ClassCastException.
	return new IntId(HandlerCollectionInstance.class, (String) o);
	}
	
	/**
	 * Generated "new oid instance" method.
	 */
	public Object pcNewObjectIdInstance() {
	// Wraps the raw id, 0 for a key that was never set.
	return new IntId(HandlerCollectionInstance.class, this.id);
	}
	
	/* getters and setters */
	
	private static final Collection pcGetcollection (
			HandlerCollectionInstance inst) {
			if (inst.pcStateManager == null) { return inst.collection; }
			int idx = pcInheritedFieldCount + 0;
			// Tells the StateManager that index pcInheritedFieldCount + 0 is being read, before
			// the field is returned.
			inst.pcStateManager.accessingField (idx);
			return inst.collection;
	}
	
	private static final void pcSetcollection (
			HandlerCollectionInstance inst, Collection val) {
			if (inst.pcStateManager == null) { inst.collection = val; return; }
			// With a StateManager attached, no assignment happens here; the old and new
			// collections are passed along instead.
			inst.pcStateManager. settingObjectField (inst, pcInheritedFieldCount + 0,
			inst.collection, val, 0);
	}
	
	private static final int pcGetid (
			HandlerCollectionInstance inst) {
			if (inst.pcStateManager == null) { return inst.id; }
			int idx = pcInheritedFieldCount + 1;
			inst.pcStateManager.accessingField (idx);
			return inst.id;
	}
	
	private static final void pcSetid (
			HandlerCollectionInstance inst, int val) {
			if (inst.pcStateManager == null) { inst.id = val; return; }
			inst.pcStateManager. settingIntField (inst, pcInheritedFieldCount + 1,
			inst.id, val, 0);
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
	// Position in these arrays must match the switch cases: 0 collection, 1 id.
	pcFieldNames = new String[] {
			"collection", "id"
	};
	pcFieldTypes = new Class<?>[] {
			Collection.class, Integer.TYPE
	};
	pcFieldFlags = new byte[] {
			5, 26
	};
	// Registers metadata and a prototype instance with PCRegistry; the superclass is null because
	// the class extends no persistent type.
	PCRegistry.register (
			org.apache.openjpa.persistence.relations.HandlerCollectionInstance.class,
			pcFieldNames, pcFieldTypes, pcFieldFlags, 
			pcPCSuperclass, "HandlerCollectionInstance", new
			org.apache.openjpa.persistence.relations.HandlerCollectionInstance ());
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
	if (this.pcStateManager != null) {
	if (this.pcStateManager.isDetached()) {
	return Boolean.TRUE;
	} else {
	return Boolean.FALSE;
	}
	}
	// Without a StateManager, only stored detached state other than DESERIALIZED means detached;
	// unlike EntityBInverseEager, a nonzero id does not count here.
	if (pcGetDetachedState() != null && pcGetDetachedState() != DESERIALIZED) {
	return Boolean.TRUE;
	}
	// Because pcisDetachedStateDefinitive returns false, an unmanaged instance with no detached
	// state yields null rather than FALSE.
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
	// Stored as given; pcIsDetached later compares it with null and DESERIALIZED.
	this.pcDetachedState = o;
	}
}
