/*
 * Defines a second JPA entity, named entity2ExplicitName with single-table inheritance, that
 * implements PersistenceCapable by hand for three persistent fields and has no version field.
 * Getters and setters go through static pcGet/pcSet helpers, which either bypass or notify the
 * StateManager depending on whether one is attached. The field order intField, pk, stringField is
 * shared by the registered metadata, the replace/provide/copy switches and
 * pcCopyKeyFieldsFromObjectId, so all of them must change together. Identity is a LongId built
 * from pk.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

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
 * This name, not the class name, is the entity name used in queries, and the static initializer
 * registers the same alias. SINGLE_TABLE inheritance keeps any subclass in this entity's table.
 */
@Entity(name="entity2ExplicitName")

@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
public class Entity2 implements Serializable, PersistenceCapable {
	
	private static final long serialVersionUID = 4723739219953167343L;
	@Id protected long pk;
    @Basic @Column(length=35) protected String stringField;
    @Basic protected int intField;

    public Entity2() {
    	super();
    }

    /**
     * Assigns the fields directly, so no state manager sees these values.
     */
    public Entity2(long pk, String stringField, int intField) {
        super();
        this.pk = pk;
        this.stringField = stringField;
        this.intField = intField;
    }

    /**
     * Accessors go through the pc helpers, so a managed instance reports reads and writes to its
     * state manager.
     */
    public long getPk() { return pcGetpk(this); }

    public void setStringField(String val) { pcSetstringField(this, val); }
    
    public String getStringField() { return pcGetstringField(this); }

    public void setIntField(int val) {  pcSetintField(this, val); }
    
    public int getIntField() { return pcGetintField(this); }
    

    @Override
    public String toString() {
            return "PK: " + pcGetpk(this) + " StringField: " + pcGetstringField(this) + " IntField: " + pcGetintField(this);		
    }

    //////////////////////////////////////////////////
    // Methods required by PersistenceCapable contract
    //////////////////////////////////////////////////
    
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets the three managed fields; pcNewInstance calls this when clear is true.
     */
    protected void pcClearFields() {
        this.intField = 0;
        this.pk = 0L;
        this.stringField = null;
    }
    
    /**
     * Creates an instance bound to sm and copies pk from oid. oid must be a LongId, or the cast
     * throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, 
        boolean clear) {
        Entity2 result = new Entity2();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Entity2 result = new Entity2();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    
    /**
     * Three managed fields, with absolute indices pcInheritedFieldCount through
     * pcInheritedFieldCount + 2.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }
    
    /**
     * index is absolute; minus pcInheritedFieldCount, which stays 0, it selects the field. For
     * example, 1 loads pk through replaceLongField. Out-of-range indices throw
     * IllegalArgumentException, and a null pcStateManager makes valid indices throw
     * NullPointerException.
     */
    public void pcReplaceField(int index) {
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0)
            throw new IllegalArgumentException();
        switch (relativeIndex) {
        case 0: intField = pcStateManager.replaceIntField(this,
            index); return;
        case 1: pk = pcStateManager.replaceLongField(this,
            index); return;
        case 2: stringField = (String) pcStateManager.replaceStringField(this,
            index); return;
        default: throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    /**
     * Pushes the current value of the indexed field to the state manager. For example, index 2
     * passes stringField.
     */
    public void pcProvideField(int index) {
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0)
            throw new IllegalArgumentException();
        switch (relativeIndex) {
        case 0: pcStateManager.providedIntField(this, index,
            intField); return;
        case 1: pcStateManager.providedLongField(this, index,
            pk); return;
        case 2: pcStateManager.providedStringField(this, index,
            stringField); return;
        default: throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /**
     * Copies values directly from another Entity2 without notifying the manager.
     */
    protected void pcCopyField(Entity2 from, int index) {
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0)
            throw new IllegalArgumentException();
        switch (relativeIndex) {
        case 0: intField = from.intField;  return;
        case 1: pk = from.pk;  return;
        case 2: stringField = from.stringField;  return;
        default: throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null state manager. The sharing check runs first, so two
     * unmanaged instances fail with IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] indices) {
        Entity2 other = (Entity2) obj;
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(other, indices[i]);
    }

    /**
     * These queries return null or false when unmanaged and otherwise defer to the manager.
     */
    @Override
    public Object pcGetGenericContext () {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }    

    @Override
    public Object pcFetchObjectId () {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty () {
        if (pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    @Override
    public boolean pcIsNew () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public void pcDirty (String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager () {
        return pcStateManager;
    }

    /**
     * With no version field, an unmanaged instance has no version of its own and returns null.
     */
    public Object pcGetVersion () {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * An attached manager picks its replacement through replaceStateManager; otherwise sm is
     * stored directly.
     */
    public void pcReplaceStateManager(StateManager sm) 
        throws SecurityException {
            if (pcStateManager != null) 
                pcStateManager = pcStateManager.replaceStateManager(sm);
            else 
                pcStateManager = sm;
    } 

    /**
     * Both overloads that would fill an object id from key fields throw InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, 
        Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Stores the LongId value at pk's absolute index, 1 + pcInheritedFieldCount, which matches
     * pk's position in pcFieldNames. Any other oid type throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, 
        Object oid) {
            LongId id = (LongId) oid;
            consumer.storeLongField(1 + pcInheritedFieldCount, id.getId());
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    	LongId id = (LongId) oid;
        this.pk = id.getId();
    }
    
    /**
     * Builds a LongId from the String form of a key; a non-String argument throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new LongId(Entity2.class, (String) oid);
    }

    /**
     * Reads pk directly, without notifying the state manager.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(Entity2.class, pk);
    }
    

    /////////////////////////////////////////////////////////////
    // Methods required by attribute-tracking and subclassing
    /////////////////////////////////////////////////////////////
    
    /**
     * State manager for this instance; null if not persistent.
     */
    protected transient StateManager pcStateManager;
    
    /**
     * The PersistenceCapable superclass. Can be null if no superclass is
     * persistence-capable or if this is an application identity type.
     */
    private static Class pcPCSuperclass;

    /**
     * The names of the persistent and transactional fields for this class.
     * This array must include fields in superclasses.
     */
    private static String[] pcFieldNames;

    /**
     * The types of the persistent and transactional fields for this class.
     * This array must include fields in superclasses.
     */
    private static Class[] pcFieldTypes;

    /**
     * The field flags for fields in this class. This array must include
     * fields in superclasses.
     */
    private static byte[] pcFieldFlags;
    
    /**
     * The number of persistent/transactional fields in our parent. 
     */
    private static int pcInheritedFieldCount;
    
    /**
     * Field helpers. A managed getter calls accessingField with the absolute index before reading.
     * A managed setter passes the old and new values to settingXField rather than assigning the
     * field.
     */
    protected static final int pcGetintField(Entity2 instance) {
        if (instance.pcStateManager == null)
            return instance.intField;
        int field = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(field);
        return instance.intField;
    }

    protected static final void pcSetintField(Entity2 instance, int value) {
        if (instance.pcStateManager == null) {
            instance.intField = value;
            return;
        }
        instance.pcStateManager.settingIntField(instance,
            pcInheritedFieldCount + 0, instance.intField, 
            value, 0);
    }
    
    protected static final long pcGetpk(Entity2 instance) {
        if (instance.pcStateManager == null)
            return instance.pk;
        int field = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(field);
        return instance.pk;
    }

    protected static final void pcSetpk(Entity2 instance, long value) {
        if (instance.pcStateManager == null) {
            instance.pk = value;
            return;
        }
        instance.pcStateManager.settingLongField(instance,
            pcInheritedFieldCount + 1, instance.pk, 
            value, 0);
    }
    
    protected static final String pcGetstringField(Entity2 instance) {
        if (instance.pcStateManager == null)
            return instance.stringField;
        int field = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(field);
        return instance.stringField;
    }

    protected static final void pcSetstringField(Entity2 instance, String value) {
        if (instance.pcStateManager == null) {
            instance.stringField = (String) value;
            return;
        }
        instance.pcStateManager.settingStringField(instance,
            pcInheritedFieldCount + 2, instance.stringField, 
            (String) value, 0);
    }
    
    /**
     * Static initializer.
     */
    static {
        // When the class loads, registers the three parallel metadata arrays, the alias
        // entity2ExplicitName and a prototype instance with PCRegistry. Array positions are the
        // relative indices used by every switch, so they must stay in step.
        Class cls = Entity2.class;
        pcFieldNames = new String[]{
            "intField", 
            "pk", 
            "stringField", 
        };
        pcFieldTypes = new Class[]{
            int.class, 
            long.class, 
            String.class, 
        };
        pcFieldFlags = new byte[]{
            26, 
            26, 
            26, 
        };
        PCRegistry.register(cls,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "entity2ExplicitName",
            new Entity2());
    }
    
    
    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDetached()
     */
    public Boolean pcIsDetached() {
        // When a manager is attached, its answer is final.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        // Without a manager, a detached state other than the DESERIALIZED marker means detached.
        if (pcGetDetachedState() != null 
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // pcisDetachedStateDefinitive returns false, so an unmanaged instance with no detached
        // state, or with only the marker, gets null, meaning unknown.
        if (!pcisDetachedStateDefinitive())
            return null;
        if (pcGetDetachedState() == null)
            return Boolean.FALSE;
        return null;
    }

    /**
     * Return true if our detached state is conclusive.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Transient state that is only set when in detached serialized form.
     */
    private transient Object pcDetachedState;
    
    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetDetachedState()
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcSetDetachedState(java.lang.Object)
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
    
    
    /**
     * Writes this instance to the given output stream, setting its state
     * fields to null if necessary.
     */
    private void writeObject(java.io.ObjectOutputStream oos)
        throws java.io.IOException {
        // pcSerializing is checked before writing. If the manager reported serializing, the
        // detached state is cleared afterwards. The transient fields are never written.
        boolean sc = pcSerializing();
        oos.defaultWriteObject();
        if (sc)
            pcSetDetachedState(null);
    }

    /**
     * Reads an instance from the given input stream, and marks it as
     * deserialized.
     */
    private void readObject(java.io.ObjectInputStream ois)
        throws java.io.IOException, java.lang.ClassNotFoundException {
        // Marks the instance DESERIALIZED before reading its fields. pcStateManager is transient
        // and comes back null, so pcIsDetached then returns null for the instance.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }
    
}
