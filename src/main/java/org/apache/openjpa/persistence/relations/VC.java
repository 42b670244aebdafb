/*
 * Maps the VC4_REL table as an entity with a compound key and a lazily loaded, cascading set of D
 * entities owned through their vc mapping. The key is a string vcId plus a many-to-one reference
 * to a VCS, with VCId as the id class. The class keeps the persistence-capable contract itself,
 * indexing its fields as ds 0, vcId 1 and vcs 2. Those fields are routed through static
 * pcGet/pcSet helpers and through the switch-based replace, provide and copy methods. Identity is
 * an ObjectId wrapping a VCId. The key-copy methods translate between the entity's vcs reference
 * and the VCS.VCSId held in VCId, reaching VCId's private fields by reflection.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.Reflection;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.jdbc.ForeignKey;
import org.apache.openjpa.util.ObjectId;

@Entity
@Table(name = "VC4_REL")
@IdClass(VC.VCId.class)
public class VC implements PersistenceCapable {

    /**
     * First key part, field index 1, mirrored by VCId.vcId.
     */
    @Id
    private String vcId;
    /**
     * Second key part, field index 2, which holds the related VCS entity itself while VCId holds
     * only that entity's VCSId.
     */
    @ManyToOne()
    @ForeignKey
    @Id
    private VCS vcs;

    /**
     * Starts as an empty set, so new instances can be filled without a null check; index 0.
     */
    @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="vc")
    private Set<D> ds = new HashSet<D>();

    public String getVcId() {
    	return pcGetvcId(this);
    }

    public void setVcId(String vcId) {
    	pcSetvcId(this, vcId);
    }

    public Set<D> getDs() {
    	return pcGetds(this);
    }

    public void setDs(Set<D> ds) {
    	pcSetds(this, ds);
    }

    public VCS getVcs() {
    	return pcGetvcs(this);
    }

    public void setVcs(VCS vcs) {
    	pcSetvcs(this, vcs);
    }

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetEnhancementContractVersion()
	 */
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcClearFields()
	 */
	protected void pcClearFields() {
		// Every managed field goes to null, including ds, so a cleared instance has no set until
		// one is assigned or loaded.
		this.ds = null;
		this.vcId = null;
		this.vcs = null;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, java.lang.Object, boolean)
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
		boolean clear) {
		VC result = new VC();
		if (clear) {
			result.pcClearFields();
		}
		// The state manager must be attached before the key copy, because
		// pcCopyKeyFieldsFromObjectId(Object) returns early without setting vcs when no manager is
		// present.
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		VC result = new VC();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetManagedFieldCount()
	 */
	protected static int pcGetManagedFieldCount() {
		// Three managed fields, matching pcFieldNames and the switch cases.
		return 3;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceField(int)
	 */
	public void pcReplaceField(int index) {
		// Positions follow pcFieldNames order (0 ds, 1 vcId, 2 vcs); for example, index 1 with no
		// inherited fields replaces vcId with the state manager's string.
		int field = index - pcInheritedFieldCount;
		if (field < 0) {
			throw new IllegalArgumentException();
		}
		switch (field) {
			case 0:
				this.ds = (Set)this.pcStateManager.
					replaceObjectField(this, index);
				return;
			case 1:
				this.vcId = this.pcStateManager.
					replaceStringField(this, index);
				return;
			case 2:
				this.vcs = (VCS)this.pcStateManager.
					replaceObjectField(this, index);
				return;
		}
		throw new IllegalArgumentException();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceFields(int[])
	 */
	public void pcReplaceFields(int[] indexes) {
		for (int i = 0; i < indexes.length; i++)
			pcReplaceField(indexes[i]);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideField(int)
	 */
	public void pcProvideField(int index) {
		int field = index - pcInheritedFieldCount;
		if (field < 0) {
			throw new IllegalArgumentException();
		}
		switch (field) {
			case 0:
				this.pcStateManager.providedObjectField
					(this, index, this.ds);
				return;
			case 1:
				this.pcStateManager.providedStringField
					(this, index, this.vcId);
				return;
			case 2:
				this.pcStateManager.providedObjectField
					(this, index, this.vcs);
				return;
		}
		throw new IllegalArgumentException();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideFields(int[])
	 */
	public void pcProvideFields(int[] indexes) {
		for (int i = 0; i < indexes.length; i++)
			pcProvideField(indexes[i]);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyField(java.lang.Object, int)
	 */
	protected void pcCopyField(VC obj, int index) {
		int field = index - pcInheritedFieldCount;
		if (field < 0) {
			throw new IllegalArgumentException();
		}
		switch (field) {
			case 0:
				this.ds = obj.ds;
				return;
			case 1:
				this.vcId = obj.vcId;
				return;
			case 2:
				this.vcs = obj.vcs;
				return;
		}
		throw new IllegalArgumentException();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyFields(java.lang.Object, int[])
	 */
	public void pcCopyFields(Object other, int[] indexes) {
		VC obj = (VC)other;
		// As in the other copy paths, both instances must share one non-null state manager.
		if (obj.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < indexes.length; i++)
			pcCopyField(obj, indexes[i]);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetGenericContext()
	 */
	@Override
	public Object pcGetGenericContext() {
		if (this.pcStateManager == null) {
			return null;
		} else {
			return this.pcStateManager.getGenericContext();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcFetchObjectId()
	 */
	@Override
	public Object pcFetchObjectId() {
		if (this.pcStateManager == null) {
			return null;
		} else {
			return this.pcStateManager.fetchObjectId();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDeleted()
	 */
	@Override
	public boolean pcIsDeleted() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			return this.pcStateManager.isDeleted();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDirty()
	 */
	@Override
	public boolean pcIsDirty() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			StateManager sm = this.pcStateManager;
			RedefinitionHelper.dirtyCheck(sm);
			return sm.isDirty();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsNew()
	 */
	@Override
	public boolean pcIsNew() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			return this.pcStateManager.isNew();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsPersistent()
	 */
	@Override
	public boolean pcIsPersistent() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			return this.pcStateManager.isPersistent();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsTransactional()
	 */
	@Override
	public boolean pcIsTransactional() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			return this.pcStateManager.isTransactional();
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcSerializing()
	 */
	public boolean pcSerializing() {
		if (this.pcStateManager == null) {
			return false;
		} else {
			return this.pcStateManager.serializing();
		}
	}

    /* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcDirty(java.lang.String)
	 */
	public void pcDirty(String fieldName) {
		if (this.pcStateManager == null) {
			return;
		} else {
			this.pcStateManager.dirty(fieldName);
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetStateManager()
	 */
	@Override
	public StateManager pcGetStateManager() {
		return this.pcStateManager;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetVersion()
	 */
    public Object pcGetVersion() {
	    if (this.pcStateManager == null) {
	        // No version field is mapped, so an unmanaged VC reports null.
	        return null;
	    } else {
	        return this.pcStateManager.getVersion();
	    }
    }

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceStateManager(org.apache.openjpa.enhance.StateManager)
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (this.pcStateManager != null) {
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		} else {
			this.pcStateManager = sm;
		}
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier, java.lang.Object)
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o) {

		// o must be an ObjectId whose inner value is a VCId; that VCId is filled in place rather
		// than replaced.
		ObjectId oid = (ObjectId) o;
		VCId o1 = (VCId) oid.getId();
		
		Field field;
		int fieldIdx;

		// Reads vcId from the supplier at index 1 and writes it into VCId's private field by
		// reflection.
		fieldIdx = 1 + pcInheritedFieldCount;
		field = Reflection.findField(VCId.class, "vcId", true);
		Reflection.set(o1, field, supplier.fetchStringField(fieldIdx));
		
		fieldIdx = 2 + pcInheritedFieldCount;
		field = Reflection.findField(VCId.class, "vcs", true);
		// The supplier is expected to return the related entity's ObjectId for index 2; only its
		// inner VCSId is stored, so VCId never holds a VCS entity.
		oid = (ObjectId) supplier.fetchObjectField(fieldIdx);
		Reflection.set(o1, field, oid.getId());
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(java.lang.Object)
	 */
	public void pcCopyKeyFieldsToObjectId(Object oid) {

		// Fills the VCId inside oid from this instance's own fields, read directly without
		// notifying the state manager.
		ObjectId o1 = (ObjectId) oid;
		VCId o = (VCId) o1.getId();
		
		Field field;
		VCS foo;
		Object fooOid;
		VCS.VCSId fooId;

		field = Reflection.findField(VCId.class, "vcId", true);
		Reflection.set(o, field, this.vcId);
		
		field = Reflection.findField(VCId.class, "vcs", true);
		foo = this.vcs;
		// the related entity's id, if it already has one
		if (foo != null && (fooOid = ((PersistenceCapable) foo).pcFetchObjectId()) != null) {
			fooId = (VCS.VCSId) ((ObjectId) fooOid).getId();
		} else {
			// A null relation, or a VCS that has no object id yet, leaves the vcs key part null.
			fooId = null;
		}
		Reflection.set(o, field, fooId);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer, java.lang.Object)
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {

		ObjectId o1 = (ObjectId) oid;
		VCId o = (VCId) o1.getId();
		Field field;
		VCS.VCSId foo;

		field = Reflection.findField(VCId.class, "vcId", true);

		// Hands the consumer the string key part at index 1.
		consumer.storeStringField(1 + pcInheritedFieldCount, (String)Reflection.get(o, field));

		field = Reflection.findField(VCId.class, "vcs", true);

		foo = (VCS.VCSId)Reflection.get(o, field);

		// The consumer receives the VCSId at index 2, not a VCS instance; turning it into an
		// entity is left to the consumer.
		consumer.storeObjectField(2 + pcInheritedFieldCount, foo);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(java.lang.Object)
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {

		ObjectId o1 = (ObjectId) oid;
		VCId o = (VCId) o1.getId();
		Field field;

		field = Reflection.findField(VCId.class, "vcId", true);
		// vcId is restored even without a state manager, but vcs needs one, since getPCPrimaryKey
		// turns the key in o into a VCS; an unmanaged instance keeps vcs unchanged.
		this.vcId = (String) Reflection.get(o, field);

		if (this.pcStateManager == null)
			return;
		this.vcs =
			(VCS)this.pcStateManager.getPCPrimaryKey(o, 2 + pcInheritedFieldCount);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance(java.lang.Object)
	 */
	public Object pcNewObjectIdInstance(Object o) {
		// Always throws: VCId declares only the implicit no-argument constructor, so no identity
		// can be parsed from a string for this type.
		throw new IllegalArgumentException("The id type \"class org.apache.openjpa.persistence.relations.VC$VCId\" specified by persistent type " +
			"\"class org.apache.openjpa.persistence.relations.VC\" does not have a public class org.apache.openjpa.persistence.relations.VC$VCId(String) or class org.apache.openjpa.persistence.relations.VC$VCId(Class, String) constructor.");
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance()
	 */
	@Override
	public Object pcNewObjectIdInstance() {
		// Returns an ObjectId around an empty VCId whose parts stay null until
		// pcCopyKeyFieldsToObjectId fills them.
		return new ObjectId(VC.class, new VCId());
	}
	/**
	 * When managed, accessingField is called before the read so the state manager sees the access,
	 * as in the other getters.
	 */
	private static final Set pcGetds(VC inst) {
		if (inst.pcStateManager == null) {
			return inst.ds;
		}
		int field = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField(field);
		return inst.ds;
	}

	private static final void pcSetds(VC inst, Set val) {
		if (inst.pcStateManager == null) {
			inst.ds = val;
			return;
		}
		// Managed writes go through settingObjectField with the old and new values; this helper
		// does not assign ds itself on that path.
		inst.pcStateManager.settingObjectField(inst,
			pcInheritedFieldCount + 0, inst.ds, val, 0);
	}
	private static final String pcGetvcId(VC inst) {
		if (inst.pcStateManager == null) {
			return inst.vcId;
		}
		int field = pcInheritedFieldCount + 1;
		inst.pcStateManager.accessingField(field);
		return inst.vcId;
	}

	private static final void pcSetvcId(VC inst, String val) {
		if (inst.pcStateManager == null) {
			inst.vcId = val;
			return;
		}
		inst.pcStateManager.settingStringField(inst,
			pcInheritedFieldCount + 1, inst.vcId, val, 0);
	}
	private static final VCS pcGetvcs(VC inst) {
		if (inst.pcStateManager == null) {
			return inst.vcs;
		}
		int field = pcInheritedFieldCount + 2;
		inst.pcStateManager.accessingField(field);
		return inst.vcs;
	}

	private static final void pcSetvcs(VC inst, VCS val) {
		if (inst.pcStateManager == null) {
			inst.vcs = val;
			return;
		}
		inst.pcStateManager.settingObjectField(inst,
		pcInheritedFieldCount + 2, inst.vcs, val, 0);
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean pcIsDetached () {
        // An attached manager decides, and a stored detached state other than DESERIALIZED means
        // detached. Otherwise the result is null, since pcisDetachedStateDefinitive returns false
        // and there is no version field to consult.
        if (pcStateManager != null)
            return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != 
                PersistenceCapable.DESERIALIZED )
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }
    /**
     * Constant false, so an unmanaged instance with no detached state gets null from pcIsDetached
     * rather than FALSE.
     */
    private boolean pcisDetachedStateDefinitive() {return false;}
    
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

	/**
	 * Zero because pcPCSuperclass is null, so absolute indexes equal local positions.
	 */
	private static int pcInheritedFieldCount = 0;
	/**
	 * This order defines indexes 0 to 2 and must match pcFieldTypes, pcFieldFlags and every switch
	 * above.
	 */
	private static String[] pcFieldNames = new String []
		{ "ds", "vcId", "vcs"};
	private static Class[] pcFieldTypes = new Class []
		{ Set.class, String.class, VCS.class};
	private static byte[] pcFieldFlags = new byte []
		{ 5, 26, 10};
	private static Class pcPCSuperclass = null;

	static {
		// Runs once at class initialization, registering the metadata, the alias and a freshly
		// built instance with PCRegistry.
		PCRegistry.register
			(VC.class, pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "VC",
					new VC());
	}

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
    
	public static class VCId {
		private String vcId;
		private VCS.VCSId vcs;

		public String getVcId() {
			return vcId;
		}

		public void setVcId(String vcId) {
			this.vcId = vcId;
		}

		public VCS.VCSId getVcs() {
			return vcs;
		}

		public void setVcs(VCS.VCSId vcs) {
			this.vcs = vcs;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null || !(obj instanceof VCId))
				return false;
			VCId vcId = (VCId) obj;
			// Each part matches when both are null or equal by equals; for example, two VCIds with
			// vcId "a" and null vcs are equal.
			return (getVcId() == vcId.getVcId() || (getVcId() != null && getVcId().equals(vcId.getVcId())))
				&& (getVcs() == vcId.getVcs() || (getVcs() != null && getVcs().equals(vcId.getVcs())));
		}

        @Override
        public int hashCode() {
        	// XORs the parts' hashes, with null counted as 0, so equal VCIds hash alike; when both
        	// parts are null the hash is 0.
        	return (getVcId()==null?0:getVcId().hashCode())
        		^(getVcs()==null?0:getVcs().hashCode());
        }
	}

}
