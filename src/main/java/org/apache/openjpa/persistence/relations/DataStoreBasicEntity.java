/*
 * A JPA entity with datastore identity that implements OpenJPA's PersistenceCapable by hand, so
 * that an attached StateManager takes part in every read and write of its three persistent fields.
 * The public getters and setters go through the static pcGet/pcSet helpers. When no state manager
 * is attached, those helpers touch the fields directly; otherwise they report the access to it.
 * The state manager reads fields through pcProvideField and writes them through pcReplaceField,
 * and both address a field by its absolute index, which is pcInheritedFieldCount plus the field's
 * position in pcFieldNames. The static block registers this metadata and a prototype instance with
 * PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.DataStoreId;

@DataStoreId @Entity()
public class DataStoreBasicEntity implements PersistenceCapable {
    private String name;

    @ManyToOne
    private BasicEntity rel;

    @Version
    private Integer optLock;

    /**
     * Zero because there is no persistent superclass, so each relative field index equals the
     * absolute one the state manager passes in.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Positions here, in pcFieldTypes and in pcFieldFlags must agree with the switch cases and
     * accessor offsets below: name is 0, optLock is 1, rel is 2, so reordering one array means
     * renumbering all of them.
     */
    private static String[] pcFieldNames = {"name", "optLock", "rel"};
    private static Class[] pcFieldTypes = {String.class, Integer.class, BasicEntity.class};
    private static byte[] pcFieldFlags = {26, 21, 10};
    /**
     * Never assigned, so null is registered, meaning no persistent superclass.
     */
    private static Class pcPCSuperclass;
    /**
     * Becomes true once optLock has been loaded by the state manager or set while the instance is
     * unmanaged.
     */
    protected transient boolean pcVersionInit;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // Static initializers run in textual order, so the arrays above are already filled here;
        // moving this block above their declarations would register nulls.
        PCRegistry.register(DataStoreBasicEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "DataStoreBasicEntity", new DataStoreBasicEntity());
    }
    
    public String getName() { return pcGetname(this);} 
    public void setName(String newValue) { pcSetname(this, newValue);}
    
    public BasicEntity getRel() { return pcGetrel(this);}
    public void setRel(BasicEntity newValue) { pcSetrel(this, newValue);}

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every persistent field to null; pcNewInstance calls this only when its clear flag is
     * true.
     */
    protected void pcClearFields() {
        name = null;
        optLock = null;
        rel = null;
    }

    protected static int pcGetManagedFieldCount() {
        // Must match the length of pcFieldNames, which is 3.
        return 3;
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
        // With no state manager, the instance counts as detached only if it carries detached state
        // other than the DESERIALIZED marker; anything else gives FALSE rather than an unknown
        // result.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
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
        // RedefinitionHelper gets the state manager before isDirty is asked, and the dirty answer
        // comes from the state manager, not from the fields.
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
        // A state manager that is already attached decides what becomes the new one through
        // replaceStateManager; sm is stored directly only on first attachment.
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

    /**
     * Datastore identity has no key fields, so the key-copy methods do nothing and the object-id
     * factories return null.
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return null;
    }

    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public Object pcGetVersion() {
        // An unmanaged instance reports its raw optLock, which may be null; a managed one defers
        // to the state manager's version.
        if (pcStateManager == null) {
            return optLock;
        }
        return pcStateManager.getVersion();
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        // A new instance is built rather than this one reused, so this registered prototype never
        // gets a state manager from here.
        DataStoreBasicEntity entity = new DataStoreBasicEntity();
        if (clear) {
            entity.pcClearFields();
        }
        entity.pcStateManager = sm;
        return entity;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        DataStoreBasicEntity entity = new DataStoreBasicEntity();
        if (clear) {
            entity.pcClearFields();
        }
        entity.pcStateManager = sm;
        // This has no effect here, because the key-copy methods are empty for datastore identity.
        entity.pcCopyKeyFieldsFromObjectId(oid);
        return entity;
    }

    @Override
    public void pcProvideField(int fieldIndex) {
        // For example, fieldIndex 1 gives relativeIndex 1 and hands optLock over; a negative value
        // or one above 2 is rejected.
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
            case 0:
                // String fields use the typed providedStringField callback; the Integer and
                // relation fields go through providedObjectField.
                pcStateManager.providedStringField(this, fieldIndex, name);
                return;
            case 1:
                pcStateManager.providedObjectField(this, fieldIndex, optLock);
                return;
            case 2:
                pcStateManager.providedObjectField(this, fieldIndex, rel);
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
                name = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 1:
                optLock = (Integer) pcStateManager.replaceObjectField(this, fieldIndex);
                // Records that the version was populated, even when the state manager supplied
                // null.
                pcVersionInit = true;
                return;
            case 2:
                rel = (BasicEntity) pcStateManager.replaceObjectField(this, fieldIndex);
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
     * Copies raw field values from another instance, bypassing the accessors and any state manager
     * notification.
     */
    protected void pcCopyField(DataStoreBasicEntity fromEntity, int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
            case 0:
                name = fromEntity.name;
                return;
            case 1:
                optLock = fromEntity.optLock;
                return;
            case 2:
                rel = fromEntity.rel;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] fieldNumbers) {
        DataStoreBasicEntity fromEntity = (DataStoreBasicEntity) fromObject;
        // Identity of the state managers is checked first, so two unmanaged instances pass this
        // test and then fail with IllegalStateException.
        if (fromEntity.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcCopyField(fromEntity, fieldNumbers[i]);
        }
    }

    @Override
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    private static final String pcGetname(DataStoreBasicEntity entity) {
        if (entity.pcStateManager == null) {
            return entity.name;
        }
        int fieldIndex = pcInheritedFieldCount + 0;
        // accessingField runs before the read so that the state manager can load the field first;
        // the value returned is whatever the field holds afterwards.
        entity.pcStateManager.accessingField(fieldIndex);
        return entity.name;
    }

    private static final void pcSetname(DataStoreBasicEntity entity, String name) {
        if (entity.pcStateManager == null) {
            entity.name = name;
            return;
        }
        // On the managed path this method never assigns name itself; the state manager gets the
        // old and new values and decides what is stored.
        entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 0, entity.name, name, 0);
    }

    private static final Integer pcGetoptLock(DataStoreBasicEntity entity) {
        if (entity.pcStateManager == null) {
            return entity.optLock;
        }
        int fieldIndex = pcInheritedFieldCount + 1;
        entity.pcStateManager.accessingField(fieldIndex);
        return entity.optLock;
    }

    private static final void pcSetoptLock(DataStoreBasicEntity entity, Integer optLock) {
        if (entity.pcStateManager == null) {
            entity.optLock = optLock;
            // Only the unmanaged path marks the version as initialized here; on the managed path
            // it is marked when the state manager replaces the field.
            entity.pcVersionInit = true;
            return;
        }
        entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 1, entity.optLock, optLock, 0);
    }

    private static final BasicEntity pcGetrel(DataStoreBasicEntity entity) {
        if (entity.pcStateManager == null) {
            return entity.rel;
        }
        int fieldIndex = pcInheritedFieldCount + 2;
        entity.pcStateManager.accessingField(fieldIndex);
        return entity.rel;
    }

    private static final void pcSetrel(DataStoreBasicEntity entity, BasicEntity rel) {
        if (entity.pcStateManager == null) {
            entity.rel = rel;
            return;
        }
        entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 2, entity.rel, rel, 0);
    }
}
