/*
 * Holds a parent entity with an application-assigned int key and an eagerly fetched, cascading,
 * orphan-removing one-to-many collection of Child mapped by the Child side's parent field. It
 * implements PersistenceCapable and Serializable directly. Its managed field order is childs at 0
 * and id at 1, which is not the declaration order, and every index-based method, key copy and
 * accessor relies on that order plus pcInheritedFieldCount. Getters and setters go through private
 * static pc accessors that bypass the state manager only when none is attached. Custom writeObject
 * and readObject maintain the transient detached state across Java serialization.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * A sample parent entity for exercising collections.
 */
@Entity
@Table(name="JPAORPHAN_PARENT")
public class Parent implements Serializable, PersistenceCapable {
    
    private static final long serialVersionUID = -1735171751389872136L;

    @Id private int id;
    
    /**
     * Managed index 0. Under JPA rules, cascade ALL carries persistence operations to the
     * children, and orphanRemoval deletes children removed from this collection.
     */
    @OneToMany(mappedBy="parent", cascade=CascadeType.ALL, fetch=FetchType.EAGER, orphanRemoval=true)
    private Collection<Child> childs;
    
    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public Collection<Child> getChilds() {
        return pcGetchilds(this);
    }

    public void setChilds(Collection<Child> childs) {
        pcSetchilds(this, childs);
    }

    // BEGIN ENHANCER-GENERATED CODE
    private static java.lang.String[] pcFieldNames 
        = new java.lang.String[]{"childs", "id"};
	/**
	 * Entries must line up one-to-one with pcFieldNames: Collection for childs, int for id.
	 */
	private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]
		{java.util.Collection.class, int.class};
	private static byte[] pcFieldFlags = new byte[] {10, 26};
	private static java.lang.Class pcPCSuperclass = null;

	static {
		// Registers at class load with a prototype built by the public no-arg constructor and a
		// null superclass.
		PCRegistry.register(
			Parent.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
			"Parent", new Parent());
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Stays 0 because nothing reassigns it, so absolute and local field indices are the same here.
	 */
	private static int pcInheritedFieldCount = 0;

	protected transient StateManager pcStateManager;

	protected void pcClearFields() {
		childs = null;
		id = 0;
	}

	/**
	 * Clears the fields before copying the key so that id survives. A non-IntId oid throws
	 * ClassCastException.
	 */
	public PersistenceCapable pcNewInstance(
		StateManager sm, Object oid, boolean clear) {
		Parent result = new Parent();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		Parent result = new Parent();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	/**
	 * Must match the two entries in pcFieldNames and the two switch cases below.
	 */
	protected static int pcGetManagedFieldCount() {
		return 2;
	}

	/**
	 * Each case returns, so only unmatched indices reach the final throw. For example, index 1
	 * reads replaceIntField into id, and index 2 throws IllegalArgumentException. A state manager
	 * must be attached.
	 */
	public void pcReplaceField(int index) {
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
			case 0:
				childs =
					(java.util.Collection) pcStateManager.replaceObjectField(
						this, index + pcInheritedFieldCount);
				return;
			case 1:
				id = pcStateManager.replaceIntField(this, index + pcInheritedFieldCount);
				return;
		}
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcReplaceField(fields[i]);
	}

	/**
	 * Mirror of pcReplaceField: index 0 passes the childs reference and index 1 passes id to the
	 * manager.
	 */
	public void pcProvideField(int index) {
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
			case 0:
				pcStateManager.providedObjectField(
					this,
					index + pcInheritedFieldCount,
					childs);
				return;
			case 1:
				pcStateManager.providedIntField(this, index + pcInheritedFieldCount, id);
				return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcProvideField(fields[i]);
	}

	/**
	 * Copies references directly, so after copying childs both instances share one collection.
	 */
	protected void pcCopyField(Parent o, int index) {
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
			case 0:
				childs = o.childs;
				return;
			case 1:
				id = o.id;
				return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * The instances must share one non-null manager. Two unmanaged instances pass the first check
	 * and then fail with IllegalStateException.
	 */
	public void pcCopyFields(Object fromObject, int[] fields) {
		Parent o = (Parent) fromObject;
		if (o.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++)
			pcCopyField(o, fields[i]);
	}

	public Object pcGetGenericContext() {
		return pcStateManager == null ? null : pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		return pcStateManager == null ? null : pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		return pcStateManager == null ? false : pcStateManager.isDeleted();
	}

	/**
	 * Runs RedefinitionHelper.dirtyCheck before reading the manager's dirty flag; an unmanaged
	 * instance is never dirty.
	 */
	public boolean pcIsDirty() {
		if (pcStateManager==null)
			return false;
		RedefinitionHelper.dirtyCheck(pcStateManager);
		return pcStateManager.isDirty();
	}

	public boolean pcIsNew() {
		return pcStateManager == null ? false : pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		return pcStateManager == null ? false : pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		return pcStateManager == null ? false : pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		return pcStateManager == null ? false : pcStateManager.serializing();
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
		return pcStateManager == null ? null : pcStateManager.getVersion();
	}

	/**
	 * An existing manager chooses its replacement; only an unmanaged instance takes sm directly.
	 */
	public void pcReplaceStateManager(StateManager sm) throws java.lang.SecurityException {
		if (pcStateManager != null)
			pcStateManager = pcStateManager.replaceStateManager(sm);
		else
			pcStateManager = sm;
	}
	
	/**
	 * Both overloads throw InternalException; keys only flow from an IntId into the instance.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	/**
	 * Stores the key at absolute index 1 + pcInheritedFieldCount because id comes second in
	 * pcFieldNames; index 0 would target childs.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
		IntId o = (IntId) oid;
		fc.storeIntField(1 + pcInheritedFieldCount, o.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		IntId o = (IntId) oid;
		this.id = o.getId();
	}

	/**
	 * Builds an IntId for Parent from a String key; other argument types throw ClassCastException.
	 */
	public Object pcNewObjectIdInstance(Object oid) {
		return new IntId(Parent.class, (String) oid);
	}

	public Object pcNewObjectIdInstance() {
		return new IntId(Parent.class, this.id);
	}

	/**
	 * A managed instance reports access at absolute index 0 before the collection is returned.
	 */
	private static final Collection pcGetchilds(Parent o) {
		if (o.pcStateManager == null)
			return o.childs;
		int index = 0 + pcInheritedFieldCount;
		o.pcStateManager.accessingField(index);
		return o.childs;
	}

	private static final void pcSetchilds(Parent o, Collection c) {
		if (o.pcStateManager == null)
			o.childs = c;
		else
			o.pcStateManager.settingObjectField(
				o, 0 + pcInheritedFieldCount, o.childs, c, 0);
	}

	private static final int pcGetid(Parent o) {
		if (o.pcStateManager == null)
			return o.id;
		int index = 1 + pcInheritedFieldCount;
		o.pcStateManager.accessingField(index);
		return o.id;
	}

	/**
	 * With a manager attached, the field is not assigned here; the old and new values go to
	 * settingIntField at absolute index 1.
	 */
	private static final void pcSetid(Parent o, int i) {
		if (o.pcStateManager == null)
			o.id = i;
		else
			o.pcStateManager.settingIntField(o, 1 + pcInheritedFieldCount, o.id, i, 0);
	}

	/**
	 * Transient, so default serialization neither writes nor restores it; readObject sets it
	 * explicitly.
	 */
	private transient Object pcDetachedState;

	/**
	 * Unlike the id-based check in PPhone, nothing here inspects id. With no manager and no
	 * detached state other than the marker, the false result of pcisDetachedStateDefinitive makes
	 * the answer null. Example: a freshly deserialized Parent holds DESERIALIZED and has no
	 * manager, so it yields null.
	 */
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}
		if (pcGetDetachedState() != null
			&& pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		if (!pcisDetachedStateDefinitive())
			return null;
		if (pcGetDetachedState() == null)
			return Boolean.FALSE;
		return null;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}

	/**
	 * pcSerializing is read before defaultWriteObject, so the manager's state is captured before
	 * the stream is written. If it was serializing, the detached state is cleared afterwards.
	 */
	private void writeObject(java.io.ObjectOutputStream out)
		throws java.io.IOException {
		boolean serializing = pcSerializing();
		out.defaultWriteObject();
		if (serializing)
			pcSetDetachedState(null);
	}

	/**
	 * Sets the DESERIALIZED marker before reading. Because pcDetachedState and pcStateManager are
	 * transient, the marker survives defaultReadObject, and the copy arrives with no manager
	 * attached.
	 */
	private void readObject(java.io.ObjectInputStream in)
		throws java.io.IOException, ClassNotFoundException {
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}
}  // END ENHANCER-GENERATED CODE
