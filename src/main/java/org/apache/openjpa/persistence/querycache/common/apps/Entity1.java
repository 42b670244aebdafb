/*
 * Defines a JPA entity on table qcacheentity_1 that carries its own persistence-capable plumbing.
 * Each public accessor goes through a static pcGet/pcSet helper. That helper touches the field
 * directly when no state manager is attached, and otherwise reports the read or hands the old and
 * new values to the state manager. The state manager moves values by absolute index (local slot
 * plus pcInheritedFieldCount) through pcReplaceField, pcProvideField and pcCopyFields. Identity is
 * one long key wrapped in LongId. The version field, pcVersionInit and the detached-state marker
 * let pcIsDetached judge detachment without a state manager.
 */
package org.apache.openjpa.persistence.querycache.common.apps;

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

import java.io.Serializable;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;

/**
 * A native query that names the NativeTestResult mapping turns its rows into Entity1 instances.
 * JOINED inheritance puts any subclass columns in their own tables, joined to qcacheentity_1.
 */
@SqlResultSetMapping(
        name = "NativeTestResult", 
        entities = {@EntityResult(entityClass = Entity1.class)})
@Entity
@Table(name="qcacheentity_1")
@Inheritance(strategy=InheritanceType.JOINED)
public class Entity1 implements Serializable, PersistenceCapable {
    private static final long serialVersionUID = 2882935803066041165L;

    @Id
    protected long pk;
    
    @Basic
    @Column(length=35)
    protected String stringField; 
    
    @Basic
    protected int intField;
    
    // Persisting or removing an Entity1 cascades the same operation to the referenced Entity2;
    // merge, refresh and detach are not cascaded.
    @OneToOne(cascade={CascadeType.REMOVE, CascadeType.PERSIST})
    protected Entity2 entity2Field;
    
    // Optimistic-lock version written by the provider; it stays 0 on an instance that was built by
    // a constructor and never loaded, and pcIsDetached counts any nonzero value as detached when
    // no state manager is attached.
    @Version
    protected int versionField;
    
    // Never assigned here, so it stays 0 and each absolute field index equals its local slot; for
    // example, pk is index 2 everywhere below.
    private static int pcInheritedFieldCount;
                
    // Local slot order used by every per-field switch: 0 entity2Field, 1 intField, 2 pk, 3
    // stringField, 4 versionField. pcFieldTypes and pcFieldFlags follow the same order, and
    // reordering any of them without the switches would route values into the wrong fields.
    private static String[] pcFieldNames = new String[] {
        "entity2Field", "intField", "pk", "stringField", "versionField" };
    
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {
        org.apache.openjpa.persistence.querycache.common.apps.Entity2.class, int.class, long.class, 
        java.lang.String.class, int.class };
    
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 26, 21 };
    
    // Left null, so the class registers with no persistence-capable superclass.
    private static java.lang.Class pcPCSuperclass;
    
    static {
        // Runs once when the class loads, so the registry holds the names, types, flags, the alias
        // Entity1 and a blank instance that carries the pcNewInstance factories before any
        // instance is managed.
        PCRegistry.register(
            org.apache.openjpa.persistence.querycache.common.apps.Entity1.class, 
            pcFieldNames, pcFieldTypes, pcFieldFlags, 
            pcPCSuperclass, "Entity1",
            new org.apache.openjpa.persistence.querycache.common.apps.Entity1());
    }

    // Set whenever the version is written through pcReplaceField or through pcSetversionField
    // without a manager, so pcIsDetached can answer TRUE even when that written version is 0.
    protected transient boolean pcVersionInit;
    
    // Null while the instance is unmanaged; every pcGet/pcSet helper checks it and falls back to
    // plain field access in that case.
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    
    // Holds whatever the runtime passes to pcSetDetachedState, or the DESERIALIZED marker set by
    // readObject; it is transient, so default serialization never writes it.
    private transient Object pcDetachedState;

    public Entity1() {}
    
    // Assigns the fields directly, since no state manager is attached yet; entity2Field stays null
    // and versionField stays 0.
    public Entity1(long pk, String string, int num) {
    	this.pk = pk;
    	this.stringField = string;
    	this.intField = num;
    }

	// There is no public setter for pk, so it changes only through the constructor, pcSetpk,
	// pcReplaceField, pcCopyField or the object-id copy.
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
        pcSetintField( this, val);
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

	// Builds the text through the pc getters, so on a managed instance the state manager is told
	// of reads of pk, stringField and intField.
	public String toString() {
        return "PK: " +  pcGetpk(this)  + " StringField: " + 
            pcGetstringField(this) + " IntField: " + pcGetintField(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Resets all five fields to Java defaults; pcNewInstance calls it on the fresh instance only
    // when restore is true.
    protected void pcClearFields() {
        this.entity2Field = null;
        this.intField = 0;
        this.pk = 0L;
        this.stringField = null;
        this.versionField = 0;
    }

    // Clears the fields if restore is true, attaches the given manager, then copies pk out of obj.
    // obj must be a LongId or the cast throws ClassCastException, and the manager is set before
    // the key copy, though that copy writes pk directly.
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager pcStateManager, 
            java.lang.Object obj, boolean restore) {
        final org.apache.openjpa.enhance.PersistenceCapable result = 
            new Entity1();
        
        if (restore) {
            ((Entity1)result).pcClearFields();
        }
        
        ((Entity1)result).pcStateManager = pcStateManager;
        ((Entity1)result).pcCopyKeyFieldsFromObjectId(obj);
        
        return result;
    }

    // Same as the keyed factory but copies no key, so pk stays 0.
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager pcStateManager, boolean 
            restore) {
        final org.apache.openjpa.enhance.PersistenceCapable result = 
            new Entity1();
        
        if (restore) {
            ((Entity1)result).pcClearFields();
        }
        
        ((Entity1)result).pcStateManager = pcStateManager;
        
        return result;
    }

    // Five managed fields, matching the length of pcFieldNames and the highest slot, 4, plus one.
    protected static int pcGetManagedFieldCount() {
        return 1 + 4;
    }

    // Pulls one field's new value from the state manager by absolute index. With
    // pcInheritedFieldCount 0, index 3 gives slot 3, and stringField is set from
    // replaceStringField. A negative slot or one above 4 throws IllegalArgumentException, and with
    // no manager attached the call throws NullPointerException.
    public void pcReplaceField(int fieldIndex) {
        final int indexPosition = fieldIndex - pcInheritedFieldCount;
        
        if (indexPosition < 0) {
            throw new IllegalArgumentException();
        }
        
        switch (indexPosition) {
            case 0:
            this.entity2Field = 
                (org.apache.openjpa.persistence.querycache.common.apps.Entity2) 
                this.pcStateManager.replaceObjectField(this, fieldIndex);
                break;

            case 1:
            this.intField = 
                this.pcStateManager.replaceIntField(this, fieldIndex);
            break;

            case 2:
            this.pk = this.pcStateManager.replaceLongField(this, fieldIndex);
            break;

            case 3:
            this.stringField = 
                (java.lang.String) this.pcStateManager.replaceStringField(this, 
                    fieldIndex);
            break;

            // Version slot: setting pcVersionInit records that a version value was loaded, which
            // pcIsDetached relies on once the manager is gone.
            case 4:
            this.versionField = 
                this.pcStateManager.replaceIntField(this, fieldIndex);
            this.pcVersionInit = true;
            break;

            default:
                throw new IllegalArgumentException();
        }

    }

    // Replaces fields in array order; an invalid index throws part way through, leaving the
    // earlier fields already replaced.
    public void pcReplaceFields(int[] arrayOfInt) {
        for (int i = 0; i < arrayOfInt.length; i++) {
            pcReplaceField(arrayOfInt[i]);
        }
    }

    // Reverse of pcReplaceField: hands the current value of the indexed field to the state
    // manager, with the same slot numbering and the same rejection of out-of-range slots.
    public void pcProvideField(int fieldIndex) {
        final int indexPosition = fieldIndex - pcInheritedFieldCount;
        
        if (indexPosition < 0) {
            throw new IllegalArgumentException();
        }
        
        switch (indexPosition) {
            case 0:
                this.pcStateManager.providedObjectField(this, fieldIndex, 
                    this.entity2Field);
                break;

            case 1:
                this.pcStateManager.providedIntField(this, fieldIndex, 
                    this.intField);
                break;

            case 2:
                this.pcStateManager.providedLongField(this, fieldIndex, this.pk);
                break;

            case 3:
                this.pcStateManager.providedStringField(this, fieldIndex, 
                    this.stringField);
                break;

            case 4:
                this.pcStateManager.providedIntField(this, fieldIndex, 
                    this.versionField);
                break;

            default:
                throw new IllegalArgumentException();
        }

    }

    public void pcProvideFields(int[] arrayOfInt) {
        for (int i = 0; i < arrayOfInt.length; i++) {
            pcProvideField(arrayOfInt[i]);
        }

    }

    // Copies one field by slot from another instance with direct field access and no state manager
    // calls; entity2Field is copied by reference.
    protected void pcCopyField(Entity1 original, int fieldIndex) {
        final int indexPosition = fieldIndex - pcInheritedFieldCount;
        
        if (indexPosition < 0) {
            throw new IllegalArgumentException();
        }
        
        switch (indexPosition) {
            case 0:
                this.entity2Field = original.entity2Field;
                break;
            case 1:
                this.intField = original.intField;
                break;
    
            case 2:
                this.pk = original.pk;
                break;
    
            case 3:
                this.stringField = original.stringField;
                break;
    
            case 4:
                this.versionField = original.versionField;
                break;
    
            default:
                throw new IllegalArgumentException();
        }

    }

    // Both instances must share one state manager, else IllegalArgumentException, and that manager
    // must be non-null, else IllegalStateException. The identity check runs first, so two
    // unmanaged instances reach the second check. A non-Entity1 argument fails the cast with
    // ClassCastException.
    public void pcCopyFields(Object pc, int[] arrayOfInt) {
        final Entity1 inEntity1 = (Entity1) pc;
        
        if (inEntity1.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        
        for (int i = 0; i < arrayOfInt.length; i++) {
            pcCopyField(inEntity1, arrayOfInt[i]);
        }
    }

    // This and the status queries below return null or false when unmanaged and otherwise return
    // the state manager's answer to the matching call.
    public java.lang.Object pcGetGenericContext() {
        Object result = null;
        
        if (this.pcStateManager == null) {
            result = null;
        }
        else {
            result = this.pcStateManager.getGenericContext(); 
        }
        return result;
    }

    public java.lang.Object pcFetchObjectId() {
        Object result = null;
        
        if (this.pcStateManager == null) {
            result = null;
        }
        else {
            result = this.pcStateManager.fetchObjectId(); 
        }
        return result;
    }

    public boolean pcIsDeleted() {
        boolean result = false;
        
        if (this.pcStateManager == null) {
            result = false;
        }
        else {
            result = this.pcStateManager.isDeleted(); 
        }
        return result;
    }

    // Runs RedefinitionHelper.dirtyCheck on the state manager before asking isDirty, reading the
    // field once into tmp so both calls use the same manager.
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        
        final org.apache.openjpa.enhance.StateManager tmp = this.pcStateManager;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(tmp);
        
        return tmp.isDirty();
    }

    public boolean pcIsNew() {
        boolean result = false;
        
        if (this.pcStateManager == null) {
            result = false;
        }
        else {
            result = this.pcStateManager.isNew(); 
        }
        return result;
    }

    public boolean pcIsPersistent() {
        boolean result = false;
        
        if (this.pcStateManager == null) {
            result = false;
        }
        else {
            result = this.pcStateManager.isPersistent(); 
        }
        return result;
    }

    public boolean pcIsTransactional() {
        boolean result = false;
        
        if (this.pcStateManager == null) {
            result = false;
        }
        else {
            result = this.pcStateManager.isTransactional(); 
        }
        return result;
    }

    public boolean pcSerializing() {
        boolean result = false;
        
        if (this.pcStateManager == null) {
            result = false;
        }
        else {
            result = this.pcStateManager.serializing(); 
        }
        return result;
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        
        this.pcStateManager.dirty(fieldName);
    }

	public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

	// Without a manager the raw versionField is boxed, so a constructed instance that was never
	// loaded reports 0 rather than null; with one, the manager's version is returned.
	public java.lang.Object pcGetVersion() {
        Object result = null;
        
        if (this.pcStateManager == null) {
            result = new Integer(this.versionField);
        }
        else {
            result = this.pcStateManager.getVersion(); 
        }
        return result;
    }

	// An attached manager decides its own successor: the field becomes whatever
	// replaceStateManager returns, which need not be the argument.
	public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager 
            stateManager) throws java.lang.SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = 
                this.pcStateManager.replaceStateManager(stateManager);
            return;
        }
        this.pcStateManager = stateManager;
    }

	// Both ToObjectId variants throw InternalException; key values only flow from an id into the
	// instance.
	public void pcCopyKeyFieldsToObjectId(
            org.apache.openjpa.enhance.FieldSupplier fieldSupplier, 
            java.lang.Object objectId) {
        throw new org.apache.openjpa.util.InternalException();
    }

	public void pcCopyKeyFieldsToObjectId(java.lang.Object objectId) {
        throw new org.apache.openjpa.util.InternalException();
    }

	// Stores the LongId value into absolute index 2 + pcInheritedFieldCount, the pk slot; a
	// non-LongId id throws ClassCastException.
	public void pcCopyKeyFieldsFromObjectId(
            org.apache.openjpa.enhance.FieldConsumer consumer, 
            java.lang.Object objectId) {
        final org.apache.openjpa.util.LongId longId = 
            (org.apache.openjpa.util.LongId) objectId;
        consumer.storeLongField(2 + pcInheritedFieldCount, longId.getId());
    }

	public void pcCopyKeyFieldsFromObjectId(java.lang.Object objectId) {
        this.pk = (((org.apache.openjpa.util.LongId) objectId).getId());
    }

	// Builds the id from a String form of the key; a non-String param fails the cast.
	public java.lang.Object pcNewObjectIdInstance(java.lang.Object param) {
        return new org.apache.openjpa.util.LongId(Entity1.class, (String) param);
    }

	// Reads pk directly, without notifying the state manager.
	public java.lang.Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.LongId(Entity1.class, this.pk);
    }
	
	// Getters call accessingField with the absolute index and then return the field as it stands
	// after that call. Setters, when managed, pass the old value, the new value and 0 to the
	// manager's setting call and do not assign the field themselves, so the field changes only if
	// the manager writes it back.
	protected static final 
    org.apache.openjpa.persistence.querycache.common.apps.Entity2 
    pcGetentity2Field(Entity1 fieldHolder) {
        if (fieldHolder.pcStateManager == null) {
            return fieldHolder.entity2Field;
        }
        fieldHolder.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return fieldHolder.entity2Field;
    }

    protected static final void pcSetentity2Field(Entity1 fieldHolder, Entity2 
            param) {
        if (fieldHolder.pcStateManager == null) {
            fieldHolder.entity2Field = param;
            return;
        }
        
        fieldHolder.pcStateManager.settingObjectField(fieldHolder, 0 + 
            pcInheritedFieldCount, fieldHolder.entity2Field,
            param, 0);

    }

    protected static final int pcGetintField(Entity1 fieldHolder) {
        if (fieldHolder.pcStateManager == null) {
            return fieldHolder.intField;
        }
        fieldHolder.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return fieldHolder.intField;
    }

    protected static final void pcSetintField(Entity1 fieldHolder, int param) {
        if (fieldHolder.pcStateManager == null) {
            fieldHolder.intField = param;
            return;
        }
        
        fieldHolder.pcStateManager.settingIntField(fieldHolder, 1 + 
            pcInheritedFieldCount, fieldHolder.intField,
            param, 0);

    }

    protected static final long pcGetpk(Entity1 fieldHolder) {
        if (fieldHolder.pcStateManager == null) {
            return fieldHolder.pk;
        }
        fieldHolder.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return fieldHolder.pk;
    }

    protected static final void pcSetpk(Entity1 fieldHolder, long param) {
        if (fieldHolder.pcStateManager == null) {
            fieldHolder.pk = param;
            return;
        }
        
        fieldHolder.pcStateManager.settingLongField(fieldHolder, 2 + 
            pcInheritedFieldCount, fieldHolder.pk,
            param, 0);
    }

    protected static final java.lang.String pcGetstringField(Entity1 
            fieldHolder) 
    {
        if (fieldHolder.pcStateManager == null) {
            return fieldHolder.stringField;
        }
        fieldHolder.pcStateManager.accessingField(3 + pcInheritedFieldCount);
        return fieldHolder.stringField;
    }

    protected static final void pcSetstringField(Entity1 fieldHolder, String 
            param) {
        if (fieldHolder.pcStateManager == null) {
            fieldHolder.stringField = param;
            return;
        }
        
        fieldHolder.pcStateManager.settingStringField(fieldHolder, 3 + 
            pcInheritedFieldCount, fieldHolder.stringField,
            param, 0);

    }

    protected static final int pcGetversionField(Entity1 fieldHolder) {
        if (fieldHolder.pcStateManager == null) {
            return fieldHolder.versionField;
        }
        fieldHolder.pcStateManager.accessingField(4 + pcInheritedFieldCount);
        return fieldHolder.versionField;
    }

    // An unmanaged version write also sets pcVersionInit, matching what pcReplaceField does for
    // the managed case.
    protected static final void pcSetversionField(Entity1 fieldHolder, int 
            param) {
        if (fieldHolder.pcStateManager == null) {
            fieldHolder.versionField = param;
            fieldHolder.pcVersionInit = true;
            return;
        }
        
        fieldHolder.pcStateManager.settingIntField(fieldHolder, 4 + 
            pcInheritedFieldCount, fieldHolder.versionField,
            param, 0);

    }

    // An attached manager answers directly. Otherwise a detached state other than DESERIALIZED
    // means TRUE, then a nonzero version or pcVersionInit means TRUE, else null for unknown. For
    // example, a deserialized instance with version 3 returns TRUE through the version check,
    // while new Entity1() returns null.
    public java.lang.Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        
        if (this.pcGetDetachedState() != null 
                && this.pcGetDetachedState()
                != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        
        if (this.versionField != 0) {
            return Boolean.TRUE;
        }

        if (this.pcVersionInit) {
            return Boolean.TRUE;
        }
        
        return null;
    }

    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object detachedState) {
        this.pcDetachedState = detachedState;
    }

    // Samples pcSerializing before the write so the flag reflects the state during serialization;
    // if it was true, the detached state is cleared afterwards.
    private void writeObject(java.io.ObjectOutputStream stream) throws 
            java.io.IOException {
        final boolean status = pcSerializing();
        stream.defaultWriteObject();
        if (status) {
            pcSetDetachedState(null);
        }
    }

    // Sets the DESERIALIZED marker before reading fields, so pcIsDetached ignores the marker alone
    // and falls through to the version checks.
    private void readObject(java.io.ObjectInputStream stream) throws 
            java.io.IOException, java.lang.ClassNotFoundException {
        pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
        stream.defaultReadObject();
    }
}
