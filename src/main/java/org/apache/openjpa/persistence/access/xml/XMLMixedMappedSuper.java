/*
 * A mapped superclass with two managed fields: the int key mid and the String mname, which is
 * registered as "name" and reached through the name property. Reads and writes go through the
 * attached StateManager. Getters call accessingField before the raw read, and setters pass the old
 * and new value to a settingXxxField call instead of assigning. Without a manager, the fields are
 * read and written directly. Index 0 is mid and index 1 is name, offset by pcInheritedFieldCount
 * (0), and the same mapping is used by the accessors, pcReplaceField, pcProvideField and
 * pcCopyField. crtDate is not in the registered field list, so the manager does not track it.
 */
package org.apache.openjpa.persistence.access.xml;

import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * A MappedSuperclass that uses a combination of field and property access and
 * where this class is also un-annotated but instead uses an external XML file
 * to define access.
 * 
 */

public class XMLMixedMappedSuper implements PersistenceCapable {
    // FIELD ACCESS
    @SuppressWarnings("unused")
	private int mid;

    @SuppressWarnings("unused")
    protected Date crtDate;
    
    // PROPERTY ACCESS
    private String mname;
    
    /**
     * The id property maps onto mid, so it gets the same manager tracking as setMid and getMid.
     */
    public void setId(int id) {
    	setMid(id);
    }
    
    public int getId() {
    	return getMid();
    }

    /**
     * Index pcInheritedFieldCount + 1 is name; accessingField lets the manager act on the field
     * before the raw value is returned.
     */
    public String getName() {
        if (pcStateManager == null) {
            return pcgetName();
        }
        int field = pcInheritedFieldCount + 1;
        pcStateManager.accessingField(field);
        return pcgetName();
    }

    protected String pcgetName() {
		return mname;
	}

	/**
	 * With a manager attached, mname is not assigned here; the manager receives the current and
	 * new values through settingStringField.
	 */
	public void setName(String val) {
        if (pcStateManager == null) {
            pcsetName(val);
            return;
        }
        pcStateManager.settingStringField(this, pcInheritedFieldCount + 1, pcgetName(), val, 0);
    }

    protected void pcsetName(String mname) {
		this.mname = mname;
	}

	/**
	 * Equal when ids match and names are equal; a null name on this instance causes a
	 * NullPointerException.
	 */
	@Override
    public boolean equals(Object o) {
        if (o instanceof XMLMixedMappedSuper) {
        	XMLMixedMappedSuper ps = (XMLMixedMappedSuper) o;
            return getId() == ps.getId()
                && getName().equals(ps.getName());
        }
        return false;
    }

	/**
	 * @param mid
	 *            the mid to set
	 */
	public void setMid(int mid) {
		pcSetmid(this, mid);
	}

	/**
	 * @return the mid
	 */
	public int getMid() {
		return pcGetmid(this);
	}

	// SUBCLASS PC GENERATED CODE BELOW.
	private static int pcInheritedFieldCount = 0;

	/**
	 * The array order fixes the indexes (mid 0, name 1), and pcFieldTypes must list types in the
	 * same order.
	 */
	private static String[] pcFieldNames = new String[] { "mid", "name" };

	private static Class[] pcFieldTypes = new Class[] { int.class, String.class };

	private static byte[] pcFieldFlags = new byte[] { 26, 26 };

	private static Class pcPCSuperclass = null;

	protected transient StateManager pcStateManager;

	private transient Object pcDetachedState;

	static {
		PCRegistry.register(XMLMixedMappedSuper.class, // class
				pcFieldNames, // field names
				pcFieldTypes, // field types
				pcFieldFlags, // field flags
				pcPCSuperclass, // pcSuperclass
				"XMLMixedMappedSuper", // pcClassName
				new XMLMixedMappedSuper()); // new instance
	}

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets mid to 0 and name to null directly, without notifying the manager.
	 */
	protected void pcClearFields() {
		mid = 0;
		pcsetName(null);
	}

	/**
	 * The oid is cast to IntId when copying the key, so an id of another type throws
	 * ClassCastException and a null oid throws NullPointerException.
	 */
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid,
			boolean clear) {
		XMLMixedMappedSuper result = new XMLMixedMappedSuper();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = pcStateManager;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
		XMLMixedMappedSuper result = new XMLMixedMappedSuper();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = pcStateManager;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		return 2;
	}

	/**
	 * Stores the manager's value directly, bypassing the tracked setters. For example, index 1
	 * gives i = 1, so the result of replaceStringField goes into pcsetName, while index 2 falls
	 * through and throws.
	 */
	public void pcReplaceField(int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			mid = pcStateManager.replaceIntField(this, index);
			return;
		case 1:
			pcsetName(pcStateManager.replaceStringField(this, index));
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] indexes) {
		for (int i = 0; i < indexes.length; i++) {
			pcReplaceField(indexes[i]);
		}
	}

	/**
	 * Hands the raw current value to the manager; pcgetName is used so no accessingField call is
	 * made.
	 */
	public void pcProvideField(int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			pcStateManager.providedIntField(this, index, mid);
			return;
		case 1:
			pcStateManager.providedStringField(this, index, pcgetName());
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] indexes) {
		for (int i = 0; i < indexes.length; i++) {
			pcProvideField(indexes[i]);
		}
	}

	/**
	 * Copies raw values from pc without notifying the manager; pcCopyFields has already checked
	 * that both instances share it.
	 */
	protected void pcCopyField(XMLMixedMappedSuper pc, int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			mid = pc.mid;
			return;
		case 1:
			pcsetName(pc.pcgetName());
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Same rule as for any managed pair: a shared non-null manager is required, and the identity
	 * check comes before the null check.
	 */
	public void pcCopyFields(Object pc, int[] indexes) {
		XMLMixedMappedSuper himpl = (XMLMixedMappedSuper) pc;
		if (himpl.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < indexes.length; i++) {
			pcCopyField(himpl, indexes[i]);
		}
	}

	public Object pcGetGenericContext() {
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.getGenericContext();
	}

	@Override
	public Object pcFetchObjectId() {
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.fetchObjectId();
	}

	@Override
	public boolean pcIsDeleted() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isDeleted();
	}

	@Override
	public boolean pcIsDirty() {
		if (pcStateManager == null) {
			return false;
		}
		StateManager sm = pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	@Override
	public boolean pcIsNew() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isNew();
	}

	@Override
	public boolean pcIsPersistent() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isPersistent();
	}

	@Override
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

	@Override
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	public Object pcGetVersion() {
		if (pcStateManager == null) {
			return null;
		}
		return pcStateManager.getVersion();
	}

	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (pcStateManager != null) {
			pcStateManager = pcStateManager.replaceStateManager(sm);
		} else {
			pcStateManager = sm;
		}
	}

	/**
	 * Both ways of copying key fields into an existing object id throw InternalException; ids are
	 * built by pcNewObjectIdInstance instead.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier recv, Object obj) {
		throw new org.apache.openjpa.util.InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object obj) {
		throw new org.apache.openjpa.util.InternalException();
	}

	/**
	 * The key goes to the consumer at absolute index 0 + pcInheritedFieldCount, which is the slot
	 * for mid.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer recv, Object obj) {
		IntId id = (IntId) obj;
		int index = 0;
		recv.storeIntField(index + pcInheritedFieldCount, id.getId());
	}

	/**
	 * Assigns mid directly, with no manager notification.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object obj) {
		mid = ((IntId) obj).getId();
	}

	public Class pcGetIDOwningClass() {
		return org.apache.openjpa.persistence.access.xml.XMLMixedMappedSuper.class;
	}

	/**
	 * Builds an IntId from the id's string form; a val that is not a String throws
	 * ClassCastException.
	 */
	public Object pcNewObjectIdInstance(Object val) {
		return new IntId(pcGetIDOwningClass(), (String) val);
	}

	public Object pcNewObjectIdInstance() {
		return new IntId(pcGetIDOwningClass(), mid);
	}

	/**
	 * Static helpers behind getMid and setMid, using index 0 with the same manager-or-direct split
	 * as the name accessors.
	 */
	private static final int pcGetmid(XMLMixedMappedSuper rc) {
		if (rc.pcStateManager == null) {
			return rc.mid;
		}
		int field = pcInheritedFieldCount + 0;
		rc.pcStateManager.accessingField(field);
		return rc.mid;
	}

	private static final void pcSetmid(XMLMixedMappedSuper rc, int val) {
		if (rc.pcStateManager == null) {
			rc.mid = val;
			return;
		}
		rc.pcStateManager.settingIntField(rc, pcInheritedFieldCount + 0, rc.mid,
				val, 0);
	}

	/**
	 * Adds a key check to the usual sequence. With no manager and no detached state, mid = 5
	 * returns TRUE, while mid = 0 falls through to null.
	 */
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
		}
		if (pcGetDetachedState() != null
				&& pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		}
		if (this.mid != 0) {
			return Boolean.TRUE;
		}
		if (pcisDetachedStateDefinitive()) {
			return Boolean.FALSE;
		}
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
}
