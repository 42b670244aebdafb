/*
 * Maps a parent row whose children list is the inverse side of each child's parent relation; every
 * operation cascades to the children, and the list is ordered by child name when loaded. As in the
 * child class, persistent fields are read and written through static pcGet/pcSet helpers that
 * defer to an attached StateManager. The manager loads and extracts values through the index-based
 * pcReplaceField and pcProvideField. Indices follow the registered arrays: children 0, id 1, name
 * 2, optLock 3, so the id sits at index 1 here and not at 0 as in the child.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderBy;
import jakarta.persistence.Version;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class CascadingOneManyParent implements PersistenceCapable {

    @Id
    @GeneratedValue
    private long id;

    /**
     * Inverse side: the foreign key is written from each child's parent field, so a child only
     * links here once its parent is set. New instances start with an empty ArrayList, which
     * pcClearFields nulls before the manager loads a value.
     */
    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL)
    @OrderBy(value = "name ASC")
    private List<CascadingOneManyChild> children = new ArrayList<CascadingOneManyChild>();


    /**
     * Optimistic-lock version; a non-null value also makes pcIsDetached answer TRUE for an
     * unmanaged instance.
     */
    @Version
    private Integer optLock;

    private String name;

    /**
     * Never assigned here, so it stays 0 and absolute indices equal the switch cases.
     */
    private static int pcInheritedFieldCount;
    /**
     * Parallel arrays in index order; children at 0 must match case 0 in every switch and the
     * index in pcGetchildren.
     */
    private static String[] pcFieldNames = {"children", "id", "name", "optLock"};
    private static Class[] pcFieldTypes = {List.class, long.class, String.class, Integer.class};
    private static byte[] pcFieldFlags = {5, 26, 26, 21};
    private static Class pcPCSuperclass;
    /**
     * Set when optLock is replaced or set without a manager, so pcIsDetached can report detachment
     * even with a null version.
     */
    protected transient boolean pcVersionInit;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    // registers the persistent field metadata of this class
    static {
        // Runs after the static array initializers above it in the text; placing it earlier would
        // register null arrays.
        PCRegistry.register(CascadingOneManyParent.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "CascadingOneManyParent", new CascadingOneManyParent());
    }


    /**
     * @return the id
     */
    public long getId () {
        return pcGetid(this);
    }

    /**
     * @return the children
     */
    public List<CascadingOneManyChild> getChildren () {
        // Returns the list held in the field, so adding to it directly skips setting the child's
        // parent.
        return pcGetchildren(this);
    }

    /**
     * Sets the owning side first, then adds to the list after the manager is told about the read;
     * with cascade ALL, persisting this parent also persists the child. The list alone would leave
     * the child's required parent null.
     */
    public void addChild(CascadingOneManyChild child){
        child.setParent(this);
        pcGetchildren(this).add(child);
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
        pcSetname(this, name);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Nulls children too, so an instance built with clear set has no list until the manager
     * supplies one.
     */
    protected void pcClearFields() {
        children = null;
        id = 0L;
        name = null;
        optLock = null;
    }

    /**
     * The oid must be a LongId; its value lands directly in id after the manager is assigned.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        CascadingOneManyParent parent = new CascadingOneManyParent();
        if (clear) {
            parent.pcClearFields();
        }
        parent.pcStateManager = sm;
        parent.pcCopyKeyFieldsFromObjectId(oid);
        return parent;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        CascadingOneManyParent parent = new CascadingOneManyParent();
        if (clear) {
            parent.pcClearFields();
        }
        parent.pcStateManager = sm;
        return parent;
    }

    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Example with pcInheritedFieldCount 0: index 0 loads children as a raw List, index 3 loads
     * optLock and marks pcVersionInit, and index 4 throws IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        }
        switch (relative) {
            case 0:
                children = (List) pcStateManager.replaceObjectField(this, index);
                return;
            case 1:
                id = pcStateManager.replaceLongField(this, index);
                return;
            case 2:
                name = pcStateManager.replaceStringField(this, index);
                return;
            case 3:
                optLock = (Integer) pcStateManager.replaceObjectField(this, index);
                pcVersionInit = true;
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
     * Uses the same index mapping as pcReplaceField, handing each current value to the manager.
     */
    public void pcProvideField(int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        }
        switch (relative) {
            case 0:
                pcStateManager.providedObjectField(this, index, children);
                return;
            case 1:
                pcStateManager.providedLongField(this, index, id);
                return;
            case 2:
                pcStateManager.providedStringField(this, index, name);
                return;
            case 3:
                pcStateManager.providedObjectField(this, index, optLock);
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

    protected void pcCopyField(CascadingOneManyParent parent, int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            throw new IllegalArgumentException();
        }
        switch (relative) {
            case 0:
                children = parent.children;
                return;
            case 1:
                id = parent.id;
                return;
            case 2:
                name = parent.name;
                return;
            case 3:
                optLock = parent.optLock;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Requires both instances to share one non-null manager: differing managers give
     * IllegalArgumentException, and two unmanaged instances give IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] indices) {
        CascadingOneManyParent parent = (CascadingOneManyParent) obj;
        if (parent.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(parent, indices[i]);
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
     * Without a manager the raw optLock is the version; otherwise the manager supplies it.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return optLock;
        }
        return pcStateManager.getVersion();
    }

    /**
     * An existing manager chooses its successor through replaceStateManager; only an unmanaged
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
     * id is index 1 in this class, so the LongId value goes to 1 + pcInheritedFieldCount; index 0
     * would target children.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        LongId longId = (LongId) oid;
        consumer.storeLongField(1 + pcInheritedFieldCount, longId.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        id = ((LongId) oid).getId();
    }

    /**
     * The key must be a String, or the cast throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object key) {
        return new LongId(CascadingOneManyParent.class, (String) key);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new LongId(CascadingOneManyParent.class, id);
    }

    /**
     * Helpers use indices children 0, id 1, name 2, optLock 3. Getters call accessingField before
     * returning the field; setters with a manager pass old and new values to it instead of
     * assigning.
     */
    private static final List pcGetchildren(CascadingOneManyParent parent) {
        if (parent.pcStateManager == null) {
            return parent.children;
        }
        int index = pcInheritedFieldCount + 0;
        parent.pcStateManager.accessingField(index);
        return parent.children;
    }

    private static final void pcSetchildren(CascadingOneManyParent parent, List children) {
        if (parent.pcStateManager == null) {
            parent.children = children;
            return;
        }
        parent.pcStateManager.settingObjectField(parent, pcInheritedFieldCount + 0, parent.children, children, 0);
    }

    private static final long pcGetid(CascadingOneManyParent parent) {
        if (parent.pcStateManager == null) {
            return parent.id;
        }
        int index = pcInheritedFieldCount + 1;
        parent.pcStateManager.accessingField(index);
        return parent.id;
    }

    private static final void pcSetid(CascadingOneManyParent parent, long id) {
        if (parent.pcStateManager == null) {
            parent.id = id;
            return;
        }
        parent.pcStateManager.settingLongField(parent, pcInheritedFieldCount + 1, parent.id, id, 0);
    }

    private static final String pcGetname(CascadingOneManyParent parent) {
        if (parent.pcStateManager == null) {
            return parent.name;
        }
        int index = pcInheritedFieldCount + 2;
        parent.pcStateManager.accessingField(index);
        return parent.name;
    }

    private static final void pcSetname(CascadingOneManyParent parent, String name) {
        if (parent.pcStateManager == null) {
            parent.name = name;
            return;
        }
        parent.pcStateManager.settingStringField(parent, pcInheritedFieldCount + 2, parent.name, name, 0);
    }

    private static final Integer pcGetoptLock(CascadingOneManyParent parent) {
        if (parent.pcStateManager == null) {
            return parent.optLock;
        }
        int index = pcInheritedFieldCount + 3;
        parent.pcStateManager.accessingField(index);
        return parent.optLock;
    }

    private static final void pcSetoptLock(CascadingOneManyParent parent, Integer optLock) {
        if (parent.pcStateManager == null) {
            parent.optLock = optLock;
            parent.pcVersionInit = true;
            return;
        }
        parent.pcStateManager.settingObjectField(parent, pcInheritedFieldCount + 3, parent.optLock, optLock, 0);
    }

    /**
     * Managed instances ask the manager. Unmanaged ones are TRUE when a non-DESERIALIZED detached
     * state is stored, optLock is non-null, or pcVersionInit is set; otherwise the answer is null,
     * as for a freshly constructed parent.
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
     * Holds the detached-state object last stored, compared against DESERIALIZED by pcIsDetached.
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object newDetachedState) {
        this.pcDetachedState = newDetachedState;
    }

}
