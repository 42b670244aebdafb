/*
 * An entity holding a string, a one-to-one owner reference cascaded on persist and remove, and a
 * set of strings. It implements the PersistenceCapable contract directly, with no persistent
 * superclass. Only ownerField and stringField are registered with PCRegistry, at local indices 0
 * and 1 in pcFieldNames order, and every replace, provide and copy switch uses that numbering.
 * Their public accessors go through static helpers that skip the state manager when none is
 * attached; otherwise they report reads through accessingField and hand writes to
 * settingObjectField or settingStringField. stringSet is not in the registered arrays, so its
 * getter and setter touch the field directly.
 */
package org.apache.openjpa.persistence.common.apps;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.kernel.common.apps.EmbeddedOwnerPC;

@Entity
public class ComplexEmbeddedPC implements PersistenceCapable  {

    @Basic
    private String stringField;
    
    /**
     * Field owned as 1-1 relation.
     */
    @OneToOne(cascade = { CascadeType.PERSIST, CascadeType.REMOVE })
    private EmbeddedOwnerPC ownerField;
    
    /**
     * Starts as an empty HashSet, and pcClearFields leaves it untouched.
     */
    private Set stringSet = new HashSet();


    public String getStringField() {
        return pcGetstringField(this);
    }

    public void setStringField(String stringField) {
        pcSetstringField(this, stringField);
    }

    public EmbeddedOwnerPC getOwnerField() {
        return pcGetownerField(this);
    }

    public void setOwnerField(EmbeddedOwnerPC ownerField) {
        pcSetownerField(this, ownerField);
    }

    public Set getStringSet() {
        // Returns the set object itself, so a caller's changes to it change this instance.
        return stringSet;
    }

    public void setStringSet(Set stringSet) {
        this.stringSet = stringSet;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clears only the two registered fields; stringSet keeps its value.
     */
    protected void pcClearFields() {
        this.ownerField = null;
        this.stringField = null;
    }

    /**
     * A true flag nulls ownerField and stringField. The object id goes to an empty key-copy
     * method, so obj does not change the result.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object obj, boolean flag) {
        ComplexEmbeddedPC el = new ComplexEmbeddedPC();
        if (flag) {
            el.pcClearFields();
        }
        el.pcStateManager = sm;
        el.pcCopyKeyFieldsFromObjectId(obj);
        return el;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean flag) {
        ComplexEmbeddedPC el = new ComplexEmbeddedPC();
        if (flag) {
            el.pcClearFields();
        }
        el.pcStateManager = sm;
        return el;
    }

    /**
     * Matches the two entries in the field arrays; stringSet is not counted.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcReplaceField(int index) {
        // Local numbering is 0 for ownerField and 1 for stringField. With pcInheritedFieldCount at
        // 0, index 2 or any negative index throws IllegalArgumentException.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case 0:
            // The state manager supplies the replacement as an Object, and the cast throws
            // ClassCastException for any other type.
            this.ownerField = (EmbeddedOwnerPC) this.pcStateManager
                                                              .replaceObjectField(this, index);
            return;
        case 1:
            this.stringField = (String) this.pcStateManager.replaceStringField(this, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case 0:
            // Reference fields go through providedObjectField and strings through
            // providedStringField, matching the field types registered for each index.
            this.pcStateManager.providedObjectField(this, index, this.ownerField);
            return;
        case 1:
            this.pcStateManager.providedStringField(this, index, this.stringField);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            pcProvideField(fields[i]);
        }
    }

    protected void pcCopyField(ComplexEmbeddedPC el, int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case 0:
            // Shares el's owner reference; the owner object itself is not duplicated.
            this.ownerField = el.ownerField;
            return;
        case 1:
            this.stringField = el.stringField;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object other, int[] fields) {
        ComplexEmbeddedPC el = (ComplexEmbeddedPC) other;
        // Both instances must share one manager. Two unmanaged instances pass this check and then
        // fail the null check with IllegalStateException.
        if (el.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }

        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < fields.length; ++i) {
            pcCopyField(el, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        } else {
            return this.pcStateManager.getGenericContext();
        }
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        } else {
            return this.pcStateManager.fetchObjectId();
        }
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isDeleted();
        }
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        } else {

            StateManager sm = this.pcStateManager;
            // The manager passes through RedefinitionHelper.dirtyCheck before its dirty flag is
            // read.
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isNew();
        }
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isPersistent();
        }
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.isTransactional();
        }
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            return this.pcStateManager.serializing();
        }
    }

    public void pcDirty(String fieldname) {
        if (this.pcStateManager == null) {
            return;
        } else {
            this.pcStateManager.dirty(fieldname);
        }
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        } else {
            return this.pcStateManager.getVersion();
        }
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            // An attached manager decides its successor, and its return value becomes the new
            // manager.
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object o) {
        return null;
    }

    private static final EmbeddedOwnerPC pcGetownerField(ComplexEmbeddedPC el) {
        if (el.pcStateManager == null) {
            return el.ownerField;
        }
        // ownerField is absolute index 0 + 0 = 0.
        int field = pcInheritedFieldCount + 0;
        el.pcStateManager.accessingField(field);
        return el.ownerField;
    }

    private static final void pcSetownerField(ComplexEmbeddedPC el, EmbeddedOwnerPC refField) {
        if (el.pcStateManager == null) {
            el.ownerField = refField;
            return;
        }
        // No direct assignment while managed: the old and new references go to settingObjectField,
        // and the field changes only through the state manager.
        el.pcStateManager.settingObjectField(el, pcInheritedFieldCount + 0, el.ownerField, refField, 0);
    }

    private static final String pcGetstringField(ComplexEmbeddedPC el) {
        if (el.pcStateManager == null) {
            return el.stringField;
        }
        // stringField is absolute index 0 + 1 = 1.
        int field = pcInheritedFieldCount + 1;
        el.pcStateManager.accessingField(field);
        return el.stringField;
    }

    private static final void pcSetstringField(ComplexEmbeddedPC el, String stringField) {
        if (el.pcStateManager == null) {
            el.stringField = stringField;
            return;
        }
        el.pcStateManager.settingStringField(el, pcInheritedFieldCount + 1, el.stringField, stringField, 0);
    }

    private static int pcInheritedFieldCount = 0;
    /**
     * Names, types and flags are parallel arrays in local-index order. Reordering one without the
     * others and the switch cases would pair values with the wrong fields.
     */
    private static String[] pcFieldNames = new String[]{"ownerField", "stringField",};
    private static Class[] pcFieldTypes = new Class[]{EmbeddedOwnerPC.class,
        String.class,};
    private static byte[] pcFieldFlags = new byte[]{10, 26,};
    private static Class pcPCSuperclass;
    static {
        // Runs after the arrays above are set, because static initializers run in textual order.
        // pcPCSuperclass is still null here, so no persistent superclass is registered.
        PCRegistry.register(ComplexEmbeddedPC.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ComplexEmbeddedPC", new ComplexEmbeddedPC());
    }

    /**
     * Transient, so default Java serialization skips the manager and the detached state.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }

        // Without a manager, only a non-null state other than DESERIALIZED counts as detached. A
        // null or DESERIALIZED state gives FALSE, where AnEmbeddable returns null for the same
        // case.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object x) {
        pcDetachedState = x;
    }

}
