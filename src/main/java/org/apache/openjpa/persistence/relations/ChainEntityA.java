package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Version;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class ChainEntityA implements PersistenceCapable
{

    @Id
    @GeneratedValue
    private long aId;
    @Version
    private Integer optLock;

    
    
    // This many to many annotation has a cascade=ALL and eager loading
    @ManyToMany(cascade =
    { CascadeType.ALL }, fetch =
    FetchType.EAGER)
    protected Set<ChainEntityB> chainEntityBSet;
    private String name;

    /**
     * To use for chain-action testing; not required for persistence.
     */
    public void addChildEntityB(ChainEntityB bean)
    {
        // Reads through pcGetchainEntityBSet rather than the field, so a managed instance lets the
        // StateManager load the set before the null test. A null set becomes a LinkedHashSet,
        // which keeps B entities in the order added and ignores equal duplicates.
        if (null == pcGetchainEntityBSet(this))
        { // implicitly has been loaded...
            pcSetchainEntityBSet(this, new LinkedHashSet<ChainEntityB>());
        }

        // Only this side is updated; nothing on the added B is pointed back at this entity.
        pcGetchainEntityBSet(this).add(bean);
    }

    /**
     * Will return an implicit empty set if no set has been assigned yet.
     */
    public Collection<ChainEntityB> getChildren()
    {
        // Creating the set through pcSetchainEntityBSet means a managed entity reports the new
        // empty set to the StateManager as a change from null, even on this read-style call.
        if (null == pcGetchainEntityBSet(this))
        { // implicitly has been loaded...
            pcSetchainEntityBSet(this, new LinkedHashSet<ChainEntityB>());
        }
        // Returns the entity's own set, so callers who add to it change this entity's relationship
        // directly.
        return pcGetchainEntityBSet(this);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public long getId() {
        return pcGetaId(this);
    }

    public void setId(long id) {
        pcSetaId(this, id);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.aId = 0L;
        this.chainEntityBSet = null;
        this.name = null;
        this.optLock = null;
    }

    /**
     * Factory used on the registered prototype: it builds a fresh instance, optionally nulls all
     * four fields and attaches the given StateManager. It then fills aId from oid, which must be a
     * LongId or the cast fails.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear) {
        ChainEntityA result = new ChainEntityA();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the other factory but sets no identity, so aId stays 0.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear) {
        ChainEntityA result = new ChainEntityA();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Zero because there is no persistent superclass, so each local switch index equals the
     * absolute field number.
     */
    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames = new String[]{ "aId", "chainEntityBSet", "name", "optLock" };
    private static Class[] pcFieldTypes = new Class[]{ Long.TYPE, Set.class, String.class, Integer.class };
    private static byte[] pcFieldFlags = new byte[]{ 26, 10, 26, 21 };
    private static Class pcPCSuperclass = (Class) null;
    /**
     * Set when a version value is placed in optLock by pcReplaceField or by an unmanaged
     * pcSetoptLock; pcIsDetached treats it as evidence that a version exists.
     */
    protected transient boolean pcVersionInit;

    static {
        // Registers the metadata arrays and a prototype instance when the class loads, so the
        // runtime can look up the field layout and obtain new instances through pcNewInstance on
        // the prototype.
        PCRegistry.register(ChainEntityA.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ChainEntityA", new ChainEntityA());
    }

    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    /**
     * Pulls the value for one field from the StateManager into this instance. For example,
     * fieldNumber 2 minus pcInheritedFieldCount 0 gives index 2, so name is set from
     * replaceStringField. Numbers below 0 or above 3 throw IllegalArgumentException. A
     * StateManager must be attached, or the call throws NullPointerException.
     */
    public void pcReplaceField(int fieldNumber) {
        int index = fieldNumber - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                this.aId = ((long) this.pcStateManager.replaceLongField(this, fieldNumber));
                break;
            case 1:
                this.chainEntityBSet = ((Set) this.pcStateManager.replaceObjectField(this, fieldNumber));
                break;
            case 2:
                this.name = ((String) this.pcStateManager.replaceStringField(this, fieldNumber));
                break;
            case 3:
                this.optLock = (Integer) this.pcStateManager.replaceObjectField(this, fieldNumber);
                // Marks the version as initialized even when the value supplied is null, which
                // pcIsDetached relies on later.
                this.pcVersionInit = true;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Applies pcReplaceField to each number in array order; an invalid number throws partway,
     * leaving the earlier fields already replaced.
     */
    public void pcReplaceFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; ++i) {
            pcReplaceField(fieldNumbers[i]);
        }
    }

    /**
     * Counterpart of pcReplaceField: it hands the current raw field value to the StateManager's
     * provided* callback without going through the accessors, so no accessingField call is made.
     */
    public void pcProvideField(int fieldNumber) {
        int index = fieldNumber - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                this.pcStateManager.providedLongField(this, fieldNumber, this.aId);
                break;
            case 1:
                this.pcStateManager.providedObjectField(this, fieldNumber, this.chainEntityBSet);
                break;
            case 2:
                this.pcStateManager.providedStringField(this, fieldNumber, this.name);
                break;
            case 3:
                this.pcStateManager.providedObjectField(this, fieldNumber, this.optLock);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; ++i) {
            pcProvideField(fieldNumbers[i]);
        }
    }

    /**
     * Copies raw values, so for field 1 this instance ends up sharing the same Set object as
     * source rather than a copy.
     */
    protected void pcCopyField(ChainEntityA source, int fieldNumber) {
        int index = fieldNumber - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                this.aId = source.aId;
                break;
            case 1:
                this.chainEntityBSet = source.chainEntityBSet;
                break;
            case 2:
                this.name = source.name;
                break;
            case 3:
                this.optLock = source.optLock;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one StateManager and it must be non-null; otherwise
     * IllegalArgumentException or IllegalStateException is thrown before any field is copied.
     */
    public void pcCopyFields(Object other, int[] fieldNumbers) {
        ChainEntityA source = (ChainEntityA) other;
        if (source.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldNumbers.length; ++i) {
            pcCopyField(source, fieldNumbers[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return (Object) null;
        }
        return this.pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return (Object) null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    /**
     * Lets RedefinitionHelper.dirtyCheck act on the StateManager before isDirty is asked; with no
     * StateManager the instance counts as clean.
     */
    @Override
    public boolean pcIsDirty() {
      if (pcStateManager == null)
         return false;
      StateManager sm = pcStateManager;
      RedefinitionHelper.dirtyCheck(sm);
      return sm.isDirty();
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
     * Without a StateManager the raw optLock value is the version; otherwise the StateManager's
     * view of the version is returned.
     */
    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return this.optLock;
        }
        return this.pcStateManager.getVersion();
    }

    /**
     * When a StateManager is already attached, it chooses its successor through
     * replaceStateManager; only the first attachment stores the argument directly.
     */
    public void pcReplaceStateManager(StateManager stateManager)
            throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
        }
        else {
            this.pcStateManager = stateManager;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object id) {
        throw new InternalException();
    }

    /**
     * Treats oid as a LongId and passes its long value to the consumer as field 0, the aId slot.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        LongId oc = (LongId)oid;
        consumer.storeLongField(0 + pcInheritedFieldCount, oc.getId());
        
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        this.aId = ((LongId)oid).getId();
    }

    /**
     * Builds a LongId for ChainEntityA from a String argument; any other argument type fails the
     * cast.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new LongId(ChainEntityA.class, (String)oid);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Builds the identity from the raw aId without notifying the StateManager.
        return new LongId(ChainEntityA.class, this.aId);
    }

    /**
     * Every static accessor follows one pattern: with no StateManager it touches the field
     * directly. A managed instance first announces the access by absolute field number, so the
     * value can be loaded before it is returned.
     */
    private static final long pcGetaId(ChainEntityA entity) {
        if (entity.pcStateManager == null) {
            return entity.aId;
        }
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return entity.aId;
    }

    /**
     * When managed, the field is not written here; settingLongField receives the old and new
     * values instead.
     */
    private static final void pcSetaId(ChainEntityA entity, long id) {
        if (entity.pcStateManager == null) {
            entity.aId = id;
        }
        else {
            entity.pcStateManager.settingLongField(entity, pcInheritedFieldCount + 0, entity.aId, id, 0);
        }
    }

    protected static final Set pcGetchainEntityBSet(ChainEntityA entity) {
        if (entity.pcStateManager == null) {
            return entity.chainEntityBSet;
        }
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return entity.chainEntityBSet;
    }

    protected static final void pcSetchainEntityBSet(ChainEntityA entity, Set set) {
        if (entity.pcStateManager == null) {
            entity.chainEntityBSet = set;
        }
        else {
            entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 1, entity.chainEntityBSet, set, 0);
        }
    }

    private static final String pcGetname(ChainEntityA entity) {
        if (entity.pcStateManager == null) {
            return entity.name;
        }
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return entity.name;
    }

    private static final void pcSetname(ChainEntityA entity, String name) {
        if (entity.pcStateManager == null) {
            entity.name = name;
        }
        else {
            entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 2, entity.name, name, 0);
        }
    }

    private static final Integer pcGetoptLock(ChainEntityA entity) {
        if (entity.pcStateManager == null) {
            return entity.optLock;
        }
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return entity.optLock;
    }

    /**
     * Unlike the other setters, the unmanaged path also sets pcVersionInit, so a version assigned
     * before attachment still counts in pcIsDetached.
     */
    private static final void pcSetoptLock(ChainEntityA entity, Integer version) {
        if (entity.pcStateManager == null) {
            entity.optLock = version;
            entity.pcVersionInit = true;
        }
        else {
            entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 3, entity.optLock, version, 0);
        }
    }

    /**
     * Returns one of three answers. With a StateManager it defers to isDetached. Without one, it
     * returns TRUE for detached state other than the DESERIALIZED marker, a non-null optLock or an
     * initialized version, and null when none of these applies. For example, a new ChainEntityA()
     * with nothing set returns null, while an unmanaged one holding optLock 3 returns TRUE.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if ((this.pcGetDetachedState() != null) && (this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }
        if (this.optLock != null) {
            return Boolean.TRUE;
        }
        if (this.pcVersionInit == true) {
            return Boolean.TRUE;
        }
        return (Boolean) null;
    }

    /**
     * The backing field is transient, so this state does not survive Java serialization.
     */
    @Override
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }

}
