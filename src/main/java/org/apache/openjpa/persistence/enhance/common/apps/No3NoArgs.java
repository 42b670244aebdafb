package org.apache.openjpa.persistence.enhance.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Entity bean with a no-arg constructor.
 *
 */
@Entity()
public final class No3NoArgs extends Object implements PersistenceCapable {
    /**
     * Only persistent field. The class is final and extends Object, so local index 0 always means
     * this field.
     */
    private String name;

    public No3NoArgs(String n) {
        this.name = n;
    }
    /**
     * Used by both pcNewInstance overloads and by the prototype passed to the registry, so it must
     * stay public and argument-free.
     */
    public No3NoArgs() {
        super();
    }

    /** This method is ONLY for use by the internal state manager.*/
    protected void pcClearFields() {
        this.name = null;
    }

    /** This method is ONLY for use by the internal state manager.*/
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        No3NoArgs result = new No3NoArgs();
        if (clear) {
            result.pcClearFields();
        }
        // Assigned after clearing, so the clear does not go through the state manager.
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /** This method is ONLY for use by the internal state manager.*/
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        No3NoArgs result = new No3NoArgs();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /** This method is ONLY for use by the internal state manager.*/
    protected static int pcGetManagedFieldCount() {
        // Keep equal to the length of the metadata arrays.
        return 1;
    }

    /**This method is ONLY for use by the internal state manager.*/
    public void pcReplaceField(int index) {
        // Absolute index minus inherited count; with an inherited count of 0, index 0 maps to
        // name, while -1 or 1 throws IllegalArgumentException.
        int i = index - No3NoArgs.pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0 :
                // A state manager must be installed first, or this throws NullPointerException.
                this.name = (String) this.pcStateManager.replaceStringField(this, index);
                return;
            default :
                throw new IllegalArgumentException();
        }

    }

    /**This method is ONLY for use by the internal state manager.*/
    public void pcReplaceFields(int[] indices) {
        // Processes indices in order and stops at the first invalid one, leaving the fields before
        // it already replaced.
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**This method is ONLY for use by the internal state manager.*/
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0 :
                this.pcStateManager.providedStringField(this, index, this.name);
                return;
            default :
                throw new IllegalArgumentException();
        }

    }

    /**This method is ONLY for use by the internal state manager.*/
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }


    /** This method is ONLY for use by the internal state manager.*/
    protected void pcCopyField(No3NoArgs obj, int index) {
        int i = index - No3NoArgs.pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0 :
                this.name = obj.name;
                return;
            default :
                throw new IllegalArgumentException();
        }
    }

    /** This method is ONLY for use by the internal state manager.*/
    public void pcCopyFields(Object fromObject, int[] indices) {
        No3NoArgs objectC = (No3NoArgs) fromObject;

        // Both instances must share one state manager. Two unmanaged instances pass here with null
        // equal to null and are rejected by the next check.
        if (objectC.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < indices.length; i++) {
            pcCopyField(objectC, indices[i]);
        }
    }


    /** This method is ONLY for use by the internal state manager.*/
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null ) return null;
        return this.pcStateManager.getGenericContext();
    }

    /** This method is ONLY for use by the internal state manager.*/
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null ) return null;
        return this.pcStateManager.fetchObjectId();
    }

    /** This method is ONLY for use by the internal state manager.*/
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null ) return false;
        return this.pcStateManager.isDeleted();
    }

    /** This method is ONLY for use by the internal state manager.*/
    public boolean pcIsDirty() {
        if (this.pcStateManager == null ) return false;
        StateManager sm = this.pcStateManager;
        // Runs the helper's dirty check before reading the dirty flag, so the result reflects that
        // check.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    /** This method is ONLY for use by the internal state manager.*/
    public boolean pcIsNew() {
        if (this.pcStateManager == null ) return false;
        return this.pcStateManager.isNew();
    }

    /** This method is ONLY for use by the internal state manager.*/
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null ) return false;
        return this.pcStateManager.isPersistent();
    }

    /** This method is ONLY for use by the internal state manager.*/
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null ) return false;
        return this.pcStateManager.isTransactional();
    }

    /** This method is ONLY for use by the internal state manager.*/
    public boolean pcSerializing() {
        if (this.pcStateManager == null) return false;
        return this.pcStateManager.serializing();
    }

    /** This method is ONLY for use by the internal state manager.*/
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) return;
        this.pcStateManager.dirty(fieldName);
    }

    /** This method is ONLY for use by the internal state manager.*/
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    /** This method is ONLY for use by the internal state manager.*/
    public Object pcGetVersion() {
        if (this.pcStateManager == null) return null;
        return this.pcStateManager.getVersion();
    }

    /** This method is ONLY for use by the internal state manager.*/
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            // An existing state manager decides the replacement; only an unmanaged instance takes
            // sm directly.
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }
            
    /** This method is ONLY for use by the internal state manager.*/
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }
            
    /** This method is ONLY for use by the internal state manager.*/
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    /** This method is ONLY for use by the internal state manager.*/
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    /** This method is ONLY for use by the internal state manager.*/
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }
    /** This method is ONLY for use by the internal state manager.*/
    public Object pcNewObjectIdInstance() {
        return null;
    }

    /** This method is ONLY for use by the internal state manager.*/
    public Object pcNewObjectIdInstance(Object o) {
        return null;
    }

    private static final String pcGetname(No3NoArgs _this) {
        if (_this.pcStateManager == null) {
            return _this.name;
        }
        int i = pcInheritedFieldCount + 0;
        // Reports the access with the absolute field index before returning the value.
        _this.pcStateManager.accessingField(i);
        return _this.name;
    }
                
    private static final void pcSetname(No3NoArgs _this, String assignObject) {
        // Unmanaged instances assign directly; managed ones hand old and new values to
        // settingStringField and do not write the field here.
        if (_this.pcStateManager == null) {
            _this.name = assignObject;
        } else
            _this.pcStateManager.settingStringField(_this, (pcInheritedFieldCount + 0),
                _this.name, assignObject, 0);
        
    }
    /**
     * Parallel metadata arrays indexed like the switch cases; adding a field means extending all
     * three, the switches and pcGetManagedFieldCount together.
     */
    private static String[] pcFieldNames = new String[] {"name"};
    private static Class[] pcFieldTypes = new Class[] {String.class};
    private static byte[] pcFieldFlags = new byte[] {26};
    private static Class pcPCSuperclass;
    private static int pcInheritedFieldCount = 0;


    static {
        // Must stay below the array initializers, which run first in textual order; the registered
        // prototype comes from the no-arg constructor.
        PCRegistry.register(No3NoArgs.class, pcFieldNames,
            pcFieldTypes, pcFieldFlags, pcPCSuperclass, "No3NoArgs", new No3NoArgs());
    }


    ///////////////////////////////////////////////
    // StateManager associated with this instance //
    ///////////////////////////////////////////////
    protected transient StateManager pcStateManager;
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        // Falls back to the detached state: null or the DESERIALIZED marker gives FALSE, and any
        // other value gives TRUE.
        return (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            ? Boolean.TRUE : Boolean.FALSE;
    }
    private transient  Object pcDetachedState;
    
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
