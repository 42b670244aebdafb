package org.apache.openjpa.persistence.relations.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity class for LRS tests
 */
@Entity
@Table(name = "LrsEntityB")
public class LrsEntityB implements Serializable, PersistenceCapable
    {
    /**
     * Managed slot 1; pcIsDetached treats a non-null value on an unmanaged instance as detached.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    Integer id;
    @Column(length = 30)
    String name;
    /**
     * Managed slot 0; it is the owning side named by mappedBy in LrsEntityA.
     */
    @ManyToOne
    LrsEntityA entitya;

    /**
     * pcNewInstance and the registry prototype also use this constructor.
     */
    public LrsEntityB()
        {
        name = "none";
        entitya = null;
        }

    public LrsEntityB(String nam)
        {
        name = nam;
        entitya = null;
        }

    /**
     * Sets entitya directly, then adds this object to the parent's collection through
     * getEntitybs(); with a null parent, only this side is set.
     */
    public LrsEntityB(String nam, LrsEntityA entitya)
        {
        name = nam;
        this.entitya = entitya;
        if (entitya != null)
            {
            entitya.getEntitybs().add(this);
            }
        }

    public LrsEntityA getEntitya()
        {
        return this.pcGetentitya(this);
        }

    /**
     * Writes the reference through the managed helper, then adds this object to the new parent's
     * collection; it never removes it from an earlier parent's collection, and a null parent skips
     * the add.
     */
    public void setEntitya(LrsEntityA entitya)
        {
        this.pcSetentitya(this, entitya);
        if (entitya != null)
            {
            entitya.getEntitybs().add(this);
            }
        }
    /**
     * Returns the boxed id, so it yields null before an id is assigned.
     */
    public Integer getId()
        {
        return this.pcGetid(this);
        }

    public String getName()
        {
        return this.pcGetname(this);
        }
    
    public void setName(String name)
        {
        this.pcSetname(this, name);
        }
    private static final long serialVersionUID = 1l;
    
public int pcGetEnhancementContractVersion() {
    return 255933283;
}
/**
 * Resets all three managed fields to null, overriding the constructor's "none" name.
 */
protected void pcClearFields() {
    this.entitya = null;
    this.id = null;
    this.name = null;
}
/**
 * Creates a blank instance bound to the manager, then loads id from oid, which must be an IntId.
 */
public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,Object oid, boolean clear) {
    LrsEntityB result = new LrsEntityB();
    if (clear) {
        result.pcClearFields();
    }
    result.pcStateManager = pcStateManager;
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
}
public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,boolean clear) {
    LrsEntityB result = new LrsEntityB();
    if (clear) {
        result.pcClearFields();
    }
    result.pcStateManager = pcStateManager;
    return result;
}
/**
 * Equals the length of each metadata array below.
 */
protected static int pcGetManagedFieldCount() {
    return 3;
}
/**
 * Local slot = index − pcInheritedFieldCount; with 0 inherited, index 2 maps to name. Any other
 * slot throws IllegalArgumentException, and a StateManager must be attached because the value
 * comes from it.
 */
public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0:
            this.entitya = (org.apache.openjpa.persistence.relations.entity.LrsEntityA) this.pcStateManager.replaceObjectField
            (this, index);
            return;
        case 1:
            this.id = (java.lang.Integer) this.pcStateManager.replaceObjectField
            (this, index);
            return;
        case 2:
            this.name = (java.lang.String) this.pcStateManager.replaceStringField
            (this, index);
            return;
        default:
            throw new IllegalArgumentException ();
        }
}
/**
 * Stops at the first bad index, leaving earlier fields replaced.
 */
public void pcReplaceFields(int[] indices) {
    for (int i = 0; i < indices.length; i++) {
        pcReplaceField ( indices [i]);
    }
}
/**
 * Hands one slot's current value to the StateManager, mirroring pcReplaceField's mapping.
 */
public void pcProvideField(int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0)
        throw new IllegalArgumentException ();
    switch (i) {
    case 0:
        this.pcStateManager.providedObjectField
        (this, index, this.entitya);
        return;
    case 1:
        this.pcStateManager.providedObjectField
        (this, index, this.id);
        return;
    case 2:
        this.pcStateManager.providedStringField
        (this, index, this.name);
        return;
    default:
        throw new IllegalArgumentException ();
    }
}
public void pcProvideFields(int[] indices) {
    for (int i = 0; i < indices.length; i++) {
        pcProvideField ( indices [i]);
    }
}
/**
 * Copies raw values; slot 0 makes both instances point at the same LrsEntityA.
 */
protected void pcCopyField(LrsEntityB temp, int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
        throw new IllegalArgumentException ();
    }
    switch (i) {
    case 0:
        this.entitya = temp.entitya ;
        return;
    case 1:
        this.id = temp.id ;
        return;
    case 2:
        this.name = temp.name ;
        return;
    default:
        throw new IllegalArgumentException ();
    }
}
/**
 * Requires both objects to share one non-null StateManager: differing managers throw
 * IllegalArgumentException, and two unmanaged instances throw IllegalStateException.
 */
public void pcCopyFields(Object fromObject, int[] indices) {
    LrsEntityB temp = (LrsEntityB) fromObject;
    if (temp.pcStateManager != this.pcStateManager) throw new IllegalArgumentException ();
    if (this.pcStateManager == null) throw new IllegalStateException ();
    for (int i = 0; i < indices.length; i++)
    pcCopyField(temp, indices [i]);
}
public java.lang.Object pcGetGenericContext() {
    if (this.pcStateManager == null)
        return null;
    return pcStateManager.getGenericContext();
}
public java.lang.Object pcFetchObjectId() {
    if (this.pcStateManager == null)
        return null;
    return pcStateManager.fetchObjectId();
}
public boolean pcIsDeleted() {
    if (this.pcStateManager == null)
        return false;
    return pcStateManager.isDeleted();
}
public boolean pcIsDirty() {
    if (this.pcStateManager == null)
        return false;
    RedefinitionHelper.dirtyCheck(pcStateManager);
    return pcStateManager.isDirty();
}
public boolean pcIsNew() {
    if (this.pcStateManager == null)
        return false;
    return pcStateManager.isNew();
}
public boolean pcIsPersistent() {
    if (this.pcStateManager == null)
        return false;
    return pcStateManager.isPersistent();
}
public boolean pcIsTransactional() {
    if (this.pcStateManager == null)
        return false;
    return pcStateManager.isTransactional();
}
public boolean pcSerializing() {
    if (this.pcStateManager == null)
        return false;
    return pcStateManager.serializing();
}
public void pcDirty(String fieldName) {
    if (this.pcStateManager == null)
        return;
    pcStateManager.dirty(fieldName);
}
public StateManager pcGetStateManager() {
    return pcStateManager;
}
public java.lang.Object pcGetVersion() {
    if (this.pcStateManager == null)
        return null;
    return pcStateManager.getVersion();
}
/**
 * An attached manager chooses its successor through replaceStateManager; an unmanaged instance
 * takes sm as given.
 */
public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws SecurityException {
    if (this.pcStateManager != null) {
        this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
    } else {
        this.pcStateManager = sm;
    }
}
/**
 * Neither overload that copies key fields into an object id is supported; both throw
 * InternalException.
 */
public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs, java.lang.Object oid) {
    throw new InternalException();
}
public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
    throw new InternalException();
}
/**
 * Stores the id under slot 1 + pcInheritedFieldCount, matching pcReplaceField's id slot.
 */
public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc, java.lang.Object oid) {
    IntId o = (IntId) oid;
    fc.storeObjectField(1 + pcInheritedFieldCount, new Integer (o.getId()));
}
public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
    IntId o = (IntId) oid;
    this.id = new Integer (o.getId());
}
/**
 * Parses an IntId from a String; any other type throws ClassCastException.
 */
public java.lang.Object pcNewObjectIdInstance(Object o) {
    return new IntId (LrsEntityB.class, (String) o);
}
public java.lang.Object pcNewObjectIdInstance() {
    return new IntId (LrsEntityB.class, this.id);
}
/**
 * Calls accessingField before returning the reference when a manager is attached.
 */
final static org.apache.openjpa.persistence.relations.entity.LrsEntityA pcGetentitya(LrsEntityB inst) {
    if (inst.pcStateManager == null)
        return inst.entitya;
    int i = pcInheritedFieldCount + 0;
    inst.pcStateManager.accessingField(i);
    return inst.entitya;
}
/**
 * With a manager attached, the field is left untouched here and the old and new values are passed
 * to settingObjectField.
 */
final static void pcSetentitya(LrsEntityB inst, org.apache.openjpa.persistence.relations.entity.LrsEntityA val) {
    if (inst.pcStateManager == null) {
        inst.entitya = val;
        return;
    }
    inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.entitya, val, 0);
}
final static java.lang.Integer pcGetid(LrsEntityB inst) {
    if (inst.pcStateManager == null)
        return inst.id;
    int i = pcInheritedFieldCount + 1;
    inst.pcStateManager.accessingField(i);
    return inst.id;
}
final static void pcSetid(LrsEntityB inst, java.lang.Integer val) {
    if (inst.pcStateManager == null) {
        inst.id = val;
        return;
    }
    inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.id, val, 0);
}
final static java.lang.String pcGetname(LrsEntityB inst) {
    if (inst.pcStateManager == null)
        return inst.name;
    int i = pcInheritedFieldCount + 2;
    inst.pcStateManager.accessingField(i);
    return inst.name;
}
final static void pcSetname(LrsEntityB inst, java.lang.String val) {
    if (inst.pcStateManager == null) {
        inst.name = val;
        return;
    }
    inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst.name, val, 0);
}
/**
 * A manager, when attached, answers directly. Otherwise the result is TRUE for a non-marker
 * detached state or a non-null id, and null in all other cases because pcisDetachedStateDefinitive
 * returns false. Example: a fresh new LrsEntityB("b") has a null id and no detached state, so it
 * reports null.
 */
public Boolean pcIsDetached()
 {
if (this.pcStateManager != null) {
    if (this.pcStateManager.isDetached()) {
        return Boolean.TRUE;
    }
    return Boolean.FALSE;
}
if (this.pcGetDetachedState() != null
    && this.pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
    return Boolean.TRUE;
}
if ((this.id) != null) {
    return Boolean.TRUE;
}
if (!this.pcisDetachedStateDefinitive()) {
    return null;
}
if (this.pcGetDetachedState() == null) {
    return Boolean.FALSE;
}
return null;
}
private boolean pcisDetachedStateDefinitive()
 {
return false;
}
public Object pcGetDetachedState()
 {
return pcDetachedState; 
}
public void pcSetDetachedState(Object fieldManager)
 {
pcDetachedState = fieldManager; 
}
/**
 * Zero since pcPCSuperclass is null; every slot calculation adds it.
 */
private static int pcInheritedFieldCount = 0 ;
/**
 * This order fixes the slots: entitya 0, id 1, name 2.
 */
private static String[] pcFieldNames = new String [] { "entitya", "id", "name" };
private static Class[] pcFieldTypes = new Class [] { org.apache.openjpa.persistence.relations.entity.LrsEntityA.class, java.lang.Integer.class, java.lang.String.class };
private static byte[] pcFieldFlags = new byte [] { 26, 26, 26 };
private static Class pcPCSuperclass = null;
static {
    // Registers the metadata and a default-constructed prototype when the class initializes.
    PCRegistry.register(
        LrsEntityB.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "LrsEntityB", new LrsEntityB ());
}
/**
 * Transient and null for unmanaged instances; every pc* method checks it first.
 */
protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
private transient Object pcDetachedState;
/**
 * Captures pcSerializing before the default write, then clears the detached state only if it was
 * true.
 */
private void writeObject(ObjectOutputStream stream)
    throws IOException
    {
boolean isSerializing = pcSerializing ();
stream.defaultWriteObject();
if (isSerializing) {
        pcSetDetachedState
        (null);
    }
}
/**
 * Marks the copy as DESERIALIZED before its fields are read.
 */
private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
    {
pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
stream.defaultReadObject();
}
    }
