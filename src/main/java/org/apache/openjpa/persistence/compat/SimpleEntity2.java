/*
 * A JPA entity for table SIMPLE_ENTITY2, under the entity name simple2, with a generated long id
 * and name and value strings, that implements PersistenceCapable itself. As in SimpleEntity, the
 * public accessors call private pcGet/pcSet helpers. These helpers write fields directly when
 * unmanaged and otherwise report reads and writes to the attached StateManager by absolute index
 * 0, 1 or 2. The static initializer registers the field metadata and a prototype with PCRegistry,
 * and identity is a LongId over id. This class is not Serializable and has no readObject or
 * writeObject, so nothing here sets the DESERIALIZED marker that pcIsDetached checks for.
 */
package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * The query names FindOne and FindXTwo are also declared on SimpleEntity, there against simple,
 * while Find2One and Find2All appear only here.
 */
@Entity(name="simple2")
@Table(name="SIMPLE_ENTITY2")
@NamedQueries({
    @NamedQuery(
    		name="FindOne", 
    		query="select s from simple2 s where s.name = :fname"
    ),
    @NamedQuery(
    		name="Find2One", 
    		query="select s from simple2 s where s.name = :fname"
    ),
    @NamedQuery(
    		name="Find2All", 
    		query="select s from simple2 s"
    )
})
@NamedQuery(
		name="FindXTwo", 
		query="select s from simple2 s where s.name = :fname"
)
public class SimpleEntity2 implements PersistenceCapable {

    // Holds 0 until a value is generated or set, and pcIsDetached reads any non-zero value as
    // evidence of an earlier persist.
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
    
	public SimpleEntity2() {
	}

    // Writes the fields directly, since a newly built instance has no StateManager.
    public SimpleEntity2(String name, String value) {
        this();
        this.name = name;
        this.value = value;
    }

    // Each public accessor goes through its pc helper so a managed instance reports field access
    // and changes.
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
    
    // Restores the Java defaults; pcNewInstance uses it when asked to clear.
    protected void pcClearFields() {
        id = 0;
        name = null;
        value = null;
    }

    // Null while unmanaged, and the pc methods test this before delegating.
    protected transient StateManager pcStateManager;
    
    // The oid must be a LongId; its value becomes the id of the new, StateManager-bound instance.
    public PersistenceCapable pcNewInstance(StateManager sm, 
        Object oid, boolean clear) {
        SimpleEntity2 result = new SimpleEntity2 ();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        SimpleEntity2 result = new SimpleEntity2 ();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    // Zero because there is no persistent superclass, so local and absolute indexes match.
    private static int pcInheritedFieldCount = 0;

    // Index order shared with pcFieldTypes, pcFieldFlags and the switch statements below.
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
        // Registers at class load under the alias "simple2" with a prototype instance.
        PCRegistry.register(
            org.apache.openjpa.persistence.compat.SimpleEntity2.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "simple2",
            new SimpleEntity2 ()
        );
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    // Stores the StateManager's value for one field. A bad index throws IllegalArgumentException;
    // for example, field 2 fills value.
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
    
    // Processes indexes in order, so a bad entry throws after the earlier fields have been
    // replaced.
    public void pcReplaceFields(int[] fields) {
        for(int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }
    
    // Passes the current value of the given field to the StateManager.
    public void pcProvideField(int field) {
        field -= SimpleEntity2.pcInheritedFieldCount;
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
    
    // Raw copy from o with no StateManager notification.
    protected void pcCopyField(SimpleEntity2 o, int field) {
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
    
    // Requires the same StateManager on both objects, and a non-null one on this object, before
    // any field is copied.
    public void pcCopyFields(Object other, int[] fields) {
        SimpleEntity2 o = (SimpleEntity2) other;
        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < fields.length; i++)
            pcCopyField(o, fields[i]);
    }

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

    // Runs RedefinitionHelper.dirtyCheck on the captured StateManager before asking isDirty.
    public boolean pcIsDirty() {
        if (pcStateManager == null)
        	return false;
        else {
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

    // An existing StateManager chooses its successor, and only an unmanaged instance takes other
    // as given.
    public void pcReplaceStateManager (StateManager other) 
    throws java.lang.SecurityException
    {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(other);
            return;
        }
        pcStateManager = other;
    }

    // Throws InternalException regardless of arguments.
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new InternalException();
    }

    // Sends the LongId value to the consumer at index 0 and leaves the id field alone.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
        org.apache.openjpa.util.LongId oid = (org.apache.openjpa.util.LongId) o;
        fc.storeLongField(pcInheritedFieldCount + 0, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object o) {
        org.apache.openjpa.util.LongId oid = (org.apache.openjpa.util.LongId) o;
        this.id = oid.getId();
    }
    
    // Parses the id from a String; a non-String argument fails the cast.
    public Object pcNewObjectIdInstance(Object o) {
        return new LongId (
            org.apache.openjpa.persistence.compat.SimpleEntity2.class,
        		(java.lang.String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new LongId (
            org.apache.openjpa.persistence.compat.SimpleEntity2.class, 
        	this.id);
    }

    private static final long pcGetid(SimpleEntity2 inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        inst.pcStateManager.accessingField(inst.pcInheritedFieldCount + 0);
        return inst.id;
    }
    
    // When managed, the StateManager gets the old and new id and this method does not assign the
    // field.
    private static final void pcSetid(SimpleEntity2 inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingLongField(inst, inst.pcInheritedFieldCount + 
			0, inst.id, val, 0);
    }

    private static final String pcGetname(SimpleEntity2 inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        inst.pcStateManager.accessingField(inst.pcInheritedFieldCount + 1);
        return inst.name;
    }
    
    private static final void pcSetname(SimpleEntity2 inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, inst.pcInheritedFieldCount + 
			1, inst.name, val, 0);
    }

    private static final String pcGetvalue(SimpleEntity2 inst) {
        if (inst.pcStateManager == null)
            return inst.value;
        inst.pcStateManager.accessingField(inst.pcInheritedFieldCount + 2);
        return inst.value;
    }

    private static final void pcSetvalue(SimpleEntity2 inst, String val) {
        if (inst.pcStateManager == null) {
            inst.value = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, inst.pcInheritedFieldCount + 
			2, inst.value, val, 0);
    }
    
    // TRUE comes from the StateManager, from a detached state other than null or DESERIALIZED, or
    // from a non-zero id. Otherwise the result is null, because pcisDetachedStateDefinitive
    // returns false. For example, an unmanaged instance with id 0 and no detached state gives
    // null.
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

        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive () 
    {
        return false;
    }

    // Transient and only changed through pcSetDetachedState.
    private transient Object pcDetachedState;

    public Object pcGetDetachedState () 
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState (Object state) 
    {
        pcDetachedState = state;
    }
}
