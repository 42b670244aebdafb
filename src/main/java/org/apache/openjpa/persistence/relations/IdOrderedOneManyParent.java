/*
 * Maps a parent entity with a generated long key, a name, an integer version and two one-to-many
 * child lists, and implements the PersistenceCapable contract by hand. One list is ordered by an
 * explicit "id ASC" and the other by a bare @OrderBy. Public getters and setters go through static
 * pcGet/pcSet helpers: they act on the field directly when no StateManager is attached and
 * otherwise route through it. The StateManager addresses fields by absolute index
 * (explicitChildren 0, id 1, implicitChildren 2, name 3, optLock 4). The name, type and flag
 * arrays, the replace/provide/copy switches and the accessor offsets must all keep that same
 * order. The static initializer registers this metadata with PCRegistry when the class
 * initializes.
 */
package org.apache.openjpa.persistence.relations;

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
public class IdOrderedOneManyParent implements PersistenceCapable {

    @Id
    @GeneratedValue
    private long id;

    private String name;

    /**
     * Inverse side of the relation owned by the child's explicitParent field; the list starts
     * empty so a new unmanaged parent can be added to without a null check, though pcClearFields
     * later resets it to null.
     */
    @OneToMany(mappedBy = "explicitParent")
    @OrderBy("id ASC")
    private List<IdOrderedOneManyChild> explicitChildren = new ArrayList<IdOrderedOneManyChild>();

    /**
     * Inverse side owned by the child's implicitParent; the annotation names no property, so under
     * JPA rules the list is ordered by the child's primary key.
     */
    @OneToMany(mappedBy = "implicitParent")
    @OrderBy
    private List<IdOrderedOneManyChild> implicitChildren = new ArrayList<IdOrderedOneManyChild>();

    /**
     * Version field; besides optimistic locking it supplies pcGetVersion and feeds pcIsDetached
     * when no StateManager is attached.
     */
    @Version
    private int optLock;

    public long getId() {
        return pcGetid(this);
    }

    public List<IdOrderedOneManyChild> getExplicitChildren() {
        return pcGetexplicitChildren(this);
    }

    public List<IdOrderedOneManyChild> getImplicitChildren() {
        return pcGetimplicitChildren(this);
    }

    public String getName() {
        return pcGetname(this);
    }

    /**
     * When managed, the new name is handed to the StateManager together with the old one, and this
     * object does not assign the field itself.
     */
    public void setName(String name) {
        pcSetname(this, name);
    }

    /**
     * Number of managed fields declared by persistent superclasses; it is zero here, so absolute
     * and local indices coincide, e.g. absolute index 3 maps to local case 3, name.
     */
    private static int pcInheritedFieldCount = 0;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Kept parallel with pcFieldTypes and pcFieldFlags; the position in each array is the field's
     * local index, so reordering one array without the others and the switches would mismatch
     * names, types and values.
     */
    private static String[] pcFieldNames = new String[] { "explicitChildren",
            "id", "implicitChildren", "name", "optLock" };

    private static Class[] pcFieldTypes = new Class[] { List.class,
            Long.TYPE, List.class, String.class, Integer.TYPE };

    private static byte[] pcFieldFlags = new byte[] { 5, 26, 5, 26, 21 };

    private static Class pcPCSuperclass;

    static {
        // Runs once when the class initializes, registering the field metadata together with a new
        // instance of this class.
        PCRegistry.register(IdOrderedOneManyParent.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "IdOrderedOneManyParent", new IdOrderedOneManyParent());
    }

    /**
     * Resets every field to its Java default, including nulling both lists that the field
     * initializers set to empty ArrayLists; pcNewInstance calls it only when clear is true.
     */
    protected void pcClearFields() {
        explicitChildren = null;
        id = 0;
        implicitChildren = null;
        name = null;
        optLock = 0;
    }

    /**
     * Builds a fresh instance bound to sm and fills id from oid, which must be a LongId or the
     * cast in pcCopyKeyFieldsFromObjectId throws ClassCastException; with clear false the instance
     * keeps its empty child lists.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear) {
        IdOrderedOneManyParent result = new IdOrderedOneManyParent();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        IdOrderedOneManyParent result = new IdOrderedOneManyParent();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    /**
     * Pulls the value for one absolute field index from the StateManager and stores it; this needs
     * a non-null pcStateManager, and indices below pcInheritedFieldCount or above 4 throw
     * IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.explicitChildren = (List) pcStateManager.replaceObjectField(
                    this, index + pcInheritedFieldCount);
            break;
        case 1:
            this.id = pcStateManager.replaceLongField(this, index
                    + pcInheritedFieldCount);
            break;
        case 2:
            this.implicitChildren = (List) pcStateManager.replaceObjectField(
                    this, index + pcInheritedFieldCount);
            break;
        case 3:
            this.name = (String) pcStateManager.replaceStringField(this, index
                    + pcInheritedFieldCount);
            break;
        case 4:
            this.optLock = pcStateManager.replaceIntField(this, index
                    + pcInheritedFieldCount);
            // Records that the version was loaded, so pcIsDetached can answer TRUE later even when
            // the loaded version is 0.
            pcVersionInit = true;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    public void pcProvideField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            pcStateManager.providedObjectField(this, index
                    + pcInheritedFieldCount, this.explicitChildren);
            break;
        case 1:
            pcStateManager.providedLongField(this, index
                    + pcInheritedFieldCount, this.id);
            break;
        case 2:
            pcStateManager.providedObjectField(this, index
                    + pcInheritedFieldCount, this.implicitChildren);
            break;
        case 3:
            pcStateManager.providedStringField(this, index
                    + pcInheritedFieldCount, this.name);
            break;
        case 4:
            pcStateManager.providedIntField(this, index + pcInheritedFieldCount,
                    this.optLock);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Reference copy only, so after copying index 0 or 2 both instances share the same List
     * object.
     */
    protected void pcCopyField(IdOrderedOneManyParent fromObj, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.explicitChildren = fromObj.explicitChildren;
            break;
        case 1:
            this.id = fromObj.id;
            break;
        case 2:
            this.implicitChildren = fromObj.implicitChildren;
            break;
        case 3:
            this.name = fromObj.name;
            break;
        case 4:
            this.optLock = fromObj.optLock;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null StateManager; a mismatch throws
     * IllegalArgumentException first, and two unmanaged instances pass that test but then fail
     * with IllegalStateException.
     */
    public void pcCopyFields(Object fromObj, int[] indices) {
        IdOrderedOneManyParent other = (IdOrderedOneManyParent) fromObj;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(other, indices[i]);
        }
    }

    /**
     * Like the state queries below, returns a neutral answer (null or false) for an unmanaged
     * instance and otherwise delegates to the StateManager.
     */
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        // Calls RedefinitionHelper.dirtyCheck on the StateManager before isDirty is read, so the
        // answer reflects that check.
        RedefinitionHelper.dirtyCheck(this.pcStateManager);
        return this.pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    /**
     * Without a StateManager the version is the boxed optLock value; otherwise the StateManager
     * supplies it.
     */
    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return new Integer(optLock);
        }
        return this.pcStateManager.getVersion();
    }

    /**
     * An attached StateManager chooses its successor through replaceStateManager, and that return
     * value is stored; only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            this.pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    protected transient StateManager pcStateManager;

    /**
     * Both overloads always throw InternalException; object ids are built from the key by
     * pcNewObjectIdInstance instead.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Writes the LongId's value to the consumer under absolute index 1, the id field, without
     * touching this instance.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        fm.storeLongField(pcInheritedFieldCount + 1, o.getId());
    }

    /**
     * Sets id straight from the LongId, bypassing the StateManager; pcNewInstance relies on this
     * after binding sm.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return new org.apache.openjpa.util.LongId(
                IdOrderedOneManyParent.class, (String) oid);
    }

    /**
     * Uses the current field value, so an instance that has not yet been given an id yields a
     * LongId of 0.
     */
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.LongId(
                IdOrderedOneManyParent.class, this.id);
    }

    /**
     * Accessor pattern shared by every field: with no StateManager the field is read directly,
     * otherwise accessingField is called with the absolute index (local index plus
     * pcInheritedFieldCount) before the read.
     */
    private final static java.util.List pcGetexplicitChildren(
            IdOrderedOneManyParent pc) {
        if (pc.pcStateManager == null) {
            return pc.explicitChildren;
        }
        pc.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return pc.explicitChildren;
    }

    /**
     * Setter pattern: unmanaged instances assign directly; managed ones pass the current and new
     * values to the StateManager, and this method leaves the field untouched.
     */
    private final static void pcSetexplicitChildren(IdOrderedOneManyParent pc,
            java.util.List val) {
        if (pc.pcStateManager == null) {
            pc.explicitChildren = val;
            return;
        }
        pc.pcStateManager.settingObjectField(pc, 0 + pcInheritedFieldCount,
                pc.explicitChildren, val, 0);
    }

    private final static long pcGetid(IdOrderedOneManyParent pc) {
        if (pc.pcStateManager == null) {
            return pc.id;
        }
        pc.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return pc.id;
    }

    private final static void pcSetid(IdOrderedOneManyParent pc, long val) {
        if (pc.pcStateManager == null) {
            pc.id = val;
            return;
        }
        pc.pcStateManager.settingLongField(pc, 1 + pcInheritedFieldCount,
                pc.id, val, 0);
    }

    private final static java.util.List pcGetimplicitChildren(
            IdOrderedOneManyParent pc) {
        if (pc.pcStateManager == null) {
            return pc.implicitChildren;
        }
        pc.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return pc.implicitChildren;
    }

    private final static void pcSetimplicitChildren(IdOrderedOneManyParent pc,
            java.util.List val) {
        if (pc.pcStateManager == null) {
            pc.implicitChildren = val;
            return;
        }
        pc.pcStateManager.settingObjectField(pc, 2 + pcInheritedFieldCount,
                pc.implicitChildren, val, 0);
    }

    private final static java.lang.String pcGetname(IdOrderedOneManyParent pc) {
        if (pc.pcStateManager == null) {
            return pc.name;
        }
        pc.pcStateManager.accessingField(3 + pcInheritedFieldCount);
        return pc.name;
    }

    private final static void pcSetname(IdOrderedOneManyParent pc,
            java.lang.String val) {
        if (pc.pcStateManager == null) {
            pc.name = val;
            return;
        }
        pc.pcStateManager.settingStringField(pc, 3 + pcInheritedFieldCount,
                pc.name, val, 0);
    }

    private final static int pcGetoptLock(IdOrderedOneManyParent pc) {
        if (pc.pcStateManager == null) {
            return pc.optLock;
        }
        pc.pcStateManager.accessingField(4 + pcInheritedFieldCount);
        return pc.optLock;
    }

    /**
     * Unmanaged assignment also sets pcVersionInit, so an explicitly set version of 0 still counts
     * as initialized in pcIsDetached.
     */
    private final static void pcSetoptLock(IdOrderedOneManyParent pc, int val) {
        if (pc.pcStateManager == null) {
            pc.optLock = val;
            pc.pcVersionInit = true;
            return;
        }
        pc.pcStateManager.settingIntField(pc, 4 + pcInheritedFieldCount,
                pc.optLock, val, 0);
    }

    /**
     * Transient marker that the version has been loaded or set, letting pcIsDetached tell a set
     * version of 0 from an untouched one.
     */
    protected transient boolean pcVersionInit;

    /**
     * Answers TRUE, FALSE or null for unknown, and managed instances defer to the StateManager.
     * Otherwise three cases each give TRUE: a detached-state object other than DESERIALIZED, a
     * non-zero optLock, or pcVersionInit. A new unmanaged parent with optLock 0, no detached state
     * and pcVersionInit false yields null.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null)
            return (this.pcStateManager.isDetached()) ? Boolean.TRUE
                    : Boolean.FALSE;
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (optLock != 0)
            return Boolean.TRUE;
        if (pcVersionInit)
            return Boolean.TRUE;
        return null;
    }

    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object o) {
        pcDetachedState = o;
    }
}
