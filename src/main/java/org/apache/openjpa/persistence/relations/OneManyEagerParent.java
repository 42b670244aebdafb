/*
 * Defines a persistent parent entity with two ordered one-to-many child lists and hand-implements
 * the PersistenceCapable contract. It does not read or write its fields directly. Public accessors
 * go through static pcGet/pcSet helpers that either touch the field directly (no state manager) or
 * report each access and change to the attached StateManager by field index. The manager moves
 * values in and out through pcReplaceField and pcProvideField, using the same 0–4 index order as
 * the registered metadata arrays. The static block registers that metadata with PCRegistry when
 * the class is initialised.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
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

/**
 * Every managed field below is addressed by an alphabetical index, eagerchildren 0, id 1,
 * lazychildren 2, name 3, optLock 4, offset by pcInheritedFieldCount; each switch, accessor and
 * metadata array must keep this order.
 */
@Entity
public class OneManyEagerParent implements PersistenceCapable {
    
    /**
     * Primary key with a generated value; it is the only key field, so object ids are LongId
     * values built from it.
     */
    @Id
    @GeneratedValue
    private long	id;
    
    private String	name;
    
    /**
     * Inverse side of the relation: mappedBy means the child's parent field holds the link, so
     * adding to this list alone stores nothing. It is loaded eagerly and sorted by child name
     * ascending.
     */
    @OneToMany(fetch=FetchType.EAGER, mappedBy="parent")
    @OrderBy("name ASC")
    private List<OneManyLazyChild>	lazychildren = new ArrayList<OneManyLazyChild>();
    
    @OneToMany(fetch=FetchType.EAGER, mappedBy="parent")
    @OrderBy("name ASC")
    private List<OneManyEagerChild>	eagerchildren = new ArrayList<OneManyEagerChild>();
    
    /**
     * Optimistic-lock version. While unmanaged, a non-null value here makes pcIsDetached report
     * true.
     */
    @Version
    private Integer	optLock;
    
    public OneManyEagerParent() {
    }

    public long getId() {
	return pcGetid(this);
    }

    public List<OneManyLazyChild> getLazyChildren() {
        return pcGetlazychildren(this);
    }
    
    /**
     * Keeps both sides of the relation consistent in memory.
     */
    public void addLazyChild(OneManyLazyChild lazyChild) {
	// Setting the child's parent is what the mapping persists, because the child side owns the
	// join column.
	lazyChild.setParent(this);
	// The list is read through the intercepting getter, so an attached manager sees the access
	// before the element is appended.
	pcGetlazychildren(this).add(lazyChild);
    }

    public List<OneManyEagerChild> getEagerChildren() {
        return pcGeteagerchildren(this);
    }
    
    public void addEagerChild(OneManyEagerChild eagerChild) {
	eagerChild.setParent(this);
	pcGeteagerchildren(this).add(eagerChild);
    }
    
    /**
     * @return the name
     */
    public String getName() {
        return pcGetname(this);
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        pcSetname(this, name);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetEnhancementContractVersion()
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default, including the two lists, so a cleared
     * instance starts with null lists rather than the empty ArrayLists from the initialisers.
     */
    protected void pcClearFields() {
        eagerchildren = null;
        id = 0;
        lazychildren = null;
        name = null;
        optLock = null;
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, java.lang.Object, boolean)
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // With clear false the new instance keeps its initialiser values, for example empty lists.
        OneManyEagerParent result = new OneManyEagerParent();
        if (clear)
            result.pcClearFields();
        // The manager is attached before the key is copied, although the copy below writes id
        // directly and does not go through it.
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        OneManyEagerParent result = new OneManyEagerParent();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags, and the number of
     * switch cases below.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceField(int)
     */
    public void pcReplaceField(int fieldIndex) {
        // Converts an absolute index to this class's local one, for example 3 - 0 = 3 selects
        // name; indices below the offset or above 4 are rejected.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0:
            this.eagerchildren = (List) this.pcStateManager.replaceObjectField(this, fieldIndex);
            break;
        case 1:
            this.id = this.pcStateManager.replaceLongField(this, fieldIndex);
            break;
        case 2:
            this.lazychildren = (List) this.pcStateManager.replaceObjectField(this, fieldIndex);
            break;
        case 3:
            this.name = this.pcStateManager.replaceStringField(this, fieldIndex);
            break;
        case 4:
            this.optLock = (Integer) this.pcStateManager.replaceObjectField(this, fieldIndex);
            // Receiving a version value from the manager marks the version as initialised, which
            // pcIsDetached later checks.
            this.pcVersionInit = true;
            break;
        default:
            throw new IllegalArgumentException ();
        }
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceFields(int[])
     */
    public void pcReplaceFields(int[] fields) {
        // Applies pcReplaceField to each index in array order; an invalid index throws partway
        // through and leaves earlier fields already replaced.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideField(int)
     */
    public void pcProvideField(int fieldIndex) {
        // Mirrors pcReplaceField in the other direction: it hands the current raw field value to
        // the manager without calling accessingField.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.eagerchildren);
            break;
        case 1:
            this.pcStateManager.providedLongField(this, fieldIndex, this.id);
            break;
        case 2:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.lazychildren);
            break;
        case 3:
            this.pcStateManager.providedStringField(this, fieldIndex, this.name);
            break;
        case 4:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.optLock);
            break;
        default:
            throw new IllegalArgumentException ();
        }
        
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideFields(int[])
     */
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
        
    }

    /**
     * Copies raw field values by reference, so both instances then share the same list objects.
     */
    protected void pcCopyField(OneManyEagerParent pc, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0:
            this.eagerchildren = pc.eagerchildren;
            break;
        case 1:
            this.id = pc.id;
            break;
        case 2:
            this.lazychildren = pc.lazychildren;
            break;
        case 3:
            this.name = pc.name;
            break;
        case 4:
            this.optLock = pc.optLock;
            break;
        default:
            throw new IllegalArgumentException ();
        }
        
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyFields(java.lang.Object, int[])
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        OneManyEagerParent pc = (OneManyEagerParent) fromObject;
        // Both instances must share one manager, and that manager must be non-null; otherwise
        // nothing is copied.
        if (pc.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException ();
        if (this.pcStateManager == null)
            throw new IllegalStateException ();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(pc, fields[i]);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetGenericContext()
     */
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        else
            return this.pcStateManager.getGenericContext();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcFetchObjectId()
     */
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        else
            return this.pcStateManager.fetchObjectId();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDeleted()
     */
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        else
            return this.pcStateManager.isDeleted();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDirty()
     */
    public boolean pcIsDirty() {
        // An unmanaged instance is never dirty.
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // The dirty check runs on the manager before isDirty is read, so the answer includes
        // whatever that check records.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsNew()
     */
    public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
        else
            return this.pcStateManager.isNew();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsPersistent()
     */
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
        else
            return this.pcStateManager.isPersistent();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsTransactional()
     */
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null)
            return false;
        else
            return this.pcStateManager.isTransactional();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcSerializing()
     */
    public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
        else
            return this.pcStateManager.serializing();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcDirty(java.lang.String)
     */
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
        else
            this.pcStateManager.dirty(fieldName);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetStateManager()
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetVersion()
     */
    public Object pcGetVersion() {
        // When unmanaged the raw version field is returned; when managed the manager's version is
        // used instead.
        if (this.pcStateManager == null)
            return optLock;
        else
            return this.pcStateManager.getVersion();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceStateManager(org.apache.openjpa.enhance.StateManager)
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An existing manager decides which manager is installed through replaceStateManager; only
        // a first attachment assigns sm directly.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier, java.lang.Object)
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
        
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(java.lang.Object)
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
        
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer, java.lang.Object)
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        LongId _id = (LongId) oid;
        // Stores the key through the consumer at the id slot, local index 1 plus the offset, for
        // example absolute index 1 when nothing is inherited.
        consumer.storeLongField(1 + pcInheritedFieldCount, _id.getId());
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(java.lang.Object)
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // The argument must be a LongId, or the cast throws ClassCastException.
        LongId _id = (LongId) oid;
        this.id = _id.getId();
        
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance(java.lang.Object)
     */
    public Object pcNewObjectIdInstance(Object obj) {
        // Builds an id from its string form; the argument must be a String.
        return new LongId(OneManyEagerParent.class, (String) obj);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance()
     */
    public Object pcNewObjectIdInstance() {
        // Uses the raw id field without notifying the manager; an unsaved instance yields an id of
        // 0.
        return new LongId(OneManyEagerParent.class, this.id);
    }
    
    // Static initializers
    private static int pcInheritedFieldCount = 0;

    /**
     * Names, types and flags are parallel arrays in the same index order as the switch cases.
     */
    private static String[] pcFieldNames = { "eagerchildren", "id",
            "lazychildren", "name", "optLock" };

    private static Class[] pcFieldTypes = { java.util.List.class, Long.TYPE,
            java.util.List.class, java.lang.String.class, java.lang.Integer.class, };

    /**
     * One flag byte per field in index order, passed unchanged to the registry.
     */
    private static byte[] pcFieldFlags = { 10, 26, 10, 26, 21, };

    private static Class pcPCSuperclass = null;

    static {
        // Runs after the static arrays above, because Java initialises statics in textual order;
        // moving this block above them would register null arrays.
        PCRegistry.register(OneManyEagerParent.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "OneManyEagerParent",
                new OneManyEagerParent());
    }

    /**
     * Tracks whether a version has ever been set, even to null, for pcIsDetached.
     */
    protected transient boolean pcVersionInit;

    /**
     * Null while the object is unmanaged. Every accessor tests it to choose between direct field
     * access and manager calls.
     */
    protected transient StateManager pcStateManager;


    /**
     * Detached state holder, read by pcIsDetached and set through pcSetDetachedState.
     */
    private transient Object pcDetachedState;

    
    /**
     * Getter pattern shared by all fields: with no manager the field is returned directly;
     * otherwise accessingField is called first so the manager can load the value, and only then is
     * the field read.
     */
    private static final java.util.List pcGeteagerchildren(OneManyEagerParent pc)
    {
        if (pc.pcStateManager == null)
            return pc.eagerchildren;
        int field = pc.pcInheritedFieldCount + 0;
        pc.pcStateManager.accessingField(field);
        return pc.eagerchildren;
    }

    /**
     * Setter pattern: without a manager the field is assigned directly; with one, the manager
     * receives the old and new values and performs the assignment itself, so the field is not
     * written here.
     */
    private static final void pcSeteagerchildren(OneManyEagerParent pc,
            java.util.List val)
    {
        if (pc.pcStateManager == null) {
            pc.eagerchildren = val;
            return;
        }
            
        pc.pcStateManager.settingObjectField(pc, 
                pcInheritedFieldCount + 0, pc.eagerchildren, val , 0);
    }

    
    private static final long pcGetid(OneManyEagerParent pc)
    {
        if (pc.pcStateManager == null)
            return pc.id;
        int field = pc.pcInheritedFieldCount + 1;
        pc.pcStateManager.accessingField(field);
        return pc.id;
    }

    private static final void pcSetid(OneManyEagerParent pc,
            long val)
    {
        if (pc.pcStateManager == null) {
            pc.id = val;
            return;
        }
            
        pc.pcStateManager.settingLongField(pc, 
                pcInheritedFieldCount + 1, pc.id, val , 0);
    }

    
    private static final java.util.List pcGetlazychildren(OneManyEagerParent pc)
    {
        if (pc.pcStateManager == null)
            return pc.lazychildren;
        int field = pc.pcInheritedFieldCount + 2;
        pc.pcStateManager.accessingField(field);
        return pc.lazychildren;
    }

    private static final void pcSetlazychildren(OneManyEagerParent pc,
            java.util.List val)
    {
        if (pc.pcStateManager == null) {
            pc.lazychildren = val;
            return;
        }
            
        pc.pcStateManager.settingObjectField(pc, 
                pcInheritedFieldCount + 2, pc.lazychildren, val , 0);
    }

    
    private static final java.lang.String pcGetname(OneManyEagerParent pc)
    {
        if (pc.pcStateManager == null)
            return pc.name;
        int field = pc.pcInheritedFieldCount + 3;
        pc.pcStateManager.accessingField(field);
        return pc.name;
    }

    private static final void pcSetname(OneManyEagerParent pc,
            java.lang.String val)
    {
        if (pc.pcStateManager == null) {
            pc.name = val;
            return;
        }
            
        pc.pcStateManager.settingStringField(pc, 
                pcInheritedFieldCount + 3, pc.name, val , 0);
    }

    
    private static final java.lang.Integer pcGetoptLock(OneManyEagerParent pc)
    {
        if (pc.pcStateManager == null)
            return pc.optLock;
        int field = pc.pcInheritedFieldCount + 4;
        pc.pcStateManager.accessingField(field);
        return pc.optLock;
    }

    private static final void pcSetoptLock(OneManyEagerParent pc,
            java.lang.Integer val)
    {
        // Unmanaged version writes also set pcVersionInit, matching what pcReplaceField does for a
        // managed instance.
        if (pc.pcStateManager == null) {
            pc.optLock = val;
            pc.pcVersionInit = true;
            return;
        }
            
        pc.pcStateManager.settingObjectField(pc, 
                pcInheritedFieldCount + 4, pc.optLock, val , 0);
    }

    
    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDetached() 
     */
    public Boolean pcIsDetached() {
        // A managed instance defers entirely to its manager's answer.
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            // Any detached state other than the DESERIALIZED marker means detached.
            return true;
        }

        // With no manager or detached state, a version that is set or has ever been initialised
        // counts as detached.
        if (this.optLock != null) {
            return Boolean.TRUE;
        } else if (this.pcVersionInit) {
            return Boolean.TRUE;
        }

        // Null means the state cannot be decided, for example for a new unmanaged instance whose
        // version was never set.
        return null;
    }
    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetDetachedState()
     */
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcSetDetachedState(java.lang.Object)
     */
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
        
    }
}
