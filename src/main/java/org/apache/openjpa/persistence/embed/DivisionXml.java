/*
 * Holds an int id and a String name without mapping annotations, under the same contract: public
 * accessors delegate to static pcGet/pcSet helpers that report each read or write to an attached
 * StateManager. Field numbers 0 and 1, offset by pcInheritedFieldCount, index the three metadata
 * arrays and pick the switch branch in the replace, provide and copy methods. The static block
 * hands metadata and a prototype to PCRegistry; identities are IntId values keyed on id.
 * pcStateManager and pcDetachedState are declared at the end yet read by nearly every method.
 */
package org.apache.openjpa.persistence.embed;

import org.apache.openjpa.enhance.PersistenceCapable;

public class DivisionXml implements PersistenceCapable {
    /**
     * field number of first locally declared managed field
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Delegates to pcGetid so a managed instance reports the read before the value is returned.
     */
    public int getId() {
        return pcGetid(this);
    }

    /**
     * Goes through pcSetid; when managed, the field is changed only by the state manager.
     */
    public void setId(int id) {
        pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    int          id;
    /**
     * Field 1.
     */
    String       name;
    /**
     * persisted field names for getting field names by field number
     */
    private static java.lang.String[] pcFieldNames =
        new java.lang.String[]{"id", "name"};
    /**
     * persisted field types for getting field types by field number
     */
    private static java.lang.Class[] pcFieldTypes =
        new java.lang.Class[]{int.class, java.lang.String.class};
    /**
     * persisted field flags, one per field
     */
    private static byte[] pcFieldFlags =
        new byte[]{26, 26};

    /**
     * Never assigned, so null is registered as the superclass.
     */
    private static java.lang.Class pcPCSuperclass;
    // registers this persistence capable class with the PCRegistry
    static {
        // The static initializers above run first in textual order, so the arrays passed here are
        // non-null.
        org.apache.openjpa.enhance.PCRegistry.register(
            DivisionXml.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "DivisionXml",
            new DivisionXml());
    }

    /**
     * returns the enhancement contract version
     *
     * @return PC enhancement version
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Both pcNewInstance variants call this only when clear is true.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
    }

    /**
     * creates a new instance managed by the given state manager
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        // Without an oid, id keeps its default or cleared value of 0.
        DivisionXml result = new DivisionXml();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
        DivisionXml result = new DivisionXml();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // Copied last so the key wins over cleared values; oid must be a non-null IntId or the
        // cast or getId call fails.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Count of locally managed fields, equal to pcFieldNames.length.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcReplaceField(int index) {
        // index is rebased in place, so each state manager call re-adds pcInheritedFieldCount;
        // with the offset 0, index 1 stays 1, selects name and is passed back as 1.
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        // Every branch dereferences pcStateManager, so it must be non-null; the returned value is
        // stored without going through the pcSet helpers.
        switch (index) {
            case 0:
                id = pcStateManager.replaceIntField(this, index + pcInheritedFieldCount);
                break;
            case 1:
                name = (java.lang.String) pcStateManager.replaceStringField(this, index + pcInheritedFieldCount);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Walks the array in order; an invalid number throws after earlier fields are already updated.
     */
    public void pcReplaceFields(int[] fields) {
        int i = 0;
        while (i < fields.length) {
            pcReplaceField (fields[i++]);
        }
    }

    public void pcProvideField(int index) {
        // Same rebasing as pcReplaceField, but the current value is handed to the state manager
        // instead of read from it.
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                pcStateManager.providedIntField(this, index + pcInheritedFieldCount, id);
                break;
            case 1:
                pcStateManager.providedStringField(this, index + pcInheritedFieldCount, name);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        int i = 0;
        while (i < fields.length) {
            pcProvideField (fields[i++]);
        }
    }
    /**
     * copy the field from the dense instance
     */

    protected void pcCopyField(DivisionXml fromObject, int index) {
        // Copies straight from fromObject's fields with no state manager notified; numbers outside
        // 0 to 1 throw.
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                this.id = (int) fromObject.id;
                break;
            case 1:
                this.name = (java.lang.String) fromObject.name;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] fields) {
        DivisionXml other = (DivisionXml) fromObject;
        // Refuses copies between instances with different managers, then refuses when both are
        // unmanaged, before touching any field.
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    /**
     * return the providing context for this object.
     */
    public Object pcGetGenericContext() {
        // Unmanaged instances get null here and false from the status queries that follow.
        if(pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if(pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if(pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if(pcStateManager == null) return false;
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        // dirtyCheck runs on the manager before isDirty, so its effect is part of the answer.
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if(pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if(pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if(pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public void pcDirty(java.lang.String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty (fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if(pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws java.lang.SecurityException {
        // Replacement goes through the current manager's replaceStateManager; only when none is
        // set is sm stored directly.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else this.pcStateManager = sm;
    }
    /**
     * Transient, so not serialized; null means unmanaged and sends accessors to the fields
     * directly.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    public void pcCopyKeyFieldsToObjectId(
        org.apache.openjpa.enhance.FieldSupplier fm, Object oid) {
        // Always throws InternalException, like the one-argument variant; the key never flows into
        // an object id from here.
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * copies ObjectId instance to internal key fields
     */
    public void pcCopyKeyFieldsFromObjectId(
        org.apache.openjpa.enhance.FieldConsumer fm, Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        // Passes the key to the consumer as field 0 plus the offset instead of writing id.
        fm.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * copies ObjectId instance to internal key
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        // Direct write with no accessingField or settingIntField call, which is why pcNewInstance
        // can use it right after attaching a manager.
        this.id = (o.getId());
    }

    /**
     * creates new ObjectId instance
     */
    public Object pcNewObjectIdInstance(Object o) {
        // The argument must be a String, else ClassCastException.
        return new org.apache.openjpa.util.IntId(DivisionXml.class, (java.lang.String) o);
    }

    /**
     * creates new ObjectId instance
     */
    public Object pcNewObjectIdInstance() {
        // Reads id directly, so building the id is not reported as an access.
        return new org.apache.openjpa.util.IntId(DivisionXml.class, this.id);
    }

    /**
     * reads the id field, notifying the state manager of the access
     */
    static final int pcGetid(DivisionXml instance) {
        // Unmanaged reads skip notification; managed reads call accessingField with the absolute
        // number before returning.
        if (instance.pcStateManager == null)
            return instance.id;
        instance.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return instance.id;
    }

    /**
     * writes the id field, going through the state manager if there is one
     */
    static final void pcSetid(DivisionXml instance, int val) {
        if (instance.pcStateManager == null) {
            instance.id = (val);
            return;
        }
        // The field is left unassigned; settingIntField gets the old and new value and carries out
        // the write.
        instance.pcStateManager.settingIntField(instance, 0 + pcInheritedFieldCount, instance.id, val, 0);
    }

    /**
     * reads the name field, notifying the state manager of the access
     */
    static final java.lang.String pcGetname(DivisionXml instance) {
        if (instance.pcStateManager == null)
            return instance.name;
        // Field number 1 plus the offset, matching the name slot in pcFieldNames.
        instance.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return instance.name;
    }

    /**
     * writes the name field, going through the state manager if there is one
     */
    static final void pcSetname(DivisionXml instance, java.lang.String val) {
        if (instance.pcStateManager == null) {
            instance.name = (val);
            return;
        }
        // Same hand-off as pcSetid, passing the current and proposed name.
        instance.pcStateManager.settingStringField(instance, 1 + pcInheritedFieldCount, instance.name, val, 0);
    }

    /** return state.  null means unknown. **/
    public java.lang.Boolean pcIsDetached() {
        // Each else pairs with the nearest if: managed gives the manager's isDetached; unmanaged
        // with detached state neither null nor DESERIALIZED gives TRUE; otherwise null, since
        // pcisDetachedStateDefinitive returns false.
        if (pcStateManager != null)
            if (pcStateManager.isDetached())
                return java.lang.Boolean.TRUE;
            else return java.lang.Boolean.FALSE;
        else // unmanaged instance

            if (pcGetDetachedState() != null && pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
                return java.lang.Boolean.TRUE;
            else if (!pcisDetachedStateDefinitive())
                return null;
            else return java.lang.Boolean.FALSE;
    }
    /**
     * Fixed at false, so unmanaged instances without detached state report unknown rather than
     * FALSE.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false; }
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
    /**
     * Set only through pcSetDetachedState; transient, so not serialized.
     */
    private transient Object pcDetachedState;
}
