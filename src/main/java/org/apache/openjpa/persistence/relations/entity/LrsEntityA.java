package org.apache.openjpa.persistence.relations.entity;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.LRS;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity class for LRS tests
 */
@Entity
@Table(name = "LrsEntityA")
public class LrsEntityA implements Serializable, PersistenceCapable
    {
    /**
     * Managed slot 2; it stays null until assigned, and pcIsDetached treats a non-null id on an
     * unmanaged instance as detached.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    Integer id;
    
    @Column(length = 30)
    String name;
    
    /**
     * Managed slot 0; being primitive, pcClearFields resets it to 0 rather than null.
     */
    @Basic(fetch = FetchType.LAZY)
    int age;
    
    /**
     * Managed slot 1; every constructor starts it as an empty ArrayList so LrsEntityB can add to
     * it without a null check.
     */
    @LRS
    @OneToMany(mappedBy = "entitya", cascade = CascadeType.ALL)
    public Collection<LrsEntityB> entitybs;

    /**
     * pcNewInstance and the registry prototype also use this constructor, so its defaults are
     * wiped when clear is true.
     */
    public LrsEntityA()
        {
        name = "none";
        entitybs = new ArrayList<LrsEntityB>();
        }

    public LrsEntityA(String nam)
        {
        name = nam;
        entitybs = new ArrayList<LrsEntityB>();
        }
    
    /**
     * Assigns the fields directly because pcStateManager is still null during construction, where
     * the helpers would do the same thing.
     */
    public LrsEntityA(int id, String nam, int age)
        {
        this.id = Integer.valueOf(id);
        this.name = nam;
        this.age = age;
        entitybs = new ArrayList<LrsEntityB>();
        }

    /**
     * Returns the live collection, not a copy, and LrsEntityB appends itself to it.
     */
    public Collection<LrsEntityB> getEntitybs()
        {
        return this.pcGetentitybs(this);
        }
    
    public void setEntitybs(Collection<LrsEntityB> entitybs)
        {
        this.pcSetentitybs(this, entitybs);
        }
    
    public int getAge()
        {
        return this.pcGetage(this);
        }
    
    public void setAge(int age)
        {
        this.pcSetage(this, age);
        }

    /**
     * Unboxes the Integer id, so calling it before an id is set throws NullPointerException.
     */
    public int getId()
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
 * Resets all four managed fields to Java defaults, undoing the constructor's "none" name and empty
 * list.
 */
protected void pcClearFields() {
    this.age = 0;
    this.entitybs = null;
    this.id = null;
    this.name = null;
}
/**
 * Creates a blank instance, attaches the given manager directly without pcReplaceStateManager,
 * then fills id from oid; oid must be an IntId or the cast throws ClassCastException.
 */
public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,Object oid, boolean clear) {
    LrsEntityA result = new LrsEntityA();
    if (clear) {
        result.pcClearFields();
    }
    result.pcStateManager = pcStateManager;
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
}
public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,boolean clear) {
    LrsEntityA result = new LrsEntityA();
    if (clear) {
        result.pcClearFields();
    }
    result.pcStateManager = pcStateManager;
    return result;
}
/**
 * Equals the length of pcFieldNames, pcFieldTypes and pcFieldFlags.
 */
protected static int pcGetManagedFieldCount() {
    return 4;
}
/**
 * Subtracts the inherited count to get the local slot; with pcInheritedFieldCount 0, index 3 maps
 * to name. A negative or too-large slot throws IllegalArgumentException, and a StateManager must
 * be attached because the new value comes from it.
 */
public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0:
            this.age = this.pcStateManager.replaceIntField
            (this, index);
            return;
        case 1:
            this.entitybs = (java.util.Collection) this.pcStateManager.replaceObjectField
            (this, index);
            return;
        case 2:
            this.id = (java.lang.Integer) this.pcStateManager.replaceObjectField
            (this, index);
            return;
        case 3:
            this.name = (java.lang.String) this.pcStateManager.replaceStringField
            (this, index);
            return;
        default:
            throw new IllegalArgumentException ();
        }
}
/**
 * Replaces fields in array order; a bad index throws after the earlier ones have already been
 * replaced.
 */
public void pcReplaceFields(int[] indices) {
    for (int i = 0; i < indices.length; i++) {
        pcReplaceField ( indices [i]);
    }
}
/**
 * Does the reverse of pcReplaceField, handing the current value of one slot to the StateManager
 * using the same index mapping and errors.
 */
public void pcProvideField(int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0)
        throw new IllegalArgumentException ();
    switch (i) {
    case 0:
        this.pcStateManager.providedIntField
        (this, index, this.age);
        return;
    case 1:
        this.pcStateManager.providedObjectField
        (this, index, this.entitybs);
        return;
    case 2:
        this.pcStateManager.providedObjectField
        (this, index, this.id);
        return;
    case 3:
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
 * Copies raw field values; for slot 1 the two instances end up sharing one collection object.
 */
protected void pcCopyField(LrsEntityA temp, int index) {
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
        throw new IllegalArgumentException ();
    }
    switch (i) {
    case 0:
        this.age = temp.age ;
        return;
    case 1:
        this.entitybs = temp.entitybs ;
        return;
    case 2:
        this.id = temp.id ;
        return;
    case 3:
        this.name = temp.name ;
        return;
    default:
        throw new IllegalArgumentException ();
    }
}
/**
 * Both objects must share one non-null StateManager. Different managers throw
 * IllegalArgumentException, and two unmanaged instances pass that check but throw
 * IllegalStateException.
 */
public void pcCopyFields(Object fromObject, int[] indices) {
    LrsEntityA temp = (LrsEntityA) fromObject;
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
/**
 * Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty.
 */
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
 * If a manager is attached, its replaceStateManager decides what gets installed; otherwise sm is
 * stored as given.
 */
public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws SecurityException {
    if (this.pcStateManager != null) {
        this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
    } else {
        this.pcStateManager = sm;
    }
}
/**
 * Both overloads that copy key fields into an object id throw InternalException.
 */
public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs, java.lang.Object oid) {
    throw new InternalException();
}
public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {
    throw new InternalException();
}
/**
 * Stores the id under absolute index 2 + pcInheritedFieldCount, the same slot pcReplaceField uses
 * for id.
 */
public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc, java.lang.Object oid) {
    IntId o = (IntId) oid;
    fc.storeObjectField(2 + pcInheritedFieldCount, new Integer (o.getId()));
}
public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {
    IntId o = (IntId) oid;
    this.id = new Integer (o.getId());
}
/**
 * Builds the IntId from its string form; o must be a String.
 */
public java.lang.Object pcNewObjectIdInstance(Object o) {
    return new IntId (LrsEntityA.class, (String) o);
}
/**
 * Reads the id field directly, without the StateManager.
 */
public java.lang.Object pcNewObjectIdInstance() {
    return new IntId (LrsEntityA.class, this.id);
}
/**
 * With a manager attached, calls accessingField before returning the value, which lets the manager
 * act on the lazily fetched age.
 */
final static int pcGetage(LrsEntityA inst) {
    if (inst.pcStateManager == null)
        return inst.age;
    int i = pcInheritedFieldCount + 0;
    inst.pcStateManager.accessingField(i);
    return inst.age;
}
/**
 * With a manager attached, the field is not assigned here: the old and new values go to
 * settingIntField instead.
 */
final static void pcSetage(LrsEntityA inst, int val) {
    if (inst.pcStateManager == null) {
        inst.age = val;
        return;
    }
    inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.age, val, 0);
}
/**
 * Public, unlike the other accessors, and used by getEntitybs and setEntitybs.
 */
public final static java.util.Collection pcGetentitybs(LrsEntityA inst) {
    if (inst.pcStateManager == null)
        return inst.entitybs;
    int i = pcInheritedFieldCount + 1;
    inst.pcStateManager.accessingField(i);
    return inst.entitybs;
}
public final static void pcSetentitybs(LrsEntityA inst, java.util.Collection val) {
    if (inst.pcStateManager == null) {
        inst.entitybs = val;
        return;
    }
    inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.entitybs, val, 0);
}
final static java.lang.Integer pcGetid(LrsEntityA inst) {
    if (inst.pcStateManager == null)
        return inst.id;
    int i = pcInheritedFieldCount + 2;
    inst.pcStateManager.accessingField(i);
    return inst.id;
}
final static void pcSetid(LrsEntityA inst, java.lang.Integer val) {
    if (inst.pcStateManager == null) {
        inst.id = val;
        return;
    }
    inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst.id, val, 0);
}
final static java.lang.String pcGetname(LrsEntityA inst) {
    if (inst.pcStateManager == null)
        return inst.name;
    int i = pcInheritedFieldCount + 3;
    inst.pcStateManager.accessingField(i);
    return inst.name;
}
final static void pcSetname(LrsEntityA inst, java.lang.String val) {
    if (inst.pcStateManager == null) {
        inst.name = val;
        return;
    }
    inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 3, inst.name, val, 0);
}
/**
 * An attached manager decides TRUE or FALSE. Without one, the result is TRUE for a detached state
 * other than the DESERIALIZED marker or for a non-null id, and otherwise null because
 * pcisDetachedStateDefinitive returns false. Example: new LrsEntityA(5, "x", 3) with no manager
 * gives TRUE, since id is 5.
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
 * Zero because pcPCSuperclass is null, and every index calculation adds it.
 */
private static int pcInheritedFieldCount = 0 ;
/**
 * This order defines the slot numbers used by every switch and accessor.
 */
private static String[] pcFieldNames = new String [] { "age", "entitybs", "id", "name" };
private static Class[] pcFieldTypes = new Class [] { java.lang.Integer.TYPE, java.util.Collection.class, java.lang.Integer.class, java.lang.String.class };
private static byte[] pcFieldFlags = new byte [] { 21, 5, 26, 26 };
private static Class pcPCSuperclass = null;
static {
    // Runs at class initialization, registering the metadata arrays together with a prototype made
    // by the default constructor.
    PCRegistry.register(
        LrsEntityA.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "LrsEntityA", new LrsEntityA ());
}
/**
 * Null whenever the instance is unmanaged, and every pc* helper branches on it; being transient,
 * it is not serialized.
 */
protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
private transient Object pcDetachedState;
/**
 * Reads pcSerializing before writing, and clears the detached state afterwards only when it was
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
 * Sets the DESERIALIZED marker before reading fields, so pcIsDetached on the copy falls through to
 * the id test.
 */
private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
    {
pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
stream.defaultReadObject();
}
    }
