/*
 * A JPA entity whose primary key is a many-to-one reference to DataStoreBasicEntity, with object
 * ids built as LongId values from the referenced entity's datastore id. It implements
 * PersistenceCapable by hand, in the same pattern: the accessors go through the static pcGet/pcSet
 * helpers, and the state manager reads and writes the four fields id, name, optLock and selfRel by
 * index through pcProvideField and pcReplaceField. Its object-id logic ties the key field to the
 * related entity. pcNewObjectIdInstance reads the related entity's id, and
 * pcCopyKeyFieldsFromObjectId turns a LongId back into that entity through the state manager. The
 * static block registers the metadata with PCRegistry at class load.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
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

@Entity()
public class DataStoreManyOneIdOwner implements PersistenceCapable {
    @Id
    @ManyToOne
    private DataStoreBasicEntity id;

    private String name;

    @ManyToOne
    private DataStoreManyOneIdOwner selfRel;

    @Version
    private Integer optLock;

    private static int pcInheritedFieldCount = 0;
    /**
     * Alphabetical order fixes the indexes id 0, name 1, optLock 2, selfRel 3, and the switch
     * cases and accessor offsets below rely on them.
     */
    private static String[] pcFieldNames = {"id", "name", "optLock", "selfRel"};
    private static Class[] pcFieldTypes = {DataStoreBasicEntity.class, String.class, Integer.class,
            DataStoreManyOneIdOwner.class};
    private static byte[] pcFieldFlags = {10, 26, 21, 10};
    private static Class pcPCSuperclass;
    protected transient boolean pcVersionInit;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // Runs after the array initializers above because static initialization follows textual
        // order.
        PCRegistry.register(DataStoreManyOneIdOwner.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "DataStoreManyOneIdOwner", new DataStoreManyOneIdOwner());
    }
    
    public DataStoreBasicEntity getId() { return pcGetid(this);} 
    public void setId(DataStoreBasicEntity newValue) { pcSetid(this, newValue);}
    
    public String getName() { return pcGetname(this);} 
    public void setName(String newValue) { pcSetname(this, newValue);}
    
    public DataStoreManyOneIdOwner getSelfRel() { return pcGetselfRel(this);} 
    public void setSelfRel(DataStoreManyOneIdOwner newValue) { pcSetselfRel(this, newValue);}

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        id = null;
        name = null;
        optLock = null;
        selfRel = null;
    }

    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames, which is 4.
        return 4;
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // The first unmanaged test is the same as in DataStoreBasicEntity, but this class then
        // goes on to check the version.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // A set version field also marks the instance as detached
        if (optLock != null) {
            return Boolean.TRUE;
        }
        // Catches an instance whose version was populated and later set back to null.
        if (pcVersionInit) {
            return Boolean.TRUE;
        }
        // Null means unknown. For example, a freshly constructed, unmanaged owner with no detached
        // state, a null optLock and pcVersionInit false ends here.
        return null;
    }

    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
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
        // The dirty check runs against the local copy of the state manager, and the answer comes
        // from it.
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
    public void pcDirty(String fieldName) {        
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    @Override
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An attached state manager chooses its successor; only the first assignment stores sm
        // directly.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        // The reverse direction, from key field to object id, is not supported, and both overloads
        // throw InternalException.
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // The cast happens before the null check, so an oid that is not a LongId throws
        // ClassCastException even for an unmanaged instance.
        LongId longId = (LongId) oid;
        if (pcStateManager == null) {
            return;
        }
        // The state manager resolves the LongId to the related DataStoreBasicEntity stored in key
        // field 0; without a state manager, id is left as it was.
        this.id = (DataStoreBasicEntity) pcStateManager.getPCPrimaryKey(longId, 0 + pcInheritedFieldCount);
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        LongId longId = (LongId) oid;
        // The consumer receives the raw long key for field 0 rather than a resolved entity.
        fc.storeLongField(0 + pcInheritedFieldCount, longId.getId());
    }

    @Override
    public Object pcNewObjectIdInstance() {
        Class type = DataStoreManyOneIdOwner.class;
        DataStoreBasicEntity related = this.id;
        Object relatedOid;
        long key;
        // The assignment inside the condition fetches the related object id once; it is used only
        // when the related entity is non-null and managed.
        if (related != null && (relatedOid = ((PersistenceCapable) related).pcFetchObjectId()) != null) {
            // Qualified in full because the imported Id is the JPA annotation. For example, a
            // related entity whose object id holds 42 yields LongId(DataStoreManyOneIdOwner.class,
            // 42).
            key = ((org.apache.openjpa.util.Id) relatedOid).getId();
        } else {
            // A null id or an unmanaged related entity falls back to key 0.
            key = 0L;
        }
        return new LongId(type, key);
    }

    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        // Builds the id from its string form, so any non-String argument throws
        // ClassCastException.
        return new LongId(DataStoreManyOneIdOwner.class, (String) oid);
    }

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return optLock;
        }
        return pcStateManager.getVersion();
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        DataStoreManyOneIdOwner owner = new DataStoreManyOneIdOwner();
        if (clear) {
            owner.pcClearFields();
        }
        owner.pcStateManager = sm;
        return owner;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        DataStoreManyOneIdOwner owner = new DataStoreManyOneIdOwner();
        if (clear) {
            owner.pcClearFields();
        }
        // The state manager must be assigned before the key copy below, because
        // pcCopyKeyFieldsFromObjectId returns without setting id when it finds none.
        owner.pcStateManager = sm;
        owner.pcCopyKeyFieldsFromObjectId(oid);
        return owner;
    }

    @Override
    public void pcProvideField(int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
            case 0:
                // id and selfRel are relations, so, like the Integer version, they go through
                // providedObjectField.
                pcStateManager.providedObjectField(this, fieldIndex, id);
                return;
            case 1:
                pcStateManager.providedStringField(this, fieldIndex, name);
                return;
            case 2:
                pcStateManager.providedObjectField(this, fieldIndex, optLock);
                return;
            case 3:
                pcStateManager.providedObjectField(this, fieldIndex, selfRel);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    @Override
    public void pcReplaceField(int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
            case 0:
                // The relation arrives from the state manager as Object and is cast, so a value of
                // another type fails here.
                id = (DataStoreBasicEntity) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 1:
                name = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 2:
                optLock = (Integer) pcStateManager.replaceObjectField(this, fieldIndex);
                // Marks the version as loaded, which pcIsDetached later treats as evidence of
                // detachment.
                pcVersionInit = true;
                return;
            case 3:
                selfRel = (DataStoreManyOneIdOwner) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Raw field copy, including the key field id, with no state manager notification.
     */
    protected void pcCopyField(DataStoreManyOneIdOwner fromOwner, int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
            case 0:
                id = fromOwner.id;
                return;
            case 1:
                name = fromOwner.name;
                return;
            case 2:
                optLock = fromOwner.optLock;
                return;
            case 3:
                selfRel = fromOwner.selfRel;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] fieldNumbers) {
        DataStoreManyOneIdOwner fromOwner = (DataStoreManyOneIdOwner) fromObject;
        // Both instances must share one state manager, and it must be non-null; two unmanaged
        // instances reach the IllegalStateException.
        if (fromOwner.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcCopyField(fromOwner, fieldNumbers[i]);
        }
    }

    @Override
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    private static final DataStoreBasicEntity pcGetid(DataStoreManyOneIdOwner owner) {
        if (owner.pcStateManager == null) {
            return owner.id;
        }
        int fieldIndex = pcInheritedFieldCount + 0;
        // accessingField lets the state manager load the key relation before it is returned.
        owner.pcStateManager.accessingField(fieldIndex);
        return owner.id;
    }

    private static final void pcSetid(DataStoreManyOneIdOwner owner, DataStoreBasicEntity id) {
        if (owner.pcStateManager == null) {
            owner.id = id;
            return;
        }
        // Changing the key relation on a managed instance is passed to the state manager as old
        // and new values; this method does not assign the field.
        owner.pcStateManager.settingObjectField(owner, pcInheritedFieldCount + 0, owner.id, id, 0);
    }

    private static final String pcGetname(DataStoreManyOneIdOwner owner) {
        if (owner.pcStateManager == null) {
            return owner.name;
        }
        int fieldIndex = pcInheritedFieldCount + 1;
        owner.pcStateManager.accessingField(fieldIndex);
        return owner.name;
    }

    private static final void pcSetname(DataStoreManyOneIdOwner owner, String name) {
        if (owner.pcStateManager == null) {
            owner.name = name;
            return;
        }
        owner.pcStateManager.settingStringField(owner, pcInheritedFieldCount + 1, owner.name, name, 0);
    }

    private static final Integer pcGetoptLock(DataStoreManyOneIdOwner owner) {
        if (owner.pcStateManager == null) {
            return owner.optLock;
        }
        int fieldIndex = pcInheritedFieldCount + 2;
        owner.pcStateManager.accessingField(fieldIndex);
        return owner.optLock;
    }

    private static final void pcSetoptLock(DataStoreManyOneIdOwner owner, Integer optLock) {
        if (owner.pcStateManager == null) {
            owner.optLock = optLock;
            // As in DataStoreBasicEntity, only the unmanaged path sets pcVersionInit here, and
            // that alone makes pcIsDetached report TRUE.
            owner.pcVersionInit = true;
            return;
        }
        owner.pcStateManager.settingObjectField(owner, pcInheritedFieldCount + 2, owner.optLock, optLock, 0);
    }

    private static final DataStoreManyOneIdOwner pcGetselfRel(DataStoreManyOneIdOwner owner) {
        if (owner.pcStateManager == null) {
            return owner.selfRel;
        }
        int fieldIndex = pcInheritedFieldCount + 3;
        owner.pcStateManager.accessingField(fieldIndex);
        return owner.selfRel;
    }

    private static final void pcSetselfRel(DataStoreManyOneIdOwner owner, DataStoreManyOneIdOwner selfRel) {
        if (owner.pcStateManager == null) {
            owner.selfRel = selfRel;
            return;
        }
        // A self-reference is handed to the state manager like any other relation; assigning the
        // owner to itself is not rejected here.
        owner.pcStateManager.settingObjectField(owner, pcInheritedFieldCount + 3, owner.selfRel, selfRel, 0);
    }

}
