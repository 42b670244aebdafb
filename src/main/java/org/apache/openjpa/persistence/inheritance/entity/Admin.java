/*
 * An entity subtype of ComputerUser, stored under the discriminator value "admin", that holds the
 * RegularUser entities on the inverse side of their admin relationship. Its one managed field,
 * regularUsers, is numbered after every field ComputerUser manages. The pc methods dispatch on
 * that number to read, load or copy the field. addRegularUser reads the set through the tracked
 * accessor, so a managed instance reports the access before the set is changed.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToMany;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@DiscriminatorValue(value="admin")
public class Admin extends ComputerUser implements PersistenceCapable {

	/**
	 * mappedBy names the admin field on RegularUser as the owning side. JPA writes the database
	 * link from that field, so adding to this set alone does not set it. New instances start with
	 * an empty HashSet.
	 */
	@OneToMany(mappedBy="admin")
	protected java.util.Set<RegularUser> regularUsers = new java.util.HashSet<RegularUser>();
	
	public Admin() {
		super();
	}
	
	public boolean addRegularUser(RegularUser regularUser) {
		// Returns the result of Set.add, which is false when an equal RegularUser is already
		// present. If pcClearFields nulled the set and nothing has reloaded it, this throws
		// NullPointerException.
		return pcGetregularUsers(this).add(regularUser);
	}

	/**
	 * Generated method by the OpenJPA enhancer
	 */
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}
	
	/**
	 * Generated method by the OpenJPA enhancer
	 */
	protected void pcClearFields() {
		super.pcClearFields();
		// Sets the collection to null rather than to an empty set. After pcNewInstance with
		// clearing, a set exists only once the StateManager supplies one through pcReplaceField.
		this.regularUsers = null;
	}
	
	/**
	 * Generated method by the OpenJPA enhancer
	 */
	public PersistenceCapable pcNewInstance(StateManager paramStateManager, Object paramObject, boolean paramBoolean) {
		Admin localPCTest = new Admin();
		if (paramBoolean)
			localPCTest.pcClearFields();
		localPCTest.pcStateManager = paramStateManager;
		localPCTest.pcCopyKeyFieldsFromObjectId(paramObject);
		return localPCTest;
	}
	
	/**
	 * Generated method by the OpenJPA enhancer
	 */
	public PersistenceCapable pcNewInstance(StateManager paramStateManager, boolean paramBoolean) {
		Admin localPCTest = new Admin();
		if (paramBoolean)
			localPCTest.pcClearFields();
		localPCTest.pcStateManager = paramStateManager;
		return localPCTest;
	}
	
	/**
	 * Generated method by the OpenJPA enhancer
	 */
	protected static int pcGetManagedFieldCount() {
		return 1 + ComputerUser.pcGetManagedFieldCount();
	}
	
	/**
	 * Generated method by the OpenJPA enhancer
	 */
	public void pcReplaceField(int paramInt) {
		int i = paramInt - pcInheritedFieldCount;
		if (i < 0) {
			super.pcReplaceField(paramInt);
			return;
		}
		switch (i) {
		case 0:
			// The StateManager's value is cast to Set, so a value of any other type fails with
			// ClassCastException.
			this.regularUsers = ((java.util.Set) this.pcStateManager.replaceObjectField(this, paramInt));
			return;
		default:
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Generated method by the OpenJPA enhancer
	 */
	public void pcReplaceFields(int[] paramArrayOfInt) {
		int i = 0;
		while (i < paramArrayOfInt.length) {
			pcReplaceField(paramArrayOfInt[i]);
			i = i + 1;
		}
	}
	
	/**
	 * Generated method by the OpenJPA enhancer
	 */
	public void pcProvideField(int paramInt) {
		int i = paramInt - pcInheritedFieldCount;
		if (i < 0) {
			super.pcProvideField(paramInt);
			return;
		}
		switch (i) {
		case 0:
			// Hands over the live set reference, not a copy.
			this.pcStateManager.providedObjectField(this, paramInt, this.regularUsers);
			return;
		default:
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Generated method by the OpenJPA enhancer
	 */
	public void pcProvideFields(int[] paramArrayOfInt) {
		int i = 0;
		while (i < paramArrayOfInt.length) {
			pcProvideField(paramArrayOfInt[i]);
			i = i + 1;
		}
	}
	
	/**
	 * Generated method by the OpenJPA enhancer
	 */
	protected void pcCopyField(Admin paramObject, int paramInt) {
		int i = paramInt - pcInheritedFieldCount;
		if (i < 0) {
			super.pcCopyField(paramObject, paramInt);
			return;
		}
		switch (i) {
		case 0:
			// Copies the reference, so afterwards both instances share one Set object.
			this.regularUsers = paramObject.regularUsers;
			return;
		default:
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Generated method by the OpenJPA enhancer
	 */
	public void pcCopyFields(Object paramObject, int[] paramArrayOfInt) {
		Admin localPCTest = (Admin) paramObject;
		if (localPCTest.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		int i = 0;
		while (i < paramArrayOfInt.length) {
			pcCopyField(localPCTest, paramArrayOfInt[i]);
			i = i + 1;
		}
	}
	
	/**
	 * Generated method by the OpenJPA enhancer
	 */
	protected static final java.util.Set pcGetregularUsers(Admin paramT) {
		// An unmanaged instance returns the set directly, and a managed one reports the read
		// first. These helpers are protected, so subclasses and classes in the same package can
		// call them.
		if (paramT.pcStateManager == null)
			return paramT.regularUsers;
		int i = 0 + pcInheritedFieldCount;
		paramT.pcStateManager.accessingField(i);
		return paramT.regularUsers;
	}
	
	/**
	 * Generated method by the OpenJPA enhancer
	 */
	protected static final void pcSetregularUsers(Admin paramT, java.util.Set paramSet) {
		// With a StateManager attached, the assignment is left to it. It receives the absolute
		// index and the old and new sets.
		if (paramT.pcStateManager == null) {
			paramT.regularUsers = paramSet;
			return;
		}
		paramT.pcStateManager.settingObjectField(paramT, 0 + pcInheritedFieldCount, paramT.regularUsers, paramSet,
				0);
	}
	
	// Static declarations for OpenJPA enhancer
	private static int pcInheritedFieldCount = ComputerUser.pcGetManagedFieldCount();
	/**
	 * Holds one entry per field this class adds, matching local index 0 in pcReplaceField and
	 * pcProvideField.
	 */
	private static String[] pcFieldNames = new String[] { "regularUsers", };

	private static Class[] pcFieldTypes = new Class[] { java.util.Set.class, };

	private static byte[] pcFieldFlags = new byte[] { 5, };
	
	private static Class pcPCSuperclass;

	// Static code for OpenJPA enhancer
	static {
		pcPCSuperclass = ComputerUser.class;
		// Registers the metadata and a template instance when the class loads, with ComputerUser
		// as the persistent superclass.
		PCRegistry.register(Admin.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Admin",
				new Admin());
	}
	
}
