/*
 * Defines a persistent entity, with the same layout as EntityBool, holding a generated int key and
 * one boolean field and managing its own StateManager wiring. Reads and writes from the public
 * accessors pass through static helpers that notify an attached StateManager, or touch the field
 * directly when none is attached. The StateManager moves values through pcReplaceField and
 * pcProvideField by index, with 0 for dummy and 1 for id plus pcInheritedFieldCount, which is 0.
 * New instances come from the prototype registered at class load.
 */
package org.apache.openjpa.jdbc.meta;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Implements PersistenceCapable directly, so the runtime moves its state through the pc* methods
 * below.
 */
@Entity
public class EntityBoolChar implements PersistenceCapable
{
    /**
     * Key at index 1; filled from an IntId by pcCopyKeyFieldsFromObjectId, and a nonzero value
     * makes an unmanaged object count as detached.
     */
    @Id
    @GeneratedValue
    private int id;

    /**
     * Index 0; isDummy and setDummy reach it only through pcGetdummy and pcSetdummy.
     */
    private boolean dummy;

    public boolean isDummy()
    {
        return pcGetdummy(this);
    }

    public void setDummy(boolean dummy)
    {
        pcSetdummy(this, dummy);
    }

    /**
     * No public setter exists; id changes through pcClearFields, pcCopyKeyFieldsFromObjectId,
     * pcReplaceField, pcCopyField or pcSetid.
     */
    public int getId()
    {
        return pcGetid(this);
    }

    public int pcGetEnhancementContractVersion() {
            return 255933283;
        }

        // PC inherited fields
    private static int pcInheritedFieldCount = 0;

        // PC data
    private static String[] pcFieldNames = {"dummy", "id"};
    /**
     * Entry i is the Java type of the field named at position i in pcFieldNames.
     */
    private static Class[] pcFieldTypes =
        {
        boolean.class, int.class
        };
    /**
     * One flag byte per field, ordered like pcFieldNames.
     */
    private static byte[] pcFieldFlags =
        {
        26, 26
        };
    private static Class pcPCSuperclass = null;

    /**
     * Null means unmanaged, and the query methods then return defaults such as false or null;
     * transient, so it is left out of serialization.
     */
    protected transient StateManager pcStateManager;

    static {
            // Runs once when the class loads, registering field metadata and a prototype whose
            // pcNewInstance produces further instances.
            PCRegistry.register(
            org.apache.openjpa.jdbc.meta.EntityBoolChar.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "EntityBoolChar",
            new EntityBoolChar());
    }

    /**
     * Sets both fields back to false and 0; used by pcNewInstance only when clear is true.
     */
    protected void pcClearFields() {
            dummy = false;
        id = 0;
    }

     
        /**
         * Builds a new instance, attaches sm without going through pcReplaceStateManager, then
         * copies the key from oid, which must be an IntId.
         */
        public PersistenceCapable pcNewInstance(StateManager sm,
            Object oid, boolean clear) {
            EntityBoolChar result =
                new EntityBoolChar();
            if (clear)
                result.pcClearFields();
            result.pcStateManager = sm;
            result.pcCopyKeyFieldsFromObjectId(oid);
            return result;
        }


        /**
         * Same as the other pcNewInstance, but leaves id at whatever the constructor or
         * pcClearFields produced.
         */
        public PersistenceCapable pcNewInstance(StateManager sm,
            boolean clear) {
            EntityBoolChar result =
                new EntityBoolChar();
            if (clear)
                result.pcClearFields();
            result.pcStateManager = sm;
            return result;
        }


    /**
     * Must match the number of entries in pcFieldNames and the bound 2 used in each switch method.
     */
    protected static int pcGetManagedFieldCount() { return 2; }

    /**
     * Index 1 minus pcInheritedFieldCount 0 gives 1, which pulls id from replaceIntField;
     * out-of-range indices throw IllegalArgumentException, and a null manager throws
     * NullPointerException.
     */
    public void pcReplaceField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0 || field >= 2)
            throw new IllegalArgumentException();

        switch (field) {
        case 0:
            dummy = pcStateManager.replaceBooleanField(this, index);
            return;
        case 1:
            id = pcStateManager.replaceIntField(this, index);
            return;
        }

        throw new IllegalArgumentException();
    }

    /**
     * Processes indices in order; if one is invalid, those before it have already been replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int index = 0; index < indices.length; index++) {
            pcReplaceField(indices[index]);
        }
    }

    /**
     * Pushes the current value to the StateManager through the callback that matches the field's
     * type.
     */
    public void pcProvideField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0 || field >= 2)
            throw new IllegalArgumentException();

        switch (field) {
        case 0:
            pcStateManager.providedBooleanField(this, index, dummy);
            return;
        case 1:
            pcStateManager.providedIntField(this, index, id);
            return;
        }

        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices) {
        for (int index = 0; index < indices.length; index++) {
            pcProvideField(indices[index]);
        }
    }

    /**
     * Copies a single field from obj without notifying any manager; pcCopyFields performs the
     * shared-manager checks first.
     */
    protected void pcCopyField(EntityBoolChar obj, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0 || field >= 2)
            throw new IllegalArgumentException();

        switch (field) {
        case 0:
            dummy = obj.dummy;
            return;
        case 1:
            id = obj.id;
            return;
        }

        throw new IllegalArgumentException();
    }

    /**
     * The local dummy is the source object. The source and this object must share the same
     * StateManager, and it must be non-null; otherwise IllegalArgumentException or
     * IllegalStateException is thrown before anything is copied.
     */
    public void pcCopyFields(Object fromObj, int[] indices) {
        EntityBoolChar dummy = (EntityBoolChar) fromObj;
        if (dummy.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();

        for (int index = 0; index < indices.length; index++) {
            pcCopyField(dummy, indices[index]);
        }
    }

    /**
         * Helper method to call StateManager getGenericContext method.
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

        /**
         * Calls RedefinitionHelper.dirtyCheck on the manager before returning its isDirty result.
         */
        public boolean pcIsDirty() {
            if (pcStateManager == null)
                return false;
            StateManager tmp = pcStateManager;
            org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(tmp);
            return tmp.isDirty();
        }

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

        public void pcDirty(String fieldName) {
            if (pcStateManager == null)
                return;
            pcStateManager.dirty(fieldName);
        }

        /**
         * Helper method to call StateManager methods.
         */
        public StateManager pcGetStateManager() {
        return pcStateManager;
    }

        /**
         * Helper method to call StateManager version method.
         */
        public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

        /**
         * If a manager is present, it is asked for the replacement and its return value is stored;
         * otherwise sm is stored as is.
         */
        public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
            if (pcStateManager != null)
                pcStateManager
                    = pcStateManager.replaceStateManager(sm);
            else
                pcStateManager = sm;
        }

    /**
     * Throws InternalException, as does the one-argument form below; ids are built by
     * pcNewObjectIdInstance instead.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }


    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }


    /**
     * Stores the key into the consumer at absolute index 1 rather than into the id field.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        org.apache.openjpa.util.IntId o =
            (org.apache.openjpa.util.IntId) oid;
        fc.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }


    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.IntId o =
            (org.apache.openjpa.util.IntId) oid;
        id = o.getId();
    }


    /**
     * Expects the key as a String; any other type throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new org.apache.openjpa.util.IntId(
            org.apache.openjpa.jdbc.meta.EntityBoolChar.class, (String) oid);
    }


    /**
     * Wraps id as read directly, so an instance that still has id 0 yields an IntId of 0.
     */
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(
            org.apache.openjpa.jdbc.meta.EntityBoolChar.class, id);
    }



        /**
         * With a manager attached, accessingField is called with index 0 before the field is read,
         * giving the manager a chance to act first.
         */
        private static final boolean pcGetdummy(EntityBoolChar inst) {
        if (inst.pcStateManager == null)
            return inst.dummy;
        int field = 0+pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.dummy;
    }
    /**
     * When managed, the assignment is left to the StateManager: settingBooleanField gets the old
     * and new values instead of the field being written here.
     */
    private static final void pcSetdummy(EntityBoolChar inst,
        boolean bool) {
        if (inst.pcStateManager == null) {
            inst.dummy = bool;
            return;
        }
        inst.pcStateManager.settingBooleanField(inst, 0+
            pcInheritedFieldCount, inst.dummy, bool, 0);
    }




        private static final int pcGetid(EntityBoolChar inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int field = 1+pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }
    private static final void pcSetid(EntityBoolChar inst,
        int i) {
        if (inst.pcStateManager == null) {
            inst.id = i;
            return;
        }
        inst.pcStateManager.settingIntField(inst, 1+
            pcInheritedFieldCount, inst.id, i, 0);
    }






    /**
     * Transient storage for detach state, accessed through the getter and setter at the end of the
     * class.
     */
    private transient java.lang.Object pcDetachedState;


    
	/**
	 * An attached manager answers directly. Otherwise a stored detached state other than
	 * DESERIALIZED gives TRUE, then a nonzero id gives TRUE; with id 0 and no state, the result is
	 * null, because pcisDetachedStateDefinitive returns false.
	 */
	public java.lang.Boolean pcIsDetached()  {

        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return java.lang.Boolean.TRUE;
            else 
                return java.lang.Boolean.FALSE;
        } else if ((pcGetDetachedState() != null)
            && (pcGetDetachedState() !=
            org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)) {
            return java.lang.Boolean.TRUE;

        } else if (id != 0) {
            return java.lang.Boolean.TRUE;

        } else if (!pcisDetachedStateDefinitive()) {
            return null;
        } else {
            return java.lang.Boolean.FALSE;
        }
    }
    
	/**
	 * Always false, which keeps the last branch of pcIsDetached from being reached.
	 */
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}
	
	public java.lang.Object pcGetDetachedState()   
	{   
	    return pcDetachedState;
    } 
	
	public void pcSetDetachedState(java.lang.Object detachedState)   
	{   
	    pcDetachedState = detachedState;
	}
}
