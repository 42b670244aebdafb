/*
 * Defines a person entity with a name, a lazily fetched address and parent, and a set of children,
 * and implements the PersistenceCapable contract itself so a StateManager can manage it. Public
 * accessors go through static pcGet/pcSet helpers, which touch the field directly when no manager
 * is attached and otherwise report the access or change to the manager. The manager reads and
 * writes fields by absolute index through pcProvideField and pcReplaceField, where index minus
 * pcInheritedFieldCount picks address (0), children (1), name (2) or parent (3), matching the
 * order of pcFieldNames. A static block registers the class metadata with PCRegistry when the
 * class is initialised.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;

/**
 * A Person Class
 */

@Entity
@FetchGroups( {
		// "detail+children-names" adds no attribute beyond "detail", which extends the default
		// group with address; "detail+children-list" adds children on top of that, and
		// "person.address" names only address.
		@FetchGroup(name = "detail+children-names", fetchGroups = { "detail" }),
		@FetchGroup(name = "detail", fetchGroups = { "default" }, attributes = { @FetchAttribute(name = "address") }),
		@FetchGroup(name = "detail+children-list", fetchGroups = { "detail" }, attributes = { @FetchAttribute(name = "children") }),
		@FetchGroup(name = "person.address", attributes = { @FetchAttribute(name = "address") }) 
		})
public class PCPerson implements PersistenceCapable {

    private String name;

	// Lazy fetch with PERSIST cascade: persisting a person also persists a new address it refers
	// to.
	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST })
	private PCAddress address;

	@ManyToOne(fetch = FetchType.LAZY, cascade = { CascadeType.PERSIST })
	private PCPerson parent;
		
	// No fetch type is given here, so the many-to-many default applies to children.
	@ManyToMany(cascade = { CascadeType.PERSIST })
	private Set<PCPerson> children;

    /**
     * Necessary for JPA
     */
    protected PCPerson() {
	}

	// Runs before any manager is attached, so pcSetname writes the field directly.
	public PCPerson(String name){
		setName(name);
	}
	
	public PCAddress getAddress() {
		return (PCAddress) pcGetaddress(this);
	}

	public void setAddress(PCAddress address) {
		pcSetaddress(this, address);
	}

	public Set getChildren() {
		return (Set) pcGetchildren(this);
	}

	public void setChildren(Set children) {
		pcSetchildren(this, children);
	}

	// Only the creation of a missing set goes through pcSetchildren; the add itself mutates
	// whatever set the getter returns.
	public void addChildren(PCPerson child) {
		if (pcGetchildren(this) == null)
			pcSetchildren(this, new HashSet());
		pcGetchildren(this).add(child);
	}

	public String getName() {
		return pcGetname(this);
	}

	public void setName(String name) {
		pcSetname(this, name);
	}

	public PCPerson getParent() {
		return pcGetparent(this);
	}

	public void setParent(PCPerson parent) {
		pcSetparent(this, parent);
	}

	// Reads the declared field by reflection, skipping the pcGet helpers and so any accessingField
	// call; a null person gives null, and an unknown field name is rethrown wrapped in
	// RuntimeException.
	public static Object reflect(PCPerson person, String fieldName) {
		if (person == null)
			return null;
		try {
			Field f = PCPerson.class.getDeclaredField(fieldName);
			return f.get(person);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	// The position of each name here is the relative index used by every switch below;
	// pcFieldTypes is parallel to it.
	private static String[] pcFieldNames = { "address", "children", "name",
			"parent" };	
	private static Class[] pcFieldTypes = { PCAddress.class,
			java.util.Set.class, String.class, PCPerson.class };
	private static byte[] pcFieldFlags = { 5, 5, 26, 5 };
	// Never assigned, so it is passed to the registry as null.
	private static Class pcPCSuperclass;
	static {
		// Registration needs a template instance, built here with the protected no-arg
		// constructor.
		PCRegistry.register(PCPerson.class,
				pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"PCPerson", new PCPerson());
	}

	// Never assigned, so it stays 0 and absolute indices equal relative ones: pcReplaceField(2)
	// reaches case 2 and replaces name.
	private static int pcInheritedFieldCount;

	// Stays null while the object is unmanaged; the pcIs* queries then return false and the other
	// lookups return null.
	protected transient StateManager pcStateManager;
	private transient java.lang.Object pcDetachedState;

	protected void pcClearFields() {
		address = null;
		children = null;
		name = null;
		parent = null;
	}

	// pcCopyKeyFieldsFromObjectId has an empty body, so the object id passed here leaves the new
	// instance unchanged.
	public PersistenceCapable pcNewInstance(
			StateManager stateManager, Object objectId, boolean clearFields) {

		PCPerson person = new PCPerson();

		if (clearFields)
			person.pcClearFields();

		person.pcStateManager = stateManager;

		person.pcCopyKeyFieldsFromObjectId(objectId);

		return person;
	}

	public PersistenceCapable pcNewInstance(
			StateManager stateManager, boolean clearFields) {
		PCPerson person = new PCPerson();
		if (clearFields)
			person.pcClearFields();
		person.pcStateManager = stateManager;
		return person;
	}

	protected static int pcGetManagedFieldCount() {
		return 4;
	}

	// Pulls a new value for one field from the manager, so a manager must be attached; an index
	// outside 0..3 after the offset throws IllegalArgumentException.
	public void pcReplaceField(int fieldIndex) {
		switch (fieldIndex - pcInheritedFieldCount) {
		case 0:
			address = (PCAddress) pcStateManager.replaceObjectField(
					(PersistenceCapable) (this), fieldIndex);

			return;

		case 1:
			children = (java.util.Set) pcStateManager.replaceObjectField(
					(PersistenceCapable) (this), fieldIndex);

			return;

		case 2:
			name = (String) pcStateManager.replaceStringField(
					(PersistenceCapable) (this), fieldIndex);

			return;

		case 3:
			parent = (PCPerson) pcStateManager.replaceObjectField(
					(PersistenceCapable) (this), fieldIndex);

			return;
		}

		throw new IllegalArgumentException();

	}

	// Works in array order, so an invalid index stops the loop with the earlier replacements
	// already applied.
	public void pcReplaceFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; ++i)
			pcReplaceField(fieldIndices[i]);

	}

	// Pushes the current raw field value to the manager, without going through the pcGet helpers.
	public void pcProvideField(int fieldIndex) {
		switch (fieldIndex - pcInheritedFieldCount) {
		case 0:
			pcStateManager.providedObjectField(
					(PersistenceCapable) (this), fieldIndex, address);

			return;

		case 1:
			pcStateManager.providedObjectField(
					(PersistenceCapable) (this), fieldIndex, children);

			return;

		case 2:
			pcStateManager.providedStringField(
					(PersistenceCapable) (this), fieldIndex, name);

			return;

		case 3:
			pcStateManager.providedObjectField(
					(PersistenceCapable) (this), fieldIndex, parent);

			return;
		}

		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fieldIndices) {
		for (int i = 0; i < fieldIndices.length; ++i)
			pcProvideField(fieldIndices[i]);

	}

	// Plain assignment copies references, so after copying index 1 both objects share one children
	// set.
	protected void pcCopyField(PCPerson person, int fieldIndex) {
		switch (fieldIndex - pcInheritedFieldCount) {
		case 0:
			address = person.address;

			return;

		case 1:
			children = person.children;

			return;

		case 2:
			name = person.name;

			return;

		case 3:
			parent = person.parent;

			return;
		}

		throw new IllegalArgumentException();
	}

	// The identity check comes first, so two unmanaged instances pass it and then fail with
	// IllegalStateException.
	public void pcCopyFields(Object source, int[] fieldIndices) {
		PCPerson person = (PCPerson) source;
		if (person.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();

		if (pcStateManager == null)
			throw new IllegalStateException();

		for (int i = 0; i < fieldIndices.length; ++i)
			pcCopyField(person, fieldIndices[i]);

	}

	public Object pcGetGenericContext() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		if (pcStateManager == null)
			return null;

		return pcStateManager.fetchObjectId();

	}

	public boolean pcIsDeleted() {
		if (pcStateManager == null)
			return false;

		return pcStateManager.isDeleted();

	}

	// RedefinitionHelper.dirtyCheck is called on the manager before isDirty is read.
	public boolean pcIsDirty() {
		if (pcStateManager == null)
			return false;

		StateManager stateManager = pcStateManager;
		RedefinitionHelper.dirtyCheck(stateManager);

		return stateManager.isDirty();

	}

	public boolean pcIsNew() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isNew();

	}

	public boolean pcIsPersistent() {
		if (pcStateManager == null)
			return false;

		return pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		if (pcStateManager == null)
			return false;

		return pcStateManager.isTransactional();

	}

	public boolean pcSerializing() {
		if (pcStateManager == null)
			return false;

		return pcStateManager.serializing();

	}

	public void pcDirty(String fieldName) {
		if (pcStateManager == null)
			return;

		pcStateManager.dirty(fieldName);
	}

	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	public Object pcGetVersion() {
		if (pcStateManager == null)
			return null;

		return pcStateManager.getVersion();
	}

	// Once a manager is set, it decides what replaces it; only the first assignment is taken as
	// given.
	public void pcReplaceStateManager(
			StateManager stateManager)
			throws java.lang.SecurityException {

		if (pcStateManager != null)
			pcStateManager = pcStateManager.replaceStateManager(stateManager);
		else
			pcStateManager = stateManager;

	}

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object detachedState) {
		pcDetachedState = detachedState;
	}

	// Empty bodies and null object id instances: this class keeps no key fields of its own.
	public void pcCopyKeyFieldsToObjectId(
			FieldSupplier supplier, Object objectId) {
	}

	public void pcCopyKeyFieldsToObjectId(Object objectId) {
	}

	public void pcCopyKeyFieldsFromObjectId(
			FieldConsumer consumer, Object objectId) {

	}

	public void pcCopyKeyFieldsFromObjectId(Object objectId) {
	}

	public Object pcNewObjectIdInstance() {
		return null;
	}

	public Object pcNewObjectIdInstance(Object objectId) {
		return null;
	}

	// With a manager attached, accessingField is called with the field index before the field is
	// read and returned.
	private static final PCAddress pcGetaddress(PCPerson person) {
		if (person.pcStateManager == null)
			return person.address;

		int fieldIndex = pcInheritedFieldCount + 0;
		person.pcStateManager.accessingField(fieldIndex);
		return person.address;

	}

	// When managed, the field is not assigned here; the manager gets the index, old value, new
	// value and 0 through settingObjectField.
	private static final void pcSetaddress(PCPerson person, PCAddress address) {
		if (person.pcStateManager == null) {
			person.address = address;

			return;
		}
		person.pcStateManager.settingObjectField(person, pcInheritedFieldCount + 0,
				person.address, address, 0);
	}

	// Same pattern as pcGetaddress, using relative index 1.
	private static final java.util.Set pcGetchildren(PCPerson person) {
		if (person.pcStateManager == null)
			return person.children;

		int fieldIndex = pcInheritedFieldCount + 1;
		person.pcStateManager.accessingField(fieldIndex);
		return person.children;

	}

	private static final void pcSetchildren(PCPerson person, java.util.Set children) {
		if (person.pcStateManager == null) {
			person.children = children;
			return;
		}
		person.pcStateManager.settingObjectField(person, pcInheritedFieldCount + 1,
				person.children, children, 0);
	}

	// Same pattern, relative index 2.
	private static final String pcGetname(PCPerson person) {
		if (person.pcStateManager == null)
			return person.name;

		int fieldIndex = pcInheritedFieldCount + 2;
		person.pcStateManager.accessingField(fieldIndex);
		return person.name;

	}

	// Name is a String, so the change is reported with settingStringField rather than
	// settingObjectField.
	private static final void pcSetname(PCPerson person, String name) {
		if (person.pcStateManager == null) {
			person.name = name;
			return;
		}

		person.pcStateManager.settingStringField(person, pcInheritedFieldCount + 2,
				person.name, name, 0);

	}

	// Same pattern, relative index 3.
	private static final PCPerson pcGetparent(PCPerson person) {
		if (person.pcStateManager == null)
			return person.parent;

		int fieldIndex = pcInheritedFieldCount + 3;
		person.pcStateManager.accessingField(fieldIndex);
		return person.parent;

	}

	private static final void pcSetparent(PCPerson person, PCPerson parent) {
		if (person.pcStateManager == null) {
			person.parent = parent;
			return;
		}

		person.pcStateManager.settingObjectField(person, pcInheritedFieldCount + 3,
				person.parent, parent, 0);
	}

	// With a manager, its isDetached answer is returned; without one, the object counts as
	// detached only when its detached state is neither null nor the DESERIALIZED marker.
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			else
				return Boolean.FALSE;
		} else {
			if (pcGetDetachedState() == null
					|| pcGetDetachedState() == PersistenceCapable.DESERIALIZED)
				return Boolean.FALSE;
			else {
				return Boolean.TRUE;
			}
		}
	}	
}
