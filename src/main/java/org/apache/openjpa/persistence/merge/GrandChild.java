/*
 * Maps a persistent entity whose identity has two parts: the Child it belongs to and its own
 * integer key, both held in a GrandChildPK id. The public getters, setters, equals and hashCode
 * read and write fields only through the static pcGet/pcSet helpers. When a StateManager is
 * attached, those helpers report each read and write to it. Otherwise they touch the fields
 * directly. The StateManager reads and replaces fields by absolute index, which is the inherited
 * count plus a local index. The key-copy methods move values between the fields and an ObjectId
 * that wraps GrandChildPK, using reflection.
 */
package org.apache.openjpa.persistence.merge;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinColumns;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.Reflection;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.ObjectId;

@Entity
@Table(name="MRG_GRANDCHILD")
@IdClass(GrandChildPK.class)
public class GrandChild implements Serializable, PersistenceCapable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The relationship is itself part of the id. Its three join columns reference the same-named
	 * columns of Child, so a grand child row carries its parent's whole key.
	 */
	@Id 
	@ManyToOne
    @JoinColumns({	
        @JoinColumn(name="KEY_1", referencedColumnName="KEY_1"),
        @JoinColumn(name="KEY_2", referencedColumnName="KEY_2"),
        @JoinColumn(name="KEY_3", referencedColumnName="KEY_3") })
	private Child child;
	
	/**
	 * KEY_4 completes the four-column primary key, after the three Child columns.
	 */
	@Id
	@Column(name="KEY_4")
	private Integer grandChildKey;

    
    /** @return the child **/
    public Child getChild() {
        // Reads go through pcGetchild so that an attached manager is told of the access before the
        // value is returned.
        return pcGetchild(this);
    }

    
    /** 
     * @param child the child to set 
     **/
    public void setChild(Child child) {
        // When managed, the write is handed to settingObjectField along with the old value.
        // Assigning the field directly would skip that call.
        pcSetchild(this, child);
    }

    
    /** @see java.lang.Object#hashCode() **/
    @Override
    public int hashCode() {
        // Child and grandChildKey take part, matching equals.
        final int prime = 31;
        int result = 1;
        // Example: a null child and grandChildKey 5 give result 31*1+0 = 31, then 31*31+5 = 966.
        result = prime * result
                + ((pcGetchild(this) == null) ? 0 : pcGetchild(this).hashCode());
        result = prime * result
                + ((pcGetgrandChildKey(this) == null) ? 0 : pcGetgrandChildKey(this).hashCode());
        return result;
    }

    
    /** @see java.lang.Object#equals(java.lang.Object) **/
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison, so an instance of a subclass is never equal to a GrandChild.
        if (getClass() != obj.getClass())
            return false;
        GrandChild other = (GrandChild) obj;
        // Comparison that handles null: two null children count as equal, and a null on only one
        // side does not.
        if (pcGetchild(this) == null) {
            if (pcGetchild(other) != null)
                return false;
        } else if (!pcGetchild(this).equals(pcGetchild(other)))
            return false;
        if (pcGetgrandChildKey(this) == null) {
            if (pcGetgrandChildKey(other) != null)
                return false;
        } else if (!pcGetgrandChildKey(this).equals(pcGetgrandChildKey(other)))
            return false;
        return true;
    }

    
    /** @return the grandChildKey **/
    public Integer getGrandChildKey() {
    	return pcGetgrandChildKey(this);
    }

    /** @param grandChildKey the grandChildKey to set **/
    public void setGrandChildKey(Integer grandChildKey) {
    	pcSetgrandChildKey(this, grandChildKey);
    }

    public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Null while unmanaged. Every pc* query checks it and then falls back to a default or to the
	 * raw field.
	 */
	protected transient StateManager pcStateManager;
	/**
	 * Set to PersistenceCapable.DESERIALIZED by readObject and cleared by writeObject when the
	 * manager reports serializing.
	 */
	private transient Object pcDetachedState;

	/**
	 * Used by both pcNewInstance overloads when clear is true.
	 */
	protected void pcClearFields() {
		this.child = null;
		this.grandChildKey = null;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcOID, boolean clear) {
		GrandChild copy = new GrandChild();
		if (clear) {
			copy.pcClearFields();
		}
		copy.pcStateManager = pcStateManager;
		// The key fields are filled only if the passed manager is non-null, since
		// pcCopyKeyFieldsFromObjectId returns early without one.
		copy.pcCopyKeyFieldsFromObjectId(pcOID);
		return copy;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
		GrandChild copy = new GrandChild();
		if (clear) {
			copy.pcClearFields();
		}
		copy.pcStateManager = pcStateManager;
		return copy;
	}

	/**
	 * Matches the two entries of pcFieldNames: local index 0 is child and 1 is grandChildKey.
	 */
	protected static int pcGetManagedFieldCount() {
		return 2;
	}

	public void pcReplaceField(int index) {
		// Subtracts the inherited count (0 here) from the absolute index. A negative result, or
		// any local index other than 0 or 1, throws IllegalArgumentException.
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
			case 0:
				// The manager supplies the new value, which is cast to the type listed in
				// pcFieldTypes.
				child = (Child) pcStateManager.replaceObjectField(this, index);
				return;
			case 1:
				grandChildKey = (Integer) pcStateManager.replaceObjectField(this, index);
				return;
		} 
		throw new IllegalArgumentException();
	}

	/**
	 * Fields are handled in array order. A bad index throws only after the earlier fields have
	 * already been replaced.
	 */
	public void pcReplaceFields(int[] fields) {
		for (int field : fields) {
			pcReplaceField(field);
		}
	}

	/**
	 * Hands the raw field to the manager without going through the accessors, so no accessingField
	 * call is made.
	 */
	public void pcProvideField(int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
			case 0:
				pcStateManager.providedObjectField(this, index, child);
				return;
			case 1:
				pcStateManager.providedObjectField(this, index, grandChildKey);
				return;
		} 
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fields) {
		for (int field : fields) {
			pcProvideField(field);
		}
	}

	/**
	 * Plain reference copy: both instances then share the same Child object.
	 */
	protected void pcCopyField(GrandChild from, int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
			case 0:
				this.child = from.child;
				return;
			case 1:
				this.grandChildKey = from.grandChildKey;
				return;
		} 
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object pc, int[] fields) {
		GrandChild copy = (GrandChild)pc;
		// The shared-manager check runs first. So two unmanaged instances pass it and then fail
		// with IllegalStateException.
		if (copy.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int field : fields) {
			pcCopyField(copy, field);
		}
	}

	public Object pcGetGenericContext() {
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isDeleted();
	}

	public boolean pcIsDirty() {
		if (pcStateManager == null) {
			return false;
		}
		StateManager sm = pcStateManager;
		// dirtyCheck runs on the manager before its isDirty answer is read.
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	public boolean pcIsNew() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.serializing();
	}

	public void pcDirty(String fieldName) {
		if (pcStateManager == null) {
			return;
		}
		pcStateManager.dirty(fieldName);
	}

	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	public Object pcGetVersion() {
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.getVersion();
	}

	/**
	 * An existing manager decides what replaces it. Only an unmanaged instance takes sm as given.
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (pcStateManager != null) {
			pcStateManager = pcStateManager.replaceStateManager(sm);
		} else {
			pcStateManager = sm;
		}
	}

	/**
	 * Field 0 supplies the child's ObjectId, which is unwrapped so that GrandChildPK stores a
	 * ChildPK. The i++ order must follow pcFieldNames.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
		GrandChildPK oidClone = (GrandChildPK) ((ObjectId) oid).getId();
		int i = 0 + pcInheritedFieldCount;
		Reflection.set(oidClone, Reflection.findField(GrandChildPK.class, "child", true), ((ObjectId) fs.fetchObjectField(i++)).getId());
		Reflection.set(oidClone, Reflection.findField(GrandChildPK.class, "grandChildKey", true), fs.fetchObjectField(i++));
	}

	public void pcCopyKeyFieldsToObjectId(Object oidObject) {
		GrandChildPK oid = (GrandChildPK) ((ObjectId) oidObject).getId();
		// the id class stores the child's key, not the child entity itself
		Object childOid = (this.child != null) ? ((PersistenceCapable)this.child).pcFetchObjectId() : null;
		// A child that has no object id yet leaves GrandChildPK.child null.
		Reflection.set(oid, Reflection.findField(GrandChildPK.class, "child", true),
		    (childOid != null) ? (ChildPK) ((ObjectId) childOid).getId() : null);
		Reflection.set(oid, Reflection.findField(GrandChildPK.class, "grandChildKey", true), this.grandChildKey);
	}

	/**
	 * Mirror of the supplier version: field 0 receives the ChildPK from the id, not a Child
	 * entity.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
		GrandChildPK oidClone = (GrandChildPK) ((ObjectId) oid).getId();
		int i = 0 + pcInheritedFieldCount;
		fm.storeObjectField(i++, (ChildPK) Reflection.get(oidClone, Reflection.findField(GrandChildPK.class, "child", true)));
		fm.storeObjectField(i++, (Integer) Reflection.get(oidClone, Reflection.findField(GrandChildPK.class, "grandChildKey", true)));
	}

	public void pcCopyKeyFieldsFromObjectId(Object oidObject) {
		// The cast runs before the manager check, so a wrong id type fails even on an unmanaged
		// instance.
		GrandChildPK oid = (GrandChildPK) ((ObjectId) oidObject).getId();
		if (pcStateManager == null) {
			return;
		}
		int i = 0 + pcInheritedFieldCount;
		// The manager resolves the child key held in the id to the Child instance.
		this.child = (Child)pcStateManager.getPCPrimaryKey(oid, i++);
		this.grandChildKey = (Integer)Reflection.get(oid, Reflection.findField(GrandChildPK.class, "grandChildKey", true));
	}

	public Object pcNewObjectIdInstance(Object obj) {
		// Always throws, because GrandChildPK cannot be built from a string form.
		throw new IllegalArgumentException("The id type \"class org.apache.openjpa.persistence.merge.GrandChildPK\" specified by persistent type \"class org.apache.openjpa.persistence.merge.GrandChild\" does not have a public class org.apache.openjpa.persistence.merge.GrandChildPK(String) or class org.apache.openjpa.persistence.merge.GrandChildPK(Class, String) constructor.");
	}

	public Object pcNewObjectIdInstance() {
		// Returns an empty id for pcCopyKeyFieldsToObjectId to fill.
		return new ObjectId(org.apache.openjpa.persistence.merge.GrandChild.class, new GrandChildPK());
	}

	/**
	 * accessingField is called before the return so that the manager can load the value first.
	 */
	private final static Child pcGetchild(GrandChild inst) {
		if (inst.pcStateManager == null) {
			return inst.child;
		}
		int i = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField(i);
		return inst.child;
	}

	private final static void pcSetchild(GrandChild inst, Child val) {
		if (inst.pcStateManager == null) {
			inst.child = val;
		} else {
			int i = pcInheritedFieldCount + 0;
			// The manager performs the assignment itself. The field keeps its old value until it
			// does.
			inst.pcStateManager.settingObjectField(inst, i, inst.child, val, 0);
		}
	}

	private final static Integer pcGetgrandChildKey(GrandChild inst) {
		if (inst.pcStateManager == null) {
			return inst.grandChildKey;
		}
		int i = pcInheritedFieldCount + 1;
		inst.pcStateManager.accessingField(i);
		return inst.grandChildKey;
	}

	private final static void pcSetgrandChildKey(GrandChild inst, Integer val) {
		if (inst.pcStateManager == null) {
			inst.grandChildKey = val;
		} else {
			int i = pcInheritedFieldCount + 1;
			inst.pcStateManager.settingObjectField(inst, i, inst.grandChildKey, val, 0);
		}
	}

	/**
	 * Zero because pcPCSuperclass is null, so absolute and local indexes coincide.
	 */
	private static int pcInheritedFieldCount = 0;
	private static String[] pcFieldNames = new String[] {"child", "grandChildKey"};
	private static Class[] pcFieldTypes = new Class[] {Child.class, Integer.class};
	private static byte[] pcFieldFlags = new byte[] {26, 26};
	private static Class pcPCSuperclass = null;
	static {
		// Registers the field metadata and a blank instance with PCRegistry when the class loads.
		PCRegistry.register(org.apache.openjpa.persistence.merge.GrandChild.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "GrandChild", new GrandChild());
	}

	/**
	 * Gives a three-way answer. A manager answers directly. Detached state other than DESERIALIZED
	 * means TRUE. Otherwise the result is null, because pcisDetachedStateDefinitive returns false.
	 */
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
		}
		if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
			return Boolean.TRUE;
		}
		if (!pcisDetachedStateDefinitive()) {
			return null;
		}
		return (pcGetDetachedState() == null) ? Boolean.FALSE : null;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object detachedState) {
		pcDetachedState = detachedState;
	}

    private void writeObject(ObjectOutputStream oos) throws IOException {
        // The flag is captured before the fields are written, so the detached state is cleared
        // only after it has been serialized.
        boolean serializing = pcSerializing();
        oos.defaultWriteObject();

        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream ois) throws IOException,
            ClassNotFoundException {
        // The marker is set before the fields are read. pcStateManager is transient, so it arrives
        // null and pcIsDetached consults this marker.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }
}
