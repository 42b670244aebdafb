/*
 * Implements OpenJPA's PersistenceCapable contract by hand for an entity with one managed field,
 * name, alongside a helpers map that sits outside that contract. Reads and writes of name go
 * through pcGetname and pcSetname, which involve the attached StateManager when there is one and
 * touch the field directly otherwise. The StateManager moves values in and out by absolute field
 * index through pcReplaceField and pcProvideField. A static initializer registers the field
 * metadata and a blank instance with PCRegistry at class load, and the pcNewInstance methods build
 * further instances bound to a given StateManager.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class JoinTableMapPC implements MappedByMapPC, PersistenceCapable {

    /**
     * Absent from pcFieldNames, so reads and writes of this map through getHelpers and setHelpers
     * never reach a StateManager.
     */
    private Map helpers = new HashMap();

    private String name;

    public JoinTableMapPC() {
    }

    public Map getHelpers() {
        return helpers;
    }
    
    public void setHelpers(Map helpers) {
        this.helpers = helpers;
    }
    
    public String getName() {
        // Routed through pcGetname so that an attached StateManager is told of the access before
        // the value is returned.
        return pcGetname(this);
    }
    
    public void setName(String name) {
        // When managed, pcSetname passes the old and new values to the StateManager instead of
        // assigning the field here.
        pcSetname(this, name);
    }
    
    
    
    /**
     * {@inheritDoc}
     * 
     * This is the JoinTableMapPC-specific implementation of the
     * {@link PersistenceCapable#pcNewInstance(StateManager, Object, boolean)}
     * method. It is generally should not be called by user code.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
            Object oid, boolean isNew) {
        // Uses the no-arg constructor, and when isNew nulls name before the manager is attached.
        JoinTableMapPC result = new JoinTableMapPC();
        if (isNew)
            result.pcClearFields();
        // Assigned directly rather than through pcReplaceStateManager, so the new instance never
        // asks an earlier manager to hand over.
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /** pcGetEnhancementContractVersion
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /** pcClearFields
     */
    protected void pcClearFields() {
        this.name = null;
    }

    /** pcNewInstance
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
        org.apache.openjpa.enhance.StateManager sm, boolean isNew) {
        JoinTableMapPC result = new JoinTableMapPC();
        if (isNew)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /** pcGetManagedFieldCount
     */
    protected static int pcGetManagedFieldCount() {
        // Must stay equal to the length of pcFieldNames and the number of switch cases below.
        return 1;
    }

    /** pcReplaceField
     */
    public void pcReplaceField(int index) {
        // Indexes are absolute across the class hierarchy. Subtracting pcInheritedFieldCount,
        // which is 0 here, gives the local slot, so index 0 selects name, while -1 or 1 throws
        // IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.name = (String) pcStateManager.replaceStringField(this, index);
                return;

        }
        throw new IllegalArgumentException();
    }

    /** pcReplaceFields
     */
    public void pcReplaceFields(int[] fields) {
        // Processed in array order, so an invalid index part-way through throws after the earlier
        // fields have already been replaced.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /** pcProvideField
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                // Reverse direction of pcReplaceField: the current value is pushed to the
                // StateManager rather than pulled from it.
                pcStateManager.providedStringField(this, index, name);
                return;

        }
        throw new IllegalArgumentException();
    }

    /** pcProvideFields
     */
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /** pcCopyField
     */
    protected void pcCopyField(JoinTableMapPC from, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                // Raw copy with no StateManager notification; only pcCopyFields calls this, after
                // it has checked that both instances share one manager.
                name = from.name;
                return;

        }
        throw new IllegalArgumentException();
    }

    /** pcCopyFields
     */
    public void pcCopyFields(Object fromObj, int[] fields) {
        JoinTableMapPC other = (JoinTableMapPC) fromObj;
        // A mismatch fails first, so two unmanaged instances pass this check (null equals null)
        // and then fail with IllegalStateException.
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    /** pcGetGenericContext
     */
    public Object pcGetGenericContext() {
        // With no StateManager, this query and the status queries below answer null or false
        // instead of throwing.
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    /** pcFetchObjectId
     */
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    /** pcIsDeleted
     */
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /** pcIsDirty
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        // Runs RedefinitionHelper's dirty check on the manager before its dirty flag is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    /** pcIsNew
     */
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    /** pcIsPersistent
     */
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    /** pcIsTransactional
     */
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    /** pcSerializing
     */
    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    /** pcDirty
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    /** pcGetStateManager
     */
    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /** pcGetVersion
     */
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /** pcReplaceStateManager
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws SecurityException {
        // An existing manager returns the manager to keep, so only an unmanaged instance takes sm
        // as given.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    private static Class pcPCSuperclass = null;

    /** pcCopyKeyFieldsToObjectId
     */
    public void pcCopyKeyFieldsToObjectId(
        FieldSupplier fs, Object oid) {
    }

    /** pcCopyKeyFieldsToObjectId
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    /** pcCopyKeyFieldsFromObjectId
     */
    public void pcCopyKeyFieldsFromObjectId(
        FieldConsumer fc, Object oid) {
    }

    /** pcCopyKeyFieldsFromObjectId
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }
    

    /** pcNewObjectIdInstance
     */
    public Object pcNewObjectIdInstance() {
        return null;
    }
    

    /** pcNewObjectIdInstance
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return null;
    }

    /** pcGetname
     */
    private static final String pcGetname(JoinTableMapPC inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        // Absolute index of name: 0 plus the inherited count.
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    /** pcSetname
     */
    private static final void pcSetname(JoinTableMapPC inst, String val) {
        // Unmanaged instances assign directly; otherwise the StateManager receives the index, the
        // current value and val.
        if (inst.pcStateManager == null)
            inst.name = val;
        else
            inst.pcStateManager.settingStringField(inst,
                    pcInheritedFieldCount + 0, inst.name, val, 0);
        return;
    }

    /** pcInheritedFieldCount */
    private static int pcInheritedFieldCount = 0;

    /** pcFieldNames */
    private static String[] pcFieldNames =
        new String[] {
            "name"
        };

    /** pcFieldTypes */
    private static Class[] pcFieldTypes = new Class[] { String.class };

    /** pcFieldFlags */
    private static byte[] pcFieldFlags =
        new byte[] { 26 };

    /**
     * pcRegister
     */
    static {
        // Static initializers run in textual order, so pcPCSuperclass and the three metadata
        // arrays declared above are already set when this runs once at class load.
        PCRegistry.register(
            JoinTableMapPC.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "JoinTableMapPC",
            new JoinTableMapPC());
    }

    /** pcStateManager
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * pcIsDetached
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        // Without a manager, the instance counts as detached only when its detached state is
        // non-null and not the DESERIALIZED marker, so a freshly constructed instance returns
        // FALSE.
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        return Boolean.FALSE;
    }

    /** pcDetachedState
     */
    private transient Object pcDetachedState;

    /**
     * pcGetDetachedState
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * pcSetDetachedState
     */
    public void pcSetDetachedState(Object detached) {
        pcDetachedState = detached;
    }
}
