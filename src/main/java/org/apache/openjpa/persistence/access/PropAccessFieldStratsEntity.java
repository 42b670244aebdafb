/*
 * Entity with class-level property access whose persistent state, except the embedded id, is
 * mapped on field-access fields, and which implements PersistenceCapable so a StateManager can
 * mediate every read and write. Each public getter and setter goes through a static pcGet/pcSet
 * helper: with a state manager attached it reports the access or hands the write to the manager,
 * otherwise it touches the field directly. The manager moves values in and out by absolute field
 * index through pcReplaceField and pcProvideField, where the index minus pcInheritedFieldCount
 * selects one of nine fields in the alphabetical order of pcFieldNames. The static initializer
 * registers names, types and flags with PCRegistry, and identity is an ObjectId wrapping the
 * EmbedId.
 */
package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Transient;
import jakarta.persistence.Version;

import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

/**
 * Property access entity whose persistent state, apart from the embedded id, is mapped with field access.
 * Associations are made up of PropAccessFieldStratsEntity, FieldAccess and PropAccess.
 */
@Entity
@Access(AccessType.PROPERTY)
public class PropAccessFieldStratsEntity
    implements PersistenceCapable {

    /**
     * Marked transient on the field because the id is mapped through the getEmbedId property
     * instead; raw reads and writes go through pcgetEmbedId and pcsetEmbedId.
     */
    @Transient
    private EmbedId eid;

    ///////////////// field access
    @Basic
    @Access(AccessType.FIELD)
    private String name;
    
    /**
     * The getter is transient so the property is not mapped a second time; the mapping comes only
     * from the field-access field above.
     */
    @Transient
    public String getName() {
        // Goes through pcGetname so an attached state manager is told of the access before the
        // field is read.
        return pcGetname(this);
    }

    public void setName(String name) {
        // With a manager attached, pcSetname does not assign the field itself; the assignment is
        // left to the manager via settingStringField.
        pcSetname(this, name);
    }

    ///////////////// field access association
    @ManyToOne(cascade = CascadeType.ALL)
    @Access(AccessType.FIELD)
    private PropAccess m2one;

    @Transient
    public PropAccess getManyToOne() {
        return pcGetm2one(this);
    }

    public void setManyToOne(PropAccess m2one) {
        pcSetm2one(this, m2one);
    }

    ///////////////// field access association
    @OneToMany(cascade = CascadeType.ALL)
    @Access(AccessType.FIELD)
    private Collection<FieldAccess> one2m;

    @Transient
    public Collection<FieldAccess> getOneToMany() {
        return pcGetone2m(this);
    }

    public void setOneToMany(Collection<FieldAccess> one2m) {
        pcSetone2m(this, one2m);
    }

    ///////////////// field access association
    @OneToOne(cascade = CascadeType.ALL)
    @Access(AccessType.FIELD)
    private PropAccess one2one;

    @Transient
    public PropAccess getOneToOne() {
        return pcGetone2one(this);
    }

    public void setOneToOne(PropAccess one2one) {
        pcSetone2one(this, one2one);
    }

    ///////////////// field access element collection
    @ElementCollection
    @Access(AccessType.FIELD)
    private Collection<EmbedPropAccess> ecoll;
    
    @Transient
    public Collection<EmbedPropAccess> getElementCollection() {
        return pcGetecoll(this);
    }

    public void setElementCollection(Collection<EmbedPropAccess> ecoll) {
        pcSetecoll(this, ecoll);
    }

    ///////////////// field access embedded
    @Embedded
    @Access(AccessType.FIELD)
    private EmbedFieldAccess embed;

    @Transient
    public EmbedFieldAccess getEmbedField() {
        return pcGetembed(this);
    }

    public void setEmbedField(EmbedFieldAccess embed) {
        pcSetembed(this, embed);
    }

    ///////////////// field access version
    @Version
    @Access(AccessType.FIELD)
    private int ver;
    
    /**
     * Reads the version field that the state manager compares for optimistic locking, again
     * through the access-reporting helper.
     */
    @Transient
    public int getVersion() {
        return pcGetver(this);
    }

    public void setVersion(int ver) {
        // Without a manager this also sets pcVersionInit, which pcIsDetached relies on.
        pcSetver(this, ver);
    }
    ///////////////// field access association
    @ManyToMany(cascade = CascadeType.ALL)
    @Access(AccessType.FIELD)
    private Collection<PropAccess> m2m;

    @Transient
    public Collection<PropAccess> getManyToMany() {
        return pcGetm2m(this);
    }

    public void setManyToMany(Collection<PropAccess> m2m) {
        pcSetm2m(this, m2m);
    }

    /**
     * Returns a three-state answer: the manager's view when attached; otherwise TRUE if a
     * non-DESERIALIZED detached state is held, the version is nonzero, or the version was ever
     * set, and null (unknown) for an untouched new instance. Example: an unmanaged object after
     * setVersion(0) keeps ver at 0 but has pcVersionInit true, so it reports TRUE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        } else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (ver != 0) {
            return Boolean.TRUE;
        } else if (pcVersionInit) {
            return Boolean.TRUE;
        }
        return null;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }

    /**
     * Transient flag separating an explicitly set zero version from one never set; set by pcSetver
     * when unmanaged and by pcReplaceField case 8.
     */
    protected transient boolean pcVersionInit;
	/**
	 * The no-arg constructor is used by both pcNewInstance overloads and by the PCRegistry
	 * registration below.
	 */
	public PropAccessFieldStratsEntity() {
	}

 	/**
 	 * Raw write to eid with no state manager involvement; used by replace, copy, clear and
 	 * key-copy paths.
 	 */
 	protected void pcsetEmbedId(EmbedId embedId) {
 		this.eid = embedId;
 	}
 
 	/**
 	 * Raw read of eid, bypassing accessingField; used when providing, copying or building an
 	 * object id.
 	 */
 	protected EmbedId pcgetEmbedId() {
 		return this.eid;
 	}

	/**
	 * Resets each of the nine managed fields to its Java default; pcVersionInit, pcStateManager
	 * and pcDetachedState are left as they are.
	 */
	protected void pcClearFields() {
		this.ecoll = null;
		this.embed = null;
		pcsetEmbedId(null);
		this.m2m = null;
		this.m2one = null;
		this.name = null;
		this.one2m = null;
		this.one2one = null;
		this.ver = 0;
	}
	

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Builds a fresh instance, optionally cleared, attaches sm by direct assignment rather than
	 * pcReplaceStateManager, then loads eid from forOid, which must be an ObjectId wrapping an
	 * EmbedId or the casts throw ClassCastException.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object forOid, boolean clear) {
		PropAccessFieldStratsEntity result = new PropAccessFieldStratsEntity();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(forOid);
		return result;
	}

	/**
	 * Same as the overload above but leaves the id unset.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		PropAccessFieldStratsEntity result = new PropAccessFieldStratsEntity();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	/**
	 * Nine matches the lengths of pcFieldNames, pcFieldTypes and pcFieldFlags and the switch cases
	 * 0 to 8.
	 */
	protected static int pcGetManagedFieldCount() {
		return 9;
	}

	/**
	 * Pulls the current value for one field from the state manager and stores it raw, without
	 * triggering the setting callbacks; a local index below 0 or above 8 throws
	 * IllegalArgumentException.
	 */
	public void pcReplaceField(int fieldIndex) {
		// pcInheritedFieldCount is not assigned in this class, so it stays 0; absolute index 5
		// gives local index 5, which is name.
		int index = fieldIndex - pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			this.ecoll = (Collection) pcStateManager.replaceObjectField(this, fieldIndex);
			return;
		case 1:
			this.embed = (EmbedFieldAccess) pcStateManager.replaceObjectField(this, fieldIndex);
			return;
		case 2:
			pcsetEmbedId((EmbedId) pcStateManager.replaceObjectField(this, fieldIndex));
			return;
		case 3:
			this.m2m = (Collection) pcStateManager.replaceObjectField(this, fieldIndex);
			return;
		case 4:
			this.m2one = (PropAccess) pcStateManager.replaceObjectField(this, fieldIndex);
			return;
		case 5:
			// String and int fields use the typed replace calls; every other field goes through
			// replaceObjectField and is cast to the field's type.
			this.name = (String) pcStateManager.replaceStringField(this, fieldIndex);
			return;
		case 6:
			this.one2m = (Collection) pcStateManager.replaceObjectField(this, fieldIndex);
			return;
		case 7:
			this.one2one = (PropAccess) pcStateManager.replaceObjectField(this, fieldIndex);
			return;
		case 8:
			this.ver = pcStateManager.replaceIntField(this, fieldIndex);
			// Marks the version as set so pcIsDetached can report TRUE after a load even when the
			// stored version is 0.
			pcVersionInit = true;
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Replaces in array order; an invalid index throws partway, leaving the earlier fields already
	 * replaced.
	 */
	public void pcReplaceFields(int[] fieldIndices) {
		int numFields = fieldIndices.length;
		for (int i = 0; i < numFields; i++) {
			pcReplaceField(fieldIndices[i]);
		}
	}

	/**
	 * The reverse of pcReplaceField: hands the raw current value to the manager, reading fields
	 * directly so no accessingField callback fires.
	 */
	public void pcProvideField(int fieldIndex) {
		int index = fieldIndex - pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			pcStateManager.providedObjectField(this, fieldIndex, this.ecoll);
			return;
		case 1:
			pcStateManager.providedObjectField(this, fieldIndex, this.embed);
			return;
		case 2:
			pcStateManager.providedObjectField(this, fieldIndex, pcgetEmbedId());
			return;
		case 3:
			pcStateManager.providedObjectField(this, fieldIndex, this.m2m);
			return;
		case 4:
			pcStateManager.providedObjectField(this, fieldIndex, this.m2one);
			return;
		case 5:
			pcStateManager.providedStringField(this, fieldIndex, this.name);
			return;
		case 6:
			pcStateManager.providedObjectField(this, fieldIndex, this.one2m);
			return;
		case 7:
			pcStateManager.providedObjectField(this, fieldIndex, this.one2one);
			return;
		case 8:
			pcStateManager.providedIntField(this, fieldIndex, this.ver);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fieldIndices) {
		int numFields = fieldIndices.length;
		for (int i = 0; i < numFields; i++) {
			pcProvideField(fieldIndices[i]);
		}
	}

	/**
	 * Shallow copy of one field from obj; collections and embedded objects end up shared between
	 * the two instances.
	 */
	protected void pcCopyField(PropAccessFieldStratsEntity obj, int fieldIndex) {
		int index = fieldIndex - pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			this.ecoll = obj.ecoll;
			return;
		case 1:
			this.embed = obj.embed;
			return;
		case 2:
			pcsetEmbedId(obj.pcgetEmbedId());
			return;
		case 3:
			this.m2m = obj.m2m;
			return;
		case 4:
			this.m2one = obj.m2one;
			return;
		case 5:
			this.name = obj.name;
			return;
		case 6:
			this.one2m = obj.one2m;
			return;
		case 7:
			this.one2one = obj.one2one;
			return;
		case 8:
			this.ver = obj.ver;
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * The cast throws ClassCastException for another type; the manager-equality check runs first,
	 * so two unmanaged instances pass it and then fail with IllegalStateException.
	 */
	public void pcCopyFields(Object obj, int[] fieldIndices) {
		PropAccessFieldStratsEntity other = (PropAccessFieldStratsEntity) obj;
		if (other.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		int numFields = fieldIndices.length;
		for (int i = 0; i < numFields; i++) {
			pcCopyField(other, fieldIndices[i]);
		}
	}

	/**
	 * Each query in this group returns null or false when no manager is attached, so a transient
	 * instance reads as not persistent, new, dirty, deleted or transactional.
	 */
	public Object pcGetGenericContext() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		return (pcStateManager == null) ? false : pcStateManager.isDeleted();
	}

	public boolean pcIsDirty() {
		if (pcStateManager == null)
			return false;
		StateManager sm = pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	public boolean pcIsNew() {
		return (pcStateManager == null) ? false : pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		return (pcStateManager == null) ? false : pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		return (pcStateManager == null) ? false : pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		return (pcStateManager == null) ? false : pcStateManager.serializing();
	}

	/**
	 * Silently ignored for an unmanaged instance.
	 */
	public void pcDirty(String fieldName) {
		if (pcStateManager == null)
			return;
		pcStateManager.dirty(fieldName);
	}

	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	/**
	 * Unmanaged, the raw int field is boxed; managed, the manager's version object is returned
	 * instead of the field.
	 */
	public Object pcGetVersion() {
		return (pcStateManager == null) ? new Integer(ver) : pcStateManager.getVersion();
	}

	/**
	 * An attached manager decides its own replacement through replaceStateManager; sm is stored
	 * directly only when none is attached.
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (pcStateManager != null)
			pcStateManager = pcStateManager.replaceStateManager(sm);
		else
			pcStateManager = sm;
	}

	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	/**
	 * Passes the id payload to the consumer as local field 2 (embedId), matching case 2 of
	 * pcReplaceField; oid must be an ObjectId.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
		ObjectId o = (ObjectId) oid;
		consumer.storeObjectField(2 + pcInheritedFieldCount, o.getId());
	}

	/**
	 * Writes eid straight from the ObjectId payload without notifying any state manager.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		ObjectId o = (ObjectId) oid;
		pcsetEmbedId((EmbedId) o.getId());
	}

	public Object pcNewObjectIdInstance(Object o) {
		throw new IllegalArgumentException(
				"The id type \"class org.apache.openjpa.util.ObjectId\" specified by persistent type \"class org.apache.openjpa.persistence.access.PropAccessFieldStratsEntity\" does not have a public class org.apache.openjpa.util.ObjectId(String) or class org.apache.openjpa.util.ObjectId(Class, String) constructor.");
	}

	/**
	 * Wraps the current raw eid, which is null if no id has been set yet.
	 */
	public Object pcNewObjectIdInstance() {
		return new ObjectId(PropAccessFieldStratsEntity.class, pcgetEmbedId());
	}

	/**
	 * Read helper pattern shared by all fields below: unmanaged it returns the field at once,
	 * otherwise it first reports accessingField with the absolute index so the manager can load
	 * the value, then returns the field.
	 */
	private static final Collection pcGetecoll(PropAccessFieldStratsEntity obj) {
		if (obj.pcStateManager == null)
			return obj.ecoll;
		int index = pcInheritedFieldCount + 0;
		obj.pcStateManager.accessingField(index);
		return obj.ecoll;
	}

	/**
	 * Write helper pattern: unmanaged it assigns directly; managed it passes old and new values to
	 * the manager and does not assign the field itself.
	 */
	private static final void pcSetecoll(PropAccessFieldStratsEntity obj, Collection val) {
		if (obj.pcStateManager == null) {
			obj.ecoll = val;
			return;
		}
		obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 0, obj.ecoll, val, 0);
	}

	private static final EmbedFieldAccess pcGetembed(PropAccessFieldStratsEntity obj) {
		if (obj.pcStateManager == null)
			return obj.embed;
		int index = pcInheritedFieldCount + 1;
		obj.pcStateManager.accessingField(index);
		return obj.embed;
	}

	private static final void pcSetembed(PropAccessFieldStratsEntity obj, EmbedFieldAccess val) {
		if (obj.pcStateManager == null) {
			obj.embed = val;
			return;
		}
		obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 1, obj.embed, val, 0);
	}

	/**
	 * Unlike the other state, the id is mapped on this property getter, so the manager handshake
	 * for local index 2 is done inline here rather than in a static helper.
	 */
	@EmbeddedId
	@Access(AccessType.PROPERTY)
	public EmbedId getEmbedId() {
		if (pcStateManager == null)
			return pcgetEmbedId();
		int index = pcInheritedFieldCount + 2;
		pcStateManager.accessingField(index);
		return pcgetEmbedId();
	}

	public void setEmbedId(EmbedId val) {
		if (pcStateManager == null) {
			pcsetEmbedId(val);
			return;
		}
		// Reads the old id raw through pcgetEmbedId so reporting the change does not also report
		// an access.
		pcStateManager.settingObjectField(this, pcInheritedFieldCount + 2, pcgetEmbedId(), val, 0);
	}

	private static final Collection pcGetm2m(PropAccessFieldStratsEntity obj) {
		if (obj.pcStateManager == null)
			return obj.m2m;
		int index = pcInheritedFieldCount + 3;
		obj.pcStateManager.accessingField(index);
		return obj.m2m;
	}

	private static final void pcSetm2m(PropAccessFieldStratsEntity obj, Collection val) {
		if (obj.pcStateManager == null) {
			obj.m2m = val;
			return;
		}
		obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 3, obj.m2m, val, 0);
	}

	private static final PropAccess pcGetm2one(PropAccessFieldStratsEntity obj) {
		if (obj.pcStateManager == null)
			return obj.m2one;
		int index = pcInheritedFieldCount + 4;
		obj.pcStateManager.accessingField(index);
		return obj.m2one;
	}

	private static final void pcSetm2one(PropAccessFieldStratsEntity obj, PropAccess val) {
		if (obj.pcStateManager == null) {
			obj.m2one = val;
			return;
		}
		obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 4, obj.m2one, val, 0);
	}

	private static final String pcGetname(PropAccessFieldStratsEntity obj) {
		if (obj.pcStateManager == null)
			return obj.name;
		int index = pcInheritedFieldCount + 5;
		obj.pcStateManager.accessingField(index);
		return obj.name;
	}

	private static final void pcSetname(PropAccessFieldStratsEntity obj, String val) {
		if (obj.pcStateManager == null) {
			obj.name = val;
			return;
		}
		obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 5, obj.name, val, 0);
	}

	private static final Collection pcGetone2m(PropAccessFieldStratsEntity obj) {
		if (obj.pcStateManager == null)
			return obj.one2m;
		int index = pcInheritedFieldCount + 6;
		obj.pcStateManager.accessingField(index);
		return obj.one2m;
	}

	private static final void pcSetone2m(PropAccessFieldStratsEntity obj, Collection val) {
		if (obj.pcStateManager == null) {
			obj.one2m = val;
			return;
		}
		obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 6, obj.one2m, val, 0);
	}

	private static final PropAccess pcGetone2one(PropAccessFieldStratsEntity obj) {
		if (obj.pcStateManager == null)
			return obj.one2one;
		int index = pcInheritedFieldCount + 7;
		obj.pcStateManager.accessingField(index);
		return obj.one2one;
	}

	private static final void pcSetone2one(PropAccessFieldStratsEntity obj, PropAccess val) {
		if (obj.pcStateManager == null) {
			obj.one2one = val;
			return;
		}
		obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 7, obj.one2one, val, 0);
	}

	private static final int pcGetver(PropAccessFieldStratsEntity obj) {
		if (obj.pcStateManager == null)
			return obj.ver;
		int index = pcInheritedFieldCount + 8;
		obj.pcStateManager.accessingField(index);
		return obj.ver;
	}

	/**
	 * Only the unmanaged path sets pcVersionInit; with a manager attached, the flag is set when
	 * the manager writes the value back through pcReplaceField case 8.
	 */
	private static final void pcSetver(PropAccessFieldStratsEntity obj, int val) {
		if (obj.pcStateManager == null) {
			obj.ver = val;
			obj.pcVersionInit = true;
			return;
		}
		obj.pcStateManager.settingIntField(obj, pcInheritedFieldCount + 8, obj.ver, val, 0);
	}

	/**
	 * Offset subtracted from absolute field indices to get local indices 0 to 8; left at 0 since
	 * no superclass is registered.
	 */
	private static int pcInheritedFieldCount;

	/**
	 * One type per field, aligned by position with pcFieldNames; Integer.TYPE is the primitive int
	 * of ver, and the Collection entries carry no element type.
	 */
	private static Class[] pcFieldTypes = new Class[] {
			java.util.Collection.class, 
			org.apache.openjpa.persistence.access.EmbedFieldAccess.class,
			org.apache.openjpa.persistence.access.EmbedId.class, 
			java.util.Collection.class, 
			org.apache.openjpa.persistence.access.PropAccess.class, 	
			java.lang.String.class, 
			java.util.Collection.class, 
			org.apache.openjpa.persistence.access.PropAccess.class,
			Integer.TYPE
			};

	/**
	 * Sorted alphabetically; each position is the local index used by the switch cases and the
	 * helper offsets, and "embedId" names the property whose backing field is eid.
	 */
	private static String[] pcFieldNames = new String[] {
			"ecoll", 
			"embed", 
			"embedId", 
			"m2m",
			"m2one", 
			"name", 
			"one2m", 
			"one2one", 
			"ver" 
			};

	/**
	 * One flag byte per field in the same order as pcFieldNames, handed to PCRegistry unchanged.
	 */
	private static byte[] pcFieldFlags = new byte[] { 
			5, 
			10, 
			10, 
			5, 
			10, 
			26, 
			5,
			10, 
			21 
			};

	/**
	 * Not assigned in this class, so null is registered as the persistent superclass, consistent
	 * with an inherited field count of 0.
	 */
	private static Class pcPCSuperclass;
	static {
		// Runs at class load, registering metadata, the alias and a prototype instance built by
		// the no-arg constructor.
		PCRegistry.register(PropAccessFieldStratsEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PropAccessFieldStratsEntity", new PropAccessFieldStratsEntity());
	}

	/**
	 * Null means the instance is unmanaged; every accessor helper and status query branches on it,
	 * and it is transient so it is not serialized.
	 */
	protected transient StateManager pcStateManager;

	/**
	 * Transient holder read by pcIsDetached; a value other than null or DESERIALIZED marks an
	 * unmanaged instance as detached.
	 */
	private transient Object pcDetachedState;
}
