/*
 * Maps a simple entity to a table with joined inheritance and implements the PersistenceCapable
 * contract by hand. Each public accessor goes through a static pcGet or pcSet helper. The helper
 * reads or writes the field directly when no StateManager is attached, and otherwise reports the
 * access or change to the manager first. The attached StateManager loads, reads and copies state
 * through numbered fields, where a field's absolute number is its position in pcFieldNames plus
 * pcInheritedFieldCount. A static initializer registers the field metadata and a template instance
 * with PCRegistry when the class loads, and the serialization hooks record detached state.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.ddtype;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EntityResult;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.OneToOne;
import jakarta.persistence.SqlResultSetMapping;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2;

/**
 * A native-query result mapping named NativeTestResult that maps each result row to one Entity1;
 * the class stores five managed fields, numbered 0 to 4 in the order of pcFieldNames.
 */
@SqlResultSetMapping(
    name="NativeTestResult",
        entities =@EntityResult(
        entityClass = Entity1.class )
)

@Entity
@Table(name = "ddtypeentity_1")
@Inheritance(strategy=InheritanceType.JOINED)
public class Entity1 implements Serializable, PersistenceCapable {
    private static final long serialVersionUID = 2882935803066041165L;
    /**
     * Primary key and managed field 2; object ids wrap it in a LongId.
     */
    @Id
    protected long pk;

    /**
     * Managed field 3, with a column length of 35.
     */
    @Basic
    @Column(length=35)
    protected String stringField;

    @Basic
    protected int intField;

    /**
     * Managed field 0; persisting or removing this entity cascades the same operation to the
     * referenced Entity2.
     */
    @OneToOne(cascade = {
    CascadeType.REMOVE, CascadeType.PERSIST
        }
    )
    protected Entity2 entity2Field;

    /**
     * Managed field 4, used as the optimistic version and also consulted by pcIsDetached when no
     * manager is attached.
     */
    @Version
    protected int versionField;

    public Entity1(){
    }

    /**
     * Assigns the fields directly rather than through the pcSet helpers, so no StateManager is
     * notified, even though none can be attached yet at construction.
     */
    public Entity1(long pk, String property1, int property2){
        this.pk = pk;
        stringField = property1;
        intField = property2;
    }

    /**
     * Like every public accessor here, this goes through a static helper so that an attached
     * StateManager sees the read before the value is returned.
     */
    public long getPk(){
    
        return pcGetpk(this);
    }

    public void setStringField(String val){
    
        pcSetstringField(this, val);
    }

    public String getStringField(){
    
        return pcGetstringField(this);
    }

    public void setIntField(int val){
    
        pcSetintField(this, val);
    }

    public int getIntField(){
    
        return pcGetintField(this);
    }
    
    public void setEntity2Field(Entity2 val){
    
        pcSetentity2Field(this, val);
    }

    public Entity2 getEntity2Field(){
    
        return pcGetentity2Field(this);
    }

    /**
     * Builds the text through the public getters, so calling it on a managed instance reports
     * reads of fields 2, 3 and 1 to the StateManager.
     */
    public String toString(){

        return "PK: " + getPk()+
                " StringField: " + getStringField() +
                " IntField: " + getIntField();

    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Resets all five managed fields to their Java defaults; pcNewInstance calls it only when its
     * flag is true.
     */
    protected void pcClearFields()
    {
        this.entity2Field = null;
        this.intField = 0;
        this.pk = 0L;
        this.stringField = null;
        this.versionField = 0;
    }
    /**
     * Attaches the manager first and then copies the key from the object id, which must be a
     * LongId, directly into pk without notifying the manager.
     */
    public PersistenceCapable pcNewInstance(StateManager statemanager, Object obj, boolean flag)
    {
        Entity1 entity1 = new Entity1();
        if(flag)
            entity1.pcClearFields();
        entity1.pcStateManager = statemanager;
        entity1.pcCopyKeyFieldsFromObjectId(obj);
        return entity1;
    }

    public PersistenceCapable pcNewInstance(StateManager statemanager, boolean flag)
    {
        Entity1 entity1 = new Entity1();
        if(flag)
            entity1.pcClearFields();
        entity1.pcStateManager = statemanager;
        return entity1;
    }

    /**
     * Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags, which is five.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 5;
    }

    /**
     * Subtracts pcInheritedFieldCount to get the local index; for example, with no inherited
     * fields, i = 3 pulls a new stringField from the manager, and any index outside 0 to 4 throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(int i)
    {
        switch(i - pcInheritedFieldCount){
        case 0:
            entity2Field = (Entity2)pcStateManager.replaceObjectField(this, i);
            return;

        case 1:
            intField = pcStateManager.replaceIntField(this, i);
            return;

        case 2:
            pk = pcStateManager.replaceLongField(this, i);
            return;

        case 3:
            stringField = (String)pcStateManager.replaceStringField(this, i);
            return;

        case 4:
            versionField = pcStateManager.replaceIntField(this, i);
            // Marks the version as set so that pcIsDetached can treat a zero version as a real
            // value.
            pcVersionInit = true;
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces fields in the order given; a single bad index throws, leaving the fields before it
     * already replaced.
     */
    public void pcReplaceFields(int ai[])
    {
        for(int i = 0; i < ai.length; i++)
            pcReplaceField(ai[i]);

    }

    /**
     * Pushes the current value of one field to the manager without going through the pcGet
     * helpers, so no access is reported.
     */
    public void pcProvideField(int i)
    {
        switch(i - pcInheritedFieldCount){
        case 0:
            pcStateManager.providedObjectField(this, i, entity2Field);
            return;

        case 1:
            pcStateManager.providedIntField(this, i, intField);
            return;

        case 2:
            pcStateManager.providedLongField(this, i, pk);
            return;

        case 3:
            pcStateManager.providedStringField(this, i, stringField);
            return;

        case 4:
            pcStateManager.providedIntField(this, i, versionField);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int ai[])
    {
        for(int i = 0; i < ai.length; i++)
            pcProvideField(ai[i]);

    }

    /**
     * Copies the raw field value from another instance of this class, using the same local
     * numbering as pcReplaceField.
     */
    protected void pcCopyField(Entity1 entity1, int i)
    {
        switch(i - pcInheritedFieldCount){
        case 0:
            entity2Field = entity1.entity2Field;
            return;

        case 1:
            intField = entity1.intField;
            return;

        case 2:
            pk = entity1.pk;
            return;

        case 3:
            stringField = entity1.stringField;
            return;

        case 4:
            versionField = entity1.versionField;
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Requires both instances to share the same manager; if both have none, the first check passes
     * and IllegalStateException is thrown instead.
     */
    public void pcCopyFields(Object obj, int ai[])
    {
        Entity1 entity1 = (Entity1)obj;
        if(entity1.pcStateManager != pcStateManager)
        {
            throw new IllegalArgumentException();
        } else
        {
            if(pcStateManager == null)
                throw new IllegalStateException();
            for(int i = 0; i < ai.length; i++)
                pcCopyField(entity1, ai[i]);

            return;
        }
    }

    public Object pcGetGenericContext()
    {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted();
    }

    /**
     * Calls RedefinitionHelper.dirtyCheck before asking isDirty, so any changes found by that
     * check are counted in the answer.
     */
    public boolean pcIsDirty()
    {
        if(pcStateManager == null)
            return false;
        StateManager statemanager = pcStateManager;
        RedefinitionHelper.dirtyCheck(statemanager);
        return statemanager.isDirty();
    }

    public boolean pcIsNew()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing();
    }

    /**
     * Marks the named field dirty only when the instance is managed; otherwise the call does
     * nothing.
     */
    public void pcDirty(String s)
    {
        if(pcStateManager == null)
        {
            return;
        } else
        {
            pcStateManager.dirty(s);
            return;
        }
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    /**
     * Without a manager, the version is the boxed versionField value; with one, the manager
     * decides what is returned.
     */
    public Object pcGetVersion()
    {
        if(pcStateManager == null)
            return new Integer(versionField);
        else
            return pcStateManager.getVersion();
    }

    /**
     * An existing manager chooses the replacement by returning it from replaceStateManager; only
     * an unmanaged instance takes the argument as is.
     */
    public void pcReplaceStateManager(StateManager statemanager)
        throws SecurityException
    {
        if(pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(statemanager);
        else
            pcStateManager = statemanager;
    }

    /**
     * Both overloads throw InternalException, so callers must not copy key fields into an object
     * id for this class.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier, Object obj)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj)
    {
        throw new InternalException();
    }

    /**
     * Sends the id's long value to the consumer as field 2, pk, offset by pcInheritedFieldCount; a
     * non-LongId argument causes ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object obj)
    {
        LongId longid = (LongId)obj;
        fieldconsumer.storeLongField(2 + pcInheritedFieldCount, longid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj)
    {
        LongId longid = (LongId)obj;
        pk = longid.getId();
    }

    /**
     * Casts the argument to String before building the LongId, so the id is built from text rather
     * than from a long.
     */
    public Object pcNewObjectIdInstance(Object obj)
    {
        return new LongId(Entity1.class, (String)obj);
    }

    /**
     * Builds the id from the raw pk field without reporting a read to the manager.
     */
    public Object pcNewObjectIdInstance()
    {
        return new LongId(Entity1.class, pk);
    }

    /**
     * Reports field 0 as accessed before returning it, which lets the manager load the field on
     * demand before the return statement reads it.
     */
    protected static final Entity2 pcGetentity2Field(Entity1 entity1)
    {
        if(entity1.pcStateManager == null)
        {
            return entity1.entity2Field;
        } else
        {
            int i = 0 + pcInheritedFieldCount;
            entity1.pcStateManager.accessingField(i);
            return entity1.entity2Field;
        }
    }

    /**
     * With a manager, the helper passes the old and new values and leaves the assignment to the
     * manager, so this method never writes the field itself in that case.
     */
    protected static final void pcSetentity2Field(Entity1 entity1, Entity2 entity2)
    {
        if(entity1.pcStateManager == null)
        {
            entity1.entity2Field = entity2;
        } else
        {
            entity1.pcStateManager.settingObjectField(entity1, 0 + pcInheritedFieldCount, entity1.entity2Field, entity2, 0);
            return;
        }
    }

    protected static final int pcGetintField(Entity1 entity1)
    {
        if(entity1.pcStateManager == null)
        {
            return entity1.intField;
        } else
        {
            int i = 1 + pcInheritedFieldCount;
            entity1.pcStateManager.accessingField(i);
            return entity1.intField;
        }
    }

    protected static final void pcSetintField(Entity1 entity1, int i)
    {
        if(entity1.pcStateManager == null)
        {
            entity1.intField = i;
        } else
        {
            entity1.pcStateManager.settingIntField(entity1, 1 + pcInheritedFieldCount, entity1.intField, i, 0);
            return;
        }
    }

    protected static final long pcGetpk(Entity1 entity1)
    {
        if(entity1.pcStateManager == null)
        {
            return entity1.pk;
        } else
        {
            int i = 2 + pcInheritedFieldCount;
            entity1.pcStateManager.accessingField(i);
            return entity1.pk;
        }
    }

    /**
     * Gives pk the same managed-write path as the other fields, reporting the change as field 2.
     */
    protected static final void pcSetpk(Entity1 entity1, long l)
    {
        if(entity1.pcStateManager == null)
        {
            entity1.pk = l;
        } else
        {
            entity1.pcStateManager.settingLongField(entity1, 2 + pcInheritedFieldCount, entity1.pk, l, 0);
            return;
        }
    }

    protected static final String pcGetstringField(Entity1 entity1)
    {
        if(entity1.pcStateManager == null)
        {
            return entity1.stringField;
        } else
        {
            int i = 3 + pcInheritedFieldCount;
            entity1.pcStateManager.accessingField(i);
            return entity1.stringField;
        }
    }

    protected static final void pcSetstringField(Entity1 entity1, String s)
    {
        if(entity1.pcStateManager == null)
        {
            entity1.stringField = s;
        } else
        {
            entity1.pcStateManager.settingStringField(entity1, 3 + pcInheritedFieldCount, entity1.stringField, s, 0);
            return;
        }
    }

    protected static final int pcGetversionField(Entity1 entity1)
    {
        if(entity1.pcStateManager == null)
        {
            return entity1.versionField;
        } else
        {
            int i = 4 + pcInheritedFieldCount;
            entity1.pcStateManager.accessingField(i);
            return entity1.versionField;
        }
    }

    /**
     * Sets pcVersionInit only when there is no manager; in the managed case the version goes
     * through settingIntField like any other int field.
     */
    protected static final void pcSetversionField(Entity1 entity1, int i)
    {
        if(entity1.pcStateManager == null)
        {
            entity1.versionField = i;
            entity1.pcVersionInit = true;
        } else
        {
            entity1.pcStateManager.settingIntField(entity1, 4 + pcInheritedFieldCount, entity1.versionField, i, 0);
            return;
        }
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    /**
     * Checks in order: the manager's answer, then a detached state other than DESERIALIZED, then a
     * nonzero version, then pcVersionInit, and returns null when none of these settles it; for
     * example, an unmanaged, never-versioned instance with versionField 0 yields null.
     */
    public Boolean pcIsDetached()
    {
        if(pcStateManager != null){
            if(pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }else if(pcGetDetachedState() != null &&
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED){
            return Boolean.TRUE;
        }else if(versionField != 0){
            return Boolean.TRUE;
            
        }else if (pcVersionInit){
            return Boolean.TRUE;

        }

        return null;
    }

    public void pcSetDetachedState(Object obj)
    {
        pcDetachedState = obj;
    }

    /**
     * Reads pcSerializing before defaultWriteObject, because the answer must come from the
     * manager's state before writing; when it is true, the detached state is cleared after the
     * write.
     */
    private void writeObject(ObjectOutputStream objectoutputstream)
        throws IOException
    {
        boolean flag = pcSerializing();
        objectoutputstream.defaultWriteObject();
        if(flag)
            pcSetDetachedState(null);
    }

    /**
     * Sets the DESERIALIZED marker before reading; pcDetachedState is transient, so
     * defaultReadObject does not overwrite it.
     */
    private void readObject(ObjectInputStream objectinputstream)
        throws IOException, ClassNotFoundException
    {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        objectinputstream.defaultReadObject();
    }

    /**
     * The position of each name is the field's local number, used by every switch and helper in
     * this class.
     */
    private static String pcFieldNames[] = {
        "entity2Field", "intField", "pk", "stringField", "versionField"
    };
    private static Class pcFieldTypes[];
    /**
     * One flag byte for each field, in the same order as pcFieldNames.
     */
    private static byte pcFieldFlags[] = {
        26, 26, 26, 26, 21
    };
    private static Class pcPCSuperclass;
    /**
     * Transient, so it is not serialized and a deserialized copy starts with false.
     */
    protected transient boolean pcVersionInit;
    /**
     * Registers the class with no persistent superclass, under the name Entity1, with a template
     * instance created by the no-argument constructor.
     */
    static 
    {
        pcFieldTypes = (new Class[] {
            org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Entity2.class, Integer.TYPE, Long.TYPE, java.lang.String.class, Integer.TYPE
        });
        pcPCSuperclass = null;
        PCRegistry.register(Entity1.class, pcFieldNames, pcFieldTypes, pcFieldFlags,pcPCSuperclass, "Entity1", new Entity1());
    }
    /**
     * Null while the instance is unmanaged; every helper checks it to choose between direct field
     * access and the manager's callbacks.
     */
    protected transient StateManager pcStateManager;
    /**
     * Holds the DESERIALIZED marker after readObject, or whatever pcSetDetachedState last stored.
     */
    private transient Object pcDetachedState;
    /**
     * Never assigned here, so it keeps its default of 0 and local field numbers equal absolute
     * ones.
     */
    private static int pcInheritedFieldCount;
}
