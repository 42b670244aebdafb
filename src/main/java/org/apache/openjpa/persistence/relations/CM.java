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
import org.apache.openjpa.util.StringId;

/**
 * Entity keyed by cmId together with its E, through CMId; C entities take that key as part of
 * theirs.
 */
@Entity
@Table(name = "CM4_REL")
@IdClass(CM.CMId.class)
public class CM implements PersistenceCapable {

    @Id
    private String cmId;
    /**
     * As a key part, e appears in CMId as the related E's String key, not as an E.
     */
    @ManyToOne()
    @ForeignKey
    @Id
    private E e;

    /**
     * Starts as an empty set on construction, but pcClearFields sets it to null, so an instance
     * created with clear=true begins with no set.
     */
    @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="cm")
    private Set<C> cs = new HashSet<C>();

    public String getCmId() {
    	return pcGetcmId(this);
    }

    public void setCmId(String cmId) {
    	pcSetcmId(this, cmId);
    }

    public Set<C> getCs() {
    	return pcGetcs(this);
    }

    public void setCs(Set<C> cs) {
    	pcSetcs(this, cs);
    }

    public E getE() {
    	return pcGete(this);
    }

    public void setE(E e) {
    	pcSete(this, e);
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
		this.cs = null;
		this.cmId = null;
		this.e = null;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, java.lang.Object, boolean)
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
		boolean clear) {
		CM result = new CM();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		// The state manager is attached before the key is copied, because
		// pcCopyKeyFieldsFromObjectId resolves e only when one is present.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		CM result = new CM();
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
		// Must match the three entries of pcFieldNames.
		return 3;
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceField(int)
	 */
	public void pcReplaceField(int index) {
		int field = index - pcInheritedFieldCount;
		if (field < 0) {
			throw new IllegalArgumentException();
		}
		switch (field) {
			case 0:
				this.cmId = this.pcStateManager.
					replaceStringField(this, index);
				return;
			case 1:
				this.cs = (Set)this.pcStateManager.
					replaceObjectField(this, index);
				return;
			case 2:
				this.e = (E)this.pcStateManager.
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
				this.pcStateManager.providedStringField
					(this, index, this.cmId);
				return;
			case 1:
				this.pcStateManager.providedObjectField
					(this, index, this.cs);
				return;
			case 2:
				this.pcStateManager.providedObjectField
					(this, index, this.e);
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
	protected void pcCopyField(CM obj, int index) {
		int field = index - pcInheritedFieldCount;
		if (field < 0) {
			throw new IllegalArgumentException();
		}
		switch (field) {
			case 0:
				this.cmId = obj.cmId;
				return;
			case 1:
				this.cs = obj.cs;
				return;
			case 2:
				this.e = obj.e;
				return;
		}
		throw new IllegalArgumentException();
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyFields(java.lang.Object, int[])
	 */
	public void pcCopyFields(Object other, int[] indexes) {
		CM obj = (CM)other;
		// Both instances must share the same state manager, and it must not be null.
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
	    // There is no version field, so an unmanaged instance has no version.
	    if (this.pcStateManager == null) {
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

		// o must be an ObjectId wrapping a CMId. The CMId is filled in place through reflection
		// because its fields are private, and the names used must match those fields.
		ObjectId oid = (ObjectId) o;
		CMId o1 = (CMId) oid.getId();
		
		Field field;
		int fieldIdx;

		fieldIdx = 0 + pcInheritedFieldCount;
		field = Reflection.findField(CMId.class, "cmId", true);
		Reflection.set(o1, field, supplier.fetchStringField(fieldIdx));
		
		fieldIdx = 2 + pcInheritedFieldCount;
		field = Reflection.findField(CMId.class, "e", true);
		// The supplier hands back the related E's string id, which CMId keeps.
		Reflection.set(o1, field, supplier.fetchStringField(fieldIdx));
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(java.lang.Object)
	 */
	public void pcCopyKeyFieldsToObjectId(Object oid) {

		ObjectId o1 = (ObjectId) oid;
		CMId o = (CMId) o1.getId();
		
		Field field;
		E foo;
		Object fooOid;
		String fooId;

		field = Reflection.findField(CMId.class, "cmId", true);
		Reflection.set(o, field, this.cmId);
		
		field = Reflection.findField(CMId.class, "e", true);
		// The key's e part becomes null when there is no related entity or when it has no id
		// yet.
		foo = this.e;
		// the related entity's id, if it already has one
		if (foo != null && (fooOid = ((PersistenceCapable) foo).pcFetchObjectId()) != null) {
			fooId = ((StringId) fooOid).getId();
		} else {
			fooId = null;
		}
		Reflection.set(o, field, fooId);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer, java.lang.Object)
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {

		ObjectId o1 = (ObjectId) oid;
		CMId o = (CMId) o1.getId();
		Field field;
		String foo;

		field = Reflection.findField(CMId.class, "cmId", true);

		// cmId is passed on as stored; e is passed as the String key, not as an E instance.
		consumer.storeStringField(0 + pcInheritedFieldCount, (String)Reflection.get(o, field));

		field = Reflection.findField(CMId.class, "e", true);

		foo = (String)Reflection.get(o, field);

		consumer.storeObjectField(2 + pcInheritedFieldCount, foo);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(java.lang.Object)
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {

		ObjectId o1 = (ObjectId) oid;
		CMId o = (CMId) o1.getId();
		Field field;

		field = Reflection.findField(CMId.class, "cmId", true);
		this.cmId = (String) Reflection.get(o, field);

		// Without a state manager only cmId is restored, and e keeps its current value.
		if (this.pcStateManager == null)
			return;
		// The state manager turns the CMId key into the related E for slot 2.
		this.e =
			(E)this.pcStateManager.getPCPrimaryKey(o, 2 + pcInheritedFieldCount);
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance(java.lang.Object)
	 */
	public Object pcNewObjectIdInstance(Object o) {
		// CMId has only the implicit no-arg constructor, so an id can never be built from a
		// string; this always throws.
		throw new IllegalArgumentException("The id type \"class org.apache.openjpa.persistence.relations.CM$CMId\" specified by persistent type " +
			"\"class org.apache.openjpa.persistence.relations.CM\" does not have a public class org.apache.openjpa.persistence.relations.CM$CMId(String) or class org.apache.openjpa.persistence.relations.CM$CMId(Class, String) constructor.");
	}

	/* (non-Javadoc)
	 * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance()
	 */
	@Override
	public Object pcNewObjectIdInstance() {
		// An empty CMId with both parts null, to be filled in by pcCopyKeyFieldsToObjectId.
		return new ObjectId(CM.class, new CMId());
	}
	private static final Set pcGetcs(CM inst) {
		if (inst.pcStateManager == null) {
			return inst.cs;
		}
		int field = pcInheritedFieldCount + 1;
		inst.pcStateManager.accessingField(field);
		return inst.cs;
	}

	private static final void pcSetcs(CM inst, Set val) {
		if (inst.pcStateManager == null) {
			inst.cs = val;
			return;
		}
		inst.pcStateManager.settingObjectField(inst,
			pcInheritedFieldCount + 1, inst.cs, val, 0);
	}
	private static final String pcGetcmId(CM inst) {
		if (inst.pcStateManager == null) {
			return inst.cmId;
		}
		int field = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField(field);
		return inst.cmId;
	}

	private static final void pcSetcmId(CM inst, String val) {
		if (inst.pcStateManager == null) {
			inst.cmId = val;
			return;
		}
		inst.pcStateManager.settingStringField(inst,
			pcInheritedFieldCount + 0, inst.cmId, val, 0);
	}
	private static final E pcGete(CM inst) {
		if (inst.pcStateManager == null) {
			return inst.e;
		}
		int field = pcInheritedFieldCount + 2;
		inst.pcStateManager.accessingField(field);
		return inst.e;
	}

	private static final void pcSete(CM inst, E val) {
		if (inst.pcStateManager == null) {
			inst.e = val;
			return;
		}
		inst.pcStateManager.settingObjectField(inst,
		pcInheritedFieldCount + 2, inst.e, val, 0);
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean pcIsDetached () {
        if (pcStateManager != null)
            return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != 
                PersistenceCapable.DESERIALIZED )
            return Boolean.TRUE;
        // pcisDetachedStateDefinitive is always false. Without a state manager or detached state
        // the result is therefore null, never FALSE.
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }
    private boolean pcisDetachedStateDefinitive() {return false;}
    
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

	private static int pcInheritedFieldCount = 0;
	private static String[] pcFieldNames = new String []
		{ "cmId", "cs", "e"};
	private static Class[] pcFieldTypes = new Class []
		{ String.class, Set.class, E.class};
	private static byte[] pcFieldFlags = new byte []
		{ 26, 5, 10};
	private static Class pcPCSuperclass = null;

	static {
		// Static initializers run in textual order, so the field arrays above must stay declared
		// before this block.
		PCRegistry.register
			(CM.class, pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "CM",
					new CM());
	}

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
    
	/**
	 * Identity for CM: two ids are equal when both cmId and e match, and null matches only null.
	 */
	public static class CMId {
		private String cmId;
		private String e;

		public String getCmId() {
			return cmId;
		}

		public void setCmId(String cmId) {
			this.cmId = cmId;
		}

		public String getE() {
			return e;
		}

		public void setE(String e) {
			this.e = e;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null || !(obj instanceof CMId))
				return false;
			CMId cmId = (CMId) obj;
			return (getCmId() == cmId.getCmId() || (getCmId() != null && getCmId().equals(cmId.getCmId())))
				&& (getE() == cmId.getE() || (getE() != null && getE().equals(cmId.getE())));
		}

        @Override
        public int hashCode() {
        	// XOR of the part hashes, with null counting as 0. For example, cmId "a" with a null
        	// e gives 97 ^ 0 = 97. Equal ids always give equal hashes.
        	return (getCmId()==null?0:getCmId().hashCode())
        		^(getE()==null?0:getE().hashCode());
        }
	}

}
