/*
 * Persists an entity with a generated long key, a name, an Integer version and an eagerly fetched
 * many-to-one link to OneManyEagerParent through the PARENT_ID join column, and implements
 * PersistenceCapable itself. Public accessors delegate to static pc* helpers, which use the field
 * directly when no StateManager is attached and otherwise notify or defer to it. Local field
 * indexes follow pcFieldNames: id 0, name 1, optLock 2, parent 3. Every switch, every helper and
 * the static registration depend on that order. Object ids are LongId values carrying the id
 * field.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class OneManyEagerChild implements PersistenceCapable {

    /**
     * Key at local index 0; loaded from a LongId by pcCopyKeyFieldsFromObjectId and wrapped by
     * pcNewObjectIdInstance().
     */
    @Id
    @GeneratedValue
    private long id;

    private String name;

    /**
     * Local index 3; EAGER asks the provider to load the parent together with the child rather
     * than on first access.
     */
    @ManyToOne(fetch= FetchType.EAGER)
    @JoinColumn(name = "PARENT_ID")
    private OneManyEagerParent parent;

    /**
     * Version at local index 2; returned directly by pcGetVersion while unmanaged, and a non-null
     * value makes pcIsDetached answer TRUE.
     */
    @Version
    private Integer optLock;

    /**
     * No-argument constructor, used by pcNewInstance and the static registration to create
     * instances.
     */
    public OneManyEagerChild() {}


    public long getId() {
        return pcGetid(this);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public OneManyEagerParent getParent() {
        return pcGetparent(this);
    }

    /**
     * When managed, pcSetparent hands the old and new parent to the StateManager instead of
     * setting the field here.
     */
    public void setParent(OneManyEagerParent parent) {
        pcSetparent(this, parent);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every field to its default; pcNewInstance runs it only when replace is true.
     */
    protected void pcClearFields() {
        id = 0L;
        name = null;
        optLock = null;
        parent = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager0, Object key, boolean replace) {
        OneManyEagerChild inst = new OneManyEagerChild();
        if (replace) {
            inst.pcClearFields();
        }
        inst.pcStateManager = pcStateManager0;
        inst.pcCopyKeyFieldsFromObjectId(key);
        return inst;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager0, boolean replace) {
        OneManyEagerChild inst = new OneManyEagerChild();
        if (replace) {
            inst.pcClearFields();
        }
        inst.pcStateManager = pcStateManager0;
        return inst;
    }

    /**
     * Must match the four names in pcFieldNames and the switch cases 0 to 3.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    @Override
    public void pcReplaceField(int fieldIndex) {
        // Turns the absolute index into a local one. With no inherited fields, absolute 3 selects
        // case 3 and loads parent, and anything outside 0 to 3 throws IllegalArgumentException.
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                this.id = this.pcStateManager.replaceLongField(this, fieldIndex + pcInheritedFieldCount);
                break;
            case 1:
                this.name = this.pcStateManager.replaceStringField(this, fieldIndex + pcInheritedFieldCount);
                break;
            case 2:
                this.optLock = (Integer) this.pcStateManager.replaceObjectField(this, fieldIndex + pcInheritedFieldCount);
                // Records that the version was loaded, so pcIsDetached can answer TRUE later even
                // when optLock is null.
                this.pcVersionInit = true;
                break;
            case 3:
                this.parent = (OneManyEagerParent) this.pcStateManager.replaceObjectField(this, fieldIndex + pcInheritedFieldCount);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fieldIndices) {
        // Processes indexes in array order and needs an attached StateManager; a bad index throws
        // after the earlier ones were already replaced.
        for (int i=0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    @Override
    public void pcProvideField(int fieldIndex) {
        // Gives the StateManager the raw field value for the index, without the access
        // notification that the getters make.
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                this.pcStateManager.providedLongField(this, fieldIndex + pcInheritedFieldCount, id);
                break;
            case 1:
                this.pcStateManager.providedStringField(this, fieldIndex + pcInheritedFieldCount, name);
                break;
            case 2:
                this.pcStateManager.providedObjectField(this, fieldIndex + pcInheritedFieldCount, optLock);
                break;
            case 3:
                this.pcStateManager.providedObjectField(this, fieldIndex + pcInheritedFieldCount, parent);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fieldIndices) {
        for (int i=0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * Assigns the reference from obj directly, so both instances end up pointing at the same
     * parent.
     */
    protected void pcCopyField(OneManyEagerChild obj, int fieldIndex) {
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                this.id = obj.id;
                break;
            case 1:
                this.name = obj.name;
                break;
            case 2:
                this.optLock = obj.optLock;
                break;
            case 3:
                this.parent = obj.parent;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        // The other instance must be a OneManyEagerChild with the same StateManager, and that
        // StateManager must not be null; the mismatch check runs first.
        if (((OneManyEagerChild)obj).pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i=0; i < fieldIndices.length; i++) {
            pcCopyField((OneManyEagerChild)obj, fieldIndices[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        // These state queries fall back to null or false while the instance is unmanaged.
        return (this.pcStateManager == null) ? null
                : this.pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null
                : this.pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        } else {
            StateManager sm = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    @Override
    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false
                : this.pcStateManager.serializing();
    }

    @Override
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) return;
        this.pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        // Unmanaged instances report optLock itself; managed ones report the StateManager's
        // version.
        return (this.pcStateManager == null) ? this.optLock
                : this.pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        // A current StateManager picks its successor through replaceStateManager; sm is stored
        // directly only when the field is null.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
        // Copying key fields into an existing id throws InternalException in both overloads.
        throw new org.apache.openjpa.util.InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new org.apache.openjpa.util.InternalException();
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
        org.apache.openjpa.util.LongId oid
                = (org.apache.openjpa.util.LongId) o;
        // Hands the id to the consumer under absolute index 0, the position of id in pcFieldNames,
        // and leaves this instance untouched.
        fc.storeLongField(0 + pcInheritedFieldCount, oid.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object o) {
        this.id = ((org.apache.openjpa.util.LongId) o).getId();
    }

    @Override
    public Object pcNewObjectIdInstance(Object o) {
        // Accepts only a String; the cast throws ClassCastException otherwise.
        return new org.apache.openjpa.util.LongId
                (OneManyEagerChild.class, (String) o);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.LongId(OneManyEagerChild.class, this.id);
    }

    /**
     * Getter helpers skip notification when unmanaged. Otherwise they report the read through
     * accessingField with the absolute index before returning the field.
     */
    private static final long pcGetid(OneManyEagerChild inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int field = 0 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    private static final void pcSetid(OneManyEagerChild inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
        } else {
            inst.pcStateManager.settingLongField(inst, 0 + pcInheritedFieldCount,
                    inst.id, val, 0);
        }
    }

    private static final String pcGetname(OneManyEagerChild inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        int field = 1 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    private static final void pcSetname(OneManyEagerChild inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
        } else {
            inst.pcStateManager.settingStringField(inst, 1 + pcInheritedFieldCount,
                    inst.name, val, 0);
        }
    }

    private static final Integer pcGetoptLock(OneManyEagerChild inst) {
        if (inst.pcStateManager == null)
            return inst.optLock;
        int field = 2 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.optLock;
    }

    private static final void pcSetoptLock(OneManyEagerChild inst, Integer val) {
        if (inst.pcStateManager == null) {
            inst.optLock = val;
            // Setting the version while unmanaged also sets pcVersionInit for pcIsDetached.
            inst.pcVersionInit = true;
        } else {
            inst.pcStateManager.settingObjectField(inst, 2 + pcInheritedFieldCount,
                    inst.optLock, val, 0);
        }
    }

    private static final OneManyEagerParent pcGetparent(OneManyEagerChild inst) {
        if (inst.pcStateManager == null)
            return inst.parent;
        int field = 3 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);
        return inst.parent;
    }

    /**
     * Setter helpers leave the field alone when managed and pass the old and new values to the
     * StateManager, which decides the result.
     */
    private static final void pcSetparent(OneManyEagerChild inst, OneManyEagerParent val) {
        if (inst.pcStateManager == null) {
            inst.parent = val;
        } else {
            inst.pcStateManager.settingObjectField(inst, 3 + pcInheritedFieldCount,
                    inst.parent, val, 0);
        }
    }

    /**
     * Transient bookkeeping: the version-initialized flag, the attached StateManager (null when
     * unmanaged) and the opaque detached state.
     */
    protected transient boolean pcVersionInit;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    /**
     * Zero since pcPCSuperclass is null, which makes absolute and local indexes equal.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Alphabetical field order that fixes the local indexes; pcFieldTypes, pcFieldFlags and all
     * switches follow it.
     */
    private static String[] pcFieldNames = new String[]{
            "id",
            "name",
            "optLock",
            "parent"
    };
    private static Class[] pcFieldTypes = new Class[]{
            Long.TYPE,
            String.class,
            Integer.class,
            OneManyEagerParent.class
    };
    /**
     * One flag byte per field, in pcFieldNames order.
     */
    private static byte[] pcFieldFlags = new byte[]{
            26,
            26,
            21,
            10
    };
    private static Class pcPCSuperclass = null;

    static {
        // Registers the metadata, the alias and a fresh instance with PCRegistry when the class
        // initializes.
        org.apache.openjpa.enhance.PCRegistry.register(OneManyEagerChild.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "OneManyEagerChild",
                new OneManyEagerChild());
    }

    @Override
    public Boolean pcIsDetached() {
        // An unmanaged child counts as detached when detached state other than DESERIALIZED is
        // set, optLock is non-null or pcVersionInit is set; with none of these the answer is null.
        // A freshly constructed child with no StateManager therefore answers null.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        } else {
            if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
                return Boolean.TRUE;
            } else if (optLock != null) {
                return Boolean.TRUE;
            } else if (pcVersionInit) {
                return Boolean.TRUE;
            } else {
                return null;
            }
        }
    }

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }

}
