/*
 * Holds a first and last name as an embeddable value, which MapEntity uses as its map key. It
 * implements PersistenceCapable in the same way as MapEntity: getters and setters pass through
 * private static pc accessors that bypass the StateManager when none is attached, and otherwise
 * report reads and hand writes to it. The StateManager moves values by absolute index through
 * pcProvideField and pcReplaceField, with firstName at local index 0 and lastName at 1. The class
 * has no identity of its own, so its object-id methods do nothing or return null. It registers its
 * metadata with PCRegistry at load time without an alias.
 */
package org.apache.openjpa.persistence.util;

import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class MapKeyEmbed
    implements PersistenceCapable {

    /**
     * Local field index 0, with lastName at 1; these positions must agree with pcFieldNames,
     * pcFieldTypes, pcFieldFlags and every switch below.
     */
    private String firstName;

    private String lastName;

    /**
     * The setters and getters never touch the fields directly, so a managed instance's
     * StateManager sees every change and read.
     */
    public void setFirstName(String firstName) {
        pcSetfirstName(this, firstName);
    }

    public String getFirstName() {
        return pcGetfirstName(this);
    }

    public void setLastName(String lastName) {
        pcSetlastName(this, lastName);
    }

    public String getLastName() {
        return pcGetlastName(this);
    }

    /**This method is for internal use only.*/
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Nulls both names; pcNewInstance calls this only when cleared is true.
     */
    protected void pcClearFields() {
        firstName = null;
        lastName = null;
    }

    /**
     * pcOid is handed to pcCopyKeyFieldsFromObjectId, which does nothing here, so the result
     * matches the two-argument overload.
     */
    public PersistenceCapable pcNewInstance(final StateManager pcStateManager, final Object pcOid, boolean cleared) {
        MapKeyEmbed result = new MapKeyEmbed();
        if (cleared) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(pcOid);
        return result;
    }

    public PersistenceCapable pcNewInstance(final StateManager pcStateManager, boolean cleared) {
        MapKeyEmbed result = new MapKeyEmbed();
        if (cleared) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Must equal the number of cases in the field switches and the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Example: with pcInheritedFieldCount 0, index 1 replaces lastName through replaceStringField,
     * while negative or above-1 local indexes throw IllegalArgumentException.
     */
    public void pcReplaceField(final int fieldIndex) {
        final int idx = fieldIndex - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();
        switch (idx) {
        case 0:
            this.firstName = (String) this.pcStateManager.replaceStringField(this,
                fieldIndex);
            break;
        case 1:
            this.lastName = (String) this.pcStateManager.replaceStringField(this,
                fieldIndex);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * An invalid index aborts the loop by exception, with earlier fields already replaced.
     */
    public void pcReplaceFields(final int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Reads the raw field, not the pc getter, so providing a value to the StateManager does not
     * trigger accessingField.
     */
    public void pcProvideField(final int fieldIndex) {
        final int idx = fieldIndex - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();
        switch (idx) {
        case 0:
            this.pcStateManager.providedStringField(this, fieldIndex, this.firstName);
            break;
        case 1:
            this.pcStateManager.providedStringField(this, fieldIndex, this.lastName);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(final int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * Plain reference assignment; since both fields are Strings, later changes to the source's
     * fields do not affect this copy.
     */
    protected void pcCopyField(final org.apache.openjpa.persistence.util.MapKeyEmbed o,
        final int idx) {
        final int fieldIndex = idx - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
        case 0:
        	this.firstName = o.firstName;
        	break;
        case 1:
        	this.lastName = o.lastName;
        	break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null StateManager. Differing managers throw
     * IllegalArgumentException, two unmanaged instances throw IllegalStateException, and a
     * non-MapKeyEmbed argument fails on the cast.
     */
    public void pcCopyFields(final Object pc, final int[] fieldNumbers) {
        final org.apache.openjpa.persistence.util.MapKeyEmbed o = (org.apache.openjpa.persistence.util.MapKeyEmbed) pc;
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcCopyField(o, fieldNumbers[i]);
        }
    }

    /**
     * The state queries below answer from the StateManager when one is attached, and otherwise
     * return null or false.
     */
    public Object pcGetGenericContext() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return null;
        return sm.getGenericContext();
    }

    public Object pcFetchObjectId() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return null;
        return sm.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return false;
        return sm.isDeleted();
    }

    /**
     * dirtyCheck is called only when a StateManager exists, before its isDirty answer is returned.
     */
    public boolean pcIsDirty() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return false;
        else
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
    }

    public boolean pcIsNew() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return false;
        return sm.isNew();
    }

    public boolean pcIsPersistent() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return false;
        return sm.isPersistent();
    }

    public boolean pcIsTransactional() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return false;
        return sm.isTransactional();
    }

    public boolean pcSerializing() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return false;
        return sm.serializing();
    }

    public void pcDirty(java.lang.String fieldName) {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return;
        sm.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return null;
        else
        return sm.getVersion();
    }

    /**
     * An existing StateManager picks what replaces it, so the stored value may differ from sm.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws java.lang.SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * The class declares no key fields, and the four key-copy methods leave both the fields and
     * the oid untouched.
     */
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier fm,
        final Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(final Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fm,
        final Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(final Object oid) {
    }

    /**
     * Both overloads return null, so no object id is produced for this class.
     */
    public Object pcNewObjectIdInstance(final Object o) {
        return null;
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    /**
     * When managed, accessingField is reported before the raw field is read; unmanaged instances
     * read it straight away.
     */
    private static final String pcGetfirstName(final org.apache.openjpa.persistence.util.MapKeyEmbed o) {
        if (o.pcStateManager == null)
            return o.firstName;
        o.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return o.firstName;
    }

    private static final void pcSetfirstName(final org.apache.openjpa.persistence.util.MapKeyEmbed o,
        final String val) {
        if (o.pcStateManager == null) {
            o.firstName = val;
            return;
        }
        // On the managed path o.firstName is not assigned here; the old and new values go to
        // settingStringField instead, and pcSetlastName does the same for index 1.
        o.pcStateManager.settingStringField(o, 0 + pcInheritedFieldCount,
            o.firstName, val, 0);
    }

    private static final String pcGetlastName(final org.apache.openjpa.persistence.util.MapKeyEmbed o) {
        if (o.pcStateManager == null)
            return o.lastName;
        o.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return o.lastName;
    }

    private static final void pcSetlastName(final org.apache.openjpa.persistence.util.MapKeyEmbed o,
        final String val) {
        if (o.pcStateManager == null) {
            o.lastName = val;
            return;
        }
        o.pcStateManager.settingStringField(o, 1 + pcInheritedFieldCount,
            o.lastName, val, 0);
    }

    /**
     * Never assigned in this class, so it stays 0 and absolute field indexes equal the local ones.
     */
    private static int pcInheritedFieldCount;

    /**
     * Parallel to pcFieldTypes and pcFieldFlags: position i describes local field i.
     */
    private static String[] pcFieldNames = new String[] { "firstName",
        "lastName" };

    private static Class[] pcFieldTypes = new Class[] { java.lang.String.class,
        java.lang.String.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 26 };

    private static Class pcPCSuperclass;

    static {
        // Registers with a null alias, unlike MapEntity, together with the metadata arrays, the
        // null superclass and a blank instance.
        PCRegistry.register(org.apache.openjpa.persistence.util.MapKeyEmbed.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass,
            null, new org.apache.openjpa.persistence.util.MapKeyEmbed());
    }

    /**
     * Transient, so neither the StateManager nor pcDetachedState is written by Java serialization.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    // XXX This method does not acquire 
	// read locks.
	public Boolean pcIsDetached() {
		// No id exists to inspect here. An attached StateManager decides, and a detached-state
		// object other than DESERIALIZED means detached. Otherwise the answer is null, because
		// pcisDetachedStateDefinitive returns false.
		if (pcStateManager != null) {
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}
		if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) 
			return Boolean.TRUE;
		if (!pcisDetachedStateDefinitive())
			return null;
		return Boolean.FALSE;

	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	/**
	 * The detached-state accessors read and write the field directly, without involving the
	 * StateManager.
	 */
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}
}
