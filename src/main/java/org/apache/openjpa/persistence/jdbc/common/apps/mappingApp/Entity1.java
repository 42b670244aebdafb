/*
 * Implements a persistable entity that carries a primary key, a short string, an int, a cascaded
 * one-to-one link and an int version, and wires each field into OpenJPA's PersistenceCapable
 * contract by hand. Public getters and setters go through static pcGet and pcSet helpers, which
 * touch the field directly when no state manager is attached. Otherwise those helpers report every
 * read and write to the shared pcStateManager. The state manager moves values in and out by
 * absolute field index through pcReplaceField and pcProvideField. The registration block, the
 * field tables and the id-copy methods all rely on one fixed index order: entity2Field=0,
 * intField=1, pk=2, stringField=3, versionField=4.
 */
package org.apache.openjpa.persistence.jdbc.common.apps.mappingApp;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EntityResult;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.NamedNativeQuery;
import jakarta.persistence.OneToOne;
import jakarta.persistence.QueryHint;
import jakarta.persistence.SqlResultSetMapping;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * The joined inheritance, the result mapping and the native query with hints only matter to code
 * that loads this table by name.
 */
@Entity
@Table(name ="mapappentity_1")
@Inheritance(strategy = InheritanceType.JOINED)
@SqlResultSetMapping(name = "NativeTestResult", 
        entities = @EntityResult(entityClass = Entity1.class))
@NamedNativeQuery(name = "SQLWithHints", 
    query = "SELECT * FROM mapappentity_1",
    hints = @QueryHint(name = "XYZ", value = "abc"))
public class Entity1 implements Serializable, PersistenceCapable
{
    private static final long serialVersionUID = 2882935803066041165L;

    @Id
    protected long pk; 
    
    @Basic
    @Column(length=35)
    protected String stringField;
    
    @Basic
    protected int intField;
    
    @OneToOne(cascade ={CascadeType.REMOVE, CascadeType.PERSIST})
    protected Entity2 entity2Field;

    @Version
    protected int versionField;
    
    public Entity1()
    {        
    }

    /**
     * Fields are written directly rather than through the pcSet helpers, so the values stay
     * unreported to any state manager; this only suits a new, unmanaged instance.
     */
    public Entity1(long pk, String name, int age)
    {
        this.pk = pk;
        this.stringField = name;
        this.intField = age;
    }
    
    public long getPk()
    {
        return pcGetpk(this);
    }

    public void setStringField(String n)
    {
        pcSetstringField(this, n);
    }

    public String getStringField()
    {
        return pcGetstringField(this);
    }
    
    public void setIntField(int n)
    {
        pcSetintField(this, n);
    }

    public int getIntField()
    {
        return pcGetintField(this);
    }
    
    public void setEntity2Field(Entity2 n)
    {
        pcSetentity2Field(this, n);
    }

    public Entity2 getEntity2Field()
    {
        return pcGetentity2Field(this);
    }
    
    /**
     * Each pcGet call reports the access to the state manager if one is attached, so printing a
     * managed instance counts as reading pk, stringField and intField.
     */
    public String toString()
    {
    	return "PK: " + pcGetpk(this) +
    	        " StringField: " + pcGetstringField(this) +
    	        " IntField: " + pcGetintField(this);
    }

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets every managed field to its Java default, including the version, so pcIsDetached
	 * treats a cleared instance like a fresh one unless pcVersionInit was set.
	 */
	protected void pcClearFields() {
		this.entity2Field= null;
		this.intField= 0;
		this.pk= 0;
		this.stringField= null;
		this.versionField= 0;
	}

	public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid, boolean clear) {
		Entity1 result = new Entity1();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		// Key fields are copied after any clearing, so the pk taken from the LongId survives a
		// clear=true request.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
		Entity1 result = new Entity1();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	/**
	 * Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags and the number of
	 * switch cases below.
	 */
	protected static int pcGetManagedFieldCount() {
		return 5;
	}

	/**
	 * Because pcInheritedFieldCount is 0, index 3 gives relIndex 3 and loads stringField, while
	 * the absolute index 3 is still what the state manager receives.
	 */
	public void pcReplaceField(int index) {
		// local position is used for dispatch, the absolute index goes to the state manager
		int relIndex = index - pcInheritedFieldCount;
		if (relIndex < 0) {
			throw new IllegalArgumentException();
		}
		switch (relIndex) {
			case 0:
			entity2Field= (Entity2) pcStateManager.replaceObjectField(this, index);
			return;
			case 1:
			intField= pcStateManager.replaceIntField(this, index);
			return;
			case 2:
			pk= pcStateManager.replaceLongField(this, index);
			return;
			case 3:
			stringField= (String) pcStateManager.replaceStringField(this, index);
			return;
			case 4:
			versionField= pcStateManager.replaceIntField(this, index);
			// Marks the version as explicitly set, so pcIsDetached still answers TRUE when the
			// loaded version is 0.
			pcVersionInit= true;
			return;
			default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Indices are handled in array order, and an invalid entry throws after the earlier ones have
	 * already been replaced.
	 */
	public void pcReplaceFields(final int[] indices) {
        for (int i=0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
	}

	/**
	 * Mirrors pcReplaceField with the same index mapping, pushing the current value to the state
	 * manager instead of pulling a new one.
	 */
	public void pcProvideField(int index) {
		int relIndex = index - pcInheritedFieldCount;
		if (relIndex < 0) {
			throw new IllegalArgumentException();
		}
		switch (relIndex) {
			case 0:
			pcStateManager.providedObjectField(this, index, entity2Field);
			return;
			case 1:
			pcStateManager.providedIntField(this, index, intField);
			return;
			case 2:
			pcStateManager.providedLongField(this, index, pk);
			return;
			case 3:
			pcStateManager.providedStringField(this, index, stringField);
			return;
			case 4:
			pcStateManager.providedIntField(this, index, versionField);
			return;
			default:
			throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(final int[] indices) {
        for (int i=0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
	}

	/**
	 * Reads the source's raw fields without going through the state manager, so nothing on either
	 * instance is reported as accessed or set.
	 */
	protected void pcCopyField(Entity1 from, int index) {
		index -= pcInheritedFieldCount;
		if (index < 0) {
			throw new IllegalArgumentException();
		}
		switch (index) {
			case 0:
			entity2Field= from.entity2Field;
			return;
			case 1:
			intField= from.intField;
			return;
			case 2:
			pk= from.pk;
			return;
			case 3:
			stringField= from.stringField;
			return;
			case 4:
			versionField= from.versionField;
			return;
			default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Both instances must share one state manager; two unmanaged instances pass the identity check
	 * but then fail the null check with IllegalStateException.
	 */
	public void pcCopyFields(Object fromObject, int[] indices) {
		Entity1 f = (Entity1) fromObject;
		if (f.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i=0; i < indices.length; i++) {
			pcCopyField(f, indices[i]);
		}
	}

	/**
	 * The order here defines the field indices used by every switch and every pcGet/pcSet helper;
	 * reordering one requires reordering all.
	 */
	private static String[] pcFieldNames = { "entity2Field", "intField", "pk", "stringField", "versionField" };
	  
	private static Class[] pcFieldTypes = { org.apache.openjpa.persistence.jdbc.common.apps.mappingApp.Entity2.class, Integer.TYPE, Long.TYPE, java.lang.String.class, Integer.TYPE };
	  
	private static byte[] pcFieldFlags = { 26, 26, 26, 26, 21 };
	  
    /**
     * Records that a version was set, even if it was set to 0, so that detachment can be told
     * apart from a default-valued version.
     */
    protected transient boolean pcVersionInit;
    	  
	   protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
	  
	private transient java.lang.Object pcDetachedState;
	  
	private static java.lang.Class pcPCSuperclass = null;
	  
	static {
		// Runs after the static arrays above are initialized, because static initializers execute
		// in textual order; moving the arrays below this block would register nulls.
		org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.jdbc.common.apps.mappingApp.Entity1.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Entity1", new org.apache.openjpa.persistence.jdbc.common.apps.mappingApp.Entity1());
	}
	  
	/**
	 * Declared after the registration block, so any code that reads it during registration sees
	 * the default 0, which matches this initializer.
	 */
	private static int pcInheritedFieldCount = 0;
    
    public Object pcGetGenericContext()
    {
        if (pcStateManager == null)
            return null;
        return (Object)pcStateManager.getGenericContext();
    }

	public java.lang.Object pcFetchObjectId() {
		if (pcStateManager == null) {
			return null;
		}
		return (java.lang.Object) pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isDeleted();
	}

	/**
	 * Calls RedefinitionHelper.dirtyCheck before isDirty, and an unmanaged instance is never
	 * reported dirty.
	 */
	public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty ();
	}

	public boolean pcIsNew() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		if (pcStateManager == null) {
			return false;
		}
		return pcStateManager.isTransactional();
	}

    public boolean pcSerializing()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

	public void pcDirty(String fieldName) {
		if (pcStateManager == null) {
			return;
		}
		pcStateManager.dirty(fieldName);
	}

	public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
		return pcStateManager;
	}

	/**
	 * Without a state manager the raw version is boxed, so an unmanaged instance reports Integer 0
	 * rather than null.
	 */
	public java.lang.Object pcGetVersion() {
		if (pcStateManager == null) {
			return new Integer(versionField);
		}
		return pcStateManager.getVersion();
	}

	/**
	 * An attached state manager decides what replaces it, and its return value is stored; only a
	 * null current manager takes sm as given.
	 */
	public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws SecurityException {
		if (pcStateManager != null) {
			pcStateManager = pcStateManager.replaceStateManager(sm);
		} else {
			pcStateManager = sm;
		}
	}
    
   /**
    * Copying the key into an object id is not supported here, and both overloads throw
    * InternalException on every call.
    */
   public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
           Object oid)
{
throw new InternalException ();
}

public void pcCopyKeyFieldsToObjectId(Object oid)
{
throw new InternalException ();
}

public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
           Object oid)
{
final LongId id = (LongId)oid;
// The pk slot is passed as 2 plus the inherited count, matching its position in pcFieldNames.
consumer.storeLongField(2 + pcInheritedFieldCount, id.getId());
}

public void pcCopyKeyFieldsFromObjectId(Object oid)
{
pk = ((LongId)oid).getId();
}

/**
 * The argument is cast to String, so any other object id form fails here with ClassCastException.
 */
public Object pcNewObjectIdInstance(Object oid)
{
return new LongId (Entity1.class, (String)oid);
}

public Object pcNewObjectIdInstance()
{
// Builds the id from the raw pk field, bypassing the access notification that pcGetpk would send.
return new LongId (Entity1.class, pk);
}


	protected static final org.apache.openjpa.persistence.jdbc.common.apps.mappingApp.Entity2 pcGetentity2Field(Entity1 inst) {
		if (inst.pcStateManager == null) {
			return inst.entity2Field;
		}
		// The absolute index is the inherited count plus this field's local slot; the state
		// manager is told before the field is read, so it can fill the field first.
		final int idx = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField(idx);
		return inst.entity2Field;
	}

	/**
	 * With a state manager attached, the field itself is not written here; the old and new values
	 * are handed to the state manager instead.
	 */
	protected static final void pcSetentity2Field(Entity1 inst, org.apache.openjpa.persistence.jdbc.common.apps.mappingApp.Entity2 val) {
		if (inst.pcStateManager == null) {
			inst.entity2Field= val;
			return;
		}
		inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.entity2Field, val, 0);
	}

	protected static final int pcGetintField(Entity1 inst) {
		if (inst.pcStateManager == null) {
			return inst.intField;
		}
		final int idx = pcInheritedFieldCount + 1;
		inst.pcStateManager.accessingField(idx);
		return inst.intField;
	}

	protected static final void pcSetintField(Entity1 inst, int val) {
		if (inst.pcStateManager == null) {
			inst.intField= val;
			return;
		}
		inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1, inst.intField, val, 0);
	}

	protected static final long pcGetpk(Entity1 inst) {
		if (inst.pcStateManager == null) {
			return inst.pk;
		}
		final int idx = pcInheritedFieldCount + 2;
		inst.pcStateManager.accessingField(idx);
		return inst.pk;
	}

	protected static final void pcSetpk(Entity1 inst, long val) {
		if (inst.pcStateManager == null) {
			inst.pk= val;
			return;
		}
		inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 2, inst.pk, val, 0);
	}

	protected static final java.lang.String pcGetstringField(Entity1 inst) {
		if (inst.pcStateManager == null) {
			return inst.stringField;
		}
		final int idx = pcInheritedFieldCount + 3;
		inst.pcStateManager.accessingField(idx);
		return inst.stringField;
	}

	protected static final void pcSetstringField(Entity1 inst, java.lang.String val) {
		if (inst.pcStateManager == null) {
			inst.stringField= val;
			return;
		}
		inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 3, inst.stringField, val, 0);
	}

	protected static final int pcGetversionField(Entity1 inst) {
		if (inst.pcStateManager == null) {
			return inst.versionField;
		}
		final int idx = pcInheritedFieldCount + 4;
		inst.pcStateManager.accessingField(idx);
		return inst.versionField;
	}

	/**
	 * Unlike the other setters, the unmanaged path also sets pcVersionInit, so that a version
	 * written directly still marks the instance as detached.
	 */
	protected static final void pcSetversionField(Entity1 inst, int val) {
		if (inst.pcStateManager == null) {
			inst.versionField= val;
			inst.pcVersionInit = true;
	            return;
		}
		inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 4, inst.versionField, val, 0);
	}

    /**
     * Falls back through several checks when no state manager is attached. It returns TRUE when
     * there is real detached state, a nonzero version or an explicitly set version. It returns
     * null when none of these apply.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return (pcStateManager.isDetached()) ? Boolean.TRUE
                : Boolean.FALSE;

        // The DESERIALIZED marker alone does not count as detached state, since readObject sets it
        // on every deserialized copy.
        if (pcGetDetachedState() != null &&
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;

        if (versionField != 0) {
            return Boolean.TRUE;
        }
            
        if (pcVersionInit) {
            return Boolean.TRUE;
        }

        return null;
    }

	public java.lang.Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(java.lang.Object state) {
		pcDetachedState = state;
	}

	/**
	 * The serializing flag is read before defaultWriteObject, because the detached state must
	 * still be present while it is written to the stream.
	 */
	private void writeObject(java.io.ObjectOutputStream s)
	
		throws java.io.IOException {
        
        boolean serializing = pcSerializing();
        s.defaultWriteObject();
        // Clears the detached state only after it has been written, and only when the state
        // manager reported that it was serializing.
        if (serializing)
            pcSetDetachedState(null);
	}

	private void readObject(java.io.ObjectInputStream s)
	
		throws java.io.IOException, java.lang.ClassNotFoundException {
        // The marker is set before the default read so that pcIsDetached can tell a deserialized
        // copy from one with real detached state.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        s.defaultReadObject();
	}
}
