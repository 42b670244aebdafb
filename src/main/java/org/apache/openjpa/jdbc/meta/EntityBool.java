/*
 * Defines a persistent entity with a generated int key and one boolean field, and carries its own
 * StateManager plumbing. Public accessors go through static pcGet/pcSet helpers that touch the
 * field directly when no StateManager is attached, and otherwise notify it first. The StateManager
 * pushes values in through pcReplaceField, pulls them out through pcProvideField, and creates
 * instances from the prototype registered in the static block. Field indices are fixed, with 0 for
 * dummy and 1 for id, each offset by pcInheritedFieldCount, which is 0 here.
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
 * Implements PersistenceCapable directly, so the runtime reads and writes this object's state
 * through the pc* methods below.
 */
@Entity
public class EntityBool implements PersistenceCapable
{
    /**
     * Key field at index 1; pcCopyKeyFieldsFromObjectId fills it from an IntId, and pcIsDetached
     * treats a nonzero value as a sign of detachment.
     */
    @Id
    @GeneratedValue
    private int id;

    /**
     * Index 0; the public accessors reach it only through pcGetdummy and pcSetdummy, so an
     * attached StateManager sees each read and write made through them.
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
     * There is no public setter; id is assigned by pcClearFields, pcCopyKeyFieldsFromObjectId,
     * pcReplaceField, pcCopyField and pcSetid.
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
     * Parallel to pcFieldNames: entry i is the Java type of field i, and it decides which typed
     * StateManager callback the switch methods use.
     */
    private static Class[] pcFieldTypes =
        {
        boolean.class, int.class
        };
    /**
     * One flag byte per managed field, in the same order as pcFieldNames.
     */
    private static byte[] pcFieldFlags =
        {
        26, 26
        };
    private static Class pcPCSuperclass = null;

    /**
     * Null while the object is unmanaged, and each query method below then falls back to a
     * default; transient so it is not serialized with the entity.
     */
    protected transient StateManager pcStateManager;

    static {
            // Runs once at class load, handing the metadata arrays and a prototype instance to the
            // registry so the runtime can create further instances through pcNewInstance.
            PCRegistry.register(
            org.apache.openjpa.jdbc.meta.EntityBool.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "EntityBool",
            new EntityBool());
    }

    /**
     * Resets both fields to Java defaults; pcNewInstance calls it only when clear is true.
     */
    protected void pcClearFields() {
            dummy = false;
        id = 0;
    }

     
        /**
         * Creates an instance bound to sm and sets id from oid. The manager is assigned directly
         * rather than through pcReplaceStateManager, and a non-IntId oid throws
         * ClassCastException.
         */
        public PersistenceCapable pcNewInstance(StateManager sm,
            Object oid, boolean clear) {
            EntityBool result =
                new EntityBool();
            if (clear)
                result.pcClearFields();
            result.pcStateManager = sm;
            result.pcCopyKeyFieldsFromObjectId(oid);
            return result;
        }


        public PersistenceCapable pcNewInstance(StateManager sm,
            boolean clear) {
            EntityBool result =
                new EntityBool();
            if (clear)
                result.pcClearFields();
            result.pcStateManager = sm;
            return result;
        }


    /**
     * Must agree with the length of pcFieldNames and with the bound 2 in each switch method;
     * adding a field means changing all of them together.
     */
    protected static int pcGetManagedFieldCount() { return 2; }

    /**
     * Subtracts pcInheritedFieldCount to get a local index, then asks the StateManager for the new
     * value, so index 1 maps to id via replaceIntField. A null pcStateManager throws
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
     * Replaces in array order; an invalid index throws after the earlier indices have already been
     * applied.
     */
    public void pcReplaceFields(int[] indices) {
        for (int index = 0; index < indices.length; index++) {
            pcReplaceField(indices[index]);
        }
    }

    /**
     * Mirror of pcReplaceField: hands the current value out to the StateManager instead of taking
     * one in.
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
     * Copies one field straight from obj with no StateManager notification; pcCopyFields is the
     * checked entry point.
     */
    protected void pcCopyField(EntityBool obj, int index) {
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
     * The local named dummy is the source object, not the boolean field. Both objects must share
     * one non-null StateManager: different managers throw IllegalArgumentException, and two
     * unmanaged objects pass that check but throw IllegalStateException.
     */
    public void pcCopyFields(Object fromObj, int[] indices) {
        EntityBool dummy = (EntityBool) fromObj;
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
         * Runs RedefinitionHelper.dirtyCheck on the manager before asking it for isDirty.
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
         * An attached manager decides its own replacement and the returned one is kept; only an
         * unmanaged instance takes sm as is.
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
     * Both ToObjectId variants throw InternalException; object ids for this class come from
     * pcNewObjectIdInstance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }


    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }


    /**
     * Hands the key to the consumer at absolute index 1 instead of writing the field.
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
     * Builds an IntId from the string form of the key; a non-String oid fails the cast.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new org.apache.openjpa.util.IntId(
            org.apache.openjpa.jdbc.meta.EntityBool.class, (String) oid);
    }


    /**
     * Reads id directly without notifying the manager, so a fresh instance gives an IntId of 0.
     */
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(
            org.apache.openjpa.jdbc.meta.EntityBool.class, id);
    }



        /**
         * Without a manager, the field is read directly; with one, accessingField runs first, so
         * the manager can act before the value is returned.
         */
        private static final boolean pcGetdummy(EntityBool inst) {
        if (inst.pcStateManager == null)
            return inst.dummy;
        int field = 0+pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.dummy;
    }
    /**
     * With a manager attached, dummy is not assigned here; the current and new values go to
     * settingBooleanField, so whether the field changes depends on the StateManager.
     */
    private static final void pcSetdummy(EntityBool inst,
        boolean bool) {
        if (inst.pcStateManager == null) {
            inst.dummy = bool;
            return;
        }
        inst.pcStateManager.settingBooleanField(inst, 0+
            pcInheritedFieldCount, inst.dummy, bool, 0);
    }




        private static final int pcGetid(EntityBool inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int field = 1+pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }
    private static final void pcSetid(EntityBool inst,
        int i) {
        if (inst.pcStateManager == null) {
            inst.id = i;
            return;
        }
        inst.pcStateManager.settingIntField(inst, 1+
            pcInheritedFieldCount, inst.id, i, 0);
    }






    /**
     * Transient holder for detach state, read and written only through pcGetDetachedState and
     * pcSetDetachedState.
     */
    private transient java.lang.Object pcDetachedState;


    
	/**
	 * Checks in order: an attached manager decides; otherwise a stored state other than
	 * DESERIALIZED means detached; otherwise a nonzero id does. An unmanaged object with no state
	 * and id 0 reaches the last test, and because pcisDetachedStateDefinitive returns false, the
	 * result is null, meaning unknown.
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
	 * Fixed at false, so pcIsDetached never returns FALSE for an object without a StateManager.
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
