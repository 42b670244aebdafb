/*
 * Defines a small entity with a generated long id and a name, used as the target side in cascade
 * tests. It has no version field and no persistent superclass, so its two fields have absolute
 * indexes 0 (id) and 1 (name). Public accessors go through static helpers that report to the
 * StateManager when one is attached and otherwise touch the fields directly. Object ids are LongId
 * values built from the id field. Without a version, detachment is judged by the detached-state
 * marker and by whether the id is non-zero.
 */
package org.apache.openjpa.persistence.datacache;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class CascadeChild implements org.apache.openjpa.enhance.PersistenceCapable {

    public long getId() {
        return pcGetid(this);
    }

    /**
     * Only a getter is public. The id is expected to be set by generation, or from an object id
     * through pcCopyKeyFieldsFromObjectId.
     */
    @Id
    @GeneratedValue
    private long id;

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }
    private String name;

    @SuppressWarnings("override")
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @SuppressWarnings("override")
    protected void pcClearFields() {
        id = 0L;
        name = null;
    }

    @SuppressWarnings("override")
    public PersistenceCapable pcNewInstance(StateManager statemanager, Object obj, boolean flag) {
        CascadeChild cascadechild = new CascadeChild();
        if (flag) {
            cascadechild.pcClearFields();
        }
        cascadechild.pcStateManager = statemanager;
        cascadechild.pcCopyKeyFieldsFromObjectId(obj);
        return cascadechild;
    }

    @SuppressWarnings("override")
    public PersistenceCapable pcNewInstance(StateManager statemanager, boolean flag) {
        CascadeChild cascadechild = new CascadeChild();
        if (flag) {
            cascadechild.pcClearFields();
        }
        cascadechild.pcStateManager = statemanager;
        return cascadechild;
    }

    /**
     * This is zero because there is no persistent superclass, so absolute and local indexes are
     * the same here.
     */
    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames;
    private static byte[] pcFieldFlags;
    private static Class[] pcFieldTypes;
    private static Class pcPCSuperclass;

    @SuppressWarnings("override")
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    @SuppressWarnings("override")
    public void pcReplaceField(int i) {
        // For example, index 1 stays 1 and selects name, index 2 throws, and a negative index
        // throws before the switch.
        i -= pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            // A long replacement is used because id is a primitive long. The state manager must
            // supply it through replaceLongField.
            id = pcStateManager.replaceLongField(this, i + pcInheritedFieldCount);
            return;
        case 1:
            name = (String) pcStateManager.replaceStringField(this, i + pcInheritedFieldCount);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @SuppressWarnings("override")
    public void pcReplaceFields(int[] ai) {
        for (int i = 0; i < ai.length; i++) {
            pcReplaceField(ai[i]);
        }
    }

    @SuppressWarnings("override")
    public void pcProvideField(int i) {
        i -= pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pcStateManager.providedLongField(this, i + pcInheritedFieldCount, id);
            return;
        case 1:
            pcStateManager.providedStringField(this, i + pcInheritedFieldCount, name);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @SuppressWarnings("override")
    public void pcProvideFields(int[] ai) {
        for (int i = 0; i < ai.length; i++) {
            pcProvideField(ai[i]);
        }
    }

    @SuppressWarnings("override")
    protected void pcCopyField(CascadeChild cascadechild, int i) {
        i -= pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            id = cascadechild.id;
            return;
        case 1:
            name = cascadechild.name;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    @SuppressWarnings("override")
    public void pcCopyFields(Object obj, int[] ai) {
        CascadeChild cascadechild = (CascadeChild) obj;
        // A mismatched manager throws IllegalArgumentException. Two unmanaged instances match but
        // then throw IllegalStateException.
        if (cascadechild.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < ai.length; i++) {
            pcCopyField(cascadechild, ai[i]);
        }
    }

    @SuppressWarnings("override")
    public Object pcGetGenericContext() {
        return pcStateManager != null ? pcStateManager.getGenericContext() : null;
    }

    @SuppressWarnings("override")
    public Object pcFetchObjectId() {
        return pcStateManager != null ? pcStateManager.fetchObjectId() : null;
    }

    @SuppressWarnings("override")
    public boolean pcIsDeleted() {
        return pcStateManager != null ? pcStateManager.isDeleted() : false;
    }

    @SuppressWarnings("override")
    public boolean pcIsDirty() {
        // With no manager, the object is reported clean and no dirty check runs.
        if (pcStateManager == null) {
            return false;
        } else {
            StateManager statemanager = pcStateManager;
            RedefinitionHelper.dirtyCheck(statemanager);
            return statemanager.isDirty();
        }
    }

    @SuppressWarnings("override")
    public boolean pcIsNew() {
        return pcStateManager != null ? pcStateManager.isNew() : false;
    }

    @SuppressWarnings("override")
    public boolean pcIsPersistent() {
        return pcStateManager != null ? pcStateManager.isPersistent() : false;
    }

    @SuppressWarnings("override")
    public boolean pcIsTransactional() {
        return pcStateManager != null ? pcStateManager.isTransactional() : false;
    }

    @SuppressWarnings("override")
    public boolean pcSerializing() {
        return pcStateManager != null ? pcStateManager.serializing() : false;
    }

    @SuppressWarnings("override")
    public void pcDirty(String s) {
        // This does nothing when unmanaged, so field names passed before attachment are not
        // remembered.
        if (pcStateManager == null) {
        } else {
            pcStateManager.dirty(s);
            return;
        }
    }

    @SuppressWarnings("override")
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @SuppressWarnings("override")
    public Object pcGetVersion() {
        // With no version field, an unmanaged instance has no version to report and returns null.
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getVersion();
        }
    }

    @SuppressWarnings("override")
    public void pcReplaceStateManager(StateManager statemanager)
        throws SecurityException {
        if (pcStateManager != null) {
            // An attached manager chooses its replacement. Only first attachment assigns the
            // argument directly.
            pcStateManager = pcStateManager.replaceStateManager(statemanager);
            return;
        } else {
            pcStateManager = statemanager;
        }
    }

    @SuppressWarnings("override")
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier, Object obj) {
        throw new InternalException();
    }

    @SuppressWarnings("override")
    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    @SuppressWarnings("override")
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object obj) {
        LongId longid = (LongId) obj;
        // The long id is stored at absolute index 0, which is id here. In CachedPerson the id slot
        // is 1.
        fieldconsumer.storeLongField(0 + pcInheritedFieldCount, longid.getId());
    }

    @SuppressWarnings("override")
    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        LongId longid = (LongId) obj;
        id = longid.getId();
    }

    @SuppressWarnings("override")
    public Object pcNewObjectIdInstance(Object obj) {
        // The argument must be a String. A LongId built from it names CascadeChild as its type.
        return new LongId(CascadeChild.class, (String) obj);
    }

    @SuppressWarnings("override")
    public Object pcNewObjectIdInstance() {
        // This is built from the raw field, so an unsaved instance with id 0 gives a LongId of 0.
        return new LongId(CascadeChild.class, id);
    }

    protected transient StateManager pcStateManager;

    private static final long pcGetid(CascadeChild cascadechild) {
        if (cascadechild.pcStateManager == null) {
            return cascadechild.id;
        }
        int managedfieldindex = 0;
        // accessingField is reported before the read, so a managed instance can have id loaded on
        // demand.
        cascadechild.pcStateManager.accessingField(managedfieldindex + pcInheritedFieldCount);
        return cascadechild.id;
    }

    private static final void pcSetid(CascadeChild cascadechild, long l) {
        if (cascadechild.pcStateManager == null) {
            cascadechild.id = l;
            return;
        } else {
            int managedfieldindex = 0;
            // The state manager is given both the old and new long, and it performs the store.
            cascadechild.pcStateManager.settingLongField(cascadechild, managedfieldindex + pcInheritedFieldCount,
                cascadechild.id, l, 0);
            return;
        }
    }

    private static final String pcGetname(CascadeChild cascadechild) {
        if (cascadechild.pcStateManager == null) {
            return cascadechild.name;
        }
        int managedfieldindex = 1;
        cascadechild.pcStateManager.accessingField(managedfieldindex + pcInheritedFieldCount);
        return cascadechild.name;
    }

    private static final void pcSetname(CascadeChild cascadechild, String s) {
        if (cascadechild.pcStateManager == null) {
            cascadechild.name = s;
            return;
        } else {
            int managedfieldindex = 1;
            // As with id, the name field is not assigned here when a manager is present.
            cascadechild.pcStateManager.settingStringField(cascadechild, managedfieldindex + pcInheritedFieldCount,
                cascadechild.name, s, 0);
            return;
        }
    }

    @SuppressWarnings("override")
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        // Rules are checked in order: the manager's answer; a detached state other than
        // DESERIALIZED; a non-zero id. For example, an unmanaged child with id 7 is reported as
        // detached, while a new one with id 0 falls through.
        if (pcGetDetachedState() != null && pcGetDetachedState() != DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (id != 0L) {
            return Boolean.TRUE;
        }
        // Because pcisDetachedStateDefinitive returns false, this branch returns null, meaning
        // undecided, rather than FALSE.
        if (!pcisDetachedStateDefinitive()) {
            return null;
        } else {
            return Boolean.FALSE;
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    private transient Object pcDetachedState;

    @SuppressWarnings("override")
    public Object pcGetDetachedState() {
        return pcDetachedState;

    }

    @SuppressWarnings("override")
    public void pcSetDetachedState(Object obj) {
        // The stored value is what the DESERIALIZED comparison in pcIsDetached checks against.
        pcDetachedState = obj;
    }

    static {
        // These arrays follow the switch order, with id at 0 and name at 1, and must stay aligned
        // with it.
        pcFieldNames = (new String[] { "id", "name" });
        pcFieldTypes = (new Class[] { Long.TYPE, java.lang.String.class, });
        pcFieldFlags = (new byte[] { 26, 26, });
        // A null pcPCSuperclass is registered, which marks this as a hierarchy root alongside the
        // alias and a prototype instance.
        PCRegistry.register(org.apache.openjpa.persistence.datacache.CascadeChild.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "CascadeChild", new CascadeChild());
    }
}
