package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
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
public class ChainEntityB implements PersistenceCapable
{
    @Id
    @GeneratedValue
    private long bId;
    
    @Version
    private Integer optLock;
 
    // this one has a cascade=ALL and eager loading
    @OneToMany(cascade={CascadeType.ALL}, fetch=FetchType.EAGER, 
    		mappedBy="chainEntityB")
    protected Set<ChainEntityC> chainEntityCSet = null;
    
    private String name;
    
    /** 
     * To use for chain-action testing; not required for persistence.  
     */
    public void addChainEntityC(ChainEntityC bean)
    {
    	// The null test reads through pcGetchainEntityCSet, so a managed instance gets the set
    	// loaded first; an absent set is replaced by a LinkedHashSet.
    	if (null == pcGetchainEntityCSet(this))
    	{	// implicitly has been loaded...
    		pcSetchainEntityCSet(this, new LinkedHashSet<ChainEntityC>());
    	}

    	// add back the ref; LinkedHashSet retains insertion order 
    	pcGetchainEntityCSet(this).add(bean);
        // Setting the back reference fills the owning side that mappedBy depends on. A null bean
        // is added to the set first and then throws NullPointerException here.
        bean.setChainEntityB(this);
    }
    
    public Collection<ChainEntityC> getChainEntityCSet()
    {
        // Same lazy creation as addChainEntityC; for a managed entity the new empty set is passed
        // to the StateManager as a change from null.
        if (null == pcGetchainEntityCSet(this))
        {   // implicitly has been loaded...
            pcSetchainEntityCSet(this, new LinkedHashSet<ChainEntityC>());
        }   
        // Returns the entity's own set, so adding to it directly skips the back reference that
        // addChainEntityC sets.
        return pcGetchainEntityCSet(this);
    }
    public String getName() {
        return pcGetname(this);
    }
    public void setName(String name) {
        pcSetname(this, name);
    }
    public long getId() {
        return pcGetbId(this);
    }
    public void setId(long id) {
        pcSetbId(this, id);
    }
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    protected void pcClearFields() {
        this.bId = 0L;
        this.chainEntityCSet = null;
        this.name = null;
        this.optLock = null;
    }
    /**
     * Factory on the registered prototype: it creates a new instance, optionally clears all four
     * fields and attaches the StateManager. It then copies bId from oid, which must be a LongId.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
            Object oid, boolean clear) {
        ChainEntityB result = new ChainEntityB();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    /**
     * Variant without an identity, so bId stays 0.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
            boolean clear) {
        ChainEntityB result = new ChainEntityB();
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
     * There is no persistent superclass, so field numbers start at 0 and need no offset.
     */
    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames = new String[]{ "bId", "chainEntityCSet", "name", "optLock" };
    private static Class[] pcFieldTypes = new Class[]{ Long.TYPE, Set.class, String.class, Integer.class };
    private static byte[] pcFieldFlags = new byte[]{ 26, 10, 26, 21 };
    private static Class pcPCSuperclass = (Class) null;
    /**
     * Transient flag recording that a version was placed into optLock; pcIsDetached consults it
     * when no StateManager is attached.
     */
    protected transient boolean pcVersionInit;
    static {
        // Registration at class load hands the runtime the field names, types, flags and a
        // prototype instance; the arrays must stay in field-number order.
        PCRegistry.register(ChainEntityB.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "ChainEntityB", new ChainEntityB());
    }

    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    
    /**
     * Asks the StateManager for the new value of one field and stores it raw. For example,
     * fieldNumber 1 gives index 1, so chainEntityCSet is replaced with the Set the manager
     * returns. Index 3 also sets pcVersionInit, and numbers outside 0 to 3 throw
     * IllegalArgumentException.
     */
    public void pcReplaceField(int fieldNumber) {
        int index = fieldNumber - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                this.bId = ((long) this.pcStateManager.replaceLongField(this, fieldNumber));
                break;
            case 1:
                this.chainEntityCSet = ((Set) this.pcStateManager.replaceObjectField(this, fieldNumber));
                break;
            case 2:
                this.name = ((String) this.pcStateManager.replaceStringField(this, fieldNumber));
                break;
            case 3:
                this.optLock = (Integer) this.pcStateManager.replaceObjectField(this, fieldNumber);
                this.pcVersionInit = true;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    /**
     * Replaces fields one at a time in array order; the first bad number stops the loop with the
     * earlier fields already changed.
     */
    public void pcReplaceFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; ++i) {
            pcReplaceField(fieldNumbers[i]);
        }
    }
    /**
     * Hands each raw value to the matching provided* callback without going through the accessors.
     */
    public void pcProvideField(int fieldNumber) {
        int index = fieldNumber - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                this.pcStateManager.providedLongField(this, fieldNumber, this.bId);
                break;
            case 1:
                this.pcStateManager.providedObjectField(this, fieldNumber, this.chainEntityCSet);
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
     * Assigns source values raw, so field 1 ends up sharing the same Set object as source.
     */
    protected void pcCopyField(ChainEntityB source, int fieldNumber) {
        int index = fieldNumber - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                this.bId = source.bId;
                break;
            case 1:
                this.chainEntityCSet = source.chainEntityCSet;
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
     * Copying is allowed only between instances managed by the same non-null StateManager; both
     * checks run before any field changes.
     */
    public void pcCopyFields(Object other, int[] fieldNumbers) {
        ChainEntityB source = (ChainEntityB) other;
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
    /**
     * This and the status queries up to pcSerializing return null or false when unmanaged, and
     * otherwise delegate to the StateManager.
     */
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
     * Runs RedefinitionHelper.dirtyCheck on the StateManager before reading isDirty.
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
    /**
     * Ignored when unmanaged, since there is no StateManager to record the change.
     */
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
     * Unmanaged instances report the raw optLock; managed ones ask the StateManager.
     */
    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return this.optLock;
        }
        return this.pcStateManager.getVersion();
    }
    /**
     * Once a StateManager is attached, the current one picks its successor through
     * replaceStateManager.
     */
    public void pcReplaceStateManager(StateManager stateManager)
            throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
        } else {
            this.pcStateManager = stateManager;
        }
    }
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }
    /**
     * Supplies the LongId's value to the consumer as field 0, the bId slot; an oid that is not a
     * LongId fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        LongId oc = (LongId) oid;
        consumer.storeLongField(0 + pcInheritedFieldCount, oc.getId());
    }
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        this.bId = ((LongId) oid).getId();
    }
    /**
     * Builds a LongId for ChainEntityB from a String argument; other types fail the cast.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new LongId(ChainEntityB.class, (String) oid);
    }
    @Override
    public Object pcNewObjectIdInstance() {
        // Reads bId directly, bypassing the StateManager.
        return new LongId(ChainEntityB.class, this.bId);
    }
    /**
     * Managed reads report the absolute field number before returning the raw field, letting the
     * StateManager load it first.
     */
    private static final long pcGetbId(ChainEntityB entity) {
        if (entity.pcStateManager == null) {
            return entity.bId;
        }
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return entity.bId;
    }
    /**
     * When managed, the field is not written here; the old bId and the new id go to
     * settingLongField.
     */
    private static final void pcSetbId(ChainEntityB entity,
            long id) {
        if (entity.pcStateManager == null) {
            entity.bId = id;
        } else {
            entity.pcStateManager.settingLongField(entity, pcInheritedFieldCount + 0, entity.bId, id, 0);
        }
    }
    protected static final Set pcGetchainEntityCSet(ChainEntityB entity) {
        if (entity.pcStateManager == null) {
            return entity.chainEntityCSet;
        }
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return entity.chainEntityCSet;
    }
    /**
     * When managed, the old and new Set are handed to settingObjectField instead of being
     * assigned.
     */
    protected static final void pcSetchainEntityCSet(ChainEntityB entity,
            Set set) {
        if (entity.pcStateManager == null) {
            entity.chainEntityCSet = set;
        } else {
            entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 1, entity.chainEntityCSet, set, 0);
        }
    }
    private static final String pcGetname(ChainEntityB entity) {
        if (entity.pcStateManager == null) {
            return entity.name;
        }
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return entity.name;
    }
    private static final void pcSetname(ChainEntityB entity,
            String name) {
        if (entity.pcStateManager == null) {
            entity.name = name;
        } else {
            entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 2, entity.name, name, 0);
        }
    }
    private static final Integer pcGetoptLock(ChainEntityB entity) {
        if (entity.pcStateManager == null) {
            return entity.optLock;
        }
        entity.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return entity.optLock;
    }
    /**
     * The unmanaged branch also sets pcVersionInit, so pcIsDetached later sees a version.
     */
    private static final void pcSetoptLock(ChainEntityB entity,
            Integer version) {
        if (entity.pcStateManager == null) {
            entity.optLock = version;
            entity.pcVersionInit = true;
        } else {
            entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 3, entity.optLock, version, 0);
        }
    }
    /**
     * Gives TRUE, FALSE or null. A StateManager's isDetached decides when one is present.
     * Otherwise, detached state other than DESERIALIZED, a non-null optLock or pcVersionInit gives
     * TRUE, and null means none of these applies. For example, a fresh ChainEntityB() returns
     * null, and after setId(5) alone it still returns null because bId is not consulted.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if ((this.pcGetDetachedState() != null)
                && (this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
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
    
    @Override
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }
    @Override
    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }

}
