/*
 * Defines a JPA entity, stored in table kernentity_1 with joined inheritance, that implements the
 * PersistenceCapable contract by hand so a StateManager can track reads and writes of its five
 * persistent fields. Public accessors go through static pcGet/pcSet helpers. With no state manager
 * they touch the field directly; otherwise they report to the manager under an absolute field
 * index. The field order entity2Field, intField, pk, stringField, versionField is shared by the
 * registered metadata arrays, the replace/provide/copy switches and the key-copy methods, so all
 * of them must change together.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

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

/**
 * The NativeTestResult mapping maps rows of a native SQL query onto Entity1 instances. JOINED
 * inheritance gives any subclass its own table, joined to kernentity_1 by key.
 */
@Entity
@Table(name = "kernentity_1")
@SqlResultSetMapping(name="NativeTestResult",
                     entities = {
                           @EntityResult(entityClass = Entity1.class)
                     })
@Inheritance(strategy=InheritanceType.JOINED)
public class Entity1 implements Serializable, PersistenceCapable {
	private static final long serialVersionUID = 2882935803066041165L;
	@Id protected long pk;
    @Basic @Column(length=35) protected String stringField;
    @Basic protected int intField;
    // Persisting or removing an Entity1 cascades that operation to the referenced Entity2; other
    // operations such as merge do not cascade.
    @OneToOne(cascade = { CascadeType.REMOVE, CascadeType.PERSIST})
    protected Entity2 entity2Field;
    // Optimistic-lock version. On an unmanaged instance, a nonzero value also makes pcIsDetached
    // return true.
    @Version protected int versionField;

    public Entity1() {
    	super();
    }
    
    // Assigns the fields directly rather than through the pcSet helpers, so no state manager sees
    // these values, and versionField stays 0.
    public Entity1(long pk, String stringField, int intField) {
        super();
        this.pk = pk;
        this.stringField = stringField;
        this.intField = intField;
    }

    // Getters and setters delegate to the static pc helpers. On a managed instance, reads are
    // reported to the state manager and writes are handed to it instead of being stored here.
    public long getPk() { return pcGetpk(this); }

    public void setStringField(String val) { pcSetstringField(this, val); }
    
    public String getStringField() { return pcGetstringField(this); }

    public void setIntField(int val) {  pcSetintField(this, val); }
    
    public int getIntField() { return pcGetintField(this); }

    public void setEntity2Field(Entity2 val) {  pcSetentity2Field(this, val); }
    
    public Entity2 getEntity2Field() { return pcGetentity2Field(this); }    
    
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

    // Resets all five managed fields to Java defaults. pcNewInstance calls this when clear is
    // true, before the state manager is attached.
    protected void pcClearFields() {
        this.entity2Field = null;
        this.intField = 0;
        this.pk = 0L;
        this.stringField = null;
        this.versionField = 0;
    }
    
    // Builds a fresh instance bound to sm and seeds pk from oid. oid must be a LongId, or the cast
    // throws ClassCastException. The manager is assigned directly, not through
    // pcReplaceStateManager.
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, 
        boolean clear) {
        Entity1 result = new Entity1();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Entity1 result = new Entity1();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    
    // Five managed fields are declared here, with absolute indices from pcInheritedFieldCount to
    // pcInheritedFieldCount + 4.
    protected static int pcGetManagedFieldCount() {
        return 5;
    }
    
    // Fetches one field's value from the state manager and stores it. index is absolute;
    // subtracting pcInheritedFieldCount, which nothing here assigns so it stays 0, selects the
    // case. For example, index 3 fetches stringField through replaceStringField. Negative or
    // too-large indices throw IllegalArgumentException, and a null pcStateManager makes valid
    // indices throw NullPointerException.
    public void pcReplaceField(int index) {
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0)
            throw new IllegalArgumentException();
        switch (relativeIndex) {
        case 0: entity2Field = (Entity2) pcStateManager.replaceObjectField(this,
            index); return;
        case 1: intField = pcStateManager.replaceIntField(this,
            index); return;
        case 2: pk = pcStateManager.replaceLongField(this,
            index); return;
        case 3: stringField = (String) pcStateManager.replaceStringField(this,
            index); return;
        // Loading the version also sets pcVersionInit, which pcIsDetached reads even when the
        // loaded version is 0.
        case 4: versionField = pcStateManager.replaceIntField(this,
            index); pcVersionInit = true;; return;
        default: throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    // Mirrors pcReplaceField, handing the current value of the indexed field to the state manager.
    // For example, index 2 passes pk through providedLongField.
    public void pcProvideField(int index) {
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0)
            throw new IllegalArgumentException();
        switch (relativeIndex) {
        case 0: pcStateManager.providedObjectField(this, index,
            entity2Field); return;
        case 1: pcStateManager.providedIntField(this, index,
            intField); return;
        case 2: pcStateManager.providedLongField(this, index,
            pk); return;
        case 3: pcStateManager.providedStringField(this, index,
            stringField); return;
        case 4: pcStateManager.providedIntField(this, index,
            versionField); return;
        default: throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    // Copies raw values from another instance without notifying the state manager. For
    // entity2Field, only the reference is shared.
    protected void pcCopyField(Entity1 from, int index) {
        int relativeIndex = index - pcInheritedFieldCount;
        if (relativeIndex < 0)
            throw new IllegalArgumentException();
        switch (relativeIndex) {
        case 0: entity2Field = from.entity2Field;  return;
        case 1: intField = from.intField;  return;
        case 2: pk = from.pk;  return;
        case 3: stringField = from.stringField;  return;
        case 4: versionField = from.versionField;  return;
        default: throw new IllegalArgumentException();
        }
    }

    // Both instances must share the same state manager, and that manager must be non-null. The
    // sharing check runs first, so two unmanaged instances pass it and then fail with
    // IllegalStateException.
    public void pcCopyFields(Object obj, int[] indices) {
        Entity1 other = (Entity1) obj;
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(other, indices[i]);
    }

    // Each status query returns null or false for an unmanaged instance and otherwise defers to
    // the state manager.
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

    // An unmanaged instance reports its own versionField, boxed as an Integer; a managed one
    // defers to the state manager.
    public Object pcGetVersion () {
        if (pcStateManager == null)
            return new Integer(versionField);
        return pcStateManager.getVersion();
    }

    // When a manager is already attached, it picks the replacement through replaceStateManager and
    // that result is stored. Otherwise sm is stored as given, even if null.
    public void pcReplaceStateManager(StateManager sm) 
        throws SecurityException {
            if (pcStateManager != null) 
                pcStateManager = pcStateManager.replaceStateManager(sm);
            else 
                pcStateManager = sm;
    } 

    // Neither overload copies key fields into an object id; both throw InternalException.
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, 
        Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    // Passes the LongId value to the consumer under pk's absolute index, 2 +
    // pcInheritedFieldCount. Any other oid type throws ClassCastException.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, 
        Object oid) {
            LongId id = (LongId) oid;
            consumer.storeLongField(2 + pcInheritedFieldCount, id.getId());
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    	LongId id = (LongId) oid;
        this.pk = id.getId();
    }
    
    // Builds a LongId from the String form of a key; a non-String argument throws
    // ClassCastException.
    public Object pcNewObjectIdInstance(Object oid) {
        return new LongId(Entity1.class, (String) oid);
    }

    // Builds the identity from pk, read directly without notifying the state manager.
    public Object pcNewObjectIdInstance() {
        return new LongId(Entity1.class, pk);
    }
    
    /////////////////////////////////////////////////////////////
    // Methods required by attribute-tracking and subclassing
    /////////////////////////////////////////////////////////////
    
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
     * Transient state that is only set when in detached serialized form.
     */
    private transient Object pcDetachedState;
    
    /**
     * State manager for this instance; null if not persistent.
     */
    protected transient StateManager pcStateManager;

    // Set when the version is loaded through pcReplaceField or set while unmanaged. It lets
    // pcIsDetached distinguish an assigned version of 0 from one that was never touched.
    protected transient boolean pcVersionInit;
    
    // Field helpers. A managed getter calls accessingField with the absolute index before reading.
    // A managed setter passes the old and new values to settingXField and does not assign the
    // field itself.
    protected static final Entity2 pcGetentity2Field(Entity1 instance) {
        if (instance.pcStateManager == null)
            return instance.entity2Field;
        int field = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(field);
        return instance.entity2Field;
    }

    protected static final void pcSetentity2Field(Entity1 instance, Entity2 value) {
        if (instance.pcStateManager == null) {
            instance.entity2Field = (Entity2) value;
            return;
        }
        instance.pcStateManager.settingObjectField(instance,
            pcInheritedFieldCount + 0, instance.entity2Field, 
            (Entity2) value, 0);
    }
    
    protected static final int pcGetintField(Entity1 instance) {
        if (instance.pcStateManager == null)
            return instance.intField;
        int field = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(field);
        return instance.intField;
    }

    protected static final void pcSetintField(Entity1 instance, int value) {
        if (instance.pcStateManager == null) {
            instance.intField = value;
            return;
        }
        instance.pcStateManager.settingIntField(instance,
            pcInheritedFieldCount + 1, instance.intField, 
            value, 0);
    }
    
    protected static final long pcGetpk(Entity1 instance) {
        if (instance.pcStateManager == null)
            return instance.pk;
        int field = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(field);
        return instance.pk;
    }

    protected static final void pcSetpk(Entity1 instance, long value) {
        if (instance.pcStateManager == null) {
            instance.pk = value;
            return;
        }
        instance.pcStateManager.settingLongField(instance,
            pcInheritedFieldCount + 2, instance.pk, 
            value, 0);
    }
    
    protected static final String pcGetstringField(Entity1 instance) {
        if (instance.pcStateManager == null)
            return instance.stringField;
        int field = pcInheritedFieldCount + 3;
        instance.pcStateManager.accessingField(field);
        return instance.stringField;
    }

    protected static final void pcSetstringField(Entity1 instance, String value) {
        if (instance.pcStateManager == null) {
            instance.stringField = (String) value;
            return;
        }
        instance.pcStateManager.settingStringField(instance,
            pcInheritedFieldCount + 3, instance.stringField, 
            (String) value, 0);
    }
    
    protected static final int pcGetversionField(Entity1 instance) {
        if (instance.pcStateManager == null)
            return instance.versionField;
        int field = pcInheritedFieldCount + 4;
        instance.pcStateManager.accessingField(field);
        return instance.versionField;
    }

    // Unlike the other setters, an unmanaged write also sets pcVersionInit, so pcIsDetached
    // returns true afterwards even when value is 0.
    protected static final void pcSetversionField(Entity1 instance, int value) {
        if (instance.pcStateManager == null) {
            instance.versionField = value;
            instance.pcVersionInit = true;
            return;
        }
        instance.pcStateManager.settingIntField(instance,
            pcInheritedFieldCount + 4, instance.versionField, 
            value, 0);
    }
    
    /**
     * Static initializer.
     */
    static {
    	
        // When the class loads, registers the parallel name, type and flag arrays, the alias
        // Entity1 and a prototype instance with PCRegistry. Array positions are the relative field
        // indices used by every switch here, so reordering one array without the others mismatches
        // fields.
        Class cls = Entity1.class;
        pcFieldNames = new String[]{
            "entity2Field", 
            "intField", 
            "pk", 
            "stringField", 
            "versionField", 
        };
        pcFieldTypes = new Class[]{
            Entity2.class, 
            int.class, 
            long.class, 
            String.class, 
            int.class, 
        };
        pcFieldFlags = new byte[]{
            26, 
            26, 
            26, 
            26, 
            21, 
        };
        PCRegistry.register(cls,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "Entity1",
            new Entity1());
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
        // Without a manager, any detached state other than the DESERIALIZED marker means detached.
        if (pcGetDetachedState() != null 
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // Otherwise, a nonzero version or an initialized version counts as detached. A new
        // Entity1(1, "a", 2), with version 0 and pcVersionInit false, falls through to null,
        // meaning unknown.
        if (versionField != 0)
            return Boolean.TRUE;
        else if (pcVersionInit)
            return Boolean.TRUE;
        return null;
    }
    
    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetDetachedState()
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcSetDetachedState(java.lang.Object)
     */
    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }
    
    /**
     * Writes this instance to the given output stream, setting its state
     * fields to null if necessary.
     */
    private void writeObject(java.io.ObjectOutputStream oos)
        throws java.io.IOException {
            // pcSerializing is checked before writing. If the manager was serializing, the
            // detached state is cleared after defaultWriteObject. The transient state fields are
            // never written.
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
            // The DESERIALIZED marker is set before the fields are read. Because pcStateManager is
            // transient and comes back null, pcIsDetached then relies on this marker and on
            // versionField.
            pcSetDetachedState(PersistenceCapable.DESERIALIZED);
            ois.defaultReadObject();
    }
}
