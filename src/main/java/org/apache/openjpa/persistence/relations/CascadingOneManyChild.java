/*
 * Maps a child row that must point at a parent through a non-null PARENT_ID foreign key, and
 * routes every read and write of its persistent fields through an OpenJPA StateManager once one is
 * attached. The public accessors call static pcGet/pcSet helpers that notify the manager, or touch
 * the field directly while no manager is set. The manager loads and extracts values through
 * pcReplaceField and pcProvideField, which turn an absolute field index into a field by
 * subtracting pcInheritedFieldCount. The metadata arrays registered in the static block must list
 * the fields in that same index order: id 0, name 1, optLock 2, parent 3.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.jdbc.ForeignKey;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class CascadingOneManyChild implements PersistenceCapable {

    @Id
    @GeneratedValue
    private long id;

    private String name;

    /**
     * Owning side of the relation: the PARENT_ID column is written from this field, and both the
     * mapping and the column forbid null, so a child cannot be stored without a parent.
     */
    @ManyToOne(optional = false)
    @JoinColumn(name="PARENT_ID", nullable = false)
    @ForeignKey
    private CascadingOneManyParent parent;


    /**
     * Optimistic-lock version; pcIsDetached also treats a non-null value here as a sign that the
     * instance was detached.
     */
    @Version
    private Integer optLock;

    /**
     * Never assigned in this class, so it keeps its default of 0 and absolute indices 0 to 3 map
     * straight onto the switch cases below.
     */
    private static int pcInheritedFieldCount;
    /**
     * Parallel arrays indexed like the switch cases: position 2 is optLock in names, types and
     * flags alike, so reordering one array without the others and the switches breaks the mapping.
     */
    private static String[] pcFieldNames = {"id", "name", "optLock", "parent"};
    private static Class[] pcFieldTypes = {long.class, String.class, Integer.class, CascadingOneManyParent.class};
    private static byte[] pcFieldFlags = {26, 26, 21, 10};
    private static Class pcPCSuperclass;
    /**
     * Set when optLock is replaced by the manager or set without one, so pcIsDetached can answer
     * TRUE even when the version value itself is null.
     */
    protected transient boolean pcVersionInit;
    /**
     * Null while the instance is unmanaged; each pc method checks it and falls back to plain field
     * access or a fixed default answer.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    // registers the persistent field metadata of this class
    static {
        // Runs after the static array initializers because they come earlier in the text; moving
        // this block above them would register null arrays.
        PCRegistry.register(CascadingOneManyChild.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "CascadingOneManyChild", new CascadingOneManyChild());
    }


    /**
     * @return the id
     */
    public long getId () {
        // Goes through pcGetid so an attached manager is told about the read before the field is
        // returned.
        return pcGetid(this);
    }

    /**
     * @return the name
     */
    public String getName () {
        return pcGetname(this);
    }

    /**
     * @param name the name to set
     */
    public void setName (String name) {
        // With a manager attached, the old and new values go to the manager instead of being
        // written here.
        pcSetname(this, name);
    }

    /**
     * @return the parent
     */
    public CascadingOneManyParent getParent () {
        return pcGetparent(this);
    }

    /**
     * @param parent the parent to set
     */
    public void setParent (CascadingOneManyParent parent) {
        // Sets only this side; the parent's children list is not updated, which
        // CascadingOneManyParent.addChild does in addition.
        pcSetparent(this, parent);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default, so an instance made with clear set holds
     * nothing from its constructor before the manager fills it.
     */
    protected void pcClearFields() {
        id = 0L;
        name = null;
        optLock = null;
        parent = null;
    }

    /**
     * The oid must be a LongId, or the cast in pcCopyKeyFieldsFromObjectId fails; the id is copied
     * after the manager is assigned and directly into the field, bypassing the manager.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        CascadingOneManyChild child = new CascadingOneManyChild();
        if (clear) {
            child.pcClearFields();
        }
        child.pcStateManager = sm;
        child.pcCopyKeyFieldsFromObjectId(oid);
        return child;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        CascadingOneManyChild child = new CascadingOneManyChild();
        if (clear) {
            child.pcClearFields();
        }
        child.pcStateManager = sm;
        return child;
    }

    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Pulls a new value for one field from the manager. Example: with pcInheritedFieldCount 0,
     * index 3 gives relative 3 and loads parent, while index 4 or -1 throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        }
        switch (relative) {
            case 0:
                id = pcStateManager.replaceLongField(this, index);
                return;
            case 1:
                name = pcStateManager.replaceStringField(this, index);
                return;
            case 2:
                optLock = (Integer) pcStateManager.replaceObjectField(this, index);
                // Recorded so pcIsDetached can still report detachment when the loaded version is
                // null.
                pcVersionInit = true;
                return;
            case 3:
                parent = (CascadingOneManyParent) pcStateManager.replaceObjectField(this, index);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Reverse of pcReplaceField: hands the current value of one field to the manager using the
     * same index mapping, so both switches must list fields in the same order.
     */
    public void pcProvideField(int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        }
        switch (relative) {
            case 0:
                pcStateManager.providedLongField(this, index, id);
                return;
            case 1:
                pcStateManager.providedStringField(this, index, name);
                return;
            case 2:
                pcStateManager.providedObjectField(this, index, optLock);
                return;
            case 3:
                pcStateManager.providedObjectField(this, index, parent);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    protected void pcCopyField(CascadingOneManyChild child, int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        }
        switch (relative) {
            case 0:
                id = child.id;
                return;
            case 1:
                name = child.name;
                return;
            case 2:
                optLock = child.optLock;
                return;
            case 3:
                parent = child.parent;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share the same non-null manager. Two unmanaged instances pass the first
     * check and fail the second with IllegalStateException; instances with different managers fail
     * with IllegalArgumentException before any field is copied.
     */
    public void pcCopyFields(Object obj, int[] indices) {
        CascadingOneManyChild child = (CascadingOneManyChild) obj;
        if (child.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(child, indices[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        // The helper's dirty check runs against the manager before its dirty flag is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    @Override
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

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Unmanaged instances report the raw optLock field; managed ones take the version from the
     * manager.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return optLock;
        }
        return pcStateManager.getVersion();
    }

    /**
     * An existing manager decides what replaces it through replaceStateManager; only an unmanaged
     * instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Stores the LongId value into field index 0, the id, through the consumer instead of writing
     * the field.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        LongId longId = (LongId) oid;
        consumer.storeLongField(0 + pcInheritedFieldCount, longId.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        id = ((LongId) oid).getId();
    }

    /**
     * The key must be a String, or the cast throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object key) {
        return new LongId(CascadingOneManyChild.class, (String) key);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new LongId(CascadingOneManyChild.class, id);
    }

    /**
     * Each static helper pairs a field with its index: id 0, name 1, optLock 2, parent 3. Getters
     * announce the read with accessingField and then return the field; setters with a manager pass
     * the old and new values to it and do not assign the field themselves.
     */
    private static final long pcGetid(CascadingOneManyChild child) {
        if (child.pcStateManager == null) {
            return child.id;
        }
        int index = pcInheritedFieldCount + 0;
        child.pcStateManager.accessingField(index);
        return child.id;
    }

    private static final void pcSetid(CascadingOneManyChild child, long id) {
        if (child.pcStateManager == null) {
            child.id = id;
            return;
        }
        child.pcStateManager.settingLongField(child, pcInheritedFieldCount + 0, child.id, id, 0);
    }

    private static final String pcGetname(CascadingOneManyChild child) {
        if (child.pcStateManager == null) {
            return child.name;
        }
        int index = pcInheritedFieldCount + 1;
        child.pcStateManager.accessingField(index);
        return child.name;
    }

    private static final void pcSetname(CascadingOneManyChild child, String name) {
        if (child.pcStateManager == null) {
            child.name = name;
            return;
        }
        child.pcStateManager.settingStringField(child, pcInheritedFieldCount + 1, child.name, name, 0);
    }

    private static final Integer pcGetoptLock(CascadingOneManyChild child) {
        if (child.pcStateManager == null) {
            return child.optLock;
        }
        int index = pcInheritedFieldCount + 2;
        child.pcStateManager.accessingField(index);
        return child.optLock;
    }

    private static final void pcSetoptLock(CascadingOneManyChild child, Integer optLock) {
        if (child.pcStateManager == null) {
            child.optLock = optLock;
            child.pcVersionInit = true;
            return;
        }
        child.pcStateManager.settingObjectField(child, pcInheritedFieldCount + 2, child.optLock, optLock, 0);
    }

    private static final CascadingOneManyParent pcGetparent(CascadingOneManyChild child) {
        if (child.pcStateManager == null) {
            return child.parent;
        }
        int index = pcInheritedFieldCount + 3;
        child.pcStateManager.accessingField(index);
        return child.parent;
    }

    private static final void pcSetparent(CascadingOneManyChild child, CascadingOneManyParent parent) {
        if (child.pcStateManager == null) {
            child.parent = parent;
            return;
        }
        child.pcStateManager.settingObjectField(child, pcInheritedFieldCount + 3, child.parent, parent, 0);
    }

    /**
     * Managed instances get TRUE or FALSE from the manager. Unmanaged ones get TRUE if a
     * detached-state object other than DESERIALIZED is stored, if optLock is non-null, or if
     * pcVersionInit is set, and null otherwise. Example: a fresh new CascadingOneManyChild() has
     * all three unset and yields null.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }

        // no state manager, check the detached indicator
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }

        // a set version field means the instance was detached
        if (optLock != null) {
            return Boolean.TRUE;
        }

        if (pcVersionInit) {
            return Boolean.TRUE;
        }
        // can't tell
        return null;
    }

    /**
     * Holds whatever detached-state object was last stored; pcIsDetached compares it against
     * DESERIALIZED.
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object newDetachedState) {
        this.pcDetachedState = newDetachedState;
    }

}
