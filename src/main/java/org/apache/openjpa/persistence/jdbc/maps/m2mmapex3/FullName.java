/*
 * Holds a first and last name as an embeddable value that serves as a map key, with equality and
 * hashing built from both names. The accessors, equals and hashCode reach fName and lName only
 * through the static pcGet and pcSet helpers, which touch the fields directly while pcStateManager
 * is null and otherwise report each access or change to the attached StateManager. The static
 * block registers the field names, types and flags with PCRegistry when the class loads. The
 * remaining pc methods let a StateManager create instances, push values in with pcReplaceField and
 * pull them out with pcProvideField, addressing fields by their position in pcFieldNames.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex3;

import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Embeddable first and last name, used as a map key.
 */
@Embeddable
public class FullName implements PersistenceCapable {
    String fName;
    String lName;
    
    /**
     * No-argument constructor; pcNewInstance and the prototype passed to PCRegistry both create
     * instances through it.
     */
    public FullName() {}
    
    /**
     * Assigns the fields directly, bypassing pcSetfName and pcSetlName; a fresh instance has no
     * state manager, so there is nothing to notify.
     */
    public FullName(String fn, String ln) {
        fName = fn;
        lName = ln;
    }
    
    public String getFName() {
        return pcGetfName(this);
    }
    
    public void setFName(String fn) {
        pcSetfName(this, fn);
    }
    
    public String getLName() {
        return pcGetlName(this);
    }
    
    public void setLName(String ln) {
        pcSetlName(this, ln);
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false.
        if(!(obj instanceof FullName)) {
            return false;
        }
        FullName otherName = (FullName)obj;
        // Both names must match, and each read goes through the pc getters so a managed instance
        // reports the access before the value is used.
        if(pcGetfName(this).equals(pcGetfName(otherName)) && pcGetlName(this).equals(pcGetlName(otherName))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes lName's hash times 31 plus fName's hash; for lName "b" (98) and fName "a" (97)
        // the result is 98 * 31 + 97 = 3135, and equal names always give equal hashes, as equals
        // requires.
        int hash = 0;
        hash += pcGetlName(this).hashCode();
        hash = hash * 31 + (pcGetfName(this)).hashCode();
        return hash;
    }
    
    /** Field names */
    private static String[] pcFieldNames = new String[] {
            "fName", "lName"
    };
    
    /** Field types */
    private static Class[] pcFieldTypes = new Class[] {
            String.class, String.class
    };
    
    /** Field flags */
    private static byte[] pcFieldFlags = new byte[] {
            26, 26
    };
    
    /** PC Super class */
    private static Class pcPCSuperclass;
    /**
     * Zero because pcPCSuperclass stays null, so the index a StateManager passes equals the
     * position in pcFieldNames: 0 for fName, 1 for lName.
     */
    private static int pcInheritedFieldCount = 0;
    
    static {
        // Runs at class load; the metadata arrays are declared above this block, so static
        // initialization in source order fills them before they are passed, together with a null
        // alias and a prototype instance.
        PCRegistry.register(FullName.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new FullName());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Null while unmanaged; every pc method checks it and falls back to direct field access or a
     * default result, and transient keeps it out of serialized form.
     */
    protected transient StateManager pcStateManager;

    protected void pcClearFields() {
        fName = null;
        lName = null;
    }

    /**
     * When clear is true both names are reset to null before the state manager is attached; the id
     * copy does nothing because FullName has no key fields.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        FullName result = new FullName();
        if(clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        FullName result = new FullName();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Asks the state manager for the new value of one field; an index past lName, such as 2,
     * throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
        case 0: 
            fName = (String) pcStateManager.replaceStringField(this, fieldIndex);
            return; 
        case 1: 
            lName = (String) pcStateManager.replaceStringField(this, fieldIndex);
            return; 
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Hands the current value of one field to the state manager, the reverse direction of
     * pcReplaceField.
     */
    public void pcProvideField(int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
        case 0: 
            pcStateManager.providedStringField(this, fieldIndex, fName);
            return; 
        case 1: 
            pcStateManager.providedStringField(this, fieldIndex, lName);
            return; 
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    protected void pcCopyField(FullName sm, int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
            case 0: 
                fName = sm.fName;
                return; 
            case 1: 
                lName = sm.lName;
                return; 
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one state manager, else IllegalArgumentException, and it must be
     * non-null, else IllegalStateException; the fields are then assigned directly with no
     * notification.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        FullName sm = (FullName) fromObject;
        if (sm.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(sm, indices[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // Lets RedefinitionHelper check the state manager for changes before isDirty is read.
        RedefinitionHelper.dirtyCheck(sm);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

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

    public void pcDirty(String field) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(field);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * An attached state manager decides what replaces it through replaceStateManager; only an
     * unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm)throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier sm, Object obj) {
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer sm, Object obj) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
    }

    public Object pcNewObjectIdInstance() {
        return null; 
    }

    public Object pcNewObjectIdInstance(Object obj) {
        return null;
    }

    /**
     * Unmanaged instances return the field at once; managed ones first call accessingField with
     * index 0 so the state manager sees the read.
     */
    static final String pcGetfName(FullName instance) {
        if (instance.pcStateManager == null) {
            return instance.fName;
        }
        int idx = 0 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(idx);
        return instance.fName;
    }

    /**
     * fName is assigned here only while unmanaged; otherwise settingStringField receives the old
     * and new values and this method leaves the field as it is.
     */
    static final void pcSetfName(FullName instance, String val) {
        if (instance.pcStateManager == null) {
            instance.fName = val;
            return;
        }
        int idx = 0 + pcInheritedFieldCount;
        instance.pcStateManager.settingStringField(instance, idx, instance.fName, val, 0);
    }

    static final String pcGetlName(FullName instance) {
        if (instance.pcStateManager == null) {
            return instance.lName;
        }
        int idx = 1 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(idx);
        return instance.lName;
    }

    static final void pcSetlName(FullName instance, String val) {
        if (instance.pcStateManager == null) {
            instance.lName = val;
            return;
        }
        int idx = 1 + pcInheritedFieldCount;
        instance.pcStateManager.settingStringField(instance, idx, instance.lName, val, 0);
    }

    /**
     * Returns TRUE or FALSE from an attached state manager; without one, TRUE if detached state is
     * set and is not the DESERIALIZED marker, else null because pcisDetachedStateDefinitive
     * returns false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return (null);
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Set and read only through pcSetDetachedState and pcGetDetachedState, and being transient it
     * is not serialized.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }
}
