/*
 * AutoIncrementOpOrderPC is an entity with a long id that implements OpOrder. Only id and
 * secondary are registered with PCRegistry and routed through the state-manager accessors. rel,
 * owner and the three lists are read and written as plain fields. The object id is a LongId that
 * is built from id or unpacked into it. pcIsDetached can return null when neither a state manager
 * nor a detached state settles the answer.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.util.LongId;

@Entity
public class AutoIncrementOpOrderPC implements OpOrder, PersistenceCapable
{
	@Id private long id;
	private AutoIncrementOpOrderPC rel;
	private AutoIncrementOpOrderPC owner;
	private String secondary;
	private List relList = new ArrayList();
	private List mappedRelList = new ArrayList();
	private List inverseKeyRelList = new ArrayList();


	public long getId() { 
		// The read goes through pcGetid, so a managed instance notifies its state manager before
		// the id is returned.
		return this.pcGetid(this); 
	}

	/**
	 * A null rel returns null. Every AutoIncrementOpOrderPC is an OpOrder, so the cast holds. The
	 * same holds for getOwner.
	 */
	public OpOrder getRel() { return (OpOrder) rel; }

	/**
	 * rel is not a registered field, so this assignment bypasses the state manager. setOwner works
	 * the same way.
	 */
	public void setRel(AutoIncrementOpOrderPC rel)
	{
		this.rel = rel;
	}

	public OpOrder getOwner() { return (OpOrder)owner; }

	public void setOwner(AutoIncrementOpOrderPC owner) { this.owner = owner; }

	public String getSecondary() { return this.pcGetsecondary(this); }

	public void setSecondary(String secondary) { this.pcSetsecondary(this, secondary); }

	public List getRelList() { return relList; }

	public List getMappedRelList() { return mappedRelList; }

	public List getInverseKeyRelList() { return inverseKeyRelList; }

	private static int pcInheritedFieldCount = 0;
	private static String[] pcFieldNames = new String[]{"id","secondary"};
	private static Class[] pcFieldTypes = new Class[]{long.class,String.class};
	/**
	 * These entries line up with index 0 (id) and index 1 (secondary) in the replace, provide and
	 * copy switches.
	 */
	private static byte[]  pcFieldFlags = new byte[]{26,26};
	private static java.lang.Class pcPCSuperclass = null;
	static {
		org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.jdbc.common.apps.AutoIncrementOpOrderPC.class,
				pcFieldNames, pcFieldTypes, pcFieldFlags,
				pcPCSuperclass, "AutoIncrementOpOrderPC", new AutoIncrementOpOrderPC());
	}

	public int pcGetEnhancementContractVersion()
	{
		return 255933283;
	}

	/**
	 * Only the two registered fields are reset. rel, owner and the lists keep their values.
	 */
	protected void pcClearFields()
	{
		id = 0L;
		secondary = null;
	}

	public java.lang.Object pcGetGenericContext()
	{
		return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
	}

	public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid, boolean clear)
	{
		AutoIncrementOpOrderPC result = new AutoIncrementOpOrderPC();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		// oid must be a LongId, or the cast throws ClassCastException. A null oid throws
		// NullPointerException when getId is called.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear)
	{
		AutoIncrementOpOrderPC result = new AutoIncrementOpOrderPC();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	public java.lang.Object pcFetchObjectId()
	{
		return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
	}

	protected static int pcGetManagedFieldCount()
	{
		// This must equal the length of pcFieldNames. An index of 2 or more is rejected by the
		// field switches.
		return 2;
	}

	public void pcReplaceField(int field)
	{
		int rhs = field - pcInheritedFieldCount;
		if (rhs < 0)
			throw new IllegalArgumentException();
		switch (rhs) {
		case 0: // id
			id = pcStateManager.replaceLongField(this, field);
			break;

		case 1: // secondary
			secondary = pcStateManager.replaceStringField(this, field);
			break;

		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int fields[])
	{
		for (int i = 0; i < fields.length; i++)
			pcReplaceField(fields[i]);
	}

	public void pcProvideField(int field)
	{
		int rhs = field - pcInheritedFieldCount;
		if (rhs < 0)
			throw new IllegalArgumentException();
		switch (rhs) {
		case 0: // id
			pcStateManager.providedLongField(this, field, id);
			break;

		case 1: // secondary
			pcStateManager.providedStringField(this, field, secondary);
			break;

		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int fields[])
	{
		for (int i = 0; i < fields.length; i++)
			pcProvideField(fields[i]);
	}

	protected void pcCopyField(AutoIncrementOpOrderPC c, int field)
	{
		// Negative local indexes and indexes past 1 both throw IllegalArgumentException, the
		// latter through the default case.
		int rhs = field - pcInheritedFieldCount;
		if (rhs < 0)
			throw new IllegalArgumentException();
		switch (rhs) {
		case 0: // id
			id = c.id;
			break;

		case 1: // secondary
			secondary = c.secondary;
			break;

		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcCopyFields(java.lang.Object obj, int fields[])
	{
		// obj must be of this class, and both instances must share one non-null state manager
		// before any field is copied.
		AutoIncrementOpOrderPC c = (AutoIncrementOpOrderPC)obj;
		if (c.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++)
			pcCopyField(c, fields[i]);
	}

	public boolean pcIsDeleted()
	{
		return (pcStateManager== null) ? false : pcStateManager.isDeleted();
	}

	public boolean pcIsDirty()
	{
		if (pcStateManager == null)
			return false;
		org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(pcStateManager);
		return pcStateManager.isDirty();
	}

	public boolean pcIsNew()
	{
		return(pcStateManager == null) ? false : pcStateManager.isNew();
	}

	public boolean pcIsPersistent()
	{
		return(pcStateManager == null) ? false : pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional()
	{
		return(pcStateManager == null) ? false : pcStateManager.isTransactional();
	}

	public boolean pcSerializing()
	{
		return(pcStateManager == null) ? false : pcStateManager.serializing();
	}

	public void pcDirty(java.lang.String field)
	{
		if (pcStateManager == null) {
			return;
		}
		pcStateManager.dirty(field);

	}

	public org.apache.openjpa.enhance.StateManager pcGetStateManager()
	{
		return pcStateManager;
	}

	public java.lang.Object pcGetVersion()
	{
		return(pcStateManager == null) ? null : pcStateManager.getVersion();
	}

	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
	public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
			throws java.lang.SecurityException

			{
		if (pcStateManager != null)
			pcStateManager = pcStateManager.replaceStateManager(sm);
		else
			pcStateManager = sm;
			}

	public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, java.lang.Object oid)
	{
		// Both overloads always throw InternalException, so key values can only flow from an
		// object id into this instance, never the other way.
		throw new org.apache.openjpa.util.InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(java.lang.Object oid)
	{
		throw new org.apache.openjpa.util.InternalException();
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, java.lang.Object oid)
	{
		// The long inside the LongId is handed to the consumer under index 0, which is the id
		// field.
		LongId id = (LongId)oid;
		fm.storeLongField(0 + pcInheritedFieldCount, id.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid)
	{
		id = ((LongId)oid).getId();
	}

	public java.lang.Object pcNewObjectIdInstance(java.lang.Object oid)
	{
		// oid must be a String, or the cast throws ClassCastException. LongId then builds the id
		// from that text for this class.
		return new LongId(AutoIncrementOpOrderPC.class, (String)oid);
	}

	public java.lang.Object pcNewObjectIdInstance()
	{
		// The id field is read directly, without accessingField, so the LongId wraps whatever
		// value the instance currently holds.
		return new LongId(AutoIncrementOpOrderPC.class, id);
	}

	private static final long pcGetid(AutoIncrementOpOrderPC c)
	{
		if (c.pcStateManager == null)
			return c.id;
		int field = pcInheritedFieldCount + 0;
		c.pcStateManager.accessingField(field);
		return c.id;
	}

	private static final void pcSetid(AutoIncrementOpOrderPC c, long parm)
	{
		if (c.pcStateManager == null)
		{
			c.id = parm;
		} else
		{
			int field = pcInheritedFieldCount + 0;
			c.pcStateManager.settingLongField(c, field, c.id, parm, 0);
		}
	}

	private static final String pcGetsecondary(AutoIncrementOpOrderPC c)
	{
		if (c.pcStateManager == null)
			return c.secondary;
		int field = pcInheritedFieldCount + 1;
		c.pcStateManager.accessingField(field);
		return c.secondary;
	}

	private static final void pcSetsecondary(AutoIncrementOpOrderPC c, String parm)
	{
		if (c.pcStateManager == null)
		{
			c.secondary = parm;
		} else
		{
			int field = pcInheritedFieldCount + 1;
			c.pcStateManager.settingStringField(c, field, c.secondary, parm, 0);
		}
	}

	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			else
				return Boolean.FALSE;
		}
		// Without a manager, any detached state other than null or DESERIALIZED means detached.
		if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		// pcisDetachedStateDefinitive always returns false, so an unmanaged instance with null or
		// DESERIALIZED state gets null (unknown), and the FALSE below is not reached.
		if (!pcisDetachedStateDefinitive())
			return null;
		return Boolean.FALSE;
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

	private transient Object pcDetachedState;
}
