/*
 * Defines a persistent child entity that points to its parent through a lazily fetched many-to-one
 * link, and hand-implements the PersistenceCapable contract. Public getters and setters go through
 * static pcGet/pcSet helpers. Without a StateManager these touch fields directly; with one, they
 * report accesses and hand changes to the manager by field index. The manager reads and writes
 * fields in bulk through pcProvideField and pcReplaceField, which use the same 0–3 order as the
 * metadata arrays registered with PCRegistry in the static block.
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
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Managed fields use alphabetical indices, id 0, name 1, optLock 2, parent 3, plus
 * pcInheritedFieldCount; the switches, accessors and metadata arrays all depend on this order.
 */
@Entity
public class OneManyLazyChild implements PersistenceCapable {
    
    /**
     * Sole key field; object ids are LongId values wrapping it.
     */
    @Id
    @GeneratedValue
    private long	id;

    private String	name;
    
    /**
     * Owning side of the parent relation, stored in the PARENT_ID column and loaded only when
     * first accessed through the managed getter.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="PARENT_ID")
    private OneManyEagerParent parent;
    
    /**
     * Version field for optimistic locking, also consulted by pcIsDetached while unmanaged.
     */
    @Version
    private Integer	optLock;
    
    public OneManyLazyChild() {
    }

    public long getId() {
	return pcGetid(this);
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

    /**
     * @return the parent
     */
    public OneManyEagerParent getParent() {
        return pcGetparent(this);
    }

    /**
     * @param parent the parent to set
     */
    public void setParent(OneManyEagerParent parent) {
        // The parent's add methods call this before appending to their own list, so the link that
        // gets persisted is set here.
        pcSetparent(this, parent);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetEnhancementContractVersion()
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets all four managed fields to Java defaults; id becomes 0 and parent becomes null.
     */
    protected void pcClearFields() {
        id = 0;
        name = null;
        optLock = null;
        parent = null;
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, java.lang.Object, boolean)
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // Creates a fresh instance, optionally clears it, attaches sm, then writes the key from
        // oid, which must be a LongId.
        OneManyLazyChild result = new OneManyLazyChild();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        OneManyLazyChild result = new OneManyLazyChild();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Equals the length of each metadata array and the number of cases in each switch.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceField(int)
     */
    public void pcReplaceField(int fieldIndex) {
        // Subtracts the inherited offset, for example absolute index 3 with offset 0 selects
        // parent; negative results and results above 3 are rejected.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0:
            this.id = this.pcStateManager.replaceLongField(this, fieldIndex);
            break;
        case 1:
            this.name = this.pcStateManager.replaceStringField(this, fieldIndex);
            break;
        case 2:
            // A version value set by the manager also marks the version as initialised.
            this.optLock = (Integer) this.pcStateManager.replaceObjectField(this, fieldIndex);
            this.pcVersionInit = true;
            break;
        case 3:
            // The manager's value is cast to the parent type, so a value of another type fails
            // with ClassCastException.
            this.parent = (OneManyEagerParent) this.pcStateManager.replaceObjectField(this, fieldIndex);
            break;
        default:
            throw new IllegalArgumentException ();
        }
        
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceFields(int[])
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideField(int)
     */
    public void pcProvideField(int fieldIndex) {
        // Hands the raw field value to the manager by index without an accessingField call, unlike
        // the public getters.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0:
            this.pcStateManager.providedLongField(this, fieldIndex, this.id);
            break;
        case 1:
            this.pcStateManager.providedStringField(this, fieldIndex, this.name);
            break;
        case 2:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.optLock);
            break;
        case 3:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.parent);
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
     * Copies references, so the parent object is shared, not duplicated.
     */
    protected void pcCopyField(OneManyLazyChild pc, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0:
            this.id = pc.id;
            break;
        case 1:
            this.name = pc.name;
            break;
        case 2:
            this.optLock = pc.optLock;
            break;
        case 3:
            this.parent = pc.parent;
            break;
        default:
            throw new IllegalArgumentException ();
        }
        
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyFields(java.lang.Object, int[])
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        // The source must be the same class and share this instance's non-null manager, or an
        // exception is thrown before any field is copied.
        OneManyLazyChild pc = (OneManyLazyChild) fromObject;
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
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // The manager's dirty check runs first so that isDirty reflects its result.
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
        // Unmanaged instances report their raw version field; managed ones report the manager's
        // version.
        if (this.pcStateManager == null)
            return optLock;
        else
            return this.pcStateManager.getVersion();
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceStateManager(org.apache.openjpa.enhance.StateManager)
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An attached manager chooses its successor; the field is assigned directly only when no
        // manager was set.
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
        // The key goes to local index 0 here, unlike the parent class where id sits at index 1,
        // because the indices follow each class's own alphabetical field order.
        consumer.storeLongField(0 + pcInheritedFieldCount, _id.getId());
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(java.lang.Object)
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // Assigns the key directly, bypassing the manager, so an id copied this way is not
        // reported as a change.
        LongId _id = (LongId) oid;
        this.id = _id.getId();
        
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance(java.lang.Object)
     */
    public Object pcNewObjectIdInstance(Object obj) {
        // Builds the id from its string form, so the argument must be a String.
        return new LongId(OneManyLazyChild.class, (String) obj);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance()
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(OneManyLazyChild.class, this.id);
    }
    
    // Static initializers
    private static int pcInheritedFieldCount = 0;

    /**
     * Parallel to pcFieldTypes and pcFieldFlags; position n describes local field n.
     */
    private static String[] pcFieldNames = { "id", "name", "optLock", "parent" };

    private static Class[] pcFieldTypes = { Long.TYPE,
            java.lang.String.class, java.lang.Integer.class, 
            OneManyEagerParent.class};

    /**
     * Flag bytes are handed to the registry as they are, one per field in index order.
     */
    private static byte[] pcFieldFlags = { 26, 26, 21, 5 };

    private static Class pcPCSuperclass = null;

    static {
        // Placed after the static array initialisers so they are non-null at registration; static
        // initialisers run in textual order.
        PCRegistry.register(OneManyLazyChild.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "OneManyLazyChild",
                new OneManyLazyChild());
    }

    
    /**
     * Set whenever a version value is assigned, even null, so pcIsDetached can tell a versioned
     * instance from a new one.
     */
    protected transient boolean pcVersionInit;

    /**
     * Null for an unmanaged instance; every accessor branches on it.
     */
    protected transient StateManager pcStateManager;


    /**
     * Holds detached state for pcIsDetached.
     */
    private transient Object pcDetachedState;

    
    /**
     * Without a manager the field is read directly; otherwise accessingField is called before the
     * read so the manager can load the value first.
     */
    private static final long pcGetid(OneManyLazyChild pc)
    {
        if (pc.pcStateManager == null)
            return pc.id;
        int field = pc.pcInheritedFieldCount + 0;
        pc.pcStateManager.accessingField(field);
        return pc.id;
    }

    private static final void pcSetid(OneManyLazyChild pc,
            long val)
    {
        if (pc.pcStateManager == null) {
            pc.id = val;
            return;
        }
            
        pc.pcStateManager.settingLongField(pc, 
                pcInheritedFieldCount + 0, pc.id, val , 0);
    }

    
    private static final java.lang.String pcGetname(OneManyLazyChild pc)
    {
        if (pc.pcStateManager == null)
            return pc.name;
        int field = pc.pcInheritedFieldCount + 1;
        pc.pcStateManager.accessingField(field);
        return pc.name;
    }

    private static final void pcSetname(OneManyLazyChild pc,
            java.lang.String val)
    {
        if (pc.pcStateManager == null) {
            pc.name = val;
            return;
        }
            
        pc.pcStateManager.settingStringField(pc, 
                pcInheritedFieldCount + 1, pc.name, val , 0);
    }

    
    private static final java.lang.Integer pcGetoptLock(OneManyLazyChild pc)
    {
        if (pc.pcStateManager == null)
            return pc.optLock;
        int field = pc.pcInheritedFieldCount + 2;
        pc.pcStateManager.accessingField(field);
        return pc.optLock;
    }

    private static final void pcSetoptLock(OneManyLazyChild pc,
            java.lang.Integer val)
    {
        // Unmanaged version assignment also flips pcVersionInit, which pcIsDetached relies on.
        if (pc.pcStateManager == null) {
            pc.optLock = val;
            pc.pcVersionInit = true;
            return;
        }
            
        pc.pcStateManager.settingObjectField(pc, 
                pcInheritedFieldCount + 2, pc.optLock, val , 0);
    }

    
    /**
     * Reading parent through here gives the manager the chance to load the lazily fetched parent
     * before the field is read.
     */
    private static final OneManyEagerParent pcGetparent(OneManyLazyChild pc)
    {
        if (pc.pcStateManager == null)
            return pc.parent;
        int field = pc.pcInheritedFieldCount + 3;
        pc.pcStateManager.accessingField(field);
        return pc.parent;
    }

    /**
     * With a manager attached, the manager receives the old and new parent and performs the
     * assignment; the field is not written in this branch.
     */
    private static final void pcSetparent(OneManyLazyChild pc,
            OneManyEagerParent val)
    {
        if (pc.pcStateManager == null) {
            pc.parent = val;
            return;
        }
            
        pc.pcStateManager.settingObjectField(pc, 
                pcInheritedFieldCount + 3, pc.parent, val , 0);
    }

    
    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDetached() 
     */
    public Boolean pcIsDetached() {
        // When managed, the manager alone decides.
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            // Detached state that is neither null nor the DESERIALIZED marker means detached.
            return true;
        }

        // A set or initialised version marks an unmanaged instance as detached.
        if (this.optLock != null) {
            return Boolean.TRUE;
        } else if (this.pcVersionInit) {
            return Boolean.TRUE;
        }

        // Null leaves the state undecided, for example for a new instance whose version was never
        // set.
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
