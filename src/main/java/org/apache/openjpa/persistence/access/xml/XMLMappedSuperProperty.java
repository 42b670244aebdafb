/*
 * Concrete property-access class whose id and name live in private fields reached through static
 * pcgetid/pcsetid and pcgetname/pcsetname helpers, which notify an attached StateManager. The
 * public accessors and equals use those helpers, while the contract methods use the protected raw
 * pair pcgetId/pcsetId and pcgetName/pcsetName. The static block registers field names, types and
 * flags with PCRegistry together with a fresh instance. pcNewInstance builds further instances
 * bound to a given state manager, optionally loading the key from an IntId. Detachment is judged
 * from the transient pcDetachedState and the id.
 */
package org.apache.openjpa.persistence.access.xml;

/*
 * Mapped superclass whose persistent state, mapped in XML, is accessed through JavaBean
 * properties.
 */
public class XMLMappedSuperProperty implements org.apache.openjpa.enhance.PersistenceCapable {

    /**
     * Field index 0 in every switch below; name is index 1.
     */
    private int id; 
    private String name; 

	/**
	 * Property access, mapped in XML: the backing fields are reached only through
	 * pcgetId/pcsetId and pcgetName/pcsetName.
	 */
    public int getId() {
		return (int)pcgetid(this);
	}

	/**
	 * The setters hand changes to pcsetid/pcsetname, which leave the store to the state manager
	 * when one is attached.
	 */
	public void setId(int id) {
		pcsetid(this, id);
	}
	public String getName() {
		return (String)pcgetname(this);
	}
	public void setName(String name) {
		pcsetname(this, name);
	}

	/**
	 * Reads this id through pcgetid and the other's through getId, so both pass through the
	 * managed path. Names match when they are equal or both null, and anything not of this type,
	 * null included, gives false.
	 */
	public boolean equals(Object obj) {
    	if (obj instanceof XMLMappedSuperProperty) {
    	    XMLMappedSuperProperty ps = (XMLMappedSuperProperty)obj;
    	    return ((int)pcgetid(this) == ps.getId() 
    	    		&& java.util.Objects.equals(getName(), ps.getName()));
    	}
    	return false;
    }

    /* BEGIN fields */

    private static int pcInheritedFieldCount;

    // field/superclass names array
    private static String[] pcFieldNames = new String[]{  "id", "name" };

    // field type array
    private static Class[] pcFieldTypes = new Class[]{ int.class, String.class };

    // field flags array
    private static byte[] pcFieldFlags = new byte[]{ 26, 26 };

    // superclass PersistenceCapable
    private static Class pcPCSuperclass = null;

    /* END fields */

    // register persistent class
    static {
        // Static initializers run in textual order, so the metadata arrays above already hold
        // their values when this block registers them along with a new instance.
        org.apache.openjpa.enhance.PCRegistry.register(XMLMappedSuperProperty.class, 
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "XMLMappedSuperProperty", new XMLMappedSuperProperty());
    }

    /* BEGIN methods */

    // StateManager
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * This method is for internal use only.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * This method is for internal use only.
     */
    protected void pcClearFields() {
        // Clears through the raw setters, so id becomes 0 and name null without state manager
        // notice.
        pcsetId(0);
        pcsetName(null);
    }

    /**
     * This method is for internal use only.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance
        (org.apache.openjpa.enhance.StateManager sm,
        Object oid, boolean clear) {
        // Clearing happens before the state manager is set, and the key from oid is copied last,
        // so a clear never wipes it; oid must be an IntId.
        XMLMappedSuperProperty result = new XMLMappedSuperProperty();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * This method is for internal use only.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance
        (org.apache.openjpa.enhance.StateManager sm,
        boolean clear) {
        // A freshly constructed instance already holds id 0 and name null, so clear changes
        // nothing here.
        XMLMappedSuperProperty result = new XMLMappedSuperProperty();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * This method is for internal use only.
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames; change both together.
        return 2;
    }

    /**
     * This method is for internal use only.
     */
    public void pcReplaceField(int index) {
        // Subtracting pcInheritedFieldCount, which stays 0 here, gives 0 for id and 1 for name.
        // Example: index 1 pulls a String from replaceStringField into name. Other values throw
        // IllegalArgumentException, and an unattached instance fails on the null state manager.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0: pcsetId((int)pcStateManager.replaceIntField(this, index)); break;
        case 1: pcsetName((String)pcStateManager.replaceStringField(this, index)); break;
        default: throw new IllegalArgumentException ();
        }
    }

    /**
     * This method is for internal use only.
     */
    public void pcReplaceFields(int[] fields) {
        // Replaces fields in array order; an empty array changes nothing.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * This method is for internal use only.
     */
    public void pcProvideField(int index) {
        // Reports raw current values to the state manager, the inverse of pcReplaceField.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0: pcStateManager.providedIntField(this, index, pcgetId()); break;
        case 1: pcStateManager.providedStringField(this, index, pcgetName()); break;
        default: throw new IllegalArgumentException ();
        }
    }

    /**
     * This method is for internal use only.
     */
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * This method is for internal use only.
     */
    protected void pcCopyField(XMLMappedSuperProperty objPC, int index) {
        // Copies raw from objPC, with no state manager notice.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0: pcsetId(objPC.pcgetId()); break;
        case 1: pcsetName(objPC.pcgetName()); break;
        default: throw new IllegalArgumentException ();
        }
    }

    /**
     * This method is for internal use only.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        // The source must be this class and share this instance's state manager, which must be
        // non-null. Two unmanaged instances pass the identity check and then hit
        // IllegalStateException.
        XMLMappedSuperProperty objPC = (XMLMappedSuperProperty)fromObject;
        if (objPC.pcStateManager != pcStateManager)
            throw new IllegalArgumentException ();
        if (pcStateManager == null)
            throw new IllegalStateException ();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(objPC, fields[i]);
    }

    /**
     * This method is for internal use only.
     */
    public Object pcGetGenericContext() {
        // This and the status queries below answer null or false when no state manager is
        // attached, and otherwise defer to it.
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /**
     * Runs dirtyCheck before reading isDirty; sm and pcStateManager are the same reference here.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(pcStateManager);
        return sm.isDirty();
    }

    /**
     * This method is for internal use only.
     */
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    /**
     * This method is for internal use only.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) return;
        pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * This method is for internal use only.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) 
        throws SecurityException {
        // An attached state manager picks the replacement through replaceStateManager; only an
        // unmanaged instance takes sm directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * This method is for internal use only.
     */
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs,
        Object o) {
        // Both pcCopyKeyFieldsToObjectId overloads throw InternalException, so key fields are
        // never copied into an id.
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * This method is for internal use only.
     */
    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * This method is for internal use only.
     */
    public void pcCopyKeyFieldsFromObjectId
        (org.apache.openjpa.enhance.FieldConsumer fc, 
        Object o) {
        // Hands the IntId's int to the consumer for index 0 plus the inherited count; other id
        // types throw ClassCastException.
        org.apache.openjpa.util.IntId o2 = (org.apache.openjpa.util.IntId)o;
        fc.storeIntField(0 + pcInheritedFieldCount, o2.getId());
    }

    /**
     * This method is for internal use only.
     */
    public void pcCopyKeyFieldsFromObjectId(Object o) {
        org.apache.openjpa.util.IntId o2 = (org.apache.openjpa.util.IntId)o;
        pcsetId(o2.getId());
    }

    public Class pcGetIDOwningClass() {
        return XMLMappedSuperProperty.class;
    }

    public Object pcNewObjectIdInstance(Object o) {
        // Builds an IntId from a String key; a non-String argument fails the cast.
        return new org.apache.openjpa.util.IntId(pcGetIDOwningClass(), (String)o);
    }

    public Object pcNewObjectIdInstance() {
        // Uses the raw id, so an unset id yields an IntId of 0.
        org.apache.openjpa.util.IntId oid = new org.apache.openjpa.util.IntId(pcGetIDOwningClass(), pcgetId());
        return oid;
    }

    protected void pcsetId(int val) {
        id = val;
    }
    protected int pcgetId() {
        return id;
    }
 
    /**
     * Static and taking the instance, so getId and equals share one managed read. Access to index
     * 0 is reported before the raw value is returned, and an unmanaged instance skips the report.
     */
    private static final int pcgetid(XMLMappedSuperProperty obj) {
        if (obj.pcStateManager == null)
            return obj.pcgetId();
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return obj.pcgetId();
    }

    /**
     * With a state manager, settingIntField receives the old raw value and the new one and handles
     * the store; only an unmanaged instance writes id directly.
     */
    private static final void pcsetid(XMLMappedSuperProperty obj, int val) {
        if (obj.pcStateManager == null) {
            obj.pcsetId(val);
            return;
        }
        obj.pcStateManager.settingIntField(obj, pcInheritedFieldCount + 0, 
            obj.pcgetId(), val, 0);
    }

	protected void pcsetName(String val) {
    	name = val;
    }
    protected String pcgetName() {
        return name;
    }
 
    /**
     * pcgetname and pcsetname follow the pcgetid/pcsetid pattern for name at index 1, passing
     * String values.
     */
    private static final String pcgetname(XMLMappedSuperProperty obj) {
        if (obj.pcStateManager == null)
            return obj.pcgetName();
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return obj.pcgetName();
    }

    private static final void pcsetname(XMLMappedSuperProperty obj, String val) {
        if (obj.pcStateManager == null) {
            obj.pcsetName(val);
            return;
        }
        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 1, 
            obj.pcgetName(), val, 0);
    }

    /**
     * A state manager answers directly. Otherwise, detached state that is set and is not
     * DESERIALIZED gives TRUE, and so does a nonzero id. Example: a copy whose state is
     * DESERIALIZED and whose id is 7 gives TRUE through the id test; with id 0 it gives null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        if (pcGetDetachedState() != null && 
            pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (this.pcgetId() != 0) {
            return Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive()) {
            return null;
        } else {
            return Boolean.FALSE;
        }
    }
  
    /**
     * Fixed false, so pcIsDetached answers null instead of FALSE when no other test decides.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
  
    /**
     * This method is for internal use only.
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
  
    /**
     * This method is for internal use only.
     */
    public void pcSetDetachedState(Object state) {
        // Sets the value that pcIsDetached compares against DESERIALIZED.
        pcDetachedState = state;
    }
 
    /**
     * This field is for internal use only.
     */
    private transient Object pcDetachedState;

    /* END methods */
}
