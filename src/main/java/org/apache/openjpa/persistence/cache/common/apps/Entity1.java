/*
 * Entity1 is a JPA entity with a long key, a string, an int, a one-to-one link to Entity2 and an
 * int version. Its public accessors go through static pc getters and setters. When a StateManager
 * is attached, those report each read to it and hand each write to it; with none attached, they
 * touch the field directly. Every field is addressed by an absolute index, pcInheritedFieldCount
 * plus its position in pcFieldNames. The state manager pushes values in through pcReplaceField and
 * pulls them out through pcProvideField. Serialization hooks mark copies so that pcIsDetached can
 * judge them without a manager.
 */
package org.apache.openjpa.persistence.cache.common.apps;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityResult;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToOne;
import javax.persistence.SqlResultSetMapping;
import javax.persistence.Version;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * JOINED inheritance keeps any subclass columns in their own tables, joined on the key.
 * NativeTestResult maps native query rows to Entity1 instances.
 */
@Entity
@Inheritance(strategy=InheritanceType.JOINED)
@SqlResultSetMapping(name="NativeTestResult",
                     entities=@EntityResult(entityClass=Entity1.class)) 
public class Entity1 implements Serializable, PersistenceCapable {

	private static final long serialVersionUID = 2882935803066041165L;

	@Id
    protected long pk;

    @Basic
    @Column(length=35)
    protected String stringField;

    @Basic
    protected int intField;

    /**
     * Persisting or removing an Entity1 also persists or removes the linked Entity2; other
     * operations are not cascaded.
     */
    @OneToOne(cascade = { CascadeType.REMOVE, CascadeType.PERSIST })
    protected Entity2 entity2Field;

    /**
     * The provider uses this field for optimistic version checks; it is local index 4.
     */
    @Version
    protected int versionField;
    
    public Entity1() {
    }
    
    /**
     * Assigns the fields directly, which matches the setter path because a new instance has no
     * state manager; versionField stays 0 and pcVersionInit stays false.
     */
    public Entity1(long pk, String val, int intV) {
    	this.pk = pk;
    	this.stringField = val;
    	this.intField = intV;
    }
    
    /**
     * There is no public setter for the key; it is only set by the constructor, by pcReplaceField
     * or from an object id.
     */
    public long getPk() {
		return pcGetpk(this);
	}


	public void setStringField(String val) {
		pcSetstringField(this, val);
	}
	
    public String getStringField() {
        return pcGetstringField(this);
    }
 	
    public void setIntField(int val) {
    	pcSetintField(this, val);
    }
    
    public int getIntField() {
        return pcGetintField(this);
    }

    public void setEntity2Field(Entity2 val) {
    	pcSetentity2Field(this, val);
    }
    
    public Entity2 getEntity2Field() {
        return pcGetentity2Field(this);
    }
    
    @Override
    public String toString() {
    	// Reads through the pc getters, so a managed instance reports an access to its state
    	// manager for each of the three fields.
    	return "PK: " + pcGetpk(this) + " StringField: " + pcGetstringField(this) + 
    	       " IntField: " + pcGetintField(this);
    }


//Start of Enhanced code
	public int pcGetEnhancementContractVersion()
    {return 2;}


    static Class entity2Class;

    static Class stringClass;

    static Class entity1Class;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a missing class makes
     * class initialisation fail with an Error.
     */
    static Class loadClass(final String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
    }

    /**
     * Zero because pcPCSuperclass is null, so absolute and local field indexes are the same.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Names are in alphabetical order, and a field's position here is the local index used by
     * every switch and every pc accessor.
     */
    private static String[] pcFieldNames;

    private static Class[] pcFieldTypes;

    private static byte[] pcFieldFlags;

    private static Class pcPCSuperclass;

    // Registers the managed field metadata of this class with the OpenJPA runtime.
    static
    {
        // Registers the class, names, types, flags, a null persistent superclass, the alias
        // "Entity1" and a prototype instance. The types array lines up with the names: Entity2,
        // int, long, String, int.
        PCRegistry.register(
            (entity1Class != null) ? entity1Class : (entity1Class = loadClass("org.apache.openjpa.persistence.cache.common.apps.Entity1")),
            (pcFieldNames == null)
                ? pcFieldNames = new String[]{"entity2Field", "intField", "pk", "stringField", "versionField"}
                : pcFieldNames,
            (pcFieldTypes == null)
                ? pcFieldTypes = new Class[] { (entity2Class != null) ? entity2Class : (entity2Class = loadClass("org.apache.openjpa.persistence.cache.common.apps.Entity2")),int.class,long.class,(stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")),int.class }
                : pcFieldTypes,
            (pcFieldFlags == null) ?
                pcFieldFlags = new byte[] { 26,26,26,26,21 }
                : pcFieldFlags,
            (pcPCSuperclass == null) ?
                (pcPCSuperclass =  null)
                : pcPCSuperclass,
            "Entity1", new org.apache.openjpa.persistence.cache.common.apps.Entity1());
    }

    /**
     * Records that the version was assigned even when its value is 0, so pcIsDetached can tell
     * "set to zero" from "never set".
     */
    protected transient boolean pcVersionInit;

    /**
     * Transient and null while unmanaged; every pc accessor checks it first.
     */
    protected transient StateManager pcStateManager;

    /**
     * Resets the persistent fields to Java defaults but leaves pcVersionInit and the detached
     * state as they are.
     */
    protected void pcClearFields()
    {
        this.entity2Field = null;
        this.intField = 0;
        this.pk = 0L;
        this.stringField = null;
        this.versionField = 0;
    }

    public PersistenceCapable pcNewInstance(final StateManager sm, final boolean clear)
    {
        org.apache.openjpa.persistence.cache.common.apps.Entity1 result = new org.apache.openjpa.persistence.cache.common.apps.Entity1();
        if (clear) {result.pcClearFields();}
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Like the other overload, but also copies the key from oid, which must be a LongId or the
     * cast fails.
     */
    public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid, final boolean clear)
    {
        org.apache.openjpa.persistence.cache.common.apps.Entity1 result = new org.apache.openjpa.persistence.cache.common.apps.Entity1();
        if (clear) {result.pcClearFields();}
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Must equal the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount()
    {return 5;}

    /**
     * Converts the absolute index to a local one; a negative result or one above 4 throws. The new
     * value comes from the state manager, and the version case also sets pcVersionInit.
     */
    public void pcReplaceField(int index)
    {

        int i = index - pcInheritedFieldCount;
        if (i < 0) {throw new IllegalArgumentException();}
        switch (i)
        {
            case 0: this.entity2Field = (Entity2) pcStateManager.replaceObjectField(this,index); ;return;
            case 1: this.intField = pcStateManager.replaceIntField(this,index); ;return;
            case 2: this.pk = pcStateManager.replaceLongField(this,index); ;return;
            case 3: this.stringField = (String) pcStateManager.replaceStringField(this,index); ;return;
            case 4: this.versionField = pcStateManager.replaceIntField(this,index); this.pcVersionInit = true;;return;
            default: throw new IllegalArgumentException();
        }
    }

    /**
     * Indexes are not deduplicated, so a repeated index is replaced twice.
     */
    public void pcReplaceFields(int[] indices)
    {

        for (int i = 0; i < indices.length; i++) {pcReplaceField(indices[i]);}
    }

    /**
     * The reverse of pcReplaceField, handing the current value to the manager; for example, index
     * 3 sends stringField through providedStringField.
     */
    public void pcProvideField(int index)
    {

        int i = index - pcInheritedFieldCount;
        if (i < 0) {throw new IllegalArgumentException();}
        switch (i)
        {
            case 0: pcStateManager.providedObjectField(this,index,this.entity2Field); ;return;
            case 1: pcStateManager.providedIntField(this,index,this.intField); ;return;
            case 2: pcStateManager.providedLongField(this,index,this.pk); ;return;
            case 3: pcStateManager.providedStringField(this,index,this.stringField); ;return;
            case 4: pcStateManager.providedIntField(this,index,this.versionField); ;return;
            default: throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices)
    {

        for (int i = 0; i < indices.length; i++) {pcProvideField(indices[i]);}
    }

    /**
     * Copies raw field values from objA without notifying any state manager.
     */
    protected void pcCopyField(Entity1 objA, int index)
    {

        int i = index - pcInheritedFieldCount;
        if (i < 0) {throw new IllegalArgumentException();}
        switch (i)
        {
            case 0: this.entity2Field = objA.entity2Field;;return;
            case 1: this.intField = objA.intField;;return;
            case 2: this.pk = objA.pk;;return;
            case 3: this.stringField = objA.stringField;;return;
            case 4: this.versionField = objA.versionField;;return;
            default: throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null manager. The checks run in this order, so two
     * unmanaged instances pass the first check and then get IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] indices)
    {

        Entity1 objA = (Entity1) fromObject;
        if (objA.pcStateManager != pcStateManager) {throw new IllegalArgumentException();}
        if (pcStateManager == null) {throw new IllegalStateException();}
        for (int i = 0; i < indices.length; i++) {pcCopyField(objA,indices[i]);}
    }

    /**
     * Each status query below returns null or false when unmanaged and otherwise delegates to the
     * state manager.
     */
    public Object pcGetGenericContext()
    {
        return (pcStateManager == null) ?
            null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        return (pcStateManager == null) ?
            null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        return (pcStateManager == null) ?
            false : pcStateManager.isDeleted();
    }

    /**
     * Runs the helper's dirtyCheck before asking isDirty, and the local copy keeps both calls on
     * the same manager reference.
     */
    public boolean pcIsDirty()
    {
        if (pcStateManager == null) {return false;}
        else 
        {
          StateManager tempSM = pcStateManager;
          org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(tempSM);
          return tempSM.isDirty();
        }
    }

    public boolean pcIsNew()
    {
        return (pcStateManager == null) ?
            false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        return (pcStateManager == null) ?
            false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        return (pcStateManager == null) ?
            false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        return (pcStateManager == null) ?
            false : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
        if (pcStateManager == null) {return;}
        else {pcStateManager.dirty(fieldName);}
    }

    public StateManager pcGetStateManager()
    {return pcStateManager;}

    /**
     * When unmanaged, the version is the boxed versionField; otherwise the manager supplies it.
     */
    public Object pcGetVersion()
    {
        return (pcStateManager == null) ?
            (Object)new Integer(versionField)
            : pcStateManager.getVersion();
    }

    /**
     * An existing manager decides its successor through replaceStateManager; only when none is
     * attached is sm adopted directly.
     */
    public synchronized void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
		if (pcStateManager != null) {
			pcStateManager = pcStateManager.replaceStateManager(sm);
		} else {
			pcStateManager = sm;
		}
    }

    public void pcCopyKeyFieldsToObjectId
        (org.apache.openjpa.enhance.FieldSupplier fm, Object oid)
    {throw new org.apache.openjpa.util.InternalException();}

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {throw new org.apache.openjpa.util.InternalException();}

    /**
     * Stores the LongId's value into absolute index 2, which is pk, through the consumer rather
     * than writing the field.
     */
    public void pcCopyKeyFieldsFromObjectId
        (org.apache.openjpa.enhance.FieldConsumer fm, Object oid)
    {org.apache.openjpa.util.LongId id = (org.apache.openjpa.util.LongId) oid;
    fm.storeLongField(2 + pcInheritedFieldCount, id.getId());}

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {org.apache.openjpa.util.LongId id = (org.apache.openjpa.util.LongId) oid;
    this.pk = (long) id.getId();}

    /**
     * Builds a LongId from the string form in o.
     */
    public Object pcNewObjectIdInstance(Object o)
    {
        return new org.apache.openjpa.util.LongId(
            (entity1Class != null) ? entity1Class : (entity1Class = loadClass("org.apache.openjpa.persistence.cache.common.apps.Entity1")),
            (String) o);
    }

    /**
     * Reads pk directly rather than through pcGetpk, so no access is reported.
     */
    public Object pcNewObjectIdInstance()
    {
        return new org.apache.openjpa.util.LongId(
            (entity1Class != null) ? entity1Class : (entity1Class = loadClass("org.apache.openjpa.persistence.cache.common.apps.Entity1")),
                pk);
    }


    /**
     * Each getter reports the access before reading, so the manager can load the field first. Each
     * setter on a managed instance passes the old and new values and leaves the actual write to
     * the manager.
     */
    protected static final Entity2 pcGetentity2Field(Entity1 objA)
    {
        if (objA.pcStateManager == null) {return objA.entity2Field;}
        objA.pcStateManager.accessingField((pcInheritedFieldCount + 0));
        return objA.entity2Field;
    }

    protected static final void pcSetentity2Field(Entity1 objA, Entity2 val)
    {
        if (objA.pcStateManager == null) {objA.entity2Field = val; return;}
        objA.pcStateManager.settingObjectField(objA,(pcInheritedFieldCount + 0),objA.entity2Field, val,0);
    }

    protected static final int pcGetintField(Entity1 objA)
    {
        if (objA.pcStateManager == null) {return objA.intField;}
        objA.pcStateManager.accessingField((pcInheritedFieldCount + 1));
        return objA.intField;
    }

    protected static final void pcSetintField(Entity1 objA, int val)
    {
        if (objA.pcStateManager == null) {objA.intField = val; return;}
        objA.pcStateManager.settingIntField(objA,(pcInheritedFieldCount + 1),objA.intField, val,0);
    }

    protected static final long pcGetpk(Entity1 objA)
    {
        if (objA.pcStateManager == null) {return objA.pk;}
        objA.pcStateManager.accessingField((pcInheritedFieldCount + 2));
        return objA.pk;
    }

    protected static final void pcSetpk(Entity1 objA, long val)
    {
        if (objA.pcStateManager == null) {objA.pk = val; return;}
        objA.pcStateManager.settingLongField(objA,(pcInheritedFieldCount + 2),objA.pk, val,0);
    }

    protected static final String pcGetstringField(Entity1 objA)
    {
        if (objA.pcStateManager == null) {return objA.stringField;}
        objA.pcStateManager.accessingField((pcInheritedFieldCount + 3));
        return objA.stringField;
    }

    protected static final void pcSetstringField(Entity1 objA, String val)
    {
        if (objA.pcStateManager == null) {objA.stringField = val; return;}
        objA.pcStateManager.settingStringField(objA,(pcInheritedFieldCount + 3),objA.stringField, val,0);
    }

    protected static final int pcGetversionField(Entity1 objA)
    {
        if (objA.pcStateManager == null) {return objA.versionField;}
        objA.pcStateManager.accessingField((pcInheritedFieldCount + 4));
        return objA.versionField;
    }

    /**
     * The unmanaged path also marks the version as initialised, as pcReplaceField does.
     */
    protected static final void pcSetversionField(Entity1 objA, int val)
    {
        if (objA.pcStateManager == null) {objA.versionField = val;
        objA.pcVersionInit = true;return;}
        objA.pcStateManager.settingIntField(objA,(pcInheritedFieldCount + 4),objA.versionField, val,0);
    }

    /**
     * A managed instance asks its manager. Without one, any detached state other than null or
     * DESERIALIZED means TRUE. Otherwise a non-zero version means TRUE, and a zero version falls
     * back to pcVersionInit. For example, new Entity1(1, "a", 2) gives null state, version 0 and a
     * false flag, so the result is FALSE. A deserialized copy with version 3 gives TRUE.
     */
    public Boolean pcIsDetached() {
        return pcStateManager != null
            ? (pcStateManager.isDetached()
            ? Boolean.TRUE
            : Boolean.FALSE)
            : ((pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED)
        ? ((versionField == 0)
        ? (pcVersionInit
            ? Boolean.TRUE
            : Boolean.FALSE)
        : Boolean.TRUE)
        : Boolean.TRUE);
    }

    public Object pcGetDetachedState()
    {return pcDetachedState;}

    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }

    private transient Object pcDetachedState;

    /**
     * Asks the manager whether it is serializing before writing; if so, the detached state is
     * cleared after the default write.
     */
    private void writeObject(java.io.ObjectOutputStream out)
        throws java.io.IOException
    {
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing)
            pcSetDetachedState(null);
    }

    /**
     * Marks the copy DESERIALIZED before its fields are read, so pcIsDetached decides by its
     * version checks.
     */
    private void readObject(java.io.ObjectInputStream in)
        throws java.io.IOException, ClassNotFoundException
    {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
//End of Enhanced code

}
