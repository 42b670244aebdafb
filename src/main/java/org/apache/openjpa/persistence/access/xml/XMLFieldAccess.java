/*
 * Maps an int id, an int version and a string as a PersistenceCapable class whose public accessors
 * route every read and write through private static pcGet/pcSet helpers. Those helpers use the
 * fields directly when no StateManager is attached. Otherwise they report reads through
 * accessingField and hand writes to settingIntField or settingStringField. The StateManager moves
 * values by index (0 id, 1 strField, 2 version) through pcProvideField and pcReplaceField. The
 * object id is an IntId built from or copied into id, and version together with pcVersionInit
 * decides pcIsDetached and pcGetVersion while unmanaged.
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

/**
 * A persistent class.
 *
 */
public class XMLFieldAccess implements PersistenceCapable {

	/**
	 * Index 0 and the key: pcCopyKeyFieldsFromObjectId fills it from an IntId, and
	 * pcNewObjectIdInstance() wraps it.
	 */
	private int id;
	/**
	 * Index 2, although declared second; while unmanaged a non-zero value makes pcIsDetached
	 * answer TRUE.
	 */
	private int version;
	private String strField;

	public void setId(int id) {
		pcSetid (this, id);
	}

	public int getId() {
		return pcGetid (this);
	}

	public void setVersion(int version) {
		pcSetversion (this, version);
	}

	public int getVersion() {
		return pcGetversion (this);
	}

	/**
	 * A second name for strField; both pairs go through pcGetstrField/pcSetstrField, so managed
	 * access is still reported.
	 */
	public void setStringField(String val) {
		setStrField(val);
	}

	public String getStringField() {
		return getStrField();
	}

	/**
	 * Compares id and strField, with Objects.equals treating two null strings as equal, and
	 * ignores version. Both sides' reads report access when managed.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof XMLFieldAccess) {
			XMLFieldAccess fa = (XMLFieldAccess) obj;
			return pcGetid(this) == fa.getId()
				&& java.util.Objects.equals(getStrField(), fa.getStringField());
		}
		return false;
	}
	
	public void setStrField(String strField) {
		this.pcSetstrField(this, strField);}

	public String getStrField() {
		return this.pcGetstrField(this);
	}
	 /**
	  * Becomes true once version is assigned by pcSetversion while unmanaged, or by
	  * pcReplaceField. pcIsDetached then answers TRUE even if version is still 0, and
	  * pcClearFields does not reset it.
	  */
	 protected transient boolean pcVersionInit;
    protected transient StateManager pcStateManager;
    /**
     * Offset for every local index; 0 because pcPCSuperclass is null.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Parallel arrays whose order, not the declaration order, fixes the indexes used by every
     * switch below: version is 2.
     */
    private static String[] pcFieldNames = { "id", "strField", "version",
        };
    private static Class[] pcFieldTypes = { int.class,
        java.lang.String.class, int.class, };
    private static byte[] pcFieldFlags = { 26, 26, 21, };
    private static Class pcPCSuperclass = null;
    
    static {
        // Runs once at class load with the class name string and a template instance made by the
        // default constructor.
        PCRegistry.register(XMLFieldAccess.class, pcFieldNames,
            pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "XMLFieldAccess",
            new XMLFieldAccess());
    }
    
    private transient Object pcDetachedState;
    
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
    /**
     * Writes zeros and null straight into the fields without telling the StateManager.
     */
    protected void pcClearFields() {
        id = 0;
        strField = null;
        version = 0;
    }
    
    /**
     * pcOid must be an IntId, since pcCopyKeyFieldsFromObjectId casts it and copies its int into
     * id.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcOid,
        boolean pcForceClear) {
        XMLFieldAccess result = new XMLFieldAccess();
        if (pcForceClear)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(pcOid);
        return result;
    }
    
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
        boolean pcForceClear) {
        XMLFieldAccess result = new XMLFieldAccess();
        if (pcForceClear)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }
    
    protected static int pcGetManagedFieldCount() {
        return 3;
    }
    
    /**
     * Pulls values from the StateManager by index; replacing version also sets pcVersionInit, so a
     * replaced version of 0 still counts in pcIsDetached. A null pcStateManager throws
     * NullPointerException.
     */
    public void pcReplaceField(int index) {
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
        case 0:
            id = this.pcStateManager.replaceIntField(this, index);
            break;
        case 1:
            strField = (java.lang.String) this.pcStateManager.replaceStringField(
                this, index);
            break;
        case 2:
            version = this.pcStateManager.replaceIntField(this, index);
            pcVersionInit = true;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Replaces in array order; a bad index throws after the earlier fields are already replaced.
     */
    public void pcReplaceFields(int[] fieldIndeces) {
        for (int i = 0; i < fieldIndeces.length; i++)
            this.pcReplaceField(fieldIndeces[i]);
    }
    
    /**
     * Pushes raw field values to the StateManager; index rules match pcReplaceField.
     */
    public void pcProvideField(int index) {
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
        case 0:
            this.pcStateManager.providedIntField(this, index, id);
            break;
        case 1:
            this.pcStateManager.providedStringField(this, index, strField);
            break;
        case 2:
            this.pcStateManager.providedIntField(this, index, version);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
    
    public void pcProvideFields(int[] fieldIndeces) {
        for (int i = 0; i < fieldIndeces.length; i++)
            this.pcProvideField(fieldIndeces[i]);
    }
    
    /**
     * Copies a raw value from rhic; unlike pcReplaceField, copying version leaves pcVersionInit
     * unchanged.
     */
    protected void pcCopyField(XMLFieldAccess rhic, int index) {
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
        case 0:
            id = rhic.id;
            break;
        case 1:
            strField = rhic.strField;
            break;
        case 2:
            version = rhic.version;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * After the cast, both objects must share one non-null StateManager, or
     * IllegalArgumentException or IllegalStateException is thrown before anything is copied.
     */
    public void pcCopyFields(Object pcSourceObject, int[] fieldIndeces) {
        XMLFieldAccess rhic = (XMLFieldAccess) pcSourceObject;
        if (rhic.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldIndeces.length; i++)
            this.pcCopyField(rhic, fieldIndeces[i]);
    }
    
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }
    
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }
    
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted();
    }
    
    /**
     * Lets RedefinitionHelper.dirtyCheck run against the StateManager before isDirty is read.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
    
    public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isNew();
    }
    
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent();
    }
    
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isTransactional();
    }
    
    public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.serializing();
    }
    
    public void pcDirty(java.lang.String fieldName) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }
    
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }
    
    /**
     * Unmanaged objects report the raw version boxed as an Integer, for example 3 after
     * setVersion(3); managed ones ask the StateManager.
     */
    public java.lang.Object pcGetVersion() {
        if (this.pcStateManager == null)
            return new java.lang.Integer(version);
        return this.pcStateManager.getVersion();
    }
    
    /**
     * An attached StateManager chooses its successor through replaceStateManager; otherwise sm is
     * stored directly.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws java.lang.SecurityException {
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }
    
    /**
     * Both copy-to-id variants always throw InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }
    
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }
    
    /**
     * Casts oid to IntId and stores its value as field 0 through the consumer; an IntId holding 7
     * gives storeIntField(0, 7).
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        IntId o = (IntId) oid;
        consumer.storeIntField(0 + pcInheritedFieldCount, o
            .getId());
    }
    
    /**
     * Assigns id directly, bypassing the StateManager; a non-IntId oid throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.id = o.getId();
    }
    
    /**
     * Builds an IntId from the String form of an id; any other type fails the cast with
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(XMLFieldAccess.class, (String) oid);
    }
    
    /**
     * Wraps the current raw id, read without calling accessingField.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(XMLFieldAccess.class, id);
    }
    /**
     * Static helpers take the instance explicitly: a getter reports access when managed, then
     * reads the field, and a setter assigns directly only when unmanaged.
     */
    private static final int pcGetid(XMLFieldAccess rhc) {
        if (rhc.pcStateManager == null)
            return rhc.id;
        rhc.pcStateManager.accessingField(0
            + pcInheritedFieldCount);
        return rhc.id;
    }
    
    /**
     * When managed, id is not assigned here; settingIntField gets the old and new values.
     */
    private static final void pcSetid(XMLFieldAccess rhc, int id) {
        if (rhc.pcStateManager == null) {
            rhc.id = id;
        } else
            rhc.pcStateManager.settingIntField(rhc, 0
                + pcInheritedFieldCount, rhc.id, id, 0);
    }
    
    /**
     * Field index 1, reported through accessingField when managed.
     */
    private static final String pcGetstrField(XMLFieldAccess rhc) {
        if (rhc.pcStateManager == null)
            return rhc.strField;
        rhc.pcStateManager.accessingField(1
            + pcInheritedFieldCount);
        return rhc.strField;
    }
    
    /**
     * When managed, strField is not assigned here; settingStringField gets the old and new values.
     */
    private static final void pcSetstrField(XMLFieldAccess rhc, String S) {
        if (rhc.pcStateManager == null) {
            rhc.strField = S;
        } else {
            rhc.pcStateManager.settingStringField(rhc, 1
                    + pcInheritedFieldCount, rhc.strField, S, 0);
        }
    }
    
    private static final int pcGetversion(XMLFieldAccess rhc) {
        if (rhc.pcStateManager == null)
            return rhc.version;
        rhc.pcStateManager.accessingField(2
            + pcInheritedFieldCount);
        return rhc.version;
    }
    
    /**
     * Only the unmanaged branch sets pcVersionInit, and it returns early so settingIntField is not
     * reached; the managed branch leaves the flag as it is.
     */
    private static final void pcSetversion(XMLFieldAccess rhc, int version) {
        if (rhc.pcStateManager == null) {
            rhc.version = version;
            rhc.pcVersionInit = true;
            return;
        }
        rhc.pcStateManager.settingIntField(rhc, 2
                + pcInheritedFieldCount, rhc.version, version, 0);
    }
    
	/**
	 * Checked in order: an attached StateManager, then detached state other than null or
	 * DESERIALIZED, then a non-zero version, then pcVersionInit, and null if none apply. An
	 * unmanaged object after setVersion(0) answers TRUE through pcVersionInit, while a new one
	 * answers null.
	 */
	public Boolean pcIsDetached() {
        if (this.pcStateManager != null)
            if (this.pcStateManager.isDetached())
                return java.lang.Boolean.TRUE;
            else
                return java.lang.Boolean.FALSE;
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return java.lang.Boolean.TRUE;
        if (version != (0))
            return java.lang.Boolean.TRUE;
        if (pcVersionInit)
            return java.lang.Boolean.TRUE;
        return null;
    }
    
    /**
     * Opaque value kept only for pcIsDetached and these two accessors.
     */
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }
    
    public void pcSetDetachedState(Object o) {
        this.pcDetachedState = o;
    }
}
