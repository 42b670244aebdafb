/*
 * Defines the JPA entity referenced by Entity1's one-to-one field, with the same
 * persistence-capable plumbing but only three managed fields and no version. Public accessors call
 * static helpers that either bypass or notify the state manager. The manager moves values by
 * absolute index (local slot plus pcInheritedFieldCount, which stays 0) through pcReplaceField,
 * pcProvideField and pcCopyFields. Identity is a LongId over pk. Without a version field,
 * pcIsDetached answers null for an unmanaged instance unless a detached state other than
 * DESERIALIZED is present.
 */
package org.apache.openjpa.persistence.querycache.common.apps;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import java.io.Serializable;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;

@Entity
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
public class Entity2 implements Serializable, PersistenceCapable {
    private static final long serialVersionUID = 4723739219953167343L;

    @Id
    protected long pk;
    
    @Basic
    @Column(length=35)
    protected String stringField; 
    
    @Basic
    protected int intField;
    
    private static int pcInheritedFieldCount;
                
    /**
     * Slots are 0 intField, 1 pk, 2 stringField; the switches, pcFieldTypes, pcFieldFlags and
     * pcGetManagedFieldCount all depend on this order and on the count of three.
     */
    private static String[] pcFieldNames = new String[] {
        "intField", "pk", "stringField" };
    
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {
        int.class, long.class, java.lang.String.class };
    
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26 };
    
    /**
     * Null, so the class registers with no persistence-capable superclass, and
     * pcInheritedFieldCount below is never changed from 0.
     */
    private static java.lang.Class pcPCSuperclass;
    
    static {
        // Registers names, types, flags, the alias Entity2 and a blank instance when the class
        // loads, before any instance can be managed.
        PCRegistry.register(
            org.apache.openjpa.persistence.querycache.common.apps.Entity2.class, 
            pcFieldNames, pcFieldTypes, pcFieldFlags, 
            pcPCSuperclass, "Entity2",
            new org.apache.openjpa.persistence.querycache.common.apps.Entity2());
    }

    
    /**
     * Null while unmanaged; each pc helper and query checks it before delegating.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    
    /**
     * Transient holder for the runtime's detached state or the DESERIALIZED marker from
     * readObject.
     */
    private transient Object pcDetachedState;

    public Entity2() {}
    
    /**
     * Sets fields directly with no state manager involved; nothing else needs a default here,
     * since there is no version.
     */
    public Entity2(long pk, String string, int num) {
    	this.pk = pk;
    	this.stringField = string;
    	this.intField = num;
    }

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
	

	/**
	 * Uses the pc getters, so a managed instance reports reads of pk, stringField and intField.
	 */
	public String toString() {
        return "PK: " +  pcGetpk(this)  + " StringField: " + 
            pcGetstringField(this) + " IntField: " + pcGetintField(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets the three fields to Java defaults; used by pcNewInstance only when restore is true.
     */
    protected void pcClearFields() {
        this.intField = 0;
        this.pk = 0L;
        this.stringField = null;

    }

    /**
     * Clears fields on restore, attaches the manager, then takes pk from obj, which must be a
     * LongId or the cast throws ClassCastException.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager pcStateManager, 
            java.lang.Object obj, boolean restore) {
        final org.apache.openjpa.enhance.PersistenceCapable result = 
            new Entity2();
        
        if (restore) {
            ((Entity2)result).pcClearFields();
        }
        
        ((Entity2)result).pcStateManager = pcStateManager;
        ((Entity2)result).pcCopyKeyFieldsFromObjectId(obj);
        
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager pcStateManager, boolean 
            restore) {
        final org.apache.openjpa.enhance.PersistenceCapable result = 
            new Entity2();
        
        if (restore) {
            ((Entity2)result).pcClearFields();
        }
        
        ((Entity2)result).pcStateManager = pcStateManager;
        
        return result;
    }

    /**
     * Three managed fields, one per pcFieldNames entry.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Example: with pcInheritedFieldCount 0, index 1 gives slot 1 and pk is set from
     * replaceLongField. Slots below 0 or above 2 throw IllegalArgumentException; there is no
     * version slot, so no flag is set here.
     */
    public void pcReplaceField(int fieldIndex) {
        final int indexPosition = fieldIndex - pcInheritedFieldCount;
        
        if (indexPosition < 0) {
            throw new IllegalArgumentException();
        }
        
        switch (indexPosition) {
            case 0:
            this.intField = 
                this.pcStateManager.replaceIntField(this, fieldIndex);
            break;

            case 1:
            this.pk = this.pcStateManager.replaceLongField(this, fieldIndex);
            break;

            case 2:
            this.stringField = 
                (java.lang.String) this.pcStateManager.replaceStringField(this, 
                    fieldIndex);
            break;

            default:
                throw new IllegalArgumentException();
        }

    }

    /**
     * Applies replacements in array order; a bad index stops part way with the earlier fields
     * already changed.
     */
    public void pcReplaceFields(int[] arrayOfInt) {
        for (int i = 0; i < arrayOfInt.length; i++) {
            pcReplaceField(arrayOfInt[i]);
        }
    }

    /**
     * Reports the current value of the indexed field to the state manager with the same slot
     * numbering as pcReplaceField.
     */
    public void pcProvideField(int fieldIndex) {
        final int indexPosition = fieldIndex - pcInheritedFieldCount;
        
        if (indexPosition < 0) {
            throw new IllegalArgumentException();
        }
        
        switch (indexPosition) {
            case 0:
                this.pcStateManager.providedIntField(this, fieldIndex, 
                    this.intField);
                break;

            case 1:
                this.pcStateManager.providedLongField(this, fieldIndex, this.pk);
                break;

            case 2:
                this.pcStateManager.providedStringField(this, fieldIndex, 
                    this.stringField);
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

    /**
     * Direct field-to-field copy by slot with no state manager calls.
     */
    protected void pcCopyField(Entity2 original, int fieldIndex) {
        final int indexPosition = fieldIndex - pcInheritedFieldCount;
        
        if (indexPosition < 0) {
            throw new IllegalArgumentException();
        }
        
        switch (indexPosition) {
            case 0:
                this.intField = original.intField;
                break;

            case 1:
                this.pk = original.pk;
                break;

            case 2:
                this.stringField = original.stringField;
                break;

            default:
                throw new IllegalArgumentException();
        }

    }

    /**
     * The other instance must share this one's state manager, else IllegalArgumentException, and
     * that manager must be non-null, else IllegalStateException; a non-Entity2 argument throws
     * ClassCastException.
     */
    public void pcCopyFields(Object pc, int[] arrayOfInt) {
        final Entity2 inEntity1 = (Entity2) pc;
        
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

    /**
     * This and the status queries below return null or false when unmanaged and otherwise return
     * the matching state manager result.
     */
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

    /**
     * Lets RedefinitionHelper.dirtyCheck inspect the manager before isDirty is read; unmanaged
     * instances report false.
     */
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

	/**
	 * With no version field, an unmanaged instance reports null rather than a number.
	 */
	public java.lang.Object pcGetVersion() {
        Object result = null;
        
        if (this.pcStateManager == null) {
            result = null;
        }
        else {
            result = this.pcStateManager.getVersion(); 
        }
        return result;
    }

	/**
	 * An existing manager chooses its replacement through replaceStateManager; only an unmanaged
	 * instance takes the argument directly.
	 */
	public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager 
            stateManager) throws java.lang.SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = 
                this.pcStateManager.replaceStateManager(stateManager);
            return;
        }
        this.pcStateManager = stateManager;
    }

	/**
	 * Both ToObjectId variants throw InternalException; keys are only copied from an id into the
	 * instance.
	 */
	public void pcCopyKeyFieldsToObjectId(
            org.apache.openjpa.enhance.FieldSupplier fieldSupplier, 
            java.lang.Object objectId) {
        throw new org.apache.openjpa.util.InternalException();
    }

	public void pcCopyKeyFieldsToObjectId(java.lang.Object objectId) {
        throw new org.apache.openjpa.util.InternalException();
    }

	/**
	 * Stores the id into index 1 + pcInheritedFieldCount, which is pk's slot here rather than 2 as
	 * in Entity1.
	 */
	public void pcCopyKeyFieldsFromObjectId(
            org.apache.openjpa.enhance.FieldConsumer consumer, 
            java.lang.Object objectId) {
        final org.apache.openjpa.util.LongId longId = 
            (org.apache.openjpa.util.LongId) objectId;
        consumer.storeLongField(1 + pcInheritedFieldCount, longId.getId());
    }

	public void pcCopyKeyFieldsFromObjectId(java.lang.Object objectId) {
        this.pk = (((org.apache.openjpa.util.LongId) objectId).getId());
    }

	/**
	 * Builds a LongId from a String form of the key; any other param type fails the cast.
	 */
	public java.lang.Object pcNewObjectIdInstance(java.lang.Object param) {
        return new org.apache.openjpa.util.LongId(Entity2.class, (String) param);
    }

	/**
	 * Uses pk directly, skipping accessingField.
	 */
	public java.lang.Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.LongId(Entity2.class, this.pk);
    }
	
	/**
	 * Getters notify accessingField before returning the field. Managed setters give the old and
	 * new values to the manager and leave the field unassigned, so a change takes effect only if
	 * the manager writes it back.
	 */
	protected static final int pcGetintField(Entity2 fieldHolder) {
        if (fieldHolder.pcStateManager == null) {
            return fieldHolder.intField;
        }
        fieldHolder.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return fieldHolder.intField;
    }

    protected static final void pcSetintField(Entity2 fieldHolder, int param) {
        if (fieldHolder.pcStateManager == null) {
            fieldHolder.intField = param;
            return;
        }
        
        fieldHolder.pcStateManager.settingIntField(fieldHolder, 0 + 
            pcInheritedFieldCount, fieldHolder.intField,
            param, 0);

    }

    protected static final long pcGetpk(Entity2 fieldHolder) {
        if (fieldHolder.pcStateManager == null) {
            return fieldHolder.pk;
        }
        fieldHolder.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return fieldHolder.pk;
    }

    protected static final void pcSetpk(Entity2 fieldHolder, long param) {
        if (fieldHolder.pcStateManager == null) {
            fieldHolder.pk = param;
            return;
        }
        
        fieldHolder.pcStateManager.settingLongField(fieldHolder, 1 + 
            pcInheritedFieldCount, fieldHolder.pk,
            param, 0);
    }

    protected static final java.lang.String pcGetstringField(Entity2 
            fieldHolder) 
    {
        if (fieldHolder.pcStateManager == null) {
            return fieldHolder.stringField;
        }
        fieldHolder.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return fieldHolder.stringField;
    }

    protected static final void pcSetstringField(Entity2 fieldHolder, String 
            param) {
        if (fieldHolder.pcStateManager == null) {
            fieldHolder.stringField = param;
            return;
        }
        
        fieldHolder.pcStateManager.settingStringField(fieldHolder, 2 + 
            pcInheritedFieldCount, fieldHolder.stringField,
            param, 0);

    }
	
	/**
	 * A manager answers directly; unmanaged, a detached state other than DESERIALIZED gives TRUE.
	 * Because pcisDetachedStateDefinitive returns false, every other unmanaged case, including a
	 * fresh new Entity2(), returns null.
	 */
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
        
        if (!this.pcisDetachedStateDefinitive()) {
            return null;
        }
        if (this.pcGetDetachedState() == null) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Constant false, so pcIsDetached treats a missing detached state as inconclusive.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object detachedState) {
        this.pcDetachedState = detachedState;
    }

    /**
     * Reads pcSerializing before the default write and clears the detached state afterwards only
     * if that flag was true.
     */
    private void writeObject(java.io.ObjectOutputStream stream) throws 
            java.io.IOException {
        final boolean status = pcSerializing();
        stream.defaultWriteObject();
        if (status) {
            pcSetDetachedState(null);
        }
    }

    /**
     * Marks the instance DESERIALIZED before reading, so pcIsDetached treats the marker as
     * inconclusive rather than as proof of detachment.
     */
    private void readObject(java.io.ObjectInputStream stream) throws 
            java.io.IOException, java.lang.ClassNotFoundException {
        pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
        stream.defaultReadObject();
    }
}
