/*
 * Implements the OpenJPA PersistenceCapable contract for a mapped superclass whose two persistent
 * fields, id and name, are accessed directly. The public getters and setters go through static
 * helpers. When a StateManager is attached, these notify it on each read and hand it each write
 * instead of assigning. With none attached, they read and write the fields plainly. The manager
 * drives state the other way through indexed replace, provide and copy calls, where index 0 is id
 * and 1 is name, offset by pcInheritedFieldCount, and a static block registers the field metadata
 * and a prototype instance with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Basic;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.Transient;

import java.util.Date;

/*
 * Test access to inherited fields.
 */
@MappedSuperclass
@Access(AccessType.FIELD)
public class MappedSuperField implements org.apache.openjpa.enhance.PersistenceCapable {

    /**
     * Key field, entry 0 in the metadata arrays; pcCopyKeyFieldsFromObjectId fills it from an
     * IntId object id.
     */
    @Id
    @GeneratedValue
	private int id; 
	@Basic
    @Access(AccessType.FIELD)
	private String name; 
    /**
     * Excluded from persistence: it is absent from pcFieldNames, so no indexed replace, provide,
     * copy or clear call ever reads or writes it.
     */
    @Transient
    protected Date crtDate;
    
    
    public void setId(int id) {
		// Routed through pcsetid so an attached manager sees the change; with none attached the
		// field is simply assigned.
		pcsetid(this, id);
	}
	public int getId() {
		return (int)pcgetid(this);
	}
	public void setName(String name) {
		pcsetname(this, name);
	}
	public String getName() {
		return (String)pcgetname(this);
	}

	@Override
    public boolean equals(Object obj) {
    	// instanceof is false for null, so equals(null) returns false; ids are compared first and
    	// names only when the ids match, because && short-circuits.
    	if (obj instanceof MappedSuperField) {
    	    MappedSuperField ps = (MappedSuperField)obj;
    	    return ((int)pcgetid(this) == ps.getId() 
    	    		&& ((String)pcgetname(this)).equals(ps.getName()));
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
        // Runs once when the class loads, passing parallel arrays where entry 0 describes id and
        // entry 1 describes name, plus a fresh instance with no manager; the switch statements
        // below rely on that same order, so the arrays must stay aligned with them.
        org.apache.openjpa.enhance.PCRegistry.register(MappedSuperField.class, 
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "MappedSuperField", new MappedSuperField());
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
        // Resets both fields to Java defaults by direct assignment, so no state manager is
        // notified.
        id = 0;
        name = null;
    }

    /**
     * This method is for internal use only.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance
        (org.apache.openjpa.enhance.StateManager sm,
        Object oid, boolean clear) {
        // Steps run as clear, attach manager, then load the key from oid; oid must be an IntId or
        // the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException, and a null oid fails
        // on getId.
        MappedSuperField result = new MappedSuperField();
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
        MappedSuperField result = new MappedSuperField();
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
        // Must match the length of pcFieldNames and the number of non-default switch cases below.
        return 2;
    }

    /**
     * This method is for internal use only.
     */
    public void pcReplaceField(int index) {
        // Turns an absolute field index into a local one; pcInheritedFieldCount is never assigned
        // in this class and stays 0, so index 1 gives i = 1 and replaces name, while -1 or 2
        // throws IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        // The manager supplies the value and it is assigned straight to the field, bypassing
        // pcsetid so no setting callback fires.
        case 0: id = (int)pcStateManager.replaceIntField(this, index); break;
        case 1: name = (String)pcStateManager.replaceStringField(this, index); break;
        default: throw new IllegalArgumentException ();
        }
    }

    /**
     * This method is for internal use only.
     */
    public void pcReplaceFields(int[] fields) {
        // Indexes are handled in array order; an invalid one throws partway, leaving the earlier
        // fields already replaced.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * This method is for internal use only.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        // Hands the raw field value to the manager without pcgetid, so no accessingField callback
        // is made.
        case 0: pcStateManager.providedIntField(this, index, id); break;
        case 1: pcStateManager.providedStringField(this, index, name); break;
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
    protected void pcCopyField(MappedSuperField objPC, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        // Copies the other instance's raw value with no manager callbacks on either side.
        case 0: id = objPC.id; break;
        case 1: name = objPC.name; break;
        default: throw new IllegalArgumentException ();
        }
    }

    /**
     * This method is for internal use only.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        MappedSuperField objPC = (MappedSuperField)fromObject;
        // The mismatch check runs first, so instances with different managers get
        // IllegalArgumentException, while two unmanaged instances pass it and then fail the null
        // check with IllegalStateException.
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

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // The manager is captured before dirtyCheck, and isDirty is asked of that captured
        // reference rather than whatever pcStateManager holds afterwards.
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
        // An attached manager decides what the replacement becomes through replaceStateManager;
        // only an unmanaged instance takes sm as given.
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
        // Both overloads throw InternalException, so this class never copies its key fields into
        // an object id.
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
        // The object id must be an IntId; its value goes to the consumer at index 0 +
        // pcInheritedFieldCount, the id slot.
        org.apache.openjpa.util.IntId o2 = (org.apache.openjpa.util.IntId)o;
        fc.storeIntField(0 + pcInheritedFieldCount, o2.getId());
    }

    /**
     * This method is for internal use only.
     */
    public void pcCopyKeyFieldsFromObjectId(Object o) {
        // Writes the key straight into the field, with no manager callback.
        org.apache.openjpa.util.IntId o2 = (org.apache.openjpa.util.IntId)o;
        id = o2.getId();
    }

    public Class pcGetIDOwningClass() {
        return MappedSuperField.class;
    }

    public Object pcNewObjectIdInstance(Object o) {
        // Builds an IntId from the key's string form; any non-String o makes the cast throw
        // ClassCastException.
        return new org.apache.openjpa.util.IntId(pcGetIDOwningClass(), (String)o);
    }

    public Object pcNewObjectIdInstance() {
        // Reads the raw id field, so a managed instance gets no accessingField callback here.
        org.apache.openjpa.util.IntId oid = new org.apache.openjpa.util.IntId(pcGetIDOwningClass(), id);
        return oid;
    }

 
    /**
     * Unmanaged instances read the field directly; managed ones first report the absolute index to
     * accessingField, so the manager can act before the value is returned.
     */
    private static final int pcgetid(MappedSuperField obj) {
        if (obj.pcStateManager == null)
            return obj.id;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return obj.id;
    }

    private static final void pcsetid(MappedSuperField obj, int val) {
        if (obj.pcStateManager == null) {
            obj.id = val;
            return;
        }
        // When managed, the field is not assigned here: the manager receives the old and new
        // values and is left to store the new one.
        obj.pcStateManager.settingIntField(obj, pcInheritedFieldCount + 0, 
            obj.id, val, 0);
    }

    private static final String pcgetname(MappedSuperField obj) {
        if (obj.pcStateManager == null)
            return obj.name;
        obj.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        // Same pattern as pcgetid, reporting index pcInheritedFieldCount + 1 for name.
        return obj.name;
    }

    private static final void pcsetname(MappedSuperField obj, String val) {
        if (obj.pcStateManager == null) {
            obj.name = val;
            return;
        }
        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 1, 
            obj.name, val, 0);
    }

    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        // With no manager, detachment is inferred: any detached state other than DESERIALIZED
        // gives TRUE, and otherwise a nonzero id such as 5 also gives TRUE; id 0 with no such
        // state falls through to the definitive check.
        if (pcGetDetachedState() != null && 
            pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (this.id != 0) {
            return Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive()) {
            return null;
        } else {
            return Boolean.FALSE;
        }
    }
  
    /**
     * Returns false, so pcIsDetached answers null (unknown) instead of FALSE when neither earlier
     * test matched.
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
        pcDetachedState = state;
    }
  
    /**
     * This field is for internal use only.
     */
    private transient Object pcDetachedState;

    /* END methods */
}
