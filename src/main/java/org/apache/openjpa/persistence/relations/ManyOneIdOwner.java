/*
 * An entity whose primary key is a many-to-one reference to a BasicEntity, with a name, a
 * many-to-one link to another ManyOneIdOwner and an Integer version field, implemented as a
 * PersistenceCapable so that a StateManager can mediate field access. The public getters and
 * setters go through the static pc accessors. With no state manager attached, these read or assign
 * the field directly; otherwise they report the read, or hand the old and new values, to the
 * manager. The manager exchanges values by absolute field index (0 id, 1 name, 2 optLock, 3
 * selfRel) through pcReplaceField and pcProvideField. These indices must stay aligned with the
 * arrays registered with PCRegistry when the class loads. Object ids are LongId values built from
 * the referenced entity's own id.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class ManyOneIdOwner implements PersistenceCapable {

    /**
     * The key is a relation, so pcNewObjectIdInstance builds this entity's LongId from the id of
     * the referenced BasicEntity.
     */
    @Id
    @ManyToOne
    private BasicEntity id;

    private String name;

    @ManyToOne
    private ManyOneIdOwner selfRel;

    /**
     * With no state manager, pcGetVersion returns this field directly, and a non-null value makes
     * pcIsDetached answer TRUE.
     */
    @Version
    private Integer optLock;

    public BasicEntity getId(){return pcGetid(this);}
    public void setId(BasicEntity id) {pcSetid(this, id);}

    public String getName(){return pcGetname(this);}
    public void setName(String name) {pcSetname(this, name);}

    public ManyOneIdOwner getSelfRel() {return pcGetselfRel(this);}
    public void setSelfRel(ManyOneIdOwner selfRel) {pcSetselfRel(this, selfRel);}

/**
 * Zero because pcPCSuperclass is null, so each local index equals its absolute index; every index
 * method still subtracts and re-adds this value.
 */
private static int pcInheritedFieldCount = 0;
/**
 * The position in these arrays is the field index used by every switch below, so id=0, name=1,
 * optLock=2, selfRel=3; this order differs from the declaration order above.
 */
private static String[] pcFieldNames = new String[]{"id", "name", "optLock", "selfRel"};
private static Class[] pcFieldTypes = new Class[]{BasicEntity.class, String.class, Integer.class, ManyOneIdOwner.class};
private static byte[] pcFieldFlags = new byte[]{10, 26, 21, 10};
private static Class pcPCSuperclass = null;
/**
 * Set to true whenever optLock is replaced by the manager or set without one; pcIsDetached treats
 * it as evidence of detachment.
 */
protected transient boolean pcVersionInit;
protected transient StateManager pcStateManager;
/**
 * Set by pcSetDetachedState and read by pcIsDetached; a value other than null or DESERIALIZED
 * means detached.
 */
private transient Object pcDetachedState;
static { PCRegistry.register(ManyOneIdOwner.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ManyOneIdOwner", new ManyOneIdOwner()); }
	
	public int pcGetEnhancementContractVersion()
	{
		return 255933283;
	}
	
	/**
	 * Resets all four managed fields to null so a new instance carries no constructor defaults.
	 */
	protected void pcClearFields()
	{
		this.id = null;
		this.name = null;
		this.optLock = null;
		this.selfRel = null;
}
	/**
	 * The manager is attached before the key copy because pcCopyKeyFieldsFromObjectId(Object) does
	 * nothing while pcStateManager is null.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
	{
		ManyOneIdOwner result = new ManyOneIdOwner();
		if (clear) {
result.pcClearFields();
}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}
	
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
	{
		ManyOneIdOwner result = new ManyOneIdOwner();
		if (clear) {
result.pcClearFields();
}
		result.pcStateManager = sm;
		return result;
	}
	
	/**
	 * Must equal the length of pcFieldNames, which is 4.
	 */
	protected static int pcGetManagedFieldCount()
	{
		return 4;
	}
	
	public void pcReplaceField(int index) {
		
		// A negative local index would belong to a superclass; there is none here, so it is
		// rejected.
		index -= pcInheritedFieldCount;
		if (index < 0)
		{
			throw new IllegalArgumentException();
		}
		switch (index)
		{
		case 0:
			// Adding pcInheritedFieldCount back passes the absolute index to the manager.
			this.id = ((BasicEntity) this.pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount));
			return;
		case 1:
			this.name = this.pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
			
			return;
		case 2:
			this.optLock = ((Integer) this.pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount));
			// A version value received from the manager counts as initialized for pcIsDetached.
			this.pcVersionInit = true;
			return;
		case 3:
			this.selfRel = ((ManyOneIdOwner) this.pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount));
			return;
		}
		// Reached for any index of 4 or more.
		throw new IllegalArgumentException();
	}
	
	/**
	 * Indices are processed in array order; an invalid one throws after the earlier fields were
	 * already replaced.
	 */
	public void pcReplaceFields(int[] indices)
	{
		int i = 0;
		while (i < indices.length) {
			pcReplaceField(indices[i]);
			i++;
		}
	}
	
	/**
	 * Hands the current raw field value to the manager, using the same index layout as
	 * pcReplaceField.
	 */
	public void pcProvideField(int index)
	{
		
		index -= pcInheritedFieldCount;
		if (index < 0)
		{
			throw new IllegalArgumentException();
		}
		
		switch (index)
		{
		case 0:
			this.pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this.id);
			return;
		case 1:
			this.pcStateManager.providedStringField(this, index + pcInheritedFieldCount, this.name);
			
			return;
		case 2:
			this.pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this.optLock);
			
			return;
		case 3:
			this.pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this.selfRel);
			
			return;
		}
		throw new IllegalArgumentException();
	}
	
	public void pcProvideFields(int[] indices)
	{
		int i = 0;
		while (i < indices.length) {
			pcProvideField(indices[i]);
			i++;
		}
	}
	
	/**
	 * Copies the raw field from obj without notifying any manager; pcCopyFields performs the
	 * checks.
	 */
	protected void pcCopyField(ManyOneIdOwner obj, int index)
	{
		index -= pcInheritedFieldCount;
		if (index < 0)
		{
			throw new IllegalArgumentException();
		}
		switch (index)
		{
		case 0:
			this.id = obj.id;
			return;
		case 1:
			this.name = obj.name;
			return;
		case 2:
			this.optLock = obj.optLock;
			return;
		case 3:
			this.selfRel = obj.selfRel;
			return;
		}
		throw new IllegalArgumentException();
	}
	
	public void pcCopyFields(Object fromObj, int[] indices) {
		ManyOneIdOwner obj = (ManyOneIdOwner)fromObj;
		// Both instances must share one manager. If both are null this check passes, and the next
		// check throws IllegalStateException instead.
		if (obj.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		int i = 0;
		while (i < indices.length) {
			pcCopyField(obj, indices[i]);
			i++;
		}
	}
	
	public Object pcGetGenericContext()
	{
		if (this.pcStateManager == null) {
			return null;
		}
		return this.pcStateManager.getGenericContext();
	}
	
	public Object pcFetchObjectId()
	{
		if (this.pcStateManager == null) {
			return null;
		}
		return this.pcStateManager.fetchObjectId();
	}
	
	public boolean pcIsDeleted()
	{
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.isDeleted();
	}
	
	/**
	 * RedefinitionHelper.dirtyCheck runs before isDirty is asked.
	 */
	public boolean pcIsDirty()
	{
		if (this.pcStateManager == null) {
			return false;
		}
		StateManager sm = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}
	
	public boolean pcIsNew()
	{
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.isNew();
	}
	
	public boolean pcIsPersistent()
	{
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.isPersistent();
	}
	
	public boolean pcIsTransactional()
	{
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.isTransactional();
	}
	
	public boolean pcSerializing()
	{
		if (this.pcStateManager == null) {
			return false;
		}
		return this.pcStateManager.serializing();
	}
	
	public void pcDirty(String fieldName)
	{
		if (this.pcStateManager == null) {
			return;
		}
		this.pcStateManager.dirty(fieldName);
	}
	
	public StateManager pcGetStateManager()
	{
		return this.pcStateManager;
	}
	
	/**
	 * Without a manager the version comes straight from optLock; with one, the manager supplies
	 * it.
	 */
	public Object pcGetVersion()
	{
		if (this.pcStateManager == null) {
			return this.optLock;
		}
		return this.pcStateManager.getVersion();
	}
	
	public void pcReplaceStateManager(StateManager replacing)
					throws SecurityException
	{
					// An attached manager decides what the replacement becomes; only an unmanaged
					// instance takes the argument directly.
					if (this.pcStateManager != null)
					{
						this.pcStateManager = this.pcStateManager.replaceStateManager(replacing);
						return;
					}
					this.pcStateManager = replacing;
	}
	
	/**
	 * Copying key fields into an object id is not supported for this class and always throws.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid)
	{
		throw new InternalException();
	}
	
	public void pcCopyKeyFieldsToObjectId(Object oid)
	{
		throw new InternalException();
	}
	
	/**
	 * Unwraps the LongId and stores its long value at absolute index 0 through the consumer's
	 * long-field method.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
	{
		LongId o = (LongId)oid;
		
		consumer.storeLongField(0 + pcInheritedFieldCount, o.getId());
	}
	
	public void pcCopyKeyFieldsFromObjectId(Object oid)
	{
		// The cast comes before the null check, so a non-LongId oid throws ClassCastException even
		// when no manager is attached.
		LongId o = (LongId)oid;
		if (this.pcStateManager == null) {
			return;
		}
		// The manager resolves the LongId into the referenced BasicEntity for field 0.
		this.id = ((BasicEntity) this.pcStateManager.getPCPrimaryKey(o, 0 + pcInheritedFieldCount));
	}
	
	public Object pcNewObjectIdInstance(Object o)
	{
		// Builds the id from its string form; o must be a String.
		return new LongId(ManyOneIdOwner.class, (String)o);
	}
	
	public Object pcNewObjectIdInstance()
	{
		// the id is derived from the related entity's own object id
		Object oid = this.id == null ? null : ((PersistenceCapable)this.id).pcNewObjectIdInstance();
		// Example: a referenced BasicEntity whose own LongId holds 42 yields
		// LongId(ManyOneIdOwner, 42); a null id yields 0L.
		return new LongId(ManyOneIdOwner.class, oid == null ? 0L : ((LongId)oid).getId());
	}
	
	/**
	 * Every getter follows this pattern: return the field directly when unmanaged, otherwise
	 * report the access by index, then return the field.
	 */
	private static final BasicEntity pcGetid(ManyOneIdOwner inst)
	{
		if (inst.pcStateManager == null) {
			return inst.id;
		}
		int idx = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField(idx);
		return inst.id;
	}
	
	/**
	 * When managed, the field is not assigned here; the manager receives the index with the old
	 * and new values.
	 */
	private static final void pcSetid(ManyOneIdOwner inst, BasicEntity val)
	{
		if (inst.pcStateManager == null)
		{
			inst.id = val;
			return;
		}
		inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.id, val, 0);
	}
	
	private static final String pcGetname(ManyOneIdOwner inst)
	{
		if (inst.pcStateManager == null) {
			return inst.name;
		}
		int idx = pcInheritedFieldCount + 1;
		inst.pcStateManager.accessingField(idx);
		return inst.name;
	}
	
	private static final void pcSetname(ManyOneIdOwner inst, String val)
	{
		if (inst.pcStateManager == null)
		{
			inst.name = val;
			return;
		}
		inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.name, val, 0);
	}
	
	private static final Integer pcGetoptLock(ManyOneIdOwner inst)
	{
		if (inst.pcStateManager == null) {
			return inst.optLock;
		}
		int idx = pcInheritedFieldCount + 2;
		inst.pcStateManager.accessingField(idx);
		return inst.optLock;
	}
	
	/**
	 * Unlike the other setters, the unmanaged path also marks the version as initialized.
	 */
	private static final void pcSetoptLock(ManyOneIdOwner inst, Integer val)
	{
		if (inst.pcStateManager == null)
		{
			inst.optLock = val;
			inst.pcVersionInit = true;
			return;
		}
		inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst.optLock, val, 0);
	}
	
	private static final ManyOneIdOwner pcGetselfRel(ManyOneIdOwner inst)
	{
		if (inst.pcStateManager == null) {
			return inst.selfRel;
		}
		int idx = pcInheritedFieldCount + 3;
		inst.pcStateManager.accessingField(idx);
		return inst.selfRel;
	}
	
	private static final void pcSetselfRel(ManyOneIdOwner inst, ManyOneIdOwner val)
	{
		if (inst.pcStateManager == null)
		{
			inst.selfRel = val;
			return;
		}
		inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3, inst.selfRel, val, 0);
	}
	
	/**
	 * Returns TRUE or FALSE when the answer is known and null when it cannot be decided. An
	 * attached manager answers outright; otherwise detached state, then the version, then
	 * pcVersionInit are checked in turn.
	 */
	public Boolean pcIsDetached()
	{
		if (this.pcStateManager != null)
		{
			if (this.pcStateManager.isDetached()) {
				return Boolean.TRUE;
			}
			return Boolean.FALSE;
		}
		// The DESERIALIZED marker alone does not prove detachment.
		if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
			return Boolean.TRUE;
		}
		if (this.optLock != null) {
			return Boolean.TRUE;
		}
		if (this.pcVersionInit) {
			return Boolean.TRUE;
		}		
		return null;
	}
	
	public Object pcGetDetachedState()
	{
		return this.pcDetachedState;
	}
	
	public void pcSetDetachedState(Object state)
	{
		this.pcDetachedState = state;
	}
}
