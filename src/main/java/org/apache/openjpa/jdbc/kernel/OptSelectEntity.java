package org.apache.openjpa.jdbc.kernel;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * 
 * OptSelectEntity contains 6 fields: an int id, an int version, and eager and
 * lazy one-to-one relations (owning and inverse) to its own type.
 * 
 */
@Entity
public class OptSelectEntity implements PersistenceCapable {
    /**
     * Local managed index 2; pcCopyKeyFieldsFromObjectId and pcNewObjectIdInstance map it to and
     * from an IntId.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    int id;
    
    /**
     * Local managed index 5; besides optimistic versioning, pcIsDetached reads it when no state
     * manager or detached state is present.
     */
    @Version
    int version;

    /**
     * Owning side of the eager relation, local index 0; eagerOneToOneOwner on the other instance
     * is its inverse.
     */
    @OneToOne
    OptSelectEntity eagerOneToOne;
    
    /**
     * Inverse side, local index 1: mappedBy names eagerOneToOne, so the relation is held by the
     * other instance's eagerOneToOne.
     */
    @OneToOne(mappedBy = "eagerOneToOne")
    OptSelectEntity eagerOneToOneOwner;
    
    @OneToOne(fetch = FetchType.LAZY)
    OptSelectEntity lazyOneToOne;
    
    /**
     * Inverse of lazyOneToOne, local index 4; both lazy fields are loaded only when the state
     * manager decides to on access.
     */
    @OneToOne(mappedBy = "lazyOneToOne", fetch = FetchType.LAZY)
    OptSelectEntity lazyOneToOneOwner;
    
    public int getId() {
        return pcGetid(this);
    }

    public OptSelectEntity getEagerOneToOne() {
        return pcGeteagerOneToOne(this);
    }

    public void setEagerOneToOne(OptSelectEntity eagerOneToOne) {
        pcSeteagerOneToOne(this, eagerOneToOne);
    }

    public OptSelectEntity getEagerOneToOneOwner() {
        return pcGeteagerOneToOneOwner(this);
    }

    public void setEagerOneToOneOwner(OptSelectEntity eagerOneToOneOwner) {
        pcSeteagerOneToOneOwner(this, eagerOneToOneOwner);
    }

    public OptSelectEntity getLazyOneToOne() {
        return pcGetlazyOneToOne(this);
    }

    public void setLazyOneToOne(OptSelectEntity lazyOneToOne) {
        pcSetlazyOneToOne(this, lazyOneToOne);
    }

    public OptSelectEntity getLazyOneToOneOwner() {
        return pcGetlazyOneToOneOwner(this);
    }

    public void setLazyOneToOneOwner(OptSelectEntity lazyOneToOneOwner) {
        pcSetlazyOneToOneOwner(this, lazyOneToOneOwner);
    }

    /* This code was generated using OpenJPA.  It is responsible
     * for enhancing the code in the original Java Bean "OptSelectEntity" Class
     * (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetEnhancementContractVersion()
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default but leaves pcStateManager, pcDetachedState
     * and pcVersionInit alone.
     */
    protected void pcClearFields() {
        this.eagerOneToOne = null;
        this.eagerOneToOneOwner = null;
        this.id = 0;
        this.lazyOneToOne = null;
        this.lazyOneToOneOwner = null;
        this.version = 0;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache
     * .openjpa.enhance.StateManager, java.lang.Object, boolean)
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        OptSelectEntity result = new OptSelectEntity();
        if (clear) {
            // Clearing happens before the state manager is attached, so these plain assignments
            // notify nobody.
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // Writes id straight into the field; oid must be an IntId, and a different type fails with
        // ClassCastException.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        OptSelectEntity result = new OptSelectEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the number of switch cases below and the length of each metadata array; adding a
     * field means updating all of them together.
     */
    protected static int pcGetManagedFieldCount() {
        return 6;
    }

    public void pcReplaceField(int index) {
        // Converts the absolute index to a local one; with pcInheritedFieldCount at 0, index 3
        // maps to lazyOneToOne.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.eagerOneToOne = (OptSelectEntity) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 1:
            this.eagerOneToOneOwner = (OptSelectEntity) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 2:
            this.id = this.pcStateManager.replaceIntField(this, index);
            return;
        case 3:
            this.lazyOneToOne = (OptSelectEntity) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 4:
            this.lazyOneToOneOwner = (OptSelectEntity) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 5:
            this.version = this.pcStateManager.replaceIntField(this, index);
            // Records that version came from the state manager, so pcIsDetached can later report
            // TRUE even when the loaded version is 0.
            this.pcVersionInit = true;
            return;
        }
        // Reached only for local indices of 6 or more, since each case returns.
        throw new IllegalArgumentException();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.apache.openjpa.enhance.PersistenceCapable#pcReplaceFields(int[])
     */
    public void pcReplaceFields(int[] index) {
        // Indices are handled in array order; an invalid one throws after earlier fields have
        // already been replaced.
        for (int i = 0; i < index.length; i++) {
            pcReplaceField(index[i]);
        }
    }

    public void pcProvideField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            // Hands the current value to the state manager; the field itself is not changed.
            this.pcStateManager.providedObjectField(this, index, this.eagerOneToOne);
            return;
        case 1:
            this.pcStateManager.providedObjectField(this, index, this.eagerOneToOneOwner);
            return;
        case 2:
            this.pcStateManager.providedIntField(this, index, this.id);
            return;
        case 3:
            this.pcStateManager.providedObjectField(this, index, this.lazyOneToOne);
            return;
        case 4:
            this.pcStateManager.providedObjectField(this, index, this.lazyOneToOneOwner);
            return;
        case 5:
            this.pcStateManager.providedIntField(this, index, this.version);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] index) {
        for (int i = 0; i < index.length; i++) {
            pcProvideField(index[i]);
        }
    }

    /**
     * Copies raw fields with no state manager notification; unlike pcReplaceField, copying version
     * does not set pcVersionInit.
     */
    protected void pcCopyField(OptSelectEntity sm, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.eagerOneToOne = sm.eagerOneToOne;
            return;
        case 1:
            this.eagerOneToOneOwner = sm.eagerOneToOneOwner;
            return;
        case 2:
            this.id = sm.id;
            return;
        case 3:
            this.lazyOneToOne = sm.lazyOneToOne;
            return;
        case 4:
            this.lazyOneToOneOwner = sm.lazyOneToOneOwner;
            return;
        case 5:
            this.version = sm.version;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObject, int[] index) {
        OptSelectEntity sm = (OptSelectEntity) fromObject;
        // Both instances must share the same state manager; if both have none, this check passes
        // and the next one throws IllegalStateException instead.
        if (sm.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < index.length; i++) {
            pcCopyField(sm, index[i]);
        }
    }

    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    /**
     * As with the other status queries here, an unmanaged instance always answers false rather
     * than failing.
     */
    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }
    
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // Lets the redefinition helper run its dirty check on the state manager before isDirty is
        // read.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }
    
    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }
    
    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) return;
        pcStateManager.dirty(fieldName);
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
        // Unlike most queries here, an unmanaged instance still reports a value: its version field
        // boxed, for example 0 for a fresh object.
        return (null == pcStateManager) ? Integer.valueOf(version) : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            // The current state manager decides the replacement, and whatever it returns becomes
            // the new manager, which may differ from sm.
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        // Copying key fields into an existing object id is not supported for this class; ids are
        // built through pcNewObjectIdInstance instead.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        // id field is in managed field range
        IntId key = (IntId) oid;
        // Uses absolute index 2 because id sits at local position 2; an IntId holding 7 produces
        // storeIntField(2, 7) when nothing is inherited.
        fm.storeIntField(2 + pcInheritedFieldCount, key.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId key = (IntId) oid;
        id = key.getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // oid must be a String, which IntId parses; any other type throws ClassCastException.
        return new IntId(OptSelectEntity.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        // Reads the raw id field, so no accessingField notification is sent.
        return new IntId(OptSelectEntity.class, id);
    }

    /*
     * Accessor/Mutator methods for all of the OpenJPA "pc*" instance fields
     */

    /* field bytecode-managed OptSelectEntity eagerOneToOne registered on index 0 */
    static final OptSelectEntity pcGeteagerOneToOne(OptSelectEntity obj) {
        if (obj.pcStateManager == null)
            return obj.eagerOneToOne;
        // accessingField runs before the read so the state manager can load the value first, for
        // example a lazy relation not yet fetched.
        int managedIndex = 0 + pcInheritedFieldCount;
        obj.pcStateManager.accessingField(managedIndex);
        return obj.eagerOneToOne;
    }

    static final void pcSeteagerOneToOne(OptSelectEntity obj, OptSelectEntity val) {
        if (obj.pcStateManager == null) {
            obj.eagerOneToOne = val;
        } else {
            // The field is not assigned here; the state manager receives the old and new values
            // and decides how the change is stored.
            obj.pcStateManager.settingObjectField(obj, 0 + pcInheritedFieldCount, obj.eagerOneToOne, val, 0);
        }
    }

    /* field bytecode-managed OptSelectEntity eagerOneToOneOwner registered on index 1 */
    static final OptSelectEntity pcGeteagerOneToOneOwner(OptSelectEntity obj) {
        if (obj.pcStateManager == null)
            return obj.eagerOneToOneOwner;
        int managedIndex = 1 + pcInheritedFieldCount;
        obj.pcStateManager.accessingField(managedIndex);
        return obj.eagerOneToOneOwner;
    }

    static final void pcSeteagerOneToOneOwner(OptSelectEntity obj, OptSelectEntity val) {
        if (obj.pcStateManager == null) {
            obj.eagerOneToOneOwner = val;
        } else {
            obj.pcStateManager.settingObjectField(obj, 1 + pcInheritedFieldCount, obj.eagerOneToOneOwner, val, 0);
        }
    }

    /* field bytecode-managed int id registered on index 2 */
    static final int pcGetid(OptSelectEntity obj) {
        if (obj.pcStateManager == null)
            return obj.id;
        int managedIndex = 2 + pcInheritedFieldCount;
        obj.pcStateManager.accessingField(managedIndex);
        return obj.id;
    }

    static final void pcSetid(OptSelectEntity obj, int val) {
        if (obj.pcStateManager == null) {
            obj.id = val;
        } else {
            obj.pcStateManager.settingIntField(obj, 2 + pcInheritedFieldCount, obj.id, val, 0);
        }
    }
    
    /* field bytecode-managed OptSelectEntity lazyOneToOne registered on index 3 */
    static final OptSelectEntity pcGetlazyOneToOne(OptSelectEntity obj) {
        if (obj.pcStateManager == null)
            return obj.lazyOneToOne;
        int managedIndex = 3 + pcInheritedFieldCount; 
        obj.pcStateManager.accessingField(managedIndex);
        return obj.lazyOneToOne;
    }

    static final void pcSetlazyOneToOne(OptSelectEntity obj, OptSelectEntity val) {
        if (obj.pcStateManager == null) {
            obj.lazyOneToOne = val;
        } else {
            obj.pcStateManager.settingObjectField(obj, 3 + pcInheritedFieldCount, obj.lazyOneToOne, val, 0);
        }
    }

    /* field bytecode-managed OptSelectEntity lazyOneToOneOwner registered on index 4 */
    static final OptSelectEntity pcGetlazyOneToOneOwner(OptSelectEntity obj) {
        if (obj.pcStateManager == null)
            return obj.lazyOneToOneOwner;
        int managedIndex = 4 + pcInheritedFieldCount; 
        obj.pcStateManager.accessingField(managedIndex);
        return obj.lazyOneToOneOwner;
    }

    static final void pcSetlazyOneToOneOwner(OptSelectEntity obj, OptSelectEntity val) {
        if (obj.pcStateManager == null) {
            obj.lazyOneToOneOwner = val;
        } else {
            obj.pcStateManager.settingObjectField(obj, 4 + pcInheritedFieldCount, obj.lazyOneToOneOwner, val, 0);
        }
    }
    
    /* field bytecode-managed int version registered on index 5 */
    static final int pcGetversion(OptSelectEntity obj) {
        if (obj.pcStateManager == null)
            return obj.version;
        int managedIndex = 5 + pcInheritedFieldCount; 
        obj.pcStateManager.accessingField(managedIndex);
        return obj.version;
    }

    static final void pcSetversion(OptSelectEntity obj, int val) {
        if (obj.pcStateManager == null) {
            obj.version = val;
            // Marks the version as explicitly set, so pcIsDetached returns TRUE even after
            // pcSetversion(obj, 0).
            obj.pcVersionInit = true;
        } else {
            obj.pcStateManager.settingIntField(obj, 5 + pcInheritedFieldCount, obj.version, val, 0);
        }
    }
    
    
    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDetached()
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // Without a state manager and with no real detached state, the version decides: nonzero,
        // or set explicitly, means detached. A new object never given a version returns null,
        // meaning unknown.
        if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
            if (version != 0)
                return Boolean.TRUE;
            if (pcVersionInit)
                return Boolean.TRUE;
            return null;
        }
        return Boolean.TRUE;
    }
    
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detached) {
        pcDetachedState = detached;

    }


    /**
     * Transient, so it is false again after deserialization; only pcReplaceField and an unmanaged
     * pcSetversion set it.
     */
    protected transient boolean pcVersionInit;
    /**
     * Transient, so a deserialized instance starts unmanaged and every pc* method takes its null
     * branch.
     */
    protected transient StateManager pcStateManager;

    /**
     * Not assigned anywhere in this class, so it stays 0 and absolute indices equal local ones.
     */
    private static int pcInheritedFieldCount;
    /**
     * Order defines local indices and must match the switch cases in pcReplaceField,
     * pcProvideField and pcCopyField.
     */
    private static String[] pcFieldNames = new String[] {
        "eagerOneToOne",
        "eagerOneToOneOwner",
        "id",
        "lazyOneToOne",
        "lazyOneToOneOwner",
        "version",
    };
    /**
     * Parallel to pcFieldNames: entry i is the declared type of the field named at position i.
     */
    private static Class[] pcFieldTypes = new Class[] {
        OptSelectEntity.class, OptSelectEntity.class, int.class, OptSelectEntity.class, OptSelectEntity.class, int.class
    };
    private static byte[] pcFieldFlags = new byte[] {
        10,
        10,
        26,
        5,
        5,
        21
    };
    /**
     * Transient holder read by pcIsDetached; a null or DESERIALIZED value sends it to the version
     * checks.
     */
    private transient Object pcDetachedState;
    /**
     * Never assigned, so registration passes null as the persistent superclass.
     */
    private static Class pcPCSuperclass;

    // registration must run after the metadata arrays above are initialized
    static {
        // Passes the metadata arrays, the alias "OptSelectEntity" and a blank instance to
        // PCRegistry once, when the class is initialized.
        PCRegistry.register(
            OptSelectEntity.class, OptSelectEntity.pcFieldNames, OptSelectEntity.pcFieldTypes,
            OptSelectEntity.pcFieldFlags, OptSelectEntity.pcPCSuperclass, "OptSelectEntity", new OptSelectEntity());
    }
}
