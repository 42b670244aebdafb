/*
 * Defines a persistent entity whose helper reference and name are tracked through an OpenJPA
 * StateManager, while ref and stringCollection are plain fields the manager is never told about.
 * PCRegistry receives the names, types and flags at class initialization. The position of each
 * name in pcFieldNames (helper 0, name 1) fixes the index used by the replace, provide and copy
 * switches and by the private accessors. The public getters and setters for helper and name, and
 * toString, go through those accessors, which fall back to direct field access when no manager is
 * attached.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import java.util.Collection;
import java.util.HashSet;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class EagerOuterJoinPC2 implements PersistenceCapable {
    /**
     * Managed as field index 1; pcClearFields resets it to null.
     */
    private String name = null;
    /**
     * Absent from pcFieldNames, so getRef and setRef touch it directly, and no replace, provide or
     * copy method covers it.
     */
    private EagerOuterJoinPC ref = null;
    private HelperPC helper = null;
    /**
     * Also unmanaged; every new instance, including those from pcNewInstance, starts with its own
     * empty HashSet, which pcClearFields leaves in place.
     */
    private Collection stringCollection = new HashSet();

    private static int pcInheritedFieldCount = 0;
    /**
     * Listed helper first, unlike declaration order; case 0 means helper and case 1 means name, so
     * reordering this array without the switches and accessors would swap the fields.
     */
    private static String[] pcFieldNames = new String[] { "helper", "name" };
    private static Class[] pcFieldTypes = new Class[] { HelperPC.class,
        java.lang.String.class };
    private static byte[] pcFieldFlags = new byte[] { 21, 26 };
    private static Class pcPCSuperclass;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // Creates an instance at class initialization, which also allocates its HashSet.
        PCRegistry.register(EagerOuterJoinPC2.class, pcFieldNames,
            pcFieldTypes, pcFieldFlags, pcPCSuperclass, "EagerOuterJoinPC2",
            new EagerOuterJoinPC2());
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    /**
     * Plain field read; the state manager sees no access.
     */
    public EagerOuterJoinPC getRef() {
        return ref;
    }

    public void setRef(EagerOuterJoinPC ref) {
        this.ref = ref;
    }

    /**
     * Reads name through pcGetname, so printing a managed instance reports an access of index 1 to
     * the manager.
     */
    public String toString() {
        return getClass().getName() + ": " + pcGetname(this);
    }

    public HelperPC getHelper() {
        return pcGethelper(this);
    }

    public void setHelper(HelperPC helper) {
        pcSethelper(this, helper);
    }

    /**
     * Returns the stored collection itself, so callers can change its contents;
     * setStringCollection may also install null.
     */
    public Collection getStringCollection() {
        return stringCollection;
    }

    public void setStringCollection(Collection stringCollection) {
        this.stringCollection = stringCollection;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clears only the two managed fields; ref and stringCollection keep their initializer values.
     */
    protected void pcClearFields() {
        helper = null;
        name = null;
    }

    /**
     * The oid is handed to an empty pcCopyKeyFieldsFromObjectId, so only the manager and the
     * optional clearing shape the new instance.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
        Object oid, boolean clearFields) {
        EagerOuterJoinPC2 pc = new EagerOuterJoinPC2();
        if (clearFields) {
            pc.pcClearFields();
        }
        pc.pcStateManager = pcStateManager;
        pc.pcCopyKeyFieldsFromObjectId(oid);
        return pc;
    }

    /**
     * Same as the three-argument form, minus the key copy.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
        boolean clearFields) {
        EagerOuterJoinPC2 pc = new EagerOuterJoinPC2();
        if (clearFields) {
            pc.pcClearFields();
        }
        pc.pcStateManager = pcStateManager;
        return pc;
    }

    /**
     * Kept equal to the two entries of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Case 0 uses replaceObjectField and casts to HelperPC, so a value of another type throws
     * ClassCastException. Case 1 uses replaceStringField. With no manager attached, either case
     * throws NullPointerException.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            helper = (HelperPC) pcStateManager.replaceObjectField(this,
                fieldIndex);
            return;
        case 1:
            name = (String) pcStateManager.replaceStringField(this, fieldIndex);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Processes indexes in array order; an empty array is a no-op.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        int i = fieldIndices.length;
        for (int j = 0; j < i; j++) {
            pcReplaceField(fieldIndices[j]);
        }
    }

    /**
     * For example, fieldIndex 0 with pcInheritedFieldCount 0 gives i = 0 and sends helper through
     * providedObjectField; i = 1 sends name through providedStringField.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pcStateManager.providedObjectField(this, fieldIndex, helper);
            return;
        case 1:
            pcStateManager.providedStringField(this, fieldIndex, name);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices) {
        int i = fieldIndices.length;
        for (int j = 0; j < i; j++) {
            pcProvideField(fieldIndices[j]);
        }
    }

    /**
     * Copies the helper reference rather than the object, so both instances then point to the same
     * HelperPC.
     */
    protected void pcCopyField(EagerOuterJoinPC2 source,
        int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            helper = source.helper;
            return;
        case 1:
            name = source.name;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * For example, a managed instance given an unmanaged one fails the identity check with
     * IllegalArgumentException before the null check is reached; a non-EagerOuterJoinPC2 argument
     * throws ClassCastException at the cast.
     */
    public void pcCopyFields(Object other, int[] fieldIndices) {
        EagerOuterJoinPC2 pc = (EagerOuterJoinPC2) other;
        if (pc.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        int i = fieldIndices.length;
        for (int j = 0; j < i; j++) {
            pcCopyField(pc, fieldIndices[j]);
        }
    }

    /**
     * Null when unmanaged, otherwise whatever the manager reports.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null ? null : pcStateManager.fetchObjectId());
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null ? false : pcStateManager.isDeleted());
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return (pcStateManager == null ? false : pcStateManager.isNew());
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null ? false : pcStateManager.isPersistent());
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null ? false : pcStateManager
            .isTransactional());
    }

    public boolean pcSerializing() {
        return (pcStateManager == null ? false : pcStateManager.serializing());
    }

    /**
     * Ignored without a manager; otherwise the name is passed unchanged to the manager.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return (pcStateManager == null ? null : pcStateManager.getVersion());
    }

    /**
     * When a manager is present, the result of replaceStateManager is stored, not sm itself.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }

    /**
     * Nothing to copy: no key fields are held, and the id factories below return null.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
        Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
        Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * Notifies the manager of absolute index 0 before reading helper; the read happens only after
     * accessingField returns.
     */
    private static final HelperPC pcGethelper(
        EagerOuterJoinPC2 pc) {
        if (pc.pcStateManager == null) {
            return pc.helper;
        }
        int i = pcInheritedFieldCount + 0;
        pc.pcStateManager.accessingField(i);
        return pc.helper;
    }

    /**
     * The managed case passes old and new helper values to settingObjectField and does not assign
     * the field here.
     */
    private static final void pcSethelper(
        EagerOuterJoinPC2 pc, HelperPC value) {
        if (pc.pcStateManager == null) {
            pc.helper = value;
            return;
        }
        pc.pcStateManager.settingObjectField(
            pc, pcInheritedFieldCount + 0,
            pc.helper, value, 0);
    }

    /**
     * Index 1 counterpart of pcGethelper, used by getName and toString.
     */
    private static final String pcGetname(
        EagerOuterJoinPC2 pc) {
        if (pc.pcStateManager == null) {
            return pc.name;
        }
        int i = pcInheritedFieldCount + 1;
        pc.pcStateManager.accessingField(i);
        return pc.name;
    }

    /**
     * Unmanaged writes land in the field at once; managed writes go to settingStringField with the
     * old name and the new value.
     */
    private static final void pcSetname(EagerOuterJoinPC2 pc,
        String value) {
        if (pc.pcStateManager == null) {
            pc.name = value;
            return;
        }
        pc.pcStateManager.settingStringField(
            pc, pcInheritedFieldCount + 1,
            pc.name, value, 0);
    }

    /**
     * Manager status wins; only unmanaged instances consult the detached state, where null or
     * DESERIALIZED counts as not detached.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        return (pcGetDetachedState() == null || pcGetDetachedState() == DESERIALIZED)
            ? Boolean.FALSE
            : Boolean.TRUE;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Stored as given; pcIsDetached reads it back when no manager is attached.
     */
    public void pcSetDetachedState(Object pcDetachedState) {
        this.pcDetachedState = pcDetachedState;
    }
}
