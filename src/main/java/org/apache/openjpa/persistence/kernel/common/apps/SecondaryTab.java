/*
 * Maps a persistent entity with an int key and one string column to the table sectables and two
 * secondary tables, and implements OpenJPA's PersistenceCapable contract directly. The static
 * initializer registers field names, types and flags with PCRegistry. After that, a StateManager
 * attached through pcNewInstance or pcReplaceStateManager drives the object. Reads and writes of
 * id and stringField go through static pc helpers that notify the manager, while pcReplaceField
 * and pcProvideField move values in and out by field index. With no manager attached, the helpers
 * touch fields directly and status queries report false or null.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.SecondaryTable;
import jakarta.persistence.SecondaryTables;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Used to illustrate the @SecondaryTables annotation
 */
@Table(name="sectables")   
@SecondaryTables ({
         @SecondaryTable(name="SEC1_TAB"),
         @SecondaryTable(name="SEC2_TAB")
})
@Entity
public class SecondaryTab
    implements PersistenceCapable {

    // Managed field 0 and the primary key; stringField below is managed field 1. With no inherited
    // fields, these local indices are also the absolute ones.
    @Id public int id;
    @Basic @Column(name="strngfld", length=50) public String stringField;
    
    /**
     * Default constructor -- used by OpenJPA
     */
    public SecondaryTab() {
	}

    // Assigns id directly. A new instance has no state manager, so this matches what pcSetid does
    // in its unmanaged branch.
    public SecondaryTab(int id) {
        this.id = id;
    }

    // Both public accessor pairs delegate to the static pc helpers, so a managed instance reports
    // each read and write to its state manager.
    public int getid() {
        return pcGetid(this);
    }

    public void setid(int id) {
        pcSetid(this, id);
    }

    public String getStringField() { 

        return pcGetstringField(this);
    }

    public void setStringField(String stringField) {
        pcSetstringField(this, stringField);
    }
    // Null while the object is unmanaged. Nearly every pc method checks it first and falls back to
    // a default value or to direct field access.
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    // Zero because there is no persistent superclass, so adding or subtracting it leaves field
    // indices unchanged.
    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    
    static {
        // Builds parallel per-field arrays, where position 0 is id and position 1 is stringField.
        // They must stay in the same order as the switch cases below, and are registered together
        // with a template instance.
        SecondaryTab tmp = new SecondaryTab();
        pcFieldNames = new String[]{
            "id", "stringField"
        };
        pcFieldTypes = new Class[]{
            java.lang.Integer.TYPE,
            java.lang.String.class
        };
        pcFieldFlags = new byte[]{
            26,
            26
        };
        pcPCSuperclass = null;
        PCRegistry.register(SecondaryTab.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "SecondaryTab", tmp);
    }
    
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
    protected void pcClearFields() {
        this.id = 0;
        this.stringField = null;
    }
    
    // The oid must be an IntId. The key is copied after the optional clear, so id survives the
    // reset while stringField returns to null.
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        SecondaryTab result = new SecondaryTab();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    
    public PersistenceCapable pcNewInstance(StateManager sm, 
        boolean clear) {
        SecondaryTab result = new SecondaryTab();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }
    
    protected static int pcGetManagedFieldCount() {
        return 2;
    }
    
    // Pulls a new value for one field from the state manager: index 0 reloads id and index 1
    // reloads stringField. A negative or larger index throws IllegalArgumentException, and a
    // manager must be attached or the call fails with NullPointerException.
    public void pcReplaceField(int index) {
        index -= SecondaryTab.pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.id = pcStateManager.replaceIntField(this,
                index + SecondaryTab.pcInheritedFieldCount);
            return;
        case 1:
            this.stringField = (java.lang.String) pcStateManager.replaceStringField(this,
                index + SecondaryTab.pcInheritedFieldCount);
            return;
        default:
            throw new IllegalArgumentException();
        
        }
    }
    
    public void pcReplaceFields(int[] fieldNumbers) {
        for (int count = 0; count < fieldNumbers.length; count++) {
            pcReplaceField(fieldNumbers[count]);
        }
    }
    
    // Mirror of pcReplaceField. It pushes the current value of one field to the state manager; for
    // example, index 1 hands over stringField.
    public void pcProvideField(int index) {
        index -= SecondaryTab.pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.pcStateManager.providedIntField(this, index + SecondaryTab.pcInheritedFieldCount,
                this.id);
            return;
        case 1:
            this.pcStateManager.providedStringField(this,
                index + SecondaryTab.pcInheritedFieldCount, this.stringField);
            return;
        default:
            throw new IllegalArgumentException();
        
        }
    }
    
    public void pcProvideFields(int[] fieldNumbers) {
        for (int count = 0; count < fieldNumbers.length; count++) {
            pcProvideField(fieldNumbers[count]);
        }
    }
    
    protected void pcCopyField(SecondaryTab obj, int index) {
        index -= SecondaryTab.pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.id = obj.id;
            return;
        case 1:
            this.stringField = obj.stringField;
            return;
        default:
            throw new IllegalArgumentException();
        
        }
    }
    
    // Copies the listed fields from another SecondaryTab that shares this instance's state
    // manager. Different managers give IllegalArgumentException. Two unmanaged instances pass that
    // test but then give IllegalStateException.
    public void pcCopyFields(Object obj, int[] fieldNumbers) {
        SecondaryTab objxxx = (SecondaryTab) obj;
        if (objxxx.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int count = 0; count < fieldNumbers.length; count++) {
            pcCopyField(objxxx, fieldNumbers[count]);
        }
    }
    
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }
    
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }
    
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }
    
    // Runs RedefinitionHelper's dirty check on the manager before asking whether the object is
    // dirty. Unmanaged objects report false.
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);

        return sm.isDirty();
    }
    
    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }
    
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }
    
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }
    
    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }
    
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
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
    
    // An attached manager decides its own replacement, and its return value is stored. Only an
    // unmanaged object takes sm as given.
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }
    
    // Both key-to-oid copies throw InternalException. For this class, the key moves only from an
    // IntId into the object.
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }
    
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }
    
    // Hands the IntId's value to the consumer as field 0, the id.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId) oid;
        fc.storeIntField(0 + SecondaryTab.pcInheritedFieldCount, o.getId());
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
    
        this.id = o.getId();
    }
    
    // Builds an IntId from a string form of the key. The argument must be a String, or the cast
    // throws ClassCastException.
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(SecondaryTab.class, (String) o);
    }
    
    public Object pcNewObjectIdInstance() {
        return new IntId(SecondaryTab.class, this.id);
    }
    
    // With a manager attached, accessingField for field 0 runs before the read so the manager can
    // act first. The value returned is read the same way in both paths.
    public static final int pcGetid(SecondaryTab obj) {
        if (obj.pcStateManager == null) {
            return obj.id;
        }
        obj.pcStateManager.accessingField(0 + SecondaryTab.pcInheritedFieldCount);
        return obj.id;
    }
    
    // When managed, id is not assigned here. Old and new values go to settingIntField, and the new
    // value reaches the field only through the state manager.
    public static final void pcSetid(SecondaryTab obj, int val) {
        if (obj.pcStateManager == null) {
            obj.id = val;
            return;
        }
        obj.pcStateManager.settingIntField(obj, 0 + SecondaryTab.pcInheritedFieldCount,
            obj.id, val, 0);
    }
    
    public static final String pcGetstringField(SecondaryTab obj) {
        if (obj.pcStateManager == null) {
            return obj.stringField;
        }
        obj.pcStateManager.accessingField(1 + SecondaryTab.pcInheritedFieldCount);
        return obj.stringField;
    }
    
    // Same pattern as pcSetid, for field 1 through settingStringField.
    public static final void pcSetstringField(SecondaryTab obj, String val) {
        if (obj.pcStateManager == null) {
            obj.stringField = val;
            return;
        }
        obj.pcStateManager.settingStringField(obj,
            1 + SecondaryTab.pcInheritedFieldCount, obj.stringField, val, 0);
    }
    
    // A manager's answer wins. When unmanaged, any stored detached state other than DESERIALIZED
    // means detached. Otherwise pcisDetachedStateDefinitive returns false, so the result is null
    // (unknown) rather than FALSE.
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                 return Boolean.TRUE;
            }
            else {
                return Boolean.FALSE;
            }

        }
    
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;

    }

    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

}
