/*
 * A JPA entity with a generated int key, a name, and a lazy many-to-one link to AText that merges
 * cascade through, joined on column ACASE_ID. It implements PersistenceCapable directly: aText, id
 * and name hold slots 0, 1 and 2 after pcInheritedFieldCount. Those slot numbers line up with the
 * name, type and flag arrays registered with PCRegistry when the class loads. A state manager,
 * once attached, is told about every public read and write. It also pulls values through
 * pcProvideField and pushes them through pcReplaceField. The pcget/pcset helpers touch the raw
 * fields with no tracking, and lifecycle queries on an unmanaged instance answer false or null.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class AEvident implements PersistenceCapable {
    /**
     * This class hosts the owning side of a many to one relation to AText, and the detailed ORM
     * annotation for it
     */
    private int id;

    private String name;

    private AText aText;

    // Managed accessors route through the state manager once one is attached.
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.MERGE)
    @JoinColumn(name = "ACASE_ID", referencedColumnName = "ACASE_ID")
    public AText getAText() {
        // With no manager attached the raw reference is returned and no lazy fetch can happen.
        if (pcStateManager == null)
            return pcgetAText();
        // Notifies the manager before reading so a lazy AText can be loaded into the field first.
        pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return pcgetAText();
    }

    public void setAText(AText aText) {
        if (pcStateManager == null) {
            pcsetAText(aText);
            return;
        }
        // The manager receives the old and new reference and performs the assignment itself; this
        // method never writes aText while managed.
        pcStateManager.settingObjectField(this, pcInheritedFieldCount + 0, pcgetAText(), aText, 0);
    }

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    public int getId() {
        if (pcStateManager == null)
            return pcgetId();
        // Slot 1 is the key field; with a zero inherited count this is absolute index 1.
        pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return pcgetId();
    }

    public void setId(int id) {
        if (pcStateManager == null) {
            pcsetId(id);
            return;
        }
        // The settingIntField overload carries the primitive key without boxing.
        pcStateManager.settingIntField(this, pcInheritedFieldCount + 1, pcgetId(), id, 0);
    }

    public String getName() {
        if (pcStateManager == null)
            return pcgetName();
        pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return pcgetName();
    }

    public void setName(String name) {
        if (pcStateManager == null) {
            pcsetName(name);
            return;
        }
        // Strings have their own overload; the trailing 0 is passed the same way for all three
        // fields.
        pcStateManager.settingStringField(this, pcInheritedFieldCount + 2, pcgetName(), name, 0);
    }


    /**
     * Puts each field back to its default so a new or cleared instance carries no stale relation,
     * key or name.
     */
    protected void pcClearFields() {

        pcsetAText(null);
        pcsetId(0);
        pcsetName(null);
    }

    public Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // The dirty check is made before isDirty so recent writes are counted.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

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
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        // A current manager is asked to supply its replacement; only when none is set is sm
        // assigned directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        // oid must be an IntId, and its value is stored into the consumer at slot 1.
        IntId o = (IntId) oid;
        fc.storeIntField(pcInheritedFieldCount + 1, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        // Writes the key straight to the field, with no manager notification.
        pcsetId(o.getId());
    }

    public Object pcNewObjectIdInstance(Object obj) {
        // The argument is cast to String, so this overload accepts only a string form of the key.
        return new IntId(AEvident.class, (String) obj);
    }

    public Object pcNewObjectIdInstance() {
        // The id is built from the current raw key, so an unsaved instance with id 0 gets an id of
        // 0.
        return new IntId(AEvident.class, pcgetId());
    }

    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * These three arrays are parallel and indexed by slot; their order must match the switch cases
     * below.
     */
    private static String[] pcFieldNames =
            new String[]{"aText"
                    , "id"
                    , "name"
            };
    private static Class[] pcFieldTypes =
            new Class[]{AText.class
                    , Integer.TYPE
                    , String.class
            };
    private static byte[] pcFieldFlags =
            new byte[]{
                    5
                    , 26
                    , 26
            };
    /**
     * Not assigned in this class, so both keep their defaults, null and 0, and local slots equal
     * absolute indexes.
     */
    private static Class pcPCSuperclass;
    private static int pcInheritedFieldCount;

    static {
        // Declared after the arrays, so they are already filled when registration runs at class
        // load.
        PCRegistry.register(AEvident.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "AEvident",
                new AEvident());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    public PersistenceCapable pcNewInstance(
            StateManager sm, boolean clear) {
        AEvident result = new AEvident();
        // The fields are reset before the manager is set, so pcClearFields does not notify it.
        if (clear == true) result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    public PersistenceCapable pcNewInstance(
            StateManager sm, Object obj, boolean clear) {
        AEvident result = new AEvident();
        if (clear == true) result.pcClearFields();
        result.pcStateManager = sm;
        // Copying the key last keeps it from being wiped by the clear; an oid of 5 gives id 5.
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    public void pcReplaceField(int index) {
        // A negative local slot means the index belongs to an inherited field, which this class
        // cannot handle.
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 2:
                // Each case stores whatever the manager returns; the casts require the manager to
                // supply a String or AText.
                pcsetName((String) pcStateManager.replaceStringField(this, index + pcInheritedFieldCount));
                return;
            case 1:
                pcsetId(pcStateManager.replaceIntField(this, index + pcInheritedFieldCount));
                return;
            case 0:
                pcsetAText((AText) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount));
                return;

            default:
                throw new IllegalArgumentException();
        }

    }

    /**
     * Indices are processed in order, and a bad one throws with earlier ones already applied.
     */
    public void pcReplaceFields(int[] argIndices) {
        int i = 0;
        while (i < argIndices.length) {
            pcReplaceField(argIndices[i]);
            i++;
        }

    }

    public void pcProvideField(int index) {
        // Shifting by pcInheritedFieldCount keeps slot numbers valid if the class ever has a
        // persistent superclass.
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {

            case 2:
                pcStateManager.providedStringField(this, index +
                        pcInheritedFieldCount, pcgetName());
                return;
            case 1:
                pcStateManager.providedIntField(this, index +
                        pcInheritedFieldCount, pcgetId());
                return;
            case 0:
                pcStateManager.providedObjectField(this, index +
                        pcInheritedFieldCount, pcgetAText());
                return;

            default:
                throw new IllegalArgumentException();
        }

    }

    /**
     * Each listed field is provided in order; an empty array sends nothing to the manager.
     */
    public void pcProvideFields(int[] argIndices) {
        int i = 0;
        while (i < argIndices.length) {
            pcProvideField(argIndices[i]);
            i++;
        }

    }

    /**
     * Copies raw values with no notification; the shared-manager check is done by the caller
     * pcCopyFields.
     */
    protected void pcCopyField(AEvident arg, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {

            case 2:
                pcsetName(arg.pcgetName());
                return;
            case 1:
                pcsetId(arg.pcgetId());
                return;
            case 0:
                pcsetAText(arg.pcgetAText());
                return;

            default:
                throw new IllegalArgumentException();
        }

    }

    public void pcCopyFields(Object fromObj, int[] argIndices) {
        // A different or missing manager rejects the copy before any field is touched.
        if (((AEvident) fromObj).pcStateManager !=
                pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        int i = 0;
        while (i < argIndices.length) {
            pcCopyField(((AEvident) fromObj), argIndices[i]);
            i++;
        }

    }

    protected int pcgetId() {
        return id;
    }

    protected void pcsetId(int val) {
        id = val;
    }

    protected java.lang.String pcgetName() {
        return name;
    }

    protected void pcsetName(java.lang.String val) {
        name = val;
    }

    protected AText pcgetAText() {
        return aText;
    }

    protected void pcsetAText(AText val) {
        aText = val;
    }


    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null)
            return (pcStateManager.isDetached())
                    ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE;
        // Any detached state other than null or DESERIALIZED is taken as proof the instance was
        // detached.
        if (pcGetDetachedState() != null &&
                pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        {
            return java.lang.Boolean.TRUE;
        }

        // A nonzero id shows the instance has a database key, so it counts as detached.
        if (pcgetId() != 0)
            return java.lang.Boolean.TRUE;
        // The definitive flag is always false, so an unmanaged new object with id 0 returns null,
        // not FALSE.
        return (pcisDetachedStateDefinitive()) ? java.lang.Boolean.FALSE : null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
}
