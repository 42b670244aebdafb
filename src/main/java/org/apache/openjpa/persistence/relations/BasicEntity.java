/*
 * BasicEntity is a JPA entity with a generated long id, a name, a self-referencing many-to-one rel
 * and an Integer version. It implements PersistenceCapable so that an OpenJPA StateManager can
 * track it. Mapping annotations sit on the fields. The public getters and setters go through
 * private static helpers, which notify the attached manager or read and write the field directly
 * when none is attached. The manager reaches fields by index through the provide, replace and copy
 * callbacks; identity is a LongId from id, and detachment is inferred from the version when
 * unmanaged.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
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

@Entity
public class BasicEntity implements PersistenceCapable {

    /**
     * Field access: the annotations are on fields, and the id is generated, so it stays 0 until
     * assigned.
     */
    @Id @GeneratedValue
    private long id;
    private String name;
    
    @ManyToOne
    private BasicEntity rel;
    /**
     * Optimistic lock version; null until the manager supplies a value, and pcIsDetached reads
     * that.
     */
    @Version
    private Integer optLock;

    /**
     * There is no public setter for id; it changes only through the manager or the key-copy
     * methods.
     */
    public long getId() {
        return pcGetid(this);
    }
    
    public String getName() {
        return pcGetname(this);
    }
    
    public void setName(String name) {
        pcSetname(this, name);
    }
    
    public BasicEntity getRel() {
        return pcGetrel(this);
    }
    
    public void setRel(BasicEntity rel) {
        pcSetrel(this, rel);
    }
    private static int pcInheritedFieldCount = 0;

    /**
     * Array position fixes each field's index: id 0, name 1, optLock 2, rel 3, matching the switch
     * cases and the helper constants.
     */
    private static String[] pcFieldNames = new String[]
    {
    "id",
    "name",
    "optLock",
    "rel",
    };

    private static Class[] pcFieldTypes = new Class[] 
    { 
    long.class,
    String.class,
    Integer.class,
    BasicEntity.class,
    };

    private static byte[] pcFieldFlags = new byte[]
    {
    26,
    26,
    21,
    10,
    };

    private static Class pcPCSuperclass = null;

    /**
     * This block must stay below the static arrays so that they are initialized before
     * registration.
     */
    static 
    {
        BasicEntity localInstance = new BasicEntity();
        PCRegistry.register(BasicEntity.class,
        pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
        "BasicEntity", localInstance);
    }

    public int pcGetEnhancementContractVersion() 
    {
        return 255933283;
    }

    /**
     * Assigns the fields directly; the static pcSet helpers would report the change to a manager.
     */
    protected void pcClearFields()
    {
        id = 0;
        name = null;
        optLock = null;
        rel = null;
    }

    /**
     * Must match the four entries in each registered array.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 4;
    }

    /**
     * The order is clear, attach the manager, then copy id from oid, which must be a LongId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear)
    {
        BasicEntity result = new BasicEntity();
        if (clear) 
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear)
    {
        BasicEntity result = new BasicEntity();
        if (clear) 
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Case 2 also sets pcVersionInit, even when the manager supplies null, so pcIsDetached later
     * treats the instance as having a version.
     */
    public void pcReplaceField(int index) 
    {
        int relIndex = index - pcInheritedFieldCount;
        if (relIndex < 0)
            throw new IllegalArgumentException();
        switch (relIndex)
        {
            case 0: 
                id = pcStateManager.replaceLongField(this, index);
                return;
            case 1: 
                name = pcStateManager.replaceStringField(this, index);
                return;
            case 2: 
                optLock = (Integer)pcStateManager.replaceObjectField(this, index);
                pcVersionInit = true;
                return;
            case 3: 
                rel = (BasicEntity)pcStateManager.replaceObjectField(this, index);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] indices) 
    {
        for (int i = 0; i < indices.length; i++)
        {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Hands the field value to the manager by index; an index outside 0 to 3 throws
     * IllegalArgumentException.
     */
    public void pcProvideField(int index) 
    {
        int relIndex = index - pcInheritedFieldCount;
        if (relIndex < 0)
            throw new IllegalArgumentException();
        switch (relIndex)
        {
            case 0: 
                pcStateManager.providedLongField(this, index, id);
                return;
            case 1: 
                pcStateManager.providedStringField(this, index, name);
                return;
            case 2: 
                pcStateManager.providedObjectField(this, index, optLock);
                return;
            case 3: 
                pcStateManager.providedObjectField(this, index, rel);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices)
    {
        for (int i = 0; i < indices.length; i++)
        {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies one field straight from obj; the version marker is not touched here.
     */
    protected void pcCopyField(BasicEntity obj, int index) 
    {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index)
        {
            case 0: 
                id = obj.id;
                return;
            case 1: 
                name = obj.name;
                return;
            case 2: 
                optLock = obj.optLock;
                return;
            case 3: 
                rel = obj.rel;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * A different manager throws IllegalArgumentException; two unmanaged instances throw
     * IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] indices)
    {
        BasicEntity other = (BasicEntity) obj;
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null) 
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
        {
            pcCopyField(other, indices[i]);
        }
    }

    protected transient StateManager pcStateManager;
    /**
     * Transient marker that a version value has been set, either through pcReplaceField case 2 or
     * through an unmanaged pcSetoptLock.
     */
    protected transient boolean pcVersionInit;

    public Object pcGetGenericContext() 
    {
        return (pcStateManager == null) ? null : 
        pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() 
    {
        return (pcStateManager == null) ? null : 
        pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() 
    {
        return (pcStateManager == null) ? false : 
        pcStateManager.isDeleted();
    }

    /**
     * Calls RedefinitionHelper.dirtyCheck before asking the manager for isDirty.
     */
    public boolean pcIsDirty() 
    {
        if (pcStateManager == null) 
            return false;
        else {
            StateManager sm = pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() 
    {
        return (pcStateManager == null) ? false : 
        pcStateManager.isNew();
    }

    public boolean pcIsPersistent() 
    {
        return (pcStateManager == null) ? false : 
        pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        return (pcStateManager == null) ? false : 
        pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        return (pcStateManager == null) ? false : 
        pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() 
    {
        return pcStateManager;
    }

    /**
     * Unlike AText, an unmanaged instance still reports its own optLock value.
     */
    public Object pcGetVersion() 
    {
        return (pcStateManager == null) ? optLock : pcStateManager.getVersion();
    }

    /**
     * An attached manager returns its own replacement; otherwise sm is stored directly.
     */
    public void pcReplaceStateManager(StateManager sm) 
    throws SecurityException 
    {
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        }
        else 
        {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) 
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o)
    {
        throw new InternalException();
    }

    /**
     * Sends the LongId value to the consumer as field 0, the id.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid)
    {
        LongId o = (LongId) oid;
        fc.storeLongField(0+pcInheritedFieldCount, o.getId());
    }

    /**
     * Sets id directly from the LongId, bypassing any manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) 
    {
        LongId o = (LongId) oid;
        id = o.getId();
    }

    /**
     * The argument must be a String for the cast to succeed.
     */
    public Object pcNewObjectIdInstance(Object obj) 
    {
        return new LongId(BasicEntity.class, (String)obj);
    }

    public Object pcNewObjectIdInstance() 
    {
        return new LongId(BasicEntity.class, id);
    }

    /**
     * When managed, calls accessingField first so the manager can load the value before the read.
     */
    private static final long pcGetid(BasicEntity inst)
    {
        if (inst.pcStateManager == null)
            return inst.id;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.id;
    }

    /**
     * When managed, the manager gets the old and new values and assigns the field itself.
     */
    private static final void pcSetid(BasicEntity inst, long val)
    {
        if (inst.pcStateManager == null)
        {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 0, inst.id, val, 0);
    }

    private static final String pcGetname(BasicEntity inst)
    {
        if (inst.pcStateManager == null)
            return inst.name;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.name;
    }

    private static final void pcSetname(BasicEntity inst, String val)
    {
        if (inst.pcStateManager == null)
        {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.name, val, 0);
    }

    private static final Integer pcGetoptLock(BasicEntity inst)
    {
        if (inst.pcStateManager == null)
            return inst.optLock;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.optLock;
    }

    /**
     * Only the unmanaged path sets pcVersionInit; the managed path leaves that to the manager's
     * callback.
     */
    private static final void pcSetoptLock(BasicEntity inst, Integer val)
    {
        if (inst.pcStateManager == null)
        {
            inst.optLock = val;
            inst.pcVersionInit = true;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst.optLock, val, 0);
    }

    private static final BasicEntity pcGetrel(BasicEntity inst)
    {
        if (inst.pcStateManager == null)
            return inst.rel;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return inst.rel;
    }

    /**
     * When managed, rel is left unassigned here and the manager applies the new reference.
     */
    private static final void pcSetrel(BasicEntity inst, BasicEntity val)
    {
        if (inst.pcStateManager == null)
        {
            inst.rel = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3, inst.rel, val, 0);
    }

    /**
     * An attached manager decides first; next, a stored state other than DESERIALIZED means
     * detached. After that, the version decides.
     */
    public Boolean pcIsDetached() {
        // if associated with a statemanager, then its state overrides
        // anything stored locally.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }

        // a stored detached state other than the deserialization marker
        // means the instance is detached.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }


        // a set version means the instance has been persisted.
        if (optLock != null)
            return Boolean.TRUE;

        // Covers a version that was set to null; with neither marker, the answer is unknown, so
        // the result is null.
        if (pcVersionInit)
            return Boolean.TRUE;

        // need more info to determine this.
        return null;
    }

    /**
     * Transient, so the detached state is not part of Java serialization of the instance.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

}
