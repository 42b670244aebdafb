/*
 * Gives an entity with the fields id, stringField (stored in strField) and version a hand-written
 * PersistenceCapable implementation, registered with PCRegistry under the alias XMLDFMPA2 at class
 * load. Getters and setters call static pcGet/pcSet helpers or getStringField/setStringField,
 * which report reads to an attached StateManager and route writes to it rather than assigning. The
 * state manager exchanges values through pcProvideField and pcReplaceField using absolute indices
 * 0 id, 1 stringField, 2 version, and manages identity through IntId. Without a state manager,
 * accessors touch the fields directly.
 */
package org.apache.openjpa.persistence.access.xml;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

public class XMLDefFieldMixedPropAccess2 implements PersistenceCapable {
	
	/**
	 * Primary key at managed index 0; read from an IntId by pcCopyKeyFieldsFromObjectId and turned
	 * into one by pcNewObjectIdInstance.
	 */
	private int id;
	/**
	 * Managed index 2; if nonzero and no state manager is attached, pcIsDetached returns TRUE.
	 */
	private int version;
	/**
	 * Storage for the managed field "stringField" (index 1), reached by framework code only
	 * through pcgetStringField and pcsetStringField.
	 */
	private String strField;
	
    public void setId(int id) {
        pcSetid(this, id);
    }
    public int getId() {
        return pcGetid(this);
    }

    public void setVersion(int version) {
        this.pcSetversion(this, version);
    }

    public int getVersion() {
        return this.pcGetversion(this);
    }
    
    protected void pcsetStringField(String val) {
        strField = val;
    }
    
    protected String pcgetStringField() {
        return strField;
    }
    
    @Override
    public boolean equals(Object other) {
        // Matches on id and stringField via the mediated getters, so a managed instance reports
        // access to fields 0 and 1; version plays no part.
        if (other instanceof XMLDefFieldMixedPropAccess2) {
        	XMLDefFieldMixedPropAccess2 objId = (XMLDefFieldMixedPropAccess2)other;
            return this.pcGetid(this) == objId.getId()
            && java.util.Objects.equals(this.getStringField(), objId.getStringField());
        }
        return false;
    }

	/**
	 * Writes the field directly with no state-manager call, so the change bypasses
	 * settingStringField.
	 */
	public void setStrField(String strField) {
		this.strField = strField;
	}

	public String getStrField() {
		return strField;
	}

	/// framework integration ///
	
    protected transient boolean pcVersionInit;
    
    /**
     * Null marks an unmanaged instance; each pc method tests it before delegating.
     */
    protected transient StateManager pcStateManager;
    
    private transient Object pcDetachedState;

	/**
	 * Zero since there is no persistent superclass; subtracting and re-adding it keeps local and
	 * absolute indices aligned.
	 */
	private static int pcInheritedFieldCount = 0;

	/**
	 * The position of each name sets its index in every switch; names, types and flags must stay
	 * in the same order.
	 */
	private static String[] pcFieldNames = new String[] { "id", "stringField",
			"version" };

	private static Class[] pcFieldTypes = new Class[] {
			java.lang.Integer.TYPE, java.lang.String.class,
			java.lang.Integer.TYPE };

	private static byte[] pcFieldFlags = new byte[] { 26, 26, 21 };

	private static Class pcPCSuperclass = null;

	static {
		// Executes on class load; the supplied instance lets the registry create new ones through
		// pcNewInstance.
		PCRegistry.register(XMLDefFieldMixedPropAccess2.class, pcFieldNames,
				pcFieldTypes, pcFieldFlags,
				pcPCSuperclass, "XMLDFMPA2", new XMLDefFieldMixedPropAccess2());
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Restores default values for all three fields without touching pcVersionInit.
	 */
	protected void pcClearFields() {
		this.id = 0;
		this.pcsetStringField(null);
		this.version = 0;
	}

	/**
	 * Order matters: the optional clear comes before the key copy, so the id from oid survives;
	 * oid must be an IntId.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm,
			Object oid, boolean clear) {
		XMLDefFieldMixedPropAccess2 result = new XMLDefFieldMixedPropAccess2();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm,
			boolean clear) {
		XMLDefFieldMixedPropAccess2 result = new XMLDefFieldMixedPropAccess2();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		return 3;
	}

	/**
	 * Fetches the value from the state manager and stores it. Example: index 0 gives local 0 and
	 * replaceIntField(this, 0) becomes id; replacing version also sets pcVersionInit.
	 */
	public void pcReplaceField(int index) {
		index -= pcInheritedFieldCount;
		if (index < 0) {
			throw new IllegalArgumentException();
		}
		switch (index) {
		case 0:
			this.id = this.pcStateManager.replaceIntField(this, index
					+ pcInheritedFieldCount);
			return;
		case 1:
			this.pcsetStringField((String) this.pcStateManager
					.replaceStringField(this, index + pcInheritedFieldCount));
			return;
		case 2:
			this.version = this.pcStateManager.replaceIntField(this, index
					+ pcInheritedFieldCount);
			this.pcVersionInit = true;
			return;
		}
		// Reached for any index beyond 2.
		throw new IllegalArgumentException();
	}

	/**
	 * Replaces fields in array order; with an empty array nothing happens, and a bad index throws
	 * after the earlier fields are already replaced.
	 */
	public void pcReplaceFields(int[] fieldIndices) {
		int fieldCount = fieldIndices.length;
		for (int i = 0; i < fieldCount; i++) {
			pcReplaceField(fieldIndices[i]);
		}
	}

	/**
	 * Reports one field's current value to the state manager, reading the fields directly so no
	 * accessingField call is made.
	 */
	public void pcProvideField(int index) {
		index -= pcInheritedFieldCount;
		if (index < 0) {
			throw new IllegalArgumentException();
		}
		switch (index) {
		case 0:
			this.pcStateManager.providedIntField(this, index
					+ pcInheritedFieldCount, this.id);
			return;
		case 1:
			this.pcStateManager.providedStringField(this, index
					+ pcInheritedFieldCount, this.pcgetStringField());
			return;
		case 2:
			this.pcStateManager.providedIntField(this, index
					+ pcInheritedFieldCount, this.version);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fieldIndices) {
		int fieldCount = fieldIndices.length;
		for (int i = 0; i < fieldCount; i++) {
			pcProvideField(fieldIndices[i]);
		}
	}

	/**
	 * Reads the other instance's fields directly, bypassing state-manager mediation.
	 */
	protected void pcCopyField(XMLDefFieldMixedPropAccess2 other, int fieldIndex) {
		int index = fieldIndex - pcInheritedFieldCount;
		if (index < 0) {
			throw new IllegalArgumentException();
		}
		switch (index) {
		case 0:
			this.id = other.id;
			return;
		case 1:
			this.pcsetStringField(other.pcgetStringField());
			return;
		case 2:
			this.version = other.version;
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object fromObject,
			int[] fieldIndices) {
		// Source and target must share the same non-null state manager; a source of the wrong type
		// fails at the cast.
		if (((XMLDefFieldMixedPropAccess2) fromObject).pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		int fieldCount = fieldIndices.length;
		for (int i = 0; i < fieldCount; i++) {
			pcCopyField((XMLDefFieldMixedPropAccess2) fromObject,
					fieldIndices[i]);
		}
	}

	/// delegated to state manager ///
	@Override
	public Object pcGetGenericContext() {
		return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
	}

	@Override
	public Object pcFetchObjectId() {
		return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
	}

	@Override
	public boolean pcIsDeleted() {
		return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
	}

	@Override
	public boolean pcIsDirty() {
		if (this.pcStateManager == null) {
			return false;
		}
		// The dirty check comes first so the isDirty answer covers changes not made through the
		// setters.
		RedefinitionHelper.dirtyCheck(this.pcStateManager);
		return this.pcStateManager.isDirty();
	}

	@Override
	public boolean pcIsNew() {
		return this.pcStateManager == null ? false : this.pcStateManager.isNew();
	}

	@Override
	public boolean pcIsPersistent() {
		return this.pcStateManager == null ? false : this.pcStateManager
				.isPersistent();
	}

	@Override
	public boolean pcIsTransactional() {
		return this.pcStateManager == null ? false : this.pcStateManager
				.isTransactional();
	}

    public boolean pcSerializing() {
        return pcStateManager == null ? false
        : pcStateManager.serializing();
    }
    
	public void pcDirty(String fieldname) {
		if (this.pcStateManager == null) {
			return;
		}
		this.pcStateManager.dirty(fieldname);
	}

	@Override
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	public Object pcGetVersion() {
		// Returns the boxed local version only when unmanaged.
		return this.pcStateManager == null ? new Integer(this.version) : this.pcStateManager
				.getVersion();
	}

	public void pcReplaceStateManager(StateManager sm)
			throws SecurityException {
		if (this.pcStateManager != null) {
			// The existing state manager chooses the replacement and its result is stored; sm is
			// taken directly only when none is attached.
			this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		} else {
			this.pcStateManager = sm;
		}
	}

	/**
	 * Both overloads always throw InternalException.
	 */
	public void pcCopyKeyFieldsToObjectId(
			FieldSupplier supplier, Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsFromObjectId(
			FieldConsumer consumer, Object oid) {
		// oid is cast to IntId and its value is sent to the consumer for absolute index 0.
		IntId o = (IntId) oid;
		consumer.storeIntField(0 + pcInheritedFieldCount, o.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		this.id = ((IntId) oid).getId();
	}

	public Object pcNewObjectIdInstance(Object oid) {
		// Expects oid to be the String form of the id.
		return new IntId(XMLDefFieldMixedPropAccess2.class, (String) oid);
	}

	@Override
	public Object pcNewObjectIdInstance() {
		return new IntId(XMLDefFieldMixedPropAccess2.class, this.id);
	}

	private static final int pcGetid(
			XMLDefFieldMixedPropAccess2 inst) {
		// Managed reads are announced with accessingField before the value is returned.
		if (inst.pcStateManager == null) {
			return inst.id;
		}
		inst.pcStateManager.accessingField(0 + pcInheritedFieldCount);
		return inst.id;
	}
	private static final void pcSetid(XMLDefFieldMixedPropAccess2 inst,
			int a) {
		// Managed writes are not applied here; settingIntField gets the old and new values.
		if (inst.pcStateManager == null) {
			inst.id = a;
			return;
		}
		inst.pcStateManager.settingIntField(inst, 0 + pcInheritedFieldCount,
				inst.id, a, 0);
	}
	
	public String getStringField()
    {
        if (pcStateManager == null)
        	return this.pcgetStringField();
        pcStateManager.accessingField (1+ pcInheritedFieldCount);
        return this.pcgetStringField();
    }
	/**
	 * Follows the pcSetid pattern at index 1: direct assignment when unmanaged, settingStringField
	 * with old and new values otherwise.
	 */
	public void setStringField (String val)
    {
        if (pcStateManager == null)
        {
        	this.pcsetStringField(val);
        }
        else
        	pcStateManager.settingStringField (this, 1 + pcInheritedFieldCount, 
                this.strField, val, 0);
    }

	private static final int pcGetversion(
			XMLDefFieldMixedPropAccess2 inst) {
		if (inst.pcStateManager == null) {
			return inst.version;
		}
		inst.pcStateManager.accessingField(2 + pcInheritedFieldCount);
		return inst.version;
	}

	private static final void pcSetversion(
			XMLDefFieldMixedPropAccess2 inst, int a) {
		// Besides assigning, the unmanaged path sets pcVersionInit, so pcIsDetached treats the
		// version as initialized even for 0.
		if (inst.pcStateManager == null) {
			inst.version = a;
			inst.pcVersionInit = true;
			return;
		}
		inst.pcStateManager.settingIntField(inst, 2 + pcInheritedFieldCount,
				inst.version, a, 0);
	}

    /**
     * With a state manager its isDetached answer is final. Without one, TRUE comes from detached
     * state that is neither null nor DESERIALIZED, a nonzero version or pcVersionInit; otherwise
     * null is returned. Example: version 3 with no detached state gives TRUE.
     */
    @Override
    public Boolean pcIsDetached ()
    {
        if (pcStateManager != null)
        {
            if (pcStateManager.isDetached ())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        
        if (pcGetDetachedState () != null
                && pcGetDetachedState () != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        
        if (this.version != 0)
            return Boolean.TRUE;
        
        if (this.pcVersionInit)
            return Boolean.TRUE;
        
        return null;
    }
    
    public Object pcGetDetachedState ()
    {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState (Object detachedState)
    {
        this.pcDetachedState = detachedState;
    }
}
