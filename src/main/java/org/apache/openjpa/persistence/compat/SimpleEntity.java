/*
 * A JPA entity mapped to table SIMPLE_ENTITY, with a generated long id and two string columns,
 * that implements PersistenceCapable itself so a StateManager can watch its fields. The public
 * getters and setters route through private static pcGet/pcSet helpers. When no StateManager is
 * attached, these helpers touch the field directly; otherwise they report the read or write to it
 * by absolute field index, which is the inherited count plus 0, 1 or 2. The static initializer
 * registers field names, types and flags with PCRegistry, and pcReplaceField and pcProvideField
 * let the StateManager push or pull values by the same index. Identity is a LongId built from the
 * id field, and the serialization hooks set the detached-state marker that pcIsDetached reads.
 */
package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EntityResult;
import jakarta.persistence.FieldResult;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.NamedNativeQueries;
import jakarta.persistence.NamedNativeQuery;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.SqlResultSetMapping;
import jakarta.persistence.Table;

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

/**
 * The native query selects ID, NAME and VALUE, and simpleEntitiesResult maps each column back to
 * the id, name and value field of this class, so the query returns SimpleEntity instances.
 */
@Entity(name="simple")
@Table(name="SIMPLE_ENTITY")
@NamedQueries({
    @NamedQuery(
    		name="FindOne", 
    		query="select s from simple s where s.name = :fname"
    ),
    @NamedQuery(
    		name="FindOne", 
    		query="select s from simple s where s.name = :fname"
    ),
    @NamedQuery(
    		name="FindAll", 
    		query="select s from simple s"
    )
})
@NamedQuery(
		name="FindXTwo", 
		query="select s from simple s where s.name = :fname"
)
@NamedNativeQueries({
    @NamedNativeQuery(
        name = "findSimpleEntitites", 
        query = "SELECT ID, NAME, VALUE FROM SIMPLE_ENTITY",
        resultSetMapping = "simpleEntitiesResult"
    )
})
@SqlResultSetMapping(
    name = "simpleEntitiesResult",
    entities = @EntityResult(
        entityClass = org.apache.openjpa.persistence.compat.SimpleEntity.class,
        fields = {
            @FieldResult(name="id", column="ID"),
            @FieldResult(name="name", column="NAME"),
            @FieldResult(name="value", column="VALUE")
        }
    )
)
public class SimpleEntity implements Serializable, PersistenceCapable {

	private static final long serialVersionUID = 1L;

    public static final String NAMED_QUERY_WITH_POSITIONAL_PARAMS = "SelectWithPositionalParameter";
    public static final String NAMED_QUERY_WITH_NAMED_PARAMS = "SelectWithNamedParameter";

    // A fresh instance holds 0 here, and pcIsDetached treats any non-zero id as a sign that the
    // instance was persisted before.
    @Id
	@GeneratedValue
	@Column(name="ID")
    private long id;
    
    @Basic
    @Column(name="NAME")
    private String name;
	
    @Basic
    @Column(name="VALUE")
    private String value;
    
	public SimpleEntity() {
	}

    // Assigns the fields directly instead of through the setters, since a new instance has no
    // StateManager to notify yet.
    public SimpleEntity(String name, String value) {
        this();
        this.name = name;
        this.value = value;
    }

    // Goes through pcGetid so an attached StateManager is told of the read before the value is
    // returned, and the same holds for every accessor below.
    public long getId() {
        return pcGetid(this);
    }

    public void setId(long id) {
        pcSetid(this, id);
    }
    
    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public String getValue() {
        return pcGetvalue(this);
    }

    public void setValue(String value) {
        pcSetvalue(this, value);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
    // Resets all three fields to the Java defaults, and pcNewInstance calls this only when its
    // clear flag is true.
    protected void pcClearFields() {
        id = 0;
        name = null;
        value = null;
    }

    // Null means the instance is unmanaged, and nearly every pc method checks that first. Being
    // transient, it is not written by Java serialization.
    protected transient StateManager pcStateManager;
    
    // Builds an unmanaged instance, optionally clears it, binds it to sm and then takes its key
    // from oid. oid must be a LongId or the cast throws ClassCastException, so a LongId holding 42
    // yields result.id == 42.
    public PersistenceCapable pcNewInstance(StateManager sm, 
        Object oid, boolean clear) {
        SimpleEntity result = new SimpleEntity ();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        SimpleEntity result = new SimpleEntity ();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    // Stays 0 because pcPCSuperclass is null, so absolute and local field indexes are the same;
    // every index translation below still adds or subtracts it.
    private static int pcInheritedFieldCount = 0;

    // The order here must match the switch cases 0, 1 and 2 in pcReplaceField, pcProvideField and
    // pcCopyField, and the order of pcFieldTypes and pcFieldFlags.
    private static String [] pcFieldNames = new String [] {
		"id", "name", "value"
    };

    private static Class [] pcFieldTypes = new Class [] {
    	long.class, java.lang.String.class, java.lang.String.class
    };
    
    private static byte [] pcFieldFlags = new byte [] {
        26, 26, 26
	};

    private static Class pcPCSuperclass = null;

    static {
        // Runs once when the class loads and gives PCRegistry the field metadata, the alias
        // "simple" (the same as the entity name) and a prototype instance.
        PCRegistry.register(
            org.apache.openjpa.persistence.compat.SimpleEntity.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "simple",
            new SimpleEntity ()
        );
    }

    // Must equal the length of pcFieldNames.
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    // Converts the absolute index to a local one, then stores whatever the StateManager supplies.
    // For example, field 1 stores the result of replaceStringField into name. A negative or
    // out-of-range index throws IllegalArgumentException, and an attached StateManager is
    // required.
    public void pcReplaceField(int field) {
        field -= pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0:
                this.id = pcStateManager.replaceLongField(this, field+
                    pcInheritedFieldCount);
                break;
            case 1:
                this.name = (String) pcStateManager.replaceStringField(this,
                    field + pcInheritedFieldCount);
                break;
            case 2:
                this.value = (String) pcStateManager.replaceStringField(this,
                    field + pcInheritedFieldCount);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    // Applies the indexes in array order, does nothing for an empty array, and stops at the first
    // bad index, leaving the earlier fields already replaced.
    public void pcReplaceFields(int[] fields) {
        for(int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }
    
    // Works in the opposite direction from pcReplaceField, handing the current value of one field
    // to the StateManager under its absolute index.
    public void pcProvideField(int field) {
        field -= SimpleEntity.pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0:
                pcStateManager.providedLongField(this, field+
                    pcInheritedFieldCount, this.id);
                break;
            case 1:
                pcStateManager.providedStringField(this, field+
                    pcInheritedFieldCount, this.name);
                break;
            case 2:
                pcStateManager.providedStringField(this, field+
                    pcInheritedFieldCount, this.value);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    public void pcProvideFields(int[] fields) {
        for(int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }
    
    // Copies the raw value from o without telling any StateManager, and uses the same index checks
    // as pcReplaceField.
    protected void pcCopyField(SimpleEntity o, int field) {
        field -= pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0:
                this.id = o.id;
                break;
            case 1:
                this.name = o.name;
                break;
            case 2:
                this.value = o.value;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    // The other object must be a SimpleEntity (or the cast fails) and share this instance's
    // StateManager. The mismatch check runs before the null check, so two unmanaged instances
    // reach the IllegalStateException.
    public void pcCopyFields(Object other, int[] fields) {
        SimpleEntity o = (SimpleEntity) other;
        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < fields.length; i++)
            pcCopyField(o, fields[i]);
    }

    // Like the state queries below, this gives the unmanaged answer (null or false) when no
    // StateManager is attached and otherwise delegates.
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
        	return null;
        else
        	return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
        	return null;
        else
            return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
        	return false;
        else
            return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
        	return false;
        else {
            // Keeps the StateManager in a local so the dirty check and the isDirty query use the
            // same object. RedefinitionHelper.dirtyCheck runs first, before the flag is read.
            StateManager savedSM = pcStateManager;
            RedefinitionHelper.dirtyCheck(savedSM);
            return savedSM.isDirty();
        }
    }
    
    public boolean pcIsNew() {
        if (pcStateManager == null)
        	return false;
        else
            return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
        	return false;
        else
        	return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
        	return false;
        else
            return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
        	return false;
        else
            return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
        	return;
        else
            pcStateManager.dirty(fieldName);
    }
    
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
        	return null;
        else
            return pcStateManager.getVersion();
    }

    // An attached StateManager decides its own replacement through replaceStateManager, so only an
    // unmanaged instance takes other directly.
    public void pcReplaceStateManager (StateManager other) 
    throws java.lang.SecurityException
    {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(other);
            return;
        }
        pcStateManager = other;
    }

    // Both overloads throw InternalException for any input, so key fields can be copied from an
    // object id but not into one.
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new InternalException();
    }

    // Hands the LongId value to the consumer at absolute index 0 instead of writing the id field.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
        org.apache.openjpa.util.LongId oid = (org.apache.openjpa.util.LongId) o;
        fc.storeLongField(pcInheritedFieldCount + 0, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object o) {
        org.apache.openjpa.util.LongId oid = (org.apache.openjpa.util.LongId) o;
        this.id = oid.getId();
    }
    
    // o must be a String, which LongId parses; any other type fails the cast.
    public Object pcNewObjectIdInstance(Object o) {
        return new LongId (
            org.apache.openjpa.persistence.compat.SimpleEntity.class,
        		(java.lang.String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new LongId (
            org.apache.openjpa.persistence.compat.SimpleEntity.class, 
        	this.id);
    }

    // The read is reported to the StateManager, but the value returned is still the field as it
    // stands after that call.
    private static final long pcGetid(SimpleEntity inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        inst.pcStateManager.accessingField(inst.pcInheritedFieldCount + 0);
        return inst.id;
    }
    
    // On the managed path the old value, the new value and 0 go to settingLongField, and this
    // method itself never assigns inst.id there.
    private static final void pcSetid(SimpleEntity inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingLongField(inst, inst.pcInheritedFieldCount + 
			0, inst.id, val, 0);
    }

    private static final String pcGetname(SimpleEntity inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        inst.pcStateManager.accessingField(inst.pcInheritedFieldCount + 1);
        return inst.name;
    }
    
    private static final void pcSetname(SimpleEntity inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, inst.pcInheritedFieldCount + 
			1, inst.name, val, 0);
    }

    private static final String pcGetvalue(SimpleEntity inst) {
        if (inst.pcStateManager == null)
            return inst.value;
        inst.pcStateManager.accessingField(inst.pcInheritedFieldCount + 2);
        return inst.value;
    }

    private static final void pcSetvalue(SimpleEntity inst, String val) {
        if (inst.pcStateManager == null) {
            inst.value = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, inst.pcInheritedFieldCount + 
			2, inst.value, val, 0);
    }
    
    // Unmanaged instances are judged from local evidence. A detached state other than null or
    // DESERIALIZED gives TRUE, and a non-zero id gives TRUE. With id 0 and state DESERIALIZED, the
    // result is null, meaning unknown, because pcisDetachedStateDefinitive returns false.
    public Boolean pcIsDetached () 
    {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
                
            return Boolean.FALSE;
        }

        if (pcGetDetachedState() != null && 
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;

        if (id != 0)
            return Boolean.TRUE;

        
        if (!pcisDetachedStateDefinitive()) 
            return null;

    
        if (pcGetDetachedState() == null) 
            return Boolean.FALSE;

        
        return null;
    }

    private boolean pcisDetachedStateDefinitive () 
    {
        return false;
    }

    // Holds null, the DESERIALIZED marker set by readObject, or a state set through
    // pcSetDetachedState. It is transient, so it does not survive serialization.
    private transient Object pcDetachedState;

    public Object pcGetDetachedState () 
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState (Object state) 
    {
        pcDetachedState = state;
    }

    // Asks whether the StateManager is serializing before the default write, then clears the
    // detached state afterwards only in that case.
    private void writeObject (ObjectOutputStream out) 
    throws IOException
    {
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing) pcSetDetachedState (null);
    }

    // Sets the marker before reading the fields so pcIsDetached can tell a deserialized copy from
    // a new instance, since the transient fields come back as defaults.
    private void readObject (ObjectInputStream in) 
    throws IOException, ClassNotFoundException
    {
        pcSetDetachedState (PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
